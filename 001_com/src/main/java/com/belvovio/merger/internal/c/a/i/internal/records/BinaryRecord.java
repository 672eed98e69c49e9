package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;

/**
 Represents the binary block.
  
*/
public final class BinaryRecord extends ResourceBlock
{
	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x74647461;
	private byte[] data;

	public BinaryRecord(PropertyName name)
	{
		super(name);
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
 Gets or sets the data.
 
*/
	public byte[] getData()
	{
		return data;
	}
	public void setData(byte[] value)
	{
		data = value;
	}

	/** 
 Gets the size of data block.
 
*/
	@Override
	public int getSize()
	{
		// The 4 bytes are the length prefix, which is always written. Example: 10 data bytes gives
		// getDataSize() + 14.
		int size = getDataSize() + 4;

		if (getData() != null)
		{
			size += getData().length;
		}

		return size;
	}

	/** 
 Writes data to the given stream.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		container.write(ByteConverter.getInt32Bytes(BinaryRecord.SIGNATURE));

		// With null data, four zero bytes are written as the length and nothing follows. This
		// matches the 4 bytes getSize counts when data is null.
		if (getData() != null)
		{
			container.write(ByteConverter.getInt32Bytes(getData().length));
			container.write(getData());
		}
		else
		{
			container.write(new byte[4]);
		}
	}
}
