/*
 * InlineLinkSyntaxNode is a leaf node for an inline link, holding the tokens and child nodes that
 * make it up: a pair of content tokens, a pair of declaration tokens, a destination and a title.
 * Instances are built only through createInstance, which hands its arguments unchanged to the
 * private constructor; no argument is checked or copied. writeComponentsTo writes the parts back
 * in a fixed order and dereferences each one, so every part must be non-null by the time the node
 * is written. accept sends visitors to visitInlineLink, and because all fields are final the node
 * cannot change after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Declared final, so subclasses cannot change the part order in writeComponentsTo or the visitor
 * method chosen in accept.
 */
@Api
@Exported
@Documented2
@DocReference(
        documented = true,
        origin = "origin",
        remarks = "",
        seeAlso = "",
        example = "",
        returns = "",
        reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode"
)
public final class InlineLinkSyntaxNode extends LeafSyntaxNode {

    /**
     * The content closing token.
     **/
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.contentClosing"
    )
    private final MarkdownSyntaxToken contentClosing;

    /**
     * The content opening token.
     **/
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.contentOpening"
    )
    private final MarkdownSyntaxToken contentOpening;

    /**
     * The declaration closing token.
     **/
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.declarationClosing"
    )
    private final MarkdownSyntaxToken declarationClosing;

    /**
     * The declaration opening token.
     **/
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.declarationOpening"
    )
    private final MarkdownSyntaxToken declarationOpening;

    /**
     * The link destination.
     **/
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.destination"
    )
    private final LinkDestinationNode destination;

    /**
     * The link title.
     **/
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.title"
    )
    private final LinkTitleSyntaxNode title;


    /**
     * Initializes a new instance of the InlineLinkSyntaxNode class.
     *
     * @param syntaxTree          A @{@link MarkdownSyntaxTree} parent instance.
     * @param contentOpening      A @{@link MarkdownSyntaxToken} instance.
     * @param contentClosing      A @{@link MarkdownSyntaxToken} instance.
     * @param declarationOpening  A @{@link MarkdownSyntaxToken} instance.
     * @param destination         A @{@link LinkDestinationNode} instance.
     * @param title               A @{@link LinkTitleSyntaxNode} instance.
     * @param declarationClosing  A @{@link MarkdownSyntaxToken} instance.
     **/
    @Internal
    @DocReference(
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)"
    )
    private InlineLinkSyntaxNode(MarkdownSyntaxTree syntaxTree,
                                 MarkdownSyntaxToken contentOpening,
                                 MarkdownSyntaxToken contentClosing,
                                 MarkdownSyntaxToken declarationOpening,
                                 LinkDestinationNode destination,
                                 LinkTitleSyntaxNode title,
                                 MarkdownSyntaxToken declarationClosing) {
        // The parent constructor gets the tree first; the link's own fields are assigned only
        // after it returns.
        super(syntaxTree);

        // Each field keeps the reference it was given, with no null check, so a missing part only
        // shows up later when writeComponentsTo reaches it.
        this.contentOpening = contentOpening;
        // The parameter list puts both content tokens first, but writeComponentsTo places the
        // content between them; positional callers must follow the parameter order, not the
        // written order.
        this.contentClosing = contentClosing;
        this.declarationOpening = declarationOpening;
        // The destination and title are child nodes rather than tokens, and they are written
        // through their own writeTo.
        this.destination = destination;
        this.title = title;
        this.declarationClosing = declarationClosing;
    }

    /**
     * Creates an instance of InlineLinkSyntaxNode.
     *
     * @param syntaxTree          A @{@link MarkdownSyntaxTree} parent instance.
     * @param contentOpening      A @{@link MarkdownSyntaxToken} instance.
     * @param contentClosing      A @{@link MarkdownSyntaxToken} instance.
     * @param declarationOpening  A @{@link MarkdownSyntaxToken} instance.
     * @param destination         A @{@link LinkDestinationNode} instance.
     * @param title               A @{@link LinkTitleSyntaxNode} instance.
     * @param declarationClosing  A @{@link MarkdownSyntaxToken} instance.
     **/
    @ApiType
    @Static
    @DocReference(
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)"
    )
    public static InlineLinkSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree,
                                                      MarkdownSyntaxToken contentOpening,
                                                      MarkdownSyntaxToken contentClosing,
                                                      MarkdownSyntaxToken declarationOpening,
                                                      LinkDestinationNode destination,
                                                      LinkTitleSyntaxNode title,
                                                      MarkdownSyntaxToken declarationClosing) {
        // Forwards the arguments in the same order the constructor declares, so the parameter
        // lists of the two must stay in step.
        return new InlineLinkSyntaxNode(syntaxTree, contentOpening, contentClosing,
                declarationOpening, destination, title, declarationClosing);
    }

    /**
     * Accepts @{@link MarkdownSyntaxVisitor}.
     *
     * @param visitor An instance of @{@link MarkdownSyntaxVisitor}.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(
            documented = true,
            origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            remarks = "",
            seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.Accept(#1)",
            example = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.Accept",
            returns = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.Accept(MarkdownSyntaxVisitor)",
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.Accept(MarkdownSyntaxVisitor)"
    )
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Double dispatch: the visitor's visitInlineLink receives this node, so visitors see it as
        // an inline link and not only as a leaf node.
        visitor.visitInlineLink(this);
    }

    /**
     * Rebuilds the link's text by writing its seven parts one after another; changing the order of
     * the calls below changes the output text.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.WriteComponentsTo(MarkdownTextWriter)"
    )
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // The content opening token comes first, followed by the content itself.
        this.contentOpening.writeTo(writer);
        // Calls writeComponentsTo on the content directly rather than writeTo, so the content's
        // parts go out between the two content tokens.
        this.getContent().writeComponentsTo(writer);
        this.contentClosing.writeTo(writer);
        // The declaration section starts only after the content is closed; the destination and
        // title are written inside it.
        this.declarationOpening.writeTo(writer);
        this.destination.writeTo(writer);
        // The title is always written after the destination, with no check for an absent title, so
        // a node without a title still needs a non-null title object.
        this.title.writeTo(writer);
        // The declaration closing token ends the link; nothing follows it in this node's output.
        this.declarationClosing.writeTo(writer);
    }

    /**
     * Returns the destination.
     **/
    @Api
    @Exported
    @DocReference(
            documented = true,
            origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
            remarks = "",
            seeAlso = "",
            example = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.GetDestination",
            returns = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.GetDestination",
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.GetDestination()"
    )
    final public LinkDestinationNode getDestination() {
        // Returns the stored reference itself, not a copy, so callers share the node's destination
        // object.
        return this.destination;
    }

    /**
     * Returns the title.
     **/
    @Api
    @Exported
    @DocReference(
            documented = true,
            origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
            remarks = "",
            seeAlso = "",
            example = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.GetTitle",
            returns = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.GetTitle",
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.InlineLinkSyntaxNode.GetTitle()"
    )
    final public LinkTitleSyntaxNode getTitle() {
        // Returns the stored title reference as is, with no copy, just like getDestination.
        return this.title;
    }
}
