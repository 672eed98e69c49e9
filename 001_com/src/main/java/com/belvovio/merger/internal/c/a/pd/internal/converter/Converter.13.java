package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.meta.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Entry point for the document converters.
 */
@Static
@DocReference(mapped = true, matchKind = "origin", comment = "", overloadName = "", shortName = "", matchedName = "", fullName = "T:Aspose.Html.Converters.Converter")
@Api
@Exported
public class Converter {
    /**
     * The converter fields are static, so every call of every overload shares one instance per
     * source format; the SVG overloads all go through svgConverter.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;
    /**
     * The Markdown converter is final and built once when the class loads, so unlike the other
     * converter fields it can never be replaced.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private final static MarkdownConverter markdownConverter = new MarkdownConverter();
    /**
     * Starts as the default template converter; the field is not final, so code in this class may
     * reassign it.
     */
    @Internal2
    @Static
    @DocReference(fullName = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();

    /**
     * Converts the SVG content at the given URL to the PDF format and writes it to the stream.
     *
     * @param url         The SVG source address.
     * @param saveOptions The save options.
     * @param writer      The output stream.
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,PdfSaveOptions,ICreateStreamProvider)", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,PdfSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(Url url, PdfSaveOptions saveOptions, OutputStream writer) {
        // The whole conversion result is collected in this in-memory stream before any byte
        // reaches writer, so peak memory grows with the output size, and if the conversion throws,
        // writer receives nothing at all.
        MemoryStream memoryStream = new MemoryStream();
        // Delegates to the provider overload with the same arguments, so source building and
        // conversion stay in one place and this method only adds the copy to writer.
        convertSvg(url, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            // The full buffer goes out in a single write; writer is neither flushed nor closed
            // here, so the caller keeps ownership of it and must close it.
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            // The IOException from writer is rethrown unchecked with the original as its cause, so
            // the public signature needs no throws clause; callers catching IOException will not
            // see it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content at the given URL to the PDF format.
     *
     * @param url         The SVG source address.
     * @param saveOptions The save options.
     * @param provider    The output stream provider.
     */
    @Api
    public static void convertSvg(Url url, PdfSaveOptions saveOptions, ICreateStreamProvider provider) {
        // A URL source is built without a Configuration, unlike the path overloads that accept
        // one.
        HtmlStringSource source = new HtmlStringSource(url);
        // Every overload follows this shape: build a source, then pass the converter's result to
        // execute; only the source constructor, the options type and the output target differ.
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content at the given URL to the PDF format.
     *
     * @param url         The SVG source address.
     * @param saveOptions The save options.
     * @param outputPath  The output path.
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,PdfSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(Url url, PdfSaveOptions saveOptions, String outputPath) {
        // Same source as the provider overload; here the output path is passed to the converter as
        // given instead of a stream provider.
        HtmlStringSource source = new HtmlStringSource(url);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content at the given URL to the XPS format and writes it to the stream.
     *
     * @param url         The SVG source address.
     * @param saveOptions The save options.
     * @param writer      The output stream.
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,XpsSaveOptions,ICreateStreamProvider)", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,XpsSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(Url url, XpsSaveOptions saveOptions, OutputStream writer) {
        // Same buffering as the PDF stream overload: the full XPS output is held in memory first,
        // and a failed conversion leaves writer untouched.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(url, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            // Single write of the whole buffer; writer stays open and unflushed for the caller.
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            // Wrapped unchecked with the IOException as cause, matching the other stream
            // overloads.
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content at the given URL to the XPS format.
     *
     * @param url         The SVG source address.
     * @param saveOptions The save options.
     * @param provider    The output stream provider.
     */
    @Api
    public static void convertSvg(Url url, XpsSaveOptions saveOptions, ICreateStreamProvider provider) {
        // Only the options type separates this from the PDF variant; the URL source again carries
        // no Configuration.
        HtmlStringSource source = new HtmlStringSource(url);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content at the given URL to the XPS format.
     *
     * @param url         The SVG source address.
     * @param saveOptions The save options.
     * @param outputPath  The output path.
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,XpsSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(Url url, XpsSaveOptions saveOptions, String outputPath) {
        // Output path is handed through unchanged; no stream is opened by this class.
        HtmlStringSource source = new HtmlStringSource(url);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to the DOC format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, Configuration, DocSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,DocSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, DocSaveOptions saveOptions, OutputStream writer) {
        // Buffered in memory before writing, so a conversion failure writes nothing to writer and
        // the whole DOC result must fit in memory.
        MemoryStream memoryStream = new MemoryStream();
        // Keeps the configuration in the call so the buffered path builds the same source as the
        // direct provider path.
        convertSvg(sourcePath, configuration, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            // Writer is not closed here; the caller owns it.
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to the DOC format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     */
    @Api
    public static void convertSvg(String sourcePath, Configuration configuration, DocSaveOptions saveOptions, ICreateStreamProvider provider) {
        // The configuration is bound to the source, not to the save options; the path overloads
        // without a Configuration build the source from the path alone.
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to the DOC format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, Configuration, DocSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,DocSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, DocSaveOptions saveOptions, String outputPath) {
        // Same configured source as the provider overload; only the output target differs.
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to an image format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, Configuration, ImageSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, ImageSaveOptions saveOptions, OutputStream writer) {
        // Image output is buffered completely before the single write to writer; a failed
        // conversion writes nothing.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(sourcePath, configuration, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to an image format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     */
    @Api
    public static void convertSvg(String sourcePath, Configuration configuration, ImageSaveOptions saveOptions, ICreateStreamProvider provider) {
        // Configuration travels with the source, as in the DOC variant.
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to an image format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, Configuration, ImageSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,ImageSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, ImageSaveOptions saveOptions, String outputPath) {
        // The output path is passed to the converter as given.
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to the PDF format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, Configuration, PdfSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, PdfSaveOptions saveOptions, OutputStream writer) {
        // PDF output is buffered completely before the single write; writer is neither flushed nor
        // closed.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(sourcePath, configuration, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            // IOException becomes unchecked with the original as cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to the PDF format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     */
    @Api
    public static void convertSvg(String sourcePath, Configuration configuration, PdfSaveOptions saveOptions, ICreateStreamProvider provider) {
        // Configured source, PDF options, caller-supplied provider.
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to the PDF format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, Configuration, PdfSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,PdfSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, PdfSaveOptions saveOptions, String outputPath) {
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to the XPS format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, Configuration, XpsSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, XpsSaveOptions saveOptions, OutputStream writer) {
        // XPS output is buffered completely before writing; a conversion failure leaves writer
        // untouched.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(sourcePath, configuration, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to the XPS format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     */
    @Api
    public static void convertSvg(String sourcePath, Configuration configuration, XpsSaveOptions saveOptions, ICreateStreamProvider provider) {
        // Configured source, as in the other configured overloads.
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to the XPS format.
     *
     * @param sourcePath      The source path.
     * @param configuration   The configuration.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, Configuration, XpsSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,Configuration,XpsSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, Configuration configuration, XpsSaveOptions saveOptions, String outputPath) {
        HtmlStringSource source = new HtmlStringSource(sourcePath, configuration);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to the DOC format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, DocSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,DocSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, DocSaveOptions saveOptions, OutputStream writer) {
        // The path-only overloads follow the same buffer-then-write pattern; nothing reaches
        // writer unless the conversion finished.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(sourcePath, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to the DOC format.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     * @see #convertSvg(String, Configuration, DocSaveOptions, ICreateStreamProvider)
     */
    @Api
    public static void convertSvg(String sourcePath, DocSaveOptions saveOptions, ICreateStreamProvider provider) {
        // The source is built from the path alone, with no Configuration argument.
        HtmlStringSource source = new HtmlStringSource(sourcePath);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to the DOC format.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, DocSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,DocSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, DocSaveOptions saveOptions, String outputPath) {
        // Same path-only source as the provider overload; the output path is handed through
        // unchanged.
        HtmlStringSource source = new HtmlStringSource(sourcePath);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to an image format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, ImageSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,ImageSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, ImageSaveOptions saveOptions, OutputStream writer) {
        // The full image result is held in memory before the single write to writer.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(sourcePath, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to an image format.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     * @see #convertSvg(String, Configuration, ImageSaveOptions, ICreateStreamProvider)
     */
    @Api
    public static void convertSvg(String sourcePath, ImageSaveOptions saveOptions, ICreateStreamProvider provider) {
        // Path-only source; compare the configured overload named in the doc comment.
        HtmlStringSource source = new HtmlStringSource(sourcePath);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to an image format.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, Configuration, ImageSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,ImageSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, ImageSaveOptions saveOptions, String outputPath) {
        HtmlStringSource source = new HtmlStringSource(sourcePath);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }

    /**
     * Converts the SVG content to the PDF format and writes it to the stream.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param writer          The output stream.
     * @see #convertSvg(String, Configuration, PdfSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,PdfSaveOptions,ICreateStreamProvider)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, PdfSaveOptions saveOptions, OutputStream writer) {
        // The full PDF result is held in memory before the single write; writer remains open for
        // the caller.
        MemoryStream memoryStream = new MemoryStream();
        convertSvg(sourcePath, saveOptions, new MemoryOutputProvider(memoryStream));
        try {
            writer.write(memoryStream.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the SVG content to the PDF format.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param provider        The output stream provider.
     * @see #convertSvg(String, Configuration, PdfSaveOptions, ICreateStreamProvider)
     */
    @Api
    public static void convertSvg(String sourcePath, PdfSaveOptions saveOptions, ICreateStreamProvider provider) {
        // Path-only source; the options type alone selects the PDF variant.
        HtmlStringSource source = new HtmlStringSource(sourcePath);
        execute(svgConverter.convertSVG(source, saveOptions, provider));
    }

    /**
     * Converts the SVG content to the PDF format.
     *
     * @param sourcePath      The source path.
     * @param saveOptions     The save options.
     * @param outputPath      The output path.
     * @see #convertSvg(String, Configuration, PdfSaveOptions, ICreateStreamProvider)
     */
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overloadName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", matchedName = "", fullName = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,PdfSaveOptions,string)")
    @Static
    @Api
    @Exported
    public static void convertSvg(String sourcePath, PdfSaveOptions saveOptions, String outputPath) {
        HtmlStringSource source = new HtmlStringSource(sourcePath);
        execute(svgConverter.convertSVG(source, saveOptions, outputPath));
    }


    /**
     * An Integer property bound to a Configuration's security value through a getter producer and
     * a setter listener.
     */
    @Internal2
    @DocReference(fullName = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {

        /**
         * Passes both listeners and the starting value unchanged to the base; no Configuration is
         * involved in this form.
         */
        public ScriptScope(AttrListener<Integer> getListener, AttrListener<Integer> setListener, Integer value) {
            super(getListener, setListener, value);
        }

        /**
         * configuration must be non-null, because its security value is read eagerly while the
         * super call's arguments are built; the initial value is that security value with bit 0x80
         * OR-ed in, for example 0x05 gives 0x85, and a value that already has the bit stays the
         * same.
         */
        public ScriptScope(final Configuration configuration) {
            // The getter reads the configuration again on every call and does not add 0x80, so
            // after construction it can report a value that differs from the initial one.
            super(new Producer() {
                @Override
                public Object invoke() {
                    // invoke delegates to getSecurity so the typed Integer read sits in one place.
                    return getSecurity();
                }

                public Integer getSecurity() {
                    return configuration.getSecurity();
                }
            }, new AttrListener<Integer>() {
                @Override
                public void accept(Integer value) {
                    // The setter stores the value in the configuration as given, without adding
                    // 0x80; both listeners close over the same Configuration object captured at
                    // construction.
                    configuration.setSecurity(value);
                }
            }, Integer.valueOf(configuration.getSecurity() | 0x80));
        }
    }


}
