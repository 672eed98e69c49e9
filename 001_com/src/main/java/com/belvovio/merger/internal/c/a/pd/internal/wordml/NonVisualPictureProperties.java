/*
 * Groups two non-visual property parts of a picture, cNvPr and cNvPicPr, both held as references
 * that start null. The group has no attributes of its own. getElements emits the two parts as
 * pic-prefixed children in the DrawingML picture namespace, cNvPr first and cNvPicPr second. The
 * setters store values as given, so whatever was last set, or null, is what getElements hands out.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference("T:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties")
@ApiType
public class NonVisualPictureProperties implements WordElement {

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties._cNvPicPr")
    @Internal2
    private NonVisualPictureDrawingProperties cNvPicPr;

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties.CNvPicPr")
    @PropertyMarker
    public final NonVisualPictureDrawingProperties getCNvPicPr() {
        return cNvPicPr;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties.CNvPicPr")
    @PropertyMarker
    public final void setCNvPicPr(NonVisualPictureDrawingProperties value) {
        cNvPicPr = value;
    }

    /**
     * Set only through setCNvPr. Until then it is null, and getElements passes null along in the
     * cNvPr slot.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties._cNvPr")
    @Internal2
    private PicNonVisualDrawingProperties cNvPr;

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties.CNvPr")
    @PropertyMarker
    public final PicNonVisualDrawingProperties getCNvPr() {
        return cNvPr;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties.CNvPr")
    @PropertyMarker
    public final void setCNvPr(PicNonVisualDrawingProperties value) {
        cNvPr = value;
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Returns a fresh empty array rather than null, so callers can loop over it without a null
        // check.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureProperties.GetElements()")
    public final XmlWordElement[] getElements() {
        // Children are listed as cNvPr then cNvPicPr. The array order is the order they are handed
        // back to the caller, so swapping entries changes that order.
        return new XmlWordElement[] {
                new XmlWordElement("pic", "cNvPr", cNvPr, "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                new XmlWordElement("pic", "cNvPicPr", cNvPicPr, "http://schemas.openxmlformats.org/drawingml/2006/picture")
        };
    }
}
