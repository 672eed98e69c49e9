package com.belvovio.merger.internal.c.a.t;

/**
 * Options for loading documents.
 */
public class LoadOptions {
}
