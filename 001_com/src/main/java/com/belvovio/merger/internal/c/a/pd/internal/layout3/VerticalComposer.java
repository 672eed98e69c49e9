/*
 * Breaks a run of layout nodes into lines and stacks those lines vertically, keeping footnote
 * lines that hang off each line within the available height. layoutNodes walks the nodes, and
 * layoutNode and finishParagraph close lines through addLine, which queues them in lines or, in
 * multi-column mode, in deferredLines. placeLines then positions the queued lines, asking checkFit
 * whether each line's footnotes fit. When they do not, commitLines flushes the lines that did fit
 * into a group and carries deferred footnote lines over as a new pending line. The formatter's
 * position, its current line and footnote store are shared mutable state that all these steps read
 * and move.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout3;

import com.belvovio.merger.internal.c.a.pd.internal.exceptions.LayoutException;
import com.belvovio.merger.internal.c.a.pd.internal.elements.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ContainerElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.elements.GroupElementList;
import com.belvovio.merger.internal.c.a.pd.internal.elements.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.latexfonts.ElementFactory;
import com.belvovio.merger.internal.c.a.pd.internal.latexfonts.Preconditions;
import com.belvovio.merger.internal.c.a.pd.internal.footnotes.BreakMarker;
import com.belvovio.merger.internal.c.a.pd.internal.footnotes.FootnoteBlock;
import com.belvovio.merger.internal.c.a.pd.internal.footnotes.FootnoteBody;
import com.belvovio.merger.internal.c.a.pd.internal.footnotes.FootnoteNode;
import com.belvovio.merger.internal.c.a.pd.internal.footnotes.FootnoteReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.latex.LayoutUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Not thread-safe: every call mutates the queued line lists and the formatter's shared position,
 * so one instance must be driven by one composing pass at a time.
 */
class VerticalComposer {
    private final HotkeyPrefix style;
    /**
     * Holds the cursor position, the current line and the footnote store; most steps below read or
     * move its state.
     */
    private final LinkedListNode formatter;
    private final LineAligner aligner;
    /**
     * Containers for lines
     */
    private HatchStyle currentLine;
    /**
     * Lines closed by addLine and waiting for placeLines to position them; a line's children are
     * its footnote lines, grouped into one list per column.
     */
    private List<HatchStyle> lines = new LinkedList<HatchStyle>();
    /**
     * Footnote lines split off by checkFit or queued by addLine in multi-column mode; commitLines
     * carries them into a fresh pending line, and placeLines clears them at its end.
     */
    private List<HatchStyle> deferredLines = new LinkedList<HatchStyle>();
    /**
     * Lines placed since the last commit; while zero, the first queued line is placed even if it
     * does not fit, so each page or block takes at least one line.
     */
    private int pendingCount = 0;
    /**
     * FootnoteBody nodes found during layoutNodes, plus the nodes of multi-column footnote lines;
     * layoutNodes removes all of them from its node list after its loop.
     */
    private List<Element2> footnoteNodes = new LinkedList<Element2>();
    /**
     * Filled by formatter.formatNode; layoutNodes inserts each value list right after its key
     * node, then clears the map.
     */
    private Map<Element2, List<Element2>> attachedNodes = new HashMap<Element2, List<Element2>>();
    /**
     * 1 while commitLines has carried deferred lines over, else 0; addLine multiplies the line
     * spacing by it to push new footnote lines one spacing lower.
     */
    private int footnoteFlag = 0;

    VerticalComposer(LinkedListNode formatter, HotkeyPrefix style, LineAligner aligner) {
        Preconditions.checkNotNull(formatter, "formatter");
        Preconditions.checkNotNull(style, "style");
        Preconditions.checkNotNull(aligner, "aligner");
        this.style = style;
        this.formatter = formatter;
        this.aligner = aligner;
        // Captured once, so addColumn and the multi-column branch of addLine always use this
        // line's children, even after the formatter starts new lines.
        this.currentLine = this.formatter.currentLine();
    }

    /**
     * With align false, only moves the cursor x to the nodes' right logical bound. Otherwise lays
     * out nodeList into lines, places the queued lines and leaves the still-open line aligned and
     * its nodes marked laid out. nodeList is modified in place.
     */
    void layoutNodes(List<Element2> nodeList, boolean align) {
        Preconditions.checkNotNull(nodeList, "nodeList");
        if (!align) {
            if (nodeList.size() > 0) {
                formatter.position().x = LayoutUtils.getBound(nodeList, LayoutUtils.MeasureKind.RightLogical);
            }
            return;
        }
        // A single GroupElementList keeps the cursor x where it is; any other list, including an
        // empty one, moves it to the line's right edge at the end.
        boolean updateRightPos = nodeList.size() != 1 || !(nodeList.get(0) instanceof GroupElementList);

        boolean collectSpecial = false;
        HatchStyle line = formatter.currentLine();
        int idx = 0;
        // A non-floating current line already holds nodes, so they are put back in front of the
        // input and laid out again together with it.
        if (line.isFloating()) {
            formatter.startNewLine();
        } else {
            for (Element2 node : line.getNodes()) {
                nodeList.add(idx++, node);
            }
        }
        line.setFloating(false);
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i) instanceof FootnoteBody) {
                footnoteNodes.add(nodeList.get(i));
                continue;
            }

            // False only when the previous node is a FootnoteBody; canFit then accepts the node
            // without checking the width.
            boolean paragraphBegin = i <= 0 || !(nodeList.get(i - 1) instanceof FootnoteBody);
            Element2 node = nodeList.get(i);

            // The tail is a copy, so removing FootnoteBody nodes from it leaves nodeList
            // unchanged; the nodes themselves are shared, so offsetting them still moves the real
            // nodes.
            List<Element2> tail = (new LinkedList<Element2>(nodeList)).subList(i, nodeList.size());
            LayoutUtils.removeNodesOfType(tail, FootnoteBody.class);
            if (!node.isLaidOut()) {
                if (node instanceof BreakMarker) {
                    finishParagraph(tail);
                } else {
                    collectSpecial = layoutNode(align, node, tail, collectSpecial, paragraphBegin);
                }
            } else {
                if (node instanceof GroupElementList || node.getParent() instanceof GroupElementList) {
                    // For a description layout with an active footnote reference, a node already
                    // laid out is right-aligned by putting the line's x at the limit minus the
                    // node's visual width.
                    if (formatter.style.isFootnoteEnabled() && formatter.style.getFootnoteRef() != null && formatter.style.getLayoutType() == LinkedList2.Kind.DESCRIPTION) {
                        line.setX(line.getLimit() - LayoutUtils.getNodeVisualWidth(node));
                    }
                }
            }
        }
        if (footnoteNodes.size() > 0) {
            for (Element2 n : footnoteNodes)
                nodeList.remove(n);
            footnoteNodes.clear();
        }
        // A key that is no longer in nodeList is skipped, and its attached nodes are dropped when
        // the map is cleared.
        if (attachedNodes.size() > 0) {
            for (Map.Entry<Element2, List<Element2>> atc : attachedNodes.entrySet())
                if (nodeList.contains(atc.getKey()))
                    nodeList.addAll(nodeList.indexOf(atc.getKey()) + 1, atc.getValue());
            attachedNodes.clear();
        }

        placeLines(nodeList, false);
        // If placeLines left the line floating, it has no nodes, so there is nothing to align or
        // mark.
        if (line.isFloating()) {
            return;
        }
        if (!aligner.isFlush()) {
            alignLine(line);
        }
        for (Element2 node : line.getNodes()) {
            node.setLaidOut(true);
            nodeList.remove(node);
        }
        if (updateRightPos) {
            formatter.position().x = line.getBound(LayoutUtils.MeasureKind.RightLogical);

            // Assumes the line still holds at least one node here; an empty node list would make
            // the index -1.
            Element2 last = line.getNodes().get(line.getNodes().size() - 1);
            if (last instanceof BoxNode)
                ((BoxNode) last).setPosition(formatter.position());
        }
    }

    /**
     * Places each queued line at the cursor y and advances y by the line's height. A line whose
     * footnotes fit (fully or partly) is accepted; a DontFit line first commits all lines before
     * it. fixOffset also appends each placed line's nodes to nodeList and counts it twice in
     * pendingCount.
     */
    void placeLines(List<Element2> nodeList, boolean fixOffset) {
        if (lines.size() == 0 && deferredLines.size() == 0)
            return;
        List<Element2> additional = new LinkedList<Element2>();
        int i = 0;
        int stalled = 0;
        while (i < lines.size()) {
            HatchStyle line = lines.get(i);
            float offset = 0;
            // A line with a NaN top is a floating paragraph end; it keeps offset 0 and is always
            // accepted below.
            if (!Float.isNaN(line.getTop())) {
                // Example: cursor y 300 and line top 280 give offset 20, so the line is moved down
                // 20 from where it was built.
                offset = formatter.position().y - line.getTop();
            }
            float position;
            if (!line.isFloating()) {
                position = LayoutUtils.getBound(line.getNodes(),
                        LayoutUtils.MeasureKind.DownLogical) + offset;
            } else {
                position = formatter.position().y + line.getHeight() + offset;
            }

            FitResult fit = checkFit(line, position);
            if ((pendingCount == 0 && i == 0) || Float.isNaN(line.getTop())
                    || fit == FitResult.AllFit || fit == FitResult.FootnoteFitPartialy) {
                formatter.setTop(position);
                LayoutUtils.setBottom(line.getNodes(), offset);
                formatter.position().y += line.getHeight();
                if(fit == FitResult.FootnoteFitPartialy) {
                    commitLines(i + 1, nodeList);
                }
                collectNodes(nodeList, line.getChildren());
                collectLineNodes(i, additional);
                additional.clear();

                pendingCount++;

                if (fixOffset) {
                    nodeList.addAll(line.getNodes());
                    pendingCount++;
                }

                i++;
                stalled = 0;
            } else if (fit == FitResult.DontFit) {
                stalled++;
                // The same index is retried after the commit; the footnote lines of the line that
                // did not fit each open a new footnote block.
                commitLines(i, nodeList);
                for(List<HatchStyle> t : lines.get(i).getChildren()) {
                    formatter.style.getFootnotes().startBlock();
                    FootnoteBlock b = formatter.style.getFootnotes().current();
                    for (HatchStyle ll : t) {
                        b.nodes().addAll(ll.getNodes());
                    }
                }
            }

            // Only placed lines advance i, so this throws after 101 iterations in a row that place
            // no line within one call.
            if(stalled > 100)
                throw new LayoutException("Too many iterations for document's vertical composing.");
        }
        if (lines.size() > 0) {
            List<Element2> incompleteLine = formatter.currentLine().getNodes();
            if (incompleteLine.size() > 0) {
                // Passes the distance between the cursor y and the open line's lower bound
                // (without descent) to setBottom, so that line follows the placed lines.
                LayoutUtils.setBottom(incompleteLine,
                        formatter.position().y - LayoutUtils.getBound(incompleteLine, LayoutUtils.MeasureKind.DownWithOutDescentLogical));
            }

            lines.clear();
        }
        deferredLines.clear();
        formatter.startNewLine();
    }

    enum FitResult {
        AllFit,
        FootnoteFitPartialy,
        DontFit
    }

    private void commitLines(int length, List<Element2> nodeList) {
        if (lines.size() == 0) {
            return;
        }
        float offset;
        List<Element2> allLinesNodes = new LinkedList<Element2>();
        List<Element2> additional = new LinkedList<Element2>();
        FootnoteBlock storage = null;
        // First flush everything already in internal lines.
        for (int i = 0; i < length; i++) {
            HatchStyle line = lines.get(i);
            allLinesNodes.addAll(line.getNodes());
            for (Element2 n : line.getNodes()) {
                nodeList.remove(n);
            }
            collectNodes(allLinesNodes, line.getChildren());
            // The returned value is the lower bound of the line's last footnote line, or the line
            // spacing when the line has no footnote lines.
            offset = collectLineNodes(i, additional);

            formatter.advance(offset);

            additional.clear();

            // Lines are reset, not removed, so indices in the caller's loop stay valid.
            line.reset();
        }
        alignFootnotes();
        LayoutUtils.removeNodesOfType(allLinesNodes, BreakMarker.class);
        LayoutUtils.removeNodesOfType(allLinesNodes, FootnoteNode.class);
        // finalize and add group.
        if (allLinesNodes.size() != 0) {
            ContainerElement group = ElementFactory.instance()
                    .builder().group(allLinesNodes.toArray(new Element2[0]));
            formatter.style.addContainer(group);
        }

        allLinesNodes.clear();
        List<Element2> lastGroup = LayoutUtils.extractTail(formatter.style.getNodes());
        Element2 lineGroup = formatter.style.createGroup(lastGroup);

        formatter.style.addNode(lineGroup);
        // The open line is copied before resetBuffer and restored at the end, so a partly filled
        // line survives the commit.
        HatchStyle currentSaved = new HatchStyle(formatter.currentLine());
        currentSaved.setFloating(formatter.currentLine().isEmpty());
        formatter.style.resetBuffer();
        pendingCount = 0;
        // Carry the deferred footnote lines over as a new pending line.
        if (deferredLines.size() > 0) {
            formatter.style.getFootnotes().setActive(false);
            FootnoteBlock b = formatter.style.getFootnotes().current();
            for (HatchStyle ll : deferredLines) {
                b.nodes().addAll(ll.getNodes());
            }

            HatchStyle fnote = new HatchStyle();
            List<HatchStyle> defData = new LinkedList<HatchStyle>();
            defData.addAll(deferredLines);
            fnote.getChildren().add(defData);
            lines.add(fnote);
        }
        // Derived from deferredLines, which commitLines itself does not clear; that happens only
        // at the end of placeLines.
        footnoteFlag = deferredLines.size() > 0 ? 1 : 0;
        formatter.currentLine().setFloating(currentSaved.isEmpty());
        formatter.currentLine().getNodes().addAll(currentSaved.getNodes());
        
    }

    /**
     * Closes the footnote set once if any block is incomplete, then passes the available height
     * minus one line spacing to setBottom for the nodes of every block.
     */
    void alignFootnotes() {
        List<FootnoteBlock> c = formatter.style.getFootnotes().getBlocks();
        if(c.size() == 0)
            return;
        for(FootnoteBlock b : c){
            if(!b.isComplete()) {
                formatter.style.closeFootnoteSet();
                break;
            }
        }

        for(FootnoteBlock b : c) {
            LayoutUtils.setBottom(b.nodes(), style.getAvailableHeight() - formatter.getLineSpacing());
        }
    }

    /**
     * Applies each footnote line's stored offset to its nodes and collects those nodes into
     * additional. Example: children [[a, b], [c]] return the lower bound of c's nodes. Only the
     * last line of the last list sets the result, so an empty last list keeps the line spacing.
     */
    private float collectLineNodes(int iter, List<Element2> additional) {
        float offset = formatter.getLineSpacing();
        for(int c = 0; c < this.lines.get(iter).getChildren().size(); c++) {
            List<HatchStyle> list = this.lines.get(iter).getChildren().get(c);
            for(int f = 0; f < list.size(); f++) {
                LayoutUtils.setBottom(list.get(f).getNodes(),
                    list.get(f).getOffset());
                additional.addAll(list.get(f).getNodes());
                if(c == this.lines.get(iter).getChildren().size() - 1 && f == list.size() - 1){
                    offset = LayoutUtils.getBound(list.get(f).getNodes(), LayoutUtils.MeasureKind.DownLogical);
                }
            }
        }
        return offset;
    }

    // Checks how many of the footnote lines attached to the line fit into the available height.
    private FitResult checkFit(HatchStyle line, float position) {
        // Walks the footnote lines from one line spacing below position, checking each projected
        // bottom against the available height and advancing the formatter for each line that fits.
        float offset = formatter.getLineSpacing();
        float newTop = position + formatter.getLineSpacing();
        boolean fits = true;
        int splitBlock = 0;
        int splitLine = 0;
        List<List<HatchStyle>> block = line.getChildren();
        for(int c = 0; c < block.size(); c++) {
            List<HatchStyle> list = block.get(c);
            for(int f = 0; f < list.size(); f++){
                HatchStyle l = list.get(f);
                float alt = 0;
                if (!Float.isNaN(l.getTop())) {
                    // Example: newTop 120 and a top of 100 give alt 20. A top of exactly 0 gives
                    // signum 0, so alt stays 0.
                    alt = (newTop - l.getTop()) * Math.abs(Math.signum(l.getTop()));
                }

                float pos = l.getPosition();
                newTop += l.getHeight();
                // Written as a negated <= so that a NaN sum also counts as not fitting.
                if (!(pos + alt <= style.getAvailableHeight())) {
                    fits = false;
                    splitBlock = c;
                    splitLine = f;
                    break;
                }
                formatter.advance(pos + alt - position);
            }
            if(!fits)
                break;
        }
        // A line without footnotes fails only when it reaches within one line spacing of the
        // available height.
        if(block.size() == 0)
            if((position >= style.getAvailableHeight() - formatter.getLineSpacing()))
                fits = false;
        if(fits)
            return FitResult.AllFit;
        else if (!fits && (splitLine == 0 || splitBlock < line.getChildren().size() - 1)){
            List<FootnoteBlock> c = formatter.style.getFootnotes().getBlocks();
            for(int j = 0; j < line.getChildren().size(); j++)
                for(HatchStyle f : line.getChildren().get(j)) {
                    // Each footnote line is lifted by one line spacing, and every footnote block
                    // holding one of its nodes is emptied.
                    f.setOffset(f.getOffset() - offset);
                    for(Element2 el : f.getNodes())
                        for(FootnoteBlock b : c)
                            if (!b.nodes().contains(el))
                                continue;
                            else
                            {
                                b.nodes().clear();
                                break;
                            }

                }
            return FitResult.DontFit;
        }
        else {
            List<HatchStyle> st = line.getChildren().get(splitBlock);
            FootnoteBlock b = formatter.style.getFootnotes().current();
            // No increment: st.remove(f) shifts the next line into index f, so this drains the
            // list from splitLine to its end.
            for(int f = splitLine; f < st.size(); ) {
                st.get(f).setOffset(st.get(f).getOffset() - formatter.getLineSpacing());
                deferredLines.add(st.get(f));
                for(Element2 ell : st.get(f).getNodes())
                     b.nodes().remove(ell);
                st.remove(f);

            }
            return FitResult.FootnoteFitPartialy;
        }
    }

    /**
     * Runs when a BreakMarker is met with the remaining nodes. It closes the line as a paragraph's
     * last line and moves those nodes back to the left margin plus indent. With no nodes left it
     * finishes the formatter instead.
     */
    private void finishParagraph(List<Element2> nodes) {
        if (formatter.isFinished()) {
            return;
        }
        nodes.removeAll(LayoutUtils.flattenNode(BreakMarker.instance()));
        LayoutUtils.removeNodesOfType(nodes, FootnoteNode.class);

        if (nodes.size() == 0) {
            addLine(true);
            formatter.finishAll();
            return;
        }

        addLine(true);

        // Example: a left bound of 130, a margin of 20 and an indent of 10 give an offset of -100,
        // so the nodes start at 30.
        float offset = -(LayoutUtils.getBound(nodes, LayoutUtils.MeasureKind.LeftLogical)
                - style.getLeftMargin() - style.getIndent());
        LayoutUtils.offsetHorizontal(nodes, offset);
        formatter.position().x = style.getLeftMargin() + style.getIndent();
    }

    private boolean isFootnoteNode(Element2 node) {
        return node instanceof FootnoteNode;
    }

    private boolean isFootnoteReference(Element2 node) {
        return (node instanceof FootnoteReference.Breakable);
    }

    private static boolean isGlue(Element2 node) {
        return (node instanceof ContainerElement);
    }

    private boolean isBreakGlue(Element2 node) {
        return isGlue(node) && ((ContainerElement) node).getContent() != null;
    }

    /**
     * Lays out a single node, closing the current line when the node does not fit.
     * @return whether the node is a breakable footnote reference
     */
    private boolean layoutNode(boolean insertPoint, 
                                Element2 current, 
                                List<Element2> rest, 
                                boolean absence, 
                                boolean beginParagraph){

        // The spacing of a LineJoinType node; it shifts the nodes after it and counts toward the
        // width checked by canFit.
        float addtoRest = 0;

        if (!(isGlue(current) || isFootnoteReference(current)) && current instanceof LineJoinType) {
            addtoRest = ((LineJoinType)current).getSpacing();

            offsetTail(rest, addtoRest);
        }

        // A breaking glue never triggers a width check; it only ends the line when the line is
        // already full.
        if (isBreakGlue(current)) {
            adjustIndent();

            if (formatter.currentLine().isFull()) {
                closeLine(rest, false);
            }
        } else if (insertPoint) {
            // Always true in this branch, because breaking glue is handled above.
            if (!isBreakGlue(current)) {
                adjustIndent();

                if (!formatter.isFinished() && (formatter.currentLine().isFull() || !canFit(current, addtoRest, absence, beginParagraph))) {
                    closeLine(rest, false);
                    // The new line is floating, so the indent is applied again to it.
                    adjustIndent();
                }

            }

        }

        // A footnote node is skipped on a floating line, so no footnote starts a fresh line.
        if (isFootnoteNode(current))
            if (!formatter.currentLine().isFloating())
                formatter.formatNode(current, attachedNodes);
            else
                ;
        else
            formatter.formatNode(current, attachedNodes);
        // The incoming absence flag is ignored here; the result only carries the current node's
        // breakable flag to the next call.
        if (isFootnoteReference(current))
            absence = ((FootnoteReference.Breakable) current).isBreakable();
        else
            absence = false;
        return absence;
    }

    /**
     * Two footnote references in a row on a started line stay together unless the earlier one was
     * breakable and the cursor is past the limit. Otherwise the width is checked only at a
     * paragraph start. Example: cursor 80, spacing 5, width 20 and limit 100 give 105, which does
     * not fit unless keep-together is on.
     */
    private boolean canFit(Element2 current, float added, boolean breakableAbsence, boolean paragraphBegin) {
        adjustIndent();
        HatchStyle line = formatter.currentLine();
        float cursor = line.getCursor();
        float limit = line.getLimit();
        float logicalWidth = LayoutUtils.getNodeLogicalWidth(current);
        if (isFootnoteReference(current) && !line.isFloating() && isFootnoteReference(line.getNodes().get(line.getNodes().size() - 1))) {
            return !breakableAbsence || cursor <= limit;
        }
        else {
            return formatter.style.isKeepTogether() || 
                !paragraphBegin || cursor + added + logicalWidth < limit;
        }
    }

    /**
     * rest starts with the current node, so subList(1, ...) shifts only the nodes after it, up to
     * the first break marker. The offset is returned unchanged either way.
     */
    private float offsetTail(List<Element2> rest, float offset) {
        if (formatter.style.isSkipAlignment()) {
            return offset;
        }

        List<Element2> before = beforeMarker(rest);
        LayoutUtils.offsetHorizontal(before.subList(1, before.size()), offset);
        return offset;
    }

    /**
     * Matches the shared BreakMarker instance by equality; the result is a subList view backed by
     * rest, so shifting its nodes moves those of rest.
     */
    private List<Element2> beforeMarker(List<Element2> rest) {
        List marked = rest;
        if (rest.indexOf(BreakMarker.instance()) != -1) {
            marked = rest.subList(0, rest.indexOf(BreakMarker.instance()));
        }
        return marked;
    }

    /**
     * Only a floating (fresh) line gets an x. At a paragraph start the indent is taken off the
     * line advance. Example: an advance of 30 and an indent of 10 give 20; an indent of 40 gives
     * 0.
     */
    private void adjustIndent() {
        if (!formatter.currentLine().isFloating()) {
            return;
        }
        if (FloatHelper.isEqual(formatter.position().x, style.getLeftMargin() + style.getIndent())) {
            formatter.currentLine().setX(Math.max(style.getLineAdvance() - style.getIndent(), 0.0f));
        } else {
            formatter.currentLine().setX(style.getLineAdvance());
        }
    }

    /**
     * Closes the current line and moves the nodes before the break marker
     * to the start position of the next line.
     */
    private void closeLine(List<Element2> rest, boolean alignsBottom) {
        addLine(alignsBottom);
        formatter.finishLine(alignsBottom);
        List<Element2> marked = beforeMarker(rest);
        // Shifts the nodes up to the break marker so their left bound lands on the cursor x of the
        // new line.
        LayoutUtils.offsetHorizontal(marked, -(LayoutUtils.getBound(marked, LayoutUtils.MeasureKind.LeftLogical) - formatter.position().x));
    }

    private void endLineIfNeeded(boolean skip) {
        if (formatter.currentLine().isFloating()) {
            return;
        }
        // A flush aligner leaves a paragraph's last line as it is; any other aligner aligns every
        // line.
        if (!aligner.isFlush() || !skip) {
            alignLine(formatter.currentLine());
        }
    }

    /**
     * Measures and queues the current line, or in multi-column mode turns it into a footnote line
     * of currentLine's last column. An empty line returns at once and skips the style reset below.
     * A floating line is queued only as a paragraph's last line.
     */
    public void addLine(boolean last) {
        if (formatter.currentLine().isEmpty()) {
            return;
        }
        if (!formatter.currentLine().isFloating()) {
            endLineIfNeeded(last);
            HatchStyle line = formatter.currentLine();
            float height = LayoutUtils.getLogicalHeight(line.getNodes(), false);
            // A line without height gets the footnote spec's minimum, placed so it ends at the
            // cursor y.
            if (height == 0) {
                line.setTop(formatter.position().y - style.getFootnoteSpec().getMinimum());
                line.setHeight(style.getFootnoteSpec().getMinimum());
            } else {
                line.setTop(LayoutUtils.getBound(line.getNodes(), LayoutUtils.MeasureKind.UpLogical));
                line.setHeight(Math.max(height, style.getFootnoteSpec().getMinimum()));
            }
            // At y 0 no spacing is added. Later lines grow upward by the spacing before, paragraph
            // ends by the spacing after (single column only), and the first queued line by the
            // pending indent.
            if (!FloatHelper.isEqual(formatter.position().y, 0)) {
                line.setTop(line.getTop() - style.getSpacingBefore());
                line.setHeight(line.getHeight() + style.getSpacingBefore());
                if(last && !formatter.getColumnState().isMultiColumn()) {
                    line.setTop(line.getTop() - style.getSpacingAfter());
                    line.setHeight(line.getHeight() + style.getSpacingAfter());
                }
                if(lines.size() == 0) {
                    // Adjust line's top to appropriately process indent at the paragraph's start
                    float lineBound = formatter.getIndentState().getIndent();
                    line.setTop(line.getTop() - lineBound);
                    line.setHeight(line.getHeight() + lineBound);
                }
            }
            formatter.getIndentState().reset();

            if(!formatter.getColumnState().isMultiColumn()) {
                lines.add(new HatchStyle(line));
            }
            else {
                line.setOffset(formatter.getPositionY() - line.getTop() + 
                    formatter.getLineSpacing() * footnoteFlag);
                line.setBottom(LayoutUtils.getBound(line.getNodes(), LayoutUtils.MeasureKind.DownLogical));
                formatter.setPositionY(formatter.getPositionY() + line.getHeight());
                HatchStyle hs = new HatchStyle(line);
                deferredLines.add(hs);
                // Requires addColumn to have run on currentLine first, or this index is -1.
                List<HatchStyle> list = currentLine.getChildren().get(currentLine.getChildren().size() - 1);
                formatter.style.getFootnotes().current().nodes().addAll(hs.getNodes());
                // The marker is added after the nodes were copied into the footnote block, so only
                // the first line of each column carries it, and the block does not.
                if(list.size() == 0)
                    hs.getNodes().add(0, formatter.style.getFootnotes().current().marker());
                list.add(hs);
                footnoteNodes.addAll(hs.getNodes());
            }

            line.reset();
        } else {
            if (last && (!formatter.style.isFootnoteEnabled() || formatter.style.getFootnoteRef() != null) ) {
                HatchStyle line = formatter.currentLine();
                // A NaN top makes placeLines accept this line unconditionally, without an offset.
                line.setTop(Float.NaN);
                if(!formatter.getColumnState().isMultiColumn()){
                    lines.add(new HatchStyle(line));
                }
                else{
                    line.setOffset(formatter.getLineSpacing() * footnoteFlag);
                    line.setBottom(formatter.getPositionY() + line.getHeight());
                    formatter.setPositionY(formatter.getPositionY() + line.getHeight());
                    HatchStyle hs = new HatchStyle(line);
                    deferredLines.add(hs);
                    formatter.style.getFootnotes().current().nodes().addAll(hs.getNodes());
                    List<HatchStyle> list = currentLine.getChildren().get(currentLine.getChildren().size() - 1);
                    if(list.size() == 0)
                        hs.getNodes().add(0, formatter.style.getFootnotes().current().marker());
                    list.add(hs);
                    footnoteNodes.addAll(hs.getNodes());
                }
            }
        }
        // Close footnote for further changes
        if (formatter.style.isFootnoteEnabled() &&
                (formatter.style.getFootnoteRef() != null || lines.size() > 0 || deferredLines.size() > 0)){
            // Taken only when footnotes are enabled, the reference is null, and some line is
            // queued or deferred.
            if(formatter.style.getFootnoteRef() == null)
                formatter.style.setFootnoteOpen(false);
        }

        style.resetStyle();
        formatter.currentLine().setClosed(false);
    }

    void addColumn() {
        // Starts a new column of footnote lines; addLine appends multi-column lines to the newest
        // one.
        currentLine.getChildren().add(new LinkedList<HatchStyle>());
    }


    HtmlDtdCatalog.DtdResolver getState() {
        return aligner.getState();
    }

    public final void setState(HtmlDtdCatalog.DtdResolver value) {
        aligner.setState(value);
    }

    void alignLine(HatchStyle line) {
        if (!line.isFloating()) {
            aligner.alignLine(line);
        }
    }

    /**
     * Appends the nodes of every line in every list to input, in order; no lists means no change.
     */
    private static void collectNodes(List<Element2> input, List<List<HatchStyle>> lineOfLines) {
        if(lineOfLines.size() == 0)
            return;
        for(List<HatchStyle> list : lineOfLines) {
            for(HatchStyle l : list) {
                input.addAll(l.getNodes());
            }
        }
    }
}
