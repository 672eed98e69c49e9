/*
 * Collects @font-face rules from a document's style sheets and indexes them by family name so
 * faces can be looked up per family. loadFontFaces walks the sheets with a FontFaceRuleCollector
 * and normalizes each rule's variant, style and weight. It files the rule's source list into a
 * StyleGroup keyed by those three values, reusing a group when an earlier rule had the same
 * values. getFaces exposes a family's groups as generic descriptors, and the dictionary is the
 * only state, growing with each load call.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IDocumentStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.CssStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.csskeys.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssFunctionValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssUrlValue;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontFaceSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.LocalFontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.UrlFontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontstyle.FontVariantConverter;
import com.belvovio.merger.internal.c.a.pd.internal.fontstyle.FontWeightConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringComparers;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;

import java.util.Iterator;

public class FontFaceRegistry {
    /**
     * Maps a family name to its groups. Each list holds at most one group per distinct weight,
     * style and variant, because loading searches before it adds.
     */
    private final Dictionary2<String, GenericList<StyleGroup>> entriesByFamily = new Dictionary2<String, GenericList<StyleGroup>>(StringComparers.getKeyComparer());

    public ItemCollection<FontFaceDescriptor> getFaces(String fontFamily) {
        GenericList[] lv = {null};
        boolean found = this.entriesByFamily.tryGetValue(fontFamily, lv);
        GenericList<StyleGroup> groups = lv[0];

        if (found) {
            // Each StyleGroup already is a FontFaceDescriptor, so the converter returns every
            // element unchanged and only the element type differs.
            return groups.convertAll(new Converter<StyleGroup, FontFaceDescriptor>() {
                @Override
                public FontFaceDescriptor invoke(StyleGroup input) {
                    return input;
                }
            });
        }

        // An unknown family yields null rather than an empty collection, so callers must check for
        // null.
        return null;
    }

    public void loadFontFaces(IDocumentStyle style, BrowsingContext context) {
        FontFaceRuleCollector collector = new FontFaceRuleCollector();
        // The walker visits the rules, and the collector keeps only font-face rules, in the order
        // it is handed them.
        context.getStyleSheetWalker().walk(style.getStyleSheets(), collector);
        Iterator<ICSSFontFaceRule> iterator = collector.getRules().iterator();
        try {
            while(iterator.hasNext()) {
                ICSSFontFaceRule fontFaceRule = iterator.next();
                CssStyleDeclaration cssStyle = (CssStyleDeclaration) fontFaceRule.getStyle();
                // Only a family value that is a list of exactly one item is accepted. A rule
                // naming several families or none is skipped.
                CSSValue fontFamilyList = this.unwrapSingle(cssStyle.getValue(CssProperties.FONT_FAMILY));
                if (fontFamilyList != null) {
                    String fontFamily = ((CSSPrimitiveValue)fontFamilyList).getStringValue();
                    CSSValue sourcesList = cssStyle.getValue(CssProperties.SRC);
                    // A rule without a src descriptor registers nothing, not even an empty group.
                    if (sourcesList != null) {
                        // A missing font-variant is treated as the normal keyword before
                        // conversion.
                        int variant = FontVariantConverter.toInt(this.withDefaultValue(cssStyle.getValue(CssProperties.FONT_VARIANT)));
                        // A missing font-style also becomes the normal keyword, so it compares
                        // equal to other rules that omit it.
                        CSSValue styleValue = this.withDefaultVariant(cssStyle.getValue(CssProperties.FONT_STYLE));
                        // A missing font-weight becomes the numeric normal value before
                        // conversion.
                        int weight = FontWeightConverter.toInt(this.normalizeValue(cssStyle.getValue(CssProperties.FONT_WEIGHT)));
                        GenericList[] groupsHolder = {null};
                        boolean found = this.entriesByFamily.tryGetValue(fontFamily, groupsHolder);
                        GenericList<StyleGroup> groups = groupsHolder[0];
                        StyleGroup group = null;
                        if (found) {
                            // Linear search for a group whose style, variant and weight all equal
                            // the new rule's. The labeled block is left early when the list runs
                            // out, leaving group null.
                            Iterator<StyleGroup> groupsIterator = groups.iterator();

                            try {
                                search: {
                                    StyleGroup current;
                                    do {
                                        if (!groupsIterator.hasNext()) {
                                            break search;
                                        }

                                        current = groupsIterator.next();
                                    } while(!CSSValue.op_Equality(current.getStyle(), styleValue) || current.getVariant() != variant || current.getWeight() != weight);
                                    group = current;
                                }
                            } finally {
                                // The iterator is disposed only when its runtime type implements
                                // Disposable; the other iterators here follow the same pattern.
                                if (TypeConverter.isInstance(groupsIterator, Disposable.class)) {
                                    ((Disposable)groupsIterator).dispose();
                                }
                            }
                        } else {
                            // For the first rule of a family, an empty list is stored at once, so
                            // the group added below lands in the dictionary.
                            groups = new GenericList<>();
                            this.entriesByFamily.addItem(fontFamily, groups);
                        }

                        if (group == null) {
                            group = new StyleGroup(weight, styleValue, variant);
                            groups.addItem(group);
                        }

                        // Each rule adds one entry, so rules with identical descriptors stack in
                        // one group with later rules last, which StyleGroup.matchGlyph tries
                        // first.
                        group.addEntry(this.collectSources((CSSValueList)sourcesList, fontFaceRule), null);
                    }
                }
            }
        } finally {
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

    }

    /**
     * Turns a src value list into font sources in declaration order. Type 1 values become local
     * sources named by the text of their first argument, type 2 values become URL sources, and any
     * other type is skipped.
     */
    private GenericList<FontFaceSource> collectSources(CSSValueList sources, ICSSFontFaceRule fontFaceRule) {
        GenericList<FontFaceSource> result = new GenericList<>();
        Iterator<CSSValue> valueIterator = sources.iterator();
        try {
            while(valueIterator.hasNext()) {
                CSSValue current = valueIterator.next();
                switch (current.getCSSValueType()) {
                    case 1:
                        result.addItem(new LocalFontSource(((CssFunctionValue)current).getArguments()[0].getCSSText()));
                        break;
                    case 2:
                        CSSValueList urlValue = (CSSValueList)current;

                        Url absoluteUrl;
                        try {
                            // A relative URL resolves against the style sheet's own href. For a
                            // sheet without one, it resolves against the base URI of the document
                            // owning the sheet's node.
                            String base = fontFaceRule.getParentStyleSheet().getHref();
                            if (base == null) {
                                base = fontFaceRule.getParentStyleSheet().getOwnerNode().getOwnerDocument().getBaseURI();
                            }

                            absoluteUrl = new Url(((CssUrlValue)urlValue.get_Item(0)).getStringValue(), base);
                        } catch (com.belvovio.merger.internal.c.a.pd.internal.html.dom.Error e) {
                            // A TypeError from building the URL drops only this source by leaving
                            // the switch. Any other error propagates and aborts the whole load.
                            if (!"TypeError".equals(e.getName())) {
                                throw e;
                            }
                            break;
                        }

                        CSSValue[] params = null;
                        // A second list item, when present, is read as a function whose arguments
                        // travel with the URL. With a single item, params stays null.
                        if (urlValue.getLength() == 2) {
                            params = ((CssFunctionValue)urlValue.get_Item(1)).getArguments();
                        }

                        result.addItem(new UrlFontSource(absoluteUrl, params));
                }
            }
        } finally {
            if (TypeConverter.isInstance(valueIterator, Disposable.class)) {
                ((Disposable)valueIterator).dispose();
            }
        }

        return result;
    }

    /**
     * Returns the only item of a one-item list, and null for a longer or empty list or a value
     * that is not a list.
     */
    private CSSValue unwrapSingle(CSSValue value) {
        CSSValueList list = TypeConverter.tryCast(value, CSSValueList.class);
        return ((list != null) && (list.getLength() == 1)) ? list.get_Item(0) : null;
    }

    /**
     * Both defaulters behave the same way: null becomes the normal keyword, and any other value
     * passes through.
     */
    private CSSValue withDefaultValue(CSSValue value) {
        return value == null ? DisplayValues.NORMAL : value;
    }

    private CSSValue withDefaultVariant(CSSValue value) {
        return value == null ? DisplayValues.NORMAL : value;
    }

    /**
     * Maps null, normal, lighter and bolder to the numeric normal value and bold to the numeric
     * bold value. Any other value, such as an explicit number, reaches FontWeightConverter
     * unchanged.
     */
    private CSSValue normalizeValue(CSSValue value) {
        return value != null && !CSSValue.op_Equality(value, DisplayValues.NORMAL) && !CSSValue.op_Equality(value, DisplayValues.LIGHTER) && !CSSValue.op_Equality(value, DisplayValues.BOLDER) ? (CSSValue.op_Equality(value, DisplayValues.BOLD) ? DisplayValues.NUMERIC_BOLD : value) : DisplayValues.NUMERIC_NORMAL;
    }
}
