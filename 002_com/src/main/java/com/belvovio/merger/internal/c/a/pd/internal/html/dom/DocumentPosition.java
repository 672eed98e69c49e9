/*
 * Defines the document-position flag constants as shorts and registers their display names with
 * EnumBase in a static initializer, which runs when the class is initialized.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class DocumentPosition
        extends EnumBase {
    /**
     * Each value is a distinct power of two, so several fit in one mask without overlap; for
     * example PRECEDING | CONTAINS gives 10.
     */
    public static final short DISCONNECTED = 1;
    public static final short PRECEDING = 2;
    public static final short FOLLOWING = 4;
    public static final short CONTAINS = 8;
    public static final short CONTAINED_BY = 16;
    public static final short IMPLEMENTATION_SPECIFIC = 32;

    private DocumentPosition() {
    }

    static {
        register(new Definition(DocumentPosition.class, Short.class) {
            {
                addValue("Disconnected", (long) DISCONNECTED);
                addValue("Preceding", (long) PRECEDING);
                addValue("Following", (long) FOLLOWING);
                addValue("Contains", (long) CONTAINS);
                addValue("ContainedBy", (long) CONTAINED_BY);
                addValue("ImplementationSpecific", (long) IMPLEMENTATION_SPECIFIC);
            }
        });
    }
}
