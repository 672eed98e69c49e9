/*
 * Holds a 2D point as two double-valued parameters, each tied to a caller-chosen group code and
 * paired with a cached double. create starts both at zero, setX and setY swap in a parameter and
 * copy its value, and addParameters hands both parameters to an entity.
 */
package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadDoubleParameter;

public class Cad2DPoint {
    private CadDoubleParameter xParameter;
    private CadDoubleParameter yParameter;
    private double xValue;

    private double yValue;

    public static Cad2DPoint create(final int xCode, final int yCode) {
        Cad2DPoint result = new Cad2DPoint();
        result.xParameter = new CadDoubleParameter(xCode);
        result.xValue = 0;
        result.yParameter = new CadDoubleParameter(yCode);
        result.yValue = 0;

        return result;
    }

    void setX(CadDoubleParameter value) {
        this.xParameter = value;
        this.xValue = xParameter.getValue();
    }

    void setY(CadDoubleParameter value) {
        this.yParameter = value;
        this.yValue = yParameter.getValue();
    }

    public void addParameters(final String owner, final CadBase entry) {
        entry.addParameter(owner, xParameter);
        entry.addParameter(owner, yParameter);
        // The cached copies go back to zero after the parameters are registered.
        xValue = 0;
        yValue = 0;
    }
}
