/*
 * Rotates the page by adding an integer angle parameter to the page info's stored angle, then
 * marks the composer dirty. setParameter keeps only a PageAngle parameter, and writeTo writes it
 * followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.io.DataOutput;
import java.io.IOException;

public class PageAngleOperator extends PclOperator {
    public static final int opcode = 118;
    private PclParameter pageAngle;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        // The early return also skips setDirty, so an operator without an angle leaves the
        // composer's dirty flag untouched.
        if (pageAngle == null) {
            return;
        }

        int angle =  getIntValue(pageAngle);
        // The angle is cumulative rather than absolute: a current angle of 90 plus a parameter of
        // 90 stores 180. This code applies no wrap to a 0–360 range.
        angle += graphicsComposer.getGraphicsState().getPageInfo().getAngle();
        graphicsComposer.getGraphicsState().getPageInfo().setAngle(angle);
        // Marking the composer dirty follows every angle change.
        graphicsComposer.setDirty(true);
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        writeParameter(pageAngle, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Any parameter not named PageAngle is ignored.
        if (parameter.getName().equals(ParameterName.PageAngle)) {
            pageAngle = parameter;
        }
    }

    public PclParameter getPageAngle() {
        return pageAngle;
    }

    public void setPageAngle(PclParameter pageAngle) {
        this.pageAngle = pageAngle;
    }
}
