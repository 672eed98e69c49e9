/*
 * Static string helpers matching StringHelper: emptiness tests, substring search, and an int-array
 * encoding of text. toCodes XORs each character with a repeating key and appends a running sum mod
 * 97 seeded with the length. fromCodes checks that sum, throws IllegalStateException on a
 * mismatch, and XORs again to recover the text. Both classes use the same key and checksum, so
 * arrays from one decode in the other.
 */
package com.belvovio.merger.internal.c.a.pd.internal.licensemanagement;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(reference = "T:Aspose.Html.LicenseManagement.StringUtil")
public class StringUtil {
    private StringUtil() {
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.LicenseManagement.StringUtil.HasChars(string)")
    @Static
    public static boolean hasChars(String s) {
        return !isNullOrEmpty(s);
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.LicenseManagement.StringUtil.Contains(string,string,bool)")
    @Static
    public static boolean containsText(String source, String value, boolean ignoreCase) {
        // Both strings must be non-null. ignoreCase lowercases each in the default locale, and an
        // empty value always matches.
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

        // The output array is one longer than the input, and its last slot holds the checksum.
        String xored = xorWithKey(s);
        int[] a = new int[xored.length() + 1];
        // Example: one encoded character 120 gives crc 1, then 121 % 97 = 24, so the array is
        // {120, 24}.
        int crc = xored.length() % 97;
        for (int i = 0; i < xored.length(); i++) {
            a[i] = xored.charAt(i);
            crc = (crc + xored.charAt(i)) % 97;
        }
        a[xored.length()] = crc;
        return a;
    }


    static String fromCodes(int[] a) {

        if (a == null)
            return null;

        if (a.length == 0)
            return "";

        // Uses the same length seed as toCodes, so only an array that toCodes could have produced
        // passes the check below.
        int crc = (a.length - 1) % 97;

        StringBuilder sb = new StringBuilder(a.length - 1);
        for (int i = 0; i < a.length - 1; i++) {
            sb.append((char) a[i]);
            crc = (crc + a[i]) % 97;
        }

        // Also rejects an array whose length changed, because the seed depends on the length.
        if (a[a.length - 1] != crc)
            throw new IllegalStateException();

        return xorWithKey(sb.toString());
    }

    private static String xorWithKey(String s) {
        String key = "node.txt";

        StringBuilder builder = new StringBuilder(s.length());
        // XOR is applied per character with the key index wrapping, so applying it twice returns
        // the input.
        for (int i = 0; i < s.length(); i++) {
            builder.append((char) (s.charAt(i) ^ key.charAt(i % key.length())));
        }

        return builder.toString();
    }
}
