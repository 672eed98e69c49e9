/*
 * Adds six MIME type strings to the inherited constants. Each uses the nonstandard
 * "application/X-" prefix, so none of them is a registered media type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.mime.MimeTypeConstants;

public class FopMimeTypes extends MimeTypeConstants {

    public static final String AWT_PREVIEW = "application/X-fop-awt-preview";
    public static final String PRINT = "application/X-fop-print";
    public static final String AREA_TREE = "application/X-fop-areatree";
    public static final String INTERMEDIATE_FORMAT = "application/X-fop-intermediate-format";
    public static final String APS = "application/X-fop-aps";
    public static final String EX_APS = "application/X-fop-ex-aps";
}
