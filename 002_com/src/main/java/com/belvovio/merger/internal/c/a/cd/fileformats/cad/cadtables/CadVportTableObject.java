/*
 * Sets up a viewport table record. The constructor creates its scalar parameters through
 * CadParameterFactory and its two- and three-code points through writeFields, each with the
 * "AcDbViewportTableRecord" subclass name and this object as owner. Most fields are filled through
 * the public setters, and each point is stored with its setter and then read back with its getter
 * before writeFields is called on it. The setters and getters only store or return a field and
 * never call the factory or writeFields, so a value swapped in after construction is passed to
 * neither. The two layer lists start empty and nothing here fills them.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.Cad2DPoint;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.Cad3DPoint;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadBaseOwned;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadBoolParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadDoubleParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadIntParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.c.a.cd.internal.fI.CadParameterFactory;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class CadVportTableObject extends CadBaseOwned {
    private boolean initialized;
    private CadStringParameter name;
    private CadShortParameter flags;
    private Cad2DPoint lowerLeft;
    private Cad2DPoint upperRight;
    private Cad2DPoint centerPoint;
    private Cad2DPoint snapPoint;
    private Cad2DPoint snapSpacing;
    private Cad2DPoint gridSpacing;
    private Cad3DPoint viewDirection;
    private Cad3DPoint viewTargetPoint;
    private CadDoubleParameter lensLength;
    private CadDoubleParameter frontClipping;
    private CadDoubleParameter backClipping;
    private CadDoubleParameter viewHeight;
    private CadDoubleParameter viewWidth;
    private CadDoubleParameter snapRotationAngle;
    private CadDoubleParameter viewTwistAngle;
    private CadShortParameter circleSides;
    private CadShortParameter ucsIconVisible;
    private CadStringParameter styleSheet;
    private CadShortParameter renderMode;
    private CadShortParameter viewMode;
    private CadShortParameter ucsIcon;
    private CadShortParameter gridFollow;
    private CadShortParameter snapOn;
    private CadShortParameter gridOn;
    private CadShortParameter snapIsometric;
    private Cad3DPoint ucsOrigin;
    private Cad3DPoint ucsXAxis;
    private Cad3DPoint ucsYAxis;
    private CadStringParameter ucsHandle;
    private CadStringParameter ucsBaseHandle;
    private CadShortParameter ucsType;
    private CadDoubleParameter elevation;
    private CadShortParameter shadePlotSetting;
    private CadShortParameter majorGridLines;
    private CadStringParameter backgroundHandle;
    private CadStringParameter shadeHandle;
    private CadStringParameter visualStyleHandle;
    private CadBoolParameter defaultLights;
    private CadShortParameter defaultLightType;
    private CadDoubleParameter tableContrast;
    private CadDoubleParameter tableBrightness;
    private CadShortParameter ambientColor1;
    private CadIntParameter ambientColor2;
    private CadStringParameter ambientColor3;
    private CadDoubleParameter viewportZoom;
    private List<CadStringParameter> frozenLayers;
    private List<CadStringParameter> lockedLayers;
    private CadShortParameter gridDisplayMode;
    private CadShortParameter shadePlotMode;
    private CadStringParameter sunHandle;

    public CadVportTableObject() {
        String subClassName = "AcDbViewportTableRecord";
        initialized = true;
        // Every cast assumes the factory returns the matching parameter class for the code;
        // otherwise construction stops with ClassCastException. Because setName and the other
        // setters are public and not final, a subclass override runs here, before the subclass's
        // own field initializers.
        this.setName((CadStringParameter) CadParameterFactory.createParameter(2, this, subClassName));
        // These six parameters are assigned straight to fields without a setter, so a subclass
        // cannot intercept them the way it can the setter calls.
        ucsIconVisible = (CadShortParameter) CadParameterFactory.createParameter(73, this, subClassName);
        snapOn = (CadShortParameter) CadParameterFactory.createParameter(75, this, subClassName);
        gridOn = (CadShortParameter) CadParameterFactory.createParameter(77, this, subClassName);
        snapIsometric = (CadShortParameter) CadParameterFactory.createParameter(78, this, subClassName);
        shadePlotMode = (CadShortParameter) CadParameterFactory.createParameter(65, this, subClassName);
        gridDisplayMode = (CadShortParameter) CadParameterFactory.createParameter(60, this, subClassName);
        // Both results are discarded and no field keeps them, so their only effect is whatever the
        // factory call itself does with this owner and subclass name.
        CadParameterFactory.createParameter(1001, this, subClassName);
        CadParameterFactory.createParameter(1070, this, subClassName);
        this.setFlags((CadShortParameter) CadParameterFactory.createParameter(70, this, subClassName));
        // Each point is stored through its setter and fetched back through its getter before
        // writeFields is called. Both are overridable, so an override that returns a different
        // point changes which point is handed to the owner.
        this.setLowerLeft(new Cad2DPoint(10, 20));
        this.getLowerLeft().writeFields(subClassName, this);

        this.setUpperRight(new Cad2DPoint(11, 21));
        this.getUpperRight().writeFields(subClassName, this);

        this.setCenterPoint(new Cad2DPoint(12, 22));
        this.getCenterPoint().writeFields(subClassName, this);

        this.setSnapPoint(new Cad2DPoint(13, 23));
        this.getSnapPoint().writeFields(subClassName, this);

        this.setSnapSpacing(new Cad2DPoint(14, 24));
        this.getSnapSpacing().writeFields(subClassName, this);

        this.setGridSpacing(new Cad2DPoint(15, 25));
        this.getGridSpacing().writeFields(subClassName, this);

        // The two three-code points use triples 16/26/36 and 17/27/37, continuing the sequence of
        // the two-code points, which runs from 10/20 to 15/25.
        this.setViewDirection(new Cad3DPoint(16, 26, 36));
        this.getViewDirection().writeFields(subClassName, this);

        this.setViewTargetPoint(new Cad3DPoint(17, 27, 37));
        this.getViewTargetPoint().writeFields(subClassName, this);

        // viewportZoom, and below it viewWidth and gridFollow, are assigned directly while their
        // neighbours go through setters.
        viewportZoom = (CadDoubleParameter) CadParameterFactory.createParameter(45, this, subClassName);
        this.setLensLength((CadDoubleParameter) CadParameterFactory.createParameter(42, this, subClassName));
        this.setFrontClipping((CadDoubleParameter) CadParameterFactory.createParameter(43, this, subClassName));
        this.setBackClipping((CadDoubleParameter) CadParameterFactory.createParameter(44, this, subClassName));
        this.setViewHeight((CadDoubleParameter) CadParameterFactory.createParameter(40, this, subClassName));
        viewWidth = (CadDoubleParameter) CadParameterFactory.createParameter(41, this, subClassName);
        this.setSnapRotationAngle((CadDoubleParameter) CadParameterFactory.createParameter(50, this, subClassName));
        this.setViewTwistAngle((CadDoubleParameter) CadParameterFactory.createParameter(51, this, subClassName));
        this.setCircleSides((CadShortParameter) CadParameterFactory.createParameter(72, this, subClassName));
        gridFollow = (CadShortParameter) CadParameterFactory.createParameter(76, this, subClassName);
        // Both lists start empty, and no code in this class adds to them; unlike the other fields,
        // nothing for them comes from the factory.
        frozenLayers = new List<CadStringParameter>();
        lockedLayers = new List<CadStringParameter>();
        this.setStyleSheet((CadStringParameter) CadParameterFactory.createParameter(1, this, subClassName));
        this.setRenderMode((CadShortParameter) CadParameterFactory.createParameter(281, this, subClassName));
        this.setViewMode((CadShortParameter) CadParameterFactory.createParameter(71, this, subClassName));
        this.setUcsIcon((CadShortParameter) CadParameterFactory.createParameter(74, this, subClassName));
        // The UCS points use triples offset by 100 from the view points, for example 111/121/131
        // for the X axis. Like the points above, they go through the setter and then the getter.
        this.setUcsOrigin(new Cad3DPoint(110, 120, 130));
        this.getUcsOrigin().writeFields(subClassName, this);
        this.setUcsXaxis(new Cad3DPoint(111, 121, 131));
        this.getUcsXaxis().writeFields(subClassName, this);
        this.setUcsYaxis(new Cad3DPoint(112, 122, 132));
        this.getUcsYaxis().writeFields(subClassName, this);
        this.setUcsHandle((CadStringParameter) CadParameterFactory.createParameter(345, this, subClassName));
        this.setUcsBaseHandle((CadStringParameter) CadParameterFactory.createParameter(346, this, subClassName));
        this.setUcsType((CadShortParameter) CadParameterFactory.createParameter(79, this, subClassName));
        this.setElevation((CadDoubleParameter) CadParameterFactory.createParameter(146, this, subClassName));
        this.setShadePlotSetting((CadShortParameter) CadParameterFactory.createParameter(170, this, subClassName));
        this.setMajorGridLines((CadShortParameter) CadParameterFactory.createParameter(61, this, subClassName));
        this.setBackgroundHandle((CadStringParameter) CadParameterFactory.createParameter(332, this, subClassName));
        this.setShadeHandle((CadStringParameter) CadParameterFactory.createParameter(333, this, subClassName));
        this.setVisualStyleHandle((CadStringParameter) CadParameterFactory.createParameter(348, this, subClassName));
        this.setDefaultLights((CadBoolParameter) CadParameterFactory.createParameter(292, this, subClassName));
        this.setDefaultLightType((CadShortParameter) CadParameterFactory.createParameter(282, this, subClassName));
        this.setTableBrightness((CadDoubleParameter) CadParameterFactory.createParameter(141, this, subClassName));
        this.setTableContrast((CadDoubleParameter) CadParameterFactory.createParameter(142, this, subClassName));
        // The three ambient color fields use three different parameter classes: short for 63, int
        // for 421 and string for 431. Each cast must therefore match its own code.
        this.setAmbientColor1((CadShortParameter) CadParameterFactory.createParameter(63, this, subClassName));
        this.setAmbientColor2((CadIntParameter) CadParameterFactory.createParameter(421, this, subClassName));
        this.setAmbientColor3((CadStringParameter) CadParameterFactory.createParameter(431, this, subClassName));
        // Assigned directly and last; the class has no setter for it.
        sunHandle = (CadStringParameter) CadParameterFactory.createParameter(361, this, subClassName);
    }

    /**
     * Only stores the value; no factory call is made for a replacement, and null is accepted as
     * is.
     */
    public void setName(CadStringParameter value) {
        name = value;
    }

    /**
     * Like setName, it accepts any value, including null, and makes no further call.
     */
    public void setFlags(CadShortParameter value) {
        flags = value;
    }

    /**
     * Returns the point the constructor passed to writeFields, unless setLowerLeft has replaced it
     * since.
     */
    public Cad2DPoint getLowerLeft() {
        return lowerLeft;
    }

    /**
     * Only the field changes; writeFields is not called for the new point.
     */
    public void setLowerLeft(Cad2DPoint value) {
        lowerLeft = value;
    }

    /**
     * Follows the same pairing as lowerLeft: the getter returns whatever the setter stored last,
     * and the constructor relies on that to reach the point it just created.
     */
    public Cad2DPoint getUpperRight() {
        return upperRight;
    }

    public void setUpperRight(Cad2DPoint value) {
        upperRight = value;
    }

    /**
     * A point set here after construction is returned by the getter but was never given to
     * writeFields.
     */
    public Cad2DPoint getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Cad2DPoint value) {
        centerPoint = value;
    }

    public Cad2DPoint getSnapPoint() {
        return snapPoint;
    }

    public void setSnapPoint(Cad2DPoint value) {
        snapPoint = value;
    }

    public Cad2DPoint getSnapSpacing() {
        return snapSpacing;
    }

    public void setSnapSpacing(Cad2DPoint value) {
        snapSpacing = value;
    }

    public Cad2DPoint getGridSpacing() {
        return gridSpacing;
    }

    public void setGridSpacing(Cad2DPoint value) {
        gridSpacing = value;
    }

    /**
     * The three-code accessors follow the same rule as the two-code ones: replacing a point later
     * bypasses writeFields.
     */
    public Cad3DPoint getViewDirection() {
        return viewDirection;
    }

    public void setViewDirection(Cad3DPoint value) {
        viewDirection = value;
    }

    public Cad3DPoint getViewTargetPoint() {
        return viewTargetPoint;
    }

    public void setViewTargetPoint(Cad3DPoint value) {
        viewTargetPoint = value;
    }

    /**
     * The scalar setters from here on only store the given parameter. The constructor is their
     * only caller in this class, and each call passes the object the factory returned for the
     * matching code.
     */
    public void setLensLength(CadDoubleParameter parameter) {
        lensLength = parameter;
    }

    public void setFrontClipping(CadDoubleParameter parameter) {
        frontClipping = parameter;
    }

    public void setBackClipping(CadDoubleParameter parameter) {
        backClipping = parameter;
    }

    public void setViewHeight(CadDoubleParameter parameter) {
        viewHeight = parameter;
    }

    public void setSnapRotationAngle(CadDoubleParameter parameter) {
        snapRotationAngle = parameter;
    }

    public void setViewTwistAngle(CadDoubleParameter parameter) {
        viewTwistAngle = parameter;
    }

    public void setCircleSides(CadShortParameter parameter) {
        circleSides = parameter;
    }

    public void setStyleSheet(CadStringParameter parameter) {
        styleSheet = parameter;
    }

    public void setRenderMode(CadShortParameter parameter) {
        renderMode = parameter;
    }

    public void setViewMode(CadShortParameter parameter) {
        viewMode = parameter;
    }

    public void setUcsIcon(CadShortParameter parameter) {
        ucsIcon = parameter;
    }

    /**
     * getUcsOrigin, getUcsXaxis and getUcsYaxis are the getters the constructor calls right after
     * each matching setter, to hand each UCS point to writeFields.
     */
    public Cad3DPoint getUcsOrigin() {
        return ucsOrigin;
    }

    public void setUcsOrigin(Cad3DPoint point) {
        ucsOrigin = point;
    }

    public Cad3DPoint getUcsXaxis() {
        return ucsXAxis;
    }

    public void setUcsXaxis(Cad3DPoint point) {
        ucsXAxis = point;
    }

    public Cad3DPoint getUcsYaxis() {
        return ucsYAxis;
    }

    public void setUcsYaxis(Cad3DPoint point) {
        ucsYAxis = point;
    }

    /**
     * The handle setters, for codes 345, 346, 332, 333 and 348, all take string parameters,
     * matching the casts in the constructor.
     */
    public void setUcsHandle(CadStringParameter parameter) {
        ucsHandle = parameter;
    }

    public void setUcsBaseHandle(CadStringParameter parameter) {
        ucsBaseHandle = parameter;
    }

    public void setUcsType(CadShortParameter parameter) {
        ucsType = parameter;
    }

    public void setElevation(CadDoubleParameter parameter) {
        elevation = parameter;
    }

    public void setShadePlotSetting(CadShortParameter parameter) {
        shadePlotSetting = parameter;
    }

    public void setMajorGridLines(CadShortParameter parameter) {
        majorGridLines = parameter;
    }

    public void setBackgroundHandle(CadStringParameter parameter) {
        backgroundHandle = parameter;
    }

    public void setShadeHandle(CadStringParameter parameter) {
        shadeHandle = parameter;
    }

    public void setVisualStyleHandle(CadStringParameter parameter) {
        visualStyleHandle = parameter;
    }

    /**
     * defaultLights is the only boolean parameter in the class, created for code 292, so the
     * factory must return CadBoolParameter for that code.
     */
    public void setDefaultLights(CadBoolParameter parameter) {
        defaultLights = parameter;
    }

    public void setDefaultLightType(CadShortParameter parameter) {
        defaultLightType = parameter;
    }

    public void setTableContrast(CadDoubleParameter parameter) {
        tableContrast = parameter;
    }

    /**
     * Brightness is created for code 141 before contrast for 142, although the setters are
     * declared with contrast first.
     */
    public void setTableBrightness(CadDoubleParameter parameter) {
        tableBrightness = parameter;
    }

    public void setAmbientColor1(CadShortParameter parameter) {
        ambientColor1 = parameter;
    }

    /**
     * The int-typed member of the ambient color trio, set from the parameter created for code 421.
     */
    public void setAmbientColor2(CadIntParameter parameter) {
        ambientColor2 = parameter;
    }

    public void setAmbientColor3(CadStringParameter parameter) {
        ambientColor3 = parameter;
    }
}
