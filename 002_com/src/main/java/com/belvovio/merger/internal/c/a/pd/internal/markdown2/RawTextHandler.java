/*
 * Turns off encoding and switches on raw mode before forwarding the element open to the delegate.
 * Start priority, start comparison and flags are borrowed from a private TextBlockHandler.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;

/**
 * Writes the element contents as raw text.
 * Priorities and flags are taken from an inner rule.
 */
public class RawTextHandler extends DelegatingHandler
{
	private TextBlockHandler innerRule = new TextBlockHandler();
	
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context) 
	{
		// Both settings are applied to the context before the delegate runs, so the delegate
		// already sees unencoded, raw mode.
		context.setEncodingEnabled(false);
		context.setRawMode(true);
		
		return super.visitElementOpen(element, context);
	}
	
	@Override
	public int getStartPriority(MarkdownContext context)
	{
		return innerRule.getStartPriority(context);
	}
	
	@Override
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		return innerRule.compareStart(elementContext, otherElementContext);
	}
	
	@Override
	 public int getFlags()
	{
		return innerRule.getFlags();
	}
}
