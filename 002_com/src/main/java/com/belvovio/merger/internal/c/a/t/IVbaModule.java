package com.belvovio.merger.internal.c.a.t;

/**
 * Represents a Visual Basic module.
 */
public interface IVbaModule {
}
