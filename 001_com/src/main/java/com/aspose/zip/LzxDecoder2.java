/*
 * Decompresses a bit-packed stream of canonical Huffman-coded literals and back-references into a
 * circular history window. It then runs recorded post-processing ranges over that window and
 * writes the result to the same SourceStream it reads from. fillInput keeps compressed bytes in
 * the BitReader's 32 KiB buffer, while frame headers and code-length tables are read once per
 * block. decodeData works symbol by symbol, copying literals and matches into window, or into
 * windowStore once largeWindow is set. flushMatches writes decoded bytes from readPos up to
 * windowPos, applies each filter range once it is fully decoded, and sets flushLimit so decoding
 * never laps unwritten data. setWindowSize must allocate a window before decoding, and
 * setOutputSize bounds the output.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.InvalidDataException;
import com.aspose.zip.private_.arrays.LongMath;
import com.aspose.zip.private_.arrays.SystemArray;
import com.aspose.zip.private_.collections.EntryList;

/**
 * Keeps all decoding state in instance fields without synchronization, so an instance serves one
 * stream at a time.
 */
class LzxDecoder2 implements Decoder {

    private BitReader bitReader;
    private HuffmanTables tables;
    private BlockState blockState;
    /**
     * Post-processing ranges read from symbol 256, kept in decode order; flushMatches applies and
     * removes them, and addMatch caps the list at 8192.
     */
    private EntryList<Match> matches = new EntryList<Match>();
    private WindowStore windowStore = new WindowStore();
    /**
     * Scratch buffers grown on demand and reused: matchBuffer gathers a range from the window,
     * filterBuffer receives delta-filter output.
     */
    private byte[] matchBuffer = new byte[0];
    private byte[] filterBuffer = new byte[0];
    private byte[] window;
    /**
     * windowPos is the next write position in the window; readPos is the first decoded byte not
     * yet written out. Both wrap with windowMask.
     */
    private long windowPos;
    private long readPos;
    private boolean blockHeaderRead;
    private SourceStream source;

    /**
     * Four most recent match distances, newest at index 0; symbols 258 to 261 reuse them and
     * pushDistance shifts them.
     */
    private long[] recentDistances = new long[4];
    private Context[] contexts = new Context[4];

    /**
     * inputLimit is the count of loaded bytes in bitReader.buffer; nextCheck is the read position
     * at which decodeData must look for a block end or refill.
     */
    private int inputLimit;
    private int nextCheck;
    /**
     * When true, decodeData returns after each window flush, and a later call continues without
     * re-reading headers; copyThrough then copies one chunk per call.
     */
    private boolean flush;
    private boolean stopped;

    /**
     * bytesWritten counts bytes produced so far; outputSize is the target, after which writeOutput
     * stops writing and isEndReached reports true.
     */
    private long bytesWritten;
    private long outputSize;

    private long windowMask;
    private long windowSize;
    /**
     * flushLimit is the window position decoding may not overrun before flushMatches runs;
     * lastMatchLength is reused by symbol 257.
     */
    private long flushLimit;
    private long lastMatchLength;

    /**
     * Set once the window is held by windowStore instead of the window array; nothing in this
     * class clears it again.
     */
    private boolean largeWindow;

    /**
     * The window stays null until setWindowSize allocates one; reset(false) sets up tables and
     * block state.
     */
    public LzxDecoder2(SourceStream stream) {
        bitReader = new BitReader(true);
        for (int octets1 = 0; octets1 < contexts.length; ++octets1)
            contexts[octets1] = new Context();
        source = stream;
        window = null;
        largeWindow = false;
        flush = false;
        windowMask = windowSize = 0;
        reset(false);
        inputLimit = 0;
    }

    @Override
    public final void setFlush(boolean value) {
        flush = value;
    }

    @Override
    public final boolean isEndReached() {
        // bytesWritten adds requested lengths even when writeOutput clips them, so this turns true
        // once the target is reached.
        return bytesWritten >= outputSize;
    }

    @Override
    public final void setDictionary(byte[] buffer) {
    }

    /**
     * With keepContext, the distance history, Huffman tables, window positions, flushLimit and
     * header flag survive, so a following part continues the same stream. The filter list, bit
     * reader, counters and block state are always rebuilt. A block length of -1 keeps fillInput
     * from clamping nextCheck to a block end.
     */
    public final void reset(boolean keepContext) {
        if (!keepContext) {
            recentDistances = new long[recentDistances.length];
            lastMatchLength = 0;
            tables = new HuffmanTables();
            windowPos = readPos = 0;
            // With a 256 KiB window, min(262144, 0x400000) & 0x3FFFF = 0, the same as windowPos.
            // The first flush then happens once windowPos comes within 4100 bytes of wrapping.
            flushLimit = Math.min(windowSize, 0x400000) & windowMask;
        }
        matches.clear();
        bitReader.reset();
        bytesWritten = 0;
        inputLimit = 0;
        nextCheck = 0;
        blockState = new BlockState();
        blockState.setLength(-1);
        resetContexts(keepContext);
        resetBlockFlag(keepContext);
    }

    /**
     * Builds a canonical decoder for length symbols starting at lengths[i]. It counts codes per
     * length, derives limits and offsets, sorts symbols by length, then fills a quick lookup table
     * for short codes.
     */
    private void buildHuffmanTable(byte[] lengths, int i, HuffmanTable table, long length) {
        table.init(length);
        long[] counts = new long[16];
        long temp;
        for (temp = 0; temp < length; ++temp)
            counts[lengths[(int)(i + temp)] & 0x0f]++;

        counts[0] = 0;
        for (int j2 = 0; table.getSymbols().length > j2; ++j2)
            table.getSymbols()[j2] = 0;

        table.getOffsets()[0] = 0;
        table.getLimits()[0] = 0;
        long l = 0;
        // limits[k] is the left-justified 16-bit value just past the last code of length k, and
        // offsets[k] is where length-k symbols start in the sorted list. For lengths {1,2,2}:
        // limits[1]=0x8000, limits[2]=0x10000, offsets[1]=0, offsets[2]=1.
        for (int k1 = 1; k1 < 16; ++k1) {
            long temp1 = l + counts[k1];
            temp = (temp1 << 16 - k1) & 0xFFFFFFFF;
            l = temp1 << 1;
            table.getLimits()[k1] = temp;
            table.getOffsets()[k1] = table.getOffsets()[k1 - 1] + counts[k1 - 1];
        }

        // A copy of offsets serves as per-length fill cursors, so symbols end up ordered by length
        // and then by index, as canonical codes require.
        long[] aoffset2 = new long[table.getOffsets().length];
        SystemArray.copyLongs(table.getOffsets(), aoffset2, aoffset2.length);
        for (temp = 0; temp < length; ++temp) {
            byte byte0 = (byte)(lengths[(int)(i + temp)] & 0x0F);
            if (byte0 != 0) {
                long temp2 = aoffset2[byte0];
                table.getSymbols()[(int)temp2] = (int)(temp & 0xFFFF);
                aoffset2[byte0]++;
            }
        }

        // Tables of 298, 299 or 306 symbols get a 10-bit quick lookup; the 20, 64, 16 and 44
        // symbol tables get 7 bits.
        switch ((int)length)
        {
            case 298:
            case 299:
            case 306:
                table.setTableBits(10);
                break;

            default:
                table.setTableBits(7);
                break;
        }
        // Each tableBits-bit prefix records the code length and symbol for codes no longer than
        // tableBits, and j2 only grows because prefixes rise. Entries for longer codes are never
        // read, since decodeSymbol uses this table only below limits[tableBits].
        long i2 = 1 << (int)table.getTableBits();
        long j2 = 1;
        for (long k2 = 0; k2 < i2; ++k2) {
            long l2 = (k2 << (int)(16 - table.getTableBits())) & 0xFFFFFFFF;
            for (; j2 < table.getLimits().length && l2 >= table.getLimits()[(int)j2]; ++j2);
            table.getLengths()[(int)k2] = (byte)j2;
            long temp3 = ((l2 - table.getLimits()[(int)(j2 - 1)]) & 0xFFFFFFFFL) >> (int)(16 - j2);
            long j3;
            if (j2 < table.getOffsets().length && (j3 = (table.getOffsets()[(int)j2] + temp3) & 0xFFFFFFFFL) < length)
                table.getValues()[(int)k2] = table.getSymbols()[(int)j3];
            else
                table.getValues()[(int)k2] = 0;
        }

    }

    /**
     * Peeks 16 bits and clears the lowest, so codes are at most 15 bits, then uses the quick table
     * when the value is below limits[tableBits]. Otherwise it finds the shortest length whose
     * limit exceeds the value and indexes symbols from offsets. With the {1,2,2} table, bits 10…
     * give 0x8000 or more, so length 2 and index offsets[2] + ((0x8000 - 0x8000) >> 14) = 1, the
     * second symbol.
     */
    private long decodeSymbol(BitReader reader, HuffmanTable table) {
        long l = (reader.peekBits() & 0xfffe);
        if (l < table.getLimits()[(int)table.getTableBits()]) {
            long i = l >> (int)(16 - table.getTableBits());
            reader.skipBits(table.getLengths()[(int)i]);
            return (table.getValues()[(int)i] & 0xFFFF);
        }
        byte byte0 = 15;
        for (long k1 = table.getTableBits() + 1; k1 < 15; ++k1) {
            if (l < table.getLimits()[(int)k1]) {
                byte0 = (byte)k1;
                break;
            }
        }

        reader.skipBits(byte0);
        long temp = ((l - table.getLimits()[byte0 - 1]) & 0xFFFFFFFFL) >> 16 - byte0;
        long temp1 = (table.getOffsets()[byte0] + temp) & 0xFFFFFFFFL;
        // An index past the symbol count falls back to slot 0 instead of reading out of bounds.
        if (temp1 >= table.getSymbolCount())
            temp1 = 0;
        return (table.getSymbols()[((int)temp1)] & 0xFFFF);
    }

    private void resetContexts(boolean keepContext) {
        if (!keepContext)
            SystemArray.clearObjects(contexts, 0, contexts.length);
    }

    private void setStopped(boolean value) {
        stopped = value;
    }

    /**
     * Shifts the history down one slot and drops the oldest entry.
     */
    private void pushDistance(long offset) {
        recentDistances[3] = recentDistances[2];
        recentDistances[2] = recentDistances[1];
        recentDistances[1] = recentDistances[0];
        recentDistances[0] = offset;
    }

    /**
     * Returns true without reading when the block keeps the current tables. Otherwise it reads 20
     * four-bit pre-code lengths and builds the pre-table. It then decodes 430 code lengths, split
     * into main 306, distance 64, aligned 16 and length 44. False means input ran short or the
     * lengths were unusable.
     */
    private boolean readBlockTables(BitReader reader, BlockState blockState, HuffmanTables tables) {
        if (!blockState.needsHeader())
            return true;

        // The pre-lengths take at most 20 bytes (8 bits each with escape), so 25 buffered bytes
        // leave margin.
        if (!reader.endReached && reader.position() > inputLimit - 25)
            if (!fillInput())
                return false;

        byte[] lengths = new byte[20];
        for (long off = 0; off < lengths.length; off++) {
            long byte0 = (byte)(0xFF & ((reader.peekBits() & 0xffffffff) >> 12));
            reader.skipBits((byte)4);
            // 15 is an escape: a following 0 means length 15, and any other n writes n + 2 zeros.
            // For example, 15 then 3 zeroes five lengths; off is stepped back once because the for
            // loop increments it again.
            if (byte0 == 15) {
                long byte1 = (byte)(0xFF & ((reader.peekBits() & 0xffffffff) >> 12));
                reader.skipBits((byte)4);
                if (byte1 == 0) {
                    lengths[((int)off)] = 15;
                } else {
                    for (long l3 = byte1 + 2; l3--> 0 && off < lengths.length; ) {
                        lengths[(int)off++] = 0;
                    }
                    off--;
                }
            } else {
                lengths[(int)off] = (byte)(byte0 & 255);
            }
        }
        buildHuffmanTable(lengths, 0, tables.preTable(), lengths.length);
        // One array covers all four tables, so a run may cross from one table into the next.
        lengths = new byte[306 + 64 + 16 + 44];
        long off = 0;
        long m = 306 + 64 + 16 + 44;
        while (off < m) {
            // Refills when fewer than 5 bytes remain, since one pre-code plus its extra bits needs
            // at most 22 bits.
            if (!reader.endReached && reader.position() > inputLimit - 5 && !fillInput())
                return false;
            long byte0 = decodeSymbol(reader, tables.preTable());
            // Symbols 16 and 17 repeat the previous length 3 to 10 or 11 to 138 times; 18 and 19
            // write that many zeros. A repeat with no earlier length fails the header.
            if (byte0 < 16) {
                lengths[(int)off] = (byte)byte0;
                off++;
            } else {
                long l3;
                if (byte0 < 18) {
                    if (byte0 == 16) {
                        l3 = 0xFFFFFFFFL & ((reader.peekBits() & 0xffffffff) >> 13) + 3;
                        reader.skipBits((byte)3);
                    } else {
                        l3 = 0xFFFFFFFFL & ((reader.peekBits() & 0xffffffff) >> 9) + 11;
                        reader.skipBits((byte)7);
                    }
                    if (off == 0) {
                        return false;
                    }
                    while (l3--> 0 && off < m) {
                        lengths[(int)off] = lengths[(int)(off - 1)];
                        off++;
                    }

                } else {
                    if (byte0 == 18) {
                        l3 = 0xffffffffL & (((reader.peekBits() & 0xffffffff) >> 13) + 3);
                        reader.skipBits((byte)3);
                    } else {
                        l3 = 0xFFFFFFFFL & (((reader.peekBits() & 0xffffffff) >> 9) + 11);
                        reader.skipBits((byte)7);
                    }
                    for (; l3--> 0 && off < m; ) {
                        lengths[(int)off++] = 0;
                    }
                    continue;
                }
            }
        }
        // Marks that a table set exists; decodeData will not decode without one.
        blockHeaderRead = true;
        // Passing inputLimit means the lengths came from bytes that were never loaded.
        if (!reader.endReached && reader.position() > inputLimit)
            return false;
        buildHuffmanTable(lengths, 0, tables.mainTable(), 306);
        buildHuffmanTable(lengths, 306, tables.distanceTable(), 64);
        buildHuffmanTable(lengths, 306 + 64, tables.alignedTable(), 16);
        buildHuffmanTable(lengths, 306 + 64 + 16, tables.lengthTable(), 44);
        return true;
    }

    @Override
    public final void setOutputSize(long value) {
        outputSize = value;
    }

    @Override
    public final void setWindowSize(long value, boolean keepPrevious) {
        if (value == 0) {
            throw new InvalidDataException();
        }
        long l1 = 262144;
        if (value < 262144) {
            value = 262144;
        }
        if (value <= windowSize) {
            return;
        }
        if (LongMath.compareUnsigned((value >> 16), 65536) > 0) {
            return;
        }
        // keepPrevious keeps already decoded history so later matches can reach it; that is
        // refused once the window lives in windowStore.
        boolean flag = keepPrevious && (window != null || largeWindow);
        if (flag && largeWindow) {
            throw new InvalidDataException();
        }
        byte[] buffer = largeWindow ? null : new byte[(int)value];
        // buffer is null only when largeWindow is already set; windowStore then reallocates, but
        // only for sizes of 0x1000000 and above.
        if (buffer == null) {
            if (flag || value < 0x1000000) {
                throw new InvalidDataException(Localizer.localize(
                        new byte[] { 101, 117, 98, 114, 32, 42, 82, -83, -10, 82, 113, 112,
                                112, 110, 125, -99, -101, 111, 118, -123, 86, 110, 111, 33, 102, 43, 79, -7, -72, 68, 115, 32,
                                102, 115, 110, -114, -42, 109, 106, -98, 68, 126, 39, 118, 105, 42, 89, -74, -95 }));
            }
            if (window != null)
                window = null;
            windowStore.allocate(value);
            largeWindow = true;
        }
        if (!largeWindow) {
            for (int i = 0;i < value;++i)
                buffer[i] = 0;
            // Copies the last windowSize bytes before windowPos so each keeps its distance from
            // windowPos under the new mask. For example, growing 256 KiB to 512 KiB with windowPos
            // 10 moves the byte 11 back from 0x3FFFF to 0x7FFFF.
            if (flag) {
                for (long j = (long)1; j <= windowSize; ++j)
                    buffer[(int)((windowPos - j) & (value - 1))] = window[(int)((windowPos - j) & (windowSize - 1))];
            }
            if (window != null)
                window = null;
            window = buffer;
        }
        windowSize = value;
        windowMask = windowSize - 1;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void decompress(int bytes, boolean keepContext) {
        if (bytes == 0) {
            reset(keepContext);
            copyThrough();
        } else {
            decodeData(keepContext);
        }
    }

    /**
     * Unless resuming in flush mode, it restarts block state, loads input and reads the first
     * frame header and tables. It then decodes symbols into the window until the last block ends
     * or input runs out, both ending in flushMatches. A header failure inside the loop returns
     * without flushing.
     */
    public final void decodeData(boolean keepContext) {
        setStopped(true);
        if (!flush) {
            reset(keepContext);
            if (!fillInput()) {
                return;
            }
            if (!readFrameHeader(bitReader, blockState)) {
                return;
            }
            if (!readBlockTables(bitReader, blockState, tables)) {
                return;
            }
            if (!blockHeaderRead) {
                return;
            }
        }

        while (true) {
            // A literal write can leave windowPos equal to windowSize, so it is wrapped before
            // every symbol.
            windowPos = windowPos & windowMask;
            if (bitReader.position() >= nextCheck) {
                boolean flag1 = false;
                // The block is over when the reader is past its last byte, or is on that byte with
                // peekByte at or above lastByte. A final block stops decoding; otherwise the next
                // header and tables are read and checked again.
                while (bitReader.position() > blockState.getStart() + blockState.getLength() - 1 || bitReader.position() == blockState.getStart() + blockState.getLength() - 1 && (bitReader.peekByte() & 255) >= blockState.getLastByte()) {
                    if (blockState.isLast()) {
                        flag1 = true;
                    } else {
                        if (readFrameHeader(bitReader, blockState) && readBlockTables(bitReader, blockState, tables))
                            continue;
                        return;
                    }
                    break;
                }
                // Still inside the block, so input is reloaded, which also moves nextCheck ahead.
                if (flag1 || !fillInput())
                    break;
            }
            // 4100 is the longest match: length slot 43 gives 2 + (7 << 9) + 511 = 4097, and a
            // distance above 0x40000 adds 3. Flushing once flushLimit is closer than that keeps
            // any one symbol from overwriting unwritten bytes.
            if (((flushLimit - windowPos) & windowMask) < 4100 && flushLimit != windowPos) {
                flushMatches();
                if (bytesWritten > outputSize)
                    return;
                if (flush) {
                    setStopped(false);
                    return;
                }
            }
            // Main symbols: 0-255 literal, 256 filter range, 257 repeat last match, 258-261 reuse
            // a recent distance, 262-305 new match with length slot symbol - 262.
            long symbol = decodeSymbol(bitReader, tables.mainTable());
            if (symbol < 256) {
                if (largeWindow) {
                    windowStore.writeByte(windowPos++, (byte)symbol);
                    continue;
                }
                window[(int)windowPos++] = (byte)symbol;
                continue;

            }
            if (symbol >= 262) {
                long length = readDistance(bitReader, symbol - 262);
                long subSymbol1 = 1;
                long subSymbol2 = decodeSymbol(bitReader, tables.distanceTable());
                long offset;
                // Distance slots 0-3 give distances 1-4. Higher slots add slot/2 - 1 extra bits to
                // base 1 + ((2 | slot & 1) << bits); for example, slot 10 has 4 bits and base 33,
                // reaching 33 to 48.
                if (subSymbol2 < 4) {
                    offset = 0;
                    subSymbol1 += subSymbol2;
                } else {
                    offset = ((subSymbol2 / 2) - 1);
                    subSymbol1 += ((2 | subSymbol2 & 1) << (int)offset);
                }
                if (offset > 0) {
                    // With four or more extra bits, the low 4 come from the aligned table and the
                    // rest are raw bits shifted left by 4.
                    if (offset >= 4) {
                        if (offset > 4) {
                            subSymbol1 += (((bitReader.peekLong() & 0xFFFFFFFFL) >> (int)(36 - offset)) << 4);
                            bitReader.skipBits(offset - 4);

                        }
                        subSymbol1 += decodeSymbol(bitReader, tables.alignedTable());
                    } else {
                        subSymbol1 += ((bitReader.peekLong() & 0xFFFFFFFFL) >> (int)(32 - offset));
                        bitReader.skipBits(offset);
                    }
                }
                // Longer distances add 1, 2 or 3 to the length at thresholds 256, 8192 and
                // 0x40000.
                if (subSymbol1 > 256) {
                    length++;
                    if (subSymbol1 > 8192) {
                        length++;
                        if (subSymbol1 > 0x40000) {
                            length++;
                        }
                    }
                }

                pushDistance(subSymbol1);
                lastMatchLength = length;
                if (largeWindow) {
                    windowStore.copyMatch(length, subSymbol1, windowPos, windowMask);
                    continue;
                }
                copyWindow(length, subSymbol1);
                continue;
            }
            // A filter record changes no window bytes; a record header that cannot be loaded ends
            // decoding.
            if (symbol == 256) {
                Match match = new Match();
                if (!readMatchHeader(bitReader, match) || !addMatch(match))
                    break;
                continue;
            }
            if (symbol == 257) {
                // Nothing happens until a match has set lastMatchLength.
                if (lastMatchLength != 0) {
                    if (largeWindow) {
                        windowStore.copyMatch(lastMatchLength, recentDistances[0], windowPos, windowMask);
                        continue;
                    }
                    copyWindow(lastMatchLength, recentDistances[0]);
                }
                continue;
            }
            if (symbol >= 262) {
                continue;
            }
            // Symbols 258-261 pick recentDistances[0..3], move it to the front, and read a fresh
            // length from the length table.
            long index = symbol - 258;
            long distance = recentDistances[(int)index];
            while (index > 0) {
                recentDistances[(int)index] = recentDistances[(int)(index - 1)];
                index--;
            }
            recentDistances[0] = distance;
            symbol = decodeSymbol(bitReader, tables.lengthTable());
            long m = readDistance(bitReader, symbol);
            lastMatchLength = m;
            if (largeWindow) {
                windowStore.copyMatch(m, distance, windowPos, windowMask);
                continue;
            }
            copyWindow(m, distance);
        }
        // Reached after the last block or when input runs out; writes what remains.
        flushMatches();
        return;
    }

    /**
     * Decodes a match length from a slot. Slots below 8 mean 2 + slot; higher slots add slot/4 - 1
     * extra bits to 2 + ((4 | slot & 3) << bits). Slot 9 has 1 bit over base 12, giving 12 or 13.
     */
    private long readDistance(BitReader reader, long decodeSymbol) {
        long baseLength = 2;
        long temp;
        if (decodeSymbol < 8) {
            temp = 0;
            baseLength += decodeSymbol;
        } else {
            temp = (decodeSymbol / 4) - 1;
            baseLength += ((4 | decodeSymbol & 3) << (int)temp);
        }
        if (temp > 0) {
            baseLength += (reader.peekBits() >> (int)(16 - temp));
            reader.skipBits(temp);
        }
        return baseLength;
    }

    /**
     * Copies one byte at a time, so an overlapping match repeats itself: distance 1 with length 5
     * writes the previous byte five times. Both positions wrap with windowMask.
     */
    private void copyWindow(long length, long distance) {
        long l2 = windowPos - distance;
        while (--length >= 0) {
            window[(int)windowPos] = window[(int)(l2++ & windowMask)];
            windowPos = (windowPos + 1) & windowMask;
        }
    }

    /**
     * Two bits give the byte count minus one (1 to 4), then bytes follow least significant first;
     * bits 01 followed by 0x34 and 0x12 give 0x1234.
     */
    private long readVariableValue(BitReader reader) {
        long l = 1 + ((reader.peekBits() >> 14));
        reader.skipBits((byte)2);
        long l1 = 0;
        for (long j1 = 0; j1 < l; j1++) {
            l1 = (l1 + (((reader.peekBits() & 0xFFFFFFFFL) >> 8) << (int)(j1 * 8))) & 0xFFFFFFFFL;
            reader.skipBits((byte)8);
        }
        return l1;
    }

    /**
     * Reads a filter record: start offset from windowPos, block length, 3-bit type, and for type 0
     * a 5-bit step stored plus one (1 to 32). Lengths above 0x400000 become 0, which flushMatches
     * skips.
     */
    private boolean readMatchHeader(BitReader reader, Match match) {
        // 16 bytes cover the worst case of two 4-byte values plus their prefixes and the type and
        // step bits.
        if (!reader.endReached && reader.position() > inputLimit - 16) {
            if (!fillInput()) {
                return false;
            }
        }
        match.distance = readVariableValue(reader);
        match.length = readVariableValue(reader);
        if (match.length > 0x400000) {
            match.length = 0;
        }
        match.type = (byte)(reader.peekBits() >> 13);
        reader.skipBits((byte)3);
        if (match.type == 0) {
            match.step = (byte)(1 + ((reader.peekBits() >> 11) & 0xffffffff));
            reader.skipBits((byte)5);
        }

        return true;
    }

    /**
     * With 8192 records queued, a flush is tried first, and the list is dropped if it is still
     * full. The start offset becomes an absolute window position. pending is set when that
     * position is at or past readPos going forward from windowPos, so flushMatches waits until
     * readPos moves on.
     */
    private boolean addMatch(Match match) {
        if (matches.size() >= 8192) {
            flushMatches();
            if (matches.size() >= 8192)
                matches.clear();
        }
        match.pending = readPos != windowPos && ((readPos - windowPos) & windowMask) <= match.distance;
        match.distance = (match.distance + windowPos) & windowMask;
        matches.add(match);
        return true;
    }

    /**
     * Returns false when the reader has run past the loaded bytes or the source returns -1. Block
     * length is first reduced by the bytes consumed since the block start, so it stays relative to
     * the new start set below. Past 16 KiB, unread bytes move to the buffer front before topping
     * up to 32768 bytes.
     */
    private boolean fillInput() {
        int i = inputLimit - bitReader.position();
        if (i < 0) {
            return false;
        }
        blockState.setLength(blockState.getLength() - (bitReader.position() - blockState.getStart()));
        if (bitReader.position() > 16384) {

            if (i > 0) {
                SystemArray.copyBytes(bitReader.buffer, bitReader.position(), bitReader.buffer, 0, i);
            }
            bitReader.setPosition(0);
            inputLimit = i;
        } else {
            i = inputLimit;
        }
        int delta = 0;
        if (32768 != i)
            delta = source.read(bitReader.buffer, i, 32768 - i);

        if (delta > 0)
            inputLimit += delta;

        // 30 bytes of slack keep per-symbol reads inside loaded data between checks; nextCheck
        // also stops just before the block's last byte.
        nextCheck = inputLimit - 30;
        blockState.setStart(bitReader.position());
        if (blockState.getLength() != -1)
            nextCheck = Math.min(nextCheck, blockState.getStart() + blockState.getLength() - 1);

        return delta != -1;
    }

    /**
     * Walks the filter records in order, writing raw window bytes from readPos up to each ready
     * record's start, then that record's bytes after postProcess. Applied records are marked type
     * 8 and compacted out. If a record's bytes are not all decoded yet, output stops at its start
     * and readPos stays there; otherwise everything up to windowPos is written.
     */
    private void flushMatches() {
        long l2 = readPos;
        long distance = (windowPos - l2) & windowMask;
        long initialDistance = distance;
        long dis;
        boolean flag = false;
        long pos;
        long length;
        int i = 0;
        for (; i < matches.size(); i++) {
            Match match = matches.get(i);
            if (match.type == 8) {
                continue;
            }
            // A pending record becomes eligible once its start lies inside the span that was
            // unwritten when this flush began, but it is still skipped in this pass.
            if (match.pending) {
                if (((match.distance - readPos) & windowMask) <= initialDistance) {
                    match.pending = false;
                }
                continue;
            }
            pos = match.distance;
            length = match.length;
            // Only records starting between l2 and windowPos are handled; the others stay queued.
            if (((pos - l2) & windowMask) < distance) {
                if (l2 != pos) {
                    writeWindow(l2, pos);
                    l2 = pos;
                    distance = (windowPos - l2) & windowMask;
                }
                // The record reaches beyond windowPos, so output stops at its start and the
                // remaining records are rechecked on the next flush.
                if (length > distance) {
                    readPos = l2;
                    for (int j = i; j < matches.size(); j++) {
                        Match match1 = matches.get(j);
                        if (match1.type != 8)
                            match1.pending = false;
                    }
                    flag = true;
                    break;
                }
                if (length <= 0)
                    continue;
                long wp = (pos + length) & windowMask;
                if (matchBuffer.length < length)
                    matchBuffer = new byte[(int)length];
                byte[] abyte1 = matchBuffer;
                // For example, with size 0x40000, pos 0x3FFF0 and length 0x20, 0x10 bytes come
                // from the end and wp = 0x10 bytes from the start.
                if (pos >= wp && wp != 0) {
                    // the match wraps around the end of the window
                    dis = windowSize - pos;
                    if (largeWindow) {
                        windowStore.readRange(abyte1, (int)0, pos, dis);
                        windowStore.readRange(abyte1, (int)dis, (long)0, wp);
                    } else {
                        SystemArray.copyBytes(window, (int)(pos), abyte1, 0, (int)dis);
                        SystemArray.copyBytes(window, 0, abyte1, (int)(dis), (int)(wp));
                    }
                } else {
                    if (largeWindow) {
                        windowStore.readRange(abyte1, (int)0, (long)pos, length);
                    } else {
                        SystemArray.copyBytes(window, (int)(pos), abyte1, 0, (int)(length));
                    }
                }
                // Unknown types return null: their bytes are not written but still count in
                // bytesWritten.
                byte[] result = postProcess(abyte1, length, match);
                matches.get(i).type = 8;
                if (result != null)
                    source.write(result, 0, length);
                bytesWritten += length;
                l2 = wp;
                distance = (windowPos - l2) & windowMask;
            }
        }

        long m;
        // Slides unfinished records down over applied ones, keeping their order, then drops the
        // tail.
        for (i = 0, m = 0; i < matches.size(); i++) {
            if (m > 0)
                matches.set((int)(i - m), matches.get(i));
            if (matches.get(i).type == 8)
                m++;
        }

        if (m > 0)
            matches.removeRange(matches.size() - ((int)(m)), (int)(m));
        if (!flag) {
            writeWindow(l2, windowPos);
            readPos = windowPos;
        }
        // The next forced flush is up to 4 MiB ahead, but never past readPos, where unwritten
        // bytes start. For a window of 4 MiB or less, the sum wraps to windowPos, so flushLimit
        // becomes readPos.
        flushLimit = (windowPos + Math.min(windowSize, 0x400000)) & windowMask;
        if (flushLimit == windowPos || readPos != windowPos && ((readPos - windowPos) & windowMask) < ((flushLimit - windowPos) & windowMask)) {
            flushLimit = readPos;
        }
    }

    /**
     * Little-endian unsigned read; the long mask turns the sign-extended int sum into 0 to
     * 0xFFFFFFFF.
     */
    private long readInt32LE(byte[] buffer, int i) {
        return (buffer[i] & 0xff) + ((buffer[i + 1] & 0xff) << 8) + ((buffer[i + 2] & 0xff) << 16) + ((buffer[i + 3] & 0xff) << 24) & 0xffffffffL;
    }

    private void writeInt32LE(long value, byte[] buffer, int i) {
        buffer[i + 0] = (byte)value;
        buffer[i + 1] = (byte)((value & 0xFFFFFFFF) >> 8);
        buffer[i + 2] = (byte)((value & 0xFFFFFFFF) >> 16);
        buffer[i + 3] = (byte)((value & 0xFFFFFFFF) >> 24);
    }

    /**
     * Returns the bytes to write: filterBuffer for type 0, the buffer changed in place for types 1
     * to 3, and null otherwise.
     */
    private byte[] postProcess(byte[] buffer, long length, Match match) {
        byte[] result = buffer;
        int j = 0;
        switch (match.type) {
            case 0: {
                // delta filter over interleaved channels
                long step = match.step & 0xFF;
                long src = 0;
                if (filterBuffer.length < length)
                    filterBuffer = new byte[(int)length];
                byte[] output = filterBuffer;
                // Input is stored channel by channel; each output byte is the channel's previous
                // output minus the next input byte. Step 2 on {1,2,3,4} gives
                // {0xFF,0xFD,0xFD,0xF9}.
                for (long k = 0; k < step; k++) {
                    byte prev = 0;
                    for (long p = k; p < length; p += step) {
                        output[(int)p] = prev = (byte)((prev & 0xFF) - (buffer[(int)src++] & 0xFF));
                    }
                }
                return output;
            }
            case 1:
            case 2:
                // x86 call/jump address translation
                long l1 = bytesWritten & 0xFFFFFFFF;
                // Positions wrap at 2^24; type 1 reacts to byte 0xE8 only, and type 2 also to
                // 0xE9.
                long l2 = 0x1000000;
                int i1 = match.type == 2 ? -23 : -24;
                long k1 = 0;
                // Stops while 4 operand bytes still fit after the marker byte.
                while (k1 + 4 < length) {
                    byte byte1 = buffer[j++];
                    k1++;
                    if ((0xFF & byte1) == 232 || byte1 == i1) {
                        // Uses position k1 + bytesWritten modulo 2^24. A non-negative operand
                        // below 2^24 has that position subtracted: at bytesWritten 0x100 with the
                        // marker at index 0, 0x201 becomes 0x100. A negative operand that becomes
                        // non-negative when the position is added gets 2^24 added.
                        long l1_2 = (k1 + l1) % l2;
                        long l3 = readInt32LE(buffer, j);
                        if ((l3 & 0x80000000L) != 0) {
                            long l2_2 = ((l3 + l1_2) & 0x80000000L);
                            if (l2_2 == 0) {
                                l3 += l2;
                                writeInt32LE(l3, buffer, j);
                            }
                        } else {
                            long l3_2 = ((l3 - l2) & 0x80000000L);
                            if (l3_2 != 0) {
                                l3 -= l1_2;
                                writeInt32LE(l3, buffer, j);
                            }
                        }
                        j += 4;
                        k1 += 4;
                    }
                }
                return result;

            case 3:
                // branch address translation for 4-byte instructions
                long l4 = bytesWritten & 0xFFFFFFFF;

                // Each aligned 4-byte word with 0xEB in its top byte has its low 24-bit field
                // reduced by its output position divided by 4; at bytesWritten 0 and j2 8, 0x10
                // becomes 0x0E.
                for (long j2 = 0; j2 + 3 < length; j2 += 4) {
                    int j3 = (int)(j + j2);
                    if ((buffer[j3 + 3] & 0xFF) == 235) {
                        long l4_2 = ((((buffer[j3 + 0] & 0xff) + ((buffer[j3 + 1] & 0xff) * 256) + ((buffer[j3 + 2] & 0xff) * 65536)) & 0xFFFFFFFF))
                                - ((l4 + j2) / 4);

                        buffer[j3 + 0] = ((byte)l4_2);
                        buffer[j3 + 1] = ((byte)(l4_2 >> 8));
                        buffer[j3 + 2] = ((byte)(l4_2 >> 16));
                    }
                }

                return result;

            default:
                return null;
        }
    }

    /**
     * Writes window positions from l1 up to l2, in two parts when l2 has wrapped below l1; equal
     * ends write nothing. windowStore hands out contiguous chunks sized by availableChunk.
     */
    private void writeWindow(long l1, long l2) {
        if (largeWindow) {
            long m = (l2 - l1) & windowMask;
            while (m > 0) {
                long anInt = windowStore.availableChunk(l1, m);
                long[] temp = new long[]{0};
                writeOutput(windowStore.windowBlock(l1, temp), (int)(temp[0]), anInt);
                m -= anInt;
                l1 = (l1 + anInt) & windowMask;
            }
        } else if (l2 < l1) {
            writeOutput(window, (int)l1, windowSize - l1);
            writeOutput(window, 0, l2);
        } else {
            writeOutput(window, (int)l1, l2 - l1);
        }
    }

    /**
     * Clips the write to what outputSize still allows, but adds the full length to bytesWritten.
     */
    private void writeOutput(byte[] data, int i, long length) {
        if (bytesWritten >= outputSize)
            return;
        long l = length;
        long l2 = (outputSize - bytesWritten);
        if (l > l2)
            l = (l2);
        source.write(data, i, l);
        bytesWritten += length;
    }

    /**
     * Copies input to output in 64 KiB reads capped by outputSize, reducing outputSize as it goes.
     * It stops on a read of 0 or -1, and in flush mode after one chunk.
     */
    private void copyThrough() {
        byte[] buffer = new byte[65536];
        do {
            int count = source.read(buffer, 0, (int)Math.min(buffer.length, outputSize));
            if (count == 0 || count == -1)
                return;
            int toWrite = count < outputSize ? count : (int)outputSize;
            source.write(buffer, 0, toWrite & 0xFFFFFFFFL);
            if (outputSize >= 0)
                outputSize -= (long)toWrite;
        } while (!flush);
    }

    private void resetBlockFlag(boolean keepContext) {
        if (!keepContext) {
            blockHeaderRead = false;
        }
    }

    /**
     * Aligns to a byte, then reads a flags byte, a check byte and 1 to 3 little-endian block-size
     * bytes. Flag bits 3-4 give the size-byte count minus one (3 is rejected), and bits 0-2 plus
     * one go to setLastByte. Bit 6 goes to setTypeFlag and bit 7 to setEndFlag.
     */
    private boolean readFrameHeader(BitReader reader, BlockState blockstate) {
        blockstate.setCodeLength(0);
        // Refills only when fewer than 7 bytes remain, enough for alignment and the 5 header
        // bytes.
        if (reader.endReached || reader.position() <= inputLimit - 7 || fillInput()) {
            reader.skipBits((byte)(8 - (0xFF & reader.peekByte()) & 7));
            byte btype = (byte)(reader.peekBits() >> 8);
            reader.skipBits((byte)8);
            long n1 = 0xFF & (btype >> 3);
            n1 &= 3;
            long l1 = 1 + n1;
            if (l1 == 4)
                return false;
            // Header length in bytes: flags, check and size bytes.
            blockstate.setCodeLength((int)(2 + l1));
            long n2 = (btype & 0xFF) & 7;
            n2++;
            blockstate.setLastByte((int)n2);
            byte n5 = (byte)(reader.peekBits() >> 8);
            reader.skipBits((byte)8);
            int t = 0;
            for (long l2 = 0; l2 < l1; ++l2) {
                t = t + (int)(((reader.peekBits() >> 8)) << (int)(l2 * 8));
                reader.skipBits((byte)8);
            }
            blockstate.setLength(t);
            // The check byte must equal the low byte of 0x5A xor flags xor each size byte. With
            // flags 0x08 (two size bytes) and size 0x0134: 0x5A ^ 0x08 ^ 0x34 ^ 0x01 = 0x67.
            n1 = (byte)(0x5A ^ btype ^ t ^ (t >> 8) ^ (t >> 16));
            if (n1 != n5)
                return false;
            // Block length now counts from just after the header, and nextCheck must not pass the
            // block's last byte.
            blockstate.setStart(reader.position());
            nextCheck = Math.min(nextCheck, blockstate.getStart() + blockstate.getLength() - 1);
            blockstate.setTypeFlag((btype & 64) != 0);
            blockstate.setEndFlag((btype & 128) != 0);
            return true;
        } else {
            return false;
        }
    }
}
