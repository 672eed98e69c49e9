/*
 * Implements the CS operator: execute resolves its single name operand through
 * ColorSpaceOperatorBase and stores the result as the stroke colour space, which later SC and SCN
 * operators read when building colours.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;

public class StrokeColorSpace extends ColorSpaceOperatorBase {
    public StrokeColorSpace() {
        super("CS");
    }

    public StrokeColorSpace(PdfName colorSpace) {
        super(colorSpace, "CS");
    }

    @Override
    protected boolean hasCorrectOperands() {
        return operandCount() == 1;
    }

    @Override
    protected void execute(OperatorContext context) {
        ColorValue colorValue = resolveColorSpace(context);
        // A name that cannot be resolved throws inside resolveColorSpace, so in that case the
        // stroke colour space is left unchanged.
        context.getContentStream().getGraphicsState().setStrokeColorSpace(colorValue);
    }

    @Override
    public Operator createOperator(int operatorId) {
        return new com.belvovio.merger.internal.c.a.pd.operators.SetColorSpaceStroke(operatorId, this);
    }
}
