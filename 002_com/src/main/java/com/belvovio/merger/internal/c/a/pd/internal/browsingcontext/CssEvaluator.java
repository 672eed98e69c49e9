package com.belvovio.merger.internal.c.a.pd.internal.browsingcontext;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;

/**
 Interface for objects which evaluate CSS values within a browsing context.
 @param <T> Evaluated value type.
*/
public interface CssEvaluator<T> extends TypeInfoProvider {
    /**
     Evaluate the specified context and value.
     @param context context.
     @param value css value to evaluate.
     @return The evaluate.
    */
    T evaluate(IBrowsingContext context, String value);
}
