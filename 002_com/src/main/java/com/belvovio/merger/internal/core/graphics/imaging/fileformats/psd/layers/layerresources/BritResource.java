package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.internal.conversion.BitConverter;

/// <summary>
/// Bright/Contrast layer resource.
/// </summary>
public class BritResource extends AdjustmentLayerResource
{
    /// <summary>
    /// Initializes a new instance of the <see cref="BritResource"/> class.
    /// </summary>
    public BritResource()
    {
        // Eight zero bytes, so both brightness and contrast read as zero.
        setData(new byte[8]);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="BritResource"/> class from byte array.
    /// </summary>
    /// <param name="data">Source array.</param>
    public BritResource(byte[] data)
    {
        // Exactly eight bytes are required: brightness at offset 0 and contrast at offset 2. The
        // other four bytes are kept and saved but not read here.
        if (data.length != 8)
        {
            throw new com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.Exception("Invalid brit Resource value");
        }

        setData(data);
    }

    /// <summary>
    /// Gets brightness value.
    /// </summary>
    public final short getBrightness()
    {
        return BitConverter.toInt16(getData(), 0);
    }

    /// <summary>
    /// Gets contrast value.
    /// </summary>
    public final short getContrast()
    {
        return BitConverter.toInt16(getData(), 2);
    }

    /// <summary>
    /// Gets the key (type) of the Adjustment layer resource.
    /// </summary>
    @Override
    public int getKey()
    {
        return 0x62726974;
    }

    /// <summary>
    /// Gets the length of the Adjustment layer resource.
    /// </summary>
    @Override
    public int getLength()
    {
        // Returns the raw data length, which is 8 for every instance either constructor produces.
        int result = 0;

        if (getData() != null)
        {
            result += getData().length;
        }

        return result;
    }
}
