/*
 * Builds a type 5 shading pattern in one of two ways. It can load an existing pattern resource by
 * name, and the ShadingPattern constructor rejects any type other than 5. It can also create a new
 * shading through PdfFactory from a color space, a color, bit widths, decode ranges, an optional
 * filter and raw mesh data. In the creating path the factory gets a one-element array that holds
 * the current key and may replace it; the element is read back into patternKey.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PdfFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FormattingContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;

/**
 * Type 5 shading (Lattice-form Gouraud-shaded triangle mesh)
 */
public class LatticeMeshShading extends ShadingPattern  {

    public LatticeMeshShading(FormattingContext formatting, PdfName patternName) {
        super(formatting, patternName, 5);
    }

    public LatticeMeshShading(FormattingContext formatting,
        ColorSpace colorSpace, Color tokens, int bitsPerCoordinate,
            int bitsPerComponent, int bitsPerFlag, double[] ranges, byte[] data) {
        // Forwards to the full constructor with a null filter.
        this(formatting, colorSpace, tokens, bitsPerCoordinate,
                bitsPerComponent, bitsPerFlag, ranges, null, data);
    }

    public LatticeMeshShading(FormattingContext formatting, ColorSpace colorSpace,
            Color tokens, int bitsPerCoordinate,
            int bitsPerComponent, int bitsPerFlag, double[] ranges, StreamFilter filter, byte[] data) {
        // patternKey is still null here, because the implicit super() is the no-argument
        // ShadingPattern constructor, which assigns nothing.
        PdfName[] key = new PdfName[] { this.patternKey };
        setShading(
                PdfFactory.createLatticeShading(
                formatting.getOwner().getPage(),
                colorSpace,
                tokens,
                bitsPerCoordinate,
                bitsPerComponent,
                bitsPerFlag,
                filter,
                ranges,
                data,
                key));
        // Takes the name that the factory left in the array; getResources later reports this key.
        this.patternKey = key[0];
     
    }

    @Override
    public int getShadingType() {
        return 5;
    }

}
