package com.belvovio.merger.core.paging;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.ArrayList;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Hashtable;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;
import com.belvovio.merger.internal.c.a.w.Node;
import com.belvovio.merger.internal.c.a.w.NodeCollection;
import com.belvovio.merger.internal.c.a.w.NodeType;

import java.util.Iterator;

/**
 * A page index of nodes.
 * <p>
 * Calculates and stores the page numbers of child nodes of the containing document for the underlying layout model.
 * <p>
 * Provides access to nodes by their page numbers.
 * <p>
 * A wrapper around a LayoutCollector.
 */
class NodePageIndex {
    private final LayoutCollector layoutCollector;
    /**
     * Overrides written by setPageRange take precedence over the layout collector for the same
     * node; keys are node references.
     */
    private final Hashtable startPageOverrides = new Hashtable();
    private final Hashtable endPageOverrides = new Hashtable();
    private Hashtable pageNodes;

    /**
     * Initializes an instance of the NodePageIndex class.
     *
     * @param layoutCollector An instance of LayoutCollector.
     */
    public NodePageIndex(LayoutCollector layoutCollector) {
        this.layoutCollector = layoutCollector;
    }

    /**
     * Gets a value specifying the index of the page this or the first part of this node is located on.
     *
     * @param node Node which's start page index will be calculated
     * @return Page index information
     */
    public int getStartPageIndex(Node node) throws Exception {
        if (startPageOverrides.containsKey(node))
            return (int) startPageOverrides.get_Item(node);

        return layoutCollector.getStartPageIndex(node);
    }

    /**
     * Gets a value specifying the index of the page this or the last part of this node is located on.
     *
     * @param node Node wich's end page index will be calculated
     * @return Page index information
     */
    public int getEndPageIndex(Node node) throws Exception {
        if (endPageOverrides.containsKey(node))
            return (int) endPageOverrides.get_Item(node);

        return layoutCollector.getEndPageIndex(node);
    }

    /**
     * The number of pages this node spans.
     *
     * @param node The Node which's getPageSpan will be calculated
     * @return Page Span information
     */
    public int getPageSpan(Node node) throws Exception {
        // Both ends count: a start of 3 and an end of 5 give a span of 3, and a single-page node
        // gives 1.
        return getEndPageIndex(node) - getStartPageIndex(node) + 1;
    }

    /**
     * Gets a list of nodes belongings to the pages with specified indices.
     *
     * @param startPage A start page index which Nodes must be extracted
     * @param endPage   An end page index which Nodes must be extracted
     * @param needType  A type of the Node which Nodes must be extracted, 0 for any type
     * @return List of the matching Nodes
     */
    public ArrayList getNodesInPageRange(int startPage, int endPage, int needType) throws Exception {
        // Page indices are 1-based and must lie within the document's page count; endPage may
        // equal startPage but not precede it.
        if ((startPage < 1) || (startPage > getDocument().getPageCount())) {throw new ArgumentOutOfRangeException("startPage");}

        if ((endPage < 1) || (endPage > getDocument().getPageCount()) || (endPage < startPage)) {throw new ArgumentOutOfRangeException("endPage");}

        // The page map is built on the first call only, so overrides set after that call are not
        // reflected.
        buildPageNodes();
        final ArrayList result = new ArrayList();

        for (int pageIndex = startPage; pageIndex <= endPage; pageIndex++) {
            if ((pageNodes.containsKey(pageIndex))) {
                Iterator iterator = ((ArrayList) pageNodes.get_Item(pageIndex)).iterator();
                try {
                    while (iterator.hasNext()) {
                        Node node = (Node) iterator.next();
                        // Nodes detached from the tree after the map was built are skipped.
                        if (node.getParentNode() == null) {continue;}

                        // A node spanning several pages is in each of their lists; the contains
                        // check adds it once, at its first page in the range.
                        if (((needType == NodeType.ANY) || (node.getNodeType() == needType)) && (!result.contains(node))) {
                            result.add(node);
                        }
                    }
                } finally {
                    if (Operators.is(iterator, IDisposable.class))
                        ((IDisposable) iterator).dispose();
                }
            }
        }

        return result;
    }

    /**
     * Builds the node page index for the entire document.
     * This method visits all nodes in the document and performs corrections where necessary.
     */
    public void buildIndex() throws Exception {
        // This must run before the first page lookup, because the visitor's splits and overrides
        // decide which pages the nodes land on.
        getDocument().accept(new PageBreakVisitor(this));
    }

    public Document getDocument() {
        return layoutCollector.getDocument();
    }

    void setPageRange(Node node, int startPage, int endPage) {
        // Zero or negative values leave the current start or end as it is, so either side can be
        // overridden alone.
        if (startPage > 0){startPageOverrides.set_Item(node, startPage);}
        if (endPage > 0){endPageOverrides.set_Item(node, endPage);}
    }

    private void buildPageNodes() throws Exception {
        // Built once and cached for the life of the index.
        if (pageNodes != null){return;}

        pageNodes = new Hashtable();

        for (Node node : (NodeCollection<Node>) getDocument().getChildNodes(NodeType.ANY, true)) {
            if (isExcludedNode(node)) {continue;}

            int startPage = getStartPageIndex(node);
            int endPage = getEndPageIndex(node);

            // A node whose end page precedes its start page is put on no page.
            for (int page = startPage; page <= endPage; page++) {
                if (!pageNodes.containsKey(page)) {
                    pageNodes.addItem(page, new ArrayList());
                }
                ((ArrayList) pageNodes.get_Item(page)).add(node);
            }
        }
    }

    private static boolean isExcludedNode(Node node) {
        // Headers, footers and everything inside them stay out of the page map.
        return node.getNodeType() == NodeType.HEADER_FOOTER || node.getAncestor(NodeType.HEADER_FOOTER) != null;
    }
}
