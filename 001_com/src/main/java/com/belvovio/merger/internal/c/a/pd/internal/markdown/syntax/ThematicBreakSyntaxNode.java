/*
 * A leaf block node for a thematic break. It holds the single token it was parsed from and adds no
 * other state. Instances come only from createInstance, because the constructor is private. accept
 * hands the node to the visitor's thematic-break method. writeComponentsTo delegates all output to
 * the stored token, so the break is written exactly as that token writes itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@Exported
@Documented2
@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode")
public final class ThematicBreakSyntaxNode extends LeafBlockSyntaxNode {
	/**
	 * The tag is stored as given. writeComponentsTo calls it, so it must not be null.
	 */
	@Internal2
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken)")
	private ThematicBreakSyntaxNode(MarkdownSyntaxTree tree, MarkdownSyntaxToken tag) {
		super(tree);
		this.tag = tag;
	}

	/**
	 * The node's only content. It is final, so what the node writes is fixed when it is created.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.tag")
	private final MarkdownSyntaxToken tag;

	@ApiType
	@Static
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken)")
	public static ThematicBreakSyntaxNode createInstance(MarkdownSyntaxTree tree, MarkdownSyntaxToken tag) {
		return new ThematicBreakSyntaxNode(tree, tag);
	}

	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overload = "", overloadSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.Accept(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.Accept", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.Accept(MarkdownSyntaxVisitor)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.Accept(MarkdownSyntaxVisitor)")
	public void accept(MarkdownSyntaxVisitor visitor) {
		// Double dispatch: a visitor handles thematic breaks through its own visitThematicBreak
		// method.
		visitor.visitThematicBreak(this);
	}

	@Override
	@ApiOverride
	@DisposeMarker
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ThematicBreakSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
	protected void writeComponentsTo(MarkdownTextWriter writer) {
		// The node writes nothing of its own. All output comes from the token.
		tag.writeComponentsTo(writer);
	}
}
