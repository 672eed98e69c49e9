package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Cad string parameter
 */
public class CadStringParameter extends CadParameter {
    /**
     * Initializes a new instance of the <see cref="CadStringParameter"/> class.
     */
    public CadStringParameter(final int type) {
        // Kind 5 marks string; the group stays 0.
        this.type = type;
        this.setKind(5);
    }

    /**
     * Initializes a new instance of the <see cref="CadStringParameter"/> class.
     */
    public CadStringParameter(final int type, final int group) {
        super(type, group);
        this.setKind(5);
    }

    /**
     * Initializes a new instance of the <see cref="CadStringParameter"/> class.
     */
    public CadStringParameter() {
        this.setKind(5);
    }

    /**
     * Sets the Value.
     */
    public void setValue(final String value) {
        // A null value is stored as given and still marks dirty.
        setDirty(true);
        this.value = value;
    }

    /**
     * Value of parameter
     */
    private String value;

    @Override
    public void readValue(final CadCodeValue itemValue) {
        // Goes through setValue, so dirty is set twice.
        setValue(itemValue.getStringValue());
        setDirty(true);
    }

    /**
     * Initializes a new instance of the <see cref="CadStringParameter"/> class.
     */
    public CadStringParameter(final int type, final int group, final Object extra) {
        // The extra holds a default such as CadBaseEntity's by-layer name; value stays null until
        // set or read.
        super(type, group, extra);
        this.setKind(5);
    }
}
