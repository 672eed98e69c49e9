/*
 * Converts documents through a static facade that routes each request to a converter object held
 * in a static field, picked by the kind of source. MHTML sources are opened from a path as a
 * SourceDocument, converted by mhtmlConverter and disposed in a finally block. Every markdown call
 * goes to one shared MarkdownConverter. SVG documents go to svgConverter, and are wrapped in an
 * HtmlStringSource when the target is a stream provider. Overloads that take an OutputStream first
 * render everything into an in-memory buffer and only then copy the bytes to the caller's stream.
 * The MHTML and SVG paths pass each converter result to handleResult before returning.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.InputStreamCollection;
import com.belvovio.merger.internal.html.rendering.OutputProviders.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Has only static members, so callers never need an instance, and every call shares the converter
 * objects held in the static fields below.
 */
@Api
@Exported
@Static
@DocReference(matched = true, status = "origin", comment = "", countedName = "", shortName = "", truncatedName = "", fullName = "T:Aspose.Html.Converters.Converter")
public class Converter {

    /**
     * Binds an Integer property to the security value of a Configuration: reads go through
     * getSecurity and writes go through setSecurity, so the property reflects the configuration
     * rather than a private copy.
     */
    @Internal2
    @DocReference(fullName = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {

        /**
         * Passes the caller's own getter, setter and starting value straight to PropertyBase.
         */
        public ScriptScope(final AttrListener<Integer> onGet, final AttrListener<Integer> onSet, final Integer newValue) {
            super(onGet, onSet, newValue);
        }

        public ScriptScope(final Configuration configuration) {
            // The starting value is computed once here, while the getter below calls
            // configuration.getSecurity anew on every invoke. The bitwise OR leaves a bit that is
            // already set unchanged, so a security value of 0x01 starts the property at 0x81, and
            // 0x81 stays 0x81.
            super(
                    new Producer() {
                        // Reads from the captured configuration on each call, so changes made to
                        // it elsewhere are seen on the next invoke.
                        public Integer getSecurity() {
                            return configuration.getSecurity();
                        }

                        // Returns the boxed Integer from getSecurity as the Object that the
                        // Producer contract expects.
                        @Override
                        public Object invoke() {
                            return getSecurity();
                        }
                    },
                    new AttrListener<Integer>() {
                        // Writes each value set on the property straight into the captured
                        // configuration.
                        @Override
                        public void invoke(Integer value) {
                            configuration.setSecurity(value);
                        }
                    },
                    // the current security flags with 0x80 added
                    configuration.getSecurity() | 0x80);
        }
    }

    /**
     * Static converter slot for EPUB sources, shared by every caller of this class.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;

    /**
     * Static converter slot for HTML sources, shared by every caller of this class.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;

    /**
     * The single static converter that every convertMhtml overload calls, so all calls and threads
     * share this one reference.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    /**
     * The static converter that every convertSvg overload ends in, called with either an
     * HtmlStringSource or the SVGDocument itself.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SvgConverter svgConverter;

    /**
     * Starts as a DefaultTemplateConverter created when the class is initialised; the field is not
     * final, so it can be replaced later.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter _templateConverter = new DefaultTemplateConverter();

    /**
     * Final and created at class initialisation, so every convertMarkdown overload uses this same
     * instance.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter = new MarkdownConverter();

    /**
     * Runs the provider-based overload into a MemoryStream2, then copies the result to
     * outputStream. The whole result sits in memory before any byte reaches the caller, and if the
     * conversion throws, nothing is written. This method neither flushes nor closes outputStream,
     * so the caller keeps ownership of it.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertMhtml(String path, ImageSaveOptions options, OutputStream outputStream) {
        // A fresh buffer per call, so concurrent calls never share output bytes.
        MemoryStream2 memoryStream = new MemoryStream2();

        // The conversion finishes here before the buffer of memoryStream is read below.
        convertMhtml(path, options, new MemoryOutputProvider(memoryStream));

        try {
            // Writes the bytes returned by getBuffer in a single call.
            outputStream.write(memoryStream.getBuffer());
        } catch (IOException e) {
            // Rethrows the checked IOException as an unchecked exception with the cause attached,
            // so the public signature needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the MHTML source at path, converts it with ImageSaveOptions through the caller's
     * stream provider, and releases the source whether the conversion succeeds or throws.
     */
    @Api
    public static void convertMhtml(final String path, final ImageSaveOptions options, ICreateStreamProvider streamProvider) {
        // Created before the try, so a failure inside the SourceDocument constructor leaves
        // nothing to dispose.
        SourceDocument sourceImage = new SourceDocument(path);

        try {
            // The method returns normally only if handleResult itself returns normally for the
            // converter's result.
            handleResult(mhtmlConverter.convert(sourceImage, options, streamProvider));
            return;
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * Follows the same flow as the provider variant, but hands targetPath to the converter instead
     * of a stream provider; the source is disposed afterwards either way.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,ImageSaveOptions,string)")
    public static void convertMhtml(final String path, final ImageSaveOptions options, final String targetPath) {
        SourceDocument sourceImage = new SourceDocument(path);

        try {
            handleResult(mhtmlConverter.convert(sourceImage, options, targetPath));
            return;
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * PDF counterpart of the buffered image overload: it holds the whole output in memory, then
     * writes it to outputStream and wraps any IOException.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertMhtml(String path, PdfSaveOptions options, OutputStream outputStream) {
        MemoryStream2 memoryStream = new MemoryStream2();

        convertMhtml(path, options, new MemoryOutputProvider(memoryStream));

        try {
            outputStream.write(memoryStream.getBuffer());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * PDF counterpart: the source at path is converted through streamProvider and then disposed in
     * the finally block.
     */
    @Api
    public static void convertMhtml(final String path, final PdfSaveOptions options, ICreateStreamProvider streamProvider) {
        SourceDocument sourceImage = new SourceDocument(path);

        try {
            handleResult(mhtmlConverter.convert(sourceImage, options, streamProvider));
            return;
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * Converts the MHTML at path with PdfSaveOptions, handing targetPath to mhtmlConverter, and
     * disposes the source afterwards.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,PdfSaveOptions,string)")
    public static void convertMhtml(final String path, final PdfSaveOptions options, final String targetPath) {
        SourceDocument sourceImage = new SourceDocument(path);

        try {
            handleResult(mhtmlConverter.convert(sourceImage, options, targetPath));
            return;
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * XPS counterpart of the buffered OutputStream overload; memory use grows with the size of the
     * converted output.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertMhtml(String path, XpsSaveOptions options, OutputStream outputStream) {
        MemoryStream2 memoryStream = new MemoryStream2();

        convertMhtml(path, options, new MemoryOutputProvider(memoryStream));

        try {
            outputStream.write(memoryStream.getBuffer());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * XPS output through a stream provider the caller supplies; the source is disposed even if
     * handleResult throws.
     */
    @Api
    public static void convertMhtml(final String path, final XpsSaveOptions options, ICreateStreamProvider streamProvider) {
        SourceDocument sourceImage = new SourceDocument(path);

        try {
            handleResult(mhtmlConverter.convert(sourceImage, options, streamProvider));
            return;
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * Hands targetPath to mhtmlConverter with XpsSaveOptions; like the other path-based MHTML
     * overloads, it disposes the SourceDocument in finally.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,XpsSaveOptions,string)")
    public static void convertMhtml(final String path, final XpsSaveOptions options, final String targetPath) {
        SourceDocument sourceImage = new SourceDocument(path);

        try {
            handleResult(mhtmlConverter.convert(sourceImage, options, targetPath));
            return;
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * Hands stream and baseUri to the shared markdownConverter and returns the HtmlDocument it
     * builds; the stream is not closed in this method.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#2)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(Stream,string)")
    public static HtmlDocument convertMarkdown(Stream stream, String baseUri) {
        return markdownConverter.convert(stream, baseUri);
    }

    /**
     * Adapts a java.io.InputStream with Stream.fromJava, then delegates to the same convert method
     * as the Stream overload.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#2)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(Stream,string)")
    public static HtmlDocument convertMarkdown(InputStream jStream, String baseUri) {
        return markdownConverter.convert(Stream.fromJava(jStream), baseUri);
    }

    /**
     * Passes targetPath on together with the stream and returns nothing to the caller.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(Stream,string,string)")
    public static void convertMarkdown(Stream stream, String baseUri, String targetPath) {
        markdownConverter.convert(stream, baseUri, targetPath);
    }

    /**
     * Lets the caller's Configuration take part in the markdown conversion, after the InputStream
     * has been adapted with Stream.fromJava.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(Stream,string,Configuration)")
    public static HtmlDocument convertMarkdown(InputStream jStream, String baseUri, Configuration configuration) {
        return markdownConverter.convert(Stream.fromJava(jStream), baseUri, configuration);
    }

    /**
     * Combines a Configuration with a target path; nothing is returned to the caller.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(Stream,string,Configuration,string)")
    public static void convertMarkdown(InputStream jStream, String baseUri, Configuration configuration, String targetPath) {
        markdownConverter.convert(Stream.fromJava(jStream), baseUri, configuration, targetPath);
    }

    /**
     * InputStream form of the Stream-to-path overload, and both end in markdownConverter.convert
     * with a Stream and two strings.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(Stream,string,string)")
    public static void convertMarkdown(InputStream jStream, String baseUri, String targetPath) {
        markdownConverter.convert(Stream.fromJava(jStream), baseUri, targetPath);
    }

    /**
     * Reads the markdown at sourcePath through convertFile, unlike the other path-based overloads,
     * which call convert.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#1)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(string)")
    public static HtmlDocument convertMarkdown(String sourcePath) {
        return markdownConverter.convertFile(sourcePath);
    }

    /**
     * Passes sourcePath and the given Configuration to the converter and returns the HtmlDocument
     * it builds.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#2)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(string,Configuration)")
    public static HtmlDocument convertMarkdown(String sourcePath, Configuration configuration) {
        return markdownConverter.convert(sourcePath, configuration);
    }

    /**
     * Path-to-path conversion with a Configuration; nothing is returned.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(string,Configuration,string)")
    public static void convertMarkdown(String sourcePath, Configuration configuration, String targetPath) {
        markdownConverter.convert(sourcePath, configuration, targetPath);
    }

    /**
     * Path-to-path conversion without a Configuration, delegating to markdownConverter.convert
     * with two strings.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(#2)", shortName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertMarkdown(string,string)")
    public static void convertMarkdown(String sourcePath, String targetPath) {
        markdownConverter.convert(sourcePath, targetPath);
    }

    /**
     * Renders the SVG with DocSaveOptions into a MemoryStream2, then copies the buffer into
     * outputFile. An IOException is rethrown unchecked, and outputFile is not closed here.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,DocSaveOptions,ICreateStreamProvider)", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,DocSaveOptions,ICreateStreamProvider)")
    public static void convertSvg(SVGDocument document, DocSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream = new MemoryStream2();

        convertSvg(document, options, new MemoryOutputProvider(memoryStream));

        try {
            outputFile.write(memoryStream.getBuffer());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps the document in an HtmlStringSource before conversion, unlike the overloads that take
     * a target path, which pass the SVGDocument itself to svgConverter.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final DocSaveOptions options, ICreateStreamProvider streamProvider) {
        HtmlStringSource htmlSource = new HtmlStringSource(document);

        handleResult(svgConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Wraps the caller's streams in an InputStreamCollection and hands that wrapper to another
     * convertSvg overload, chosen by its type.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final XpsSaveOptions options, final Collection<InputStream> inputStreams) throws IOException {
        InputStreamCollection localInputStreams = new InputStreamCollection(inputStreams);
        convertSvg(document, options, localInputStreams);
        // Called only after the conversion returns, so an exception from the conversion skips the
        // flush; an IOException from flush reaches the caller as declared.
        localInputStreams.flush();
    }

    /**
     * PDF version of the stream-collection overload, with the same convert-then-flush order on a
     * single wrapper object.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final PdfSaveOptions options, final Collection<InputStream> inputStreams) throws IOException {
        InputStreamCollection localInputStreams = new InputStreamCollection(inputStreams);
        convertSvg(document, options, localInputStreams);
        localInputStreams.flush();
    }

    /**
     * Image version of the stream-collection overload, with the same convert-then-flush order on a
     * single wrapper object.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final ImageSaveOptions options, final Collection<InputStream> inputStreams) throws IOException {
        InputStreamCollection localInputStreams = new InputStreamCollection(inputStreams);
        convertSvg(document, options, localInputStreams);
        localInputStreams.flush();
    }

    /**
     * Passes the SVGDocument directly together with outputFile, so this path uses neither
     * HtmlStringSource wrapping nor in-memory buffering.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,DocSaveOptions,string)")
    public static void convertSvg(final SVGDocument document, final DocSaveOptions options, String outputFile) {
        handleResult(svgConverter.convert(document, options, outputFile));
    }

    /**
     * Buffers the rendered output in a MemoryStream2 and writes it to outputFile in one write
     * call; an IOException is rethrown unchecked.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,ImageSaveOptions,ICreateStreamProvider)", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertSvg(final SVGDocument document, final ImageSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream = new MemoryStream2();

        convertSvg(document, options, new MemoryOutputProvider(memoryStream));

        try {
            outputFile.write(memoryStream.getBuffer());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * XPS provider variant, which builds a fresh HtmlStringSource on each call before handing it
     * to svgConverter.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final XpsSaveOptions options, ICreateStreamProvider streamProvider) {
        HtmlStringSource htmlSource = new HtmlStringSource(document);

        handleResult(svgConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * PDF provider variant, which builds a fresh HtmlStringSource on each call before handing it
     * to svgConverter.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final PdfSaveOptions options, ICreateStreamProvider streamProvider) {
        HtmlStringSource htmlSource = new HtmlStringSource(document);

        handleResult(svgConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Image provider variant; the buffered image overload above routes through it.
     */
    @Api
    public static void convertSvg(final SVGDocument document, final ImageSaveOptions options, ICreateStreamProvider streamProvider) {
        HtmlStringSource htmlSource = new HtmlStringSource(document);

        handleResult(svgConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Hands the document and outputFile straight to svgConverter with ImageSaveOptions and applies
     * handleResult to the converter's result.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", countedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", truncatedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,ImageSaveOptions,string)")
    public static void convertSvg(final SVGDocument document, final ImageSaveOptions options, String outputFile) {
        handleResult(svgConverter.convert(document, options, outputFile));
    }

}
