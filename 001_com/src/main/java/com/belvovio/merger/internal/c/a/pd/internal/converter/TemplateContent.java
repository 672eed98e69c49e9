/*
 * Defines the integer codes for the data format of merge content: 0 for undefined, 1 for XML and 2
 * for JSON. It registers each code with its name in EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiClass;

/**
 * Template content type.
 */
@Api
@ApiClass

@Exported
@DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
        reference = "T:Aspose.Html.Converters.TemplateContent")
public final class TemplateContent extends EnumBase {
    /**
     * The undefined value as placeholder.
     */
    @Api
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "F:Aspose.Html.Converters.TemplateContent.Undefined")
    public static final int UNDEFINED = 0;
    /**
     * An XML content type.
     */
    @Api
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "F:Aspose.Html.Converters.TemplateContent.XML")
    public static final int XML = 1;
    /**
     * An JSON content type.
     */
    @Api
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "F:Aspose.Html.Converters.TemplateContent.JSON")
    public static final int JSON = 2;

    static {
        // Runs once when the class is loaded; each add pairs a name with its int code.
        register(new EnumEntryBuilder(TemplateContent.class, Integer.class) {
            {
                add("Undefined", TemplateContent.UNDEFINED);
                add("XML", TemplateContent.XML);
                add("JSON", TemplateContent.JSON);
            }
        });
    }

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private TemplateContent() {
    }
}
