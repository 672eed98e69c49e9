/*
 * A StrategyDecorator typed on StyleAttributeHandler, with no behaviour beyond its two
 * constructors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class StyleHandlerHolder extends StrategyDecorator<StyleAttributeHandler> {
    public StyleHandlerHolder() {
    }

    /**
     * Passes the given strategy straight to StrategyDecorator.
     */
    public StyleHandlerHolder(Strategy original) {
        super(original);
    }
}
