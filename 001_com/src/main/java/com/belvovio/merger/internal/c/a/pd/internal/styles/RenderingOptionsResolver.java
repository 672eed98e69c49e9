/*
 * Builds a resolved copy of rendering options for a document by combining the options' page setup
 * with the document's page styles. resolveRenderingOptions clones the options and then takes one
 * of two paths, chosen by the setup's priority value. The CSS-priority path applies page sizes
 * from the left, right and first page rules and then gathers margins. The options-priority path
 * gathers margins only. In both paths the margins go to a page style resolver, chosen by whether
 * the setup has a shared any-page entry, and that resolver's output becomes the result. Static
 * tables list the margin sides, the page pseudo-classes read and the named paper sizes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styles;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Length;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Size;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.scopes.RenderingContextScope;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

import java.util.Iterator;

@Exported
@DocReference(value = "T:Aspose.Html.Model.Styles.RenderingOptionsResolver")
public class RenderingOptionsResolver {
    /**
     * The four margin sides read from every page rule visited; their order only sets the order of
     * the setMargin calls.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Model.Styles.RenderingOptionsResolver.MarginCssPropertyTypes")
    private static final CssPropertyType[] marginCssPropertyTypes = {CssPropertyType.MarginBottom, CssPropertyType.MarginLeft, CssPropertyType.MarginRight, CssPropertyType.MarginTop};

    /**
     * Page pseudo-classes whose declarations are read for margins. The CSS path skips "first" when
     * the engine reports no first-page rule, while the options path reads all three.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Model.Styles.RenderingOptionsResolver.PagePseudoClasses")
    private static final String[] pagePseudoClasses = {"first", "left", "right"};

    /**
     * Named size keywords mapped to width and height; the static block fills it once and after
     * that it is only read.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Model.Styles.RenderingOptionsResolver.PageSizeDictionary")
    private static final Dictionary2<CSSValue, KeyValuePair2<Length, Length>> pageSizeDictionary = new Dictionary2<CSSValue, KeyValuePair2<Length, Length>>();

    // Named page sizes as (width, height) in portrait orientation
    static {
        pageSizeDictionary.addItem(CSSValue2.a5, new KeyValuePair2<Length, Length>(Unit.fromMillimeters(148.0), Unit.fromMillimeters(210.0)));
        pageSizeDictionary.addItem(CSSValue2.a4, new KeyValuePair2<Length, Length>(Unit.fromMillimeters(210.0), Unit.fromMillimeters(297.0)));
        pageSizeDictionary.addItem(CSSValue2.a3, new KeyValuePair2<Length, Length>(Unit.fromMillimeters(297.0), Unit.fromMillimeters(420.0)));
        pageSizeDictionary.addItem(CSSValue2.b5, new KeyValuePair2<Length, Length>(Unit.fromMillimeters(176.0), Unit.fromMillimeters(250.0)));
        pageSizeDictionary.addItem(CSSValue2.b4, new KeyValuePair2<Length, Length>(Unit.fromMillimeters(250.0), Unit.fromMillimeters(353.0)));
        pageSizeDictionary.addItem(CSSValue2.LETTER, new KeyValuePair2<Length, Length>(Unit.fromInches(8.5), Unit.fromInches(11.0)));
        pageSizeDictionary.addItem(CSSValue2.LEGAL, new KeyValuePair2<Length, Length>(Unit.fromInches(8.5), Unit.fromInches(14.0)));
        pageSizeDictionary.addItem(CSSValue2.LEDGER, new KeyValuePair2<Length, Length>(Unit.fromInches(11.0), Unit.fromInches(17.0)));
    }

    /**
     * Chooses the Unit factory from the value's primitive type code: 5 gives pixels, 9 points, 8
     * inches, 7 millimetres and 6 centimetres. For example, a value 12 of type 9 becomes 12
     * points.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.ConvertPrimitiveTypeToNumericUnit(CSSPrimitiveValue)")
    private static Length convertPrimitiveTypeToNumericUnit(CSSPrimitiveValue primitive) {
        // The number is read in the value's own unit, so the chosen factory receives it
        // unconverted.
        float str = primitive.getFloatValue(primitive.getPrimitiveType());
        switch (primitive.getPrimitiveType()) {
            case 5: {
                return Unit.fromPixels(str);
            }
            case 9: {
                return Unit.fromPoints(str);
            }
            case 8: {
                return Unit.fromInches(str);
            }
            case 7: {
                return Unit.fromMillimeters(str);
            }
            case 6: {
                return Unit.fromCentimeters(str);
            }
            // Any other type code is read as pixels instead of failing.
            default: {
                return Unit.fromPixels(str);
            }
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.ConvertSizeToNumeric(CSSPrimitiveValue)")
    private static Length convertSizeToNumeric(CSSPrimitiveValue primitive) {
        // Primitive type 2 gives null, which parseSize turns into an unresolved size.
        if (primitive.getPrimitiveType() == 2) {
            return null;
        }
        return RenderingOptionsResolver.convertPrimitiveTypeToNumericUnit(primitive);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.CssPriorityProcess(RenderingOptions,Document)")
    private static RenderingOptions cssPriorityProcess(RenderingOptions renderingOptions, Document2 document) {
        // The rendering context scope covers every style lookup below and is disposed in finally,
        // even when resolution throws.
        BrowsingContext context = (BrowsingContext) document.getContext();
        Disposable scope = new RenderingContextScope(context, renderingOptions);
        try {
            CSSEngine engine = (CSSEngine) context.getCssEngine();
            // Page declarations are keyed by pseudo-class name, and each is cast to a declaration
            // before it is read.
            Dictionary2 styles = engine.getPageStyles(document);
            int sizeId = engine.getPropertyId(CssPropertyType.Size);
            CSSStyleDeclaration left = (CSSStyleDeclaration) styles.get_Item("left");
            CSSStyleDeclaration right = (CSSStyleDeclaration) styles.get_Item("right");
            // A null size means the rule had no size, had auto, or had keywords that matched no
            // named size.
            Size leftSize = RenderingOptionsResolver.resolveSize(left, sizeId);
            Size rightSize = RenderingOptionsResolver.resolveSize(right, sizeId);
            // Four cases follow. Only right set updates the right side, and only left set updates
            // the left side. Both set and equal puts the size on the existing pages, and both set
            // but different goes through updateBoth. Neither set leaves the sizes untouched.
            if (leftSize == null) {
                if (rightSize != null) {
                    RenderingOptionsResolver.updateRight(renderingOptions, rightSize);
                }
            } else if (rightSize == null) {
                RenderingOptionsResolver.updateLeft(renderingOptions, leftSize);
            } else if (Length.op_Equality(leftSize.getWidth(), rightSize.getWidth()) && Length.op_Equality(leftSize.getHeight(), rightSize.getHeight())) {
                // With equal sizes and no shared page, the separate left and right pages each take
                // a size; with a shared page, one size on it covers both.
                if (renderingOptions.getPageSetup().getAnyPage() == null) {
                    renderingOptions.getPageSetup().getLeftPage().setSize(leftSize);
                    renderingOptions.getPageSetup().getRightPage().setSize(rightSize);
                } else {
                    renderingOptions.getPageSetup().getAnyPage().setSize(rightSize);
                }
            } else {
                RenderingOptionsResolver.updateBoth(renderingOptions, leftSize, rightSize);
            }
            // hasFirst decides both whether a first-page size is applied and whether first-page
            // margins are gathered below.
            boolean hasFirst = engine.hasPseudoClass("first");
            if (hasFirst) {
                CSSStyleDeclaration first = (CSSStyleDeclaration) styles.get_Item("first");
                Size firstSize = RenderingOptionsResolver.resolveSize(first, sizeId);
                if (firstSize != null) {
                    // A new first page is added only when its size differs from the right page, or
                    // from the shared page if one exists, and it borrows that page's margin. When
                    // the sizes match, no first page is added; an existing first page just takes
                    // the new size.
                    if (renderingOptions.getPageSetup().getFirstPage() == null) {
                        if (renderingOptions.getPageSetup().getAnyPage() == null) {
                            if (Length.op_Inequality(firstSize.getWidth(), renderingOptions.getPageSetup().getRightPage().getSize().getWidth()) || Length.op_Inequality(firstSize.getHeight(), renderingOptions.getPageSetup().getRightPage().getSize().getHeight())) {
                                renderingOptions.getPageSetup().setFirstPage(new Page(firstSize, renderingOptions.getPageSetup().getRightPage().getMargin()));
                            }
                        } else if (Length.op_Inequality(firstSize.getWidth(), renderingOptions.getPageSetup().getAnyPage().getSize().getWidth()) || Length.op_Inequality(firstSize.getHeight(), renderingOptions.getPageSetup().getAnyPage().getSize().getHeight())) {
                            renderingOptions.getPageSetup().setFirstPage(new Page(firstSize, renderingOptions.getPageSetup().getAnyPage().getMargin()));
                        }
                    } else {
                        renderingOptions.getPageSetup().getFirstPage().setSize(firstSize);
                    }
                }
            } else {
                // Without a first-page rule, any first page that came with the options is removed.
                renderingOptions.getPageSetup().setFirstPage(null);
            }
            PageStyleResolver resolver;
            // Chosen after the sizes are applied, so the resolver sees the updated page setup.
            resolver = renderingOptions.getPageSetup().getAnyPage() == null ? new LeftRightPageStyleResolver(renderingOptions) : new AnyPageStyleResolver(renderingOptions);
            String[] pseudoClasses = RenderingOptionsResolver.pagePseudoClasses;
            int pseudoClassCount = pseudoClasses.length;
            int pseudoIndex = 0;
            while (pseudoIndex < pseudoClassCount) {
                String pseudo = pseudoClasses[pseudoIndex];
                // Left and right margins are always read, while first-page margins are read only
                // when a first-page rule exists.
                if (!"first".equals(pseudo) || hasFirst) {
                    CssPropertyType[] propertyTypes = RenderingOptionsResolver.marginCssPropertyTypes;
                    int propertyTypeCount = propertyTypes.length;
                    int propertyIndex = 0;
                    while (propertyIndex < propertyTypeCount) {
                        CssPropertyType propertyType = propertyTypes[propertyIndex];
                        int propId = engine.getPropertyId(propertyType);
                        CSSStyleDeclaration style = (CSSStyleDeclaration) styles.get_Item(pseudo);
                        // out-parameter holder filled by tryGetValue
                        CSSValue[] values = {null};
                        // tryGetValue returns whether the property is set and fills values[0];
                        // only set margins reach the resolver, cast to primitive values.
                        boolean isNotSet = !style.tryGetValue(propId, values);
                        CSSValue value = values[0];
                        if (!isNotSet) {
                            resolver.setMargin(propertyType, (CSSPrimitiveValue) value, pseudo);
                        }
                        ++propertyIndex;
                    }
                }
                ++pseudoIndex;
            }
            // Margins are merged with CSS taking priority, and this value is returned before the
            // finally block disposes the scope.
            RenderingOptions renderingOptions2 = resolver.resolveCssPriority();
            return renderingOptions2;
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.OptionsPriorityProcess(RenderingOptions,Document)")
    private static RenderingOptions optionsPriorityProcess(RenderingOptions renderingOptions, Document2 document) {
        PageStyleResolver resolver;
        resolver = renderingOptions.getPageSetup().getAnyPage() == null ? new LeftRightPageStyleResolver(renderingOptions) : new AnyPageStyleResolver(renderingOptions);
        CSSEngine engine = (CSSEngine) ((BrowsingContext) document.getContext()).getCssEngine();
        Dictionary2 styles = engine.getPageStyles(document);
        String[] pseudoClasses = RenderingOptionsResolver.pagePseudoClasses;
        int pseudoClassCount = pseudoClasses.length;
        int pseudoIndex = 0;
        while (pseudoIndex < pseudoClassCount) {
            String pseudo = pseudoClasses[pseudoIndex];
            CssPropertyType[] propertyTypes = RenderingOptionsResolver.marginCssPropertyTypes;
            int propertyTypeCount = propertyTypes.length;
            int propertyIndex = 0;
            while (propertyIndex < propertyTypeCount) {
                CssPropertyType propertyType = propertyTypes[propertyIndex];
                int propId = engine.getPropertyId(propertyType);
                CSSStyleDeclaration style = (CSSStyleDeclaration) styles.get_Item(pseudo);
                // out-parameter holder filled by tryGetValue
                CSSValue[] values = {null};
                boolean isNotSet = !style.tryGetValue(propId, values);
                CSSValue value = values[0];
                if (!isNotSet) {
                    resolver.setMargin(propertyType, (CSSPrimitiveValue) value, pseudo);
                }
                ++propertyIndex;
            }
            ++pseudoIndex;
        }
        RenderingOptions renderingOptions2 = resolver.resolveOptionsPriority();
        return renderingOptions2;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.ResolveRenderingOptions(RenderingOptions,Document)")
    public static RenderingOptions resolveRenderingOptions(RenderingOptions options, Document2 document) {
        // All later changes land on this clone, so the caller's options stay untouched.
        RenderingOptions result = RenderingOptions.RenderingOptionsHelper.cloneOptions(options);
        // Priority 1 takes the CSS path and 0 the options path; any other value returns the clone
        // unprocessed.
        switch (options.getPageSetup().getAtPagePriority()) {
            case 1: {
                result = RenderingOptionsResolver.cssPriorityProcess(result, document);
                break;
            }
            case 0: {
                result = RenderingOptionsResolver.optionsPriorityProcess(result, document);
                break;
            }
        }
        // When a left page exists, the same left and right page objects are passed back through
        // setLeftRightPage, so whatever that setter applies on assignment holds for the final
        // pair.
        if (result.getPageSetup().getLeftPage() != null) {
            result.getPageSetup().setLeftRightPage(result.getPageSetup().getLeftPage(), result.getPageSetup().getRightPage());
        }
        return result;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.ResolveSize(CSSStyleDeclaration,int)")
    private static Size resolveSize(CSSStyleDeclaration declaration, int id) {
        CSSValue value = declaration.getValue(id);
        // Returns null when the declaration has no value for the size property. The value fetched
        // above is used only after this check.
        if (!declaration.hasValue(id)) {
            return null;
        }
        return RenderingOptionsResolver.parseSize(value);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.SetSize(CSSValue)")
    private static Size parseSize(CSSValue value) {
        // auto gives null, so the page keeps the size it already had.
        if (CSSValue.op_Equality(value, CSSValue2.auto)) {
            return null;
        }
        // Every non-auto value is handled as a list.
        CSSValueList valueList = (CSSValueList) value;
        // When the first item has primitive type 23, items are read as keywords. landscape and
        // portrait set the orientation, and any other item is looked up in the named size table,
        // where the last lookup wins.
        if (((CSSPrimitiveValue) valueList.get_Item(0)).getPrimitiveType() == 23) {
            boolean portrait = true;
            KeyValuePair2<Length, Length> pair = null;
            Iterator iterator = valueList.iterator();
            try {
                while (iterator.hasNext()) {
                    CSSValue val = (CSSValue) iterator.next();
                    if (CSSValue.op_Equality(val, CSSValue2.LANDSCAPE)) {
                        portrait = false;
                        continue;
                    }
                    if (CSSValue.op_Equality(val, CSSValue2.portrait)) {
                        portrait = true;
                        continue;
                    }
                    pair = RenderingOptionsResolver.pageSizeDictionary.get_Item(val);
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // No size keyword among the items gives null; a list holding only landscape is one
            // example.
            if (pair == null) {
                return null;
            }
            // Landscape swaps the table's portrait pair; a4 landscape, for example, becomes 297 mm
            // wide by 210 mm high.
            if (portrait) {
                return new Size(pair.getKey(), pair.getValue());
            }
            return new Size(pair.getValue(), pair.getKey());
        }
        // Otherwise the first two items are the width and height, and if either is unresolved the
        // whole size is null.
        Length width = RenderingOptionsResolver.convertSizeToNumeric((CSSPrimitiveValue) valueList.get_Item(0));
        if (width == null) {
            return null;
        }
        Length height = RenderingOptionsResolver.convertSizeToNumeric((CSSPrimitiveValue) valueList.get_Item(1));
        if (height == null) {
            return null;
        }
        return new Size(width, height);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.UpdateBoth(RenderingOptions,Size,Size)")
    private static void updateBoth(RenderingOptions renderingOptions, Size left, Size right) {
        // Without a shared page, the existing left and right pages take the sizes. With one, two
        // new pages are built, each with its own size and the shared page's margin object.
        if (renderingOptions.getPageSetup().getAnyPage() == null) {
            renderingOptions.getPageSetup().getLeftPage().setSize(left);
            renderingOptions.getPageSetup().getRightPage().setSize(right);
        } else {
            renderingOptions.getPageSetup().setLeftRightPage(new Page(left, renderingOptions.getPageSetup().getAnyPage().getMargin()), new Page(right, renderingOptions.getPageSetup().getAnyPage().getMargin()));
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.UpdateLeft(RenderingOptions,Size)")
    private static void updateLeft(RenderingOptions renderingOptions, Size left) {
        if (renderingOptions.getPageSetup().getAnyPage() == null) {
            renderingOptions.getPageSetup().getLeftPage().setSize(left);
        } else {
            // The left side becomes a new page with the given size and the shared margin, while
            // the right side is the shared page object itself.
            renderingOptions.getPageSetup().setLeftRightPage(new Page(left, renderingOptions.getPageSetup().getAnyPage().getMargin()), renderingOptions.getPageSetup().getAnyPage());
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Model.Styles.RenderingOptionsResolver.UpdateRight(RenderingOptions,Size)")
    private static void updateRight(RenderingOptions renderingOptions, Size right) {
        if (renderingOptions.getPageSetup().getAnyPage() == null) {
            renderingOptions.getPageSetup().getRightPage().setSize(right);
        } else {
            // Mirrors updateLeft: the shared page object stays as the left side, and a new page
            // with the given size and the shared margin becomes the right side.
            renderingOptions.getPageSetup().setLeftRightPage(renderingOptions.getPageSetup().getAnyPage(), new Page(right, renderingOptions.getPageSetup().getAnyPage().getMargin()));
        }
    }
}
