/*
 * Carries no state or behavior of its own.
 */
package com.belvovio.merger.internal.c.a.t;

public class ResourceSavingArgs {
}
