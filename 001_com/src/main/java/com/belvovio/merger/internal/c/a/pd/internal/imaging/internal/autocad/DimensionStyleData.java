/*
 * Holds four tag-backed values read from a dimension style record: an owner handle, a line weight,
 * an extension line offset and an XData application name. Each accessor reads or writes the value
 * of its tag. readHandle fills them from a reader by consuming optional tags in a fixed order and
 * returns the first tag it did not use.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.DwgReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.Reactor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;

/**
 * Used to read and contain special objects for dimension style data.
 * 
 */
public class DimensionStyleData {

    private final StringTag ownerHandle;

    /**
     * Gets owner handle
     */
    public final String getOwnerHandle() {
        return this.ownerHandle.getValue();
    }

    /**
     * Sets owner handle
     */
    public final void setOwnerHandle(String value) {
        this.ownerHandle.setValue(value);
    }

    private final ShortTag lineWeight;

    /**
     * Gets line weight value
     */
    public final short getLineWeight() {
        return this.lineWeight.getValue().shortValue();
    }

    /**
     * Sets line weight value
     */
    public final void setLineWeight(short value) {
        this.lineWeight.setValue(value);
    }

    private final StringTag xdataName;

    /**
     * Gets XData application name
     */
    public final String getXdataName() {
        return this.xdataName.getValue();
    }

    /**
     * Sets XData application name
     */
    public final void setXdataName(String value) {
        this.xdataName.setValue(value);
    }

    private final DoubleTag extensionLineOffset;

    /**
     * Gets extension line offset
     */
    public final double getExtensionLineOffset() {
        return this.extensionLineOffset.getValue().doubleValue();
    }

    /**
     * Sets extension line offset
     */
    public final void setExtensionLineOffset(double value) {
        this.extensionLineOffset.setValue(value);
    }

    {
        this.ownerHandle = (StringTag)PropertyFactory.create(330);
        this.lineWeight = (ShortTag)PropertyFactory.create(177);
        this.extensionLineOffset = (DoubleTag)PropertyFactory.create(44);
        this.xdataName = (StringTag)PropertyFactory.create(302);
    }

    /**
     * The codes are checked once each, in the order 330, 177, 44, 302. A code that appears out of
     * that order is not consumed. For example, with tags 44 then 330, the first two checks fail,
     * 44 is read and the reader advances, then the 302 check fails on 330 and that tag is
     * returned.
     */
    public final Reactor readHandle(Reactor tag, DwgReader reader) {
        if (tag.getCode() == 330) // 330 -> owner handle
        {
            this.ownerHandle.readFrom(tag);
            // The reader moves forward only after a match, so a missing code leaves the current
            // tag for the next check.
            tag = reader.next();
        }

        if (tag.getCode() == 177) // 177 -> line weight
        {
            this.lineWeight.readFrom(tag);
            tag = reader.next();
        }

        if (tag.getCode() == 44) // 44 -> extension line offset
        {
            this.extensionLineOffset.readFrom(tag);
            tag = reader.next();
        }

        if (tag.getCode() == 302) // 302 -> XData application name
        {
            this.xdataName.readFrom(tag);
            tag = reader.next();
        }

        // The returned tag has already been taken from the reader, so the caller must continue
        // from it rather than call next again, or that tag is skipped.
        return tag;
    }
}
