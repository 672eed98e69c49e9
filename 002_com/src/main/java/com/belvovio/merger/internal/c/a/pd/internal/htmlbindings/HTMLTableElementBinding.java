/*
 * Exposes a table element to script code by registering named properties and methods in a
 * PropertyRegistry, each backed by a private helper in this class that reads or changes the
 * element it is handed. Results that are elements or collections (caption, head, foot, rows,
 * bodies, and parts created on demand) are narrowed with TypeConverter.tryCast to DOMObject and
 * wrapped through WrapperFactory with getContext(), or become null when the cast gives null.
 * String attributes go out through the inherited wrapValue and come in after
 * ValueConverter.changeType converts them to String. The helpers hold no state of their own, so
 * registration order is the only order the code relies on.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.wrapping.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.operators.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binds HTMLTableElement instances under the name returned by getTagName, naming HTMLElement as
 * the binding it sits beneath; all members are declared in registerMembers and backed by the
 * private helpers below it.
 */
public class HTMLTableElementBinding extends ElementBinding2<HTMLTableElement> {

    /**
     * The browsing context is only handed to the base class; the helpers later reach it again
     * through getContext() when they wrap returned elements.
     */
    public HTMLTableElementBinding(final BrowsingContext window) {
        super(window);
    }

    /**
     * The name returned here, not the Java class name, identifies this binding, so changing it
     * changes how the type is found.
     */
    @Override
    public String getTagName() {
        return "HTMLTableElement";
    }

    /**
     * Must name an existing binding, since it is reported as the parent of this one.
     */
    @Override
    public String getSuperTagName() {
        return "HTMLElement";
    }

    @Override
    protected void registerMembers(final PropertyRegistry registry) {
        // The five element and collection properties (caption through tBodies) all pass the number
        // 1 and a null setter, so no assignment path is registered for them here.
        registry.defineProperty("caption", 1,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getCaption(obj);
                    }
                },
                null);
        registry.defineProperty("tHead", 1,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getTHead(obj);
                    }
                },
                null);
        registry.defineProperty("tFoot", 1,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getTFoot(obj);
                    }
                },
                null);
        registry.defineProperty("rows", 1,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getRows(obj);
                    }
                },
                null);
        registry.defineProperty("tBodies", 1,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getTBodies(obj);
                    }
                },
                null);
        // From align onward every property passes 3 together with a setter, and each pair of
        // helpers behind it converts the value to and from String.
        registry.defineProperty("align", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getAlign(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setAlign(obj, value);
                    }
                });
        registry.defineProperty("bgColor", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getBgColor(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setBgColor(obj, value);
                    }
                });
        registry.defineProperty("border", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getBorder(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setBorder(obj, value);
                    }
                });
        registry.defineProperty("cellPadding", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getCellPadding(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setCellPadding(obj, value);
                    }
                });
        registry.defineProperty("cellSpacing", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getCellSpacing(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setCellSpacing(obj, value);
                    }
                });
        registry.defineProperty("frame", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getFrame(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setFrame(obj, value);
                    }
                });
        registry.defineProperty("rules", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getRules(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setRules(obj, value);
                    }
                });
        registry.defineProperty("summary", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getSummary(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setSummary(obj, value);
                    }
                });
        registry.defineProperty("width", 3,
                new PropertyGetter<HTMLTableElement, JsValue>() {
                    @Override
                    public JsValue get(HTMLTableElement obj) {
                        return getWidth(obj);
                    }
                },
                new PropertySetter<HTMLTableElement, JsValue>() {
                    @Override
                    public void set(HTMLTableElement obj, JsValue value) {
                        setWidth(obj, value);
                    }
                });
        // Members that produce a result use defineMethod with a MethodInvoker; members with no
        // result use defineVoidMethod, which takes a PropertySetter over the argument array
        // instead.
        registry.defineMethod("createTHead", new MethodInvoker<HTMLTableElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLTableElement obj, JsValue[] args) {
                return createTHead(obj, args);
            }
        });
        // The whole argument array is passed on as the value to set, even though deleteTHead
        // ignores it.
        registry.defineVoidMethod("deleteTHead", new PropertySetter<HTMLTableElement, JsValue[]>() {
            @Override
            public void set(HTMLTableElement obj, JsValue[] args) {
                deleteTHead(obj, args);
            }
        });
        registry.defineMethod("createTFoot", new MethodInvoker<HTMLTableElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLTableElement obj, JsValue[] args) {
                return createTFoot(obj, args);
            }
        });
        registry.defineVoidMethod("deleteTFoot", new PropertySetter<HTMLTableElement, JsValue[]>() {
            @Override
            public void set(HTMLTableElement obj, JsValue[] args) {
                deleteTFoot(obj, args);
            }
        });
        registry.defineMethod("createCaption", new MethodInvoker<HTMLTableElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLTableElement obj, JsValue[] args) {
                return createCaption(obj, args);
            }
        });
        registry.defineVoidMethod("deleteCaption", new PropertySetter<HTMLTableElement, JsValue[]>() {
            @Override
            public void set(HTMLTableElement obj, JsValue[] args) {
                deleteCaption(obj, args);
            }
        });
        // insertRow is the only creating method here whose helper reads its arguments;
        // createTHead, createTFoot and createCaption ignore theirs.
        registry.defineMethod("insertRow", new MethodInvoker<HTMLTableElement, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(HTMLTableElement obj, JsValue[] args) {
                return insertRow(obj, args);
            }
        });
        // deleteRow goes through defineVoidMethod like the other delete methods, so nothing is
        // returned to the caller.
        registry.defineVoidMethod("deleteRow", new PropertySetter<HTMLTableElement, JsValue[]>() {
            @Override
            public void set(HTMLTableElement obj, JsValue[] args) {
                deleteRow(obj, args);
            }
        });


    }

    /**
     * Turns the element's caption into a script value by narrowing it to DOMObject and wrapping
     * it; when tryCast gives null the property reads as null, not as a wrapper.
     */
    private JsValue getCaption(HTMLTableElement obj) {
        DOMObject Caption = TypeConverter.tryCast(obj.getCaption(), DOMObject.class);
        if (Caption != null) {
            // Wrapping uses the context from the base class, so the result is tied to the same
            // browsing context passed to the constructor.
            return WrapperFactory.wrap(Caption, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same narrow-and-wrap pattern as getCaption, applied to the table head.
     */
    private JsValue getTHead(HTMLTableElement obj) {
        DOMObject THead = TypeConverter.tryCast(obj.getTHead(), DOMObject.class);
        if (THead != null) {
            return WrapperFactory.wrap(THead, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same narrow-and-wrap pattern as getCaption, applied to the table foot.
     */
    private JsValue getTFoot(HTMLTableElement obj) {
        DOMObject TFoot = TypeConverter.tryCast(obj.getTFoot(), DOMObject.class);
        if (TFoot != null) {
            return WrapperFactory.wrap(TFoot, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * The rows collection is wrapped exactly like a single element; it only has to pass the
     * DOMObject cast.
     */
    private JsValue getRows(HTMLTableElement obj) {
        DOMObject rows = TypeConverter.tryCast(obj.getRows(), DOMObject.class);
        if (rows != null) {
            return WrapperFactory.wrap(rows, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Same as getRows but for the table body collection; a value that is not a DOMObject reads as
     * null.
     */
    private JsValue getTBodies(HTMLTableElement obj) {
        DOMObject tBodies = TypeConverter.tryCast(obj.getTBodies(), DOMObject.class);
        if (tBodies != null) {
            return WrapperFactory.wrap(tBodies, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * The (Object) cast fixes which wrapValue overload the compiler chooses, so the String is
     * passed as a plain object; the other string getters below do the same.
     */
    private JsValue getAlign(HTMLTableElement obj) {
        String align = obj.getAlign();
        return wrapValue((Object) align);
    }

    private void setAlign(HTMLTableElement obj, JsValue value) {
        // Converts the raw value from getValue() to String before storing it; the explicit
        // (String) cast assumes changeType returns a String for this target type.
        String align = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setAlign(align);
    }

    /**
     * Same String read as getAlign, for the background colour attribute.
     */
    private JsValue getBgColor(HTMLTableElement obj) {
        String bgColor = obj.getBgColor();
        return wrapValue((Object) bgColor);
    }

    /**
     * Same conversion as setAlign: the incoming value is changed to String and then stored on the
     * element.
     */
    private void setBgColor(HTMLTableElement obj, JsValue value) {
        String bgColor = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setBgColor(bgColor);
    }

    /**
     * The border is read and returned as a String, not as a number.
     */
    private JsValue getBorder(HTMLTableElement obj) {
        String border = obj.getBorder();
        return wrapValue((Object) border);
    }

    /**
     * Border values are stored as text too, so a numeric script value arrives here converted to
     * String.
     */
    private void setBorder(HTMLTableElement obj, JsValue value) {
        String border = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setBorder(border);
    }

    /**
     * Same String read as getAlign, for cell padding.
     */
    private JsValue getCellPadding(HTMLTableElement obj) {
        String cellPadding = obj.getCellPadding();
        return wrapValue((Object) cellPadding);
    }

    /**
     * Same String conversion as setBorder, for cell padding.
     */
    private void setCellPadding(HTMLTableElement obj, JsValue value) {
        String cellPadding = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setCellPadding(cellPadding);
    }

    /**
     * Same String read as getAlign, for cell spacing.
     */
    private JsValue getCellSpacing(HTMLTableElement obj) {
        String cellSpacing = obj.getCellSpacing();
        return wrapValue((Object) cellSpacing);
    }

    /**
     * Same String conversion as setBorder, for cell spacing.
     */
    private void setCellSpacing(HTMLTableElement obj, JsValue value) {
        String cellSpacing = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setCellSpacing(cellSpacing);
    }

    /**
     * Same String read as getAlign, for the frame attribute.
     */
    private JsValue getFrame(HTMLTableElement obj) {
        String frame = obj.getFrame();
        return wrapValue((Object) frame);
    }

    /**
     * Same String conversion as setAlign, for the frame attribute.
     */
    private void setFrame(HTMLTableElement obj, JsValue value) {
        String frame = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setFrame(frame);
    }

    /**
     * Same String read as getAlign, for the rules attribute.
     */
    private JsValue getRules(HTMLTableElement obj) {
        String rules = obj.getRules();
        return wrapValue((Object) rules);
    }

    /**
     * Same String conversion as setAlign, for the rules attribute.
     */
    private void setRules(HTMLTableElement obj, JsValue value) {
        String rules = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setRules(rules);
    }

    /**
     * Same String read as getAlign, for the summary attribute.
     */
    private JsValue getSummary(HTMLTableElement obj) {
        String summary = obj.getSummary();
        return wrapValue((Object) summary);
    }

    /**
     * Same String conversion as setAlign, for the summary attribute.
     */
    private void setSummary(HTMLTableElement obj, JsValue value) {
        String summary = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setSummary(summary);
    }

    /**
     * Width is handled as text like the other attributes, so it is returned as a String.
     */
    private JsValue getWidth(HTMLTableElement obj) {
        String width = obj.getWidth();
        return wrapValue((Object) width);
    }

    /**
     * Same String conversion as setBorder, for width.
     */
    private void setWidth(HTMLTableElement obj, JsValue value) {
        String width = (String) ValueConverter.changeType(value.getValue(), TypeConverter.typeOf(String.class));
        obj.setWidth(width);
    }

    /**
     * Ignores args, asks the element for its head section and returns it wrapped, or null when the
     * result does not narrow to DOMObject.
     */
    private JsValue createTHead(HTMLTableElement obj, JsValue[] args) {
        DOMObject tHead = TypeConverter.tryCast(obj.createTHead(), DOMObject.class);
        if (tHead != null) {
            return WrapperFactory.wrap(tHead, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Ignores args and returns nothing; any effect comes only from the element's own deleteTHead.
     */
    private void deleteTHead(HTMLTableElement obj, JsValue[] args) {
        obj.deleteTHead();
    }

    /**
     * Same pattern as createTHead, for the foot section; args are not read.
     */
    private JsValue createTFoot(HTMLTableElement obj, JsValue[] args) {
        DOMObject tFoot = TypeConverter.tryCast(obj.createTFoot(), DOMObject.class);
        if (tFoot != null) {
            return WrapperFactory.wrap(tFoot, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Ignores args, like deleteTHead.
     */
    private void deleteTFoot(HTMLTableElement obj, JsValue[] args) {
        obj.deleteTFoot();
    }

    /**
     * Same pattern as createTHead, for the caption; args are not read.
     */
    private JsValue createCaption(HTMLTableElement obj, JsValue[] args) {
        DOMObject caption = TypeConverter.tryCast(obj.createCaption(), DOMObject.class);
        if (caption != null) {
            return WrapperFactory.wrap(caption, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Ignores args, like deleteTHead.
     */
    private void deleteCaption(HTMLTableElement obj, JsValue[] args) {
        obj.deleteCaption();
    }

    // The first argument is converted to the row index.
    private JsValue insertRow(HTMLTableElement obj, JsValue[] args) {
        // The argument is optional. With no arguments the index defaults to -1, which appends the
        // row. The primitive value is converted to int and unboxed. A row the DOM returns that is
        // not a DOMObject comes back as null, just like no row.
        int index = args.length > 0 ? TypeConverter.unbox(ValueConverter.changeType(args[0].getPrimitiveValue(), TypeConverter.typeOf(int.class)), int.class).intValue() : -1;
        // For example, a script call insertRow(2) converts the first argument to the int 2 and
        // calls obj.insertRow(2), while insertRow() calls obj.insertRow(-1); the returned row is
        // then narrowed and wrapped like the other element results.
        DOMObject result = TypeConverter.tryCast(obj.insertRow(index), DOMObject.class);
        if (result != null) {
            // The wrapper comes from the same WrapperFactory call with getContext() used by the
            // getters, so inserted rows are wrapped the same way as rows read through the rows
            // property.
            return WrapperFactory.wrap(result, getContext()).getJsValue();
        }
        return null;
    }

    /**
     * Unlike insertRow there is no default index here, so a caller must always pass the row index
     * as the first argument.
     */
    private void deleteRow(HTMLTableElement obj, JsValue[] args) {
        // Uses the same int conversion as insertRow, and reads args[0] with no length check.
        // Extra arguments are ignored.
        obj.deleteRow(TypeConverter.unbox(ValueConverter.changeType(args[0].getPrimitiveValue(), TypeConverter.typeOf(int.class)), int.class).intValue());
    }
}
