/*
 * Registers three named integer codes, 0 through 2, for StringAlignment with ExtendedEnum in a
 * static initializer; the private constructor prevents instances.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.ExtendedEnum;

/// <summary>
/// Specifies alignment of a String. This class cannot be inherited.
/// </summary>
public final class StringAlignment {

    private StringAlignment() {
    }

    static {
        ExtendedEnum.register(new ExtendedEnum.Values(StringAlignment.class, Integer.class) {
            {
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
                addValue(StringDecoder.decode(new byte[]{}), 2L);
            };
        });
    }

}
