/*
 * Folds a string into an int by XORing each char into a fixed seed, so null and empty strings both
 * give the seed.
 */
package com.belvovio.merger.licensing.sampling;

public class StringHasher {
    public static int hashString(String str) {
        int result = 1312941;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                result ^= (str.charAt(i));
            }
        }

        return result;
    }
}
