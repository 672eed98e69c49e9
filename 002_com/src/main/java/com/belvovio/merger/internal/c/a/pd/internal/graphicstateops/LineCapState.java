/*
 * Handles the J operator, which stores a line cap in the state parameters. The value is read from
 * the single operand with intValue, so any fractional part is dropped by that conversion. A
 * non-numeric operand makes the cast in apply throw ClassCastException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineCap;

public class LineCapState extends OperatorBase {
    public LineCapState() { super("J", false); }
    /**
     * Stores the cap through OperandFactory.integer under the name cap, and apply reads it back at
     * index 0.
     */
    public LineCapState(int lineCap) {
        this();
        addOperand(new NamedOperand("cap", OperandFactory.integer(lineCap)));}
    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }
    @Override
    protected void apply(OperatorContext context) {
        NumberOperand lineCap = (NumberOperand) this.getOperand(0).getValue();
        context.getState().getParams().setLineCap(lineCap.intValue());
    }
    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetLineCap(indirectObjectNumber, this);}}
