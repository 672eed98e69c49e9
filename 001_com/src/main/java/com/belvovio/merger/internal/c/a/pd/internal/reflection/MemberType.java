package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Indicates the type of member.
 */
@ApiClass
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.MemberType")
public final
class MemberType extends EnumBase {
    static {
        // The registered names and values must match the int constants below. Adding a kind means
        // adding both, with the same number.
        EnumBase.register(new EnumEntryBuilder(MemberType.class, Integer.class) {
            {
                // Values run 0 to 6 in the same order as the constants.
                addConstant("Method", 0L);
                addConstant("Field", 1L);
                addConstant("Property", 2L);
                addConstant("Event", 3L);
                addConstant("Constructor", 4L);
                addConstant("Type", 5L);
                addConstant("Custom", 6L);
            }
        });
    }

    /**
     * Indicates the method member.
     */
    public static final int METHOD = 0;

    /**
     * Indicates the field member.
     */
    public static final int FIELD = 1;

    /**
     * Indicates the property member.
     */
    public static final int PROPERTY = 2;

    /**
     * Indicates the event member.
     */
    public static final int EVENT = 3;

    /**
     * Indicates the constructor member.
     */
    public static final int CONSTRUCTOR = 4;

    /**
     * Indicates the type member.
     */
    public static final int TYPE = 5;

    /**
     * Indicates the custom member.
     */
    public static final int CUSTOM = 6;

    /**
     * Creates new instance.
     */
    private MemberType() {
    }
}
