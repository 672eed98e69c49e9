/*
 * Describes one reference of a VBA project whose equality is decided by its name alone; guid and
 * full path are stored but take no part in comparison.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.Identifier;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.StringHelper;

public class VbaReference {
    private String guid;
    private String name;
    private String fullPath;
    private final Identifier hasher = Identifier.create().copy();

    /**
     * Null gives false and the same instance gives true. Otherwise names are compared with
     * StringHelper.areEqual, so two references with different guids but equal names count as
     * equal.
     */
    public final boolean equals(VbaReference other) {
        if (ReferenceComparer.referenceEquals(null, other)) {
            return false;
        }
        if (ReferenceComparer.referenceEquals(this, other)) {
            return true;
        }
        return StringHelper.areEqual(getName(), other.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (ReferenceComparer.referenceEquals(null, obj)) {
            return false;
        }
        if (ReferenceComparer.referenceEquals(this, obj)) {
            return true;
        }
        // Compares the types reported by ReferenceComparer.getType before casting, so an object of
        // another type returns false instead of reaching the cast.
        if (ReferenceComparer.getType(obj) != ReferenceComparer.getType(this)) {
            return false;
        }
        return equals((VbaReference) obj);
    }

    final void setGuid(String value) {
        guid = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    final void setFullPath(String value) {
        fullPath = value;
    }

    @Override
    public int hashCode() {
        return hasher.hashCode();
    }
}
