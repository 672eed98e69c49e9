/*
 * Handles the M operator, which stores a miter limit in the state parameters. The limit is read
 * from the one operand as a float. Because of the cast, a non-numeric operand throws
 * ClassCastException. createOperator wraps this instance in a SetMiterLimit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetMiterLimit;

public class MiterLimitState extends OperatorBase {
    public MiterLimitState() { super("M", false); }
    /**
     * Wraps the double as a number operand named limit, which apply narrows to float when it reads
     * it.
     */
    public MiterLimitState(double miterLimit) {
        this();
        addOperand(new NamedOperand("limit", OperandFactory.number(miterLimit)));}
    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }
    @Override
    protected void apply(OperatorContext context) {
        NumberOperand miterLimit = (NumberOperand) this.getOperand(0).getValue();
        context.getState().getParams().setMiterLimit(miterLimit.floatValue());
    }
    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetMiterLimit(indirectObjectNumber, this);
    }
}
