/*
 * Describes the two target media, print and screen, both as int codes and as shared MediaType
 * instances that wrap those codes. The static block registers the same names and numbers with
 * EnumBase, so each name, code and instance have to agree.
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
@DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "T:Aspose.Html.Rendering.MediaType")
public final class MediaType
        extends EnumBase {
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.MediaType.Print")
    public static final int _Print = 0;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.MediaType.Print")
    public final static MediaType Print = new MediaType(_Print);
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.MediaType.Screen")
    public static final int _Screen = 1;
    @Api
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "F:Aspose.Html.Rendering.MediaType.Screen")
    public final static MediaType Screen = new MediaType(_Screen);
    /**
     * Holds the code an instance was built with: 0 for Print, 1 for Screen.
     */
    private int value;

    static {
        register(new EnumEntryBuilder(MediaType.class, Integer.class) {{
            addEntry("Print", 0L);
            addEntry("Screen", 1L);
        }});
    }

    MediaType(int value) {
        this.value = value;
    }

    /**
     * Leaves value at the int default of 0, the same code as Print.
     */
    private MediaType() {
    }
}
