/*
 * Holds the path operator token "y" with four numbers, x1, y1, x3, y3, and on execution passes
 * them as floats to the current path's curveY. It stores no x2, y2 operands, so the positions that
 * hold x2, y2 in the "v" operator hold x1, y1 here. createOperator wraps the instance in a
 * CurveTo2.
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
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;

public class CurveYOperator extends OperatorBase {
    public CurveYOperator() {
        super("y", false);
    }

    /**
     * execute reads by index, so this order, x1 then y1 then x3 then y3, is the argument order
     * curveY receives.
     */
    public CurveYOperator(double x1, double y1, double x3, double y3) {
        this();
        this.addOperand(new NamedOperand("x1", OperandFactory.createNumberOperand(x1)));
        this.addOperand(new NamedOperand("y1", OperandFactory.createNumberOperand(y1)));
        this.addOperand(new NamedOperand("x3", OperandFactory.createNumberOperand(x3)));
        this.addOperand(new NamedOperand("y3", OperandFactory.createNumberOperand(y3)));
    }

    @Override
    protected boolean checkOperands() {
        return this.operandCount() == 4;
    }

    @Override
    protected void execute(OperatorContext context) {
        PathBuilder path = context.getGraphics().getPath();
        // As with the other curve operators, a null path raises InvalidNodeException before any
        // operand is read.
        if (path == null) {
            throw new InvalidNodeException();
        }

        float[] matrix = new float[this.operandCount()];

        for (int i = 0; i < this.operandCount(); ++i) {
            // Values are narrowed to float, and a non-number operand fails the cast.
            matrix[i] = ((NumberOperand) this.getOperand(i).getValue()).getFloat();
        }

        path.curveY(matrix[0], matrix[1], matrix[2], matrix[3]);
    }

    @Override
    public Operator createOperator(int lineNum) {
        return new CurveTo2(lineNum, this);
    }
}
