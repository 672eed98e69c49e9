package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Static;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.providers.MemoryOutputProvider;

import java.io.IOException;
import java.io.OutputStream;

/**
 * All members are static, so every overload shares the same converter fields below. Overloads
 * taking a plain OutputStream collect the full result in memory first. Path and
 * ICreateStreamProvider overloads pass their target straight to the converter.
 */
@Api
@Exported
@Static
@DocReference(mapped = true, matchKind = "origin", note = "", arityName = "", shortName = "", truncatedName = "", memberId = "T:Aspose.Html.Converters.Converter")
/**
 * Provides API to convert HTML documents into different formats.
 */
public class Converter {

    /**
     * Exposes a Configuration's security flags as a PropertyBase. The first constructor passes
     * everything through. The second wires the getter and setter to one Configuration instance.
     */
    @Internal
    @DocReference(memberId = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {

        public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
            super(getter, setter, value);
        }

        /**
         * The getter and setter both close over this configuration, so reads and writes reach its
         * live security value. The third argument, by contrast, is evaluated once, here, so later
         * changes to the configuration do not alter it. configuration must be non-null because it
         * is dereferenced immediately for that argument.
         */
        public ScriptScope(final Configuration configuration){
            super(new Producer() {
                      // Reads the configuration on every call, so it reflects any setSecurity made
                      // after construction.
                      public Integer getValue() {
                          return configuration.getSecurity();
                      }

                      @Override
                      public Object invoke() {
                          // invoke is Producer's untyped entry point. It returns exactly what
                          // getValue returns so both paths agree.
                          return getValue() ;
                      }
                  }, new AttrListener<Integer>() {
                      @Override
                      public void setValue(final Integer value)
                      {
                          // Writes straight through to the configuration. A null value is passed
                          // on as is.
                          configuration.setSecurity(value);
                      }
                  },
                    // current security flags with bit 0x80 added
                    (configuration.getSecurity() | 0x80));
        }
    }

    /**
     * These converter fields are static, so one instance of each is shared by every caller and
     * thread using this class.
     */
    @Internal
    @Static
    @DocReference(memberId = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;
    @Internal
    @Static
    @DocReference(memberId = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;
    @Internal
    @Static
    @DocReference(memberId = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    @Internal
    @Static
    @DocReference(memberId = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;

    /**
     * Set at class load to the default implementation. The field is not final, so it can be
     * reassigned.
     */
    @Internal
    @Static
    @DocReference(memberId = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();

    /**
     * Declared final, so it is assigned exactly once, during class initialisation.
     */
    @Internal
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter;

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The DOC save options for output file.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,DocSaveOptions,string)")
    public static void convertHtml(Url uri,
                                   Configuration configuration,
                                   DocSaveOptions options,
                                   String outputPath) {
        // Unlike the three-argument overloads, this builds the source with the caller's
        // configuration.
        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri          The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options      The image save options for output file.
     * @param provider     The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, Configuration configuration, ImageSaveOptions options,
            OutputStream provider) {

        // The whole converted output is held in memory before anything reaches the caller's
        // stream. Memory use therefore grows with output size. A failure during conversion leaves
        // the caller's stream untouched.
        MemoryStream2 stream = new MemoryStream2();
        // Delegates to the ICreateStreamProvider overload, which does the conversion.
        // MemoryOutputProvider routes that output into stream.
        convertHtml(uri, configuration, options, new MemoryOutputProvider(stream));

        try {
            // Writes the complete result in a single call. The caller's stream is neither flushed
            // nor closed here, so the caller keeps ownership of it.
            provider.write(stream.toArray());
        } catch (IOException e) {
            // Wraps the checked IOException so the public signature needs no throws clause. The
            // original exception is kept as the cause.
            throw new RuntimeException(e);
        }

    }


    /**
     * The OutputStream overload for images routes through this one. That overload only adds
     * in-memory buffering around it.
     */
    @Api
    public static void convertHtml(Url uri, Configuration configuration, ImageSaveOptions options,
                                   ICreateStreamProvider provider) {

        // The configuration goes into the source, so the provider-based and buffered image paths
        // both see the caller's settings.
        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, provider));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The image save options for output file.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,ImageSaveOptions,string)")
    public static void convertHtml(Url uri, Configuration configuration, ImageSaveOptions options, String outputPath) {

        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri        The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options    The Mhtml save options for output file.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,MHTMLSaveOptions,string)")
    public static void convertHtml(Url uri, Configuration configuration, MHTMLSaveOptions options, String outputPath) {
        // MHTML builds an HtmlDocument from the URL and configuration and passes that, not an
        // HtmlSource. This selects a different convert overload from the one the other formats
        // use.
        HtmlDocument document = new HtmlDocument(uri, configuration);
        handleResult(htmlConverter.convert(document, options, outputPath));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri       The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options   The Markdown save options for output file.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,MarkdownSaveOptions,string)")
    public static void convertHtml(Url uri, Configuration configuration, MarkdownSaveOptions options, String outputPath) {

        // Markdown is offered here only with an output path. No stream variant exists in this
        // class.
        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }


    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The PDF save options for output file.
     * @param outputStream The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, Configuration configuration, PdfSaveOptions2 options, OutputStream outputStream) {

        // Same buffering pattern as the image overload: the full PDF is kept in memory and written
        // in one call after conversion returns.
        MemoryStream2 stream = new MemoryStream2();
        convertHtml(uri, configuration, options, new MemoryOutputProvider(stream));

        try {
            // If this write fails, conversion has already completed and its output is lost. Only
            // the IOException reaches the caller, wrapped.
            outputStream.write(stream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The PDF save options for output file.
     * @param outputStream The output stream provider.
     */
    @Api
    public static void convertHtml(Url uri, Configuration configuration, PdfSaveOptions2 options, ICreateStreamProvider outputStream) {


        // Both PDF stream overloads end here. The configuration is attached to the source as in
        // the path variant.
        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputStream));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The PDF save options for output file.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,PdfSaveOptions,string)")
    public static void convertHtml(Url uri, Configuration configuration, PdfSaveOptions2 options, String outputPath) {

        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The XPS save options for output file.
     * @param outputStream The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, Configuration configuration, XpsSaveOptions options, OutputStream outputStream) {

        // Same buffering pattern for XPS. The caller's stream receives nothing unless conversion
        // finishes first.
        MemoryStream2 stream = new MemoryStream2();
        convertHtml(uri, configuration, options, new MemoryOutputProvider(stream));

        try {
            outputStream.write(stream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The XPS save options for output file.
     * @param outputStream The output stream provider.
     */
    @Api
    public static void convertHtml(Url uri, Configuration configuration, XpsSaveOptions options, ICreateStreamProvider outputStream) {

        // The buffered XPS overload delegates here with a MemoryOutputProvider. Direct callers
        // supply their own provider instead.
        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputStream));
    }

    /**
     * Converts HTML located on the specified URL.
     *
     * @param uri The URL address of the file that should be converted.
     * @param configuration Configuration object for the converter.
     * @param options The XPS save options for output file.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,XpsSaveOptions,string)")
    public static void convertHtml(Url uri, Configuration configuration, XpsSaveOptions options, String outputPath) {

        HtmlSource source = new HtmlSource(uri, configuration);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Convert page to output format.
     *
     * @param uri        The resource identifier.
     * @param options      The <code>DocSaveOptions</code> options.
     * @param outputStream The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,DocSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,DocSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, DocSaveOptions options, OutputStream outputStream) {

        // Same buffering as above. The delegate, however, builds its source from the URL alone,
        // with no Configuration.
        MemoryStream2 stream = new MemoryStream2();
        convertHtml(uri, options, new MemoryOutputProvider(stream));

        try {
            outputStream.write(stream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Convert page to output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>DocSaveOptions</code> options.
     * @param outputStream The output stream provider.
     */
    @Api
    public static void convertHtml(Url uri, DocSaveOptions options, ICreateStreamProvider outputStream) {


        // The three-argument overloads construct HtmlSource without a configuration, so
        // HtmlSource's own default applies. Output therefore can differ from a four-argument call
        // with an explicit Configuration.
        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputStream));
    }

    /**
     * Convert page to output format.
     *
     * @param uri        The resource identifier.
     * @param options      The <code>DocSaveOptions</code> options.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,DocSaveOptions,string)")
    public static void convertHtml(Url uri, DocSaveOptions options, String outputPath) {

        // No configuration here either; only the output target differs from the provider overload.
        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Convert page to output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>ImageSaveOptions</code> options.
     * @param outputStream The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,ImageSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, ImageSaveOptions options, OutputStream outputStream) {

        // Buffered image output without a configuration. The full result is held in memory before
        // the single write below.
        MemoryStream2 stream = new MemoryStream2();
        convertHtml(uri, options, new MemoryOutputProvider(stream));

        try {
            // The caller's stream stays open; closing it is left to the caller.
            outputStream.write(stream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Convert page to an output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>ImageSaveOptions</code> options.
     * @param outputStream The output stream provider.
     */
    @Api
    public static void convertHtml(Url uri, ImageSaveOptions options, ICreateStreamProvider outputStream) {

        // The buffered image overload without a configuration ends here.
        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputStream));
    }

    /**
     * Convert page to output format.
     *
     * @param uri        The resource identifier.
     * @param options      The <code>ImageSaveOptions</code> options.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,ImageSaveOptions,string)")
    public static void convertHtml(Url uri, ImageSaveOptions options, String outputPath) {

        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Convert page to output format.
     *
     * @param uri        The resource identifier.
     * @param options      The <code>MhtmlSaveOptions</code> options.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,MHTMLSaveOptions,string)")
    public static void convertHtml(Url uri, MHTMLSaveOptions options, String outputPath) {

        // As with the configured MHTML overload, an HtmlDocument is passed instead of an
        // HtmlSource. Here it is built from the URL alone.
        HtmlDocument document = new HtmlDocument(uri);
        handleResult(htmlConverter.convert(document, options, outputPath));
    }

    /**
     * Convert page to output format.
     *
     * @param uri        The resource identifier.
     * @param options      The <code>MarkdownSaveOptions</code> options.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,MarkdownSaveOptions,string)")
    public static void convertHtml(Url uri, MarkdownSaveOptions options, String outputPath) {

        // Markdown without a configuration, path output only.
        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Convert page to output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>PdfSaveOptions</code> options.
     * @param outputStream The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,PdfSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, PdfSaveOptions2 options, OutputStream outputStream) {

        // Buffered PDF output without a configuration. Nothing is written to outputStream if
        // conversion throws.
        MemoryStream2 stream = new MemoryStream2();
        convertHtml(uri, options, new MemoryOutputProvider(stream));

        try {
            outputStream.write(stream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Convert page to output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>PdfSaveOptions</code> options.
     * @param outputStream The output stream provider.
     */
    @Api
    public static void convertHtml(Url uri, PdfSaveOptions2 options, ICreateStreamProvider outputStream) {

        // The buffered PDF overload without a configuration delegates here.
        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputStream));
    }

    /**
     * Convert page to output format.
     *
     * @param uri        The resource identifier.
     * @param options      The <code>PdfSaveOptions</code> options.
     * @param outputPath The path of the output file.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,PdfSaveOptions,string)")
    public static void convertHtml(Url uri, PdfSaveOptions2 options, String outputPath) {

        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputPath));
    }

    /**
     * Convert page to output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>XpsSaveOptions</code> options.
     * @param outputStream The output stream.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertHTML", truncatedName = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,XpsSaveOptions,ICreateStreamProvider)", memberId = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(Url uri, XpsSaveOptions options, OutputStream outputStream) {

        // Buffered XPS output without a configuration, following the same memory-then-single-write
        // order as the other stream overloads.
        MemoryStream2 stream = new MemoryStream2();
        convertHtml(uri, options, new MemoryOutputProvider(stream));

        try {
            // Written only after the whole document has been produced, so partial output never
            // reaches the caller.
            outputStream.write(stream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Convert page to output format.
     *
     * @param uri          The resource identifier.
     * @param options      The <code>XpsSaveOptions</code> options.
     * @param outputStream The output stream provider.
     */
    @Api
    public static void convertHtml(Url uri, XpsSaveOptions options, ICreateStreamProvider outputStream) {

        // The buffered XPS overload without a configuration delegates here.
        HtmlSource source = new HtmlSource(uri);
        handleResult(htmlConverter.convert(source, options, outputStream));
    }

}
