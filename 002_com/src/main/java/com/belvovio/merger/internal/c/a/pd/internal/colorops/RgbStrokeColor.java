/*
 * Handles the RG operator, which sets the stroke color from three operands named R, G and B. When
 * applied, it replaces the state's stroke color with a fresh ColorValue. It then builds the color
 * from the context operands against that value and hands it to applyStrokeColor. createOperator
 * wraps this instance in a SetRGBColorStroke.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;

public class RgbStrokeColor extends ColorOperatorBase {
    public RgbStrokeColor() { super("RG"); }

    /**
     * Appends the operands in R, G, B order, which matches the three that isOperandValid requires.
     */
    public RgbStrokeColor(double r, double g, double b) {
        this();
        addOperand(new NamedOperand("R", OperandFactory.number(r)));
        addOperand(new NamedOperand("G", OperandFactory.number(g)));
        addOperand(new NamedOperand("B", OperandFactory.number(b)));
    }

    @Override
    protected boolean isOperandValid() { return operandCount() == 3; }

    @Override
    protected void apply(OperatorContext context) {
        ColorValue cv = OperandFactory.colorValue(2);
        context.getState().getParams().setStrokeColor(cv);
        applyStrokeColor(buildColor(context.getOperands(), cv), cv, context);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetRGBColorStroke(indirectObjectNumber, this);
    }
}
