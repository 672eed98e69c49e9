/*
 * Keeps a static list of image loader descriptors and picks the one that accepts a stream. The
 * static initializer runs registerLoaders, which finds classes in TiffLoaderUtils's package whose
 * first interface is c and calls register on a new instance of each. findLoader wraps the stream
 * in a StreamContainer, rewinds it before each loader's canLoad test, and returns the first match
 * or null. Its finally block rewinds and disposes the container whatever the outcome.
 */
package com.belvovio.merger.internal.c.a.cd.internal.imaging;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.bs;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.bt;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.hh.a_2;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.hh.c;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.loaders.TiffLoaderUtils;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.io.FileStream;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.io.Stream;

/** 
 Image loaders registry.
 
*/
public class ImageLoadersRegistry
{
	/**
	 * Searched from the end, so a descriptor added later is tried before one added earlier.
	 */
	private static final List<IImageLoaderDescriptor> loaders = new List<IImageLoaderDescriptor>();
	
	/**
	 * One global lock, so findLoader calls run one at a time across all streams.
	 */
	private static Object lock=new Object();

	/** 
	 Static constructor.
	 
	*/
	static
	{
		registerLoaders();
	}

	/** 
	 Finds the correct image loader for specified file and  location container.
	 
	 @param stream The source stream.
	 @param options The load options.
	 @return Loader for specified location container.
	*/
	public static IImageLoaderDescriptor findLoader(Stream stream, LoadOptions options)
	{
		// Caching defaults to true.
		return findLoader(stream, options, true);
	}

	/** 
	 Finds the correct image loader for specified file and  location container.
	 
	 @param stream The source stream.
	 @param options The load options.
	 @param cacheStream whether the stream need caching
	 @return Loader for specified location container.
	*/
	public static IImageLoaderDescriptor findLoader(Stream stream, LoadOptions options, boolean cacheStream)
	{
		synchronized(lock) {
			synchronized (bs.a(stream, new Object())) {

				bs[] bufferedStream = {null};
				// bs.a returns a flag and fills the one-element array, from which bstream is read.
				boolean isBufferedStream = bs.a((Object) stream, bufferedStream);
				bs bstream = bufferedStream[0];

				// The flag is checked first, so a null bstream is never dereferenced. Otherwise
				// the stream keeps its current position, which becomes the container's start
				// position.
				if (isBufferedStream && bstream.b() instanceof FileStream &&
						!bstream.c()) {
					stream.setPosition(0);
				}

				StreamContainer streamContainer = new StreamContainer(stream);
				try {
                    for (int i = loaders.size() - 1; i >= 0; i--) {
                        IImageLoaderDescriptor descr = loaders.get_Item(i);
                        synchronized (streamContainer.getSyncRoot()) {
                            // A previous canLoad may have moved the stream, so it is rewound to
                            // the start position before each test.
                            streamContainer.seekBegin();
                            if (descr.canLoad(streamContainer, options)) {
                                return descr;
                            }
                        }
                    }
					return null;
				} finally {
					synchronized (streamContainer.getSyncRoot()) {
						// The container here was built with disposeStreamOnClose false, so in
						// practice this depends only on cacheStream.
						if (!streamContainer.isStreamDisposedOnClose() && cacheStream) {
							bs[] _bufferedStream = {null};
							boolean _isBufferedStream = bs.a(streamContainer, _bufferedStream);
							bs _bstream = _bufferedStream[0];

							if (_isBufferedStream) {
								bt.a().a(_bstream);
							}
						}
					}

					// Rewinding before dispose hands the stream back at the position it had when
					// the container was built.
					streamContainer.seekBegin();
					streamContainer.dispose();
				}
			}
		}
	}

	private static void registerLoaders()
	{		
			// The filter's first method rejects TiffLoaderUtils itself and accepts a type only
			// when its first declared interface is c.
			Class<?>[] loaderTypesList = a_2.a(TiffLoaderUtils.class.getPackage(), TiffLoaderUtils.class, new a_2.b()
			{
				@Override
				public boolean a(Class type) {
					if (type.equals(TiffLoaderUtils.class))
						return false;

					Class[] interfaces = type.getInterfaces();
					if (interfaces.length > 0 && interfaces[0].equals(c.class))
						return true;

					return false;
				}

				@Override
				public boolean a() {
					return true;
				}
			});
			
			for(Class<?> loaderType : loaderTypesList){
				// InstantiationException and IllegalAccessException are ignored and that class is
				// skipped. Other exceptions from a constructor or register escape the static
				// initializer.
				try {
					((c)loaderType.newInstance()).register();
				} catch (InstantiationException e) {
				} catch (IllegalAccessException e) {
				}
			}
	}
}
