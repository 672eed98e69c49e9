/*
 * Walks a Markdown syntax tree depth first, and at each node lets a filter choose one of three
 * outcomes: prune the node, let the node dispatch itself, or look straight through it to its
 * children. visitTree hands the tree to the tree's own accept method, while visitSyntaxTree and
 * visitNodeList feed top-level nodes into visitNode. visitNode asks the filter, then either calls
 * the node's accept or falls back to defaultVisit. defaultVisit sends each child back through
 * visitNode, so the filter is applied again at every depth. Every typed visit method ends in
 * defaultVisit, so a subclass overrides only the node kinds it cares about and keeps the child
 * walk for the rest. The filter is the only state held here, and it is fixed at construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

/**
 * Represents the base class for a Markdown syntax node visitor.
 */
@com.belvovio.merger.internal.c.a.pd.internal.markers.Api
@AbstractMarker
@Exported
@DocReference(enabled = true, matching = "origin", name = "", qualifiedName = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor", withParam = "", suffix = "")
public abstract class MarkdownSyntaxVisitor {

    /**
     * Set once at construction and read on every visitNode call, including the recursive ones, so
     * one filter governs the whole walk. It is not checked for null; a null value shows up as a
     * NullPointerException on the first visitNode call.
     */
    @Internal2
    @Constant
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.nodeFilter")
    private final MarkdownSyntaxNodeFilter nodeFilter;

    /**
     * Uses the ANY filter, so a subclass that needs no filtering can call super() and still get a
     * working visitNode. What ANY returns for a given node is decided in the filter class, not
     * here.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @DisposeMarker
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor()", withParam = "", suffix = "")
    protected MarkdownSyntaxVisitor() {
        // Chaining to the one-argument constructor keeps the final field assigned in a single
        // place.
        this(MarkdownSyntaxNodeFilter.ANY);
    }


    /**
     * Initializes the visitor with a concrete node filter.
     *
     * @param nodeFilter the filter applied to each visited node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @DisposeMarker
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor(MarkdownSyntaxNodeFilter)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor(MarkdownSyntaxNodeFilter)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.#ctor(#1)", suffix = "")
    protected MarkdownSyntaxVisitor(MarkdownSyntaxNodeFilter nodeFilter) {
        // Stored as given. The same filter object therefore sees every node of every tree this
        // visitor walks, so a filter that keeps state between calls carries it from one walk into
        // the next.
        this.nodeFilter = nodeFilter;
    }

    /**
     * Starts visiting the given syntax tree.
     *
     * @param tree {@link MarkdownSyntaxTree} - An instance of the syntax tree.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit(MarkdownSyntaxTree)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit(MarkdownSyntaxTree)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit(#1)", suffix = "")
    public final void visitTree(MarkdownSyntaxTree tree) {
        // Which visit method the tree's accept calls back is decided in the tree class. No filter
        // check happens at this level; filtering begins only with the nodes that get passed to
        // visitNode.
        tree.accept(this);
    }

    /**
     * It is called for each node in the Markdown syntax tree.
     *
     * @param node {@link MarkdownSyntaxNode} - An instance of the syntax node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit(MarkdownSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit(MarkdownSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.Visit(#1)", suffix = "")
    public final void visitNode(MarkdownSyntaxNode node) {
        // Because visitNode is final, every node reached through it, whether from a tree, a node
        // list or defaultVisit, passes this filter call first, and subclasses cannot skip it.
        // Example: a root has children A and B; the filter gives A 2, gives B 0, and gives B's
        // only child C 1. Then A and all its descendants are never seen, B gets no typed callback
        // and only its children are walked, and C's accept is called with this visitor.
        final short result = this.nodeFilter.acceptNode(node);

        // 2 skips the node, 1 lets the node dispatch itself, anything else visits its children
        if (2 == result) {
            // Returning before defaultVisit means none of the node's descendants are reached
            // either, so a 2 prunes the whole subtree and not just the node.
            return;
        } else if (1 == result) {
            // If the node's accept routes back to one of the typed methods below and a subclass
            // has not overridden that method, it calls defaultVisit. The children are then still
            // walked, and each meets the filter on its own.
            node.accept(this);
            // This return keeps the defaultVisit call below from walking the children again on top
            // of whatever accept already did.
            return;
        }

        // Any value other than 1 or 2, including 0 or a negative short, lands here. The node is
        // treated as a plain container with no typed callback of its own, and only its children
        // are offered to the filter.
        this.defaultVisit(node);
    }

    /**
     * By default it consider the node as a container, whose children should be visited.
     *
     * @param node {@link MarkdownSyntaxNode} - An instance of the syntax node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @DisposeMarker
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.DefaultVisit", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.DefaultVisit(MarkdownSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.DefaultVisit(MarkdownSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.DefaultVisit(#1)", suffix = "")
    protected void defaultVisit(MarkdownSyntaxNode node) {
        // Children are visited in the order getChildren returns them, each subtree finished before
        // the next begins, so the traversal is depth first. A node with no children makes this a
        // no-op. Each level of nesting adds one defaultVisit and visitNode pair to the call stack,
        // so stack use grows with tree depth.
        for (MarkdownSyntaxNode child : node.getChildren()) {
            // Going through visitNode, rather than straight into defaultVisit, is what applies the
            // filter again to each child.
            this.visitNode(child);
        }
    }

    /**
     * Visits the block node.
     *
     * @param block {@link BlockSyntaxNode} - An instance of the block node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlock", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlock(BlockSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlock(BlockSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlock(#1)", suffix = "")
    public void visitBlock(ModeScore block) {
        // This and the typed methods after it are the override points. Each passes its argument to
        // defaultVisit, so the declared parameter type must be a MarkdownSyntaxNode subtype for
        // the call to compile. A subclass that overrides one and does not call super stops the
        // walk at that node, since only defaultVisit descends into children.
        this.defaultVisit(block);
    }

    /**
     * Visits the token that is an empty line.
     *
     * @param emptyLine {@link EmptyLineSyntaxNode} - An instance of empty line node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmptyLine", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmptyLine(EmptyLineSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmptyLine(EmptyLineSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmptyLine(#1)", suffix = "")
    public void visitEmptyLine(TokenIterator emptyLine) {
        // Where a subclass places its super call picks pre-order or post-order for that node kind.
        // Code before the call runs before any child is visited; code after it runs once all the
        // children are done.
        this.defaultVisit(emptyLine);
    }

    /**
     * Visits the token that is made up of text.
     *
     * @param text {@link TextSyntaxNode} - An instance of text node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitText", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitText(TextSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitText(TextSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitText(#1)", suffix = "")
    public void visitText(TextSyntaxNode text) {
        // Overriding defaultVisit itself changes every typed method that has not been overridden,
        // and also the filter's fall-through branch in visitNode, because all of them end in that
        // call.
        this.defaultVisit(text);
    }

    /**
     * Visits the token that escapes a character that would otherwise have special meaning.
     *
     * @param escapedCharacter {@link EscapedCharacterSyntaxNode} - An instance of escaped character node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEscapedCharacter", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEscapedCharacter(EscapedCharacterSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEscapedCharacter(EscapedCharacterSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEscapedCharacter(#1)", suffix = "")
    public void visitEscapedCharacter(Bitmap2 escapedCharacter) {
        // The default keeps no record of which nodes enclose the current one. A visitor that needs
        // that context must track it in its own overrides, for example by pushing a marker before
        // super and popping it after.
        this.defaultVisit(escapedCharacter);
    }

    /**
     * Visits the token that is made up of whitespace characters.
     *
     * @param whitespace {@link WhitespaceSyntaxNode} - An instance of whitespace character node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitWhitespace", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitWhitespace(WhitespaceSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitWhitespace(WhitespaceSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitWhitespace(#1)", suffix = "")
    public void visitWhitespace(WhitespaceSyntaxNode whitespace) {
        // Exceptions thrown by a subclass override, or by the filter for a descendant, propagate
        // straight out through defaultVisit and visitNode. Nothing here catches them, so a failure
        // leaves the walk only partly done.
        this.defaultVisit(whitespace);
    }

    /**
     * Visits the common syntax node.
     *
     * @param node {@link MarkdownSyntaxNode} - An instance of the syntax node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxNode", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxNode(MarkdownSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxNode(MarkdownSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxNode(#1)", suffix = "")
    public void visitSyntaxNode(MarkdownSyntaxNode node) {
        // Calling this or any typed method directly skips the filter for the node passed in. The
        // filter sees that node only if it arrived through visitNode; otherwise only its children
        // are filtered.
        this.defaultVisit(node);
    }

    /**
     * Visits the Markdown syntax tree instance.
     *
     * @param tree {@link MarkdownSyntaxTree} - The Markdown syntax tree instance.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxTree", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxTree(MarkdownSyntaxTree)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxTree(MarkdownSyntaxTree)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSyntaxTree(#1)", suffix = "")
    public void visitSyntaxTree(MarkdownSyntaxTree tree) {
        // The tree is taken as a MarkdownSyntaxTree rather than as a node, so its children are
        // looped over here directly instead of through defaultVisit. An override that omits super
        // walks nothing.
        for (final MarkdownSyntaxNode child : tree.getChildren()) {
            // The tree itself is never passed to the filter. Only its direct children are, and
            // through them every deeper node.
            this.visitNode(child);
        }
    }

    /**
     * Visits the paragraph node.
     *
     * @param paragraph {@link ParagraphSyntaxNode} - An instance of paragraph node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitParagraph", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitParagraph(ParagraphSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitParagraph(ParagraphSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitParagraph(#1)", suffix = "")
    public void visitParagraph(ParagraphSyntaxNode paragraph) {
        // Example: for a paragraph with two children, the default makes two visitNode calls in
        // getChildren order, and each child is filtered on its own. If the filter returns 2 for
        // the first child, only the second child and its subtree are reached.
        this.defaultVisit(paragraph);
    }

    /**
     * Visits the ATX heading.
     *
     * @param heading {@link AtxHeadingSyntaxNode} - An instance of ATX heading node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitAtxHeading", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitAtxHeading(AtxHeadingSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitAtxHeading(AtxHeadingSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitAtxHeading(#1)", suffix = "")
    public void visitAtxHeading(AtxHeadingSyntaxNode heading) {
        // The two heading methods do not share code. A subclass that treats both heading forms
        // alike has to override each one, because neither delegates to the other.
        this.defaultVisit(heading);
    }

    /**
     * Visits the Setext heading.
     *
     * @param heading {@link SetextHeadingSyntaxNode} - An instance of Setext heading node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSetextHeading", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSetextHeading(SetextHeadingSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSetextHeading(SetextHeadingSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitSetextHeading(#1)", suffix = "")
    public void visitSetextHeading(SetextHeadingSyntaxNode heading) {
        // Overriding only this method leaves the other heading method on the plain child walk, and
        // the same holds the other way round.
        this.defaultVisit(heading);
    }

    /**
     * Visits the thematic break.
     *
     * @param thematicBreak {@link ThematicBreakSyntaxNode} - An instance of thematic break node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitThematicBreak", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitThematicBreak(ThematicBreakSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitThematicBreak(ThematicBreakSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitThematicBreak(#1)", suffix = "")
    public void visitThematicBreak(ThematicBreakSyntaxNode thematicBreak) {
        // When this node has no children, the default here does nothing at all, so an override is
        // the only way such a node gets handled.
        this.defaultVisit(thematicBreak);
    }

    /**
     * Visits the emphasis.
     *
     * @param emphasis {@link EmphasisSyntaxNode} - An instance of emphasis node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmphasis", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmphasis(EmphasisSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmphasis(EmphasisSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitEmphasis(#1)", suffix = "")
    public void visitEmphasis(TokenSource emphasis) {
        // A filter result of 2 drops the node with no callback at all. Overriding this method
        // without calling super still receives the node but stops descent below it. Use the filter
        // to hide nodes and the override to handle a node as a whole.
        this.defaultVisit(emphasis);
    }

    /**
     * Visits the code span.
     *
     * @param codeSpan {@link CodeSpanSyntaxNode} - An instance of code span node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCodeSpan", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCodeSpan(CodeSpanSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCodeSpan(CodeSpanSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCodeSpan(#1)", suffix = "")
    public void visitCodeSpan(PointOnPathCalculator codeSpan) {
        // If an override reads the node's content itself and then also calls super, each child is
        // still handed to visitNode, so the same material can be processed twice. Skip super when
        // the override already covers the children.
        this.defaultVisit(codeSpan);
    }

    /**
     * Visits the character reference.
     *
     * @param characterReference {@link CharacterReferenceSyntaxNode} - An instance of character reference node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCharacterReference", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCharacterReference(CharacterReferenceSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCharacterReference(CharacterReferenceSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitCharacterReference(#1)", suffix = "")
    public void visitCharacterReference(MarkdownSyntaxHelper characterReference) {
        // Returning normally hands control back to the parent's defaultVisit loop, which moves on
        // to the next sibling. There is no return value, so any result a subclass builds has to
        // live in its own fields.
        this.defaultVisit(characterReference);
    }

    /**
     * Visits the line break.
     *
     * @param softLineBreak {@link SoftBreakSyntaxNode} - An instance of soft line break node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak(SoftBreakSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak(SoftBreakSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak(#1)", suffix = "")
    public void visitSoftLineBreak(PixelFunction softLineBreak) {
        // Soft and hard line breaks arrive through separate methods, with no shared default other
        // than defaultVisit. A subclass that wants both treated the same must override both.
        this.defaultVisit(softLineBreak);
    }

    /**
     * Visits the line break.
     *
     * @param hardLineBreak {@link HardBreakSyntaxNode} - An instance of hard line break node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak(HardBreakSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak(HardBreakSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLineBreak(#1)", suffix = "")
    public void visitHardLineBreak(HatchStyle hardLineBreak) {
        // This can be overridden separately from the soft-break method above; overriding just one
        // leaves the other on the plain child walk.
        this.defaultVisit(hardLineBreak);
    }

    /**
     * Visits the unordered list.
     *
     * @param list {@link UnorderedListSyntaxNode} - An instance of unordered list node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList(UnorderedListSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList(UnorderedListSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList(#1)", suffix = "")
    public void visitUnorderedList(UnorderedListSyntaxNode list) {
        // Walks the list's children in getChildren order. An override that counts items can rely
        // on the default walk reaching them in that same sequence.
        this.defaultVisit(list);
    }

    /**
     * Visits the ordered list.
     *
     * @param list {@link OrderedListSyntaxNode} - An instance of ordered list node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList(OrderedListSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList(OrderedListSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitList(#1)", suffix = "")
    public void visitOrderedList(Invoker list) {
        // Ordered and unordered lists have independent callbacks. Code common to both belongs in a
        // helper that both overrides call, or in defaultVisit if every container should share it.
        this.defaultVisit(list);
    }

    /**
     * Visits the list item.
     *
     * @param listItem {@link ListItemSyntaxNode} - An instance of list item node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitListItem", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitListItem(ListItemSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitListItem(ListItemSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitListItem(#1)", suffix = "")
    public void visitListItem(ListItemSyntaxNode listItem) {
        // An item is reached from its list only through the list's default walk and visitNode. If
        // a list override skips super, or the filter returns 2 for the list, this method is never
        // called for that list's items.
        this.defaultVisit(listItem);
    }

    /**
     * Visits the block quote.
     *
     * @param blockQuote {@link BlockQuoteSyntaxNode} - An instance of block quote node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlockQuote", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlockQuote(BlockQuoteSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlockQuote(BlockQuoteSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitBlockQuote(#1)", suffix = "")
    public void visitBlockQuote(HtmlDtdCatalog blockQuote) {
        // The default recursion continues into whatever nodes are nested inside, so nesting of any
        // depth needs no extra code here. A subclass that tracks quote depth can increment a
        // counter before super and decrement it after.
        this.defaultVisit(blockQuote);
    }

    /**
     * Visits the indented code block.
     *
     * @param indentedCodeBlock {@link IndentedCodeBlockSyntaxNode} - An instance of indented code block node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitIndentedCodeBlock", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitIndentedCodeBlock(IndentedCodeBlockSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitIndentedCodeBlock(IndentedCodeBlockSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitIndentedCodeBlock(#1)", suffix = "")
    public void visitIndentedCodeBlock(ImageDataType indentedCodeBlock) {
        // To handle a code block as one unit, override this method and omit the super call. The
        // filter still decides whether the block is reached at all, because the filter runs in
        // visitNode before any dispatch.
        this.defaultVisit(indentedCodeBlock);
    }

    /**
     * Visits the fenced code block.
     *
     * @param fencedCodeBlock {@link FencedCodeBlockSyntaxNode} - An instance of fenced code block node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitFencedCodeBlock", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitFencedCodeBlock(FencedCodeBlockSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitFencedCodeBlock(FencedCodeBlockSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitFencedCodeBlock(#1)", suffix = "")
    public void visitFencedCodeBlock(FencedCodeBlockSyntaxNode fencedCodeBlock) {
        // Fenced and indented code blocks have separate callbacks, even though both default to the
        // same child walk; overriding one leaves the other unchanged.
        this.defaultVisit(fencedCodeBlock);
    }

    /**
     * Visits the syntax table node.
     *
     * @param table {@link TableSyntaxNode} - An instance of the syntax table node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitTable", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitTable(TableSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitTable(TableSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitTable(#1)", suffix = "")
    public void visitTable(TableSyntaxNode table) {
        // Each nesting level below the table adds a visitNode and defaultVisit pair to the call
        // stack. A filter result of 2 on the table skips everything beneath it in one step.
        this.defaultVisit(table);
    }

    /**
     * Visits the inline link.
     *
     * @param link {@link InlineLinkSyntaxNode} - An instance of inline link node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink(InlineLinkSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink(InlineLinkSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink(#1)", suffix = "")
    public void visitInlineLink(InlineLinkSyntaxNode link) {
        // Inline links, reference links and auto-links each have their own method here, and none
        // of them calls another. A subclass that collects every link must override all three.
        this.defaultVisit(link);
    }

    /**
     * Visits the reference link.
     *
     * @param link {@link ReferenceLinkSyntaxNode} - An instance of reference link node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceLink", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceLink(ReferenceLinkSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceLink(ReferenceLinkSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceLink(#1)", suffix = "")
    public void visitReferenceLink(ReferenceLinkSyntaxNode link) {
        // Nothing here resolves a reference link against its definition. The definition node is
        // visited through its own method whenever the walk reaches it, which may come before or
        // after this node depending on where each sits in the tree.
        this.defaultVisit(link);
    }

    /**
     * Visits the inline image.
     *
     * @param image {@link InlineImageSyntaxNode} - An instance of inline image node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitImage", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitImage(InlineImageSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitImage(InlineImageSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitImage(#1)", suffix = "")
    public void visitInlineImage(InlineImageSyntaxNode image) {
        // Inline and reference images have separate callbacks, and neither is routed through the
        // link methods. An override that collects links therefore sees no images unless these
        // methods are overridden too.
        this.defaultVisit(image);
    }

    /**
     * Visits the reference image.
     *
     * @param image {@link ReferenceImageSyntaxNode} - An instance of reference image node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceImage", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceImage(ReferenceImageSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceImage(ReferenceImageSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitReferenceImage(#1)", suffix = "")
    public void visitReferenceImage(ReferenceImageSyntaxNode image) {
        // The default walks the image's children like any other container's. If the image's
        // descriptive text is held in child nodes, an override that skips super will not see that
        // text through the child callbacks.
        this.defaultVisit(image);
    }

    /**
     * Visits the link reference definition.
     *
     * @param definition {@link LinkReferenceDefinitionSyntaxNode} - An instance of link reference definition node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLinkReferenceDefinition", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLinkReferenceDefinition(LinkReferenceDefinitionSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLinkReferenceDefinition(LinkReferenceDefinitionSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLinkReferenceDefinition(#1)", suffix = "")
    public void visitLinkReferenceDefinition(LinkReferenceDefinitionSyntaxNode definition) {
        // A visitor that must know every definition before handling reference links or images
        // cannot get that from one pass in tree order if a definition can sit after its uses. Such
        // a visitor needs two walks, and the stored filter applies to both.
        this.defaultVisit(definition);
    }

    /**
     * Visits the auto-link.
     *
     * @param link {@link AutoLinkSyntaxNode} - An instance of auto-link node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink(AutoLinkSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink(AutoLinkSyntaxNode)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitLink(#1)", suffix = "")
    public void visitAutoLink(AutoLinkSyntaxNode link) {
        // Auto-links arrive here and not in the inline-link method, so overriding the inline-link
        // method alone leaves these on the default walk.
        this.defaultVisit(link);
    }

    /**
     * Visits the HTML node.
     *
     * @param html {@link HTMLFragmentSyntax} - An instance of HTML node.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitHtml", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitHtml(HTMLFragmentSyntax)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitHtml(HTMLFragmentSyntax)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitHtml(#1)", suffix = "")
    public void visitHtml(LinkedListNode html) {
        // Raw fragments get no escaping or other special handling here. The default only walks
        // their children, so any output for them has to come from a subclass override.
        this.defaultVisit(html);
    }

    /**
     * Visits the list of markdown nodes.
     *
     * @param nodes {@link NodeList} - An instance of the {@code NodeList} containing nodes.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Api
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matching = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitNodeList", qualifiedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitNodeList(NodeList)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitNodeList(NodeList)", withParam = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxVisitor.VisitNodeList(#1)", suffix = "")
    public void visitNodeList(NodeList nodes) {
        // Lets a caller walk a chosen set of nodes without a surrounding tree. Each node is
        // filtered through visitNode exactly as a tree child would be, and an empty list visits
        // nothing. The for-each loop requires NodeList to be iterable over elements assignable to
        // MarkdownSyntaxNode.
        for (final MarkdownSyntaxNode node : nodes) {
            // Nodes are handled one at a time in iteration order, and each node's whole subtree is
            // finished before the next node starts.
            this.visitNode(node);
        }
    }
}
