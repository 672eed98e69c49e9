/*
 * Resolves font faces and metrics by searching an ordered chain of font sets: this instance's
 * default set and its set built from configured folders and in-memory fonts, then a system set and
 * a fallback set that are static and shared by every instance. Face lookups are memoized per
 * family name and per packed attribute key. A static version counter invalidates those tables:
 * adding a global memory font clears the system set and bumps the counter, and each instance drops
 * its table at its next findFont. Metric lookups walk the same chain but are never memoized.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.internal.fonts.CustomFontSource;
import com.belvovio.merger.internal.codes.internal.fonts.GlobalFontSource;
import com.belvovio.merger.internal.codes.internal.graphics.FontMetrics;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

class FontCache implements IDisposable {
    /**
     * Two-level table from family name to the packed key built in findFont to the face found. It
     * is emptied by clearCache, by resetFontSets and whenever checkVersion sees a newer global
     * version.
     */
    private final Dictionary<String, Dictionary<Integer, FontFace>> fontsByFamily = new Dictionary();
    private final FontStore fontStore = new FontStore();
    private final FontSet defaultFontSet;
    private FontSet memoryFontSet;
    private static final FontSet systemFontSet = new FontSet(GlobalFontSource.getInstance());
    private static final FallbackFontCache fallbackFontCache = new FallbackFontCache();
    /**
     * Shared counter raised by bumpGlobalVersion; each instance compares it with its own
     * cacheVersion to detect stale entries.
     */
    private static int globalVersion;
    private int cacheVersion;
    private final FontSet[] fontSets;

    public FontCache(IFontSources sources) {
        defaultFontSet = new FontSet(5, getFontStore());
        String[] fontFolders = null;
        byte[][] memoryFonts = null;
        if(sources != null) {
            fontFolders = sources.getFontFolders();
            memoryFonts = sources.getMemoryFonts();
        }

        CustomFontSource customSource = new CustomFontSource(fontFolders, memoryFonts);
        memoryFontSet = new FontSet(customSource);
        // Order decides precedence: the first set returning a face or metrics wins, so instance
        // sets shadow system fonts, and system fonts shadow the fallback set.
        fontSets = new FontSet[]{this.defaultFontSet, this.memoryFontSet, systemFontSet, fallbackFontCache};
    }

    public final FontStore getFontStore() {
        return fontStore;
    }

    public final FontFace findFont(String fontName, byte fontKind, int style, float size, int options, boolean flag) {
        // Must run before the table lookup, so entries cached before a global font was added are
        // not returned.
        this.checkVersion();
        FontFace font = null;
        Dictionary fontsByKey = null;
        // packs the requested attributes into a single lookup key
        int styleKey = ((((fontKind & 255) << 8) + (style & 255) << 12)
                + (ObjectConverter.toInt(Float.valueOf(size * 10.0F), 13) & 4095) << 4)
                + options ^ (flag ? -1 : 0);
        // In the key above, kind sits in bits 24-31, style in 16-23, size in tenths (masked to 12
        // bits) in 4-15, and options is added into the low bits. The whole value is inverted when
        // flag is true. Example: kind 1, style 2, size 12, options 0, flag false gives ((258 <<
        // 12) + 120) << 4 = 16910208. The single-element arrays act as out parameters for
        // tryGetValue.
        Dictionary[] familyHolder = new Dictionary[]{fontsByKey};
        boolean familyFound = this.fontsByFamily.tryGetValue(fontName, familyHolder);
        fontsByKey = familyHolder[0];
        if(familyFound) {
            FontFace[] fontHolder = new FontFace[]{font};
            boolean fontFound = fontsByKey.tryGetValue(styleKey, fontHolder);
            font = fontHolder[0];
            if(fontFound) {
                return font;
            }
        }

        FontSet[] sets = this.fontSets;
        int count = this.fontSets.length;

        FontSet fontSet;
        // Stops at the first non-null face; if every set returns null, font stays null.
        for(int i = 0; i < count; ++i) {
            fontSet = sets[i];
            font = fontSet.findFont(fontName, fontKind, style, size, options, flag);
            if(font != null) {
                break;
            }
        }

        if(fontsByKey == null) {
            fontsByKey = new Dictionary();
            this.fontsByFamily.addItem(fontName, fontsByKey);
        }

        // The result is stored even when it is null, so the same miss is recorded under this key
        // until the table is cleared.
        fontsByKey.addItem(Integer.valueOf(styleKey), font);
        return font;
    }

    /**
     * Reads through the chain on every call; it neither checks the version nor touches the face
     * table.
     */
    public final FontMetrics findFontMetrics(String fontName, float size, int style) {
        FontSet[] sets = this.fontSets;
        int count = this.fontSets.length;

        for(int i = 0; i < count; ++i) {
            FontSet fontSet = sets[i];
            FontMetrics metrics = fontSet.findFontMetrics(fontName, size, style);
            if(metrics != null) {
                return metrics;
            }
        }

        return null;
    }

    /**
     * Adds the data to the shared global source, then bumps the version so every instance discards
     * its face table on its next findFont.
     */
    public static void addMemoryFont(byte[] fontData) {
        GlobalFontSource.getInstance().addFont(fontData);
        bumpGlobalVersion();
    }

    /**
     * The system set is cleared before the counter rises, so it is rebuilt from the global source
     * that now holds the new fonts.
     */
    public static void bumpGlobalVersion() {
        systemFontSet.clear();
        ++globalVersion;
    }

    /**
     * Clears only this instance's default set and face table; the custom, system and fallback sets
     * keep their contents.
     */
    public final void resetFontSets() {
        this.defaultFontSet.clear();
        this.clearCache();
    }

    /**
     * The fallback set is static, so this clears it for every instance.
     */
    public final void clearFallbackFonts() {
        fallbackFontCache.clear();
    }

    public final void clearCache() {
        this.fontsByFamily.clear();
    }

    @Override
    public final void dispose() {
        this.getFontStore().dispose();
        FontSet[] sets = this.fontSets;
        int count = this.fontSets.length;

        for(int i = 0; i < count; ++i) {
            FontSet fontSet = sets[i];
            fontSet.release();
        }

        this.defaultFontSet.release();
        this.memoryFontSet.release();
    }

    private void checkVersion() {
        // Runs only from findFont, so a version change is noticed lazily, on the next face lookup.
        if(this.cacheVersion != globalVersion) {
            this.clearCache();
            this.cacheVersion = globalVersion;
        }

    }

    static {
        globalVersion = 0;
    }
}
