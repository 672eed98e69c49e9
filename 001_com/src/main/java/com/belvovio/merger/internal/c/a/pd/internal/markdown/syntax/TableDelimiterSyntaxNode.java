/*
 * Wraps a single delimiter token as a leaf block node of a table, and this node's own components
 * print exactly that token. The constructor is private, so the static create factory is the only
 * way to build an instance. The token is fixed for the node's lifetime.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@Exported
@DocReference(mapped = true, urlFormat = "origin", url = "", urlTemplate = "", urlNote = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode")
public class TableDelimiterSyntaxNode extends LeafBlockSyntaxNode {

    /**
     * Set once by the constructor; writeComponentsTo dereferences it with no null check, so create
     * must be given a non-null token.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.delimiter")
    private final MarkdownSyntaxToken delimiter;

    @InternalMember
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken)")
    private TableDelimiterSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken delimiter) {
        super(syntaxTree);
        this.delimiter = delimiter;
    }

    /**
     * Forwards the tree and the token unchanged to the private constructor.
     */
    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken)")
    public static TableDelimiterSyntaxNode create(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken delimiter) {
        return new TableDelimiterSyntaxNode(syntaxTree, delimiter);
    }

    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(mapped = true, urlFormat =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            url = "", urlTemplate =
            "M:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.WriteComponentsTo(#1)",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.WriteComponentsTo", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.WriteComponentsTo(MarkdownTextWriter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableDelimiterSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // This method writes only the delimiter token.
        delimiter.writeTo(writer);
    }
}
