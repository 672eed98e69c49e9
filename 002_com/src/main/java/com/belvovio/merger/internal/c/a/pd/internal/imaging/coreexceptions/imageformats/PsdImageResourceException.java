/*
 * Reports a PSD error tied to one resource block, which it keeps so a handler can inspect the
 * block that failed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class PsdImageResourceException extends PsdImageException {

    /**
     * Transient, so Java serialization skips it and getResource returns null after
     * deserialization.
     */
    private final transient ResourceBlock resource;

    public PsdImageResourceException(String message, ResourceBlock resourceBlock) {
        // Delegates with a null cause, so the block is stored the same way in both constructors.
        this(message, resourceBlock, null);
    }

    public PsdImageResourceException(String message, ResourceBlock resourceBlock, Throwable innerException) {
        super(message, innerException);
        resource = resourceBlock;
    }

    public ResourceBlock getResource() {
        return resource;
    }
}
