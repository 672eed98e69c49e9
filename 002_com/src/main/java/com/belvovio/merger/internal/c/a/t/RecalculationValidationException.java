package com.belvovio.merger.internal.c.a.t;

/**
 The abstract base class for exceptions that indicate problems during Project recalculation.
 */
public abstract class RecalculationValidationException extends ValidationException {
	protected RecalculationValidationException() {
	}

	protected RecalculationValidationException(String message) {
		super(message);
	}
}
