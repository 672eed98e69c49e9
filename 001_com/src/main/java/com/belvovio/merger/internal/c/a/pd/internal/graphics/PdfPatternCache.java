/*
 * Caches PdfPattern objects keyed by the brush that produced them, so a pattern built for one
 * texture brush can be reused for another brush with the same image, image area, opacity, matrix,
 * wrap mode and color map. Callers should test isAllowCaching before add, contains or get, because
 * getKey throws for any brush type other than 1, and add also throws when an equal key is already
 * stored. Keys are TextureCacheKey objects whose hash is computed once, in the constructor, from
 * the brush's properties, and key equality compares only those hashes. The Dictionary stores
 * CacheItem values that carry both the key and the pattern.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.BrushType;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.IBrush;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.ITextureBrush;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ReadOnly;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Property;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OverrideMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Objects;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.collections.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.cryptography.HashProvider;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;

@DocReference("T:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache")
public class PdfPatternCache {

    /**
     * Maps each CacheKey to its CacheItem; this class only adds entries and never removes them.
     */
    @ReadOnly
    @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.cache")
    private final Dictionary cache = new Dictionary();

    @Api
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.Add(IBrush,PdfPattern)")
    public final void add(IBrush brush, PdfPattern pattern) {
        // Checked before getKey so that an unsupported brush is reported with its type name;
        // getKey would throw the same message anyway.
        if (!isAllowCaching(brush)) {
            throw new CryptographicException(StringHelper.format("{0} is not supported for caching.",
                    new Object[] {EnumHelper.toString(BrushType.class, brush.getType())}));
        }

        CacheKey key = getKey(brush);
        // Duplicates are rejected rather than overwritten, so the first pattern stored for a key
        // stays in place; use contains or get first to reuse it.
        if (cache.containsKey(key)) {
            throw new ArgumentException("An element with the same key already exists.");
        }
        cache.put(key, new CacheItem(key, pattern));
    }

    @Api
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.Contains(IBrush)")
    public final boolean contains(IBrush brush) {
        // For brushes that are not type 1 this throws through getKey instead of returning false.
        return cache.containsKey(getKey(brush));
    }

    @Api
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.Get(IBrush)")
    public final PdfPattern get(IBrush brush) {
        CacheKey key = getKey(brush);
        // Returns null when no entry has an equal key; otherwise the pattern is unwrapped from its
        // CacheItem.
        return cache.containsKey(key) ? ((CacheItem) cache.get(key)).getPattern() : null;
    }

    @Internal
    @Static
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.GetKey(IBrush)")
    private static CacheKey getKey(IBrush brush) {
        // Type 1 is the only brush type that gets a key, and it is cast to ITextureBrush here, so
        // isAllowCaching must stay in step with this test.
        if (1 == brush.getType()) {
            return new TextureCacheKey((ITextureBrush) brush);
        } else {
            throw new CryptographicException(StringHelper.format("{0} is not supported for caching.",
                    new Object[] {EnumHelper.toString(BrushType.class, brush.getType())}));
        }
    }

    @Api
    @Static
    @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.IsAllowCaching(IBrush)")
    public static boolean isAllowCaching(IBrush brush) {
        // Uses the same type test as getKey, which lets callers skip caching without catching an
        // exception.
        return 1 == brush.getType();
    }

    /**
     * Base of the cache keys: equals casts its argument to CacheKey and hands the result to the
     * subclass through equalsInternal.
     */
    @AbstractMarker
    @Internal
    @DocReference("T:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheKey")
    private abstract static class CacheKey {

        @Override
        @OverrideMember
        @Api
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheKey.Equals(object)")
        public boolean equals(Object obj) {
            // equalsInternal receives the cast result as it stands and, as TextureCacheKey shows,
            // checks it for null itself.
            CacheKey other = Operators.cast(obj, CacheKey.class);
            return equalsInternal(other);
        }

        /**
         * hashCode is not declared here, so each subclass must override it consistently with its
         * equalsInternal.
         */
        @ProtectedApi
        @AbstractMarker
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheKey.EqualsInternal(CacheKey)")
        protected abstract boolean equalsInternal(CacheKey other);
    }

    /**
     * Dictionary value that pairs a key with its pattern; it compares equal to its own key or to
     * another item with an equal key, and it hashes like its key.
     */
    @Internal
    @DocReference("T:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem")
    private static class CacheItem {

        @Internal
        @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.key")
        private CacheKey key;

        @Property
        @Api
        @DocReference("P:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.Key")
        public final CacheKey getKey() {
            return key;
        }

        @Internal
        @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.pattern")
        private PdfPattern pattern;

        @Property
        @Api
        @DocReference("P:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.Pattern")
        public final PdfPattern getPattern() {
            return pattern;
        }

        @Api
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.#ctor(CacheKey,PdfPattern)")
        public CacheItem(CacheKey key, PdfPattern pattern) {
            this.key = key;
            this.pattern = pattern;
        }

        @Override
        @OverrideMember
        @Api
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.Equals(object)")
        public boolean equals(Object obj) {
            // A bare CacheKey argument is compared directly with this item's key, so an item can
            // match a lookup key.
            CacheKey cacheKey = Operators.cast(obj, CacheKey.class);
            if (!Objects.referenceEquals(null, cacheKey)) {
                return getKey().equals(cacheKey);
            }
            CacheItem cacheItem = Operators.cast(obj, CacheItem.class);
            if (!Objects.referenceEquals(null, cacheItem)) {
                return getKey().equals(cacheItem.getKey());
            }

            return false;
        }

        @Override
        @OverrideMember
        @Api
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.CacheItem.GetHashCode()")
        public int hashCode() {
            // Delegates to the key, so an item and its key hash alike, which keeps this consistent
            // with equals above.
            return key.hashCode();
        }

    }

    /**
     * Key for texture brushes; its whole identity is one int hash built from the brush's image
     * content and drawing settings.
     */
    @Internal
    @DocReference("T:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.TextureCacheKey")
    private static class TextureCacheKey extends CacheKey {

        @Internal
        @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.TextureCacheKey.brush")
        private ITextureBrush brush;
        /**
         * Combined hash, fixed at construction; it is both the hashCode and the only equality
         * test.
         */
        @Internal
        @DocReference("F:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.TextureCacheKey.hash")
        private int hash;

        @Api
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.TextureCacheKey.#ctor(ITextureBrush)")
        public TextureCacheKey(ITextureBrush brush) {
            this.brush = brush;

            // Image area
            int imageAreaHash = brush.getImageArea().hashCode();

            // Image
            int imageHash = 0x89;
            // The image is hashed through the digest HashProvider computes over it, so identical
            // image data gives the same imageHash even for different brush instances; the provider
            // is disposed in finally even if computeHash throws.
            HashProvider md5 = new HashProvider();
            try {
                for (byte b : md5.computeHash(brush.getImage())) {
                    // Each digest byte is folded in as 13 times the running value XOR the byte,
                    // starting from 0x89 (137); for example, a first value of 5 gives 1781 ^ 5 =
                    // 1776.
                    imageHash = 0x0d * imageHash ^ PenAlignment.toInt(b);
                }
            } finally {
                if (md5 != null) {
                    md5.dispose();
                }
            }

            // Opacity
            int opacityHash = FloatHelper.toInt(brush.getOpacity());

            // Transformation matrix
            int matrixHash = brush.getTransformationMatrix().hashCode();

            // Wrapping mode
            int wrappingModeHash = ClampType.toInt(brush.getWrapMode());

            // Color map
            int colorMapHash;
            // A null color map hashes to -1, while an empty map gives 137, and a non-empty map
            // folds in each color's hash in the same way as the digest bytes.
            if (brush.getColorMap() != null) {
                colorMapHash = 0x89;
                for (Color clr : brush.getColorMap()) {
                    colorMapHash = 0x0d * colorMapHash ^ clr.hashCode();
                }
            } else {
                colorMapHash = -1;
            }

            // The six component hashes are folded in a fixed order, so reordering these steps
            // changes every key; int multiplication overflow simply wraps.
            hash = 0x89;
            hash = 0x0d * hash ^ imageAreaHash;
            hash = 0x0d * hash ^ imageHash;
            hash = 0x0d * hash ^ opacityHash;
            hash = 0x0d * hash ^ matrixHash;
            hash = 0x0d * hash ^ wrappingModeHash;
            hash = 0x0d * hash ^ colorMapHash;
        }

        @Override
        @ProtectedApi
        @OverrideMember
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.TextureCacheKey.EqualsInternal(CacheKey)")
        protected boolean equalsInternal(CacheKey other) {
            // A non-texture key never equals a texture key; otherwise only the precomputed hashes
            // are compared, so brushes whose combined hashes collide share one cache entry.
            TextureCacheKey testKey = Operators.cast(other, TextureCacheKey.class);
            if (Objects.referenceEquals(null, testKey)) {
                return false;
            }
            return IntParser.areEqual(hash, testKey.hash);
        }

        @Override
        @Api
        @OverrideMember
        @DocReference("M:Aspose.Html.Rendering.Pdf.Graphics.PdfPatternCache.TextureCacheKey.GetHashCode()")
        public int hashCode() {
            return hash;
        }
    }
}
