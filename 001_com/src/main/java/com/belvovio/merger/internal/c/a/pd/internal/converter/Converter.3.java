/*
 * Static conversion entry points, each of which builds a SourceDocument from one of three sources:
 * a Url, a string, or a string plus a Configuration. Each passes that document, a save-options
 * object and a destination to the shared epubConverter, passes that call's result to complete, and
 * disposes the source in a finally block. Each target format (PDF, XPS, DOC, image) comes in up to
 * three destination forms: an output path, an ICreateStreamProvider, or an OutputStream. The
 * OutputStream forms call the provider form with a MemoryOutputProvider over an in-memory buffer,
 * then copy that buffer to the caller's stream in one write. The only fields are static converter
 * fields, shared by all callers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.providers.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Action;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Static entry points that convert an EPUB source to PDF, XPS, DOC or image output.
 */
@Api
@Exported
@Static
@DocReference(
	exported = true,
	matchKinds = "origin",
	notes = "",
	countSignature = "",
	memberName = "",
	truncatedSignature = "",
	signature = "T:Aspose.Html.Converters.Converter"
)
public class Converter {

	/**
	 * Every public method in this class delegates to this converter, whatever the output format or
	 * source form. Being static, it is one instance shared by all callers and threads. The
	 * overloads pick among its convert variants only by the save-options type and by whether the
	 * destination is an ICreateStreamProvider or a String path.
	 */
	@Internal2
	@Static
	@DocReference(
		signature = "F:Aspose.Html.Converters.Converter._epubConverter"
	)
	private static EpubConverter epubConverter;

	@Internal2
	@Static
	@DocReference(
		signature = "F:Aspose.Html.Converters.Converter._htmlConverter"
	)
	private static HtmlConverter htmlConverter;

	@Internal2
	@Static
	@DocReference(
		signature = "F:Aspose.Html.Converters.Converter._mhtmlConverter"
	)
	private static MhtmlConverter mhtmlConverter;

	@Internal2
	@Static
	@DocReference(
		signature = "F:Aspose.Html.Converters.Converter._svgConverter"
	)
	private static SVGConverter svgConverter;

	/**
	 * Assigned a DefaultTemplateConverter in its declaration, so the instance exists as soon as
	 * the class is initialized.
	 */
	@Internal2
	@Static
	@DocReference(
		signature = "F:Aspose.Html.Converters.Converter._templateConverter"
	)
	private static TemplateConverter templateConverter = new DefaultTemplateConverter();

	@Internal2
	@Constant
	@Static
	@DocReference(
		signature = "F:Aspose.Html.Converters.Converter.markdownConverter"
	)
	private static MarkdownConverter markdownConverter;

	/*
	* Property over a configuration's security flags; built from a Configuration,
	* its value is the current flags with 0x80 added.
	*/
	@Internal2
	@DocReference(
		signature = "T:Aspose.Html.Converters.Converter.ScriptScope"
	)
	private static class ScriptScope extends PropertyBase<Integer> {
		/**
		 * Passes the given getter, setter and initial value to PropertyBase unchanged, with no
		 * link to any Configuration.
		 */
		public ScriptScope(Action<Integer> getter, Action<Integer> setter, Integer integer) {
			super(getter, setter, integer);
		}

		/**
		 * Binds the property to one Configuration: reads and writes go through that object, while
		 * the initial value is computed once here by OR-ing 0x80 into the current flags. Because
		 * this is a bitwise OR, flags 0x05 give 0x85, while flags 0x85 stay 0x85 rather than
		 * growing by another 0x80.
		 */
		public ScriptScope(final Configuration configuration) {
			super(new Producer() {
				// Reads the configuration on each call instead of caching, so changes made later
				// through setSecurity are visible here.
				public Integer getSecurity() {
					return configuration.getSecurity();
				}

				// Producer entry point; returns the current security value from getSecurity, boxed
				// as a plain Object.
				@Override
				public Object invoke() {
					return getSecurity();
				}
			}, new Action<Integer>() {
				// Writes the given value straight into the configuration without OR-ing in 0x80,
				// so the stored flags are exactly what the caller sets.
				@Override
				public void set(Integer integer) {
					configuration.setSecurity(integer);
				}
			}, Integer.valueOf(configuration.getSecurity() | 0x80));
		}
	}

	/**
	 * Converts through the ICreateStreamProvider overload, then copies the result. All output is
	 * first collected in a MemoryStream2, so the whole result is held in memory before
	 * outputStream receives any byte. If the conversion throws, nothing reaches the caller's
	 * stream. The stream is written to but neither flushed nor closed here, so the caller keeps
	 * ownership of it.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,PdfSaveOptions,ICreateStreamProvider)",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,PdfSaveOptions,ICreateStreamProvider)"
	)
	public static void convertUrlToPdf(Url url, PdfSaveOptions2 pdfSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		// The MemoryOutputProvider wraps memoryStream2, so the converter's output lands in that
		// buffer instead of in files.
		convertUrlToPdf(url, pdfSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			// toArray copies the buffered bytes into one array, so the output briefly exists twice
			// in memory; one write call then sends it all.
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			// IOException is checked, so it is wrapped in an unchecked RuntimeException that keeps
			// the original as its cause. Callers need no throws clause but must catch
			// RuntimeException to see write failures.
			throw new RuntimeException(iOException);
		}
	}

	/**
	 * Core form for a Url source: builds a SourceDocument, lets epubConverter write through the
	 * caller's provider, and disposes the source afterwards.
	 */
	@Api
	public static void convertUrlToPdf(Url url, PdfSaveOptions2 pdfSaveOptions, ICreateStreamProvider createStreamProvider) {
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			// complete runs inside the try, so the source is disposed only after complete has
			// returned or thrown.
			complete(epubConverter.convert(sourceDocument, pdfSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				// Runs on both normal return and exception, so a failed conversion does not leave
				// the source undisposed. An exception thrown by dispose itself would replace one
				// already propagating.
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form: the destination is a string handed unchanged to epubConverter, and no in-memory
	 * buffering happens in this class.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,PdfSaveOptions,string)"
	)
	public static void convertUrlToPdf(Url url, PdfSaveOptions2 pdfSaveOptions, String outputPath) {
		// The source is built before the try, so if the SourceDocument constructor throws, the
		// finally block is never entered and nothing is disposed.
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			complete(epubConverter.convert(sourceDocument, pdfSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * XPS counterpart of the PDF stream form, with the same buffering, single write and
	 * RuntimeException wrapping; only the XpsSaveOptions passed on differ.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,XpsSaveOptions,ICreateStreamProvider)",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,XpsSaveOptions,ICreateStreamProvider)"
	)
	public static void convertUrlToXps(Url url, XpsSaveOptions xpsSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		convertUrlToXps(url, xpsSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	@Api
	public static void convertUrlToXps(Url url, XpsSaveOptions xpsSaveOptions, ICreateStreamProvider createStreamProvider) {
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			// The compile-time type XpsSaveOptions selects the epubConverter.convert overload for
			// XPS output.
			complete(epubConverter.convert(sourceDocument, xpsSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the Url-to-XPS conversion; the string is the output destination, since the
	 * source comes only from url.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(Url,XpsSaveOptions,string)"
	)
	public static void convertUrlToXps(Url url, XpsSaveOptions xpsSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			// The finally block covers both convert and complete, so disposal happens even when
			// writing to outputPath fails.
			complete(epubConverter.convert(sourceDocument, xpsSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * The four-argument forms pair a string with a Configuration and pass both to the two-argument
	 * SourceDocument constructor. The three-argument string forms further down call the
	 * one-argument constructor instead, so the same string can be handled differently depending on
	 * whether a Configuration is supplied.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,DocSaveOptions,ICreateStreamProvider)"
	)
	public static void convertToDoc(String html, Configuration configuration, DocSaveOptions docSaveOptions, OutputStream outputStream) {
		// Each call creates its own MemoryStream2, so concurrent calls never share a buffer in
		// this class.
		MemoryStream2 memoryStream2 = new MemoryStream2();
		// Delegates to the four-argument provider overload of convertToDoc, passing the
		// Configuration on unchanged.
		convertToDoc(html, configuration, docSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	@Api
	public static void convertToDoc(String html, Configuration configuration, DocSaveOptions docSaveOptions, ICreateStreamProvider createStreamProvider) {
		// The configuration reaches the conversion only through this SourceDocument; the convert
		// call itself receives no Configuration.
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			complete(epubConverter.convert(sourceDocument, docSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the string-plus-Configuration DOC conversion; outputPath goes straight to
	 * epubConverter.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,DocSaveOptions,string)"
	)
	public static void convertToDoc(String html, Configuration configuration, DocSaveOptions docSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			complete(epubConverter.convert(sourceDocument, docSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Image output is collected in the same single buffer as the other formats before one write to
	 * outputStream.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,ImageSaveOptions,ICreateStreamProvider)"
	)
	public static void convertToImage(String html, Configuration configuration, ImageSaveOptions imageSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		convertToImage(html, configuration, imageSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	@Api
	public static void convertToImage(String html, Configuration configuration, ImageSaveOptions imageSaveOptions, ICreateStreamProvider createStreamProvider) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			// ImageSaveOptions selects the image overload of epubConverter.convert; the flow
			// around it matches the DOC and PDF forms.
			complete(epubConverter.convert(sourceDocument, imageSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the string-plus-Configuration image conversion.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,ImageSaveOptions,string)"
	)
	public static void convertToImage(String html, Configuration configuration, ImageSaveOptions imageSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			complete(epubConverter.convert(sourceDocument, imageSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * PDF stream form for a string plus Configuration; it buffers in memory, then writes once,
	 * like the Url-based PDF stream form.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,PdfSaveOptions,ICreateStreamProvider)"
	)
	public static void convertToPdf(String html, Configuration configuration, PdfSaveOptions2 pdfSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		convertToPdf(html, configuration, pdfSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	@Api
	public static void convertToPdf(String html, Configuration configuration, PdfSaveOptions2 pdfSaveOptions, ICreateStreamProvider createStreamProvider) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			// Same PdfSaveOptions2 overload of epubConverter.convert as the Url form; the two
			// differ only in how the SourceDocument was built.
			complete(epubConverter.convert(sourceDocument, pdfSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the string-plus-Configuration PDF conversion.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,PdfSaveOptions,string)"
	)
	public static void convertToPdf(String html, Configuration configuration, PdfSaveOptions2 pdfSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			complete(epubConverter.convert(sourceDocument, pdfSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * XPS stream form for a string plus Configuration, built on the provider overload just below.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,XpsSaveOptions,ICreateStreamProvider)"
	)
	public static void convertToXps(String html, Configuration configuration, XpsSaveOptions xpsSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		convertToXps(html, configuration, xpsSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	@Api
	public static void convertToXps(String html, Configuration configuration, XpsSaveOptions xpsSaveOptions, ICreateStreamProvider createStreamProvider) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			// The converter writes through the caller's provider; this method keeps no reference
			// to it after returning.
			complete(epubConverter.convert(sourceDocument, xpsSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the string-plus-Configuration XPS conversion.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#4)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,Configuration,XpsSaveOptions,string)"
	)
	public static void convertToXps(String html, Configuration configuration, XpsSaveOptions xpsSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(html, configuration);
		try {
			complete(epubConverter.convert(sourceDocument, xpsSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Three-argument string form: the string alone builds the SourceDocument, with no
	 * Configuration, then output goes through the in-memory buffer to outputStream.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,DocSaveOptions,ICreateStreamProvider)"
	)
	public static void convertToDoc(String url, DocSaveOptions docSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		// The MemoryOutputProvider argument makes this call resolve to the ICreateStreamProvider
		// overload rather than the String path overload.
		convertToDoc(url, docSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	@Api
	public static void convertToDoc(String url, DocSaveOptions docSaveOptions, ICreateStreamProvider createStreamProvider) {
		// The one-argument SourceDocument constructor is used here, unlike the forms that also
		// take a Configuration.
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			complete(epubConverter.convert(sourceDocument, docSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the string-only DOC conversion.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,DocSaveOptions,string)"
	)
	public static void convertToDoc(String url, DocSaveOptions docSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			complete(epubConverter.convert(sourceDocument, docSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Image stream form for a string source without Configuration; a failed write to outputStream
	 * surfaces as a RuntimeException.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,ImageSaveOptions,ICreateStreamProvider)"
	)
	public static void convertToImage(String url, ImageSaveOptions imageSaveOptions, OutputStream outputStream) {
		MemoryStream2 memoryStream2 = new MemoryStream2();
		convertToImage(url, imageSaveOptions, new MemoryOutputProvider(memoryStream2));
		try {
			outputStream.write(memoryStream2.toArray());
		}
		catch (IOException iOException) {
			throw new RuntimeException(iOException);
		}
	}

	/**
	 * Provider form of the string-only image conversion; the source is disposed in the finally
	 * block once complete has run.
	 */
	@Api
	public static void convertToImage(String url, ImageSaveOptions imageSaveOptions, ICreateStreamProvider createStreamProvider) {
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			complete(epubConverter.convert(sourceDocument, imageSaveOptions, createStreamProvider));
		}
		finally {
			if (sourceDocument != null) {
				sourceDocument.dispose();
			}
		}
	}

	/**
	 * Path form of the string-only image conversion; the first string is the source and the last
	 * is the destination.
	 */
	@Api
	@Exported
	@Static
	@DocReference(
		exported = true,
		matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		notes = "",
		countSignature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(#3)",
		memberName = "M:Aspose.Html.Converters.Converter.ConvertEPUB",
		truncatedSignature = "",
		signature = "M:Aspose.Html.Converters.Converter.ConvertEPUB(string,ImageSaveOptions,string)"
	)
	public static void convertToImage(String url, ImageSaveOptions imageSaveOptions, String outputPath) {
		SourceDocument sourceDocument = new SourceDocument(url);
		try {
			complete(epubConverter.convert(sourceDocument, imageSaveOptions, outputPath));
		}
		finally {
			if (sourceDocument != null) {
				// Disposal here ends the source's use; the SourceDocument is local to this call,
				// so no other method holds it afterwards.
				sourceDocument.dispose();
			}
		}
	}
}
