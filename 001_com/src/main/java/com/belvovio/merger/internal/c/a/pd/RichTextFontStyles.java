/*
 * Defines power-of-two flag constants for rich-text font styles and registers each under its name,
 * so values can be combined with bitwise OR.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumFlags;

@EnumFlags
public final class RichTextFontStyles extends EnumBase
{
    private RichTextFontStyles() {
        super();
    }
    
    /**
     * True only when every bit of n2 is also set in n, so hasFlag(Bold | Italic, Bold) is true and
     * hasFlag(Bold, Bold | Italic) is false.
     */
    public static boolean hasFlag(final int n, final int n2) {
        return (n & n2) == n2;
    }
    
    public static final int ClearExisting = 1;
    public static final int Bold = 2;
    public static final int Italic = 4;
    public static final int Underline = 8;
    
    static {
        register(new Definition(RichTextFontStyles.class, Integer.class) {
            {
                this.addValue("ClearExisting", 1L);
                this.addValue("Bold", 2L);
                this.addValue("Italic", 4L);
                this.addValue("Underline", 8L);
            }
        });
    }
}
