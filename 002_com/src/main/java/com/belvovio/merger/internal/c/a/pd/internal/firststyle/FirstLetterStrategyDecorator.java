/*
 * A decorator that places a FirstLetterHandler, which sets the first-letter style per element,
 * over the handler chain built below it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.firststyle;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.decorator.StrategyDecorator;

public class FirstLetterStrategyDecorator 
    extends StrategyDecorator<FirstLetterHandler>
{        
    public FirstLetterStrategyDecorator() {
        super();
    }
    
    /**
     * The delegate's chain sits beneath the new handler.
     */
    public FirstLetterStrategyDecorator(Strategy delegate) {
        super(delegate);
    }
}
