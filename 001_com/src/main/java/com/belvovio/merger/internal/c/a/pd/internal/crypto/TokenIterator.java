/*
 * Computes a SHA-256 digest incrementally, keeping eight 32-bit chaining words in longs masked to
 * their low 32 bits. Input fed through hashCore is cut into 64-byte blocks: whole blocks go
 * straight to compress, and a trailing partial block waits in buffer for the next call. hashFinal
 * pads what is left in buffer with the total message length and emits the eight words as 32
 * big-endian bytes. The accumulators, buffer, bufferCount and count are shared by every call until
 * initialize resets them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.crypto;

import com.belvovio.merger.internal.c.a.pd.internal.collections.CollectionUtil;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.licensemanagement.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.MarkdownTextWriterScope;
import com.belvovio.merger.internal.c.a.pd.internal.numerics.LongUtil;
import com.belvovio.merger.internal.c.a.pd.internal.util.ByteUtil;

/**
 * SHA-256 hash algorithm.
 */
@DocReference(value = "T:Aspose.Html.Common.Crypto.Sha256")
@ApiType
public class TokenIterator extends MarkdownTextWriterScope {
    /**
     * Bytes per compression block; the methods below use the literal 64 rather than this field.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Crypto.Sha256.BlockSize")
    private static final int blockSize = 64;
    /**
     * The 64 standard SHA-256 round constants, one per round in compress; each value fits in 32
     * bits, so the larger ones need the L suffix.
     */
    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Common.Crypto.Sha256.K")
    private static long[] roundConstants = new long[]{
            1116352408, 1899447441, 3049323471L, 3921009573L, 961987163, 1508970993, 2453635748L, 2870763221L, 3624381080L, 310598401, 607225278, 1426881987, 1925078388, 2162078206L, 2614888103L, 3248222580L,
            3835390401L, 4022224774L, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, 2554220882L, 2821834349L, 2952996808L, 3210313671L, 3336571891L, 3584528711L, 113926993, 338241895,
            666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, 2177026350L, 2456956037L, 2730485921L, 2820302411L, 3259730800L, 3345764771L, 3516065817L, 3600352804L, 4094571909L, 275423344,
            430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, 2227730452L, 2361852424L, 2428436474L, 2756734187L, 3204031479L, 3329325298L
    };
    /**
     * The eight chaining words a through h, updated in place after every compressed block; they
     * start at the SHA-256 initial values, which initialize writes again.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Crypto.Sha256._accumulators")
    private long[] accumulators = new long[]{
            1779033703, 3144134277L, 1013904242, 2773480762L, 1359893119, 2600822924L, 528734635, 1541459225
    };
    /**
     * Holds a partial block of fewer than 64 bytes between hashCore calls.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Crypto.Sha256._buffer")
    private byte[] buffer;
    /**
     * Number of valid bytes at the start of buffer, from 0 to 63.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Crypto.Sha256._bufferCount")
    private int bufferCount;
    /**
     * Bytes already compressed as full blocks, always a multiple of 64; bytes still in buffer are
     * not counted yet.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.Crypto.Sha256._count")
    private long count;

    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.#ctor()")
    public TokenIterator() {
        // Sets the inherited digest size to 256 bits, then resets state so a fresh instance hashes
        // from the start.
        this.hashSize = 256;
        this.initialize();
    }

    /**
     * Reads length bytes from offset as big-endian 32-bit words held in longs; for example, bytes
     * 01 02 03 04 become 0x01020304.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.ByteToUInt(byte[],int,int)")
    private static long[] bytesToWords(byte[] data, int offset, int length) {
        // Rejects a range that runs past the array and any length that is not a whole number of
        // words.
        if (length + offset > data.length) {
            throw new ArgumentException2("OutOfBound");
        } else if (length % 4 != 0) {
            throw new ArgumentException2("length");
        } else {
            long[] words = new long[length / 4];
            int position = offset;

            // big-endian 32-bit words
            for (int index = 0; index < words.length; ++index) {
                // Masking with 255 keeps a negative byte such as -1 at 0xFF instead of
                // sign-extending it into the upper bits.
                words[index] = ((((data[position++] & 255 & 255 &   0xffffffffL) << 24 | (data[position++] & 255 & 255 &   0xffffffffL) << 16 | (data[position++] & 255 & 255 &   0xffffffffL) << 8 | (data[position++] & 255 & 255 &   0xffffffffL) &   0xffffffffL) &   0xffffffffL));
            }

            return words;
        }
    }

    /**
     * Pads and compresses the remaining bytes, then writes each of the eight accumulators as four
     * big-endian bytes, giving a 32-byte result.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.FinalUpdate(byte[],int,int)")
    private byte[] finalUpdate(byte[] data, int offset, int length) {
        this.padding(data, offset, length);
        List2<Byte> result = new List2<Byte>();

        // Keeps the order a through h, so the first accumulator forms the first four bytes of the
        // digest.
        for (long word : this.accumulators) {
            CollectionUtil.addItem(result, ArrayUtil.toBoxed(ArrayUtil.toSystem(wordsToBytes(new long[]{word}, 0, 1))));
        }

        return ByteUtil.toPrimitive((Byte[]) result.toArray(new Byte[0]));
    }

    /**
     * Absorbs length bytes from data, compressing each full 64-byte block and buffering the
     * remainder.
     */
    @java.lang.Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.HashCore(byte[],int,int)")
    protected void hashCore(byte[] data, int offset, int length) {
        int chunk = 0;
        // First tops up any partial block left by an earlier call before it touches the new data.
        if (this.bufferCount > 0) {
            // If the new bytes cannot fill the buffer, they are only appended; an exact fill
            // instead falls through and compresses.
            if (length < 64 - this.bufferCount) {
                ArrayUtil.copy(ArrayUtil.toSystem(data), offset, ArrayUtil.toSystem(this.buffer), this.bufferCount, length);
                this.bufferCount += length;
                return;
            }

            // Example: with 10 bytes buffered and 100 new, 54 bytes complete the block, leaving 46
            // that the loop skips and the tail copy buffers.
            chunk = 64 - this.bufferCount;
            ArrayUtil.copy(ArrayUtil.toSystem(data), offset, ArrayUtil.toSystem(this.buffer), this.bufferCount, chunk);
            this.compress(this.buffer, 0);
            this.count += 64;
            this.bufferCount = 0;
            offset += chunk;
            length -= chunk;
        }
        int position;
        // Compresses each whole block in place; length minus length % 64 stops before the trailing
        // partial block.
        for (position = 0; position < length - length % 64; position += 64) {
            this.compress(data, offset + position);
            this.count += 64;
        }

        // keep the trailing partial block for later
        chunk = length % 64;
        if (chunk != 0) {
            // The source index is relative to the already advanced offset, so it points at the
            // last chunk bytes of the input.
            ArrayUtil.copy(ArrayUtil.toSystem(data), length - chunk + offset, ArrayUtil.toSystem(this.buffer), 0, chunk);
            this.bufferCount = chunk;
        }

    }

    /**
     * Finishes the digest from the buffered bytes; afterward the accumulators hold the padded
     * result until initialize runs again.
     */
    @java.lang.Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.HashFinal()")
    protected byte[] hashFinal() {
        return this.finalUpdate(this.buffer, 0, this.bufferCount);
    }

    /**
     * Restores the initial chaining words and empties the buffer and byte count, so one instance
     * can hash another message.
     */
    @java.lang.Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.Initialize()")
    public void initialize() {
        this.accumulators = new long[]{
                1779033703, 3144134277L, 1013904242, 2773480762L, 1359893119, 2600822924L, 528734635, 1541459225
        };
        this.count = 0;
        this.bufferCount = 0;
        this.buffer = new byte[64];
    }

    /**
     * Appends the 0x80 marker, zero fill and the 64-bit bit length to the final bytes, producing
     * one or two blocks that are compressed.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.Padding(byte[],int,int)")
    private void padding(byte[] data, int offset, int length) {
        // Chooses the zero fill so the marker starts a span ending 8 bytes before a block
        // boundary; for 10 final bytes with count 0, padLength is 46 and the block is 10 + 46 + 8
        // = 64.
        int padLength = 56 - (int) ((LongUtil.castBits(length, 9) + LongUtil.castBits(this.count, 11)) % LongUtil.castBits(64, 9));
        // At least one byte is needed for the marker: a remainder of 56 gives 0 and becomes 64,
        // and 60 final bytes give -4, which becomes 60, making 128 bytes.
        if (padLength < 1) {
            padLength += 64;
        }

        int totalLength = length + padLength + 8;
        byte[] block = new byte[totalLength];
        ArrayUtil.copy(ArrayUtil.toSystem(data), offset, ArrayUtil.toSystem(block), 0, length);
        // -128 is the byte 0x80, a single 1 bit followed by zeros; the rest of the new array is
        // already zero.
        block[length] = -128;
        // message length in bits
        long bitLength =
                (LongUtil.castBits(this.count, 11) + LongUtil.castBits(length, 9)) * 8L;
        // The bit count fills the last eight bytes in big-endian order, as bytesFromLongs writes
        // it.
        ArrayUtil.copy(ArrayUtil.toSystem(bytesFromLongs(new long[]{bitLength}, 0, 1)), 0, ArrayUtil.toSystem(block), block.length - 8, 8);
        this.compress(block, 0);
        // The padded array is either 64 or 128 bytes, so a second block exists only in the longer
        // case.
        if (block.length == 128) {
            this.compress(block, 64);
        }

    }

    /**
     * Writes each 32-bit word as four big-endian bytes into a new array; for example, 0x01020304
     * gives 01 02 03 04.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.UIntToByte(uint[],int,int)")
    private static byte[] wordsToBytes(long[] words, int offset, int length) {
        if (length + offset > words.length) {
            throw new ArgumentException2("OutOfBound");
        } else if (length > 536870911) {
            throw new ArgumentOutOfRangeException2("length");
        } else {
            byte[] result = new byte[length * 4];

            for (int index = offset; index < offset + length; ++index) {
                for (int byteIndex = 0; byteIndex < 4; ++byteIndex) {

                    // byteIndex 0 takes the lowest byte and puts it in the last slot of the four,
                    // which gives big-endian order.
                    result[(index - offset) * 4 + (3 - byteIndex)] =
                            (byte)((words[index] & 0xffffffffL) >> byteIndex * 8 & 0xffffffffL);
                }
            }

            return result;
        }
    }

    /**
     * Writes each long as eight big-endian bytes; padding uses it to store the message bit length.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.ULongToByte(ulong[],int,int)")
    private static byte[] bytesFromLongs(long[] values, int offset, int length) {
        if (length + offset > values.length) {
            throw new ArgumentException2(StringHelper.decode(new int[]{34, 10, 10, 2, 90, 28,
                    88, 21, 0, 11, 68, 10, 72, 18, 11, 17, 26, 79, 18, 4, 66, 1, 29, 7, 78, 14, 22, 0, 14, 27, 13, 0,
                    78, 0, 2, 69, 76, 27, 13, 26, 10, 66}));
        }

        // Caps length at 2^28 - 1 so length * 8 still fits in an int.
        if (length > 268435455) {
            throw new ArgumentOutOfRangeException2("length");
        } else {
            byte[] result = new byte[length * 8];

            for (int index = offset; index < offset + length; ++index) {
                for (int byteIndex = 0; byteIndex < 8; ++byteIndex) {
                    result[(index - offset) * 8 + (7 - byteIndex)] = (byte) (values[index] >> byteIndex * 8);
                }
            }

            return result;
        }
    }


    /**
     * Runs the SHA-256 compression function on the 64 bytes at offset and adds the result into the
     * accumulators.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Common.Crypto.Sha256.Update(byte[],int)")
    private void compress(byte[] data, int offset) {
        long[] schedule = new long[64];
        long a = this.accumulators[0];
        long b = this.accumulators[1];
        long c = this.accumulators[2];
        long d = this.accumulators[3];
        long e = this.accumulators[4];
        long f = this.accumulators[5];
        long g = this.accumulators[6];
        long h = this.accumulators[7];
        // The first 16 schedule entries are the block's big-endian words.
        long[] words = bytesToWords(data, offset, 64);
        ArrayUtil.copy(ArrayUtil.toSystem(words), 0, ArrayUtil.toSystem(schedule), 0, words.length);

        // extend the message schedule
        for (int t = 16; t < 64; ++t) {
            // Each new entry is sigma1 of t-2, plus t-7, plus sigma0 of t-15, plus t-16, reduced
            // mod 2^32; a shift right by n ORed with a shift left by 32-n, then masked, is a
            // 32-bit rotate.
            schedule[t] = ((((((schedule[t - 2] & 0xffffffffL) >> 17 | (schedule[t - 2] & 0xffffffffL) << 15)
                    ^ ((schedule[t - 2] & 0xffffffffL) >> 19 | (schedule[t - 2] & 0xffffffffL) << 13)
                    ^ (schedule[t - 2] & 0xffffffffL) >> 10) & 0xffffffffL) + (schedule[t - 7] & 0xffffffffL) & 0xffffffffL)
                    + ((((schedule[t - 15] & 0xffffffffL) >> 7 | (schedule[t - 15] & 0xffffffffL) << 25)
                    ^ ((schedule[t - 15] & 0xffffffffL) >> 18 | (schedule[t - 15] & 0xffffffffL) << 14)
                    ^ (schedule[t - 15] & 0xffffffffL) >> 3) & 0xffffffffL) & 0xffffffffL) + (schedule[t - 16] & 0xffffffffL)
                    & 0xffffffffL;
        }

        // compression rounds
        for (int t = 0; t < 64; ++t) {
            // temp1 sums h, Sigma1(e) built from rotations by 6, 11 and 25, the choose value (e &
            // f) ^ (~e & g), the round constant and the schedule word, all mod 2^32.
            long temp1 = ((((h & 0xffffffffL) + ((((e & 0xffffffffL) >> 6 | (e & 0xffffffffL) << 26)
                    ^ ((e & 0xffffffffL) >> 11 | (e & 0xffffffffL) << 21)
                    ^ ((e & 0xffffffffL) >> 25 | (e & 0xffffffffL) << 7)) & 0xffffffffL) & 0xffffffffL)
                    + ((e & f ^ ~(e & 0xffffffffL) & 0xffffffffL & g) & 0xffffffffL) & 0xffffffffL)
                    + (roundConstants[t] & 0xffffffffL) & 0xffffffffL) + (schedule[t] & 0xffffffffL) & 0xffffffffL;
            // temp2 sums Sigma0(a), built from rotations by 2, 13 and 22, and the majority of a, b
            // and c.
            long temp2 = ((((a & 0xffffffffL) >> 2 | (a & 0xffffffffL) << 30)
                    ^ ((a & 0xffffffffL) >> 13 | (a & 0xffffffffL) << 19)
                    ^ ((a & 0xffffffffL) >> 22 | (a & 0xffffffffL) << 10)) & 0xffffffffL)
                    + ((a & b ^ a & c ^ b & c) & 0xffffffffL) & 0xffffffffL;
            // Shifts the eight working words down one place, with new values entering only at e
            // and a.
            h = g;
            g = f;
            f = e;
            e = (d & 0xffffffffL) + (temp1 & 0xffffffffL) & 0xffffffffL;
            d = c;
            c = b;
            b = a;
            a = (temp1 & 0xffffffffL) + (temp2 & 0xffffffffL) & 0xffffffffL;
        }

        // Adds each working word into its accumulator mod 2^32, chaining this block into the next
        // one.
        this.accumulators[0] = (this.accumulators[0] & 0xffffffffL) + (a & 0xffffffffL) & 0xffffffffL;
        this.accumulators[1] = (this.accumulators[1] & 0xffffffffL) + (b & 0xffffffffL) & 0xffffffffL;
        this.accumulators[2] = (this.accumulators[2] & 0xffffffffL) + (c & 0xffffffffL) & 0xffffffffL;
        this.accumulators[3] = (this.accumulators[3] & 0xffffffffL) + (d & 0xffffffffL) & 0xffffffffL;
        this.accumulators[4] = (this.accumulators[4] & 0xffffffffL) + (e & 0xffffffffL) & 0xffffffffL;
        this.accumulators[5] = (this.accumulators[5] & 0xffffffffL) + (f & 0xffffffffL) & 0xffffffffL;
        this.accumulators[6] = (this.accumulators[6] & 0xffffffffL) + (g & 0xffffffffL) & 0xffffffffL;
        this.accumulators[7] = (this.accumulators[7] & 0xffffffffL) + (h & 0xffffffffL) & 0xffffffffL;
    }
}
