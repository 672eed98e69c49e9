/*
 * Base for mesh shadings. Each subclass passes its shading type number as the last constructor
 * argument. The constructors either load an existing named pattern through ShadingPattern, which
 * rejects a different type, or create a new shading with PdfFactory.createMeshShading from the
 * caller's color space, color, bit widths, ranges, filter and data. In the creating path the
 * pattern key is passed in and read back through a one-element array, and getShadingType is left
 * to subclasses.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.content.Page;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PdfFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FormattingContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;

/**
 * Base class for mesh-based shadings.
 */
abstract class MeshShading extends ShadingPattern {  

    /**
     * This Page variant searches the page's pattern resources first, then its shading resources.
     */
    public MeshShading(Page page, PdfName patternName, int iShadingType) {
        super(page, patternName, iShadingType);
    }

    protected MeshShading(FormattingContext formatting, PdfName patternName, int iShadingType) {
        super(formatting, patternName, iShadingType);
    }

    protected MeshShading(FormattingContext formatting,
        ColorSpace colorSpace, Color tokens, int bitsPerCoordinate,
            int bitsPerComponent, int bitsPerFlag, double[] ranges, byte[] data, int iShadingType) {
        // Forwards to the full constructor with a null filter.
        this(formatting, colorSpace, tokens, bitsPerCoordinate,
                bitsPerComponent, bitsPerFlag, ranges, null, data, iShadingType);
    }

    protected MeshShading(FormattingContext formatting, ColorSpace colorSpace,
            Color tokens, int bitsPerCoordinate,
            int bitsPerComponent, int bitsPerFlag, double[] ranges, StreamFilter filter, byte[] data, int iShadingType) {
        // The array starts with patternKey, which is null at this point; after the factory call,
        // whatever name it holds is copied into the field.
        PdfName[] keys = new PdfName[] { patternKey };          
            setShading(PdfFactory.createMeshShading(formatting.getOwner().getPage(), colorSpace, tokens, bitsPerCoordinate, bitsPerComponent, 
                    bitsPerFlag, filter, ranges, data, iShadingType, keys));
            this.patternKey = keys[0];
        
    }   

}
