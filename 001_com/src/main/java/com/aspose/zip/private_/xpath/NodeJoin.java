/*
 * Evaluates the inner query once for each node of the left (input) query, using the input as the
 * inner query's context. Every node the inner query yields is gathered into the cached output
 * buffer through insert. evaluate returns this object, so results are read from the cache
 * afterward.
 */
package com.aspose.zip.private_.xpath;

import com.aspose.zip.private_.navigation.NodeIterator;
import com.aspose.zip.private_.navigation.NodeNavigator;
import com.aspose.zip.private_.visitor.QueryVisitor;

public final class NodeJoin extends CacheOutputQuery {

    private Query inner;

    public NodeJoin(Query left, Query right) {
        super(left);
        this.inner = right;
    }

    private NodeJoin(NodeJoin other) {
        super(other);
        inner = cloneQuery(other.inner);
    }

    @Override
    public void accept(QueryVisitor visitor) {
        super.accept(visitor);
        inner.accept(visitor);
    }

    @Override
    public Object evaluate(NodeIterator iterator) {
        super.evaluate(iterator);
        // The input is advanced before each inner evaluation, so the inner query sees the input
        // positioned on the current outer node.
        while (input.nextNode() != null) {
            inner.evaluate((NodeIterator) input);
            NodeNavigator node;
            while ((node = inner.nextNode()) != null) {
                insert(outputBuffer, node);
            }
        }
        return this;
    }

    @Override
    public NodeIterator copy() {
        return new NodeJoin(this);
    }

    @Override
    public Object clone() {
        return copy();
    }

}
