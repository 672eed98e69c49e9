/*
 * Layer resource recording a section type, optionally followed by a blend mode key and a subtype.
 * The body is the 4-byte section type, then a 4-byte signature and the key (only when blendModeKey
 * is non-empty), then a 4-byte subtype (only when subtype is not -1). getLength and save test the
 * same conditions, so the computed length matches what is written.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.bytes.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.streams.StreamStrings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringFormatter;

public class LayerSectionResource extends LayerResource {

    public static final int TypeToolKey = 0x6c736374;

    private int sectionType;
    private String blendModeKey = StringFormatter.EMPTY;
    /**
     * -1 marks the subtype as absent. The subtype is written only together with a blend mode key,
     * so one set while the key is empty is not emitted.
     */
    private int subtype = -1;

    public String getBlendModeKey() {
        return blendModeKey;
    }

    public void setBlendModeKey(String value) {
        // Only 4-character values pass. A null value fails on length(), and the empty default
        // cannot be restored through this setter.
        if (value.length() != 4) {
            throw new PsdImageArgumentException("{nameof(BlendModeKey)} must be 4 characters in length.");
        }

        this.blendModeKey = value;
    }

    @Override
    public int getKey() {
        return TypeToolKey;
    }

    @Override
    public int getLength() {
        // Examples: section type alone gives 4; with a blend mode key, 12; with a key and a
        // subtype, 16.
        int len = 4;

        if (!StringFormatter.isNullOrEmpty(blendModeKey)) {
            // Counts 8 bytes for the signature and the key together.
            len += 8;
            if (subtype != -1) {
                len += 4;
            }
        }
        return len;
    }

    @Override
    public int getPsdVersion() {
        return 0;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    @Override
    public int getSignature() {
        return 0x3842494D;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public void save(StreamContainer streamContainer, int length) {
        writeHeader(streamContainer);

        streamContainer.write(ByteConverter.toBytes(this.sectionType));
        if (!StringFormatter.isNullOrEmpty(this.blendModeKey)) {
            streamContainer.write(ByteConverter.toBytes(0x3842494D));
            StreamStrings.writeString(streamContainer, this.blendModeKey);

            if (this.subtype != -1) {
                streamContainer.write(ByteConverter.toBytes(this.subtype));
            }
        }
    }
}
