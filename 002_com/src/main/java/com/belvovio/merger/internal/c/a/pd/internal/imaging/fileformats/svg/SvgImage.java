package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Image;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Size;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.SvgImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.MetafileOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.PdfOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.SvgOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.SvgRasterizationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.loading.Disposer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.loading.FileDataLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgloading.SvgDataLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.streams.StreamWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.streams.NonDisposableStream;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgdom.SvgDocument;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgexport.SvgExporter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.units.UnitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.vector.VectorDocument;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.vector.VectorGroup;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transforms.TransformMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.TextEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.CmxSession;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.IntConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.sizes.FloatSize;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.rasterization.Rasterizer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typing.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.FileStream;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.StreamReader;

import java.io.InputStream;

/**
 * Represents a scalable vector image from svg.
 */
public final class SvgImage extends Image
{
	/**
	 * Image height in pixels
	 */
	private int height;
	/**
	 * Image width in pixels
	 */
	private int width;
	/**
	 * The svg data loader
	 */
	private SvgDataLoader dataLoader;
	private SvgOptions options;
	private boolean cached = false;

	/**
	 * Initializes a new instance of the SvgImage class from path
	 * 
	 * @param path
	 *            String containing path to input file
	 */
	public SvgImage(String path)
	{
		// A null path is rejected before any file access is attempted.
		super();

		if (path == null)
		{
			throw new ArgumentNullException("path");
		}

		initialize(new FileDataLoader(path));
	}

	/**
	 * Initializes a new instance of the SvgImage class from stream.
	 * 
	 * @param imageStream
	 *            A stream containing source data.
	 */
	public SvgImage(InputStream imageStream)
	{
		this(Stream.fromJava(imageStream));
	}

	public static SvgImage fromStream(Stream imageStream)
	{
		return new SvgImage(imageStream);
	}

	/**
	 * Initializes a new instance of the SvgImage class from stream
	 * 
	 * @param imageStream
	 *            A stream containing source data.
	 */
	private SvgImage(Stream imageStream)
	{
		// The document is parsed first; a null result means parsing failed, and the loader is then
		// built over the raw underlying stream.
		SvgDataLoader dataLoader = null;
		if (imageStream == null)
		{
			throw new ArgumentNullException("stream");
		}
		StreamContainer streamContainer = new StreamContainer(imageStream);
		try
		{
			SvgDocument svgParserCallback = parseDocument(streamContainer);
			dataLoader = svgParserCallback != null ? new SvgDataLoader(svgParserCallback, null)
					: new SvgDataLoader(streamContainer.getUnderlyingStream(), null);
		}
		finally
		{
			// The caller's stream is disposed after loading unless it is a NonDisposableStream;
			// callers that must keep their stream open need to wrap it.
			if (!(imageStream instanceof NonDisposableStream))
			{
				Disposer.dispose(streamContainer);
			}
		}

		// Width and height come from the loader, not from the stream.
		initialize(dataLoader, dataLoader.getWidth(), dataLoader.getHeight());
	}

	/**
	 * Initializes a new instance of the SvgImage class.
	 * 
	 * @param width
	 *            The svg image width.
	 * @param height
	 *            The svg image height.
	 */
	public SvgImage(
			int width,
			int height)
	{
		this(new SvgOptions(), width, height);
	}

	/**
	 * Initializes a new instance of the SvgImage class.
	 * 
	 * @param exportOptions
	 *            The export options.
	 * @param width
	 *            The svg image width.
	 * @param height
	 *            The svg image height.
	 */
	public SvgImage(
			SvgOptions exportOptions,
			int width,
			int height)
	{
		// No data loader is set here, so getVectorDocument returns null, while getRasterImage,
		// cacheData and resize dereference a null loader.
		this.options = exportOptions;
		this.width = width;
		this.height = height;
	}

	/**
	 * Initializes a new instance of the SvgImage class.
	 * 
	 * @param width
	 *            The svg image width.
	 * @param height
	 *            The svg image height.
	 * @param dataLoader
	 *            The data loader.
	 */
	private SvgImage(
			int width,
			int height,
			IRasterImageArgb32PixelLoader dataLoader)
	{
		// The loader must be an SvgDataLoader; initialize throws SvgImageException otherwise.
		initialize(dataLoader, width, height);
	}

	/**
	 * Creates the specified svg image.
	 * 
	 * @param width
	 *            The svg image width.
	 * @param height
	 *            The svg image height.
	 * @param dataLoader
	 *            The data loader.
	 * @return Returns SvgImage.
	 */
	public static SvgImage create(
			int width,
			int height,
			IRasterImageArgb32PixelLoader dataLoader)
	{
		return new SvgImage(width, height, dataLoader);
	}

	/**
	 * Saves vector data in svg format.
	 * 
	 * @param stream
	 *            The output stream.
	 * @param image
	 *            The image containing vector data to save.
	 * @param exportOptions
	 *            The saving options.
	 * @param bounds
	 *            The bounds.
	 */
	public static void saveSvg(
			Stream stream,
			SvgImage image,
			SvgOptions exportOptions,
			Rectangle bounds)
	{
		// The SVG writer is initialized before the exporter is built. The bounds argument plays no
		// part in the export.
		com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgprocessing.SvgWriter.ensureInitialized();
		final SvgExporter exporter = new SvgExporter(stream, exportOptions.getResourceHandler());

		exporter.export(image.getVectorDocument(), exportOptions.getTextAsShapes(), image, exportOptions
				.getVectorRasterizationOptions());
	}

	/**
	 * Saves pixel data in svg format.
	 * 
	 * @param stream
	 *            The output stream.
	 * @param image
	 *            The image containing pixel data to save.
	 * @param exportOptions
	 *            The saving options.
	 * @param bounds
	 *            The bounds.
	 */
	public static void saveRaster(
			Stream stream,
			RasterImage image,
			SvgOptions exportOptions,
			Rectangle bounds)
	{
		// The options must be SvgRasterizationOptions with a positive page width and height, or an
		// ArgumentException is thrown before any rasterizing.
		SvgRasterizationOptions rasterizationOptions = IntegerConverter
				.asType(exportOptions.getVectorRasterizationOptions(), SvgRasterizationOptions.class);
		if (rasterizationOptions == null)
		{
			throw new ArgumentException("VectorRasterizationOptions is not SvgRasterizationOptions");
		}

		if ((rasterizationOptions.getPageWidth() <= 0) || (rasterizationOptions.getPageHeight() <= 0))
		{
			throw new ArgumentException("Page size incorrect.");
		}

		final Rasterizer rasterizer = new Rasterizer(image, 1);

		final String svg = com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgprocessing.SvgWriter.write(
				rasterizer.rasterize(rasterizationOptions), false,
				exportOptions.getResourceHandler(), exportOptions.getTextAsShapes());
		// The default encoding is used here, the same one parseDocument reads with, so saved text
		// loads back unchanged.
		final byte[] data = TextEncoding.getDefaultEncoding().getBytes(svg);
		stream.write(data, 0, data.length);
	}

	public static SvgDocument parseDocument(StreamContainer streamContainer)
	{
		// The whole stream is read from position 0 whatever its current position. The length is
		// cast to int, so streams beyond Integer.MAX_VALUE bytes do not fit.
		streamContainer.seekBegin();
		streamContainer.getUnderlyingStream().setPosition(0);

		byte[] bytes = new byte[(int) streamContainer.getUnderlyingStream().getLength()];
		streamContainer.getUnderlyingStream().read(bytes, 0, bytes.length);
		MemoryStream stream = new MemoryStream(bytes);
		try
		{
			StreamReader streamReader = new StreamReader(stream, TextEncoding.getDefaultEncoding());
			try
			{
				String svgText = streamReader.readToEnd();
				SvgDocument exceptionCallback = null;
				try
				{
					exceptionCallback = com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svgprocessing.SvgParser
							.parse(svgText);
				}
				catch (RuntimeException ex)
				{
					// Any parse failure returns null instead of throwing; the stream constructor
					// relies on this to fall back to the raw-stream loader.
					return null;
				}

				exceptionCallback.fileName = getFileName(streamContainer.getUnderlyingStream());
				return exceptionCallback;
			}
			finally
			{
				streamReader.close();
			}
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * StreamWrapper layers are unwrapped recursively until a FileStream is found; any other stream
	 * yields an empty name.
	 */
	private static String getFileName(Stream stream)
	{
		FileStream fileStream = IntegerConverter.asType(stream, FileStream.class);
		if (fileStream != null)
		{ return fileStream.getName(); }

		StreamWrapper cachedStreamWrapper = IntegerConverter.asType(stream, StreamWrapper.class);
		if (cachedStreamWrapper != null)
		{
			return getFileName(cachedStreamWrapper.getSourceStream());
		}

		return StringFormatter.Empty;
	}

	@Override
	public boolean isCached()
	{
		return cached;
	}

	@Override
	public int getBitsPerPixel()
	{
		throw new NotImplementedException();
	}

	@Override
	public int getHeight()
	{
		return this.height;
	}

	@Override
	public int getWidth()
	{
		return this.width;
	}

	@Override
	public long getFileFormat()
	{
		return 16384L;
	}

	public Image getRasterImage()
	{
		return dataLoader.getRasterImage();
	}

	public VectorDocument getVectorDocument()
	{
		VectorDocument result = null;
		if (dataLoader != null)
		{
			result = dataLoader.getVectorDocument();
		}

		return result;
	}

	@Override
	public ImageOptionsBase getDefaultOptions(Object[] args)
	{

		// The arguments are expected to be exactly {background Color, page width, page height}. A
		// wrong count or a failed conversion of any element falls back to the base defaults.
		if (args.length != 3)
		{
			return super.getDefaultOptions(args);
		}

		Color backgroundColor = new Color();
		try
		{
			IntegerConverter.castTo(args[0], Color.class).CloneTo(backgroundColor);
		}
		catch (RuntimeException e)
		{
			return super.getDefaultOptions(args);
		}

		int pageWidth = 0;
		try
		{
			pageWidth = IntConverter.toInt32(args[1]);
		}
		catch (RuntimeException e)
		{
			return super.getDefaultOptions(args);
		}

		int pageHeight = 0;
		try
		{
			pageHeight = IntConverter.toInt32(args[2]);
		}
		catch (RuntimeException e)
		{
			return super.getDefaultOptions(args);
		}

		SvgRasterizationOptions rasterizationOptions = new SvgRasterizationOptions();
		rasterizationOptions.setBackgroundColor(backgroundColor);
		rasterizationOptions.setPageWidth(pageWidth);
		rasterizationOptions.setPageHeight(pageHeight);
		return rasterizationOptions;

	}

	/**
	 * Performs data caching into memory.
	 */
	@Override
	public void cacheData()
	{
		verifyNotDisposed();
		if (!cached)
		{
			// Rasterization options set earlier are cleared before caching. The cached flag is set
			// only after caching succeeds, so a failure can be retried.
			dataLoader.setRasterizationOptions((VectorRasterizationOptions) null);
			getRasterImage().cacheData();
			cached = true;
		}
	}

	/**
	 * Saves the image data to the specified stream in svg format.
	 * 
	 * @param stream
	 *            The stream where the image will be saved.
	 */
	@Override
	synchronized protected void saveData(Stream stream)
	{
		SvgRasterizationOptions rasterzationOptions = new SvgRasterizationOptions();
		// The page size equals the current image size, so after resize(200, 100) the SVG page is
		// 200 by 100.
		rasterzationOptions.setPageSize(Size.to_SizeF(this.getSize()));
		SvgOptions exportOptions = new SvgOptions();
		exportOptions.setVectorRasterizationOptions(rasterzationOptions);

		saveSvg(stream, this, exportOptions, this.getBounds());
	}

	/**
	 * Gets the image to save with the specified options.
	 * 
	 * @param saveOptions
	 *            The save options.
	 * @return This image for pdf, svg and metafile options, otherwise the
	 *         raster image.
	 */
	@Override
	protected Image getImageForSaving(ImageOptionsBase saveOptions)
	{
		// PDF, SVG and metafile output keep the vector image. Every other format gets the raster
		// image, with the save options' rasterization settings applied.
		Image result = IntegerConverter.isType(saveOptions, PdfOptions.class) ||
				IntegerConverter.isType(saveOptions, SvgOptions.class) ||
				IntegerConverter.isType(saveOptions, MetafileOptions.class) ? this : getRasterImage();

		if (result == this.getRasterImage())
		{
			setRasterizationOptions(saveOptions.getVectorRasterizationOptions());
		}

		return result;
	}

	/**
	 * Resizes the image.
	 * 
	 * @param newWidth
	 *            New image width.
	 * @param newHeight
	 *            New image height.
	 * @param method
	 *            The method to use when resampling
	 */
	@Override
	public void resize(
			int newWidth,
			int newHeight,
			int method)
	{
		// The raster copy is resized first, then the vector document is scaled to match.
		this.width = newWidth;
		this.height = newHeight;
		getRasterImage().resize(newWidth, newHeight);

		// vector resizing
		VectorDocument vectorDocument = getVectorDocument();
		final int documentWidth = vectorDocument.getWidth();
		final int documentHeight = vectorDocument.getHeight();
		// The cast to float keeps the fraction: a 100-wide document resized to 250 gives scaleX
		// 2.5. A zero document size gives an infinite scale, not an exception.
		float scaleX = (float) newWidth / documentWidth;
		float scaleY = (float) newHeight / documentHeight;
		vectorDocument.setSize(new FloatSize((float) UnitConverter.convertLength(documentWidth) * scaleX, (float) UnitConverter
				.convertLength(documentHeight) * scaleY));

		int objectsCount = vectorDocument.getObjectCount();
		VectorGroup group = null;
		// A lone VectorGroup is scaled in place. Otherwise all objects are moved into a new group
		// with an identity transform, so a single scale covers them all.
		if (objectsCount == 1 && IntegerConverter.isType(vectorDocument.getObject(0), VectorGroup.class))
		{
			group = (VectorGroup) ((vectorDocument.getObject(0) instanceof VectorGroup)
					? vectorDocument.getObject(0) : null);
		}
		else
		{
			group = new VectorGroup();
			group.setTransform(new TransformMatrix());
			// attach objects to new group
			for (int i = 0; i < objectsCount; i++)
			{
				group.addObject(vectorDocument.getObject(i));
			}
			// detach objects from document
			vectorDocument.clearObjects();
			// attach group to document
			vectorDocument.addObject(group);
		}
		// Scaling multiplies onto the group's existing transform, so repeated resizes accumulate.
		group.getTransform().scale(scaleX, scaleY, 1);
	}

	/**
	 * Resizes the image.
	 * 
	 * @param newWidth
	 *            New image width.
	 * @param newHeight
	 *            New image height.
	 */
	@Override
	public void resize(
			int newWidth,
			int newHeight,
			ImageResizeSettings settings)
	{
		// The resize settings are ignored; the call always goes through resize with method 0.
		resize(newWidth, newHeight, 0);
	}

	/**
	 * Rotates, flips, or rotates and flips the image.
	 * 
	 * @param rotateFlipType
	 *            A enum tells how to rotate and flip the image.
	 */
	@Override
	public void rotateFlip(int rotateFlipType)
	{
		throw new NotImplementedException();
	}

	/**
	 * Sets the image palette.
	 * 
	 * @param palette
	 *            The image palette.
	 * @param updateColors
	 *            if set to true update palette colors.
	 */
	@Override
	public void setPalette(
			IColorPalette palette,
			boolean updateColors)
	{
		throw new NotImplementedException();
	}

	/**
	 * Initializes the svg image instance.
	 * 
	 * @param dataLoader
	 *            The data loader.
	 */
	private void initialize(FileDataLoader dataLoader)
	{
		// For file input, the dimensions come from the loader's source image.
		initialize(dataLoader, dataLoader.getSourceImage().getWidth(), dataLoader.getSourceImage()
				.getHeight());
	}

	/**
	 * Initializes the svg image
	 * 
	 * @param dataLoader
	 *            The data dataLoader
	 * @param width
	 *            The svg image width.
	 * @param height
	 *            The svg image height.
	 */
	private void initialize(IRasterImageArgb32PixelLoader dataLoader, int width, int height)
	{
		this.width = width;
		this.height = height;
		// Every initialize call replaces the options with fresh defaults.
		this.options = new SvgOptions();
		this.dataLoader = IntegerConverter.asType(dataLoader, SvgDataLoader.class);
		if (this.dataLoader == null)
		{
			throw new SvgImageException(
					"Can\'t initialize SVG image with data loader other than SvgDataLoader");
		}
	}

	/**
	 * Sets the rasterization options.
	 * 
	 * @param value
	 *            The new rasterization options.
	 */
	synchronized public void setRasterizationOptions(VectorRasterizationOptions value)
	{
		dataLoader.setRasterizationOptions(value);
	}

	@Override
	public void attachSource(Object source)
	{
		// The source is attached to the raster image before the base image.
		if (getRasterImage() != null)
		{
			getRasterImage().attachSource(source);
		}
		super.attachSource(source);
	}

	@Override
	protected void releaseManagedResources()
	{
		if (dataLoader != null)
		{
			// The raster image is disposed here only when it is a CmxSession.
			final CmxSession cmxSession = IntegerConverter
					.asType(dataLoader.getRasterImage(), CmxSession.class);
			if (cmxSession != null)
			{

				cmxSession.dispose();
			}
		}
		super.releaseManagedResources();
	}
}
