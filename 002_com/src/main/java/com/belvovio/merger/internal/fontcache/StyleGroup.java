/*
 * Groups the font-face sources declared for one weight, style and variant of a family. Each
 * addEntry call records one source list as a StyleEntry. matchGlyph walks the entries newest
 * first, resolves each lazily to FontData, and picks the first whose character map has the glyph.
 * Resolved fonts are cached per entry and per FontKey, so repeated lookups with one specification
 * return the same ResolvedFont.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontFaceSource;
import com.belvovio.merger.internal.c.a.pd.internal.fontstyle.FontSpecification;
import com.belvovio.merger.internal.c.a.pd.internal.resolved.ResolvedFont;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;

import java.util.Iterator;

public class StyleGroup extends FontFaceDescriptor {
    /**
     * Kept in insertion order, and matching reads it from the end.
     */
    private final GenericList<StyleEntry> entries = new GenericList<>();
    private final int weight;
    private final CSSValue style;
    private final int variant;

    public StyleGroup(int weight, CSSValue style, int variant) {
        this.weight = weight;
        this.style = style;
        this.variant = variant;
    }

    @Override
    public int getWeight() {
        return this.weight;
    }

    @Override
    public CSSValue getStyle() {
        return this.style;
    }

    @Override
    public int getVariant() {
        return this.variant;
    }

    public void addEntry(IGenericList<FontFaceSource> sources, CSSValue encoding) {
        this.entries.addItem(new StyleEntry(sources, encoding));
    }

    @Override
    public boolean matchGlyph(char c, FontSpecification fontDescriptor, BrowsingContext context, ResolvedFont[] glyph) {
        // later entries take precedence over earlier ones
        for(int i = this.entries.size() - 1; i > -1; --i) {
            StyleEntry entry = this.entries.get_Item(i);
            // The first visit resolves the entry's sources through the context, and later visits
            // reuse that result. An entry resolving to null is passed over, as is a font lacking
            // the character.
            FontData font = entry.resolve(context);
            if (font != null && font.getCharacterMap().findGlyph(c) != null) {
                // The cache belongs to the entry, so one specification can map to different
                // resolved fonts in different entries.
                FontKey key = new FontKey(fontDescriptor);
                if (!entry.getCache().tryGetValue(key, glyph)) {
                    glyph[0] = this.createEntry(fontDescriptor, font);
                    entry.getCache().addItem(key, glyph[0]);
                }

                return true;
            }
        }

        // On a miss, the out slot is cleared so that no font from an earlier call reaches the
        // caller.
        glyph[0] = null;
        return false;
    }

    private static class StyleEntry {
        private final IGenericList<FontFaceSource> rules;
        private final CSSValue value;
        private boolean resolved;
        private FontData font;
        private Dictionary2<FontKey, ResolvedFont> cache;

        public StyleEntry(IGenericList<FontFaceSource> rules, CSSValue value) {
            this.rules = rules;
            this.value = value;
            this.setCache(new Dictionary2<FontKey, ResolvedFont>());
        }

        public Dictionary2<FontKey, ResolvedFont> getCache() {
            return this.cache;
        }

        private void setCache(Dictionary2<FontKey, ResolvedFont> value) {
            this.cache = value;
        }

        /**
         * Tries the sources in order and keeps the first non-null font. The result, null included,
         * is memoized by setting resolved, so a list that fails once is never tried again. With
         * sources A and B, where A yields null and B a font, B's font is stored.
         */
        public FontData resolve(BrowsingContext context) {
            if (this.resolved) {
                return this.font;
            } else {
                Iterator<FontFaceSource> it = this.rules.iterator();
                try {
                    while(it.hasNext()) {
                        FontFaceSource rule = it.next();
                        this.font = rule.resolveFont(context);
                        if (this.font != null) {
                            break;
                        }
                    }
                } finally {
                    if (TypeConverter.isInstance(it, Disposable.class)) {
                        ((Disposable)it).dispose();
                    }
                }

                this.resolved = true;
                return this.font;
            }
        }
    }
}
