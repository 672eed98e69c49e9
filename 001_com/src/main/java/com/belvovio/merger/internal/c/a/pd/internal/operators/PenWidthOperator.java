/*
 * Sets the pen width on a GraphicsComposer's context from a single numeric parameter, and can
 * serialize that parameter followed by its opcode byte. execute does nothing while the parameter
 * is null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;

import java.io.DataOutput;
import java.io.IOException;

public class PenWidthOperator extends PclOperator {
    public static final int OPCODE = 0x7a;

    /**
     * Stays null until a parameter named PenWidth is added or set.
     */
    private PclParameter penWidth;

    @Override
    public void execute(ComposerBase composer) {
        if (penWidth != null) {
            // The value is read as a float and passed to the context as is, with no range check
            // here.
            float width = getFloatValue(penWidth);
            ((GraphicsComposer)composer).getContext().setPenWidth(width);
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        // The parameter is written before the opcode byte.
        writeParameter(penWidth, stream);
        stream.writeByte(OPCODE);
    }

    @Override
    protected void addParameter(PclParameter parameter) {
        // Other names are ignored, and a repeated PenWidth replaces the earlier one.
        if (parameter.getName().equals(ParameterName.PenWidth)) {
            this.penWidth = parameter;
        }
    }

    public PclParameter getPenWidth() {
        return penWidth;
    }

    public void setPenWidth(PclParameter penWidth) {
        this.penWidth = penWidth;
    }
}
