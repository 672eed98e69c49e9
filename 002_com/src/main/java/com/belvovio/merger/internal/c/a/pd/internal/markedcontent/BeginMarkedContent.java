package com.belvovio.merger.internal.c.a.pd.internal.markedcontent;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.contentoperations.ContentOperation;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;

/**
 * Public class for BMC operator.
 */
public class BeginMarkedContent extends OperatorBase {
    /**
     * Initializes a new instance of the {@link BeginMarkedContent} class.
     */
    public BeginMarkedContent() {
        super("BMC", false);
    }

    /**
     * Initializes a new instance of the {@link BeginMarkedContent} class.
     * @param operand Operand.
     */
    public BeginMarkedContent(PdfName operand) {
        this();

        // The tag name is the only operand. With the no-argument constructor the operand list
        // stays empty until operands are added.
        this.addOperand(new NamedOperand("Name", operand));
    }

    /**
     * Determines whether operator has the expected number of operands.
     * @return True if operator contains single operand.
     */
    @Override
    protected boolean hasCorrectOperands() {
        // Exactly one operand, the tag name, counts as valid.
        return this.operandCount() == 1;
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    protected void execute(OperatorContext context) {
        // Records a plain content operation. The tag name is not stored in the context here.
        context.getPage().getContentOperations().addOperation(new ContentOperation(), context);
    }

    @Override
    public Operator createOperator(int identifier) {
        return new com.belvovio.merger.internal.c.a.pd.operators.BMC(identifier, this);
    }
}
