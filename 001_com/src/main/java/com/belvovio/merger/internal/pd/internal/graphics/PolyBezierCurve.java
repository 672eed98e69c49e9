/*
 * Draws an unfilled Bezier path, either from packed point data or from two control points and an
 * end point, and serializes it back. addPoint routes each parameter by name into five fields.
 * apply tries the packed form first through PointDecoder and otherwise builds a six-value array
 * from the three points, then calls drawBezier with false. write outputs the five parameters, the
 * operator byte, and then any point data.
 */
package com.belvovio.merger.internal.pd.internal.graphics;

public class PolyBezierCurve extends com.belvovio.merger.internal.core.engine.pd.internal.operators.PclOperator
{
    public static final int operatorCode = 0x93;

    @Override
    public void apply(com.belvovio.merger.internal.core.engine.pd.internal.pcl.composer.ComposerBase composer)
    {
        // Null signals that no coordinates were obtained, and the draw call is then skipped.
        float[] params = null;
        // Once count, type and data are all present, this branch is taken, and a rejected size
        // leaves params null instead of falling back to the three points.
        if ((this.numberOfPoints != null) && (this.pointType != null) && (getPointData() != null))
        {
            // Divisor for the bytes-per-point check: 6 bytes over 3 points gives 2 and 12 over 3
            // gives 4, both decoded, while 9 over 3 gives 3 and draws nothing. Truncating division
            // lets 7 over 3 pass as 2. Zero throws ArithmeticException. decode receives twice the
            // count, 6 for 3 points.
            final int numberOfPoints = readInt(this.numberOfPoints);
            // Picks an entry of PointDataType.getValues() by index; an index outside that array
            // throws ArrayIndexOutOfBoundsException.
            final int pointType = readInt(this.pointType);
            // decode only when the data size per point is 2 or 4
            if ((getPointData().length / numberOfPoints == 2) || (getPointData().length / numberOfPoints == 4))
                params = com.belvovio.merger.internal.core.engine.pd.internal.utils.PointDecoder.decode(getPointData(), numberOfPoints * 2,
                        com.belvovio.merger.internal.core.engine.pd.internal.parameters.PointDataType.getValues()[pointType]);
        }
        else if ((this.controlPoint1 != null) && (this.controlPoint2 != null) && (this.endPoint != null))
        {
            // Six floats, x then y for control point 1, control point 2 and the end point, in that
            // order.
            params = new float[6];
            final float[] controlPoint1Coordinates = readPoint(this.controlPoint1);
            params[0] = controlPoint1Coordinates[0];
            params[1] = controlPoint1Coordinates[1];
            final float[] controlPoint2Coordinates = readPoint(this.controlPoint2);
            params[2] = controlPoint2Coordinates[0];
            params[3] = controlPoint2Coordinates[1];
            final float[] endPointCoordinates = readPoint(this.endPoint);
            params[4] = endPointCoordinates[0];
            params[5] = endPointCoordinates[1];
        }
        // The graphics object is used without a GraphicsContext cast, since drawBezier is reached
        // directly from getGraphics().
        if (params != null)
            composer.getGraphics().drawBezier(params, false);
    }

    @Override
    public String getOperatorName()
    {
        return formatOperatorName(PolyBezierCurve.operatorCode);
    }

    @Override
    public void write(java.io.DataOutput writer) throws java.io.IOException
    {
        // All five parameters precede the operator byte, in this fixed order.
        writeParameter(this.controlPoint1, writer);
        writeParameter(this.controlPoint2, writer);
        writeParameter(this.endPoint, writer);
        writeParameter(this.numberOfPoints, writer);
        writeParameter(this.pointType, writer);
        // -109 is 0x93 (147) as a signed byte, 147 - 256.
        writer.writeByte(-109);
        // Packed point data is written after the operator byte, and only when it exists.
        if (getPointData() != null)
            writePointData(getPointData(), writer);
    }

    @Override
    protected void addPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter point)
    {
        // Any other name is ignored, and a duplicate name replaces the previous parameter.
        if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.ControlPoint1))
            this.controlPoint1 = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.ControlPoint2))
            this.controlPoint2 = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.EndPoint))
            this.endPoint = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.NumberOfPoints))
            this.numberOfPoints = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.PointType))
            this.pointType = point;
    }

    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter controlPoint1;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getControlPoint1()
    {
        return this.controlPoint1;
    }

    public void setControlPoint1(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.controlPoint1 = value;
    }

    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter controlPoint2;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getControlPoint2()
    {
        return this.controlPoint2;
    }

    public void setControlPoint2(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.controlPoint2 = value;
    }

    /**
     * End point of the three-point form, which is the only form used when the packed parameters
     * are incomplete.
     */
    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter endPoint;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getEndPoint()
    {
        return this.endPoint;
    }

    public void setEndPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.endPoint = value;
    }

    /**
     * Point count for the packed form; apply also divides the data length by it.
     */
    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter numberOfPoints;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getNumberOfPoints()
    {
        return this.numberOfPoints;
    }

    public void setNumberOfPoints(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.numberOfPoints = value;
    }

    private com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter pointType;

    public com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter getPointType()
    {
        return this.pointType;
    }

    public void setPointType(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter value)
    {
        this.pointType = value;
    }

    public PolyBezierCurve()
    {
    }
}
