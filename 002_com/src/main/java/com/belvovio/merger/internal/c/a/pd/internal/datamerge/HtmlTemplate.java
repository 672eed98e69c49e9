/*
 * Wraps an HTMLDocument as a merge template. Constructors that build the document themselves pass
 * true to DocumentWrapper, and the one taking an existing document uses the one-argument form.
 * TemplateExecutor disposes the wrapped document after merging only when getShouldBeDisposed is
 * true.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public final class HtmlTemplate extends DocumentWrapper {
    public HtmlTemplate(HTMLDocument document) {
        super(document);
    }

    public HtmlTemplate(String html, String baseUri) {
        super(new HTMLDocument(html, baseUri), true);
    }

    public HtmlTemplate(String html, String baseUri, Configuration configuration) {
        super(new HTMLDocument(html, baseUri, configuration), true);
    }

    public HtmlTemplate(Url url, Configuration configuration) {
        super(new HTMLDocument(url, configuration), true);
    }

    public HtmlTemplate(Url url) {
        // With no configuration given, a new default Configuration is used.
        this(url, new Configuration());
    }

    public HtmlTemplate(String file) {
        this(file, new Configuration());
    }

    public HtmlTemplate(String file, Configuration configuration) {
        // The base is the current directory plus a separator, so a relative path such as "t.html"
        // resolves inside the working directory.
        this(new Url(file, StringFormatter.concat(new Object[] {DirectoryUtils.getCurrentDirectory(),
                PathUtils.DIRECTORY_SEPARATOR_CHAR})), configuration);
    }
}
