/*
 * Implements the g operator, which sets the non-stroking colour to a single grey component.
 * Execute first replaces the fill colour space with the one created from id 1, then builds the
 * colour from the operand and stores it as the fill colour, so a later scn reads this space.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;

public class GrayColor extends ColorOperatorBase {
    public GrayColor() {
        super("g");
    }

    public GrayColor(ItemCollection<XfaPdfStream> operands) {
        super(operands, "g");
    }

    public GrayColor(double[] operands) {
        super(operands, "g");
    }

    public GrayColor(double gray) {
        this();
        // The value is stored under the name G rather than c0, unlike the numeric-array
        // constructor.
        addOperand(new NamedOperand("G", OperandFactory.createNumber(gray)));
    }

    @Override
    protected boolean hasCorrectOperands() {
        // Exactly one operand is accepted; the no-argument constructor leaves none until operands
        // are added.
        return operandCount() == 1;
    }

    @Override
    protected void execute(OperatorContext context) {
        ColorValue colorValue = OperandFactory.createColorSpace(1);
        context.getContentStream().getGraphicsState().setFillColorSpace(colorValue);

        ColorDescriptor colorDescriptor = buildColor(context.getResources(), colorValue);
        applyNonStrokeColor(colorDescriptor, colorValue, context);
    }

    @Override
    public Operator createOperator(int operatorId) {
        return new com.belvovio.merger.internal.c.a.pd.operators.SetGray(operatorId, this);
    }
}
