package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;

/**
 Represents the distortion item.
  
*/
public final class WarpBoundItem extends ResourceBlock
{
	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x556E7446;
	private int valueType;
	private double value;

	/**
	 * Arguments here come in the order (valueType, value). The three-argument constructor takes
	 * them as (value, valueType).
	 */
	public static WarpBoundItem create(PropertyName name, int valueType, double value)
	{
		WarpBoundItem obj = new WarpBoundItem(name);
		obj.valueType = valueType;
		obj.value = value;
		return obj;
	}

	/** 
 Initializes a new instance of the <see cref="WarpBoundItem" /> class.
  
*/
	public WarpBoundItem(PropertyName name)
	{
		// This gives value 0 and type NONE. Note the constructor's argument order: the value comes
		// before the type.
		this(name, 0, WarpValueType.NONE);
	}

	/** 
 Initializes a new instance of the <see cref="WarpBoundItem" /> class.
 
 @param name The resource name.
 @param value The value.
*/
	public WarpBoundItem(PropertyName name, double value)
	{
		super(name);

		this.value = value;
		// Without an explicit type, the unit defaults to NONE.
		this.valueType = WarpValueType.NONE;
	}

	/** 
 Initializes a new instance of the <see cref="WarpBoundItem" /> class.
 
 @param name The resource name.
 @param value The value.
 @param valueType Type of the value.
*/
	public WarpBoundItem(PropertyName name, double value, int valueType)
	{
		super(name);

		this.value = value;
		this.valueType = valueType;
	}

	/** 
 Gets or sets value type.
 
*/
	public int getValueType()
	{
		return valueType;
	}
	public void setValueType(int value)
	{
		valueType = value;
	}

	/** 
 Gets or sets value.
 
*/
	public double getValue()
	{
		return value;
	}
	public void setValue(double value)
	{
		this.value = value;
	}

	/** 
 Gets the signature for this resource block.
 
*/
	@Override
	public int getSignature()
	{
		return SIGNATURE;
	}

	/** 
 Gets the data size.
 
*/
	@Override
	public int getSize()
	{
		// The size is fixed, whatever the value: 4 bytes for the type code and 8 for the double.
		int size = getDataSize();

		size += 4;
		size += 8;

		return size;
	}

	/** 
 Writes the value type and the value.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		container.write(ByteConverter.getInt32Bytes(WarpBoundItem.SIGNATURE));
		// Write order is signature, type code, value. getSize counts the last two.
		container.write(ByteConverter.getInt32Bytes(this.valueType));
		container.write(ByteConverter.getDoubleBytes(this.value));
	}
}
