/*
 * Exposes static entry points that turn an MHTML source into image, PDF, XPS or document output
 * through one shared mhtmlConverter. The source is named either by a Url or by a path, with or
 * without a Configuration. Each overload that takes an ICreateStreamProvider or an output name
 * builds a SourceDocument and passes it with the save options to mhtmlConverter.convert. It hands
 * the result to writeOutput and disposes the source in a finally block. Each OutputStream overload
 * instead renders into a MemoryStream2 through a MemoryOutputProvider by calling the matching
 * provider overload, then copies the bytes to the caller's stream. ScriptScope is a nested Integer
 * property bound to a Configuration's security value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.providers.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Action;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A class for converting HTML documents to various formats including images,
 * PDF, and XPS files.
 */
@Api
@Exported
@Static
@DocReference(id = "T:Aspose.Html.Converters.Converter",
        description = "", mapped = true, matchKind = "origin", overloadKey = "", memberName = "", matchedId = "")
public class Converter
{
    /**
     * The converter fields are static, so every caller and thread in the process shares the same
     * instance of each.
     */
    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;

    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;

    /**
     * Every convertMHTML overload reaches this field, directly or through a provider overload, so
     * it must refer to a converter before the first such call.
     */
    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    @Internal2
    @Internal
    @Static
    @DocReference(id = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static MarkdownConverter markdownConverter;

    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;

    /**
     * This is the only converter field given a value when the class loads, a
     * DefaultTemplateConverter instance.
     */
    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();


    // Converts into memory first, then copies the bytes to the stream.
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,ImageSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, ImageSaveOptions options, OutputStream output) {
        // The buffer grows to the full size of the rendered result, so memory use scales with the
        // output. If conversion throws, nothing reaches output, because the copy only runs
        // afterwards.
        MemoryStream2 s = new MemoryStream2();
        // This call resolves to the ICreateStreamProvider overload below, which creates and
        // disposes the SourceDocument. The MemoryOutputProvider routes the converter's output into
        // s.
        convertMHTML(url, options, new MemoryOutputProvider(s));
        try {
            // The whole array goes out in one write. output is neither flushed nor closed here, so
            // the caller keeps ownership of it.
            output.write(s.toByteArray());
        } catch (IOException e) {
            // IOException is checked, so it is rethrown unchecked to keep the public signature
            // free of a throws clause. The original exception is kept as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the image Url overload that does the real work; the other Url overloads follow the
     * same create, convert, writeOutput, dispose sequence and differ only in options type and
     * output target.
     */
    @Api
    public static void convertMHTML(Url url, ImageSaveOptions options, ICreateStreamProvider provider) {
        // The SourceDocument is created before the try, so if its constructor throws there is
        // nothing to dispose and the finally block is never entered.
        SourceDocument source = new SourceDocument(url);
        try {
            // writeOutput runs inside the try, so the source is still alive while it handles
            // whatever mhtmlConverter.convert returned.
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            // This runs both on success and when convert or writeOutput throws, releasing the
            // source. Any exception still propagates after disposal.
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This works like the provider overload but names the output with fileName. A call with a
     * literal null third argument does not compile, because the OutputStream,
     * ICreateStreamProvider and String overloads are all applicable and none is more specific.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,ImageSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(Url url, ImageSaveOptions options, String fileName) {
        // The source is built from the Url alone, so no Configuration reaches it.
        SourceDocument source = new SourceDocument(url);
        try {
            writeOutput(mhtmlConverter.convert(source, options, fileName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the PDF counterpart of the image OutputStream overload. For example, a 2 MB PDF
     * result sits as 2 MB in s before the single copy to output.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,PdfSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, PdfSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        // The static type PdfSaveOptions selects the PDF provider overload; a wider reference type
        // would pick a different overload at compile time.
        convertMHTML(url, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            // Wrapping means callers see a RuntimeException whose getCause returns the IOException
            // from output.write.
            throw new RuntimeException(e);
        }
    }

    /**
     * This follows the same source lifetime as the image provider overload, with PDF options
     * passed through unchanged.
     */
    @Api
    public static void convertMHTML(Url url, PdfSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(url);
        try {
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * The PDF result is written under fileName rather than through a caller-supplied provider.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,PdfSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(Url url, PdfSaveOptions options, String fileName) {
        SourceDocument source = new SourceDocument(url);
        try {
            writeOutput(mhtmlConverter.convert(source, options, fileName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the XPS counterpart of the buffered overload, with the same all-in-memory copy and
     * exception wrapping.
     */
    @Api
    @Exported
    @Static

    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,XpsSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, XpsSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        // The XPS provider overload owns the SourceDocument, so this method has nothing to dispose
        // itself.
        convertMHTML(url, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * XPS options go straight to mhtmlConverter.convert.
     */
    @Api
    public static void convertMHTML(Url url, XpsSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(url);
        try {
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * The XPS result is written under outputName; the source is disposed whether or not conversion
     * succeeds.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,XpsSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(Url url, XpsSaveOptions options, String outputName) {
        SourceDocument source = new SourceDocument(url);
        try {
            writeOutput(mhtmlConverter.convert(source, options, outputName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * The path overloads build the source from a string path plus a Configuration instead of a
     * Url. The Configuration only goes to the SourceDocument constructor and is not touched again
     * here.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,DocSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, DocSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        // Both path and configuration are forwarded, so the DocSaveOptions provider overload
        // builds an identical source.
        convertMHTML(path, configuration, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(String path, Configuration configuration, DocSaveOptions options, ICreateStreamProvider provider) {
        // The two-argument SourceDocument constructor is used, so configuration travels with the
        // path into the source.
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            // DocSaveOptions selects document output, unlike the image, PDF and XPS families.
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,DocSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, DocSaveOptions options, String outputName) {
        // This is the document output written under outputName, with the same finally-based
        // disposal.
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, outputName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the buffered image overload for a path with a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,ImageSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, ImageSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        convertMHTML(path, configuration, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the image provider overload for a path with a Configuration.
     */
    @Api
    public static void convertMHTML(String path, Configuration configuration, ImageSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the image output under fileName for a path with a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,ImageSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, ImageSaveOptions options, String fileName) {
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, fileName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the buffered PDF overload for a path with a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,PdfSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, PdfSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        convertMHTML(path, configuration, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the PDF provider overload for a path with a Configuration.
     */
    @Api
    public static void convertMHTML(String path, Configuration configuration, PdfSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the PDF output under outputName for a path with a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,PdfSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, PdfSaveOptions options, String outputName) {
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, outputName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the buffered XPS overload for a path with a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,XpsSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, XpsSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        convertMHTML(path, configuration, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the XPS provider overload for a path with a Configuration.
     */
    @Api
    public static void convertMHTML(String path, Configuration configuration, XpsSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This is the XPS output under outputName for a path with a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,Configuration,XpsSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String path, Configuration configuration, XpsSaveOptions options, String outputName) {
        SourceDocument source = new SourceDocument(path, configuration);
        try {
            writeOutput(mhtmlConverter.convert(source, options, outputName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * This path overload takes no Configuration. It buffers document output and copies it to
     * output.
     */
    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,DocSaveOptions,ICreateStreamProvider)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String htmlFilePath, DocSaveOptions options, OutputStream output) {
        MemoryStream2 s = new MemoryStream2();
        convertMHTML(htmlFilePath, options, new MemoryOutputProvider(s));
        try {
            output.write(s.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(String htmlFilePath, DocSaveOptions options, ICreateStreamProvider provider) {
        // The single-argument SourceDocument constructor takes htmlFilePath, so no Configuration
        // is attached to the source.
        SourceDocument source = new SourceDocument(htmlFilePath);
        try {
            writeOutput(mhtmlConverter.convert(source, options, provider));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    @Api
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Converters.Converter.ConvertMHTML(string,DocSaveOptions,string)",
            description = "", mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", overloadKey = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertMHTML", matchedId = "")
    public static void convertMHTML(String htmlFilePath, DocSaveOptions options, String outputName) {
        // This is the document output under outputName, built from the path alone.
        SourceDocument source = new SourceDocument(htmlFilePath);
        try {
            writeOutput(mhtmlConverter.convert(source, options, outputName));
        } finally {
            if (source != null)
                source.dispose();
        }
    }


    /**
     * An Integer property whose getter and setter read and write a Configuration's security value
     * on every access. Its initial value is a snapshot taken once, at construction.
     */
    @Internal2
    @DocReference(id = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {
        /**
         * The getter, setter and initial value go straight to PropertyBase with no adjustment.
         */
        public ScriptScope(Action<Integer> getter, Action<Integer> setter, Integer initial) {
            super(getter, setter, initial);
        }

        /**
         * Binds the property to configuration, which must be non-null because it is dereferenced
         * at once to compute the initial value. For example, security 3 gives an initial value of
         * 3 | 0x80 = 131, while security 0x81 stays 0x81, since OR never clears bits.
         */
        public ScriptScope(final Configuration configuration) {
            super(new Producer() {

                // configuration is queried on each call, so later changes to it show through the
                // getter rather than the stored initial value.
                public Integer getSecurityValue() {
                    return configuration.getSecurity();
                }

                @Override
                public Object invoke() {
                    // Returns the Integer from getSecurityValue as an Object, which is the form
                    // invoke must supply.
                    return getSecurityValue();
                }
            }, new Action<Integer>() {
                @Override
                public void setValue(Integer value) {
                    // Writes straight back into configuration, so setting the property changes the
                    // Configuration that other holders of it also see.
                    configuration.setSecurity(value);
                }
            }, configuration.getSecurity() | 0x80); // current security value with flag 0x80 added
        }
    }
}
