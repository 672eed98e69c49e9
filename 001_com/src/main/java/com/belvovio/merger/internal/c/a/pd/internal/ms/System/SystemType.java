/*
 * Provides an abstract, reflection-style description of a type that subclasses tie to a Java
 * runtime class. A packed integer from computeAttributes drives most of the boolean queries
 * through fixed bit masks. The many public lookup overloads for constructors, methods, properties,
 * fields, events and members check their arguments, fill in default binding values such as 28 or
 * 20, and forward to a few abstract core methods. Equality and type codes come from
 * getRuntimeClass. The static helpers turn type-name strings into instances through Class.forName,
 * a name-mapping table and a primitive-array table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.ms.System;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.Ref;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.Binder;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.ConstructorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.EventInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.FieldInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.GenericDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.MemberFilter;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.MemberInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.MemberProvider;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.MethodInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.ModuleInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.ParameterModifier;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.PropertyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.TypeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.l79l.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Extends MemberInfo, so nested types can be returned next to methods, fields and other members in
 * getMembersFilteredByKind. Subclasses supply the runtime class, the attribute flags and the core
 * lookups.
 */
@MarkerAnnotation
public abstract class SystemType extends MemberInfo implements MemberProvider {
    public static Object cachedValue;

    public static char namespaceSeparator =
            '.';

    /**
     * Shared zero-length array; getDefaultConstructor passes it so the null checks on types
     * succeed trivially.
     */
    public static SystemType[] emptyTypes = new SystemType[0];
    /**
     * Typed as Object, so it can only be compared through equals, as hasAnnotationMarker does, and
     * not through isEqualType.
     */
    public static final Object objectType = TypeCast
            .fromClass(Object.class);
    public static final Object classType = TypeCast
            .fromClass(java.lang.Class.class);
    /**
     * Reference points for isPrimitiveImpl: a type that isAssignableFrom accepts either of these
     * for counts as primitive, and valueType alone decides isEnum.
     */
    private static final SystemType anchorType = TypeCast
            .fromClass(Anchor.class);
    private static final SystemType valueType = TypeCast
            .fromClass(EnumBase.class);
    /**
     * Starts null and is filled by the first call to getDefaultBinder, which then returns the same
     * instance every time.
     */
    private static Binder defaultBinder;

    protected SystemType() {
    }

    /**
     * Identity of this type: isEqualType, equals and computeTypeCode all compare this class, so a
     * null result would fail with NullPointerException in each of them.
     */
    public abstract java.lang.Class getRuntimeClass();

    public abstract ModuleInfo getModule();

    public abstract String getFullName();

    public abstract String getNamespace();

    /**
     * Calls computeAttributes again on every call, and every is... flag test below goes through
     * here; nothing is cached in this class.
     */
    public int getAttributeFlags() {
        return computeAttributes();
    }

    protected abstract int computeAttributes();

    @Override
    public int getSizeInBits() {
        // Fixed at 32 for every type unless a subclass overrides it.
        return 32;
    }

    @Override
    public SystemType getUnderlyingType() {
        // Returning this makes the type its own underlying type, which ends the walk in
        // isPrimitiveChain after one step and keeps hasDeclaringType true unless a subclass
        // returns null.
        return this;
    }

    public GenericDefinition getGenericDefinition() {
        return null;
    }

    @Override
    public SystemType getUnderlyingSystemType() {
        return this;
    }

    /**
     * Produces "<full name>, <module full name>"; a null getModule result fails here with
     * NullPointerException.
     */
    public String toDisplayString() {
        return StringHelper
                .format("{0}, {1}", new Object[]{getFullName(), getModule().getFullName()});
    }

    public abstract SystemType getBaseType();

    public ConstructorInfo getDefaultConstructor() {
        // Asks for a constructor with no parameters, using binding value 56 and calling convention
        // 3.
        return getConstructorWithCallingConvention(56, (Binder) null, 3,
                        emptyTypes, (ParameterModifier[]) null);
    }

    public boolean hasDeclaringType() {
        return getUnderlyingType() != null;
    }

    public int getGenericArgumentCount() {
        throw new NotSupportedException3();
    }

    /**
     * For an array kind, every type on the underlying-type chain must be a class or an array kind;
     * for any other kind the answer is just isKindClass.
     */
    public boolean isPrimitiveChain() {
        if (isKindArray()) {
            {
                boolean isPrimitiveChain = true;
                SystemType type = getUnderlyingType();

                // every enclosing type has to match as well
                while (type != null) {
                    if (!type.isKindClass() && !type.isKindArray()) {
                        return false;
                    }
                    // Stops once a type reports itself as its own underlying type. With the
                    // default getUnderlyingType, which returns this, only this type is checked
                    // before the loop exits, so an array kind returns true.
                    type = type.getUnderlyingType() != type ? type.getUnderlyingType() : null;
                }
                return isPrimitiveChain;
            }
        } else {
            return isKindClass();
        }
    }

    /**
     * The low three bits (mask 7) hold a kind value from 0 to 7, and each of the eight isKind
     * tests matches exactly one value, so exactly one is true for any flags. Example: flags 34
     * gives 34 & 7 = 2, so only isKindArray is true, and since 34 & 32 = 32, isValueType is true
     * as well.
     */
    public boolean isKindNone() {
        return (getAttributeFlags() & 7) == 0;
    }

    public boolean isKindClass() {
        return (getAttributeFlags() & 7) == 1;
    }

    public boolean isKindArray() {
        return (getAttributeFlags() & 7) == 2;
    }

    public boolean isKindInterface() {
        return (getAttributeFlags() & 7) == 3;
    }

    public boolean isKindStruct() {
        return (getAttributeFlags() & 7) == 4;
    }

    public boolean isKindEnum() {
        return (getAttributeFlags() & 7) == 5;
    }

    public boolean isKindDelegate() {
        return (getAttributeFlags() & 7) == 6;
    }

    public boolean isKindPointer() {
        return (getAttributeFlags() & 7) == 7;
    }

    /**
     * Bits 8 and 16 (mask 24) select the layout: 0 is auto, 8 is sequential and 16 is explicit. If
     * both bits are set (24), none of the three tests is true.
     */
    public boolean isAutoLayout() {
        return (getAttributeFlags() & 24) == 0;
    }

    public boolean isSequentialLayout() {
        return (getAttributeFlags() & 24) == 8;
    }

    public boolean isExplicitLayout() {
        return (getAttributeFlags() & 24) == 16;
    }

    /**
     * A clear bit 32 is not enough here, because a type that isPrimitive accepts is excluded. Such
     * a primitive with bit 32 clear is then neither a reference type nor, by isValueType, a value
     * type.
     */
    public boolean isReferenceType() {
        return (getAttributeFlags() & 32) == 0
                && !isPrimitive();
    }

    public boolean isValueType() {
        return (getAttributeFlags() & 32) == 32;
    }

    public boolean isPrimitive() {
        return isPrimitiveImpl();
    }

    /**
     * True when isAssignableFrom accepts anchorType or valueType and this type is neither of those
     * two; otherwise the subclass's isSystemPrimitiveImpl decides.
     */
    protected boolean isPrimitiveImpl() {
        SystemType systemType = this;
        systemType.getRuntimeClass();

        if (systemType != anchorType && systemType != valueType
                && (isAssignableFrom(
                anchorType) || isAssignableFrom(valueType))) {
            return true;
        }
        return isSystemPrimitive();
    }

    /**
     * Single-bit tests, each read on its own and apart from the kind field: 128 for abstract, 256
     * for sealed, 1024 for serializable and 4096 for security.
     */
    public boolean isAbstract() {
        return (getAttributeFlags() & 128) != 0;
    }

    public boolean isSealed() {
        return (getAttributeFlags() & 256) != 0;
    }

    /**
     * Goes by isAssignableFrom with the EnumBase type, not by the kind value that isKindEnum reads
     * from the flags, so the two tests can disagree.
     */
    public boolean isEnum() {
        return isAssignableFrom(valueType);
    }

    public boolean isInterfaceLike() {
        throw new NotSupportedException3();
    }

    public boolean isSerializableFlag() {
        return (getAttributeFlags() & 1024) != 0;
    }

    public boolean isHasSecurity() {
        return (getAttributeFlags() & 4096) != 0;
    }

    public boolean hasAnnotationMarker() {
        // The Object type counts as marked without any attribute lookup.
        if (this.equals(objectType)) {
            return true;
        }

        // Otherwise true when at least one MarkerAnnotation attribute comes back for this type.
        return getCustomAttributes(TypeCast.fromClass(MarkerAnnotation.class),
                false).length != 0;
    }

    /**
     * Bits 65536 and 131072 (mask 196608) select the string format: 0 is ANSI, 65536 is Unicode
     * and 131072 is auto. If both bits are set, none of the three tests is true.
     */
    public boolean isStringFormatAnsi() {
        return (getAttributeFlags() & 196608) == 0;
    }

    public boolean isStringFormatUnicode() {
        return (getAttributeFlags() & 196608) == 65536;
    }

    public boolean isStringFormatAuto() {
        return (getAttributeFlags() & 196608) == 131072;
    }

    public boolean isGenericType() {
        return isGenericTypeImpl();
    }

    protected abstract boolean isGenericTypeImpl();

    public boolean isByRef() {
        return false;
    }

    public boolean isContainsGenericParameters() {
        return false;
    }

    public boolean isGenericParameter() {
        return false;
    }

    public int getGenericParameterPosition() {
        throw new NotSupportedException3();
    }

    public boolean isByRefWrapper() {
        // Mirrors isByRef, so it can only be true in a subclass that overrides isByRef.
        return isByRef();
    }

    public boolean isNotPrimitive() {
        return !isPrimitive();
    }

    public boolean isCollectible() {
        return false;
    }

    public boolean isSystemPrimitive() {
        return isSystemPrimitiveImpl();
    }

    protected abstract boolean isSystemPrimitiveImpl();

    public boolean isInterfaceImplementation() {
        return false;
    }

    public boolean isComObjectType() {
        return isComObjectImpl();
    }

    protected abstract boolean isComObjectImpl();

    public boolean isGenericTypeDefinition() {
        throw new NotSupportedException3();
    }

    public boolean isUnmanagedFunctionPointer() {
        throw new NotSupportedException3();
    }

    @Override
    public abstract SystemType getUnderlyingSystemTypeOrSelf();

    /**
     * This accessor and the element and rank accessors below throw in this class; only subclasses
     * that override them return a value.
     */
    public SystemType getArrayElement() {
        throw new ArgumentException2();
    }

    public SystemType getReferenceTarget() {
        throw new ArgumentException2();
    }

    public SystemType getFieldElement() {
        throw new ArgumentException2();
    }

    public SystemType getElementAt(int idx) {
        throw new ArgumentException2();
    }

    public int getArrayRank() {
        throw new NotSupportedException2(
                "Derived classes must provide an implementation.");
    }

    /**
     * Uses binding value 20 with no binder or modifiers. The types array still passes through the
     * null checks in getConstructorWithFlags.
     */
    public ConstructorInfo getConstructorForTypes(
            SystemType[] types) {
        return getConstructorWithFlags(20, (Binder) null, types,
                (ParameterModifier[]) null);
    }

    /**
     * Rejects a null array, or any null element, with ArgumentNullException2("types") before the
     * core lookup, and always passes calling convention 3.
     */
    public ConstructorInfo getConstructorWithFlags(int bindingAttr,
                                                   Binder binder, SystemType[] types,
                                                   ParameterModifier[] modifiers) {
        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException2("types");
            }
        }


        return getConstructorCore(bindingAttr, binder, 3, types, modifiers);
    }

    /**
     * Runs the same checks as getConstructorWithFlags but forwards the caller's calling convention
     * unchanged.
     */
    public ConstructorInfo getConstructorWithCallingConvention(
            int bindingAttr, Binder binder,
            int callConvention, SystemType[] types,
            ParameterModifier[] modifiers) {
        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException2(
                        "types");
            }
        }

        return getConstructorCore(bindingAttr, binder, callConvention, types,
                modifiers);
    }

    protected abstract ConstructorInfo getConstructorCore(int bindingAttr,
                                                          Binder binder, int callConvention, SystemType[] types,
                                                          ParameterModifier[] modifiers);

    /**
     * Uses binding value 20, the same as getConstructorForTypes, while the method, field, event,
     * property, member and nested-type defaults use 28.
     */
    public ConstructorInfo[] getConstructors() {
        return getConstructorsByFlags(20);
    }

    public abstract ConstructorInfo[] getConstructorsByFlags(int bindingAttr);

    /**
     * Passes null for both types and modifiers, with binding value 28 and calling convention 3.
     * The overloads that take a types array instead reject a null array and null elements.
     */
    public MethodInfo getMethod(String name) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        return getMethodCore(name, 28, (Binder) null, 3, (SystemType[]) null,
                (ParameterModifier[]) null);
    }

    @Override
    public MethodInfo getMethodWithFlags(String name,
                                         int bindingAttr) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        return getMethodCore(name, bindingAttr, (Binder) null, 3, (SystemType[]) null, (ParameterModifier[]) null);
    }

    /**
     * Checks run in the order name, array, elements, so a call with both name and types null
     * reports "name".
     */
    public MethodInfo getMethodWithParams(String name,
            SystemType[] types) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException2("types");
            }
        }

        return getMethodCore(name, 28, (Binder) null, 3, types,
                (ParameterModifier[]) null);
    }

    public MethodInfo getMethodWithParamsAndModifiers(String name,
            SystemType[] types, ParameterModifier[] modifiers) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException2("types");
            }
        }

        return getMethodCore(name, 28, (Binder) null, 3, types, modifiers);
    }

    /**
     * Unlike getMethodWithFlags, this overload requires a types array; an empty array passes every
     * check.
     */
    @Override
    public MethodInfo getMethodWithBinder(
            String name, int bindingAttr, Binder binder, SystemType[] types,
            ParameterModifier[] modifiers) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException2("types");
            }
        }

        return getMethodCore(name, bindingAttr, binder, 3, types, modifiers);
    }

    /**
     * The only method overload that forwards a caller-chosen calling convention; all the others
     * pass 3.
     */
    public MethodInfo getMethodWithBinderAndCallConv(
            String name, int bindingAttr, Binder binder, int callConvention,
            SystemType[] types, ParameterModifier[] modifiers) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new ArgumentNullException2("types");
            }
        }

        return getMethodCore(name, bindingAttr, binder, callConvention, types,
                modifiers);
    }

    protected abstract MethodInfo getMethodCore(String name, int bindingAttr,
                                                Binder binder, int callConvention, SystemType[] types,
                                                ParameterModifier[] modifiers);

    public MethodInfo[] getMethods() {
        return getMethodsByFlags(28);
    }

    @Override
    public abstract MethodInfo[] getMethodsByFlags(int bindingAttr);

    @Override
    public abstract FieldInfo getFieldWithFlags(String name,
                                                int bindingAttr);

    /**
     * Does no null check on name and forwards it straight to the abstract getFieldWithFlags, as
     * getEvent does with getEventWithFlags.
     */
    public FieldInfo getField(String name) {
        return getFieldWithFlags(name, 28);
    }

    public FieldInfo[] getFields() {
        return getFieldsByFlags(28);
    }

    @Override
    public abstract FieldInfo[] getFieldsByFlags(int bindingAttr);

    /**
     * Always case-sensitive, because ignoreCase is passed as false.
     */
    public SystemType getNestedType(String name) {
        return getNestedTypeOrNull(name, false);
    }

    public abstract SystemType getNestedTypeOrNull(String name,
                                                   boolean ignoreCase);

    public abstract SystemType[] getNestedTypesDefault();

    public EventInfo getEvent(String name) {
        return getEventWithFlags(name, 28);
    }

    public abstract EventInfo getEventWithFlags(String name,
                                                int bindingAttr);

    public EventInfo[] getEvents() {
        return getEventsByFlags(28);
    }

    public abstract EventInfo[] getEventsByFlags(int bindingAttr);

    public PropertyInfo getProperty(String name) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        return getPropertyCore(name, 28, (Binder) null, (SystemType) null,
                (SystemType[]) null, (ParameterModifier[]) null);
    }

    @Override
    public PropertyInfo getPropertyWithFlags(String name, int bindingAttr) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        return getPropertyCore(name, bindingAttr, (Binder) null, (SystemType) null,
                (SystemType[]) null, (ParameterModifier[]) null);
    }

    /**
     * Both name and returnType must be non-null; types and modifiers reach getPropertyCore as
     * null.
     */
    public PropertyInfo getPropertyOfType(String name,
                                          SystemType returnType) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (returnType == null) {
            throw new ArgumentNullException2(
                    "returnType");
        }

        return getPropertyCore(name, 28, (Binder) null, returnType,
                (SystemType[]) null, (ParameterModifier[]) null);
    }

    /**
     * Only the array itself is checked for null; its elements reach getPropertyCore as given,
     * unlike in the method and constructor lookups.
     */
    public PropertyInfo getPropertyWithTypes(String name, SystemType[] types) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        return getPropertyCore(name, 28, (Binder) null,
                (SystemType) null, types, (ParameterModifier[]) null);
    }

    /**
     * returnType may be null here, unlike in getPropertyOfType; name and types are still required.
     */
    public PropertyInfo getPropertyOfTypeWithTypes(String name,
                                                   SystemType returnType, SystemType[] types) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2(
                    "types");
        }

        return getPropertyCore(name, 28, (Binder) null, returnType, types,
                (ParameterModifier[]) null);
    }

    public PropertyInfo getPropertyOfTypeWithModifiers(String name,
            SystemType returnType, SystemType[] types,
            ParameterModifier[] modifiers) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        return getPropertyCore(name, 28, (Binder) null, returnType, types,
                modifiers);
    }

    @Override
    public PropertyInfo getPropertyWithBinder(String name, int bindingAttr,
                                              Binder binder, SystemType returnType,
                                              SystemType[] types,
                                              ParameterModifier[] modifiers) {
        if (name == null) {
            throw new ArgumentNullException2("name");
        }

        if (types == null) {
            throw new ArgumentNullException2("types");
        }

        return getPropertyCore(name, bindingAttr, binder, returnType, types,
                modifiers);
    }

    protected abstract PropertyInfo getPropertyCore(String name,
                                                    int bindingAttr, Binder binder, SystemType returnType,
                                                    SystemType[] types, ParameterModifier[] modifiers);

    @Override
    public abstract PropertyInfo[] getPropertiesByFlags(int bindingAttr);

    public PropertyInfo[] getProperties() {
        return getPropertiesByFlags(28);
    }

    public SystemType[] getDeclaredTypes() {
        return getDeclaredTypesByFlags(28);
    }

    public abstract SystemType[] getDeclaredTypesByFlags(
            int bindingAttr);

    public SystemType getTypeByName(String name) {
        return getTypeByNameWithFlags(name, 28);
    }

    public abstract SystemType getTypeByNameWithFlags(String name,
                                                      int bindingAttr);

    public MemberInfo[] getMembersByName(String name) {
        return getMembersByNameAndFlags(name, 28);
    }

    @Override
    public MemberInfo[] getMembersByNameAndFlags(String name,
                                                 int bindingAttr) {
        // Passes 191 as the member-type mask, which is 1 + 2 + 4 + 8 + 16 + 32 + 128. The base
        // getMembersByNameTypeAndFlags throws, so this call only returns in a subclass that
        // overrides it.
        return getMembersByNameTypeAndFlags(name, 191, bindingAttr);
    }

    public MemberInfo[] getMembersByNameTypeAndFlags(String name, int memberType,
                                                     int bindingAttr) {
        throw new ArgumentException2("Derived classes must provide an implementation.");
    }

    public MemberInfo[] getMembers() {
        return getMembersByFlags(28);
    }

    @Override
    public abstract MemberInfo[] getMembersByFlags(int bindingAttr);

    /**
     * The shorter overloads pass null for modifiers and namedParameters, and for culture when none
     * is given, then call the abstract eight-argument form.
     */
    public Object invokeMember(String name, int invokeAttr, Binder binder, Object target,
                               Object[] args) {
        return invokeMember(name, invokeAttr, binder, target, args, null, null, null);
    }

    public Object invokeMember(String name, int invokeAttr, Binder binder, Object target,
                               Object[] args, CultureInfo2 culture) {
        return invokeMember(name, invokeAttr, binder, target, args, null, culture, null);
    }

    @Override
    public abstract Object invokeMember(String name, int invokeAttr, Binder binder, Object target,
                                        Object[] args, ParameterModifier[] modifiers, CultureInfo2 culture,
                                        String[] namedParameters);

    public MemberInfo[] getMemberDeclarations() {
        throw new NotSupportedException3();
    }

    /**
     * Throws in both cases; the check only decides which message is used.
     */
    public SystemType[] getGenericParameterConstraints() {
        if (!isGenericParameter()) {
            throw new NotSupportedException2(
                    "Method may only be called on a Type for which Type.IsGenericParameter is true.");
        }

        throw new NotSupportedException2();
    }

    public SystemType makeGenericType(SystemType[] typeArgs) {
        throw new ArgumentException2(
                "Derived classes must provide an implementation.");
    }

    public abstract SystemType getArrayType();

    public SystemType[] getGenericTypeArguments() {
        throw new ArgumentException2(
                "Derived classes must provide an implementation.");
    }

    public SystemType getPointerType() {
        throw new ArgumentException2(
                "Derived classes must provide an implementation.");
    }

    /**
     * Walks the base chain starting from this type's base, not from this type, and returns true as
     * soon as an entry has the same runtime class as sType. Example: if the bases are B and then
     * Object, passing B's type returns true, while passing this type's own type returns false.
     */
    public boolean isAssignableFrom(SystemType sType) {
        if (sType == null) {
            throw new ArgumentNullException2("type");
        }

        SystemType currentType = getBaseType();

        while (currentType != null) {
            if (currentType.isEqualType(sType)) {
                return true;
            }

            currentType = currentType.getBaseType();
        }


        // When no base matched, the Object type is still accepted for any type except Object
        // itself. A new SystemType is built here because objectType is typed Object and has no
        // isEqualType.
        return sType.isEqualType(TypeCast.fromClass(Object.class))
                && !sType.isEqualType(this);
    }

    /**
     * A null v fails with NullPointerException at getClass, before any kind check.
     */
    public boolean isInstanceOf(Object v) {
        SystemType valueType = TypeCast
                .fromClass(v.getClass());

        // Reference types match when v's runtime class or any of its bases equals this type. Value
        // types need an exact match. A type that is neither, such as a primitive with bit 32
        // clear, never matches.
        if (isReferenceType()) {
            {
                SystemType stopType =
                        valueType;

                // Step up the hierarchy till we get a match or we hit the end
                //
                while (stopType != null) {
                    if (stopType.isEqualType(this)) {
                        return true;
                    }

                    stopType = stopType.getBaseType();
                }

            }
        } else if (isValueType()) {
            {
                return valueType
                        .isEqualType(this);
            }
        }

        return false;
    }

    /**
     * Tests run in order and the first success wins: a null source gives false, then the same
     * runtime class, then sourceType.isAssignableFrom(this), then a value type whose simple name
     * names a nested type of the source, then equal array types and ranks when both are generic.
     */
    public boolean isConvertibleFrom(SystemType sourceType) {
        if (sourceType == null) {
            return false;
        }

        if (sourceType.isEqualType(this)) {
            return true;
        }

        if (sourceType.isAssignableFrom(this)) {
            return true;
        }

        if (isValueType() && sourceType
                .getNestedType(getName()) !=
                null) {
            return true;
        }

        // Reached only when both types are generic. getArrayRank throws in this class, so this
        // branch only completes in subclasses that override it.
        if (sourceType.isGenericType() && isGenericType() && sourceType.getArrayType()
                .isEqualType(getArrayType()) && sourceType
                .getArrayRank() == getArrayRank()) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return StringHelper
                .format("Name = {0}, FullName = {1}", new Object[]{getName(),
                        getFullName()});
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by runtime class only, so two distinct SystemType instances for the same
        // Java class are equal.
        return other instanceof SystemType && isEqualType(
                (SystemType) other);
    }

    public boolean isEqualType(SystemType other) {
        // A null other fails with NullPointerException instead of returning false.
        return getRuntimeClass().equals(other.getRuntimeClass());
    }

    @Override
    public int hashCode() {
        // Delegates to the underlying system type when that is a different object; otherwise it
        // uses MemberInfo's hash.
        SystemType underline = getUnderlyingSystemTypeOrSelf();

        if (underline != this) {
            return underline.hashCode();
        } else {
            return super.hashCode();
        }
    }

    public static SystemType resolveType(String name,
                                         boolean throwOnError, boolean ignoreCase) {
        throw new NotSupportedException3();
    }

    /**
     * Tries the name exactly as given first. On ClassNotFoundException it keeps the first part of
     * the name split on commas, maps it through mapSystemTypeName and tries again. Example:
     * "System.Int32, Extra" fails at first, then "System.Int32" maps to "java.lang.Integer" and
     * loads.
     */
    public static SystemType findTypeByName(String typeName,
                                            boolean throwOnFail) {
        try {
            return TypeCast.fromClass(Class.forName(typeName));
        } catch (ClassNotFoundException e) {
            try {
                String javaTypeName = mapSystemTypeName(
                        StringHelper.split(typeName, ',')[0]);

                Ref<Class> altType = new Ref<>(null);
                Class cls;
                // Names ending in "[]" are first looked up in the primitive-array table, and an
                // unlisted one goes to Class.forName as it is. Example: "int[]" passes through the
                // mapping unchanged and the table gives int[].class.
                if (StringHelper.endsWith(javaTypeName,
                        "[]")) {
                    if (tryGetPrimitiveArray(javaTypeName, altType)) {
                        cls = altType.value;
                    } else {
                        cls = Class.forName(javaTypeName);
                    }
                } else {
                    cls = Class.forName(javaTypeName);
                }

                return TypeCast.fromClass(cls);
            } catch (ClassNotFoundException e1) {
                // Only a ClassNotFoundException from the second attempt lands here; with
                // throwOnFail false the caller gets null instead of a TypeLoadException.
                if (throwOnFail) {
                    throw new TypeLoadException(StringHelper.format(
                            "Type '{0}' is not found", new Object[]{typeName}));
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Fills result and returns true only for a listed array name; otherwise result is left as it
     * was and false is returned. Primitive array names that differ from their boxed name only in
     * case must match case exactly; other names ignore case, and the first matching branch wins.
     */
    private static boolean tryGetPrimitiveArray(String javattypename,
                                                Ref<Class> result) {
        if (javattypename
                .equals("byte[]")) {
            result.value = byte[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Byte[]")) {
            result.value = Byte[].class;

            return true;
        } else if (javattypename
                .equals("boolean[]")) {
            result.value = boolean[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename,
                        "Boolean[]")) {
            result.value = Boolean[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "char[]")) {
            result.value = char[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Character[]")) {
            result.value = Character[].class;

            return true;
        } else if (javattypename
                .equals("short[]")) {
            result.value = short[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Short[]")) {
            result.value = Short[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "int[]")) {
            result.value = int[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Integer[]")) {
            result.value = Integer[].class;

            return true;
        } else if (javattypename
                .equals("long[]")) {
            result.value = long[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Long[]")) {
            result.value = Long[].class;

            return true;
        } else if (javattypename
                .equals("float[]")) {
            result.value = float[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Float[]")) {
            result.value = Float[].class;

            return true;
        } else if (javattypename
                .equals("double[]")) {
            result.value = double[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Double[]")) {
            result.value = Double[].class;

            return true;
        } else if (StringHelper
                .equalsIgnoreCase(javattypename, "Object[]")) {
            result.value = Object[].class;

            return true;
        } else {
            return false;
        }
    }

    /**
     * Exact, case-sensitive matches map to java.lang wrappers; both System.Byte and System.SByte
     * become java.lang.Byte. Any other "System." name is prefixed with this library's package,
     * e.g. "System.Foo" becomes "com.belvovio.merger.internal.c.a.pd.internal.ms.System.Foo".
     * Names outside System are returned untouched.
     */
    private static String mapSystemTypeName(String name) {
        if (name.equals("System.String")) {
            return "java.lang.String";
        } else if (name.equals("System.Boolean")) {
            return "java.lang.Boolean";
        } else if (name.equals("System.Byte") || name
                .equals("System.SByte")) {
            return "java.lang.Byte";
        } else if (name.equals("System.Char")) {
            return "java.lang.Character";
        } else if (name.equals("System.Double")) {
            return "java.lang.Double";
        } else if (name.equals("System.Single")) {
            return "java.lang.Float";
        } else if (name.equals("System.Int32")) {
            return "java.lang.Integer";
        } else if (name.equals("System.Int64")) {
            return "java.lang.Long";
        } else if (name.equals("System.Int16")) {
            return "java.lang.Short";
        } else if (name.equals("System.Object")) {
            return "java.lang.Object";
        } else if (name.startsWith("System.")) {
            return "com.belvovio.merger.internal.c.a.pd.internal.ms."
                    + name;
        } else {
            return name;
        }
    }

    /**
     * Asks findTypeByName not to throw on failure, so it returns null when neither attempt finds a
     * class.
     */
    public static SystemType findTypeOrNull(String typeName) {
        return findTypeByName(typeName, false);
    }

    public static SystemType findTypeWithOptions(String name,
                                                 boolean throwOnError, boolean ignoreCase) {
        throw new NotSupportedException3();
    }

    public static SystemType parseTypeName(String typeName) {
        throw new NotSupportedException3();
    }

    public static SystemType parseTypeNameOrNull(String typeName,
                                                 boolean throwOnError) {
        throw new NotSupportedException3();
    }

    public static SystemType getTypeFromAssembly(String typeName,
                                                 String assemblyName) {
        throw new NotSupportedException3();
    }

    public static SystemType getTypeFromAssemblyOrNull(String typeName,
                                                       String assemblyName, boolean throwOnError) {
        throw new NotSupportedException3();
    }

    public static SystemType fromRuntimeType(ByteEncoder runtimeType) {
        throw new NotSupportedException3();
    }

    public static SystemType fromRuntimeTypeOrNull(ByteEncoder runtimeType,
                                                   boolean throwOnError) {
        throw new NotSupportedException3();
    }

    public static SystemType fromRuntimeTypeNamed(ByteEncoder runtimeType,
                                                  String safeTypeName) {
        throw new NotSupportedException3();
    }

    public static SystemType fromRuntimeTypeNamedOrNull(ByteEncoder runtimeType,
                                                        String safeTypeName, boolean throwOnError) {
        throw new NotSupportedException3();
    }

    /**
     * A null type gives 0; otherwise the code comes from the runtime class.
     */
    public static int getTypeCode(SystemType type) {
        if (type == null) {
            return 0;
        }

        return type.computeTypeCode();
    }

    /**
     * Boxed and primitive forms share a code: both Integer and int give 9, and both Long and long
     * give 11, while UInt64 gives 12. Any class not listed, including every array class, gives 1.
     */
    int computeTypeCode() {
        java.lang.Class cls = getRuntimeClass();
        if (cls.equals(Boolean.class) || cls.equals(boolean.class)) {
            return 3;
        } else if (cls.equals(Character.class) || cls
                .equals(char.class)) {
            return 4;
        } else if (cls.equals(Byte.class) || cls
                .equals(byte.class)) {
            return 6;
        } else if (cls.equals(Short.class) || cls
                .equals(short.class)) {
            return 7;
        } else if (cls.equals(Integer.class) || cls
                .equals(int.class)) {
            return 9;
        } else if (cls.equals(UInt64.class)) {
            return 12;
        } else if (cls.equals(Long.class) || cls
                .equals(long.class)) {
            return 11;
        } else if (cls.equals(StringBuilderHelper.class)) {
            return 15;
        } else if (cls.equals(Double.class) || cls
                .equals(double.class)) {
            return 14;
        } else if (cls.equals(Float.class) || cls
                .equals(float.class)) {
            return 13;
        } else if (cls.equals(CalendarDate.class)) {
            return 16;
        } else if (cls.equals(String.class)) {
            return 18;
        } else {
            return 1;
        }
    }

    /**
     * A null array is reported as "args". A null element throws ArgumentNullException2 with no
     * parameter name and drops the partly filled result. An empty input gives an empty result.
     */
    public static SystemType[] toSystemTypes(
            Object[] array) {
        if (array == null) {
            throw new ArgumentNullException2(
                    "args");
        }

        SystemType[] types = new SystemType[array.length];

        for (int i = 0; i < types.length; i++) {
            if (array[i] == null) {
                throw new ArgumentNullException2();
            } else {
                // Each element's type comes from ObjectExtensions.getType and keeps the element's
                // position.
                types[i] = ObjectExtensions
                        .getType(array[i]);
            }
        }

        return types;
    }

    /**
     * Always throws in this class; a subclass must override it to change the base type.
     */
    public void setBaseType(SystemType baseType) {
        throw new ArgumentException2(
                "Derived classes must provide an implementation.");
    }

    public static Binder getDefaultBinder() {
        if (defaultBinder == null) {
            defaultBinder = new BetaSemicolonEntityName();
        }

        return defaultBinder;
    }

    /**
     * Keeps the nested types the filter accepts, in their original order. Example: of three nested
     * types where the first and third pass, a new array of two is returned.
     */
    public SystemType[] filterTypes(
            TypeFilter filter,
            Object filterCriteria) {
        if (filter == null) {
            throw new ArgumentNullException2(
                    "filter");
        }

        SystemType[] declaredTypes =
                getNestedTypesDefault();

        int nCount = 0;

        // Sized for the case where every type passes, so nCount can never run past its end.
        SystemType[] typeMatched =
                new SystemType[declaredTypes.length];

        for (int i = 0; i < declaredTypes.length; i++) {
            if (filter.filter(declaredTypes[i], filterCriteria)) {
                typeMatched[nCount++] = declaredTypes[i];
            }
        }

        // Equal counts mean every entry passed, so the array from getNestedTypesDefault is
        // returned as is, without copying.
        if (nCount == declaredTypes.length) {
            return declaredTypes;
        }

        SystemType[] ret =
                new SystemType[nCount];

        System.arraycopy(typeMatched, 0, ret, 0, nCount);

        return ret;
    }

    /**
     * Collects members in a fixed order whatever the bit order: methods (8), constructors (1),
     * fields (4), properties (16), events (2) and nested types (128). A null filter keeps
     * everything, and bit 32 is not read here. Example: memberType 12 with a null filter returns
     * all methods for bindingFlags followed by all fields.
     */
    public MemberInfo[] getMembersFilteredByKind(int memberType,
                                                 int bindingFlags,
                                                 MemberFilter filter, Object criteria) {
        int idx = 0;
        List2<MemberInfo> members =
                new List2<>();

        if ((memberType & 8) != 0) {
            // Get the methods first
            //
            MethodInfo[] methods = getMethodsByFlags(
                    bindingFlags);

            for (int i = 0; i < methods.length; i++) {
                if (filter == null || filter.filter(methods[i], criteria)) {
                    members.addItem(methods[i]);
                }
            }
        }

        if ((memberType & 1) != 0) {
            // Get the ConstructorInfo's
            //
            ConstructorInfo[] cons = getConstructorsByFlags(
                    bindingFlags);

            for (int i = 0; i < cons.length; i++) {
                if (filter == null || filter.filter(cons[i], criteria)) {
                    members.addItem(cons[i]);
                }
            }
        }

        if ((memberType & 4) != 0) {
            // Get the FieldInfo's
            //
            FieldInfo[] fieldInfos = getFieldsByFlags(
                    bindingFlags);

            for (int i = 0; i < fieldInfos.length; i++) {
                if (filter == null || filter.filter(fieldInfos[i], criteria)) {
                    members.addItem(fieldInfos[i]);
                }
            }
        }

        if ((memberType & 16) != 0) {
            // Get the PropertyInfo's
            //
            PropertyInfo[] propInfos = getPropertiesByFlags(
                    bindingFlags);

            for (int i = 0; i < propInfos.length; i++) {
                if (filter == null || filter.filter(propInfos[i], criteria)) {
                    members.addItem(propInfos[i]);
                }
            }
        }

        if ((memberType & 2) != 0) {
            // Get the EventInfo's (default lookup, the binding flags are not applied)
            //
            EventInfo[] evtInfos = getEvents();

            for (int i = 0; i < evtInfos.length; i++) {
                if (filter == null || filter.filter(evtInfos[i], criteria)) {
                    members.addItem(evtInfos[i]);
                }
            }
        }

        // Nested types come from getDeclaredTypesByFlags rather than getNestedTypesDefault, so the
        // binding flags apply here, unlike for events.
        if ((memberType & 128) != 0) {
            // Get the nested types

            SystemType[] nestedTypes = getDeclaredTypesByFlags(
                    bindingFlags);

            for (int i = 0; i < nestedTypes.length; i++) {
                if (filter == null || filter.filter(nestedTypes[i], criteria)) {
                    members.addItem(nestedTypes[i]);
                }
            }
        }

        return members
                .toArray(new MemberInfo[0]);
    }
}
