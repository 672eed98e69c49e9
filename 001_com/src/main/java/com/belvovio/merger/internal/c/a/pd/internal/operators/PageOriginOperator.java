/*
 * Moves the page origin to the point given by a two-value float parameter and marks the composer
 * dirty. setParameter keeps only a PageOrigin parameter, and writeTo writes it followed by the
 * opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.awt.geom.Point2D;
import java.io.DataOutput;
import java.io.IOException;

public class PageOriginOperator extends PclOperator {
    public static final int opcode = 117;
    private PclParameter pageOrigin;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        // Without the parameter, execute returns before the dirty flag is set.
        if (pageOrigin == null) {
            return;
        }

        // The first value is taken as x and the second as y. An array shorter than two throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        float[] values = getFloatArray(pageOrigin);
        float x = values[0];
        float y = values[1];
        // The origin is replaced outright, so with values 10.5 and 20.0 it becomes exactly (10.5,
        // 20.0). This differs from the page angle, which accumulates.
        graphicsComposer.getGraphicsState().getPageInfo().setOrigin(new Point2D.Float(x, y));
        graphicsComposer.setDirty(true);
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        writeParameter(pageOrigin, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Any parameter not named PageOrigin is ignored.
        if (parameter.getName().equals(ParameterName.PageOrigin)) {
            pageOrigin = parameter;
        }
    }

    public PclParameter getPageOrigin() {
        return pageOrigin;
    }

    public void setPageOrigin(PclParameter pageOrigin) {
        this.pageOrigin = pageOrigin;
    }
}
