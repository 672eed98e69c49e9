/*
 * Lists measure text parts as int codes 0 to 3 and registers each name with its value in the Enum
 * runtime when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Defines kinds of text measure parts
 */
public final class OdMeasureTextKind extends Enum {
    public static final int None = 0;
    public static final int Gap = 1;
    public static final int Value = 2;
    public static final int Unit = 3;

    private OdMeasureTextKind() {
    }

    static {
        // These literals must stay equal to the fields above.
        register(new SimpleEnum(OdMeasureTextKind.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("Gap", 1L);
                addConstant("Value", 2L);
                addConstant("Unit", 3L);
            }
        });
    }
}
