/*
 * Holds a class name and two class IDs, a class ID and a key ID, under a fixed structure key, and
 * reports their size and writes them to a stream. Both IDs are required: the constructor and both
 * setters throw ArgumentNullException on null, because getLength and writeBody call methods on
 * them without checks. The class name starts out null and changes only through setClassName. The
 * two IDs share the ClassID type, so in the written bytes they are told apart only by their
 * position.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.StringSerializer;

public final class PropertyStructure extends OSTypeStructure
{
    /**
     * Integer identifier returned by getKey and written first by writeBody.
     */
    public static final int STRUCTURE_KEY = 1886547824;
    private ClassID keyID;
    private ClassID classID;
    private String className;

    public PropertyStructure(ClassID key, ClassID classID, ClassID keyID)
    {
        super(key);

        if (classID == null)
            throw new ArgumentNullException("classID");

        if (keyID == null)
            throw new ArgumentNullException("keyID");

        this.classID = classID;
        this.keyID = keyID;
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

    public ClassID getKeyID()
    {
        return this.keyID;
    }

    public void setKeyID(ClassID value)
    {
        if (value == null)
            throw new ArgumentNullException("value");

        this.keyID = value;
    }

    @Override
    public int getLength()
    {
        // The terms are summed in a different order than writeBody writes them, which leaves the
        // total unchanged: header, name, class ID and key ID.
        return getHeaderLength() +
                StringSerializer.getLength(this.className) +
                this.classID.getLength() +
                this.keyID.getLength();
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        // Writes key, class name, class ID, then key ID; swapping the last two calls would swap
        // the meaning of the two IDs for any reader.
        container.write(ByteConverter.toBytes(STRUCTURE_KEY));
        StringSerializer.write(container, this.className);
        this.classID.save(container);
        this.keyID.save(container);
    }
}
