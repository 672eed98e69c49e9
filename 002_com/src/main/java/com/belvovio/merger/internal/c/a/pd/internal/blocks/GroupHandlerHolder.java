/*
 * A StrategyDecorator typed on TableHandler, with no behaviour beyond its two constructors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class GroupHandlerHolder extends StrategyDecorator<TableHandler> {
    public GroupHandlerHolder() {
    }

    /**
     * Passes the given strategy straight to StrategyDecorator.
     */
    public GroupHandlerHolder(Strategy original) {
        super(original);
    }
}
