/*
 * Handles tokens while the tree builder is inside a select element, so only option and optgroup
 * elements and text are built here. Option and optgroup start tags first close any option or
 * optgroup they implicitly end. A select start tag closes the open select. Input, keygen and
 * textarea start tags close the select and are reprocessed in whatever mode the builder resets to.
 * Script and template tags are passed to head rules. Other start tags and end tags are dropped
 * with a parse error. A false return marks a token rejected without changing the tree, while true
 * covers both handled tokens and tokens dropped through anythingElse.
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

@ApiType
@DocReference(value = "T:Aspose.Html.LS.Parser.InsertionModes.InSelectInsertionModeState")
class InSelectInsertionMode extends InsertionMode {
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InSelectInsertionModeState.AnythingElse(Token,HTMLDOMBuilder)")
    public boolean anythingElse(Token token, HtmlDomBuilder builder) {
        // Unhandled tokens are dropped: a parse error is reported, yet true is returned, unlike
        // the false returned by the rejection paths in process.
        builder.parseError(this);
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InSelectInsertionModeState.Process(Token,HTMLDOMBuilder)")
    public boolean process(Token token, HtmlDomBuilder builder) {
        // Token kinds are integer codes. The casts below pair 0 with start tags, 1 with end tags,
        // 2 with characters and 3 with comments. Kind 4 is rejected, and kind 6 goes to body
        // rules.
        switch (token.getType()) {
            case 2: {
                final Token.Character character = (Token.Character) token;
                // A character matching NUL through compareTo is dropped with a parse error. Every
                // other character is inserted as text.
                if (character.compareTo('\0')) {
                    builder.parseError(this);
                    return false;
                }
                builder.insertCharacter(character);
                break;
            }
            case 3: {
                builder.insertComment((Token.Comment2) token);
                break;
            }
            case 4: {
                builder.parseError(this);
                return false;
            }
            case 6: {
                return InsertionMode.inBody.process(token, builder);
            }
            case 0: {
                final Token.StartTag startTag = (Token.StartTag) token;
                final TagName tag = startTag.getTag();
                if (ObjectExtensions2.areEqual(TagNames.HTML, tag)) {
                    return InsertionMode.inBody.process(token, builder);
                }
                if (ObjectExtensions2.areEqual(TagNames.OPTION, tag)) {
                    // An open option is closed before a new one is inserted, so option a followed
                    // by option b yields two sibling options rather than one nested in the other.
                    if (ObjectExtensions2.areEqual(builder.getCurrentNode()._Tag, TagNames.OPTION)) {
                        builder.popCurrentNode();
                    }
                    builder.insertHtmlElement(startTag);
                    break;
                }
                if (ObjectExtensions2.areEqual(TagNames.OPTGROUP, tag)) {
                    // Order matters here: popping an open option first exposes an enclosing
                    // optgroup, so both are closed before the new optgroup is inserted.
                    if (ObjectExtensions2.areEqual(builder.getCurrentNode()._Tag, TagNames.OPTION)) {
                        builder.popCurrentNode();
                    }
                    if (ObjectExtensions2.areEqual(builder.getCurrentNode()._Tag, TagNames.OPTGROUP)) {
                        builder.popCurrentNode();
                    }
                    builder.insertHtmlElement(startTag);
                    break;
                }
                // A select start tag inside a select is itself never inserted. The pop removes
                // elements up to and including the open select, then the mode is recomputed with
                // false.
                if (ObjectExtensions2.areEqual(TagNames.SELECT, tag)) {
                    builder.parseError(this);
                    builder.popUntilPopped(new TagName[]{tag});
                    builder.resetInsertionMode(false);
                    break;
                }
                // These start tags end the select. With no select in select scope, the token is
                // dropped and false is returned. Otherwise the select is closed, the mode is
                // recomputed and the token is reprocessed there.
                if (ObjectExtensions2.areEqual(TagNames.INPUT, tag) || ObjectExtensions2.areEqual(TagNames.KEYGEN, tag) || ObjectExtensions2.areEqual(TagNames.TEXTAREA, tag)) {
                    builder.parseError(this);
                    if (!builder.hasSelectInSelectScope()) {
                        return false;
                    }
                    builder.popUntilPopped(new TagName[]{TagNames.SELECT});
                    builder.resetInsertionMode(false);
                    return builder.reprocess(token);
                }
                else {
                    if (ObjectExtensions2.areEqual(TagNames.SCRIPT, tag)) {
                        return InsertionMode.inHead.process(token, builder);
                    }
                    if (ObjectExtensions2.areEqual(TagNames.TEMPLATE, tag)) {
                        return InsertionMode.inHead.process(token, builder);
                    }
                    return anythingElse(token, builder);
                }
            }
            case 1: {
                final TagName tag2 = ((Token.EndTag) token).getTag();
                if (ObjectExtensions2.areEqual(TagNames.OPTGROUP, tag2)) {
                    // An option sitting directly on top of an optgroup is closed first, so an
                    // optgroup end tag after optgroup then option closes both. The test compares
                    // against the element just below the current node on the open-elements list.
                    if (ObjectExtensions2.areEqual(builder.getCurrentNode()._Tag, TagNames.OPTION) && ObjectExtensions2.areEqual(builder.getOpenElements().elementBefore(builder.getCurrentNode())._Tag, TagNames.OPTGROUP)) {
                        builder.popCurrentNode();
                    }
                    if (ObjectExtensions2.areEqual(builder.getCurrentNode()._Tag, TagNames.OPTGROUP)) {
                        builder.popCurrentNode();
                        break;
                    }
                    builder.parseError(this);
                    break;
                }
                else if (ObjectExtensions2.areEqual(TagNames.OPTION, tag2)) {
                    // An option end tag closes only an option that is the current node. Anything
                    // else is a parse error, and the tree stays unchanged.
                    if (ObjectExtensions2.areEqual(builder.getCurrentNode()._Tag, TagNames.OPTION)) {
                        builder.popCurrentNode();
                        break;
                    }
                    builder.parseError(this);
                    break;
                }
                else if (ObjectExtensions2.areEqual(TagNames.SELECT, tag2)) {
                    // Unlike the select start-tag path, this reset passes the builder's
                    // fragment-parsing flag instead of false.
                    if (!builder.hasSelectInSelectScope()) {
                        builder.parseError(this);
                        return false;
                    }
                    builder.popUntilPopped(new TagName[]{tag2});
                    builder.resetInsertionMode(builder.isFragmentParsing());
                    break;
                }
                else {
                    if (ObjectExtensions2.areEqual(TagNames.TEMPLATE, tag2)) {
                        return InsertionMode.inHead.process(token, builder);
                    }
                    return anythingElse(token, builder);
                }
            }
            // Any other token kind falls through and is reported as handled without touching the
            // tree.
            default:
                break;
        }
        return true;
    }
}
