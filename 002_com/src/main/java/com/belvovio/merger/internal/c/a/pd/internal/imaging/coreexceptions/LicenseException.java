/*
 * An ImageException subtype that adds nothing beyond the message and the optional inner cause.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

public class LicenseException extends ImageException {

	public LicenseException(String message) {
		super(message);
	}

	public LicenseException(String message, Throwable innerException) {
		super(message, innerException);
	}
}
