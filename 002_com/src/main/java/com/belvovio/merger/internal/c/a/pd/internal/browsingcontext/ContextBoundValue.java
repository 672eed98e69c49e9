package com.belvovio.merger.internal.c.a.pd.internal.browsingcontext;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;

/**
 Wrapper around a value bound to a browsing context.
 @param <T> Value type.
*/
public abstract class ContextBoundValue<T> {
    /**
     * This is set only through the constructor and never changed afterwards. A null context is not
     * rejected.
     */
    private IBrowsingContext context;

    /**
     Initializes a new instance of the ContextBoundValue class.
     @param context Attached browsing context.
    */
    protected ContextBoundValue(IBrowsingContext context) {
        setContext(context);
    }

    /**
     Gets attached browsing context.
     @return The attached browsing context.
    */
    protected IBrowsingContext getContext() {
        return context;
    }

    private void setContext(IBrowsingContext value) {
        context = value;
    }

    /**
     Gets underlying value.
     @return The underlying value.
    */
    public abstract T getValue();
}
