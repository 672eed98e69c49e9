package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

/**
 * Represents the fixed point decimal.
 */
public class FixedPointDecimal {

    /**
     * The integer part.
     */
    private int integer;

    /**
     * The fraction part.
     */
    private int fraction;

    /**
     * Ctor.
     *
     * @param value Full value.
     */
    public FixedPointDecimal(long value) {
        // Bits above the low 16 become the integer part and the low 16 bits the fraction. For
        // example, 0x00018000 gives 1 and 32768.
        this.integer = (int) (value >> 16);
        this.fraction = (int) (value & 0xffff);
    }

    public int getInteger() {
        return this.integer;
    }

    public int getFraction() {
        return this.fraction;
    }
}
