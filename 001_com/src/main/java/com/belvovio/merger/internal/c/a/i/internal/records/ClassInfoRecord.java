package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.psd.links.DataWriter;

/**
 Represents the Class ID information.
  
*/
public final class ClassInfoRecord extends ResourceBlock
{
	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x72656C65;
	private PropertyName classId;
	private String className;
	private int version;

	/** 
 Initializes a new instance of the <see cref="ClassInfoRecord"/> class.
 
 @param name The resource name.
 @param classId The class ID.
*/
	public ClassInfoRecord(PropertyName name, PropertyName classId)
	{
		// The base class receives the resource name, and classId is checked only after that call.
		super(name);

		if (classId == null)
			throw new ArgumentNullException("classID");

		// classId is never null after construction, so getSize and writeData can call it directly.
		this.classId = classId;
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
		// The class name is not set by the constructor and stays null until this setter is called.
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
		// This keeps classId non-null, which getSize and writeData depend on.
		if (value == null)
			throw new ArgumentNullException("value");

		classId = value;
	}

	/** 
 Gets or sets version.
 
*/
	public int getVersion()
	{
		return version;
	}
	public void setVersion(int value)
	{
		version = value;
	}

	/** 
 Gets the data size.
 
*/
	@Override
	public int getSize()
	{
		// The parts are summed in a different order than they are written, but the total is the
		// same: class name, class ID, then 4 bytes for the version.
		return getDataSize() + classId.getLength() + DataWriter.getStringSize(className) + 4;
	}

	/** 
 Writes the class info data.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		// Write order is signature, class name, class ID, version. getSize must count each of
		// these parts.
		container.write(ByteConverter.getInt32Bytes(ClassInfoRecord.SIGNATURE));
		DataWriter.writeString(container, this.className);
		this.classId.write(container);
		container.write(ByteConverter.getInt32Bytes(this.version));
	}
}
