/*
 * Writes a short style followed by three floats for x location, y location and scale as the
 * resource block body.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.ByteConverter;

/**
 * Print scale resource.
 */
public final class PrintScaleResource extends ResourceBlock {
    
    /**
     * Style.
     */
    private short style;

    /**
     * X location.
     */
    private float xLocation;

    /**
     * Y location.
     */
    private float yLocation;
    
    /**
     * Scale.
     */
    private float scale;

    /**
     * Ctor.
     */
    public PrintScaleResource() {
        setID((short) 1062);
    }

    @Override
    public int getDataSize() {
        // Two bytes for the short plus four for each of the three floats gives 14.
        return 14;
    }

    public void setStyle(short value) {
        this.style = value;
    }

    public void setXLocation(float value) {
        this.xLocation = value;
    }

    public void setYLocation(float value) {
        this.yLocation = value;
    }

    public void setScale(float value) {
        this.scale = value;
    }

    @Override
    protected void saveData(StreamContainer writer) {
        // The order of these writes fixes the layout: style, x location, y location, then scale.
        writer.write(ByteConverter.getBytes(this.style));
        writer.write(ByteConverter.getBytes(this.xLocation));
        writer.write(ByteConverter.getBytes(this.yLocation));
        writer.write(ByteConverter.getBytes(this.scale));
    }
}
