/*
 * A single getter for the numeric format code of a source.
 */
package com.belvovio.merger.core.formats.archive;

/**
 * Names the format code of a source.
 */
public interface FileFormatDescriptor
{
	long getFileFormat();
}
