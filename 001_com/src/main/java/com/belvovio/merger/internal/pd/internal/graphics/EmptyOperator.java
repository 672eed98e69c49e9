/*
 * Operator 0x85 takes no parameters and has no apply of its own. It writes only its code byte and
 * reports a single ValueOperator set to 0 as its sub-operator list.
 */
package com.belvovio.merger.internal.pd.internal.graphics;

public class EmptyOperator extends com.belvovio.merger.internal.core.engine.pd.internal.operators.PclOperator
{
    public static final int operatorCode = 0x85;

    @Override
    public java.util.List<com.belvovio.merger.internal.core.engine.pd.internal.elements.PclElement> getSubOperators()
    {
        // A new list and a new ValueOperator are built on every call, so a caller that changes the
        // result does not affect later calls.
        final java.util.List<com.belvovio.merger.internal.core.engine.pd.internal.elements.PclElement> subOperators = new java.util.ArrayList<com.belvovio.merger.internal.core.engine.pd.internal.elements.PclElement>();
        final com.belvovio.merger.internal.core.engine.pd.internal.commands.ValueOperator operator = new com.belvovio.merger.internal.core.engine.pd.internal.commands.ValueOperator();
        operator.setValue(0);
        subOperators.add(operator);
        return subOperators;
    }

    @Override
    public String getOperatorName()
    {
        return formatOperatorName(EmptyOperator.operatorCode);
    }

    @Override
    public void write(java.io.DataOutput writer) throws java.io.IOException
    {
        // -123 is 0x85 (133) as a signed byte (133 - 256); no parameters or data precede or follow
        // it.
        writer.writeByte(-123);
    }

    /**
     * Every parameter is discarded, because the operator stores none.
     */
    @Override
    protected void addPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter point)
    {
    }

    public EmptyOperator()
    {
    }
}
