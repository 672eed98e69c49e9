/*
 * Supplies the names given to the temporary documents the loaders create: a random UUID string
 * when a name must be unique, and the fixed "document" when a document has none.
 */
package com.belvovio.merger.core.common;

import java.util.UUID;

/**
 * Names used for the temporary documents the loaders create.
 */
public final class ProductInfo
{
	private static final String DEFAULT_FILE_NAME = "document";

	private ProductInfo()
	{
	}

	/** A new unique name. */
	public static String generateGuid()
	{
		// Each call returns a new random version-4 UUID in its 36-character text form.
		return UUID.randomUUID().toString();
	}

	/** The file name used when a document has none. */
	public static String getDefaultFileName()
	{
		return DEFAULT_FILE_NAME;
	}
}
