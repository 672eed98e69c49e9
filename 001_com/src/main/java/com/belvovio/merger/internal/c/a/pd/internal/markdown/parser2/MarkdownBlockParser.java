/*
 * Base for block parsers: a subclass decides through canParse whether it applies to the current
 * BlockParsingContext and returns a LineParsingInstruction from parse. The remaining hooks carry
 * default behaviour for continuing, opening, closing and inline processing of a block described by
 * a BlockSyntaxDescriptor. By default continuing yields None, opening resets the context's current
 * descriptor when its node is a MarkdownBlockNode, closing is allowed only for reason code 1, and
 * closing hands the descriptor's node to the built block. Inline processing joins the descriptor's
 * child texts into one SourceText and passes it, with the descriptor's node, to
 * ImageDataType.parseInlines.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.parser2;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.core.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.boxing.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.markdownsyntax.MarkdownBlockNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdownsyntax.MarkdownContainerNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax.MarkdownSyntaxNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax.MarkdownSyntaxTree;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;

@com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
@AbstractMarker
@Exported
@DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser")
public abstract class MarkdownBlockParser {
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @AbstractMarker
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanParse(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanParse", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanParse(IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanParse(IBlockParsingContext)")
    public abstract boolean canParse(BlockParsingContext context);

    /**
     * The code and counts in the returned value are the subclass's choice; nothing in this base
     * class calls parse itself.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @AbstractMarker
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Parse(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Parse", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Parse(IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Parse(IBlockParsingContext)")
    public abstract LineParsingInstruction parse(BlockParsingContext context);

    /**
     * Default ignores both arguments and returns the shared None constant, code 0 with zero
     * counts; a subclass that returns other instructions has to override it.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @ApiNotes
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Continue(#2)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Continue", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Continue(BlockSyntaxDescriptor,IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.Continue(BlockSyntaxDescriptor,IBlockParsingContext)")
    public LineParsingInstruction continueParsing(BlockSyntaxDescriptor descriptor, BlockParsingContext context) {
        return LineParsingInstruction.None;
    }

    /**
     * Acts on the context's current descriptor, not on the descriptor passed in; it resets that
     * one only when it is present and its node is a MarkdownBlockNode, and does nothing when the
     * context has none.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @ApiNotes
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnOpen(#2)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnOpen", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnOpen(BlockSyntaxDescriptor,IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnOpen(BlockSyntaxDescriptor,IBlockParsingContext)")
    public void onOpen(BlockSyntaxDescriptor descriptor, BlockParsingContext context) {
        BlockSyntaxDescriptor currentDescriptor = context.getCurrentDescriptor();
        if (currentDescriptor != null && TypeCast.isInstance(currentDescriptor.getNode(), MarkdownBlockNode.class)) {
            currentDescriptor.reset();
        }
    }

    /**
     * Only reason code 1 permits closing by default; descriptor and context are ignored, so a
     * subclass that needs another rule overrides this.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @ApiNotes
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanClose(#3)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanClose", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanClose(BlockSyntaxDescriptor,BlockClosingReason,IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.CanClose(BlockSyntaxDescriptor,BlockClosingReason,IBlockParsingContext)")
    public boolean canClose(BlockSyntaxDescriptor descriptor, int reason, BlockParsingContext context) {
        return reason == 1;
    }

    /**
     * Links the closing block to its descriptor's node: a MarkdownContainerNode receives it
     * through setDescriptor, otherwise a MarkdownSyntaxTree stores it with save.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @ApiNotes
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnClose(#3)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnClose", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnClose(BlockSyntaxDescriptor,MarkdownSyntaxNode,IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnClose(BlockSyntaxDescriptor,MarkdownSyntaxNode,IBlockParsingContext)")
    public void onClose(BlockSyntaxDescriptor descriptor, MarkdownSyntaxNode block, BlockParsingContext context) {
        MarkdownContainerNode container = TypeCast.as(block, MarkdownContainerNode.class);
        // The container check comes first, so the syntax-tree branch is reached only when the
        // first cast yields null; when both yield null nothing is recorded.
        if (container != null) {
            container.setDescriptor(descriptor.getNode());
        } else {
            MarkdownSyntaxTree documentNode = TypeCast.as(block, MarkdownSyntaxTree.class);
            if (documentNode != null) {
                documentNode.save(descriptor.getNode());
            }
        }
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @ApiNotes
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnProcessInline(#2)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnProcessInline", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnProcessInline(BlockSyntaxDescriptor,IBlockParsingContext)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.MarkdownBlockParser.OnProcessInline(BlockSyntaxDescriptor,IBlockParsingContext)")
    public void onProcessInline(BlockSyntaxDescriptor descriptor, BlockParsingContext context) {
        GenericList children = descriptor.getChildren();
        // With no children there is no text to parse, so inline parsing is skipped entirely and
        // the node is left as it is.
        if (children.size() == 0) {
            return;
        }
        // Children are taken as SourceText pieces, copied into an array and combined by
        // SourceText.from into one text, so three child lines reach parseInlines as a single
        // source.
        ImageDataType.parseInlines(context, SourceText.from(BoxIterable.toArray(SourceText.class, children)), descriptor.getNode());
    }
}
