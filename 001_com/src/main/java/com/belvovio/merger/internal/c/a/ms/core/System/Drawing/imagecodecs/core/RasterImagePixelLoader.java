package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/// Implements the Argb32 pixel loader for a raster image.
/// 
/// 
/// Exposing the raw data loading methods of a 
/// <see cref="RasterImage"/> via the implemented <see cref="IRasterImageArgb32PixelLoader"/> interface 
/// instead of the original raster image object prevents changes of the properties of the raster image.
/// 
/// When the dispose flag passed to the constructor is true then disposing the current instance of 
/// <see cref="RasterImagePixelLoader"/> class also disposes the underlying raster image object.
/// 
public class RasterImagePixelLoader extends DisposableObject implements IRasterImageArgb32PixelLoader
{
	/// Raster image instance.
	/// 
	/// Holds a raster image instance.
	/// 
	private RasterImage rasterImage;
	/// Dispose the image.
	/// 
	/// Indicates whether the underlying raster image is disposed together with this loader.
	/// 
	private boolean disposeImage;
	
	/// Initializes a new instance of the <see cref="RasterImagePixelLoader"/> class.
	/// 
	/// 
	/// Raster image instance.
	/// 
	public RasterImagePixelLoader(RasterImage image)
	{
		// The loader does not own the image here, so disposing the loader leaves the image alive.
		this(image, false);
	}

	/// Initializes a new instance of the <see cref="RasterImagePixelLoader"/> class.
	/// 
	/// 
	/// Raster image instance.
	/// 
	/// 
	/// <b>True</b> if a memory of the underlying raster image object needs to be released.
	/// 
	public RasterImagePixelLoader(RasterImage image, boolean disposeImage)
	{
		// Validation and the ownership flag are applied in one place for both constructors.
		initialize(image, disposeImage);
	}

	/// Gets the raster image that this pixel loader is attached to.
	/// 
	/// 
	/// The raster image that this pixel loader is attached to.
	/// 
	public RasterImage getRasterImage()
	{
		return rasterImage;
	}

	/// Obtains a value indicating whether loading raw data of <see cref="Image"/> is available.
	/// 
	@Override
	public boolean isRawDataAvailable()
	{
		return rasterImage.isRawDataAvailable();
	}

	/// Gets the raw data settings.
	/// 
	/// 
	/// The <see cref="RawDataSettings"/> of the underlying raster image.
	/// 
	@Override
	public RawDataSettings getRawDataSettings()
	{
		return rasterImage.getRawDataSettings();
	}

	/// Processes the specified portion of the raw data of the current image object. 
	/// 
	/// 
	/// Specifies the rectangle of interest.
	/// 
	/// 
	/// Specifies the desired pixel data settings.
	/// 
	/// 
	/// Specifies an implementation of the <see cref="IPartialRawDataLoader"/> to perform actions with 
	/// the partial raw data.
	/// 
	@Override
	public void loadRawData(Rectangle rectangle, RawDataSettings settings, IPartialRawDataLoader loader)
	{
		// A copy is passed so the image cannot change the caller's rectangle through this call.
		rasterImage.loadRawData(rectangle.Clone(), settings, loader);
	}

	/// Processes the specified portion of the pixel data of the current image object. 
	/// 
	/// 
	/// Specifies the rectangle of interest.
	/// 
	/// 
	/// Specifies an implementation of the {@link IPartialArgb32PixelLoader} to perform 
	/// actions with the partial pixel data.
	/// 
	@Override
	public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader loader)
	{
		// A copy is passed so the image cannot change the caller's rectangle through this call.
		rasterImage.loadPartialArgb32Pixels(rectangle.Clone(), loader);
	}

	/// Releases the managed resources.
	/// The method frees the image only when the dispose flag 
	/// is set to true; otherwise the image will not be disposed.
	/// 
	@Override
	protected void releaseManagedResources()
	{
		// The image is disposed only when ownership was handed over at construction.
		if (disposeImage)
		{
			rasterImage.dispose();
		}
		// The base release runs after the image, so a failure there does not skip the image.
		super.releaseManagedResources();
	}

	/// Initializes the  current <see cref="RasterImagePixelLoader"/> instance.
	/// 
	/// 
	/// The <see cref="RasterImage"/> instance.
	/// 
	/// 
	/// Indicates whether need to dispose the underlying raster image object.
	/// 
	private void initialize(Image image, boolean disposeImage)
	{
		// A null image is rejected before the try block, so there is nothing to dispose on this
		// path.
		if (image == null)
		{
			throw new ArgumentException("image");
		}
		try
		{
			// The type check and null test below rely on a non-RasterImage giving null here.
			RasterImage result = Operators.as(image, RasterImage.class);
			if (result == null)
			{
				throw new ArgumentException("The image is not a RasterImage type.");
			}
			this.rasterImage = result;
			this.disposeImage = disposeImage;
		}
		catch (RuntimeException e)
		{
			// When ownership was passed in, the image is disposed even though construction fails,
			// so it is not leaked.
			if (disposeImage)
			{
				image.dispose();
			}
			// The original exception is rethrown unchanged after cleanup.
			throw e;
		}

	}

}
