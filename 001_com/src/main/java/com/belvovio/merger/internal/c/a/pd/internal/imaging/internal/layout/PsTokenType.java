/*
 * Declares the token kinds used by PsToken as int constants 0 to 9. A nested registry pairs each
 * code with a display name, such as START_DICT with "StartDict", and the static initializer
 * registers it with Bitmap2 once, when the class is first initialized. The private constructor
 * keeps the class from being instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

 final class PsTokenType
        extends Bitmap2 {
    private static final class TokenTypeRegistry extends Bitmap2.ModeScore {
        TokenTypeRegistry() {
            super(PsTokenType.class, Integer.class);
            addConstant("Binary", BINARY);
            addConstant("StartList", START_LIST);
            addConstant("EndList", END_LIST);
            addConstant("StartDict", START_DICT);
            addConstant("EndDict", END_DICT);
            addConstant("MapKey", MAP_KEY);
            addConstant("Whitespace", WHITESPACE);
            addConstant("Integer", INTEGER);
            addConstant("Double", DOUBLE);
            addConstant("Boolean", BOOLEAN);
        }
    }

    // static constructor
    static {
        Bitmap2.register(new TokenTypeRegistry());
    }

    private PsTokenType() {
        /* to prevent external instantiation */
    }

    public static final int BINARY = 0;

    public static final int START_LIST = 1;

    public static final int END_LIST = 2;

    public static final int START_DICT = 3;

    public static final int END_DICT = 4;

    public static final int MAP_KEY = 5;

    public static final int WHITESPACE = 6;

    public static final int INTEGER = 7;

    public static final int DOUBLE = 8;

    public static final int BOOLEAN = 9;
}
