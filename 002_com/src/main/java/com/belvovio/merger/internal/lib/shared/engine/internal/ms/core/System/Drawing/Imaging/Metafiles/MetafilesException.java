/*
 * Defines an exception for metafile processing that adds no state of its own; each of its four
 * constructors passes its message and cause straight to the base exception.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.Imaging.Metafiles;

/**
 * Represents an exception raised while processing metafiles.
 */
public class MetafilesException extends com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception {

	public MetafilesException() {
		super();
	}

	public MetafilesException(String message) {
		super(message);
	}

	public MetafilesException(String message, Throwable cause) {
		super(message,cause);
	}

	public MetafilesException(Throwable cause) {
		super(cause);
	}
}
