/*
 * Plain int constants for eight status values numbered 0 to 7. Unlike the EnumBase types, they are
 * not registered for name mapping.
 */
package com.belvovio.merger.internal.componentmodel;

public class StatusCode
{
    public static final int ok = 0;
    public static final int warning = 1;
    public static final int error = 2;
    public static final int pending = 3;
    public static final int cancelled = 4;
    public static final int skipped = 5;
    public static final int expired = 6;
    public static final int unknown = 7;
}
