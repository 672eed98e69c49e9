/*
 * Turns one SVG filter-primitive element into a processor object that the filter rendering code
 * can run. createProcessor computes the element's CSS style once and derives the linear-RGB flag
 * from it. It then tests the element against the filter-primitive kinds in a fixed order and
 * builds the processor for the first kind that matches, passing along the animated input and
 * result names. The private helpers turn enumerated attribute values into operator, channel,
 * edge-mode and light objects, and read number lists into matrices; for the values they do not
 * handle, they throw instead of falling back. Null is returned for a null element or for one
 * matching no kind.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.util.FilterElementKinds;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGComponentTransferFunctionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGFilterElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEBlendElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEColorMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEComponentTransferElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFECompositeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEConvolveMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDiffuseLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDisplacementMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDropShadowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFloodElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncAElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncBElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEGaussianBlurElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeNodeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMorphologyElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEOffsetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpecularLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETileElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETurbulenceElement;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.composite.ArithmeticOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.ColorDodgeOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.ColorBurnOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.ColorOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.CompositeOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.DarkenOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.DifferenceOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.ExclusionOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.HardLightOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.HueOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.LightenOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.LuminosityOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.MultiplyOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.OverlayOperator;
import com.belvovio.merger.internal.c.a.pd.internal.compositing.SaturationOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.ScreenOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.SoftLightOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.SourceAtopOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.SourceInOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.SourceOutOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.SourceOverOperator;
import com.belvovio.merger.internal.c.a.pd.internal.composite.XorOperator;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Accessible;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.IPropertyResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;

import java.util.Iterator;

/**
 * A factory which provides specific filter primitive processor depending on the actual node from the sequence
 */
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory")
public class FilterPrimitiveProcessorFactory {
    /**
     * Creates specific FilterPrimitiveProcessor for the current node.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.Create(SVGFilterElement,SVGElement,FilterContext,IPropertyResolvingContext)")
    public static FilterBase createProcessor(SVGFilterElement filter, SVGElement currentElement, FilterContext filterContext
            , IPropertyResolvingContext context) {
        // A null element gives null, the same result as an element that matches no kind, so
        // callers see a single value meaning no processor.
        if (currentElement == null)
            return null;
        // The computed style is fetched once for all kinds. It supplies the color-interpolation
        // flag here, and the flood and lighting colours read in the branches below.
        ICSSStyleDeclaration style = context.getViewCSS().getComputedStyle(currentElement);
        boolean linearRgb = isLinearRgb(style);
        // Kinds are tested in this order and the first match returns. Each cast that follows a
        // test relies on matches() having accepted the element.
        if (FilterElementKinds.GAUSSIAN_BLUR.matches(currentElement)) {
            SVGFEGaussianBlurElement gb = (SVGFEGaussianBlurElement) currentElement;
            // Standard deviations are passed per axis as floats, so the blur can differ
            // horizontally and vertically.
            return new GaussianBlurProcessor(gb.getIn1().getAnimVal(),
                    gb.getResult().getAnimVal(),
                    gb.getStdDeviationX().getAnimVal().floatValue(),
                    gb.getStdDeviationY().getAnimVal().floatValue(),
                    linearRgb);
        }
        if (FilterElementKinds.COLOR_MATRIX.matches(currentElement)) {
            SVGFEColorMatrixElement cm = (SVGFEColorMatrixElement) currentElement;
            // getColorMatrix builds the matrix from the type's animated value and the values list,
            // so an unknown type throws here instead of giving a processor.
            return new ColorMatrixProcessor(cm.getIn1().getAnimVal(),
                    cm.getResult().getAnimVal(),
                    getColorMatrix(cm, cm.getType().getAnimVal().intValue()),
                    linearRgb);
        }
        if (FilterElementKinds.COMPOSITE.matches(currentElement)) {
            SVGFECompositeElement cl = (SVGFECompositeElement) currentElement;
            // getOperator(SVGFECompositeElement) chooses the operator; for the arithmetic case it
            // also captures k1 to k4 from the element at this moment.
            return new CompositeProcessor(cl.getIn1().getAnimVal(),
                    cl.getIn2().getAnimVal(),
                    cl.getResult().getAnimVal(),
                    getOperator(cl),
                    linearRgb);
        }
        if (FilterElementKinds.OFFSET.matches(currentElement)) {
            SVGFEOffsetElement cl = (SVGFEOffsetElement) currentElement;
            // dx and dy are passed as floats without conversion, unlike the morphology radii,
            // which are converted to int.
            return new OffsetProcessor(cl.getIn1().getAnimVal(),
                    cl.getResult().getAnimVal(),
                    cl.getDx().getAnimVal().floatValue(),
                    cl.getDy().getAnimVal().floatValue(),
                    linearRgb);
        }
        if (FilterElementKinds.MERGE.matches(currentElement)) {
            SVGFEMergeElement merge = (SVGFEMergeElement) currentElement;
            // The inputs come from the merge-node children in document order, through getIns; the
            // merge element itself contributes only its result name.
            return new MergeProcessor(merge.getResult().getAnimVal(),
                    getIns(merge),
                    linearRgb);
        }
        if (FilterElementKinds.COMPONENT_TRANSFER.matches(currentElement)) {

            SVGFEComponentTransferElement componentTransferElement = (SVGFEComponentTransferElement) currentElement;
            // The one-element arrays act as output parameters for getComponentTransfers, which
            // fills all four slots. The values are then unpacked into plain locals before the
            // processor is built.
            IFuncTransfer[] r = new IFuncTransfer[]{null};
            IFuncTransfer[] g = new IFuncTransfer[]{null};
            IFuncTransfer[] b = new IFuncTransfer[]{null};
            IFuncTransfer[] a = new IFuncTransfer[]{null};
            getComponentTransfers(componentTransferElement, r, g, b, a);
            IFuncTransfer rf = r[0];
            IFuncTransfer gf = g[0];
            IFuncTransfer bf = b[0];
            IFuncTransfer af = a[0];

            return new ComponentTransferProcessor(componentTransferElement.getIn1().getAnimVal(),
                    componentTransferElement.getResult().getAnimVal(),
                    rf, gf, bf, af,
                    linearRgb);
        }
        if (FilterElementKinds.TURBULENCE.matches(currentElement)) {
            SVGFETurbulenceElement t = (SVGFETurbulenceElement) currentElement;
            // Turbulence takes no input image, only a result name. The two booleans are true only
            // when type, and stitchTiles respectively, has animated value 1; any other value gives
            // false.
            return new TurbulenceProcessor(t.getResult().getAnimVal(),
                    t.getBaseFrequencyX().getAnimVal().floatValue(),
                    t.getBaseFrequencyY().getAnimVal().floatValue(),
                    t.getNumOctaves().getAnimVal().intValue(),
                    t.getType().getAnimVal().intValue() == 1,
                    t.getStitchTiles().getAnimVal().intValue() == 1,
                    TypeCast.toInt(t.getSeed().getAnimVal(), 13),
                    linearRgb);
        }
        if (FilterElementKinds.TILE.matches(currentElement)) {
            SVGFETileElement tile = (SVGFETileElement) currentElement;
            return new TileProcessor(tile.getIn1().getAnimVal(),
                    tile.getResult().getAnimVal(),
                    linearRgb);
        }
        if (FilterElementKinds.MORPHOLOGY.matches(currentElement)) {
            SVGFEMorphologyElement morph = (SVGFEMorphologyElement) currentElement;
            // The radii are converted to int through TypeCast.toInt before they reach the
            // processor. The operator flag is true only for animated value 2.
            return new MorphologyProcessor(morph.getIn1().getAnimVal(),
                    morph.getResult().getAnimVal(),
                    TypeCast.toInt(morph.getRadiusX().getAnimVal(), 13),
                    TypeCast.toInt(morph.getRadiusY().getAnimVal(), 13),
                    (morph.getOperator().getAnimVal().intValue() == 2),
                    linearRgb);
        }
        if (FilterElementKinds.DISPLACEMENT_MAP.matches(currentElement)) {
            SVGFEDisplacementMapElement map = (SVGFEDisplacementMapElement) currentElement;
            // getChannelSelector maps both selectors to 0..3 and throws for values outside 1..4.
            // Scale is converted to int in the same way as the morphology radii.
            return new DisplacementMapProcessor(map.getIn1().getAnimVal(),
                    map.getIn2().getAnimVal(),
                    map.getResult().getAnimVal(),
                    getChannelSelector(map.getXChannelSelector().getAnimVal().intValue()),
                    getChannelSelector(map.getYChannelSelector().getAnimVal().intValue()),
                    TypeCast.toInt(map.getScale().getAnimVal(), 13),
                    linearRgb);
        }
        if (FilterElementKinds.BLEND.matches(currentElement)) {
            SVGFEBlendElement blend = (SVGFEBlendElement) currentElement;
            // Blend reuses the CompositeOperator family: getOperator(SVGFEBlendElement) picks the
            // operator from the mode.
            return new BlendProcessor(blend.getIn1().getAnimVal(),
                    blend.getIn2().getAnimVal(),
                    blend.getResult().getAnimVal(),
                    getOperator(blend),
                    linearRgb);
        }
        if (FilterElementKinds.DROP_SHADOW.matches(currentElement)) {
            SVGFEDropShadowElement ds = (SVGFEDropShadowElement) currentElement;
            // flood-color and flood-opacity come from the computed style, not from element
            // attributes, so CSS rules and inheritance apply. A computed value that is not a
            // CSSPrimitiveValue would fail the cast with ClassCastException.
            return new DropShadowProcessor(ds.getIn1().getAnimVal(),
                    ds.getResult().getAnimVal(),
                    ds.getStdDeviationX().getAnimVal().floatValue(),
                    ds.getStdDeviationY().getAnimVal().floatValue(),
                    ds.getDx().getAnimVal().floatValue(),
                    ds.getDy().getAnimVal().floatValue(),
                    ((CSSPrimitiveValue) style.getPropertyCSSValue("flood-color")).getRGBColorValue().toNative().toNativeColor(),
                    ((CSSPrimitiveValue) style.getPropertyCSSValue("flood-opacity")).getFloatValue(1),
                    linearRgb);
        }
        if (FilterElementKinds.FLOOD.matches(currentElement)) {
            SVGFEFloodElement fl = (SVGFEFloodElement) currentElement;
            // Flood has no input. It needs only the result name plus the colour and opacity, which
            // are read as in the drop-shadow branch.
            return new FloodProcessor(fl.getResult().getAnimVal(),
                    ((CSSPrimitiveValue) style.getPropertyCSSValue("flood-color")).getRGBColorValue().toNative().toNativeColor(),
                    ((CSSPrimitiveValue) style.getPropertyCSSValue("flood-opacity")).getFloatValue(1),
                    linearRgb);
        }
        if (FilterElementKinds.CONVOLVE_MATRIX.matches(currentElement)) {
            SVGFEConvolveMatrixElement c = (SVGFEConvolveMatrixElement) currentElement;
            // Helpers resolve the kernel, the targets and the edge mode. The kernel is read as
            // orderY rows of orderX entries, out-of-range targets fall back to the middle, and an
            // unknown edgeMode throws ArgumentException.
            return new ConvolveMatrixProcessor(c.getIn1().getAnimVal(),
                    c.getResult().getAnimVal(),
                    c.getPreserveAlpha().getAnimVal().booleanValue(),
                    getKernelMatrix(c),
                    c.getOrderX().getAnimVal().intValue(),
                    c.getOrderY().getAnimVal().intValue(),
                    getTargetX(c),
                    getTargetY(c),
                    c.getDivisor().getAnimVal().floatValue(),
                    c.getBias().getAnimVal().floatValue(),
                    getPixelLoader(c), linearRgb);
        }
        if (FilterElementKinds.DIFFUSE_LIGHTING.matches(currentElement)) {
            SVGFEDiffuseLightingElement light = (SVGFEDiffuseLightingElement) currentElement;

            // The light is built from the first child of this element that getLight can turn into
            // a light, and null reaches the processor if no child qualifies. getLight also
            // receives the filter's primitiveUnits and, as its rectangle, the value returned by
            // getStyleDeclaration() on the resolving context for the filter context's element.
            return new DiffuseLightingProcessor(light.getIn1().getAnimVal(),
                    light.getResult().getAnimVal(),
                    getLight(light, style, filter.getPrimitiveUnits().getAnimVal().intValue(),
                            filterContext.getDocument().getResolvingContext(filterContext.getElement()).getStyleDeclaration()),
                    light.getDiffuseConstant().getAnimVal().floatValue(),
                    light.getSurfaceScale().getAnimVal().floatValue(),
                    light.getKernelUnitLengthX().getAnimVal().floatValue(),
                    light.getKernelUnitLengthY().getAnimVal().floatValue(),
                    linearRgb);
        }
        if (FilterElementKinds.SPECULAR_LIGHTING.matches(currentElement)) {
            SVGFESpecularLightingElement light = (SVGFESpecularLightingElement) currentElement;
            // The light is resolved the same way as for diffuse lighting; specular lighting adds
            // the specular constant and exponent.
            return new SpecularLightingProcessor(light.getIn1().getAnimVal(),
                    light.getResult().getAnimVal(),
                    getLight(light, style, filter.getPrimitiveUnits().getAnimVal().intValue(),
                            filterContext.getDocument().getResolvingContext(filterContext.getElement()).getStyleDeclaration()),
                    light.getSpecularConstant().getAnimVal().floatValue(),
                    light.getSpecularExponent().getAnimVal().floatValue(),
                    light.getSurfaceScale().getAnimVal().floatValue(),
                    light.getKernelUnitLengthX().getAnimVal().floatValue(),
                    light.getKernelUnitLengthY().getAnimVal().floatValue(),
                    linearRgb);
        }
        if (FilterElementKinds.IMAGE.matches(currentElement)) {
            SVGFEImageElement image = (SVGFEImageElement) currentElement;
            // The image primitive has no input name; it receives the filter context's element
            // together with href and preserveAspectRatio.
            return new SVGFEImageProcessor(image.getResult().getAnimVal(),
                    filterContext.getElement(),
                    image.getHref().getAnimVal(),
                    image.getPreserveAspectRatio().getAnimVal(),
                    linearRgb);
        }
        // An element that matched none of the kinds above gets null, the same result as a null
        // element.
        return null;
    }

    /**
     * Maps the 1-based channel-selector enum to a 0-based channel index, for example 1 to 0 and 4
     * to 3. Zero, or any value above 4, throws ArgumentOutOfRangeException, which propagates out
     * of createProcessor.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetChanelSelector(ushort)")
    private static int getChannelSelector(int xChannelSelector) {
        switch (xChannelSelector) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.format("Unknown type of ChannelSelector: {0} is declared ",
                        new Object[]{xChannelSelector}));

        }
    }

    /**
     * Builds the colour matrix for the given type. Type 1 copies the values list row by row into
     * rows of five. Types 2 and 3 derive a 5x5 matrix from the first list value only, and type 4
     * does not read the list at all.
     */
    @Accessible
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetColorMatrix(SVGFEColorMatrixElement,ushort)")
    public static float[][] getColorMatrix(SVGFEColorMatrixElement value, int aType) {
        float[][] ret = null;
        switch (aType) {
            case 1: {
                // svgMtrix(4,5)
                SVGNumberList l = value.getValues().getAnimVal();
                // The row count is length / 5 in integer division. 20 values give 4 rows; 22
                // values also give 4 rows, and the last two are ignored; fewer than 5 values give
                // an empty matrix.
                ret = new float[(int) l.getLength() / 5][];
                for (int i = 0; i < ret.length; i++) {
                    ret[i] = new float[5];
                    for (int j = 0; j < 5; j++) {
                        // Entry (i, j) is list item i*5+j, so row 1, column 2 reads item 7.
                        ret[i][j] = l.get_Item(TypeCast.toUInt(i * 5 + j, 9)).getValue();
                    }
                }
                break;
            }
            case 2:
                // Only the first list value is used, as the factor tt.
                float tt = value.getValues().getAnimVal().get_Item(TypeCast.toUInt(0, 9)).getValue();
                // With tt = 0 every colour row becomes the luminance weights 0.2126, 0.7152,
                // 0.0722, which gives a grey result. With tt = 1 the diagonal is 0.2126+0.7873 =
                // 0.9999, then 1 and 1, with zeros off the diagonal, which is close to identity.
                // The alpha row and the constant column are left untouched.
                ret = new float[][]
                        {
                                {0.2126f + 0.7873f * tt, 0.7152f - 0.7152f * tt, 0.0722f - 0.0722f * tt, 0, 0},
                                {0.2126f - 0.2126f * tt, 0.7152f + 0.2848f * tt, 0.0722f - 0.0722f * tt, 0, 0},
                                {0.2126f - 0.2126f * tt, 0.7152f - 0.7152f * tt, 0.0722f + 0.9278f * tt, 0, 0},
                                {0, 0, 0, 1, 0},
                                {0, 0, 0, 0, 1},
                        };
                break;
            case 3: {
                // lumR repeats the luminance weights in every row; it is the part of the rotation
                // that does not depend on the angle.
                float[][] lumR =
                        {
                                {0.2126f, 0.7152f, 0.0722f},
                                {0.2126f, 0.7152f, 0.0722f},
                                {0.2126f, 0.7152f, 0.0722f},
                        };
                // The first value is read as degrees and converted to radians: 180 becomes π and
                // 90 becomes π/2.
                float tetta = (float) ((value.getValues().getAnimVal().get_Item(TypeCast.toUInt(0, 9)).getValue() / 180) * Math.PI);
                float cosT = (float) MathHelper.cos(tetta);
                float sinT = (float) MathHelper.sin(tetta);

                float[][] first = new float[][]{
                        {0.7873f, -0.7152f, -0.0722f},
                        {-0.2126f, 0.2848f, -0.0722f},
                        {-0.2126f, -0.7152f, 0.9278f}
                };
                float[][] second = new float[][]{
                        {-0.2126f, -0.7152f, 0.9278f},
                        {0.1430f, 0.1400f, -0.2830f},
                        {-0.7873f, 0.7152f, 0.0722f},
                };

                // res combines lumR, first weighted by cosT, and second weighted by sinT. At 0
                // degrees (cosT = 1, sinT = 0), row 0 is about 1, 0, 0. At 90 degrees, row 0 is
                // lumR plus second, which is 0.2126-0.2126, 0.7152-0.7152, 0.0722+0.9278, that is
                // 0, 0, 1.
                float[][] mcos = Vp8Matrix.multiply(cosT, first);
                float[][] msin = Vp8Matrix.multiply(sinT, second);
                float[][] res = Vp8Matrix.add(Vp8Matrix.add(lumR, mcos), msin);

                // The 3x3 result is placed in a 5x5 matrix that passes alpha and the constant
                // column through, the same shape as the type 2 matrix.
                ret = new float[][]
                        {
                                {res[0][0], res[0][1], res[0][2], 0, 0},
                                {res[1][0], res[1][1], res[1][2], 0, 0},
                                {res[2][0], res[2][1], res[2][2], 0, 0},
                                {0, 0, 0, 1, 0},
                                {0, 0, 0, 0, 1},
                        };
                break;
            }
            case 4:
                // The red, green and blue output rows are zero and the alpha row holds the
                // luminance weights. A pixel with red = green = blue = 1 therefore gets alpha 1,
                // pure red gets alpha 0.2126, and its colour is cleared.
                ret = new float[][]
                        {
                                {0, 0, 0, 0, 0},
                                {0, 0, 0, 0, 0},
                                {0, 0, 0, 0, 0},
                                {0.2126f, 0.7152f, 0.0722f, 0, 0},
                                {0, 0, 0, 0, 1},
                        };
                break;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.format("Unknown type of matrix operation: {0} is declared ",
                        new Object[]{value.getType().getAnimVal()}));
        }
        return ret;
    }

    /**
     * Fills the four output slots with one transfer per channel. Each slot starts as an identity
     * transfer, so a channel with no matching child passes through unchanged. When several
     * children target the same channel, the last one in document order wins, because it overwrites
     * the slot.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetComponentTransfers(SVGFEComponentTransferElement,IFuncTransfer,IFuncTransfer,IFuncTransfer,IFuncTransfer)")
    private static void getComponentTransfers(SVGFEComponentTransferElement componentTransferElement, IFuncTransfer[] r, IFuncTransfer[] g, IFuncTransfer[] b, IFuncTransfer[] a) {
        r[0] = new IdentityFuncTransfer();
        g[0] = new IdentityFuncTransfer();
        b[0] = new IdentityFuncTransfer();
        a[0] = new IdentityFuncTransfer();
        // The finally block disposes the iterator when it implements Disposable, even if
        // FuncTransferFactory.create throws partway through.
        Iterator iterator = Node.Children.of(componentTransferElement).iterator();
        try {
            while (iterator.hasNext()) {
                Node n = (Node) iterator.next();
                // Children of any other type fall through all four tests and are skipped.
                if (TypeCast.isInstance(n, SVGFEFuncRElement.class)) {
                    r[0] = FuncTransferFactory.create((SVGComponentTransferFunctionElement) n);
                } else if (TypeCast.isInstance(n, SVGFEFuncGElement.class)) {
                    g[0] = FuncTransferFactory.create((SVGComponentTransferFunctionElement) n);
                } else if (TypeCast.isInstance(n, SVGFEFuncBElement.class)) {
                    b[0] = FuncTransferFactory.create((SVGComponentTransferFunctionElement) n);
                } else if (TypeCast.isInstance(n, SVGFEFuncAElement.class)) {
                    a[0] = FuncTransferFactory.create((SVGComponentTransferFunctionElement) n);
                }
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Collects the in value of every merge-node child in document order, and that order is the
     * order the inputs reach MergeProcessor. Children for which the cast yields null are skipped,
     * and a merge with no such children gives an empty list.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetIns(SVGFEMergeElement)")
    private static List2<String> getIns(SVGFEMergeElement merge) {

        List2<String> res = new List2<String>();
        Iterator iterator = Node.Children.of(merge).iterator();
        try {
            while (iterator.hasNext()) {
                SVGFEMergeNodeElement elt = TypeCast.cast((Node) iterator.next(), SVGFEMergeNodeElement.class);
                if (elt != null) {
                    res.addItem(elt.getIn1().getAnimVal());
                }
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return res;
    }

    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetKernelMatrix(SVGFEConvolveMatrixElement)")
    private static float[][] getKernelMatrix(SVGFEConvolveMatrixElement c) {
        // The kernel has orderY rows of orderX entries, read row by row from kernelMatrix with one
        // running counter. For orderX = 3 and orderY = 2, row 0 takes items 0..2 and row 1 takes
        // items 3..5.
        float[][] res = new float[c.getOrderY().getAnimVal().intValue()][];
        int count = 0;
        for (int j = 0; j < res.length; j++) {
            res[j] = new float[c.getOrderX().getAnimVal().intValue()];
            for (int i = 0; i < res[j].length; i++) {
                res[j][i] = c.getKernelMatrix().getAnimVal().get_Item(TypeCast.toUInt(count++, 9)).getValue();
            }
        }
        return res;
    }

    /**
     * Returns the light built from the first child of the lighting element for which
     * HotkeyPrefix.createLight gives a non-null result, or null when no child does. Each attempt
     * receives the lighting-color from the computed style, the primitive units and the rectangle's
     * Y value.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetLight(SVGElement,ICSSStyleDeclaration,ushort,RectangleF)")
    private static Light getLight(SVGElement light, ICSSStyleDeclaration style, int units, RectangleF2 rect) {

        // The colour is read once, before the loop, because it is the same for every candidate
        // child.
        Color2 color = ((CSSPrimitiveValue) style.getPropertyCSSValue("lighting-color")).getRGBColorValue().toNative().toNativeColor();
        Iterator iterator = Node.Children.of(light).iterator();
        try {
            while (iterator.hasNext()) {
                Node lightType = (Node) iterator.next();
                Light l = HotkeyPrefix.createLight(TypeCast.cast(lightType, SVGElement.class), color.toNativeColor(), units, rect.getY());
                // Returning from inside the try still runs the finally block, so the iterator is
                // disposed on this path as well.
                if (l != null) {
                    return l;
                }
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return null;
    }

    /**
     * Maps the blend-mode enum 1..16 onto blend operators, with mode 1 giving source-over. Any
     * other value, 0 included, throws ArgumentOutOfRangeException. Each call returns a new
     * operator instance.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetOperator(SVGFEBlendElement)")
    private static CompositeOperator getOperator(SVGFEBlendElement blend) {
        switch (blend.getMode().getAnimVal().intValue()) {
            case 1:
                return new SourceOverOperator();
            case 2:
                return new MultiplyOperator();
            case 3:
                return new ScreenOperator();
            case 4:
                return new DarkenOperator();
            case 5:
                return new LightenOperator();
            case 6:
                return new OverlayOperator();
            case 7:
                return new ColorDodgeOperator();
            case 8:
                return new ColorBurnOperator();
            case 9:
                return new HardLightOperator();
            case 10:
                return new SoftLightOperator();
            case 11:
                return new DifferenceOperator();
            case 12:
                return new ExclusionOperator();
            case 13:
                return new HueOperator();
            case 14:
                return new SaturationOperator();
            case 15:
                return new ColorOperator();
            case 16:
                return new LuminosityOperator();
            default:
                throw new ArgumentOutOfRangeException(StringHelper.format("Unknown type of operator: {0} is declared ",
                        new Object[]{blend.getMode().getAnimVal()}));
        }
    }

    /**
     * Maps the composite-operator enum 1..6. Only 6, the arithmetic case, reads further
     * attributes, taking k1 to k4 as floats when it is called. Values outside 1..6 throw
     * ArgumentOutOfRangeException.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetOperator(SVGFECompositeElement)")
    private static CompositeOperator getOperator(SVGFECompositeElement c) {

        switch (c.getOperator().getAnimVal().intValue()) {
            case 1:
                return new SourceOverOperator();
            case 2:
                return new SourceInOperator();
            case 3:
                return new SourceOutOperator();
            case 4:
                return new SourceAtopOperator();
            case 5:
                return new XorOperator();
            case 6:
                return new ArithmeticOperator(c.getK1().getAnimVal().floatValue(),
                        c.getK2().getAnimVal().floatValue(),
                        c.getK3().getAnimVal().floatValue(),
                        c.getK4().getAnimVal().floatValue());
            default:
                throw new ArgumentOutOfRangeException(StringHelper.format("Unknown type of operator: {0} is declared ",
                        new Object[]{c.getOperator().getAnimVal()}));

        }
    }

    /**
     * Maps edgeMode 1, 2 and 3 to the duplicate, wrap and default pixel loaders. Any other value
     * throws ArgumentException, not the out-of-range exception that the other mappers throw.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetPixelLoader(SVGFEConvolveMatrixElement)")
    private static PixelLoader getPixelLoader(SVGFEConvolveMatrixElement c) {

        switch (c.getEdgeMode().getAnimVal().intValue()) {
            case 1:
                return new DuplicatePixelLoader();
            case 2:
                return new WrapPixelLoader();
            case 3:
                return new DefaultPixelLoader();
            default:
                throw new ArgumentException(StringHelper.format("Unknown type of edgeMode : {0} is declared ",
                        new Object[]{c.getEdgeMode().getAnimVal()}));
        }
    }

    /**
     * Returns the kernel column used as the target. A value of zero or below, or one not less than
     * orderX, is replaced by floor(orderX / 2). With orderX = 3, targetX = 0 or 5 gives 1, while
     * targetX = 2 is kept.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetTargetX(SVGFEConvolveMatrixElement)")
    private static int getTargetX(SVGFEConvolveMatrixElement c) {

        if (c.getTargetX().getAnimVal().longValue() <= 0L
                || c.getTargetX().getAnimVal().longValue() >= c.getOrderX().getAnimVal().longValue()) {
            // The division is done in float so that floor takes effect; orderX = 4 gives 2.
            return TypeCast.toInt(MathHelper.floor(c.getOrderX().getAnimVal().longValue() / 2.0f), 14);
        }
        return c.getTargetX().getAnimVal().intValue();
    }

    /**
     * Applies the getTargetX rule to the rows. With orderY = 5, targetY = -1 gives floor(2.5) = 2,
     * while targetY = 3 is kept.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.GetTargetY(SVGFEConvolveMatrixElement)")
    private static int getTargetY(SVGFEConvolveMatrixElement c) {

        if (c.getTargetY().getAnimVal().longValue() <= 0L
                || c.getTargetY().getAnimVal().longValue() >= c.getOrderY().getAnimVal().longValue()) {
            return TypeCast.toInt(MathHelper.floor(c.getOrderY().getAnimVal().longValue() / 2.0f), 14);
        }
        return c.getTargetY().getAnimVal().intValue();
    }

    /**
     * True only when the computed color-interpolation-filters value equals CSSValue2.LINEAR_RGB.
     * Any other computed value gives false, and every processor built above receives that flag.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.FilterPrimitiveProcessorFactory.IsLinearRgb(ICSSStyleDeclaration)")
    private static boolean isLinearRgb(ICSSStyleDeclaration style) {

        return style.getPropertyCSSValue("color-interpolation-filters").equals(CSSValue2.LINEAR_RGB);
    }
}
