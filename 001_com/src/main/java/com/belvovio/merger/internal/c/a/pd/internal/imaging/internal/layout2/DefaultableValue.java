/*
 * Holds either a default marker or an integer taken from a CSS value, decided once by the
 * constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssConstants;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;

public class DefaultableValue extends PropertyValue {
    private boolean isDefault;
    private int value;

    private DefaultableValue(final CssValue source) {
        super(source);
        // This is an identity comparison against the shared keyword constant; when it matches,
        // value stays 0, so check isDefault before trusting getValue.
        if (source == CssConstants.Keywords.DEFAULT) {
            isDefault = true;
        } else {
            value = TypeHelper.toInt(MeasureValue.fromValue(source).getNumber());
        }
    }

    public static DefaultableValue create(CssValue source) {
        return new DefaultableValue(source);
    }


    public boolean isDefault() {
        return isDefault;
    }

    public int getValue() {
        return value;
    }
}
