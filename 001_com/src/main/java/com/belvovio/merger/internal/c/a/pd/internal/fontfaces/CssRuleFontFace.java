/*
 * Builds a font face from parts, each holding an ordered list of rule sources and a unicode-range
 * value, and answers which font can draw a given character. tryGetFont walks the parts from the
 * most recently added to the oldest. For each part it loads the font once through its sources and
 * accepts the first part whose font has a glyph for the character. The accepting part keeps a
 * cache of scaled fonts keyed by style, weight, variant caps and size, so repeated requests with
 * equal properties reuse the instance made by tokenSource.createScaledFont. Results come back
 * through the first element of a caller-supplied array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontfaces;

import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownSyntaxIsTight;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.HashCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.support.HashValues;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.CssFontFaceRuleSource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IEquatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace")
@ApiType
public class CssRuleFontFace implements EndToken {
    /**
     * Passed to every part's loadFont, and from there to each source's loadFont.
     */
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.context")
    @Internal2
    @Constant
    private final BrowsingContext context;
    /**
     * Parts in the order addFacePart appended them; tryGetFont scans this list from the end.
     */
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.faceParts")
    @Internal2
    @Constant
    private final List2<CompositeFacePart> faceParts;
    /**
     * Stretch, style and weight are fixed at construction and exposed through the getters below;
     * tryGetFont does not consult them.
     */
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.stretch")
    @Internal2
    @Constant
    private final int stretch;
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.style")
    @Internal2
    @Constant
    private final byte style;
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.weight")
    @Internal2
    @Constant
    private final int weight;
    
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.Stretch")
    public final int getStretch() {
        return this.stretch;
    }
    
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.Style")
    public final byte getStyle() {
        return this.style;
    }
    
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.Weight")
    public final int getWeight() {
        return this.weight;
    }
    
    /**
     * Starts with no parts, so until addFacePart is called tryGetFont returns false and sets
     * array[0] to null.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.#ctor(FontStretch,FontStyle,FontWeight,BrowsingContext)")
    public CssRuleFontFace(final int stretch, final byte style, final int weight, final BrowsingContext context) {
        this.faceParts = new List2<CompositeFacePart>();
        this.stretch = stretch;
        this.style = style;
        this.weight = weight;
        this.context = context;
    }
    
    /**
     * The new part goes to the end of the list, so tryGetFont tries it before every part added
     * earlier.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.AddFacePart(IList<CssFontFaceRuleSource>,CSSValue)")
    public final void addFacePart(final IGenericList<CssFontFaceRuleSource> list, final CSSValue cssValue) {
        this.faceParts.addItem(new CompositeFacePart(list, cssValue));
    }
    
    /**
     * The array is an out-parameter that must have at least one element; only array[0] is written.
     * Example: parts A then B are added; B is tried first, and A is tried only if B's font failed
     * to load or lacks a glyph for c.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.TryGetFont(IZipFactory,IFontFactory,char,IDrFontProperties,IDrFont)")
    public final boolean tryGetFont(final ZipFactory zipFactory, final TokenSource tokenSource, final char c, final MarkdownSyntaxHelper tokenScannerStates, final ModeScore[] array) {
        // Face parts added later take precedence.
        for (int i = this.faceParts.size() - 1; i > -1; --i) {
            final CompositeFacePart compositeFacePart = this.faceParts.get_Item(i);
            // A part whose sources all fail yields null and is skipped; because the part remembers
            // that outcome, later calls skip it without reloading.
            final FontMetrics font = compositeFacePart.loadFont(zipFactory, tokenSource, this.context);
            if (font != null && MarkdownSyntaxIsTight.hasGlyph(font, c)) {
                // A fresh key is built on each hit from the requested properties; keys with equal
                // size, variant caps, weight and style find the same cache entry.
                final ScaledFontCacheKey scaledFontCacheKey = new ScaledFontCacheKey(tokenScannerStates);
                // On a cache hit tryGetValue fills array[0] directly; on a miss the scaled font is
                // created once and stored under this key in this part's cache.
                if (!compositeFacePart.getScaledFontCache().tryGetValue(scaledFontCacheKey, array)) {
                    array[0] = tokenSource.createScaledFont(tokenScannerStates, font);
                    compositeFacePart.getScaledFontCache().addItem(scaledFontCacheKey, array[0]);
                }
                return true;
            }
        }
        // Cleared on a miss so the caller never sees a value left from an earlier call.
        array[0] = null;
        return false;
    }
    
    /**
     * Holds a part's sources, its unicode-range value, the lazily loaded font and the per-part
     * scaled-font cache.
     */
    @DocReference(value = "T:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart")
    @Internal2
    private static class CompositeFacePart
    {
        
        @PropertyMarker
        @ApiType
        @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.ScaledFontCache")
        public final Dictionary2<ScaledFontCacheKey, ModeScore> getScaledFontCache() {
            return this.scaledFontCache;
        }
        
        /**
         * Only the constructor calls this, so each part gets its own empty cache.
         */
        @PropertyMarker
        @ApiType
        @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.ScaledFontCache")
        private void setScaledFontCache(final Dictionary2<ScaledFontCacheKey, ModeScore> scaledFontCache) {
            this.scaledFontCache = scaledFontCache;
        }
        
        @ApiType
        @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.#ctor(IList<CssFontFaceRuleSource>,CSSValue)")
        public CompositeFacePart(final IGenericList<CssFontFaceRuleSource> sources, final CSSValue unicodeRange) {
            this.sources = sources;
            this.unicodeRange = unicodeRange;
            this.setScaledFontCache(new Dictionary2<ScaledFontCacheKey, ModeScore>());
        }
        
        @ApiType
        @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.LoadFont(IZipFactory,IFontFactory,BrowsingContext)")
        public final FontMetrics loadFont(final ZipFactory zipFactory, final TokenSource tokenSource, final BrowsingContext browsingContext) {
            // After the first completed attempt the stored result is returned as is, including
            // null when no source produced a font.
            if (this.isFontLoaded) {
                return this.ttFont;
            }
            // Uses the first source that yields a font; the result is cached even when none does.
            final Iterator<CssFontFaceRuleSource> iterator = this.sources.iterator();
            try {
                while (iterator.hasNext()) {
                    this.ttFont = iterator.next().loadFont(zipFactory, tokenSource, browsingContext);
                    if (this.ttFont == null) {
                        continue;
                    }
                    break;
                }
            }
            finally {
                // Runs even when a source throws; in that case isFontLoaded is not set, so the
                // next call tries the sources again.
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable)iterator).dispose();
                }
            }
            this.isFontLoaded = true;
            return this.ttFont;
        }
        
        /**
         * Set only after a load attempt finishes without an exception.
         */
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.isFontLoaded")
        @Internal2
        private boolean isFontLoaded;
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.sources")
        @Internal2
        @Constant
        private final IGenericList<CssFontFaceRuleSource> sources;
        /**
         * The font from the first source that returned non-null, or null when none did.
         */
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.ttFont")
        @Internal2
        private FontMetrics ttFont;
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.CompositeFacePart.unicodeRange")
        @Internal2
        @Constant
        private final CSSValue unicodeRange;
        private Dictionary2<ScaledFontCacheKey, ModeScore> scaledFontCache;
    }
    
    /**
     * Snapshots four values from the requested properties at construction, so later changes to
     * that properties object do not move an existing cache entry.
     */
    @DocReference(value = "T:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey")
    @Internal2
    private static class ScaledFontCacheKey implements IEquatable<ScaledFontCacheKey>
    {
        
        @Exported
        @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.#ctor(IDrFontProperties)")
        public ScaledFontCacheKey(final MarkdownSyntaxHelper tokenScannerStates) {
            this.style = tokenScannerStates.getStyle();
            this.weight = tokenScannerStates.getWeight();
            this.variantCaps = tokenScannerStates.getVariantCaps();
            this.size = tokenScannerStates.getSize();
        }
        
        @Exported
        @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.Equals(ScaledFontCacheKey)")
        public final boolean isEqualTo(final ScaledFontCacheKey scaledFontCacheKey) {
            // Null gives false and the same reference gives true; otherwise all four fields must
            // match.
            return !ObjectExtensions2.referenceEquals(null, scaledFontCacheKey) && (ObjectExtensions2.referenceEquals(this, scaledFontCacheKey) || (this.size == scaledFontCacheKey.size && this.variantCaps == scaledFontCacheKey.variantCaps && this.weight == scaledFontCacheKey.weight && this.style == scaledFontCacheKey.style));
        }
        
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.Equals(object)")
        public boolean equals(final Object o) {
            // Requires the exact same runtime type before comparing fields, so a subclass instance
            // never equals a base instance.
            return !ObjectExtensions2.referenceEquals(null, o) && (ObjectExtensions2.referenceEquals(this, o) || ObjectExtensions2.getType(o) == ObjectExtensions2.getType(this) && this.isEqualTo((ScaledFontCacheKey)o));
        }
        
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.GetHashCode()")
        public int hashCode() {
            // Combines the same four fields that equality compares, so equal keys always hash
            // alike.
            return HashCombiner.combine(IntParser.getHashCode(this.size), HashValues.getHashCode(this.variantCaps), HashValues.getHashCode(this.weight), HashValues.getHashCode(this.style));
        }
        
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.size")
        @Internal2
        @Constant
        private final int size;
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.style")
        @Internal2
        @Constant
        private final byte style;
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.variantCaps")
        @Internal2
        @Constant
        private final int variantCaps;
        @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssRuleFontFace.ScaledFontCacheKey.weight")
        @Internal2
        @Constant
        private final int weight;
    }
}
