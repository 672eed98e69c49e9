package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Static;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.providers.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Convert documents from one file format to another.
 */
@Api
@Exported
@Static
@DocReference(documented = true, origin = "origin", template = "", seeBlock = "", rootReference = "", remarks = "", target = "T:Aspose.Html.Converters.Converter")
public class Converter {
    /**
     * The converter fields are static, so each stored instance is shared by all calls made through
     * this class.
     */
    @Internal
    @Static
    @DocReference(target = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;
    @Internal
    @Static
    @DocReference(target = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;
    @Internal
    @Static
    @DocReference(target = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;
    @Internal
    @Static
    @DocReference(target = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;
    /**
     * This field is static but not final, so whatever instance is stored here applies to every
     * later call in the same class loader.
     */
    @Internal
    @Static
    @DocReference(target = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();

    /**
     * One instance is created when the class is initialised. Because the field is static and
     * final, every call shares that instance and it cannot be replaced.
     */
    @Internal
    @Constant
    @Static
    @DocReference(target = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter = new MarkdownConverter();


    @Internal
    @DocReference(target = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {
        public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
            super(getter, setter, value);
        }

        // Scope over the configuration's security flags, with flag 0x80 set as the new value.
        public ScriptScope(final Configuration configuration) {
            super(new Producer() {
                @Override
                public Object invoke() {
                    return getSecurity();
                }
                public Integer getSecurity() {return configuration.getSecurity(); }
            }, new AttrListener<Integer>() {
                @Override
                public void set(Integer value) {
                    configuration.setSecurity(value);
                }
            }, configuration.getSecurity() | 0x80);
        }
    }

    /**
     * Converts HTML document to XPS file.
     *
     * @param source Html document.
     * @param options Options for result XPS file.
     * @param outputFilePath Output XPS file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,XpsSaveOptions,string)")
    public static void convertHtml(Url source, final XpsSaveOptions options, String outputFilePath) {
        // The Url is wrapped directly in an HtmlSource, and no Configuration is passed with it.
        HtmlSource htmlSource = new HtmlSource(source);

        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported format.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,DocSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, Configuration configuration, final DocSaveOptions options, OutputStream stream) {
        // The whole result is buffered in memory before anything is written, so the caller's
        // stream receives no bytes unless the conversion returns without throwing.
        MemoryStream outputStream = new MemoryStream();
        // Delegates to the stream-provider overload with the same DocSaveOptions. The provider
        // wraps outputStream, whose contents are then copied to the caller's stream.
        convertHtml(htmlPath, configuration, options, new MemoryOutputProvider(outputStream));
        try {
            // All bytes are written in a single call. The caller's stream is neither flushed nor
            // closed here, so that stays the caller's job.
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            // The checked IOException is wrapped in an unchecked RuntimeException with the
            // original as its cause, so this overload declares no checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders html file into specific format.
     *
     * @param htmlPath The HTML file path.
     * @param configuration The configuration to use.
     * @param options The options for rendering document.
     * @param streamProvider Stream provider for saving result file.
     */

    @Api
    public static void convertHtml(String htmlPath, Configuration configuration, final DocSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The configuration travels with the HtmlSource. This method only wraps the path and hands
        // both the source and the options to htmlConverter.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,DocSaveOptions,string)")
    public static void convertHtml(String htmlPath, Configuration configuration, final DocSaveOptions options, String outputFilePath) {
        // The result goes to a file path instead of a stream, so no in-memory buffering happens
        // here.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported format.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, Configuration configuration, final ImageSaveOptions options, OutputStream stream) {
        // Uses the same in-memory buffering as the DocSaveOptions stream overload, so a failed
        // conversion writes nothing to the caller's stream.
        MemoryStream outputStream = new MemoryStream();
        convertHtml(htmlPath, configuration, options, new MemoryOutputProvider(outputStream));
        try {
            // Single write with no flush or close. Closing the stream is left to the caller.
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders html file into specific format.
     *
     * @param htmlPath The HTML file path.
     * @param configuration The configuration to use.
     * @param options The options for rendering document.
     * @param streamProvider Stream provider for saving result file.
     */

    @Api
    public static void convertHtml(String htmlPath, Configuration configuration, final ImageSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The configuration travels with the HtmlSource. The ImageSaveOptions select which
        // image-specific convert overload is used.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,ImageSaveOptions,string)")
    public static void convertHtml(String htmlPath, Configuration configuration, final ImageSaveOptions options, String outputFilePath) {
        // The result goes to the file path given, with the configuration carried by the
        // HtmlSource.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,MHTMLSaveOptions,string)")
    public static void convertHtml(String htmlPath, Configuration configuration, MHTMLSaveOptions options, String outputFilePath) {
        // This overload builds an HtmlDocument rather than an HtmlSource. As a result, a different
        // convert overload of htmlConverter is chosen than in the other path-based methods.
        HtmlDocument htmlSource = new HtmlDocument(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to specified filepath.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,MarkdownSaveOptions,string)")
    public static void convertMarkdown(String htmlPath, Configuration configuration, MarkdownSaveOptions options, String outputFilePath) {
        // Markdown output still goes through htmlConverter, with MarkdownSaveOptions selecting the
        // format. The markdownConverter field is not used here.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported format.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, Configuration configuration, final PdfSaveOptions options, OutputStream stream) {
        // Uses the same in-memory buffering as the other stream overloads. The complete PDF output
        // is held in memory before being copied out.
        MemoryStream outputStream = new MemoryStream();
        convertHtml(htmlPath, configuration, options, new MemoryOutputProvider(outputStream));
        try {
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders html file into specific format.
     *
     * @param htmlPath The HTML file path.
     * @param configuration The configuration to use.
     * @param options The options for rendering document.
     * @param streamProvider Stream provider for saving result file.
     */

    @Api
    public static void convertHtml(String htmlPath, Configuration configuration, final PdfSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The configuration travels with the HtmlSource, and the PdfSaveOptions select the PDF
        // convert overload.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,PdfSaveOptions,string)")
    public static void convertHtml(String htmlPath, Configuration configuration, final PdfSaveOptions options, String outputFilePath) {
        // The result goes to the file path given, with the configuration carried by the
        // HtmlSource.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported format.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, Configuration configuration, final XpsSaveOptions options, OutputStream stream) {
        // Uses the same in-memory buffering as the other stream overloads. The complete XPS output
        // is held in memory before being copied out.
        MemoryStream outputStream = new MemoryStream();
        convertHtml(htmlPath, configuration, options, new MemoryOutputProvider(outputStream));
        try {
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders html file into specific format.
     *
     * @param htmlPath The HTML file path.
     * @param configuration The configuration to use.
     * @param options The options for rendering document.
     * @param streamProvider Stream provider for saving result file.
     */

    @Api
    public static void convertHtml(String htmlPath, Configuration configuration, final XpsSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The configuration travels with the HtmlSource, and the XpsSaveOptions select the XPS
        // convert overload.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param configuration Configuration.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,Configuration,XpsSaveOptions,string)")
    public static void convertHtml(String htmlPath, Configuration configuration, final XpsSaveOptions options, String outputFilePath) {
        // The result goes to the file path given, with the configuration carried by the
        // HtmlSource.
        HtmlSource htmlSource = new HtmlSource(htmlPath, configuration);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported file format and save result to stream.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,DocSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, final DocSaveOptions options, OutputStream stream) {
        // The result is buffered in memory before the single write to the caller's stream. No
        // Configuration is passed on the way down.
        MemoryStream outputStream = new MemoryStream();
        convertHtml(htmlPath, options, new MemoryOutputProvider(outputStream));
        try {
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders html file into specific format.
     *
     * @param htmlPath The HTML file path.
     * @param options The options for rendering document.
     * @param streamProvider Stream provider for saving result file.
     */

    @Api
    public static void convertHtml(String htmlPath, final DocSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The HtmlSource is built from the path alone, unlike the overloads that take a
        // Configuration.
        HtmlSource htmlSource = new HtmlSource(htmlPath);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,DocSaveOptions,string)")
    public static void convertHtml(String htmlPath, final DocSaveOptions options, String outputFilePath) {
        // The HtmlSource is built from the path alone, and the output is written to the file path
        // given.
        HtmlSource htmlSource = new HtmlSource(htmlPath);

        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported file format and save result to stream.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, final ImageSaveOptions options, OutputStream stream) {
        // The result is buffered in memory before the single write to the caller's stream, and a
        // failed conversion writes nothing.
        MemoryStream outputStream = new MemoryStream();
        convertHtml(htmlPath, options, new MemoryOutputProvider(outputStream));
        try {
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Renders html file into image format.
     *
     * @param htmlPath The HTML file path.
     * @param options The options.
     * @param streamProvider The stream provider.
     */

    @Api
    public static void convertHtml(String htmlPath, final ImageSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The HtmlSource is built from the path alone. The ImageSaveOptions select the image
        // convert overload.
        HtmlSource htmlSource = new HtmlSource(htmlPath);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,ImageSaveOptions,string)")
    public static void convertHtml(String htmlPath, final ImageSaveOptions options, String outputFilePath) {
        // The HtmlSource is built from the path alone, and the output is written to the file path
        // given.
        HtmlSource htmlSource = new HtmlSource(htmlPath);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to MHT.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,MHTMLSaveOptions,string)")
    public static void convertHtml(String htmlPath, final MHTMLSaveOptions options, String outputFilePath) {
        // This overload builds an HtmlDocument rather than an HtmlSource, so it selects a
        // different convert overload of htmlConverter. No Configuration is supplied.
        HtmlDocument htmlSource = new HtmlDocument(htmlPath);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to MD.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,MarkdownSaveOptions,string)")
    public static void convertMarkdown(String htmlPath, final MarkdownSaveOptions options, String outputFilePath) {
        // Markdown output goes through htmlConverter rather than the markdownConverter field, and
        // the source is built from the path alone.
        HtmlSource htmlSource = new HtmlSource(htmlPath);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

    /**
     * Converts HTML file to any supported file format and save result to stream.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param stream Output stream.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertHtml(String htmlPath, final PdfSaveOptions options, OutputStream stream) {
        // The result is buffered in memory before the single write to the caller's stream, and a
        // failed conversion writes nothing.
        MemoryStream outputStream = new MemoryStream();
        convertHtml(htmlPath, options, new MemoryOutputProvider(outputStream));
        try {
            stream.write(outputStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts HTML file to PDF.
     *
     * @param htmlPath The HTML file path.
     * @param options The options.
     * @param streamProvider The stream provider.
     */

    @Api
    public static void convertHtml(String htmlPath, final PdfSaveOptions options, final ICreateStreamProvider streamProvider) {
        // The HtmlSource is built from the path alone. The PdfSaveOptions select the PDF convert
        // overload.
        HtmlSource htmlSource = new HtmlSource(htmlPath);
        process(htmlConverter.convert(htmlSource, options, streamProvider));
    }

    /**
     * Converts HTML file to supported files format and save result to specify file.
     *
     * @param htmlPath Source html file path.
     * @param options Options.
     * @param outputFilePath Output file path.
     */

    @Api
    @Exported
    @Static
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", template = "", seeBlock = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", rootReference = "M:Aspose.Html.Converters.Converter.ConvertHTML", remarks = "", target = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,PdfSaveOptions,string)")
    public static void convertHtml(String htmlPath, final PdfSaveOptions options, String outputFilePath) {
        // The HtmlSource is built from the path alone, and the output is written to the file path
        // given.
        HtmlSource htmlSource = new HtmlSource(htmlPath);
        process(htmlConverter.convert(htmlSource, options, outputFilePath));
    }

}
