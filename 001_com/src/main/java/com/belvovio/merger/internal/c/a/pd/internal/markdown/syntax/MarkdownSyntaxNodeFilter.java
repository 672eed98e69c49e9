/*
 * Defines a per-node decision on Markdown syntax nodes, returned by acceptNode as one of three
 * short codes: accept (1), reject (2) or skip (3). Subclasses supply acceptNode with their own
 * test. ANY is a shared instance built on a private nested subclass that ignores its argument and
 * accepts every node. How a reject differs from a skip is decided by the code that reads the
 * result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@Api
@AbstractMarker
@Exported
@DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter")
public abstract class MarkdownSyntaxNodeFilter {

    /**
     * Code 1; the three codes 1, 2 and 3 are distinct, so callers can tell them apart by plain
     * comparison.
     */
    @Api
    @Documented
    @Exported
    @DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.FILTER_ACCEPT")
    public static final short FILTER_ACCEPT = 1;

    @Api
    @Documented
    @Exported
    @DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.FILTER_REJECT")
    public static final short FILTER_REJECT = 2;

    @Api
    @Documented
    @Exported
    @DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.FILTER_SKIP")
    public static final short FILTER_SKIP = 3;

    /**
     * A single instance created when the class is initialised; the nested class holds no fields,
     * so one shared object serves every caller.
     */
    @Api
    @Exported
    @Constant
    @Static
    @DocReference(isValid = true, source = "origin", summary = "", memberDocId = "", typeDocId = "", fullDocId = "", docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.Any")
    public static final MarkdownSyntaxNodeFilter ANY = new AnyMarkdownSyntaxNodeFilter();

    /**
     * Returns a short code for the given node; the constants in this class define the values 1, 2
     * and 3.
     */
    @Api
    @AbstractMarker
    @Exported
    @DocReference(isValid = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", memberDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.AcceptNode(#1)", typeDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.AcceptNode", fullDocId = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.AcceptNode(MarkdownSyntaxNode)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.AcceptNode(MarkdownSyntaxNode)")
    public abstract short acceptNode(MarkdownSyntaxNode node);

    /**
     * Private, so ANY is the only instance outside code can reach.
     */
    @Internal2
    @DocReference(docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.AnyMarkdownSyntaxNodeFilter")
    private static class AnyMarkdownSyntaxNodeFilter extends MarkdownSyntaxNodeFilter {
        @Override
        @ApiOverride
        @Exported
        @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxNodeFilter.AnyMarkdownSyntaxNodeFilter.AcceptNode(MarkdownSyntaxNode)")
        public short acceptNode(MarkdownSyntaxNode node) {
            // The node is never inspected, so any argument, including null, yields FILTER_ACCEPT.
            return FILTER_ACCEPT;
        }
    }
}
