/*
 * Decodes prefix-coded symbols from a shared BitReader using canonical Huffman codes. A reader is
 * set up in one of two ways. codeSimple reads one or two literal symbols. codeNormal first reads a
 * 19-symbol code-length code into a second reader on the same BitReader, decodes per-symbol code
 * lengths with it, and turns them into a lookup table through buildCanonical, build and
 * tableBuild. After setup, getSymbol returns the next symbol, either directly in simple mode or
 * through an 8-bit root table whose entries can point to second-level tables appended after it.
 * Malformed input raises DecodingException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.huffman;

import com.belvovio.merger.internal.c.a.pd.internal.bits.BitReader;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.DecodingException;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.tables.PredictorTables;

import java.util.Comparator;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader")
public class HuffReader {
    @InternalMember
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.bitReader")
    private final BitReader bitReader;
    /**
     * Flat lookup table; after build, the first 256 entries form the root table, indexed by 8
     * peeked bits, and second-level tables follow it. In each Token, getValue holds the code
     * length and getBits the decoded symbol. For a root entry that leads to a sub-table, getValue
     * is minus the sub-table's index width and getBits is its start offset. Unfilled slots keep
     * value 0 and bits -1.
     */
    @InternalMember
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.table")
    private Token[] table;
    /**
     * Nonzero selects simple mode, where getSymbol reads from simpleSymbols instead of the table;
     * codeSimple and the one-symbol case of buildCanonical set it to 1, and a table build sets it
     * to 0.
     */
    private int simple;
    /**
     * In simple mode this is the number of valid simpleSymbols entries, 1 or 2; after a table
     * build it is the count of symbols with a nonzero code length.
     */
    private int nbSymbols;
    private short[] simpleSymbols;

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.#ctor(BitReader)")
    public HuffReader(BitReader bitReader) {
        this.bitReader = bitReader;
        // Starts with room for two symbols, the most simple mode uses, so codeSimple and
        // buildCanonical write into it without allocating.
        this.setSimpleSymbols(new short[2]);
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.Table")
    public final Token[] getTable() {
        return this.table;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.Table")
    public final void setTable(Token[] value) {
        this.table = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.Simple")
    public final int getSimple() {
        return this.simple;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.Simple")
    public final void setSimple(int value) {
        this.simple = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.NbSymbols")
    public final int getNbSymbols() {
        return this.nbSymbols;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.NbSymbols")
    public final void setNbSymbols(int value) {
        this.nbSymbols = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.SimpleSymbols")
    public final short[] getSimpleSymbols() {
        return this.simpleSymbols;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.SimpleSymbols")
    public final void setSimpleSymbols(short[] value) {
        this.simpleSymbols = value;
    }

    /**
     * code_lengths carries each symbol's canonical code and code_length_bitDepth its length in
     * bits, both indexed by symbol. Each code with a nonzero length is left-aligned in a 32-bit
     * value so that its top 8 bits give a root-table index. Codes longer than 8 bits go first,
     * sorted so that those sharing the same top 8 bits are adjacent, as tableBuild's grouping
     * needs. Codes of 1 to 8 bits follow in symbol order, and zero-length symbols are dropped.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.Build(short[],int[])")
    public final void build(short[] code_lengths, int[] code_length_bitDepth) {
        // Root index width: codes up to this length resolve with a single lookup.
        int max_code_length = 8;
        HuffmanBufferItem[] buf_rle = new HuffmanBufferItem[code_lengths.length];
        for (int i = 0; i < code_lengths.length; ++i) {
            buf_rle[i] = new HuffmanBufferItem();
        }

        int num_nodes = 0;
        for (short sym = 0; sym < code_lengths.length; ++sym) {
            buf_rle[num_nodes].setBits((byte) code_length_bitDepth[sym]);
            if ((buf_rle[num_nodes].getBits() & 255) > max_code_length) {
                buf_rle[num_nodes].setValue((long) code_lengths[sym] & 4294967295L);
                // Left-align by shifting left by 32 minus the length; a 10-bit code 718 becomes
                // 718 << 22, whose top 8 bits are 718 >> 2 = 179.
                buf_rle[num_nodes].setValue(((long) buf_rle[num_nodes].getValue() & 4294967295L) << (32 - (buf_rle[num_nodes].getBits() & 255) & 31) & 4294967295L);
                buf_rle[num_nodes].setIndex(sym);
                ++num_nodes;
            }
        }

        TreeComparer c = new TreeComparer();
        // Only the first num_nodes entries, the long codes, are sorted; TreeComparer puts larger
        // left-aligned values first.
        ArrayUtil.sort(buf_rle, 0, num_nodes, c);

        // The second pass appends short codes after the sorted long ones; the num_nodes <
        // buf_rle.length test stops it once every slot is filled.
        for (short sym = 0; sym < code_lengths.length && num_nodes < buf_rle.length; ++sym) {
            buf_rle[num_nodes].setBits((byte) code_length_bitDepth[sym]);
            if ((buf_rle[num_nodes].getBits() & 255) != 0 && (buf_rle[num_nodes].getBits() & 255) <= max_code_length) {
                buf_rle[num_nodes].setValue((long) code_lengths[sym] & 4294967295L);
                buf_rle[num_nodes].setValue(((long) buf_rle[num_nodes].getValue() & 4294967295L) << (32 - (buf_rle[num_nodes].getBits() & 255) & 31) & 4294967295L);
                buf_rle[num_nodes].setIndex(sym);
                ++num_nodes;
            }
        }

        // Root call: all num_nodes entries from index 0 of buf_rle, with an 8-bit root.
        this.tableBuild(buf_rle, num_nodes, 0, max_code_length, 0);
    }

    /**
     * Reads a normally coded prefix code for alphabetSize symbols and builds this reader's table
     * from it. Up to 19 three-bit lengths for the code-length code are read in
     * PredictorTables.codeLengthOrder; positions not read stay 0. Symbols 0 to 15 of that code are
     * literal lengths, while 16, 17 and 18 expand into runs. Returns buildCanonical's result, 0
     * once the code is built; invalid counts throw DecodingException.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.CodeNormal(int)")
    public final int codeNormal(int alphabetSize) {
        // The code-length decoder gets its own table but reads from the same BitReader, so its
        // reads interleave with this method's raw bit reads in stream order.
        HuffReader codeLengthProcessor = new HuffReader(this.bitReader);
        Object codeLenBitDepth = null;
        int[] code_length_bitDepth = new int[19];
        // 4 plus a 4-bit field; more than 19 is rejected.
        int numCodes = 4 + this.bitReader.readBits(4);
        if (numCodes > 19) {
            throw new DecodingException("Error code normal: incorrect numcodes");
        }

        for (int i = 0; i < numCodes; ++i) {
            code_length_bitDepth[PredictorTables.codeLengthOrder[i]] = this.bitReader.readBits(3);
        }

        if (codeLengthProcessor.buildCanonical(code_length_bitDepth, 19) < 0) {
            return 0;
        } else {
            int[] code_lengths = new int[alphabetSize];
            int max_symbol;
            // When the flag bit is set, max_symbol limits how many code-length symbols are read,
            // each repeat code counting once. length_nbits is 2 + 2*n, so n = 3 gives an 8-bit
            // field and max_symbol is 2 plus that field.
            if (this.bitReader.readBool()) {
                int length_nbits = 2 + 2 * this.bitReader.readBits(3);
                max_symbol = 2 + this.bitReader.readBits(length_nbits);
                if (max_symbol > alphabetSize) {
                    throw new DecodingException("Error code normal: maxSymbol > alphabetSize");
                }
            } else {
                max_symbol = alphabetSize;
            }

            // Run code 16 repeats the last nonzero length; it is 8 until a nonzero length has been
            // seen.
            int prev_code_len = 8;
            int symbol = 0;

            // Stops after alphabetSize symbols or after max_symbol code-length symbols, whichever
            // comes first; symbols not reached keep length 0.
            while (symbol < alphabetSize && max_symbol-- != 0) {
                int code_len = codeLengthProcessor.getSymbol();
                if (code_len < 16) {
                    code_lengths[symbol++] = code_len;
                    if (code_len > 0) {
                        prev_code_len = code_len;
                    }
                } else {
                    // codes 16..18 repeat a code length; only 16 repeats the previous non-zero one
                    int repeat = 0;
                    int length = 0;
                    switch (code_len) {
                        case 16:
                            // 3 to 6 copies of the previous nonzero length.
                            repeat = 3 + this.bitReader.readBits(2);
                            length = prev_code_len;
                            break;
                        // Codes 17 and 18 leave length at 0, writing 3 to 10 or 11 to 138 zero
                        // lengths; runs never change prev_code_len.
                        case 17:
                            repeat = 3 + this.bitReader.readBits(3);
                            break;
                        case 18:
                            repeat = 11 + this.bitReader.readBits(7);
                    }

                    // The whole run must fit; in a 256-symbol alphabet, symbol 250 with repeat 11
                    // throws instead of writing past the array.
                    if (symbol + repeat > alphabetSize) {
                        throw new DecodingException("Error code normal: symbol+repeat> alphabetSize");
                    }

                    while (repeat-- > 0) {
                        code_lengths[symbol++] = length;
                    }
                }
            }

            return this.buildCanonical(code_lengths, alphabetSize);
        }
    }

    /**
     * Reads a simple code of one or two symbols. One bit gives the count, a flag bit chooses an
     * 8-bit or a 1-bit first symbol, and a second symbol, when present, is read as 8 bits. No
     * table is built; simple mode makes getSymbol choose among the stored symbols.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.CodeSimple()")
    public final void codeSimple() {
        this.setNbSymbols(this.bitReader.readBits(1) + 1);
        if (this.bitReader.readBool()) {
            this.getSimpleSymbols()[0] = (short) this.bitReader.readBits(8);
        } else {
            this.getSimpleSymbols()[0] = (short) this.bitReader.readBits(1);
        }

        if (this.getNbSymbols() == 2) {
            this.getSimpleSymbols()[1] = (short) this.bitReader.readBits(8);
        }

        this.setSimple(1);
    }

    /**
     * A one-symbol simple code consumes no bits, and a two-symbol one consumes a single bit that
     * indexes simpleSymbols. Otherwise the table lookup in getValue consumes exactly the matched
     * code's length.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.GetSymbol()")
    public final int getSymbol() {
        if (this.getSimple() != 0) {
            if (this.getNbSymbols() == 1) {
                return this.getSimpleSymbols()[0];
            } else {
                int bit = this.bitReader.readBits(1);
                return this.getSimpleSymbols()[bit];
            }
        } else {
            return this.getValue();
        }
    }

    /**
     * Assigns canonical codes from code lengths: for each length from 1 to the maximum, symbols
     * with that length take consecutive codes in symbol order, and the next code doubles before
     * the next length. Lengths 2, 1, 3, 3 for symbols 0 to 3 give symbol 1 code 0, symbol 0 code
     * 10, symbol 2 code 110 and symbol 3 code 111. Exactly one nonzero length switches to simple
     * mode with that symbol. No nonzero length, or a maximum above 15, throws.
     */
    @InternalMember
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.BuildCanonical(int[],int)")
    private int buildCanonical(int[] code_lengths, int alphabetSize) {
        int numSymbols = 0;
        int maxCodeLength = 0;
        int codeLengthSymbol = 0;

        // The scan stops at the second nonzero length, since only the one-symbol case needs the
        // symbol it found.
        for (int i = 0; i < alphabetSize; ++i) {
            if (code_lengths[i] > 0) {
                ++numSymbols;
                codeLengthSymbol = i;
                if (numSymbols > 1) {
                    break;
                }
            }
        }

        int i;
        if (numSymbols == 1) {
            this.setNbSymbols(1);
            this.getSimpleSymbols()[0] = IntegerUtils.toShort(Integer.valueOf(codeLengthSymbol));
            this.setSimple(1);
            return 0;
        } else {

            for (i = 0; i < alphabetSize; ++i) {
                maxCodeLength = MathUtils.max(maxCodeLength, code_lengths[i]);
            }

            // With the 8-bit root, a 15-bit code leaves at most 7 bits, so every code fits in the
            // root plus one second-level table, the depth getValue walks.
            if (maxCodeLength != 0 && maxCodeLength <= 15) {
                short[] symbols = new short[alphabetSize];
                int next_codes = 0;
                this.setNbSymbols(0);

                for (i = 1; i <= maxCodeLength; ++i) {
                    for (int symbol = 0; symbol < alphabetSize; ++symbol) {
                        if (code_lengths[symbol] == i) {
                            symbols[symbol] = (short) next_codes++;
                            this.setNbSymbols(this.getNbSymbols() + 1);
                        }
                    }

                    next_codes <<= 1;
                }

                if (this.getNbSymbols() == 0) {
                    throw new DecodingException("Error building canonical: incorrect symbol count");
                } else {
                    // symbols holds each symbol's code and code_lengths its length, the argument
                    // order build expects.
                    this.build(symbols, code_lengths);
                    this.setSimple(0);
                    return 0;
                }
            } else {
                throw new DecodingException("Error building canonical: incorrect MaxCodeLength");
            }
        }
    }

    /**
     * Two-level lookup. The next 8 bits are peeked and mapped through PredictorTables.reverseBits
     * to a root index; a nonnegative length there means the entry holds the symbol, and only that
     * many bits are skipped. A negative length means a longer code: the 8 root bits are skipped,
     * then minus-length more bits are peeked, mapped the same way, shifted down to that width and
     * added to the sub-table offset stored in the root entry.
     */
    @InternalMember
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.GetValue()")
    private int getValue() {
        long rev_peek = 0xffffffffL & (long) this.bitReader.peekBits(8, true) & 4294967295L;
        long bit = 255L & ((long) PredictorTables.reverseBits[(int) rev_peek] & 255L);
        short bits = this.getTable()[(int) bit].getBits();
        short code_bitDepth = this.getTable()[(int) bit].getValue();
        if (code_bitDepth < 0) {
            // negative length points to a second-level table
            this.bitReader.skipBits(8);
            int nbits = -code_bitDepth;
            rev_peek = 4294967295L & (long) this.bitReader.peekBits(nbits, true) & 4294967295L;
            // For a 2-bit sub-table at offset 256, a mapped value whose top two bits are 10 gives
            // index 256 + 2 = 258.
            bit = 4294967295L & (((long) PredictorTables.reverseBits[(int) rev_peek] & 255L) >> 8 - nbits) + (long) bits & 4294967295L;
            bits = this.getTable()[(int) bit].getBits();
            code_bitDepth = this.getTable()[(int) bit].getValue();
        }

        // Consuming only the matched length leaves the stream at the start of the next code; on a
        // sub-table hit this is the remaining low bits, since the root bits were already skipped.
        this.bitReader.skipBits(code_bitDepth);
        return bits;
    }

    /**
     * Fills one table level of 2^root_bits entries appended at the current end of table, for
     * num_nodes left-aligned codes starting at buf_rle[offset], and returns that level's start
     * offset. A code no longer than root_bits fills every entry sharing its top bits; with an
     * 8-bit root, the 3-bit code 101 covers indices 160 to 191. Longer codes are trimmed by
     * root_bits and built recursively into sub-tables. Items in buf_rle are rewritten in place.
     */
    @InternalMember
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.TableBuild(HuffmanBufferItem[],int,int,int,int)")
    private int tableBuild(HuffmanBufferItem[] buf_rle, int num_nodes, int tableOffset, int root_bits, int offset) {
        byte bits = 0;
        int key = 0;
        long table_key = 0L;
        // Each new level starts where the table currently ends, so a sub-table lands after its
        // parent and after any sibling built before it.
        int offTable = this.getTable() != null ? this.getTable().length : 0;
        int table_size = (1 << root_bits) + offTable;
        if (this.getTable() == null) {
            this.setTable(new Token[table_size]);
        } else if (this.getTable().length < table_size) {
            // The table is wrapped in a one-element array so that ArrayUtil.resize can replace it,
            // and the grown array is read back from that slot.
            Token[][] tables = new Token[][]{this.table};
            ArrayUtil.resize(tables, table_size);
            this.table = tables[0];
        }

        int i;
        // Only new slots are initialised: value 0 marks a free entry for the overlap check below,
        // and bits -1 is the symbol a free entry yields.
        for (i = offTable; i < table_size; ++i) {
            this.getTable()[i] = new Token();
            this.getTable()[i].setValue((short) 0);
            this.getTable()[i].setBits((short) -1);
        }

        for (i = 0; i < num_nodes; ++i) {
            bits = buf_rle[offset + i].getBits();
            table_key = buf_rle[offset + i].getValue();
            key = buf_rle[offset + i].getIndex();
            if ((bits & 255) > root_bits) {
                byte low_bits = (byte) ((bits & 255) - (255 & IntegerUtils.toByte(Integer.valueOf(root_bits)) & 255));
                // The root index is the code's top root_bits bits; shifting the code left by
                // root_bits then left-aligns its remaining low_bits for the sub-table.
                long table_key_tmp = 4294967295L & (table_key & 4294967295L) >> 32 - root_bits & 4294967295L;
                byte max_low_bits = low_bits;
                buf_rle[offset + i].setBits(low_bits);
                buf_rle[offset + i].setValue((table_key & 4294967295L) << (root_bits & 31) & 4294967295L);

                // following codes with the same root prefix share one sub-table
                int j;
                for (j = i + 1; j < num_nodes; ++j) {
                    byte next_low_bits = (byte) ((buf_rle[offset + j].getBits() & 255) - root_bits);
                    if ((next_low_bits & 255) <= 0) {
                        break;
                    }

                    long next_key = buf_rle[offset + j].getValue();
                    if (((next_key & 4294967295L) >> 32 - root_bits & 4294967295L) != (table_key_tmp & 4294967295L)) {
                        break;
                    }

                    buf_rle[offset + j].setBits(next_low_bits);
                    buf_rle[offset + j].setValue((next_key & 4294967295L) << (root_bits & 31) & 4294967295L);
                    // The sub-table must be wide enough for the group's longest remainder.
                    max_low_bits = (byte) MathUtils.max(max_low_bits & 255, next_low_bits & 255);
                }

                // Capped at root_bits; with the 8-bit root and codes of at most 15 bits, as
                // buildCanonical allows, remainders are at most 7 bits and the cap does not bite.
                low_bits = (byte) MathUtils.min(max_low_bits & 255, root_bits);
                // The negative value tells getValue how many more bits to read; the bits field
                // gets the sub-table offset once the recursive call returns it.
                this.getTable()[(int) (4294967295L & (long) offTable + (table_key_tmp & 4294967295L) & 4294967295L)].setValue(IntegerUtils.toShort(Integer.valueOf(-(low_bits & 255))));
                // The recursive call sees only this group's j - i items, starting at offset + i.
                int sub_table_size = this.tableBuild(buf_rle, j - i, table_size + i, low_bits & 255, offset + i);
                if (sub_table_size < 0) {
                    return sub_table_size;
                }

                this.getTable()[(int) (4294967295L & (long) offTable + (table_key_tmp & 4294967295L) & 4294967295L)].setBits(IntegerUtils.toShort(Integer.valueOf(sub_table_size)));
                // Resume after the group; the loop's ++i lands on j.
                i = j - 1;
            } else {
                long table_key_low = 4294967295L & (table_key & 4294967295L) >> 32 - root_bits & 4294967295L;
                // A code of this length owns 2^(root_bits - bits) consecutive entries, one for
                // each value of the index bits below it.
                int repeatOffset = 1 << root_bits - (bits & 255);

                for (int rep = 0; rep < repeatOffset; ++rep) {
                    // A nonzero value means another code or a sub-table pointer already owns this
                    // slot, so overlapping codes are rejected.
                    if (this.getTable()[(int) (4294967295L & (long) offTable + (table_key_low & 4294967295L) & 4294967295L)].getValue() != 0) {
                        throw new DecodingException("Error building table: incorrect codes");
                    }

                    this.getTable()[(int) (4294967295L & (long) offTable + (table_key_low & 4294967295L) & 4294967295L)].setValue((short) (255 & bits));
                    this.getTable()[(int) (4294967295L & (long) offTable + (table_key_low & 4294967295L) & 4294967295L)].setBits(IntegerUtils.toShort(Integer.valueOf(key)));
                    table_key_low += 1L;
                }
            }
        }

        return offTable;
    }

    /**
     * Orders buffer items by left-aligned code, larger first. Both values are shifted right by one
     * before subtracting, which keeps the difference of two unsigned 32-bit values within int
     * range so the cast keeps its sign.
     */
    @InternalMember
    @DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.TreeComparer")
    private static class TreeComparer implements Comparator {
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8L.Huffman.HuffReader.TreeComparer.Compare(object,object)")
        public final int compare(Object x, Object y) {
            return (int) ((4294967295L & ((4294967295L & ((HuffmanBufferItem) y).getValue()) >> 1) & 4294967295L) - (4294967295L & ((4294967295L & ((HuffmanBufferItem) x).getValue()) >> 1) & 4294967295L));
        }
    }
}
