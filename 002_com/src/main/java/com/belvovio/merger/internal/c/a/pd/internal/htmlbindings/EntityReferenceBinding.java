/*
 * Publishes entity-reference nodes to scripts under the "EntityReference" type name and reports
 * "Node" as the base type. It exposes two properties, nodeName and nodeType, each answered by a
 * getter that reads the node and converts the answer to a script value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EntityReference;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

public class EntityReferenceBinding extends ElementBinding2<EntityReference> {
    public EntityReferenceBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "EntityReference";
    }

    @Override
    public String getBaseTypeName() {
        return "Node";
    }

    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // Each property is registered with a getter only, and the final argument is null, so no
        // write handler is attached here.
        registry.registerProperty("nodeName", 1, new PropertyGetter<EntityReference, JsValue>() {
            @Override
            public JsValue get(EntityReference obj) {
                return getNodeName(obj);
            }
        }, null);

        registry.registerProperty("nodeType", 1, new PropertyGetter<EntityReference, JsValue>() {
            @Override
            public JsValue get(EntityReference obj) {
                return getNodeType(obj);
            }
        }, null);
    }

    private JsValue getNodeName(EntityReference obj) {
        // The cast to Object makes Java pick the general toJsValue overload for the name.
        return toJsValue((Object) obj.getNodeName());
    }

    private JsValue getNodeType(EntityReference obj) {
        // nodeType is boxed before conversion because toJsValue is handed an object here, not the
        // primitive.
        return toJsValue(TypeConverter.box(obj.getNodeType()));
    }
}
