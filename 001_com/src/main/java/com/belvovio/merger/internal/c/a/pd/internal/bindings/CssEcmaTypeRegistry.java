/*
 * Describes CSS object-model types to a script type registry so that script code can read and call
 * into the Java CSS objects. The single static method calls registerType once for each
 * script-visible type name. Each call passes a listener that fills a TypeDefinition.Builder with
 * the backing Java class, an optional base type and a chain of property and method definitions.
 * Each definition pairs a script-facing name and a declared type with a small callback that
 * receives the Java instance and forwards to one of its accessors, so this class holds no state.
 * The definitions refer to each other through their declared types: a primitive value hands out
 * counter, rect and color values, and the rect and color components are primitive values again.
 */
package com.belvovio.merger.internal.c.a.pd.internal.bindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Counter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCharsetRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCounterStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSImportRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSKeyframeRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSKeyframesRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMarginRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMediaRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSPageRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRuleList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSUnknownRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IMediaList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.RGBColor;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Rect;
import com.belvovio.merger.internal.c.a.pd.internal.l34l.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Action3;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Function;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.MarkdownTextWriterScope;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Token;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.PropertyDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

/**
 * Registers the CSS object model types, with their properties and methods, in the script type registry.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Dom.Css.Bindings.CssEcmaTypeRegistry")
public class CssEcmaTypeRegistry {
    /**
     * Registers sixteen script types on the given catalog in the order shown and returns nothing;
     * the method keeps no reference to the catalog after its calls. The script names are plain
     * string literals and are independent of the Java class and getter names. Renaming a Java
     * accessor only means editing the callback body, while editing a literal changes what script
     * code must write.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Bindings.CssEcmaTypeRegistry.Register(IEcmaTypeRegistry)")
    public static void register(final HtmlDtdCatalog registry)
    {
        // Counter is one of four registrations here that never call baseType, along with
        // CSSValueList, Rect and RGBColor. It exposes three string properties, each backed only by
        // a getter, so script code can read identifier, listStyle and separator but has no setter
        // wired to assign them.
        registry.registerType("Counter", new AttrListener<TypeDefinition.Builder>() {
            // The listener gets the builder for this one type name; all configuration below is a
            // single fluent chain on that builder, so each property(...) call links onto the
            // result of the one before it.
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                // platformType ties the script name to the Java class whose instances the
                // callbacks below receive as their first argument. All sixteen registrations in
                // this method pass the same byte value 10 as the second argument.
                builder.platformType(Counter.class, (byte)10)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    // Each property(...) call takes its own listener, which receives a fresh
                    // PropertyDefinition.Builder and sets the name, declared type and accessor for
                    // that single property.
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Registered through invocation with a lone Function, so the property is
                        // read-only; writable properties further down use invocationWithSetter
                        // instead and supply a second callback.
                        propertyBuilder.name("identifier").returnType(TokenIterator.STRING)
                        .invocation(new Function<Counter, String>() {
                            // Function<Counter, String> reads as receiver type, then result type;
                            // the registry supplies the Counter instance that the script is
                            // reading from.
                            @Override
                            public String invoke(Counter counter) {
                                // Forwards without conversion, so reading counter.identifier in
                                // script yields exactly what getIdentifier returns, including null
                                // if the accessor returns null.
                                return counter.getIdentifier();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Same read-only shape as identifier; only the script name and the Java
                        // getter differ, so adding another string property means copying this
                        // listener and changing those two pieces.
                        propertyBuilder.name("listStyle").returnType(TokenIterator.STRING)
                        .invocation(new Function<Counter, String>() {
                            @Override
                            public String invoke(Counter counter) {
                                return counter.getListStyle();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // The last property in the Counter chain; the semicolon after this
                        // listener ends the builder chain, so any further Counter members would
                        // have to be chained before it.
                        propertyBuilder.name("separator").returnType(TokenIterator.STRING)
                        .invocation(new Function<Counter, String>() {
                            @Override
                            public String invoke(Counter counter) {
                                return counter.getSeparator();
                            }
                        });
                    }
                });
            }
        });
        // CSSPrimitiveValue is the only registration here whose base is CSS_VALUE rather than
        // CSS_RULE. It declares one property and seven methods. Its value getters are registered
        // with method(...), so script code calls them with parentheses, unlike the primitiveType
        // property.
        registry.registerType("CSSPrimitiveValue", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                // baseType(TokenIterator.CSS_VALUE) links this type to the generic CSS value
                // descriptor, which is also the declared element type of CSSValueList.item further
                // down.
                builder.platformType(CSSPrimitiveValue.class, (byte)10).baseType(TokenIterator.CSS_VALUE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // primitiveType is declared with the TYPE_CODE descriptor, the same one
                        // used for the unitType and stringType parameters below, so a code read
                        // from this property can be handed straight back to getFloatValue or
                        // setStringValue.
                        propertyBuilder.name("primitiveType").returnType(TokenIterator.TYPE_CODE)
                        .invocation(new Function<CSSPrimitiveValue, Integer>() {
                            @Override
                            public Integer invoke(CSSPrimitiveValue value) {
                                return value.getPrimitiveType();
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // Parameters are declared in order, unitType then floatValue, and the
                        // Action3 callback receives them in that same order after the receiver.
                        // Swapping the two declarations without swapping the callback arguments
                        // would send the float where the unit code is expected. All seven
                        // parameter declarations in this file pass false as the third argument.
                        methodBuilder.name("setFloatValue").parameter("unitType", TokenIterator.TYPE_CODE, false)
                        .parameter("floatValue", TokenIterator.FLOAT, false)
                        .invocation(new Action3<CSSPrimitiveValue, Integer, Float>() {
                            @Override
                            public void invoke(CSSPrimitiveValue value, Integer unitType, Float floatValue) {
                                // For example, a script call value.setFloatValue(code, 12.5)
                                // arrives here as unitType = code and floatValue = 12.5 and is
                                // passed through to the Java setter as given.
                                value.setFloatValue(unitType, floatValue);
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // A method that both takes an argument and declares a result; it is the
                        // one-argument, value-returning case, handled through Comparison rather
                        // than Function.
                        methodBuilder.name("getFloatValue").returnType(TokenIterator.FLOAT).parameter("unitType", TokenIterator.TYPE_CODE, false)
                        .invocation(new Comparison<CSSPrimitiveValue, Integer, Float>() {
                            @Override
                            public Float invoke(CSSPrimitiveValue value, Integer unitType) {
                                return value.getFloatValue(unitType);
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // Mirrors setFloatValue: a TYPE_CODE first and the payload second, here a
                        // STRING, so the declared order and the Action3 argument order must stay
                        // in step.
                        methodBuilder.name("setStringValue").parameter("stringType", TokenIterator.TYPE_CODE, false)
                        .parameter("stringValue", TokenIterator.STRING, false)
                        .invocation(new Action3<CSSPrimitiveValue, Integer, String>() {
                            @Override
                            public void invoke(CSSPrimitiveValue value, Integer stringType, String stringValue) {
                                value.setStringValue(stringType, stringValue);
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // Takes no parameters, so the plain receiver-to-result Function suffices,
                        // the same interface used for property getters; what makes it a method is
                        // only that it is registered through method(...).
                        methodBuilder.name("getStringValue").returnType(TokenIterator.STRING)
                        .invocation(new Function<CSSPrimitiveValue, String>() {
                            @Override
                            public String invoke(CSSPrimitiveValue value) {
                                return value.getStringValue();
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // The declared return type comes from Bitmap2.COUNTER, while the callback
                        // returns the Java Counter class that the first registration in this
                        // method bound to the script name Counter.
                        methodBuilder.name("getCounterValue").returnType(Bitmap2.COUNTER)
                        .invocation(new Function<CSSPrimitiveValue, Counter>() {
                            @Override
                            public Counter invoke(CSSPrimitiveValue value) {
                                // Forwards the Counter object itself, so script code reading its
                                // identifier, listStyle or separator goes through the Counter
                                // registration above.
                                return value.getCounterValue();
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // Returns a Rect, the platform type of the Rect registration near the end,
                        // whose four sides are again CSSPrimitiveValue instances.
                        methodBuilder.name("getRectValue").returnType(Bitmap2.RECT)
                        .invocation(new Function<CSSPrimitiveValue, Rect>() {
                            @Override
                            public Rect invoke(CSSPrimitiveValue value) {
                                return value.getRectValue();
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // Returns an RGBColor, the platform type of the last registration in this
                        // method; its red, green and blue components are each a CSSPrimitiveValue,
                        // so reading a channel number takes a second call such as getFloatValue.
                        methodBuilder.name("getRGBColorValue").returnType(Bitmap2.RGB_COLOR)
                        .invocation(new Function<CSSPrimitiveValue, RGBColor>() {
                            @Override
                            public RGBColor invoke(CSSPrimitiveValue value) {
                                return value.getRGBColorValue();
                            }
                        });
                    }
                });
            }
        });
        // First of eleven rule registrations, each with CSS_RULE as its base. Besides its own
        // encoding property, each one lists again the four members type, cssText, parentStyleSheet
        // and parentRule, with callbacks typed to its own interface rather than a shared one.
        registry.registerType("CSSCharsetRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSCharsetRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Writable: invocationWithSetter takes the getter first and the setter
                        // second, so script assignment to encoding reaches setEncoding.
                        propertyBuilder.name("encoding").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSCharsetRule, String>() {
                            @Override
                            public String invoke(ICSSCharsetRule rule) {
                                return rule.getEncoding();
                            }
                        }, new Token<ICSSCharsetRule, String>() {
                            @Override
                            public void invoke(ICSSCharsetRule rule, String text) {
                                rule.setEncoding(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // The rule kind is declared as SHORT and returned boxed as Short; the same
                        // declaration appears in every rule registration here.
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSCharsetRule, Short>() {
                            @Override
                            public Short invoke(ICSSCharsetRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // cssText is read-write in every rule registration in this method, each
                        // time with the same getter-plus-setter pair on that rule's own interface.
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSCharsetRule, String>() {
                            @Override
                            public String invoke(ICSSCharsetRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSCharsetRule, String>() {
                            @Override
                            public void invoke(ICSSCharsetRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Read-only: only a getter is supplied, so script code cannot reassign the
                        // owning sheet through this property.
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSCharsetRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSCharsetRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // ICSSRule is written out in full because it is not among the imports of
                        // this file, unlike the specific rule interfaces.
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSCharsetRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSCharsetRule rule) {
                                // Forwards whatever getParentRule returns; the declared type is
                                // the generic CSS_RULE descriptor, not the specific kind of the
                                // parent.
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // Registers only the four members shared by all rule registrations; no property specific
        // to counter styles is exposed to script here.
        registry.registerType("CSSCounterStyleRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                // Same platform binding pattern as every other rule: the interface, the shared
                // byte value and CSS_RULE as the base.
                builder.platformType(ICSSCounterStyleRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSCounterStyleRule, Short>() {
                            @Override
                            public Short invoke(ICSSCounterStyleRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Same read-write cssText pairing as on the charset rule, typed to
                        // ICSSCounterStyleRule.
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSCounterStyleRule, String>() {
                            @Override
                            public String invoke(ICSSCounterStyleRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSCounterStyleRule, String>() {
                            @Override
                            public void invoke(ICSSCounterStyleRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSCounterStyleRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSCounterStyleRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSCounterStyleRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSCounterStyleRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // Like the counter-style rule, only the four shared members are registered; no style
        // declaration property is exposed for font-face rules in this method.
        registry.registerType("CSSFontFaceRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSFontFaceRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSFontFaceRule, Short>() {
                            @Override
                            public Short invoke(ICSSFontFaceRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Getter and setter are both bound to ICSSFontFaceRule, so only instances
                        // of that interface reach these callbacks.
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSFontFaceRule, String>() {
                            @Override
                            public String invoke(ICSSFontFaceRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSFontFaceRule, String>() {
                            @Override
                            public void invoke(ICSSFontFaceRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSFontFaceRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSFontFaceRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSFontFaceRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSFontFaceRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // The import rule adds three read-only properties before the shared four: href, media and
        // styleSheet.
        registry.registerType("CSSImportRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSImportRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // href has only a getter, so the imported location cannot be changed from
                        // script through this definition.
                        propertyBuilder.name("href").returnType(TokenIterator.STRING)
                        .invocation(new Function<ICSSImportRule, String>() {
                            @Override
                            public String invoke(ICSSImportRule rule) {
                                return rule.getHref();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Declared with the MEDIA_LIST descriptor, the same one CSSMediaRule.media
                        // uses, so both hand out an IMediaList.
                        propertyBuilder.name("media").returnType(TokenIterator.MEDIA_LIST)
                        .invocation(new Function<ICSSImportRule, IMediaList>() {
                            @Override
                            public IMediaList invoke(ICSSImportRule rule) {
                                return rule.getMedia();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // styleSheet and parentStyleSheet share the CSS_STYLE_SHEET declaration
                        // but call different accessors, getStyleSheet here and getParentStyleSheet
                        // below, so the two must not be swapped when editing.
                        propertyBuilder.name("styleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSImportRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSImportRule rule) {
                                return rule.getStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSImportRule, Short>() {
                            @Override
                            public Short invoke(ICSSImportRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Setting cssText goes through setCSSText; href, media and styleSheet have
                        // no setters of their own in this registration.
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSImportRule, String>() {
                            @Override
                            public String invoke(ICSSImportRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSImportRule, String>() {
                            @Override
                            public void invoke(ICSSImportRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSImportRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSImportRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSImportRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSImportRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // Registers only the four shared rule members for single keyframe rules.
        registry.registerType("CSSKeyframeRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                // Bound to ICSSKeyframeRule; the next registration uses the plural
                // ICSSKeyframesRule, and the two script names differ by one letter, so a mismatch
                // between name and interface is easy to introduce.
                builder.platformType(ICSSKeyframeRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSKeyframeRule, Short>() {
                            @Override
                            public Short invoke(ICSSKeyframeRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSKeyframeRule, String>() {
                            @Override
                            public String invoke(ICSSKeyframeRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSKeyframeRule, String>() {
                            @Override
                            public void invoke(ICSSKeyframeRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSKeyframeRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSKeyframeRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSKeyframeRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSKeyframeRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // Registers only the four shared rule members for keyframes rules; no keyframe list or
        // lookup methods are exposed here.
        registry.registerType("CSSKeyframesRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSKeyframesRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSKeyframesRule, Short>() {
                            @Override
                            public Short invoke(ICSSKeyframesRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Same read-write cssText pairing, now on ICSSKeyframesRule.
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSKeyframesRule, String>() {
                            @Override
                            public String invoke(ICSSKeyframesRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSKeyframesRule, String>() {
                            @Override
                            public void invoke(ICSSKeyframesRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSKeyframesRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSKeyframesRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSKeyframesRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSKeyframesRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // The margin rule adds name and style, both read-only, ahead of the shared four.
        registry.registerType("CSSMarginRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSMarginRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // name is a string with only a getter.
                        propertyBuilder.name("name").returnType(TokenIterator.STRING)
                        .invocation(new Function<ICSSMarginRule, String>() {
                            @Override
                            public String invoke(ICSSMarginRule rule) {
                                return rule.getName();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // style declares CSS_STYLE_DECLARATION and forwards getStyle; with no
                        // setter, the property itself cannot be reassigned from script.
                        propertyBuilder.name("style").returnType(TokenIterator.CSS_STYLE_DECLARATION)
                        .invocation(new Function<ICSSMarginRule, ICSSStyleDeclaration>() {
                            @Override
                            public ICSSStyleDeclaration invoke(ICSSMarginRule rule) {
                                return rule.getStyle();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSMarginRule, Short>() {
                            @Override
                            public Short invoke(ICSSMarginRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSMarginRule, String>() {
                            @Override
                            public String invoke(ICSSMarginRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSMarginRule, String>() {
                            @Override
                            public void invoke(ICSSMarginRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSMarginRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSMarginRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSMarginRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSMarginRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // The media rule is the only rule registration with methods: after media, cssRules and the
        // shared four it adds insertRule and deleteRule for editing its nested rule list.
        registry.registerType("CSSMediaRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSMediaRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Same MEDIA_LIST declaration as the import rule's media property.
                        propertyBuilder.name("media").returnType(TokenIterator.MEDIA_LIST)
                        .invocation(new Function<ICSSMediaRule, IMediaList>() {
                            @Override
                            public IMediaList invoke(ICSSMediaRule rule) {
                                return rule.getMedia();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // cssRules is declared with CSS_RULE_LIST and forwards getCSSRules, so
                        // nested rules are read through the list it returns.
                        propertyBuilder.name("cssRules").returnType(TokenIterator.CSS_RULE_LIST)
                        .invocation(new Function<ICSSMediaRule, ICSSRuleList>() {
                            @Override
                            public ICSSRuleList invoke(ICSSMediaRule rule) {
                                return rule.getCSSRules();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSMediaRule, Short>() {
                            @Override
                            public Short invoke(ICSSMediaRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSMediaRule, String>() {
                            @Override
                            public String invoke(ICSSMediaRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSMediaRule, String>() {
                            @Override
                            public void invoke(ICSSMediaRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSMediaRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSMediaRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSMediaRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSMediaRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // insertRule declares a LONG result and two parameters, rule as a STRING
                        // and index as a LONG, in that order.
                        methodBuilder.name("insertRule").returnType(TokenIterator.LONG)
                        .parameter("rule", TokenIterator.STRING, false).parameter("index", TokenIterator.LONG, false)
                        .invocation(new MarkdownTextWriterScope<ICSSMediaRule, String, Long, Long>() {
                            @Override
                            public Long invoke(ICSSMediaRule rule, String text, Long index) {
                                // The script parameter named rule arrives here as text, because
                                // the name rule is taken by the receiver. For example,
                                // insertRule(someText, 0) in script becomes
                                // rule.insertRule(someText, 0L), and the Long it returns goes back
                                // to the script.
                                return rule.insertRule(text, index);
                            }
                        });
                    }
                }).method(new AttrListener<MethodDefinition.Builder>() {
                    @Override
                    public void invoke(MethodDefinition.Builder methodBuilder) {
                        // deleteRule declares one LONG parameter and no return type.
                        methodBuilder.name("deleteRule").parameter("index", TokenIterator.LONG, false)
                        .invocation(new Token<ICSSMediaRule, Long>() {
                            @Override
                            public void invoke(ICSSMediaRule rule, Long index) {
                                // The index is forwarded as given; any range check is left to
                                // deleteRule itself.
                                rule.deleteRule(index);
                            }
                        });
                    }
                });
            }
        });
        // The page rule adds a writable selectorText and a read-only style before the shared four.
        registry.registerType("CSSPageRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSPageRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // selectorText here uses invocationWithSetter, so assignment from script
                        // reaches setSelectorText.
                        propertyBuilder.name("selectorText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSPageRule, String>() {
                            @Override
                            public String invoke(ICSSPageRule rule) {
                                return rule.getSelectorText();
                            }
                        }, new Token<ICSSPageRule, String>() {
                            @Override
                            public void invoke(ICSSPageRule rule, String text) {
                                rule.setSelectorText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Same read-only CSS_STYLE_DECLARATION pattern as the margin rule's style.
                        propertyBuilder.name("style").returnType(TokenIterator.CSS_STYLE_DECLARATION)
                        .invocation(new Function<ICSSPageRule, ICSSStyleDeclaration>() {
                            @Override
                            public ICSSStyleDeclaration invoke(ICSSPageRule rule) {
                                return rule.getStyle();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSPageRule, Short>() {
                            @Override
                            public Short invoke(ICSSPageRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSPageRule, String>() {
                            @Override
                            public String invoke(ICSSPageRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSPageRule, String>() {
                            @Override
                            public void invoke(ICSSPageRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSPageRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSPageRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSPageRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSPageRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // The style rule adds selectorText and style before the shared four.
        registry.registerType("CSSStyleRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSStyleRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Registered through invocation only, so unlike CSSPageRule.selectorText
                        // it has no setter here, and script assignment to it is not wired to any
                        // Java setter.
                        propertyBuilder.name("selectorText").returnType(TokenIterator.STRING)
                        .invocation(new Function<ICSSStyleRule, String>() {
                            @Override
                            public String invoke(ICSSStyleRule rule) {
                                return rule.getSelectorText();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // style forwards getStyle and is read-only, as on the page and margin
                        // rules.
                        propertyBuilder.name("style").returnType(TokenIterator.CSS_STYLE_DECLARATION)
                        .invocation(new Function<ICSSStyleRule, ICSSStyleDeclaration>() {
                            @Override
                            public ICSSStyleDeclaration invoke(ICSSStyleRule rule) {
                                return rule.getStyle();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSStyleRule, Short>() {
                            @Override
                            public Short invoke(ICSSStyleRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSStyleRule, String>() {
                            @Override
                            public String invoke(ICSSStyleRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSStyleRule, String>() {
                            @Override
                            public void invoke(ICSSStyleRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSStyleRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSStyleRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSStyleRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSStyleRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // Registers only the four shared rule members for rules of unknown kind; cssText remains
        // writable through setCSSText.
        registry.registerType("CSSUnknownRule", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSUnknownRule.class, (byte)10).baseType(TokenIterator.CSS_RULE)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("type").returnType(TokenIterator.SHORT)
                        .invocation(new Function<ICSSUnknownRule, Short>() {
                            @Override
                            public Short invoke(ICSSUnknownRule rule) {
                                return rule.getType();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("cssText").returnType(TokenIterator.STRING)
                        .invocationWithSetter(new Function<ICSSUnknownRule, String>() {
                            @Override
                            public String invoke(ICSSUnknownRule rule) {
                                return rule.getCSSText();
                            }
                        }, new Token<ICSSUnknownRule, String>() {
                            @Override
                            public void invoke(ICSSUnknownRule rule, String text) {
                                rule.setCSSText(text);
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentStyleSheet").returnType(TokenIterator.CSS_STYLE_SHEET)
                        .invocation(new Function<ICSSUnknownRule, ICSSStyleSheet>() {
                            @Override
                            public ICSSStyleSheet invoke(ICSSUnknownRule rule) {
                                return rule.getParentStyleSheet();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("parentRule").returnType(TokenIterator.CSS_RULE)
                        .invocation(new Function<ICSSUnknownRule, com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule>() {
                            @Override
                            public com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule invoke(ICSSUnknownRule rule) {
                                return rule.getParentRule();
                            }
                        });
                    }
                });
            }
        });
        // The value list has no base type and exposes a length property plus an indexed item
        // property.
        registry.registerType("CSSValueList", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(ICSSValueList.class, (byte)10)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // length is declared as INTEGER and forwards getLength.
                        propertyBuilder.name("length").returnType(TokenIterator.INTEGER)
                        .invocation(new Function<ICSSValueList, Integer>() {
                            @Override
                            public Integer invoke(ICSSValueList list) {
                                return list.getLength();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // indexer(TokenIterator.INTEGER) makes item an indexed property keyed by
                        // an INTEGER, and its element type is the generic CSS_VALUE descriptor.
                        propertyBuilder.name("item").returnType(TokenIterator.CSS_VALUE).indexer(TokenIterator.INTEGER)
                        .invocation(new Comparison<ICSSValueList, Integer, CSSValue>() {
                            @Override
                            public CSSValue invoke(ICSSValueList list, Integer index) {
                                // For example, list.item[2] in script becomes list.get_Item(2);
                                // with no check here, any bounds handling is left to get_Item.
                                return list.get_Item(index);
                            }
                        });
                    }
                });
            }
        });
        // Rect exposes four read-only sides, each declared with Bitmap2.CSS_PRIMITIVE_VALUE, and
        // has no base type.
        registry.registerType("Rect", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(Rect.class, (byte)10)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // The sides are registered in the order top, right, bottom, left, and each
                        // forwards to its own getter.
                        propertyBuilder.name("top").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<Rect, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(Rect rect) {
                                return rect.getTop();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("right").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<Rect, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(Rect rect) {
                                return rect.getRight();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("bottom").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<Rect, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(Rect rect) {
                                return rect.getBottom();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("left").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<Rect, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(Rect rect) {
                                return rect.getLeft();
                            }
                        });
                    }
                });
            }
        });
        // RGBColor exposes three read-only channels, red, green and blue, each declared with
        // Bitmap2.CSS_PRIMITIVE_VALUE; no other channel is registered here.
        registry.registerType("RGBColor", new AttrListener<TypeDefinition.Builder>() {
            @Override
            public void invoke(TypeDefinition.Builder builder) {
                builder.platformType(RGBColor.class, (byte)10)
                .property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        // Each channel forwards the CSSPrimitiveValue object itself, so script
                        // code still has to call a getter on it, such as getFloatValue, to obtain
                        // a number.
                        propertyBuilder.name("red").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<RGBColor, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(RGBColor color) {
                                return color.getRed();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("green").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<RGBColor, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(RGBColor color) {
                                return color.getGreen();
                            }
                        });
                    }
                }).property(new AttrListener<PropertyDefinition.Builder>() {
                    @Override
                    public void invoke(PropertyDefinition.Builder propertyBuilder) {
                        propertyBuilder.name("blue").returnType(Bitmap2.CSS_PRIMITIVE_VALUE)
                        .invocation(new Function<RGBColor, CSSPrimitiveValue>() {
                            @Override
                            public CSSPrimitiveValue invoke(RGBColor color) {
                                return color.getBlue();
                            }
                        });
                    }
                });
            }
        });
    }
}
