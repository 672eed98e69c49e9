/*
 * Implements the rg operator, which sets the non-stroking colour from red, green and blue
 * components. The three-value constructor checks ranges and stores R, G and B. Execute installs
 * the colour space created from id 2 as the fill colour space before building and applying the
 * fill colour.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;

public class RgbColor extends ColorOperatorBase {
    public RgbColor() {
        super("rg");
    }

    public RgbColor(double r, double g, double b) {
        this();
        // Every component must lie in [0, 1]; for example, (0, 0.5, 1) is accepted, while (1.2, 0,
        // 0) throws before any operand is added.
        if (r > 1 || r < 0 || g > 1 || g < 0 || b > 1 || b < 0)
            throw new ArgumentOutOfRangeException("component", "Arguments should lies in interval [0, 1]");

        addOperand(new NamedOperand("R", OperandFactory.createNumber(r)));
        addOperand(new NamedOperand("G", OperandFactory.createNumber(g)));
        addOperand(new NamedOperand("B", OperandFactory.createNumber(b)));
    }

    @Override
    protected boolean hasCorrectOperands() {
        // Exactly three operands are required, matching R, G and B.
        return operandCount() == 3;
    }

    @Override
    protected void execute(OperatorContext context) {
        ColorValue colorValue = OperandFactory.createColorSpace(2);
        context.getContentStream().getGraphicsState().setFillColorSpace(colorValue);

        ColorDescriptor colorDescriptor = buildColor(context.getResources(), colorValue);
        applyNonStrokeColor(colorDescriptor, colorValue, context);
    }

    @Override
    public Operator createOperator(int operatorId) {
        return new com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor(operatorId, this);
    }
}
