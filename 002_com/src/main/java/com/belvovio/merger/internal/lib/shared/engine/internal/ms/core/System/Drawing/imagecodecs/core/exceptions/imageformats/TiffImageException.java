/*
 * Reports a TIFF image failure and can carry an integer options error code, which callers read
 * back through the getter to learn the specific cause.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.formats.tiff.enums.TiffOptionsError;
import com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException;

public class TiffImageException extends ImageException {

    /**
     * Stays 0 when one of the first two constructors is used, since they never set it.
     */
    private int optionsError;

    public TiffImageException(String message) {
        super(message);
    }

    public TiffImageException(String message, com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }

	public TiffImageException(String message, int optionsError) {
		super(message);
		this.optionsError = optionsError;
	}

	/**
	 * Builds the message from the text EnumHelper.toString gives for this code within
	 * TiffOptionsError, so the message and the stored code agree.
	 */
	public TiffImageException(int optionsError) {
		super(EnumHelper.toString(TiffOptionsError.class, optionsError));
		this.optionsError = optionsError;
	}

	public int getOptionsError() {
		return optionsError;
	}
}
