/*
 * Supplies the variant that LinkResourceLoader's shared parser uses for header type 1819175749.
 * This variant accepts only type-2 data sources, builds each one as an ExternalFileLink and wraps
 * them in a LinkDataSourceResource. The base class calls isLinkType from canRead, then
 * createDataSource once per entry, then one of the two resource factories.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ExternalFileLink;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FileLinkBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkDataSourceResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;

public class LinkDataSourceLoader extends LinkResourceLoader {

    @Override
    public boolean isLinkType(int sinature, int resouceType) {
        // Both the signature and the type value must match; any other pair leaves the block to
        // another loader.
        boolean returnValue = (sinature == 943868237) && (1819175749 == resouceType);
        return returnValue;
    }

    @Override
    @SuppressWarnings("IfMayBeConditional")
    public FileLinkBase createDataSource(
            int type, int version, DataSourceInfo info, String elementName, String timeStamp, String uniqueId) {
        // Type 2 is the case the base class parses with readLinkUrl and casts to ExternalFileLink,
        // so rejecting every other type keeps that cast valid.
        if (type != 2) {
            throw new ImageException("LinkDataSource should be liFE data source.");
        }

        return new ExternalFileLink(version, info.resolve(), elementName, timeStamp, uniqueId);
    }

    @Override
    public LinkResource createEmptyResource() {
        // The base read returns this when the leading count is zero; the resource receives null
        // rather than an empty array.
        return new LinkDataSourceResource(null);
    }

    @Override
    public LinkResource createResource(FileLinkBase[] dataSources) {
        return new LinkDataSourceResource(dataSources);
    }
}
