/*
 * Abstract base for walking a Markdown syntax tree: it holds the root node to start from and a
 * filter that decides, node by node, what a subclass should use. The constructor sets both, and
 * because the setters are private nothing else changes them until disposal. acceptNode passes each
 * node to the filter. dispose calls releaseResources(true), which clears both fields; a subclass
 * that overrides releaseResources without calling the base version leaves root and filter set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

@Api
@AbstractMarker
@Exported
@DocReference(inherited = true, origin = "origin", alt = "", paramForm = "", shortForm = "", visitorForm = "", value = "T:Aspose.Html.Toolkit.Markdown.Syntax.Traversal")
public abstract class Traversal implements Disposable {
    /**
     * Starting node of the walk; it is null if the caller passed null, and again after dispose.
     */
    private MarkdownSyntaxNode root;
    
    /**
     * Not null between construction and dispose, because the constructor substitutes
     * MarkdownSyntaxNodeFilter.ANY for a null filter.
     */
    private MarkdownSyntaxNodeFilter filter;

    @Api
    @DisposeMarker
    @DocReference(inherited = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alt = "", paramForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.#ctor(#2)", shortForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.#ctor", visitorForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.#ctor(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.#ctor(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)")
    protected Traversal(MarkdownSyntaxNode root, MarkdownSyntaxNodeFilter filter) {
        this.setRoot(root);
        // Replacing null with ANY lets acceptNode call the filter without a null check.
        this.setFilter(filter != null ? filter : MarkdownSyntaxNodeFilter.ANY);
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", alt = "", paramForm = "", shortForm = "", visitorForm = "", value = "P:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Root")
    public final MarkdownSyntaxNode getRoot() {
        return this.root;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", alt = "", paramForm = "", shortForm = "", visitorForm = "", value = "P:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Root")
    private void setRoot(MarkdownSyntaxNode value) {
        this.root = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", alt = "", paramForm = "", shortForm = "", visitorForm = "", value = "P:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Filter")
    public final MarkdownSyntaxNodeFilter getFilter() {
        return this.filter;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", alt = "", paramForm = "", shortForm = "", visitorForm = "", value = "P:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Filter")
    private void setFilter(MarkdownSyntaxNodeFilter value) {
        this.filter = value;
    }

    @Override
    @Api
    @Exported
    @DocReference(inherited = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alt = "", paramForm = "", shortForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Dispose", visitorForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Dispose", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Dispose()")
    public final void dispose() {
        // Always passes true, so disposing clears root and filter; dispose is final, so subclasses
        // extend cleanup through releaseResources instead.
        this.releaseResources(true);
    }

    @Api
    @DisposeMarker
    @DocReference(inherited = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alt = "", paramForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.AcceptNode(#1)", shortForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.AcceptNode", visitorForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.AcceptNode(MarkdownSyntaxNode)", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.AcceptNode(MarkdownSyntaxNode)")
    protected final short acceptNode(MarkdownSyntaxNode node) {
        // Returns the filter's short verdict for the node unchanged; after dispose the filter is
        // null and this call throws NullPointerException.
        return this.getFilter().acceptNode(node);
    }

    @Api
    @DisposeMarker
    @ApiNotes
    @DocReference(inherited = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", alt = "", paramForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Dispose(#1)", shortForm = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Dispose", visitorForm = "", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.Traversal.Dispose(bool)")
    protected void releaseResources(boolean disposing) {
        // With false nothing is cleared; only the true path, used by dispose, drops the references
        // to root and filter.
        if (disposing) {
            this.setRoot(null);
            this.setFilter(null);
        }
    }
}
