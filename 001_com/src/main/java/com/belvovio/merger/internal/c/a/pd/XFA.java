/*
 * Wraps the XFA forms data stored under the AcroForm "XFA" key and offers read, write and layout
 * helpers over it. The constructor builds an XfaDocument only when that key exists, and the node
 * getters return null otherwise. Field values go through TemplateNode.create(this, name); on
 * static forms set_Item also copies the value into the AcroForm field of the same name. XPath
 * lookups share one lazily built namespace manager that binds the prefixes tpl, data and form.
 * Measure and Caption turn template measurements into points using the page's user unit, and
 * getOrCreateNode walks or builds subform paths under the form node.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.regex.Regex;
import com.belvovio.merger.internal.c.a.pd.internal.matching.RegexMatch;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlTextNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNamespaceManager;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xfamodel.XfaDocument;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xfa.TemplateNode;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The representation of XFA for put to document
 */
public final class XFA {
    /**
     * Filled on the first getFieldMap call and reused by every later call.
     */
    private PdfFieldMap<String, Field> fieldCache = null;
    /**
     * Built on the first getNamespaceManager call and then reused. getFieldTemplates builds its
     * own manager instead of this one.
     */
    private XmlNamespaceManager namespaceManager = null;

    /// <summary>
    /// Gets the root (template) node
    /// </summary>
    public XmlElement getTemplate() {

        // Null when the AcroForm has no XFA entry, because the constructor then leaves xfaDocument
        // unset.
        return xfaDocument != null ? xfaDocument.getTemplate() : null;
    }

    /**
     * Any failure yields an empty string: a missing template, a bad expression, or no matching
     * node, where getInnerText on a null node throws.
     */
    public String tryGetTemplateString(String expression) {
        try {
            XmlElement node = getTemplate().selectSingleNode(expression, getNamespaceManager());
            return node.getInnerText();
        } catch (Exception ignored) {
            return "";
        }
    }

    /// <summary>
    /// Get 'form' node
    /// </summary>
    public XmlElement getForm() {

        return xfaDocument != null ? xfaDocument.getForm() : null;
    }

    /// <summary>
    /// Get 'datasets' node
    /// </summary>
    public XmlElement getDatasets() {

        return xfaDocument != null ? xfaDocument.getDatasets() : null;
    }

    /// <summary>
    /// Get 'config' node
    /// </summary>
    public XmlElement getConfig() {

        return xfaDocument != null ? xfaDocument.getConfig() : null;
    }

    /// <summary>
    /// Get 'xdp' node
    /// </summary>
    public XmlDocument2 getXDP() {

        return xfaDocument != null ? xfaDocument.getXdp() : null;
    }

    /**
     * xfaDocument is created only when the AcroForm holds an XFA entry; otherwise it stays null,
     * and the getters above check for that.
     */
    XFA(IDocument document) {
        if (document.getEngineDoc().getCatalog().getAcroForm().containsKey("XFA"))
        {
            PdfObject xfaObject = document.getEngineDoc().getCatalog().getAcroForm().get("XFA");
            xfaDocument = new XfaDocument(xfaObject);
        }

        this.document = document;

    }

    private XfaDocument xfaDocument;

    /**
     * Returns false only when the XFA entry is a non-empty array. A missing entry, an empty array
     * and a stream entry all reach a true return.
     */
    boolean hasNoDatasets() {
        if (!document.getEngineDoc().getCatalog().getAcroForm().containsKey("XFA"))
        {
            return true;
        }

        PdfObject xfaObject = document.getEngineDoc().getCatalog().getAcroForm().get("XFA");
        if (xfaObject.getXfaArray() != null && xfaObject.getXfaArray().size() > 0)
        {
            return false;
        }

        if (xfaObject.getXfaStream() != null && xfaObject.getXfaStream().getStream().getData().getLength() > 0)
        {
            return true;
        }

        return true;
    }

    private IDocument document;

    /**
     * Null when the name does not resolve to a template node; otherwise the template node supplies
     * the value.
     */
    public String get_Item(String name) {
        TemplateNode fieldNode = TemplateNode.create(this, name);
        if (fieldNode == null)
        {
            return null;
        }

        return fieldNode.getValue();
    }

    /**
     * Both stores may be updated. The static AcroForm field is written first, then the XFA node. A
     * name that resolves in neither store changes nothing.
     */
    public void set_Item(String name, String value) {

        // First check if the document has both static form fields and XFA
        if (document.getForm().getType() == FormType.Static)
        {
            Field staticField = TypeCast.cast(document.getForm().get(name), Field.class);

            // The value is written only when it differs, so equal values trigger no setValue call
            // on the field.
            if (staticField != null && !StringHelper.equals(staticField.getValue(), value))
            {
                // For static form, we have to sync values for defined fields
                staticField.setValue( value);
            }
        }

        TemplateNode fieldNode = TemplateNode.create(this, name);
        if (fieldNode != null)
        {
            fieldNode.setValue(value);
        }
    }


    /**
     * Walks the widget tree depth first. Each field's name is its parent's qualified name plus "."
     * plus its partial name. Fields with Kids are only recursed into and are never stored
     * themselves. Leaves are keyed by getFieldName when that is not empty, and by the built
     * qualified name otherwise.
     */
    private void collectFields(
            Iterable<WidgetAnnotation> annotations,
            String qualifiedName,
            PdfFieldMap<String, Field> fieldMap)
    {

        for (WidgetAnnotation annotion : annotations) {
            if (annotion instanceof Field)
            {
                Field field = (Field) annotion;
                String fieldQualifiedName;
                if (qualifiedName == null)
                {
                    fieldQualifiedName = field.getPartialName();
                }
                else
                {
                    fieldQualifiedName = StringHelper.concat(
                    new String[] { qualifiedName, ".", field.getPartialName() });
                }

                if (field.getEngineDict().hasKey("Kids"))
                {
                    // The parent field is passed as the iterable of its kid annotations, with its
                    // own qualified name as the prefix.
                    collectFields(field, fieldQualifiedName,  fieldMap);
                    continue;
                }

                String formFieldName = field.getFieldName();
                if (!StringHelper.equals(formFieldName, StringHelper.Empty))
                {
                    fieldMap.put(formFieldName, field);
                    continue;
                }

                fieldMap.put(fieldQualifiedName, field);
            }
        }
    }

    /**
     * Builds the map from the whole AcroForm on first use. getFieldMap itself never rebuilds it.
     */
    private PdfFieldMap<String, Field> getFieldMap()
    {
        if (fieldCache == null)
        {
            fieldCache = new PdfFieldMap<String, Field>();
            collectFields(document.getForm(), StringHelper.Empty, fieldCache);
        }

        return fieldCache;
    }

    public String[] getFieldNames()
    {
        // Null without XFA. Otherwise the names come from the XfaDocument rather than from the
        // AcroForm field map.
        return xfaDocument != null ? xfaDocument.getFieldNames() : null;
    }


    /**
     * For example, "button1[2]" becomes "button1", and "button1" is returned unchanged.
     */
    private String stripIndex(String value)
    {
        // Remove the index (if present)
        int startIndex = StringHelper.indexOf(value, "[");
        if (startIndex != -1)
        {
            value = StringHelper.substring(value,0, startIndex);
        }
        return value;
    }

    /**
     * Only xfaFieldName and the cached field map affect the result. A key matches when its last
     * dotted part equals the XFA name once both indices are stripped. For example, the key
     * "page1.button1[2]" matches "button1[0]".
     */
    private PdfFieldMap<String, Field> findFieldsByName(
            String pdfFormFieldName,
            Iterable<WidgetAnnotation> parentField,
            String xfaFieldName)
    {
        PdfFieldMap<String, Field> results = new PdfFieldMap<String, Field>();
        PdfFieldMap<String, Field> fieldMap = this.getFieldMap();

        // Collect the fields whose last path component matches the XFA field name,
        // ignoring any index
        for (String qualifiedName : fieldMap.getKeys()) {
            String[] pathComponents = StringHelper.split(qualifiedName, '.');
            String partialName = pathComponents[pathComponents.length - 1];

            if (StringHelper.equals(stripIndex(partialName), stripIndex(xfaFieldName)))
            {
                results.put(qualifiedName, fieldMap.get(qualifiedName));
            }
        }
        return results;
    }

    /// Finds the best matching field for the specified name
    private Field findBestField(String[] xfaPathArray, PdfFieldMap<String, Field> fieldMap) {
        // When creating the dictionary the field names were qualified with their parents
        //
        //   xfaPath:                  page1.button1
        //   keys in fieldCollection:  Button1
        //                             page1.button1
        //                             page1.para1.button1
        int maxMeet = -1;
        // maxMeet starts at -1 and matchScore never returns less than 0, so the first key always
        // wins. This sets bestPathArray before the tie-break reads its length.
        Field result = null;

        // Now convert the key to path components split by the '.' so we can ensure that
        // at least the field name (partialName) matches
        String[] bestPathArray = null;

        for (String key :  fieldMap.getKeys()
             ) {
            String[] fieldPathArray = StringHelper.split(key, '.');

            int meet = matchScore(xfaPathArray, fieldPathArray);

            // Ties go to the shorter path. With xfaPath page1.button1, the keys page1.button1 and
            // page1.para1.button1 both score 2, so page1.button1 is chosen.
            if (meet > maxMeet || (meet == maxMeet && fieldPathArray.length < bestPathArray.length))
            {
                // We have the best match so far
                maxMeet = meet;
                result = fieldMap.get(key);
                bestPathArray = fieldPathArray;
            }
        }

        return result;
    }

    /**
     * Compares both paths from their last parts backwards, ignoring indices. After a hit at field
     * part j, later XFA parts are searched only among parts before j, so order matters. For
     * example, [page1, button1] against [page1, para1, button1] finds button1 at j=2 and then
     * page1 at j=0, scoring 2.
     */
    private int matchScore(String[] xfaPathArray, String[] fieldPathArray) {
        int meet = 0;

        // Start the comparison using the field names as the XFA path has been parsed
        // to remove the configuration information and this is a field name
        int metIndex = fieldPathArray.length - 1;
        for (int i = xfaPathArray.length - 1; i >= 0; --i)
        {
            String needle = xfaPathArray[i];

            // Attempt to locate the name in the PdfForm path
            for (int j = metIndex; j >= 0; --j)
            {
                String part = fieldPathArray[j];

                if (StringHelper.equals(stripIndex(needle), stripIndex(part)))
                {
                    meet++;

                    // Only inspect the path up to the current match
                    metIndex = j - 1;
                }
            }
        }
        return meet;
    }

    /**
     * Gives the template element the resolved TemplateNode points at, or null when the name does
     * not resolve.
     */
    public XmlElement getFieldTemplate( String name)
    {
        TemplateNode fieldNode = TemplateNode.create(this, name);
        if (fieldNode != null)
        {
            return fieldNode.getSelectedNode();
        }

        return null;
    }

    /// <summary>
    /// Get all field nodes of the template
    /// </summary>
    public DataNodeList getFieldTemplates()
    {
        if (getTemplate() == null)
        {
            return null;
        }

        // A fresh manager bound only to the template's namespace as "tpl". It is enough for this
        // single query and leaves the cached manager untouched.
        XmlNamespaceManager namespaceManager = new XmlNamespaceManager(getTemplate().getOwnerDocument().getNameTable());
        namespaceManager.addNamespace("tpl", getTemplate().getNamespaceUri());
        // "//" matches field elements at any depth, including fields nested in subforms.
        return getTemplate().selectNodes("//tpl:field", namespaceManager);
    }





    /// <summary>
    /// Namespace manager that can be used for xpath operations
    /// </summary>
    public XmlNamespaceManager getNamespaceManager() {
        // Requires both an XDP and a template, because both are dereferenced on first use. Created
        // once, so a datasets or form node added later is not registered.
        if (namespaceManager == null)
        {
            namespaceManager = new XmlNamespaceManager(getXDP().getNameTable());

            //"tpl" is "template" node that hold fields information
            namespaceManager.addNamespace("tpl", getTemplate().getNamespaceUri());
            //"data" is "datasets" node that hold fields value
            if (getDatasets() != null)
            {
                namespaceManager.addNamespace("data", getDatasets().getNamespaceUri());
            }
            else
            {
                // With no datasets node, "data" still gets a fixed XFA data namespace, so queries
                // using that prefix can be compiled.
                namespaceManager.addNamespace("data", "http://www.xfa.org/schema/xfa-data/1.0/");
            }

            // The "form" prefix exists only when a form node was present at creation time.
            if (getForm() != null)
            {
                namespaceManager.addNamespace("form", getForm().getNamespaceUri());
            }
        }

        return namespaceManager;
    }

    /**
     * Returns the same cached instance as getNamespaceManager.
     */
    public XmlNamespaceManager getNamespaceManager_()
    {
        return getNamespaceManager();
    }


    /**
     * Makes the field read-only by setting access="readOnly", creating the attribute when missing.
     * A null field is ignored.
     */
    public static void flattenXfaField(
            XmlElement field
    )
    {
        if (field != null)
        {
            XmlAttribute2 accessAttribute = field.getAttributes().getAttribute("access");
            if (accessAttribute == null) {
                accessAttribute = field.getOwnerDocument().createAttribute("access");
                field.getAttributes().setAttribute(accessAttribute);
            }
            accessAttribute.setValue("readOnly");
        }
    }

    /**
     * Sets presence="hidden" on the node, adding the attribute first when absent. A null node is
     * ignored.
     */
    static void hideNode(
            XmlElement field
    ) {
        if (field != null)
        {
            XmlAttribute2 presenceAttribute = field.getAttributes().getAttribute("presence");
            if (presenceAttribute == null) {
                presenceAttribute = field.getOwnerDocument().createAttribute("presence");
                field.getAttributes().setAttribute(presenceAttribute);
            }
            presenceAttribute.setValue("hidden");
        }
    }

    XmlElement getNodeByPath( String xfaPath)
    {
        // Needs an XFA entry. Unlike the getters, it does not guard against a null xfaDocument.
        return xfaDocument.findNode(xfaPath);
    }


    /**
     * Pairs with endCachedUpdates. Both do nothing when the document has no XFA.
     */
    public void beginCachedUpdates()
    {
        if (xfaDocument != null)
        {
            xfaDocument.beginCachedUpdates();
        }
    }

    public void endCachedUpdates()
    {
        if (xfaDocument != null)
        {
            xfaDocument.endCachedUpdates();
        }
    }


    /**
     * Only drops the document reference. Methods that reach the document afterwards fail.
     */
    void dispose()
    {
        document = null;
    }

    /**
     * valueXPath is stored as literal text in a new text node appended as the selected node's last
     * child; it is not evaluated. Every failure, including a missing node, is rethrown as a
     * PdfException carrying only the message.
     */
    public void appendToTemplate( String selectionXPath,  String valueXPath)
    {
        try
        {
            XmlElement selectedNode = xfaDocument.getTemplate().selectSingleNode(selectionXPath, getNamespaceManager());
            if (selectedNode == null)
            {
                throw new PdfException("Node " + selectionXPath + "not found");
            }
            XmlTextNode newNode = selectedNode.getOwnerDocument().createTextNode();

            newNode.setData(valueXPath);

            selectedNode.appendChild(newNode);


        }
        catch (Exception ex)
        {
            throw new PdfException(ex.getMessage());
        }
    }


    /**
     * Holds a template measurement such as "10mm" as a number and a unit, with the page that
     * supplies the user unit.
     */
    static class Measure
    {
        private Page page;
        private double points;
        private String unit;

        Measure(Page page, String value)
        {
            this.page = page;

            // Split a measurement such as "10mm" into its number and unit
            RegexMatch match = Regex.create("(\\d*(\\.\\d*)?)([a-zA-Z]\\w*|$)").match(value);

            if (match.getGroups().getCount() > 0)
            {
                points = IntegerUtils.parseDouble(
                match.getGroups().get(1).getValue(),
                CultureInfo2.getInvariant());
                unit = match.getGroups().get(3).getValue();
            }
        }

        /**
         * Base resolution is 72 per inch, scaled by the page's user unit if set. "mm" uses
         * dpi/25.4, "in" uses dpi, and any other unit keeps the number as is. For example,
         * "25.4mm" with no user unit gives 72, and "1in" with a user unit of 2 gives 144.
         */
        double toPoints()
        {
            double multiplier = 1;
            double dpi = 72;
            if (page.getEnginePage().getPageInfo().getUserUnitObject() != null)
            {
                dpi *= page.getEnginePage().getPageInfo().getUserUnitObject().getValue();
            }

            if ("mm".equals( unit))
            {
                multiplier = dpi / 25.4;
            }
            else if ("in".equals( unit))
            {
                multiplier = dpi;
            }

            return points * multiplier;
        }
    }


    /**
     * Reads a field's tpl:caption child. reserve defaults to 0 and value to an empty string when
     * the caption, its reserve attribute or its value child is absent.
     */
    static class Caption
    {
        Caption(Page page, XmlElement node) {
            value = StringHelper.Empty;
            // Queries go through the page's form XFA namespace manager, so the tpl prefix must be
            // registered there.
            XmlElement captionNode = node.selectSingleNode("tpl:caption", page.document.getForm().getXFA().getNamespaceManager_());
            if (captionNode != null)
            {
                if (captionNode.getAttributes().getAttribute("reserve") != null)
                {
                    reserve = new Measure(page, captionNode.getAttributes().getAttribute("reserve").getValue()).toPoints();
                }

                XmlElement valueNode = captionNode.selectSingleNode("tpl:value", page.document.getForm().getXFA().getNamespaceManager_());
                if (valueNode != null)
                {
                    value = valueNode.getInnerText();
                }
            }

        }
        private double reserve = 0;

        double getReserve()
        {
            return reserve;
        }


        private String value;

        String getValue()
        {
            return value;
        }
    }


    /**
     * Uses the first contentArea matched under any pageSet/pageArea. A missing node or attribute
     * leaves that coordinate at 0. For example, x="0.25in" with no user unit gives 18 points.
     */
    Point getContentOrigin(
            Page page)
    {

        double x = 0;
        double y = 0;

        XmlElement contentNode = getTemplate().selectSingleNode("//tpl:pageSet/tpl:pageArea/tpl:contentArea", getNamespaceManager_());
        if (contentNode != null)
        {
            if (contentNode.getAttributes().getAttribute("x") != null)
            {
                x = new Measure(page, contentNode.getAttributes().getAttribute("x").getValue()).toPoints();
            }

            if (contentNode.getAttributes().getAttribute("y") != null)
            {
                y = new Measure(page, contentNode.getAttributes().getAttribute("y").getValue()).toPoints();
            }
        }
        return new Point(x, y);
    }


    public void setFieldImage(
            String fieldName,
            InputStream image
    ) {
        // Adapts a Java InputStream to the internal Stream type and does nothing else.
        setFieldImageInternal(fieldName, Stream.fromJava(image));
    }

    /**
     * The image is written in two places. The template's tpl:value/tpl:image node is updated only
     * if it exists. The node found by getNodeByPath must exist, or the attribute lookup throws.
     */
    public void setFieldImageInternal(
            String fieldName,
            Stream image)
    {
        XmlElement template = getFieldTemplate(fieldName);
        XmlElement imageNode = null;

        if (template != null)
        {
            imageNode = template.selectSingleNode("tpl:value/tpl:image", getNamespaceManager());

        }

        // Rewinds first, so the whole stream is encoded even if it was already read. This requires
        // a seekable stream.
        image.seek(0L, 0);

        // Set the node in the template
        MemoryStream2 memoryStream = new MemoryStream2();
        byte[] buffer = new byte[1024];
        int bytesRead = -1;

        // Copies in 1024-byte chunks until read returns 0 or less, then encodes the full buffer
        // once.
        while ((bytesRead = image.read(buffer, 0, buffer.length)) > 0)
        {
            memoryStream.write(buffer, 0, bytesRead);
        }

        String imageBase64Content = IntegerUtils.toBase64String(memoryStream.toArray());


        if (imageNode != null)
        {
            imageNode.setInnerText(imageBase64Content);

        }

        // Set the value in the dataset
        XmlElement fieldNode = document.getForm().getXFA().getNodeByPath(fieldName);
        XmlAttribute2 contenttypeAttr = fieldNode.getAttributes().getAttribute("xfa:contentType");
        if (contenttypeAttr == null) {
            contenttypeAttr = document.getForm().getXFA().getXDP().createAttribute("xfa:contentType");
            fieldNode.getAttributes().setAttribute(contenttypeAttr);
        }
        // This should detect the content type of the image
        contenttypeAttr.setInnerText("image/jpg");
        fieldNode.setInnerText(imageBase64Content);
    }

    String getNodePath(XmlElement node)
    {
        // buildNodePath appends a dot after each part. A single trailing dot is trimmed, so
        // "form1.page1." becomes "form1.page1".
        String nodePath = xfaDocument.buildNodePath(node, new StringBuilder());
        if (StringHelper.endsWith(nodePath, "."))
        {
            nodePath = StringHelper.substring(nodePath, 0, nodePath.length() - 1);
        }

        return nodePath;
    }

    /**
     * Starts at the form node and takes one dotted segment per level. A segment like page1[2] is
     * split at the bracket into a name and an index; with no bracket the index is 0. Returns null
     * when a segment is missing and createNode is false.
     */
    XmlElement getOrCreateNode( String parentPath, boolean createNode)
    {
        XmlElement parent = getForm();

        for (String item :
        StringHelper.split(parentPath, new char[]{'.'})) {
            String nodeName = item;
            int index = 0;
            int matchIndexPos = StringHelper.indexOf(item, '[');
            // A bracket at position 0 is not read as an index, so that segment is matched by its
            // full text.
            if (matchIndexPos > 0)
            {
                String indexStr =   StringHelper.substring(item, matchIndexPos + 1, item.length() - matchIndexPos - 2);
                nodeName = StringHelper.substring(nodeName, 0, matchIndexPos);

                index = IntParser.parse(indexStr);
            }

            XmlElement child = null;
            int i = 0;

            // Only field and subform children whose name attribute matches are counted. The index
            // picks among them in child order, starting at 0.
            for (XmlElement childNode : (Iterable<XmlElement>) parent.getChildNodes()) {
                if (!"field".equals(childNode.getLocalName()) && !"subform".equals(childNode.getLocalName()))
                {
                    continue;
                }

                XmlAttribute2 nameAttr = childNode.getAttributes().getAttribute("name");
                if (nameAttr != null && StringHelper.equals(nameAttr.getValue(), nodeName))
                {
                    if (index == i)
                    {
                        child = childNode;
                        break;
                    }

                    i++;
                }
            }
            if (child == null)
            {
                if (!createNode)
                    return null;

                // The created node is always a subform with only a name attribute, appended after
                // existing children. For an index beyond the existing matches, one new node is
                // added rather than filling the gap.
                child = parent.getOwnerDocument().createElement("subform");

                XmlAttribute2 attribute = parent.getOwnerDocument().createAttribute("name");
                attribute.setValue(nodeName);

                child.getAttributes().setAttribute(attribute);
                parent.appendChild(child);
            }
            parent = child;
        }

        return parent;
    }

    /**
     * getDatasetNode, getRawValue and setRawValue delegate to the XfaDocument and need an XFA
     * entry to exist.
     */
    XmlElement getDatasetNode(
            String fieldPath)
    {
        return xfaDocument.findDataset( fieldPath);
    }

    String getRawValue(
            String name)
    {
        String value = xfaDocument.getValue(name);
        return value;

    }

    void setRawValue(
            String name,
            String value)
    {
        xfaDocument.setValue( name, value);

    }


    /**
     * False when the name does not resolve; otherwise whether the template node reports a binding.
     */
    boolean hasFieldValue(
            String name)
    {
        TemplateNode fieldNode = TemplateNode.create(this, name);
        if (fieldNode == null)
            return false;
        return fieldNode.isBound();
    }

    /**
     * Maps every element returned for the tag "field" to its text. The value is null when there is
     * no value child, or when that child holds neither text nor exData/body/p. Fields sharing a
     * name keep only the value put last.
     */
    public HashMap<String, String> getFieldsWithTextValuesMap() {
        HashMap<String, String> result = new HashMap<String, String>();
        for (XmlNode fieldNode : (Iterable<XmlNode>) getXDP().getElementsByTagName("field")) {
            String fieldName = fieldNode.getAttribute("name");
            String value = null;
            for (XmlNode valueNode : (Iterable<XmlNode>) fieldNode.getChildNodes()) {
                if (!"value".equals(valueNode.getLocalName()))
                {
                    continue;
                }

                // Plain text is preferred over rich exData content. The loop stops after the first
                // value child, whatever it held.
                if (valueNode.getChild("text") != null)
                {
                    value = fieldNode.getChild("value").getChild("text").getInnerText();
                }
                else if (valueNode.getChild("exData") != null && fieldNode.getChild("value").getChild("exData").getChild("body") != null
                        && valueNode.getChild("exData").getChild("body").getChild("p") != null)
                {
                    value = valueNode.getChild("exData").getChild("body").getChild("p").getInnerText();
                }
                break;
            }

            result.put(fieldName, value);
        }

        return result;
    }

    /**
     * Gives direct access to the resolved template node, or null when the name does not resolve.
     */
    public final TemplateNode getXfaField( String name)
    {
        return TemplateNode.create(this, name);
    }

    /**
     * Returns every tpl:bind element in the template at any depth, or null without a template.
     */
    final DataNodeList getBindNodes()
    {
        XmlElement template = getTemplate();
        if (template == null)
        {
            return null;
        }
        return template.selectNodes("//tpl:bind", getNamespaceManager());
    }


}
