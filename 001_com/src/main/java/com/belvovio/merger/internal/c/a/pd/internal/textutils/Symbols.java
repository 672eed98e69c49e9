package com.belvovio.merger.internal.c.a.pd.internal.textutils;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Symbols used in an encoding or its syntax.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Common.TextUtils.Symbols")
public class Symbols {

    /**
     * Represents the end of stream.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.EOF")
    public static final int EndOfFile = -1;

    /**
     * U+0000 NULL
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Null")
    public static final char Null = 0x0;

    /**
     * U+FFFD REPLACEMENT CHARACTER
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Replacement")
    public static final char Replacement = 0xfffd;

    /**
     * U+0008 BACKSPACE
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Backspace")
    public static final char Backspace = 0x0008;

    /**
     * U+0009 TAB
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Tabulation")
    public static final char Tabulation = 0x0009;

    /**
     * U+000A LINE FEED (LF)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LineFeed")
    public static final char LineFeed = 0x000a;

    /**
     * U+000B LINE TABULATION
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LineTabulation")
    public static final char LineTabulation = 0x000b;

    /**
     * U+000C FORM FEED (FF)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.FormFeed")
    public static final char FormFeed = 0x000c;

    /**
     * U+000D CARRIAGE RETURN (CR)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.CarriageReturn")
    public static final char CarriageReturn = 0x000d;

    /**
     * U+000E SHIFT OUT
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.ShiftOut")
    public static final char ShiftOut = 0x000e;

    /**
     * U+001F INFORMATION SEPARATOR ONE
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.InformationSeparatorOne")
    public static final char InformationSeparatorOne = 0x001f;

    /**
     * U+0020 SPACE
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Space")
    public static final char Space = 0x0020;

    /**
     * U+0021 EXCLAMATION MARK (!)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.ExclamationMark")
    public static final char ExclamationMark = 0x0021;

    /**
     * U+0022 QUOTATION MARK (")
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.QuotationMark")
    public static final char QuotationMark = 0x0022;

    /**
     * U+0027 APOSTROPHE (')
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Apostrophe")
    public static final char Apostrophe = 0x0027;

    /**
     * U+0023 NUMBER SIGN (#)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.NumberSign")
    public static final char NumberSign = 0x0023;

    /**
     * U+0024 DOLLAR SIGN ($)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.DollarSign")
    public static final char DollarSign = 0x0024;

    /**
     * U+0025 PERCENT SIGN (%)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.PercentageSign")
    public static final char PercentageSign = 0x0025;

    /**
     * U+0026 AMPERSAND (&amp;)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Ampersand")
    public static final char Ampersand = 0x0026;

    /**
     * U+0028 LEFT PARENTHESIS (()
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LeftParenthesis")
    public static final char LeftParenthesis = 0x0028;

    /**
     * U+0029 RIGHT PARENTHESIS ())
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.RightParenthesis")
    public static final char RightParenthesis = 0x0029;

    /**
     * U+002A ASTERISK (*)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Asterisk")
    public static final char Asterisk = 0x002a;

    /**
     * U+002B PLUS SIGN (+)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.PlusSing")
    public static final char PlusSign = 0x002b;

    /**
     * U+002C COMMA (,)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Comma")
    public static final char Comma = 0x002c;

    /**
     * U+002D HYPHEN-MINUS (-)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Minus")
    public static final char Minus = 0x002d;

    /**
     * U+002E FULL STOP (.)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.FullStop")
    public static final char FullStop = 0x002e;

    /**
     * U+002F SOLIDUS (/)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Solidus")
    public static final char Solidus = 0x002f;

    /**
     * U+003A COLON (:)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Colon")
    public static final char Colon = 0x003a;

    /**
     * U+003B SEMICOLON (;)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Semicolon")
    public static final char Semicolon = 0x003b;

    /**
     * U+003C LESS-THAN SIGN (&lt;)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LessThan")
    public static final char LessThan = 0x003c;

    /**
     * U+003D EQUALS SIGN (=)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.EqualsSign")
    public static final char EqualsSign = 0x003d;

    /**
     * U+003E GREATER-THAN SIGN (&gt;)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.GreaterThan")
    public static final char GreaterThan = 0x003e;

    /**
     * U+003F QUESTION MARK (?)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.QuestionMark")
    public static final char QuestionMark = 0x003f;

    /**
     * U+0040 COMMERCIAL AT (@)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.At")
    public static final char At = 0x0040;

    /**
     * U+0045 LATIN CAPITAL LETTER E
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LatinCapitalLetterE")
    public static final char LatinCapitalLetterE = 0x0045;

    /**
     * U+0055 LATIN CAPITAL LETTER U
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LatinCapitalLetterU")
    public static final char LatinCapitalLetterU = 0x0055;

    /**
     * U+0058 LATIN CAPITAL LETTER X
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LatinCapitalLetterX")
    public static final char LatinCapitalLetterX = 0x0058;

    /**
     * U+005B SQUARE BRACKET LEFT ([)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LeftSquareBracket")
    public static final char LeftSquareBracket = 0x005b;

    /**
     * U+005C REVERSE SOLIDUS (\)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.ReverseSolidus")
    public static final char ReverseSolidus = 0x005c;

    /**
     * U+005D SQUARE BRACKET RIGHT (])
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.RightSquareBracket")
    public static final char RightSquareBracket = 0x005d;

    /**
     * U+005E CIRCUMFLEX ACCENT (^)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.CircumflexAccent")
    public static final char CircumflexAccent = 0x005e;

    /**
     * U+005F LOW LINE
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Underscore")
    public static final char Underscore = 0x005f;

    /**
     * U+0060 GRAVE ACCENT (`)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.CurvedQuote")
    public static final char CurvedQuote = 0x0060;

    /**
     * U+0065 LATIN SMALL LETTER E
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LatinSmallLetterE")
    public static final char LatinSmallLetterE = 0x0065;

    /**
     * U+0075 LATIN SMALL LETTER U
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LatinSmalLetterU")
    public static final char LatinSmallLetterU = 0x0075;

    /**
     * U+0078 LATIN SMALL LETTER X
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LatinSmallLetterX")
    public static final char LatinSmallLetterX = 0x0078;

    /**
     * U+007B LEFT CURLY BRACKET  ({)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.LeftCurlyBracket")
    public static final char LeftCurlyBracket = 0x007b;

    /**
     * U+007C VERTICAL LINE (|)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.VerticalLine")
    public static final char VerticalLine = 0x007c;

    /**
     * U+007D RIGHT CURLY BRACKET (})
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.RightCurlyBracket")
    public static final char RightCurlyBracket = 0x007d;

    /**
     * U+007E TILDE (~)
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Tilde")
    public static final char Tilde = 0x007e;

    /**
     * U+007F DELETE
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Delete")
    public static final char Delete = 0x007f;

    /**
     * U+0080
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Control")
    public static final char Control = 0x0080;

    /**
     * U+FEFF BYTE ORDER MARK
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.Bom")
    public static final char Bom = 0xfeff;

    /**
     * U+10FFFF Maximum allowed code point within char stream.
     */
    @Exported
    @Documented
    @DocReference(value = "F:Aspose.Html.Common.TextUtils.Symbols.MaximumAllowedCodePoint")
    public static final int MaximumAllowedCodePoint = 0x10FFFF;

}
