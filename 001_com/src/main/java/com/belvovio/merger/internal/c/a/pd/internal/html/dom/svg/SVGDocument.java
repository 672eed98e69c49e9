/*
 * Represents an SVG document, builds it from markup, streams, URLs or request messages, and
 * renders or saves it. Every constructor except the BrowsingContext one ends in the private
 * three-argument constructor, which wraps the request in a navigation init. Both superclass calls
 * take their settings from CreateDocumentInit, which installs an event dispatcher that targets the
 * root svg element when one exists. getOverrideStyle layers flagged SVG attribute bindings on top
 * of the style engine's override declaration. The save overloads narrow from string to Url and
 * from format code to SVGSaveOptions before a ResourceManager writes the document, and renderTo
 * hands the document to the context's RenderingService.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.ResolvedUrl;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentInit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentInitSettings;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IDocumentCSS;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.EventConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.IDocumentEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving.SVGSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.IOutputStorage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.html.rendering.IDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RenderingService;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleEngine;
import com.belvovio.merger.internal.c.a.pd.internal.svg.SVGPropertyBinding;
import com.belvovio.merger.internal.c.a.pd.internal.common.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Directory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.requests.RequestMessageFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.manager.ManagerContext;
import com.belvovio.merger.internal.c.a.pd.internal.manager.ResourceManager;

import java.util.Iterator;

/// <summary>
/// The SVGDocument class represents a SVG tree root document.
/// </summary>
@DOMNameAttribute(name = "SVGDocument")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
        truncatedSignature = "", signature = "T:Aspose.Html.Dom.Svg.SVGDocument")
public class SVGDocument extends Document2 implements IDocumentCSS,
        IDocumentEvent {
    /**
     * Markup of an empty svg root in the SVG namespace; the no-argument and Configuration
     * constructors load it with an about:blank base so a new document always has an svg document
     * element.
     */
    @Documented
    @Internal2
    @DocReference(signature = "F:Aspose.Html.Dom.Svg.SVGDocument.EmptyDocument")
    private static final String EmptyDocument =
            "<svg xmlns=\"http://www.w3.org/2000/svg\"/>";
    /**
     * Backing values for the domain, referrer and URL getters; the shown getters return them
     * unchanged and nothing here computes them from the document's location.
     */
    private String domain;
    private String referrer;
    private String url;

    /**
     * Returns the stored domain as is, without deriving it from the document address.
     */
    @DOMNameAttribute(name = "domain")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.Domain")
    public final String getDomain() {
        return domain;
    }

    /**
     * Private, so the domain can only be changed from inside this class.
     */
    @DOMNameAttribute(name = "domain")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.Domain")
    private void setDomain(String value) {
        domain = value;
    }


    @DOMNameAttribute(name = "referrer")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.Referrer")
    public final String getReferrer() {
        return referrer;
    }

    @DOMNameAttribute(name = "referrer")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.Referrer")
    private void setReferrer(String value) {
        referrer = value;
    }


    /**
     * Gives the document element typed as an svg root, or null when castOrNull rejects it;
     * getTitle and the event dispatcher both test for that null before using the result.
     */
    @DOMNameAttribute(name = "rootElement")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.RootElement")
    public final SVGSVGElement getRootElement() {
        return (SVGSVGElement) TypeCast
                .castOrNull(getDocumentElement(),
                        SVGSVGElement.class);
    }

    /**
     * Reads the title text from the svg root, falling back to an empty string rather than null in
     * each case where no text can be found.
     */
    @DOMNameAttribute(name = "title")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.Title")
    public final String getTitle() {
        // A document whose element is not an svg root has no title.
        SVGSVGElement root = getRootElement();
        if (root == null) {
            return StringHelper.Empty;
        }
        // Only the first title element in the collection is used; any later ones are ignored.
        HTMLCollection titles = root
                .getElementsByTagName("title");
        if (titles.getLength() == 0) {
            return StringHelper.Empty;
        }
        // getTextContent may yield null, which is mapped to the empty string so callers never
        // receive null from this getter.
        String text = titles.get_Item(0).getTextContent();
        return text != null ? text : StringHelper.Empty;
    }

    /**
     * Returns the stored URL string unchanged.
     */
    @DOMNameAttribute(name = "URL")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.URL")
    public final String getURL() {
        return url;
    }

    @DOMNameAttribute(name = "URL")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "",
            truncatedSignature = "", signature = "P:Aspose.Html.Dom.Svg.SVGDocument.URL")
    private void setURL(String value) {
        url = value;
    }


    /**
     * Initializes an instance of the SVGDocument class.
     **/
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor()")
    public SVGDocument() {
        // Goes through the (String, String) constructor, which adds a fresh Configuration and
        // builds a request from the empty svg markup.
        this(EmptyDocument, "about:blank");
    }

    /**
     * Uses a caller-supplied browsing context and starts no navigation, so the document is created
     * without loading any content from a request.
     */
    @Api
    @ApiType
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#1)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(BrowsingContext)")
    public SVGDocument(BrowsingContext context) {
         // Passes no navigation init, which CreateDocumentInit(BrowsingContext) forwards as null.
         super(CreateDocumentInit(context));
    }

    /**
     * Initializes an instance of the SVGDocument class.
     *
     * @param config the configuration of the document
     **/
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#1)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Configuration)",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Configuration)")
    public SVGDocument(Configuration config) {
        // Same empty svg markup and about:blank base as the default constructor, but with the
        // given configuration.
        this(EmptyDocument, "about:blank", config);
    }

    /**
     * Initializes a new instance of the SVGDocument class from the
     * request message.
     *
     * @param request The request message for loading
     *                the document.
     **/
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#1)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(RequestMessage)",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(RequestMessage)")
    public SVGDocument(RequestMessage request) {
        // A default Configuration is used when none is given.
        this(request, new Configuration());
    }

    /**
     * Initializes a new instance of the SVGDocument class from the
     * request message with the given configuration.
     *
     * @param request The request message for loading
     *                the document.
     * @param config the configuration of the document
     **/
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(RequestMessage,Configuration)",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(RequestMessage,Configuration)")
    public SVGDocument(RequestMessage request, Configuration config) {
        // Forwards to the private constructor with the byte value 1; the stream, URL and string
        // constructors pass 3 instead.
        this(request, config, (byte) 1);
    }

    /**
     * Common end point for all loading constructors: builds a new BrowsingContext from the
     * configuration and a navigation init of kind NAVIGATION that carries the request and the byte
     * flag.
     */
    @Api
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#3)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(RequestMessage,Configuration,byte)")
    private SVGDocument(final RequestMessage request, Configuration config,
            byte _dmy) {
        // The context is created here from config, so each document loaded this way gets its own
        // browsing context rather than sharing one.
        super(CreateDocumentInit(
                new BrowsingContext(config),
                new Document2.DocumentNavigationInit(
                        EventConstants.NAVIGATION,
                        request
                , _dmy)));
    }

    /// <summary>
    /// Initializes a new instance of the SVGDocument class from
    /// the stream and its base url.
    /// </summary>
    /// <param name="stream">The stream of the document content</param>
    /// <param name="baseUri">The base url of the document content</param>
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Stream,Url)",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Stream,Url)")
    public SVGDocument(Stream stream, Url baseUri) {
        // Adds a default Configuration and continues with the three-argument stream constructor.
        this(stream, baseUri, new Configuration());
    }

    /**
     * Initializes a new instance of the SVGDocument class
     * from the stream and its base url with the given configuration.
     *
     * @param stream The stream of the document content
     * @param baseUri The base url of the document content
     * @param config the configuration of the document
     **/
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#3)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Stream,Url,Configuration)",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Stream,Url,Configuration)")
    public SVGDocument(Stream stream, Url baseUri, Configuration config) {
        // The stream and base URL are turned into a request message before navigation, so stream
        // content follows the same loading path as a remote request.
        this(RequestMessageFactory.createRequest(stream, baseUri)
                , config, (byte) 3);
    }

    /// <summary>
    /// Initializes a new instance of the SVGDocument class
    /// from the stream and its base uri.
    /// </summary>
    /// <param name="stream">The stream of the document content</param>
    /// <param name="baseUri">The base url of the document content</param>
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Stream,string)")
    public SVGDocument(Stream stream, String baseUri) {
        // Adds a default Configuration and continues with the three-argument string-base stream
        // constructor.
        this(stream, baseUri, new Configuration());
    }

    /**
     * Initializes a new instance of the SVGDocument class
     * from the stream and its base uri with the given configuration.
     *
     * @param stream The stream of the document content
     * @param baseUri The base url of the document content
     * @param config the configuration of the document
     **/
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#3)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature ="M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Stream,string,Configuration)"
    )
    public SVGDocument(Stream stream, String baseUri, Configuration config) {
        // Same as the Url-based stream constructor except that the base address is given as a
        // string to createRequest.
        this(RequestMessageFactory.createRequest(stream, baseUri)
                , config, (byte) 3);
    }

    /**
     * Loads the document from the given address with a default configuration.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature =  "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#1)",
            shortSignature =  "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature =  "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Url)",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Url)"
    )
    public SVGDocument(Url baseUri) {
        // Delegates to the (Url, Configuration) constructor.
        this(baseUri, new Configuration());
    }

    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Url,Configuration)",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(Url,Configuration)"
    )
    public SVGDocument(Url baseUri, Configuration config) {
        // The request is built from the address alone, so the content is fetched from that address
        // during navigation.
        this(RequestMessageFactory.createRequest(baseUri)
                , config, (byte) 3);
    }

    /**
     * Treats the string as an address to load, not as markup; markup with a base goes through the
     * two-argument string constructors.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#1)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(string)"
    )
    public SVGDocument(String baseUri) {
        // Relative addresses are resolved against the current directory.
        this(new ResolvedUrl(baseUri
                , StringHelper.concat(new Object[]{
                        Directory.getCurrentDirectory(), PathUtils.DirectorySeparatorChar})));
    }

    /**
     * Same resolution as the single-string constructor, with a caller-supplied configuration.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(string,Configuration)"
    )
    public SVGDocument(String baseUri, Configuration config) {
        // The base is the current directory plus a separator, e.g. a current directory of /work
        // gives the base /work/, so a trailing path segment is kept when relative addresses are
        // resolved.
        this(new ResolvedUrl(baseUri, StringHelper.concat(new Object[]{
                Directory.getCurrentDirectory(), PathUtils.DirectorySeparatorChar})),
                config);
    }

    /**
     * Here the first string is document content, not an address; it is parsed against the given
     * base URL.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(string,Url)"
    )
    public SVGDocument(String html, Url baseUri) {
        // Adds a default Configuration.
        this(html, baseUri, new Configuration());
    }

    /**
     * Wraps the markup and base URL in one request so inline content is loaded through the same
     * navigation path as fetched content.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#3)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(string,Url,Configuration)"
    )
    public SVGDocument(String html, Url baseUri
            , Configuration config) {
        // Content and base become a single request message passed with the flag value 3.
        this(RequestMessageFactory.createRequest(html, baseUri), config, (byte) 3);
    }

    /**
     * Markup with a string base; the default constructor reaches this overload with the empty svg
     * markup and about:blank.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(string,string)"
    )
    public SVGDocument(String html, String baseUri) {
        // Adds a default Configuration.
        this(html, baseUri, new Configuration());
    }

    /**
     * Builds the request from markup and a string base and hands it to the private constructor.
     */
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(#3)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.#ctor(string,string,Configuration)"
    )
    public SVGDocument(String html, String baseUri
            , Configuration config) {
        // All string and stream content ends in a request message, so parsing happens during
        // navigation rather than in this constructor.
        this(RequestMessageFactory.createRequest(html, baseUri)
                , config, (byte) 3);
    }

    /**
     * Settings for a document created without navigation; the init is null.
     */
    @Internal2
    @Static
    @DocReference(signature = "M:Aspose.Html.Dom.Svg.SVGDocument.CreateDocumentInit(BrowsingContext)")
    private static DocumentInit CreateDocumentInit(final BrowsingContext context) {
        return CreateDocumentInit(context, null);
    }

    /**
     * Builds the settings used by both superclass calls: the context's document factory supplies
     * defaults, and this method sets the document type, the event dispatcher and the navigation
     * init.
     */
    @Internal2
    @Static
    @DocReference(signature = "M:Aspose.Html.Dom.Svg.SVGDocument.CreateDocumentInit(BrowsingContext,DocumentNavigationInit)")
    private static DocumentInit CreateDocumentInit(final BrowsingContext context, Document2.DocumentNavigationInit init) {
        // Starting from the factory's settings keeps any defaults the context configures, and only
        // the three values below are replaced.
        DocumentInitSettings attrs = context.getDocumentFactory().createDocumentInit(context);
        attrs.setDocumentType(2);

        // The listener is always given the SVG document being created.
        attrs
                .setEventDispatcher(new Action2<Document2, Event>() {
                    // Receives the document and an event and decides which node receives the
                    // event.
                    @Override
                    public void invoke(Document2 document, Event ev) {
                        // The cast throws ClassCastException if the dispatcher is ever handed a
                        // Document2 that is not an SVGDocument.
                        SVGDocument doc =
                                (SVGDocument) document;
                        // Dispatch on the root element when there is one.
                        if (doc.getRootElement() != null)
                            doc.getRootElement().dispatchEvent(ev);
                            // Otherwise dispatch on the document itself.
                        else
                            doc.dispatchEvent(ev);
                    }
                });
        // Null for the BrowsingContext constructor, non-null for all constructors that load a
        // request.
        attrs.setNavigationInit(init);
        return attrs;
    }

    /**
     * Returns the style engine's override declaration for the element, extended with the SVG
     * presentation bindings of SVG elements.
     */
    @Override
    @Api
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.GetOverrideStyle(#2)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.GetOverrideStyle",
            truncatedSignature = "",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.GetOverrideStyle(Element,string)"
    )
    public final ICSSStyleDeclaration getOverrideStyle(final Element element
            , final String pseudoElement) {
        // The context must be a BrowsingContext whose style engine is a StyleEngine, or these
        // casts throw ClassCastException.
        ICSSStyleDeclaration style =
                ((StyleEngine) ((BrowsingContext)
                        getContext()).getStyleEngine())
                        .getOverrideStyle(element, pseudoElement);
        // Non-SVG elements get the engine's declaration back unchanged.
        SVGElement svgElement =
                (SVGElement) TypeCast
                        .castOrNull(element,
                                SVGElement.class);
        if (svgElement == null) {
            return style;
        }
        // Bindings with the lowest flag bit set become style properties.
        for (SVGPropertyBinding attr : svgElement.getSVGAttributeBindings()) {
            // Only bindings with the lowest flag bit set are copied: flags 3 gives 3 & 1 = 1 and
            // the binding is applied, flags 2 gives 0 and it is skipped. setProperty is called
            // with a null priority, and it writes into the declaration returned by the engine
            // rather than into a copy.
            if ((attr.getFlags() & 1) == 1) {
                style.setProperty(attr.getPropertyName(), attr.getValue(), null);
            }
        }
        return style;
    }

    /**
     * Produces the same result as getOverrideStyle but walks the bindings with an explicit
     * iterator so that the iterator can be disposed afterwards.
     */
    private ICSSStyleDeclaration getOverrideStyle_OldIMplemetation(Element element
            , String pseudoElement) {
        ICSSStyleDeclaration style =
                ((StyleEngine) ((BrowsingContext)
                        getContext()).getStyleEngine())
                        .getOverrideStyle(element, pseudoElement);

        SVGElement svgElement =
                (SVGElement) TypeCast
                        .castOrNull(element,
                                SVGElement.class);
        if (svgElement == null) {
            return style;
        }
        // The raw Iterator needs the cast to SVGPropertyBinding on each element.
        Iterator iterator = svgElement.getSVGAttributeBindings().iterator();
        // The try makes sure the dispose check below runs even when setProperty throws partway
        // through the bindings.
        try {
            while (iterator.hasNext()) {
                SVGPropertyBinding attr = (SVGPropertyBinding) iterator.next();
                if ((attr.getFlags() & 1) == 1) {
                    style.setProperty(attr.getPropertyName(), attr.getValue(), null);
                }
            }
        } finally {
            // Only iterators that also implement Disposable are disposed; others are simply left
            // for garbage collection.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return style;
    }

    /**
     * Renders this document on the given device through the RenderingService obtained from the
     * document's context.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(matched = true,
            matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",

            alias = "",
            orderedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.RenderTo(#1)",
            shortSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.RenderTo",
            truncatedSignature = "M:Aspose.Html.Dom.Svg.SVGDocument.RenderTo(IDevice)",
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.RenderTo(IDevice)"
    )
    public void renderTo(IDevice dev) {

        // Fetches the service from the context each time, so rendering uses whatever service that
        // context provides.
        final RenderingService extr =
                getContext()
                        .getService(RenderingService.class);
        // A fresh render context is created for each call and is owned by this method.
        Disposable ctx = extr.createRenderContext();
        try {
            // The renderer takes an array of documents; this one is passed as the only element.
            extr.render(ctx, dev, new Document2[]{this});
        } finally {
            // createRenderContext may return null, so dispose is guarded; running it in finally
            // releases the context even when rendering throws.
            if (ctx != null) {
                ctx.dispose();
            }
        }
    }

    /**
     * Saves to the storage using format code 0.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(IOutputStorage)"
    )
    public final void save(IOutputStorage storage) {
        save(storage, 0);
    }

    /**
     * Maps a format code to save options; only code 0 is handled here.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(IOutputStorage,SVGSaveFormat)"
    )
    public final void save(IOutputStorage storage, int format) {
        // Code 0 saves with default SVGSaveOptions.
        switch (format) {
            case 0:
                save(storage, new SVGSaveOptions());
                break;
            // Any other code returns without writing anything to the storage.
            default:
                break;
        }
    }

    /**
     * Writes the document to an output storage through a ResourceManager bound to the document's
     * browsing context.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(IOutputStorage,SVGSaveOptions)"
    )
    public final void save(IOutputStorage storage, SVGSaveOptions options) {
        // The manager is built from the document's context, which must be a BrowsingContext for
        // this cast to succeed.
        ResourceManager manager = new ResourceManager(
                (BrowsingContext) getContext());
        // The context is keyed to the document's own location and the options; it is created
        // before the try and disposed in finally after configuration and save.
        Disposable ctx = manager.createContext(
                Document2.Accessor.getLocation(this), options);
        try {
            // The manager context is configured after createContext so that it carries the
            // settings for this save.
            ManagerContext mCtx =
                    manager.getManagerContext();
            // Text vectorization comes straight from the options passed in.
            mCtx.setVectorizeText(options.getVectorizeText());
            mCtx.setOutputStorage(storage);
            // Unlike the Url overload, this path records the document location as the source with
            // a .svg extension and writes to a storage instead of an output URL.
            mCtx.setSource(Document2.Accessor.getLocation(this),
                    ".svg");
            // Saving happens last, after every manager-context setting is in place.
            manager.save(this);
        } finally {
            if (ctx != null) {
                ctx.dispose();
            }
        }

    }

    /**
     * Saves to the URL using format code 0.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(Url)"
    )
    public final void save(Url path) {
        save(path, 0);
    }

    /**
     * Same format mapping as the storage overload, but targeting a URL.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(Url,SVGSaveFormat)"
    )
    public final void save(Url path, int format) {
        // Only code 0 leads to a save; any other value returns silently.
        switch (format) {
            case 0:
                save(path, new SVGSaveOptions());
                break;
            default:
                break;
        }
    }

    /**
     * Writes the document to the given URL through a ResourceManager, with the same context setup
     * and disposal as the storage overload.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(Url,SVGSaveOptions)"
    )
    public final void save(Url path, SVGSaveOptions options) {
        // The manager is created fresh for each save and is not kept by the document.
        ResourceManager manager = new ResourceManager(
                (BrowsingContext) getContext());
        Disposable ctx = manager.createContext(
                Document2.Accessor.getLocation(this), options);
        try {
            ManagerContext mCtx =
                    manager.getManagerContext();
            mCtx.setVectorizeText(options.getVectorizeText());
            // The target is set as an output URL; no source extension is set on this path, unlike
            // the storage overload.
            mCtx.setOutputUrl(path);
            manager.save(this);
        } finally {
            if (ctx != null) {
                ctx.dispose();
            }
        }

    }

    /**
     * Turns the string into a Url relative to the current directory plus a separator, e.g. out.svg
     * in /work yields a base of /work/, then saves with format code 0.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(string)"
    )
    public final void save(String value) {
        save(new Url(value, StringHelper.concat(new Object[]{
                Directory.getCurrentDirectory(), PathUtils.DirectorySeparatorChar})));
    }

    /**
     * Resolves the string against the current directory in the same way, then applies the
     * format-code mapping of the Url overload.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(string,SVGSaveFormat)"
    )
    public final void save(String value, int format) {
        save(new Url(value, StringHelper.concat(new Object[]{
                Directory.getCurrentDirectory(), PathUtils.DirectorySeparatorChar})),
                format);
    }

    /**
     * Resolves the string against the current directory in the same way, then saves with the given
     * options through the Url overload.
     */
    @Api
    @Exported
    @DocReference(
            signature = "M:Aspose.Html.Dom.Svg.SVGDocument.Save(string,SVGSaveOptions)"
    )
    public final void save(String value, SVGSaveOptions options) {
        save(new Url(value, StringHelper.concat(new Object[]{
                Directory.getCurrentDirectory(), PathUtils.DirectorySeparatorChar})),
                options);
    }
}
