/*
 * Decompresses a sliding-window, Huffman-coded bit stream one frame at a time into a caller's
 * buffer. initWindow must run first: it sizes the circular window, builds the position-slot tables
 * and allocates four nested HuffmanTree decoders, which read bits straight from this decoder's
 * bitBuffer through their owner reference. Each decompress call points the reader at a new input
 * array and calls decodeBlocks, which reads block headers and decodes verbatim, aligned or
 * uncompressed blocks into the window. The finished bytes are then copied out and may have
 * 0xE8-prefixed 32-bit operands rewritten from absolute to relative form. Window contents, repeat
 * offsets, pending block state and code lengths persist between calls, so frames must be fed in
 * order.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.InvalidDataException;
import com.aspose.zip.private_.arrays.SystemArray;

class LzxDecoder {
    /**
     * Number of extra offset bits per position slot: slots 0-3 have none, slots 4-35 go
     * 1,1,2,2,...,16,16, and slots 36-50 all take 17.
     */
    private int[] extraBits = new int[51];
    /**
     * Smallest match offset per slot, the running sum of 1 << extraBits starting at -2; for
     * example slots 3 to 7 start at 1, 2, 4, 6 and 10.
     */
    private int[] basePositions = new int[51];
    private HuffmanTree mainTree;
    private HuffmanTree lengthTree;
    private HuffmanTree alignedTree;
    private HuffmanTree preTree;
    private int windowSize;
    private int windowMask;
    /**
     * Number of position slots needed to cover the window; it fixes the main tree's size at 256
     * literals plus 8 symbols per slot.
     */
    private int posSlots;
    /**
     * 1 while the current block still has bytes to produce, so the next call resumes it instead of
     * reading a new header.
     */
    private int copyPending;
    private int blockType;
    /**
     * Bytes the current block still has to produce, counted down across frames.
     */
    private int remainingInBlock;
    /**
     * 24-bit size from the most recent block header; its low bit marks an odd-length uncompressed
     * block, after which one padding byte is skipped.
     */
    private int lastHeader;
    /**
     * Next write position in the circular window.
     */
    private int windowPos;
    /**
     * The three most recent match offsets, reset to 1 by initDecoder and reloaded from the stream
     * by uncompressed blocks.
     */
    private int rep0;
    private int rep1;
    private int rep2;
    private byte[] window;
    private int windowBits;
    private boolean needHeader;
    /**
     * Window index where the bytes produced by the last decodeBlocks call begin.
     */
    private int outputStart;
    private int inputPos;
    private int inputLength;
    private byte[] input;
    /**
     * Set by readWord when it runs past inputLength; decodeBlocks stops when a block header was
     * read from beyond the end.
     */
    private boolean endOfInput;
    /**
     * Left-justified bit reservoir shared with the nested trees: it holds bitCount unread bits of
     * the current word followed by one full prefetched 16-bit word.
     */
    public int bitBuffer;
    private int bitCount;
    /**
     * Value read from the stream header and used as the upper bound for E8 translation; zero turns
     * translation off.
     */
    private int e8FileSize;
    /**
     * Output bytes already passed through translateE8, used as the stream position of the current
     * frame's first byte.
     */
    private int translatedBytes;
    /**
     * Set by an uncompressed block or by a main tree with a nonzero length for literal 232 (0xE8);
     * until then translateE8 only counts bytes.
     */
    private boolean e8Enabled;
    /**
     * Frames decoded since initDecoder; only the first 32768 are E8-translated.
     */
    private int frameCount;

    /**
     * Constructor
     */
    public LzxDecoder() {
        // The slot tables depend only on the slot index, not on the window size, so they are built
        // once here.
        int j = 4;
        int pos = 1;
        do {
            // 1, 1, 2, 2, 3, 3, ...
            this.extraBits[j] = pos;
            this.extraBits[j + 1] = pos;
            j += 2;
            pos++;
        } while (pos <= 16);
        do {
            this.extraBits[j++] = 17;
        } while (j < this.extraBits.length);
        // Bases start at -2 so that slot 3, the first slot not used for a repeat offset, lands on
        // offset 1.
        pos = -2;
        for (j = 0; j < this.extraBits.length; j++) {
            this.basePositions[j] = pos;
            pos += 1 << this.extraBits[j];
        }

        // -1 matches no real size, so the first initDecoder call always allocates the window and
        // trees.
        this.windowBits = -1;
    }

    /**
     * Initializes the main window.
     *
     * @param windowBits The number of window bits.
     */
    public final void initWindow(final int windowBits) {
        // Positions wrap with a mask, so the window is a power of two; windowBits 15 gives 32768
        // bytes and windowMask 32767.
        this.windowSize = 1 << windowBits;
        this.windowMask = this.windowSize - 1;
        this.initDecoder(windowBits);
    }

    /**
     * Decompresses a chunk of data from an input stream.
     *
     * @param input     The source.
     * @param output    The destination.
     * @param inputLen  The length of the input.
     * @param outputLen The length of the output.
     */
    public final void decompress(byte[] input, byte[] output, int inputLen, int outputLen) {
        // Only the input is replaced per call; the window, trees and repeat offsets carry over
        // from earlier frames.
        this.endOfInput = false;
        this.inputPos = 0;
        this.input = input;
        this.inputLength = inputLen;

        // Preloads 32 bits; skipped while an uncompressed block is pending, since its bytes are
        // read straight from input.
        refillBits();
        int k = decodeBlocks(outputLen);
        // Decoded bytes sit contiguously in the window from outputStart, so one copy moves the
        // whole frame.
        SystemArray.copy(SystemArray.wrap(this.window), this.outputStart, SystemArray.wrap(output), 0, k);

        // Only performs E8 postprocessing for first 32768 chunks
        if (this.frameCount++ < 32768 && this.e8FileSize != 0) {
            translateE8(output, k);
        }
    }

    /**
     * Determines the chunk size
     *
     * @return The size.
     */
    public final int getChunkSize() {
        return 6144;
    }

    /**
     * Initializes the decoder.
     *
     * @param windowBits The number of windows bits to use.
     */
    private void initDecoder(final int windowBits) {
        int numMainSymbols;

        // With an unchanged window size the trees are reused and only their lengths zeroed, so the
        // next block's deltas start from zero.
        if (this.windowBits == windowBits) {
            this.mainTree.resetCounts();
            this.lengthTree.resetCounts();
            this.alignedTree.resetCounts();
        } else {
            // Example: windowBits 15 gives 30 position slots and a 256 + 240 = 496-symbol main
            // tree.
            buildPosSlots();
            numMainSymbols = 256 + (this.posSlots << 3);
            this.window = new byte[this.windowSize + 261];

            // The 20-symbol pre-tree decodes the code lengths of the other trees; each of those
            // holds it as prevTree.
            this.preTree = new HuffmanTree(20, 8, this, null);
            this.mainTree = new HuffmanTree(numMainSymbols, 9, this, this.preTree);
            this.lengthTree = new HuffmanTree(249, 6, this, this.preTree);
            this.alignedTree = new HuffmanTree(8, 7, this, this.preTree);
        }

        this.windowBits = windowBits;
        // After every init the repeat offsets restart at 1 and the stream must begin with a fresh
        // header, including the E8 flag.
        this.rep2 = 1;
        this.rep1 = 1;
        this.rep0 = 1;
        this.copyPending = 0;
        this.windowPos = 0;
        this.translatedBytes = 0;
        this.needHeader = true;
        this.e8Enabled = false;
        this.frameCount = 0;
        // 4 is not one of the decodable types 1-3, so refillBits loads bits and the first header
        // skips the uncompressed-block realignment.
        this.blockType = 4;
    }

    /**
     * Decodes blocks of data.
     *
     * @param outputLen The required output size.
     */
    private int decodeBlocks(int outputLen) {
        // Fills the window with exactly outputLen bytes, reading a new block header whenever the
        // previous block is used up, and throws if input runs out first.
        int requiredLen = outputLen;
        int outputTotal = 0;
        int outputTemp = 0;

        // A one-bit flag and an optional 32-bit value precede the first block after each
        // initDecoder.
        if (this.needHeader) {
            if (readBits(1) == 1) {
                // Read as two 16-bit pieces because readBits adds at most one word per call.
                this.e8FileSize = (readBits(16) << 16) | readBits(16);
            } else {
                this.e8FileSize = 0;
            }

            this.needHeader = false;
        }

        while (outputLen > 0) {
            if (this.copyPending == 0) {
                // Leaving an uncompressed block: skip its padding byte if its size was odd, then
                // reload the bit buffer, which refillBits would skip while blockType is still 3.
                if (this.blockType == 3) {
                    // Uncompressed block
                    if ((this.lastHeader & 1) != 0 && this.inputPos < this.inputLength) {
                        this.inputPos++; // realign word
                    }

                    this.blockType = 4; // EndOfBlock
                    refillBits();
                }

                // Header: a 3-bit type, then a 24-bit size read as three 8-bit pieces.
                this.blockType = readBits(3);
                outputTemp = readBits(8);
                int o2 = readBits(8);
                int o3 = readBits(8);

                // A header read past the end means no further block; the length check after the
                // loop reports the shortfall.
                if (this.endOfInput) {
                    break;
                }

                this.lastHeader = (outputTemp << 16) + (o2 << 8) + o3;
                this.remainingInBlock = this.lastHeader;

                // Aligned blocks first carry eight 3-bit lengths for the aligned-offset tree, then
                // the same main and length trees as verbatim blocks.
                if (this.blockType == 2) {
                    this.alignedTree.readPreLengths();
                    this.alignedTree.buildTable();
                }

                if (this.blockType != 2 && this.blockType != 1) {
                    // Uncompressed block
                    if (this.blockType != 3) {
                        throw new InvalidDataException();
                    }

                    this.e8Enabled = true;
                    // Steps inputPos back over the word prefetched into the bit buffer, so the
                    // repeat offsets and raw bytes are read from the byte stream directly.
                    this.inputPos -= 2; // realign word

                    // There must be room for the three 4-byte repeat offsets.
                    if (this.inputPos < 0 || this.inputPos + 12 >= this.inputLength) {
                        throw new InvalidDataException();
                    }

                    // input must be in Intel (low-bits-first) byte order
                    this.rep0 = readDword();
                    this.rep1 = readDword();
                    this.rep2 = readDword();
                } else {
                    // Previous lengths are saved first so this block's delta-coded lengths are
                    // relative to the last block's.
                    this.mainTree.savePrevLengths();
                    this.lengthTree.savePrevLengths();
                    // Literals and match symbols are read as two runs, each with its own freshly
                    // read pre-tree.
                    this.mainTree.readCodeLengths(0, 256);
                    this.mainTree.readCodeLengths(256, 256 + (this.posSlots << 3));
                    this.mainTree.buildTable();

                    // Symbol 232 is the literal byte 0xE8; a nonzero length means such bytes can
                    // occur and enables translation.
                    if (this.mainTree.codeLengths[232] != 0) {
                        this.e8Enabled = true;
                    }

                    this.lengthTree.readCodeLengths(0, 249);
                    this.lengthTree.buildTable();
                }
            }

            this.copyPending = 1;

            // Decodes in pieces no larger than what remains of the block or of the frame; a block
            // larger than the frame stays pending for the next call.
            while (this.remainingInBlock > 0 && outputLen > 0) {
                if (this.remainingInBlock < outputLen) {
                    outputTemp = this.remainingInBlock;
                } else {
                    outputTemp = outputLen;
                }

                decodeBytes(outputTemp);
                this.remainingInBlock -= outputTemp;
                outputLen -= outputTemp;
                outputTotal += outputTemp;
            }

            if (this.remainingInBlock == 0) {
                this.copyPending = 0;
            }

            // At the end of a frame, discards the rest of the partly used word so the next frame
            // starts on a word boundary; consuming bitCount bits triggers exactly one refill.
            if (outputLen == 0 && this.bitCount != 16) {
                consumeBits(this.bitCount);
            }
        }

        // Input ended before the frame was filled.
        if (outputTotal != requiredLen) {
            throw new InvalidDataException();
        }

        // windowPos 0 here means the position wrapped at the window end, so the frame fills the
        // window's last bytes; windowSize 32768 and 6144 bytes give outputStart 26624.
        if (this.windowPos == 0) {
            this.outputStart = this.windowSize - outputTotal;
        } else {
            this.outputStart = this.windowPos - outputTotal;
        }

        return outputTotal;
    }

    /**
     * Translates E8 call targets back to relative offsets.
     *
     * @param buffer    The source-dest buffer.
     * @param bufferLen The buffer length.
     */
    private void translateE8(byte[] buffer, int bufferLen) {
        // Short buffers and streams without E8 content are only counted, keeping translatedBytes
        // equal to the stream position.
        if (bufferLen > 10 && this.e8Enabled) {
            // l tracks the stream position of the byte at j; the last 10 bytes of each frame are
            // not scanned.
            int l = this.translatedBytes;
            int o2 = this.e8FileSize;
            int o3 = 0;
            int o4 = bufferLen - 10;
            int j = 0;
            int i = l + o4;

            for (; l < i; l++) {
                // Each 0xE8 byte is followed by a little-endian 32-bit value; after handling it
                // the scan skips those 4 bytes and the position advances by 5.
                for (; buffer[j++] == (byte) 0xE8 && l < i; l += 5, j += 4) {
                    o3 = (buffer[j] & 0xff & 0xfffff) | ((buffer[j + 1] & 0xff & 0xfffff) << 8)
                            | ((buffer[j + 2] & 0xff & 0xfffff) << 16) | ((buffer[j + 3] & 0xff & 0xfffff) << 24);
                    // Only values in [-l, fileSize) are converted: a nonnegative absolute target
                    // becomes target minus position, a negative one gets fileSize added. Example:
                    // at position 100 a stored 400 becomes 300.
                    if (o3 >= -l && o3 < o2) {
                        o3 = o3 >= 0 ? o3 - l : o3 + o2;
                        buffer[j] = (byte) (o3 & 0xff);
                        buffer[j + 1] = (byte) ((o3 & 0xffffffffl) >> 8 & 0xff);
                        buffer[j + 2] = (byte) ((o3 & 0xffffffffl) >> 16 & 0xff);
                        buffer[j + 3] = (byte) ((o3 & 0xffffffffl) >> 24 & 0xff);
                    }
                }
            }

            this.translatedBytes += bufferLen;
        } else {
            this.translatedBytes += bufferLen;
        }
    }

    /**
     * Decodes bytes from stream.
     *
     * @param numBytes Number of bytes to decode.
     */
    private void decodeBytes(final int numBytes) {
        // Wraps the position, then requires the whole request to fit before the window end, since
        // the verbatim and uncompressed paths write without wrapping.
        this.windowPos &= this.windowMask;
        if (this.windowPos + numBytes > this.windowSize) {
            throw new InvalidDataException();
        }

        switch (this.blockType) {
            case 1: {
                decodeVerbatimBlock(numBytes);
                break;
            }

            case 2: {
                decodeAlignedBlock(numBytes);
                break;
            }

            case 3: {
                copyUncompressed(numBytes);
                break;
            }

            default: {
                throw new InvalidDataException();
            }
        }
    }

    /**
     * Consumes a number of bits from the buffer.
     *
     * @param numBits Number of bits to consume.
     */
    private void consumeBits(final int numBits) {
        // Shifts out numBits and, once the current word is used up, ORs the next word in just
        // below the remaining bits; only one word is added, so numBits must not exceed 16.
        this.bitBuffer <<= numBits;
        this.bitCount -= numBits;
        if (this.bitCount <= 0) {
            this.bitBuffer |= (readWord() << -this.bitCount);
            this.bitCount += 16;
        }
    }

    private void refillBits() {
        // Uncompressed data is read byte by byte, so the bit buffer is left alone while blockType
        // is 3.
        if (this.blockType != 3) // BlockType.Uncompressed
        {
            // Two words: bitCount 16 readable bits of the first, with the second queued behind
            // them.
            this.bitBuffer = (readWord() << 16) | readWord();
            this.bitCount = 16;
        }
    }

    private void buildPosSlots() {
        // Counts slots from 4 until their cumulative span reaches the window size; for 32768 bytes
        // slot 29 reaches it and posSlots ends at 30.
        this.posSlots = 4;
        int j = 4;
        do {
            j += 1 << this.extraBits[this.posSlots];
            this.posSlots++;
        } while (j < this.windowSize);
    }

    private void decodeVerbatimBlock(int bytesLeft) {
        // Works on local copies of the window state and repeat offsets, written back only after
        // the loop.
        int windowPos = this.windowPos,
                windowMask = this.windowMask;
        byte[] window = this.window;
        int rep0 = this.rep0;
        int rep1 = this.rep1;
        int rep2 = this.rep2;
        int[] extraBits = this.extraBits;
        int[] basePositions = this.basePositions;
        HuffmanTree t0 = this.mainTree;
        HuffmanTree t1 = this.lengthTree;
        int symbol, tmp;
        int mlen, formerPos;

        while (bytesLeft > 0) {
            // Main symbols below 256 are literal bytes.
            symbol = t0.decodeSymbol();

            if (symbol < 256) {
                window[windowPos++] = (byte) symbol;
                --bytesLeft;
                continue;
            }

            symbol -= 256;
            // The low 3 bits give the length header, where 7 means a length-tree symbol follows;
            // the rest is the position slot. Example: symbol 256 + (5 << 3) + 3 is slot 5 with a
            // match of 3 + 2 = 5 bytes.
            mlen = symbol & 7;

            if (mlen == 7) {
                mlen += t1.decodeSymbol();
            }

            tmp = (int) (((symbol) & 0xffffffffl) >> 3);
            // Slots 0-2 reuse a recent offset and move it to rep0; larger slots bring a new offset
            // and push the older ones down.
            if (tmp == 0) {
                formerPos = rep0;
            } else if (tmp == 1) {
                formerPos = rep1;
                rep1 = rep0;
                rep0 = formerPos;
            } else if (tmp > 2) {
                if (tmp > 3) {
                    // Slots past 3 can need 17 extra bits, hence the refilling read; slot 3 has no
                    // extra bits and always means offset 1.
                    formerPos = readBitsRefill(extraBits[tmp]) + basePositions[tmp];
                } else {
                    formerPos = 1;
                }
                rep2 = rep1;
                rep1 = rep0;
                rep0 = formerPos;
            } else {
                formerPos = rep2;
                rep2 = rep0;
                rep0 = formerPos;
            }

            mlen += 2;
            bytesLeft -= mlen;

            for (; mlen > 0; --mlen, ++windowPos) {
                // Copies byte by byte so a match may overlap its own output, as offset 1 repeats
                // the previous byte; the source index wraps around the window.
                window[windowPos] = window[(windowPos - formerPos) & windowMask];
            }
        }

        // A match running past the requested count leaves bytesLeft negative, which is rejected.
        if (bytesLeft != 0) {
            throw new InvalidDataException();
        }
        this.rep0 = rep0;
        this.rep1 = rep1;
        this.rep2 = rep2;
        this.windowPos = windowPos;
    }

    /**
     * Reads bits from a stream.
     *
     * @param numBits The number of bits to read.
     * @return Bits in integer format.
     */
    private int readBitsRefill(int numBits) {
        // Like readBits, but adds up to two words, so it handles the 17-bit extra fields that
        // consumeBits cannot. Example: bitCount 1 and 17 bits give -16, one word brings it only to
        // 0, so a second word is added.
        int val = (int) (((bitBuffer) & 0xffffffffl) >> (32 - numBits));
        this.bitBuffer <<= numBits;
        this.bitCount -= numBits;
        if (this.bitCount <= 0) {
            this.bitBuffer |= (readWord() << -this.bitCount);
            this.bitCount += 16;

            if (this.bitCount <= 0) {
                this.bitBuffer |= (readWord() << -this.bitCount);
                this.bitCount += 16;
            }
        }

        return val;
    }

    /**
     * Decodes aligned blocks of data.
     *
     * @param bytesLeft The number of bytes left to decode.
     */
    private void decodeAlignedBlock(int bytesLeft) {
        // Same structure as decodeVerbatimBlock, but windowPos wraps after every byte and new
        // offsets take some of their extra bits from the aligned tree.
        int windowPos = this.windowPos,
                windowMask = this.windowMask;
        byte[] window = this.window;
        int rep0 = this.rep0;
        int rep1 = this.rep1;
        int rep2 = this.rep2;
        int[] extraBits = this.extraBits;
        int[] basePositions = this.basePositions;
        HuffmanTree t0 = this.mainTree;
        HuffmanTree t1 = this.lengthTree;
        int symbol, tmp, j;
        int mlen, formerPos;

        while (bytesLeft > 0) {
            symbol = t0.decodeSymbol();
            if (symbol < 256) {
                window[windowPos] = (byte) symbol;
                windowPos = (windowPos + 1) & windowMask;
                bytesLeft--;
                continue;
            }

            symbol -= 256;
            mlen = symbol & 7;
            if (mlen == 7) {
                mlen += t1.decodeSymbol();
            }

            tmp = (int) (((symbol) & 0xffffffffl) >> 3);
            if (tmp > 2) {
                // With more than 3 extra bits, the high j-3 bits come straight from the stream and
                // the low 3 from the aligned tree; e.g. 5 extra bits read 2 bits, shift them left
                // 3 and add an aligned symbol 0-7. Exactly 3 come wholly from the aligned tree,
                // fewer are read directly, and slot 3 means offset 1.
                j = extraBits[tmp];
                formerPos = basePositions[tmp];
                if (j > 3) {
                    formerPos += (readBits(j - 3) << 3) + this.alignedTree.decodeSymbol();
                } else if (j == 3) {
                    formerPos += this.alignedTree.decodeSymbol();
                } else if (j > 0) {
                    formerPos += readBits(j);
                } else {
                    formerPos = 1;
                }

                rep2 = rep1;
                rep1 = rep0;
                rep0 = formerPos;
            } else if (tmp == 0) {
                formerPos = rep0;
            } else if (tmp == 1) {
                formerPos = rep1;
                rep1 = rep0;
                rep0 = formerPos;
            } else {
                formerPos = rep2;
                rep2 = rep0;
                rep0 = formerPos;
            }

            mlen += 2;
            bytesLeft -= mlen;
            for (; mlen > 0; --mlen) {
                window[windowPos] = window[(windowPos - formerPos) & windowMask];
                windowPos = (windowPos + 1) & windowMask;
            }
        }

        // As in the verbatim path, the last match must end exactly on the requested count.
        if (bytesLeft != 0) {
            throw new InvalidDataException();
        }
        this.rep0 = rep0;
        this.rep1 = rep1;
        this.rep2 = rep2;
        this.windowPos = windowPos;
    }

    /**
     * Reads a two-byte word from the stream.
     *
     * @return The word as the low 16 bits of an integer.
     */
    private int readWord() {
        // Little-endian 16-bit word; past the end it returns 0 and raises endOfInput instead of
        // throwing.
        if (this.inputPos < this.inputLength) {
            int v = (this.input[this.inputPos] & 0xff & 0xfffff) | ((this.input[this.inputPos + 1] & 0xff & 0xfffff) << 8);
            this.inputPos += 2;
            return v;
        }

        this.endOfInput = true;
        this.inputPos = 0;
        return 0;
    }

    /**
     * Reads a two-word double word from the stream.
     *
     * @return Dword as 32 bits of an integer.
     */
    private int readDword() {
        // Little-endian 32-bit value with no bounds check of its own; decodeBlocks checks for 12
        // bytes before the three calls.
        int v = (this.input[this.inputPos] & 0xff & 0xfffff) | ((this.input[this.inputPos + 1] & 0xff & 0xfffff) << 8)
                | ((this.input[this.inputPos + 2] & 0xff & 0xfffff) << 16) | ((this.input[this.inputPos + 3] & 0xff & 0xfffff) << 24);
        this.inputPos += 4;
        return v;
    }

    /**
     * Reads bits from a stream.
     *
     * @param numBits Number of bits to read.
     * @return Prefix of the stream as an int.
     */
    private int readBits(final int numBits) {
        // Returns the top numBits of the buffer as an unsigned value; at most 16 bits, because
        // consumeBits adds only one word.
        int val = (int) (((this.bitBuffer) & 0xffffffffl) >> (32 - numBits));
        consumeBits(numBits);
        return val;
    }

    /**
     * Copies uncompressed bytes from the stream.
     *
     * @param numBytes The number of bytes to copy.
     */
    private void copyUncompressed(final int numBytes) {
        // Both the input and the window must hold the whole piece, since the window is not wrapped
        // here.
        if (this.inputPos + numBytes > this.inputLength || this.windowPos + numBytes > this.windowSize) {
            throw new InvalidDataException();
        }

        // Uncompressed blocks always turn on E8 translation.
        this.e8Enabled = true;
        SystemArray.copy(SystemArray.wrap(this.input), this.inputPos, SystemArray.wrap(this.window), this.windowPos, numBytes);
        this.inputPos += numBytes;
        this.windowPos += numBytes;
    }

    /**
     * Canonical Huffman decoder: a direct table indexed by the top tableBits bits resolves short
     * codes, and longer codes continue through leftChild/rightChild nodes reached from negative
     * table entries. Lengths are kept for both the current and the previous block because they
     * arrive delta-coded against the previous ones.
     */
    private static class HuffmanTree {
        private int symbolCount;
        private int[] prevLengths;
        public int[] codeLengths;
        private int[] leftChild;
        private int[] rightChild;
        private int[] table;
        private int tableBits;
        private int tableSize;
        private int tableMask;
        private int shift;
        private LzxDecoder owner;
        private HuffmanTree prevTree;
        /**
         * Scratch space for buildTable: codes per length, table step per length and next code per
         * length.
         */
        private int[] countPerLength = new int[17];
        private int[] stepPerLength = new int[17];
        private int[] offsets = new int[18];
        /**
         * Index prev - delta + 17 lies in 1..33 and maps to (prev - delta) mod 17; e.g. prev 10
         * and delta 12 give index 15 and length 15.
         */
        private static byte[] deltaMap = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };

        public HuffmanTree(int symbolCount, int tableBits, LzxDecoder owner, HuffmanTree prevTree) {
            this.symbolCount = symbolCount;
            this.tableBits = tableBits;
            this.owner = owner;
            this.prevTree = prevTree;

            // Example: tableBits 9 gives a 512-entry table and shift 23, the distance from the top
            // of the 32-bit buffer.
            this.tableSize = 1 << this.tableBits;
            this.tableMask = this.tableSize - 1;
            this.shift = 32 - this.tableBits;

            // Internal node numbers start at symbolCount and grow upward from there.
            this.leftChild = new int[this.symbolCount * 2];
            this.rightChild = new int[this.symbolCount * 2];
            this.table = new int[this.tableSize];

            this.prevLengths = new int[this.symbolCount];
            this.codeLengths = new int[this.symbolCount];
        }

        /**
         * Resets code count arrays.
         */
        public final void resetCounts() {
            // Zeroing both arrays makes the next block's deltas start from 0.
            for (int i = 0; i < this.symbolCount; i++) {
                this.codeLengths[i] = this.prevLengths[i] = 0;
            }
        }

        /**
         * Reads in the preliminary code lengths used to create the pre-tree.
         */
        public final void readPreLengths() {
            // Fixed 3-bit lengths read directly with no pre-tree; used for the 8-symbol aligned
            // tree.
            for (int j = 0; j < this.symbolCount; j++) {
                this.codeLengths[j] = this.owner.readBits(3);
            }
        }

        /**
         * Reads in the code lengths.
         *
         * @param start Position in the destination.
         * @param end   End position in the destination.
         */
        public final void readCodeLengths(int start, int end) {
            int j, d;
            // Each call first reads 20 fresh 4-bit pre-tree lengths, so every range of symbols has
            // its own pre-tree.
            for (j = 0; j < 20; j++) {
                this.prevTree.codeLengths[j] = (byte) (this.owner.readBits(4)) & 0xff;
            }
            this.prevTree.buildTable();

            for (j = start; j < end; j++) {
                // Pre-tree symbols 0-16 are deltas against the previous length and 17, 18 and 19
                // are run codes; runs are cut at end, and j-- undoes the loop's own increment
                // after a run.
                d = this.prevTree.decodeSymbol();
                if (d == 17) // 0 4-19 zeros
                {
                    // Example: 4 bits holding 6 give a run of 10 zeros.
                    d = 4 + this.owner.readBits(4);
                    if (j + d >= end) {
                        d = end - j;
                    }
                    while (d-- > 0) {
                        this.codeLengths[j++] = 0;
                    }
                    j--;
                } else if (d == 18) // 0 20-51 zeros
                {
                    d = 20 + this.owner.readBits(5);
                    if (j + d >= end) {
                        d = end - j;
                    }
                    while (d-- > 0) {
                        this.codeLengths[j++] = 0;
                    }
                    j--;
                } else if (d == 19) { // 4-5 copies of one delta-coded length
                    // The repeated value is the next pre-tree symbol applied as a delta to the
                    // previous length of the run's first position, and that one value is written
                    // to every position of the run.
                    d = 4 + this.owner.readBits(1);
                    if (j + d >= end) {
                        d = end - j;
                    }
                    int k = this.prevTree.decodeSymbol();
                    int val = (deltaMap[this.prevLengths[j] - k + 17]) & 0xff;
                    while (d-- > 0) {
                        this.codeLengths[j++] = val;
                    }
                    j--;
                } else {
                    // Example: previous length 3 and delta 5 give deltaMap[15], a length of 15.
                    this.codeLengths[j] = (deltaMap[this.prevLengths[j] - d + 17]) & 0xff;
                }
            }
        }

        /**
         * Builds the decode tree.
         */
        public final void buildTable() {
            int[] table = this.table, chl = this.leftChild, chr = this.rightChild;
            int[] clen = this.codeLengths, count = this.countPerLength, start = this.stepPerLength, offs = this.offsets;
            int nbits = this.tableBits, shiftRight, bitdpos, code, next;
            int i, len, ntable, pos, branch, node, depth;
            int fillup;

            // Clears the counts for lengths 1-16; the count for length 0 is never read afterwards.
            for (i = 17; --i > 0; count[i] = 0)
                continue;

            // count code lengths
            for (i = 0; i < this.symbolCount; i++) {
                ++count[clen[i]];
            }

            // build start offsets
            offs[1] = 0;
            // offs[i] is the first code of length i left-justified to 16 bits; for example two
            // length-1 codes make offs[2] = 65536.
            for (i = 1; i < 17; ++i) {
                offs[i + 1] = offs[i] + (int) (((long) count[i]) << (16 - i));
            }

            // The lengths must form a complete code that fills the 16-bit space exactly; all-zero
            // lengths leave an empty table, and any other total is rejected.
            if (offs[17] != 65536) {
                if (offs[17] == 0) {
                    for (i = 0; i < this.tableSize; i++) {
                        table[i] = 0;
                    }
                    return;
                }
                throw new InvalidDataException();
            }

            // shift right by 16 - nbits
            shiftRight = 16 - nbits;
            // Rescales short-code offsets to table indices; a code of length len covers 1 <<
            // (nbits - len) consecutive entries, e.g. 4 entries for a 4-bit code in a 6-bit table.
            for (i = 1; i <= nbits; ++i) {
                offs[i] = (int) (((long) offs[i]) >> shiftRight);
                start[i] = 1 << (nbits - i);
            }

            // step sizes for code lengths > nbits
            for (; i < 17; ++i) {
                // Codes longer than nbits advance through the 16-bit code space instead.
                start[i] = 1 << (16 - i);
            }

            // clear table entries not covered by codes of length <= nbits
            i = (int) (((long) offs[nbits + 1]) >> shiftRight);
            // Entries after the last short code are cleared so long codes find 0, meaning no node
            // yet, at their root entries.
            if (i != 65536) {
                ntable = 1 << nbits;
                for (i = (int) (((long) offs[nbits + 1]) >> shiftRight); i < ntable; ++i) {
                    table[i] = 0;
                }
            }

            ntable = this.symbolCount;
            // Symbols get codes in index order within each length, which makes the codes
            // canonical.
            for (i = 0; i < this.symbolCount; ++i) {
                // entry to fill in table
                len = clen[i];
                if (len == 0) {
                    continue;
                }

                // step for codes of this length
                bitdpos = start[len];
                next = offs[len] + bitdpos;
                if (len <= nbits) {
                    // all entries length <= nbits are in the table directly
                    if (next > this.tableSize) {
                        throw new InvalidDataException();
                    }

                    for (code = offs[len]; code < next; code++) {
                        table[code] = i;
                    }

                    offs[len] = next;
                } else {
                    // The top nbits pick a table entry, then each remaining bit walks left or
                    // right through child nodes, creating nodes numbered from symbolCount upward
                    // as needed; node references are stored negated so they differ from symbol
                    // leaves.
                    fillup = offs[len];
                    offs[len] = next;

                    // fill in binary tree for code with num bits > nbits
                    pos = (int) ((fillup & 0xffffffffl) >> shiftRight);
                    branch = 2;
                    depth = len - nbits;
                    // Moves the bits after the table prefix up to bit 15, which each step tests.
                    code = fillup << nbits;
                    do {
                        if (branch == 2) {
                            node = table[pos];
                        } else if (branch == 0) {
                            node = chl[pos];
                        } else {
                            node = chr[pos];
                        }

                        if (node == 0) {
                            // tree node not yet defined
                            chl[ntable] = chr[ntable] = 0;
                            if (branch == 2) {
                                table[pos] = -ntable;
                            } else if (branch == 0) {
                                chl[pos] = -ntable;
                            } else {
                                chr[pos] = -ntable;
                            }
                            node = -ntable;
                            ntable++;
                        }

                        pos = -node;
                        branch = ((code & 0x8000) == 0) ? 0 : 1;
                        code <<= 1;
                    } while (--depth != 0);

                    // The last tested bit decides which child of the final node receives the
                    // symbol.
                    if (branch == 0) {
                        chl[pos] = i;
                    } else {
                        chr[pos] = i;
                    }
                }
            }

        }

        /**
         * Saves the previous length table.
         */
        public final void savePrevLengths() {
            SystemArray.copy(SystemArray.wrap(this.codeLengths), 0, SystemArray.wrap(this.prevLengths), 0, this.symbolCount);
        }

        /**
         * Decodes a verbatim symbol.
         *
         * @return If less than 256, the value. Else, subtract 256 and you have the position index in match data.
         */
        public final int decodeSymbol() {
            // Peeks at the top tableBits bits without consuming them; a negative entry continues
            // at bit shift - 1 of the buffer, the first bit after the table prefix, moving one bit
            // down per level.
            int k = this.table[(int) (((this.owner.bitBuffer) & 0xffffffffl) >> this.shift) & this.tableMask];
            while (k < 0) {
                int i = 1 << (this.shift - 1);
                do {
                    int node = -k;
                    if ((this.owner.bitBuffer & i) == 0)
                        k = this.leftChild[node];
                    else
                        k = this.rightChild[node];
                    i = (int) (((i) & 0xffffffffl) >> 1);
                } while (k < 0);
            }
            // Once the symbol is known, only its own code length is consumed.
            this.owner.consumeBits(this.codeLengths[k]);
            return k;
        }
    }
}
