/*
 * Reads and writes form field data for a document as trees of FormFieldData entries. Reading takes
 * one of two routes: it walks the XFA template when the form has XFA, and otherwise it walks the
 * form's fields as widget annotations. Writing goes the other way: applyFieldData turns each
 * entry's name into a dotted path, recurses into children first, and then sets the field or the
 * XFA data at that path. Every path it handles is recorded in one of two caller-supplied lists,
 * depending on whether the target was found. formatText and isCheckboxField decide how values are
 * converted on the way in and out.
 */
package com.belvovio.merger.internal.c.a.pd.internal.contentstream;

import com.belvovio.merger.internal.c.a.pd.ButtonField;
import com.belvovio.merger.internal.c.a.pd.CheckboxField;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.Field;
import com.belvovio.merger.internal.c.a.pd.Form;
import com.belvovio.merger.internal.c.a.pd.FormType;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.TextBoxField;
import com.belvovio.merger.internal.c.a.pd.WidgetAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.xfa.TemplateNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

public class FormDataHelper
{
	/// <summary>
	/// Returns document field data.
	/// </summary>
	/// <param name="document">The document.</param>
	/// <returns>Document field data.</returns>
	static Iterable<FormFieldData> getDocumentFieldData(Document document)
	{
		// A missing document or form yields an empty list rather than null, so callers can always
		// iterate the result.
		if (document == null || document.getForm() == null)
		{
			return new List<FormFieldData>();
		}
		
		if (document.getForm().hasXfa())
		{
			// The XFA walk starts at the template's top children with an empty path, so top-level
			// names get no leading dot.
			return collectXfaFieldData(document.getForm().getXFA().getTemplate().getChildren(), StringHelper.Empty, document);
		}
		
		return collectFieldData(document.getForm());
	}

	static FormFieldData getFieldData(Field field)
	{
		List<FormFieldData> result;
		// A field that belongs to a form is found by walking the whole form with it as the target.
		// Only the branch leading to it survives, so the first entry may be a group that wraps the
		// field.
		if (InternalHelper.getFieldDictionary(field) != null
				&& InternalHelper.getFieldDictionary(field).getForm() != null)
		{
			result = collectFieldData(InternalHelper.getFieldDictionary(field).getForm(), field);
		}
		else
		{
			// A field with no form is wrapped in a one-item list and collected untargeted.
			List<WidgetAnnotation> fields = new List<WidgetAnnotation>();
			fields.addItem(field);
			result = collectFieldData(fields);
		}
		if (result == null || result.size() == 0)
		{
			return null;
		}
		return result.get(0);
	}

	/// <summary>
	/// Collects field data.
	/// </summary>
	/// <param name="fieldCollection">The field collection.</param>
	/// <returns>Field data.</returns>
	private static List<FormFieldData> collectFieldData(Iterable<WidgetAnnotation> fieldCollection)
	{
		return collectFieldData(fieldCollection, null);
	}

	private static List<FormFieldData> collectFieldData(Iterable<WidgetAnnotation> fieldCollection, Field targetField)
	{
		List<FormFieldData> result = new List<FormFieldData>();
		// Every item is treated as a Field, whatever its declared element type.
		for (Field field : (Iterable<Field>) (Iterable) fieldCollection)
		{
			// Buttons carry no data and are never collected.
			if (TypeCast.isInstance(field, ButtonField.class))
			{
				continue;
			}
			FormFieldData formData = new FormFieldData();
			formData.setName(field.getPartialName());
			if (InternalHelper.getFieldDictionary(field) != null && field.getEngineDict() != null)
			{
				formData.setPageIndex(field.getPageIndex());
			}
			// Flags are wrapped in a one-element array; applyToField reads element 0.
			formData.setFlags(new Integer[] { field.getFlags() });
			if (field.isGroup())
			{
				// Groups recurse with the same target, so the target is found at any depth.
				formData.setChildren(collectFieldData(field, targetField));
			}
			else if (targetField == null || targetField == field)
			{
				formData.setValue(getFieldValue(field));
			}
			// Leaves that were not the target keep a null value and no children, so they are
			// dropped here.
			if (formData.getValue() == null
					&& (formData.getChildren() == null || formData.getChildren().size() == 0))
			{
				continue;
			}
			// On static forms the XFA data value wins. For example, a field value of "" against
			// XFA data "abc" ends up as "abc", but only when the field is the target or no target
			// is set.
			if (InternalHelper.getFieldDictionary(field) != null
					&& InternalHelper.getFieldDictionary(field).getForm() != null
					&& InternalHelper.getFieldDictionary(field).getForm().getType() == com.belvovio.merger.internal.c.a.pd.FormType.Static)
			{
				String staticValue = InternalHelper.getFieldDictionary(field).getForm().getXFA()
						.get_Item(field.getFullName());
				if (!StringHelper.equals(formData.getValue(), staticValue))
				{
					if (targetField == null || field == targetField)
					{
						formData.setValue(InternalHelper.getFieldDictionary(field).getForm().getXFA()
								.get_Item(field.getFullName()));
					}
				}
			}
			// With a target, only the target and groups that have kept children on their way to it
			// are returned.
			if (targetField != null
					&& (field == targetField
							|| (formData.getChildren() != null && formData.getChildren().size() > 0)))
			{
				result.addItem(formData);
			}
			else if (targetField == null)
			{
				result.addItem(formData);
			}
		}
		return result;
	}

	private static List<FormFieldData> collectXfaFieldData(DataNodeList nodes, String xfaPath, Document document)
	{
		List<FormFieldData> result = new List<FormFieldData>();
		Iterator iterator = nodes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				XmlElement node = (XmlElement)iterator.next();
				// only element nodes (node type 1) are examined
				if (node.getNodeType() != 1)
				{
					continue;
				}

				// These three element kinds produce entries. Other elements pass their children's
				// entries up under the same path, as the else branch below shows.
				if ("field".equals(node.getLocalName()) || "subform".equals(node.getLocalName()) || "exclGroup".equals(node.getLocalName()))
				{
					int i = 0;

					String xfaName = null;
					String partName = null;
					String fullName = xfaPath;


					if (node.getAttributes() != null && node.getAttributes().getNamedItem("name") != null)
					{
						xfaName = node.getAttributes().getNamedItem("name").getValue();
					}

					// Each pass adds one indexed instance of a named node. For example, xfaPath
					// "form1" with name "Row" gives "form1.Row[0]", then "form1.Row[1]" while the
					// XFA data contains that path.
					while (true)
					{
						FormFieldData formData = new FormFieldData();
						if (xfaName != null)
						{
							partName = StringHelper.format("{0}[{1}]", new Object[] { xfaName, i });
							fullName = StringHelper.isNullOrEmpty(xfaPath)
									? partName
									: StringHelper.format("{0}.{1}", new Object[] { xfaPath, partName });
						}

						// Index 0 is always added; later indices need the path to exist. An
						// unnamed node makes exactly one pass, keeping the parent path and leaving
						// the entry's name unset.
						if (i > 0 && (xfaName == null
								|| !InternalHelper.xfaContains(document.getForm().getXFA(), fullName)))
						{
							break;
						}

						if (xfaName != null)
						{
							formData.setName(partName);
						}
						if ("subform".equals(node.getLocalName()))
						{
							formData.setChildren(collectXfaFieldData(node.getChildren(), fullName, document));
						}
						else if ("field".equals(node.getLocalName()) || "exclGroup".equals(node.getLocalName()))
						{
							String nodeValue = document.getForm().getXFA().get_Item(fullName);
							// Empty or null data leaves the value null.
							if (!StringHelper.equals(nodeValue, StringHelper.Empty)
									&& nodeValue != null)
							{
								formData.setValue(nodeValue);
							}
						}
						if (xfaName != null)
						{
							// The page index and flags come from the matching form field, when one
							// exists at the same path.
							Field field = TypeCast.cast(document.getForm().get(fullName), Field.class);
							if (field != null)
							{
								if (InternalHelper.getFieldDictionary(field) != null
										&& field.getEngineDict() != null)
								{
									formData.setPageIndex(field.getPageIndex());
								}

								formData.setFlags(new Integer[] { field.getFlags() });
							}
						}
						result.addItem(formData);
						i++;
						// upper bound on the number of repeated instances of one name
						if (i >= 1000)
						{
							break;
						}
					}
				}
				else
				{
					result.addRange(collectXfaFieldData(node.getChildren(), xfaPath, document));
				}
			}
		}
		finally
		{
			if (TypeCast.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		// A single unnamed wrapper, such as an unnamed root subform, is replaced by its children
		// so that names start one level lower.
		if (result.size() == 1
				&& StringHelper.isNullOrEmpty(result.get_Item(0).getName())
				&& result.get_Item(0).getChildren() != null && result.get_Item(0).getChildren().size() > 0)
		{
			return result.get_Item(0).getChildren();
		}
		else
		{
			return result;
		}
	}

	/// <summary>
	/// Returns field value.
	/// </summary>
	/// <param name="field">The field.</param>
	/// <returns>Field value.</returns>
	private static String getFieldValue(Field field)
	{
		if (isCheckboxField(field))
		{
			// Checkboxes export "Yes" or "Off"; other fields export their value, with null turned
			// into the empty string.
			return TypeCast.<CheckboxField> cast(field, CheckboxField.class).getChecked() ? "Yes" : "Off";
		}
		else
		{
			return field.getValue() != null ? field.getValue() : StringHelper.Empty;
		}
	}

	/// <summary>
	/// Applies field data.
	/// </summary>
	/// <param name="formDataList">The form data list.</param>
	/// <param name="document">The document.</param>
	/// <param name="invalidForms">The invalid forms.</param>
	/// <param name="unknownForms">The unknown forms.</param>
	static void applyFieldData(GenericList<FormFieldData> formDataList, Document document, IGenericList<String> invalidForms,
			IGenericList<String> unknownForms)
	{
		// A null parent path makes each entry's own name its full path.
		applyFieldData(formDataList, document, invalidForms, unknownForms, null);
	}

	static void applyFieldData(GenericList<FormFieldData> formDataList, Document document, IGenericList<String> invalidForms,
			IGenericList<String> unknownForms, String parentPath)
	{
		Form form = document.getForm();
		// Without a form nothing is written. Only top-level names are reported as unknown;
		// children are not visited.
		if (form == null)
		{
			Iterator iterator = formDataList.iterator();
			try
			{
				while (iterator.hasNext())
				{
					unknownForms.addItem(((FormFieldData)iterator.next()).getName());
				}
			}
			finally
			{
				if (TypeCast.isInstance(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
			return;
		}

		Iterator iterator = formDataList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				FormFieldData formData = (FormFieldData)iterator.next();
				String path;
				// Path rules: with no parent, the path is the entry's name. An unnamed entry
				// reuses the parent path. Otherwise the path is parent and name joined by a dot,
				// as in "form1.Row[0]".
				if (StringHelper.isNullOrEmpty(parentPath))
				{
					path = formData.getName();
				}
				else
				{
					if (StringHelper.isNullOrEmpty(formData.getName()))
					{
						path = parentPath;
					}
					else
					{
						path = StringHelper.format("{0}.{1}", new Object[] { parentPath, formData.getName() });
					}
				}

				if (formData.getChildren() != null && formData.getChildren().size() > 0)
				{
					// Children are applied before their parent, and the parent's own path is then
					// applied as well.
					applyFieldData(formData.getChildren(), document, invalidForms, unknownForms, path);
				}

				// Non-dynamic forms are written through Field objects. A path that resolves to a
				// field is recorded in invalidForms before its value is set.
				if (form.getType() != FormType.Dynamic)
				{
					Field field = TypeCast.cast(document.getForm().get(path), Field.class);
					if (field == null)
					{
						unknownForms.addItem(path);
					}
					else
					{
						invalidForms.addItem(path);
						applyToField(field, formData);
					}
				}
				else
				{
					// Dynamic forms write into the XFA data even when findXfaField does not locate
					// the path; only the list that the path is recorded in differs.
					if (InternalHelper.findXfaField(document.getForm().getXFA(), path) != null)
					{
						invalidForms.addItem(path);
					}
					else
					{
						unknownForms.addItem(path);
					}

					if (isMultilineField(document, path))
					{
						setXfaValue(document, path, formData.getValue());
					}
					else
					{
						setXfaValue(document, path, formatText(formData.getValue(), true));
					}
				}
			}
		}
		finally
		{
			if (TypeCast.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	private static void setXfaValue(Document document, String path, String value)
	{
		// The value goes into the XFA data first. It is then written again under the template
		// node's resolved name, when there is one.
		document.getForm().getXFA().set_Item(path, value);

		TemplateNode node = document.getForm().getXFA().getXfaField(path);

		if (node == null || node.getXfa() == null)
		{
			return;
		}
		String name = node.resolveName();
		if (name == null)
		{
			return;
		}
		InternalHelper.writeXfaValue(node.getXfa(), name, value);
	}

	/// <summary>
	/// Applies form data to form field.
	/// </summary>
	/// <param name="field">The form field.</param>
	/// <param name="formData">The data for field.</param>
	static void applyToField(Field field, FormFieldData formData)
	{
		// A checkbox is checked unless the value is null or normalizes to "Off".
		if (isCheckboxField(field))
		{
			TypeCast.<CheckboxField> cast(field, CheckboxField.class)
					.setChecked(formData.getValue() != null
							&& !"Off".equals(StringHelper.normalize(formData.getValue())));
		}
		else if (TypeCast.isInstance(field, TextBoxField.class)
				&& TypeCast.<TextBoxField> cast(field, TextBoxField.class).getMultiline())
		{
			// Multiline text keeps its line breaks; every other field gets them folded by
			// formatText.
			field.setValue(formData.getValue());
		}
		else
		{
			field.setValue(formatText(formData.getValue(), true));
		}
		// Flags are copied only when the first element is non-null.
		if (formData.getFlags()[0] != null)
		{
			field.setFlags(formData.getFlags()[0]);
		}
	}

	private static boolean isMultilineField(Document document, String path)
	{
		// A field counts as multiline only if its template has a ui/textEdit child with
		// multiLine="1". Any missing step gives false.
		XmlElement field = document.getForm().getXFA().getFieldTemplate(path);
		if (field == null)
		{
			return false;
		}
		XmlElement ui = field.findNode("tpl:ui/tpl:textEdit", document.getForm().getXFA().getNamespaceManager());
		if (ui == null)
		{
			return false;
		}
		XmlAttribute2 multiLineAttr = ui.getAttributes().getNamedItem("multiLine");
		if (multiLineAttr == null)
		{
			return false;
		}
		return "1".equals(multiLineAttr.getValue());
	}

	private static String formatText(String value, boolean eolMarker)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			return StringHelper.Empty;
		}
		boolean eol = false;
		TextBuilder2 rv = new TextBuilder2();
		// CR and LF are dropped. With eolMarker set, a run of line breaks becomes one space before
		// the next non-space character. For example, "a\r\nb" becomes "a b", "a\n b" keeps its own
		// space to give "a b", and a trailing "a\n" becomes "a".
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '\r':
					eol = true;
					break;
				case '\n':
					eol = true;
					break;
				case ' ':
					eol = false;
					rv.append(c);
					break;
				default:
					if (eol && eolMarker)
					{
						rv.append(' ');
					}
					eol = false;
					rv.append(c);
					break;
			}
		}
		return rv.toString();
	}

	public static boolean isCheckboxField(Field field)
	{
		// Both the CheckboxField type and InternalHelper.isOn must agree. Otherwise the field is
		// handled as plain text.
		return TypeCast.isInstance(field, CheckboxField.class) && InternalHelper.isOn((CheckboxField)field);
	}
}
