/*
 * Links a structured document tag to XML nodes chosen by an XPath, and moves values between those
 * nodes and the tag's content. selectNodes picks the XML source by store item id: XML built on the
 * fly from built-in document properties for the core or extended ids, otherwise a custom XML part.
 * writeValues pushes values back, either into a built-in property or into the part's serialized
 * data. applyToTag, run through validateWith, reads the first selected value and updates the tag
 * according to its SDT type. The custom XML part is held either as a resolved object or as a
 * pending id string, resolved later against the tag's document.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ByteArrayOutput;
import com.belvovio.merger.internal.c.a.w.internal.ImageInfo;
import com.belvovio.merger.internal.c.a.w.internal.ImageUtils;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;
import com.belvovio.merger.internal.c.a.w.internal.StringComparison;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringMap;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;
import com.belvovio.merger.internal.c.a.w.internal.XmlDocLoader;
import com.belvovio.merger.internal.c.a.w.internal.XmlWriter;
import com.belvovio.merger.internal.c.a.w.internal.ZipFactory;

import java.util.ArrayList;

import org.w3c.dom.NodeList;

/** 
 * Represents an XML mapping between a node in an XML part in a document and the content of this structured document tag.
*/
public class XmlMapping implements Cloneable {
    /**
     * Returns prefix mappings used in the XPath for this custom XML part mapping.

     @return Prefix mappings used in the XPath for this custom XML part mapping.
    */
    public String getPrefixMappings() {
        return prefixMappings;
    }
    
    /**
     * Defaults to "" so that an unset XPath fails the hasText checks in isMapped, isEmpty and
     * applyToTag.
     */
    private String xPath = "";
    
    /**
     * Returns the XPath to the node that SdtContent is mapped to.

     @return The XPath to the node that SdtContent is mapped to.
    */
    public String getXPath() {
        return xPath;
    }
    
    private String prefixMappings = "";
    
    /**
     * Resolved part for the store item id. It is null when only pendingStoreItemId is known or
     * when no part in the tag's document has that id.
     */
    private CustomXmlPart customXmlPart;
    
    /**
     * Snapshot text used by hasChanged, which treats a null or empty snapshot as changed.
     */
    private String storedValue;
    
    /**
     * Store item id kept while no part object is resolved. setStoreItemId and setMapping set it to
     * "" once a part is found, and getCustomXmlPart sets it to null after a lazy lookup succeeds.
     */
    private String pendingStoreItemId;

    /**
     * Maps core-property element names (for example "creator") to built-in property names (for
     * example "Author"). It is filled once in the static block and read only by getPropertyName.
     */
    private static StringMap corePropertyNames;
    
    private StructuredDocumentTag tag;
    
    XmlMapping(StructuredDocumentTag tag) {
        this.tag = tag;
    }
    
    final XmlMapping cloneForTag(StructuredDocumentTag targetTag) {
        // memberwiseClone relies on Object.clone, so the copy shares field references with this
        // mapping until they are overwritten below.
        XmlMapping clone = ((XmlMapping) memberwiseClone());
        clone.tag = targetTag;
        if (customXmlPart != null) {
            // The clone keeps only the part's id, so getCustomXmlPart later looks the part up in
            // the target tag's document instead of sharing this tag's part object.
            clone.pendingStoreItemId = customXmlPart.getId();
            clone.customXmlPart = null;
        }

        return clone;
    }

    /**
     * Gets the custom XML part that this mapping maps to.

     @return The custom XML part that this mapping maps to.
    */
    public CustomXmlPart getCustomXmlPart() {
        // Lazy lookup: it retries on each call while the part is unresolved, and clears the
        // pending id only after a part is found.
        if (customXmlPart == null && StringUtils.hasText(pendingStoreItemId)) {
            customXmlPart = findCustomXmlPart(pendingStoreItemId);
            if (customXmlPart != null)
                pendingStoreItemId = null;
        }

        return customXmlPart;
    }

    final void loadCustomXmlPart() {
        // getStoreItemId yields the resolved part's id or the pending id, so this re-runs the
        // lookup against the tag's current document. The part may become null if nothing matches.
        customXmlPart = findCustomXmlPart(getStoreItemId());
    }
    
    /**
     * Determines whether this structured document tag is mapped to an XML node in the document.

     @return true if this structured document tag is mapped to an XML node in the document.
    */
    public boolean isMapped() throws Exception {
        if (!StringUtils.hasText(getXPath()))
            return false;

        // countNodes runs a full selectNodes, so a mapping with an XPath still reports false when
        // the store item or XPath selects nothing.
        return countNodes() > 0;
    }
    
    /**
     * Returns the ID for the custom XML part to which the mapping maps.

     @return The ID for the custom XML part to which the mapping maps.
    */
    public String getStoreItemId() {
        if (customXmlPart != null)
            return customXmlPart.getId();

        // Returns "" rather than null, so callers such as isCorePropertiesMapping can compare ids
        // without a null check.
        return (StringUtils.hasText(pendingStoreItemId)) ? pendingStoreItemId : "";
    }

    final void setStoreItemId(String value) {
        customXmlPart = findCustomXmlPart(value);
        // After this call exactly one of the two sources is usable: the resolved part, or the raw
        // id kept pending.
        pendingStoreItemId = (customXmlPart == null) ? value : "";
    }

    final void setMapping(String storeItemId, String xPath, String prefixMappings) {
        this.prefixMappings = prefixMappings;
        this.xPath = xPath;
        
        // An empty id skips the lookup, leaves the part null and stores the empty id as pending.
        customXmlPart = StringUtils.hasText(storeItemId) ? findCustomXmlPart(storeItemId) : null;
        pendingStoreItemId = (customXmlPart == null) ? storeItemId : "";
    }

    final void setXPath(String value) {
        xPath = value;
    }
    
    final String getValue() throws Exception {
        if (isEmpty())
            return null;

        ArrayList<org.w3c.dom.Node> nodes = selectNodes(null);
        // Only the first selected node is read, so an XPath matching several nodes returns the
        // first node's text.
        return (nodes.size() > 0) ? nodes.get(0).getTextContent() : null;
    }

    final void setValue(String value) throws Exception {
        ArrayList<String> newValues = new ArrayList<String>();
        // writeValues matches the list size against the number of selected nodes, so this
        // single-value setter only succeeds when the XPath selects exactly one node.
        ListUtils.addValue(newValues, value);
        writeValues(newValues);
    }
    
    private void writeValues(ArrayList<String> values) throws Exception {
        if (isEmpty())
            throw new IllegalStateException("XML mapping is not defined.");

        Document document = tag.getDocumentModel();
        
        // Property-backed mappings never touch XML. Only the first value is written, into the
        // built-in property whose name getPropertyName derives from the XPath.
        if (isCorePropertiesMapping() || isExtendedPropertiesMapping()) {
            String propName = getPropertyName();
            if (!StringUtils.hasText(propName))
                throw new IllegalStateException("Cannot find document property.");

            document.getBuiltInDocumentProperties().get(propName).setValue(values.get(0));
            return;
        }

        // The part is looked up again on the tag's document model rather than taken from the
        // cached field.
        CustomXmlPart customXmlPart = document.getCustomXmlParts().getById(getStoreItemId());
        if (customXmlPart == null)
            throw new IllegalStateException("Custom XML part is not found.");

        // A null state is passed, so the visited-tag filtering in selectNodes does not apply when
        // writing.
        ArrayList<org.w3c.dom.Node> selectedNodes = XPathQuery.select(
                customXmlPart.getData(), getXPath(), getPrefixMappings(), getStoreItemId(), null);
        // Each value needs a matching node. For example, three values against two selected nodes
        // throw here before any node is changed.
        if (selectedNodes.size() != values.size())
            throw new IllegalStateException("Incorrect XML nodes count.");

        if (XPathQuery.isMultiple(selectedNodes)) {
            for (int i = 0; i < selectedNodes.size(); ++i)
                selectedNodes.get(i).setTextContent(values.get(i));
        } else {
            selectedNodes.get(0).setTextContent(values.get(0));
        }

        // The edited DOM is serialized and stored back as the part's data, which is how the text
        // changes reach the custom XML part.
        ByteArrayOutput stream = new ByteArrayOutput();
        XmlDocLoader.save(selectedNodes.get(0).getOwnerDocument(), stream);

        customXmlPart.setData(stream.toByteArray());
    }
    
    final boolean validate() throws Exception {
        return validateWith(new XmlMappingState());
    }

    final boolean validateWith(XmlMappingState state) throws Exception {
        // The scope is disposed in finally, so it is released even when applyToTag throws.
        UndoScope scope = new UndoScope(tag.getDocument());
        try {
            return applyToTag(tag, state);
        } finally {
            scope.dispose();
        }
    }

    final int countNodes() throws Exception {
        return selectNodes(null).size();
    }

    private static boolean applyToTag(StructuredDocumentTag tag, XmlMappingState state) throws Exception {
        // Non-mappable tags and tags without a mapping count as handled (true). A mapping that has
        // a store id or prefixes but no XPath returns false.
        if (!tag.isMappable())
            return true;
        if (tag.getXmlMapping().isEmpty())
            return true;
        if (!StringUtils.hasText(tag.getXmlMapping().getXPath()))
            return false;

        // A child SDT whose XPath and prefix mappings both equal its parent's is left untouched
        // and reported as handled.
        if (tag.getParentNode().getNodeType() == NodeType.STRUCTURED_DOCUMENT_TAG) {
            StructuredDocumentTag parent = (StructuredDocumentTag) tag.getParentNode();
            if (StringHelper.areEqual(tag.getXmlMapping().getXPath(), parent.getXmlMapping().getXPath())
                    && StringHelper.areEqual(tag.getXmlMapping().getPrefixMappings(), parent.getXmlMapping().getPrefixMappings()))
                return true;
        }

        boolean result = false;
        if (tag.isSupportedType()) {
            if (tag.isRepeating()) {
                // Repeating tags are handed entirely to RepeatingSectionMapper, which skips node
                // selection and the type switch below.
                return RepeatingSectionMapper.apply(tag);
            }

            ArrayList<org.w3c.dom.Node> nodes = tag.getXmlMapping().selectNodes(state);
            if (nodes.size() > 0) {
                String newValue = XPathQuery.firstValue(nodes);
                // For SDT types 11 and 12, when the tag already has text equal to the mapped
                // value, false is returned and nothing is rewritten.
                if (matchesTagText(tag, newValue))
                    return false;

                // An empty mapped value switches the tag to placeholder display, unless it already
                // shows placeholder text, instead of writing empty content.
                if (!StringUtils.hasText(newValue)) {
                    if (!tag.isShowingPlaceholderText())
                        CellRefUtil.setPlaceholderState(tag, true);

                    return true;
                }

                // Each branch decides the result for its SDT type. Type 13 goes to
                // setCheckedState, type 10 to setImageData, 4 and 5 to list selection, 6 to date
                // formatting, 11 and 12 to applyXmlContent, and any other type yields false.
                switch (tag.getSdtType()) {
                    case 13:
                        result = setCheckedState(tag, newValue);
                        break;
                    case 10:
                        result = setImageData(tag, newValue);
                        break;
                    case 4:
                    case 5:
                        ListControl listControl = (ListControl) tag.getListControl();
                        SdtListItemCollection listItems = listControl.getListItems();
                        // When the value matches an item, the item's display text is shown and the
                        // item becomes the selected value. Otherwise the raw value may be written
                        // as text.
                        int itemIndex = listItems.indexOfValue(newValue);
                        if (itemIndex >= 0) {
                            CellRefUtil.setTagText(tag, listItems.get(itemIndex).getDisplayText());
                            listItems.setSelectedValue(listItems.get(itemIndex));
                            listItems.selectValue(null);

                            result = true;
                        } else {
                            boolean sameVal = (StringHelper.areEqual(listItems.getValues(), newValue) &&
                                tag.getChildNodes(NodeType.ANY, false).getCount() > 0);
                            if (!sameVal)
                                CellRefUtil.setTagText(tag, newValue);

                            result = true;
                        }
                        break;

                    case 6:
                        // The value is reformatted through the tag before comparison, and the text
                        // is rewritten only when it differs from the current display value.
                        newValue = CellRefUtil.formatDateText(tag, newValue);
                        if (!StringHelper.areEqual(tag.getDisplayValue(), newValue))
                            CellRefUtil.setTagText(tag, newValue);

                        result = true;
                        break;
                    case 12:
                        // Type 12 stops if the first node has an element child; otherwise it falls
                        // through to the type 11 handling below.
                        if (hasElementChild(nodes.get(0)))
                            return false;

                    case 11:
                        result = applyXmlContent(tag, newValue, state);
                        break;

                    default:
                        result = false;
                        break;
                }

            } else if (tag.getXmlMapping().isCorePropertiesMapping()) {
                // With no matching core-properties node, the tag's content is cleared and the tag
                // reported as handled.
                CellRefUtil.clearTag(tag);
                return true;
            }
        }

        return result;
    }
    
    private static boolean hasElementChild(org.w3c.dom.Node node) {
        NodeList nodeList = node.getChildNodes();
        // Type code 1 passed to isNodeType is the DOM element node type, so text, comment and
        // attribute children are ignored.
        for (int i = 0; i < nodeList.getLength(); ++i)
            if (XmlDocLoader.isNodeType(nodeList.item(i), 1))
                return true;

        return false;
    }

    private static boolean matchesTagText(StructuredDocumentTag tag, String text) {
        // Only SDT types 11 and 12 can match, and a tag with no text never matches.
        if (tag.getSdtType() != 12 && tag.getSdtType() != 11)
            return false;
        if (!StringUtils.hasText(tag.getText()))
            return false;

        return StringHelper.areEqual(tag.getDisplayValue(), text);
    }

    private static boolean applyXmlContent(StructuredDocumentTag tag, String xmlContent, XmlMappingState state)
            throws Exception {
        boolean richText = (tag.getSdtType() != 12 && (tag.getSdtType() == 11));
        int detectedFormat;

        ByteArrayOutput contentBytes = new ByteArrayOutput(
                ZipFactory.getInstance().openStream(xmlContent));
        // 62 means plain text, 255 an unknown format.
        if (StringUtils.isNullOrEmpty(xmlContent)) {
            detectedFormat = 62;
        } else if (xmlContent.contains("<pkg:package")) {
            detectedFormat = FileFormatUtil.detect(contentBytes).getLoadFormat();
        } else {
            detectedFormat = 62;
        }

        boolean result = true;
        Document contentDoc = null;
        int existingStyleId = Integer.MIN_VALUE;
        // Plain text, or an unknown format in a type 12 tag, is written as text. An unknown format
        // in any other type makes the method return false.
        if (detectedFormat == 62 || (detectedFormat == 255 && tag.getSdtType() == 12)) {
            // When the tag is neither rich text nor multiline, CR-LF pairs and paragraph breaks
            // are removed so the value stays on one line.
            if (!richText && !tag.getMultiline())
                xmlContent = xmlContent.replace(ControlChar.CR_LF, "").replace(ControlChar.PARAGRAPH_BREAK, "");

            // The "_x000d_" escape is removed in both letter cases regardless of tag type.
            xmlContent = xmlContent.replace("_x000d_", "").replace("_x000D_", "");

            CellRefUtil.setTagText(tag, xmlContent);
        } else if (detectedFormat == 255) {
            return false;
        } else {
            // When the parent SDT has its own mapping, package content is not inserted here and
            // the call reports success.
            if (tag.getParentNode().getNodeType() == NodeType.STRUCTURED_DOCUMENT_TAG) {
                if (!((StructuredDocumentTag) tag.getParentNode()).getXmlMapping().isEmpty())
                    return true;
            }

            // The package content is loaded as a separate document. Its first paragraph's style id
            // is remembered so the placeholder below can reuse it.
            contentDoc = new Document(contentBytes, null, false);
            Paragraph firstParagraph = contentDoc.getFirstSection().getBody().getFirstParagraph();
            existingStyleId = firstParagraph.getParagraphAttributes().getStyleId();
            result = applyDocument(tag, contentDoc);

            // Nested SDTs created by the insertion are recorded as visited, so selectNodes skips
            // the fallback search of all custom XML parts for them later in the same state.
            for (StructuredDocumentTag t : (NodeCollection<StructuredDocumentTag>) tag.getChildNodes(NodeType.STRUCTURED_DOCUMENT_TAG, true))
                ListUtils.addValue(state.getVisitedTags(), (Object) t);
        }

        // Content present, or an existing placeholder, turns off placeholder display. Otherwise
        // the empty tag gets placeholder state, and its first paragraph may receive the imported
        // style.
        if (tag.isPlaceholder() || tag.hasChildNodes()) {
            tag.isShowingPlaceholderText(false);
        } else {
            CellRefUtil.setPlaceholderState(tag, true);

            if (contentDoc != null && existingStyleId != Integer.MIN_VALUE) {
                // Give the placeholder paragraph the style of the mapped content's first paragraph.
                if (tag.getFirstChild().getNodeType() == NodeType.PARAGRAPH) {
                    Style importedStyle = tag.getDocument().getStyles().importStyle(
                            contentDoc.getStyles().getStyleById(existingStyleId, true));
                    ((Paragraph) tag.getFirstChild()).getParagraphAttributes().setStyleId(importedStyle.getStyleId());
                }
            }
        }

        return result;
    }

    private static boolean applyDocument(StructuredDocumentTag tag, Document doc) {
        boolean result = false;

        // For a level-1 tag inside a paragraph, when the source has more than a single paragraph,
        // a trailing empty paragraph is dropped before insertion and the result is true without
        // checking insertDocument's return.
        if (tag.getLevel() == 1 && tag.getParentNode().getNodeType() == NodeType.PARAGRAPH && hasExtraContent(doc)) {
            Paragraph lastPara = doc.getLastSection().getBody().getLastParagraph();
            if (CellRefUtil.isEmptyParagraph(lastPara)) lastPara.remove();
            CellRefUtil.insertDocument(tag, doc, true);
            result = true;
        } else {
            result = CellRefUtil.insertDocument(tag, doc, true) != null;
        }

        return result;
    }

    private static boolean hasExtraContent(Document doc) {
        // More than one section always counts as extra content.
        if (doc.getSections().getCount() > 1)
            return true;

        Body body = doc.getFirstSection().getBody();
        Node start = body.getFirstChildNode();
        Node end = body.getLastChildNode();
        // A trailing empty paragraph is ignored. For example, a body of one text paragraph plus an
        // empty one leaves start equal to end, which gives false.
        if (CellRefUtil.isEmptyParagraph(BuilderUtil.castTo(end, Paragraph.class)))
            end = end.getPreviousSiblingNode();
        if (end == null)
            return false;

        // True when the body spans more than two nodes, or exactly two nodes where the second is
        // not a paragraph or is a paragraph with children.
        return start != end && (start.getNextSiblingNode() != end ||
                end.getNodeType() != NodeType.PARAGRAPH || ((Paragraph) end).hasChildNodes());
    }

    private static boolean setImageData(StructuredDocumentTag tag, String source) throws Exception {
        byte[] bytes = StringUtils.toBytes(source);
        // Zero-length image data is rejected before any shape is looked up.
        if (ImageUtils.getLength(bytes) == 0)
            return false;

        final ByteArrayOutput stream = new ByteArrayOutput(bytes);
        // Only the first shape found among the tag's descendants is used. A tag without one
        // returns false.
        Shape shape = (Shape) tag.getChild(NodeType.SHAPE, 0, true);
        if (shape == null)
            return false;

        shape.getImageData().writeTo(stream);

        // The shape is resized after the image data changes, so its size follows the image's own
        // dimensions.
        resizeShapeToImage(shape);

        return true;
    }

    private static void resizeShapeToImage(Shape shape) throws Exception {
        // The old size is captured before the width and height are reset to the image's point
        // size.
        double shWidth = shape.getWidth();
        double shHeight = shape.getHeight();

        ImageInfo info = ImageUtils.readInfo(shape.getImageData().getImageBytes());
        shape.setWidthInPoints(info.getWidthPoints());
        shape.setHeightInPoints(info.getHeightPoints());

        boolean lockAspectRatio = shape.getAspectRatioLocked();
        // Aspect ratio is locked during the adjustment, and the caller's setting is restored at
        // the end.
        shape.setAspectRatioLocked(true);

        if (!AngleConverter.isSameSize(shWidth, shHeight)) {
            // Restore the shorter side of the previous size; the locked aspect ratio scales the other side.
            if (shWidth > shHeight)
                shape.setHeight(shHeight);
            else
                shape.setWidth(shWidth);
        } else if (info.getPixelWidth() < info.getPixelHeight()) {
            // When the old width and height count as the same size, the side kept from the old
            // size depends on the image. A portrait image, for example 100 by 200 pixels, keeps
            // the old height, and the locked ratio scales the width.
            shape.setHeight(shHeight);
        } else {
            shape.setWidth(shWidth);
        }

        shape.setAspectRatioLocked(lockAspectRatio);
    }

    private static boolean setCheckedState(StructuredDocumentTag tag, String newValue) throws Exception {
        // Only the exact strings "1" and "true" mean checked. Any other value, including "TRUE",
        // unchecks, and the method always returns true.
        boolean isChecked = "1".equals(newValue) || "true".equals(newValue);
        if (tag.getChecked() != isChecked)
            tag.setChecked(isChecked);

        return true;
    }
    
    final ArrayList<org.w3c.dom.Node> selectNodes(XmlMappingState state) throws Exception {
        Document document = tag.getDocumentModel();

        ArrayList<org.w3c.dom.Node> selectedNodes = new ArrayList<org.w3c.dom.Node>();
        if (isCorePropertiesMapping()) {
            byte[] corePropsXml = buildCorePropertiesXml(document.getBuiltInDocumentProperties());
            // Default prefixes for core-property XPaths. Any non-empty prefix mappings set on the
            // mapping replace them entirely.
            String prefixMap = "xmlns:ns0='http://purl.org/dc/elements/1.1/' xmlns:ns1='http://schemas.openxmlformats.org/package/2006/metadata/core-properties'";
            if (StringUtils.hasText(getPrefixMappings()))
                prefixMap = getPrefixMappings();

            selectedNodes = XPathQuery.select(corePropsXml, getXPath(), prefixMap, getStoreItemId(), state);
        } else if (isExtendedPropertiesMapping()) {
            selectedNodes = XPathQuery.select(buildExtendedPropertiesXml(
                    document.getBuiltInDocumentProperties()), getXPath(), getPrefixMappings(), getStoreItemId(), state);
        } else {
            CustomXmlPart xmlPart = document.getCustomXmlParts().getById(getStoreItemId());
            if (xmlPart == null) {
                // With no state every call searches all parts. With a state, tags already visited
                // during content insertion get an empty result.
                boolean isUnvisitedTag = state == null || !state.getVisitedTags().contains(tag);

                if (isUnvisitedTag) {
                    // The store item is not found, so search every custom XML part until one matches.
                    for (CustomXmlPart part : document.getCustomXmlParts()) {
                        // The first part whose data yields at least one node wins. If none
                        // matches, the list from the last part, which is empty, is returned.
                        selectedNodes = XPathQuery.select(part.getData(), getXPath(), getPrefixMappings(), getStoreItemId(), null);
                        if (selectedNodes.size() > 0)
                            break;
                    }
                }
            } else {
                selectedNodes = XPathQuery.select(xmlPart.getData(), getXPath(), getPrefixMappings(), getStoreItemId(), state);
            }
        }

        return selectedNodes;
    }

    final boolean isCorePropertiesMapping() {
        // This fixed store id marks a core-properties mapping. It makes selectNodes build
        // core-property XML and makes writeValues write a built-in property.
        return "{6C3C8BC8-F283-45AE-878A-BAB7291924A1}".equals(getStoreItemId());
    }

    private boolean isExtendedPropertiesMapping() {
        return "{6668398D-A668-4E3E-A5EB-62B293D839F1}".equals(getStoreItemId());
    }

    final String getPropertyName() {
        if (!isCorePropertiesMapping() && !isExtendedPropertiesMapping())
            return null;

        if (this.xPath == null)
            return null;
        if (isCorePropertiesMapping() && StringHelper.indexOf(this.xPath,
                "COREPROPERTIES", StringComparison.ORDINAL_IGNORE_CASE) == -1)
            return null;
        if (isExtendedPropertiesMapping() && StringHelper.indexOf(this.xPath,
                "PROPERTIES", StringComparison.ORDINAL_IGNORE_CASE) == -1)
            return null;

        // The property name is the last path step. For example,
        // "/ns1:coreProperties[1]/ns0:title[1]" gives "ns0:title[1]"; the bracket and prefix are
        // stripped below to give "title", which maps to "Title".
        int startIdx = this.xPath.lastIndexOf('/');
        if (startIdx < 0) startIdx = this.xPath.lastIndexOf('\\');
        if (startIdx < 0) return null;

        int endIdx = this.xPath.lastIndexOf('[');
        // A '[' located before the last slash belongs to an earlier step, so the name then runs to
        // the end of the XPath.
        if (endIdx < 0 || endIdx < startIdx) endIdx = this.xPath.length();

        String propName = this.xPath.substring(startIdx + 1, startIdx + 1 + endIdx - startIdx - 1);
        int colonIdx = propName.indexOf(':');
        if (colonIdx >= 0)
            propName = propName.substring(colonIdx + 1);

        if (this.isCorePropertiesMapping()) {
            // Core names outside the seven mapped entries yield null. Extended names are returned
            // as they appear in the XPath.
            if (corePropertyNames.containsKey(propName))
                return corePropertyNames.get(propName);

            return null;
        }
        return propName;
    }

    private CustomXmlPart findCustomXmlPart(String storeItemId) {
        // The tag's document may not be a Document. In that case no part can be resolved and null
        // is returned.
        final Document doc = BuilderUtil.castTo(tag.getDocument(), Document.class);
        return doc != null ? doc.getCustomXmlParts().getById(storeItemId) : null;
    }

    private static byte[] buildExtendedPropertiesXml(BuiltInDocumentProperties properties) throws Exception {
        final String nsMain = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
        final String nsVt = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";

        final ByteArrayOutput stream = new ByteArrayOutput();
        final XmlWriter writer = new XmlWriter(stream, true);
        // Only Manager and Company are emitted, so XPaths to any other extended property select no
        // nodes.
        writer.writeStart("Properties");
        writer.writeAttribute("xmlns", nsMain);
        writer.writeAttribute("xmlns:vt", nsVt);
        writer.writeElement("Manager", properties.getManager());
        writer.writeElementValue("Company", properties.getCompany());
        writer.writeEnd();

        return stream.toByteArray();
    }

    private static byte[] buildCorePropertiesXml(BuiltInDocumentProperties properties) throws Exception {
        final ByteArrayOutput stream = new ByteArrayOutput();
        final XmlWriter writer = new XmlWriter(stream, true);

        // The revision number is written as decimal text so that XPath queries see a string like
        // the other fields.
        BuilderUtil.writeProperties(writer,
                properties.getTitle(), properties.getSubject(), properties.getAuthor(),
                properties.getKeywords(), properties.getComments(), properties.getLastSavedBy(),
                Integer.toString(properties.getRevisionNumber()),
                properties.getCreatedDateTime(), properties.getModifiedTime(), properties.getLastPrintedTime(),
                properties.getCategory(), properties.getContentStatus(), "", "");

        return stream.toByteArray();
    }
    
    /**
     * Returns true when no XPath, prefix mappings or store item is set.
    */
    final boolean isEmpty() {
        // A resolved part also counts as a set store item, even when the pending id is empty.
        return (!StringUtils.hasText(xPath)
                && !StringUtils.hasText(prefixMappings)
                && !StringUtils.hasText(pendingStoreItemId)
                && customXmlPart == null);
    }

    final boolean isSupportedContentType() {
        if (isEmpty())
            return false;

        // Repeating and building-block tags are supported regardless of their SDT type code.
        return tag.getSdtType() == 11 || tag.getSdtType() == 7
                || tag.getSdtType() == 8 || tag.getSdtType() == 2
                || tag.getSdtType() == 13
                || tag.isRepeating()
                || tag.isBuildingBlock();
    }
    
    final String getStoredValue() {
        return storedValue;
    }

    final void setStoredValue(String value) {
        storedValue = value;
    }

    final boolean hasChanged(XmlMappingState state) {
        if (isEmpty())
            return false;
        // A missing snapshot always counts as changed. Otherwise the state's resolved text for
        // this mapping is compared with the snapshot.
        if (!StringUtils.hasText(storedValue))
            return true;
        if (!StringHelper.areEqual(state.resolveText(this), this.storedValue))
            return true;

        return false;
    }
    
    static {
        // Keys are the core-property element names that getPropertyName extracts after stripping
        // the namespace prefix.
        corePropertyNames = new StringMap(false);
        corePropertyNames.add("title", "Title");
        corePropertyNames.add("subject", "Subject");
        corePropertyNames.add("creator", "Author");
        corePropertyNames.add("keywords", "Keywords");
        corePropertyNames.add("description", "Comments");
        corePropertyNames.add("category", "Category");
        corePropertyNames.add("contentStatus", "ContentStatus");
    }

    protected Object memberwiseClone() {
        try {
            // Cloneable is implemented, so clone is expected to succeed; the checked exception is
            // wrapped to keep callers free of it.
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
