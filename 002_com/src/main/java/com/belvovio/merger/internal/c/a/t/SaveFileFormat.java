/*
 * Declares SaveFileFormat as an ExtendedEnum with nineteen named integer codes, 0 through 18,
 * registered when the class loads. SaveOptions subclasses pass one of these codes to setSaveFormat
 * in their constructors: Spreadsheet2003SaveOptions uses 13 and SvgOptions uses 10.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.ExtendedEnum;

/**
 * Specifies values for file formats
 */
public final class SaveFileFormat extends ExtendedEnum {

    private SaveFileFormat() {
    }

    static {
        // The codes are contiguous and registered in ascending order, so a new format must take a
        // code not listed here, and must be added before any lookup of it can succeed.
        ExtendedEnum.register(new ExtendedEnum.Values(SaveFileFormat.class, Integer.class) {
            {
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
                addValue(StringDecoder.decode(new byte[]{}), 2L);
                addValue(StringDecoder.decode(new byte[]{}), 3L);
                addValue(StringDecoder.decode(new byte[]{}), 4L);
                addValue(StringDecoder.decode(new byte[]{}), 5L);
                addValue(StringDecoder.decode(new byte[]{}), 6L);
                addValue(StringDecoder.decode(new byte[]{}), 7L);
                addValue(StringDecoder.decode(new byte[]{}), 8L);
                addValue(StringDecoder.decode(new byte[]{}), 9L);
                addValue(StringDecoder.decode(new byte[]{}), 10L);
                addValue(StringDecoder.decode(new byte[]{}), 11L);
                addValue(StringDecoder.decode(new byte[]{}), 12L);
                addValue(StringDecoder.decode(new byte[]{}), 13L);
                addValue(StringDecoder.decode(new byte[]{}), 14L);
                addValue(StringDecoder.decode(new byte[]{}), 15L);
                addValue(StringDecoder.decode(new byte[]{}), 16L);
                addValue(StringDecoder.decode(new byte[]{}), 17L);
                addValue(StringDecoder.decode(new byte[]{}), 18L);
            }
        });
    }

}
