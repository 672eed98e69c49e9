package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies the alignment of a pen line relative to the true outline of the shape being drawn.
 */
public final class PenAlignment extends Bitmap2 {
    /**
     * Never instantiated; holds int codes 0 to 4, with Center as 0.
     */
    private PenAlignment() {
    }

    /**
     * The width of a pen line is centered on the true outline; that is, half of the width is drawn on the inside of the true outline and the other half is drawn on the outside. This is the default value.
     */
    public static final int PenAlignmentCenter = 0;
    /**
     * The width of a pen line is shrunk so that the entire width resides inside the true outline.
     */
    public static final int PenAlignmentInset = 1;
    /**
     * The width of a pen line is aligned to the left of the true outline.
     */
    public static final int PenAlignmentLeft = 2;
    /**
     * The width of a pen line is inflated so that the entire width resides outside the true outline.
     */
    public static final int PenAlignmentOutset = 3;
    /**
     * The width of a pen line is aligned to the right of the true outline.
     */
    public static final int PenAlignmentRight = 4;

    static {
        // Registration runs on class initialization, which reading the inlined constants alone
        // does not cause.
        Bitmap2.register(new PenAlignmentCenter());
    }

    private static final class PenAlignmentCenter extends ConstantRegistry {
        PenAlignmentCenter() {
            super(PenAlignment.class, Integer.class);

            // Here PenAlignmentCenter in an expression is the int field, not this nested class of
            // the same name, because Java resolves an ambiguous simple name to a variable first.
            this.addConstant("PenAlignmentCenter", (long) PenAlignmentCenter);
            this.addConstant("PenAlignmentInset", (long) PenAlignmentInset);
            this.addConstant("PenAlignmentLeft", (long) PenAlignmentLeft);
            this.addConstant("PenAlignmentOutset", (long) PenAlignmentOutset);
            this.addConstant("PenAlignmentRight", (long) PenAlignmentRight);
        }
    }
}
