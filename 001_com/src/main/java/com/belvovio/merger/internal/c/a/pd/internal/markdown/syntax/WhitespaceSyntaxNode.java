/*
 * Syntax node for a run of whitespace in Markdown source, held as a span of a SourceText within a
 * tree. Because the class is final and its constructor private, instances come only from
 * createWhitespaceInstance. TextExtensions reads such a node's span to count its indentation
 * columns or to strip code indentation, and visitors reach it through accept.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;

@Api
@Exported
@Documented2
@DocReference(inherited = true, origin = "origin", alt = "", paramForm = "", shortForm = "", visitorForm = "", value = "T:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode")
public final class WhitespaceSyntaxNode extends TextSyntaxNode {
    @Internal2
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode.#ctor(MarkdownSyntaxTree,SourceText,TextSpan)")
    private WhitespaceSyntaxNode(MarkdownSyntaxTree tree, SourceText source, TextSpan span) {
        super(tree, source, span.copy());
    }

    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode.CreateWhitespaceInstance(MarkdownSyntaxTree,SourceText,TextSpan)")
    public static WhitespaceSyntaxNode createWhitespaceInstance(MarkdownSyntaxTree root, SourceText source, TextSpan span) {
        // The root argument is the owning MarkdownSyntaxTree and is passed on as the node's tree.
        return new WhitespaceSyntaxNode(root, source, span.copy());
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(inherited = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alt = "", paramForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode.Accept(#1)", shortForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode.Accept", visitorForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode.Accept(MarkdownSyntaxVisitor)", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.WhitespaceSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Double dispatch: a visitor walking the tree receives this node through its
        // visitWhitespace method.
        visitor.visitWhitespace(this);
    }
}
