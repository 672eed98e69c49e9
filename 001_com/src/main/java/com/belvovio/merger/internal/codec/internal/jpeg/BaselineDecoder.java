/*
 * Decodes Huffman-coded values, each a bit count followed by that many extra bits. startScan fills
 * a slot for each scan component with the first table whose id equals the component's DC table id,
 * keyed by that id, and resets the bit state. decodeDcFirst and decodeAcFirst then read values
 * through decodeSymbol, which shares workBuffer across calls, so startScan must come first.
 * decodeScan always throws.
 */
package com.belvovio.merger.internal.codec.internal.jpeg;

import com.belvovio.merger.internal.codec.imaging.core.exceptions.NotSupportedException;
import com.belvovio.merger.internal.codec.imaging.core.internal.helpers.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.DecoderContext;
import com.belvovio.merger.internal.c.a.s.internal.sv.HuffmanTable;
import com.belvovio.merger.internal.c.a.s.internal.sv.ScanComponents;
import com.belvovio.merger.internal.codec.imaging.core.ms.System.IDisposable;

import java.util.Iterator;

public class BaselineDecoder extends ScanDecoderBase {

  /**
   * Slots keyed by the unsigned DC table id; empty until startScan fills them.
   */
  private final HuffmanTable[] huffmanTables;

  private ScanDecoderBase.DecodeState workBuffer;

  public BaselineDecoder(
      DecoderContext context) {
    super(context);
    this.workBuffer = new ScanDecoderBase.DecodeState();
    this.huffmanTables = new HuffmanTable[10];
    this.workBuffer = new ScanDecoderBase.DecodeState();
  }

  @Override
  public int decodeScan(short[][] rawData) {
    throw new NotSupportedException();
  }

  /**
   * Prepare all needed data
   */
  @Override
  public void startScan() {
    for (int ind = 0; ind < this.context.getScan().getCount(); ind++) {
      int compIndex = this.getContext().getScan().getIndexes()[ind];
      ComponentInfo comp = this.context.getComponents()[compIndex];

      // take the first table whose id matches the component's DC table id
      Iterator<HuffmanTable> iterator = context.getHuffmanTables().getValues().iterator();
      try {
        while (iterator.hasNext()) {
          HuffmanTable table = iterator.next();
          if (table.getId() == comp.getDcTableId()) {
            this.huffmanTables[comp.getDcTableId() & 0xFF] = table;
            break;
          }
        }
      } finally {
        // Disposes the iterator only when it implements IDisposable.
        if (ObjectConverter.is(iterator, IDisposable.class)) {
          ((IDisposable) iterator).dispose();
        }
      }
    }
    // A fresh state for each scan keeps leftover bits from an earlier scan from being read.
    this.workBuffer = new ScanDecoderBase.DecodeState();
  }

  /**
   * Always uses the table of component 0, whatever the scan lists, and writes only block[0].
   */
  public final boolean decodeDcFirst(short[] block) {
    ComponentInfo comp = context.getComponents()[0];
    return decodeSymbol(block, huffmanTables[comp.getDcTableId() & 0xFF]);
  }

  /**
   * Writes one value per scan component into block[ind], each read with that component's DC table;
   * on a failure it returns false, and entries already decoded stay written.
   */
  public final boolean decodeAcFirst(short[] block) {
    ScanComponents scan = this.context.getScan();

    for (int ind = 0; ind < scan.getCount(); ind++) {
      int compIndex = scan.getIndexes()[ind];
      ComponentInfo comp = this.context.getComponents()[compIndex];
      boolean failed;
      short value;
      short[] valueBox = new short[]{0};
      failed = !decodeSymbol(valueBox, huffmanTables[comp.getDcTableId() & 0xFF]);
      value = valueBox[0];

      if (failed) {
        return false;
      }
      block[ind] = value;
    }
    return true;
  }

  private boolean decodeSymbol(short[] block, HuffmanTable table) {
    boolean failed;
    int bits;
    int[] bitBox = new int[]{0};
    // The base-class readers take the state in a one-element array, so the result is copied back
    // into workBuffer after each call.
    ScanDecoderBase.DecodeState[] workBufferBox = new ScanDecoderBase.DecodeState[]{this.workBuffer};
    failed = !decodeHuffman(table, bitBox, workBufferBox);
    bits = bitBox[0];
    workBufferBox[0].copyTo(this.workBuffer);
    if (failed) {
      return false;
    }

    int symbolValue = bits;

    // A count of zero means value 0 with no extra bits; a count of 3 reads three more bits, which
    // extend combines with the count.
    if (symbolValue != 0) {
      workBufferBox[0] = this.workBuffer;
      failed = !ensureBits(symbolValue, workBufferBox);
      workBufferBox[0].copyTo(this.workBuffer);
      if (failed) {
        return false;
      }

      workBufferBox[0] = this.workBuffer;
      bits = readBits(symbolValue, workBufferBox);
      workBufferBox[0].copyTo(this.workBuffer);
      symbolValue = ScanDecoderBase.extend(bits, symbolValue);
    }

    block[0] = (short) symbolValue;
    return true;
  }
}
