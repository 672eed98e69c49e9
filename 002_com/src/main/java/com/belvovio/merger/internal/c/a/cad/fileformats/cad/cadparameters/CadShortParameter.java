package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad short parameter
 */
public class CadShortParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadShortParameter"/> class.
     */
    public CadShortParameter(final int type) {

        // Kind 4 marks short; the group stays 0.
        this.type = type;
        this.setKind(4);
    }

    /**
     * Initializes a new instance of the <see cref="CadShortParameter"/> class.
     */
    public CadShortParameter() {
        this.setKind(4);
    }

    /**
     * Initializes a new instance of the <see cref="CadShortParameter"/> class.
     */
    public CadShortParameter(final int type, final int group) {
        super(type, group);
        this.setKind(4);
    }


    /**
     * Initializes a new instance of the <see cref="CadShortParameter"/> class.
     */
    public CadShortParameter(final int type, final int group, final Object extra) {
        // The extra holds a default such as CadBaseEntity's 256 for color index; the stored short
        // stays 0 until set or read.
        super(type, group, extra);
        this.setKind(4);
    }


    /**
     * Sets the Value.
     */
    public void setValue(final short value) {
        // Dirty is set before the value is assigned.
        setDirty(true);
        this.value = value;
    }

    /**
     * Value of parameter
     */
    private short value;

    @Override
    public void readValue(final CadCodeValue itemValue) {
        // The short value goes through setValue, so dirty is set twice.
        setValue(itemValue.getShortValue());
        setDirty(true);
    }
}
