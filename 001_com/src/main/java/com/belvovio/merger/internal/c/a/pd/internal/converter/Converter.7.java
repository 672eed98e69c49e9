/*
 * Converts an HTML string into XPS, DOC, image, MHTML, Markdown or PDF output through a set of
 * static convert overloads. Each overload wraps the input in an HtmlSource (or, for MHTML, an
 * HtmlDocument), optionally with a base URL and a Configuration. It then asks the shared static
 * htmlConverter to prepare a job for the given options and destination, and hands that job to
 * execute. Destinations are a file path, an ICreateStreamProvider, or an OutputStream. The
 * OutputStream forms run the provider form against an in-memory buffer first and then copy the
 * buffered bytes to the caller's stream.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MHTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.meta.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.meta.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryBufferStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Has no instance fields, so every call works through the static fields below. The output format
 * is chosen at compile time: the static type of the options argument picks the overload.
 */
@Api
@Exported
@Static
@DocReference(mapped = true, matchKind = "origin", alias = "", overloadId = "", baseId = "", note = "", id = "T:Aspose.Html.Converters.Converter")
public class Converter {

  @InternalMember
  @Static
  @DocReference(id = "F:Aspose.Html.Converters.Converter._epubConverter")
  private static EpubConverter epubConverter;
  /**
   * Every convert overload in this class goes through this one converter, calling prepare(input,
   * options, destination) and then execute on the result. Being static, it is shared by all calls.
   */
  @InternalMember
  @Static
  @DocReference(id = "F:Aspose.Html.Converters.Converter._htmlConverter")
  private static HtmlConverter htmlConverter;
  @InternalMember
  @Static
  @DocReference(id = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
  private static MhtmlConverter mhtmlConverter;
  @InternalMember
  @Static
  @DocReference(id = "F:Aspose.Html.Converters.Converter._svgConverter")
  private static SVGConverter svgConverter;
  /**
   * Assigned once, when the class is initialised, to a DefaultTemplateConverter instance.
   */
  @InternalMember
  @Static
  @DocReference(id = "F:Aspose.Html.Converters.Converter._templateConverter")
  private static TemplateConverter templateConverter = new DefaultTemplateConverter();
  /**
   * Final, so once it has been assigned the reference cannot be swapped.
   */
  @InternalMember
  @Constant
  @Static
  @DocReference(id = "F:Aspose.Html.Converters.Converter.markdownConverter")
  private static final MarkdownConverter markdownConverter;

  /**
   * An Integer property whose getter and setter are wired to a Configuration's security value, so
   * reads and writes pass through to that configuration.
   */
  @InternalMember
  @DocReference(id = "T:Aspose.Html.Converters.Converter.ScriptScope")
  private static class ScriptScope extends PropertyBase<Integer> {

    /**
     * Hands the caller's getter, setter and starting value to PropertyBase unchanged, with no link
     * to any Configuration.
     */
    public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
      super(getter, setter, value);
    }

    /**
     * Binds the property to a live Configuration, so a set changes the configuration itself and a
     * get reflects its current state.
     */
    public ScriptScope(final Configuration configuration) {
      // The starting value is the configuration's security value with bit 0x80 OR-ed in. A value
      // of 0 gives 128 and 5 gives 133, while a value that already has the bit stays the same. The
      // getter below returns the configuration value without adding that bit.
      super(
              new Producer() {
                @Override
                public Object invoke() {
                  // Lets callers that only know the generic Producer interface get the boxed
                  // Integer from get().
                  return get();
                }

                public Integer get() {
                  // Read on each call rather than captured, so later changes made to the
                  // configuration elsewhere are seen.
                  return configuration.getSecurity();
                }
              },
              new AttrListener<Integer>() {
                @Override
                public void set(Integer value) {
                  // Writes straight through to the configuration captured by the constructor.
                  configuration.setSecurity(value);
                }
              },
              configuration.getSecurity() | 0x80);
    }
  }

  /**
   * XPS output to a caller-owned stream, built from the bare HTML string with no base URL or
   * configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,XpsSaveOptions,ICreateStreamProvider)")
  public static void convert(String source, XpsSaveOptions options, OutputStream stream) {
    // The whole converted result is collected here before anything reaches the caller's stream. If
    // conversion throws, the stream receives no bytes at all.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    // Resolves to the ICreateStreamProvider overload below, so the stream form and the provider
    // form share one conversion path.
    convert(source, options, new MemoryOutputProvider(memoryStream));
    try {
      // One write of all buffered bytes. The stream is neither flushed nor closed here, which
      // stays the caller's job.
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      // Wrapped as unchecked so the public signature needs no throws clause; the original
      // IOException is kept as the cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Provider form of the bare-string XPS conversion; the provider decides where the output bytes
   * go.
   */
  @Api
  public static void convert(String source, XpsSaveOptions options, ICreateStreamProvider provider) {
    // Built from the source alone, so relative references in the HTML have no base URL to resolve
    // against.
    HtmlSource
            html = new HtmlSource(source);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * Same bare-string XPS conversion, but the job writes to the file at outputPath.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#3)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,XpsSaveOptions,string)")
  public static void convert(String source, XpsSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(source);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * DOC output to a stream, with an explicit base URL and Configuration; the buffering and
   * exception wrapping match the XPS stream form.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,DocSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, Configuration configuration, DocSaveOptions options, OutputStream stream) {
    // The entire DOC result is held in memory before the copy, so memory use grows with the output
    // size.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, configuration, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * DOC provider form that the stream overload above delegates to.
   */
  @Api
  public static void convert(String baseUrl, String source, Configuration configuration, DocSaveOptions options, ICreateStreamProvider provider) {
    // The configuration goes into the source together with the base URL, so it applies while the
    // HTML is loaded.
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * DOC output written to a file path, using the same base URL and configuration handling as the
   * provider form.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,DocSaveOptions,string)")
  public static void convert(String baseUrl, String source, Configuration configuration, DocSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * Image output to a stream. Every rendered result is gathered through one in-memory provider and
   * then written to the stream as a single byte array.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,ImageSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, Configuration configuration, ImageSaveOptions options, OutputStream stream) {
    // Buffered first, then copied, as in the other stream overloads.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, configuration, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Image provider form with base URL and configuration. The number and naming of the streams
   * requested are left to the converter and provider.
   */
  @Api
  public static void convert(String baseUrl, String source, Configuration configuration, ImageSaveOptions options, ICreateStreamProvider provider) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * Image output to a file path, with base URL and configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,ImageSaveOptions,string)")
  public static void convert(String baseUrl, String source, Configuration configuration, ImageSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * MHTML output to a file path. This class offers only a path form for MHTML, with no stream or
   * provider overload.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,MHTMLSaveOptions,string)")
  public static void convert(String baseUrl, String source, Configuration configuration, MHTMLSaveOptions options, String outputPath) {
    // Unlike the other formats, the input here is wrapped as an HtmlDocument rather than an
    // HtmlSource, and that object is what prepare receives.
    HtmlDocument
            html = new HtmlDocument(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * Markdown output to a file path with base URL and configuration. As with MHTML, only a path
   * form exists here.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,MarkdownSaveOptions,string)")
  public static void convert(String baseUrl, String source, Configuration configuration, MarkdownSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * PDF output to a stream with base URL and configuration, buffered in memory and then copied.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,PdfSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, Configuration configuration, PdfSaveOptions options, OutputStream stream) {
    // A failure during conversion propagates before the stream is touched. A failure while writing
    // is rethrown as a RuntimeException.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, configuration, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * PDF provider form that the stream overload above calls.
   */
  @Api
  public static void convert(String baseUrl, String source, Configuration configuration, PdfSaveOptions options, ICreateStreamProvider provider) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * PDF written to outputPath, with the same source construction as the provider form.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,PdfSaveOptions,string)")
  public static void convert(String baseUrl, String source, Configuration configuration, PdfSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * XPS output to a stream with base URL and configuration. It differs from the bare-string XPS
   * stream form only in how the source is built.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,XpsSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, Configuration configuration, XpsSaveOptions options, OutputStream stream) {
    // Same buffering pattern: a full copy of the result sits in memory until the single write
    // below.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, configuration, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * XPS provider form with base URL and configuration.
   */
  @Api
  public static void convert(String baseUrl, String source, Configuration configuration, XpsSaveOptions options, ICreateStreamProvider provider) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * XPS to a file path with base URL and configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#5)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,Configuration,XpsSaveOptions,string)")
  public static void convert(String baseUrl, String source, Configuration configuration, XpsSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source, configuration);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * DOC output to a stream with a base URL but no Configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,DocSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, DocSaveOptions options, OutputStream stream) {
    // Delegates to the provider overload without a configuration, then copies the buffer.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * DOC provider form without configuration.
   */
  @Api
  public static void convert(String baseUrl, String source, DocSaveOptions options, ICreateStreamProvider provider) {
    // The two-argument source takes no Configuration, so whatever defaults HtmlSource applies are
    // used.
    HtmlSource
            html = new HtmlSource(baseUrl, source);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * DOC to a file path with a base URL and no configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,DocSaveOptions,string)")
  public static void convert(String baseUrl, String source, DocSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * Image output to a stream with a base URL and no configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,ImageSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, ImageSaveOptions options, OutputStream stream) {
    // Every image byte is collected here before the single write to the caller's stream.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Image provider form without configuration.
   */
  @Api
  public static void convert(String baseUrl, String source, ImageSaveOptions options, ICreateStreamProvider provider) {
    HtmlSource
            html = new HtmlSource(baseUrl, source);
    execute(htmlConverter.prepare(html, options, provider));
  }

  /**
   * Image to a file path with a base URL and no configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,ImageSaveOptions,string)")
  public static void convert(String baseUrl, String source, ImageSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * MHTML to a file path without configuration. The input is again an HtmlDocument rather than an
   * HtmlSource.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,MHTMLSaveOptions,string)")
  public static void convert(String baseUrl, String source, MHTMLSaveOptions options, String outputPath) {
    // The two-argument HtmlDocument is built from the base URL and markup only.
    HtmlDocument
            html = new HtmlDocument(baseUrl, source);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * Markdown to a file path with a base URL and no configuration.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,MarkdownSaveOptions,string)")
  public static void convert(String baseUrl, String source, MarkdownSaveOptions options, String outputPath) {
    HtmlSource
            html = new HtmlSource(baseUrl, source);
    execute(htmlConverter.prepare(html, options, outputPath));
  }

  /**
   * PDF output to a stream with a base URL and no configuration; an IOException from the final
   * write surfaces as a RuntimeException.
   */
  @Api
  @Exported
  @Static
  @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", overloadId = "M:Aspose.Html.Converters.Converter.ConvertHTML(#4)", baseId = "M:Aspose.Html.Converters.Converter.ConvertHTML", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertHTML(string,string,PdfSaveOptions,ICreateStreamProvider)")
  public static void convert(String baseUrl, String source, PdfSaveOptions options, OutputStream stream) {
    // Buffered fully in memory, then copied in one write.
    MemoryBufferStream memoryStream = new MemoryBufferStream();
    convert(baseUrl, source, options, new MemoryOutputProvider(memoryStream));
    try {
      stream.write(memoryStream.toArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * PDF provider form without configuration, the target of the stream overload above.
   */
  @Api
  public static void convert(String baseUrl, String source, PdfSaveOptions options, ICreateStreamProvider provider) {
    // Built from the base URL and markup only, so no Configuration is passed in.
    HtmlSource
            html = new HtmlSource(baseUrl, source);
    execute(htmlConverter.prepare(html, options, provider));
  }

}
