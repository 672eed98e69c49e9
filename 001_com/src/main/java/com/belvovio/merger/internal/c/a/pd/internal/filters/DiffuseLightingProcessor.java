/*
 * Computes a diffuse lighting image from the surface shape of one input. applyFilter builds
 * surface normals for the filter rectangle from the input map. It scales each normal's dot product
 * with the light direction by the diffuse constant and multiplies the result by the light colour.
 * A light that reports isConstant gives one direction for all pixels; any other light yields a
 * direction per pixel, one row at a time. Context scaling is undone on the result, and
 * getResultPixelsMap transforms the rectangles the same way.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor")
public class DiffuseLightingProcessor extends FilterBase {
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor._diffuseConstant")
    private float diffuseConstant;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor._in1")
    private String input;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor._light")
    private Light light;
    /**
     * Pixel spacing passed to SurfaceNormals and to getLightVectors.
     */
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor._scaleX")
    private float scaleX;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor._scaleY")
    private float scaleY;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor._surfaceScale")
    private float surfaceScale;

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor.#ctor(string,string,Light,float,float,float,float,bool)")
    public DiffuseLightingProcessor(String input, String output, Light light, float diffuseConstant, float surfaceScale, float scaleX, float scaleY, boolean unpremultiply) {
        super(output, unpremultiply);
        this.input = input;
        this.light = light;
        this.diffuseConstant = diffuseConstant;
        this.surfaceScale = surfaceScale;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor.ApplyFilter(FilterContext,FilterRect,PixelsMap)")
    @ApiOverride
    @DisposeMarker
    protected void applyFilter(FilterContext context, FilterRect rect, PixelsMap result) {
        PixelsMap input = context.createPixelsMap(rect.toRectangle(), this.input);
        // The input is scaled up and rect is mapped through the inverse scale, as in the convolve
        // filter, before normals are taken.
        if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f) {
            input.scale(context.getScaleX(), context.getScaleY());
            rect.transform(new AffineMatrix(1.0f / context.getScaleX(), 0.0f, 0.0f, 1.0f / context.getScaleY(), 0.0f, 0.0f))
                    .apply(rect);
        }
        SurfaceNormals n = new SurfaceNormals(this.surfaceScale, this.scaleX, this.scaleY);
        float z = 0.0f;
        float[] color = getLightColor(this.light.getColor());
        // Indexed [row][column][xyz] relative to rect's top-left, which is why i and j count from
        // 0 alongside y and x.
        float[][][] normal = n.compute(input, rect.toRectangle());
        if (!this.light.isConstant()) {
            int i = 0;
            for (int y = rect.getTop(); y < rect.getBottom(); i++, y++) {
                float[][] row = normal[i];
                // One light vector per column of this row: the row's y is multiplied by scaleY,
                // and the row's normals are passed in with scaleX and the width.
                float[][] lightDirection = this.light.getLightVectors(rect.getLeft(), y * this.scaleY, row, this.scaleX, rect.getWidth());
                int j = 0;
                for (int x = rect.getLeft(); x < rect.getRight(); j++, x++) {
                    float[] n3 = row[j];
                    float[] s = lightDirection[j];
                    // Example: normal (0, 0, 1), light (0, 0, 1) and diffuseConstant 2 give value
                    // 2, so a light colour of (0.5, 0.2, 1) becomes (1, 0.4, 2). No clamping
                    // happens here, and alpha is always 1.
                    float value = this.diffuseConstant * ((n3[0] * s[0]) + (n3[1] * s[1]) + (n3[2] * s[2]));
                    result.setPixel(x, y, new float[]{value * color[0], value * color[1], value * color[2], 1.0f});
                }
            }
        } else {
            // A constant light has the same direction for every pixel.
            float[] light = new float[3];
            // Asked at the origin, because a constant light gives the same vector at any point.
            this.light.getLight(0.0f, 0.0f, 0.0f, light);
            int i3 = 0;
            for (int y2 = rect.getTop(); y2 < rect.getBottom(); i3++, y2++) {
                float[][] row2 = normal[i3];
                int i4 = 0;
                for (int x2 = rect.getLeft(); x2 < rect.getRight(); i4++, x2++) {
                    float[] n32 = row2[i4];
                    float value2 = this.diffuseConstant * ((n32[0] * light[0]) + (n32[1] * light[1]) + (n32[2] * light[2]));
                    result.setPixel(x2, y2, new float[]{value2 * color[0], value2 * color[1], value2 * color[2], 1.0f});
                }
            }
        }
        // Returns the result to the context's scale after all pixels are written.
        if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f) {
            result.scale(1.0f / context.getScaleX(), 1.0f / context.getScaleY());
        }
    }

    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEDiffuseLightingProcessor.GetResultPixelsMap(FilterContext,FilterRect,FilterRect)")
    @ApiOverride
    @DisposeMarker
    protected PixelsMap getResultPixelsMap(FilterContext context, FilterRect rect, FilterRect resultRect) {
        // Applies the inverse context scale to both rectangles, matching the coordinates used in
        // applyFilter.
        if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f) {
            rect.transform(new AffineMatrix(1.0f / context.getScaleX(), 0.0f, 0.0f, 1.0f / context.getScaleY(), 0.0f, 0.0f)).apply(rect);
            resultRect.transform(new AffineMatrix(1.0f / context.getScaleX(), 0.0f, 0.0f, 1.0f / context.getScaleY(), 0.0f, 0.0f)).apply(resultRect);
        }
        return super.getResultPixelsMap(context, rect.toRectangle(), resultRect.toRectangle());
    }
}
