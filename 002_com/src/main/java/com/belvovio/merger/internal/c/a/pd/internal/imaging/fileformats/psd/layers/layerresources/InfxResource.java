/*
 * Boolean layer resource whose stored value and serialization come from BooleanResource. It adds
 * its own key, a default of false, and getBlendInteriorElements/setBlendInteriorElements as
 * aliases for getValue/setValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

public class InfxResource extends BooleanResource {
    public static final int TYPE_TOOL_KEY = 0x696e6678;

    public InfxResource(boolean value) {
        super(value);
    }

    public InfxResource() {
        this(false);
    }

    public InfxResource(byte[] data) {
        super(data);
    }

    public final boolean getBlendInteriorElements() {
        return getValue();
    }

    public final void setBlendInteriorElements(boolean value) {
        setValue(value);
    }

    @Override
    public int getKey() {
        return TYPE_TOOL_KEY;
    }
}
