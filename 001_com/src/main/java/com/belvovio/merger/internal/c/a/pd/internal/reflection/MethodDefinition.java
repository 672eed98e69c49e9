/*
 * Describes one method that can be called on a recipient object with an untyped argument array.
 * The constructor hands a Builder bound to the new instance to the caller's initializer, which
 * sets the name, parameters, return type and the invocation. Each invocation overload wraps a
 * typed action or function in an Invoker whose body casts the recipient and reads arguments by
 * position. invoke only works after the initializer has attached an invocation, and if several are
 * attached the last one is kept. A named-property getter flag and its property-list function are
 * optional and are set together.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action10;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action11;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action3;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action4;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action5;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action6;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action7;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action8;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action9;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function10;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function11;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function3;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function4;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function5;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function6;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function7;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function8;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function9;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

/**
 * The private fields declared here are written only from this class and its nested Builder, since
 * the setters are private and nothing else assigns them.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.MethodDefinition")
public class MethodDefinition extends MemberDefinition2 {
    /**
     * Null until an invocation overload runs. Every overload assigns a fresh Invoker, so calling
     * two overloads keeps only the second. invoke dereferences this directly, so a definition
     * whose initializer never attached an invocation throws NullPointerException when it is
     * invoked.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Reflection.MethodDefinition.invoker")
    private Invoker invoker;
    /**
     * Null unless the builder's isNamedPropertyGetter was called. It then holds a wrapper that
     * accepts an untyped recipient and forwards it to the caller's typed getter.
     */
    private Function<Object, GenericList<String>> supportedProperties;
    /**
     * False by default. It is only set to true in the same builder call that stores
     * supportedProperties, so when this is true getSupportedProperties returns a non-null wrapper.
     */
    private boolean namedPropertyGetter;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.MethodDefinition.GetSupportedProperties")
    public final Function<Object, GenericList<String>> getSupportedProperties() {
        // Returns the builder's wrapper, or null for a method that was never marked as a
        // named-property getter. Callers passing a recipient get back the list the original getter
        // produces for it.
        return supportedProperties;
    }

    /**
     * Private, so the property-list function can only be replaced through the nested Builder.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.MethodDefinition.GetSupportedProperties")
    private void setSupportedProperties(Function<Object, GenericList<String>> value) {
        supportedProperties = value;
    }

    /**
     * True only after the builder's isNamedPropertyGetter has run. The builder has no call that
     * sets it back to false.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.MethodDefinition.IsNamedPropertyGetter")
    public final boolean isNamedPropertyGetter() {
        return namedPropertyGetter;
    }

    /**
     * The builder calls this right after storing the property-list function, keeping the flag and
     * the function in step.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.MethodDefinition.IsNamedPropertyGetter")
    private void setNamedPropertyGetter(boolean value) {
        namedPropertyGetter = value;
    }


    /**
     * Initializes a new instance of the {@link MethodDefinition} class.
     * @param init The initializer.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.#ctor(Action<Builder>)")
    public MethodDefinition(AttrListener<Builder> init) {
        // Java requires the superclass to be initialised first. This means the inherited state
        // that the builder's name, parameter and returnType calls touch already exists when the
        // initializer runs below.
        super(0);
        // The initializer runs synchronously inside the constructor on a Builder that wraps this
        // partly built instance. All configuration, including the choice of invoker, therefore
        // happens before the constructor returns.
        init.invoke(new Builder(this));
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Invoke(object,object[])")
    @Override
    public Object invoke(Object recipient, Object... args) {
        // The argument array is passed through as is, and the stored wrapper decides how many
        // elements it reads. Missing elements raise ArrayIndexOutOfBoundsException and surplus
        // ones are ignored. Example: a method built from a Function3 called as invoke(r, "a")
        // fails reading args[1]. Called as invoke(r, "a", "b", "c"), it uses only "a" and "b".
        return invoker.invoke(recipient, args);
    }

    /**
     * The builder of a method.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.MethodDefinition.Builder")
    public static class Builder extends MemberDefinition.MemberDefinitionBuilder<MethodDefinition> {
        /**
         * Initializes a new instance of the {@link Builder} class.
         * @param method The method.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.#ctor(MethodDefinition)")
        Builder(MethodDefinition method) {
            // Package-private, so only code in this package can create a Builder. The
            // MethodDefinition constructor passes the instance still under construction.
            super(method);
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9> Builder invocation(final Action10<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // The cast to MethodDefinition is needed because invoker is a field of this class,
                // reachable from the nested Builder even though it is private. This wrapper reads
                // nine arguments, args[0] to args[8], as TParam1 to TParam9.
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // The casts are unchecked because of type erasure. A wrongly typed argument
                    // passes here and fails with ClassCastException only when the action's
                    // implementation receives it as its concrete type.
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6], (TParam8) args[7], (TParam9) args[8]);
                    // An action has no result, so a method built from any Action overload makes
                    // invoke return null whatever return type was declared.
                    return null;
                }
            });
            // Returning the same builder lets the initializer chain calls, for example name, then
            // parameter, then invocation.
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10> Builder invocation(final Action11<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // The parameter is named func but is an Action11, so nothing is returned. It reads
                // ten arguments, args[0] to args[9].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // Example: invoke(r, a0, ..., a9) becomes func.invoke(r, a0, ..., a9). With
                    // only nine arguments, reading args[9] throws.
                    func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6], (TParam8) args[7], (TParam9) args[8], (TParam10) args[9]);
                    // Null stands in for the missing result, as in every Action overload.
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1>)")
        public final <T, TParam1> Builder invocation(final Action2<T, TParam1> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // The single-parameter action reads only args[0].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // Example: invoke(el, "x") calls action.invoke(el, "x"). invoke(el) with no
                    // arguments fails at args[0].
                    action.invoke((T)recipient, (TParam1) args[0]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2>)")
        public final <T, TParam1, TParam2> Builder invocation(final Action3<T, TParam1, TParam2> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Two arguments are read: args[0] as TParam1 and args[1] as TParam2.
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // The recipient is cast to T without a check, like the arguments, so a
                    // recipient of the wrong type also fails only inside the action.
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3>)")
        public final <T, TParam1, TParam2, TParam3> Builder invocation(final Action4<T, TParam1, TParam2, TParam3> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Three arguments are read, args[0] to args[2].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4>)")
        public final <T, TParam1, TParam2, TParam3, TParam4> Builder invocation(final Action5<T, TParam1, TParam2, TParam3, TParam4> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Four arguments are read, args[0] to args[3].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4, TParam5>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5> Builder invocation(final Action6<T, TParam1, TParam2, TParam3, TParam4, TParam5> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Five arguments are read, args[0] to args[4].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6> Builder invocation(final Action7<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Six arguments are read, args[0] to args[5].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7> Builder invocation(final Action8<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Seven arguments are read, args[0] to args[6].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8> Builder invocation(final Action9<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Eight arguments are read, args[0] to args[7]. Action9 counts the recipient plus
                // eight parameters.
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    action.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6], (TParam8) args[7]);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param action The action.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Action<T>)")
        public final <T> Builder invocation(final AttrListener<T> action) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Only the recipient is passed on. args is never read, so any argument count is
                // accepted, including a null array.
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // Example: invoke(node, 1, 2) calls action.invoke(node) and drops 1 and 2.
                    action.invoke((T)recipient);
                    return null;
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TResult> Builder invocation(final Function9<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // For the FunctionN overloads, N counts the recipient, the parameters and the
                // result, so Function9 has eight parameters. For ActionN, N counts only the
                // recipient and parameters, so Action9 also has eight. This wrapper reads args[0]
                // to args[7].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // The function's result is returned unchanged, so invoke yields exactly what
                    // the typed function produced, null included.
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6], (TParam8) args[7]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TResult> Builder invocation(final Function10<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Function10 has nine parameters, read from args[0] to args[8].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6], (TParam8) args[7], (TParam9) args[8]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10, TResult> Builder invocation(final Function11<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Function11 has ten parameters, read from args[0] to args[9].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    // A call with fewer than ten arguments throws when it reaches the first
                    // missing index.
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6], (TParam8) args[7], (TParam9) args[8], (TParam10) args[9]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TResult>)")
        public final <T, TResult> Builder invocation(final Function<T, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Only the recipient is passed, so this suits getter-like methods. Arguments are
                // ignored and the function's result is returned.
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TResult>)")
        public final <T, TParam1, TResult> Builder invocation(final Comparison<T, TParam1, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Comparison here serves as a function of recipient and one argument that returns
                // a result. It reads args[0] only.
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TResult>)")
        public final <T, TParam1, TParam2, TResult> Builder invocation(final Function3<T, TParam1, TParam2, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Two arguments are read, args[0] and args[1].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TResult> Builder invocation(final Function4<T, TParam1, TParam2, TParam3, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Three arguments are read, args[0] to args[2].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TResult> Builder invocation(final Function5<T, TParam1, TParam2, TParam3, TParam4, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Four arguments are read, args[0] to args[3].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TParam5, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TResult> Builder invocation(final Function6<T, TParam1, TParam2, TParam3, TParam4, TParam5, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Five arguments are read, args[0] to args[4].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TResult> Builder invocation(final Function7<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Six arguments are read, args[0] to args[5].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5]);
                }
            });
            return this;
        }

        /**
         * Attaches the method invocation.
         * @param func The function.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Invocation(Func<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TResult>)")
        public final <T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TResult> Builder invocation(final Function8<T, TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TResult> func) {
            ((MethodDefinition) member).invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                // Seven arguments are read, args[0] to args[6].
                @Override
                public Object invoke(Object recipient, Object[] args) {
                    return func.invoke((T)recipient, (TParam1) args[0], (TParam2) args[1], (TParam3) args[2], (TParam4) args[3], (TParam5) args[4], (TParam6) args[5], (TParam7) args[6]);
                }
            });
            return this;
        }

        /**
         * Sets the named property getter flag.
         * @param getter The getter.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.IsNamedPropertyGetter(Func<T, IEnumerable<string>>)")
        public final <T> Builder isNamedPropertyGetter(final Function<T, GenericList<String>> getter) {
            ((MethodDefinition) member).setSupportedProperties(new Function<Object, GenericList<String>>() {
                // The wrapper erases the recipient type so the definition can store one
                // Function<Object, ...> whatever T the caller used.
                @Override
                public GenericList<String> invoke(Object recipient) {
                    // The unchecked cast to T means a recipient of the wrong type fails only
                    // inside the getter's implementation.
                    return getter.invoke((T)recipient);
                }
            });
            ((MethodDefinition) member).setNamedPropertyGetter(true);
            // The function is stored before the flag is raised, and both are set before the
            // builder is returned. Calling this twice replaces the function and leaves the flag
            // true.
            return this;
        }

        /**
         * Sets the name of the method.
         * @param value The name.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Name(string)")
        public final Builder name(String value) {
            // setName belongs to the inherited member type, so no cast is needed, unlike the
            // invocation overloads.
            member.setName(value);
            return this;
        }

        /**
         * Adds a parameter to the method.
         * @param name The name of the parameter.
         * @param type The type of the parameter.
         * @param params The params flag of the parameter.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.Parameter(string,TypeDefinition,bool)")
        public final Builder parameter(final String name, final TypeDefinition type, final boolean params) {
            ((MethodDefinition) member).getParameters().addItem(new ParameterDefinition(new AttrListener<ParameterDefinition.ParameterBuilder>() {
                // Each call builds a new ParameterDefinition whose own initializer receives a
                // ParameterBuilder. The captured name, type and flag are final so the anonymous
                // class can read them.
                @Override
                public void invoke(ParameterDefinition.ParameterBuilder f) {
                    // The three values are applied in one chain on the parameter builder. The
                    // params flag is passed through as given.
                    f.name(name).type(type).params(params);
                }
            }));
            // Parameters are only added, never replaced. Repeating a name gives two entries, and
            // nothing here checks that the count matches the positions the chosen invocation
            // overload reads.
            return this;
        }

        /**
         * Sets the return type of the method.
         * @param type The return type.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.ReturnType(TypeDefinition)")
        public final Builder returnType(final TypeDefinition type) {
            // Both returnType overloads end in this inherited setter.
            member.setReturnType(type);
            return this;
        }

        /**
         * Creates the return type of the method.
         * @param type The type.
         * @param modifiers The type modifiers.
         * @return The builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.MethodDefinition.Builder.ReturnType(byte)")
        public final <T> Builder returnType(Class<T> type, byte modifiers) {
            // Builds a TypeDefinition from the Java class and the modifier byte through the type
            // factory that BrowsingContext supplies. It then stores the result through
            // returnType(TypeDefinition), so the builder is returned the same way.
            return returnType(BrowsingContext.getTypeFactory().createType(type, modifiers));
        }
    }
}
