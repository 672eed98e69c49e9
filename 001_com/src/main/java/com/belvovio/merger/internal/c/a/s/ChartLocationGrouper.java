/*
 * Splits an ordered run of points into groups by their grouping flags and adds each group to a
 * PathBuilder as lines or beziers. The builder is created and has segments[0] attached before any
 * group is added. A zero flag opens a new group, and a change between two nonzero flags closes the
 * current group. The next group then starts again from the shared point.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ChartLocation;
import com.belvovio.merger.internal.c.a.s.internal.geometry.PathBuilder;
import com.belvovio.merger.internal.c.a.s.internal.geometry.PathFigure;
import com.belvovio.merger.internal.c.a.s.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.ms.System.ArrayWrapper;

class ChartLocationGrouper {
    /**
     * groupingFlags is read at every point index, so it must be at least as long as locations;
     * segments must hold at least one figure.
     */
    static void groupLocations(PathFigure[] segments, ChartLocation[] locations, int[] groupingFlags, boolean closed) {
        PathBuilder segs = new PathBuilder();
        segments[0].attachTo(segs);
        int type = 0;
        List<ChartLocation> segLocs = null;
        // For a closed figure the first point is appended after the last one, so the final group
        // returns to the start. The appended flag copies the last flag, masked to its low three
        // bits. Example: flags [0,1,1] become [0,1,1,1].
        if (closed) {
            segs.setClosed(closed);
            ChartLocation[] newLocs = (ChartLocation[])ArrayWrapper.unwrap(ArrayWrapper.createInstance(ObjectConverter.typeOf(ChartLocation.class), groupingFlags.length + 1));
            int[] newFlags = new int[groupingFlags.length + 1];
            ArrayWrapper.wrap((Object) locations).copyTo(ArrayWrapper.wrap((Object) newLocs), 0);
            locations[0].copyTo(newLocs[groupingFlags.length]);
            ArrayWrapper.wrap(groupingFlags).copyTo(ArrayWrapper.wrap(newFlags), 0);
            newFlags[groupingFlags.length] = groupingFlags[groupingFlags.length - 1];
            newFlags[groupingFlags.length] &= 7;
            locations = newLocs;
            groupingFlags = newFlags;
        }
        for (int i = 0; i < locations.length; i++) {
            // The pending group is emitted only if it already has a nonzero type; a fresh list
            // then starts at this point.
            if (groupingFlags[i] == 0) {
                if (type != 0 && segLocs != null) {
                    addGroup(segs, segLocs, type);
                }
                segLocs = new List<ChartLocation>();
                type = 0;
            }
            // Example: flags [0,1,1,3,3] over p0..p4. At index 3 the lines group p0,p1,p2 is
            // added, and the new list starts with p2. The last point then adds the beziers group
            // p2,p3,p4.
            if (type != 0 && type != groupingFlags[i]) {
                addGroup(segs, segLocs, type);
                segLocs = new List<ChartLocation>();
                if (i > 0) {
                    segLocs.addItem(locations[i - 1].copy());
                }
            }
            if (segLocs != null) {
                segLocs.addItem(locations[i].copy());
            }
            type = groupingFlags[i];
            // The last point flushes the open group with the last flag as its type. A trailing
            // zero flag therefore adds nothing.
            if (i == locations.length - 1 && segLocs != null) {
                addGroup(segs, segLocs, type);
            }
        }
    }

    // the low three bits of the flag select lines (1) or beziers (3)
    private static void addGroup(PathBuilder segments, List<ChartLocation> segLocs, int type) {
        // Any masked type other than 1 or 3 adds nothing to the path.
        switch (type & 7) {
            case 1: {
                segments.addLines(segLocs.toArray(new ChartLocation[0]));
                break;
            }
            case 3: {
                segments.addBeziers(segLocs.toArray(new ChartLocation[0]));
            }
        }
    }
}
