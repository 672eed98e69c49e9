/*
 * Wraps an SVGDocument so it can be merged and rendered as a template. Constructors that build the
 * document themselves, from a Url, an address string, or an address plus markup, pass true as the
 * wrapper's second argument. The constructor given an existing document uses the one-argument
 * wrapper constructor instead.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Directories;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public final class SvgTemplate extends DocumentWrapper
{
	public SvgTemplate(Url url, Configuration configuration)
	{
		super(new SVGDocument(url, configuration), true);
	}
	
	public SvgTemplate(SVGDocument document)
	{
		super(document);
	}
	
	public SvgTemplate(Url url)
	{
		this(url, new Configuration());
	}
	
	public SvgTemplate(String url, String html)
	{
		super(new SVGDocument(url, html), true);
	}
	
	public SvgTemplate(String url, String html, Configuration configuration)
	{
		super(new SVGDocument(url, html, configuration), true);
	}
	
	public SvgTemplate(String url)
	{
		this(url, new Configuration());
	}
	
	/**
	 * The base is the current directory plus a trailing separator, e.g. /work becomes /work/, so
	 * the directory itself is the base.
	 */
	public SvgTemplate(String url, Configuration configuration)
	{
		// Relative addresses are resolved against the current directory.
		this(
				new Url(
						url,
						StringFormatter.concat(new Object[] {
								Directories.currentDirectory(),
								Character.valueOf(PathUtils.DIRECTORY_SEPARATOR) })),
				configuration);
	}
}
