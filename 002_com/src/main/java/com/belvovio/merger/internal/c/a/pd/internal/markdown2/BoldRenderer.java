/*
 * Wraps an element's content in "**" markers: the opening one is written when the element opens,
 * and the closing one is written inside a short-lived MarkerScope when it closes, just before the
 * element is finished. The other overrides declare the handler block-level with flag bit 0x20000
 * and kind 1, and compute priorities from parent flags and the formatter option.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.scope.MarkerScope;

/**
 * Handler that wraps bold text in "**"
 */
public class BoldRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		// Add "**"
		context.setFlags(10);
		context.getWriter().write(context, "**");
		return false;
	}
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		context.getWriter().pushScope(new MarkerScope(2));
		// Add "**"
		context.getWriter().write(context, "**");
	
		context.getWriter().popScope(); // Close
		context.finishElement();
	
		return false;
	}
	
	@Override
    public boolean isBlockLevel() 
	{
        return true;
    }
	
	@Override
	public int getStartPriority(MarkdownContext context)
	{
		// A parent with bit 0x10000 under formatter 2 is checked before the block-level test
		// below, so it yields 1 even when that parent is block-level.
		if(context.getParent() != null && (context.getParent().getHandler().getFlags() & 0x10000) == 65536 && context.getOptions().getFormatter() == 2)
		{
			return 1;
		}
		if(context.getParent() != null && context.getParent().getHandler().isBlockLevel())
		{
			return 0;
		}
		return 1;
	}
	
	@Override
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Because getFlags sets 0x20000, a context run by this handler scores 1 under formatter 1
		// and 0 under any other formatter.
		if(elementContext.getHandler().isBlockLevel() && ((elementContext.getHandler().getFlags() & 0x20000) != 131072 || elementContext.getOptions().getFormatter() != 1))
		{
			return 0;
		}
		return 1;
	}
	
	@Override
    public int getFlags()
	{
		return 131072;
	}
	
	@Override
	public int getKind()
	{
		return 1;
	}
}
