/*
 * Keeps rates in a SortedDictionary keyed by date, with helpers that reset every rate's standard
 * format and read the first rate.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.SortedDictionary;

import java.util.Date;
import java.util.Iterator;

public class RateByDateCollection extends SortedDictionary<Date, Rate> {
    final void resetAllRates() {
        Iterator iterator = iterator();

        // Calls resetStandardRateFormat on each value, which stores format 6 without syncing any
        // parent resource.
        while (iterator.hasNext()) {
            KeyValuePair pair = (KeyValuePair) iterator.next();

            ((Rate) pair.getValue()).resetStandardRateFormat();
        }
    }

    final Rate getFirstRate() {
        SortedDictionary.Enumerator enumerator = iterator().toEnumerator();

        try {
            // An empty collection returns null, and the finally block disposes the enumerator on
            // both paths.
            if (!enumerator.hasNext()) {
                return null;
            }

            return (Rate) enumerator.getCurrent().getValue();
        } finally {
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
    }
}
