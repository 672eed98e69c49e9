/*
 * Reduces an ASCII string to an int checksum. Each byte is shifted left once more than its
 * position, and the value is pulled back by 32767 whenever it passes that bound. The results are
 * XORed together with the length and a fixed seed.
 */
package com.belvovio.merger.internal.pivot;

class ChecksumCalculator {
    // XOR of the shifted byte values, folded with the length and a fixed seed.
    static int computeChecksum(String value) {
        if (value == null || "".equals(value)) {
            return 0;
        }

        int[] shiftedValues = toShiftedValues(Encoding.getASCII().getBytes(value));
        int checksum = shiftedValues[0];
        for (int index = 1; index < shiftedValues.length; index++) {
            checksum ^= shiftedValues[index];
        }
        return checksum ^ shiftedValues.length ^ 52811;
    }

    private static int[] toShiftedValues(byte[] bytes) {
        int[] values = new int[bytes.length];
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index] & 0xFF;
            // The byte at index i is shifted i+1 times; for example, 'A' (65) at index 1 becomes
            // 130 and then 260.
            for (int bit = 1; bit < index + 2; bit++) {
                value <<= 1;
                if (value > 32767) {
                    value -= 32767;
                }
            }
            values[index] = value;
        }
        return values;
    }
}
