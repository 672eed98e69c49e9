/*
 * Static list of loader descriptors that Image.getFileFormat probes last-registered first. The
 * static initializer calls Initializer.initialize(0) before any lookup.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.cd.internal.lang.ExtensionList;
import com.belvovio.merger.internal.c.a.cd.internal.startup.Initializer;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class ImageLoadersRegistry
{
	private static final List<IImageLoaderDescriptor> loaders = new List<IImageLoaderDescriptor>();
	private static final ExtensionList knownExtensions;

	static
	{
		Initializer.initialize(0);
		knownExtensions = new ExtensionList(".dwg", ".dxf", ".dgn", ".dwf", ".ifc", ".stl", ".igs", ".iges", ".cf2");
	}

	public static IImageLoaderDescriptor[] getRegisteredDescriptors()
	{
		// Returns the descriptors as an array in registration order.
		return loaders.toArray(new IImageLoaderDescriptor[0]);
	}

	public static void registerLoader(IImageLoaderDescriptor loaderDescriptor)
	{
		if (loaderDescriptor == null)
		{
			throw new ArgumentNullException("loaderDescriptor");
		}

		// There is no duplicate check, so a descriptor registered twice appears twice in
		// getRegisteredDescriptors.
		loaders.addItem(loaderDescriptor);
	}
}
