package com.belvovio.merger.internal.c.a.pd.internal.request;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ContentRequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.WorkingDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NullArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Factory for request messages. The content overloads resolve the base URL against the process
 * working directory.
 */
public class RequestFactory {

    /**
     * Creates a new request message.
     *
     * @param url the url.
     * @return the request object.
     */
    public static RequestMessage createRequest(final Url url) {
        return new RequestMessage(url);
    }

    /**
     * Creates a new request message with the document MIME type header set.
     *
     * @param url the url.
     * @return the request object.
     */
    public static RequestMessage createRequestWithMimeType(final Url url) {
        final RequestMessage requestMessage = RequestFactory.createRequest(url);
        // Adds the document MIME type under the same header key the content overloads use. Keep
        // all three in step.
        requestMessage.getHeaders().setByHttpRequestHeader('\f', MimeType.to_String(DomConstants.MimeTypes.document));
        return requestMessage;
    }

    /**
     * Wraps in-memory text as the request body. Only a null baseUrl is rejected, and the error
     * reports the parameter as "baseUri". The working-directory base gets a trailing separator so
     * a relative baseUrl resolves inside that directory instead of replacing its last segment.
     */
    public static RequestMessage createRequest(final String content, final String baseUrl) {
        if (StringHelper.areEqual(null, baseUrl)) {
            throw new NullArgumentException("baseUri", "Base URI cannot be null.");
        }
        // The base URI is resolved against the working directory.
        return new ContentRequestMessage(content,
                new Url(baseUrl,
                StringFormatter.concat(new Object[]{WorkingDirectory.getPath(),
                Character.valueOf(PathUtils.directorySeparatorChar)})).getHref());
    }

    /**
     * Stream counterpart of the string overload, with the same null check and the same
     * working-directory resolution.
     */
    public static RequestMessage createRequest(final Stream content, final String baseUrl) {
        if (StringHelper.areEqual(null, baseUrl)) {
            throw new NullArgumentException("baseUri", "Base URI cannot be null.");
        }
        // The base URI is resolved against the working directory.
        return new ContentRequestMessage(content,
                new Url(baseUrl,
                StringFormatter.concat(new Object[]{WorkingDirectory.getPath(),
                Character.valueOf(PathUtils.directorySeparatorChar)})).getHref());
    }

    /**
     * Creates a new request message with the document MIME type header set.
     *
     * @param content the target content
     * @param baseUrl the base URI
     * @return the request object.
     */
    public static RequestMessage createRequestWithMimeType(final String content, final String baseUrl) {
        // Delegates first, so the null baseUrl check runs before any header is set.
        final RequestMessage requestMessage = createRequest(content, baseUrl);
        requestMessage.getHeaders().setByHttpRequestHeader('\f', MimeType.to_String(DomConstants.MimeTypes.document));
        return requestMessage;
    }

    /**
     * Creates a new request message with the document MIME type header set.
     *
     * @param content the target content
     * @param baseUrl the base URI
     * @return the request object.
     */
    public static RequestMessage createRequestWithMimeType(final Stream content, final String baseUrl) {
        final RequestMessage requestMessage = createRequest(content, baseUrl);
        requestMessage.getHeaders().setByHttpRequestHeader('\f', MimeType.to_String(DomConstants.MimeTypes.document));
        return requestMessage;
    }
}
