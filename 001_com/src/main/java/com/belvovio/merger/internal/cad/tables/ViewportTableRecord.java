/*
 * Holds one viewport table record as a set of typed property objects. Each property is made by
 * TagFactory from a numeric code, the record itself and the class tag string
 * "AcDbViewportTableRecord". The constructor builds the properties in a fixed order, stores most
 * of them through their setters, and wires the coordinate groups (Point2D2 and Point3D) to the
 * record with attach once they are stored. The rest of the class is get/set access to those
 * fields, plus two lists of handle properties and a boolean initialized flag. accept hands the
 * record to an EntityVisitor, so callers can act on it without checking its type.
 */
package com.belvovio.merger.internal.cad.tables;

import com.belvovio.merger.internal.cad.shared.engine.internal.properties.BooleanProperty;
import com.belvovio.merger.internal.cad.shared.engine.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.cad.shared.engine.internal.properties.HandleProperty;
import com.belvovio.merger.internal.cad.shared.engine.internal.properties.IntProperty;
import com.belvovio.merger.internal.cad.shared.engine.internal.properties.ShortProperty;
import com.belvovio.merger.internal.cad.shared.engine.internal.properties.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.EntityBase;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point2D2;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point3D;
import com.belvovio.merger.internal.cad.shared.engine.system.collections.Generic.List;

/**
 * Apart from the constructor and accept, every member is a final accessor, so a subclass cannot
 * change how a field is read or stored.
 */
public class ViewportTableRecord extends EntityBase {
	/**
	 * Built from code 2 in the constructor; like every field here, its setter only swaps the
	 * reference.
	 */
	private HandleProperty ownerHandle;
	/**
	 * Typed as ShortProperty and built from code 70, unlike the Point2D2 fields below it, so read
	 * it as a short value.
	 */
	private ShortProperty centerPoint;
	private Point2D2 lowerLeftCorner;
	private Point2D2 upperRightCorner;
	private Point2D2 viewDirection;
	private Point2D2 targetPoint;
	private Point2D2 viewCenter;
	private Point2D2 snapBase;
	private Point3D snapSpacing;
	private Point3D gridSpacing;
	private DoubleProperty viewHeight;
	private DoubleProperty viewWidth;
	private DoubleProperty lensLength;
	private DoubleProperty frontClip;
	private DoubleProperty backClip;
	private DoubleProperty snapAngle;
	private DoubleProperty viewTwist;
	private ShortProperty circleSides;
	private ShortProperty viewMode;
	/**
	 * No factory call in the constructor creates this field, the only one left that way, so it
	 * holds null until setFastZoom is called.
	 */
	private ShortProperty fastZoom;
	private HandleProperty ucsOrigin;
	private ShortProperty ucsPerspective;
	private ShortProperty ucsOrthoView;
	private ShortProperty ucsOrthoType;
	private ShortProperty renderMode;
	private ShortProperty viewportOn;
	private ShortProperty gridOn;
	private ShortProperty snapOn;
	private Point3D ucsXAxis;
	private Point3D ucsYAxis;
	private Point3D ucsZAxis;
	private HandleProperty ucsBaseOrigin;
	private HandleProperty ucsBaseX;
	private ShortProperty ucsBaseMode;
	private DoubleProperty visualStyle;
	private ShortProperty defaultLightingOn;
	private ShortProperty defaultLightingType;
	private HandleProperty sunPosition;
	private HandleProperty ambientLight;
	private HandleProperty backgroundId;
	/**
	 * The only BooleanProperty in the record, built from code 292.
	 */
	private BooleanProperty backgroundEntity;
	private ShortProperty sunOn;
	private DoubleProperty shadePlotId;
	private DoubleProperty shadePlot;
	private ShortProperty visualStyleFlag;
	/**
	 * The only IntProperty in the record, built from code 421.
	 */
	private IntProperty ucsLinks;
	private HandleProperty ucsTable;
	private DoubleProperty fixedPoint;
	/**
	 * Unlike the other fields, this list and the next one do not come from TagFactory; the
	 * constructor creates both as empty lists.
	 */
	private List<HandleProperty> frozenLayers;
	private List<HandleProperty> vpEntities;
	private ShortProperty viewportVisible;
	private ShortProperty zoomFactor;
	private HandleProperty ucsHandle;

	/**
	 * Set to true as the first step of the constructor. After that only setInitialized changes it.
	 */
	private boolean initialized;

	/**
	 * Every TagFactory call gets this while the record is still being built, so any field assigned
	 * by a later step is still null at the moment of that call.
	 */
	public ViewportTableRecord() {
		// The same tag string goes to every factory call and every attach, so all properties of
		// this record share one class tag.
		final String classNameTag = "AcDbViewportTableRecord";
		// Set before any factory call, so isInitialized already returns true when TagFactory first
		// receives this.
		initialized = true;

		// Each group code gets its property created and registered on this record
		setOwnerHandle((HandleProperty) TagFactory.create(2, this, classNameTag));
		// Some codes are stored straight into the field instead of through the setter. Since the
		// setters only assign, both forms leave the same state.
		viewMode = (ShortProperty) TagFactory.create(73, this, classNameTag);
		viewportOn = (ShortProperty) TagFactory.create(75, this, classNameTag);
		gridOn = (ShortProperty) TagFactory.create(77, this, classNameTag);
		snapOn = (ShortProperty) TagFactory.create(78, this, classNameTag);
		zoomFactor = (ShortProperty) TagFactory.create(65, this, classNameTag);
		viewportVisible = (ShortProperty) TagFactory.create(60, this, classNameTag);
		// The results for codes 1001 and 1070 are not kept in any field, so no accessor in this
		// class can return them.
		TagFactory.create(1001, this, classNameTag);
		TagFactory.create(1070, this, classNameTag);

		setCenterPoint((ShortProperty) TagFactory.create(70, this, classNameTag));
		// Each Point2D2 takes two codes and must be stored before attach. The getter on the next
		// line returns the instance just stored; swapping the two lines would call attach on a
		// null field and throw NullPointerException.
		setLowerLeftCorner(Point2D2.create(10, 20));
		this.getLowerLeftCorner().attach(classNameTag, this);
		setUpperRightCorner(Point2D2.create(11, 21));
		this.getUpperRightCorner().attach(classNameTag, this);
		setViewDirection(Point2D2.create(12, 22));
		this.getViewDirection().attach(classNameTag, this);
		setTargetPoint(Point2D2.create(13, 23));
		this.getTargetPoint().attach(classNameTag, this);
		setViewCenter(Point2D2.create(14, 24));
		this.getViewCenter().attach(classNameTag, this);
		setSnapBase(Point2D2.create(15, 25));
		this.getSnapBase().attach(classNameTag, this);
		// Point3D takes three codes, here stepping by 10 (16, 26, 36). The Point2D2 pairs above
		// use the same spacing, for example (15, 25).
		setSnapSpacing(Point3D.create(16, 26, 36));
		this.getSnapSpacing().attach(classNameTag, this);
		setGridSpacing(Point3D.create(17, 27, 37));
		this.getGridSpacing().attach(classNameTag, this);
		// Codes are not built in numeric order here: 45 comes first, then 42, 43, 44, 40 and 41.
		fixedPoint = (DoubleProperty) TagFactory.create(45, this, classNameTag);
		setViewHeight((DoubleProperty) TagFactory.create(42, this, classNameTag));
		setViewWidth((DoubleProperty) TagFactory.create(43, this, classNameTag));
		setLensLength((DoubleProperty) TagFactory.create(44, this, classNameTag));
		setFrontClip((DoubleProperty) TagFactory.create(40, this, classNameTag));
		backClip = (DoubleProperty) TagFactory.create(41, this, classNameTag);
		setSnapAngle((DoubleProperty) TagFactory.create(50, this, classNameTag));
		setViewTwist((DoubleProperty) TagFactory.create(51, this, classNameTag));
		setCircleSides((ShortProperty) TagFactory.create(72, this, classNameTag));
		renderMode = (ShortProperty) TagFactory.create(76, this, classNameTag);
		// Created midway through the constructor, so both lists are still null during every
		// factory call above, such as those for codes 72 and 76.
		frozenLayers = new List<HandleProperty>();
		vpEntities = new List<HandleProperty>();
		setUcsOrigin((HandleProperty) TagFactory.create(1, this, classNameTag));
		setUcsPerspective((ShortProperty) TagFactory.create(281, this, classNameTag));
		setUcsOrthoView((ShortProperty) TagFactory.create(71, this, classNameTag));
		setUcsOrthoType((ShortProperty) TagFactory.create(74, this, classNameTag));
		// The three axis points use the runs 110–112, 120–122 and 130–132, with each Point3D
		// taking one code from each run, e.g. (111, 121, 131) for the Y axis.
		setUcsXAxis(Point3D.create(110, 120, 130));
		this.getUcsXAxis().attach(classNameTag, this);
		setUcsYAxis(Point3D.create(111, 121, 131));
		this.getUcsYAxis().attach(classNameTag, this);
		setUcsZAxis(Point3D.create(112, 122, 132));
		this.getUcsZAxis().attach(classNameTag, this);
		setUcsBaseOrigin((HandleProperty) TagFactory.create(345, this, classNameTag));
		setUcsBaseX((HandleProperty) TagFactory.create(346, this, classNameTag));
		setUcsBaseMode((ShortProperty) TagFactory.create(79, this, classNameTag));
		setVisualStyle((DoubleProperty) TagFactory.create(146, this, classNameTag));
		setDefaultLightingOn((ShortProperty) TagFactory.create(170, this, classNameTag));
		setDefaultLightingType((ShortProperty) TagFactory.create(61, this, classNameTag));
		setSunPosition((HandleProperty) TagFactory.create(332, this, classNameTag));
		setAmbientLight((HandleProperty) TagFactory.create(333, this, classNameTag));
		setBackgroundId((HandleProperty) TagFactory.create(348, this, classNameTag));
		setBackgroundEntity((BooleanProperty) TagFactory.create(292, this, classNameTag));
		setSunOn((ShortProperty) TagFactory.create(282, this, classNameTag));
		setShadePlot((DoubleProperty) TagFactory.create(141, this, classNameTag));
		setShadePlotId((DoubleProperty) TagFactory.create(142, this, classNameTag));
		setVisualStyleFlag((ShortProperty) TagFactory.create(63, this, classNameTag));
		setUcsLinks((IntProperty) TagFactory.create(421, this, classNameTag));
		setUcsTable((HandleProperty) TagFactory.create(431, this, classNameTag));
		// The last factory call of the constructor. Like viewMode and several others, ucsHandle is
		// assigned directly rather than through its setter.
		ucsHandle = (HandleProperty) TagFactory.create(361, this, classNameTag);
	}

	public final HandleProperty getUcsHandle() {
		return ucsHandle;
	}

	/**
	 * Like every setter here, this stores the reference only. It neither calls TagFactory nor
	 * attach, so a replacement property gets none of the constructor's setup.
	 */
	public final void setUcsHandle(HandleProperty value) {
		ucsHandle = value;
	}

	public final ShortProperty getZoomFactor() {
		return zoomFactor;
	}

	public final void setZoomFactor(ShortProperty value) {
		zoomFactor = value;
	}

	public final ShortProperty getViewportVisible() {
		return viewportVisible;
	}

	public final void setViewportVisible(ShortProperty value) {
		viewportVisible = value;
	}

	/**
	 * Returns the record's own list, not a copy, so anything the caller adds or removes changes
	 * this record.
	 */
	public final List<HandleProperty> getFrozenLayers() {
		return frozenLayers;
	}

	/**
	 * Replaces the list outright. A null argument is stored as is, and getFrozenLayers then
	 * returns null.
	 */
	public final void setFrozenLayers(List<HandleProperty> value) {
		frozenLayers = value;
	}

	public final List<HandleProperty> getVpEntities() {
		return vpEntities;
	}

	/**
	 * Same contract as setFrozenLayers: the new list is stored by reference, and null is not
	 * rejected.
	 */
	public final void setVpEntities(List<HandleProperty> value) {
		vpEntities = value;
	}

	public final DoubleProperty getFixedPoint() {
		return fixedPoint;
	}

	public final void setFixedPoint(DoubleProperty value) {
		fixedPoint = value;
	}

	public final HandleProperty getOwnerHandle() {
		return ownerHandle;
	}

	public final void setOwnerHandle(HandleProperty value) {
		ownerHandle = value;
	}

	public final ShortProperty getCenterPoint() {
		return centerPoint;
	}

	public final void setCenterPoint(ShortProperty value) {
		centerPoint = value;
	}

	/**
	 * Returns the instance attached in the constructor, unless setLowerLeftCorner has replaced it
	 * since.
	 */
	public final Point2D2 getLowerLeftCorner() {
		return lowerLeftCorner;
	}

	/**
	 * Does not call attach on the new point. A caller swapping in a Point2D2 has to do any wiring
	 * to the record itself.
	 */
	public final void setLowerLeftCorner(Point2D2 value) {
		lowerLeftCorner = value;
	}

	public final Point2D2 getUpperRightCorner() {
		return upperRightCorner;
	}

	public final void setUpperRightCorner(Point2D2 value) {
		upperRightCorner = value;
	}

	public final Point2D2 getViewDirection() {
		return viewDirection;
	}

	public final void setViewDirection(Point2D2 value) {
		viewDirection = value;
	}

	public final Point2D2 getTargetPoint() {
		return targetPoint;
	}

	public final void setTargetPoint(Point2D2 value) {
		targetPoint = value;
	}

	public final Point2D2 getViewCenter() {
		return viewCenter;
	}

	public final void setViewCenter(Point2D2 value) {
		viewCenter = value;
	}

	public final Point2D2 getSnapBase() {
		return snapBase;
	}

	public final void setSnapBase(Point2D2 value) {
		snapBase = value;
	}

	public final Point3D getSnapSpacing() {
		return snapSpacing;
	}

	/**
	 * As with the Point2D2 setters, the new Point3D is stored without attach being called on it.
	 */
	public final void setSnapSpacing(Point3D value) {
		snapSpacing = value;
	}

	public final Point3D getGridSpacing() {
		return gridSpacing;
	}

	public final void setGridSpacing(Point3D value) {
		gridSpacing = value;
	}

	public final DoubleProperty getViewHeight() {
		return viewHeight;
	}

	public final void setViewHeight(DoubleProperty value) {
		viewHeight = value;
	}

	public final DoubleProperty getViewWidth() {
		return viewWidth;
	}

	public final void setViewWidth(DoubleProperty value) {
		viewWidth = value;
	}

	public final DoubleProperty getLensLength() {
		return lensLength;
	}

	public final void setLensLength(DoubleProperty value) {
		lensLength = value;
	}

	public final DoubleProperty getFrontClip() {
		return frontClip;
	}

	public final void setFrontClip(DoubleProperty value) {
		frontClip = value;
	}

	public final DoubleProperty getBackClip() {
		return backClip;
	}

	public final void setBackClip(DoubleProperty value) {
		backClip = value;
	}

	/**
	 * Reports the flag the constructor sets at its start. No other member of this class reads it.
	 */
	public final boolean isInitialized() {
		return initialized;
	}

	/**
	 * Only assigns the flag. No property is rebuilt or cleared when it changes.
	 */
	public final void setInitialized(boolean value) {
		initialized = value;
	}

	public final DoubleProperty getSnapAngle() {
		return snapAngle;
	}

	public final void setSnapAngle(DoubleProperty value) {
		snapAngle = value;
	}

	public final DoubleProperty getViewTwist() {
		return viewTwist;
	}

	public final void setViewTwist(DoubleProperty value) {
		viewTwist = value;
	}

	public final ShortProperty getCircleSides() {
		return circleSides;
	}

	public final void setCircleSides(ShortProperty value) {
		circleSides = value;
	}

	public final ShortProperty getViewMode() {
		return viewMode;
	}

	public final void setViewMode(ShortProperty value) {
		viewMode = value;
	}

	public final ShortProperty getRenderMode() {
		return renderMode;
	}

	public final void setRenderMode(ShortProperty value) {
		renderMode = value;
	}

	public final ShortProperty getFastZoom() {
		return fastZoom;
	}

	/**
	 * The only way to give fastZoom a value, because the constructor never builds it.
	 */
	public final void setFastZoom(ShortProperty value) {
		fastZoom = value;
	}

	public final HandleProperty getUcsOrigin() {
		return ucsOrigin;
	}

	public final void setUcsOrigin(HandleProperty value) {
		ucsOrigin = value;
	}

	public final ShortProperty getUcsPerspective() {
		return ucsPerspective;
	}

	public final void setUcsPerspective(ShortProperty value) {
		ucsPerspective = value;
	}

	public final ShortProperty getUcsOrthoView() {
		return ucsOrthoView;
	}

	public final void setUcsOrthoView(ShortProperty value) {
		ucsOrthoView = value;
	}

	public final ShortProperty getUcsOrthoType() {
		return ucsOrthoType;
	}

	public final void setUcsOrthoType(ShortProperty value) {
		ucsOrthoType = value;
	}

	public final ShortProperty getViewportOn() {
		return viewportOn;
	}

	public final void setViewportOn(ShortProperty value) {
		viewportOn = value;
	}

	public final ShortProperty getGridOn() {
		return gridOn;
	}

	public final void setGridOn(ShortProperty value) {
		gridOn = value;
	}

	public final ShortProperty getSnapOn() {
		return snapOn;
	}

	public final void setSnapOn(ShortProperty value) {
		snapOn = value;
	}

	public final Point3D getUcsXAxis() {
		return ucsXAxis;
	}

	/**
	 * Replacing an axis here skips the attach step the constructor performs after setUcsXAxis.
	 */
	public final void setUcsXAxis(Point3D value) {
		ucsXAxis = value;
	}

	public final Point3D getUcsYAxis() {
		return ucsYAxis;
	}

	public final void setUcsYAxis(Point3D value) {
		ucsYAxis = value;
	}

	public final Point3D getUcsZAxis() {
		return ucsZAxis;
	}

	public final void setUcsZAxis(Point3D value) {
		ucsZAxis = value;
	}

	public final HandleProperty getUcsBaseOrigin() {
		return ucsBaseOrigin;
	}

	public final void setUcsBaseOrigin(HandleProperty value) {
		ucsBaseOrigin = value;
	}

	public final HandleProperty getUcsBaseX() {
		return ucsBaseX;
	}

	public final void setUcsBaseX(HandleProperty value) {
		ucsBaseX = value;
	}

	public final ShortProperty getUcsBaseMode() {
		return ucsBaseMode;
	}

	public final void setUcsBaseMode(ShortProperty value) {
		ucsBaseMode = value;
	}

	public final DoubleProperty getVisualStyle() {
		return visualStyle;
	}

	public final void setVisualStyle(DoubleProperty value) {
		visualStyle = value;
	}

	public final ShortProperty getDefaultLightingOn() {
		return defaultLightingOn;
	}

	public final void setDefaultLightingOn(ShortProperty value) {
		defaultLightingOn = value;
	}

	public final ShortProperty getDefaultLightingType() {
		return defaultLightingType;
	}

	public final void setDefaultLightingType(ShortProperty value) {
		defaultLightingType = value;
	}

	public final HandleProperty getSunPosition() {
		return sunPosition;
	}

	public final void setSunPosition(HandleProperty value) {
		sunPosition = value;
	}

	public final HandleProperty getAmbientLight() {
		return ambientLight;
	}

	public final void setAmbientLight(HandleProperty value) {
		ambientLight = value;
	}

	public final HandleProperty getBackgroundId() {
		return backgroundId;
	}

	public final void setBackgroundId(HandleProperty value) {
		backgroundId = value;
	}

	public final BooleanProperty getBackgroundEntity() {
		return backgroundEntity;
	}

	public final void setBackgroundEntity(BooleanProperty value) {
		backgroundEntity = value;
	}

	public final ShortProperty getSunOn() {
		return sunOn;
	}

	public final void setSunOn(ShortProperty value) {
		sunOn = value;
	}

	public final DoubleProperty getShadePlotId() {
		return shadePlotId;
	}

	public final void setShadePlotId(DoubleProperty value) {
		shadePlotId = value;
	}

	public final DoubleProperty getShadePlot() {
		return shadePlot;
	}

	public final void setShadePlot(DoubleProperty value) {
		shadePlot = value;
	}

	public final ShortProperty getVisualStyleFlag() {
		return visualStyleFlag;
	}

	public final void setVisualStyleFlag(ShortProperty value) {
		visualStyleFlag = value;
	}

	/**
	 * Returns the property built from code 421, the record's only IntProperty field.
	 */
	public final IntProperty getUcsLinks() {
		return ucsLinks;
	}

	public final void setUcsLinks(IntProperty value) {
		ucsLinks = value;
	}

	public final HandleProperty getUcsTable() {
		return ucsTable;
	}

	public final void setUcsTable(HandleProperty value) {
		ucsTable = value;
	}

	@Override
	public void accept(EntityVisitor visitor) {
		// Calls visit with the static type ViewportTableRecord, so Java picks the visit overload
		// declared for this type if EntityVisitor has one; otherwise it picks the most specific
		// overload for a supertype.
		visitor.visit(this);
	}

}
