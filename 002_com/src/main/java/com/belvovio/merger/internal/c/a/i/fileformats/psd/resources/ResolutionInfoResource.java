/*
 * Writes resolution data as eight two-byte values. The horizontal axis comes first: the integer
 * and fraction parts of hDpi, then the horizontal resolution unit and the width unit. The same
 * four follow for the vertical axis, with the height unit. Both fixed-point values must be set
 * before saving, and the unit ints are narrowed to shorts on output.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.conversion.Converter;

/**
 * Resolution information resource.
 */
public final class ResolutionInfoResource extends ResourceBlock {
    
    /**
     * HDpi.
     */
    private FixedPointDecimal hDpi;
    
    /**
     * VDpi.
     */
    private FixedPointDecimal vDpi;
    
    /**
     * Horizontal resolution unit.
     */
    private int hResDisplayUnit;
    
    /**
     * Vertical resolution unit.
     */
    private int vResDisplayUnit;
    
    /**
     * Width unit.
     */
    private int widthDisplayUnit;
    
    /**
     * Height unit.
     */
    private int heightDisplayUnit;

    /**
     * Ctor.
     */
    public ResolutionInfoResource() {
        setID((short) 1005);
    }

    @Override
    public int getDataSize() {
        // Eight two-byte writes in saveData, 16 bytes in total.
        return 16;
    }

    public void setHDpi(FixedPointDecimal value) {
        this.hDpi = value;
    }

    public void setVDpi(FixedPointDecimal value) {
        this.vDpi = value;
    }

    public void setHResDisplayUnit(int value) {
        this.hResDisplayUnit = value;
    }

    public void setVResDisplayUnit(int value) {
        this.vResDisplayUnit = value;
    }

    public void setWidthDisplayUnit(int value) {
        this.widthDisplayUnit = value;
    }

    public void setHeightDisplayUnit(int value) {
        this.heightDisplayUnit = value;
    }


    @Override
    protected void saveData(StreamContainer writer) {
        // Each part of the fixed-point value passes through Converter.convert with the argument 9
        // and is then written as an unsigned 16-bit value; hDpi must be non-null here.
        writer.write(ByteConverter.getUInt16Bytes(Converter.convert(this.hDpi.getInteger(), 9)));
        writer.write(ByteConverter.getUInt16Bytes(Converter.convert(this.hDpi.getFraction(), 9)));
        // The cast to short keeps only the low 16 bits of the unit; for example, 65537 is written
        // as 1.
        writer.write(ByteConverter.getBytes((short) this.hResDisplayUnit));
        writer.write(ByteConverter.getBytes((short) this.widthDisplayUnit));
        // The vertical fields follow the same pattern as the horizontal ones, pairing the vertical
        // unit with the height unit.
        writer.write(ByteConverter.getUInt16Bytes(Converter.convert(this.vDpi.getInteger(), 9)));
        writer.write(ByteConverter.getUInt16Bytes(Converter.convert(this.vDpi.getFraction(), 9)));
        writer.write(ByteConverter.getBytes((short) this.vResDisplayUnit));
        writer.write(ByteConverter.getBytes((short) this.heightDisplayUnit));
    }
}
