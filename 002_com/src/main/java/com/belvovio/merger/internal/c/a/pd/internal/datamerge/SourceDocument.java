/*
 * Describes where HTML input comes from: a stream, the base URI that relative references resolve
 * against, and a Configuration. Stream constructors take a stream that the caller keeps owning.
 * The path constructors open the stream themselves by sending a request through NetworkClient and
 * mark it as owned, so dispose closes only streams this instance opened. DocumentLoader reads the
 * stream to the end when it builds a document.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.ErrorReporter;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.NetworkClient;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.request.RequestFactory;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MemberName;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

import java.io.InputStream;

final class SourceDocument implements Disposable {

    private Stream sourceStream;
    private String baseUri;
    private Configuration configuration;
    // true when the stream was opened by this instance and must be closed on dispose
    private boolean ownsStream;

    @MemberName(name = "SourceStream")
    public final Stream getSourceStream() {
        return sourceStream;
    }

    @MemberName(name = "SourceStream")
    private void setSourceStream(Stream value) {
        sourceStream = value;
    }

    @MemberName(name = "BaseUri")
    public final String getBaseUri() {
        return baseUri;
    }

    @MemberName(name = "BaseUri")
    private void setBaseUri(String value) {
        baseUri = value;
    }

    @MemberName(name = "Configuration")
    public final Configuration getConfiguration() {
        return configuration;
    }

    @MemberName(name = "Configuration")
    private void setConfiguration(Configuration value) {
        configuration = value;
    }

    public SourceDocument(Stream stream, String baseUri) {
        this(stream, baseUri, new Configuration());
    }

    public SourceDocument(InputStream stream, String baseUri) {
        // A java.io.InputStream is wrapped through Stream.fromJava, and ownsStream stays false, so
        // dispose leaves closing it to the caller.
        this(Stream.fromJava(stream), baseUri, new Configuration());
    }

    public SourceDocument(InputStream stream, String baseUri, Configuration configuration) {
        this(Stream.fromJava(stream), baseUri, configuration);
    }

    /**
     * Every stream-based constructor ends here, and one given no configuration supplies a new
     * default Configuration.
     */
    public SourceDocument(Stream stream, String baseUri, Configuration configuration) {
        setSourceStream(stream);
        setBaseUri(baseUri);
        setConfiguration(configuration);
    }

    public SourceDocument(String path) {
        this(path, new Configuration());
    }

    public SourceDocument(String path, Configuration configuration) {
        // Relative paths resolve against the current directory plus a separator, so "in.html"
        // becomes a URL inside the working directory.
        Url url = new Url(path, StringFormatter.concat(new Object[] {DirectoryUtils.getCurrentDirectory(),
                PathUtils.DIRECTORY_SEPARATOR_CHAR}));
        RequestMessage message = RequestFactory.createRequest(url);
        try {
            // The nested finally blocks release resources in reverse order of creation: first the
            // response, then the client, then the request message.
            NetworkClient client = new NetworkClient(configuration);
            try {
                ResponseMessage response = client.send(message);
                try {
                    if (!response.isSuccess()) {
                        // On an unsuccessful response the requested href is passed to
                        // ErrorReporter.report before the content is read.
                        ErrorReporter.report("'{0}' could not be found.", new Object[] {message.getRequestUri().getHref()});
                    }

                    setSourceStream(response.getContent().readAsStream());
                    // This is set only after the stream has been obtained, so dispose closes the
                    // stream only when this constructor actually took it.
                    ownsStream = true;
                } finally {
                    if (response != null) {
                        response.dispose();
                    }
                }
            } finally {
                if (client != null) {
                    client.dispose();
                }
            }
        } finally {
            if (message != null) {
                message.dispose();
            }
        }

        // The base URI is the resolved href rather than the raw path, so later relative references
        // resolve against the input's real location. Both fields are set only after the request
        // completes.
        setBaseUri(url.getHref());
        setConfiguration(configuration);
    }

    @Override
    public final void dispose() {
        // Streams handed in by the caller are never closed here.
        if (ownsStream) {
            getSourceStream().dispose();
        }
    }

}
