/*
 * Wraps an element's content in "~~" markers, writing the closing one inside a short-lived
 * MarkerScope before the element is finished. The handler is block-level with flag 0x8000 and kind
 * 1, and ranks itself by the parent handler's block level and flags.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.scope.MarkerScope;

/**
 * Handler that wraps strikethrough text in "~~"
 */
public class StrikethroughRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		// Add "~~"
		context.setFlags(2);
		context.getWriter().write(context, "~~");
		return false;
	}
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		context.getWriter().pushScope(new MarkerScope(2));
		// Add "~~"
		context.getWriter().write(context, "~~");
	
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
		// A block-level parent gives 0 unless its handler has bit 0x10000. For example, a parent
		// run by BoldRenderer (flags 0x20000) gives 0, and a null parent gives 1.
		if(context.getParent() != null && context.getParent().getHandler().isBlockLevel() && (context.getParent().getHandler().getFlags() & 0x10000) != 65536)
		{
			return 0;
		}
		return 1;
	}
	
	@Override
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Any block-level handler on the element context gives 0, whatever its flags or the
		// formatter; otherwise the result is 1.
		if(elementContext.getHandler().isBlockLevel())
		{
			return 0;
		}
		return 1;
	}
	
	@Override
    public int getFlags()
	{
		return 32768;
	}
	
	@Override
	public int getKind()
	{
		return 1;
	}
	
	@Override
	public int compareEnd(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// Only bit 0x10000 of the other handler counts: 1 when it is set, 0 otherwise.
		if ((otherElementContext.getHandler().getFlags() & 0x10000) == 65536)
		{
			return 1;
		}
		return 0;
	}
}
