package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf;

/**
 * Render modes for WMF
 */
public final class WmfRenderMode extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {
    /**
     * Only WMF records (used by default)
     */
    public static final int WmfRecordsOnly = 0;
    /**
     * EMF embedded into WMF only
     */
    public static final int EmbeddedEmfOnly = 1;
    /**
     * WMF records and EMF embedded into WMF
     */
    public static final int Both = 2;
    /**
     * Auto mode
     */
    public static final int Auto = 3;

    static {
        // Registers each constant's name and value with the Enum registry so values map back to
        // these names; a constant added above needs a matching entry here.
        com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum.register(new SimpleEnum(WmfRenderMode.class, Integer.class) {
            {
                addConstant("WmfRecordsOnly", WmfRecordsOnly);
                addConstant("EmbeddedEmfOnly", EmbeddedEmfOnly);
                addConstant("Both", Both);
                addConstant("Auto", Auto);
            }
        });
    }

    /**
     * Holds only int constants and is never instantiated.
     */
    private WmfRenderMode() {
    }
}
