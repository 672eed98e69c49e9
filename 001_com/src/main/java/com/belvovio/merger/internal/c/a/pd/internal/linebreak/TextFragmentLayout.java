/*
 * Lays out the segments of a text fragment into rows. When a bounding box and a font-size
 * adjustment are set, it also searches for a font scale that fits the box. Each pass runs
 * buildLines: one WordLayout per segment that has words, grouped by Y into TextLine rows linked to
 * their neighbours, then a leading computation. The adjusted path repeats these passes at trial
 * scales, bisecting on how far the last baseline sits above the box bottom, then writes the chosen
 * size into the fragment's text state and rebuilds. Both paths end by calling applyLayout on every
 * WordLayout, and all state lives in mutable instance fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.linebreak;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextReplaceOptions;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextFragment2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Lays out the segments of a text fragment into lines and, when bounds are
 * given, can adjust the font size so the text fits them.
 */
public class TextFragmentLayout {
    /**
     * Ten percent of a height or font size. Used both as the fit tolerance in computeSmallOffset
     * and as the row-grouping distance in arrangeColumns.
     */
    private static final double SMALL_OFFSET_FACTOR = 0.1;
    /**
     * Multiplier on the first row's height when computeBounds places the top edge above the first
     * baseline.
     */
    private static final double LINE_SPACING_FACTOR = 1.1;
    /**
     * Leading multiplier used when the options give an offset of 0.
     */
    private static final double DEFAULT_LINE_SPACING = 1.2;

    /**
     * WordLayouts for the current pass, one per segment that has at least one word. Replaced on
     * every buildLines call, even when it finds nothing.
     */
    private List2<WordLayout> _lines;
    /**
     * Rows of the current pass in creation order, so the row with index 1 comes first.
     */
    private List2<TextLine> _lineItems;
    private double _leading;
    private TextFragment2 _pageFont;
    final double _fontSize;
    private TextFragment _fragment;
    private List2<TextFragment2> _fragments;
    private LineSettings _options;
    /**
     * Set only when bounds exist, to the box's LLX minus the first row's first segment X.
     */
    private double _lineHeight;
    /**
     * Set only when bounds exist; measureBottom adds it to the last baseline's distance above the
     * box bottom.
     */
    private double _bottomMargin;
    /**
     * Starts at 1.0 and is reset to 1.0 by applyFontSize; trial scales are passed to buildLines
     * directly instead.
     */
    private double _fontScale;
    /**
     * A value of 0 means not computed yet, so a real height of 0 is simply re-read on every call.
     */
    private double cachedFirstLineHeight = 0;

    // getters/setters
    final List2<WordLayout> getLines() { return this._lines; }
    final void setLines(List2<WordLayout> value) { this._lines = value; }
    final List2<TextLine> getLineItems() { return this._lineItems; }
    final void setLineItems(List2<TextLine> value) { this._lineItems = value; }
    final double getLeading() { return this._leading; }
    final void setLeading(double value) { this._leading = value; }
    final TextFragment2 getPageFont() { return this._pageFont; }
    final TextFragment getFragment() { return this._fragment; }
    private List2<TextFragment2> getFragments() { return this._fragments; }
    private void setFragments(List2<TextFragment2> value) { this._fragments = value; }
    final LineSettings getOptions() { return this._options; }
    private double getDefaultLineSpacing() {
        // A zero offset counts as unset, so a height of 10 gives a leading of 12.
        return (getOptions().getOffset() != 0) ? getOptions().getOffset() : DEFAULT_LINE_SPACING;
    }
    /**
     * Null bounds send layout down the single-pass path and skip the margin setup in
     * arrangeColumns.
     */
    final boolean hasBounds() { return getOptions().getBounds() != null; }

    private double computeFirstLineHeight() {
        // With no rows there is no height, and the cache is left untouched.
        if (getLineItems().size() == 0) return 0;
        if (cachedFirstLineHeight == 0) {
            // The height of the first segment of the first row. The rebuild steps reset the cache
            // so that it follows new rows.
            cachedFirstLineHeight = ((LineSegment) ((TextLine) getLineItems().get_Item(0)).getSegments().getFirst()
                    .getValue()).getHeight();
        }
        return cachedFirstLineHeight;
    }
    private double computeSmallOffset() {
        // For a first row 12 high this gives 1.2. It is the tolerance in overflows, isBelowBottom
        // and canGrow, and it is also added inside measureBottom.
        return computeFirstLineHeight() * SMALL_OFFSET_FACTOR;
    }
    final double getLineHeight() { return this._lineHeight; }
    final void setLineHeight(double value) { this._lineHeight = value; }
    final double getBottomMargin() { return this._bottomMargin; }
    final void setBottomMargin(double value) { this._bottomMargin = value; }
    private double getFontScale() { return this._fontScale; }
    private void setFontScale(double value) { this._fontScale = value; }

    /**
     * Creates a new instance of the {@link TextFragmentLayout} class.
     *
     * @param fontSize the font size
     * @param fragment the text fragment to lay out
     * @param segments the segments of the fragment
     * @param pageFont the reference segment
     * @param options the layout settings
     */
    public TextFragmentLayout(double fontSize, TextFragment fragment,
            List2<TextFragment2> segments, TextFragment2 pageFont,
            LineSettings options) {
        this._fontSize = fontSize;
        this._fragment = fragment;
        this._pageFont = pageFont;
        this._options = options;
        this.setFragments(segments);
        // The first pass builds at the unscaled size.
        this.setFontScale(1.0);
    }

    /**
     * Layout the text fragment based on the options.
     * Branches to single-line or adjusted layout depending on bounds and font adjustment.
     *
     */
    public final void layout() {
        // The adjusted path runs when bounds are set and the adjustment is anything other than
        // None.
        boolean dual = this.hasBounds()
                && getOptions().getFontSizeAdjustment()
                    != com.belvovio.merger.internal.c.a.pd.TextReplaceOptions.FontSizeAdjustment.None;
        if (dual) {
            this.layoutAdjusted();
        } else {
            this.layoutSingleLine();
        }
    }

    /**
     * Simple layout: build the lines at the current font scale, arrange them, notify.
     */
    private void layoutSingleLine() {
        // If no segment has words, nothing is arranged or notified.
        boolean hasLines = this.buildLines(this.getFragments(), this.getFontScale());
        if (!hasLines) return;
        ((TextLine) this.getLineItems().get_Item(0)).arrange();

        if (getOptions().isFirst()) {
            Iterator iterator = this.getLineItems().iterator();
            try {
                while (iterator.hasNext()) {
                    ((TextLine) iterator.next()).applyFirstOption();
                }
            } finally {
                // Iterators that also implement Disposable are released even if a row throws.
                if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        this.notifyLines();
    }

    /**
     * Adjusted layout: binary search for font scale that fits the bounding box.
     */
    private void layoutAdjusted() {
        // Seventeen halvings of the range [0, 1] bring it below this value, because 2^-17 is about
        // 7.6e-6.
        final double scaleEps = 1e-5;

        // Keeps 0 when no trial runs, which canGrow then sees as no measurement.
        double bottomEdge = 0;
        double minScale = 0.0;
        // The search normally only shrinks; ScaleToFill can raise this upper end.
        double maxScale = 1.0;

        boolean isFirst = getOptions().isFirst();
        // The first-line option is switched off while trial layouts are built. Unless there is
        // nothing to lay out, it is restored, and applyFirstOption is run, only after the final
        // size is applied.
        getOptions().setFirst(false);

        // When no segment has words there is nothing to lay out.
        if (!this.buildLines(this.getFragments(), this.getFontScale())) {
            // The option is restored here because the early return skips the normal restore below.
            getOptions().setFirst(isFirst);
            return;
        }
        ((TextLine) this.getLineItems().get_Item(0)).arrange();

        // True when the last baseline, plus margin and offset, still ends above the box bottom by
        // more than the small offset, meaning there is room left.
        final boolean bRequireResize = this.overflows();

        if (getOptions().getFontSizeAdjustment()
                == com.belvovio.merger.internal.c.a.pd.TextReplaceOptions.FontSizeAdjustment.ScaleToFill) {
            if (bRequireResize) {
                // Room left under ScaleToFill widens the search so the text can grow past its
                // current size.
                maxScale = this.computeScaleToFill();
            }
        }

        // ShrinkToFit with room left needs no search; every other case searches.
        final boolean bNeedAdjust = !(bRequireResize
                && getOptions().getFontSizeAdjustment()
                    == com.belvovio.merger.internal.c.a.pd.TextReplaceOptions.FontSizeAdjustment.ShrinkToFit);

        // A set, so a scale that is tried more than once counts once.
        Set<Double> scales = new HashSet<Double>();
        while (bNeedAdjust && maxScale - minScale > scaleEps) {
            double scale = (maxScale + minScale) / 2.0;
            this.applyScale(scale);
            bottomEdge = this.measureBottom();
            // Only trials whose measured edge is positive are candidates for the final size.
            if (bottomEdge > 0) {
                scales.add(scale);
            }

            // An edge below the small offset means this scale runs too low, so the upper end
            // drops; otherwise the lower end rises.
            if (this.isBelowBottom(bottomEdge)) {
                maxScale = scale;
            } else {
                minScale = scale;
            }
        }

        if (scales.size() > 0) {
            double resultScale = 0;
            // Picks the largest candidate. Every trial is a midpoint of a range starting at 0, so
            // each is above 0 and the 0 sentinel cannot clash with a real scale.
            for (double value : scales) {
                if (resultScale == 0) {
                    resultScale = value;
                } else if (value > resultScale) {
                    resultScale = value;
                }
            }

            // With a 12 pt fragment and a best scale of 0.75, the text state becomes 9 pt and the
            // rows are rebuilt at scale 1.
            this.applyFontSize(this.getFragment().getTextState().getFontSize() * (float) resultScale);
        }

        if (isFirst) {
            getOptions().setFirst(true);
            // Runs after the final rebuild so the first-line option applies to the rows that are
            // kept.
            Iterator iterator = this.getLineItems().iterator();
            try {
                while (iterator.hasNext()) {
                    ((TextLine) iterator.next()).applyFirstOption();
                }
            } finally {
                if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Spreads the rows over the box height unless ShrinkToFit left the last measured edge at
        // or above the small offset.
        if (bNeedAdjust && this.canGrow(bottomEdge)) {
            this.distributeLines();
        }

        this.notifyLines();
    }

    private void applyFontSize(float fontSize) {
        // The new size is stored in the text state itself, so the scale returns to 1.
        this.setFontScale(1.0);
        InternalHelper.setFontSize(this.getFragment().getTextState(), fontSize);
        // Segments are fetched again because their sizes follow the updated text state.
        this.setFragments(InternalHelper.getSegments(this.getFragment()));
        this.buildLines(this.getFragments(), this.getFontScale());
        ((TextLine) this.getLineItems().get_Item(0)).arrange();
        cachedFirstLineHeight = 0;
    }

    private void applyScale(double scale) {
        // Builds at the trial scale without changing the stored font scale.
        this.buildLines(this.getFragments(), scale);
        ((TextLine) this.getLineItems().get_Item(0)).arrange();
        cachedFirstLineHeight = 0;
    }

    private boolean canGrow(double bottomEdge) {
        // False only for ShrinkToFit when the edge is at least the small offset.
        return getOptions().getFontSizeAdjustment()
                != com.belvovio.merger.internal.c.a.pd.TextReplaceOptions.FontSizeAdjustment.ShrinkToFit
                || !(bottomEdge >= computeSmallOffset());
    }

    private boolean overflows() {
        return this.measureBottom() > computeSmallOffset();
    }

    private boolean isBelowBottom(double bottomEdge) {
        return bottomEdge < computeSmallOffset();
    }

    /**
     * Rebuilds at the stored scale so the measured area reflects unscaled text.
     */
    private double computeScaleToFill() {
        this.buildLines(this.getFragments(), this.getFontScale());
        ((TextLine) this.getLineItems().get_Item(0)).arrange();

        double divisor = 1.2;
        Rectangle bounds = this.computeBounds();
        double widthFactor = bounds.getWidth();
        double heightFactor = bounds.getHeight();
        // Width and height both grow with the font size, so the square root of the area ratio
        // estimates the scale that fills the box. For example, a 200 by 100 box, an offset of 1.2
        // and a 100 by 50 text area give sqrt(200 * 98.8 / 5000), about 1.99, which becomes about
        // 2.39 after the 1.2 factor.
        double scale = MathHelper.sqrt(
                getOptions().getBounds().getWidth()
                        * (getOptions().getBounds().getHeight() - this.computeSmallOffset())
                        / (widthFactor * heightFactor));
        return scale * divisor;
    }

    private double measureBottom() {
        // Needs bounds. It measures from the Y of the last row's first segment.
        double baseline = ((LineSegment) ((TextLine) this.getLineItems().get_Item(this.getLineItems().size() - 1))
                .getSegments().getFirst().getValue()).getY();
        // For a baseline at 110, LLY 100, margin 2 and offset 1.2, the result is 13.2.
        return baseline - getOptions().getBounds().getLLY() + getBottomMargin() + this.computeSmallOffset();
    }

    private Rectangle computeBounds() {
        double left = ((TextLine) this.getLineItems().get_Item(0)).getX();
        double bottom = ((TextLine) this.getLineItems().get_Item(this.getLineItems().size() - 1)).getY();
        // Starts at the most negative double so the first row's right edge always replaces it.
        double maxWidth = -1.7976931348623157E308;

        Iterator iterator = this.getLineItems().iterator();
        try {
            while (iterator.hasNext()) {
                TextLine line = (TextLine) iterator.next();
                if (line.getRight() > maxWidth) {
                    maxWidth = line.getRight();
                }
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The top edge is the first baseline plus the first row's height times 1.1.
        double top = ((LineSegment) ((TextLine) this.getLineItems().get_Item(0)).getSegments().getFirst().getValue())
                .getY()
                + computeFirstLineHeight()
                * LINE_SPACING_FACTOR;
        return new Rectangle(left, bottom, maxWidth, top);
    }

    private void notifyLines() {
        // Uses the WordLayouts from the latest buildLines, so notifications always follow the
        // final pass.
        Iterator iterator = this.getLines().iterator();
        try {
            while (iterator.hasNext()) {
                ((WordLayout) iterator.next()).applyLayout();
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns false when no segment has words; the rows from any earlier pass are then left as
     * they were.
     */
    private boolean buildLines(List2<TextFragment2> fragments, double scale) {
        this.setLines(new List2<WordLayout>());

        Iterator iterator = fragments.iterator();
        try {
            while (iterator.hasNext()) {
                TextFragment2 segment = (TextFragment2) iterator.next();
                WordLayout line = new WordLayout(this, segment,
                        ObjectExtensions2.areEqual(segment, this.getPageFont()), scale);
                if (line.getWords().size() == 0) {
                    continue;
                }

                this.getLines().addItem(line);
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (this.getLines().size() == 0) {
            return false;
        }

        // Rows are grouped before leading is computed, because adjustLineSpacing reads the new
        // rows.
        this.arrangeColumns();
        this.adjustLineSpacing();
        return true;
    }

    private void distributeLines() {
        // With a box 100 high and 4 rows, the leading is 25.
        this.setLeading(this.getOptions().getBounds().getHeight() / this.getLineItems().size());
        double baseBaseline = 0;
        Iterator iterator = this.getLineItems().iterator();
        try {
            while (iterator.hasNext()) {
                TextLine line = (TextLine) iterator.next();
                // The first row keeps its Y and becomes the anchor; for a first row at 700 the
                // others go to 675, 650 and 625.
                if (line.getIndex() == 1) {
                    baseBaseline = line.getY() - this.getLeading();
                } else {
                    line.setY(baseBaseline);
                    // Fixed rows hold the Y assigned here when their position is updated.
                    line.setFixed(true);
                    line.updatePosition();
                    baseBaseline -= this.getLeading();
                }
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void arrangeColumns() {
        // Rows closer than 10% of the page font size are merged: 1.2 for 12 pt at scale 1. This
        // uses the stored scale, not the trial scale.
        double distance = this.getPageFont().getFontSize() * SMALL_OFFSET_FACTOR * this.getFontScale();
        Internal<Double, List2<WordLayout>> columns = groupByDistance(this.getLines(), distance);

        this.setLineItems(new List2<TextLine>()); // clear

        // Row indexes start at 1; distributeLines uses index 1 to find the anchor row.
        int columnIndex = 1;
        // Track last col
        TextLine last = null;

        Iterator iterator = columns.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair2 column = (KeyValuePair2) iterator.next();
                int columnFlags = 0;
                boolean[] overflow = new boolean[] { false };
                // Each group holds at least one WordLayout with words, so the first segment read
                // below exists.
                LinkedList2<LineSegment> segments = flattenFragments((List2<WordLayout>) column.getValue(), overflow);

                TextLine currentLine = new TextLine(this,
                        ((LineSegment) segments.getFirst().getValue()).getX() + this.getOptions().getBaseline(),
                        ((Double) column.getKey()).doubleValue(), segments,
                        columnIndex);
                columnIndex++;

                if (last != null) {
                    // Each row is linked both ways to the one created before it.
                    last.setNext(currentLine); // add link to next col
                    currentLine.setPrevious(last); // link to last
                }

                currentLine.setOverflow(overflow[0]);
                this.getLineItems().addItem(currentLine);
                last = currentLine;
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (this.hasBounds()) {
            LineSegment firstLine = (LineSegment) ((TextLine) this.getLineItems().get_Item(0)).getSegments()
                    .getFirst().getValue();
            // The gap from the box's URY down to the top of the first row: its key, plus 1.1 times
            // its first segment's height, plus that segment's vertical offset.
            this.setBottomMargin(getOptions().getBounds().getURY()
                    - ((Double) columns.getKeys().get_Item(0)).doubleValue()
                    - firstLine.getHeight() * 1.1 - firstLine.getVerticalOffset());
            this.setLineHeight(getOptions().getBounds().getLLX() - firstLine.getX());
        }
    }

    private static LinkedList2<LineSegment> flattenFragments(List2<WordLayout> fragments,
            boolean[] overflow) {
        // Sorts the group's WordLayouts in place by their own ordering before their words are
        // joined.
        fragments.sort();

        // Initialize columns
        LinkedList2<LineSegment> columns = new LinkedList2<LineSegment>();

        // Passed as an array so the caller receives the flag alongside the list.
        overflow[0] = false;
        Iterator iterator = fragments.iterator();
        try {
            while (iterator.hasNext()) {
                Iterator wordIterator = ((WordLayout) iterator.next()).getWords().iterator();
                try {
                    while (wordIterator.hasNext()) {
                        LineSegment word = (LineSegment) wordIterator.next();
                        columns.addLast(word);
                        // One overflowing word marks the whole row.
                        if (word.hasOverflow()) {
                            overflow[0] = true;
                        }
                    }
                } finally {
                    if (TypeCast.isInstanceOf(wordIterator, Disposable.class)) {
                        ((Disposable) wordIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return columns;
    }

    private void adjustLineSpacing() {
        // Without bounds and with several rows, the leading is the average baseline gap: rows at
        // 700 and 664 over 4 rows give 12.
        if (!this.hasBounds() && this.getLineItems().size() != 1) {
            this.setLeading((((TextLine) this.getLineItems().get_Item(0)).getY()
                    - ((TextLine) this.getLineItems().get_Item(this.getLineItems().size() - 1)).getY())
                    / (this.getLineItems().size() - 1));
        } else {
            // Cleared because the rows were just rebuilt and the cached height may belong to an
            // earlier pass.
            cachedFirstLineHeight = 0;
            this.setLeading(computeFirstLineHeight() * this.getDefaultLineSpacing());
        }
    }

    private static Internal<Double, List2<WordLayout>> groupByDistance(List2<WordLayout> lines,
            double distance) {
        // Initialize rows
        Internal<Double, List2<WordLayout>> rows = new Internal<Double, List2<WordLayout>>(
                new DescendingDoubleComparator());
        // The rows map orders keys with DescendingDoubleComparator, so a higher Y sorts first.
        Iterator iterator = lines.iterator();
        try {
            while (iterator.hasNext()) {
                WordLayout line = (WordLayout) iterator.next();
                // The line's Y is the grouping key.
                double key = line.getY();
                // Reuse an existing key that lies within the distance
                Iterator keyIterator = rows.getKeys().iterator();
                try {
                    while (keyIterator.hasNext()) {
                        double existingKey = TypeCast.unbox(keyIterator.next(), double.class).doubleValue();
                        if (MathHelper.abs(existingKey - key) <= distance) {
                            // The line snaps to the first key found in range, even if a later key
                            // is nearer.
                            key = existingKey;
                            break;
                        }
                    }
                } finally {
                    if (TypeCast.isInstanceOf(keyIterator, Disposable.class)) {
                        ((Disposable) keyIterator).dispose();
                    }
                }

                if (!rows.containsKey(key)) {
                    rows.set_Item(key, new List2<WordLayout>());
                }

                rows.get_Item(key).addItem(line);
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return rows;
    }

    // Inner type
    static class DescendingDoubleComparator implements Comparator {
        public int compareDescending(Double x, Double y) {
            // The arguments are swapped to reverse the usual order, so larger values sort first.
            return NumberHelper.compare(y.doubleValue(), x.doubleValue());
        }

        @Override
        public int compare(Object x, Object y) {
            // Non-Double arguments fail with a ClassCastException.
            return this.compareDescending((Double) x, (Double) y);
        }
    }

    public static class LineSettings {
        /**
         * Null means no bounds; see hasBounds.
         */
        private Rectangle bounds;
        /**
         * layoutAdjusted switches this off during trial passes and restores it before
         * applyFirstOption runs.
         */
        private boolean first;
        private boolean last;
        /**
         * Zero selects the default line spacing of 1.2.
         */
        private double offset;
        private double spacing;
        /**
         * Added to each row's starting X in arrangeColumns.
         */
        private double baseline;
        private double lineShift;
        private TextReplaceOptions.FontSizeAdjustment fontSizeAdjustment;

        final Rectangle getBounds() { return this.bounds; }
        public final void setBounds(Rectangle value) { this.bounds = value; }
        final boolean isFirst() { return this.first; }
        public final void setFirst(boolean value) { this.first = value; }
        final boolean isLast() { return this.last; }
        public final void setLast(boolean value) { this.last = value; }
        final double getOffset() { return this.offset; }
        public final void setOffset(double value) { this.offset = value; }
        final double getSpacing() { return this.spacing; }
        public final void setSpacing(double value) { this.spacing = value; }
        final double getBaseline() { return this.baseline; }
        public final void setBaseline(double value) { this.baseline = value; }
        final double getLineShift() { return this.lineShift; }
        public final void setLineShift(double value) { this.lineShift = value; }
        final TextReplaceOptions.FontSizeAdjustment getFontSizeAdjustment() {
            return this.fontSizeAdjustment;
        }
        public final void setFontSizeAdjustment(TextReplaceOptions.FontSizeAdjustment value) {
            this.fontSizeAdjustment = value;
        }
    }
}
