/*
 * A StrategyDecorator typed on MarginHandler, with no behaviour beyond its two constructors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class MarginHandlerHolder extends StrategyDecorator<MarginHandler> {
    public MarginHandlerHolder() {
    }

    /**
     * Passes the given strategy straight to StrategyDecorator.
     */
    public MarginHandlerHolder(Strategy original) {
        super(original);
    }
}
