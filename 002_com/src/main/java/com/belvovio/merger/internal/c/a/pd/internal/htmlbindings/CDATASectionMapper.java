/*
 * Binds CDATASection nodes for scripts as "CDATASection" with parent name "Text". It adds
 * getter-only nodeName and nodeType properties that read from the node and convert the result with
 * toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CDATASection;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class CDATASectionMapper extends ElementBinding2<CDATASection> {
    public CDATASectionMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CDATASection";
    }

    @Override
    public String getParentName() {
        return "Text";
    }

    @Override
    protected void registerMembers(PropertyRegistry PropertyRegistry) {
        // Both properties are registered with flag 1 and a null setter, matching the other
        // getter-only members in these bindings.
        PropertyRegistry.addProperty("nodeName", 1, new PropertyGetter<CDATASection, JsValue>() {
            @Override
            public JsValue invoke(CDATASection item) {
                return getNodeName(item);
            }
        }, null);
        PropertyRegistry.addProperty("nodeType", 1, new PropertyGetter<CDATASection, JsValue>() {
            @Override
            public JsValue invoke(CDATASection item) {
                return getNodeType(item);
            }
        }, null);
    }

    private JsValue getNodeName(CDATASection obj) {
        // The name is upcast to Object so that the Object overload of toJsValue receives it.
        return toJsValue((Object)obj.getNodeName());
    }

    private JsValue getNodeType(CDATASection obj) {
        // The int node type is boxed as an Integer before toJsValue, so scripts receive it as a
        // number.
        return toJsValue(TypeConverter.box(Integer.valueOf(obj.getNodeType())));
    }

}
