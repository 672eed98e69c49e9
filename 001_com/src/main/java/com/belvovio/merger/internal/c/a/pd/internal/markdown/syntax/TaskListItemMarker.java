/*
 * Represents the checkbox marker of a task list item as a syntax node built from three tokens: an
 * opening token, a label token whose first character gives the checked state, and a closing token.
 * writeComponentsTo prints the three tokens in that order, and isChecked reads the label. Both
 * depend on the tokens being non-null. Instances come only from the static create factory.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@Exported
@DocReference(mapped = true, urlFormat = "origin", url = "", urlTemplate = "", urlNote = "", signature = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker")
public class TaskListItemMarker extends MarkdownSyntaxNode {

    /**
     * Fields are declared closing, label, opening, but the constructor, the factory and the writer
     * all take them in the order opening, label, closing.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.closing")
    private final MarkdownSyntaxToken closing;

    /**
     * The text of the label token decides isChecked, so it must hold at least one character.
     */
    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.label")
    private final MarkdownSyntaxToken label;

    @InternalMember
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.opening")
    private final MarkdownSyntaxToken opening;

    @InternalMember
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.#ctor(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    private TaskListItemMarker(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken opening, MarkdownSyntaxToken label, MarkdownSyntaxToken closing) {
        // Each token is stored as given; nothing is checked here, so a null token only fails later
        // when it is written or read.
        super(syntaxTree);
        this.opening = opening;
        this.label = label;
        this.closing = closing;
    }

    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.CreateInstance(MarkdownSyntaxTree,MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public static TaskListItemMarker create(MarkdownSyntaxTree syntaxTree, MarkdownSyntaxToken opening, MarkdownSyntaxToken label, MarkdownSyntaxToken closing) {
        return new TaskListItemMarker(syntaxTree, opening, label, closing);
    }

    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(mapped = true, urlFormat =
            "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            url = "", urlTemplate =
            "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.WriteComponentsTo(#1)",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.WriteComponentsTo", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.WriteComponentsTo(MarkdownTextWriter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.WriteComponentsTo(MarkdownTextWriter)")
    protected void writeComponentsTo(MarkdownTextWriter writer) {
        // Written in the fixed order opening, label, closing with no null checks, so a marker
        // missing any of these tokens cannot be printed.
        opening.writeTo(writer);
        label.writeTo(writer);
        closing.writeTo(writer);
    }

    @Api
    @Exported
    @DocReference(mapped = true, urlFormat = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", url = "", urlTemplate = "",
            urlNote = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.IsChecked", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.IsChecked", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.TaskListItemMarker.IsChecked()")
    public final boolean isChecked() {
        // Only the first character counts: a label text of "x" or "X" gives true, while " " gives
        // false; an empty label text makes charAt(0) throw StringIndexOutOfBoundsException.
        final char ch = label.getText().charAt(0);
        return ch == 'x' || ch == 'X';
    }
}
