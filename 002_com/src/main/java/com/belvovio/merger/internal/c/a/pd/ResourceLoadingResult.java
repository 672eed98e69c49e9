/*
 * Wraps loaded resource bytes and an optional text encoding in a data holder, converting between
 * Java Charset and the internal TextEncoding on the way in and on the way out.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceDataHolder;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextEncoding;

import java.nio.charset.Charset;

public class ResourceLoadingResult {

    private ResourceDataHolder data;

    final ResourceDataHolder getDataHolder()
    {
        return data;
    }

    public ResourceLoadingResult(byte[] data)
    {
        this.data = new ResourceDataHolder(data);
    }

    /**
     * The charset is converted to a TextEncoding and passed to the package-private constructor.
     */
    public ResourceLoadingResult(byte[] data, Charset encoding)
    {
        this(data, TextEncoding.fromCharset(encoding));
    }

    ResourceLoadingResult(byte[] data, TextEncoding encoding)
    {
        this.data = new ResourceDataHolder(data, encoding);
    }

    public byte[] getData()  {
        return data.getData();
    }

    /**
     * Converts the stored encoding back to a Charset through TextEncoding.
     */
    public Charset getEncoding()
    {
        return TextEncoding.toCharset( getEncodingHolder() );
    }

    TextEncoding getEncodingHolder()
    {
        return data.getEncoding();
    }
}
