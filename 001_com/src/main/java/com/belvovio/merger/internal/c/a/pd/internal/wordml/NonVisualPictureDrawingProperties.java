/*
 * Models the picture cNvPicPr element. It has a fixed local-name attribute in the DrawingML
 * picture namespace and one child holding the picture lock settings. getAttributes returns that
 * single local-name attribute. getElements wraps the picLocks value as an a-prefixed element in
 * the DrawingML main namespace. NonVisualPictureProperties holds an instance as its cNvPicPr
 * child.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference("T:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties")
@ApiType
public class NonVisualPictureDrawingProperties implements WordElement {

    /**
     * Starts null and is only filled by setPicLocks. getElements passes whatever it holds, null
     * included, without checking.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties._picLocks")
    @Internal2
    private PicLocks picLocks;

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties.PicLocks")
    @PropertyMarker
    public final PicLocks getPicLocks() {
        return picLocks;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties.PicLocks")
    @PropertyMarker
    public final void setPicLocks(PicLocks value) {
        picLocks = value;
    }

    /**
     * Fixed at cNvPicPr with no accessor, so getAttributes emits it but callers can't change it.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties._localName")
    @Internal2
    private String localName = "cNvPicPr";

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[] {
                new XmlWordAttribute(StringHelper.Empty, "localName", localName,
                        "http://schemas.openxmlformats.org/drawingml/2006/picture")
        };
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SPICNonVisualPictureDrawingProperties.GetElements()")
    public final XmlWordElement[] getElements() {
        // The child uses the main namespace with prefix a, while this element's own attribute uses
        // the picture namespace.
        return new XmlWordElement[] {
                new XmlWordElement("a", "picLocks", picLocks, "http://schemas.openxmlformats.org/drawingml/2006/main")
        };
    }
}
