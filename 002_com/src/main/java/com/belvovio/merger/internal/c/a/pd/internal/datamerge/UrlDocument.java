/*
 * Wraps an HtmlDocument and decides who owns it. Wrapping an existing HtmlDocument leaves it with
 * the caller. The URL and HTML-string constructors create the document here and set the ownership
 * flag, so DocumentSaver disposes it after saving. Constructors that take no Configuration pass a
 * new default one, except the two-argument HTML constructor, which leaves configuration to
 * HtmlDocument.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Directory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public final class UrlDocument extends DocumentWrapper {
    public UrlDocument(HtmlDocument document) {
        super(document);
    }

    public UrlDocument(Url url, Configuration configuration) {
        super(new HtmlDocument(url, configuration), true);
    }

    public UrlDocument(Url url) {
        this(url, new Configuration());
    }

    public UrlDocument(String url) {
        this(url, new Configuration());
    }

    // Relative URLs are resolved against the current working directory.
    public UrlDocument(String url, Configuration configuration) {
        // The trailing separator makes the directory itself the base: with "/work/" as the base,
        // "page.html" resolves to "/work/page.html", whereas a base of "/work" would resolve it to
        // "/page.html".
        this(new Url(url, StringFormatter.concat(new Object[]{Directory.getCurrentDirectory(),
                Character.valueOf(PathUtils.DIRECTORY_SEPARATOR_CHAR)})), configuration);
    }

    public UrlDocument(String html, String baseUrl) {
        // No Configuration is passed here, unlike the overload below.
        super(new HtmlDocument(html, baseUrl), true);
    }

    public UrlDocument(String html, String baseUrl, Configuration configuration) {
        super(new HtmlDocument(html, baseUrl, configuration), true);
    }
}
