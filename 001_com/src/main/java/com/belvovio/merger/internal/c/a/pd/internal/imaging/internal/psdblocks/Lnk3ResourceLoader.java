/*
 * Supplies the variant that LinkResourceLoader's shared parser uses for header type 1819175731.
 * This variant accepts only type-1 data sources and builds each one as a FileLink inside an
 * Lnk3Resource. It matches the Lnk2 variant step for step and differs only in the type value and
 * the resource class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FileLink;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FileLinkBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Lnk3Resource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;

public class Lnk3ResourceLoader extends LinkResourceLoader {

    @Override
    public boolean isLinkType(int sinature, int resouceType) {
        // Both values must match; other pairs are left to other loaders.
        boolean returnValue = (sinature == 943868237) && (1819175731 == resouceType);
        return returnValue;
    }

    @Override
    @SuppressWarnings("IfMayBeConditional")
    public FileLinkBase createDataSource(
            int type, int version, DataSourceInfo info, String elementName, String timeStamp, String uniqueId) {

        // Type 1 is the branch the base class parses with readLinkFile and casts to FileLink, so
        // any other type is refused here before that cast.
        if (type != 1) {
            throw new ImageException("Lnk3Resource should contain only liFD data sources.");
        }

        return new FileLink(version, info.resolve(), elementName, timeStamp, uniqueId);
    }

    @Override
    public LinkResource createEmptyResource() {
        // Returned by the base read when the count at offset 8 is zero; passes null rather than an
        // empty array.
        return new Lnk3Resource(null);
    }

    @Override
    public LinkResource createResource(FileLinkBase[] dataSources) {
        return new Lnk3Resource(dataSources);
    }
}
