/*
 * A CMYK color that packs cyan, magenta, yellow and black as one byte each into a long: cyan in
 * bits 24–31, down to black in bits 0–7. A flag separates colors made by fromParams from the
 * default empty instance. Conversion to packed RGB ints is passed to CMYKHelper, either by plain
 * arithmetic or through ICC profiles. CloneTo and Clone give value-copy semantics, and equality
 * and hashing use both the packed value and the flag.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.BooleanExtensions;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.Int64Extensions;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

@SerializableAttribute
public class CMYKColor extends Struct<CMYKColor> {

    /**
     * A shared instance built by the no-argument constructor: the flag is false and the value is
     * 0.
     */
    private static final CMYKColor empty = new CMYKColor();
    /**
     * Offsets are in bits. Cyan is shifted by 24, magenta by 16, yellow by 8 and black by 0.
     */
    private static final int COffset = 3 * Byte.SIZE;
    private static final int MOffset = 2 * Byte.SIZE;
    private static final int YOffset = 1 * Byte.SIZE;
    private static final int KOffset = 0 * Byte.SIZE;


    /**
     * Only the private constructor sets this flag. So fromParams(0, 0, 0, 0) has value 0 but is
     * not empty, and it does not equal getEmpty().
     */
    private boolean isNonEmptyColor;
    private long value;

    public CMYKColor() {
    }

    private CMYKColor(long value) {
        this.value = value;
        isNonEmptyColor = true;
    }

    public static CMYKColor getEmpty() {
        return empty;
    }

    /**
     * Returns a signed byte, so callers mask it with & 0xFF. For example, a cyan of 200 comes back
     * as -56.
     */
    public byte getC() {
        return (byte) ((this.value >> CMYKColor.COffset) & 0xFF);
    }

    public byte getM() {
        return (byte) ((this.value >> CMYKColor.MOffset) & 0xFF);
    }

    public byte getY() {
        return (byte) ((this.value >> CMYKColor.YOffset) & 0xFF);
    }

    public byte getK() {
        return (byte) ((this.value >> CMYKColor.KOffset) & 0xFF);
    }

    public boolean isEmpty() {
        return !this.isNonEmptyColor;
    }

    /**
     * Each component is checked to lie in 0..255 before packing. For example, 256 or -1 throws
     * ArgumentOutOfRangeException, named after that component.
     */
    public static CMYKColor fromParams(int cyan, int magenta, int yellow, int black) {
        isByteValid(cyan, "cyan");
        isByteValid(magenta, "magenta");
        isByteValid(yellow, "yellow");
        isByteValid(black, "black");
        return new CMYKColor(makeCMYK(cyan, magenta, yellow, black));
    }

    @Override
    public int hashCode() {
        return (Int64Extensions.getHashCode(this.value) ^ BooleanExtensions.getHashCode(this.isNonEmptyColor));
    }

    private static void isByteValid(int value, String name) {
        if ((value < 0) || (value > 255)) {
            throw new ArgumentOutOfRangeException(name);
        }
    }

    private static long makeCMYK(int cyan, int magenta, int yellow, int black) {
        // Cyan 255 shifted by 24 sets the int sign bit. Widening to long and masking with
        // 0xFFFFFFFFL keeps the value positive, so (255, 0, 0, 0) gives 4278190080.
        return 0xFFFFFFFFL & (long) (int) (((cyan << CMYKColor.COffset)
                | (magenta << CMYKColor.MOffset)
                | (yellow << CMYKColor.YOffset)
                | (black << CMYKColor.KOffset)));
    }

    public static int[] toColor(CMYKColor[] color) {
        return CMYKHelper.toColor(color);
    }

    /**
     * The helper receives a copy made by Clone, not this instance.
     */
    public static int toColor(CMYKColor color) {
        return CMYKHelper.toColor(color.Clone());
    }

    public static int[] toColorIcc(CMYKColor[] color) {
        return CMYKHelper.toColorIcc(color);
    }

    public static int toColorIcc(CMYKColor color) {
        return CMYKHelper.toColorIcc(color.Clone());
    }

    /**
     * Package-private overloads that let the caller supply its own source and destination ICC
     * profile streams.
     */
    static int[] toColorIcc(CMYKColor[] color, Stream sourceStream, Stream destinationStream) {
        return CMYKHelper.toColorIcc(color, sourceStream, destinationStream);
    }

    static int toColorIcc(CMYKColor color, Stream sourceStream, Stream destinationStream) {
        return CMYKHelper.toColorIcc(color.Clone(), sourceStream, destinationStream);
    }

    public long toValue() {
        return this.value;
    }

    @Override
    public void CloneTo(CMYKColor target) {
        // Overwrites both fields of the target. Clone relies on this to fill a blank instance.
        target.isNonEmptyColor = this.isNonEmptyColor;
        target.value = this.value;
    }

    @Override
    public CMYKColor Clone() {
        CMYKColor clone = new CMYKColor();
        this.CloneTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    private boolean EqualsByValue(CMYKColor other) {
        return ((other.isNonEmptyColor == this.isNonEmptyColor) && other.value == this.value);
    }

    @Override
    public boolean equals(Object o) {
        // When assertions are enabled, a null argument raises AssertionError here before the null
        // check below can return false.
        assert o != null;

        if (ObjectExtensions.referenceEquals(null, o)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, o)) {
            return true;
        }

        if (!(o instanceof CMYKColor)) {
            return false;
        }

        return this.EqualsByValue((CMYKColor) o);
    }

    /**
     * Calls equals on left, so left must not be null.
     */
    public static boolean equals(CMYKColor left, CMYKColor right) {
        return left.equals(right);
    }
}
