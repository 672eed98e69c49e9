package com.belvovio.merger.internal.core.lib.imaging.internal.palette;

import com.belvovio.merger.internal.core.lib.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.units.Color2;

/**
 Defines a pallette of colors and provides services for the color lookup.
 */
public final class Palette implements com.belvovio.merger.internal.core.lib.imaging.internal.graphics.IColorPalette {
    private int[] entries;
    private PaletteLookup lookup;
    private boolean alpha;

    /**
     Creates a new color palette.
     @param entries The palette color entries
     @param alpha Specifies whether the palette entries contain information of the alpha channel.
     */
    public Palette(int[] entries, boolean alpha) {
        setEntries(entries, alpha);
    }

    /**
     Creates a new color palette. Any the color information will be packed with no alpha channel information.
     @param entries The palette color entries
     */
    public Palette(int[] entries) {
        this(entries, false);
    }

    /**
     * hasAlpha is always false here, even if some colors are translucent. Translucent colors still
     * select the alpha-aware lookup.
     */
    public Palette(Color2[] colors) {
        int[] entries = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            entries[i] = colors[i].toArgb();
        }

        setEntries(entries, false);
    }

    /**
     * The alpha flag only records what hasAlpha reports. The lookup is chosen from the entries
     * themselves. An empty array keeps opaque true, so PaletteLookup rejects it with
     * ArgumentOutOfRangeException.
     */
    private void setEntries(int[] entries, boolean alpha) {
        // Check if not transparent pixels are included.
        // Flag to choose lookup implementation
        boolean opaque = true;
        for (int entry : entries) {
            // Any alpha byte below 0xFF switches to AlphaPaletteLookup. For example, 0x80FF0000
            // does, but 0xFFFF0000 does not.
            if (((entry >> 24) & 0xFF) != 0xFF) {
                opaque = false;
                break;
            }
        }

        lookup = opaque
                ? new PaletteLookup(entries)
                : (PaletteLookup)new com.belvovio.merger.internal.core.lib.imaging.internal.utils.AlphaPaletteLookup(entries);
        // The array is kept without copying. If the caller changes it later, getArgbColor sees the
        // change, while a PaletteLookup tree keeps the values it was built with.
        this.entries = entries;
        this.alpha = alpha;
    }

    /**
     Gets the count of palette entries.
     */
    @Override
    public int getEntriesCount() {
        return entries.length;
    }

    /**
     Returns a copy of palette entries as an array of color channels specified as integer values with one byte per
     channel - alpha, red, green, blue.
     */
    @Override
    public int[] getEntries() {
        // A copy is returned, so callers cannot change the stored entries or put them out of step
        // with the lookup.
        int[] copy = com.belvovio.merger.internal.core.lib.imaging.internal.utils.IntArrays.create(entries.length);
        System.arraycopy(entries, 0, copy, 0, entries.length);
        return copy;
    }

    /**
     Returns a copy of palette entries as an array of <see cref="Color2"></see>.
     */
    @Override
    public Color2[] getColorEntries() {
        Color2[] copy = new Color2[entries.length];
        for (int i = 0; i < entries.length; i++) {
            copy[i] = Color2.fromArgb(entries[i]);
        }

        return copy;
    }

    @Override
    public boolean hasAlpha() {
        return alpha;
    }

    /**
     Creates a palette from the specified arbitrary palette interface.
     @param palette The palette object.
     @param alpha Indicates that the palette entries has alpha channel values.
     @return A <see cref="Palette"></see> instance.
     */
    public static Palette from(com.belvovio.merger.internal.core.lib.imaging.internal.graphics.IColorPalette palette, boolean alpha) {
        // A null palette gives a null result, not an exception.
        Palette result = null;
        if (palette != null) {
            // The entries are copied into a fresh array so the new palette shares no storage with
            // the source.
            int[] entries = com.belvovio.merger.internal.core.lib.imaging.internal.utils.IntArrays.create(palette.getEntriesCount());
            com.belvovio.merger.internal.core.lib.imaging.internal.helpers.ArrayWrapper.wrap(palette.getEntries()).copyTo(com.belvovio.merger.internal.core.lib.imaging.internal.helpers.ArrayWrapper.wrap(entries), 0);
            result = new Palette(entries, alpha);
        }

        return result;
    }

    /**
     Creates a palette from the specified palette with a default availability of the palette entries to have alpha
     channel values.
     @param palette The palette object.
     @return A <see cref="Palette"></see> instance.
     */
    public static Palette from(com.belvovio.merger.internal.core.lib.imaging.internal.graphics.IColorPalette palette) {
        // With a null palette, alpha is false and the overload below returns null.
        boolean alpha = (palette != null) ? palette.hasAlpha() : false;
        return from(palette, alpha);
    }

    /**
     @param argb The color pattern to search for.
     @return Returns the nearest palette entry index.
     */
    @Override
    public int getNearestColorIndex(int argb) {
        return lookup.nearest(argb);
    }

    /**
     @param color The color to search for.
     @return Returns the nearest palette entry index.
     */
    @Override
    public int getNearestColorIndex(Color2 color) {
        return getNearestColorIndex(color.toArgb());
    }

    /**
     @param index The palette entry index.
     @return The palette entry at the specified index.
     */
    @Override
    public int getArgbColor(int index) {
        // Both bounds are checked so a bad index raises ArgumentOutOfRangeException and not an
        // array index error.
        if (index >= entries.length || index < 0) {
            throw new ArgumentOutOfRangeException("index", "The specified index lies out of the entries length.");
        }

        return entries[index];
    }

    @Override
    public Color2 getColor(int index) {
        return Color2.fromArgb(getArgbColor(index));
    }
}
