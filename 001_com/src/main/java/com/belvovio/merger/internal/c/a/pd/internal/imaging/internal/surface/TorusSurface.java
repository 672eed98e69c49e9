package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.surface;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad.SweptSurface;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.Point3D;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.Rotation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.angles.AngleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.parsing.Context;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.parsing.Parameters;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.reflection.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/// <summary>
/// Represents Torus-Surface
/// </summary>
public class TorusSurface extends Surface3D {
    /// <summary>
    /// Gets or sets surface sweep transform.
    /// </summary>
    /// <value>The transform.</value>
    private SweptSurface transform;

    public final SweptSurface getTransform() {
        return transform;
    }

    public final void setTransform(
            SweptSurface value) {
        transform = value;
    }

    /// <summary>
    /// Gets the X axis.
    /// </summary>
    /// <value>The X.</value>
    private Point3D axisX;

    public final Point3D getAxisX() {
        return axisX;
    }

    public final void setAxisX(
            Point3D value) {
        axisX = value;
    }

    /// <summary>
    /// Gets the Y axis.
    /// </summary>
    /// <value>The Y axis.</value>
    private Point3D axisY;

    public final Point3D getAxisY() {
        return axisY;
    }

    public final void setAxisY(
            Point3D value) {
        axisY = value;
    }

    /// <summary>
    /// Gets or sets the major radius.
    /// </summary>
    /// <value>The major radius.</value>
    private float majorRadius;

    public final float getMajorRadius() {
        return majorRadius;
    }

    public final void setMajorRadius(float value) {
        majorRadius = value;
    }

    /// <summary>
    /// Gets or sets the minor radius.
    /// </summary>
    /// <value>The minor radius.</value>
    private float minorRadius;

    public final float getMinorRadius() {
        return minorRadius;
    }

    public final void setMinorRadius(float value) {
        minorRadius = value;
    }

    /// <summary>
    /// Gets or sets the rotation.
    /// </summary>
    /// <value>The rotation.</value>
    private Rotation rotation;

    public final Rotation getRotation() {
        return rotation;
    }

    public final void setRotation(
            Rotation value) {
        rotation = value;
    }

    /// <summary>
    /// Gets the kind of surface.
    /// </summary>
    /// <value>Returns "torus-surface"</value>
    @Override
    public String getKind() {
        return "torus-surface";
    }

    /// <summary>
    /// Initializes the surface by specified parameters.
    /// </summary>
    /// <param name="name">
    /// The name.
    /// </param>
    /// <param name="context">
    /// The context.
    /// </param>
    /// <param name="parameters">
    /// The parameters.
    /// </param>
    /// <param name="trace">
    /// The trace.
    /// </param>
    @Override
    public void initialize(
            String name,
            Context context,
            Parameters parameters,
            ItemList<String> trace) {
        // The base initialization runs before any torus field is read from the parameters.
        super.initialize(name, context, parameters, trace);

        // Parameter layout: 0-2 center, 3-5 X axis, 6 major radius, 7 minor radius, 8-10 Y axis.
        setCenter(new Point3D(parameters.getValue(0),
                parameters.getValue(1), parameters.getValue(2), 1.0));

        majorRadius = parameters.getValue(6);
        minorRadius = parameters.getValue(7);

        axisX = new Point3D(parameters.getValue(3),
                parameters.getValue(4), parameters.getValue(5), 1.0);

        axisY = new Point3D(parameters.getValue(8),
                parameters.getValue(9), parameters.getValue(10), 1.0);
        // Must follow the assignment of axisX, which calculateRotation reads.
        calculateRotation();
    }

    /// <summary>
    /// Calculates the rotation.
    /// </summary>
    private void calculateRotation() {

        Rotation result =
                new Rotation();

        // The reference normal is fixed at (0,0,1), so length is 1, alpha0 is 0, and angleZ
        // reduces to asin(ay).
        float nx = 0f;
        float ny = 0f;
        float nz = 1f;

        double ax = axisX.getX();
        double ay = axisX.getY();

        float length = (float) MathHelper.sqrt(ny * ny + nz * nz);
        // Keeps asin within its domain. When |ay| > 1, rotation keeps the value from new
        // Rotation().
        if (MathHelper.abs(ay) <= length
                && MathHelper.abs(length) > 0.0001F) {
            float alpha0 = (float) (MathHelper.sign(nz)
                    * MathHelper.asin(ny / length));
            float angleZ = (float) (MathHelper.asin(ay
                    / length)
                    - alpha0);
            float px = nx;
            // With ny=0 and nz=1, py is cos(angleZ). beta0 is 0 because px is 0. For an axis with
            // x=0.5 and y=0.5: angleZ = 0.5236, py = 0.866, and angleX = asin(0.577) = 0.6155.
            float py = (float) (ny * MathHelper.sin(angleZ) + nz * MathHelper.cos(angleZ));
            float beta0 = (float) MathHelper.asin(px
                    / MathHelper.sqrt(px * px + py * py));

            float angleX = (float) MathHelper.asin(ax
                    / MathHelper.sqrt(px * px + py * py))
                    - beta0;

            // A negative z component flips the sign of both angles before normalization.
            if (axisX.getZ() < 0) {
                angleZ *= -1;
                angleX *= -1;
            }

            angleZ = AngleHelper.normalize(angleZ);
            // angleX is negated after normalizing, not before.
            angleX = -AngleHelper.normalize(angleX);

            // The X rotation comes first in the product, so swapping the factors changes the
            // result.
            result = Rotation.multiply(
                    Rotation.rotationX(
                            angleX),
                    Rotation.rotationZ(
                            angleZ));
        }

        rotation = result;

    }

    /// <summary>
    ///   Performs entity comparison.
    /// </summary>
    /// 
    /// <param name = "obj">The object to compare with the current object.</param>
    /// 
    /// <returns>Returns true if objects are equal.</returns>
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        TorusSurface other = (TorusSurface) TypeHelper.as(obj,
                TorusSurface.class);
        if (other == null) {
            return false;
        }

        // Radii are compared exactly as floats. center is already checked by Surface3D. transform
        // and rotation are not compared.
        return Point3D.areEqual(axisX, other.axisX)
                && Point3D.areEqual(axisY, other.axisY)
                && majorRadius == other.majorRadius
                && minorRadius == other.minorRadius;
    }

    /// <summary>
    /// Serves as a hash function for a particular type.
    /// </summary>
    /// <returns>
    /// A hash code for the current <see cref="System.Object"/>.
    /// </returns>
    @Override
    public int hashCode() {
        // Only the base hash is used, so axes and radii do not affect it.
        return super.hashCode();
    }

}
