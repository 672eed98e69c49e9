/*
 * Splits one text fragment's run into measured word and space tokens placed left to right, then
 * realigns that fragment with the layout the tokens were given. The constructor builds the tokens
 * once, and alignLines later groups them by the line index their owner reports, merges or breaks
 * each line into segments, and moves or splits the fragment so each segment sits where the layout
 * put it. While segments are placed, the current fragment and previousFragment are replaced in
 * turn, and one shared end counter runs across every segment of every line. Position tolerances
 * decide whether a fragment is moved.
 */
package com.belvovio.merger.internal.c.a.pd.internal.linebreak;

import com.belvovio.merger.internal.c.a.pd.CoordinateOrigin;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextSegment;
import com.belvovio.merger.internal.c.a.pd.internal.regexcache.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ElementInfo;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ElementProvider;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FragmentFlags;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextFragment2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextRunScope;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.regex.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.regex.MatchCollection;
import com.belvovio.merger.internal.c.a.pd.internal.regex.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.operators.Re;

import java.util.Iterator;

/**
 * Ordered by starting x only, through compareX, so two layouts at the same x compare equal
 * whatever their y.
 */
class WordLayout implements Comparable {
    /**
     * Largest x gap, in the fragment's units, that placeSegment still treats as the same position.
     */
    private static final double xTolerance = 0.1;
    /**
     * Largest gap between one word's right edge and the next word's x that splitLine still treats
     * as touching.
     */
    private static final double epsilon = 0.001;
    /**
     * Largest y gap that placeSegment still treats as the same position; looser than the x
     * tolerance.
     */
    private static final double yTolerance = 0.5;
    /**
     * Matches either a run of non-space characters or a run of spaces, so the matches cover every
     * character of the run in order; "ab  c" gives "ab", "  " and "c".
     */
    private static final TokenSource WORD_PATTERN = Vp8Residual.compile("[^ ]+| +", 0);
    /**
     * Anchored at both ends, so it matches only tokens made entirely of the characters . , ; ! ?
     */
    private static final TokenSource PUNCTUATION_PATTERN = Vp8Residual.compile("^[.,;!?]+$", 0);
    /**
     * One high surrogate followed by one low surrogate, which is one supplementary code point in
     * UTF-16.
     */
    private static final TokenSource SURROGATE_PATTERN = Vp8Residual.compile("[\\uD800-\\uDBFF][\\uDC00-\\uDFFF]", 0);

    /**
     * Filled once in the constructor from splitIntoWords; alignLines reads it but never changes
     * it.
     */
    private List2<LineSegment> words;

    final List2<LineSegment> getWords() {
        return words;
    }

    private TextFragment2 fragment;

    final TextFragment2 getFragment() {
        return fragment;
    }

    private void setFragment(final TextFragment2 value) {
        this.fragment = value;
    }

    /**
     * The fragment that was current before the last split; moveTo uses it as the target when
     * applying elements, and it stays null until the first split.
     */
    private TextFragment2 previousFragment;
    private TextFragmentLayout context;

    final TextFragmentLayout getContext() {
        return context;
    }

    private double x;

    final double getX() {
        return x;
    }

    private double y;

    final double getY() {
        return y;
    }

    private double width;

    final double getWidth() {
        return width;
    }

    private double xOffset;

    final double getXOffset() {
        return xOffset;
    }

    private void setXOffset(final double value) {
        this.xOffset = value;
    }

    private boolean endOfParagraph;

    final boolean isEndOfParagraph() {
        return endOfParagraph;
    }

    private double height;

    final double getHeight() {
        return height;
    }

    /**
     * Factor applied to the layout height and to every word width.
     */
    private double scale;

    private double getScale() {
        return scale;
    }

    /**
     * Fields are set before splitIntoWords runs, because it reads the fragment, height, scale and
     * endOfParagraph.
     */
    WordLayout(final TextFragmentLayout ctx, final TextFragment2 subFragment, final boolean endOfPar,
            final double scale) {
        this.scale = scale;
        this.context = ctx;
        setFragment(subFragment);
        words = new List2<LineSegment>();
        x = subFragment.getX(0);
        y = subFragment.getY(0);
        // Height is multiplied by scale, but width is taken unscaled from the fragment.
        height = subFragment.getHeight() * scale;
        width = subFragment.getWidth();
        setXOffset(0);
        this.endOfParagraph = endOfPar;
        for (LineSegment word : splitIntoWords()) {
            getWords().addItem(word);
        }
    }

    /**
     * Walks the tokens of the run and, for each one, measures its width, places it at a running x
     * cursor and builds a LineSegment with its inclusive character range.
     */
    private List2<LineSegment> splitIntoWords() {
        List2<LineSegment> result = new List2<LineSegment>();
        String text = getFragment().getRun().getValue();
        MatchCollection matches = WORD_PATTERN.findMatches(text);
        // The two counters shift measurement indexes past surrogate pairs: for "a😀 b" the token
        // "a😀" spans 0..2 with one pair, so it is measured over 0..1, and the following " " at 3
        // is measured over 2..2.
        int removedSurrogatesWithoutWhiteSpaces = 0;
        int removedSurrogates = 0;
        double x = getFragment().getX(0);
        {
            Iterator<MarkdownSyntaxHelper> matchIterator = matches.iterator();
            try {
                while (matchIterator.hasNext()) {
                    MarkdownSyntaxHelper match = matchIterator.next();
                    {
                        String word = match.getValue();
                        int start = match.getIndex();
                        // End is inclusive, so a one-character token has start equal to end.
                        int end = match.getIndex() + match.getLength() - 1;
                        boolean isPunctuation = PUNCTUATION_PATTERN.findMatches(word).getCount() > 0;
                        // True only for a token of exactly one space; a token of two or more
                        // spaces is not marked as whitespace.
                        boolean isWhiteSpace = " ".equals(word);
                        int surrogateCount = SURROGATE_PATTERN.findMatches(match.getValue()).getCount();
                        removedSurrogates += surrogateCount;
                        // surrogate pairs count as one character in the measured span
                        double width = getFragment().measureSpan(start - removedSurrogatesWithoutWhiteSpaces,
                                end - removedSurrogates, true);
                        // A zero span width falls back to measuring the word with the fragment's
                        // font at its font size.
                        if (width == 0) {
                            width =
                                    getFragment().getFontSource().getFont().measure(word, getFragment().getFontSize());
                        }
                        // Scaling comes after the fallback, so both measurement paths are scaled.
                        width = width * getScale();
                        // Updated only after measuring, so this token's pairs shift the start of
                        // the next token but not its own start.
                        removedSurrogatesWithoutWhiteSpaces += surrogateCount;
                        LineSegment info = new LineSegment(word,
                                this,
                                start,
                                end,
                                getHeight(),
                                isPunctuation,
                                isWhiteSpace,
                                getScale()
                        );
                        // Tokens are placed by summing measured widths from the fragment's first
                        // character, not by each character's own position; widths 10 and 3 give
                        // x0, x0+10 and x0+13.
                        info.setX(x);
                        info.setY(getFragment().getY(0));
                        info.setWidth(width);
                        result.addItem(info);
                        x = x + width;
                        info.setEndOfParagraph(isEndOfParagraph());
                    }
                }
            } finally {
                // Iterators here are disposed in finally when they implement Disposable, so a
                // failure while building tokens still releases them.
                if (TypeCast.isInstance(matchIterator, (Disposable.class))) {
                    ((Disposable) matchIterator).dispose();
                }
            }
        }
        // The pattern matches any non-empty text, so only an empty run reaches here; a
        // paragraph-ending empty run still gets one zero-width empty segment.
        if (matches.getCount() == 0 && isEndOfParagraph()) {
            if (StringHelper.equals(text, StringHelper.Empty)) {
                LineSegment info = new LineSegment(StringHelper.Empty,
                        this,
                        0,
                        0,
                        this.getHeight(),
                        false,
                        false,
                        this.getScale());
                info.setX(x);
                info.setY(getFragment().getY(0));
                info.setWidth(0);
                result.addItem(info);
                info.setEndOfParagraph(isEndOfParagraph());
            }
        }
        // Only the last token of a paragraph-ending fragment is flagged; an empty result flags
        // nothing.
        if (isEndOfParagraph() && result.size() > 0) {
            result.get_Item(result.size() - 1).setLastSegment(true);
        }
        return result;
    }

    /**
     * Returns 1, -1 or 0 from the starting x alone; y is not consulted.
     */
    public final int compareX(final WordLayout other) {
        if (this.getX() > other.getX()) {
            return 1;
        } else if (this.getX() < other.getX()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * For each segment of each line, sets its end to the shared counter, shifts its x by the
     * context's line height and its y by the bottom margin, then places it. splitsInLine is true
     * when more than one segment exists in total: two lines of one segment each give 2, so true;
     * one line with one segment gives 1, so false.
     */
    final void alignLines() {
        int end = 0;
        int[] totalSplitCountRef = new int[]{0};
        final Internal lines = groupWordsByLine(totalSplitCountRef);
        boolean splitsInLine = totalSplitCountRef[0] > 1;
        // One counter for all lines, so each advance made by splitFragment carries into every
        // later segment.
        final int[] end_ref = new int[]{end};
        {
            Iterator<KeyValuePair2<Integer, List2<Bitmap2>>> lineIterator = lines.iterator();
            try {
                while (lineIterator.hasNext()) {
                    KeyValuePair2<Integer, List2<Bitmap2>> line = lineIterator.next();
                    {
                        {
                            Iterator<Bitmap2> segmentIterator = line.getValue().iterator();
                            try {
                                while (segmentIterator.hasNext()) {
                                    Bitmap2 lineSegment = segmentIterator.next();
                                    {
                                        lineSegment.setEnd(end_ref[0]);
                                        lineSegment.setX(lineSegment.getX() + getContext().getLineHeight());
                                        lineSegment.setY(lineSegment.getY() + getContext().getBottomMargin());
                                        placeSegment(lineSegment, splitsInLine, end_ref);
                                    }
                                }
                            } finally {
                                if (TypeCast.isInstance(segmentIterator, (Disposable.class))) {
                                    ((Disposable) segmentIterator).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                if (TypeCast.isInstance(lineIterator, (Disposable.class))) {
                    ((Disposable) lineIterator).dispose();
                }
            }
        }
    }

    /**
     * Makes two passes: first it buckets words by their owner's line index into maps keyed by word
     * x, then it turns each bucket into segments, broken at gaps when splitting is enabled or
     * joined into one otherwise. splitCountRef receives the total number of segments.
     */
    private Internal<Integer, List2<Bitmap2>> groupWordsByLine(final int[] splitCountRef) {
        splitCountRef[0] = 0;
        Internal lines = new Internal();
        {
            Iterator<LineSegment> wordIterator = getWords().iterator();
            try {
                while (wordIterator.hasNext()) {
                    LineSegment lineSegment = wordIterator.next();
                    {
                        int lineIndex = lineSegment.getOwner().getLineIndex();
                        // tryGetValue returns the found map through the one-element array.
                        Internal[] segments_ref = new Internal[]{null};
                        boolean found = lines.tryGetValue(lineIndex, segments_ref);
                        Internal segments = segments_ref[0];
                        if (found) {
                            segments.addItem(lineSegment.getX(), lineSegment);
                        } else {
                            // Every inner map gets at least one word when created, so
                            // createLineSegment and splitLine can read its first key.
                            segments = new Internal();
                            segments.addItem(lineSegment.getX(), lineSegment);
                            lines.addItem(lineIndex, segments);
                        }

                    }
                }
            } finally {
                if (TypeCast.isInstance(wordIterator, (Disposable.class))) {
                    ((Disposable) wordIterator).dispose();
                }
            }
        }
        Internal result = new Internal();
        {
            Iterator<KeyValuePair2<Integer, Internal>> lineIterator = lines.iterator();
            try {
                while (lineIterator.hasNext()) {
                    KeyValuePair2<Integer, Internal> line = lineIterator.next();
                    {
                        // The split option is read again for each line.
                        if (getContext().getOptions().isSplitEnabled()) {
                            List2<Bitmap2> splittedLine = splitLine(line.getValue());
                            result.addItem(line.getKey(), splittedLine);
                            splitCountRef[0] += splittedLine.size();
                        } else {
                            Bitmap2 lineSegment = createLineSegment(line.getValue());
                            List2<Bitmap2> list = new List2<Bitmap2>();
                            list.addItem(lineSegment);
                            result.addItem(line.getKey(), list);
                            splitCountRef[0]++;
                        }
                    }
                }
            } finally {
                if (TypeCast.isInstance(lineIterator, (Disposable.class))) {
                    ((Disposable) lineIterator).dispose();
                }
            }
        }
        return result;
    }

    /**
     * Concatenates every word's text in the map's iteration order; start, x, y and the paragraph
     * flag come from the first entry, and end comes from the last word visited.
     */
    private Bitmap2 createLineSegment(final Internal<Double, LineSegment> lineSegments) {
        TextBuilder2 lineSegmentText = new TextBuilder2();
        LineSegment first = lineSegments.get_Item(lineSegments.getKeys().get_Item(0));
        LineSegment last = first;
        {
            Iterator<KeyValuePair2<Double, LineSegment>> segmentIterator = lineSegments.iterator();
            try {
                while (segmentIterator.hasNext()) {
                    KeyValuePair2<Double, LineSegment> mappedLineSegment = segmentIterator.next();
                    {
                        LineSegment lineSegment = mappedLineSegment.getValue();
                        lineSegmentText.append(lineSegment.getValue());
                        last = lineSegment;
                    }
                }
            } finally {
                if (TypeCast.isInstance(segmentIterator, (Disposable.class))) {
                    ((Disposable) segmentIterator).dispose();
                }
            }
        }

        return new Bitmap2(lineSegmentText.toString(),first.getStart(),last.getEnd(),first.getX(),first.getY(),first.isEndOfParagraph());
    }

    /**
     * Starts a new segment whenever a word does not touch the previous one: right edge 10 then x
     * 10 continues, but x 15 leaves a gap of 5, more than epsilon, and breaks. The segment still
     * open after the loop is added too, so each line yields at least one segment.
     */
    private List2<Bitmap2> splitLine(final Internal<Double, LineSegment> lineSegments) {
        List2<Bitmap2> result = new List2<Bitmap2>();
        TextBuilder2 lineSegmentText = new TextBuilder2();
        LineSegment first = lineSegments.get_Item(lineSegments.getKeys().get_Item(0));
        LineSegment last = first;
        {
            Iterator<KeyValuePair2<Double, LineSegment>> segmentIterator = lineSegments.iterator();
            while (segmentIterator.hasNext()) {
                KeyValuePair2<Double, LineSegment> mappedLineSegment = segmentIterator.next();
                {
                    LineSegment lineSegment = mappedLineSegment.getValue();
                    // For the first word current and last are the same object, so no empty segment
                    // is added before it.
                    if (needsBreak(lineSegment, last)) {
                        addSegment(
                                result,
                                lineSegmentText,
                                first.getStart(),
                                last.getEnd(),
                                first.getX(),
                                first.getY(),
                                first.isEndOfParagraph()
                        );
                        // A fresh builder here keeps the next segment's text from including the
                        // segment just added.
                        lineSegmentText = new TextBuilder2();
                        first = lineSegment;
                    }
                    lineSegmentText.append(lineSegment.getValue());
                    last = lineSegment;
                }
            }
        }
        // add final segment
        addSegment(
                result,
                lineSegmentText,
                first.getStart(),
                last.getEnd(),
                first.getX(),
                first.getY(),
                first.isEndOfParagraph()
        );
        return result;
    }

    private void addSegment(List2<Bitmap2> result, TextBuilder2 lineSegmentText, int start, int end, double x, double y,
            boolean endOfParagraph) {
        result.addItem(new Bitmap2(lineSegmentText.toString(), start, end, x, y, endOfParagraph));
        lineSegmentText = new TextBuilder2();
    }

    /**
     * Breaks unless both are the same word or current starts within epsilon of the previous right
     * edge, so both a gap and an overlap cause a break.
     */
    private boolean needsBreak(final LineSegment current, final LineSegment previous) {
        if (ObjectExtensions2.referenceEquals(current, previous)) {
            return false;
        }
        if (MathHelper.abs(current.getX() - previous.getRight()) < epsilon) {
            return false;
        }
        return true;
    }

    /**
     * Compares the segment's layout position with the fragment's actual position at the segment's
     * first character. A segment x of 100.05 against an actual 100.0 differs by 0.05, within 0.1,
     * so it is the same; a y of 200 against 200.6 differs by 0.6, above 0.5, so it is moved.
     */
    private void placeSegment(final Bitmap2 segmentInfo, final boolean splitLine, final int[] endRef) {
        double x = getFragment().getX(segmentInfo.getStart());
        double y = getFragment().getY(segmentInfo.getStart());
        boolean hasDifferentX = isDifferent(segmentInfo.getX(), x, xTolerance);
        boolean hasDifferentY = isDifferent(segmentInfo.getY(), y, yTolerance);
        // A paragraph-ending fragment with a single run is moved even when both positions already
        // match.
        if (hasDifferentX || hasDifferentY || (isEndOfParagraph() && getFragment().isSingleRun())) {
            // When the segment covers the whole run the fragment is moved in place; otherwise the
            // fragment is split at the segment's range, the current fragment is moved and its run
            // entry cleared, and the fragment returned by splitFragment becomes current for the
            // following segments.
            if (StringHelper.equals(segmentInfo.getText(), getFragment().getRun().getValue())) {
                // apply elements for the whole run, no split
                applySpacing(segmentInfo);
                moveTo(segmentInfo, x, y, hasDifferentX, hasDifferentY);
            } else {
                // split
                applySpacing(segmentInfo);
                TextFragment2 nextFragment = splitFragment(segmentInfo, endRef);
                moveTo(segmentInfo, x, y, hasDifferentX, hasDifferentY);
                // The run entry is cleared only after moveTo, which still uses the fragment while
                // elements are applied.
                getFragment().setRunEntry((TextRunScope.Entry) null);
                previousFragment = getFragment();
                setFragment(nextFragment);
            }
        } else {
            // Positions already match; with several segments in total the fragment is still split
            // so later segments work on the returned fragment, and otherwise elements are applied
            // with the fragment as both source and target.
            if (splitLine) {
                previousFragment = getFragment();
                setFragment(splitFragment(segmentInfo, endRef));
            } else {
                applyElements(getFragment(), getFragment());
            }
        }
    }

    /**
     * Works only on fragments that cast to FragmentFlags. It sets flag 0 for an end-of-line
     * segment and flag 1 when the run starts with the segment text, ends with a space and is
     * exactly one character longer: run "word " with segment "word" gives 5 - 4 = 1 and sets it,
     * while "word  " gives 2 and does not.
     */
    private void applySpacing(final Bitmap2 segmentInfo) {
        FragmentFlags flags = TypeCast.tryCast(getFragment(), FragmentFlags.class);
        if (flags == null) {
            return;
        }
        if (segmentInfo.isEndOfLine()) {
            flags.setFlag(0);
        }
        String text = getFragment().getRun().getValue();
        // check if there are whitespaces on the end of run
        if (StringHelper.startsWith(text, segmentInfo.getText()) && StringHelper.endsWith(text, " ")) {
            // the number of characters after the segment text
            int leadingSpaceCount = text.length() - segmentInfo.getText().length();
            if (leadingSpaceCount == 1) {
                flags.setFlag(1);
            }
        }
    }

    /**
     * The run length is read before getSegment, so the replacement records the length the original
     * had before the split.
     */
    private TextFragment2 splitFragment(final Bitmap2 segmentInfo, final int[] endRef) {
        int originalLength = getFragment().getRun().getChars().length();
        TextFragment2[] newFragment_ref = new TextFragment2[] { null };
        getFragment().getSegment(segmentInfo.getStart(), segmentInfo.getEnd(), newFragment_ref);
        TextFragment2 newFragment = newFragment_ref[0];
        replaceSegments(new BetaSemicolonEntityName(getFragment(), newFragment, originalLength));
        // advance next start
        endRef[0] += segmentInfo.getEnd() + 1;
        return newFragment;
    }

    /**
     * Strictly greater, so a gap exactly equal to the tolerance counts as the same position.
     */
    private boolean isDifferent(final double value, final double actual, final double tolerance) {
        return MathHelper.abs(actual - value) > tolerance;
    }

    /**
     * Uses the segment's coordinate on each axis flagged as different and the actual coordinate
     * otherwise, cast to float. The message for a segment above the actual y is logged before the
     * move, so it reports the old position; the message for a segment below is logged after it, so
     * it reports the new one.
     */
    private void moveTo(final Bitmap2 segmentInfo, final double actualX, final double actualY, final boolean updateX,
            final boolean updateY) {
        if (updateY) {
            if (segmentInfo.getY() < actualY) {
                logWordMove(getFragment(), true);
            }
        }
        getFragment().setPosition(updateX ? (float) segmentInfo.getX() : (float) actualX,
                updateY ? (float) segmentInfo.getY() : (float) actualY,
                getFragment().getLayoutRules()
        );
        // Elements go from the moved fragment to previousFragment; before the first split that is
        // null and nothing is applied.
        applyElements(getFragment(), previousFragment);
        if (updateY) {
            if (segmentInfo.getY() > actualY) {
                logWordMove(getFragment(), false);
            }
        }
    }

    /**
     * Scans every text fragment of the context's fragment and points each segment whose layout
     * fragment is the original, compared by identity, at the replacement.
     */
    private void replaceSegments(final BetaSemicolonEntityName layoutReplacement) {
        TextFragment2 original = layoutReplacement.getOriginal();
        // replace all links to original fragment with replacement
        {
            Iterator<TextFragment> fragmentIterator = InternalHelper.getTextFragments(getContext().getFragment()).iterator();
            try {
                while (fragmentIterator.hasNext()) {
                    TextFragment textFragment = fragmentIterator.next();
                    {
                        // Segments are copied to an array first, so the loop runs over a snapshot
                        // taken before any replacement is set.
                        TextSegment[] segments = new TextSegment[textFragment.getSegments().size()];
                        textFragment.getSegments().copyTo(segments, 0);
                        {
                            for (TextSegment segment : segments) {
                                if (InternalHelper.getLayoutFragment(segment) != null && InternalHelper.getLayoutFragment(
                                        segment
                                ) == original) {
                                    InternalHelper.setReplacement(segment, layoutReplacement);
                                }
                            }
                        }
                    }
                }
            } finally {
                if (TypeCast.isInstance(fragmentIterator, (Disposable.class))) {
                    ((Disposable) fragmentIterator).dispose();
                }
            }
        }
    }

    // moves or copies the elements attached to the target fragment, depending on its mode
    private void applyElements(final TextFragment2 sourceFragment, final TextFragment2 targetFragment) {
        // A missing source or target, or a target mode of kind 0, leaves the elements unchanged.
        // Kind 1 refits each element to the source's bounds and kind 2 adds it to the target;
        // other kinds do nothing.
        if (targetFragment == null || sourceFragment == null) {
            return;
        }
        if (targetFragment.getMode().getKind() == 0) {
            return;
        }
        {
            Iterator<ElementProvider> providerIterator = targetFragment.getScope().getElementProviders().iterator();
            while (providerIterator.hasNext()) {
                ElementProvider links = providerIterator.next();
                {
                    ElementInfo elementInfo = links.getElement(targetFragment);
                    if (elementInfo != null) {
                        if (targetFragment.getMode().getKind() == 1) {
                            // fit the element bounds to the source fragment
                            double[] srcBox = sourceFragment.getBounds(0,
                                    sourceFragment.getRun().getChars().length() - 1,
                                    false
                            );
                            // The bounds cover the source run from its first to its last
                            // character; if the element returns null, its existing scope entry is
                            // kept.
                            double[] adjustedBox = elementInfo.adjustBounds(new Rectangle(srcBox[0],
                                    srcBox[1],
                                    srcBox[2],
                                    srcBox[3]
                            ));
                            if (adjustedBox != null) {
                                Re adjustedRect = new Re(adjustedBox[0], adjustedBox[1], adjustedBox[2], adjustedBox[3]);
                                List2<TextRunScope.Entry> items = elementInfo.getItems();
                                TextRunScope.Entry entry = targetFragment.getScope()
                                        .createEntry(items.get_Item(0).getIndex(), adjustedRect);
                                targetFragment.getScope().removeEntry(items.get_Item(0));
                                elementInfo.setScopeEntry(entry);
                            }
                        } else if (targetFragment.getMode().getKind() == 2) {
                            targetFragment.addElement(elementInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs nothing when the context's fragment has no page. Otherwise it formats with the
     * invariant culture the run text, the x of its first character and its baseline y, with "}"
     * filling the fourth placeholder.
     */
    private void logWordMove(final TextFragment2 fragment, final boolean downOrUp) {
        Page page = getContext().getFragment().getPage();
        if (page == null) {
            return;
        }
        String message = downOrUp ? "The word(s) '{0}' is(are) moved to the next line because text reached paragraph right border near {{X={1:N1}, Y={2:N1}{3}." : "The word(s) '{0}' is(are) moved to previous line because it has free space near {{X={1:N1}, Y={2:N1}}}";
        double x = fragment.getX(0);
        double y = fragment.getY(0, CoordinateOrigin.BaseLine);
        InternalHelper.logMessage(page,
                StringHelper.format(CultureInfo2.getInvariant(),
                        message,
                        new Object[]{
                                fragment.getRun().getValue(),
                                Double.valueOf(x),
                                Double.valueOf(y),
                                "}"
                        }
                )
        );
    }

    /**
     * Casts without checking, so an argument that is not a WordLayout throws ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        return compareX((WordLayout) other);
    }
}
