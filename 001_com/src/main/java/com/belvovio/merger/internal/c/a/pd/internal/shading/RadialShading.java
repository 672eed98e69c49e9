/*
 * Builds a type 3 (radial) shading pattern. Two constructors load an existing resource by name and
 * throw unless its definition reports type 3. The other two create a new shading with
 * PdfFactory.createRadialShading from a color space, a color, an optional filter and ranges. One
 * uses the page owned by a formatting context and the other a given page, and both take back the
 * resource name through a one-element array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.content.Page;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PdfFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FormattingContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;

/**
 * Specifies radial shading.
 */
public class RadialShading extends ShadingPattern {

    public RadialShading(FormattingContext formatting, PdfName patternName) {
        super(formatting, patternName, 3);
    }
    public RadialShading(FormattingContext formatting, ColorSpace colorSpace, Color tokens, StreamFilter filter, double[] ranges) {
        // patternKey is null at this point; the factory may put the name it registers into key[0],
        // which is copied back below.
        PdfName[] key = new PdfName[]{this.patternKey};
                  
        setShading(PdfFactory.createRadialShading(formatting.getOwner().getPage(), colorSpace, tokens, filter, ranges, key ));
        this.patternKey=key[0];
    }

    public RadialShading(Page page, ColorSpace colorSpace, Color tokens, StreamFilter filter, double[] ranges) {
        PdfName[] key = new PdfName[]{this.patternKey};
                  
        setShading(PdfFactory.createRadialShading(page, colorSpace, tokens, filter, ranges, key ));
        this.patternKey=key[0];
    }
       /**
     * Creates a radial shading from an existing resource of the page.
     *
     * @param page The page.
     * @param resourceName existing resource name
     */
    public RadialShading(Page page, PdfName resourceName) {
        // Searches the page's pattern resources, then its shading resources, for resourceName, and
        // throws ArgumentException if the name is absent or its type is not 3.
        super(page, resourceName, 3);
        if (getShading().getDefinition().getShadingType() != 3) {
            throw new ArgumentException("Invalid shading type. Should be Radial");
        }
    }

    @Override
    public int getShadingType() {
        return 3;
    }    

}
