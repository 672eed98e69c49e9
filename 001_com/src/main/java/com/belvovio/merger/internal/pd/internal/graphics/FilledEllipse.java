/*
 * Draws a filled ellipse from a single bounding-box parameter, along the same path as the unfilled
 * Ellipse2. addPoint stores the box. apply converts it through toRectangle with the composer's
 * graphics and calls drawEllipse with true. write emits the box and then the byte for 0x99.
 */
package com.belvovio.merger.internal.pd.internal.graphics;

public class FilledEllipse extends com.belvovio.merger.internal.core.engine.pd.internal.operators.PclOperator
{
    public static final int operatorCode = 0x99;

    @Override
    public void apply(com.belvovio.merger.internal.core.engine.pd.internal.pcl.composer.ComposerBase composer)
    {
        // If no box was supplied, apply returns without drawing.
        if (this.boundingBox != null)
        {
            final java.awt.geom.Rectangle2D.Float boundingBox = toRectangle(readBoundingBox(this.boundingBox), composer.getGraphics());
            ((com.belvovio.merger.internal.core.engine.pd.internal.rendering.GraphicsContext) composer.getGraphics()).drawEllipse(boundingBox, true);
        }
    }

    @Override
    public String getOperatorName()
    {
        return formatOperatorName(FilledEllipse.operatorCode);
    }

    @Override
    public void write(java.io.DataOutput writer) throws java.io.IOException
    {
        writeParameter(this.boundingBox, writer);
        // -103 is 0x99 (153) written as a signed byte, 153 - 256.
        writer.writeByte(-103);
    }

    @Override
    protected void addPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter point)
    {
        // Only the bounding-box name is kept, and a later duplicate replaces an earlier one.
        if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.BoundingBox))
            this.boundingBox = point;
    }

    /**
     * Null until addPoint or setBoundingBox fills it; write still passes it to writeParameter even
     * while it is null.
     */
    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter boundingBox;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getBoundingBox()
    {
        return this.boundingBox;
    }

    public void setBoundingBox(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.boundingBox = value;
    }

    public FilledEllipse()
    {
    }
}
