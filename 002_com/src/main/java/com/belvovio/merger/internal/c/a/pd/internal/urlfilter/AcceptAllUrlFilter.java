/*
 * Filter that accepts every URL.
 */
package com.belvovio.merger.internal.c.a.pd.internal.urlfilter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;

public class AcceptAllUrlFilter extends UrlFilter {
    @Override
    public boolean accepts(Url url) {
        return true;
    }
}
