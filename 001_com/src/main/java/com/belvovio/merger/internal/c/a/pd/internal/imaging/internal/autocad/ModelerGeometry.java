/*
 * Models a solid-derived entity with one short flag tag, made by PropertyFactory with group code
 * 70 under the AcDbModelerGeometry subclass, plus a public list of GeometryEntry items.
 * writeEntity writes five parts in a fixed order: the common header, the subclass marker under
 * group code 100, the flag, the inherited body, and finally the extension data.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.GeometryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Modeler geometry entity.
 */
public class ModelerGeometry extends SolidEntity {
    private ShortTag flag;
    public ItemList<GeometryEntry> Entries = new ItemList<GeometryEntry>();

    public ModelerGeometry() {
        setEntityType(32);
        flag = (ShortTag) PropertyFactory.create(70, this, "AcDbModelerGeometry");
    }

    public final ShortTag getFlag() {
        return flag;
    }

    public final void setFlag(ShortTag flag) {
        this.flag = flag;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeEntity(DwgWriter writer, BinaryWriter binaryWriter) {
        writeHeader(writer, binaryWriter);
        writer.writeString(binaryWriter, "100", "AcDbModelerGeometry");
        writer.writeTag(binaryWriter, flag);
        // The inherited body follows the subclass's own tags, so the flag stays inside the
        // AcDbModelerGeometry section just after its marker.
        writeBody(writer, binaryWriter);
        writer.writeExtensionData(binaryWriter, getExtensionData());
    }
}
