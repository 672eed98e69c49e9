/*
 * Carries a merge data string together with its TemplateContent code and a format name derived
 * from that code. The constructor sets all three values through private setters, so they can only
 * be read afterwards through the getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Any int is accepted as contentType and stored as given; only the format string depends on
 * whether it matches a known code.
 */
@Api
@Exported
@Documented2
@DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
        reference = "T:Aspose.Html.Converters.TemplateContentOptions")
public final class TemplateContentOptions {
    /**
     * Store the content type.
     */
    private int contentType;
    /**
     * Store the data content string.
     */
    private String dataContent;
    /**
     * Store the format of the content type.
     */
    private String format;

    /**
     * Gets the type of the template content.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "P:Aspose.Html.Converters.TemplateContentOptions.ContentType")
    public final int getContentType() {
        // Returns the code exactly as it was passed, so an unregistered value such as 7 comes back
        // unchanged.
        return this.contentType;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "P:Aspose.Html.Converters.TemplateContentOptions.ContentType")
    private void setContentType(int value) {
        this.contentType = value;
    }

    /**
     * Gets the data content.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "P:Aspose.Html.Converters.TemplateContentOptions.DataContent")
    public final String getDataContent() {
        // Returns the data string as it was passed, null included, because the constructor neither
        // parses nor checks it.
        return this.dataContent;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "P:Aspose.Html.Converters.TemplateContentOptions.DataContent")
    private void setDataContent(String value) {
        this.dataContent = value;
    }

    /**
     * Gets the format.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "P:Aspose.Html.Converters.TemplateContentOptions.Format")
    public final String getFormat() {
        // Holds the lowercase name derived from the content type: 'xml', 'json', or an empty
        // string for anything else.
        return this.format;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(isNative = true, source = "origin", alias = "", kind = "", note = "", since = "",
            reference = "P:Aspose.Html.Converters.TemplateContentOptions.Format")
    private void setFormat(String value) {
        this.format = value;
    }

    /**
     * Initializes a new instance of the TemplateContentOptions class
     *
     * @param dataContent The content string.
     * @param contentType Type of the content.
     */
    @Api
    @Exported
    @DocReference(isNative = true,
            source = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            alias = "",
            kind = "M:Aspose.Html.Converters.TemplateContentOptions.#ctor(#2)",
            note = "M:Aspose.Html.Converters.TemplateContentOptions.#ctor", since = "",
            reference = "M:Aspose.Html.Converters.TemplateContentOptions.#ctor(string,TemplateContent)")
    public TemplateContentOptions(String dataContent, int contentType) {
        // The data and the type are stored first, and then the format is derived from the same
        // contentType argument.
        this.setDataContent(dataContent);
        this.setContentType(contentType);
        // For example, TemplateContent.XML (1) gives 'xml' and JSON (2) gives 'json', while
        // UNDEFINED (0) or any other value such as 5 falls to the last branch and gives an empty
        // format.
        if (contentType == TemplateContent.XML) {
            this.setFormat("xml");
        } else if (contentType == TemplateContent.JSON) {
            this.setFormat("json");
        } else {
            this.setFormat(StringHelper.Empty);
        }
    }
}
