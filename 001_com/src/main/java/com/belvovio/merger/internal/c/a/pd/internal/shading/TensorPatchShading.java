/*
 * Builds a type 7 mesh shading. Every constructor delegates to MeshShading with the fixed type 7.
 * Some load an existing pattern by name from a page or a formatting context and fail on any other
 * type. The rest create a new shading from a color space, a color, bit widths, ranges, data and an
 * optional filter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.content.Page;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FormattingContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;

/**
 * Type 7 shading (Tensor-product patch meshes)
 */
public class TensorPatchShading extends MeshShading {

    public TensorPatchShading(Page page, PdfName patternName) {
        super(page, patternName, 7);
    }

    public TensorPatchShading(FormattingContext formatting, PdfName patternName) {
        super(formatting, patternName, 7);        
    }    

    public TensorPatchShading(FormattingContext formatting,
        ColorSpace colorSpace, Color tokens, int bitsPerCoordinate,
            int bitsPerComponent, int bitsPerFlag, double[] ranges, byte[] data) {
        // The variant without a filter; MeshShading passes null as the filter.
        super(formatting, colorSpace, tokens, bitsPerCoordinate,
                bitsPerComponent, bitsPerFlag, ranges, data, 7);
    }

    public TensorPatchShading(FormattingContext formatting, ColorSpace colorSpace,
            Color tokens, int bitsPerCoordinate,
            int bitsPerComponent, int bitsPerFlag, double[] ranges, StreamFilter filter, byte[] data) {
        super(formatting, colorSpace, tokens, bitsPerCoordinate,
                bitsPerComponent, bitsPerFlag, ranges, filter, data, 7);
    }

    @Override
    public int getShadingType() {
        // Must match the 7 passed to every super call, because the lookup constructors compare the
        // loaded type against that value.
        return 7;
    }

}
