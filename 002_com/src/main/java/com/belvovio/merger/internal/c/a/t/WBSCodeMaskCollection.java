/*
 * Holds the masks of a WBS code definition in level order. add(item) numbers each mask with its
 * 1-based position, and remove only accepts the mask of the last level.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.libs.project.tasks.private_.Collections.Generic.List;

public class WBSCodeMaskCollection extends AttributeCollectionBase<WBSCodeMask> {
    private IGenericList<WBSCodeMask> items;

    WBSCodeMaskCollection(IGenericList<WBSCodeMask> list) {
        items = list;
    }

    WBSCodeMaskCollection() {
        items = new List<WBSCodeMask>(2);
    }

    @Override
    public boolean add(WBSCodeMask item) {
        // The level is set before insertion, so the first mask added gets 1 and the second gets 2.
        item.setLevel(size() + 1);
        items.addItem(item);

        return true;
    }

    /**
     * Inserts at the given index without setting the mask's level.
     */
    @Override
    public void add(int index, WBSCodeMask mask) {
        items.insertItem(index, mask);
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final boolean contains(Object item) {
        return items.containsItem((WBSCodeMask)item);
    }

    @Override
    public WBSCodeMask get(int index) {
        return items.getItem(index);
    }

    @Override
    public final boolean remove(Object item) {
        if (item == null) {
            return false;
        }

        WBSCodeMask mask = (WBSCodeMask)item;

        // Removal succeeds only for the mask whose level equals the current count, so masks come
        // off from the deepest level first.
        if (mask.getLevel() != size()) {
            return false;
        }

        return items.removeItem(mask);
    }

    @Override
    public WBSCodeMask remove(int index) {
        WBSCodeMask mask = get(index);
        // Returns the mask at index even when remove refused it.
        remove(mask);

        return mask;
    }

    @Override
    public int size() {
        return items.size();
    }

    List<WBSCodeMask> toList() {
        return new List<WBSCodeMask>(items);
    }
}
