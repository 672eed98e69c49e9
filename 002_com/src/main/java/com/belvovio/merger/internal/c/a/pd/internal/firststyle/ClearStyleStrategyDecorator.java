/*
 * A decorator that places a ClearStyleHandler over a handler chain, adding no behaviour of its own
 * to StrategyDecorator.
 */
package com.belvovio.merger.internal.c.a.pd.internal.firststyle;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class ClearStyleStrategyDecorator 
    extends StrategyDecorator<ClearStyleHandler>
{        
    public ClearStyleStrategyDecorator() {
        super();
    }
    
    /**
     * The delegate's chain sits beneath the new handler.
     */
    public ClearStyleStrategyDecorator(Strategy delegate) {
        super(delegate);
    }
}
