/*
 * Applies a convolution matrix to one input image and writes the weighted sums into the result
 * map. applyFilter first settles the divisor, loads the named input from the filter context and
 * rescales it when the context is scaled. It then walks the filter rectangle one column per
 * callback and sums orderX by orderY neighbouring samples weighted by the kernel. It divides by
 * the divisor, adds the bias and scales the result map back. getResultPixelsMap applies the same
 * inverse scale to both rectangles before the base class builds the output map, so both methods
 * work in the same coordinates.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor")
public class ConvolveMatrixProcessor extends FilterBase {
    /**
     * Added to the alpha when alpha comes from the kernel sum, and multiplied by the final alpha
     * before it is added to each colour channel.
     */
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._bias")
    @DisposeMarker
    protected float bias;
    /**
     * Every weighted channel sum is divided by this value; applyFilter replaces a value of exactly
     * 1 before any pixel is computed.
     */
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._divisor")
    @DisposeMarker
    protected float divisor;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._in1")
    private String input;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._kernel")
    private float[][] kernel;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._orderX")
    private int orderX;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._orderY")
    private int orderY;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._pixelLoader")
    private PixelLoader pixelLoader;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._preserveAlpha")
    private boolean preserveAlpha;
    /**
     * The kernel cell that lines up with the output pixel: sampling starts targetX columns left of
     * it and targetY rows above it.
     */
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._targetX")
    private int targetX;
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor._targetY")
    private int targetY;

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor.#ctor(string,string,bool,float[][],int,int,int,int,float,float,IPixelLoader,bool)")
    public ConvolveMatrixProcessor(String input, String output, boolean preserveAlpha, float[][] kernel, int orderX, int orderY, int targetX, int targetY, float divisor, float bias, PixelLoader pixelLoader, boolean unpremultiply) {
        super(output, unpremultiply);
        this.preserveAlpha = preserveAlpha;
        this.kernel = kernel;
        this.orderX = orderX;
        this.orderY = orderY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.divisor = divisor;
        this.pixelLoader = pixelLoader;
        this.bias = bias;
        this.input = input;
    }

    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor.ApplyFilter(FilterContext,FilterRect,PixelsMap)")
    @ApiOverride
    @DisposeMarker
    protected void applyFilter(FilterContext context, FilterRect rect, PixelsMap result) {
        // A divisor of 1 is replaced by the kernel sum, or kept at 1 when that sum is zero.
        if (this.divisor == 1.0f) {
            this.divisor = 0.0f;
            for (int i = 0; i < this.kernel.length; i++) {
                for (int j = 0; j < this.kernel[i].length; j++) {
                    this.divisor += this.kernel[i][j];
                }
            }
            if (this.divisor == 0.0f) {
                this.divisor = 1.0f;
            }
        }
        // The one-element array gives the anonymous per-column callback below a final reference to
        // the loaded input map.
        final PixelsMap[] source = {context.createPixelsMap(rect.toRectangle(), this.input)};
        // With a context scale of 2, for example, the input map is scaled by 2 and rect goes
        // through a matrix with 0.5 on its diagonal, written back into rect, so the loops run over
        // the transformed bounds.
        if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f) {
            source[0].scale(context.getScaleX(), context.getScaleY());
            rect.transform(new AffineMatrix(1.0f / context.getScaleX(), 0.0f, 0.0f, 1.0f / context.getScaleY(), 0.0f, 0.0f)).apply(rect);
        }
        // Both settings go on the map before any getPixel call, because samples near the edges
        // leave rect: at column = left with targetX = 1 the first read is at left - 1.
        source[0].setPixelLoader(this.pixelLoader);
        source[0].setClampType(getClampType());
        // The callback runs once per column between rect's left and right, and the value given to
        // parallel is the total number of multiplies. Each call writes only its own column of
        // result.
        LineJoinType.parallel(rect.getWidth() * rect.getHeight() * this.orderY * this.orderX).forEach(rect.getLeft(), rect.getRight(), new AttrListener<Integer>() {
            @Override
            public void accept(Integer column) {
                float alpha;
                for (int row = rect.getTop(); row < rect.getBottom(); row++) {
                    float tempB;
                    float r = 0.0f;
                    float g = 0.0f;
                    float b = 0.0f;
                    float a = 0.0f;
                    for (int i = 0; i < ConvolveMatrixProcessor.this.orderY; i++) {
                        for (int j = 0; j < ConvolveMatrixProcessor.this.orderX; j++) {
                            float tempR = 0.0f;
                            tempB = 0.0f;
                            float tempG = 0.0f;
                            float tempA = 0.0f;
                            float[] tempR2 = {0.0f};
                            float[] tempG2 = {0.0f};
                            float[] tempB2 = {0.0f};
                            float[] tempA2 = {0.0f};
                            // getPixel returns the four channels through one-element out arrays.
                            // With targetX = 1 and column 10, j = 0, 1, 2 reads x = 9, 10, 11.
                            source[0].getPixel((column.intValue() - ConvolveMatrixProcessor.this.targetX) + j, (row - ConvolveMatrixProcessor.this.targetY) + i, tempR2, tempG2, tempB2, tempA2);
                            float sr = tempR2[0];
                            float sg = tempG2[0];
                            float sb = tempB2[0];
                            float sa = tempA2[0];
                            // The weight is taken mirrored: for a 3-wide kernel, j = 0 uses the
                            // last column and j = 2 the first, so the pass is a true convolution
                            // rather than a correlation.
                            float ss = ConvolveMatrixProcessor.this.kernel[(ConvolveMatrixProcessor.this.orderY - i) - 1][(ConvolveMatrixProcessor.this.orderX - j) - 1];
                            r += ss * sr;
                            g += ss * sg;
                            b += ss * sb;
                            if (!ConvolveMatrixProcessor.this.preserveAlpha) {
                                a += ss * sa;
                            }
                        }
                    }
                    // With preserveAlpha the source pixel's own alpha at (column, row) is reused
                    // and the alpha sum is never built; otherwise alpha is the alpha sum over the
                    // divisor plus bias.
                    if (ConvolveMatrixProcessor.this.preserveAlpha) {
                        tempB = 0.0f;
                        float fa = 0.0f;
                        float fa2 = 0.0f;
                        float f = 0.0f;
                        float[] fArr = {0.0f};
                        float[] fArr2 = {0.0f};
                        float[] tempA3 = {0.0f};
                        float[] tempB3 = {0.0f};
                        source[0].getPixel(column.intValue(), row, fArr, fArr2, tempA3, tempB3);
                        float pr = fArr[0];
                        float pg = fArr2[0];
                        float pb = tempA3[0];
                        alpha = tempB3[0];
                    } else {
                        alpha = (a / ConvolveMatrixProcessor.this.divisor) + ConvolveMatrixProcessor.this.bias;
                    }
                    // Example: red sum 4.5, divisor 9, bias 0.1, alpha 0.8 gives 4.5 / 9 + 0.1 *
                    // 0.8 = 0.58 for red.
                    result.setPixel(column.intValue(), row, (r / ConvolveMatrixProcessor.this.divisor) + (ConvolveMatrixProcessor.this.bias * alpha), (g / ConvolveMatrixProcessor.this.divisor) + (ConvolveMatrixProcessor.this.bias * alpha), (b / ConvolveMatrixProcessor.this.divisor) + (ConvolveMatrixProcessor.this.bias * alpha), alpha);
                }
            }
        });
        // Undoes the earlier input scaling so the result is back at the context's scale.
        if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f) {
            result.scale(1.0f / context.getScaleX(), 1.0f / context.getScaleY());
        }
    }

    @ApiNotes
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor.DividePixel(float[],float)")
    protected float[] dividePixel(float[] pixel, float divisor) {
        return pixel;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor.GetBorders(Rectangle,int,int,int,int)")
    @DisposeMarker
    protected final void getBorders(RectangleI rect, int[] left, int[] top, int[] right, int[] bottom) {
        left[0] = rect.getLeft();
        top[0] = rect.getTop();
        right[0] = rect.getRight();
        bottom[0] = rect.getBottom();
    }

    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEConvolveMatrixProcessor.GetResultPixelsMap(FilterContext,FilterRect,FilterRect)")
    @ApiOverride
    @DisposeMarker
    protected PixelsMap getResultPixelsMap(FilterContext context, FilterRect rect, FilterRect resultRect) {
        // Both rectangles get the same inverse-scale matrix that applyFilter uses, so the base
        // class sizes the result map in the scaled coordinates in which pixels are written.
        if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f) {
            rect.transform(new AffineMatrix(1.0f / context.getScaleX(), 0.0f, 0.0f, 1.0f / context.getScaleY(), 0.0f, 0.0f)).apply(rect);
            resultRect.transform(new AffineMatrix(1.0f / context.getScaleX(), 0.0f, 0.0f, 1.0f / context.getScaleY(), 0.0f, 0.0f)).apply(resultRect);
        }
        return super.getResultPixelsMap(context, rect.toRectangle(), resultRect.toRectangle());
    }
}
