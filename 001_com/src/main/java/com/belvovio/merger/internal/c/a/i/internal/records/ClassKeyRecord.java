package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.psd.links.DataWriter;

/**
 Represents the Class ID Key information.
  
*/
public final class ClassKeyRecord extends ResourceBlock
{
	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x70726F70;
	private PropertyName classId;
	private PropertyName keyId;
	private String className;

	/** 
 Initializes a new instance of the <see cref="ClassKeyRecord"/> class.
 
 @param name The resource name.
 @param classId The class ID.
 @param keyId The class key ID.
*/
	public ClassKeyRecord(PropertyName name, PropertyName classId, PropertyName keyId)
	{
		super(name);

		// Both IDs are required, so getSize and writeData can use them without a null check.
		if (classId == null)
			throw new ArgumentNullException("classID");
		if (keyId == null)
			throw new ArgumentNullException("keyID");

		this.classId = classId;
		this.keyId = keyId;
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
 Gets or sets the class name.
 
*/
	public String getClassName()
	{
		return className;
	}
	public void setClassName(String value)
	{
		// The class name may stay null, because the constructor never sets it.
		className = value;
	}

	/** 
 Gets or sets the class identifier.
 
*/
	public PropertyName getClassId()
	{
		return classId;
	}
	public void setClassId(PropertyName value)
	{
		// This setter and setKeyId keep both IDs non-null for getSize and writeData.
		if (value == null)
			throw new ArgumentNullException("value");

		classId = value;
	}

	/** 
 Gets or sets the key identifier.
 
*/
	public PropertyName getKeyId()
	{
		return keyId;
	}
	public void setKeyId(PropertyName value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		keyId = value;
	}

	/** 
 Gets the data size.
 
*/
	@Override
	public int getSize()
	{
		// There is no trailing version here, so unlike ClassInfoRecord no extra 4 bytes are added.
		return getDataSize() + DataWriter.getStringSize(className) + classId.getLength() + keyId.getLength();
	}

	/** 
 Writes the class key data.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		// Write order is signature, class name, class ID, key ID. Change getSize if this order or
		// set of parts changes.
		container.write(ByteConverter.getInt32Bytes(ClassKeyRecord.SIGNATURE));
		DataWriter.writeString(container, this.className);
		this.classId.write(container);
		this.keyId.write(container);
	}
}
