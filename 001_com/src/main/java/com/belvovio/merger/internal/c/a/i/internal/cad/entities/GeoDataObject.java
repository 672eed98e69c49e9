/*
 * Models a geo-data record as a CAD entity whose scalar values, handles and points are tag objects
 * bound to the "AcDbGeoData" subclass name, along with plain lists of points and integer tags. The
 * constructor builds every field up front: scalars and handles come from TagFactory, and points
 * are created by code and then registered with this entity. After that, the accessors hand out and
 * replace those same objects. Visitors reach the entity through accept, which dispatches to the
 * visitor's GeoDataObject overload.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.cad.common.core.internal.tags.BooleanProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.DoubleProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.HandleProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.IntProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.ShortProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.cad.common.core.system.collections.Generic.List;

/**
 * Holds tag objects rather than raw values, so callers read and change data through the returned
 * property objects.
 */
public class GeoDataObject extends CadEntity {
    /**
     * AcDbGeoData
     */
    private IntProperty version;

    /**
     * AcDbGeoData
     */
    private ShortProperty coordinateType;

    /**
     * AcDbGeoData
     */
    private HandleProperty coordinateSystemRef;

    /**
     * AcDbGeoData
     */
    private Point3D origin;
    /**
     * AcDbGeoData
     */
    private Point3D xAxis;
    /**
     * AcDbGeoData
     */
    private Point2D2 referencePoint;
    /**
     * AcDbGeoData
     */
    private DoubleProperty elevation;
    /**
     * AcDbGeoData
     */
    private DoubleProperty scale;

    /**
     * AcDbGeoData
     */
    private IntProperty gridPrecision;
    /**
     * AcDbGeoData
     */
    private IntProperty unitType;
    /**
     * AcDbGeoData
     */
    private Point3D normal;
    /**
     * AcDbGeoData
     */
    private IntProperty projectionType;
    /**
     * AcDbGeoData
     */
    private BooleanProperty geoDataBytes;


    /**
     * AcDbGeoData
     */
    private DoubleProperty minX;

    /**
     * AcDbGeoData
     */
    private DoubleProperty minY;

    /**
     * AcDbGeoData
     */
    private DoubleProperty minZ;


    /**
     * AcDbGeoData
     */
    private HandleProperty horizontalCoordSystem;
    /**
     * AcDbGeoData
     */
    private HandleProperty verticalCoordSystem;

    /**
     * AcDbGeoData
     */
    private HandleProperty sourceHandle;

    /**
     * AcDbGeoData
     */
    private HandleProperty targetHandle;
    /**
     * AcDbGeoData
     */
    private HandleProperty transformHandle;
    /**
     * AcDbGeoData
     */
    private IntProperty flags;

    /**
     * AcDbGeoData
     */
    private List<Point2D2> points;

    /**
     * AcDbGeoData
     */
    private List<Point2D2> linkedPoints;


    /**
     * AcDbGeoData
     */
    private IntProperty blockCount;


    /**
     * AcDbGeoData
     */
    private List<IntProperty> handles;

    /**
     * AcDbGeoData
     */
    private List<IntProperty> auxHandles;

    /**
     * AcDbGeoData
     */
    private List<IntProperty> extraHandles;

    /**
     * A new instance has no null fields, because every field is assigned here; a field becomes
     * null only when a caller passes null to a setter.
     */
    public GeoDataObject() {
        // Object type 49 is what marks this entity kind for code that reads the object type
        // through CadEntity.
        this.setObjectType(49);

        // Each TagFactory call gets a numeric code, this entity as owner and the subclass name.
        // The result is cast to the field's property type, so a factory that returns another class
        // for that code fails here with a ClassCastException.
        this.version = (IntProperty) TagFactory
                .create(90, this, "AcDbGeoData");

        this.coordinateType = (ShortProperty) TagFactory
                .create(70, this, "AcDbGeoData");

        this.coordinateSystemRef = (HandleProperty) TagFactory
                .create(330, this, "AcDbGeoData");

        // Points are not built by TagFactory. Point3D.create takes three codes, and register then
        // binds the point to the subclass name and this entity, so both calls are needed before
        // the point counts as part of the entity.
        this.origin = Point3D.create(10, 20, 30);
        this.origin.register("AcDbGeoData", this);

        this.xAxis = Point3D.create(11, 21, 31);
        this.xAxis.register("AcDbGeoData", this);

        // The reference point is two-dimensional, so it takes two codes instead of three, but it
        // is registered the same way as the 3D points.
        this.referencePoint = Point2D2.create(12, 22);
        this.referencePoint.register("AcDbGeoData", this);

        this.elevation = (DoubleProperty) TagFactory
                .create(40, this, "AcDbGeoData");

        this.scale = (DoubleProperty) TagFactory
                .create(41, this, "AcDbGeoData");

        this.gridPrecision = (IntProperty) TagFactory
                .create(91, this, "AcDbGeoData");

        this.unitType = (IntProperty) TagFactory
                .create(92, this, "AcDbGeoData");

        this.normal = Point3D.create(210, 220, 230);
        this.normal.register("AcDbGeoData", this);

        this.projectionType = (IntProperty) TagFactory
                .create(95, this, "AcDbGeoData");

        this.geoDataBytes = (BooleanProperty) TagFactory
                .create(294, this, "AcDbGeoData");

        this.minX = (DoubleProperty) TagFactory
                .create(141, this, "AcDbGeoData");

        this.minY = (DoubleProperty) TagFactory
                .create(142, this, "AcDbGeoData");

        this.minZ = (DoubleProperty) TagFactory
                .create(143, this, "AcDbGeoData");

        // The handle fields in this run are created with the same pattern as the scalar tags, each
        // with its own code from 301 to 307.
        this.horizontalCoordSystem = (HandleProperty) TagFactory
                .create(301, this, "AcDbGeoData");

        this.verticalCoordSystem = (HandleProperty) TagFactory
                .create(302, this, "AcDbGeoData");

        this.sourceHandle = (HandleProperty) TagFactory
                .create(305, this, "AcDbGeoData");

        this.targetHandle = (HandleProperty) TagFactory
                .create(306, this, "AcDbGeoData");

        this.transformHandle = (HandleProperty) TagFactory
                .create(307, this, "AcDbGeoData");

        this.flags = (IntProperty) TagFactory
                .create(93, this, "AcDbGeoData");

        // The point lists start empty and are not registered or created through TagFactory;
        // whatever fills them also decides what each entry is tied to.
        this.points = new List<Point2D2>();
        this.linkedPoints = new List<Point2D2>();


        this.blockCount = (IntProperty) TagFactory
                .create(96, this, "AcDbGeoData");

        // Three separate empty lists of integer tags; nothing in this class adds to them or links
        // them to blockCount.
        this.handles = new List<IntProperty>();
        this.auxHandles = new List<IntProperty>();
        this.extraHandles = new List<IntProperty>();
    }

    /**
     * Getters return the live object held in the field, so changing the returned property changes
     * this entity directly.
     */
    public final IntProperty getVersion() {
        return version;
    }

    /**
     * Setters only swap the field reference and do not call register or TagFactory. A replacement
     * keeps whatever owner and subclass binding it already had, and the object it replaces is
     * simply dropped from this field.
     */
    public final void setVersion(IntProperty value) {
        version = value;
    }

    public final ShortProperty getCoordinateType() {
        return coordinateType;
    }

    public final void setCoordinateType(ShortProperty value) {
        coordinateType = value;
    }

    public final HandleProperty getCoordinateSystemRef() {
        return coordinateSystemRef;
    }

    public final void setCoordinateSystemRef(HandleProperty value) {
        coordinateSystemRef = value;
    }

    public final Point3D getOrigin() {
        return origin;
    }

    public final void setOrigin(Point3D value) {
        origin = value;
    }

    public final Point3D getXAxis() {
        return xAxis;
    }

    public final void setXAxis(Point3D value) {
        xAxis = value;
    }

    public final Point2D2 getReferencePoint() {
        return referencePoint;
    }

    public final void setReferencePoint(Point2D2 value) {
        referencePoint = value;
    }

    public final DoubleProperty getElevation() {
        return elevation;
    }

    public final void setElevation(DoubleProperty value) {
        elevation = value;
    }

    public final DoubleProperty getScale() {
        return scale;
    }

    public final void setScale(DoubleProperty value) {
        scale = value;
    }

    public final IntProperty getGridPrecision() {
        return gridPrecision;
    }

    public final void setGridPrecision(IntProperty value) {
        gridPrecision = value;
    }

    public final IntProperty getUnitType() {
        return unitType;
    }

    public final void setUnitType(IntProperty value) {
        unitType = value;
    }

    public final Point3D getNormal() {
        return normal;
    }

    public final void setNormal(Point3D value) {
        normal = value;
    }

    public final IntProperty getProjectionType() {
        return projectionType;
    }

    public final void setProjectionType(IntProperty value) {
        projectionType = value;
    }

    public final BooleanProperty getGeoDataBytes() {
        return geoDataBytes;
    }

    public final void setGeoDataBytes(BooleanProperty value) {
        geoDataBytes = value;
    }

    public final DoubleProperty getMinX() {
        return minX;
    }

    public final void setMinX(DoubleProperty value) {
        minX = value;
    }

    public final DoubleProperty getMinY() {
        return minY;
    }

    public final void setMinY(DoubleProperty value) {
        minY = value;
    }

    public final DoubleProperty getMinZ() {
        return minZ;
    }

    public final void setMinZ(DoubleProperty value) {
        minZ = value;
    }

    public final HandleProperty getHorizontalCoordSystem() {
        return horizontalCoordSystem;
    }

    public final void setHorizontalCoordSystem(HandleProperty value) {
        horizontalCoordSystem = value;
    }

    public final HandleProperty getVerticalCoordSystem() {
        return verticalCoordSystem;
    }

    public final void setVerticalCoordSystem(HandleProperty value) {
        verticalCoordSystem = value;
    }

    public final HandleProperty getSourceHandle() {
        return sourceHandle;
    }

    public final void setSourceHandle(HandleProperty value) {
        sourceHandle = value;
    }

    public final HandleProperty getTargetHandle() {
        return targetHandle;
    }

    public final void setTargetHandle(HandleProperty value) {
        targetHandle = value;
    }

    public final HandleProperty getTransformHandle() {
        return transformHandle;
    }

    public final void setTransformHandle(HandleProperty value) {
        transformHandle = value;
    }

    public final IntProperty getFlags() {
        return flags;
    }

    public final void setFlags(IntProperty value) {
        flags = value;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this entity's points in
     * place.
     */
    public final List<Point2D2> getPoints() {
        return points;
    }

    /**
     * Replaces the whole list; a previously returned list is no longer the one this entity holds.
     */
    public final void setPoints(List<Point2D2> value) {
        points = value;
    }

    public final List<Point2D2> getLinkedPoints() {
        return linkedPoints;
    }

    public final void setLinkedPoints(List<Point2D2> value) {
        linkedPoints = value;
    }

    public final IntProperty getBlockCount() {
        return blockCount;
    }

    public final void setBlockCount(IntProperty value) {
        blockCount = value;
    }

    public final List<IntProperty> getHandles() {
        return handles;
    }

    public final void setHandles(List<IntProperty> value) {
        handles = value;
    }

    public final List<IntProperty> getAuxHandles() {
        return auxHandles;
    }

    public final void setAuxHandles(List<IntProperty> value) {
        auxHandles = value;
    }

    public final List<IntProperty> getExtraHandles() {
        return extraHandles;
    }

    public final void setExtraHandles(List<IntProperty> value) {
        extraHandles = value;
    }

    /**
     * Double dispatch: calling visit with this selects the visitor overload for GeoDataObject, so
     * each visitor decides how to handle geo data.
     */
    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
