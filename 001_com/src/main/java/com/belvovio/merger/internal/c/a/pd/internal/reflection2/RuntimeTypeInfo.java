/*
 * Adapts a Java Class to the SystemType reflection API, answering queries about names, base type,
 * interfaces, nested types, members and attributes through bit-flag arguments. Primitive classes
 * are resolved to their wrapper class, and every member query runs against a MemberCache that is
 * built lazily from that resolved class. Each lookup follows the same path: parseMemberName
 * normalizes the name and picks a cache list, the cache returns candidates, and each candidate's
 * own binding flags are tested against the request (with bit 2 toggled), plus optional filters for
 * arguments and name prefix. Single-result lookups throw AmbiguousMatchException when more than
 * one candidate survives, or they hand the survivors to a binder.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection2;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CacheMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ReflectionAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PrimitiveMap;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

/**
 * Reflection view of one JVM class. All state is fixed in the constructor except the member cache,
 * which is created on first use.
 */
@ReflectionAttribute
class RuntimeTypeInfo extends SystemType {

    /**
     * The class exactly as given, which may be primitive. getRuntimeClass, getFullName, getName
     * and getNamespace read it.
     */
    private final Class runtimeClass;
    /**
     * The wrapper class when runtimeClass is primitive, otherwise the same class. Modifiers, base
     * type, members, array checks and annotations all come from it.
     */
    private final Class resolvedClass;
    /**
     * For a primitive, the SystemType of its wrapper class; otherwise this instance.
     */
    private final SystemType underlyingTypeInfo;
    /**
     * Null for top-level classes and for primitives. It is also returned as the reflected type.
     */
    private final SystemType declaringTypeInfo;
    /**
     * Computed once from resolvedClass and returned unchanged by computeAttributes.
     */
    private final int modifierFlags;

    /**
     * For int.class: resolvedClass becomes the wrapper Integer.class, underlyingTypeInfo becomes
     * the SystemType of Integer, and declaringTypeInfo stays null.
     */
    public RuntimeTypeInfo(Class runtimeClass) {
        this.runtimeClass = runtimeClass;
        boolean isPrimitive = runtimeClass.isPrimitive();
        this.resolvedClass = isPrimitive ? PrimitiveMap.getWrapperType(runtimeClass) : runtimeClass;
        this.underlyingTypeInfo = isPrimitive ? TypeCast.toSystemType(resolvedClass) : this;
        // This must run after resolvedClass is assigned, because computeModifierFlags reads that
        // field.
        this.modifierFlags = this.computeModifierFlags();
        declaringTypeInfo = runtimeClass.getDeclaringClass() != null ? TypeCast.toSystemType(runtimeClass.getDeclaringClass()) : null;
    }

    /**
     * Builds the attribute bits from the resolved class's modifiers. The visibility values 1 to 5
     * fit in the low three bits and never overlap 32, 128 or 256. For example, a public static
     * final nested class gives 256 | 2 = 258, and a public abstract top-level class gives 128 | 1
     * = 129.
     */
    private int computeModifierFlags() {
        final int resolvedClassModifiers = resolvedClass.getModifiers();
        int flags = 0;
        if (resolvedClass.isInterface()) {
            flags |= 32;
        }
        // Java marks interfaces abstract, so the interface test keeps 128 off them and they carry
        // only 32.
        if (Modifier.isAbstract(resolvedClassModifiers) && !resolvedClass.isInterface()) {
            flags |= 128;
        }
        if (Modifier.isFinal(resolvedClassModifiers)) {
            flags |= 256;
        }
        // nested types use the nested visibility values, top-level types only the public one
        if (resolvedClass.getDeclaringClass() != null) {
            // A package-private nested class falls through to 5. A package-private top-level class
            // adds nothing.
            if (Modifier.isPublic(resolvedClassModifiers)) {
                flags |= 2;
            } else if (Modifier.isPrivate(resolvedClassModifiers)) {
                flags |= 3;
            } else if (Modifier.isProtected(resolvedClassModifiers)) {
                flags |= 4;
            } else {
                flags |= 5;
            }
        } else if (Modifier.isPublic(resolvedClassModifiers)) {
            flags |= 1;
        }
        return flags;
    }

    @Override
    public Class getRuntimeClass() {
        return runtimeClass;
    }

    /**
     * For a system primitive, a type whose runtime class is the wrapper also counts as equal. The
     * int view has Integer as resolvedClass, so it matches Integer's SystemType even when the base
     * comparison does not.
     */
    @Override
    public boolean isEqualType(SystemType other) {
        if (isSystemPrimitive()) {
            return resolvedClass.equals(other.getRuntimeClass()) || super.isEqualType(other);
        } else return super.isEqualType(other);
    }

    @Override
    public ModuleInfo getModule() {
        return ModuleInfo.getDefault();
    }

    @Override
    public String getFullName() {
        // Class.getName is used, so a nested class reads as Outer$Inner and an array type uses the
        // JVM descriptor form.
        return getRuntimeClass().getName();
    }

    // splits "namespace.Name" into its simple name (strArr1) and namespace (strArr2)
    private static void splitTypeName(String stringTypeName, String[] strArr1, String[] strArr2) {
        // Both outputs are reset first, so a null name leaves the simple name and the namespace
        // null. For "a.b.C", num3 is 3, the namespace is "a.b", and num34 is 5 - 3 - 1 = 1, the
        // count of characters after the last dot, so the simple name is "C". For "a.b." num34 is 0
        // and the simple name becomes "". A name without a dot is taken whole as the simple name,
        // with a null namespace.
        strArr1[0] = null;
        strArr2[0] = null;
        if (stringTypeName == null) {
            return;
        }
        final int num3 = StringHelper.lastIndexOf(stringTypeName, ".", (short) 4);
        if (num3 != (-1)) {
            strArr2[0] = StringHelper.substring(stringTypeName, 0, num3);
            final int num34 = stringTypeName.length() - strArr2[0].length() - 1;
            if (num34 != 0) {
                strArr1[0] = StringHelper.substring(stringTypeName, num3 + 1, num34);
            } else {
                strArr1[0] = "";
            }
        } else {
            strArr1[0] = stringTypeName;
        }
    }

    @Override
    public String getNamespace() {
        // Null when the class reports no package.
        Package pkg = getRuntimeClass().getPackage();
        return pkg != null ? pkg.getName() : null;
    }

    @Override
    public Assembly getAssembly() {
        return null;
    }

    @Override
    public String getName() {
        // Class.getSimpleName gives a nested class its name without the outer class prefix.
        return getRuntimeClass().getSimpleName();
    }

    @Override
    public SystemType getReflectedType() {
        return getDeclaringType();
    }

    @Override
    public SystemType getDeclaringType() {
        return declaringTypeInfo;
    }

    @Override
    public SystemType getUnderlyingSystemType() {
        return underlyingTypeInfo;
    }

    @Override
    public SystemType[] getInterfaces() {
        // A list type of 0 with a null name is what parseMemberName produces when no name is
        // given, so this asks the cache for every interface and copies the list into a typed
        // array.
        List2 list = getMemberCache().getInterfaces(0, null);
        SystemType[] result = new SystemType[list.size()];
        for (int typesCt = 0; typesCt < list.size(); typesCt++) {
            result[typesCt] = (SystemType) list.get_Item(typesCt);
        }
        return result;
    }

    @Override
    public SystemType[] getNestedTypes(int bindingFlags) {
        // A null name disables both the name filter and the namespace filter.
        return getNestedTypesFiltered(null, bindingFlags, false);
    }

    @Override
    public SystemType getInterface(String name, boolean ignoreCase) {
        // The search flags are public | non-public (0x30); ignoreCase adds bit 1, giving 0x31. For
        // "java.util.List" with ignoreCase, the namespace is "java.util" and the name becomes
        // "list", which selects cache list 2.
        if (name == null) throw new ArgumentNullException();
        // public | non-public, without static
        int bindingFlags = 0x30 & ~8;
        if (ignoreCase) bindingFlags = bindingFlags | 1;
        String[] strArr1 = {""};
        String[] strArr2 = {""};
        splitTypeName(name, strArr1, strArr2);
        String namespace = strArr2[0];
        int[] iArr = new int[]{0};
        // parseMemberName overwrites this value with the state of bit 1, which ignoreCase has just
        // set to match.
        boolean[] zArr = new boolean[]{ignoreCase};
        parseMemberName(bindingFlags, strArr1, zArr, iArr);
        String memberName = strArr1[0];
        int listType = iArr[0];
        // Name matching relies on the cache list alone. matchesTypeFilter receives
        // allowWildcardSuffix false, so it checks only visibility and the namespace.
        List2 matches = getMemberCache().getInterfaces(listType, memberName);
        RuntimeTypeInfo match = null;
        // The first surviving candidate is kept. Any second survivor throws, and no survivor
        // returns null.
        for (int idx3 = 0; idx3 < matches.size(); idx3++) {
            RuntimeTypeInfo match0 = (RuntimeTypeInfo) matches.get_Item(idx3);
            if (matchesTypeFilter(match0, bindingFlags, memberName, false, namespace)) {
                if (match != null) throw new AmbiguousMatchException(
                        "Ambiguous match found.");
                match = match0;
            }
        }
        return match;
    }

    @Override
    public SystemType getNestedType(String name, int bindingFlags) {
        // bindingFlags bit 1 alone decides case-insensitive lookup. zArr only receives the value
        // that parseMemberName computes.
        if (name == null) throw new ArgumentNullException();
        String[] strArr1 = {""};
        String[] strArr2 = {""};
        boolean[] zArr = new boolean[]{false};
        int[] iArr = {0};
        // static is not a filter for nested types
        bindingFlags = bindingFlags & ~8;
        splitTypeName(name, strArr1, strArr2);
        String namespace = strArr2[0];
        parseMemberName(bindingFlags, strArr1, zArr, iArr);
        int listType = iArr[0];
        String typeName = strArr1[0];
        // The namespace part has already been split off, so only the simple name keys the cache
        // lookup.
        List2 matches = getMemberCache().getNestedTypes(listType, typeName);
        RuntimeTypeInfo match = null;
        // As in getInterface, exactly one surviving nested type is returned, none gives null, and
        // two or more throw.
        for (int idx5 = 0; idx5 < matches.size(); idx5++) {
            RuntimeTypeInfo match0 = (RuntimeTypeInfo) matches.get_Item(idx5);
            if (matchesTypeFilter(match0, bindingFlags, typeName, false, namespace)) {
                if (match != null) throw new AmbiguousMatchException(
                        "Ambiguous match found.");
                match = match0;
            }
        }
        return match;
    }

    private static boolean matchesTypeFilter(SystemType type, int bindingFlags,
                                             String stringName, boolean allowWildcardSuffix, String namespace) {
        // A type counts as public when it is public or nested public. Nested-assembly visibility
        // feeds the inherited-member rule, and types are never treated as static.
        if (!matchesMemberFilter(type, bindingFlags, type.isNestedPublic() || type.isPublic(),
                type.isNestedAssembly(), false, stringName, allowWildcardSuffix))
            return false;
        // The namespace is compared case-sensitively even when bit 1 asked for case-insensitive
        // names.
        if (namespace != null && !type.getNamespace().equals(namespace)) return false;
        return true;
    }

    // binding flag bits: 1 ignore case, 2 declared only, 4 instance, 8 static,
    // 0x10 public, 0x20 non-public, 0x40 flatten hierarchy
    private static boolean matchesMemberFilter(MemberInfo member, int bindingFlags,
                                               boolean isPublic, boolean isNonProtectedInternal, boolean isStatic, String stringName,
                                               boolean allowWildcardSuffix) {
        // Checks run in order: visibility bit, declared-only against inheritance, static or
        // instance (skipped for type members), optional name prefix, then the inherited-method
        // rule. Example: a public, non-static, own member with flags 0x14 passes bit 0x10, is not
        // inherited, finds bit 4 set, and is accepted.
        if (isPublic) {
            if ((bindingFlags & 0x10) == 0) return false;
        } else {
            if ((bindingFlags & 0x20) == 0) return false;
        }
        boolean isInherited = false;
        // A member counts as inherited when the type it was read from differs from the type that
        // declares it.
        if (member.getDeclaringType() != member.getReflectedType()) {
            isInherited = true;
        }
        if ((bindingFlags & 2) != 0 && isInherited) return false;
        // member types 32 (type) and 128 (nested type) have no instance/static distinction
        if (member.getMemberType() != 32 &&
                member.getMemberType() != 128) {
            if (isStatic) {
                // An inherited static member also needs the flatten-hierarchy bit 0x40 on top of
                // the static bit 8.
                if ((bindingFlags & 0x40) == 0 && isInherited)
                    return false;
                if ((bindingFlags & 8) == 0) return false;
            } else {
                if ((bindingFlags & 4) == 0) return false;
            }
        }
        if (allowWildcardSuffix && !matchesNameFilter(member, stringName,
                (bindingFlags & 1) != 0)) {
            return false;
        }
        // An inherited, nested-assembly member requested as non-public instance without
        // declared-only survives only if it is a virtual or abstract method. Anything that is not
        // a method is dropped.
        if ((bindingFlags & 2) == 0 && isInherited && isNonProtectedInternal &&
                (bindingFlags & 0x20) != 0 &&
                !isStatic &&
                (bindingFlags & 4) != 0) {
            MethodInfo method = TypeCast.cast(member, MethodInfo.class);
            if (method == null) return false;
            if (!method.isVirtual() && !method.isAbstract()) return false;
        }
        return true;
    }

    @Override
    public Object invoke(String name, int bindingFlags, Binder binder, Object target,
                         Object[] args, ParameterModifier[] modifiers, CultureInfo2 culture,
                         String[] namedParameters) {
        // Dynamic invocation by name is not offered; every call throws.
        throw new NotSupportedException();
    }

    @Override
    public SystemType getBaseType() {
        // Read from the resolved class, so the int view reports Integer's superclass.
        // Class.getSuperclass yields null for Object and for interfaces.
        if (resolvedClass.getSuperclass() != null) {
            return TypeCast.toSystemType(resolvedClass.getSuperclass());
        } else return null;
    }

    @Override
    public MemberInfo[] getMembersByFlags(int bindingFlags) {
        // A null name with calling convention 3 and no argument types returns every member that
        // passes the flags. The result concatenates the kinds in a fixed order: methods,
        // constructors, properties, events, fields, nested types.
        MethodInfo[] methods = getMethodsFiltered(null, bindingFlags, 3, null, false);
        ConstructorInfo[] constructors = getConstructorsFiltered(null, bindingFlags, 3, null, false);
        PropertyInfo[] properties = getPropertiesFiltered(null, bindingFlags, null, false);
        EventInfo[] events = getEventsFiltered(null, bindingFlags, false);
        FieldInfo[] fields = getFieldsFiltered(null, bindingFlags, false);
        SystemType[] nestedTypes = getNestedTypesFiltered(null, bindingFlags,
                false);
        int numElems = (((methods.length + constructors.length) + properties.length) + events.length) + fields.length + nestedTypes.length;
        MemberInfo[] result = new MemberInfo[numElems];
        int idx = 0;
        System.arraycopy(methods, 0, result, idx, methods.length);
        idx += methods.length;
        System.arraycopy(constructors, 0, result, idx, constructors.length);
        idx += constructors.length;
        System.arraycopy(properties, 0, result, idx, properties.length);
        idx += properties.length;
        System.arraycopy(events, 0, result, idx, events.length);
        idx += events.length;
        System.arraycopy(fields, 0, result, idx, fields.length);
        idx += fields.length;
        System.arraycopy(nestedTypes, 0, result, idx, nestedTypes.length);
        idx += nestedTypes.length;
        return result;
    }

    // member type bits: 1 constructor, 2 event, 4 field, 8 method, 16 property, 32 type, 128 nested type
    @Override
    public MemberInfo[] getMember(String name, int memberTypes, int bindingFlags) {
        // Only the kinds whose bits are set in memberTypes are queried; the others stay empty
        // arrays. Each query allows a trailing "*", so "get*" returns every member whose name
        // starts with "get".
        if (name == null) throw new ArgumentNullException();
        MethodInfo[] methods = new MethodInfo[0];
        ConstructorInfo[] constructors = new ConstructorInfo[0];
        PropertyInfo[] properties = new PropertyInfo[0];
        EventInfo[] events = new EventInfo[0];
        FieldInfo[] fields = new FieldInfo[0];
        SystemType[] nestedTypes = new SystemType[0];
        if ((memberTypes & 8) != 0) {
            methods = getMethodsFiltered(name, bindingFlags, 3, null, true);
        }
        if ((memberTypes & 1) != 0) {
            constructors = getConstructorsFiltered(name, bindingFlags, 3, null, true);
        }
        if ((memberTypes & 0x10) != 0) {
            properties = getPropertiesFiltered(name, bindingFlags, null, true);
        }
        if ((memberTypes & 2) != 0) {
            events = getEventsFiltered(name, bindingFlags, true);
        }
        if ((memberTypes & 4) != 0) {
            fields = getFieldsFiltered(name, bindingFlags, true);
        }
        // 0xa0 covers both the type bit 32 and the nested-type bit 128.
        if ((memberTypes & 0xa0) != 0) {
            nestedTypes = getNestedTypesFiltered(name, bindingFlags, true);
        }
        // A value naming exactly one kind returns that kind's typed array, and 9 (method |
        // constructor) returns a MethodBase array. Any other combination, such as 0x0C for field |
        // method, is concatenated in the same order as getMembersByFlags.
        switch (memberTypes) {
            case 1:
                return constructors;
            case 2:
                return events;
            case 4:
                return fields;
            case 8:
                return methods;
            case 9: {
                MethodBase[] methodBases = new MethodBase[methods.length + constructors.length];
                System.arraycopy(methods, 0, methodBases, 0, methods.length);
                System.arraycopy(constructors, 0, methodBases, methods.length, constructors.length);
                return methodBases;
            }
            case 16:
                return properties;
            case 32:
                return nestedTypes;
            case 128:
                return nestedTypes;
            default: {
                MemberInfo[] result = new MemberInfo[methods.length + constructors.length + properties.length
                        + events.length + fields.length + nestedTypes.length];
                int idx = 0;
                if (methods.length > 0) {
                    System.arraycopy(methods, 0, result, idx, methods.length);
                }
                idx += methods.length;
                if (constructors.length > 0) {
                    System.arraycopy(constructors, 0, result, idx, constructors.length);
                }
                idx += constructors.length;
                if (properties.length > 0) {
                    System.arraycopy(properties, 0, result, idx, properties.length);
                }
                idx += properties.length;
                if (events.length > 0) {
                    System.arraycopy(events, 0, result, idx, events.length);
                }
                idx += events.length;
                if (fields.length > 0) {
                    System.arraycopy(fields, 0, result, idx, fields.length);
                }
                idx += fields.length;
                if (nestedTypes.length > 0) {
                    System.arraycopy(nestedTypes, 0, result, idx, nestedTypes.length);
                }
                idx += nestedTypes.length;
                return result;
            }
        }
    }

    /**
     * Builds a flag set from visibility, inheritance and static-ness. Examples: a public inherited
     * instance member gives 16 | 2 | 4 = 22 (0x16), a public own static member gives 16 | 8 = 24,
     * and a non-public inherited static member gives 32 | 2 | 0x48 = 0x6A.
     */
    static int computeBindingFlags(boolean isPublic, boolean isInherited, boolean isStatic) {
        int bindingFlags = isPublic ? 16 : 32;
        if (isInherited) {
            int inheritedFlags = bindingFlags | 2;
            if (isStatic) {
                // static | flatten hierarchy
                return inheritedFlags | 0x48;
            }
            return inheritedFlags | 4;
        }
        if (isStatic) {
            return bindingFlags | 8;
        }
        return bindingFlags | 4;
    }

    @Override
    public ConstructorInfo[] getConstructorsByFlags(int bindingFlags) {
        return getConstructorsFiltered(null, bindingFlags, 3, null, false);
    }

    @Override
    public MethodInfo[] getMethodsByFlags(int bindingFlags) {
        return getMethodsFiltered(null, bindingFlags, 3, null, false);
    }

    /**
     * Normalizes the name, fetches candidates from the cache list that parseMemberName selects,
     * and keeps those that pass the flag, signature and prefix tests. The order of survivors
     * follows the cache list.
     */
    private MethodInfo[] getMethodsFiltered(String stringName, int bindingFlags, int callConv, SystemType[] types, boolean allowWildcardSuffix) {
        String[] stringName2 = new String[]{stringName};
        boolean[] wildcardSuffix = new boolean[]{false};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName2, allowWildcardSuffix, wildcardSuffix, ignoreCase, listType);
        stringName = stringName2[0];
        List2 satisfyingMembers = new List2<>();
        List2 list = getMemberCache().getMethods(listType[0], stringName);
        // Bit 2 is inverted so that a member's own flags must be a subset of the request. A
        // request of 0x14 becomes 0x16, which admits both an own member (0x14) and an inherited
        // one (0x16). A declared-only request of 0x16 becomes 0x14, and an inherited member's 0x16
        // then fails the subset test.
        int scanForFlags = bindingFlags ^ 2;
        for (int index = 0; index < list.size(); ++index) {
            RuntimeMethodInfo element = (RuntimeMethodInfo) list.get_Item(index);
            // The subset test comes first. The argument filter receives the toggled flags, and the
            // prefix test runs only when a trailing "*" was stripped.
            if ((scanForFlags & element.getBindingFlags()) == element.getBindingFlags() &&
                    matchesMethodBaseFilter(element, scanForFlags, callConv,
                            types) &&
                    (!wildcardSuffix[0] || matchesNameFilter(element, stringName,
                            ignoreCase[0]))) satisfyingMembers.addItem(element);
        }
        return (MethodInfo[]) satisfyingMembers.toArray(new MethodInfo[0]);
    }

    @Override
    protected MethodInfo getMethodCore(String stringName, int bindingFlags, Binder binder, int callConv, SystemType[] arguments, ParameterModifier[] modifiers) {
        // With non-null arguments the candidates have already passed matchesMethodBaseFilter, so
        // count and exact-type checks are done before any binder runs.
        MethodInfo[] satisfyingMembers = getMethodsFiltered(stringName, bindingFlags, callConv, arguments, false);
        if (satisfyingMembers.length == 0) return null;
        if (arguments == null || arguments.length == 0) {
            if (satisfyingMembers.length == 1) return satisfyingMembers[0];
            // With null arguments and several survivors, all of them must share the first one's
            // name and signature. The most derived new-slot method among them is then chosen;
            // otherwise the lookup is ambiguous.
            if (arguments == null) {
                for (int idx = 1; idx < satisfyingMembers.length; idx++) {
                    if (!DefaultBinder.compareMethodSignatureAndName(satisfyingMembers[idx], satisfyingMembers[0]))
                        throw new AmbiguousMatchException("Ambiguous match found.");
                }
                return TypeCast.cast(DefaultBinder.findMostDerivedNewSlotMethod(satisfyingMembers, satisfyingMembers.length), MethodInfo.class);
            }
        }
        // An empty argument array with several candidates also ends here.
        if (binder == null) binder = SystemType.getDefaultBinder();
        return TypeCast.cast(binder.selectMethod(bindingFlags, satisfyingMembers, arguments, modifiers), MethodInfo.class);
    }

    // calling convention bits: 1 standard, 2 varargs, 3 any
    private static boolean matchesMethodBaseFilter(MethodBase methodBase, int bindingFlags,
                                                   int callConv, SystemType[] argumentTypes) {
        if ((callConv & 3) == 0) {
            if ((callConv & 2) != 0 && (methodBase.getCallingConvention() & 2) == 0)
                return false;
            if ((callConv & 1) != 0 && (methodBase.getCallingConvention() & 1) == 0)
                return false;
        }
        // Null argument types skip every parameter check.
        if (argumentTypes != null) {
            ParameterInfo[] parameters = methodBase.getParameters();
            // A count mismatch requires one of the 0x3300 bits. It then survives only in two
            // cases: there are more arguments than parameters and the method has
            // calling-convention bit 2, or there are fewer arguments, bit 0x40000 is set, and the
            // first unsupplied parameter is optional. Every other mismatch returns false.
            if (argumentTypes.length != parameters.length) {
                // invoke method | create instance | get property | set property
                if ((bindingFlags & 0x3300) == 0) return false;
                boolean testForParamArray = false;
                if (argumentTypes.length > parameters.length) {
                    if ((methodBase.getCallingConvention() & 2) == 0) testForParamArray = true;
                } else if ((bindingFlags & 0x40000) == 0) testForParamArray = true;
                else if (!parameters[argumentTypes.length].isOptional()) testForParamArray = true;
                if (testForParamArray) {
                    if (parameters.length != 0) {
                        if (argumentTypes.length < parameters.length - 1) return false;
                        if (!parameters[parameters.length - 1].getParameterType().isArray()) return false;
                    }
                    return false;
                }
            } else if ((bindingFlags & 0x10000) != 0 && (bindingFlags & 0x100) == 0) {
                // exact binding: parameter types must match exactly
                for (int num3 = 0; num3 < parameters.length; num3++) {
                    if (argumentTypes[num3] != null && parameters[num3].getParameterType() != argumentTypes[num3])
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * The mask must already be lower-cased for case-insensitive use, as parseMemberName does.
     * Example: the mask "get" matches "getValue" in both modes, and matches "GetX" only when
     * ignoreCase is true.
     */
    private static boolean matchesNameFilter(MemberInfo member, String mask, boolean ignoreCase) {
        // mask is a name prefix, compared ordinally
        if (ignoreCase) {
            if (!StringHelper.startsWith(StringHelper.toLower(member.getName(), CultureInfo2.getInvariantCulture()), mask, (short) 4))
                return false;
        } else {
            if (!StringHelper.startsWith(member.getName(), mask, (short) 4))
                return false;
        }
        return true;
    }

    // lower-cases the name for ignore-case lookups, strips a trailing "*" when prefix lookup
    // is allowed and picks the member cache list: 0 all, 1 case-sensitive, 2 case-insensitive
    private static void parseMemberName(int bindingFlags, String[] stringNameOut, boolean allowWildcardSuffix, boolean[] wildcardSuffixOut, boolean[] ignoreCaseOut, int[] listTypeOut) {
        // Both flags are reset here, so the values the caller put in these arrays are never read.
        wildcardSuffixOut[0] = false;
        ignoreCaseOut[0] = false;
        if (stringNameOut[0] != null) {
            if ((bindingFlags & 1) != 0) {
                stringNameOut[0] = StringHelper.toLower(stringNameOut[0], CultureInfo2.getInvariantCulture());
                ignoreCaseOut[0] = true;
                listTypeOut[0] = 2;
            } else {
                listTypeOut[0] = 1;
            }
            // Example: "Get*" with bit 1 becomes "get*", then "get", with ignoreCase and wildcard
            // both true. The list type falls back to 0, because prefix matching happens later over
            // all entries.
            if (allowWildcardSuffix && StringHelper.endsWith(stringNameOut[0], "*", (short) 4)) {
                stringNameOut[0] = StringHelper.substring(stringNameOut[0], 0, stringNameOut[0].length() - 1);
                wildcardSuffixOut[0] = true;
                listTypeOut[0] = 0;
            }
        } else {
            listTypeOut[0] = 0;
        }
    }

    /**
     * Omits prefix handling, so a trailing "*" stays part of the exact name.
     */
    private static void parseMemberName(int bindingFlags, String[] stringNameOut, boolean[] ignoreCaseOut, int[] listTypeOut) {
        parseMemberName(bindingFlags, stringNameOut, false, new boolean[]{false}, ignoreCaseOut, listTypeOut);
    }

    /**
     * The namespace is split off before the name is parsed, so a "*" suffix applies only to the
     * simple name. A null name leaves the namespace null, and then no namespace check is made.
     */
    private SystemType[] getNestedTypesFiltered(String stringName, int bindingFlags, boolean allowWildcardSuffix) {
        String[] strArr1 = {""};
        String[] strArr2 = {""};
        boolean[] wildcardSuffix = new boolean[]{false};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        // static is not a filter for nested types
        bindingFlags = bindingFlags & ~8;
        splitTypeName(stringName, strArr1, strArr2);
        String namespace = strArr2[0];
        parseMemberName(bindingFlags, strArr1, allowWildcardSuffix, wildcardSuffix, ignoreCase, listType);
        String typeName = strArr1[0];
        List2 matchedByFilter = new List2<>();
        List2 matchesOfSameName = getMemberCache().getNestedTypes(listType[0], typeName);
        for (int idx = 0; idx < matchesOfSameName.size(); idx++) {
            RuntimeTypeInfo candidate = (RuntimeTypeInfo) matchesOfSameName.get_Item(idx);
            if (matchesTypeFilter(candidate, bindingFlags, typeName, wildcardSuffix[0], namespace))
                matchedByFilter.addItem(candidate);
        }
        return (SystemType[]) matchedByFilter.toArray(new SystemType[0]);
    }

    /**
     * Uses the same pipeline as getMethodsFiltered. When parameter types are given, only the count
     * of index parameters is compared, not their types.
     */
    private PropertyInfo[] getPropertiesFiltered(String stringName, int bindingFlags, SystemType[] optionalParameterTypes, boolean allowWildcardSuffix) {
        String[] stringName2 = new String[]{stringName};
        boolean[] wildcardSuffix = new boolean[]{false};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName2, allowWildcardSuffix, wildcardSuffix, ignoreCase, listType);
        stringName = stringName2[0];
        List2 satisfyingMembers = new List2<>();
        List2 list = getMemberCache().getProperties(listType[0], stringName);
        int scanForFlags = bindingFlags ^ 2;
        for (int index = 0; index < list.size(); ++index) {
            RuntimePropertyInfo element = (RuntimePropertyInfo) list.get_Item(index);
            if ((scanForFlags & element.getBindingFlags()) == element.getBindingFlags() &&
                    (!wildcardSuffix[0] || matchesNameFilter(element, stringName,
                            ignoreCase[0])) &&
                    (optionalParameterTypes == null ||
                            element.getIndexParameters().length == optionalParameterTypes.length))
                satisfyingMembers.addItem(element);
        }
        return (PropertyInfo[]) satisfyingMembers.toArray(new PropertyInfo[0]);
    }

    @Override
    public PropertyInfo[] getPropertiesByFlags(int bindingFlags) {
        return getPropertiesFiltered(null, bindingFlags, null, false);
    }

    @Override
    protected PropertyInfo getPropertyCore(String stringName, int bindingFlags, Binder binder, SystemType returnType, SystemType[] optionalParameterTypes, ParameterModifier[] modifiers) {
        // Outcomes: no candidate gives null. With no parameter types, a single candidate is
        // returned only if returnType is null or the identical type, while several candidates
        // without a returnType are ambiguous. All remaining cases go to exact binding or to the
        // binder.
        if (stringName == null) throw new ArgumentNullException();
        PropertyInfo[] satisfyingMembers = getPropertiesFiltered(stringName, bindingFlags,
                optionalParameterTypes, false);
        if (binder == null) {
            binder = SystemType.getDefaultBinder();
        }
        if (satisfyingMembers.length == 0) return null;
        if (optionalParameterTypes == null || optionalParameterTypes.length == 0) {
            if (satisfyingMembers.length == 1) {
                // Example: one int property asked for with returnType String returns null, not the
                // property.
                return returnType != null && returnType != satisfyingMembers[0].getPropertyType() ? null : satisfyingMembers[0];
            }
            if (returnType == null) {
                throw new AmbiguousMatchException("Ambiguous match found.");
            }
        }
        // exact binding
        if ((bindingFlags & 0x10000) != 0) {
            return DefaultBinder.exactPropertyBinding(satisfyingMembers, returnType, optionalParameterTypes, modifiers);
        }
        return binder.selectProperty(bindingFlags, satisfyingMembers, returnType, optionalParameterTypes, modifiers);
    }

    /**
     * Returns one field, preferring the most derived declaring type. Two matches from the same
     * declaring type are ambiguous.
     */
    @Override
    public FieldInfo getFieldWithFlags(String name, int bindingFlags) {
        if (name == null) throw new ArgumentNullException();
        String[] stringName = new String[]{name};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName, ignoreCase, listType);
        name = stringName[0];
        // Bit 1 selects the case-insensitive list. A trailing "*" stays literal here, as in every
        // single-result lookup.
        List2 members = getMemberCache().getFields(listType[0], name);
        FieldInfo member = null;
        bindingFlags = bindingFlags ^ 2;
        boolean multipleInterfaceMatches = false;
        for (int index = 0; index < members.size(); index++) {
            RuntimeFieldInfo selectedMember = (RuntimeFieldInfo) members.get_Item(index);
            if ((bindingFlags & selectedMember.getBindingFlags()) != selectedMember.getBindingFlags()) continue;
            if (member != null) {
                if (selectedMember.getDeclaringType() == member.getDeclaringType())
                    throw new AmbiguousMatchException("Ambiguous match found.");
                if (member.getDeclaringType().isInterface() && selectedMember.getDeclaringType().isInterface())
                    multipleInterfaceMatches = true;
            }
            // prefer the most derived declaring type
            if (member == null || selectedMember.getDeclaringType().isSubclassOf(member.getDeclaringType()) || member.getDeclaringType().isInterface()) {
                member = selectedMember;
            }
        }
        // After two interface-declared matches, the lookup is ambiguous unless a class-declared
        // field has taken over. The flag is only set once a match exists, so member is non-null
        // here.
        if (multipleInterfaceMatches && member.getDeclaringType().isInterface()) throw new AmbiguousMatchException("Ambiguous match found.");
        return member;
    }

    @Override
    public FieldInfo[] getFieldsByFlags(int bindingFlags) {
        return getFieldsFiltered(null, bindingFlags, false);
    }

    private FieldInfo[] getFieldsFiltered(String stringNameOut, int bindingFlags, boolean allowWildcardSuffix) {
        String[] stringName = new String[]{stringNameOut};
        boolean[] wildcardSuffix = new boolean[]{false};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName, allowWildcardSuffix, wildcardSuffix, ignoreCase, listType);
        stringNameOut = stringName[0];
        List2 satisfyingMembers = new List2<>();
        // Candidates pass when their flags are a subset of the request with bit 2 toggled, and
        // when the prefix test is active, they must also match it.
        List2 list = getMemberCache().getFields(listType[0], stringNameOut);
        int funnelFlags = bindingFlags ^ 2;
        for (int index = 0; index < list.size(); ++index) {
            RuntimeFieldInfo element = (RuntimeFieldInfo) list.get_Item(index);
            if ((funnelFlags & element.getBindingFlags()) == element.getBindingFlags() &&
                    (!wildcardSuffix[0] || matchesNameFilter(element, stringNameOut,
                            ignoreCase[0]))) satisfyingMembers.addItem(element);
        }
        return (FieldInfo[]) satisfyingMembers.toArray(new FieldInfo[0]);
    }

    @Override
    public EventInfo getEventWithFlags(String name, int bindingFlags) {
        if (name == null) throw new ArgumentNullException();
        String[] stringName = new String[]{name};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName, ignoreCase, listType);
        name = stringName[0];
        // Unlike fields, events have no rule for the most derived type: any second event that
        // passes the flags is ambiguous.
        List2 members = getMemberCache().getEvents(listType[0], name);
        RuntimeEventInfo member = null;
        bindingFlags = bindingFlags ^ 2;
        for (int index = 0; index < members.size(); index++) {
            RuntimeEventInfo eventInfo = (RuntimeEventInfo) members.get_Item(index);
            if ((bindingFlags & eventInfo.getBindingFlags()) != eventInfo.getBindingFlags()) continue;
            if (member != null) throw new AmbiguousMatchException("Ambiguous match found.");
            member = eventInfo;
        }
        return member;
    }

    @Override
    public EventInfo[] getEventsByFlags(int bindingFlags) {
        return getEventsFiltered(null, bindingFlags, false);
    }

    private EventInfo[] getEventsFiltered(String stringNameOut,
                                          int bindingFlags, boolean allowWildcardSuffix) {
        String[] stringName = new String[]{stringNameOut};
        boolean[] wildcardSuffix = new boolean[]{false};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName, allowWildcardSuffix, wildcardSuffix, ignoreCase, listType);
        stringNameOut = stringName[0];
        List2 satisfyingMembers = new List2<>();
        // Same pipeline as getFieldsFiltered, applied to the cache's events.
        List2 list = getMemberCache().getEvents(listType[0], stringNameOut);
        int funnelFlags = bindingFlags ^ 2;
        for (int index = 0; index < list.size(); ++index) {
            RuntimeEventInfo element = (RuntimeEventInfo) list.get_Item(index);
            if ((funnelFlags & element.getBindingFlags()) == element.getBindingFlags() &&
                    (!wildcardSuffix[0] || matchesNameFilter(element, stringNameOut,
                            ignoreCase[0]))) satisfyingMembers.addItem(element);
        }
        return (EventInfo[]) satisfyingMembers.toArray(new EventInfo[0]);
    }

    @Override
    protected ConstructorInfo getConstructorCore(int bindingFlags, Binder binder, int callConv, SystemType[] types, ParameterModifier[] modifiers) {
        // The caller's calling convention is not forwarded; 3 is used. The argument types do
        // filter the candidates.
        ConstructorInfo[] cmList = getConstructorsFiltered(null, bindingFlags, 3, types, false);
        if (binder == null) binder = SystemType.getDefaultBinder();
        if (cmList.length == 0) return null;
        // An empty types array with one candidate that takes no parameters short-circuits the
        // binder.
        if ((types.length == 0 && cmList.length == 1)) {
            ParameterInfo[] parameters = cmList[0].getParameters();
            if (parameters == null || parameters.length == 0)
                return cmList[0];
        }
        // exact binding
        if ((bindingFlags & 0x10000) != 0)
            return TypeCast.cast(DefaultBinder.exactBinding(cmList, types, modifiers), ConstructorInfo.class);
        else return TypeCast.cast(binder.selectMethod(bindingFlags, cmList, types, modifiers), ConstructorInfo.class);
    }

    private ConstructorInfo[] getConstructorsFiltered(String stringNameOut, int bindingFlags, int callConv,
                                                      SystemType[] types, boolean allowWildcardSuffix) {
        String[] stringName = new String[]{stringNameOut};
        boolean[] wildcardSuffix = new boolean[]{false};
        boolean[] ignoreCase = new boolean[]{false};
        int[] listType = new int[]{0};
        parseMemberName(bindingFlags, stringName, allowWildcardSuffix, wildcardSuffix, ignoreCase, listType);
        stringNameOut = stringName[0];
        List2 satisfyingMembers = new List2<>();
        // Callers in this class pass a null name except getMember, which may pass a prefix ending
        // in "*".
        List2 list = getMemberCache().getConstructors(listType[0], stringNameOut);
        int scanForFlags = bindingFlags ^ 2;
        for (int index = 0; index < list.size(); ++index) {
            RuntimeConstructorInfo element = (RuntimeConstructorInfo) list.get_Item(index);
            if ((scanForFlags & element.getBindingFlags()) == element.getBindingFlags() &&
                    matchesMethodBaseFilter(element, scanForFlags, callConv,
                            types) &&
                    (!wildcardSuffix[0] || matchesNameFilter(element, stringNameOut,
                            ignoreCase[0]))) satisfyingMembers.addItem(element);
        }
        return (ConstructorInfo[]) satisfyingMembers.toArray(new ConstructorInfo[0]);
    }

    /**
     * Built from resolvedClass on first use and reused for every later lookup.
     */
    @CacheMarker
    private MemberCache memberCache;

    private MemberCache getMemberCache() {
        if (this.memberCache == null) this.memberCache = new MemberCache(this.resolvedClass);
        return this.memberCache;
    }

    @Override
    protected boolean isArrayImpl() {
        // JVM arrays count as arrays, and so does any class assignable to ArrayUtil.
        return this.resolvedClass.isArray() || ArrayUtil.class.isAssignableFrom(this.resolvedClass);
    }

    @Override
    public boolean isGenericType() {
        // True when the resolved class declares type parameters, so List is generic but a raw
        // subclass that declares none is not.
        return this.resolvedClass.getTypeParameters().length > 0;
    }

    @Override
    public SystemType[] getGenericTypeArguments() {
        return super.getGenericTypeArguments();
    }

    @Override
    public SystemType getElementType() {
        // For int[][] this returns the SystemType of int[]. A non-array returns null.
        return this.resolvedClass.isArray() ? TypeCast.toSystemType(this.resolvedClass.getComponentType()) : null;
    }

    @Override
    public int getArrayRank() {
        if (this.resolvedClass.isArray()) {
            // Counts nesting depth, so int[][] gives 2. Only JVM arrays have a rank here; a type
            // counted as an array through ArrayUtil in isArrayImpl throws.
            int rank = 0;
            for (Class cls = this.resolvedClass; cls.isArray(); cls = cls.getComponentType())
                rank++;
            return rank;
        } else
            throw new ArgumentException();
    }

    @Override
    protected int computeAttributes() {
        return this.modifierFlags;
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Passes Object's SystemType as the attribute-type filter to AttributeHelper.
        return AttributeHelper.getCustomAttributes(this, TypeCast.toSystemType(Object.class), inherit);
    }

    @Override
    public Object[] getCustomAttributes(SystemType attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        // The underlying type must be a RuntimeTypeInfo, otherwise ArgumentException. A
        // primitive's underlying type is its wrapper's SystemType.
        final RuntimeTypeInfo attributeClass = TypeCast.cast(attributeType.getUnderlyingSystemType(), RuntimeTypeInfo.class);
        if (attributeClass == null)
            throw new ArgumentException("Argument must be a Type", "attributeType");
        return AttributeHelper.getCustomAttributes(this, attributeClass, inherit);
    }

    @Override
    public Annotation[] getAnnotations() {
        // Read from the resolved class, so the int view reports Integer's annotations.
        return this.resolvedClass.getAnnotations();
    }

    @Override
    protected boolean isSystemPrimitiveImpl() {
        // Looked up by the resolved class, so int and Integer give the same answer.
        return PrimitiveMap.findSystemPrimitive(this.resolvedClass) != null;
    }

    @Override
    public boolean isAttributeDefined(SystemType attributeType, boolean inherit) {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        // The same underlying-type rule as getCustomAttributes applies before AttributeHelper
        // checks for the attribute.
        final RuntimeTypeInfo attributeClass = TypeCast.cast(attributeType.getUnderlyingSystemType(), RuntimeTypeInfo.class);
        if (attributeClass == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");

        return AttributeHelper.isDefined(this, attributeClass, inherit);
    }

    @Override
    protected boolean hasElementTypeImpl() {
        // True for any array, by-ref or pointer type, as the base class reports them.
        return super.isArray() || super.isByRef() || super.isPointer();
    }
}
