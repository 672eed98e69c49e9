package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FlagsAttribute;

/**
 * Public bit values of a composite glyph component's flags field. Members combine by OR:
 * ARG_1_AND_2_ARE_WORDS | MORE_COMPONENTS is 0x21.
 */
@FlagsAttribute
@ApiClass
@ApiType
@DocReference("T:Aspose.Html.Font.TrueType.GlyphFlags")
public final class HotkeyPrefix extends EnumBase {
    static {
        // The registered names and values must match the constants below, so that lookups by name
        // and by value agree.
        EnumBase.register(new EnumBase.EnumDefinition(HotkeyPrefix.class, Integer.class) {
            {
                addMember("ARG_1_AND_2_ARE_WORDS", 1L);
                addMember("ARGS_ARE_XY_VALUES", 2L);
                addMember("ROUND_XY_TO_GRID", 4L);
                addMember("WE_HAVE_A_SCALE", 8L);
                addMember("RESERVED", 16L);
                addMember("MORE_COMPONENTS", 32L);
                addMember("WE_HAVE_AN_X_AND_Y_SCALE", 64L);
                addMember("WE_HAVE_A_TWO_BY_TWO", 128L);
                addMember("WE_HAVE_INSTRUCTIONS", 256L);
                addMember("USE_MY_METRICS", 512L);
            }
        });
    }

    /**
     * Private because the class only holds constants.
     */
    private HotkeyPrefix() {
    }

    public static final int ARG_1_AND_2_ARE_WORDS = 0x0001; /// If this is set, the arguments are words; otherwise, they are bytes.
    public static final int ARGS_ARE_XY_VALUES = 0x0002;
    public static final int ROUND_XY_TO_GRID = 0x0004;
    public static final int WE_HAVE_A_SCALE = 0x0008; /// This indicates that there is a simple scale for the component.
    public static final int RESERVED = 0x0010;
    public static final int MORE_COMPONENTS = 0x0020; /// Indicates at least one more glyph after this one.
    public static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040; /// The x direction will use a different scale from the y direction.
    public static final int WE_HAVE_A_TWO_BY_TWO = 0x0080; /// There is a 2-by-2 transformation that will be used to scale the component.
    public static final int WE_HAVE_INSTRUCTIONS = 0x0100; /// Following the last component are instructions for the composite character.
    public static final int USE_MY_METRICS = 0x0200;
}
