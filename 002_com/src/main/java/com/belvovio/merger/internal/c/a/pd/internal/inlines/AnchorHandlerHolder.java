/*
 * A StrategyDecorator typed on AnchorHandler, with no behaviour beyond its two constructors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class AnchorHandlerHolder extends StrategyDecorator<AnchorHandler> {
    public AnchorHandlerHolder() {
    }

    /**
     * Passes the given strategy straight to StrategyDecorator.
     */
    public AnchorHandlerHolder(Strategy original) {
        super(original);
    }
}
