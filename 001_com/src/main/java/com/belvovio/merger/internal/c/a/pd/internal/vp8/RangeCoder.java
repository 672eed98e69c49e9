/*
 * Decodes binary decisions from an in-memory byte array with a range decoder. The constructor
 * wraps the bytes in a stream and a BitReader and primes codeWord. Each later bit comes from
 * getProb or getProbBranchy, which renormalize through renorm, split the current range in
 * proportion to a probability and narrow high and codeWord to the chosen side. The multi-bit
 * readers all reduce to getProb, so every read advances the same shared high, bits and codeWord
 * state, and reads must happen in exactly the order the data was encoded.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.bits.BitReader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder")
public class RangeCoder implements Disposable {
  @Internal2
  @Constant
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.bitReader")
  private final BitReader bitReader;
  
  @Internal2
  @Constant
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.stream")
  private final Stream stream;
  
  private int high;
  
  /**
   * Starts at -16 and rises with each renormalizing shift. Once it reaches zero or more, renorm
   * ORs a new chunk into codeWord at that offset and lowers it by 16, so the first refill comes
   * after sixteen bits of shifting.
   */
  private int bits;
  
  private long codeWord;
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.#ctor(byte[])")
  public RangeCoder(byte[] data) {
    setHigh(255);
    setBits(-16);
    this.stream = new MemoryStream2(data);
    this.bitReader = new BitReader(this.stream);
    setCodeWord(this.bitReader.readBits(true));
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.High")
  public final int getHigh() {
    return this.high;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.High")
  private void setHigh(int value) {
    this.high = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.Bits")
  public final int getBits() {
    return this.bits;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.Bits")
  private void setBits(int value) {
    this.bits = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.CodeWord")
  public final long getCodeWord() {
    return this.codeWord;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.CodeWord")
  private void setCodeWord(long value) {
    this.codeWord = value;
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetCoeff(byte[])")
  public final int getCoeff(byte[] probabilities) {
    int result = 0;
    for (byte probability : probabilities) {
      if ((probability & 0xFF) == 0)
        break; 
      result = (result << 1) + (getProb(probability & 0xFF) & 0xFF);
    } 
    return result;
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetNn()")
  public final int getNn() {
    // Reads a 7-bit value and doubles it, so 5 gives 10. The added term comes only from the n == 0
    // test, so every nonzero read stays even.
    int n = getUint(7) << 1;
    return n + IntegerUtils.toInt(Boolean.valueOf((n == 0)));
  }
  
  // Decodes one bit whose probability of being zero is probability/256.
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetProb(int)")
  public final byte getProb(int probability) {
    long codeWord = renorm();
    // Example with high 255 and probability 128: (254*128)>>8 is 127, so split is 128. For
    // probabilities 0 to 255, split stays between 1 and high.
    int split = 1 + ((getHigh() - 1) * probability >> 8);
    // codeWord is compared at a scale 16 bits above high, hence the shift. In the example bigSplit
    // is 8388608: a codeWord at or above it decodes 1 and leaves high at 127, and anything lower
    // decodes 0 with high at 128.
    int bigSplit = split << 16;
    boolean bit = (codeWord >= bigSplit);
    setHigh(bit ? (getHigh() - split) : split);
    setCodeWord(bit ? (codeWord - bigSplit) : codeWord);
    return IntegerUtils.toByte(Boolean.valueOf(bit));
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetProb()")
  public final byte getProbHalf() {
    return getProb(128);
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetProbBranchy(int)")
  public final int getProbBranchy(int probability) {
    long codeWord = renorm();
    int split = 1 + ((getHigh() - 1) * probability >> 8);
    int bigSplit = split << 16;
    if (codeWord >= bigSplit) {
      setHigh(getHigh() - split);
      setCodeWord(codeWord - bigSplit);
      return 1;
    } 
    setHigh(split);
    setCodeWord(codeWord);
    return 0;
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetSint(int)")
  public final int getSint(int numBits) {
    // The first bit is a presence flag, and zero returns 0 after reading only that bit. Otherwise
    // numBits of magnitude follow, then a sign bit that negates. Flag 1, magnitude 101 and sign 1
    // give -5.
    if ((getProbHalf() & 0xFF) == 0)
      return 0; 
    int v = getUint(numBits);
    if ((getProbHalf() & 0xFF) != 0)
      v = -v; 
    return v;
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetTree(sbyte[][],byte[])")
  public final int getTree(byte[][] tree, byte[] probabilities) {
    // Walks from node 0: it reads a bit with probabilities[i] and takes tree[i] at that bit. A
    // positive entry is the next node, while zero or a negative entry ends the walk and is
    // returned negated. probabilities must cover every node index reached.
    byte i = 0;
    do {
      i = tree[i][getProb(probabilities[i] & 0xFF) & 0xFF];
    } while ((i > 0));
    return -i;
  }
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.GetUint(int)")
  public final int getUint(int numBits) {
    int v = 0;
    // Builds the value most significant bit first, so bits 1, 0, 1 give 5. numBits of zero or less
    // returns 0 without reading.
    while (numBits-- > 0)
      v = v << 1 | getProbHalf() & 0xFF; 
    return v;
  }
  
  @Override
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.Dispose()")
  public final void dispose() {
    this.stream.dispose();
  }
  
  // Scales the range back up and refills the code word with 16 more bits when its buffer runs low.
  @Internal2
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.RangeCoder.Renorm()")
  private long renorm() {
    int shift = AlphaInverseTable.shifts[getHigh()] & 0xFF;
    int bits = getBits();
    long codeWord = getCodeWord();
    setHigh(getHigh() << shift);
    codeWord <<= shift;
    bits += shift;
    // Once the stream is exhausted no refill happens, and further shifts fill codeWord with zero
    // bits instead of failing.
    if (bits >= 0 && this.stream.getPosition() < this.stream.getLength()) {
      codeWord |= (this.bitReader.readBit(true) << bits);
      bits -= 16;
    } 
    // The codeWord is returned, not stored, so each caller must write its updated value back with
    // setCodeWord, as getProb and getProbBranchy do.
    setBits(bits);
    return codeWord;
  }
}
