/*
 * Models a colour box whose payload holds a method byte, two bytes written as zero, and then
 * either a four-byte enumerated colour space or an ICC profile. Constructors and setters keep the
 * payload, the method number and the colour space or profile stream in step. The enumerated form
 * uses method 1, while the ICC form uses method 2 and marks the colour space unknown. The static
 * builders produce the payload that DataBox hands to Box.write.
 */
package com.belvovio.merger.internal.c.a.i.internal.boxes;

import com.belvovio.merger.internal.shaded.lib.imaging.coreexceptions.imageformats.Jpeg2000Exception;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.binary.EndianBinaryWriter;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.binary.EndianBitConverter;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.shaded.lib.imaging.system.Enum;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public class ColourBox
  extends DataBox
{
  private Stream stream;
  private int method;
  private int colorSpace = ColorSpaceEnum.sRgb;
  
  public ColourBox()
  {
    this(ColorSpaceEnum.sRgb);
  }
  
  public ColourBox(Stream iccProfileStream)
  {
    // The type code passed here equals BoxType.colour. The profile bytes have already been read
    // into the payload, and the stream field also keeps the caller's stream.
    super(1668246642, buildIccData(iccProfileStream));
    this.stream = iccProfileStream;
    this.method = 2;
    this.colorSpace = ColorSpaceEnum.unknown;
  }
  
  public ColourBox(int colorSpace)
  {
    // For sRgb (16) the payload becomes the 7 bytes 1, 0, 0, 0, 0, 0, 16.
    super(1668246642, buildEnumData(colorSpace));
    this.colorSpace = colorSpace;
    this.method = 1;
  }
  
  public ColourBox(int boxType, byte[] boxData)
  {
    super(boxType, boxData);
    // Seven bytes is the smallest accepted payload: three header bytes plus a four-byte colour
    // space.
    if (this.data.length < 7) {
      throw new Jpeg2000Exception(StringFormatter.format("Invalid length of box data {0}", new Object[] {Integer.valueOf(this.data.length) }));
    }
    this.method = (this.data[0] & 0xFF);
    switch (this.method)
    {
    case 1: 
      this.colorSpace = ((int)(ByteConverter.toUInt32(this.data, 3) & 0xFFFFFFFF));
      break;
    case 2: 
      // The profile stream covers the payload from offset 3 onward, skipping the three header
      // bytes.
      this.stream = new MemoryStream(this.data, 3, this.data.length - 3);
      this.colorSpace = ColorSpaceEnum.unknown;
      break;
    default: 
      throw new Jpeg2000Exception(StringFormatter.format("Invalid method identifier value {0}", new Object[] {Integer.valueOf(this.method) }));
    }
  }
  
  public Stream getStream()
  {
    return this.stream;
  }
  
  public void setStream(Stream value)
  {
    this.stream = value;
    // A null or empty stream only replaces the field. The payload, method and colour space stay as
    // they were.
    if ((this.stream != null) && (this.stream.getLength() > 0L))
    {
      this.data = buildIccData(this.stream);
      this.method = 2;
      this.colorSpace = ColorSpaceEnum.unknown;
    }
  }
  
  public int getColorSpace()
  {
    return this.colorSpace;
  }
  
  public void setColorSpace(int value)
  {
    this.colorSpace = value;
    // Setting unknown only updates the field and leaves the previous payload in place, because
    // buildEnumData refuses unknown.
    if (this.colorSpace != ColorSpaceEnum.unknown)
    {
      this.data = buildEnumData(this.colorSpace);
      this.method = 1;
      this.stream = null;
    }
  }
  
  public static byte[] buildIccData(Stream iccProfile)
  {
    if (iccProfile == null) {
      throw new ArgumentNullException("iccProfile");
    }
    if (iccProfile.getLength() <= 0L) {
      throw new Jpeg2000Exception(StringFormatter.format("Invalid ICC profile length {0}", new Object[] {Long.valueOf(iccProfile.getLength())}));
    }
    byte[] iccHeader = new byte[] { 2, 0, 0 };
    
    // The profile is read from the stream's current position, and its length is cast to int. A
    // 100-byte profile yields a 103-byte payload that starts with 2.
    byte[] data = new byte[(int)iccProfile.getLength()];
    iccProfile.read(data, 0, data.length);
    
    byte[] iccBoxData = new byte[(int)(iccHeader.length + iccProfile.getLength())];
    System.arraycopy(iccHeader, 0, iccBoxData, 0, iccHeader.length);
    System.arraycopy(data, 0, iccBoxData, iccHeader.length, data.length);
    
    return iccBoxData;
  }
  
  public static byte[] buildEnumData(int colorSpace)
  {
    if (colorSpace == ColorSpaceEnum.unknown) {
      throw new Jpeg2000Exception(StringFormatter.format("Invalid color space {0}", new Object[] {Integer.valueOf(colorSpace) }));
    }
    byte[] enumHeader = new byte[] { 1, 0, 0 };
    MemoryStream stream = new MemoryStream();
    try
    {
      stream.write(enumHeader, 0, enumHeader.length);
      EndianBinaryWriter w = new EndianBinaryWriter(EndianBitConverter.getBigEndian(), stream, true);
      try
      {
        w.writeUInt32(colorSpace);
      }
      finally
      {
        w.close();
      }
      // The array is taken while the memory stream is still open. The outer finally closes the
      // stream only after this value is computed.
      return stream.toArray();
    }
    finally
    {
      stream.close();
    }
  }
  
  /**
   * Names the colour space numbers used in the enumerated form. Unknown (0) marks a box that
   * carries an ICC profile instead.
   */
  static final class ColorSpaceEnum
    extends Enum
  {
    public static final int sRgb = 16;
    public static final int monochrome = 17;
    public static final int yCbCr = 22;
    public static final int unknown = 0;
    
    private ColorSpaceEnum() {}
    
    private static final class ColorSpaceNames
      extends Enum.SimpleEnum
    {
      ColorSpaceNames()
      {
        super(ColorSpaceEnum.class, Integer.class);
        addConstant("SRgb", 16L);
        addConstant("Monochrome", 17L);
        addConstant("YCbCr", 22L);
        addConstant("Unknown", 0L);
      }
    }
    
    static
    {
      register(new ColorSpaceNames());
    }
  }
  
  /**
   * Its numbers match those the constructors store in the method field.
   */
  static final class ColourMethodEnum
    extends Enum
  {
    public static final int enumerated = 1;
    public static final int iccProfile = 2;
    public static final int unknown = 0;
    
    private ColourMethodEnum() {}
    
    private static final class ColourMethodNames
      extends Enum.SimpleEnum
    {
      ColourMethodNames()
      {
        super(ColourMethodEnum.class, Integer.class);
        addConstant("Ecs", 1L);
        addConstant("Icp", 2L);
        addConstant("Unknown", 0L);
      }
    }
    
    static
    {
      register(new ColourMethodNames());
    }
  }
}
