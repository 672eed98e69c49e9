/*
 * Integer constants for two alignment sides, left as 0 and right as 1.
 */
package com.belvovio.merger.internal.componentmodel;

public class Alignment {
    public static final int left = 0;
    public static final int right = 1;
}
