/*
 * Abstract base that gives every node its own MarkdownTextWriterScope of MarkdownSyntaxToken
 * values, created with the node and held for its whole life. Subclasses and callers reach that
 * scope only through getLinesLeadingTrivia. Construction is otherwise passed unchanged to
 * Vp8Residual.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@AbstractMarker
@Exported
@DocReference(documented = true, origin = "origin", remarks = "", cref = "", member = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode")
public abstract class SyntaxNodeBase extends Vp8Residual {
    /**
     * Assigned only after the superclass constructor returns, so code running inside that
     * constructor would still see null; afterwards it is never null and is never replaced.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.linesLeadingTrivia")
    private final MarkdownTextWriterScope<MarkdownSyntaxToken> linesLeadingTrivia = new MarkdownTextWriterScope<MarkdownSyntaxToken>();

    /**
     * Protected because the class is abstract; subclass constructors must pass their tree up
     * through this call.
     */
    @Api
    @DisposeMarker
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", cref = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.#ctor(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.#ctor", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.#ctor(MarkdownSyntaxTree)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.#ctor(MarkdownSyntaxTree)")
    protected SyntaxNodeBase(BopfSemicolonEntityName tree) {
        super(tree);
    }

    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", cref = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.GetLinesLeadingTrivia", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.GetLinesLeadingTrivia", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MultiLineContainerBlockSyntaxNode.GetLinesLeadingTrivia()")
    public final MarkdownTextWriterScope<MarkdownSyntaxToken> getLinesLeadingTrivia() {
        // Returns the stored instance itself rather than a copy, so whatever a caller adds through
        // it stays attached to this node.
        return linesLeadingTrivia;
    }
}
