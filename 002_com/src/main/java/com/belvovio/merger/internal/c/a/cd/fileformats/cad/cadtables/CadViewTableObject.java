/*
 * Sets up a view table record. The constructor creates all of its scalar parameters through
 * CadParameterFactory and all of its points through writeFields, each time passing the
 * "AcDbViewTableRecord" subclass name and this object as owner. The resulting objects are kept in
 * private fields with no accessors in this class. Creation order differs from the order of the
 * field declarations; for example, direction is built before target.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.Cad2DPoint;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.Cad3DPoint;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadBaseOwned;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadDoubleParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.c.a.cd.internal.fI.CadParameterFactory;

public class CadViewTableObject extends CadBaseOwned {
    private CadStringParameter name;
    private CadShortParameter flags;
    private CadDoubleParameter viewHeight;
    private Cad2DPoint center;
    private CadDoubleParameter viewWidth;
    private Cad3DPoint target;
    private Cad3DPoint direction;
    private CadDoubleParameter frontClipping;
    private CadDoubleParameter backClipping;
    private CadDoubleParameter lensLength;
    private CadDoubleParameter twistAngle;
    private CadShortParameter viewMode;
    private CadShortParameter renderMode;
    private CadStringParameter backgroundHandle;
    private CadStringParameter shadeHandle;
    private CadStringParameter visualStyleHandle;
    private CadStringParameter sunHandle;
    private Cad3DPoint ucsOrigin;
    private Cad3DPoint ucsXAxis;
    private Cad3DPoint ucsYAxis;
    private CadShortParameter ucsType;
    private CadDoubleParameter elevation;
    private CadStringParameter ucsHandle;
    private CadStringParameter ucsBaseHandle;
    private CadShortParameter circleSides;
    private CadShortParameter ucsIcon;

    public CadViewTableObject() {
        String subClassName = "AcDbViewTableRecord";
        // Every cast relies on the factory returning the matching parameter class for the given
        // code, and a mismatch throws ClassCastException while the object is being built.
        name = (CadStringParameter) CadParameterFactory.createParameter(2, this, subClassName);
        flags = (CadShortParameter) CadParameterFactory.createParameter(70, this, subClassName);
        viewHeight = (CadDoubleParameter) CadParameterFactory.createParameter(40, this, subClassName);
        // The center is built from two codes, unlike the three-code points below, and like them it
        // reaches the owner through writeFields rather than the factory.
        center = new Cad2DPoint(10, 20);
        center.writeFields(subClassName, this);
        viewWidth = (CadDoubleParameter) CadParameterFactory.createParameter(41, this, subClassName);
        // Built before target even though target is declared first. The code triple each field
        // receives is fixed by these lines, not by declaration order.
        direction = new Cad3DPoint(11, 21, 31);
        direction.writeFields(subClassName, this);
        target = new Cad3DPoint(12, 22, 32);
        target.writeFields(subClassName, this);
        lensLength = (CadDoubleParameter) CadParameterFactory.createParameter(42, this, subClassName);
        frontClipping = (CadDoubleParameter) CadParameterFactory.createParameter(43, this, subClassName);
        backClipping = (CadDoubleParameter) CadParameterFactory.createParameter(44, this, subClassName);
        twistAngle = (CadDoubleParameter) CadParameterFactory.createParameter(50, this, subClassName);
        viewMode = (CadShortParameter) CadParameterFactory.createParameter(71, this, subClassName);
        renderMode = (CadShortParameter) CadParameterFactory.createParameter(281, this, subClassName);
        // circleSides and ucsIcon are created here, in the middle of the sequence, although they
        // are the last fields declared.
        circleSides = (CadShortParameter) CadParameterFactory.createParameter(72, this, subClassName);
        ucsIcon = (CadShortParameter) CadParameterFactory.createParameter(73, this, subClassName);
        backgroundHandle = (CadStringParameter) CadParameterFactory.createParameter(332, this, subClassName);
        shadeHandle = (CadStringParameter) CadParameterFactory.createParameter(334, this, subClassName);
        visualStyleHandle = (CadStringParameter) CadParameterFactory.createParameter(348, this, subClassName);
        sunHandle = (CadStringParameter) CadParameterFactory.createParameter(361, this, subClassName);
        // The three UCS points use triples offset by 100 from the lower-numbered points. For
        // example, ucsXAxis uses 111/121/131 where direction uses 11/21/31, so the two sets of
        // codes do not overlap.
        ucsOrigin = new Cad3DPoint(110, 120, 130);
        ucsOrigin.writeFields(subClassName, this);
        ucsXAxis = new Cad3DPoint(111, 121, 131);
        ucsXAxis.writeFields(subClassName, this);
        ucsYAxis = new Cad3DPoint(112, 122, 132);
        ucsYAxis.writeFields(subClassName, this);
        // ucsType, elevation and ucsBaseHandle use codes 79, 146 and 346, the same codes the table
        // record class in this package uses for its type, elevation and base handle fields.
        ucsType = (CadShortParameter) CadParameterFactory.createParameter(79, this, subClassName);
        elevation = (CadDoubleParameter) CadParameterFactory.createParameter(146, this, subClassName);
        ucsHandle = (CadStringParameter) CadParameterFactory.createParameter(345, this, subClassName);
        ucsBaseHandle = (CadStringParameter) CadParameterFactory.createParameter(346, this, subClassName);
    }
}
