/*
 * Holds the three Point3 vertices of one triangle, set once by the constructor through private
 * setters. From them it derives plane-relative projected points, a unit normal, the X extent and a
 * fixed index list.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.geometry.Vector2;
import com.belvovio.merger.internal.codes.internal.geometry.Vector3;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

class TriangleTransform {

    private Point3 point1;

    private Point3 point2;

    private Point3 point3;

    public TriangleTransform(Point3 p1, Point3 p2, Point3 p3) {
        setPoint1(p1);
        setPoint2(p2);
        setPoint3(p3);
    }

    /**
     * Offsets the triangle points by the plane position, flipping the Y axis.
     *
     * @param planeSize The plane size
     * @return The three offset points
     */
    public final Vector3[] projectPoints(Vector2 planeSize) {
        Vector3 p1 = getPoint1().getCoordinates().toVector3();
        Vector3 p2 = getPoint2().getCoordinates().toVector3();
        Vector3 p3 = getPoint3().getCoordinates().toVector3();
        // Each point moves left by planeSize.x, and its Y is measured down from planeSize.y, with
        // Z kept: point (5, 3, 2) and plane (1, 10) give (4, 7, 2).
        return new Vector3[]{
                new Vector3(p1.getX() - planeSize.getX(), planeSize.getY() - p1.getY(), p1.getZ()),
                new Vector3(p2.getX() - planeSize.getX(), planeSize.getY() - p2.getY(), p2.getZ()),
                new Vector3(p3.getX() - planeSize.getX(), planeSize.getY() - p3.getY(), p3.getZ())
        };
    }

    public final Point3 getPoint1() {
        return point1;
    }

    private void setPoint1(Point3 value) {
        point1 = value;
    }

    public final Point3 getPoint2() {
        return point2;
    }

    private void setPoint2(Point3 value) {
        point2 = value;
    }

    public final Point3 getPoint3() {
        return point3;
    }

    private void setPoint3(Point3 value) {
        point3 = value;
    }

    public final float getX1() {
        return getPoint1().getX();
    }

    public final float getX2() {
        return getPoint2().getX();
    }

    public final float getX3() {
        return getPoint3().getX();
    }

    public final int[] getIndices() {
        // Returns a new array on every call, listing the single triangle in vertex order.
        return new int[]{0, 1, 2};
    }

    /**
     * Returns the normalized cross product of the two edges meeting at the third point.
     */
    public final Vector3 computeNormal() {
        Vector3 p1 = getPoint1().getCoordinates().toVector3();
        Vector3 p2 = getPoint2().getCoordinates().toVector3();
        Vector3 p3 = getPoint3().getCoordinates().toVector3();
        // Both edges start at the third point, so swapping point1 and point2 reverses the cross
        // product; the normal's direction follows the winding order of the vertices.
        return Vector3.cross(Vector3.edge(p3, p1).toVector3(), Vector3.edge(p3, p2).toVector3()).normalize();
    }

    public final float getMinX() {
        // For X values 4, -1 and 2, the minimum is -1 and getMaxX returns 4.
        return MathHelper.min(getX1(), MathHelper.min(getX2(), getX3()));
    }

    public final float getMaxX() {
        return MathHelper.max(getX1(), MathHelper.max(getX2(), getX3()));
    }
}
