/*
 * Names nine int codes in two groups and registers them with Bitmap2 by name: the small values 1
 * to 5, and a block starting at 0x10000000. The static initializer passes one nested registry
 * object to Bitmap2.register when the class is initialized.
 */
package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies the possible types of a Region Node
 */
public final class Internal extends Bitmap2 {
    private Internal() {
    }

    public static final int RegionNodeDataTypeAnd = 1;
    public static final int RegionNodeDataTypeOr = 2;
    public static final int RegionNodeDataTypeXor = 3;
    public static final int RegionNodeDataTypeExclude = 4;
    public static final int RegionNodeDataTypeComplement = 5;

    /**
     * This block sets bit 28 (0x10000000 = 268435456) and adds 0 to 3, so it cannot collide with
     * the values 1 to 5.
     */
    public static final int RegionNodeDataTypeRect = 0x10000000;
    public static final int RegionNodeDataTypePath = 0x10000001;
    public static final int RegionNodeDataTypeEmpty = 0x10000002;
    public static final int RegionNodeDataTypeInfinite = 0x10000003;

    static {
        Bitmap2.register(new RegionNodeDataTypeAnd());
    }

    /**
     * Shares its name with the first field: after new the name means this class, and in the cast
     * below it means the int field, value 1.
     */
    private static final class RegionNodeDataTypeAnd extends ConstantRegistry {
        RegionNodeDataTypeAnd() {
            super(Internal.class, Integer.class);

            this.addConstant("RegionNodeDataTypeAnd", (long) RegionNodeDataTypeAnd);
            this.addConstant("RegionNodeDataTypeOr", (long) RegionNodeDataTypeOr);
            this.addConstant("RegionNodeDataTypeXor", (long) RegionNodeDataTypeXor);
            this.addConstant("RegionNodeDataTypeExclude", (long) RegionNodeDataTypeExclude);
            this.addConstant("RegionNodeDataTypeComplement", (long) RegionNodeDataTypeComplement);
            this.addConstant("RegionNodeDataTypeRect", (long) RegionNodeDataTypeRect);
            this.addConstant("RegionNodeDataTypePath", (long) RegionNodeDataTypePath);
            this.addConstant("RegionNodeDataTypeEmpty", (long) RegionNodeDataTypeEmpty);
            this.addConstant("RegionNodeDataTypeInfinite", (long) RegionNodeDataTypeInfinite);
        }
    }
}
