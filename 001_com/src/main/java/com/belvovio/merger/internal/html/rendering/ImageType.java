/*
 * Defines the image formats as plain int codes from 0 to 8 on a class that is never instantiated.
 * When the class is initialized, the static block registers the same names and numbers with the
 * EnumBase machinery. Callers pass and compare the int constants directly. The registration pairs
 * each number with its name for the base class, so the constant list and the builder entries must
 * stay in step.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@Api
@ApiClass
@Exported
@DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "T:Aspose.Html.Rendering.ImageType")
public final class ImageType extends EnumBase {
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Unknown")
    public static final int Unknown = 0;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Bmp")
    public static final int Bmp = 1;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Emf")
    public static final int Emf = 2;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Gif")
    public static final int Gif = 3;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Icon")
    public static final int Icon = 4;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Jpeg")
    public static final int Jpeg = 5;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Png")
    public static final int Png = 6;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Tiff")
    public static final int Tiff = 7;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.ImageType.Wmf")
    public static final int Wmf = 8;

    static {
        // The anonymous builder subclass adds its entries in an instance initializer, before
        // register receives it. Each name string and long value repeats a constant above, for
        // example "Jpeg" with 5L for Jpeg = 5, so adding or renumbering a format means changing
        // both places.
        register(new EnumEntryBuilder(ImageType.class, Integer.class) {{
            addEntry("Unknown", 0L);
            addEntry("Bmp", 1L);
            addEntry("Emf", 2L);
            addEntry("Gif", 3L);
            addEntry("Icon", 4L);
            addEntry("Jpeg", 5L);
            addEntry("Png", 6L);
            addEntry("Tiff", 7L);
            addEntry("Wmf", 8L);
        }});
    }

    /**
     * Only the static members are meant for use: the private constructor is never called here, so
     * no ImageType object exists and values travel as ints.
     */
    private ImageType() {
    }
}
