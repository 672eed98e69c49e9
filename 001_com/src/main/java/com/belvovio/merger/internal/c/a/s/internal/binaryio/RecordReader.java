/*
 * Base for record parsers: a shared static step reads an 8-byte header into the first Segment, and
 * each concrete reader implements the abstract parse. readRecord notes where the header starts,
 * then reads a length and a type code in that order, and leaves the stream just past the header.
 * Only element 0 of the segment array is touched.
 */
package com.belvovio.merger.internal.c.a.s.internal.binaryio;

import com.belvovio.merger.internal.c.a.s.internal.convert.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.io.BinaryReader;
import com.belvovio.merger.internal.c.a.s.internal.io.IccProfile;
import com.belvovio.merger.internal.c.a.s.internal.attributes.AttributeType;
import com.belvovio.merger.internal.c.a.s.internal.segments.Segment;
import com.belvovio.merger.internal.c.a.s.ms.System.Enums;

public abstract class RecordReader
{
  // Reads the record header; returns false when the type is not a defined AttributeType
  public static boolean readRecord(Segment[] paramArrayOfSegment, IccProfile paramStream)
  {
    boolean bool = true;
    BinaryReader localBinaryReader = new BinaryReader(paramStream);
    // The offset is taken before anything is read, so it marks the start of the header and not the
    // start of its body.
    paramArrayOfSegment[0].setOffset(0xFFFFFFFFL & paramStream.getPosition());
    long l = localBinaryReader.readUInt32();
    int i = localBinaryReader.readInt32();
    if (Enums.isDefined(ObjectConverter.toType(AttributeType.class), i)) {
      paramArrayOfSegment[0].setType(0xFFFF & i);
    } else {
      bool = false;
    }
    paramArrayOfSegment[0].setLength(l);
    return bool;
  }
  
  public abstract boolean parse(Segment[] paramArrayOfSegment, IccProfile paramStream);
}
