/*
 * Node with a single list of RunDataNode entries, keyed "RunArray" under variant 0 and "0" under
 * variant 1.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.delegates.getters.ValueGetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ItemSetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ResourceContext;
import com.belvovio.merger.internal.vendor.common.lib.internal.types.TypeChecks;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.List;

public class RunArrayNode<T>
        extends DataObject {
    private List<RunDataNode<T>> runArray;

    public final List<RunDataNode<T>> getRunArray() {
        return runArray;
    }

    public final void setRunArray(List<RunDataNode<T>> value) {
        runArray = value;
    }

    /**
     * Type parameters {RunDataNode, contextType} make deserializeValue read each list element as a
     * RunDataNode and pass {contextType} to deserializeObject, which creates the node with
     * contextType as its constructor argument so RunData is read as that type.
     */
    public RunArrayNode(ResourceContext contextType) {
        this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
                @Override
                public Object get() {
                    return RunArrayNode.this.getRunArray();
                }
            },
            new ItemSetter<Object>() {
                @Override
                public void set(Object value) {
                    RunArrayNode.this.setRunArray((List) value);
                }
            },
                TypeChecks.typeOf(List.class),
            new ResourceContext[]
            {
                TypeChecks.typeOf(RunDataNode.class),
                    contextType,
            },
            new String[] { "RunArray", "0" }
        ));
    }
}
