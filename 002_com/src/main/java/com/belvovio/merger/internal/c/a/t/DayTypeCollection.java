/*
 * Holds an ordered list of day type codes. The list is built either empty or by unpacking a bit
 * mask in which bit i, for i from 0 to 6, stands for code i + 1. After construction it acts as a
 * mutable list whose reads and writes all go straight to the backing items, and duplicates are not
 * filtered.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.Iterator;

/**
 Represents a collection of {@link DayType} values.
 */
public class DayTypeCollection extends AttributeCollectionBase<Integer> {
    // Maps each single-bit flag to its day type value.
    private static final Dictionary<Integer, Integer> flagValues = buildFlagMap();
    private final IGenericList<Integer> items;

    DayTypeCollection() {
        this.items = new List<>();
    }

    DayTypeCollection(int dayTypes) {
        this.items = this.toFlagList(dayTypes);
    }

    @Override
    public Integer get(int index) {
        return this.items.getItem(index);
    }

    @Override
    public Integer set(int index, Integer value) {
        // The old item is read first so it can be returned after the overwrite.
        Integer item = this.items.getItem(index);
        this.items.setItem(index, value);
        return item;
    }

    @Override
    public boolean add(Integer dayType) {
        // Any exception from the backing list is swallowed and reported as false instead of being
        // thrown.
        try {
            this.items.addItem(dayType);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    public final boolean contains(int dayType) {
        return this.items.containsItem(dayType);
    }

    private static Dictionary<Integer, Integer> buildFlagMap() {
        Dictionary<Integer, Integer> map = new Dictionary<>(7);
        map.addItem(1, 1);
        map.addItem(2, 2);
        map.addItem(4, 3);
        map.addItem(8, 4);
        map.addItem(16, 5);
        map.addItem(32, 6);
        map.addItem(64, 7);
        return map;
    }

    @Override
    public Iterator<Integer> iterator() {
        return this.items.iterator();
    }

    @Override
    public Integer remove(int index) {
        Integer item = this.items.getItem(index);
        this.items.removeAt(index);
        return item;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    private IGenericList<Integer> toFlagList(int dayTypes) {
        IGenericList<Integer> list = new List<>();

        // For example, dayTypes 5 (binary 101) sets bits 0 and 2 and gives codes 1 and 3, in
        // ascending order; bits above 6 are ignored, and 0 yields an empty list.
        for (int i = 0; i < 7; i++) {
            int flag = 1 << i;
            if ((flag & dayTypes) == flag) {
                list.addItem(flagValues.get_Item(flag));
            }
        }

        return list;
    }
}
