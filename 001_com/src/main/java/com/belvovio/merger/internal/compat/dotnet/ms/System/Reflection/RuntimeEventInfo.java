/*
 * Presents an event as a read-only view over its add, raise and remove accessor methods, stored
 * alongside a name, an attribute mask and binding flags. The accessor getters hand back the stored
 * methods as they are, and the declaring type is taken from the add accessor, so that accessor
 * must be present before getDeclaringType is called. Attribute queries first reduce the requested
 * type to a RuntimeType and then delegate to CustomAttribute.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.Reflection;

import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Type;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.Operators;

import java.lang.annotation.Annotation;

public class RuntimeEventInfo extends EventInfo {
    /**
     * Binding flags the event was looked up with; read only through getBindingFlags.
     */
    private int m_bindingFlags;

    private int m_eventAttributes;

    private RuntimeMethodInfo addMethod;
    private RuntimeMethodInfo raiseMethod;
    private RuntimeMethodInfo removeMethod;

    private String name;

    @Override
    public int getAttributes() {
        return m_eventAttributes;
    }

    @Override
    public MethodInfo getAddMethod(boolean nonPublic) {
        // nonPublic is ignored: the stored accessor is returned whatever its visibility, and null
        // if there is none.
        return addMethod;
    }

    @Override
    public MethodInfo getRaiseMethod(boolean nonPublic) {
        return raiseMethod;
    }

    @Override
    public MethodInfo getRemoveMethod(boolean nonPublic) {
        return removeMethod;
    }

    @Override
    public Module getModule() {
        return null;
    }

    @Override
    public Type getDeclaringType() {
        // Throws NullPointerException when addMethod is null, because the declaring type is read
        // only from the add accessor.
        return addMethod.getDeclaringType();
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
        // Only types whose underlying system type is a RuntimeType are accepted; any other Type
        // gets an ArgumentException.
        RuntimeType attr = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class);
        if (attr == null) {
            throw new ArgumentException("Argument must be a Type", "attributeType");
        }
        // The inherit flag is not forwarded here.
        return CustomAttribute.isDefined(this, attr);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Asking for the Object type matches every custom attribute, because every attribute is an
        // Object.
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
        // Always a fresh empty array; the accessors' Java annotations are not consulted.
        return new Annotation[0];
    }

    public int getBindingFlags() {
        return m_bindingFlags;
    }
}
