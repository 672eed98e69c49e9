/*
 * Serializes a document into XFDF XML through a UTF-8 XmlWriter. writeAnnotations writes an xfdf
 * root with optional file and id headers and lets each non-popup annotation export itself inside
 * annots. writeFields fills a fields element in one of two ways: by walking the XFA template and
 * probing indexed names such as a[0] and a[1] against the XFA data, or by recursing through the
 * form's field tree. In both cases field elements are nested so that the reader's collectFields
 * can rebuild dotted names. Both public methods close the writer when done.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Provides methods to export data to XFDF format.
 *  @see XfdfReader
 */
public class XfdfWriter {
    private static boolean hasElementChildren(XmlElement node) {
        if (node.hasChildNodes()) {
            Iterator iterator = node.getChildNodes().iterator();
            while (iterator.hasNext()) {
                if (((XmlElement) iterator.next()).getNodeType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the text written as a field's value: a checkbox gives "Yes" or "Off" from its
     * checked state regardless of getValue, and a null value becomes the empty string, so
     * writeString always receives text.
     */
    private static String getFieldValue(Field field) {
        String str = field.getValue();
        if (field instanceof CheckboxField) {
            str = TypeCast.asType(field, CheckboxField.class).getChecked()
                    ? "Yes"
                    : "Off";
        }
        if (str == null) {
            str = StringHelper.Empty;
        }
        return str;
    }

    /**
     * Writes one field element for each form field in iteration order, using the partial name.
     * Group fields recurse, so the nesting mirrors the field hierarchy, while entries that are not
     * Fields and all ButtonFields are left out.
     */
    private static void writeFieldList(Iterable<WidgetAnnotation> fields, XmlWriter writer) {
        for (WidgetAnnotation annot : fields) {
            if (!(annot instanceof Field)) {
                continue;
            }

            final Field field = (Field) annot;
            if (field instanceof ButtonField) {
                continue;
            }

            writer.writeStartElement("field");
            writer.writeAttributeString("name", field.getPartialName());
            // A group gets nested field elements and no value element, which is the shape
            // collectFields treats as a group when reading back.
            if (field.isGroup()) {
                writeFieldList(field, writer);
            } else {
                writer.writeStartElement("value");
                writer.writeString(getFieldValue(field));
                writer.writeEndElement();
            }

            writer.writeEndElement();
        }
    }

    /**
     * Emits XFA values by walking template nodes depth first; parentName is the dotted, indexed
     * path of the enclosing named subform, empty at the root. Elements other than field and
     * subform are transparent: their children are walked with the same parent name.
     */
    private static void writeXfaFields(DataNodeList elements, XmlWriter writer, String parentName,
                                       IDocument document) {
        int i = 0;
        String fieldName;
        String value;
        String name;
        for (XmlElement fe : (Iterable<XmlElement>) elements) {
            if (fe.getNodeType() != 1) {
                continue;
            }
            if ("field".equals(fe.getName()) || "subform".equals(fe.getName())) {
                i = 0;
                value = null;
                fieldName = null;
                name = parentName;
                // Without a name attribute, fieldName stays null: the node writes no field element
                // of its own, its subform children are written under the unchanged parent name,
                // and the loop ends after the first pass.
                if (fe.getAttributes() != null && fe.getAttributes().getNamedItem("name") != null) {
                    fieldName = fe.getAttributes().getNamedItem("name").getValue();
                }
                // Repeated instances are probed by index. For parent "form1" and field "a", pass 0
                // writes "form1.a[0]" unconditionally and pass 1 writes "form1.a[1]" only if the
                // XFA has that field. The first missing index ends the loop, which makes at most
                // 1000 passes.
                do {
                    if (fieldName != null) {
                        value = StringHelper.format("{0}[{1}]", new Object[]{fieldName, i});
                        // An empty or null parent yields the bare indexed name, so top-level names
                        // carry no leading dot.
                        if (StringHelper.areEqual(parentName, StringHelper.Empty)
                                || parentName == null) {
                            name = value;
                        } else {
                            name = StringHelper.concat(new String[]{parentName, ".", value});
                        }
                    }

                    if (i <= 0 || (fieldName != null && document.getForm().getXFA().hasField(name))) {
                        if (fieldName != null) {
                            writer.writeStartElement("field");
                            // The attribute holds only the local indexed name such as "a[0]"; the
                            // full path is carried by the nesting of field and fields elements.
                            writer.writeAttributeString("name", value);
                        }
                        if ("subform".equals(fe.getName())) {
                            if (fieldName != null) {
                                writer.writeStartElement("fields");
                            }
                            writeXfaFields(fe.getChildNodes(), writer, name, document);
                            if (fieldName != null) {
                                writer.writeEndElement();
                            }
                        } else if ("field".equals(fe.getName())) {
                            // Values are read from the XFA data by full indexed path and written
                            // only when neither null nor empty, so an empty field produces a field
                            // element without a value.
                            String xfaValue = document.getForm().getXFA().get_Item(name);
                            if (!StringHelper.areEqual(xfaValue, StringHelper.Empty) && xfaValue != null) {
                                writer.writeStartElement("value");
                                writer.writeString(xfaValue);
                                writer.writeEndElement();
                            }
                        }
                        if (fieldName != null) {
                            writer.writeEndElement();
                        }
                    } else {
                        break;
                    }
                    i++;
                }
                while (i < 1000);
            } else {
                writeXfaFields(fe.getChildNodes(), writer, parentName, document);
            }
        }
    }

    private static void writeAcroFields(DataNodeList elements, XmlWriter writer) {
        Dictionary2 counter = new Dictionary2();
        for (XmlElement fe : (Iterable<XmlElement>) elements) {
            if (fe.getNodeType() != 1) {
                continue;
            }

            writer.writeStartElement("field");
            int i = 0;
            if (counter.containsKey(fe.getName())) {
                i = (Integer) counter.get_Item(fe.getName());
            }

            writer.writeAttributeString("name", StringHelper.format("{0}[{1}]",
                    new Object[]{fe.getName(), i}));
            i++;
            counter.set_Item(fe.getName(), i);
            if (hasElementChildren(fe)) {
                writer.writeStartElement("fields");
                writeAcroFields(fe.getChildNodes(), writer);
                writer.writeEndElement();
            } else {
                String value = StringHelper.Empty;
                if (fe.getFirstChild() != null) {
                    value = fe.getFirstChild().getInnerText();
                }

                writer.writeStartElement("value");
                writer.writeString(value);
                writer.writeEndElement();
            }

            writer.writeEndElement();
        }
    }

    /**
     * Writes document annotations to XFDF format.
     *
     * @param stream   XFDF file stream.
     * @param document PdfDocument instance.
     */
    public static void writeAnnotations(Stream stream, IDocument document) {
        // Both arguments are checked before the writer is created, so nothing is written to the
        // stream when either is null.
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        } else if (document == null) {
            throw new ArgumentNullException2("document");
        }
        final TextEncoding encoding = TextEncoding.getUTF8();
        XmlWriter writer = new XmlWriter(stream, encoding);
        writer.setFormatting(1);
        writer.writeStartDocument();
        writer.writeStartElement("xfdf");
        writer.writeAttributeString("xmlns", "http://ns.adobe.com/xfdf/");
        writer.writeAttributeString("xml:space", "preserve");
        if (document.getFileName() != null) {
            writer.writeStartElement("f");
            writer.writeAttributeString("href", document.getFileName());
            writer.writeEndElement();
        }
        // The ids element is written only when the document has an id, and it carries both the
        // original and the modified part.
        if (document.getId() != null) {
            writer.writeStartElement("ids");
            writer.writeAttributeString("original", document.getId().getOriginal());
            writer.writeAttributeString("modified", document.getId().getModified());
            writer.writeEndElement();
        }

        writer.writeStartElement("annots");
        for (Page page : document.getPages()) {
            Iterator iterator = page.getAnnotations().iterator();
            while (iterator.hasNext()) {
                Annotation annotation = (Annotation) iterator.next();
                // Popup annotations are not exported as entries of their own here.
                if (!(annotation instanceof PopupAnnotation)) {
                    annotation.exportToXfdf((MarkupWriter) writer);
                }

            }
        }

        // These close annots and then the xfdf root.
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();
    }

    /**
     * Writes document form fields to XFDF format.
     *
     * @param stream   XFDF file stream.
     * @param document PdfDocument instance.
     */
    public static void writeFields(Stream stream, IDocument document) {
        final TextEncoding encoding = TextEncoding.getUTF8();
        XmlWriter writer = new XmlWriter(stream, encoding);
        writer.setFormatting(1);
        writer.writeStartDocument();
        writer.writeStartElement("xfdf");
        writer.writeAttributeString("xmlns", "http://ns.adobe.com/xfdf/");
        writer.writeAttributeString("xml:space", "preserve");
        writer.writeStartElement("fields");
        // A form with XFA is written from its template and XFA data; otherwise the form's own
        // field tree is written.
        if (document.getForm().hasXfa()) {
            writeXfaFields(document.getForm().getXFA().getTemplate().getChildNodes(), writer, StringHelper.Empty,
                    document);

        } else {
            writeFieldList(document.getForm(), writer);
        }

        // Only the fields element is closed explicitly; the xfdf root is still open when
        // writeEndDocument is called.
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();
    }
}
