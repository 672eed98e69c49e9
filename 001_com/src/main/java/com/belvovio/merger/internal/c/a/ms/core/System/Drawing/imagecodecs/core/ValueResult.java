/*
 * Holds a value-type result of an int Value, a Success flag and an ErrorMessage, with copying and
 * equality over all three fields. Clone makes a field-by-field copy and shares the same message
 * string.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.compat.runtime.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.compat.runtime.ms.lang.Struct;

public class ValueResult extends Struct<ValueResult> {
    public boolean Success;
    public int Value;
    public String ErrorMessage;

    @Override
    public void CloneTo(ValueResult Cloneable) {
        Cloneable.Success = Success;
        Cloneable.Value = Value;
        Cloneable.ErrorMessage = ErrorMessage;
    }

    @Override
    public ValueResult Clone() {
        ValueResult Cloneable = new ValueResult();
        CloneTo(Cloneable);
        return Cloneable;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    private boolean EqualsByValue(ValueResult other) {
        return other.Success == Success &&
                other.Value == Value &&
                ObjectExtensions.equals(other.ErrorMessage, ErrorMessage);
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled a null argument fails here. Without them, the next line returns
        // false.
        assert obj != null;
        if (ObjectExtensions.referenceEquals(null, obj)) return false;
        if (ObjectExtensions.referenceEquals(this, obj)) return true;
        if (!(obj instanceof ValueResult)) return false;
        return EqualsByValue((ValueResult) obj);
    }

    public static boolean equals(ValueResult a, ValueResult b) {
        // Delegates to the instance method, so a null first argument throws a
        // NullPointerException.
        return a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = (Success ? 1 : 0);
        result = 31 * result + Value;
        result = 31 * result + (ErrorMessage != null ? ErrorMessage.hashCode() : 0);
        return result;
    }
}
