/*
 * Connects the 8BIM/lnk2 signature to the shared link parser in LinkResourceHandler. Every data
 * source must be of type 1 and becomes an EmbeddedFileLink, whose file bytes readItem fills in
 * afterwards. The resulting list, or null for an empty block, is wrapped in an Lnk2Resource.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmbeddedFileLink;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkDataSource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.Lnk2Resource;
import com.belvovio.merger.internal.c.a.i.internal.common.Guid2;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;

/**
 * The layer link <b>Lnk2</b> resource handler.
 */
public class LinkResource2Handler extends LinkResourceHandler
{

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean matchesSignature(int firstSignature, int secondSignature)
    {
        // 8BIM, lnk2
        return firstSignature == 0x3842494D && 0x6C6E6B32 == secondSignature;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkDataSource createDataSource(int type, int version, Guid2 fileUniqueId, String name, String type2, String creator)
    {
        // the list should contain only file data (liFD)
        if (type != 1)
        {
            // Any other type stops the whole read, since readHeader calls this for every record.
            throw new InvalidDescriptorException("Lnk2Resource should contain only liFD data sources.");
        }
        // readItem casts type 1 sources to EmbeddedFileLink, so building exactly that class here
        // keeps the cast valid.
        return new EmbeddedFileLink(version, fileUniqueId.copy(), name, type2, creator);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkResource createEmpty()
    {
        return new Lnk2Resource(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkResource createResource(LinkDataSource[] dataSources)
    {
        return new Lnk2Resource(dataSources);
    }
}
