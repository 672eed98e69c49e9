/*
 * Describes a constructor as a reflection member whose creation logic comes from a supplied
 * callback rather than from reflection. The public constructor tags the member as a constructor
 * and then passes a ConstructorBuilder to the caller's configuration action. That action attaches
 * parameter definitions, a return type and an invocation function. Each invocation overload wraps
 * a fixed-arity function in an Invoker adapter that spreads the argument array into positional
 * arguments, and invoke forwards to the most recently installed adapter. The reported name comes
 * from the return type whenever one is set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function10;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function3;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function4;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function5;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function6;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function7;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function8;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function9;
import com.belvovio.merger.internal.c.a.pd.internal.lang.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

@Exported
@DocReference(value = "T:Aspose.Html.Reflection.ConstructorDefinition")
public class ConstructorDefinition extends InvocableMemberDefinition {
    /**
     * Set only by the builder's invocation overloads, and each call replaces the previous adapter,
     * so the last call wins. If the configuration action never calls invocation, the field stays
     * null and invoke then throws a NullPointerException.
     */
    @InternalField
    @DocReference(value = "F:Aspose.Html.Reflection.ConstructorDefinition.invoker")
    private Invoker invoker;

    @Override
    @ApiOverride
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.ConstructorDefinition.Name")
    public String getName() {
        // A set return type takes precedence over any stored name, so a constructor configured
        // with setReturnType reports that type's name. Only when no return type exists does it
        // fall back to the name held by MemberDefinition.
        if (getReturnType() != null) {
            return getReturnType().getName();
        }
        return super.getName();
    }

    /**
     * Declared final so subclasses cannot change how the name is stored; it only delegates to the
     * base setter. A name stored here is hidden by getName whenever a return type is set.
     */
    @Override
    @ApiOverride
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.ConstructorDefinition.Name")
    protected final void setName(String name) {
        super.setName(name);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.#ctor(Action<Builder>)")
    public ConstructorDefinition(AttrListener<ConstructorBuilder> action) {
        // The base constructor fixes the member type before the action runs, so the builder always
        // works on a definition already tagged as a constructor.
        super(MemberType.CONSTRUCTOR);
        // The action receives a builder bound to this partly built object, and every value is set
        // before this constructor returns. Anything the action does not set stays null, including
        // the invoker and the return type.
        action.invoke(new ConstructorBuilder(this));
    }

    /**
     * Builder for a constructor definition.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.ConstructorDefinition.Builder")
    public static class ConstructorBuilder extends MemberDefinitionBuilder<ConstructorDefinition> {
        /**
         * Creates new instance.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.#ctor(ConstructorDefinition)")
        ConstructorBuilder(ConstructorDefinition definition) {
            super(definition);
        }

        /**
         * Creates an instance of invoker.
         *
         * @param function Code block for invoke method.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TResult>
        ConstructorBuilder invocation(
                final Function9<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TResult> function) {
            // The adapter ignores the instance argument t and reads exactly nine entries from the
            // argument array. For example, invoke(null, a1, ..., a9) ends in function.invoke(a1,
            // ..., a9). A tenth entry is silently dropped, and fewer than nine entries throw
            // ArrayIndexOutOfBoundsException.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8]);
                }
            });
            // Returning the builder lets several configuration calls be chained inside one action.
            return this;
        }

        /**
         * Creates an instance of invoker.
         *
         * @param function Code block for invoke method.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10, TResult>
        ConstructorBuilder invocation(
                final Function10<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TParam9, TParam10, TResult> function) {
            // Uses the same adapter shape for ten positional arguments. u[9] is the last entry
            // read, so the array needs at least ten entries.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8], u[9]);
                }
            });
            return this;
        }

        /**
         * Creates an instance of invoker.
         *
         * @param function Code block for invoke method.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TResult>)")
        public final <TResult> ConstructorBuilder invocation(final Producer<TResult> function) {
            // The producer form ignores both the instance and the argument array. It therefore
            // works with invoke(instance) and no further arguments, which passes an empty array.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke();
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TResult>)")
        public final <TParam1, TResult> ConstructorBuilder invocation(final Function<TParam1, TResult> function) {
            // Only u[0] is read. Calling invoke with no arguments passes an empty array here and
            // throws ArrayIndexOutOfBoundsException.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TResult>)")
        public final <TParam1, TParam2, TResult> ConstructorBuilder invocation(final Comparison<TParam1, TParam2, TResult> function) {
            // The two-argument form takes a Comparison, the same interface the adapter itself
            // implements. Here the function receives u[0] and u[1] rather than the instance and
            // the array.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TResult>)")
        public final <TParam1, TParam2, TParam3, TResult> ConstructorBuilder invocation(final Function3<TParam1, TParam2, TParam3, TResult> function) {
            // For example, invoke(null, "x", 2, true) ends in function.invoke("x", 2, true). Any
            // entries after the third are dropped.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TResult> ConstructorBuilder invocation(final Function4<TParam1, TParam2, TParam3, TParam4, TResult> function) {
            // Reads u[0] through u[3], so the array needs at least four entries.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TParam5, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TParam5, TResult> ConstructorBuilder invocation(final Function5<TParam1, TParam2, TParam3, TParam4, TParam5, TResult> function) {
            // Reads u[0] through u[4], so the array needs at least five entries.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3], u[4]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TResult> ConstructorBuilder invocation(final Function6<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TResult> function) {
            // Reads u[0] through u[5], so the array needs at least six entries.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3], u[4], u[5]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TResult> ConstructorBuilder invocation(final Function7<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TResult> function) {
            // Reads u[0] through u[6], so the array needs at least seven entries.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3], u[4], u[5], u[6]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Invocation(Func<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TResult>)")
        public final <TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TResult> ConstructorBuilder invocation(final Function8<TParam1, TParam2, TParam3, TParam4, TParam5, TParam6, TParam7, TParam8, TResult> function) {
            // Reads u[0] through u[7], so the array needs at least eight entries.
            member.invoker = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object t, Object[] u) {
                    return function.invoke(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7]);
                }
            });
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.Parameter(string,TypeDefinition,bool)")
        public final ConstructorBuilder addParameter(final String name, final TypeDefinition type, final boolean params) {
            // Parameters are appended to the inherited list in call order. The invocation adapters
            // read arguments purely by position and never consult this list, so keeping the
            // addParameter order in line with the function's argument order is up to the caller.
            member.getParameters().addItem(new ParameterDefinition(new AttrListener<ParameterDefinition.ParameterBuilder>() {
                @Override
                public void invoke(ParameterDefinition.ParameterBuilder args) {
                    // The captured name, type and params flag are applied while the
                    // ParameterDefinition constructor runs its action, so the parameter is
                    // complete before it is added.
                    args.name(name).type(type).params(params);
                }
            }));
            return this;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Builder.ReturnType(TypeDefinition)")
        public final ConstructorBuilder setReturnType(TypeDefinition returnType) {
            // Setting the return type also changes what getName reports from then on.
            member.setReturnType(returnType);
            return this;
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.ConstructorDefinition.Invoke(object,object[])")
    public Object invoke(Object instance, Object... constructorArgs) {
        // Forwards the instance and the argument array unchanged to the adapter installed by the
        // last invocation call, and every adapter here ignores the instance. When called with no
        // varargs, Java passes an empty array, which only the producer form accepts.
        return invoker.invoke(instance, constructorArgs);
    }
}
