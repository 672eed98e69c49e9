package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies the type of graphic shape to use on both ends of a pen line.
 */
public final class LineCapType extends Bitmap2 {
    /**
     * Never instantiated. Basic caps use codes 0 to 3 and anchor caps 0x10 to 0x14.
     */
    private LineCapType() {
    }

    /**
     * Line ends are squared at the last point.
     */
    public static final int LineCapTypeFlat = 0;
    /**
     * Square line cap
     */
    public static final int LineCapTypeSquare = 1;
    /**
     * Round line cap.
     */
    public static final int LineCapTypeRound = 2;
    /**
     * Triangular line cap.
     */
    public static final int LineCapTypeTriangle = 3;
    /**
     * No anchor.
     */
    public static final int LineCapTypeNoAnchor = 0x10;
    /**
     * Square anchor cap.
     */
    public static final int LineCapTypeSquareAnchor = 0x11;
    /**
     * Round anchor cap.
     */
    public static final int LineCapTypeRoundAnchor = 0x12;
    /**
     * Diamond anchor cap.
     */
    public static final int LineCapTypeDiamondAnchor = 0x13;
    /**
     * Arrow-shaped anchor cap.
     */
    public static final int LineCapTypeArrowAnchor = 0x14;
    /**
     * Mask.
     */
    public static final int LineCapTypeAnchorMask = 0xf0;
    /**
     * Custom cap.
     */
    public static final int LineCapTypeCustom = 0xff;

    static {
        // Registration runs on class initialization, not on reading these inlined constants.
        Bitmap2.register(new LineCapTypeConstants());
    }

    private static final class LineCapTypeConstants extends ConstantRegistry {
        LineCapTypeConstants() {
            super(LineCapType.class, Integer.class);

            this.addConstant("LineCapTypeFlat", (long) LineCapTypeFlat);
            this.addConstant("LineCapTypeSquare", (long) LineCapTypeSquare);
            this.addConstant("LineCapTypeRound", (long) LineCapTypeRound);
            this.addConstant("LineCapTypeTriangle", (long) LineCapTypeTriangle);
            this.addConstant("LineCapTypeNoAnchor", (long) LineCapTypeNoAnchor);
            this.addConstant("LineCapTypeSquareAnchor", (long) LineCapTypeSquareAnchor);
            this.addConstant("LineCapTypeRoundAnchor", (long) LineCapTypeRoundAnchor);
            this.addConstant("LineCapTypeDiamondAnchor", (long) LineCapTypeDiamondAnchor);
            this.addConstant("LineCapTypeArrowAnchor", (long) LineCapTypeArrowAnchor);
            // The mask 0xF0 keeps the high nibble: 0x12 & 0xF0 = 0x10 marks an anchor cap, and
            // 0x02 & 0xF0 = 0 a basic cap. Custom (0xFF) also yields 0xF0 under the mask, so the
            // mask alone does not separate it from anchor caps. The mask and Custom are registered
            // as ordinary named values.
            this.addConstant("LineCapTypeAnchorMask", (long) LineCapTypeAnchorMask);
            this.addConstant("LineCapTypeCustom", (long) LineCapTypeCustom);
        }
    }
}
