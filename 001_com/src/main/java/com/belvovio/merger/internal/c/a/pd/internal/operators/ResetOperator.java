/*
 * Resets the whole graphics state and marks the composer dirty; the operator takes no parameters
 * and writes only its opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.io.DataOutput;
import java.io.IOException;

public class ResetOperator extends PclOperator {
    public static final int opcode = 116;

    @Override
    public void execute(ComposerBase composer) {
        ((GraphicsComposer)composer).getGraphicsState().reset();
        // The dirty flag is set after the reset, whatever the state held before.
        composer.setDirty(true);
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // The operator takes no parameters, so every parameter passed in is ignored.
        ;
    }
}
