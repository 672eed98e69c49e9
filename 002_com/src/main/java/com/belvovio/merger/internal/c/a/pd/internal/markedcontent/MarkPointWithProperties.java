package com.belvovio.merger.internal.c.a.pd.internal.markedcontent;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.operators.DP;

/**
 * Public class for DP operator.
 */
public class MarkPointWithProperties extends OperatorBase {
    /**
     * Initializes a new instance of the {@link MarkPointWithProperties} class.
     */
    public MarkPointWithProperties() {
        super("DP", false);
    }

    /**
     * Initializes a new instance of the {@link MarkPointWithProperties} class.
     * @param tagName Tag name.
     * @param propertyList Property list.
     */
    public MarkPointWithProperties(PdfName tagName, PdfDictionary propertyList) {
        this();
        // Operand order is fixed: the tag name first, then the property list.
        addOperand(new NamedOperand("Name", tagName));
        addOperand(new NamedOperand("List", propertyList));
    }

    /**
     * Executing does nothing. The operator stays in the operator list but changes neither the
     * page's content operations nor the graphics state.
     */
    @Override
    protected void execute(OperatorContext context) {
    }

    @Override
    public Operator createOperator(int identifier) {
        return new DP(identifier, this);
    }
}
