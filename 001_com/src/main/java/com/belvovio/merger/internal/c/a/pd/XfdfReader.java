/*
 * Reads XFDF data into a document: annotation elements are streamed through an XmlReader and
 * become page annotations, while field values are loaded into a tree and applied to form fields or
 * XFA data. importAnnotations walks the stream, creates one annotation for each recognized markup
 * element and hands it the shared reader to read its own content. importFields selects the
 * top-level field elements and passes them to collectFields, which recurses through nested field
 * elements, builds dotted full names and uses findField to resolve each name within its parent.
 * readValues and getElements gather the child elements of an annotation element into a
 * name-to-text map for a MarkupReader positioned on that element.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.LineInfo;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNamespaceManager;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpTree;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class XfdfReader
{
    /**
     * Element names by position: indices 0 to 16 are annotation element names, each mapped to an
     * annotation class in importAnnotations. Indices 17 to 27 are child element names that
     * readValues dispatches on and also uses as the keys of its result map, so reordering entries
     * changes both switches.
     */
    private static final KeywordList annotationTypes = new KeywordList("text",
        "highlight", "underline", "strikeout", "squiggly",
        "line", "circle", "square", "caret",
        "polygon", "polyline", "stamp", "ink",
        "freetext", "fileattachment", "sound", "redact",
        "contents-richtext", "contents", "popup", "data",
        "defaultstyle", "defaultappearance", "inklist", "vertices",
        "appearance", "measure", "imagedata");
    
    /**
     * True only when the name sits at index 0 to 16 of annotationTypes, so child names such as
     * "popup" or "contents" and any unlisted name give false; importAnnotations uses it to pick
     * elements, and readValues uses it to spot the closing annotation tag.
     */
    static boolean isMarkupAnnotation(String toLower)
    {
        switch (annotationTypes.indexOf(toLower))
        {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
                return true;
            
            default: 
                return false;
        }
    }
    
    /**
     * Resolves a partial field name inside one container and returns null when nothing matches. A
     * Form container is first asked directly by name. If that yields no Field, or the container is
     * not a Form, the entries are scanned in order and the first Field whose partial name equals
     * the name wins. Fields whose partial name starts with "#" are searched recursively as
     * containers, so their children resolve as if they sat at this level.
     */
    private static Field findField(Iterable<WidgetAnnotation> fields, String name)
    {
        Field field = null;
        if (TypeCast.isType(fields, Form.class))
        {
            field = TypeCast.asType(TypeCast.asType(fields, Form.class).get(name), Field.class);
            if (field != null)
            {
                return field;
            }
        }
        if (fields != null)
        {
            for (WidgetAnnotation annot : (Iterable<WidgetAnnotation>)fields)
            {
                if (annot != null && annot instanceof Field)
                {
                    Field curfield = (Field)annot;
                    if (StringHelper.areEqual(curfield.getPartialName(), name))
                    {
                        return curfield;
                    }
                    if (StringHelper.startsWith(curfield.getPartialName(), "#"))
                    {
                        field = findField(curfield, name);
                        if (field != null)
                        {
                            return field;
                        }
                    }
                }
            }
        }
        return field;
    }
    
    /**
     * Applies one level of XFDF field elements and recurses into nested ones; fields is the
     * container the names are looked up in, and path is the dotted name of the parent, null at the
     * top level. When both bound and unbound are non-null, each leaf's full name goes into one of
     * them, depending on whether it maps to a template field or a form field.
     */
    private static void collectFields(DataNodeList elements, Iterable<WidgetAnnotation> fields, XmlNamespaceManager nsManager
        , String path, IDocument document, List<String> bound, List<String> unbound) {
        for (XmlElement element : (Iterable<XmlElement>)elements)
        {
            // A nested group may wrap its children in an xfdf:fields element or list xfdf:field
            // children directly; only the first xfdf:fields wrapper is used, and without one the
            // element itself is searched.
            XmlElement fieldsElement = null;
            DataNodeList fieldElements = element.selectNodes("xfdf:fields", nsManager);
            if (fieldElements.getCount() > 0)
            {
                fieldsElement = fieldElements.item(0);
            }
            else
            {
                fieldsElement = element;
            }
            DataNodeList fieldElems = null;
            if (fieldsElement != null)
            {
                fieldElems = fieldsElement.selectNodes("xfdf:field", nsManager);
            }
            // The name is resolved against the current container only, so "b" under parent "a" is
            // matched among the children of the field found for "a", not among all fields.
            XmlAttribute2 end = (XmlAttribute2)element.selectNode("@name");
            final Field field = findField(fields, end.getValue());
            final String fullName = StringHelper.Empty;
            String fullName2;
            // Full names join the parent path and the name with a dot: path "form1" and name
            // "a[0]" give "form1.a[0]"; at the top level the name stands alone.
            if (path == null)
            {
                fullName2 = end.getValue();
            }
            else
            {
                fullName2 = StringHelper.concat(new String[] { path, ".", end.getValue() });
            }
            // An element with field children is treated as a group: its matched field, possibly
            // null, becomes the container for the children, and its own value element is not read.
            if (fieldElems.getCount() > 0)
            {
                collectFields(fieldElems, field, nsManager, fullName2, document, bound, unbound);
            }
            else
            {
                // Whether a leaf counts as bound depends on the form kind: for a dynamic form the
                // XFA template must hold a field with the full dotted name, otherwise the name
                // must have resolved to a form field.
                final boolean isDynamic = document.getForm().getType() == FormType.Dynamic;
                boolean isBound = false;
                if (isDynamic)
                {
                    isBound = document.getForm().getXFA().getFieldTemplate(fullName2) != null;
                }
                else
                {
                    isBound = field != null;
                }
                if (bound != null && unbound != null)
                {
                    if (isBound)
                    {
                        bound.add(fullName2);
                    }
                    else
                    {
                        unbound.add(fullName2);
                    }
                }
                // A value is applied only when an xfdf:value child exists and has child nodes, so
                // an empty value element leaves the field unchanged.
                final XmlElement valueElement = element.selectSingleNode("xfdf:value", nsManager);
                if (valueElement != null && valueElement.getChildNodes().getCount() != 0)
                {
                    // With no matching form field, the value goes to the XFA data under the full
                    // name when the form has XFA, and is dropped otherwise.
                    if (field == null)
                    {
                        if (document.getForm().hasXfa())
                        {
                            document.getForm().getXFA().set_Item(fullName2, valueElement.getInnerText());
                        }
                    }
                    else if (TypeCast.isType(field, CheckboxField.class) && field.size() == 0)
                    {
                        // This branch runs only for a checkbox whose size() is zero, and it
                        // matches states against the trimmed text; other fields, including a
                        // checkbox with a non-zero size(), take the inner text untrimmed below.
                        final String data = StringHelper.trim(valueElement.getInnerText());
                        Boolean state;
                        if (StringHelper.areEqual(data, TypeCast.asType(field, CheckboxField.class).getOnState()))
                        {
                            state = true;
                        }
                        else if (StringHelper.areEqual(data, TypeCast.asType(field, CheckboxField.class).getOffState()))
                        {
                            state = false;
                        }
                        else if ("Off".equals(TypeCast.asType(field, CheckboxField.class).getOffState()))
                        {
                            // When the off state is "Off", any text other than exactly "Off"
                            // checks the box: with on state "Yes" and data "1", neither named
                            // state matches, so state = !"Off".equals("1") = true.
                            state = !"Off".equals(data);
                        }
                        else
                        {
                            // Last resort, used when the off state is not "Off" and neither named
                            // state matched: the box is checked for exactly "1", or for "ON", "Y"
                            // or "true" as compared by equalsWithComparison; any other text
                            // unchecks it.
                            state = (StringHelper.equalsWithComparison(data, "ON", (short) 5) || "1".equals(data) || StringHelper.equalsWithComparison(data, "Y", (short) 5)) || StringHelper.equalsWithComparison(data, "true", (short) 5);
                        }
                        TypeCast.asType(field, CheckboxField.class).setChecked(state);
                    }
                    else
                    {
                        field.setValue(valueElement.getInnerText());
                    }
                }
            }
        }
    }
    
    /**
     * Creates page annotations from the markup annotation elements of an XFDF stream. An element
     * whose name attribute already names an annotation on its page is skipped, so importing the
     * same data twice does not duplicate named annotations.
     */
    static void importAnnotations(final Stream stream, final IDocument document) {
        final XmlReader reader = new XmlReader(stream);
        reader.setNormalization(true);
        while (reader.read())
        {
            // Only nodes of type 1 whose local name is one of the 17 annotation types are handled;
            // all other nodes are passed over.
            if (reader.getNodeType() != 1 || !isMarkupAnnotation(reader.getLocalName()))
            {
                continue;
            }
            final String name = reader.getLocalName();
            // A single annotation element without a page attribute aborts the whole import,
            // leaving any annotations added before it in place.
            if (!reader.hasAttribute("page"))
            {
                throw new PdfException("Required attribute is absent in XFDF stream");
            }
            // The page number is parsed with the invariant culture and shifted by one for the
            // lookup: page="0" selects get_Item(1), so the XFDF value is read as zero-based.
            final int pageNum = IntParser.parse(reader.getAttribute("page"), CultureInfo2.getInvariantCulture());
            final String unique = null;
            final String id = reader.getAttribute("name");
            final Page page = document.getPages().get_Item(pageNum + 1);
            if (id != null && page.getAnnotations().findByName(id) != null)
            {
                continue;
            }
            Annotation annot = null;
            // Each type gets a trivial rectangle, trivial points and null or new auxiliary objects
            // here; the element's attributes and content are read afterwards by importFromXfdf.
            switch (annotationTypes.indexOf(name))
            {
                case 0:
                {
                    annot = new TextAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 1:
                {
                    annot = new HighlightAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 2:
                {
                    annot = new UnderlineAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 3:
                {
                    annot = new StrikeOutAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 4:
                {
                    annot = new SquigglyAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 5:
                {
                    annot = new LineAnnotation(page, Rectangle.getTrivial(), Point.getTrivial(), Point.getTrivial());
                    break;
                }
                case 6:
                {
                    annot = new CircleAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 7:
                {
                    annot = new SquareAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 8:
                {
                    annot = new CaretAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 9:
                {
                    annot = new PolygonAnnotation(page, Rectangle.getTrivial(), null);
                    break;
                }
                case 10:
                {
                    annot = new PolylineAnnotation(page, Rectangle.getTrivial(), null);
                    break;
                }
                case 11:
                {
                    annot = new StampAnnotation(page, Rectangle.getTrivial());
                    break;
                }
                case 12:
                {
                    annot = new InkAnnotation(page, Rectangle.getTrivial(), null);
                    break;
                }
                case 13:
                {
                    annot = new FreeTextAnnotation(page, Rectangle.getTrivial(), null);
                    break;
                }
                case 14:
                {
                    annot = new FileAttachmentAnnotation(page, Rectangle.getTrivial(), new FileSpecification());
                    break;
                }
                case 15:
                {
                    annot = new SoundAnnotation(page, Rectangle.getTrivial(), null);
                    break;
                }

                case 16:
                {
                    annot = new RedactionAnnotation(page, Rectangle.getTrivial());
                    break;
                }
            }
            // annot stays null only for an index outside the switch, which the isMarkupAnnotation
            // check above rules out.
            if (annot != null)
            {
                // The annotation is attached to the page before it reads the element and
                // regenerates its appearance; importFromXfdf receives the shared reader, so the
                // outer loop continues from wherever that call leaves the reader.
                page.getAnnotations().add(annot);
                annot.importFromXfdf(reader);
                annot.updateAppearances();
            }
        }
    }
    
    /**
     * Public entry point for annotation import; it wraps the java.io stream and delegates.
     */
    public static void readAnnotations(final InputStream stream, final IDocument document) {
        importAnnotations(Stream.fromJava(stream), document);
    }
    
    /**
     * Passes null lists, so collectFields records no bound or unbound names.
     */
    static void importFieldsFromStream(final Stream stream, final IDocument document) {
        importFields(stream, document, null, null);
    }
    
    public static void readFields(final InputStream stream, final IDocument document) {
        importFieldsFromStream(Stream.fromJava(stream), document);
    }
    
    /**
     * Loads the whole XFDF stream into a tree and applies every top-level field under
     * /xfdf/fields, resolving names against the document form.
     */
    static void importFields(final Stream stream, final IDocument document, final List<String> bound, final List<String> unbound) {
        final XmpTree tree = new XmpTree();
        tree.load(stream);
        // The "xfdf" prefix must be registered, because every selection in collectFields uses it;
        // elements outside the XFDF namespace are therefore not matched.
        final XmlNamespaceManager nsManager = new XmlNamespaceManager(tree.getNameTable());
        nsManager.addNamespace("xfdf", "http://ns.adobe.com/xfdf/");
        collectFields(tree.selectNodes("/xfdf:xfdf/xfdf:fields/xfdf:field", nsManager), document.getForm(), nsManager, null, document, bound, unbound);
    }

    /**
     * Copies the map built by readValues into a HashMap keyed by element name, for callers that
     * need a plain java.util.Map.
     */
    public static Map getElements(MarkupReader data)
    {
        final Map fields = new HashMap();
        final PdfFieldMap<String, String> values = readValues(data);
        Iterator iterator = values.getKeys().iterator();
        while (iterator.hasNext())
        {
            String key = (String) iterator.next();
            fields.put(key, values.get_Item(key));
        }

        return fields;
    }

    /**
     * Collects the child elements of the annotation element the reader is on into a map keyed by
     * child name, storing element text or outer XML depending on the child. It stops at the
     * closing tag of a markup annotation element, and an empty element yields an empty map.
     */
    static PdfFieldMap<String, String> readValues(MarkupReader data)
    {
        final PdfFieldMap attrs = new PdfFieldMap();
        data.moveToElement();
        if (data.isEmptyElement())
        {
            return attrs;
        }
        while (data.read())
        {
            // Nodes of type 13 are skipped before the position is recorded.
            if (data.getNodeType() == 13)
            {
                continue;
            }
            // The line and column before dispatch let the inner loop notice when no branch moved
            // the reader.
            final LineInfo li = TypeCast.asType(data, LineInfo.class);
            final int line = li.getLineNumber();
            final int pos = li.getLinePosition();
            // The loop keeps dispatching while the current node is an element, so it relies on
            // each branch moving the reader past the child it handled.
            while (data.getNodeType() == 1)
            {
                switch (annotationTypes.indexOf(data.getLocalName()))
                {
                    // Rich-text contents are entity-decoded and then classified: text containing
                    // "<body" is stored as contents-richtext, and anything else as plain contents.
                    case 17:
                    {
                        final String contents = DictionaryValues.decodeEntities(data.readInnerXml());
                        if (StringHelper.contains(contents, "<body"))
                        {
                            attrs.addItem("contents-richtext", contents);
                        }
                        else
                        {
                            attrs.addItem("contents", contents);
                        }
                        break;
                    }
                    // A plain contents element is stored only if no contents value exists yet, so
                    // a value stored earlier, including a contents-richtext without a body, takes
                    // precedence; otherwise the reader just steps forward with read().
                    case 18:
                    {
                        if (!attrs.containsKey("contents"))
                        {
                            attrs.addItem("contents", data.readElementString());
                            break;
                        }
                        data.read();
                        break;
                    }
                    case 20:
                    {
                        attrs.addItem("data", data.readOuterXml());
                        break;
                    }
                    // A nested line element, which shares index 5 with the line annotation type,
                    // is kept as outer XML.
                    case 5:
                    {
                        attrs.addItem("line", data.readOuterXml());
                        break;
                    }
                    case 24:
                    {
                        attrs.addItem("vertices", data.readElementString());
                        break;
                    }
                    case 25:
                    {
                        attrs.addItem("appearance", data.readElementString());
                        break;
                    }
                    case 21:
                    {
                        attrs.addItem("defaultstyle", data.readElementString());
                        break;
                    }
                    case 23:
                    {
                        attrs.addItem("inklist", data.readOuterXml());
                        break;
                    }
                    case 22:
                    {
                        attrs.addItem("defaultappearance", data.readElementString());
                        if (data.getNodeType() == 13)
                        {
                            data.read();
                        }
                        break;
                    }
                    case 26:
                    {
                        attrs.addItem("measure", data.readOuterXml());
                        break;
                    }
                    case 19:
                    {
                        attrs.addItem("popup", data.readOuterXml());
                        break;
                    }
                    case 27:
                    {
                        attrs.addItem("imagedata", data.readOuterXml());
                        break;
                    }
                    default:
                    {
                        // Unknown children are read and discarded so the loop can move on.
                        data.readOuterXml();
                        break;
                    }
                }
                // the reader did not move on, so stop looping over this element
                if (line == li.getLineNumber() && pos == li.getLinePosition())
                {
                    break;
                }
            }
            // end of the annotation element
            if (data.getNodeType() == 15 && isMarkupAnnotation(data.getLocalName()))
            {
                // Returning at the end tag of the annotation leaves the caller's reader on that
                // closing tag.
                return attrs;
            }
        }
        return attrs;
    }
}
