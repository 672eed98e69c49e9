/*
 * Renders an SVG template to XPS, to a generic output device or to images. Each format has three
 * overloads: a bare document is wrapped in a new SvgTemplate, a path becomes a FileStreamProvider,
 * and the provider overload builds the device, runs renderDocument and disposes the device in a
 * finally block. renderDocument draws the template's document through a DocumentRenderer, then
 * disposes that document when the template reports it should.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.DocumentRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.image.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.xps.XpsDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.OutputRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsRenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.output.OutputDevice;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FileStreamProvider;

public final class SvgTemplateRenderer implements TemplateRenderer
{
	
	@Override
	public final OperationResult render(
			SVGDocument document,
			XpsRenderingOptions saveOptions,
			String path)
	{
		// The single-argument SvgTemplate constructor is used here, so whether renderDocument
		// disposes the caller's document depends on what that wrapper reports.
		return render(new SvgTemplate(document), saveOptions, new FileStreamProvider(path));
	}
	
	@Override
	public final OperationResult render(
			SvgTemplate template,
			XpsRenderingOptions saveOptions,
			String path)
	{
		return render(template, saveOptions, new FileStreamProvider(path));
	}
	
	@Override
	public final OperationResult render(
			SvgTemplate template,
			XpsRenderingOptions saveOptions,
			ICreateStreamProvider provider)
	{
		// Held outside the try so the finally can dispose it; if the device constructor throws it
		// stays null and nothing is disposed.
		XpsDevice renderer = null;
		try
		{
			renderer = new XpsDevice(saveOptions, provider);
			return renderDocument(template, renderer);
		}
		finally
		{
			if (renderer != null)
			{
				renderer.dispose();
			}
		}
	}
	
	@Override
	public final OperationResult render(
			SVGDocument document,
			OutputRenderingOptions saveOptions,
			String path)
	{
		return render(new SvgTemplate(document), saveOptions, new FileStreamProvider(path));
	}
	
	@Override
	public final OperationResult render(
			SvgTemplate template,
			OutputRenderingOptions saveOptions,
			String path)
	{
		return render(template, saveOptions, new FileStreamProvider(path));
	}
	
	@Override
	public final OperationResult render(
			SvgTemplate template,
			OutputRenderingOptions saveOptions,
			ICreateStreamProvider provider)
	{
		OutputDevice renderer = null;
		try
		{
			// Same lifecycle as the XPS overload; only the device type differs.
			renderer = new OutputDevice(saveOptions, provider);
			return renderDocument(template, renderer);
		}
		finally
		{
			if (renderer != null)
			{
				renderer.dispose();
			}
		}
	}
	
	@Override
	public final OperationResult render(
			SVGDocument document,
			ImageRenderingOptions saveOptions,
			String path)
	{
		return render(new SvgTemplate(document), saveOptions, new FileStreamProvider(path));
	}
	
	@Override
	public final OperationResult render(
			SvgTemplate template,
			ImageRenderingOptions saveOptions,
			String path)
	{
		return render(template, saveOptions, new FileStreamProvider(path));
	}
	
	@Override
	public final OperationResult render(
			SvgTemplate template,
			ImageRenderingOptions saveOptions,
			ICreateStreamProvider provider)
	{
		ImageDevice renderer = null;
		try
		{
			renderer = new ImageDevice(saveOptions, provider);
			return renderDocument(template, renderer);
		}
		finally
		{
			if (renderer != null)
			{
				renderer.dispose();
			}
		}
	}
	
	private OperationResult renderDocument(SvgTemplate template, RenderingDevice renderer)
	{
		DocumentRenderer docRenderer = null;
		try
		{
			docRenderer = new DocumentRenderer();
			// The device receives the drawing; the renderer is disposed even if render throws.
			docRenderer.render(renderer, template.getSvgDocument());
		}
		finally
		{
			if (docRenderer != null)
			{
				docRenderer.dispose();
			}
		}
		// The template owns its document only when it created it.
		if (template.getShouldBeDisposed())
		{
			// Reached only after render returns normally, so an exception skips disposing the
			// document.
			template.getSvgDocument().dispose();
		}
		// Every successful call returns the same empty result; nothing about the output is
		// reported back.
		return OperationResult.EMPTY;
	}
}
