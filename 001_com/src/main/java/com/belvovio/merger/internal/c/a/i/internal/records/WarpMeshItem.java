package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;

/**
 Represents the distortion item.
  
*/
public final class WarpMeshItem extends ResourceBlock
{
	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x556E466C;
	private int kind;
	private double[] values;

	/** 
 Initializes a new instance of the <see cref="WarpMeshItem"/> class.
 
 @param name The resource name.
 @param kind The kind of value.
 @param values The values.
*/
	public WarpMeshItem(PropertyName name, int kind, double[] values)
	{
		super(name);

		// values is non-null from construction on, and setValues keeps it so.
		if (values == null)
			throw new ArgumentNullException("value");

		this.kind = kind;
		this.values = values;
	}

	/** 
 Gets or sets kind of data.
 
*/
	public int getKind()
	{
		return kind;
	}
	public void setKind(int value)
	{
		kind = value;
	}

	/** 
 Gets the value count.
 
*/
	public int getValueCount()
	{
		int count = 0;

		if (getValues() != null)
			count = getValues().length;

		return count;
	}

	/** 
 Gets or sets values.
 
*/
	public double[] getValues()
	{
		return values;
	}
	public void setValues(double[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		values = value;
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
		// The size is 4 bytes for the kind, 4 for the count and 8 per double. Example: 3 values
		// gives getDataSize() + 32.
		return getDataSize() + 4 + 4 + 8 * values.length;
	}

	/** 
 Writes the kind and the values.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		container.write(ByteConverter.getInt32Bytes(WarpMeshItem.SIGNATURE));
		container.write(ByteConverter.getInt32Bytes(this.kind));
		// The count written must equal the number of doubles that follow, because getSize counts 8
		// bytes for each.
		container.write(ByteConverter.getInt32Bytes(getValueCount()));

		if (this.values != null)
		{
			for (double v : this.values)
			{
				container.write(ByteConverter.getDoubleBytes(v));
			}
		}
	}
}
