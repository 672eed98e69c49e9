/*
 * Lays out a heading either as plain numbered text or as a table-of-contents line, and reads and
 * writes the heading's own settings as markup attributes. layoutEntry is the entry point: it fills
 * in an automatic label if needed, then calls layoutUnnumbered when the current page has no
 * TocInfo, or layoutWithTocInfo otherwise. layoutWithTocInfo pre-lays out the text, tags its
 * segments, and calls layoutTocLine to build label, leader run and page number. If fewer than
 * three leaders fit, it calls splitLabelLine and runs layoutTocLine again. The lastBreakIndex
 * field carries the fallback break position from layoutTocLine to splitLabelLine, so the first
 * call must come before the split.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.tagged.TaggedLink;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontNameChecker;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;

public final class Heading extends TextFragment {
    /**
     * Number label placed before the heading text; layoutEntry replaces it once when it is empty
     * and auto-sequencing is on, and layoutUnnumbered prepends it as its own segment.
     */
    private TextSegment label;
    /**
     * Tab stops fall every 50 units; replaceTabsWithSpaces rounds a tab up to the next multiple of
     * this width.
     */
    private final double tabStopWidth = 50;
    /**
     * Fallback split position written by layoutTocLine when the label overflows, and read by
     * splitLabelLine when the last segment has no space to break at.
     */
    private int lastBreakIndex;
    /**
     * Lazily created TocInfo shared by every Heading and used only to create labels on pages that
     * have no TocInfo of their own.
     */
    private static TocInfo defaultTocInfo;
    private Page tocPage;
    private double left;
    private double top;
    private int startNumber;
    private boolean autoSequence;
    private boolean inList;
    private Page destinationPage;
    private int level;
    private NumberingStyle style;
    private TextSegment userLabel;

    private TaggedLink taggedLink;

    /**
     * Defaults here (Arabic numerals, start number 1, in list) are exactly the values that
     * writeProperties leaves out of the markup.
     */
    public Heading() {
        label = new TextSegment();
        lastBreakIndex = 0;
        style = NumberingStyle.NumeralsArabic;
        setStartNumber(1);
        setInList(true);
    }

    public Heading(int level) {
        this();
        setLevel(level);
    }

    public Page getTocPage() {
        return tocPage;
    }

    public void setTocPage(Page value) {
        tocPage = value;
    }

    static TocInfo getDefaultTocInfo() {
        // Created on first use and reused afterwards.
        if (defaultTocInfo == null) {
            defaultTocInfo = new TocInfo();
        }

        return defaultTocInfo;
    }


    double getLeft2() {
        return left;
    }

    void setLeft(double value) {
        left = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        top = value;
    }


    public int getStartNumber() {
        return startNumber;
    }


    public void setStartNumber(int value) {
        startNumber = value;
    }


    public boolean isAutoSequence() {
        return autoSequence;
    }


    public void setAutoSequence(boolean value) {
        autoSequence = value;
    }


    public boolean isInList() {
        return inList;
    }


    public void setInList(boolean value) {
        inList = value;
    }


    public Page getDestinationPage() {
        return destinationPage;
    }


    public void setDestinationPage(Page value) {
        destinationPage = value;
    }


    public int getLevel() {
        return level;
    }


    public void setLevel(int value) {
        level = value;
    }


    public NumberingStyle getStyle() {
        return style;
    }


    public void setStyle(NumberingStyle value) {
        style = value;
    }


    public TextSegment getUserLabel() {
        return userLabel;
    }


    public void setUserLabel(TextSegment value) {
        userLabel = value;
    }


    final TextSegment getLabel() {
        return label;
    }


    final TaggedLink getTaggedLink() {
        return taggedLink;
    }

    final void setTaggedLink(TaggedLink value) {
        taggedLink = value;
    }

    private boolean hasLevelFormat(TocInfo tocInfo) {
        // Levels are 1-based, so level 2 needs a format array with at least two entries to use
        // index 1.
        return tocInfo.getFormatArray() != null && tocInfo.getFormatArray().length > getLevel() - 1;
    }

    private void addLinkAnnotation(Page curPage, MarginInfo originalMarginCopy, double actualRight, double actualBottom,
                                   double actualLeft, double actualTop) {
        double topMargin = getMargin().getTop();
        // The link area runs from actualLeft to actualRight less the original right margin, and
        // both vertical edges are shifted down by the current top margin.
        LinkAnnotation annotation = new LinkAnnotation(curPage, new Rectangle(actualLeft, actualTop - topMargin,
                actualRight - originalMarginCopy.getRight(), actualTop - actualBottom - topMargin));
        annotation.setBorder(new Border(annotation));
        // A zero-width border keeps the clickable area from drawing a frame.
        annotation.getBorder().setWidth(0);


        // Without a destination page the annotation is built but never added to the page.
        if (getDestinationPage() != null) {
            Rectangle destPageRect = getDestinationPage().getPageRect(true);
            // The destination targets the heading's recorded left position at the full height of
            // the destination page rect, with zoom argument 0.
            annotation.setAction(new GoToAction(XYZExplicitDestination.createDestination(
                    getDestinationPage(), getLeft2(), destPageRect.getHeight(), 0, true)));

            curPage.getAnnotations().add(annotation);

            if (getTaggedLink() != null) {
                // The tagged link is tied to the annotation and uses the heading text as its
                // alternate text.
                getTaggedLink().setAnnotation(annotation);
                getTaggedLink().setAlternateText(getText());
            }
        }
    }

    String getLeaderText() {
        if (getTocPage() == null) {
            return ".";
        }

        // The page-wide leader style applies unless a level-specific format exists, which takes
        // precedence.
        int leaderIdx = getTocPage().getTocInfo().getLineDash();
        if (hasLevelFormat(getTocPage().getTocInfo())) {
            leaderIdx = getTocPage().getTocInfo().getFormatArray()[getLevel() - 1].getLineDash();
        }

        // Styles 0 and 1 give an underscore, 2 a dot, 3 a space, and any other value a dot.
        switch (leaderIdx) {
            case 0:
                return "_";
            case 1:
                return "_";
            case 2:
                return ".";
            case 3:
                return CharUtil.toString(' ');
            default:
                return ".";
        }
    }

    /**
     * Results come back through arrays: preLayoutedParagraph[0] may be replaced, and breaks[0]
     * receives the leader count, where a value below 3 tells the caller the line did not fit.
     */
    private void layoutTocLine(TextParagraph[] preLayoutedParagraph, TextState labelTextState, double width, Page tocPage,
                               float subsequentLeft, Rectangle pageRect, int[] breaks, int mcid, String tagType) {
        // Obtain number and page index parts
        TextSegment labelSegment = preLayoutedParagraph[0].getFirstSegment();
        TextState parsedLabelTextState = new TextState();
        parsedLabelTextState.applyChangesFrom(labelTextState);
        // Only the label's number segment goes through font substitution; the label text and
        // leaders keep labelTextState.
        if (parsedLabelTextState.getFontInfo() != null &&
                FontNameChecker.needsSubstitution(parsedLabelTextState.getFontInfo().getFontName())) {
            // We need to re-select the font, so we use substitute font
            Font[] result = new Font[]{null};
            boolean success =
                    FontSubstitutionFactory.trySubstitute(labelSegment.getText(),
                            parsedLabelTextState.getFont(), result);
            Font substFont = result[0];

            // When substitution fails, the candidate font is kept if it is one specific named font
            // or covers the whole label; otherwise the font is looked up by its substitute name.
            if (!success) {
                if ("MS Gothic".equals(substFont.getFontName()) ||
                        FontSubstitutionFactory.isCompatible(substFont.getIFont(), labelSegment.getText())) {
                    // if substitute font supports whole string or it's MS Gothic, use it
                    parsedLabelTextState.setFont(substFont);
                } else {
                    // else, use default substitute
                    parsedLabelTextState.setFont(
                            FontRepository.findFont(
                                    FontSubstitutionFactory.getSubstituteName(
                                            parsedLabelTextState.getFontInfo().getFontName())));
                }
            }
        }

        // The number width uses the possibly substituted state, while the label text, a single
        // leader and later the page number are measured with labelTextState.
        double labelNumberWidth = parsedLabelTextState.measureString(labelSegment.getText());
        double labelTextWidth = labelTextState.measureString(label.getText());
        double dashWidth = labelTextState.measureString(getLeaderText());

        // Reset first so that an early return reports 0, which the caller treats as "no fit".
        breaks[0] = 0;
        // Without a TOC page there is no leader line to build
        if (getTocPage() == null) {
            return;
        }

        int pageNumberIdx = 0;
        if (getTocPage().getTocInfo().isShowPageNumbers()) {
            if (getDestinationPage() == null) {
                throw new PdfException("TocInfo#DestinationPage should not be null, or use option " +
                        "TocInfo#setShowPageNumbers(false)");
            }

            // The page offset is added only for destinations after the TOC start page; for
            // example, effective number 5, start page 2 and offset 3 give 5 + 3 - 1 = 7.
            pageNumberIdx = getDestinationPage().getEffectiveNumber() +
                    (tocPage.getTocInfo().getStartPage() >= getDestinationPage().getEffectiveNumber()
                            ? 0
                            : getTocPage().getTocInfo().getPageOffset() - 1);
        }

        // Do not add TOC pages to pagination
        if (!getTocPage().getTocInfo().isCountTocPages()) {
            // When TOC pages are not counted, the offset is taken off again, so the example above
            // shows 7 - 3 = 4.
            pageNumberIdx -= getTocPage().getTocInfo().getPageOffset();
        }

        String pageNumber = StringHelper.concat(new String[]{getTocPage().getTocInfo().getPageNumbersPrefix(), IntParser.toString(pageNumberIdx)});
        double pageNumberWidth = labelTextState.measureString(pageNumber);

        // Space left for leaders is the full width less page number, number label, label text,
        // both margins and the subsequent-line indent.
        double widthForDash = width - pageNumberWidth - labelNumberWidth - labelTextWidth - getMargin().getRight() - getMargin().getLeft() - subsequentLeft;
        // Leader count is the whole number of leaders that fit, less one; 100 units of space with
        // 4-unit leaders gives 25 - 1 = 24.
        breaks[0] = IntegerUtils.toInt(Double.valueOf(widthForDash / dashWidth)) - 1;

        if (breaks[0] < 3) {
            // if there's not enough space, find where to break the string so the rest goes to the next line - just like usual text without TocInfo
            getTextState().applyChangesFrom(labelTextState); // make sure that the state of the paragraph is correct
            String labelText = labelSegment.getText();
            double currentWidth = 0;
            int len = labelText.length();
            // Walks from the last character and adds the width of each growing suffix to a running
            // total; the first start index where that total exceeds the available space becomes
            // lastBreakIndex, and if none does, the old value stays.
            for (int i = len - 1; i >= 0; i--) {
                currentWidth += parsedLabelTextState.measureString(
                        StringHelper.substring(labelText, i, len - i));
                if (currentWidth > widthForDash) {
                    lastBreakIndex = i;
                    break;
                }
            }

            return;
        }

        // Construct TOC line in the next form: label + leader text (dashes) + page number
        TextBuilder2 line = new TextBuilder2();
        for (int i = 0; i < breaks[0]; i++) {
            line.append(getLeaderText());
        }

        String labelSegText = label.getText();
        TextSegment labelSeg = new TextSegment(labelSegText);
        labelSeg.getTextState().applyChangesFrom(labelTextState);

        // With page numbers hidden, the leaders are dropped too and the trailing segment is empty.
        String pageNumberWithDotsText = getTocPage().getTocInfo().isShowPageNumbers() ? (line + pageNumber) : StringHelper.Empty;
        TextSegment pageNumberWithDots = new TextSegment(pageNumberWithDotsText);
        pageNumberWithDots.getTextState().applyChangesFrom(labelTextState);

        TextParagraph result = preLayoutedParagraph[0];
        // A zero-height pre-layout is replaced by a fresh layout of a deep clone on the TOC page.
        if (result.getTextRectangle().getHeight() == 0) {
            Heading clone = TypeCast.cast(deepClone(), Heading.class);
            result = ContentLayouter.createParagraph(clone, pageRect, tocPage, false,
                    HorizontalAlignment.Left, VerticalAlignment.Top, true);
        }

        double labelTextWidthRescaled = labelTextState.measureString(labelSegText);

        double restWidth = widthForDash - breaks[0] * dashWidth;
        double layoutedWidth = labelTextWidthRescaled + labelNumberWidth + labelTextState.measureString(pageNumberWithDotsText);
        // Horizontal scaling stretches the laid-out content to absorb the leftover space; with 200
        // units laid out and 3 units left over, scale is 203 / 200 * 100 = 101.5.
        float scale = (float) ((layoutedWidth + restWidth) / layoutedWidth) * 100;

        parsedLabelTextState.setHorizontalScaling(scale);
        labelSegment.getTextState().applyChangesFrom(parsedLabelTextState);
        pageNumberWithDots.getTextState().setHorizontalScaling(scale);

        if (!"".equals(labelSegText)) {
            // Fragment lists are 1-based here: fragment 1 is replaced by the label text segment,
            // and each later fragment gets char width key 0 set to the rescaled label width.
            result.replaceSegment(result.getFragments().get_Item(1), labelSeg);

            // reset the char widths of the following fragments so that the label indent is placed correctly
            for (int i = 2/*skip item number*/; i <= result.getFragments().size(); i++) {
                Dictionary2<Integer, Double> charWidths = new Dictionary2<Integer, Double>();
                charWidths.set_Item(0, labelTextWidthRescaled);
                result.getFragments().get_Item(i).getTextState().setCharWidths(charWidths);
            }
        }

        // The leader-and-number segment carries the same marked-content id and tag type as the
        // rest of the entry.
        pageNumberWithDots.setMcid(mcid);
        pageNumberWithDots.setTagType(tagType);

        // Appended after the last fragment so the page number closes the line.
        result.appendSegment(result.getFragments().get_Item(result.getFragments().size()), pageNumberWithDots);

        preLayoutedParagraph[0] = result;
    }

    @Override
    public Object deepClone() {
        // Copies the layout and TOC properties; startNumber, userLabel and the number label keep
        // the defaults of a new instance.
        Heading clone = new Heading();
        copyTo(clone);
        clone.setInList(isInList());
        clone.setAutoSequence(isAutoSequence());
        clone.setLevel(getLevel());
        clone.setStyle(getStyle());
        clone.setTocPage(getTocPage());
        clone.setDestinationPage(getDestinationPage());
        clone.setLeft(getLeft2());
        clone.setTop(getTop());
        clone.setTaggedLink(getTaggedLink());
        return clone;
    }

    @Override
    public Object cloneWithSegments() {
        // Same as deepClone but copies segments through copyWithSegmentsTo and leaves the tagged
        // link unset.
        Heading clone = new Heading();
        copyWithSegmentsTo(clone);
        clone.setInList(isInList());
        clone.setAutoSequence(isAutoSequence());
        clone.setLevel(getLevel());
        clone.setStyle(getStyle());
        clone.setTocPage(getTocPage());
        clone.setDestinationPage(getDestinationPage());
        clone.setLeft(getLeft2());
        clone.setTop(getTop());
        return clone;
    }

    private TextParagraph layoutUnnumbered(double left, double top, Page curPage, Rectangle pageRect,
                                           List2<Heading> paragraphsWithKeepWithNext, int mcid, String tagType) {
        // keeping internal links to the heading to show it in ToC
        if (getTocPage() != null && isInList()) {
            setDestinationPage(curPage);
            setTop(top);
            setLeft(left);

            Heading copy = TypeCast.cast(deepClone(), Heading.class);
            copy.setTextState(new TextFragment().getTextState());
            // Segments are indexed from 1 to size, so this loop visits every segment from last to
            // first.
            for (int i = copy.getSegments().size(); i >= 1; i--) {
                copy.getSegments().get_Item(i).setTextState(new TextFragment().getTextState());
            }
            getTocPage().getParagraphs().add(copy);

            // The copy is also handed back through paragraphsWithKeepWithNext so the caller can
            // keep it with the following paragraph.
            if (isKeptWithNext()) {
                paragraphsWithKeepWithNext.addItem(copy);
            }
        }

        double imgWidth = 20;
        double imgHeight = getTextState().measureString(label.getText());
        // The gap after the label is 20 units less the label width, clamped at 0; a label 8 units
        // wide gets a 12-unit gap.
        double indent = imgWidth - imgHeight;

        // Add an empty indent before the heading text
        TextFragment ext = TypeCast.cast(deepClone(), TextFragment.class);
        if (!"".equals(label.getText())) {
            ext = new TextFragment();

            // copy attributes of the heading into the new fragment
            ext.setMargin(getMargin());
            ext.setTextState(getTextState());

            // apply TextState from first segment (affects TextBuilder font)
            label.getTextState().setFont(getSegments().get_Item(1).getTextState().getFont());
            ext.getSegments().add(label);

            for (TextSegment s1 : getSegments()) {
                ext.getSegments().add(s1);
            }

            ext.getTextState().setUseCharWidths(true);
            ext.getTextState().setCharWidths(new Dictionary2<Integer, Double>());
            // The char width entry is keyed by the label length, which places the computed gap
            // after the label's last character.
            ext.getTextState().
                    getCharWidths().
                    addItem(Integer.valueOf(label.getText().length()), indent > 0 ? indent : 0);
        }

        TextParagraph paragraph = ContentLayouter.createParagraph(ext, pageRect, curPage,
                false, HorizontalAlignment.Left, VerticalAlignment.Top, true);
        if (paragraph.getFragments() != null) {
            for (TextFragment fr : paragraph.getFragments()) {
                if (fr.getSegments() != null) {
                    // Every segment of the laid-out paragraph gets the caller's marked-content id
                    // and tag type; the iterator is disposed in finally even if tagging throws.
                    Iterator iterator = fr.getSegments().iterator();
                    try {
                        while (iterator.hasNext()) {
                            TextSegment tSegment = (TextSegment) iterator.next();
                            tSegment.setMcid(mcid);
                            tSegment.setTagType(tagType);
                        }
                    } finally {
                        if (iterator != null) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                }
            }
        }

        return paragraph;
    }

    // Split label into two lines
    private void splitLabelLine(TextParagraph[] preLayoutedParagraph, TextFragment copy, Rectangle pageRect, Page tocPage) {
        // The split uses the last segment (1-based index size) at its last space, or at
        // lastBreakIndex when it contains no space.
        TextSegment segmentToBreak = copy.getSegments().get_Item(copy.getSegments().size());
        int breakIdx = StringHelper.lastIndexOf(segmentToBreak.getText(), ' ');
        if (breakIdx < 0) {
            breakIdx = lastBreakIndex;
        }

        // split label to two lines
        TextFragment copy1 = TypeCast.cast(copy.deepClone(), TextFragment.class);
        copy1.setText(StringHelper.substring(segmentToBreak.getText(), 0, breakIdx));
        copy1.getTextState().applyChangesFrom(copy.getTextState());

        TextFragment copy2 = new TextFragment(
                StringHelper.trimStart(StringHelper.substring(segmentToBreak.getText(), breakIdx, segmentToBreak.getText().length() - breakIdx)));
        copy2.getTextState().applyChangesFrom(copy.getTextState());
        preLayoutedParagraph[0] = ContentLayouter.createParagraph(copy1, pageRect, tocPage,
                false, HorizontalAlignment.Left, VerticalAlignment.Top, true);

        // append rest of the label which doesn't fit into the first line into the second line
        if (preLayoutedParagraph[0].getLines().size() >= 2) {
            preLayoutedParagraph[0].getLines().get_Item(2).setText(StringHelper.concat(new String[]{preLayoutedParagraph[0].getLines().get_Item(2).getText(),
                    StringHelper.concat(new Object[]{' ', copy2.getText()})}));
        } else {
            preLayoutedParagraph[0].appendLine(copy2);
        }
    }

    private void replaceTabsWithSpaces(TextState textState) {
        // Replace tabs with spaces up to the next tab stop
        String tab = "\t";
        for (TextSegment segment : getSegments()) {
            if (!StringHelper.contains(segment.getText(), tab)) {
                continue;
            }

            // Spacing is computed from the position of the first tab in each segment; segments
            // without a tab are skipped.
            int pos = StringHelper.indexOf(segment.getText(), tab);
            double strLenToTab = textState.measureString(StringHelper.substring(segment.getText(), 0, pos));
            double tabLen = tabStopWidth;
            while (tabLen < strLenToTab) {
                tabLen += tabStopWidth;
            }

            // Example: text 60 units wide before the tab moves to the stop at 100, and with 5-unit
            // spaces that needs ceil(40 / 5) = 8 spaces.
            int spacesCnt = TypeCast.toIntegerWithScale(Double.valueOf(MathHelper.ceil((tabLen - strLenToTab) / textState.measureString(" "))), 14);
            String spaces = StringHelper.repeat(' ', spacesCnt);
            segment.setText(StringHelper.replace(segment.getText(), tab, spaces));
        }
    }

    private TextParagraph layoutWithTocInfo(double left, double top, Page curPage, double width, double columnWidth,
                                            MarginInfo originalMarginCopy, Rectangle pageRect) {
        TextParagraph preLayoutedParagraph;
        float subsequentLeft = 0;

        TocInfo tocInfo = curPage.getTocInfo();
        TextState labelTextState = new TextFragment().getTextState();
        // The label style starts from the last segment's text state and is then overridden by the
        // level format, if any.
        labelTextState.applyChangesFrom(getSegments().get_Item(getSegments().size()).getTextState());
        if (hasLevelFormat(tocInfo)) {
            LevelFormat separateFormat = tocInfo.getFormatArray()[getLevel() - 1];
            labelTextState.applyChangesFrom(separateFormat.getTextState());
            // The level format's margin is deep-cloned, so later changes to this heading's margin
            // don't alter the shared format.
            setMargin(TypeCast.cast(separateFormat.getMargin().deepClone(), MarginInfo.class));
            subsequentLeft = separateFormat.getSubsequentLinesIndent();
            // The merged style is written back to the last segment so the pre-layout below
            // measures with it.
            getSegments().get_Item(getSegments().size()).getTextState().applyChangesFrom(labelTextState);
        }

        replaceTabsWithSpaces(labelTextState);

        preLayoutedParagraph = ContentLayouter.createParagraph(this, pageRect, curPage, false, HorizontalAlignment.Left, VerticalAlignment.Top, true);
        int mcid = -1;
        String tagType = null;
        // Marked-content ids are assigned only for tagged links on pages with a positive number;
        // the id is reserved in the tagged context and mapped to the link in the document's table.
        if (getTaggedLink() != null && getPage().getNumber() > 0) {
            mcid = getTaggedLink().getElement().getElementEngine().getTaggedContext().getNextMCID();
            tagType = "Span";
            getTaggedLink().getElement().getElementEngine().getTaggedContext().updateLastMCID(mcid);
            if (preLayoutedParagraph.getFragments() != null) {
                for (TextFragment fr : preLayoutedParagraph.getFragments()) {
                    if (fr.getSegments() != null) {
                        Iterator iterator = fr.getSegments().iterator();
                        try {
                            while (iterator.hasNext()) {
                                TextSegment tSegment = (TextSegment) iterator.next();
                                tSegment.setMcid(mcid);
                                tSegment.setTagType(tagType);
                            }
                        } finally {
                            if (iterator != null) {
                                ((Disposable) iterator).dispose();
                            }
                        }
                    }
                }
            }

            if (getPage().document.taggedLinks == null) {
                getPage().document.taggedLinks = new Dictionary2<Integer, TaggedLink>();
            }

            getPage().document.taggedLinks.addItem(Integer.valueOf(mcid), getTaggedLink());
        }

        // Returns null when the pre-layout already produced lines or produced no fragments;
        // callers must handle a null result.
        if (preLayoutedParagraph.getLines().size() > 0 || preLayoutedParagraph.getFragments().size() == 0) {
            return null;
        }

        preLayoutedParagraph.setSubsequentLinesIndent(subsequentLeft);

        // try to format as full row
        int[] lastBreakLocal = new int[]{0};
        TextParagraph[] preLayoutedParagraphLocal = new TextParagraph[]{preLayoutedParagraph};
        layoutTocLine(preLayoutedParagraphLocal, labelTextState, width, curPage,
                subsequentLeft, pageRect, lastBreakLocal, mcid, tagType);
        preLayoutedParagraph = preLayoutedParagraphLocal[0];
        int lastBreak = lastBreakLocal[0];
        // Fewer than three leaders means the label is too long, so it is split over two lines and
        // the TOC line is built again.
        if (lastBreak < 3) {
            // not enough space, split the label into two lines and try again
            preLayoutedParagraphLocal[0] = preLayoutedParagraph;
            splitLabelLine(preLayoutedParagraphLocal, this, pageRect, curPage);
            preLayoutedParagraph = preLayoutedParagraphLocal[0];
            lastBreakLocal[0] = lastBreak;
            layoutTocLine(preLayoutedParagraphLocal, labelTextState, width, curPage, subsequentLeft, pageRect, lastBreakLocal, mcid, tagType);
            preLayoutedParagraph = preLayoutedParagraphLocal[0];
        }

        if (isInList()) {
            // The column width serves as the right edge of the link and the final paragraph height
            // as its bottom offset.
            addLinkAnnotation(curPage, originalMarginCopy, columnWidth, preLayoutedParagraph.getTextRectangle().getHeight(), left, top);
        }

        return preLayoutedParagraph;
    }

    TextParagraph layoutEntry(double left, double[] top, Rectangle pageRect, MarginInfo originalMarginCopy,
                              double columnWidth, double width, List2<Heading> paragraphsWithKeepWithNext,
                              Page curPage, int mcid, String tagType) {
        TextParagraph paragraph;

        // The label is generated once; later calls keep it because it is no longer empty.
        if ("".equals(label.getText()) && isAutoSequence()) {
            label = (curPage.getTocInfo() == null ? Heading.getDefaultTocInfo() : curPage.getTocInfo()).createLabel(getLevel(), this);
        }

        // check if TocInfo property is defined
        if (curPage.getTocInfo() == null) {
            paragraph = layoutUnnumbered(left, top[0], curPage, pageRect, paragraphsWithKeepWithNext,
                    mcid, tagType);
        } else {
            paragraph = layoutWithTocInfo(left, top[0], curPage, width, columnWidth, originalMarginCopy, pageRect);
        }

        return paragraph;
    }

    /**
     * Key order must match the case numbers in readProperties: index 0 is Style and index 5 is
     * StartNumber.
     */
    private static final KeywordList propertyKeys = new KeywordList("Style", "Level", "IsInList", "IsAutoSequence", "Left",
            "StartNumber");

    @Override
    protected void writeProperties(XmlWriter writer) {
        writer.writeStartElement("Heading");

        // Only values that differ from the constructor defaults are written.
        if (getStyle() != NumberingStyle.NumeralsArabic) {
            writer.writeAttributeString("Style", IntParser.toString(getStyle().getValue()));
        }

        if (getLevel() != 0) {
            writer.writeAttributeString("Level", IntParser.toString(getLevel()));
        }

        if (!isInList()) {
            writer.writeAttributeString("IsInList", BooleanHelper.toString(isInList()));
        }

        if (isAutoSequence()) {
            writer.writeAttributeString("IsAutoSequence", BooleanHelper.toString(isAutoSequence()));
        }

        // Compares raw bits, so any value other than +0.0, including -0.0, is written.
        if (Double.doubleToRawLongBits(getLeft2()) != 0) {
            writer.writeAttributeString("Left", NumberHelper.toString(getLeft2()));
        }

        if (getStartNumber() != 1) {
            writer.writeAttributeString("StartNumber", IntParser.toString(getStartNumber()));
        }

        super.writeProperties(writer);

        writer.writeEndElement();
    }

    @Override
    protected void readProperties(MarkupReader reader) {
        int count = reader.getAttributeCount();

        for (int i = 0; i < count; i++) {
            reader.moveToAttribute(i);

            // Attribute names outside the key list match no case and are ignored; the inherited
            // attributes are then read by the superclass.
            switch (propertyKeys.indexOf(reader.getAttributeName())) {
                case 0:
                    setStyle(NumberingStyle.getByValue(IntegerUtils.toInt(reader.getAttributeValue())));
                    break;
                case 1:
                    setLevel(IntegerUtils.toInt(reader.getAttributeValue()));
                    break;
                case 2:
                    setInList(IntegerUtils.toBool(reader.getAttributeValue()));
                    break;
                case 3:
                    setAutoSequence(IntegerUtils.toBool(reader.getAttributeValue()));
                    break;
                case 4:
                    setLeft(IntegerUtils.toDouble(reader.getAttributeValue()));
                    break;
                case 5:
                    setStartNumber(IntegerUtils.toInt(reader.getAttributeValue()));
                    break;
            }
        }

        super.readProperties(reader);
    }
}
