/*
 * Holds PNG row-filter codes as int constants and registers a name for each with the shared enum
 * base when the class is initialized; the private constructor blocks outside instantiation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.png;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PngFilterType extends EnumBase {
    
    /**
     * Codes 0 to 4 are the standard PNG filter types; ADAPTIVE, code 5, lies outside that range.
     */
    public static final int NONE = 0x00000000;
    public static final int SUB = 0x00000001;
    public static final int UP = 0x00000002;
    public static final int AVG = 0x00000003;
    public static final int PAETH = 0x00000004;
    /**
     * Adaptive
     */
    public static final int ADAPTIVE = 0x00000005;
    
    
    
    private static final class FilterTypeDefinition extends EnumDefinition {
        FilterTypeDefinition() {
            super(PngFilterType.class, Integer.class);
            addConstant("None", NONE);
            addConstant("Sub", SUB);
            addConstant("Up", UP);
            addConstant("Avg", AVG);
            addConstant("Paeth", PAETH);
            addConstant("Adaptive", ADAPTIVE);
        }
    }
    
    static {
        // Runs once, at class initialization.
        register(new FilterTypeDefinition());
    }



    /**
     * Initializes a new instance of the {@link PngFilterType} class.
     */
    private PngFilterType() {
    }
    
}
