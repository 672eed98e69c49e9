package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.zz2;
import com.belvovio.merger.internal.c.a.w.internal.zzMj;
import com.belvovio.merger.internal.c.a.w.internal.zzW0R;
import com.belvovio.merger.internal.c.a.w.internal.zzW8a;
import com.belvovio.merger.internal.c.a.w.internal.zzW9L;
import com.belvovio.merger.internal.c.a.w.internal.zzXFQ;
import com.belvovio.merger.internal.c.a.w.internal.zzXg0;
import com.belvovio.merger.internal.c.a.w.internal.zzXwR;
import com.belvovio.merger.internal.c.a.w.internal.zzYYv;
import com.belvovio.merger.internal.c.a.w.internal.zzYea;
import com.belvovio.merger.internal.c.a.w.internal.zzYuZ;
import com.belvovio.merger.internal.c.a.w.internal.zzZVA;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the document node tree from reader input, keeping a stack of open containers
 * and a stack of open field characters.
 */
final class DocumentWriter{
    ArrayList<Comment> comments = new ArrayList<Comment>();
    private static zzWe8 fieldFormat = new zzWe8();
    private zzYw2 context;
    private zzXwR<CompositeNode> containerStack = new zzXwR<CompositeNode>();
    private zzXwR<FieldState> fieldStack = new zzXwR<FieldState>();
    private boolean restrictedMode;
    private zzXgu cachedRowFormat;
    private ArrayList<Node> pendingNodes = new ArrayList<Node>();
    private ArrayList<PendingRun> pendingRuns = new ArrayList<PendingRun>();
    private int nextId;
    private int cellCount;
    private zzW8a<zzXKR> commentIndex = new zzW8a<zzXKR>();
    /**
     * Far-east fonts with one of these charsets need no substitute.
     */
    private static ArrayList<Integer> eastAsiaCharsets = zz2.zzXO5(128, 129, 134, 136);
    private static char[] lineBreaks = { '\r', '\n' };
    /* Serif font names; a match selects MS Mincho as the far-east font. */
    private static final zzYuZ serifFonts = new zzYuZ("Times New Roman", "Cambria", "Century",
            "Courier");

    /**
     * Creates a writer bound to the given builder context and pushes the document as the root container.
     */
    DocumentWriter(zzYw2 context) {
        zzXg0.zzYab(zzYw2.class);
        this.context = context;
        pushContainer(this.context.getDocument());
        this.nextId = 0;
    }

    /**
     * Passes the zza1 class to zzXg0.zzYab.
     */
    static void initialize() {
        zzXg0.zzYab(zza1.class);
    }

    /**
     * Closes the last section and applies the reference styles to all footnotes of the document.
     */
    final void processFootnotes() throws Exception {
        zzXg0.zzYab(zza1.class);
        if (getContainer().getNodeType() == 8) {
            context.getDocument();
        }
        // The last section is closed in restricted mode before notes are styled.
        insertSectionBreak(true);
        // Every footnote and endnote in the document, at any depth, is restyled once the document
        // is complete.
        Iterator iterator = context.getDocument().getChildNodes(20, true).iterator();
        while (iterator.hasNext()) {
            processFootnote((Footnote) (Node) iterator.next());
        }
    }

    /**
     * Closes the current section, copying the current section format to it. Inside a header/footer
     * story outside restricted mode a page break is inserted instead; a restricted section without
     * a body hands its headers and footers to the previous section and is removed.
     */
    final void insertSectionBreak(boolean restricted) throws Exception {
        // In a header or footer story without restricted mode a section break becomes a page
        // break.
        if (getContainer().getNodeType() == 4 && !restricted) {
            insertText(ControlChar.PAGE_BREAK);
            return;
        }
        restrictedMode = restricted;
        prepareContainer();
        if (getContainer().getNodeType() == 2) {
            Section section = (Section) getContainer();
            zzXwO sectionFormat = getFormatContext().zzZ8h();
            section.zzXa((zzXwO) sectionFormat.zzX6h());
            if (context.zzWJj().getUseSystemLcid()) {
                section.zzZ8h().zzWcg();
            }
            if (section.zzW7D()) {
                zzXwO documentProperties = new zzXwO();
                context.zzVT3(documentProperties);
                // The page starting number is copied only when property 2200 is present.
                if (documentProperties.zzwN(2200)) {
                    section.zzZ8h().setPageStartingNumber(documentProperties.getPageStartingNumber());
                }
            } else if (restricted && section.getBody() == null) {
                Section surviving = (Section) section.zzWFG(2);
                for (int i = section.getHeadersFooters().getCount() - 1; i >= 0; i--) {
                    int type = section.getHeadersFooters().get(i).getHeaderFooterType();
                    if (surviving.getHeadersFooters().getByHeaderFooterType(type) != null) {
                        surviving.getHeadersFooters().getByHeaderFooterType(type).remove();
                    }
                    surviving.appendChild(section.getHeadersFooters().getByHeaderFooterType(type));
                }
                section.remove();
            }
            popContainer();
        }
    }

    /**
     * Starts building a header or footer story of the requested type.
     */
    final void insertHeaderFooter(int headerType) {
        restrictedMode = false;
        // While only the document is current, a section is opened first so the story has an owner.
        if (getContainer().getNodeType() == 1) {
            ensureSection();
        }
        Section section = getContainer().getNodeType() == 2
                ? (Section) getContainer()
                : (Section) getContainer().getAncestor(2);
        HeaderFooter headerFooter = new HeaderFooter(context.getDocument(), headerType);
        pushContainer(headerFooter);
        context.zzXpG().zzXVe();
        // An existing story of the mapped type is removed, so a section holds one story per type.
        Story existing = section.zzYUN(zzXSe.zzWPu(headerType));
        if (existing != null) {
            section.removeChild(existing);
        }
        section.zzZsM(headerFooter);
    }

    /**
     * Closes the current header or footer story and resumes normal body-input mode.
     */
    final void closeHeaderFooter() {
        // Restricted mode keeps ensureParagraph from creating paragraphs while open tables are
        // closed.
        restrictedMode = true;
        while (advanceCell()) {
        }
        if (getContainer().getNodeType() == 4) {
            HeaderFooter headerFooter = (HeaderFooter) getContainer();
            // An empty story gets one paragraph with style 0.
            if (headerFooter.zzYsk() == null) {
                restrictedMode = false;
                getFormatContext().zzXgJ().zzZJC(0);
                ensureParagraph();
            }
            headerFooter.isLinkedToPrevious(false);
            context.zzXpG().zzZG8();
            popContainer();
        }
        restrictedMode = false;
    }

    /**
     * Pushes the document and a new zzYdl container registered under the given id.
     */
    final void startRange(int level) {
        // Pushes two containers; finishBlock pops the same two.
        pushContainer(context.getDocument());
        zzYdl range = new zzYdl(context.getDocument(), level);
        context.getDocument().zzXEl().zzmP(level, range);
        pushContainer(range);
    }

    /**
     * Finishes an open paragraph and pops two containers.
     */
    final void finishBlock() {
        if (getContainer().getNodeType() == 8) {
            ensureParagraph();
        }
        getContainer();
        popContainer();
        getContainer().getNodeType();
        popContainer();
    }

    /**
     * Finishes the current paragraph, creating one first when not in restricted mode, and pops it.
     */
    final void ensureParagraph() {
        // Containers of type 27 are popped first when zzXsx.zzWZ accepts them.
        while (getContainer().getNodeType() == 27) {
            popIfEmpty();
        }
        // In restricted mode an existing paragraph is closed but no new one is created.
        if (getContainer().getNodeType() != 8 && !restrictedMode) {
            prepareInsert(null);
        }
        if (getContainer().getNodeType() == 8) {
            Paragraph paragraph = (Paragraph) getContainer();
            Row row = zzXg0.zzmP(paragraph.getAncestor(6), Row.class);
            // Paragraph formatting depends on whether the paragraph lies inside a row.
            paragraph.zzmP(getFormatContext().zzYeX(row != null));
            paragraph.zzXv6(getFormatContext().zzWrc());
            popContainer();
        }
    }

    /**
     * Inserts text into the current container: unescapes it, splits it at line breaks and defers it
     * while the current row is full or a type 91 destination is active.
     */
    final void insertText(String text) throws Exception {
        // A page break arriving while a table is current first closes that table.
        if (zzW9L.zzX8i(text, ControlChar.PAGE_BREAK) && getContainer().getNodeType() == 5) {
            advanceCell();
        }
        // With zzZoQ set the text goes through zzY5n.zzYgo; otherwise only the escape "\:" is
        // reduced, so "a\:b" becomes "a:b".
        String processed = context.zzZoQ ? zzY5n.zzYgo(text) : text.replace("\\:", ":");
        // With zzYhE set every double quote is escaped, so "x" in quotes becomes \"x\".
        String displayText = context.zzYhE ? processed.replace("\"", "\\\"") : processed;
        if (context.zzWJj().getRecognizeUtf8Text()) {
            displayText = recodeUtf8(displayText);
        }
        zzWe8 format = getFormatContext().zzWrc();
        TextScan textInfo = new TextScan(displayText);
        if (textInfo.hasSpecial && needsEastAsiaFont(format, context.getDocument().zzVYo())) {
            setEastAsiaFont(format);
        }
        // While the current row already holds its full set of cells, or a type 91 destination is
        // active, the run is buffered together with the container type and cursor type current
        // now. Those values decide where and whether it is flushed later.
        if (isRowFull() || isInControl()) {
            zz2.zzmP(pendingRuns,
                    new PendingRun(new Run(context.getDocument(), displayText, format), getContainer().getNodeType(), getCursorType()));
        } else {
            // Clearing restricted mode lets prepareInsert open a body and paragraph for the text
            // if none is current.
            restrictedMode = false;
            if (textInfo.hasLineBreak) {
                appendLines(displayText, format);
            } else {
                appendText(displayText, format);
            }
        }
    }

    /**
     * Reports whether the current destination type is 91.
     */
    private boolean isInControl() {
        if (context.zzmg().zzMn().zzYcu().getType() == 91) {
            return true;
        }
        return false;
    }

    /**
     * Appends a sub-document node.
     */
    final void insertSubDocument(SubDocument data) {
        appendChild(data);
    }

    /**
     * Reinterprets the text's code-page bytes when the detected encoding equals zzYea.zzWkC()
     * (UTF-8 text recognition).
     */
    private String recodeUtf8(String value) throws Exception {
        String result = value;
        zzYea raw = zzYea.zzW9R(context.getCodePage());
        byte[] bytes = raw.zzWUZ(value);
        zzYea detected = zzXFQ.zzWJL(new zzYYv(bytes));
        if (detected.equals(zzYea.zzWkC())) {
            result = raw.zzXz6(zzYea.zzmP(detected, raw, bytes));
        }
        return result;
    }

    /**
     * Appends a plain run, deferring it when the text is a bare blank outside a type 8, 27 or 35 container.
     */
    private void appendText(String text, zzWe8 format) {
        // A lone blank outside a paragraph or block container is buffered instead of appended, so
        // it does not make prepareInsert open a new paragraph just for whitespace.
        if (" ".equals(text) && !isInBlockOrStory()) {
            zz2.zzmP(pendingRuns,
                    new PendingRun(new Run(context.getDocument(), text, format), getContainer().getNodeType(), getCursorType()));
        } else {
            appendChild(new Run(context.getDocument(), text, format));
        }
    }

    /**
     * Appends each line fragment as its own run, finishing a paragraph between lines.
     */
    private void appendLines(String text, zzWe8 format) {
        // Each fragment becomes its own run with the same format, and a paragraph is finished
        // between fragments but not after the last. For example, "a\nb" yields run "a", a
        // paragraph end, then run "b" left open.
        String[] lines = zzW9L.zzXcX(text, lineBreaks);
        for (int i = 0; i < lines.length; i++) {
            appendChild(new Run(context.getDocument(), lines[i], format));
            if (i < lines.length - 1) {
                ensureParagraph();
            }
        }
    }

    /**
     * Inserts a special character with the current run properties.
     */
    final void insertSpecialChar(char ch) {
        appendChild(new SpecialChar(context.getDocument(), ch, getFormatContext().zzWrc()));
    }

    /**
     * Inserts a form-field node.
     */
    final void insertFormField(zzYhy data) {
        appendChild(new FormField(context.getDocument(), data, getFormatContext().zzWrc()));
    }

    /**
     * Starts a field by appending the field-start character and pushing its field state.
     */
    final FieldStart startField() {
        // The field start is created with type 0; the real field type is determined later when
        // zzYid is built in finishField.
        FieldStart begin = new FieldStart(context.getDocument(), fieldFormat, 0);
        appendChild(begin);
        fieldStack.push(new FieldState(begin));
        return begin;
    }

    /**
     * Inserts the field separator carrying field data and pushes its state, unless a separator is already open.
     */
    final void separateField(zzYOX data) {
        // Only one separator per field: a second separate request while the top entry is already a
        // separator (type 23) is ignored.
        if (fieldStack.size() > 0
                && fieldStack.peek().getFieldChar().getNodeType() == 23) {
            return;
        }
        FieldSeparator separator = new FieldSeparator(context.getDocument(), fieldFormat, 0, data);
        appendChild(separator);
        fieldStack.push(new FieldState(separator));
    }

    /**
     * Inserts the field-end character, finishing the current field.
     */
    final FieldEnd endField() throws Exception {
        return finishField((FieldEnd) null);
    }

    /**
     * Creates a new field-end character carrying the field format.
     */
    final FieldEnd createFieldEnd() {
        return new FieldEnd(context.getDocument(), fieldFormat, 0, false);
    }

    /**
     * Finishes a field: completes its characters, propagates run format, and processes the field by type.
     */
    final FieldEnd finishField(FieldEnd end) throws Exception {
        // Inside a row the field stack is left untouched and a fresh field end is returned without
        // being appended anywhere.
        if (getContainer().getNodeType() == 6) {
            return createFieldEnd();
        }
        FieldEnd fieldEnd = ensureFieldEnd(end);
        CompositeNode anchor = getContainer();
        // Three cases follow. With no end supplied, a new one is appended here. A supplied end is
        // moved into the current container when a separator is open. Otherwise it stays where it
        // is, and its parent becomes the anchor for any separator inserted below.
        if (end == null) {
            appendChild(fieldEnd);
        } else if (isFieldStateType(23)) {
            end.remove();
            appendChild(end);
        } else {
            anchor = end.getParentNode();
        }
        // The stack holds the separator above its start, so an open separator is popped first and
        // the field start must be the next entry. The cast fails if anything else is there.
        FieldSeparator separator = isFieldStateType(23)
                ? (FieldSeparator) fieldStack.pop().getFieldChar()
                : null;
        isFieldStateType(22);
        boolean ended = fieldStack.peek().isEnded();
        FieldStart start = (FieldStart) fieldStack.pop().getFieldChar();
        zzYid info = new zzYid(start, separator, fieldEnd);
        // Start, end, separator and any form field between start and separator take a copy of the
        // format of the run that zzX2i(21) finds from the field start.
        Run run = zzXg0.zzmP(info.getStart().zzX2i(21), Run.class);
        if (run != null) {
            info.getStart().zzXa((zzWe8) run.zzXG3().zzX6h());
            info.getEnd().zzXa((zzWe8) run.zzXG3().zzX6h());
            if (info.getSeparator() != null) {
                info.getSeparator().zzXa((zzWe8) run.zzXG3().zzX6h());
            }
            FormField formField = (FormField) findFieldCharBetween(info.getStart(), info.getSeparator(), 25);
            if (formField != null) {
                formField.zzXa((zzWe8) run.zzXG3().zzX6h());
            }
        }
        info.zzH1();
        // A field type for which zzYvQ is nonzero always ends up with a separator before its end.
        // For other types an existing separator is removed together with the nodes zzZUL covers up
        // to the end.
        boolean required = zzG.zzYvQ(info.getFieldType()) != 0;
        if (required && info.getSeparator() == null) {
            info.zzVT3(new FieldSeparator(context.getDocument(), fieldFormat, info.getFieldType()));
            anchor.insertBefore(info.getSeparator(), info.getEnd());
        } else if (!required && info.getSeparator() != null) {
            zzYVV.zzZUL(info.getSeparator(), info.getEnd());
            info.zzVT3((FieldSeparator) null);
        }
        // The end records whether the field now has a separator.
        info.getEnd().zzcv(info.getSeparator() != null);
        if (info.getFieldType() == 57) {
            applyFieldFormat(info);
        } else {
            info.zzWko();
            Shape shape = findShapeAfter(info.getSeparator());
            zzXsx.zzmP(info, shape, context.zzWJj());
        }
        // A type 88 field whose state is not marked ended and whose result is empty is updated at
        // once. Empty means the end directly follows the separator, or the start when there is no
        // separator.
        if (info.getFieldType() == 88 && !ended && (info.getEnd().getPreviousSibling() == info.getSeparator()
                || info.getEnd().getPreviousSibling() == info.getStart())) {
            info.getEnd().getField().update();
        }
        return fieldEnd;
    }

    /**
     * Returns the first form-field node (type 25) strictly between two nodes, or {@code null}.
     */
    private static Node findFieldCharBetween(Node from, Node to, int type) {
        if (from == null || to == null) {
            return null;
        }
        for (Node node = from.getNextSibling(); node != null && node != to; node = node.getNextSibling()) {
            if (node.getNodeType() == 25) {
                return node;
            }
        }
        return null;
    }

    /**
     * Uses the supplied field-end character when present, or creates one.
     */
    private FieldEnd ensureFieldEnd(FieldEnd end) {
        if (end == null) {
            return createFieldEnd();
        }
        return end;
    }

    /**
     * Handles a type 57 field by putting its character and font into the run that follows the field start.
     */
    private static void applyFieldFormat(zzYid info) {
        Run run = zzXg0.zzmP(info.getStart().zzX2i(21), Run.class);
        if (run != null) {
            info.getStart().zzX2i(21);
            info.getEnd().zzWFG(21);
            zzZZ4 font = zzZZ4.zzWJL(info);
            if (zzMj.zzXOk(font.getFontName())) {
                run.zzXG3().setName(zzWe8.zzZgi());
                run.zzXG3().zzjh(font.getFontName());
            }
            run.setText(Character.toString(zzW0R.zzXVy(font.zzYMi())));
            info.zzPb();
        }
    }

    /**
     * Appends a shape that has no parent yet and applies the current run properties to it.
     */
    final void insertShape(ShapeBase shape) {
        // A shape that already has a parent is ignored entirely, including formatting.
        if (shape.getParentNode() != null) {
            return;
        }
        // Inside a type 17 container the shape is pushed and becomes the current container.
        if (getContainer().getNodeType() != 17) {
            appendChild(shape);
        } else {
            appendAndPush(shape);
        }
        shape.zzXa(getFormatContext().zzWrc());
        shape.isLayoutInCell(false);
    }

    /**
     * Pops the current container, then flushes pending buffered runs.
     */
    final void flushPending() {
        getContainer();
        popContainer();
        flushPendingRuns();
    }

    /**
     * Calls zzXVe on the builder state.
     */
    final void resetState() {
        context.zzXpG().zzXVe();
    }

    /**
     * Ends the current nested text: finishes the paragraph or unwinds open tables,
     * then restores the builder state.
     */
    final void handleParagraphEnd() {
        restrictedMode = true;
        // With table input active or a table current, tables are unwound unless a type 18
        // container is current, which only gets its paragraph closed.
        if (context.zzXpG().zzY5B() || getContainer().getNodeType() == 5) {
            if (getContainer().getNodeType() != 18) {
                unwindContainers();
            } else {
                ensureParagraph();
            }
        } else {
            ensureParagraph();
            context.zzXpG().zzZG8();
            restrictedMode = false;
            return;
        }
        context.zzXpG().zzZG8();
        restrictedMode = false;
    }

    /**
     * Appends a footnote node after calling zzXVe on the builder state.
     */
    final void appendFootnote(Footnote note) {
        context.zzXpG().zzXVe();
        appendChild(note);
    }

    /**
     * Finishes a footnote: sets zzZ1W(1) when the document footnote setting is 0 or 3, closes the
     * open paragraph and tables, pops the footnote and restores the builder state.
     */
    final void insertFootnoteReference(Footnote note) {
        // Note setting values 0 and 3 both set zzZ1W(1).
        if (context.getDocument().zzWYE().zzWr5.zzXOB() == 0
                || (context.getDocument().zzWYE().zzWr5.zzXOB() == 3)) {
            note.zzZ1W(1);
        }
        ensureParagraph();
        while (advanceCell()) {
        }
        getContainer().getNodeType();
        popContainer();
        context.zzXpG().zzZG8();
    }

    /**
     * Inserts a comment, inside the last cell when a table is current, and records it in the comment index.
     */
    final void insertComment(Comment comment) {
        context.zzXpG().zzXVe();
        // With a table current, the comment goes into the last cell of its last row.
        if (getContainer().getNodeType() != 5) {
            prepareInsert(comment);
            appendAndPush(comment);
        } else {
            Table table = (Table) getContainer();
            table.getLastRow().getLastCell().zzZsM(comment);
            pushContainer(comment);
        }
        commentIndex.set(comment.getId(), comment);
    }

    /**
     * Reassigns a comment to a new identifier and repoints the comment index.
     */
    final void changeCommentId(Comment comment, int newId) {
        int oldId = comment.getId();
        zzXKR identity = commentIndex.get(newId);
        // If another comment already holds the new id, the two swap: that comment takes the old id
        // and the index entry for it.
        if (identity != null && newId != oldId) {
            identity.setIdInternal(oldId);
            commentIndex.set(oldId, identity);
        } else {
            commentIndex.remove(oldId);
        }
        comment.setIdInternal(newId);
        commentIndex.set(newId, comment);
    }

    /**
     * Finishes the paragraph, pops the current container and restores the builder state.
     */
    final void finishRunGroup() {
        ensureParagraph();
        getContainer().getNodeType();
        popContainer();
        context.zzXpG().zzZG8();
    }

    /**
     * Inserts the node into the last cell paragraph when the current row is full,
     * otherwise appends it to the current content.
     */
    final void insertNodeInCell(Node node) {
        if (isRowFull()) {
            Row row = (Row) getContainer();
            Cell lastCell = row.getLastCell();
            Paragraph paragraph = (Paragraph) lastCell.zzZZO();
            paragraph.zzZsM(node);
        } else {
            appendChild(node);
        }
    }

    /**
     * Buffers or appends a bookmark start.
     */
    final void insertBookmarkStart(BookmarkStart node) {
        bufferOrAppend(node);
    }

    /**
     * Buffers or appends a bookmark end.
     */
    final void insertBookmarkEnd(BookmarkEnd node) {
        bufferOrAppend(node);
    }

    /**
     * Gives the node the next sequential id, then buffers or appends it.
     */
    final void insertIdNode(zzX4v node) {
        // Ids start at 0 for each writer and increase by one per node.
        node.setId(nextId);
        nextId++;
        bufferOrAppend(node);
    }

    final void appendNode(zzVUg node) {
        bufferOrAppend(node);
    }

    /**
     * Buffers or appends the editable-range start boundary node.
     */
    final void insertEditableStart(EditableRangeStart node) {
        bufferOrAppend(node);
    }

    /**
     * Buffers or appends the editable-range end boundary node.
     */
    final void insertEditableEnd(EditableRangeEnd node) {
        bufferOrAppend(node);
    }

    /**
     * Closes tables while the builder state asks for it and a table could still be closed.
     */
    final void finishCellText() {
        // Stops as soon as advanceCell closes no table, even if zzW4I still holds.
        if (context.zzXpG().zzWF3()) {
            boolean advance = true;
            while (context.zzXpG().zzW4I() && advance) {
                advance = advanceCell();
            }
        }
    }

    /**
     * Closes the current paragraph, cell and row and, when a table is then current, finishes and pops it.
     * Returns whether a table was closed.
     */
    final boolean advanceCell() {
        boolean advanced = false;
        if (getContainer().getNodeType() == 8) {
            ensureParagraph();
        }
        if (getContainer().getNodeType() == 7) {
            popContainer();
        }
        finishRow();
        if (getContainer().getNodeType() == 5) {
            mergeTailRow();
            // The row format is read before the pop and reread when still inside a cell. It is
            // passed to zzmP only when zzWF3 is false.
            zzXgu currentRowFormat = context.zzXpG().zzVVD();
            popContainer();
            context.zzXpG().zzZG8();
            if (context.zzXpG().isInCell()) {
                currentRowFormat = context.zzXpG().zzVVD();
            }
            if (currentRowFormat != null && !context.zzXpG().zzWF3()) {
                currentRowFormat.zzmP(context.zzXpG().zzVVD());
            }
            advanced = true;
        }
        return advanced;
    }

    /**
     * Moves the content of a trailing one-cell row out of the table and removes that row.
     */
    private void mergeTailRow() {
        // The trailing row is left alone when the builder state reports the last row or zzW4I.
        if (context.zzXpG().isLastRow() || context.zzXpG().zzW4I()) {
            return;
        }
        Table table = zzXg0.zzmP(containerStack.peek(), Table.class);
        // Only a table with more than one row qualifies, whose last row has a single cell that is
        // not the zzWVs cell. That cell's content starting from its first child goes to zz8d
        // before the row is removed.
        if (table != null && table.getRows().getCount() > 1 && table.getLastRow().getCells().getCount() == 1
                && context.zzXpG().zzWVs() != table.getLastRow().getLastCell()) {
            table.zz8d(table.getLastRow().getLastCell().getFirstChild(), null);
            table.getLastRow().remove();
        }
    }

    /**
     * Shifts each row's offset (attribute 5102) by the smallest offset in the table and removes the attribute.
     */
    static void normalizeRowIndexes(Table table) {
        int min = Integer.MAX_VALUE;
        if (table.getFirstRow() != null) {
            // Only the first row is marked with attribute 5112.
            table.getFirstRow().zzVVD().zzZqs(5112, Boolean.TRUE);
        }
        Iterator iterator = table.getRows().iterator();
        while (iterator.hasNext()) {
            Row row = (Row) iterator.next();
            // Every row must carry attribute 5102 as an Integer, or the cast fails. The attribute
            // is removed afterwards, so a table can be normalized only once.
            int current = (Integer) row.zzVVD().zzZ31(5102);
            if (current < min) {
                min = current;
            }
        }
        Iterator rowIterator = table.getRows().iterator();
        while (rowIterator.hasNext()) {
            Row row = (Row) rowIterator.next();
            zzXgu props = row.zzVVD();
            int index = ((Integer) row.zzVVD().zzZ31(5102)).intValue();
            int corrected = index - min;
            // Offsets are made relative to the smallest one. Example: offsets 3 and 5 give min 3.
            // The row at 5 gets corrected value 2, and if its zzXDc was 0 then delta is 2, zzXDc
            // becomes 2 and zzVOp drops by 2. The row at 3 gets 0 and is left untouched.
            if (corrected != 0 && corrected != props.zzXDc()) {
                int delta = corrected - props.zzXDc();
                props.zzYBZ(corrected);
                props.zzXwk(props.zzVOp() - delta);
            }
            props.remove(5102);
        }
    }

    /**
     * Finishes the current row: trims its cells, applies row and style formatting, pops it and drops runs buffered in it.
     */
    final void finishRow() {
        clearSelectedCells();
        applyGridColumns();
        if (getContainer().getNodeType() != 6) {
            return;
        }
        Row row = (Row) getContainer();
        prepareRow(row);
        mergeVerticalRows();
        // Attributes from the row's table style are applied with key 4005 passed as the exclusion
        // list.
        TableStyle tableStyle = zzXg0.zzmP(context.getDocument().getStyles().zzZMG(row.zzVVD().zzWq1(), true),
                TableStyle.class);
        if (tableStyle != null) {
            row.zzVVD().zzVT3(tableStyle.zzVVD(), new int[] { 4005 });
        }
        if (row.zzVVD().zzYT4()) {
            row.zzZhS();
        }
        zzpR tableResult = context.zzmg().zzYrf();
        // A nonzero zz6h value from the current table result is copied to the row.
        if (tableResult != null && tableResult.zzXgJ() != null && tableResult.zzXgJ().zz6h() != 0) {
            row.zzVVD().zzZRM(tableResult.zzXgJ().zz6h());
        }
        popContainer();
        // The index pendingRuns.size() - i walks forward from 0. Removing an entry shrinks the
        // size and the counter together, so the next entry lands at the same index and every entry
        // is visited once. Example: with three entries, if the first is removed the next pass
        // reads index 0 again, which is now the former second entry.
        for (int i = pendingRuns.size(); i > 0; i--) {
            PendingRun entry = pendingRuns.get(pendingRuns.size() - i);
            // Runs buffered while a row was current are discarded when that row closes.
            if (entry.containerType == 6) {
                pendingRuns.remove(entry);
            }
        }
    }

    /**
     * Sets the cell format list on the current row format, taking it from the enclosing level when missing,
     * and pads the list to the expected cell count.
     */
    private void applyGridColumns() {
        zzXgu initialProps = context.zzXpG().zzVVD();
        zzXQW columnProps = initialProps.zzLS();
        int columnIndex = context.zzXpG().zzYUH();
        int colCount = context.zzmg().getCount();
        // A missing list is taken from the enclosing level (count - 1) only when that list has
        // exactly as many entries as zzYUH reports.
        if (columnProps == null && columnIndex > 0 && colCount > 0) {
            zzXgu props = context.zzXpG().zzZVP(colCount - 1);
            if (props.zzLS() != null && props.zzLS().getCount() == columnIndex) {
                columnProps = props.zzLS();
            }
        }
        if (columnProps == null || columnProps.getCount() == 0) {
            return;
        }
        context.zzXpG().zzVVD().zzZqs(5100, columnProps);
        // Pads the front of the column list with copies of its first entry until it has as many
        // entries as zzYUH. Example: zzYUH 4 and two entries insert two copies at index 0.
        while (context.zzXpG().zzYUH() > columnProps.getCount()) {
            columnProps.zzmP(0, columnProps.zzZvO(0).zzX6h());
        }
    }

    /**
     * Joins the current table to a preceding table when its first row continues a vertical merge.
     */
    private void mergeVerticalRows() {
        if (getContainer().getNodeType() != 6) {
            return;
        }
        Row row = (Row) getContainer();
        Table table = row.getParentTable();
        // Only a table whose first row has a cell with vertical merge 2 is joined to a table
        // directly before it.
        if (!hasVerticalMerge(row) || table.getFirstRow() != row) {
            return;
        }
        Node previousNode = table.zzWJG();
        if (previousNode == null || previousNode.getNodeType() != 5) {
            return;
        }
        Table previousTable = (Table) previousNode;
        // After the rows move, the row and its table are popped and the table is detached. The
        // previous table is pushed with the row appended to it, so building continues in the
        // joined table.
        previousTable.zzXa(previousTable.getNextSibling(), table, previousTable.getLastChild());
        row.remove();
        popContainer();
        table.remove();
        popContainer();
        pushContainer(previousTable);
        appendAndPush(row);
    }

    /**
     * Reports whether any cell in the row has vertical merge value 2.
     */
    private static boolean hasVerticalMerge(Row row) {
        boolean found = false;
        Iterator iterator = row.getCells().iterator();
        while (iterator.hasNext()) {
            Cell cell = (Cell) iterator.next();
            zzu9 format = cell.zzZ1F();
            if (format != null && format.getVerticalMerge() == 2) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Closes the current container, first handling a cell paragraph or table nesting when requested.
     */
    final void endParagraph(boolean closeTable) {
        if (closeTable) {
            moveToParagraphEnd();
        }
        closeContainer();
    }

    /**
     * Moves a cell paragraph out of its cell, or resets the nesting level when a table is current.
     */
    private void moveToParagraphEnd() {
        if (getContainer().getNodeType() == 8) {
            if (getContainer().getParentNode().getNodeType() == 7) {
                removeEmptyParagraph();
            }
        } else if (getContainer().getNodeType() == 5) {
            context.zzXpG().zzYFe(context.zzXpG().zzWJY());
        }
    }

    /**
     * Closes nested table and story contexts, ensuring a paragraph exists when the builder state is not inside a table.
     */
    final void closeContainer() {
        if (getContainer().getNodeType() == 5) {
            finishCellText();
        }
        if (getContainer().getNodeType() == 8 && !context.zzXpG().zzY5B()) {
            removeEmptyParagraph();
        }
        if (getContainer().getNodeType() == 3 && !context.zzXpG().zzY5B()) {
            insertBodyParagraph();
        }
        ensureParagraph();
        finishCell();
    }

    /**
     * Detaches the current paragraph and reinserts it into a new cell of the preceding table, if any.
     */
    final void removeEmptyParagraph() {
        // The paragraph is taken out of the tree. When a table directly precedes it, the paragraph
        // is placed back in a new cell of that table, and zzWbc is given the node now after the
        // table and the paragraph's old next sibling.
        Paragraph paragraph = (Paragraph) getContainer();
        Table table = null;
        Node prev = paragraph.zzWJG();
        if (prev != null && prev.getNodeType() == 5) {
            table = (Table) prev;
        }
        Node next = paragraph.getNextSibling();
        paragraph.remove();
        popContainer();
        appendToTable(table, paragraph);
        if (table != null) {
            paragraph.zzWbc(prev.getNextSibling(), next);
        }
    }

    /**
     * Detaches the current paragraph and reinserts it into a new table cell.
     */
    final void removeCurrentParagraph() {
        Paragraph paragraph = (Paragraph) getContainer();
        paragraph.remove();
        popContainer();
        exitCells();
        appendToTable(null, paragraph);
    }

    /**
     * Appends a new paragraph in a cell of the body's last table, or of a new table.
     */
    private void insertBodyParagraph() {
        Body body = (Body) getContainer();
        Table table = null;
        if (body.zzQe() != null && body.zzQe().getNodeType() == 5) {
            table = (Table) body.zzQe();
        }
        appendToTable(table, new Paragraph(context.getDocument()));
    }

    /**
     * Restores table-building state around the supplied table, inserting a cell and optionally appending the supplied paragraph.
     */
    private void appendToTable(Table table, Paragraph paragraph) {
        if (table != null) {
            pushContainer(table);
            // Reentering the table raises the nesting level by one before a new row begins.
            context.zzXpG().zzYFe(context.zzXpG().zzWJY() + 1);
            context.zzXpG().zzXtD();
            // When no cell formats exist and zzUx holds, the list is cloned from the cached row
            // format, or else built with one empty cell format per cell of the table's last row.
            if (context.zzXpG().zzVVD().zzLS() == null && table.zzUx()) {
                if (cachedRowFormat != null && cachedRowFormat.zzLS() != null) {
                    context.zzXpG().zzVVD().zzZqs(5100, cachedRowFormat.zzLS().deepCloneComplexAttr());
                } else {
                    zzXQW columns = new zzXQW();
                    context.zzXpG().zzVVD().zzZqs(5100, columns);
                    for (int i = 0; i < table.getLastRow().getCells().getCount(); i++) {
                        columns.zzXcX(new zzu9());
                    }
                }
            }
        } else {
            context.zzXpG().zzWDG(context.zzmg().getCount());
            exitCells();
        }
        insertCell();
        if (paragraph != null) {
            appendAndPush(paragraph);
        }
    }

    /**
     * Pops the current container when zzXsx.zzWZ accepts it.
     */
    final void popIfEmpty() {
        if (zzXsx.zzWZ(getContainer())) {
            popContainer();
        }
    }

    /**
     * Inserts a node under the current container, preparing the container flow and pushing the appended node as a new container when it is composite.
     */
    final void appendChild(Node child) {
        prepareInsert(child);
        if (child.isComposite()) {
            appendAndPush((CompositeNode) child);
        } else {
            getContainer().zzZsM(child);
        }
    }

    /**
     * Pops the current container.
     */
    final void popCurrent() {
        popContainer();
    }

    /**
     * Initializes row formatting from the builder state's row properties or the cached row format.
     */
    private zzXgu initRowProps(Row row) {
        // Row properties come from level min(count, zzWUs). An empty set falls back to a copy of
        // the cached row format; a nonempty set replaces the cache.
        zzXgu props = context.zzXpG().zzZVP(Math.min(context.zzmg().getCount(),
                context.zzXpG().zzWUs()));
        if (props.getCount() == 0 && cachedRowFormat != null) {
            props = (zzXgu) cachedRowFormat.zzX6h();
        } else {
            cachedRowFormat = (zzXgu) props.zzX6h();
        }
        zzvd.zzXO5(props);
        row.zzmP(props);
        return props;
    }

    /**
     * Appends a section with the current section format when a type 1 container is current.
     */
    private void ensureSection() {
        if (getContainer().getNodeType() == 1) {
            zzXwO sectionFormat = getFormatContext().zzZ8h();
            appendAndPush(new Section(context.getDocument(), (zzXwO) sectionFormat.zzX6h()));
        }
    }

    /**
     * Ensures that a section and body exists before content insertion begins.
     */
    private void ensureBody() {
        restrictedMode = false;
        ensureSection();
        if (getContainer().getNodeType() == 2) {
            appendAndPush(new Body(context.getDocument()));
        }
    }

    /**
     * Closes open cells, rows, paragraphs and tables and pops the body.
     */
    private void prepareContainer() {
        if (getContainer().getNodeType() == 7) {
            finishCell();
        }
        if (getContainer().getNodeType() == 6) {
            finishRow();
        }
        if (context.zzXpG().zzY5B() || getContainer().getNodeType() == 5) {
            unwindContainers();
        } else {
            ensureParagraph();
        }
        if (getContainer().getNodeType() == 3) {
            popContainer();
        }
    }

    /**
     * Makes a container current that can take the given node, opening tables, cells, a body or a paragraph as needed.
     */
    private void prepareInsert(Node ref) {
        // The state learns the current level count before any container decision is made.
        context.zzXpG().zzVOW(context.zzmg().getCount());
        if (getContainer().getNodeType() == 5) {
            finishCellText();
        }
        // A container that accepts the node is kept, unless the builder state asks for a table
        // (zzWE2). Then a table, cell and fresh paragraph are opened first.
        if (canInsertInto(ref)) {
            if (context.zzXpG().zzWE2()) {
                ensureParagraph();
                exitCells();
                insertCell();
                appendAndPush(new Paragraph(context.getDocument()));
            }
            return;
        }
        if (!context.zzXpG().zzY5B()) {
            if (getContainer().getNodeType() == 6) {
                insertCell();
            } else if (getContainer().getNodeType() == 5) {
                unwindContainers();
            }
        }
        // Inside table input a cell is opened for the paragraph; otherwise a section and body are
        // ensured.
        if (context.zzXpG().zzY5B()) {
            exitCells();
            insertCell();
        } else {
            ensureBody();
        }
        appendAndPush(new Paragraph(context.getDocument()));
    }

    /**
     * Reports whether the supplied reference can be appended at the current insertion container.
     */
    private boolean canInsertInto(Node ref) {
        // zzXKR nodes may only go straight into a container of type 8, 35 or 27. Other nodes go
        // into any container that accepts them except a zzYdl.
        if (ref instanceof zzXKR) {
            return isBlockContainer(getContainer());
        }
        if (ref != null && getContainer().zzXcX(ref) && !(getContainer() instanceof zzYdl)) {
            return true;
        }
        return false;
    }

    /**
     * Reports whether the current row already has as many children as the row format defines cells.
     */
    private boolean isRowFull() {
        if (getContainer().getNodeType() != 6) {
            return false;
        }
        // While zzbW holds, a row is never treated as full.
        if (context.zzXpG().zzbW()) {
            return false;
        }
        Row row = (Row) getContainer();
        if (context.zzXpG().zzVVD().zzLS() != null) {
            // Counts all child nodes of the row against the number of cell formats; without a
            // format list a row is never full.
            return row.getChildNodes(0, false).getCount() == context.zzXpG().zzVVD().zzLS().getCount();
        }
        return false;
    }

    /**
     * Creates and inserts the five nodes produced for the requested number format and text.
     */
    final void insertFormattedNodes(int numberFormat, String format) {
        zzW2S attrs = getFormatContext().zzWrc();
        Node[] nodes = zzXsx.zzmP(context.getDocument(), (zzWe8) attrs.zzX6h(), numberFormat,
                format);
        // The helper must return at least five nodes. The first decides which container is
        // prepared, and all five go into it in order.
        prepareInsert(nodes[0]);
        for (int i = 0; i < 5; i++) {
            getContainer().zzZsM(nodes[i]);
        }
    }

    /**
     * Opens tables while the builder state requires one.
     */
    final void exitCells() {
        while (context.zzXpG().zzWE2()) {
            insertTable();
        }
    }

    /**
     * Reports whether the field-building stack currently has a field state of the requested node type.
     */
    private boolean isFieldStateType(int nodeType) {
        if (fieldStack.size() == 0) {
            return false;
        }
        FieldChar currentFieldChar = fieldStack.peek().getFieldChar();
        if (currentFieldChar.getNodeType() == nodeType) {
            return true;
        }
        return false;
    }

    /**
     * Returns the shape that follows the field separator, when present.
     */
    private static Shape findShapeAfter(FieldSeparator separator) {
        if (separator == null) {
            return null;
        }
        return zzXg0.zzmP(separator.getNextSibling(), Shape.class);
    }

    /**
     * Closes the table cell and row containers until content can be inserted outside table structure.
     */
    private void unwindContainers() {
        // Runs until neither the container nor any ancestor is a table. Any other container type
        // met inside a table ends the build with an exception.
        while (getContainer().getAncestor(5) != null
                || getContainer().getNodeType() == 5) {
            switch (getContainer().getNodeType()) {
                case 5:
                    advanceCell();
                    break;
                case 6:
                    finishRow();
                    break;
                case 7:
                    closeContainer();
                    break;
                case 8:
                    ensureParagraph();
                    break;
                default:
                    throw new IllegalStateException(
                            zzW9L.zzXa("Unexpected container type: {0}",
                                    new Object[] { getContainer().getNodeType() }));
            }
        }
    }

    /**
     * Ensures a body or a cell exists and starts a new table.
     */
    private void insertTable() {
        // Outside a row or table a body is ensured; otherwise the new table goes into a new cell.
        // A nonempty row format is cached for later rows.
        if (getContainer().getNodeType() != 6
                && getContainer().getNodeType() != 5) {
            ensureBody();
        } else {
            insertCell();
        }
        appendAndPush(new Table(context.getDocument()));
        if (context.zzXpG().zzVVD().getCount() > 0) {
            cachedRowFormat = context.zzXpG().zzVVD();
        }
        context.zzXpG().zzXtD();
    }

    /**
     * Starts a new row unless a row is current, opening tables first when no table is current.
     */
    private void insertRow() {
        if (getContainer().getNodeType() != 6) {
            if (getContainer().getNodeType() != 5) {
                exitCells();
            }
            appendAndPush(new Row(context.getDocument(), null));
            // The cell counter restarts with every new row, so the 63-cell limit applies per row.
            cellCount = 0;
        }
    }

    /**
     * Applies the row properties, cell formats and revisions to a row before it is closed.
     */
    private void prepareRow(Row row) {
        zzXgu props = initRowProps(row);
        if (props.zzLS() != null) {
            applyRowCellProps(row);
        } else {
            copyRowCells(row);
        }
        applyRowRevision(row.zzVVD());
        applyCellRevisions(row);
        row.zzVVD().zzWtN();
    }

    /**
     * Copies an insert revision from the current run properties to the row format.
     */
    private void applyRowRevision(zzXgu rowFormat) {
        zzXE8 revision = (zzXE8) getFormatContext().zzXG3()
                .get(12);
        if (revision != null) {
            rowFormat.zzZqs(12, new zzXE8(1,
                    revision.getAuthor(), revision.zzWdX()));
        }
    }

    /**
     * Trims surplus cells of the current row and pops back to the row when its format defines cells.
     */
    private void clearSelectedCells() {
        // Trimming applies only when a cell is current and the row format defines cell formats;
        // afterwards the stack is popped back to the row.
        if (getContainer().getNodeType() == 5
                || context.zzXpG().zzVVD().zzLS() == null) {
            return;
        }
        Cell cell = zzXg0.zzmP(getContainer(), Cell.class);
        if (cell == null) {
            return;
        }
        trimCells(cell.getParentRow());
        while (getContainer().getNodeType() != 6) {
            popContainer();
        }
    }

    /**
     * Removes cells that exceed the row's current column count.
     */
    private void trimCells(Row row) {
        if (row.getCells().getCount() > context.zzXpG().zzVVD().zzLS().getCount()) {
            int lastColumnIndex = context.zzXpG().zzVVD().zzLS().getCount() - 1;
            // Cells are removed from the end so lower indexes stay valid. Example: five cells and
            // three column formats remove indexes 4 and 3.
            for (int i = row.getCells().getCount() - 1; i > lastColumnIndex; i--) {
                CompositeNode cell = row.getCells().get(i);
                cell.removeAllChildren();
                cell.remove();
            }
        }
    }

    /**
     * Copies cell formatting from the previous row when cell counts match, otherwise gives each cell a new format.
     */
    private static void copyRowCells(Row row) {
        CellCollection cells = row.getCells();
        Row previousRow = (Row) row.zz0C();
        // Cell formats are copied from the previous row only when both rows have the same number
        // of cells; otherwise each cell gets an empty format.
        if (previousRow != null && previousRow.getCells().getCount() == cells.getCount()) {
            previousRow.zzmP(cells);
            return;
        }
        Iterator iterator = row.getCells().iterator();
        while (iterator.hasNext()) {
            Cell cell = (Cell) iterator.next();
            cell.zzmP(new zzu9());
        }
    }

    /**
     * Gives a cell without width a width from its padding and borders.
     */
    private static void fixCellWidth(Cell cell) {
        // Only tables for which zzZ9a holds are adjusted. Cells with a positive zzVQ6, with zzWk3
        // set, or with a preferred width whose zzOH and zzjL both hold keep their width.
        if (!cell.getParentRow().getParentTable().zzZ9a()) {
            return;
        }
        zzu9 format = cell.zzZ1F();
        if (format == null || format.zzVQ6() > 0 || format.zzWk3()) {
            return;
        }
        PreferredWidth preferredWidth = (PreferredWidth) format.zzXa9(3020);
        if (preferredWidth != null && preferredWidth.zzOH() && preferredWidth.zzjL()) {
            return;
        }
        // The new width is 20 plus the zzYnA-converted sum of zzXlY and zzOY, plus the converted
        // zzIf of each of zzQZ and zzWpR that is present.
        int spaceBetweenCells = zzXg0.zzYnA(format.zzXlY() + format.zzOY());
        if (format.zzQZ() != null) {
            spaceBetweenCells += zzXg0.zzYnA(format.zzQZ().zzIf());
        }
        if (format.zzWpR() != null) {
            spaceBetweenCells += zzXg0.zzYnA(format.zzWpR().zzIf());
        }
        format.zzVN(20 + spaceBetweenCells);
    }

    /**
     * Applies the row's cell formats to its cells and removes cells beyond the format count.
     */
    private static void applyRowCellProps(Row row) {
        zzXQW columnProps = row.zzVVD().zzLS();
        Cell nextCell = row.getFirstCell();
        int column = 0;
        // Cells are paired with formats by position. Cells left over once the formats run out are
        // handed from the first surplus cell onward to zzZUL.
        while (nextCell != null && column < columnProps.getCount()) {
            copyBorders(row.zzVVD(), columnProps.zzZvO(column));
            nextCell.zzmP(columnProps.zzZvO(column));
            fixCellWidth(nextCell);
            nextCell = nextCell.getNextCell();
            column++;
        }
        if (nextCell != null) {
            zzYVV.zzZUL(nextCell, null);
        }
    }

    /**
     * Fills omitted cell borders from the row-level border attributes.
     */
    private static void copyBorders(zzXgu rowFormat, zzu9 cellFormat) {
        if (cellFormat == null) {
            return;
        }
        copyBorder(rowFormat, cellFormat, 3110, 4050);
        copyBorder(rowFormat, cellFormat, 3120, 4060);
        copyBorder(rowFormat, cellFormat, 3140, 4080);
        copyBorder(rowFormat, cellFormat, 3130, 4070);
    }

    /**
     * Sets a border on the cell when the cell lacks it and the row defines the matching attribute.
     */
    private static void copyBorder(zzXgu rowFormat, zzu9 cellFormat, int cellKey,
                                   int rowKey) {
        // The row-level border fills a cell border only when the cell has none.
        if (!cellFormat.zzYwQ(cellKey) && rowFormat.zzYwQ(rowKey)) {
            cellFormat.zzZqs(cellKey, Border.zzZEQ());
        }
    }

    /**
     * Applies the row revision's cell formats to the row's cells.
     */
    private static void applyCellRevisions(Row row) {
        // A row revision without cell formats is removed (key 10010) instead of applied.
        if (!row.zzVVD().zzXdt()) {
            return;
        }
        zzWg7 rowRevision = row.zzVVD().zzGR();
        zzXgu rowFormat = (zzXgu) rowRevision.zzV2();
        zzXQW columnProps = rowFormat.zzLS();
        if (columnProps == null) {
            row.zzVVD().remove(10010);
            return;
        }
        int index = 0;
        for (Cell cell = row.getFirstCell(); cell != null; cell = cell.getNextCell()) {
            // The index runs over cells, so a row with more cells than formats asks zzZvO for an
            // index past the list end.
            zzu9 cellFormat = columnProps.zzZvO(index);
            zzWg7 cellRevision = new zzWg7(cellFormat, rowRevision.getAuthor(),
                    rowRevision.zzWdX());
            cell.zzZ1F().zzmP(cellRevision);
            index++;
        }
        // Every cell must have a matching revision cell format; a count mismatch in either
        // direction ends the build with an exception.
        if (index != columnProps.getCount()) {
            throw new IllegalStateException(
                    "Number of cells does not match the number of cells properties.");
        }
    }

    /**
     * Creates and appends a new table cell; once a row has 63 cells, the last cell is reused instead.
     */
    private void insertCell() {
        if (getContainer().getNodeType() != 7) {
            insertRow();
            // A row gets at most 63 new cells. Further cell requests reuse the row's last cell, so
            // their content is merged there and a warning is reported.
            if (cellCount < 63) {
                appendAndPush(new Cell(context.getDocument(), null));
                cellCount++;
            } else {
                pushContainer(((Row) getContainer()).getLastCell());
                context.zz5D(1,
                        "The number of cells in a row exceeds 63. The cell contents are merged with the last cell in the row.");
            }
        }
    }

    /**
     * Appends a node when the current container can hold it, otherwise buffers it.
     */
    private void bufferOrAppend(Node node) {
        // A node is appended directly only when the container accepts it and is of type 8, 35 or
        // 27. Older buffered nodes are flushed first so document order is kept.
        if (getContainer().zzXcX(node) && isBlockContainer(getContainer())) {
            flushPendingNodes();
            getContainer().zzZsM(node);
        } else {
            zz2.zzmP(pendingNodes, node);
        }
    }

    /**
     * Reports whether the container is of node type 8, 35 or 27.
     */
    private static boolean isBlockContainer(CompositeNode container) {
        int nodeType = container.getNodeType();
        return nodeType == 8 || nodeType == 35
                || nodeType == 27;
    }

    /**
     * Appends buffered nodes to the current paragraph or to the container's zzQe paragraph.
     */
    private void flushPendingNodes() {
        if (pendingNodes.size() == 0) {
            return;
        }
        Paragraph paragraph = null;
        if (getContainer().getNodeType() == 8) {
            paragraph = (Paragraph) getContainer();
        } else {
            paragraph = zzXg0.zzmP(getContainer().zzQe(), Paragraph.class);
        }
        // When no paragraph is reachable the nodes stay buffered until a later push or pop finds
        // one.
        if (paragraph != null) {
            for (Node node : pendingNodes) {
                paragraph.zzZsM(node);
            }
            pendingNodes.clear();
        }
    }

    /**
     * Reports whether the buffered run type may be flushed in the current insertion context.
     */
    private boolean matchesRunType(int runType) {
        // Runs captured under cursor type 0 may flush anywhere except while the cursor type is 32
        // to 39. Runs captured under 32 to 39 flush only into that same cursor type. Any other
        // captured type always flushes.
        switch (runType) {
            case 0:
                return getCursorType() != 32
                        && getCursorType() != 33
                        && getCursorType() != 37
                        && getCursorType() != 36
                        && getCursorType() != 34
                        && getCursorType() != 35
                        && getCursorType() != 39
                        && getCursorType() != 38;
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return runType == getCursorType();
            default:
                return true;
        }
    }

    /**
     * Flushes buffered direct runs when their captured cursor type matches the current insertion context.
     */
    private void flushPendingRuns() {
        if (pendingRuns.size() == 0 || !isInBlockOrStory()) {
            return;
        }
        // Same forward walk as in finishRow: the index pendingRuns.size() - i stays correct after
        // a removal, so runs that still do not match keep their original order in the buffer.
        for (int i = pendingRuns.size(); i > 0; i--) {
            PendingRun entry = pendingRuns.get(pendingRuns.size() - i);
            if (matchesRunType(entry.cursorType)) {
                getContainer().zzZsM(entry.run);
                pendingRuns.remove(entry);
            }
        }
    }

    /**
     * Appends a node to the current insertion container and pushes it as the active container.
     */
    private void appendAndPush(CompositeNode node) {
        getContainer().zzZsM(node);
        pushContainer(node);
    }

    /**
     * Pushes a container and flushes buffered nodes and runs that are valid in the new context.
     */
    private void pushContainer(CompositeNode node) {
        // Pushing flushes both buffers, so content deferred while no paragraph or block container
        // was open lands in the first suitable container that becomes current.
        containerStack.push(node);
        flushPendingNodes();
        flushPendingRuns();
    }

    /**
     * Pops the active container after flushing buffered nodes.
     */
    private void popContainer() {
        // Buffered nodes are flushed before the pop, so they land in the container being closed
        // and not in its parent.
        flushPendingNodes();
        containerStack.pop();
    }

    /**
     * Reports whether a far-east font must be assigned to the run properties.
     */
    private static boolean needsEastAsiaFont(zzWe8 format, zzXA0 detector)
            throws Exception {
        if (!format.zzwN(235)) {
            return false;
        }
        zzXwt fontName = format.zzW5W();
        // No far-east font is set when 235 is absent, when the detector already accepts the font
        // name, when zzZEJ holds, or when the current far-east font's charset is listed.
        if (zzXwt.zzmP(detector, fontName)) {
            return false;
        }
        if (fontName.zzZEJ()) {
            return false;
        }
        FontInfo expectedFont = detector.zzZ2f(format.getNameFarEast());
        if (expectedFont != null && eastAsiaCharsets.contains(expectedFont.getCharset())) {
            return false;
        }
        return true;
    }

    /**
     * Chooses MS Mincho for serif fonts and MS Gothic otherwise.
     */
    private static void setEastAsiaFont(zzWe8 format) {
        format.setNameFarEast(
                isSerifFont(format.getNameAscii()) || isSerifFont(format.getNameOther()) ? "MS Mincho"
                        : "MS Gothic");
    }

    /**
     * Compares the font family name against the serif family set.
     */
    private static boolean isSerifFont(String fontFamily) {
        // Any result from 0 to 3 counts as serif; the set holds four names.
        switch (serifFonts.zzWYj(fontFamily)) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    final CompositeNode getContainer() {
        return containerStack.peek();
    }

    final zzWSj getState() {
        return context.zzXpG();
    }

    /**
     * Returns the current field character, or {@code null} when no field is open.
     */
    final FieldChar getCurrentFieldChar() {
        // Null means no field is open.
        return fieldStack.size() > 0 ? fieldStack.peek().getFieldChar() : null;
    }

    /**
     * Returns the top field state of the field stack.
     */
    final FieldState getFieldState() {
        fieldStack.size();
        return zzXg0.zzmP(fieldStack);
    }

    /**
     * Applies the reference style to the leading reference mark of a footnote or endnote.
     */
    private void processFootnote(Footnote note) {
        boolean endnote = note.getFootnoteType() == 1;
        int index = countNoteText(note, endnote);
        Paragraph paragraph = (Paragraph) note.getChild(8, 0, true);
        if (context.zzYA2() || paragraph == null || !paragraph.hasChildNodes()) {
            return;
        }
        Node first = paragraph.getFirstChild();
        // A leading run is split at the counted length so the reference style covers only the
        // mark.
        if (first.getNodeType() == 21) {
            splitNoteRun((Run) first, endnote, index);
        }
        if (first.getNodeType() == 26
                && zzW9L.zzX8i(((SpecialChar) first).getText(), ControlChar.zzqE)) {
            applyNoteStyle(((SpecialChar) first).zzXG3(), endnote);
        }
    }

    /**
     * Styles the reference runs following a footnote that share its formatting and returns the reference mark length.
     */
    private int countNoteText(Footnote note, boolean endnote) {
        // An automatic note counts one character. A custom mark whose last character satisfies
        // zz2.zz6t counts zero.
        if (note.isAuto()) {
            return 1;
        }
        String reference = note.getReferenceMark();
        if (reference != null && zz2.zz6t(reference.charAt(reference.length() - 1))) {
            return 0;
        }
        int count = 1;
        Node node = note;
        zzWe8 first = zzXsx.zzmP(note, 0);
        applyNoteStyle(note.zzXG3(), endnote);
        // Following runs count while their format matches the note's. A run whose text meets
        // zzMj.zzh5 is split at zzMj.zzX6L and ends the walk. Example: a matching run "xy" without
        // a split adds 2, giving 3.
        do {
            node = ((Run) node.zzX2i(21));
            if (node == null || !zzWe8.zz6t(first,
                    zzXsx.zzmP((Run) node, 0))) {
                node = null;
                continue;
            }
            String text = ((Run) node).getText();
            if (zzMj.zzh5(text)) {
                int split = zzMj.zzX6L(text);
                splitNoteRun((Run) node, endnote, split);
                count += split;
                node = null;
            } else {
                applyNoteStyle(((Run) node).zzXG3(), endnote);
                count += text.length();
            }
        } while (node != null);
        return count;
    }

    /**
     * Splits a run at the given position and styles its second part as a reference.
     */
    private void splitNoteRun(Run run, boolean endnote, int at) {
        // A split happens only strictly inside the text; position 0 or the text length leaves the
        // run whole.
        if (at <= 0 || at >= run.getText().length()) {
            return;
        }
        Run second = run.zz4t(at);
        applyNoteStyle(second.zzXG3(), endnote);
    }

    /**
     * Applies the endnote or footnote reference style unless the vertical alignment is 1.
     */
    private void applyNoteStyle(zzWe8 format, boolean endnote) {
        String name = endnote ? "Endnote Reference" : "Footnote Reference";
        // Text with vertical alignment 1 keeps its own style.
        if (format.getVerticalAlignment() != 1) {
            // The document must contain a style with this name.
            format.zzZJC(context.getDocument().getStyles().get(name).zzWq1());
        }
    }

    /**
     * Closes the active table cell and reinitializes the row format of the enclosing row.
     */
    private void finishCell() {
        if (getContainer().getNodeType() == 7) {
            // The cell is reported to the state only while it is in cell mode. The enclosing row
            // then gets its properties reinitialized.
            if (context.zzXpG().isInCell()) {
                context.zzXpG().zzWSg((Cell) getContainer());
            }
            context.zzXpG().zzVUC(false);
            popContainer();
            if (getContainer().getNodeType() == 6) {
                initRowProps((Row) getContainer());
            }
        }
    }

    /**
     * Reports whether the active container is of node type 8, 27 or 35.
     */
    private boolean isInBlockOrStory() {
        if (getContainer().getNodeType() == 8
                || getContainer().getNodeType() == 27
                || getContainer().getNodeType() == 35) {
            return true;
        }
        return false;
    }

    private zzpR getFormatContext() {
        return context.zzmg().zzMn();
    }

    private int getCursorType() {
        return context.zzmg().zzMn().zzYcu().getType();
    }

    /**
     * Stack entry for an open field character.
     */
    static final class FieldState {
        private FieldChar fieldChar;
        private boolean ended;

        FieldState(FieldChar fieldChar) {
            this.fieldChar = fieldChar;
        }

        /**
         * Returns the open field's field character.
         */
        final FieldChar getFieldChar() {
            return fieldChar;
        }

        /**
         * Reports whether the entry has been marked.
         */
        final boolean isEnded() {
            return ended;
        }

        final void markEnded(boolean ended) {
            this.ended = true;
        }
    }

    /**
     * Buffered run tagged with the structural state required for deferred flushing.
     */
    static final class PendingRun {
        Run run;
        int containerType;
        int cursorType;

        PendingRun(Run run, int containerType, int cursorType) {
            this.run = run;
            this.containerType = containerType;
            this.cursorType = cursorType;
        }
    }

    /**
     * Scans text for characters of class 1 and for line breaks.
     */
    static final class TextScan {
        boolean hasSpecial;
        boolean hasLineBreak;

        TextScan(String text) {
            for (int charIndex = 0; charIndex < text.length(); charIndex++) {
                char ch = text.charAt(charIndex);
                // Class 1 characters trigger the far-east font check; either line break character
                // triggers line splitting.
                hasSpecial |= zzXSe.zzZ1v(ch) == 1;
                hasLineBreak |= zzZVA.zzmP(DocumentWriter.lineBreaks, ch, 0,
                        DocumentWriter.lineBreaks.length) >= 0;
            }
        }
    }
}
