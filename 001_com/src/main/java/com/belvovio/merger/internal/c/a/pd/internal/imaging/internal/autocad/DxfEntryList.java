/*
 * A DXF object holding an ordered list of string tags, replaceable as a whole, that hands itself
 * to an EntityVisitor through accept for type-specific handling.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;

public class DxfEntryList extends DxfObject {
    private ItemList<StringTag> entries;

    public DxfEntryList() {
        // The type code is set before any entries exist, and the list starts empty rather than
        // null.
        setObjectType(51);
        entries = new ItemList<StringTag>();
    }

    public final ItemList<StringTag> getEntries() {
        return entries;
    }

    public final void setEntries(ItemList<StringTag> value) {
        entries = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
