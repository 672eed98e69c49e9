/*
 * Holds an int unit type and a double value under a fixed structure key, and writes them as a
 * fixed-size body. setUnitType accepts any int without checks; UnitTypes declares named int codes
 * that can be passed to it. Because both fields are fixed-width primitives, the length never
 * depends on their values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;

public final class UnitStructure extends OSTypeStructure
{
    public static final int STRUCTURE_KEY = 1433302086;
    private int unitType;
    private double value;

    public UnitStructure(ClassID key)
    {
        super(key);
    }

    /**
     * Sets both fields after construction; without this factory or the setters, unitType stays 0
     * and value stays 0.0.
     */
    public static UnitStructure create(ClassID key, int unitType, double value)
    {
        UnitStructure structure = new UnitStructure(key);
        structure.setUnitType(unitType);
        structure.setValue(value);

        return structure;
    }

    public int getUnitType()
    {
        return this.unitType;
    }

    public void setUnitType(int value)
    {
        this.unitType = value;
    }

    public double getValue()
    {
        return this.value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    @Override
    public int getKey()
    {
        return STRUCTURE_KEY;
    }

    @Override
    public int getLength()
    {
        // unit type (4 bytes) + value (8 bytes)
        return getHeaderLength() + 4 + 8;
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        // Order is key, unit type, then value; the 4 and 8 bytes counted in getLength correspond
        // to the last two writes.
        container.write(ByteConverter.toBytes(STRUCTURE_KEY));
        container.write(ByteConverter.toBytes(this.unitType));
        container.write(ByteConverter.toBytes(this.value));
    }
}
