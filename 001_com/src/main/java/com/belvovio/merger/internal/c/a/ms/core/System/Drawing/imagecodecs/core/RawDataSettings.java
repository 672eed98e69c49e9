package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IIndexedColorConverter;

/// Represents a raw pixel data settings for some operations.
/// Holds settings such as Pixel Data Format, Color Palette, etc. for images that support raw pixel data loading.
/// <see cref="PixelDataFormat"/>
/// <see cref="RasterImage.getRawDataSettings()"/>
/// 
public class RawDataSettings
{
	
	/// Pixel Data Format of the image used for raw image pixel loading operations.
	/// Default value is null.
	/// <see cref="PixelDataFormat"/>
	/// 
	private PixelDataFormat pixelDataFormat;
	
	/// Color Palette of the image used in raw image pixel loading operations.
	/// Default value is null.
	/// 
	private IColorPalette colorPalette;
	
	/// Dithering method used in raw image pixel loading operations.
	/// 
	private int ditheringMethod;
	
	/// Indexed color converter used by some image pixel loading operations.
	/// Default value is null.
	/// 
	private IIndexedColorConverter indexedColorConverter;
	
	/// Custom color converter used by some image pixel loading operations.
	/// Default value is null.
	/// 
	private IColorConverter customColorConverter;
	
	/// 
	/// Fallback index which is used to replace the index in case when palette does not contain the index.
	/// 
	private int fallbackIndex;
	
	/// 
	/// Line size which is used to force the pixel data to be compatible with one or another decoder.
	/// 
	private int lineSize;
	
	
	public PixelDataFormat getPixelDataFormat()
	{
		return pixelDataFormat;
	}
	/**
	 * Null is rejected here, but a new instance still returns null until this setter is called.
	 */
	public void setPixelDataFormat(PixelDataFormat value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		pixelDataFormat = value;
	}
	
	
	public IColorPalette getColorPalette()
	{
		return colorPalette;
	}
	/**
	 * Null is accepted and means no palette.
	 */
	public void setColorPalette(IColorPalette value)
	{
		colorPalette = value;
	}
	
	
	public int getDitheringMethod()
	{
		return ditheringMethod;
	}
	/**
	 * Any int is stored; the value is not checked against a range.
	 */
	public void setDitheringMethod(int value)
	{
		ditheringMethod = value;
	}
	
	
	public IIndexedColorConverter getIndexedColorConverter()
	{
		return indexedColorConverter;
	}
	public void setIndexedColorConverter(IIndexedColorConverter value)
	{
		indexedColorConverter = value;
	}
	
	
	public IColorConverter getCustomColorConverter()
	{
		return customColorConverter;
	}
	public void setCustomColorConverter(IColorConverter value)
	{
		customColorConverter = value;
	}
	
	
	public int getFallbackIndex()
	{
		return fallbackIndex;
	}
	/**
	 * Any int is stored, including negatives; it is not checked against the palette size.
	 */
	public void setFallbackIndex(int value)
	{
		fallbackIndex = value;
	}
	
	
	public int getLineSize()
	{
		return lineSize;
	}
	/**
	 * Any int is stored; zero is the value before it is set.
	 */
	public void setLineSize(int value)
	{
		lineSize = value;
	}
	
}
