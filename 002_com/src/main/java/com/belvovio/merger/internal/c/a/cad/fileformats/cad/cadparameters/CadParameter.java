package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;

/**
 * Base class for all Cad parameters
 */
public abstract class CadParameter {
    /**
     * True once a value has been read or set.
     */
    private boolean dirty;

    /**
     * The kind of the parameter.
     */
    private int kind;

    /**
     * Additional group of the parameter.
     */
    private int group;

    /**
     * Additional value given on construction.
     */
    private Object extra;

    /**
     * Gets the type of the parameter.
     */
    public int getType() {
        // CadBase.addParameter uses this as the key within an owner.
        return type;
    }

    /**
     * Code value type based on GroupCode. Also set when the parameter is read with a type.
     */
    int type;

    /**
     * Initializes a new instance of the <see cref="CadParameter"/> class.
     */
    public CadParameter(final int type, final int group) {
        // Kind is not set here; each subclass constructor sets it after this returns.
        this.type = type;
        this.group = group;
    }

    /**
     * Initializes a new instance of the <see cref="CadParameter"/> class.
     */
    public CadParameter(final int type, final int group, final Object extra) {
        this.type = type;
        this.group = group;
        this.extra = extra;
    }

    /**
     * Initializes a new instance of the <see cref="CadParameter"/> class.
     */
    public CadParameter() {
        // Subclass constructors without super arguments land here, so type stays 0 unless they
        // assign it.
        this.group = 0;
    }


    /**
     * Display name of a parameter
     */
    private String label;

    /**
     * Sets the kind.
     */
    public void setKind(final int value) {
        this.kind = value;
    }

    /**
     * Sets the group.
     */
    public void setGroup(final int value) {
        this.group = value;
    }

    /**
     * Gets a value indicating whether this <see cref="CadParameter"/> is dirty.
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Sets a value indicating whether this <see cref="CadParameter"/> is dirty.
     */
    public void setDirty(final boolean value) {
        // Only this setter writes the flag, so clearing it goes through here.
        this.dirty = value;
    }

    /**
     * Sets the label.
     */
    public void setLabel(final String value) {
        this.label = value;
    }

    /**
     * Sets the type and reads the code value.
     */
    public void readTypedValue(final int type, final CadCodeValue itemValue) {
        // The type is replaced before reading; a registered parameter keeps the dictionary key it
        // was added under.
        this.type = type;
        readValue(itemValue);
    }

    /**
     * Reads the code value.
     */
    public abstract void readValue(final CadCodeValue itemValue);
}
