/*
 * Maps sound icon codes to PDF names and back, with 0 as "Speaker" and 1 as "Mic".
 */
package com.belvovio.merger.internal.c.a.pd;

public class SoundIconConverter {
    private static final com.belvovio.merger.internal.c.a.pd.internal.collections.NameList iconNames = new com.belvovio.merger.internal.c.a.pd.internal.collections.NameList(
            "Speaker",                // Speaker,
            "Mic"                    // Mic
    );

    /**
     * Writing is strict: any code other than 0 or 1 throws.
     */
    public static String toString(int iconName) {
        switch (iconName) {
            case 0: {
                return "Speaker";
            }
            case 1: {
                return "Mic";
            }
            default: {
                throw new UnsupportedOperationException("Unknown enum element");
            }
        }
    }

    /**
     * Reading is lenient: a name is looked up by its position in iconNames, and any name not found
     * falls to the default and yields 0.
     */
    public static int toEnum(String iconNameStr) {
        int nameIndex = iconNames.indexOf(iconNameStr);
        switch (nameIndex) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
}
