package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

import java.util.Iterator;
import java.util.List;

public final class MarkupSection {
    private Rectangle bounds;
    private final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> fragments = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();
    private final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.c.a.pd.MarkupParagraph> paragraphs = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();
    private int index = 1;
    private Matrix matrix = new Matrix();
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment>> lineGroups;
    private Matrix rotation;
    private TextReplaceOptions options;

    MarkupSection(Rectangle bounds, Matrix matrix, TextReplaceOptions options) {
        this.bounds = bounds;
        this.matrix = matrix;
        this.rotation = new Matrix();
        this.lineGroups = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();
        this.options = options;
    }

    MarkupSection(Rectangle bounds, Matrix matrix, TextReplaceOptions options, int index) {
        this(bounds, matrix, options);
        this.index = index;
    }

    public Rectangle getRectangle() {
        return this.bounds;
    }

    public List<TextFragment> getFragments() {
        return com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2.toJava(this.getFragmentsInternal());
    }

    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> getFragmentsInternal() {
        return this.fragments;
    }

    public List<MarkupParagraph> getParagraphs() {
        return com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2.toJava(this.getParagraphsInternal());
    }

    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<MarkupParagraph> getParagraphsInternal() {
        return this.paragraphs;
    }

    final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment>> getLineGroups() {
        return this.lineGroups;
    }

    int getIndex() {
        return this.index;
    }

    Matrix getMatrix() {
        return this.matrix;
    }

    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> splitByBounds(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> fragments) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> remaining = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();
        Iterator iterator = fragments.iterator();

        while (iterator.hasNext()) {
            TextFragment fragment = (TextFragment) iterator.next();
            if (this.bounds.isIntersect(this.matrix.transform(fragment.getRectangle()))) {
                this.fragments.addItem(fragment);
            } else {
                remaining.addItem(fragment);
            }
        }

        return remaining;
    }

    final void arrangeParagraphs() {
        this.rotation = detectRotation(this.fragments);
        this.lineGroups = this.groupFragmentsIntoLines(this.rotation);
        if (this.isLeftAligned()) {
            this.buildParagraphsDetailed();
        } else if (this.isRightAligned()) {
            this.buildParagraphsSimple();
        } else {
            this.buildParagraphsDetailed();
        }

    }

    final boolean isLeftAligned() {
        if (this.getLineGroups().size() <= 2) {
            return false;
        } else {
            int threshold = this.getLineGroups().size() / 2 + 1;
            double limit = this.bounds.getLLX() + this.bounds.getWidth() / 10.0D;
            int count = 0;
            Iterator iterator = this.getLineGroups().iterator();

            try {
                while (iterator.hasNext()) {
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) iterator.next();
                    if (((TextFragment) line.get_Item(0)).getRectangle().getLLX() < limit) {
                        ++count;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.isInstanceOf(iterator, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable.class)) {
                    ((com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable) iterator).dispose();
                }

            }

            return count > threshold;
        }
    }

    final boolean isRightAligned() {
        if (this.getLineGroups().size() <= 2) {
            return false;
        } else {
            int threshold = this.getLineGroups().size() / 2 + 1;
            double limit = this.bounds.getURX() - this.bounds.getWidth() / 10.0D;
            int count = 0;
            Iterator iterator = this.getLineGroups().iterator();

            try {
                while (iterator.hasNext()) {
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) iterator.next();
                    if (((TextFragment) line.get_Item(line.size() - 1)).getRectangle().getURX() > limit) {
                        ++count;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.isInstanceOf(iterator, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable.class)) {
                    ((com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable) iterator).dispose();
                }

            }

            return count > threshold;
        }
    }

    final void buildParagraphsDetailed() {
        MarkupParagraph currentParagraph = new MarkupParagraph(this.rotation, this.options);
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> currentLine = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) this.getLineGroups().get_Item(0);
        double currentLineWidth =
                this.rotation.transform(((TextFragment) currentLine.get_Item(currentLine.size() - 1)).getRectangle()).getURX() -
                this.rotation.transform(((TextFragment) currentLine.get_Item(0)).getRectangle()).getLLX();


        MarkupParagraph[] paragraphHolder = new MarkupParagraph[]{currentParagraph};
        this.appendLineToParagraph(currentLine, paragraphHolder);
        currentParagraph = paragraphHolder[0];

        for(int i = 1; i < this.getLineGroups().size(); ++i) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> nextLine = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) this.getLineGroups().get_Item(i);
            double nextLineWidth =
                    this.rotation.transform(nextLine.get_Item(nextLine.size() - 1).getRectangle()).getURX() -
                    this.rotation.transform(nextLine.get_Item(0).getRectangle()).getLLX();

            paragraphHolder[0] = currentParagraph;
            boolean doAppend = this.tryAppendLine(nextLine, currentLine, paragraphHolder);
            currentParagraph = paragraphHolder[0];
            if (doAppend) {
                currentLine = nextLine;
                currentLineWidth = MathHelper.max(currentLineWidth, nextLineWidth);
            } else {
                paragraphHolder[0] = currentParagraph;
                double[] lineWidthHolder = new double[]{currentLineWidth};
                boolean doStartNewParagraph = this.startNewParagraph(nextLine, currentLine, paragraphHolder, lineWidthHolder);
                currentParagraph = paragraphHolder[0];
                double pLineLen = lineWidthHolder[0];
                if (doStartNewParagraph) {
                    currentLine = nextLine;
                    currentLineWidth = MathHelper.max(pLineLen, nextLineWidth);
                } else {
                    paragraphHolder[0] = currentParagraph;
                    doStartNewParagraph = this.startParagraphOnFontChange(nextLine, currentLine, paragraphHolder);
                    currentParagraph = paragraphHolder[0];
                    if (doStartNewParagraph) {
                        currentLine = nextLine;
                        currentLineWidth = MathHelper.max(pLineLen, nextLineWidth);
                    } else {
                        paragraphHolder[0] = currentParagraph;
                        doStartNewParagraph = this.startParagraphOnGap(nextLine, currentLine, paragraphHolder);
                        currentParagraph = paragraphHolder[0];
                        if (doStartNewParagraph) {
                            currentLine = nextLine;
                            currentLineWidth = nextLineWidth;
                        } else {
                            paragraphHolder[0] = currentParagraph;
                            doAppend = this.appendLineForced(nextLine, paragraphHolder);
                            currentParagraph = paragraphHolder[0];
                            if (doAppend) {
                                currentLine = nextLine;
                                currentLineWidth = MathHelper.max(pLineLen, nextLineWidth);
                            }
                        }
                    }
                }
            }
        }

        this.paragraphs.addItem(currentParagraph);
    }

    final void buildParagraphsSimple() {
        MarkupParagraph currentParagraph = new MarkupParagraph(this.rotation, this.options);
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> currentLine = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) this.getLineGroups().get_Item(0);
        double currentLineWidth =
                this.rotation.transform(((TextFragment) currentLine.get_Item(currentLine.size() - 1)).getRectangle()).getURX() -
                this.rotation.transform(((TextFragment) currentLine.get_Item(0)).getRectangle()).getLLX();


        MarkupParagraph[] paragraphHolder = new MarkupParagraph[]{currentParagraph};
        this.appendLineToParagraph(currentLine, paragraphHolder);
        currentParagraph = paragraphHolder[0];

        for(int i = 1; i < this.getLineGroups().size(); ++i) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> nextLine = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) this.getLineGroups().get_Item(i);
            double nextLineWidth =
                    this.rotation.transform(nextLine.get_Item(nextLine.size() - 1).getRectangle()).getURX() -
                    this.rotation.transform(nextLine.get_Item(0).getRectangle()).getLLX();

            paragraphHolder[0] = currentParagraph;
            boolean doStartNewParagraph = this.tryAppendLine(nextLine, currentLine, paragraphHolder);
            currentParagraph = paragraphHolder[0];
            if (doStartNewParagraph) {
                currentLine = nextLine;
                currentLineWidth = MathHelper.max(currentLineWidth, nextLineWidth);
            } else {
                paragraphHolder[0] = currentParagraph;
                doStartNewParagraph = this.startParagraphOnFontChange(nextLine, currentLine, paragraphHolder);
                currentParagraph = paragraphHolder[0];
                if (doStartNewParagraph) {
                    currentLine = nextLine;
                    currentLineWidth = MathHelper.max(currentLineWidth, nextLineWidth);
                } else {
                    paragraphHolder[0] = currentParagraph;
                    doStartNewParagraph = this.appendLineForced(nextLine, paragraphHolder);
                    currentParagraph = paragraphHolder[0];
                    if (doStartNewParagraph) {
                        currentLine = nextLine;
                        currentLineWidth = MathHelper.max(currentLineWidth, nextLineWidth);
                    }
                }
            }
        }

        this.paragraphs.addItem(currentParagraph);
    }

    void transformBounds(Matrix transform) {
        this.bounds = transform.transform(this.bounds);
    }

    private boolean appendLineToParagraph(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, MarkupParagraph[] currentParagraph) {
        currentParagraph[0].getLinesInternal().addItem(line);
        return true;
    }

    private boolean tryAppendLine(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine, MarkupParagraph[] currentParagraph) {
        if (this.isJoinerTerminated(line) && !this.endsWithJoiner(prevLine)) {
            return false;
        } else {
            currentParagraph[0].getLinesInternal().addItem(line);
            return true;
        }
    }

    private boolean startNewParagraph(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine, MarkupParagraph[] currentParagraph, double[] currentLineWidth) {
        if (!this.exceedsWidth(line, prevLine, currentLineWidth[0]) && !isSameColumnStart(line.get_Item(0), prevLine.get_Item(0))) {
            this.paragraphs.addItem(currentParagraph[0]);
            currentParagraph[0] = new MarkupParagraph(this.rotation, this.options);
            currentParagraph[0].getLinesInternal().addItem(line);
            return true;
        } else {
            return false;
        }
    }

    private boolean startParagraphOnFontChange(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine, MarkupParagraph[] currentParagraph) {
        if (MathHelper.abs(1.0F - line.get_Item(0).getTextState().getFontSize() / prevLine.get_Item(prevLine.size() - 1).getTextState().getFontSize()) <= 0.05D) {
            return false;
        } else {
            this.paragraphs.addItem(currentParagraph[0]);
            currentParagraph[0] = new MarkupParagraph(this.rotation, this.options);
            currentParagraph[0].getLinesInternal().addItem(line);
            return true;
        }
    }

    private boolean startParagraphOnGap(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine, MarkupParagraph[] currentParagraph) {
        if (this.sameLineCheck(line, prevLine, currentParagraph[0].getLinesInternal().size() == 1) && !this.isContinuation(line, prevLine)) {
            this.paragraphs.addItem(currentParagraph[0]);
            currentParagraph[0] = new MarkupParagraph(this.rotation, this.options);
            currentParagraph[0].getLinesInternal().addItem(line);
            return true;
        } else {
            return false;
        }
    }

    private boolean appendLineForced(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, MarkupParagraph[] currentParagraph) {
        currentParagraph[0].getLinesInternal().addItem(line);
        return true;
    }

    // Text that is taller than it is wide is treated as rotated by a quarter turn.
    private static Matrix detectRotation(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> fragments) {
        if (fragments.size() == 0) {
            return new Matrix();
        } else {
            double textWidth = 0.0D;
            double textHeight = 0.0D;

            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                TextFragment fragment = (TextFragment) iterator.next();
                if (fragment.getText().length() < 3) {
                    continue;
                }
                textWidth += fragment.getRectangle().getWidth();
                textHeight += fragment.getRectangle().getHeight();
            }

            return MathHelper.abs(textWidth) < MathHelper.abs(textHeight) ? new Matrix(0.0D, -1.0D, 1.0D, 0.0D, 0.0D, fragments.get_Item(0).getPage().getCropBox().getURX()) : new Matrix();
        }
    }

    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment>> groupFragmentsIntoLines(Matrix rotation) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment>> result = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();
        // row center -> tolerance around the center
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<Double, Double> heights = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<>();
        // row center -> fragments of the row keyed by their left edge
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<Double, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<Double, TextFragment>> rows = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<>();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<TextFragment, Double> fragmentToRow = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<>();
        Iterator fragmentIterator = this.fragments.iterator();

        while(fragmentIterator.hasNext()) {
            TextFragment fragment = (TextFragment) fragmentIterator.next();
            Rectangle b = rotation.transform(fragment.getRectangle());
            double averageHeight = (b.getLLY() + b.getURY()) / 2.0D;
            double halfHeight = averageHeight - b.getLLY();
            boolean isFound = false;
            Iterator heightIterator = heights.iterator();

            while(heightIterator.hasNext()) {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair entry = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair) heightIterator.next();
                double rowCenter = (Double) entry.getKey();
                double rowTolerance = (Double) entry.getValue();
                if (!(averageHeight < rowCenter - rowTolerance) && !(averageHeight > rowCenter + rowTolerance)) {
                    isFound = true;
                    if (!fragmentToRow.containsKey(fragment)) {
                        fragmentToRow.addItem(fragment, (Double) entry.getKey());
                    }
                }
            }

            if (!isFound) {
                double newHeight = MathHelper.round(averageHeight, 1);
                heights.addItem(newHeight, MathHelper.round(halfHeight + 0.05D, 2));
                fragmentToRow.addItem(fragment, newHeight);
            }
        }

        Iterator rowEntryIterator = fragmentToRow.iterator();

        while(rowEntryIterator.hasNext()) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair entry = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair) rowEntryIterator.next();
            if (!rows.containsKey((Double) entry.getValue())) {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<Double, TextFragment> newItem = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<>();
                rows.addItem((Double) entry.getValue(), newItem);
            }

            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<Double, TextFragment> row = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2) rows.get_Item((Double) entry.getValue());
            double llx = rotation.transform(((TextFragment) entry.getKey()).getRectangle()).getLLX();

            // shift the key slightly so fragments starting at the same position are all kept
            while(row.containsKey(llx)) {
                llx += 1.0E-4D;
            }

            row.addItem(llx, (TextFragment) entry.getKey());
        }

        Double[] keys = new Double[rows.getKeys().size()];
        rows.getKeys().copyTo(keys, 0);

        // rows are emitted from the top of the page downwards
        for(int i = keys.length - 1; i >= 0; --i) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2<Double, TextFragment> dictionary = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2) rows.get_Item(keys[i]);
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> rowList = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<>();

            TextFragment newItem;
            for(Iterator entryIterator = dictionary.iterator(); entryIterator.hasNext(); rowList.addItem(newItem)) {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair entry = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair) entryIterator.next();
                newItem = (TextFragment)entry.getValue();
            }

            result.addItem(rowList);
        }

        return result;
    }

    private boolean isJoinerTerminated(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line) {
        Iterator iterator = line.iterator();

        while(iterator.hasNext()) {
            TextFragment fragment = (TextFragment) iterator.next();

            for(int i = 0; i < fragment.getText().length(); ++i) {
                char ch = fragment.getText().charAt(i);
                if (CharUtil.isLetterOrDigit(ch)) {
                    return ParagraphAbsorber.isParagraphStartChar(ch);
                }
            }
        }

        return false;
    }

    private static boolean isSameColumnStart(TextFragment rightmost, TextFragment leftmost) {
        return MathHelper.abs(rightmost.getRectangle().getLLX() - leftmost.getRectangle().getLLX()) < 1.0D && sameCharClass(rightmost.getText().charAt(0), leftmost.getText().charAt(0));
    }

    private boolean exceedsWidth(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine, double width) {
        double prevLeft = prevLine.get_Item(0).getRectangle().getLLX();
        double prevRight = prevLine.get_Item(0).getRectangle().getURX();

        for(int i = 1; i < prevLine.size(); ++i) {
            prevRight = MathHelper.max(prevRight, prevLine.get_Item(i).getRectangle().getURX());
        }

        double joinedWidth = prevRight - prevLeft;
        if (MathHelper.abs(1.0D - joinedWidth / width) < 0.05D) {
            return true;
        } else {
            // width of the first word of the line, added to the previous line
            double prolongation = 0.0D;
            int rightBound = 0;
            int leftBound = 0;
            boolean foundGap = false;

            for(int i = 0; i < line.size(); ++i) {
                TextFragment currentTextFragment = line.get_Item(i);

                int j = 0;
                while (j < currentTextFragment.getText().length()) {
                    if (CharUtil.isLetterOrDigit(currentTextFragment.getText().charAt(j))) {
                        ++rightBound;
                        ++j;
                        continue;
                    }
                    if (i == 0 && rightBound == leftBound) {
                        ++leftBound;
                        ++rightBound;
                        ++j;
                        continue;
                    }
                    String gap = StringHelper.substring(currentTextFragment.getText(), leftBound, rightBound - leftBound);
                    prolongation += currentTextFragment.getTextState().measureString(gap);
                    foundGap = true;
                    break;
                }

                if (foundGap) {
                    break;
                }

                prolongation += currentTextFragment.getRectangle().getWidth();
                rightBound = leftBound = 0;
            }

            return joinedWidth + prolongation > width;
        }
    }

    private static boolean sameCharClass(char rightChar, char leftChar) {
        return CharUtil.isUpper(rightChar) && CharUtil.isUpper(leftChar) || !CharUtil.isUpper(rightChar) && !CharUtil.isUpper(leftChar);
    }

    private boolean endsWithJoiner(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line) {
        char boundary = getBoundaryChar(line, true);
        return this.isJoinerChar(boundary);
    }

    private boolean isJoinerChar(char c) {
        switch(c) {
            case '&':
            case ',':
            case '-':
            case '/':
                return true;
            default:
                return false;
        }
    }

    static boolean isSentenceEnding(char c) {
        switch(c) {
            case '.':
            case '!':
            case '?':
                return true;
            default:
                return false;
        }
    }

    private boolean isQuoteLike(char c) {
        if (CharUtil.isLower(c)) {
            return true;
        } else {
            switch(c) {
                case '"':
                case '”':
                case '„':
                    return true;
                default:
                    return false;
            }
        }
    }

    private boolean isTitleCaseContinuation(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> firstLine, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> lastLine) {
        String textInLastLine = this.joinText(firstLine);
        String textInFirstLine = this.joinText(lastLine);
        String titleStart = "^\\s*\\p{Lu}\\p{Ll}+";
        String titleEnd = "\\p{Lu}\\p{Ll}+\\s*$";
        com.belvovio.merger.internal.c.a.pd.internal.regex.Regex startRegex = com.belvovio.merger.internal.c.a.pd.internal.patterns.RegexFactory.create(titleStart);
        com.belvovio.merger.internal.c.a.pd.internal.regex.Regex endRegex = com.belvovio.merger.internal.c.a.pd.internal.patterns.RegexFactory.create(titleEnd);
        com.belvovio.merger.internal.c.a.pd.internal.regex.Match startMatch = startRegex.match(textInLastLine);
        com.belvovio.merger.internal.c.a.pd.internal.regex.Match endMatch = endRegex.match(textInFirstLine);
        return startMatch.isSuccess() && endMatch.isSuccess();
    }

    private boolean isTheContinuation(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> firstLine, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> lastLine) {
        String textInLastLine = this.joinText(firstLine);
        String textInFirstLine = this.joinText(lastLine);
        String titleStart = "^\\s*\\p{Lu}\\p{Ll}+";
        String titleEnd = "\\s(the)\\s*$";
        com.belvovio.merger.internal.c.a.pd.internal.regex.Regex startRegex = com.belvovio.merger.internal.c.a.pd.internal.patterns.RegexFactory.create(titleStart);
        com.belvovio.merger.internal.c.a.pd.internal.regex.Regex endRegex = com.belvovio.merger.internal.c.a.pd.internal.patterns.RegexFactory.create(titleEnd);
        com.belvovio.merger.internal.c.a.pd.internal.regex.Match startMatch = startRegex.match(textInLastLine);
        com.belvovio.merger.internal.c.a.pd.internal.regex.Match endMatch = endRegex.match(textInFirstLine);
        return startMatch.isSuccess() && endMatch.isSuccess();
    }

    private String joinText(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line) {
        TextBuilder2 sb = new TextBuilder2();
        Iterator iterator = line.iterator();

        try {
            while(iterator.hasNext()) {
                TextFragment item = (TextFragment) iterator.next();
                sb.append(item.getText());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast.isInstanceOf(iterator, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable.class)) {
                ((com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable) iterator).dispose();
            }

        }

        return sb.toString();
    }

    private boolean sameLineCheck(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine, boolean isSecondLine) {
        double wordTolerance = line.get_Item(0).getRectangle().getHeight() / 2.0D;
        double gap = this.getLeftEdge(line) - this.getLeftEdge(prevLine);
        if (gap < -1.0D * wordTolerance) {
            return false;
        } else {
            return MathHelper.abs(gap) > wordTolerance;
        }
    }

    private boolean isContinuation(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> prevLine) {
        char beforeBoundary = getBoundaryChar(line, false);
        char afterBoundary = getBoundaryChar(prevLine, true);
        return isSentenceEnding(afterBoundary) ? false : this.isQuoteLike(beforeBoundary);
    }

    private double getLeftEdge(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line) {
        Iterator iterator = line.iterator();

        while(iterator.hasNext()) {
            TextFragment fragment = (TextFragment) iterator.next();
            double llx = fragment.getRectangle().getLLX();
            int firstWordStart = findFirstWordStart(fragment);
            int yearEnd = this.findYearIndex(fragment);
            if (yearEnd >= 0) {
                firstWordStart = MathHelper.min(firstWordStart, yearEnd);
            }

            if (firstWordStart > 0) {
                String offsetStr = StringHelper.substring(fragment.getText(), 0, firstWordStart);
                return llx + line.get_Item(0).getTextState().measureString(offsetStr);
            }

            if (firstWordStart == 0) {
                return llx;
            }
        }

        return line.get_Item(0).getRectangle().getLLX();
    }

    private static int findFirstWordStart(TextFragment fragment) {
        String text = fragment.getText();

        for(int i = 0; i < text.length(); ++i) {
            if (CharUtil.isLetterOrDigit(text.charAt(i)) || isCurrencySymbol(text.charAt(i))) {
                return i;
            }
        }

        return -1;
    }

    private static boolean isCurrencySymbol(char ch) {
        return CharUtil.equals(ch, '$');
    }

    private int findYearIndex(TextFragment fragment) {
        String text = fragment.getText();
        com.belvovio.merger.internal.c.a.pd.internal.regex.Regex pattern = com.belvovio.merger.internal.c.a.pd.internal.patterns.RegexFactory.create("\\s*(1\\d{3})|(20\\d{2})\\W+");
        com.belvovio.merger.internal.c.a.pd.internal.regex.Match match = pattern.match(text);
        return match.isSuccess() ? match.getIndex() : -1;
    }

    // First non-whitespace character of the line, or the last one when fromEnd is set.
    static char getBoundaryChar(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<TextFragment> line, boolean fromEnd) {
        if (line.size() == 0) {
            return '\u0000';
        } else {
            TextBuilder2 sb = new TextBuilder2();
            Iterator iterator = line.iterator();

            while(iterator.hasNext()) {
                TextFragment fragment = (TextFragment) iterator.next();
                sb.appendText(fragment.getText());
            }

            String text = sb.toString();
            if (StringHelper.isNullOrEmpty(text)) {
                return '\u0000';
            } else {
                int step = 1;
                int start = 0;
                int end = text.length() - 1;
                if (fromEnd) {
                    step = -1;
                    start = text.length() - 1;
                    end = 0;
                }

                for(int i = start; i != end + step; i += step) {
                    char c = text.charAt(i);
                    if (!CharUtil.isWhiteSpace(c)) {
                        return c;
                    }
                }

                return '\u0000';
            }
        }
    }
}
