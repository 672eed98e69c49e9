/*
 * Wraps a single int as an element that writes it as one val attribute in decimal text and has no
 * children. getValueAsString returns the same text for callers that use it as a ValueHolder.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType")
public class SignedHpsMeasure implements ValueHolder, WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType._val")
    private int _val;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType.Val")
    public final int getVal() {
        return _val;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType.Val")
    public final void setVal(int value) {
        _val = value;
    }


    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType.#ctor(int)")
    public SignedHpsMeasure(int val) {
        _val = val;
    }



    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Formats with IntParser, the same call getValueAsString uses, so the attribute text and
        // the value string match for the same _val.
        return new XmlWordAttribute[] { new XmlWordAttribute("val", IntParser.toString(_val)) };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WsignedHpsMeasureType.GetValueAsString()")
    public final String getValueAsString() {
        // Reads through getVal rather than the field; both give the same int because getVal
        // returns _val unchanged.
        return IntParser.toString(getVal());
    }
}
