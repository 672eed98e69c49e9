/*
 * Static string helpers: null-or-empty tests, substring search, and a reversible encoding of a
 * string as an int array. toCodes XORs each character with a repeating 8-character key and appends
 * a checksum mod 97 seeded with the length. decodeCodes verifies the checksum, throws
 * IllegalStateException on a mismatch, and XORs again, which restores the text because XOR with
 * the same key undoes itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.licensemanagement;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
public class StringHelper {
    private StringHelper() {
    }

    @ApiType
    @Static
    public static boolean hasChars(String s) {
        return !isNullOrEmpty(s);
    }

    @ApiType
    @Static
    public static boolean containsText(String source, String value, boolean ignoreCase) {
        // A null source or value fails. With ignoreCase, both are lowercased in the default locale
        // before the search, and an empty value is found at index 0.
        int i;
        if (ignoreCase)
            i = source.toLowerCase().indexOf(value.toLowerCase());
        else {
            i = source.indexOf(value);
        }

        return i >= 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return (s == null) || (s.isEmpty());
    }

    static int[] toCodes(String s) {

        if (s == null)
            return null;

        if (s.length() == 0) {
            return new int[0];
        }

        String xored = xorWithKey(s);
        int[] a = new int[xored.length() + 1];
        // Example: encoded characters 100 and 50 give crc 2, then 5, then 55, so the array is
        // {100, 50, 55}.
        int crc = xored.length() % 97;
        for (int i = 0; i < xored.length(); i++) {
            a[i] = xored.charAt(i);
            crc = (crc + xored.charAt(i)) % 97;
        }
        a[xored.length()] = crc;
        return a;
    }

    public static String fromCodes(int[] a) {
        return decodeCodes(a);
    }

    static String decodeCodes(int[] a) {

        if (a == null)
            return null;

        if (a.length == 0)
            return "";

        // Seeded with the character count, matching the length seed toCodes used.
        int crc = (a.length - 1) % 97;

        StringBuilder sb = new StringBuilder(a.length - 1);
        for (int i = 0; i < a.length - 1; i++) {
            sb.append((char) a[i]);
            crc = (crc + a[i]) % 97;
        }

        // A one-element array holds only a checksum, which must be 0, and it decodes to an empty
        // string.
        if (a[a.length - 1] != crc)
            throw new IllegalStateException();

        return xorWithKey(sb.toString());
    }

    private static String xorWithKey(String s) {
        String key = "node.txt";

        StringBuilder builder = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            // The key index wraps with i modulo the key length, so the key repeats every 8
            // characters.
            builder.append((char) (s.charAt(i) ^ key.charAt(i % key.length())));
        }

        return builder.toString();
    }
}
