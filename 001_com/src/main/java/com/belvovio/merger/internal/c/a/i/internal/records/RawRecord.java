/*
 * Holds a resource block whose signature is chosen by the caller and whose payload is an opaque
 * byte array, written after the signature with no length prefix.
 */
package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;

public final class RawRecord extends ResourceBlock
{
	private final int signature;
	private byte[] data;

	public RawRecord(PropertyName name, int signature)
	{
		super(name);
		this.signature = signature;
	}

	@Override
	public int getSignature()
	{
		return signature;
	}

	public byte[] getData()
	{
		return data;
	}
	public void setData(byte[] value)
	{
		data = value;
	}

	@Override
	public int getSize()
	{
		// Null data adds nothing; with no four-byte length word to count, a 10-byte array adds
		// exactly 10 to getDataSize().
		int size = getDataSize();

		if (data != null)
		{
			size += data.length;
		}

		return size;
	}

	@Override
	protected void writeData(StreamContainer container)
	{
		container.write(ByteConverter.getInt32Bytes(signature));
		// With null data only the signature is written, which matches getSize counting no payload
		// bytes.
		if (data != null)
		{
			container.write(data);
		}
	}
}
