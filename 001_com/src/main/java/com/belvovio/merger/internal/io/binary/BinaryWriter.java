/*
 * Encodes primitive values into a java.io.OutputStream, writing the mirror image of what
 * BinaryReader decodes. Each value is written into one reused 8-byte scratch array by the
 * EndianConverter, then exactly its width is written out. The array methods repeat that step per
 * element, so each element becomes its own small write to the stream. Nothing here flushes or
 * closes the stream; that stays with whoever owns it.
 */
package com.belvovio.merger.internal.io.binary;

import com.belvovio.merger.internal.common.runtime.framework.internal.conversion.endian.EndianConverter;

import java.io.IOException;
import java.io.OutputStream;

public class BinaryWriter
{
	private OutputStream stream;
	private EndianConverter converter;
	/**
	 * Eight bytes holds the widest value encoded. Each write overwrites this shared array, so
	 * calls on one instance must not overlap.
	 */
	private byte[] buffer = new byte[8];

	public BinaryWriter(OutputStream stream)
	{
		this.stream = stream;
		this.converter = EndianConverter.getDefault();
	}

	public BinaryWriter(OutputStream stream, EndianConverter converter)
	{
		this.stream = stream;
		this.converter = converter;
	}

	public void writeByte(byte value) throws IOException
	{
		// OutputStream.write(int) sends the low 8 bits, so a negative byte such as -56 goes out as
		// 200.
		this.stream.write(value);
	}

	public void writeInt16(short value) throws IOException
	{
		this.converter.putInt16(value, buffer, 0);
		// Exactly 2 bytes leave, whatever bytes 2 to 7 of the scratch array hold from earlier
		// calls.
		stream.write(buffer, 0, 2);
	}

	public void writeUInt16(int value) throws IOException
	{
		this.converter.putUInt16(value, buffer, 0);
		stream.write(buffer, 0, 2);
	}

	public void writeInt32(int value) throws IOException
	{
		this.converter.putInt32(value, buffer, 0);
		stream.write(buffer, 0, 4);
	}

	public void writeChar(char value) throws IOException
	{
		this.converter.putChar(value, buffer, 0);
		stream.write(buffer, 0, 2);
	}

	public void writeUInt32(long value) throws IOException
	{
		this.converter.putUInt32(value, buffer, 0);
		stream.write(buffer, 0, 4);
	}

	public void writeInt64(long value) throws IOException
	{
		this.converter.putInt64(value, buffer, 0);
		stream.write(buffer, 0, 8);
	}

	public void writeUInt64(long value) throws IOException
	{
		this.converter.putUInt64(value, buffer, 0);
		stream.write(buffer, 0, 8);
	}

	public void writeSingle(float value) throws IOException
	{
		this.converter.putSingle(value, buffer, 0);
		stream.write(buffer, 0, 4);
	}

	public void writeDouble(double value) throws IOException
	{
		this.converter.putDouble(value, buffer, 0);
		stream.write(buffer, 0, 8);
	}

	public void writeBytes(byte[] buffer, int offset, int count) throws IOException
	{
		// Raw bytes pass through unchanged, with no byte-order conversion.
		this.stream.write(buffer, offset, count);
	}

	public void writeInt16Array(short[] buffer, int offset, int count) throws IOException
	{
		// A count of zero or less writes nothing. The range is not checked first, so a range past
		// the array's end writes the earlier elements before the index exception, and those bytes
		// stay in the stream.
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putInt16(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 2);
		}
	}

	public void writeUInt16Array(int[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putUInt16(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 2);
		}
	}

	public void writeInt32Array(int[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putInt32(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 4);
		}
	}

	public void writeCharArray(char[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putChar(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 2);
		}
	}

	public void writeUInt32Array(long[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putUInt32(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 4);
		}
	}

	public void writeInt64Array(long[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putInt64(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 8);
		}
	}

	public void writeUInt64Array(long[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putUInt64(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 8);
		}
	}

	public void writeSingleArray(float[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putSingle(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 4);
		}
	}

	public void writeDoubleArray(double[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putDouble(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 8);
		}
	}
}
