/*
 * Holds the settings of a lofted surface as tags and writes them after the common entity and
 * surface data. The constructor builds every scalar tag through PropertyFactory under the
 * "AcDbLoftedSurface" subclass name and also creates the weights list. The getters and setters
 * swap whole tag objects or the whole list. writeTo reads the fields at call time. It emits the
 * weights, then a fixed sequence of color, draft values and flags, and finishes with extended
 * data. accept dispatches the entity to the visitor overload for this type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

public class DxfLoftedSurfaceEntity extends SurfaceEntity {
    private ItemList<DoubleTag> weights;
    private ShortTag color;
    private DoubleTag startDraftAngle;
    private DoubleTag endDraftAngle;
    private DoubleTag startDraftMagnitude;
    private DoubleTag endDraftMagnitude;
    private BoolTag isClosedInU;
    private BoolTag isClosedInV;
    private BoolTag isPlanar;
    private BoolTag isRegular;
    private BoolTag isSolid;
    private BoolTag isCapped;
    private BoolTag isSmoothed;
    private BoolTag isFlat;

    public DxfLoftedSurfaceEntity() {
        setEntityType(58);
        // Weights are not created by the factory. They live in this list, which the constructor
        // does not fill, and writeTo emits each entry with group code 40.
        weights = new ItemList<DoubleTag>(16);

        // Color is created here with group code 70, and the draft angles and magnitudes follow
        // with codes 41 to 44.
        color = (ShortTag) PropertyFactory.create(70, this, "AcDbLoftedSurface");
        startDraftAngle = (DoubleTag) PropertyFactory.create(41, this, "AcDbLoftedSurface");
        endDraftAngle = (DoubleTag) PropertyFactory.create(42, this, "AcDbLoftedSurface");
        startDraftMagnitude = (DoubleTag) PropertyFactory.create(43, this, "AcDbLoftedSurface");
        endDraftMagnitude = (DoubleTag) PropertyFactory.create(44, this, "AcDbLoftedSurface");

        // The eight flags take consecutive codes 290 to 297, in the same order that writeTo writes
        // them.
        isClosedInU = (BoolTag) PropertyFactory.create(290, this, "AcDbLoftedSurface");
        isClosedInV = (BoolTag) PropertyFactory.create(291, this, "AcDbLoftedSurface");
        isPlanar = (BoolTag) PropertyFactory.create(292, this, "AcDbLoftedSurface");
        isRegular = (BoolTag) PropertyFactory.create(293, this, "AcDbLoftedSurface");
        isSolid = (BoolTag) PropertyFactory.create(294, this, "AcDbLoftedSurface");
        isCapped = (BoolTag) PropertyFactory.create(295, this, "AcDbLoftedSurface");
        isSmoothed = (BoolTag) PropertyFactory.create(296, this, "AcDbLoftedSurface");
        isFlat = (BoolTag) PropertyFactory.create(297, this, "AcDbLoftedSurface");
    }

    public final BoolTag getIsPlanar() {
        return isPlanar;
    }

    public final void setIsPlanar(BoolTag value) {
        isPlanar = value;
    }

    public final BoolTag getIsClosedInU() {
        return isClosedInU;
    }

    public final void setIsClosedInU(BoolTag value) {
        isClosedInU = value;
    }

    public final BoolTag getIsSolid() {
        return isSolid;
    }

    public final void setIsSolid(BoolTag value) {
        isSolid = value;
    }

    public final DoubleTag getEndDraftAngle() {
        return endDraftAngle;
    }

    public final void setEndDraftAngle(DoubleTag value) {
        endDraftAngle = value;
    }

    public final DoubleTag getEndDraftMagnitude() {
        return endDraftMagnitude;
    }

    public final void setEndDraftMagnitude(DoubleTag value) {
        endDraftMagnitude = value;
    }

    public final BoolTag getIsClosedInV() {
        return isClosedInV;
    }

    public final void setIsClosedInV(BoolTag value) {
        isClosedInV = value;
    }

    public final ShortTag getColor() {
        return color;
    }

    public final void setColor(ShortTag value) {
        color = value;
    }

    public final BoolTag getIsSmoothed() {
        return isSmoothed;
    }

    public final void setIsSmoothed(BoolTag value) {
        isSmoothed = value;
    }

    public final BoolTag getIsRegular() {
        return isRegular;
    }

    public final void setIsRegular(BoolTag value) {
        isRegular = value;
    }

    public final BoolTag getIsCapped() {
        return isCapped;
    }

    public final void setIsCapped(BoolTag value) {
        isCapped = value;
    }

    public final DoubleTag getStartDraftAngle() {
        return startDraftAngle;
    }

    public final void setStartDraftAngle(DoubleTag value) {
        startDraftAngle = value;
    }

    public final DoubleTag getStartDraftMagnitude() {
        return startDraftMagnitude;
    }

    public final void setStartDraftMagnitude(DoubleTag value) {
        startDraftMagnitude = value;
    }

    public final ItemList<DoubleTag> getWeights() {
        return weights;
    }

    /**
     * Replaces the whole list. A null list makes writeTo throw a NullPointerException when it asks
     * for the iterator.
     */
    public final void setWeights(ItemList<DoubleTag> value) {
        weights = value;
    }

    public final BoolTag getIsFlat() {
        return isFlat;
    }

    public final void setIsFlat(BoolTag value) {
        isFlat = value;
    }

    @Override
    public int getTypeCode() {
        // Every instance shares this fixed type code, which is separate from the entity type 58
        // set in the constructor.
        return 0x218;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // This is double dispatch: the call resolves to the visitor's overload for this lofted
        // surface type.
        visitor.visit(this);
    }

    @Override
    public void writeTo(DwgWriter dwgWriter, BinaryWriter writer) {
        // Common entity data and surface data must come before the "AcDbLoftedSurface" marker. The
        // subclass fields follow the marker in a fixed order.
        writeBaseEntity(dwgWriter, writer);
        writeSurfaceData(dwgWriter, writer);
        dwgWriter.write(writer, "100", "AcDbLoftedSurface");
        // Each weight is written under group code 40 in list order. An empty list writes no weight
        // entries, and the remaining fields follow directly. The finally block disposes the
        // iterator even when a write throws.
        Iterator<DoubleTag> iterator = weights.iterator();
        try {
            while (iterator.hasNext()) {
                DoubleTag weight = iterator.next();
                // GroupCodes.groupCode is called here without a write context, unlike the point
                // codes in the line entity.
                dwgWriter.write(writer, GroupCodes.groupCode(40), weight);
            }
        } finally {
            // the list iterator may hold resources that need releasing
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // These writes follow the group-code order used in the constructor: 70, then 41 to 44,
        // then 290 to 297. Replacing a tag through a setter changes what is written at that
        // position.
        dwgWriter.write(writer, color);
        dwgWriter.write(writer, startDraftAngle);
        dwgWriter.write(writer, endDraftAngle);
        dwgWriter.write(writer, startDraftMagnitude);
        dwgWriter.write(writer, endDraftMagnitude);
        dwgWriter.write(writer, isClosedInU);
        dwgWriter.write(writer, isClosedInV);
        dwgWriter.write(writer, isPlanar);
        dwgWriter.write(writer, isRegular);
        dwgWriter.write(writer, isSolid);
        dwgWriter.write(writer, isCapped);
        dwgWriter.write(writer, isSmoothed);
        dwgWriter.write(writer, isFlat);
        // Extended data is always written last, after every subclass field.
        dwgWriter.write(writer, getExtendedData());
    }
}
