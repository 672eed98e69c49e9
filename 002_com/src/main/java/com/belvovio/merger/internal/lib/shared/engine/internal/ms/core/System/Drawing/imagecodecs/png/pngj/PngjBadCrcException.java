package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.png.pngj;

/**
 * Error in CRC in input stream An extension of PngjInputException
 */
public class PngjBadCrcException extends PngjInputException {

	/**
	 * Subclass of PngjInputException, so input-error handlers also catch CRC mismatches.
	 */
	public PngjBadCrcException(String message, Throwable cause) {
		super(message,cause);
	}

	public PngjBadCrcException(String message) {
		super(message);
	}

	public PngjBadCrcException(Throwable cause) {
		super(cause);
	}
}
