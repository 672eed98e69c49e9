/*
 * Represents a reference-style image in a markdown syntax tree as a leaf node that keeps the
 * tokens around its bracketed content and an optional trailing label made of an opening token, a
 * label container and a closing token. The static create factory is the only way to build an
 * instance. Visitors reach the node through accept, and writeComponentsTo prints its parts token
 * by token. getLabel and getAltText derive strings from the label or the content. All fields are
 * set once in the constructor, and each call to the two getters rebuilds its string from those
 * same parts.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocumentedApi;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@Api
@Exported
@DocumentedApi
@DocReference(mapped = true, urlFormat = "origin", url = "", urlTemplate = "", urlNote = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode")
public final class ReferenceImageSyntaxNode extends LeafSyntaxNode {

    /**
     * Token written right after the content; like contentOpening it is dereferenced without a null
     * check in writeComponentsTo, so a node must be built with both content tokens present.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.contentClosing")
    private final MarkdownSyntaxToken contentClosing;

    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.contentOpening")
    private final MarkdownSyntaxToken contentOpening;

    /**
     * Optional label container; when null, getLabel falls back to the content's text and
     * writeComponentsTo prints nothing for it.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.label")
    private final InlineContainerSyntaxNode label;

    /**
     * Optional; written only when non-null and checked separately from labelOpening and label, so
     * each of the three label parts may be absent on its own.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.labelClosing")
    private final MarkdownSyntaxToken labelClosing;

    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.labelOpening")
    private final MarkdownSyntaxToken labelOpening;

    /**
     * Private, so instances come only from create; the parameters list the content tokens before
     * the three label parts, unlike the field declaration order.
     */
    @InternalMember
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken)")
    private ReferenceImageSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken contentOpening, MarkdownSyntaxToken contentClosing, MarkdownSyntaxToken labelOpening, InlineContainerSyntaxNode label, MarkdownSyntaxToken labelClosing) {
        super(syntaxTree);
        this.contentOpening = contentOpening;
        this.contentClosing = contentClosing;
        this.labelOpening = labelOpening;
        this.label = label;
        this.labelClosing = labelClosing;
    }

    /**
     * Forwards its arguments unchanged to the constructor; the three label arguments may be null,
     * because writeComponentsTo and getLabel check each of them.
     */
    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken)")
    public static ReferenceImageSyntaxNode create(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken contentOpening, MarkdownSyntaxToken contentClosing, MarkdownSyntaxToken labelOpening, InlineContainerSyntaxNode label, MarkdownSyntaxToken labelClosing) {
        return new ReferenceImageSyntaxNode(syntaxTree, contentOpening, contentClosing, labelOpening, label, labelClosing);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(mapped = true, urlFormat =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            url = "", urlTemplate =
            "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.Accept(#1)",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.Accept", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.Accept(MarkdownSyntaxVisitor)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Double dispatch: the visitor's visitReferenceImage overload receives this node and
        // decides what to do with it.
        visitor.visitReferenceImage(this);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // Writes in a fixed order: content opening token, the content node's own components,
        // content closing token, then each label part that is not null.
        contentOpening.writeTo(writer);
        getContent().writeComponentsTo(writer);
        contentClosing.writeTo(writer);

        if (labelOpening != null)
            labelOpening.writeTo(writer);

        if (label != null) {
            label.render(writer);
        }
        if (labelClosing != null) {
            labelClosing.writeTo(writer);
        }
    }

    /**
     * Gets the label of this image, or the content when there is no label.
     *
     * @return The label.
     */
    @Api
    @Exported
    @DocReference(mapped = true, urlFormat = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", url = "", urlTemplate = "",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.GetLabel", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.GetLabel", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.GetLabel()")
    public final String getLabel() {
        // The writer is disposed in the finally block, so it is released even when writing the
        // text or normalizing it throws.
        StringWriter builder = new StringWriter();
        try {
            // With a label, the label's text is used; without one, the content's text is used
            // instead, so every node yields a label string.
            if (label != null) {
                label.writeTextTo(builder);
            } else {
                getContent().writeTextTo(builder);
            }

            // The collected raw text is never returned as written; it is returned only after
            // passing through normalizeLabel.
            return MarkdownTextConverter.normalizeLabel(builder.toString());
        } finally {
            if (builder != null)
                builder.dispose();
        }
    }

    /**
     * Gets the alternative text of this image, built from its text, whitespace and line break nodes only.
     *
     * @return The alt text.
     */
    @Api
    @Exported
    @DocReference(mapped = true, urlFormat = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", url = "", urlTemplate = "",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.GetAltText", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.GetAltText", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.ReferenceImageSyntaxNode.GetAltText()")
    public final String getAltText() {
        // The tree builds an iterator starting from this node, and the finally block disposes it
        // even if a node's writeTextTo throws.
        NodeIterator iterator = getSyntaxTree().createIterator(this);
        try {
            StringWriter builder = new StringWriter();

            MarkdownSyntaxNode node;
            // nextNode returns null when the walk ends; a node of any type other than the three
            // accepted kinds adds no text of its own, and if none match, the result is the empty
            // string.
            while ((node = iterator.nextNode()) != null) {
                if (TypeCast.isInstance(node, MarkdownTextNode.class) || TypeCast.isInstance(node, WhitespaceSyntaxNode.class) || TypeCast.isInstance(node, LineBreakSyntaxNode.class)) {
                    node.writeTextTo(builder);
                }
            }
            return builder.toString();
        } finally {
            if (iterator != null) {
                iterator.dispose();
            }
        }
    }
}
