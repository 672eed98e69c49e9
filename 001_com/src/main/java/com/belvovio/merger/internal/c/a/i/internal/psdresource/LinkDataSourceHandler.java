/*
 * Connects the lnkE signature to the shared link parser in LinkResourceHandler. Either 8BIM or
 * 8B64 is accepted as the first signature. Each data source becomes an ExternalFileLink, and any
 * type other than 2 is refused. The list is wrapped in an LnkEResource, or a null list is used
 * when the block is empty.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.internal.colormodel.ExternalFileLink;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkDataSource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LnkEResource;
import com.belvovio.merger.internal.c.a.i.internal.common.Guid2;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;

/**
 * The layer link <b>liFE</b> resource handler.
 */
public class LinkDataSourceHandler extends LinkResourceHandler
{

    /**
     * {@inheritDoc}
     */
    @Override
 	public boolean matchesSignature(int firstSignature, int secondSignature) {
		return
			(firstSignature == 0x3842494D || firstSignature == 0x38423634) // 8BIM or 8B64
			&& 0x6C6E6B45 == secondSignature; // lnkE
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkDataSource createDataSource(int type, int version, Guid2 fileUniqueId, String name, String type2, String creator)
    {
        // the list should contain only external links (liFE)
        if (type != 2)
        {
            // readHeader calls this for every record, so a single non-external source makes the
            // whole read fail.
            throw new InvalidDescriptorException("LinkDataSource should be liFE data source.");
        }
		return new ExternalFileLink(version, fileUniqueId.copy(), name, type2, creator);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkResource createEmpty()
    {
        // read uses this when the stored data length is zero.
        return new LnkEResource(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkResource createResource(LinkDataSource[] dataSources)
    {
        return new LnkEResource(dataSources);
    }
}
