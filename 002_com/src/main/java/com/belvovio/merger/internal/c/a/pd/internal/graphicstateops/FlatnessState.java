/*
 * Handles the i operator, which stores a single flatness value in the state parameters. The value
 * is read as a double, while line width and miter limit are read as floats. The operand must be a
 * NumberOperand, because the cast in apply throws ClassCastException for any other type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetFlat;

public class FlatnessState extends OperatorBase {
    public FlatnessState() { super("i", false); }
    /**
     * Wraps the value as a number operand named Flatness, which apply later reads back by index 0.
     */
    public FlatnessState(double flatness) {
        this();
        addOperand(new NamedOperand("Flatness", OperandFactory.number(flatness)));}
    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }
    @Override
    protected void apply(OperatorContext context) {
        NumberOperand flatnessValue = (NumberOperand) this.getOperand(0).getValue();
        context.getState().getParams().setFlatness(flatnessValue.doubleValue());
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetFlat(indirectObjectNumber, this);
    }
}
