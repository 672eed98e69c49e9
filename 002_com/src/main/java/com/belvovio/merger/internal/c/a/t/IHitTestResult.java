package com.belvovio.merger.internal.c.a.t;

/**
 * Represents the result of hit testing.
 */
public interface IHitTestResult {
}
