/*
 * Forwards every node-visit callback to an optional delegate handler and falls back to the
 * NodeHandler default when none is set. Only the visit methods are forwarded; priority,
 * comparison, flag, kind and block-level queries are not, so a subclass that wants those from
 * another rule must override them itself. A subclass can do its own setup in a visit override and
 * then call super to reach the delegate.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.vendor.bundle.pd.internal.context.MarkdownContext;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.CDATASection;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Comment;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.DocumentType;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Entity;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.EntityReference;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Notation;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.ProcessingInstruction;
import com.belvovio.merger.internal.vendor.bundle.pd.internal.html.dom.Text;

public abstract class DelegatingHandler extends NodeHandler
{	
	/**
	 * Handler that receives the visit calls; while it is null this class behaves like the plain
	 * NodeHandler defaults.
	 */
	private NodeHandler delegate;
	
	/**
	 * Replaces any previous delegate and returns this handler so the call can be chained, e.g. new
	 * RawTextHandler().setDelegate(rule). Passing null turns forwarding off.
	 */
	public DelegatingHandler setDelegate(NodeHandler nextRule)
	{
		delegate = nextRule;
		return this;
	}
	
	@Override
	public boolean visitText(Text text, MarkdownContext context)
	{
		// The delegate's result is returned unchanged, so its true or false alone decides whether
		// the node counts as handled; each visit method below follows this same pattern.
		if(delegate != null)
		{
			return delegate.visitText(text, context);
		}
		return super.visitText(text, context);
	}
	
	@Override
	public boolean visitEntity(Entity entity, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitEntity(entity, context);
		}
		return super.visitEntity(entity, context);
	}
	
	@Override
	public boolean visitEntityReference(EntityReference entityRef, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitEntityReference(entityRef, context);
		}
		return super.visitEntityReference(entityRef, context);
	}
	
	@Override
	public boolean visitNotation(Notation notation, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitNotation(notation, context);
		}
		return super.visitNotation(notation, context);
	}
	
	@Override
	public boolean visitProcessingInstruction(ProcessingInstruction pi, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitProcessingInstruction(pi, context);
		}
		return super.visitProcessingInstruction(pi, context);
	}
	
	@Override
	public boolean visitComment(Comment comment, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitComment(comment, context);
		}
		return super.visitComment(comment, context);
	}
	
	@Override
	public boolean visitDocumentType(DocumentType docType, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitDocumentType(docType, context);
		}
		return super.visitDocumentType(docType, context);
	}
	
	@Override
	public boolean visitCdataSection(CDATASection cdataSection, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitCdataSection(cdataSection, context);
		}
		return super.visitCdataSection(cdataSection, context);
	}
	
	@Override
	public boolean visitElementOpen(Element element, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitElementOpen(element, context);
		}
		// With no delegate, the inherited method returns false, so the element is reported as not
		// handled.
		return super.visitElementOpen(element, context);
	}
	
	@Override
	public boolean visitElementClose(Element element, MarkdownContext context)
	{
		if(delegate != null)
		{
			return delegate.visitElementClose(element, context);
		}
		return super.visitElementClose(element, context);
	}
}
