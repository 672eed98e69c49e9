/*
 * Holds a class name, a class ID and an int value under a fixed structure key, reports their
 * serialized size and writes them to a stream. The class ID must stay non-null: the constructor
 * and setter reject null, and getLength and writeBody call methods on it without checks. The class
 * name is not set by the constructor, so it stays null until setClassName is called. writeBody
 * emits the key, then the name, the class ID and the value, in that order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.StringSerializer;

public final class OffsetStructure extends OSTypeStructure
{
    /**
     * Integer identifier returned by getKey and written as the first field of the body.
     */
    public static final int STRUCTURE_KEY = 1919249509;

    private String className;
    private ClassID classID;
    private int value;

    public OffsetStructure(ClassID key, ClassID classID)
    {
        super(key);

        if (classID == null)
            throw new ArgumentNullException("classID");

        this.classID = classID;
    }

    @Override
    public int getKey()
    {
        return STRUCTURE_KEY;
    }

    public String getClassName()
    {
        return this.className;
    }

    public void setClassName(String value)
    {
        this.className = value;
    }

    public ClassID getClassID()
    {
        return this.classID;
    }

    public void setClassID(ClassID value)
    {
        if (value == null)
            throw new ArgumentNullException("value");

        this.classID = value;
    }

    public int getValue()
    {
        return this.value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    @Override
    public int getLength()
    {
        // Sums the header size, the class ID's own length, the serializer's length for the name
        // and four bytes for the int value that writeBody writes last.
        return getHeaderLength() +
            this.classID.getLength() +
            StringSerializer.getLength(this.className) +
            4;
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        // The field order here is the byte order in the stream (key, class name, class ID, value),
        // so reordering these calls changes what a reader sees.
        container.write(ByteConverter.toBytes(STRUCTURE_KEY));
        StringSerializer.write(container, this.className);
        this.classID.save(container);
        container.write(ByteConverter.toBytes(this.value));
    }
}
