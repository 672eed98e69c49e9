/*
 * Tracks the fonts, patterns, graphics-state entries and external objects that one owner uses,
 * creating each on first request and reusing it afterwards. Fonts, patterns and ExtGState entries
 * live in per-instance dictionaries keyed by name. Images and forms are first looked up in the
 * owner's shared xObjectCache by an integer key, then also registered locally under that same key.
 * Cacheable patterns are reused through a BrushCache. Output takes two passes: writeTypes emits a
 * name-to-reference dictionary for each non-empty category, and writeDictionaries has every
 * resource write itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.resources;

import com.belvovio.merger.internal.c.a.pd.internal.cache.ContentGraph;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ResourceDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Token;
import com.belvovio.merger.internal.foundation.rendering.RenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.BrushCache;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.PatternResource;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.PatternTemplate;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageKey;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RenderConfig;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xobjects.FormXObject;
import com.belvovio.merger.internal.c.a.pd.internal.xobjects.ImageXObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PdfResources {

    /**
     * Passed to every resource created here; it also supplies the shared xObjectCache used for
     * images and forms.
     */
    private final TokenIterator owner;
    private final Dictionary<String, Bitmap2> fonts = new ResourceDictionary<>();
    private final Dictionary<String, PatternResource> patterns = new ResourceDictionary<>();
    private final Dictionary<String, MarkdownSyntaxHelper> extGStates = new ResourceDictionary<>();
    /**
     * Keyed by the same integer used in the shared cache, so registering the same object again
     * overwrites its entry instead of adding a duplicate.
     */
    private final Dictionary<Integer, SyntaxNodeBase> xObjects = new Dictionary<>();

    private final BrushCache brushCache = new BrushCache();

    /**
     * Filled once in the static block below with keys 1 to 4 only, the same numbers the switch
     * statements accept.
     */
    private static final Map<Integer, BcySemicolonEntityName> resourceTypes = new HashMap<Integer, BcySemicolonEntityName>();

    static {
        resourceTypes.put(1, new BcySemicolonEntityName("Font", "F"));
        resourceTypes.put(2, new BcySemicolonEntityName("Pattern", "P"));
        resourceTypes.put(3, new BcySemicolonEntityName("ExtGState", "GS"));
        resourceTypes.put(4, new BcySemicolonEntityName("XObject", "X"));
    }

    public PdfResources(TokenIterator owner) {
        this.owner = owner;
    }

    /**
     * Builds a fresh list only to count it, so the result matches getResourceCount for the same
     * type.
     */
    public int getListCount(int resType) {
        return getResourceList(resType).size();
    }

    public int getResourceCount(int resType) {
        switch (resType) {
            case 1:
                return fonts.size();
            case 2:
                return patterns.size();
            case 3:
                return extGStates.size();
            case 4:
                return xObjects.size();
            default:
                throw new NotSupportedException2("Unknown resource type.");
        }
    }

    public Bitmap2 getFont(String name) {
        return fonts.get_Item(name);
    }

    /**
     * Prints the label, then each font key on standard output, one per line.
     */
    public void printFontKeys(String at) {
        System.out.println(at);
        Iterator<String> iterator = fonts.getKeys().iterator();
        while (iterator.hasNext()) {
            String ln = iterator.next();
            System.out.println(ln);
        }
    }

    public Bitmap2 getOrCreateFont(
            ModeScore key,
            boolean substituteForOtherScript,
            int fontGlyphsKey) {
        // Category chosen in priority order: 0 is a symbolic standard font, 1 is a non-symbolic
        // standard font, 2 is a non-standard font substituted for another script, and 3 is
        // anything else. A standard font ignores substituteForOtherScript.
        int fontIndex;
        if (key.getFont().isStandardFont()) {
            if (key.getFont().isSymbolic()) {
                fontIndex = 0;
            } else {
                fontIndex = 1;
            }
        } else if (substituteForOtherScript) {
            fontIndex = 2;
        } else {
            fontIndex = 3;
        }

        Bitmap2 result;
        // The category is part of the key, so the same face at the same size gets separate entries
        // in different categories.
        String fsig = buildFontKey(key, key.getSizeKey(), fontIndex);
        // A one-element array acts as the out-parameter that tryGetValue fills.
        Bitmap2[] fontHolder = new Bitmap2[] { null };
        boolean ok = fonts.tryGetValue(fsig, fontHolder);
        result = fontHolder[0];
        if (!ok) {
            // fontGlyphsKey only matters at creation; it is not in the signature, so a later call
            // with the same signature returns the font first created.
            result = Bitmap2.create(owner, key.getSizeKey(), key.getFont(), fontIndex, fontGlyphsKey);
            fonts.set_Item(fsig, result);
        }
        return result;
    }

    /**
     * Family and style are skipped when null or empty. Example: family "Arial", style "Bold",
     * weight value 700, sizeKey 12 and fontIndex 3 give "ArialBold700-12-3".
     */
    private static String buildFontKey(ModeScore key, int sizeKey, int fontIndex) {
        StringBuilder fsig = new StringBuilder();
        if (!StringHelper.isNullOrEmpty(key.getFont().getFamilyName())) {
            fsig.append(key.getFont().getFamilyName());
        }
        if (!StringHelper.isNullOrEmpty(key.getFont().getStyleName())) {
            fsig.append(key.getFont().getStyleName());
        }
        fsig.append(key.getFont().getWeight().getValue());

        fsig.append("-").append(sizeKey);
        fsig.append("-").append(fontIndex);
        return fsig.toString();
    }

    public PatternResource getOrCreatePattern(Token token, Matrix2 token1) {
        // Tokens the cache rejects always get a new pattern, registered but never cached.
        if (!BrushCache.isCacheable(token)) {
            return createPattern(token, token1);
        }

        PatternResource result;
        result = brushCache.get(token);
        if (result != null) {
            // A cached template yields a new instance that is registered here under its own name;
            // any other cached pattern is returned directly.
            if (result instanceof PatternTemplate) {
                result = ((PatternTemplate) result).instantiate();
                patterns.set_Item(result.getName(), result);
            }
            return result;
        }

        result = createPattern(token, token1);
        // createPattern has already registered the result in patterns, so only the cache entry is
        // added here.
        brushCache.put(token, result);
        return result;
    }

    private PatternResource createPattern(Token token, Matrix2 preMatrix) {
        PatternResource result;
        result = PatternResource.create(token, owner, preMatrix);
        patterns.set_Item(result.getName(), result);
        return result;
    }

    /**
     * Every call makes and registers a new entry under that entry's own name; nothing is reused.
     */
    public MarkdownSyntaxHelper createExtGState() {
        MarkdownSyntaxHelper result;
        result = new MarkdownSyntaxHelper(this.owner);
        extGStates.set_Item(result.getName(), result);
        return result;
    }

    public ImageXObject getImage(byte[] rawData, ImageKey key, RenderConfig renderConfig,
                       RenderContext renderContext) {
        SyntaxNodeBase img;

        // Images are shared through the owner's cache and also registered on this page.
        int key22 = ImageKey.hash(rawData, key, renderConfig);
        SyntaxNodeBase[] imgHolder = new SyntaxNodeBase[] { null };
        boolean ok = owner.getSharedResources().xObjectCache.tryGetValue(key22, imgHolder);
        img = imgHolder[0];
        if (!ok) {
            img = new ImageXObject(owner, rawData, key, renderConfig, renderContext);
            owner.getSharedResources().xObjectCache.set_Item(key22, img);
        }

        // Runs on cache hits too, so this instance lists the image even when another owner of the
        // same shared cache created it.
        xObjects.set_Item(key22, (ImageXObject) img);
        return (ImageXObject) img;
    }

    public ImageXObject getImageFromChunks(byte[][] streamImageRawData, ImageKey key, RenderConfig renderConfig,
                                 RenderContext renderContext) {
        ImageXObject img;

        // Every chunk is hashed. Streams sharing all chunks, key and config share one
        // cached image. An empty chunk array throws here.
        int key22 = ImageKey.hash(streamImageRawData[0], key, renderConfig);
        // Example with chunks c0, c1 and c2: h starts as the hash of c0 with key and config,
        // becomes 31*h + Arrays.hashCode(c1), then 31*h + Arrays.hashCode(c2); int overflow wraps
        // silently.
        for (int i = 1; i < streamImageRawData.length; i++) {
            key22 = 31 * key22 + Arrays.hashCode(streamImageRawData[i]);
        }
        // A null result here leads to building the image from all chunks and caching it.
        img = (ImageXObject) owner.getSharedResources().xObjectCache.get_Item(key22);
        if (img == null) {
            img = new ImageXObject(owner, streamImageRawData, key, renderConfig, renderContext);
            owner.getSharedResources().xObjectCache.set_Item(key22, img);
        }

        xObjects.set_Item(key22, img);
        return img;
    }

    public FormXObject createFormXObject(int cacheKey, ContentGraph glGraph, AttrListener<Stream> open,
                                           AttrListener<Stream> close) {
        // The caller supplies cacheKey; glGraph, open and close are used only when nothing is
        // cached under it yet.
        FormXObject result = (FormXObject) (owner.getSharedResources().xObjectCache.get_Item(cacheKey));
        if (result == null) {
            result = new FormXObject(glGraph.getRoot(), open, close, owner);
            owner.getSharedResources().xObjectCache.set_Item(cacheKey, result);
        }

        xObjects.set_Item(cacheKey, result);
        return result;
    }

    /**
     * Categories are written in the fixed order Font, Pattern, ExtGState, XObject.
     */
    public void writeTypes(FrameDimensionIds writer) {
        writeTypeEntries(1, writer);
        writeTypeEntries(2, writer);
        writeTypeEntries(3, writer);
        writeTypeEntries(4, writer);
    }

    /**
     * Same category order as writeTypes, but each resource writes its own body through writeTo.
     */
    public void writeDictionaries(FrameDimensionIds writer) {
        writeMap(fonts, writer);
        writeMap(patterns, writer);
        writeMap(extGStates, writer);
        writeMap(xObjects, writer);
    }

    private void writeTypeEntries(int resType, FrameDimensionIds writer) {
        List<ImageDataType> list = getResourceList(resType);
        if (list.size() == 0) {
            return;
        }

        // Writes the category name, for example "/Font", then a nested dictionary of "/name" to
        // reference entries.
        writer.write("/{0}", getTypeName(resType));
        writer.beginDictionary();
        for (ImageDataType resource : list) {
            writer.writeEntry(StringHelper.format("/{0}", resource.getName()),
                    resource.getReference());
        }

        writer.endDictionary();
    }

    /**
     * The empty check only returns early; with no values the loop would write nothing anyway.
     */
    private static <K, V extends ImageDataType> void writeMap(Dictionary<K, V> map, FrameDimensionIds writer) {
        if (map.size() == 0) {
            return;
        }

        Iterator<V> iterator = map.getValues().iterator();
        while (iterator.hasNext()) {
            ImageDataType res = iterator.next();
            res.writeTo(writer);
        }
    }

    /**
     * Only type numbers 1 to 4 have entries in resourceTypes.
     */
    public static String getTypeName(int resType) {
        return resourceTypes.get(resType).name;
    }

    public static String getTypePrefix(int resType) {
        return resourceTypes.get(resType).prefix;
    }

    private <TKey, TValue extends ImageDataType> List<ImageDataType> toList(Dictionary<TKey, TValue> dictionary) {
        // Copies the values into a new LinkedList in the dictionary's iteration order, so later
        // changes to the dictionary do not affect the list.
        List<ImageDataType> list = new LinkedList<ImageDataType>();

        Iterator<TValue> iterator = dictionary.getValues().iterator();
        while (iterator.hasNext()) {
            TValue res = iterator.next();
            list.add(res);
        }

        return list;
    }

    /**
     * Builds a new list on each call; numbers other than 1 to 4 throw NotSupportedException2.
     */
    private List<ImageDataType> getResourceList(int resType) {
        switch (resType) {
            case 1:
                return toList(fonts);
            case 2:
                return toList(patterns);
            case 3:
                return toList(extGStates);
            case 4:
                return toList(xObjects);
            default:
                throw new NotSupportedException2("Unknown resource type.");
        }
    }
}
