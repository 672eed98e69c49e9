// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Class.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.Type over a Java class: getFullName() is the Java class name. */
public class Type {
    private final Class<?> javaClass;

    public Type(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    public String getFullName() {
        // Nested classes read Outer$Inner here; .NET FullName writes Outer+Inner.
        return javaClass.getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Type && ((Type) o).javaClass == javaClass;
    }

    @Override
    public int hashCode() {
        return javaClass.hashCode();
    }

    @Override
    public String toString() {
        return getFullName();
    }
}
