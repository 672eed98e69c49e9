/*
 * Models a processing-instruction node as character data plus a target string that is fixed at
 * construction. The node's name comes from the target, while nodeValue and textContent both read
 * and write the inherited data, so the two properties always agree. Each write replaces the whole
 * data through replaceData after turning null into the empty string. Only code in this package can
 * create instances, because the constructor is package-private.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "ProcessingInstruction")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "T:Aspose.Html.Dom.ProcessingInstruction")
public class ProcessingInstruction extends CharacterData {
	
	/**
	 * Only the constructor sets this, through setTarget; it can be null if a null target is
	 * passed, and getNodeName hides that case.
	 */
	private String target;
	/**
     * Gets the name of this DOM object.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.NodeName")
	public String getNodeName() {
		// Falls back to the empty string when the target is null, so this never returns null; for
		// example, target "xml-stylesheet" yields that name and a null target yields "".
		if (this.getTarget() != null) {
			return this.getTarget();
		}
		return StringHelper.Empty;
	}
	
	/**
     * Gets a code representing the type of the underlying object.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.NodeType")
	public int getNodeType() {
		// 7 is the DOM standard node-type code for processing instructions; Text in this package
		// returns 3.
		return 7;
	}
	
	/**
     * Represents the character data of this node.
     */
	@Override
	@Api
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.NodeValue")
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
	@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.NodeValue")
	public void setNodeValue(String value) {
		// Null becomes the empty string so that replaceData always receives a string; setting null
		// therefore clears the data.
		if (value == null) {
			value = StringHelper.Empty;
		}
		// Replacing from offset 0 across the current length swaps out all existing data; for
		// example, data "abc" has length 3, so replaceData(0, 3, "x") leaves "x".
		this.replaceData(0, this.getLength(), value);
	}
	
	/**
     * Gets the target.
     */
	@DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.Target")
    public final String getTarget() {
		return this.target;
	}
    
	/**
     * Sets the target.
     */
    @DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.Target")
    private void setTarget(String value) {
		// This setter is private and only the constructor calls it, so the target cannot change
		// once the node is built.
		this.target = value;
	}

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.TextContent")
	public String getTextContent() {
		// Returns the same data as getNodeValue, so the two getters always match.
		return this.getData();
	}

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "P:Aspose.Html.Dom.ProcessingInstruction.TextContent")
	public void setTextContent(String value) {
		// Uses the same null-to-empty coercion and full replacement as setNodeValue, so both
		// setters have the same effect.
		if (value == null) {
			value = StringHelper.Empty;
		}
		this.replaceData(0, this.getLength(), value);
	}
    
    /**
     * Initializes a new instance of the ProcessingInstruction class.
     * 
     * @param target
     *            The target.
     * @param data
     *            The data.
     * @param doc
     *            The owner document.
     */
	@ApiType
	@DocReference(fullSignature = "M:Aspose.Html.Dom.ProcessingInstruction.#ctor(string,string,Document)")
	ProcessingInstruction(String target, String data, Document doc) {
		// Java requires the superclass constructor to run first; until setTarget runs on the next
		// line, target is null and getNodeName reports the empty string.
		super(data, doc);
		this.setTarget(target);
	}
}
