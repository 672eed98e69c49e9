/*
 * Holds one string value under a fixed structure key and writes it through StringSerializer. The
 * static create factory builds an instance and sets the value in one step; otherwise the value
 * stays null until setValue is called.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.StringSerializer;

public final class StringStructure extends OSTypeStructure
{
    public static final int STRUCTURE_KEY = 1413830740;
    private String value;

    public StringStructure(ClassID key)
    {
        super(key);
    }

    /**
     * Same as calling the constructor with key and then setValue with value.
     */
    public static StringStructure create(ClassID key, String value)
    {
        StringStructure structure = new StringStructure(key);
        structure.setValue(value);

        return structure;
    }

    @Override
    public int getKey()
    {
        return STRUCTURE_KEY;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public int getLength()
    {
        // The size is the header plus what StringSerializer reports for the value, so it follows
        // the same encoding that writeBody uses through StringSerializer.write.
        return getHeaderLength() +
                StringSerializer.getLength(this.value);
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        // Writes the key, then the serialized string.
        container.write(ByteConverter.toBytes(STRUCTURE_KEY));
        StringSerializer.write(
            container,
            this.value);
    }
}
