/*
 * Abstract base for leaf block nodes in the markdown syntax tree that adds only a rule for which
 * children may be inserted. Its insertion check lets any LeafSyntaxNode through without further
 * validation and defers every other node to the check inherited from BlockSyntaxNode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@Api
@AbstractMarker
@Exported
@DocReference(mapped = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "", typedSignature = "", id = "T:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode")
public abstract class LeafBlockSyntaxNode extends BlockSyntaxNode {
    /**
     * Protected so only subclasses construct it; passes the owning syntax tree straight to
     * BlockSyntaxNode.
     */
    @Api
    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.#ctor(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.#ctor", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.#ctor(MarkdownSyntaxTree)", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.#ctor(MarkdownSyntaxTree)")
    protected LeafBlockSyntaxNode(MarkdownSyntaxTree syntaxTree) {
        super(syntaxTree);
    }

    /**
     * Insertion check for a candidate child node. A LeafSyntaxNode returns without the base check,
     * so the base rules, and whatever the base does on rejection, apply only to other nodes.
     */
    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.PreInsertionValidity(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.PreInsertionValidity", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.PreInsertionValidity(MarkdownSyntaxNode)", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.LeafBlockSyntaxNode.PreInsertionValidity(MarkdownSyntaxNode)")
    protected void preInsertionValidity(MarkdownSyntaxNode node) {
        // Example: an InlineImageSyntaxNode is a LeafSyntaxNode and passes here untouched, while
        // any other node goes through super.preInsertionValidity.
        if (!TypeCast.isType(node, LeafSyntaxNode.class)) {
            super.preInsertionValidity(node);
        }
    }
}
