package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.png.pngj;

/**
 * Something wrong happen writing the PNG stream (i/o error, etc)
 */
public class PngjOutputException extends PngjException {

	/**
	 * Sibling of the input exception, so write failures can be handled apart from read failures.
	 */
	public PngjOutputException(String message, Throwable cause) {
		super(message,cause);
	}

	public PngjOutputException(String message) {
		super(message);
	}

	public PngjOutputException(Throwable cause) {
		super(cause);
	}
}
