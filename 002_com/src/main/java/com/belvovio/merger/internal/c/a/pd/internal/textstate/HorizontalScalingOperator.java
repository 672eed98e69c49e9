/*
 * Implements the Tz text operator: its single numeric operand is stored unchanged as the text
 * state's horizontal scaling when applied, and createOperator wraps this object in a
 * SetHorizontalTextScaling carrying the stream index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetHorizontalTextScaling;

public class HorizontalScalingOperator extends OperatorBase {

	public HorizontalScalingOperator() {
		super("Tz", false);
	}

	public HorizontalScalingOperator(double scale) {
		this();
		// The operand is named Scale; checkOperandCount accepts exactly this one operand.
		addOperand(new NamedOperand("Scale",
                OperandFactory.createNumber(scale)));
	}

	@Override
	protected boolean checkOperandCount() {
		return getOperandCount() == 1;
	}

	@Override
	protected void applyTo(OperatorContext context) {
        // A non-numeric operand makes this cast throw ClassCastException, and no range check is
        // applied before storing.
        NumberOperand scale = (NumberOperand) getOperand(0).getValue();
		context.getGraphicsState().getTextState().setHorizontalScaling(scale.toDouble());
	}

	@Override
	public Operator createOperator(int streamIndex) {
		return new SetHorizontalTextScaling(streamIndex, this);
	}
}
