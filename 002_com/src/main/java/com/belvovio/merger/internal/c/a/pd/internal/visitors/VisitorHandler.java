/*
 * A contract for handlers that process the node held by a NodeBuilder and report through isDone
 * whether they are finished.
 */
package com.belvovio.merger.internal.c.a.pd.internal.visitors;

import com.belvovio.merger.internal.c.a.pd.internal.builder.NodeBuilder;

public interface VisitorHandler {
    void handle(NodeBuilder nodeBuilder);

    boolean isDone();
}
