/*
 * Converts an EPUB file path, a loaded HTML document or a URL with its configuration into PDF,
 * XPS, image, DOC, MHTML or Markdown output, using converter objects held in static fields. Most
 * formats come in three output forms: a target file path, a stream provider, and a plain
 * OutputStream. The OutputStream form renders into a MemoryStream through the provider form and
 * then copies the bytes out in one write. Each conversion first wraps the input in a source
 * object, then asks the matching converter for a result, then passes that result to the static
 * Convert method, in that order. A private ScriptScope class exposes a Configuration's security
 * value as an integer property.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.InputStreamCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.support.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Static entry points for converting EPUB and HTML documents to other formats
 */
@Api
@Static
@Exported
@DocReference(
    signature = "T:Aspose.Html.Converters.Converter",
    shortRef = "",
    baseRef = "",
    altRef = "",
    matched = true,
    matchKind = "origin",
    remark = ""
)
public class Converter
{

    /**
     * Every EPUB overload calls this converter with a SourceDocument built from the path, the save
     * options, and either a stream provider or an output path.
     */
    @Internal
    @Exported
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;

    /**
     * Every HTML and URL overload shares this converter. File-path targets pass it the
     * HTMLDocument directly, while provider targets pass an HTMLSource wrapper.
     */
    @Internal
    @Exported
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;

    @Internal
    @Exported
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    @Internal
    @Exported
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;

    /**
     * Set to a DefaultTemplateConverter when the class loads. The field is not final, so code in
     * the class can replace it, and any replacement is seen by every caller.
     */
    @Internal
    @Exported
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();

    /**
     * Created once during class initialisation and declared final, so all callers share one
     * MarkdownConverter instance for the class's lifetime.
     */
    @Internal
    @Constant
    @Exported
    @DocReference(signature = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter = new MarkdownConverter();


    /**
     * Converts document from .epub and writes result to the stream
     * @param path Path to source .epub
     * @param pdfOptions PdfSaveOptions
     * @param stream Output stream
     */
    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,PdfSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertEpub(String path, PdfSaveOptions pdfOptions, OutputStream stream) {
        // The whole result is built up in memory before any of it reaches the caller's stream, so
        // peak memory grows with the size of the converted output.
        MemoryStream ms = new MemoryStream();
        // Reuses the provider overload instead of repeating the conversion steps;
        // MemoryOutputProvider sends the rendered bytes into ms. If the conversion throws, the
        // method exits here and the caller's stream receives nothing.
        Converter.ConvertEpub(path, pdfOptions, new MemoryOutputProvider(ms));
        try {
            // Copies the buffered result in a single write. The caller's stream is neither flushed
            // nor closed, so it stays under the caller's control.
            stream.write(ms.toArray());
        } catch (IOException e) {
            // IOException is a checked exception, but the signature declares none, so a failed
            // write is rethrown unchecked with the original exception as its cause.
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertEpub(String path, PdfSaveOptions pdfOptions, ICreateStreamProvider provider) {
        // The source is created before the try, so dispose only ever runs on a fully constructed
        // object. If the constructor throws, nothing needs to be released.
        SourceDocument source = new SourceDocument(path);
        try {

            // The result is not returned to the caller; it goes straight to the static Convert
            // call below.
            EpubConverter.ConversionResult converted = epubConverter.Convert(source, pdfOptions, provider);

            // Sits inside the try, so the source is disposed only after Convert has returned or
            // thrown.
            Converter.Convert(converted);
        } finally {
            // Runs on both success and failure, so a failed EPUB conversion still releases its
            // source.
            source.dispose();
        }
    }

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,PdfSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertEpub(String path, PdfSaveOptions pdfOptions, String outputFilepath) {
        SourceDocument source = new SourceDocument(path);
        try {

            // Follows the same flow as the provider overload, except that the converter receives
            // the target file path itself.
            EpubConverter.ConversionResult converted = epubConverter.Convert(source, pdfOptions, outputFilepath);

            Converter.Convert(converted);
        } finally {
            source.dispose();
        }
    }

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,XpsSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertEpub(String path, XpsSaveOptions xpsOptions, OutputStream stream) {
        MemoryStream ms = new MemoryStream();
        // Uses the same buffering pattern as the PDF stream overload. Passing XpsSaveOptions here
        // makes overload resolution pick the XPS provider overload.
        Converter.ConvertEpub(path, xpsOptions, new MemoryOutputProvider(ms));
        try {
            stream.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertEpub(String path, XpsSaveOptions xpsOptions, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(path);
        try {

            // Identical to the PDF provider overload except for the options type passed to the
            // converter.
            EpubConverter.ConversionResult converted = epubConverter.Convert(source, xpsOptions, provider);

            Converter.Convert(converted);
        } finally {
            source.dispose();
        }
    }

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,XpsSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertEpub(String path, XpsSaveOptions xpsOptions, String outputFilepath) {
        SourceDocument source = new SourceDocument(path);
        try {

            // XPS file-path variant; the source is still disposed in the finally block after
            // Convert.
            EpubConverter.ConversionResult converted = epubConverter.Convert(source, xpsOptions, outputFilepath);

            Converter.Convert(converted);
        } finally {
            source.dispose();
        }
    }

    /* ------------------------------ HTML methods --------------- */

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,DocSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, DocSaveOptions docOptions, String outputFilepath) {
        // The file-path HTML overloads hand the HTMLDocument straight to the converter without
        // building an HTMLSource. The provider overloads below do build one.
        HTMLConversionResult result = htmlConverter.Convert(htmlDocument, docOptions, outputFilepath);

        Converter.Convert(result);
    }

    /**
     * Converts document from HTMLDocument and writes result to the stream
     * @param htmlDocument Source HTMLDocument
     * @param docOptions Saving options
     * @param stream Output stream
     */
    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,DocSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,DocSaveOptions,ICreateStreamProvider)",
        matched = true,
        matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, DocSaveOptions docOptions, OutputStream stream) {
        MemoryStream ms = new MemoryStream();
        // The DocSaveOptions type and the MemoryOutputProvider argument together select the DOC
        // provider overload, which fills ms.
        Converter.ConvertHTML(htmlDocument, docOptions, new MemoryOutputProvider(ms));
        try {
            stream.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, DocSaveOptions docOptions, ICreateStreamProvider provider) {
        // Wraps the already loaded document. The same HTMLSource type is built from a Url and a
        // Configuration in the URL overload further down.
        HTMLSource source = new HTMLSource(htmlDocument);

        HTMLConversionResult converted = htmlConverter.Convert(source, docOptions, provider);

        Converter.Convert(converted);
    }

    /**
     * Converts document from HTMLDocument and writes result to the stream
     * @param htmlDocument Source HTMLDocument
     * @param imageOptions Saving options
     * @param stream Output stream
     */
    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,ImageSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,ImageSaveOptions,ICreateStreamProvider)",
        matched = true,
        matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, ImageSaveOptions imageOptions, OutputStream stream) {
        MemoryStream ms = new MemoryStream();
        // Whatever the image provider overload writes through the MemoryOutputProvider lands in
        // ms, which is then copied out whole.
        Converter.ConvertHTML(htmlDocument, imageOptions, new MemoryOutputProvider(ms));
        try {
            stream.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, ImageSaveOptions imageOptions, ICreateStreamProvider provider) {
        HTMLSource source = new HTMLSource(htmlDocument);

        // Same steps as the DOC provider overload, with image options passed to the converter.
        HTMLConversionResult converted = htmlConverter.Convert(source, imageOptions, provider);

        Converter.Convert(converted);
    }

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,ImageSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, ImageSaveOptions imageOptions, String outputFilepath) {
        // Image output written to a file path; like the other file-path forms, no HTMLSource is
        // built here.
        HTMLConversionResult result = htmlConverter.Convert(htmlDocument, imageOptions, outputFilepath);

        Converter.Convert(result);
    }

    /**
     * Converts document from HTMLDocument and writes result to the output path
     * @param htmlDocument Source HTMLDocument
     * @param mhtmlOptions Saving options
     * @param outputFilepath Output path
     */
    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,MHTMLSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, MHTMLSaveOptions mhtmlOptions, String outputFilepath) {
        // MHTML output is offered here only as a file-path target; there is no stream or provider
        // overload for it.
        HTMLConversionResult result = htmlConverter.Convert(htmlDocument, mhtmlOptions, outputFilepath);

        Converter.Convert(result);
    }

    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,MarkdownSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, MarkdownSaveOptions markdownOptions, String outputFilepath) {
        // Markdown output also has only a file-path form. It goes through htmlConverter with
        // MarkdownSaveOptions, not through the markdownConverter field.
        HTMLConversionResult result = htmlConverter.Convert(htmlDocument, markdownOptions, outputFilepath);

        Converter.Convert(result);
    }

    /**
     * Converts document from HTMLDocument and writes result to the stream
     * @param htmlDocument Source HTMLDocument
     * @param pdfOptions  Saving options
     * @param stream Output stream
     */
    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,PdfSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,PdfSaveOptions,ICreateStreamProvider)",
        matched = true,
        matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, PdfSaveOptions pdfOptions, OutputStream stream) {
        MemoryStream ms = new MemoryStream();
        // PdfSaveOptions together with the MemoryOutputProvider selects the PDF provider overload
        // just below.
        Converter.ConvertHTML(htmlDocument, pdfOptions, new MemoryOutputProvider(ms));
        try {
            stream.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, PdfSaveOptions pdfOptions, ICreateStreamProvider provider) {
        HTMLSource source = new HTMLSource(htmlDocument);

        // Builds the PDF from the wrapped source and writes it through whatever provider the
        // caller supplied.
        HTMLConversionResult converted = htmlConverter.Convert(source, pdfOptions, provider);

        Converter.Convert(converted);
    }

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,PdfSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, PdfSaveOptions pdfOptions, String outputFilepath) {
        // PDF to a file path; the document goes to the converter unwrapped.
        HTMLConversionResult result = htmlConverter.Convert(htmlDocument, pdfOptions, outputFilepath);

        Converter.Convert(result);
    }

    /**
     * Converts document from HTMLDocument and writes result to the stream
     * @param htmlDocument Source HTMLDocument
     * @param xpsOptions Saving options
     * @param stream Output stream
     */
    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,XpsSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,XpsSaveOptions,ICreateStreamProvider)",
        matched = true,
        matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, XpsSaveOptions xpsOptions, OutputStream stream) {
        MemoryStream ms = new MemoryStream();
        // XPS stream output follows the same buffer-then-copy pattern as the other stream
        // overloads.
        Converter.ConvertHTML(htmlDocument, xpsOptions, new MemoryOutputProvider(ms));
        try {
            stream.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, XpsSaveOptions xpsOptions, ICreateStreamProvider provider) {
        HTMLSource source = new HTMLSource(htmlDocument);

        // XPS through a caller-supplied provider, built from an HTMLSource around the document.
        HTMLConversionResult converted = htmlConverter.Convert(source, xpsOptions, provider);

        Converter.Convert(converted);
    }

    @Api
    @Static
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(HTMLDocument,XpsSaveOptions,string)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "",
        matched = true,
        matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTML(HTMLDocument htmlDocument, XpsSaveOptions xpsOptions, String outputFilepath) {
        // XPS to a file path, with the document passed to the converter directly.
        HTMLConversionResult result = htmlConverter.Convert(htmlDocument, xpsOptions, outputFilepath);

        Converter.Convert(result);
    }

    /**
     * Converts document from url and writes result to the stream
     * @param url Value of source url
     * @param config Configuration used to load the source
     * @param docOption Saving options
     * @param stream Output stream
     */
    @Static
    @Api
    @Exported
    @DocReference(
        signature = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,DocSaveOptions,ICreateStreamProvider)",
        shortRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)",
        baseRef = "M:Aspose.Html.Converters.Converter.ConvertHTML",
        altRef = "M:Aspose.Html.Converters.Converter.ConvertHTML(Url,Configuration,DocSaveOptions,ICreateStreamProvider)",
        matched = true,
        matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
        remark = ""
    )
    public static void ConvertHTMLFromUrl(Url url, Configuration config, DocSaveOptions docOption, OutputStream stream) {
        MemoryStream ms = new MemoryStream();
        // Any exception from loading or converting comes out of this call before the write below,
        // so stream then receives nothing.
        Converter.ConvertHTMLFromUrl(url, config, docOption, new MemoryOutputProvider(ms));
        try {
            stream.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void ConvertHTMLFromUrl(Url url, Configuration config, DocSaveOptions docOption, ICreateStreamProvider provider) {
        // The source is built from the URL and its configuration rather than from a loaded
        // HTMLDocument. Only DOC output is offered for a URL in this class.
        HTMLSource source = new HTMLSource(url, config);

        HTMLConversionResult converted = htmlConverter.Convert(source, docOption, provider);

        Converter.Convert(converted);
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, PdfSaveOptions pdfSaveOptions, Collection<InputStream> streams) throws IOException {
        // Wraps the caller's streams so the collection can be passed as the third argument. Paired
        // with PdfSaveOptions, it resolves to the PDF overload that takes a matching type.
        InputStreamCollection inputStreamCollection = new InputStreamCollection(streams);
        Converter.ConvertHTML(htmlDocument, pdfSaveOptions, inputStreamCollection);
        // The close call runs after the conversion call returns. An IOException from close reaches
        // the caller, as the throws clause declares.
        inputStreamCollection.close();
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, ImageSaveOptions imageSaveOptions, Collection<InputStream> streams) throws IOException {
        // Same wrapping as the PDF collection overload, but with image options.
        InputStreamCollection inputStreamCollection = new InputStreamCollection(streams);
        Converter.ConvertHTML(htmlDocument, imageSaveOptions, inputStreamCollection);
        // Closes the wrapper once the image conversion has returned.
        inputStreamCollection.close();
    }

    @Api
    public static void ConvertHTML(HTMLDocument htmlDocument, XpsSaveOptions xpsSaveOptions, Collection<InputStream> streams) throws IOException {
        // Same wrapping again, this time selecting the XPS overload through the options type.
        InputStreamCollection inputStreamCollection = new InputStreamCollection(streams);
        Converter.ConvertHTML(htmlDocument, xpsSaveOptions, inputStreamCollection);
        inputStreamCollection.close();
    }

    /**
     * Ties an Integer property to a Configuration: both reading and writing the property go
     * through that configuration's security accessors.
     */
    @Internal
    @DocReference(signature = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer>
    {
        /**
         * Passes the getter, setter and initial value unchanged to PropertyBase.
         */
        public ScriptScope(AttrListener<Integer> get, AttrListener<Integer> set, Integer data)
        {
            super(get, set, data);
        }

        /**
         * The anonymous getter and setter capture the configuration, so the property tracks later
         * changes made to that same configuration object.
         */
        public ScriptScope(Configuration configuration)
        {
            // The Producer reads the security value again on every invoke, so the getter never
            // returns a cached copy.
            super(new Producer() {
                public Integer getSecurity() {
                    return configuration.getSecurity();
                }

                @Override
                public Object invoke() {
                    // invoke returns getSecurity's Integer, boxed as Object.
                    return this.getSecurity();
                }
            }, new  AttrListener<Integer>() {
                @Override
                public void setSecurity(Integer security) {
                    configuration.setSecurity(security);
                }
            }, configuration.getSecurity() | 0x80); // current security flags with 0x80 added
        }
    }
}
