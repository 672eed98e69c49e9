package com.belvovio.merger.utils.io.adapters;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Adapts a caller's input stream to the stream that the bundled format detection reads. Reads go
 * to the wrapped stream, so detection consumes it from its current position.
 */
public class StreamAdapter extends FilterInputStream
{
	public StreamAdapter(InputStream stream)
	{
		super(stream);
	}
}
