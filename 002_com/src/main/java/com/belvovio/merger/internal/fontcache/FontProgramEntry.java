/*
 * Wraps a single loaded font as a face descriptor. Weight and variant come straight from the font
 * data, and style is derived from its style flags. matchGlyph builds and caches one resolved font
 * per requested specification, then reports whether the character map holds the glyph.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.fontstyle.FontSpecification;
import com.belvovio.merger.internal.c.a.pd.internal.resolved.ResolvedFont;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class FontProgramEntry extends FontFaceDescriptor {
    private final FontData font;
    private final Dictionary2<FontKey, ResolvedFont> cache;

    public FontProgramEntry(FontData font) {
        this.font = font;
        this.cache = new Dictionary2<>();
    }

    @Override
    public int getWeight() {
        return this.font.getWeight();
    }

    @Override
    public CSSValue getStyle() {
        // Only flag value 2 is tested. When it is set the style is italic, otherwise normal, so
        // oblique is never reported.
        return (this.font.getStyleFlags()&2) == 2 ? DisplayValues.ITALIC : DisplayValues.NORMAL;
    }

    @Override
    public int getVariant() {
        return this.font.getVariant();
    }

    @Override
    public boolean matchGlyph(char c, FontSpecification fontDescriptor, BrowsingContext context, ResolvedFont[] glyph) {
        FontKey key = new FontKey(fontDescriptor);
        // The cached or new resolved font is written into glyph[0] even when the character is
        // missing, so callers must rely on the return value.
        if (!this.cache.tryGetValue(key, glyph)) {
            glyph[0] = this.createEntry(fontDescriptor, this.font);
            this.cache.addItem(key, glyph[0]);
        }

        return this.font.getCharacterMap().findGlyph(c) != null;
    }
}
