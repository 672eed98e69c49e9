/*
 * Reports TIFF image errors as an ImageException subtype that may carry an int code from
 * TiffOptionsError. The constructors that take no code leave it at the int default of zero, so a
 * zero code does not show whether a code was ever given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.TiffOptionsError;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.EnumExtensions;

/**
 * Class for exceptions with Tiff images
 */
public class TiffImageException extends ImageException {

    private int optionsError;

    public TiffImageException(String message) {
        super(message);
    }

    public TiffImageException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public TiffImageException(String message, int optionsError) {
        super(message);
        this.optionsError = optionsError;
    }

    public TiffImageException(int optionsError) {
        // The message is the text EnumExtensions gives for this code within TiffOptionsError, so
        // callers need to pass only the code.
        super(EnumExtensions.toString(TiffOptionsError.class, optionsError));
        this.optionsError = optionsError;
    }

    /**
     * Current error type.
     * @return An optionsError type.
     */
    public int getOptionsError() {
        return optionsError;
    }

}
