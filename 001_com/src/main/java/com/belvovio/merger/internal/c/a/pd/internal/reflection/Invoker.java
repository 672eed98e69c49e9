package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.common.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;

/**
 * Wraps one delegate that takes the recipient and the whole argument array. Callers can then run
 * methods of any arity through a single signature.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.Invoker")
public class Invoker {

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Reflection.Invoker.func")
    private final Comparison<Object, Object[], Object> func;

    /**
     * Initializes a new instance of the {@link Invoker} class.
     * @param action The action.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.Invoker.#ctor(Action<object, object[]>)")
    public Invoker(final Action2<Object, Object[]> action) {
        // Adapts an action with no result to the same delegate shape, so invoke on an instance
        // built this way always returns null.
        this(new Comparison<Object, Object[], Object>() {
            @Override
            public Object invoke(Object recipient, Object[] args) {
                action.invoke(recipient, args);
                return null;
            }
        });
    }

    /**
     * Initializes a new instance of the {@link Invoker} class.
     * @param func The method.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.Invoker.#ctor(Func<object, object[], object>)")
    public Invoker(Comparison<Object, Object[], Object> func) {
        this.func = func;
    }

    /**
     * Invokes the specified recipient.
     * @param recipient The recipient.
     * @param args The arguments.
     * @return The result of the method.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.Invoker.Invoke(object,object[])")
    public final Object invoke(Object recipient, Object... args) {
        // A call with no trailing arguments passes an empty array, not null. The array reaches the
        // delegate as it is.
        return func.invoke(recipient, args);
    }
}
