/*
 * Holds the six numbers a to f of a text matrix, read from a parsed command's public fields or
 * given as numbers or a Matrix. The matrix is stored as a Matrix object built from the input.
 * toCommand and toString read its six entries back out in the order a, b, c, d, e, f.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.OperandFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.textplacecommands.SetTextMatrixCommand;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class SetTextMatrix extends TextPlaceOperator {
    private Matrix matrix;

    public Matrix getMatrix() {
        // Returns the stored instance itself, unlike the setter and constructor, which store a new
        // Matrix.
        return this.matrix;
    }

    public void setMatrix(Matrix value) {
        // Stores a new Matrix built from value rather than value itself.
        this.matrix = new Matrix(value);
    }

    public SetTextMatrix(int id, SetTextMatrixCommand setTextMatrixCommand) {
        super(id, setTextMatrixCommand);
        this.loadMatrix(setTextMatrixCommand);
    }

    public SetTextMatrix(double a, double b, double c, double d, double e, double f) {
        // Arguments follow the a, b, c, d, e, f order used throughout this class.
        this(new Matrix(a, b, c, d, e, f));
    }

    public SetTextMatrix(Matrix matrix) {
        super(-1, null);
        this.matrix = new Matrix(matrix);
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    @Override
    public String toString() {
        // The Tm form is printed only while a command is attached, with each entry passed through
        // OperandFormatter.formatNumber.
        if (this.getCommand() == null)
            return super.toString();
        else
            return StringHelper.format("{0} {1} {2} {3} {4} {5} Tm",
                    new Object[]{OperandFormatter.formatNumber(this.matrix.getA()), OperandFormatter.formatNumber(this.matrix.getB()),
                    OperandFormatter.formatNumber(this.matrix.getC()), OperandFormatter.formatNumber(this.matrix.getD()),
                    OperandFormatter.formatNumber(this.matrix.getE()), OperandFormatter.formatNumber(this.matrix.getF())});
    }

    private void loadMatrix(SetTextMatrixCommand cmd) {
        // The six fields are packed into an array in a-to-f order, the same order toCommand passes
        // them back.
        this.matrix = new Matrix(new double[]{cmd.a, cmd.b, cmd.c, cmd.d, cmd.e, cmd.f});
    }

    @Override
    protected LinkedListNode toCommand() {
        return new SetTextMatrixCommand(this.matrix.getA(), this.matrix.getB(), this.matrix.getC(),
                this.matrix.getD(), this.matrix.getE(), this.matrix.getF());
    }
}
