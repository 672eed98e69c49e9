package com.belvovio.merger.internal.c.a.pd.internal.decorator;

import com.belvovio.merger.internal.c.a.pd.internal.visitors.VisitorHandler;

/**
 * Builds a visitor handler, either standalone or wrapped around a next handler.
 */
public interface Strategy {
    VisitorHandler createStrategy(); // Creates a strategy
    VisitorHandler createStrategy(VisitorHandler next); // Creates a strategy on top of the specified handler
}
