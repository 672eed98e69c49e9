/*
 * Abstract type descriptor over a Java class, for which subclasses supply the class, names, kind
 * bits, superclass chain, constructors and element type. The kind predicates read fixed bit
 * patterns from getKind, while assignability, convertibility and equality all come down to
 * comparing Java classes through sameClassAs. getTypeCode maps boxed and primitive Java classes,
 * plus a few library value classes, to fixed integer codes.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.reflection.Binder;
import com.aspose.zip.private_.reflection.ConstructorInfo;
import com.aspose.zip.private_.reflection.DefaultBinder;
import com.aspose.zip.private_.reflection.MemberInfo;
import com.aspose.zip.private_.reflection.ParameterModifier;

public abstract class TypeInfo extends MemberInfo {
    public static char nameSeparator = '.';
    public static TypeInfo[] emptyTypes = new TypeInfo[0];
    public static final Object objectType = ValueConverter.getTypeInfo(Object.class);
    public static final Object classType = ValueConverter.getTypeInfo(Class.class);

    /**
     * The low three bits of a kind hold one category (class, interface or array) and 0x20 is a
     * separate sealed flag, so a kind of 0x25 is both an array and sealed.
     */
    static final int KindClass = 1;
    static final int KindInterface = 2;
    static final int KindSealed = 0x20;
    static final int KindArray = 5;

    /**
     * Resolved once when the class loads, through ValueConverter; computeValueType and
     * inheritsValueBase compare against these two descriptors.
     */
    private static final TypeInfo nullableType = ValueConverter.getTypeInfo(ValueType.class);
    private static final TypeInfo valueTypeBase = ValueConverter.getTypeInfo(EnumBase.class);

    protected TypeInfo() {
    }

    public abstract Class getJavaClass();

    public abstract String getFullName();

    public abstract String getNamespace();

    public int getKind() {
        return computeKind();
    }

    protected abstract int computeKind();

    @Override
    public int getBitCount() {
        return 32;
    }

    @Override
    public TypeInfo getBaseType() {
        return this;
    }

    @Override
    public TypeInfo getUnderlyingType() {
        return this;
    }

    public abstract TypeInfo getSuperclass();

    public boolean hasElementType() {
        return getBaseType() != null;
    }

    public boolean isClass() {
        return (getKind() & 7) == KindClass;
    }

    public boolean isInterface() {
        return (getKind() & 7) == KindInterface;
    }

    public boolean isArray() {
        return (getKind() & 7) == KindArray;
    }

    public boolean isSealed() {
        return (getKind() & KindSealed) == KindSealed;
    }

    public boolean isValueType() {
        return computeValueType();
    }

    protected boolean computeValueType() {
        TypeInfo type = this;
        type.getJavaClass();
        // Because && binds tighter than ||, isReferenceCompatible alone makes the result true;
        // otherwise this must be neither marker type itself and must pass isAssignableFrom for one
        // of them.
        return type != nullableType && type != valueTypeBase
                && (isAssignableFrom(nullableType) || isAssignableFrom(valueTypeBase)) || isReferenceCompatible();
    }

    public boolean inheritsValueBase() {
        return isAssignableFrom(valueTypeBase);
    }

    public boolean isConcrete() {
        return computeConcrete();
    }

    protected abstract boolean computeConcrete();

    public boolean isPointer() {
        return false;
    }

    public boolean isByRef() {
        return false;
    }

    public boolean isNotValueType() {
        return !isValueType();
    }

    public boolean isComObject() {
        return false;
    }

    public boolean isReferenceCompatible() {
        return computeReference();
    }

    protected abstract boolean computeReference();

    public boolean isPrimitiveLike() {
        return computePrimitive();
    }

    protected abstract boolean computePrimitive();

    public abstract TypeInfo getCanonicalType();

    public int getRank() {
        throw new InvalidOperationException("Derived classes must provide an implementation.");
    }

    public ConstructorInfo getConstructor(TypeInfo[] types) {
        return getConstructor(20, null, types, null);
    }

    /**
     * Rejects a null array or any null entry before delegating to findConstructor with a fixed
     * calling convention; the one-argument overload also supplies fixed binding flags and passes
     * no binder or modifiers.
     */
    public ConstructorInfo getConstructor(int bindingFlags, Binder binder, TypeInfo[] types, ParameterModifier[] modifiers) {
        if (types == null) {
            throw new ArgumentNullException("types");
        }
        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException("types");
            }
        }

        return findConstructor(bindingFlags, binder, 3, types, modifiers);
    }

    protected abstract ConstructorInfo findConstructor(int bindingFlags, Binder binder, int callConvention, TypeInfo[] types, ParameterModifier[] modifiers);

    public TypeInfo getTypeByName(String name) {
        return getTypeByName(name, false);
    }

    public abstract TypeInfo getTypeByName(String name, boolean throwOnError);

    public abstract TypeInfo[] getInterfaces();

    public abstract TypeInfo getElementType();

    public TypeInfo[] getGenericParameters() {
        throw new NotSupportedException("Derived classes must provide an implementation.");
    }

    public TypeInfo getEnclosingType() {
        throw new NotSupportedException("Derived classes must provide an implementation.");
    }

    /**
     * Walks the superclass chain of this, starting above this itself, and succeeds when any
     * ancestor has the same Java class as type. Failing that, it is true only when type is Object
     * and this is not Object.
     */
    public boolean isAssignableFrom(TypeInfo type) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        for (TypeInfo base = getSuperclass(); base != null; base = base.getSuperclass()) {
            if (base.sameClassAs(type))
                return true;
        }
        return type.sameClassAs(ValueConverter.getTypeInfo(Object.class)) && !type.sameClassAs(this);
    }

    /**
     * Checks run in order and the first match wins: same class, type accepting this through
     * isAssignableFrom, a sealed this whose name type can resolve, and finally two concrete types
     * with matching element class and rank. A null type is never convertible.
     */
    public boolean isConvertibleFrom(TypeInfo type) {
        if (type == null)
            return false;
        if (type.sameClassAs(this))
            return true;
        if (type.isAssignableFrom(this))
            return true;
        if (isSealed() && type.getTypeByName(getName()) != null)
            return true;
        if (type.isConcrete() && isConcrete()
                && type.getElementType().sameClassAs(getElementType())
                && type.getRank() == getRank())
            return true;
        return false;
    }

    @Override
    public String toString() {
        return getFullName();
    }

    /**
     * Equality ignores the descriptor instance and compares only the underlying Java classes.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypeInfo)) return false;
        return this.sameClassAs((TypeInfo) o);
    }

    public boolean sameClassAs(TypeInfo type) {
        return getJavaClass().equals(type.getJavaClass());
    }

    @Override
    public int hashCode() {
        // When a distinct canonical descriptor exists, its hash is used; otherwise the hash from
        // MemberInfo applies.
        TypeInfo canon = getCanonicalType();
        if (canon != this) {
            return canon.hashCode();
        }
        return super.hashCode();
    }

    /**
     * A null type yields 0, and a class not matched in computeTypeCode yields 1.
     */
    public static int getTypeCode(TypeInfo type) {
        if (type == null) {
            return 0;
        }
        return type.computeTypeCode();
    }

    int computeTypeCode() {
        // Only exact class matches count, with the boxed and primitive forms mapped to the same
        // code, so a class not listed exactly falls through to 1.
        Class c = getJavaClass();
        if (c.equals(Boolean.class) || c.equals(boolean.class))
            return 3;
        if (c.equals(Character.class) || c.equals(char.class))
            return 4;
        if (c.equals(Byte.class) || c.equals(byte.class))
            return 6;
        if (c.equals(Short.class) || c.equals(short.class))
            return 7;
        if (c.equals(Integer.class) || c.equals(int.class))
            return 9;
        if (c.equals(UInt64Value.class))
            return 12;
        if (c.equals(Long.class) || c.equals(long.class))
            return 11;
        if (c.equals(DynamicValue.class))
            return 15;
        if (c.equals(Double.class) || c.equals(double.class))
            return 14;
        if (c.equals(Float.class) || c.equals(float.class))
            return 13;
        if (c.equals(CalendarDate.class))
            return 16;
        if (c.equals(String.class))
            return 18;
        return 1;
    }

    /**
     * Created on first use without locking, so concurrent first callers may each build an
     * instance, and the last assignment is the one kept.
     */
    public static Binder getDefaultBinder()
    {
        if (defaultBinder == null)
        {
            defaultBinder = new DefaultBinder();
        }
        return defaultBinder;
    }
    private static Binder defaultBinder = null;
}
