/*
 * Holds list numbering properties as five DecimalNumberType values, each kept as set and written
 * by getElements as a child element. The first two use a plain element name. The last three use
 * the three-argument XmlWordElement form, with "wx" or "aml" as the first argument and a separate
 * local name. The element carries no attributes, and none of its methods check or transform the
 * values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlistPr")
public class ListProperties implements WordElement {
    /**
     * Sent as the "ilvl" child element, the first in output order.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistPr._ilvl")
    private DecimalNumberType ilvl;
    /**
     * Sent as the "ilfo" child element, second in output order.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistPr._ilfo")
    private DecimalNumberType ilfo;
    /**
     * Sent with "wx" as the first argument and the name "t"; the field name joins those two parts.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistPr._wx_t")
    private DecimalNumberType wxT;
    /**
     * Sent with "wx" as the first argument and the name "font", right after wxT.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistPr._wx_font")
    private DecimalNumberType wxFont;
    /**
     * Sent last, with "aml" as the first argument and the name "annotation".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistPr._aml_annotation")
    private DecimalNumberType amlAnnotation;

    /**
     * Each getter and setter pair below stores and returns its field unchanged, with no validation
     * or copying, so null is accepted and later emitted.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.AmlAnnotation")
    public final DecimalNumberType getAmlAnnotation() {
        return amlAnnotation;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.AmlAnnotation")
    public final void setAmlAnnotation(DecimalNumberType value) {
        amlAnnotation = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.Ilfo")
    public final DecimalNumberType getIlfo() {
        return ilfo;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.Ilfo")
    public final void setIlfo(DecimalNumberType value) {
        ilfo = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.Ilvl")
    public final DecimalNumberType getIlvl() {
        return ilvl;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.Ilvl")
    public final void setIlvl(DecimalNumberType value) {
        ilvl = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.WxFont")
    public final DecimalNumberType getWxFont() {
        return wxFont;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.WxFont")
    public final void setWxFont(DecimalNumberType value) {
        wxFont = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.WxT")
    public final DecimalNumberType getWxT() {
        return wxT;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistPr.WxT")
    public final void setWxT(DecimalNumberType value) {
        wxT = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlistPr.GetElements()")
    public final XmlWordElement[] getElements() {
        // The order is fixed: ilvl, ilfo, wx t, wx font, aml annotation. Each entry is added even
        // when its value is null, so the result always has five elements; with only ilvl set, the
        // array still holds five entries, four of them carrying null.
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        elements.addItem(new XmlWordElement("ilvl", getIlvl()));
        elements.addItem(new XmlWordElement("ilfo", getIlfo()));
        elements.addItem(new XmlWordElement("wx", "t", getWxT()));
        elements.addItem(new XmlWordElement("wx", "font", getWxFont()));
        elements.addItem(new XmlWordElement("aml", "annotation", getAmlAnnotation()));
        // The zero-length array only fixes the element type; toArray returns all five collected
        // elements in insertion order.
        return elements.toArray(new XmlWordElement[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlistPr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // All data goes out as child elements, so the attribute array is always empty.
        return new XmlWordAttribute[0];
    }

}
