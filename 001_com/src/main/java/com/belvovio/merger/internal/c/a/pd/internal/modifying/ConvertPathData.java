/*
 * Rewrites the d attribute of SVG path elements into a shorter string that draws the same shape.
 * enter reads the element's computed style and turns each DOM path segment into a Segment holding
 * a command letter and float arguments. It can then fold the transform attribute into the
 * coordinates, converts everything to relative form, runs filters, optionally runs convertToMixed,
 * and serializes the result with segmentsToPath. Segments are changed in place as they pass
 * through these stages. convertToRelative must run first because filters and convertToMixed both
 * depend on the base and coords arrays it fills in. convertSegments runs the same pipeline on a
 * bare Segment array, without styles or transforms.
 */
package com.belvovio.merger.internal.c.a.pd.internal.modifying;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IViewCSS;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGraphicsElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Numeric;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Static;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.AumlSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.regex.RegexHelper;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.NumberFormats;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.arrays.FloatArrays;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 * <p>Converts SVG path data to new simplified form.</p>
 */
@Exported
@DocReference(value = "T:Aspose.Html.Modifying.ConvertPathData")
public class  ConvertPathData  extends TreeModifier {

    /** Threshold for converting curves to arcs. */
	@Internal2
    @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.arcThreshold")
    private float arcThreshold;

    /**
     * Tolerance for converting curves to arcs, in percent of the radius.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.arcTolerance")
    private float arcTolerance;
    /**
     * Numeric tolerance derived from the precision in the constructor, for example 0.001 at
     * precision 3. isCurveStraightLine uses it as the largest allowed distance of a control point
     * from the chord. strongRound uses it as the smallest change that justifies the longer
     * rounding. The circle tests multiply it by arcThreshold to get a minimum tolerance.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.error")
    private float error;
    /**
     * Number of decimal digits, taken from PathOptions.floatPrecision. The constructor always
     * assigns a Nullable2 here, so the null checks in filters and stringifyNumber pass and their
     * rounding steps run. strongRound reads the digit count itself.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.precision")
    private Nullable2<Integer> precision;
    /**
     * Rounding strategy chosen once in the constructor: strongRound for precisions 1 to 19,
     * otherwise plain round to whole numbers. Every place that rounds a list of arguments, a
     * radius or the cursor goes through this function, so filters, convertToMixed and data2Path
     * all round the same way.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.roundData")
    private Function<GenericList<Float>, GenericList<Float>> roundData;

    /**
     * Changed only through setApplyTransforms. When true, enter folds the element's transform list
     * into the path coordinates before any other step.
     */
    private boolean applyTransforms;

    /**
     * The options are read through getOptions throughout the class. They must be non-null when the
     * constructor runs, because it reads floatPrecision and makeArcs from them right away.
     */
    private PathOptions options;

    /**
     * Gets the optimization options.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Modifying.ConvertPathData.Options")
    private PathOptions getOptions() {
        return options;
    }

    /**
     * Sets the optimization options.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Modifying.ConvertPathData.Options")
    private void setOptions(PathOptions value) {
        options = value;
    }

    /**
     * Initializes the new instance of <see cref="T:Aspose.Html.Modifying.ConvertPathData"></see> class.
     *
     * @param options Optimization options.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.#ctor(PathOptions)")
    public ConvertPathData(PathOptions options) {
        // Derives the numeric settings once from the options. With floatPrecision 3, error is 0.1
        // cubed rounded to 3 digits, which gives 0.001. roundData becomes strongRound because 3
        // lies between 1 and 19. With -1, error falls back to 0.01, and since -1 is not positive,
        // plain round is used and values become whole numbers.
        precision = new Nullable2<Integer>(Integer.class);
        setOptions(options);

        precision = new Nullable2<Integer>(Integer.class, getOptions().floatPrecision);
        error = precision.hasValue() && precision.getValueAs(int.class) != -1 ? (float) MathHelper.roundTo((double) MathHelper.pow(0.1, precision.getValue()), precision.getValue()) : 0.01f;
        boolean positive = precision.hasValue() && precision.getValueAs(int.class) > 0,
                small = precision.hasValue() && precision.getValueAs(int.class) < 20;
        // Both arms wrap instance methods, so whichever function is chosen reads precision and
        // error from this object each time it is called.
        if (positive && small)
            roundData = new Function<GenericList<Float>, GenericList<Float>>() {
                @Override
                public GenericList<Float> apply(GenericList<Float> values) {
                    return strongRound(values);
                }
            };
        else roundData = new Function<GenericList<Float>, GenericList<Float>>() {
            @Override
            public GenericList<Float> apply(GenericList<Float> values) {
                return round(values);
            }
        };

        // When makeArcs is null, arcThreshold and arcTolerance keep their default 0. filters
        // checks makeArcs itself before trying any arc conversion.
        if (getOptions().makeArcs != null) {
            arcThreshold = getOptions().makeArcs.threshold;
            arcTolerance = getOptions().makeArcs.tolerance;
        }
    }

    /**
     * Converts the segment of path.
     *
     * @param seg     Path segment.
     * @param segIndex Index of segment.
     * @return Segment.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ConvertPathSegment(SVGPathSeg,int)")
    private static Segment convertPathSegment(SVGPathSeg seg, int segIndex) {
        // Copies one DOM path segment into a Segment keyed by its single command letter. The
        // letter keeps its case, so absolute and relative forms stay distinct. Arguments follow
        // the SVG order for each command, and arc flags become 1f or 0f so they fit the float
        // array. Closepath gets an empty argument array. Any other letter throws
        // ArgumentException2, which propagates out of the caller.
        SVGPathSegLinetoHorizontalRel segmentLinetoH;
        SVGPathSegLinetoVerticalRel segmentLinetoV;
        SVGPathSegCurvetoCubicRel segmentCurvetoC;
        SVGPathSegCurvetoCubicSmoothRel segmentCurvetoS;
        SVGPathSegCurvetoQuadraticRel segmentCurvetoQ;
        SVGPathSegCurvetoQuadraticSmoothRel segmentCurvetoT;
        SVGPathSegArcRel segmentArc;

        switch (seg.getPathSegTypeAsLetter().charAt(0)) {
            case 'a':
                segmentArc = TypeCast.<SVGPathSegArcRel>cast(seg, SVGPathSegArcRel.class);
                Segment relArc;

                relArc = new Segment();
                relArc.command = seg.getPathSegTypeAsLetter().charAt(0);
                // Seven arguments in the order rx, ry, rotation, large-arc flag, sweep flag, x, y.
                // Later code indexes arcs by these positions: [5] and [6] are the end point, [3]
                // is the large-arc flag and [4] is the sweep flag.
                relArc.arguments = new float[]{segmentArc.getR1(), segmentArc.getR2(), segmentArc.getAngle(), segmentArc.getLargeArcFlag() ? 1f : 0f, segmentArc.getSweepFlag() ? 1f : 0f, segmentArc.getX(), segmentArc.getY()};
                return relArc;
            case 'A':
            {
                SVGPathSegArcAbs segmentArc2 = TypeCast.<SVGPathSegArcAbs>cast(seg, SVGPathSegArcAbs.class);
                Segment absArc;
                absArc = new Segment();
                absArc.command = seg.getPathSegTypeAsLetter().charAt(0);
                absArc.arguments = new float[]{segmentArc2.getR1(), segmentArc2.getR2(), segmentArc2.getAngle(), segmentArc2.getLargeArcFlag() ? 1f : 0f, segmentArc2.getSweepFlag() ? 1f : 0f, segmentArc2.getX(), segmentArc2.getY()};
                return absArc;
            }
            case 'c':
                segmentCurvetoC = TypeCast.<SVGPathSegCurvetoCubicRel>cast(seg, SVGPathSegCurvetoCubicRel.class);
                Segment relCubic;
                relCubic = new Segment();
                relCubic.command = seg.getPathSegTypeAsLetter().charAt(0);
                // Six arguments: first control point, second control point, end point. Cubic code
                // elsewhere relies on the second control being at [2] and [3] and the end point at
                // [4] and [5].
                relCubic.arguments = new float[]{segmentCurvetoC.getX1(), segmentCurvetoC.getY1(), segmentCurvetoC.getX2(), segmentCurvetoC.getY2(), segmentCurvetoC.getX(), segmentCurvetoC.getY()};
                return relCubic;
            case 'C':
            {
                SVGPathSegCurvetoCubicAbs segmentCurvetoC2 = TypeCast.<SVGPathSegCurvetoCubicAbs>cast(seg, SVGPathSegCurvetoCubicAbs.class);
                Segment absCubic;
                absCubic = new Segment();
                absCubic.command = seg.getPathSegTypeAsLetter().charAt(0);
                absCubic.arguments = new float[]{segmentCurvetoC2.getX1(), segmentCurvetoC2.getY1(), segmentCurvetoC2.getX2(), segmentCurvetoC2.getY2(), segmentCurvetoC2.getX(), segmentCurvetoC2.getY()};
                return absCubic;
            }
            case 'h':
                segmentLinetoH = TypeCast.<SVGPathSegLinetoHorizontalRel>cast(seg, SVGPathSegLinetoHorizontalRel.class);
                Segment relHorizontal;
                relHorizontal = new Segment();
                relHorizontal.command = seg.getPathSegTypeAsLetter().charAt(0);
                // Horizontal and vertical lines keep a single argument. Code that handles h reads
                // it as an x offset, and code that handles v reads it as a y offset.
                relHorizontal.arguments = new float[]{segmentLinetoH.getX()};
                return relHorizontal;
            case 'H':
            {
                SVGPathSegLinetoHorizontalAbs segmentLinetoH2 = TypeCast.<SVGPathSegLinetoHorizontalAbs>cast(seg, SVGPathSegLinetoHorizontalAbs.class);
                Segment absHorizontal;
                absHorizontal = new Segment();
                absHorizontal.command = seg.getPathSegTypeAsLetter().charAt(0);
                absHorizontal.arguments = new float[]{segmentLinetoH2.getX()};
                return absHorizontal;
            }
            case 'v':
                segmentLinetoV = TypeCast.<SVGPathSegLinetoVerticalRel>cast(seg, SVGPathSegLinetoVerticalRel.class);
                Segment relVertical;
                relVertical = new Segment();
                relVertical.command = seg.getPathSegTypeAsLetter().charAt(0);
                relVertical.arguments = new float[]{segmentLinetoV.getY()};
                return relVertical;
            case 'V':
            {
                SVGPathSegLinetoVerticalAbs segmentLinetoV2 = TypeCast.<SVGPathSegLinetoVerticalAbs>cast(seg, SVGPathSegLinetoVerticalAbs.class);
                Segment absVertical;
                absVertical = new Segment();
                absVertical.command = seg.getPathSegTypeAsLetter().charAt(0);
                absVertical.arguments = new float[]{segmentLinetoV2.getY()};
                return absVertical;
            }
            case 'l':
            {
                SVGPathSegLinetoRel segmentLinetoL = TypeCast.<SVGPathSegLinetoRel>cast(seg, SVGPathSegLinetoRel.class);
                Segment relLine;
                relLine = new Segment();
                relLine.command = seg.getPathSegTypeAsLetter().charAt(0);
                relLine.arguments = new float[]{segmentLinetoL.getX(), segmentLinetoL.getY()};
                return relLine;
            }
            case 'L':
            {
                SVGPathSegLinetoAbs segmentLinetoL2 = TypeCast.<SVGPathSegLinetoAbs>cast(seg, SVGPathSegLinetoAbs.class);
                Segment absLine;
                absLine = new Segment();
                absLine.command = seg.getPathSegTypeAsLetter().charAt(0);
                absLine.arguments = new float[]{segmentLinetoL2.getX(), segmentLinetoL2.getY()};
                return absLine;
            }
            case 'm':
            {
                SVGPathSegMovetoRel segmentMoveto = TypeCast.<SVGPathSegMovetoRel>cast(seg, SVGPathSegMovetoRel.class);
                // Force absolute for the first moveto.
                Segment relMove;
                relMove = new Segment();
                // At index 0 the current point is still the origin, so a relative moveto names the
                // same point as an absolute one. Writing 'M' keeps the first command absolute
                // without changing any value.
                relMove.command = segIndex == 0 ? 'M' : seg.getPathSegTypeAsLetter().charAt(0);
                relMove.arguments = new float[]{segmentMoveto.getX(), segmentMoveto.getY()};
                return relMove;
            }
            case 'M':
            {
                SVGPathSegMovetoAbs segmentMoveto2 = TypeCast.<SVGPathSegMovetoAbs>cast(seg, SVGPathSegMovetoAbs.class);
                Segment absMove;
                absMove = new Segment();
                absMove.command = seg.getPathSegTypeAsLetter().charAt(0);
                absMove.arguments = new float[]{segmentMoveto2.getX(), segmentMoveto2.getY()};
                return absMove;
            }
            case 's':
                segmentCurvetoS = TypeCast.<SVGPathSegCurvetoCubicSmoothRel>cast(seg, SVGPathSegCurvetoCubicSmoothRel.class);
                Segment relSmoothCubic;
                relSmoothCubic = new Segment();
                relSmoothCubic.command = seg.getPathSegTypeAsLetter().charAt(0);
                // A smooth cubic keeps only its second control point and end point. filters and
                // makeLonghand rebuild the first control point by reflection when they need it.
                relSmoothCubic.arguments = new float[]{segmentCurvetoS.getX2(), segmentCurvetoS.getY2(), segmentCurvetoS.getX(), segmentCurvetoS.getY()};
                return relSmoothCubic;
            case 'S':
            {
                SVGPathSegCurvetoCubicSmoothAbs segmentCurvetoS2 = TypeCast.<SVGPathSegCurvetoCubicSmoothAbs>cast(seg, SVGPathSegCurvetoCubicSmoothAbs.class);
                Segment absSmoothCubic;
                absSmoothCubic = new Segment();
                absSmoothCubic.command = seg.getPathSegTypeAsLetter().charAt(0);
                absSmoothCubic.arguments = new float[]{segmentCurvetoS2.getX2(), segmentCurvetoS2.getY2(), segmentCurvetoS2.getX(), segmentCurvetoS2.getY()};
                return absSmoothCubic;
            }
            case 'q':
                segmentCurvetoQ = TypeCast.<SVGPathSegCurvetoQuadraticRel>cast(seg, SVGPathSegCurvetoQuadraticRel.class);
                Segment relQuadratic;
                relQuadratic = new Segment();
                relQuadratic.command = seg.getPathSegTypeAsLetter().charAt(0);
                relQuadratic.arguments = new float[]{segmentCurvetoQ.getX1(), segmentCurvetoQ.getY1(), segmentCurvetoQ.getX(), segmentCurvetoQ.getY()};
                return relQuadratic;
            case 'Q':
            {
                SVGPathSegCurvetoQuadraticAbs segmentCurvetoQ2 = TypeCast.<SVGPathSegCurvetoQuadraticAbs>cast(seg, SVGPathSegCurvetoQuadraticAbs.class);
                Segment absQuadratic;
                absQuadratic = new Segment();
                absQuadratic.command = seg.getPathSegTypeAsLetter().charAt(0);
                absQuadratic.arguments = new float[]{segmentCurvetoQ2.getX1(), segmentCurvetoQ2.getY1(), segmentCurvetoQ2.getX(), segmentCurvetoQ2.getY()};
                return absQuadratic;
            }
            case 't':
                segmentCurvetoT = TypeCast.<SVGPathSegCurvetoQuadraticSmoothRel>cast(seg, SVGPathSegCurvetoQuadraticSmoothRel.class);
                Segment relSmoothQuadratic;
                relSmoothQuadratic = new Segment();
                relSmoothQuadratic.command = seg.getPathSegTypeAsLetter().charAt(0);
                // A smooth quadratic carries only its end point, because its control point is
                // implied by the previous segment.
                relSmoothQuadratic.arguments = new float[]{segmentCurvetoT.getX(), segmentCurvetoT.getY()};
                return relSmoothQuadratic;
            case 'T':
            {
                SVGPathSegCurvetoQuadraticSmoothAbs segmentCurvetoT2 = TypeCast.<SVGPathSegCurvetoQuadraticSmoothAbs>cast(seg, SVGPathSegCurvetoQuadraticSmoothAbs.class);
                Segment absSmoothQuadratic;
                absSmoothQuadratic = new Segment();
                absSmoothQuadratic.command = seg.getPathSegTypeAsLetter().charAt(0);
                absSmoothQuadratic.arguments = new float[]{segmentCurvetoT2.getX(), segmentCurvetoT2.getY()};
                return absSmoothQuadratic;
            }
            case 'z':
            case 'Z':
            {
                Segment closePath;
                closePath = new Segment();
                closePath.command = seg.getPathSegTypeAsLetter().charAt(0);
                // Closepath carries no arguments. data2Path tests for an empty array before
                // formatting, and convertToMixed skips closepath before reading arguments.
                closePath.arguments = new float[0];
                return closePath;
            }
            default:
                throw new ArgumentException2();
        }
    }

    /**
     * Converts the CSS value to the SVG coordinate system value.
     *
     * @param value CSS value.
     * @return Converted value. Can be null! (If the value is not a CSSPrimitive value or the unit is not a CSS unit).
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ConvertValue(CSSValue)")
    private static Numeric convertValue(CSSValue value) {
        // Maps a computed CSS value to a Numeric only for a primitive value of one of the listed
        // primitive types. Any other primitive type, and any non-primitive value, falls through to
        // null. Callers treat null as "cannot resolve": applyTransform then leaves the transform
        // attribute alone, and resolveDashArray gives up on the whole dash array.
        switch (value.getCSSValueType()) {
            case (short) 1:
                // Primitive value
                CSSPrimitiveValue primitiveValue = (CSSPrimitiveValue) value;
                switch (primitiveValue.getPrimitiveType()) {
                    case (short) 1: // Number
                    case (short) 5: // Pixel
                        // A unitless number is read in pixel units, so 3 and 3px convert to the
                        // same Numeric.
                        return Unit.fromPixels(primitiveValue.getFloatValue((short) 5));
                    case (short) 6:
                        // Centimeter
                        return Unit.fromCentimeters(primitiveValue.getFloatValue((short) 6));
                    case (short) 7:
                        // Millimeter
                        return Unit.fromMillimeters(primitiveValue.getFloatValue((short) 7));
                    case (short) 8:
                        // Inch
                        return Unit.fromInches(primitiveValue.getFloatValue((short) 8));
                    case (short) 9:
                        // Point
                        return Unit.fromPoints(primitiveValue.getFloatValue((short) 9));
                    case (short) 10:
                        // Pica
                        return Unit.fromPicas(primitiveValue.getFloatValue((short) 10));
                }
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * Get string zeros.
     *
     * @param count Count of zeros.
     * @return Zeros as string.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.GetZeros(int)")
    private static String getZeros(int count) {
        // Builds a string of count '0' characters. A negative count is made positive first, so
        // getZeros(-4) and getZeros(4) both give "0000", and 0 gives an empty string. toLongString
        // relies on this sign folding when it pads the digits after the separator.
        if (count < 0)
            count = MathHelper.abs(count);
        TextBuilder2 sb = new TextBuilder2();
        for (int i = 0; i < count; i++)
            sb.append("0");

        return sb.toString();
    }

    /**
     * Test the string for the exponential form, and if so, converts the float to the string without the exponential form.
     *
     * @param f Number.
     * @return Number as string without the exponential format.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ToLongString(float)")
    private static String toLongString(float f) {
        // Expands exponent notation into plain digits. A zero, including negative zero,
        // short-circuits to "0", and a string without 'E' is returned as formatted. Otherwise the
        // sign is set aside and the mantissa and exponent are split. The digits are then padded
        // with zeros on the right, or placed after "0", the separator and leading zeros.
        String s = f == 0 ? "0" : FloatHelper.toString(f, NumberFormats.INVARIANT),
                trimmedNumber = StringHelper.trim(s);
        if (!StringHelper.contains(trimmedNumber, "E"))
            return s;
        boolean negative = false;
        if (trimmedNumber.charAt(0) == '-') {
            trimmedNumber = StringHelper.substringFrom(trimmedNumber, 1);
            negative = true;
        }

        char separator = StringHelper.toCharArray(AumlSemicolonEntityName.current().numberFormat().decimalFormat().decimalSeparator())[0];
        String[] e = StringHelper.split(trimmedNumber, 'E'),
                exponentialSplitted = StringHelper.split(e[0], separator);
        // A mantissa with no separator, such as "2" in "2E-7", is given "0" as its fraction so the
        // joining below always has two parts.
        if (exponentialSplitted.length == 1)
            exponentialSplitted = new String[]{e[0], "0"};

        int exp = IntParser.parse(e[1]);

        String result = StringHelper.concat(new String[]{exponentialSplitted[0], exponentialSplitted[1]});

        // Example 1.5E-5: the digits join to "15", and exp + 1 is -4, so getZeros gives "0000".
        // The text becomes "0.000015", and trimStart drops the leading '0', leaving ".000015".
        // Example 1.5E10: getZeros(10 - 1) appends nine zeros to "15", giving 15000000000. An
        // exponent of exactly 0 takes the second branch.
        if (exp > 0)
            result = StringHelper.concat(new String[]{result, getZeros(exp - exponentialSplitted[1].length())});
        else
            result = StringHelper.trimStart(StringHelper.concat(new Object[]{"0", separator, getZeros(exp + exponentialSplitted[0].length()), result}), new char[]{'0'});

        // The minus sign is restored last so the zero padding and trimming above never see it.
        if (negative)
            result = StringHelper.concat(new String[]{"-", result});

        return result;
    }

    /**
     * Allows transformations to be applied.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Modifying.ConvertPathData.ApplyTransforms")
    public final boolean getApplyTransforms() {
        return applyTransforms;
    }

    /**
     * Allows transformations to be applied.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Modifying.ConvertPathData.ApplyTransforms")
    public final void setApplyTransforms(boolean value) {
        applyTransforms = value;
    }

    /**
     * Applies a transform matrix to the path data (only for path segment array).
     *
     * @param pathData Segment array.
     * @param matrix   Matrix array.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ApplyMatrixToPathData(Segment[],float[])")
    private void applyMatrixToPathData(Segment[] pathData, float[] matrix) {
        // Rewrites every segment's coordinates in place through the matrix [a b c d e f]. Absolute
        // points use the full affine map. Relative offsets use only the linear part, because
        // translation cancels out of the difference of two points. cursor tracks the untransformed
        // current point and start the untransformed subpath start; H and V need them, since they
        // cannot stay axis-aligned after a rotation or skew. Arcs go through transformArc for
        // their radii, rotation and sweep flag.
        char command;
        float[] start = new float[2], cursor = new float[2], p, np;
        for (Segment pathItem : pathData) {
            command = pathItem.command;
            float[] data = pathItem.arguments;

            if (command == 'M') {
                cursor[0] = data[0];
                cursor[1] = data[1];
                start[0] = cursor[0];
                start[1] = cursor[1];
                p = transformAbsolutePoint(matrix, data[0], data[1]);
                data[0] = p[0];
                data[1] = p[1];
            }

            if (command == 'm') {
                cursor[0] += data[0];
                cursor[1] += data[1];
                start[0] = cursor[0];
                start[1] = cursor[1];
                np = transformRelativePoint(matrix, data[0], data[1]);
                data[0] = np[0];
                data[1] = np[1];
            }

            // H becomes an absolute L at the current y, and h becomes a relative l with zero y
            // offset. The L and l blocks further down then transform these segments, so these
            // expansions must come before those blocks.
            if (command == 'H') {
                command = 'L';
                data = new float[]{data[0], cursor[1]};
            }

            if (command == 'h') {
                command = 'l';
                data = new float[]{data[0], 0};
            }

            if (command == 'V') {
                command = 'L';
                data = new float[]{cursor[0], data[0]};
            }

            if (command == 'v') {
                command = 'l';
                data = new float[]{0, data[0]};
            }

            // This block also runs for segments that started as H or V, because command was
            // changed above. The cursor is taken from the untransformed data before that data is
            // overwritten.
            if (command == 'L') {
                cursor[0] = data[0];
                cursor[1] = data[1];
                np = transformAbsolutePoint(matrix, data[0], data[1]);
                data[0] = np[0];
                data[1] = np[1];
            }

            if (command == 'l') {
                cursor[0] += data[0];
                cursor[1] += data[1];
                np = transformRelativePoint(matrix, data[0], data[1]);
                data[0] = np[0];
                data[1] = np[1];
            }

            // For curves the cursor moves to the end point, read before the arguments are
            // replaced. Both control points and the end point go through the same map, and the
            // relative forms below do the same with the linear part only.
            if (command == 'C') {
                cursor[0] = data[4];
                cursor[1] = data[5];
                p = transformAbsolutePoint(matrix, data[0], data[1]);
                np = transformAbsolutePoint(matrix, data[2], data[3]);
                float[] np2 = transformAbsolutePoint(matrix, data[4], data[5]);
                data[0] = p[0];
                data[1] = p[1];
                data[2] = np[0];
                data[3] = np[1];
                data[4] = np2[0];
                data[5] = np2[1];
            }

            if (command == 'c') {
                cursor[0] += data[4];
                cursor[1] += data[5];
                p = transformRelativePoint(matrix, data[0], data[1]);
                np = transformRelativePoint(matrix, data[2], data[3]);
                float[] np2 = transformRelativePoint(matrix, data[4], data[5]);
                data[0] = p[0];
                data[1] = p[1];
                data[2] = np[0];
                data[3] = np[1];
                data[4] = np2[0];
                data[5] = np2[1];
            }

            if (command == 'S') {
                cursor[0] = data[2];
                cursor[1] = data[3];
                p = transformAbsolutePoint(matrix, data[0], data[1]);
                np = transformAbsolutePoint(matrix, data[2], data[3]);
                data[0] = p[0];
                data[1] = p[1];
                data[2] = np[0];
                data[3] = np[1];
            }

            if (command == 's') {
                cursor[0] += data[2];
                cursor[1] += data[3];
                p = transformRelativePoint(matrix, data[0], data[1]);
                np = transformRelativePoint(matrix, data[2], data[3]);
                data[0] = p[0];
                data[1] = p[1];
                data[2] = np[0];
                data[3] = np[1];
            }

            if (command == 'Q') {
                cursor[0] = data[2];
                cursor[1] = data[3];
                p = transformAbsolutePoint(matrix, data[0], data[1]);
                np = transformAbsolutePoint(matrix, data[2], data[3]);
                data[0] = p[0];
                data[1] = p[1];
                data[2] = np[0];
                data[3] = np[1];
            }

            if (command == 'q') {
                cursor[0] += data[2];
                cursor[1] += data[3];
                p = transformRelativePoint(matrix, data[0], data[1]);
                np = transformRelativePoint(matrix, data[2], data[3]);
                data[0] = p[0];
                data[1] = p[1];
                data[2] = np[0];
                data[3] = np[1];
            }

            // T carries only an end point. Its implied control point follows from the already
            // transformed previous segment, so only the end point is mapped.
            if (command == 'T') {
                cursor[0] = data[0];
                cursor[1] = data[1];
                p = transformAbsolutePoint(matrix, data[0], data[1]);
                data[0] = p[0];
                data[1] = p[1];
            }

            if (command == 't') {
                cursor[0] += data[0];
                cursor[1] += data[1];
                p = transformRelativePoint(matrix, data[0], data[1]);
                data[0] = p[0];
                data[1] = p[1];
            }

            // transformArc measures the end point against the untransformed cursor and rewrites
            // radii, rotation and sweep flag directly in data. The cursor is advanced afterwards,
            // and the end point is mapped last, after transformArc has used its original value.
            if (command == 'A') {
                p = transformArc(cursor, data, matrix);
                cursor[0] = data[5];
                cursor[1] = data[6];
                // Swap the radii and rotate by 90 degrees when the rotation exceeds 80 degrees
                if (MathHelper.abs(data[2]) > 80) {
                    float a = data[0];
                    float rotation = data[2];
                    data[0] = data[1];
                    data[1] = a;
                    data[2] = rotation + (rotation > 0 ? -90 : 90);
                }

                p = transformAbsolutePoint(matrix, data[5], data[6]);
                data[5] = p[0];
                data[6] = p[1];
            }

            if (command == 'a') {
                // For a relative arc the stored end point is already an offset. A zero current
                // point is therefore passed to transformArc, so it sees the same difference.
                p = new float[2];
                np = transformArc(p, data, matrix);
                cursor[0] += data[5];
                cursor[1] += data[6];
                // Swap the radii and rotate by 90 degrees when the rotation exceeds 80 degrees
                if (MathHelper.abs(data[2]) > 80) {
                    float a = data[0];
                    float rotation = data[2];
                    data[0] = data[1];
                    data[1] = a;
                    data[2] = rotation + (rotation > 0 ? -90 : 90);
                }

                p = transformRelativePoint(matrix, data[5], data[6]);
                data[5] = p[0];
                data[6] = p[1];
            }

            // process Z like z
            if (command == 'z' || command == 'Z') {
                // Closepath returns the cursor to the subpath start, so the next segment is
                // measured from there.
                cursor[0] = start[0];
                cursor[1] = start[1];
            }

            // H, h, V and v segments get a new array and letter here. All other segments already
            // had their array changed in place.
            pathItem.command = command;
            pathItem.arguments = data;
        }
    }

    /**
     * Applies the transforms.
     *
     * @param element Graphics element.
     * @param path    Path data.
     * @param style   CSS stylesheet of element.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ApplyTranform(SVGGraphicsElement,Segment[],ICSSStyleDeclaration)")
    private void applyTransform(SVGGraphicsElement element, Segment[] path, ICSSStyleDeclaration style) {
        // Skip elements that have an id or a style attribute.
        if (element.getAttributes().getItem("id") != null || element.getAttributes().getItem("style") != null)
            return;

        // Folds the element's transform list into the path only when the drawing stays the same;
        // otherwise it returns and keeps the transform. Every return before the last step leaves
        // the element unchanged, except the identity case, which only drops the transform
        // attribute. Elements with an id or style attribute are skipped entirely. The segments
        // passed in are changed only at the very end, after all checks have passed.
        float[] tempTransform;

        // Convert the transform list to a single matrix.
        SVGMatrix matrix = new SVGMatrix(1, 0, 0, 1, 0, 0);
        // Each transform in the animated list is multiplied on the right of the running matrix,
        // starting from identity, to give one combined matrix.
        for (SVGTransform transform : (Iterable<SVGTransform>) (Iterable) element.getTransform().getAnimVal())
            matrix = matrix.multiply(transform.getMatrix());

        // Identity transform: just drop the attribute.
        if (matrix.getA() == 1 && matrix.getB() == 0
                && matrix.getC() == 0 && matrix.getD() == 1
                && matrix.getE() == 0 && matrix.getF() == 0) {
            element.removeAttribute("transform");
            return;
        }

        // The SVGMatrix is flattened to [a, b, c, d, e, f], the layout that
        // transformAbsolutePoint, transformRelativePoint and multiplyTransformMatrices index into.
        tempTransform = new float[]{matrix.getA(), matrix.getB(), matrix.getC(), matrix.getD(), matrix.getE(), matrix.getF()};

        Numeric lineWidth;
        lineWidth = convertValue(style.getPropertyCSSValue("stroke-width"));
        if (lineWidth == null) {
            // The stroke-width property cannot be calculated, so the appropriate transformations cannot be applied.
            // The transform attribute will not be removed.
            return;
        }

        // scale is the length of the transformed x unit vector, rounded to floatPrecision digits.
        // Example: the matrix 2 0 0 2 0 0 gives sqrt(4 + 0) = 2, so a stroke-width of 1 is written
        // as 2 below. When there is a stroke, the check below ensures the y axis scales by the
        // same factor.
        int decimalPlaces = getOptions().floatPrecision;
        // Square matrix scale (only X used)
        float scale = (float)MathHelper.roundTo(MathHelper.sqrt(tempTransform[0] * tempTransform[0] + tempTransform[1] * tempTransform[1]),decimalPlaces);

        // The stroke checks apply only when the computed stroke is not "none"; an unstroked path
        // has no width to keep consistent.
        if (!"none".equals(style.getPropertyCSSValue("stroke").getCSSText())) {
            // Matrix check is required if stroke is not 'none'.
            if (tempTransform[0] != tempTransform[3] || tempTransform[1] != -tempTransform[2]) {
                if (tempTransform[0] != -tempTransform[3]
                        || tempTransform[1] != tempTransform[2]) {
                    return;
                }
            }

            // With a scale other than 1, stroke-width, dash offset and dash lengths must grow by
            // the same factor, because once the transform is removed it no longer scales the
            // stroke. vector-effect non-scaling-stroke already ignores the transform's scale, so
            // those values are left alone in that case.
            if (scale != 1
                    && (element.getAttributes().getItem("vector-effect") == null
                    || !"non-scaling-stroke".equals(element.getAttributes().getItem("vector-effect").getValue()))) {
                String strokeDashoffset = null;
                float[] strokeDasharray = null;
                // The dash offset is taken from the computed style, but only when the element
                // carries the attribute itself. An offset that cannot be converted is left
                // unchanged; it does not abort the step.
                if (element.getAttributes().getItem("stroke-dashoffset") != null) {
                    Numeric strokeDashoffsetNumber
                            = convertValue(style.getPropertyCSSValue("stroke-dashoffset"));

                    if (strokeDashoffsetNumber != null) {
                        strokeDashoffset
                                = stringifyNumber((float) (strokeDashoffsetNumber.getValue() * scale));
                    }
                }

                if (element.getAttributes().getItem("stroke-dasharray") != null
                        && !"none".equals(element.getAttributes().getItem("stroke-dasharray").getValue())) {
                    // A dash array that cannot be resolved stops everything before any attribute
                    // is written, so no half-updated stroke attributes remain.
                    strokeDasharray = resolveDashArray(style.getPropertyCSSValue("stroke-dasharray"));
                    if (strokeDasharray == null) {
                        return;
                    }
                }

                // Example: stroke-width 1.5 with scale 2 is written as 3, and a dash array of 4, 2
                // becomes "8,4".
                element.setAttribute("stroke-width",
                        stringifyNumber((float) (lineWidth.getValue() * scale)));

                if (strokeDasharray != null && strokeDasharray.length > 0) {
                    TextBuilder2 sb = new TextBuilder2();
                    for (int i = 0; i < strokeDasharray.length; i++) {
                        sb.append(stringifyNumber(strokeDasharray[i] * scale));
                        // Dash values are joined with commas, without a trailing comma.
                        if (i < strokeDasharray.length - 1) {
                            sb.append(",");
                        }
                    }
                    element.setAttribute("stroke-dasharray", sb.toString());
                }

                if (strokeDashoffset != null) {
                    element.setAttribute("stroke-dashoffset", strokeDashoffset);
                }
            }
        }

        // The coordinates are rewritten and the transform attribute is removed only after every
        // check has passed. Doing one without the other would draw the path transformed twice, or
        // not transformed at all.
        applyMatrixToPathData(path, tempTransform);

        element.removeAttribute("transform");
    }

    /**
     * Cleanups the out data.
     *
     * @param data    Transformed data from an existing path.
     * @param command SVG-command character.
     * @return Data as a string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.CleanupOutData(float[],char)")
    private String cleanupOutData(float[] data, char command) {
        // Builds a text of the argument values for measuring length. convertToMixed compares
        // absolute and relative candidates with it, and data2Path uses it to measure arc
        // replacements in filters. With leadingZero, values lose their leading zero, so 0.5 is
        // written as ".5". prev keeps the last value for the negativeExtraSpace test on fractional
        // values.
        String str = "";
        String delimiter = "";
        float prev = 0;
        for (int i = 0; i < data.length; i++) {
            float val = data[i];
            delimiter = "";
            if (i == 0) {
                delimiter = "";
            }

            // no delimiter before the arc flags
            if (getOptions().noSpaceAfterFlags && (command == 'A' || command == 'a')) {
                // Arc arguments come in groups of seven, so i % 7 of 4 or 5 marks the two flags,
                // even in a segment that holds several arcs.
                int imod7 = i % 7;
                if (imod7 == 4 || imod7 == 5) {
                    delimiter = "";
                }
            }

            // remove leading zero for decimals `0.5` -> `.5`, `-0.5` -> `-.5`
            String valStr;
            if (getOptions().leadingZero) {
                valStr = removeLeadingZero(val);
            } else {
                valStr = FloatHelper.toString(val, NumberFormats.INVARIANT);
            }

            // With negativeExtraSpace and a non-empty delimiter, the delimiter is dropped before a
            // negative value, or before a leading-dot value that follows a fractional one. In both
            // cases the boundary between the numbers is still clear.
            if (getOptions().negativeExtraSpace && !("".equals(delimiter))
                    && (val < 0 || (valStr.charAt(0) == '.' && (prev % 1) != 0))) {
                delimiter = "";
            }

            prev = val;
            str = StringHelper.concat(str, StringHelper.concat(new String[]{delimiter, valStr}));
        }

        return str;
    }

    /**
     * Converts the path data.
     *
     * @param pathData Original path data (SVGPathElement.pathSegList)
     * @return Optimized path data.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ConvertSegments(Segment[])")
    public final String convertSegments(Segment[] pathData) {
        // An empty array returns an empty string before any stage can index path[0]. The pipeline
        // mirrors enter with fixed choices. filters runs with hasStrokeAndNoMarkers true, which
        // turns off the removal of zero-length segments, and with hasMarkerMid false.
        // convertToMixed runs regardless of utilizeAbsolute. The array passed in is changed in
        // place by convertToRelative.
        if (pathData.length == 0)
            return "";

        // First, let's convert absolute coordinates to relative ones.
        convertToRelative(pathData);

        // Now do some other manners of optimization:
        return segmentsToPath(convertToMixed(filters(pathData, true, false)));
    }

    /**
     * Convert absolute path data coordinates to absolute or relative,
     * whichever is shorter (has fewer counts of characters).
     *
     * @param path Path data array.
     * @return Changed path array.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ConvertToMixed(Segment[])")
    private Segment[] convertToMixed(Segment[] path) {
        // For each segment after the first that is not a closepath, builds the absolute form and
        // keeps whichever text is shorter. It rounds the relative data, adds the previous end
        // point from base, and rounds again. prev is a one-element array so the callback can
        // update it. The callback returns true in every branch, so where only serves to visit the
        // segments and rewrite them in place. The first segment is never changed.
        final Segment[] prev = {path[0]};
        path = BoxIterable.toArray(Segment.class,
                BoxIterable.where(Segment.class,

                        ArrayUtil.asList(path), new Comparison<Segment, Integer, Boolean>() {
                            @Override
                            public Boolean apply(Segment item, Integer i) {
                                if (i == 0)
                                    return true;

                                if (item.command == 'Z' || item.command == 'z') {
                                    prev[0] = item;
                                    return true;
                                }

                                char command = item.command;
                                float[] data = item.arguments;
                                float[] rounded = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, roundData.apply(
                                        ArrayUtil.toEnumerable(ArrayUtil.asList(data)))));

                                // For these commands the arguments alternate x and y, so ii % 2
                                // picks base[0] or base[1]. h adds only the x base and v only the
                                // y base. Arcs add the base only to the end point at [5] and [6],
                                // since radii, rotation and flags are not positions. Example: base
                                // (10, 20) with l 5 -3 gives the absolute values 15 17.
                                if (command == 'm' || command == 'l' || command == 't'
                                        || command == 'q' || command == 's' || command == 'c') {
                                    for (int ii = rounded.length - 1; ii >= 0; ii--) {
                                        rounded[ii] += item.base[ii % 2];
                                    }
                                } else if (command == 'h') {
                                    rounded[0] += item.base[0];
                                } else if (command == 'v') {
                                    rounded[0] += item.base[1];
                                } else if (command == 'a') {
                                    rounded[5] += item.base[0];
                                    rounded[6] += item.base[1];
                                }

                                // Rounding again after adding the base removes float noise from
                                // the sum.
                                rounded = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, roundData.apply(
                                        ArrayUtil.toEnumerable(ArrayUtil.asList(rounded)))));

                                // Both candidates are formatted the same way, so their lengths
                                // compare fairly. Absolute is taken when forced or strictly
                                // shorter. The exception keeps relative when negativeExtraSpace is
                                // on, the same lowercase command repeats (letters after '`' are
                                // lowercase), and absolute saves only one character. It also
                                // requires a negative first value, or a first value below 1 after
                                // a fractional previous value.
                                String absoluteDataStr = cleanupOutData(rounded, command);
                                String relativeDataStr = cleanupOutData(data, command);

                                // Convert to absolute coordinates if it's shorter.
                                if (getOptions().forceAbsolutePath || (absoluteDataStr.length() < relativeDataStr.length() &&
                                        !(getOptions().negativeExtraSpace &&
                                                command == prev[0].command && prev[0].command > '`' &&
                                                absoluteDataStr.length() == relativeDataStr.length() - 1 &&
                                                (
                                                        (data[0] < 0) ||
                                                                (data[0] < 1 && prev[0].arguments[prev[0].arguments.length - 1] % 1 != 0)))
                                )) {
                                    // The segment switches to CharUtil.toAbsolute(command) with
                                    // the rounded absolute data. Its base and coords stay as they
                                    // were.
                                    item.command = CharUtil.toAbsolute(command);
                                    item.arguments = rounded;
                                }

                                // prev is updated whether or not the segment changed, so the
                                // repeat test compares against the segment as it will be written.
                                prev[0] = item;
                                return true;
                            }
                        }));

        return path;
    }

    /**
     * Convert absolute path data coordinates to relative ones.
     *
     * @param path Path data array.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ConvertToRelative(Segment[])")
    private void convertToRelative(Segment[] path) {
        // Rewrites every absolute command as its relative form and records, for each segment, base
        // (the end point before it) and coords (the end point after it). cursor holds the current
        // point and start the subpath start. Relative commands only advance cursor; absolute ones
        // first subtract cursor from their coordinates. Example: M10 10 L15 20 becomes M10 10 with
        // base (0, 0) and coords (10, 10), then l5 10 with base (10, 10) and coords (15, 20).
        float[] start = new float[2];
        float[] cursor = new float[2];
        float[] prevCoords = {0, 0};

        for (int i = 0; i < path.length; i++) {
            Segment pathItem = path[i];
            float[] data = pathItem.arguments;
            char command = pathItem.command;

            // moveto (x y)
            if (command == 'm') {
                cursor[0] += data[0];
                cursor[1] += data[1];
                start[0] = cursor[0];
                start[1] = cursor[1];
            }

            if (command == 'M') {
                // The first M stays uppercase. With the cursor still at the origin, the
                // subtraction leaves its values unchanged, so it remains a correct absolute start.
                // Any later M becomes m.
                if (i != 0) {
                    command = 'm';
                }

                data[0] -= cursor[0];
                data[1] -= cursor[1];
                cursor[0] += data[0];
                cursor[1] += data[1];
                start[0] = cursor[0];
                start[1] = cursor[1];
            }

            // lineto (x y)
            if (command == 'l') {
                cursor[0] += data[0];
                cursor[1] += data[1];
            }

            if (command == 'L') {
                command = 'l';
                data[0] -= cursor[0];
                data[1] -= cursor[1];
                cursor[0] += data[0];
                cursor[1] += data[1];
            }

            // horizontal lineto (x)
            if (command == 'h') {
                cursor[0] += data[0];
            }

            if (command == 'H') {
                command = 'h';
                data[0] -= cursor[0];
                cursor[0] += data[0];
            }

            // vertical lineto (y)
            if (command == 'v') {
                cursor[1] += data[0];
            }

            if (command == 'V') {
                command = 'v';
                data[0] -= cursor[1];
                cursor[1] += data[0];
            }

            // curveto (x1 y1 x2 y2 x y)
            if (command == 'c') {
                cursor[0] += data[4];
                cursor[1] += data[5];
            }

            if (command == 'C') {
                command = 'c';
                data[0] -= cursor[0];
                data[1] -= cursor[1];
                data[2] -= cursor[0];
                data[3] -= cursor[1];
                data[4] -= cursor[0];
                data[5] -= cursor[1];
                cursor[0] += data[4];
                cursor[1] += data[5];
            }

            // smooth curveto (x2 y2 x y)
            if (command == 's') {
                cursor[0] += data[2];
                cursor[1] += data[3];
            }

            if (command == 'S') {
                command = 's';
                data[0] -= cursor[0];
                data[1] -= cursor[1];
                data[2] -= cursor[0];
                data[3] -= cursor[1];
                cursor[0] += data[2];
                cursor[1] += data[3];
            }

            // quadratic Bézier curveto (x1 y1 x y)
            if (command == 'q') {
                cursor[0] += data[2];
                cursor[1] += data[3];
            }

            if (command == 'Q') {
                command = 'q';
                data[0] -= cursor[0];
                data[1] -= cursor[1];
                data[2] -= cursor[0];
                data[3] -= cursor[1];
                cursor[0] += data[2];
                cursor[1] += data[3];
            }

            // smooth quadratic Bézier curveto (x y)
            if (command == 't') {
                cursor[0] += data[0];
                cursor[1] += data[1];
            }

            if (command == 'T') {
                command = 't';
                data[0] -= cursor[0];
                data[1] -= cursor[1];
                cursor[0] += data[0];
                cursor[1] += data[1];
            }

            // elliptical arc (rx ry x-axis-rotation large-arc-flag sweep-flag x y)
            if (command == 'a') {
                cursor[0] += data[5];
                cursor[1] += data[6];
            }

            // Only the arc's end point is a position, so radii, rotation and flags are left as
            // they are.
            if (command == 'A') {
                command = 'a';
                data[5] -= cursor[0];
                data[6] -= cursor[1];
                cursor[0] += data[5];
                cursor[1] += data[6];
            }

            // Process z like Z

            if (command == 'z' || command == 'Z') {
                // Closepath returns the cursor to the subpath start, so the next segment's offsets
                // are measured from there.
                cursor[0] = start[0];
                cursor[1] = start[1];
            }

            pathItem.command = command;
            pathItem.arguments = data;
            // base is the same array object as the previous segment's coords, not a copy, so
            // writing into one changes the other. The first segment's base is a fresh (0, 0).
            pathItem.base = prevCoords;
            pathItem.coords = new float[]{cursor[0], cursor[1]};
            prevCoords = pathItem.coords;
        }
    }

    /**
     * Outputs the SVG-path string from path data array.
     *
     * @param data      Data.
     * @param prevComm SVG-command char used to clean up the arguments.
     * @return SVG-path string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.Data2Path(IEnumerable<Segment>,char)")
    private String data2Path(GenericList<Segment> data, char prevComm) {
        // Concatenates each segment's command letter with its rounded, cleaned-up arguments.
        // filters uses the result only to compare the length of arc replacements with the segments
        // they would replace. prevComm, not each segment's own letter, decides the arc-flag
        // handling in cleanupOutData.
        return BoxIterable.aggregate(data, "", new Comparison<String, Segment, String>() {
            @Override
            public String apply(String acc, Segment pathItem) {
                String argsStr = "";
                if (pathItem.arguments.length != 0)
                    argsStr = cleanupOutData(FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, roundData.apply(
                            ArrayUtil.toEnumerable(ArrayUtil.asList(pathItem.arguments))))),
                            prevComm);

                // A segment without arguments, such as closepath, contributes just its letter.
                return StringHelper.concat(new Object[]{acc, pathItem.command, argsStr});
            }
        });
    }

    /**
     * Optimizes the path data of an SVG path element.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.Enter(Node)")
    public int enter(Node node) {
        // Handles one node of the tree walk. It returns 0 without changes when the cast yields
        // null or the node has no d attribute, and returns 1 after d has been rewritten. Styles
        // come from the computed style of the owner document's window, not from attributes alone.
        SVGPathElement pathElement = TypeCast.<SVGPathElement>cast(node, SVGPathElement.class);
        if (pathElement == null || (node.getAttributes().getItem("d") == null))
            return 0;

        // The window of the owner document's context is cast to IViewCSS to reach computed styles,
        // so this step needs a document that has a context and a window.
        IViewCSS view = (IViewCSS)pathElement.getOwnerDocument().getContext().getWindow();
        ICSSStyleDeclaration pathElementStyle = view.getComputedStyle(pathElement);

        // Mid markers are drawn at interior vertices. When marker-mid is set, filters therefore
        // must not merge repeated m, h or v commands, which would remove vertices.
        boolean hasMarkerMid = !"none".equals(pathElementStyle.getPropertyCSSValue("marker-mid").getCSSText());

        // hasStrokeAndNoMarkers is computed from stroke and stroke-linecap only: true when there
        // is a stroke and the cap is not butt. Caps can paint zero-length segments, so filters
        // then keeps those segments instead of removing them.
        boolean hasStroke = !"none".equals(pathElementStyle.getPropertyCSSValue("stroke").getCSSText()),
                hasLinecap = !"butt".equals(pathElementStyle.getPropertyCSSValue("stroke-linecap").getCSSText()),
                hasStrokeAndNoMarkers = hasStroke && hasLinecap;

        // getEquivalentPath supplies the segment list. Each segment is converted together with its
        // index, so only a relative moveto at index 0 is made absolute.
        Segment[] segments = BoxIterable.toArray(Segment.class,
                BoxIterable.select(SVGPathSeg.class, Segment.class,
                        pathElement.getEquivalentPath(), new Comparison<SVGPathSeg, Integer, Segment>() {
                            @Override
                            public Segment apply(SVGPathSeg seg, Integer i) {
                                return convertPathSegment(seg, i);
                            }
                        }));

        // A d attribute that yields no segments is left untouched.
        if (!BoxIterable.any(ArrayUtil.asList(segments)))
            return 0;

        // Transforms are applied to the data as parsed, before convertToRelative, because
        // applyMatrixToPathData tracks its own cursor from that original mix of absolute and
        // relative commands.
        if (getApplyTransforms()) {
            applyTransform(pathElement, segments, pathElementStyle);
        }

        // Convert absolute path data coordinates to relative ones.
        convertToRelative(segments);

        // Filter the segments
        segments = filters(segments, hasStrokeAndNoMarkers, hasMarkerMid);

        // Convert to absolute path
        if (getOptions().utilizeAbsolute) {
            // convertToMixed needs the base values filled in by convertToRelative and updated by
            // filters, so it can only run after both.
            segments = convertToMixed(segments);
        }

        // Set the path data
        pathElement.setAttribute("d", segmentsToPath(segments));

        return 1;
    }

    /**
     * Applies the filters: curves to arcs, rounding, straight curves to lines, line shorthands,
     * collapsing of repeated commands, curve smooth shorthands and removal of useless segments.
     *
     * @param path                  Source path data.
     * @param hasStrokeAndNoMarkers Node has "strokeAndNoMarkers" as boolean.
     * @param hasMarkerMid          Node has "markerMid" as boolean.
     * @return Path data array with applied filters.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.Filters(Segment[],bool,bool)")
    private Segment[] filters(Segment[] path, boolean hasStrokeAndNoMarkers, boolean hasMarkerMid) {
        // Current point after rounding
        float[] cursor = new float[]{0f, 0f};
        // Start point of the current subpath
        float[] start = {0f, 0f};
        // Walks the relative segments once, rewriting them in place and collecting the survivors
        // into result. cursor follows the rounded end points, so each rounding corrects the error
        // left by the previous one. start is the rounded subpath start used after closepath. prev
        // is the last kept segment; several rules compare against it or merge into it. A removed
        // or merged segment is replaced by prev in path, so look-backs through path[j - 1] see the
        // surviving segment.
        Segment prev = null;
        List2<Segment> result = new List2<Segment>();

        for (int i = 0; i < path.length; i++) {
            Segment data = path[i];

            char command = data.command;
            float[] args = data.arguments;
            // next is the following original segment. It is turned from shorthand into longhand
            // when this segment's control points change.
            Segment next = path.length > i + 1 ? path[i + 1] : null;

            if (command != 'Z' && command != 'z') {
                float[] tempArr = args;
                // A smooth cubic is widened to six values so the curve tests can treat it like c.
                // The reflected first control point is the previous end point minus the previous
                // second control point. Example: after c 0 0 5 -5 10 0, the values become 10 - 5 =
                // 5 and 0 - (-5) = 5. Too few previous arguments give NaN instead.
                if (command == 's') {
                    // Prepend the first control point, reflected from the previous segment
                    tempArr = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, BoxIterable.concat(ArrayUtil.toEnumerable(ArrayUtil.asList(new float[]{0f, 0f})), ArrayUtil.toEnumerable(ArrayUtil.asList(args)))));

                    if (command == 'c' || command == 's') {
                        float[] prevArr = prev.arguments;
                        int lastArgIndex = prevArr.length;
                        tempArr[0] = lastArgIndex < 4 ? Float.NaN : prevArr[lastArgIndex - 2] - prevArr[lastArgIndex - 4];
                        tempArr[1] = lastArgIndex < 3 ? Float.NaN : prevArr[lastArgIndex - 1] - prevArr[lastArgIndex - 3];
                    }
                }

                // Try to replace convex curves lying on a circle with arcs
                KeyValuePair2<float[], Float> circle;
                // Arc conversion needs a convex cubic whose sampled points lie on one circle
                // within tolerance. findCircle returns that circle's center, relative to the curve
                // start, together with its radius.
                if (getOptions().makeArcs != null && (command == 'c' || command == 's') && isConvex(tempArr)
                        && (circle = findCircle(tempArr)) != null) {
                    // The radius is rounded the same way as all other arguments, so the arc text
                    // matches what would actually be written.
                    float radius = BoxIterable.first(roundData.apply(
                            ArrayUtil.toEnumerable(ArrayUtil.asList(new float[]{circle.getSecond()})))).floatValue();
                    float angle = findArcAngle(tempArr, circle);
                    // The sign of the cross product of the end point and the first control point
                    // shows which way the curve turns, and that direction sets the sweep flag.
                    int sweepFlag = tempArr[5] * tempArr[0] - tempArr[4] * tempArr[1] > 0 ? 1 : 0;
                    Segment arcSegment = new Segment();
                    arcSegment.command = 'a';
                    arcSegment.arguments = new float[]{radius, radius,
                            0, 0, sweepFlag, tempArr[4], tempArr[5]};
                    // coords is copied, while base is the same array as the original segment's
                    // base.
                    arcSegment.coords = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, ArrayUtil.toEnumerable(ArrayUtil.asList(data.coords))));
                    arcSegment.base = data.base;

                    List2<Segment> arcs = new List2<Segment>();
                    arcs.addItem(arcSegment);
                    // Circle center relative to the end point of the curve
                    float[] circleXY = new float[]{circle.getFirst()[0] - tempArr[4],
                            circle.getFirst()[1] - tempArr[5]};
                    KeyValuePair2<float[], Float> secondCircle = FloatPairFactory.create(circleXY,
                            circle.getSecond());
                    // replaced collects the original segments the arcs would stand in for, so
                    // their text length can be compared later.
                    List2<Segment> replaced = new List2<Segment>();
                    replaced.addItem(data);
                    boolean seq = false;
                    String shorthand = "";

                    // Include previous drawing with arc
                    if (prev.command == 'c' && isConvex(prev.arguments) &&
                            isArcPrev(prev.arguments, circle)
                            || prev.command == 'a' && prev.sdata != null &&
                            isArcPrev(prev.sdata, circle)) {
                        // The previous segment joins the arc when it is a convex cubic on the same
                        // circle, or an arc that came from such a curve and kept its cubic form in
                        // sdata. The arc then starts at prev's base, and its end offset is
                        // recomputed from absolute coords. prev's sweep angle is added, and beyond
                        // pi the large-arc flag is set.
                        replaced.insertItem(0, prev);
                        arcSegment.base = prev.base;
                        arcSegment.arguments[5] = arcSegment.coords[0] - arcSegment.base[0];
                        arcSegment.arguments[6] = arcSegment.coords[1] - arcSegment.base[1];
                        float[] prevData = prev.command == 'a' ? prev.sdata : prev.arguments;
                        angle += findArcAngle(prevData, FloatPairFactory.create(new float[]{
                                        prevData[4] + circle.getFirst()[0],
                                        prevData[5] + circle.getFirst()[1]},
                                circle.getSecond()));
                        if (angle > Math.PI) {
                            arcSegment.arguments[3] = 1;
                        }
                        seq = true;
                    }

                    // Find following drawings with arcs
                    int j = i + 1;
                    // Absorbs the following c and s segments while they stay convex, stay on the
                    // same circle, and the total angle stays within a full turn.
                    while (j < path.length) {
                        next = path[j];
                        // ~x is 0 only when x is -1, so the loop stops at the first segment whose
                        // command is neither 'c' nor 's'.
                        if (~StringHelper.indexOf("cs", next.command) == 0) {
                            break;
                        }
                        float[] nextData = next.arguments;
                        // A following s is rebuilt as a c from a copy, so its reflected control
                        // point can be tested. shorthand keeps the text of a c with only those two
                        // reconstructed values, and that text is added to the arc text when
                        // lengths are compared.
                        if (next.command == 's') {
                            Segment arcSeg = new Segment();
                            arcSeg.command = 's';
                            arcSeg.arguments = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, ArrayUtil.toEnumerable(ArrayUtil.asList(next.arguments))));
                            Segment longhand = makeLonghand(arcSeg, path[j - 1].arguments);
                            nextData = longhand.arguments;
                            longhand.arguments = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, BoxIterable.take(ArrayUtil.toEnumerable(ArrayUtil.asList(nextData)), 2)));
                            shorthand = data2Path(ArrayUtil.asList(new Segment[]{longhand}), command);
                        }
                        if (!isConvex(nextData) || !isArc(nextData, secondCircle)) {
                            break;
                        }
                        angle += findArcAngle(nextData, secondCircle);

                        // Resulting arc should not be over 360 degrees
                        if ((angle - 2 * Math.PI) > 0.001) {
                            break;
                        }
                        // Beyond pi the arc is the larger of the two possible arcs between its
                        // ends, so the large-arc flag must be 1.
                        if (angle > Math.PI) {
                            arcSegment.arguments[3] = 1;
                        }
                        replaced.addItem(next);
                        // Short of a full circle, the arc's end moves to this curve's end.
                        // circleXY is shifted by the curve's end offset, and the loop goes on to
                        // the next segment.
                        if ((2 * Math.PI - angle) > 0.001) {
                            arcSegment.coords = next.coords;
                            arcSegment.arguments[5] = arcSegment.coords[0] - arcSegment.base[0];
                            arcSegment.arguments[6] = arcSegment.coords[1] - arcSegment.base[1];
                            circleXY[0] -= nextData[4];
                            circleXY[1] -= nextData[5];
                            j++;
                            continue;
                        }

                        // A full circle is split into two arcs
                        arcSegment.arguments[5] = 2.0F * (secondCircle.getFirst()[0] - nextData[4]);
                        arcSegment.arguments[6] = 2.0F * (secondCircle.getFirst()[1] - nextData[5]);
                        arcSegment.coords = new float[]{arcSegment.base[0] + arcSegment.arguments[5],
                                arcSegment.base[1] + arcSegment.arguments[6]};
                        Segment arcSeg2 = new Segment();
                        arcSeg2.command = 'a';
                        arcSeg2.arguments = new float[]{radius, radius, 0, 0, sweepFlag, next.coords[0] - arcSegment.coords[0], next.coords[1] - arcSegment.coords[1]};
                        arcSeg2.coords = next.coords;
                        arcSeg2.base = arcSegment.coords;
                        arcs.addItem(arcSeg2);
                        j++;
                        break;
                    }

                    // The arcs replace the curves only if their text, plus any shorthand text, is
                    // strictly shorter than the text of all replaced segments; otherwise nothing
                    // changes.
                    if (StringHelper.concat(new String[]{data2Path(arcs, command), shorthand}).length() < data2Path(replaced, command).length()) {
                        // The segment after the run is an s that reflected a curve now turned into
                        // an arc. It must become an explicit c, built from the last replaced
                        // curve's arguments.
                        if (j < path.length && path[j] != null && path[j].command == 's') {
                            makeLonghand(path[j], path[j - 1].arguments);
                        }

                        // The previous segment is replaced by the first arc
                        if (seq) {
                            // When prev was absorbed, the first arc takes prev's place. It is
                            // rounded, and the cursor is shifted by the difference between the new
                            // and old end offsets of prev. data's base then points at the merged
                            // end point.
                            Segment merged = arcs.get_Item(0);
                            arcs.removeAt(0);
                            merged.arguments = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, roundData.apply(
                                    ArrayUtil.toEnumerable(ArrayUtil.asList(merged.arguments)))));
                            cursor[0] += merged.arguments[5] - prev.arguments[prev.arguments.length - 2];
                            cursor[1] += merged.arguments[6] - prev.arguments[prev.arguments.length - 1];
                            prev.command = 'a';
                            prev.arguments = merged.arguments;
                            float[] mergedCoords = merged.coords;
                            prev.coords = mergedCoords;
                            data.base = mergedCoords;
                        }

                        Segment ret;
                        if (arcs.size() > 0) {
                            ret = arcs.get_Item(0);
                            arcs.removeAt(0);
                        } else {
                            // ret stays null only when prev consumed the single arc. data is then
                            // dropped by the continue below, because prev already draws it.
                            ret = null;
                        }

                        // A single replaced curve keeps its six-value form in sdata, so a
                        // following curve on the same circle can still merge into this arc.
                        if (replaced.size() == 1) {
                            data.sdata = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, ArrayUtil.toEnumerable(ArrayUtil.asList(tempArr))));
                        } else if (replaced.size() - 1 - (seq ? 1 : 0) > 0) {
                            // Splice the replaced segments out of the path and insert the remaining arcs
                            Segment[] head = BoxIterable.toArray(Segment.class,
                                    BoxIterable.take(ArrayUtil.asList(path), i + 1));
                            // head keeps everything up to and including data, tail skips the
                            // absorbed following segments, and the remaining arcs go between them.
                            // Example: with seq false and three replaced segments, path[i + 1] and
                            // path[i + 2] are dropped.
                            Segment[] tail = BoxIterable.toArray(Segment.class,
                                    BoxIterable.skip(ArrayUtil.asList(path), i + replaced.size() - (seq ? 1 : 0)));
                            path = BoxIterable.toArray(Segment.class,
                                    BoxIterable.concat(ArrayUtil.asList(head),
                                            BoxIterable.concat(arcs, ArrayUtil.asList(tail))));
                        }
                        if (ret == null) {
                            continue;
                        }

                        // From here on data is processed as the arc ret, and the arc's end point
                        // becomes its coords.
                        command = 'a';
                        args = ret.arguments;
                        data.coords = ret.coords;
                    }
                }

                // Round the data relative to the rounded cursor
                if (precision != null) {
                    // Before rounding, each coordinate is shifted by base minus cursor, the gap
                    // between the true previous end point and the rounded one. Example: base x
                    // 10.0004 and cursor x 10 turn an offset of 5 into 5.0004. After rounding, the
                    // rounded end stays next to the true end at 15.0004 instead of drifting
                    // further away with each segment.
                    if (command == 'm' || command == 'l' || command == 't'
                            || command == 'q' || command == 's' || command == 'c') {
                        for (int k = args.length - 1; k >= 0; k--) {
                            args[k] += data.base[k % 2] - cursor[k % 2];
                        }
                    } else if (command == 'h') {
                        args[0] += data.base[0] - cursor[0];
                    } else if (command == 'v') {
                        args[0] += data.base[1] - cursor[1];
                    } else if (command == 'a') {
                        args[5] += data.base[0] - cursor[0];
                        args[6] += data.base[1] - cursor[1];
                    }
                    args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, roundData.apply(
                            ArrayUtil.toEnumerable(ArrayUtil.asList(args)))));
                    // The cursor moves by the rounded values that will actually be written, and is
                    // itself rounded to remove float noise from the sum.
                    if (command == 'h') {
                        cursor[0] += args[0];
                    } else if (command == 'v') {
                        cursor[1] += args[0];
                    } else {
                        cursor[0] += args[args.length - 2];
                        cursor[1] += args[args.length - 1];
                    }
                    cursor = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, roundData.apply(
                            ArrayUtil.toEnumerable(ArrayUtil.asList(cursor)))));
                    // start is updated only for moveto; the closepath branch later resets the
                    // cursor to it.
                    if (command == 'M' || command == 'm') {
                        start[0] = cursor[0];
                        start[1] = cursor[1];
                    }
                }

                // Convert straight curves into lines
                if (getOptions().straightCurves) {
                    // A c or s whose control points all lie within error of the line from its
                    // start to its end draws a straight line, so it becomes l with the last two
                    // values. A following s or t is made longhand first, because its implied
                    // control point was reflected from the controls being dropped.
                    if (command == 'c' && isCurveStraightLine(args) || command == 's' && isCurveStraightLine(tempArr)) {
                        if (next != null && next.command == 's') {
                            makeLonghand(next, args);
                        }
                        command = 'l';
                        args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)),
                                        MathHelper.max(0, BoxIterable.count(ArrayUtil.toEnumerable(ArrayUtil.asList(args))) - 2))));
                    } else if (command == 'q' && isCurveStraightLine(args)) {
                        if (next != null && next.command == 't') {
                            makeLonghand(next, args);
                        }
                        command = 'l';
                        args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)),
                                        MathHelper.max(0, BoxIterable.count(ArrayUtil.toEnumerable(ArrayUtil.asList(args))) - 2))));
                    } else if (command == 't' && prev.command != 'q' && prev.command != 't') {
                        command = 'l';
                        args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)),
                                        MathHelper.max(0, BoxIterable.count(ArrayUtil.toEnumerable(ArrayUtil.asList(args))) - 2))));
                    } else if (command == 'a' && (args[0] == 0 || args[1] == 0)) {
                        command = 'l';
                        args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)),
                                        MathHelper.max(0, BoxIterable.count(ArrayUtil.toEnumerable(ArrayUtil.asList(args))) - 2))));
                    }
                }

                // Convert line to shorthand
                if (getOptions().lineShorthands && command == 'l') {
                    // Example: l 5 0 becomes h 5, and l 0 -3 becomes v -3.
                    if (args[1] == 0) {
                        command = 'h';
                        args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                BoxIterable.take(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), args.length - 1)));
                    } else if (args[0] == 0) {
                        command = 'v';
                        args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), 1)));
                    }
                }

                // Collapse repeated commands
                if (getOptions().collapseRepeated && !hasMarkerMid && (command == 'm' || command == 'h' || command == 'v')
                        && prev != null && command == CharUtil.toRelative(prev.command)
                        && (command != 'h' && command != 'v' || (prev.arguments[0] >= 0) == (args[0] >= 0))) {
                    // An m, h or v whose letter matches prev's relative letter is added into prev.
                    // For h and v both values must have the same sign: h 5 h -3 would collapse to
                    // h 2 and lose the backtrack a stroke shows. prev takes this segment's end
                    // point, and path[i] now refers to prev.
                    prev.arguments[0] += args[0];
                    if (command != 'h' && command != 'v') {
                        prev.arguments[1] += args[1];
                    }
                    prev.coords = data.coords;
                    path[i] = prev;
                    continue;
                }

                // Convert curves to their smooth shorthands
                if (getOptions().curveSmoothShorthands && prev != null) {
                    // A c whose first control point mirrors the previous curve's second control
                    // point about the current point can drop it and become s. For a previous c
                    // that mirror is the end minus the second control (indexes 4 and 2); for a
                    // previous s it uses indexes 2 and 0. After any other command, a c starting
                    // with 0 0 qualifies. Example: after c 0 0 5 -5 10 0, c 5 5 ... becomes s.
                    if (command == 'c') {
                        if (prev.command == 'c' && args[0] == -(prev.arguments[2] - prev.arguments[4])
                                && args[1] == -(prev.arguments[3] - prev.arguments[5])) {
                            command = 's';
                            args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                    BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), 2)));
                        } else if (prev.command == 's' && args[0] == -(prev.arguments[0] - prev.arguments[2])
                                && args[1] == -(prev.arguments[1] - prev.arguments[3])) {
                            command = 's';
                            args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                    BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), 2)));
                        } else if (prev.command != 'c' && prev.command != 's' && args[0] == 0 && args[1] == 0) {
                            command = 's';
                            args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                    BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), 2)));
                        }
                    } else if (command == 'q') {
                        // A q after a q becomes t when its control point equals the previous end
                        // minus the previous control (indexes 2 and 0), which is the point t
                        // implies.
                        if (prev.command == 'q' && args[0] == prev.arguments[2] - prev.arguments[0]
                                && args[1] == prev.arguments[3] - prev.arguments[1]) {
                            command = 't';
                            args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                    BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), 2)));
                        } else if (prev.command == 't' && args[2] == prev.arguments[0] && args[3] == prev.arguments[1]) {
                            command = 't';
                            args = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class,
                                    BoxIterable.skip(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), 2)));
                        }
                    }
                }

                // Remove segments that draw nothing
                if (getOptions().removeUseless && !hasStrokeAndNoMarkers) {
                    // Without visible caps, a segment whose relative values are all zero draws
                    // nothing and is dropped, and so is an arc that ends where it starts. As in
                    // the collapse step, path[i] is set to prev. When caps can show, these
                    // segments stay, because a zero-length segment can still paint a cap.
                    if ((command == 'l' || command == 'h' || command == 'v' || command == 'q' || command == 't'
                            || command == 'c' || command == 's')
                            && BoxIterable.allMatch(ArrayUtil.toEnumerable(ArrayUtil.asList(args)), new Function<Float, Boolean>() {
                        @Override
                        public Boolean apply(Float value) {
                            return value.floatValue() == 0.0F;
                        }
                    })) {
                        path[i] = prev;
                        continue;
                    }
                    if (command == 'a' && args[5] == 0 && args[6] == 0) {
                        path[i] = prev;
                        continue;
                    }
                }

                // A surviving segment is written back into the same Segment object and becomes
                // prev.
                data.command = command;
                data.arguments = args;
                prev = data;
            } else {
                // Closepath moves the cursor back to the rounded subpath start. A second closepath
                // directly after another adds nothing and is skipped.
                cursor[0] = start[0];
                cursor[1] = start[1];
                // Remove z if previous command is also z
                if (prev.command == 'Z' || prev.command == 'z') {
                    continue;
                }
                prev = data;
            }

            result.addItem(data);
        }

        return (Segment[])result.toArray(new Segment[0]);
    }

    /**
     * Finds the angle of the arc between the start point and the end point of a curve.
     *
     * @param data   Curve data.
     * @param circle Circle center and radius.
     * @return Angle of the arc.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.FindArcAngle(float[],Tuple<float[],float>)")
    private float findArcAngle(float[] data, KeyValuePair2<float[], Float> circle) {
        // Returns the angle in radians, 0 to pi, between the rays from the circle center to the
        // curve's start and to its end. Coordinates are relative to the curve start, so the start
        // ray is the negated center. Example: center (5, 0) and end (10, 0) give vectors (-5, 0)
        // and (5, 0), a cosine of -1 and an angle of pi.
        float[] startPoint = new float[]{-circle.getFirst()[0], -circle.getFirst()[1]};
        float[] endPoint = new float[]{data[4] - circle.getFirst()[0], data[5] - circle.getFirst()[1]};
        return (float) MathHelper.acos((startPoint[0] * endPoint[0] + startPoint[1] * endPoint[1]) /
                MathHelper.sqrt((startPoint[0] * startPoint[0] + startPoint[1] * startPoint[1]) *
                        (endPoint[0] * endPoint[0] + endPoint[1] * endPoint[1])));
    }

    /**
     * Find circle by 3 points of curving.
     *
     * @param data Data.
     * @return Circle center and radius, or null.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.FindCircle(float[])")
    private KeyValuePair2<float[], Float> findCircle(float[] data) {
        // Finds the circle through the curve's start, its point at t = 0.5 and its end, as the
        // crossing of the perpendicular bisectors of the two chords. Each bisector is passed to
        // getIntersection as the chord's midpoint plus a second point offset along the chord
        // direction turned 90 degrees. The center is relative to the curve start, so its distance
        // from the origin is the radius.
        float[] middle = getCubicBezierPoint(data, 0.5f);
        float[] t1 = new float[]{middle[0] / 2, middle[1] / 2};
        float[] t2 = new float[]{(middle[0] + data[4]) / 2, (middle[1] + data[5]) / 2};

        float[] intersection = getIntersection(new float[]{t1[0], t1[1], t1[0] + t1[1], t1[1] - t1[0],
                t2[0], t2[1], t2[0] + (t2[1] - middle[1]), t2[1] - (t2[0] - middle[0])});

        float[] distance = new float[]{0};
        if (intersection.length > 0) {
            distance[0] = getDistance(new float[]{0, 0}, intersection);
        }
        // The tolerance is the larger of arcThreshold times error and arcTolerance percent of the
        // radius. Example: precision 3, threshold 2.5, tolerance 0.5 and radius 10 give
        // max(0.0025, 0.05) = 0.05. The circle is accepted only if the center exists, its distance
        // is below 1e15, and the points at t = 0.25 and 0.75 lie within the tolerance of the
        // radius.
        float[] radius = new float[]{MathHelper.max(arcThreshold * error, arcTolerance * distance[0] / 100)};
        if (intersection.length > 0 && distance[0] < 1e15 && BoxIterable.allMatch(ArrayUtil.toEnumerable(ArrayUtil.asList(new float[]{0.25f, 0.75f})), new Function<Float, Boolean>() {
            @Override
            public Boolean apply(Float index) {
                return MathHelper.abs(getDistance(getCubicBezierPoint(data, index), intersection) - distance[0]) <= radius[0];
            }
        })) {
            return FloatPairFactory.create(intersection, distance[0]);
        }

        return null;
    }

    /**
     * Returns the point on the curve at the specified time,
     * where time is a value between 0.0 (the start) and 1.0 (the end).
     * Provide the control points of the cubic piece of the Bezier curve along with the time value.
     *
     * @param data Data array.
     * @param time Time offset.
     * @return Point [x, y].
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.GetCubicBezierPoint(float[],float)")
    private float[] getCubicBezierPoint(float[] data, float time) {
        // Evaluates the cubic Bezier in Bernstein form with the start point at the origin, so the
        // start's term vanishes and data holds control 1, control 2 and the end. Example at t =
        // 0.5: 0.375 times each control point plus 0.125 times the end point.
        float timeSquared = time * time;
        float timeCubed = timeSquared * time;
        float timeNegative = 1 - time;
        float negativeSquared = timeNegative * timeNegative; // (1 − t)2
        return new float[]{3 * negativeSquared * time * data[0]
                + 3 * timeNegative * timeSquared * data[2] + timeCubed * data[4],
                3 * negativeSquared * time * data[1]
                        + 3 * timeNegative * timeSquared * data[3] + timeCubed * data[5]};
    }

    /**
     * Distance between two points, each represented as an array of two floats.
     *
     * @param vector1 Vector 1.
     * @param vector2 Vector 2.
     * @return Distance.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.GetDistance(float[],float[])")
    private float getDistance(float[] vector1, float[] vector2) {
        return hypo(vector1[0] - vector2[0], vector1[1] - vector2[1]);
    }

    /**
     * Get intersection point of two lines.
     *
     * @param data Line coordinates.
     * @return Point, or an empty array if there is none.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.GetIntersection(float[])")
    private float[] getIntersection(float[] data) {
        // Line equation coefficients of both lines
        float dy1 = data[1] - data[3];
        float dx1 = data[2] - data[0];
        float cross1 = data[0] * data[3] - data[2] * data[1];
        float dy2 = data[5] - data[7];
        float dx2 = data[6] - data[4];
        float cross2 = data[4] * data[7] - data[5] * data[6];
        // Each line through two points is written as dy * x + dx * y + cross = 0, and the pair is
        // solved by Cramer's rule with den as the determinant. A zero determinant means parallel
        // lines and gives an empty array. NaN or infinite results also give an empty array, and
        // callers test for that through the array's length.
        float den = dy1 * dx2 - dy2 * dx1;

        if (den == 0)
            return new float[]{};

        float[] pt = new float[]{(dx1 * cross2 - dx2 * cross1) / den, (dy1 * cross2 - dy2 * cross1) / -den};
        if (FloatHelper.isNaN(pt[0]) || FloatHelper.isNaN(pt[1]) || FloatHelper.isInfinite(pt[0]) || FloatHelper.isInfinite(pt[1])) {
            pt = new float[]{};
        }
        return pt;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.Hypo(float,float)")
    private float hypo(float col, float row) {
        // Length of the vector (col, row), computed in double and narrowed to float.
        return (float) MathHelper.sqrt(MathHelper.pow(col, 2) + MathHelper.pow(row, 2));
    }

    /**
     * Check distance from circle to the point set.
     *
     * @param points P points.
     * @param circle Circle.
     * @return Boolean.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.IsArc(float[],Tuple<float[],float>)")
    private boolean isArc(float[] points, KeyValuePair2<float[], Float> circle) {
        // Checks five points, at t = 0, 0.25, 0.5, 0.75 and 1, against the circle, using the same
        // tolerance rule as findCircle. The one-element arrays only make the values reachable from
        // the anonymous callback.
        float[] circleRadius = new float[]{circle.getSecond()};

        float[] tol = new float[]{MathHelper.max(arcThreshold * error,
                arcTolerance * circleRadius[0] / 100)};

        GenericList<Float> iterable = ArrayUtil.toEnumerable(ArrayUtil.asList(new float[]{0, 0.25f, 0.5f, 0.75f, 1}));
        return BoxIterable.allMatch(iterable, new Function<Float, Boolean>() {
            @Override
            public Boolean apply(Float t) {
                return MathHelper.abs(getDistance(getCubicBezierPoint(points, t), circle.getFirst()) - circleRadius[0])
                        <= tol[0];
            }
        });
    }

    /**
     * Check is previous path segment is a similar arc.
     *
     * @param points Segment array.
     * @param circle Circle.
     * @return Boolean.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.IsArcPrev(float[],Tuple<float[],float>)")
    private boolean isArcPrev(float[] points, KeyValuePair2<float[], Float> circle) {
        // The circle's center is given relative to the current curve's start, which is the
        // previous curve's end. Adding the previous curve's end offset re-expresses the center
        // relative to the previous curve's start before isArc is called.
        return isArc(points, FloatPairFactory.create(new float[]{
                circle.getFirst()[0] + points[4],
                circle.getFirst()[1] + points[5]}, circle.getSecond()));
    }

    /**
     * Checks whether the curve is convex: the control points lie on the same sides
     * relative to the intersection of the lines through them.
     *
     * @param points Data points.
     * @return Boolean.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.IsConvex(float[])")
    private boolean isConvex(float[] points) {
        // Intersects the line from the start (the origin) through the second control point with
        // the line from the first control point to the end. The curve counts as convex only if the
        // lines cross. The intersection must also lie, coordinate by coordinate, between the
        // origin and the second control, and between the end and the first control. Parallel lines
        // fail at once.
        float[] center = getIntersection(new float[]{0.0f, 0.0f, points[2], points[3],
                points[0], points[1], points[4], points[5]});

        return center.length != 0
                // p1 lies on the same sides in relation to the line
                && points[2] < center[0] == center[0] < 0
                && points[3] < center[1] == center[1] < 0

                // p2 lies on the same sides in relation to the line perpendicular
                && points[4] < center[0] == center[0] < points[0]
                && points[5] < center[1] == center[1] < points[1];
    }

    /**
     * Check if path data is a straight line.
     *
     * @param data Data array.
     * @return Boolean.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.IsCurveStraightLine(float[])")
    private boolean isCurveStraightLine(float[] data) {
        // get line coefficients (a*x + b*y = 0) from the end point
        int i = data.length - 2;
        // Tests every point before the end against the line a * x + b * y = 0 through the origin
        // and the end point, with a = -y and b = x. The distance is |a x + b y| / sqrt(a² + b²),
        // and d caches 1 / (a² + b²). An end at the origin makes d infinite, and two-value data
        // has no points to test; both return false. Example with error 0.001: c 1 0.0005 2 0 3 0
        // has distances 0.0005 and 0, so it is straight.
        float a = -data[i + 1];
        float b = data[i];
        float d = 1 / (a * a + b * b); // same part for all points

        if (i > 1 && !FloatHelper.isInfinite(d)) {
            // check the remaining points
            while ((i = i - 2) >= 0) {
                // A point farther than error stops the loop with i still at least 0, so the result
                // is false.
                if (MathHelper.sqrt(MathHelper.pow(a * data[i] + b * data[i + 1], 2) * d) > this.error)
                    break;
            }
            return i < 0;
        }

        return false;
    }

    /**
     * Converts path segment from shorthand to longhand.
     *
     * @param g    Segment.
     * @param prev Arguments of the previous segment.
     * @return Modified segment.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.MakeLonghand(Segment,float[])")
    private Segment makeLonghand(Segment g, float[] prev) {
        // Turns s into c and t into q in place and prepends the reflected control point. That
        // point is computed from the last four values of prev: its end minus its last control.
        // Example: prev q 2 4 6 0 with t 10 0 gives q 4 -4 10 0. Any other command only gets the
        // two values prepended, and the same object is returned.
        switch (g.command) {
            case 's':
                g.command = 'c';
                break;
            case 't':
                g.command = 'q';
                break;
        }
        g.arguments = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, BoxIterable.concat(ArrayUtil.toEnumerable(ArrayUtil.asList(new float[]{prev[prev.length - 2] - prev[prev.length - 4], prev[prev.length - 1] - prev[prev.length - 3]})), ArrayUtil.toEnumerable(ArrayUtil.asList(g.arguments)))));

        return g;
    }

    /**
     * Multiplies the transform matrices.
     *
     * @param a Matrix one.
     * @param b Matrix two.
     * @return Matrix (float array: 6 values) that is result of a*b.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.MultiplyTransformMatrices(float[],float[])")
    private float[] multiplyTransformMatrices(float[] a, float[] b) {
        // Composes two affine matrices in [a b c d e f] layout, so the result applies b first and
        // then a. Example: a as a translation by (5, 0) and b as a scale by 2 give 2 0 0 2 5 0.
        return new float[]{
                a[0] * b[0] + a[2] * b[1], a[1] * b[0] + a[3] * b[1],
                a[0] * b[2] + a[2] * b[3], a[1] * b[2] + a[3] * b[3],
                a[0] * b[4] + a[2] * b[5] + a[4], a[1] * b[4] + a[3] * b[5] + a[5]
        };
    }

    /**
     * Processes the number without the zero integer part. (ex. 0.76 → .76; -0.2 → -.2)
     * @param num Number to process.
     * @return Arg as string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.RemoveLeadingZero(float)")
    static String removeLeadingZero(float num) {
        // Works on the invariant string. A value strictly between 0 and 1 loses its first '0', and
        // a value strictly between -1 and 0 keeps its '-' but loses the '0' after it. So 0.76
        // becomes ".76" and -0.2 becomes "-.2". Zero, and values at or beyond ±1, are returned as
        // formatted.
        String strNum;
        strNum = FloatHelper.toString(num, NumberFormats.INVARIANT);
        if (0 < num && num < 1 && strNum.charAt(0) == '0')
            strNum = StringHelper.substringFrom(strNum, 1);
        else if (-1 < num && num < 0 && strNum.charAt(1) == '0')
            strNum = StringHelper.concat(new Object[]{strNum.charAt(0), StringHelper.substringFrom(strNum, 2)});
        return strNum;
    }

    /**
     * Resolve the dash array into the float array.
     *
     * @param dashArray Dash array.
     * @return Float array, or null if the dash array cannot be resolved.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.ResolveDashArray(CSSValue)")
    protected final float[] resolveDashArray(CSSValue dashArray) {
        // Returns null for none, or as soon as any entry cannot be converted by convertValue; that
        // null tells applyTransform to keep the transform. Any other value is cast to
        // CSSValueList, so the caller must pass a list. The iterator is disposed in the finally
        // block even when the method returns from inside the loop.
        if (CSSValue.op_Equality(dashArray, CSSConstants.CSSValue2.none)) {
            return null;
        }
        List2<Float> result = new List2<Float>();
        Iterator iterator = ((CSSValueList) dashArray).iterator();
        try {
            while (iterator.hasNext()) {
                Numeric component = convertValue((CSSValue) iterator.next());
                if (component == null) {
                    return null;
                }
                result.addItem((float) component.getValue());
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The boxed list is copied into a primitive array of the same size, one value per dash
        // entry.
        float[] values = new float[result.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = result.get_Item(i);
        }
        return values;
    }

    /**
     * Round all entries in the array.
     *
     * @param data Data values.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.Round(IEnumerable<float>)")
    private GenericList<Float> round(GenericList<Float> data) {
        // Rounds each value to a whole number. The constructor picks this as roundData when
        // precision is not between 1 and 19.
        return BoxIterable.map(Float.class, Float.class, data, new Function<Float, Float>() {
            @Override
            public Float apply(Float value) {
                return (float) MathHelper.round(value);
            }
        });
    }

    /**
     * Outputs the SVG-path.
     *
     * @param path Path data array.
     * @return SVG-path string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.SegmentsToPath(Segment[])")
    private String segmentsToPath(Segment[] path) {
        // A moveto directly followed by another moveto draws nothing, so the earlier one is
        // removed and only the last of a run survives. New Segment objects are made, but they
        // share their arguments arrays with the input. stringifyPathData concatenates into new
        // arrays rather than writing into these.
        List2<Segment> copy = new List2<Segment>();

        for (Segment pathItem : path) {
            // merge multiple moveto into a single moveto
            if (copy.size() != 0 && (pathItem.command == 'M' || pathItem.command == 'm')) {
                Segment last = copy.get_Item(copy.size() - 1);
                if (last.command == 'M' || last.command == 'm') {
                    copy.removeAt(copy.size() - 1);
                }
            }
            Segment item = new Segment();
            item.command = pathItem.command;
            item.arguments = pathItem.arguments;
            copy.addItem(item);
        }

        return stringifyPathData(copy);
    }

    /**
     * Outputs the SVG-path string from path array.
     *
     * @param command SVG-command char.
     * @param args    Segment arguments.
     * @return Source arguments as string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.StringifyArgs(char,float[])")
    private String stringifyArgs(char command, float[] args) {

        // Joins formatted values with the fewest separators a parser still reads correctly. With
        // noSpaceAfterFlags, arc flags at i % 7 of 4 or 5 are joined directly. The first value and
        // negative values need no space, because '-' starts a new number. A value starting with
        // '.' after one that already contains '.' needs none either, since a second dot starts a
        // new number. Example: 0.5, -0.6 and 0.7 become ".5-.6.7".
        TextBuilder2 inGroup = new TextBuilder2();
        String sarg = "";
        for (int i = 0; i < args.length; i++) {
            String arg = stringifyNumber(args[i]);
            if (getOptions().noSpaceAfterFlags && (command == 'A' || command == 'a') && (i % 7 == 4 || i % 7 == 5))
                inGroup.append(arg);
            else if (i == 0 || StringHelper.startsWith(arg, "-")) // no space before the minus
                inGroup.append(arg);
            // remove one space considering ".5 .6" and "0.5 0.6"
            else if (sarg.contains(".") && (StringHelper.startsWith(arg, ".")))
                inGroup.append(arg);
            else {
                inGroup.append(' ').append(arg);
            }

            sarg = arg;
        }
        return inGroup.toString();
    }

    /**
     * Rounding, removing float issues.
     *
     * @param num Argument.
     * @return Value as string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.StringifyNumber(float)")
    private String stringifyNumber(float num) {
        // Rounds to floatPrecision decimals, expands exponent notation with toLongString, then
        // strips the zero before the decimal point. Example with precision 3: 1.23456 gives
        // round(1234.56) = 1235, and dividing by 1000 gives 1.235. Likewise 0.24 becomes ".24".
        String strip;

        // Round to the defined amount of digits
        if (precision != null) {
            float tens = (float) MathHelper.pow(10, getOptions().floatPrecision);
            num = (float) (MathHelper.round(tens * num) / (double) tens);
        }

        strip = toLongString(num);

        // remove leading 0 '0.24' -> '.24'
        strip = RegexHelper.replace(strip, "^0\\.", ".");

        // remove leading 0 '-0.24' -> '-.24'
        strip = RegexHelper.replace(strip, "^-0\\.", "-.");

        return strip;
    }

    /**
     * Outputs the SVG-path string from path array.
     *
     * @param array Path data array.
     * @return SVG-path string.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.StringifyPathData(List<Segment>)")
    private String stringifyPathData(List2<Segment> array) {
        // Merges runs of the same command into one letter followed by all their arguments, as SVG
        // repetition allows, then writes each group as its letter and arguments. Moveto is never
        // merged with another moveto. A lineto directly after a moveto joins it, because extra
        // pairs after a moveto are read as lineto of the same case.
        List2<Segment> result = new List2<Segment>();

        for (int i = 0; i < array.size(); i++) {
            char command = array.get_Item(i).command;
            float[] data = array.get_Item(i).arguments;

            if (i == 0) {
                Segment item = new Segment();
                item.command = command;
                item.arguments = data;
                result.addItem(item);
            } else {
                Segment item = BoxIterable.last(result);
                // When the second segment is a line, the first command takes the line's case so
                // the line can merge into it. At the start of a path, m and M name the same point,
                // so this changes nothing in the drawing.
                if (i == 1) {
                    if (command == 'L')
                        item.command = 'M';
                    if (command == 'l')
                        item.command = 'm';
                }
                // Join the arguments of repeated commands
                if ((item.command == command && item.command != 'M' && item.command != 'm') || (item.command == 'M' && command == 'L') || (item.command == 'm' && command == 'l')) {
                    float[] list = FloatArrays.toPrimitive(BoxIterable.toArray(Float.class, BoxIterable.concat(ArrayUtil.toEnumerable(ArrayUtil.asList(item.arguments)), ArrayUtil.toEnumerable(ArrayUtil.asList(data)))));
                    item.arguments = list;
                } else {
                    Segment handmade = new Segment();
                    handmade.command = command;
                    handmade.arguments = data;
                    result.addItem(handmade);
                }
            }
        }

        TextBuilder2 sb = new TextBuilder2();

        // Writing PathData
        for (Segment pathItem : result) {
            char command = pathItem.command;
            float[] args = pathItem.arguments;

            sb.append(StringHelper.concat(new Object[]{command, stringifyArgs(command, args)}));
        }

        return sb.toString();
    }

    /**
     * Rounding, removing float errors.
     *
     * @param data Data values.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.StrongRound(IEnumerable<float>)")
    private GenericList<Float> strongRound(GenericList<Float> data) {
        // Keeps values that are already exact at precision digits. Otherwise it prefers one digit
        // less, unless that moves the value by error or more, in which case it rounds to precision
        // digits. Example with precision 3: 1.2004 becomes 1.2, because the change of 0.0004 is
        // under 0.001. 1.2346 becomes 1.235, because dropping to 1.23 would move it by 0.0046.
        return BoxIterable.map(Float.class, Float.class, data, new Function<Float, Float>() {
            @Override
            public Float apply(Float value) {

                if (precision != null && MathHelper.roundTo(value, precision.getValue()) != value) {
                    float rounded = (float) MathHelper.roundTo(value, precision.getValue() - 1);
                    return MathHelper.roundTo(MathHelper.abs(rounded - value), precision.getValue() + 1) >= error
                            ? (float) MathHelper.roundTo(value, precision.getValue()) : rounded;
                }

                return value;
            }
        });
    }


    /**
     * Applies transformation to an arbitrary point of the path.
     *
     * @param m Matrix array.
     * @param x X-coordinate.
     * @param y Y-coordinate.
     * @return Transformed array [x, y].
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.TransformAbsolutePoint(float[],float,float)")
    private float[] transformAbsolutePoint(float[] m, float x, float y) {
        // Maps (x, y) through [a b c d e f] as x' = a x + c y + e and y' = b x + d y + f. Example:
        // with 2 0 0 2 5 0, the point (1, 1) goes to (7, 2).
        float new_x = m[0] * x + m[2] * y + m[4];
        float new_y = m[1] * x + m[3] * y + m[5];

        return new float[]{new_x, new_y};
    }

    /**
     * Applies transformation to the radii, rotation and sweep flag of an arc.
     *
     * @param data        Current point [x, y].
     * @param ellipseData Arc arguments.
     * @param m           Matrix array.
     * @return Transformed arc arguments.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.TransformArc(float[],float[],float[])")
    private float[] transformArc(float[] data, float[] ellipseData, float[] m) {
        // Transforms an arc's radii, rotation and sweep flag in place in ellipseData and returns
        // that same array; mapping the end point is left to the caller. x and y are the end offset
        // from the current point in data, used only to check that the radii can reach the end.
        float x = ellipseData[5] - data[0];
        double y = ellipseData[6] - data[1];
        double rx = ellipseData[0];
        double ry = ellipseData[1];
        double theta = ellipseData[2] * Math.PI / 180.0;
        double ctheta = MathHelper.cos(theta);
        double stheta = MathHelper.sin(theta);

        // When lambda exceeds 1 the radii are too small to join the two points, so both are scaled
        // by sqrt(lambda). This is the correction SVG applies to out-of-range radii.
        if (rx > 0 && ry > 0) {
            // Scale up the radii if the end point is out of their reach
            double lambda = MathHelper.pow(x * ctheta + y * stheta, 2) / (4.0 * rx * rx)
                    + MathHelper.pow(y * ctheta - x * stheta, 2) / (4.0 * ry * ry);
            if (lambda > 1) {
                double scale = MathHelper.sqrt(lambda);
                rx *= scale;
                ry *= scale;
            }
        }

        // The ellipse as the image of the unit circle under the transform
        float[] ellipse = multiplyTransformMatrices(m,
                new float[]{(float) (rx * ctheta), (float) (rx * stheta), (float) (-ry * stheta), (float) (ry * ctheta), 0, 0});
        // The 2x2 part of the ellipse matrix maps the unit circle onto the transformed ellipse,
        // whose semi-axes are that matrix's singular values. squareSum is the sum of the four
        // squared entries, and root equals sqrt(squareSum² - 4 det²). So (squareSum ± root) / 2
        // are the squared major and minor radii.
        float lastColumn = ellipse[2] * ellipse[2] + ellipse[3] * ellipse[3];
        float squareSum = ellipse[0] * ellipse[0] + ellipse[1] * ellipse[1] + lastColumn;
        float root = hypo(ellipse[0] - ellipse[3], ellipse[1] + ellipse[2]) * hypo(ellipse[0] + ellipse[3], ellipse[1] - ellipse[2]);

        // A zero root means both singular values are equal, so the ellipse is a circle with radius
        // sqrt(squareSum / 2) and no rotation. Example: a uniform scale by 2 on a unit circle
        // gives entries 2 0 0 2, a squareSum of 8 and a radius of 2.
        if (root == 0) {
            // The result is a circle
            float radius = (float) MathHelper.sqrt(squareSum / 2);
            ellipseData[1] = radius;
            ellipseData[0] = radius;
            ellipseData[2] = 0;
        } else {
            float majorSquared = (squareSum + root) / 2;
            float minorSquared = (squareSum - root) / 2;
            // The rotation comes from an axis direction built from the entries and the chosen
            // squared radius minus lastColumn. When the major value is within 1e-06 of lastColumn
            // that difference is near zero, so the minor value is used instead. acos of the
            // normalised axis component gives the angle, the sign test picks its direction, and
            // the result is converted to degrees.
            boolean major = MathHelper.abs(majorSquared - lastColumn) > 1e-06;
            float sub = (major ? majorSquared : minorSquared) - lastColumn;
            float rowsProduct = ellipse[0] * ellipse[2] + ellipse[1] * ellipse[3];
            float axisX = ellipse[0] * sub + ellipse[2] * rowsProduct;
            float axisY = ellipse[1] * sub + ellipse[3] * rowsProduct;
            ellipseData[0] = (float) MathHelper.sqrt(majorSquared);
            ellipseData[1] = (float) MathHelper.sqrt(minorSquared);
            ellipseData[2] = (float) (((major ? axisY < 0 : axisX > 0) ? -1 : 1)
                    * MathHelper.acos((major ? axisX : axisY) / hypo(axisX, axisY)) * 180.0 / Math.PI);
        }

        // Flip the sweep flag if the transform mirrors the arc
        if ((m[0] < 0) != (m[3] < 0)) {
            ellipseData[4] = 1 - ellipseData[4];
        }

        return ellipseData;
    }

    /**
     * Applies the transformation without translation to a relative offset.
     *
     * @param coords Matrix array.
     * @param m      X offset.
     * @param p      Y offset.
     * @return Transformed array [x, y].
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Modifying.ConvertPathData.TransformRelativePoint(float[],float,float)")
    private float[] transformRelativePoint(float[] coords, float m, float p) {
        // Applies only the linear part of the matrix, here named coords, to the offset (m, p),
        // because translation does not change the difference between two points. Example: with 2 0
        // 0 2 5 0, the offset (1, 1) becomes (2, 2).
        float new_x = coords[0] * m + coords[2] * p;
        float new_y = coords[1] * m + coords[3] * p;

        return new float[]{new_x, new_y};
    }

    /**
     * Defines the conversion of curves to arcs.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Modifying.ConvertPathData.MakeArcs")
    public static class MakeArcs {
        /**
         * Gets or sets the distance threshold for conversion 2 or more curves to arc.
         * <p><br>
         * Default is 2.5
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.MakeArcs.Threshold")
        public float threshold = 2.5f;
        /**
         * Gets or sets the tolerance, in percent of the radius, for conversion of curves to arc.
         * <p><br>
         * Default is 0.5
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.MakeArcs.Tolerance")
        public float tolerance = 0.5f;
    }

    /**
     * A mutable path command: command is its letter and arguments its values in SVG order. base
     * and coords are filled by convertToRelative as the end point before and after the segment,
     * and base is often the previous segment's coords array itself. sdata holds the six-value
     * cubic form of a curve that filters turned into an arc, so a following curve can be tested
     * against the same circle.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Modifying.ConvertPathData.Segment")
    public static class Segment {
        /**
         * Gets or sets the command.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.Segment.Command")
        public char command;
        /**
         * Gets or sets the arguments.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.Segment.Arguments")
        public float[] arguments;
        /**
         * Gets or sets the base points [x, y].
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.Segment.Base")
        public float[] base;
        /**
         * Gets or sets the coords [x, y].
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.Segment.Coords")
        public float[] coords;
        /**
         * Gets or sets the sdata.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.Segment.Sdata")
        public float[] sdata;
    }

    /**
     * Represent path options.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Modifying.ConvertPathData.PathOptions")
    public static class PathOptions {
        /**
         * Gets or sets a value indicating whether to use the absolute paths.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.UtilizeAbsolute")
        public boolean utilizeAbsolute = true;
        /**
         * Gets or sets a value indicating whether to use a leading zero.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.LeadingZero")
        public boolean leadingZero = true;
        /**
         * Gets or sets a value indicating whether to negative extra space.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.NegativeExtraSpace")
        public boolean negativeExtraSpace = true;
        /**
         * Gets or sets a value indicating whether to use the line shorthands.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.LineShorthands")
        public boolean lineShorthands = true;
        /**
         * Gets or sets a value indicating whether to collapse repeated.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.CollapseRepeated")
        public boolean collapseRepeated = true;
        /**
         * Gets or sets a value indicating whether to use the curve smooth shorthands.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.CurveSmoothShorthands")
        public boolean curveSmoothShorthands = true;
        /**
         * Gets or sets a value indicating whether to remove the useless segments.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.RemoveUseless")
        public boolean removeUseless = true;
        /**
         * Gets or sets a value indicating whether to convert a straight curves to lines.
         * <p><br>
         * Default is <b>true</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.StraightCurves")
        public boolean straightCurves = true;
        /**
         * Gets or sets a value indicating whether to force the absolute path.
         * <p><br>
         * Default is <b>false</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.ForceAbsolutePath")
        public boolean forceAbsolutePath = false;
        /**
         * Gets or sets the convert to arcs object.
         * <p><br>
         * Default is <b>new MakeArcs()</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.MakeArcs")
        public MakeArcs makeArcs = new MakeArcs();
        /**
         * Gets or sets the float precision.
         * <p><br>
         * Default is <b>3</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.FloatPrecision")
        public int floatPrecision = 3;
        /**
         * Gets or sets the transform precision.
         * Default is <b>5</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.TransformPrecision")
        public int transformPrecision = 5;
        /**
         * Gets or sets a value indicates whether to use no space after flags (no space between flag &amp; coordinates for Arcs).
         * <p><br>
         * Default is <b>false</b>.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.Modifying.ConvertPathData.PathOptions.NoSpaceAfterFlags")
        public boolean noSpaceAfterFlags = false;
    }
}
