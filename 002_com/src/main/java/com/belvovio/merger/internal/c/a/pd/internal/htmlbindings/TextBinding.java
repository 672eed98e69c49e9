/*
 * Exposes Text nodes to script as type Text, deriving from CharacterData, with four getter-only
 * properties and two methods. Each registered getter or invoker forwards to a private helper that
 * calls the Text node and converts the result. Booleans and ints are boxed and wrapped through
 * TypeConverter, strings go straight to toJsValue, and returned nodes are wrapped by
 * WrapperFactory with this binding's browsing context. Method arguments arrive as a JsValue array
 * and are read by position.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class TextBinding extends ElementBinding2<Text> {
    public TextBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "Text";
    }

    @Override
    public String getBaseTypeName() {
        return "CharacterData";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // Every property here is registered with flag 1 and a null setter, so none of them can be
        // written through this binding.
        registry.register("isElementContentWhitespace", 1, new PropertyGetter<Text, JsValue>() {
            @Override
            public JsValue get(Text instance) {
                return isElementContentWhitespace(instance);
            }
        }, null);
        registry.register("wholeText", 1, new PropertyGetter<Text, JsValue>() {
            @Override
            public JsValue get(Text instance) {
                return getWholeText(instance);
            }
        }, null);
        registry.register("nodeName", 1, new PropertyGetter<Text, JsValue>() {
            @Override
            public JsValue get(Text instance) {
                return getNodeName(instance);
            }
        }, null);
        registry.register("nodeType", 1, new PropertyGetter<Text, JsValue>() {
            @Override
            public JsValue get(Text instance) {
                return getNodeType(instance);
            }
        }, null);
        // Methods go through registerMethod rather than register and receive the raw argument
        // array, which the helpers below index directly without checking its length.
        registry.registerMethod("splitText", new MethodInvoker<Text, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(Text instance, JsValue[] arguments) {
                return splitText(instance, arguments);
            }
        });
        registry.registerMethod("replaceWholeText", new MethodInvoker<Text, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(Text instance, JsValue[] arguments) {
                return replaceWholeText(instance, arguments);
            }
        });
    }

    private JsValue isElementContentWhitespace(Text instance) {
        // The boolean is boxed and wrapped before toJsValue, the same path the int-valued nodeType
        // takes.
        return toJsValue(TypeConverter.wrap(Boolean.valueOf(instance.isElementContentWhitespace())));
    }

    private JsValue getWholeText(Text instance) {
        return toJsValue((Object) instance.getWholeText());
    }

    private JsValue getNodeName(Text instance) {
        return toJsValue((Object) instance.getNodeName());
    }

    private JsValue getNodeType(Text instance) {
        return toJsValue(TypeConverter.wrap(Integer.valueOf(instance.getNodeType())));
    }

    private JsValue splitText(Text instance, JsValue[] arguments) {
        // The first argument is unwrapped, coerced by ValueConverter to int, then cast and
        // unboxed; a call with an empty argument array fails at arguments[0] before the node is
        // touched.
        int tmp0 = TypeConverter.cast(ValueConverter.coerce(arguments[0].unwrap(), TypeConverter.typeOf(int.class)), int.class).intValue();
        // The Text produced by the split is converted to DOMObject and wrapped; if that conversion
        // yields null, Java null is returned instead of a wrapped node.
        DOMObject result = TypeConverter.convert(instance.splitText(tmp0), DOMObject.class);
        return result != null ? WrapperFactory.forNode(result, getBrowsingContext())
                .toJsValue() : null;
    }

    private JsValue replaceWholeText(Text instance, JsValue[] arguments) {
        // Unlike splitText, the argument is cast straight to String with no ValueConverter
        // coercion, so the unwrapped value must already be a String or null, or a
        // ClassCastException is thrown.
        String tmp0 = (String) arguments[0].unwrap();
        // The node returned by replaceWholeText goes through the same DOMObject conversion and
        // null check as splitText's result.
        DOMObject result = TypeConverter.convert(instance.replaceWholeText(tmp0), DOMObject.class);
        return result != null ? WrapperFactory.forNode(result, getBrowsingContext())
                .toJsValue() : null;
    }
}
