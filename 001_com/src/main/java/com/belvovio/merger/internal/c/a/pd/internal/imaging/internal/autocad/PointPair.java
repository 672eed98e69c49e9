package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.entities.Arc;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.entities.Circle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.Point2D;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;

/**
 * Pair of x and y coordinates, optionally backed by double tags.
 * 
 */
public class PointPair {
    /**
     * Holds a coordinate in one of two modes: plain doubles, or DoubleTags whose values take
     * precedence when present.
     */
    private double x;
    private double y;
    private DoubleTag xValue;
    private DoubleTag yValue;

    /**
     * Both tags stay null and both coordinates start at 0.
     */
    public PointPair() {
    }

    public PointPair(double x, double y) {
        this.x = x;
        this.y = y;
        xValue = null;
        yValue = null;
    }

    /**
     * Tag-backed mode: the plain x and y stay 0 and are ignored by the getters while the tags
     * exist.
     */
    PointPair(int code1, int code2) {
        xValue = new DoubleTag(code1);
        yValue = new DoubleTag(code2);
    }

    /**
     * Create pointPair
     * @param code1 Group code of the x-coordinate
     * @param code2 Group code of the y-coordinate
     * @return Point pair backed by tags with the given codes
     */
    public static PointPair of(int code1, int code2) {
        return new PointPair(code1, code2);
    }

    /**
     * Gets x-coordinate
     */
    public final double getX() {
        // The tag's value wins over the plain field whenever a tag is attached.
        return xValue == null ? x : xValue.getValue().doubleValue();
    }

    /**
     * Sets x-coordinate
     */
    public final void setX(double value) {
        // The plain field is always updated, so it stays in step with the tag.
        x = value;
        if (xValue != null) {
            xValue.setValue(value);
        }
    }
    /**
     * Gets y-coordinate
     */
    public final double getY() {
        return yValue == null ? y : yValue.getValue().doubleValue();
    }

    /**
     * Sets y-coordinate
     */
    public final void setY(double value) {
        y = value;
        if (yValue != null) {
            yValue.setValue(value);
        }
    }

    /**
     * Gets the X DoubleTag value.
     */
    public final DoubleTag getXValue() {
        return xValue;
    }

    /**
     * Sets the X value.
     */
    public final void setXValue(DoubleTag value) {
        xValue = value;
        // The value must not be null; the plain x is taken from the tag at the moment it is
        // attached.
        x = xValue.getValue().doubleValue();
    }

    /**
     * Gets the Y DoubleTag value.
     */
    public final DoubleTag getYValue() {
        return yValue;
    }

    /**
     * Sets the Y value.
     */
    public final void setYValue(DoubleTag value) {
        yValue = value;
        y = yValue.getValue().doubleValue();
    }

    /**
     * Distances to point by x,y coordinates
     * @param point Second point
     * @return Distance between this and second point.
     */
    public final double distanceTo(PointPair point) {
        double xDif = this.getX() - point.getX();
        double yDif = this.getY() - point.getY();
        // Planar distance only, e.g. (0,0) to (3,4) gives 5.
        return MathHelper.sqrt(xDif * xDif + yDif * yDif);
    }

    /**
     * Converts to point.
     * @return Point with the same x and y coordinates
     */
    public final Point2D toPoint() {
        return new Point2D(this.getX(), this.getY());
    }

    /**
     * Gets the normal of an arc or circle entity.
     * @param entity Source entity
     * @return Normal of the entity, or null for other entity types
     */
    public static Point3D fromEntity(DwgEntity entity) {
        // Returns null for any entity that is neither an Arc nor a Circle.
        Point3D result = null;
        if (TypeHelper.isInstance(entity, Arc.class)) {
            result = TypeHelper.as(entity, Arc.class).getNormal();
        } else if (TypeHelper.isInstance(entity, Circle.class)) {
            result = TypeHelper.as(entity, Circle.class).getNormal();
        }
        return result;
    }

    /**
     * After both tags are written the plain fields are zeroed. The getters are unaffected while
     * the tags are attached.
     */
    public void writeTo(String subclass, DxfOwner owner) {
        owner.write(subclass, xValue);
        owner.write(subclass, yValue);

        x = 0;
        y = 0;
    }

    /**
     * Values are read into the existing tags; no new tags are created here.
     */
    public void readFrom(String subclass, DxfOwner owner) {
        owner.read(subclass, xValue);
        owner.read(subclass, yValue);
    }
}
