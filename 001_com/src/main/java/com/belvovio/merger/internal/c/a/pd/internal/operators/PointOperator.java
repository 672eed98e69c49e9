/*
 * Passes a coordinate pair from a single point parameter to the composer's setPointX and
 * setPointY, and can serialize that parameter followed by the opcode byte. The parameter is filed
 * through addParameter or the setter, and execute makes no calls on the composer while it is null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.state.PclGraphicsState;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;

import java.io.DataOutput;
import java.io.IOException;

public class PointOperator extends PclOperator {
    public static final int OPCODE = 0x6b;

    /**
     * Stays null until a parameter named Point is added or set.
     */
    private PclParameter point;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        PclGraphicsState pclGraphicsState = (PclGraphicsState) composer.getGraphicsState();
        if (point != null) {
            // The pair's first value goes to setPointX and its second to setPointY, each with the
            // flag true. X is set before Y.
            float[] coords = getFloatPair(point);
            graphicsComposer.setPointX(coords[0], true);
            graphicsComposer.setPointY(coords[1], true);
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        // The parameter is written before the opcode byte.
        writeParameter(point, stream);
        stream.writeByte(OPCODE);
    }

    @Override
    protected void addParameter(PclParameter parameter) {
        // Other names are ignored, and a later Point parameter replaces an earlier one.
        if (parameter.getName().equals(ParameterName.Point)) {
            this.point = parameter;
        }
    }

    public PclParameter getPoint() {
        return point;
    }

    public void setPoint(PclParameter point) {
        this.point = point;
    }
}
