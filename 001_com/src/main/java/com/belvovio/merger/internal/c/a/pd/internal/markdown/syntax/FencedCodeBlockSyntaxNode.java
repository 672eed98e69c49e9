/*
 * Models a fenced code block in a markdown syntax tree. It holds an opening fence token, an
 * optional info-string node, the body as child nodes and an optional closing fence token.
 * writeComponentsTo replays these parts in source order so the block's text can be written back
 * out. getInfo and getContent extract the trimmed info string and the body with the fence's
 * indentation removed from each line. Instances come only from the static createInstance
 * factories; the closing fence may be given there or attached later through setClosingTag, and
 * visitors reach the node through accept.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;

@Api
@Exported
@DocReference(mapped = true, matchKind = "origin", alias = "", orderedSignature = "", shortSignature = "", typedSignature = "", id = "T:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode")
public class FencedCodeBlockSyntaxNode extends CodeBlockSyntaxNode {
    /**
     * Double dispatch: hands this node to the visitor's fenced-code-block callback, so a visitor
     * handles this type without checking types.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.Accept(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.Accept", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.Accept(MarkdownSyntaxVisitor)", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        visitor.visitFencedCodeBlock(this);
    }

    /**
     * Info-string node written right after the opening fence; may be null, in which case getInfo
     * yields an empty string and writeComponentsTo skips it.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.info")
    private final TextSyntaxNode info;
    /**
     * Opening fence token, written first; getContent also reads the whitespace in its leading
     * trivia to decide how much indentation to strip from body lines.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.opening")
    private final MarkdownSyntaxToken opening;
    /**
     * The only mutable part: null when built through the three-argument factory, and it stays null
     * until setClosingTag supplies a token, so nothing is written after the body until then.
     */
    @Internal2
    @DocReference(id = "F:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.closing")
    private MarkdownSyntaxToken closing;

    /**
     * Chains to the full constructor with no closing token.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,TextSyntaxNode)")
    private FencedCodeBlockSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken openingTag, TextSyntaxNode infoNode) {
        this(syntaxTree, openingTag, infoNode, null);
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)")
    private FencedCodeBlockSyntaxNode(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken openingTag, TextSyntaxNode infoNode, MarkdownSyntaxToken closingTag) {
        super(syntaxTree);
        this.opening = openingTag;
        this.info = infoNode;
        this.closing = closingTag;
    }

    /**
     * Factory for a block whose closing fence is not yet known; same as passing null as the
     * closing token.
     */
    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,TextSyntaxNode)")
    public static FencedCodeBlockSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken openingTag, TextSyntaxNode infoNode) {
        return createInstance(syntaxTree, openingTag, infoNode, null);
    }

    @ApiType
    @Static
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)")
    public static FencedCodeBlockSyntaxNode createInstance(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken openingTag, TextSyntaxNode infoNode, MarkdownSyntaxToken closingTag) {
        return new FencedCodeBlockSyntaxNode(syntaxTree, openingTag, infoNode, closingTag);
    }

    /**
     * Writes the opening fence, info string, each body child and the closing fence in that order,
     * so the output follows the source layout; any part held as null is skipped rather than
     * written.
     */
    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", orderedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.WriteComponentsTo(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.WriteComponentsTo", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.WriteComponentsTo(MarkdownTextWriter)", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        if (this.opening != null) {
            this.opening.writeTo(writer);
        }
        if (this.info != null) {
            this.info.writeTo(writer);
        }
        getChildNodes().writeEachTo(writer);
        if (this.closing != null) {
            this.closing.writeTo(writer);
        }
    }

    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetOpeningTag", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetOpeningTag", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetOpeningTag()")
    public final MarkdownSyntaxToken getOpeningTag() {
        return this.opening;
    }

    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetClosingTag", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetClosingTag", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetClosingTag()")
    public final MarkdownSyntaxToken getClosingTag() {
        return this.closing;
    }

    /**
     * Replaces the closing fence at any time after construction; passing null removes it, so
     * writeComponentsTo then ends with the body.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.WithClosingTag(MarkdownSyntaxToken)")
    public final void setClosingTag(MarkdownSyntaxToken closingTag) {
        this.closing = closingTag;
    }

    /**
     * Returns an empty string when there is no info node; otherwise returns the info node's value
     * trimmed through StringHelper.trim, so spaces around it in the source do not reach callers.
     */
    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetInfo", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetInfo", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetInfo()")
    public final String getInfo() {
        if (this.info == null) {
            return "";
        }
        return StringHelper.trim(this.info.getValue());
    }

    /**
     * Builds the body text by walking the direct children from the first one and copying each into
     * a StringWriter. A whitespace node that starts a line is handled specially so indentation up
     * to the opening fence's indent is removed. The writer is disposed in the finally block
     * whether or not the walk completes.
     */
    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", orderedSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetContent", typedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetContent", id = "M:Aspose.Html.Toolkit.Markdown.Syntax.FencedCodeBlockSyntaxNode.GetContent()")
    public final String getContent() {
        StringWriter sw = new StringWriter();
        try {
            MarkdownSyntaxNode node = getFirstChild();
            // Non-zero while the walk is at the start of a line; it starts at 1 because the first
            // child begins the first body line.
            int copying = 1;
            // The indent to strip is aggregated over the lengths of the whitespace nodes, selected
            // by type, in the opening fence's leading trivia.
            int minIndent = BoxIterable.aggregateOfType(WhitespaceSyntaxNode.class, this.opening.getLeadingTrivia(), new Function<WhitespaceSyntaxNode, Integer>() {
                @Override
                public Integer apply(WhitespaceSyntaxNode whitespace) {
                    return whitespace.getSpan().getLength();
                }
            });
            // At the start of each line, drop as much leading whitespace as the opening fence is indented.
            while (node != null) {
                // Line-start case: only a leading whitespace node is adjusted; any other node is
                // copied unchanged.
                if (copying != 0) {
                    WhitespaceSyntaxNode whitespace = TypeCast.asType(node, WhitespaceSyntaxNode.class);
                    if (whitespace != null) {
                        // Example: with minIndent 2, a 5-character whitespace span starting at
                        // offset 40 is copied from offset 42 for 3 characters, keeping the extra
                        // indent of 3.
                        if (whitespace.getSpan().getLength() > minIndent) {
                            sw.write(whitespace.getSource().getText(new TextSpan(whitespace.getSpan().getStart() + minIndent, whitespace.getSpan().getLength() - minIndent)));
                        } else if (TypeCast.isType(whitespace.getNextSibling(), LineBreakSyntaxNode.class)) {
                            sw.writeChar(' ');
                        }
                    } else {
                        node.writeText(sw);
                    }
                    // A line-start node that is itself a line break (an empty line) keeps the walk
                    // at line start; any other node moves it to mid-line.
                    copying = TypeCast.isType(node, LineBreakSyntaxNode.class) ? 1 : 0;
                } else {
                    // Mid-line case: every node is copied unchanged, and a line break re-arms
                    // line-start handling for the next node.
                    if (TypeCast.isType(node, LineBreakSyntaxNode.class)) {
                        copying = 1;
                    }
                    node.writeText(sw);
                }
                node = node.getNextSibling();
            }
            String stringWriter = sw.toString();
            return stringWriter;
        } finally {
            if (sw != null) {
                sw.dispose();
            }
        }
    }
}
