package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad int parameter
 */
public class CadIntParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadIntParameter"/> class.
     */
    public CadIntParameter(final int type) {
        // Kind 3 marks int; the group stays 0.
        this.type = type;
        this.setKind(3);
    }

    /**
     * Initializes a new instance of the <see cref="CadIntParameter"/> class.
     */
    public CadIntParameter() {
        this.setKind(3);
    }

    /**
     * Initializes a new instance of the <see cref="CadIntParameter"/> class.
     */
    public CadIntParameter(final int type, final int group) {
        super(type, group);
        this.setKind(3);
    }

    /**
     * Sets the Value.
     */
    public void setValue(final int value) {
        // Any call marks the parameter dirty, even when the value is unchanged.
        setDirty(true);
        this.value = value;
    }

    /**
     * Value of parameter
     */
    private int value;

    @Override
    public void readValue(final CadCodeValue itemValue) {
        // setValue already marks dirty, so the next line repeats it.
        setValue(itemValue.getIntValue());
        setDirty(true);
    }
}
