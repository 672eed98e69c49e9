/*
 * Wraps one MeteredImpl, created with each Metered instance and held in a final field.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Wraps an internal metering implementation.
 */
public class Metered {
    private final com.belvovio.merger.internal.c.a.t.private_.metering.MeteredImpl meter = new com.belvovio.merger.internal.c.a.t.private_.metering.MeteredImpl();
}
