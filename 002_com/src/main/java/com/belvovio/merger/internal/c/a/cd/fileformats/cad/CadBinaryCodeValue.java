/*
 * Specialises CadCodeValue for binary payloads. The boolean and numeric getters decode from the
 * stored byte array at offset 0 instead of parsing the string value.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.internal.F.ArrayCopier;
import com.belvovio.merger.internal.c.a.cd.internal.F.ByteConverter;

@SuppressWarnings("unchecked")
public final class CadBinaryCodeValue extends CadCodeValue
{

	private byte[] binaryData;

	public CadBinaryCodeValue(int dataType, int code, byte[] binaryData, int length)
	{
		super(dataType, code, null);
		// Allocates exactly length bytes and copies that many from the start of the caller's
		// array, so the stored data is a separate array from the caller's.
		this.binaryData = new byte[length];
		ArrayCopier.copy(Array2.wrap(binaryData), 0, Array2.wrap(this.binaryData), 0, length);
	}

	public CadBinaryCodeValue(int dataType, int code, String binaryData)
	{
		super(dataType, code, binaryData);
		// Only the base string is kept, so getBinaryData returns null for values built this way.
		this.binaryData = null;
	}

	@Override
	public byte[] getBinaryData()
	{
		return binaryData;
	}

	@Override
	public boolean getBoolValue()
	{
		// Any nonzero first byte gives true; for example 0x01 and 0x80 (128 after masking) are
		// true, and 0x00 is false.
		return (this.binaryData[0] & 0xFF) != 0;
	}

	@Override
	public short getShortValue()
	{
		return (short) ByteConverter.toShort(binaryData, 0);
	}

	@Override
	public int getIntValue()
	{
		return ByteConverter.toInt(binaryData, 0);
	}

	@Override
	public long getLongValue()
	{
		return ByteConverter.toLong(binaryData, 0);
	}

	@Override
	public double getDoubleValue()
	{
		return ByteConverter.toDouble(binaryData, 0);
	}
}
