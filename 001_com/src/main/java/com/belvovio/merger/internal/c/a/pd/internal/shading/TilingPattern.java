/*
 * Wraps a Pattern object and the resource name under which it is stored. The first two
 * constructors create a new tiling pattern on a page through PdfFactory.createTilingPattern from a
 * four-value bounding box and x/y steps. The second uses 2 as the factory's second argument when
 * the pattern color space has a base space, and 1 otherwise. The third looks up an existing
 * pattern by name in the page's pattern resources. When a base color space exists, it and a color
 * from it are kept, and getResources lists that color's resources before the pattern name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.PatternColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.content.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.content.Page;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PdfFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfFunction;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.Pattern;

public class TilingPattern extends ComponentColor {

    /**
     * Shared empty array returned by getRange, because a pattern has no numeric component ranges.
     */
    private static double[] emptyValues = new double[0];

    private PdfName patternName;

    private Pattern pattern;

    /**
     * Base color space of the pattern color space; it stays null when there is none, which makes
     * setColor throw and makes getResources skip color resources.
     */
    private ColorSpace colorSpace;

    private Color color;

    public TilingPattern(Page page, int paintType,
            double[] bBox, double xStep, double yStep) {

        // Checked before any PDF object is created; for example, a three-value box throws without
        // touching the page.
        if (bBox.length != 4) {
            throw new ArgumentException("invalid BBox");

        }

        // The page is cast to PdfDocument to create the array, so this throws ClassCastException
        // unless the Page object is also a PdfDocument.
        PdfArray bboxArray = PdfFactory.createArray((PdfDocument) page);
        for (double s : bBox) {
            bboxArray.add(PdfFactory.createNumber(s));
        }
        PdfNumber xStepObj = PdfFactory.createNumber(xStep);
        PdfNumber yStepObj = PdfFactory.createNumber(yStep);

        // "P0" is only the requested name; the factory may write a different name into resName[0],
        // which is read back.
        patternName = PdfFactory.createName("P0");
        PdfName[] resName = new PdfName[] { patternName };
        pattern = PdfFactory.createTilingPattern(page, 1, paintType, bboxArray, xStepObj, yStepObj, resName);
        this.patternName = resName[0];

    }

    public TilingPattern(Page page, ColorSpace colorSpace, int paintType,
            double[] bBox, double xStep, double yStep) {

        // 512 is the pattern color space type and the same code getType returns; the check runs
        // before the PatternColorSpace cast.
        if (colorSpace.getColorSpaceType() != 512) {
            throw new ArgumentException("Invalid type of colorSpace");

        }
        PatternColorSpace uncolored = (PatternColorSpace) colorSpace;
        if (bBox.length != 4) {
            throw new ArgumentException("invalid BBox");

        }

        PdfArray bboxArray = PdfFactory.createArray((PdfDocument) page);
        for (double s : bBox) {
            bboxArray.add(PdfFactory.createNumber(s));
        }
        PdfNumber xStepObj = PdfFactory.createNumber(xStep);
        PdfNumber yStepObj = PdfFactory.createNumber(yStep);       		
        patternName = PdfFactory.createName("P0");
        // With a base color space the factory's second argument is 2, otherwise 1, which is the
        // same value the first constructor always uses.
        if (uncolored.getBaseColorSpace() != null) {
            PdfName[] resName = new PdfName[] { patternName };
            pattern = PdfFactory.createTilingPattern(page, 2, paintType, bboxArray, xStepObj, yStepObj, resName);
            this.patternName = resName[0];
        } else {
            PdfName[] resName = new PdfName[] { patternName };
            pattern = PdfFactory.createTilingPattern(page, 1, paintType, bboxArray, xStepObj, yStepObj, resName);
            this.patternName = resName[0];
        }

        // setColor throws unless colorSpace is set, so this assignment must come before the call
        // below.
        this.colorSpace = uncolored.getBaseColorSpace();
        // Only uncolored patterns carry a base color space and a color
        if (getColorSpace() != null) {
            // setColor compares the default color's getType with the space's type code, so a space
            // whose default color reports a different code would throw here.
            setColor(getColorSpace().getDefaultColor());
        }

    }

    public TilingPattern(ColorSpace colorSpace,
        PdfName patternName, Page page) {
        if (colorSpace.getColorSpaceType() != 512) {
            throw new ArgumentException("Invalid type of colorSpace");

        }

        if (page.getPatterns() == null) {
            throw new ArgumentException("patternName");
        }
        // The loop does not break, so a later matching key replaces an earlier match; with no
        // match, pattern stays null and the check below throws.
        for (String key : page.getPatterns().getKeys()) {
            if (StringHelper.areEqual(patternName.getValue(), key)) {
                pattern = new Pattern(page.getPatterns().get(key)
                                .toDictionary());
            }
        }

        if (pattern == null) {
            throw new ArgumentException("patternName");
        }

        this.patternName = patternName;

        PatternColorSpace sourceColorSpace = (PatternColorSpace) colorSpace;
        if (sourceColorSpace.getBaseColorSpace() != null) {
            this.colorSpace = sourceColorSpace.getBaseColorSpace();
            // Assigns the field directly, without the type check that setColor performs.
            this.color = this.colorSpace.getDefaultColor();
        }

    }

    public Pattern getPattern() {
        return pattern;
    }

    public PdfName getPatternName() {
        return patternName;
    }

    public Matrix getMatrix() {
        return pattern.getMatrix();
    }

    public PdfFunction getFunction() {
        return pattern.getFunction();
    }

    public Page getTarget() {
        return pattern.getTarget();
    }

    public double getStepX() {
        // Converts the stored step number objects back to double.
        return pattern.getXStep().toDouble();
    }

    public double getStepY() {
        return pattern.getYStep().toDouble();
    }

    public ColorSpace getColorSpace() {
        return colorSpace;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Throws when there is no base color space, or when value's type code differs from the space's
     * type code; a null value fails with NullPointerException at getType.
     */
    public void setColor(Color value) {
        if (getColorSpace() == null) {
            throw new ArgumentException("Supports only for uncolored tilling pattern.");
        }

        if (getColorSpace().getColorSpaceType() != value.getType()) {
            throw new ArgumentException("Wrong color type");
        }

        color = value;
    }

    @Override
    public IGenericList<PdfObject> getResources() {
        // The color's resources come first, followed by the pattern name; for a pattern without a
        // base color space the list holds only the name.
        List2<PdfObject> colorSpaces = new List2<PdfObject>();
        if (getColorSpace() != null) {
            for (PdfObject o : getColor().getResources()) {
                colorSpaces.add(o);
            }
        }

        colorSpaces.addItem(patternName);
        return colorSpaces;
    }

    @Override
    protected double[] getRange() {
        return emptyValues;
    }

    @Override
    public int getType() {
        return 512;
    }

}
