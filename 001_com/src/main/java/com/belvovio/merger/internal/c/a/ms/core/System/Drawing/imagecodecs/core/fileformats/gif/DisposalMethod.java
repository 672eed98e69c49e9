/*
 * Defines the GIF frame disposal modes as int constants 0 to 4, with a private constructor so the
 * class is never instantiated, and registers each name with its value in the shared Enum registry.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class DisposalMethod extends Enum {
    public static final int None = 0;

    public static final int Preserve = 1;

    public static final int Restore = 2;

    public static final int Previuos = 3;

    public static final int Undefined = 4;

    private DisposalMethod() {
    }

    static
    {
        Enum.register(new Enum.SimpleEnum(DisposalMethod.class, Integer.class) {
            {
                // Each name and value here must match the field of the same name above.
                addConstant("None", 0L);
                addConstant("Preserve", 1L);
                addConstant("Restore", 2L);
                addConstant("Previuos", 3L);
                addConstant("Undefined", 4L);
            }
        });
    }

}
