package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Word grid column.
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WgridCol")
public class WordGridCol implements WordElement {
    /**
     * Grid column width. Specifies column width.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WgridCol._w")
    @Internal
    private TwipsMeasure width;

    /**
     * Gets or sets grid column width.
     *
     * @return Specifies column width.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WgridCol.W")
    @PropertyMarker
    @Exported
    public final TwipsMeasure getWidth() {
        // Returns the stored instance, which is null until setWidth is called.
        return width;
    }

    /**
     * Gets or sets grid column width.
     *
     * @param width Specifies column width.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WgridCol.W")
    @PropertyMarker
    @Exported
    public final void setWidth(TwipsMeasure width) {
        // Stores the given reference; no copy is made here.
        this.width = width;
    }

    /**
     * Gets parseable element attributes.
     *
     * @return Array of available attributes if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WgridCol.GetAttributes()")
    @Override
    @Exported
    public final XmlWordAttribute[] getAttributes() {
        // The attribute is named "w", and a null width is passed through. The value is in twips,
        // so 1440 is one inch.
        return new XmlWordAttribute[]{new XmlWordAttribute("w", this.width)};
    }

    /**
     * Gets parseable elements.
     *
     * @return Array of available Word elements if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WgridCol.GetElements()")
    @Override
    @Exported
    public final XmlWordElement[] getElements() {
        // A grid column has no child elements.
        return new XmlWordElement[0];
    }
}
