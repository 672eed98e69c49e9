/*
 * Adds a z parameter to the 2D point. create sets x and y through the inherited setters, so each
 * cache copies the new parameter's value, which is zero, while z is set directly.
 */
package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadDoubleParameter;

/// <summary>
/// Cad 3D Point
/// </summary>
public class Cad3DPoint extends Cad2DPoint {
    public static Cad3DPoint create(final int xCode, final int yCode, final int zCode) {
        Cad3DPoint result = new Cad3DPoint();
        result.setX(new CadDoubleParameter(xCode));
        result.setY(new CadDoubleParameter(yCode));
        result.zParameter = new CadDoubleParameter(zCode);
        result.zValue = 0;
        return result;
    }

    private CadDoubleParameter zParameter;
    private double zValue;

    @Override
    public void addParameters(final String owner, final CadBase entry) {
        // Registers x and y, then z, all under the same owner.
        super.addParameters(owner, entry);
        entry.addParameter(owner, zParameter);
        zValue = 0;
    }
}
