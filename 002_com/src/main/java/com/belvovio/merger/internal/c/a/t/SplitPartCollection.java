/*
 * List of split parts with a fixed set of slots and an origin date. Both constructors copy each
 * source part into a new SplitPart numbered 0, 1, 2 in enumeration order, discarding the source
 * indexes. One constructor takes the origin from its argument, the other from the first part's
 * start. Slots cannot be replaced or added after construction, but get returns the stored objects,
 * so their dates can still change, as setLastPartEnd does.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster;

import java.util.AbstractList;
import java.util.Iterator;

public class SplitPartCollection extends AbstractList<SplitPart> {
    private final IGenericList<SplitPart> parts = new List<>();
    private DateValue origin = new DateValue();

    SplitPartCollection(DateValue defaultOrigin, IGenericEnumerable<SplitPart> sourceParts) {
        int index = 0;

        Iterator iterator = sourceParts.iterator();
        try {
            while (iterator.hasNext()) {
                SplitPart sp = (SplitPart) iterator.next();
                this.parts.addItem(new SplitPart(sp.getStart().copy(), sp.getEnd().copy(), index++));
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        this.setOrigin(defaultOrigin.copy());
    }

    /**
     * With an empty source, the origin keeps its initial DateValue.
     */
    SplitPartCollection(IGenericEnumerable<SplitPart> sourceParts) {
        int index = 0;

        Iterator iterator = sourceParts.iterator();
        try {
            while (iterator.hasNext()) {
                SplitPart sp = (SplitPart) iterator.next();
                if (index == 0) {
                    this.setOrigin(sp.getStart().copy());
                }
                this.parts.addItem(new SplitPart(sp.getStart().copy(), sp.getEnd().copy(), index++));
            }
        } finally {
            if (TypeCaster.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Changes only the last part's end and does nothing when there are no parts.
     */
    final void setLastPartEnd(DateValue value) {
        if (this.parts.size() > 0) {
            SplitPart last = this.parts.get_Item(this.parts.size() - 1);
            last.setEnd(value.copy());
        }

    }

    final DateValue getOrigin() {
        return this.origin.copy();
    }

    final void setOrigin(DateValue origin) {
        this.origin = origin.copy();
    }

    /**
     * Returns null rather than throwing for an index outside 0..size-1.
     */
    @Override
    public final SplitPart get(int index) {
        return index >= 0 && index < this.size() ? this.parts.get_Item(index) : null;
    }

    /**
     * Slots cannot be replaced; add and remove are left to AbstractList, which rejects them as
     * well.
     */
    @Override
    public final SplitPart set(int index, SplitPart part) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }

    SplitPart getPartAt(int index) {
        return this.get(index);
    }

    @Override
    public final int size() {
        return this.parts.size();
    }

    /**
     * The array holds the stored parts themselves, not copies.
     */
    @Override
    public final SplitPart[] toArray() {
        SplitPart[] o = new SplitPart[this.parts.size()];

        for(int index = 0; index < this.parts.size(); ++index) {
            o[index] = this.parts.get_Item(index);
        }

        return o;
    }
}
