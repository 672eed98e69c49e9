/*
 * LineBreakSyntaxNode is an abstract leaf node whose text is not stored directly but is read from
 * a shared SourceText through a TextSpan. The constructor keeps the source reference and stores
 * the span by passing it through copy(), and getSpan also returns a copy, so the stored span is
 * never handed out directly. getValue cuts the text out of the source each time it is called, and
 * writeComponentsTo writes exactly that text. No member here is abstract, and subclasses supply
 * only the tree, source and span through the protected constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;

/**
 * Defines the abstract class for line break syntax nodes.
 */
@Api
@AbstractMarker
@Exported
@DocReference(
        documented = true,
        origin = "origin",
        remarks = "",
        seeAlso = "",
        example = "",
        returns = "",
        reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode"
)
public abstract class LineBreakSyntaxNode extends LeafSyntaxNode {

    /**
     * Gets a source text.
     */
    @Internal
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.source"
    )
    private final SourceText source;

    /**
     * A text span.
     */
    private TextSpan span;

    /**
     * Initializes a new instance of the LineBreakSyntaxNode class.
     *
     * @param syntaxTree Instance of @{@link MarkdownSyntaxTree}.
     * @param source     A value of @{@link SourceText}.
     * @param span       A value of @{@link TextSpan}.
     */
    @Api
    @DisposeMarker
    @DocReference(
            documented = true,
            origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            remarks = "",
            seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.#ctor(#3)",
            example = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.#ctor",
            returns = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.#ctor(MarkdownSyntaxTree,SourceText,TextSpan)",
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.#ctor(MarkdownSyntaxTree,SourceText,TextSpan)"
    )
    protected LineBreakSyntaxNode(MarkdownSyntaxTree syntaxTree, SourceText source, TextSpan span) {
        // The parent constructor runs before span is replaced, so the parent sees the placeholder
        // span, not the caller's.
        super(syntaxTree);
        // Placeholder empty span that keeps the field non-null until setSpan overwrites it on the
        // next step.
        this.span = new TextSpan();

        // The source is kept by reference, not copied, so several nodes can point into the same
        // SourceText.
        this.source = source;

        // A null span throws NullPointerException here. The span is copied here and again in
        // setSpan, so the node keeps its own instance.
        this.setSpan(span.copy());
    }

    /**
     * Returns the source.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(
            documented = true,
            origin = "origin",
            remarks = "",
            seeAlso = "",
            example = "",
            returns = "",
            reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.Source"
    )
    public SourceText getSource() {
        // Returns the shared SourceText itself; its characters are the ones getValue reads.
        return source;
    }

    /**
     * Returns the span.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(
            documented = true,
            origin = "origin",
            remarks = "",
            seeAlso = "",
            example = "",
            returns = "",
            reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.Span"
    )
    public TextSpan getSpan() {
        // Each call returns a fresh copy, so a caller that changes the result does not move the
        // node's span.
        return span.copy();
    }

    /**
     * Sets the span.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(
            documented = true,
            origin = "origin",
            remarks = "",
            seeAlso = "",
            example = "",
            returns = "",
            reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.Span"
    )
    private void setSpan(TextSpan value) {
        // Private, and the constructor is its only caller, so the span is fixed once construction
        // ends.
        this.span = value.copy();
    }

    /**
     * Returns the value.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            documented = true,
            origin = "origin",
            remarks = "",
            seeAlso = "",
            example = "",
            returns = "",
            reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.Value"
    )
    final public String getValue() {
        // getSpan already returns a copy, which is copied again before substring. The text is
        // extracted again on every call and nothing is cached.
        return source.substring(getSpan().copy());
    }

    /**
     * Unlike nodes built from tokens, this node writes a single piece of text taken straight from
     * the source.
     */
    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(
            documented = true,
            origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            remarks = "",
            seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.WriteComponentsTo(#1)",
            example = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.WriteComponentsTo",
            returns = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.WriteComponentsTo(MarkdownTextWriter)",
            reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.LineBreakSyntaxNode.WriteComponentsTo(MarkdownTextWriter)"
    )
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // Writes the source characters that the span covers, so the output matches the input for
        // this line break.
        writer.write(getValue());
    }
}
