/*
 * Handles sc, which sets fill color components without choosing a color space. It creates no
 * ColorValue of its own. Instead it reuses the fill color last stored by an operator such as cs or
 * k, builds the color from the context operands against it, and applies the result as the
 * non-stroking color.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.operators.SetColor;

public class FillColor extends ColorOperatorBase {

    public FillColor() { super("sc"); }

    /**
     * Accepts operands either as a stream collection or as raw doubles, and both go to the base
     * with the sc key.
     */
    public FillColor(ItemCollection<XfaPdfStream> operands) { super(operands, "sc"); }

    public FillColor(double[] operands) { super(operands, "sc"); }

    @Override
    protected void apply(OperatorContext context) {
        // Uses the current fill color space
        ColorValue cv = context.getState().getParams().getFillColor();
        applyNonStrokeColor(buildColor(context.getOperands(), cv), cv, context);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetColor(indirectObjectNumber, this);
    }
}
