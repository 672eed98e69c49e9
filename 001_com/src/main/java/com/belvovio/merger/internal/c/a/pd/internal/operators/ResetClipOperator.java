/*
 * Resets clipping in the graphics state: it clears the clip paths and sets the clip bounds from
 * the clip region. The operator takes no parameters and writes only its opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.io.DataOutput;
import java.io.IOException;

public class ResetClipOperator extends PclOperator {
    public static final int opcode = 128;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer)composer;
        // With no clip region, execute changes nothing.
        if (graphicsComposer.getGraphicsState().getClipRegion() != null) {
            // clearClip is called only when the region holds at least one path. An empty region
            // skips it but still has its bounds copied below.
            if (graphicsComposer.getGraphicsState().getClipRegion().getPaths().size() != 0) {
                graphicsComposer.getGraphicsState().clearClip();
            }

            // The bounds are read from the region after any clear, so they reflect the region's
            // state after clearClip.
            graphicsComposer.getGraphicsState().setClipBounds(graphicsComposer.getGraphicsState().getClipRegion().getBounds());
        }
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
