/*
 * Lists the row filter choices for PNG encoding as int constants and registers their names with
 * the Enum registry when the class loads. None through Paeth take the codes 0 to 4 that PNG uses
 * for its five row filters, and Adaptive follows as 5. PngFileSettings keeps one of these values
 * in its filter type field, copied from the save options.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.png;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

/**
 * Filter type constants.
 */
public final class PngFilterType extends Enum {
    /**
     * No filter.
     */
    public final static int None = 0;
    /**
     * Sub filter.
     */
    public final static int Sub = 1;
    /**
     * Up filter.
     */
    public final static int Up = 2;
    /**
     * Avg filter.
     */
    public final static int Avg = 3;
    /**
     * Paeth filter.
     */
    public final static int Paeth = 4;
    /**
     * Adaptive filter.
     */
    public final static int Adaptive = 5;

    static {
        Enum.register(new SimpleEnum(PngFilterType.class, Integer.class) {
            {
                addConstant("None", None);
                addConstant("Sub", Sub);
                addConstant("Up", Up);
                addConstant("Avg", Avg);
                addConstant("Paeth", Paeth);
                addConstant("Adaptive", Adaptive);
            }
        });
    }

    private PngFilterType() {
    }
}
