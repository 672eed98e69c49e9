/*
 * Empty abstract base type with no members, meant to be subclassed.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.psd;

public abstract class ResourceBlock
{
}
