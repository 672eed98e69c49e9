package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad binary parameter
 */
public class CadBinaryParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadBinaryParameter"/> class.
     */
    public CadBinaryParameter(final int type) {
        // Kind 7 marks binary; the implicit super constructor leaves the group at 0.
        this.type = type;
        this.setKind(7);
    }

    /**
     * Initializes a new instance of the <see cref="CadBinaryParameter"/> class.
     */
    public CadBinaryParameter(final int type, final int group) {
        super(type, group);
        this.setKind(7);
    }

    /**
     * Sets the Value.
     */
    public void setData(final byte[] value) {
        // Marks dirty first; the array reference is stored as given, with no copy.
        setDirty(true);
        this.data = value;
    }

    /**
     * Value of parameter
     */
    private byte[] data;

    @Override
    public void readValue(final CadCodeValue itemValue) {
        // Takes the binary data straight from the code value, then marks dirty.
        data = itemValue.getBinaryData();
        setDirty(true);
    }
}
