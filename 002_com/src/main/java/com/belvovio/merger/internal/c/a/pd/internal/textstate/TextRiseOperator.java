/*
 * Implements the Ts text operator: its single numeric operand, the text rise, is stored in the
 * current text state when applied, and createOperator wraps this object in a SetTextRise carrying
 * the stream index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextRise;

public class TextRiseOperator extends OperatorBase {

	public TextRiseOperator() {
		super("Ts", false);
	}

	public TextRiseOperator(double rise) {
		this();
		addOperand(new NamedOperand("Rise",
                OperandFactory.createNumber(rise)));
	}

	@Override
	protected boolean checkOperandCount() {
		// Exactly one operand is valid; the no-argument constructor leaves none, so this check
		// fails until one is added.
		return getOperandCount() == 1;
	}

	@Override
	protected void applyTo(OperatorContext context) {
        NumberOperand rise = (NumberOperand) getOperand(0).getValue();
		context.getGraphicsState().getTextState().setTextRise(rise.toDouble());
	}

	@Override
	public Operator createOperator(int streamIndex) {
		return new SetTextRise(streamIndex, this);
	}
}
