/*
 * Keeps a static catalog of bundled TrueType font resources and turns a requested name, size and
 * style into a loaded FontBase; it also measures text drawn with a loaded font. The first call to
 * any lookup runs ensureInitialized. That call registers one descriptor per bundled file, lists
 * the font resources, loads each one and indexes it under a hash of family, size and style.
 * getFont tries a chain of lookups against that index and ends with the font provider, whose
 * results go into a separate cache. findFontFiles answers from the descriptors alone and loads
 * nothing. One lock guards initialization, the name list and the provider cache.
 */
package com.belvovio.merger.internal.c.a.pd.internal.latexfonts;

import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.GlyphMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontBase;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontFormat;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.Glyph;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.GlyphIndex;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FontBytesReader;
import com.belvovio.merger.internal.c.a.pd.internal.resources.FontDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.resources.FontStreamOpener;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.FontFile;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.FontByteSource;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.FontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.GlyphCharMap;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Font2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.CharSize;
import com.belvovio.merger.internal.c.a.pd.internal.cache.FontFileEntry;
import com.belvovio.merger.internal.c.a.pd.internal.fontscan.FontFileScanner;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has only static members, so its catalogs and caches are built once per class loader and shared
 * by every caller.
 */
class LatexFonts {
    private static boolean initialized = false;
    /**
     * Resource root for the bundled fonts. Each descriptor path and each key in the loaded index
     * starts with this prefix.
     */
    private static final String FONTS_DIR = "/com/belvovio/merger/internal/c/a/pd/internal/latex/dependencies/fonts/";
    /**
     * Index of loaded fonts keyed by hashFontKey(family, size, style). Each value holds the full
     * resource path under FONT_FILE_NAME_PROP and the FontBase loaded at startup under FONT_PROP.
     */
    private static final HashMap<Integer, HashMap<String, Object>> fontsByHash = new HashMap<Integer, HashMap<String, Object>>();
    /**
     * Descriptors keyed by bare file name such as "cmr10.ttf". Several entries can share a display
     * name and differ only in style or size, for example the four "CMU Typewriter Text" files.
     */
    private static final HashMap<String, HtmlDtdCatalog> fontsByFileName = new HashMap<String, HtmlDtdCatalog>();
    /**
     * Fonts obtained from the font provider, keyed by hashFontKey(name, 10, style), so every
     * requested size of one name and style shares a single entry.
     */
    private static final HashMap<Integer, FontBase> fontCache = new HashMap<Integer, FontBase>();
    private static final String FONT_SIZE_PROP = "FONT_SIZE";
    private static final String FONT_STYLE_PROP = "FONT_STYLE";
    private static final String FONT_FAMILY_PROP = "FONT_FAMILY_KEY";
    private static final String FONT_PROP = "FONT_KEY";
    private static final String FONT_NAME_PROP = "FONT_NAME_KEY";
    private static final String FONT_FILE_NAME_PROP = "FONT_FILE_NAME_KEY";
    private static final String FONT_PATH_PROP = "FONT_PATH_KEY";

    /**
     * Looks the given string up as a family, because the index is keyed by family and not by
     * descriptor name. For example, ("Computer Modern Roman", 10, 0) hits the cmr10 entry, but
     * ("cmr10", 10, 0) misses.
     */
    static FontBase findCachedFont(String name, int size, int style) {
        ensureInitialized();
        int k = hashFontKey(name, size, style);
        // The literal "FONT_KEY" read below is the same key as FONT_PROP. The font returned is the
        // instance loaded during indexing, so nothing is read from the stream here.
        Map map = (Map) fontsByHash.get(Integer.valueOf(k));
        if (map == null)
            return null;
        else
            return (FontBase) map.get("FONT_KEY");
    }

    private static final String CUSTOM_FONTS_PARAMETERS_PATH = "/com/belvovio/merger/internal/c/a/pd/internal/latex/dependencies/custom_fonts_parameters.xml";
    /**
     * Null until loadFontNames fills it. After that it holds the scanner's entry names followed by
     * the names of the indexed fonts.
     */
    private static List<String> fontNames;

    /**
     * Reads fontsByHash, so it has to run after ensureInitialized. findFontName calls the two in
     * that order. The null check sits inside the lock, so only the first caller builds the list.
     */
    private static void loadFontNames() {
        synchronized (lock) {
            if (fontNames != null)
                return;

            fontNames = listFontFiles();
            // Adds the name reported by each font loaded at startup, so findFontName can match
            // bundled fonts as well as scanned ones.
            for (HashMap map : fontsByHash.values()) {
                fontNames.add(((FontBase) map.get("FONT_KEY")).getName());
            }
        }
    }

    // Looks for a known font whose name is the trimmed name followed by the size.
    static String findFontName(String fontName, int size) {
        // Initialization has to come first so that loadFontNames sees a populated index.
        ensureInitialized();
        loadFontNames();
        // No separator goes between name and size. For example, "cmr " with size 10 becomes
        // "cmr10", which matches only if that exact string is a known name.
        String name = trimTrailingSpaces(fontName) + size;
        for (String knownName : fontNames) {
            if (knownName.equals(name))
                return knownName;
        }

        // When nothing matches, the caller's original string comes back, trailing spaces included,
        // not the trimmed form.
        return fontName;
    }

    /**
     * Each call builds a new mutable list, which loadFontNames then extends with the indexed
     * names.
     */
    private static List<String> listFontFiles() {
        List<String> names = new ArrayList<String>();
        FontFileEntry[] entries = (new FontFileScanner()).getEntries();
        for (FontFileEntry entry : entries) {
            names.add(entry.getName());
        }
        return names;
    }

    /**
     * Walks back from the end to the last non-whitespace character and keeps everything up to it.
     * For example, "Arial  " becomes "Arial".
     */
    private static String trimTrailingSpaces(String text) {
        int len = text.length();
        String stripped = text;
        // If the text is empty or all whitespace, the loop finds no character to keep, and the
        // input comes back unchanged rather than as an empty string.
        for (int i = len - 1; i >= 0; i--) {
            char ch = text.charAt(i);
            if (CharUtil.isWhiteSpace(ch))
                continue;
            stripped = StringHelper.substring(text, 0, (i + 1) - 0);
            break;
        }

        return stripped;
    }

    /**
     * Width is the sum of the per-character advances and height is the tallest character. An empty
     * string returns width 0 and height -1, because the loop never runs.
     */
    static SizeF2 measureText(String text, Font2 font) {
        ensureInitialized();
        float _width = 0.0F;
        float _height = -1F;
        for (int i = 0; i < text.length(); i++) {
            CharSize sizef = measureChar(text.charAt(i), font);
            _height = Math.max(_height, sizef.getHeight());
            _width += sizef.getWidth();
        }

        return new SizeF2(_width, _height);
    }

    /**
     * Maps the character through the font's cmap to a glyph index, then reads the glyph's metrics
     * to scale both dimensions.
     */
    private static CharSize measureChar(char c, Font2 font) {
        GlyphCharMap map = font.getFont().getFontFile().getCmapTable().lookup(c);
        Glyph glyph = font.getGlyphTable().getGlyph(new GlyphIndex(map.getIndex()));
        GlyphMetrics metrics = glyph.getMetrics();
        // Converts font units to the font's size. For example, an advance of 500 with size 10 and
        // 1000 units per em gives 500 * 10 / 1000 = 5.
        float width = map.getAdvanceWidth() * font.getFont().getSize() / glyph.getUnitsPerEm();
        // The height is cast to float before the multiply, so the product and the division by
        // units per em are done in floating point.
        float height = (float) metrics.getHeight() * font.getFont().getSize() / glyph.getUnitsPerEm();
        return new CharSize(width, height);
    }

    // Describes the bundled TrueType fonts, keyed by file name.
    private static void registerFonts() {
        // Each block fills in family (constructor argument), size, style index, display name and
        // resource path. It then stores the descriptor under the bare file name that the resource
        // listing will report. For the Computer Modern and Eufrak files the display name equals
        // the file base name.
        HtmlDtdCatalog vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 10;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr10";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);

        HtmlDtdCatalog catalog = new HtmlDtdCatalog("Computer Modern Roman");
        catalog.size = 5;
        catalog.style = styleIndex("Regular");
        catalog.name = "cmr5";
        catalog.path = FONTS_DIR + catalog.name + ".ttf";
        fontsByFileName.put(catalog.name + ".ttf", catalog);

        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 6;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr6";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 7;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr7";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 8;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr8";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 9;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr9";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 12;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr12";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 17;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmr17";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 10;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb10";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 5;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb5";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 6;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb6";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 7;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb7";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 8;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb8";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 9;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb9";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 12;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb12";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Roman");
        vFont1.size = 17;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "cmb17";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Sans Serif");
        vFont1.size = 10;
        vFont1.style = styleIndex("Regular");
        // From here on the display name differs from the file name, so both the path and the map
        // key spell the file name out literally.
        vFont1.name = "CMU Sans Serif";
        vFont1.path = FONTS_DIR + "CMUSansSerif.ttf";
        fontsByFileName.put("CMUSansSerif.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Typewriter");
        vFont1.size = 10;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "CMU Typewriter Text";
        vFont1.path = FONTS_DIR + "CMUTypewriter-Bold.ttf";
        fontsByFileName.put("CMUTypewriter-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Typewriter");
        vFont1.size = 10;
        // Resolves to the same style value, 3, as "Italic|Bold" would.
        vFont1.style = styleIndex("Bold|Italic");
        vFont1.name = "CMU Typewriter Text";
        vFont1.path = FONTS_DIR + "CMUTypewriter-BoldItalic.ttf";
        fontsByFileName.put("CMUTypewriter-BoldItalic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Typewriter");
        vFont1.size = 10;
        vFont1.style = styleIndex("Italic");
        vFont1.name = "CMU Typewriter Text";
        vFont1.path = FONTS_DIR + "CMUTypewriter-Italic.ttf";
        fontsByFileName.put("CMUTypewriter-Italic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern Typewriter");
        vFont1.size = 10;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "CMU Typewriter Text";
        vFont1.path = FONTS_DIR + "CMUTypewriter-Regular.ttf";
        fontsByFileName.put("CMUTypewriter-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern math symbols");
        vFont1.size = 10;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmsy10";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern math symbols");
        vFont1.size = 5;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmsy5";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern math symbols");
        vFont1.size = 6;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmsy6";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern math symbols");
        vFont1.size = 7;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmsy7";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern math symbols");
        vFont1.size = 8;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmsy8";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Computer Modern math symbols");
        vFont1.size = 9;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "cmsy9";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 10;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "eufb10";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 5;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "eufb5";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 6;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "eufb6";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 7;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "eufb7";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 8;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "eufb8";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 9;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "eufb9";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 10;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "eufm10";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 5;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "eufm5";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 6;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "eufm6";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 7;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "eufm7";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 8;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "eufm8";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Eufrak");
        vFont1.size = 9;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "eufm9";
        vFont1.path = FONTS_DIR + vFont1.name + ".ttf";
        fontsByFileName.put(vFont1.name + ".ttf", vFont1);
        // The Latin Modern entries share one display name per size across styles, for example "LM
        // Roman 10" for bold, italic, bold italic and regular. Name lookups therefore also need
        // the style to pick one file.
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 10;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 10";
        vFont1.path = FONTS_DIR + "LMRoman10-Bold.ttf";
        fontsByFileName.put("LMRoman10-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 5;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 5";
        vFont1.path = FONTS_DIR + "LMRoman5-Bold.ttf";
        fontsByFileName.put("LMRoman5-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 6;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 6";
        vFont1.path = FONTS_DIR + "LMRoman6-Bold.ttf";
        fontsByFileName.put("LMRoman6-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 7;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 7";
        vFont1.path = FONTS_DIR + "LMRoman7-Bold.ttf";
        fontsByFileName.put("LMRoman7-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 8;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 8";
        vFont1.path = FONTS_DIR + "LMRoman8-Bold.ttf";
        fontsByFileName.put("LMRoman8-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 9;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 9";
        vFont1.path = FONTS_DIR + "LMRoman9-Bold.ttf";
        fontsByFileName.put("LMRoman9-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 12;
        vFont1.style = styleIndex("Bold");
        vFont1.name = "LM Roman 12";
        vFont1.path = FONTS_DIR + "LMRoman12-Bold.ttf";
        fontsByFileName.put("LMRoman12-Bold.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 10;
        vFont1.style = styleIndex("Italic");
        vFont1.name = "LM Roman 10";
        vFont1.path = FONTS_DIR + "LMRoman10-Italic.ttf";
        fontsByFileName.put("LMRoman10-Italic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 7;
        vFont1.style = styleIndex("Italic");
        vFont1.name = "LM Roman 7";
        vFont1.path = FONTS_DIR + "LMRoman7-Italic.ttf";
        fontsByFileName.put("LMRoman7-Italic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 8;
        vFont1.style = styleIndex("Italic");
        vFont1.name = "LM Roman 8";
        vFont1.path = FONTS_DIR + "LMRoman8-Italic.ttf";
        fontsByFileName.put("LMRoman8-Italic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 9;
        vFont1.style = styleIndex("Italic");
        vFont1.name = "LM Roman 9";
        vFont1.path = FONTS_DIR + "LMRoman9-Italic.ttf";
        fontsByFileName.put("LMRoman9-Italic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 12;
        vFont1.style = styleIndex("Italic");
        vFont1.name = "LM Roman 12";
        vFont1.path = FONTS_DIR + "LMRoman12-Italic.ttf";
        fontsByFileName.put("LMRoman12-Italic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 10;
        vFont1.style = styleIndex("Bold|Italic");
        vFont1.name = "LM Roman 10";
        vFont1.path = FONTS_DIR + "LMRoman10-BoldItalic.ttf";
        fontsByFileName.put("LMRoman10-BoldItalic.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 10;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 10";
        vFont1.path = FONTS_DIR + "LMRoman10-Regular.ttf";
        fontsByFileName.put("LMRoman10-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 5;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 5";
        vFont1.path = FONTS_DIR + "LMRoman5-Regular.ttf";
        fontsByFileName.put("LMRoman5-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 6;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 6";
        vFont1.path = FONTS_DIR + "LMRoman6-Regular.ttf";
        fontsByFileName.put("LMRoman6-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 7;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 7";
        vFont1.path = FONTS_DIR + "LMRoman7-Regular.ttf";
        fontsByFileName.put("LMRoman7-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 8;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 8";
        vFont1.path = FONTS_DIR + "LMRoman8-Regular.ttf";
        fontsByFileName.put("LMRoman8-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 9;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 9";
        vFont1.path = FONTS_DIR + "LMRoman9-Regular.ttf";
        fontsByFileName.put("LMRoman9-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 12;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 12";
        vFont1.path = FONTS_DIR + "LMRoman12-Regular.ttf";
        fontsByFileName.put("LMRoman12-Regular.ttf", vFont1);
        vFont1 = new HtmlDtdCatalog("Latin Modern Roman");
        vFont1.size = 17;
        vFont1.style = styleIndex("Regular");
        vFont1.name = "LM Roman 17";
        vFont1.path = FONTS_DIR + "LMRoman17-Regular.ttf";
        fontsByFileName.put("LMRoman17-Regular.ttf", vFont1);
    }

    /**
     * Turns a style keyword into the integer stored in descriptors and hashed into keys. The
     * result depends on the order of fontStyles: Regular 0, Bold 1, Italic 2, bold italic 3.
     */
    private static int styleIndex(String key) {
        switch (fontStyles.indexOf(key)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            // Positions 3 and 4 are the two spellings of bold italic, and both collapse to 3.
            case 3:
            case 4:
                return 3;
        }
        // Any keyword whose position is not 0 through 4 is rejected with ArgumentException2.
        throw new ArgumentException2(StringHelper.concat(new String[]{"Specified fonts style '", key, "' can not be interpreted as FontStyle object"}));
    }

    /**
     * Keeps only ".ttf" resources under FONTS_DIR. Each one is keyed by its full resource path, so
     * indexFonts can pass the key straight to loadFont.
     */
    private static HashMap<String, HtmlDtdCatalog> scanFontDirectory() {
        HashMap<String, HtmlDtdCatalog> map = new HashMap<String, HtmlDtdCatalog>();
        for (String fileName : ResourceLister.listResources(FONTS_DIR)) {
            if (!fileName.endsWith(".ttf"))
                continue;
            // The descriptor is looked up by bare file name, which is why registerFonts has to run
            // before this scan.
            HtmlDtdCatalog font = (HtmlDtdCatalog) fontsByFileName.get(fileName);
            map.put(FONTS_DIR + fileName, font);
        }

        return map;
    }

    /**
     * Loads every listed font eagerly and indexes it under its descriptor's family, size and
     * style. A later entry with an equal key replaces an earlier one.
     */
    private static void indexFonts(Map<String, HtmlDtdCatalog> map) {
        for (String key : map.keySet()) {
            HtmlDtdCatalog font = map.get(key);
            int hash = hashFontKey(font.family, font.size, font.style);
            HashMap<String, Object> props = new HashMap<String, Object>();
            props.put(FONT_FILE_NAME_PROP, key);
            // Loads the font immediately. loadFont returns null on a StreamException, and that
            // null is what gets stored.
            props.put(FONT_PROP, loadFont(key));
            fontsByHash.put(hash, props);
        }
    }

    // Tries exact, size-qualified, family and default-size matches before falling back to the font provider.
    static FontBase getFont(String name, int size, int style) {
        // Each step returns on the first hit. Steps 1 and 2 return the instance cached at startup.
        // The family and name steps reload the file from its resource path on every call. Only the
        // last step caches what it loads, in fontCache.
        ensureInitialized();
        FontBase vFont = findCachedFont(name, size, style);
        if (vFont != null)
            return vFont;
        // A second try with the name extended by its size, for callers that pass a base name and a
        // separate size.
        String resolvedName = findFontName(name, size);
        vFont = findCachedFont(resolvedName, size, style);
        if (vFont != null)
            return vFont;
        // Maps a descriptor display name such as "LM Roman 10" to its family before consulting the
        // family-keyed index.
        vFont = findFontByFamily(resolvedName, size, style);
        if (vFont != null)
            return vFont;
        // Falls back to the default size 10 for the given string treated as a family, ignoring the
        // requested size.
        vFont = findFontByName(resolvedName, size, style);
        if (vFont != null)
            return vFont;
        else
            return loadFontByKey(name, style);
    }

    private static FontBase loadFontByKey(String name, int style) {
        // Size is fixed at 10 in the key, so a request for size 12 and one for size 8 share the
        // cached font.
        int j = hashFontKey(name, 10, style);
        FontBase vFont = (FontBase) fontCache.get(Integer.valueOf(j));
        if (vFont != null)
            return vFont;
        // The first read skips the lock for the common hit. The second read, under the lock, stops
        // two threads that both missed from each loading and storing the font.
        synchronized (lock) {
            vFont = (FontBase) fontCache.get(Integer.valueOf(j));
            if (vFont != null) {
                FontBase vFont1 = vFont;
                return vFont1;
            }
            // Asks the provider for the name and style with an empty third argument and builds a
            // TrueType FontBase from the stream it returns.
            vFont = loadFontFromStream(FontProvider.getInstance().load(name, style, StringHelper.Empty).getFile().getStream());
            fontCache.put(Integer.valueOf(j), vFont);
            return vFont;
        }

    } static String resolveFontFamily(String name, int size, int style) {
        // Three passes over the descriptors, each less strict than the last. For example, ("LM
        // Roman 10", 11, 1) fails the exact pass because of size 11, then matches the bold file on
        // name and style, and gives "Latin Modern Roman".
        Iterator iterator;
        HtmlDtdCatalog vFont;

        ensureInitialized();
        for (iterator = fontsByFileName.values().iterator(); iterator.hasNext(); ) {
            vFont = (HtmlDtdCatalog) iterator.next();
            if (vFont.name.equals(name) && vFont.size == size && vFont.style == style)
                return vFont.family;
        }

        // Second pass: ignores size. When several descriptors qualify, the first one in HashMap
        // iteration order wins.
        for (iterator = fontsByFileName.values().iterator(); iterator.hasNext(); ) {
            vFont = (HtmlDtdCatalog) iterator.next();
            if (vFont.name.equals(name) && vFont.style == style)
                return vFont.family;
        }

        // Third pass: accepts the regular-style descriptor of that name whatever style was asked
        // for.
        for (iterator = fontsByFileName.values().iterator(); iterator.hasNext(); ) {
            vFont = (HtmlDtdCatalog) iterator.next();
            if (vFont.name.equals(name) && vFont.style == 0)
                return vFont.family;
        }

        // An unknown name is passed through, so later steps treat it as a family as given.
        return name;
    }

    private static FontBase findFontByFamily(String name, int size, int style) {
        // Even after resolution the requested size and style must exist in the index. For example,
        // "Latin Modern Roman" at size 11 resolves but finds no entry and returns null.
        name = resolveFontFamily(name, size, style);
        int k = hashFontKey(name, size, style);
        Map map = (Map) fontsByHash.get(Integer.valueOf(k));
        if (map == null) {
            return null;
        } else {
            String fileName = (String) map.get(FONT_FILE_NAME_PROP);
            // Reads the file again through loadFont instead of returning the instance stored at
            // startup, so each hit yields a new FontBase or null on a stream failure.
            return loadFont(fileName);
        }
    }

    private static FontBase findFontByName(String name, int size, int style) {
        // Tries the requested style at size 10 first. For example, ("Latin Modern Roman", 12, 2)
        // finds the LMRoman10-Italic entry.
        int k = hashFontKey(name, 10, style);
        Map map = (Map) fontsByHash.get(Integer.valueOf(k));
        if (map == null) {
            // Then falls back to regular at size 10. For example, "Eufrak" with italic style has
            // no italic file, so it lands on eufm10.
            k = hashFontKey(name, 10, 0);
            map = (Map) fontsByHash.get(Integer.valueOf(k));
            if (map == null)
                return null;
        }
        String fileName = (String) map.get(FONT_FILE_NAME_PROP);
        return loadFont(fileName);
    }

    static String[] findFontFiles(String family, int style, float size) {
        // Returns a pair of bare file name and resource path without loading anything. It relaxes
        // style before size: exact, then regular at the requested size, then the style at 10, then
        // regular at 10. The result is null if the family has none of these.
        ensureInitialized();
        String entry[] = findFontFileEntry(family, style, size);
        if (entry != null)
            return entry;
        // For example, family "Computer Modern math symbols", style 1, size 12 fails the first
        // three tries and gets {"cmsy10.ttf", FONTS_DIR + "cmsy10.ttf"} from the last one.
        entry = findFontFileEntry(family, 0, size);
        if (entry != null)
            return entry;
        entry = findFontFileEntry(family, style, 10F);
        if (entry != null)
            return entry;
        return findFontFileEntry(family, 0, 10F);
    }

    private static String[] findFontFileEntry(String family, int style, float size) {
        String result[] = null;
        java.util.Map.Entry entry;
        for (Iterator iterator = fontsByFileName.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (java.util.Map.Entry) iterator.next();
            HtmlDtdCatalog vFont = (HtmlDtdCatalog) entry.getValue();
            // Family and style have to match exactly, with family compared case-sensitively
            // against the constructor argument.
            if (!vFont.family.equals(family) || vFont.style != style)
                continue;
            // The float request is compared with the int descriptor size, so a fractional size
            // such as 10.5 never matches and the fallbacks take over.
            if (size == vFont.size) {
                result = new String[]{(String) entry.getKey(), vFont.path};
                break;
            }
        }

        return result;
    }
    static FontFile readFontProgram(String fileName) {
        // Reads the whole resource into memory and parses it as a font program named after the
        // file. Unlike loadFont, any exception from opening or parsing reaches the caller.
        Stream stream = FontStreamOpener.open(fileName);
        FontFile file;
        try {
            byte[] bytes = FontBytesReader.readBytes(stream);
            EndToken reader = new EndToken();
            file = reader.read(new FontByteSource(bytes), fileName);
        } finally {
            // Runs in the finally block, so the stream is released even when reading or parsing
            // throws.
            if (stream != null) {
                stream.dispose();
            }
        }
        return file;
    }
    static FontBase loadFont(String fontFile) {
        // The outer try also covers the open call, so a StreamException from opening or from
        // reading yields null instead of an exception.
        try {
            Stream stream = FontStreamOpener.open(fontFile);
            FontBase vFont;
            try {
                vFont = loadFontFromStream(stream);
            } finally {
                if (stream != null)
                    stream.dispose();
            }
            return vFont;
        } catch (StreamException e) {
            // Callers treat null as "not found". getFont's chain then moves on to its next lookup.
            return null;
        }
    }

    static FontBase loadFontFromStream(Stream stream) {
        // Reads stream.getLength() bytes from the current position into memory and always treats
        // them as TTF. The stream is not disposed here, so the caller still owns it.
        return FontBase.create(new FontSource(
                FontFormat.TTF,
                new BecauseSemicolonEntityName(new BinaryReader(stream).readBytes((int) stream.getLength()))
        ));
    }

    // Combines family, size and style into a single lookup key.
    static int hashFontKey(String name, int size, int style) {
        // The name must not be null, since its hashCode is taken. Arithmetic wraps on int
        // overflow, so distinct triples can produce the same key.
        int hash = 17;
        hash = 37 * hash + name.hashCode();
        hash = 37 * hash + IntParser.hash(size);
        hash = 37 * hash + IntParser.hash(style);
        return hash;
    }

    private static void ensureInitialized() {
        // The volatile flag makes the common path lock-free once setup has finished. The recheck
        // inside the lock stops a second thread from building the catalogs again.
        if (initDone)
            return;
        synchronized (lock) {
            if (initDone) {
                return;
            } else {
                // Order matters: the scan looks descriptors up by file name, and indexing needs
                // the scan's path-to-descriptor map.
                registerFonts();
                indexFonts(scanFontDirectory());
                initialized = true;
                // Set last, after all maps are filled, so a thread that reads true on the
                // lock-free path sees complete catalogs. If setup throws, the flag stays false and
                // the next call tries again.
                initDone = true;
                return;
            }
        }
    }

    private static volatile boolean initDone = false;
    /**
     * Shared by initialization, the name list and the provider cache.
     */
    private static Object lock = new Object();
    private static final FontDirectory registry = new FontDirectory();
    /**
     * The position of each keyword is the style integer that styleIndex returns and that
     * descriptors and keys store.
     */
    private static final KeywordList fontStyles = new KeywordList(new String[]{
            "Regular", "Bold", "Italic", "Bold|Italic", "Italic|Bold"
    });
}
