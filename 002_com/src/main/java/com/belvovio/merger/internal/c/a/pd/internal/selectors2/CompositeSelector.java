/*
 * Base for selectors built from a list of rules of one type. The constructor wraps the given array
 * as a generic list that subclasses read through the rules field. toString prints the class name
 * followed by each rule.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeConverter;

import java.util.Iterator;

public abstract class CompositeSelector<TRules> extends Selector {
    protected IGenericList<TRules> rules;

    protected CompositeSelector(TRules[] rules) {
        // The varargs array is passed as an Object to reach the array-view conversion.
        this.rules = ArrayUtil.toGenericList(ArrayUtil.toArrayView((Object) rules));
    }

    @Override
    public String toString() {
        TextBuilder result = new TextBuilder();
        result.append(StringExtensions.concat(new String[]{ObjectExtensions.typeOf(this).getName(), ": ("}));
        Iterator<TRules> iterator = rules.iterator();
        try {
            while (iterator.hasNext()) {
                TRules rule = iterator.next();
                // Each rule is preceded by a space; with rules A and B the result is the class
                // name followed by ": ( A B )", and with no rules the parentheses are empty apart
                // from a space.
                result.append(StringExtensions.concat(new Object[]{" ", rule}));
            }
        } finally {
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        result.append(" )");

        return result.toString();
    }
}
