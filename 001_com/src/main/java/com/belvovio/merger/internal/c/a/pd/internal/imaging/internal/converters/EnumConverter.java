/*
 * Base for keyword converters. parse allocates a one-element array of the concrete enum type and
 * hands it to the subclass's tryParse, then throws if tryParse reports failure. The untyped
 * Handler methods cast their argument and forward to parse and format.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.EnumValueBase;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;

public abstract class EnumConverter<T extends EnumValueBase>
        implements Handler {

    public T parse(String value) {
        // getClass() is the concrete converter, so the element type comes from its generic
        // superclass; for BreakTypeConverter that is BreakType.
        EnumValueBase[] values = newArray(getClass(), 1);
        boolean result = tryParse(value, (T[]) values);
        EnumValueBase x = values[0];
        if (!result) {
            throw new ArgumentException("value");
        }

        return (T) x;
    }

    public abstract boolean tryParse(String value, T[] values);

    public String format(T value) {
        return toCss(value);
    }

    public String toCss(T value) {
        return value.toString();
    }

    // Reads the enum type from the generic argument of the converter's superclass.
    public static Class<? extends EnumValueBase> getElementType(Class type) {
        // The cast holds only when the class directly extends EnumConverter with a concrete type
        // argument. A further subclass has a non-parameterized superclass here.
        ParameterizedType superClass = (ParameterizedType) type.getGenericSuperclass();
        return (Class<? extends EnumValueBase>) superClass.getActualTypeArguments()[0];
    }

    public T[] newArray(Class type, int length){
        return (T[]) (EnumValueBase[]) Array.newInstance(getElementType(type), length);
    }

    @Override
    public Object parseObject(String str){
        return parse(str);
    }

    @Override
    public String format(Object obj){
        return format((T) (EnumValueBase) obj);
    }
}
