/*
 * Wraps a color palette and memoizes its nearest-color lookups. Every other call is passed
 * straight to the wrapped palette. The cache is keyed on the low 24 bits of the ARGB value, so
 * alpha is ignored. The first lookup for an RGB triple fixes the answer for every alpha paired
 * with it. The constructor chooses a hasher whose stored index type is just wide enough for the
 * palette's entry count.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Color;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public final class RgbEntriesPaletteHash implements  IColorPalette {

    private final IColorPalette palette;
    private final OptimizedHasher hasher;

    public RgbEntriesPaletteHash(IColorPalette palette){
        // Counts up to 256 use a byte table and counts up to 65536 use a short table; larger
        // counts use an int table. Every hasher allocates two 1<<24 (16,777,216) element arrays up
        // front, so even the byte variant holds about 32 MB.
        if (palette.getEntriesCount() <= ( 1 << 8))
            this.hasher = new OptimizedHasher8(palette);
        else if(palette.getEntriesCount() <= ( 1 << 16))
            this.hasher = new OptimizedHasher16(palette);
        else
            this.hasher = new OptimizedHasher32(palette);
        this.palette = palette;
    }

    @Override
    public int getEntriesCount() {
        return palette.getEntriesCount();
    }

    @Override
    public int[] getArgb32Entries() {
        return palette.getArgb32Entries();
    }

    @Override
    public Color[] getEntries() {
        return palette.getEntries();
    }

    @Override
    public boolean isCompactPalette() {
        return palette.isCompactPalette();
    }

    /**
     * The cached lookup. It reaches the wrapped palette's own search only on the first miss for
     * each RGB value.
     */
    @Override
    public int getNearestColorIndex(int color) {
        return hasher.getNearestColorIndex(color);
    }

    @Override
    public int getNearestColorIndex(Color color) {
        // Converts the Color to ARGB first, so Color and int lookups share one cache.
        return getNearestColorIndex(color.toArgb());
    }

    @Override
    public int getArgb32Color(int i) {
        return palette.getArgb32Color(i);
    }

    @Override
    public Color getColor(int i) {
        return palette.getColor(i);
    }

    /**
     * Holds the wrapped palette for the subclasses, which differ only in the width of the stored
     * index.
     */
    private static abstract class OptimizedHasher {
        protected final IColorPalette Palette;

        protected OptimizedHasher(IColorPalette palette) {
            this.Palette = palette;
        }

        public abstract int getNearestColorIndex(int color);
    }

    private static class OptimizedHasher32 extends OptimizedHasher {
        private final int[] paletteHash = new int[1<<24];
        /**
         * paletteHashHits marks filled slots with 1. A separate array is needed because a stored
         * index of 0 is a valid answer.
         */
        private final byte[] paletteHashHits = new byte[1<<24];

        public OptimizedHasher32(IColorPalette palette) {
            super(palette);

        }

        @Override
        public int getNearestColorIndex(int argb) {
            // The masked value, 0..0xFFFFFF, is both the key and the table index, so there are no
            // collisions.
            int colorHash = argb & 0xFFFFFF;
            int value;
            if (Operators.castToInt32(paletteHashHits[colorHash], 6) > 0) {
                value = paletteHash[colorHash];
            } else {
                value = Palette.getNearestColorIndex(argb);
                paletteHashHits[colorHash] = 1;
                paletteHash[colorHash] = value;
            }

            return value;
        }
    }

    private static class OptimizedHasher16 extends OptimizedHasher {
        private final short[] paletteHash = new short[1<<24];
        private final byte[] paletteHashHits = new byte[1<<24];

        public OptimizedHasher16(IColorPalette palette) {
            super(palette);
        }

        @Override
        public int getNearestColorIndex(int argb) {
            int colorHash = argb & 0xFFFFFF;
            short value;
            if (Operators.castToInt32(paletteHashHits[colorHash], 6) > 0) {
                value = paletteHash[colorHash];
            } else {
                value = Operators.castToInt16(Palette.getNearestColorIndex(argb), 9);
                paletteHashHits[colorHash] = 1;
                paletteHash[colorHash] = value;
            }

            // Masking with 0xFFFF undoes the short's sign extension, so stored indexes read back
            // as 0..65535. For example, 40000 is stored as -25536 and returned as 40000.
            return value & 0xFFFF;
        }
    }

    private static class OptimizedHasher8 extends OptimizedHasher {
        private final byte[] paletteHash = new byte[1<<24];
        private final byte[] paletteHashHits = new byte[1<<24];

        public OptimizedHasher8(IColorPalette palette) {
            super(palette);
        }

        @Override
        public int getNearestColorIndex(int argb) {
            int colorHash = argb & 0xFFFFFF;
            byte value;
            if (Operators.castToInt32(paletteHashHits[colorHash], 6) > 0) {
                value = paletteHash[colorHash];
            } else {
                value = Operators.castToByte(Palette.getNearestColorIndex(argb), 9);
                paletteHashHits[colorHash] = 1;
                paletteHash[colorHash] = value;
            }

            return Operators.castToInt32(value, 6);
        }
    }
}
