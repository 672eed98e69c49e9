/*
 * Holds one piece of a split as a start date, an end date and a fixed position index. Every getter
 * and setter copies the DateValue, so callers never share the stored dates and changing a returned
 * value leaves the part unchanged. Equality compares start, end and index.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster;

public class SplitPart {
    private DateValue start = new DateValue();
    private DateValue end = new DateValue();
    private final int index;

    SplitPart(DateValue start, DateValue end, int index) {
        this.setStart(start.copy());
        this.setEnd(end.copy());
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    DateValue getStart() {
        return this.start.copy();
    }

    final void setStart(DateValue start) {
        this.start = start.copy();
    }

    DateValue getEnd() {
        return this.end.copy();
    }

    final void setEnd(DateValue end) {
        this.end = end.copy();
    }

    /**
     * Passes fresh copies of both dates to the start calendar, which computes the interval
     * together with the end calendar.
     */
    final TimeInterval computeRange(Calendar startCal, Calendar endCal) {
        return startCal.computeInterval(this.getStart().copy(), this.getEnd().copy(), endCal);
    }

    @Override
    public boolean equals(Object obj) {
        if (ReferenceComparer.referenceEquals(this, obj)) {
            return true;
        }
        else {
            SplitPart other = TypeCaster.as(obj, SplitPart.class);
            return other != null ? DateValue.areEqual(this.getStart(), other.getStart()) && DateValue.areEqual(this.getEnd(), other.getEnd()) && this.getIndex() == other.getIndex() : false;
        }
    }

    @Override
    public int hashCode() {
        // Combines start, end and index with the 17 and 31 multiplier scheme, using the same three
        // values that equals compares.
        int hashCode = 17;
        hashCode = hashCode * 31 + this.getStart().hashCode();
        hashCode = hashCode * 31 + this.getEnd().hashCode();
        hashCode = hashCode * 31 + this.getIndex();
        return hashCode;
    }

    /**
     * True when the start equals the DateValue.UNSET marker.
     */
    final boolean isStartUnset() {
        return DateValue.areEqual(this.getStart(), DateValue.UNSET);
    }
}
