/*
 * Presents a property as a pair of RuntimeMethodInfo accessors. At least one accessor must be
 * non-null, because the constructor reads the setter's name whenever the getter is absent. Name,
 * attributes, declaring type, index parameters and annotations come from the getter when it
 * exists, otherwise from the setter. Reads and writes run through the accessor's invoke or
 * invokeManual, and on writes the new value is appended after any index arguments as the last
 * argument.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.Reflection;

import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.compat.dotnet.ms.System.StringExtensions;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Type;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.Operators;

import java.lang.annotation.Annotation;

class RuntimePropertyInfo extends PropertyInfo {
    private RuntimeMethodInfo getMethod;
    private RuntimeMethodInfo setMethod;
    private String name;
    private final int bindingFlags;

    public RuntimePropertyInfo(RuntimeMethodInfo getMethod, RuntimeMethodInfo setMethod, int bindingFlags) {
        this.getMethod = getMethod;
        this.setMethod = setMethod;
        this.bindingFlags = bindingFlags;
        if (getMethod != null) {
            // Drops the four-character accessor prefix, so get_Count or set_Count both give Count.
            name = StringExtensions.substring(getMethod.getName(), 4);
        } else {
            name = StringExtensions.substring(setMethod.getName(), 4);
        }
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    @Override
    public int getAttributes() {
        // When both accessors exist, the getter's attributes are used.
        return getMethod != null ? getMethod.getAttributes() : setMethod.getAttributes();
    }

    @Override
    public boolean canRead() {
        return getMethod != null;
    }

    @Override
    public boolean canWrite() {
        return setMethod != null;
    }

    @Override
    public Type getPropertyType() {
        if (getMethod != null) {
            return getMethod.getReturnType();
        } else {
            ParameterInfo[] params = setMethod.getParameters();
            if (params.length > 0) {
                return params[params.length - 1].getParameterType();
            }
            return setMethod.getReturnType();
        }
    }

    @Override
    public MethodInfo[] getAccessors(boolean nonPublic) {
        // The getter comes first, then the setter. Because the accessor getters ignore nonPublic,
        // no accessor is filtered out by visibility.
        List<MethodInfo> result = new List<>();
        if (getMethod != null) {
            result.addItem(getGetMethod(nonPublic));
        }
        if (setMethod != null) {
            result.addItem(getSetMethod(nonPublic));
        }
        return (MethodInfo[]) result.toArray(new MethodInfo[0]);
    }

    @Override
    public MethodInfo getGetMethod(boolean nonPublic) {
        return getMethod;
    }

    @Override
    public ParameterInfo[] getIndexParameters() {
        if (getMethod != null) {
            // Every getter parameter is an index; the fallback returns all of the setter's
            // parameters.
            return getMethod.getParameters();
        } else {
            return setMethod.getParameters();
        }
    }

    @Override
    public MethodInfo getSetMethod(boolean nonPublic) {
        return setMethod;
    }

    @Override
    public Module getModule() {
        return null;
    }

    @Override
    public Type getDeclaringType() {
        if (getMethod != null) {
            return getMethod.getDeclaringType();
        } else {
            return setMethod.getDeclaringType();
        }
    }

    @Override
    public String getName() {
        return name;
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
    public Object getValue(Object obj, Object[] index) {
        // Uses invokeAttr 60 with no binder or culture; RuntimeMethodInfo.invoke only passes
        // invokeAttr to checkArguments, which does not read it.
        return getValue(obj, 60, null, index, null);
    }

    @Override
    public Object getValue(Object obj, int invokeAttr, Binder binder, Object[] index, CultureInfo culture) {
        MethodInfo refMethod = getGetMethod(true);
        if (refMethod == null) {
            throw new ArgumentException("Property Get method was not found.");
        }

        // The culture is dropped, and index becomes the getter's argument list. A null index
        // counts as zero arguments in invoke, which suits a non-indexed property.
        return refMethod.invoke(obj, invokeAttr, binder, index, null /* culture */);
    }

    @Override
    public void setValue(Object obj, Object value, Object[] index) {
        setValue(obj, value, 60, null, index, null);
    }

    @Override
    public void setValue(Object obj, Object value, int invokeAttr, Binder binder, Object[] index, CultureInfo culture) {
        MethodInfo refMethod = getSetMethod(true);
        if (refMethod == null) {
            throw new ArgumentException("Property set method not found.");
        }

        Object vobj = null;
        if (index != null) {
            int max = index.length;
            // A new array is built here, so when invoke fills in defaults in place it changes this
            // array, not the caller's index array. Example: index {3} and value "x" give {3, "x"}.
            Object[] indexAndValue = new Object[max + 1];
            for (int i = 0; i < max; i++) {
                indexAndValue[i] = index[i];
            }
            indexAndValue[max] = value;
            refMethod.invoke(obj, invokeAttr, binder, indexAndValue, culture);
        } else {
            // A non-indexed property's setter takes the value as its only argument.
            Object[] args = new Object[]{value};
            refMethod.invoke(obj, invokeAttr, binder, args, culture);
        }
    }

    @Override
    public void setValueManual(MethodBase.Invoker invokerInstance, Object o, Object value, int invokeAttr, Binder binder, Object[] index, CultureInfo culture) {
        MethodInfo refMethod = getSetMethod(true);
        if (refMethod == null) {
            throw new ArgumentException("Property set method not found.");
        }

        Object vobj = null;
        if (index != null) {
            int max = index.length;
            Object[] indexAndValue = new Object[max + 1];
            for (int i = 0; i < max; i++) {
                indexAndValue[i] = index[i];
            }
            indexAndValue[max] = value;
            refMethod.invokeManual(invokerInstance, o, invokeAttr, binder, indexAndValue, culture);
        } else {
            Object[] args = new Object[]{value};
            refMethod.invokeManual(invokerInstance, o, invokeAttr, binder, args, culture);
        }
    }

    @Override
    public Annotation[] getAnnotations() {
        // Annotations come from one accessor only; the getter's and setter's annotations are not
        // merged.
        if (getMethod != null) {
            return getMethod.getAnnotations();
        } else {
            return setMethod.getAnnotations();
        }
    }
}
