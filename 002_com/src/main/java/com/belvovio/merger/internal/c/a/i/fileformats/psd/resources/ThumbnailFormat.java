/*
 * Holds integer codes for thumbnail formats, KRawRgb 0 and KJpegRgb 1, and registers each name
 * with its number when the class loads.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.system.b_2;

public final class ThumbnailFormat extends b_2 {
    public static final int KRawRgb = 0;
    public static final int KJpegRgb = 1;

    private ThumbnailFormat() {

    }

    static {
        register(new b_2.e(ThumbnailFormat.class, Integer.class) {
            {
                addConstant("KRawRgb", 0L);
                addConstant("KJpegRgb", 1L);
            }
        });
    }
}
