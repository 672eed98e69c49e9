/*
 * Integer constants for a layer section subtype, registered as a simple enum. NotUsed is -1, the
 * same value LayerSectionResource treats as having no subtype.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

public final class LayerSectionSubtype extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {

    public static final int NotUsed = -1;
    public static final int Normal = 0;
    public static final int SceneGroup = 1;

    private LayerSectionSubtype() {
    }

    static {
        register(new SimpleEnum(LayerSectionSubtype.class, Integer.class) {
            {
                addValue("NotUsed", (long) NotUsed);
                addValue("Normal", (long) Normal);
                addValue("SceneGroup", (long) SceneGroup);
            }
        });
    }
}
