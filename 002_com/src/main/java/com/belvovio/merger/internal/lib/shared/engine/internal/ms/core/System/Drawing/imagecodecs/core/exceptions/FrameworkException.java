/*
 * Defines a general exception for the image codec layer with no fields of its own; each
 * constructor hands its message and optional inner cause to the base exception.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions;

/**
 * Framework exception.
 */
public class FrameworkException extends com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception {

	public FrameworkException(String message) {
		super(message);
	}

	public FrameworkException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
		super(message, innerException);
	}


    public FrameworkException(String message, Throwable e) {
        super(message, e);
    }
}
