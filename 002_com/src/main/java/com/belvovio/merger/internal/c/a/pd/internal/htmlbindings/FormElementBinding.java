/*
 * Exposes an HTML form element to scripts as HTMLFormElement under HTMLElement. It has two
 * read-only properties, elements and length, six read-write string properties, and two methods,
 * submit and reset. defineProperties registers getter and setter delegates and method delegates,
 * and each one forwards to a private method of this binding. Reads turn element values into
 * JsValues, with elements wrapped through WrapperFactory using this binding's context. Writes
 * convert script values to String through ValueConverter, and the two methods call the element's
 * own submit and reset.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFormElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func;
import com.belvovio.merger.internal.c.a.pd.internal.js.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binding for HTMLFormElement
 */
public class FormElementBinding extends ElementBinding2<HTMLFormElement> {
    public FormElementBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "HTMLFormElement";
    }

    @Override
    public String getParentTypeName() {
        return "HTMLElement";
    }

    /**
     * Properties registered with a null setter use flag value 1, and those with a setter use 3.
     * Methods go through defineMethod and receive the script arguments as a JsValue array.
     */
    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // FormElement specific properties
        registry.defineProperty("elements", 1,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getElements(element);
            }
        }, null);
        // length is read-only here: flag value 1 and no setter, so scripts cannot assign it
        // through this binding.
        registry.defineProperty("length", 1,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getLength(element);
            }
        }, null);
        // name and the five properties after it share one shape: flag value 3, a getter delegate
        // and a setter delegate that forward to a private accessor pair.
        registry.defineProperty("name", 3,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getName(element);
            }
        }, new Action<HTMLFormElement, JsValue>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue value) {
                FormElementBinding.this.setName(element, value);
            }
        });
        // acceptCharset is a plain string on both sides, so no list splitting happens here.
        registry.defineProperty("acceptCharset", 3,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getAcceptCharset(element);
            }
        }, new Action<HTMLFormElement, JsValue>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue value) {
                FormElementBinding.this.setAcceptCharset(element, value);
            }
        });
        // action is read from and written to the element as a string, with no URL handling in this
        // binding.
        registry.defineProperty("action", 3,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getAction(element);
            }
        }, new Action<HTMLFormElement, JsValue>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue value) {
                FormElementBinding.this.setAction(element, value);
            }
        });
        // enctype is stored as whatever string ValueConverter produces, without checks against
        // allowed encodings here.
        registry.defineProperty("enctype", 3,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getEnctype(element);
            }
        }, new Action<HTMLFormElement, JsValue>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue value) {
                FormElementBinding.this.setEnctype(element, value);
            }
        });
        // method goes through the same string conversion as the other form attributes.
        registry.defineProperty("method", 3,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getMethod(element);
            }
        }, new Action<HTMLFormElement, JsValue>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue value) {
                FormElementBinding.this.setMethod(element, value);
            }
        });
        // target is the last of the six read-write string properties registered in this block.
        registry.defineProperty("target", 3,
                new Func<HTMLFormElement, JsValue>() {
            @Override
            public JsValue invoke(HTMLFormElement element) {
                return FormElementBinding.this.getTarget(element);
            }
        }, new Action<HTMLFormElement, JsValue>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue value) {
                FormElementBinding.this.setTarget(element, value);
            }
        });

        // Methods
        registry.defineMethod("submit",
                new Action<HTMLFormElement, JsValue[]>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue[] args) {
                FormElementBinding.this.submitForm(element, args);
            }
        });
        // reset is registered like submit; the delegate forwards the element and argument array to
        // resetForm.
        registry.defineMethod("reset",
                new Action<HTMLFormElement, JsValue[]>() {
            @Override
            public void invoke(HTMLFormElement element, JsValue[] args) {
                FormElementBinding.this.resetForm(element, args);
            }
        });
    }

    /**
     * Returns a plain Java null when TypeConverter.as gives null, and skips wrapping in that case.
     * Otherwise the collection is wrapped with this binding's browsing context and converted to a
     * JsValue.
     */
    private JsValue getElements(HTMLFormElement element) {
        DOMObject obj = TypeConverter.as(element.getElements(), DOMObject.class);
        return obj != null ? WrapperFactory.wrap(obj, getContext()).toJsValue() : null;
    }

    /**
     * Boxes the int count as an Integer, passes it through TypeConverter.box, and converts it to a
     * JsValue with the inherited toJsValue.
     */
    private JsValue getLength(HTMLFormElement element) {
        return toJsValue(TypeConverter.box(Integer.valueOf(element.getLength())));
    }

    /**
     * Casting to Object selects the toJsValue call for the name string, which is passed through
     * unchanged.
     */
    private JsValue getName(HTMLFormElement element) {
        return toJsValue((Object) element.getName());
    }

    /**
     * The cast relies on ValueConverter returning a String or null for the String type; any other
     * result throws ClassCastException before setName is called.
     */
    private void setName(HTMLFormElement element, JsValue value) {
        element.setName((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Returns the element's acceptCharset string unchanged through toJsValue.
     */
    private JsValue getAcceptCharset(HTMLFormElement element) {
        return toJsValue((Object) element.getAcceptCharset());
    }

    /**
     * Converts the script value to a String the same way as setName before storing it.
     */
    private void setAcceptCharset(HTMLFormElement element, JsValue value) {
        element.setAcceptCharset((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Returns the element's action string through toJsValue, with no resolution step here.
     */
    private JsValue getAction(HTMLFormElement element) {
        return toJsValue((Object) element.getAction());
    }

    /**
     * Converts the script value to a String the same way as setName before storing the action.
     */
    private void setAction(HTMLFormElement element, JsValue value) {
        element.setAction((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Returns the enctype string exactly as the element reports it.
     */
    private JsValue getEnctype(HTMLFormElement element) {
        return toJsValue((Object) element.getEnctype());
    }

    /**
     * Converts the script value to a String the same way as setName before storing the enctype.
     */
    private void setEnctype(HTMLFormElement element, JsValue value) {
        element.setEnctype((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Returns the element's method string through toJsValue unchanged.
     */
    private JsValue getMethod(HTMLFormElement element) {
        return toJsValue((Object) element.getMethod());
    }

    /**
     * Converts the script value to a String the same way as setName before storing the method.
     */
    private void setMethod(HTMLFormElement element, JsValue value) {
        element.setMethod((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Returns the element's target string through toJsValue unchanged.
     */
    private JsValue getTarget(HTMLFormElement element) {
        return toJsValue((Object) element.getTarget());
    }

    /**
     * Converts the script value to a String the same way as setName before storing the target.
     */
    private void setTarget(HTMLFormElement element, JsValue value) {
        element.setTarget((String)ValueConverter.changeType(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    // Method implementations
    private void submitForm(HTMLFormElement element, JsValue[] args) {
        // Submission is handed straight to the element's own submit; this binding does no work
        // before or after the call.
        element.submit();
    }

    private void resetForm(HTMLFormElement element, JsValue[] args) {
        // Resetting is likewise handed straight to the element's own reset.
        element.reset();
    }
}
