/*
 * Handles the k operator, which sets a CMYK fill color. The instance holds four numeric operands
 * named C, M, Y and K. When applied, it stores a fresh ColorValue as the state's fill color, then
 * builds the color from the context operands against that value and applies it as the non-stroking
 * color.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColor;

public class CmykFillColor extends ColorOperatorBase {
    public CmykFillColor() { super("k"); }

    /**
     * Appends the values in C, M, Y, K order, which gives the four operands that isOperandValid
     * checks for.
     */
    public CmykFillColor(double c, double m, double y, double k) {
        this();
        addOperand(new NamedOperand("C", OperandFactory.number(c)));
        addOperand(new NamedOperand("M", OperandFactory.number(m)));
        addOperand(new NamedOperand("Y", OperandFactory.number(y)));
        addOperand(new NamedOperand("K", OperandFactory.number(k)));
    }

    @Override
    protected boolean isOperandValid() { return operandCount() == 4; }

    @Override
    protected void apply(OperatorContext context) {
        ColorValue cv = OperandFactory.colorValue(4);
        // The fill color is replaced before the color is applied, so a later sc operator, which
        // reads getFillColor, builds its color against this value.
        context.getState().getParams().setFillColor(cv);
        applyNonStrokeColor(buildColor(context.getOperands(), cv), cv, context);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetCMYKColor(indirectObjectNumber, this);
    }
}
