package com.belvovio.merger.internal.c.a.pd.internal.bits;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * WebP constants.
 */
@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.WebPConst")
public class WebPConst {

    /**
     * RIFF header.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPConst.RiffHeader")
    public static final int riffHeader = 1380533830; //0x52494646 "RIFF"

    /**
     * RIFF header reverse.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPConst.RiffHeaderReverse")
    public static final int riffHeaderReverse = 1179011410; //0x46464952 "FFIR"

    /**
     * VP8X Flag: Alpha channel present.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPConst.Vp8XFlagAlpha")
    public static final short vp8XFlagAlpha = 16;

    /**
     * WebP header.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPConst.WebpHeader")
    public static final int webpHeader = 1464156752;//0x57454250 "WEBP"

    /**
     * WebP header reverse.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.WebPConst.WebpHeaderReverse")
    public static final int webpHeaderReverse = 1346520407;//0x50424557 "PBEW"

}
