/*
 * Models one PDF/A extension schema in XMP metadata: a description plus a single ordered list that
 * mixes extension properties and value types. On the write side, getSchemaXml builds the
 * schema-definition rdf:li, and getValuesXml emits each property's actual value under a
 * caller-supplied root. On the read side, createSchemasElement turns each li entry into a schema
 * through createSchema and loadSchemaNodes, keyed by prefix. initializeSchemaValue then fills a
 * matching property's value, using value types found in the same list, so it works only after
 * those value types have been loaded.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;

import java.util.Iterator;
import java.util.List;

public class XmpPdfAExtensionSchema {
    public static final String DEFAULT_EXTENSION_NAMESPACE_PREFIX = "pdfaExtension";
    public static final String DEFAULT_EXTENSION_NAMESPACE_URI = "http://www.aiim.org/pdfa/ns/extension/";

    public static final String DEFAULT_SCHEMA_NAMESPACE_PREFIX = "pdfaSchema";
    public static final String DEFAULT_SCHEMA_NAMESPACE_URI = "http://www.aiim.org/pdfa/ns/schema#";

    public static final String DEFAULT_PROPERTY_NAMESPACE_PREFIX = "pdfaProperty";
    public static final String DEFAULT_PROPERTY_NAMESPACE_URI = "http://www.aiim.org/pdfa/ns/property#";

    public static final String DEFAULT_VALUE_TYPE_NAMESPACE_PREFIX = "pdfaType";
    public static final String DEFAULT_VALUE_NAMESPACE_URI = "http://www.aiim.org/pdfa/ns/type#";

    public static final String DEFAULT_FIELD_NAMESPACE_PREFIX = "pdfaField";
    public static final String DEFAULT_FIELD_NAMESPACE_URI = "http://www.aiim.org/pdfa/ns/field#";

    public static final String RDF_PREFIX = "rdf";
    public static final String RDF_NAMESPACE_URI = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    /**
     * Joined with a prefix to name a namespace declaration attribute, e.g. "xmlns:" + "pdfaSchema"
     * gives "xmlns:pdfaSchema".
     */
    public static final String XMLNS = "xmlns:";

    /**
     * Properties and value types share this list; its insertion order sets output order in both
     * serializations and the positions returned by getPropertyIndex.
     */
    private final List2<XmpPdfAExtensionObject> objects = new List2<XmpPdfAExtensionObject>();
    private final XmpPdfAExtensionSchemaDescription description;

    public XmpPdfAExtensionSchemaDescription getDescription() {
        return description;
    }

    /**
     * Returns the live list itself, so items added through it skip the null and duplicate checks
     * that add applies.
     */
    public List2<XmpPdfAExtensionObject> getObjectsInternal() {
        return objects;
    }

    public List getObjects1() {
        return List2.toJava(this.objects);
    }

    public XmpPdfAExtensionSchema(XmpPdfAExtensionSchemaDescription description) {
        this.description = description;
    }

    /**
     * Null objects and objects already present by containsItem are ignored without error, so each
     * object is held at most once.
     */
    public void add(XmpPdfAExtensionObject obj) {
        if (obj != null && !objects.containsItem(obj)) {
            objects.addItem(obj);
        }
    }

    /**
     * Null yields false without consulting the list.
     */
    public boolean contains(XmpPdfAExtensionObject obj) {
        return (obj == null) ? false : objects.containsItem(obj);
    }

    /**
     * Null is ignored; removing an object that is not present is left to List2.removeItem.
     */
    public void remove(XmpPdfAExtensionObject obj) {
        if (obj != null) {
            objects.removeItem(obj);
        }
    }

    /**
     * rdf:parseType="Resource" makes the li's children read as properties of one resource;
     * children are appended in a fixed order: description elements, then the property sequence,
     * then the value-type sequence.
     */
    public XmlNode getSchemaXml(XmlDocument2 xmlDocument) {
        if (xmlDocument == null) {
            throw new ArgumentNullException2("xmlDocument");
        }
        XmlNode li = xmlDocument.createElement(StringHelper.concat(new String[]{
                RDF_PREFIX, ":li"
        }), RDF_NAMESPACE_URI);
        XmlAttribute2 parseType = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                RDF_PREFIX, ":parseType"
        }), RDF_NAMESPACE_URI);
        parseType.setValue("Resource");
        li.getAttributes().append(parseType);
        // The cast assumes every node the description returns is an element.
        for (Iterator i = description.getXmlInternal(xmlDocument).iterator(); i.hasNext(); ) {
            XmlNode item = (XmlNode) i.next();
            li.appendChild((XmlElement) item);
        }
        addPropertiesXml(xmlDocument, li);
        addValueTypesXml(xmlDocument, li);
        return li;
    }

    /**
     * Properties are gathered first so the wrapper is built only when at least one exists; with
     * none, no empty pdfaSchema:property is added. The result nests as pdfaSchema:property >
     * rdf:Seq > each property's elements in list order.
     */
    private void addPropertiesXml(XmlDocument2 xmlDocument, XmlElement li) {
        List2<XmpPdfAExtensionProperty> li2 = new List2<XmpPdfAExtensionProperty>();
        for (Iterator i = objects.iterator(); i.hasNext(); ) {
            XmpPdfAExtensionObject item = (XmpPdfAExtensionObject) i.next();
            if (item instanceof XmpPdfAExtensionProperty) {
                li2.addItem((XmpPdfAExtensionProperty) item);
            }
        }
        if (li2.size() == 0) {
            return;
        }
        XmlNode property = xmlDocument.createElement(StringHelper.concat(new String[]{
                DEFAULT_SCHEMA_NAMESPACE_PREFIX, ":property"
        }), DEFAULT_SCHEMA_NAMESPACE_URI);
        XmlNode li22 = xmlDocument.createElement(StringHelper.concat(new String[]{
                RDF_PREFIX, ":Seq"
        }), RDF_NAMESPACE_URI);

        for (Iterator i3 = li2.iterator(); i3.hasNext(); ) {
            XmpPdfAExtensionProperty item = (XmpPdfAExtensionProperty) i3.next();
            for (Iterator enumerator = item.getXmlInternal(xmlDocument).iterator(); enumerator.hasNext(); ) {
                XmlNode element = (XmlNode) enumerator.next();
                li22.appendChild((XmlElement) element);
            }
        }

        property.appendChild((XmlElement) li22);
        li.appendChild(property);
    }

    /**
     * Mirrors addPropertiesXml for value types, producing pdfaSchema:valueType > rdf:Seq, and adds
     * nothing when the list holds no value types.
     */
    private void addValueTypesXml(XmlDocument2 xmlDocument, XmlElement li) {
        List2<XmpPdfAExtensionValueType> li2 = new List2<XmpPdfAExtensionValueType>();
        for (Iterator i = objects.iterator(); i.hasNext(); ) {
            XmpPdfAExtensionObject item = (XmpPdfAExtensionObject) i.next();
            if (item instanceof XmpPdfAExtensionValueType) {
                li2.addItem((XmpPdfAExtensionValueType) item);
            }
        }
        if (li2.size() == 0) {
            return;
        }
        XmlNode valueType = xmlDocument.createElement(StringHelper.concat(new String[]{
                DEFAULT_SCHEMA_NAMESPACE_PREFIX, ":valueType"
        }), DEFAULT_SCHEMA_NAMESPACE_URI);
        XmlNode li22 = xmlDocument.createElement(StringHelper.concat(new String[]{
                RDF_PREFIX, ":Seq"
        }), RDF_NAMESPACE_URI);

        for (Iterator i3 = li2.iterator(); i3.hasNext(); ) {
            XmpPdfAExtensionValueType item = (XmpPdfAExtensionValueType) i3.next();
            for (Iterator enumerator = item.getXmlInternal(xmlDocument).iterator(); enumerator.hasNext(); ) {
                XmlNode element = (XmlNode) enumerator.next();
                li22.appendChild((XmlElement) element);
            }
        }

        valueType.appendChild((XmlElement) li22);
        li.appendChild(valueType);
    }

    /**
     * Value types produce no value element; only properties are written, each named prefix:name in
     * the description's namespace.
     */
    public void getValuesXml(XmlDocument2 xmlDocument, XmlNode rootElement) {
        if (xmlDocument == null) {
            throw new ArgumentNullException2("xmlDocument");
        }
        if (rootElement == null) {
            throw new ArgumentNullException2("rootElement");
        }
        for (Iterator i = objects.iterator(); i.hasNext(); ) {
            XmpPdfAExtensionObject item = (XmpPdfAExtensionObject) i.next();
            // The namespace declaration is created and appended on each pass of the loop, before
            // the type check, so it is added once per object in the list, value types included.
            XmlAttribute2 xmlns = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                    XMLNS, description.getPrefix()
            }));
            xmlns.setValue(description.getNamespaceURI());
            rootElement.getAttributes().append(xmlns);
            XmpPdfAExtensionProperty simpleProperty = TypeCast.as(item, XmpPdfAExtensionProperty.class);
            XmlNode element;
            if (simpleProperty != null) {
                element = xmlDocument.createElement(StringHelper.concat(new String[]{
                        description.getPrefix(), ":", simpleProperty.getName()
                }), description.getNamespaceURI());
                // A non-null field set marks a structured property: e.g. prefix "ex" and name
                // "author" give ex:author with rdf:parseType="Resource" and one child per field,
                // while without a field set it becomes ex:author holding the value as text.
                if (simpleProperty.getFieldSet() != null) {
                    XmlAttribute2 parseType = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                            RDF_PREFIX, ":parseType"
                    }), RDF_NAMESPACE_URI);
                    parseType.setValue("Resource");
                    element.getAttributes().append(parseType);

                    for (Iterator enumerator = simpleProperty.getFieldsXml(xmlDocument).iterator(); enumerator.hasNext(); ) {
                        XmlNode node = (XmlNode) enumerator.next();
                        element.appendChild((XmlElement) node);
                    }
                } else {
                    element.setInnerText(simpleProperty.getValue());
                }
                rootElement.appendChild((XmlElement) element);
            }
        }
    }

    /**
     * The index counts every object in the mixed list, not just properties: for [valueType,
     * propA], getPropertyIndex("propA") returns 1. The first match by StringHelper.areEqual wins;
     * -1 means no property has that name.
     */
    public final int getPropertyIndex(String name) {
        int index = -1;
        for (int i = 0; i < this.getObjectsInternal().size(); i++) {
            XmpPdfAExtensionObject obj = (XmpPdfAExtensionObject) this.getObjectsInternal().get_Item(i);
            if (TypeCast.is(obj, XmpPdfAExtensionProperty.class) && StringHelper.areEqual(
                    (TypeCast.as(obj, XmpPdfAExtensionProperty.class)).getName(), name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Reuses the index lookup; null when no property has that name.
     */
    public final XmpPdfAExtensionProperty getProperty(String name) {
        int index = getPropertyIndex(name);
        XmpPdfAExtensionProperty simpleProperty = null;
        if (index != -1) {
            simpleProperty = TypeCast.as(this.getObjectsInternal().get_Item(index),
                    XmpPdfAExtensionProperty.class);
        }
        return simpleProperty;
    }

    /**
     * Null or empty gives false; otherwise true only for an exact, case-sensitive match with one
     * of the five default prefixes.
     */
    public static boolean isPdfAExtensionPrefix(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return false;
        }
        return DEFAULT_EXTENSION_NAMESPACE_PREFIX.equals(value) || DEFAULT_SCHEMA_NAMESPACE_PREFIX.equals(value) || DEFAULT_PROPERTY_NAMESPACE_PREFIX.equals(value)
                || DEFAULT_VALUE_TYPE_NAMESPACE_PREFIX.equals(value) || DEFAULT_FIELD_NAMESPACE_PREFIX.equals(value);
    }

    /**
     * Expects the element's first child to be a container whose children are the li entries; with
     * no first child it returns null rather than an empty map. Entries are matched by local name
     * "li" whatever their prefix, entries whose description cannot be built are skipped, and how a
     * repeated prefix is handled is left to PdfFieldMap.addItem.
     */
    public static PdfFieldMap<String, XmpPdfAExtensionSchema> createSchemasElement(XmlElement element) {
        PdfFieldMap<String, XmpPdfAExtensionSchema> schemas = new PdfFieldMap<String, XmpPdfAExtensionSchema>();
        XmlElement alt = element.getFirstChild();
        if (alt == null) {
            return null;
        }
        for (Iterator i = (alt.getChildNodes()).iterator(); i.hasNext(); ) {
            // Each child node is cast to an element, so the container is assumed to hold elements
            // only.
            XmlElement li = (XmlElement) i.next();
            if ("li".equals(li.getLocalName())) {
                XmpPdfAExtensionSchema schema = createSchema(li);
                if (schema != null) {
                    schemas.addItem(schema.getDescription().getPrefix(), schema);
                }
            }
        }
        return schemas;
    }

    /**
     * Only the first property whose name equals the element's local name is updated, after which
     * the method returns; with no match the schema is left unchanged.
     */
    public static void initializeSchemaValue(XmlElement element, XmpPdfAExtensionSchema schema) {
        for (Iterator i = schema.getObjectsInternal().iterator(); i.hasNext(); ) {
            XmpPdfAExtensionProperty simpleProperty = TypeCast.as((XmpPdfAExtensionObject) i.next(),
                    XmpPdfAExtensionProperty.class);
            if (simpleProperty != null && StringHelper.areEqual(simpleProperty.getName(), element.getLocalName())) {
                // single-element array used as an out parameter
                XmpPdfAExtensionValueType[] arg = {null};
                // Both the lookup result and a non-null out value are required before the field
                // set is applied.
                boolean found = findValueType(simpleProperty.getValueType(), schema, arg) && arg[0] != null;
                XmpPdfAExtensionValueType propValueType = arg[0];
                if (found) {
                    // Giving the property the value type's field set turns it into a structured
                    // property, so later getValuesXml writes its fields rather than plain text.
                    simpleProperty.setFieldSet(propValueType.getFieldSet());
                    applyFieldValues(element, simpleProperty);
                }
                // The value is set from the element's text whether or not fields were filled
                // above.
                simpleProperty.setValue(element.getInnerText());
                return;
            }
        }
    }

    /**
     * The array serves as an out parameter; it is reset to null on a miss so the caller never
     * reads a stale entry. The first value type whose getType equals the requested type wins.
     */
    private static boolean findValueType(String type, XmpPdfAExtensionSchema schema,
                                         XmpPdfAExtensionValueType[] valueType) {
        for (Iterator i = schema.getObjectsInternal().iterator(); i.hasNext(); ) {
            XmpPdfAExtensionObject obj = (XmpPdfAExtensionObject) i.next();
            XmpPdfAExtensionValueType valType = TypeCast.as(obj, XmpPdfAExtensionValueType.class);
            if (valType != null && StringHelper.areEqual(valType.getType(), type)) {
                valueType[0] = valType;
                return true;
            }
        }
        valueType[0] = null;
        return false;
    }

    /**
     * Fields and child elements are paired by position, not by name: the first field takes the
     * first child's text, and so on. With three fields and two children the third field keeps its
     * previous value; children beyond the last field are ignored.
     */
    private static void applyFieldValues(XmlElement element, XmpPdfAExtensionProperty property) {
        XmlElement child = element.getFirstChildNode();
        for (Iterator i = (property.getFieldSet().getFields()).iterator(); i.hasNext(); ) {
            XmpPdfAExtensionField field = (XmpPdfAExtensionField) i.next();
            if (child != null) {
                field.setValue(child.getInnerText());
                child = child.getNextSibling();
            }
        }
    }

    /**
     * Returns null when no description can be built from the element, which createSchemasElement
     * then skips.
     */
    private static XmpPdfAExtensionSchema createSchema(XmlElement rdfElement) {
        XmpPdfAExtensionSchema schema = null;
        XmpPdfAExtensionSchemaDescription description = XmpPdfAExtensionSchemaDescription.createDescription(rdfElement);
        if (description != null) {
            schema = new XmpPdfAExtensionSchema(description);
            loadSchemaNodes(rdfElement, schema);
        }
        return schema;
    }

    /**
     * Tags are matched by qualified name, so only the literal pdfaSchema prefix is recognised.
     * rdf:Description children are searched recursively into the same schema, merging nested
     * declarations; objects go through add, so duplicates are dropped.
     */
    private static void loadSchemaNodes(XmlElement rdf, XmpPdfAExtensionSchema schema) {
        for (Iterator i = (rdf.getChildNodes()).iterator(); i
                .hasNext(); ) {
            XmlElement tag = (XmlElement) i.next();
            if (StringHelper.concat(new String[]{DEFAULT_SCHEMA_NAMESPACE_PREFIX, ":", "property"})
                    .equals(tag.getName())) {
                for (Iterator j = XmpPdfAExtensionProperty.createProperties(tag).iterator(); j.hasNext(); ) {
                    XmpPdfAExtensionObject property = (XmpPdfAExtensionObject) j.next();
                    schema.add(property);
                }
            } else if (StringHelper.concat(new String[]{DEFAULT_SCHEMA_NAMESPACE_PREFIX, ":", "valueType"})
                    .equals(tag.getName())) {
                for (Iterator j = XmpPdfAExtensionValueType.createValueTypes(tag).iterator(); j.hasNext(); ) {
                    XmpPdfAExtensionObject valueType = (XmpPdfAExtensionObject) j.next();
                    schema.add(valueType);
                }
            } else if (RDF_PREFIX.equals(tag.getPrefix()) && "Description".equals(tag.getLocalName())) {
                loadSchemaNodes(tag, schema);
            }
        }
    }

    /**
     * Builds an rdf:Description carrying an rdf:about attribute whose value is not set here.
     */
    public static XmlNode createDescriptionValueXml(XmlDocument2 xmlDocument) {
        XmlNode dsc = xmlDocument.createElement(RDF_PREFIX, "Description", RDF_NAMESPACE_URI);
        XmlAttribute2 xmlAttr = xmlDocument.createAttribute(RDF_PREFIX, "about", RDF_NAMESPACE_URI);
        dsc.getAttributes().append(xmlAttr);
        return dsc;
    }

    /**
     * Binds all five default extension prefixes to their URIs on the description, in a fixed
     * order, so schema-definition elements using those prefixes can resolve their namespaces.
     */
    public static XmlNode createDescriptionXml(XmlDocument2 xmlDocument) {
        XmlNode dsc = createDescriptionValueXml(xmlDocument);
        XmlAttribute2 pdfaExtension = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                XMLNS, DEFAULT_EXTENSION_NAMESPACE_PREFIX
        }));

        pdfaExtension.setValue(DEFAULT_EXTENSION_NAMESPACE_URI);
        XmlAttribute2 nsSchema = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                XMLNS, DEFAULT_SCHEMA_NAMESPACE_PREFIX
        }));
        nsSchema.setValue(DEFAULT_SCHEMA_NAMESPACE_URI);
        XmlAttribute2 nsProperty = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                XMLNS, DEFAULT_PROPERTY_NAMESPACE_PREFIX
        }));
        nsProperty.setValue(DEFAULT_PROPERTY_NAMESPACE_URI);
        XmlAttribute2 nsValue = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                XMLNS, DEFAULT_VALUE_TYPE_NAMESPACE_PREFIX
        }));
        nsValue.setValue(DEFAULT_VALUE_NAMESPACE_URI);
        XmlAttribute2 nsField = xmlDocument.createAttribute(StringHelper.concat(new String[]{
                XMLNS, DEFAULT_FIELD_NAMESPACE_PREFIX
        }));
        nsField.setValue(DEFAULT_FIELD_NAMESPACE_URI);

        dsc.getAttributes().append(pdfaExtension);
        dsc.getAttributes().append(nsSchema);
        dsc.getAttributes().append(nsProperty);
        dsc.getAttributes().append(nsValue);
        dsc.getAttributes().append(nsField);
        return dsc;
    }
}
