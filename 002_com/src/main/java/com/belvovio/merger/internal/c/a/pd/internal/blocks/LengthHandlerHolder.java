/*
 * A StrategyDecorator typed on LengthAttributeHandler, with no behaviour beyond its two
 * constructors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class LengthHandlerHolder extends StrategyDecorator<LengthAttributeHandler> {
    public LengthHandlerHolder() {
    }

    /**
     * Passes the given strategy straight to StrategyDecorator.
     */
    public LengthHandlerHolder(Strategy original) {
        super(original);
    }
}
