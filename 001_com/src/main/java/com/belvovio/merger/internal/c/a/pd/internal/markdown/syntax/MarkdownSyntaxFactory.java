/*
 * Builds the Markdown syntax nodes and tokens of one MarkdownSyntaxTree, the owner given at
 * construction, which every builder here finally passes to a node type's creation method. Most
 * methods only forward their arguments. The convenience overloads assemble a node themselves: they
 * make a SourceText for each marker string, wrap it with token(...), attach one-space or newline
 * whitespace nodes as trivia, and then set text content. So atxHeadingLevel, inlineLink,
 * inlineImage and the list-item helpers all run through token, trivia and text, and all whitespace
 * ends in whitespace(SourceText, TextSpan). Some methods dispose a SourceText they created in a
 * finally block once the node exists. Heading levels outside 1 to 6 and backtick counts below 1
 * raise ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.attributes.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.extensions.FrontMatterSyntaxNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.extensions.ShortCodeParameterSyntaxNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.extensions.ShortCodeSyntaxNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.parser2.DelimiterRun;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SysHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;

/**
 * Helps to create a Markdown document structure on the fly.
 */
@DocReference(hasOverloads = true, matchMode = "origin", notes = "", see = "", seeAlso = "", truncatedSignature = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory")
@Api
@Exported
public class MarkdownSyntaxFactory {
    /**
     * Tree that every node built here is created for. It is the first argument of each
     * createInstance or create call in the class, and because it is final the factory stays bound
     * to one tree for its whole life.
     */
    @Internal
    @Constant
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.owner")
    private final MarkdownSyntaxTree owner;
    /**
     * Binds the factory to one tree. The argument is stored as given, with no null check here, and
     * every node this factory builds is created against it.
     */
    @ApiType
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.#ctor(MarkdownSyntaxTree)")
    public MarkdownSyntaxFactory(MarkdownSyntaxTree owner) {
        this.owner = owner;
    }

    /**
     * The one-level atx heading: #.
     */
    @Documented
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Heading1Level")
    private static final String heading1Marker;
    /**
     * The two-level atx heading: ##.
     */
    @Documented
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Heading2Level")
    private static final String heading2Marker;
    /**
     * The three-level atx heading: ###.
     */
    @Documented
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Heading3Level")
    private static final String heading3Marker;
    /**
     * The four-level atx heading: ####.
     */
    @Documented
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Heading4Level")
    private static final String heading4Marker;
    /**
     * The five-level atx heading: #####.
     */
    @Documented
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Heading5Level")
    private static final String heading5Marker;
    /**
     * The six-level atx heading: ######.
     */
    @Documented
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Heading6Level")
    private static final String heading6Marker;

    static {
        // Marker strings for atx heading levels one to six, each made of as many '#' characters as
        // its level; atxHeadingLevel picks one of them by level number.
        heading1Marker = "#";
        heading2Marker = "##";
        heading3Marker = "###";
        heading4Marker = "####";
        heading5Marker = "#####";
        // Six characters is the longest marker kept here, so level 7 and above have no entry and
        // are rejected in atxHeadingLevel.
        heading6Marker = "######";
    }

    /**
     * Shortcut for a level 1 heading. It delegates to atxHeadingLevel with level 1, so the text is
     * placed between two one-character '#' marker tokens with the spacing trivia that method adds.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(string)")
    public final AtxHeadingSyntaxNode atxHeading(String text) {
        return atxHeadingLevel(text, 1);
    }

    /**
     * \#.AtxHeading(string, int) Creates atx heading of the given level.
     *
     * @param text  The heading text.
     * @param level Atx heading level, from 1 to 6.
     * @return AtxHeadingSyntaxNode.
     * @see MarkdownSyntaxFactory
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(string,int)")
    public final AtxHeadingSyntaxNode atxHeadingLevel(String text, int level) {
        // Marker text for the chosen level. The same SourceText instance backs both the opening
        // and the closing token built below, so the two markers always match in length.
        SourceText sit;
        // Maps each level to a marker of the same length; for example, level 3 selects
        // heading3Marker, a three-character '###' source.
        switch (level) {
            case 1:
                sit = SourceText.from(heading1Marker);
                break;
            case 2:
                sit = SourceText.from(heading2Marker);
                break;
            case 3:
                sit = SourceText.from(heading3Marker);
                break;
            case 4:
                sit = SourceText.from(heading4Marker);
                break;
            case 5:
                sit = SourceText.from(heading5Marker);
                break;
            case 6:
                sit = SourceText.from(heading6Marker);
                break;
            default:
                // Any level outside 1 to 6, including 0 and negative values, ends here with
                // ArgumentException2 before any token or node has been created.
                throw new ArgumentException2("The heading level must be between 1 and 6.");
        }

        // The opening token takes its span from sit.getSpan(), because it is built with the
        // one-argument token overload.
        MarkdownSyntaxToken openingToken = token(sit);
        // One-character space trivia goes after the opening marker, so a space sits between the
        // marker and the heading content; TextSpan(0, 1) covers exactly that single space.
        openingToken.trailingTrivia().add(trivia(SourceText.from(" "), new TextSpan(0, 1)));
        // A second token over the same marker source gives the heading a closing marker of the
        // same length, for example '##' at both ends for level 2.
        MarkdownSyntaxToken closingToken = token(sit);
        // The closing marker takes its space as leading trivia, which mirrors the trailing space
        // on the opening token.
        closingToken.leadingTrivia().add(trivia(SourceText.from(" "), new TextSpan(0, 1)));
        // The node is built through atxHeadingFromTokens, so the string-based and the token-based
        // paths end in the same createInstance call.
        AtxHeadingSyntaxNode result = atxHeadingFromTokens(openingToken, closingToken);
        // Content is set only after the node exists, and the string goes through text(String). For
        // atxHeadingLevel("Intro", 2) the pieces are '##' with a trailing space, the content
        // 'Intro', then a leading space before '##'.
        result.setContent(text(text));
        return result;
    }

    /**
     * \#.AtxHeadingFromTokens(MarkdownSyntaxToken, MarkdownSyntaxToken)
     * Creates AtxHeadingSyntaxNode from tokens.
     *
     * @param openingToken The opening token.
     * @param closingToken The closing token.
     * @return The new heading node.
     * @see MarkdownSyntaxFactory
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AtxHeading(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final AtxHeadingSyntaxNode atxHeadingFromTokens(MarkdownSyntaxToken openingToken,
                                                           MarkdownSyntaxToken closingToken) {
        // Passes the caller's tokens on as given. Unlike atxHeadingLevel, this adds no trivia,
        // sets no content and does not compare the two markers.
        return AtxHeadingSyntaxNode.createInstance(owner, openingToken, closingToken);
    }

    /**
     * \#.HtmlFragment(SourceText, TextSpan) Creates HtmlFragmentSyntaxNode.
     *
     * @param htmlFragmentSourceText Source data.
     * @param htmlFragmentSourceSpan Source span.
     * @return Html fragment syntax node.
     * @see MarkdownSyntaxFactory#emptyHtmlFragment()
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment(SourceText,TextSpan)")
    public final HtmlFragmentSyntaxNode htmlFragment(
            SourceText htmlFragmentSourceText, TextSpan htmlFragmentSourceSpan) {
        return HtmlFragmentSyntaxNode.createInstance(owner);
    }

    /**
     * \#.HtmlFragment() Creates HtmlFragmentSyntaxNode.
     *
     * @return Html fragment syntax node.
     * @see MarkdownSyntaxFactory#htmlFragment(SourceText,
     * TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HTMLFragment()")
    public final HtmlFragmentSyntaxNode emptyHtmlFragment() {
        // Only the owner tree is passed to the fragment's creation call; no source text or span is
        // created here.
        return HtmlFragmentSyntaxNode.createInstance(owner);
    }

    /**
     * \#.AutoLink(MarkdownSyntaxToken, TextSyntaxNode, MarkdownSyntaxToken, bool)creates auto link syntax node.
     *
     * @param infoString          The opening token.
     * @param innerText           The inner text.
     * @param closeInfoStringText The closing token.
     * @param isEmail             Set true to set up an email format.
     * @return The new AutoLinkSyntaxNode.
     * @see MarkdownSyntaxFactory#autoLinkDefault(MarkdownSyntaxToken, TextSyntaxNode,
     * MarkdownSyntaxToken)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AutoLink(#4)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AutoLink", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AutoLink(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken,bool)")
    public final AutoLinkSyntaxNode autoLink(
            MarkdownSyntaxToken infoString, TextSyntaxNode innerText,
            MarkdownSyntaxToken closeInfoStringText, boolean isEmail) {
        // All four parts go straight to AutoLinkSyntaxNode.createInstance in the order received,
        // and isEmail is forwarded as given. autoLinkDefault calls this method with false.
        return AutoLinkSyntaxNode.createInstance(owner, infoString, innerText, closeInfoStringText, isEmail);
    }

    /**
     * \#.AutoLink(MarkdownSyntaxToken, TextSyntaxNode, MarkdownSyntaxToken)
     * creates auto link syntax node that is not an email.
     *
     * @param infoString          The opening token.
     * @param innerText           The inner text.
     * @param closeInfoStringText The closing token.
     * @return The new AutoLinkSyntaxNode.
     * @see MarkdownSyntaxFactory#autoLink(MarkdownSyntaxToken, TextSyntaxNode,
     * MarkdownSyntaxToken, boolean)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AutoLink", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.AutoLink(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)")
    public final AutoLinkSyntaxNode autoLinkDefault(
            MarkdownSyntaxToken infoString, TextSyntaxNode innerText,
            MarkdownSyntaxToken closeInfoStringText) {
        // Non-email overload. It sets isEmail to false and otherwise forwards the three parts
        // unchanged to autoLink.
        return autoLink(infoString, innerText, closeInfoStringText, false);
    }

    /**
     * \#.Token(SourceText, TextSpan) Creates common MarkdownSyntaxToken.
     *
     * @param sourceText Source data to be used by created node.
     * @param nodeSpan   Only this piece of the input will belong to the new node.
     * @return The new node.
     * @see MarkdownSyntaxFactory#token(SourceText)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token(SourceText,TextSpan)")
    public final MarkdownSyntaxToken token(SourceText sourceText, TextSpan nodeSpan) {
        // The token keeps sourceText but only the range in nodeSpan. The span is handed over
        // through copy() rather than as the caller's own object.
        return MarkdownSyntaxToken.createInstance(owner, sourceText, nodeSpan.copy());
    }

    /**
     * \#.Token(SourceText) Creates common MarkdownSyntaxToken.
     *
     * @param sourceText Source data to be used by created node.
     * @return The new node.
     * @see MarkdownSyntaxFactory#token(SourceText, TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token(SourceText)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Token(SourceText)")
    public final MarkdownSyntaxToken token(SourceText sourceText) {
        // With no span argument, the token takes its range from sourceText.getSpan().
        // atxHeadingLevel, codeSpan and the list helpers build their marker tokens this way.
        return MarkdownSyntaxToken.createInstance(owner, sourceText, sourceText.getSpan().copy());
    }

    /**
     * \#.Text(string) Creates TextSyntaxNode based on source string.
     *
     * @param s Source string.
     * @return The new text node.
     * @see MarkdownSyntaxFactory#text(SourceText)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(string)")
    public final TextSyntaxNode text(String s) {
        // Wraps the plain string in a new SourceText that this method creates and then releases
        // below.
        SourceText sourceText = SourceText.from(s);
        try {
            // Delegates to text(SourceText), which spans the whole string starting at offset 0.
            return text(sourceText);
        } finally {
            if (sourceText != null) {
                // Disposed in finally after text(SourceText) returns or throws. The null check
                // skips disposal if SourceText.from gave no object.
                sourceText.dispose();
            }
        }
    }

    /**
     * \#.Text(SourceText) Creates TextSyntaxNode based on source text.
     *
     * @param sourceText Source data to be used by created node.
     * @return The new text node.
     * @see MarkdownSyntaxFactory#text(SourceText, TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(SourceText)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(SourceText)")
    public final TextSyntaxNode text(SourceText sourceText) {
        // The span starts at 0 and uses the source length, so the node covers the whole text. For
        // a five-character source such as 'Intro', that is the range from offset 0 to offset 5.
        return text(sourceText, new TextSpan(0, sourceText.getLength()));
    }

    /**
     * \#.Text(SourceText, TextSpan) Creates TextSyntaxNode.
     *
     * @param sourceText Source data to be used by created node.
     * @param nodeSpan   Only this piece of the input will belong to the new node.
     * @return The new text node.
     * @see MarkdownSyntaxFactory#text(SourceText)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Text(SourceText,TextSpan)")
    public final TextSyntaxNode text(SourceText sourceText, TextSpan nodeSpan) {
        // Creates the node from the given source and a copy of nodeSpan. The span may select only
        // part of sourceText, while the one-argument overload passes the full range.
        return TextSyntaxNode.createInstance(owner, sourceText, nodeSpan.copy());
    }

    /**
     * \#.EscapedCharacter(char) Creates two character node (like: \*).
     *
     * @param escapedCharacter The character to be escaped.
     * @return The newly created escaped character node.
     * @see MarkdownSyntaxFactory#escapedCharacter(SourceText,
     * TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter(char)")
    public final TextSyntaxNode escapedCharacter(char escapedCharacter) {
        // Builds a two-character source, a backslash followed by the given character, and spans
        // both characters with TextSpan(0, 2). Character.valueOf boxes the char so it fits the
        // Object[] that StringHelper.concat takes; for '*' the source is a backslash then an
        // asterisk.
        return escapedCharacter(SourceText.from(StringHelper.concat(new Object[]{"\\",
                Character.valueOf(escapedCharacter)})), new TextSpan(0, 2));
    }

    /**
     * \#.EscapedCharacter(SourceText, TextSpan) Creates escaped character node (like: \*).
     *
     * @param escapedCharacterText     The escaped character text: 1st is '\', 2nd is the escaped character.
     * @param escapedCharacterNodeSpan The span of the created node.
     * @return The newly created escaped character node.
     * @see MarkdownSyntaxFactory#escapedCharacter(char)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EscapedCharacter(SourceText,TextSpan)")
    public final TextSyntaxNode escapedCharacter(
            SourceText escapedCharacterText, TextSpan escapedCharacterNodeSpan) {
        // The node is created by EscapedCharacterSyntaxNode but returned under the wider
        // TextSyntaxNode type, and the span is handed over through copy().
        return EscapedCharacterSyntaxNode.createInstance(owner, escapedCharacterText, escapedCharacterNodeSpan.copy());
    }

    /**
     * \#.InlineProxy(MarkdownSyntaxNode) Creates InlineProxySyntaxNode bound to
     * MarkdownSyntaxNode.
     *
     * @param node The bound node.
     * @return Inline proxy syntax node.
     * @see MarkdownSyntaxFactory#blockProxy(MarkdownSyntaxNode)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineProxy(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineProxy", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineProxy(MarkdownSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineProxy(MarkdownSyntaxNode)")
    public final InlineProxy inlineProxy(MarkdownSyntaxNode node) {
        // Wraps an existing node as inline content of the owner tree; the bound node is passed on
        // as given.
        return InlineProxy.createInstance(owner, node);
    }

    /**
     * \#.BlockProxy(MarkdownSyntaxNode) Creates BlockProxySyntaxNode bound to
     * MarkdownSyntaxNode.
     *
     * @param node The bound node.
     * @return Block proxy syntax node.
     * @see MarkdownSyntaxFactory#inlineProxy(MarkdownSyntaxNode)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockProxy(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockProxy", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockProxy(MarkdownSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockProxy(MarkdownSyntaxNode)")
    public final BlockProxySyntaxNode blockProxy(MarkdownSyntaxNode node) {
        // Block-level counterpart of inlineProxy; the bound node is passed on as given.
        return BlockProxySyntaxNode.createInstance(owner, node);
    }

    /**
     * \#.HugoYamlBasedFrontMatter(MarkdownSyntaxToken, TextSyntaxNode,
     * MarkdownSyntaxToken) Creates FrontMatterSyntaxNode with yaml based content.
     *
     * @param openingMarker              The opening token.
     * @param yamlBasedConfigurationText The YAML content.
     * @param closingMarker              The closing token.
     * @return FrontMatter syntax node.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoYamlBasedFrontMatter(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoYamlBasedFrontMatter", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoYamlBasedFrontMatter(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoYamlBasedFrontMatter(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)")
    public final FrontMatterSyntaxNode frontMatter(
            MarkdownSyntaxToken openingMarker, TextSyntaxNode yamlBasedConfigurationText,
            MarkdownSyntaxToken closingMarker) {
        // Forwards the opening marker, the YAML text node and the closing marker, in that order.
        // No marker text is created here, so the caller supplies every token.
        return FrontMatterSyntaxNode.createInstance(owner, openingMarker, yamlBasedConfigurationText, closingMarker);
    }

    /**
     * \#.HugoShortCode(MarkdownSyntaxToken, MarkdownSyntaxToken,
     * MarkdownSyntaxToken) Creates ShortCodeSyntaxNode.
     *
     * @param openingTag     The opening tag.
     * @param shortCodeName  The short code name.
     * @param closingTag     The closing tag.
     * @return ShortCodeSyntaxNode
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCode(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCode", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCode(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCode(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final ShortCodeSyntaxNode shortCode(
            MarkdownSyntaxToken openingTag, MarkdownSyntaxToken shortCodeName,
            MarkdownSyntaxToken closingTag) {
        // Forwards the opening tag, the name token and the closing tag in that order; all three
        // tokens come from the caller.
        return ShortCodeSyntaxNode.createInstance(owner, openingTag, shortCodeName, closingTag);
    }

    /**
     * \#.HugoShortCodeParameter(TextSyntaxNode, MarkdownSyntaxToken,
     * MarkdownSyntaxToken, TextSyntaxNode, MarkdownSyntaxToken)
     * Creates ShortCodeParameterSyntaxNode with name and value.
     *
     * @param name             The name.
     * @param equalsSign       The equals sign.
     * @param singlequote      The single quotation.
     * @param parameterValue   The parameter value.
     * @param closingSingleQuote The closing single quotation.
     * @return ShortCodeParameterSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCodeParameter(#5)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCodeParameter", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCodeParameter(TextSyntaxNode,MarkdownSyntaxToken,MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HugoShortCodeParameter(TextSyntaxNode,MarkdownSyntaxToken,MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)")
    public final ShortCodeParameterSyntaxNode shortCodeParameter(
            TextSyntaxNode name, MarkdownSyntaxToken equalsSign, MarkdownSyntaxToken singlequote,
            TextSyntaxNode parameterValue, MarkdownSyntaxToken closingSingleQuote) {
        // Forwards name, equals sign, opening quote, value and closing quote in the order they
        // appear in the source; all five parts come from the caller.
        return ShortCodeParameterSyntaxNode.createInstance(owner, name, equalsSign, singlequote, parameterValue,
                closingSingleQuote);
    }

    /**
     * \#.EmptyLine() Creates empty line.
     *
     * @return EmptyLineSyntaxNode
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmptyLine", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmptyLine", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmptyLine()")
    public final EmptyLineSyntaxNode emptyLine() {
        // Needs no source text or tokens; only the owner tree is passed to the node's creation
        // call.
        return EmptyLineSyntaxNode.createInstance(owner);
    }

    /**
     * \#.Whitespace(int) Creates whitespace.
     *
     * @param length The length of whitespace.
     * @return The newly created whitespace.
     * @see MarkdownSyntaxFactory#whitespace(SourceText,
     * TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(int)")
    public final WhitespaceSyntaxNode whitespace(int length) {
        // Builds a string of length space characters and wraps it in a SourceText that is disposed
        // below; for example, length 4 gives four spaces.
        SourceText sourceText = SourceText.from(StringHelper.repeat(' ', length));
        try {
            // The node takes its span from the new source's getSpan(), copied, so its range comes
            // from the generated text itself.
            return whitespace(sourceText, sourceText.getSpan().copy());
        } finally {
            if (sourceText != null) {
                // Disposed in finally after whitespace(SourceText, TextSpan) returns or throws.
                sourceText.dispose();
            }
        }
    }

    /**
     * \#.Whitespace() Creates a single whitespace.
     *
     * @return The newly created whitespace.
     * @see MarkdownSyntaxFactory#whitespace(SourceText,
     * TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace()")
    public final WhitespaceSyntaxNode defaultWhitespace() {
        // Single-space form. It delegates to whitespace(int) with length 1, so the node is backed
        // by a one-space source.
        int length = 1;
        return whitespace(length);
    }

    /**
     *
     * \#.Whitespace(SourceText) Creates whitespace.
     *
     * @param sourceText Source data to be used by created node.
     * @return The newly created whitespace.
     * @see MarkdownSyntaxFactory#whitespace(SourceText,
     * TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(SourceText)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(SourceText)")
    public final WhitespaceSyntaxNode whitespace(SourceText sourceText) {
        // As in token(SourceText), the span comes from the source itself; newLineTrivia reaches
        // the node creation through this overload.
        return whitespace(sourceText, sourceText.getSpan().copy());
    }

    /**
     * \#.Whitespace(SourceText, TextSpan) Creates whitespace.
     *
     * @param sourceText  Source data to be used by created node.
     * @param textSpan The related text span.
     * @return The newly created whitespace.
     * @see MarkdownSyntaxFactory#whitespace(SourceText)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Whitespace(SourceText,TextSpan)")
    public final WhitespaceSyntaxNode whitespace(SourceText sourceText, TextSpan textSpan) {
        // The whitespace and trivia methods of this class all end here, in
        // WhitespaceSyntaxNode.createWhitespaceInstance, with a copy of the span.
        return WhitespaceSyntaxNode.createWhitespaceInstance(owner, sourceText, textSpan.copy());
    }

    /**
     * \#.ReferenceLink(...) Creates ReferenceLinkSyntaxNode from its parts.
     *
     * @return ReferenceLinkSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceLink(#6)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceLink", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceLink(MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken,MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceLink(MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken,MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken)")
    public final ReferenceLinkSyntaxNode referenceLink(MarkdownSyntaxToken openingTextToken,
            InlineContainerSyntaxNode linkText, MarkdownSyntaxToken closingTextToken,
            MarkdownSyntaxToken openingLabelToken, InlineContainerSyntaxNode linkLabel,
            MarkdownSyntaxToken closingLabelToken) {
        // Forwards the text brackets, the link text, the label brackets and the label in source
        // order. Both InlineContainerSyntaxNode parts come from the caller.
        return ReferenceLinkSyntaxNode.createInstance(owner, openingTextToken, linkText, closingTextToken,
                openingLabelToken, linkLabel, closingLabelToken);
    }

    /**
     * \#.CodeSpan(int) Creates code span delimited by the given number of backticks.
     *
     * @param backticksCount The backticks count, at least 1.
     * @return CodeSpanSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan(int)")
    public final CodeSpanSyntaxNode codeSpan(int backticksCount) {
        // Rejects 0 and negative counts before any text is built, and gives ArgumentException2 the
        // name of the offending argument.
        if (backticksCount < 1) {
            throw new ArgumentException2("The backticks count must be >= 1",
                    "backticksCount");
        }
        // Builds one source that holds backticksCount backticks; for example, 3 gives a
        // three-character run.
        SourceText backticks = SourceText.from(StringHelper.repeat('`', backticksCount));
        // Both delimiter tokens are built over this same backticks source, so the opening and
        // closing runs always have the same length.
        return codeSpan(token(backticks), token(backticks));
    }

    /**
     * \#.CodeSpan() Creates code span delimited by single backticks.
     *
     * @return CodeSpanSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan()")
    public final CodeSpanSyntaxNode codeSpan() {
        // Single-backtick form. Each delimiter gets its own one-character SourceText instead of
        // going through codeSpan(int), so no count check applies.
        return codeSpan(token(SourceText.from("`")),
                token(SourceText.from("`")));
    }

    /**
     * The count-based codeSpan overloads end in this one. The caller's tokens are used as given,
     * with no check that their lengths match.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CodeSpan(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final CodeSpanSyntaxNode codeSpan(MarkdownSyntaxToken openingToken, MarkdownSyntaxToken closingToken) {
        return CodeSpanSyntaxNode.createInstance(owner, openingToken, closingToken);
    }

    /**
     * Creates an empty inline container for the owner tree. The link text and the label that
     * referenceLink and referenceImage take are of this type.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineContainer", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineContainer", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineContainer()")
    public final InlineContainerSyntaxNode inlineContainer() {
        return InlineContainerSyntaxNode.createInstance(owner);
    }

    /**
     * Builds a title from the caller's markers. The one-token and no-token overloads below pass
     * null for the markers they leave out.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final LinkTitleSyntaxNode linkTitle(MarkdownSyntaxToken openingToken, MarkdownSyntaxToken closingToken) {
        return LinkTitleSyntaxNode.createInstance(owner, openingToken, closingToken);
    }

    /**
     * Title with an opening marker only; the closing token is passed as null.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final LinkTitleSyntaxNode linkTitle(MarkdownSyntaxToken openingToken) {
        return linkTitle(openingToken, null);
    }

    /**
     * Title with both markers null. inlineLink and inlineImage do not use this: they build a title
     * with two double-quote tokens instead.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkTitle(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final LinkTitleSyntaxNode emptyLinkTitle() {
        return linkTitle((MarkdownSyntaxToken) null, (MarkdownSyntaxToken) null);
    }

    /**
     * Builds a destination from the caller's markers. The one-token and no-token overloads below
     * pass null for the markers they leave out.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final LinkDestinationSyntaxNode linkDestination(MarkdownSyntaxToken openingToken,
            MarkdownSyntaxToken closingToken) {
        return LinkDestinationSyntaxNode.createInstance(owner, openingToken, closingToken);
    }

    /**
     * Destination with only an opening marker; the closing token is passed as null.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination(MarkdownSyntaxToken)")
    public final LinkDestinationSyntaxNode linkDestination(MarkdownSyntaxToken openingToken) {
        return linkDestination(openingToken, null);
    }

    /**
     * Destination with both markers null. inlineLink and inlineImage start from this and then set
     * the URL as its content.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkDestination()")
    public final LinkDestinationSyntaxNode emptyLinkDestination() {
        return linkDestination((MarkdownSyntaxToken) null, (MarkdownSyntaxToken) null);
    }

    /**
     * Forwards the opening fence, the info string and the closing fence in that order; the
     * two-argument overload passes null as the closing fence.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.FencedCodeBlock(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.FencedCodeBlock", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.FencedCodeBlock(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.FencedCodeBlock(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken)")
    public final FencedCodeBlockSyntaxNode fencedCodeBlock(MarkdownSyntaxToken openingFence,
            TextSyntaxNode infoString, MarkdownSyntaxToken closingFence) {
        return FencedCodeBlockSyntaxNode.createInstance(owner, openingFence, infoString, closingFence);
    }

    /**
     * Fenced block without a closing fence token; it delegates with null as the third argument.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.FencedCodeBlock", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.FencedCodeBlock(MarkdownSyntaxToken,TextSyntaxNode)")
    public final FencedCodeBlockSyntaxNode fencedCodeBlock(MarkdownSyntaxToken openingFence,
            TextSyntaxNode infoString) {
        return fencedCodeBlock(openingFence, infoString, null);
    }

    /**
     * \#.Emphasis(Emphasis) Creates emphasis node; 1 is strong ("**"), 2 is regular ("*"),
     * 3 is "~", any other kind gets an empty marker.
     *
     * @param emphasisKind The emphasis kind.
     * @return EmphasisSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis(Emphasis)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis(Emphasis)")
    public final EmphasisSyntaxNode emphasis(int emphasisKind) {
        // Starts from StringHelper.EMPTY, so a kind outside 1 to 3 keeps that marker and no
        // exception is thrown for unknown kinds.
        String marker = StringHelper.EMPTY;
        // Kind 1 selects the two-character strong marker, kind 2 a single asterisk and kind 3 a
        // tilde; for example, emphasis(2) yields '*' both before and after the content.
        switch (emphasisKind) {
            case 1:
                marker = "**";
                break;
            case 2:
                marker = "*";
                break;
            case 3:
                marker = "~";
                break;
            default:
                break;
        }
        // One SourceText backs both markers. It is released in finally after the node has been
        // built.
        SourceText markerText = SourceText.from(marker);
        try {
            // Each token gets its own copy of the marker's span, so both tokens span the full
            // marker, for example two characters for kind 1.
            return emphasis(token(markerText, markerText.getSpan().copy()), token(markerText, markerText.getSpan().copy()));
        } finally {
            if (markerText != null) {
                markerText.dispose();
            }
        }
    }

    /**
     * Creates the emphasis node directly from the caller's tokens, with no check that the two
     * carry the same marker.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Emphasis(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final EmphasisSyntaxNode emphasis(MarkdownSyntaxToken openingToken, MarkdownSyntaxToken closingToken) {
        return EmphasisSyntaxNode.createInstance(owner, openingToken, closingToken);
    }

    /**
     * Builds the token through token(SourceText, TextSpan); nothing in this method marks it as an
     * opening delimiter.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisOpening(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisOpening", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisOpening(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisOpening(SourceText,TextSpan)")
    public final MarkdownSyntaxToken emphasisOpening(SourceText sourceText, TextSpan nodeSpan) {
        return token(sourceText, nodeSpan.copy());
    }

    /**
     * Built the same way as emphasisOpening, through token(SourceText, TextSpan) over the given
     * range.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisClosing(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisClosing", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisClosing(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.EmphasisClosing(SourceText,TextSpan)")
    public final MarkdownSyntaxToken emphasisClosing(SourceText sourceText, TextSpan nodeSpan) {
        return token(sourceText, nodeSpan.copy());
    }

    /**
     * Token for the tag of a hard break, built through token(SourceText, TextSpan). hardBreak
     * below takes such a token as its first argument.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreakingTag(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreakingTag", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreakingTag(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreakingTag(SourceText,TextSpan)")
    public final MarkdownSyntaxToken hardBreakingTag(SourceText sourceText, TextSpan nodeSpan) {
        return token(sourceText, nodeSpan.copy());
    }

    /**
     * Forwards the indent as given, with no range check here; indentedCode() passes 0.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.IndentedCode(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.IndentedCode", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.IndentedCode(int)")
    public final IndentedCodeSyntaxNode indentedCode(int indent) {
        return IndentedCodeSyntaxNode.createInstance(owner, indent);
    }

    /**
     * Zero-indent form of indentedCode(int).
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.IndentedCode", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.IndentedCode()")
    public final IndentedCodeSyntaxNode indentedCode() {
        return indentedCode(0);
    }

    /**
     * \#.InlineImage(string, string, string) Creates inline image: ![alt](url "title").
     *
     * @param alt   The image text.
     * @param url   The link destination.
     * @param title The link title.
     * @return InlineImageSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage(string,string,string)")
    public final InlineImageSyntaxNode inlineImage(String alt, String url, String title) {
        // Starts from a destination whose two markers are null; only its content and its trailing
        // space are filled in below.
        LinkDestinationSyntaxNode destination = emptyLinkDestination();
        // The URL becomes the destination's content through text(String).
        destination.setContent(text(url));
        // One space of trailing trivia after the URL keeps it apart from the quoted title that
        // follows.
        destination.getTrailingTrivia().add(trivia(SourceText.from(" "), new TextSpan(0, 1)));
        // The title is wrapped in two separate double-quote tokens, each with its own SourceText.
        LinkTitleSyntaxNode linkTitle = linkTitle(token(SourceText.from("\"")),
                token(SourceText.from("\"")));
        // The title string becomes the content between the two quote tokens.
        linkTitle.setContent(text(title));
        // The image node gets four fresh punctuation tokens, in the order the creation call
        // expects: the two-character image opener, the closing bracket, and the two parentheses
        // around destination and title.
        InlineImageSyntaxNode image = InlineImageSyntaxNode.createInstance(owner, token(SourceText.from("![")),
                token(SourceText.from("]")),
                token(SourceText.from("(")), destination, linkTitle,
                token(SourceText.from(")")));
        // Alt text becomes the image content and, as in atxHeadingLevel, it is set after creation.
        // For alt 'logo', url 'a.png' and title 'Logo', the node holds '![', 'logo', ']', '(',
        // 'a.png' with one trailing space, the title 'Logo' in quotes, and ')'.
        image.setContent(text(alt));
        return image;
    }

    /**
     * Token-based overload: every part comes from the caller and is forwarded in source order.
     * Destination and title can be built with the linkDestination and linkTitle helpers above.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage(#6)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineImage(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)")
    public final InlineImageSyntaxNode inlineImage(MarkdownSyntaxToken openingToken,
            MarkdownSyntaxToken closingTextToken, MarkdownSyntaxToken openingLinkToken,
            LinkDestinationSyntaxNode destination, LinkTitleSyntaxNode linkTitle,
            MarkdownSyntaxToken closingLinkToken) {
        return InlineImageSyntaxNode.createInstance(owner, openingToken, closingTextToken, openingLinkToken,
                destination, linkTitle, closingLinkToken);
    }

    /**
     * Forwards the image opener, the closing text bracket, the label brackets and the label; no
     * tokens are created here.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceImage(#5)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceImage", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceImage(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ReferenceImage(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,InlineContainerSyntaxNode,MarkdownSyntaxToken)")
    public final ReferenceImageSyntaxNode referenceImage(MarkdownSyntaxToken openingToken,
            MarkdownSyntaxToken closingTextToken, MarkdownSyntaxToken openingLabelToken,
            InlineContainerSyntaxNode linkLabel, MarkdownSyntaxToken closingLabelToken) {
        return ReferenceImageSyntaxNode.createInstance(owner, openingToken, closingTextToken, openingLabelToken,
                linkLabel, closingLabelToken);
    }

    /**
     * Empty block quote for the owner tree; no marker tokens are created here.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockQuote", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockQuote", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.BlockQuote()")
    public final BlockQuoteSyntaxNode blockQuote() {
        return BlockQuoteSyntaxNode.createInstance(owner);
    }

    /**
     * Token-based counterpart of inlineLink(String, String, String); all six parts are forwarded
     * in source order.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink(#6)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode,MarkdownSyntaxToken)")
    public final InlineLinkSyntaxNode inlineLink(MarkdownSyntaxToken openingToken,
            MarkdownSyntaxToken closingTextToken, MarkdownSyntaxToken openingLinkToken,
            LinkDestinationSyntaxNode destination, LinkTitleSyntaxNode linkTitle,
            MarkdownSyntaxToken closingLinkToken) {
        return InlineLinkSyntaxNode.createInstance(owner, openingToken, closingTextToken, openingLinkToken,
                destination, linkTitle, closingLinkToken);
    }

    /**
     * \#.InlineLink(string, string, string) Creates inline link: [text](url "title").
     *
     * @param linkText The link text.
     * @param url      The link destination.
     * @param title    The link title.
     * @return InlineLinkSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.InlineLink(string,string,string)")
    public final InlineLinkSyntaxNode inlineLink(String linkText, String url, String title) {
        // Same assembly as inlineImage(String, String, String), except that the opener token is
        // '[' instead of '!['.
        LinkDestinationSyntaxNode destination = emptyLinkDestination();
        destination.setContent(text(url));
        // One space of trailing trivia after the URL, before the quoted title.
        destination.getTrailingTrivia().add(trivia(SourceText.from(" "), new TextSpan(0, 1)));
        // Two separate double-quote tokens enclose the title.
        LinkTitleSyntaxNode linkTitle = linkTitle(token(SourceText.from("\"")),
                token(SourceText.from("\"")));
        linkTitle.setContent(text(title));
        // Four fresh punctuation tokens: the text brackets and the parentheses around destination
        // and title.
        InlineLinkSyntaxNode link = InlineLinkSyntaxNode.createInstance(owner, token(SourceText.from("[")),
                token(SourceText.from("]")),
                token(SourceText.from("(")), destination, linkTitle,
                token(SourceText.from(")")));
        // Link text is set after creation. For example, inlineLink("docs", "d.md", "Docs") holds
        // '[', 'docs', ']', '(', 'd.md' with one trailing space, the title 'Docs' in quotes, and
        // ')'.
        link.setContent(text(linkText));
        return link;
    }

    /**
     * Forwards the label brackets, the label, the destination and the title. Unlike in
     * referenceLink, the label here is a TextSyntaxNode, not an inline container.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkReferenceDefinition(#5)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkReferenceDefinition", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkReferenceDefinition(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.LinkReferenceDefinition(MarkdownSyntaxToken,TextSyntaxNode,MarkdownSyntaxToken,LinkDestinationSyntaxNode,LinkTitleSyntaxNode)")
    public final LinkReferenceDefinitionSyntaxNode linkReferenceDefinition(MarkdownSyntaxToken openingToken,
            TextSyntaxNode label, MarkdownSyntaxToken closingToken, LinkDestinationSyntaxNode destination,
            LinkTitleSyntaxNode linkTitle) {
        return LinkReferenceDefinitionSyntaxNode.createInstance(owner, openingToken, label, closingToken,
                destination, linkTitle);
    }

    /**
     * The default paragraph always gets a trailing newline trivia, because it passes true to
     * paragraphWithNewLine.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Paragraph", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Paragraph", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Paragraph()")
    public final ParagraphSyntaxNode paragraph() {
        return paragraphWithNewLine(true);
    }

    /**
     * The heading is defined by its underline token alone; content is not set here.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SetextHeading(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SetextHeading", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SetextHeading(MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SetextHeading(MarkdownSyntaxToken)")
    public final SetextHeadingSyntaxNode setextHeading(MarkdownSyntaxToken underline) {
        return SetextHeadingSyntaxNode.createInstance(owner, underline);
    }

    /**
     * Empty ordered list for the owner tree; items are built separately, for example with
     * orderedListItem.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.OrderedList", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.OrderedList", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.OrderedList()")
    public final OrderedListSyntaxNode orderedList() {
        return OrderedListSyntaxNode.createInstance(owner);
    }

    /**
     * Empty table cell for the owner tree; no tokens or content are created here.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableCell", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableCell", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableCell()")
    public final TableCellSyntaxNode tableCell() {
        return TableCellSyntaxNode.createInstance(owner);
    }

    /**
     * Wraps the caller's delimiter token in a table delimiter node.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableDelimiter(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableDelimiter", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableDelimiter(MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableDelimiter(MarkdownSyntaxToken)")
    public final TableDelimiterSyntaxNode tableDelimiter(MarkdownSyntaxToken delimiter) {
        return TableDelimiterSyntaxNode.createInstance(owner, delimiter);
    }

    /**
     * Empty table row for the owner tree; cells are created separately with tableCell.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableRow", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableRow", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TableRow()")
    public final TableRowSyntaxNode tableRow() {
        return TableRowSyntaxNode.createInstance(owner);
    }

    /**
     * \#.ListItemMarker(MarkdownSyntaxToken, MarkdownSyntaxToken) Creates ordered list item marker.
     *
     * @param number    The number token.
     * @param delimiter The delimiter token.
     * @return ListItemMarker.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker(MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker(MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final ListItemMarker listItemMarker(MarkdownSyntaxToken number, MarkdownSyntaxToken delimiter) {
        // Two tokens give an ordered marker, number then delimiter; the one-token overload below
        // gives an unordered marker instead.
        return OrderedListItemMarker.createInstance(owner, number, delimiter);
    }

    /**
     * \#.ListItemMarker(MarkdownSyntaxToken) Creates unordered list item marker.
     *
     * @param bullet The bullet token.
     * @return ListItemMarker.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker(MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItemMarker(MarkdownSyntaxToken)")
    public final ListItemMarker listItemMarker(MarkdownSyntaxToken bullet) {
        // A single bullet token selects the unordered marker type. Both listItemMarker overloads
        // return the common ListItemMarker type.
        return UnorderedListItemMarker.createInstance(owner, bullet);
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItem(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItem", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItem(ListItemMarker)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ListItem(ListItemMarker)")
    public final ListItemSyntaxNode listItem(ListItemMarker marker) {
        // Creates an item around a marker of either kind, without the one-space trivia that
        // unorderedListItem and orderedListItem attach.
        return ListItemSyntaxNode.createInstance(owner, marker);
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.UnorderedListItem(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.UnorderedListItem", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.UnorderedListItem(string)")
    public final ListItemSyntaxNode unorderedListItem(String bullet) {
        // The bullet string is used as given for the token text, for example '-' or '*'. The
        // token's span comes from the new source.
        MarkdownSyntaxToken bulletToken = token(SourceText.from(bullet));
        UnorderedListItemMarker marker = UnorderedListItemMarker.createInstance(owner, bulletToken);
        // The item is created from the marker before the trailing space is added to that marker.
        ListItemSyntaxNode item = ListItemSyntaxNode.createInstance(owner, marker);
        // A one-character space trivia after the marker separates it from the item content, for
        // example '-' followed by one space.
        marker.getTrailingTrivia().add(trivia(SourceText.from(" "), new TextSpan(0, 1)));
        return item;
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.OrderedListItem(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.OrderedListItem", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.OrderedListItem(int)")
    public final ListItemSyntaxNode orderedListItem(int number) {
        // IntParser.toString writes out the number; for example, 3 becomes the token '3' and 12 a
        // two-character token.
        MarkdownSyntaxToken numberToken = token(SourceText.from(IntParser.toString(number)));
        // This helper always uses a period as the delimiter; other delimiters go through
        // listItemMarker(MarkdownSyntaxToken, MarkdownSyntaxToken).
        MarkdownSyntaxToken delimiterToken = token(SourceText.from("."));
        OrderedListItemMarker marker = OrderedListItemMarker.createInstance(owner, numberToken, delimiterToken);
        ListItemSyntaxNode item = ListItemSyntaxNode.createInstance(owner, marker);
        // The same trailing space as in unorderedListItem, so number 3 gives '3', '.', then one
        // space.
        marker.getTrailingTrivia().add(trivia(SourceText.from(" "), new TextSpan(0, 1)));
        return item;
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.UnorderedList", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.UnorderedList", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.UnorderedList()")
    public final UnorderedListSyntaxNode unorderedList() {
        // Empty unordered list for the owner tree; items are built separately, for example with
        // unorderedListItem.
        return UnorderedListSyntaxNode.createInstance(owner);
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SoftBreak(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SoftBreak", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SoftBreak(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.SoftBreak(SourceText,TextSpan)")
    public final SoftBreakSyntaxNode softBreak(SourceText sourceText, TextSpan nodeSpan) {
        // Soft break over the given range of sourceText; the span is handed over through copy().
        return SoftBreakSyntaxNode.createInstance(owner, sourceText, nodeSpan.copy());
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Table", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Table", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Table()")
    public final TableSyntaxNode table() {
        // Empty table for the owner tree; rows come from tableRow.
        return TableSyntaxNode.createInstance(owner);
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ThematicBreak(#1)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ThematicBreak", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ThematicBreak(MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.ThematicBreak(MarkdownSyntaxToken)")
    public final ThematicBreakSyntaxNode thematicBreak(MarkdownSyntaxToken marker) {
        // The single marker token carries the thematic break's text.
        return ThematicBreakSyntaxNode.createInstance(owner, marker);
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreak(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreak", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreak(MarkdownSyntaxToken,SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.HardBreak(MarkdownSyntaxToken,SourceText,TextSpan)")
    public final HardBreakSyntaxNode hardBreak(MarkdownSyntaxToken breakingTag, SourceText sourceText,
            TextSpan nodeSpan) {
        // Combines the breaking-tag token with its own source range; the span is handed over
        // through copy().
        return HardBreakSyntaxNode.createInstance(owner, breakingTag, sourceText, nodeSpan.copy());
    }

    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CharacterReference(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CharacterReference", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.CharacterReference(SourceText,TextSpan,string)")
    public final CharacterReferenceSyntaxNode characterReference(SourceText sourceText, TextSpan nodeSpan,
            String value) {
        // Keeps the source range and the value string side by side. The value is forwarded as
        // given and not derived from the source here.
        return CharacterReferenceSyntaxNode.createInstance(owner, sourceText, nodeSpan.copy(), value);
    }

    /**
     * \#.Trivia(SourceText, TextSpan) Creates whitespace.
     *
     * @param sourceText Source data to be used by created node.
     * @param trivisSpan The span of the created node.
     * @return The newly created whitespace.
     * @see MarkdownSyntaxFactory#whitespace(SourceText)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Trivia(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Trivia", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Trivia(SourceText,TextSpan)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Trivia(SourceText,TextSpan)")
    public final WhitespaceSyntaxNode trivia(SourceText sourceText, TextSpan trivisSpan) {
        // Trivia is created as a WhitespaceSyntaxNode through whitespace(SourceText, TextSpan).
        // The callers in this class pass a one-space source with TextSpan(0, 1).
        return whitespace(sourceText, trivisSpan.copy());
    }

    /**
     * \#.NewLineTrivia() Creates a newline trivia related whitespace.
     *
     * @return The newly created whitespace.
     * @see MarkdownSyntaxFactory#whitespace(SourceText,
     * TextSpan)
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.NewLineTrivia", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.NewLineTrivia", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.NewLineTrivia()")
    public final WhitespaceSyntaxNode newLineTrivia() {
        // The line-break text comes from SysHelper.newLine(); the source is released in finally
        // after the node has been created.
        SourceText sourceText = SourceText.from(SysHelper.newLine());
        try {
            // The node takes its span from the source through whitespace(SourceText).
            return whitespace(sourceText);
        } finally {
            if (sourceText != null) {
                sourceText.dispose();
            }
        }
    }

    /**
     * \#.TaskListItemMarker(MarkdownSyntaxToken, MarkdownSyntaxToken,
     * MarkdownSyntaxToken) Creates TaskListItemMarker with dash, open and closing tokens.
     *
     * @param dash               The leading punctuation.
     * @param openingSingleQuote The opening token.
     * @param closingSingleQuote The closing token.
     * @return TaskListItemMarker.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItemMarker(#3)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItemMarker", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItemMarker(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItemMarker(MarkdownSyntaxToken,MarkdownSyntaxToken,MarkdownSyntaxToken)")
    public final TaskListItemMarker taskListItemMarker(
            MarkdownSyntaxToken dash, MarkdownSyntaxToken openingSingleQuote,
            MarkdownSyntaxToken closingSingleQuote) {
        // Uses TaskListItemMarker.create rather than createInstance; the three tokens are
        // forwarded in order.
        return TaskListItemMarker.create(owner, dash, openingSingleQuote, closingSingleQuote);
    }

    /**
     * \#.TaskListItem(ListItemMarker, TaskListItemMarker) Creates TaskListItemSyntaxNode
     * from the list item marker and the task list item marker.
     *
     * @param listItemMarker     The list item marker.
     * @param taskListItemMarker The task list item marker.
     * @return TaskListItemSyntaxNode.
     */
    @Api
    @Exported
    @DocReference(hasOverloads = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItem(#2)", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItem", truncatedSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItem(ListItemMarker,TaskListItemMarker)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TaskListItem(ListItemMarker,TaskListItemMarker)")
    public final TaskListItemSyntaxNode taskListItem(
            ListItemMarker listItemMarker, TaskListItemMarker taskListItemMarker) {
        // Combines a list item marker of either kind with the task marker, passing both as given.
        return TaskListItemSyntaxNode.createInstance(owner, listItemMarker, taskListItemMarker);
    }

    /**
     * Create a new ParagraphSyntaxNode
     * @param hasLineBreak - adds a newline trivia after the paragraph
     * @return ParagraphSyntaxNode
     */
    @Api
    @ApiType
    @DocReference(hasOverloads = true, matchMode = "none| matchedAsWithoutParams", notes = "", see = "", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Paragraph", truncatedSignature = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.Paragraph(bool)")
    public final ParagraphSyntaxNode paragraphWithNewLine(boolean hasLineBreak) {
        // The paragraph node starts with no trivia, and the newline is appended only when
        // hasLineBreak is true, so paragraphWithNewLine(false) returns it bare.
        ParagraphSyntaxNode node = ParagraphSyntaxNode.createInstance(owner);
        if (hasLineBreak) {
            // Each call builds a new newline whitespace through newLineTrivia, so no two
            // paragraphs share a trivia node.
            node.getTrailingTrivia().add(newLineTrivia());
        }
        return node;
    }


    /**
     * Create a new TextAccumulationSyntaxNode
     * @param textAccumulation Source data to be used by created node.
     * @param nodeSpan The span of the created node.
     * @return TextAccumulationSyntaxNode
     */
    @ApiType
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.TextAccumulation(SourceText,TextSpan)")
    public final TextAccumulationSyntaxNode textAccumulation(SourceText textAccumulation, TextSpan nodeSpan) {
        // Accumulated-text node over the given range of its source; the span is handed over
        // through copy().
        return TextAccumulationSyntaxNode.createInstance(owner, textAccumulation, nodeSpan.copy());
    }

    /**
     * Create a new DelimiterRunSyntaxNode
     * @param delimiterRun - the delimiter run
     * @return DelimiterRunSyntaxNode
     */
    @ApiType
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxFactory.DelimiterRun(DelimiterRun)")
    public final DelimiterRunSyntaxNode delimiterRun(DelimiterRun delimiterRun) {
        // Wraps a DelimiterRun object from the parser in a syntax node for the owner tree; the run
        // is passed as given.
        return DelimiterRunSyntaxNode.createInstance(owner, delimiterRun);
    }
}
