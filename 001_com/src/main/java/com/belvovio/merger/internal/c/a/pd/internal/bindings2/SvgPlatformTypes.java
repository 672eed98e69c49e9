/*
 * Resolves a fixed set of type definitions from the type registry that BrowsingContext supplies,
 * and exposes each one as a public static final field. Reading any field triggers class
 * initialization, which runs the static block at the end. That block fetches the registry once,
 * calls getType with a name string for each field, and stores each result unchanged. After
 * initialization the fields are read-only and shared, and the JVM's class initialization rules
 * make every assigned value visible to all threads. Each field's DocReference ends with the same
 * string that the static block passes to getType for that field, which ties each declaration to
 * its lookup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.bindings2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.registry.TypeRegistry;

/**
 * Holds only static state, so all callers share one set of definitions per class loader. No
 * constructor is declared, so Java supplies a public no-argument one; an instance would carry
 * nothing, because every field is static. The class declares no methods. Its only behaviour is the
 * static block, which Java runs once, the first time a field is read or the class is otherwise
 * initialized. These fields are not compile-time constants, so reading any of them forces that
 * initialization.
 */
@Exported
@Static
@DocReference("T:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes")
public class SvgPlatformTypes {

    /**
     * Like every field below, this is a blank final: it has no initializer here and gets its only
     * value in the static block. Java rejects the class at compile time if a field is left
     * unassigned there or is assigned twice. Adding a field therefore means adding exactly one
     * getType line below, and removing one means deleting both. The DocReference's last segment,
     * here SVGAElement, is the same string used as the lookup key.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAElement")
    public static final TypeDefinition svgAElement;
    /**
     * Field name and key differ in casing: svgAngle is filled by getType("SVGAngle"). Renaming the
     * Java field does not change what is looked up; only the string in the static block decides
     * that.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAngle")
    public static final TypeDefinition svgAngle;
    /**
     * Declarations follow plain character order of the keys, where an uppercase E sorts before a
     * lowercase d. That is why SVGAnimateElement sits here, ahead of SVGAnimatedAngle. The static
     * block orders these two the other way round. Java accepts either order, because each static
     * final is assigned by name. The block's order is the order in which getType is actually
     * called.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimateElement")
    public static final TypeDefinition svgAnimateElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimateMotionElement")
    public static final TypeDefinition svgAnimateMotionElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimateTransformElement")
    public static final TypeDefinition svgAnimateTransformElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedAngle")
    public static final TypeDefinition svgAnimatedAngle;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedBoolean")
    public static final TypeDefinition svgAnimatedBoolean;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedEnumeration")
    public static final TypeDefinition svgAnimatedEnumeration;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedInteger")
    public static final TypeDefinition svgAnimatedInteger;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedLength")
    public static final TypeDefinition svgAnimatedLength;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedLengthList")
    public static final TypeDefinition svgAnimatedLengthList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedNumber")
    public static final TypeDefinition svgAnimatedNumber;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedNumberList")
    public static final TypeDefinition svgAnimatedNumberList;
    /**
     * Although it is declared among the other animated types, this is the first field the static
     * block assigns. If that first getType call throws, no field in the class ever gets a value,
     * and initialization fails at once.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedPathData")
    public static final TypeDefinition svgAnimatedPathData;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedPreserveAspectRatio")
    public static final TypeDefinition svgAnimatedPreserveAspectRatio;
    /**
     * A separate key from SVGRect further down. The two fields hold the results of two independent
     * getType calls, and this class does not relate them.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedRect")
    public static final TypeDefinition svgAnimatedRect;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedString")
    public static final TypeDefinition svgAnimatedString;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimatedTransformList")
    public static final TypeDefinition svgAnimatedTransformList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGAnimationElement")
    public static final TypeDefinition svgAnimationElement;
    /**
     * The field folds the acronym to camel case, while the key keeps it in capitals: svgCssRule is
     * filled by getType("SVGCSSRule"). When tracing where a value comes from, search the static
     * block by field name rather than by the lowercase spelling.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGCSSRule")
    public static final TypeDefinition svgCssRule;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGCircleElement")
    public static final TypeDefinition svgCircleElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGClipPathElement")
    public static final TypeDefinition svgClipPathElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGColor")
    public static final TypeDefinition svgColor;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGColorProfileRule")
    public static final TypeDefinition svgColorProfileRule;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGComponentTransferFunctionElement")
    public static final TypeDefinition svgComponentTransferFunctionElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGCursorElement")
    public static final TypeDefinition svgCursorElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGDefsElement")
    public static final TypeDefinition svgDefsElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGDescElement")
    public static final TypeDefinition svgDescElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGDocument")
    public static final TypeDefinition svgDocument;
    /**
     * Looked up by the bare key SVGElement. Every other element field is a separate lookup with
     * its own key. This class stores each result on its own and links none of them to this one.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGElement")
    public static final TypeDefinition svgElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGElementInstance")
    public static final TypeDefinition svgElementInstance;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGEllipseElement")
    public static final TypeDefinition svgEllipseElement;
    /**
     * Stored like every other entry, even though its key names an exception. This class treats
     * every key string the same way, whether it names an element, a value type or an event.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGException")
    public static final TypeDefinition svgException;
    /**
     * Filter keys spell the FE part in capitals, as in SVGFEBlendElement, while the fields write
     * it as Fe, as in svgFeBlendElement. The same split holds for every svgFe field down to
     * svgFeTurbulenceElement.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEBlendElement")
    public static final TypeDefinition svgFeBlendElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEColorMatrixElement")
    public static final TypeDefinition svgFeColorMatrixElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEComponentTransferElement")
    public static final TypeDefinition svgFeComponentTransferElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFECompositeElement")
    public static final TypeDefinition svgFeCompositeElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEConvolveMatrixElement")
    public static final TypeDefinition svgFeConvolveMatrixElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEDiffuseLightingElement")
    public static final TypeDefinition svgFeDiffuseLightingElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEDisplacementMapElement")
    public static final TypeDefinition svgFeDisplacementMapElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEDistantLightElement")
    public static final TypeDefinition svgFeDistantLightElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEDropShadowElement")
    public static final TypeDefinition svgFeDropShadowElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEFloodElement")
    public static final TypeDefinition svgFeFloodElement;
    /**
     * The four Func fields differ by a single letter, A, B, G or R, both in the field name and in
     * the key. When editing them, check that the letter in each key matches the letter in its
     * field. A crossed pair would store one key's definition under the other key's field.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEFuncAElement")
    public static final TypeDefinition svgFeFuncAElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEFuncBElement")
    public static final TypeDefinition svgFeFuncBElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEFuncGElement")
    public static final TypeDefinition svgFeFuncGElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEFuncRElement")
    public static final TypeDefinition svgFeFuncRElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEGaussianBlurElement")
    public static final TypeDefinition svgFeGaussianBlurElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEImageElement")
    public static final TypeDefinition svgFeImageElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEMergeElement")
    public static final TypeDefinition svgFeMergeElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEMergeNodeElement")
    public static final TypeDefinition svgFeMergeNodeElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEMorphologyElement")
    public static final TypeDefinition svgFeMorphologyElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEOffsetElement")
    public static final TypeDefinition svgFeOffsetElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFEPointLightElement")
    public static final TypeDefinition svgFePointLightElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFESpecularLightingElement")
    public static final TypeDefinition svgFeSpecularLightingElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFESpotLightElement")
    public static final TypeDefinition svgFeSpotLightElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFETileElement")
    public static final TypeDefinition svgFeTileElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFETurbulenceElement")
    public static final TypeDefinition svgFeTurbulenceElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFilterElement")
    public static final TypeDefinition svgFilterElement;
    /**
     * Second field assigned in the static block, straight after svgAnimatedPathData and ahead of
     * svgAElement. It sits outside the alphabetical run of lookups that follows.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGFilterPrimitiveStandardAttributes")
    public static final TypeDefinition svgFilterPrimitiveStandardAttributes;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGForeignObjectElement")
    public static final TypeDefinition svgForeignObjectElement;
    /**
     * A single-letter element name stays a capital in both places: the field svgGElement is filled
     * from the key SVGGElement.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGGElement")
    public static final TypeDefinition svgGElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGGeometryElement")
    public static final TypeDefinition svgGeometryElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGGradientElement")
    public static final TypeDefinition svgGradientElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGGraphicsElement")
    public static final TypeDefinition svgGraphicsElement;
    /**
     * Another folded acronym: the field is svgIccColor, but the key it is filled from is
     * SVGICCColor.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGICCColor")
    public static final TypeDefinition svgIccColor;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGImageElement")
    public static final TypeDefinition svgImageElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGLength")
    public static final TypeDefinition svgLength;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGLengthList")
    public static final TypeDefinition svgLengthList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGLineElement")
    public static final TypeDefinition svgLineElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGLinearGradientElement")
    public static final TypeDefinition svgLinearGradientElement;
    /**
     * This field keeps the capital M and P from the key SVGMPathElement instead of folding them,
     * unlike svgCssRule and svgIccColor. Field names therefore follow no single casing rule and
     * have to be matched to keys one by one.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGMPathElement")
    public static final TypeDefinition svgMPathElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGMarkerElement")
    public static final TypeDefinition svgMarkerElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGMaskElement")
    public static final TypeDefinition svgMaskElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGMatrix")
    public static final TypeDefinition svgMatrix;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGMetadataElement")
    public static final TypeDefinition svgMetadataElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGNumber")
    public static final TypeDefinition svgNumber;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGNumberList")
    public static final TypeDefinition svgNumberList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPaint")
    public static final TypeDefinition svgPaint;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathElement")
    public static final TypeDefinition svgPathElement;
    /**
     * Shortest key of the SVGPathSeg run that follows. Each later segment field is its own lookup
     * with a longer key. None of them is derived from this field.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSeg")
    public static final TypeDefinition svgPathSeg;
    /**
     * The Abs and Rel keys come in pairs that differ only in their suffix. Each suffix is a
     * separate key, so each member of a pair needs its own field and its own assignment.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegArcAbs")
    public static final TypeDefinition svgPathSegArcAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegArcRel")
    public static final TypeDefinition svgPathSegArcRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegClosePath")
    public static final TypeDefinition svgPathSegClosePath;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoCubicAbs")
    public static final TypeDefinition svgPathSegCurvetoCubicAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoCubicRel")
    public static final TypeDefinition svgPathSegCurvetoCubicRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoCubicSmoothAbs")
    public static final TypeDefinition svgPathSegCurvetoCubicSmoothAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoCubicSmoothRel")
    public static final TypeDefinition svgPathSegCurvetoCubicSmoothRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoQuadraticAbs")
    public static final TypeDefinition svgPathSegCurvetoQuadraticAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoQuadraticRel")
    public static final TypeDefinition svgPathSegCurvetoQuadraticRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoQuadraticSmoothAbs")
    public static final TypeDefinition svgPathSegCurvetoQuadraticSmoothAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegCurvetoQuadraticSmoothRel")
    public static final TypeDefinition svgPathSegCurvetoQuadraticSmoothRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegLinetoAbs")
    public static final TypeDefinition svgPathSegLinetoAbs;
    /**
     * Declared between SVGPathSegLinetoAbs and SVGPathSegLinetoRel because H sorts before R. The
     * static block keeps the same sequence, since these keys differ at the deciding position in
     * letters of the same case.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegLinetoHorizontalAbs")
    public static final TypeDefinition svgPathSegLinetoHorizontalAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegLinetoHorizontalRel")
    public static final TypeDefinition svgPathSegLinetoHorizontalRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegLinetoRel")
    public static final TypeDefinition svgPathSegLinetoRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegLinetoVerticalAbs")
    public static final TypeDefinition svgPathSegLinetoVerticalAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegLinetoVerticalRel")
    public static final TypeDefinition svgPathSegLinetoVerticalRel;
    /**
     * Sits between the Lineto and Moveto segment keys in both orderings. It is resolved exactly
     * like its neighbours, with one getType call on its own key.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegList")
    public static final TypeDefinition svgPathSegList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegMovetoAbs")
    public static final TypeDefinition svgPathSegMovetoAbs;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPathSegMovetoRel")
    public static final TypeDefinition svgPathSegMovetoRel;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPatternElement")
    public static final TypeDefinition svgPatternElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPoint")
    public static final TypeDefinition svgPoint;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPointList")
    public static final TypeDefinition svgPointList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPolygonElement")
    public static final TypeDefinition svgPolygonElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPolylineElement")
    public static final TypeDefinition svgPolylineElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGPreserveAspectRatio")
    public static final TypeDefinition svgPreserveAspectRatio;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGRadialGradientElement")
    public static final TypeDefinition svgRadialGradientElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGRect")
    public static final TypeDefinition svgRect;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGRectElement")
    public static final TypeDefinition svgRectElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGRenderingIntent")
    public static final TypeDefinition svgRenderingIntent;
    /**
     * The repeated prefix in the key SVGSVGElement is folded to svgSvgElement. In the declarations
     * it comes after SVGRenderingIntent and before SVGScriptElement, because an uppercase V sorts
     * before a lowercase c.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGSVGElement")
    public static final TypeDefinition svgSvgElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGScriptElement")
    public static final TypeDefinition svgScriptElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGSetElement")
    public static final TypeDefinition svgSetElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGStopElement")
    public static final TypeDefinition svgStopElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGStringList")
    public static final TypeDefinition svgStringList;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGStyleElement")
    public static final TypeDefinition svgStyleElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGSwitchElement")
    public static final TypeDefinition svgSwitchElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGSymbolElement")
    public static final TypeDefinition svgSymbolElement;
    /**
     * This field keeps the capital T and S from the key SVGTSpanElement. It is declared before
     * SVGTextContentElement because S sorts before a lowercase e.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTSpanElement")
    public static final TypeDefinition svgTSpanElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTextContentElement")
    public static final TypeDefinition svgTextContentElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTextElement")
    public static final TypeDefinition svgTextElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTextPathElement")
    public static final TypeDefinition svgTextPathElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTextPositioningElement")
    public static final TypeDefinition svgTextPositioningElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTitleElement")
    public static final TypeDefinition svgTitleElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTransform")
    public static final TypeDefinition svgTransform;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGTransformList")
    public static final TypeDefinition svgTransformList;
    /**
     * The key is plural, SVGUnitTypes, and it is resolved the same way as the element keys.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGUnitTypes")
    public static final TypeDefinition svgUnitTypes;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGUseElement")
    public static final TypeDefinition svgUseElement;
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGViewElement")
    public static final TypeDefinition svgViewElement;
    /**
     * Second-to-last assignment in the static block. If this lookup throws, timeEvent is never
     * assigned and the class never finishes initializing.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.SVGZoomEvent")
    public static final TypeDefinition svgZoomEvent;
    /**
     * The only key here without the SVG prefix: the field timeEvent is filled by
     * getType("TimeEvent"). It is declared last and assigned last, so the class counts as
     * initialized only after this lookup returns.
     */
    @Exported
    @Constant
    @Static
    @DocReference("F:Aspose.Html.Dom.Svg.Bindings.SvgPlatformTypes.TimeEvent")
    public static final TypeDefinition timeEvent;

    static {
        // Each platform type is resolved by its interface name.
        final TypeRegistry context = BrowsingContext.getTypeRegistry();

        // The registry fetched just above is held in a local and used by every call below, so all
        // fields come from that one registry object. Lookups run strictly in this sequence on the
        // initializing thread. If any call throws, the fields after it stay unassigned and the
        // first access fails with ExceptionInInitializerError. Later accesses in the same class
        // loader then get NoClassDefFoundError, with no retry. Code on this same thread that reads
        // a field of this class before its line has run sees null, because Java does not re-enter
        // initialization of a class it is already initializing.
        svgAnimatedPathData = context.getType("SVGAnimatedPathData");
        // Runs second, before the sorted sequence that starts on the next line. The compiler
        // accepts the assignments in any order as long as each field is assigned exactly once.
        // Moving this line changes only its position in the call sequence.
        svgFilterPrimitiveStandardAttributes = context.getType("SVGFilterPrimitiveStandardAttributes");
        // From here on the lookups run in alphabetical order, ignoring case. SVGAnimatedAngle
        // therefore precedes SVGAnimateElement here, because d sorts before e, even though the
        // declarations list the two the other way round.
        svgAElement = context.getType("SVGAElement");
        svgAngle = context.getType("SVGAngle");
        svgAnimatedAngle = context.getType("SVGAnimatedAngle");
        svgAnimatedBoolean = context.getType("SVGAnimatedBoolean");
        svgAnimatedEnumeration = context.getType("SVGAnimatedEnumeration");
        svgAnimatedInteger = context.getType("SVGAnimatedInteger");
        svgAnimatedLength = context.getType("SVGAnimatedLength");
        svgAnimatedLengthList = context.getType("SVGAnimatedLengthList");
        svgAnimatedNumber = context.getType("SVGAnimatedNumber");
        svgAnimatedNumberList = context.getType("SVGAnimatedNumberList");
        svgAnimatedPreserveAspectRatio = context.getType("SVGAnimatedPreserveAspectRatio");
        svgAnimatedRect = context.getType("SVGAnimatedRect");
        svgAnimatedString = context.getType("SVGAnimatedString");
        svgAnimatedTransformList = context.getType("SVGAnimatedTransformList");
        svgAnimateElement = context.getType("SVGAnimateElement");
        svgAnimateMotionElement = context.getType("SVGAnimateMotionElement");
        svgAnimateTransformElement = context.getType("SVGAnimateTransformElement");
        svgAnimationElement = context.getType("SVGAnimationElement");
        svgCircleElement = context.getType("SVGCircleElement");
        svgClipPathElement = context.getType("SVGClipPathElement");
        svgColor = context.getType("SVGColor");
        svgColorProfileRule = context.getType("SVGColorProfileRule");
        svgComponentTransferFunctionElement = context.getType("SVGComponentTransferFunctionElement");
        // Under the case-insensitive order of this block, this key lands between
        // SVGComponentTransferFunctionElement and SVGCursorElement. The capital S only matters to
        // the plain character order the declarations use.
        svgCssRule = context.getType("SVGCSSRule");
        svgCursorElement = context.getType("SVGCursorElement");
        svgDefsElement = context.getType("SVGDefsElement");
        svgDescElement = context.getType("SVGDescElement");
        svgDocument = context.getType("SVGDocument");
        svgElement = context.getType("SVGElement");
        svgElementInstance = context.getType("SVGElementInstance");
        svgEllipseElement = context.getType("SVGEllipseElement");
        svgException = context.getType("SVGException");
        svgFeBlendElement = context.getType("SVGFEBlendElement");
        svgFeColorMatrixElement = context.getType("SVGFEColorMatrixElement");
        svgFeComponentTransferElement = context.getType("SVGFEComponentTransferElement");
        svgFeCompositeElement = context.getType("SVGFECompositeElement");
        svgFeConvolveMatrixElement = context.getType("SVGFEConvolveMatrixElement");
        svgFeDiffuseLightingElement = context.getType("SVGFEDiffuseLightingElement");
        svgFeDisplacementMapElement = context.getType("SVGFEDisplacementMapElement");
        svgFeDistantLightElement = context.getType("SVGFEDistantLightElement");
        svgFeDropShadowElement = context.getType("SVGFEDropShadowElement");
        svgFeFloodElement = context.getType("SVGFEFloodElement");
        svgFeFuncAElement = context.getType("SVGFEFuncAElement");
        svgFeFuncBElement = context.getType("SVGFEFuncBElement");
        svgFeFuncGElement = context.getType("SVGFEFuncGElement");
        svgFeFuncRElement = context.getType("SVGFEFuncRElement");
        svgFeGaussianBlurElement = context.getType("SVGFEGaussianBlurElement");
        svgFeImageElement = context.getType("SVGFEImageElement");
        svgFeMergeElement = context.getType("SVGFEMergeElement");
        svgFeMergeNodeElement = context.getType("SVGFEMergeNodeElement");
        svgFeMorphologyElement = context.getType("SVGFEMorphologyElement");
        svgFeOffsetElement = context.getType("SVGFEOffsetElement");
        svgFePointLightElement = context.getType("SVGFEPointLightElement");
        svgFeSpecularLightingElement = context.getType("SVGFESpecularLightingElement");
        svgFeSpotLightElement = context.getType("SVGFESpotLightElement");
        svgFeTileElement = context.getType("SVGFETileElement");
        svgFeTurbulenceElement = context.getType("SVGFETurbulenceElement");
        svgFilterElement = context.getType("SVGFilterElement");
        svgForeignObjectElement = context.getType("SVGForeignObjectElement");
        svgGElement = context.getType("SVGGElement");
        svgGeometryElement = context.getType("SVGGeometryElement");
        svgGradientElement = context.getType("SVGGradientElement");
        svgGraphicsElement = context.getType("SVGGraphicsElement");
        // Placed between SVGGraphicsElement and SVGImageElement. Here both orderings agree, so
        // this line matches its declaration position.
        svgIccColor = context.getType("SVGICCColor");
        svgImageElement = context.getType("SVGImageElement");
        svgLength = context.getType("SVGLength");
        svgLengthList = context.getType("SVGLengthList");
        // Runs before SVGLineElement in this block. The declarations list SVGLineElement first,
        // because in plain character order an uppercase E precedes a lowercase a.
        svgLinearGradientElement = context.getType("SVGLinearGradientElement");
        svgLineElement = context.getType("SVGLineElement");
        svgMarkerElement = context.getType("SVGMarkerElement");
        svgMaskElement = context.getType("SVGMaskElement");
        svgMatrix = context.getType("SVGMatrix");
        svgMetadataElement = context.getType("SVGMetadataElement");
        // Assigned after SVGMetadataElement here. It is declared before SVGMarkerElement, because
        // the declarations compare the capital P against lowercase letters.
        svgMPathElement = context.getType("SVGMPathElement");
        svgNumber = context.getType("SVGNumber");
        svgNumberList = context.getType("SVGNumberList");
        svgPaint = context.getType("SVGPaint");
        svgPathElement = context.getType("SVGPathElement");
        svgPathSeg = context.getType("SVGPathSeg");
        svgPathSegArcAbs = context.getType("SVGPathSegArcAbs");
        svgPathSegArcRel = context.getType("SVGPathSegArcRel");
        svgPathSegClosePath = context.getType("SVGPathSegClosePath");
        svgPathSegCurvetoCubicAbs = context.getType("SVGPathSegCurvetoCubicAbs");
        svgPathSegCurvetoCubicRel = context.getType("SVGPathSegCurvetoCubicRel");
        svgPathSegCurvetoCubicSmoothAbs = context.getType("SVGPathSegCurvetoCubicSmoothAbs");
        svgPathSegCurvetoCubicSmoothRel = context.getType("SVGPathSegCurvetoCubicSmoothRel");
        svgPathSegCurvetoQuadraticAbs = context.getType("SVGPathSegCurvetoQuadraticAbs");
        svgPathSegCurvetoQuadraticRel = context.getType("SVGPathSegCurvetoQuadraticRel");
        svgPathSegCurvetoQuadraticSmoothAbs = context.getType("SVGPathSegCurvetoQuadraticSmoothAbs");
        svgPathSegCurvetoQuadraticSmoothRel = context.getType("SVGPathSegCurvetoQuadraticSmoothRel");
        svgPathSegLinetoAbs = context.getType("SVGPathSegLinetoAbs");
        svgPathSegLinetoHorizontalAbs = context.getType("SVGPathSegLinetoHorizontalAbs");
        svgPathSegLinetoHorizontalRel = context.getType("SVGPathSegLinetoHorizontalRel");
        svgPathSegLinetoRel = context.getType("SVGPathSegLinetoRel");
        svgPathSegLinetoVerticalAbs = context.getType("SVGPathSegLinetoVerticalAbs");
        svgPathSegLinetoVerticalRel = context.getType("SVGPathSegLinetoVerticalRel");
        svgPathSegList = context.getType("SVGPathSegList");
        svgPathSegMovetoAbs = context.getType("SVGPathSegMovetoAbs");
        svgPathSegMovetoRel = context.getType("SVGPathSegMovetoRel");
        svgPatternElement = context.getType("SVGPatternElement");
        svgPoint = context.getType("SVGPoint");
        svgPointList = context.getType("SVGPointList");
        svgPolygonElement = context.getType("SVGPolygonElement");
        svgPolylineElement = context.getType("SVGPolylineElement");
        svgPreserveAspectRatio = context.getType("SVGPreserveAspectRatio");
        svgRadialGradientElement = context.getType("SVGRadialGradientElement");
        svgRect = context.getType("SVGRect");
        svgRectElement = context.getType("SVGRectElement");
        svgRenderingIntent = context.getType("SVGRenderingIntent");
        svgScriptElement = context.getType("SVGScriptElement");
        svgSetElement = context.getType("SVGSetElement");
        svgStopElement = context.getType("SVGStopElement");
        svgStringList = context.getType("SVGStringList");
        svgStyleElement = context.getType("SVGStyleElement");
        // Looked up after SVGStyleElement and before SVGSwitchElement under the case-insensitive
        // order used in this block.
        svgSvgElement = context.getType("SVGSVGElement");
        svgSwitchElement = context.getType("SVGSwitchElement");
        svgSymbolElement = context.getType("SVGSymbolElement");
        svgTextContentElement = context.getType("SVGTextContentElement");
        svgTextElement = context.getType("SVGTextElement");
        svgTextPathElement = context.getType("SVGTextPathElement");
        svgTextPositioningElement = context.getType("SVGTextPositioningElement");
        svgTitleElement = context.getType("SVGTitleElement");
        svgTransform = context.getType("SVGTransform");
        svgTransformList = context.getType("SVGTransformList");
        // Assigned after the two transform keys here, whereas its declaration comes before
        // SVGTextContentElement.
        svgTSpanElement = context.getType("SVGTSpanElement");
        svgUnitTypes = context.getType("SVGUnitTypes");
        svgUseElement = context.getType("SVGUseElement");
        svgViewElement = context.getType("SVGViewElement");
        svgZoomEvent = context.getType("SVGZoomEvent");
        // Last lookup. Once it returns without throwing, every field has been assigned and the JVM
        // marks the class as initialized. Other threads waiting on that initialization then
        // proceed and see every field set.
        timeEvent = context.getType("TimeEvent");
    }
}
