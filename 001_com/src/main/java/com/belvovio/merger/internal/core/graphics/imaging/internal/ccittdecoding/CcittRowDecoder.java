/*
 * Decodes one row of two-dimensional CCITT data against the run lengths of the previous row. Call
 * startRow with the previous row's runs before each decodeRow. decodeRow reads mode codes and
 * dispatches on them: pass mode advances the reference by two runs, horizontal mode reads two
 * explicit runs through decodeEolSeek, and the vertical modes go through applyVerticalCode. Every
 * run goes to the shared writer, which tracks the current color. Any error is reported and sets
 * codingColumn to width, which ends the row loop.
 */
package com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoding;

import com.belvovio.merger.internal.core.graphics.imaging.LoadOptions;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.CcittCodeProcessor;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittCode;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittCodeEntry;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittCodeReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittRunWriter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccitttables.CcittCodeTables;

public class CcittRowDecoder extends CcittCodeProcessor {
    /**
     * Row length in pixels; decoding stops once codingColumn reaches it.
     */
    private final int width;
    /**
     * Run lengths of the reference row, not absolute positions. Positions are found by adding runs
     * one by one onto referenceColumn.
     */
    private int[] referenceChanges;
    /**
     * Index of the next reference run to add; referenceColumn is the sum of all runs before it.
     */
    private int changeIndex;
    private int referenceColumn;
    /**
     * Column up to which the current row has been written.
     */
    private int codingColumn;

    public CcittRowDecoder(CcittRunWriter bitReader, int width, CcittCodeReader codeReader, LoadOptions loadOptions) {
        super(codeReader, bitReader, loadOptions);
        this.width = width;
    }

    /**
     * Resets all reference and coding positions to column 0, so the state left by the previous row
     * is discarded.
     */
    public final void startRow(int[] bitChanges) {
        this.referenceChanges = bitChanges;
        this.changeIndex = 0;
        this.referenceColumn = 0;
        this.codingColumn = 0;
    }

    public final void decodeRow() {
        // Without reference runs no 2D code can be resolved, so the whole row is abandoned by
        // jumping codingColumn to width.
        if (this.referenceChanges == null) {
            reportError("Cannot perform 2d decoding. Missing changes from previous row.");
            this.codingColumn = this.width;
            return;
        }

        CcittCodeReader codeReader = this.codeReader;
        CcittRunWriter bitReader = this.getWriter();

        final int[] codes = CcittCodeTables.getModeCodes();
        final int[] refChgs = this.referenceChanges;
        final int refChgLen = refChgs.length;
        while (this.codingColumn < this.width) {
            // Reads up to 7 bits, enough for the longest mode code. The matched code's own bit
            // length (its low byte, unsigned) is then skipped, so shorter codes do not consume
            // extra bits.
            CcittCodeEntry entry = codeReader.readCode(7, true);
            if (entry.status != 2) {
                CcittCode a2code = CcittCode.lookup(codes, entry.code);
                codeReader.skipBits(a2code.getBitLength() & 0xff);

                switch (a2code.getMode()) {
                    case 1:
                        // pass mode
                        if (this.changeIndex + 1 >= refChgLen) {
                            this.reportError("Cannot do pass. There is no more changes exist.");
                            this.codingColumn = this.width;
                            continue;
                        } else {
                            this.referenceColumn += refChgs[this.changeIndex++];
                            this.referenceColumn += refChgs[this.changeIndex++];
                            int rmnRun = this.referenceColumn - this.codingColumn;
                            bitReader.writeRun(rmnRun);
                            this.codingColumn += rmnRun;
                            continue;
                        }
                    case 2:
                        // horizontal mode: bit counts read for the first and the second run, swapped when the current color is 0
                        int colorCode = 13;
                        int blackCode = 12;
                        // When the current color is 0, the first run is read with 12 bits and the
                        // second with 13; otherwise the other way round. decodeEolSeek picks the
                        // white or black table from the writer's color, which it switches after
                        // each run.
                        if (bitReader.getColor() == 0) {
                            colorCode = 12;
                            blackCode = 13;
                        }

                        // The second run is read only if the first succeeded. The reference
                        // advances only when both runs decoded.
                        if (this.decodeEolSeek(colorCode) && this.decodeEolSeek(blackCode)) {
                            // move the reference position past the new coding position, two changes at a time
                            while (this.changeIndex < (refChgLen - 1) && (this.referenceColumn + refChgs[this.changeIndex]) <= this.codingColumn) {
                                this.referenceColumn += refChgs[this.changeIndex++];
                                this.referenceColumn += refChgs[this.changeIndex++];
                            }
                        }
                        continue;
                    case 3:
                        // vertical mode
                        this.applyVerticalCode(0);
                        continue;
                    case 4:
                        this.applyVerticalCode(a2code.getValue());
                        continue;
                    case 5:
                        // Left vertical codes store a positive value, so it is negated to move the
                        // target left of the reference change.
                        this.applyVerticalCode(-a2code.getValue());
                        continue;
                    case 12:
                        // Fills the rest of the row with one run. The loop then ends because
                        // codingColumn equals width, or was already at or past it.
                        int rmn = this.width - this.codingColumn;
                        if (rmn > 0) {
                            bitReader.writeRun(rmn);
                            this.codingColumn += rmn;
                        }
                        break;
                }
            } else {
                // Status 2 means no usable mode code. A specific error code is reported when
                // present, otherwise only the message.
                if (entry.errorCode != 0) {
                    reportCodeError(entry.errorCode, entry.message);
                } else {
                    reportError(entry.message);
                }

                this.codingColumn = this.width;
                break;
            }
        }
    }

    /**
     * Decodes one horizontal-mode run of the current color. It adds up makeup codes (modes 9 to
     * 11) until a terminating code (modes 7 or 8), then writes the total as one run and switches
     * color. For example, makeup 64 followed by terminating 5 writes a single run of 69. Returns
     * false, with the row ended, on a read failure or an EOL code.
     */
    private boolean decodeEolSeek(int bitCount) {
        int codeBits;
        int rmnRun = 0;
        boolean eolDecoded = true;

        CcittRunWriter bitReader = this.getWriter();
        final int[] codes = bitReader.getColor() == 1 ? CcittCodeTables.getBlackCodes() : CcittCodeTables.getWhiteCodes();
        boolean scanning = true;

        while (scanning) {
            CcittCodeEntry entry = this.codeReader.readCode(bitCount, true);

            codeBits = entry.code;

            // A non-positive code or any non-zero status cannot be looked up, so the row is ended
            // instead of guessing.
            if (codeBits <= 0 || entry.status != 0) {
                reportError(entry.message);
                this.codingColumn = this.width;
                eolDecoded = scanning = false;
                continue;
            }

            CcittCode a2code = CcittCode.lookup(codes, codeBits);
            this.codeReader.skipBits(a2code.getBitLength() & 0xff);

            switch (a2code.getMode()) {
                // end of line
                case 0:
                case 12:
                    this.reportError("EOL has been found");
                    this.codingColumn = this.width;
                    scanning = false;
                    eolDecoded = false;
                    break;
                // codes that complete the run
                case 7:
                case 8:
                    rmnRun += a2code.getValue();
                    bitReader.writeRun(rmnRun);
                    bitReader.switchColor();
                    this.codingColumn += rmnRun;
                    scanning = false;
                    break;
                // codes that add to the run and continue it
                case 9:
                case 10:
                case 11:
                    rmnRun += a2code.getValue();
                    break;
            }
        }

        return eolDecoded;
    }

    /**
     * Resolves a vertical code. The target column is the next reference change plus offset, and
     * the run from codingColumn to it is written. For example, with referenceColumn 0, runs {10,
     * 5, ...}, codingColumn 0 and offset 1, the target is 11: a run of 11 is written and the color
     * switched. referenceColumn then moves to 10 with changeIndex 1, and stops there because 10 +
     * 5 is greater than 11.
     */
    private void applyVerticalCode(int offset) {
        int rmnRun;
        int referenceX = this.referenceColumn;

        if (this.changeIndex < this.referenceChanges.length) {
            // Beyond the last reference run the change position stays at referenceColumn.
            referenceX += this.referenceChanges[this.changeIndex];
        }

        int refChgIdxOffset = 1;
        // Check to see if referenceX value need to be adjusted to previous row value
        if (this.codingColumn > 0 || (referenceX + offset) < 0) {
            // It's possible for value to move forward during movement of codingColumn, need 2 greater than codingX
            // to account for 2 decoding values on each loop
            while (((this.changeIndex + refChgIdxOffset + 1) < this.referenceChanges.length)
                    && (referenceX <= this.codingColumn || (referenceX + offset) <= this.codingColumn)) {
                referenceX += this.referenceChanges[this.changeIndex + refChgIdxOffset++];
                referenceX += this.referenceChanges[this.changeIndex + refChgIdxOffset++];
            }
        }

        rmnRun = (referenceX + offset) - this.codingColumn; // Value is applied to new codingX value

        // A zero or negative run is accepted only at the first change of the row; anywhere else it
        // ends the row as an error.
        if (rmnRun <= 0 && this.changeIndex > 0) {
            this.reportError("Vertical code is incorrect.");
            this.codingColumn = this.width;
            return;
        }

        this.getWriter().writeRun(rmnRun);
        this.getWriter().switchColor();
        this.codingColumn += rmnRun;

        // If the new coding position fell behind the reference position, one run is undone to keep
        // referenceColumn at or before it. Otherwise the reference moves forward past
        // codingColumn.
        if (this.referenceColumn > this.codingColumn) {
            // need to shift references backwards to account for codingX value
            if (this.changeIndex == 0) {
                this.reportError("Cannot adjust reference position backwards. No more changes exist.");
                this.codingColumn = this.width;
                return;
            }

            this.referenceColumn -= this.referenceChanges[--this.changeIndex];
        } else if (this.changeIndex < this.referenceChanges.length) {
            this.referenceColumn += this.referenceChanges[this.changeIndex++];
            // It's possible for value to move forward, passing another codingX, need to do 2 at a time.
            while (this.referenceColumn < this.width
                    && this.changeIndex < this.referenceChanges.length - 1
                    && (this.referenceColumn + referenceChanges[this.changeIndex]) <= this.codingColumn) {

                this.referenceColumn += this.referenceChanges[this.changeIndex++];
                this.referenceColumn += this.referenceChanges[this.changeIndex++];
            }
        }
    }
}
