/*
 * Represents a viewport record built from a byte array passed to Entity3D, holding a start point,
 * an elevation and an end point. Both points are created with group codes 10, 20 and 30.
 * refreshCoordinates fills all seven values from the inherited readDouble.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

/**
 * The viewport represents the rectangular part of the viewport area displayed on the screen.
 */
public class Viewport extends Entity3D {
    private Point3D startPoint;
    private double elevation;
    private Point3D endPoint;

    public Viewport(byte[] data) {
        super(data);
        setRecordType(2);
        startPoint = Point3D.create(10, 20, 30);
        endPoint = Point3D.create(10, 20, 30);
    }

    public final Point3D getStartPoint() {
        return startPoint;
    }

    public final void setStartPoint(Point3D startPoint) {
        this.startPoint = startPoint;
    }

    public final double getElevation() {
        return elevation;
    }

    public final void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public final Point3D getEndPoint() {
        return endPoint;
    }

    public final void setEndPoint(Point3D endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Fills the start point, the elevation and the end point from consecutive values.
     */
    @Override
    public void refreshCoordinates() {
        // The order fixes the layout, since each readDouble takes the next value. Values 1 to 3
        // form the start point, value 4 the elevation, and 5 to 7 the end point. Swapping two
        // lines shifts every later field.
        startPoint.getXTag().setValue(readDouble());
        startPoint.getYTag().setValue(readDouble());
        startPoint.getZTag().setValue(readDouble());
        // The elevation is a plain double rather than a tag, so it is assigned directly.
        elevation = readDouble();
        endPoint.getXTag().setValue(readDouble());
        endPoint.getYTag().setValue(readDouble());
        endPoint.getZTag().setValue(readDouble());
    }
}
