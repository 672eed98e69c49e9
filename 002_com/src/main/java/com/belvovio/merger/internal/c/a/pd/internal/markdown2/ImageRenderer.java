/*
 * Writes a Markdown image of the form ![](src "title") from the src and optional data-title
 * attributes when the element opens, and only finishes the element when it closes. The handler is
 * block-level with flag 0x1000 and kind 1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;

public class ImageRenderer extends NodeHandler
{
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		context.setFlags(8);
		String src;
		// Without src nothing at all is written, so no empty image link appears.
		if(element.hasAttribute("src"))
		{
			context.getWriter().write(context, "![]");
			// When resource handling is enabled, the src goes through the resolver and the link
			// shows the resolved value instead of the raw attribute.
			if(context.getResourceHandling().isEnabled())
	        {
				src = context.getResourceHandling().getResolver().resolve(element.getAttribute("src"));
				context.getWriter().writeFormat(context, "({0}", src);
			}
			else
			{
				context.getWriter().writeFormat(context, "({0}", element.getAttribute("src"));
			}
			
			if(element.hasAttribute("data-title"))
			{
				// Line breaking is switched off just for the quoted title, then restored to
				// whatever it was before.
				boolean oldBreaks = context.isLineBreaking();
				context.setLineBreaking(false);
				context.getWriter().writeFormat(context, " \"{0}\"", element.getAttribute("data-title"));
				context.setLineBreaking(oldBreaks);
			}
			
			context.getWriter().write(context, ")");
		}
		return false;
	}
	
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context) 
	{	
		context.finishElement();
		return false;
	}
	
	@Override
    public boolean isBlockLevel()
	{
		return true;
	}
	
	@Override
    public int getFlags()
	{
		return 4096;
	}
	
	@Override
	public int getKind()
	{
		return 1;
	}
}
