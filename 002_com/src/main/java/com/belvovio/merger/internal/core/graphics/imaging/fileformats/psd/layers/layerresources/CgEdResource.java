package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BooleanStructure;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.IntegerStructure;
import com.belvovio.merger.internal.core.graphics.imaging.internal.conversion.BitConverter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.streams.StreamUtils;
import com.belvovio.merger.internal.core.graphics.imaging.internal.padding.Padding;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Disposable;
import com.belvovio.merger.internal.core.graphics.imaging.system.collections.Generic.Dictionary;

import java.util.Arrays;
import java.util.Iterator;

/// <summary>
/// Brightness/contrast (cgEd) layer resource.
/// </summary>
public class CgEdResource extends AdjustmentLayerResource
{
    private Dictionary<String, OSTypeStructure> structures;

    /**
     * Order matters here. Save writes the structures in this order, and initStructures treats the
     * first four keys as integers and the last three as booleans.
     */
    private String[] keys = {"Vrsn", "Brgh", "Cntr", "means", "Lab ", "useLegacy", "Auto"};

    /// <summary>
    /// Initializes a new instance of the <see cref="CgEdResource"/> class.
    /// </summary>
    public CgEdResource()
    {
        // A capacity of 7 matches the number of keys.
        structures = new Dictionary<String, OSTypeStructure>(7);
        // This must run before the setters below, because they cast the entries it creates.
        initStructures();
        setMeanValueForBrightnessAndContrast(127);
        setVersion(1);
    }

    /// <summary>
    /// Gets the key (type) of the Adjustment layer resource.
    /// </summary>
    @Override
    public int getKey()
    {
        return 0x43674564;
    }

    /// <summary>
    /// Sets the version.
    /// </summary>
    /// <param name="version">The version.</param>
    public final void setVersion(int version)
    {
        ((IntegerStructure) structures.get_Item("Vrsn")).setValue(version);
    }

    /// <summary>
    /// Gets the brightness value.
    /// </summary>
    public final int getBrightness()
    {
        // The cast holds only while "Brgh" still maps to an IntegerStructure; putStructure can
        // replace it with another type.
        return ((IntegerStructure) structures.get_Item("Brgh")).getValue();
    }

    /// <summary>
    /// Gets the contrast value.
    /// </summary>
    public final int getContrast()
    {
        return ((IntegerStructure) structures.get_Item("Cntr")).getValue();
    }

    /// <summary>
    /// Sets the mean value for brightness and contrast.
    /// </summary>
    /// <param name="value">The value.</param>
    public final void setMeanValueForBrightnessAndContrast(int value)
    {
        ((IntegerStructure) structures.get_Item("means")).setValue(value);
    }

    /// <summary>
    /// Gets a value indicating whether use legacy contrast.
    /// </summary>
    public final boolean getUseLegacy()
    {
        // The cast holds only while "useLegacy" still maps to a BooleanStructure.
        return ((BooleanStructure) structures.get_Item("useLegacy")).getValue();
    }

    /// <summary>
    /// Gets the length of the Adjustment layer resource.
    /// </summary>
    @Override
    public int getLength()
    {
        // This is the fixed part save writes before the structures: the 4-byte value 16, the "\0"
        // string, the "null" class id and the 4-byte structure count.
        int result = 4 + 6 + 8 + 4;
        if (structures != null)
        {
            Iterator iterator = structures.getValues().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    OSTypeStructure structure = (OSTypeStructure) iterator.next();
                    // Null entries add nothing to the length.
                    if (structure != null)
                    {
                        result += structure.getLength();
                    }
                }
            }
            finally
            {
                if (iterator instanceof Disposable)
                {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return Padding.alignLength(result);
    }

    /// <summary>
    /// Saves the Adjustment layer resource.
    /// </summary>
    /// <param name="stream">Stream to save to.</param>
    /// <param name="format">Save format.</param>
    @Override
    public void save(StreamContainer stream, int format)
    {
        // Save header
        saveResourceHeader(stream);
        long startPosition = stream.getPosition();

        stream.write(BitConverter.getBytes(16));
        StreamUtils.writeString(stream, "\0");
        new ClassID("null").save(stream);
        // The dictionary size is written as the structure count; the loop below then writes the
        // entries in the order of keys, followed by any other added structures.
        stream.write(BitConverter.getBytes(structures.size()));
        for (String key : keys)
        {
            structures.get_Item(key).save(stream);
        }

        Iterator iterator = structures.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                OSTypeStructure structure = (OSTypeStructure) iterator.next();
                if (structure != null && !Arrays.asList(keys).contains(structure.getKeyName().getClassName()))
                {
                    structure.save(stream);
                }
            }
        }
        finally
        {
            if (iterator instanceof Disposable)
            {
                ((Disposable) iterator).dispose();
            }
        }

        // Pads the body to a multiple of 4 counted from startPosition. For example, if 22 bytes
        // have been written, 2 zero bytes are added.
        if ((stream.getPosition() - startPosition) % 4 != 0)
        {
            stream.write(new byte[(int) (4 - (stream.getPosition() - startPosition) % 4)]);
        }

        Padding.padStream(stream, startPosition);
    }

    /// <summary>
    /// Adds or replaces structure.
    /// </summary>
    /// <param name="structure">OSType structure.</param>
    public final void putStructure(OSTypeStructure structure)
    {
        // Keyed by the structure's class name, so a structure named after an existing key replaces
        // that entry. The getters cast the entry, so a replacement must keep the same structure
        // type.
        structures.set_Item(structure.getKeyName().getClassName(), structure);
    }

    /// <summary>
    /// Initializes the structures.
    /// </summary>
    private void initStructures()
    {
        // Indices 0 to 3 get IntegerStructure and indices 4 to 6 get BooleanStructure. Reordering
        // keys would change which entries the getters can cast.
        for (int i = 0; i < 4; i++)
        {
            String classId = keys[i];
            structures.addItem(classId, new IntegerStructure(new ClassID(classId)));
        }

        for (int i = 4; i < 7; i++)
        {
            String classId = keys[i];
            structures.addItem(classId, new BooleanStructure(new ClassID(classId)));
        }
    }
}
