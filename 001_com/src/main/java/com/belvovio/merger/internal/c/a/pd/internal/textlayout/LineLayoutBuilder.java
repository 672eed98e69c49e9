/*
 * Arranges a frame's positioned pixel items and text items into one ordered list of layout
 * entries. layout sorts the pixel items with the injected comparator into a linked list. For each
 * line, collectRuns removes the items near that line and sorts them into matched, above, below and
 * grouped runs; the pending text items above the line's midline are pulled out, and a row layout
 * is built for the line. Pixel and text items still unclaimed after the last line are appended at
 * the end. layoutSegments handles a bare fragment collection by splitting it into rows by top edge
 * and passing each row to addFragments. Removed nodes leave the shared linked lists, so no later
 * line sees them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textlayout;

import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextFragmentCollection;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.DefaultPixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LayoutBase;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LayoutInput;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LayoutResult;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LineInfo;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LineSegment;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.RowLayout;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.TextItem;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.layoutmodel.LineSequence;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class LineLayoutBuilder implements LayoutBuilder {
    /**
     * Orders pixel items, both for the initial sort in sortByPosition and again inside
     * groupAdjacentRows. collectRuns walks the items in this order.
     */
    private final Comparator<DefaultPixelLoader> comparer;

    public LineLayoutBuilder(Comparator<DefaultPixelLoader> comparer) {
        this.comparer = comparer;
    }

    /**
     * Each line's output goes in this order: text items above its midline, then its grouped runs
     * as sequences, then the line's own row layout. Leftover pixels and text items follow after
     * all lines.
     */
    @Override
    public final GenericList<TokenIterator> layout(FrameDimensionIds frame) {
        List2 rows = new List2();
        LinkedList2<DefaultPixelLoader> sorted = sortByPosition(new List2<DefaultPixelLoader>(frame.pixels));
        // Pending text items not yet placed. extractAboveMidline removes nodes from this list as
        // each line claims them, so each item is emitted at most once.
        LinkedList2 remaining = new LinkedList2();
        Iterator textIterator = frame.textItems.iterator();
        while (textIterator.hasNext()) {
            remaining.addLast((TextItem) textIterator.next());
        }
        Iterator lineIterator = frame.lines.iterator();
        // The try/finally here and elsewhere disposes an iterator only when it also implements
        // Disposable. Plain iterators are left alone.
        try {
            while (lineIterator.hasNext()) {
                LineInfo line = (LineInfo) lineIterator.next();
                // collectRuns has to run first. It removes the line's pixels from sorted and gives
                // back the matched, above, below and group lists that the next two steps consume.
                LayoutResult runs = collectRuns(line, sorted);
                rows.addRange(extractAboveMidline(line, remaining));
                rows.addRange(buildRows(runs.rowGroups));
                rows.addItem(buildLineLayout(line, frame, runs));
            }
        } finally {
            if (TypeCast.isInstance(lineIterator, Disposable.class)) {
                ((Disposable) lineIterator).dispose();
            }
        }
        // Only pixels that no line claimed remain in sorted here. They are grouped by adjacency on
        // their own.
        rows.addRange(buildLayout(sorted));
        rows.addRange(remaining);
        return rows;
    }

    /**
     * Uses a single RowLayout with no line behind it. Empty input still yields that layout,
     * holding one row with an empty segment.
     */
    @Override
    public final GenericList<TokenIterator> layoutSegments(LayoutInput inputBlock) {
        RowLayout layout = new RowLayout(null);
        List2 rows = new List2();
        rows.addItem(layout);
        if (inputBlock.getTextFragments().size() == 0) {
            layout.getRow(0).addItem(new LineSegment(null));
            return rows;
        }
        List2 byRow = groupByRow(inputBlock.getTextFragments());
        LineSegment openSeg = null;
        for (int i = 0; i < byRow.size(); i++) {
            List2 row = (List2) byRow.get_Item(i);
            HatchStyle rowSeq = layout.getRow(i);
            // The one-element array acts as an in/out parameter. addFragments may replace the open
            // segment, and the new value is read back on the next statement.
            LineSegment[] argNew = new LineSegment[]{openSeg};
            addFragments(row, rowSeq, null, inputBlock, argNew);
            openSeg = argNew[0];
            // Every row except the last gets a HotkeyPrefix entry. The open segment is then
            // cleared, so the next row's first fragment always starts a fresh segment.
            if (i != byRow.size() - 1) {
                rowSeq.addItem(new HotkeyPrefix());
                openSeg = null;
            }
        }
        return rows;
    }

    /**
     * Splits fragments into rows by upper edge. The first threshold is the URY of the fragment at
     * index 1, minus 0.001. A fragment whose URY falls below the current threshold opens a new row
     * and becomes the new threshold. Example: if that fragment has URY 700, the threshold is
     * 699.999. Fragments with URY 700, 700, 688 then form row 0 with the two 700s, and 688 opens
     * row 1 with threshold 688. A fragment higher than the threshold stays in the current row.
     */
    private static List2<List2<TextFragment>> groupByRow(TextFragmentCollection inputFrame) {
        List2 result = new List2();
        if (inputFrame.size() == 0) {
            return result;
        }
        double y = 0.0;
        int index = 0;
        result.addItem(new List2());
        y = ((TextFragment) inputFrame.get_Item(1)).getRectangle().getURY() - 0.001;
        Iterator iterator = inputFrame.iterator();
        try {
            while (iterator.hasNext()) {
                TextFragment textItem = (TextFragment) iterator.next();
                if (textItem.getRectangle().getURY() < y) {
                    index++;
                    y = textItem.getRectangle().getURY();
                    result.addItem(new List2());
                }
                ((List2) result.get_Item(index)).addItem(textItem);
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Sorts the given list in place, then copies it into a linked list. collectRuns and
     * buildLayout can then remove nodes while walking it.
     */
    private LinkedList2<DefaultPixelLoader> sortByPosition(List2<DefaultPixelLoader> pixels) {
        pixels.sort(comparer);
        LinkedList2<DefaultPixelLoader> result = new LinkedList2<DefaultPixelLoader>();
        Iterator iterator = pixels.iterator();
        try {
            while (iterator.hasNext()) {
                DefaultPixelLoader pixel = (DefaultPixelLoader) iterator.next();
                result.addLast(pixel);
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Walks the pixel items in sorted order and gets a position code for each rectangle against
     * the line's path. Code 4 ends the walk, leaving that node and all later ones for later lines.
     * Codes 0 and 1 become a match with state 4 when a nearest fragment is found; otherwise they
     * join the runs with state 1, but only if above the midline. Code 3 always joins the runs.
     * Codes 5 and 6 join the runs when taller than the line and above its midline. Otherwise they
     * go to above (state 2) or below (state 3). Codes 7 and 9 are taken only within a small band
     * around the path's start Y. Any item not taken stays in the list.
     */
    private LayoutResult collectRuns(LineInfo line, LinkedList2<DefaultPixelLoader> remaining) {
        // Used only in the code 7 and 9 case, as the fraction of one segment's share of the path's
        // vertical span that forms the band.
        double maxLineHeight = 0.1;
        LayoutResult result = new LayoutResult();
        List2 runs = null;
        // next is captured before any removeNode call, so unlinking the current node does not
        // break the walk.
        for (LinkedListNode<DefaultPixelLoader> pixelNode = remaining.getFirstNode(), next; pixelNode != null; pixelNode = next) {
            next = pixelNode.getNext();
            int relPos = PointOnPathCalculator.relativePosition(pixelNode.getValue().getRectangle(), line.getPath());
            // This break runs before the switch, so it leaves the for loop rather than just the
            // switch.
            if (relPos == 4) {
                break;
            }
            switch (relPos) {
                case 0:
                case 1: {
                    TextFragment[] argNearest = new TextFragment[]{null};
                    boolean match = findNearestFragment(line, pixelNode.getValue(), argNearest);
                    TextFragment nearest = argNearest[0];
                    if (match) {
                        pixelNode.getValue().setState(4);
                        pixelNode.getValue().setFragment(nearest);
                        ((List2) result.matched).addItem(pixelNode.getValue());
                        remaining.removeNode(pixelNode);
                        break;
                    }
                    // A run that neither matches nor lies above the midline stays in the list. A
                    // later line or the final grouping can still take it.
                    if (!isAboveMidline(line, pixelNode.getValue())) break;
                    pixelNode.getValue().setState(1);
                    if (runs == null) {
                        runs = new List2();
                    }
                    runs.addItem(pixelNode.getValue());
                    remaining.removeNode(pixelNode);
                    break;
                }
                case 3: {
                    pixelNode.getValue().setState(1);
                    if (runs == null) {
                        runs = new List2();
                    }
                    runs.addItem(pixelNode.getValue());
                    remaining.removeNode(pixelNode);
                    break;
                }
                case 5: {
                    if (isTallerThanLine(line, pixelNode.getValue())) {
                        // A taller item below the midline is skipped entirely. It is neither added
                        // to above nor to runs.
                        if (!isAboveMidline(line, pixelNode.getValue())) break;
                        pixelNode.getValue().setState(1);
                        if (runs == null) {
                            runs = new List2();
                        }
                        runs.addItem(pixelNode.getValue());
                        remaining.removeNode(pixelNode);
                        break;
                    }
                    pixelNode.getValue().setState(2);
                    ((List2) result.above).addItem(pixelNode.getValue());
                    remaining.removeNode(pixelNode);
                    break;
                }
                case 6: {
                    if (isTallerThanLine(line, pixelNode.getValue())) {
                        if (!isAboveMidline(line, pixelNode.getValue())) break;
                        pixelNode.getValue().setState(1);
                        if (runs == null) {
                            runs = new List2();
                        }
                        runs.addItem(pixelNode.getValue());
                        remaining.removeNode(pixelNode);
                        break;
                    }
                    ((List2) result.below).addItem(pixelNode.getValue());
                    pixelNode.getValue().setState(3);
                    remaining.removeNode(pixelNode);
                    break;
                }
                case 7: 
                case 9: {
                    Point[] argStart = new Point[]{null};
                    Point[] argEnd = new Point[]{null};
                    PointOnPathCalculator.getEndpoints(line.getPath(), argStart, argEnd);
                    Point start = argStart[0];
                    Point end = argEnd[0];
                    // Example: the path starts at Y 100 and ends at Y 140, with 4 segments. The
                    // band is 0.1 * 40 / 4 = 1.0, so LLY must lie strictly between 99 and 101.
                    // Outside that band the item stays in the list.
                    double midHeight = maxLineHeight * (end.getY() - start.getY()) / (double) line.getSegments().size();
                    if (!(pixelNode.getValue().getRectangle().getLLY() < start.getY() + midHeight) || !(pixelNode.getValue().getRectangle().getLLY() > start.getY() - midHeight)) break;
                    // The state set here decides which list the item joins. Code 9 goes to below
                    // and code 7 goes to above.
                    pixelNode.getValue().setState(relPos == 9 ? 3 : 2);
                    if (pixelNode.getValue().getState() == 3) {
                        ((List2) result.below).addItem(pixelNode.getValue());
                    } else {
                        ((List2) result.above).addItem(pixelNode.getValue());
                    }
                    remaining.removeNode(pixelNode);
                }
            }
        }
        // groupAdjacentRows is called only when at least one run was collected. Otherwise
        // rowGroups stays as LayoutResult created it.
        if (runs != null) {
            groupAdjacentRows(runs, result.rowGroups);
        }
        return result;
    }

    /**
     * Returns false when the path has no positive length, or when the run is taller than 1.3 times
     * the path length per segment. Example: length 60 over 3 segments gives 20, so runs taller
     * than 26 are rejected. Otherwise the method picks the fragment across all segments whose
     * left-edge midpoint is closest to the run's right-edge midpoint. It returns false if the line
     * has no fragments.
     */
    private static boolean findNearestFragment(LineInfo line, DefaultPixelLoader run, TextFragment[] argResult) {
        double maxSegmentStrokeWidth = 1.3;
        argResult[0] = null;
        double len = PointOnPathCalculator.pathLength(line.getPath());
        if (len <= 0.0) {
            return false;
        }
        double segHeight = len / (double) line.getSegments().size();
        if (run.getRectangle().getHeight() > 1.3 * segHeight) {
            return false;
        }
        // The run is measured from its right edge and each fragment from its left edge. The match
        // therefore favours the fragment that starts just after the run ends.
        Point runMid = new Point(run.getRectangle().getURX(), run.getRectangle().getLLY() + (run.getRectangle().getURY() - run.getRectangle().getLLY()) / 2.0);
        // One Point instance is reused for every fragment, so no point is allocated per iteration.
        Point fragMid = new Point(0.0, 0.0);
        double minDistance = Double.MAX_VALUE;
        TextFragment result = null;
        Iterator segmentIterator = line.getSegments().iterator();
        try {
            while (segmentIterator.hasNext()) {
                List2 seg = (List2) segmentIterator.next();
                Iterator fragmentIterator = seg.iterator();
                try {
                    while (fragmentIterator.hasNext()) {
                        TextFragment frag = (TextFragment) fragmentIterator.next();
                        fragMid.setX(frag.getRectangle().getLLX());
                        fragMid.setY(frag.getRectangle().getLLY() + (frag.getRectangle().getURY() - frag.getRectangle().getLLY()) / 2.0);
                        double d = Point.distance(runMid, fragMid);
                        // Because the comparison is strict, the earliest fragment wins when
                        // several are equally close.
                        if (!(d < minDistance)) continue;
                        minDistance = d;
                        result = frag;
                    }
                } finally {
                    if (TypeCast.isInstance(fragmentIterator, Disposable.class)) {
                        ((Disposable) fragmentIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCast.isInstance(segmentIterator, Disposable.class)) {
                ((Disposable) segmentIterator).dispose();
            }
        }
        if (ObjectExtensions2.equals(null, result)) {
            return false;
        }
        argResult[0] = result;
        return true;
    }

    /**
     * Compares the rectangle's vertical center with the Y halfway between the path's endpoints.
     * Example: endpoints at Y 100 and 140 give a midpoint of 120. A rectangle from LLY 118 to URY
     * 126 has center 122, so the result is true.
     */
    private static boolean isAboveMidline(LineInfo line, DefaultPixelLoader run) {
        Point[] argStart2 = new Point[]{null};
        Point[] argEnd2 = new Point[]{null};
        PointOnPathCalculator.getEndpoints(line.getPath(), argStart2, argEnd2);
        Point start2 = argStart2[0];
        Point end2 = argEnd2[0];
        double midHeight2 = start2.getY() + (end2.getY() - start2.getY()) / 2.0;
        return run.getRectangle().getLLY() + (run.getRectangle().getURY() - run.getRectangle().getLLY()) / 2.0 > midHeight2;
    }

    /**
     * The rectangle's height is compared with end Y minus start Y. When the end lies below the
     * start, that difference is zero or negative, so any rectangle with positive height counts as
     * taller.
     */
    private static boolean isTallerThanLine(LineInfo line, DefaultPixelLoader run) {
        Point[] argStart = new Point[]{null};
        Point[] argEnd = new Point[]{null};
        PointOnPathCalculator.getEndpoints(line.getPath(), argStart, argEnd);
        Point start = argStart[0];
        Point end = argEnd[0];
        return run.getRectangle().getURY() - run.getRectangle().getLLY() > end.getY() - start.getY();
    }

    /**
     * Sorts the pixels in place, then appends groups to rows. Each item is positioned against the
     * item just before it, not against the group's first item. Codes 5 and 8 put it at the front
     * of the current group. Codes 6 and 10 put it at the end. Any other code starts a new group,
     * and so does the very first item.
     */
    private void groupAdjacentRows(List2<DefaultPixelLoader> pixels, List2<List2<DefaultPixelLoader>> rows) {
        pixels.sort(comparer);
        List2<DefaultPixelLoader> segment = null;
        DefaultPixelLoader previousRun = null;
        Iterator iterator = pixels.iterator();
        try {
            while (iterator.hasNext()) {
                DefaultPixelLoader run = (DefaultPixelLoader) iterator.next();
                if (previousRun == null) {
                    segment = new List2();
                    segment.addItem(run);
                    previousRun = run;
                    rows.addItem(segment);
                    continue;
                }
                // The previous item's rectangle is turned into points so it can be used as the
                // reference shape in place of a path.
                switch (PointOnPathCalculator.relativePosition(run.getRectangle(), previousRun.getRectangle().toPoints())) {
                    case 5: 
                    case 8: {
                        segment.insertItem(0, run);
                        break;
                    }
                    case 6: 
                    case 10: {
                        segment.addItem(run);
                        break;
                    }
                    default: {
                        segment = new List2();
                        segment.addItem(run);
                        rows.addItem(segment);
                        break;
                    }
                }
                previousRun = run;
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Removes every text item in the list that is above the line's midline, and returns those
     * items in list order. Items below stay pending for later lines. The cast assumes every node
     * holds a TextItem; anything else would throw a ClassCastException.
     */
    private static GenericList<TokenIterator> extractAboveMidline(LineInfo line, LinkedList2<TokenIterator> fragments) {
        List2 res = new List2();
        for (LinkedListNode<TokenIterator> node = fragments.getFirstNode(), next; node != null; node = next) {
            next = node.getNext();
            TextItem frag = (TextItem) node.getValue();
            if (!isFragmentAboveMidline(line, frag)) continue;
            res.addItem(frag);
            fragments.removeNode(node);
        }
        return res;
    }

    /**
     * Unlike isAboveMidline, this checks the rectangle's upper edge. A fragment qualifies as soon
     * as its top passes the midpoint between the path's endpoints.
     */
    private static boolean isFragmentAboveMidline(LineInfo line, TextItem fragment) {
        double fragBottom = fragment.getRectangle().getURY();
        Point[] argStart = new Point[]{null};
        Point[] argEnd = new Point[]{null};
        PointOnPathCalculator.getEndpoints(line.getPath(), argStart, argEnd);
        Point start = argStart[0];
        Point end = argEnd[0];
        double midHeight = start.getY() + (end.getY() - start.getY()) / 2.0;
        return fragBottom > midHeight;
    }

    /**
     * Makes one LineSequence per group, keeping the group's order. The front inserts made by
     * groupAdjacentRows therefore carry through to the sequence.
     */
    private static GenericList<TokenIterator> buildRows(List2<List2<DefaultPixelLoader>> rows) {
        List2 seqs = new List2();
        Iterator rowIterator = rows.iterator();
        while (rowIterator.hasNext()) {
            List2 row = (List2) rowIterator.next();
            LineSequence seq = new LineSequence();
            Iterator pixelIterator = row.iterator();
            while (pixelIterator.hasNext()) {
                DefaultPixelLoader textLine = (DefaultPixelLoader) pixelIterator.next();
                seq.addFragment(textLine);
            }
            seqs.addItem(seq);
        }
        return seqs;
    }

    /**
     * Copies the matched pixels into a linked list so addFragments can take each match at most
     * once. Above items are added first. Each segment of the input line then becomes one row.
     * Below items are added last, as unmatched entries.
     */
    private static LayoutBase buildLineLayout(LineInfo inputLine, SegmentSource normalizedLine, LayoutResult runs) {
        LinkedList2<DefaultPixelLoader> left = new LinkedList2<DefaultPixelLoader>();
        Iterator matchedIterator = runs.matched.iterator();
        try {
            while (matchedIterator.hasNext()) {
                DefaultPixelLoader run = (DefaultPixelLoader) matchedIterator.next();
                left.addLast(run);
            }
        } finally {
            if (TypeCast.isInstance(matchedIterator, Disposable.class)) {
                ((Disposable) matchedIterator).dispose();
            }
        }
        RowLayout result = new RowLayout(inputLine);
        Iterator aboveIterator = runs.above.iterator();
        try {
            while (aboveIterator.hasNext()) {
                DefaultPixelLoader run = (DefaultPixelLoader) aboveIterator.next();
                result.addFragment(run);
            }
        } finally {
            if (TypeCast.isInstance(aboveIterator, Disposable.class)) {
                ((Disposable) aboveIterator).dispose();
            }
        }
        LineSegment openSeg = null;
        for (int i = 0; i < inputLine.getSegments().size(); ++i) {
            List2 row = (List2) inputLine.getSegments().get_Item(i);
            HatchStyle rowSeq = result.getRow(i);
            LineSegment[] argNew = new LineSegment[]{openSeg};
            addFragments(row, rowSeq, left, normalizedLine, argNew);
            openSeg = argNew[0];
            // The open segment carries over into the next row unless ModeScore.isBreak reports a
            // break at this row. In that case it is closed and dropped, so the next row starts a
            // new segment.
            if (openSeg == null || !ModeScore.isBreak(inputLine.getSegments(), normalizedLine.getSegments(), i)) continue;
            openSeg.setClosed(true);
            openSeg = null;
        }
        Iterator belowIterator = runs.below.iterator();
        try {
            while (belowIterator.hasNext()) {
                DefaultPixelLoader run = (DefaultPixelLoader) belowIterator.next();
                result.addUnmatched(run);
            }
        } finally {
            if (TypeCast.isInstance(belowIterator, Disposable.class)) {
                ((Disposable) belowIterator).dispose();
            }
        }
        return result;
    }

    /**
     * For each fragment, any matched pixel tied to it is placed in the row first. The fragment
     * then joins the open segment or starts a new one. argOpenSeg carries the open segment in and
     * out, so a segment can span rows.
     */
    private static void addFragments(List2<TextFragment> row, HatchStyle rowSeq, LinkedList2<DefaultPixelLoader> left, SegmentSource normalizedLine, LineSegment[] argOpenSeg) {
        for (int i2 = 0; i2 < row.size(); ++i2) {
            TextFragment frag = row.get_Item(i2);
            DefaultPixelLoader[] argMatch = new DefaultPixelLoader[]{null};
            boolean isMatch = takeFragmentMatch(left, frag, argMatch);
            DefaultPixelLoader run = argMatch[0];
            if (isMatch) {
                rowSeq.addItem(run);
                // Clearing the open segment forces the fragment after a matched pixel into a new
                // segment. The pixel then sits between segments instead of inside one.
                argOpenSeg[0] = null;
            }
            LineJoinType[] argSegIdx = new LineJoinType[]{null};
            boolean isJoin = ModeScore.isJoinable(frag, normalizedLine.getSegments(), argSegIdx);
            LineJoinType segIdx = argSegIdx[0];
            // A new segment starts in any of these cases: none is open; the text state differs;
            // the open segment is not open but the fragment is joinable; or the open segment is
            // open but the fragment is not joinable or its join type value differs. Only joinable
            // fragments give the new segment a join type.
            if (ObjectExtensions2.equals(null, argOpenSeg[0]) || !ModeScore.sameState(argOpenSeg[0].textState, frag.getTextState()) || !argOpenSeg[0].isOpen() && isJoin || argOpenSeg[0].isOpen() && (!isJoin || !StringHelper.equals(argOpenSeg[0].joinType.getValue(), segIdx.getValue()))) {
                argOpenSeg[0] = isJoin ? new LineSegment(segIdx, frag.getTextState()) : new LineSegment(frag.getTextState());
                rowSeq.addItem(argOpenSeg[0]);
            }
            argOpenSeg[0].addFragment(frag);
            // breakIndices stores positions inside the segment's own fragment list, not row
            // positions. That is why the index is taken from the segment's current size.
            if (ModeScore.isLineEnd((List)row, i2)) {
                argOpenSeg[0].breakIndices.add(argOpenSeg[0].getFragments().size() - 1);
            }
        }
        // Layouts without a line, as in layoutSegments, never get this row-end break index.
        if (rowSeq.layout.line != null && ModeScore.isRowBreak(rowSeq.layout.line.getSegments(), rowSeq.rowIndex)) {
            argOpenSeg[0].breakIndices.add(argOpenSeg[0].getFragments().size() - 1);
        }
    }

    /**
     * Finds the first pixel whose fragment equals frag and unlinks it, so a pixel is placed at
     * most once. A null list, as passed by layoutSegments, or an empty list gives false with a
     * null result.
     */
    private static boolean takeFragmentMatch(LinkedList2<DefaultPixelLoader> left, TextFragment frag, DefaultPixelLoader[] argResult) {
        argResult[0] = null;
        if (left == null) {
            return false;
        }
        if (left.size() == 0) {
            return false;
        }
        LinkedListNode<DefaultPixelLoader> node = left.getFirstNode();
        while (node != null) {
            LinkedListNode<DefaultPixelLoader> next = node.getNext();
            if (ObjectExtensions2.equals(node.getValue().getFragment(), frag)) {
                argResult[0] = node.getValue();
                left.removeNode(node);
                return true;
            }
            node = next;
        }
        return false;
    }

    /**
     * Empty input returns an empty list at once. Otherwise the leftovers are copied into a new
     * list, which groupAdjacentRows sorts and groups again before they become sequences.
     */
    private GenericList<TokenIterator> buildLayout(LinkedList2<DefaultPixelLoader> pixels) {
        if (pixels.size() == 0) {
            return new List2();
        }
        List2 rows = new List2();
        groupAdjacentRows(new List2<DefaultPixelLoader>(pixels), rows);
        return buildRows(rows);
    }
}
