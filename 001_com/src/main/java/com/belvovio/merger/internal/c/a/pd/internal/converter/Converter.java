/*
 * Converts a source document stream into DOC, image, PDF or XPS output through one static facade.
 * The convert methods wrap the input in a SourceDocument, built either from the stream alone, with
 * a Configuration, or with extra resource streams. They hand it and the save options to the shared
 * epubConverter, pass the returned ConversionBuilder to writeOutput, and dispose the
 * SourceDocument in a finally block. The OutputStream variants render into an in-memory
 * MemoryStream2 by calling a provider-based method, then copy the collected bytes to the caller's
 * stream. The converter objects are static, created once during class initialization, and shared
 * by every call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.InputStreamCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Only static members are declared, so nothing is per-instance; every call works against the
 * converter objects set up during class initialization.
 */
@Api
@Exported
@Static
@DocReference(matched = true, matchKinds = "origin", asNone = "", asWithOrder = "", asWithoutParams = "", asWithTruncatedParams = "", name = "T:Aspose.Html.Converters.Converter")
public class Converter {
    /**
     * Wraps the configuration's security flags, with flag 0x80 added.
     */
    @Internal2
    @DocReference(name = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {
        /**
         * Hands the getter, setter and starting value to PropertyBase unchanged.
         */
        public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
            super(getter, setter, value);
        }

        /**
         * Binds the property to a Configuration's security flags, with the starting value set to
         * the current flags OR 0x80. For example, flags 0x01 give a starting value of 0x81, while
         * the getter still reads the configuration's own value of 0x01.
         */
        public ScriptScope(Configuration configuration) {
            super(
                    new Producer() {
                        @Override
                        public Object invoke() {
                            // Reading goes through getSecurity, so the value comes from the
                            // configuration at the moment invoke runs, not from a copy taken at
                            // construction.
                            return getSecurity();
                        }

                        public Integer getSecurity() {
                            // The anonymous Producer captures the constructor's configuration
                            // parameter, which is allowed because that parameter is never
                            // reassigned.
                            return configuration.getSecurity();
                        }
                    },
                    new AttrListener<Integer>() {
                        @Override
                        public void set(Integer value) {
                            // The setter forwards the new value to configuration.setSecurity.
                            configuration.setSecurity(value);
                        }
                    }, configuration.getSecurity() | 0x80);
        }
    }

    /**
     * The convert methods below call convert on this converter, so it must be assigned before any
     * of them runs; the static block guarantees that once the class has loaded.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;

    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;

    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;

    /**
     * Unlike the other converter fields, this one is set by its own initializer. Static
     * initializers and static blocks run in source order, so it already holds a
     * DefaultTemplateConverter when the static block starts.
     */
    @Internal2
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();

    /**
     * Declared final with no initializer, so Java requires the static block to assign it exactly
     * once.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter;

    static {
        // Runs once, when the class is first initialized, before any static method body executes;
        // the concrete classes chosen here decide what the conversions below actually do.
        htmlConverter = new MarkdownSyntaxHelper();
        mhtmlConverter = new HatchStyle();
        svgConverter = new LineJoinType();
        // The convert calls in the methods below all go to this instance.
        epubConverter = new ModeScore();
        markdownConverter = new MarkdownConverter();
    }

    /**
     * Converts with XPS options and a set of extra resource streams, with no Configuration. The
     * java.io stream is adapted to the library Stream type before the SourceDocument is built, and
     * the resources travel to the converter inside an InputStreamCollection.
     */
    @Api
    public static void convertXpsWithResources(InputStream docFile, XpsSaveOptions options, Collection<InputStream> resources) throws IOException {
        // The SourceDocument is created before the try, so if its construction throws there is
        // nothing for the finally block to dispose.
        SourceDocument sourceDocument = new SourceDocument(Stream.fromJava(docFile));

        // Wrapping happens before the try, so a failure here also leaves nothing to dispose.
        InputStreamCollection collection = new InputStreamCollection(resources);

        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, collection);

            // The collection is closed once convert has returned and before writeOutput runs, so
            // the resource streams are no longer open while the result is written.
            collection.close();
            // Output is written while the source document is still open; disposal follows in the
            // finally block.
            writeOutput(builder);

        } finally {
            // Disposal runs whether the conversion and write succeed or throw.
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Follows the same steps as convertXpsWithResources: adapt the stream, wrap the resources,
     * convert, close the collection, write, then dispose. The only difference is that it takes
     * ImageSaveOptions.
     */
    @Api
    public static void convertImageWithResources(InputStream docFile, ImageSaveOptions options, Collection<InputStream> resources) throws IOException {
        SourceDocument sourceDocument = new SourceDocument(Stream.fromJava(docFile));
        InputStreamCollection collection = new InputStreamCollection(resources);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, collection);
            // This close step is likewise skipped if convert throws.
            collection.close();
            writeOutput(builder);

        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * PDF counterpart of the two resource-based methods above, with the same order of convert,
     * close, write and dispose.
     */
    @Api
    public static void convertPdfWithResources(InputStream docFile, PdfSaveOptions options, Collection<InputStream> resources) throws IOException {
        SourceDocument sourceDocument = new SourceDocument(Stream.fromJava(docFile));
        InputStreamCollection collection = new InputStreamCollection(resources);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, collection);
            collection.close();
            writeOutput(builder);

        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Produces DOC output into the caller's OutputStream. The whole result is first collected in
     * memory, so memory use grows with the output size, and then it is written in a single call.
     * The caller's stream is neither flushed nor closed here.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,DocSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,DocSaveOptions,ICreateStreamProvider)")
    public static void convertDocToStream(InputStream stream, Configuration configuration, DocSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        // Render into memory, then copy the result to the output stream
        ICreateStreamProvider provider = new MemoryOutputProvider(memoryStream2);
        // Conversion, writing and disposal of the source all finish inside this call before any
        // byte reaches outputFile. If it throws, outputFile receives nothing.
        convertDocToProvider(stream, configuration, options, provider);
        try {
            // Sends every byte the MemoryOutputProvider gathered into memoryStream2 during the
            // call above.
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            // An IOException from the caller's stream is rethrown unchecked, with the original as
            // the cause, because the method declares no checked exceptions.
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds the SourceDocument directly from the java.io stream and cfg, with no Stream.fromJava
     * step. It converts with the factory as the output target, writes the result and disposes the
     * source. The OutputStream overloads depend on this having written into their provider before
     * it returns.
     */
    @Api
    public static void convertDocToProvider(InputStream docFile, Configuration cfg, DocSaveOptions options, ICreateStreamProvider factory) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, factory);

            writeOutput(builder);

        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Same steps as convertDocToProvider, except that convert receives the output path string
     * instead of a stream factory.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,DocSaveOptions,string)")
    public static void convertDocToFile(InputStream docFile, Configuration cfg, DocSaveOptions options, String outPath) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, outPath);

            writeOutput(builder);

        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Image-options counterpart of convertDocToStream: it buffers the whole result in
     * memoryStream2 through convertImageToProvider, then copies it to outputFile.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,ImageSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertImageToStream(InputStream stream, Configuration configuration, ImageSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        // Render into memory, then copy the result to the output stream
        ICreateStreamProvider provider = new MemoryOutputProvider(memoryStream2);
        // Completes, including disposal of the source, before anything is written to outputFile.
        convertImageToProvider(stream, configuration, options, provider);
        try {
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            // As in the DOC variant, a write failure on the caller's stream surfaces as a
            // RuntimeException.
            throw new RuntimeException(e);
        }

    }

    /**
     * Image counterpart of convertDocToProvider, with the same convert, write, dispose sequence
     * and the factory as the target.
     */
    @Api
    public static void convertImageToProvider(InputStream docFile, Configuration cfg, ImageSaveOptions options, ICreateStreamProvider factory) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, factory);

            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Image counterpart of convertDocToFile: the output path goes to convert as a string.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,ImageSaveOptions,string)")
    public static void convertImageToFile(InputStream docFile, Configuration cfg, ImageSaveOptions options, String outPath) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, outPath);
            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * PDF variant of the in-memory pattern. convertPdfToProvider fills memoryStream2, and its
     * bytes are then copied to outputFile in one write.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,PdfSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertPdfToStream(InputStream stream, Configuration configuration, PdfSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        ICreateStreamProvider provider = new MemoryOutputProvider(memoryStream2);
        convertPdfToProvider(stream, configuration, options, provider);
        try {
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * PDF counterpart of the provider-based conversion, with the source disposed in the finally
     * block.
     */
    @Api
    public static void convertPdfToProvider(InputStream docFile, Configuration cfg, PdfSaveOptions options, ICreateStreamProvider factory) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, factory);
            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * PDF counterpart of the path-based conversion.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,PdfSaveOptions,string)")
    public static void convertPdfToFile(InputStream docFile, Configuration cfg, PdfSaveOptions options, String outPath) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, outPath);
            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * XPS variant of the in-memory pattern.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,XpsSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertXpsToStream(InputStream stream, Configuration configuration, XpsSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        // The MemoryOutputProvider is created inline and not kept, so the result is read back only
        // through memoryStream2.
        convertXpsToProvider(stream, configuration, options, new MemoryOutputProvider(memoryStream2));
        try {
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * XPS counterpart of the provider-based conversion.
     */
    @Api
    public static void convertXpsToProvider(InputStream docFile, Configuration cfg, XpsSaveOptions options, ICreateStreamProvider factory) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, factory);
            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * XPS counterpart of the path-based conversion.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,Configuration,XpsSaveOptions,string)")
    public static void convertXpsToFile(InputStream docFile, Configuration cfg, XpsSaveOptions options, String outPath) {
        SourceDocument sourceDocument = new SourceDocument(docFile, cfg);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, outPath);
            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Same in-memory pattern as convertDocToStream, but no Configuration is involved anywhere in
     * the chain.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,DocSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,DocSaveOptions,ICreateStreamProvider)")
    public static void convertDocToStreamNoConfig(InputStream stream, DocSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        // Delegates to the no-Configuration provider method, which fills memoryStream2 before
        // returning.
        convertDocToProviderNoConfig(stream, options, new MemoryOutputProvider(memoryStream2));
        try {
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    @Api
    public static void convertDocToProviderNoConfig(InputStream docFile, DocSaveOptions options, ICreateStreamProvider factory) {
        // The one-argument SourceDocument constructor is used, so no Configuration is supplied,
        // unlike the cfg-taking overloads above.
        SourceDocument sourceDocument = new SourceDocument(docFile);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, factory);
            writeOutput(builder);

        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Path-based DOC conversion without a Configuration. The source is built from the stream alone
     * and the path string goes to convert.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,DocSaveOptions,string)")
    public static void convertDocToFileNoConfig(InputStream docFile, DocSaveOptions options, String outPath) {
        SourceDocument sourceDocument = new SourceDocument(docFile);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, outPath);
            writeOutput(builder);

        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Image variant of the no-Configuration in-memory pattern, built on
     * convertImageToProviderNoConfig.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,ImageSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertImageToStreamNoConfig(InputStream stream, ImageSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        convertImageToProviderNoConfig(stream, options, new MemoryOutputProvider(memoryStream2));
        try {
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Image counterpart of convertDocToProviderNoConfig: the SourceDocument is built from the
     * stream alone and the factory receives the output.
     */
    @Api
    public static void convertImageToProviderNoConfig(InputStream docFile, ImageSaveOptions options, ICreateStreamProvider factory) {
        SourceDocument sourceDocument = new SourceDocument(docFile);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, factory);
            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Path-based image conversion without a Configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,ImageSaveOptions,string)")
    public static void convertImageToFileNoConfig(InputStream docFile, ImageSaveOptions options, String outPath) {
        SourceDocument sourceDocument = new SourceDocument(docFile);
        try {
            ConversionBuilder builder = epubConverter.convert(sourceDocument, options, outPath);

            writeOutput(builder);
        } finally {
            if (sourceDocument != null) {
                sourceDocument.dispose();
            }
        }

    }

    /**
     * Buffers PDF output in memory like the other OutputStream variants, handing the conversion to
     * convertEpubToPdfWithProvider with a MemoryOutputProvider.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", asNone = "", asWithOrder = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", asWithoutParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB", asWithTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,PdfSaveOptions,ICreateStreamProvider)", name = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertPdfToStreamNoConfig(InputStream stream, PdfSaveOptions options, OutputStream outputFile) {
        MemoryStream2 memoryStream2 = new MemoryStream2();
        // Whatever that method writes into the provider ends up in memoryStream2, which is copied
        // to outputFile only after it returns.
        convertEpubToPdfWithProvider(stream, options, new MemoryOutputProvider(memoryStream2));
        try {
            outputFile.write(memoryStream2.toByteArray());

        } catch (IOException e) {
            // As in the other stream variants, a write failure on outputFile becomes an unchecked
            // RuntimeException carrying the IOException as its cause.
            throw new RuntimeException(e);
        }

    }

}
