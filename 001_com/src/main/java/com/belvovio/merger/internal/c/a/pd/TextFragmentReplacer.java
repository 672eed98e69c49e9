/*
 * Re-lays out the text around a replaced fragment. The constructor gathers the segments that count
 * as the fragment's line or paragraph and records each one's bounds. applyReplacement then either
 * runs a single-segment path, where it measures free space on the page and clamps it to the
 * margins, or narrows the gathered segments to those in the anchor's table cell and handing them
 * to an lj layout pass. Four ThreadLocal values are shared by every instance on the same thread:
 * the active rectangle, cached table rectangles, their page number, and the document they belong
 * to. The constructor clears them when a fragment from a different document arrives.
 * wrapTextToWidth is a separate static helper that cuts a string to fit a given width.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.linebreak.lj;
import com.belvovio.merger.internal.c.a.pd.internal.l5f.lb;
import com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l13v;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0k;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ly;

class TextFragmentReplacer
{
    /**
     * Width the replacement text must fit. Besides bounding layout, it is used to widen the first
     * segment's bounds in collectLineSegments and to compute free in applyReplacement.
     */
    private double targetWidth;
    private TextFragment fragment;
    private lb firstSegment;
    private boolean ignoreParagraphs;
    private l0t<lb> segments;
    /**
     * Bounds per segment, filled by collectLineSegments and read later by applyReplacement and
     * computeFreeRectangle. It stays null when a replace rectangle is set, because
     * collectLineSegments returns before building it; applyReplacement only iterates it on the
     * path without a rectangle.
     */
    private lf<lb, Rectangle> segmentBounds;
    /**
     * True only when line collection produced exactly the anchor segment itself, compared by
     * reference.
     */
    private boolean singleSegment;

    /**
     * Margin factor applied to expansion on every side once the line bounds have grown past the
     * anchor.
     */
    private static final double EXPANSION_RATIO = 0.62;

    /**
     * Thread-wide state outlives any one replacer, so consecutive replacements on one thread share
     * the active rectangle and the table-rectangle cache until clearThreadState runs.
     */
    private static ThreadLocal<Rectangle> activeRectangle = new ThreadLocal<>();
    private static ThreadLocal<Integer> currentPageNumber = new ThreadLocal<>();
    private static ThreadLocal<ADocument> currentDocument = new ThreadLocal<>();
    private static ThreadLocal<Rectangle[]> pageRectangles = new ThreadLocal<>();

    /**
     * Leaves currentDocument set, so the constructor's document comparison still works after the
     * other three values are cleared.
     */
    public static void clearThreadState()
    {
        activeRectangle.remove();
        currentPageNumber.remove();
        pageRectangles.remove();
    }

    private l0t<Integer> pageNumbers = new l0t<Integer>();

    private static Rectangle activeRectInternal()
    {
        return activeRectangle.get();
    }

    private static void setActiveRectangle(Rectangle activeRect)
    {
        if (activeRect == null)
        {
            activeRectangle.remove();
        }

        activeRectangle.set(activeRect);
    }

    /**
     * When the fragment has no page, this falls back to the rectangles stored in the ThreadLocal,
     * since there is no page to key the engine-document cache.
     */
    private static Rectangle[] getFragmentPageRectangles(TextFragment obj)
    {
        if(obj.getPage() == null)
        {
            return pageRectangles.get();
        }
        return getPageRectangles(obj.getPage());
    }

    /**
     * Table rectangles are kept in a store reached through the page's engine document and keyed by
     * the boxed page number; the result is null until setPageRectangles has stored something for
     * that page.
     */
    private static Rectangle[] getPageRectangles(Page page)
    {
        return (Rectangle[]) page.getDocument().getEngineDoc().lf().l6k().lj().l0h().lI().lI(Integer.valueOf(page.getNumber()));
    }

    private static void setPageRectangles(Page page, Rectangle[] rects)
    {
        if (page == null)
        {
            pageRectangles.set(rects);
        }

        page.getDocument().getEngineDoc().lf().l6k().lj().l0h().lI().lf(Integer.valueOf(page.getNumber()), rects);
    }

    private static ADocument getCurrentDocument()
    {
        return currentDocument.get();
    }

    private static void setCurrentDocument(ADocument value)
    {
        currentDocument.set(value);
    }

    /**
     * Unboxes the ThreadLocal Integer, so it must only be read after setCurrentPageNumber has run
     * on this thread.
     */
    private static int getCurrentPageNumber()
    {
        return currentPageNumber.get();
    }

    private static void setCurrentPageNumber(int value)
    {
        currentPageNumber.set(value);
    }

    /**
     * A width overrun smaller than this fraction of the font size is absorbed by horizontal
     * scaling in wrapTextToWidth instead of breaking the line.
     */
    private static final double FONT_SIZE_THRESHOLD = 0.2;

    TextFragmentReplacer(TextFragment fragment, double targetWidth)
    {
        // Reset the thread-local state when the document changes.
        if (fragment.getPage() != null && getCurrentDocument() != fragment.getPage().lf_3)
        {
            clearThreadState();

            // Called right after the thread state is cleared so that the engine document's shared
            // store starts fresh for the new document.
            fragment.getPage().getDocument().getEngineDoc().lf().l6k().lj().l0h().lj();

            setCurrentDocument(fragment.getPage().lf_3);
        }

        this.targetWidth = targetWidth;
        this.fragment = fragment;
        // The anchor is taken from the segment collection at index 1, not 0.
        this.firstSegment = fragment.getSegments().get_Item(1).lu();
        // Must be assigned before collectLineSegments runs, because that method returns every
        // gathered segment unfiltered when this flag is set.
        this.ignoreParagraphs = (this.fragment.getReplaceOptions() != null && this.fragment.getReplaceOptions().isIgnoreParagraphs());
        // firstSegment and ignoreParagraphs have to be set first, since collectLineSegments and
        // the outlier checks it calls read those fields.
        this.segments = collectLineSegments(this.fragment, this.targetWidth);
        this.singleSegment = segments.size() == 1 && segments.get_Item(0) == firstSegment;
    }

    void applyReplacement()
    {
        // A replace rectangle skips both the fast path and the neighbour search; the fragment's
        // own l0y() list is laid out instead.
        boolean hasRect = fragment.getReplaceOptions() != null && fragment.getReplaceOptions().getRectangle() != null;

        // Fast path: a lone segment (or adjustment action 4) is laid out on its own.
        if (!hasRect && relayoutSegment(this.firstSegment))
        {
            return;
        }

        l0t<lb> fragments = segments;

        boolean horizontalAdjustment = false;
        double spacing = 0.0;
        double baseline = 0.0;
        double rightmost = 0.0;

        // Signed difference between firstSegment.lb(true) and the target width. lastSegment's
        // repositioning and the lj pass both use it.
        double free = (this.firstSegment.lb(true) - this.targetWidth);

        if (fragment.getReplaceOptions() != null)
        {
            // Flag 2 or flag 4 in the adjustment action enables horizontal adjustment; it decides
            // whether rightmost keeps the neighbour-derived edge or is replaced by the media box
            // edge.
            horizontalAdjustment =
                (TextReplaceOptions.ReplaceAdjustment.hasFlag(fragment.getReplaceOptions().getReplaceAdjustmentAction(), 2))
                || (TextReplaceOptions.ReplaceAdjustment.hasFlag(fragment.getReplaceOptions().getReplaceAdjustmentAction(), 4));

            spacing = fragment.getReplaceOptions().getRightAdjustment();
            baseline = fragment.getReplaceOptions().getLeftAdjustment();
        }

        if (hasRect)
        {
            fragments = fragment.l0y();
        }
        else
        {
            // Rightmost edge of the other segments, at least as far as the new text reaches.
            for (ly<lb, Rectangle> entry : segmentBounds)
            {
                if (l8l.lf(entry.lI(), firstSegment))
                {
                    continue;
                }

                double objPositionX = entry.lf().getURX();
                if (objPositionX > rightmost) { rightmost = objPositionX; }
            }

            rightmost = l13v.lj(rightmost, firstSegment.lt(0) + this.targetWidth);

            // Keep segments inside the anchor's table cell whose position is
            // within twice the font size of the anchor.
            l0t<lb> fragmentsInLine = new l0t<>();

            Rectangle column = null;
            // Any table rectangle containing firstSegment.l3p() becomes the anchor's column; the
            // first match wins, and segments outside that column are dropped below.
            Rectangle[] rectangles = getFragmentPageRectangles(fragment);
            if (rectangles != null)
            {
                for (Rectangle candidate : rectangles)
                {
                    if (candidate.lI(firstSegment.l3p()))
                    {
                        column = candidate;
                        break;
                    }
                }
            }

            for (lb segment : fragments)
            {
                segment.lb(false);

                if (column != null && !column.lI(segment.l3p()))
                {
                    continue;
                }

                if (segment.lb(0) <= firstSegment.lb(0) + firstSegment.l0k() * 2)
                {
                    fragmentsInLine.addItem(segment);
                }
            }

            lb lastSegment = fragment.getSegments().get_Item(1).lc();

            // With a column and only one segment kept in the line, the fragment's last segment is
            // repositioned using the fragment rectangle's URX minus free, keeping its own vertical
            // value.
            if (column != null && (fragmentsInLine.size() == 1) && (lastSegment != null))
            {
                lastSegment.lI((float)(fragment.getRectangle().getURX() - free), (float)lastSegment.lI(0, lastSegment.l0n()), lastSegment.l0n());
            }

            fragments = fragmentsInLine;

            // Without horizontal adjustment, the neighbour-based edge computed above is discarded
            // in favour of the page media box's right edge.
            if (!horizontalAdjustment && fragment.getPage() != null)
            {
                rightmost = fragment.getPage().getMediaBox().getURX();
            }
        }

        // Copies fragments so the anchor can be removed without altering the list that is passed
        // to layoutSegments.
        l0t<lb> segmentsExclusively = new l0t<lb>(fragments);
        segmentsExclusively.removeItem(firstSegment);

        adjustSegments(segmentsExclusively);

        // True whenever replace options exist; it gates reading bit 1 of the adjustment action and
        // the new-line spacing in the layout settings.
        boolean isLocalHorizontalAdjustment = fragment != null && fragment.getReplaceOptions() != null;

        // Lay out the collected segments.
        layoutSegments(
            isLocalHorizontalAdjustment,
            horizontalAdjustment,
            spacing,
            rightmost,
            baseline,
            free,
            fragments);
    }

    /**
     * Packs the replace options and computed edges into an lj.lI settings object and runs one lj
     * pass over the given segments with firstSegment as anchor. With no options, the font-size
     * action is None, the rectangle is null, bit 1 is ignored and the new-line spacing is 0.0.
     */
    private void layoutSegments(
        boolean isLocalHorizontalAdjustment,
        boolean horizontalAdjustment,
        double spacing,
        double rightmost,
        double baseline,
        double free,
        l0t<lb> fragments)
    {
        lj.lI lineSettings = new lj.lI();

        lineSettings.lI(fragment.getReplaceOptions() != null ? fragment.getReplaceOptions().getFontSizeAdjustmentAction() : TextReplaceOptions.FontSizeAdjustment.None);
        lineSettings.lt(rightmost);
        lineSettings.lf(spacing);
        lineSettings.lj(baseline);
        lineSettings.lI(fragment.getReplaceOptions() != null ? fragment.getReplaceOptions().getRectangle() : null);
        lineSettings.lI(isLocalHorizontalAdjustment && (TextReplaceOptions.ReplaceAdjustment.hasFlag(fragment.getReplaceOptions().getReplaceAdjustmentAction(), 1)));
        // This flag is set with either horizontal adjustment or a replace rectangle, so a
        // rectangle alone also enables it.
        lineSettings.lf(horizontalAdjustment || (fragment.getReplaceOptions() != null && fragment.getReplaceOptions().getRectangle() != null));
        lineSettings.lI(isLocalHorizontalAdjustment ? fragment.getReplaceOptions().getAdjustmentNewLineSpacing() : 0.0);

        new lj(free, fragment, fragments, firstSegment, lineSettings).lk();
    }

    /**
     * lb.lb is only called with a non-empty list; an empty list returns immediately.
     */
    private static void adjustSegments(l0t<lb> fragments)
    {
        if (fragments.size() == 0)
        {
            return;
        }

        lb.lb(fragments);
    }

    /// <summary>
    /// Single-segment fast path: recompute a free rectangle beginning at the
    /// segment, clamp it to page margins, and re-layout just this segment.
    /// Declines unless the replacement is a single segment or the adjustment
    /// action is 4.
    /// </summary>
    private boolean relayoutSegment(lb segment)
    {
        double spacing = 0.0;
        double baseline = 0.0;

        if (fragment.getReplaceOptions() != null)
        {
            spacing = fragment.getReplaceOptions().getRightAdjustment();
            baseline = fragment.getReplaceOptions().getLeftAdjustment();
        }

        // Unlike applyReplacement, this path requires the adjustment action to equal exactly 4,
        // not merely to contain flag 4.
        boolean horizontalAdjustment = fragment.getReplaceOptions() != null && fragment.getReplaceOptions().getReplaceAdjustmentAction() == 4;

        if ((singleSegment || horizontalAdjustment) == false)
        {
            return false;
        }

        double oldLength = segment.lb(false);

        double fontSize = segment.l0k();

        // The free area starts at the segment's origin shifted right by the left adjustment.
        Rectangle availableRect = computeFreeRectangle(segment.lt(0) + baseline, segment.lI(0, segment.l0n()), fontSize);

        // The second argument is oldLength multiplied by the font size, which clampToPageMargins
        // compares with rectangle areas.
        availableRect = clampToPageMargins(availableRect, oldLength * fontSize);

        // With action 4 the target width replaces the measured free width; the right adjustment is
        // added in either case.
        double newWidth = horizontalAdjustment ? this.targetWidth :  (availableRect.getWidth());
        newWidth += spacing;
        double newHeight = availableRect.getHeight();

        Rectangle rect = availableRect;

        boolean dx = fragment != null && fragment.getReplaceOptions() != null;

        Rectangle clampedRect = new Rectangle(rect.getLLX(), rect.getLLY(), rect.getLLX() +
            newWidth, rect.getLLY() + newHeight);

        lj.lI lineSettings = new lj.lI();

        lineSettings.lt(clampedRect.getURX());
        lineSettings.lI(dx && (TextReplaceOptions.ReplaceAdjustment.hasFlag(fragment.getReplaceOptions().getReplaceAdjustmentAction(), 1)));
        // Always enabled here, and free is passed as 0.0 to the lj pass below, which lays out this
        // one segment alone.
        lineSettings.lf(true);
        lineSettings.lI(dx ? fragment.getReplaceOptions().getAdjustmentNewLineSpacing() : 0.0);

        l0t<lb> fragments = new l0t<lb>();

        fragments.addItem(segment);

        new lj(0.0, fragment, fragments, firstSegment, lineSettings).lk();

        return true;
    }

    /// <summary>
    /// Computes the free rectangle starting at the given position and
    /// reaching the page's right edge, shrunk where other segments
    /// intersect it.
    /// </summary>
    private Rectangle computeFreeRectangle(double x, double y, double fontSize)
    {
        // Tolerance used both to recognise a segment at this same origin and to pad edge
        // comparisons.
        double segmentThickness = 1.0;

        // The page is resolved lazily from the fragment on the first call and reused afterwards.
        if (page == null)
        {
            this.page = fragment.getPage();
        }

        // Starts from x to the right edge of page.l0p(), and from that box's bottom up to y plus
        // the font size. For example, x 100, y 500 and font size 10 on a box with bottom 36 and
        // right edge 576 give (100, 36, 576, 510).
        Rectangle availableRect = new Rectangle(x, page.l0p().getLLY(), page.l0p().getURX(), y + fontSize);

        for (Rectangle segmentRect : (Iterable<Rectangle>)segmentBounds.getValues())
        {
            // A segment whose origin matches (x, y) within the tolerance is skipped, so the
            // segment being laid out does not shrink its own area.
            if (com.belvovio.merger.internal.c.a.pd.internal.l9n.l0t.lI(segmentRect.getLLX(), x, segmentThickness) && com.belvovio.merger.internal.c.a.pd.internal.l9n.l0t.lI(segmentRect.getLLY(), y, segmentThickness))
            {
                continue;
            }
            if ((segmentRect.getLLX() + segmentThickness >= availableRect.getLLX()) && (segmentRect.getLLY() + segmentThickness <= availableRect.getURY()))
            {
                if (availableRect.isIntersect(segmentRect))
                {
                    // A segment whose top lies below y raises the bottom above it. With a segment
                    // spanning 400 to 410 in the example, the bottom moves from 36 to 411.
                    if (segmentRect.getURY() + segmentThickness > availableRect.getLLY() && segmentRect.getURY() + segmentThickness < y)
                    {
                        availableRect.setLLY(segmentRect.getURY() + segmentThickness);
                    }
                    else
                    {
                        // A segment reaching above y cuts the right side instead. A segment at x
                        // 300 with height 12 sets the right edge to 300 - 12 + 1 = 289.
                        if (segmentRect.getURY() + segmentThickness > y)
                        {
                            availableRect.setURX(segmentRect.getLLX() - segmentRect.getHeight() + segmentThickness);
                        }
                    }
                }
            }
        }

        return availableRect;
    }

    private Rectangle clampToPageMargins(Rectangle rect, double segmentLength)
    {
        // Evaluates to 36, half of 72; it serves as the minimum margin kept at the right and
        // bottom of the page.
        double remainingSpace = (72 / 2);

        // Works on a deep clone, so the rectangle passed in is never changed.
        Rectangle freeRect = (Rectangle)rect.deepClone();

        // Widths times heights are compared with segmentLength, which is also an area-like
        // product.
        double freeLength = freeRect.getWidth() * freeRect.getHeight();

        double initialFreeLength = freeLength;

        // Area within 10% of the needed one: keep it as is.
        if (freeLength <= segmentLength * 1.1)
        {
            return freeRect;
        }

        double left = freeRect.getLLX();
        double right = page.l0p().getURX() - freeRect.getURX();

        // Each shrink is applied only if the remaining area still exceeds segmentLength. For
        // example, area 6000, height 12 and a right gap of 20 give 6000 - 16 * 12 = 5808.
        if (right < remainingSpace)
        {
            double length = freeLength - (remainingSpace - right) * freeRect.getHeight();
            if (length > segmentLength)
            {
                freeRect.setURX(page.l0p().getURX() - remainingSpace);
                freeLength = length;
            }

            // Only for text starting at least 72 from the left but within the first third of the
            // box width.
            if (left >= 72 && left < page.l0p().getLLX() + page.l0p().getWidth() / 3)
            {
                // Pull the right edge in by another half margin.
                length = freeLength - (remainingSpace - right)  * freeRect.getHeight();

                if (length > segmentLength)
                {
                    freeRect.setURX(freeRect.getURX() - remainingSpace);
                    freeLength = length;
                }
            }
        }

        // Recomputed because the steps above may have moved the right edge.
        right = page.l0p().getURX() - freeRect.getURX();

        // Shrink the right side by the difference between left and right margins.
        if (left > right && left < page.l0p().getLLX() + page.l0p().getWidth() / 3)
        {
            double len = freeLength - (left - right) * freeRect.getHeight();

            if (len > segmentLength)
            {
                freeRect.setURX(freeRect.getURX() - (left - right));
                freeLength = len;
            }
        }

        double bottom = freeRect.getLLY() - page.l0p().getLLY();

        // This step moves only the bottom edge; freeLength is not updated here.
        if (bottom < remainingSpace)
        {
            double length = freeLength - (remainingSpace - bottom) * freeRect.getWidth();
            if (length > segmentLength)
            {
                freeRect.setLLY(page.l0p().getLLY() + remainingSpace);
                freeRect.setLLY(page.l0p().getLLY() + remainingSpace);
            }
        }

        return freeRect;
    }


    /// <summary>
    /// Collects the fragments that constitute the replaceable line: segments
    /// sharing the first one's angle within its bounds, after expanding the
    /// bounds until no new segment intersects.
    /// </summary>
    private l0t<lb> collectLineSegments(TextFragment fragment, double targetWidth)
    {
        // With a replace rectangle nothing is collected and segmentBounds stays unset;
        // applyReplacement then lays out the fragment's own list instead.
        if (this.fragment.getReplaceOptions() != null && this.fragment.getReplaceOptions().getRectangle() != null)
        {
            return new l0t<lb>();
        }

        lb firstSegment = fragment.getSegments().get_Item(1).lu();

        double firstSegmentAngle = 0.0;

        if (firstSegment.l0h() != null)
        {
            // Only angles within 0.01 of this value are considered in the growth loop; an anchor
            // without l0h() is treated as angle 0.
            firstSegmentAngle = Matrix.lI(Matrix.lI(firstSegment.l0h().l1if()));
        }

        l0t<lb> lineSegments = new l0t<lb>();

        // Use the segment's line group when it has more than two segments.
        l0t<lb> allSegments =
            (firstSegment.l0y() != null && (firstSegment.l0y().lI().size() > 2)) ? firstSegment.l0y().lI().getRange(0, firstSegment.l0y().lI().size()) : firstSegment.lk().lv();

        // Guarantees the anchor has an entry in segmentBounds, which is read right after.
        if (!allSegments.containsItem(firstSegment))
        {
            allSegments.addItem(firstSegment);
        }

        // The same three-factor product used as segment height in buildSegmentBounds; it sets the
        // search margin around the line.
        double expansion = firstSegment.l0h().le() * firstSegment.l0h().l0if().lt() * firstSegment.l0h().l0l().lt();

        boolean isFirst = true;
        segmentBounds = buildSegmentBounds(allSegments);
        // Bounds are still built for every segment, so applyReplacement and computeFreeRectangle
        // can use them even when paragraphs are ignored.
        if (ignoreParagraphs)
        {
            return allSegments;
        }

        Rectangle firstSegmentBounds = segmentBounds.get_Item(firstSegment);
        // Mutates the map entry itself, so the anchor's stored bounds now span the target width.
        firstSegmentBounds.setURX(firstSegmentBounds.getLLX() + targetWidth);

        Rectangle rect = intersectActiveRectangle((Rectangle)firstSegmentBounds.deepClone());

        // The first search box is widened asymmetrically: with expansion 12 it extends 7.8 left,
        // below and above, but 7.2 to the right.
        Rectangle recognitionBounds = new Rectangle(rect.getLLX() - expansion * 0.65, rect.getLLY() - expansion * 0.65, rect.getURX() + expansion * 0.6, rect.getURY() + expansion * 0.65);

        boolean clip = false;
        Rectangle column = null;

        if (fragment.getPage() != null)
        {
            // Single-slot array used as an out-parameter for the chosen column.
            Rectangle[] temp = new Rectangle[] { column };
            clip = findContainingPageRectangle(fragment.getPage(), rect, temp);
            column = temp[0];
        }

        lineSegments.addItem(firstSegment);

        l0t<lb> remaining = new l0t<lb>(allSegments);
        remaining.removeItem(firstSegment);

        // Repeats full passes until one adds nothing, so segments reachable only through segments
        // found later are still picked up.
        for (boolean expanded = true; expanded;)
        {
            expanded = false;

            // Iterates a snapshot because matches are removed from remaining during the pass.
            for (lb candidate : new l0t<lb>(remaining))
            {
                double angle = Matrix.lI(Matrix.lI(candidate.l0h().l1if()));

                if (com.belvovio.merger.internal.c.a.pd.internal.l9n.l0t.lI(firstSegmentAngle, angle, 0.01d))
                {
                    Rectangle physicalRect = segmentBounds.get_Item(candidate);

                    if (!recognitionBounds.isIntersect(physicalRect))
                    {
                        continue;
                    }

                    expanded = true;
                    remaining.removeItem(candidate);
                    lineSegments.addItem(candidate);
                    // Matching segments join the line either way, but only non-space text grows
                    // the bounds, and only when no active rectangle is set.
                    if (" ".equals(candidate.l0p().lf()) == false && activeRectInternal() == null)
                    {
                        rect.setLLX(l13v.lt(rect.getLLX(), physicalRect.getLLX()));
                        rect.setLLY(l13v.lt(rect.getLLY(), physicalRect.getLLY()));
                        rect.setURX(l13v.lj(rect.getURX(), physicalRect.getURX()));
                        rect.setURY(l13v.lj(rect.getURY(), physicalRect.getURY()));
                        if (isFirst)
                        {
                            isFirst = false;
                            expansion = (candidate.l0h().le() * candidate.l0h().l0if().lt() * candidate.l0h().l0l().lt());
                        }
                        else
                        {
                            // After the first growth, expansion keeps the l13v.lt of the current
                            // value and each new segment's product.
                            expansion = l13v.lt(expansion, candidate.l0h().le() * candidate.l0h().l0if().lt() * candidate.l0h().l0l().lt());
                        }

                        recognitionBounds = new Rectangle(rect.getLLX() - expansion * EXPANSION_RATIO, rect.getLLY() - expansion * EXPANSION_RATIO, rect.getURX() + expansion * EXPANSION_RATIO, rect.getURY() + expansion * EXPANSION_RATIO);

                        // When a containing table cell was found, the search box is kept inside
                        // that cell.
                        if (clip && column != null)
                        {
                            recognitionBounds.setLLX(l13v.lj(recognitionBounds.getLLX(), column.getLLX()));
                            recognitionBounds.setLLY(l13v.lj(recognitionBounds.getLLY(), column.getLLY()));
                            recognitionBounds.setURX(l13v.lt(recognitionBounds.getURX(), column.getURX()));
                            recognitionBounds.setURY(l13v.lt(recognitionBounds.getURY(), column.getURY()));
                        }
                    }
                }
            }

            remaining = new l0t<lb>(remaining);
        }

        // Publishes the grown bounds so later replacers on this thread reuse them through
        // intersectActiveRectangle.
        if (activeRectInternal() == null)
        {
            setActiveRectangle(rect);
        }

        // A height within 0.5 of expansion, with no line group, asks the fragment for segments at
        // the anchor's position and angle, keeping that list only if it is longer.
        if (l13v.lI(rect.getHeight() - expansion) < 0.5 && firstSegment.l0y() == null)
        {
            l0t<lb> fromLine = this.fragment.lI(segmentBounds.get_Item(firstSegment).getLLX(), segmentBounds.get_Item(firstSegment).getLLY(), firstSegmentAngle);

            if (fromLine.size() > lineSegments.size())
            {
                return fromLine;
            }
        }

        return filterLineSegments(lineSegments, segmentBounds);
    }

    /**
     * Each rectangle spans from the segment's origin by lb(false) in width and by the font-derived
     * product in height.
     */
    private static lf<lb, Rectangle> buildSegmentBounds(l0t<lb> segments)
    {
        lf<lb, Rectangle> result = new lf<lb, Rectangle>();

        for (lb seg : segments)
        {
            double orgY = seg.lI(0, seg.l0n());
            double orgX = seg.lt(0);
            double widthInitial = seg.lb(false);
            double heightInitial = seg.l0h().le() * seg.l0h().l0if().lt() * seg.l0h().l0l().lt();

            result.addItem(seg, new Rectangle(orgX, orgY, orgX + widthInitial, orgY + heightInitial));
        }

        return result;
    }

    private static Rectangle intersectActiveRectangle(Rectangle rect)
    {
        // A run starting inside the active rect takes the active rect as its bounds.
        if (activeRectInternal() == null)
        {
            return rect;
        }

        // Containment is tested on the lower-left corner only, half-open on the upper edges; the
        // shared active rectangle object itself is returned, not a copy.
        if (rect.getLLX() >= activeRectInternal().getLLX() && rect.getLLX() < activeRectInternal().getURX() &&
                 rect.getLLY() >= activeRectInternal().getLLY() && rect.getLLY() < activeRectInternal().getURY())
        {
            return activeRectInternal();
        }
        else
        {
            // The run is outside the active rect; drop it.
            setActiveRectangle((Rectangle)null);
        }

        return rect;
    }

    /// <summary>
    /// Finds the smallest table rectangle on the page that contains the given
    /// rect and stores it in pageRect[0]; returns whether one was found.
    /// Table rectangles are collected again when the page changes.
    /// </summary>
    private static boolean findContainingPageRectangle(Page page, Rectangle rect, Rectangle[] pageRect)
    {
        double minSquire = Double.MAX_VALUE;
        boolean clip = false;
        l0t<Rectangle> rects = null;

        // The cache is rebuilt with TableAbsorber when nothing is stored or the page number
        // differs from the one last recorded on this thread.
        if (getPageRectangles(page) == null || getCurrentPageNumber() != page.getNumber())
        {
            setPageRectangles(page, new TableAbsorber().lI(page));

            setCurrentPageNumber(page.getNumber());
        }

        if (getPageRectangles(page).length > 0)
        {
            rects = new l0t<Rectangle>();

            // Find containing rects
            for (Rectangle localRect : getPageRectangles(page))
            {
                if (localRect.isInclude(rect, 0.0))
                {
                    pageRect[0] = localRect;
                    rects.addItem(localRect);
                }
            }

            // Find smallest rect from found
            for (Rectangle localRect : rects)
            {
                double width = localRect.getWidth();
                double height = localRect.getHeight();

                // Uses <=, so among equally sized candidates the last one wins; clip becomes true
                // only if at least one rectangle contains rect.
                if (width * height <= minSquire)
                {
                    minSquire = width * height;
                    pageRect[0] = localRect;
                    clip = true;
                }
            }
        }

        return clip;
    }


    private Page page;

    private l0t<lb> filterLineSegments(l0t<lb> segments, lf<lb, Rectangle> segmentBounds)
    {
        l0t<lb> lineSegments;
        lineSegments = segments;

        // Maps each line's key from the bounds' bottom edge to its leftmost start x.
        l0k<Double, Double> segmentsPositions = mapLineStartsByY(segments, segmentBounds);

        l0k<Double, Boolean> segmentsPropertyPositions = new l0k<Double, Boolean>();

        // With fewer than two lines flagged as indented, no range filtering is done.
        if (markOutlierLines(segmentsPositions, new Object[] { segmentsPropertyPositions }) < 2)
        {
            return lineSegments;
        }

        double minimal = firstSegment.lI(0, firstSegment.l0n());
        boolean assign = false;

        Double[] keys = new Double[segmentsPropertyPositions.size()];
        segmentsPropertyPositions.lj().lf(keys, 0);

        // keys is filled from the ordered key view; start and end begin at the first and last key
        // and are narrowed by the backward scan.
        double start = keys[0];
        double end = keys[keys.length - 1];

        for (int k = segmentsPropertyPositions.size() - 1; k >= 0; k--)
        {
            double key = keys[k];
            boolean tooFar = segmentsPropertyPositions.get_Item(key);
            // Once the anchor's line has been reached, the scan stops at the first flagged line
            // whose next key was not flagged.
            if (tooFar && assign && !segmentsPropertyPositions.get_Item(keys[k + 1])) {
                break;
            }

            // The anchor's line is recognised by a key within 0.5 of its vertical origin.
            if (l13v.lI(key - minimal) < 0.5)
            {
                assign = true;
            }

            if (tooFar)
            {
                end = key;
            }

            start = key;
        }

        // end is never below the anchor's own line, so the anchor survives selectSegmentsInRange.
        if (end < minimal)
        {
            end = minimal;
        }


        lineSegments = selectSegmentsInRange(lineSegments, start, end);

        lineSegments = removeIsolatedSegments(lineSegments);

        return lineSegments;
    }

    private static l0t<lb> selectSegmentsInRange(l0t<lb> segments, double start, double end)
    {
        l0t<lb> result = new l0t<lb>();
        for (lb seg : segments)
        {
            double orgY = seg.lI(0, seg.l0n());
            // Inclusive range widened by 0.5 on both ends; for example, start 100 and end 140 keep
            // origins from 99.5 to 140.5.
            if (orgY >= (start - 0.5) && orgY <= (end + 0.5))
            {
                result.addItem(seg);
            }
        }
        return result;
    }

    /// <summary>
    /// Drops whitespace-only segments whose line has no other segments.
    /// </summary>
    private static l0t<lb> removeIsolatedSegments(l0t<lb>  segments)
    {
        // Removal happens on a copy while the original list is iterated.
        l0t<lb> result = new l0t<lb>(segments);

        double thickness = 1.0;
        for (lb seg : segments)
        {
            if (!isWhitespaceOnly(seg.l0p().lI()))
            {
                continue;
            }

            double orgY = seg.lI(0, seg.l0n());
            boolean isSingle = true;

            for (lb o : segments)
            {
                if (o == seg)
                {
                    continue;
                }

                // A whitespace-only segment is kept if any other segment's origin passes the check
                // against it with tolerance 1.0.
                if (com.belvovio.merger.internal.c.a.pd.internal.l9n.l0t.lI(orgY, o.lI(0, o.l0n()), thickness))
                {
                    isSingle = false;
                    break;
                }
            }

            if (isSingle)
            {
                result.removeItem(seg);
            }
        }

        return result;
    }

    private static l0k<Double, Double> mapLineStartsByY(l0t<lb> segments, lf<lb, Rectangle> segmentBounds)
    {
        l0k<Double, Double> segmentsPositions = new l0k<Double, Double>();
        for (lb segment : segments)
        {
            Rectangle b = segmentBounds.get_Item(segment);
            double orgY = l13v.lt(b.getLLY());
            double orgX = b.getLLX();
            // The first segment seen for a key is stored even if it is whitespace; later segments
            // replace it only if they start further left and are not whitespace-only.
            if (segmentsPositions.containsKey(orgY))
            {
                if (orgX < segmentsPositions.get_Item(orgY))
                {
                    if (!isWhitespaceOnly(segment.l0p().lI()))
                    {
                        segmentsPositions.set_Item(orgY, orgX);
                    }
                }
            }
            else
            {
                segmentsPositions.addItem(orgY, orgX);
            }
        }
        return segmentsPositions;
    }

    private static boolean isWhitespaceOnly(String value)
    {
        // An empty string passes because the loop never runs.
        for (int k = 0; k < value.length(); ++k)
        {
            if (l1y.l0v(value.charAt(k)) == false)
            {
                return false;
            }
        }

        return true;
    }

    private int markOutlierLines(l0k<Double, Double> segmentsPositions, Object[] segmentsPropertyPositions)
    {
        // Smallest start x over all lines, used as the reference left edge.
        double baseline_pos = Double.MAX_VALUE;
        for (ly<Double, Double> item : segmentsPositions)
        {
            if (item.lf() < baseline_pos)
            {
                baseline_pos = item.lf();
            }
        }


        double fragmentHeight = firstSegment.lb(130.0 * firstSegment.l0h().le() / 1000.0);

        // For example, with a reference edge of 50 and a fragment height of 10, a line starting
        // beyond 70 is flagged.
        double yDelta = fragmentHeight * 2;

        boolean boolVal = false;
        int countOutlined = 0;

        for (ly<Double, Double> item : segmentsPositions)
        {
            boolVal = item.lf() > (baseline_pos + yDelta);

            ((l0k<Double, Boolean>)segmentsPropertyPositions[0]).addItem(item.lI(), boolVal);

            if (boolVal)
            {
                countOutlined++;
            }
        }

        return countOutlined;
    }

    /**
     * text is in and out: text[0] is rewritten through l10if.lI using how much was consumed, and
     * the return value is the part that fits within width.
     */
    static String wrapTextToWidth(double width, TextState state, String[] text)
    {
        double accumulator = 0.0;
        double threshold = l13v.lI(state.getFontSize()) * FONT_SIZE_THRESHOLD;
        l1j content = new l1j();
        int index = -1;

        for (int k = 0; k < text[0].length(); ++k)
        {
            Font[] fonts = new Font[] { null };
            // When the lookup returns false, the font it provides in fonts[0] becomes the state's
            // font before measuring.
            boolean textFound = !com.belvovio.merger.internal.c.a.pd.internal.l5n.lI.lI(l1y.l0j(text[0].charAt(k)), state.getFont(), fonts);
            Font font = fonts[0];

            if (textFound)
            {
                state.setFont(font);
            }

            double sizeNext = state.measureString(l1y.l0j(text[0].charAt(k)));
            accumulator = accumulator + sizeNext;
            if (accumulator > width)
            {
                // A space that overflows ends the chunk without being appended to content.
                if (text[0].charAt(k) == ' ')
                {
                    text[0] = l10if.lI(text[0], 0, k + 1);
                    return content.toString();
                }

                // A break goes back to the last space seen; if there was none, or it was at
                // position 0, l10if.lI is returned with text[0] left unchanged.
                if (k != text[0].length() - 1 && text[0].charAt(k + 1) != ' ' || !(accumulator - width < threshold))
                {
                    if (index > 0)
                    {
                        content.lf(index, k - index);
                        text[0] = l10if.lI(text[0], 0, index + 1);
                        return content.toString();
                    }
                    else
                    {
                        return l10if.lI;
                    }
                }

                // A last character, or one followed by a space, that overruns by less than the
                // threshold is kept, and the state is scaled to fit. With width 100, font size 12
                // (threshold 2.4) and an accumulated 102, the scale becomes about 98.04.
                content.lI(text[0].charAt(k));
                state.setHorizontalScaling((float)(100 * width / accumulator));
                text[0] = l10if.lI(text[0], 0, k + 1);
                return content.toString();
            }

            content.lI(text[0].charAt(k));

            if (text[0].charAt(k) == ' ')
            {
                index = k;
            }
        }

        // Everything fit, so the whole input is returned and text[0] is set to l10if.lI.
        text[0] = l10if.lI;
        return content.toString();
    }
}
