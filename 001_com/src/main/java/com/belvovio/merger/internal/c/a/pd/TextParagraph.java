package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.content.ContentElement;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.forms.FormLayoutCache;
import com.belvovio.merger.internal.c.a.pd.internal.forms.FormTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.forms.TextFragment2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.ArrayList;
import java.util.List;

public final class TextParagraph {
    /**
     * One fragment per source line that fitted, rebuilt by every layout.
     */
    private TextFragmentCollection layoutFragments;
    private TextFragmentCollection overflowFragments;
    /**
     * Lines as appended; every layout starts again from these.
     */
    private TextFragmentCollection sourceFragments;
    private TextFormattingOptions formattingOptions;
    private Matrix matrix = null;
    private Position position;
    private Rectangle rectangle;
    private Rectangle textRectangle;
    private Rectangle marginRectCache;
    private Rectangle innerRectCache;
    private Position positionCache;
    private Rectangle borderRectangle;
    private Rectangle layoutBounds;
    private FormTextWriter editContext;
    /**
     * Extra spacing per source line, keyed by 0-based line index.
     */
    private Dictionary2<Integer, Float> lineSpacings;
    private final Object lock = new Object();
    private MarginInfo margin;
    private VerticalAlignment verticalAlignment = VerticalAlignment.Bottom;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.Left;
    private Color backgroundColor = Color.Empty;
    private double rotation;
    private boolean hasEditContext;
    private int backgroundModeUnused;
    private String hyphenSymbol = "-";
    private boolean clipOverflow = false;
    /**
     * Set by beginEdit; editDepth counts the layout requests deferred while it is set.
     */
    private boolean editing = false;
    private int editDepth = 0;
    int unusedCounter = 0;
    private float subsequentLinesIndent = 0.0F;
    private float firstLineIndent = 0.0F;
    private boolean justifyLastLine = false;
    private static final float ZERO_INDENT = 0.0F;
    private boolean oldCodeCompatibilityMode = false;
    private int backgroundMode = 0;
    /**
     * Line end markers keyed from 1; wraps insert entries and shift later keys up.
     */
    private Dictionary2<Integer, String> lineMarkers = new Dictionary2<Integer, String>();
    private static final int RESERVED_13 = 13;
    private static final int RESERVED_A = 2;
    private static final int RESERVED_B = 2;
    private static final int RESERVED_C = 1;
    private static final int RESERVED_D = 2;
    private static final int RESERVED_E = 2;
    private static final int RESERVED_F = 2;
    private static final int RESERVED_G = 2;
    /**
     * Marked-content tag and id copied into each segment created next.
     */
    private String lastText;
    private int lastIndex;
    private FormLayoutCache formLayout = new FormLayoutCache();
    private List2<FormLayoutCache> formLayoutCaches = new List2<FormLayoutCache>();

    /**
     Gets the additional line spacing values keyed by zero-based line index.
     
     @return  The dictionary of line spacing values.
    */
    Dictionary2<Integer, Float> getLineSpacings() {
        return lineSpacings;
    }

    private void setLineSpacings(Dictionary2<Integer, Float> value) {
        lineSpacings = value;
    }

    String getLastText() {
        return lastText;
    }

    private void setLastText(String value) {
        lastText = value;
    }

    int getLastIndex() {
        return lastIndex;
    }

    private void setLastIndex(int value) {
        lastIndex = value;
    }

    /**
     Aligns the text rectangle inside the inner rectangle according to the current vertical and horizontal alignment.

     @param increasedHeight The height of the text.
     @param totalWidth The width of the longest text line.
     @param xShift The variable to place width shift into.
     @param yShift The variable to place height shift into.
    */
    private void alignRect(double increasedHeight, double totalWidth, double[] xShift, double[] yShift) {
        // refresh shifts
        xShift[0] = 0.0;
        yShift[0] = 0.0;
        // start from the inner rectangle
        this.textRectangle = new Rectangle(
                this.getInnerRect().getLLX(),
                this.getInnerRect().getLLY(),
                this.getInnerRect().getURX(),
                this.getInnerRect().getURY());
        // account for vertical alignment
        switch (this.verticalAlignment) {
            // Lines are placed downward from the top of the inner rectangle, so Top needs no
            // vertical shift; only the rectangle's bottom is raised by the spare height.
            case Top:
                this.textRectangle = new Rectangle(
                        this.textRectangle.getLLX(),
                        this.textRectangle.getLLY() + (this.textRectangle.getHeight() - increasedHeight),
                        this.textRectangle.getURX(),
                        this.textRectangle.getURY());
                break;
            // Center moves the lines down by half the spare height. An inner height of 100 and a
            // text height of 40 give a spare of 60, an offset of 30 and a yShift of -30.
            case Center:
                double heightOffset = (this.textRectangle.getURY() - this.textRectangle.getLLY() - increasedHeight) / 2.0;
                yShift[0] = heightOffset - (this.textRectangle.getHeight() - increasedHeight);
                this.textRectangle = new Rectangle(
                        this.textRectangle.getLLX(),
                        this.textRectangle.getLLY() + heightOffset,
                        this.textRectangle.getURX(),
                        this.textRectangle.getLLY() + heightOffset + increasedHeight);
                break;
            // Bottom and None move the lines down by the whole spare height, -60 in the same case.
            case Bottom:
            case None:
                yShift[0] = -(this.textRectangle.getURY() - this.textRectangle.getLLY() - increasedHeight);
                this.textRectangle = new Rectangle(
                        this.textRectangle.getLLX(),
                        this.textRectangle.getLLY(),
                        this.textRectangle.getURX(),
                        this.textRectangle.getLLY() + increasedHeight);
                break;
        }
        // in compatibility mode the border keeps the full width of the inner rectangle
        if (oldCodeCompatibilityMode) {
            this.borderRectangle = new Rectangle(
                    this.textRectangle.getLLX(),
                    this.textRectangle.getLLY(),
                    this.textRectangle.getURX(),
                    this.textRectangle.getURY());
        }
        // account for horizontal alignment
        switch (this.horizontalAlignment) {
            // Justify and FullJustify have no case, so the rectangle keeps the full inner width
            // for them. A negative spare, where the text is larger than the inner rectangle, is
            // trimmed by the clamp below.
            case Left:
            case None:
                this.textRectangle = new Rectangle(
                        this.textRectangle.getLLX(),
                        this.textRectangle.getLLY(),
                        this.textRectangle.getLLX() + totalWidth,
                        this.textRectangle.getURY());
                break;
            case Right:
                // widthOffset is the spare width: an inner width of 200 and a widest line of 150
                // move the left edge by 50.
                double widthOffset = this.textRectangle.getURX() - this.textRectangle.getLLX() - totalWidth;
                this.textRectangle = new Rectangle(
                        this.textRectangle.getLLX() + widthOffset,
                        this.textRectangle.getLLY(),
                        this.textRectangle.getURX(),
                        this.textRectangle.getURY());
                break;
            case Center:
                // Half the spare goes on each side, so 200 and 150 give 25.
                double centralXOffset = (this.textRectangle.getURX() - this.textRectangle.getLLX() - totalWidth) / 2.0;
                this.textRectangle = new Rectangle(
                        this.textRectangle.getLLX() + centralXOffset,
                        this.textRectangle.getLLY(),
                        this.textRectangle.getLLX() + centralXOffset + totalWidth,
                        this.textRectangle.getURY());
                break;
        }
        // keep the text rectangle inside the inner rectangle
        this.textRectangle = new Rectangle(
                Math.max(this.textRectangle.getLLX(), this.getInnerRect().getLLX()),
                Math.max(this.textRectangle.getLLY(), this.getInnerRect().getLLY()),
                Math.min(this.textRectangle.getURX(), this.getInnerRect().getURX()),
                Math.min(this.textRectangle.getURY(), this.getInnerRect().getURY()));
        // otherwise the border is a copy of the text rectangle
        if (!oldCodeCompatibilityMode) {
            this.borderRectangle = new Rectangle(
                    this.textRectangle.getLLX(),
                    this.textRectangle.getLLY(),
                    this.textRectangle.getURX(),
                    this.textRectangle.getURY());
        }
    }

    private void refreshMatrix() {
    }

    /**
     * Used by getters: while batching is on, runs any deferred layout so callers see current
     * lines.
     */
    private void flushPendingLayout() {
        if (this.editing) {
            layout(true);
        }
    }

    /**
     Re-creates all fragments and text segments from texts and text settings.

    */
    private void requestLayout() {
        layout(false);
    }

    /**
     * Lays every source line out again. While beginEdit is active, a plain request only counts
     * itself in editDepth. A forced call from a getter then runs the pending layout, or returns at
     * once when nothing is pending. endEdit clears the editing flag first, so its single request
     * runs normally.
     */
    private void layout(boolean force) {
        if (this.formattingOptions != null) {
            this.formattingOptions.setDirty(false);
        }
        // Caches are dropped before the early returns, so a rectangle or margin set during
        // batching is never read from a stale inner rectangle.
        resetCaches();
        if (this.editing && force && this.editDepth == 0) {
            return;
        }
        if (this.editing && !force) {
            ++this.editDepth;
            return;
        }
        // Running now satisfies every request counted while batching.
        this.editDepth = 0;
        if (this.hasEditContext) {
            // beginUpdate is paired with endUpdate in the finally block, so the editor is released
            // even if layout throws.
            this.editContext.getEditor().beginUpdate();
        }
        try {
            clearLayout();
            // take the indents from the formatting options if they are not set
            if (this.getFormattingOptions() != null) {
                // A zero indent (within 0.001) counts as unset and is replaced by the formatting
                // options value, so an explicit zero on the paragraph cannot override a non-zero
                // option.
                if (CharacterUtils.approxEquals(this.subsequentLinesIndent, ZERO_INDENT, 0.001)) {
                    this.subsequentLinesIndent = this.getFormattingOptions().getSubsequentLinesIndent();
                }
                if (CharacterUtils.approxEquals(this.firstLineIndent, ZERO_INDENT, 0.001)) {
                    this.firstLineIndent = this.getFormattingOptions().getFirstLineIndent();
                }
            }
            // Wrap mode 0 lays each source line out as one line; any other mode breaks lines at
            // the available width.
            double totalHeight = this.getFormattingOptions().getWrapMode() == 0 ? layoutNoWrap() : layoutWrapped();
            // we store the width of longest line
            double currentWidth = 0.0;
            double increasedHeight = 0.0;
            double totalWidth = 0.0;
            if (this.layoutFragments.size() > 0) {
                if (this.oldCodeCompatibilityMode) {
                    // Compatibility mode adds 2 after every line, and taking 2 off removes the gap
                    // after the last one. Two lines of 12 give 28 - 2 = 26.
                    increasedHeight = totalHeight - 2;
                }
                else {
                    increasedHeight = totalHeight;
                }
                // Collection indexes are 1-based; the counter holds the 1-based index of the line
                // in the loop so the last line can be recognised. The widest line starts as the
                // first one.
                int currentFragmentIndex = 1;
                totalWidth = this.layoutFragments.get_Item(currentFragmentIndex).getRectangle().getWidth();
                for (TextFragment line : this.layoutFragments.getFragmentList()) {
                    currentWidth = line.getRectangle().getWidth();
                    if (currentFragmentIndex == this.layoutFragments.size()) {
                        // the last line gets extra height for relative line spacing
                        for (TextSegment segment : line.getSegments()) {
                            if (segment.getTextState().hasRelativeLineSpacing()) {
                                // Relative line spacing on the last line adds a quarter of its
                                // text height, e.g. 4 for a text height of 16.
                                increasedHeight += segment.getTextState().getTextHeight() * 0.25;
                            }
                        }
                    }
                    if (currentWidth > totalWidth) {
                        totalWidth = currentWidth;
                    }
                    ++currentFragmentIndex;
                }
            }
            // adjust inner rectangle according to alignments and text height
            double[] xShift = new double[] {0.0};
            double[] yShift = new double[] {0.0};
            // alignRect places the text block and reports how far the already placed segments must
            // move; it always leaves xShift at 0.
            alignRect(increasedHeight, totalWidth, xShift, yShift);
            double horizontalShift = xShift[0];
            double verticalShift = yShift[0];

            // The bounds run from the text rectangle's left edge to the paragraph's right edge and
            // reach 16% of the text height above the text rectangle, e.g. 16 above for a height of
            // 100. Border rectangles start from these bounds.
            this.layoutBounds = new Rectangle(
                    this.textRectangle.getLLX(),
                    this.textRectangle.getLLY(),
                    this.getRectangle().getURX(),
                    this.textRectangle.getURY() + 0.16 * increasedHeight);
            // shift all segments with the calculated shifts
            if (MathHelper.abs(horizontalShift) > 0.000001 || MathHelper.abs(verticalShift) > 0.000001) {
                shiftSegments(horizontalShift, verticalShift);
            }
            // in edit mode, refresh highlights
            if (this.hasEditContext) {
                updateHighlights();
            }
            refreshMatrix();
        }
        finally {
            if (this.hasEditContext) {
                this.editContext.getEditor().endUpdate();
            }
        }
    }

    private void shiftSegments(double horizontalShift, double verticalShift) {
        for (TextFragment line : this.layoutFragments.getFragmentList()) {
            for (TextSegment segment : line.getSegments().getSegmentList()) {
                segment.setPosition(new Position(segment.getPosition().getXIndent() + horizontalShift, segment.getPosition().getYIndent() + verticalShift));
            }
        }
    }

    /**
     * Breaks each source line at the available width and commits it as a single layout fragment
     * whose wrapped sub-lines are segments at different heights. Once clip overflow is set and the
     * height passes the inner height, the rest goes to the overflow fragments. The returned height
     * leaves out the last sub-line height of the source line that overflowed.
     */
    private double layoutWrapped() {
        double totalHeight = 0;
        double lineSpacingShift = 0;
        boolean filtered = false;
        // iterate through all lines in collection
        boolean isFirstLine = true;
        // Indexes are 1-based; nextFragmentIndex also selects the line markers and the line
        // spacing used for this line.
        for (int nextFragmentIndex = 1; nextFragmentIndex <= this.sourceFragments.size(); ++nextFragmentIndex) {
            TextFragment nextFragment = this.sourceFragments.get_Item(nextFragmentIndex);
            // Once a line has overflowed, every later source line is copied whole to the overflow.
            if (filtered) {
                this.appendOverflowFragment(nextFragment);
            }
            else {
                // clone the line without its first segment
                TextFragment uncommittedLine = TypeCast.cast(nextFragment.deepClone(), TextFragment.class);
                if (uncommittedLine.getSegments().size() > 0) {
                    uncommittedLine.getSegments().delete(1);
                }
                if (this.hasEditContext && this.hasEditContext) {
                    uncommittedLine.setEditContext(this.editContext);
                }
                // add line to fragments
                this.layoutFragments.add(uncommittedLine);
                // flag showing whether line was committed or not
                boolean lineCommitted = false;
                // segments that did not fit into the rectangle
                TextSegmentCollection lastSegments = new TextSegmentCollection();
                if (lastSegments.size() > 0) {
                    lastSegments.delete(1);
                }
                // width already used on the current line
                double localRight = this.lineIndentFor(isFirstLine);
                // lastState gathers the state changes of every segment read so far, and characters
                // are measured with it; measureSegment may swap its font for a substitute.
                TextState lastState = new TextState();
                TextSegmentCollection outputSegments = new TextSegmentCollection();
                for (int segmentIdx = 1; segmentIdx <= nextFragment.getSegments().size(); ++segmentIdx) {
                    TextBuilder2 currentBuilder = new TextBuilder2();
                    double segmentWidthBuilder = 0.0;
                    TextSegment nextSegment = nextFragment.getSegments().get_Item(segmentIdx);
                    TextState currentTextState = nextSegment.getTextState();
                    lastState.applyChangesFrom(currentTextState);
                    String remainingText = nextSegment.getText();
                    int remainingLength = remainingText.length();
                    // localBottom holds the available width of a sub-line and is read again for
                    // each segment.
                    double localBottom = this.getInnerRect().getWidth();
                    // for rotated text the available length is the height of the rectangle
                    if (MathHelper.abs(nextFragment.getTextState().getRotation()) > 0.001 && MathHelper.abs(MathHelper.sin(nextFragment.getTextState().getRotation() * Math.PI / 180)) > MathHelper.abs(MathHelper.cos(nextFragment.getTextState().getRotation() * Math.PI / 180))) {
                        localBottom = this.getInnerRect().getHeight();
                    }
                    // if already filtered, do not parse further
                    if (filtered) {
                        // filtered can turn true while an earlier segment of this same source line
                        // is being broken; each later segment is then taken whole and not attached
                        // to a font.
                        this.setLastText(nextSegment.getMarkedContentTag());
                        this.setLastIndex(nextSegment.getMarkedContentId());
                        TextSegment ending = this.createSegment(remainingText, currentTextState, !filtered, nextSegment.getTextEditOptions());
                        ending.setHyperlink(nextSegment.getHyperlink());
                        outputSegments.add(ending);
                    }
                    else {
                        boolean isSurrogatePair;
                        for (int charIdx = 0; charIdx < remainingLength; ++charIdx) {
                            // if we started a new word, we should reset its width counter
                            if (currentBuilder.length() == 0) {
                                segmentWidthBuilder = 0;
                            }
                            // A surrogate pair is measured as one character and the index skips
                            // its low half, so a break never falls inside it.
                            isSurrogatePair = CharUtil.isSurrogatePair(remainingText, charIdx);
                            if (isSurrogatePair) {
                                String surrogateLetter = StringHelper.fromChars(new char[] {remainingText.charAt(charIdx), remainingText.charAt(charIdx + 1)});
                                currentBuilder.append(surrogateLetter);
                                segmentWidthBuilder += this.measureSegment(surrogateLetter, lastState, charIdx);
                                ++charIdx;
                            }
                            else {
                                currentBuilder.append(remainingText.charAt(charIdx));
                                segmentWidthBuilder += measureSegment(StringHelper.repeat(remainingText.charAt(charIdx), 1), lastState, charIdx);
                            }
                            // the line reached the right border
                            if (localRight + segmentWidthBuilder >= localBottom && currentBuilder.length() > 1) {
                                // A builder that ends in a single hyphen takes one more character
                                // before breaking; a double hyphen breaks like any other text.
                                if (currentBuilder.charAt(currentBuilder.length() - 1) != '-' || currentBuilder.length() >= 2 && currentBuilder.charAt(currentBuilder.length() - 2) == '-') {
                                    String preservedContent = currentBuilder.toString();
                                    boolean hyphenate = true;
                                    // if wrap mode is word wrap, reflow the text to the last whitespace
                                    if (this.getFormattingOptions().getWrapMode() == 2) {
                                        // find last white space in segment to reflow further
                                        int lastSpace;
                                        // Scans back for the last whitespace; lastSpace ends at -1
                                        // when the builder has none.
                                        for (lastSpace = preservedContent.length() - 1; lastSpace >= 0 && !CharUtil.isWhitespace(preservedContent.charAt(lastSpace)); --lastSpace) {
                                        }
                                        // Word wrap steps back to just after the last space. For
                                        // builder "ab cd", lastSpace is 2, the content becomes "ab
                                        // " and charIdx moves back by 2, so the loop resumes at
                                        // 'c'. A space that is the builder's last character does
                                        // not qualify, and the text is hyphenated instead.
                                        if (lastSpace >= 0 && lastSpace < preservedContent.length() - 1) {
                                            //keep the whitespace in the line
                                            if (lastSpace < preservedContent.length() - 1) {
                                                charIdx -= preservedContent.length() - lastSpace - 1;
                                                preservedContent = StringHelper.mid(preservedContent, 0, lastSpace + 1);
                                            }
                                            else {
                                                preservedContent = StringHelper.mid(preservedContent, 0, lastSpace);
                                            }
                                            int[] rf1 = new int[] {charIdx};
                                            // skipSpaces leaves the index on the last of any
                                            // following spaces, so the next sub-line starts at the
                                            // first non-space.
                                            skipSpaces(rf1, remainingLength, remainingText);
                                            charIdx = rf1[0];
                                            // we no longer need to hyphenate
                                            hyphenate = false;
                                        }
                                        // The builder has no space, but the sub-line so far ends
                                        // with one, so the whole word moves down. charIdx drops by
                                        // the builder length, and the loop increment brings it
                                        // back to the word's first character.
                                        if (lastSpace < 0 && endsWithSpace(outputSegments)) {
                                            charIdx -= preservedContent.length();
                                            preservedContent = StringHelper.Empty;
                                            //there was a wrap after a space 
                                            hyphenate = false;
                                        }
                                    }
                                    // Kept so the text before hyphenation can be restored if this
                                    // sub-line turns out to overflow.
                                    String initialContent = preservedContent;
                                    int initialCharacterIndex = charIdx;
                                    if (hyphenate) {
                                        // cut the text until it fits the line or only one char remains
                                        boolean firstPass = true;
                                        // Each pass hands one character (two for a surrogate pair)
                                        // back to the next sub-line by moving charIdx back. For
                                        // example, "hello" becomes "hell-" and 'o' is read again;
                                        // if it is still too wide, it becomes "hel-".
                                        do {
                                            // remove hyphen symbol from the end before measuring again
                                            if (!firstPass && StringHelper.indexOf(preservedContent, this.getHyphenSymbol(), preservedContent.length() - this.getHyphenSymbol().length()) > 0) {
                                                preservedContent = StringHelper.remove(preservedContent, preservedContent.length() - this.getHyphenSymbol().length(), this.getHyphenSymbol().length());
                                            }
                                            // hyphenate only between two letters
                                            if (this.getHyphenSymbol().length() > 0 && preservedContent.length() > 2 && CharUtil.isLetter(preservedContent.charAt(preservedContent.length() - 2)) && CharUtil.isLetter(preservedContent.charAt(preservedContent.length() - 1))) {
                                                // replace the last letter with the hyphen symbol
                                                String preservedTailBuilder = StringHelper.remove(preservedContent, preservedContent.length() - 1, 1);
                                                preservedContent = StringHelper.insert(preservedTailBuilder, preservedTailBuilder.length(), this.getHyphenSymbol());
                                                --charIdx;
                                            }
                                            else if (isSurrogatePair) {
                                                preservedContent = StringHelper.remove(preservedContent, preservedContent.length() - 2, 2);
                                                charIdx -= 2;
                                            }
                                            else {
                                                preservedContent = StringHelper.remove(preservedContent, preservedContent.length() - 1, 1);
                                                --charIdx;
                                            }
                                            firstPass = false;
                                        } while (localRight + lastState.measureString(preservedContent) >= localBottom && preservedContent.length() > 1);
                                        // find where white spaces start
                                        int[] rf2 = new int[] {charIdx};
                                        skipSpaces(rf2, remainingLength, remainingText);
                                        charIdx = rf2[0];
                                    }
                                    // Created segments take their marked-content tag and id from
                                    // lastText and lastIndex, so these are set before every
                                    // createSegment call.
                                    this.setLastText(nextSegment.getMarkedContentTag());
                                    this.setLastIndex(nextSegment.getMarkedContentId());
                                    TextSegment createdSegment = this.createSegment(preservedContent, currentTextState, !filtered, nextSegment.getTextEditOptions());
                                    createdSegment.setHyperlink(nextSegment.getHyperlink());
                                    outputSegments.add(createdSegment);

                                    // re-calculate line height and filter further
                                    totalHeight += computeLineHeight(nextFragmentIndex, outputSegments);
                                    // Checked after this sub-line's height is added, so the
                                    // sub-line that first passes the inner height is the one moved
                                    // to the overflow.
                                    filtered = this.isClipOverflow() && totalHeight > this.getInnerRect().getHeight();
                                    // if we filtered the last line then revert last char(s)
                                    if (filtered) {
                                        // Restores the text as it was before hyphenation and
                                        // resumes right after it, so the overflow gets the word
                                        // unbroken and no character is lost or read twice.
                                        createdSegment.setText(initialContent);
                                        charIdx = initialCharacterIndex + 1;
                                    }
                                    // This is not the last sub-line of the source line, so Justify
                                    // stretches it. A filtered sub-line is not committed, and its
                                    // segments go to lastSegments.
                                    lineCommitted |= this.alignAndCommit(uncommittedLine, filtered, lastSegments, outputSegments, totalHeight, this.lineIndentFor(isFirstLine), false);
                                    // we start a new line here, so reset this flag
                                    isFirstLine = false;
                                    if (this.oldCodeCompatibilityMode) {
                                        totalHeight += 2;
                                    }
                                    outputSegments = new TextSegmentCollection();
                                    // we started a new line, so reset right margin
                                    localRight = this.lineIndentFor(isFirstLine);
                                    currentBuilder = new TextBuilder2();
                                    // we inserted a line, append a marker for its end
                                    addLineMarker(nextFragmentIndex);
                                    if (filtered) {
                                        // keep the rest of the text as one word
                                        currentBuilder = new TextBuilder2(StringHelper.mid(remainingText, charIdx, remainingLength - charIdx));
                                        // Moving the index to the last character ends the
                                        // character loop after the increment; the remainder
                                        // becomes the tail segment.
                                        charIdx = remainingLength - 1;
                                    }
                                }
                            }
                        }
                        // finalContent is the text after the last break, or the whole segment when
                        // it fitted.
                        String finalContent = currentBuilder.toString();
                        this.setLastText(nextSegment.getMarkedContentTag());
                        this.setLastIndex(nextSegment.getMarkedContentId());
                        TextSegment tailSegment = this.createSegment(finalContent, currentTextState, !filtered, nextSegment.getTextEditOptions());
                        tailSegment.setHyperlink(nextSegment.getHyperlink());

                        // Sub-lines after the first drop the extra indent and extra spacing
                        // carried over from the source state.
                        if (!isFirstLine) {
                            tailSegment.getTextState().setExtraIndent(0.0);
                            tailSegment.getTextState().setExtraSpacing(0.0);
                        }
                        // increase width counter if not filtered
                        if (!filtered) {
                            // The tail width is measured with the segment's own state, whereas
                            // each character was measured with lastState.
                            localRight += tailSegment.getTextState().measureString(finalContent);
                        }
                        outputSegments.add(tailSegment);
                    }
                }
                double lineHeight = computeLineHeight(nextFragmentIndex, outputSegments);
                totalHeight += lineHeight;
                // The source line's last sub-line is checked like the others; when it overflows,
                // its height is also recorded so it can be taken off the returned total.
                filtered = this.isClipOverflow() && totalHeight > this.getInnerRect().getHeight();
                if (filtered) {
                    lineSpacingShift += lineHeight;
                }
                // try to align and add the line to the fragment collection
                boolean committed = lineCommitted | this.alignAndCommit(uncommittedLine, filtered, lastSegments, outputSegments, totalHeight, this.lineIndentFor(isFirstLine), true);
                // we start a new line here, so reset this flag
                isFirstLine = false;
                if (this.oldCodeCompatibilityMode) {
                    totalHeight += 2;
                }
                uncommittedLine.getTextState().applyChangesFrom(nextFragment.getTextState(), true);
                // if current line was not committed, remove it from the line collection
                if (!committed) {
                    // A line is left uncommitted only when filtered is true, and every earlier
                    // source line kept exactly one fragment, so the 1-based source index still
                    // points at this line. After this no more lines are added.
                    this.layoutFragments.removeAt(nextFragmentIndex);
                }
                TextSegmentCollection remainingSegments = new TextSegmentCollection();
                // move the segments that did not fit to the overflow collection
                if (lastSegments.size() > 0) {
                    TextFragment overflowFragment = TypeCast.cast(nextFragment.deepClone(), TextFragment.class);
                    if (overflowFragment.getSegments().size() > 0) {
                        overflowFragment.getSegments().delete(1);
                    }
                    for (TextSegment segment : lastSegments.getSegmentList()) {
                        overflowFragment.getSegments().add(segment);
                    }
                    this.overflowFragments.add(overflowFragment);
                }
            }
        }
        return totalHeight - lineSpacingShift;
    }

    /**
     * Measures one character with the running state plus the extra spacing stored for its index.
     * The substitute font replaces the state's font for all later measurements. If substitution
     * throws ArgumentException or StringIndexOutOfBoundsException, the current font is used; any
     * other error propagates.
     */
    private double measureSegment(String segmentText, TextState state, int charIdx) {
        try {
            // use a substitute font if the current one cannot render the text
            Font[] substitute = new Font[1];
            FontSubstitutionFactory.substitute(segmentText, state.getFont(), substitute);
            state.setFont(substitute[0]);
        }
        catch (ArgumentException ex) {
            double segmentWidth = state.measureString(segmentText);
            // Char spacing values are cast to Double, so the map must hold Double values.
            if (state.getCharSpacings() != null && state.getCharSpacings().containsKey(charIdx)) {
                segmentWidth += (Double) state.getCharSpacings().get_Item(charIdx);
            }
            return segmentWidth;
        }
        catch (StringIndexOutOfBoundsException ex) {
            double segmentWidth = state.measureString(segmentText);
            if (state.getCharSpacings() != null && state.getCharSpacings().containsKey(charIdx)) {
                segmentWidth += (Double) state.getCharSpacings().get_Item(charIdx);
            }
            return segmentWidth;
        }
        catch (Throwable ex) {
            double segmentWidth = state.measureString(segmentText);
            if (state.getCharSpacings() != null && state.getCharSpacings().containsKey(charIdx)) {
                segmentWidth += (Double) state.getCharSpacings().get_Item(charIdx);
            }
            throw ex;
        }
        double segmentWidth = state.measureString(segmentText);
        if (state.getCharSpacings() != null && state.getCharSpacings().containsKey(charIdx)) {
            segmentWidth += (Double) state.getCharSpacings().get_Item(charIdx);
        }
        return segmentWidth;
    }

    private float lineIndentFor(boolean isFirstLine) {
        return isFirstLine ? this.firstLineIndent : this.subsequentLinesIndent;
    }

    /**
     * Inserts a "line reached right margin" marker in front of the current line's end marker and
     * shifts that marker and all later ones up by one key. Keys are 1-based and must be
     * contiguous. Example: three lines hold markers 1..3 and line 1 wraps. Key 4 is added, keys 4,
     * 3 and 2 take the values of 3, 2 and 1, and key 1 gets the new marker.
     */
    private void addLineMarker(int lineIndex) {
        int guaranteedMarkerIndex = this.getLineMarkers().size() + 1;
        int remainingSourceFragmentsWaitingLayout = this.sourceFragments.size() - lineIndex;
        this.getLineMarkers().addItem(guaranteedMarkerIndex, StringHelper.Empty);
        // shift the markers of the following lines by one
        for (int o = 0; o < remainingSourceFragmentsWaitingLayout + 1; ++o) {
            this.getLineMarkers().set_Item(guaranteedMarkerIndex, this.getLineMarkers().get_Item(guaranteedMarkerIndex - 1));
            --guaranteedMarkerIndex;
        }
        this.getLineMarkers().set_Item(guaranteedMarkerIndex, "line reached right margin");
    }

    /**
     * Lays each source line out as one fragment without breaking it, placing lines downward from
     * the top of the inner rectangle. With clip overflow set, the first line past the inner height
     * starts the overflow.
     */
    private double layoutNoWrap() {
        double totalHeight = 0;
        boolean filtered = false;
        boolean isFirstLine = true;
        for (int nextFragmentIndex = 1; nextFragmentIndex <= this.sourceFragments.size(); ++nextFragmentIndex) {
            TextFragment nextFragment = this.sourceFragments.get_Item(nextFragmentIndex);
            if (filtered) {
                this.appendOverflowFragment(nextFragment);
            }
            else {
                TextFragment currFragment = TypeCast.cast(nextFragment.deepClone(), TextFragment.class);
                // clone the line without its first segment
                if (currFragment.getSegments().size() > 0) {
                    currFragment.getSegments().delete(1);
                }
                if (this.hasEditContext) {
                    currFragment.setEditContext(this.editContext);
                }
                this.layoutFragments.add(currFragment);
                double widest = 0;
                double currentX = 0;
                for (int segmentIndex = 1; segmentIndex <= nextFragment.getSegments().size(); ++segmentIndex) {
                    TextSegment segment = nextFragment.getSegments().get_Item(segmentIndex);
                    this.setLastText(segment.getMarkedContentTag());
                    this.setLastIndex(segment.getMarkedContentId());
                    TextSegment createdSegment = this.createSegment(segment.getText(), segment.getTextState(), !filtered, segment.getTextEditOptions());
                    createdSegment.setHyperlink(segment.getHyperlink());
                    currFragment.getSegments().add(createdSegment);
                    // empty segments count for the line height only if they are alone in the line
                    if ((!StringHelper.isEmpty(createdSegment.getText()) || nextFragment.getSegments().size() <= 1)) {
                        // Line spacing option 0 sizes a line by its largest font size; any other
                        // value uses the largest text height.
                        if (formattingOptions.getLineSpacing() == 0) {
                            if (widest < createdSegment.getTextState().getFontSize()) {
                                widest = createdSegment.getTextState().getFontSize();
                            }
                        }
                        else {
                            if (widest < createdSegment.getTextState().getTextHeight()) {
                                widest = createdSegment.getTextState().getTextHeight();
                            }
                        }
                    }
                }
                currFragment.getTextState().applyChangesFrom(nextFragment.getTextState(), true);
                // Adds the line height and spacing; lineSpacingFor takes the 0-based line index.
                totalHeight += widest + this.lineSpacingFor(currFragment.getSegments(), nextFragmentIndex - 1);
                // With justifyLastLine, the running height is replaced by the distance from the
                // paragraph's top edge to the first source segment's Y position.
                if (this.justifyLastLine && nextFragment.getSegments().size() > 0) {
                    totalHeight = this.getRectangle().getURY() - nextFragment.getSegments().get_Item(1).getPosition().getYIndent();
                }
                float localIndent = this.lineIndentFor(isFirstLine);
                for (int segmentIndex = 1; segmentIndex <= currFragment.getSegments().size(); ++segmentIndex) {
                    TextSegment segment = currFragment.getSegments().get_Item(segmentIndex);
                    if (this.oldCodeCompatibilityMode) {
                        // Y is the inner top less the height used so far, this line included. An
                        // inner bottom of 0 and a height of 100 with a first line of 12 give 88.
                        // Compatibility mode moves segments 2 to the right.
                        segment.setPosition(new Position(localIndent + this.getInnerPosition().getXIndent() + currentX + 2, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
                    }
                    else {
                        segment.setPosition(new Position(localIndent + this.getInnerPosition().getXIndent() + currentX, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
                    }
                    // increase horizontally
                    currentX += segment.getAdvanceWidth();
                }
                if (this.oldCodeCompatibilityMode) {
                    totalHeight += 2;
                }
                // move the line to the overflow collection if it does not fit
                if (this.isClipOverflow() && totalHeight > this.getInnerRect().getHeight()) {
                    TextFragment overflow = TypeCast.cast(nextFragment.deepClone(), TextFragment.class);
                    if (overflow.getSegments().size() > 0) {
                        overflow.getSegments().delete(1);
                    }
                    for (int j = currFragment.getSegments().size(); j >= 1; --j) {
                        overflow.getSegments().add(currFragment.getSegments().get_Item(1));
                        currFragment.getSegments().delete(1);
                    }
                    // Source and layout indexes match here because every earlier source line kept
                    // one fragment.
                    this.layoutFragments.removeAt(nextFragmentIndex);
                    if (overflow.getSegments().size() > 0) {
                        this.overflowFragments.add(overflow);
                    }
                    filtered = true;
                }
                if (!this.oldCodeCompatibilityMode) {
                    // Justify stretches every line except the last source line, and FullJustify
                    // stretches all lines. Compatibility mode skips this step and keeps the left
                    // placement above.
                    if ((nextFragmentIndex < this.sourceFragments.size() && horizontalAlignment == HorizontalAlignment.Justify) || horizontalAlignment == HorizontalAlignment.FullJustify) {
                        this.setLastText(nextFragment.getMarkedContentTag());
                        this.setLastIndex(nextFragment.getMarkedContentId());
                        if (isJustifyLastLine() && nextFragmentIndex < this.sourceFragments.size()) {
                            // justify the line only if the first word of the next line would not fit after it
                            TextFragment nextNextFragment = this.sourceFragments.get_Item(nextFragmentIndex + 1);
                                int filteredIndex = StringHelper.lastIndexOf(nextNextFragment.getText(), " ");
                                // Measures the next line's text up to and including its last
                                // space, plus two spaces. If that is wider than the width left
                                // beside this line, the line is justified. A next line without
                                // spaces measures just the two spaces.
                                if (nextNextFragment.getTextState().measureString(StringHelper.mid(nextNextFragment.getText(), 0, filteredIndex + 1)) + nextNextFragment.getTextState().measureString("  ") > this.getInnerRect().getWidth() - nextFragment.getRectangle().getWidth()) {
                                    this.alignJustify(currFragment.getSegments(), totalHeight, ZERO_INDENT);
                                }
                                else {
                                    this.alignLeft(currFragment.getSegments(), totalHeight, localIndent);
                                }
                        }
                        else {
                            this.alignJustify(currFragment.getSegments(), totalHeight, ZERO_INDENT);
                        }
                    }
                    else {
                        switch (this.getHorizontalAlignment()) {
                            case Right:
                                this.alignRight(currFragment.getSegments(), totalHeight, ZERO_INDENT);
                                break;
                            case Center:
                                this.alignCenter(currFragment.getSegments(), totalHeight, ZERO_INDENT);
                                break;
                            default:
                                this.alignLeft(currFragment.getSegments(), totalHeight, localIndent);
                                break;
                        }
                    }
                }
                // we process not first line anymore
                isFirstLine = false;
            }
        }
        return totalHeight;
    }

    /**
     * Copies a whole source line to the overflow; a line with no segments adds nothing.
     */
    private void appendOverflowFragment(TextFragment nextFragment) {
        TextFragment overflow = TypeCast.cast(nextFragment.deepClone(), TextFragment.class);
        if (overflow.getSegments().size() > 0) {
            overflow.getSegments().delete(1);
        }
        for (int j = 1; j <= nextFragment.getSegments().size(); ++j) {
            overflow.getSegments().add(nextFragment.getSegments().get_Item(j));
        }

        if (overflow.getSegments().size() > 0) {
            this.overflowFragments.add(overflow);
        }
    }

    /**
     * Advances past following ' ' characters only and stops on the last of them, so the caller's
     * loop increment lands on the next non-space. Tabs and other whitespace are not skipped.
     */
    private static void skipSpaces(int[] rf1, int remainingLength, String remainingText) {
        while (rf1[0] + 1 < remainingLength && remainingText.toCharArray()[rf1[0] + 1] == ' ') {
            ++rf1[0];
        }
    }

    /**
     * Places the segments of one sub-line and adds them to the layout fragment. A filtered
     * sub-line is detached into lastSegments for the overflow and false is returned, telling the
     * caller nothing was committed.
     */
    private boolean alignAndCommit(TextFragment nextFragment, boolean filtered, TextSegmentCollection lastSegments, TextSegmentCollection outputSegments, double totalHeight, float indent, boolean lastLine) {
        this.setLastText(nextFragment.getMarkedContentTag());
        this.setLastIndex(nextFragment.getMarkedContentId());
        // do not commit filtered lines, keep their segments for the overflow
        if (filtered) {
            for (TextSegment segment : outputSegments) {
                segment.detach();
                lastSegments.add(segment);
            }
            return false;
        }
        switch (this.getHorizontalAlignment()) {
            case Right:
                this.alignRight(outputSegments, totalHeight, indent);
                break;
            case Center:
                this.alignCenter(outputSegments, totalHeight, indent);
                break;
            case FullJustify:
                // Headings are never stretched under FullJustify.
                if (TypeCast.isInstance(nextFragment, Heading.class)) {
                    this.alignLeft(outputSegments, totalHeight, indent);
                    break;
                }
                this.alignJustify(outputSegments, totalHeight, indent);
                break;
            // Left, None and Justify all arrive here.
            default:
                // the last line of a justified paragraph is aligned to the left
                if (isJustify() && !lastLine) {
                    this.alignJustify(outputSegments, totalHeight, indent);
                    break;
                }
                this.alignLeft(outputSegments, totalHeight, indent);
                break;
        }
        for (TextSegment segment : outputSegments.getSegmentList()) {
            nextFragment.getSegments().add(segment);
        }

        return true;
    }

    /**
     * Places segments one after another from the indent; compatibility mode adds 2 to x.
     */
    private void alignLeft(TextSegmentCollection line, double totalHeight, float indent) {
        double currentX = 0.0;

        for (int p = 1; p <= line.size(); ++p) {
            TextSegment segment = line.get_Item(p);
            if (this.oldCodeCompatibilityMode) {
                segment.setPosition(new Position(indent + this.getInnerPosition().getXIndent() + currentX + 2, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
            }
            else {
                segment.setPosition(new Position(indent + this.getInnerPosition().getXIndent() + currentX, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
            }
            // increase horizontally
            currentX += segment.getAdvanceWidth();
        }
    }

    private void alignCenter(TextSegmentCollection line, double totalHeight, float indent) {
        double totalWidth = 0.0;
        //measure
        for (int o = 1; o <= line.size(); ++o) {
            totalWidth += line.get_Item(o).getAdvanceWidth();
        }
        // Centers the line in the inner rectangle before the indent is added. An inner left edge
        // of 10, a width of 200 and a line of 80 give a start of 70 plus the indent.
        double centralBias = this.getInnerRect().getLLX() + (this.getInnerRect().getWidth() / 2 - totalWidth / 2);
        double currentX = 0.0;
        for (int p = 1; p <= line.size(); ++p) {
            TextSegment segment = line.get_Item(p);
            double widthBuf = segment.getAdvanceWidth();
            segment.setPosition(new Position(indent + centralBias + currentX, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
            // increase horizontally
            currentX += widthBuf;
        }
    }

    /**
     * Walks the segments from last to first so that each one ends where the previous one started,
     * measured back from the inner right edge. A trailing space on the last segment extends past
     * that edge, except with Helvetica.
     */
    private void alignRight(TextSegmentCollection line, double totalHeight, float indent) {
        double currentX = 0.0;
        // position the segments from the right border
        for (int p = line.size(); p >= 1; --p) {
            TextSegment segment = line.get_Item(p);
            double trailingSpaceWidth = 0;
            double segWidthBuf = segment.getAdvanceWidth();
            // a trailing space of the last segment is not counted
            if (StringHelper.endsWith(segment.getText(), " ") && p == line.size() && !"Helvetica".equals((segment.getTextState().getFont().getFontName())))
            {
                trailingSpaceWidth = segment.getTextState().measureString(" ");
            }
            segWidthBuf -= trailingSpaceWidth;
            segment.setPosition(new Position((this.getInnerRect().getURX() - currentX - segment.getRectangle().getWidth()) + trailingSpaceWidth, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
            // increase horizontally
            currentX += segWidthBuf;
        }
    }

    /**
     * Replaces the segments of the line with one segment per word and one per whitespace
     * character, then widens every space by the same amount so the line fills the inner width less
     * the indent. Words are collected per segment, so a word split across two segments becomes two
     * words with no space between them.
     */
    private void alignJustify(TextSegmentCollection line, double totalHeight, float indent) {
        // split the line into words and spaces, then widen the spaces to fill the line

        List<LineItem> trueLineBuilder = new ArrayList<LineItem>();
        // count of spaces and overall width of the words and spaces
        int spaceC = 0;
        double rawStringWidth = 0;
        for (int segmentIndex = 1; segmentIndex <= line.size(); ++segmentIndex) {
            TextSegment currentSegment = line.get_Item(segmentIndex);
            WordSpan currWord = null;

                for (int p = 0; p < currentSegment.getText().length(); ++p) {
                    if (!CharUtil.isWhitespace(currentSegment.getText().charAt(p))) {
                        // in case we encountered non-white space symbol and no word is created, we create a new word
                        if (currWord == null) {
                            currWord = new WordSpan();
                            currWord.setSegment(currentSegment);
                            currWord.setStartIndex(p);
                            currWord.setEndIndex(p);
                            currWord.setSpacing(currentSegment.getTextState().measureString(" "));
                            trueLineBuilder.add(currWord);
                        }
                        double cwBuf = currentSegment.getTextState().measureString(StringHelper.repeat(currentSegment.getText().charAt(p), 1));
                        currWord.setWidth(currWord.getWidth() + cwBuf);
                        rawStringWidth += cwBuf;
                        currWord.setText(currWord.getText() + TypeCast.charToString(currentSegment.getText().charAt(p)));
                    }
                    else {
                        // a white space ends the word
                        currWord = null;
                        SpaceSegment whiteSpaceItem = new SpaceSegment();
                        whiteSpaceItem.setSegment(currentSegment);
                        // Every whitespace character, tabs included, is measured and output as a
                        // plain space.
                        double swDWidth = currentSegment.getTextState().measureString(" ");
                        whiteSpaceItem.setWidth(swDWidth);
                        rawStringWidth += swDWidth;
                        ++spaceC;
                        trueLineBuilder.add(whiteSpaceItem);
                    }
                }
        }
        // drop the trailing white spaces
        while (trueLineBuilder.size() > 1 && trueLineBuilder.get(trueLineBuilder.size() - 1) instanceof SpaceSegment) {
            rawStringWidth -= TypeCast.cast(trueLineBuilder.get(trueLineBuilder.size() - 1), SpaceSegment.class).getWidth();
            trueLineBuilder.remove(trueLineBuilder.size() - 1);
            // At least one item is kept, so a line made only of spaces keeps one space.
            --spaceC;
        }
        // extra width added to every space
        double compensationSpace = (this.getInnerRect().getWidth() - indent - rawStringWidth) / spaceC;
        // The old segments are detached before removal; removing from the end keeps the 1-based
        // indexes valid.
        for (int p = line.size(); p >= 1; --p) {
            line.get_Item(p).detach();
            line.delete(p);
        }
        double currentX = 0;
        for (LineItem lineSource : trueLineBuilder) {
            WordSpan word = TypeCast.cast(lineSource, WordSpan.class);
            boolean isWord = word != null;
            TextSegment displaySegment;
            double localAdvance;
            if (isWord) {
                this.setLastText(word.getSegment().getMarkedContentTag());
                this.setLastIndex(word.getSegment().getMarkedContentId());
                // New word and space segments are attached to the font and carry no edit options.
                displaySegment = this.createSegment(word.getText(), word.getSegment().getTextState(), true);
                localAdvance = word.getWidth();
            }
            else {
                SpaceSegment space = TypeCast.cast(lineSource, SpaceSegment.class);
                this.setLastText(space.getSegment().getMarkedContentTag());
                this.setLastIndex(space.getSegment().getMarkedContentId());
                displaySegment = this.createSegment(" ", space.getSegment().getTextState(), true);
                // widen the space by the compensation space
                localAdvance = space.getWidth() + compensationSpace;
            }
            if (this.oldCodeCompatibilityMode) {
                displaySegment.setPosition(new Position(indent + this.getInnerPosition().getXIndent() + currentX + 2, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
            }
            else {
                displaySegment.setPosition(new Position(indent + this.getInnerPosition().getXIndent() + currentX, this.getInnerPosition().getYIndent() + this.getInnerRect().getHeight() - totalHeight));
            }
            line.add(displaySegment);
            currentX += localAdvance;
        }
    }

    /**
     * localCounter is the 1-based source line index. Empty segments count only when they are
     * alone, as in layoutNoWrap.
     */
    private double computeLineHeight(int localCounter, TextSegmentCollection outputSegments) {
        double lineHeight = 0;
        for (TextSegment segment : outputSegments.getSegmentList()) {
            // empty segments count only if they are alone in the line
            if (!StringHelper.isEmpty(segment.getText()) || outputSegments.size() <= 1) {
                if (formattingOptions.getLineSpacing() == 0) {
                    if (lineHeight < segment.getTextState().getFontSize()) {
                        lineHeight = segment.getTextState().getFontSize();
                    }
                }
                else {
                    if (lineHeight < segment.getTextState().getTextHeight()) {
                        lineHeight = segment.getTextState().getTextHeight();
                    }
                }
            }
        }
        return lineHeight + this.lineSpacingFor(outputSegments, localCounter - 1);
    }

    private static void startNewLine(int[] totalLinesWidth, ArrayList<TextSegmentCollection> lines) {
        lines.add(new TextSegmentCollection());
        ++totalLinesWidth[0];
    }

    /**
     Gets the line spacing of the line: the largest segment line spacing plus the spacing set for the line.
     
     @param segments The segments of the line.
     @param lineIndex The line number, starting from 1.
     @return Line spacing.
    */
    private float lineSpacingFor(TextSegmentCollection segments, int lineIndex) {
        // lineIndex is 0-based here: line n passes n-1 and gets the spacing stored with the line
        // before it, so the first line gets only the largest segment spacing. For the third line,
        // lineIndex 2 reads key 1, the spacing appended with the second line. Keys must run from 0
        // without gaps.
        float rel = 0.0F;
        for (int i = 1; i <= segments.size(); ++i) {
            TextSegment item = segments.get_Item(i);
            if (item.getTextState().getLineSpacing() > rel) {
                rel = item.getTextState().getLineSpacing();
            }
        }
        if (lineIndex > 0 && lineIndex <= this.getLineSpacings().size()) {
            return (Float) this.getLineSpacings().get_Item(lineIndex - 1) + rel;
        }
        return rel;
    }

    /**
     Creates a new segment of the text line and attaches the segment to corresponding font, if needed.

     @param text New segment text.
     @param state New segment state.
     @param attachToFont Whether to attach the segment to the font.
     @return New segment.
    */
    private TextSegment createSegment(String text, TextState state, boolean attachToFont) {
            // The marked-content tag and id come from lastText and lastIndex, which the caller
            // sets first. The font is attached only when an edit context is set and attachToFont
            // is true.
            TextSegment segment = new TextSegment();
            segment.setMarkedContentTag(this.getLastText());
            segment.setMarkedContentId(this.getLastIndex());
            segment.getTextState().applyChangesFrom(state);
            segment.setText(text);
            if (this.hasEditContext && attachToFont) {
                segment.setFontHandle(this.editContext.getEditor().attachFont(segment.getTextState().getFont(), segment.getTextState().getFontStyle()));
            }
        return segment;
    }

    /**
     Creates a new segment of the text line and attaches the segment to corresponding font, if needed.

     @param text New segment text.
     @param state New segment state.
     @param attachToFont  Whether to attach the segment to the font.
     @param editOptions    The edit options of the segment.
     @return New segment.
    */
    private TextSegment createSegment(String text, TextState state, boolean attachToFont, TextEditOptions editOptions) {
            // Same as the overload above, and also stores the segment's edit options.
            TextSegment segment = new TextSegment();
            segment.setTextEditOptions(editOptions);
            segment.setMarkedContentTag(this.getLastText());
            segment.setMarkedContentId(this.getLastIndex());
            segment.getTextState().applyChangesFrom(state);
            segment.setText(text);
            if (this.hasEditContext && attachToFont) {
                segment.setFontHandle(this.editContext.getEditor().attachFont(segment.getTextState().getFont(), segment.getTextState().getFontStyle()));
            }
        return segment;
    }

    /**
     Clears the laid out and the overflow fragments.

    */
    private void clearLayout() {
        // Works back to front so that 1-based removals do not shift the entries still to be
        // visited.
        for (int i = this.layoutFragments.size(); i >= 1; --i) {
            for (int j = this.layoutFragments.get_Item(i).getSegments().size(); j >= 1; --j) {
                this.layoutFragments.get_Item(i).getSegments().delete(j);
            }
            this.layoutFragments.removeAt(i);
        }
        for (int i = this.overflowFragments.size(); i >= 1; --i) {
            for (int j = this.overflowFragments.get_Item(i).getSegments().size(); j >= 1; --j) {
                this.overflowFragments.get_Item(i).getSegments().delete(j);
            }
            this.overflowFragments.removeAt(i);
        }
    }

    /**
     Updates border and background layout rectangles according to text rectangles and properties.

    */
    private void updateHighlights() {
        layoutBorderRects();
        layoutBackgroundRects();
    }

    /**
     Updates the form layout caches which represent the background color rectangles.

    */
    private void layoutBackgroundRects() {
        // Nothing is drawn until a layout has set the border rectangle. Callers invoke this only
        // with an edit context set, since it uses the editor.
        if (this.borderRectangle == null) {
            return;
        }
        // One extra unit of width when the border stops short of the paragraph's right edge.
        int widthCorrection = this.borderRectangle.getURX() < this.rectangle.getURX() ? 1 : 0;
        // background is painted only if it is not empty
        if (!Color.op_Equality(this.getBackgroundColor(), Color.Empty) && !this.getBackgroundColor().isEmpty()) {
            switch (this.backgroundMode) {
                case TextBackgroundMode.WholeParagraph:
                    TextFragment2[] allSegments = collectSegmentBounds();
                    if (this.oldCodeCompatibilityMode) {
                        // Compatibility mode grows the rectangle by 2 below and above the text and
                        // joins in the bounds of transformed lines.
                        Rectangle workingRectBuilder = new Rectangle(this.textRectangle.getLLX(), this.textRectangle.getLLY() - 2, this.textRectangle.getLLX() + this.textRectangle.getWidth() + widthCorrection, this.textRectangle.getLLY() + MathHelper.abs(this.textRectangle.getHeight()) + 2);
                        Rectangle[] wr0 = new Rectangle[] {workingRectBuilder};
                        this.unionRectangles(this.layoutFragments, wr0);
                        workingRectBuilder = wr0[0];
                        TextFragment2.layoutBackground(this.formLayout, TextState.convertColor(this.getBackgroundColor()), this.editContext.getEditor(), allSegments, workingRectBuilder.getLLX(), workingRectBuilder.getLLY(), workingRectBuilder.getWidth(), workingRectBuilder.getHeight());
                    }
                    else {
                        TextFragment2.layoutBackground(this.formLayout, TextState.convertColor(this.getBackgroundColor()), this.editContext.getEditor(), allSegments, this.borderRectangle.getLLX(), this.borderRectangle.getLLY(), this.borderRectangle.getWidth() + widthCorrection, MathHelper.abs(this.borderRectangle.getHeight()));
                    }
                    break;
                case TextBackgroundMode.LogicalLine:
                    // clear the existing caches, they are re-created below
                    if (this.formLayoutCaches.size() > 0) {
                        // Line caches are cleared from last to first and then reused by line
                        // index; caches beyond the current line count stay cleared.
                        for (int m = this.formLayoutCaches.size() - 1; m >= 0; --m) {
                            TextFragment2.clearBackground(this.formLayoutCaches.get_Item(m), this.editContext.getEditor());
                        }
                    }
                    int line1BasedId = 0;
                    for (TextFragment line : this.getLayoutFragments()) {
                        // A cache is added only when there are fewer caches than lines; the index
                        // is 0-based.
                        if (this.formLayoutCaches.size() < line1BasedId + 1) {
                            this.formLayoutCaches.addItem(new FormLayoutCache());
                        }
                        // background color is drawn for each line, not for the whole paragraph
                        TextFragment2[] line0 = new TextFragment2[line.getSegments().size()];
                        for (int onSegmentId = 0; onSegmentId < line.getSegments().size(); ++onSegmentId) {
                            line0[onSegmentId] = line.getSegments().getSegment(onSegmentId + 1).getFormElement();
                        }
                        // compute top-bottom limits of the line
                        double top = Integer.MIN_VALUE, bottom = Integer.MAX_VALUE;
                        for (TextSegment segment : line.getSegments()) {
                            double lineHeight = segment.getPosition().getYIndent();
                            if (top < lineHeight) {
                                top = lineHeight;
                            }
                            if (bottom > lineHeight) {
                                bottom = lineHeight;
                            }
                        }
                        // The top is the highest Y plus the tallest text height: segments at Y 98
                        // and 100 with a text height of 12 give a bottom of 98 and a top of 112.
                        top += this.lineHeightOf(line.getSegments());
                        Rectangle selectedRectBuilder;
                        if (this.oldCodeCompatibilityMode) {
                            selectedRectBuilder = new Rectangle(this.borderRectangle.getLLX(), bottom - 2, this.borderRectangle.getLLX() + this.borderRectangle.getWidth() + widthCorrection, top + 2);
                            this.adjustForMatrix(line, selectedRectBuilder);
                            TextFragment2.layoutBackground(this.formLayoutCaches.get_Item(line1BasedId), TextState.convertColor(this.getBackgroundColor()), this.editContext.getEditor(), line0, selectedRectBuilder.getLLX(), selectedRectBuilder.getLLY(), selectedRectBuilder.getWidth(), selectedRectBuilder.getHeight());
                        }
                        else {
                            TextFragment2.layoutBackground(this.formLayoutCaches.get_Item(line1BasedId), TextState.convertColor(this.getBackgroundColor()), this.editContext.getEditor(), line0, this.textRectangle.getLLX(), bottom, this.textRectangle.getWidth() + widthCorrection, MathHelper.abs(top - bottom));
                        }
                        ++line1BasedId;
                    }
                    break;
            }
        }
    }

    /**
     Updates the form layout caches which represent the border rectangles.

    */
    private void layoutBorderRects() {
        // Runs only after a layout has set the bounds.
        if (this.layoutBounds == null) {
            return;
        }
        // One unit comes off the width only in compatibility mode, and only when the bounds end
        // exactly at the inner right edge.
        int widthCorrection = Double.compare(this.layoutBounds.getURX(), this.getInnerRect().getURX()) == 0 && this.oldCodeCompatibilityMode ? 1 : 0;
        switch (this.backgroundMode) {
            case TextBackgroundMode.WholeParagraph:
                if (this.getLayoutFragments().size() > 0) {
                    TextFragment2[] allSegments = this.collectSegmentBounds();
                    if (allSegments.length <= 0) {
                        return;
                    }
                    double rightShiftCorrection = 0;
                    // Two units are added on the right when the last segment has a width.
                    if (allSegments[allSegments.length - 1].getWidth() > 0) {
                        rightShiftCorrection = 2;
                    }
                    Rectangle saLayoutBounds = new Rectangle(this.layoutBounds.getLLX(), this.layoutBounds.getLLY(), this.layoutBounds.getURX() - widthCorrection + rightShiftCorrection, this.layoutBounds.getURY());
                    // With line spacing option 1, the height is capped at the sum of the line
                    // heights. A line's text height counts once for each new Y position (0.5
                    // tolerance), so every wrapped sub-line counts. Two sub-lines at Y 100 and 86
                    // with a text height of 12 give 24.
                    if (this.formattingOptions.getLineSpacing() == 1) {
                        // limit the height by the sum of the heights of the lines
                        double rheight = saLayoutBounds.getURY() - saLayoutBounds.getLLY();
                        double totalHeight = 0;
                        double previousLineY = -Double.MAX_VALUE;
                        for (TextFragment line : this.layoutFragments) {
                            for (TextSegment segment : line.getSegments()) {
                                if (!CharacterUtils.approxEquals(segment.getPosition().getYIndent(), previousLineY, 0.5)) {
                                    totalHeight += line.getTextState().getTextHeight();
                                }
                                previousLineY = segment.getPosition().getYIndent();
                            }
                        }
                        saLayoutBounds.setURY(saLayoutBounds.getLLY() + MathHelper.min(totalHeight, rheight));
                    }
                    Rectangle workingRectBuilder = saLayoutBounds;
                    Rectangle[] wr0 = new Rectangle[] {workingRectBuilder};
                    this.unionRectangles(this.layoutFragments, wr0);
                    workingRectBuilder = wr0[0];
                    TextFragment2.layoutBorder(this.formLayout, this.editContext.getEditor(), allSegments, workingRectBuilder.getLLX(), workingRectBuilder.getLLY(), workingRectBuilder.getWidth(), workingRectBuilder.getHeight());
                }
                break;
            case TextBackgroundMode.LogicalLine:
                // clear the existing caches, they are re-created below
                if (this.formLayoutCaches.size() > 0) {
                    for (int index = this.formLayoutCaches.size() - 1; index >= 0; --index) {
                        TextFragment2.clearBorder(this.formLayoutCaches.get_Item(index), this.editContext.getEditor());
                    }
                }
                int formLayoutBasedId = 0;
                for (TextFragment line : this.layoutFragments) {
                    if (line.getSegments().size() > 0) {
                        if (this.formLayoutCaches.size() < formLayoutBasedId + 1) {
                            this.formLayoutCaches.addItem(new FormLayoutCache());
                        }
                        // border rect is drawn for each line
                        TextFragment2[] allSegments = new TextFragment2[line.getSegments().size()];
                        for (int onSegmentId = 0; onSegmentId < line.getSegments().size(); ++onSegmentId) {
                            allSegments[onSegmentId] = line.getSegments().getSegment(onSegmentId + 1).getFormElement();
                        }
                        // compute top-bottom limits of the line
                        double top = Integer.MIN_VALUE, bottom = Integer.MAX_VALUE;
                        for (TextSegment segment : line.getSegments()) {
                            double lineHeight = segment.getPosition().getYIndent();
                            if (top < lineHeight) {
                                top = lineHeight;
                            }
                            if (bottom > lineHeight) {
                                bottom = lineHeight;
                            }
                        }
                        top += this.lineHeightOf(line.getSegments());
                        Rectangle workingRectBuilder = new Rectangle(this.layoutBounds.getLLX(), bottom, this.layoutBounds.getURX() - widthCorrection, top);
                        this.adjustForMatrix(line, workingRectBuilder);
                        TextFragment2.layoutBorder(this.formLayoutCaches.get_Item(formLayoutBasedId), this.editContext.getEditor(), allSegments, workingRectBuilder.getLLX(), workingRectBuilder.getLLY(), workingRectBuilder.getWidth(), workingRectBuilder.getHeight());
                    }
                    // The index advances for empty lines too, so cache n always belongs to layout
                    // line n.
                    ++formLayoutBasedId;
                }
                break;
        }
    }

    /**
     Computes max text height of the given {@link TextSegmentCollection}.
     
     @param segments The segments to compute text height for.
     @return Max text height.
    */
    private double lineHeightOf(TextSegmentCollection segments) {
        // Unlike computeLineHeight, this ignores the line spacing option and counts empty
        // segments.
        double lineHeight = 0;
        for (TextSegment segment : segments) {
            if (segment.getTextState().getTextHeight() > lineHeight) {
                lineHeight = segment.getTextState().getTextHeight();
            }
        }
        return lineHeight;
    }

    /**
     Adjusts the rectangle of a line for the paragraph matrix.

     @param line The line the rectangle belongs to.
     @param selectedRectBuilder The rectangle to adjust.
    */
    private void adjustForMatrix(TextFragment line, Rectangle selectedRectBuilder) {
        if (this.matrix == null) {
            return;
        }
        // Matches only the exact matrix a=0, b=1, c=-1, d=0. The descent uses the first segment's
        // font at its size times text matrix element 3, or element 2 when element 3 is zero, so
        // the line needs at least one segment.
        if (Double.doubleToRawLongBits(this.matrix.getA()) == 0L && Double.compare(this.matrix.getB(), 1.0) == 0 && Double.compare(this.matrix.getC(), -1.0) == 0 && Double.doubleToRawLongBits(this.matrix.getD()) == 0L) {
            // 90 degrees rotation: shift the bottom by the font descent
            double fontDescent = line.getSegments().get_Item(1).getFormElement().getGraphicsState().getFont().getDescent(line.getSegments().get_Item(1).getFormElement().getGraphicsState().getFontSize() * MathHelper.abs(Double.doubleToRawLongBits(line.getSegments().get_Item(1).getFormElement().getGraphicsState().getTextMatrix().getElements()[3]) != 0L ? line.getSegments().get_Item(1).getFormElement().getGraphicsState().getTextMatrix().getElements()[3] : line.getSegments().get_Item(1).getFormElement().getGraphicsState().getTextMatrix().getElements()[2]));
            selectedRectBuilder.setLLY(selectedRectBuilder.getLLY() + fontDescent);
        }
    }

    /**
     Joins the bounds of the transformed fragments into the given rectangle.

     @param fragments The fragments to add.
     @param selectedRect The rectangle to extend.
    */
    private void unionRectangles(TextFragmentCollection fragments, Rectangle[] selectedRect) {
        if (selectedRect[0] == null) {
            selectedRect[0] = new Rectangle(0.0, 0.0, 0.0, 0.0);
        }
        Matrix identityMatrix = new Matrix();
        for (TextFragment line : fragments.getFragmentList()) {
            // Lines without a matrix or with the identity matrix add nothing.
            Matrix currentMatrix = line.getTextState().getMatrix();
            if (currentMatrix == null) {
                continue;
            }
            if (identityMatrix.equals(currentMatrix)) {
                continue;
            }
            TextFragment currentLine = line;
            // Only the linear part is applied; the fragment's lower-left corner is added
            // afterwards. The height is 1.1 times the font size, e.g. 11 for size 10.
            Matrix volatileMatrix = new Matrix(currentMatrix.getA(), currentMatrix.getB(), currentMatrix.getC(), currentMatrix.getD(), 0.0, 0.0);
            // calculate text height
            double textHeight = currentLine.getTextState().getFontSize() * 1.1;
            Rectangle lineRectBuilder = volatileMatrix.transform(new Rectangle(0.0, 0.0, currentLine.getTextState().measureString(currentLine.getText()), textHeight));
            // offset to the fragment position
            Rectangle currRect = new Rectangle(lineRectBuilder.getLLX() + currentLine.getRectangle().getLLX(), lineRectBuilder.getLLY() + currentLine.getRectangle().getLLY(), lineRectBuilder.getURX() + currentLine.getRectangle().getLLX(), lineRectBuilder.getURY() + currentLine.getRectangle().getLLY());
            selectedRect[0] = selectedRect[0].join(currRect);
        }
    }

    /**
     Sets the form layout edit context.

     @param context The form layout edit context.
    */
    void setEditContext(FormTextWriter context) {
        // Highlights are laid out at once; before the first layout the bounds are null and nothing
        // is drawn.
        this.editContext = context;
        this.hasEditContext = true;
        for (TextFragment fragment : this.layoutFragments.getFragmentList()) {
            fragment.setEditContext(context);
        }
        updateHighlights();
    }

    /**
     Collects the form elements of all the laid out segments.

    */
    private TextFragment2[] collectSegmentBounds() {
        List2<TextFragment2> allSegmentsBuilder = new List2<TextFragment2>();
        for (TextFragment line : this.layoutFragments.getFragmentList()) {
            for (TextSegment textSegment : line.getSegments().getSegmentList()) {
                allSegmentsBuilder.addItem(textSegment.getFormElement());
            }
        }
        return (TextFragment2[]) allSegmentsBuilder.toArray(new TextFragment2[0]);
    }

    /**
     Gets the paragraph background color.

     @return The paragraph background color.
    */
    Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     Sets paragraph background color.

     @param value The paragraph background color to set.
    */
    public void setBackgroundColor(Color value) {
        // Only the background is redrawn; the text layout does not change.
        backgroundColor = value;
        // refresh background highlights layout
        if (this.hasEditContext) {
            layoutBackgroundRects();
        }
    }

    /**
     Gets the text vertical alignment.

     @return The text vertical alignment.
    */
    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    /**
     Sets text vertical alignment.

     @param value The text vertical alignment to set.
    */
    public void setVerticalAlignment(VerticalAlignment value) {
        verticalAlignment = value;
        requestLayout();
    }

    /**
     Gets indent for all subsequent lines of the paragraph except the first one.

     @return The indent for all subsequent lines of the paragraph except the first one.
    */
    public float getSubsequentLinesIndent() {
        return subsequentLinesIndent;
    }

    /**
     Sets indent for all subsequent lines of the paragraph except the first one.

     @param value The indent for all subsequent lines of the paragraph except the first one.
    */
    public void setSubsequentLinesIndent(float value) {
        // Changes below 0.01 do not trigger a layout, but the value is still stored. A value near
        // zero is replaced by the formatting options indent at the next layout.
        boolean changed = !CharacterUtils.approxEquals(this.subsequentLinesIndent, value, 0.01);
        subsequentLinesIndent = value;
        if (changed) {
            requestLayout();
        }
    }

    /**
     Gets indent for the first line of the paragraph.

     @return The indent for the first line of the paragraph.
    */
    public final float getFirstLineIndent() {
        return firstLineIndent;
    }

    /**
     Sets indent for the first line of the paragraph.

     @param value The indent for the first line of the paragraph.
    */
    public final void setFirstLineIndent(float value) {
        // Same rules as for the subsequent lines indent.
        boolean changed = !CharacterUtils.approxEquals(this.firstLineIndent, value, 0.01);
        firstLineIndent = value;
        if (changed) {
            requestLayout();
        }
    }

    /**
     Gets a value indicating whether paragraph lines are to be justified.

     @return Whether paragraph lines are to be justified or not.
    */
    public boolean isJustify() {
            return this.horizontalAlignment == HorizontalAlignment.Justify;
    }

    /**
     Sets a value indicating whether paragraph lines are to be justified.

     @param value Whether paragraph lines are to be justified or not.
    */
    public void setJustify(boolean value) {
            // Requests no layout, and false always selects Left whatever the alignment was before.
            this.horizontalAlignment = value ? HorizontalAlignment.Justify : HorizontalAlignment.Left;
    }

    /**
     Gets the text horizontal alignment.

     @return Text horizontal alignment.
    */
    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    /**
     Sets text horizontal alignment.

     @param value The text horizontal alignment to set.
    */
    public void setHorizontalAlignment(HorizontalAlignment value) {
        horizontalAlignment = value;
        requestLayout();
    }

    /**
     Gets a value indicating whether the text outside the border of the rectangle is clipped.

     @return Whether the text is clipped or not.
    */
    boolean isClipOverflow() {
        return clipOverflow;
    }

    /**
     Sets a value indicating whether the text outside the border of the rectangle will be clipped.

     @param value Whether the text will be clipped or not.
    */
    void setClipOverflow(boolean value) {
        // Takes effect at the next layout; no layout is requested here.
        clipOverflow = value;
    }

    /**
     Gets a value indicating whether the last line of the paragraph is to be justified.

     @return Whether the last line of the paragraph is to be justified or not.
    */
    boolean isJustifyLastLine() {
        return justifyLastLine;
    }

    /**
     Sets a value indicating whether the last line of the paragraph is to be justified.

     @param value Whether the last line of the paragraph is to be justified or not.
    */
    void setJustifyLastLine(boolean value) {
        // Takes effect at the next layout; no layout is requested here.
        justifyLastLine = value;
    }

    /**
     Gets the hyphen symbol.

     @return The hyphen symbol.
    */
    public String getHyphenSymbol() {
        return hyphenSymbol;
    }

    /**
     Sets the hyphen symbol.

     @param value The hyphen symbol.
    */
    public void setHyphenSymbol(String value) {
        // An empty symbol turns hyphenation into plain cutting at the next layout.
        hyphenSymbol = value;
    }

    /**
     Gets the laid out text lines of the paragraph.

     @return The collection of laid out fragments.
    */
    TextFragmentCollection getLayoutFragments() {
        // Runs a layout deferred by beginEdit before returning the lines.
        flushPendingLayout();
        return layoutFragments;
    }

    /**
     Gets the fragments that did not fit into the paragraph.

     @return The collection of overflow fragments.
    */
    TextFragmentCollection getOverflowFragments() {
        flushPendingLayout();
        return overflowFragments;
    }

    /**
     Gets formatting options of a paragraph.

     @return Paragraph formatting options.
    */
    public TextFormattingOptions getFormattingOptions() {
        return formattingOptions;
    }

    /**
     Sets paragraph formatting options.

     @param value Paragraph formatting options to set.
    */
    public void setFormattingOptions(TextFormattingOptions value) {
        formattingOptions = value;
        requestLayout();
    }

    /**
     Gets the paragraph position.

     @return The paragraph position.
    */
    public Position getPosition() {
        return position;
    }

    /**
     Sets the paragraph position, keeping the size of the rectangle.

     @param value The paragraph position to set.
    */
    public void setPosition(Position value) {
        position = value;
        double width = this.rectangle.getWidth();
        double height = this.rectangle.getHeight();
            // The size is kept: a 500 by 800 rectangle moved to (10, 20) becomes (10, 20, 510,
            // 820).
            this.rectangle = new Rectangle(position.getXIndent(), position.getYIndent(), position.getXIndent() + width, position.getYIndent() + height);
        requestLayout();
    }

    /**
     Gets text rectangle in the paragraph.

     @return Text rectangle in the paragraph.
    */
    public Rectangle getTextRectangle() {
        flushPendingLayout();
        return textRectangle;
    }

    /**
     Gets the text rectangle extended by the margins.

     @return The rectangle.
    */
    Rectangle getMarginRect() {
        // Cleared at each layout; built from the text rectangle, whose getter may first run a
        // pending layout.
        if (marginRectCache == null) {
            marginRectCache = new Rectangle(getTextRectangle().getLLX() - getMargin().getLeft(), getTextRectangle().getLLY() - getMargin().getBottom(), getTextRectangle().getURX() + getMargin().getRight(), getTextRectangle().getURY() + getMargin().getTop());
        }
        return marginRectCache;
    }

    /**
     Gets the paragraph rectangle. Contains margins, text rectangle will be placed inside.

     @return The paragraph rectangle.
    */
    public Rectangle getRectangle() {
        return rectangle;
    }

    /**
     Sets the paragraph rectangle. Contains margins, text rectangle will be placed inside.

     @param value The paragraph rectangle to set.
    */
    public void setRectangle(Rectangle value) {
        rectangle = value;
        // The position follows the lower-left corner.
        position = new Position(rectangle.getLLX(), rectangle.getLLY());
        requestLayout();
    }

    /**
     Gets paragraph margins.

     @return Paragraph margins.
    */
    public MarginInfo getMargin() {
        return margin;
    }

    /**
     Sets paragraph margins.

     @param value Paragraph margins to set.
    */
    public void setMargin(MarginInfo value) {
        margin = value;
        requestLayout();
    }

    /**
     Gets paragraph rotation.

     @return Paragraph rotation.
    */
    public double getRotation() {
        return rotation;
    }

    /**
     Sets paragraph rotation, normalized to [0..360).

     @param value Paragraph rotation to set.
    */
    public void setRotation(double value) {
        this.rotation = value;
        // Java's % keeps the sign of the dividend, so adding 360 before the second % maps -30 to
        // 330 and 725 to 5. No layout is requested.
        this.rotation = (this.rotation % 360.0 + 360.0) % 360.0;
    }

    /**
     Reset cache of the paragraph.

    */
    private void resetCaches() {
        marginRectCache = null;
        innerRectCache = null;
        positionCache = null;
    }

    /**
     Gets the paragraph rectangle without the margins.

     @return The inner rectangle.
    */
    private Rectangle getInnerRect() {
        // Cached until the next layout. Setters that change the rectangle or margins request one,
        // and that drops the cache even while batching.
        if (innerRectCache == null) {
            innerRectCache = new Rectangle(getRectangle().getLLX() + getMargin().getLeft(), getRectangle().getLLY() + getMargin().getBottom(), getRectangle().getURX() - getMargin().getRight(), getRectangle().getURY() - getMargin().getTop());
        }
        return innerRectCache;
    }

    /**
     Gets the paragraph position shifted by the left and bottom margins.

     @return The inner position.
    */
    private Position getInnerPosition() {

        if (positionCache == null) {
            positionCache = new Position(getPosition().getXIndent() + getMargin().getLeft(), getPosition().getYIndent() + getMargin().getBottom());
        }
        return positionCache;
    }

    /**
     Gets the last text segment of the paragraph.

     @return Last text segment of the paragraph.
    */
    final TextSegment getLastSegment() {
        // Requires at least one laid-out line holding at least one segment.
        TextSegmentCollection requestedSegments = getLayoutFragments().get_Item(getLayoutFragments().size()).getSegments();
        return requestedSegments.get_Item(requestedSegments.size());
    }

    /**
     Gets height of the last line in the paragraph.

     @return Height of the last line in the paragraph.
    */
    double getLastLineHeight() {
        double maxHeight = 0;
        TextFragment lastLine = getLayoutFragments().get_Item(getLayoutFragments().size());
        for (int k = 1; k <= lastLine.getSegments().size(); ++k) {
            // Segment rectangle height plus that segment's own line spacing; the largest value
            // wins.
            double segmentHeight = lastLine.getSegments().get_Item(k).getRectangle().getHeight() + lastLine.getSegments().get_Item(k).getTextState().getLineSpacing();
            if (segmentHeight > maxHeight) {
                maxHeight = segmentHeight;
            }
        }
        return maxHeight;
    }

    /**
     * Defaults are a 500 by 800 rectangle at the origin and empty source, layout and overflow
     * collections; no layout runs until text or settings are set.
     */
    public TextParagraph() {
        this.hasEditContext = false;
        this.layoutFragments = new TextFragmentCollection();
        this.overflowFragments = new TextFragmentCollection();
        this.sourceFragments = new TextFragmentCollection();
        this.setLineSpacings(new Dictionary2<Integer, Float>());
        this.formattingOptions = new TextFormattingOptions(0);
        this.position = new Position(0.0, 0.0);
        this.rectangle = new Rectangle(0.0, 0.0, 500.0, 800.0);
        this.margin = new MarginInfo();
    }

    /**
     Begin multiple lines editing.

    */
    public void beginEdit() {
        // A single flag: nested beginEdit calls are not counted, and the first endEdit ends
        // batching.
        this.editing = true;
    }

    /**
     End multiple lines editing and refresh the layout once if anything changed.

    */
    public void endEdit() {
        if (!this.editing) {
            return;
        }
        this.editing = false;
        // Lays out once, and only if something requested a layout while batching.
        if (this.editDepth > 0) {
            this.requestLayout();
        }
    }

    /**
     Appends a line to the text fragments using TextStamp default properties.

     @param text The text of the appended line.
    */
    public void appendLine(String text) {
        appendLine(text, ZERO_INDENT);
    }

    /**
     Appends a line to the text fragments using TextStamp default properties.

     @param text The text of the appended line.
     @param lineSpacing The relative line spacing of the appended line.
    */
    public void appendLine(String text, float lineSpacing) {
            TextState verbatimState = new TextState();
            verbatimState.setFont(TextStamp.getDefaultFont());
            verbatimState.setFontSize(TextStamp.getDefaultFontSize());
            appendLine(text, verbatimState, lineSpacing);
    }

    /**
     Appends a line to the text fragments with a specified text state.

     @param text The text of the appended line.
     @param textState The text state of the appended line.
    */
    public void appendLine(String text, TextState textState) {
        appendLine(text, textState, ZERO_INDENT);
    }

    /**
     Appends a line to the text fragments with a specified text state and relative line spacing.

     @param text The text of the appended line.
     @param textState The text state of the appended line.
     @param lineSpacing The relative line spacing of the appended line.
    */
    public void appendLine(String text, TextState textState, float lineSpacing) {
        // Only text that starts with CRLF is split here; line breaks later in the text stay within
        // one source line.
        if (StringHelper.startsWith(text, "\r\n")) {
            appendLines(text, textState, lineSpacing);
        }
        else // if the font cannot render the text, use substitute fonts
         if (!FontSubstitutionFactory.hasGlyphs(textState.getFont().getIFont(), text) && !ContentElement.isSupported(text)) {
            appendWithFontFallback(text, textState);
        }
        else {
            TextFragment composition = new TextFragment(text);
            // A TextFragmentState with tab stops builds the fragment with those stops before the
            // text is set.
            TextFragmentState fs = TypeCast.cast(textState, TextFragmentState.class);
            if (fs != null && fs.getTabStops() != null) {
                composition = new TextFragment(fs.getTabStops());
                composition.setText(text);
            }
            composition.getTextState().applyChangesFrom(textState);
            this.sourceFragments.add(composition);
                // Each source line adds one end marker at the next 1-based key, and its line
                // spacing is stored under its 0-based source index.
                this.getLineMarkers().addItem(this.getLineMarkers().size() + 1, "end of the line");
            synchronized (this.lock) {
                this.getLineSpacings().set_Item(this.sourceFragments.size() - 1, lineSpacing);
            }
            requestLayout();
        }
    }

    /**
     Appends a text fragment as new line(s).

     @param fragment The text fragment.
    */
    public void appendLine(TextFragment fragment) {
        appendLine(fragment, fragment.getTextState(), ZERO_INDENT);
    }

    /**
     Appends a text fragment as new line(s) with a specified text state.

     @param fragment The text fragment.
     @param textState The text state the fragment will be linked with.
    */
    public void appendLine(TextFragment fragment, TextState textState) {
        appendLine(fragment, textState, ZERO_INDENT);
    }

    /**
     Appends a text fragment as new line(s) with a specified text state and relative line spacing.

     @param fragment The text fragment.
     @param textState The text state the fragment will be linked with.
     @param lineSpacing The relative line spacing of the appended line.
    */
    public void appendLine(TextFragment fragment, TextState textState, float lineSpacing) {
        // A fragment starting with CRLF, CR or LF is split at every break; otherwise it is added
        // as one line.
        if (StringHelper.startsWith(fragment.getText(), "\r\n") || StringHelper.startsWith(fragment.getText(), "\r") || StringHelper.startsWith(fragment.getText(), "\n")) {
            appendFragmentSplit(fragment, textState, lineSpacing);
        }
        else {
            appendFragment(fragment, textState, lineSpacing);
        }
    }

    private void appendFragment(TextFragment fragment, TextState textState, float lineSpacing) {
        // apply only the changes so that the segments keep their own states
        if (fragment.getTextState() != textState) {
            fragment.getTextState().applyChangesFrom(textState);
        }
        this.sourceFragments.add(fragment);
            this.getLineMarkers().addItem(this.getLineMarkers().size() + 1, "end of the line");
        synchronized (this.lock) {
            this.getLineSpacings().set_Item(this.sourceFragments.size() - 1, lineSpacing);
        }
        requestLayout();
    }

    /**
     Appends multiple lines to the text fragments.

     @param text The text.
     @param textState The text state all fragments will be linked with.
     @param lineSpacing Line spacing.
    */
    private void appendLines(String text, TextState textState, float lineSpacing) {
            // Split input text into many and add them separately
        String[] lines = StringHelper.split(text, new String[] {"\r\n", "\r", "\n"}, 0);
            // CRLF is listed before CR and LF so that it counts as one break. numFragments holds
            // the marker count before appending; each piece's appendLine adds its marker at
            // numFragments + i + 1, which is then relabelled so that every piece except the last
            // ends with a new-line marker.
            int numFragments = this.getLineMarkers().size();
        int localCounter;
        for (int i = 0; i < lines.length; ++i) {
            localCounter = numFragments + i + 1;
            appendLine(lines[i], textState, lineSpacing);

                String mes = i == lines.length - 1 ? "end of the line" : "new line marker detected";

                if (!this.getLineMarkers().containsKey(localCounter)) {
                    this.getLineMarkers().addItem(localCounter, mes);
                }
                else {
                    this.getLineMarkers().set_Item(localCounter, mes);
                }
        }
    }

    /**
     Appends a text fragment which contains end-of-line markers as several lines.

     @param fragment The text fragment.
     @param textState The text state all fragments will be linked with.
     @param lineSpacing The line spacing.
    */
    private void appendFragmentSplit(TextFragment fragment, TextState textState, float lineSpacing) {
            // counter starts at the key the first flushed line gets for its end marker.
            int counter = this.getLineMarkers().size() + 1;
        TextFragment temp = new TextFragment();
        temp.getTextState().applyChangesFrom(fragment.getTextState());
        temp.setMarkedContentProperties(fragment.getMarkedContentTag(), fragment.getMarkedContentId());
        for (TextSegment segment : fragment.getSegments()) {
            String[] lines = StringHelper.split(segment.getText(), new String[] {"\r\n", "\r", "\n"}, 0);
            if (lines.length >= 2) // Split input text into many and add them separately
            {
                // Each piece except the last closes the line being built; the last piece stays in
                // temp and is joined by the following segments.
                int lineIndex = 0;
                for (String plainTextRef : lines) {
                    TextState textStateRef = new TextState();
                    textStateRef.applyChangesFrom(segment.getTextState());
                    TextSegment lineSegment = new TextSegment(plainTextRef);
                    lineSegment.getTextState().applyChangesFrom(textStateRef);
                    // Split pieces drop the extra indent of the source segment.
                    lineSegment.getTextState().setExtraIndent(0.0);
                    temp.getSegments().add(lineSegment);
                    // Split fragments
                    if (lineIndex != lines.length - 1) {
                        appendFragmentChecked(temp, textState, lineSpacing);
                        temp = new TextFragment();
                        temp.getTextState().applyChangesFrom(fragment.getTextState());
                        temp.setMarkedContentProperties(fragment.getMarkedContentTag(), fragment.getMarkedContentId());

                            String mes = "new line marker detected";

                            if (!this.getLineMarkers().containsKey(counter)) {
                                this.getLineMarkers().addItem(counter, mes);
                            }
                            else {
                                this.getLineMarkers().set_Item(counter, mes);
                            }

                        ++counter;
                    }
                    ++lineIndex;
                }
            }
            else {
                // A segment without a break is added to the line being built as it is.
                temp.getSegments().add(segment);
            }
        }
        appendFragmentChecked(temp, textState, lineSpacing);

            String message = "end of the line";

            if (!this.getLineMarkers().containsKey(counter)) {
                this.getLineMarkers().addItem(counter, message);
            }
            else {
                this.getLineMarkers().set_Item(counter, message);
            }
    }

    /**
     Appends a fragment, using substitute fonts for the segments whose font cannot render their text.

     @param fragment The text fragment.
     @param textState The text state to link fragments with.
     @param lineSpacing The line spacing.
    */
    private void appendFragmentChecked(TextFragment fragment, TextState textState, float lineSpacing) {
        // An empty fragment becomes an empty line in the default stamp font; the given state and
        // spacing are not used.
        if (StringHelper.isEmpty(fragment.getText())) {
            appendLine(StringHelper.Empty);
        }
        else {
            boolean needSubstitution = false;
            for (TextSegment segment : fragment.getSegments()) {
                if (StringHelper.isEmpty(segment.getText())) {
                    continue;
                }
                // When a segment's font lacks glyphs, the fallback receives the text of the whole
                // fragment in the default stamp font, and the fragment itself is not added.
                if (!FontSubstitutionFactory.hasGlyphs(segment.getTextState().getFont().getIFont(), segment.getText()) && !ContentElement.isSupported(fragment.getText())) {
                    needSubstitution = true;
                    // Set substitution font
                    TextState substTextState = new TextState();
                    substTextState.setFont(TextStamp.getDefaultFont());
                    substTextState.setFontSize(TextStamp.getDefaultFontSize());
                    // Append text
                    appendWithFontFallback(fragment.getText(), substTextState);
                    break;
                }
            }
            if (!needSubstitution) {
                appendFragment(fragment, textState, lineSpacing);
            }
        }
    }

    /**
     Appends text as a fragment whose segments use substitute fonts.

     @param text The text.
     @param textState The text state fragments will be linked with.
    */
    private void appendWithFontFallback(String text, TextState textState) {
        List<FontSubstitutionFactory.FontSubstitutionEntry> substitutions = FontSubstitutionFactory.getSubstitutions(textState.getFont().getIFont(), text);
        TextFragment frag = new TextFragment();
        for (FontSubstitutionFactory.FontSubstitutionEntry entry : substitutions) {
            TextState textS = new TextState();
            textS.applyChangesFrom(textState);
            textS.setFont(new Font(entry.getFont()));
            TextSegment sg = new TextSegment();
            // Entry start and end are inclusive, so start 3 and end 5 take 3 characters.
            sg.setText(StringHelper.mid(entry.getText(), entry.getStart(), entry.getEnd() - entry.getStart() + 1));
            sg.setTextState(textS);
            frag.getSegments().add(sg);
        }
        // The fragment's own state is passed in, so no state is applied over the segments, and a
        // line spacing of 0 is stored.
        appendFragment(frag, frag.getTextState(), 0.0F);
    }

    /**
     Removes text line by its number.

     @param lineNumber The line number (1-based).
    */
    void removeFragment(int lineNumber) {
        // Line numbers are 1-based; 0, negatives and anything past the count throw.
        if (lineNumber <= 0 || lineNumber > this.sourceFragments.size()) {
            throw new ArgumentException("Invalid index: index should be in the range [1..n] where n equals to the text fragments count.");
        }
        this.sourceFragments.removeAt(lineNumber);
        requestLayout();
    }

    /**
     Gets the {@link Matrix} of the paragraph.

     @return Matrix of the paragraph.
    */
    Matrix getMatrix() {
        return matrix;
    }

    /**
     Sets the {@link Matrix} of the paragraph.

     @param value The matrix to set.
    */
    public void setMatrix(Matrix value) {
        matrix = value;
        refreshMatrix();
    }

    /**
     Gets a value indicating whether the old code compatibility mode is used.

     @return Whether old mode is used or not.
    */
    boolean isOldCodeCompatibilityMode() {
        return oldCodeCompatibilityMode;
    }

    /**
     Sets a value indicating whether the old code compatibility mode is used.

     @param value The value to set.
    */
    public void setOldCodeCompatibilityMode(boolean value) {
        oldCodeCompatibilityMode = value;
    }

    /**
     Gets the background mode to use, one of the {@link TextBackgroundMode} values.

     @return The background mode.
    */
    int getBackgroundMode() {
        return backgroundMode;
    }

    /**
     Sets the background mode to use.

     @param value The value to set.
    */
    public void setBackgroundMode(int value) {
        backgroundMode = value;
    }

    /**
     Gets the form layout cache of the whole paragraph.

     @return The form layout cache.
    */
    FormLayoutCache getFormLayout() {
        return formLayout;
    }

    /**
     Sets the form layout cache.

     @param value The value to set.
    */
    void setFormLayout(FormLayoutCache value) {
        formLayout = value;
    }

    /**
     Gets the form layout caches of the separate lines of the paragraph.

     @return The form layout caches of the paragraph.
    */
    List2<FormLayoutCache> getFormLayoutCaches() {
        return formLayoutCaches;
    }

    /**
     Sets the form layout caches of the separate lines of the paragraph.

     @param value The value to set.
    */
    void setFormLayoutCaches(List2<FormLayoutCache> value) {
        formLayoutCaches = value;
    }

    /**
     Gets the line end markers keyed by line number.

     @return The line end markers.
    */
    Dictionary2<Integer, String> getLineMarkers() {
        return lineMarkers;
    }

    /**
     Checks whether given collection ends up with a space.

     @param outputSegments A text segment collection to process.
     @return True if the last segment ends with a whitespace character, else false.
    */
    private boolean endsWithSpace(TextSegmentCollection outputSegments) {
        if (outputSegments.size() == 0) {
            return false;
        }
        TextSegment lastSegment = outputSegments.get_Item(outputSegments.size());
        if (StringHelper.isEmpty(lastSegment.getText())) {
            return false;
        }
        return CharUtil.isWhitespace(lastSegment.getText().charAt(lastSegment.getText().length() - 1));
    }

    /**
     Produces an empty string.

     @param borderBuilder Not used.
     @return Empty string.
    */
    private static String emptyString(TextFragment borderBuilder) {
        return new TextBuilder2().toString();
    }

    /**
     Inserts segment as a first segment.

     @param line A {@link TextFragment} to contain a new segment.
     @param textSegment A {@link TextSegment} to add.
    */
    final void insertSegmentFirst(TextFragment line, TextSegment textSegment) {
        // Always overwrites the marked content with lastText and lastIndex.
        textSegment.setMarkedContentTag(this.getLastText());
        textSegment.setMarkedContentId(this.getLastIndex());
        if (this.hasEditContext) {
            textSegment.setFontHandle(this.editContext.getEditor().attachFont(textSegment.getTextState().getFont(), textSegment.getTextState().getFontStyle()));
        }
        double segmentWidth = textSegment.getRectangle().getWidth();
        // shift all the segments by the width of the new one
        Position position = ((TextSegment) line.getSegments().get_Item(1)).getPosition();
        for (TextSegment segment : line.getSegments().getSegmentList()) {
            segment.setPosition(new Position(segment.getPosition().getXIndent() + segmentWidth, segment.getPosition().getYIndent()));
        }
        textSegment.setPosition(position);
        line.getSegments().insert(1, textSegment);
    }

    /**
     Appends segment.

     @param line A {@link TextFragment} to contain a new segment.
     @param textSegment A {@link TextSegment} to add.
    */
    final void appendSegment(TextFragment line, TextSegment textSegment) {
            // Marked content is filled only when it is missing: an empty tag or a negative id.
            if (StringHelper.isEmpty(textSegment.getMarkedContentTag())) {
                textSegment.setMarkedContentTag(this.getLastText());
            }
            if (textSegment.getMarkedContentId() < 0) {
                textSegment.setMarkedContentId(this.getLastIndex());
            }
        if (this.hasEditContext) {
            textSegment.setFontHandle(this.editContext.getEditor().attachFont(textSegment.getTextState().getFont(), textSegment.getTextState().getFontStyle()));
        }
        TextSegment lastSegment = ((TextSegment) line.getSegments().get_Item(line.getSegments().size()));
        // Placed at the right edge of the last segment at the same Y; the line must not be empty.
        textSegment.setPosition(new Position(lastSegment.getRectangle().getURX(), lastSegment.getPosition().getYIndent()));
        line.getSegments().add(textSegment);
    }

    /**
     Background modes of the text paragraph: the whole paragraph or each logical line separately.
    */
    public static final class TextBackgroundMode extends EnumBase {

        /**
         * These values must match the entries registered below and the cases that switch on
         * backgroundMode.
         */
        public static final int WholeParagraph = 0;

        public static final int LogicalLine = 1;

        static {
            EnumBase.register(new EnumBase.EnumEntryBuilder(TextBackgroundMode.class, Integer.class) {
                {
                    addEntry("WholeParagraph", 0L);
                    addEntry("LogicalLine", 1L);
                }
            });
        }

        private TextBackgroundMode() {
        }
    }

    /**
     An item of a line being justified: a word or a space.
    */
    private interface LineItem {
    }

    /**
     A word of a line being justified.
    */
    private class WordSpan implements LineItem {
        /**
         The text of the word.
        */
        private String text;
        /**
         The index of the first char in the segment.
        */
        private int startIndex;
        /**
         The index of the last char in the segment.
        */
        private int endIndex;
        /**
         The segment the word was taken from.
        */
        private TextSegment segment;
        /**
         The measured width of the word.
        */
        private double width;
        /**
         The width of a space in the segment.
        */
        private double spacing;

        public WordSpan() {
            setText(StringHelper.Empty);
            setWidth(0.0);
        }

        public String getText() {
            return this.text;
        }

        public void setText(String value) {
            this.text = value;
        }

        public int getStartIndex() {
            return this.startIndex;
        }

        public void setStartIndex(int value) {
            this.startIndex = value;
        }

        public int getEndIndex() {
            return this.endIndex;
        }

        public void setEndIndex(int value) {
            this.endIndex = value;
        }

        public TextSegment getSegment() {
            return this.segment;
        }

        public void setSegment(TextSegment value) {
            this.segment = value;
        }

        public double getWidth() {
            return this.width;
        }

        public void setWidth(double value) {
            this.width = value;
        }

        public double getSpacing() {
            return this.spacing;
        }

        public void setSpacing(double value) {
            this.spacing = value;
        }
    }

    /**
     A white space of a line being justified.
    */
    private static class SpaceSegment implements LineItem {
        /**
         The segment the space was taken from.
        */
        private TextSegment segment;
        /**
         The measured width of the space.
        */
        private double width;

        public TextSegment getSegment() {
            return this.segment;
        }

        public void setSegment(TextSegment value) {
            this.segment = value;
        }

        public double getWidth() {
            return this.width;
        }

        public void setWidth(double value) {
            this.width = value;
        }
    }
}
