/*
 * Maps a frame element's attributes onto script-visible properties and exposes its loaded
 * document. Eight properties are read/write pairs that forward to private helpers. All of them
 * except noResize move values through the String coercion path. noResize is boxed and wrapped on
 * read and coerced to a primitive boolean on write. contentDocument has a getter only. That getter
 * wraps the frame's document through WrapperFactory together with the browsing context supplied to
 * the constructor, so script receives a DOM wrapper rather than the raw Java object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registration.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class FrameElementBinding
    extends ElementBinding2<HTMLFrameElement> {

    public FrameElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTagName() {
        return "HTMLFrameElement";
    }

    @Override
    public String getParentTagName() {
        return "HTMLElement";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Each read/write property below uses the same value 3 and anonymous adapters that only
        // delegate, so the registration blocks differ only in name and helper.
        registry.define("frameBorder", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getFrameBorder(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setFrameBorder(frameElement, value);
            }
        });
        registry.define("longDesc", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getLongDesc(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setLongDesc(frameElement, value);
            }
        });
        registry.define("marginHeight", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getMarginHeight(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setMarginHeight(frameElement, value);
            }
        });
        registry.define("marginWidth", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getMarginWidth(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setMarginWidth(frameElement, value);
            }
        });
        registry.define("name", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getName(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setName(frameElement, value);
            }
        });
        // noResize is the only registered property here whose helpers use a Java boolean instead
        // of a String.
        registry.define("noResize", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getNoResize(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setNoResize(frameElement, value);
            }
        });
        registry.define("scrolling", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getScrolling(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setScrolling(frameElement, value);
            }
        });
        registry.define("src", 3, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getSrc(frameElement);
            }
        }, new PropertySetter<HTMLFrameElement, JsValue>() {
            @Override
            public void set(HTMLFrameElement frameElement, JsValue value) {
                setSrc(frameElement, value);
            }
        });
        // This registration passes 1 instead of 3 and a null setter, so no write path is supplied
        // for contentDocument.
        registry.define("contentDocument", 1, new PropertyGetter<HTMLFrameElement, JsValue>() {
            @Override
            public JsValue get(HTMLFrameElement frameElement) {
                return getContentDocument(frameElement);
            }
        }, null);
    }

    private JsValue getFrameBorder(HTMLFrameElement frameElement) {
        // The String is widened to Object before the inherited toJsValue converts it; the other
        // string getters in this class follow the same pattern.
        return toJsValue((Object) frameElement.getFrameBorder());
    }

    private void setFrameBorder(HTMLFrameElement frameElement, JsValue value) {
        // The script value is unwrapped with toObject, coerced to String, and then cast, because
        // convert's result is not statically typed as String.
        frameElement.setFrameBorder((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getLongDesc(HTMLFrameElement frameElement) {
        return toJsValue((Object) frameElement.getLongDesc());
    }

    private void setLongDesc(HTMLFrameElement frameElement, JsValue value) {
        frameElement.setLongDesc((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getMarginHeight(HTMLFrameElement frameElement) {
        return toJsValue((Object) frameElement.getMarginHeight());
    }

    private void setMarginHeight(HTMLFrameElement frameElement, JsValue value) {
        frameElement.setMarginHeight((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getMarginWidth(HTMLFrameElement frameElement) {
        return toJsValue((Object) frameElement.getMarginWidth());
    }

    private void setMarginWidth(HTMLFrameElement frameElement, JsValue value) {
        frameElement.setMarginWidth((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getName(HTMLFrameElement frameElement) {
        return toJsValue((Object) frameElement.getName());
    }

    private void setName(HTMLFrameElement frameElement, JsValue value) {
        frameElement.setName((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getNoResize(HTMLFrameElement frameElement) {
        // The primitive is boxed with Boolean.valueOf and passed through TypeConverter.wrap before
        // toJsValue, unlike the string getters, which hand their value straight over.
        return toJsValue(TypeConverter.wrap(Boolean.valueOf(frameElement.getNoResize())));
    }

    private void setNoResize(HTMLFrameElement frameElement, JsValue value) {
        // convert targets the primitive boolean type, unbox turns that result into a Boolean, and
        // booleanValue yields the primitive the element setter takes; the script value true
        // therefore ends up as Java true.
        frameElement.setNoResize(TypeConverter.unbox(ValueConverter.convert(value.toObject(),
                TypeConverter.typeOf(boolean.class)), boolean.class).booleanValue());
    }

    private JsValue getScrolling(HTMLFrameElement frameElement) {
        return toJsValue((Object) frameElement.getScrolling());
    }

    private void setScrolling(HTMLFrameElement frameElement, JsValue value) {
        frameElement.setScrolling((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getSrc(HTMLFrameElement frameElement) {
        return toJsValue((Object) frameElement.getSrc());
    }

    private void setSrc(HTMLFrameElement frameElement, JsValue value) {
        frameElement.setSrc((String) ValueConverter.convert(value.toObject(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getContentDocument(HTMLFrameElement frameElement) {
        // getContentDocument's result is narrowed to DOMObject so that WrapperFactory, which takes
        // a DOMObject, can wrap it.
        DOMObject contentDocument = TypeConverter.cast(frameElement.getContentDocument(), DOMObject.class);
        // When the cast yields null the getter returns a Java null rather than a JsValue, so
        // whatever invokes it must accept null; otherwise the wrapper is built for this binding's
        // browsing context.
        return contentDocument != null ? WrapperFactory.create(contentDocument, getBrowsingContext()).asJsValue() : null;
    }
}
