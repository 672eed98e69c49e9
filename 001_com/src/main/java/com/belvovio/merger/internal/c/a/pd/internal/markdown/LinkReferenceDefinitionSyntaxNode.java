/*
 * Immutable leaf block node that holds the five parts of a link reference definition: the label
 * opening token, the label text, the label closing token, the destination, and an optional title.
 * The private constructor stores the parts once, and createInstance is the only way to build a
 * node from outside the class. writeComponentsTo writes the parts back in their stored order, and
 * accept hands the node to a visitor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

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

/**
 * Every field is final and has no setter, so a node never changes after it is created.
 * writeComponentsTo uses the two tokens, the label and the destination without a null check, so
 * all four must be non-null before the node is written.
 */
@Api
@Exported
@Documented2
@DocReference(flag = true, origin = "origin", remarks = "", example = "", see = "", seeAlso = "", value = "T:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode")
public final class LinkReferenceDefinitionSyntaxNode extends LeafBlockSyntaxNode {
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.destination")
    private final LinkDestinationNode destination;
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.label")
    private final TextSyntaxNode label;
    /**
     * The closing token comes right after the label when the node is written. It has no getter, so
     * callers of this class only see the inner label text.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.labelClosing")
    private final MarkdownSyntaxToken labelClosing;
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.labelOpening")
    private final MarkdownSyntaxToken labelOpening;
    /**
     * This is the only optional part. When it is null, getTitle returns null and writeComponentsTo
     * writes nothing after the destination.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.title")
    private final LinkTitleSyntaxNode title;

    @Internal2
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode)")
    private LinkReferenceDefinitionSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken labelOpening, TextSyntaxNode label, MarkdownSyntaxToken labelClosing, LinkDestinationNode destination, LinkTitleSyntaxNode title) {
        // The owning tree goes to the base class before any part is stored, because Java requires
        // the super call to come first.
        super(syntaxTree);
        this.labelOpening = labelOpening;
        this.label = label;
        this.labelClosing = labelClosing;
        this.destination = destination;
        this.title = title;
    }

    /**
     * The parts are passed to the private constructor unchanged and unchecked, so a null here
     * shows up later as a failure in writeComponentsTo.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode)")
    public static LinkReferenceDefinitionSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken labelOpening, TextSyntaxNode label, MarkdownSyntaxToken labelClosing, LinkDestinationNode destination, LinkTitleSyntaxNode title) {
        return new LinkReferenceDefinitionSyntaxNode(syntaxTree, labelOpening, label, labelClosing, destination, title);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(flag = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.Accept(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.Accept", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.Accept(MarkdownSyntaxVisitor)", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Double dispatch: the visitor's own method receives this concrete node, so visitors
        // handle each node type without an instanceof test.
        visitor.visitLinkReferenceDefinition(this);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter textWriter) {
        // The write order is opening token, label, closing token, destination, then the optional
        // title. Changing this order changes the text the writer produces.
        this.labelOpening.writeTo(textWriter);
        this.label.writeTo(textWriter);
        this.labelClosing.writeTo(textWriter);
        this.destination.writeTo(textWriter);
        if (this.title != null) {
            this.title.writeTo(textWriter);
        }

    }

    /**
     * The getters return the stored references as they are, with no copying or wrapping.
     */
    @Api
    @Exported
    @DocReference(flag = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetLabel", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetLabel", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetLabel()")
    public final TextSyntaxNode getLabel() {
        return this.label;
    }

    @Api
    @Exported
    @DocReference(flag = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetDestination", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetDestination", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetDestination()")
    public final LinkDestinationNode getDestination() {
        return this.destination;
    }

    @Api
    @Exported
    @DocReference(flag = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetTitle", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetTitle", value = "M:Aspose.Html.Toolkit.Markdown.Syntax.LinkReferenceDefinitionSyntaxNode.GetTitle()")
    public final LinkTitleSyntaxNode getTitle() {
        return this.title;
    }
}
