/*
 * Models a list item in the Markdown syntax tree as a marker followed by content, written inside
 * an indentation scope. writeComponentsTo builds an indent from the node's own scope and opens a
 * writer scope with it. Inside that scope it writes the indent, then the marker, then the content.
 * Two nested finally blocks dispose the writer scope before the indent, in reverse order of
 * creation. isTight defers to the parent when the parent implements MarkdownSyntaxIsTight and
 * otherwise reports true.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

@Api
@Exported
@DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode")
public class ListItemSyntaxNode extends SyntaxNodeBase {

    /**
     * Set once at construction; writeComponentsTo calls write on it without a null check, so it
     * must be non-null whenever the item is written.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.marker")
    private final AumlSemicolonEntityName marker;

    @Api
    @DisposeMarker
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", memberDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.#ctor(#2)", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.#ctor", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.#ctor(MarkdownSyntaxTree,ListItemMarker)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.#ctor(MarkdownSyntaxTree,ListItemMarker)")
    protected ListItemSyntaxNode(MarkdownSyntaxTree syntaxTree, AumlSemicolonEntityName listItemMarker) {
        super(syntaxTree);
        marker = listItemMarker;
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.CreateInstance(MarkdownSyntaxTree,ListItemMarker)")
    public static ListItemSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, AumlSemicolonEntityName listItemMarker) {
        return new ListItemSyntaxNode(syntaxTree, listItemMarker);
    }

    @Override
    @ApiOverride
    @Api
    @Exported
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", memberDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.Accept(#1)", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.Accept", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.Accept(MarkdownSyntaxVisitor)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Uses the dedicated visitListItem callback, so visitors can treat list items apart from
        // other nodes.
        visitor.visitListItem(this);
    }

    @Override
    @ApiOverride
    @Api
    @DisposeMarker
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", memberDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.WriteComponentsTo(#1)", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.WriteComponentsTo", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.WriteComponentsTo(MarkdownTextWriter)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // The indent is derived from getScope, so how far the item is indented follows the scope
        // this node reports.
        MarkdownTextWriterIndent indent = new MarkdownTextWriterIndent(getScope());
        try {
            // Opens a writer scope with the indent; everything written before the scope is
            // disposed happens inside that indentation context.
            Disposable scope = writer.beginScope(indent);
            try {
                // Order matters: the indent prefix comes first, the marker after it, and the
                // content last, so the marker sits at the indented position ahead of the item
                // text.
                indent.writeIndent(writer);
                marker.write(writer);
                getContent().writeComponentsTo(writer);
            } finally {
                if (scope != null) {
                    scope.dispose();
                }
            }
        } finally {
            if (indent != null) {
                indent.dispose();
            }
        }
    }

    @Api
    @Exported
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", memberDocId = "", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.IsTight", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.IsTight", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.IsTight()")
    public final boolean isTight() {
        // With no parent, or with a parent that does not implement MarkdownSyntaxIsTight, the item
        // counts as tight. Otherwise the parent's answer is returned, so a parent reporting false
        // makes every such child report false.
        MarkdownSyntaxIsTight containerSyntaxNode = TypeCast.tryCast(getParent(), MarkdownSyntaxIsTight.class);
        return containerSyntaxNode == null || containerSyntaxNode.isTight();
    }

    @Api
    @Exported
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", memberDocId = "", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.GetMarker", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.GetMarker", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.ListItemSyntaxNode.GetMarker()")
    public final AumlSemicolonEntityName getMarker() {
        return marker;
    }
}
