/*
 * Writes a fenced code block: an opening fence, the lang attribute if present, then CRLF; on
 * close, a line break if needed, the closing fence, and the element is finished. Both priorities
 * are fixed at 2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;

/**
 * Renders fenced code blocks
 */
public class CodeBlockRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		context.setFlags(14);
		context.getWriter().write(context, "```");
		// Without lang the fence stays bare ("```" then CRLF); with lang="java" it becomes
		// "```java".
		if(element.hasAttribute("lang"))
		{
			context.getWriter().write(context, element.getAttribute("lang"));
		}
		context.getWriter().write(context, "\r\n");
		return false;
	}
	
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{
		// Ensure the closing ``` is on a new line.
		if(!context.isAtLineStart())
		{
			context.getWriter().write(context, "\r\n");
		}
		context.getWriter().write(context, "```");
		context.finishElement();
		
		return false;
	}
	
	@Override
	public int getStartPriority(MarkdownContext context)
	{
		return 2;
	}
	
	@Override
	public int compareStart(MarkdownContext otherElementContext, MarkdownContext elementContext)
	{
		return 2;
	}
}
