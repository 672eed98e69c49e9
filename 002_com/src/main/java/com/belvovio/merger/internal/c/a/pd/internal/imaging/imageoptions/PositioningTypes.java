package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Describes the type of positioning that will be used.
 */
public final class PositioningTypes extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {
    /**
     * Positioning is defined by the document.
     */
    public static final int DefinedByDocument = 0;

    /**
     * Positioning is defined by the options.
     */
    public static final int DefinedByOptions = 1;

    /**
     * Relative positioning.
     */
    public static final int Relative = 2;

    static {
        // Registers each constant under its field name so the value can be looked up by name; a
        // new constant needs its own addConstant line.
        register(new SimpleEnum(PositioningTypes.class, Integer.class) {
            {
                addConstant("DefinedByDocument", DefinedByDocument);
                addConstant("DefinedByOptions", DefinedByOptions);
                addConstant("Relative", Relative);

            }
        });
    }

    private PositioningTypes() {
    }
}
