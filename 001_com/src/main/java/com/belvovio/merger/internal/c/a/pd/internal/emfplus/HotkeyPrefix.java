package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies how to display a preceding ampersand (&amp;) in a string.
 */
public final class HotkeyPrefix extends Bitmap2 {
    /**
     * Never instantiated; holds the int codes 0 to 2.
     */
    private HotkeyPrefix() {
    }

    /**
     * Display an ampersand (&amp;).
     */
    public static final int HotkeyPrefixNone = 0;
    /**
     * Do not display an ampersand (&amp;).
     */
    public static final int HotkeyPrefixShow = 1;
    /**
     * Do not display an ampersand (&amp;).
     */
    public static final int HotkeyPrefixHide = 2;

    static {
        // Runs when the class is initialized, which reading the inlined int constants alone does
        // not cause.
        Bitmap2.register(new HotkeyPrefixConstants());
    }

    private static final class HotkeyPrefixConstants extends ConstantRegistry {
        HotkeyPrefixConstants() {
            super(HotkeyPrefix.class, Integer.class);

            // Name strings must stay identical to the field names.
            this.addConstant("HotkeyPrefixNone", (long) HotkeyPrefixNone);
            this.addConstant("HotkeyPrefixShow", (long) HotkeyPrefixShow);
            this.addConstant("HotkeyPrefixHide", (long) HotkeyPrefixHide);
        }
    }
}
