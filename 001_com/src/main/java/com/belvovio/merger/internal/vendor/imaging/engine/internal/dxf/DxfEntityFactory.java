package com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf;

import com.belvovio.merger.internal.c.a.i.internal.cad.entities.DxfReaderContext;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.DwgObject;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.DxfHeaderEntity;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.complex.ComplexEntity;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.compound.CompoundEntity;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.util.EnumNameTable;

/**
 * Factory for entities
 */
public final class DxfEntityFactory {

    /**
     * The order of these names fixes the indices that entityTypeName switches on. Inserting or
     * reordering a name shifts every case after it.
     */
    public static final EnumNameTable entityTypeNames = new EnumNameTable(
            "LINE", "POINT", "CIRCLE", "ARC", "TEXT", "POLYLINE", "LWPOLYLINE", "VERTEX", "DIMENSION", "INSERT", "BLOCK", "ATTDEF", "ATTRIB", "VIEWPORT");

    /**
     * Creates a complex entity according to the DXF code value or
     * returns {@code null}
     *
     * @param value The DXF code value.
     * @return Corresponding entity or {@code null}
     */
    public static DwgObject createEntity(int value) {
        // Only these three values produce an object. Every other value returns null, which callers
        // must check.
        switch (value) {
            case 9:
                return new DxfHeaderEntity();
            case 30:
                return new ComplexEntity();
            case 46:
                return new CompoundEntity();
        }
        return null;
    }

    /**
     * Get the entity type name according to the reading context.
     *
     * @param context The reader context.
     * @return The Entity type name.
     */
    public static String entityTypeName(DxfReaderContext context) {
        // ARC (index 3) also maps to AcDbCircle, and ATTRIB (index 12) maps to AcDbText, so these
        // names are not one to one. Any other index falls to the default.
        switch (entityTypeNames.indexOf(context.typeInfo.getName())) {
            case 0:
                return "AcDbLine";
            case 1:
                return "AcDbPoint";
            case 2:
                return "AcDbCircle";
            case 3:
                return "AcDbCircle";
            case 4:
                return "AcDbText";
            case 5:
                return "AcDb2dPolyline";
            case 6:
                return "AcDbPolyline";
            case 7:
                return "AcDbVertex";
            case 8:
                return "AcDbDimension";
            case 9:
                return "AcDbBlockReference";
            case 10:
                return "AcDbBlockBegin";
            case 11:
                return "AcDbAttributeDefinition";
            case 12:
                return "AcDbText";
            case 13:
                return "AcDbViewport";
            default:
                return StringFormatter.EMPTY;
        }
    }

    /**
     * Unwraps an entity with the type code 9 to its inner entity;
     * any other entity is returned as it is.
     *
     * @param entity The entity.
     * @return The unwrapped entity.
     */
    public static DwgObject unwrapEntity(DwgObject entity) {
        // The cast assumes every object with type code 9 is a DxfHeaderEntity, as createEntity(9)
        // builds. Any other class with that code throws ClassCastException. A null entity throws
        // NullPointerException.
        if (entity.getTypeCode() == 9) {
            return ((DxfHeaderEntity) entity).getEntity();
        }
        return entity;
    }

    /**
     * Private so that the class is used only through its static members.
     */
    private DxfEntityFactory() {
    }
}
