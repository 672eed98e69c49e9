/*
 * Chooses and prepares the PixelConverter that turns pixels of one ProfileFactory format into
 * another. A static initializer fills a table that maps each pair of source and destination format
 * codes to an ordered list of matchers. Each matcher tests the destination format or bit depth,
 * and sometimes the source depth, and names a converter class. convert first checks special cases
 * (a fallback color, identical layouts that can be copied as is, an out-of-range fallback index),
 * then calls findConverter, which scans the matching list and instantiates the first hit. Any
 * converter that is returned has first been initialized with the caller's arguments; an
 * unsupported pair raises NotImplementedException.
 */
package com.belvovio.merger.internal.c.a.s.internal.pixelconversion;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.s.exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ColorPalette;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ConversionOptions;
import com.belvovio.merger.internal.c.a.s.internal.imaging.FallbackColor;
import com.belvovio.merger.internal.c.a.s.internal.pixelformats.PaletteColorIndexer;
import com.belvovio.merger.internal.c.a.s.internal.pixelformats.ProfileFactory;
import com.belvovio.merger.internal.c.a.s.internal.regions.DecodeRegion;
import com.belvovio.merger.internal.c.a.s.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectUtils;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Holds only static members; the table is built once during class initialization and is only read
 * afterwards, by findConverter.
 */
public class ConverterRegistry {
    // Keyed by the source format code in the high 32 bits and the destination format code in the low 32 bits.
    private static final Dictionary<Long, List<ConverterMatcher>> CONVERTERS;

    static {

        // Must exist before any register call, since bucket stores new lists into it.
        CONVERTERS = new Dictionary<Long, List<ConverterMatcher>>();

        // The four-argument overload ending in a ProfileFactory takes its third argument as the
        // source bit count, so this entry only applies to 12-bit sources of format 0 going to the
        // RGB profile's format code and depth.
        register(Category0ToRgbConverter.class, 0, 12, ProfileFactory.getRgb());

        register(Category3ToRgbConverter.class, 3, 36, ProfileFactory.getRgb());
        register(Category2ToRgbConverter.class, 2, 36, ProfileFactory.getRgb());

        // Three integers mean source and destination format codes only, with a BitCountMatcher
        // whose test repeats the bucket's own destination code, so it accepts any bit depth on
        // either side.
        register(Category0ToCategory4Converter.class, 0, 4);
        // A source code plus a ProfileFactory matches any source depth but requires the
        // destination's code and bit depth to equal the profile's.
        register(Category0ToCielabConverter.class, 0, ProfileFactory.getCielab());

        // Entries that share a bucket are tried in registration order and the first match wins, so
        // an earlier, narrower entry takes precedence over a later, broader one for the same
        // destination.
        register(EffectEntry.class, 0, 8, ProfileFactory.getArgb());
        register(Category0ToRgbConverter.class, 0, 8, ProfileFactory.getBgr());
        register(Category0ToRgbConverter.class, 0, 8, ProfileFactory.getRgb());
        register(FilterRuleBase.class, 0, 8, ProfileFactory.getRgba());
        register(Category0Bpp8ToBgraConverter.class, 0, 8, ProfileFactory.getBgra());

        register(Category0Bpp16ToArgbConverter.class, 0, 16, ProfileFactory.getArgb());
        register(Category0Bpp16ToBgrConverter.class, 0, 16, ProfileFactory.getBgr());
        register(Category0Bpp16ToRgbaConverter.class, 0, 16, ProfileFactory.getRgba());
        register(Category0Bpp16ToCmykConverter.class, 0, 16, ProfileFactory.getCmyk());
        register(Category0Bpp16ToBgraConverter.class, 0, 16, ProfileFactory.getBgra());
        register(Category0Bpp16ToRgbConverter.class, 0, 16, ProfileFactory.getRgb());
        register(Category0Bpp16ToYcckConverter.class, 0, 16, ProfileFactory.getYcck());

        // These format 3 entries ignore source depth; for a 36-bit source going to RGB, the exact
        // entry registered earlier sits first in the same bucket and is found before this one.
        register(Category3ToRgbConverter.class, 3, ProfileFactory.getRgb());
        register(Category3ToBgraConverter.class, 3, ProfileFactory.getBgra());
        register(Category3ToBgrConverter.class, 3, ProfileFactory.getBgr());
        register(Category3ToCmykConverter.class, 3, ProfileFactory.getCmyk());
        register(Category3ToRgbaConverter.class, 3, ProfileFactory.getRgba());
        register(Category3ToYcbcrConverter.class, 3, ProfileFactory.getYcbcr());
        register(Category3ToYcckConverter.class, 3, ProfileFactory.getYcck());
        register(Category3ToCielabConverter.class, 3, ProfileFactory.getCielab());

        // Four integers make the fourth the required destination bit depth, checked by
        // IndexMatcher, while the source depth is not tested; here format 3 feeds destination
        // format 2 at 8 bits per pixel.
        register(Category3ToBpp8Converter.class, 3, 2, 8);
        register(Category3ToBpp8Converter.class, 3, 1, 8);
        register(Category3ToBpp8Converter.class, 3, 4, 8);
        register(Category3ToBpp8Converter.class, 3, 0, 8);
        register(Category3ToBpp8Converter.class, 3, 3, 8);
        register(Category3ToBpp8Converter.class, 3, 5, 8);
        register(Category4ToCategory1Bpp24Converter.class, 4, 1, 24);
        register(Category4ToCategory1Bpp16Converter.class, 4, 1, 16);
        register(ProcessOptions.class, 4, 1, 32);
        register(Category4ToCategory2Bpp32Converter.class, 4, 2, 32);
        register(TableLayoutBuilder.class, 4, 2, 24);
        register(Category4ToCategory0Bpp16Converter.class, 4, 0, 16);
        register(Category4ToCategory0Bpp8Converter.class, 4, 0, 8);
        // No depth is given, so any destination of format 3 coming from format 4 is accepted.
        register(Category4ToCategory3Converter.class, 4, 3);
        register(Category5ToCategory4Converter.class, 5, 4);
        register(Category2Bpp24ToCmykConverter.class, 2, 24, ProfileFactory.getCmyk());
        register(Category1Bpp16ToRgbConverter.class, 1, 16, ProfileFactory.getRgb());
        register(Category2Bpp24ToBgrConverter.class, 2, 24, ProfileFactory.getBgr());
        register(Category2Bpp24ToRgbaConverter.class, 2, 24, ProfileFactory.getRgba());
        register(Category2Bpp24ToBgraConverter.class, 2, 24, ProfileFactory.getBgra());
        register(Category2Bpp24ToYcbcrConverter.class, 2, 24, ProfileFactory.getYcbcr());
        register(Category2Bpp24ToYcckConverter.class, 2, 24, ProfileFactory.getYcck());
        register(Category2Bpp24ToCielabConverter.class, 2, 24, ProfileFactory.getCielab());
        register(Category2Bpp24ToArgbConverter.class, 2, 24, ProfileFactory.getArgb());
        register(Category2Bpp32ToIndexed8Converter.class, 2, 32, ProfileFactory.getIndexed8Bpp());
        register(Category2Bpp32ToCmykConverter.class, 2, 32, ProfileFactory.getCmyk());
        register(Bpp32ToBgrConverter.class, 2, 32, ProfileFactory.getBgr());
        register(Bpp32ToRgbaConverter.class, 2, 32, ProfileFactory.getRgba());
        register(Category2Bpp32ToRgbConverter.class, 2, 32, ProfileFactory.getRgb());
        register(Category2Bpp32ToYcbcrConverter.class, 2, 32, ProfileFactory.getYcbcr());
        register(Category2Bpp32ToYcckConverter.class, 2, 32, ProfileFactory.getYcck());
        register(Category2Bpp32ToCielabConverter.class, 2, 32, ProfileFactory.getCielab());
        register(Category2Bpp32ToArgbConverter.class, 2, 32, ProfileFactory.getArgb());
        // The same class is registered once per destination profile, because each
        // ExactFormatMatcher accepts only one destination profile's code and depth.
        register(Category1Bpp16ToIndexedConverter.class, 1, 16, ProfileFactory.getIndexed1Bpp());
        register(Category1Bpp16ToIndexedConverter.class, 1, 16, ProfileFactory.getIndexed2Bpp());
        register(Category1Bpp16ToIndexedConverter.class, 1, 16, ProfileFactory.getIndexed4Bpp());
        register(Category1Bpp16ToIndexedConverter.class, 1, 16, ProfileFactory.getIndexed8Bpp());
        register(Category1Bpp16ToBgrConverter.class, 1, 16, ProfileFactory.getBgr());
        register(Category1Bpp16ToRgbaConverter.class, 1, 16, ProfileFactory.getRgba());
        register(Category1Bpp16ToYcbcrConverter.class, 1, 16, ProfileFactory.getYcbcr());
        register(Category1Bpp24ToIndexedConverter.class, 1, 24, ProfileFactory.getIndexed1Bpp());
        register(Category1Bpp24ToIndexedConverter.class, 1, 24, ProfileFactory.getIndexed2Bpp());
        register(Category1Bpp24ToIndexedConverter.class, 1, 24, ProfileFactory.getIndexed4Bpp());
        register(Category1Bpp24ToIndexedConverter.class, 1, 24, ProfileFactory.getIndexed8Bpp());
        register(Category1Bpp24ToCmykConverter.class, 1, 24, ProfileFactory.getCmyk());
        register(Category1Bpp24ToRgbaConverter.class, 1, 24, ProfileFactory.getRgba());
        register(Category1Bpp24ToArgbConverter.class, 1, 24, ProfileFactory.getArgb());
        register(Category1ToYcbcrConverter.class, 1, 24, ProfileFactory.getYcbcr());
        register(Category1Bpp24ToYcckConverter.class, 1, 24, ProfileFactory.getYcck());
        register(Category1Bpp24ToRgbConverter.class, 1, 24, ProfileFactory.getRgb());
        register(Category1Bpp24ToBgraConverter.class, 1, 24, ProfileFactory.getBgra());
        register(Category1Bpp32ToIndexedConverter.class, 1, 32, ProfileFactory.getIndexed1Bpp());
        register(Category1Bpp32ToIndexedConverter.class, 1, 32, ProfileFactory.getIndexed2Bpp());
        register(Category1Bpp32ToIndexedConverter.class, 1, 32, ProfileFactory.getIndexed4Bpp());
        register(Category1Bpp32ToIndexedConverter.class, 1, 32, ProfileFactory.getIndexed8Bpp());
        register(Category1Bpp32ToCmykConverter.class, 1, 32, ProfileFactory.getCmyk());
        register(Category1Bpp32ToBgrConverter.class, 1, 32, ProfileFactory.getBgr());
        register(Category1Bpp32ToArgbConverter.class, 1, 32, ProfileFactory.getArgb());
        register(Category1ToYcbcrConverter.class, 1, 32, ProfileFactory.getYcbcr());
        register(Category1Bpp32ToYcckConverter.class, 1, 32, ProfileFactory.getYcck());
        register(Bpp32ToBgrConverter.class, 1, 32, ProfileFactory.getRgb());
        register(Bpp32ToRgbaConverter.class, 1, 32, ProfileFactory.getBgra());
        // Source depths 1, 2, 4 and 8 each need their own row, since ExactFormatMatcher compares
        // the source depth exactly rather than by range.
        register(IndexedSameDepthConverter.class, 1, 8, ProfileFactory.getIndexed8Bpp());
        register(IndexedSameDepthConverter.class, 1, 4, ProfileFactory.getIndexed4Bpp());
        register(IndexedSameDepthConverter.class, 1, 2, ProfileFactory.getIndexed2Bpp());
        register(IndexedSameDepthConverter.class, 1, 1, ProfileFactory.getIndexed1Bpp());
        // Here the source depth exceeds the destination depth, and in the group after this one it
        // is smaller; every depth pair is listed explicitly because no matcher compares depths by
        // range.
        register(IndexedDepthReducingConverter.class, 1, 8, ProfileFactory.getIndexed4Bpp());
        register(IndexedDepthReducingConverter.class, 1, 8, ProfileFactory.getIndexed2Bpp());
        register(IndexedDepthReducingConverter.class, 1, 8, ProfileFactory.getIndexed1Bpp());
        register(IndexedDepthReducingConverter.class, 1, 4, ProfileFactory.getIndexed2Bpp());
        register(IndexedDepthReducingConverter.class, 1, 4, ProfileFactory.getIndexed1Bpp());
        register(IndexedDepthReducingConverter.class, 1, 2, ProfileFactory.getIndexed1Bpp());
        register(IndexedDepthExpandingConverter.class, 1, 1, ProfileFactory.getIndexed2Bpp());
        register(IndexedDepthExpandingConverter.class, 1, 1, ProfileFactory.getIndexed4Bpp());
        register(IndexedDepthExpandingConverter.class, 1, 1, ProfileFactory.getIndexed8Bpp());
        register(IndexedDepthExpandingConverter.class, 1, 2, ProfileFactory.getIndexed4Bpp());
        register(IndexedDepthExpandingConverter.class, 1, 2, ProfileFactory.getIndexed8Bpp());
        register(IndexedDepthExpandingConverter.class, 1, 4, ProfileFactory.getIndexed8Bpp());
        register(IndexedToCielabConverter.class, 1, 1, ProfileFactory.getCielab());
        register(IndexedToCielabConverter.class, 1, 2, ProfileFactory.getCielab());
        register(IndexedToCielabConverter.class, 1, 4, ProfileFactory.getCielab());
        register(IndexedToCielabConverter.class, 1, 8, ProfileFactory.getCielab());
        register(IndexedToCmykConverter.class, 1, 1, ProfileFactory.getCmyk());
        register(IndexedToCmykConverter.class, 1, 2, ProfileFactory.getCmyk());
        register(IndexedToCmykConverter.class, 1, 4, ProfileFactory.getCmyk());
        register(IndexedToCmykConverter.class, 1, 8, ProfileFactory.getCmyk());
        register(IndexedToBgrConverter.class, 1, 1, ProfileFactory.getBgr());
        register(IndexedToBgrConverter.class, 1, 2, ProfileFactory.getBgr());
        register(IndexedToBgrConverter.class, 1, 4, ProfileFactory.getBgr());
        register(IndexedToBgrConverter.class, 1, 8, ProfileFactory.getBgr());
        register(IndexedToRgbConverter.class, 1, 1, ProfileFactory.getRgb());
        register(IndexedToRgbConverter.class, 1, 2, ProfileFactory.getRgb());
        register(IndexedToRgbConverter.class, 1, 4, ProfileFactory.getRgb());
        register(IndexedToRgbConverter.class, 1, 8, ProfileFactory.getRgb());
        register(IndexedToRgbaConverter.class, 1, 1, ProfileFactory.getRgba());
        register(IndexedToRgbaConverter.class, 1, 2, ProfileFactory.getRgba());
        register(IndexedToRgbaConverter.class, 1, 4, ProfileFactory.getRgba());
        register(IndexedToRgbaConverter.class, 1, 8, ProfileFactory.getRgba());
        register(backgroundHandle.class, 1, 1, ProfileFactory.getBgra());
        register(backgroundHandle.class, 1, 2, ProfileFactory.getBgra());
        register(backgroundHandle.class, 1, 4, ProfileFactory.getBgra());
        register(backgroundHandle.class, 1, 8, ProfileFactory.getBgra());
        register(Category2ToRgbConverter.class, 2, 24, ProfileFactory.getBgr());
    }

    /**
     * Picks a converter in a fixed order: the fallback-color converter, then a direct copy, then a
     * table lookup, throwing NotImplementedException when none applies. All other arguments go
     * unchanged to initialize, except decodeRegion, of which only the bounds are passed.
     */
    public static PixelConverter convert(int srcX, int srcY, int stride, ColorPalette sourcePalette, ProfileFactory source, DecodeRegion decodeRegion, ColorPalette destPalette, ProfileFactory dest, int totalByteCount, int paletteBits, ConversionOptions options, FallbackColor fallbackColor, int index, Object userData) {
        int sourceBitCount = source.getBitsPerPixel();
        int destBitCount = dest.getBitsPerPixel();
        PixelConverter processor = null;
        // paletteBits 2 with a non-null fallback color wins before any format comparison, even
        // when the source and destination formats are equal.
        if (paletteBits == 2 && fallbackColor != null) {
            processor = new FallbackColorConverter();
        } else if (source.getFormatCode() == dest.getFormatCode() && isDirectCopy(sourcePalette, destPalette, paletteBits, sourceBitCount, destBitCount)) {
            processor = new DirectCopyConverter();
        } else if (source.getFormatCode() == 1) {
            if (dest.getFormatCode() == 1 && isDirectCopy(sourcePalette, destPalette, paletteBits, sourceBitCount, destBitCount)) {
                processor = new DirectCopyConverter();
            } else if (paletteBits != 2 && destBitCount <= 8 && index >= ObjectConverter.castToInt(MathHelper.pow(2.0, destBitCount), 14)) {
                throw new ArgumentOutOfRangeException("fallbackIndex", StringHelper.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ", dest, " format."}));
            }
        }
        // Only reached when no special case chose a converter; findConverter returns null when the
        // format pair has no bucket or when no matcher in it accepts the depths.
        if (processor == null) {
            processor = findConverter(source, dest);
        }
        if (processor == null) {
            throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", new Object[]{source, dest}));
        }
        // Every path that returns a converter runs initialize first, including the direct-copy and
        // fallback-color converters, so each receives the same full set of arguments.
        processor.initialize(srcX, srcY, stride, sourcePalette, source, decodeRegion.getBounds(), destPalette, dest, totalByteCount, paletteBits, options, fallbackColor, index, userData);
        return processor;
    }

    /**
     * With paletteBits 1, both palettes must be present for depths of 8 bits or less and are
     * compared entry by entry. With any other value only equal depths count, and paletteBits 2
     * never gives a direct copy. Example: 24-bit to 24-bit returns true with paletteBits 0 and
     * false with paletteBits 2.
     */
    private static boolean isDirectCopy(ColorPalette sourcePalette, ColorPalette destPalette, int paletteBits, int sourceBitCount, int destBitCount) {
        boolean isDirectCopy;
        if (paletteBits == 1) {
            if (sourceBitCount <= 8 && sourcePalette == null) {
                throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
            }
            if (destBitCount <= 8 && destPalette == null) {
                throw new ArgumentNullException("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
            }
            isDirectCopy = isPaletteCompatible(sourcePalette, destPalette, sourceBitCount, destBitCount);
        } else {
            isDirectCopy = ((sourceBitCount == destBitCount) && paletteBits != 2);
        }
        return isDirectCopy;
    }

    /**
     * Different depths are never compatible. Above 8 bits, equal depths are compatible without the
     * palettes being examined, so a null palette is not touched there.
     */
    private static boolean isPaletteCompatible(ColorPalette sourcePalette, ColorPalette destPalette, int sourceBitCount, int destBitCount) {
        boolean isCompatible = sourceBitCount == destBitCount;
        if (isCompatible && sourceBitCount <= 8) {
            // The same or an equal palette skips the entry-by-entry scan below.
            isCompatible = ObjectUtils.areEqual(sourcePalette, destPalette);
            if (!isCompatible) {
                isCompatible = true;
                int[] sourceEntries = sourcePalette.getEntries();
                int[] destEntries = destPalette.getEntries();
                // Only the first 2^bits entries are usable: a 4-bit palette holding 20 entries
                // counts as 16 defined entries.
                int sourceColorCount = ObjectConverter.castToInt(MathHelper.pow(2.0, sourceBitCount), 14);
                int destColorCount = ObjectConverter.castToInt(MathHelper.pow(2.0, destBitCount), 14);
                int definedSourceEntries = MathHelper.min(sourceEntries.length, sourceColorCount);
                int definedDestEntries = MathHelper.min(destEntries.length, destColorCount);
                // A destination with fewer usable entries cannot hold every source color; for
                // example, 16 defined source entries against 10 destination entries gives false.
                if (definedDestEntries < definedSourceEntries) {
                    isCompatible = false;
                } else {
                    // Every source color must map to the same index in the destination palette.
                    int compareCount = MathHelper.min(definedSourceEntries, definedDestEntries);
                    // This branch requires definedDestEntries to be at least definedSourceEntries,
                    // so compareCount equals the source count. The first source color whose
                    // destination index differs from its own position returns false at once, so
                    // palettes with the same colors at different positions fail.
                    PaletteColorIndexer interator = new PaletteColorIndexer(destPalette);
                    for (int i = 0; i < compareCount; i++) {
                        if (interator.indexOf(sourceEntries[i]) != i) {
                            return false;
                        }
                    }
                }
            }
        }
        return isCompatible;
    }

    /**
     * Creates and stores an empty list the first time a key is used, so repeated registrations for
     * one pair append to the same list in call order. Example key: source 2 and destination 5 give
     * 2 * 2^32 + 5 = 8589934597.
     */
    private static List<ConverterMatcher> bucket(int sourceId, int destId) {
        long i = ((long) sourceId << 32) | destId;
        List<ConverterMatcher> list;
        if (CONVERTERS.containsKey(i)) {
            list = CONVERTERS.get_Item(i);
        } else {
            list = new List<ConverterMatcher>();
            CONVERTERS.set_Item(i, list);
        }
        return list;
    }

    /**
     * The destination is a raw format code, and the BitCountMatcher is built with that same code,
     * so within its bucket it accepts any depth.
     */
    private static <T extends PixelConverter> void register(Class<T> cls, int sourceId, int destId) {
        bucket(sourceId, destId).addItem(new BitCountMatcher<T>(cls, destId));
    }

    /**
     * Also keyed by raw codes, but a match additionally requires the destination bit depth to
     * equal bitCount; the source depth is not checked.
     */
    private static <T extends PixelConverter> void register(Class<T> cls, int sourceId, int destId, int bitCount) {
        bucket(sourceId, destId).addItem(new IndexMatcher<T>(cls, bitCount));
    }

    /**
     * Keyed by the profile's format code; a match requires the destination's code and bit depth to
     * equal the profile's, for any source depth.
     */
    private static <T extends PixelConverter> void register(Class<T> cls, int sourceId, ProfileFactory format) {
        bucket(sourceId, format.getFormatCode()).addItem(new FormatMatcher<T>(cls, format));
    }

    /**
     * Same as the previous overload, except that the source must also have exactly sourceBitCount
     * bits per pixel.
     */
    private static <T extends PixelConverter> void register(Class<T> cls, int sourceId, int sourceBitCount, ProfileFactory format) {
        bucket(sourceId, format.getFormatCode()).addItem(new ExactFormatMatcher<T>(cls, format, sourceBitCount));
    }

    /**
     * Builds the same key as bucket from the two format codes, walks that list in registration
     * order and creates an instance of the class held by the first matcher that accepts the pair.
     * Returns null when the key is absent or no matcher accepts.
     */
    private static PixelConverter findConverter(ProfileFactory source, ProfileFactory dest) {
        long i = (((long) source.getFormatCode()) << 32) | dest.getFormatCode();
        PixelConverter processor = null;
        if (CONVERTERS.containsKey(i)) {
            Iterator<ConverterMatcher> iterator = CONVERTERS.get_Item(i).iterator();
            try {
                while (iterator.hasNext()) {
                    ConverterMatcher converter = iterator.next();
                    if (converter.matches(source, dest)) {
                        processor = converter.create();
                        break;
                    }
                }
            } finally {
                // Disposes the iterator when it implements IDisposable, including after the early
                // break or an exception thrown by create.
                if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return processor;
    }

    /**
     * Pairs a test on the source and destination profiles with a factory for the converter class
     * to use when that test passes.
     */
    private abstract static class ConverterMatcher {
        public abstract boolean matches(ProfileFactory source, ProfileFactory dest);

        /**
         * findConverter calls this only after matches returned true, and convert then initializes
         * the result.
         */
        public abstract PixelConverter create();
    }

    /**
     * Compares only the destination format code; findConverter only consults it for lookups whose
     * destination code already equals this one, so there it accepts every depth.
     */
    private static class BitCountMatcher<T extends PixelConverter> extends ConverterMatcher {
        private final int formatCode;
        private Class<T> type;

        public BitCountMatcher(Class<T> cls, int formatCode) {
            this.type = cls;
            this.formatCode = formatCode;
        }

        @Override
        public boolean matches(ProfileFactory source, ProfileFactory dest) {
            return dest.getFormatCode() == formatCode;
        }

        @Override
        public PixelConverter create() {
            return ObjectConverter.createInstance(type);
        }
    }

    /**
     * Compares only the destination bit depth, since the bucket already fixes both format codes.
     */
    private static class IndexMatcher<T extends PixelConverter> extends ConverterMatcher {
        private final int bits;
        private Class<T> type;

        public IndexMatcher(Class<T> cls, int bits) {
            this.type = cls;
            this.bits = bits;
        }

        @Override
        public boolean matches(ProfileFactory source, ProfileFactory dest) {
            return dest.getBitsPerPixel() == bits;
        }

        @Override
        public PixelConverter create() {
            return ObjectConverter.createInstance(type);
        }
    }

    /**
     * Requires the destination's format code and bit depth to equal those of the stored profile;
     * the source depth is not examined.
     */
    private static class FormatMatcher<T extends PixelConverter> extends ConverterMatcher {
        private final ProfileFactory format;
        private Class<T> type;

        public FormatMatcher(Class<T> cls, ProfileFactory format) {
            this.type = cls;
            this.format = format;
        }

        @Override
        public boolean matches(ProfileFactory source, ProfileFactory dest) {
            return dest.getFormatCode() == this.format.getFormatCode() && dest.getBitsPerPixel() == this.format.getBitsPerPixel();
        }

        @Override
        public PixelConverter create() {
            return ObjectConverter.createInstance(type);
        }
    }

    /**
     * Adds an exact source bit depth to FormatMatcher's test, so one entry covers a single source
     * depth and a single destination profile.
     */
    private static class ExactFormatMatcher<T extends PixelConverter> extends ConverterMatcher {
        private final int sourceBitCount;
        private final ProfileFactory format;
        private Class<T> type;

        public ExactFormatMatcher(Class<T> cls, ProfileFactory format, int sourceBitCount) {
            this.type = cls;
            this.format = format;
            this.sourceBitCount = sourceBitCount;
        }

        @Override
        public boolean matches(ProfileFactory source, ProfileFactory dest) {
            return dest.getFormatCode() == this.format.getFormatCode() && dest.getBitsPerPixel() == this.format.getBitsPerPixel() && this.sourceBitCount == source.getBitsPerPixel();
        }

        @Override
        public PixelConverter create() {
            return ObjectConverter.createInstance(type);
        }
    }
}
