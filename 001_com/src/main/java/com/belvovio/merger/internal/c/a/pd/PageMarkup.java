/*
 * Builds a text layout of one page. loadFromPage records the page number and media box, sizes a
 * cell occupancy grid and absorbs the page's text fragments, limited to clipArea when one is set.
 * It then groups the fragments into lines by rotation-corrected Y, marks the cells they cover and
 * adds one section spanning the page. loadFromPage must run first, because the grid and rectangle
 * it sets are read by markOccupiedCells and collectCandidateParagraphs. Joining moves a section's
 * first paragraph into a candidate paragraph and records it in movedParagraphs;
 * restoreMovedParagraphs undoes this, and setMulticolumnParagraphsAllowed switches between the two
 * states.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;

import java.util.Comparator;
import java.util.List;

/**
 * This class describes page layout.
 */
public final class PageMarkup {
    private int number;
    private Rectangle rectangle;
    private Rectangle clipArea;
    /**
     * Cell size passed to every ParagraphAbsorber cell lookup, so the grid, the occupied cells and
     * the candidate ordering all use the same cell scale.
     */
    private int cellSize = 1;
    private boolean multicolumnParagraphsAllowed = false;
    private List2<MarkupSection> sections = new List2<MarkupSection>();
    private final List2<MarkupParagraph> paragraphs = new List2<MarkupParagraph>();
    private final List2<TextFragment> textFragments = new List2<TextFragment>();
    private final List2<TextFragment> spareFragments = new List2<TextFragment>();
    /**
     * Paragraphs taken out of their sections by joinContinuations; restoreMovedParagraphs
     * reinserts them and then empties this list.
     */
    private List2<MarkupParagraph> movedParagraphs = new List2<MarkupParagraph>();
    private TextReplaceOptions textReplaceOptions;
    /**
     * The occupancy grid of the page cells.
     */
    private byte [][]occupancyGrid;

    PageMarkup(TextReplaceOptions textReplaceOptions) {
        this.textReplaceOptions = textReplaceOptions;
    }

    PageMarkup(Rectangle clipArea, TextReplaceOptions textReplaceOptions) {
        this(textReplaceOptions);
        this.clipArea = clipArea;
    }

    /**
     * This constructor leaves textReplaceOptions null, and that null is what loadFromPage passes
     * to the page's section.
     */
    PageMarkup(Rectangle clipArea) {
        this.clipArea = clipArea;
    }

    public int getNumber() {
        return number;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    public List<MarkupSection> getSections() {
        return List2.toJava(getSectionsInternal());
    }

    List2<MarkupSection> getSectionsInternal() {
        return sections;
    }

    void setSectionsInternal(List2<MarkupSection> value) {
        sections = value;
    }

    public List<MarkupParagraph> getParagraphs() {
        return List2.toJava(getParagraphsInternal());
    }

    List2<MarkupParagraph> getParagraphsInternal() {
        return paragraphs;
    }

    final List2<MarkupParagraph> getMovedParagraphsInternal() {
        return movedParagraphs;
    }

    public List<TextFragment> getTextFragments() {
        return List2.toJava(getTextFragmentsInternal());
    }

    List2<TextFragment> getTextFragmentsInternal() {
        return textFragments;
    }

    public final boolean isMulticolumnParagraphsAllowed() {
        return multicolumnParagraphsAllowed;
    }

    public final void setMulticolumnParagraphsAllowed(boolean value) {
        // Does nothing when the value is unchanged. Otherwise true joins continuations within this
        // page only and false restores moved paragraphs, both with no previous page, and each of
        // those methods also sets the flag itself.
        if (multicolumnParagraphsAllowed == value) {
            return;
        }

        if (value) {
            joinContinuations(null);
        } else {
            restoreMovedParagraphs(null);
        }

        multicolumnParagraphsAllowed = value;
    }

    byte [][]getOccupancyGrid() {
        return occupancyGrid;
    }

    void loadFromPage(Page page) {
        number = page.getNumber();
        rectangle = page.getMediaBox();

        int [] co = ParagraphAbsorber.getCellCoordinates(rectangle, cellSize);
        // Cell coordinates 2 and 3 are the largest column and row, so adding one makes them valid
        // indexes, and they become the grid upper bounds used for clamping.
        occupancyGrid = new byte[co[2] + 1][co[3] + 1];

        // get text fragments of page
        final TextFragmentAbsorber helper = new TextFragmentAbsorber();
        if (clipArea != null) {
            helper.setTextSearchOptions(new TextSearchOptions(clipArea));
        }
        page.accept(helper);

        // The reverse of the page rotation brings fragment positions back to unrotated
        // coordinates, so lines group by visual Y and sort by visual X.
        Matrix revertRotation = page.getRotationMatrix().reverse();
        // group the fragments by their common Y coordinate, ordered by X
        collectFragments(helper.getTextFragments(), revertRotation);

        // markup occupied cells
        markOccupiedCells(revertRotation);

        // The whole media box forms the first section, added only after the fragments are
        // gathered.
        sections.addItem(new MarkupSection(rectangle, revertRotation, textReplaceOptions));
    }

    /**
     * Groups fragments into lines keyed by Y and drops lines made of a single blank fragment. Each
     * remaining line is sorted by X, and its kept fragments are appended to textFragments line by
     * line in ascending Y order.
     */
    private void collectFragments(TextFragmentCollection fragmentCollection, Matrix revertRotation) {
        double tolerance = 1.0;
        SortedDictionary2<Double, List2<TextFragment>> dict =
            new SortedDictionary2<Double, List2<TextFragment>>();
        for (TextFragment tf : fragmentCollection) {
            double y = revertRotation.transform(new Point(tf.getPosition().getXIndent(),
                    tf.getPosition().getYIndent())).getY();
            // snap to an already known line within the tolerance
            for (double item : dict.getKeys()) {
                if (MathHelper.abs(item - y) <= tolerance) {
                    y = item;
                    break;
                }
            }

            // One-element array serves as the out parameter of tryGetValue.
            List2<TextFragment>[] found = new List2[] {null};
            boolean isNew = !dict.tryGetValue(y, found);
            List2<TextFragment> list = found[0];
            if (isNew) {
                list = new List2<TextFragment>();
                dict.set_Item(y, list);
            }
            list.addItem(tf);
        }

        for (KeyValuePair2<Double, List2<TextFragment>> entry : dict) {
            List2<TextFragment> fragments = entry.getValue();
            if (fragments.size() == 1 &&
                    DictionaryValues.isBlank(fragments.get_Item(0).getText())) {
                continue;
            }

            fragments.sort(new FragmentPositionComparator(revertRotation));

            // remove empty fragments at the boundaries of line.
            // check there is not gap more than font size between fragments
            int begin = 0;
            // begin stops at the first non-blank fragment and end at the last; if every fragment
            // is blank, end falls below begin and the copy loop is skipped.
            for (; begin < fragments.size(); begin++) {
                if (!DictionaryValues.isBlank(fragments.get_Item(begin).getText())) {
                    break;
                }
            }

            int end = fragments.size() - 1;
            for (; end >= begin; end--) {
                if (!DictionaryValues.isBlank(fragments.get_Item(end).getText())) {
                    break;
                }
            }

            for (int i = begin; i <= end; i++) {
                TextFragment tf = fragments.get_Item(i);
                if (DictionaryValues.isBlank(tf.getText())) {
                    // A blank between begin and end is kept only when the next fragment is not a
                    // single space and starts no more than one font size to the right. Example: a
                    // blank at X 50 with font size 10 is kept if the next fragment starts at 58
                    // and dropped if it starts at 65. Because i is below end, i + 1 always exists.
                    if (i > begin && i < end) {
                        TextFragment next = fragments.get_Item(i + 1);
                        double fontSize = tf.getSegments().get_Item(1).getFontSizeInternal();
                        if (!" ".equals(next.getText())) {
                            if (next.getPosition().getXIndent() - tf.getPosition().getXIndent() <= fontSize) {
                                textFragments.addItem(tf);
                            }
                        }
                    }
                } else {
                    textFragments.addItem(tf);
                }
            }
        }
    }

    void applySectionFilters() {
        List2<TextFragment> fragments = textFragments;
        // Each section receives the fragments returned by the previous section's splitByBounds,
        // starting from textFragments.
        for (MarkupSection section : sections) {
            fragments = section.splitByBounds(fragments);
        }
    }

    final double getAverageFontSize() {
        // Fragments without a text state, or whose rotation modulo 180 is within 0.1 of 90, count
        // as wrong and are left out. If more than half are wrong, using integer division, the
        // result is 0. Example: 5 fragments with 2 wrong gives 2 > 2 false, so the sum of the
        // other 3 sizes is divided by 3; with 3 wrong the result is 0.
        int wrongFragments = 0;
        double result = 0.0;
        if (textFragments == null || textFragments.size() == 0) {
            return 0.0;
        }

        for (TextFragment tf : textFragments) {
            if (tf.getTextState() == null ||
                    com.belvovio.merger.internal.c.a.pd.internal.document.
                            CharacterUtils.isClose(tf.getTextState().getRotation() % 180.0, 90.0,
                            0.1)) {
                wrongFragments++;
                continue;
            }

            result += tf.getTextState().getFontSize();
        }

        if (wrongFragments > textFragments.size() / 2) {
            result = 0.0;
        } else {
            result /= textFragments.size() - wrongFragments;
        }

        return result;
    }

    final void joinContinuations(PageMarkup previousPage) {
        // Each section whose first paragraph starts with a lowercase, non-special character looks
        // for candidates on this page at or left of its left edge minus 10, and searches
        // previousPage up to its right edge only when none are found. The first candidate in key
        // order whose last line does not end a sentence absorbs the paragraph's fragments, lines,
        // points and this page's number. The paragraph then moves from the section to
        // movedParagraphs, and at most one join happens per section.
        for (MarkupSection section : getSectionsInternal()) {
            if (section.getParagraphsInternal().size() == 0) {
                continue;
            }

            MarkupParagraph firstParagraph = section.getParagraphsInternal().get_Item(0);
            if (CharUtil.isLower(firstParagraph.getText().charAt(0)) &&
                    !com.belvovio.merger.internal.c.a.pd.ParagraphAbsorber.
                            isSpecialCharacter(firstParagraph.getText().charAt(0))) {
                List2<MarkupParagraph> previous = collectCandidateParagraphs(this,
                        section.getRectangle().getLLX() - 10.0);

                if (previous.size() == 0 && previousPage != null) {
                    previous = collectCandidateParagraphs(previousPage, previousPage.getRectangle().getURX());
                }

                for (MarkupParagraph paragraph : previous) {
                    if (MarkupSection.isSentenceEnding(MarkupSection.getBoundaryChar(
                            paragraph.getLinesInternal().get_Item(paragraph.getLinesInternal().size() - 1),
                            true))) {
                        continue;
                    }

                    paragraph.getFragmentsInternal().addRange(firstParagraph.getFragmentsInternal());
                    paragraph.getLinesInternal().addRange(firstParagraph.getLinesInternal());
                    if (paragraph.getJoinedPoints() == null) {
                        paragraph.setJoinedPoints(new List2<Point[]>());
                    }
                    paragraph.getJoinedPoints().addItem(firstParagraph.getPoints());
                    if (paragraph.getJoinedPageNumbers() == null) {
                        paragraph.setJoinedPageNumbers(new List2<Integer>());
                    }
                    paragraph.getJoinedPageNumbers().addItem(getNumber());
                    // Cached text is reset because lines were appended.
                    paragraph.setCachedText(StringHelper.Empty);

                    section.getParagraphsInternal().removeItem(firstParagraph);
                    // Kept so restoreMovedParagraphs can reinsert it later; the break stops after
                    // the first suitable host.
                    movedParagraphs.addItem(firstParagraph);
                    break;
                }
            }
        }

        multicolumnParagraphsAllowed = true;
    }

    final void restoreMovedParagraphs(PageMarkup previousPage) {
        // Each moved paragraph that still has fragments is stripped from any host on previousPage,
        // when one is given, and on this page. It is then inserted at index 0 of every section of
        // this page whose rectangle includes its first point.
        for (MarkupParagraph paragraph : movedParagraphs) {
            if (paragraph.getFragmentsInternal().size() == 0) {
                continue;
            }

            List2<TextFragment> firstLine = paragraph.getLinesInternal().get_Item(0);
            if (previousPage != null) {
                for (MarkupSection section : previousPage.getSectionsInternal()) {
                    removeFromHost(section, paragraph, firstLine);
                }
            }
            for (MarkupSection section : getSectionsInternal()) {
                removeFromHost(section, paragraph, firstLine);

                Rectangle lineRect = new Rectangle(paragraph.getPoints()[0].getX(), paragraph.getPoints()[0].getY(),
                    paragraph.getPoints()[0].getX(), paragraph.getPoints()[0].getY());
                if (!section.getRectangle().isInclude(lineRect, 0.0)) {
                    continue;
                }

                section.getParagraphsInternal().insertItem(0, paragraph);
            }
        }

        movedParagraphs.clear();
        multicolumnParagraphsAllowed = false;
    }

    // Takes the moved paragraph's lines and fragments out of the section's paragraph that
    // absorbed its first line.
    private static void removeFromHost(MarkupSection section, MarkupParagraph paragraph, List2<TextFragment> firstLine) {
        // A host is any paragraph whose lines contain firstLine; with several matches, each one is
        // stripped.
        for (MarkupParagraph p : section.getParagraphsInternal()) {
            if (!p.getLinesInternal().containsItem(firstLine)) {
                continue;
            }

            for (List2<TextFragment> line : paragraph.getLinesInternal()) {
                p.getLinesInternal().removeItem(line);
                for (TextFragment tf : line) {
                    p.getFragmentsInternal().removeItem(tf);
                }
                // The host is recalculated and its cached text reset after each removed line.
                p.recalculate();
                p.setCachedText(StringHelper.Empty);
            }

            // All joined points and page numbers of the host are cleared, not only those added for
            // this paragraph.
            p.setJoinedPoints(null);
            p.setJoinedPageNumbers(null);
        }
    }

    private void markOccupiedCells(Matrix revertRotation) {
        // Transforms each fragment rectangle into unrotated coordinates, converts it to a cell
        // range and sets those cells to 1.
        for (TextFragment tf : textFragments) {
            Rectangle r = revertRotation.transform(tf.getRectangle());
            int[] co = ParagraphAbsorber.getCellCoordinates(r, cellSize);

            for (int i = co[0]; i <= co[2]; i++) {
                for (int j = co[1]; j <= co[3]; j++) {
                    // Indexes past the grid upper bound are clamped to the last column or row, so
                    // a fragment reaching beyond the media box still marks the edge cells.
                    int x = MathHelper.min(i,
                            ArrayUtil.wrap(getOccupancyGrid(),2).getUpperBound(0));
                    int y = MathHelper.min(j,
                            ArrayUtil.wrap(getOccupancyGrid(),2).getUpperBound(1));
                    getOccupancyGrid()[x][y] = 1;
                }
            }
        }
    }

    private List2<MarkupParagraph> collectCandidateParagraphs(PageMarkup page, double urx) {
        List2<MarkupParagraph> result = new List2<MarkupParagraph>();
        SortedDictionary2<Double, MarkupParagraph> dict = new SortedDictionary2<Double, MarkupParagraph>();

        // Keeps paragraphs whose section's left edge is at most urx and whose first point X is at
        // most urx, returned in ascending key order.
        for (MarkupSection section : page.getSectionsInternal()) {
            if (section.getRectangle().getLLX() <= urx) {
                for (MarkupParagraph p : section.getParagraphsInternal()) {
                    double x = p.getPoints()[0].getX();
                    if (x <= urx) {
                        // order by column band, then by Y, then by X
                        int ind = ParagraphAbsorber.getCellIndex(x, cellSize);
                        // Integer division groups cells into bands of 20 counted from the grid's
                        // right edge, weighted by 1e8 so the band dominates, then rounded Y
                        // weighted by 1e4, then rounded X. Example: upper bound 612 and cell index
                        // 100 give 512 / 20 = 25, so a paragraph at (100.4, 700.6) gets key 2.5e9
                        // + 7,010,000 + 100. Paragraphs farther left get larger bands and sort
                        // later, and the grid used is always this page's grid.
                        double key = 1e8 * ((ArrayUtil.wrap(getOccupancyGrid(),2).getUpperBound(0) - ind) / 20) +
                                1e4 * MathHelper.round(p.getPoints()[0].getY()) + MathHelper.round(x);
                        dict.addItem(key, p);
                    }
                }
            }
        }

        result.addRange(dict.getValues());
        return result;
    }

    /**
     * Raw Comparator ordering fragments by the X of their transformed position; null sorts before
     * any fragment.
     */
    private static class FragmentPositionComparator implements Comparator {
        private final Matrix matrix;

        FragmentPositionComparator(Matrix matrix) {
            this.matrix = matrix;
        }

        public final int compareByX(TextFragment x, TextFragment y) {
            if (x == null && y == null) {
                return 0;
            }

            if (x == null) {
                return -1;
            }

            if (y == null) {
                return 1;
            }

            return NumberHelper.compare(matrix.transform(new Point(x.getPosition().getXIndent(),
                x.getPosition().getYIndent())).getX(), matrix.transform(new Point(y.getPosition().getXIndent(),
                y.getPosition().getYIndent())).getX());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByX((TextFragment) o1, (TextFragment) o2);
        }
    }
}
