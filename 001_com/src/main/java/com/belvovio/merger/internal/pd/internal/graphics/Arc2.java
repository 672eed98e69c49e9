/*
 * Draws an arc described by three parameters and serializes it back in stream form. addPoint sorts
 * incoming parameters by name into the bounding box, start point and end point fields. apply
 * converts the box through toRectangle against the composer's graphics and passes it, with both
 * points, to drawArc with the flag false; FilledEllipse uses the same kind of flag set to true.
 * write emits the three parameters and then the single operator byte.
 */
package com.belvovio.merger.internal.pd.internal.graphics;

public class Arc2 extends com.belvovio.merger.internal.core.engine.pd.internal.operators.PclOperator
{
    /**
     * getOperatorName formats this value, while write repeats it as a literal signed byte instead
     * of reading this field.
     */
    public static final int operatorCode = 0x96;

    @Override
    public void apply(com.belvovio.merger.internal.core.engine.pd.internal.pcl.composer.ComposerBase composer)
    {
        // All three parameters must have been supplied; if any of them is missing, apply returns
        // without drawing and without raising an error.
        if ((this.boundingBox != null) && (this.startPoint != null) && (this.endPoint != null))
        {
            // The box is read first and then converted with the graphics object current at the
            // time apply runs, so the same parameter can yield different rectangles under
            // different graphics states.
            final java.awt.geom.Rectangle2D.Float boundingBox = toRectangle(readBoundingBox(this.boundingBox), composer.getGraphics());
            // Only indexes 0 and 1 of each array from readPoint are used, as x and y.
            final float[] startPointCoordinates = readPoint(this.startPoint);
            final float[] endPointCoordinates = readPoint(this.endPoint);
            ((com.belvovio.merger.internal.core.engine.pd.internal.rendering.GraphicsContext) composer.getGraphics()).drawArc(boundingBox,
                    new java.awt.geom.Point2D.Float(startPointCoordinates[0], startPointCoordinates[1]), new java.awt.geom.Point2D.Float(endPointCoordinates[0], endPointCoordinates[1]), false);
        }
    }

    @Override
    public String getOperatorName()
    {
        return formatOperatorName(Arc2.operatorCode);
    }

    @Override
    public void write(java.io.DataOutput writer) throws java.io.IOException
    {
        // The parameters go out in the order box, start, end, and all of them precede the operator
        // byte.
        writeParameter(this.boundingBox, writer);
        writeParameter(this.startPoint, writer);
        writeParameter(this.endPoint, writer);
        // -106 is operatorCode 0x96 (150) written as a signed byte: 150 - 256 = -106.
        writer.writeByte(-106);
    }

    @Override
    protected void addPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter point)
    {
        // Names other than these three are ignored, and a second parameter with the same name
        // replaces the first.
        if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.BoundingBox))
            this.boundingBox = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.StartPoint))
            this.startPoint = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.EndPoint))
            this.endPoint = point;
    }

    /**
     * Stays null until addPoint or setBoundingBox supplies it, and apply checks for that before
     * reading.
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

    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter startPoint;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getStartPoint()
    {
        return this.startPoint;
    }

    public void setStartPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.startPoint = value;
    }

    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter endPoint;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getEndPoint()
    {
        return this.endPoint;
    }

    public void setEndPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.endPoint = value;
    }

    public Arc2()
    {
    }
}
