/*
 * Copies a Vp8Matrix and, for each of five flag bits in its byte codes, builds a table from code
 * position to position in the array that holds that bit's values: firstValues for 1, secondValues
 * for 2, thirdValues for 4, entries for 8 and segments for 16. Trimming is done on the copy before
 * the tables are sized, so the tables and every getter index the trimmed codes. Each getter
 * returns a fallback of -1.0F, 0.0F or null when the code at that position lacks the bit. A
 * tracked-index list passed in is the caller's own list, and positions of dropped codes are
 * removed from it.
 */
package com.belvovio.merger.internal.foundation.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;

import java.util.Arrays;
import java.util.List;

public class PathBitIndex
{
  private int[] bit1Index;
  private int[] bit2Index;
  private int[] bit4Index;
  private int[] bit8Index;
  private int[] bit16Index;
  private Vp8Matrix data;

  public PathBitIndex(Vp8Matrix path, int pathLimit) {
    this(path, pathLimit, null);
  }

  public PathBitIndex(Vp8Matrix path, int pathLimit, List<Integer> trackedIndices) {
    // This has to be assigned before trimEntries runs, because trimming edits it.
    this.trackedIndices = trackedIndices;
    // Trimming rewrites codes and firstValues, so it works on a deep copy and leaves the caller's
    // path untouched.
    this.data = ((Vp8Matrix)path.deepClone());
    trimEntries(pathLimit);
    this.bit1Index = new int[this.data.codes.length];
    this.bit2Index = new int[this.data.codes.length];
    this.bit4Index = new int[this.data.codes.length];
    this.bit8Index = new int[this.data.codes.length];
    this.bit16Index = new int[this.data.codes.length];

    // for every flag bit, map each code position to its position among the codes having that bit (-1 if absent)
    int bit1 = 0;
    int bit2 = 0;
    int bit4 = 0;
    int bit8 = 0;
    int bit16 = 0;
    // Example: codes {1, 3, 2, 1} give bit1Index {0, 1, -1, 2} and bit2Index {-1, 0, 1, -1}.
    for (int i = 0; i < this.data.codes.length; i++)
    {
      Byte b = Byte.valueOf(this.data.codes[i]);
      if ((b.byteValue() & 0x1) == 1)
      {
        this.bit1Index[i] = bit1;
        bit1++;
      }
      else {
        this.bit1Index[i] = -1;
      }

      if ((b.byteValue() & 0x2) == 2)
      {
        this.bit2Index[i] = bit2;
        bit2++;
      }
      else {
        this.bit2Index[i] = -1;
      }

      if ((b.byteValue() & 0x4) == 4)
      {
        this.bit4Index[i] = bit4;
        bit4++;
      }
      else {
        this.bit4Index[i] = -1;
      }

      if ((b.byteValue() & 0x8) == 8)
      {
        this.bit8Index[i] = bit8;
        bit8++;
      }
      else {
        this.bit8Index[i] = -1;
      }

      if ((b.byteValue() & 0x10) == 16)
      {
        this.bit16Index[i] = bit16;
        bit16++;
      }
      else
      {
        this.bit16Index[i] = -1;
      }
    }
  }

  // Drops empty codes (0, or 1 with a zero value) when there are more than pathLimit codes without bit 8.
  private void trimEntries(int pathLimit) {
    int actualIndexCount = 0;
    int indexToRemoveCount = 0;
    // Codes with bit 8 neither count toward pathLimit nor get removed. The removal test reads
    // firstValues at the code's own position i.
    for (int i = 0; i < this.data.codes.length; i++) {
      if ((this.data.codes[i].byteValue() & 0x8) != 8)
      {
        actualIndexCount++;

        if ((this.data.codes[i].byteValue() == 0) || ((this.data.codes[i].byteValue() == 1) && (i < this.data.firstValues.length) && FloatHelper.isEqual(this.data.firstValues[i].floatValue(), 0.0F)))
        {
          indexToRemoveCount++;
        }
      }
    }
    // Example: pathLimit 2, codes {1, 2, 8, 0} and firstValues[0] = 0. Three codes lack bit 8 and
    // two are removable, so newCodes becomes {2, 8} and firstValues shrinks to length 0.
    if (actualIndexCount > pathLimit)
    {
      int curD = 0;
      int curF = 0;
      int bit1 = 0;
      // Codes 0 and 1 never carry bit 8, so the first loop's count equals what the second loop
      // drops and newCodes is filled exactly.
      Byte[] newCodes = new Byte[this.data.codes.length - indexToRemoveCount];
      for (int i = 0; i < this.data.codes.length; i++)
      {
        if ((this.data.codes[i].byteValue() != 0) && ((this.data.codes[i].byteValue() != 1) || (i >= this.data.firstValues.length) || (!FloatHelper.isEqual(this.data.firstValues[i].floatValue(), 0.0F))))
        {
          newCodes[curD] = Byte.valueOf(this.data.codes[i]);
          curD++;
          // firstValues holds one slot per bit-1 code, so a kept bit-1 code moves its value down
          // and a removed one drops it; later bit-1 codes keep their values.
          if (((this.data.codes[i].byteValue() & 0x1) == 1) && (bit1 < this.data.firstValues.length))
          {
            this.data.firstValues[curF] = this.data.firstValues[bit1];
            curF++;
          }
        }
        else if ((this.trackedIndices != null) && (this.trackedIndices.contains(Integer.valueOf(i))))
        {
          this.trackedIndices.remove(Integer.valueOf(i));
        }
        // Advances for every bit-1 code, whether kept or dropped, so it always points to the
        // current code's slot in the untrimmed firstValues.
        if ((this.data.codes[i].byteValue() & 0x1) == 1)
        {
          bit1++;
        }
      }
      // Cuts the array down to the values of the kept bit-1 codes.
      this.data.firstValues = Arrays.copyOf(this.data.firstValues, curF);
      this.data.codes = ((Byte[])newCodes); }
  }

  public int getLength()
  {
    // Number of codes after any trimming, which is the valid range of curI for the getters below.
    return ArrayUtil.wrap((Object) this.data.codes).length();
  }

  public float getBit1Value(int curI)
  {
    // The fallback here is -1.0F, while the bit 2 and bit 4 getters fall back to 0.0F.
    if (this.bit1Index[curI] == -1) {
      return -1.0F;
    }
    return this.data.firstValues[this.bit1Index[curI]];
  }

  public float getBit2Value(int curI)
  {
    if (this.bit2Index[curI] == -1) {
      return 0.0F;
    }
    return this.data.secondValues[this.bit2Index[curI]];
  }

  public float getBit4Value(int curI)
  {
    if (this.bit4Index[curI] == -1) {
      return 0.0F;
    }
    return this.data.thirdValues[this.bit4Index[curI]];
  }

  public Vp8Matrix.Entry getBit8Entry(int curI)
  {
    if (this.bit8Index[curI] == -1) {
      return null;
    }
    return this.data.entries[this.bit8Index[curI]];
  }

  public Segment getBit16Entry(int curI)
  {
    if (this.bit16Index[curI] == -1) {
      return null;
    }
    return this.data.segments[this.bit16Index[curI]];
  }

  /**
   * Null when no list was given. It is the caller's list itself, edited in place by trimEntries.
   */
  private List<Integer> trackedIndices;

  protected List<Integer> getTrackedIndices() {
    return this.trackedIndices; }
}
