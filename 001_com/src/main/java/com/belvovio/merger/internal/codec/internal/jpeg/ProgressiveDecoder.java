/*
 * Decodes the four kinds of progressive JPEG scan: first DC, first AC, DC refinement and AC
 * refinement. startScan sizes the coefficient rows and DC predictors, records successive-low for
 * the scan's band, picks the scan mode and Huffman tables, and clears the end-of-band run and bit
 * buffer. decodeScan then sends each call to the matching routine. Each routine consumes a restart
 * marker when the restart count has run out, reads bits through the base class using bitBuffer,
 * and returns -1 when a read fails.
 */
package com.belvovio.merger.internal.codec.internal.jpeg;

import com.belvovio.merger.internal.codec.imaging.core.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.codec.imaging.core.internal.common.ZigzagOrder;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.DecoderContext;
import com.belvovio.merger.internal.c.a.s.internal.sv.HuffmanTable;

public class ProgressiveDecoder extends ScanDecoderBase {

  /**
   * DC tables for first-DC scans, keyed by the unsigned DC table id.
   */
  private final HuffmanTable[] tableCache;

  /**
   * AC table for the current AC scan, looked up under 0x10 combined with the AC table id.
   */
  private HuffmanTable currentTable;

  /**
   * Blocks still to pass in the current end-of-band run; while positive, AC calls read no new
   * symbol.
   */
  private int eobRun;

  /**
   * 0 first DC, 1 first AC, 2 DC refinement, 3 AC refinement; set by startScan.
   */
  private int scanMode;

  /**
   * Decode calls left before the next restart marker; each decode call subtracts one.
   */
  private int restartRemaining;

  private DecodeState bitBuffer = new DecodeState();

  public ProgressiveDecoder(DecoderContext context)
  {
    super(context);
    this.tableCache = new HuffmanTable[4];
    // Ten rows of 64 entries, all -1, go to the context until ensureCapacity needs more.
    int[][] coeffs = new int[10][];
    for (int ind = 0; ind < coeffs.length; ind++) {
      int[] temp = new int[64];
      for (int i = 0; i < temp.length; i++) {
        temp[i] = -1;
      }
      coeffs[ind] = temp;
    }
    context.setCoefficients(coeffs);
  }

  /**
   * Decodes one block's band into rawData[0] at zigzag positions, shifted by successive-low.
   * Returns 1 after reading the band, 0 when a pending end-of-band run covers the block, and -1 on
   * a read failure.
   */
  public final int decodeAcFirst(short[][] rawData) {
    if (this.context.restartInterval() != 0 && this.restartRemaining == 0) {
      this.handleRestart();
    }

    boolean end = false;
    if (eobRun <= 0) {
      byte start = this.context.getScan().spectralStart;
      byte end_ = this.context.getScan().spectralEnd;
      short[] b = rawData[0];
      int successiveLow = this.context.getScan().getSuccessiveLow();

      int e = 0;
      int t = 0;

      for (int k = start & 0xff; k <= Math.min(end_ & 0xFF, 63); k++) {
        int d;
        int[] tBox = {0};
        DecodeState[] bitBufferBox = {this.bitBuffer};

        boolean failed = !decodeHuffman(this.currentTable, tBox, bitBufferBox);
        t = tBox[0];

        bitBufferBox[0].copyTo(this.bitBuffer);
        if (failed) {
          return -1;
        }

        // High nibble is the number of positions to skip, low nibble the bit count. Example: 0x32
        // skips three positions and reads two bits; with successive-low 1 the value is stored
        // shifted left by one.
        e = t >> 4;
        d = t & 0xF;
        if (d != 0) {
          k += e;

          DecodeState[] bitBufferBox1 = {this.bitBuffer};
          failed = !ensureBits(d, bitBufferBox1);
          bitBufferBox1[0].copyTo(this.bitBuffer);

          if (failed) {
            return -1;
          }
          bitBufferBox1[0] = this.bitBuffer;
          t = readBits(d, bitBufferBox1);
          bitBufferBox1[0].copyTo(this.bitBuffer);

          t = ScanDecoderBase.extend(t, d);

          // A run can push k past 63; such a value is dropped.
          if (k < 64) {
            b[ZigzagOrder.getOrder()[k]] = (short) (t << successiveLow);
          }
        } else {
          // With d 0, e 15 means sixteen zero positions: k += 15 plus the loop's own increment.
          if (e != 0xF) {
            // The run is 2^e blocks plus the e extra bits, and the current block counts as one of
            // them. Example: e=2 with extra bits 3 gives 7, so the next six calls skip.
            this.eobRun = 1 << e;
            if (e != 0) {
              DecodeState[] bitBufferBox2 = {this.bitBuffer};
              failed = !ensureBits(e, bitBufferBox2);
              bitBufferBox2[0].copyTo(this.bitBuffer);

              if (failed) {
                return -1;
              }

              bitBufferBox2[0] = this.bitBuffer;
              t = readBits(e, bitBufferBox2);
              bitBufferBox2[0].copyTo(this.bitBuffer);
              this.eobRun += t;
            }
            this.eobRun--;
            end = true;
            break;
          }
          k += 15;
        }
      }
      end = true;
    } else {
      this.eobRun--;
    }
    this.restartRemaining--;
    return end ? 1 : 0;
  }

  @Override
  public int decodeScan(short[][] rawData) {
    switch (this.scanMode) {
      case 0:
        return this.decodeDcFirst(rawData);
      case 1:
        return this.decodeAcFirst(rawData);
      case 2:
        return this.decodeDcRefinement(rawData);
      case 3:
        return this.decodeAcRefinement(rawData);
      default:
        throw new ArgumentOutOfRangeException();
    }
  }

  @Override
  public void startScan() {
    // Must come first so rows and predictor slots exist for every index the scan lists.
    this.ensureCapacity(this.context.getScan().coefficientIndexes);

    // With no restart interval the counter is left unchanged and never checked.
    if (this.context.restartInterval() > 0) {
      this.restartRemaining = this.context.restartInterval();
    }

    boolean spectralStartZero = (this.context.getScan().spectralStart & 0xFF) == 0;
    for (int ind = 0; ind < this.context.getScan().coefficientIndexes.length; ind++) {
      int cIndex = this.context.getScan().coefficientIndexes[ind];
      for (int i = this.context.getScan().spectralStart & 0xFF; i <= Math.min(this.context.getScan()
          .spectralEnd & 0xFF, 63); i++) {
        this.context.coefficients()[cIndex][i] = this.context.getScan().getSuccessiveLow();
      }
      // DC prediction restarts at zero for each listed component.
      this.dcPredictors[cIndex] = 0;
    }

    if (this.context.getScan().getSuccessiveHigh() == 0) {
      this.scanMode = spectralStartZero ? 0 : 1;// dc first or ac first
    } else {
      this.scanMode = spectralStartZero ? 2 : 3; // dc refinement or ac refinement
    }

    for (int ind = 0; ind < this.context.getScan().getCount(); ind++) {
      int compIndex = this.context.getScan().getIndexes()[ind];
      ComponentInfo comp = this.context.getComponents()[compIndex];
      // DC refinement reads raw bits and needs no table; in AC scans each component overwrites
      // currentTable, so the last one listed wins.
      if (spectralStartZero) {
        if (this.context.getScan().getSuccessiveHigh() == 0) {
          this.tableCache[comp.getDcTableId() & 0xFF] =
              this.context.getHuffmanTables().get_Item(comp.getDcTableId() & 0xFF);
        }
      } else {
        this.currentTable = this.context.getHuffmanTables()
            .get_Item(0x10 | (comp.getAcTableId() & 0xFF));
      }
    }

    this.eobRun = 0;
    this.bitBuffer = new DecodeState();
  }

  /**
   * Refines one block in rawData[0]. p1 and m1 are +1 and -1 at bit successive-low; successive-low
   * 2 gives 4 and -4.
   */
  public final int decodeAcRefinement(short[][] rawData) {
    int p1 = 1 << this.context.getScan().getSuccessiveLow();
    int m1 = (-1) << this.context.getScan().getSuccessiveLow();

    if (this.context.restartInterval() != 0 && this.restartRemaining == 0) {
      this.handleRestart();
    }

    int k = this.context.getScan().spectralStart & 0xFF;
    int end = Math.min(this.context.getScan().spectralEnd & 0xFF, 63);
    int s;

    short[] b = rawData[0];

    if (this.eobRun == 0) {
      for (; k <= end; k++) {
        int t;
        int[] tBox = {0};
        DecodeState[] bitBufferBox = {this.bitBuffer};

        boolean failed = !decodeHuffman(this.currentTable, tBox, bitBufferBox);
        t = tBox[0];

        bitBufferBox[0].copyTo(this.bitBuffer);

        if (failed) {
          return -1;
        }

        int r = t >> 4;
        s = t & 0xF;

        // A new coefficient: one bit chooses its sign, giving p1 or m1.
        if (s != 0) {
          DecodeState[] bitBufferBox1 = {this.bitBuffer};
          failed = !ensureBits(1, bitBufferBox1);
          bitBufferBox1[0].copyTo(this.bitBuffer);

          if (failed) {
            return -1;
          }
          bitBufferBox1[0] = this.bitBuffer;
          s = readBits(1, bitBufferBox1) != 0 ? p1 : m1;
          bitBufferBox1[0].copyTo(this.bitBuffer);
        } else if (r != 0xF) {
          // Starts an end-of-band run of 2^r blocks plus r extra bits. The break leaves k where
          // the band stopped, so the block's remaining nonzero coefficients are refined below.
          this.eobRun = 1 << r;
          if (r != 0) {
            DecodeState[] bitBufferBox1 = {this.bitBuffer};
            failed = !ensureBits(r, bitBufferBox1);
            bitBufferBox1[0].copyTo(this.bitBuffer);

            if (failed) {
              return -1;
            }

            bitBufferBox1[0] = this.bitBuffer;
            r = readBits(r, bitBufferBox1);
            bitBufferBox1[0].copyTo(this.bitBuffer);
            this.eobRun += r;
          }
          break;
        }

        // refine non-zero coefficients while skipping the run of zero ones
        do {
          // Each nonzero coefficient takes one correction bit. Each zero one counts down r, and
          // once r drops below zero the loop stops at that zero, which is where the new
          // coefficient goes.
          short coeff = b[ZigzagOrder.getOrder()[k]];
          if (coeff != 0) {
            DecodeState[] bitBufferBox1 = {this.bitBuffer};
            failed = !ensureBits(1, bitBufferBox1);
            bitBufferBox1[0].copyTo(this.bitBuffer);

            if (failed) {
              return -1;
            }

            bitBufferBox1[0] = this.bitBuffer;
            if (readBits(1, bitBufferBox1) != 0) {
              // The correction applies only when this bit is still clear, and moves the magnitude
              // away from zero.
              if ((coeff & p1) == 0) {
                if (coeff >= 0) {
                  b[ZigzagOrder.getOrder()[k]] += (short) p1;
                } else {
                  b[ZigzagOrder.getOrder()[k]] += (short) m1;
                }
              }
            }
            bitBufferBox1[0].copyTo(this.bitBuffer);
          } else if (--r < 0) {
            break;
          }
        } while (++k <= end);

        // If k passed end, no slot was found and the new value is not written.
        if (s != 0 && k <= end) {
          b[ZigzagOrder.getOrder()[k]] = (short) s;
        }
      }
    }

    // Inside a run no symbols are read, only correction bits for nonzero coefficients from k to
    // end; then one block of the run is used up.
    if (this.eobRun > 0) {
      for (; k <= end; k++) {
        int i = k;
        short coeff = b[ZigzagOrder.getOrder()[i]];

        if (coeff != 0) {
          DecodeState[] bitBufferBox = {this.bitBuffer};
          boolean failed = !ensureBits(1, bitBufferBox);
          bitBufferBox[0].copyTo(this.bitBuffer);
          if (failed) {
            return -1;
          }

          bitBufferBox[0] = this.bitBuffer;
          if (readBits(1, bitBufferBox) != 0) {
            if ((coeff & p1) == 0) {
              if (coeff >= 0) {
                b[ZigzagOrder.getOrder()[i]] += (short) p1;
              } else {
                b[ZigzagOrder.getOrder()[i]] += (short) m1;
              }
            }
          }
          bitBufferBox[0].copyTo(this.bitBuffer);
        }
      }
      this.eobRun--;
    }
    this.restartRemaining--;
    return 1;
  }

  /**
   * Reads one bit per scan component and sets bit successive-low of rawData[i][0] when that bit is
   * 1; returns the component count.
   */
  public final int decodeDcRefinement(short[][] rawData) {
    if (this.context.restartInterval() != 0 && this.restartRemaining == 0) {
      this.handleRestart();
    }

    int p1 = 1 << this.context.getScan().getSuccessiveLow();
    int cc = this.context.getScan().getCount();
    for (int i = 0; i < cc; i++) {
      DecodeState[] bitBufferBox = {this.bitBuffer};
      boolean failed = !ensureBits(1, bitBufferBox);
      bitBufferBox[0].copyTo(this.bitBuffer);

      if (failed) {
        return -1;
      }

      bitBufferBox[0] = this.bitBuffer;
      if (readBits(1, bitBufferBox) != 0) {
        rawData[i][0] |= (short) p1;
      }
      bitBufferBox[0].copyTo(this.bitBuffer);
    }
    this.restartRemaining--;

    return cc;
  }

  /**
   * Adds each component's decoded difference to its predictor and stores the sum shifted by
   * successive-low. Example: predictor 10, difference -4 and successive-low 1 give predictor 6 and
   * a stored 12.
   */
  private int decodeDcFirst(short[][] rawData) {

    if (this.context.restartInterval() != 0 && this.restartRemaining == 0) {
      this.handleRestart();
    }

    int cc = this.context.getScan().getCount();
    for (int ind = 0; ind < cc; ind++) {
      int compIndex = this.context.getScan().getIndexes()[ind];
      int t;
      int[] tBox = {0};
      DecodeState[] bitBufferBox = {this.bitBuffer};

      boolean failed = !decodeHuffman(
          this.tableCache[this.context.getComponents()[compIndex].getDcTableId() & 0xFF], tBox,
          bitBufferBox);
      t = tBox[0];
      bitBufferBox[0].copyTo(this.bitBuffer);

      if (failed) {
        return -1;
      }

      // A size of zero means a zero difference with no extra bits.
      if (t != 0) {
        bitBufferBox[0] = this.bitBuffer;
        failed = !ensureBits(t, bitBufferBox);
        bitBufferBox[0].copyTo(this.bitBuffer);
        if (failed) {
          return -1;
        }

        bitBufferBox[0] = this.bitBuffer;
        int bits = readBits(t, bitBufferBox);
        bitBufferBox[0].copyTo(this.bitBuffer);

        t = ScanDecoderBase.extend(bits, t);
      }

      int d = this.dcPredictors[compIndex] += t;
      rawData[ind][0] = (short) (d << this.context.getScan().getSuccessiveLow());
    }
    this.restartRemaining--;
    return cc;
  }

  /**
   * Resets the counter and requires the next marker to be a restart marker. It then clears the
   * predictors, the run and the bit buffer so decoding after the marker starts fresh.
   */
  private void handleRestart() {
    this.restartRemaining = this.context.restartInterval();

    byte mark = this.input.readMarker();

    // only the restart markers 208..215 are accepted here
    if ((mark & 0xFF) < 208 || (mark & 0xFF) > 215) {
      throw new com.belvovio.merger.internal.codec.imaging.core.exceptions.Exception("Invalid jpeg marker");
    }

    for (int i = 0; i < this.dcPredictors.length; i++) {
      this.dcPredictors[i] = 0;
    }
    this.eobRun = 0;
    this.bitBuffer = new DecodeState();
  }

  /**
   * Replaces every row with a new one filled with -1, dropping earlier contents.
   */
  private void allocateTables(int count) {
    int[][] coeffs = new int[count][];
    for (int ind = 0; ind < count; ind++) {
      coeffs[ind] = new int[64];
      int[] temp = coeffs[ind];
      for (int i = 0; i < 64; i++) {
        temp[i] = -1;
      }
    }
    this.context.setCoefficients(coeffs);
  }

  /**
   * Only grows, to the largest index plus one; a new predictor array starts at zero.
   */
  private void ensureCapacity(int[] indexes) {
    int max = maxValue(indexes);
    if (this.context.coefficients().length < max + 1) {
      this.allocateTables(max + 1);
    }
    if (this.dcPredictors.length < max + 1) {
      this.dcPredictors = new int[max + 1];
    }
  }

  /**
   * Starts at 0, so an empty array or one with only negative values yields 0.
   */
  private int maxValue(int[] ar) {
    int max = 0;

    for (int i : ar) {
      if (i > max) {
        max = i;
      }
    }
    return max;
  }
}
