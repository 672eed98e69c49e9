/*
 * Keeps CellSpan runs in a list ordered by start and without overlaps, which the binary search in
 * findOrSplit relies on; findOrSplit isolates a single index into a span of its own.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;

class RunList extends ArrayList
{
    // Returns the span covering exactly index, splitting off the parts before and after it,
    // or inserts a new span at the sorted position when none covers it.
    CellSpan findOrSplit(int index)
    {
        CellSpan span = null;
        if (size() == 0)
        {
            CellSpan piece = new CellSpan(index);
            add(piece);
            return piece;
        }
        int low = 0;
        int high = size() - 1;
        int mid = 0;
        while (low <= high)
        {
            mid = (low + high) / 2;
            span = (CellSpan)get(mid);
            if (index > span.end)
            {
                low = mid + 1;
                continue;
            }
            if (index < span.start)
            {
                high = mid - 1;
                continue;
            }
            // Example: span [2..6] and index 4 leave [2..3], [4..4], [5..6], the outer pieces
            // copying the span's attributes; mid advances after each insert so the next one lands
            // beside the span.
            int head = index - span.start;
            if (head > 0)
            {
                CellSpan piece = new CellSpan(span.start);
                piece.end = piece.start + head - 1;
                piece.copyFrom(span);
                add(mid, piece);
                mid++;
            }
            int tail = span.end - index;
            if (tail > 0)
            {
                CellSpan piece = new CellSpan(index + 1);
                piece.end = piece.start + tail - 1;
                piece.copyFrom(span);
                add(mid + 1, piece);
                mid++;
            }
            span.start = index;
            span.end = index;
            return span;
        }
        // No span covers index, so mid is the last span probed; inserting after it when it starts
        // before index keeps the order: with [0..1],[5..6], index 8 appends at 2 and index 3
        // inserts at 1.
        if (span != null && span.start < index)
        {
            mid++;
        }
        CellSpan piece = new CellSpan(index);
        add(mid, piece);
        return piece;
    }

}
