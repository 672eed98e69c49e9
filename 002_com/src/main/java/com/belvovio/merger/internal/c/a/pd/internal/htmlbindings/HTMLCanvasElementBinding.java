/*
 * Exposes an HTMLCanvasElement to scripts as the class "HTMLCanvasElement", under the parent name
 * "HTMLElement". It registers two read-write properties, width and height, and two methods,
 * toDataURL and getContext, and each anonymous getter, setter or invoker forwards to a private
 * helper. Getters box the element's size for toJsValue, and setters convert the script value back
 * to a long. getContext wraps the object it gets back using this binding's BrowsingContext, so
 * scripts receive a wrapper rather than the raw Java object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLCanvasElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class HTMLCanvasElementBinding extends ElementBinding2<HTMLCanvasElement> {
    public HTMLCanvasElementBinding(BrowsingContext context) {
        super(context);
    }
    
    @Override
    public String getClassName() {
        return "HTMLCanvasElement";
    }
    
    @Override
    public String getParentName() {
        return "HTMLElement";
    }
    
    /**
     * width and height pass the flag 3 along with both a getter and a setter, unlike the
     * getter-only properties elsewhere, which pass 1. addMethod takes no such flag.
     */
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        registry.addProperty("width", 3, new PropertyGetter<HTMLCanvasElement, JsValue>() {
            @Override
            public JsValue get(HTMLCanvasElement target) {
                return getWidth(target);
            }
        }, new PropertySetter<HTMLCanvasElement, JsValue>() {
            @Override
            public void set(HTMLCanvasElement target, JsValue value) {
                setWidth(target, value);
            }
        });
        
        registry.addProperty("height", 3, new PropertyGetter<HTMLCanvasElement, JsValue>() {
            @Override
            public JsValue get(HTMLCanvasElement target) {
                return getHeight(target);
            }
        }, new PropertySetter<HTMLCanvasElement, JsValue>() {
            @Override
            public void set(HTMLCanvasElement target, JsValue value) {
                setHeight(target, value);
            }
        });
        
        registry.addMethod("toDataURL", new MethodInvoker<HTMLCanvasElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLCanvasElement target, JsValue[] args) {
                return invokeToDataURL(target, args);
            }
        });
        
        registry.addMethod("getContext", new MethodInvoker<HTMLCanvasElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLCanvasElement target, JsValue[] args) {
                return invokeGetContext(target, args);
            }
        });
    }
    
    /**
     * The element's width is wrapped with Long.valueOf and boxed by TypeConverter before toJsValue
     * converts it for the script; getHeight follows the same path.
     */
    private JsValue getWidth(HTMLCanvasElement target) {
        return toJsValue(TypeConverter.box(Long.valueOf(target.getWidth())));
    }
    
    /**
     * The script value is unwrapped, converted by ValueConverter.changeType to the long type,
     * unboxed and read with longValue, so a script 300 sets a width of 300L. Any failure in
     * conversion happens while the argument is built, before setWidth is called on the element.
     */
    private void setWidth(HTMLCanvasElement target, JsValue value) {
        target.setWidth(TypeConverter.unbox(ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(long.class)), long.class).longValue());
    }
    
    private JsValue getHeight(HTMLCanvasElement target) {
        return toJsValue(TypeConverter.box(Long.valueOf(target.getHeight())));
    }
    
    private void setHeight(HTMLCanvasElement target, JsValue value) {
        target.setHeight(TypeConverter.unbox(ValueConverter.changeType(value.unwrap(), TypeConverter.typeOf(long.class)), long.class).longValue());
    }
    
    private JsValue invokeToDataURL(HTMLCanvasElement target, JsValue[] args) {
        // Both arguments are optional: a missing type becomes "image/png" and a missing quality
        // becomes 1.0, as in the shorter toDataURL overloads. The first is cast to String and the
        // second is converted to double, so a script 0.8 arrives as 0.8.
        return toJsValue((Object) target.toDataURL(args.length > 0 ? (String)args[0].getValue() : "image/png", args.length > 1 ? TypeConverter.unbox(ValueConverter.changeType(args[1].getValue(), TypeConverter.typeOf(double.class)), double.class).doubleValue() : 1.0));
    }
    
    /**
     * args[0] must be present and hold a String: an empty array throws
     * ArrayIndexOutOfBoundsException, and any other value type fails the cast. A second argument,
     * if given, is cast to Object[]; otherwise null is passed. When TypeConverter.as yields null,
     * Java null is returned instead of a wrapper.
     */
    private JsValue invokeGetContext(HTMLCanvasElement target, JsValue[] args) {
        DOMObject result = TypeConverter.as(target.getContext((String)args[0].getValue(), args.length > 1 ? TypeConverter.cast(args[1].getValue(), Object[].class) : null), DOMObject.class);
        return result != null ? WrapperFactory.wrap(result, getContext()).asJsValue() : null;
    }
}
