/*
 * Is the unchecked root of the input, output and CRC exceptions, so none needs a throws clause and
 * one catch of this type handles all.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.png.pngj;

/**
 * Superclass of all PngJ exceptions
 */
public class PngjException extends RuntimeException {

	public PngjException(String message, Throwable cause) {
		super(message,cause);
	}

	public PngjException(String message) {
		super(message);
	}

	public PngjException(Throwable cause) {
		super(cause);
	}
}
