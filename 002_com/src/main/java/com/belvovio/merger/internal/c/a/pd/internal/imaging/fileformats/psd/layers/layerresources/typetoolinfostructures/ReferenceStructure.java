/*
 * Holds an ordered list of nested OSTypeStructure items and writes them after a fixed structure
 * key and a four-byte item count. The list is created once in the constructor and never replaced.
 * setItems empties and refills it, and getItems builds a new array from it through toArray on each
 * call. Each nested item is written by its own save method, so the bytes it adds depend on its
 * concrete type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.ArrayToListAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

public final class ReferenceStructure extends OSTypeStructure
{
    public static final int STRUCTURE_KEY = 1868720672;

    public ReferenceStructure(ClassID key)
    {
        super(key);

        this.items = new List<OSTypeStructure>();
    }

    @Override
    public int getKey()
    {
        return STRUCTURE_KEY;
    }

    /**
     * Final and owned by this instance; its contents change only through setItems.
     */
    private final List<OSTypeStructure> items;

    public OSTypeStructure[] getItems()
    {
        return this.items.toArray(new OSTypeStructure[]{});
    }

    public void setItems(OSTypeStructure[] value)
    {
        // Clearing first means setItems replaces the contents instead of appending; a null
        // argument leaves the list empty.
        this.items.clear();
        if (value != null) this.items.addRange(ArrayToListAdapter.toList(value));
    }

    @Override
    public int getLength()
    {
        throw new NotImplementedException();
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        container.write(ByteConverter.toBytes(STRUCTURE_KEY));

        if (getItems() != null)
        {
            // The count comes before the items so a reader knows how many nested structures
            // follow; each item then writes itself through save, in list order.
            container.write(ByteConverter.toBytes(getItems().length));

            for (OSTypeStructure item : getItems())
            {
                item.save(container);
            }
        }
        else
            container.write(new byte[4]);
    }
}
