/*
 * Fills the filter rectangle with a single colour. The constructor keeps its own Color2 and the
 * opacity. applyFilter turns the colour's channels into 0 to 1 floats and writes them with the
 * opacity as alpha to every pixel in the rectangle, without reading any input.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEFloodProcessor")
public class FloodProcessor extends FilterBase {
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEFloodProcessor._color")
    private Color2 color;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEFloodProcessor._opacity")
    private float opacity;

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEFloodProcessor.#ctor(string,Color,float,bool)")
    public FloodProcessor(String output, Color2 color, float opacity, boolean unpremultiply) {
        super(output, false);
        // A separate Color2 is filled by copyTo from the argument, so this processor does not keep
        // a reference to the caller's instance.
        this.color = new Color2();
        color.copyTo(this.color);
        this.opacity = opacity;
    }

    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEFloodProcessor.ApplyFilter(FilterContext,FilterRect,PixelsMap)")
    @ApiOverride
    @DisposeMarker
    protected void applyFilter(FilterContext context, FilterRect rect, PixelsMap result) {
        // The & 255 keeps each channel within 0 to 255 even when the getter returns a signed
        // value: -1 becomes 255, which gives 1.0.
        float r = (this.color.getRed() & 255) / 255.0f;
        float g = (this.color.getGreen() & 255) / 255.0f;
        float b = (this.color.getBlue() & 255) / 255.0f;
        // The opacity is used as the alpha as it is; the colour channels are not multiplied by it.
        float a = this.opacity;
        // Every (x, y) with left <= x < right and top <= y < bottom is written once.
        for (int x = rect.getLeft(); x < rect.getRight(); x++) {
            for (int y = rect.getTop(); y < rect.getBottom(); y++) {
                result.setPixel(x, y, r, g, b, a);
            }
        }
    }
}
