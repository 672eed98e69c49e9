/*
 * Marker that opens an ordered list item, kept as two tokens: the number and the delimiter written
 * after it. The tree and both tokens are fixed at construction through createInstance.
 * writeComponentsTo emits the tokens back in source order, while getIndex and getDelimiter expose
 * them as an int and a string, which is how the ordered list node reports its start and delimiter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

@Api
@Exported
@DocReference(documented = true, origin = "origin", remarks = "", cref = "", member = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker")
public class OrderedListItemMarker extends AumlSemicolonEntityName {
    /**
     * Token that follows the number; its text is returned as-is by getDelimiter.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.delimiter")
    private final MarkdownSyntaxToken delimiter;
    /**
     * Token holding the list number; getIndex re-parses its text on each call instead of caching
     * the value.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.number")
    private final MarkdownSyntaxToken number;

    @InternalMember
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    private OrderedListItemMarker(BopfSemicolonEntityName tree, MarkdownSyntaxToken number, MarkdownSyntaxToken delimiter) {
        super(tree);
        this.number = number;
        this.delimiter = delimiter;
    }

    /**
     * Tokens are stored without checks, so a null token only fails later, on the first
     * writeComponentsTo, getIndex or getDelimiter call.
     */
    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public static OrderedListItemMarker createInstance(BopfSemicolonEntityName tree, MarkdownSyntaxToken number, MarkdownSyntaxToken delimiter) {
        return new OrderedListItemMarker(tree, number, delimiter);
    }

    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", cref = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.WriteComponentsTo(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.WriteComponentsTo", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.WriteComponentsTo(MarkdownTextWriter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // Number before delimiter reproduces the source text: tokens "3" and "." write "3.", while
        // swapping the two calls would emit ".3".
        number.writeTo(writer);
        delimiter.writeTo(writer);
    }

    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", cref = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.GetIndex", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.GetIndex", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.GetIndex()")
    public final int getIndex() {
        int index = 0;
        // One-element array serves as the out parameter that tryParse fills in.
        int[] parsed = {0};
        boolean result = IntParser.tryParse(number.getText(), parsed);
        index = parsed[0];
        // When tryParse reports failure the result is 0, whatever was left in parsed; a text that
        // does not parse therefore looks the same to getStart as an empty list.
        return result ? index : 0;
    }

    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", cref = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.GetDelimiter", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.GetDelimiter", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListItemMarker.GetDelimiter()")
    public final String getDelimiter() {
        return delimiter.getText();
    }
}
