package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Represents a text node.
 */
@DOMNameAttribute(name = "Text")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "T:Aspose.Html.Dom.Text")
public class Text extends CharacterData {
	
	/**
     * Gets a value indicating whether node is Element Content white space.
     */
	@DOMNameAttribute(name = "isElementContentWhitespace")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.IsElementContentWhitespace")
    public final boolean isElementContentWhitespace() {
		// Every character must be white space for a true result; the first other character ends
		// the scan.
		for (int i = 0; i < getData().length(); i++) {
			if (!CharUtil.isWhiteSpace(getData().charAt(i)))
				return false;
		}
		// Empty data also gives true, because the loop never runs.
		return true;
	}
	
	/**
     * Gets the name of this DOM object.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.NodeName")
	public String getNodeName() {
		return nodeDocument.strTextName;
	}

	/**
     * Gets a code representing the type of the underlying object.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.NodeType")
	public int getNodeType() {
		// 3 is the DOM node type code for a text node.
		return 3;
	}
	
	/**
     * Represents the character data of this node.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.NodeValue")
	public String getNodeValue() {
		return this.getData();
	}

	/**
     * Represents the character data of this node.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.NodeValue")
	public void setNodeValue(String value) {
		if (value == null) {
			value = StringHelper.Empty;
		}
		// Replaces all current data with the value, which is null-checked above.
		this.replaceData(0, this.getLength(), value);
	}

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.TextContent")
	public String getTextContent() {
		return this.getData();
	}

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.TextContent")
	public void setTextContent(String value) {
		if (value == null) {
			value = StringHelper.Empty;
		}
		this.replaceData(0, this.getLength(), value);
	}

	/**
     * Gets the text content of this node.
     */
	@DOMNameAttribute(name = "wholeText")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.Text.WholeText")
    public final String getWholeText() {
		// Returns only this node's own data; adjacent text siblings are not joined in.
		return this.getTextContent();
	}
	
	/**
     * Initializes a new instance of the Text.
     * 
     * @param data
     *            The data.
     * @param doc
     *            The document.
     */
    @ApiType
    @DocReference(fullSignature = "M:Aspose.Html.Dom.Text.#ctor(string,Document)")
    public Text(String data, Document doc) {
        super(data, doc);
    }
    
	/**
     * Removes this node from its parent and puts a new text node with the given content in its place.
     * 
     * @return The new text node, or null when the content is null or empty.
     */
	@DOMNameAttribute(name = "replaceWholeText")
    @Api
    @Exported
    @DocReference(mapped = true, matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signatureWithParamCount = "M:Aspose.Html.Dom.Text.ReplaceWholeText(#1)", signatureWithoutParams = "M:Aspose.Html.Dom.Text.ReplaceWholeText", truncatedSignature = "", fullSignature = "M:Aspose.Html.Dom.Text.ReplaceWholeText(string)")
    public final Text replaceWholeText(String content) {
        // Detaches any children of this node before the node itself is removed.
        Node tmp = getFirstChild();
        while (tmp != null) {
        	Node nextTmp = tmp.getNextSibling();
            removeChild(tmp);
            tmp = nextTmp;
        }

		// The parent and previous sibling are saved before removal, because the new node is placed
		// relative to them.
		Node parentTmp = getParentNode();
		Node previousTmp = getPreviousSibling();
		// This node must have a parent, since the call is made directly on getParentNode(). The
		// node is removed even when content is null or empty.
		getParentNode().removeChild(this);
		
		// With null or empty content the node is simply removed and null is returned.
		if (StringHelper.isNullOrEmpty(content))
			return null;
		
		// The new node is created by the parent's owner document.
		Text text = parentTmp.nodeDocument.createTextNode(content);
		// Inserting before the previous sibling's next sibling places the new node right after the
		// previous sibling, where the removed node was.
		if (previousTmp != null)
			parentTmp.insertBefore(text, previousTmp.getNextSibling());
		else
			parentTmp.insertBefore(text, parentTmp.getFirstChild());

		return text;
	}
    
    /**
     * Breaks this Text node into two Text nodes at the specified offset, keeping both in the tree as siblings. This node then only contains all the content up to the offset point. And a new Text node, which is inserted as the next sibling.
     * 
     * @param offset
     *            The offset at which to split, starting from 0.
     * @return The new Text object.
     */
	@DOMNameAttribute(name = "splitText")
    @Api
    @Exported
    @DocReference(mapped = true, matchStatus = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signatureWithParamCount = "M:Aspose.Html.Dom.Text.SplitText(#1)", signatureWithoutParams = "M:Aspose.Html.Dom.Text.SplitText", truncatedSignature = "", fullSignature = "M:Aspose.Html.Dom.Text.SplitText(int)")
    public final Text splitText(int offset) {
        // Number of characters moved to the new node; with "Hello" and offset 2, count is 3, this
        // node keeps "He" and the new node gets "llo".
        int count = getLength() - offset;
        String data = substringData(offset, count);
        // The tail must be read before it is deleted, or its text would be lost.
        deleteData(offset, count);
		Text text = nodeDocument.createTextNode(data);
		// Inserting before the old next sibling puts the new node right after this one; this node
		// must have a parent.
		getParentNode().insertBefore(text, getNextSibling());
		return text;
    }
}
