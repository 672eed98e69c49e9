/*
 * Handles the j operator, which stores a line join in the state parameters. The value is read from
 * the one operand through intValue, so any fractional part is dropped by that conversion. If the
 * operand is not a NumberOperand, the cast in apply throws ClassCastException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineJoin;

public class LineJoinState extends OperatorBase {
    public LineJoinState() { super("j", false); }


    /**
     * Stores the join through OperandFactory.integer under the name join, and apply reads it back
     * at index 0.
     */
    public LineJoinState(int lineJoin) {
        this();
        addOperand(new NamedOperand("join", OperandFactory.integer(lineJoin)));}
    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }
    @Override
    protected void apply(OperatorContext context) {
        NumberOperand lineJoin = (NumberOperand) this.getOperand(0).getValue();
        context.getState().getParams().setLineJoin(lineJoin.intValue());
    }
    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetLineJoin(indirectObjectNumber, this);
    }
}
