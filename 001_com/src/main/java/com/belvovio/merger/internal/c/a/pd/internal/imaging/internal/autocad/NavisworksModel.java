/*
 * Holds a model handle, a list of double tags and a trailing double tag, and serialises them
 * through DwgWriter in a fixed order. writeTo emits the entity header, the subclass marker, the
 * handle tag, each tag in the list in iteration order and finally the trailer. accept hands the
 * object to a visitor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writer.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitor.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

/**
 Navisworks model.
*/
public class NavisworksModel extends DwgEntity {
    /**
     * Created with group code 340 and the subclass name. setModelHandle replaces the tag, and
     * writeTo emits whichever tag is held at write time.
     */
    private StringTag modelHandle;
    private ItemList<DoubleTag> entities;
    private DoubleTag trailer;

    /**
     * Sets type code 8 and starts with an empty list, so a fresh instance writes only the handle
     * and trailer after its header.
     */
    public NavisworksModel() {
        setTypeCode(8);
        this.modelHandle = (StringTag)PropertyFactory.create(340, this, "AcDbNavisworksModel");
        this.entities = new ItemList<DoubleTag>();
        this.trailer = new DoubleTag(40);
    }

    public final StringTag getModelHandle() {
        return this.modelHandle;
    }

    public final void setModelHandle(StringTag value) {
        this.modelHandle = value;
    }

    /**
     * Returns the live list, so items added to it are written by the next writeTo call.
     */
    public final ItemList<DoubleTag> getEntities() {
        return this.entities;
    }

    public final void setEntities(ItemList<DoubleTag> value) {
        this.entities = value;
    }

    public final DoubleTag getTrailer() {
        return this.trailer;
    }

    public final void setTrailer(DoubleTag value) {
        this.trailer = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeTo(DwgWriter writer, BinaryWriter binaryWriter) {
        // The header comes first and the 100 marker next, ahead of the handle and list tags.
        writeEntityHeader(writer, binaryWriter, "Coordination Model");
        writer.writeString(binaryWriter, "100", "AcDbNavisworksModel");
        writer.writeTag(binaryWriter, this.modelHandle);
        Iterator<DoubleTag> iterator = this.entities.iterator();
        try {
            while (iterator.hasNext()) {
                writer.writeTag(binaryWriter, iterator.next());
            }
        } finally {
            // Release the iterator if it holds resources
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        // The trailer is written after the list even when the list is empty.
        writer.writeTag(binaryWriter, this.trailer);
    }
}
