/*
 * Routes document-writing calls to whichever ContentWriter is current, covering the main story,
 * alternate and leading stories, sub-stories and styles. One WriterSettings holds the
 * track-changes flags, user name, view type, font source and id counter, and every writer created
 * here receives it. Parts the writers create are added to one RootPart, which getContext returns.
 * switchTo replaces the default writer for story types that need their own output, and restore
 * ends that writer and falls back to the default; enterScope and exitScope do the same for a
 * nested scope while remembering the prior writer. Styles go to a lazily created StyleWriter,
 * which also builds the final result.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.AlternateStoryPart;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.ContentRange;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.HyperlinkCollector;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.HyperlinkInfo;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.LeadingStoryPart;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.ObjectUtil;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.OutputContext;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.PartContainer;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.RootPart;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.ScreenTipEntry;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.StorySource;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.StyleElement;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.WriterResult;

/// <summary>
/// Responsible for writing document stories
/// </summary>
final class StoryWriter implements DocumentWriter {
    private WriterSettings settings = new WriterSettings();
    private PartContainer output;
    private StoryContentWriter defaultWriter;
    private StyleWriter styleWriter;
    /**
     * Receives every content call. It starts as defaultWriter and is replaced by switchTo,
     * enterScope and beginStory.
     */
    private ContentWriter current;
    /**
     * Holds only one saved writer, so a second enterScope before exitScope overwrites it, and
     * exitScope then returns to the first scoped writer.
     */
    private ContentWriter previous;

    public StoryWriter(boolean isTrackChangesOn, String userName, boolean hasRevision) {
        settings.setTrackChangesOn(isTrackChangesOn);
        settings.setUserName(userName);
        settings.setHasRevision(hasRevision);

        RootPart output = new RootPart();
        this.output = output;
        defaultWriter = new StoryContentWriter(settings, output);
        current = defaultWriter;
        previous = defaultWriter;
    }

    @Override
    public final void attach(long viewType, FontSource fontSource) {
        settings.setViewType(viewType);
        settings.setFontSource(fontSource);
        // Dropping the style writer makes the next style call build a new one and add another
        // style part to output.
        styleWriter = null;
    }

    @Override
    public final void detach() {
        settings.setFontSource(null);
    }

    @Override
    public final void flush() {
        // flush, finish, commit and getState all act on whichever writer is current when they are
        // called.
        current.flushContent();
    }

    @Override
    public final void write(DocumentElement story) throws Exception {
        switchTo((StoryElement) story);
    }

    @Override
    public final void endStory(DocumentElement story) {
        restore();
    }

    @Override
    public final void switchTo(StoryElement story) throws Exception {
        ContentWriter writer;
        // Story types that map to defaultWriter leave current untouched, and begin is not called
        // for them.
        if ((writer = createWriter(story)) != defaultWriter) {
            writer.begin();
            current = writer;
        }
    }

    private ContentWriter createWriter(StoryElement story) throws Exception {
        switch (story.getStoryType()) {
        // Types 2 and 3 add a fresh part to output on every call and write into it. The other
        // listed types get a SubStoryWriter that reads the story's data; the two groups differ
        // only in the third constructor argument, 1 or 2.
        case 2:
            AlternateStoryPart evenWriter = new AlternateStoryPart();
            output.addPart(evenWriter);

            return new StoryContentWriter(settings, evenWriter);
        case 3:
            LeadingStoryPart firstWriter = new LeadingStoryPart();
            output.addPart(firstWriter);

            return new StoryContentWriter(settings, firstWriter);
        case 6:
        case 7:
        case 10:
            return new SubStoryWriter(settings, 0, 1, new StorySource(story.getStoryData(), settings.getWriterContext()));
        case 8:
        case 9:
        case 11:
            return new SubStoryWriter(settings, 0, 2, new StorySource(story.getStoryData(), settings.getWriterContext()));
        default:
            return defaultWriter;
        }
    }

    @Override
    public final void restore() {
        // Calling restore while already on the default writer does nothing, so endStory and
        // endStoryRange also work for stories that never switched writers.
        if (current == defaultWriter) {
            return;
        }

        current.end();
        current = defaultWriter;
    }

    @Override
    public final void startParagraph(ParagraphElement para) throws Exception {
        current.openParagraph(para);
    }

    @Override
    public final void endParagraph(ParagraphElement para) throws Exception {
        current.closeParagraph(para);
    }

    @Override
    public final RowOutput writeRow(RowElement row) throws Exception {
        return current.emitRow(row);
    }

    @Override
    public final void registerScreenTips(ContentRange row, RowOutput rowNode) throws Exception {
        // Rows whose output can't hold screen tips are skipped entirely.
        ScreenTipOwner rowStart = ObjectUtil.castOrNull(rowNode, ScreenTipOwner.class);
        if (rowStart == null) {
            return;
        }

        for (HyperlinkInfo cell : HyperlinkCollector.collect(row)) {
            // skip links whose id is already registered
            if (cell.getId() != 0 && ScreenTipLookup.containsId(rowStart.getScreenTips(), cell.getId())) {
                continue;
            }

            // Reached for links with id 0 or with an id not yet among the owner's tips. Each one
            // gets a new entry and a fresh id from settings, and the entry is tied to that id.
            ScreenTipEntry rowEnd = new ScreenTipEntry(cell.getScreenTip());
            rowStart.getScreenTips().addEntry(rowEnd);

            cell.setId(settings.nextId());
            rowEnd.setLinkId(cell.getId());
        }
    }

    @Override
    public final void startTable(TableElement table) throws Exception {
        current.openTable(table);
    }

    @Override
    public final void endTable() {
        current.closeTable();
    }

    @Override
    public final void startSection(SectionElement section) {
        current.openSection(section);
    }

    @Override
    public final void endSection(SectionElement section) {
        current.closeSection(section);
    }

    @Override
    public final void startRun(RunElement run) {
        current.openRun(run);
    }

    @Override
    public final void endRun(RunElement run) {
        current.closeRun(run);
    }

    @Override
    public final void startField(FieldElement field) throws Exception {
        current.openField(field);
    }

    @Override
    public final void endField(FieldElement field) {
        current.closeField(field);
    }

    @Override
    public final void writeHyperlink(HyperlinkInfo cell) {
        current.emitHyperlink(cell);
    }

    @Override
    public final void endElement() {
        current.closeElement();
    }

    @Override
    public final void enterScope(StoryElement range) throws Exception {
        previous = current;
        // Scoped content goes to its own SubStoryWriter, which is begun at once; exitScope ends it
        // and puts back the saved writer.
        current = new SubStoryWriter(settings, 1, 0, new StorySource(range.getStoryData(), settings.getWriterContext()));
        current.begin();
    }

    @Override
    public final void exitScope() {
        current.end();
        current = previous;
    }

    @Override
    public final void beginStory() {
        // From here on, content calls go to the style writer until restore or a switch to another
        // writer.
        current = ensureStyleWriter();
    }

    @Override
    public final void endStoryRange(StoryElement range) {
        restore();
    }

    @Override
    public final void writeStyle(StyleElement style) {
        ensureStyleWriter().addStyle(style);
    }

    @Override
    public final WriterResult getResult() {
        // Builds the result from the style writer, first creating it and its part if no style was
        // ever written.
        return ensureStyleWriter().buildResult();
    }

    private StyleWriter ensureStyleWriter() {
        // Created at most once per attach, and the style part is added to output only when the
        // writer is created.
        if (styleWriter != null) {
            return styleWriter;
        }

        styleWriter = new StyleWriter(settings);
        output.addPart(styleWriter.getStylePart());
        return styleWriter;
    }

    @Override
    public final WriterResult getState() {
        return current.getCurrentState();
    }

    @Override
    public final void finish() {
        current.finishContent();
    }

    @Override
    public final void commit() throws Exception {
        current.commitContent();
    }

    @Override
    public final OutputContext getContext() {
        return output;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
