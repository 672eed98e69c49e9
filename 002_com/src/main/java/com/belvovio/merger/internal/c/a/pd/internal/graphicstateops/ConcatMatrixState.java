/*
 * Handles the cm operator. It collects six numbers into a float array in a through f order and
 * passes them to the state's concatenateMatrix. Operands come either from the parser or from the
 * six-value constructor, which names them a to f.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperandEntry;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;

public class ConcatMatrixState extends OperatorBase {

    public ConcatMatrixState() { super("cm", false); }

    /**
     * Adds the values in the order concatenateMatrix consumes them.
     */
    public ConcatMatrixState(double a, double b, double c, double d, double e, double f) {
        this();
        addOperand(new NamedOperand("a", OperandFactory.number(a)));
        addOperand(new NamedOperand("b", OperandFactory.number(b)));
        addOperand(new NamedOperand("c", OperandFactory.number(c)));
        addOperand(new NamedOperand("d", OperandFactory.number(d)));
        addOperand(new NamedOperand("e", OperandFactory.number(e)));
        addOperand(new NamedOperand("f", OperandFactory.number(f)));
    }

    @Override
    protected boolean isOperandValid() { return operandCount() == 6; }

    @Override
    protected void apply(OperatorContext context) {
        // Slots start at 0.0f. Because non-numeric entries are skipped, each skipped entry leaves
        // a trailing slot at zero.
        final float[] values = new float[6];
        int index = 0;
        // Only numeric operands are collected into the matrix
        for (OperandEntry entry : this) { if (((XfaPdfStream) entry.getValue()).isNumber()) { NumberOperand num = (NumberOperand) entry.getValue(); values[index++] = num.floatValue(); }
        }
        // With operands 2 0 0 2 10 20, the values array is [2, 0, 0, 2, 10, 20], and these map to
        // a through f in that order.
        context.getState().concatenateMatrix(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new ConcatenateMatrix(indirectObjectNumber, this);
    }
}
