/*
 * Models a DXF object whose content is a list of Reactor entries. The constructor sets object type
 * 91 and starts the list empty. The accessors expose or replace that list, and accept hands the
 * object to the visitor's matching visit overload.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.Reactor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Group object holding a list of entries.
 */
public class GroupEntity extends DxfObject {
    private ItemList<Reactor> entries;

    public GroupEntity() {
        setObjectType(91);
        entries = new ItemList<Reactor>();
    }

    public final ItemList<Reactor> getEntries() {
        return entries;
    }

    public final void setEntries(ItemList<Reactor> entries) {
        // Stores the caller's list by reference, so later changes the caller makes to it show
        // through getEntries; null is stored as given.
        this.entries = entries;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
