/*
 * Resolves font descriptors to Font objects, first through a caller-supplied family resolver and
 * otherwise by name with a fallback chain. A static table of installed families, keyed by family
 * name, is filled once when the class loads and is read by the fallback lookups. Whenever a family
 * is chosen, the requested style is swapped for one the family supports, so a Font can be built
 * even when the exact style is missing.
 */
package com.belvovio.merger.internal.c.a.s.internal.rendering;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.drawing.Font;
import com.belvovio.merger.internal.c.a.s.internal.drawing.FontFamily;
import com.belvovio.merger.internal.c.a.s.internal.fontcollection.InstalledFontCollection;
import com.belvovio.merger.internal.c.a.s.internal.fontdata.FontDescriptor;
import com.belvovio.merger.internal.c.a.s.internal.fontsettings.FontResolutionSettings;
import com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

public class FontRegistry {

    /**
     * Written only by the static block below and only read after that.
     */
    private static final Dictionary<String, FontFamily> fontsByName = new Dictionary<String, FontFamily>();

    static {
        final FontFamily[] families = new InstalledFontCollection().getFamilies();
        for (final FontFamily family : families) {
            fontsByName.set_Item(family.getName(), family);
        }
    }

    public static Font resolveFont(final FontDescriptor source, final FontFamilyResolver resourceCache) {
        // The resolver is skipped when the settings say to bypass it for this descriptor. A
        // RuntimeException from the resolver, or a null family, falls through to name-based
        // creation.
        if (!FontResolutionSettings.getInstance().isResolverBypassed(source)) {
            try {
                final FontFamily family = resourceCache.resolve(source);
                if (family != null) {
                    return new Font(family, source.getSize(), adjustStyleToAvailable(family, source.getStyle()), 3);
                }
            } catch (final RuntimeException re) {
            }
        }
        return createFontWithFallback(source.getName(), source.getSize(), source.getStyle());
    }

    /**
     * First tries the exact name and style. Only if that Font constructor throws does it pick a
     * family from the installed table and adjust the style to one that family has.
     */
    public static Font createFontWithFallback(final String name, final float size, final int unscaledStyle) {
        try {
            return new Font(name, size, unscaledStyle, 3);
        } catch (final RuntimeException exn) {
            final FontFamily family = findFontOrDefault(name);
            final int style = adjustStyleToAvailable(family, unscaledStyle);
            return new Font(family.getName(), size, style, 3);
        }
    }

    private static FontFamily findFontOrDefault(final String name) {
        // Try the requested family, then Times New Roman, then any installed family.
        FontFamily family = getFontByName(name);
        if (family == null)
            family = getFontByName("Times New Roman");
        if (family == null)
            family = getAnyFont();
        if (family == null)
            throw new InvalidOperationException("No fonts are installed on the system.");
        return family;
    }

    private static int adjustStyleToAvailable(final FontFamily family, final int unscaledStyle) {
        // check if selected family supports required style
        if (family.isStyleAvailable(unscaledStyle))
            return unscaledStyle;

        // try a closely related style
        switch (unscaledStyle) {
            // Example: if style 3 is missing but 2 exists, it returns 2. If style 1 is missing and
            // so is 3, it drops to the generic scan below and returns 0 when the family has it. It
            // throws only when none of styles 0 to 3 is available.
            case 3:
                if (family.isStyleAvailable(2)) return 2;
                if (family.isStyleAvailable(1)) return 1;
                break;
            case 1:
            case 2:
                if (family.isStyleAvailable(3)) return 3;
                break;
        }

        // use any first available font style
        if (family.isStyleAvailable(0)) return 0;
        if (family.isStyleAvailable(1)) return 1;
        if (family.isStyleAvailable(2)) return 2;
        if (family.isStyleAvailable(3)) return 3;

        throw new InvalidOperationException("No fonts of this family are available.");
    }

    private static FontFamily getFontByName(final String name) {
        // tryGetValue writes into this one-element array. The slot stays null when the name is
        // absent.
        final FontFamily[] outFont = new FontFamily[]{ null };
        fontsByName.tryGetValue(name, outFont);
        return outFont[0];
    }

    /**
     * Returns the first family in the table's iteration order, or null when the table is empty.
     */
    private static FontFamily getAnyFont() {
        final Iterator iterator = fontsByName.getValues().iterator();
        try {
            if (!iterator.hasNext()) {
                return null;
            }
            return (FontFamily) iterator.next();
        } finally {
            // release the enumerator when it holds resources
            if (ByteUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

}
