/*
 * Describes one property of a reflected type and configures it through a nested builder: the
 * constructor hands a Builder bound to the new object to the caller's setup callback, which fills
 * in name, return type, indexer, parameters, read-only status and the accessor delegates. Typed
 * getter and setter lambdas are wrapped in untyped Invoker objects taking a target and an argument
 * array, so callers can invoke any property the same way. For indexed accessors args[0] carries
 * the index, and for setters the value follows it. TypeDefinition.Builder.property creates these
 * objects and adds them to a type's member list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.BiAction;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TriAction;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.html.Global;

/**
 * Represents a definition of the property.
 * This class is used for library internal purposes.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.PropertyDefinition")
public class PropertyDefinition extends TypeMemberDefinition {

    /**
     * Null until one of the invocation builder methods runs; the setter stays null unless a
     * "WithSetter" variant is used.
     */
    private Invoker getter;
    private TypeDefinition indexer;
    /**
     * Set only by asReadOnly; it is not tied to whether a setter exists.
     */
    private boolean readOnly;
    private Invoker setter;

    /**
     * Returns getter.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.Getter")
    public final Invoker getGetter() {
        return getter;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.Getter")
    private void setGetter(Invoker value) {
        getter = value;
    }

    /**
     * Returns indexer.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.Indexer")
    public final TypeDefinition getIndexer() {
        return indexer;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.Indexer")
    protected final void setIndexer(TypeDefinition value) {
        indexer = value;
    }

    /**
     * For internal use.
     * <p>
     * A value indicating whether property is read-only.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.IsReadOnly")
    public final boolean isReadOnly() {
        return readOnly;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.IsReadOnly")
    private void setReadOnly(boolean value) {
        readOnly = value;
    }

    /**
     * Returns setter.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.Setter")
    public final Invoker getSetter() {
        return setter;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.PropertyDefinition.Setter")
    private void setSetter(Invoker value) {
        setter = value;
    }

    /**
     * Initializes new property definition object.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.#ctor(Action<Builder>)")
    public PropertyDefinition(AttrListener<Builder> setup) {
        // Passes 2 to the base constructor, where FieldDefinition passes 1 and TypeDefinition
        // passes 5.
        super(2);
        // The setup callback runs inside the constructor, so the definition is fully configured
        // before any caller sees it; a setup that throws leaves no object behind.
        setup.invoke(new Builder(this));
    }

    /**
     * Builder type which stands for easy and flexible configuration of the
     * property definition object.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.PropertyDefinition.Builder")
    public static class Builder extends MemberDefinitionBuilder<PropertyDefinition> {

        /**
         * Initializes new property definition builder object.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.#ctor(PropertyDefinition)")
        Builder(PropertyDefinition property) {
            super(property);
        }

        /**
         * Defines property as read-only.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.AsReadOnly()")
        public final Builder asReadOnly() {
            // Setting read-only leaves any setter already assigned in place, so callers that
            // honour the flag must check isReadOnly themselves.
            member.setReadOnly(true);
            return this;
        }

        /**
         * The indexer type.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Indexer(TypeDefinition)")
        public final Builder indexer(TypeDefinition value) {
            member.setIndexer(value);
            return this;
        }

        /**
         * The indexer type.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Indexer(byte)")
        public final <T> Builder indexerOfType(Class<T> type, byte flags) {
            // Resolves the class to a TypeDefinition through the global browsing context; flags
            // are the TypeDefinition bit values such as SYSTEM or ARRAY.
            return indexer(Global.getBrowsingContext().getTypeDefinition(type, flags));
        }

        /**
         * The strictly typed invocation method.
         *
         * @param getter The actual getter.
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Invocation(Func<T, TValue>)")
        public final <T, TValue> Builder invocation(final Function<T, TValue> getter) {
            // Replaces only the getter: if invocationWithSetter ran earlier, its setter remains
            // set.
            member.setGetter(new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    // The argument array is ignored here. Because of erasure the cast to T is
                    // unchecked, so a wrong target type fails only where the getter first uses it
                    // as T.
                    return getter.invoke((T) x);
                }
            }));
            return this;
        }

        /**
         * The strictly typed invocation method.
         *
         * @param getter The actual getter.
         * @param setter The actual setter.
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Invocation(Func<T, TValue>,Action<T, TValue>)")
        public final <T, TValue> Builder invocationWithSetter(final Function<T, TValue> getter, final BiAction<T, TValue> setter) {
            member.setGetter(new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    return getter.invoke((T) x);
                }
            }));
            // The setter Invoker expects the new value in args[0], so a call with a target and
            // args {"x"} becomes setter.invoke(target, "x").
            member.setSetter(new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    setter.invoke((T) x, (TValue) args[0]);
                    // Setters produce no value, so the Invoker returns null to fit its
                    // object-returning signature.
                    return null;
                }
            }));
            return this;
        }

        /**
         * The strictly typed invocation method.
         *
         * @param getter The actual getter.
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Invocation(Func<T, TIndex, TValue>)")
        public final <T, TIndex, TValue> Builder indexedInvocation(final Comparison<T, TIndex, TValue> getter) {
            member.setGetter(new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    // Indexed getters read the index from args[0]; an empty args array makes this
                    // throw ArrayIndexOutOfBoundsException.
                    return getter.invoke((T) x, (TIndex) args[0]);
                }
            }));
            return this;
        }

        /**
         * The strictly typed invocation method.
         *
         * @param getter The actual getter.
         * @param setter The actual setter.
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Invocation(Func<T, TIndex, TValue>,Action<T, TIndex, TValue>)")
        public final <T, TIndex, TValue> Builder indexedInvocationWithSetter(final Comparison<T, TIndex, TValue> getter,
                                                                             final TriAction<T, TIndex, TValue> setter) {
            // Both delegates must agree on argument layout: index first, then value.
            member.setGetter(new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    return getter.invoke((T) x, (TIndex) args[0]);
                }
            }));
            member.setSetter(new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    // For args {2, "x"} this becomes setter.invoke(target, 2, "x"); fewer than two
                    // arguments throws ArrayIndexOutOfBoundsException.
                    setter.invoke((T) x, (TIndex) args[0], (TValue) args[1]);
                    return null;
                }
            }));
            return this;
        }

        /**
         * The name of the property.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Name(string)")
        public final Builder name(String value) {
            member.setName(value);
            return this;
        }

        /**
         * The parameter.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.Parameter(string,TypeDefinition)")
        public final Builder parameter(final String name, final TypeDefinition type) {
            // Each call adds another ParameterDefinition built from the given name and type. The
            // callback captures them, and that builder fills them in while the ParameterDefinition
            // is constructed.
            member.getParameters().addItem(new ParameterDefinition(new AttrListener<ParameterDefinition.Builder>() {
                @Override
                public void invoke(ParameterDefinition.Builder parameter) {
                    parameter.name(name).type(type);
                }
            }));
            return this;
        }

        /**
         * The property return type.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.ReturnType(TypeDefinition)")
        public final Builder returnType(TypeDefinition value) {
            member.setReturnType(value);
            return this;
        }

        /**
         * The property return type.
         *
         * @return Property definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.PropertyDefinition.Builder.ReturnType(byte)")
        public final <T> Builder returnTypeOfType(Class<T> type, byte flags) {
            // Same resolution as indexerOfType, but the resulting TypeDefinition becomes the
            // property's return type.
            return returnType(Global.getBrowsingContext().getTypeDefinition(type, flags));
        }
    }
}
