/*
 * Holds the path operator token "c" with six numeric operands and appends a cubic curve to the
 * current path when executed. The constructors and checkOperands fix the operand list to x1, y1,
 * x2, y2, x3, y3 in that order. execute reads the operands back by position as floats and hands
 * them to PathBuilder.curveTo. createOperator wraps this instance in a CurveTo tagged with a line
 * number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pathoperators;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PathBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.execution.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.core.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.core.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.operands.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factories.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;

public class CurveOperator extends OperatorBase {
    public CurveOperator() {
        super("c", false);
    }

    /**
     * Operand order matters because execute reads by index, not by name, so x1 must be added first
     * and y3 last.
     */
    public CurveOperator(double x1, double y1, double x2, double y2, double x3, double y3) {
        this();
        this.addOperand(new NamedOperand("x1", OperandFactory.createNumberOperand(x1)));
        this.addOperand(new NamedOperand("y1", OperandFactory.createNumberOperand(y1)));
        this.addOperand(new NamedOperand("x2", OperandFactory.createNumberOperand(x2)));
        this.addOperand(new NamedOperand("y2", OperandFactory.createNumberOperand(y2)));
        this.addOperand(new NamedOperand("x3", OperandFactory.createNumberOperand(x3)));
        this.addOperand(new NamedOperand("y3", OperandFactory.createNumberOperand(y3)));
    }

    @Override
    protected boolean checkOperands() {
        // An operator with five or seven operands fails this check, and execute does not test the
        // count itself.
        return this.operandCount() == 6;
    }

    @Override
    protected void execute(OperatorContext context) {
        PathBuilder path = context.getGraphics().getPath();
        // The curve extends an existing path, so a null path raises InvalidNodeException before
        // any operand is read.
        if (path == null) {
            throw new InvalidNodeException();
        }

        float[] matrix = new float[this.operandCount()];

        for (int i = 0; i < this.operandCount(); ++i) {
            // Each operand must hold a NumberOperand or the cast throws. Doubles passed to the
            // constructor are narrowed to float here, so 0.1 becomes the nearest float, about
            // 0.10000000149.
            matrix[i] = ((NumberOperand) this.getOperand(i).getValue()).getFloat();
        }

        // With fewer than six operands the array is shorter than six and reading matrix[5] throws.
        path.curveTo(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5]);
    }

    private boolean hasInfiniteValue(float[] points) {
        for (float point : points) {
            if (StringFormatter.contains(FloatFormatter.format(point), "+") || StringFormatter.contains(FloatFormatter.format(point), "Infinit")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Operator createOperator(int lineNum) {
        return new CurveTo(lineNum, this);
    }
}
