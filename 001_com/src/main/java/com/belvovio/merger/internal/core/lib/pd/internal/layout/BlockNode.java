package com.belvovio.merger.internal.core.lib.pd.internal.layout;

import com.belvovio.merger.internal.core.lib.pd.internal.tokens.Token;
import com.belvovio.merger.internal.core.lib.pd.internal.tokens.TokenResolver;

/**
 * An element visited by a layout builder.
 */
abstract class BlockNode extends Element implements BlockItem {
    /**
     * Create a new element in the content.
     */
    BlockNode(String content, int offset, int length, int kind, NodeKind nodeKind) {
        super(content, offset, length, kind, nodeKind);
    }

    /**
     * Gets the polymorphic node kind.
     *
     * @return One of the node-specific constants.
     */
    @Override
    public int getKind() {
        // Every subclass reports the same block kind.
        return Markup.BLOCK_KIND;
    }

    /**
     * Gets the name of the element.
     *
     * @return The element name.
     */
    @Override
    public String getName() {
        return BlockNames.nameOf(getTag());
    }

    /**
     * Returns a value indicating whether the node can be added to the specified container.
     *
     * @param element The container to test.
     * @return {@code true} if the container is a block node; otherwise; {@code false}.
     */
    @Override
    public boolean accepts(Element element) {
        // Only block nodes are accepted as containers.
        return element instanceof BlockNode;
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
     * Visits the node with the specified layout builder.
     *
     * @param builder The traversal context being used.
     * @return {@code true} if the node was visited; otherwise; {@code false}.
     */
    @Override
    public boolean visitLayout(LayoutBuilder builder) {
        // Base nodes never report a visit, so the traversal skips their entries.
        return false;
    }

    /**
     * Process all of the nodes in the specified element.
     *
     * @param builder The builder to create output with.
     * @param match   An array of elements to match.
     * @param level   The optional level to match at.
     * @return The token built from the output.
     */
    public static Token traverse(LayoutBuilder builder, BlockNode[] match, int level) {
        // For the specified level.
        int start = builder.position();
        // Once a node is visited at position start + level, limited stops further visits.
        boolean limited = false;

        // While the context can be advanced.
        while (builder.hasNext()) {
            // Visit the current entry.
            boolean visited = false;

            // Unvisited entries, and visited ones that were not consumed, are skipped, which
            // writes their ids unless the id is 0xFFFF.
            if (!limited && builder.isOpen()) {
                // For each node in the set.
                int size = match.length;

                // While there are nodes to test.
                for (int i = 0; !visited && i < size; i++) {
                    // A negative level allows visits at every position.
                    if (level < 0 /*- Unbounded */)
                        visited = builder.visit(match[i]);
                    else if (builder.position() == start + level) {
                        // Nodes are tried in array order and the first successful visit wins.
                        if (visited = builder.visit(match[i])) {
                            limited = true;
                        }
                    }
                }
            }

            // Skip the node if it should not be consumed.
            if (!visited || !builder.isConsumed())
                builder.skip();

            // Advance the context position.
            builder.advance();
        }

        // If no entries were written, this returns the builder's empty token.
        return builder.build();
    }

    /**
     * Process all of the nodes in the specified document.
     */
    public static Token traverseDocument(
        Token token, String language, String placeable, String unicode, BlockNode[] node,
        TokenResolver resolver) {
        // Traverse the content below the specified context.
        return traverse(new LayoutBuilder(token, language, placeable, unicode, resolver), node, /*- Unbounded */ -1);
    }
}
