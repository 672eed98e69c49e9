/*
 * Registers the named color-mode constants, backed by Short values, with the Enum registry when
 * the class loads. The private constructor stops anyone from creating instances.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.psd;

import com.belvovio.merger.internal.c.a.cd.system.Enum;

/// <summary>
/// Color modes list.
/// </summary>
public final class ColorModes extends Enum
{
    static
    {
        register(new SimpleEnum(ColorModes.class, Short.class)
                 {
                     {
                         addConstant("Bitmap", 0L);
                         addConstant("Grayscale", 1L);
                         addConstant("Indexed", 2L);
                         addConstant("Rgb", 3L);
                         addConstant("Cmyk", 4L);
                         // Values 5 and 6 are not registered, so the numbering jumps from Cmyk (4)
                         // to Multichannel (7).
                         addConstant("Multichannel", 7L);
                         addConstant("Duotone", 8L);
                         addConstant("Lab", 9L);
                     }
                 });
    }

    private ColorModes()
    {
    }
}
