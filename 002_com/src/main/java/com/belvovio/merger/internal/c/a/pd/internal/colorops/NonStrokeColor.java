/*
 * Implements the scn operator, which sets the non-stroking colour from numeric operands and an
 * optional pattern name. Unlike g or rg, it chooses no colour space of its own: execute reads the
 * fill colour space already in the graphics state, builds a ColorDescriptor in it, and stores the
 * result as the fill colour.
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

public class NonStrokeColor extends ColorOperatorBase {
    public NonStrokeColor() {
        super("scn");
    }

    public NonStrokeColor(ItemCollection<XfaPdfStream> operands) {
        super(operands, "scn");
    }

    /**
     * This overload is protected, so callers outside the package and its subclasses can attach a
     * name only through the double[] variant.
     */
    protected NonStrokeColor(ItemCollection<XfaPdfStream> operands, String name) {
        super(operands, "scn");
        addOperand(new NamedOperand("name", OperandFactory.createName(name)));
    }

    public NonStrokeColor(double[] operands) {
        super(operands, "scn");
    }

    public NonStrokeColor(double[] operands, String name) {
        super(operands, "scn");
        addOperand(new NamedOperand("name", OperandFactory.createName(name)));
    }

    @Override
    protected void execute(OperatorContext context) {
        ColorValue colorValue = context.getContentStream().getGraphicsState().getFillColorSpace();
        ColorDescriptor colorDescriptor = buildColor(context.getResources(), colorValue);
        // Only the fill colour changes; stroke state is left as it was.
        applyNonStrokeColor(colorDescriptor, colorValue, context);
    }

    @Override
    public Operator createOperator(int operatorId) {
        return new com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColor(operatorId, this);
    }
}
