/*
 * Static entry points that convert MHTML input into the output formats named by the save-option
 * types. Each conversion builds a SourceDocument, asks the shared mhtmlConverter for a task, and
 * passes that task to runTask. Input comes from an InputStream, a Url, or a Url with a
 * Configuration. Output goes to an ICreateStreamProvider, a file name, or an OutputStream. The
 * OutputStream overloads reuse the provider overloads: they render into an in-memory MemoryStream2
 * and copy the bytes out afterwards. A nested ScriptScope exposes a configuration's security value
 * as a property.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.providers.MemoryStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Every member in the shown class is static, so callers use it without an instance. The converter
 * fields are shared by all callers and all threads in the process.
 */
@Api
@Exported
@Static
@DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Converters.Converter")
public class Converter {
    // Scope that sets the 0x80 security flag of a configuration.
    @Internal2
    @DocReference(lf = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope extends PropertyBase<Integer> {

        /**
         * Passes a ready-made getter, setter and initial value straight to PropertyBase without
         * reading any configuration.
         */
        public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
            super(getter, setter, value);
        }

        /**
         * Ties the property to one Configuration. Reads go through getSecurity and writes go
         * through setSecurity. The initial value is the current security with bit 0x80 ORed in.
         * For example, a security of 0x05 gives 0x85, while 0x81 already has the bit set and stays
         * 0x81.
         */
        public ScriptScope(final Configuration configuration) {
            super(new Producer() {

                // Reads the configuration on every call, so the getter reflects later setSecurity
                // changes rather than a value captured at construction.
                public Integer getValue() {
                    return configuration.getSecurity();
                }

                @Override
                public Object invoke() {
                    // Routes the generic Producer call to getValue, so both entry points return
                    // the same live value.
                    return getValue();
                }
            }, new AttrListener<Integer>() {

                @Override
                public void invoke(Integer value) {
                    // Writes the given value to the configuration with no masking here, so a value
                    // without 0x80 clears that bit.
                    configuration.setSecurity(value);
                }
            }, configuration.getSecurity() | 0x80);
        }
    }

    /**
     * Per-format converters live in static fields, so one instance serves every call in the
     * process and replacing a field changes it for all callers.
     */
    @Internal2
    @Static
    @DocReference(lf = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;

    /**
     * Every convertMHTML overload dereferences this field when it creates its task, so it must be
     * non-null before any of them is called. If it is null, createTask's call throws
     * NullPointerException inside the try, and the source is still disposed.
     */
    @Internal2
    @Static
    @DocReference(lf = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    @Internal2
    @Static
    @DocReference(lf = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;

    /**
     * Unlike the other non-final converter fields, this one gets an instance at declaration, so it
     * is non-null from class initialization onwards unless reassigned.
     */
    @Internal2
    @Static
    @DocReference(lf = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new DefaultTemplateConverter();

    /**
     * Declared final without an initializer here, so Java requires it to be assigned exactly once
     * during class initialization, and it cannot be replaced afterwards.
     */
    @Internal2
    @Static
    @Constant
    @DocReference(lf = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static final MarkdownConverter markdownConverter;

    @Internal2
    @Static
    @DocReference(lf = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;

    /**
     * Converts a stream to image output through a provider. It wraps the stream in a
     * SourceDocument, runs the task, and disposes the source whether the task succeeds or throws.
     */
    @Api
    public static void convertMHTML(InputStream input, ImageSaveOptions options, ICreateStreamProvider provider) {
        // Constructed before the try, so a failure inside the SourceDocument constructor skips
        // dispose. From here on, the finally block owns cleanup.
        SourceDocument source = new SourceDocument(input);
        try {
            // createTask builds the work for these options and this destination, and runTask
            // performs it. An exception from either reaches the caller only after the source is
            // disposed.
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,ImageSaveOptions,string)")
    public static void convertMHTML(InputStream input, ImageSaveOptions options, String outputFile) {
        SourceDocument source = new SourceDocument(input);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,PdfSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(InputStream input, PdfSaveOptions2 options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        // Delegates to the provider overload, so source creation, task execution and disposal
        // happen in one place for both destination kinds.
        convertMHTML(input, options, new MemoryStreamProvider(ms));
        try {
            // One write of the complete result, made only after conversion has finished.
            output.write(ms.toArray());
        } catch (IOException e) {
            // Wraps the checked IOException so the method keeps an unchecked signature, with the
            // original kept as the cause.
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(InputStream input, PdfSaveOptions2 options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(input);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,PdfSaveOptions,string)")
    public static void convertMHTML(InputStream input, PdfSaveOptions2 options, String outputFile) {
        SourceDocument source = new SourceDocument(input);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,XpsSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(InputStream input, XpsSaveOptions options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        // The MemoryStreamProvider wraps ms, so whatever the task writes through it ends up in ms
        // for the copy below.
        convertMHTML(input, options, new MemoryStreamProvider(ms));
        try {
            output.write(ms.toArray());
        } catch (IOException e) {
            // An I/O failure while copying surfaces as a RuntimeException after conversion has
            // already completed and the source has been disposed.
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(InputStream input, XpsSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(input);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Stream,XpsSaveOptions,string)")
    public static void convertMHTML(InputStream input, XpsSaveOptions options, String outputFile) {
        SourceDocument source = new SourceDocument(input);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,DocSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,DocSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, Configuration configuration, DocSaveOptions options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        convertMHTML(url, configuration, options, new MemoryStreamProvider(ms));
        try {
            output.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(Url url, Configuration configuration, DocSaveOptions options, ICreateStreamProvider provider) {
        // Same ordering as the stream forms: the source exists before the try, and the finally
        // block disposes it even when the task throws.
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,DocSaveOptions,string)")
    public static void convertMHTML(Url url, Configuration configuration, DocSaveOptions options, String outputFile) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, Configuration configuration, ImageSaveOptions options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        convertMHTML(url, configuration, options, new MemoryStreamProvider(ms));
        try {
            output.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(Url url, Configuration configuration, ImageSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,ImageSaveOptions,string)")
    public static void convertMHTML(Url url, Configuration configuration, ImageSaveOptions options, String outputFile) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, Configuration configuration, PdfSaveOptions2 options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        convertMHTML(url, configuration, options, new MemoryStreamProvider(ms));
        try {
            output.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(Url url, Configuration configuration, PdfSaveOptions2 options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,PdfSaveOptions,string)")
    public static void convertMHTML(Url url, Configuration configuration, PdfSaveOptions2 options, String outputFile) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, Configuration configuration, XpsSaveOptions options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        convertMHTML(url, configuration, options, new MemoryStreamProvider(ms));
        try {
            output.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(Url url, Configuration configuration, XpsSaveOptions options, ICreateStreamProvider provider) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#4)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,Configuration,XpsSaveOptions,string)")
    public static void convertMHTML(Url url, Configuration configuration, XpsSaveOptions options, String outputFile) {
        SourceDocument source = new SourceDocument(url, configuration);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,DocSaveOptions,ICreateStreamProvider)", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,DocSaveOptions,ICreateStreamProvider)")
    public static void convertMHTML(Url url, DocSaveOptions options, OutputStream output) {
        MemoryStream2 ms = new MemoryStream2();
        convertMHTML(url, options, new MemoryStreamProvider(ms));
        try {
            output.write(ms.toArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Api
    public static void convertMHTML(Url url, DocSaveOptions options, ICreateStreamProvider provider) {
        // Built from the url alone, so no caller-supplied configuration reaches this source.
        SourceDocument source = new SourceDocument(url);
        try {
            runTask(mhtmlConverter.createTask(source, options, provider));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

    @Api
    @Exported
    @Static
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Converters.Converter.ConvertMHTML(#3)", ld = "M:Aspose.Html.Converters.Converter.ConvertMHTML", lu = "", lf = "M:Aspose.Html.Converters.Converter.ConvertMHTML(Url,DocSaveOptions,string)")
    public static void convertMHTML(Url url, DocSaveOptions options, String outputFile) {
        SourceDocument source = new SourceDocument(url);
        try {
            runTask(mhtmlConverter.createTask(source, options, outputFile));
        } finally {
            if (source != null) {
                source.dispose();
            }
        }
    }

}
