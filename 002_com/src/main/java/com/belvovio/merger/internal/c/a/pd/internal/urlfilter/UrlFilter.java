/*
 * Common contract for deciding whether a resource URL may be processed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.urlfilter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;

public abstract class UrlFilter {
    public abstract boolean accepts(Url url);
}
