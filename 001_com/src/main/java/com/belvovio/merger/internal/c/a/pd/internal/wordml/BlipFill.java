/*
 * Holds the four optional parts of a DrawingML picture fill (the image reference, a source
 * rectangle, and stretch and tile settings) and hands them to the WordprocessingML writer through
 * the WordElement contract. Each part is set and read through plain accessors with no checks, so
 * any of them may remain null. When serialized, the fill contributes no attributes of its own. Its
 * parts become child elements in a fixed order, each under the "a" prefix of the DrawingML main
 * namespace.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Mutable holder: each setter stores the given reference, null included, and replaces the previous
 * value without copying it.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SPICblipFill")
public class BlipFill implements WordElement {

    /**
     * Image part, emitted as the first child by getElements.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICblipFill._blip")
    private Blip blip;

    /**
     * Source rectangle, emitted as the second child; stretch and tile follow it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICblipFill._srcRect")
    private SourceRect srcRect;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICblipFill._stretch")
    private Stretch stretch;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICblipFill._tile")
    private Tile tile;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.Blip")
    public final Blip getBlip() {
        return blip;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.Blip")
    public final void setBlip(Blip value) {
        blip = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.SrcRect")
    public final SourceRect getSrcRect() {
        return srcRect;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.SrcRect")
    public final void setSrcRect(SourceRect value) {
        srcRect = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.Stretch")
    public final Stretch getStretch() {
        return stretch;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.Stretch")
    public final void setStretch(Stretch value) {
        stretch = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.Tile")
    public final Tile getTile() {
        return tile;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICblipFill.Tile")
    public final void setTile(Tile value) {
        tile = value;
    }

    /**
     * Always an empty array, because every piece of state is written as a child element rather
     * than as an attribute.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SPICblipFill.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    /**
     * Builds one entry per part in the order blip, srcRect, stretch, tile, with prefix "a" and the
     * DrawingML main namespace. All four entries are created even when a part is null, so the
     * array always has length four. Tile is read through getTile, while the other parts are read
     * from their fields; because getTile is final and returns the field, the result is the same.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SPICblipFill.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[]{new XmlWordElement("a", "blip", blip, "http://schemas.openxmlformats.org/drawingml/2006/main"), new XmlWordElement("a", "srcRect", srcRect, "http://schemas.openxmlformats.org/drawingml/2006/main"), new XmlWordElement("a", "stretch", stretch, "http://schemas.openxmlformats.org/drawingml/2006/main"), new XmlWordElement("a", "tile", getTile(), "http://schemas.openxmlformats.org/drawingml/2006/main")};
    }
}
