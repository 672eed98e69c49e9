package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
* Wraps another syntax node and forwards visiting and writing to it.
*/
@Api
@Exported
@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy")
public class InlineProxy extends LeafSyntaxNode {

	/**
	* The wrapped node.
	*/
	@Internal
	@Constant
	@DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.node")
	private final MarkdownSyntaxNode target;

	/**
	* Initializes a new instance of the InlineProxy class and adds the wrapped node as its child.
	* 
	* @param tree The syntax tree the node belongs to.
	* @param node The wrapped node.
	*/
	@Internal
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.#ctor(MarkdownSyntaxTree,MarkdownSyntaxNode)")
	private InlineProxy(MarkdownSyntaxTree tree, MarkdownSyntaxNode node) {
		// Only the node is created here; the wrapped node is attached on the next line.
		super(tree);
		// The wrapped node is also attached as a child so it sits in the tree under the proxy.
		// preInsertionValidity accepts an insertion only while the proxy has no children, so this
		// first child is the only one it lets through.
		appendChild(node);
		// The target is the same instance appended above, so getTarget and the single child refer
		// to one node.
		this.target = node;
	}

	/**
	* Initializes a new instance of the <see cref="T:InlineProxy" /> class.
	* 
	* @param tree The syntax tree that the node belongs to.
	* @param node The wrapped node.
	* @return A new instance of the <see cref="T:InlineProxy" /> class.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxNode)")
	public static InlineProxy createInstance(MarkdownSyntaxTree tree, MarkdownSyntaxNode node) {
		// This is the only way to build a proxy, since the constructor is private.
		return new InlineProxy(tree, node);
	}

	/**
	* Rejects the insertion when the proxy already has a child node.
	*/
	@Override
	@ApiOverride
	@DisposeMarker
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", excerpt = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.PreInsertionValidity(#1)", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.PreInsertionValidity", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.PreInsertionValidity(MarkdownSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.PreInsertionValidity(MarkdownSyntaxNode)")
	@Api
	protected void preInsertionValidity(MarkdownSyntaxNode node) {
		// A count of 0 is the only state that passes. Once the constructor has attached the
		// target, this check throws invalidOperation. The node being inserted is not looked at, so
		// even re-adding the same node fails.
		if (getChildNodes().getCount() != 0) {
			throw MarkdownException.invalidOperation();
		}
	}

	/**
	* Gets the wrapped node.
	*/
	@Api
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", excerpt = "", remarks = "", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.GetTarget", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.GetTarget", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.GetTarget()")
	public final MarkdownSyntaxNode getTarget() {
		return this.target;
	}

	/**
	* Writes the node using the visitor pattern to the specified visitor.
	* 
	* @param visitor The visitor use to write the node.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", excerpt = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.Accept(#1)", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.Accept", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.Accept(MarkdownSyntaxVisitor)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.Accept(MarkdownSyntaxVisitor)")
	@Api
	public void accept(MarkdownSyntaxVisitor visitor) {
		// Visiting is forwarded, so a visitor sees the wrapped node's own accept and never the
		// proxy itself.
		this.target.accept(visitor);
	}

	/**
	* Writes the contents of the node to the specified writer.
	* 
	* @param writer The writer to write the content to.
	*/
	@Override
	@ApiOverride
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", excerpt = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.WriteTo(#1)", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.WriteTo", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.WriteTo(MarkdownTextWriter)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineProxy.WriteTo(MarkdownTextWriter)")
	@Api
	public void writeTo(MarkdownTextWriter writer) {
		// Writing is forwarded unchanged, so the proxy adds no text of its own around the wrapped
		// node.
		this.target.writeTo(writer);
	}
}
