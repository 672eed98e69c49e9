/*
 * Compresses bytes with LZW and writes the codes to the stream's output, optionally passing them
 * through a PNG predictor first. Each write call builds the input stream, resets the bit counters
 * and hash table, then runs encode. encode walks the input, looks up each (prefix, byte) pair with
 * findDictionaryMatch and emits codes through writeBits. writeBits packs codes most significant
 * bit first into the shared rack and mask via writeBit. Codes start at 9 bits and widen up to 12;
 * when the 12-bit range fills, a clear code is emitted and the table starts over.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filter;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;

@ApiType
@DocReference(docId = "T:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw")
public class LzwFilterStream extends FilterStream {
    /**
     * Emitted first in every encoded block and again at each table reset; with 257 as the end
     * code, new dictionary entries start at 258.
     */
    @Documented
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.ClearTable")
    private static final int CLEAR_TABLE_CODE = 256;
    @Documented
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.EOD")
    private static final int EOD_CODE = 257;
    @Documented
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.MaxDigits")
    private static final int MAX_DIGITS = 12;
    /**
     * Number of hash slots. A table holds at most codes 258 to 4095 (3838 entries) before a reset,
     * so it is never full when a lookup runs.
     */
    @Documented
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.TableSize")
    private static final int TABLE_SIZE = 5021;
    @Documented
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.UnusedCode")
    private static final int UNUSED_CODE = -1;
    /**
     * One of three parallel arrays indexed by hash slot: dictionaryCodes holds the assigned code,
     * dictionaryPrefixes the code of the preceding string, and this array the appended byte.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mDictionaryCharacters")
    private final byte[] dictionaryCharacters;
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mDictionaryCodes")
    private final int[] dictionaryCodes = new int[TABLE_SIZE];
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mDictionaryPrefixes")
    private final int[] dictionaryPrefixes = new int[TABLE_SIZE];
    /**
     * Current code width in bits, from 9 to 12; it also sets the shift used by the hash in
     * findDictionaryMatch.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mDigits")
    private int digits;
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mInputStream")
    private MemoryStream2 inputStream;
    /**
     * Single-bit mask for the next bit position in rack; it starts at 0x80 and moves right.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mMask")
    private int mask;
    /**
     * Null when no predictor is used; write then encodes the caller's bytes directly.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mPngPredictorProvider")
    private PngPredictorProvider pngPredictorProvider;
    /**
     * Output byte being assembled, bit by bit, before it is written.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.mRack")
    private int rack;

    @Exported
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.#ctor(Stream)")
    public LzwFilterStream(Stream stream) {
        super(stream);
        dictionaryCharacters = new byte[TABLE_SIZE];
    }

    @Exported
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.#ctor(Stream,PdfPredictorType,int,int,int)")
    public LzwFilterStream(Stream stream, int predictorType, int colors, int bitsPerComponent, int columns) {
        this(stream);
        // Predictor type 1 leaves the provider null; any other value builds one from the colours,
        // bit depth and column count.
        if (predictorType != 1) {
            pngPredictorProvider = new PngPredictorProvider(predictorType, colors, bitsPerComponent, columns);
        } else {
            pngPredictorProvider = null;
        }
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.Encode()")
    private void encode() {
        // Codes 0 to 255 stand for single bytes and 256 and 257 are reserved, so the first
        // dictionary code is 258.
        int nextCode = CLEAR_TABLE_CODE + 2;
        int current = inputStream.readByte();
        if (current == -1) {
            current = EOD_CODE;
        }
        writeBits(CLEAR_TABLE_CODE);
        int next;
        // Each pass tries to extend current, the code of the longest string matched so far, with
        // the next byte. A hit keeps matching; a miss adds an entry, emits current and restarts
        // from that byte.
        while ((next = inputStream.readByte()) != -1) {
            int index = findDictionaryMatch(current, next);
            // Widen the code size, or restart with a fresh table once the widest size is full
            if (nextCode == 1 << digits) {
                if (digits < 12) {
                    digits++;
                } else {
                    nextCode = CLEAR_TABLE_CODE + 2;
                    initTable();
                    // The clear code is written while digits is still 12, before the width drops
                    // back to 9, so it takes the full width of the codes before it.
                    writeBits(CLEAR_TABLE_CODE);
                    digits = 9;
                }
            }
            // The pair already exists, so it becomes the new current string and nothing is emitted
            // yet.
            if (dictionaryCodes[index] != UNUSED_CODE) {
                current = dictionaryCodes[index];
                continue;
            }
            dictionaryCodes[index] = nextCode++;
            dictionaryPrefixes[index] = current;
            dictionaryCharacters[index] = (byte) next;
            writeBits(current);
            current = next;
        }
        // Emits the last pending string, then the end code, then writes out any partial byte.
        writeBits(current);
        writeBits(EOD_CODE);
        flushBits();
    }

    /**
     * Returns the slot holding (prefix, character), or the empty slot where that pair belongs;
     * callers tell the two apart by checking dictionaryCodes at that slot. Example: byte 65 with
     * prefix 10 at 9 bits hashes to (65 << 1) ^ 10 = 136.
     */
    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.FindDictionaryMatch(int,int)")
    private int findDictionaryMatch(int prefix, int character) {
        // Open-addressing hash lookup of the (prefix, character) pair
        int index = character << digits - 8 ^ prefix;
        // Probing moves backwards by TABLE_SIZE - index and wraps at zero. A start of 0 uses step
        // 1, because a step of TABLE_SIZE would land on the same slot again.
        int step = index == 0 ? 1 : TABLE_SIZE - index;
        // character is cast to byte to match the signed stored value; for example, 200 is stored
        // as -56.
        while (dictionaryCodes[index] != UNUSED_CODE &&
                (dictionaryPrefixes[index] != prefix || dictionaryCharacters[index] != (byte) character)) {
            index -= step;
            if (index < 0) {
                index += TABLE_SIZE;
            }
        }
        return index;
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.FlushBits()")
    private void flushBits() {
        // mask at 0x80 means no bits are pending; otherwise the partly filled rack is written with
        // its unused low bits left zero.
        if (mask != 0x80) {
            output.writeByte((byte) rack);
        }
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.InitCounters()")
    private void initCounters() {
        rack = 0;
        mask = 0x80;
        digits = 9;
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.InitTable()")
    private void initTable() {
        for (int index = 0; index < dictionaryCodes.length; index++) {
            dictionaryCodes[index] = UNUSED_CODE;
        }
    }

    @ApiOverride
    @Exported
    @Override
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.Write(byte[],int,int)")
    public void write(byte[] buffer, int offset, int count) {
        // The predictor's output is rewound to position 0 so that encode reads it from the start.
        if (pngPredictorProvider != null) {
            inputStream = pngPredictorProvider.applyPredictor(new MemoryStream2(buffer, offset, count));
            inputStream.setPosition(0L);
        } else {
            inputStream = new MemoryStream2(buffer, offset, count);
        }
        // Counters and table are reset on every call, so each buffer becomes its own block, opened
        // by a clear code and closed by an end code.
        initCounters();
        initTable();
        encode();
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.WriteBit(bool)")
    private void writeBit(boolean bit) {
        if (bit) {
            // Bits fill rack from the high end. After the eighth bit, mask reaches 0, the byte is
            // written and both start over.
            rack |= mask;
        }
        mask >>= 1;
        if (mask == 0) {
            output.writeByte((byte) rack);
            rack = 0;
            mask = 0x80;
        }
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.Rendering.Pdf.Filters.Streams.PdfFilterStreamLzw.WriteBits(int)")
    private void writeBits(int code) {
        // Writes the low digits bits of code, highest first; for example, 256 at 9 bits gives a 1
        // followed by eight 0s. Any higher bits of code are dropped.
        for (int bit = 1 << digits - 1; bit != 0; bit >>= 1) {
            writeBit((bit & code) != 0);
        }
    }

}
