/*
 * Warp resource tagged plcL whose serialized form holds a fixed header, an eight-value mesh, a
 * Unicode name, a kind string and a list of child ResourceBlock items. getSize adds up the same
 * parts that write emits and aligns the total, so any change to one must be mirrored in the other.
 * Null entries in the item list are skipped in both the size and the count. initialize rebuilds
 * the items from collectItems through setItemsInternal, which also resets the item map and binds
 * the items.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.lang.Guid2;

public class PlcList extends WarpResourceBase {
    public static final int TYPE_ID = 1349274724;
    public static final String TAG = "plcL";

    public PlcList(Guid2 guid, boolean value) {
        super(guid, value);
    }

    public PlcList() {
        super();
    }

    @Override
    public int getTypeCode() {
        return 943868237;
    }

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public int getSize() {
        // The size is the fixed part plus the name's Unicode size, 4 more bytes and the kind's
        // size, and each non-null block then adds its own size.
        int size = 133
                + DataWriter.getUnicodeStringSize(getName()) + 4 + getKind().getSize();

        if (getItems() != null) {
            for (ResourceBlock block : getItems()) {
                if (block != null)
                    size += block.getSize();
            }
        }
        // The total goes through Alignment.align, in line with the align call that ends write.
        return Alignment.align(size);
    }

    @Override
    public int getStride() {
        return 6;
    }

    @Override
    public ResourceBlock[] getItemsInternal() {
        return super.getItemsInternal();
    }

    @Override
    public void setItemsInternal(ResourceBlock[] value) {
        // The map reset and binding run after the array is stored, so they see the new items.
        super.setItemsInternal(value);
        resetItemMap();
        bindItems();
    }

    @Override
    public void write(StreamContainer writer, int descriptorVersion) {
        write(writer);

        long startPos = writer.getPosition();

        DataWriter.writeFixedString(writer, "plcL", 4);
        writer.write(ByteConverter.getBytes(getStyle()));
        DataWriter.writeString(writer, getHeader().toString());
        writer.write(ByteConverter.getBytes(getXResolution()));
        writer.write(ByteConverter.getBytes(getYResolution()));
        writer.write(ByteConverter.getBytes(getPrecision()));
        writer.write(ByteConverter.getBytes(getExtra()));

        double[] meshValues = getMeshValues();
        // Exactly eight doubles are written; a null or wrongly sized array becomes 64 zero bytes,
        // which fill the same eight 8-byte slots.
        if (meshValues != null && meshValues.length == 8) {
            for (double meshValue : meshValues) {
                writer.write(ByteConverter.getBytes(meshValue));
            }
        } else {
            writer.write(new byte[64]);
        }
        writer.write(ByteConverter.getBytes(getSampling()));
        writer.write(ByteConverter.getBytes(getGridSize()));
        DataWriter.writeUnicodeString(writer, getName());
        writer.write(new byte[3]);
        DataWriter.writeString(writer, getKind().getValue());

        if (getItems() != null) {
            // The count covers only non-null blocks, so it matches what the loop below writes; for
            // example, [a, null, b] writes 2 followed by a and b.
            int count = 0;
            for (ResourceBlock block : getItems()) {
                if (block != null)
                    count++;
            }
            writer.write(ByteConverter.getBytes(count));
            for (ResourceBlock block : getItems()) {
                if (block != null)
                    block.write(writer);
            }
        } else {
            // With no item list, four zero bytes take the place of the count.
            writer.write(new byte[4]);
        }

        Alignment.align(writer, startPos);
    }

    @Override
    public void initialize() {
        setItemsInternal(collectItems());
    }
}
