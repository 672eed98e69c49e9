/*
 * Holds light data as four numeric tags under the "GraphicsDataContainer" subclass name and a byte
 * blob. loadItems decodes the blob into CAD items through ItemReader. write turns the container
 * into a separate LightWriter, copies the chosen settings and links into it, and emits the result
 * as an "AcDbLight" record. Each accessor goes through the tag objects, so reads always show the
 * tags' current values.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.cad.common.core.StreamContainer;
import com.belvovio.merger.internal.cad.common.core.internal.tags.ByteArrayTag;
import com.belvovio.merger.internal.cad.common.core.internal.tags.IntProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.ShortProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.TagFactory;
import com.belvovio.merger.internal.cad.common.core.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.cad.common.core.internal.context.ReadContext;
import com.belvovio.merger.internal.cad.common.core.system.collections.Generic.List;

public class LightObject extends DwgObject {
    /**
     * GraphicsDataContainer
     */
    private final IntProperty type;
    /**
     * GraphicsDataContainer
     */
    private final IntProperty color;
    /**
     * GraphicsDataContainer
     */
    private final IntProperty flags;
    /**
     * GraphicsDataContainer
     */
    private final ShortProperty shadowMode;

    /**
     * The blob is built directly rather than through TagFactory and starts as an empty array. That
     * way getDataBlob and loadItems have a non-null array before setDataBlob is called.
     */
    private final ByteArrayTag dataBlob;

    public LightObject() {
        type = (IntProperty) TagFactory.create(90,
                this, "GraphicsDataContainer");

        color = (IntProperty) TagFactory.create(91,
                this, "GraphicsDataContainer");

        flags = (IntProperty) TagFactory.create(95,
                this, "GraphicsDataContainer");

        shadowMode = (ShortProperty) TagFactory.create(70,
                this, "GraphicsDataContainer");

        dataBlob = new ByteArrayTag(310, 1);
        dataBlob.setData(new byte[]{});
        // The type code is set last, after all tags are created.
        this.setTypeCode(59);
    }

    /**
     * A new ItemReader is built on each call over the blob as it is now, so results reflect the
     * latest setDataBlob. Each call decodes again, with no caching. With the initial empty blob,
     * the reader gets a zero-length array.
     */
    public final List<CadItem> loadItems(ReadContext context) {
        ItemReader itemReader = new ItemReader(dataBlob.getData(), context);

        return itemReader.read();
    }

    /**
     * Read-only here: no setter exists for type, and write does not copy it to the LightWriter.
     */
    public final int getType() {
        return type.getValue().intValue();
    }

    public final int getColor() {
        return color.getValue().intValue();
    }

    public final void setColor(int value) {
        color.setValue(value);
    }

    public final byte[] getDataBlob() {
        return dataBlob.getData();
    }

    public final void setDataBlob(byte[] value) {
        dataBlob.setData(value);
    }

    public final short getShadowMode() {
        return shadowMode.getValue().shortValue();
    }

    public final void setShadowMode(short value) {
        shadowMode.setValue(value);
    }

    public final int getFlags() {
        return flags.getValue().intValue();
    }

    public final void setFlags(int value) {
        flags.setValue(value);
    }

    /**
     * Writes this container out as an AcDbLight record.
     */
    @Override
    public void write(DxfWriter dxfWriter, StreamContainer outputData) {
        // The output goes through a separate writer object, so this container's own tags are not
        // changed by writing.
        LightWriter lightWriter = new LightWriter();

        // copyFrom runs first so that the setters below are applied after it. Their values win
        // over anything copyFrom set for the same fields, including the type code 19 that replaces
        // this object's 59.
        lightWriter.copyFrom(this);
        lightWriter.setTypeCode(19);
        lightWriter.setColor(getColor());
        lightWriter.setShadowMode(getShadowMode());
        lightWriter.setFlags(getFlags());
        // The links are added to the writer's existing link list, not swapped in for it, so any
        // links already placed there by copyFrom remain.
        lightWriter.getLinkList().addAll(getLinks());
        lightWriter.setSubclassName("AcDbLight");
        lightWriter.write(dxfWriter, outputData);
    }
}
