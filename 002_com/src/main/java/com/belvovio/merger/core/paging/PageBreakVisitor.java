package com.belvovio.merger.core.paging;

import com.belvovio.merger.internal.c.a.ms.System.Collections.ArrayList;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.w.CompositeNode;
import com.belvovio.merger.internal.c.a.w.ControlChar;
import com.belvovio.merger.internal.c.a.w.DocumentVisitor;
import com.belvovio.merger.internal.c.a.w.Field;
import com.belvovio.merger.internal.c.a.w.FieldStart;
import com.belvovio.merger.internal.c.a.w.Node;
import com.belvovio.merger.internal.c.a.w.NodeCollection;
import com.belvovio.merger.internal.c.a.w.NodeType;
import com.belvovio.merger.internal.c.a.w.Paragraph;
import com.belvovio.merger.internal.c.a.w.Run;
import com.belvovio.merger.internal.c.a.w.Section;
import com.belvovio.merger.internal.c.a.w.VisitorAction;

/**
 * Splits paragraphs and sections that span several pages into one node per page.
 */
class PageBreakVisitor extends DocumentVisitor {
    private final NodePageIndex nodeIndex;

    PageBreakVisitor(NodePageIndex nodeIndex) {this.nodeIndex = nodeIndex;}

    /**
     * Called when a Paragraph node is ended.
     *
     * @param paragraph The visited Paragraph node.
     * @return A value specifying further actions of the visitor.
     */
    @Override
    public int visitParagraphEnd(Paragraph paragraph) throws Exception {
        if (spansMultiplePages(paragraph)) {
            // Only the per-page clones get the list and spacing changes below; the original keeps
            // its numbering.
            for (Paragraph page : (Iterable<Paragraph>) splitIntoPages(paragraph)) {
                // Split list items lose their numbering but keep the text position as left indent.
                if (paragraph.isListItem()) {
                    final double textPosition = page.getListFormat().getListLevel().getTextPosition();

                    page.getListFormat().removeNumbers();
                    page.getParagraphFormat().setLeftIndent(textPosition);
                }

                // Zeroing the space before each continuation and the space after the original
                // avoids extra gaps where the split pieces meet.
                page.getParagraphFormat().setSpaceBefore(0.0);
                paragraph.getParagraphFormat().setSpaceAfter(0.0);
            }
        }

        return VisitorAction.CONTINUE;
    }

    /**
     * Called when a Section node is ended.
     *
     * @param section The visited Section node.
     * @return A value specifying further actions of the visitor.
     */
    @Override
    public int visitSectionEnd(Section section) throws Exception {
        if (!spansMultiplePages(section)) {return VisitorAction.CONTINUE;}

        // This runs before the split, while each field's runs still lie in this section; the walk
        // in clearFieldFormatting is bounded by the section.
        clearFieldFormatting(section);
        restartSectionNumbering(section);
        // After the split the original holds only its first page of content, so only its own last
        // paragraph is stripped here.
        removePageBreaks(section.getBody().getLastParagraph());

        // The body takes over the page range of its section.
        nodeIndex.setPageRange(section.getBody(), nodeIndex.getStartPageIndex(section), nodeIndex.getEndPageIndex(section));

        return VisitorAction.CONTINUE;
    }

    /**
     * Restarts the page numbering in the section at each page break.
     */
    private void restartSectionNumbering(Section section) throws Exception {
        for (Section page : (Iterable<Section>) splitIntoPages(section)) {
            page.getPageSetup().setSectionStart(2);
            page.getPageSetup().setRestartPageNumbering(true);
            // Each clone's starting number is the original's plus its offset in the document's
            // child list; with a starting number of 1, the two clones right after the original get
            // 2 and 3.
            page.getPageSetup()
                    .setPageStartingNumber(section.getPageSetup().getPageStartingNumber() +
                                           (section.getDocument().indexOf(page) -
                                            section.getDocument().indexOf(section)));
            page.getPageSetup().setDifferentFirstPageHeaderFooter(false);

            removePageBreaks(page.getBody().getLastParagraph());
        }
    }

    /**
     * Clears the font formatting of the runs after the separator of every field of type 13.
     *
     * @param section Section which will be observed
     */
    private static void clearFieldFormatting(Section section) throws Exception {
        for (FieldStart fieldStart : (NodeCollection<FieldStart>) section.getChildNodes(NodeType.FIELD_START, true)) {
            if (fieldStart.getFieldType() == 13) {
                final Field field = fieldStart.getField();
                Node node = field.getSeparator();

                // Walks in pre-order from the separator up to the field end without leaving the
                // section; only runs have their font cleared.
                while ((node = node.nextPreOrder(section)) != field.getEnd()) {
                    if (node.getNodeType() == NodeType.RUN){((Run)node).getFont().clearFormatting();}
                }
            }
        }
    }

    private boolean spansMultiplePages(CompositeNode node) throws Exception {
        return nodeIndex.getPageSpan(node) > 1;
    }

    private void removePageBreaks(Paragraph paragraph) throws Exception {
        // An empty body has no last paragraph; null is ignored.
        if (paragraph != null) {
            for (Run run : paragraph.getRuns()) {
                run.setText(run.getText().replace(ControlChar.PAGE_BREAK, StringExtensions.Empty));
            }
        }
    }

    /**
     * Splits a composite node into new sibling composite nodes, one for each further page it spans.
     */
    private ArrayList splitIntoPages(CompositeNode startNode) throws Exception {
        final ArrayList nodes = new ArrayList();

        for (Node node : (Iterable<Node>) findPageStartNodes(startNode)) {
            nodes.add(cloneForPage(startNode, node));
        }

        return nodes;
    }

    /**
     * Find a list of the first nodes on every page.
     */
    private ArrayList findPageStartNodes(CompositeNode startNode) throws Exception {
        final ArrayList result = new ArrayList();
        // Track the page index of the children along the way.
        int pageIndex = nodeIndex.getStartPageIndex(startNode);

        // Sections are scanned through their body's children, and toArray iterates a fixed copy.
        // Only a child that starts on a later page than the one before is recorded, so a page on
        // which no child begins gets no entry.
        for (Node child : (startNode.getNodeType() == NodeType.SECTION ? ((Section)startNode).getBody().getChildNodes() : startNode.getChildNodes()).toArray()) {
            final int startPage = nodeIndex.getStartPageIndex(child);
            if (startPage > pageIndex) {
                result.add(child);
                pageIndex = startPage;
            }

            // A child spanning several pages is pinned to its start page.
            if (nodeIndex.getPageSpan(child) > 1){nodeIndex.setPageRange(child, startPage, startPage);}
        }

        // Processed from the last page back, so each clone inserted after the original ends up in page order.
        result.reverse();
        return result;
    }

    /**
     * Example: a section on pages 2 to 4 yields the first children of pages 4 and 3, in that
     * order. The first call moves the page-4 content into a clone and narrows the original to
     * pages 2–3; the second moves the page-3 content into a clone inserted ahead of it, leaving
     * the original on page 2.
     */
    private CompositeNode cloneForPage(CompositeNode startNode, Node endNode) throws Exception {
        CompositeNode clone = (CompositeNode)startNode.deepClone(false);

        final int pageIndex = nodeIndex.getStartPageIndex(startNode);

        clone = copyPageContent(startNode, endNode, clone, endNode, pageIndex);
        // Inserting directly after the original, with the page list reversed, leaves the clones in
        // page order.
        startNode.getParentNode().insertAfter(clone, startNode);

        // The original keeps the pages before its last one; the clone and its descendants take the last page.
        final int endPage = nodeIndex.getEndPageIndex(startNode);

        nodeIndex.setPageRange(startNode, pageIndex, endPage - 1);
        nodeIndex.setPageRange(clone, endPage, endPage);

        // Every descendant is pinned to the clone's page, so the page map lists it there and not
        // at its layout position.
        for (Object node : clone.getChildNodes(NodeType.ANY, true)){nodeIndex.setPageRange((Node)node, endPage, endPage);}

        return clone;
    }

    private CompositeNode copyPageContent(CompositeNode startNode, Node child, CompositeNode clone, Node endNode, int pageIndex) throws Exception {
        // Rows copy their children page by page; all others move their trailing children.
        if (startNode.getNodeType() != NodeType.ROW)
            clone = moveNodesTo(startNode, clone, endNode);
        else
            copyNodesOnPage(startNode, child, clone, pageIndex);

        return clone;
    }

    /**
     * Moves the children that start on the page of startNode into the target
     * and adds shallow copies of the children that start on pageIndex.
     */
    private void copyNodesOnPage(CompositeNode source, Node startNode, CompositeNode target, int pageIndex) throws Exception {
        final int startPage = nodeIndex.getStartPageIndex(startNode);
        for (Node node : source.getChildNodes().toArray()) {
            final int curPageIndex = nodeIndex.getStartPageIndex(node);

            if (curPageIndex == startPage) {
                target.getLastChild().remove();
                target.appendChild(node);
            } else if (curPageIndex == pageIndex) {
                target.appendChild(node.deepClone(false));
                if (target.getLastChild().getNodeType() != NodeType.CELL){((CompositeNode)target.getLastChild()).appendChild(((CompositeNode)node).getFirstChild().deepClone(false));}
            }
        }
    }

    private static CompositeNode moveNodesTo(CompositeNode source, CompositeNode destination, Node startNode) throws Exception {
        CompositeNode destinationContainer = destination;

        // A section is cloned whole and its body receives the moved nodes.
        if (source.getNodeType() == NodeType.SECTION) {
            // The deep clone keeps the section's own settings; the clone passed in is not used for
            // sections.
            destination = (CompositeNode)source.deepClone(true);
            // Clear the body of the freshly cloned section
            ((Section)destination).getBody().removeAllChildren();
            destinationContainer = ((Section)destination).getBody();
        }

        // Moves startNode and every later sibling, so the destination receives the rest of the
        // source from that node on.
        while (startNode != null) {
            // The next sibling is read before the move, because appendChild detaches the node and
            // its sibling link changes.
            final Node nextNode = startNode.getNextSibling();

            // Detach the node from the old parent and add it to the new one.
            destinationContainer.appendChild(startNode);

            startNode = nextNode;
        }

        return destination;
    }
}
