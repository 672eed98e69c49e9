/*
 * Exception for engine data parsing failures. Two constructors take a message with an optional
 * cause. The other two also take a DataReader and append a snippet of its data after the label
 * "More data:".
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.text;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.parsing.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringFormatter;

public class EngineDataParseException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception {
	public EngineDataParseException(String message) {
		super(message);
	}

	public EngineDataParseException(String message, Throwable inner) {
		super(message, inner);
	}

	// Appends up to 100 units of the remaining data to the message
	public EngineDataParseException(String message, DataReader ds) {
		// The count read is the smaller of 100 and the reader's length, cast to int; for example,
		// a reader of length 40 gives a read of 40.
		super(StringFormatter.concat(new String[]{ message, "\nMore data:", StringFormatter.valueOf(ds.read((int) MathUtil.min(100L, ds.getLength()))) }));
	}

	public EngineDataParseException(String message, DataReader ds, Throwable inner) {
		super(StringFormatter.concat(new String[]{ message, "\nMore data:", StringFormatter.valueOf(ds.read((int) MathUtil.min(100L, ds.getLength()))) }), inner);
	}
}
