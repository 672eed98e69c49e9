package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.png.pngj;

/**
 * Something wrong happen reading the PNG stream (malformed, i/o error, etc)
 */
public class PngjInputException extends PngjException {

	/**
	 * PngjBadCrcException narrows this type for CRC errors, and both stay unchecked.
	 */
	public PngjInputException(String message, Throwable cause) {
		super(message,cause);
	}

	public PngjInputException(String message) {
		super(message);
	}

	public PngjInputException(Throwable cause) {
		super(cause);
	}
}
