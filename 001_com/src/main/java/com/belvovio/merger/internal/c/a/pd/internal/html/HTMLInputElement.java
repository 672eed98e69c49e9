package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.EventHelper;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.InputType;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.Calendar2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.FileListImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.IFileList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

import java.util.Iterator;

/**
 * Represents a text input line. (%editing;)
 */
@DOMNameAttribute(name = "HTMLInputElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "T:Aspose.Html.HTMLInputElement")
public class HTMLInputElement extends HTMLElement {
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.@checked")
	private boolean checked;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.argumentParsed")
	private boolean argumentParsed = false;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.checkedAccessed")
	private boolean checkedAccessed;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.dirtyChechedness")
	private boolean dirtyChechedness;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement._files")
	private IFileList _files;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.form")
	private HTMLFormElement form;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.value")
	private String value;
	@Internal2
	@DocReference(reference = "F:Aspose.Html.HTMLInputElement.valueAccessed")
	private boolean valueAccessed;

	/**
	 * Initializes a new instance of the HTMLInputElement class
	 *
	 * @param name The DOM name of the node.
	 * @param doc  The owner document
	 */
	@ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.#ctor(DOMName,Document)")
	public HTMLInputElement(DOMName name, Document2 doc) {
		super(name, doc);
		// One file list is created per element, and getFiles always returns this same instance.
		_files = new FileListImpl();

		// Clear the dirty value and dirty checkedness flags
		Node.NodeFlags.of(this).set(Node.Flag.DIRTY_VALUE, false);
		// Both flags start clear, so attribute updates drive the checked state and the value until
		// the user-level setters mark them dirty.
		Node.NodeFlags.of(this).set(Node.Flag.DIRTY_CHECKEDNESS, false);

		// Every attribute update on this element is routed to onUpdate, which keeps the checked
		// state and the value in step with the checked, value, multiple and name attributes.
		getAttributes().subscribe(EventHelper.<Attr>wrap(new AttrListener<Attr>() {
			public String describe() {
				return "com.aspose.pdf.internal.Aspose.Html.HTMLInputElement.OnUpdate(Aspose.Html.Dom.Attr)";
			}

			@Override
			public void accept(Attr attr) {
				onUpdate(attr);
			}

		}));
	}

	/**
	 * Gets the accept attribute, a comma-delimited list of content types. This
	 * value indicates the file type that the server accepts.
	 */
	@DOMNameAttribute(name = "accept")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Accept")
	public final String getAccept() {
		return getAttributeOrDefault("accept", StringHelper.Empty);
	}

	/**
	 * Sets the accept attribute, a comma-delimited list of content types. This value
	 * indicates the file type that the server accepts.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "accept")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Accept")
	public final void setAccept(String value) {
		setAttribute("accept", value);
	}

	/**
	 * Gets the accessKey attribute, a single character access key to give access to
	 * the form element.
	 */
	@DOMNameAttribute(name = "accessKey")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.AccessKey")
	public final String getAccessKey() {
		return getAttributeOrDefault("accesskey", StringHelper.Empty);
	}

	/**
	 * Sets the accessKey attribute, a single character access key to give access to
	 * the form element.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "accessKey")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.AccessKey")
	public final void setAccessKey(String value) {
		setAttribute("accesskey", value);
	}

	/**
	 * Gets the align attribute for an inline image. The align attribute specifies
	 * the alignment of an input element with respect to the surrounding text. The
	 * defined values include: top, middle, bottom, left, and right. Default value is
	 * empty.
	 */
	@DOMNameAttribute(name = "align")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Align")
	public final String getAlign() {
		return getAttributeOrDefault("align", StringHelper.Empty);
	}

	/**
	 * Sets the align attribute for an inline image. The align attribute specifies
	 * the alignment of an input element with respect to the surrounding text. The
	 * defined values include: top, middle, bottom, left, and right. Default value is
	 * empty.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "align")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Align")
	public final void setAlign(String value) {
		setAttribute("align", value);
	}

	/**
	 * Gets the alt attribute, an alternative text description if the image cannot be
	 * displayed.
	 */
	@DOMNameAttribute(name = "alt")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Alt")
	public final String getAlt() {
		return getAttributeOrDefault("alt", StringHelper.Empty);
	}

	/**
	 * Sets the alt attribute, an alternative text description if the image cannot be
	 * displayed.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "alt")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Alt")
	public final void setAlt(String value) {
		setAttribute("alt", value);
	}

	/**
	 * Gets the checked state attribute for checkboxes and radio buttons.
	 */
	@DOMNameAttribute(name = "checked")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Checked")
	public final boolean getChecked() {
		initCheckedAttribute();
		return this.checked;
	}

	/**
	 * Sets the checked state attribute for checkboxes and radio buttons.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "checked")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Checked")
	public final void setChecked(boolean value) {
		// Marking checkedness dirty stops later checked attribute updates in onUpdate from
		// overriding this explicit state.
		Node.NodeFlags.of(this).set(Node.Flag.DIRTY_CHECKEDNESS, true);
		this.checked = value;
		// Setting the flag means a later getChecked does not replace this value with the attribute
		// default.
		this.checkedAccessed = true;

		// If being set to true, switch other radiobuttons to false
		if (this.checked) {
			// Only radio buttons in the same form with the same name are cleared. Calling
			// setChecked(false) on them does not cascade further, and it marks each of them dirty
			// too.
			switchOtherRadioButtonToFalse();
		}
	}

	/**
	 * Gets the defaultChecked attribute for a input element that has a checkbox or a
	 * radio button. In particular, during the reset of a form, after updating the
	 * checked IDL attribute, the user agent must set the checked IDL attribute to
	 * the value of this attribute and then update its dirty checkedness flag to
	 * false.
	 */
	@DOMNameAttribute(name = "defaultChecked")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.DefaultChecked")
	public final boolean getDefaultChecked() {
		// This reflects whether the checked attribute is present, not the current checked state.
		return hasAttribute("checked");
	}

	/**
	 * Sets the defaultChecked attribute for a input element that has a checkbox or a
	 * radio button. In particular, during the reset of a form, after updating the
	 * checked IDL attribute, the user agent must set the checked IDL attribute to
	 * the value of this attribute and then update its dirty checkedness flag to
	 * false.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "defaultChecked")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.DefaultChecked")
	public final void setDefaultChecked(boolean value) {
		// The current state is captured from the old attribute before it changes. The toggle then
		// reaches onUpdate, which moves the state only if checkedness is not dirty.
		initCheckedAttribute();
		toggleAttribute("checked", value);
	}

	/**
	 * Gets the defaultValue attribute for a input element that has a textbox. In
	 * particular, during the reset of a form, the user agent must set the value
	 * attribute to the value of this attribute.
	 */
	@DOMNameAttribute(name = "defaultValue")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.DefaultValue")
	public final String getDefaultValue() {
		return getAttributeOrDefault("value", StringHelper.Empty);
	}

	/**
	 * Sets the defaultValue attribute for a input element that has a textbox. In
	 * particular, during the reset of a form, the user agent must set the value
	 * attribute to the value of this attribute.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "defaultValue")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.DefaultValue")
	public final void setDefaultValue(String value) {
		// The value is loaded from the old attribute first. The attribute update that follows
		// marks the value dirty and re-sanitizes it.
		initValueAttribute();
		setAttribute("value", value);
	}

	/**
	 * Gets the disabled state attribute. This attribute is inherited from Element
	 * and thus The input element can be disabled.
	 */
	@DOMNameAttribute(name = "disabled")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Disabled")
	public final boolean getDisabled() {
		return hasAttribute("disabled");
	}

	/**
	 * Sets the disabled state attribute. This attribute is inherited from Element
	 * and thus The input element can be disabled.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "disabled")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Disabled")
	public final void setDisabled(boolean value) {
		toggleAttribute("disabled", value);
	}

	/**
	 * Gets files, a list of selected files when |type | is "file".
	 */
	@DOMNameAttribute(name = "files")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Files")
	public final IFileList getFiles() {
		return this._files;
	}

	/**
	 * Gets the form element or null.
	 */
	@DOMNameAttribute(name = "form")
	@DOMNullableAttribute
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Form")
	public final HTMLFormElement getForm() {
		{

			if (this.form == null) {
				// The first ancestor form found is cached. While none is found the lookup repeats
				// on every call, and once one is cached it is kept until setForm replaces it.
				return this.form = getParentOfType(HTMLFormElement.class);
			}

			return this.form;
		}

	}

	/**
	 * Sets the form element or null.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "form")
	@DOMNullableAttribute
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Form")
	public final void setForm(HTMLFormElement value) {
		this.form = value;
	}

	/**
	 * Gets the list attribute, which is the ID attribute of a datalist element that
	 * has a list of autocompletion pre-defined values.
	 */
	@DOMNameAttribute(name = "list")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.List")
	public final String getList() {
		return getAttributeOrDefault("list", StringHelper.Empty);
	}

	/**
	 * Sets the list attribute, which is the ID attribute of a datalist element that
	 * has a list of autocompletion pre-defined values.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "list")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.List")
	public final void setList(String value) {
		setAttribute("list", value);
	}

	/**
	 * Gets the maxLength attribute.
	 */
	@DOMNameAttribute(name = "maxLength")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.MaxLength")
	public final int getMaxLength() {
		// The default when maxlength is absent is Short.MAX_VALUE, which is 32767. The value is
		// read as a short even though the setter takes an int.
		return getAttributeOrDefault(Short.class, "maxlength", Short.valueOf(Short.MAX_VALUE)).shortValue();
	}

	/**
	 * Sets the maxLength attribute.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "maxLength")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.MaxLength")
	public final void setMaxLength(int value) {
		setAttribute("maxlength", value);
	}

	/**
	 * Gets the name attribute. This is the name of the object.
	 */
	@DOMNameAttribute(name = "name")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Name")
	public final String getName() {
		return getAttributeOrDefault("name", StringHelper.Empty);
	}

	/**
	 * Sets the name attribute. This is the name of the object.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "name")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Name")
	public final void setName(String value) {
		setAttribute("name", value);
	}

	/**
	 * Gets the readOnly attribute. The read-only state of this form element.
	 */
	@DOMNameAttribute(name = "readOnly")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.ReadOnly")
	public final boolean getReadOnly() {
		return hasAttribute("readonly");
	}

	/**
	 * Sets the readOnly attribute. The read-only state of this form element.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "readOnly")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.ReadOnly")
	public final void setReadOnly(boolean value) {
		toggleAttribute("readonly", value);
	}

	/**
	 * Gets the size attribute.
	 */
	@DOMNameAttribute(name = "size")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Size")
	public final int getSize() {
		// The default size when the attribute is absent is 20.
		return getAttributeOrDefault(Integer.class, "size", Integer.valueOf(20)).intValue();
	}

	/**
	 * Sets the size attribute.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "size")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Size")
	public final void setSize(int value) {
		setAttribute("size", value);
	}

	/**
	 * Gets the src attribute. The location of the image file in relation to the base
	 * URI. This is used in image submit buttons.
	 */
	@DOMNameAttribute(name = "src")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Src")
	public final String getSrc() {
		return getAttributeOrDefault("src", StringHelper.Empty);
	}

	/**
	 * Sets the src attribute. The location of the image file in relation to the base
	 * URI. This is used in image submit buttons.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "src")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Src")
	public final void setSrc(String value) {
		setAttribute("src", value);
	}

	/**
	 * Gets the tab-index attribute, the position of this element in the tab
	 * sequence.
	 */
	@DOMNameAttribute(name = "tabIndex")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.TabIndex")
	public final int getTabIndex() {
		// The default tab index when the attribute is absent is 0.
		return getAttributeOrDefault(Integer.class, "tabindex", Integer.valueOf(0)).intValue();
	}

	/**
	 * Sets the tab-index attribute, the position of this element in the tab
	 * sequence.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "tabIndex")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.TabIndex")
	public final void setTabIndex(int value) {
		setAttribute("tabindex", value);
	}

	/**
	 * Gets the type attribute. This attribute specifies a form field control type.
	 * Unknown types are reported as "text".
	 */
	@DOMNameAttribute(name = "type")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Type")
	public final String getType() {
		// The type is lowercased before parsing, so "EMAIL" is reported as "email". A missing
		// attribute counts as "text".
		String typeStr = StringHelper.toLowerCase(getAttributeOrDefault("type", "text"));

		// Try parse enumeration
		InputType type = InputType.HIDDEN;
		InputType[] tempRef_type = { type };
		// Only whether the parse succeeds is used, and the parsed InputType is discarded. Any
		// unrecognised type is reported as "text", which is also the type sanitizeValue treats it
		// as.
		boolean parsed = EnumHelper.tryParse(InputType.class, typeStr, tempRef_type);
		type = tempRef_type[0];

		if (parsed) {
			return typeStr;
		} else {
			return "text";
		}
	}

	/**
	 * Sets the type attribute. This attribute specifies a form field control type.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "type")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Type")
	public final void setType(String value) {
		setAttribute("type", value);
	}

	/**
	 * Gets the useMap attribute, the map reference for an image.
	 */
	@DOMNameAttribute(name = "useMap")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.UseMap")
	public final String getUseMap() {
		return getAttributeOrDefault("usemap", StringHelper.Empty);
	}

	/**
	 * Sets the useMap attribute, the map reference for an image.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "useMap")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.UseMap")
	public final void setUseMap(String value) {
		setAttribute("usemap", value);
	}

	/**
	 * Gets the value attribute, the current value of this form control.
	 */
	@DOMNameAttribute(name = "value")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Value")
	public final String getValue() {
		initValueAttribute();
		return this.value;
	}

	/**
	 * Sets the value attribute, the current value of this form control. The value
	 * is sanitized against the field type.
	 *
	 * @param value value to set.
	 */
	@DOMNameAttribute(name = "value")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(generated = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.HTMLInputElement.Value")
	public final void setValue(String value) {
		this.value = value;
		this.valueAccessed = true;
		Node.NodeFlags.of(this).set(Node.Flag.DIRTY_VALUE, true);
		// The raw value is stored and the accessed flag is set before sanitizing, so sanitizeValue
		// works on this value instead of reloading the default from the attribute.
		sanitizeValue();
	}

	/**
	 * Blurs the field.
	 */
	@DOMNameAttribute(name = "blur")
	@ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.Blur()")
	public final void blur() {
	}

	/**
	 * Checks if string starting with # and following with six hexadecimal numbers.
	 *
	 * @param value The value to check.
	 * @return true if string represents hex color, otherwise false.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidColor(string)")
	private boolean checkValidColor(String value) {
		// Exactly 7 characters are required, '#' plus six hex digits, so short forms such as
		// "#abc" are rejected.
		if (value.length() != 7) return false;

		if (value.charAt(0) != '#') return false;

		for (int i = 1; i < 7; ++i) {
			if (!CharUtils.isHex(value.charAt(i))) return false;
		}

		return true;
	}

	/**
	 * Checks if string is valid "yyyy-MM-dd" date format.
	 *
	 * @param value The data.
	 * @return true if the value is a valid date, otherwise false.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidDate(string)")
	private boolean checkValidDate(String value) {
		CalendarDate date = new CalendarDate();
		CalendarDate[] tempRef_date = { date };
		// The general date parser runs first, and any string it accepts is valid. The strict
		// "yyyy-MM-dd" checks below run only when it fails.
		boolean tempVar = CalendarDate.tryParse(value, tempRef_date);
		tempRef_date[0].copyTo(date);
		if (tempVar) return true;

		if (value.length() != 10) return false;

		int year = 0;
		int month = 0;
		int[] tempRef_year = { year };
		int[] tempRef_month = { month };
		// The first 7 characters must form a valid "yyyy-MM" part. That check also supplies the
		// year and month used for the day limit.
		boolean tempVar2 = !checkValidMonth(StringHelper.substring(value, 0, 7), tempRef_year, tempRef_month);
		year = tempRef_year[0];
		month = tempRef_month[0];
		if (tempVar2) return false;

		if (value.charAt(7) != '-') return false;

		int day = 0;
		int[] tempRef_day = { day };
		// substring takes a start and a length, so this reads the two day digits at positions 8
		// and 9.
		boolean tempVar3 = !IntParser.tryParse(StringHelper.substring(value, 8, 2), tempRef_day);
		day = tempRef_day[0];
		if (tempVar3) return false;

		// The day must fall between 1 and the length of that month, so day 30 in month 02 is
		// rejected.
		if (day > 0 && day <= CalendarDate.daysInMonth(year, month)) return true;

		return false;
	}

	/**
	 * Checks if both the date part and the time part of a "yyyy-MM-ddTHH:mm" string
	 * are valid.
	 *
	 * @param value The data.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidDateTimeLocal(string)")
	private boolean checkValidDateTimeLocal(String value) {
		String[] parts = StringHelper.split(value, new char[] { 'T' }, (short) 1);
		if (parts.length == 2 && checkValidDate(parts[0]) && checkValidTime(parts[1])) return true;

		return false;
	}

	/**
	 * Checks if string is valid "yyyy-MM" date format.
	 *
	 * @param value The data.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidMonth(string)")
	private boolean checkValidMonth(String value) {
		int year = 0;
		int month = 0;
		int[] tempRef_year = { year };
		int[] tempRef_month = { month };
		boolean tempReturn = checkValidMonth(value, tempRef_year, tempRef_month);
		year = tempRef_year[0];
		month = tempRef_month[0];
		return tempReturn;
	}

	/**
	 * Checks if string is valid "yyyy-MM" date format.
	 *
	 * @param value The data.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidMonth(string,int,int)")
	private boolean checkValidMonth(String value, int[] year, int[] month) {
		year[0] = 0;
		month[0] = 0;
		// Exactly 7 characters, "yyyy-MM", are required before any substring is taken.
		if (value.length() != 7) return false;

		if (!IntParser.tryParse(StringHelper.substring(value, 0, 4), year)) return false;

		if (year[0] <= 0 && year[0] > 9999) return false;

		if (value.charAt(4) != '-') return false;

		if (!IntParser.tryParse(StringHelper.substring(value, 5, 2), month)) return false;

		// The month must be 1 through 12, so "00" and "13" fail.
		if (month[0] >= 1 && month[0] <= 12) return true;

		return false;
	}

	/**
	 * Checks if string is a valid time.
	 *
	 * @param value The data.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidTime(string)")
	private boolean checkValidTime(String value) {
		int hours = 0;
		int minutes = 0;
		float seconds = 0;
		int[] tempRef_hours = { hours };
		int[] tempRef_minutes = { minutes };
		float[] tempRef_seconds = { seconds };
		boolean tempReturn = tryParseTime(value, tempRef_hours, tempRef_minutes, tempRef_seconds);
		hours = tempRef_hours[0];
		minutes = tempRef_minutes[0];
		seconds = tempRef_seconds[0];
		return tempReturn;
	}

	/**
	 * Checks if string is valid "yyyy-Www" date format.
	 *
	 * @param value The data.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.CheckValidWeek(string)")
	private boolean checkValidWeek(String value) {
		// "yyyy-Www" is exactly 8 characters, with '-' at index 4 and 'W' at index 5.
		if (value.length() != 8) return false;

		int year = 0;
		int[] tempRef_year = { year };
		boolean tempVar = !IntParser.tryParse(StringHelper.substring(value, 0, 4), tempRef_year);
		year = tempRef_year[0];
		if (tempVar) return false;

		if (year <= 0 && year > 9999) return false;

		if (value.charAt(4) != '-') return false;

		if (value.charAt(5) != 'W') return false;

		int week = 0;
		int[] tempRef_week = { week };
		boolean tempVar2 = !IntParser.tryParse(StringHelper.substring(value, 6, 2), tempRef_week);
		week = tempRef_week[0];
		if (tempVar2) return false;

		// The upper week limit depends on the year, so week 53 passes only in a year whose last
		// week is numbered 53.
		int weeks = getWeeksInYear(year);
		if (week >= 1 && week <= weeks) return true;

		return false;
	}

	/**
	 * Clicks the field.
	 */
	@DOMNameAttribute(name = "click")
	@ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.Click()")
	public final void click() {
	}

	/**
	 * Focuses the field.
	 */
	@DOMNameAttribute(name = "focus")
	@ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.Focus()")
	public final void focus() {
	}

	/**
	 * Returns weeks in year, the week number of December 31 of that year.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.GetWeeksInYear(int)")
	private int getWeeksInYear(int year) {
		Calendar2 c = Calendar2.getInstance();
		CalendarDate date = new CalendarDate(year, 12, 31);
		// The week count is the week number of December 31 under the calendar's own week rule and
		// first day of the week, so the result follows those settings.
		return c.getCalendar().getWeekOfYear(date.toDateTime(), c.getWeekRule(), c.getFirstDayOfWeek());
	}

	/**
	 * Initiates checked attribute value.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.InitCheckedAttribute()")
	private void initCheckedAttribute() {
		// This runs only on first access, copying the checked attribute. After that, only
		// setChecked and onUpdate change the state.
		if (this.checkedAccessed) return;

		checked = getDefaultChecked();
		this.checkedAccessed = true;
	}

	/**
	 * Initiates value attribute value.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.InitValueAttribute()")
	private void initValueAttribute() {
		// This runs only on first access, copying the value attribute, or an empty string when it
		// is absent. After that, only setValue and sanitizeValue change the value.
		if (this.valueAccessed) return;

		value = getDefaultValue();
		this.valueAccessed = true;
	}

	/**
	 * Handles attribute DOMNode updating.
	 *
	 * @param src Sender attribute.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.OnUpdate(Attr)")
	private void onUpdate(Attr src) {
		switch (src.getName()) {
		case "checked": // Handle form value
		{
			// A change to the checked attribute moves the checked state only while checkedness is
			// not dirty. Once setChecked has run, adding or removing the attribute no longer
			// changes getChecked.
			if (!Node.NodeFlags.of(this).get(Node.Flag.DIRTY_CHECKEDNESS) && hasAttribute("checked")) {
				checked = true;
				switchOtherRadioButtonToFalse();
			}
			// Removing the attribute clears the state, but other radio buttons are not switched in
			// this case.
			if (!Node.NodeFlags.of(this).get(Node.Flag.DIRTY_CHECKEDNESS) && !hasAttribute("checked")) {
				checked = false;
			}
		}
			break;
		// Any change to multiple or value marks the value dirty and re-sanitizes it. If the value
		// was never read or set, getValue inside sanitizeValue loads the new attribute text.
		// Otherwise the stored value is kept and only re-sanitized.
		case "multiple": // Sanitize value against new value
		case "value":
			// Set dirty flag
			Node.NodeFlags.of(this).set(Node.Flag.DIRTY_VALUE, true);
			sanitizeValue();
			break;
		case "name": {
			// A name change re-reads the checked state from the attribute even when checkedness is
			// dirty. The element may now belong to a different radio group.
			this.checked = hasAttribute("checked");
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Sanitizes string value against field type.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.SanitizeValue()")
	private void sanitizeValue() {
		switch (getType()) {
		case "email":
			if (hasAttribute("multiple")) {
				// With multiple set, each comma-separated address is trimmed and the parts are
				// rejoined with ",". For example " a@x , b@y" becomes "a@x,b@y".
				String[] parts = StringHelper.split(getValue(), new String[] { "," }, 1);
				for (int i = 0; i < parts.length; ++i) {
					parts[i] = StringHelper.trim(parts[i]);
				}
				value = StringHelper.join(",", parts);
			} else {
				// A single email address has CR and LF removed and is then trimmed.
				value = StringHelper.trim(StringHelper.replace(StringHelper.replace(getValue(), "\r", StringHelper.Empty), "\n", StringHelper.Empty));
			}
			break;
		case "url":
			value = StringHelper.trim(StringHelper.replace(StringHelper.replace(getValue(), "\r", StringHelper.Empty), "\n", StringHelper.Empty));
			break;
		case "text":
		case "search":
		case "tel":
		case "password":
			// These types only lose CR and LF and are not trimmed, so "ab\r\ncd" becomes "abcd"
			// and surrounding spaces stay. Types not listed in this switch keep their value
			// unchanged.
			value = StringHelper.replace(StringHelper.replace(getValue(), "\r", StringHelper.Empty), "\n", StringHelper.Empty);
			break;
		case "date":
			// Date, month, week and time values that fail validation become empty rather than
			// keeping the invalid text.
			if (!checkValidDate(getValue())) value = StringHelper.Empty;
			break;
		case "month":
			if (!checkValidMonth(getValue())) value = StringHelper.Empty;
			break;
		case "week":
			if (!checkValidWeek(getValue())) value = StringHelper.Empty;
			break;
		case "time":
			if (!checkValidTime(getValue())) value = StringHelper.Empty;
			break;
		case "color":
			// An invalid colour becomes "#000000". A valid one is lowercased, so "#A1B2C3" is
			// stored as "#a1b2c3".
			if (!checkValidColor(getValue())) value = "#000000";
			else
				value = StringHelper.toLowerCase(getValue());
			break;
		case "datetimelocal":
			if (!checkValidDateTimeLocal(getValue())) value = StringHelper.Empty;
			else
				value = getValue();
			break;
		}
	}

	/**
	 * Selects the field.
	 */
	@DOMNameAttribute(name = "select")
	@ApiType
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.Select()")
	public final void select() {
	}

	/**
	 * Switch off attribute of other radio buttons to false
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.SwitchOtherRadioButtonToFalse()")
	private void switchOtherRadioButtonToFalse() {
		// A radio button with no form found does nothing here, so such buttons are never grouped.
		if (getForm() == null) return;

		// Get list of radio buttons with same name for the same form element
		Iterator iterator = getForm().getElements().iterator();
		try {
			while (iterator.hasNext()) {
				// The form's elements may include non-input controls. tryCast gives null for
				// those, and they are skipped.
				HTMLInputElement other = TypeCast.tryCast((Element) iterator.next(), HTMLInputElement.class);
				if (other != null) {
					// If same name, set from true to false
					if ("radio".equals(other.getType())) {
						// Names are compared without regard to case, and the element itself is
						// excluded so it stays checked.
						if ((other.getName() != null) && StringHelper.equalsIgnoreCase(StringHelper.toUpperCase(other.getName()), StringHelper.toUpperCase(getName())) && !equals(other)) other.setChecked(false);
					}
				}
			}
		} finally {
			// The iterator is disposed whether or not the loop throws, but only when it implements
			// Disposable.
			if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Parses a "HH:mm", "HH:mm:ss" or "HH:mm:ss.fff" time string.
	 */
	@Internal2
	@DocReference(reference = "M:Aspose.Html.HTMLInputElement.TryParseTime(string,int,int,float)")
	private boolean tryParseTime(String value, int[] hours, int[] minutes, float[] seconds) {
		boolean done = false;
		// The out values are reset first, so any early false leaves hours, minutes and seconds at
		// zero.
		hours[0] = 0;
		minutes[0] = 0;
		seconds[0] = 0;
		int length = value.length();
		// "HH:mm" is the shortest accepted form, so anything under 5 characters fails before any
		// character is indexed.
		if (length < 5) return false;

		int[] hoursInt = { 0 };
		boolean tempVar = !IntParser.tryParse(StringHelper.substring(value, 0, 2), hoursInt);

		if (tempVar) return false;

		if (hoursInt[0] < 0 || hoursInt[0] > 23) return false;

		if (value.charAt(2) != ':') return false;

		int[] minutesInt = { 0 };
		boolean tempVar2 = !IntParser.tryParse(StringHelper.substring(value, 3, 2), minutesInt);

		if (tempVar2) return false;

		if (minutesInt[0] < 0 || minutesInt[0] > 59) return false;

		// Exactly 5 characters means "HH:mm". The later steps are skipped through the done flag,
		// and seconds then come out as 0.
		if (length == 5) {
			done = true;
			hours[0] = hoursInt[0];
			minutes[0] = minutesInt[0];
		}

		// Past 5 characters the sixth character must be ':', for example "12:30:15".
		if (!done && (length < 8 || value.charAt(5) != ':')) return false;

		int[] secondsInt = { 0 };
		boolean tempVar3 = !done && !IntParser.tryParse(StringHelper.substring(value, 6, 2), secondsInt);

		if (tempVar3) return false;

		if (!done && (secondsInt[0] < 0 || secondsInt[0] > 59)) return false;

		// Exactly 8 characters means "HH:mm:ss", with no fraction part.
		if (!done && length == 8) {
			seconds[0] = secondsInt[0];
			done = true;
		}

		// Past 8 characters a '.' must separate the seconds from the fraction.
		if (!done && value.charAt(8) != '.') return false;

		int[] fractions = { 0 };
		boolean tempVar4 = !done && !IntParser.tryParse(StringHelper.substringFrom(value, 9), fractions);

		if (tempVar4) return false;
		// A full "HH:mm:ss.fff" string is 12 characters, so this caps the fraction at three
		// digits.
		if (!done && length > 12) return false;

		// The seconds are rebuilt as text from the whole seconds and the fraction digits and then
		// parsed as a float. This runs on every successful path, so seconds[0] is always
		// overwritten here. "09:05" builds "0.0" and gives 0, "12:30:15" builds "15.0" and gives
		// 15, and "12:30:15.5" builds "15.5" and gives 15.5.
		String secondsStr = StringHelper.join(new String[] { IntParser.format(secondsInt[0]), ".", IntParser.format(fractions[0]) });
		// The invariant culture keeps '.' as the decimal separator whatever the current locale is,
		// which matters because the string above is joined with a literal '.'.
		if (!FloatHelper.tryParse(secondsStr, 167, CultureInfo2.getInvariantCulture(), seconds)) return false;

		return true;
	}
}
