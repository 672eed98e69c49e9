package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad boolean parameter
 */
public class CadBoolParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadBoolParameter"/> class.
     */
    public CadBoolParameter(final int type) {
        // Kind 1 marks boolean; the group stays 0.
        this.type = type;
        this.setKind(1);
    }

    /**
     * Initializes a new instance of the <see cref="CadBoolParameter"/> class.
     */
    public CadBoolParameter() {
        this.setKind(1);
    }

    /**
     * Value of parameter
     */
    private boolean flag;

    @Override
    public void readValue(final CadCodeValue value) {
        // Stores the flag directly, with no setter, then marks dirty.
        flag = value.getBoolValue();
        setDirty(true);
    }
}
