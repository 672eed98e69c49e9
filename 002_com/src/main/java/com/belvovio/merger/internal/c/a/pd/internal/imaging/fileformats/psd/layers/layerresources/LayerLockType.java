/*
 * Bit-flag constants for layer locks, registered as a flagged enum so that values can be combined
 * with bitwise OR. LockAll is 7, the OR of the single flags 1, 2 and 4, and None is 0.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ObfuscationMarker;

@ObfuscationMarker
public final class LayerLockType extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {
    public static final int None = 0;
    public static final int LockTransparentPixels = 1;
    public static final int LockImagePixels = 2;
    public static final int LockPosition = 4;
    public static final int LockAll = 7;

    private LayerLockType() {
    }

    static {
        // Runs once when the class loads, registering each name with its numeric value.
        register(new FlaggedEnum(LayerLockType.class, Integer.class) {
            {
                addValue("None", (long) None);
                addValue("LockTransparentPixels", (long) LockTransparentPixels);
                addValue("LockImagePixels", (long) LockImagePixels);
                addValue("LockPosition", (long) LockPosition);
                addValue("LockAll", (long) LockAll);
            }
        });
    }
}
