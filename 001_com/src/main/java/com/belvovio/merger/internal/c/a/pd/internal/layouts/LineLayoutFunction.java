/*
 * Lays out the items of one line, one (selector, box) pair per call to apply, and returns true to
 * take the next item or false to end the line at the current point. Floating boxes are copied into
 * the left or right float list. Inline boxes are measured and then either deferred or placed with
 * FloatPlacement.layoutFloat. Any other box goes to HatchStyle.layoutInline, and a break test
 * between items decides which boxes are committed. On overflow, apply walks back through the
 * uncommitted items to find a box to split. Calls share state in the fields: lineWidth, lastGap,
 * items, carryOver, offsets and markerHolder.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.l113f.BlockContainerBox;
import com.belvovio.merger.internal.c.a.pd.internal.l113f.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.l113f.InlineBox;
import com.belvovio.merger.internal.c.a.pd.internal.l113f.TextBox;
import com.belvovio.merger.internal.c.a.pd.internal.layout.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.layout.IndexedBox;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.impl.BoxWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.FloatComparer;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerables;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Function;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.l50n.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.l50u.CollectionUtil;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

public class LineLayoutFunction extends Function<KeyValuePair2<IndexSelector, Box2>, Boolean> {
    /**
     * These fields get no value here, so they must be assigned before apply runs; apply
     * dereferences container, context and the lists at once.
     */
    LayoutContext context;
    BlockContainerBox container;
    /**
     * Horizontal position where the next box starts; placed floats on one side advance it, and it
     * is set to a placed box's right edge.
     */
    LayoutUnit lineWidth;
    /**
     * Right limit of the line: the space left for a box is lastGap minus lineWidth.
     */
    LayoutUnit lastGap;
    LayoutUnit gap;
    IndexSelector lastPosition;
    Box2 parentBox;
    Vp8Residual parentRef;
    List2<BoxWrapper> floatsLeft;
    List2<BoxWrapper> floatsRight;
    List2<BoxWrapper> pendingFloats;
    List2<Box2> pendingBoxes;
    List2<KeyValuePair2<Box2, IndexSelector>> deferredItems;
    List2<IndexedBox> results;
    boolean firstLine;
    LayoutUnit pendingLayout;

    /**
     * Boxes placed since the last allowed break; a later overflow may still split them or push
     * them back.
     */
    List2<IndexedBox> items = new List2<>();
    /**
     * Boxes fixed on the line by an allowed break, or collected before apply returns false.
     */
    List2<IndexedBox> carryOver = new List2<>();
    /**
     * Resume selectors recorded whenever apply returns false, so the next line knows where to
     * continue.
     */
    List2<IndexSelector> offsets = new List2<>();
    /**
     * One-element array used as a mutable pair: the key adds up the widths of inline items whose
     * float is 1, and the value adds up those with any other float value.
     */
    KeyValuePair2<Float, Float>[] columnWidths = new KeyValuePair2[] { FloatPairFactory.create(0.0f, 0.0f) };
    int[] lineIndex = { 0 };
    int lineCount;
    boolean hasMore;
    LayoutUnit gapLeft;
    LayoutUnit gapRight;

    /**
     * Set once a layout result reports a preserved line break; apply never clears it.
     */
    boolean[] flags = { false };
    /**
     * Holds Boolean true after a forced break, or else the last letter of the previous item; the
     * next call turns it into the first character of the break test.
     */
    Object[] markerHolder = { null };
    /**
     * Keeps the first non-null first letter seen by the general layout path.
     */
    Object firstChar = null;

    @Override
    public Boolean apply(KeyValuePair2<IndexSelector, Box2> pair) {
        IndexSelector selector = pair.getKey();
        Box2 box = pair.getValue();
        int index = selector.getIndex();
        // Every item, whatever its kind, starts at the container's current line top.
        box.setTop(this.container.getLineTop());

        if (box.isFloating()) {
            box.setLeft(this.lineWidth);
            // The copy is queued and listed, not the original box; a floating box never ends the
            // line, since this branch always returns true.
            Box2 copy = Bitmap2.copy(box);
            final BoxWrapper wrapper = (BoxWrapper)copy;
            this.pendingBoxes.add(wrapper);
            this.items.add(new IndexedBox(index, copy, false));
            // Display value 2 sends the copy to floatsLeft; every other value sends it to
            // floatsRight.
            if (copy.getStyle().getDisplay() == 2) {
                this.floatsLeft.add((BoxWrapper) wrapper);
            }
            else {
                this.floatsRight.add((BoxWrapper) wrapper);
            }
            return true;
        }

        if (box.isInline()) {
            box.setLeft(this.lineWidth);
            // Width is measured against the parent's width value.
            float width = LineMetrics.measure(this.context, box, this.parentBox.getWidth().getValue());
            final Function filter = new Function<IndexedBox, Boolean>() {
                @Override
                public Boolean apply(IndexedBox entry) {
                    return !entry.getBox().isInline();
                }
            };
            final Function selectorFn = new Function<IndexedBox, Box2>() {
                @Override
                public Box2 apply(IndexedBox entry) {
                    return entry.getBox();
                }
            };
            // Takes the non-inline entries from carryOver and items together; the trailing measure
            // of the last one is taken off the width, so a width of 50 with a trailing measure of
            // 5 becomes 45.
            GenericList filtered = BoxIterable.where(IndexedBox.class, BoxIterable.concat(this.carryOver, this.items), filter);
            List2 floats = BoxIterable.toList(BoxIterable.select(IndexedBox.class, Box2.class, filtered, selectorFn));
            if (floats.size() != 0) {
                width -= LineMetrics.measureTrailing(this.context, (Box2)floats.get(floats.size() - 1));
            }
            // With lastGap 200 and lineWidth 170, 30 units remain, so a width of 45 is deferred.
            // Once anything is deferred, later inline items are deferred too, which keeps them in
            // order.
            if (width > LayoutUnit.subtract(this.lastGap, this.lineWidth).getValue() || this.deferredItems.size() != 0) {
                this.deferredItems.add(FloatPairFactory.create(box, selector));
            }
            else {
                KeyValuePair2 placement = FloatPlacement.layoutFloat(this.context, box, this.gap, selector, this.parentBox,
                        this.parentRef, this.firstLine, this.floatsLeft, this.floatsRight, this.pendingFloats);
                // A null key means placement produced no box; the item is skipped and lineIndex is
                // not advanced.
                if (placement.getKey() == null) {
                    return true;
                }
                Box2 floatBox = (Box2) placement.getKey();
                if (placement.getValue() != null) {
                    ((List2) this.offsets).add(placement.getValue());
                }
                this.items.add(new IndexedBox(index, floatBox, false));
                // Negative margins count as zero width.
                LayoutUnit w = LayoutUnit.max(floatBox.getMargins(), LayoutUnit.ZERO);
                boolean isVertical = floatBox.getStyle().getFloat() == 1;
                this.columnWidths[0] = (isVertical ?
                        FloatPairFactory.create(this.columnWidths[0].getKey() + w.getValue(),
                                this.columnWidths[0].getValue()) :
                        FloatPairFactory.create(this.columnWidths[0].getKey(),
                                this.columnWidths[0].getValue() + w.getValue()));
                // A float of 1 moves lineWidth only inside an InlineBox container, and a float of
                // 2 pulls lastGap in. Any other float value changes neither.
                if (isVertical) {
                    if (TypeCast.isInstance(this.container, InlineBox.class)) {
                        this.lineWidth = LayoutUnit.add(this.lineWidth, w);
                    }
                } else if (floatBox.getStyle().getFloat() == 2) {
                    this.lastGap = LayoutUnit.subtract(this.lastGap, w);
                }

                // Boxes already laid out on the float's side are shifted by its width.
                for (IndexedBox entry : this.results) {
                    Box2 rBox = entry.getBox();
                    // Only splittable results move, and only when the float's side matches the
                    // direction: float 1 with direction 0, or float 2 with direction 1.
                    if (!rBox.isSplittable() || !(floatBox.getStyle().getFloat() == 1 && this.container.getStyle().getDirection() == 0 || floatBox.getStyle().getFloat() == 2 && this.container.getStyle().getDirection() == 1)) {
                        continue;
                    }

                    rBox.shift(w.getValue());
                }
            }

            // Reached for both placed and deferred inline items.
            this.lineIndex[0] = index + 1;
            return true;
        }

        final boolean isLastItem = index == lineCount - 1;
        LayoutUnit lastMargin = this.lastGap;
        List2 newResults = new List2<>();

        // First layout uses the current lastGap; newResults is passed again to the retry below.
        LineLayoutResult r = HatchStyle.layoutInline(this.context, box, this.lineWidth, lastMargin, this.gap,
                selector, this.parentBox, this.parentRef, this.floatsLeft, this.floatsRight, this.pendingFloats,
                this.pendingBoxes, newResults, this.results, this.firstLine, this.pendingLayout);

        Box2 resumedBox = r.getBox();
        IndexSelector resumeAt = r.getResumeAt();
        boolean isFirst = r.isPreservedLineBreak();
        Character aChar = r.getFirstLetter();
        Character aCharacter = r.getLastLetter();
        KeyValuePair2 floats = r.getFloatWidths();

        LayoutUnit newLastGap;
        boolean isLast;
        Boolean allowLines = null;

        // The gap stays as it is when both gapLeft and gapRight are nonzero, or when no hasMore
        // and the item is not a finished last item. Otherwise gaps are taken off: with direction
        // 1, a finished last item and no hasMore, gapLeft is subtracted.
        if ((!isLastItem || resumeAt != null) && !this.hasMore || !LayoutUnit.equals(this.gapLeft, LayoutUnit.ZERO) && !LayoutUnit.equals(this.gapRight, LayoutUnit.ZERO)) {
            newLastGap = lastMargin;
        }
        else {
            newLastGap = lastMargin;
            if (isLastItem && resumeAt == null) {
                if (this.container.getStyle().getDirection() == 1) {
                    newLastGap = LayoutUnit.subtract(newLastGap, this.gapLeft);
                }
                else {
                    newLastGap = LayoutUnit.subtract(newLastGap, this.gapRight);
                }
            }

            if (this.hasMore) {
                if (this.container.getStyle().getDirection() == 0) {
                    newLastGap = LayoutUnit.subtract(newLastGap, this.gapLeft);
                }
                else {
                    newLastGap = LayoutUnit.subtract(newLastGap, this.gapRight);
                }
            }

            // Lay the box out again when the available space has changed.
            if (!LayoutUnit.equals(lastMargin, newLastGap)) {
                // The retry's values replace all six values from the first layout.
                LineLayoutResult retry = HatchStyle.layoutInline(this.context, box, this.lineWidth, newLastGap,
                        this.gap, selector, this.parentBox, this.parentRef, this.floatsLeft, this.floatsRight,
                        this.pendingFloats, this.pendingBoxes, newResults, this.results, this.firstLine,
                        this.pendingLayout);
                resumedBox = retry.getBox();
                resumeAt = retry.getResumeAt();
                isFirst = retry.isPreservedLineBreak();
                aChar = retry.getFirstLetter();
                aCharacter = retry.getLastLetter();
                floats = retry.getFloatWidths();
            }
        }
        if (this.container.getStyle().getDirection() == 1) {
            // Direction 1 widens lastGap by the key of the float widths; any other direction uses
            // the value.
            this.lastGap = LayoutUnit.addFloat(this.lastGap, ((Float) floats.getKey()).floatValue());
        }
        else {
            this.lastGap = LayoutUnit.addFloat(this.lastGap, ((Float) floats.getValue()).floatValue());
        }

        isLast = selector.isStart();

        new IndexSelector(index);
        if (isFirst)
            flags[0] = true;

        // Decide whether the previous item and this one form a break opportunity.
        if (TypeCast.isInstance(markerHolder[0], Boolean.class) && Boolean.parseBoolean(markerHolder[0].toString()))
            markerHolder[0] = ' ';
        else if (TypeCast.isInstance(markerHolder[0], Boolean.class) && !Boolean.parseBoolean(markerHolder[0].toString()))
            markerHolder[0] = new Character('\u00a0');
        else if (this.container.getStyle().getTextAlign() == 1 || this.container.getStyle().getTextAlign() == 4)
            allowLines = false;
        if (allowLines == null) {
            // The previous marker character and this item's first letter are tested as a
            // two-character string in the box's language; without both characters no break is
            // allowed.
            if (markerHolder[0] != null && aChar != null)
                allowLines = BcySemicolonEntityName.test(StringHelper.format("{0}{1}",
                        new Object[] { Character.valueOf(((Character) markerHolder[0]).charValue()), aChar }),
                        box.getStyle().getLanguage());
            else
                allowLines = false;
        }
        // An allowed break commits the pending items, so later overflow handling no longer splits
        // them.
        if (allowLines) {
            CollectionUtil.addAll(this.carryOver, this.items);
            this.items = new List2<IndexedBox>();
        }
        if (firstChar == null)
            firstChar = aChar;
        if (box.isForcedBreak())
            markerHolder[0] = true;
        else
            markerHolder[0] = aCharacter;
        if (resumedBox != null) {
            if (TypeCast.isInstance(this.container, InlineBox.class)) {
                this.results.add(new IndexedBox(index, resumedBox, isLast));
            }

            // A text box made only of spaces never counts as overflowing.
            final boolean empty = TypeCast.isInstance(resumedBox, TextBox.class) && StringHelper.trim(((TextBox)resumedBox).getText(), new char[]{' '}).length() == 0;
            LayoutUnit margins = resumedBox.getMargins();
            // margins becomes the box's right edge: left margin plus margins.
            margins = LayoutUnit.add(resumedBox.getLeftMargin(), margins);

            // Overflow means the right edge passes lastGap by more than float tolerance.
            if (LayoutUnit.greaterThan(margins, this.lastGap) && !FloatComparer.almostEquals(margins.getValue(), this.lastGap.getValue()) && !empty) {
                if (this.items.size() != 0) {
                    LayoutUnit lineWidth = this.lastGap;

                    // Works on a copy, from the last pending item backwards, looking for a box
                    // that can be split.
                    List2<IndexedBox> items = new List2<>(this.items);
                    boolean breakLayout = false;
                    while (items.size() != 0) {
                        IndexedBox entry = (IndexedBox)items.get(items.size() - 1);
                        items.removeAt(items.size() - 1);
                        int idx = entry.getIndex();
                        Box2 ibox = entry.getBox();
                        boolean isBreak = entry.isBreak();

                        if (ibox.isSplittable() && HatchStyle.canSplit(ibox)) {
                            // Lays out the candidate again, from its left margin to one unit past
                            // its current right edge; its extra results go into deferredItems.
                            LineLayoutResult rr = HatchStyle.layoutInline(this.context, ibox, ibox.getLeftMargin(),
                                    LayoutUnit.addFloat(LayoutUnit.add(ibox.getLeftMargin(), ibox.getMargins()), 1.0F), this.gap,
                                    new IndexSelector(idx), this.container, this.parentRef, this.floatsLeft, this.floatsRight,
                                    this.pendingFloats, this.pendingBoxes, this.deferredItems, this.results, this.firstLine,
                                    this.pendingLayout);
                            Box2 psBox = rr.getBox();
                            IndexSelector inline = rr.getResumeAt();
                            // If the split part still passes the saved limit, the line ends here;
                            // the index is recorded only when the container already has more lines
                            // than this index.
                            if (psBox != null && LayoutUnit.greaterThan(LayoutUnit.add(psBox.getLeftMargin(), resumedBox.getMargins()), lineWidth)) {
                                int aLines = this.container.getLines().size();
                                if (aLines > index) {
                                    this.offsets.add(new IndexSelector(index));
                                }
                                this.carryOver = BoxIterable.toList(BoxIterable.concat(this.carryOver, items));
                                return false;
                            }

                            // A remaining part after the split means the line must end at
                            // resumeAt.
                            breakLayout = inline != null;
                            if (inline == null) {
                                inline = new IndexSelector(0);
                            }
                            this.carryOver = BoxIterable.toList(BoxIterable.concat(this.carryOver, items));

                            if (psBox != null) {
                                this.carryOver.add(new IndexedBox(idx, psBox, isBreak));
                            }

                            boolean willCarryOver;

                            // Nested resume positions are merged only when the entry is a break
                            // and lastPosition has children and is not independent.
                            if (this.lastPosition == null || !isBreak || this.lastPosition.getChildren() == null ||
                                    Enumerables.count(this.lastPosition.getChildren()) <= 0 || this.lastPosition.isIndependent()) {
                                willCarryOver = false;
                            }
                            else {
                                willCarryOver = true;
                            }

                            if (willCarryOver) {
                                IndexSelector aRoot = BoxIterable.parentOf(this.lastPosition.getChildren());
                                IndexSelector bRoot = inline;

                                IndexSelector aSelector = aRoot;
                                IndexSelector bSelector = bRoot;
                                GenericStack sums = new GenericStack();

                                // Sum the offsets of both selector chains level by level.
                                while (aSelector != null && bSelector != null) {
                                    int aOffset = aSelector.getIndex();
                                    aSelector = !BoxIterable.any(aSelector.getChildren()) ? (IndexSelector) null : BoxIterable.parentOf(aSelector.getChildren());
                                    int bOffset = bSelector.getIndex();
                                    bSelector = !BoxIterable.any(bSelector.getChildren()) ? (IndexSelector) null : BoxIterable.parentOf(bSelector.getChildren());

                                    sums.push(aOffset + bOffset);
                                }

                                IndexSelector aw = TypeCast.commonAncestor(aSelector, bSelector);

                                // Pops from the deepest sum outward and wraps each pop around aw,
                                // leaving the outermost sum unused. For sums pushed 3, 5, 2 and a
                                // null aw, this builds 5 containing 2, and idx takes the place of
                                // 3.
                                for (; sums.size() > 1; aw = aw == null ?
                                        new IndexSelector((Integer) sums.pop()) :
                                        new IndexSelector((Integer) sums.pop(), ArrayUtil.toList(new IndexSelector[] { aw }))
                                        );

                                resumeAt = new IndexSelector(idx, ArrayUtil.toList(new IndexSelector[] { aw }));
                            }
                            else {
                                // Without merging, the split's own child selectors are kept under
                                // idx.
                                resumeAt = new IndexSelector(idx, inline.getChildren());
                            }
                            // Only the first splittable candidate is tried.
                            break;
                        }
                    }

                    if (breakLayout) {
                        this.offsets.add(resumeAt);
                        return false;
                    }
                }
                // With no split found, the line resumes right after the last carried box: if its
                // index is 4, resume is at 5.
                if (this.carryOver.size() != 0) {
                    int idx = this.carryOver.get(this.carryOver.size() - 1).getIndex();
                    idx++;
                    this.offsets.add(new IndexSelector(idx));
                    new List2<IndexedBox>();
                    return false;
                }
            }
            // The placed box's right edge becomes the start of the next item.
            this.lineWidth = margins;
            this.items.add(new IndexedBox(index, resumedBox, isLast));
        }
        CollectionUtil.addAll(this.deferredItems, newResults);
        // A resume position means the box did not fit whole, so pending items are committed and
        // the line ends.
        if (resumeAt != null) {
            CollectionUtil.addAll(this.carryOver, this.items);
            this.offsets.add(resumeAt);
            return false;
        }
        return true;
    }
}
