/*
 * Holds the path operator token "re" with x, y, width and height and, on execution, adds a
 * rectangle to the graphics state. Before adding it, the last two values may be shifted by an
 * Offset from the matrix state. While an intersect or even-odd clip is active, a rectangle whose
 * transformed bounds cover the whole page is dropped. createOperator wraps the instance in an Re
 * with a line number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pathoperators;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Transform;
import com.belvovio.merger.internal.c.a.pd.internal.execution.Offset;
import com.belvovio.merger.internal.c.a.pd.internal.execution.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.clipping.ClipEvenOdd;
import com.belvovio.merger.internal.c.a.pd.internal.clipping.ClipIntersect;
import com.belvovio.merger.internal.c.a.pd.internal.core.ClipState;
import com.belvovio.merger.internal.c.a.pd.internal.core.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.core.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.ClipRegion;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.operands.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factories.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.operators.Re;

public class RectangleOperator extends OperatorBase {
    public RectangleOperator() {
        super("re", false);
    }

    public RectangleOperator(double x, double y, double width, double height) {
        this();
        this.addOperand(new NamedOperand("x", OperandFactory.createNumberOperand(x)));
        this.addOperand(new NamedOperand("y", OperandFactory.createNumberOperand(y)));
        this.addOperand(new NamedOperand("width", OperandFactory.createNumberOperand(width)));
        this.addOperand(new NamedOperand("height", OperandFactory.createNumberOperand(height)));
    }

    @Override
    protected boolean checkOperands() {
        return this.operandCount() == 4;
    }

    @Override
    protected void execute(OperatorContext context) {
        float[] matrix = new float[this.operandCount()];

        for (int i = 0; i < this.operandCount(); ++i) {
            matrix[i] = ((NumberOperand) this.getOperand(i).getValue()).getFloat();
        }

        // x0 and y0 keep the operand values as given; only the width and height operands receive
        // the offset below.
        float x0 = matrix[0];
        float y0 = matrix[1];
        float xOffset = 0.0F;
        float yOffset = 0.0F;
        // The matrix-state entry under key 12 is cast to Offset when present. Without that entry
        // both offsets stay 0.
        if (context.getGraphics().getMatrixState().contains(12)) {
            Offset offset = (Offset) context.getGraphics().getMatrixState().get(12);
            xOffset = offset.getX();
            yOffset = offset.getY();
        }

        // x1 and y1 are width and height plus the offset, not a far corner. With width 50, height
        // 20 and offset (3, 4) they become 53 and 24, and these are the last two arguments
        // rectangle receives.
        float x1 = matrix[2] + xOffset;
        float y1 = matrix[3] + yOffset;
        ClipState clip = context.getGraphics().getClip();
        // A null clip, or any other ClipState type, skips the check and goes straight to
        // rectangle.
        if (clip != null && (TypeConverter.isInstanceOf(clip, ClipIntersect.class) || TypeConverter.isInstanceOf(clip, ClipEvenOdd.class))) {
            float maxValue = 100000.0F;
            // A huge clipping rectangle that still covers the whole page after transformation is skipped.
            if (x0 < -maxValue && y0 < -maxValue && x1 > maxValue && y1 > maxValue) {
                // The rectangle is built from (x0, y0, x1, y1) and mapped through the current
                // transform's six coefficients. Its bounds are then clipped to the page rectangle
                // running from (0, 0) to the page width and height.
                ClipRegion clipRegion = new ClipRegion();
                clipRegion.intersect(new Matrix2(x0, y0, x1, y1));
                Transform transform = context.getGraphics().getMatrixContext().getTransform();
                clipRegion.transform(new AffineMatrix(transform.getA(), transform.getB(), transform.getC(), transform.getD(), transform.getE(), transform.getF()));
                Matrix2 transRect = clipRegion.getTransformed().getBounds();
                Matrix2 pageRect = new Matrix2(0.0F, 0.0F, context.getGraphics().getPageWidth(), context.getGraphics().getPageHeight());
                transRect.intersect(pageRect.getBounds());
                boolean containsPageRect = Matrix2.isContained(transRect, pageRect);
                // For example, x0 = y0 = -200000 and x1 = y1 = 300000 pass the bounds test. If
                // Matrix2.isContained then holds for the clipped bounds and the page rectangle,
                // the method returns and rectangle is never called. Values inside ±100000 never
                // reach this test.
                if (containsPageRect) {
                    return;
                }
            }
        }

        // Reached for every rectangle except the skipped case above, with x, y and the offset
        // width and height as arguments.
        context.getGraphics().rectangle(x0, y0, x1, y1);
    }

    @Override
    public Operator createOperator(int lineNum) {
        return new Re(lineNum, this);
    }
}
