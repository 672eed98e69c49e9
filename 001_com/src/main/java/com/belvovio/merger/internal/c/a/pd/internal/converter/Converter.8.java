package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.InputStreamCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * <p>Static entry points for converting HTML and MHTML documents.</p>
 */
@Api
@Exported
@Static
@DocReference(mapped = true, matchKind = "origin", note = "", countSignature = "", nameSignature = "", truncatedSignature = "", signature = "T:Aspose.Html.Converters.Converter")
public class Converter {

    /** Shared HTML-to-EPUB converter instance. */
    @InternalMember
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter _epubConverter;

    /** Shared HTML-to-document converter instance. */
    @InternalMember
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter _htmlConverter;

    /** Shared MHTML-to-document converter instance. */
    @InternalMember
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter _mhtmlConverter;

    /** Shared SVG converter instance. */
    @InternalMember
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter _svgConverter;

    /** Shared template converter instance. */
    @InternalMember
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter _templateConverter = new DefaultTemplateConverter();

    /** Shared Markdown converter instance. */
    @InternalMember
    @Constant
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter;

    /**
     * Scoped change of a configuration's security flags that adds the 0x80 flag.
     */
    @InternalMember
    @DocReference(signature = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {

        /**
         * Takes an arbitrary getter, setter and starting value, so the scope is not tied to a
         * Configuration.
         */
        public ScriptScope(AttrListener<Integer> listener1, AttrListener<Integer> listener2,
                Integer integer) {
            super(listener1, listener2, integer);
        }

        public ScriptScope(final Configuration configuration) {
            // The scope is bound to one Configuration. The getter and setter below go straight to
            // its security value. The starting value is that value with bit 7 (0x80) also set. For
            // example, a security value of 0x05 gives a starting value of 0x85. If 0x80 is already
            // set, OR leaves the value unchanged, because OR can only add bits and never clears
            // them.
            super(new Producer() {
                public Integer getSecurity() {
                    // The value is read from the configuration on every call rather than captured
                    // once at construction. Changes made to the configuration after the scope is
                    // built are therefore seen here.
                    return configuration.getSecurity();
                }

                @Override
                public Object invoke() {
                    // Boxes the current security value as the producer result, so invoke always
                    // returns the same number that getSecurity returns at that moment.
                    return getSecurity();
                }
            }, new AttrListener<Integer>() {
                @Override
                public void setSecurity(Integer value) {
                    // Writes through to the Configuration instance passed in. Any other holder of
                    // that same instance sees the new value at once.
                    configuration.setSecurity(value);
                }
            }, Integer.valueOf(configuration.getSecurity() | (1 << 7)));
        }
    }

    /**
     * Converts HTML to PDF.
     *
     * @param content     The HTML content of the document.
     * @param baseUrl     The base URL. The document will use this URL to resolve all relative links.
     * @param options     The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertHtmlToPdf(final String content, final String baseUrl, PdfSaveOptions options,
            final ICreateStreamProvider outProvider) {
        final HtmlSource htmlSource = new HtmlSource(content, baseUrl);

        runConversion(_htmlConverter.createPdfConversion(htmlSource, options, outProvider));
    }

    /**
     * Convert HTML into PDF.
     *
     * @param html  The HTML to be converted.
     * @param url   The base URL. The document will use this URL to resolve all relative links.
     * @param options PdfSaveOptions to be applied.
     * @param outPath Path to PDF file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertHTML",
            truncatedSignature = "", signature =
            "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,PdfSaveOptions,string)")
    public static void convertHtmlToPdfPath(String html, String url, PdfSaveOptions options, String outPath) {
        final HtmlSource htmlSource = new HtmlSource(html, url);

        runConversion(_htmlConverter.createPdfFileConversion(htmlSource, options, outPath));
    }

    /**
     * Convert HTML into XPS.
     *
     * @param html  The HTML to be converted.
     * @param url   The base URL. The document will use this URL to resolve all relative links.
     * @param options XpsSaveOptions to be applied.
     * @param outPath Path to XPS file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertHTML",
            truncatedSignature = "", signature =
            "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,XpsSaveOptions,string)")
    public static void convertHtmlToXpsPath(String html, String url, XpsSaveOptions options,
            String outPath) {
        final HtmlSource htmlSource = new HtmlSource(html, url);

        runConversion(_htmlConverter.createXpsFileConversion(htmlSource, options, outPath));
    }

    /**
     * Converts HTML to an XPS stream.
     *
     * @param html     The HTML content of the document.
     * @param baseUrl  The base URL. The document will use this URL to resolve all relative links.
     * @param options  The options.
     * @param outStream The stream to place the XPS into.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertHTML",
            truncatedSignature = "", signature =
            "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertHtmlToXpsStream(String html, String baseUrl, XpsSaveOptions options,
            java.io.OutputStream outStream) {
        // The whole XPS result is collected in memory and copied to outStream in a single write,
        // after the conversion has returned. If the conversion fails, nothing at all is written to
        // outStream. The full output must fit in the heap.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream dataStream =
                new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream();

        // Delegates to the provider-based overload with an in-memory provider, so the stream and
        // provider entry points run the same conversion.
        convertHtmlToXps(html, baseUrl, options, new MemoryOutputProvider(dataStream));

        try {
            // outStream is neither flushed nor closed here, so the caller keeps ownership of it
            // and must close it.
            outStream.write(dataStream.toArray());
        } catch (IOException e) {
            // An IOException from the caller's stream is rethrown unchecked, with the original as
            // the cause, so the public signature declares no checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts HTML to XPS.
     *
     * @param content     The HTML content of the document.
     * @param baseUrl     The base URL. The document will use this URL to resolve all relative links.
     * @param options     The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertHtmlToXps(String content, String baseUrl, XpsSaveOptions options,
            ICreateStreamProvider outProvider) {
        final HtmlSource htmlSource = new HtmlSource(content, baseUrl);

        runConversion(_htmlConverter.createXpsConversion(htmlSource, options, outProvider));
    }

    /** Converts MHTML to DOC and writes the result to the given output stream. */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,DocSaveOptions,ICreateStreamProvider)",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,DocSaveOptions,ICreateStreamProvider)")
    public static void convertMhtmlToDocStream(java.io.InputStream inStream, Configuration options,
            DocSaveOptions saveOptions, java.io.OutputStream outStream) {
        // Same buffering as convertHtmlToXpsStream. The DOC output is held in memory and written
        // to outStream in one call, only after the conversion succeeds.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream dataStream =
                new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream();

        convertMhtmlToDoc(inStream, options, saveOptions, new MemoryOutputProvider(dataStream));

        try {
            // outStream stays open; closing it is left to the caller.
            outStream.write(dataStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts MHTML to DOC.
     *
     * @param content     The MHTML content of the document.
     * @param options     The load options.
     * @param saveOptions The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertMhtmlToDoc(java.io.InputStream content, Configuration options,
            DocSaveOptions saveOptions, ICreateStreamProvider outProvider) {
        // The source is built with the caller's Configuration. The finally block disposes it
        // whether the conversion returns or throws, so every exit path releases it.
        final SourceDocument mhtmlSource = new SourceDocument(content, options);
        try {
            runConversion(_mhtmlConverter.createDocConversion(mhtmlSource, saveOptions, outProvider));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Converts MHTML to XPS, using the given collection of streams for the output.
     *
     * @param content     The MHTML content of the document.
     * @param saveOptions The save options.
     * @param streams     The collection of output streams.
     */
    @Api
    public static void convertMhtmlToXpsStreams(InputStream content, XpsSaveOptions saveOptions,
            Collection<InputStream> streams) throws IOException {
        // The java stream is wrapped with Stream.fromJava and no Configuration is given, unlike
        // convertMhtmlToXps, which passes the caller's load options.
        final SourceDocument mhtmlSource = new SourceDocument(Stream.fromJava(content));
        final InputStreamCollection streamCollection = new InputStreamCollection(streams);
        try {
            // flush is reached only if runConversion returns normally. On failure the finally
            // block still disposes the source, but the stream collection is not flushed. An
            // IOException from flush propagates to the caller through the declared throws clause.
            runConversion(_mhtmlConverter.createXpsConversion(mhtmlSource, saveOptions, streamCollection));
            streamCollection.flush();
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Converts MHTML to PDF, using the given collection of streams for the output.
     *
     * @param content     The MHTML content of the document.
     * @param saveOptions The save options.
     * @param streams     The collection of output streams.
     */
    @Api
    public static void convertMhtmlToPdfStreams(InputStream content, PdfSaveOptions saveOptions,
            Collection<InputStream> streams) throws IOException {
        // Built the same way as in convertMhtmlToXpsStreams: a wrapped stream with no
        // Configuration.
        final SourceDocument mhtmlSource = new SourceDocument(Stream.fromJava(content));
        final InputStreamCollection streamCollection = new InputStreamCollection(streams);
        try {
            runConversion(_mhtmlConverter.createPdfConversion(mhtmlSource, saveOptions, streamCollection));
            // As in the XPS variant, the collection is flushed only after a successful conversion,
            // and an IOException from flush reaches the caller.
            streamCollection.flush();
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Converts MHTML to Image, using the given collection of streams for the output.
     *
     * @param content     The MHTML content of the document.
     * @param saveOptions The save options.
     * @param streams     The collection of output streams.
     */
    @Api
    public static void convertMhtmlToImageStreams(InputStream content, ImageSaveOptions saveOptions,
            Collection<InputStream> streams) throws IOException {
        // Built the same way as the other stream-collection variants: a wrapped stream with no
        // Configuration.
        final SourceDocument mhtmlSource = new SourceDocument(Stream.fromJava(content));
        final InputStreamCollection streamCollection = new InputStreamCollection(streams);
        try {
            runConversion(_mhtmlConverter.createImageConversion(mhtmlSource, saveOptions, streamCollection));
            // The collection is flushed only after a successful conversion, and an IOException
            // from flush reaches the caller.
            streamCollection.flush();
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Convert MHTML into DOC.
     *
     * @param mhtml       The MHTML document to be converted.
     * @param options     The Configuration load options.
     * @param docSaveOptions DocSaveOptions to be applied.
     * @param outPath     Path to DOC file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature = "",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,DocSaveOptions,string)")
    public static void convertMhtmlToDocPath(java.io.InputStream mhtml, Configuration options,
            DocSaveOptions docSaveOptions, String outPath) {
        // The source is disposed in the finally block even if creating or running the file
        // conversion throws.
        final SourceDocument mhtmlSource = new SourceDocument(mhtml, options);
        try {
            runConversion(_mhtmlConverter.createDocFileConversion(mhtmlSource, docSaveOptions, outPath));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /** Converts MHTML to Image and writes the result to the given output stream. */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,ImageSaveOptions,ICreateStreamProvider)",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertMhtmlToImageStream(java.io.InputStream inStream, Configuration options,
            ImageSaveOptions saveOptions, java.io.OutputStream outStream) {
        // The image output is buffered in memory and reaches outStream only after
        // convertMhtmlToImage returns, so a failure leaves outStream untouched.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream dataStream =
                new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream();

        convertMhtmlToImage(inStream, options, saveOptions, new MemoryOutputProvider(dataStream));

        try {
            outStream.write(dataStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts MHTML to Image.
     *
     * @param content     The MHTML content of the document.
     * @param options     The load options.
     * @param saveOptions The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertMhtmlToImage(java.io.InputStream content, Configuration options,
            ImageSaveOptions saveOptions, ICreateStreamProvider outProvider) {
        // The source uses the caller's load options and is always disposed in finally, on both
        // success and failure.
        final SourceDocument mhtmlSource = new SourceDocument(content, options);
        try {
            runConversion(_mhtmlConverter.createImageConversion(mhtmlSource, saveOptions, outProvider));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Convert MHTML into Image.
     *
     * @param inStream     The MHTML document to be converted.
     * @param options     The Configuration load options.
     * @param imageSaveOptions ImageSaveOptions to be applied.
     * @param outPath     Path to Image file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature = "",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,ImageSaveOptions,string)")
    public static void convertMhtmlToImagePath(java.io.InputStream inStream, Configuration options,
            ImageSaveOptions imageSaveOptions, String outPath) {
        // The source is disposed in finally even if creating or running the image file conversion
        // throws.
        final SourceDocument mhtmlSource = new SourceDocument(inStream, options);
        try {
            runConversion(_mhtmlConverter.createImageFileConversion(mhtmlSource, imageSaveOptions, outPath));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /** Converts MHTML to PDF and writes the result to the given output stream. */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,PdfSaveOptions,ICreateStreamProvider)",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertMhtmlToPdfStream(java.io.InputStream mhtmlStream, Configuration options,
            PdfSaveOptions saveOptions, java.io.OutputStream pdfStream) {
        // The PDF output is buffered in memory and written to pdfStream in one call once the
        // conversion has returned.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream dataStream =
                new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream();

        convertMhtmlToPdf(mhtmlStream, options, saveOptions, new MemoryOutputProvider(dataStream));

        try {
            // pdfStream is neither flushed nor closed here, so the caller still owns it.
            pdfStream.write(dataStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts MHTML to PDF.
     *
     * @param content     The MHTML content of the document.
     * @param options     The load options.
     * @param saveOptions The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertMhtmlToPdf(java.io.InputStream content, Configuration options,
            PdfSaveOptions saveOptions, ICreateStreamProvider outProvider) {
        // The source uses the caller's load options and is always disposed in finally, on both
        // success and failure.
        final SourceDocument mhtmlSource = new SourceDocument(content, options);
        try {
            runConversion(_mhtmlConverter.createPdfConversion(mhtmlSource, saveOptions, outProvider));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Convert MHTML into PDF.
     *
     * @param inStream     The MHTML document to be converted.
     * @param options     The Configuration load options.
     * @param pdfSaveOptions PdfSaveOptions to be applied.
     * @param outPath     Path to PDF file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature = "",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,PdfSaveOptions,string)")
    public static void convertMhtmlToPdfPath(java.io.InputStream inStream, Configuration options,
            PdfSaveOptions pdfSaveOptions, String outPath) {
        // The source is disposed in finally even if the PDF file conversion throws.
        final SourceDocument mhtmlSource = new SourceDocument(inStream, options);
        try {
            runConversion(_mhtmlConverter.createPdfFileConversion(mhtmlSource, pdfSaveOptions, outPath));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /** Converts MHTML to XPS and writes the result to the given output stream. */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,XpsSaveOptions,ICreateStreamProvider)",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertMhtmlToXpsStream(InputStream mhtmlStream, Configuration options,
            XpsSaveOptions saveOptions, OutputStream xpsStream) {
        // The XPS output is buffered in memory and copied to xpsStream only after
        // convertMhtmlToXps returns.
        final BufferStream dataStream = new BufferStream();

        convertMhtmlToXps(mhtmlStream, options, saveOptions, new MemoryOutputProvider(dataStream));

        try {
            xpsStream.write(dataStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts MHTML to XPS.
     *
     * @param content     The MHTML content of the document.
     * @param options     The load options.
     * @param saveOptions The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertMhtmlToXps(InputStream content, Configuration options,
            XpsSaveOptions saveOptions, ICreateStreamProvider outProvider) {
        // The source uses the caller's load options and is always disposed in finally, on both
        // success and failure.
        final SourceDocument mhtmlSource = new SourceDocument(content, options);
        try {
            runConversion(_mhtmlConverter.createXpsConversion(mhtmlSource, saveOptions, outProvider));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Convert MHTML into XPS.
     *
     * @param inStream     The MHTML document to be converted.
     * @param options     The Configuration load options.
     * @param xpsSaveOptions XpsSaveOptions to be applied.
     * @param outPath     Path to XPS file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature = "",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,Configuration,XpsSaveOptions,string)")
    public static void convertMhtmlToXpsPath(InputStream inStream, Configuration options,
            XpsSaveOptions xpsSaveOptions, String outPath) {
        // The source is disposed in finally even if the XPS file conversion throws.
        final SourceDocument mhtmlSource = new SourceDocument(inStream, options);
        try {
            runConversion(_mhtmlConverter.createXpsFileConversion(mhtmlSource, xpsSaveOptions, outPath));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /** Converts MHTML to DOC with default options and writes the result to the given output stream. */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,DocSaveOptions,ICreateStreamProvider)",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,DocSaveOptions,ICreateStreamProvider)")
    public static void convertMhtmlDefaultToDocStream(java.io.InputStream inStream,
            DocSaveOptions saveOptions,
            java.io.OutputStream outStream) {
        // The DOC output is buffered in memory and copied to outStream only after the
        // default-options conversion succeeds.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream dataStream =
                new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream();

        convertMhtmlDefaultToDoc(inStream, saveOptions, new MemoryOutputProvider(dataStream));

        try {
            outStream.write(dataStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts MHTML to DOC with default options.
     *
     * @param content     The MHTML content of the document.
     * @param saveOptions The save options.
     * @param outProvider The stream provider to be used for output document.
     */
    @Api
    public static void convertMhtmlDefaultToDoc(java.io.InputStream content, DocSaveOptions saveOptions,
            ICreateStreamProvider outProvider) {
        // No Configuration is passed, so the source is set up by the one-argument constructor
        // rather than from caller-supplied load options.
        final SourceDocument mhtmlSource = new SourceDocument(content);
        try {
            runConversion(_mhtmlConverter.createDocConversion(mhtmlSource, saveOptions, outProvider));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /**
     * Convert MHTML into DOC with default options.
     *
     * @param content     The MHTML content of the document.
     * @param docSaveOptions DocSaveOptions to be applied.
     * @param outPath     Path to DOC file.
     */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature = "",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,DocSaveOptions,string)")
    public static void convertMhtmlDefaultToDocPath(java.io.InputStream content,
            DocSaveOptions docSaveOptions,
            String outPath) {
        // Like convertMhtmlDefaultToDoc, no Configuration is passed. The source is still disposed
        // in finally on every exit path.
        final SourceDocument mhtmlSource = new SourceDocument(content);
        try {
            runConversion(_mhtmlConverter.createDocFileConversion(mhtmlSource, docSaveOptions, outPath));
        } finally {
            if (mhtmlSource != null) {
                mhtmlSource.dispose();
            }
        }
    }

    /** Converts MHTML to Image with default options and writes the result to the given output stream. */
    @Api
    @Exported
    @Static
    @DocReference(

            mapped = true, matchKind =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            note = "", countSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)",
            nameSignature = "M:Aspose.Html.Converters.Converter.ConvertMHTML",
            truncatedSignature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,ImageSaveOptions,ICreateStreamProvider)",
            signature =
                    "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertMhtmlDefaultToImageStream(java.io.InputStream inStream,
            ImageSaveOptions saveOptions, java.io.OutputStream outStream) {
        // The image output is buffered in memory and copied to outStream in one write after the
        // default-options conversion returns.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream dataStream =
                new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferStream();

        convertMhtmlDefaultToImage(inStream, saveOptions, new MemoryOutputProvider(dataStream));

        try {
            // outStream is left open for the caller. A write failure is rethrown unchecked, with
            // the IOException kept as the cause.
            outStream.write(dataStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
