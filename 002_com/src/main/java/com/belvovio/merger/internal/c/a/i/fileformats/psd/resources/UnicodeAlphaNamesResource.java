/*
 * Holds one string of alpha names and writes it with UnicodeStringHelper.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.strings.UnicodeStringHelper;

public final class UnicodeAlphaNamesResource extends ResourceBlock {
    private String alphaNames;

    public UnicodeAlphaNamesResource() {
        this.setID((short) 1045);
    }

    @Override
    public int getDataSize() {
        // Size and write both go through UnicodeStringHelper, so the declared length matches the
        // bytes saveData writes; a null string is left to that helper.
        return UnicodeStringHelper.getUnicodeStringSize(this.alphaNames);
    }

    public void setAlphaNames(String alphaNames) {
        this.alphaNames = alphaNames;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        UnicodeStringHelper.writeUnicodeString(streamContainer, this.alphaNames);
    }
}
