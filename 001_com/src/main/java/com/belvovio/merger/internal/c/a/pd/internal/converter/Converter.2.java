package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.util.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.util.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.util.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.util.Static;
import com.belvovio.merger.internal.c.a.pd.internal.util.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/// <summary>
/// Class that contains a collection of static methods that convert documents to PDF, XPS, images and DOC format.
/// </summary>
@Api
@Exported
@Static
@DocReference(matched = true, status = "origin", comment = "", byParamCount = "", byName = "", byTruncatedParams = "", id = "T:Aspose.Html.Converters.Converter")
public class Converter {
	/**
	 * Every conversion method in this class dereferences this field, so it must be assigned before
	 * any of them is called.
	 */
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._epubConverter")
	private static EpubConverter epubConverter;
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._htmlConverter")
	private static HtmlConverter htmlConverter;
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
	private static MhtmlConverter mhtmlConverter;
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._svgConverter")
	private static SvgConverter svgConverter;
	/**
	 * The only converter field given a value at class initialisation; the others start as null.
	 */
	@Internal2
	@Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._templateConverter")
	private static TemplateConverter templateConverter = new DefaultTemplateConverter();
	/**
	 * Marked constant but never assigned in this class, so it holds whatever value is set
	 * elsewhere or stays null.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter.markdownConverter")
	private static MarkdownConverter markdownConverter;

	/**
	 * Property over an Integer whose getter and setter are delegates, letting the value live in
	 * another object such as a Configuration.
	 */
	@Internal2
	@DocReference(id = "T:Aspose.Html.Converters.Converter.ScriptScope")
	private static class ScriptScope extends PropertyBase<Integer> {
		/**
		 * Passes the delegates and initial value through unchanged; no flag is applied on this
		 * path.
		 */
		public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
			super(getter, setter, value);
		}

		// Wraps the configuration's security flags, with flag 0x80 added to the current value
		public ScriptScope(final Configuration configuration) {
			// The initial value is a one-time snapshot ORed with 0x80, while the getter reads the
			// configuration live. Until the setter runs, the two can differ: security 0x05 gives a
			// stored value of 0x85, but the getter still returns 0x05. If 0x80 is already set, the
			// OR leaves the snapshot equal to the current value.
			super(
					new Producer() {
						// Reads the configuration on every call instead of caching, so changes
						// made to the configuration after construction are visible here.
						public Integer getSecurity() {

							return configuration.getSecurity();

						}

						@Override
						public Object invoke() {

							return getSecurity();

						}
					},
					new AttrListener<Integer>() {

						// Writes straight through to the configuration, so any value set through
						// this scope changes the shared Configuration object, not a private copy.
						@Override
						public void invoke(Integer value) {

							configuration.setSecurity(value);

						}
					},
					(Integer) (configuration.getSecurity() | 0x80)
			);
		}
	}

	/**
	 * Provider variant: output streams come from the provider, and this method does not buffer
	 * them itself.
	 */
	@Api
	public static void convertEpubToPdfWithProvider(InputStream stream, PdfSaveOptions options, ICreateStreamProvider provider) {
		// Built outside the try, so if this constructor throws there is nothing to dispose and the
		// finally block is skipped.
		SourceDocument source = new SourceDocument(stream);

		try {

			// A throw from either convert or execute still reaches the finally block, so the
			// source is disposed on both success and failure.
			execute(epubConverter.convert(source, options, provider));

		} finally {

			if (source != null) {
				// Dispose runs exactly once per call, after execute has returned or thrown, so the
				// source must not be used after this point.
				source.dispose();
			}

		}
	}

	/**
	 * Converts EPUB document to PDF document.
	 *
	 * @param stream  stream that contains EPUB document
	 * @param options options to apply to the converted document
	 * @param path    path to store the converted document
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,PdfSaveOptions,string)")
	public static void convertEpubToPdfFile(InputStream stream, PdfSaveOptions options, String path) {
		// The file variant hands the path to the converter; the file is not opened or closed in
		// this class.
		SourceDocument source = new SourceDocument(stream);

		try {

			execute(epubConverter.convert(source, options, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts EPUB document to XPS document.
	 *
	 * @param stream       The stream that contains EPUB document
	 * @param options      options to apply to the converted document
	 * @param outputStream The XPS document is written to this stream. The stream is left open.
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,XpsSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,XpsSaveOptions,ICreateStreamProvider)")
	public static void convertEpubToXpsStream(InputStream stream, XpsSaveOptions options, OutputStream outputStream) {
		// The whole converted output is gathered in memory first, so heap use grows with the size
		// of the result. The caller's stream receives nothing until conversion has fully finished.
		MemoryStream2 newFileStream = new MemoryStream2();

		// If conversion throws, the exception leaves before the write, so outputStream is left
		// untouched rather than holding partial output.
		convertEpubToXpsWithProvider(stream, options, new MemoryOutputProvider(newFileStream));

		try {

			// All bytes go out in one write. outputStream is neither flushed nor closed here, so
			// the caller keeps ownership of it.
			outputStream.write(newFileStream.toArray());

		} catch (IOException e) {

			// IOException is checked, but these public methods declare no throws clause. Write
			// failures therefore reach the caller unchecked, with the cause preserved.
			throw new RuntimeException(e);

		}
	}

	/**
	 * Used by convertEpubToXpsStream with an in-memory provider; a change here changes both entry
	 * points.
	 */
	@Api
	public static void convertEpubToXpsWithProvider(InputStream stream, XpsSaveOptions options, ICreateStreamProvider provider) {
		SourceDocument source = new SourceDocument(stream);

		try {

			execute(epubConverter.convert(source, options, provider));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts EPUB document to XPS document.
	 *
	 * @param stream  The stream that contains EPUB document
	 * @param options options to apply to the converted document
	 * @param path    path to store the XPS document
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Stream,XpsSaveOptions,string)")
	public static void convertEpubToXpsFile(InputStream stream, XpsSaveOptions options, String path) {
		SourceDocument source = new SourceDocument(stream);

		try {
			execute(epubConverter.convert(source, options, path));
		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts document located at URL to DOC document.
	 *
	 * @param url     the URL of the document to convert
	 * @param config  configuration to apply to the current converting process
	 * @param options options to apply to the current converting process
	 * @param stream  stream that will store document in DOC format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,DocSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,DocSaveOptions,ICreateStreamProvider)")
	public static void convertUrlToDocStream(Url url, Configuration config, DocSaveOptions options, OutputStream stream) {
		// Same buffering as the EPUB stream variant: the DOC output is held in full before
		// anything is written to the caller's stream.
		MemoryStream2 newFileStream = new MemoryStream2();

		// Delegates to the provider overload, so disposal of the source happens there, before the
		// buffered bytes are written.
		convertUrlToDocWithProvider(url, config, options, new MemoryOutputProvider(newFileStream));

		try {

			stream.write(newFileStream.toArray());

		} catch (IOException e) {

			throw new RuntimeException(e);

		}

	}

	/**
	 * Converts document located at URL to DOC document.
	 *
	 * @param url      the URL of the document to convert
	 * @param config   configuration to apply to the current converting process
	 * @param options  options to apply to the current converting process
	 * @param provider provider of the streams that will store document in DOC format
	 */
	@Api
	public static void convertUrlToDocWithProvider(Url url, Configuration config, DocSaveOptions options, ICreateStreamProvider provider) {
		// This overload builds the source with a Configuration; the three-argument URL overloads
		// build it from the URL alone.
		SourceDocument source = new SourceDocument(url, config);

		try {

			execute(epubConverter.convert(source, options, provider));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}

	}

	/**
	 * Converts document located at URL to DOC document.
	 *
	 * @param uri     the URL of the document to convert
	 * @param config  configuration to apply to the current converting process
	 * @param options options to apply to the current converting process
	 * @param path    path to store document in DOC format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,DocSaveOptions,string)")
	public static void convertUrlToDocFile(Url uri, Configuration config, DocSaveOptions options, String path) {
		// Same disposal rule as the stream-based overloads: the source is released whether or not
		// conversion succeeds.
		SourceDocument source = new SourceDocument(uri, config);

		try {

			execute(epubConverter.convert(source, options, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}

	}

	@Api
	public static void convertUrlToImageWithProvider(Url url, Configuration config, ImageSaveOptions options, ICreateStreamProvider provider) {
		SourceDocument source = new SourceDocument(url, config);

		try {
			execute(epubConverter.convert(source, options, provider));
		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts document located at URL to image format.
	 *
	 * @param url     the URL of the document to convert
	 * @param config  configuration to apply to the current converting process
	 * @param options options to apply to the current converting process
	 * @param stream  stream that will store document in image format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,ImageSaveOptions,ICreateStreamProvider)")
	public static void convertUrlToImageStream(Url url, Configuration config, ImageSaveOptions options, OutputStream stream) {

		// The image output is buffered in full. For multi-page output, everything the provider
		// receives ends up in this one buffer and is written as a single block.
		MemoryStream2 newFileStream = new MemoryStream2();

		// Conversion and disposal finish inside this call before any byte reaches the caller's
		// stream.
		convertUrlToImageWithProvider(url, config, options, new MemoryOutputProvider(newFileStream));

		try {

			stream.write(newFileStream.toArray());

		} catch (IOException e) {

			throw new RuntimeException(e);

		}

	}

	/**
	 * Converts document located at URL to image format.
	 *
	 * @param uri     the URL of the document to convert
	 * @param config  configuration to apply to the current converting process
	 * @param options options to apply to the current converting process
	 * @param path    path to store document in image format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,ImageSaveOptions,string)")
	public static void convertUrlToImageFile(Url uri, Configuration config, ImageSaveOptions options, String path) {
		SourceDocument source = new SourceDocument(uri, config);

		try {

			execute(epubConverter.convert(source, options, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}

	}

	@Api
	public static void convertUrlToPdfWithProvider(Url url, Configuration config, PdfSaveOptions options, ICreateStreamProvider provider) {
		SourceDocument source = new SourceDocument(url, config);

		try {
			execute(epubConverter.convert(source, options, provider));
		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts document located at URL to PDF document.
	 *
	 * @param url            the URL of the document to convert
	 * @param config         configuration to apply to the current converting process
	 * @param pdfSaveOptions options to apply to the current converting process
	 * @param outputStream   stream that will store document in PDF format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,PdfSaveOptions,ICreateStreamProvider)")
	public static void convertUrlToPdfStream(Url url, Configuration config, PdfSaveOptions pdfSaveOptions, OutputStream outputStream) {

		// Buffered PDF output. A failed conversion leaves outputStream untouched.
		MemoryStream2 newFileStream = new MemoryStream2();

		convertUrlToPdfWithProvider(url, config, pdfSaveOptions, new MemoryOutputProvider(newFileStream));

		try {

			// The caller's stream stays open after this write.
			outputStream.write(newFileStream.toArray());

		} catch (IOException e) {

			throw new RuntimeException(e);

		}

	}

	/**
	 * Converts document located at URL to PDF document.
	 *
	 * @param uri     the URL of the document to convert
	 * @param config  configuration to apply to the current converting process
	 * @param options options to apply to the current converting process
	 * @param path    path to store document in PDF format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,PdfSaveOptions,string)")
	public static void convertUrlToPdfFile(Url uri, Configuration config, PdfSaveOptions options, String path) {
		SourceDocument source = new SourceDocument(uri, config);

		try {

			execute(epubConverter.convert(source, options, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}

	}

	@Api
	public static void convertUrlToXpsWithProvider(Url url, Configuration config, XpsSaveOptions options, ICreateStreamProvider provider) {
		SourceDocument source = new SourceDocument(url, config);

		try {

			execute(epubConverter.convert(source, options, provider));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts document located at URL to XPS document.
	 *
	 * @param url            the URL of the document to convert
	 * @param config         configuration to apply to the current converting process
	 * @param xpsSaveOptions options to apply to the current converting process
	 * @param outputStream   stream that will store document in XPS format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,XpsSaveOptions,ICreateStreamProvider)")
	public static void convertUrlToXpsStream(Url url, Configuration config, XpsSaveOptions xpsSaveOptions, OutputStream outputStream) {

		// Buffered XPS output, written in one block after conversion completes.
		MemoryStream2 newFileStream = new MemoryStream2();

		convertUrlToXpsWithProvider(url, config, xpsSaveOptions, new MemoryOutputProvider(newFileStream));

		try {

			outputStream.write(newFileStream.toArray());

		} catch (IOException e) {

			throw new RuntimeException(e);

		}

	}

	/**
	 * Converts document located at URL to XPS document.
	 *
	 * @param uri     the URL of the document to convert
	 * @param config  configuration to apply to the current converting process
	 * @param options options to apply to the current converting process
	 * @param path    path to store document in XPS format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,Configuration,XpsSaveOptions,string)")
	public static void convertUrlToXpsFile(Url uri, Configuration config, XpsSaveOptions options, String path) {
		SourceDocument source = new SourceDocument(uri, config);

		try {

			execute(epubConverter.convert(source, options, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}

	}

	/**
	 * Converts document located at URL to DOC format.
	 *
	 * @param url            the document to convert
	 * @param docSaveOptions options to apply to the current converting process
	 * @param outputStream   stream that will store document in DOC format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,DocSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,DocSaveOptions,ICreateStreamProvider)")
	public static void convertUrlAsDocToStream(Url url, DocSaveOptions docSaveOptions, OutputStream outputStream) {

		// Same pattern without a Configuration: buffer in memory, convert through the provider
		// overload, then copy to the caller's stream.
		MemoryStream2 newFileStream = new MemoryStream2();

		convertUrlAsDocWithProvider(url, docSaveOptions, new MemoryOutputProvider(newFileStream));

		try {

			outputStream.write(newFileStream.toArray());

		} catch (IOException e) {

			throw new RuntimeException(e);

		}

	}

	@Api
	public static void convertUrlAsDocWithProvider(Url url, DocSaveOptions options, ICreateStreamProvider provider) {
		// Built from the URL alone, so no Configuration is applied to this source.
		SourceDocument source = new SourceDocument(url);

		try {

			execute(epubConverter.convert(source, options, provider));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts document located at URL to DOC format.
	 *
	 * @param uri     the document to convert
	 * @param options options to apply to the current converting process
	 * @param path    path to store document in DOC format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,DocSaveOptions,string)")
	public static void convertUrlAsDocFile(Url uri, DocSaveOptions options, String path) {
		SourceDocument source = new SourceDocument(uri);

		try {

			execute(epubConverter.convert(source, options, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}

	}

	/**
	 * Converts document located at URL to image format.
	 *
	 * @param uri          the URL of the document to convert
	 * @param imageOptions options to apply to the current converting process
	 * @param stream       stream that will store document in image format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,ImageSaveOptions,ICreateStreamProvider)", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,ImageSaveOptions,ICreateStreamProvider)")
	public static void convertUrlAsImageToStream(Url uri, ImageSaveOptions imageOptions, OutputStream stream) {

		// The image bytes are held in memory until conversion ends, then written once. The stream
		// is left open.
		MemoryStream2 newFileStream = new MemoryStream2();

		convertUrlAsImageWithProvider(uri, imageOptions, new MemoryOutputProvider(newFileStream));

		try {

			stream.write(newFileStream.toArray());

		} catch (IOException e) {

			throw new RuntimeException(e);

		}

	}

	@Api
	public static void convertUrlAsImageWithProvider(Url url, ImageSaveOptions options, ICreateStreamProvider provider) {
		// A source built without a Configuration, released in the finally block below.
		SourceDocument source = new SourceDocument(url);

		try {

			execute(epubConverter.convert(source, options, provider));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

	/**
	 * Converts document located at URL to image format.
	 *
	 * @param uri          the URL of the document to convert
	 * @param imageOptions options to apply to the current converting process
	 * @param path         path to store document in image format
	 */
	@Api
	@Exported
	@Static
	@DocReference(matched = true, status = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)", byName = "M:Aspose.Html.Converters.Converter.ConvertEPUB", byTruncatedParams = "", id = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,ImageSaveOptions,string)")
	public static void convertUrlAsImageFile(Url uri, ImageSaveOptions imageOptions, String path) {
		// The path is passed through to the converter unchanged; creating and closing the file are
		// handled there.
		SourceDocument source = new SourceDocument(uri);

		try {

			execute(epubConverter.convert(source, imageOptions, path));

		} finally {

			if (source != null) {
				source.dispose();
			}

		}
	}

}
