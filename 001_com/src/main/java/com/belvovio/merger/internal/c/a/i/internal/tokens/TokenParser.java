package com.belvovio.merger.internal.c.a.i.internal.tokens;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.decoding.AlternateByteStringDecoder;
import com.belvovio.merger.internal.c.a.i.internal.decoding.ByteStringDecoder;
import com.belvovio.merger.internal.c.a.i.internal.objects.NameObject;
import com.belvovio.merger.internal.c.a.i.internal.objects.RadixNumberObject;
import com.belvovio.merger.internal.c.a.i.internal.objects.StringObject;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.lang.NumberChecks;
import com.belvovio.merger.internal.c.a.i.internal.lang.DxfCodes;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;

/**
 * Provides utility methods that can be used to parse Postscript <see
 * cref="String"/> tokens into token objects.
 * 
 */
public final class TokenParser {
    private TokenParser() {
    }

    /**
     * Parses a byteString token.
     * 
     * @param psString
     *            The string to parse, which must have a leading and trailing
     *            paren ( ) character.
     * @return A <see cref="StringObject"/>.
     * 
     * @throws ArgumentNullException
     *             If <paramref name="psString"/> is <c>null</c> or empty.
     */
    public static StringObject parseByteString(String psString) {
        if (StringExtensions.isNullOrEmpty(psString)) {
            throw new ArgumentNullException("psString");
        }
        // The two decoders are tried in turn. When both return null, the token is kept as a
        // literal string with only escaped parens resolved.
        byte[] data = ByteStringDecoder.decode(psString);
        if (data == null) {
            data = AlternateByteStringDecoder
                .decode(psString);
        }
        return data == null ? new StringObject(unescape(psString)) : new StringObject(data);
    }

    /**
     * Parses a Postscript name token and returns the name without any leading
     * slashes.
     * 
     * @param token
     *            The token string.
     * 
     * @return A <see cref="NameObject"/> on success.
     * 
     * @throws ArgumentException
     *             If <paramref name="token"/> is <c>null</c> or empty.
     */
    public static NameObject parseName(String token) {
        if (StringExtensions.isNullOrEmpty(token)) {
            throw new ArgumentException("token");
        }
        final char slash = '/';
        // count leading slashes in the token.
        int startLen = token.length();
        // Only leading slashes are stripped, so "//abc" gives the name "abc" and 6 - 4 = 2
        // slashes. A count of 1, or of 3 or more, sets neither flag passed to NameObject.
        String name = StringExtensions.trim(token, String
            .valueOf(slash),
            StringExtensions.TRIM_LEFTSIDE);
        int endLen = name.length();
        int slashCount = startLen - endLen;
        return new NameObject(name, slashCount == 0, slashCount == 2);
    }

    /**
     * Parses a number token.
     * 
     * @param token
     *            The token string.
     * 
     * @return The number value on success.
     * 
     * @throws ArgumentException
     *             If <paramref name="token"/> is <c>null</c> or empty.
     */
    public static double parseNumber(String token) {
        if (StringExtensions.isNullOrEmpty(token)) {
            throw new ArgumentException("token");
        }

        // Parsing uses the invariant culture so the result does not depend on the host locale.
        return NumberChecks.parse(token, Encoding2.getInvariantCulture());
    }

    /**
     * Parses a radix number token.
     * 
     * @param token
     *            The token.
     * 
     * @return A <see cref="RadixNumberObject"/> object.
     * 
     * @throws ArgumentException
     *             If <paramref name="token"/> is <c>null</c> or empty.
     */
    public static RadixNumberObject parseRadixNumber(String token) {
        if (StringExtensions.isNullOrEmpty(token)) {
            throw new ArgumentException("token");
        }
        // Find the # separator for the radix.
        int radixSeparator = StringExtensions.indexOf(token, "#");

        // Parse the radix that precedes the separator.
        int radix = DxfCodes.parse(StringExtensions.substring(token, 0, radixSeparator),
            Encoding2.getInvariantCulture());
        // Omit the leading radix number, including its separator.
        String data = StringExtensions.substringFrom(token, radixSeparator + 1);
        return new RadixNumberObject(radix, data);
    }

    /**
     * The token must have at least 2 characters, with one wrapping character at each end. Those
     * characters themselves are not checked.
     */
    public static String unwrapString(String token) {
        if (StringExtensions.isNullOrEmpty(token)) {
            throw new ArgumentException("token");
        }
        // Strip the leading and trailing parens.
        return StringExtensions.substring(token,
            1, token.length() - 2);
    }

    private static String unescape(String token) {
        // Without a backslash, no escape processing is needed.
        if (!token.contains(String.valueOf('\\'))) {
            return TokenParser.unwrapString(token);
        }
        int capacity = token.length();
        StringBuilder sb = new StringBuilder(capacity);
        char c;
        // Skip the initial paren and stop before the trailing one.
        for (int i = 1; i < capacity - 1; i++) {
            c = token.charAt(i);
            if (c == '\\') {
                // An escape! Next char may need processing.
                char next = token.charAt(i + 1);
                // Only \( and \) are resolved. Every other escape, including a doubled backslash,
                // is copied along with its backslash.
                if (next == '(' || next == ')') {
                    c = next;
                    ++i;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
