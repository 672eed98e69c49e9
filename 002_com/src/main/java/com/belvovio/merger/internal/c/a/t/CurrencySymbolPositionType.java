/*
 * Registers five named members valued -1 through 3 with EnumBase during static initialization; the
 * class has no instances, only these entries.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * Specifies the position of the currency symbol.
 * 
 */
public final class CurrencySymbolPositionType extends EnumBase
{
    static 
    {
        EnumBase.register(new EnumBase.EnumDescriptor(CurrencySymbolPositionType.class, Integer.class) {
            {
                {
                    // The lowest value is -1, so the registered range runs from -1 to 3 and does
                    // not start at zero.
                    add(StringDecoder.decode(new byte[]{}), -1L);
                    add(StringDecoder.decode(new byte[]{}), 0L);
                    add(StringDecoder.decode(new byte[]{}), 1L);
                    add(StringDecoder.decode(new byte[]{}), 2L);
                    add(StringDecoder.decode(new byte[]{}), 3L);
                }
            }
        });
    }
    
    /**
     * Default constructor.
     */
    private CurrencySymbolPositionType()
    {
    }
}
