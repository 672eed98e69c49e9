package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.conversion.BitConverter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.padding.Padding;

/// <summary>
/// Layer Resource with the cmls key which keeps its data as a raw byte array.
/// </summary>
public class CmlsResource extends LayerResource
{
    private byte[] data;

    /// <summary>
    /// Initializes a new instance of the <see cref="CmlsResource"/> class.
    /// </summary>
    /// <param name="data">array with Resource Data.</param>
    public CmlsResource(byte[] data)
    {
        // The array is kept by reference and must not be null, because getLength and save
        // dereference it.
        this.data = data;
    }

    /// <summary>
    /// Gets the key (type) of the Layer Resource.
    /// </summary>
    @Override
    public int getKey()
    {
        return 0x636D6C73;
    }

    /// <summary>
    /// Gets the signature of the Layer Resource.
    /// </summary>
    @Override
    public int getSignature()
    {
        return 0x3842494D;
    }

    /// <summary>
    /// Gets length of the layer resource.
    /// </summary>
    @Override
    public int getLength()
    {
        // This is the unpadded data length, so the length written in the header excludes the
        // padding that save adds.
        return data.length;
    }

    /// <summary>
    /// Saves the Layer Resource.
    /// </summary>
    /// <param name="stream">Stream to save to.</param>
    /// <param name="format">Save format.</param>
    @Override
    public void save(StreamContainer stream, int format)
    {
        // This class writes its own header rather than calling saveResourceHeader. The length
        // field is 8 bytes wide, and these constants must match getSignature and getKey.
        byte[] signature = BitConverter.getBytes(0x3842494D);
        byte[] id = BitConverter.getBytes(0x636D6C73);
        byte[] size = BitConverter.getInt64Bytes((long) getLength());

        stream.write(signature);
        stream.write(id);
        stream.write(size);
        // Padding is counted from after the header, so only the data bytes are aligned.
        long startPosition = stream.getPosition();

        stream.write(data);

        Padding.padStream(stream, startPosition);
    }
}
