/*
 * Regenerates a table-of-contents or table-of-figures field from the document's headings, styles,
 * TC fields and captions. execute first removes bookmarks that existing page-reference, hyperlink
 * and sequence fields point at. It then opens the update context and runs buildTocEntries, which
 * parses the switches into a TocSettings object, collects entries from the root document and
 * writes one paragraph per entry. Each entry paragraph gets a fresh "_Toc" bookmark, an optional
 * HYPERLINK wrapper, the copied entry text and a PAGEREF field or a literal page number. The
 * trimTrailingParagraph flag carries state from the optional separator paragraph to the cleanup
 * that runs after the update context is ended.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.ArrayHelper;
import com.belvovio.merger.internal.c.a.w.internal.ArrayUtils;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.CharHelper;
import com.belvovio.merger.internal.c.a.w.internal.LevelMap;
import com.belvovio.merger.internal.c.a.w.internal.NameSet;
import com.belvovio.merger.internal.c.a.w.internal.SplitOptions;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringSet;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;
import com.belvovio.merger.internal.c.a.w.internal.SwitchTable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * TOC field whose switches are read through getSwitches; the nested classes hold the parsed
 * settings and the visitors used while copying entry content.
 */
public class FieldToc extends Field implements TocFieldOwner {

    /**
     * Set by insertSeparatorParagraph and read by execute after the update context ends, so the
     * extra paragraph is trimmed only when one was inserted.
     */
    private boolean trimTrailingParagraph;
    /**
     * Position in this table is what getSwitchType classifies, so reordering entries changes the
     * type reported for a switch.
     */
    private static final SwitchTable SWITCH_TABLE;

    static {
        SWITCH_TABLE = new SwitchTable(new String[]
                {
                    "\\h",
                    "\\u",
                    "\\w",
                    "\\x",
                    "\\z",
                    "\\a",
                    "\\b",
                    "\\c",
                    "\\d",
                    "\\f",
                    "\\l",
                    "\\n",
                    "\\o",
                    "\\p",
                    "\\s",
                    "\\t"
                });
    }

    @Override
    final int getKind() {
        return 2;
    }

    @Override
    final FieldResult execute() throws Exception {
        // Runs before the update context is opened, so stale referenced bookmarks are gone before
        // entries are collected and new names are generated.
        removeDuplicateBookmarks();
        getUpdateContext().begin();
        FieldResult result;
        // A non-null result is an error, returned at once; in that case end() is not called and no
        // trailing paragraph is trimmed.
        if ((result = buildTocEntries()) != null) {
            return result;
        }

        getUpdateContext().end();

        if (trimTrailingParagraph) {
            removeEmptyTrailingParagraph();
        }

        return new SuccessResult(this);
    }

    /**
     * Returns null on success or an ErrorResult, in this order: settings parse, separator
     * paragraph, entry collection, markers, entry insertion.
     */
    private FieldResult buildTocEntries() throws Exception {
        TocSettings settings;
        // tryCreate yields null when any of the \l, \o or \n level ranges fails to parse.
        if ((settings = TocSettings.tryCreate(this)) == null) {
            return new ErrorResult(this, "Error! Not a valid heading level range.");
        }

        DocumentBuilder builder = TocFieldUtil.createBuilder(this);
        // Holds the negation of isNested, so the separator below is inserted only when isNested
        // returns true.
        boolean nestedToc = !TocFieldUtil.isNested(this);
        final TocLevelResolver resolver;
        int level = (resolver = new TocLevelResolver(settings)).
                resolveLevel(getEnd().getParentParagraph());

        // A separator is needed only when the field spans more than one paragraph and the end
        // paragraph's resolved level lies in the \o range.
        if (getStart().getParentParagraph() != getEnd().getParentParagraph()) {
            if (settings.getOutlineRange().contains(level)) {
                if (!nestedToc) {
                    insertSeparatorParagraph(builder);
                }
            }
        }

        ArrayList<TocEntry> entries;
        // An empty collection ends the build with the message picked by getEmptyResultMessage,
        // before any markers are inserted.
        if ((entries = TocEntryCollector.collect(getStart().getRootDocument(), settings)).
                size() == 0) {
            return new ErrorResult(this, getEmptyResultMessage(settings));
        }

        getBuilderHelper().insertMarker(new SequenceMarker(getStart().getRootDocument()));
        getBuilderHelper().insertMarker(new PageMarker(getStart().getRootDocument()), 3);

        // insertEntries reports false when no entry could take a bookmark, which is treated like
        // an empty result.
        if (!insertEntries(builder, entries, settings)) {
            return new ErrorResult(this, getEmptyResultMessage(settings));
        }

        return null;
    }

    /**
     * Collects fields of types 37, 88 and 12 and removes the bookmark each one names; these codes
     * must match the cases in getReferencedBookmark, which throws for any other type.
     */
    private void removeDuplicateBookmarks() throws Exception {
        ArrayList<Field> fields;
        if ((fields = FieldCollector.collect(getOwnerDocument(), true,
                37,
                88,
                12)).size() == 0) {
            return;
        }
        // Sized by the field count, the upper bound on distinct names.
        final StringSet names = new NameSet(fields.size());
        for (Field field : fields) {
            String name;
            Bookmark bookmark;
            if (!StringHelper.isNullOrEmpty(name = getReferencedBookmark(field))) {
                // add serves as the first-seen test, so a name shared by several fields is looked
                // up and removed at most once.
                if (names.add(name)) {
                    // A name with no matching bookmark is skipped rather than treated as an error.
                    if ((bookmark = getBuilderHelper().findBookmark(name)) == null) {
                        continue;
                    }

                    bookmark.remove();
                }
            }
        }
    }

    /**
     * Hyperlinks are matched by sub-address, the in-document target, while page references and
     * sequences use their bookmark name.
     */
    private static String getReferencedBookmark(Field field) {
        switch (field.getType()) {
            case 37: {
                return ((FieldPageRef) field).getBookmarkName();
            }
            case 88: {
                return ((FieldHyperlink) field).getSubAddress();
            }
            case 12: {
                return ((FieldSeq) field).getBookmarkName();
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The insertEntry call sits on the left of the OR so it runs for every entry even after an
     * earlier one succeeded; the result is true if any entry was inserted.
     */
    private boolean insertEntries(DocumentBuilder builder, ArrayList<TocEntry> entries,
                                  TocSettings settings) throws Exception {
        final String[] bookmarkNames;
        // Sorted once and reused for every entry; names generated later in this run are not added
        // to it.
        ArrayHelper.sort(bookmarkNames = getExistingBookmarkNames());

        boolean headingsFound = false;
        for (TocEntry entry : entries) {
            headingsFound = insertEntry(builder,
                    bookmarkNames,
                    entry,
                    settings) || headingsFound;
        }

        return headingsFound;
    }

    /**
     * Collects names from both bookmark start and end nodes, so a name can appear more than once;
     * the array is only used for membership tests.
     */
    private String[] getExistingBookmarkNames() {
        String[] result;
        NodeCollection namedItems;
        result = new String[(namedItems = getStart().getDocument().
                collectNamed(new int[]
                        {
                            NodeType.BOOKMARK_START,
                            NodeType.BOOKMARK_END
                        }, true)).getCount()];

        for (int i = 0; i < namedItems.getCount(); i++) {
            result[i] = ((NamedItem) (namedItems.get(i))).getName();
        }

        return result;
    }

    /**
     * Returns false, writing nothing, when the entry cannot take a bookmark. Otherwise it styles a
     * new paragraph, plants a placeholder node, writes the content after it, writes the
     * page-number part on a fresh line, then deletes the placeholder.
     */
    private boolean insertEntry(DocumentBuilder builder, String[] existingBkNames,
                                TocEntry entry, TocSettings settings) throws Exception {
        String name = generateBookmarkName(existingBkNames);
        BookmarkRange range;
        if ((range = entry.insertBookmark(name)) == null) {
            return false;
        }

        // Must run before the style is applied so the builder is positioned for the new entry
        // paragraph.
        TocFieldUtil.prepareEntry(this);

        int styleId = getTocStyleId(entry.getLevel(), settings.isTableOfFigures());

        final FieldProperties props;
        // The end paragraph's state is snapshotted because applying the entry style below can
        // change it.
        FieldProperties savedProps = (FieldProperties) (props = getEnd().getParentParagraph().
                getPropertyState()).snapshot();

        TocFieldUtil.applyEntryStyle(this, builder, styleId);
        TocFieldUtil.attachParagraph(getStart().getRootDocument(), builder.getCurrentParagraph());

        // Puts the field-end paragraph back as it was so the entry style does not leak into it.
        getEnd().getParentParagraph().restore(savedProps);

        builder.insertBreakParagraph();

        // Temporary anchor for the hyperlink and content; it is removed at the end once both are
        // written.
        Node separator = TocFieldUtil.currentNode(builder);
        Node rangeStart = wrapWithHyperlink(entry, separator, builder, name);
        writeEntryContent(entry, range, rangeStart, settings);

        // Returns to where the content began so the page-number text follows the copied content in
        // its own paragraph break.
        builder.moveTo(rangeStart);
        builder.insertBreakParagraph();
        writeEntryText(builder, entry, name, settings);

        separator.remove();

        return true;
    }

    /**
     * Splits at the node after the field end, or at its parent when the end is last, then clears
     * formatting on the next paragraph and attaches it to the new one.
     */
    private void insertSeparatorParagraph(DocumentBuilder builder) {
        // Start building via a new paragraph
        builder.moveTo(getEnd().getNextSibling() != null
                ? getEnd().getNextSibling()
                : getEnd().getParentNode());

        final FieldProperties props;
        FieldProperties savedProps = (FieldProperties) (props = builder.getCurrentParagraph().
                getPropertyState()).snapshot();

        // writeln makes a new current paragraph; the snapshot taken before the split is restored
        // onto it so it keeps the original formatting.
        builder.writeln();
        builder.getCurrentParagraph().restore(savedProps);

        Paragraph separator = builder.getCurrentParagraph();

        builder.moveTo(builder.getCurrentParagraph().getNextParagraph());
        builder.getParagraphFormat().clearFormatting();
        builder.getCurrentParagraph().getParagraphBreakFont().clearFormatting();

        separator.attachParagraph(builder.getCurrentParagraph());
        // Tells execute to run removeEmptyTrailingParagraph after the update context ends.
        trimTrailingParagraph = true;
    }

    /**
     * Does nothing when the end paragraph is the last sibling. Otherwise a last child with content
     * is trimmed, and an empty one has its content and properties merged into the parent before
     * removal.
     */
    private void removeEmptyTrailingParagraph() throws Exception {
        Paragraph parentPara;
        if ((parentPara = getEnd().getParentParagraph()).getNextSibling() == null) {
            return;
        }

        final Paragraph lastChild;
        if ((lastChild = (Paragraph) parentPara.getLastChildParagraph()).hasChildNodes()) {
            Paragraph paragraph = lastChild;
            ParagraphTrimmer.trim(paragraph, true, paragraph.getFirstChild(), false, 2);
        } else {
            parentPara.appendContent(lastChild.getContentRange());
            parentPara.restore(lastChild.getPropertyState());

            lastChild.remove();
        }
    }

    /**
     * Only with the \h switch and a bookmarked entry; for name _Toc12 the field code is `
     * HYPERLINK \l "_Toc12" ` with an empty result, and its end becomes the point where content is
     * written so the text sits inside the link.
     */
    private Node wrapWithHyperlink(TocEntry entry, Node start, DocumentBuilder builder,
            String name) {
        if (getInsertHyperlinks() && entry.hasBookmark()) {
            builder.moveTo(start);
            Field hyperlink = builder.insertField(StringHelper.format(
                    " HYPERLINK \\l \"{0}\" ", (Object) name), "");
            return hyperlink.getEnd();
        }

        return start;
    }

    /**
     * Builds a formatter chain, in order: a content copier when the entry came from another
     * document, a TC identifier formatter, the entry writer and the entry style. It writes the
     * label range and then the main range through a pipeline, and flushes the writer last.
     */
    private void writeEntryContent(TocEntry entry, BookmarkRange range, Node rangeStart,
                                   TocOptions options) throws Exception {
        final ParagraphFormatter formatter = new ParagraphFormatter();
        FieldTC tcField = null;
        BookmarkHolder holder;
        if ((holder = BuilderUtil.findOf(entry, BookmarkHolder.class)) != null) {
            formatter.add(new ContentCopier(
                    holder.getDocument(),
                    getStart().getDocument(),
                    0));

            tcField = BuilderUtil.findOf(holder.getSourceNode(), FieldTC.class);
        }

        FieldTC entryTcField;
        // A TC field found on the holder's source node wins over one found on the entry itself.
        if ((entryTcField = tcField != null ? tcField
                : BuilderUtil.findOf(entry, FieldTC.class)) != null) {
            formatter.add(new TcFieldFormatter(entryTcField.getIdentifier(), 7));
        }

        final EntryWriter writer = new EntryWriter(getPreserveTabs(), getPreserveLineBreaks(),
                entry.getLevel(), options.isTableOfFigures());
        formatter.add(writer);

        EntryStyle entryStyle = createEntryStyle(entry);
        formatter.add(entryStyle);

        BookmarkRange labelRange;
        if ((labelRange = entry.getLabelRange()) != null) {
            FieldRangeWriter.write(labelRange, rangeStart, formatter);
        }

        // The pipeline handles nested fields, number ranges, and math that must be flattened
        // before copying.
        final FieldPipeline pipeline = new FieldPipeline();

        pipeline.add(new TocEntryVisitor(this,
                new EntryFormatterVisitor(entryStyle)));
        pipeline.add(new RangeFormatter(28, 27));
        pipeline.add(new MathUnwrapper());

        FieldRangeWriter.write(range, rangeStart, formatter, pipeline,
                new TabStopFormatter(84));

        // The writer buffers text, so flush must come after both ranges are written.
        writer.flush();
    }

    /**
     * Writes the tail of the entry line: separator, optional sequence number with its separator,
     * then page number. With \s Chapter, no \d, and an unbookmarked entry with sequence 2 on page
     * 7, the output is a tab, "2", "-", "7".
     */
    private void writeEntryText(DocumentBuilder builder, TocEntry entry, String name,
            TocSettings options) throws Exception {
        boolean omitPageNumber;

        TocFieldUtil.prepareLine(builder, getStart().getParentParagraph());

        // The \n range takes precedence; only when it does not apply is the entry's own flag
        // consulted. Both branches are empty because the assignment is the effect.
        if ((omitPageNumber = (hasOmitPageNumbersSwitch() && options.getOmitRange().
                contains(entry.getLevel())))) {
        } else if (!(omitPageNumber = entry.getOmitPageNumber())) {
        }

        // When the page number is omitted the bookmark name is not registered either.
        if (omitPageNumber) {
            return;
        }

        // Only the first character of the \p value is used; with \p absent or empty a tab is
        // written.
        builder.write(StringUtils.hasValue(getEntrySeparator()) ? ""
                + getEntrySeparator().charAt(0)
                : ControlChar.TAB);

        if (!StringHelper.isNullOrEmpty(getPrefixedSequenceIdentifier())) {
            writeSequenceNumber(builder, entry, name);
            builder.write(StringUtils.hasValue(getSequenceSeparator()) ? ""
                    + getSequenceSeparator().charAt(0)
                    : "-");
        }

        writePageNumber(builder, entry, name);

        getBuilderHelper().addName(name);
    }

    /**
     * Bookmarked entries get a live SEQ field with "?" as placeholder result, and the name is
     * registered with a BookmarkNamer when one exists; others get the literal sequence value.
     */
    private void writeSequenceNumber(DocumentBuilder builder, TocEntry entry,
            String name) throws Exception {
        if (entry.hasBookmark()) {
            builder.insertField(StringHelper.format(" SEQ {0} {1} \\* ARABIC ", new Object[]
                {
                    getPrefixedSequenceIdentifier(),
                    name
                }), "?");

            BookmarkNamer namer;
            if ((namer = (BookmarkNamer) getBuilderHelper().getRegistry().findOf(
                    BookmarkNamer.class)) != null) {
                namer.registerName(name);
            }

            return;
        }

        builder.write(Integer.toString(entry.getSequenceValue(getPrefixedSequenceIdentifier())));
    }

    /**
     * Same split as writeSequenceNumber: a PAGEREF field with "?" for bookmarked entries,
     * otherwise the stored page number as text.
     */
    private static void writePageNumber(DocumentBuilder builder, TocEntry entry, String name)
            throws Exception {
        if (entry.hasBookmark()) {
            builder.insertField(StringHelper.format(" PAGEREF {0} \\h ", (Object) name), "?");
            return;
        }

        builder.write(Integer.toString(entry.getPageNumber()));
    }

    /**
     * Bookmark errors are checked first. A \b switch with a non-empty value means the bookmark was
     * not found, while no usable value means no name was given. Then the message depends on
     * table-of-figures mode.
     */
    private String getEmptyResultMessage(TocOptions options) throws Exception {
        if (options.usesBookmark() && options.getBookmark() == null) {
            FieldSwitch sw;
            if ((sw = getSwitches().getSwitch("\\b")) != null
                    && !sw.getValue().isEmpty()) {
                return "Error! Bookmark not defined.";
            } else {
                return "Error! No bookmark name given.";
            }
        } else if (options.isTableOfFigures()) {
            return "No table of figures entries found.";
        } else {
            return "No table of contents entries found.";
        }
    }

    /**
     * Always passes false for table-of-figures, so a figures entry gets its level's TOC style here
     * even though insertEntry used the figures style for the paragraph.
     */
    private EntryStyle createEntryStyle(TocEntry entry) {
        int styleId = getTocStyleId(entry.getLevel(), false);
        if (getInsertHyperlinks() && entry.hasBookmark()) {
            return new HyperlinkEntryStyle(styleId, getStart().getDocument().getStyles());
        }

        return new PlainEntryStyle(styleId, getStart().getDocument().getStyles());
    }

    /**
     * Repeats until the id-based name is not among the pre-existing bookmark names.
     */
    private String generateBookmarkName(String[] existingNames) {
        String name;
        do {
            name = StringHelper.format("_Toc{0}", getStart().getRootDocument().nextId());
        } while (ArrayUtils.indexOf(existingNames, name) >= 0);

        return name;
    }

    /**
     * Levels 1 to 9 map to 19 to 27, for example level 4 gives 22; any other level falls back to
     * 19, and figures mode returns 35 regardless of level.
     */
    static int getTocStyleId(int level, boolean tableOfFigures) {
        if (tableOfFigures) {
            return 35;
        }

        switch (level) {
            case 1: {
                return 19;
            }
            case 2: {
                return 20;
            }
            case 3: {
                return 21;
            }
            case 4: {
                return 22;
            }
            case 5: {
                return 23;
            }
            case 6: {
                return 24;
            }
            case 7: {
                return 25;
            }
            case 8: {
                return 26;
            }
            case 9: {
                return 27;
            }
            default:
                return 19;
        }
    }

    /**
     * Indices 0 to 4 of SWITCH_TABLE give 1 and 5 to 15 give 2, so "\l" at index 10 gives 2; a
     * name not in the table gives 0.
     */
    @Override
    @Deprecated
    public int getSwitchType(String name) {
        switch (SWITCH_TABLE.indexOf(name)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                return 1;
            }
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                return 2;
            }
            default:
                return 0;
        }
    }

    private boolean hasOmitPageNumbersSwitch() {
        return getSwitches().hasSwitch("\\n");
    }

    /**
     * TocSettings.getBookmark treats a null value here as no bookmark.
     */
    public String getBookmarkName() {
        return getSwitches().getSwitchValue("\\b", false);
    }

    public String getTableOfFiguresLabel() {
        return getSwitches().getSwitchValue("\\c", false);
    }

    public String getCaptionlessTableOfFiguresLabel() {
        return getSwitches().getSwitchValue("\\a", false);
    }

    public String getSequenceSeparator() {
        return getSwitches().getSwitchValue("\\d", false);
    }

    public boolean getInsertHyperlinks() {
        return getSwitches().hasSwitch("\\h");
    }

    public String getEntrySeparator() {
        return getSwitches().getSwitchValue("\\p", false);
    }

    public String getPrefixedSequenceIdentifier() {
        return getSwitches().getSwitchValue("\\s", false);
    }

    public boolean getUseParagraphOutlineLevel() {
        return getSwitches().hasSwitch("\\u");
    }

    public boolean getPreserveTabs() {
        return getSwitches().hasSwitch("\\w");
    }

    public boolean getPreserveLineBreaks() {
        return getSwitches().hasSwitch("\\x");
    }

    /**
     * Parsed once per update from the field's switches; flags are cached in the constructor, while
     * getBookmark reads the field again on each call.
     */
    static final class TocSettings implements TocOptions {

        private boolean bookmarkMode;
        private boolean tcFields;
        private boolean levelSwitch;
        private boolean tableOfFigures;
        private boolean outlineLevels;
        private boolean styleSwitch;
        private boolean outlineLevel;

        private String tableOfFiguresLabel;
        private LevelRange headingRange;
        private LevelRange outlineRange;
        private LevelRange omitRange;
        private String captionlessLabel;

        private int tcIdentifier;
        private FieldEnd end;
        private FieldStart start;
        private FieldToc toc;

        private LevelMap levels;

        /**
         * Ranges come from tryCreate already validated; the style map is built before the flags.
         */
        private TocSettings(FieldToc toc, LevelRange headingRange, LevelRange outlineRange,
                LevelRange omitRange) {
            this.toc = toc;
            levels = buildLevelMap(toc);
            this.headingRange = headingRange;
            this.outlineRange = outlineRange;
            this.omitRange = omitRange;
            tcIdentifier = TocFieldUtil.parseIdentifierIndex(
                    toc.getSwitches().getSwitchValue("\\f", false));

            bookmarkMode = hasSwitch("\\b");
            tcFields = hasSwitch("\\f");
            levelSwitch = hasSwitch("\\l");
            // Either a captionless label (\a) or a caption label (\c) switches the build into
            // table-of-figures mode.
            tableOfFigures = hasSwitch("\\a") || hasSwitch("\\c");
            outlineLevels = hasSwitch("\\o");
            styleSwitch = hasSwitch("\\t");
            outlineLevel = this.toc.getUseParagraphOutlineLevel();
            tableOfFiguresLabel = this.toc.getTableOfFiguresLabel();
            captionlessLabel = this.toc.getCaptionlessTableOfFiguresLabel();
            end = this.toc.getEnd();
            start = this.toc.getStart();

            // Without \f and without an explicit \l switch, the parsed heading range is replaced
            // by the default range.
            if (!tcFields && toc.getSwitches().getSwitch("\\l") == null) {
                this.headingRange = LevelRange.DEFAULT;
            }
        }

        @Override
        public final boolean usesBookmark() {
            return bookmarkMode;
        }

        @Override
        public final boolean usesTcFields() {
            return tcFields;
        }

        @Override
        public final boolean hasLevelSwitch() {
            return levelSwitch;
        }

        @Override
        public final boolean isTableOfFigures() {
            return tableOfFigures;
        }

        @Override
        public final boolean hasOutlineLevels() {
            return outlineLevels;
        }

        @Override
        public final boolean hasStyleSwitch() {
            return styleSwitch;
        }

        @Override
        public final boolean getUseParagraphOutlineLevel() {
            return outlineLevel;
        }

        @Override
        public final String getTableOfFiguresLabel() {
            return tableOfFiguresLabel;
        }

        @Override
        public final LevelRange getHeadingRange() {
            return headingRange;
        }

        @Override
        public final LevelRange getOutlineRange() {
            return outlineRange;
        }

        final LevelRange getOmitRange() {
            return omitRange;
        }

        @Override
        public final String getCaptionlessTableOfFiguresLabel() {
            return captionlessLabel;
        }

        @Override
        public final int getTcIdentifier() {
            return tcIdentifier;
        }

        @Override
        public final FieldEnd getEnd() {
            return end;
        }

        @Override
        public final FieldStart getStart() {
            return start;
        }

        @Override
        public final boolean isOutlineOnly() {
            return false;
        }

        @Override
        public final boolean isPageNumbered() {
            return true;
        }

        /**
         * Returns null when \b has no value, the bookmark does not exist, or either of its ends
         * fails the CellRefUtil type 3 check.
         */
        @Override
        public final Bookmark getBookmark() throws Exception {
            if (toc.getBookmarkName() == null) {
                return null;
            }

            final Bookmark bookmark;
            if ((bookmark = toc.getStart().getDocument().getRange().getBookmarks().
                    get(toc.getBookmarkName())) == null) {
                return null;
            }

            boolean valid;
            if ((valid = (CellRefUtil.isOfType(bookmark.getBookmarkStart(), 3)
                    && CellRefUtil.isOfType(bookmark.getBookmarkEnd(), 3)))) {
                return bookmark;
            }

            return null;
        }

        @Override
        public final int levelFor(Paragraph paragraph, Style style) {
            if (outlineLevel) {
                int paragraphLevel;
                if (!LevelRange.isValid(paragraphLevel = TocLevelResolver.
                        getParagraphLevel(paragraph))) {
                    return -1;
                }
            }

            int level;
            if (!LevelMap.isMissing(level = levels.get(style.getName()))) {
                return level;
            }

            String[] aliases;
            for (String alias : aliases = style.getAliases()) {
                if (!LevelMap.isMissing(level = levels.get(alias))) {
                    return level;
                }
            }

            return -1;
        }

        private boolean hasSwitch(String name) {
            return toc.getSwitches().hasSwitch(name);
        }

        /**
         * A null from any of the three range parses rejects the whole field.
         */
        static TocSettings tryCreate(FieldToc toc) {
            final LevelRange headingRange;
            if ((headingRange = parseLevelRange(toc, "\\l")) == null) {
                return null;
            }

            final LevelRange outLevels;
            if ((outLevels = parseLevelRange(toc, "\\o")) == null) {
                return null;
            }

            final LevelRange omitRange;
            if ((omitRange = parseLevelRange(toc, "\\n")) == null) {
                return null;
            }

            return new TocSettings(toc, headingRange, outLevels, omitRange);
        }

        /**
         * An absent switch yields NONE, which is valid; a null result from LevelRange.of marks an
         * unparsable value.
         */
        private static LevelRange parseLevelRange(Field field, String name) {
            final FieldSwitch fieldSwitch;
            if (!field.getSwitches().hasSwitch(name)) {
                return LevelRange.NONE;
            }

            if ((fieldSwitch = field.getSwitches().getSwitch(name)) == null) {
                return LevelRange.NONE;
            }

            return LevelRange.of(fieldSwitch.getIntValue(true));
        }

        /**
         * The custom separator from the document's field options is used when set, else the
         * default character. Each non-empty \t value is split with empty pieces dropped, so
         * doubled separators are ignored.
         */
        private static LevelMap buildLevelMap(FieldToc toc) {
            final LevelMap map;
            String separator;
            if (StringHelper.isNullOrEmpty(separator = toc.getStart().getRootDocument().
                    getFieldOptions().getCustomTocStyleSeparator())) {
                separator = Character.toString(CharHelper.getDefaultSeparator());
            }

            map = new LevelMap(false);
            String[] styleSwitches;
            for (String styleSwitch : styleSwitches = toc.getSwitches().getSwitchValues("\\t")) {
                String switchValue;
                if (!StringHelper.isNullOrEmpty(switchValue = styleSwitch)) {
                    String[] styles = StringHelper.split(switchValue, new String[]
                    {
                        separator
                    }, SplitOptions.REMOVE_EMPTY_ENTRIES);
                    addStyleLevels(map, toc, styles);
                }
            }

            return map;
        }

        /**
         * Reads pieces as name, level pairs. For ["Title","3"], Title maps to 3 and the level
         * piece is consumed. A name not followed by a valid level gets nextLevel if the style
         * exists, with nextLevel capped at 9 and set to 9 after any explicit pair. A final lone
         * name maps to level 1.
         */
        private static void addStyleLevels(LevelMap map, Field field, String[] input) {
            int nextLevel = 1;
            final StyleCollection collection
                    = field.getStart().getDocument().getStyles();

            for (int i = 0; i < input.length; i++) {
                String name = StringHelper.trim(input[i]);
                String alias = NameNormalizer.normalize(name);
                // The last piece cannot have a level after it, so it takes level 1 and ends
                // processing.
                if (i == input.length - 1) {
                    addLevel(map, name, alias, 1);
                    return;
                }

                int level = CharHelper.parseLevel(StringHelper.trim(input[i + 1]));
                if (LevelRange.isValid(level)) {
                    ++i;
                    nextLevel = 9;
                } else {
                    // A name followed by no valid level and matching no style keeps the invalid
                    // parsed level and is skipped below.
                    if (styleExists(collection, name, alias)) {
                        level = nextLevel;
                        if (nextLevel < 9) {
                            nextLevel++;
                        }
                    }
                }

                if (LevelRange.isValid(level)) {
                    addLevel(map, name, alias, level);
                }
            }
        }

        private static boolean styleExists(StyleCollection collection, String name,
                String alias) {
            if (styleExists(collection, name) || styleExists(collection, alias)) {
                return true;
            }

            return false;
        }

        private static boolean styleExists(StyleCollection collection, String name) {
            if (StringHelper.isNullOrEmpty(name)) {
                return false;
            }

            if (collection.get(name) != null) {
                return true;
            }

            return false;
        }

        /**
         * Both the raw name and its normalized alias are mapped, so levelFor can match either
         * form.
         */
        private static void addLevel(LevelMap map, String name, String alias,
                int level) {
            addLevel(map, name, level);
            addLevel(map, alias, level);
        }

        /**
         * The first mapping for a name wins, so an earlier \t pair is not overridden by a later
         * one.
         */
        private static void addLevel(LevelMap map, String name, int level) {
            if (StringHelper.isNullOrEmpty(name)) {
                return;
            }

            if (!map.containsKey(name)) {
                map.add(name, level);
            }
        }
    }

    /**
     * Visits math nodes but descends only into top-level ones, flattening each into plain runs
     * where possible.
     */
    static final class MathUnwrapper extends MathVisitorBase {

        MathUnwrapper() {
            super(35);
        }

        @Override
        protected final void enterChild(Node child, Node node) {
            OfficeMath math;
            if (!(math = ((OfficeMath) (child))).isTopLevel()) {
                return;
            }

            super.enterChild(child, node);
        }

        @Override
        protected final void visitMath(Node node) {
            unwrap(((OfficeMath) (node)));
        }

        /**
         * In the single-run case, the run descendants are captured before clearing so they can be
         * re-appended directly under the math node. In any other case it recurses into direct math
         * children only.
         */
        private static void unwrap(OfficeMath math) {
            if (math.isSingleRun(new Run(math.getDocument()))) {
                final Node[] children = math.getChildNodes(
                        NodeType.RUN, true)
                        .toArray();

                math.removeAllChildren();

                for (Node child : children) {
                    math.appendChild(child);
                }

                return;
            }

            Iterator iterator = math.getChildNodes(NodeType.OFFICE_MATH, false).iterator();
            while (iterator.hasNext()) {
                unwrap((OfficeMath) iterator.next());
            }
        }
    }

    /**
     * Applies the entry style to every node the pipeline visits, passing the node as both target
     * and source.
     */
    static final class EntryFormatterVisitor implements NodeVisitor {

        private EntryStyle style;

        public EntryFormatterVisitor(EntryStyle entryStyle) {
            style = entryStyle;
        }

        @Override
        public final void visit(Node node) throws Exception {
            style.applyTo(node, node, false, null);
        }
    }
}
