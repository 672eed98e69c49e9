/*
 * Abstract base for images that also hosts static format detection for streams. getFileFormat
 * wraps the stream in a temporary StreamContainer and asks the registered loader descriptors
 * whether they can load it. It then either calls the accepting loader's probeFormat or falls back
 * to StreamUtils.detectFormat mapped through toFileFormat. Each phase creates its own container
 * and, in a finally block, releases any stream binding, rewinds the container and disposes it.
 * Disposal clears the parent and palette, releases the container and, unless load options say
 * otherwise, calls releaseContents.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.runtime.Array2;
import com.belvovio.merger.internal.c.a.cd.internal.formats.StreamUtils;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.StreamBinding;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.StreamDisposer;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.cd.system.io.Stream;

import java.io.InputStream;

/** 
 Base image instance class.
*/
public abstract class Image extends DataStreamSupporter
{
	private Image parent;
	private IColorPalette colorPalette;

	/** 
	 Gets file format of opened data stream.
	 
	 @param stream The input stream with some image data.
	 @return The image file format of the stream data.
	*/
	public static long getFileFormat(InputStream stream)
	{
		return getFileFormat_internalized(Stream.fromJava(stream));
	}

	static long getFileFormat_internalized(Stream stream)
	{
		long format = 0L; // Undefined
		IImageLoaderDescriptor loader = null;
		StreamContainer container = new StreamContainer(stream);
		synchronized (container.getSyncRoot())
		{
			try
			{
				// try to select the loader which is able to load the image

				List<IImageLoaderDescriptor> loadersToProbe = new List<IImageLoaderDescriptor>();
				loadersToProbe.addRange(Array2.toEnumerable(ImageLoadersRegistry.getRegisteredDescriptors()));

				// Walks from the end, so the most recently registered loader that accepts the
				// stream wins.
				for (int counter = loadersToProbe.size() - 1; counter >= 0; counter--)
				{
					IImageLoaderDescriptor probe = loadersToProbe.get_Item(counter);

					// Rewinds before every probe so each loader reads from the start, however far
					// the previous one read.
					container.seekBegin();
					if (probe.canLoad(container, null))
					{
						loader = probe;
						break;
					}
				}
			}
			finally
			{
				if (!container.isStreamDisposedOnClose())
				{
					StreamBinding binding = null;
					StreamBinding[] tempOut_binding = new StreamBinding[1];
					if (StreamBinding.tryGet(container, tempOut_binding))
					{
						binding = tempOut_binding[0];
						StreamDisposer.getInstance().release(binding);
					}
					else
					{
						binding = tempOut_binding[0];
					}
				}

				// Rewinds before disposal so the next phase starts at position zero.
				container.seekBegin();
				container.dispose();
			}
		}

		if (loader == null)
		{
			// use default loader

			container = new StreamContainer(stream);
			synchronized (container.getSyncRoot())
			{
				try
				{
					container.seekBegin();
					format = toFileFormat(StreamUtils.detectFormat(stream));
					format = format == 0 ? 0L : format;
				}
				finally
				{
					if (!container.isStreamDisposedOnClose())
					{
						StreamBinding binding = null;
						StreamBinding[] tempOut_binding2 = new StreamBinding[1];
						if (StreamBinding.tryGet(container, tempOut_binding2))
						{
							binding = tempOut_binding2[0];
							StreamDisposer.getInstance().release(binding);
						}
						else
						{
							binding = tempOut_binding2[0];
						}
					}

					container.seekBegin();
					container.dispose();
				}
			}
		}
		else
		{
			container = new StreamContainer(stream);
			// Locks the container object itself, not getSyncRoot as the other two phases do.
			synchronized (container)
			{
				try
				{
					format = loader.probeFormat(stream);
				}
				finally
				{
					if (!container.isStreamDisposedOnClose())
					{
						StreamBinding binding = null;
						StreamBinding[] tempOut_binding3 = new StreamBinding[1];
						if (StreamBinding.tryGet(container, tempOut_binding3))
						{
							binding = tempOut_binding3[0];
							StreamDisposer.getInstance().release(binding);
						}
						else
						{
							binding = tempOut_binding3[0];
						}
					}

					container.seekBegin();
					container.dispose();
				}
			}
		}

		return format;
	}

	private static long toFileFormat(long bitmapFormat)
	{
		// The cast keeps the low 32 bits. Each matched flag is a single bit: 16 becomes 5 (Png)
		// and 512 becomes 9 (Jpeg2000), while 1, 128 or a combined flag such as 6 becomes 0.
		switch ((int)bitmapFormat)
		{
			case 2:
				return 2L; // Bmp
			case 4:
				return 3L; // Gif
			case 8:
				return 4L; // Jpeg
			case 16:
				return 5L; // Png
			case 32:
				return 6L; // Tiff
			case 64:
				return 7L; // Psd
			case 512:
				return 9L; // Jpeg2000
			default:
				return 0L; // Undefined
		}
	}

	protected LoadOptions loadOptions;

	/** 
	 Releases the resources.
	*/
	@Override
	protected void releaseManagedResources()
	{
		// References are dropped before the base class disposes the stream container.
		this.parent = null;
		this.colorPalette = null;
		super.releaseManagedResources();

		// A null loadOptions counts as unload-on-dispose.
		if (loadOptions == null || loadOptions.getUnloadOnDispose())
		{
			releaseContents();

			// Force garbage collection to clean up related resources
			java.lang.System.gc();
			java.lang.System.runFinalization();

			java.lang.Thread.yield();
		}
	}

	/** 
	 Allows to implement dispose instance logic.
	*/
	protected void releaseContents()
	{
	}
}
