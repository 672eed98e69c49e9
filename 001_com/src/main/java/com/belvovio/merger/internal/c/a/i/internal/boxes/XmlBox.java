/*
 * Keeps an XMP packet in a UUID box. Parsed payloads are decoded as UTF-8 after the 16 UUID bytes
 * and read into a packet; on output the packet is serialized again behind the UUID. getData
 * returns bytes rebuilt from the packet field, not the stored user-data array. Any change to the
 * packet therefore shows up the next time the box is written.
 */
package com.belvovio.merger.internal.c.a.i.internal.boxes;

import com.belvovio.merger.internal.shaded.lib.imaging.internal.decoding.Jpeg2000Constants;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.lang.DateTimeInfo;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.lang.Guid2;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.text.TextEncoder;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.xmpparser.XmpPacketReader;
import com.belvovio.merger.internal.shaded.lib.imaging.xmp.XmpHeaderPi;
import com.belvovio.merger.internal.shaded.lib.imaging.xmp.XmpMeta;
import com.belvovio.merger.internal.shaded.lib.imaging.xmp.XmpPacketWrapper;
import com.belvovio.merger.internal.shaded.lib.imaging.xmp.XmpTrailerPi;
import com.belvovio.merger.internal.shaded.lib.imaging.xmp.schemas.xmpbaseschema.XmpBasicPackage;

public class XmlBox
  extends UuidBox
{
  private XmpPacketWrapper xmpPacket;
  
  public XmlBox()
  {
    this(null);
    setXmpPacket((XmpPacketWrapper)null);
  }
  
  public XmlBox(XmpPacketWrapper packet)
  {
    // The constant is passed as the payload, so its first 16 bytes become the UUID.
    super(1970628964, Jpeg2000Constants.xmpUuid);
    setXmpPacket(packet);
  }
  
  public XmlBox(int boxType, byte[] data)
  {
    super(boxType, data);
    String xmpPacket = TextEncoder.getUtf8().getString(this.userData, 0, this.userData.length);
    // If the reader yields null, setXmpPacket substitutes a fresh default packet.
    setXmpPacket(new XmpPacketReader(xmpPacket, false).read());
  }
  
  public XmpPacketWrapper getXmpPacket()
  {
    return this.xmpPacket;
  }
  
  public void setXmpPacket(XmpPacketWrapper value)
  {
    XmpPacketWrapper xmp = value;
    // A null value produces a default packet with a new GUID string in its header and an empty
    // meta. It also gets a basic package whose create and modify dates are the same current
    // instant.
    if (xmp == null)
    {
      XmpHeaderPi pi = new XmpHeaderPi(Guid2.newGuid().toString());
      XmpTrailerPi tr = new XmpTrailerPi(true);
      XmpMeta meta = new XmpMeta();
      xmp = new XmpPacketWrapper(pi, tr, meta);
      
      XmpBasicPackage xmpBasicPackage = new XmpBasicPackage();
      DateTimeInfo dateTime = DateTimeInfo.getNow();
      xmpBasicPackage.setCreateDate(dateTime);
      xmpBasicPackage.setModifyDate(dateTime);
      xmp.addPackage(xmpBasicPackage);
    }
    this.xmpPacket = xmp;
  }
  
  @Override
  public byte[] getUserData()
  {
    String xmlContent = this.xmpPacket.toXmlString();
    byte[] xmlUserData = TextEncoder.getUtf8().getBytes(xmlContent);
    // A 500-byte UTF-8 XML string gives a 516-byte array, with the UUID bytes first and then the
    // XML.
    byte[] newUserData = new byte[16 + xmlUserData.length];
    System.arraycopy(getUuid().toByteArray(), 0, newUserData, 0, 16);
    System.arraycopy(xmlUserData, 0, newUserData, 16, xmlUserData.length);
    return newUserData;
  }
  
  @Override
  public void setUserData(byte[] value)
  {
    // The value must hold at least 16 bytes; a shorter array makes System.arraycopy throw.
    byte[] data = value;
    int uuidSize = 16;
    
    byte[] uuidBytes = new byte[uuidSize];
    System.arraycopy(data, 0, uuidBytes, 0, uuidBytes.length);
    copyUuidTo(new Guid2(uuidBytes));
    this.userData = new byte[data.length - uuidBytes.length];
    System.arraycopy(data, uuidBytes.length, this.userData, 0, this.userData.length);
    
    String xmpPacket = TextEncoder.getUtf8().getString(this.userData, 0, this.userData.length);
    setXmpPacket(new XmpPacketReader(xmpPacket, false).read());
  }
  
  @Override
  protected byte[] getData()
  {
    return getUserData();
  }
}
