/*
 * Handles line-break elements by setting context flags on open and reporting both open and close
 * as handled, while writing nothing itself; its own flag value is 1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;

/**
 * Handler implementation for line breaks
 */
public class LineBreakRenderer extends InlineElementHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		context.setFlags(24);
		return true;
	}
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		return true;
	}
	
	@Override
	public int getStartPriority(MarkdownContext context)
	{
		// Raised to 3 only when the parent's handler has bit 0x10 and the formatter option is 2;
		// every other case gives 2.
		if(context.getParent() != null && (context.getParent().getHandler().getFlags() & 0x10) == 16 && context.getOptions().getFormatter() == 2)
		{
			return 3;
		}
		return 2;
	}
	
	@Override
    public int getFlags()
	{
		return 1;
	}
}
