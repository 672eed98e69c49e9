/*
 * Exposes a DOM Entity object to scripts as the class "Entity", whose parent name is "Node".
 * registerProperties installs eight getter-only properties. Each is an anonymous PropertyGetter
 * that forwards to a private helper, and the helper reads the matching value from the target
 * Entity and passes it to the toJsValue inherited from ElementBinding2. The only state is the
 * BrowsingContext handed to the superclass, so the binding works as a table of read accessors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Entity;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;

/**
 * Typing the superclass on Entity means every getter receives the Entity directly, with no cast at
 * the call site.
 */
public class EntityBinding extends ElementBinding2<Entity> {
    public EntityBinding(BrowsingContext context) {
        super(context);
    }
    
    @Override
    public String getClassName() {
        return "Entity";
    }
    
    @Override
    public String getParentName() {
        return "Node";
    }
    
    /**
     * Each addProperty call passes the property name, the flag 1, a getter and null as the setter,
     * so all eight properties can only be read. Registration follows the order of the calls below.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.addProperty("publicId", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getPublicIdValue(target);
            }
        }, null);
        
        registry.addProperty("systemId", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getSystemIdValue(target);
            }
        }, null);
        
        registry.addProperty("notationName", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getNotationNameValue(target);
            }
        }, null);
        
        registry.addProperty("inputEncoding", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getInputEncodingValue(target);
            }
        }, null);
        
        registry.addProperty("xmlEncoding", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getXmlEncodingValue(target);
            }
        }, null);
        
        registry.addProperty("xmlVersion", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getXmlVersionValue(target);
            }
        }, null);
        
        registry.addProperty("nodeName", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getNodeNameValue(target);
            }
        }, null);
        
        registry.addProperty("nodeType", 1, new PropertyGetter<Entity, JsValue>() {
            @Override
            public JsValue get(Entity target) {
                return getNodeTypeValue(target);
            }
        }, null);
    }
    
    /**
     * The string-valued helpers cast their result to Object so that the Object overload of
     * toJsValue is chosen; whatever the Entity returns is passed on unchanged.
     */
    private JsValue getPublicIdValue(Entity target) {
        return toJsValue((Object) target.getPublicId());
    }
    
    private JsValue getSystemIdValue(Entity target) {
        return toJsValue((Object) target.getSystemId());
    }
    
    private JsValue getNotationNameValue(Entity target) {
        return toJsValue((Object) target.getNotationName());
    }
    
    private JsValue getInputEncodingValue(Entity target) {
        return toJsValue((Object) target.getInputEncoding());
    }
    
    private JsValue getXmlEncodingValue(Entity target) {
        return toJsValue((Object) target.getXmlEncoding());
    }
    
    private JsValue getXmlVersionValue(Entity target) {
        return toJsValue((Object) target.getXmlVersion());
    }
    
    private JsValue getNodeNameValue(Entity target) {
        return toJsValue((Object) target.getNodeName());
    }
    
    /**
     * nodeType is an int, so it is wrapped with Integer.valueOf and then passed through
     * TypeConverter.box before conversion. For example, an int 6 reaches toJsValue as the boxed
     * Integer 6.
     */
    private JsValue getNodeTypeValue(Entity target) {
        return toJsValue(TypeConverter.box(Integer.valueOf(target.getNodeType())));
    }
}
