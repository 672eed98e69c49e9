/*
 * Handles the G operator, which sets a gray stroke color from one operand. Operands can come from
 * a stream collection, a double array, or a single value named G. When applied, it installs a
 * fresh ColorValue as the stroke color before building and applying the stroking color.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.operators.SetGrayStroke;

public class GrayStrokeColor extends ColorOperatorBase {
    public GrayStrokeColor() { super("G"); }

    public GrayStrokeColor(ItemCollection<XfaPdfStream> operands) { super(operands, "G"); }

    public GrayStrokeColor(double[] operands) { super(operands, "G"); }

    /**
     * Adds one operand, which is the single operand that isOperandValid accepts.
     */
    public GrayStrokeColor(double g) {
        this();
        addOperand(new NamedOperand("G", OperandFactory.number(g)));
    }

    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }

    @Override
    protected void apply(OperatorContext context) {
        ColorValue cv = OperandFactory.colorValue(1);
        // The previous stroke color is discarded here, so later stroking operators see this gray
        // value rather than any earlier color space.
        context.getState().getParams().setStrokeColor(cv);
        applyStrokeColor(buildColor(context.getOperands(), cv), cv, context);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetGrayStroke(indirectObjectNumber, this);
    }
}
