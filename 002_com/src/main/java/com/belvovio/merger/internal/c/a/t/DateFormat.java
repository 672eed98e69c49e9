/*
 * Registers twenty-three named members with EnumBase in a static initializer: a contiguous run
 * from 0 to 20 followed by 256 and 255. The class has no instances; the members exist only as
 * these registered entries, available once the class initializes.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * Represents the date format types.
 * 
 */
public final class DateFormat extends EnumBase
{
    static 
    {
        EnumBase.register(new EnumBase.EnumDescriptor(DateFormat.class, Integer.class) {
            {
                {
                    // Values 0 through 20 are added in ascending order with no gaps, twenty-one
                    // entries in all.
                    add(StringDecoder.decode(new byte[]{}), 0L);
                    add(StringDecoder.decode(new byte[]{}), 1L);
                    add(StringDecoder.decode(new byte[]{}), 2L);
                    add(StringDecoder.decode(new byte[]{}), 3L);
                    add(StringDecoder.decode(new byte[]{}), 4L);
                    add(StringDecoder.decode(new byte[]{}), 5L);
                    add(StringDecoder.decode(new byte[]{}), 6L);
                    add(StringDecoder.decode(new byte[]{}), 7L);
                    add(StringDecoder.decode(new byte[]{}), 8L);
                    add(StringDecoder.decode(new byte[]{}), 9L);
                    add(StringDecoder.decode(new byte[]{}), 10L);
                    add(StringDecoder.decode(new byte[]{}), 11L);
                    add(StringDecoder.decode(new byte[]{}), 12L);
                    add(StringDecoder.decode(new byte[]{}), 13L);
                    add(StringDecoder.decode(new byte[]{}), 14L);
                    add(StringDecoder.decode(new byte[]{}), 15L);
                    add(StringDecoder.decode(new byte[]{}), 16L);
					add(StringDecoder.decode(new byte[]{}), 17L);
					add(StringDecoder.decode(new byte[]{}), 18L);
					add(StringDecoder.decode(new byte[]{}), 19L);
					add(StringDecoder.decode(new byte[]{}), 20L);
                    // The last two values break the run: 256 is added before 255, so registration
                    // order is not numeric order, and both lie well above 20.
                    add(StringDecoder.decode(new byte[]{}), 256L);
                    add(StringDecoder.decode(new byte[]{}), 255L);
                }
            }
        });
    }
    
    /**
     * Private, so only the registered entries exist.
     */
    private DateFormat()
    {
    }
}
