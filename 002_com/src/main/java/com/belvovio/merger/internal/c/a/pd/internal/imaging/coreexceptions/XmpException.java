package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * The exception that is thrown when an error occurs during parsing XMP.
 */
@ExceptionMarker
public class XmpException extends FrameworkException {
	
	/**
	 * The message used by the no-argument constructor.
	 */
	public static final String DEFAULT_MESSAGE = "Invalid XMP structure";
	
	public XmpException() {
		super(DEFAULT_MESSAGE);
	}
	
	public XmpException(String message) {
		super(message);
	}
	
	public XmpException(String message, Throwable innerException) {
		super(message, innerException);
	}
}
