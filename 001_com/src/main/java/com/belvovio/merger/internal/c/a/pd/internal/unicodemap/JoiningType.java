/*
 * Defines the six joining type codes, 0 to 5, as int constants; the map part tables store them and
 * JoiningTypeMappingTable returns them, and the static block registers their names with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.unicodemap;

import com.belvovio.merger.internal.c.a.pd.internal.support.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Unicode cursive joining types, as returned by the joining type mapping tables.
 */
@ApiClass
@Exported
@DocReference(value = "T:Aspose.Html.Font.Unicode.JoiningType")
public final class JoiningType extends EnumBase {

    /**
     * JoiningTypeMappingTable returns this for any code point at or above 0x1E94C.
     */
    public static final int NON_JOINING = 0;

    public static final int JOIN_CAUSING = 1;

    public static final int DUAL_JOINING = 2;

    public static final int LEFT_JOINING = 3;

    public static final int RIGHT_JOINING = 4;

    public static final int TRANSPARENT = 5;

    static {
        // Each add pairs a name with the int field of the same name, so a new constant needs both
        // a field and an add here.
        register(new EnumEntryBuilder(JoiningType.class, Integer.class) {
            {

                add("NON_JOINING", NON_JOINING);
                add("JOIN_CAUSING", JOIN_CAUSING);
                add("DUAL_JOINING", DUAL_JOINING);
                add("LEFT_JOINING", LEFT_JOINING);
                add("RIGHT_JOINING", RIGHT_JOINING);
                add("TRANSPARENT", TRANSPARENT);

            }
        });
    }

    /**
     * Not instantiable; holds constants only.
     */
    private JoiningType() {
    }
}
