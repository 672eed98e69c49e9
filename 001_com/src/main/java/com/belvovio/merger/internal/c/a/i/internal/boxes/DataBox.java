/*
 * Stores a box's type code and payload array directly, supplying the accessors that Box.write
 * uses.
 */
package com.belvovio.merger.internal.c.a.i.internal.boxes;

import com.belvovio.merger.internal.shaded.lib.imaging.internal.Exceptions.ArgumentNullException;

public class DataBox
  extends Box
{
  private int type;
  protected byte[] data;
  
  public DataBox(int boxType, byte[] boxData)
  {
    if (boxData == null) {
      throw new ArgumentNullException("boxData");
    }
    this.type = boxType;
    // The payload is copied, so later edits to the caller's array do not change the box.
    this.data = new byte[boxData.length];
    System.arraycopy(boxData, 0, this.data, 0, boxData.length);
  }
  
  public DataBox(int boxType)
  {
    // Leaves data null, for subclasses that produce their payload another way.
    this.type = boxType;
  }
  
  @Override
  protected int getType()
  {
    return this.type;
  }
  
  @Override
  protected void setType(int value)
  {
    this.type = value;
  }
  
  @Override
  protected byte[] getData()
  {
    return this.data;
  }
}
