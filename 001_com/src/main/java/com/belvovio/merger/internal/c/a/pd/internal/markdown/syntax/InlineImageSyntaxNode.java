/*
 * Represents an inline image in a markdown syntax tree as a leaf node. The content written between
 * the content opening and closing tokens is held as child nodes. The declaration tokens,
 * destination and title are kept in final fields. writeComponentsTo emits all of these in source
 * order, and getAltText derives plain alt text from the text-like nodes an iterator yields. accept
 * routes visitors to their inline-image callback, and instances are built only through
 * createInstance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@Api
@Exported
@Documented2
@DocReference(mapped = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "", typedSignature = "", id = "T:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode")
public final class InlineImageSyntaxNode extends LeafSyntaxNode {
    /**
     * Dispatches to the visitor's inline-image callback with this node.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.Accept(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.Accept", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.Accept(MarkdownSyntaxVisitor)", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        visitor.visitInlineImage(this);
    }

    /**
     * All six parts are final and set once by the constructor; writeComponentsTo writes each
     * without a null check, so every one must be present.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.contentClosing")
    private final MarkdownSyntaxToken contentClosing;
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.contentOpening")
    private final MarkdownSyntaxToken contentOpening;
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.declarationClosing")
    private final MarkdownSyntaxToken declarationClosing;
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.declarationOpening")
    private final MarkdownSyntaxToken declarationOpening;
    /**
     * Destination node written after the declaration opening token and before the title;
     * getDestination returns it as stored.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.destination")
    private final LinkDestinationNode destination;
    /**
     * Title node written between the destination and the declaration closing token; it is written
     * unconditionally, like every other part.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.title")
    private final LinkTitleSyntaxNode title;

    @Internal2
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)")
    private InlineImageSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken contentOpening, MarkdownSyntaxToken contentClosing, MarkdownSyntaxToken declarationOpening, LinkDestinationNode destination, LinkTitleSyntaxNode title, MarkdownSyntaxToken declarationClosing) {
        super(syntaxTree);
        this.contentOpening = contentOpening;
        this.contentClosing = contentClosing;
        this.declarationOpening = declarationOpening;
        this.destination = destination;
        this.title = title;
        this.declarationClosing = declarationClosing;
    }

    /**
     * Factory for the private constructor; destinationOpening and destinationClosing are stored as
     * the declarationOpening and declarationClosing fields, in the same argument order.
     */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)")
    public static InlineImageSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken contentOpening, MarkdownSyntaxToken contentClosing, MarkdownSyntaxToken destinationOpening, LinkDestinationNode destination, LinkTitleSyntaxNode title, MarkdownSyntaxToken destinationClosing) {
        return new InlineImageSyntaxNode(syntaxTree, contentOpening, contentClosing, destinationOpening, destination, title, destinationClosing);
    }

    /**
     * Output order is the content opening token, the content children, the content closing token,
     * then the declaration opening token, destination, title and declaration closing token;
     * changing it changes the text written back for the image.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        this.contentOpening.writeTo(writer);
        getChildNodes().writeEachTo(writer);
        this.contentClosing.writeTo(writer);
        this.declarationOpening.writeTo(writer);
        this.destination.writeTo(writer);
        this.title.writeTo(writer);
        this.declarationClosing.writeTo(writer);
    }

    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetDestination", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetDestination", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetDestination()")
    public final LinkDestinationNode getDestination() {
        return this.destination;
    }

    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetTitle", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetTitle", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetTitle()")
    public final LinkTitleSyntaxNode getTitle() {
        return this.title;
    }

    /**
     * Collects the alt text by iterating nodes from this node with the ANY filter and joining the
     * text of text, whitespace and line-break nodes in iteration order. Any other node type
     * yielded adds nothing of its own, and if no such nodes appear the result is an empty string.
     */
    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetAltText", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetAltText", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineImageSyntaxNode.GetAltText()")
    public final String getAltText() {
        // The iterator is created before the try so the finally block can dispose it once the loop
        // returns.
        NodeIterator iterator = new NodeIterator(this, MarkdownSyntaxNodeFilter.ANY);
        try {
            StringWriter sw = new StringWriter();
            while (true) {
                MarkdownSyntaxNode next = iterator.nextNode();
                MarkdownSyntaxNode node = next;
                if (next != null) {
                    // Only these three node kinds are copied; keeping whitespace and line breaks
                    // keeps words separated as they are in the source.
                    if (TypeCast.isType(node, TextSyntaxNode.class) || TypeCast.isType(node, WhitespaceSyntaxNode.class) || TypeCast.isType(node, LineBreakSyntaxNode.class)) {
                        node.writeText(sw);
                    }
                } else {
                    // A null from nextNode marks the end of iteration and is the loop's only exit.
                    String stringWriter = sw.toString();
                    return stringWriter;
                }
            }
        } finally {
            if (iterator != null) {
                iterator.dispose();
            }
        }
    }
}
