/*
 * Defines the tokens that a CSS tokenizer produces. Each token has a numeric kind from 1 to 32,
 * the matched text, a line and column, and start and stop indices, all passed to the base Token.
 * Outside this package, tokens are made only through the static factories, because CssToken's
 * constructor is private and the subclass constructors are package-private. Each factory picks the
 * kind constant and the class to build, and always passes a null source. Subclasses hold extra
 * data that starts at defaults and is filled in through setters after the factory returns:
 * StringToken has a flag, Number has a flag and a number-text builder, Dimension adds a unit, and
 * UnicodeRange has start and end bounds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssparser;

import com.belvovio.merger.internal.c.a.pd.internal.parser.ISource;
import com.belvovio.merger.internal.c.a.pd.internal.parser.Token;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringBuilderHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * The kind is fixed at construction through the base constructor and read back with getType.
 * Beyond that, this class adds only kind constants, factories and a text form, with no instance
 * state of its own.
 */
@DocReference("T:Aspose.Html.Dom.Css.Parser.CSSToken")
@ApiType
public class CssToken extends Token {

    /**
     * The four TYPE_ constants are flag values for StringToken and Number, not token kinds. They
     * reuse the numbers 1 to 4, so a flag of 1 means TYPE_ID while a type of 1 means
     * WHITESPACE_TOKEN, and comparing a flag with a kind gives false matches.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.TYPE_ID")
    @Exported
    @Documented
    public static final byte TYPE_ID = 1;

    /**
     * Default flag of every StringToken; the StringToken constructor sets it.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.TYPE_UNRESTRICTED")
    @Exported
    @Documented
    public static final byte TYPE_UNRESTRICTED = 2;

    /**
     * Default flag of every Number, and so of every Dimension; the Number constructor sets it.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.TYPE_INTEGER")
    @Exported
    @Documented
    public static final byte TYPE_INTEGER = 3;

    /**
     * Reaches a token only when a caller passes it to Number.setFlag, because the Number
     * constructor starts at TYPE_INTEGER.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.TYPE_NUMBER")
    @Exported
    @Documented
    public static final byte TYPE_NUMBER = 4;

    /**
     * Token kinds run from WHITESPACE_TOKEN at 1 to INCLUDE_MATCH_TOKEN at 32, with no gaps or
     * repeats. The value is stored as the token's type, and toString has one case per kind, so a
     * new kind needs a constant, a factory and a case there.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.WHITESPACE_TOKEN")
    @Exported
    @Documented
    public static final byte WHITESPACE_TOKEN = 1;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.STRING_TOKEN")
    @Exported
    @Documented
    public static final byte STRING_TOKEN = 2;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.BAD_STRING_TOKEN")
    @Exported
    @Documented
    public static final byte BAD_STRING_TOKEN = 3;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.HASH_TOKEN")
    @Exported
    @Documented
    public static final byte HASH_TOKEN = 4;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.DELIM_TOKEN")
    @Exported
    @Documented
    public static final byte DELIM_TOKEN = 5;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.SUFFIX_MATCH_TOKEN")
    @Exported
    @Documented
    public static final byte SUFFIX_MATCH_TOKEN = 6;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.LEFT_PARENTHESIS_TOKEN")
    @Exported
    @Documented
    public static final byte LEFT_PARENTHESIS_TOKEN = 7;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.RIGHT_PARENTHESIS_TOKEN")
    @Exported
    @Documented
    public static final byte RIGHT_PARENTHESIS_TOKEN = 8;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.SUBSTRING_MATCH_TOKEN")
    @Exported
    @Documented
    public static final byte SUBSTRING_MATCH_TOKEN = 9;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.NUMBER_TOKEN")
    @Exported
    @Documented
    public static final byte NUMBER_TOKEN = 10;

    /**
     * Built as a Dimension, which is also a Number, so code that tests for the Number class also
     * accepts dimensions.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.DIMENSION_TOKEN")
    @Exported
    @Documented
    public static final byte DIMENSION_TOKEN = 11;

    /**
     * Shares the Number class with NUMBER_TOKEN, so only the type value tells a percentage from a
     * plain number.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.PERCENTAGE_TOKEN")
    @Exported
    @Documented
    public static final byte PERCENTAGE_TOKEN = 12;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.COMMA_TOKEN")
    @Exported
    @Documented
    public static final byte COMMA_TOKEN = 13;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.IDENT_TOKEN")
    @Exported
    @Documented
    public static final byte IDENT_TOKEN = 14;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.FUNCTION_TOKEN")
    @Exported
    @Documented
    public static final byte FUNCTION_TOKEN = 15;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.AT_KEYWORD_TOKEN")
    @Exported
    @Documented
    public static final byte AT_KEYWORD_TOKEN = 16;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.URL_TOKEN")
    @Exported
    @Documented
    public static final byte URL_TOKEN = 17;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.BAD_URL_TOKEN")
    @Exported
    @Documented
    public static final byte BAD_URL_TOKEN = 18;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.CDC_TOKEN")
    @Exported
    @Documented
    public static final byte CDC_TOKEN = 19;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.CDO_TOKEN")
    @Exported
    @Documented
    public static final byte CDO_TOKEN = 20;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.COMMENT_TOKEN")
    @Exported
    @Documented
    public static final byte COMMENT_TOKEN = 21;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.COLUMN_TOKEN")
    @Exported
    @Documented
    public static final byte COLUMN_TOKEN = 22;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.SEMICOLON_TOKEN")
    @Exported
    @Documented
    public static final byte SEMICOLON_TOKEN = 23;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.COLON_TOKEN")
    @Exported
    @Documented
    public static final byte COLON_TOKEN = 24;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.LEFT_SQUARE_BRACKET_TOKEN")
    @Exported
    @Documented
    public static final byte LEFT_SQUARE_BRACKET_TOKEN = 25;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.RIGHT_SQUARE_BRACKET_TOKEN")
    @Exported
    @Documented
    public static final byte RIGHT_SQUARE_BRACKET_TOKEN = 26;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.PREFIX_MATCH_TOKEN")
    @Exported
    @Documented
    public static final byte PREFIX_MATCH_TOKEN = 27;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.LEFT_CURLY_BRACKET_TOKEN")
    @Exported
    @Documented
    public static final byte LEFT_CURLY_BRACKET_TOKEN = 28;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.RIGHT_CURLY_BRACKET_TOKEN")
    @Exported
    @Documented
    public static final byte RIGHT_CURLY_BRACKET_TOKEN = 29;

    /**
     * The only kind that its class supplies itself: UnicodeRange passes this constant to the base
     * constructor instead of taking a type argument.
     */
    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.UNICODE_RANGE_TOKEN")
    @Exported
    @Documented
    public static final byte UNICODE_RANGE_TOKEN = 30;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.DASH_MATCH_TOKEN")
    @Exported
    @Documented
    public static final byte DASH_MATCH_TOKEN = 31;

    @DocReference("F:Aspose.Html.Dom.Css.Parser.CSSToken.INCLUDE_MATCH_TOKEN")
    @Exported
    @Documented
    public static final byte INCLUDE_MATCH_TOKEN = 32;

    /**
     * Private, so plain tokens come only from the factories below and from the nested subclasses.
     * The byte kind constants widen to the short parameter without a cast.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.#ctor(short,string,int,int,int,int,ISource)")
    @Internal2
    private CssToken(short type, String value, int line, int column, int startIndex, int stopIndex, ISource source) {
        super(type, value, line, column, startIndex, stopIndex, source);
    }

    /**
     * Returns a StringToken so the caller can change its flag, which starts at TYPE_UNRESTRICTED.
     * Like every factory here, it passes a null source to the base token and stores the text as
     * given, without checking it against the kind.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateAtKeywordToken(string,int,int,int,int)")
    @Exported
    @Static
    public static StringToken createAtKeywordToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new StringToken(AT_KEYWORD_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * STRING_TOKEN and BAD_STRING_TOKEN are both built as plain CssToken, unlike ident, hash or
     * URL tokens, so neither has a flag.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateBadStringToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createBadStringToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(BAD_STRING_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * A bad URL is built as a StringToken, the same class as URL_TOKEN, so both can carry a flag.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateBadUrlToken(string,int,int,int,int)")
    @Exported
    @Static
    public static StringToken createBadUrlToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new StringToken(BAD_URL_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateCdcToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createCdcToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(CDC_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateCdoToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createCdoToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(CDO_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * Takes a single char and turns it into a one-character string with StringHelper.repeat(value,
     * 1). For ':' the stored value is ":".
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateColonToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createColonToken(char value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(COLON_TOKEN, StringHelper.repeat(value, 1), line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateColumnToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createColumnToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(COLUMN_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * Takes the text as a String, unlike the colon and semicolon factories, which take a char.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateCommaToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createCommaToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(COMMA_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateCommentToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createCommentToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(COMMENT_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateDashMatchToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createDashMatchToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(DASH_MATCH_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * Converts the char to a one-character string and hands it to the String overload. All three
     * delim factories therefore end in the same constructor call.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateDelimToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createDelimToken(char value, int line, int column, int startIndex, int stopIndex) {
        return createDelimToken(StringHelper.repeat(value, 1), line, column, startIndex, stopIndex);
    }

    /**
     * Narrows the int to char before delegating, which keeps only the low 16 bits: 43 becomes "+",
     * while 0x1F600 becomes the single char 0xF600. The call chain is the int overload, then the
     * char overload, then the String overload.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateDelimToken(int,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createDelimToken(int value, int line, int column, int startIndex, int stopIndex) {
        return createDelimToken((char) value, line, column, startIndex, stopIndex);
    }

    /**
     * Last step of the delim chain. The text is kept as given, so a string longer than one
     * character is also accepted.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateDelimToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createDelimToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(DELIM_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * Builds a Dimension whose unit is null and whose number builder is empty; the caller fills
     * both with setUnit and setNumberValue. The value string is stored as given and is not parsed
     * here.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateDimentionToken(string,int,int,int,int)")
    @Exported
    @Static
    public static Dimension createDimensionToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new Dimension(DIMENSION_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateFunctionToken(string,int,int,int,int)")
    @Exported
    @Static
    public static StringToken createFunctionToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new StringToken(FUNCTION_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * The flag starts at TYPE_UNRESTRICTED, and the caller may change it with setFlag, for example
     * to TYPE_ID.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateHashToken(string,int,int,int,int)")
    @Exported
    @Static
    public static StringToken createHashToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new StringToken(HASH_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateIdentToken(string,int,int,int,int)")
    @Exported
    @Static
    public static StringToken createIdentToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new StringToken(IDENT_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateIncludeMatchToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createIncludeMatchToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(INCLUDE_MATCH_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * The bracket and brace factories all take a char and store it as one-character text, the same
     * way the colon factory does.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateLeftCurlyBracketToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createLeftCurlyBracketToken(char value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(LEFT_CURLY_BRACKET_TOKEN, StringHelper.repeat(value, 1), line, column, startIndex, stopIndex, null);
    }

    /**
     * Takes an int, unlike the bracket factories, and casts it to char before making the
     * one-character text. The right-parenthesis factory follows the same pattern.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateLeftParenthesisToken(int,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createLeftParenthesisToken(int value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(LEFT_PARENTHESIS_TOKEN, StringHelper.repeat((char) value, 1), line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateLeftSquareBracketToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createLeftSquareBracketToken(char value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(LEFT_SQUARE_BRACKET_TOKEN, StringHelper.repeat(value, 1), line, column, startIndex, stopIndex, null);
    }

    /**
     * Returns a Number with flag TYPE_INTEGER and an empty number builder. The flag stays
     * TYPE_INTEGER unless the caller sets TYPE_NUMBER.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateNumberToken(string,int,int,int,int)")
    @Exported
    @Static
    public static Number createNumberToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new Number(NUMBER_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * Uses the same class as a number token. The percentage kind exists only in the type value, so
     * code that needs a percentage must check getType rather than the class.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreatePercentageToken(string,int,int,int,int)")
    @Exported
    @Static
    public static Number createPercentageToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new Number(PERCENTAGE_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreatePrefixMatchToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createPrefixMatchToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(PREFIX_MATCH_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateRightCurlyBracketToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createRightCurlyBracketToken(char value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(RIGHT_CURLY_BRACKET_TOKEN, StringHelper.repeat(value, 1), line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateRightParenthesisToken(int,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createRightParenthesisToken(int value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(RIGHT_PARENTHESIS_TOKEN, StringHelper.repeat((char) value, 1), line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateRightSquareBracketToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createRightSquareBracketToken(char value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(RIGHT_SQUARE_BRACKET_TOKEN, StringHelper.repeat(value, 1), line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateSemicolonToken(char,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createSemicolonToken(char value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(SEMICOLON_TOKEN, StringHelper.repeat(value, 1), line, column, startIndex, stopIndex, null);
    }

    /**
     * Builds a plain CssToken, so unlike an ident or URL token it has no flag to set.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateStringToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createStringToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(STRING_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateSubstringMatchToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createSubstringMatchToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(SUBSTRING_MATCH_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateSuffixMatchToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createSuffixMatchToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(SUFFIX_MATCH_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    /**
     * The UnicodeRange constructor sets UNICODE_RANGE_TOKEN itself, so no kind is passed here.
     * Start and end are both 0 until the caller sets them, and the value string is not parsed into
     * them.
     */
    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateUnicodeRangeToken(string,int,int,int,int)")
    @Exported
    @Static
    public static UnicodeRange createUnicodeRangeToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new UnicodeRange(value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateUrlToken(string,int,int,int,int)")
    @Exported
    @Static
    public static StringToken createUrlToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new StringToken(URL_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.CreateWhitespaceToken(string,int,int,int,int)")
    @Exported
    @Static
    public static CssToken createWhitespaceToken(String value, int line, int column, int startIndex, int stopIndex) {
        return new CssToken(WHITESPACE_TOKEN, value, line, column, startIndex, stopIndex, null);
    }

    @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.ToString()")
    @Override
    @Exported
    @ApiOverride
    public String toString() {
        // Stays empty when no case matches, so a kind outside 1 to 32 prints as "<, line, column>"
        // followed by the text.
        String typeName = StringHelper.Empty;
        switch (getType()) {
            case WHITESPACE_TOKEN:
                typeName = "whitespace-token";
                break;
            case STRING_TOKEN:
                typeName = "string-token";
                break;
            case BAD_STRING_TOKEN:
                typeName = "bad-string-token";
                break;
            case HASH_TOKEN:
                typeName = "hash-token";
                break;
            case DELIM_TOKEN:
                typeName = "delim-token";
                break;
            case SUFFIX_MATCH_TOKEN:
                typeName = "suffix-match-token";
                break;
            case LEFT_PARENTHESIS_TOKEN:
                // Bracket, brace and parenthesis kinds use the character itself in their names.
                typeName = "(-token";
                break;
            case RIGHT_PARENTHESIS_TOKEN:
                typeName = ")-token";
                break;
            case SUBSTRING_MATCH_TOKEN:
                typeName = "substring-match-token";
                break;
            case NUMBER_TOKEN:
                typeName = "number-token";
                break;
            case DIMENSION_TOKEN:
                typeName = "dimension-token";
                break;
            case PERCENTAGE_TOKEN:
                typeName = "percentage-token";
                break;
            case COMMA_TOKEN:
                typeName = "comma-token";
                break;
            case IDENT_TOKEN:
                typeName = "ident-token";
                break;
            case FUNCTION_TOKEN:
                typeName = "function-token";
                break;
            case AT_KEYWORD_TOKEN:
                typeName = "at-keyword-token";
                break;
            case URL_TOKEN:
                typeName = "url-token";
                break;
            case BAD_URL_TOKEN:
                typeName = "bad-url-token";
                break;
            case CDC_TOKEN:
                // CDC and CDO are the only names written in upper case.
                typeName = "CDC-token";
                break;
            case CDO_TOKEN:
                typeName = "CDO-token";
                break;
            case COMMENT_TOKEN:
                typeName = "comment-token";
                break;
            case COLUMN_TOKEN:
                typeName = "column-token";
                break;
            case SEMICOLON_TOKEN:
                typeName = "semicolon-token";
                break;
            case COLON_TOKEN:
                typeName = "colon-token";
                break;
            case LEFT_SQUARE_BRACKET_TOKEN:
                typeName = "[-token";
                break;
            case RIGHT_SQUARE_BRACKET_TOKEN:
                typeName = "]-token";
                break;
            case PREFIX_MATCH_TOKEN:
                typeName = "prefix-match-token";
                break;
            case LEFT_CURLY_BRACKET_TOKEN:
                typeName = "{-token";
                break;
            case RIGHT_CURLY_BRACKET_TOKEN:
                typeName = "}-token";
                break;
            case UNICODE_RANGE_TOKEN:
                typeName = "unicode-range-token";
                break;
            case DASH_MATCH_TOKEN:
                typeName = "dash-match-token";
                break;
            case INCLUDE_MATCH_TOKEN:
                typeName = "include-match-token";
                break;
            default:
                break;
        }
        // A null value prints as the marker "<no text>" instead of the word null.
        String tokenText = getValue();
        if (tokenText == null) {
            tokenText = "<no text>";
        }
        // Line and column are turned into decimal text through IntParser, and the array parts are
        // joined with no separator between them.
        return StringHelper.concat(new String[]{"<", typeName, ", ", IntParser.toString(getLine()), ", ", IntParser.toString(getColumn()), ">", tokenText});
    }

    /**
     * Adds one flag byte. The factories use this class for at-keyword, bad-URL, function, hash,
     * ident and URL kinds.
     */
    @DocReference("T:Aspose.Html.Dom.Css.Parser.CSSToken.String")
    @Exported
    public static class StringToken extends CssToken {

        /**
         * Holds one of the TYPE_ constants by convention, but setFlag stores any byte without a
         * range check.
         */
        private byte flag;

        @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.String.#ctor(short,string,int,int,int,int,ISource)")
        @ApiType
        StringToken(short type, String value, int line, int column, int startIndex, int stopIndex, ISource source) {
            super(type, value, line, column, startIndex, stopIndex, source);
            // Every StringToken starts at TYPE_UNRESTRICTED. setFlag is final, so calling it from
            // the constructor cannot reach an override in a subclass.
            setFlag(TYPE_UNRESTRICTED);
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.String.Flag")
        @PropertyMarker
        @Exported
        public final byte getFlag() {
            return flag;
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.String.Flag")
        @PropertyMarker
        @Exported
        public final void setFlag(byte value) {
            flag = value;
        }

    }

    /**
     * Holds the numeric bounds of a range alongside its text. The two ints are set separately, and
     * nothing here requires start to be at or below end.
     */
    @DocReference("T:Aspose.Html.Dom.Css.Parser.CSSToken.UnicodeRange")
    @Exported
    public static class UnicodeRange extends CssToken {

        /**
         * Zero until setEnd is called; start likewise stays zero until setStart is called.
         */
        private int end;

        private int start;

        /**
         * Fixes the kind, so every UnicodeRange reports UNICODE_RANGE_TOKEN from getType.
         */
        @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.UnicodeRange.#ctor(string,int,int,int,int,ISource)")
        @ApiType
        UnicodeRange(String value, int line, int column, int startIndex, int stopIndex, ISource source) {
            super(UNICODE_RANGE_TOKEN, value, line, column, startIndex, stopIndex, source);
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.UnicodeRange.End")
        @PropertyMarker
        @Exported
        public final int getEnd() {
            return end;
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.UnicodeRange.End")
        @PropertyMarker
        @Exported
        public final void setEnd(int value) {
            end = value;
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.UnicodeRange.Start")
        @PropertyMarker
        @Exported
        public final int getStart() {
            return start;
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.UnicodeRange.Start")
        @PropertyMarker
        @Exported
        public final void setStart(int value) {
            start = value;
        }

    }

    /**
     * Used for both the number and percentage kinds, and as the base of Dimension. It keeps the
     * original text in the base token and a separate builder for the number's text.
     */
    @DocReference("T:Aspose.Html.Dom.Css.Parser.CSSToken.Number")
    @Exported
    public static class Number extends CssToken {

        /**
         * Starts as an empty builder and is replaced only through setNumberValue.
         */
        private StringBuilderHelper numberValue;

        /**
         * A separate field from StringToken's flag, because Number is not a StringToken. Code that
         * reads flags must handle the two classes apart.
         */
        private byte flag;

        @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.Number.#ctor(short,string,int,int,int,int,ISource)")
        @ApiType
        Number(short type, String value, int line, int column, int startIndex, int stopIndex, ISource source) {
            super(type, value, line, column, startIndex, stopIndex, source);
            this.numberValue = new StringBuilderHelper();
            // Numbers start as TYPE_INTEGER; a caller switches a token to TYPE_NUMBER through
            // setFlag.
            setFlag(TYPE_INTEGER);
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.Number.Flag")
        @PropertyMarker
        @Exported
        public final byte getFlag() {
            return flag;
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.Number.Flag")
        @PropertyMarker
        @Exported
        public final void setFlag(byte value) {
            flag = value;
        }

        // The value is held by copy, so callers never share it with the token.
        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.Number.NumberValue")
        @PropertyMarker
        @Exported
        public final StringBuilderHelper getNumberValue() {
            return numberValue.copy();
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.Number.NumberValue")
        @PropertyMarker
        @Exported
        public final void setNumberValue(StringBuilderHelper value) {
            // The value must not be null, because copy() is called on it directly and Java throws
            // NullPointerException on a null receiver.
            numberValue = value.copy();
        }

    }

    /**
     * A Number with a unit string. It inherits the flag and the number builder, and the factory
     * gives it the kind DIMENSION_TOKEN.
     */
    @DocReference("T:Aspose.Html.Dom.Css.Parser.CSSToken.Dimention")
    @Exported
    public static class Dimension extends Number {

        /**
         * Null until setUnit is called.
         */
        private String unit;

        @DocReference("M:Aspose.Html.Dom.Css.Parser.CSSToken.Dimention.#ctor(short,string,int,int,int,int,ISource)")
        @ApiType
        Dimension(short type, String value, int line, int column, int startIndex, int stopIndex, ISource source) {
            // Passes the kind through unchanged, so Number's defaults of TYPE_INTEGER and an empty
            // builder apply here too.
            super(type, value, line, column, startIndex, stopIndex, source);
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.Dimention.Unit")
        @PropertyMarker
        @Exported
        public final String getUnit() {
            return unit;
        }

        @DocReference("P:Aspose.Html.Dom.Css.Parser.CSSToken.Dimention.Unit")
        @PropertyMarker
        @Exported
        public final void setUnit(String value) {
            unit = value;
        }

    }

}
