/*
 * Implements the Tc text operator: its one numeric operand, the character spacing, is written into
 * the current text state when applied, and createOperator wraps this object in a
 * SetCharacterSpacing carrying the stream index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharacterSpacing;

public class CharacterSpacingOperator extends OperatorBase {

	/**
	 * Starts with no operands; checkOperandCount returns false until one is added.
	 */
	public CharacterSpacingOperator() {
		super("Tc", false);
	}

	public CharacterSpacingOperator(double charSpace) {
		this();
		addOperand(new NamedOperand("charSpace",
                OperandFactory.createNumber(charSpace)));
	}

	@Override
	protected boolean checkOperandCount() {
		return getOperandCount() == 1;
	}

	@Override
	protected void applyTo(OperatorContext context) {
        // The value is passed on unchanged with no range check; a non-numeric operand fails this
        // cast.
        NumberOperand charSpace = (NumberOperand) getOperand(0).getValue();
		context.getGraphicsState().getTextState().setCharacterSpacing(charSpace.toDouble());
	}

	@Override
	public Operator createOperator(int streamIndex) {
		return new SetCharacterSpacing(streamIndex, this);
	}
}
