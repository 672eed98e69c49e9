/*
 * Reports DICOM image errors; it extends the internal Exceptions.Exception directly rather than
 * ImageException, so handlers of ImageException do not catch it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class DicomImageException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception {
    public DicomImageException(String message){
        super(message);
    }
    
    public DicomImageException(String message, Throwable internalException){
        super(message, internalException);
    }
}
