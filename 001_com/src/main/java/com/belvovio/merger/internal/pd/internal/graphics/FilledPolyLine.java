/*
 * Draws a filled polyline from either packed point data or a single end point, and writes it back
 * in stream form. addPoint stores the end point, point count and point type by name. apply decodes
 * getPointData() through PointDecoder when count, type and data are all present, and otherwise
 * uses the end point's coordinates. The result goes to drawPolyLine with true on the graphics cast
 * to GraphicsContext. write emits the three parameters, the operator byte, and then any point
 * data.
 */
package com.belvovio.merger.internal.pd.internal.graphics;

public class FilledPolyLine extends com.belvovio.merger.internal.core.engine.pd.internal.operators.PclOperator
{
    public static final int operatorCode = 0x9d;

    @Override
    public void apply(com.belvovio.merger.internal.core.engine.pd.internal.pcl.composer.ComposerBase composer)
    {
        // Null means no coordinates were produced, and the draw call at the end is then skipped.
        float[] params = null;
        // When count, type and data are all set, this branch is taken even if its size check
        // rejects the data, so the end-point fallback runs only when one of the three is missing.
        if ((this.numberOfPoints != null) && (this.pointType != null) && (getPointData() != null))
        {
            // Divisor of the per-point size check: 8 bytes over 4 points gives 2 and 16 over 4
            // gives 4, so both are decoded; 20 over 4 gives 5 and nothing is drawn. A count of
            // zero throws ArithmeticException. Twice this count (8 for 4 points) is what decode
            // receives.
            final int numberOfPoints = readInt(this.numberOfPoints);
            // Indexes PointDataType.getValues(); a value outside that array throws
            // ArrayIndexOutOfBoundsException.
            final int pointType = readInt(this.pointType);
            // decode only when the data size per point is 2 or 4
            if ((getPointData().length / numberOfPoints == 2) || (getPointData().length / numberOfPoints == 4))
                params = com.belvovio.merger.internal.core.engine.pd.internal.utils.PointDecoder.decode(getPointData(), numberOfPoints * 2,
                        com.belvovio.merger.internal.core.engine.pd.internal.parameters.PointDataType.getValues()[pointType]);
        }
        else if (this.endPoint != null)
        {
            // The coordinate array from readPoint for the single point is handed to drawPolyLine
            // unchanged.
            params = readPoint(this.endPoint);
        }
        if (params != null)
            ((com.belvovio.merger.internal.core.engine.pd.internal.rendering.GraphicsContext) composer.getGraphics()).drawPolyLine(params, true);
    }

    @Override
    public String getOperatorName()
    {
        return formatOperatorName(FilledPolyLine.operatorCode);
    }

    @Override
    public void write(java.io.DataOutput writer) throws java.io.IOException
    {
        writeParameter(this.endPoint, writer);
        writeParameter(this.numberOfPoints, writer);
        writeParameter(this.pointType, writer);
        // -99 is 0x9d (157) as a signed byte, 157 - 256.
        writer.writeByte(-99);
        // Point data trails the operator byte and is left out when absent.
        if (getPointData() != null)
            writePointData(getPointData(), writer);
    }

    @Override
    protected void addPoint(com.belvovio.merger.internal.core.engine.pd.internal.parameters.PclParameter point)
    {
        // Names other than these three are dropped, and a repeated name keeps the last value.
        if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.EndPoint))
            this.endPoint = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.NumberOfPoints))
            this.numberOfPoints = point;
        else if (point.getName().equals(com.belvovio.merger.internal.core.engine.pd.internal.parameters.ParameterName.PointType))
            this.pointType = point;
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

    /**
     * Count for the packed form; apply divides the data length by it.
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

    public FilledPolyLine()
    {
    }
}
