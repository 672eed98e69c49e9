/*
 * Anchor values as an EnumBase subtype. Each constant pairs an int code with one shared instance,
 * and the static block registers the class with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public final class WAnchorValue extends EnumBase<WAnchorValue> {
    public static final int _Text = 0;
    public static final WAnchorValue Text = new WAnchorValue(_Text);
    public static final int _Margin = 1;
    public static final WAnchorValue Margin = new WAnchorValue(_Margin);
    public static final int _Page = 2;
    public static final WAnchorValue Page = new WAnchorValue(_Page);
    /**
     * NullValue takes code 3, the next code after the three positional values.
     */
    public static final int _NullValue = 3;
    public static final WAnchorValue NullValue = new WAnchorValue(_NullValue);

    public WAnchorValue() {
    }

    public WAnchorValue(int value) {
        super(value);
    }

    static {
        // Runs once during class initialisation. Static initialisers run in text order, so the
        // constants above already exist when register is called.
        register(WAnchorValue.class);
    }
}
