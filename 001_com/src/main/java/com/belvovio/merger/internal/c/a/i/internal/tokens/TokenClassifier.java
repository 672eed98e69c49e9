package com.belvovio.merger.internal.c.a.i.internal.tokens;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.lang.NumberChecks;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.c.a.i.internal.regex.Regex;

/**
 * Provides a utility method that can be used to tell the type of a Postscript
 * token string.
 * 
 */
public final class TokenClassifier {
    /**
     * Classifies the given <paramref name="token"/> string and returns its
     * <see cref="TokenType"/>.
     * 
     * @param token
     *            The token string.
     * 
     * @return The <see cref="TokenType"/> of the <paramref name="token"/>.
     * 
     * @throws ArgumentException
     *             If <paramref name="token"/> is <c>null</c> or empty.
     */
    public static byte classify(String token) {
        // Rejecting null and empty here lets the helpers below read charAt(0) without a length
        // check.
        if (StringExtensions.isNullOrEmpty(token)) {
            throw new ArgumentException("token");
        }
        // A string type?
        if (isStringToken(token)) {
            return TokenType.stringType;
        }
        // A number type?
        if (isNumber(token)) {
            return TokenType.numberType;
        }
        // Radix?
        if (isRadixNumber(token)) {
            return TokenType.radixNumberType;
        }
        // Procedure?
        if (isProcedure(token)) {
            return TokenType.procedureType;
        }
        // Must be a name token.
        return TokenType.nameType;
    }

    /**
     * This check runs first, so any token that opens with "(" or "<" is a string even if the rest
     * looks numeric. "<<" is excluded so that operator falls through to the name case.
     */
    private static boolean isStringToken(String token) {
        // Special case for operator word "<<".
        if ("<<".equals(token)) {
            return false;
        }
        char first = token.charAt(0);
        // Literal string ()
        // -OR-
        // Hex bytestring <>
        return first == '(' || first == '<';
    }

    private static boolean isNumber(String token) {
        double[] result = new double[] { 0 };
        // The parsed value is discarded; only whether parsing succeeds matters.
        return NumberChecks.tryParse(token, 511, 
            Encoding2.getInvariantCulture(), result);
    }

    private static boolean isRadixNumber(String token) {
        // The pattern needs word characters on both sides of one '#', as in "16#FF". "#FF" and
        // "16#" do not match and end up as names.
        return Regex.isMatch(token,
            "^\\w+#\\w+$");
    }

    private static boolean isProcedure(String token) {
        return token.charAt(0) == '{';
    }

    // Static class
    private TokenClassifier() {
    }
}
