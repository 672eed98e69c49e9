/*
 * Writes a print flags block from four fields filled by setters, plus one padding byte. The
 * constructor assigns the block ID.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Print flags resource.
 */
public final class PrintFlagsResource extends ResourceBlock {
    
    /**
     * Version.
     */
    private short version;

    /**
     * Center crop mark.
     */
    private byte centerCropMark;
    
    /**
     * Bleed width.
     */
    private int bleedWidth;
    
    /**
     * Bleed scale.
     */
    private short bleedScale;

    /**
     * Ctor.
     */
    public PrintFlagsResource() {
        setID((short) 10000);
    }

    @Override
    public int getDataSize() {
        // Two bytes for the version, one for the crop mark, one zero pad, four for the bleed width
        // and two for the bleed scale, 10 in total.
        return 10;
    }

    public void setVersion(short value) {
        this.version = value;
    }

    public void setCenterCropMark(byte value) {
        this.centerCropMark = value;
    }

    public void setBleedWidth(int value) {
        this.bleedWidth = value;
    }

    public void setBleedScale(short value) {
        this.bleedScale = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        writer.write(ByteConverter.getBytes(this.version));
        writer.writeByte(this.centerCropMark);
        // A constant zero byte sits between the crop mark and the bleed width. It is counted in
        // the data size, and removing it would shift every later field.
        writer.writeByte((byte) 0);
        writer.write(ByteConverter.getBytes(this.bleedWidth));
        writer.write(ByteConverter.getBytes(this.bleedScale));
    }
}
