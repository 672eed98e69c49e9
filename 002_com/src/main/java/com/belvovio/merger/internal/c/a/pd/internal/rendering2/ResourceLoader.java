/*
 * Fetches a resource over the network through the BrowsingContext's services. It returns the bytes
 * as an in-memory stream, or null when the response is not successful. The context must be set
 * before loadStream is called. The request and the response are disposed in nested finally blocks
 * whatever the outcome.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.cache.ResourceCache;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.streams.PageParity;

public class ResourceLoader implements ResourceProvider {

    private ResourceCache cache = new ResourceCache();
    private boolean lenient = false;

    private BrowsingContext context;

    public ResourceLoader() {
        this(false);
    }

    public ResourceLoader(boolean lenient) {
        this.lenient = lenient;
    }

    @Override
    public BrowsingContext getContext() {
        return context;
    }

    @Override
    public void setContext(BrowsingContext value) {
        this.context = value;
    }

    @Override
    public Stream loadStream(String baseUrl, Url url) {
        // Throws NullPointerException if no context has been set.
        final Url source = getContext().getService(INetworkService.class).getUrlResolver().resolve(url, baseUrl);
        final RequestMessage request = new RequestMessage(source);

        try {
            final ResponseMessage response = getContext().getNetwork().send(request);

            try {
                if (response.isSuccess()) {
                    // The content is copied into memory so the response can be disposed.
                    return new ByteArrayBuffer(PageParity.toByteArray(response.getContent().readAsStream()));
                }
            } finally {
                if (response != null)
                    response.dispose();
            }
        } finally {
            if (request != null)
                request.dispose();
        }

        // Reached only for unsuccessful responses. Exceptions from sending or reading propagate
        // after both disposals have run.
        return null;
    }
}
