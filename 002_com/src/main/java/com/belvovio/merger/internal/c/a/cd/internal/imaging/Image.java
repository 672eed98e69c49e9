package com.belvovio.merger.internal.c.a.cd.internal.imaging;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.b;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.Event;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.io.Stream;

import java.io.InputStream;

/** 
 Abstract class for image
 
*/
public abstract class Image extends DataStreamSupporter
{
	/** 
	 Loaded image parent. This property can be null
	 
	*/
	private Image parent;

	private IColorPalette Palette;

	/** 
	 Gets image file format from stream.
	 
	 @param stream Stream to get image file format fron.
	 @return Image format.
	*/
	public static long getFileFormat(InputStream stream)
	{
		return getFileFormat(Stream.fromJava(stream));
	}

	/** 
	 Gets image file format from stream.
	 
	 @param stream Stream to get image file format fron.
	 @return Image format.
	*/
	public static long getFileFormat(Stream stream)
	{

		// Zero is returned when no registered loader accepts the stream.
		long format = 0;
		// No load options are given. This overload also requests stream caching, because it passes
		// true to the three-argument form.
		IImageLoaderDescriptor descriptor = ImageLoadersRegistry.findLoader(stream, null);
		if (descriptor != null)
		{
			format = descriptor.getSupportedFormat();
		}

		return format;
	}

	public static final Event<b> imageEvent = new Event<b>()
	{{
		
		imageHandler = new g(this);
	}};

	/**
	 * Keep this without an initializer. The imageEvent initializer runs first and assigns it, and
	 * an explicit null here would overwrite it.
	 */
	static b imageHandler;

	/**
	 Releases all managed resources.

	 */
	protected void releaseManagedResources()
	{
		// Only the references are dropped; the parent and palette are not disposed here.
		this.parent = null;
		this.Palette = null;

		super.releaseManagedResources();
	}
}
