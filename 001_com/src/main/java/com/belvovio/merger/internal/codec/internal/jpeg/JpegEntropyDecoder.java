/*
 * Holds the shared encoder state, the raw data writer and a flushed flag for an entropy coder, and
 * declares the steps each concrete coder supplies (begin, decode, decodeCoefficients, endScan,
 * reset). Its one concrete routine, buildHuffmanTable, turns symbol frequencies into a table whose
 * codes are at most 16 bits. It repeatedly merges the two rarest symbols to get code lengths and
 * trims any length above 16. It then removes the reserved symbol's code, lists the symbols by
 * length and value, and prepares the table's lookup.
 */
package com.belvovio.merger.internal.codec.internal.jpeg;

import com.belvovio.merger.internal.codec.imaging.core.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.internal.sv.EncoderState;
import com.belvovio.merger.internal.c.a.s.internal.sv.HuffmanTable;
import com.belvovio.merger.internal.c.a.s.internal.sv.RawDataWriter;

/* Entropy coder base
 * Common code for coder state handling and huffman table building.
 * */
    public abstract class JpegEntropyDecoder {

        protected static int MAX_BITS_A = 11;
        protected static int MAX_BITS_B = 10;
        protected static int MAX_BITS_C = 15;
        protected static int MAX_BITS_D = 14;

        private EncoderState state;
        protected RawDataWriter rawDataWriter;
        /**
         * Starts false and changes only through setFlushed.
         */
        private boolean flushed = false;

        /**
         * Both arguments are required; a null one throws ArgumentNullException naming it.
         */
        protected JpegEntropyDecoder(EncoderState encoderState, RawDataWriter rawDataWriter) {
            if (encoderState == null)
                throw new ArgumentNullException("encoderState");
            if (rawDataWriter == null)
                throw new ArgumentNullException("rawDataWriter");

            this.setState(encoderState);
            this.rawDataWriter = rawDataWriter;
        }

        public final boolean isFlushed() {
            return flushed;
        }

        public final void setFlushed(boolean value) {
            flushed = value;
        }

        public final EncoderState getState() {
            return state;
        }

        public final void setState(EncoderState value) {
            state = value;
        }

        /**
         * Huffman tables used by this coder.
         */
        public abstract HuffmanTable[] getHuffmanTables();

        public abstract void decode(short[][] rawData);

        public abstract void begin();

        public abstract void decodeCoefficients(short[][] rawData);

        public abstract void endScan();

        public abstract void reset();

        /*
         * Build a huffman table from the given symbol frequencies (symbols 0..255, index 256 is reserved).
         */
        static HuffmanTable buildHuffmanTable(long[] freq) {
            // freq needs at least 257 entries and is changed in place: entry 256 is set to 1 and
            // merged counts overwrite the originals. Example: with freq[0]=5, freq[1]=3 and the
            // rest zero, the first pass merges 256 (1) with 1 (3), and the second merges that sum
            // (4) with 0 (5). This gives symbol 0 a 1-bit code and symbols 1 and 256 2-bit codes;
            // dropping the reserved code leaves one code of each length.
            HuffmanTable tbl = new HuffmanTable();
            // Number of codes per length, indexed by length; merged lengths can exceed 16 before
            // trimming, hence 33 slots.
            byte[] bitsBcopy = new byte[33];

            int U, V;
            final int M = 256, E = -1, N = 256; // -1 marks "no entry"
            // code holds each symbol's current length; others links the symbols merged into one
            // tree into a chain that ends at -1.
            int[] code = new int[N + 1], others = new int[N + 1];
            for (int i = 0; i < others.length; i++)
                others[i] = -1;

            /* Reserved symbol M gets frequency 1 */
            for (freq[M] = 1; /*nothing*/; /*nothing*/) {
                /* Find the symbol with the smallest non-zero frequency */
                U = E;
                long c = Long.MAX_VALUE;
                // Because the test is <=, the highest index wins among equal frequencies.
                for (int i = 0; i <= N; i++)
                    if ((freq[i]) != 0 && (freq[i] <= c)) {
                        c = freq[i];
                        U = i;
                    }

                /* Find the symbol with the second smallest frequency */
                V = E;
                c = Long.MAX_VALUE;
                for (int i = 0; i <= N; i++)
                    if ((freq[i]) != 0 && (freq[i] <= c) && i != U) {
                        c = freq[i];
                        V = i;
                    }

                /* Done if no one with secondary */
                if (V < 0)
                    break;

                /* Merge both trees */
                freq[U] += freq[V];
                // V is zeroed so it is never picked again. The loops below add one to the length
                // of every symbol on U's chain, attach V's chain to its tail and lengthen those
                // symbols too.
                freq[V] = 0;

                /* Increment the code length of every symbol in both merged chains */
                for (++code[U]; others[U] >= 0; U = others[U])
                    ++code[others[U]];
                others[U] = V;
                ++code[V];
                while (others[V] >= 0)
                    ++code[V = others[V]];
            }

            /* Count the codes of each length, then limit the lengths to 16 bits */
            for (int i = 0; i <= N; i++)
                if (code[i] != 0)
                    ++bitsBcopy[code[i]];
            int len;
            // Each pass replaces two codes at an over-long length with one code a bit shorter, and
            // splits a shorter code of length j into two of length j+1, so the code set stays
            // complete.
            for (len = 32; len > 16; --len)
                while ((bitsBcopy[len] & 0xFF) > 0) {
                    int j = len - 2;

                    while ((bitsBcopy[j] & 0xFF) == 0)
                        --j;
                    bitsBcopy[len] = (byte) ((bitsBcopy[len] & 0xFF) - 2);
                    ++bitsBcopy[len - 1];
                    bitsBcopy[j + 1] = (byte) ((bitsBcopy[j + 1] & 0xFF) + 2);
                    --bitsBcopy[j];
                }

            /* Drop the code of the reserved symbol from the longest length in use */
            for (; (bitsBcopy[len] & 0xFF) == 0; --len)
                /*nothing*/;
            // len starts at 16 here and moves down to the longest length still in use.
            --bitsBcopy[len];

            /* Store bit sizes */
            tbl.setCodeLengths(bitsBcopy);

            // Symbols ordered by code length, then by value
            int k = 0;
            for (int i = 1; i <= 32; i++) {
                // Only symbols 0..255 are listed, so the reserved symbol never appears among the
                // values.
                for (short j = 0; j <= 0xFF; j++) {
                    if (code[j] == i) {
                        tbl.getValues()[k++] = (byte) j;
                    }
                }
            }

            // Needs the code lengths and values set above, since the lookup is built from them.
            tbl.prepareLookup();
            return tbl;
        }
    }
