/*
 * Turns the CSS of an SVG element into drawing values: brushes, lengths in points, dash arrays,
 * transforms, clip regions, markers and keyword codes. A static registry maps each presentation
 * property name to a concrete parser subclass. resolveProperty looks that parser up by name and
 * calls its parseProperty, which uses the protected helpers here. Helpers that take a property
 * name read it from the context's style declaration, except getComputedLength and
 * getLengthWithDefault, which read the view's computed style for the context's element. Reference
 * values are resolved to elements of the same document through findReferencedElement.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgpresentation;

import com.belvovio.merger.internal.c.a.pd.internal.clipping.ClipRegion;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ObjectList;
import com.belvovio.merger.internal.c.a.pd.internal.color.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.color.CssBoxValue;
import com.belvovio.merger.internal.c.a.pd.internal.color.LinearGradientPaint;
import com.belvovio.merger.internal.c.a.pd.internal.color.RadialGradientPaint;
import com.belvovio.merger.internal.c.a.pd.internal.color.SolidPaint;
import com.belvovio.merger.internal.c.a.pd.internal.color.TransformMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagNameUtils;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Error;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.names.SvgTagNames;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMarkerElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.IBrush;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Numeric;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.ColorBrush;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.LinearGradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RadialGradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.NativeColor;
import com.belvovio.merger.internal.c.a.pd.internal.matrices.MatrixConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.ParserRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.ConverterService;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.StyleFactory;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.ClipPathParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.DashArrayParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.FillParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.FillRuleParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.LengthParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.LineCapParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.LineJoinParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.MarkerParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.NumberParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.OverflowParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.PaintOrderParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.RadiusParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.RadiusXParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.RadiusYParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.SizeParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.StrokeParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.TransformParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.VisibilityParser;
import com.belvovio.merger.internal.c.a.pd.internal.svgrendering.ClipPathRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgrendering.RenderingSession;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.units.SvgUnits;

import java.util.Iterator;

/**
 * Abstract base of the per-property parsers; each subclass supplies parseProperty for the property
 * names it is registered under.
 */
public abstract class SvgPropertyParser {
    // Registers the parser used for each SVG presentation property.
    static {
        // Every registration creates its own parser instance. Some keys share a parser class, such
        // as fill-rule and clip-rule, or visibility and display, while rx and ry each get their
        // own class.
        ParserRegistry.register("fill", new FillParser());
        ParserRegistry.register("stroke", new StrokeParser());
        ParserRegistry.register("transform", new TransformParser());
        ParserRegistry.register("width", new SizeParser());
        ParserRegistry.register("height", new SizeParser());
        ParserRegistry.register("font-size", new LengthParser());
        ParserRegistry.register("x", new LengthParser());
        ParserRegistry.register("y", new LengthParser());
        ParserRegistry.register("cx", new LengthParser());
        ParserRegistry.register("cy", new LengthParser());
        ParserRegistry.register("rx", new RadiusXParser());
        ParserRegistry.register("ry", new RadiusYParser());
        ParserRegistry.register("r", new LengthParser());
        ParserRegistry.register("fill-rule", new FillRuleParser());
        ParserRegistry.register("clip-rule", new FillRuleParser());
        ParserRegistry.register("stroke-width", new LengthParser());
        ParserRegistry.register("stroke-linejoin", new LineJoinParser());
        ParserRegistry.register("stroke-miterlimit", new NumberParser());
        ParserRegistry.register("stroke-linecap", new LineCapParser());
        ParserRegistry.register("stroke-dashoffset", new LengthParser());
        ParserRegistry.register("letter-spacing", new LengthParser());
        ParserRegistry.register("word-spacing", new LengthParser());
        ParserRegistry.register("stroke-dasharray", new DashArrayParser());
        ParserRegistry.register("visibility", new VisibilityParser());
        ParserRegistry.register("display", new VisibilityParser());
        ParserRegistry.register("fill-opacity", new NumberParser());
        ParserRegistry.register("stroke-opacity", new NumberParser());
        ParserRegistry.register("opacity", new NumberParser());
        ParserRegistry.register("clip-path", new ClipPathParser());
        ParserRegistry.register("marker-start", new MarkerParser());
        ParserRegistry.register("marker-mid", new MarkerParser());
        ParserRegistry.register("marker-end", new MarkerParser());
        ParserRegistry.register("overflow", new OverflowParser());
        ParserRegistry.register("paint-order", new PaintOrderParser());
    }

    /**
     * Unchecked cast: the caller chooses T, so it must match what the registered parser returns
     * for this key, or a ClassCastException appears where the result is used. The registered
     * object must also be an SvgPropertyParser.
     */
    public static <T> T resolveProperty(SvgRenderContext renderContext, String key) {
        return (T) ((SvgPropertyParser) ParserRegistry.lookup(key)).parseProperty(renderContext, key);
    }

    /**
     * The key is passed along, so one parser class can serve several property names, such as
     * marker-start, marker-mid and marker-end.
     */
    public abstract Object parseProperty(SvgRenderContext renderContext, String key);

    /**
     * The property must hold a CSSValueList. Returns the CSS text of every item in list order, and
     * an empty list gives an empty array.
     */
    protected String[] getPropertyStringList(SvgRenderContext renderContext, String propertyName) {
        final CSSValueList propertyCSSValue = (CSSValueList) renderContext.getStyle()
                .getPropertyCSSValue(propertyName);
        final String[] strings = new String[propertyCSSValue.getLength()];
        for (int i = 0; i < propertyCSSValue.getLength(); ++i) {
            strings[i] = propertyCSSValue.get_Item(i).getCSSText();
        }
        return strings;
    }

    /**
     * Calls parseBrush with an opacity of 1.0, so a colour's alpha is kept as declared.
     */
    protected IBrush getBrush(SvgRenderContext renderContext, String propertyName) {
        return this.parseBrush(renderContext, propertyName, 1.0f);
    }

    /**
     * Resolves a style reference to a clip region. Only a primitive value of type 22 is followed:
     * its string is looked up as an element of this document, and only a clipPath element is
     * rendered. Every other value type or primitive type yields null.
     */
    protected ClipRegion getReferencedPaint(SvgRenderContext svgContext, String propertyName) {
        final CSSValue propertyCSSValue = svgContext.getStyle().getPropertyCSSValue(propertyName);
        switch (propertyCSSValue.getCSSValueType()) {
            case 1: {
                final CSSPrimitiveValue cssPrimitiveValue = (CSSPrimitiveValue) propertyCSSValue;
                switch (cssPrimitiveValue.getPrimitiveType()) {
                    case 22: {
                        final SVGElement findReferencedElement = this.findReferencedElement(cssPrimitiveValue.getStringValue(),
                                svgContext.getDocument());
                        if (findReferencedElement != null && SvgTagNames.CLIP_PATH.matches(findReferencedElement)) {
                            // A separate rendering session is created for the clip path and
                            // disposed in the finally block, so it is released even when rendering
                            // throws.
                            final RenderingSession svgRenderContext = RenderingSession.create(null,
                                    svgContext.getDocument());
                            try {
                                return new ClipPathRenderer(svgRenderContext).render(findReferencedElement, svgContext);
                            } finally {
                                if (svgRenderContext != null) {
                                    svgRenderContext.dispose();
                                }
                            }
                        }
                        return null;
                    }
                    case 23: {
                        return !cssPrimitiveValue.equals(DisplayValues.NONE)
                                ? null
                                : null;
                    }
                    default:
                        return null;
                }
            }
            default:
                return null;
        }
    }

    /**
     * Resolves the reference against the document's base URI. Returns null for an empty string,
     * for a URL whose location does not equal the document's location (compared with the true
     * flag), or for an empty hash. Otherwise the element is looked up by id. Example: "#shape"
     * looks up the element whose id is "shape".
     */
    private SVGElement findReferencedElement(String stringValue, DocumentNode documentNode) {
        if (StringFormatter.isNullOrEmpty(stringValue)) {
            return null;
        }
        final Url url = new Url(stringValue, documentNode.getBaseURI());
        if (!documentNode.getLocation().equals(url, true)) {
            return null;
        }
        if (StringFormatter.stringEquals(url.getHash(), StringFormatter.EMPTY)) {
            return null;
        }
        // The hash keeps its leading '#', which is skipped to get the element id.
        return TypeConverter.castAs(documentNode.getElementById(StringFormatter.substring(url.getHash(), 1)), SVGElement.class);
    }

    /**
     * A primitive value is handled directly. For a value list the first item is tried, and when it
     * gives no brush the second item is used, as with a paint reference followed by a fallback
     * colour. Any other value type yields null.
     */
    protected IBrush parseBrush(SvgRenderContext renderContext, String propertyName, float opacity) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        switch (propertyCSSValue.getCSSValueType()) {
            case 1: {
                return this.parseBrushValue(renderContext, (CSSPrimitiveValue) propertyCSSValue, opacity);
            }
            case 2: {
                final CSSValueList list = (CSSValueList) propertyCSSValue;
                // Item 1 is read only when item 0 gives null, so such a list needs a second item
                // whenever its first one fails.
                final IBrush parseBrushValue = this.parseBrushValue(renderContext, (CSSPrimitiveValue) list.get_Item(0), opacity);
                if (parseBrushValue == null) {
                    return this.parseBrushValue(renderContext, (CSSPrimitiveValue) list.get_Item(1),
                            opacity);
                }
                return parseBrushValue;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Type 22 asks the document's StyleFactory service for the box value of the reference string,
     * passing the opacity along. Type 27 is read as a colour, and any other primitive type gives
     * null.
     */
    protected IBrush parseBrushValue(SvgRenderContext renderContext, CSSPrimitiveValue brushValue, float opacity) {
        switch (brushValue.getPrimitiveType()) {
            case 22: {
                final CssBoxValue boxValue = renderContext.getDocument().getContext()
                        .getService(StyleFactory.class).getBoxValue(brushValue.getStringValue(), renderContext,
                                opacity);
                // A null box value gives null, which lets parseBrush fall back to the list's
                // second item.
                return (boxValue == null) ? null : this.createBrush(boxValue);
            }
            case 23: {
                return !brushValue.equals(DisplayValues.NONE) ? null : null;
            }
            case 27: {
                final NativeColor rgbColorValue = this.convertToRgbColor((CSSColorValue) brushValue);
                // Opacity scales only alpha: with alpha 200 and opacity 0.5 the new alpha is
                // converted from 100.0, while red, green and blue are kept. The & 0xFF masks read
                // each channel as 0 to 255.
                final Color2 color = Color2.fromArgb(TypeConverter.convert(Float.valueOf((rgbColorValue.getA() & 0xFF) * opacity), 13),
                        rgbColorValue.getR() & 0xFF, rgbColorValue.getG() & 0xFF, rgbColorValue.getB() & 0xFF);
                return this.createBrush(new SolidPaint(color));
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Computes a corner radius. The RadiusParser argument names the opposite radius property and
     * supplies both that radius and the dimension used for the limit. When both radii are auto the
     * result is 0pt. When only this one is auto it takes the other radius's value.
     */
    protected Numeric getLength(SvgRenderContext renderContext, String propertyName, RadiusParser defaultValue) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        final CSSValue propertyCSSValue2 = renderContext.getStyle()
                .getPropertyCSSValue(defaultValue.getOtherRadiusProperty());
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.AUTO)
                && CSSValue.op_Equality(propertyCSSValue2, DisplayValues.AUTO)) {
            return Unit.fromPoints(0.0);
        }
        Numeric numeric;
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.AUTO)) {
            numeric = defaultValue.getOtherRadius(renderContext);
        } else {
            numeric = SvgUnits.toNumeric(propertyCSSValue, renderContext, propertyName);
        }
        // Rectangle corner radii are limited to half of the matching dimension.
        if (StringFormatter.stringEquals(renderContext.getElement().getTagName(), TagNameUtils.getTagName(SvgTagNames.RECT))) {
            // Example: with a dimension of 40pt, n is 20pt, so a radius of 30pt is returned as
            // 20pt while 10pt is returned unchanged.
            final double n = defaultValue.getDimension(renderContext).getValue(UnitType.PT) / 2.0;
            if (numeric.getValue(UnitType.PT) > n) {
                return Unit.fromPoints(n);
            }
        }
        return numeric;
    }

    /**
     * Converts each list item to points, one float per item in list order. The keyword none gives
     * null, not an empty array, and any other value must be a CSSValueList.
     */
    protected float[] getFloatArray(SvgRenderContext renderContext, String propertyName) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.NONE)) {
            return null;
        }
        final ObjectList values = new ObjectList();
        Iterator iterator = ((CSSValueList) propertyCSSValue).iterator();
        try {
            while (iterator.hasNext()) {
                values.addItem(Float.valueOf((float) SvgUnits
                        .toNumeric((CSSValue) iterator.next(), renderContext, propertyName)
                        .getValue(UnitType.PT)));
            }
        } finally {
            // The iterator is disposed only if it implements Disposable, and the finally block
            // runs even when a conversion throws.
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return (float[]) ArrayHelper.toPrimitiveArray(values.toTypedArray(TypeConverter.getType(float.class)));
    }

    /**
     * Converts the list to points the same way as getFloatArray, then pads the result to an even
     * length.
     */
    protected float[] getEvenFloatArray(SvgRenderContext renderContext, String propertyName) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.NONE)) {
            return null;
        }
        final ObjectList values = new ObjectList();
        Iterator iterator = ((CSSValueList) propertyCSSValue).iterator();
        try {
            while (iterator.hasNext()) {
                values.addItem(Float.valueOf((float) SvgUnits
                        .toNumeric((CSSValue) iterator.next(), renderContext, propertyName)
                        .getValue(UnitType.PT)));
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // An odd number of values is repeated to get an even count.
        if (values.size() % 2 != 0) {
            // Appends the list to itself, so [5, 3, 2] becomes [5, 3, 2, 5, 3, 2]. An empty list
            // has an even count and stays empty.
            values.addRange((ItemCollection) values);
        }
        return (float[]) ArrayHelper.toPrimitiveArray(values.toTypedArray(TypeConverter.getType(float.class)));
    }

    /**
     * Builds one affine matrix from a transform list. The list's CSS text is evaluated in the
     * document's browsing context by an SVGTransform converter from the document's
     * ConverterService. none as the first item, or an Error during evaluation, yields null.
     */
    protected AffineMatrix getTransform(SvgRenderContext svgContext, String propertyName) {
        final CSSValueList list = (CSSValueList) svgContext.getStyle().getPropertyCSSValue(propertyName);
        final CssEvaluator service = svgContext.getDocument().getContext()
                .getService(ConverterService.class).createConverter(TypeKey.ofFlagged(SVGTransform.class));
        if (CSSValue.op_Equality(list.get_Item(0), DisplayValues.NONE)) {
            return null;
        }
        GenericList genericList;
        try {
            genericList = (GenericList) service.evaluate(
                    svgContext.getDocument().getBrowsingContext(), list.getCSSText());
        } catch (Error error) {
            return null;
        }
        final TransformMatrix matrix = new TransformMatrix();
        Iterator iterator = genericList.iterator();
        try {
            while (iterator.hasNext()) {
                // Each transform's matrix is multiplied into one accumulated matrix in list order,
                // so reordering the list can change the result.
                matrix.multiply(((SVGTransform) iterator.next()).getMatrix().Matrix);
            }
        } finally {
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Only the two translation offsets pass through SvgUnits.normalize before conversion; the
        // other entries stay as multiplied.
        matrix.setOffsetX(SvgUnits.normalize(matrix.getOffsetX()));
        matrix.setOffsetY(SvgUnits.normalize(matrix.getOffsetY()));
        return MatrixConverter.toAffineMatrix(matrix);
    }

    /**
     * Returns 1 only when the value equals the EVEN_ODD keyword, and 0 for any other value.
     */
    protected int getKeywordFlag(SvgRenderContext renderContext, String propertyName) {
        return CSSValue.op_Equality(renderContext.getStyle().getPropertyCSSValue(propertyName),
                DisplayValues.EVEN_ODD) ? 1 : 0;
    }

    /**
     * The cast is unchecked, so the property must hold a primitive value.
     */
    protected float getFloat(SvgRenderContext renderContext, String propertyName) {
        return ((CSSPrimitiveValue) renderContext.getStyle().getPropertyCSSValue(propertyName))
                .getFloatValue(1);
    }

    /**
     * Maps MITER to 0, BEVEL to 1, ROUND to 2 and MITER_CLIP to 3. Any other value also gives 3,
     * the same code as MITER_CLIP.
     */
    protected int getIntKeyword(SvgRenderContext renderContext, String propertyName) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.MITER_CLIP)) {
            return 3;
        }
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.MITER)) {
            return 0;
        }
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.ROUND)) {
            return 2;
        }
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.BEVEL)) {
            return 1;
        }
        return 3;
    }

    /**
     * Maps BUTT to 0, SQUARE to 1 and ROUND to 2. Any other value gives 0, the same code as BUTT.
     */
    protected int getDisplayMode(SvgRenderContext renderContext, String propertyName) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.BUTT)) {
            return 0;
        }
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.ROUND)) {
            return 2;
        }
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.SQUARE)) {
            return 1;
        }
        return 0;
    }

    /**
     * The property must hold a colour value, since it is cast to CSSColorValue without a check.
     */
    protected NativeColor getRgbColor(SvgRenderContext renderContext, String propertyName) {
        return this
                .convertToRgbColor((CSSColorValue) renderContext.getStyle().getPropertyCSSValue(propertyName));
    }

    protected NativeColor convertToRgbColor(CSSColorValue cssPrimitiveValue) {
        return cssPrimitiveValue.getRGBColorValue().toNative();
    }

    /**
     * Reads the computed style of the context's element, not the context's style declaration. For
     * auto, an element with the SVG tag resolves FULL_PERCENTAGE for this property, and any other
     * element gets 0pt.
     */
    protected Numeric getComputedLength(SvgRenderContext renderContext, String propertyName) {
        final CSSValue propertyCSSValue = renderContext.getViewCss().getComputedStyle(renderContext.getElement())
                .getPropertyCSSValue(propertyName);
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.AUTO)) {
            if (renderContext.getElement()._Tag.isTag(SvgTagNames.SVG)) {
                return SvgUnits.toNumeric(DisplayValues.FULL_PERCENTAGE, renderContext, propertyName);
            }
            return Unit.fromPoints(0.0);
        } else {
            return SvgUnits.toNumeric(propertyCSSValue, renderContext, propertyName);
        }
    }

    /**
     * Works like getComputedLength without the auto case: the computed value goes straight to
     * SvgUnits.toNumeric.
     */
    protected Numeric getLengthWithDefault(SvgRenderContext renderContext, String propertyName) {
        return SvgUnits.toNumeric(
                renderContext.getViewCss().getComputedStyle(renderContext.getElement())
                        .getPropertyCSSValue(propertyName),
                renderContext, propertyName);
    }

    /**
     * Chooses the brush by the box value's kind: 0 gives a solid colour, 2 a linear gradient and 3
     * a radial gradient. Any other kind, including 1, gives a brush of Color2.DEFAULT_COLOR.
     */
    protected IBrush createBrush(CssBoxValue cssBoxValue) {
        switch (cssBoxValue.getKind()) {
            case 0: {
                return new ColorBrush((SolidPaint) cssBoxValue);
            }
            case 2: {
                return new LinearGradientBrush<>((LinearGradientPaint) cssBoxValue);
            }
            case 3: {
                return new RadialGradientBrush<>((RadialGradientPaint) cssBoxValue);
            }
            default: {
                return new ColorBrush(new SolidPaint(Color2.DEFAULT_COLOR));
            }
        }
    }

    protected CSSValue getRawValue(SvgRenderContext renderContext, String propertyName) {
        return renderContext.getStyle().getPropertyCSSValue(propertyName);
    }

    /**
     * Combines both axes: if either is VISIBLE or OVERFLOW_AUTO the result is VISIBLE, otherwise
     * HIDDEN. Example: x hidden and y auto gives VISIBLE, while hidden on both axes gives HIDDEN.
     */
    protected CSSValue getOverflowValue(SvgRenderContext renderContext) {
        final CSSValue propertyCSSValue = renderContext.getStyle()
                .getPropertyCSSValue("overflow-x");
        final CSSValue propertyCSSValue2 = renderContext.getStyle()
                .getPropertyCSSValue("overflow-y");
        if (CSSValue.op_Equality(propertyCSSValue, DisplayValues.VISIBLE)
                || CSSValue.op_Equality(propertyCSSValue2, DisplayValues.VISIBLE)
                || CSSValue.op_Equality(propertyCSSValue, DisplayValues.OVERFLOW_AUTO)
                || CSSValue.op_Equality(propertyCSSValue2, DisplayValues.OVERFLOW_AUTO)) {
            return DisplayValues.VISIBLE;
        }
        return DisplayValues.HIDDEN;
    }

    /**
     * Uses the same reference rules as getReferencedPaint. It returns the referenced element as an
     * SVGMarkerElement when it matches the marker tag, and null otherwise.
     */
    protected SVGMarkerElement getMarkerElement(SvgRenderContext renderContext, String propertyName) {
        final CSSValue propertyCSSValue = renderContext.getStyle().getPropertyCSSValue(propertyName);
        switch (propertyCSSValue.getCSSValueType()) {
            case 1: {
                final CSSPrimitiveValue cssPrimitiveValue = (CSSPrimitiveValue) propertyCSSValue;
                switch (cssPrimitiveValue.getPrimitiveType()) {
                    case 22: {
                        final SVGElement findReferencedElement = this.findReferencedElement(cssPrimitiveValue.getStringValue(),
                                renderContext.getDocument());
                        if (SvgTagNames.MARKER.matches(findReferencedElement)) {
                            return TypeConverter.castAs(findReferencedElement,
                                    SVGMarkerElement.class);
                        }
                        return null;
                    }
                    case 23: {
                        return !cssPrimitiveValue.equals(DisplayValues.NONE)
                                ? null
                                : null;
                    }
                    default:
                        return null;
                }
            }
            default:
                return null;
        }
    }

    /**
     * Unchecked cast: the property must hold a value list.
     */
    protected CSSValueList getValueList(SvgRenderContext renderContext, String propertyName) {
        return (CSSValueList) renderContext.getStyle().getPropertyCSSValue(propertyName);
    }
}
