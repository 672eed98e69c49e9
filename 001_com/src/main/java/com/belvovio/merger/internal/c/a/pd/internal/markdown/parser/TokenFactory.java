/*
 * Builds Markdown tokens from a MarkdownLexer through four shared factory objects: auto-link,
 * punctuation, string and whitespace. Each static getter passes the lexer to its factory's build
 * method and returns the resulting MarkdownToken as a Token. The subclass decides what build reads
 * from the lexer, and the getter adds no checks of its own. A separate static test reports whether
 * a code point is ASCII punctuation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.parser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.tokenfactories.AutoLinkTokenFactory;
import com.belvovio.merger.internal.c.a.pd.internal.tokenfactories.PunctuationTokenFactory;
import com.belvovio.merger.internal.c.a.pd.internal.tokenfactories.StringTokenFactory;
import com.belvovio.merger.internal.c.a.pd.internal.tokenfactories.WhitespaceTokenFactory;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.Token;

/**
 * Subclasses supply only build; callers reach them through the static getters rather than by
 * holding their own factory instances.
 */
@AbstractMarker
@DocReference(name = "T:Aspose.Html.Markdown.Compiler.Parser.TokenFactory")
@ApiType
public abstract class TokenFactory {

    /**
     * This single instance is created during class initialization and reused by every
     * getAutoLinkToken call. Any field state it keeps is therefore shared by all callers and
     * threads, and the same holds for the other three factories.
     */
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.autoLinks")
    @Internal2
    private static final TokenFactory autoLinks = new AutoLinkTokenFactory();

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.punctuations")
    @Internal2
    private static final TokenFactory punctuations = new PunctuationTokenFactory();

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.strings")
    @Internal2
    private static final TokenFactory strings = new StringTokenFactory();

    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.whitespaces")
    @Internal2
    private static final TokenFactory whitespaces = new WhitespaceTokenFactory();

    /**
     * The protected abstract build is the one extension point. Each getter returns its result
     * unchanged, so the getter passes on whatever build returns, including null.
     */
    @AbstractMarker
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.Build(MarkdownLexer)")
    protected abstract MarkdownToken build(MarkdownLexer lexer);

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.GetAutoLinkToken(MarkdownLexer)")
    public static Token getAutoLinkToken(MarkdownLexer lexer) {
        // This method only delegates. The lexer goes straight to the shared auto-link factory, and
        // its result is widened from MarkdownToken to Token.
        return autoLinks.build(lexer);
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.GetPunctuationToken(MarkdownLexer)")
    public static Token getPunctuationToken(MarkdownLexer lexer) {
        return punctuations.build(lexer);
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.GetStringToken(MarkdownLexer)")
    public static Token getStringToken(MarkdownLexer lexer) {
        return strings.build(lexer);
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.GetWhitespaceToken(MarkdownLexer)")
    public static Token getWhitespaceToken(MarkdownLexer lexer) {
        return whitespaces.build(lexer);
    }

    // True for the ASCII punctuation characters.
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Markdown.Compiler.Parser.TokenFactory.IsPunctuation(int)")
    public static boolean isPunctuation(int codePoint) {
        // The cases accept 32 code points in four ranges: 33 to 47, 58 to 64, 91 to 96 and 123 to
        // 126. These are the printable ASCII characters other than space, digits and letters. For
        // example, '!' (33) gives true, while '0' (48), 'A' (65), space (32) and any value above
        // 126 give false.
        boolean punctuation;
        switch (codePoint) {
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 123:
            case 124:
            case 125:
            case 126:
                punctuation = true;
                break;
            default:
                // Every other value reaches this default branch and gives false, including
                // negative numbers and non-ASCII punctuation.
                punctuation = false;
        }

        return punctuation;
    }

}
