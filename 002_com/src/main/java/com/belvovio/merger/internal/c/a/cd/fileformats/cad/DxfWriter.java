/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

public class DxfWriter
{
}
