/*
 * Holds a ROP3 parameter so it can be read, set and written back out, but execute leaves the
 * composer unchanged. setParameter keeps only a parameter named ROP3, and writeTo writes it
 * followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import java.io.DataOutput;
import java.io.IOException;

public class Rop3Operator extends PclOperator {
    public static final int opcode = 123;
    private PclParameter rop3;

    @Override
    public void execute(ComposerBase composer) {
        // the raster operation is stored but not applied
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        // The stored ROP3 parameter is written back out before the opcode byte, even though
        // execute does not apply it.
        writeParameter(rop3, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Any parameter not named ROP3 is ignored.
        if (parameter.getName().equals(ParameterName.ROP3)) {
            rop3 = parameter;
        }
    }

    public PclParameter getRop3() {
        return rop3;
    }

    public void setRop3(PclParameter rop3) {
        this.rop3 = rop3;
    }
}
