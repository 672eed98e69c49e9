/*
 * Mask record of size 20 whose save writes the common fields and then the padding value, which
 * stays zero unless setPadding is called.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.W.x;

public final class LayerMaskDataShort extends LayerMaskData
{
    private short padding;

    public LayerMaskDataShort()
    {
        super(20);
    }

    public void setPadding(short value)
    {
        padding = value;
    }

    @Override
    public void save(StreamContainer container)
    {
        saveCommon(container);
        container.write(x.a(padding));
    }
}
