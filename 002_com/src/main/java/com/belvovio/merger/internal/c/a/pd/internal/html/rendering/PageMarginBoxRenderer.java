/*
 * Draws the sixteen margin boxes around a page's content area, each with text built from that
 * box's computed CSS content property. renderMarginBoxes splits the content span of each side into
 * thirds and passes every box name, its default alignments and its rectangle to one visitor. The
 * visitor computes the box's style through the browsing context's CSS computer, fills page
 * counters into the content text and skips boxes whose text is empty. For the rest it resolves a
 * color from a font description, reads the text color and the alignments, and hands everything to
 * MarginBoxWriter. The color resolver service is registered on the host context on first use and
 * reused on later calls.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.color.Color;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.RenderHost;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Numeric;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.output.RenderTarget;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssComputer;
import com.belvovio.merger.internal.c.a.pd.internal.styling.ElementStyleScope;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleScope;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.units.UnitContext;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssIdentifierValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ValueConversion;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MarginBoxVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.ValueSupplier;
import com.belvovio.merger.internal.c.a.pd.internal.paging.PageBoxSize;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSpec;
import com.belvovio.merger.internal.c.a.pd.internal.services.ColorResolver;
import com.belvovio.merger.internal.c.a.pd.internal.serviceimpl.DefaultColorResolver;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.ServiceRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.common.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.common.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ListView;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

import java.util.Iterator;

/**
 * Renderer for page margin boxes.
 */
public class PageMarginBoxRenderer {

    /**
     * Identifiers in a content list are lower-cased and then looked up here, and
     * buildContentText's switch cases follow the position of each name in this table.
     */
    private static final RenderingIntentMap counterKeys = new RenderingIntentMap(
            "currentpagenumber", // 0
            "totalpagesnumber"); // 1

    /**
     * Renders the margin boxes.
     *
     * @param host       The render host.
     * @param target     The render target.
     * @param size       The page size.
     * @param pageNumber The current page number.
     * @param pages      The total number of pages.
     */
    public static void renderMarginBoxes(final RenderHost host, final RenderTarget target, PageBoxSize size,
                                         final int pageNumber, final int pages) {
        // A null host draws nothing, and size is read only after this check.
        if (host == null) {
            return;
        }
        // The content span of each side is cut into three equal parts: with width 600, left 60 and
        // right 40, w is 500 / 3, about 166.67.
        float w = size.width - size.left - size.right;
        w /= 3;
        float h = size.height - size.top - size.bottom;
        h /= 3;

        // The same visitor instance handles all sixteen boxes; the page number and page count it
        // captures are fixed for the whole call.
        MarginBoxVisitor<String, String, String, Matrix2> visitor = new MarginBoxVisitor<String, String, String, Matrix2>() {
            @Override
            public void visit(final String tagName, final String defaultHalign, final String defaultValign, final Matrix2 rect) {
                // Single-element arrays let the anonymous getter reach the computer and scope;
                // scopes[0] is also read later for the alignment properties, so both use the same
                // element scope.
                final CssComputer[] computers = {host.getBrowsingContext().getCssComputer()};
                final StyleScope[] scopes = {new ElementStyleScope(host, tagName)};
                PropertyGetter<CssProperties, CSSValue> getter = new PropertyGetter<CssProperties, CSSValue>() {
                    @Override
                    public CSSValue get(CssProperties property) {
                        return computers[0].computeValue(scopes[0], property);
                    }
                };

                // A box whose content is not a list, or yields no text, is skipped before any
                // style or color work is done.
                String content = buildContentText(getter, pageNumber, pages);
                if (StringFormatter.isNullOrEmpty(content)) {
                    return;
                }

                // After addFirst, the getter with a fresh StyleScope comes first and the
                // null-element getter second, and createMarginBoxStyle uses this list as the
                // parent chain for relative units.
                GenericList<PropertyGetter<CssProperties, CSSValue>> childs = new GenericList<>();
                childs.add(new PropertyGetter<CssProperties, CSSValue>() {
                    @Override
                    public CSSValue get(CssProperties property) {
                        return host.getBrowsingContext().getCssComputer().computeValue((Element) null, property);
                    }
                });
                childs.addFirst(new PropertyGetter<CssProperties, CSSValue>() {
                    @Override
                    public CSSValue get(CssProperties property) {
                        return host.getBrowsingContext().getCssComputer()
                                .computeValue(new StyleScope(host.getBrowsingContext().getCssComputer()), property);
                    }
                });
                // The returned color is passed to MarginBoxWriter in the background position.
                final Color backgroundColor = createMarginBoxStyle(
                        host,
                        getter,
                        childs.toListView());
                final ServiceRegistry textColor = getTextColor(getter).getValue();
                // The computed CSS text is replaced by the box's default only when the property
                // was not specified, so an explicit value always wins.
                String halign = scopes[0].getProperty(CssProperties.TEXT_ALIGN).getCSSText();
                if (!scopes[0].getState(CssProperties.TEXT_ALIGN).isSpecified()) {
                    halign = defaultHalign;
                }

                String valign = scopes[0].getProperty(CssProperties.VERTICAL_ALIGN).getCSSText();
                if (!scopes[0].getState(CssProperties.VERTICAL_ALIGN).isSpecified()) {
                    valign = defaultValign;
                }
                // rect.getBounds() gives the box area built by the calls below, and the text color
                // is unwrapped once more here.
                MarginBoxWriter.write(target, content, rect.getBounds(), backgroundColor, textColor.getValue(), halign, valign);
            }
        };

        // margin name, default horizontal alignment, default vertical alignment, box (x, y, w, h)
        visitor.visit("top-left-corner", "right", "middle", new Matrix2(0, 0, size.left, size.top));
        // The top row's middle boxes sit one third apart: with left 60 and w about 166.67,
        // top-center starts at about 226.67, top-right at about 393.33 and top-right-corner at
        // 560.
        visitor.visit("top-left", "left", "middle", new Matrix2(size.left, 0, w, size.top));
        visitor.visit("top-center", "center", "middle", new Matrix2(size.left + w, 0, w, size.top));
        visitor.visit("top-right", "right", "middle", new Matrix2(size.left + 2 * w, 0, w, size.top));
        visitor.visit("top-right-corner", "left", "middle", new Matrix2(size.left + 3 * w, 0, size.right, size.top));

        visitor.visit("left-top", "center", "top", new Matrix2(0, size.top, size.left, h));
        visitor.visit("left-middle", "center", "middle", new Matrix2(0, size.top + h, size.left, h));
        visitor.visit("left-bottom", "center", "bottom", new Matrix2(0, size.top + 2 * h, size.left, h));

        // The right column starts at left + 3 * w, which equals width minus right, so it meets the
        // right edge of the content span.
        visitor.visit("right-top", "center", "top", new Matrix2(size.left + 3 * w, size.top, size.right, h));
        visitor.visit("right-middle", "center", "middle", new Matrix2(size.left + 3 * w, size.top + h, size.right, h));
        visitor.visit("right-bottom", "center", "bottom", new Matrix2(size.left + 3 * w, size.top + 2 * h, size.right, h));

        // The bottom row starts at top + 3 * h, which equals height minus bottom, the lower edge
        // of the content span.
        visitor.visit("bottom-left-corner", "right", "middle", new Matrix2(0, size.top + 3 * h, size.left, size.bottom));
        visitor.visit("bottom-left", "left", "middle", new Matrix2(size.left, size.top + 3 * h, w, size.bottom));
        visitor.visit("bottom-center", "center", "middle", new Matrix2(size.left + w, size.top + 3 * h, w, size.bottom));
        visitor.visit("bottom-right", "right", "middle", new Matrix2(size.left + 2 * w, size.top + 3 * h, w, size.bottom));
        visitor.visit("bottom-right-corner", "left", "middle", new Matrix2(size.left + 3 * w, size.top + 3 * h, size.right, size.bottom));
    }

    // Builds a font description from the computed properties and resolves it through the
    // context's resolver service, registering a default resolver when none is present.
    private static Color createMarginBoxStyle(final RenderHost host,
                                              final PropertyGetter<CssProperties, CSSValue> getter,
                                              final ListView<PropertyGetter<CssProperties, CSSValue>> childs) {
        // The array holds the unit context so the nested converters can read its root and parent
        // contexts.
        UnitContext[] context = {new UnitContext()};
        // The converter lives in a one-slot array so its own body and the suppliers below can call
        // it recursively.
        final MethodInvoker<CSSValue, ListView<PropertyGetter<CssProperties, CSSValue>>, Numeric>[] convert =
                new MethodInvoker[1];
        // Converts a primitive value to points, resolving relative units against the outer getters.
        convert[0] = new MethodInvoker<CSSValue, ListView<PropertyGetter<CssProperties, CSSValue>>, Numeric>() {

            @Override
            public Numeric invoke(final CSSValue value, final ListView<PropertyGetter<CssProperties, CSSValue>> parent) {
                final CSSPrimitiveValue[] prim = {null};
                // Any value whose type code is not 1 yields null instead of a number.
                if (value.getCSSValueType() != 1) {
                    return null;
                }
                prim[0] = (CSSPrimitiveValue) value;
                // fx multiplies the value, read in its own primitive type, by the factor from the
                // supplier; a value of 1.5 with a factor of 12 gives 18 points.
                PropertyGetter<ValueSupplier<Float>, Numeric> fx = new PropertyGetter<ValueSupplier<Float>, Numeric>() {
                    @Override
                    public Numeric get(ValueSupplier<Float> parentFunc) {
                        // With no parent chain, the factor is ignored and the root context's value
                        // is converted with no parent instead.
                        if (parent == null) {
                            return convert[0].invoke(context[0].getRootContext(), parent);
                        }

                        return Unit.fromPoints(
                                prim[0].getFloatValue(prim[0].getPrimitiveType()) * parentFunc.invoke());
                    }
                };

                // Only type codes 2, 3, 4, 19 and 20 are scaled by a factor taken from the parent
                // chain; every other type code falls to a direct conversion.
                switch (prim[0].getPrimitiveType()) {
                    // The factor is the amount of the color resolved for the outer chain, times
                    // 0.01, so an amount of 16 becomes 0.16.
                    case 2:
                        return fx.get(new ValueSupplier<Float>() {
                            public Float compute() {
                                return createMarginBoxStyle(host, getter, parent.getOuter()).getAmount() * 0.01f;
                            }

                            @Override
                            public Float invoke() {
                                return compute();
                            }
                        });
                    // The factor is the current parent getter's value for the parent context,
                    // converted in points against the next outer chain.
                    case 3:
                    case 19:
                        return fx.get(new ValueSupplier<Float>() {
                            public Float compute() {
                                PropertyGetter<CssProperties, CSSValue> property = parent.getCurrent();
                                CSSValue value = property.get(context[0].getParentContext());
                                return (float) convert[0].invoke(value, parent.getOuter()).getValue(UnitType.PT);
                            }

                            @Override
                            public Float invoke() {
                                return compute();
                            }
                        });
                    // The factor is the border width of the color resolved for the outer chain.
                    case 4:
                        return fx.get(new ValueSupplier<Float>() {
                            public Float compute() {
                                return (float) createMarginBoxStyle(host, getter, parent.getOuter()).getBorder().getWidth();
                            }

                            @Override
                            public Float invoke() {
                                return compute();
                            }
                        });
                    // The factor is component '0' of the color resolved for the outer chain.
                    case 20:
                        return fx.get(new ValueSupplier<Float>() {
                            public Float compute() {
                                return createMarginBoxStyle(host, getter, parent.getOuter()).getComponent('0');
                            }

                            @Override
                            public Float invoke() {
                                return compute();
                            }
                        });
                    // Conversion here gets no parent chain and an empty string as its last
                    // argument.
                    default:
                        return ValueConversion.convert(value, null, StringFormatter.EMPTY);
                }
            }
        };

        // The font size is converted against the child getters, taken in points, multiplied by
        // 1000 and passed to roundTo with 14, so 12 pt becomes 12000.
        FontSpec spec = new FontSpec(
                (CSSValueList) getter.get(CssProperties.FONT_FAMILY),
                getter.get(CssProperties.FONT_STYLE),
                getter.get(CssProperties.FONT_WEIGHT),
                getter.get(CssProperties.FONT_VARIANT),
                TypeConverter.roundTo(convert[0].invoke(getter.get(CssProperties.FONT_SIZE), childs)
                        .getValue(UnitType.PT) * 1000.0, 14),
                (CSSValueList) getter.get(CssProperties.TEXT_DECORATION),
                getter.get(CssProperties.LINE_HEIGHT));
        // The resolver is looked up on the host's context each call, so all margin boxes share one
        // instance.
        ColorResolver resolver = host.getContext().getService(ColorResolver.class);

        // The context is cast to BrowsingContext for the default resolver; the resolver is
        // attached to the host before it is registered, so later lookups find a ready instance.
        if (resolver == null) {
            resolver = new DefaultColorResolver((BrowsingContext) host.getContext());
            resolver.attach(host);
            host.getContext().addService(resolver, ColorResolver.class);
        }
        return resolver.resolve(spec).getColor();
    }

    /**
     * Reads the computed color property and returns the native form of its RGB value; the caller
     * unwraps the result with getValue.
     */
    private static ServiceRegistry getTextColor(final PropertyGetter<CssProperties, CSSValue> getter) {
        // This cast expects color to compute to a primitive value.
        CSSPrimitiveValue prim = (CSSPrimitiveValue) getter.get(CssProperties.COLOR);

        return prim.getRGBColorValue().toNative();
    }

    /**
     * Turns the content property into plain text: string items are appended as their CSS text, the
     * two counter identifiers become the current page number or the total page count, and every
     * other item is ignored.
     */
    private static String buildContentText(PropertyGetter<CssProperties, CSSValue> getter, int pageNumber, int pages) {
        // A content value that is not a list, such as a single keyword, gives the empty result at
        // the end.
        CSSValueList content = TypeConverter.as(getter.get(CssProperties.CONTENT), CSSValueList.class);

        if (content != null) {
            final TextBuilder text = new TextBuilder();

            Iterator iterator = content.iterator();
            try {
                while (iterator.hasNext()) {
                    CSSValue value = (CSSValue) iterator.next();
                    value.getCSSValueType();
                    // Items are tried as string values first and then as identifiers; a value of
                    // any other kind adds nothing.
                    CssStringValue strval = TypeConverter.as(value, CssStringValue.class);

                    if (strval != null) {
                        text.append(strval.getCSSText());
                    } else {
                        CssIdentifierValue idval = TypeConverter.as(value, CssIdentifierValue.class);

                        if (idval != null) {
                            // Matching is case-insensitive; an identifier list of
                            // CurrentPageNumber with page 3 gives "3", and a name that is not in
                            // the table matches no case and adds nothing.
                            switch (counterKeys.indexOf(StringFormatter.toLowerCase(idval.getIdentifier()))) {
                                case 0:
                                    text.appendNumber(pageNumber);
                                    break;
                                case 1:
                                    text.appendNumber(pages);
                                    break;
                            }
                        }
                    }
                }
            } finally {
                // The iterator is disposed in finally, so a failing item still releases it.
                if (TypeConverter.isInstance(iterator, Disposable.class)) {
                    ((Disposable) (iterator)).dispose();
                }
            }
            return text.toString();
        }
        // The caller treats this empty result as a box with no content and skips drawing it.
        return "";
    }
}
