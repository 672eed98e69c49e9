/*
 * Adapts a java.lang.reflect.Method to the MethodInfo API. The constructor first derives the
 * reported name from the Java name and any PropertyAttribute or IndexerAttribute annotation. It
 * then computes the attribute mask, which also marks names starting with get_, set_, add_ or
 * remove_ as special; this order matters because the special-name test reads the derived name.
 * Parameter and return ParameterInfo objects and the base definition are built on first use and
 * cached in fields. invoke and invokeManual check the argument count and replace null value-type
 * arguments with defaults. They then make the call through Java reflection or a supplied Invoker,
 * and wrap any failure in TargetInvocationException.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.Reflection;

import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Array;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.compat.dotnet.ms.System.StringExtensions;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Type;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.IndexerAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.Operators;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.PropertyAttribute;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

final class RuntimeMethodInfo extends MethodInfo {
    final Method method;
    private String methodName;
    final int bindingFlags;
    final int attributes;

    /**
     * Lazy caches filled by fetchNonReturnParameters and fetchReturnParameter; null means not
     * built yet.
     */
    ParameterInfo[] m_parameters;
    ParameterInfo m_returnParameter;

    /**
     * Cache for getBaseDefinition; null means not computed yet.
     */
    MethodInfo baseMethod = null;

    /**
     * Set as a side effect of isSpecialMethod during construction; all four stay false when the
     * derived name is shorter than five characters.
     */
    boolean isGetMethod;
    boolean isSetMethod;
    boolean isAddMethod;
    boolean isRemoveMethod = false;

    RuntimeMethodInfo(Method method, int bindingFlags) {
        this.method = method;
        // methodName must be set before calculateAttributes, because isSpecialMethod reads it
        // through getName.
        this.methodName = getMethodName();
        this.bindingFlags = bindingFlags;
        this.attributes = calculateAttributes();
    }

    /**
     * With PropertyAttribute, the annotation value inside the Java name is replaced by an
     * underscore plus that value, so getCount with value Count becomes get_Count. With
     * IndexerAttribute, the first four characters of the current name are kept and the value is
     * appended, so get_Foo with value Item becomes get_Item.
     */
    private String getMethodName() {
        String refName = method.getName();
        PropertyAttribute propertyAttr = method.getAnnotation(PropertyAttribute.class);
        if (propertyAttr != null) {
            String name = propertyAttr.value();
            refName = StringExtensions.replace(refName, name, "_" + name);
        }
        IndexerAttribute indexerAttr = method.getAnnotation(IndexerAttribute.class);
        if (indexerAttr != null) {
            String name = indexerAttr.value();
            refName = StringExtensions.substring(refName, 0, 4) + name;
        }
        return refName;
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    @Override
    public java.lang.reflect.Method getJavaMethod() {
        return method;
    }

    @Override
    public MethodInfo getBaseDefinition() {
        // Walks the superclass chain upward from the declaring type's base, stopping at null or at
        // an interface. At each level it looks up a method with the same derived name and
        // parameter types. Each match replaces the previous one, so the highest ancestor that
        // matches wins. Example: if C extends B extends A and all three declare the method, C's
        // result is A's method. With no match the result is this, and the result is cached either
        // way.
        if (baseMethod == null) {
            Type type = getDeclaringType();
            Type baseType = type.getBaseType();
            MethodInfo result = this;
            while (baseType != null && !baseType.isInterface()) {
                Class<?>[] p = method.getParameterTypes();

                Type[] ptypes = new Type[p.length];

                for (int i = 0; i < ptypes.length; i++) {
                    ptypes[i] = Operators.typeOf(p[i]);
                }
                MethodInfo parentRef = baseType.getMethod(getName(), ptypes);
                if (parentRef != null) {
                    result = parentRef;
                }
                baseType =baseType.getBaseType();
            }
            baseMethod = result;
        }

        return baseMethod;
    }

    @Override
    public ICustomAttributeProvider getReturnTypeCustomAttributes() {
        return null;
    }

    @Override
    java.lang.reflect.Type[] getParameterTypes() {
        return method.getGenericParameterTypes();
    }

    @Override
    java.lang.reflect.Type getReturnParameterType() {
        return method.getGenericReturnType();
    }

    @Override
    ParameterInfo[] getParametersNoCopy() {
        // Returns the cached array itself, so callers must not modify it.
        fetchNonReturnParameters();
        return m_parameters;
    }

    @Override
    public ParameterInfo[] getParameters() {
        fetchNonReturnParameters();
        // An empty array cannot be altered, so it is shared instead of copied.
        if (m_parameters.length == 0) {
            return m_parameters;
        }
        ParameterInfo[] parameters = new ParameterInfo[m_parameters.length];
        // A copy keeps callers from altering the cached parameter array.
        Array.copy(Array.boxing(m_parameters), 0, Array.boxing(parameters), 0, m_parameters.length);
        return parameters;
    }

    ParameterInfo[] fetchNonReturnParameters() {
        if (m_parameters == null) {
            m_parameters = ParameterInfo.getParameters(this,this);
        }
        return m_parameters;
    }

    @Override
    public Object invoke(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture) {
        int objLength = method.getParameterTypes().length;
        // A null argument array counts as zero arguments, so a method with no parameters accepts
        // either null or an empty array.
        int paramArrayLength = parameters != null ? parameters.length : 0;

        // A count mismatch is rejected before any type checks or the call itself.
        if (objLength != paramArrayLength) {
            throw new TargetParameterCountException("parameters do not match signature");
        }
        Object[] vobj = null;
        if (paramArrayLength <= 0) {
            vobj = null;
            // Method.invoke accepts null arguments for a method with no parameters.
            return internalInvoke(obj, vobj);
        } else {
            // Nulls for value-type parameters are replaced with defaults before the call.
            vobj = checkArguments(parameters, binder, invokeAttr, culture, method);
            Object invokeResult = internalInvoke(obj, vobj);
            System.arraycopy(vobj, 0, parameters, 0, paramArrayLength);
            return invokeResult;
        }
    }

    @Override
    public Object invokeManual(MethodBase.Invoker invokerInstance, Object o, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture) {
        int objLength = method.getParameterTypes().length;
        int paramArrayLength = parameters != null ? parameters.length : 0;

        if (objLength != paramArrayLength) {
            throw new TargetParameterCountException("parameters do not match signature");
        }
        Object[] vobj = null;
        if (paramArrayLength <= 0) {
            vobj = null;
            return internalInvokeManual(invokerInstance, o, vobj);
        } else {
            vobj = checkArguments(parameters, binder, invokeAttr, culture, method);
            Object invokeResult = internalInvokeManual(invokerInstance, o, vobj);
            System.arraycopy(vobj, 0, parameters, 0, paramArrayLength);
            return invokeResult;
        }
    }

    /**
     * Writes defaults into the caller's array in place and returns that same array. A null
     * argument for a value-type parameter becomes Operators.defaultValue of that parameter type;
     * reference-type nulls stay null. binder, invokeAttr and culture are not read. The array is
     * only passed in when it is non-null and non-empty.
     */
    private Object[] checkArguments(Object[] parameters, Binder binder, int invokeAttr, CultureInfo culture, final Method method) {
        for (int i = 0; i < parameters.length; i++) {
            Class<?>[] params = method.getParameterTypes();
            if (parameters[i] == null && Operators.typeOf(params[i]).isValueType()) {
                parameters[i] = Operators.defaultValue(params[i]);
            }
        }
        Object[] vobj = parameters;
        return vobj;
    }

    private Object internalInvoke(Object obj, Object[] vobj) {
        try {
            // Every exception, including access failures, bad argument types and
            // InvocationTargetException from the called method, is rethrown as
            // TargetInvocationException with the original as its cause.
            return method.invoke(obj, vobj);
        } catch (Exception e) {
          throw new TargetInvocationException(e.getMessage(), e);
        }
    }

    private Object internalInvokeManual(MethodBase.Invoker invokerInstance, Object obj, Object[] vobj) {
        try {
            return invokerInstance.invoke(method, obj, vobj);

        } catch (Exception e) {
          throw new TargetInvocationException(e.getMessage(), e);
        }
    }

    @Override
    public int getAttributes() {
        return attributes;
    }

    /**
     * Uses the same access and static bits as fields, plus SpecialName 0x800, Final 0x20 and
     * Abstract 0x400. Example: a public abstract method named get_Name gives 6 | 0x800 | 0x400 =
     * 0xC06.
     */
    private int calculateAttributes() {
        int m = method.getModifiers();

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
        if (isSpecialMethod()) {
            res |= 0x800; // SpecialName
        }
        if (Modifier.isFinal(m)) {
            res |= 0x20; // Final
        }
        if (Modifier.isAbstract(m)) {
            res |= 0x400; // Abstract
        }
        return res;
    }

    private boolean isSpecialMethod() {
        String name = getName();

        // The shortest special name, such as get_X, has five characters; shorter names return
        // early and leave all four flags false.
        if (name.length() < 5) {
            return false;
        }

        isGetMethod = StringExtensions.startsWith(name, "get_");
        isSetMethod = StringExtensions.startsWith(name, "set_");
        isAddMethod = StringExtensions.startsWith(name, "add_");
        isRemoveMethod = StringExtensions.startsWith(name, "remove_");
        return isGetMethod || isSetMethod || isAddMethod || isRemoveMethod;
    }

    @Override
    public Module getModule() {
        return null;
    }

    @Override
    public Type getDeclaringType() {
        return Operators.typeOf(method.getDeclaringClass());
    }

    @Override
    public String getName() {
        return methodName;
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

        // Unlike the field, event and property classes, this forwards inherit to CustomAttribute.
        return CustomAttribute.isDefined(this, attr, inherit);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return CustomAttribute.getCustomAttributes(this, Operators.typeOf(Object.class), inherit);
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

        return CustomAttribute.getCustomAttributes(this, attr, inherit);
    }

    @Override
    public Type getReturnType() {
        // Built from the lazily cached return parameter.
        return getReturnParameter().getParameterType();
    }

    @Override
    public MethodInfo getGenericMethodDefinition() {
        return null;
    }

    @Override
    public Type[] getGenericArguments() {
        // Generic methods are not modelled: there are no arguments, no definition, and both
        // generic tests answer false.
        return null;
    }

    @Override
    public boolean isGenericMethod() {
        return false;
    }

    @Override
    public boolean isGenericMethodDefinition() {
        return false;
    }

    @Override
    public boolean containsGenericParameters() {
        return super.containsGenericParameters();
    }

    @Override
    public ParameterInfo getReturnParameter() {
        fetchReturnParameter();
        return m_returnParameter;
    }

    ParameterInfo fetchReturnParameter() {
        if (m_returnParameter == null) {
            m_returnParameter = ParameterInfo.getReturnParameter(this, this);
        }
        return m_returnParameter;
    }

    @Override
    public int getCallingConvention() {
        return super.getCallingConvention();
    }

    @Override
    public Annotation[] getAnnotations() {
        // Java annotations come straight from the wrapped method, not through CustomAttribute.
        return method.getAnnotations();
    }
}
