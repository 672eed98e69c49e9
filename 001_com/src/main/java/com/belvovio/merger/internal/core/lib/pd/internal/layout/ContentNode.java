package com.belvovio.merger.internal.core.lib.pd.internal.layout;

import com.belvovio.merger.internal.core.lib.pd.internal.tokens.Token;
import com.belvovio.merger.internal.core.lib.pd.internal.tokens.TokenResolver;

/**
 * An element matched by a traversal context.
 */
abstract class ContentNode extends Element implements ContentItem {
    /**
     * Create a new element in the content.
     */
    protected ContentNode(String content, int offset, int length, int kind, NodeKind nodeKind) {
        super(content, offset, length, kind, nodeKind);
    }

    /**
     * Gets the polymorphic node kind.
     *
     * @return One of the node-specific constants.
     */
    @Override
    public int getKind() {
        // Every subclass reports the same content kind.
        return Markup.CONTENT_KIND;
    }

    /**
     * Gets the name of the element.
     *
     * @return The element name.
     */
    @Override
    public String getName() {
        return ContentNames.nameOf(getTag());
    }

    /**
     * Returns a value indicating whether the node can be added to the specified container.
     *
     * @param element The container to test.
     * @return {@code true} if the container is a content node; otherwise; {@code false}.
     */
    @Override
    public boolean accepts(Element element) {
        // Only content nodes are accepted as containers.
        return element instanceof ContentNode;
    }

    /**
     * Gets the value indicating whether the element is a container.
     *
     * @return {@code true} if the element is a container; otherwise; {@code false}.
     */
    @Override
    public boolean isContainer() {
        return false;
    }

    /**
     * Returns a value indicating whether the specified traversal context should process the node.
     *
     * @param state The traversal state.
     * @return {@code true} if the node can be visited; otherwise; {@code false}.
     */
    @Override
    public boolean matches(TraversalContext state) {
        // By default a context never processes this node.
        return false;
    }

    /**
     * Process all of the nodes in the specified element.
     *
     * @param state The traversal state.
     * @param match An array of elements to match.
     * @param level The optional level to match at.
     * @return The result of the traversal state.
     */
    public static boolean traverse(TraversalContext state, ContentNode[] match, int level) {
        // For the specified level.
        int start = state.position();
        // Once a node is visited at the bounded level, limited stops all further visits for the
        // rest of the traversal.
        boolean limited = false;

        // While the context can be advanced.
        while (state.hasNext()) {
            // Visit the current entry.
            boolean visited = false;

            // Nothing is visited once limited or while the context is not open. Unvisited entries,
            // and visited ones the context did not consume, are skipped before advancing.
            if (!limited && state.isOpen()) {
                // For each node in the set.
                int size = match.length;

                // While there are nodes to test.
                for (int i = 0; !visited && i < size; i++) {
                    // A negative level allows visits at every position.
                    if (level < 0 /*- Unbounded */)
                        visited = state.visit(match[i]);
                    else if (state.position() == start + level) {
                        // Nodes are tried in array order and the first successful visit wins.
                        if (visited = state.visit(match[i])) {
                            limited = true;
                        }
                    }
                }
            }

            // Skip the node if it should not be consumed.
            if (!visited || !state.isConsumed())
                state.skip();

            // Advance the context position.
            state.advance();
        }

        // The outcome comes from the context, not from the individual visits.
        return state.result();
    }

    /**
     * Process all of the nodes in the specified document.
     */
    public static boolean traverseDocument(Token token, String locale, String placeable, String unicode,
                                           int range, ContentNode[] node, int[] numbers, int[][] reorders,
                                           TokenResolver resolver) {
        // Traverse the content below the specified context.
        return traverse(new TraversalContext(token, locale, placeable, unicode, range, numbers, reorders, resolver), node, /*- Unbounded */ -1);
    }
}
