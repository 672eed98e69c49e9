/*
 * Accepts URLs with the same host and protocol as the base whose path starts with the base URL's
 * folder path.
 */
package com.belvovio.merger.internal.c.a.pd.internal.urlfilter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class SamePathUrlFilter extends UrlFilter {
    public SamePathUrlFilter(Url baseUrl) {
        // Works on a copy parsed from the href, so the caller's Url object is left unchanged.
        this.baseUrl = new Url(baseUrl.getHref());
        // Clear the last path segment so that the base path is the containing folder.
        if (this.baseUrl.UrlRecord.path.size() > 0) {
            this.baseUrl.UrlRecord.path.get_Item(this.baseUrl.UrlRecord.path.size() - 1).setLength(0);
        }
    }

    private final Url baseUrl;

    @Override
    public boolean accepts(Url url) {
        if (StringFormatter.areEqual(url.getHost(), baseUrl.getHost()) && StringFormatter.areEqual(url.getProtocol(), baseUrl.getProtocol())) {
            // This is a plain string prefix test. With base /docs/page.html the prefix is the
            // folder path of /docs, so /docs/img/a.png is accepted and /other/a.png is rejected.
            if (StringFormatter.startsWith(url.getPathname(), baseUrl.getPathname())) {
                return true;
            }
        }
        return false;
    }
}
