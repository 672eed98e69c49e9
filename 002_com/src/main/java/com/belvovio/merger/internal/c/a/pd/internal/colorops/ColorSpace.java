/*
 * Handles cs, which takes exactly one operand. When applied, it resolves that operand to a
 * ColorValue through resolveColorSpace and stores the result as the fill color. FillColor's sc
 * operator later reads that fill color and builds its components against it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NameOperand;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;

public class ColorSpace extends ColorSpaceOperatorBase {
    public ColorSpace() { super("cs"); }

    /**
     * Hands the override name to the base along with the cs key.
     */
    public ColorSpace(NameOperand override) { super(override, "cs"); }

    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }

    @Override
    protected void apply(OperatorContext context) {
        ColorValue cv = resolveColorSpace(context);
        context.getState().getParams().setFillColor(cv);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetColorSpace(indirectObjectNumber, this);
    }
}
