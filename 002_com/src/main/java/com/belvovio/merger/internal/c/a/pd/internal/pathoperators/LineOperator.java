/*
 * Holds the path operator token "l", which stores an x and a y and on execution adds a straight
 * segment to the current path through PathBuilder.lineTo. getX and getY give read access to the
 * endpoint. createOperator wraps the instance in a LineTo with a line number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pathoperators;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PathBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.execution.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.core.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.core.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.operands.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factories.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;

public class LineOperator extends OperatorBase {
    public LineOperator() {
        super("l", false);
    }

    public LineOperator(double x, double y) {
        this();
        this.addOperand(new NamedOperand("x", OperandFactory.createNumberOperand(x)));
        this.addOperand(new NamedOperand("y", OperandFactory.createNumberOperand(y)));
    }

    public double getX() {
        // Returns 0 rather than throwing when the operand count is not exactly two, so an operator
        // built with the no-argument constructor reports (0, 0). The stored float is widened back
        // to double, so 0.1 passed in comes back as about 0.10000000149.
        return this.operandCount() == 2 ? (double) ((NumberOperand) this.getOperand(0).getValue()).getFloat() : 0;
    }

    public double getY() {
        // Same rule as getX, reading operand index 1.
        return this.operandCount() == 2 ? (double) ((NumberOperand) this.getOperand(1).getValue()).getFloat() : 0;
    }

    @Override
    protected boolean checkOperands() {
        return this.operandCount() == 2;
    }

    @Override
    protected void execute(OperatorContext context) {
        PathBuilder path = context.getGraphics().getPath();
        // A line segment needs a current path, so without one InvalidNodeException is thrown.
        if (path == null) {
            throw new InvalidNodeException();
        }

        float[] matrix = new float[this.operandCount()];

        for (int i = 0; i < this.operandCount(); ++i) {
            // A non-number operand fails the cast, and fewer than two operands make matrix[1]
            // throw.
            matrix[i] = ((NumberOperand) this.getOperand(i).getValue()).getFloat();
        }

        path.lineTo(matrix[0], matrix[1]);
    }

    @Override
    public Operator createOperator(int lineNum) {
        return new LineTo(lineNum, this);
    }
}
