/*
 * Holds an integer tag built by PropertyFactory with code 90 under "AcDbIdSet" and a list of
 * string tags, each exposed and replaceable through accessors, and passes itself to a visitor on
 * accept.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

public class IdSetRecord extends DxfObject {
    private IntTag idSet;
    private ItemList<StringTag> items;

    public IdSetRecord() {
        this.setDxfCode(48);
        this.idSet = (IntTag)PropertyFactory.create(90, this, "AcDbIdSet");
        // The list starts empty and, unlike idSet, gets no group code or subclass name when it is
        // created.
        this.items = new ItemList<StringTag>();
    }

    public final ItemList<StringTag> getItems() {
        return this.items;
    }

    public final void setItems(ItemList<StringTag> value) {
        this.items = value;
    }

    public final IntTag getIdSet() {
        return this.idSet;
    }

    public final void setIdSet(IntTag value) {
        this.idSet = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
