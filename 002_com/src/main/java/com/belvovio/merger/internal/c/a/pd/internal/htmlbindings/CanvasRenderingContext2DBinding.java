/*
 * Exposes a canvas 2D drawing context to script by registering named properties and callable
 * members with a PropertyRegistry, each backed by an anonymous delegate that forwards to a private
 * method in this class. Property setters read the incoming JsValue through getValue(), while
 * method wrappers read each argument through getNative(); both paths usually pass through
 * ValueConverter.convert and TypeConverter.cast to get Java doubles, booleans or strings before
 * calling the CanvasRenderingContext2D. Results that are DOM objects go back out through
 * WrapperFactory, bound to the binding's BrowsingContext. Plain numbers, booleans and strings go
 * out through the inherited wrap. Overloaded script calls are told apart by argument count and,
 * for some members, by the runtime type of the first argument. Counts that the switch-based
 * members do not handle raise NotSupportedException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLCanvasElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasFillRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasRenderingContext2D;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.IImageData;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.Path2D;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsArray;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

import java.util.Iterator;

// Binding class for CanvasRenderingContext2D
public class CanvasRenderingContext2DBinding extends
        ElementBinding2<CanvasRenderingContext2D> {
    /**
     * Passes the browsing context to ElementBinding2; the DOM results wrapped later in this class
     * take their context from getBrowsingContext().
     */
    public CanvasRenderingContext2DBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns the same constant interface name for every instance, whatever context is bound.
     */
    @Override
    public String getInterfaceName() {
        return "CanvasRenderingContext2D";
    }

    // Register members for CanvasRenderingContext2D
    @Override
    protected void registerMembers(PropertyRegistry registry) {
        // canvas is registered with flag 1 and a null setter, while every other property below
        // passes 3 together with both a getter and a setter. Each delegate only forwards the owner
        // (and the value) to the private method with the matching name, so all conversion work
        // lives in those methods and not in the registrations.
        registry.addProperty(
                "canvas",
                1,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getCanvas(owner);
                    }
                }, null);
        // The numeric properties registered from here on all take the same route: the getter boxes
        // the context's double, and the setter converts the script value to double before handing
        // it over.
        registry.addProperty(
                "globalAlpha",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getGlobalAlpha(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setGlobalAlpha(owner, value);
                    }
                });
        registry.addProperty(
                "globalCompositeOperation",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getGlobalCompositeOperation(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setGlobalCompositeOperation(owner, value);
                    }
                });
        // The two style properties are registered like the others, but their private setters skip
        // ValueConverter. The context therefore receives whatever native object the script value
        // holds.
        registry.addProperty(
                "strokeStyle",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getStrokeStyle(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setStrokeStyle(owner, value);
                    }
                });
        registry.addProperty(
                "fillStyle",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getFillStyle(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setFillStyle(owner, value);
                    }
                });
        registry.addProperty(
                "shadowOffsetX",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getShadowOffsetX(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setShadowOffsetX(owner, value);
                    }
                });
        registry.addProperty(
                "shadowOffsetY",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getShadowOffsetY(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setShadowOffsetY(owner, value);
                    }
                });
        registry.addProperty(
                "shadowBlur",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getShadowBlur(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setShadowBlur(owner, value);
                    }
                });
        // shadowColor, like globalCompositeOperation, lineCap, lineJoin, font, textAlign and
        // textBaseline, is string-typed here: the setter converts the script value to String
        // before the context sees it.
        registry.addProperty(
                "shadowColor",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getShadowColor(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setShadowColor(owner, value);
                    }
                });
        registry.addProperty(
                "lineWidth",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getLineWidth(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setLineWidth(owner, value);
                    }
                });
        registry.addProperty(
                "lineCap",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getLineCap(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setLineCap(owner, value);
                    }
                });
        registry.addProperty(
                "lineJoin",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getLineJoin(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setLineJoin(owner, value);
                    }
                });
        registry.addProperty(
                "miterLimit",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getMiterLimit(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setMiterLimit(owner, value);
                    }
                });
        registry.addProperty(
                "lineDashOffset",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getLineDashOffset(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setLineDashOffset(owner, value);
                    }
                });
        registry.addProperty(
                "font",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getFont(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setFont(owner, value);
                    }
                });
        registry.addProperty(
                "textAlign",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getTextAlign(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setTextAlign(owner, value);
                    }
                });
        registry.addProperty(
                "textBaseline",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getTextBaseline(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setTextBaseline(owner, value);
                    }
                });
        // This is the only boolean property; its setter converts through boolean.class rather than
        // double.class.
        registry.addProperty(
                "imageSmoothingEnabled",
                3,
                new PropertyGetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public JsValue get(CanvasRenderingContext2D owner) {
                        return getImageSmoothingEnabled(owner);
                    }
                },
                new PropertySetter<CanvasRenderingContext2D, JsValue>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue value) {
                        setImageSmoothingEnabled(owner, value);
                    }
                });
        // addMethod entries wrap a PropertySetter whose set returns nothing, so script calls to
        // these members produce no value. The whole argument array is handed over unchanged, and
        // each target method indexes or checks it itself.
        registry.addMethod("save", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                save(owner, value);
            }
        });
        registry.addMethod("restore",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        restore(owner, value);
                    }
                });
        registry.addMethod("scale",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        scale(owner, value);
                    }
                });
        registry.addMethod("rotate",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        rotate(owner, value);
                    }
                });
        registry.addMethod("translate",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        translate(owner, value);
                    }
                });
        registry.addMethod("transform",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        transform(owner, value);
                    }
                });
        registry.addMethod("setTransform",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        setTransform(owner, value);
                    }
                });
        registry.addMethod("resetTransform",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        resetTransform(owner, value);
                    }
                });
        // addFunction entries wrap a MethodInvoker whose invoke returns a JsValue. They are used
        // for members that give a result back, such as gradients, patterns, hit tests, text
        // metrics, image data and the dash list.
        registry.addFunction("createLinearGradient",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return createLinearGradient(owner, args);
                    }
                });
        registry.addFunction("createRadialGradient",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return createRadialGradient(owner, args);
                    }
                });
        registry.addFunction("createPattern",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return createPattern(owner, args);
                    }
                });
        // The three rectangle members are registered as value-less methods; each of them needs at
        // least four arguments.
        registry.addMethod("clearRect",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        clearRect(owner, value);
                    }
                });
        registry.addMethod("fillRect",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        fillRect(owner, value);
                    }
                });
        registry.addMethod("strokeRect",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        strokeRect(owner, value);
                    }
                });
        registry.addMethod("beginPath",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        beginPath(owner, value);
                    }
                });
        // fill, stroke, clip, isPointInPath, drawImage, createPattern, createImageData,
        // putImageData, arc and ellipse choose their overload inside the private method by
        // argument count, so one registration serves every arity.
        registry.addMethod("fill", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                fill(owner, value);
            }
        });
        registry.addMethod("stroke",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        stroke(owner, value);
                    }
                });
        registry.addMethod("drawFocusIfNeeded",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        drawFocusIfNeeded(owner, value);
                    }
                });
        registry.addMethod("clip", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                clip(owner, value);
            }
        });
        registry.addFunction("isPointInPath",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return isPointInPath(owner, args);
                    }
                });
        registry.addFunction("isPointInStroke",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return isPointInStroke(owner, args);
                    }
                });
        registry.addMethod("fillText",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        fillText(owner, value);
                    }
                });
        registry.addMethod("strokeText",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        strokeText(owner, value);
                    }
                });
        registry.addFunction("measureText",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return measureText(owner, args);
                    }
                });
        registry.addMethod("drawImage",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        drawImage(owner, value);
                    }
                });
        registry.addMethod("removeHitRegion",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        removeHitRegion(owner, value);
                    }
                });
        registry.addMethod("clearHitRegions",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        clearHitRegions(owner, value);
                    }
                });
        registry.addFunction("createImageData",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return createImageData(owner, args);
                    }
                });
        registry.addFunction("getImageData",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return getImageData(owner, args);
                    }
                });
        registry.addMethod("putImageData",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        putImageData(owner, value);
                    }
                });
        // setLineDash is a value-less method, while its partner getLineDash below is a function
        // because it returns the dash list even though it ignores its arguments.
        registry.addMethod("setLineDash",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        setLineDash(owner, value);
                    }
                });
        registry.addFunction("getLineDash",
                new MethodInvoker<CanvasRenderingContext2D, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(CanvasRenderingContext2D owner,
                                          JsValue[] args) {
                        return getLineDash(owner, args);
                    }
                });
        registry.addMethod("closePath",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        closePath(owner, value);
                    }
                });
        // The path-building members from here to ellipse convert every positional argument to
        // double. arc and ellipse also convert a trailing boolean when one is present.
        registry.addMethod("moveTo", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                moveTo(owner, value);
            }
        });
        registry.addMethod("lineTo", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                lineTo(owner, value);
            }
        });
        registry.addMethod("quadraticCurveTo",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        quadraticCurveTo(owner, value);
                    }
                });
        registry.addMethod("bezierCurveTo",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        bezierCurveTo(owner, value);
                    }
                });
        registry.addMethod("arcTo",
                new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
                    @Override
                    public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                        arcTo(owner, value);
                    }
                });
        registry.addMethod("rect", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                rect(owner, value);
            }
        });
        registry.addMethod("arc", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                arc(owner, value);
            }
        });
        registry.addMethod("ellipse", new PropertySetter<CanvasRenderingContext2D, JsValue[]>() {
            @Override
            public void set(CanvasRenderingContext2D owner, JsValue[] value) {
                ellipse(owner, value);
            }
        });
    }

    /**
     * The context's canvas goes through TypeConverter.tryCast to DOMObject. When that yields null,
     * the getter returns Java null rather than a wrapped value; otherwise the canvas is wrapped
     * with this binding's browsing context and turned into a JsValue.
     */
    private JsValue getCanvas(CanvasRenderingContext2D value) {
        DOMObject result = TypeConverter.tryCast(value.getCanvas(), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                : null;
    }

    /**
     * The primitive double goes through TypeConverter.toObject before the inherited wrap. Every
     * numeric and boolean getter in this class follows this pattern, while the string getters cast
     * to Object directly and the style getters pass their value as it is.
     */
    private JsValue getGlobalAlpha(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getGlobalAlpha()));
    }

    /**
     * Reads getValue(), not getNative() as the method wrappers do, converts it to the type for
     * double.class, casts the result to the boxed double and unboxes it. No range check happens
     * here, so an out-of-range alpha reaches the context unchanged.
     */
    private void setGlobalAlpha(CanvasRenderingContext2D owner, JsValue value) {
        owner.setGlobalAlpha(TypeConverter.cast(ValueConverter.convert(((JsValue) value)
                        .getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    /**
     * The string is cast to Object before wrap, the same way as for the other string-typed getters
     * below.
     */
    private JsValue getGlobalCompositeOperation(CanvasRenderingContext2D value) {
        return wrap((Object) value.getGlobalCompositeOperation());
    }

    /**
     * The converted value is cast straight to String, so the context receives the operation name
     * exactly as the conversion produced it; no name is checked here.
     */
    private void setGlobalCompositeOperation(CanvasRenderingContext2D owner,
                                             JsValue value) {
        owner.setGlobalCompositeOperation(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    /**
     * Wraps the context's stroke style without any cast, so whatever object the context stores
     * goes to wrap.
     */
    private JsValue getStrokeStyle(CanvasRenderingContext2D value) {
        return wrap(value.getStrokeStyle());
    }

    /**
     * Passes the raw native object with no ValueConverter step, unlike the other setters, so a
     * string and a non-string object both reach the context as they are.
     */
    private void setStrokeStyle(CanvasRenderingContext2D owner, JsValue value) {
        owner.setStrokeStyle(value.getNative());
    }

    private JsValue getFillStyle(CanvasRenderingContext2D value) {
        return wrap(value.getFillStyle());
    }

    /**
     * Same raw pass-through as the stroke style setter; any interpretation of the object is left
     * to the context.
     */
    private void setFillStyle(CanvasRenderingContext2D owner, JsValue value) {
        owner.setFillStyle(value.getNative());
    }

    private JsValue getShadowOffsetX(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getShadowOffsetX()));
    }

    /**
     * The horizontal shadow offset uses the same getValue, convert, cast and unbox chain as
     * globalAlpha.
     */
    private void setShadowOffsetX(CanvasRenderingContext2D owner, JsValue value) {
        owner.setShadowOffsetX(TypeConverter.cast(ValueConverter.convert(((JsValue) value)
                        .getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    private JsValue getShadowOffsetY(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getShadowOffsetY()));
    }

    /**
     * The vertical offset is converted independently of the horizontal one, so setting one never
     * touches the other.
     */
    private void setShadowOffsetY(CanvasRenderingContext2D owner, JsValue value) {
        owner.setShadowOffsetY(TypeConverter.cast(ValueConverter.convert(((JsValue) value)
                        .getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    private JsValue getShadowBlur(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getShadowBlur()));
    }

    /**
     * The blur amount is forwarded without clamping; any handling of negative values is up to the
     * context.
     */
    private void setShadowBlur(CanvasRenderingContext2D owner, JsValue value) {
        owner.setShadowBlur(TypeConverter.cast(ValueConverter.convert(((JsValue) value)
                        .getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    private JsValue getShadowColor(CanvasRenderingContext2D value) {
        return wrap((Object) value.getShadowColor());
    }

    private void setShadowColor(CanvasRenderingContext2D owner, JsValue value) {
        // The colour is forwarded as a string after conversion; no colour parsing happens in the
        // binding.
        owner.setShadowColor(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    private JsValue getLineWidth(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getLineWidth()));
    }

    /**
     * The width goes to the context as converted, with no check for zero or negative values here.
     */
    private void setLineWidth(CanvasRenderingContext2D owner, JsValue value) {
        owner.setLineWidth(TypeConverter.cast(ValueConverter.convert(((JsValue) value)
                        .getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    private JsValue getLineCap(CanvasRenderingContext2D value) {
        return wrap((Object) value.getLineCap());
    }

    /**
     * The cap name is converted to String and forwarded; this binding holds no list of accepted
     * names.
     */
    private void setLineCap(CanvasRenderingContext2D owner, JsValue value) {
        owner.setLineCap(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    private JsValue getLineJoin(CanvasRenderingContext2D value) {
        return wrap((Object) value.getLineJoin());
    }

    /**
     * The join name follows the same string route as lineCap.
     */
    private void setLineJoin(CanvasRenderingContext2D owner, JsValue value) {
        owner.setLineJoin(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    private JsValue getMiterLimit(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getMiterLimit()));
    }

    /**
     * The miter limit is converted to double and forwarded without any range check.
     */
    private void setMiterLimit(CanvasRenderingContext2D owner, JsValue value) {
        owner.setMiterLimit(TypeConverter.cast(ValueConverter.convert(((JsValue) value)
                        .getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    private JsValue getLineDashOffset(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getLineDashOffset()));
    }

    /**
     * Sets only the offset into the dash pattern; the pattern itself is set through setLineDash.
     */
    private void setLineDashOffset(CanvasRenderingContext2D owner, JsValue value) {
        owner.setLineDashOffset(TypeConverter.cast(ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    private JsValue getFont(CanvasRenderingContext2D value) {
        return wrap((Object) value.getFont());
    }

    /**
     * The whole font string is forwarded in one piece; it is not split into parts here.
     */
    private void setFont(CanvasRenderingContext2D owner, JsValue value) {
        owner.setFont(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    private JsValue getTextAlign(CanvasRenderingContext2D value) {
        return wrap((Object) value.getTextAlign());
    }

    private void setTextAlign(CanvasRenderingContext2D owner, JsValue value) {
        // The alignment name is forwarded as a converted string.
        owner.setTextAlign(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    private JsValue getTextBaseline(CanvasRenderingContext2D value) {
        return wrap((Object) value.getTextBaseline());
    }

    private void setTextBaseline(CanvasRenderingContext2D owner, JsValue value) {
        // The baseline name is forwarded as a converted string, the same way as textAlign.
        owner.setTextBaseline(((String) ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(String.class))));
    }

    /**
     * The boolean from the context is boxed through TypeConverter.toObject before wrapping, the
     * same as the numeric getters.
     */
    private JsValue getImageSmoothingEnabled(CanvasRenderingContext2D value) {
        return wrap(TypeConverter.toObject(value.getImageSmoothingEnabled()));
    }

    /**
     * The script value is converted to the type for boolean.class and unboxed with booleanValue()
     * before the context sees it.
     */
    private void setImageSmoothingEnabled(CanvasRenderingContext2D owner, JsValue value) {
        owner.setImageSmoothingEnabled(TypeConverter.cast(ValueConverter.convert(
                ((JsValue) value).getValue(),
                TypeConverter.toType(boolean.class)),
                boolean.class).booleanValue());
    }

    /**
     * Any arguments the script passes are ignored; the call goes straight to the context.
     */
    private void save(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.save();
    }

    /**
     * Arguments are ignored here too, so the result depends only on the context's own saved state.
     */
    private void restore(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.restore();
    }

    /**
     * Needs at least two arguments: args[0] and args[1] are read directly, so fewer raise
     * ArrayIndexOutOfBoundsException and any extra ones are ignored. Each native value is
     * converted to double on its own before the call.
     */
    private void scale(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.scale(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Only args[0] is read and converted; the value is passed to the context without any unit
     * change.
     */
    private void rotate(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.rotate(TypeConverter.cast(
                ValueConverter.convert(args[0].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    /**
     * The two offsets are args[0] and args[1] in that order; extra arguments are ignored and
     * missing ones fail at the array access.
     */
    private void translate(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.translate(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Six matrix values are read from args[0] through args[5] and passed in the same order they
     * arrive. At least six arguments are required, and any beyond the sixth are ignored.
     */
    private void transform(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.transform(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[3].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[4].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[5].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Has the same six-number argument shape and conversion as transform; only the context method
     * called differs.
     */
    private void setTransform(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.setTransform(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[3].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[4].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[5].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Takes no arguments from the array and calls the context directly.
     */
    private void resetTransform(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.resetTransform();
    }

    /**
     * Four numbers from args[0] to args[3] are converted and passed in order. The returned
     * gradient is wrapped only if tryCast to DOMObject succeeds; otherwise the script gets Java
     * null.
     */
    private JsValue createLinearGradient(CanvasRenderingContext2D owner, JsValue[] args) {
        DOMObject result = TypeConverter.tryCast(
                owner.createLinearGradient(
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[0]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[1]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[2]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[3]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                : null;
    }

    /**
     * Six numbers from args[0] to args[5] are converted and passed in order, and the result is
     * wrapped the same way as for the linear gradient.
     */
    private JsValue createRadialGradient(CanvasRenderingContext2D owner, JsValue[] args) {
        DOMObject result = TypeConverter.tryCast(
                owner.createRadialGradient(
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[0]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[1]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[2]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[3]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[4]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(((JsValue) args[5]).getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                : null;
    }

    /**
     * Only the two-argument form is handled. The first argument's native value chooses the
     * overload, and the second is cast straight to String without ValueConverter, so a non-String
     * repetition value raises ClassCastException.
     */
    private JsValue createPattern(CanvasRenderingContext2D owner, JsValue[] args) {
        DOMObject result = null;
        switch (args.length) {
            case 2:

                // Image elements are checked before canvas elements, so an object that passed both
                // checks would take the image overload.
                if (TypeConverter.isInstance(args[0].getNative(), HTMLImageElement.class)) {
                    result = TypeConverter.tryCast(
                            owner.createPattern((HTMLImageElement) args[0].getNative(),
                                    (String) args[1].getNative()),
                            DOMObject.class);
                    return (result != null)
                            ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                            : null;
                }
                // The canvas overload is tried only after the image check has failed.
                if (TypeConverter.isInstance(args[0].getNative(), HTMLCanvasElement.class)) {
                    result = TypeConverter.tryCast(
                            owner.createPattern((HTMLCanvasElement) args[0].getNative(),
                                    (String) args[1].getNative()),
                            DOMObject.class);
                    return (result != null)
                            ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                            : null;
                }
                // Reached when the first argument is neither an image nor a canvas element. The
                // message is fixed and does not name the type that was received.
                throw new NotSupportedException2(
                        "Method CreatePattern is not implemented for such type of the first parameter");

            // args.length is boxed into the message's {0} slot, so a call with three arguments
            // reports 3 in the exception text.
            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method CreatePattern with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * Four numbers are taken in order from args[0] to args[3]; fewer fail at the array access, and
     * more are ignored.
     */
    private void clearRect(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.clearRect(TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(), TypeConverter.toType(double.class)),
                        double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[1].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[2].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[3].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    /**
     * Same four-number form as clearRect; the context applies the current fill settings.
     */
    private void fillRect(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.fillRect(TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(), TypeConverter.toType(double.class)),
                        double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[1].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[2].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[3].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    /**
     * Same four-number form as clearRect and fillRect, forwarded to the stroke variant.
     */
    private void strokeRect(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.strokeRect(TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(), TypeConverter.toType(double.class)),
                        double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[1].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[2].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[3].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue());
    }

    /**
     * Ignores its arguments and calls the context directly.
     */
    private void beginPath(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.beginPath();
    }

    /**
     * With no arguments, the context fills with its defaults. With one argument, a string or
     * number is read as a fill rule and a Path2D as a path; a value of any other type matches
     * neither branch, so the call returns without drawing. With two arguments, the path comes
     * first and the rule second.
     */
    private void fill(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 0:
                owner.fill();
                break;
            case 1:
                if ((TypeConverter.isInstance(args[0].getNative(), String.class))
                        || (TypeConverter.isInstance(args[0].getNative(), Integer.class))
                        || (TypeConverter.isInstance(args[0].getNative(), Double.class))) {
                    // Numbers are turned into their decimal text before parsing, so Integer 1
                    // becomes "1" and Double 1.0 becomes "1.0", and the same CanvasFillRule name
                    // parse is used as for strings.
                    String fillRule = args[0].getNative().toString();
                    // Unlike clip and isPointInPath, fill passes true as a third argument to
                    // EnumBase.parse and does not upper-case the first letter itself. The parsed
                    // value is cast to int for the context.
                    owner.fill(((int) EnumBase.parse(
                            TypeConverter.toType(CanvasFillRule.class),
                            fillRule,
                            (Boolean) true)));
                } else if (TypeConverter.isInstance(args[0].getNative(), Path2D.class)) {
                    owner.fill((Path2D) args[0].getNative());
                }
                break;
            case 2:
                // The first argument is cast to Path2D without a type check, so anything else
                // raises ClassCastException. The rule's native value is read with toString(), so a
                // null native value throws.
                Path2D path = (Path2D) args[0].getNative();
                String fillRule = args[1].getNative().toString();
                owner.fill(path, ((int) EnumBase.parse(
                        TypeConverter.toType(CanvasFillRule.class),
                        fillRule,
                        (Boolean) true)));
                break;
            // Three or more arguments are rejected, with the count written into the message.
            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method Fill with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * Only zero or one argument is accepted. The single argument is cast to Path2D without a
     * check, so passing a fill rule here raises ClassCastException instead of being parsed.
     */
    private void stroke(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 0:
                owner.stroke();
                break;
            case 1:
                owner.stroke((Path2D) args[0].getNative());
                break;
            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method Stroke with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * Needs an element as args[0]; the cast to Element raises ClassCastException for any other
     * native value.
     */
    private void drawFocusIfNeeded(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.drawFocusIfNeeded((Element) args[0].getNative());
    }

    private void clip(CanvasRenderingContext2D owner, JsValue[] args) {
        // The fill rule is matched by name with its first letter upper-cased
        switch (args.length) {
            case 0:
                owner.clip();
                break;
            case 1:
                // For example, "evenodd" becomes "Evenodd" and "nonzero" becomes "Nonzero" before
                // being parsed as a CanvasFillRule and cast to int.
                String fillRule = args[0].getNative().toString();
                owner.clip(((int) EnumBase.parse(
                        TypeConverter.toType(CanvasFillRule.class),
                        StringFormatter.concat(new String[]{
                                StringFormatter.valueOf(CharConverter.toUpperCase(fillRule.charAt(0))),
                                StringFormatter.substring(fillRule, 1)}))));

                break;
            case 2:
                // In the two-argument form the path comes first and the rule second. fillRule was
                // declared in the case 1 branch, and because the switch body is one scope this
                // branch only assigns it; moving that declaration inside case 1's own braces would
                // break compilation.
                Path2D path = (Path2D) args[0].getNative();
                fillRule = args[1].getNative().toString();
                owner.clip(path,
                        ((int) EnumBase.parse(
                                TypeConverter.toType(CanvasFillRule.class),
                                StringFormatter.concat(new String[]{
                                        StringFormatter.valueOf(CharConverter.toUpperCase(fillRule.charAt(0))),
                                        StringFormatter.substring(fillRule, 1)}))));

                break;
            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method Clip with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * A fill rule is always required: three arguments mean x, y and rule, four mean path, x, y and
     * rule. A bare two-argument call hits the default branch and throws. For example, (10, 20,
     * "nonzero") tests the point (10.0, 20.0) with the rule parsed from "Nonzero".
     */
    private JsValue isPointInPath(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 3:
                double x = TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue();
                double y = TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue();
                String fillRule = args[2].getNative().toString();
                // The boolean from the context is boxed through TypeConverter.toObject and
                // wrapped, so the script receives a plain value and not a DOM wrapper.
                return wrap(TypeConverter.toObject(owner.isPointInPath(x, y, (
                        ((int) EnumBase.parse(
                                TypeConverter.toType(CanvasFillRule.class),
                                StringFormatter.concat(new String[]{
                                        StringFormatter.valueOf(CharConverter.toUpperCase(fillRule.charAt(0))),
                                        StringFormatter.substring(fillRule, 1)}))))))
                );
            case 4:
                // x, y and fillRule are reused from the three-argument branch through assignment,
                // which the shared switch scope allows; the path is cast without a type check.
                Path2D path = (Path2D) args[0].getNative();
                x = TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue();
                y = TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue();
                fillRule = args[3].getNative().toString();
                return wrap(TypeConverter.toObject(owner.isPointInPath(path, x, y, (
                        ((int) EnumBase.parse(
                                TypeConverter.toType(CanvasFillRule.class),
                                StringFormatter.concat(new String[]{
                                        StringFormatter.valueOf(CharConverter.toUpperCase(fillRule.charAt(0))),
                                        StringFormatter.substring(fillRule, 1)})))))));

            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method IsPointInPath with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * Only two coordinates are read, with no path overload and no count check; fewer than two fail
     * at the array access, and extra arguments are ignored.
     */
    private JsValue isPointInStroke(CanvasRenderingContext2D owner, JsValue[] args) {
        return wrap(TypeConverter.toObject(owner.isPointInStroke(TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(), TypeConverter.toType(double.class)),
                        double.class).doubleValue(), TypeConverter.cast(ValueConverter.convert(
                        args[1].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue())));
    }

    /**
     * The text is cast straight to String, so a non-String native value raises ClassCastException.
     * maxWidth stays null with three arguments and is converted from args[3] with four or more;
     * for example, ("Hi", 5, 10) passes null and ("Hi", 5, 10, 80) passes the converted 80.
     */
    private void fillText(CanvasRenderingContext2D owner, JsValue[] args) {
        String text = (String) args[0].getNative();
        double x = TypeConverter.cast(ValueConverter.convert(
                        args[1].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue();
        double y = TypeConverter.cast(ValueConverter.convert(
                        args[2].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue();
        Double maxWidth = null;
        if (args.length > 3) {
            // The converted value is cast to the boxed Double and not unboxed, so the context
            // receives an object reference that may be null.
            maxWidth = (Double) ValueConverter.convert(args[3].getNative(),
                    TypeConverter.toType(double.class));
        }
        owner.fillText(text, x, y, maxWidth);
    }

    /**
     * Same argument layout as fillText: text, x, y and an optional maxWidth that stays null when
     * only three arguments are given.
     */
    private void strokeText(CanvasRenderingContext2D owner, JsValue[] args) {
        String text = (String) args[0].getNative();
        double x = TypeConverter.cast(ValueConverter.convert(
                        args[1].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue();
        double y = TypeConverter.cast(ValueConverter.convert(
                        args[2].getNative(), TypeConverter.toType(double.class)),
                double.class).doubleValue();
        Double maxWidth = null;
        if (args.length > 3) {
            maxWidth = (Double) ValueConverter.convert(args[3].getNative(),
                    TypeConverter.toType(double.class));
        }
        owner.strokeText(text, x, y, maxWidth);
    }

    /**
     * The text is cast to String without conversion. The metrics object is wrapped only when
     * tryCast to DOMObject yields a value; otherwise the script gets Java null.
     */
    private JsValue measureText(CanvasRenderingContext2D owner, JsValue[] args) {
        DOMObject result = TypeConverter.tryCast(
                owner.measureText((String) args[0].getNative()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                : null;
    }

    /**
     * Accepts 3, 5 or 9 arguments. The first is an image or canvas element, and the remaining
     * numbers are forwarded in order to the context overload with that arity. A first argument of
     * any other type matches neither branch, so the call returns without drawing; other counts
     * throw.
     */
    private void drawImage(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 3:

                // In the three-argument form, two numbers follow the source element; image
                // elements are checked before canvas elements.
                if (TypeConverter.isInstance(args[0].getNative(), HTMLImageElement.class)) {
                    owner.drawImage((HTMLImageElement) args[0].getNative(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[1].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[2].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue());
                } else if (TypeConverter.isInstance(args[0].getNative(), HTMLCanvasElement.class)) {
                    owner.drawImage((HTMLCanvasElement) args[0].getNative(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[1].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[2].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue());
                }
                break;
            case 5:

                // In the five-argument form, four numbers follow the source element and are
                // converted one by one in order.
                if (TypeConverter.isInstance(args[0].getNative(), HTMLImageElement.class)) {
                    owner.drawImage((HTMLImageElement) args[0].getNative(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[1].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[2].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[3].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[4].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue());
                } else if (TypeConverter.isInstance(args[0].getNative(), HTMLCanvasElement.class)) {
                    owner.drawImage((HTMLCanvasElement) args[0].getNative(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[1].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[2].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[3].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[4].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue());
                }
                break;
            case 9:

                // In the nine-argument form, eight numbers from args[1] to args[8] are passed in
                // order; the binding does not reorder or group them.
                if (TypeConverter.isInstance(args[0].getNative(), HTMLImageElement.class)) {
                    owner.drawImage((HTMLImageElement) args[0].getNative(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[1].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[2].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[3].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[4].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[5].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[6].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[7].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[8].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue());
                } else if (TypeConverter.isInstance(args[0].getNative(), HTMLCanvasElement.class)) {
                    owner.drawImage((HTMLCanvasElement) args[0].getNative(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[1].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[2].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[3].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[4].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[5].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[6].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[7].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue(),
                            TypeConverter.cast(
                                    ValueConverter.convert(args[8].getNative(),
                                            TypeConverter.toType(double.class)),
                                    double.class).doubleValue());
                }
                break;
            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method DrawImage with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * The region id is cast straight to String, so a non-String native value raises
     * ClassCastException.
     */
    private void removeHitRegion(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.removeHitRegion((String) args[0].getNative());
    }

    /**
     * Ignores its arguments and calls the context directly.
     */
    private void clearHitRegions(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.clearHitRegions();
    }

    /**
     * One argument means an existing image data object, cast to IImageData without a check; two
     * arguments mean two numbers converted to double. Both results are wrapped only when tryCast
     * to DOMObject succeeds.
     */
    private JsValue createImageData(CanvasRenderingContext2D owner, JsValue[] args) {
        DOMObject result = null;
        switch (args.length) {
            case 1:

                result = TypeConverter.tryCast(
                        owner.createImageData((IImageData) args[0].getNative()), DOMObject.class);
                return (result != null)
                        ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                        : null;
            case 2:

                result = TypeConverter.tryCast(
                        owner.createImageData(TypeConverter.cast(
                                        ValueConverter.convert(args[0].getNative(),
                                                TypeConverter.toType(double.class)),
                                        double.class).doubleValue(),
                                TypeConverter.cast(
                                        ValueConverter.convert(args[1].getNative(),
                                                TypeConverter.toType(double.class)),
                                        double.class).doubleValue()), DOMObject.class);
                return (result != null)
                        ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                        : null;
            default:
                // Zero arguments or more than two reach this exception, with the count written
                // into the message.
                throw new NotSupportedException2(
                        StringFormatter.format(
                                "Method CreateImageData with {0} parameters is not implemented",
                                new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * Always reads four numbers without checking the count; fewer fail at the array access. The
     * result is wrapped like the other DOM-returning members.
     */
    private JsValue getImageData(CanvasRenderingContext2D owner, JsValue[] args) {
        DOMObject result;
        result = TypeConverter.tryCast(
                owner.getImageData(
                        TypeConverter.cast(
                                ValueConverter.convert(args[0].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[1].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[3].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue()), DOMObject.class);
        return (result != null) ? WrapperFactory.wrap(result, getBrowsingContext()).toJsValue()
                : null;
    }

    /**
     * Three arguments mean image data and two numbers; seven mean image data and six numbers. The
     * image data is cast to IImageData without a check, and the numbers are converted in order.
     */
    private void putImageData(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 3:
                owner.putImageData((IImageData) args[0].getNative(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[1].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue());
                break;
            case 7:

                owner.putImageData((IImageData) args[0].getNative(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[1].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[3].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[4].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[5].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[6].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue());
                break;
            default:
                throw new NotSupportedException2(StringFormatter.format(
                        "Method PutImageData with {0} parameters is not implemented",
                        new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    private void setLineDash(CanvasRenderingContext2D owner, JsValue[] args) {
        // The argument itself is cast to JsArray, not its native value as elsewhere, so a
        // non-array argument raises ClassCastException before any length check.
        JsArray jsDash = (JsArray) args[0];
        // An empty array hands an empty dash list to the context, which returns lines to solid.
        if (jsDash.getLength() == 0) {
            owner.setLineDash(new double[0]);
            return;
        }
        // The output array is sized from getLength() and filled in iteration order; for example, a
        // script array [5, 3] becomes double[]{5.0, 3.0}.
        double[] dash = new double[jsDash.getLength()];
        ItemCollection items = jsDash.getItems();
        int index = 0;
        Iterator iterator = items.iterator();
        // The finally block disposes the iterator when it is Disposable, even if a conversion
        // throws partway through, so a failed item does not leave the iterator open.
        try {
            while (iterator.hasNext()) {
                JsValue item = (JsValue) iterator.next();
                dash[index++] = TypeConverter.cast(
                        ValueConverter.convert(item.getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue();
            }
        } finally {
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The filled array is handed to the context only after every item has converted.
        owner.setLineDash(dash);
    }

    /**
     * Ignores its arguments and wraps whatever the context returns as its dash list.
     */
    private JsValue getLineDash(CanvasRenderingContext2D owner, JsValue[] args) {
        return wrap(owner.getLineDash());
    }

    /**
     * Ignores its arguments and calls the context directly.
     */
    private void closePath(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.closePath();
    }

    /**
     * Two coordinates are read from args[0] and args[1]; extra arguments are ignored.
     */
    private void moveTo(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.moveTo(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Same two-coordinate form as moveTo.
     */
    private void lineTo(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.lineTo(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Four numbers are passed in the order received, so the caller's order decides which pair the
     * context treats as the control point.
     */
    private void quadraticCurveTo(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.quadraticCurveTo(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[3].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Six numbers are passed in order from args[0] to args[5].
     */
    private void bezierCurveTo(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.bezierCurveTo(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[3].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[4].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[5].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Five numbers are passed in order, with no check of the fifth value's sign here.
     */
    private void arcTo(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.arcTo(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[3].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[4].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Four numbers are passed in order, the same shape as the rectangle drawing members.
     */
    private void rect(CanvasRenderingContext2D owner, JsValue[] args) {
        owner.rect(
                TypeConverter.cast(
                        ValueConverter.convert(args[0].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[1].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[2].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue(),
                TypeConverter.cast(
                        ValueConverter.convert(args[3].getNative(),
                                TypeConverter.toType(double.class)),
                        double.class).doubleValue());
    }

    /**
     * Five arguments are all converted to double. A sixth argument is converted through
     * boolean.class and passed as the trailing boolean; other counts throw.
     */
    private void arc(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 5:
                owner.arc(
                        TypeConverter.cast(
                                ValueConverter.convert(args[0].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[1].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[3].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[4].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue());
                break;
            // Only this branch reads args[5], and it reads it as a boolean rather than a number.
            case 6:
                owner.arc(
                        TypeConverter.cast(
                                ValueConverter.convert(args[0].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[1].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[3].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[4].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[5].getNative(),
                                        TypeConverter.toType(boolean.class)),
                                boolean.class).booleanValue());
                break;
            default:
                throw new NotSupportedException2(
                        StringFormatter.format(
                                "Method Arc with {0} parameters is not implemented",
                                new Object[]{TypeConverter.toObject(args.length)}));
        }
    }

    /**
     * Seven arguments are all doubles; an eighth is converted through boolean.class and passed as
     * the trailing boolean; any other count throws.
     */
    private void ellipse(CanvasRenderingContext2D owner, JsValue[] args) {
        switch (args.length) {
            case 7:
                owner.ellipse(
                        TypeConverter.cast(
                                ValueConverter.convert(args[0].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(), TypeConverter.cast(
                                        ValueConverter.convert(
                                                args[1].getNative(),
                                                TypeConverter.toType(double.class)),
                                        double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[3].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[4].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[5].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[6].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue());
                break;
            case 8:
                // Only the eight-argument branch reads args[7], and it converts that value as a
                // boolean while the first seven stay doubles.
                owner.ellipse(
                        TypeConverter.cast(
                                ValueConverter.convert(args[0].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[1].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[2].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[3].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[4].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[5].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[6].getNative(),
                                        TypeConverter.toType(double.class)),
                                double.class).doubleValue(),
                        TypeConverter.cast(
                                ValueConverter.convert(args[7].getNative(),
                                        TypeConverter.toType(boolean.class)),
                                boolean.class).booleanValue());
                break;

            default:
                // The message is formatted with the received argument count, the same way as in
                // the other overloaded members.
                throw new NotSupportedException2(
                        StringFormatter.format(
                                "Method Ellipse with {0} parameters is not implemented",
                                new Object[]{TypeConverter.toObject(args.length)}));
        }
    }
}
