/*
 * Handles tokens that arrive while a noscript element is open inside head. process sorts each
 * token by its numeric type and tag into one of four outcomes: handle it here, hand it to the in
 * body or in head mode objects inherited from InsertionMode, drop it with a parse error, or pass
 * it to anythingElse. anythingElse closes the noscript, switches the builder to in head and has
 * the builder reprocess the same token, so the order pop, switch, reprocess matters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlparser.insertionmodes;

import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.Token;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.tags.HtmlTags;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Objects2;

@ApiType
@DocReference(value = "T:Aspose.Html.LS.Parser.InsertionModes.InHeadNoscriptInsertionModeState")
class InHeadNoscriptInsertionMode extends InsertionMode {

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InHeadNoscriptInsertionModeState.Process(Token,HTMLDOMBuilder)")
    public boolean process(final Token token, final HtmlDomBuilder builder) {

        // Stays null for character, comment and doctype tokens; the casts below rely on type 0 and
        // 1 being start and end tag objects.
        TagName tag = null;

        // token types: 0 start tag, 1 end tag, 2 character, 3 comment, 4 doctype
        if(token.getType() == 0)
            tag = ((Token.StartTag) token).getTag();
        else
        if(token.getType() == 1)
            tag = ((Token.EndTag) token).getTag();

        // A doctype only reports a parse error and then falls through to return true.
        if(token.getType() == 4)
            builder.parseError(this);
        else
        if(token.getType() == 0 && Objects2.equals(HtmlTags.HTML, tag))
            return inBody.process(token, builder);
        else
        if(token.getType() == 1 && Objects2.equals(HtmlTags.NOSCRIPT, tag))
        {
            // Closing noscript pops the current node, taken to be the noscript, and in head then
            // takes over the following tokens.
            builder.popCurrentNode();

            builder.setInsertionMode(inHead);
        }
        else
        if(token.getType() == 2 && ((Token.Character) (token)).isSpaceCharacter() ||
                token.getType() == 3 || token.getType() == 0 &&
                (Objects2.equals( HtmlTags.BASEFONT, tag) || Objects2.equals( HtmlTags.BGSOUND, tag) ||
                        Objects2.equals( HtmlTags.LINK, tag) || Objects2.equals( HtmlTags.META, tag) ||
                        Objects2.equals( HtmlTags.NOFRAMES, tag) || Objects2.equals( HtmlTags.STYLE, tag)))
            return inHead.process(token, builder);
        else
        if(token.getType() == 1 && Objects2.equals( HtmlTags.BR, tag))
            return anythingElse(token, builder);
        else
        {
            // Reached by other start tags, non-space characters and other token types. A head or
            // noscript start tag, or any end tag except noscript and br, reports a parse error and
            // returns false without touching the tree; for example </p> ends here, while </br>
            // went to anythingElse.
            if(token.getType() == 0 && (Objects2.equals( HtmlTags.HEAD, tag) ||
                    Objects2.equals( HtmlTags.NOSCRIPT, tag)) || token.getType() == 1)
            {
                builder.parseError(this);

                return false;
            }
            else
                return anythingElse(token, builder);
        }
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InHeadNoscriptInsertionModeState.AnythingElse(Token,HTMLDOMBuilder)")
    public boolean anythingElse(final Token token, final HtmlDomBuilder builder) {

        builder.parseError(this);

        builder.popCurrentNode();

        builder.setInsertionMode(inHead);

        // Returns whatever builder.reprocess reports for the same token now that in head is the
        // mode.
        return builder.reprocess(token);
    }
}
