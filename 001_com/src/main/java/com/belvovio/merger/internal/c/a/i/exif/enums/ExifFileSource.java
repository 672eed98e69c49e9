/*
 * Defines file-source codes 0 to 3 as byte constants rather than int, and registers a table of the
 * same names and values when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifFileSource extends Enum {
    public static final byte Others = 0;
    public static final byte FilmScanner = 1;
    public static final byte ReflexionPrintScanner = 2;
    public static final byte DigitalStillCamera = 3;

    static {
        register(new Constants());
    }

    private ExifFileSource() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            // Byte.class matches the byte fields, while most other tables here use Integer.
            super(ExifFileSource.class, Byte.class);
            addConstant("Others", 0L);
            addConstant("FilmScanner", 1L);
            addConstant("ReflexionPrintScanner", 2L);
            addConstant("DigitalStillCamera", 3L);
        }
    }
}
