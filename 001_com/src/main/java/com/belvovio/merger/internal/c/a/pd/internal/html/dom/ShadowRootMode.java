/*
 * Holds the two shadow-root mode codes as int constants and registers each name with its value in
 * EnumBase. The private constructor prevents instances, so the class only groups the constants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "ShadowRootMode")
@Api
@DOMObjectAttribute
@ApiClass
@Exported
@DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "T:Aspose.Html.Dom.ShadowRootMode")
public final class ShadowRootMode extends EnumBase {
	
	/**
     * Shadow root is open.
     */
	@DOMNameAttribute(name = "open")
    @Api
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "F:Aspose.Html.Dom.ShadowRootMode.Open")
    public final static int Open = 0;
	
	/**
     * Shadow root is closed.
     */
	@DOMNameAttribute(name = "closed")
    @Api
    @DocReference(mapped = true, matchStatus = "origin", notes = "", signatureWithParamCount = "", signatureWithoutParams = "", truncatedSignature = "", fullSignature = "F:Aspose.Html.Dom.ShadowRootMode.Closed")
    public final static int Closed = 1;
	
	static {
		// Runs once when the class loads; the anonymous builder's instance initializer adds each
		// entry, with Integer as the value type.
		EnumBase.register(new EnumEntryBuilder(ShadowRootMode.class, Integer.class) { {
			// These names and numbers must stay in step with the Open and Closed constants above;
			// for example, "Closed" is registered as 1, matching Closed = 1.
			addEntry("Open", 0L);
			addEntry("Closed", 1L);
		} });
	}
	
	private ShadowRootMode() {}
}
