/*
 * Serializes a box as a big-endian header followed by its payload. Subclasses supply the type code
 * and the payload bytes through the abstract accessors, and write puts the header and then the
 * payload on the stream in that order.
 */
package com.belvovio.merger.internal.c.a.i.internal.boxes;

import com.belvovio.merger.internal.shaded.lib.imaging.internal.binary.EndianBinaryWriter;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.binary.EndianBitConverter;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public abstract class Box
{
  protected abstract int getType();
  
  protected abstract void setType(int value);
  
  /**
   * The counted size includes the 8 header bytes. A 100-byte payload gives size 108, so the output
   * is the length 108, then the type, then the 100 payload bytes.
   */
  public void write(Stream stream, boolean lastBox)
  {
    byte[] data = getData();
    long size = 8L + data.length;
    long isize;
    if (size <= 4294967296L)
    {
      // A last box gets length 0 in its header instead of its size.
      isize = lastBox ? 0L : (size & 0xFFFFFFFFL);
      
      EndianBinaryWriter w = new EndianBinaryWriter(EndianBitConverter.getBigEndian(), stream, false);
      try
      {
        w.writeUInt32(isize);
        w.writeInt32(getType());
      }
      finally
      {
        w.dispose();
      }
    }
    else
    {
      isize = lastBox ? 0L : (size & 0xFFFFFFFFL);
      
      EndianBinaryWriter w = new EndianBinaryWriter(EndianBitConverter.getBigEndian(), stream, false);
      try
      {
        if (lastBox)
        {
          w.writeUInt32(isize);
          w.writeInt32(getType());
        }
        else
        {
          // extended length header: a length field of 1 followed by a 64-bit length
          w.writeUInt32(1L);
          w.writeInt32(getType());
          w.writeInt64(isize);
        }
      }
      finally
      {
        w.dispose();
      }
    }
    stream.write(data, 0, data.length);
  }
  
  protected abstract byte[] getData();
}
