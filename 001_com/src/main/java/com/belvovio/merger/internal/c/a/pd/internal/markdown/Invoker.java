/*
 * Ordered-list node of a Markdown syntax tree, built only through createInstance because the
 * constructor is private. Visitors are sent to visitOrderedList. preInsertionValidity limits
 * children to TokenIterator nodes or list items whose marker is an OrderedListItemMarker, and
 * throws a MarkdownException for anything else. getStart and getDelimiter both read the marker of
 * the first list item, so that one item alone sets the list's starting number and delimiter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.cast.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@Api
@Exported
@DocReference(documented = true, origin = "origin", remarks = "", cref = "", member = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode")
public class Invoker extends MarkdownSyntaxIsTight {

    @InternalMember
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.#ctor(MarkdownSyntaxTree)")
    private Invoker(BopfSemicolonEntityName tree) {
        super(tree);
    }

    /**
     * Sole way for outside code to build this node; the tree goes unchanged to the superclass
     * constructor, and nothing about it is checked here.
     */
    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.CreateInstance(MarkdownSyntaxTree)")
    public static Invoker createInstance(BopfSemicolonEntityName tree) {
        return new Invoker(tree);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", cref = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.Accept(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.Accept", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.Accept(MarkdownSyntaxVisitor)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor) {
        // Double dispatch: the visitor learns the concrete node type from which of its methods is
        // called, so renaming or changing this call would route ordered lists to the wrong
        // handler.
        visitor.visitOrderedList(this);
    }

    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", cref = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.PreInsertionValidity(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.PreInsertionValidity", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.PreInsertionValidity(MarkdownSyntaxNode)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.PreInsertionValidity(MarkdownSyntaxNode)")
    protected void preInsertionValidity(MarkdownSyntaxNode node) {

        // TokenIterator nodes are accepted; otherwise only list items with an ordered marker
        if (TypeCast.isInstance(node, TokenIterator.class)) {
            return;
        }

        // tryCast yields null instead of throwing when node is not a list item, so the null check
        // below turns that case into the syntax-node exception.
        ListItemSyntaxNode listItem = TypeCast.tryCast(node, ListItemSyntaxNode.class);
        if (listItem == null) {
            throw MarkdownException.invalidSyntaxNode(node);
        }
        // A ListItemSyntaxNode is still refused when its marker is of any other type; this is the
        // check the casts in getStart and getDelimiter depend on.
        if (!(TypeCast.isInstance(listItem.getMarker(), OrderedListItemMarker.class))) {
            throw MarkdownException.invalidSyntaxNode(node);
        }
    }

    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", cref = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.GetStart", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.GetStart", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.GetStart()")
    public final int getStart() {
        // Returns 0 when this list holds no ListItemSyntaxNode. Otherwise the cast requires its
        // first list item to carry an OrderedListItemMarker. The result
        // is that marker's parsed number, e.g. 3 for "3.".
        MarkdownSyntaxNode node = BoxIterable.firstOfType(ListItemSyntaxNode.class, this);
        // Only the first item is read, so later items with other numbers do not change the result;
        // a first item whose marker is not an OrderedListItemMarker would raise ClassCastException
        // here.
        return node == null ? 0 : ((OrderedListItemMarker) ((ListItemSyntaxNode) node).getMarker()).getIndex();
    }

    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", cref = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.GetDelimiter", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.GetDelimiter", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.OrderedListSyntaxNode.GetDelimiter()")
    public final String getDelimiter() {
        // Same lookup as getStart, so both getters always describe the same first item.
        MarkdownSyntaxNode node = BoxIterable.firstOfType(ListItemSyntaxNode.class, this);
        // With no list item this gives StringHelper.Empty rather than null; otherwise it gives the
        // delimiter token's text, e.g. "." for a first item written "1.".
        return node == null ? StringHelper.Empty : ((OrderedListItemMarker) ((ListItemSyntaxNode) node).getMarker()).getDelimiter();
    }
}
