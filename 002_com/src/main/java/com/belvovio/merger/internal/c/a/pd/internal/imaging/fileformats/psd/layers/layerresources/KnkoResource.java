/*
 * Boolean layer resource whose stored value and serialization come from BooleanResource. It adds
 * its own key, a default of false, and getKnockout/setKnockout as aliases for getValue/setValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

public class KnkoResource extends BooleanResource {
    public static final int TYPE_TOOL_KEY = 0x6b6e6b6f;

    public KnkoResource(boolean value) {
        super(value);
    }

    public KnkoResource() {
        this(false);
    }

    public KnkoResource(byte[] data) {
        super(data);
    }


    public final boolean getKnockout() {
        return getValue();
    }

    public final void setKnockout(boolean value) {
        setValue(value);
    }

    @Override
    public int getKey() {
        return TYPE_TOOL_KEY;
    }
}
