package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies the available hatch styles.
 */
public final class HatchStyle extends Bitmap2 {
    /**
     * Private constructor: the class holds the 53 int codes 0 to 52 and is never instantiated.
     */
    private HatchStyle() {
    }

    /**
     * A pattern of horizontal lines.
     */
    public static final int HatchStyleHorizontal = 0;
    /**
     * A pattern of vertical lines.
     */
    public static final int HatchStyleVertical = 1;
    /**
     * A pattern of lines on a diagonal from upper left to lower right.
     */
    public static final int HatchStyleForwardDiagonal = 2;
    /**
     * A pattern of lines on a diagonal from upper right to lower left.
     */
    public static final int HatchStyleBackwardDiagonal = 3;
    /**
     * Specifies large grid of diagonal lines.
     */
    public static final int HatchStyleLargeGrid = 4;
    /**
     * A pattern of crisscross diagonal lines.
     */
    public static final int HatchStyleDiagonalCross = 5;
    /**
     * Specifies 5 percent hatch. Ratio of foreground color to background color is 5:100.
     */
    public static final int HatchStyle05Percent = 6;
    /**
     * Specifies 10 percent hatch. Ratio of foreground color to background color is 10:100.
     */
    public static final int HatchStyle10Percent = 7;
    /**
     * Specifies 20 percent hatch. Ratio of foreground color to background color is 20:100.
     */
    public static final int HatchStyle20Percent = 8;
    /**
     * Specifies 25 percent hatch. Ratio of foreground color to background color is 25:100.
     */
    public static final int HatchStyle25Percent = 9;
    /**
     * Specifies 30 percent hatch. Ratio of foreground color to background color is 30:100.
     */
    public static final int HatchStyle30Percent = 10;
    /**
     * Specifies 40 percent hatch. Ratio of foreground color to background color is 40:100.
     */
    public static final int HatchStyle40Percent = 11;
    /**
     * Specifies 50 percent hatch. Ratio of foreground color to background color is 50:100.
     */
    public static final int HatchStyle50Percent = 12;
    /**
     * Specifies 60 percent hatch. Ratio of foreground color to background color is 60:100.
     */
    public static final int HatchStyle60Percent = 13;
    /**
     * Specifies 70 percent hatch. Ratio of foreground color to background color is 70:100.
     */
    public static final int HatchStyle70Percent = 14;
    /**
     * Specifies 75 percent hatch. Ratio of foreground color to background color is 75:100.
     */
    public static final int HatchStyle75Percent = 15;
    /**
     * Specifies 80 percent hatch. Ratio of foreground color to background color is 80:100.
     */
    public static final int HatchStyle80Percent = 16;
    /**
     * Specifies 90 percent hatch. Ratio of foreground color to background color is 90:100.
     */
    public static final int HatchStyle90Percent = 17;
    /**
     * A pattern of diagonal lines with a small distance between each line.
     */
    public static final int HatchStyleLightDownwardDiagonal = 18;
    /**
     * A pattern of diagonal lines with a small distance between each line.
     */
    public static final int HatchStyleLightUpwardDiagonal = 19;
    /**
     * A pattern of close diagonal lines.
     */
    public static final int HatchStyleDarkDownwardDiagonal = 20;
    /**
     * A pattern of close diagonal lines.
     */
    public static final int HatchStyleDarkUpwardDiagonal = 21;
    /**
     * A pattern of diagonal lines with smaller space between small lines than between the each line.
     */
    public static final int HatchStyleWideDownwardDiagonal = 22;
    /**
     * A pattern of diagonal lines with smaller space between small lines than between the each line.
     */
    public static final int HatchStyleWideUpwardDiagonal = 23;
    /**
     * A pattern of vertical lines with a small distance between each line.
     */
    public static final int HatchStyleLightVertical = 24;
    /**
     * A pattern of horizontal lines with a small distance between each line.
     */
    public static final int HatchStyleLightHorizontal = 25;
    /**
     * A pattern of vertical lines.
     */
    public static final int HatchStyleNarrowVertical = 26;
    /**
     * A pattern of horizontal lines.
     */
    public static final int HatchStyleNarrowHorizontal = 27;
    /**
     * A pattern of close vertical lines.
     */
    public static final int HatchStyleDarkVertical = 28;
    /**
     * A pattern of close horizontal lines.
     */
    public static final int HatchStyleDarkHorizontal = 29;
    /**
     * A pattern of hollow diagonal lines from upper right to lower left.
     */
    public static final int HatchStyleDashedDownwardDiagonal = 30;
    /**
     * A pattern of hollow diagonal lines from lower left to upper right.
     */
    public static final int HatchStyleDashedUpwardDiagonal = 31;
    /**
     * A pattern of hollow horizontal lines.
     */
    public static final int HatchStyleDashedHorizontal = 32;
    /**
     * A pattern of hollow vertical lines.
     */
    public static final int HatchStyleDashedVertical = 33;
    /**
     * Specifies small confetti. Pattern of circular arcs.
     */
    public static final int HatchStyleSmallConfetti = 34;
    /**
     * Specifies large confetti. Pattern of circular arcs.
     */
    public static final int HatchStyleLargeConfetti = 35;
    /**
     * A pattern of zigzag lines.
     */
    public static final int HatchStyleZigZag = 36;
    /**
     * A pattern of crooked lines.
     */
    public static final int HatchStyleWave = 37;
    /**
     * A pattern of brick-like arrangements.
     */
    public static final int HatchStyleDiagonalBrick = 38;
    /**
     * A pattern of horizontally oriented brick-like arrangements.
     */
    public static final int HatchStyleHorizontalBrick = 39;
    /**
     * A pattern of weave-like objects.
     */
    public static final int HatchStyleWeave = 40;
    /**
     * A pattern of tartan or plaid.
     */
    public static final int HatchStylePlaid = 41;
    /**
     * A pattern of divots.
     */
    public static final int HatchStyleDivot = 42;
    /**
     * A pattern of diagonal lines that form a grid pattern of small squares and large squares.
     */
    public static final int HatchStyleDottedGrid = 43;
    /**
     * Specifies a pattern of diagonal lines that form a grid pattern of small diamonds.
     */
    public static final int HatchStyleDottedDiamond = 44;
    /**
     * Specifies shingles pattern.
     */
    public static final int HatchStyleShingle = 45;
    /**
     * Specifies a trellis.
     */
    public static final int HatchStyleTrellis = 46;
    /**
     * Specifies a pattern of tiny circles.
     */
    public static final int HatchStyleSphere = 47;
    /**
     * A pattern of vertical and horizontal lines forming a grid pattern of small squares.
     */
    public static final int HatchStyleSmallGrid = 48;
    /**
     * Specifies small checkerboard pattern.
     */
    public static final int HatchStyleSmallCheckerBoard = 49;
    /**
     * Specifies large checkerboard pattern.
     */
    public static final int HatchStyleLargeCheckerBoard = 50;
    /**
     * Specifies outlined diamond pattern.
     */
    public static final int HatchStyleOutlinedDiamond = 51;
    /**
     * Specifies solid diamond pattern.
     */
    public static final int HatchStyleSolidDiamond = 52;

    static {
        // Executed once, when HatchStyle is initialized. Reading a field like HatchStyleWave does
        // not initialize the class, because static final int constants are inlined by the
        // compiler. The table is registered only after some other use triggers initialization.
        Bitmap2.register(new HatchStyleConstants());
    }

    /**
     * Name-to-value table for HatchStyle. The codes are consecutive integers, not bits, so 5
     * (DiagonalCross) does not mean 1 | 4.
     */
    private static final class HatchStyleConstants extends ConstantRegistry {
        /**
         * The order of these addConstant calls is the only place the 53 names appear as text.
         */
        HatchStyleConstants() {
            // Integer.class matches the int fields. Each name string below repeats its field
            // identifier, which the compiler does not check, so rename both together.
            super(HatchStyle.class, Integer.class);

            // Entries run in value order 0 to 52, one per field. Code 0 is HatchStyleHorizontal;
            // no value is reserved for an absent hatch.
            this.addConstant("HatchStyleHorizontal", (long) HatchStyleHorizontal);
            this.addConstant("HatchStyleVertical", (long) HatchStyleVertical);
            this.addConstant("HatchStyleForwardDiagonal", (long) HatchStyleForwardDiagonal);
            this.addConstant("HatchStyleBackwardDiagonal", (long) HatchStyleBackwardDiagonal);
            this.addConstant("HatchStyleLargeGrid", (long) HatchStyleLargeGrid);
            this.addConstant("HatchStyleDiagonalCross", (long) HatchStyleDiagonalCross);
            // The percent in a name is the foreground density, not the code: HatchStyle05Percent
            // is 6 and HatchStyle90Percent is 17.
            this.addConstant("HatchStyle05Percent", (long) HatchStyle05Percent);
            this.addConstant("HatchStyle10Percent", (long) HatchStyle10Percent);
            this.addConstant("HatchStyle20Percent", (long) HatchStyle20Percent);
            // 25Percent (9) and 75Percent (15) sit between the ten-step codes, so percent codes
            // are not evenly spaced by density.
            this.addConstant("HatchStyle25Percent", (long) HatchStyle25Percent);
            this.addConstant("HatchStyle30Percent", (long) HatchStyle30Percent);
            this.addConstant("HatchStyle40Percent", (long) HatchStyle40Percent);
            // Passing the percentage itself selects another style: 50 is
            // HatchStyleLargeCheckerBoard, not the 50 percent hatch.
            this.addConstant("HatchStyle50Percent", (long) HatchStyle50Percent);
            this.addConstant("HatchStyle60Percent", (long) HatchStyle60Percent);
            this.addConstant("HatchStyle70Percent", (long) HatchStyle70Percent);
            this.addConstant("HatchStyle75Percent", (long) HatchStyle75Percent);
            this.addConstant("HatchStyle80Percent", (long) HatchStyle80Percent);
            this.addConstant("HatchStyle90Percent", (long) HatchStyle90Percent);
            // The Light, Dark and Wide diagonal pairs alternate, with the even code downward and
            // the odd code upward, from 18 through 23.
            this.addConstant("HatchStyleLightDownwardDiagonal", (long) HatchStyleLightDownwardDiagonal);
            this.addConstant("HatchStyleLightUpwardDiagonal", (long) HatchStyleLightUpwardDiagonal);
            this.addConstant("HatchStyleDarkDownwardDiagonal", (long) HatchStyleDarkDownwardDiagonal);
            this.addConstant("HatchStyleDarkUpwardDiagonal", (long) HatchStyleDarkUpwardDiagonal);
            this.addConstant("HatchStyleWideDownwardDiagonal", (long) HatchStyleWideDownwardDiagonal);
            this.addConstant("HatchStyleWideUpwardDiagonal", (long) HatchStyleWideUpwardDiagonal);
            // Codes 24 to 29 pair vertical (even) with horizontal (odd) for the Light, Narrow and
            // Dark variants.
            this.addConstant("HatchStyleLightVertical", (long) HatchStyleLightVertical);
            this.addConstant("HatchStyleLightHorizontal", (long) HatchStyleLightHorizontal);
            this.addConstant("HatchStyleNarrowVertical", (long) HatchStyleNarrowVertical);
            this.addConstant("HatchStyleNarrowHorizontal", (long) HatchStyleNarrowHorizontal);
            this.addConstant("HatchStyleDarkVertical", (long) HatchStyleDarkVertical);
            this.addConstant("HatchStyleDarkHorizontal", (long) HatchStyleDarkHorizontal);
            // Dashed codes 30 to 33 list both diagonals first, and here horizontal (32) precedes
            // vertical (33), the reverse of codes 24 to 29.
            this.addConstant("HatchStyleDashedDownwardDiagonal", (long) HatchStyleDashedDownwardDiagonal);
            this.addConstant("HatchStyleDashedUpwardDiagonal", (long) HatchStyleDashedUpwardDiagonal);
            this.addConstant("HatchStyleDashedHorizontal", (long) HatchStyleDashedHorizontal);
            this.addConstant("HatchStyleDashedVertical", (long) HatchStyleDashedVertical);
            // Small and Large Confetti are 34 and 35; the checkerboards (49, 50) also list small
            // first.
            this.addConstant("HatchStyleSmallConfetti", (long) HatchStyleSmallConfetti);
            this.addConstant("HatchStyleLargeConfetti", (long) HatchStyleLargeConfetti);
            this.addConstant("HatchStyleZigZag", (long) HatchStyleZigZag);
            this.addConstant("HatchStyleWave", (long) HatchStyleWave);
            this.addConstant("HatchStyleDiagonalBrick", (long) HatchStyleDiagonalBrick);
            this.addConstant("HatchStyleHorizontalBrick", (long) HatchStyleHorizontalBrick);
            this.addConstant("HatchStyleWeave", (long) HatchStyleWeave);
            this.addConstant("HatchStylePlaid", (long) HatchStylePlaid);
            this.addConstant("HatchStyleDivot", (long) HatchStyleDivot);
            this.addConstant("HatchStyleDottedGrid", (long) HatchStyleDottedGrid);
            this.addConstant("HatchStyleDottedDiamond", (long) HatchStyleDottedDiamond);
            this.addConstant("HatchStyleShingle", (long) HatchStyleShingle);
            this.addConstant("HatchStyleTrellis", (long) HatchStyleTrellis);
            // Grid styles are spread across codes 4, 43 and 48 rather than grouped.
            this.addConstant("HatchStyleSphere", (long) HatchStyleSphere);
            this.addConstant("HatchStyleSmallGrid", (long) HatchStyleSmallGrid);
            this.addConstant("HatchStyleSmallCheckerBoard", (long) HatchStyleSmallCheckerBoard);
            this.addConstant("HatchStyleLargeCheckerBoard", (long) HatchStyleLargeCheckerBoard);
            this.addConstant("HatchStyleOutlinedDiamond", (long) HatchStyleOutlinedDiamond);
            // HatchStyleSolidDiamond, 52, is the highest code. A new style would take 53 and needs
            // both a field and an entry here.
            this.addConstant("HatchStyleSolidDiamond", (long) HatchStyleSolidDiamond);
        }
    }
}
