/*
 * Builds, once at class initialization, an EnumEntry for this class with Integer values from
 * thirteen addValue calls, each name from dcw.a on an empty byte array, and passes it to register.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * File formats.
 */
public final class FileFormat extends EnumBase {
    private FileFormat() {
    }

    static {
        register(new EnumEntry(FileFormat.class, Integer.class) {
            {
                // Numbers rise by one from 0 to 12 in call order, none skipped or repeated.
                addValue(dcw.a(new byte[]{}), 0L);
                addValue(dcw.a(new byte[]{}), 1L);
                addValue(dcw.a(new byte[]{}), 2L);
                addValue(dcw.a(new byte[]{}), 3L);
                addValue(dcw.a(new byte[]{}), 4L);
                addValue(dcw.a(new byte[]{}), 5L);
                addValue(dcw.a(new byte[]{}), 6L);
                addValue(dcw.a(new byte[]{}), 7L);
                addValue(dcw.a(new byte[]{}), 8L);
                addValue(dcw.a(new byte[]{}), 9L);
                addValue(dcw.a(new byte[]{}), 10L);
                addValue(dcw.a(new byte[]{}), 11L);
                addValue(dcw.a(new byte[]{}), 12L);
            }
        });
    }
}
