/*
 * Carries an opaque byte payload and writes it back byte for byte.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;

public final class UnknownResource extends ResourceBlock {
    private final byte[] data;

    public UnknownResource(byte[] data) {
        // Null is rejected up front so getDataSize and saveData can use the array without checks;
        // the array is stored by reference, so later changes by the caller change what gets saved.
        if (data == null) {
            throw new ArgumentNullException("data");
        } else {
            this.data = data;
        }
    }

    @Override
    public int getDataSize() {
        return this.data.length;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        streamContainer.write(this.data);
    }
}
