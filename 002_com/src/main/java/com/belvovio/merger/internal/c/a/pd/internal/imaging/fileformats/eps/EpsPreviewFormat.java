/*
 * Defines the four EPS preview choices as int constants numbered 0 to 3 and registers each under
 * its name with a SimpleEnum when the class loads; the private constructor leaves only the
 * constants for use.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.eps;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class EpsPreviewFormat extends Enum {

    public static final int Default = 0;
    public static final int TIFF = 1;
    public static final int WMF = 2;
    public static final int PhotoshopThumbnail = 3;

    private EpsPreviewFormat() {
    }

    static {
        register(new Enum.SimpleEnum(EpsPreviewFormat.class, Integer.class) {
            {
                lI("Default", Default);
                lI("TIFF", TIFF);
                lI("WMF", WMF);
                lI("PhotoshopThumbnail", PhotoshopThumbnail);
            }
        });
    }
}
