/*
 * Declares nine named members, valued 0 through 8, by registering a descriptor with EnumBase in a
 * static initializer, so they become known when the class first initializes rather than through
 * instances.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/// Represents the type that is valid for a calendar exception.
public final class CalendarExceptionType
    extends EnumBase
{
    static 
    {
        // The anonymous descriptor subclass calls add from its instance initializer, so all nine
        // entries are in place before register receives it.
        EnumBase.register(new EnumBase.EnumDescriptor(CalendarExceptionType.class, Integer.class) {
            {
                {
                    add(StringDecoder.decode(new byte[]{}), 0L);
                    add(StringDecoder.decode(new byte[]{}), 1L);
                    add(StringDecoder.decode(new byte[]{}), 2L);
                    add(StringDecoder.decode(new byte[]{}), 3L);
                    add(StringDecoder.decode(new byte[]{}), 4L);
                    add(StringDecoder.decode(new byte[]{}), 5L);
                    add(StringDecoder.decode(new byte[]{}), 6L);
                    add(StringDecoder.decode(new byte[]{}), 7L);
                    add(StringDecoder.decode(new byte[]{}), 8L);
                }
            }
        });
    }
    
    private CalendarExceptionType()
    {
        
    }
}
