package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents a template source for HTML merge.
 */

@Documented2
@DocReference(reference = "T:Aspose.Html.Converters.TemplateSource")
public final class TemplateSource extends TemplateSourceBase {

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param htmlDocument A HTMLDocument object.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(HTMLDocument)")
    public TemplateSource(HTMLDocument htmlDocument) {
        // The caller supplies the document, so the single-argument base constructor is used
        // instead of the true flag passed where the document is created here.
        super(htmlDocument);
    }

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param url An URL object.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(Url)")
    public TemplateSource(Url url) {
        // Uses a fresh default Configuration.
        this(url, new Configuration());
    }

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param url           An URL object.
     * @param configuration A Configuration object.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(Url,Configuration)")
    public TemplateSource(Url url, Configuration configuration) {
        // The document is created and loaded here from the URL, and is handed to the base with
        // true.
        super(new HTMLDocument(url, configuration), true);
    }

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param uri An URI that originates the document.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(string)")
    public TemplateSource(String uri) {
        // Uses a fresh default Configuration; the URI is resolved by the next constructor.
        this(uri, new Configuration());
    }

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param uri           An URI that originates the document.
     * @param configuration A Configuration object.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(string,Configuration)")
    public TemplateSource(String uri, Configuration configuration) {
        // Relative addresses resolve against the current directory.
        this(new Url(uri, StringHelper.concat(new Object[]{DirectoryHelper.getCurrentDirectory(),
                        Character.valueOf(PathUtils.DIRECTORY_SEPARATOR_CHAR)})),
                configuration);
    }

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param address The source of the document.
     * @param baseUri The baseUri.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(string,string)")
    public TemplateSource(String address, String baseUri) {
        // The address is the document source, read against baseUri; no Configuration is passed to
        // HTMLDocument here.
        super(new HTMLDocument(address, baseUri), true);
    }

    /**
     * Initializes a new instance of the TemplateSource class.
     *
     * @param address       The source of the document.
     * @param baseUri       The baseUri.
     * @param configuration A Configuration object.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.TemplateSource.#ctor(string,string,Configuration)")
    public TemplateSource(String address, String baseUri, Configuration configuration) {
        // Same as above, but the given configuration is passed to the new document.
        super(new HTMLDocument(address, baseUri, configuration), true);
    }
}
