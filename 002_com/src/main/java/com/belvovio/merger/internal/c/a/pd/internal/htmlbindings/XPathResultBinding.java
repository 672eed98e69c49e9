/*
 * Exposes an XPath evaluation result to scripts as the class "XPathResult". registerProperties
 * first installs ten numeric type constants, then seven getter-only properties and two methods,
 * each forwarding through an anonymous getter or invoker to a private helper. Primitive results
 * are boxed through TypeConverter.box before toJsValue. Node-valued results from singleNodeValue,
 * iterateNext and snapshotItem are narrowed to DOMObject and wrapped for this binding's
 * BrowsingContext, or returned as Java null when that narrowing gives null. The binding itself
 * never checks resultType before answering any accessor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathResult;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class XPathResultBinding extends ElementBinding2<IXPathResult> {
    public XPathResultBinding(BrowsingContext context) {
        super(context);
    }
    
    @Override
    public String getClassName() {
        return "XPathResult";
    }
    
    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The constants run from 0 to 9 in declaration order, each a double passed to
        // createNumber. resultType reports an int, so a script comparing resultType with
        // STRING_TYPE compares that int-derived value with 2.
        registry.addConstant("ANY_TYPE", createNumber(0d));
        
        registry.addConstant("NUMBER_TYPE", createNumber(1d));
        
        registry.addConstant("STRING_TYPE", createNumber(2d));
        
        registry.addConstant("BOOLEAN_TYPE", createNumber(3d));
        
        registry.addConstant("UNORDERED_NODE_ITERATOR_TYPE", createNumber(4d));
        
        registry.addConstant("ORDERED_NODE_ITERATOR_TYPE", createNumber(5d));
        
        registry.addConstant("UNORDERED_NODE_SNAPSHOT_TYPE", createNumber(6d));
        
        registry.addConstant("ORDERED_NODE_SNAPSHOT_TYPE", createNumber(7d));
        
        registry.addConstant("ANY_UNORDERED_NODE_TYPE", createNumber(8d));
        
        registry.addConstant("FIRST_ORDERED_NODE_TYPE", createNumber(9d));
        
        // All seven properties pass the flag 1 and a null setter, so none of them can be written
        // through this binding.
        registry.addProperty("resultType", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getResultTypeValue(target);
            }
        }, null);
        
        registry.addProperty("numberValue", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getNumberValueValue(target);
            }
        }, null);
        
        registry.addProperty("stringValue", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getStringValueValue(target);
            }
        }, null);
        
        registry.addProperty("booleanValue", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getBooleanValueValue(target);
            }
        }, null);
        
        registry.addProperty("singleNodeValue", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getSingleNodeValueValue(target);
            }
        }, null);
        
        registry.addProperty("invalidIteratorState", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getInvalidIteratorStateValue(target);
            }
        }, null);
        
        registry.addProperty("snapshotLength", 1, new PropertyGetter<IXPathResult, JsValue>() {
            @Override
            public JsValue get(IXPathResult target) {
                return getSnapshotLengthValue(target);
            }
        }, null);
        
        registry.addMethod("iterateNext", new MethodInvoker<IXPathResult, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IXPathResult target, JsValue[] args) {
                return invokeIterateNext(target, args);
            }
        });
        
        registry.addMethod("snapshotItem", new MethodInvoker<IXPathResult, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(IXPathResult target, JsValue[] args) {
                return invokeSnapshotItem(target, args);
            }
        });
    }
    
    /**
     * The int result type is boxed as an Integer. For example, a result of type 2 reaches
     * toJsValue as Integer 2, equal in value to the STRING_TYPE constant above.
     */
    private JsValue getResultTypeValue(IXPathResult target) {
        return toJsValue(TypeConverter.box(Integer.valueOf(target.getResultType())));
    }
    
    /**
     * Boxing as Double keeps the full double value, so 0.5 stays 0.5.
     */
    private JsValue getNumberValueValue(IXPathResult target) {
        return toJsValue(TypeConverter.box(Double.valueOf(target.getNumberValue())));
    }
    
    private JsValue getStringValueValue(IXPathResult target) {
        return toJsValue((Object) target.getStringValue());
    }
    
    private JsValue getBooleanValueValue(IXPathResult target) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(target.getBooleanValue())));
    }
    
    /**
     * A null from TypeConverter.as is returned directly and WrapperFactory is skipped, the same
     * rule the two node-returning methods below follow.
     */
    private JsValue getSingleNodeValueValue(IXPathResult target) {
        DOMObject result = TypeConverter.as(target.getSingleNodeValue(), DOMObject.class);
        return result != null ? WrapperFactory.wrap(result, getContext()).asJsValue() : null;
    }
    
    private JsValue getInvalidIteratorStateValue(IXPathResult target) {
        return toJsValue(TypeConverter.box(Boolean.valueOf(target.getInvalidIteratorState())));
    }
    
    /**
     * The int snapshot length is boxed as an Integer, so a length of 4 reaches the script as 4.
     */
    private JsValue getSnapshotLengthValue(IXPathResult target) {
        return toJsValue(TypeConverter.box(Integer.valueOf(target.getSnapshotLength())));
    }
    
    /**
     * args is never read, so any arguments a script passes are ignored.
     */
    private JsValue invokeIterateNext(IXPathResult target, JsValue[] args) {
        DOMObject result = TypeConverter.as(target.iterateNext(), DOMObject.class);
        return result != null ? WrapperFactory.wrap(result, getContext()).asJsValue() : null;
    }
    
    /**
     * args[0] is converted to int through ValueConverter.changeType and unboxed, so a script index
     * 3 calls snapshotItem(3). With no argument, the array access throws
     * ArrayIndexOutOfBoundsException before the target is called.
     */
    private JsValue invokeSnapshotItem(IXPathResult target, JsValue[] args) {
        DOMObject result = TypeConverter.as(target.snapshotItem(TypeConverter.unbox(ValueConverter.changeType(args[0].getValue(), TypeConverter.typeOf(int.class)), int.class).intValue()), DOMObject.class);
        return result != null ? WrapperFactory.wrap(result, getContext()).asJsValue() : null;
    }
}
