/*
 * Read-only collection of integer field codes for a resource usage view, built from either the
 * library's generic list or a java.util.List.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;

import java.util.List;

public class ResourceUsageViewFieldCollection extends ReadOnlyCollectionBase<Integer> {
    ResourceUsageViewFieldCollection(IGenericList<Integer> fields) {
        super(fields);
    }

    ResourceUsageViewFieldCollection(List<Integer> fields) {
        super(fields);
    }
}
