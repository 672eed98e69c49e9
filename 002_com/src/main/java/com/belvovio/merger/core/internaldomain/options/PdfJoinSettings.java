/*
 * Join source options of a PDF with one extra flag, false until set. TextDocumentJoiner reads the
 * flag to merge a whole document instead of copying its pages.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/**
 Join source options of a PDF document.
 */
public class PdfJoinSettings extends JoinSourceOptions
{
	private boolean preserveAccessibility;

	public PdfJoinSettings(long fileFormat, String password, List<Integer> pages)
	{
		super(fileFormat, password, pages);
	}

	public final boolean getPreserveAccessibility()
	{
		return preserveAccessibility;
	}

	public final void setPreserveAccessibility(boolean value)
	{
		preserveAccessibility = value;
	}
}
