package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad double parameter
 */
public class CadDoubleParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadDoubleParameter"/> class.
     */
    public CadDoubleParameter(final int type) {
        // Kind 2 marks double; the group stays 0.
        this.type = type;
        this.setKind(2);
    }

    /**
     * Initializes a new instance of the <see cref="CadDoubleParameter"/> class.
     */
    public CadDoubleParameter() {
        this.setKind(2);
    }

    /**
     * Initializes a new instance of the <see cref="CadDoubleParameter"/> class.
     */
    public CadDoubleParameter(final int type, final int group, final Object extra) {
        // The extra holds a default such as CadBaseEntity's 1.0; it is not copied into value,
        // which stays 0.0.
        super(type, group, extra);
        this.setKind(2);
    }

    /**
     * Gets the Value.
     */
    public double getValue() {
        // Returns 0.0 until readValue runs, so Cad2DPoint caches 0 for fresh parameters.
        return value;
    }

    /**
     * Value of parameter
     */
    private double value;

    @Override
    public void readValue(final CadCodeValue itemValue) {
        value = itemValue.getDoubleValue();
        setDirty(true);
    }
}
