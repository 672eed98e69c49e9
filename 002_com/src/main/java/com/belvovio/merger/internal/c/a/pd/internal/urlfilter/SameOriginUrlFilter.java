/*
 * Accepts a URL only when both its host and its protocol equal those of the base URL; ports are
 * not compared.
 */
package com.belvovio.merger.internal.c.a.pd.internal.urlfilter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class SameOriginUrlFilter extends UrlFilter {
    public SameOriginUrlFilter(Url baseUrl) {
        this.baseUrl = baseUrl;
    }

    private final Url baseUrl;

    @Override
    public boolean accepts(Url url) {
        if (StringFormatter.areEqual(url.getHost(), baseUrl.getHost())) {
            // For example, an http URL on the base's host is rejected when the base uses https.
            if (StringFormatter.areEqual(url.getProtocol(), baseUrl.getProtocol())) {
                return true;
            }
        }
        return false;
    }
}
