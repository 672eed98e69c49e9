/*
 * Reads fixed-count runs of 16-bit, 32-bit, unsigned 32-bit and float values from a BinaryReader,
 * decodes UTF-16 text from counted or zero-terminated bytes, and pads a stream position to an
 * alignment boundary. Each read method consumes exactly the count times the value size and leaves
 * the reader just after the run, so calls must follow the order of the data. The long overloads
 * for floats and strings only narrow the count to int before they delegate.
 */
package com.belvovio.merger.internal.c.a.s.internal.binaryio;

import com.belvovio.merger.internal.c.a.s.internal.io.BinaryReader;
import com.belvovio.merger.internal.c.a.s.internal.io.IccProfile;
import com.belvovio.merger.internal.c.a.s.internal.text.Encoding2;

public class PrimitiveArrays
{
  /**
   * The count is in elements, not bytes. A count of 0 returns an empty array without touching the
   * stream, and a negative count throws NegativeArraySizeException before any read.
   */
  public static short[] readShortArray(int paramInt, BinaryReader paramBinaryReader)
  {
    short[] arrayOfShort = new short[paramInt];
    for (int i = 0; i < arrayOfShort.length; i++) {
      arrayOfShort[i] = paramBinaryReader.readInt16();
    }
    return arrayOfShort;
  }
  
  public static int[] readIntArray(int paramInt, BinaryReader paramBinaryReader)
  {
    int[] arrayOfInt = new int[paramInt];
    for (int i = 0; i < arrayOfInt.length; i++) {
      arrayOfInt[i] = paramBinaryReader.readInt32();
    }
    return arrayOfInt;
  }
  
  public static long[] readLongArray(long paramLong, BinaryReader paramBinaryReader)
  {
    // Each value goes through readUInt32 into a long, so values at or above 2^31 stay positive.
    // The count is masked to its low 32 bits before the cast to int, as in ObjectArrays.
    long[] arrayOfLong = new long[(int)(0xFFFFFFFFL & paramLong)];
    for (int i = 0; i < arrayOfLong.length; i++) {
      arrayOfLong[i] = paramBinaryReader.readUInt32();
    }
    return arrayOfLong;
  }
  
  // Skips forward from the current position to the next multiple of paramInt
  public static void alignTo(IccProfile paramStream, int paramInt)
  {
    // Example: at position 10 with paramInt 4 the remainder is 2, so the stream seeks 2 bytes with
    // origin 1 and lands on 12. At position 12 the remainder is 0 and no seek happens. A paramInt
    // of 0 makes the remainder throw ArithmeticException.
    int i = (int)(paramStream.getPosition() % paramInt);
    if (i > 0) {
      paramStream.seek(paramInt - i, 1);
    }
  }
  
  public static float[] readFloatArray(int paramInt, BinaryReader paramBinaryReader)
  {
    float[] arrayOfFloat = new float[paramInt];
    for (int i = 0; i < arrayOfFloat.length; i++) {
      arrayOfFloat[i] = paramBinaryReader.readSingle();
    }
    return arrayOfFloat;
  }
  
  public static float[] readFloatArray(long paramLong, BinaryReader paramBinaryReader)
  {
    // The plain cast has no mask and keeps the low 32 bits, so 0x1_0000_0003 becomes 3.
    return readFloatArray((int)paramLong, paramBinaryReader);
  }
  
  public static String readUtf16String(int paramInt, BinaryReader paramBinaryReader)
  {
    // The count is in 16-bit code units, so 5 units read 10 bytes.
    byte[] arrayOfByte = paramBinaryReader.readBytes(paramInt << 1);
    return Encoding2.getUtf16().getString(arrayOfByte);
  }
  
  public static String readUtf16String(long paramLong, BinaryReader paramBinaryReader)
  {
    return readUtf16String((int)paramLong, paramBinaryReader);
  }
  
  // Decodes up to the first two-byte zero terminator
  public static String decodeUtf16(byte[] paramArrayOfByte)
  {
    int i = paramArrayOfByte.length - 1;
    // Only even offsets are tested, so a zero pair ends the text only if it lines up with a code
    // unit. For bytes 0x41 0x00 0x00 0x00 the check fails at j=0 and matches at j=2, so 2 bytes
    // are decoded.
    for (int j = 0; j < paramArrayOfByte.length - 1; j += 2) {
      if (((paramArrayOfByte[j] & 0xFF) == 0) && ((paramArrayOfByte[(j + 1)] & 0xFF) == 0))
      {
        i = j;
        break;
      }
    }
    return Encoding2.getUtf16().getString(paramArrayOfByte, 0, i);
  }
  
  public static String encodeUtf16(short[] paramArrayOfShort)
  {
    byte[] arrayOfByte = new byte[paramArrayOfShort.length << 1];
    for (int i = 0; i < paramArrayOfShort.length; i++)
    {
      // Each unit is written low byte first and then high byte, so 0x0041 becomes 0x41 followed by
      // 0x00. The byte cast keeps only the low 8 bits of the shifted value.
      arrayOfByte[(i << 1)] = ((byte)paramArrayOfShort[i]);
      arrayOfByte[((i << 1) + 1)] = ((byte)(paramArrayOfShort[i] >> 8));
    }
    return Encoding2.getUtf16().getString(arrayOfByte);
  }
}
