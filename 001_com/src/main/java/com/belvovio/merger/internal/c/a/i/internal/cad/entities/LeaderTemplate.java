/*
 * Describes a leader template entity. The constructor sets a fixed entity type, registers eight
 * tags on the entity through TagFactory, and starts with an empty list of polyline entries. The
 * primary data and secondary block data start as null until their setters run, and the accessors
 * store and return the references as given.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.shaded.library.core.internal.tags.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.shaded.library.core.system.collections.Generic.List;

public class LeaderTemplate extends CadEntity {
    private PrimaryData primaryData;
    private BlockData secondaryData;
    private List<PolylineData> entries;

    public LeaderTemplate() {
        this.setEntityType(87);

        String inflated = "";

        // Registers the tags on this entity; the created properties are not kept.
        TagFactory.create(90, this, inflated);
        TagFactory.create(170, this, inflated);
        TagFactory.create(91, this, inflated);
        TagFactory.create(92, this, inflated);
        TagFactory.create(62, this, inflated);
        TagFactory.create(93, this, inflated);
        TagFactory.create(171, this, inflated);
        TagFactory.create(94, this, inflated);

        // The list starts empty, so getEntries returns a usable list until setEntries replaces it.
        entries = new List<PolylineData>();
    }

    public final PrimaryData getPrimaryData() {
        return primaryData;
    }

    public final void setPrimaryData(PrimaryData value) {
        primaryData = value;
    }

    public final BlockData getSecondaryData() {
        return secondaryData;
    }

    public final void setSecondaryData(BlockData value) {
        secondaryData = value;
    }

    public final List<PolylineData> getEntries() {
        return entries;
    }

    public final void setEntries(List<PolylineData> value) {
        entries = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // Passes this object to the visitor, and Java picks the visitor's LeaderTemplate overload
        // at compile time.
        visitor.visit(this);
    }
}
