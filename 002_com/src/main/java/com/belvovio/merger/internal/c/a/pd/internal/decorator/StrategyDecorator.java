/*
 * Wraps a chainable handler of the subclass's type argument around the chain built by an optional
 * inner Strategy. Nested decorators therefore produce nested handlers, with the outermost
 * decorator's handler on top.
 */
package com.belvovio.merger.internal.c.a.pd.internal.decorator;

import com.belvovio.merger.internal.c.a.pd.internal.factory.HandlerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.ChainableVisitorHandler;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.VisitorHandler;

import java.lang.reflect.ParameterizedType;

public abstract class StrategyDecorator<TDecoratorStrategy extends ChainableVisitorHandler>
    implements Strategy
{
    /**
     * Resolved as in ClassStrategy: a subclass must extend this class directly with a concrete
     * type argument, or the cast fails during construction.
     */
    private Class<TDecoratorStrategy> strategyType = ((Class<TDecoratorStrategy>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    
    private Strategy delegate;
    
    public StrategyDecorator() {
    }
    
    public StrategyDecorator(Strategy delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public VisitorHandler createStrategy(VisitorHandler next) {
        // The delegate builds its chain on next first, and the new handler decorates that chain.
        // For example, new FirstLetterStrategyDecorator(new
        // ClearStyleStrategyDecorator()).createStrategy(h) gives a FirstLetterHandler over a
        // ClearStyleHandler over h.
        if (this.delegate != null) {
            return HandlerFactory.create(strategyType).decorate(this.delegate.createStrategy(next));            
        }
        return HandlerFactory.create(strategyType).decorate(next);
    }
    
    @Override
    public VisitorHandler createStrategy() {
        // The innermost handler of the chain is decorated with null.
        return createStrategy(null);
    }
}
