/*
 * Implements the SCN operator, which sets the stroking colour from numeric operands, optionally
 * followed by a pattern name, read in whatever stroke colour space the graphics state currently
 * holds. Constructors pass numbers or stream operands to ColorOperatorBase, which labels them from
 * the pattern c{0} by position. Execute builds a ColorDescriptor from them and stores it as the
 * stroke colour, so an earlier CS must already have chosen the space.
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

public class AdvancedStrokeColor extends ColorOperatorBase {
    public AdvancedStrokeColor() {
        super("SCN");
    }

    public AdvancedStrokeColor(ItemCollection<XfaPdfStream> operandValues) {
        super(operandValues, "SCN");
    }

    public AdvancedStrokeColor(double[] operandValues) {
        super(operandValues, "SCN");
    }

    public AdvancedStrokeColor(ItemCollection<XfaPdfStream> operandValues, String patternName) {
        super(operandValues, "SCN");
        // The pattern name is added after the numeric components, so buildColor places it last in
        // the array it passes to the descriptor factory.
        addOperand(new NamedOperand("name", OperandFactory.createName(patternName)));
    }

    public AdvancedStrokeColor(double[] operandValues, String patternName) {
        super(operandValues, "SCN");
        addOperand(new NamedOperand("name", OperandFactory.createName(patternName)));
    }

    @Override
    protected void execute(OperatorContext context) {
        ColorValue colorValue = context.getContentStream().getGraphicsState().getStrokeColorSpace();
        ColorDescriptor colorDescriptor = buildColor(context.getResources(), colorValue);
        applyStrokeColor(colorDescriptor, colorValue, context);
    }

    @Override
    public Operator createOperator(int operatorId) {
        return new com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColorStroke(operatorId, this);
    }
}
