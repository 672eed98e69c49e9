/*
 * Enumeration of the XFA packet kinds as the int constants 0 to 4. They are registered with
 * EnumBase under the names Template, Datasets, Config, Localset and Form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class XfaPacket extends EnumBase {
    public static final int TEMPLATE = 0;
    public static final int DATASETS = 1;
    public static final int CONFIG = 2;
    public static final int LOCALSET = 3;
    public static final int FORM = 4;

    /**
     * Private, so no instances are made and only the static constants are used.
     */
    private XfaPacket() {
    }

    static {
        // Each addEntry value equals the constant of the same name above, so the two lists must be
        // changed together.
        register(new EnumBase.EnumEntryBuilder(XfaPacket.class, Integer.class) {
            {
                addEntry("Template", 0L);
                addEntry("Datasets", 1L);
                addEntry("Config", 2L);
                addEntry("Localset", 3L);
                addEntry("Form", 4L);
            }
        });
    }
}
