/*
 * Holds one glyph's bounding box as four signed 16-bit coordinates that the constructor sets and
 * the getters return unchanged; no member changes them after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff22;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(id = "T:Aspose.Html.Font.WOFF2.Internal.GlyphBBox")
@ApiType
public class GlyphBBox {
    /**
     * The fields are declared in x-then-y order, which differs from the order of the constructor's
     * parameters.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.GlyphBBox.{_xMax,_xMin,_yMax,_yMin}")
    private short xMin, xMax, yMin, yMax;

    @Exported
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.GlyphBBox.#ctor(short,short,short,short)")
    public GlyphBBox(short xMin, short yMin, short xMax, short yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.GlyphBBox.XMax")
    public final short getXMax() {
        return xMax;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.GlyphBBox.XMin")
    public final short getXMin() {
        return xMin;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.GlyphBBox.YMax")
    public final short getYMax() {
        return yMax;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.GlyphBBox.YMin")
    public final short getYMin() {
        return yMin;
    }
}
