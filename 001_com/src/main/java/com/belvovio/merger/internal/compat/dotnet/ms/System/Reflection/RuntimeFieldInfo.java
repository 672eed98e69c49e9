/*
 * Wraps a java.lang.reflect.Field so it can be described, read and written through the FieldInfo
 * API. The constructor computes the field's attribute bit mask once from its Java modifiers and
 * caches it. getValue and setValue call Field.get and Field.set directly and turn the Java
 * reflection exceptions into ArgumentException or FieldAccessException. Custom attribute queries
 * go through CustomAttribute, while getAnnotations returns the field's own Java annotations.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.Reflection;

import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.FieldAccessException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Type;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.Operators;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class RuntimeFieldInfo extends FieldInfo {
    /**
     * Wrapped Java field; every query and access reads from it.
     */
    private final Field field;
    private final int bindingFlags;

    private int attributes;

    public RuntimeFieldInfo(Field field, int bindingFlags) {
        this.field = field;
        this.bindingFlags = bindingFlags;
        // Must run after field is assigned, because calculateAttributes reads
        // field.getModifiers().
        this.attributes = calculateAttributes();
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    @Override
    public Field getJavaField() {
        return field;
    }

    @Override
    public int getAttributes() {
        return attributes;
    }

    /**
     * Maps Java modifiers to attribute bits: public 6, private 1, protected 4, static 0x10. A
     * package-private field gets no access bits. Example: a public static field gives 6 | 0x10 =
     * 0x16, and a private field gives 1.
     */
    private int calculateAttributes() {
        int m = field.getModifiers();

        int res = 0;

        if (Modifier.isPublic(m)) {
            res |= 6; // Public
        }
        if (Modifier.isPrivate(m)) {
            res |= 1; // Private
        }
        if (Modifier.isProtected(m)) {
            res |= 4; // Family
        }
        if (Modifier.isStatic(m)) {
            res |= 0x10; // Static
        }
        return res;
    }

    @Override
    public Type getFieldType() {
        return Operators.typeOf(field.getType());
    }

    @Override
    public Object getValue(Object obj) {
        // A null target is accepted only for static fields; an instance field with null obj fails
        // here, before reflection is attempted.
        if (!isStatic() && obj == null) {
            throw new TargetException("The field is non-static and obj is null");
        }
        try {
            // Field.get ignores obj for static fields, so any target works for them.
            return field.get(obj);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("The method is neither declared nor inherited by the class of obj");
        } catch (IllegalAccessException e) {
            throw new FieldAccessException("The caller does not have permission to access this field");
        }
    }

    /**
     * invokeAttr, binder and culture are not used; the value goes straight to Field.set, which
     * throws IllegalArgumentException when it cannot be unwrapped or converted to the field's
     * type.
     */
    @Override
    public void setValue(Object obj, Object value, int invokeAttr, Binder binder, CultureInfo culture)
    {
        try {
            field.set(obj, value);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("");
        } catch (IllegalAccessException e) {
            throw new FieldAccessException("The caller does not have permission to access this field");
        }
    }

    @Override
    public Module getModule() {
        return null;
    }

    @Override
    public Type getDeclaringType() {
        // The declaring class is converted to a Type through Operators.typeOf.
        return Operators.typeOf(field.getDeclaringClass());
    }

    @Override
    public String getName() {
        return field.getName();
    }

    @Override
    public Type getReflectedType() {
        return null;
    }

    @Override
    public boolean isDefined(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        RuntimeType attr = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class);
        if (attr == null) {
            throw new ArgumentException("Argument must be a Type", "attributeType");
        }
        return CustomAttribute.isDefined(this, attr);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Asking for the Object type matches every custom attribute.
        return CustomAttribute.getCustomAttributes(this, Operators.typeOf(Object.class));
    }

    @Override
    public Object[] getCustomAttributes(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        RuntimeType attr = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class);
        if (attr == null) {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return CustomAttribute.getCustomAttributes(this, attr);
    }

    @Override
    public Annotation[] getAnnotations() {
        // Unlike getCustomAttributes, this bypasses CustomAttribute and returns the Java
        // annotations on the field.
        return field.getAnnotations();
    }
}
