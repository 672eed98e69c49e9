/*
 * Holds one shared static int, unsetValue, initialised to -1.
 */
package com.belvovio.merger.internal.threading;

public class Sentinels {
    public static int unsetValue = -1;
}
