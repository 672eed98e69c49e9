/*
 * Wraps a markdown document as a stream, together with its base URI and Configuration. All three
 * are fixed at construction because the setters are private. Constructors that take a stream keep
 * the caller's stream, wrapping a java.io.InputStream through Stream.fromJava, and dispose does
 * not touch that stream. Constructors that take a URI resolve the address and fetch it over the
 * network of a temporary BrowsingContext. They keep the response content stream and set
 * disposeStream, so dispose closes that stream once the caller is done with getSourceStream.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.activation.ActivationScope;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.ErrorReporter;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.requests.RequestFactory;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.io.InputStream;

/**
 * Represents a markdown source document object.
 */
@Documented2
@DocReference(reference = "T:Aspose.Html.Converters.MarkdownSource")
public final class MarkdownSource implements Disposable {
    /**
     * Dispose stream.
     */
    @Internal2
    @Constant
    @DocReference(reference = "F:Aspose.Html.Converters.MarkdownSource.disposeStream")
    private boolean disposeStream;
    /**
     * For URI-built sources this is the href of the resolved address; otherwise it is whatever the
     * caller passed, null included.
     */
    private String baseUri;
    /**
     * Either the caller's configuration or a fresh default one; the URI constructors also build
     * the BrowsingContext that fetches the document from it.
     */
    private Configuration configuration;
    /**
     * Set once by a constructor; dispose closes it only when disposeStream is true.
     */
    private Stream sourceStream;

    /**
     * Gets the base URI.
     */
    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Aspose.Html.Converters.MarkdownSource.BaseUri")
    public final String getBaseUri() {
        return this.baseUri;
    }

    /**
     * Private like the other setters, so the base URI cannot change after a constructor sets it.
     */
    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Aspose.Html.Converters.MarkdownSource.BaseUri")
    private void setBaseUri(String value) {
        this.baseUri = value;
    }

    /**
     * Gets or sets the configuration.
     */
    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Aspose.Html.Converters.MarkdownSource.Configuration")
    public final Configuration getConfiguration() {
        return this.configuration;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Aspose.Html.Converters.MarkdownSource.Configuration")
    private void setConfiguration(Configuration value) {
        this.configuration = value;
    }

    /**
     * Gets the source stream.
     */
    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Aspose.Html.Converters.MarkdownSource.SourceStream")
    public final Stream getSourceStream() {
        return this.sourceStream;
    }

    /**
     * Does not dispose any previous stream; each constructor calls it exactly once.
     */
    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Aspose.Html.Converters.MarkdownSource.SourceStream")
    private void setSourceStream(Stream value) {
        this.sourceStream = value;
    }

    /**
     * Initializes a new instance of the MarkdownSource class.
     *
     * @param stream  A stream that contains the document's source.
     * @param baseUri The baseUri.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.#ctor(Stream,string)")
    private MarkdownSource(Stream stream, String baseUri) {
        // Delegates with a fresh default Configuration; the stream stays caller-owned because
        // disposeStream keeps its default false.
        this(stream, baseUri, new Configuration());
    }

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.#ctor(Stream,string)")
    public MarkdownSource(InputStream stream, String baseUri) {
        // Wraps the java.io.InputStream through Stream.fromJava and uses a default Configuration;
        // since dispose skips caller streams, closing the InputStream is left to the caller.
        this(Stream.fromJava(stream), baseUri, new Configuration());
    }

    /**
     * Initializes a new instance of the MarkdownSource class.
     *
     * @param stream        A stream that contains the document's source.
     * @param baseUri       The baseUri.
     * @param configuration The configuration.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.#ctor(Stream,string,Configuration)")
    public MarkdownSource(Stream stream, String baseUri, Configuration configuration) {
        // Values are stored as given, without null checks; disposeStream is not set here, so
        // dispose will not close this stream.
        this.setSourceStream(stream);
        this.setBaseUri(baseUri);
        this.setConfiguration(configuration);
    }

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.#ctor(Stream,string,Configuration)")
    public MarkdownSource(InputStream stream, String baseUri, Configuration configuration) {
        // Behaves the same as the Stream overload once the InputStream is wrapped by
        // Stream.fromJava.
        this(Stream.fromJava(stream), baseUri, configuration);
    }

    /**
     * Initializes a new instance of the MarkdownSource class.
     *
     * @param uri The URI that originates the document.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.#ctor(string)")
    public MarkdownSource(String uri) {
        // Fetches the address with a default Configuration; resolution and stream ownership are
        // the same as in the two-argument overload.
        this(uri, new Configuration());
    }

    /**
     * Initializes a new instance of the MarkdownSource class.
     *
     * @param uri           The URI that originates the document.
     * @param configuration The configuration.
     */

    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.#ctor(string,Configuration)")
    public MarkdownSource(String uri, Configuration configuration) {

        // Relative addresses resolve against the current directory.
        Url url = new Url(uri, StringHelper.concat(new Object[]{DirectoryHelper.getCurrentDirectory(),
                Character.valueOf(PathUtils.DIRECTORY_SEPARATOR_CHAR)}));
        // The separator appended above makes the current directory itself the base, because URL
        // resolution drops the last segment of a base without a trailing separator: with base
        // '/data', 'a.md' would resolve to '/a.md' rather than '/data/a.md'.
        RequestMessage request = RequestFactory.create(url);
        try {
            // This short-lived browsing context, built from the caller's configuration, supplies
            // the network used for the single fetch.
            BrowsingContext context = new BrowsingContext(configuration);
            try {
                // The activation scope covers only the send and is closed before the context,
                // matching the nesting of the finally blocks.
                Disposable activationHandler = new ActivationScope(context);
                try {

                    ResponseMessage response = context.getNetwork().send(request);
                    try {
                        // A failed response is passed to ErrorReporter with the requested href as
                        // the message argument; the content below is read only if that call
                        // returns.
                        if (!response.isSuccess()) {
                            ErrorReporter.report("\'{0}\' could not be found.", request
                                    .getRequestUri()
                                    .getHref());
                        }

                        // The content stream is kept after the response, scope, context and
                        // request are disposed below, and disposeStream marks it as owned by this
                        // object.
                        setSourceStream(response.getContent().readAsStream());
                        disposeStream = true;
                    } finally {

                        // The nested finally blocks release resources in reverse order of creation
                        // (response, activation scope, context, request), even when send or
                        // reading throws.
                        response.dispose();
                    }
                } finally {

                    activationHandler.dispose();
                }
            } finally {

                context.dispose();
            }
        } finally {

            request.dispose();
        }

        // The base URI is the href of the resolved Url rather than the raw uri argument, so it
        // reflects the current-directory resolution done above.
        setBaseUri(url.getHref());
        setConfiguration(configuration);
    }

    /**
     * Releases all the resources used by current document.
     */

    @Override
    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MarkdownSource.Dispose()")
    public final void dispose() {
        // Only a stream that this object fetched from a URI is disposed; a stream supplied by the
        // caller is left alone.
        if (disposeStream) {
            getSourceStream().dispose();
        }
    }
}
