/*
 * Declares the contract of the page loaders: read a stream with the given load options and return
 * a DocumentInfo2 listing its pages.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

import java.io.InputStream;

/**
 * Reads the pages and size of a document of one format family.
 */
public interface PageLoader2
{
	DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception;
}
