/*
 * Sets the graphics state's miter length from one integer parameter. setParameter keeps only a
 * MiterLength parameter, execute applies it, and writeTo writes it followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.io.DataOutput;
import java.io.IOException;

public class MiterLengthOperator extends PclOperator {
    public static final int opcode = 115;
    private PclParameter miterLength;

    @Override
    public void execute(ComposerBase composer) {
        // Without the parameter, execute returns and the miter length keeps its current value.
        if (miterLength == null) {
            return;
        }

        // The integer is widened to float for the state, so 10 is stored as 10.0f. Fractional
        // lengths cannot come through this path.
        int length = getIntValue(miterLength);
        ((GraphicsComposer)composer).getGraphicsState().setMiterLength((float) length);
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        writeParameter(miterLength, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Any parameter not named MiterLength is ignored.
        if (parameter.getName().equals(ParameterName.MiterLength)) {
            miterLength = parameter;
        }
    }

    public PclParameter getMiterLength() {
        return miterLength;
    }

    public void setMiterLength(PclParameter miterLength) {
        this.miterLength = miterLength;
    }
}
