/*
 * Implements the SC operator, which sets the stroking colour from numeric operands in the stroke
 * colour space the graphics state already holds. It never changes that space, so a preceding CS
 * decides how the components are read. Unlike SCN, it has no constructor for a pattern name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;

public class StrokeColor extends ColorOperatorBase {
    public StrokeColor() {
        super("SC");
    }

    public StrokeColor(ItemCollection<XfaPdfStream> operands) {
        super(operands, "SC");
    }

    public StrokeColor(double[] operands) {
        super(operands, "SC");
    }

    @Override
    protected void execute(OperatorContext context) {
        ColorValue colorValue = context.getContentStream().getGraphicsState().getStrokeColorSpace();
        ColorDescriptor colorDescriptor = buildColor(context.getResources(), colorValue);
        // Only the stroke colour is written; the fill colour state stays as it was.
        applyStrokeColor(colorDescriptor, colorValue, context);
    }

    @Override
    public Operator createOperator(int operatorId) {
        return new com.belvovio.merger.internal.c.a.pd.operators.SetColorStroke(operatorId, this);
    }
}
