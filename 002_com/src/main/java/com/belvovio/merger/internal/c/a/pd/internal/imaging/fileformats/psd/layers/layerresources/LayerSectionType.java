/*
 * Integer constants 0 to 3 for the kind of a layer section, registered as a simple enum.
 * LayerSectionResource stores and writes one of them as its 4-byte section type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

public final class LayerSectionType extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {

    public static final int Layer = 0;
    public static final int OpenFolder = 1;
    public static final int ClosedFolder = 2;
    public static final int SectionDivider = 3;

    private LayerSectionType() {
    }

    static {
        register(new SimpleEnum(LayerSectionType.class, Integer.class) {
            {
                addValue("Layer", (long) Layer);
                addValue("OpenFolder", (long) OpenFolder);
                addValue("ClosedFolder", (long) ClosedFolder);
                addValue("SectionDivider", (long) SectionDivider);
            }
        });
    }
}
