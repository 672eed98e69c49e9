package com.belvovio.merger.internal.c.a.t;

/**
 * Represents a render result.
 */
public interface IRenderResult {
}
