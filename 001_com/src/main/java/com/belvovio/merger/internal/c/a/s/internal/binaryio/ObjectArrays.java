/*
 * Builds arrays of Entry, Item and Element objects by reading a caller-given count of consecutive
 * records from a BinaryReader. Each method sizes the array from the count up front, creates one
 * element reader and calls it once per slot, so the stream advances record by record in array
 * order. The caller must position the reader at the first record, and on return it sits just past
 * the last one.
 */
package com.belvovio.merger.internal.c.a.s.internal.binaryio;

import com.belvovio.merger.internal.c.a.s.internal.elementreaders.EntryReader;
import com.belvovio.merger.internal.c.a.s.internal.elementreaders.ItemReader;
import com.belvovio.merger.internal.c.a.s.internal.elementreaders.ElementReader;
import com.belvovio.merger.internal.c.a.s.internal.io.BinaryReader;
import com.belvovio.merger.internal.c.a.s.internal.elements.Entry;
import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.elements.Item;

public class ObjectArrays
{
  // The count is an unsigned 32-bit value
  public static Entry[] readEntryArray(long paramLong, BinaryReader paramBinaryReader)
  {
    // The mask keeps the low 32 bits: 7 stays 7, and a long of 0x1_0000_0007 also becomes 7.
    // Counts of 2^31 or more turn negative on the cast to int, and array creation then throws
    // NegativeArraySizeException, so only counts up to Integer.MAX_VALUE can be read.
    Entry[] arrayOfEntry = new Entry[(int)(0xFFFFFFFFL & paramLong)];
    // One reader instance serves every slot of this call, and each call makes a new one.
    EntryReader localEntryReader = new EntryReader();
    for (int i = 0; i < arrayOfEntry.length; i++) {
      arrayOfEntry[i] = ((Entry)localEntryReader.read(paramBinaryReader));
    }
    return arrayOfEntry;
  }
  
  public static Item[] readItemArray(long paramLong, BinaryReader paramBinaryReader)
  {
    Item[] arrayOfItem = new Item[(int)(0xFFFFFFFFL & paramLong)];
    ItemReader localItemReader = new ItemReader();
    for (int i = 0; i < arrayOfItem.length; i++) {
      arrayOfItem[i] = ((Item)localItemReader.read(paramBinaryReader));
    }
    return arrayOfItem;
  }
  
  public static Element[] readElementArray(long paramLong, BinaryReader paramBinaryReader)
  {
    Element[] arrayOfElement = new Element[(int)(0xFFFFFFFFL & paramLong)];
    ElementReader localElementReader = new ElementReader();
    for (int i = 0; i < arrayOfElement.length; i++) {
      arrayOfElement[i] = ((Element)localElementReader.read(paramBinaryReader));
    }
    return arrayOfElement;
  }
  
  /**
   * Widening through the mask and then narrowing in the long overload gives back the same int: 3
   * becomes 3L and then 3, and -1 becomes 4294967295 and then -1 again.
   */
  public static Element[] readElementArray(int paramInt, BinaryReader paramBinaryReader)
  {
    return readElementArray(0xFFFFFFFFL & paramInt, paramBinaryReader);
  }
}
