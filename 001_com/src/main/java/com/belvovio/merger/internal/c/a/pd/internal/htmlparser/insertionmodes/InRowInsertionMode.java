/*
 * Handles tokens while the tree builder is inside a table row. A th or td start tag opens a cell
 * and switches to cell handling. Tags that close the row, or that cannot appear inside one, pop
 * the row and hand off to table-body handling. Everything else falls through to table rules. Each
 * branch that closes the row first clears the open elements back to the row context, then pops the
 * current node, switches mode and, for most tags, reprocesses the same token in the new mode. A
 * false return means the token was rejected with a parse error and the builder's elements were
 * left as they were.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlparser.insertionmodes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.Token;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.tags.TagNames;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/**
 * Has no fields, so each call works only on the token and the builder passed in.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.LS.Parser.InsertionModes.InRowInsertionModeState")
class InRowInsertionMode extends InsertionMode {
    /**
     * Used for tokens a row does not handle. It delegates to the table mode's rules without
     * changing the builder's insertion mode itself.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InRowInsertionModeState.AnythingElse(Token,HTMLDOMBuilder)")
    public boolean anythingElse(Token token, HtmlDomBuilder builder) {
        return InsertionMode.inTable.process(token, builder);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InRowInsertionModeState.Process(Token,HTMLDOMBuilder)")
    public boolean process(Token token, HtmlDomBuilder builder) {
        if (token.getType() == 0) {
            final Token.StartTag startTag = (Token.StartTag) token;
            startTag.getName();
            final TagName tag = startTag.getTag();
            if (ObjectExtensions2.areEqual(TagNames.TH, tag) || ObjectExtensions2.areEqual(TagNames.TD, tag)) {
                // Clearing back to the row context first makes the new th or td a child of the
                // row. The marker is pushed only after the switch to cell mode.
                builder.clearStackBackToTableRowContext();
                builder.insertHtmlElement(startTag);
                builder.setInsertionMode(InsertionMode.inCell);
                builder.insertMarker();
                return true;
            }
            if (ObjectExtensions2.areEqual(TagNames.CAPTION, tag) || ObjectExtensions2.areEqual(TagNames.COL, tag) || ObjectExtensions2.areEqual(TagNames.COLGROUP, tag) || ObjectExtensions2.areEqual(TagNames.TBODY, tag) || ObjectExtensions2.areEqual(TagNames.TFOOT, tag) || ObjectExtensions2.areEqual(TagNames.THEAD, tag) || ObjectExtensions2.areEqual(TagNames.TR, tag)) {
                // These start tags imply that the row ends. Without a tr in table scope, the token
                // is dropped with a parse error and false is returned. Otherwise the row is popped
                // and the same token is reprocessed in table-body mode, so a second tr start tag
                // inside a row first closes the open row.
                if (!builder.hasElementInTableScope(TagNames.TR)) {
                    builder.parseError(this);
                    return false;
                }
                builder.clearStackBackToTableRowContext();
                builder.popCurrentNode();
                builder.setInsertionMode(InsertionMode.inTableBody);
                return builder.reprocess(token);
            }
            return anythingElse(token, builder);
        }
        else {
            // Tokens that are neither start tags nor end tags, such as characters and comments, go
            // to table rules.
            if (token.getType() != 1) {
                return anythingElse(token, builder);
            }
            final TagName tag2 = ((Token.EndTag) token).getTag();
            // A tr end tag closes the row and is consumed here, which is why this branch returns
            // true instead of reprocessing.
            if (ObjectExtensions2.areEqual(TagNames.TR, tag2)) {
                if (!builder.hasElementInTableScope(TagNames.TR)) {
                    builder.parseError(this);
                    return false;
                }
                builder.clearStackBackToTableRowContext();
                builder.popCurrentNode();
                builder.setInsertionMode(InsertionMode.inTableBody);
                return true;
            }
            else {
                // A table end tag also needs a tr in table scope. After the row is closed, the tag
                // is handled again in table-body mode.
                if (ObjectExtensions2.areEqual(TagNames.TABLE, tag2)) {
                    if (!builder.hasElementInTableScope(TagNames.TR)) {
                        builder.parseError(this);
                        return false;
                    }
                    builder.clearStackBackToTableRowContext();
                    builder.popCurrentNode();
                    builder.setInsertionMode(InsertionMode.inTableBody);
                    return builder.reprocess(token);
                }
                else if (ObjectExtensions2.areEqual(TagNames.TBODY, tag2) || ObjectExtensions2.areEqual(TagNames.TFOOT, tag2) || ObjectExtensions2.areEqual(TagNames.THEAD, tag2)) {
                    // The section's own tag is checked before tr, so a tbody end tag with no tbody
                    // in scope is rejected even while a row is open. Both checks must pass before
                    // the row is popped and the tag reprocessed.
                    if (!builder.hasElementInTableScope(tag2)) {
                        builder.parseError(this);
                        return false;
                    }
                    if (!builder.hasElementInTableScope(TagNames.TR)) {
                        builder.parseError(this);
                        return false;
                    }
                    builder.clearStackBackToTableRowContext();
                    builder.popCurrentNode();
                    builder.setInsertionMode(InsertionMode.inTableBody);
                    return builder.reprocess(token);
                }
                else {
                    // End tags for body, caption, col, colgroup, html, td and th are ignored with
                    // a parse error inside a row. Any other end tag goes to table rules.
                    if (!ObjectExtensions2.areEqual(TagNames.BODY, tag2) && !ObjectExtensions2.areEqual(TagNames.CAPTION, tag2) && !ObjectExtensions2.areEqual(TagNames.COL, tag2) && !ObjectExtensions2.areEqual(TagNames.COLGROUP, tag2) && !ObjectExtensions2.areEqual(TagNames.HTML, tag2) && !ObjectExtensions2.areEqual(TagNames.TD, tag2) && !ObjectExtensions2.areEqual(TagNames.TH, tag2)) {
                        return anythingElse(token, builder);
                    }
                    builder.parseError(this);
                    return false;
                }
            }
        }
    }
}
