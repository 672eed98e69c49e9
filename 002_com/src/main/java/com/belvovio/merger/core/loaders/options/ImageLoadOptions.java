/*
 * Adds image options built from the format code and an initial data stream; the single constructor
 * leaves the password null, the options temporary and the file name at the product default.
 */
package com.belvovio.merger.core.loaders.options;

import com.belvovio.merger.core.common.FormatDescriptors;

import java.io.InputStream;

public class ImageLoadOptions extends BaseLoadOptions {

    private com.belvovio.merger.internal.c.a.i.ImageOptionsBase imageOptions;

    public com.belvovio.merger.internal.c.a.i.ImageOptionsBase getImageOptions() {
        return imageOptions;
    }

    public void setImageOptions(com.belvovio.merger.internal.c.a.i.ImageOptionsBase imageOptions) {
        this.imageOptions = imageOptions;
    }

    /**
     * The stream goes straight to FormatDescriptors because the base class does not store it.
     */
    public ImageLoadOptions(long fileFormat, InputStream initialDataStream) {
        super(fileFormat);
        setImageOptions(FormatDescriptors.createImageOptions(fileFormat, initialDataStream));
    }
}
