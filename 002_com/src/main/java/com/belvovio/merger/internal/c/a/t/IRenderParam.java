package com.belvovio.merger.internal.c.a.t;

/**
 * Base for a render parameter.
 */
public abstract class IRenderParam {
}
