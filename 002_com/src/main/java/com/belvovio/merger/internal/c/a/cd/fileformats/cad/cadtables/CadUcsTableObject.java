/*
 * Sets up a table record whose constructor creates all ten of its values, passing the
 * "AcDbUCSTableRecord" subclass name and this object as owner each time. Scalar values come from
 * CadParameterFactory. The four points are built from code triples and handed to writeFields with
 * the same subclass name and owner.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.Cad3DPoint;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadBaseOwned;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadDoubleParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.c.a.cd.internal.fI.CadParameterFactory;

public class CadUcsTableObject extends CadBaseOwned {
    private CadStringParameter name;
    private CadShortParameter flags;
    private Cad3DPoint origin;
    private Cad3DPoint xAxis;
    private Cad3DPoint yAxis;
    private CadShortParameter orthoType;
    private CadDoubleParameter elevation;
    private CadStringParameter baseHandle;
    private CadShortParameter orthoViewType;
    private Cad3DPoint orthoOrigin;

    public CadUcsTableObject() {
        String subClassName = "AcDbUCSTableRecord";
        // Each cast assumes the factory returns the matching parameter class for its code; any
        // other class makes construction throw ClassCastException.
        name = (CadStringParameter) CadParameterFactory.createParameter(2, this, subClassName);
        flags = (CadShortParameter) CadParameterFactory.createParameter(70, this, subClassName);
        // A point is built from a triple of group codes and, unlike the scalar fields, reaches
        // this owner only through writeFields.
        origin = new Cad3DPoint(10, 20, 30);
        origin.writeFields(subClassName, this);

        xAxis = new Cad3DPoint(11, 21, 31);
        xAxis.writeFields(subClassName, this);

        yAxis = new Cad3DPoint(12, 22, 32);
        yAxis.writeFields(subClassName, this);

        orthoType = (CadShortParameter) CadParameterFactory.createParameter(79, this, subClassName);
        elevation = (CadDoubleParameter) CadParameterFactory.createParameter(146, this, subClassName);
        baseHandle = (CadStringParameter) CadParameterFactory.createParameter(346, this, subClassName);
        orthoViewType = (CadShortParameter) CadParameterFactory.createParameter(71, this, subClassName);

        orthoOrigin = new Cad3DPoint(13, 23, 33);
        orthoOrigin.writeFields(subClassName, this);
    }
}
