package com.belvovio.merger.internal.c.a.pd.internal.browsingcontext;

import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CssTokenizer;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.input.CharStream;
import com.belvovio.merger.internal.c.a.pd.internal.input.StringInput;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

import java.lang.reflect.ParameterizedType;

/**
 Base class for CSS value evaluators.
 @param <T> Value type.
*/
public abstract class CssValueEvaluator<T> implements CssEvaluator<T> {
    private TypeKey typeInfo = null;

    /**
     Creates a parser for given value.
     @param value CSS value.
     @return Parser.
    */
    protected static CssParser createParser(String value) {
        // Every call builds a new input, tokenizer and parser, so successive evaluations share no
        // parser state.
        CssParser result = new CssParser(new CharStream(
                new CssTokenizer((new StringInput(value)))));
        return result;
    }

    /**
     Creates value wrapper for evaluation within given context.
     @param context The context
     @return Context bound value wrapper.
    */
    public abstract ContextBoundValue<T> createWrapper(IBrowsingContext context);

    /**
     Evaluates the value read by the given parser.
     @param context The context.
     @param parser CSS parser.
     @return Evaluation result.
    */
    public abstract T render(IBrowsingContext context, CssParser parser);

    /**
     Evaluate the specified context and value.
     @param context The context.
     @param value css value to evaluate.
     @return The evaluate.
    */
    @Override
    public T evaluate(IBrowsingContext context, String value){
        // Each evaluation gets a fresh parser for its value string.
        return render(context, createParser(value));
    }

    /**
     Gets the value type, taken from the type argument of the concrete subclass.
     @return The value type.
    */
    @Override
    public TypeKey getTypeInfo() {
        // The result is computed lazily and cached. Without synchronization, concurrent first
        // calls may each compute it.
        if (this.typeInfo == null) {
            // This works only when the concrete class directly extends CssValueEvaluator with a
            // plain class as its type argument. A raw, generic or deeper subclass fails one of
            // these casts.
            this.typeInfo =
                    TypeKey.of((Class)((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }
        return this.typeInfo;
    }
}
