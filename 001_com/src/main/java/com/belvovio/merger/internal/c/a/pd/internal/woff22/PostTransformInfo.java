/*
 * A mutable record whose public fields callers assign and read directly; it has no methods and
 * does no checking of the values stored in it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff22;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@DocReference(id = "T:Aspose.Html.Font.WOFF2.Internal.PostTransformInfo")
@ApiType
public class PostTransformInfo {
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.PostTransformInfo.Glyphs")
    @ApiType
    public List2<GlyphDataBase> Glyphs;
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.PostTransformInfo.HmtxBufferPos")
    @ApiType
    public int HmtxBufferPos = -1;
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.PostTransformInfo.HmtxEntryIndex")
    @ApiType
    public int HmtxEntryIndex = -1;
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.PostTransformInfo.IndexFormat")
    @ApiType
    public int IndexFormat = 0;
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.PostTransformInfo.LocaEntryIndex")
    @ApiType
    public int LocaEntryIndex = -1;
}
