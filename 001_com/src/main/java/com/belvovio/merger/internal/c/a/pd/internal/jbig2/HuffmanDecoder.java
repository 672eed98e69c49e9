/*
 * Reads a stream one bit at a time, most significant bit first, and decodes values against a table
 * from Enumerable. decode gathers prefix bits until the table recognises a code, then reads the
 * entry's extra bits and adds them to, or subtracts them from, its base. readBits returns raw bits
 * from the same buffer, and reset discards the rest of a partly used byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.jbig2;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;

class HuffmanDecoder {
    private Stream stream;
    /**
     * Index of the next bit to take from bitBuffer, counting down from 7 to 0; -1 means the next
     * read must fetch a new byte.
     */
    private int bitCount = -1;
    private long bitBuffer;

    HuffmanDecoder(Stream stream) {
        this.stream = stream;
    }

    void reset() {
        bitCount = -1;
    }

    private long readBit() {
        if (bitCount == -1) {
            bitCount = 7;
            bitBuffer = stream.readByte();
            // Any value outside 0..0xFF is treated as the end of the data and raised as
            // DecodeException.
            if ((bitBuffer & 0xFFFFFFFFL) > 0xFF) {
                throw new DecodeException("Out of stream");
            }
        }

        // Bits come out high to low, so the byte 0xA0 yields 1, 0, 1, 0, 0, 0, 0, 0.
        long bit = ((bitBuffer & 0xFFFFFFFFL) >> bitCount) & 1;

        bitCount--;

        return bit;
    }

    /**
     * Grows the code one bit at a time and looks up (length, code) until an entry matches. Kind 2
     * sets v[0] to -1 and returns false. Otherwise, with base 10 and extra bits 101, v[0] becomes
     * 15, or 5 for kind 1. v needs at least one element.
     */
    public boolean decode(Enumerable en, int[] v) {
        long code = 0;
        int bitLength = 0;
        Enumerable.Entry entry = null;

        do {
            code = ((code << 1) & 0xFFFFFFFFL) | (readBit() & 0xFFFFFFFFL);
            ++bitLength;
            entry = en.lookup(bitLength, code);
        } while (entry == null);

        if (entry.getKind() == 2) {
            v[0] = -1;
            return false;
        } else {
            long branchingValue = 0;
            for (int i = 0; i < entry.getBitLength(); ++i) {
                branchingValue = ((branchingValue << 1) & 0xFFFFFFFFL) | (readBit() & 0xFFFFFFFFL);
            }

            v[0] = entry.getBase();

            if (entry.getKind() == 1) {
                v[0] -= (int)(branchingValue & 0xFFFFFFFFL);
            } else {
                v[0] += (int)(branchingValue & 0xFFFFFFFFL);
            }
            return true;
        }
    }

    /**
     * Accumulates bits most significant first and returns 0 when bitLength is 0. Because of the
     * 32-bit mask, only the last 32 bits survive.
     */
    public long readBits(int bitLength) {
        long branchingValue = 0;
        for (int i = 0; i < bitLength; ++i) {
            branchingValue = ((branchingValue << 1) & 0xFFFFFFFFL) | (readBit() & 0xFFFFFFFFL);
        }

        return branchingValue;
    }
}
