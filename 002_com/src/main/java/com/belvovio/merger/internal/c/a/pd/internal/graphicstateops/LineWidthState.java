/*
 * Handles the w operator, which stores a line width in the state parameters. The width is read
 * from the single operand as a float. Because of the cast, a non-numeric operand throws
 * ClassCastException. createOperator wraps this instance in a SetLineWidth.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;

public class LineWidthState extends OperatorBase {
    public LineWidthState() { super("w", false); }
    /**
     * Wraps the double as a number operand named width, and the value is narrowed to float when
     * apply reads it.
     */
    public LineWidthState(double lineWidth) {
        this();addOperand(new NamedOperand("width", OperandFactory.number(lineWidth)));}
    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }
    @Override
    protected void apply(OperatorContext context) {
        NumberOperand lineWidth = (NumberOperand) this.getOperand(0).getValue();
        context.getState().getParams().setLineWidth(lineWidth.floatValue());
    }
    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetLineWidth(indirectObjectNumber, this);
    }}
