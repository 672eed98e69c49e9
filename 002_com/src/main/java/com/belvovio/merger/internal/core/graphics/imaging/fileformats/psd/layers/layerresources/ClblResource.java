package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

/// <summary>
/// Blend Clipped Layers as Group resource.
/// </summary>
public class ClblResource extends BooleanResource
{
    /// <summary>
    /// Initializes a new instance of the <see cref="ClblResource"/> class.
    /// </summary>
    /// <param name="value">if set to <c>true</c> blend clipped layers as a group.</param>
    public ClblResource(boolean value)
    {
        super(value);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ClblResource"/> class.
    /// </summary>
    public ClblResource()
    {
        // Defaults to false.
        this(false);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ClblResource"/> class
    /// from byte array which contains resource value.
    /// </summary>
    /// <param name="data">Resource Data.</param>
    public ClblResource(byte[] data)
    {
        // Passes the raw data to BooleanResource, which requires exactly four bytes.
        super(data);
    }

    /// <summary>
    /// Gets the key (type) of the Adjustment layer resource.
    /// </summary>
    @Override
    public int getKey()
    {
        return 0x636C626C;
    }
}
