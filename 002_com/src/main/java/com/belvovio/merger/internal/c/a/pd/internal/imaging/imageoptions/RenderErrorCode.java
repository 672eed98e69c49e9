package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Rendering error codes.
 */
public final class RenderErrorCode extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {
    /**
     * The rendering failed due to missing header.
     */
    public static final int MissingHeader = 0;

    /**
     * The rendering failed due to missing layouts.
     */
    public static final int MissingLayouts = 1;

    /**
     * The rendering failed due to missing blocks.
     */
    public static final int MissingBlocks = 2;

    /**
     * The rendering failed due to missing dimension styles.
     */
    public static final int MissingDimensionStyles = 3;

    /**
     * The rendering failed due to missing styles.
     */
    public static final int MissingStyles = 4;

    static {
        // Each code is registered under its field name for lookup by name; the values run from 0
        // to 4, with no separate success code.
        register(new SimpleEnum(RenderErrorCode.class, Integer.class) {
            {
                addConstant("MissingHeader", MissingHeader);
                addConstant("MissingLayouts", MissingLayouts);
                addConstant("MissingBlocks", MissingBlocks);
                addConstant("MissingDimensionStyles", MissingDimensionStyles);
                addConstant("MissingStyles", MissingStyles);

            }
        });
    }

    /**
     * Private, because the type only holds int constants and is never instantiated.
     */
    private RenderErrorCode() {
    }
}
