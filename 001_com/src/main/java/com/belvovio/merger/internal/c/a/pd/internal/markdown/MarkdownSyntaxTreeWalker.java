/*
 * Walks a markdown syntax subtree below a fixed root, keeping a current node that moves only to
 * nodes the filter accepts with result 1. parentNode, nextNode and previousNode move the walker
 * itself. The child and sibling moves run traverseChildren and traverseSiblings on a copy produced
 * by copy(). Every walk stops at the root and never climbs past it. Iteration uses an Enumerator
 * that holds its own copy of the walker and calls nextNode repeatedly, which yields the accepted
 * descendants of the current node in document order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

/**
 * State is three references (root, filter, current). copyTo shares these references between
 * walkers, so copies point at the same tree nodes and filter object.
 */
@Serializable2
@ApiType
@DocReference(value = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker")
public class MarkdownSyntaxTreeWalker extends ObjectBase
        implements GenericList<MarkdownSyntaxNode>, Disposable {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.root")
    private MarkdownSyntaxNode root;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.filter")
    private MarkdownSyntaxNodeFilter filter;
    /**
     * Starts at root. It changes only when a move finds an accepted node; a move that returns null
     * leaves it where it was.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.current")
    private MarkdownSyntaxNode current;

    /**
     * Leaves all three fields null. copy() and the Enumerator use this constructor and then fill
     * the fields through copyTo.
     */
    public MarkdownSyntaxTreeWalker() {
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.#ctor(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)")
    public MarkdownSyntaxTreeWalker(MarkdownSyntaxNode aRoot, MarkdownSyntaxNodeFilter aFilter) {
        this.root = aRoot;
        MarkdownSyntaxNodeFilter filterValue = aFilter;
        // A null filter is replaced by MarkdownSyntaxNodeFilter.ANY, so acceptNode can always call
        // the filter without a null check.
        if (filterValue == null) {
            filterValue = MarkdownSyntaxNodeFilter.ANY;
        }

        this.filter = filterValue;
        this.current = aRoot;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Root")
    public final MarkdownSyntaxNode getRoot() {
        return this.root;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Filter")
    public final MarkdownSyntaxNodeFilter getFilter() {
        return this.filter;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.CurrentNode")
    public final MarkdownSyntaxNode getCurrentNode() {
        return this.current;
    }

    /**
     * The whole class branches on this short result. 1 accepts the node. 2 keeps traversal from
     * descending into the node's children. 3 lets traverseChildren descend into an unaccepted
     * child.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.AcceptNode(MarkdownSyntaxNode)")
    private short acceptNode(MarkdownSyntaxNode node) {
        return this.getFilter().acceptNode(node);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.ParentNode()")
    public final MarkdownSyntaxNode parentNode() {
        // The test is made before each step up, so the root itself can be returned if the filter
        // accepts it. When current already is the root, the loop never runs and null is returned.
        for (MarkdownSyntaxNode node = this.getCurrentNode(); node != this.getRoot(); ) {
            node = node.getParent();
            if (node == null) {
                return null;
            }

            if (1 == this.acceptNode(node)) {
                this.current = node;
                return node;
            }
        }

        return null;
    }

    /**
     * Searches downward from the current node, starting at its first child, on a copy made by
     * copy().
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.FirstChild()")
    public final MarkdownSyntaxNode firstChild() {
        return traverseChildren(this.copy(), true);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.LastChild()")
    public final MarkdownSyntaxNode lastChild() {
        return traverseChildren(this.copy(), false);
    }

    /**
     * Searches in the previous direction on a copy made by copy(). nextSibling does the same in
     * the forward direction.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.PreviousSibling()")
    public final MarkdownSyntaxNode previousSibling() {
        return traverseSiblings(this.copy(), false);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.NextSibling()")
    public final MarkdownSyntaxNode nextSibling() {
        return traverseSiblings(this.copy(), true);
    }

    /**
     * Reverse document order: the nearest earlier sibling's deepest last descendant comes first,
     * and the parent comes only after all its earlier siblings' subtrees have been tried.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.PreviousNode()")
    public final MarkdownSyntaxNode previousNode() {
        for (MarkdownSyntaxNode node = this.getCurrentNode(); node != this.getRoot(); ) {
            for (MarkdownSyntaxNode sibling = node.getPreviousSibling(); sibling != null; sibling = node.getPreviousSibling()) {
                node = sibling;
                short result = this.acceptNode(node);

                // Descend to the deepest last child unless the filter result is 2
                while (true) {
                    if (2 != result && node.getFirstChild() != null) {
                        node = node.getLastChild();
                        result = this.acceptNode(node);
                        continue;
                    }

                    if (result == 1) {
                        this.current = node;
                        return node;
                    }
                    break;
                }
            }

            // All earlier siblings are used up, so the walk climbs one level. It stops at the root
            // or at a node with no parent, so it never leaves the subtree.
            if (node == this.getRoot() || node.getParent() == null) {
                return null;
            }

            node = node.getParent();
            if (1 == this.acceptNode(node)) {
                this.current = node;
                return node;
            }
        }

        return null;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.NextNode()")
    public final MarkdownSyntaxNode nextNode() {
        // Preorder step, starting from result 1 so that the current node's own children are
        // visited first. Example with root R, children A (with child A1) and B, and every node
        // accepted: the calls return A, then A1, then B (found by climbing from A1 to A and taking
        // A's next sibling), then null once the climb from B reaches R.
        MarkdownSyntaxNode currentNode = this.current;
        short result = 1;
        while (true) {

            // A result of 2 means the node was rejected together with its subtree, so its children
            // are skipped even if it has some.
            if (result == 2 || currentNode.getFirstChild() == null) {
                Object node = null;
                // Climb up until an ancestor (or the node itself) has a next sibling
                for (MarkdownSyntaxNode ancestor = currentNode; ancestor != null; ancestor = ancestor.getParent()) {
                    if (ancestor == this.getRoot()) {
                        MarkdownSyntaxNode nodeObj = null;
                        return nodeObj;
                    }

                    MarkdownSyntaxNode sibling = ancestor.getNextSibling();
                    if (sibling != null) {
                        currentNode = sibling;
                        break;
                    }
                }

                // A rejected sibling is not returned, but the loop goes on from it. With result 2
                // its subtree is skipped; otherwise the next pass descends into it.
                result = this.acceptNode(currentNode);
                if (1 == result) {
                    this.current = currentNode;
                    return currentNode;
                }
                continue;
            }
            // Each child is tested as it is entered, so the first accepted node in preorder below
            // current is returned.
            currentNode = currentNode.getFirstChild();
            result = this.acceptNode(currentNode);
            if (1 == result) {
                this.current = currentNode;
                return currentNode;
            }
        }
    }

    /**
     * Depth-first search below the walker's current node. first selects the leftmost order (first
     * child, then next sibling) or the mirrored rightmost order.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.TraverseChildren(MarkdownSyntaxSyntaxTreeWalker,bool)")
    private static MarkdownSyntaxNode traverseChildren(MarkdownSyntaxTreeWalker treeWalker, boolean first) {
        MarkdownSyntaxNode node = treeWalker.getCurrentNode();
        MarkdownSyntaxNode child = first ? node.getFirstChild() : node.getLastChild();

        while (child != null) {
            short result = treeWalker.acceptNode(child);
            if (result == 1) {
                treeWalker.current = child;
                return child;
            }

            // Only result 3 lets the search descend into a child that was not accepted. Results 2
            // and any other value move on to the sibling instead.
            if (result == 3) {
                MarkdownSyntaxNode candidate = first ? child.getFirstChild() : child.getLastChild();
                if (candidate != null) {
                    child = candidate;
                    continue;
                }
            }

            // When a branch runs out of siblings, the search climbs until it finds an ancestor
            // with a sibling in the chosen direction. It returns null once it climbs back to the
            // current node or the root, so it never leaves the starting subtree.
            while (true) {
                if (child == null) {
                    return null;
                }

                MarkdownSyntaxNode sibling = first ? child.getNextSibling() : child.getPreviousSibling();
                if (sibling != null) {
                    child = sibling;
                    break;
                }

                MarkdownSyntaxNode parent = child.getParent();
                if (parent == null || treeWalker.getRoot() == parent || treeWalker.getCurrentNode() == parent) {
                    return null;
                }

                child = parent;
            }
        }

        return null;
    }

    /**
     * Searches siblings of the current node in the direction set by first, looking inside each
     * sibling's subtree. When a level is used up, it continues with the parent's siblings. Returns
     * null at once when current is the root.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.ToTraverseSiblings(MarkdownSyntaxSyntaxTreeWalker,bool)")
    private static MarkdownSyntaxNode traverseSiblings(MarkdownSyntaxTreeWalker treeWalker, boolean first) {
        MarkdownSyntaxNode currentNode = treeWalker.getCurrentNode();
        if (currentNode == treeWalker.getRoot()) {
            return null;
        }

        do {
            MarkdownSyntaxNode sibling = first ? currentNode.getNextSibling() : currentNode.getPreviousSibling();
            while (sibling != null) {
                currentNode = sibling;
                short result = treeWalker.acceptNode(currentNode);
                if (result == 1) {
                    treeWalker.current = currentNode;
                    return currentNode;
                }

                // A sibling that is not accepted is searched from its first or last child, unless
                // the filter returned 2, in which case its subtree is skipped.
                sibling = first ? currentNode.getFirstChild() : currentNode.getLastChild();
                if (result != 2 && sibling != null) {
                    continue;
                }

                sibling = first ? currentNode.getNextSibling() : currentNode.getPreviousSibling();
            }

            // The siblings at this level are used up, so the search moves up one level. Reaching a
            // null parent or the root gives null.
            currentNode = currentNode.getParent();
            if (currentNode == null) {
                break;
            }

            if (treeWalker.getRoot() == currentNode) {
                MarkdownSyntaxNode nodeObj = null;
                return nodeObj;
            }
        }
        // An accepted ancestor ends the search without a result
        while (1 != treeWalker.acceptNode(currentNode));

        MarkdownSyntaxNode nodeObj2 = null;
        return nodeObj2;
    }

    /**
     * Drops all three references. A disposed walker must not be moved again, because every move
     * reads root and current.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Dispose()")
    public final void dispose() {
        this.root = null;
        this.current = null;
        this.filter = null;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.GetEnumerator()")
    public final ElementEnumerator<MarkdownSyntaxNode> iterator() {
        // The enumerator gets a copy, so iterating does not move this walker.
        return new MarkdownSyntaxTreeWalker.Enumerator(this.copy());
    }

    /**
     * Shallow copy: only the three references are assigned, and the nodes and filter are shared.
     * The target must be non-null.
     */
    public void copyTo(MarkdownSyntaxTreeWalker target) {
        MarkdownSyntaxTreeWalker markdownSyntaxTreeWalker = target;
        markdownSyntaxTreeWalker.root = this.root;
        markdownSyntaxTreeWalker.filter = this.filter;
        markdownSyntaxTreeWalker.current = this.current;
    }

    public MarkdownSyntaxTreeWalker copy() {
        MarkdownSyntaxTreeWalker target = new MarkdownSyntaxTreeWalker();
        this.copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Two walkers are equal when root, filter and current all compare equal through
     * ObjectExtensions2.equals. copy() therefore yields a walker equal to its source until one of
     * them moves.
     */
    private boolean isEqual(MarkdownSyntaxTreeWalker obj) {
        return ObjectExtensions2.equals(obj.root, this.root) && ObjectExtensions2.equals(obj.filter, this.filter) && ObjectExtensions2.equals(obj.current, this.current);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions2.referenceEquals((Object) null, obj)) {
            return false;
        } else if (ObjectExtensions2.referenceEquals((Object) this, obj)) {
            return true;
        } else {
            return !(obj instanceof MarkdownSyntaxTreeWalker) ? false : this.isEqual((MarkdownSyntaxTreeWalker) obj);
        }
    }

    public static boolean areEqual(MarkdownSyntaxTreeWalker obj1, MarkdownSyntaxTreeWalker obj2) {
        return obj1.equals(obj2);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    /**
     * A value that is not a MarkdownSyntaxTreeWalker makes the cast throw ClassCastException.
     */
    @Override
    public void CloneTo(Object obj) {
        this.copyTo((MarkdownSyntaxTreeWalker) obj);
    }

    /**
     * Adapts the walker to iteration: each hasNext call runs nextNode on the enumerator's private
     * walker and caches the node it finds.
     */
    @Serializable2
    @Internal2
    @DocReference(value = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator")
    private static class Enumerator extends ObjectBase implements ElementEnumerator {
        @Internal2
        @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.walker")
        private MarkdownSyntaxTreeWalker walker = new MarkdownSyntaxTreeWalker();
        @Internal2
        @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.current")
        private MarkdownSyntaxNode current;

        public Enumerator() {
        }

        /**
         * The walker passed in is copied into this enumerator's own walker, so later moves of that
         * walker do not affect the iteration. The iteration starts from the node that was current
         * at construction.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.#ctor(MarkdownSyntaxSyntaxTreeWalker)")
        public Enumerator(MarkdownSyntaxTreeWalker treeWalker) {
            treeWalker.copyTo(this.walker);
            this.current = null;
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.MoveNext()")
        public final boolean hasNext() {
            // This advances the walker on every call, so hasNext must be called exactly once
            // before each next(). Calling it twice skips a node.
            this.current = this.walker.nextNode();
            return this.current != null;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.Current")
        public final MarkdownSyntaxNode getCurrent() {
            return this.current;
        }

        /**
         * Only the cached node is cleared here.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.Reset()")
        public final void reset() {
            this.current = null;
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.Dispose()")
        public final void dispose() {
            this.walker.dispose();
            this.current = null;
        }

        /**
         * The walker only reads the tree, so removal through the iterator is refused.
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        public void copyTo(MarkdownSyntaxTreeWalker.Enumerator target) {
            MarkdownSyntaxTreeWalker.Enumerator MarkdownSyntaxTreeWalkerenumerator = target;
            this.walker.copyTo(MarkdownSyntaxTreeWalkerenumerator.walker);
            MarkdownSyntaxTreeWalkerenumerator.current = this.current;
        }

        public MarkdownSyntaxTreeWalker.Enumerator copy() {
            MarkdownSyntaxTreeWalker.Enumerator target = new MarkdownSyntaxTreeWalker.Enumerator();
            this.copyTo(target);
            return target;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean isEqual(MarkdownSyntaxTreeWalker.Enumerator obj) {
            return ObjectExtensions2.equals(obj.walker, this.walker) && ObjectExtensions2.equals(obj.current, this.current);
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectExtensions2.referenceEquals((Object) null, obj)) {
                return false;
            } else if (ObjectExtensions2.referenceEquals((Object) this, obj)) {
                return true;
            } else {
                return !(obj instanceof MarkdownSyntaxTreeWalker.Enumerator) ? false : this.isEqual((MarkdownSyntaxTreeWalker.Enumerator) obj);
            }
        }

        public static boolean areEqual(MarkdownSyntaxTreeWalker.Enumerator obj1, MarkdownSyntaxTreeWalker.Enumerator obj2) {
            return obj1.equals(obj2);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object obj) {
            this.copyTo((MarkdownSyntaxTreeWalker.Enumerator) obj);
        }

        /**
         * Returns the node cached by the last hasNext call without advancing the walker, so it
         * returns null before the first hasNext call.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxSyntaxTreeWalker.Enumerator.Current")
        public Object next() {
            return this.getCurrent();
        }
    }
}
