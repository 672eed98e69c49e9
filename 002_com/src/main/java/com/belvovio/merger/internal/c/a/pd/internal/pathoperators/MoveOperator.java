/*
 * Holds the path operator token "m", which stores an X and a Y and on execution passes them as
 * floats to the graphics state's moveTo. Unlike the other path operators here, it does not fetch
 * or null-check the PathBuilder first. createOperator wraps the instance in a MoveTo.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pathoperators;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.execution.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.core.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.core.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.operands.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factories.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;

public class MoveOperator extends OperatorBase {
    public MoveOperator() {
        super("m", false);
    }

    public MoveOperator(double x, double y) {
        this();
        // Operand names are upper case here, but execute reads by index, so only the order X then
        // Y matters.
        this.addOperand(new NamedOperand("X", OperandFactory.createNumberOperand(x)));
        this.addOperand(new NamedOperand("Y", OperandFactory.createNumberOperand(y)));
    }

    @Override
    protected boolean checkOperands() {
        return this.operandCount() == 2;
    }

    @Override
    protected void execute(OperatorContext context) {
        float[] point = new float[this.operandCount()];

        for (int i = 0; i < this.operandCount(); ++i) {
            // Values are narrowed to float. A non-number operand fails the cast, and fewer than
            // two operands make point[1] throw.
            point[i] = ((NumberOperand) this.getOperand(i).getValue()).getFloat();
        }

        context.getGraphics().moveTo(point[0], point[1]);
    }

    @Override
    public Operator createOperator(int lineNum) {
        return new MoveTo(lineNum, this);
    }
}
