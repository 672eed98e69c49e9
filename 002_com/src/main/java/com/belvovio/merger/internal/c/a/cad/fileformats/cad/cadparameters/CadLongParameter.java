package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad long parameter
 */
public class CadLongParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadLongParameter"/> class.
     */
    public CadLongParameter(final int type) {
        // Kind 6 marks long; the group stays 0.
        this.type = type;
        this.setKind(6);
    }

    /**
     * Sets the Value.
     */
    public void setValue(final long value) {
        setDirty(true);
        this.value = value;
    }

    /**
     * Value of parameter
     */
    private long value;

    @Override
    public void readValue(final CadCodeValue itemValue) {
        // Goes through setValue, which marks dirty; the next line marks it again.
        setValue(itemValue.getLongValue());
        setDirty(true);
    }
}
