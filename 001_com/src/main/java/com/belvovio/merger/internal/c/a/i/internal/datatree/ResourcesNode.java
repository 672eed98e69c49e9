/*
 * Generic node holding two lists of ResourceHolder entries, registered with DataTreeSerializer
 * through MemberInfo callbacks. The constructor argument becomes the element type parameter under
 * Resources, while DisplayList always uses Integer.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.delegates.getters.ValueGetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ItemSetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ResourceContext;
import com.belvovio.merger.internal.vendor.common.lib.internal.types.TypeChecks;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.List;

public class ResourcesNode<T>
        extends DataObject {
    private List<ResourceHolder<T>> resources;

    public final List<ResourceHolder<T>> getResources() {
        return resources;
    }

    public final void setResources(List<ResourceHolder<T>> value) {
        resources = value;
    }

    private List<ResourceHolder<Integer>> displayList;

    public final List<ResourceHolder<Integer>> getDisplayList() {
        return displayList;
    }

    public final void setDisplayList(List<ResourceHolder<Integer>> value) {
        displayList = value;
    }


    /**
     * contextType arrives as memberTypes[0] from deserializeObject. For Resources,
     * deserializeValue builds a List through InstanceFactory, reads each element as
     * ResourceHolder, and passes {contextType} down as that element's type parameters; the key is
     * "Resources" or "0" depending on the variant.
     */
    public ResourcesNode(ResourceContext contextType) {
        this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
                @Override
                public Object get() {
                    return ResourcesNode.this.getResources();
                }
            },
            new ItemSetter<Object>() {
                @Override
                public void set(Object value) {
                    // A raw List cast, so element types are not checked here.
                    ResourcesNode.this.setResources((List) value);
                }
            },
                TypeChecks.typeOf(List.class),
            new ResourceContext[]
            {
                TypeChecks.typeOf(ResourceHolder.class),
                    contextType,
            },
            new String[] { "Resources", "0" }
        ));
        // Same scheme with Integer as the element's type parameter; the key is "DisplayList" or
        // "1".
        this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
                @Override
                public Object get() {
                    return ResourcesNode.this.getDisplayList();
                }
            },
            new ItemSetter<Object>() {
                @Override
                public void set(Object value) {
                    ResourcesNode.this.setDisplayList((List) value);
                }
            },
                TypeChecks.typeOf(List.class),
            new ResourceContext[]
            {
                TypeChecks.typeOf(ResourceHolder.class),
                    TypeChecks.typeOf(Integer.class),
            },
            new String[] { "DisplayList", "1" }
        ));
    }
}
