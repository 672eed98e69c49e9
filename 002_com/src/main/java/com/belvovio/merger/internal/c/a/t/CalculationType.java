/*
 * Registers four named members, valued 0 through 3 with an Integer underlying type, with EnumBase
 * when the class initializes; the class itself is never instantiated.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/// <summary>
/// Represents calculation type.
/// </summary>
public final class CalculationType extends EnumBase
{
    static
    {
        EnumBase.register(new EnumBase.EnumDescriptor(CalculationType.class, Integer.class) {
            {
                add(StringDecoder.decode(new byte[]{}), 0l);
                add(StringDecoder.decode(new byte[]{}), 1l);
                add(StringDecoder.decode(new byte[]{}), 2l);
                add(StringDecoder.decode(new byte[]{}), 3l);
            }
        });
    }
    
    /**
     * Private so the only members are the registered entries.
     */
    private CalculationType()
    {
    }
}
