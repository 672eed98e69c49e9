package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.psd.links.DataWriter;

/**
 Represents the string block.
  
*/
public final class StringRecord extends ResourceBlock
{
	/**
	 * This gives the same result as the two-argument constructor.
	 */
	public static StringRecord create(PropertyName key, String value)
	{
		StringRecord sb = new StringRecord(key);
		sb.value = value;
		return sb;
	}

	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x54455854;
	private String value;

	public StringRecord(PropertyName name)
	{
		super(name);
	}
	public StringRecord(PropertyName name, String value)
	{
		super(name);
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
 Gets or sets the value.
 
*/
	public String getValue()
	{
		return value;
	}
	/**
	 * A null value is stored as given and passed to DataWriter unchanged.
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/** 
 Gets the size of data block.
 
*/
	@Override
	public int getSize()
	{
		// getSize and writeData must use the same value, because the string size is computed from
		// it.
		return getDataSize() + DataWriter.getStringSize(getValue());
	}

	/** 
 Writes the string data.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		container.write(ByteConverter.getInt32Bytes(SIGNATURE));
		DataWriter.writeString(container, getValue());
	}
}
