/*
 * Exposes an HTMLImageElement's attributes to script as named properties, each backed by a getter
 * and setter that read or write the element passed in. registerProperties links each script-side
 * name to an anonymous getter and setter, which forward to the private accessors lower in the
 * class. The String getters pass the element's value straight to the inherited toJsValue. The
 * float, int and boolean getters box the primitive with TypeConverter.box first. Setters take the
 * raw value from the JsValue, convert it with ValueConverter to the Java type the element expects,
 * and unbox primitives through TypeConverter.convert.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.accessors.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Binds the image element type and reuses the inherited element-binding behaviour, adding only
 * class naming and image-specific properties.
 */
public class ImageElementBinding extends GenericElementBinding<HTMLImageElement> {
    /**
     * The binding keeps no state of its own, so construction only hands the browsing context to
     * the superclass.
     */
    public ImageElementBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getClassName() {
        return "HTMLImageElement";
    }

    @Override
    public String getBaseName() {
        return "HTMLElement";
    }

    @Override
    protected void registerProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.register("name", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getName(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setName(obj, value);
            }
        });
        propertyRegistry.register("align", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getAlign(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setAlign(obj, value);
            }
        });
        propertyRegistry.register("alt", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getAlt(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setAlt(obj, value);
            }
        });
        propertyRegistry.register("border", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getBorder(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setBorder(obj, value);
            }
        });
        propertyRegistry.register("height", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getHeight(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setHeight(obj, value);
            }
        });
        propertyRegistry.register("hspace", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getHspace(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setHspace(obj, value);
            }
        });
        // The script property isMap is served by the Java methods isMap and setMap, so the
        // accessor names here do not follow the get/set prefix pattern used for the other
        // properties.
        propertyRegistry.register("isMap", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.isMap(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setMap(obj, value);
            }
        });
        propertyRegistry.register("longDesc", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getLongDesc(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setLongDesc(obj, value);
            }
        });
        propertyRegistry.register("src", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getSrc(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setSrc(obj, value);
            }
        });
        propertyRegistry.register("useMap", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getUseMap(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setUseMap(obj, value);
            }
        });
        propertyRegistry.register("vspace", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getVspace(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setVspace(obj, value);
            }
        });
        propertyRegistry.register("width", 3, new PropertyGetter<HTMLImageElement, JsValue>() {
            @Override
            public JsValue get(HTMLImageElement obj) {
                return ImageElementBinding.this.getWidth(obj);
            }
        }, new PropertySetter<HTMLImageElement, JsValue>() {
            @Override
            public void set(HTMLImageElement obj, JsValue value) {
                ImageElementBinding.this.setWidth(obj, value);
            }
        });
    }

    /**
     * The String-valued getters do no conversion. The value is widened to Object and passed as is
     * to toJsValue.
     */
    private JsValue getName(HTMLImageElement entity) {
        return toJsValue((Object) entity.getName());
    }

    /**
     * value.getValue() unwraps the script value, and ValueConverter converts it toward the String
     * type descriptor. The cast then relies on the converter returning a String or null for that
     * target.
     */
    private void setName(HTMLImageElement entity, JsValue value) {
        entity.setName((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlign(HTMLImageElement entity) {
        return toJsValue((Object) entity.getAlign());
    }

    private void setAlign(HTMLImageElement entity, JsValue value) {
        entity.setAlign((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getAlt(HTMLImageElement entity) {
        return toJsValue((Object) entity.getAlt());
    }

    private void setAlt(HTMLImageElement entity, JsValue value) {
        entity.setAlt((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getBorder(HTMLImageElement entity) {
        return toJsValue((Object) entity.getBorder());
    }

    private void setBorder(HTMLImageElement entity, JsValue value) {
        entity.setBorder((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * Height is a float, so it is boxed with TypeConverter.box before toJsValue, unlike the String
     * properties above.
     */
    private JsValue getHeight(HTMLImageElement entity) {
        return toJsValue(TypeConverter.box(entity.getHeight()));
    }

    /**
     * Two conversion steps run in order. ValueConverter turns the script value toward the float
     * type, and TypeConverter.convert with Float.TYPE yields a Float whose floatValue() is the
     * primitive passed to the element. If the convert step returns null, the unboxing call would
     * throw.
     */
    private void setHeight(HTMLImageElement entity, JsValue value) {
        entity.setHeight(TypeConverter.convert(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(float.class)), Float.TYPE).floatValue());
    }

    /**
     * hspace is an int, boxed the same way as height before it reaches script.
     */
    private JsValue getHspace(HTMLImageElement entity) {
        return toJsValue(TypeConverter.box(entity.getHspace()));
    }

    /**
     * Same two-step conversion as setHeight, but it targets int and Integer.TYPE, so the element
     * receives the intValue() of the converted result.
     */
    private void setHspace(HTMLImageElement entity, JsValue value) {
        entity.setHspace(TypeConverter.convert(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(int.class)), Integer.TYPE).intValue());
    }

    /**
     * The boolean from isMap() is boxed before conversion to a JsValue.
     */
    private JsValue isMap(HTMLImageElement entity) {
        return toJsValue(TypeConverter.box(entity.isMap()));
    }

    /**
     * The script value is converted to boolean in two steps and unboxed with booleanValue() before
     * it is stored with setMap.
     */
    private void setMap(HTMLImageElement entity, JsValue value) {
        entity.setMap(TypeConverter.convert(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(boolean.class)), Boolean.TYPE).booleanValue());
    }

    private JsValue getLongDesc(HTMLImageElement entity) {
        return toJsValue((Object) entity.getLongDesc());
    }

    private void setLongDesc(HTMLImageElement entity, JsValue value) {
        entity.setLongDesc((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getSrc(HTMLImageElement entity) {
        return toJsValue((Object) entity.getSrc());
    }

    private void setSrc(HTMLImageElement entity, JsValue value) {
        entity.setSrc((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    private JsValue getUseMap(HTMLImageElement entity) {
        return toJsValue((Object) entity.getUseMap());
    }

    private void setUseMap(HTMLImageElement entity, JsValue value) {
        entity.setUseMap((String)ValueConverter.convert(value.getValue(), TypeConverter.typeOf(String.class)));
    }

    /**
     * vspace follows the same int path as hspace, both when read and when written.
     */
    private JsValue getVspace(HTMLImageElement entity) {
        return toJsValue(TypeConverter.box(entity.getVspace()));
    }

    private void setVspace(HTMLImageElement entity, JsValue value) {
        entity.setVspace(TypeConverter.convert(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(int.class)), Integer.TYPE).intValue());
    }

    private JsValue getWidth(HTMLImageElement entity) {
        return toJsValue(TypeConverter.box(entity.getWidth()));
    }

    /**
     * width mirrors setHeight, converting to float and unboxing before it is stored on the
     * element.
     */
    private void setWidth(HTMLImageElement entity, JsValue value) {
        entity.setWidth(TypeConverter.convert(ValueConverter.convert(value.getValue(), TypeConverter.typeOf(float.class)), Float.TYPE).floatValue());
    }
}
