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

/**
 * Base rule for custom rendering handler implementations
 */
public abstract class NodeHandler
{
	/**
	 * Visits a text node
	 * @param text The text node to visit
	 * @param context The current markdown context
	 * @return True if this handler processed the Text
	 */
	public boolean visitText(Text text, MarkdownContext context)
	{
		// Every visit method here returns false. A subclass overrides only the node kinds it
		// writes, and all other kinds come back as not processed.
		return false;
	}
	
	/**
	 * Visits an Entity node
	 * @param entity The entity node to visit
	 * @param context The current markdown context
	 * @return True if this handler processed the Entity
	 */
	public boolean visitEntity(Entity entity, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visits an EntityReference node
	 * @param entityRef The EntityReference node to visit
	 * @param context The current markdown context
	 * @return True if this handler processed the EntityReference
	 */
	public boolean visitEntityReference(EntityReference entityRef, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visits a Notation node
	 * @param notation The notation node to visit
	 * @param context The current markdown context
	 * @return True if this handler processed the Notation
	 */
	public boolean visitNotation(Notation notation, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visit a processing instruction node
	 * @param pi The ProcessingInstruction node to visit
	 * @param context The current markdown context
	 * @return True if the handler processed the ProcessingInstruction
	 */
	public boolean visitProcessingInstruction(ProcessingInstruction pi, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visit a Comment node
	 * @param comment The Comment node to visit
	 * @param context The current markdown context
	 * @return True if the Comment node was handled
	 */
	public boolean visitComment(Comment comment, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visits a DocumentType node
	 * @param docType The DocumentType node to visit
	 * @param context The current markdown context
	 * @return True if the DocumentType node was handled
	 */
	public boolean visitDocumentType(DocumentType docType, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visits a CDATASection node
	 * @param cdataSection The CDATASection node to visit
	 * @param context The current markdown context
	 * @return True if the CDATASection node was handled
	 */
	public boolean visitCdataSection(CDATASection cdataSection, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visits an open Element node
	 * @param element The open Element node
	 * @param context The current markdown context
	 * @return True if the Element was handled
	 */
	public boolean visitElementOpen(Element element, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Visits the close Element node
	 * @param element The close element node
	 * @param context The current markdown context
	 * @return True if the Element was handled
	 */
	public boolean visitElementClose(Element element, MarkdownContext context)
	{
		return false;
	}
	
	/**
	 * Calculates the priority of this handler when starting a new block
	 * @param context The context that needs to be formatted
	 * @return The priority of this handler
	 */
	public int getStartPriority(MarkdownContext context)
	{
		// All base priorities are 0. The subclasses here return values from 0 to 3.
		return 0;
	}
	
	/**
	 * Priority of this rule relative to another rule at the start of a block
	 * @param elementContext The element context managed by this rule
	 * @param otherElementContext The element context of the other rule
	 * @return The priority of this rule
	 */
	public int compareStart(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		// compareStart, compareEnd and compareContent default to 0, so a subclass only overrides
		// the comparisons it cares about.
		return 0;
	}
	
	/**
	 * Priority of this rule relative to another rule at the end of a block
	 * @param elementContext The element context managed by this rule
	 * @param otherElementContext The element context of the other rule
	 * @return The priority of this rule
	 */
	public int compareEnd(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		return 0;
	}
	
	/**
	 * Priority of this rule relative to another rule for the block content
	 * @param elementContext The element context managed by this rule
	 * @param otherElementContext The element context of the other rule
	 * @return The priority of this rule
	 */
	public int compareContent(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		return 0;
	}
	
	/**
	 * compareBefore and compareAfter default to 0. Subclasses override compareAfter to return 2 or
	 * 3 when the other handler has bit 0x10000.
	 */
	public int compareBefore(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		return 0;
	}
	
	public int compareAfter(MarkdownContext elementContext, MarkdownContext otherElementContext)
	{
		return 0;
	}
	
	/**
	 * Inline by default. The strikethrough, bold, image and horizontal rule renderers override
	 * this to true.
	 */
	public boolean isBlockLevel()
	{
		return false;
	}
	
	/**
	 * Flags of this rule
	 */
	public int getFlags()
	{
		// No flag bits by default. Other handlers test these flags with masks such as 0x10,
		// 0x1000, 0x10000 and 0x20000, so a value returned here changes their priority results.
		return 0;
	}
	
	/**
	 * Never skippable unless overridden, and no subclass here overrides it.
	 */
	public boolean isSkippable()
	{
		return false;
	}
	
	/**
	 * Kind of this rule
	 */
	public int getKind()
	{
		// Kind 0 by default. The strikethrough, bold, image and horizontal rule renderers return
		// 1.
		return 0;
	}
	
	/**
	 * Whitespace is kept by default. IndentedCodeRenderer returns false.
	 */
	public boolean preservesWhitespace()
	{
		return true;
	}
}
