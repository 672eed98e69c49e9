/*
 * Implements the Tr text operator: its one operand, the rendering mode, is read as an integer and
 * set on the current text state when applied, and createOperator wraps this object in a
 * SetTextRenderingMode carrying the stream index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextRenderingMode;

public class TextRenderingModeOperator extends OperatorBase {

	public TextRenderingModeOperator() {
		super("Tr", false);
	}

	public TextRenderingModeOperator(int renderingMode) {
		this();
		// Created with createInteger, unlike the number operands of the other text state operators
		// here.
		addOperand(new NamedOperand("RenderingMode",
                OperandFactory.createInteger(renderingMode)));
	}

	@Override
	protected boolean checkOperandCount() {
		return getOperandCount() == 1;
	}

	@Override
	protected void applyTo(OperatorContext context) {
        NumberOperand renderingMode = (NumberOperand) getOperand(0).getValue();
		// toInt is applied and the result is passed on as is; nothing here limits its range.
		context.getGraphicsState().getTextState().setRenderingMode(renderingMode.toInt());
	}

	@Override
	public Operator createOperator(int streamIndex) {
		return new SetTextRenderingMode(streamIndex, this);
	}
}
