/*
 * Registers four named members, valued 0 through 3 with an Integer underlying type, with EnumBase
 * when the class first initializes.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class CsvTextDelimiter extends EnumBase
{

    static
    {
        EnumBase.register(new EnumBase.EnumDescriptor(CsvTextDelimiter.class, Integer.class) {
            {
                add(StringDecoder.decode(new byte[]{}), 0l);
                add(StringDecoder.decode(new byte[]{}), 1l);
                add(StringDecoder.decode(new byte[]{}), 2l);
                add(StringDecoder.decode(new byte[]{}), 3l);
            }
        });
    }
    /**
     * Private so no instances exist beyond the registered entries.
     */
    private CsvTextDelimiter()
    {
    }
}
