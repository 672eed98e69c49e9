/*
 * Indents code by four spaces: the first four are written on open and an IndentScope is pushed for
 * the lines after it, then that scope is popped on close before the element is finished.
 * Whitespace is not preserved, and priorities depend on the parent's block level, flag bits and
 * the formatter option.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;

/**
 * Renders code as indented text.
 */
public class IndentedCodeRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		context.setFlags(12);
		// The first line gets its spaces directly because the scope only covers later lines; open
		// and close must pair up to keep the writer's scope stack balanced.
		context.getWriter().write(context, "    ");
		context.getWriter().pushScope(new com.belvovio.merger.internal.vendor.bundle.pd.internal.scope.IndentScope()); //Indent all following lines
		return false;
	}
	
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		context.getWriter().popScope(); // Close
		context.finishElement();
		
		return false;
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
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		if((elementContext.getHandler().getFlags() & 0x10) == 16 && elementContext.getOptions().getFormatter() == 1)
		{
			return 3;
		}
		return 2;
	}
	
	@Override
	public boolean preservesWhitespace()
	{
		return false;
	}
	@Override
	public int compareEnd(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// The end and after comparisons both depend only on bit 0x10000 of the other handler,
		// giving 3 and 2 respectively, and 0 otherwise.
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
			return 2;
		}
		return 0;
	}
}
