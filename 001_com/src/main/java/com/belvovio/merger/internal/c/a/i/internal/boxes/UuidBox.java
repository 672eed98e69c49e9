/*
 * Splits a box payload into a 16-byte UUID, kept as a Guid2, and the remaining user-data bytes.
 */
package com.belvovio.merger.internal.c.a.i.internal.boxes;

import com.belvovio.merger.internal.shaded.lib.imaging.coreexceptions.imageformats.Jpeg2000Exception;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.lang.Guid2;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.lang.StringFormatter;

public class UuidBox
  extends DataBox
{
  private final Guid2 uuid;
  protected byte[] userData;
  
  public UuidBox(int boxType, byte[] data)
  {
    super(boxType);
    if (data == null) {
      throw new ArgumentNullException("boxData");
    }
    int uuidSize = 16;
    // A 40-byte payload gives a 16-byte UUID and 24 user-data bytes. A payload of exactly 16 bytes
    // gives empty user data.
    if (data.length < uuidSize) {
      throw new Jpeg2000Exception(StringFormatter.format("Invalid UUID box contents length = {0}", new Object[] {Integer.valueOf(data.length) }));
    }
    byte[] uuidBytes = new byte[uuidSize];
    System.arraycopy(data, 0, uuidBytes, 0, uuidBytes.length);
    this.uuid = new Guid2(uuidBytes);
    
    this.userData = new byte[data.length - uuidBytes.length];
    System.arraycopy(data, uuidBytes.length, this.userData, 0, this.userData.length);
  }
  
  public Guid2 getUuid()
  {
    if (this.uuid != null) {
      return this.uuid.copy();
    }
    throw new Jpeg2000Exception("There is no UUID value");
  }
  
  public void copyUuidTo(Guid2 destGuid)
  {
    // Calls copyTo on the given Guid2, with this box's uuid as the argument. XmlBox.setUserData
    // passes it a Guid2 built from the first 16 bytes of new data.
    destGuid.copyTo(this.uuid);
  }
  
  public byte[] getUserData()
  {
    return this.userData;
  }
  
  public void setUserData(byte[] value)
  {
    // Stores the array as given, with no copy and no null check.
    this.userData = value;
  }
}
