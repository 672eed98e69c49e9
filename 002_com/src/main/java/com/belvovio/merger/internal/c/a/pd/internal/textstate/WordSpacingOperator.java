/*
 * Implements the Tw text operator: its single numeric operand, the word spacing, is stored
 * unchanged in the current text state when applied, and createOperator wraps this object in a
 * SetWordSpacing carrying the stream index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetWordSpacing;

public class WordSpacingOperator extends OperatorBase {

	public WordSpacingOperator() {
		super("Tw", false);
	}

	public WordSpacingOperator(double wordSpace) {
		this();
		// The operand is named space; checkOperandCount requires it to be the only one.
		addOperand(new NamedOperand("space",
                OperandFactory.createNumber(wordSpace)));
	}

	@Override
	protected boolean checkOperandCount() {
		return getOperandCount() == 1;
	}

	@Override
	protected void applyTo(OperatorContext context) {
		// A non-numeric operand fails this cast.
		NumberOperand spacing = (NumberOperand) getOperand(0).getValue();
		context.getGraphicsState().getTextState().setWordSpacing(spacing.toDouble());
	}

	@Override
	public Operator createOperator(int streamIndex) {
		return new SetWordSpacing(streamIndex, this);
	}
}
