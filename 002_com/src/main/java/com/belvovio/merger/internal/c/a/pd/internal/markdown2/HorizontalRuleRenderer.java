/*
 * Writes no text: opening only sets context flags, and closing finishes the element. The handler
 * is block-level with kind 1 and ranks itself against neighbouring contexts by their handlers'
 * flag bits.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;

/**
 * Handler implementation for horizontal rules
 */
public class HorizontalRuleRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		context.setFlags(15);
		return false;
	}
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		context.finishElement();
		return false;
	}
	
	@Override
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Scores 3 when both this context's handler and the handler of the other context's
		// previous context carry bit 0x10; this expects otherElementContext to have a previous
		// context.
		if((elementContext.getHandler().getFlags() & 0x10) == 16 && (otherElementContext.getPrevious().getHandler().getFlags() & 0x10) == 16)
		{
			return 3;
		}
		// Otherwise a block-level handler without bit 0x1000 also scores 3; ImageRenderer sets
		// 0x1000, so a context it handles falls through to 2.
		if(elementContext.getHandler().isBlockLevel() && (elementContext.getHandler().getFlags() & 0x1000) != 4096)
		{
			return 3;
		}
		return 2;
	}
	
	@Override
	public int getStartPriority(MarkdownContext context)
	{
		if(context.getParent() != null && context.getParent().getHandler().isBlockLevel())
		{
			return 3;
		}
		return 2;
	}
	
	@Override
	public boolean isBlockLevel()
	{
		return true;
	}
	
	@Override
	public int getKind()
	{
		return 1;
	}
	
	@Override
	public int compareEnd(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Here and in compareAfter only bit 0x10000 of the other handler matters: 3 when it is
		// set, 0 when it is clear.
		if ((otherElementContext.getHandler().getFlags() & 0x10000) == 65536)
		{
			return 3;
		}
		
		return 0;
	}
	@Override
	public int compareAfter(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		if ((otherElementContext.getHandler().getFlags() & 0x10000) == 65536)
		{
			return 3;
		}
		return 0;
	}
}
