/*
 * Exposes static entry points that convert an HTML or SVG markup string into Doc, image, PDF or
 * XPS output. Every convert method wraps the string in an HtmlStringSource, hands it to the shared
 * static svgConverter and passes the converter's result to processResult. The source can carry the
 * markup alone, the markup with a base URI, or both with a Configuration. Overloads taking an
 * OutputStream render into an in-memory stream through MemoryOutputProvider and copy the bytes out
 * only after conversion returns. The String-path and ICreateStreamProvider overloads give the
 * destination straight to the converter. ScriptScope binds an integer property to a
 * Configuration's security value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.output.MemoryOutputProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.marker.Api;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds the converters for EPUB, HTML, MHTML, SVG, template and Markdown input.
 */
@Api @Exported @Static
@DocReference(active = true, matchMode = "origin", alias = "", shortSignature = "", memberName = "", note = "", id = "T:Aspose.Html.Converters.Converter")
public class Converter
{
	/**
	 * Static, so a single instance serves every caller in the process.
	 */
	@Internal2 @Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._epubConverter")
	private static EpubConverter epubConverter;

	@Internal2 @Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._htmlConverter")
	private static HtmlConverter htmlConverter;

	@Internal2 @Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
	private static MhtmlConverter mhtmlConverter;

	/**
	 * Every convertSVG and convertSVGWithBaseUri method here calls this one instance, so it must
	 * be set before any of them runs; if it is null, the first call fails with a
	 * NullPointerException.
	 */
	@Internal2 @Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._svgConverter")
	private static SVGConverter svgConverter;

	/**
	 * Created during class initialization, so it exists before any static method of this class
	 * runs.
	 */
	@Internal2 @Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter._templateConverter")
	private static TemplateConverter templateConverter = new TemplateConverterImpl();

	/**
	 * Final, so it is assigned exactly once while the class initializes and cannot be swapped
	 * afterwards.
	 */
	@Internal2 @Constant @Static
	@DocReference(id = "F:Aspose.Html.Converters.Converter.markdownConverter")
	private static final MarkdownConverter markdownConverter;

	/**
	 * Integer property whose reads and writes go through callbacks handed to PropertyBase rather
	 * than a plain field.
	 */
	@Internal2
	@DocReference(id = "T:Aspose.Html.Converters.Converter.ScriptScope")
	private static class ScriptScope extends PropertyBase<Integer>
	{
		/**
		 * General form: the caller supplies the read callback, the write callback and the starting
		 * value directly.
		 */
		public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value)
		{
			// Passes all three arguments through unchanged.
			super(getter, setter, value);
		}

		/**
		 * The getter and setter capture configuration, so they act on that object each time they
		 * run. The initial value sets bit 0x80 with a bitwise OR, so a security value of 0x01
		 * gives 0x81, while one that already has the bit, such as 0x81, stays 0x81.
		 */
		public ScriptScope(final Configuration configuration)
		{
			// Scope value: the configuration's current security flags with 0x80 added.
			super(new Producer()
			{
				public Integer read()
				{
					// Reads the security value at call time, without the 0x80 bit that the initial
					// value carries.
					return configuration.getSecurity();
				}

				@Override
				public Object invoke()
				{
					// The untyped Producer entry point delegates to read, so both return the same
					// Integer.
					return read();
				}
			}, new AttrListener<Integer>()
			{
				@Override
				public void invoke(Integer value)
				{
					// Writes the value back exactly as given; no bit is added or removed on this
					// path.
					configuration.setSecurity(value);
				}
			}, Integer.valueOf(configuration.getSecurity() | 0x80));
		}
	}

	/**
	 * Buffers the XPS result in memory and then writes it to stream in one call. If conversion
	 * throws, nothing reaches stream. The method neither flushes nor closes stream, so the caller
	 * keeps ownership of it.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,XpsSaveOptions,ICreateStreamProvider)")
	public static void convertSVG(String html, XpsSaveOptions options, OutputStream stream)
	{
		// Renders into memory first, then copies the bytes to the stream.
		MemoryStream2 output = new MemoryStream2();

		// Reuses the provider overload so there is one conversion path; the memory provider
		// collects what the converter emits into output.
		convertSVG(html, options, new MemoryOutputProvider(output));

		try
		{
			// The whole rendered result is held in memory before this single write, so memory use
			// grows with output size.
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			// IOException is checked, so it is rethrown unchecked to keep the public signature
			// free of throws clauses; the original stays attached as the cause.
			throw new RuntimeException(e);
		}
	}
	/**
	 * Builds the source from the markup alone, with no base URI or configuration.
	 */
	@Api public static void convertSVG(String html, XpsSaveOptions options, ICreateStreamProvider provider)
	{
		// The converter's result goes to processResult instead of being returned, which is why
		// every convert method is void.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html), options, provider));
	}

	/**
	 * The converter receives the file path itself, so no in-memory buffering happens on this path.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#3)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,XpsSaveOptions,string)")
	public static void convertSVG(String html, XpsSaveOptions options, String outputPath)
	{
		processResult(svgConverter.convertSVG(new HtmlStringSource(html), options, outputPath));
	}

	/**
	 * Buffered Doc variant with a base URI and a Configuration, using the same
	 * render-to-memory-then-write steps as the XPS overload above.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,DocSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, DocSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Because options has the static type DocSaveOptions, overload resolution picks the
		// provider method with the same options type.
		convertSVGWithBaseUri(html, baseUri, configuration, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			// A failed write surfaces as a RuntimeException; bytes already written before the
			// failure are not undone.
			throw new RuntimeException(e);
		}
	}
	/**
	 * The three-argument source carries baseUri and configuration to the converter along with the
	 * markup.
	 */
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, DocSaveOptions options, ICreateStreamProvider provider)
	{
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,DocSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, DocSaveOptions options, String outputPath)
	{
		// Path form of the Doc conversion with base URI and Configuration; the converter writes to
		// outputPath itself.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, outputPath));
	}

	/**
	 * Image output follows the same buffer-then-copy steps; whatever the memory provider gathered
	 * is written to stream in one call.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,ImageSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, ImageSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Dispatches to the ImageSaveOptions provider overload by the static type of options.
		convertSVGWithBaseUri(html, baseUri, configuration, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, ImageSaveOptions options, ICreateStreamProvider provider)
	{
		// Same source construction as the Doc variant; only the options type differs.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,ImageSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, ImageSaveOptions options, String outputPath)
	{
		// The converter resolves and writes outputPath itself; nothing is buffered here.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, outputPath));
	}

	/**
	 * PDF variant of the buffered overload; stream receives bytes only if conversion returns
	 * normally.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,PdfSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, PdfSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Goes through the PdfSaveOptions provider overload, which builds the three-argument
		// source.
		convertSVGWithBaseUri(html, baseUri, configuration, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, PdfSaveOptions options, ICreateStreamProvider provider)
	{
		// Markup, base URI and Configuration travel together in one source object.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,PdfSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, PdfSaveOptions options, String outputPath)
	{
		// Path form for PDF output with a base URI and a Configuration.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, outputPath));
	}

	/**
	 * XPS variant with a Configuration; as in the other buffered forms, stream is not closed here.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,XpsSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, XpsSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Routes to the XpsSaveOptions provider overload that takes a Configuration.
		convertSVGWithBaseUri(html, baseUri, configuration, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, XpsSaveOptions options, ICreateStreamProvider provider)
	{
		// The converter writes through the caller's provider directly, with no intermediate
		// buffer.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#5)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,Configuration,XpsSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, Configuration configuration, XpsSaveOptions options, String outputPath)
	{
		// Path form for XPS output with a base URI and a Configuration.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri, configuration), options, outputPath));
	}

	/**
	 * Doc variant without a Configuration; the render-to-memory-then-write steps match the others.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,DocSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, DocSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Picks the four-argument DocSaveOptions provider overload, which builds a source without
		// a Configuration.
		convertSVGWithBaseUri(html, baseUri, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	/**
	 * The two-argument source carries only the markup and baseUri; no Configuration is passed to
	 * the converter.
	 */
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, DocSaveOptions options, ICreateStreamProvider provider)
	{
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,DocSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, DocSaveOptions options, String outputPath)
	{
		// Path form for Doc output with only a base URI.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, outputPath));
	}

	/**
	 * Image variant without a Configuration, buffered in memory before being copied to stream.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,ImageSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, ImageSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		convertSVGWithBaseUri(html, baseUri, options, new MemoryOutputProvider(output));

		try
		{
			// Written in a single call after conversion has fully returned.
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	/**
	 * Builds a markup-plus-base-URI source for image output.
	 */
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, ImageSaveOptions options, ICreateStreamProvider provider)
	{
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,ImageSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, ImageSaveOptions options, String outputPath)
	{
		// Path form for image output with only a base URI.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, outputPath));
	}

	/**
	 * PDF variant without a Configuration; the caller keeps ownership of stream.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,PdfSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, PdfSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Dispatches to the PdfSaveOptions provider overload without a Configuration.
		convertSVGWithBaseUri(html, baseUri, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, PdfSaveOptions options, ICreateStreamProvider provider)
	{
		// The same two-argument source as the Doc and image forms, paired with PDF options.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, provider));
	}

	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,PdfSaveOptions,string)")
	public static void convertSVGWithBaseUri(String html, String baseUri, PdfSaveOptions options, String outputPath)
	{
		// Path form for PDF output with only a base URI.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, outputPath));
	}

	/**
	 * XPS variant without a Configuration, with the same buffering and error wrapping as the other
	 * stream forms.
	 */
	@Api @Exported @Static
	@DocReference(active = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", shortSignature = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)", memberName = "M:Aspose.Html.Converters.Converter.ConvertSVG", note = "", id = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,XpsSaveOptions,ICreateStreamProvider)")
	public static void convertSVGWithBaseUri(String html, String baseUri, XpsSaveOptions options, OutputStream stream)
	{
		MemoryStream2 output = new MemoryStream2();

		// Dispatches to the XpsSaveOptions provider overload that builds a source without a
		// Configuration.
		convertSVGWithBaseUri(html, baseUri, options, new MemoryOutputProvider(output));

		try
		{
			stream.write(output.toArray());
		}
		catch (IOException e)
		{
			// The IOException stays attached as the cause of the unchecked exception.
			throw new RuntimeException(e);
		}
	}
	/**
	 * Builds a markup-plus-base-URI source for XPS output.
	 */
	@Api public static void convertSVGWithBaseUri(String html, String baseUri, XpsSaveOptions options, ICreateStreamProvider provider)
	{
		// As in every other overload, the converter's result goes to processResult.
		processResult(svgConverter.convertSVG(new HtmlStringSource(html, baseUri), options, provider));
	}
}
