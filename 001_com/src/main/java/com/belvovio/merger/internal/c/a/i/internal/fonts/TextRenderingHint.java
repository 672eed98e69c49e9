/*
 * Text rendering hint values exposed as int constants, with their display names registered in the
 * shared Enum registry when the class loads, so that parse can map a name back to its number.
 */
package com.belvovio.merger.internal.c.a.i.internal.fonts;

import com.belvovio.merger.internal.shared.ported.runtime.internal.Exceptions.ArgumentException;

public final class TextRenderingHint extends com.belvovio.merger.internal.shared.ported.runtime.system.Enum {

    public static final int systemDefault = 0;
    public static final int singleBitPerPixelGridFit = 1;
    public static final int singleBitPerPixel = 2;
    public static final int antiAliasGridFit = 3;
    public static final int antiAlias = 4;
    public static final int clearTypeGridFit = 5;

    static {
        // Names and values here must match the constants above, because parse relies on this table
        // alone; a constant added without a matching addConstant cannot be parsed.
        com.belvovio.merger.internal.shared.ported.runtime.system.Enum.register(new com.belvovio.merger.internal.shared.ported.runtime.system.Enum.SimpleEnum(TextRenderingHint.class, Integer.class) {
            {
                addConstant("SystemDefault", 0L);
                addConstant("SingleBitPerPixelGridFit", 1L);
                addConstant("SingleBitPerPixel", 2L);
                addConstant("AntiAliasGridFit", 3L);
                addConstant("AntiAlias", 4L);
                addConstant("ClearTypeGridFit", 5L);
            }
        });
    }

    public static int parse(String s) {
        try {
            return (int) com.belvovio.merger.internal.shared.ported.runtime.system.Enum.getValue(TextRenderingHint.class, s);
        } catch (ArgumentException argumentException) {
            throw new IllegalArgumentException("Passed incorrect value \"" + s + "\"");
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
