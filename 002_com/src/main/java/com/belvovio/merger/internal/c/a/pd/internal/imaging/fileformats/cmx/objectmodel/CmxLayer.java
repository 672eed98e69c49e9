/*
 * Container element for one page layer, holding raw flags, a layer number, a name and a visibility
 * switch. These are plain properties that are set from outside with no checks. The constant gives
 * the name used for the master desktop layer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

public class CmxLayer extends CmxContainer {
    public static final String MASTER_DESKTOP_LAYER_NAME = "Master Desktop";

    private long flags;
    private String name;
    private int number;
    private boolean visible;

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final int getNumber() {
        return number;
    }

    public final void setNumber(int value) {
        number = value;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }
}
