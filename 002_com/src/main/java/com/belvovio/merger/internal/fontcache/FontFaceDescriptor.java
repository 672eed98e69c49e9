/*
 * Defines the common shape of a font face that can be matched against a requested font. Subclasses
 * report their weight, style and variant, and answer per character whether they can supply a
 * glyph, writing the resolved font into the one-element array passed in. The shared createEntry
 * turns a requested specification plus loaded font data into a ResolvedFont.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.fontstyle.FontSpecification;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.FontInstance;
import com.belvovio.merger.internal.c.a.pd.internal.resolved.ResolvedFont;
import com.belvovio.merger.internal.c.a.pd.internal.resolved.ResolvedFontFace;

public abstract class FontFaceDescriptor {
    public abstract int getWeight();

    public abstract CSSValue getStyle();

    public abstract int getVariant();

    public abstract boolean matchGlyph(char c, FontSpecification fontDescriptor, BrowsingContext context, ResolvedFont[] glyph);

    /**
     * Builds a new resolved font on every call, and subclasses cache it per FontKey. Example:
     * weight 700 with italic style gives flags 3, and a size of 12000 gives a scale of 12.0.
     */
    protected ResolvedFont createEntry(FontSpecification descriptor, FontData font) {
        // style flags: 1 = bold, 2 = italic or oblique
        int flags = 0;
        if (descriptor.weight >= 600) {
            flags |= 1;
        }

        if (CSSValue.op_Equality(descriptor.style, DisplayValues.ITALIC) || CSSValue.op_Equality(descriptor.style, DisplayValues.OBLIQUE)) {
            flags |= 2;
        }

        FontInstance colorInfo = new FontInstance(descriptor.size / 1000.0F, flags, font, CSSValue.op_Equality(descriptor.variant, DisplayValues.SMALL_CAPS) ? 2 : 1);
        ResolvedFontFace glyphSource = new ResolvedFontFace(colorInfo);
        return new ResolvedFont(glyphSource, descriptor.size, CSSValue.op_Equality(descriptor.variant, DisplayValues.SMALL_CAPS) ? 131 : 97);
    }
}
