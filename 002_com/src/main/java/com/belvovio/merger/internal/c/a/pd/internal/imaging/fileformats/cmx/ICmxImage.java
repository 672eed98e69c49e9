/*
 * Shared by CmxImage and CmxImagePage: a float size plus the underlying CmxPage, which CmxImage
 * returns as null when there are no pages.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.CmxPage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.interfaces.IObjectWithSizeF;

public interface ICmxImage extends IObjectWithSizeF {
    CmxPage getCmxPage();
}
