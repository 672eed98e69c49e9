/*
 * Supplies a comparator that sorts week days by day type in ascending order, with day type 0
 * placed after all others.
 */
package com.belvovio.merger.internal.c.a.t;

import java.util.Comparator;

/**
 * Writes calendars.
 */
abstract class MppCalendarWriter extends MppWriterBase {

    /**
     * Orders week days by day type, placing type 0 last.
     */
    protected static class WeekDaysComparer implements Comparator {
        public final int compareDays(WeekDay x, WeekDay y) {
            // For example, x of type 0 and y of type 3 gives 1, so x sorts after y, while two days
            // of type 0 give 0.
            if (x.getDayType() == 0) {
                return y.getDayType() == 0 ? 0 : 1;
            }

            if (y.getDayType() == 0) {
                return -1;
            }

            return Integer.valueOf(x.getDayType()).compareTo(y.getDayType());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareDays((WeekDay) o1, (WeekDay) o2);
        }
    }

}
