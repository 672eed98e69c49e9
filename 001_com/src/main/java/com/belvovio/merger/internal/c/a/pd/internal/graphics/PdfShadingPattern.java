/*
 * Builds a PDF shading pattern that paints an axial gradient from a linear gradient brush. The
 * constructor turns the brush colors into a sampled RGB function once and keeps it. Later,
 * writeDictionary emits the pattern and its nested shading dictionary: it takes the axis from the
 * brush bounds and points to that function by indirect reference. writeToPdf writes the pattern
 * object and then the function object, so both appear in the output. The extend flags are state
 * shared between methods: defineGradientPoints sets them, and it must run before they are read.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.LinearGradientBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// Types of <see cref="PdfShading"/>:
/// 
/// 1. Function-based shadings;
/// 2. Axial shadings;
/// 3. Radial shadings;
/// 4. Free-form Gouraound triangle mesh shadings;
/// 5 Lattice-Form Gouraound triangle mesh shadings;
/// 6. Coons-Patch Mesh shadings;
/// 7. Tensor-Product Patch shadings;
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern")
public class PdfShadingPattern extends PdfPattern
{
    /**
     * Name of the pattern entry that holds the nested shading dictionary.
     */
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingKeyName")
    private static final String shadingKeyName = "/Shading";
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingTypeKeyName")
    private static final String shadingTypeKeyName = "/ShadingType";
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingColorspaceKeyName")
    private static final String shadingColorspaceKeyName = "/ColorSpace";
    /**
     * Despite the field name, this key is /Coords, which receives the axis points as x0 y0 x1 y1.
     */
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingBoundingBoxKeyName")
    private static final String shadingBoundingBoxKeyName = "/Coords";
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingGradientFunctionKeyName")
    private static final String shadingGradientFunctionKeyName = "/Function";
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingExtentKeyName")
    private static final String shadingExtentKeyName = "/Extend";
    /**
     * Used both as the pattern type, where 2 marks a shading pattern, and as /ShadingType, where 2
     * means an axial shading.
     */
    @Documented
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.gShadingTypeId")
    private static final int shadingTypeId = 2;

    /**
     * Source of the bounds, transform and colors. It is read at construction and again on every
     * write.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.mBrush")
    private final LinearGradientBrushDescriptor brush;

    /**
     * Built once in the constructor from the brush colors, so later changes to the brush do not
     * reach it.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.mGradient")
    private final PdfFunction gradient;

    /**
     * Fallbacks used when the brush has no blend data: factor 0 at position 0 and factor 1 at
     * position 1, which gives a plain start-to-end blend.
     */
    @Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.EmptyBlendFactors")
    private static final float[] emptyBlendFactors = { 0.0f, 1.0f };

    @Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.EmptyBlendPositions")
    private static final float[] emptyBlendPositions = { 0.0f, 1.0f };

    /**
     * True if gradient should be extended above maximum point (lastPoint).
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.mExtendGradientAboveMax")
    private boolean extendGradientAboveMax;

    /**
     * True if gradient should be extended below minimum point (firstPoint).
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.mExtendGradientBelowMin")
    private boolean extendGradientBelowMin;

    /**
     * Creates instance of <see cref="PdfShadingPattern"/>.
     *
     * @param context Related <see cref="PdfContext"/>
     * @param brush   <see cref="LinearGradientBrush"/>
     */

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.#ctor(PdfContext,IDrLinearGradientBrush)")
    public PdfShadingPattern(PdfContext context, LinearGradientBrushDescriptor brush)
    {
        // The base constructor runs first because getGradientAsPdfFunction passes the inherited
        // context to the function factory.
        super(context);
        this.brush = brush;
        // brush is assigned before this call because the function is built from its colors.
        gradient = getGradientAsPdfFunction();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.BrushTransform")
    protected Matrix2 getBrushTransform()
    {
        return brush.getTransform();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.PatternType")
    protected int getPatternType()
    {
        return shadingTypeId;
    }

    /**
     * Points, that defines direction of gradient.
     */

    @Internal

    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.DefineGradientPoints()")
    private PointF2[] defineGradientPoints()
    {
        // The axis runs horizontally from the left edge to the right edge of the brush bounds.
        final float firstPoint = brush.getBounds().getLeft();
        final float lastPoint = brush.getBounds().getRight();

        // The y of both points is half the bounds height. For top 10 and bottom 50 it is 20, so
        // the axis runs from (left, 20) to (right, 20).
        final float buf = (brush.getBounds().getBottom() - brush.getBounds().getTop()) / 2.0f;

        final PointF2[] gradientAxis = new PointF2[2];
        gradientAxis[0] = new PointF2(firstPoint, buf);
        gradientAxis[1] = new PointF2(lastPoint, buf);

        // Both ends are always extended, so areas before and after the axis take the end colors.
        // writeDictionary reads these flags only after calling this method.
        extendGradientAboveMax = true;
        extendGradientBelowMin = true;
        return gradientAxis;
    }

    /**
     * Create PdfFunction object for using in shading dictionary.
     *
     * @return PdfFunction object.
     */

    @Internal

    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.GetGradientAsPdfFunction()")
    private PdfFunction getGradientAsPdfFunction()
    {
        float[][] gradientValues;
        int numberOfOutputs;

        // Without color stops, the samples come from blend positions and blend factors. With
        // stops, each stop becomes one sample.
        if (brush.getColorStops() == null)
        {
            float[] blendPositions = brush.getBlendPositions();
            if (blendPositions == null)
            {
                blendPositions = emptyBlendPositions;
            }

            float[] blendFactors = brush.getBlendFactors();
            if (blendFactors == null)
            {
                blendFactors = emptyBlendFactors;
            }

            // Each sample is {position, r, g, b}, and one extra row holds the end color at
            // position 1. With the default {0, 1} arrays this gives 3 samples: {0, start}, {1,
            // end}, {1, end}.
            numberOfOutputs = blendPositions.length + 1;
            gradientValues = new float[numberOfOutputs][];
            for (int i = 0; i < gradientValues.length; i++)
            {
                gradientValues[i] = new float[4];
            }

            // The last sample holds the end color at position 1.
            gradientValues[numberOfOutputs - 1][0] = 1.0f;
            for (int i = 0; i < 3; i++)
            {
                gradientValues[numberOfOutputs - 1][i + 1] = getRGBComponentFromColor(brush.getEndColor(), i);
            }

            // Only the first blendPositions.length rows are filled here. blendFactors is read at
            // the same index, so it needs at least as many entries, otherwise an
            // ArrayIndexOutOfBoundsException is thrown.
            for (int i = 0; i < numberOfOutputs - 1; i++)
            {
                // A position above 1 is not copied, which leaves that sample at position 0. For
                // positions {0, 1.5, 1} the second sample sits at 0.
                if (blendPositions[i] <= 1)
                {
                    gradientValues[i][0] = blendPositions[i];
                }

                for (int j = 0; j < 3; j++)
                {
                    // Factor 1 yields the end color and factor 0 the start color. Factor 0.25
                    // gives a quarter end and three quarters start.
                    gradientValues[i][j + 1] = blendFactors[i] * getRGBComponentFromColor(brush.getEndColor(), j)
                            + (1 - blendFactors[i]) * getRGBComponentFromColor(brush.getStartColor(), j);
                }
            }
        }
        else
        {
            // Stops are used in array order without sorting. An empty array gives no samples.
            numberOfOutputs = brush.getColorStops().length;

            gradientValues = new float[numberOfOutputs][];
            for (int i = 0; i < gradientValues.length; i++)
            {
                gradientValues[i] = new float[4];
            }

            for (int i = 0; i < numberOfOutputs; i++)
            {
                gradientValues[i][0] = brush.getColorStops()[i].getPosition();
                for (int j = 0; j < 3; j++)
                {
                    gradientValues[i][j + 1] = getRGBComponentFromColor(brush.getColorStops()[i].getColor(), j);
                }
            }
        }
        // The rows of {position, r, g, b}, their count, one input and three outputs go to
        // HotkeyPrefix.create, and its result becomes gradient.
        return HotkeyPrefix.create(context, gradientValues, numberOfOutputs, 1, 3);
    }

    /**
     * Gets red, green, or blue component defined in color structure.
     */

    @Internal

    @Static

    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.GetRGBComponentFromColor(IDrColor,int)")
    private static float getRGBComponentFromColor(Color2 color, int componentNumber)
    {
        // componentNumber 0, 1 and 2 select red, green and blue. Any other value throws
        // ArgumentOutOfRangeException.
        int rgbComponent;
        switch (componentNumber)
        {
            case 0:
                rgbComponent = color.getRed();
                break;
            case 1:
                rgbComponent = color.getGreen();
                break;
            case 2:
                rgbComponent = color.getBlue();
                break;
            default:
                throw new ArgumentOutOfRangeException();

        }
        // Scales a 0..255 component to 0..1. For example, 128 gives about 0.502.
        return ((float) (rgbComponent / 255.0));
    }

    /// <summary>
    /// Writes <see cref="PdfShadingPattern"/> to Pdf.
    /// </summary>
    /// <param name="writer"><see cref="PdfIndirectObjectWriter"/></param>
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.WriteDictionary(PdfIndirectObjectWriter)")
    @Override
    public void writeDictionary(PdfIndirectObjectWriter writer)
    {
        // Base entries come first, followed by a /Shading entry that holds a nested dictionary for
        // the axial shading.
        super.writeDictionary(writer);

        writer.writeName(shadingKeyName);
        writer.beginDictionary();

        writer.writeEntry(shadingTypeKeyName, shadingTypeId);

        // This call must come before the extend flags are read, since it sets them. In /Extend,
        // the below-min flag comes first and the above-max flag second, matching the first and
        // last axis points.
        final PointF2[] gradientPoints = defineGradientPoints();
        final boolean[] extendArray = new boolean[2];
        extendArray[0] = extendGradientBelowMin;
        extendArray[1] = extendGradientAboveMax;
        writer.writeEntry(shadingExtentKeyName, extendArray);

        // The color space is written raw as a slash followed by the device RGB name, which matches
        // the three-component samples.
        writer.writeRawEntry(
                shadingColorspaceKeyName,
                StringHelper.concat("/", PdfColorSpace.getDeviceRgb().getFullName()));

        // The Coords array is laid out as x0 y0 x1 y1 from the two axis points.
        final float[] gradientPointsArray = new float[4];
        gradientPointsArray[0] = gradientPoints[0].getX();
        gradientPointsArray[1] = gradientPoints[0].getY();
        gradientPointsArray[2] = gradientPoints[1].getX();
        gradientPointsArray[3] = gradientPoints[1].getY();
        writer.writeEntry(shadingBoundingBoxKeyName, gradientPointsArray);

        // Only a reference is written here. writeToPdf emits the function object itself after this
        // pattern.
        writer.writeRawEntry(shadingGradientFunctionKeyName, gradient.getIndirectReference());
        writer.endDictionary();

        // Extra entries are written after the nested shading dictionary closes, so they land at
        // the pattern dictionary level.
        writeAdditionalEntries(writer);
    }

    /// <summary>
    /// Writes <see cref="PdfShadingPattern"/> to Pdf.
    /// </summary>
    /// <param name="writer"><see cref="PdfIndirectObjectWriter"/></param>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfShadingPattern.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer)
    {
        // Opens this pattern as an indirect object, then opens its dictionary and fills it through
        // writeDictionary.
        writer.beginObject(this);

        writer.beginDictionary();

        writeDictionary(writer);

        writer.endDictionary();

        writer.endObject();

        // The function is written as a separate object after this one closes, which gives the
        // /Function reference its target.
        gradient.writeToPdf(writer);
    }
}
