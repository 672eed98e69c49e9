/*
 * Copies the part of a document tree covered by a field's range and exposes a new BookmarkRange
 * over the copies of its start and end nodes. The constructor finds the nearest common ancestor of
 * the two boundary nodes and records each node's chain of parents up to that ancestor. It then
 * rebuilds the ancestor so that only the content between the boundaries is kept. A NodeMapper is
 * passed as copy options to each shallow clone, and the boundary copies it captures form the
 * result.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.SimpleArrayList;
import com.belvovio.merger.internal.bundled.engine.wordprocessing.internal.SimpleList;

final class FieldRangeCopier {
    static FieldRangeCopier of(Field field) {
        return new FieldRangeCopier(field);
    }

    private BookmarkRange result;

    private FieldRangeCopier(Field field) {
        BookmarkRange range = field.getRange();
        // An empty range yields the shared EMPTY range, and no copying happens.
        if (range.isEmpty()) {
            result = BookmarkRange.EMPTY;
            return;
        }

        Node start, end;
        NodeMapper mapper = new NodeMapper(start = range.getStart().getNode(), end = range.getEnd().getNode());
        copyNode(start, end, mapper);

        // The tree returned by copyNode is discarded here; the result reaches into it only through
        // the copies the mapper recorded.
        result = new BookmarkRange(mapper.getFirstCopy(), false, mapper.getLastCopy(), false);
    }

    private static Node copyNode(Node first, Node second, NodeCopyOptions serializable) {
        Node ancestor = Node.getCommonAncestor(first, second);
        SimpleList<Node> startPath = collectPath(first, ancestor);
        SimpleList<Node> endPath = collectPath(second, ancestor);

        return mapNodes(ancestor, startPath, endPath, serializable);
    }

    /**
     * The path starts at node itself and includes scope. If scope is never met, the path holds the
     * whole chain of parents up to the root.
     */
    private static SimpleList<Node> collectPath(Node node, Node scope) {
        SimpleArrayList<Node> path = new SimpleArrayList<Node>();
        for (Node current = node; current != null; current = current.getParentNode()) {
            path.add(current);

            if (current == scope) {
                break;
            }
        }

        return path;
    }

    /**
     * A non-null startPath means copy from the start boundary onward, and a non-null endPath means
     * copy up to the end boundary; the top call passes both. Example: the common ancestor has
     * children A, B and C, with the start in A and the end in C. A is rebuilt with startPath only,
     * B is deep-cloned whole, and C is rebuilt with endPath only, after which the loop stops.
     */
    private static Node mapNodes(Node root, SimpleList<Node> startPath, SimpleList<Node> endPath, NodeCopyOptions serializable) {
        Node copy = root.cloneNode(false, serializable);
        if (root.isComposite()) {
            CompositeNode source = (CompositeNode) root;
            CompositeNode target = (CompositeNode) copy;
            boolean flag = startPath == null;

            for (Node child = source.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (flag) {
                    // Children before the one leading to the end are copied whole. deepClone gets
                    // no mapper, so boundary copies are recorded only through cloneNode.
                    if (endPath != null && endPath.contains(child)) {
                        target.appendNode(mapNodes(child, null, endPath, serializable));
                        break;
                    }

                    target.appendNode(child.deepClone(true));

                    continue;
                }

                if (startPath.contains(child)) {
                    target.appendNode(mapNodes(child, startPath, null, serializable));
                    flag = true;
                }
            }
        }

        return copy;
    }

    /**
     * Matches reported copies against the range's first and last source nodes. A getter returns
     * null if its node was never reported.
     */
    static final class NodeMapper implements NodeCopyOptions {
        private Node first, last;
        private Node firstCopy, lastCopy;

        public NodeMapper(Node first, Node last) {
            this.first = first;
            this.last = last;
        }

        @Override
        public final void onNodeCopied(Node source, Node newNode) {
            if (source == first) {
                firstCopy = newNode;
            }

            if (source == last) {
                lastCopy = newNode;
            }
        }

        final Node getFirstCopy() {
            return firstCopy;
        }

        final Node getLastCopy() {
            return lastCopy;
        }
    }

    final BookmarkRange getCopiedRange() {
        return result;
    }
}
