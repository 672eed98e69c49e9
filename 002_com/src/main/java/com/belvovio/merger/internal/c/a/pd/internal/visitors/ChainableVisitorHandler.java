/*
 * A VisitorHandler that can be linked to a next handler and returned for chaining.
 */
package com.belvovio.merger.internal.c.a.pd.internal.visitors;

public interface ChainableVisitorHandler extends VisitorHandler {
    ChainableVisitorHandler setHandler(VisitorHandler visitorHandler);
}
