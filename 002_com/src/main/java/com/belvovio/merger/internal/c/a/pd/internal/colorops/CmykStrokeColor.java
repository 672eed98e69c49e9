/*
 * Handles the K operator, the stroking counterpart of CmykFillColor. It holds four numeric
 * operands named C, M, Y and K. When applied, it writes a fresh ColorValue to the state's stroke
 * color rather than the fill color, and passes the built color to applyStrokeColor. createOperator
 * wraps this instance in a SetCMYKColorStroke.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColorStroke;

public class CmykStrokeColor extends ColorOperatorBase {
    public CmykStrokeColor() { super("K"); }

    /**
     * Operand names match the fill variant, so only the key chosen by this() tells the two
     * operators apart.
     */
    public CmykStrokeColor(double c, double m, double y, double k) {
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
        // The stroke slot is written before applyStrokeColor runs, so both calls see the same cv
        // instance.
        context.getState().getParams().setStrokeColor(cv);
        applyStrokeColor(buildColor(context.getOperands(), cv), cv, context);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetCMYKColorStroke(indirectObjectNumber, this);
    }
}
