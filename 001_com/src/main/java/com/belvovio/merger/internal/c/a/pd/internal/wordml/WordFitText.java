package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * Fit text manually by specifying width in Twips.
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WfitText")
public class WordFitText implements WordElement {
    /**
     * Fit text identifier.
     */
    @Internal
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WfitText._id")
    private DecimalNumberType id;
    /**
     * Width the text is fitted to, in twips (1/1440 inch); 720 is half an inch.
     */
    @Internal
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WfitText._val")
    private TwipsMeasure val;

    /**
     * Gets parseable element attributes.
     *
     * @return Array of available attributes if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfitText.GetAttributes()")
    @Override
    @Exported
    public final XmlWordAttribute[] getAttributes() {
        List<XmlWordAttribute> attr = new List<XmlWordAttribute>();
        // val comes before id. Both are added even when null, since neither field has a default.
        attr.addItem(new XmlWordAttribute("val", this.val));
        attr.addItem(new XmlWordAttribute("id", this.id));
        return (XmlWordAttribute[]) attr.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Gets parseable elements.
     *
     * @return Array of available Word elements if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfitText.GetElements()")
    @Override
    @Exported
    public final XmlWordElement[] getElements() {
        // Fit text has no child elements, only attributes.
        return new XmlWordElement[0];
    }
}
