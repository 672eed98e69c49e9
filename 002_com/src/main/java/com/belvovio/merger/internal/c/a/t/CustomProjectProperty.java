/*
 * Wraps a named custom value and records a kind code taken from the runtime type of that value: 1
 * for String, 2 for DateValue, 3 for the integer, decimal, double and cost types, 4 for boolean
 * and 0 for anything else. The code is fixed when the property is built. setRawValue rejects any
 * later value whose code differs, so a property cannot change kind. Null values are rejected both
 * at construction and on later assignment.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Type2;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.math.BigDecimal;

public final class CustomProjectProperty extends Property {
    /**
     * Built once and shared by all instances; boxed and primitive class tokens of the same type
     * map to the same code.
     */
    private static final IGenericDictionary<Type2, Integer> typeMap = buildTypeMap();
    private int type;

    CustomProjectProperty(String name, Object value) {
        super(name);
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        } else {
            // The kind is stored before the value, so any check of the value against getType sees
            // the resolved code rather than the default 0.
            this.setType(this.resolveType(value));
            this.setValue(value);
        }
    }

    private static IGenericDictionary<Type2, Integer> buildTypeMap() {
        Dictionary<Type2, Integer> map = new Dictionary<>();
        map.addItem(TypeCaster.toType(String.class), 1);
        map.addItem(TypeCaster.toType(DateValue.class), 2);
        map.addItem(TypeCaster.toType(Boolean.class), 4);
        map.addItem(TypeCaster.toType(Boolean.TYPE), 4);
        map.addItem(TypeCaster.toType(Byte.class), 3);
        map.addItem(TypeCaster.toType(Byte.TYPE), 3);
        map.addItem(TypeCaster.toType(Short.class), 3);
        map.addItem(TypeCaster.toType(Short.TYPE), 3);
        map.addItem(TypeCaster.toType(Integer.class), 3);
        map.addItem(TypeCaster.toType(Integer.TYPE), 3);
        map.addItem(TypeCaster.toType(Long.class), 3);
        map.addItem(TypeCaster.toType(Long.TYPE), 3);
        map.addItem(TypeCaster.toType(BigDecimal.class), 3);
        map.addItem(TypeCaster.toType(CostValue.class), 3);
        map.addItem(TypeCaster.toType(Double.class), 3);
        map.addItem(TypeCaster.toType(Double.TYPE), 3);
        return map;
    }

    // Unknown value types resolve to 0.
    private int resolveType(Object value) {
        // The one-element array is the out slot that tryGetValue fills.
        Integer[] result = new Integer[]{0};
        final boolean flag = !typeMap.tryGetValue(ReferenceComparer.getType(value), result);
        final int resolvedType = result[0];
        return flag ? 0 : resolvedType;
    }

    public final int getType() {
        return this.type;
    }

    private void setType(int value) {
        this.type = value;
    }

    @Override
    void setRawValue(Object value) {
        if (value == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // For example, a property built with "abc" has kind 1, so assigning 5L, which resolves to
        // 3, throws; a kind-0 property accepts values of any other unmapped type.
        if (this.getType() != this.resolveType(value)) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        super.setRawValue(value);
    }
}
