package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.strings.TextBuilder;

/**
* Represents a link destination with optional opening and closing tokens.
*/
@Api
@Exported
@Documented
@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode")
public final class LinkDestinationNode extends InlineContainerSyntaxNode {

	/**
	* The closing token of the link destination.
	*/
	@Internal
	@Constant
	@DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.closing")
	private final MarkdownSyntaxToken closing;

	/**
	* The opening token of the link destination.
	*/
	@Internal
	@Constant
	@DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.opening")
	private final MarkdownSyntaxToken opening;

	/**
	* Initializes a new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	* @param opening The opening token of the link destination.
	* @param closing The closing token of the link destination.
	*/
	@Internal
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
	private LinkDestinationNode(MarkdownSyntaxTree tree, MarkdownSyntaxToken opening, MarkdownSyntaxToken closing) {
		// Both tokens are optional and may be null. They are kept outside the child list, so they
		// never appear in getChildNodes.
		super(tree);
		this.opening = opening;
		this.closing = closing;
	}

	/**
	* Initializes a new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	* @param opening The opening token of the link destination.
	*/
	@Internal
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken)")
	private LinkDestinationNode(MarkdownSyntaxTree tree, MarkdownSyntaxToken opening) {
		// A missing closing token is stored as null. writeComponentsTo then simply writes nothing
		// after the children.
		this(tree, opening, (MarkdownSyntaxToken) null);
	}

	/**
	* Initializes a new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	*/
	@Internal
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.#ctor(MarkdownSyntaxTree)")
	private LinkDestinationNode(MarkdownSyntaxTree tree) {
		// A destination with neither token writes only its children.
		this(tree, (MarkdownSyntaxToken) null, (MarkdownSyntaxToken) null);
	}

	/**
	* Initializes a new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	* @param opening The opening token of the link destination.
	* @param closing The closing token of the link destination.
	* @return A new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
	public static LinkDestinationNode createInstance(MarkdownSyntaxTree tree, MarkdownSyntaxToken opening,
			MarkdownSyntaxToken closing) {
		// All factory overloads end here, so opening and closing are set once and never change.
		return new LinkDestinationNode(tree, opening, closing);
	}

	/**
	* Initializes a new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	* @param opening The opening token of the link destination.
	* @return A new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
	public static LinkDestinationNode createInstance(MarkdownSyntaxTree tree, MarkdownSyntaxToken opening) {
		return createInstance(tree, opening, (MarkdownSyntaxToken) null);
	}

	/**
	* Initializes a new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	* @return A new instance of the <see cref="T:LinkDestinationSyntaxNode" /> class.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
	public static LinkDestinationNode createInstance(MarkdownSyntaxTree tree) {
		return createInstance(tree, (MarkdownSyntaxToken) null, (MarkdownSyntaxToken) null);
	}

	/**
	* Writes the node using the visitor pattern to the specified visitor.
	* 
	* @param visitor The visitor use to write the node.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", excerpt = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.Accept(#1)", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.Accept", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.Accept(MarkdownSyntaxVisitor)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.Accept(MarkdownSyntaxVisitor)")
	@Api
	public void accept(MarkdownSyntaxVisitor visitor) {
		// Visiting goes through the generic visitSyntaxNode callback with this node.
		visitor.visitSyntaxNode(this);
	}

	@Override
	@ApiOverride
	@DisposeMarker
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
	protected void writeComponentsTo(MarkdownTextWriter writer) {
		// The write order is opening, children, closing, which matches the source layout. A null
		// token just skips its side.
		if (this.opening != null) {
			this.opening.writeTo(writer);
		}

		// Children are written between the tokens even when both tokens are null.
		getChildNodes().writeTo(writer);
		if (this.closing != null) {
			this.closing.writeTo(writer);
		}
	}

	/**
	* Gets the value of the node.
	* 
	* @return The value of the node.
	*/
	@Api
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", excerpt = "", remarks = "", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.GetValue", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.GetValue", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkDestinationSyntaxNode.GetValue()")
	public final String getValue() {
		// The value is built from children only, so the opening and closing tokens are never part
		// of it. With no children the result is "".
		TextBuilder builder = new TextBuilder();

		MarkdownSyntaxNode child;
		// Children are walked through sibling links from the first child, in document order.
		for (child = getFirstChild(); child != null; child = child.getNextSibling()) {
			// Text nodes are tested first. A child matching both casts would take this path.
			TextSyntaxNode textNode = TypeCast.tryCast(child, TextSyntaxNode.class);
			if (textNode != null) {
				// For example, a text child "a" followed by a string child "b" gives "ab".
				builder.append(textNode.getValue());
			} else {
				StringSyntaxNode stringNode = TypeCast.tryCast(child, StringSyntaxNode.class);
				if (stringNode != null) {
					builder.append(stringNode.getValue());
				} else {
					// Any other child is appended as the object itself, so its part of the value
					// depends on how TextBuilder renders an arbitrary node.
					builder.append(child);
				}
			}
		}

		return builder.toString();
	}
}
