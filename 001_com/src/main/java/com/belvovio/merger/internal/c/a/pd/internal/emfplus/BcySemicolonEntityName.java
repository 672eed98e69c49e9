package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.GeneratedMarker;

@GeneratedMarker
public final class BcySemicolonEntityName extends Bitmap2 {
    /**
     * Never instantiated; holds single-bit pen flags 0x1 to 0x1000.
     */
    private BcySemicolonEntityName() {
    }

    /**
     * A flag that indicates if the geometric transform is set.
     */
    public static final int PenDataTransform = 0x00000001;
    /**
     * A flag that indicates if the start cap is set.
     */
    public static final int PenDataStartCap = 0x00000002;
    /**
     * A flag that indicates if the end cap is set.
     */
    public static final int PenDataEndCap = 0x00000004;
    /**
     * A flag that indicates if the line join is set.
     */
    public static final int PenDataJoin = 0x00000008;
    /**
     * A flag that indicates if the line join miter limit is set.
     */
    public static final int PenDataMiterLimit = 0x00000010;
    /**
     * A flag that indicates if the line style is set.
     */
    public static final int PenDataLineStyle = 0x00000020;
    /**
     * A flag that indicates if the dash cap is set.
     */
    public static final int PenDataDashedLineCap = 0x00000040;
    /**
     * A flag that indicates if the dash offset is set.
     */
    public static final int PenDataDashedLineOffset = 0x00000080;
    /**
     * A flag that indicates if the dash pattern is set.
     */
    public static final int PenDataDashedLine = 0x00000100;
    /**
     * A flag that indicates if the non-center flag is set.
     */
    public static final int PenDataNonCenter = 0x00000200;
    /**
     * A flag that indicates if the compound line flag is set.
     */
    public static final int PenDataCompoundLine = 0x00000400;
    /**
     * A flag that indicates if a custom cap start is set.
     */
    public static final int PenDataCustomStartCap = 0x00000800;
    /**
     * A flag that indicates if a custom cap end is set.
     */
    public static final int PenDataCustomEndCap = 0x00001000;

    static {
        // Registered only when the class is initialized; reading the inlined constants does not
        // initialize it.
        Bitmap2.register(new PenDataConstants());
    }

    /**
     * Unlike the other classes here, this uses a FlagRegistry, since every value is one distinct
     * bit and values combine with OR: PenDataStartCap | PenDataEndCap = 0x6.
     */
    private static final class PenDataConstants extends FlagRegistry {
        PenDataConstants() {
            super(BcySemicolonEntityName.class, Integer.class);

            // Thirteen flags occupy bits 0 to 12. A new flag needs the next free bit, 0x2000, or
            // it would overlap an existing one.
            this.addConstant("PenDataTransform", (long) PenDataTransform);
            this.addConstant("PenDataStartCap", (long) PenDataStartCap);
            this.addConstant("PenDataEndCap", (long) PenDataEndCap);
            this.addConstant("PenDataJoin", (long) PenDataJoin);
            this.addConstant("PenDataMiterLimit", (long) PenDataMiterLimit);
            this.addConstant("PenDataLineStyle", (long) PenDataLineStyle);
            this.addConstant("PenDataDashedLineCap", (long) PenDataDashedLineCap);
            this.addConstant("PenDataDashedLineOffset", (long) PenDataDashedLineOffset);
            this.addConstant("PenDataDashedLine", (long) PenDataDashedLine);
            this.addConstant("PenDataNonCenter", (long) PenDataNonCenter);
            this.addConstant("PenDataCompoundLine", (long) PenDataCompoundLine);
            this.addConstant("PenDataCustomStartCap", (long) PenDataCustomStartCap);
            // PenDataCustomEndCap, 0x1000, is the highest bit used; all flags together give
            // 0x1FFF.
            this.addConstant("PenDataCustomEndCap", (long) PenDataCustomEndCap);
        }
    }
}
