/*
 * Implements the TL text operator: its one numeric operand, the leading, is copied into the
 * current text state when applied, and createOperator wraps this object in a SetTextLeading
 * carrying the stream index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextLeading;

public class TextLeadingOperator extends OperatorBase {

	public TextLeadingOperator() {
		super("TL", false);
	}

    /**
     * Takes the operand's double value and builds a new operand from it, so the passed object
     * itself is not kept.
     */
    public TextLeadingOperator(NumberOperand leading) {
		this(leading.toDouble());
	}

	public TextLeadingOperator(double leading) {
		this();
		addOperand(new NamedOperand("Leading",
                OperandFactory.createNumber(leading)));
	}

	@Override
	protected boolean checkOperandCount() {
		return getOperandCount() == 1;
	}

	@Override
	protected void applyTo(OperatorContext context) {
        // A non-numeric operand fails this cast; the value is stored as is.
        NumberOperand leading = (NumberOperand) getOperand(0).getValue();
		context.getGraphicsState().getTextState().setLeading(leading.toDouble());
	}

	@Override
	public Operator createOperator(int streamIndex) {
		return new SetTextLeading(streamIndex, this);
	}
}
