/*
 * Models one markdown table cell as a leaf block whose value is rebuilt from its direct child
 * nodes each time getValue is called. Instances come only from the static create factory, which
 * passes the owning tree to the private constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;

@Api
@Exported
@DocReference(mapped = true, urlFormat = "origin", url = "", urlTemplate = "", urlNote = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.TableCellSyntaxNode")
public class TableCellSyntaxNode extends LeafBlockSyntaxNode {

    @InternalMember
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableCellSyntaxNode.#ctor(MarkdownSyntaxTree)")
    private TableCellSyntaxNode(MarkdownSyntaxTree syntaxTree) {
        super(syntaxTree);
    }

    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableCellSyntaxNode.CreateInstance(MarkdownSyntaxTree)")
    public static TableCellSyntaxNode create(MarkdownSyntaxTree syntaxTree) {
        return new TableCellSyntaxNode(syntaxTree);
    }

    /**
     * Gets the text value of this table cell.
     *
     * @return The text value of this table cell.
     */
    @Api
    @Exported
    @DocReference(mapped = true, urlFormat = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", url = "", urlTemplate = "",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableCellSyntaxNode.GetValue", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableCellSyntaxNode.GetValue", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TableCellSyntaxNode.GetValue()")
    public final String getValue() {
        TextBuilder builder = new TextBuilder();

        // Walks only the direct children, from the first child along next-sibling links until
        // null; a cell with no children appends nothing.
        for (MarkdownSyntaxNode node = getFirstChild(); node != null; node = node.getNextSibling()) {
            // The text-node check comes first and strips escapes through unescape, then string
            // nodes are appended as stored, and any other node goes to appendObject; a node
            // matching more than one type takes the first branch that fits.
            MarkdownTextNode textNode = TypeCast.tryCast(node, MarkdownTextNode.class);
            if (textNode != null) {
                builder.append(MarkdownTextConverter.unescape(textNode.getTextValue()));
            } else {
                StringSyntaxNode strNode = TypeCast.tryCast(node, StringSyntaxNode.class);
                if (strNode != null) {
                    builder.append(strNode.getString());
                } else {
                    builder.appendObject(node);
                }
            }
        }
        return builder.toString();
    }
}
