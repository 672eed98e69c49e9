/*
 * Records element references per selfIdx group, with a per-reference count and type, plus one
 * primary container element, and sums all recorded lengths. Containers replace the primary instead
 * of joining a group.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.ObjectIntMap;
import java.util.ArrayList;

final class ShapeGroupTracker {

    private ArrayList<ElementRef>[] groups = new ArrayList[6];
    private ObjectIntMap<ElementRef> indexMap = new ObjectIntMap<ElementRef>();
    private ObjectIntMap<ElementRef> typeMap = new ObjectIntMap<ElementRef>();
    private int totalCount;
    private LayoutElement primaryRef;
    private int primaryIndex;

    /**
     * selfIdx must be 1 to 6, since it indexes the six-slot groups array after subtracting one.
     * Every call, container or not, adds contentLength to the total. Adding the same ref twice
     * lists it twice but keeps only its latest count and type.
     */
    final void addEntry(ElementRef ref, int containerIdx, int selfIdx,
                        int contentLength, boolean isContainer) {
        if (isContainer) {
            this.primaryRef = ref.getEndElement();
            this.primaryIndex = contentLength;
        } else {
            int key = selfIdx - 1;
            if (this.groups[key] == null) {
                this.groups[key] = new ArrayList<ElementRef>();
            }
            this.groups[key].add(ref);
            this.indexMap.put(ref, contentLength);
            this.typeMap.put(ref, containerIdx);
        }

        this.totalCount += contentLength;
    }

    final int countOf(ElementRef marker) {
        return (this.indexMap.containsKey(marker))
                ? this.indexMap.get(marker) : 0;
    }

    final ArrayList<ElementRef> getGroup(int selfIdx) {
        int i = selfIdx - 1;
        return (this.groups[i] != null) ? this.groups[i] : null;
    }

    /**
     * Adds the stored count of each listed reference: with counts 3 and 5 the result is 8, and a
     * missing group gives 0.
     */
    final int sumGroup(int selfIdx) {
        ArrayList<ElementRef> list = getGroup(selfIdx);
        if (list == null) return 0;
        int sum = 0;
        for (ElementRef m : list) {
            sum += countOf(m);
        }
        return sum;
    }

    final LayoutElement[] getRefs(ElementRef marker) {
        // Type 4 yields the start element, 5 the end, and 6 both; any other type gives null.
        switch (this.typeMap.get(marker)) {
            case 4:
                return new LayoutElement[]{marker.getStartElement()};
            case 5:
                return new LayoutElement[]{marker.getEndElement()};
            case 6:
                return new LayoutElement[]{marker.getStartElement(), marker.getEndElement()};
            default:
                return null;
        }
    }

    final int getCount() { return this.totalCount; }
    final LayoutElement getPrimary() { return this.primaryRef; }
    final int getPrimaryIndex() { return this.primaryIndex; }
}
