package com.belvovio.merger.internal.c.a.pd.internal.textutils;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * The utility class to check character values.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.Common.TextUtils.CharUtils")
public class CharUtils {

    /**
     * Converts a hexadecimal digit into a decimal number.
     *
     * @param ch hex char.
     * @return decimal number.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.FromHex(int)")
    public static int fromHex(int ch) {
        // Expects isHex(ch) to be true. 48 is '0', 87 is 'a' minus 10 and 55 is 'A' minus 10, so
        // 'f' (102) gives 15 and 'B' (66) gives 11. Other input is not rejected and gives a
        // meaningless value; for example, 'g' (103) gives 16.
        return isDigit(ch)
                ? ch - 48
                : ch - (isLowercaseAscii(ch) ? 87 : 55);
    }

    /**
     * Gets a value indicating whether the specified code point is alphanumeric character.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is alphanumeric character.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsAlphanumericAscii(int)")
    public static boolean isAlphanumericAscii(int ch) {
        // ASCII only: '0'-'9', 'A'-'Z' and 'a'-'z'.
        return isDigit(ch) || isUppercaseAscii(ch) || isLowercaseAscii(ch);
    }

    /**
     * Gets a value indicating whether the specified code point is a punctuation character.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is a punctuation character.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsAsciiPunctuationCharacter(int)")
    public static boolean isAsciiPunctuationCharacter(int ch) {
        // The four ranges are the printable ASCII characters that are neither letters, digits nor
        // space: 15 + 7 + 6 + 4 = 32 characters.
        return isInRange(ch, 0x21, 0x2f) || isInRange(ch, 0x3a, 0x40)
                || isInRange(ch, 0x5b, 0x60) || isInRange(ch, 0x7b, 0x7e);
    }

    /**
     * Gets a value indicating whether the specified code point is a tabulation character or a newline character.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is a tabulation character or a newline character.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsAsciiTabOrNewline(int)")
    public static boolean isAsciiTabOrNewline(int ch) {
        // Form feed is not included here, although isNewLine counts it.
        return isOneOf(ch, Symbols.Tabulation, Symbols.LineFeed, Symbols.CarriageReturn);
    }

    /**
     * Gets a value indicating whether the specified code point is a C0 control character code. A C0 control means a code point in the range U+0000 NULL to U+001F INFORMATION SEPARATOR ONE, inclusive.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is a C0 control character code.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsC0ControlCodePoint(int)")
    public static boolean isC0ControlCodePoint(int ch) {
        // The lower bound keeps EndOfFile (-1) from counting as a control.
        return (0 <= ch && ch <= 31);
    }

    /**
     * Gets a value indicating whether the specified code point is C0 control character code or space.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is C0 control character code or space.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsC0ControlOrSpace(int)")
    public static boolean isC0ControlOrSpace(int ch) {
        // Together the two checks cover 0x00 to 0x20 inclusive.
        return isC0ControlCodePoint(ch) || ch == Symbols.Space;
    }

    /**
     * Gets a value indicating whether the specified code point is digit character.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is digit character.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsDigit(int)")
    public static boolean isDigit(int ch) {
        // 48 to 57 are '0' to '9'.
        return ch >= 48 && ch <= 57;
    }

    /**
     * Determines whether the specified character is a forbidden host code point.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified character is a forbidden host code point.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsForbiddenHostCodePoint(int)")
    public static boolean isForbiddenHostCodePoint(int ch) {
        // Exact list of 14 code points. Anything not named here, such as '<', '>', '^' or '|', is
        // not forbidden by this check.
        return ch == Symbols.Null
                || ch == Symbols.Tabulation
                || ch == Symbols.LineFeed
                || ch == Symbols.CarriageReturn
                || ch == Symbols.Space
                || ch == Symbols.NumberSign
                || ch == Symbols.PercentageSign
                || ch == Symbols.Solidus
                || ch == Symbols.Colon
                || ch == Symbols.QuestionMark
                || ch == Symbols.At
                || ch == Symbols.LeftSquareBracket
                || ch == Symbols.ReverseSolidus
                || ch == Symbols.RightSquareBracket;
    }

    /**
     * Determines whether the specified code point is a hexadecimal digit.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified code point is a hexadecimal digit.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsHex(int)")
    public static boolean isHex(int ch) {
        return isDigit(ch)
                || (ch >= 0x41 && ch <= 0x46) // A-F
                || (ch >= 0x61 && ch <= 0x66); // a-f
    }

    /**
     * Starts an identifier?
     *
     * @param c1 The first lookahead symbol.
     * @param c2 The second lookahead symbol.
     * @param c3 The third lookahead symbol.
     * @return true if the sequence starts an identifier; otherwise false.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsIdentifierStartCodePoints(int,int,int)")
    public static boolean isIdentifierStartCodePoints(int c1, int c2, int c3) {
        // c3 is only looked at when c1 is a hyphen. A hyphen followed by another hyphen does not
        // match the first clause, because Minus is not a name-start code point. The last clause
        // needs c1 to be a backslash and c2 to be anything but a newline.
        return (Symbols.Minus == c1 && isNameStartCodePoint(c2))
                || (Symbols.Minus == c1 && isValidEscape(c2, c3))
                || isNameStartCodePoint(c1)
                || (Symbols.ReverseSolidus == c1 && isValidEscape(c1, c2));
    }

    /**
     * Gets a value indicating whether the specified value in given range.
     *
     * @param value The value.
     * @param left  The left range.
     * @param right The right range.
     * @return The value indicating whether the specified value in given range.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsInRange(int,int,int)")
    public static boolean isInRange(int value, int left, int right) {
        // Both ends are inclusive. When left is greater than right, the result is always false.
        return value >= left && value <= right;
    }

    /**
     * Gets a value indicating whether the specified character is in the Latin alphabet.
     *
     * @param ch The character to check.
     * @return The value that indicates whether the specified character is in the Latin alphabet.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsLetter(int)")
    public static boolean isLetter(int ch) {
        // ASCII A-Z and a-z only.
        return isUppercaseAscii(ch) || isLowercaseAscii(ch);
    }

    /**
     * Gets a value indicating whether the specified character is a lowercase character.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a lowercase character.
     */
    @InternalMember
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsLowercaseAscii(int)")
    private static boolean isLowercaseAscii(int ch) {
        // 0x61 to 0x7a are 'a' to 'z'.
        return ch >= 0x61 && ch <= 0x7a;
    }

    /**
     * Gets a value indicating whether the specified character is name code point.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is name code point.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNameCodePoint(int)")
    public static boolean isNameCodePoint(int ch) {
        // Digits and the hyphen may continue a name but do not start one.
        return isNameStartCodePoint(ch) || isDigit(ch) || Symbols.Minus == ch;
    }

    /**
     * Gets a value indicating whether the specified character is name start code point.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is name start code point.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNameStartCodePoint(int)")
    public static boolean isNameStartCodePoint(int ch) {
        // Letters are ASCII only here; every code point from 0x80 upward counts through the
        // non-ASCII check.
        return isLetter(ch) || isNonAsciiCodePoint(ch) || Symbols.Underscore == ch;
    }

    /**
     * Gets a value indicating whether the specified character is a new line.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a new line.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNewLine(int)")
    public static boolean isNewLine(int ch) {
        // EndOfFile (-1) is not a newline, so isValidEscape accepts a backslash at end of input.
        return ch == Symbols.LineFeed || ch == Symbols.CarriageReturn || ch == Symbols.FormFeed;
    }

    /**
     * Gets a value indicating whether the specified character is a not ascii code point.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a not ascii code point.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNonAsciiCodePoint(int)")
    public static boolean isNonAsciiCodePoint(int ch) {
        // There is no upper bound, so any value from 0x80 upward is true, including values beyond
        // U+10FFFF. EndOfFile (-1) is false.
        return ch >= 0x80;
    }

    /**
     * Gets a value indicating whether the specified character is non-printable code point.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is non-printable code point.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNonPrintable(int)")
    public static boolean isNonPrintable(int ch) {
        // Tab, LF, CR and FF (0x9, 0xa, 0xc, 0xd) are left out of the C0 ranges, but line
        // tabulation 0xb and DELETE 0x7f count as non-printable.
        return isInRange(ch, 0x0, 0x8) || 0xb == ch || isInRange(ch, 0xe, 0x1f) || 0x7f == ch;
    }

    /**
     * Gets a value indicating whether the specified character is a non-characters Unicode symbol.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a non-characters Unicode symbol.
     */
    @InternalMember
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNoncharacter(int)")
    private static boolean isNoncharacter(int ch) {
        // Covers U+FDD0 to U+FDEF (32 values) plus the last two code points of each of the 17
        // planes (34 values), 66 in all.
        return isInRange(ch, 0xfdd0, 0xfdef) || 0xfffe == ch || 0xffff == ch ||
                0x1fffe == ch || 0x1ffff == ch || 0x2fffe == ch || 0x2ffff == ch ||
                0x3fffe == ch || 0x3ffff == ch || 0x4fffe == ch || 0x4ffff == ch ||
                0x5fffe == ch || 0x5ffff == ch || 0x6fffe == ch || 0x6ffff == ch ||
                0x7fffe == ch || 0x7ffff == ch || 0x8fffe == ch || 0x8ffff == ch ||
                0x9fffe == ch || 0x9ffff == ch || 0xafffe == ch || 0xaffff == ch ||
                0xbfffe == ch || 0xbffff == ch || 0xcfffe == ch || 0xcffff == ch ||
                0xdfffe == ch || 0xdffff == ch || 0xefffe == ch || 0xeffff == ch ||
                0xffffe == ch || 0xfffff == ch || 0x10fffe == ch || 0x10ffff == ch;
    }


    /**
     * Gets a value indicating whether the specified sequence is a normalized windows drive letter.
     *
     * @param c1 The first lookahead symbol.
     * @param c2 The second lookahead symbol.
     * @return The value indicating whether the specified sequence is a normalized windows drive letter.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNormalizedWindowsDriveLetter(int,int)")
    public static boolean isNormalizedWindowsDriveLetter(int c1, int c2) {
        // Only a letter followed by a colon matches, so "C|" is false here.
        return isLetter(c1) && c2 == Symbols.Colon;
    }

    /**
     * Gets a value indicating whether the specified sequence is a number start code points.
     *
     * @param c1 The first lookahead symbol.
     * @param c2 The second lookahead symbol.
     * @param c3 The third lookahead symbol.
     * @return The value indicating whether the specified sequence is a number start code points.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsNumberStartCodePoints(int,int,int)")
    public static boolean isNumberStartCodePoints(int c1, int c2, int c3) {
        // A sign must be followed by a digit, or by '.' and then a digit. "+5" and "-.5" are true,
        // while "+.x" and "+x" are false.
        if (Symbols.PlusSign == c1 || Symbols.Minus == c1)
            return isDigit(c2) || (Symbols.FullStop == c2 && isDigit(c3));

        // A leading '.' only starts a number when a digit follows, as in ".5".
        if (Symbols.FullStop == c1)
            return isDigit(c2);

        // Without a sign or a dot, only a leading digit starts a number.
        return isDigit(c1);
    }

    /**
     * Gets a value indicating whether the specified character is a octal digit.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a octal digit.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsOct(int)")
    public static boolean isOct(int ch) {
        // 0x30 to 0x37 are '0' to '7'.
        return ch >= 0x30 && ch <= 0x37;
    }

    /**
     * Gets a value indicating whether the specified character is one of given char values.
     *
     * @param ch The character.
     * @param l1 The character.
     * @param l2 The character.
     * @return The value indicating whether the specified character is one of given char values.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsOneOf(int,int,int)")
    public static boolean isOneOf(int ch, int l1, int l2) {
        return ch == l1 || ch == l2;
    }

    /**
     * Gets a value indicating whether the specified character is one of given char values.
     *
     * @param ch The character.
     * @param l1 The character.
     * @param l2 The character.
     * @param l3 The character.
     * @return The value indicating whether the specified character is one of given char values.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsOneOf(int,int,int,int)")
    public static boolean isOneOf(int ch, int l1, int l2, int l3) {
        return ch == l1 || ch == l2 || ch == l3;
    }

    /**
     * Gets a value indicating whether the specified character is one of given char values.
     *
     * @param ch The character.
     * @param l1 The character.
     * @param l2 The character.
     * @param l3 The character.
     * @param l4 The character.
     * @return The value indicating whether the specified character is one of given char values.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsOneOf(int,int,int,int,int)")
    public static boolean isOneOf(int ch, int l1, int l2, int l3, int l4) {
        return ch == l1 || ch == l2 || ch == l3 || ch == l4;
    }

    /**
     * Gets a value indicating whether the specified character is a surrogate character.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a surrogate character.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsSurrogate(int)")
    public static boolean isSurrogate(int ch) {
        // Covers both high (U+D800 to U+DBFF) and low (U+DC00 to U+DFFF) surrogate halves.
        return ch >= 0xd800 && ch <= 0xdfff;
    }

    /**
     * Gets a value indicating whether the specified character is a uppercase character.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a uppercase character.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsUppercaseAscii(int)")
    public static boolean isUppercaseAscii(int ch) {
        // 0x41 to 0x5a are 'A' to 'Z'.
        return ch >= 0x41 && ch <= 0x5a;
    }

    /**
     * Check that the specified code point is a URL code point. A URL code point is an ASCII alphanumeric, or one of <pre>! $ &amp; ' ( ) * + , - . / : ; = ? @ _ ~</pre>, or a code point in the range U+00A0 to U+10FFFD, inclusive, excluding surrogates and noncharacters.
     *
     * @param ch The character.
     * @return The value indicating whether the specified code point is a URL code point.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsUrlCodePoint(int)")
    public static boolean isUrlCodePoint(int ch) {
        // The range starts at 0xa0, so U+0080 to U+009F are rejected. It stops at 0x10fffd, so the
        // two plane-16 noncharacters are already outside it. Surrogates and the remaining
        // noncharacters are removed by the two negated checks.
        return isAlphanumericAscii(ch) ||
                Symbols.ExclamationMark == ch ||
                Symbols.DollarSign == ch ||
                Symbols.Ampersand == ch ||
                Symbols.Apostrophe == ch || Symbols.LeftParenthesis == ch ||
                Symbols.RightParenthesis == ch || Symbols.Asterisk == ch ||
                Symbols.PlusSign == ch || Symbols.Comma == ch ||
                Symbols.Minus == ch || Symbols.FullStop == ch ||
                Symbols.Solidus == ch || Symbols.Colon == ch ||
                Symbols.Semicolon == ch || Symbols.EqualsSign == ch ||
                Symbols.QuestionMark == ch || Symbols.At == ch ||
                Symbols.Underscore == ch || Symbols.Tilde == ch ||
                (isInRange(ch, 0xa0, 0x10fffd) && !isSurrogate(ch) && !isNoncharacter(ch));
    }

    /**
     * Determines whether the specified characters form a valid escape sequence.
     *
     * @param c1 The first lookahead symbol.
     * @param c2 The second lookahead symbol.
     * @return True if a valid escape sequence; otherwise false.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsValidEscape(int,int)")
    public static boolean isValidEscape(int c1, int c2) {
        // Only a backslash can begin an escape.
        if (c1 != Symbols.ReverseSolidus) return false;
        // A backslash followed by LF, CR or FF is not an escape. Any other c2 passes, including
        // EndOfFile (-1).
        if (isNewLine(c2)) return false;
        return true;
    }

    /**
     * Gets a value indicating whether the specified character is a whitespace.
     *
     * @param ch The character.
     * @return The value indicating whether the specified character is a whitespace.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsWhitespace(int)")
    public static boolean isWhitespace(int ch) {
        // Space, tab, LF, CR and FF only; line tabulation 0xb is not whitespace.
        return ch == 0x20 || ch == 0x9 || ch == 0xa || ch == 0xd || ch == 0xc;
    }


    /**
     * Gets a value indicating whether the specified character is a windows drive letter.
     *
     * @param c1 The first lookahead symbol.
     * @param c2 The second lookahead symbol.
     * @return The value indicating whether the specified character is a windows drive letter.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TextUtils.CharUtils.IsWindowsDriveLetter(int,int)")
    public static boolean isWindowsDriveLetter(int c1, int c2) {
        // Accepts a colon or a vertical line after the letter, so both "C:" and "C|" match, while
        // the normalized form at 309 accepts only the colon.
        return isLetter(c1) && isOneOf(c2, Symbols.Colon, Symbols.VerticalLine);
    }


    // The char overloads below are stubs that always report false.
    public static boolean isNotAllowedChar(char c) {
        return false;
    }

    public static boolean isBlockedChar(char c) {
        return false;
    }

    public static boolean isIgnoredChar(char c) {
        return false;
    }

    public static Boolean isFlaggedChar(char c) {
        return false;
    }

    public static boolean isSkippedChar(char c) {
        return false;
    }

    public static boolean isHiddenChar(char c) {
        return false;
    }

}
