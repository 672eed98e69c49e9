/*
 * Abstract base that describes a named member with optional annotations. The main constructor
 * stores the name as both name and display name, caches the name's hash for hashCode and
 * getHashCode, and keeps any given annotations. getAttributes checks the lock flag before it
 * gathers attributes through initializeAttributes. When custom attributes are off,
 * initializeAttributes fills a fresh list through addAttributes, which copies the annotations
 * captured at construction.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.collections.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ObjectList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.errors.CriticalException;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

import java.lang.annotation.Annotation;

public abstract class MemberDescriptor {
  
    private boolean attributesLocked = false;
    private boolean useCustomAttributes = false;
    private int collectionFlags;
    private String typeName;
    private String assemblyName;
    private Object syncLock = new Object();

    private String name;
    private String displayName;
    /**
     * Hash of the name, computed once at construction. Both hashCode and getHashCode return it.
     */
    private int cachedHash;
    private Annotation[] attributes;
    /**
     * Snapshot of attributes taken at construction. addAttributes copies its entries from here.
     */
    private Annotation[] cachedAttributes;

    protected MemberDescriptor(String name) {
        this(name, null);
    }
    
    protected MemberDescriptor(String name, Annotation[] annotations) {
        try {
            if (name != null && name.length() == 0) {
            }
            this.name = name;
            this.displayName = name;
            // A null name makes this call throw. The catch below reports the failure and rethrows
            // it, so a descriptor cannot be built without a name.
            this.cachedHash = name.hashCode();

            // With null annotations, attributes stays null, and so does the cachedAttributes
            // snapshot taken next.
            if (annotations != null) {
                this.attributes = annotations;
                this.attributesLocked = false;
            }
            this.cachedAttributes = this.attributes;
        } catch (RuntimeException ex) {
            // Any runtime failure during setup is reported through Assert.fail and then rethrown
            // unchanged, so callers still see the original exception.
            Assert.fail(ex.toString());
            throw ex;
        }
    }
    
    protected MemberDescriptor(MemberDescriptor info) {
        this.name = info.getName();
        this.displayName = name;
        this.cachedHash = this.name.hashCode();

        {
            throw new NotSupportedException3("");
        }

    }
    
    protected MemberDescriptor(MemberDescriptor info, Annotation[] annotations) {
        this.name = info.getName();
        throw new NotSupportedException3();
    }    
    
    protected Annotation[] getAttributes() {
        // The lock check runs first, so a locked descriptor fails before any attribute gathering
        // starts.
        this.checkNotLocked();
        this.initializeAttributes();
        return attributes;
    }
    
    public String getName() {
        // A null name is reported as an empty string rather than null.
        if(name == null) return "";
        return name;
    }
    
    protected int getHashCode() {
        return cachedHash;
    }
    
    private void checkNotLocked()
    {
        if (this.attributesLocked)
        {
            throw new NotSupportedException3("");
        }
    }    
    
    @Override
    public boolean equals(Object o) {
        // Identity gives true and null gives false before any other comparison.
        if (this == o) return true;
        if (o == null) return false;
        throw new NotSupportedException3("");
    }


    /**
     * Copies each cached annotation into the table in array order, and adds nothing when there are
     * none. The method is protected and not final, so subclasses can override it to add more
     * entries.
     */
    protected void addAttributes(FrameDimensionIds attrTable) {
        if (cachedAttributes != null)
        for (Annotation o1 : cachedAttributes) {
            attrTable.addItem(o1);
        }
    }

    private void initializeAttributes() {
        if (!attributesLocked) {
            FrameDimensionIds attrList;
            // Without custom attributes the list is filled through addAttributes. With them, the
            // list is built from the stored attributes array.
            if (!useCustomAttributes) {
                attrList = new ObjectList();
                try {
                    addAttributes(attrList);
                } catch (CriticalException ex) {
                    throw ex;
                } catch (RuntimeException ex) {
                    // Other failures are only reported; the collected list is still used.
                    Assert.fail(StringHelper.concat(new String[] {name, ">>", ex.toString()}));
                }
            } else {
                attrList = new ObjectList(ArrayUtil.asList((Object) this.attributes));
            }
            new TokenSource(attrList.size());
            throw new NotSupportedException3();
        }
    }
    
    /**
     * Shorthand for invokeMethodWith that always passes true for ignoreCase.
     */
    protected static MethodInfo invokeMethod(SystemType type, final String name, final SystemType[] args, SystemType returnType) {
        return invokeMethodWith(type, name, args, returnType, true);
    }

    protected static MethodInfo invokeMethodWith(SystemType type, final String name, final SystemType[] args,
                                      final SystemType returnType, boolean ignoreCase) {
        Object reflectMethod = null;
        // When ignoreCase is true, the lookup uses getMethod with the name and argument types.
        // Otherwise it goes through getMethodWithBinder.
        if (ignoreCase) {
            type.getMethod(name, args);
        } else {
            type.getMethodWithBinder(name, 60, null, args, null);
        }
        throw new NotSupportedException3("");
    }    
    
    @Override
    public int hashCode() {
        // Agrees with getHashCode, because both return the name's hash cached at construction.
        return cachedHash;
    }

}
