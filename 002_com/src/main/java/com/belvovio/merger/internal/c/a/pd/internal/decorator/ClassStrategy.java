/*
 * Builds one visitor handler through HandlerFactory, its class being the type argument that a
 * concrete subclass supplies. Any handler passed in as next is dropped, so this strategy always
 * ends a chain.
 */
package com.belvovio.merger.internal.c.a.pd.internal.decorator;

import com.belvovio.merger.internal.c.a.pd.internal.factory.HandlerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.VisitorHandler;

import java.lang.reflect.ParameterizedType;

public abstract class ClassStrategy<TStrategy extends VisitorHandler>
    implements Strategy
{
    /**
     * This is read from the generic superclass of the runtime class, so the subclass must extend
     * ClassStrategy directly with a concrete type argument. Otherwise a cast throws
     * ClassCastException when the object is constructed.
     */
    private Class<TStrategy> strategyType = ((Class<TStrategy>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    
    public ClassStrategy() {
    }

    @Override
    public VisitorHandler createStrategy() {
        return HandlerFactory.create(strategyType);
    }

    @Override
    public VisitorHandler createStrategy(VisitorHandler next) {
        return createStrategy();
    }
}
