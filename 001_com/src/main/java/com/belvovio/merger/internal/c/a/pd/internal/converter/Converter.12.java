/*
 * Converts SVG documents and URLs into PDF, XPS, DOC or image output, with every public method
 * calling one shared static SVG converter. Each output format comes in up to three forms. A
 * stream-provider method wraps the input in an HtmlStringSource and hands the value returned by
 * convertSVG to runConversion. A file-name method does the same but targets a path. An
 * OutputStream method calls the provider method with an in-memory provider, then copies the
 * buffered bytes to the caller's stream. URL inputs are accepted either with an explicit
 * Configuration or without one, which selects the one-argument HtmlStringSource constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.util.PropertyScope;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;

import java.io.IOException;
import java.io.OutputStream;

// Static conversion entry points. The overloads below convert SVG documents and URLs to PDF, XPS,
// DOC and image output, writing to a stream, a file or a stream provider.
@Api
@Exported
@Static
@DocReference(matched = true, matchMode = "origin", note = "", arityName = "", shortName = "", signature = "", name = "T:Aspose.Html.Converters.Converter")
public class Converter {
    /**
     * Converters are kept in static fields, so every caller in the process shares whatever
     * instance is stored in each slot.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter _epubConverter;
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter _htmlConverter;
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter _mhtmlConverter;
    /**
     * Every public method in this class calls convertSVG on this field, so it must hold a
     * converter before any of them runs; otherwise the call fails with a NullPointerException.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter _svgConverter;
    /**
     * The only converter field that is given a value in its declaration: a
     * DefaultTemplateConverter created when the class is initialized.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter _templateConverter = new DefaultTemplateConverter();
    /**
     * Declared final with no initializer, so Java requires it to be assigned exactly once during
     * class initialization.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter;
        /**
         * A PropertyScope over the Integer security value of a Configuration, built from a getter,
         * a setter and the value to apply.
         */
        @Internal2
    @DocReference(name = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyScope<Integer> {

        /**
         * Passes the supplied getter, setter and value to PropertyScope unchanged; the
         * Configuration constructor below builds all three from one config instead.
         */
        public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
            super(getter, setter, value);
        }

        // Temporarily raises the configuration's security flags by 0x80
        public ScriptScope(final Configuration config) {
            // The target value is computed once, when the constructor runs, as current | 128. That
            // sets bit 7 and keeps every other bit: security 0x03 becomes 0x83, and 0x81 stays
            // 0x81 because OR-ing a bit that is already set changes nothing.
            super(new Producer() {
                // Reads the live security value on every call, unlike the value argument, which is
                // a snapshot taken before super runs.
                public Integer getSecurity() {
                    return config.getSecurity();
                }

                @Override
                public Object invoke() {
                    // The producer's invoke simply delegates to getSecurity, so it yields the
                    // configuration's current security value at the moment it is invoked.
                    return getSecurity();
                }
            }, new AttrListener<Integer>() {
                @Override
                public void invoke(Integer newScriptSecurity) {
                    // Writes the new value straight back into the same Configuration object, so
                    // the change is visible to anything else holding that config.
                    config.setSecurity(newScriptSecurity);
                }
            }, config.getSecurity() | 128);
        }
    }
        @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,PdfSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,PdfSaveOptions,ICreateStreamProvider)")
    public static void writeSvgAsPdf(SVGDocument svgDocument, PdfSaveOptions options, OutputStream output) {
        // The whole result is buffered in memory first. Output receives nothing until the
        // conversion finishes, so a conversion that throws leaves the caller's stream untouched.
        MemoryStream2 memStrm = new MemoryStream2();
        // Routes through the provider overload, so the stream form and the provider form share a
        // single conversion path and differ only in where the bytes land.
        saveSvgAsPdf(svgDocument, options, new MemoryOutputProvider(memStrm));
        try {
            // One write call copies every buffered byte. The stream is neither flushed nor closed
            // here, so the caller still owns it and must close it.
            output.write(memStrm.toArray());
        } catch (IOException e) {
            // IOException is checked, so it is wrapped in an unchecked RuntimeException with the
            // original as its cause; this keeps a throws clause off the public signature.
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveSvgAsPdf(SVGDocument svgDocument, PdfSaveOptions options, ICreateStreamProvider provider) {
        // The document is wrapped in an HtmlStringSource before conversion, unlike the file-name
        // overload, which passes the SVGDocument itself.
        HtmlStringSource htmlStringSource = new HtmlStringSource(svgDocument);
        // Whatever convertSVG returns for this source, these options and this provider is handed
        // to runConversion. The provider, not this method, decides where the output bytes go.
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,PdfSaveOptions,string)")
    public static void saveSvgAsPdfFile(SVGDocument svgDocument, PdfSaveOptions options, String outputFileName) {
        // Here the SVGDocument reaches convertSVG unwrapped, together with a file path, so this
        // call resolves to a different convertSVG overload than the stream-provider path does.
        runConversion(_svgConverter.convertSVG(svgDocument, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,XpsSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,XpsSaveOptions,ICreateStreamProvider)")
    public static void writeSvgAsXps(SVGDocument svgDocument, XpsSaveOptions options, OutputStream output) {
        // Same buffering pattern as the PDF stream method; only the options type differs, which
        // selects the XPS overload further down the chain.
        MemoryStream2 memStrm = new MemoryStream2();
        saveSvgAsXps(svgDocument, options, new MemoryOutputProvider(memStrm));
        try {
            output.write(memStrm.toArray());
        } catch (IOException e) {
            // Write failures surface as unchecked exceptions, matching every other OutputStream
            // method in this class.
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveSvgAsXps(SVGDocument svgDocument, XpsSaveOptions options, ICreateStreamProvider provider) {
        HtmlStringSource htmlStringSource = new HtmlStringSource(svgDocument);
        // The XpsSaveOptions argument is what picks the output format. Source wrapping and
        // provider handling are identical to the PDF case.
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(SVGDocument,XpsSaveOptions,string)")
    public static void saveSvgAsXpsFile(SVGDocument svgDocument, XpsSaveOptions options, String outputFileName) {
        // As with the PDF file method, the document is passed without an HtmlStringSource wrapper,
        // and the output goes to the named file.
        runConversion(_svgConverter.convertSVG(svgDocument, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,DocSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,DocSaveOptions,ICreateStreamProvider)")
    public static void writeUrlToDoc(Url url, Configuration config, DocSaveOptions options, OutputStream output) {
        // The Configuration passes through unchanged into saveUrlToDoc and from there into
        // HtmlStringSource; only the output destination is replaced by the in-memory provider.
        MemoryStream2 memStrm = new MemoryStream2();
        saveUrlToDoc(url, config, options, new MemoryOutputProvider(memStrm));
        try {
            // Bytes go to the caller's stream only after saveUrlToDoc returns normally.
            output.write(memStrm.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveUrlToDoc(Url url, Configuration config, DocSaveOptions options, ICreateStreamProvider provider) {
        // The two-argument HtmlStringSource pairs the URL with the caller's Configuration; the
        // methods without a Configuration parameter use the one-argument constructor instead.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,DocSaveOptions,string)")
    public static void saveUrlToDocFile(Url url, Configuration config, DocSaveOptions options, String outputFileName) {
        // Unlike the SVGDocument file methods, the URL file methods still wrap their input in an
        // HtmlStringSource before passing the path to convertSVG.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    public static void writeUrlToImage(Url url, Configuration config, ImageSaveOptions options, OutputStream output) {
        // Image output is buffered the same way as the document formats: everything the provider
        // receives is gathered in memStrm and then written in one call.
        MemoryStream2 memStrm = new MemoryStream2();
        saveUrlToImage(url, config, options, new MemoryOutputProvider(memStrm));
        try {
            output.write(memStrm.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveUrlToImage(Url url, Configuration config, ImageSaveOptions options, ICreateStreamProvider provider) {
        // ImageSaveOptions is the only thing that separates this method from the DOC, PDF and XPS
        // URL methods; they build the source identically.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,ImageSaveOptions,string)")
    public static void saveUrlToImageFile(Url url, Configuration config, ImageSaveOptions options, String outputFileName) {
        // The file-path form of the image conversion, with the URL and Configuration still wrapped
        // together as the source.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    public static void writeUrlToPdf(Url url, Configuration config, PdfSaveOptions options, OutputStream output) {
        // Delegates to saveUrlToPdf with an in-memory provider, then copies the result, so the PDF
        // bytes come from the same path as provider-based callers.
        MemoryStream2 memStrm = new MemoryStream2();
        saveUrlToPdf(url, config, options, new MemoryOutputProvider(memStrm));
        try {
            // If the stream rejects the write, the converted document is discarded along with
            // memStrm; no partial copy is retried.
            output.write(memStrm.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveUrlToPdf(Url url, Configuration config, PdfSaveOptions options, ICreateStreamProvider provider) {
        // Reuses the same HtmlStringSource construction as the other Configuration-taking URL
        // methods, with PDF options selecting the format.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,PdfSaveOptions,string)")
    public static void saveUrlToPdfFile(Url url, Configuration config, PdfSaveOptions options, String outputFileName) {
        // PDF file output from a URL and Configuration; the path goes to convertSVG alongside the
        // wrapped source.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    public static void writeUrlToXps(Url url, Configuration config, XpsSaveOptions options, OutputStream output) {
        // XPS from a URL and Configuration, buffered in memory before being copied to the caller.
        MemoryStream2 memStrm = new MemoryStream2();
        saveUrlToXps(url, config, options, new MemoryOutputProvider(memStrm));
        try {
            output.write(memStrm.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveUrlToXps(Url url, Configuration config, XpsSaveOptions options, ICreateStreamProvider provider) {
        // Same source construction as the DOC, image and PDF URL methods; the options type alone
        // chooses XPS.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,Configuration,XpsSaveOptions,string)")
    public static void saveUrlToXpsFile(Url url, Configuration config, XpsSaveOptions options, String outputFileName) {
        // File variant of the XPS URL conversion; only the destination differs from the provider
        // method.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url, config);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,DocSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,DocSaveOptions,ICreateStreamProvider)")
    public static void writeUrlWithDefaultConfigToDoc(Url url, DocSaveOptions options, OutputStream output) {
        // In the default-configuration family, no Configuration appears anywhere in the call
        // chain; only the URL and the options travel down.
        MemoryStream2 memStrm = new MemoryStream2();
        saveUrlWithDefaultConfigToDoc(url, options, new MemoryOutputProvider(memStrm));
        try {
            // The caller's stream receives the finished DOC bytes in a single write.
            output.write(memStrm.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveUrlWithDefaultConfigToDoc(Url url, DocSaveOptions options, ICreateStreamProvider provider) {
        // The one-argument HtmlStringSource constructor is used, so whatever configuration the
        // source uses comes from that constructor, not from the caller.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,DocSaveOptions,string)")
    public static void saveUrlWithDefaultConfigToDocFile(Url url, DocSaveOptions options, String outputFileName) {
        // Writes DOC output to a named file, building the source from the URL alone.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, outputFileName));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,ImageSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,ImageSaveOptions,ICreateStreamProvider)")
    public static void writeUrlWithDefaultConfigToImage(Url url, ImageSaveOptions options, OutputStream output) {
        // Image output without a caller-supplied Configuration, buffered and copied exactly like
        // the other stream methods.
        MemoryStream2 memStrm = new MemoryStream2();
        saveUrlWithDefaultConfigToImage(url, options, new MemoryOutputProvider(memStrm));
        try {
            output.write(memStrm.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Api
    public static void saveUrlWithDefaultConfigToImage(Url url, ImageSaveOptions options, ICreateStreamProvider provider) {
        // Image counterpart of saveUrlWithDefaultConfigToDoc; the two differ only in the options
        // type passed to convertSVG.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, provider));
    }
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", arityName = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", shortName = "M:Aspose.Html.Converters.Converter.ConvertSVG", signature = "", name = "M:Aspose.Html.Converters.Converter.ConvertSVG(Url,ImageSaveOptions,string)")
    public static void saveUrlWithDefaultConfigToImageFile(Url url, ImageSaveOptions options, String outputFileName) {
        // Writes image output from a URL straight to a file path, with the source built from the
        // URL alone.
        HtmlStringSource htmlStringSource = new HtmlStringSource(url);
        runConversion(_svgConverter.convertSVG(htmlStringSource, options, outputFileName));
    }
}
