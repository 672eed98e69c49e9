/*
 * Walks a range of document nodes with a cursor and turns the nodes it visits into layout spans
 * through a span factory. It hands the spans out as a queue of positions, each naming the new
 * span, the span before it, and the story root and story type that were active. Callers drive it
 * as an iterator: hasNext first uses up the head position and then walks on until some node yields
 * a position, while next only returns the head. A chain of story contexts records which story the
 * walk is in, and story-switching nodes push and pop it. Stacks, a deferral list and a story-part
 * cache carry state from one node to the next. When revisions are shown in balloons, comments are
 * built from revision groups and spliced into the ancestry map so that the walk visits them like
 * real comments.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.AttrIdSet;
import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.ChartItemList;
import com.belvovio.merger.internal.builder.internal.HashUtils;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.NodeStack;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;
import com.belvovio.merger.internal.builder.ref.Ref;
import com.belvovio.merger.internal.builder.ref.RefBoolean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * It is its own iterator, so iterator() hands back the same object and all of its walking state. A
 * second loop over it continues where the first stopped. next() returns the head position without
 * removing it, so calling next() twice without hasNext() in between gives the same position twice.
 */
final class DocumentSpanConverter implements Iterable<DocumentSpanConverter.Position>, Iterator {
    /**
     * Snapshot of one step of the span chain: the span just produced, the span that preceded it,
     * and the story root and story type in force when the position was created.
     */
    public abstract static class Position {
        private LayoutElement next;

        public LayoutElement getNext() {
            return next;
        }

        protected void setNext(LayoutElement value) {
            next = value;
        }

        private LayoutElement previous;

        public LayoutElement getPrevious() {
            return previous;
        }

        protected void setPrevious(LayoutElement value) {
            previous = value;
        }

        private int storyType;

        public int getStoryType() {
            return storyType;
        }

        private LayoutElement storyMaster;

        public LayoutElement getStoryMaster() {
            return storyMaster;
        }

        /**
         * The story master and story type are fixed here. Only next and previous can change later,
         * through the protected setters that SpanListPosition uses while it steps through a list.
         */
        protected Position(LayoutElement next, LayoutElement previous, LayoutElement storyMaster, int storyType) {
            setNext(next);
            setPrevious(previous);

            this.storyMaster = storyMaster;
            this.storyType = storyType;
        }
    }

    /**
     * Every position placed in the converter's queue is of this type, which is why
     * consumeFirstPosition can cast the head without checking.
     */
    static final class SpanListPosition extends Position {
        /**
         * Null for single-span positions. For those, advance() returns false straight away and the
         * position is dropped on the following hasNext().
         */
        private ArrayList<LayoutElement> spans;
        /**
         * Index of the next span in the list to hand out; it only grows, so a list is walked once.
         */
        private int spanIndex;

        public SpanListPosition(LayoutElement next, LayoutElement previous, LayoutElement storyMaster,
                int storyType) {
            super(next, previous, storyMaster, storyType);
        }

        /**
         * Starts with next set to null. Nothing is exposed until advance() has been called once,
         * which processTextRun does immediately after queueing the position.
         */
        public SpanListPosition(ArrayList<LayoutElement> spans, LayoutElement current, LayoutElement storyMaster,
                int storyType) {
            super(null, current, storyMaster, storyType);

            this.spans = spans;

            spanIndex = 0;
        }

        /**
         * Moves to the following span in the list and returns false once the list is used up.
         * Example: with three spans, the first call exposes spans[0] with the story's current
         * element as previous, the second exposes spans[1] with spans[0] as previous, and so on.
         * The fourth call returns false.
         */
        public final boolean advance(DocumentSpanConverter owner) {
            if (spans != null && spanIndex < spans.size()) {
                // Before the first step, next is still null, so the previous span is taken from
                // the story context instead. After that, each span is chained to the one this
                // position exposed just before.
                setPrevious(getNext() == null ? owner.storyContext.getCurrent() : getNext());
                setNext(spans.get(spanIndex++));

                // Keeping the story context's current element in step means that spans pushed
                // later chain after the last span of this list.
                owner.storyContext.setCurrent(getNext());

                // The warning is keyed on its text alone (the source is null), so it is reported
                // at most once per converter, however many spans use the font.
                if (StringUtils.isEqual("Arial Unicode MS", getNext().getFont().getName())) {
                    owner.warnOnce("Arial Unicode MS font is used in the document. Line spacing could be rendered " +
                            "differently.", null);
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Used as the saved frame of the paragraph state stack. startFlag holds the span factory's
     * alignment flag and endFlag holds its bidi setting, as pushParagraphState and
     * popParagraphState show.
     */
    final class RevisionKey {
        final RunIterator getRuns() {
            return runs;
        }

        final boolean isStartFlag() {
            return startFlag;
        }

        final boolean isEndFlag() {
            return endFlag;
        }

        private RunIterator runs;
        private boolean startFlag;
        private boolean endFlag;

        RevisionKey(RunIterator runs, boolean startFlag, boolean endFlag) {
            this.runs = runs;
            this.startFlag = startFlag;
            this.endFlag = endFlag;
        }

        /**
         * Runs are compared with objectsEqual, so two keys for the same run iterator and the same
         * flags are equal.
         */
        private boolean sameKey(RevisionKey other) {
            return BuilderUtil.objectsEqual(runs, other.runs) && startFlag == other.startFlag &&
                    endFlag == other.endFlag;
        }

        @Override
        public final boolean equals(Object obj) {
            if (BuilderUtil.referenceEquals(null, obj)) {
                return false;
            }

            return (obj instanceof RevisionKey) && sameKey((RevisionKey) obj);
        }

        @Override
        public final int hashCode() {
            // A null run iterator adds 0. The `*` binds tighter than `^`, so each step is (397 *
            // result) XOR the flag's hash.
            int result = runs != null ? runs.hashCode() : 0;
            result = 397 * result ^ HashUtils.hashBoolean(startFlag);
            result = 397 * result ^ HashUtils.hashBoolean(endFlag);

            return result;
        }
    }

    /**
     * Returns this rather than a fresh iterator, so separate loops share the queue and the cursor.
     */
    @Override
    public final Iterator<Position> iterator() {
        return this;
    }

    /**
     * Returns the head of the queue without moving the walk. While the queue is empty it returns
     * null, and advance() uses that null as its condition to keep walking.
     */
    public final Position peekPosition() {
        return positions.size() > 0 ? positions.get(0) : null;
    }

    /**
     * The first call after a position was returned uses it up, either by stepping a span list or
     * by removing the position. Only when the queue then empties does the document walk resume.
     */
    @Override
    public final boolean hasNext() {
        try {
            // Skipped on the very first call and after the walk has ended, because in both cases
            // the queue is already empty.
            if (positions.size() > 0) {
                consumeFirstPosition();
            }

            if (positions.size() > 0) {
                return true;
            }

            // Checked exceptions from the walk are wrapped in RuntimeException by the catch below,
            // because Iterator.hasNext cannot declare them.
            advance();

            return positions.size() > 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Does not advance anything: the position is already the head, and it is only used up by the
     * next hasNext().
     */
    @Override
    public final Object next() {
        return peekPosition();
    }

    private Document document;
    private PageLayoutState options;
    private SpanFactory spanBuilder;
    /**
     * Parent map that the walk, the skip checks and SDT handling consult instead of the real tree.
     * This lets comments built from revision groups be inserted as children of nodes they are not
     * really attached to.
     */
    private AncestryMap ancestry;
    /**
     * Copy of the cursor taken just before each moveNext. flushComments rewinds to it so the walk
     * can revisit the place where comments were inserted.
     */
    private NodeCursor savedCursor;
    private NodeCursor cursor;
    private StoryPartCache storyCache;
    private StoryContext storyContext;

    /**
     * Shared map from bookmark name to start span. processBookmarkEnd looks ends up here, and only
     * the first start seen for a name is stored.
     */
    private ChartItemList<LayoutElement> bookmarks;
    private CommentLabeler commentLabeler;
    private RevisionCommentMapper revisionMapper;
    private NodeStack<SdtSpan> sdtStack;
    private NodeStack<ElementField> fieldStack;
    /**
     * Chain head for spans pushed with useCurrent set to true. It is reset at each paragraph start
     * and set to the story's current element just before a paragraph or row part is pushed, so
     * those spans do not move the story's own chain.
     */
    private LayoutElement currentSpan;
    /**
     * Bookmark and comment-range spans met outside a paragraph wait here until the next paragraph
     * starts.
     */
    private ArrayList<LayoutElement> pendingSpans;
    /**
     * Source of run text outside simple mode. It advances by one for each run node read, so its
     * order must match the order in which the cursor visits runs.
     */
    private RunIterator runIterator;
    private ArrayList<Position> positions;
    /**
     * Saves the run iterator, alignment flag and bidi setting for each open paragraph so that
     * nested paragraphs restore the outer settings when they close.
     */
    private NodeStack<RevisionKey> stateStack;
    /**
     * Keys are the warning text joined with the source's toString(). The same text for different
     * nodes is reported again, but a repeat for the same node is not.
     */
    private AttrIdSet<String> warnedMessages;

    /**
     * Walks the whole document as story type 1. The delegation passes the document itself as the
     * root node.
     */
    DocumentSpanConverter(Document document, PageLayoutState options, SpanSettings settings,
            ChartItemList<LayoutElement> bookmarks) {
        this(document, options, settings, bookmarks, 1);
        bookmarks.getCount();
    }

    /**
     * The cursor covers the range from root to root, that is, the root's whole subtree. With no
     * master, every slot of the story-part cache starts out null, so getStoryPart never searches.
     */
    DocumentSpanConverter(CompositeNode root, PageLayoutState options, SpanSettings settings,
            ChartItemList<LayoutElement> bookmarks, int storyType) {
        warnedMessages = new AttrIdSet<String>();
        ancestry = new AncestryMap();
        pendingSpans = new ArrayList<LayoutElement>();
        sdtStack = new NodeStack<SdtSpan>();
        fieldStack = new NodeStack<ElementField>();
        positions = new ArrayList<Position>();
        stateStack = new NodeStack<RevisionKey>();

        root.getOwnerDocument();
        document = root.getOwnerDocument();

        this.options = options;
        spanBuilder = new SpanFactory(document, this.options, settings);

        // Built with the shared ancestry map, so parent lookups during the walk reflect any
        // comments that flushComments has spliced in.
        cursor = new NodeCursor(new BookmarkRange(root, root), ancestry);
        storyCache = new StoryPartCache(null);

        storyContext = StoryContext.forStoryType(storyType);

        this.bookmarks = bookmarks;

        commentLabeler = new CommentLabeler(this);
        // This is null unless the document has revisions and balloons are enabled; every use of it
        // below is guarded by a null check.
        revisionMapper = RevisionCommentMapper.create(this);
    }

    /**
     * Resumes conversion inside an existing layout: the options, settings, bookmark map and story
     * position all come from the master element. No revision comments are produced in this mode,
     * because revisionMapper stays null.
     */
    DocumentSpanConverter(BookmarkRange range, LayoutElement master) throws Exception {
        warnedMessages = new AttrIdSet<String>();
        ancestry = new AncestryMap();
        pendingSpans = new ArrayList<LayoutElement>();
        sdtStack = new NodeStack<SdtSpan>();
        fieldStack = new NodeStack<ElementField>();
        positions = new ArrayList<Position>();
        stateStack = new NodeStack<RevisionKey>();

        if (range != null) {
            range.getRangeStart();
        }

        document = range.getRangeStart().getNode().getOwnerDocument();

        options = master.getOptions();
        spanBuilder = new SpanFactory(document, options, master.getContext().getSettings());

        cursor = new NodeCursor(range, ancestry);
        storyCache = new StoryPartCache(master);

        storyContext = StoryContext.forStory(master);

        bookmarks = master.getContext().getBookmarks();
        commentLabeler = new CommentLabeler(this);
        revisionMapper = null;

        // The run iterator is built over the whole range at once here, and processParagraph
        // replaces it only for paragraphs that have their own run source.
        setRunSource(range);

        currentSpan = null;

        // Sets the factory flag when the master already has a child of the kind matched by type
        // 13. Field starts and ends of field type 13 later set and clear the same flag.
        spanBuilder.getFlags().setFlag(master.findChildByType(false, new int[] {13}) != null);
    }

    /**
     * Uses the span's own story root when it has one. Otherwise it scans forward from the span
     * through its story's elements and takes the owner of the first element that is a story root,
     * returning null if none follows.
     */
    private static StoryRoot findStoryRoot(LayoutElement span) {
        if (span.getStoryRoot() != null) {
            return span.getStoryRoot().getOwner();
        }

        LayoutEnumerator e = span.getStory().getElements().enumerate();
        e.seek(span);

        while (e.moveNext()) {
            LayoutElement item = (LayoutElement) e.current();

            if (item.isStoryRoot()) {
                return item.getStoryRoot().getOwner();
            }
        }

        return null;
    }

    /**
     * Runs until the queue holds a position or the cursor can move no further. On the second case
     * it returns with the queue empty, and hasNext() then reports false.
     */
    private void advance() throws Exception {
        peekPosition();

        // handleNodeEnter runs on the node where the previous walk stopped. A node's story switch
        // therefore takes effect only after the spans dispatched for that node have been queued.
        while (peekPosition() == null) {
            handleNodeEnter();

            while (true) {
                // The copy must be taken before moveNext, because flushComments may rewind to
                // exactly this point.
                savedCursor = cursor.copy();

                if (!(cursor.moveNext(true))) {
                    return;
                }

                // Runs before dispatch, so section bodies are re-linked in the ancestry map and
                // pending revision comments are flushed before the node's own spans are made.
                handleNodeLeave();

                cursor.current().getNode();
                int offset = cursor.current().getOffset();

                dispatchNode();

                cursor.current().getNode();

                // Stop when the handler left the cursor where it was; otherwise keep walking from the new place.
                if (offset == cursor.current().getOffset()) {
                    break;
                }

                cursor.current().atEnd();
            }
        }
    }

    /**
     * For node types 2, 3 and 4 it repairs the section-to-body link in the ancestry map. Then it
     * flushes revision comments anchored at the node in leave mode.
     */
    private void handleNodeLeave() {
        cursor.current();

        switch (cursor.current().getNode().getNodeType()) {
        case 2:
        case 3:
        case 4:
            relinkSectionBody();
            break;
        default:
            break;
        }

        if (revisionMapper != null) {
            revisionMapper.flushComments(false);
        }
    }

    /**
     * The section is found through the real tree first and through the ancestry map as a fallback.
     * If the map already gives a Body for the section, nothing changes; otherwise the section's
     * body is re-registered under the section.
     */
    private void relinkSectionBody() {
        Section section = BuilderUtil.findAncestor(cursor.current().getNode(), Section.class);

        if (section == null) {
            section = (Section) ancestry.findAncestor(cursor.current().getNode(), 2);
        }

        if (ancestry.getMapped(section) instanceof Body) {
            return;
        }

        ancestry.getMapped(section);

        Body newBody = section.getBody();

        // The body's old entry is removed before the new one is put, so the map holds exactly one
        // parent for it.
        ancestry.remove(newBody);
        ancestry.put(newBody, section, true, true);
    }

    /**
     * Handles nodes that open or close a story context, then flushes revision comments in enter
     * mode. It returns early when the cursor has no current node, for example before the walk has
     * started.
     */
    private void handleNodeEnter() throws Exception {
        if (cursor.current() == null) {
            return;
        }

        switch (cursor.current().getNode().getNodeType()) {
        case 4:
            processHeaderFooter();
            break;
        case 17:
        case 18:
            processShape();
            break;
        case 19:
            processBlockGroup();
            break;
        case 20:
            processInlineStory();
            break;
        case 37:
            processFieldCharacter();
            break;
        default:
            break;
        }

        if (revisionMapper != null) {
            revisionMapper.flushComments(true);
        }
    }

    /**
     * For comment nodes, it first switches story the same way an inline story does. Then, on
     * entry, it pushes the label runs built for the comment into the new story context.
     */
    private void processBlockGroup() throws Exception {
        processInlineStory();

        // The story root cast to a CommentElement is the base story that processInlineStory has
        // just pushed, which was the story's current element at that moment.
        if (cursor.current().isEnter()) {
            CommentElement commentStart = (CommentElement) storyContext.storyRoot;

            ArrayList<LayoutElement> commentRuns = commentLabeler.buildCommentRuns(commentStart);

            for (LayoutElement span : commentRuns) {
                pushSpan(span, false);
            }
        }
    }

    /**
     * On entry, the story's current element becomes the new story's root, and the new story starts
     * from the part cached for this story type, if any. On leave, the inner story's last element
     * is stored back as that type's cached part before the context is popped.
     */
    private void processInlineStory() throws Exception {
        cursor.current().getNode();

        InlineStory story = (InlineStory) cursor.current().getNode();

        LayoutElement current = storyContext.getCurrent();

        if (cursor.current().isEnter()) {
            StorySource source = (StorySource) current;

            ContentPart existingPart = storyCache.getStoryPart(story.getStoryType(), source);

            enterStory(story.getStoryType(), source, existingPart);
        } else {
            // The cast assumes that the last span of an inline story is a ContentPart, normally
            // the paragraph part pushed when the story's last paragraph closed.
            ContentPart part = (ContentPart) current;

            storyCache.setStoryPart(story.getStoryType(), part);

            leaveStory();
        }
    }

    /**
     * Shapes that are not renderable do not open a story, so their content stays in the enclosing
     * story. Renderable shapes open a story of type 5 rooted at the image span that was pushed for
     * the shape.
     */
    private void processShape() throws Exception {
        cursor.current().getNode();

        ShapeBase shape = (ShapeBase) cursor.current().getNode();

        if (!shape.isRenderable()) {
            return;
        }

        if (cursor.current().isEnter()) {
            enterStory(5, (ImageElement) storyContext.getCurrent(), null);
        } else {
            leaveStory();
        }
    }

    /**
     * Produces the spans for the node at the cursor. The listed types produce nothing, and any
     * type not listed makes it throw, so a new node type has to be added here before it can be
     * walked.
     */
    private void dispatchNode() throws Exception {
        if (cursor.current() != null) {
            cursor.current().getNode();
        }

        switch (cursor.current().getNode().getNodeType()) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        case 6:
            processRowNode();
            break;
        case 7:
            break;
        case 8:
            processParagraph();
            break;
        case 9:
            processBookmarkStart();
            break;
        case 10:
            processBookmarkEnd();
            break;
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 29:
        case 30:
            break;
        case 17:
        case 18:
            processShapeNode();
            break;
        case 19:
            processComment();
            break;
        case 20:
            processStructureEnd();
            break;
        case 21:
        case 26:
            processTextRun();
            break;
        case 22:
        case 23:
            processFieldStart();
            break;
        case 24:
            processFieldEnd();
            break;
        case 25:
            processSpecialNode();
            break;
        case 27:
            break;
        case 28:
            processStructuredDocumentTag();
            break;
        case 33:
        case 34:
            processCommentRange();
            break;
        case 35:
            processOfficeMathNode();
            break;
        case 36:
            processRemainingNode();
            break;
        case 37:
            break;
        default:
            throw new IllegalStateException("Unrecognized node type.");
        }
    }

    /**
     * The paragraph's part is made on leave, after all of its children, so in the span chain a
     * paragraph part follows its content. Entry only sets up state and emits the paragraph-mark
     * and deferred spans.
     */
    private void processParagraph() throws Exception {
        cursor.current().getNode();

        Paragraph node = (Paragraph) cursor.current().getNode();

        if (cursor.current().isEnter()) {
            // Clearing this stops skipped spans in this paragraph from chaining after a part from
            // an earlier paragraph.
            currentSpan = null;

            pushParagraphState(node);

            if (node.getParagraphFormat().getAlignment() == 4) {
                warnOnce("Distributed paragraph alignment is not supported. Justified will be used instead. The " +
                        "paragraph text could be aligned differently.", node);
            }

            // Paragraphs with no run source keep the run iterator inherited from the enclosing
            // state.
            if (node.getRunSource() != null) {
                setRunCollection(node.getRuns());
            }

            // The order is fixed: a tracked paragraph-mark span is queued first, then the bookmark
            // and comment-range spans deferred from outside, and then the paragraph's children.
            processParagraphMark();
            flushDeferred();
        } else {
            cursor.current().atEnd();
            // Restores the enclosing paragraph's run iterator and flags before the part is built,
            // so createParagraph sees the outer bidi and alignment settings.
            popParagraphState();

            ContentPart part = spanBuilder.createParagraph(node);

            if (revisionMapper != null) {
                revisionMapper.markCommentParagraph(part);
            }

            // The link goes both ways, so the part and the story root each know the other.
            if (node.hasRangeStart() || node.hasRangeEnd()) {
                part.attachTo(storyContext.storyRoot);
                storyContext.storyRoot.attachTo(part);
            }

            // Records the last span before the paragraph part so that later skipped spans chain
            // after it instead of after the part.
            currentSpan = storyContext.getCurrent();

            pushSpan(part, false);

            storyContext.getCurrent();
        }
    }

    /**
     * Emits a separate span for the paragraph mark only when the mark carries a tracked insert or
     * delete, either on this paragraph or on the paragraph that is shown in its place. Hidden
     * marks and empty section-ending paragraphs emit nothing.
     */
    private void processParagraphMark() throws Exception {
        cursor.current().getNode();

        Paragraph paragraph = (Paragraph) cursor.current().getNode();

        // This applies only when hidden text is not shown: either a paragraph outside a cell end
        // whose break font is hidden, or a section-ending paragraph that does not end the
        // document.
        boolean considerEmpty = !options.isShowHiddenText() &&
                ((!paragraph.isEndOfCell() && paragraph.getParagraphBreakFont().getHidden()) ||
                        (paragraph.isEndOfSection() && !paragraph.isEndOfDocument()));

        if (considerEmpty && ParagraphUtil.getHiddenMark(paragraph) != 0) {
            return;
        }

        if (isEmptySectionEnd(paragraph)) {
            return;
        }

        // If this paragraph is hidden by revision settings, the mark's revision is read from the
        // next visible paragraph as well.
        Paragraph sourceMark = findVisibleParagraph(paragraph);

        boolean hasTrackedMark = paragraph.hasDeleteRevision() || paragraph.hasInsertRevision() ||
                (paragraph != sourceMark &&
                        (sourceMark.hasDeleteRevision() || sourceMark.hasInsertRevision()));

        /* A tracked paragraph mark gets a span of its own. */
        if (hasTrackedMark) {
            LayoutItem pb = spanBuilder.createListItem(paragraph);

            pushSpan(pb, false);
        }
    }

    /**
     * Returns the paragraph itself when its revision leaves it visible. Otherwise it walks forward
     * in document order and returns the first paragraph whose revision is visible. It gives up and
     * returns the original when it meets a row shown by revisions, or the end of any of the other
     * listed container types.
     */
    private Paragraph findVisibleParagraph(Paragraph paragraph) {
        if (!isParagraphRevisionHidden(paragraph)) {
            return paragraph;
        }

        Document doc = paragraph.getOwnerDocument();

        NodeWalker walker = new NodeWalker(paragraph);

        // Child subtrees of hidden rows, hidden paragraphs and entered containers are skipped, so
        // only paragraphs at the same level or further along are examined.
        while (walker.advance(doc, true, true, false, false, false)) {
            Node node = walker.getNode();

            switch (node.getNodeType()) {
            case 4:
            case 7:
            case 17:
            case 18:
            case 19:
            case 20:
            case 31:
            case 35:
            case 36:
                if (walker.atEnd()) {
                    return paragraph;
                } else {
                    walker.skipChildren();
                }
                break;
            case 6:
                if (!isRowRevisionHidden((Row) node)) {
                    return paragraph;
                } else {
                    walker.skipChildren();
                }

                break;
            case 8:
                if (!isParagraphRevisionHidden((Paragraph) node)) {
                    return (Paragraph) node;
                } else {
                    walker.skipChildren();
                }

                break;
            default:
                break;
            }
        }

        return paragraph;
    }

    /**
     * With revisions hidden, deleted paragraphs are hidden. With revisions shown, paragraphs that
     * are inserted and not deleted are hidden. Example: showing revisions, a paragraph marked
     * inserted and not deleted gives true; the same paragraph also marked deleted gives false.
     */
    private boolean isParagraphRevisionHidden(Paragraph paragraph) {
        boolean hideAll = !options.getRevisionOptions().isShowingRevisions();

        return (hideAll && paragraph.isDeleteRevision()) ||
                (!hideAll && !paragraph.isDeleteRevision() && paragraph.isInsertRevision());
    }

    /**
     * The same rule as for paragraphs, applied to the row's revision state.
     */
    private boolean isRowRevisionHidden(Row row) {
        boolean hideAll = !options.getRevisionOptions().isShowingRevisions();

        return (hideAll && row.getRevisionState().isDeleted()) || (!hideAll && !row.getRevisionState().isDeleted() &&
                row.getRevisionState().isInserted());
    }

    /**
     * A paragraph with no children, or with only nodes that CellRefUtil counts as empty, qualifies
     * only if it ends a section other than the last one.
     */
    private static boolean isEmptySectionEnd(Paragraph paragraph) {
        for (Node node = paragraph.getFirstNode(); node != null; node = node.getNextNode()) {
            if (!CellRefUtil.isEmptyNode(node)) {
                return false;
            }
        }

        return paragraph.isEndOfSection() && !paragraph.isEndOfDocument();
    }

    private void pushParagraphState(Paragraph paragraph) {
        // The current run iterator and flags are saved before new ones are set, and
        // popParagraphState restores them in the same field order.
        stateStack.push(new RevisionKey(runIterator, spanBuilder.getAlignmentFlag(), spanBuilder.isBidi()));

        spanBuilder.setBidi(ParagraphUtil.getFormat(paragraph, options).getBidi());
        spanBuilder.setAlignmentFlag(spanBuilder.getFlags().getParagraphFlags(paragraph));
    }

    /**
     * Does nothing when the stack is empty, so an unmatched paragraph leave keeps the current
     * settings.
     */
    private void popParagraphState() {
        if (stateStack.size() <= 0) {
            return;
        }

        RevisionKey key = stateStack.pop();

        runIterator = key.getRuns();

        // endFlag was saved from isBidi and startFlag from getAlignmentFlag, so the values cross
        // back to their own setters.
        spanBuilder.setBidi(key.isEndFlag());
        spanBuilder.setAlignmentFlag(key.isStartFlag());
    }

    /**
     * On entry, the story's current part is registered and a story of the header's type is pushed,
     * based on that element and starting with no current element. On leave, the story is popped
     * and the outer story's current part is registered again.
     */
    private void processHeaderFooter() throws Exception {
        cursor.current().getNode();

        HeaderFooter header = (HeaderFooter) cursor.current().getNode();

        if (cursor.current().isEnter()) {
            storyContext.isMainStoryRoot();

            if (storyContext.getCurrent() instanceof ContentPart) {
                ElementTypes.register(storyContext.getCurrent().getKey());
            }

            enterStory(header.getStoryType(), storyContext.getCurrent(), null);

            header.getStoryType();
        } else {
            header.getStoryType();

            leaveStory();

            storyContext.isMainStoryRoot();

            if (storyContext.getCurrent() instanceof ContentPart) {
                ElementTypes.register(storyContext.getCurrent().getKey());
            }
        }
    }

    /**
     * Rows produce a span only on leave, built from the row node by the same factory method used
     * for paragraphs. Like a paragraph part, it becomes the chain point for later skipped spans.
     */
    private void processRowNode() throws Exception {
        cursor.current().getNode();

        if (cursor.current().isEnter()) {
            return;
        }

        ContentPart part = spanBuilder.createParagraph(cursor.current().getNode());

        currentSpan = storyContext.getCurrent();

        pushSpan(part, false);
    }

    /**
     * A span is always created and registered, even if it ends up deferred or queued through the
     * skipped chain.
     */
    private void processBookmarkStart() throws Exception {
        cursor.current().getNode().getNodeType();

        BookmarkElement span = (BookmarkElement) spanBuilder.createElement(cursor.current().getNode(), true);

        // When bookmark names repeat, the first start wins, and every later end with that name
        // links to it.
        if (!bookmarks.containsKey(span.getName())) {
            bookmarks.put(span.getName(), span);
        }

        // A skipped span is pushed through currentSpan instead of the story chain. Deferral
        // applies only to spans that are not skipped.
        boolean skip = shouldSkipNode();

        if (!skip && deferIfNotParagraph(span)) {
            return;
        }

        pushSpan(span, skip);
    }

    /**
     * An end whose name was never registered as a start produces no span at all.
     */
    private void processBookmarkEnd() throws Exception {
        cursor.current().getNode().getNodeType();

        BookmarkEnd bookmarkEnd = (BookmarkEnd) cursor.current().getNode();
        BookmarkElement bookmark = (BookmarkElement) bookmarks.get(bookmarkEnd.getName());

        if (bookmark == null) {
            return;
        }

        BookmarkElement endSpan = (BookmarkElement)
                spanBuilder.createElement(bookmarkEnd, true);

        // Start and end are linked both ways, so either can reach the other.
        endSpan.link(bookmark);
        bookmark.link(endSpan);

        boolean skip = shouldSkipNode();

        if (!skip && deferIfNotParagraph(endSpan)) {
            return;
        }

        pushSpan(endSpan, skip);
    }

    /**
     * Keeps the span in place when its parent in the ancestry map is a paragraph. Otherwise it
     * appends the span to pendingSpans and returns true so that the caller does not push it now.
     * Comment elements have their marker cleared first, whether or not they end up deferred.
     */
    private boolean deferIfNotParagraph(LayoutElement span) {
        if (!(cursor.current().getNode() instanceof CommentRangeStart) &&
                !(cursor.current().getNode() instanceof CommentRangeEnd) &&
                !(cursor.current().getNode() instanceof BookmarkStart)) {
            cursor.current().getNode();
        }

        if (!(span instanceof BookmarkElement)) {
            if (span instanceof CommentElement) {
                ((CommentElement) span).clearMarker();
            }
        }

        if (ancestry.getParent(cursor.current().getNode()) instanceof Paragraph) {
            return false;
        }

        /* Outside a paragraph the span waits for the next paragraph to start. */
        ListUtils.add(pendingSpans, span);

        return true;
    }

    /**
     * Pushes the waiting spans into the story chain in arrival order and then empties the list, so
     * each one is emitted once, at the first paragraph entered after it.
     */
    private void flushDeferred() {
        if (pendingSpans.size() <= 0) {
            return;
        }

        if (cursor.current().getNode() instanceof Paragraph) {
            cursor.current().isEnter();
        }

        cursor.current().getNode();

        for (LayoutElement span : pendingSpans) {
            pushSpan(span, false);
        }

        pendingSpans.clear();
    }

    /**
     * The warning fires on both entry and leave, but the dedup key includes the comment node, so
     * each comment is reported at most once.
     */
    private void processComment() throws Exception {
        cursor.current().getNode();

        warnOnce("Comments are partially supported. Appearance and position could be different.", cursor.current().getNode());

        if (!cursor.current().isEnter()) {
            return;
        }

        cursor.current().getNode();

        CommentElement comment =
                (CommentElement) spanBuilder.createElement(cursor.current().getNode(), true);

        if (revisionMapper != null) {
            revisionMapper.applyGroupStyle(comment);
        }

        // A comment in hidden font has its whole subtree skipped, so neither its span nor its
        // content reaches the queue.
        if (comment.getFont().isHidden()) {
            cursor.current().skipChildren();
        } else {
            pushSpan(comment, false);
        }
    }

    /**
     * Follows the same skip and deferral rules as bookmark spans, but the span is not registered
     * in any map.
     */
    private void processCommentRange() throws Exception {
        if (!(cursor.current().getNode() instanceof CommentRangeStart)) {
            cursor.current().getNode();
        }

        cursor.current().isEnter();

        LayoutElement span = spanBuilder.createElement(cursor.current().getNode(), true);

        boolean skip = shouldSkipNode();

        if (!skip && deferIfNotParagraph(span)) {
            return;
        }

        pushSpan(span, skip);
    }

    /**
     * Only entry produces a span; the story switch for this node happens afterwards in
     * processInlineStory.
     */
    private void processStructureEnd() throws Exception {
        cursor.current().getNode();

        if (!cursor.current().isEnter()) {
            return;
        }

        LayoutElement out = spanBuilder.createElement(cursor.current().getNode(), true);

        pushSpan(out, false);
    }

    /**
     * Pairs this end with the matching start popped from fieldStack. A type 23 entry popped first
     * is attached as nested, and the entry below it is taken as the start. Starts must therefore
     * have been pushed in matching nested order.
     */
    private void processFieldEnd() throws Exception {
        cursor.current().getNode().getNodeType();

        ElementField span = (ElementField) spanBuilder.createElement(cursor.current().getNode(),
                true);

        ElementField start = fieldStack.pop();

        if (start.getFieldNode().getNodeType() == 23) {
            span.setNested(start);
            start = fieldStack.pop();
        }

        span.setEnd(start);

        // Clears the factory flag that processFieldStart set for field type 13.
        if (start.getFieldType() == 13) {
            spanBuilder.getFlags().setFlag(false);
        }

        pushSpan(span, false);
    }

    /**
     * Both node types 22 and 23 are pushed, so that processFieldEnd can find the type 23 entry
     * above its start. Only type 22 with field type 13 changes the factory flag.
     */
    private void processFieldStart() throws Exception {
        if (22 != cursor.current().getNode().getNodeType()) {
            cursor.current().getNode().getNodeType();
        }

        ElementField span = (ElementField) spanBuilder.createElement(cursor.current().getNode(),
                true);

        if (span.getFieldNode().getNodeType() == 22) {
            switch (span.getFieldNode().getFieldType()) {
            case 13:
                spanBuilder.getFlags().setFlag(true);
                break;
            default:
                break;
            }
        } else if (span.getFieldNode().getNodeType() == 23) {
            span.getFieldNode().getFieldType();
        }

        fieldStack.push(span);

        pushSpan(span, false);
    }

    private void processSpecialNode() throws Exception {
        cursor.current().getNode().getNodeType();

        SpecialElement special = (SpecialElement) spanBuilder.createElement(cursor.current().getNode(), true);

        pushSpan(special, false);
    }

    /**
     * Shapes produce a span only on entry. A hidden type 18 shape with markup language 0 has its
     * children skipped and produces nothing.
     */
    private void processShapeNode() throws Exception {
        if (18 != cursor.current().getNode().getNodeType()) {
            cursor.current().getNode().getNodeType();
        }

        ShapeBase shape = (ShapeBase) cursor.current().getNode();

        if (!cursor.current().isEnter()) {
            return;
        }

        if (shape.getNodeType() == 18 && shape.getStyle().getHidden() &&
                shape.getMarkupLanguage() == 0) {
            cursor.current().skipChildren();
            return;
        }

        ImageElement image = (ImageElement) spanBuilder.createElement(cursor.current().getNode(), true);

        checkWrapWarnings(image.getFloatInfo().getWrapInfo());

        pushSpan(image, false);
    }

    /**
     * Runs directly inside office math are rendered as math images. Other runs become a list of
     * spans from the factory, queued as one position.
     */
    private void processTextRun() throws Exception {
        if (!(cursor.current().getNode() instanceof Run)) {
            cursor.current().getNode();
        }

        boolean processingMath = isDirectChildOfMath(cursor.current().getNode());

        if (processingMath) {
            processMathNode();
        } else {
            String text = readCurrentText();

            // Inside an open structured tag the factory is told so, because sdtStack is non-empty
            // only between a tag's entry and its leave.
            boolean isInsideStructuredDoc = sdtStack.size() > 0;

            ArrayList<LayoutElement> list = spanBuilder.createRuns(
                    (Inline) cursor.current().getNode(),
                    text,
                    isInsideStructuredDoc);

            // Runs that produce no spans leave the queue unchanged, so advance() keeps walking.
            if (list == null || list.size() <= 0) {
                return;
            }

            SpanListPosition pos = pushSpanList(list);

            int i = positions.size();
            positions.get(i - 1);
            pos.getNext();
            // Steps the new position once so that its head already exposes the first span when it
            // reaches the caller.
            pos.advance(this);
            positions.size();
            pos.getNext();
        }
    }

    /**
     * Only called when the queue is non-empty. A position that cannot step further is removed,
     * exposing the one behind it.
     */
    private void consumeFirstPosition() {
        positions.size();

        if (!((SpanListPosition) positions.get(0)).advance(this)) {
            positions.remove(0);
        }
    }

    /**
     * In simple mode the node's own text is used. Otherwise, for type 21 runs, the text comes from
     * the run iterator, which is then moved on. In every other case it returns null and leaves the
     * text to the factory.
     */
    private String readCurrentText() {
        if (options.isSimpleMode()) {
            return cursor.current().getNode().getText();
        }

        if (runIterator != null && cursor.current().getNode().getNodeType() == 21) {
            String text = runIterator.getText();

            runIterator.moveNext();
            return text;
        }

        return null;
    }

    private void processRemainingNode() {
        cursor.current().getNode();
    }

    /**
     * On entry, it pushes a phase 2 start span and remembers it on sdtStack. On leave, it pops
     * that start, creates a phase 3 end span, links the two both ways, and pushes the end span.
     */
    private void processStructuredDocumentTag() throws Exception {
        cursor.current().getNode().getNodeType();

        StructuredDocumentTag container = (StructuredDocumentTag) cursor.current().getNode();

        // Level 1 tags always push their end span into the story chain. Other levels route it
        // through currentSpan when the tag's parent is not a paragraph.
        boolean notInline = container.getLevel() != 1;

        if (notInline) {
            if (container.getLevel() == 2 && ancestry.getParent(container).getNodeType() != 3 &&
                    ancestry.getParent(container).getNodeType() != 4 &&
                    ancestry.getParent(container).getNodeType() != 18) {
                ancestry.getParent(container).getNodeType();
            }

            if (container.getLevel() == 4) {
                ancestry.getParent(container).getNodeType();
            }
        } else {
            ancestry.getParent(container).getNodeType();
        }

        if (cursor.current().isEnter()) {
            SdtSpan inStart = (SdtSpan) spanBuilder.createElement(container, true);

            inStart.setPhase(2);

            sdtStack.push(inStart);

            pushSpan(inStart, false);
        } else {
            cursor.current().atEnd();

            sdtStack.size();

            SdtSpan out = sdtStack.pop();

            // A leave with no recorded start produces no end span.
            if (out == null) {
                return;
            }

            SdtSpan inEnd = (SdtSpan) spanBuilder.createElement(container, false);

            inEnd.setPhase(3);

            inEnd.link(out);
            out.link(inEnd);

            if (notInline) {
                pushSpan(inEnd, isEndOfStructuredTag(inEnd));
            } else {
                pushSpan(inEnd, false);
            }
        }
    }

    /**
     * Opens or closes a story for nodes under a SystemNode. The story type is the node's length
     * plus 12; for example, a length of 2 gives story type 14. Without such an ancestor, nothing
     * happens.
     */
    private void processFieldCharacter() throws Exception {
        cursor.current().getNode().getNodeType();

        SystemNode span = BuilderUtil.findAncestor(cursor.current().getNode(), SystemNode.class);

        if (span == null) {
            return;
        }

        int storyType = span.getLength() + 12;

        if (cursor.current().isEnter()) {
            enterStory(storyType, null, null);
        } else {
            leaveStory();
        }
    }

    private void processOfficeMathNode() throws Exception {
        cursor.current().getNode().getNodeType();
        processMathNode();
    }

    /**
     * Makes one image span for a top-level math object and skips its subtree, so nested math is
     * not processed again. Leave visits and non-top-level math children return without output.
     */
    private void processMathNode() throws Exception {
        Node node = cursor.current().getNode();

        boolean nodeWasRun = node.getNodeType() == 21;

        node.getNodeType();

        if (cursor.current().atEnd()) {
            return;
        }

        boolean processingMath = isInsideOfficeMath(node);

        // Math nested inside another valid math object is left to its top-level ancestor, whose
        // subtree is skipped after rendering.
        if (processingMath && !isTopLevelMathChild(node)) {
            return;
        }

        /* Render the node on its own inside a shallow copy of its math parent. */
        if ((processingMath && isTopLevelMathChild(node) && !isMathParagraph(node)) ||
                nodeWasRun) {
            // A shallow copy of the parent keeps the math container's own properties but takes
            // only this child. It is attached under the grandparent so that the factory sees a
            // node in the document tree.
            OfficeMath mathClone = (OfficeMath) node.getParentNode().deepClone(false);

            mathClone.appendChild(node.deepClone(true));
            mathClone.attachToParent(node.getParentNode().getParentNode());

            node = mathClone;
        }

        ImageElement shape = (ImageElement) spanBuilder.createElement(node, true);

        checkWrapWarnings(shape.getFloatInfo().getWrapInfo());

        // Skipping the children stops the cursor from dispatching the math content again as runs.
        cursor.current().skipChildren();

        pushSpan(shape, false);
    }

    /**
     * Returns the child count of a valid math object inside another math object, unless it is a
     * math paragraph. Everything else counts as 1.
     */
    public static int countMathChildren(OfficeMath child) {
        child.getParentNode().getNodeType();

        if (isInsideOfficeMath(child) && !isMathParagraph(child)) {
            return child.getChildNodes(0, false).getCount();
        }

        return 1;
    }

    /**
     * Only checked on entry, and only for shapes that wrap text. Each warning is deduplicated per
     * node through warnOnce.
     */
    private void checkWrapWarnings(WrapInfo info) {
        if (!cursor.current().isEnter()) {
            return;
        }

        Node parent = ancestry.getParent(cursor.current().getNode());

        /* Shapes inside a group shape are not checked. */
        if (parent != null && parent.getNodeType() == 17) {
            return;
        }

        if (!info.isWrapping()) {
            return;
        }

        switch (info.getWrapType()) {
        case 4:
            warnOnce("There are known issues with \"Tight\" text wrapping type. Wrapped content could be rendered " +
                    "differently.", cursor.current().getNode());
            break;
        case 5:
            warnOnce("There are known issues with \"Through\" text wrapping type. Wrapped content could be " +
                    "rendered differently.", cursor.current().getNode());
            break;
        default:
            break;
        }

        // For relative position 2, when there is an ancestor of type 7, a negative left indent on
        // the enclosing paragraph triggers a warning.
        if (info.getRelativePosition() == 2) {
            if (ancestry.findAncestor(cursor.current().getNode(), 7) != null) {
                Paragraph currentParagraph = (Paragraph) ancestry.findAncestor(cursor.current().getNode(),
                        8);

                if (currentParagraph.getParagraphFormat().getLeftIndent() < 0.0) {
                    warnOnce("Combination of paragraph indents and relative position of the nested floating object " +
                            "could result in unexpected rendered position.", cursor.current().getNode());
                }
            }
        }
    }

    /**
     * Returns true only the first time a text and source pair is seen. The warning goes to the
     * document's warning callback.
     */
    private boolean warnOnce(String text, Object source) {
        String key = text + ((source != null) ? source : "").toString();

        if (warnedMessages.contains(key)) {
            return false;
        }

        warnedMessages.add(key);
        CellRefUtil.notifyWarning(document.getWarningCallback(), text, source);

        return true;
    }

    /**
     * With useCurrent set to true, the span is chained after currentSpan, and the story context's
     * current element is left alone. Otherwise it extends the story chain. Either way the position
     * records the story root and type in force now.
     */
    private void pushSpan(LayoutElement next, boolean useCurrent) {
        LayoutElement previous;

        if (useCurrent) {
            previous = currentSpan;
            currentSpan = next;
        } else {
            previous = storyContext.getCurrent();
            storyContext.setCurrent(next);
        }

        SpanListPosition position = new SpanListPosition(
                next, previous,
                storyContext.storyRoot,
                storyContext.storyType);

        ListUtils.add(positions, position);
    }

    /**
     * Does not step the new position; its next stays null until advance() is called on it.
     */
    private SpanListPosition pushSpanList(ArrayList<LayoutElement> nexts) {
        SpanListPosition position = new SpanListPosition(
                nexts,
                storyContext.getCurrent(),
                storyContext.storyRoot,
                storyContext.storyType);

        ListUtils.add(positions, position);

        return position;
    }

    /**
     * For a phase 3 span, it returns true when the tag at the cursor is not parented by a
     * paragraph in the ancestry map, and false for every other phase.
     */
    private boolean isEndOfStructuredTag(SdtSpan span) {
        if (span.getPhase() == 3) {
            StructuredDocumentTag tag = span.getTag();

            if (tag == cursor.current().getNode()) {
                cursor.current().atEnd();
            }

            StructuredDocumentTag structuredTag = (StructuredDocumentTag) cursor.current().getNode();

            Node parent = ancestry.getParent(structuredTag);

            if (!(parent instanceof Paragraph)) {
                structuredTag.getLevel();
                return true;
            }
        }

        return false;
    }

    /**
     * A span is treated as skipped only when its parent is one of the listed container types and
     * nothing from this node to the end of that parent is a paragraph. For parent type 37, the
     * parent must also be a SystemNode.
     */
    private boolean shouldSkipNode() {
        if (cursor.current().getNode() instanceof BookmarkStart ||
                cursor.current().getNode() instanceof BookmarkEnd ||
                cursor.current().getNode() instanceof CommentRangeStart ||
                cursor.current().getNode() instanceof CommentRangeEnd) {
            cursor.current().isEnter();
        }

        Node parent = ancestry.getParent(cursor.current().getNode());

        switch (parent.getNodeType()) {
        case 3:
        case 4:
        case 18:
        case 19:
        case 20:
            return isFreeOfParagraphs(cursor.current().getNode());
        case 37:
            if (parent instanceof SystemNode) {
                return isFreeOfParagraphs(cursor.current().getNode());
            }
            break;
        default:
            break;
        }

        return false;
    }

    /**
     * Walks forward from the node, bounded by its parent in the ancestry map, and returns false at
     * the first type 8 node met.
     */
    private boolean isFreeOfParagraphs(Node node) {
        Node parent = ancestry.getParent(node);
        NodeWalker walker = new NodeWalker(node, 1, ancestry);

        while (walker.advance(parent, true, true, false, false, false)) {
            if (walker.getNode().getNodeType() == 8) {
                return false;
            }
        }

        return true;
    }

    /**
     * In simple mode no run iterator is made, and readCurrentText uses node text instead.
     */
    private void setRunCollection(RunCollection value) {
        if (!options.isSimpleMode()) {
            runIterator = new RunIterator(value, options);
        }
    }

    private void setRunSource(BookmarkRange range) {
        if (!options.isSimpleMode()) {
            runIterator = new RunIterator(range, options);
        }
    }

    /**
     * Header and footer story types register the base element's key before the new context is
     * pushed. The new context's current element starts as the given part, or null.
     */
    private void enterStory(int storyType, LayoutElement baseStory, LayoutElement current) throws Exception {
        if (StoryTypes.isHeaderFooter(storyType)) {
            if (baseStory instanceof ContentPart) {
                ElementTypes.register(baseStory.getKey());
            }
        }

        storyContext = storyContext.push(storyType, baseStory);
        storyContext.setCurrent(current);
    }

    /**
     * Drops back to the enclosing context, so every leave must match an earlier enter.
     */
    private void leaveStory() {
        storyContext.isRoot();
        storyContext = storyContext.parent;
    }

    /**
     * Climbs parents while each node is a direct child of math. It is true only when the climb
     * reaches a type 35 node that OfficeMathConverter accepts, or when the node itself is of that
     * type and is accepted.
     */
    private static boolean isInsideOfficeMath(Node node) {
        while (node.getNodeType() != 35) {
            if (!isDirectChildOfMath(node)) {
                return false;
            }

            node = node.getParentNode();
        }

        return OfficeMathConverter.isValid((OfficeMath) node);
    }

    /**
     * Null-safe check that the parent node exists and is of type 35.
     */
    private static boolean isDirectChildOfMath(Node node) {
        return node != null && node.getParentNode() != null && node.getParentNode().getNodeType() ==
                35;
    }

    /**
     * True when the parent is math and that parent does not itself sit directly under math.
     * Example: a run in math A inside math B is top-level only with respect to B's direct
     * children, not A's.
     */
    private static boolean isTopLevelMathChild(Node node) {
        return isDirectChildOfMath(node) && !isDirectChildOfMath(node.getParentNode());
    }

    /**
     * A math paragraph is a type 35 node whose math object type is 1.
     */
    private static boolean isMathParagraph(Node node) {
        return 35 == node.getNodeType() && ((OfficeMath) node).getMathObject().getMathObjectType() ==
                1;
    }

    /**
     * Linked chain of story frames, each pointing to its parent. Each frame holds the story type,
     * the element the story hangs from, and the last span pushed in it, which becomes the previous
     * link for the next span.
     */
    static final class StoryContext {
        public static StoryContext forStoryType(int storyType) {
            return new StoryContext(storyType, null, null);
        }

        /**
         * Rebuilds the chain for an element already placed in a layout. It chooses the story root
         * by story type and recurses from that root to build the parent frames, except for type 1.
         * The current element is set to the element just before the given one in its story, or
         * null when it is first.
         */
        public static StoryContext forStory(LayoutElement story) throws Exception {
            LayoutElement starting;
            int storyType;

            switch (storyType = story.getStory().getStoryType()) {
            case 1:
                starting = null;
                break;
            case 2:
            case 3:
                starting = ((NoteStory) findStoryRoot(story)).getRoot();
                break;
            case 4:
                starting = ((CommentStory) findStoryRoot(story)).getRoot();
                break;
            case 5:
                starting = ((TextBoxStory) story.getStory()).getRoot();
                break;
            default:
                // Other story types start from the first element of the owning body of the root
                // story's body story, and that element's key is registered when it is a
                // ContentPart.
                BlockContainer ownerBody = (BlockContainer) ((StoryContainer) story.getStory()).getRootStory()
                        .getBodyStory().getOwnerBody();

                starting = ownerBody.getFirstElement(true, true);

                if (starting instanceof ContentPart) {
                    ElementTypes.register(starting.getKey());
                }
                break;
            }

            LayoutEnumerator e = story.getStory().getElements().enumerate();
            e.seek(story);

            StoryContext context = new StoryContext(storyType, starting,
                    storyType != 1 ? forStory(starting) : null);

            context.current = e.movePrevious() ? (LayoutElement) e.current() : null;

            return context;
        }

        public LayoutElement getCurrent() {
            return current;
        }

        public void setCurrent(LayoutElement value) {
            current = value;
        }

        private LayoutElement current;

        public int storyType;
        public LayoutElement storyRoot;
        public StoryContext parent;

        public StoryContext push(int storyType, LayoutElement storyRoot) {
            return new StoryContext(storyType, storyRoot, this);
        }

        public boolean isRoot() {
            return parent == null;
        }

        /**
         * True only for the outermost frame when it is of story type 1.
         */
        public boolean isMainStoryRoot() {
            return storyType == 1 && parent == null;
        }

        private StoryContext(int storyType, LayoutElement storyRoot, StoryContext parent) {
            this.storyType = storyType;
            this.storyRoot = storyRoot;
            this.parent = parent;
        }
    }

    /* Remembers the current part of story types 2 to 4, one slot each. */
    static final class StoryPartCache {
        /**
         * Sentinel that separates a slot never looked up from a slot whose lookup found nothing
         * (null). It is compared by reference only.
         */
        private static ContentPart unsetMarker = new ContentPart(21514, null);

        /**
         * One slot per story type, indexed by toSlot. For example, story type 3 uses slot 1.
         */
        private ContentPart[] cacheSlots = {unsetMarker, unsetMarker, unsetMarker};
        private LayoutElement master;

        StoryPartCache(LayoutElement master) {
            if (master != null) {
                master.getStory();
            }

            this.master = master;

            // Without a master there is nothing to search, so the slots start as null.
            // getStoryPart then returns null without calling findStoryPart.
            if (this.master == null) {
                for (int i = 0; i < cacheSlots.length; i++) {
                    cacheSlots[i] = null;
                }
            }
        }

        /**
         * Looks up a slot lazily: the first request for a type runs findStoryPart and stores the
         * result, even when it is null. Later requests return the stored value until setStoryPart
         * replaces it.
         */
        final ContentPart getStoryPart(int storyType, StorySource source) throws Exception {
            if (master != null && master.getStory() != null) {
                master.getStory();
            }

            int slot = toSlot(storyType);
            ContentPart part = cacheSlots[slot];

            if (part == unsetMarker) {
                part = findStoryPart(storyType, source);

                cacheSlots[slot] = part;
            }

            return part;
        }

        /**
         * Called when an inline story closes, so the next story of the same type continues from
         * the part where this one ended.
         */
        final void setStoryPart(int storyType, ContentPart newValue) {
            int storySlot = toSlot(storyType);

            cacheSlots[storySlot] = newValue;
        }

        /**
         * When the source has no story, an empty or missing story group gives null, and a master
         * of the same story type gives the master's part; otherwise the search starts from the
         * master. The search walks the main story backwards and takes the first span of the
         * requested story type.
         */
        private ContentPart findStoryPart(int storyType, StorySource source) throws Exception {
            source.getStoryType();

            LayoutElement story = source;

            if (source.getStory() == null) {
                StoryGroup storyGroup = master.getContext().getStoryGroup(storyType, false);

                if (storyGroup == null || storyGroup.getElements().isEmpty()) {
                    return null;
                }

                if (master.getStoryType() == storyType) {
                    return (ContentPart) master.getPart();
                }

                story = master;
            }

            LayoutEnumerator e = master.getContext().getMainStory().getElements().enumerate();
            e.seek(story);

            while (e.movePrevious()) {
                LayoutElement span = (LayoutElement) e.current();

                if (span.getStoryType() != storyType) {
                    continue;
                }

                // Spans inside a comment give the part of the comment's partner, unless the
                // partner is the source itself, in which case the search keeps going further back.
                CommentElement comment = BuilderUtil.findAncestor(span, CommentElement.class);

                if (comment == null) {
                    span.getPart();
                }

                LayoutElement key;

                if (comment == null) {
                    key = span.getPart();
                } else {
                    if (comment.getPartner() == source) {
                        continue;
                    }

                    key = comment.getPartner().getPart();
                }

                // The key is unregistered before the part is returned for reuse.
                ElementTypes.unregister(key.getKey());
                return (ContentPart) key;
            }

            return null;
        }

        /**
         * Rejects story types that StoryTypes does not accept with IllegalArgumentException, and
         * otherwise maps story type 2 to slot 0.
         */
        private static int toSlot(int storyType) {
            if (!StoryTypes.isValid(storyType)) {
                throw new IllegalArgumentException(
                        "Specified argument was out of the range of valid values.\r\nParameter name: storyType");
            }

            return storyType - 2;
        }
    }

    /**
     * Builds the visible label runs placed before each comment's text and numbers comments in the
     * order they are labelled. Its counters live as long as the converter, so numbering runs
     * across the whole walk.
     */
    static final class CommentLabeler {
        private int commentCount;
        private int replyCount;
        private int parentReplyCount;
        /**
         * -1 means that no reply has been seen yet; it matches the parent id that getReplyLabel
         * treats as having no parent.
         */
        private int lastCommentParentId = -1;
        private DocumentSpanConverter owner;

        public CommentLabeler(DocumentSpanConverter owner) {
            this.owner = owner;
        }

        /**
         * Each label piece becomes a bold run inside one new paragraph that uses the style found
         * for 153, so the runs have a parent when the factory measures them. When that style
         * exists, the run's sizes are copied from it. Every resulting span is marked.
         */
        final ArrayList<LayoutElement> buildCommentRuns(CommentElement comment) throws Exception {
            Comment commentStart = (Comment) owner.cursor.current().getNode();

            String[] texts = buildLabel(comment, commentStart);
            DocumentBase doc = commentStart.getDocument();

            Paragraph labelParagraph = new Paragraph(doc);
            Style commentReference = doc.getStyles().findStyle(153, false);

            if (commentReference != null) {
                labelParagraph.getParagraphFormat().setStyle(commentReference);
            }

            ArrayList<LayoutElement> list = new ArrayList<LayoutElement>();

            for (String text : texts) {
                Run wordRun = new Run(doc, text);
                wordRun.getFont().setBold(true);

                if (commentReference != null) {
                    wordRun.getFont().setSize(commentReference.getFont().getSize());
                    wordRun.getFont().setSizeBi(commentReference.getFont().getSizeBi());
                }

                labelParagraph.appendChild(wordRun);

                LayoutElement label = owner.spanBuilder.createRun(wordRun, text, false);

                ListUtils.add(list, label);
            }

            for (LayoutElement span : list) {
                span.setMarker(true);
            }

            return list;
        }

        /**
         * The comment's index is increased before use, so the first comment gets 1. Simple
         * comments take their label from the revision group, and the others get an author and
         * initials label.
         */
        private String[] buildLabel(CommentElement xcomment, Comment word) {
            xcomment.setIndex(++commentCount);

            return xcomment.isSimple() ?
                    buildPlainLabel(word) : buildReplyLabel(xcomment, word);
        }

        /**
         * Example: with initials AB and parent id -1, successive comments give [AB1] and [AB2]. A
         * following comment with parent id 5 captures replyCount 2 and gives [AB3R2]. The author
         * label comes first, followed by ":" and a space as separate runs.
         */
        private String[] buildReplyLabel(CommentElement comment, Comment word) {
            String replyNumber = getReplyLabel(word);

            // The reply number is read before this increment, so it reflects how many comments
            // came before the first reply to this parent.
            ++replyCount;

            return new String[] {StringHelper.format("{0} [{1}{2}{3}]", RevisionStrings.getAuthorLabel()
                            , comment.getInitials(), replyCount, replyNumber), ":", " "};
        }

        /**
         * The label depends on which change the group carries. A group with an insert change must
         * have type 1, or this throws. A format change of type 1 gets no ":" and space pieces
         * after it.
         */
        private String[] buildPlainLabel(Comment comment) {
            String label;
            boolean addSeparator = true;
            RevisionGroup group = owner.revisionMapper.getGroup(comment);

            if (group.getInsertChange() != null) {
                if (group.getInsertChange().getType() != 1) {
                    throw new UnsupportedOperationException("Insertion revision is not supported.");
                }

                label = RevisionStrings.getInsertionLabel();
            } else if (group.getFormatChange() != null) {
                label = describeGroupCount(group, comment.getOwnerDocument());
                addSeparator = group.getFormatChange().getType() != 1;
            } else {
                group.getRevisionText();
                label = RevisionStrings.getUnknownLabel();
            }

            return addSeparator ? new String[] {label, ":", " "} : new String[] {label};
        }

        /**
         * Scans every group in document order and counts deletions up to and including the first
         * deletion whose key matches. It picks the all-moved label when the given group is itself
         * a deletion. Otherwise it picks the subsequent label if a matching non-deletion came
         * earlier, or the first label if not. The count is then formatted into the label.
         */
        private static String describeGroupCount(RevisionGroup group, Document doc) {
            StringUtils.checkNotNull(group.getKey());

            String label = "";
            boolean seenBefore = false;
            int deletionCount = 0;

            // The count is increased before the key check, so the matching deletion counts itself.
            // Example: groups [deletion, other, deletion with key k] give 2 for key k.
            for (RevisionGroup item : doc.getRevisions().getGroups()) {
                if (isDeletion(item)) {
                    ++deletionCount;
                }

                if (!StringHelper.keysEqual(item.getKey(), group.getKey())) {
                    continue;
                }

                if (isDeletion(item)) {
                    label = isDeletion(group) ? RevisionStrings.getAllMovedLabel() :
                            seenBefore ? RevisionStrings.getSubsequentLabel() : RevisionStrings.getFirstLabel();
                    break;
                }

                seenBefore = true;
            }

            StringUtils.checkNotNull(label);

            // When no matching deletion is found, the label stays empty and the result is empty
            // too.
            return StringHelper.format(label, deletionCount);
        }

        private static boolean isDeletion(RevisionGroup group) {
            return group.getFormatChange() != null && group.getFormatChange().getType() == 1;
        }

        /**
         * Comments without a parent get no suffix. When the parent changes, the reply count at
         * that moment is captured, so every reply to the same consecutive parent shares one R
         * number.
         */
        private String getReplyLabel(Comment word) {
            if (word.getParentId() == -1) {
                return "";
            }

            if (lastCommentParentId != word.getParentId()) {
                lastCommentParentId = word.getParentId();
                parentReplyCount = replyCount;
            }

            return StringHelper.format("R{0}", parentReplyCount);
        }
    }

    /**
     * Turns revision groups into Comment nodes and places them in the walk. Each comment is filed
     * under an anchor node, and flushComments inserts it into the ancestry map when the cursor
     * reaches that anchor.
     */
    static final class RevisionCommentMapper {
        /**
         * Links each built comment back to its group, so labels, styling and paragraph visibility
         * can consult the revision.
         */
        private HashMap<Comment, RevisionGroup> groupByComment = new HashMap<Comment, RevisionGroup>();
        /**
         * Anchor node to comments, in group order. A group goes here when it has no text-box flag,
         * and the list is flushed on a plain visit of the anchor. The marked map below holds
         * text-box comments for the other kind of visit.
         */
        private HashMap<Node, ArrayList<Node>> plainCommentsByNode = new HashMap<Node, ArrayList<Node>>();
        private HashMap<Node, ArrayList<Node>> markedCommentsByNode = new HashMap<Node, ArrayList<Node>>();
        private DocumentSpanConverter owner;

        /**
         * The mapper exists only when the document has revisions and the balloon setting is not 0.
         */
        public static RevisionCommentMapper create(DocumentSpanConverter spanner) {
            if (spanner.document.hasRevisions() && spanner.options.getRevisionOptions().getShowInBalloons() != 0) {
                return new RevisionCommentMapper(spanner);
            }

            return null;
        }

        /**
         * Groups for which buildComment returns null are not mapped. Several groups anchored at
         * the same node share one list, in group order.
         */
        private RevisionCommentMapper(DocumentSpanConverter owner) {
            this.owner = owner;

            for (int i = 0; i < this.owner.document.getRevisions().getGroups().getCount(); i++) {
                RevisionGroup group = this.owner.document.getRevisions().getGroups().get(i);

                RefBoolean hasText = new RefBoolean(false);
                Comment comment = buildComment(group, hasText);
                boolean useTextBox = hasText.get();

                if (comment != null) {
                    groupByComment.put(comment, group);

                    Node node = getAnchorNode(group);
                    HashMap<Node, ArrayList<Node>> commentLookup = useTextBox ?
                            markedCommentsByNode : plainCommentsByNode;
                    Ref<ArrayList<Node>> commentList = new Ref<ArrayList<Node>>(null);
                    boolean isNodeNew = !BuilderUtil.tryGetValue(commentLookup, node, commentList);
                    ArrayList<Node> comments = commentList.get();

                    if (isNodeNew) {
                        commentLookup.put(node, comments = new ArrayList<Node>());
                    }

                    ListUtils.add(comments, (Node) comment);
                }
            }
        }

        /**
         * Each anchor is flushed once, because its entry is removed on use. For runs, the leave
         * call reads the plain map and the enter call reads the marked map. Other nodes flush only
         * on the leave call: the plain map when the node is being entered and the marked map when
         * it is being left.
         */
        public final void flushComments(boolean pushing) {
            owner.cursor.current();
            NodeWalker current = owner.cursor.current();
            boolean isSafePlace = !(current.getNode() instanceof RunBase);

            if (isSafePlace && pushing) {
                return;
            }

            if (!isSafePlace && current.atEnd()) {
                return;
            }

            // Given the early returns, this is true for a non-run node that is not at its end, and
            // for a run on the leave call.
            boolean plain = !current.atEnd() && (!pushing || isSafePlace);
            HashMap<Node, ArrayList<Node>> commentLookup = plain ? plainCommentsByNode :
                    markedCommentsByNode;

            if (!commentLookup.containsKey(current.getNode())) {
                return;
            }

            ArrayList<Node> comments = commentLookup.get(current.getNode());

            BuilderUtil.removeKey(commentLookup, current.getNode());

            if (comments != null) {
                comments.size();
            }

            boolean isRangeStart = plain;
            boolean isPlaceAnchored = isSafePlace;
            Node mapped = current.getNode();

            // The first comment is placed under the anchor with the range-start and anchored
            // flags. Each following comment is placed under the comment before it with both flags
            // false, so the comments form a chain.
            for (Node markup : comments) {
                Comment comment = (Comment) markup;

                owner.ancestry.put(comment, mapped, isRangeStart, isPlaceAnchored);
                mapped = comment;
                isRangeStart = false;
                isPlaceAnchored = false;
            }

            owner.peekPosition();

            // A plain flush at a non-run node needs no rewind, because the walk has not yet passed
            // the place where the comments were inserted.
            if (plain && isSafePlace) {
                return;
            }

            if (pushing) {
                return;
            }

            /* Step again from the saved cursor so the inserted comments are walked too. */
            owner.cursor = owner.savedCursor.copy();
            // The rewind happens only on leave calls: at a non-run node that is at its end, or at
            // a run.
            owner.cursor.moveNext(true);

            if (owner.cursor.current().getNode() == comments.get(0)) {
                owner.cursor.current().isEnter();
            }
        }

        final RevisionGroup getGroup(Comment comment) {
            comment.getNodeType();

            return BuilderUtil.getValue(groupByComment, comment);
        }

        /**
         * Only paragraphs in story type 4 are affected. A paragraph with a marker is hidden. For
         * comments from groups without revision text, the paragraph is hidden when the group's
         * last node is of type 8. Other paragraphs are reset and shown.
         */
        final void markCommentParagraph(ContentPart span) {
            int storyType = owner.storyContext.storyType;

            if (storyType != 4) {
                return;
            }

            Paragraph commentParagraph = (Paragraph) owner.cursor.current().getNode();

            if (commentParagraph.getMarker() != null) {
                span.setHidden(true);
            } else {
                Comment parent = (Comment) commentParagraph.getAncestor(19);
                RevisionGroup group;

                if ((group = BuilderUtil.getValue(groupByComment, parent)) != null && group.getRevisionText() ==
                        null) {
                    ArrayList<Node> nodes = group.getNodes();
                    span.setHidden(nodes.size() > 0 && nodes.get(nodes.size() - 1).getNodeType() ==
                            8);
                } else {
                    span.reset();
                    span.setHidden(false);
                }
            }
        }

        /**
         * Comments that come from a revision group are marked. For groups with revision text, the
         * pinned state follows the root node's type: types 1 and 2 are pinned. Type 8 is pinned
         * unless it is moved or has flag bit 1 set, and other types leave the pinned state
         * unchanged.
         */
        final void applyGroupStyle(CommentElement comment) {
            RevisionGroup group = getGroup((Comment) owner.cursor.current().getNode());

            if (group == null) {
                return;
            }

            comment.setMarked(true);

            if (group.getRevisionText() == null) {
                return;
            }

            boolean isVisualComment;

            switch (group.getRootNode().getNodeType()) {
            case 1:
            case 2:
                isVisualComment = true;
                break;
            case 8:
                int flags = group.getFlags();

                isVisualComment = !group.isMoved() && (flags & 1) == 0;
                break;
            default:
                return;
            }

            comment.setPinned(isVisualComment);
        }

        /**
         * Setting 1 shows only groups with revision text. Setting 2 also shows format changes and
         * type 1 insert changes. Setting 0 and any other value show nothing.
         */
        private boolean shouldShowInBalloons(RevisionGroup group) {
            switch (owner.options.getRevisionOptions().getShowInBalloons()) {
            case 0:
                return false;
            case 1:
                return group.getRevisionText() != null;
            case 2:
                return group.getRevisionText() != null ||
                        group.getFormatChange() != null ||
                        (group.getInsertChange() != null &&
                                group.getInsertChange().getType() == 1);
            default:
                return false;
            }
        }

        /**
         * isTextBox is cleared first, so it is true only when a group without insert or format
         * change has flag bit 1 set. Format changes of type 1 get an empty paragraph.
         */
        private Comment buildComment(RevisionGroup group, RefBoolean isTextBox) {
            isTextBox.set(false);

            if (!shouldShowInBalloons(group)) {
                return null;
            }

            Comment baking = new Comment(owner.document);

            if (group.getInsertChange() != null) {
                appendGroupContent(group, baking);
            } else {
                if (group.getFormatChange() != null) {
                    if (group.getFormatChange().getType() != 1) {
                        appendGroupContent(group, baking);
                    } else {
                        baking.appendChild(new Paragraph(owner.document));
                    }
                } else {
                    group.getRevisionText();
                    baking.appendChild(new Paragraph(owner.document));
                    baking.getFirstParagraph().appendChild(new Run(owner.document, group.getText()));

                    isTextBox.set((group.getFlags() & 1) != 0);
                }
            }

            return baking;
        }

        /**
         * Runs of revision kind 6 are collected in order. Before any type 8 paragraph is met, they
         * go into the comment's last paragraph when there is one; otherwise they go into a buffer.
         * Each type 8 paragraph gets a shallow copy, and the buffered runs move into it. Runs left
         * over at the end go into a new trailing paragraph.
         */
        private void appendGroupContent(RevisionGroup group, Comment comment) {
            Paragraph paragraph = comment.getLastParagraph();
            final Paragraph back = new Paragraph(owner.document);

            for (Node node : group.getNodes()) {
                if (node.getRevisionKind() == 6) {
                    if (paragraph == null) {
                        paragraph = back;
                    }

                    Node copy = node;

                    // Shapes of type 18 that are not inline are replaced by a placeholder text run
                    // before cloning.
                    if (node.getNodeType() == 18 &&
                            !((Shape) node).isInline()) {
                        copy = new Run(node.getDocument(),
                                RevisionStrings.getPlaceholderText());
                    }

                    Node clone = copy.deepClone(true);
                    // The clone is treated as a run, so every node of revision kind 6 is expected
                    // to be a RunBase or to have been replaced by the placeholder run.
                    clearCommentStyle(((RunBase) clone).getRunPr_IInline());

                    paragraph.appendChild(clone);
                } else if (node.getNodeType() == 8) {
                    Paragraph source = (Paragraph) node;
                    Paragraph newParagraph = (Paragraph) source.deepClone(false);

                    clearCommentStyle(newParagraph.getParagraphProps());
                    comment.appendChild(newParagraph);

                    while (back.hasChildNodes()) {
                        newParagraph.appendChild(back.getFirstChild());
                    }

                    // After a paragraph copy, paragraph is null, so the runs that follow go to the
                    // buffer and end up in the next paragraph copy.
                    paragraph = null;
                }
            }

            if (!back.hasChildNodes()) {
                return;
            }

            comment.appendChild(new Paragraph(owner.document));

            while (back.hasChildNodes()) {
                comment.getLastParagraph().appendChild(back.getFirstChild());
            }
        }

        /**
         * Removes the listed attribute keys from the copied paragraph or run properties before
         * they are placed in the balloon comment.
         */
        private static void clearCommentStyle(WordAttrCollection box) {
            box.remove(12);
            box.remove(10010);
            box.remove(14);
            box.remove(15);
            box.remove(13);
        }

        /**
         * Root types 1 and 2 anchor at the first child of the first section's body or of the
         * section's body. Other root types anchor at the root itself, except moved type 8
         * paragraphs that contain a run.
         */
        private static Node getAnchorNode(RevisionGroup group) {
            Node canParagraph = group.getRootNode();

            switch (canParagraph.getNodeType()) {
            case 1:
                canParagraph = ((Document) canParagraph).getFirstSection().getBody().getFirstChild();
                break;
            case 2:
                canParagraph = ((Section) canParagraph).getBody().getFirstChild();
                break;
            case 8:
                if (group.isMoved()) {
                    /* Anchor a moved paragraph at its first run. */
                    Paragraph paragraph = (Paragraph) canParagraph;
                    Run run = paragraph.findRun(false);

                    if (run != null) {
                        canParagraph = run;
                    }
                }

                break;
            default:
                break;
            }

            return canParagraph;
        }
    }
}
