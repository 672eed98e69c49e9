/*
 * Models one viewport record of a CAD table. The constructor builds every value the record
 * carries, in a fixed sequence, with each value tagged by the same subclass marker string and
 * owned by this record. Scalar and string values come from CadParameterFactory.createParameter
 * with a numeric code and are cast to the parameter type their field holds. 2D and 3D points are
 * built from two or three codes and then attached to the record. Some results are kept in fields
 * reached through setters, some only in fields, and some are registered with no reference kept.
 * Getters exist only for the points, so callers can read and swap point objects while the other
 * values are only assigned.
 */
package com.belvovio.merger.internal.thirdparty.components.cad.fileformats.cad.cadtables;

import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects.Cad2DPoint;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects.Cad3DPoint;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects.CadBaseTable;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadBoolParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadDoubleParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadIntParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.thirdparty.components.cad.internal.factories.CadParameterFactory;
import com.belvovio.merger.internal.thirdparty.components.cad.system.collections.Generic.List;

public class CadVportTableObject extends CadBaseTable {
    /**
     * Created first in the constructor, from code 2, and held through setViewportName. No getter
     * reads it in this class.
     */
    private CadStringParameter viewportName;

    private CadShortParameter flags;


    private Cad2DPoint lowerLeft;

    private Cad2DPoint upperRight;

    private Cad2DPoint viewCenter;

    private Cad2DPoint snapBase;

    private Cad2DPoint snapSpacing;

    private Cad2DPoint gridSpacing;

    private Cad3DPoint viewDirection;

    private Cad3DPoint viewTarget;

    private CadDoubleParameter lensLength;

    private CadDoubleParameter frontClip;

    private CadDoubleParameter backClip;

    private CadDoubleParameter viewHeight;

    /**
     * Assigned directly from code 41 in the constructor, between view height and snap rotation,
     * with no setter involved.
     */
    private CadDoubleParameter aspectRatio;

    private CadDoubleParameter snapRotation;

    private CadDoubleParameter viewTwist;

    private CadShortParameter circleZoom;

    private CadStringParameter primaryText;

    private CadShortParameter renderMode;

    private CadShortParameter ucsPerViewport;

    private CadShortParameter ucsIconDisplay;

    private Cad3DPoint ucsOrigin;

    private Cad3DPoint ucsXAxis;

    private Cad3DPoint ucsYAxis;

    private CadStringParameter backgroundId;

    private CadStringParameter shadePlotId;

    private CadShortParameter orthoMode;

    private CadDoubleParameter elevation;

    private CadShortParameter shadeMode;

    private CadShortParameter gridMajor;

    private CadStringParameter frozenLayerId;

    private CadStringParameter softPointerId;

    private CadStringParameter visualStyleId;

    private CadBoolParameter defaultLightingOn;

    private CadShortParameter defaultLightingType;

    private CadDoubleParameter brightness;

    private CadDoubleParameter contrast;

    private CadShortParameter colorIndex;

    private CadIntParameter trueColor;

    private CadStringParameter ambientColorId;

    /**
     * Assigned directly from code 45, just after the view target point and before the lens length.
     */
    private CadDoubleParameter viewSize;

    /**
     * Created as an empty list in the constructor, so it is non-null once construction finishes.
     * Nothing in this class adds to it.
     */
    private List<CadStringParameter> handleReferences;

    /**
     * Created empty just before handleReferences, right after the circle zoom parameter.
     */
    private List<CadStringParameter> extraHandleReferences;

    /**
     * Assigned directly from code 60 early in the constructor, after the UCS flag and before the
     * flags parameter.
     */
    private CadShortParameter gridFlags;

    /**
     * Assigned directly from code 65, the first stored value after the block of parameters that
     * are registered without a reference.
     */
    private CadShortParameter viewportUcsFlag;

    /**
     * Assigned directly from code 361 as the constructor's last step.
     */
    private CadStringParameter sunId;

    public void setViewportName(CadStringParameter value) {
        this.viewportName = value;
    }

    public void setFlags(CadShortParameter value) {
        this.flags = value;
    }

    /**
     * Returns the point the constructor created and attached, unless setLowerLeft has since
     * replaced it.
     */
    public Cad2DPoint getLowerLeft() {
        return this.lowerLeft;
    }

    /**
     * Only replaces the field. The constructor pairs every point setter with an attach call on the
     * new point, and this setter does not do that, so a point passed in later is not attached by
     * this class.
     */
    public void setLowerLeft(Cad2DPoint value) {
        this.lowerLeft = value;
    }

    public Cad2DPoint getUpperRight() {
        return this.upperRight;
    }

    public void setUpperRight(Cad2DPoint value) {
        this.upperRight = value;
    }

    public Cad2DPoint getViewCenter() {
        return this.viewCenter;
    }

    public void setViewCenter(Cad2DPoint value) {
        this.viewCenter = value;
    }

    public Cad2DPoint getSnapBase() {
        return this.snapBase;
    }

    public void setSnapBase(Cad2DPoint value) {
        this.snapBase = value;
    }

    public Cad2DPoint getSnapSpacing() {
        return this.snapSpacing;
    }

    public void setSnapSpacing(Cad2DPoint value) {
        this.snapSpacing = value;
    }

    public Cad2DPoint getGridSpacing() {
        return this.gridSpacing;
    }

    public void setGridSpacing(Cad2DPoint value) {
        this.gridSpacing = value;
    }

    /**
     * Returns a 3D point built from three codes. Like the 2D getters, it hands back the stored
     * instance itself.
     */
    public Cad3DPoint getViewDirection() {
        return this.viewDirection;
    }

    public void setViewDirection(Cad3DPoint value) {
        this.viewDirection = value;
    }

    public Cad3DPoint getViewTarget() {
        return this.viewTarget;
    }

    public void setViewTarget(Cad3DPoint value) {
        this.viewTarget = value;
    }

    public void setLensLength(CadDoubleParameter value) {
        this.lensLength = value;
    }

    public void setFrontClip(CadDoubleParameter value) {
        this.frontClip = value;
    }

    public void setBackClip(CadDoubleParameter value) {
        this.backClip = value;
    }

    public void setViewHeight(CadDoubleParameter value) {
        this.viewHeight = value;
    }

    public void setSnapRotation(CadDoubleParameter value) {
        this.snapRotation = value;
    }

    public void setViewTwist(CadDoubleParameter value) {
        this.viewTwist = value;
    }

    public void setCircleZoom(CadShortParameter value) {
        this.circleZoom = value;
    }

    public void setPrimaryText(CadStringParameter value) {
        this.primaryText = value;
    }

    public void setRenderMode(CadShortParameter value) {
        this.renderMode = value;
    }

    public void setUcsPerViewport(CadShortParameter value) {
        this.ucsPerViewport = value;
    }

    public void setUcsIconDisplay(CadShortParameter value) {
        this.ucsIconDisplay = value;
    }

    public Cad3DPoint getUcsOrigin() {
        return this.ucsOrigin;
    }

    /**
     * As with the other point setters, this only stores the reference. Attaching the UCS origin
     * happens once, in the constructor.
     */
    public void setUcsOrigin(Cad3DPoint value) {
        this.ucsOrigin = value;
    }

    public Cad3DPoint getUcsXAxis() {
        return this.ucsXAxis;
    }

    public void setUcsXAxis(Cad3DPoint value) {
        this.ucsXAxis = value;
    }

    public Cad3DPoint getUcsYAxis() {
        return this.ucsYAxis;
    }

    public void setUcsYAxis(Cad3DPoint value) {
        this.ucsYAxis = value;
    }

    public void setBackgroundId(CadStringParameter value) {
        this.backgroundId = value;
    }

    public void setShadePlotId(CadStringParameter value) {
        this.shadePlotId = value;
    }

    public void setOrthoMode(CadShortParameter value) {
        this.orthoMode = value;
    }

    public void setElevation(CadDoubleParameter value) {
        this.elevation = value;
    }

    public void setShadeMode(CadShortParameter value) {
        this.shadeMode = value;
    }

    public void setGridMajor(CadShortParameter value) {
        this.gridMajor = value;
    }

    public void setFrozenLayerId(CadStringParameter value) {
        this.frozenLayerId = value;
    }

    public void setSoftPointerId(CadStringParameter value) {
        this.softPointerId = value;
    }

    public void setVisualStyleId(CadStringParameter value) {
        this.visualStyleId = value;
    }

    /**
     * Receives the only CadBoolParameter the constructor creates, from code 292.
     */
    public void setDefaultLightingOn(CadBoolParameter value) {
        this.defaultLightingOn = value;
    }

    public void setDefaultLightingType(CadShortParameter value) {
        this.defaultLightingType = value;
    }

    public void setBrightness(CadDoubleParameter value) {
        this.brightness = value;
    }

    public void setContrast(CadDoubleParameter value) {
        this.contrast = value;
    }

    public void setColorIndex(CadShortParameter value) {
        this.colorIndex = value;
    }

    /**
     * Receives the only CadIntParameter the constructor creates, from code 421.
     */
    public void setTrueColor(CadIntParameter value) {
        this.trueColor = value;
    }

    public void setAmbientColorId(CadStringParameter value) {
        this.ambientColorId = value;
    }

    /**
     * Passes this record as the owner and the same marker string to every factory call and attach
     * call. If the factory returns a different parameter type than a cast below expects, a
     * ClassCastException aborts construction.
     */
    public CadVportTableObject() {
        this.setViewportName((CadStringParameter) CadParameterFactory.createParameter(2, this, "AcDbViewportTableRecord"));

        // These parameters are only registered with the table, no reference is kept
        CadParameterFactory.createParameter(73, this, "AcDbViewportTableRecord");

        CadParameterFactory.createParameter(75, this, "AcDbViewportTableRecord");

        CadParameterFactory.createParameter(76, this, "AcDbViewportTableRecord");

        CadParameterFactory.createParameter(77, this, "AcDbViewportTableRecord");

        CadParameterFactory.createParameter(78, this, "AcDbViewportTableRecord");

        // The UCS flag and grid flags are stored straight into fields without setters, before the
        // flags parameter is created.
        this.viewportUcsFlag = (CadShortParameter) CadParameterFactory.createParameter(65, this, "AcDbViewportTableRecord");

        this.gridFlags = (CadShortParameter) CadParameterFactory.createParameter(60, this, "AcDbViewportTableRecord");

        CadParameterFactory.createParameter(1001, this, "AcDbViewportTableRecord");

        CadParameterFactory.createParameter(1070, this, "AcDbViewportTableRecord");

        // Flags comes from code 70. Its cast to CadShortParameter is like the other short-valued
        // codes here.
        this.setFlags((CadShortParameter) CadParameterFactory.createParameter(70, this, "AcDbViewportTableRecord"));

        // Each 2D point is built from two codes, where the second is the first plus 10. Here that
        // gives 10 and 20, and the next point uses 11 and 21. The setter must run before attach,
        // because getLowerLeft reads the field just set, and reversing the steps would call attach
        // on null.
        this.setLowerLeft(Cad2DPoint.create(10, 20));
        this.getLowerLeft().attach("AcDbViewportTableRecord", this);

        this.setUpperRight(Cad2DPoint.create(11, 21));
        this.getUpperRight().attach("AcDbViewportTableRecord", this);

        this.setViewCenter(Cad2DPoint.create(12, 22));
        this.getViewCenter().attach("AcDbViewportTableRecord", this);

        this.setSnapBase(Cad2DPoint.create(13, 23));
        this.getSnapBase().attach("AcDbViewportTableRecord", this);

        this.setSnapSpacing(Cad2DPoint.create(14, 24));
        this.getSnapSpacing().attach("AcDbViewportTableRecord", this);

        this.setGridSpacing(Cad2DPoint.create(15, 25));
        this.getGridSpacing().attach("AcDbViewportTableRecord", this);


        // 3D points add a third code another 10 higher. The view direction uses 16, 26 and 36, and
        // the view target uses 17, 27 and 37.
        this.setViewDirection(Cad3DPoint.create(16, 26, 36));
        this.getViewDirection().attach("AcDbViewportTableRecord", this);

        this.setViewTarget(Cad3DPoint.create(17, 27, 37));
        this.getViewTarget().attach("AcDbViewportTableRecord", this);


        // View size is assigned directly rather than through a setter. The lens length and the two
        // clip values that follow use codes 42, 43 and 44.
        this.viewSize = (CadDoubleParameter) CadParameterFactory.createParameter(45, this, "AcDbViewportTableRecord");

        this.setLensLength((CadDoubleParameter) CadParameterFactory.createParameter(42, this, "AcDbViewportTableRecord"));

        this.setFrontClip((CadDoubleParameter) CadParameterFactory.createParameter(43, this, "AcDbViewportTableRecord"));

        this.setBackClip((CadDoubleParameter) CadParameterFactory.createParameter(44, this, "AcDbViewportTableRecord"));

        this.setViewHeight((CadDoubleParameter) CadParameterFactory.createParameter(40, this, "AcDbViewportTableRecord"));

        // Aspect ratio is the second value after view height, at codes 40 and 41, and is kept only
        // in its field.
        this.aspectRatio = (CadDoubleParameter) CadParameterFactory.createParameter(41, this, "AcDbViewportTableRecord");

        this.setSnapRotation((CadDoubleParameter) CadParameterFactory.createParameter(50, this, "AcDbViewportTableRecord"));

        this.setViewTwist((CadDoubleParameter) CadParameterFactory.createParameter(51, this, "AcDbViewportTableRecord"));

        this.setCircleZoom((CadShortParameter) CadParameterFactory.createParameter(72, this, "AcDbViewportTableRecord"));


        // Both handle lists start empty here, so later code can add to them without a null check.
        this.extraHandleReferences = new List<CadStringParameter>();
        this.handleReferences = new List<CadStringParameter>();

        // The primary text parameter uses code 1 and is cast to CadStringParameter like the other
        // string-valued codes.
        this.setPrimaryText((CadStringParameter) CadParameterFactory.createParameter(1, this, "AcDbViewportTableRecord"));


        this.setRenderMode((CadShortParameter) CadParameterFactory.createParameter(281, this, "AcDbViewportTableRecord"));

        this.setUcsPerViewport((CadShortParameter) CadParameterFactory.createParameter(71, this, "AcDbViewportTableRecord"));

        this.setUcsIconDisplay((CadShortParameter) CadParameterFactory.createParameter(74, this, "AcDbViewportTableRecord"));

        // UCS points keep the step of 10 between codes but start at 110. The origin uses 110, 120
        // and 130, the x axis 111, 121 and 131, and the y axis 112, 122 and 132.
        this.setUcsOrigin(Cad3DPoint.create(110, 120, 130));
        this.getUcsOrigin().attach("AcDbViewportTableRecord", this);

        this.setUcsXAxis(Cad3DPoint.create(111, 121, 131));
        this.getUcsXAxis().attach("AcDbViewportTableRecord", this);

        this.setUcsYAxis(Cad3DPoint.create(112, 122, 132));
        this.getUcsYAxis().attach("AcDbViewportTableRecord", this);

        // Background and shade plot values use codes 345 and 346 and are held as string
        // parameters.
        this.setBackgroundId((CadStringParameter) CadParameterFactory.createParameter(345, this, "AcDbViewportTableRecord"));

        this.setShadePlotId((CadStringParameter) CadParameterFactory.createParameter(346, this, "AcDbViewportTableRecord"));

        this.setOrthoMode((CadShortParameter) CadParameterFactory.createParameter(79, this, "AcDbViewportTableRecord"));

        this.setElevation((CadDoubleParameter) CadParameterFactory.createParameter(146, this, "AcDbViewportTableRecord"));

        this.setShadeMode((CadShortParameter) CadParameterFactory.createParameter(170, this, "AcDbViewportTableRecord"));

        this.setGridMajor((CadShortParameter) CadParameterFactory.createParameter(61, this, "AcDbViewportTableRecord"));

        // Frozen layer, soft pointer and visual style values use codes 332, 333 and 348, and are
        // all cast to CadStringParameter.
        this.setFrozenLayerId((CadStringParameter) CadParameterFactory.createParameter(332, this, "AcDbViewportTableRecord"));

        this.setSoftPointerId((CadStringParameter) CadParameterFactory.createParameter(333, this, "AcDbViewportTableRecord"));

        this.setVisualStyleId((CadStringParameter) CadParameterFactory.createParameter(348, this, "AcDbViewportTableRecord"));

        this.setDefaultLightingOn((CadBoolParameter) CadParameterFactory.createParameter(292, this, "AcDbViewportTableRecord"));

        this.setDefaultLightingType((CadShortParameter) CadParameterFactory.createParameter(282, this, "AcDbViewportTableRecord"));


        // Contrast is created before brightness, at codes 141 and 142. Each result is cast to the
        // type its setter accepts.
        this.setContrast((CadDoubleParameter) CadParameterFactory.createParameter(141, this, "AcDbViewportTableRecord"));
        this.setBrightness((CadDoubleParameter) CadParameterFactory.createParameter(142, this, "AcDbViewportTableRecord"));
        this.setColorIndex((CadShortParameter) CadParameterFactory.createParameter(63, this, "AcDbViewportTableRecord"));
        // True color is cast to CadIntParameter. The ambient color value that follows is cast to a
        // string parameter.
        this.setTrueColor((CadIntParameter) CadParameterFactory.createParameter(421, this, "AcDbViewportTableRecord"));
        this.setAmbientColorId((CadStringParameter) CadParameterFactory.createParameter(431, this, "AcDbViewportTableRecord"));


        // The sun value is the last one registered and, like view size and aspect ratio, is held
        // only in its field.
        this.sunId = (CadStringParameter) CadParameterFactory.createParameter(361, this, "AcDbViewportTableRecord");
    }


}
