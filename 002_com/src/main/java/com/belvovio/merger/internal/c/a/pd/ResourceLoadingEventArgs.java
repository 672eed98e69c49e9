/*
 * Event arguments carrying the URI of a resource to load, kept in a holder and read back as a
 * string.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceUriHolder;

public class ResourceLoadingEventArgs extends EventArgs {

    public String getUri()
    {
        return this.uri.getUri();
    }

    private ResourceUriHolder uri;

    /**
     * Builds fresh arguments from the holder's URI string rather than reusing the holder.
     */
    static ResourceLoadingEventArgs fromHolder(ResourceUriHolder uri)
    {
        return new ResourceLoadingEventArgs(uri.getUri());
    }

    public ResourceLoadingEventArgs(String uri)
    {
        this.uri = new ResourceUriHolder(uri);
    }
}
