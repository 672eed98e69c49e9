/*
 * Represents a link title in the Markdown syntax tree as an inline container framed by optional
 * opening and closing tokens. Instances come only from the static createInstance overloads, which
 * fill any omitted token with null. writeComponentsTo emits the opening token, then the content,
 * then the closing token, and silently skips whichever token is null. getValue rebuilds the title
 * text from the direct children, escaping text nodes and copying string nodes verbatim. accept
 * sends the node to the visitor's generic visitSyntaxNode rather than a title-specific method.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@Api
@Exported
@Documented2
@DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode")
public final class LinkTitleSyntaxNode extends InlineContainerSyntaxNode {

    /**
     * Closing delimiter token; null when the node was created without one, in which case
     * writeComponentsTo writes nothing after the content.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.closing")
    private final MarkdownSyntaxToken closing;

    /**
     * Opening delimiter token; null when the node was created from the tree alone, in which case
     * output starts directly with the content.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.opening")
    private final MarkdownSyntaxToken opening;

    /**
     * All constructors are private, so outside code must go through createInstance; both shorter
     * constructors chain here with null for the missing tokens.
     */
    @Internal2
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    private LinkTitleSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken opening, MarkdownSyntaxToken closing) {
        super(syntaxTree);
        this.opening = opening;
        this.closing = closing;
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken)")
    private LinkTitleSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken opening) {
        this(syntaxTree, opening, null);
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.#ctor(MarkdownSyntaxTree)")
    private LinkTitleSyntaxNode(MarkdownSyntaxTree syntaxTree) {
        this(syntaxTree, null, null);
    }

    /**
     * Full factory; the tokens are stored as given, with no null check.
     */
    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public static LinkTitleSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken opening, MarkdownSyntaxToken closing) {
        return new LinkTitleSyntaxNode(syntaxTree, opening, closing);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken)")
    public static LinkTitleSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken opening) {
        // Passes null for the closing token, so writing the node emits only the opening token
        // followed by the content.
        return createInstance(syntaxTree, opening, null);
    }

    @ApiType
    @Static
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.CreateInstance(MarkdownSyntaxTree)")
    public static LinkTitleSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree) {
        // Both tokens are null, so writing this node emits only its content.
        return createInstance(syntaxTree, null, null);
    }

    @Override
    @ApiOverride
    @Api
    @Exported
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", memberDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.Accept(#1)", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.Accept", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.Accept(MarkdownSyntaxVisitor)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Dispatches through the generic visitSyntaxNode, so a visitor sees a link title as a
        // plain syntax node with no title-specific callback.
        visitor.visitSyntaxNode(this);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // The order opening, content, closing must be kept so the written text reads in source
        // order; the null guards let either delimiter be absent.
        if (opening != null) opening.write(writer);

        getContent().writeComponentsTo(writer);

        if (closing != null) closing.write(writer);
    }

    @Api
    @Exported
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", memberDocId = "", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.GetValue", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.GetValue", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkTitleSyntaxNode.GetValue()")
    public final String getValue() {
        // Walks only the direct children, from getFirstChild along getNextSibling; deeper
        // descendants are not visited on their own. A node with no children yields an empty
        // string.
        TextBuilder2 stringBuilder = new TextBuilder2();
        for (MarkdownSyntaxNode node = getFirstChild(); node != null; node = node.getNextSibling()) {
            // Text nodes are escaped through TextExtensions.escape before being appended, unlike
            // string nodes below.
            TextSyntaxNode containerSyntaxNode1 = TypeCast.tryCast(node, TextSyntaxNode.class);
            if (containerSyntaxNode1 != null)
                stringBuilder.append(TextExtensions.escape(containerSyntaxNode1.getValue()));
            else {
                // String nodes contribute their getText result unchanged, with no escaping.
                StringSyntaxNode containerSyntaxNode2 = TypeCast.tryCast(node, StringSyntaxNode.class);
                if (containerSyntaxNode2 != null) {
                    stringBuilder.append(containerSyntaxNode2.getText());
                } else {
                    // Any other child is appended as the node object itself, so its string form
                    // decides what lands in the result.
                    stringBuilder.append(node);
                }
            }
        }
        return stringBuilder.toString();
    }
}
