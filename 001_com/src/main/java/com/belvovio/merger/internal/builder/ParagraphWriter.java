package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.StringComparison;

import java.util.ArrayList;
import java.util.Iterator;

/// <summary>
/// Handles formatting of a single paragraph in Markdown.
/// </summary>
final class ParagraphWriter {
    private Paragraph paragraph;
    private ExportContext context;
    private ParagraphWriter previousWriter;
    private Style headingStyle;
    private Style markerStyle;
    private String markerText;
    private boolean indented;
    private boolean inlineHeading;
    private Footnote footnote;
    private StringBuilder prefix = new StringBuilder();
    private int listLabelStart = -1;
    private int labelEnd;
    private int startAt;
    private int quoteDepth = -1;
    private int listLevelCache = -1;
    private String listPrefix;
    private ArrayList<String> listLabels;
    private String[] levelLabels;
    private LineBuffer lines = new LineBuffer();
    private TextAnalyzer analyzer;
    private InlineState inlineState;

    /// <summary>
    /// Initialises a writer for the given paragraph.
    /// </summary>
    ParagraphWriter(Paragraph paragraph, ExportContext context) throws Exception {
        this.paragraph = paragraph;
        this.context = context;
        this.previousWriter = context.getParent();
        this.inlineState = new InlineState(this.lines, this.context, this.context.getDocument().getWarningCallback());
        scanStyles();
        if (shouldJoinPrevious()) {
            writeText(ControlChar.LINE_BREAK, true);
        }
    }

    /// <summary>
    /// Finalises the paragraph and writes buffered lines.
    /// </summary>
    final void finish() throws Exception {
        if (lines.getCount() == 0) {
            BuilderUtil.appendText(lines.getCurrent(), "");
        }
        prepareList();
        if (hasMarkerStyle()) {
            writeCodeBlockStart();
        }
        writeLines();
        if (hasMarkerStyle()) {
            writeCodeBlockEnd();
        }
        if (inlineHeading) {
            writeTail();
        }
    }

    /// <summary>
    /// Writes a run.
    /// </summary>
    final void writeRun(Run run) {
        writeRunBase(run);
        if (run != null) {
            String text = DocumentVisitor.extractText(run);
            if (startsNewFootnote() && run.hasFootnoteRef()
                    && StringHelper.containsMark(text, context.getOptions().getNoteOptions().getReferenceMark())) {
                return;
            }
            writeText(text, true);
        }
    }

    /// <summary>
    /// Passes an inline element to the inline state.
    /// </summary>
    final void writeRunBase(RunBase element) {
        if (indented || hasMarkerStyle()) {
            return;
        }
        inlineState.write(element);
    }

    /// <summary>
    /// Writes plain text.
    /// </summary>
    final void writeText(String text, boolean escape) {
        if (!StringUtils.isNotEmpty(text)) {
            return;
        }
        if (text.charAt(0) == '`' && inlineState.isInCode()) {
            lines.getCurrent().append(' ');
        }
        for (int i = 0; i < text.length(); i++) {
            char current = text.charAt(i);
            switch (current) {
                case '\u000b':
                    lines.newLine();
                    break;
                case '\f':
                    if (context.getSaveOptions().getForcePageBreaks()) {
                        BuilderUtil.appendText(lines.getCurrent(), ControlChar.PAGE_BREAK);
                    }
                    break;
                case '.':
                    if (escape) {
                        StringBuilder builder = new StringBuilder();
                        if (classifyText(builder.append(lines.getCurrent()).append(".").toString()) == 27
                                && !paragraph.isListItem()) {
                            lines.getCurrent().append('\\');
                        }
                    }
                    inlineState.step();
                    lines.getCurrent().append('.');
                    break;
                default:
                    if (!ListUtils.isPlain(current)) {
                        if (lines.getCurrent().length() > 0 && StringUtils.isBlank(lines.getCurrent())) {
                            if (hasFootnote()) {
                                if (lines.getCurrent().length() > 1) {
                                    wrapInlineCode();
                                }
                            } else {
                                wrapInlineCode();
                            }
                        }
                        inlineState.step();
                        if (escape) {
                            boolean inCode = inCodeContext();
                            if (!inCode && !inlineState.isInCodeSpan() && !context.isPlainText() && TextUtils.needsEscape(current)) {
                                lines.getCurrent().append('\\');
                            }
                        }
                    }
                    lines.getCurrent().append(CharUtil.toText(current));
                    break;
            }
        }
    }

    /// <summary>
    /// Gets a paragraph that is part of the same list item.
    /// </summary>
    static Paragraph findListItem(Node desc) {
        if (desc.getNodeType() == 8) {
            Paragraph para = (Paragraph) desc;
            if (para.isListItem()) {
                return para;
            }
        }
        int length = TextUtils.measure(desc);
        if (length == -1) {
            return null;
        }
        Node curs = desc.getPreviousSibling();
        while (curs != null) {
            int width = TextUtils.measure(curs);
            if (width == -1) {
                return null;
            }
            double percent = Math.abs(1.0 * 100 - ((double) length / (double) width) * 100);
            if (percent > 10.0) {
                return null;
            }
            if (curs.getNodeType() == 8) {
                Paragraph paragraph = (Paragraph) curs;
                if (paragraph.isListItem()) {
                    return paragraph;
                }
            }
            curs = curs.getPreviousSibling();
        }
        return null;
    }

    /// <summary>
    /// Returns a writer.
    /// </summary>
    final ParagraphWriter writerFor(Paragraph paragraph) {
        if (paragraph == null) {
            return null;
        }
        if (this.paragraph == paragraph) {
            return this;
        }
        ParagraphWriter result = previousWriter;
        while (result != null) {
            if (result.paragraph == paragraph) {
                return result;
            }
            result = result.previousWriter;
        }
        return null;
    }

    /// <summary>
    /// Walks the style chain.
    /// </summary>
    private void scanStyles() throws Exception {
        Style curstyle = paragraph.getStyle(0);
        while (curstyle != null) {
            switch (TextUtils.styleType(curstyle)) {
                case 16:
                    if (headingStyle == null)
                        headingStyle = curstyle;
                    break;
                case 17:
                    inlineHeading = true;
                    break;
                case 18:
                    prefix.append('>');
                    byte nextType = TextUtils.styleType(curstyle.getBaseStyle());
                    if (nextType != 18)
                        prefix.append(' ');
                    quoteDepth++;
                    break;
                case 24:
                    indented = true;
                    break;
                case 25:
                    markerStyle = curstyle;
                    break;
                case 26:
                case 27:
                    if (context.getSaveOptions().getListExportMode() != 1) {
                        if (labelList().size() == 0) {
                            listLabelStart = prefix.length();
                        }
                        String label = listLabelFor(curstyle.getListFormat());
                        BuilderUtil.appendText(prefix, label);
                        if (label.length() > 0) {
                            ListUtils.add(labelList(), label);
                        }
                        if (startAt == 0) {
                            List list = curstyle.getListStyle();
                            if (list != null) {
                                int levelIndex = (Integer) curstyle.fetchParaAttr(1110);
                                startAt = list.getListLevels().get(levelIndex).getStartAt();
                            }
                        }
                    }
                    break;
            }
            curstyle = curstyle.getBaseStyle();
        }
        if (paragraph.getQuoteLevel() > 0) {
            quoteDepth = paragraph.getQuoteLevel() - 1;
            StringBuilder quote = new StringBuilder(StringHelper.repeat('>', paragraph.getQuoteLevel()));
            quote.append(' ');
            prefix.insert(0, quote.toString());
        }
        if (context.getSaveOptions().getListExportMode() == 0) {
            if (startAt == 0) {
                ListLevel level = paragraph.findListLevel(false);
                if (level != null) {
                    startAt = level.getStartAt();
                }
            }
            updateListLabels();
        }
        footnote = (Footnote) paragraph.getAncestor(20);
    }

    /// <summary>
    /// Writes buffered lines.
    /// </summary>
    private void writeLines() throws Exception {
        for (int i = 0; i < lines.getCount(); i++) {
            StringBuilder line = lines.getLine(i);
            writePrefix(line);
            if (needsBreak(line, i)) {
                if (hasFootnote()) {
                    BuilderUtil.appendText(context.getOutput(), getParagraphBreak());
                }
                BuilderUtil.appendRepeat(context.getOutput(), ' ', 4);
            }
            if (prefix.length() == 0 && line.length() > 0) {
                escapeFirstLine(line);
            }
            BuilderUtil.appendContent(context.getOutput(), line);
            if (isHeading()) {
                if (paragraph.isInCell()) {
                    writeHeadingTag(false);
                } else if (!inlineHeading) {
                    writeHeadingHashes();
                }
            }
            if (i < lines.getCount() - 1) {
                BuilderUtil.appendText(context.getOutput(), paragraph.isInCell() ? "<br>" : getParagraphBreak());
            }
            if (hasListLabel()) {
                if (i == lastLineIndex()) {
                    for (int j = 0; j < listLabel().length() - 1; j++) {
                        prefix.setCharAt(labelEnd + j, ' ');
                    }
                }
            }
        }
    }

    /// <summary>
    /// Finds the previous writer for the same top-level list item.
    /// </summary>
    private ParagraphWriter findPreviousWriter() {
        Node prev = paragraph.getPreviousSibling();
        if (prev == null) {
            return null;
        }
        Paragraph listItem = findListItem(prev);
        return writerFor(listItem);
    }

    /// <summary>
    /// Normalises list labels.
    /// </summary>
    private void prepareList() throws Exception {
        if (isListContext() && context.getSaveOptions().getListExportMode() == 0) {
            updateListLabels();
            ParagraphWriter writer = findPreviousWriter();
            if (writer != null) {
                insertListLabels(writer.listLabelStart);
            }
            appendListLabel();
        }
        applyBlockStyle();
    }

    /// <summary>
    /// Builds the placeholder labels.
    /// </summary>
    private void updateListLabels() throws Exception {
        int missing = missingLabelCount();
        ParagraphWriter writer = findPreviousWriter();
        if (writer != null) {
            for (int i = 0; i < missing; i++) {
                levelLabelArray()[i] = writer.levelLabelArray()[i] == null ? ""
                        : StringHelper.repeat(' ', writer.levelLabelArray()[i].length());
            }
        }
        for (int i = missing; i < labelList().size(); i++) {
            levelLabelArray()[i] = labelList().get(i);
        }
        if (hasListLabel()) {
            levelLabelArray()[listLevel()] = listLabel();
        }
    }

    /// <summary>
    /// Writes prefix.
    /// </summary>
    private void writePrefix(StringBuilder currentLine) throws Exception {
        if (StringUtils.isBlank(currentLine)) {
            String prefix;
            if (labelList().size() > 0) {
                prefix = this.prefix.substring(0, 0 + listLabelStart);
            } else if (hasListLabel()) {
                prefix = this.prefix.substring(0, 0 + (this.prefix.length() - listLabel().length()));
            } else {
                prefix = this.prefix.toString();
            }
            BuilderUtil.appendText(context.getOutput(), StringHelper.trimmedLabel(prefix));
        } else {
            BuilderUtil.appendContent(context.getOutput(), this.prefix);
        }
    }

    /// <summary>
    /// Emits the opening code fence.
    /// </summary>
    private void writeCodeBlockStart() {
        if (paragraph.isInCell()) {
            return;
        }
        BuilderUtil.appendContent(context.getOutput(), prefix);
        BuilderUtil.appendText(context.getOutput(), "~~~");
        if (markerSuffix().length() > 0) {
            context.getOutput().append(' ');
        }
        BuilderUtil.appendText(context.getOutput(), markerSuffix());
        BuilderUtil.appendText(context.getOutput(), getParagraphBreak());
    }

    /// <summary>
    /// Emits the closing code fence.
    /// </summary>
    private void writeCodeBlockEnd() {
        if (paragraph.isInCell()) {
            return;
        }
        BuilderUtil.appendText(context.getOutput(), getParagraphBreak());
        BuilderUtil.appendContent(context.getOutput(), prefix);
        BuilderUtil.appendText(context.getOutput(), "~~~");
    }

    /// <summary>
    /// Emits closing blocks.
    /// </summary>
    private void writeTail() throws Exception {
        if (paragraph.isInCell()) {
            return;
        }
        BuilderUtil.appendText(context.getOutput(), getParagraphBreak());
        if (hasListLabel()) {
            for (int i = 0; i < listLabel().length() - 1; i++) {
                prefix.setCharAt(labelEnd + i, ' ');
            }
        }
        BuilderUtil.appendContent(context.getOutput(), prefix);
        BuilderUtil.appendLimited(context.getOutput(), TextUtils.trailer(headingDepth()), lines.getMaxLength());
    }

    /// <summary>
    /// Emits a heading tag.
    /// </summary>
    private void writeHeadingTag(boolean opening) {
        isHeading();
        BuilderUtil.appendText(context.getOutput(),
                StringHelper.format(opening ? "<h{0}>" : "</h{0}>", headingLevel()));
    }

    /// <summary>
    /// Emits ATX prefix.
    /// </summary>
    private void writeAtxPrefix() {
        BuilderUtil.appendRepeat(prefix, '#', headingLevel());
        prefix.append(' ');
    }

    /// <summary>
    /// Adds indentation.
    /// </summary>
    private void indentCode() {
        BuilderUtil.appendRepeat(prefix, ' ', 4);
    }

    /// <summary>
    /// Applies block formatting.
    /// </summary>
    private void applyBlockStyle() {
        if (indented) {
            indentCode();
        } else if (isHeading()) {
            if (paragraph.isInCell()) {
                writeHeadingTag(true);
            } else {
                if (hasMultipleLines()) {
                    inlineHeading = true;
                }
                if (!inlineHeading) {
                    writeAtxPrefix();
                }
            }
        }
    }

    /// <summary>
    /// Label for the specified list format.
    /// </summary>
    private String listLabelFor(ListFormat format) throws Exception {
        return buildListLabel(format.getListId(), format.getLevel());
    }

    /// <summary>
    /// Builds text for a numeric list label.
    /// </summary>
    private String buildListLabel(int listId, int levelId) throws Exception {
        if (listId == 0 || context.getSaveOptions().getListExportMode() == 1) {
            return "";
        }
        List list = context.getDocument().getLists().getList(listId);
        boolean legalStyle = list.getDefinition().getLevels().get(0).getNumberStyle() == 23;
        if (paragraph.isInCell() && !legalStyle) {
            context.updateListLabels();
            return StringHelper.format("{0} ", paragraph.getListLabel().getLabelString());
        }
        ListLevel level = legalStyle ? list.getDefinition().getLevels().get(0) : list.getDefinition().getLevels().get(levelId);
        if (level.getNumberFormat().length() <= 0) {
            return "";
        }
        char style = level.getNumberFormat().charAt(level.getNumberFormat().length() - 1);
        int val = legalStyle ? TextUtils.alphaValue(style) : TextUtils.numberValue(style);
        String prefix = legalStyle ? "" : NumberFormatter.formatNumber(level.getStartAt());
        return StringHelper.format("{0}{1} ", prefix, TextUtils.toMarker(val));
    }

    /// <summary>
    /// Determines whether the line needs a break and indentation.
    /// </summary>
    private boolean needsBreak(StringBuilder currentLine, int lineIndex) {
        if (hasFootnote() && (lineIndex != 0 || !startsNewFootnote())) {
            return true;
        }
        if (lineIndex <= lastLineIndex()) {
            return false;
        }
        if (!paragraph.isListItem()) {
            return false;
        }
        if (TextUtils.isNumeric(currentLine)) {
            if (currentLine.length() < 2 || currentLine.charAt(0) != '1' || !TextUtils.isDelimiter(currentLine.charAt(1))) {
                return false;
            }
        } else if (!TextUtils.isBulletMarker(currentLine)) {
            return false;
        }
        return true;
    }

    /// <summary>
    /// Adds the list's label to the prefix.
    /// </summary>
    private void appendListLabel() throws Exception {
        labelEnd = prefix.length();
        BuilderUtil.appendText(prefix, listLabel());
        if (listLabelStart == -1) {
            listLabelStart = labelEnd;
        }
    }

    /// <summary>
    /// Inserts leading labels.
    /// </summary>
    private void insertListLabels(int startOffset) throws Exception {
        isListContext();
        int missing = missingLabelCount();
        if (missing <= 0) {
            return;
        }
        listLabelStart = startOffset;
        for (int i = 0; i < missing; i++) {
            if (levelLabelArray()[i] != null) {
                StringUtils.isBlank(levelLabelArray()[i]);
            }
            String label = paragraph.isInCell() ? "&emsp;" : levelLabelArray()[i];
            prefix.insert(listLabelStart, label);
            labelEnd += label.length();
        }
    }

    /// <summary>
    /// Calculates missing label count.
    /// </summary>
    private int missingLabelCount() throws Exception {
        int count = labelList().size();
        if (hasListLabel()) {
            count++;
        }
        return Math.max(0, listLevel() + 1 - count);
    }

    /// <summary>
    /// Writes the closing heading hashes.
    /// </summary>
    private void writeHeadingHashes() {
        isHeading();
        String hashes = StringHelper.format(" {0}", StringHelper.repeat('#', headingLevel()));
        if (StringUtils.endsWith(lines.getLine(lastLineIndex()), hashes)) {
            BuilderUtil.appendText(context.getOutput(), hashes);
        }
    }

    /// <summary>
    /// Escapes first line.
    /// </summary>
    private void escapeFirstLine(StringBuilder firstLine) {
        if (firstLine != null) {
            firstLine.length();
        }
        if (hasMarkerStyle()) {
            return;
        }
        if (isHorizontalRule()) {
            return;
        }
        if (paragraph.isInCell()) {
            return;
        }
        StringUtils.strip(firstLine);
        if (firstLine.length() == 0) {
            return;
        }
        byte token = classifyText(firstLine.toString());
        if (token != 14) {
            context.getOutput().append('\\');
        }
    }

    /// <summary>
    /// Wraps in code.
    /// </summary>
    private void wrapInlineCode() {
        if (hasMarkerStyle() || indented) {
            return;
        }
        lines.getCurrent().insert(0, '`');
        lines.getCurrent().append('`');
    }

    /// <summary>
    /// Classifies line text.
    /// </summary>
    private byte classifyText(String text) {
        return getAnalyzer().analyze(text, 0).getKind();
    }

    /// <summary>
    /// Checks for formatted superscript or subscript runs.
    /// </summary>
    final boolean hasSuperOrSubscript() {
        Iterator iterator = paragraph.getRuns().iterator();
        while (iterator.hasNext()) {
            Run run = (Run) iterator.next();
            if (run.getFont().getVerticalAlignment() != 0) {
                if (run.getFont().getBoldValue().toBool()
                        || run.getFont().getItalicValue().toBool()
                        || run.getFont().getStrikeValue().toBool()) {
                    return true;
                }
            }
        }
        return false;
    }

    /// <summary>
    /// Gets labels.
    /// </summary>
    final String[] levelLabelArray() {
        if (levelLabels == null) {
            levelLabels = new String[9];
        }
        return levelLabels;
    }

    /// <summary>
    /// Returns the break.
    /// </summary>
    private String getParagraphBreak() {
        return context.getSaveOptions().getParagraphBreak();
    }

    /// <summary>
    /// Paragraph contains horizontal rule.
    /// </summary>
    private boolean isHorizontalRule() {
        if (paragraph == null) {
            return false;
        }
        if (paragraph.getFirstChild() == null || paragraph.getFirstChild().getNodeType() != 18) {
            return false;
        }
        Shape shape = (Shape) paragraph.getFirstChild();
        Toggle rule = shape.getShapeProperties().getRule();
        if (rule == null) {
            return false;
        }
        return rule.getOn();
    }

    /// <summary>
    /// Determines whether the paragraph should be in a list.
    /// </summary>
    private boolean isListContext() {
        return paragraph.isListItem() || hasPrecedingList();
    }

    /// <summary>
    /// Paragraph is part of an ordered list.
    /// </summary>
    private boolean isOrderedList() {
        isListContext();
        int listId = paragraph.getListFormat().getListId();
        int style = context.getDocument().getLists().getList(listId)
                .getDefinition().getLevels().get(0).getNumberStyle();
        return style == 0;
    }

    /// <summary>
    /// Label is available.
    /// </summary>
    private boolean hasListLabel() throws Exception {
        return listLabel().length() > 0 && !StringUtils.isBlank(listLabel());
    }

    /// <summary>
    /// Paragraph contains heading style.
    /// </summary>
    private boolean isHeading() {
        return headingLevel() > 0;
    }

    /// <summary>
    /// Paragraph contains a code marker style.
    /// </summary>
    private boolean hasMarkerStyle() {
        return markerStyle != null;
    }

    /// <summary>
    /// Paragraph receives code-block treatment.
    /// </summary>
    private boolean inCodeContext() {
        return hasMarkerStyle() || indented;
    }

    /// <summary>
    /// This paragraph owns footnote.
    /// </summary>
    private boolean hasFootnote() {
        return footnote != null;
    }

    /// <summary>
    /// Determines whether this paragraph starts a new footnote.
    /// </summary>
    private boolean startsNewFootnote() {
        if (!hasFootnote()) {
            return false;
        }
        return !(previousWriter != null && footnote == previousWriter.footnote);
    }

    /// <summary>
    /// Finds the first non-blank level label.
    /// </summary>
    private int firstEmptyLevel() {
        for (int i = 0; i < levelLabelArray().length; i++) {
            if (!StringUtils.isBlank(levelLabelArray()[i])) {
                return i;
            }
        }
        return -1;
    }

    /// <summary>
    /// Gets the marker style name suffix.
    /// </summary>
    private String markerSuffix() {
        if (!hasMarkerStyle()) {
            return "";
        }
        if (markerText == null) {
            String text = markerStyle.getName();
            int start = 10;
            if (10 < text.length() && text.charAt(start) == '.') {
                start++;
            }
            markerText = text.substring(start, start + (text.length() - start));
        }
        return markerText;
    }

    /// <summary>
    /// Prefix string for list items.
    /// </summary>
    private String listLabel() throws Exception {
        if (listPrefix == null) {
            if (!paragraph.getListFormat().hasAttr(1120)) {
                int actualId = 0;
                Style curstyle = paragraph.getStyle(0);
                while (curstyle != null) {
                    if (curstyle.getListFormat().hasAttr(1120)) {
                        int listId = curstyle.getListFormat().getListId();
                        if (actualId == 0) {
                            actualId = listId;
                        }
                        if (listId == 0 || StringHelper.startsWith(curstyle.getName(), "List", StringComparison.ORDINAL)) {
                            listPrefix = "";
                            break;
                        }
                    }
                    curstyle = curstyle.getBaseStyle();
                }
                if (listPrefix == null) {
                    listPrefix = buildListLabel(actualId, listLevel());
                }
            } else {
                listPrefix = listLabelFor(paragraph.getListFormat());
            }
            if (listPrefix.length() > 0 && StringUtils.isBlank(listPrefix)) {
                listPrefix = "";
            }
        }
        return listPrefix;
    }

    /// <summary>
    /// Numeric heading level.
    /// </summary>
    private int headingLevel() {
        return headingStyle != null ? headingStyle.getStyleIdentifier() : 0;
    }

    /// <summary>
    /// Gets the heading depth.
    /// </summary>
    private int headingDepth() {
        if (!inlineHeading) {
            return 0;
        }
        return Math.min(Math.max(headingLevel(), 1), 2);
    }

    /// <summary>
    /// Lazily-created classifier.
    /// </summary>
    private TextAnalyzer getAnalyzer() {
        if (analyzer == null) {
            analyzer = new TextAnalyzer();
        }
        return analyzer;
    }

    /// <summary>
    /// Nested list labels in document order.
    /// </summary>
    private ArrayList<String> labelList() {
        if (listLabels == null) {
            listLabels = new ArrayList<String>();
        }
        return listLabels;
    }

    /// <summary>
    /// Nested level of the list item.
    /// </summary>
    private int listLevel() {
        if (listLevelCache == -1) {
            Paragraph paragraph = findListItem(this.paragraph);
            if (paragraph != null) {
                listLevelCache = (Integer) paragraph.getAttr(1110, 0);
            }
        }
        return listLevelCache;
    }

    /// <summary>
    /// Index of the line.
    /// </summary>
    private int lastLineIndex() {
        if (lines.getCount() <= 1) {
            return lines.getCount() - 1;
        }
        return StringUtils.isBlank(lines.getLine(0)) ? 1 : 0;
    }

    /// <summary>
    /// Determines whether there is more than one visible line.
    /// </summary>
    private boolean hasMultipleLines() {
        if (lines.getCount() > 2) {
            return true;
        }
        return lines.getCount() == 2 && !StringUtils.isBlank(lines.getLine(0));
    }

    /// <summary>
    /// Determines whether this paragraph joins the previous one.
    /// </summary>
    private boolean shouldJoinPrevious() throws Exception {
        if (previousWriter == null) {
            return false;
        }
        if (hasFootnote()) {
            return false;
        }
        if (paragraph.isInCell()) {
            return false;
        }
        if (paragraph.isFrame()) {
            return false;
        }
        if (previousWriter.paragraph.isFrame()) {
            return false;
        }
        if (isHeading() || previousWriter.isHeading()) {
            return false;
        }
        if (quoteDepth > previousWriter.quoteDepth) {
            return false;
        }
        if (previousWriter.isHorizontalRule()) {
            return false;
        }
        if (hasMarkerStyle()) {
            return false;
        }
        if (previousWriter.indented) {
            return false;
        }
        if (previousWriter.paragraph.isListItem()) {
            if (isHorizontalRule()) {
                return false;
            }
            if (paragraph.isListItem()) {
                if (isOrderedList() && previousWriter.isOrderedList()) {
                    if (firstEmptyLevel() > previousWriter.firstEmptyLevel()) {
                        if (this.startAt != 1) {
                            return true;
                        }
                    }
                }
                if (hasListLabel() || missingLabelCount() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /// <summary>
    /// Previous list item
    /// </summary>
    private boolean hasPrecedingList() {
        if (paragraph.getPreviousSibling() == null) {
            return false;
        }
        return findListItem(paragraph.getPreviousSibling()) != null;
    }
}
