package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.cd.internal.startup.Initializer;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class ImageExportersRegistry
{
	/**
	 * Static, so one list is shared across the whole process.
	 */
	private static final List<IImageExporterDescriptor> exporters = new List<IImageExporterDescriptor>();

	static
	{
		// Runs on the first use of the class, before any registration.
		Initializer.initialize(1);
	}

	/** 
	 Registers the image exporter.
	 
	 @param exporterDescriptor The image exporter to register.
	 @throws ArgumentNullException The exporter descriptor is null.
	*/
	public static void registerExporter(IImageExporterDescriptor exporterDescriptor)
	{
		if (exporterDescriptor == null)
		{
			throw new ArgumentNullException("exporterDescriptor");
		}

		// No duplicate check is made, so the same descriptor can be added twice.
		exporters.addItem(exporterDescriptor);
	}
}
