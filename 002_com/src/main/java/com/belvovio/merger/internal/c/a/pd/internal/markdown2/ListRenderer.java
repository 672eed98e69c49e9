/*
 * Tracks list nesting in the context. The outermost list pushes a ListScope, each list level
 * raises the depth on open and lowers it on close, and the scope is popped when the depth-one list
 * closes. The handler's own flags are 8.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.ms.System.StringFormatter;

/**
 * Handler implementation for lists
 */
public class ListRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		// Only depth 0 pushes a scope, so nested lists share the outer ListScope; a list inside a
		// list goes from depth 1 to 2 with no new scope.
		if(context.getListDepth() == 0)
		{
			context.getWriter().pushScope(new com.belvovio.merger.internal.vendor.bundle.pd.internal.scope.ListScope());
		}
		context.setListDepth(context.getListDepth() + 1);
		context.setFlags(9);
		return false;
	}
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		// If nothing was written since the element started, StringFormatter.FILLER is written so
		// that the list still produces output.
		if(context.getWriter().getPosition() == context.getStartPosition())
		{
			context.getWriter().write(context, StringFormatter.FILLER);
		}
		if(context.getListDepth() == 1)
		{
			context.getWriter().popScope(); // Close the list
		}
		context.setListDepth(context.getListDepth() - 1);
		context.finishElement();
	
		return false;
	}
	
	@Override
	public int getStartPriority(MarkdownContext context)
	{
		return 2;
	}
	
	@Override
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Under formatter 1, a handler with bit 0x40 or bit 1 gives 2; any other case gives 3.
		if((elementContext.getHandler().getFlags() & 0x40) == 64 && elementContext.getOptions().getFormatter() == 1)
		{
			return 2;
		}
		else if((elementContext.getHandler().getFlags() & 1) == 1 && elementContext.getOptions().getFormatter() == 1)
		{
			return 2;
		}
		return 3;
	}
	
	@Override
    public int getFlags()
	{
		return 8;
	}
	
	@Override
	public int compareEnd(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Only bit 0x10000 of the other handler counts here and in compareAfter, giving 2 and 3
		// respectively.
		if ((otherElementContext.getHandler().getFlags() & 0x10000) == 65536)
		{
			return 2;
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
