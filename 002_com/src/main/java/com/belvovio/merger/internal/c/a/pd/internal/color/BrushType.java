/*
 * Defines integer codes for six kinds of brush fill, from solid to path gradient, and registers
 * each code under a text name through EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.color;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class BrushType extends EnumBase {
    public static final int SOLID = 0;
    public static final int HATCH = 1;
    public static final int TEXTURE = 2;
    public static final int LINEAR_GRADIENT = 3;
    public static final int RADIAL_GRADIENT = 4;
    public static final int PATH_GRADIENT = 5;

    static {
        // Runs once when the class loads and pairs each name with the constant beside it, so
        // adding a kind needs both a new constant and a matching add line.
        EnumBase.register(new ValueMap(BrushType.class, Integer.class) {{
            add("Solid", BrushType.SOLID);
            add("Hatch", BrushType.HATCH);
            add("Texture", BrushType.TEXTURE);
            add("LinearGradient", BrushType.LINEAR_GRADIENT);
            add("RadialGradient", BrushType.RADIAL_GRADIENT);
            add("PathGradient", BrushType.PATH_GRADIENT);
        }});
    }

    private BrushType() {
    }
}
