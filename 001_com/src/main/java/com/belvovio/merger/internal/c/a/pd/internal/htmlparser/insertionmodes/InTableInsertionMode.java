/*
 * Handles tokens while the builder is inside a table. process reads the current node's tag once
 * and then branches on token type. Character data is diverted to the table text mode. Table
 * structure start tags open the right wrapper and switch modes, and table-related end tags either
 * close the table or are ignored. Several branches insert an implied parent or close a table and
 * then call builder.reprocess, so the same token is seen again under the new mode. Tokens that fit
 * no rule go to anythingElse, which runs the in body rules with foster parenting switched on
 * around the call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlparser.insertionmodes;

import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.Token;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.tags.HtmlTags;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Objects2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.LS.Parser.InsertionModes.InTableInsertionModeState")
class InTableInsertionMode extends InsertionMode {

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InTableInsertionModeState.Process(Token,HTMLDOMBuilder)")
    public boolean process(final Token token, final HtmlDomBuilder builder) {

        // Read before branching and used only for the character test; it assumes the open element
        // stack has a current node.
        final TagName currentTable = builder.getCurrentNode()._Tag;

        // token types: 0 start tag, 1 end tag, 2 character, 3 comment, 4 doctype, 6 end of file
        if(token.getType() == 2 && (Objects2.equals(HtmlTags.TABLE, currentTable) || Objects2.equals(HtmlTags.TBODY, currentTable) ||
                Objects2.equals(HtmlTags.TFOOT, currentTable) || Objects2.equals(HtmlTags.THEAD, currentTable) ||
                Objects2.equals(HtmlTags.TR, currentTable)))
        {
            // Characters go to table text only when the current node is a table, section or row;
            // otherwise they pass every branch below and reach anythingElse at the end.
            builder.clearPendingTableCharacters();

            // Pending characters are cleared and the current mode saved, so table text starts a
            // fresh run and has a mode to go back to.
            builder.saveOriginalInsertionMode();

            // reprocess token in InTableText mode
            builder.setInsertionMode(inTableText);

            return builder.reprocess(token);
        }

        if(token.getType() == 3)
        {
            builder.insertComment((Token.Comment2) token);

            return true;
        }

        if(token.getType() == 4)
        {
            builder.parseError(this);

            // A doctype is dropped with a parse error and returns false.
            return false;
        }

        if(token.getType() == 0)
        {
            final Token.StartTag startTag = (Token.StartTag) token;

            final TagName tag = startTag.getTag();

            if (Objects2.equals(HtmlTags.CAPTION, tag))
            {
                // Each structural start tag first pops back to the table context, so the new child
                // is placed directly under the table-level element.
                builder.clearStackBackToTableContext();

                builder.insertMarker();

                builder.insertElement(startTag);

                builder.setInsertionMode(inCaption);
            }
            else if (Objects2.equals(HtmlTags.COLGROUP, tag))
            {
                builder.clearStackBackToTableContext();

                builder.insertElement(startTag);

                builder.setInsertionMode(inColumnGroup);
            }
            else if (Objects2.equals(HtmlTags.COL, tag))
            {
                builder.clearStackBackToTableContext();

                // A bare col gets an implied colgroup; for <table><col> the tree becomes table,
                // colgroup, col once column group mode reprocesses the col.
                builder.processImpliedStartTag(HtmlTags.COLGROUP.createStartTag());

                builder.setInsertionMode(inColumnGroup);

                return builder.reprocess(token);
            }
            else if (Objects2.equals(HtmlTags.TBODY, tag) || Objects2.equals(HtmlTags.TFOOT, tag) ||
                    Objects2.equals(HtmlTags.THEAD, tag))
            {
                builder.clearStackBackToTableContext();

                builder.insertElement(startTag);

                builder.setInsertionMode(inTableBody);
            }
            else if (Objects2.equals(HtmlTags.TD, tag) || Objects2.equals(HtmlTags.TH, tag) || Objects2.equals(HtmlTags.TR, tag))
            {
                builder.clearStackBackToTableContext();

                // Likewise td, th or tr get an implied tbody: <table><tr> becomes table, tbody, tr
                // after table body mode reprocesses the tr.
                builder.processImpliedStartTag(HtmlTags.TBODY.createStartTag());

                builder.setInsertionMode(inTableBody);

                return builder.reprocess(token);
            }
            else if (Objects2.equals(HtmlTags.TABLE, tag))
            {
                // A nested table start tag closes the open table. If a table is in table scope,
                // the stack is cleared to it, the table is popped, the mode is recomputed from the
                // stack and the new table is reprocessed in that mode. Without one in scope the
                // tag is dropped.
                builder.parseError(this);

                if(!builder.hasElementInTableScope(tag))
                    return false;

                builder.clearStackBackTo(new TagName[]{HtmlTags.TABLE});

                builder.popCurrentNode();

                builder.resetInsertionMode(false);

                return builder.reprocess(token);
            }
            else if (Objects2.equals(HtmlTags.STYLE, tag) || Objects2.equals(HtmlTags.SCRIPT, tag) || Objects2.equals(HtmlTags.TEMPLATE, tag))
            {
                return inHead.process(token, builder);
            }
            else if (Objects2.equals(HtmlTags.INPUT, tag))
            {
                // Only an input whose type attribute equals hidden is kept in the table; other
                // inputs take the foster parenting path.
                if(!StringHelper.equals("hidden", startTag.Attributes.get("type")))
                    return anythingElse(token, builder);

                builder.parseError(this);

                builder.insertElement(startTag);

                // Popped at once because input takes no content, and the self-closing flag is
                // acknowledged to match.
                builder.popCurrentNode();

                builder.acknowledgeSelfClosingFlag();
            }
            else if (Objects2.equals(HtmlTags.FORM, tag))
            {
                builder.parseError(this);

                // A form is dropped when a template is open or a form pointer is already set.
                // Otherwise it is inserted and popped right away, leaving an empty form in the
                // table while the pointer still records it.
                if(builder.getOpenElements().contains(HtmlTags.TEMPLATE) || builder.getFormElementPointer() != null)
                    return false;

                final Element
                        form = builder.insertElement(startTag);

                builder.popElement(form);

                builder.setFormElementPointer(form);
            }
            else
                return anythingElse(token, builder);

            // Start tag branches that did not return end here as handled.
            return true;
        }
        else if (token.getType() == 1)
        {
            final TagName tag = ((Token.EndTag) token).getTag();

            if (Objects2.equals(HtmlTags.TABLE, tag))
            {
                // The end table tag is consumed without reprocessing: the stack is cleared to the
                // table, the table is popped and the mode is reset from what remains.
                if(!builder.hasElementInTableScope(tag))
                {
                    builder.parseError(this);

                    return false;
                }

                builder.clearStackBackTo(new TagName[]{HtmlTags.TABLE});

                builder.popCurrentNode();

                builder.resetInsertionMode(false);
            }
            else if (Objects2.equals(HtmlTags.BODY, tag) || Objects2.equals(HtmlTags.CAPTION, tag) || Objects2.equals(HtmlTags.COL, tag) ||
                    Objects2.equals(HtmlTags.COLGROUP, tag) || Objects2.equals(HtmlTags.HTML, tag) || Objects2.equals(HtmlTags.TBODY, tag) ||
                    Objects2.equals(HtmlTags.TD, tag) || Objects2.equals(HtmlTags.TFOOT, tag) || Objects2.equals(HtmlTags.TH, tag) ||
                    Objects2.equals(HtmlTags.THEAD, tag) || Objects2.equals(HtmlTags.TR, tag))
            {
                // These end tags are dropped with a parse error, even though several of them name
                // table parts.
                builder.parseError(this);

                return false;
            }
            else if (Objects2.equals(HtmlTags.TEMPLATE, tag))
                return inHead.process(token, builder);
            else
                return anythingElse(token, builder);
        }
        else if (token.getType() == 6)
            return inBody.process(token, builder);
        else
            return anythingElse(token, builder);

        // Reached only after a handled end table tag, since every other end tag branch and the
        // remaining token types return directly above.
        return true;
    }

    /**
     * Runs the in body rules with foster parenting enabled, so content that in body would append
     * is placed according to the builder's foster parenting setting. The flag is cleared right
     * after, because leaving it set would affect every later token. The in body result is ignored
     * and true is returned.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InTableInsertionModeState.AnythingElse(Token,HTMLDOMBuilder)")
    public boolean anythingElse(final Token token, final HtmlDomBuilder builder) {
        builder.parseError(this);
 
        // Enable foster parenting, process the token using the rules for the "in body" insertion mode, and then disable foster parenting.
        builder.setFosterParenting(true);

        inBody.process(token, builder);

        builder.setFosterParenting(false);

        return true;
    }
}
