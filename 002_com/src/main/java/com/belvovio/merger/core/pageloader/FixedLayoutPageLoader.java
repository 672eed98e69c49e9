/*
 * Loads page information by handing the stream and load options to a new CellsPageLoader and
 * returning its DocumentInfo2 as is; no work of its own is done here.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

import java.io.InputStream;

/**
 * PostScript: read by the PDF engine with its PS load options, then measured as the PDF family is
 * (page rectangles). Without an engine that reads PostScript, the load fails with the engine's
 * error.
 */
class FixedLayoutPageLoader implements PageLoader2
{
	@Override
	public final DocumentInfo2 load(InputStream stream, InternalLoadOptions loadOptions) throws Exception
	{
		return new CellsPageLoader().load(stream, loadOptions);
	}
}
