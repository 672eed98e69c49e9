// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.reflect (public static constants of the enum-like class).
package com.belvovio.merger.internal.c.a.ms.System;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** .NET Enum.ToString for the product's enum-like classes (public static final numeric constants). */
public final class EnumExtensions {
    private EnumExtensions() {
    }

    /** The name of the constant of enumClass that has this value; the number itself when none has. */
    public static String toString(Class<?> enumClass, long value) {
        for (Field f : enumClass.getFields()) {
            int modifiers = f.getModifiers();
            if (!Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)) {
                continue;
            }
            Class<?> type = f.getType();
            try {
                if ((type == int.class || type == long.class || type == short.class || type == byte.class)
                        && ((Number) f.get(null)).longValue() == value) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                // not readable: skip
            }
        }
        // Combined flag values also come back as a bare number, where .NET lists the member names
        // of a [Flags] enum.
        return Long.toString(value);
    }
}
