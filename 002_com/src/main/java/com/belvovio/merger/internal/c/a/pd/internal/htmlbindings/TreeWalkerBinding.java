/*
 * Exposes an ITreeWalker to script code as an object named "TreeWalker", registering four
 * properties and seven navigation methods in a PropertyRegistry. Each registration is an anonymous
 * getter, setter or invoker that only forwards to a private helper further down. Helpers that
 * return nodes or the filter convert the ITreeWalker result to a DOMObject, wrap it through
 * WrapperFactory with this binding's BrowsingContext, and return that wrapper's JsValue.
 * whatToShow is returned as a boxed Long instead.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.ITreeWalker;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * The type argument makes every registered getter, setter and invoker receive the ITreeWalker
 * instance directly, so the helpers need no casts on their first argument.
 */
public class TreeWalkerBinding extends ElementBinding2<ITreeWalker> {
    public TreeWalkerBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "TreeWalker";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // currentNode is the only property here given a setter; root, whatToShow and filter pass
        // null in that position.
        registry.define("currentNode", 3, new PropertyGetter<ITreeWalker, JsValue>() {
                                                                      @Override
                                                                      public JsValue get(ITreeWalker instance) {
                                                                          return getCurrentNode(instance);
                                                                      }
                                                                  },
                new PropertySetter<ITreeWalker, JsValue>() {
                    @Override
                    public void set(ITreeWalker instance, JsValue v) {
                        // Assignments from script go through setCurrentNode, so the value must
                        // hold a Node (see that method).
                        setCurrentNode(instance, v);
                    }
                });
        registry.define("root", 1, new PropertyGetter<ITreeWalker, JsValue>() {
            @Override
            public JsValue get(ITreeWalker instance) {
                return getRoot(instance);
            }
        }, null);
        registry.define("whatToShow", 1, new PropertyGetter<ITreeWalker, JsValue>() {
            @Override
            public JsValue get(ITreeWalker instance) {
                return getWhatToShow(instance);
            }
        }, null);
        registry.define("filter", 1, new PropertyGetter<ITreeWalker, JsValue>() {
            @Override
            public JsValue get(ITreeWalker instance) {
                return getFilter(instance);
            }
        }, null);
        // Each method invoker passes argv on, but every helper ignores it, so extra or missing
        // script arguments change nothing.
        registry.define("parentNode", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getParentNode(instance, argv);
            }
        });
        registry.define("firstChild", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getFirstChild(instance, argv);
            }
        });
        registry.define("lastChild", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getLastChild(instance, argv);
            }
        });
        registry.define("previousSibling", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getPreviousSibling(instance, argv);
            }
        });
        registry.define("nextSibling", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getNextSibling(instance, argv);
            }
        });
        registry.define("previousNode", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getPreviousNode(instance, argv);
            }
        });
        registry.define("nextNode", new MethodInvoker<ITreeWalker, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(ITreeWalker instance, JsValue[] argv) {
                return getNextNode(instance, argv);
            }
        });
    }

    private JsValue getCurrentNode(ITreeWalker instance) {
        // When the conversion yields null, the method returns null without calling WrapperFactory,
        // so script code sees no wrapper object.
        DOMObject r = TypeConverter.as(instance.getCurrentNode(), DOMObject.class);
        // A wrapper is built through WrapperFactory.createWrapper on every read, using the
        // BrowsingContext passed to the constructor.
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private void setCurrentNode(ITreeWalker instance, JsValue v) {
        // The raw value inside v is cast straight to Node with no conversion step, so a value
        // holding any other type throws ClassCastException, and a null v throws
        // NullPointerException.
        instance.setCurrentNode((Node)v.getValue());
    }

    private JsValue getRoot(ITreeWalker instance) {
        // Uses the same null check and wrapping as getCurrentNode, applied to the walker's root.
        DOMObject r = TypeConverter.as(instance.getRoot(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getWhatToShow(ITreeWalker instance) {
        // Unlike the node getters, the mask is not wrapped as a DOM object: it is boxed into a
        // Long, passed through TypeConverter.boxValue and then through the inherited wrap, so a
        // mask of 1 reaches script as the number 1.
        return wrap(TypeConverter.boxValue(Long.valueOf(instance.getWhatToShow())));
    }

    private JsValue getFilter(ITreeWalker instance) {
        // The filter gets the same DOMObject wrapping as the nodes, so a filter that does not
        // convert to a DOMObject is returned as null.
        DOMObject r = TypeConverter.as(instance.getFilter(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getParentNode(ITreeWalker instance, JsValue[] argv) {
        // The seven navigation helpers from here down share one pattern: call the matching
        // ITreeWalker method, convert the result to DOMObject, then return null or a fresh
        // wrapper.
        DOMObject r = TypeConverter.as(instance.parentNode(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getFirstChild(ITreeWalker instance, JsValue[] argv) {
        DOMObject r = TypeConverter.as(instance.firstChild(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getLastChild(ITreeWalker instance, JsValue[] argv) {
        DOMObject r = TypeConverter.as(instance.lastChild(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getPreviousSibling(ITreeWalker instance, JsValue[] argv) {
        DOMObject r = TypeConverter.as(instance.previousSibling(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getNextSibling(ITreeWalker instance, JsValue[] argv) {
        DOMObject r = TypeConverter.as(instance.nextSibling(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getPreviousNode(ITreeWalker instance, JsValue[] argv) {
        // previousNode returns whatever the ITreeWalker returns, converted and wrapped like the
        // other navigation results.
        DOMObject r = TypeConverter.as(instance.previousNode(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }

    private JsValue getNextNode(ITreeWalker instance, JsValue[] argv) {
        // nextNode is handled the same way, so a null from the walker reaches script as null.
        DOMObject r = TypeConverter.as(instance.nextNode(), DOMObject.class);
        return r != null ? WrapperFactory.createWrapper(r, this.getContext()).toJsValue() : null;
    }
}
