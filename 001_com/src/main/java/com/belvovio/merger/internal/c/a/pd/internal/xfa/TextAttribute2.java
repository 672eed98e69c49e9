/*
 * Attribute whose raw value is the string itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

class TextAttribute2 extends HtmlDtdCatalog {
    @Override
    public boolean trySetValue(String val0) {
        String val = val0;
        if (getRawValue() == null || !StringHelper.areEqual((String) getRawValue(), val)) {
            setRawValue(TypeCast.box(val));
            return true;
        }
        return false;
    }

    @Override
    public String getValue() {
        return (String) getRawValue();
    }

    @Override
    protected HtmlDtdCatalog newInstance() {
        // Builds a new instance and gives it the same string through trySetValue.
        TextAttribute2 clone = new TextAttribute2();
        clone.trySetValue((String) getRawValue());
        return clone;
    }
}
