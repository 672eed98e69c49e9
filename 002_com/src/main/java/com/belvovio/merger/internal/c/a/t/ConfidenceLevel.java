/*
 * Registers five named members with EnumBase on class initialization, valued 99, 95, 90, 85 and 75
 * in that order, so the values are neither contiguous nor ascending.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * The confidence level.
 * 
 */
public final class ConfidenceLevel extends EnumBase
{
    static 
    {
        EnumBase.register(new EnumBase.EnumDescriptor(ConfidenceLevel.class, Integer.class) {
            {
                  add(StringDecoder.decode(new byte[]{}), 99L);
                  add(StringDecoder.decode(new byte[]{}), 95L);
                  add(StringDecoder.decode(new byte[]{}), 90L);
                  add(StringDecoder.decode(new byte[]{}), 85L);
                  add(StringDecoder.decode(new byte[]{}), 75L);
            }
        });
    }
    
    /**
     * Private; values come only from the registered entries.
     */
    private ConfidenceLevel()
    {        
    }
}
