/*
 * Handles the f operator, which fills the current path. Even with no path segments, apply still
 * calls fillPath on the state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fillops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;

public class FillOperator extends OperatorBase {

    public FillOperator() {
        super("f", false);
    }

    /**
     * Lets subclasses reuse this apply logic under their own operator key.
     */
    protected FillOperator(String key) {
        super(key, false);
    }

    @Override
    protected void apply(OperatorContext context) {
        // The fill rule is only applied when a path has been built
        if (context.getPath().hasSegments()) {
            boolean mode = context.isEvenOdd();
            // The context's even-odd flag is copied into the state before fillPath, so the fill
            // uses that rule. The path is also marked closed.
            context.getState().setEvenOdd(mode);
            context.getPathFlags().setClosed(true);
        }
        context.getState().fillPath();
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new Fill(indirectObjectNumber, this);
    }
}
