package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Defines the types of lines used to join segments of graphics paths.
 */
public final class LineJoinType extends Bitmap2 {
    /**
     * Never instantiated; the class only holds the int codes 0 to 3.
     */
    private LineJoinType() {
    }

    /**
     * Specifies a mitered join. This produces a sharp corner or a clipped corner, depending on whether the length of the miter exceeds the miter limit.
     */
    public static final int LineJoinTypeMiter = 0;
    /**
     * Specifies a beveled join. This produces a diagonal corner.
     */
    public static final int LineJoinTypeBevel = 1;
    /**
     * Specifies a rounded join. This produces a smooth, circular arc between the lines.
     */
    public static final int LineJoinTypeRound = 2;
    /**
     * Specifies a mitered join. This produces a sharp corner or a beveled corner, depending on whether the length of the miter exceeds the miter limit.
     */
    public static final int LineJoinTypeMiterClipped = 3;

    static {
        // Runs on class initialization only. Reading a constant such as LineJoinTypeRound is
        // inlined by the compiler and does not trigger it.
        Bitmap2.register(new LineJoinTypeConstants());
    }

    private static final class LineJoinTypeConstants extends ConstantRegistry {
        LineJoinTypeConstants() {
            super(LineJoinType.class, Integer.class);

            // Each name string repeats its field identifier, and the compiler does not check it,
            // so rename both together.
            this.addConstant("LineJoinTypeMiter", (long) LineJoinTypeMiter);
            this.addConstant("LineJoinTypeBevel", (long) LineJoinTypeBevel);
            this.addConstant("LineJoinTypeRound", (long) LineJoinTypeRound);
            this.addConstant("LineJoinTypeMiterClipped", (long) LineJoinTypeMiterClipped);
        }
    }
}
