/*
 * Keeps a static, ordered list of GIF block loader descriptors, seeded with five built-in ones,
 * and uses it to pick a loader by stream content or by type name. Stream lookup wraps the stream
 * in a StreamContainer and asks each descriptor's canLoad, from the newest registered backwards;
 * loadBlock then hands the stream to the chosen descriptor's load. Descriptors added through
 * registerOpener go to the end of the list and so are probed before the built-ins.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p101.z1;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p101.z3;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p101.z4;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p101.z5;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p101.z6;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z31;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z49;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.InputStream;

public final class GifBlocksRegistry
{

	private static final List<IGifBlockLoaderDescriptor> descriptors;

	private GifBlocksRegistry()
	{
	}

	static
	{
		descriptors = new List<IGifBlockLoaderDescriptor>();

		// Order matters: stream probing walks from the end, so z6 is tried first and z4 last,
		// while the type-name lookup settles on the earliest match.
		descriptors.addItem(new z4());
		descriptors.addItem(new z1());
		descriptors.addItem(new z3());
		descriptors.addItem(new z5());
		descriptors.addItem(new z6());
	}

	public static IGifBlockLoaderDescriptor[] getRegisteredDescriptors()
	{
		return descriptors.toArray(new IGifBlockLoaderDescriptor[0]);
	}

	public static IGifBlockLoaderDescriptor getFirstSupportedDescriptorByTypeName(String typeName)
	{
		IGifBlockLoaderDescriptor descriptor = null;
		// The loop runs backwards and does not stop on a match, so the last assignment, and thus
		// the result, is the lowest-index match; if z4 and z1 both match, z4 is returned, and null
		// comes back when none does.
		for (int ii = descriptors.size() - 1; ii >= 0; ii--)
		{
			IGifBlockLoaderDescriptor currentDescriptor = descriptors.get_Item(ii);
			if (z49.m5(z31.m1(currentDescriptor).m1(), typeName))
				descriptor = currentDescriptor;
		}

		return descriptor;
	}

	public static IGifBlockLoaderDescriptor findFirstSupportedDescriptor(Stream stream)
	{
		IGifBlockLoaderDescriptor descriptor = null;

		StreamContainer streamContainer = new StreamContainer(stream);
		try
		{
			for (int ii = descriptors.size() - 1; ii >= 0; ii--)
			{
				IGifBlockLoaderDescriptor currentDescriptor = descriptors.get_Item(ii);
				// Each probe starts from the container's beginning, so the bytes one descriptor
				// reads cannot shift what the next one sees.
				streamContainer.seekBegin();
				if (currentDescriptor.canLoad(streamContainer))
				{
					descriptor = currentDescriptor;
					break;
				}
			}
			// Rewinds once more after the last probe, whether or not a descriptor matched.
			streamContainer.seekBegin();
		}
		finally
		{
			streamContainer.close();
		}

		return descriptor;
	}

	public static IGifBlockLoaderDescriptor getFirstSupportedDescriptor(InputStream stream)
	{
		return findFirstSupportedDescriptor(Stream.fromJava(stream));
	}

	static IGifBlock loadBlock(Stream stream, IColorPalette globalColorPalette)
	{
		IGifBlock loadedBlock = null;

		// A null descriptor means no loader accepts the stream, and the method then returns null
		// without creating a second container.
		IGifBlockLoaderDescriptor descriptor = findFirstSupportedDescriptor(stream);
		if (descriptor != null)
		{
			StreamContainer streamContainer = new StreamContainer(stream);
			try
			{
				loadedBlock = descriptor.load(streamContainer, globalColorPalette);
			}
			finally
			{
				streamContainer.close();
			}
		}

		return loadedBlock;
	}

	public static IGifBlock loadBlockByFirstSupportedDescriptor(InputStream stream, IColorPalette globalColorPalette)
	{
		return loadBlock(Stream.fromJava(stream), globalColorPalette);
	}

	public static void registerOpener(IGifBlockLoaderDescriptor openerDescriptor)
	{
		if (openerDescriptor == null)
			throw new ArgumentNullException("openerDescriptor");

		// No duplicate check is made, so the same descriptor can be added more than once.
		descriptors.addItem(openerDescriptor);
	}

	public static void unregisterOpener(IGifBlockLoaderDescriptor openerDescriptor)
	{
		if (openerDescriptor == null)
			throw new ArgumentNullException("openerDescriptor");

		descriptors.removeItem(openerDescriptor);
	}
}
