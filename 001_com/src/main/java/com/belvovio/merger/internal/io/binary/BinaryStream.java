/*
 * Reads and writes primitive values over a Stream from the compat layer, so one object serves both
 * directions on the same stream. Every fixed-width value passes through one 8-byte scratch array:
 * reads fill it and decode it with the EndianConverter, and writes encode into it and then push 2,
 * 4 or 8 bytes. Reads and writes share that array and the stream's position, so they interleave
 * only as the underlying Stream allows. Read-side end detection uses the stream's position and
 * length rather than a marker, and array reads stop quietly once hasRemaining is false.
 */
package com.belvovio.merger.internal.io.binary;

import com.belvovio.merger.internal.common.runtime.framework.internal.Exceptions.IO.IOException;
import com.belvovio.merger.internal.common.runtime.framework.internal.conversion.endian.EndianConverter;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Arrays;

public class BinaryStream
{
	private Stream stream;
	private EndianConverter converter;
	/**
	 * This one array is shared by every read and write; each call overwrites it, so a value must
	 * be decoded or written before the next call, and the instance suits one caller at a time.
	 */
	private byte[] buffer = new byte[8];

	public BinaryStream(Stream stream)
	{
		this.stream = stream;
		this.converter = EndianConverter.getDefault();
	}

	public BinaryStream(Stream stream, EndianConverter converter)
	{
		this.stream = stream;
		this.converter = converter;
	}

	public byte readByte()
	{
		// The cast keeps only the low 8 bits of what the stream's readByte returns.
		return (byte)this.stream.readByte();
	}

	public short readInt16()
	{
		fillBuffer(2);
		return this.converter.toInt16(buffer, 0);
	}

	public int readUInt16()
	{
		fillBuffer(2);
		return this.converter.toUInt16(buffer, 0);
	}

	public char readChar()
	{
		fillBuffer(2);
		return this.converter.toChar(buffer, 0);
	}

	public int readInt32()
	{
		fillBuffer(4);
		return this.converter.toInt32(buffer, 0);
	}

	public long readUInt32()
	{
		fillBuffer(4);
		return this.converter.toUInt32(buffer, 0);
	}

	public long readInt64()
	{
		fillBuffer(8);
		return this.converter.toInt64(buffer, 0);
	}

	public long readUInt64()
	{
		fillBuffer(8);
		return this.converter.toUInt64(buffer, 0);
	}

	public float readSingle()
	{
		fillBuffer(4);
		return this.converter.toSingle(buffer, 0);
	}

	public double readDouble()
	{
		fillBuffer(8);
		return this.converter.toDouble(buffer, 0);
	}

	public void readBytes(byte[] buffer, int offset, int count)
	{
		// Either all count bytes land in the caller's array, an exception is thrown after a
		// partial read, or the array is cleared when nothing was read.
		this.readExactly(buffer, offset, count);
	}

	public void readInt16Array(short[] buffer, int offset, int count)
	{
		// hasRemaining is checked before each element. If 2 of 4 requested values remain, two are
		// stored and the loop ends, leaving the last two slots as they were; no count is returned.
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(2);
			buffer[offset] = this.converter.toInt16(this.buffer, 0);
		}
	}

	public void readUInt16Array(int[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(2);
			buffer[offset] = this.converter.toUInt16(this.buffer, 0);
		}
	}

	public void readInt32Array(int[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(4);
			buffer[offset] = this.converter.toInt32(this.buffer, 0);
		}
	}

	public void readCharArray(char[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(2);
			buffer[offset] = this.converter.toChar(this.buffer, 0);
		}
	}

	public void readUInt32Array(long[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(4);
			buffer[offset] = this.converter.toUInt32(this.buffer, 0);
		}
	}

	public void readInt64Array(long[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(8);
			buffer[offset] = this.converter.toInt64(this.buffer, 0);
		}
	}

	public void readUInt64Array(long[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(8);
			buffer[offset] = this.converter.toUInt64(this.buffer, 0);
		}
	}

	public void readSingleArray(float[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(4);
			buffer[offset] = this.converter.toSingle(this.buffer, 0);
		}
	}

	public void readDoubleArray(double[] buffer, int offset, int count)
	{
		for (int n = 0; (n < count) && this.hasRemaining(); n++, offset++)
		{
			this.fillBuffer(8);
			buffer[offset] = this.converter.toDouble(this.buffer, 0);
		}
	}

	public boolean hasRemaining()
	{
		// A stream positioned at or past its length has nothing left. This needs a Stream that can
		// report both position and length.
		return (this.stream.getPosition() < this.stream.getLength());
	}

	public void writeByte(byte value)
	{
		// The single byte goes through the scratch array because writes here take an array, an
		// offset and a count.
		buffer[0] = value;
		stream.write(buffer, 0, 1);
	}

	public void writeInt16(short value)
	{
		// Only the first 2 of the 8 scratch bytes are written; stale bytes beyond them from
		// earlier calls are never sent.
		this.converter.putInt16(value, buffer, 0);
		stream.write(buffer, 0, 2);
	}

	public void writeUInt16(int value)
	{
		this.converter.putUInt16(value, buffer, 0);
		stream.write(buffer, 0, 2);
	}

	public void writeInt32(int value)
	{
		this.converter.putInt32(value, buffer, 0);
		stream.write(buffer, 0, 4);
	}

	public void writeChar(char value)
	{
		this.converter.putChar(value, buffer, 0);
		stream.write(buffer, 0, 2);
	}

	public void writeUInt32(long value)
	{
		this.converter.putUInt32(value, buffer, 0);
		stream.write(buffer, 0, 4);
	}

	public void writeInt64(long value)
	{
		this.converter.putInt64(value, buffer, 0);
		stream.write(buffer, 0, 8);
	}

	public void writeUInt64(long value)
	{
		this.converter.putUInt64(value, buffer, 0);
		stream.write(buffer, 0, 8);
	}

	public void writeSingle(float value)
	{
		this.converter.putSingle(value, buffer, 0);
		stream.write(buffer, 0, 4);
	}

	public void writeDouble(double value)
	{
		this.converter.putDouble(value, buffer, 0);
		stream.write(buffer, 0, 8);
	}

	/**
	 * The bytes go straight to the stream with no conversion, so byte order does not apply to
	 * them.
	 */
	public void writeBytes(byte[] buffer, int offset, int count)
	{
		this.stream.write(buffer, offset, count);
	}

	public void writeInt16Array(short[] buffer, int offset, int count)
	{
		// No end or bounds check is made up front. If offset + count runs past the array, the
		// elements before that point are already written when the index exception is raised.
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putInt16(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 2);
		}
	}

	public void writeUInt16Array(int[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putUInt16(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 2);
		}
	}

	public void writeInt32Array(int[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putInt32(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 4);
		}
	}

	public void writeCharArray(char[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putChar(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 2);
		}
	}

	public void writeUInt32Array(long[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putUInt32(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 4);
		}
	}

	public void writeInt64Array(long[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putInt64(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 8);
		}
	}

	public void writeUInt64Array(long[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putUInt64(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 8);
		}
	}

	public void writeSingleArray(float[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putSingle(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 4);
		}
	}

	public void writeDoubleArray(double[] buffer, int offset, int count)
	{
		for (int n = 0; n < count; n++, offset++)
		{
			this.converter.putDouble(buffer[offset], this.buffer, 0);
			stream.write(this.buffer, 0, 8);
		}
	}

	// Reads count bytes into the scratch buffer; zero-fills it if the stream is already at its end.
	private void fillBuffer(int count)
	{
		int read = 0;
		int offset = 0;	
		do
		{
			// The request shrinks by what has arrived, so a value split across several reads is
			// assembled without asking for more than its width.
			read = stream.read(buffer, offset, count);
			// Unlike the InputStream reader, any result of zero or less counts as end of data, so
			// a read that returns 0 cannot cause an endless loop.
			if (read <= 0)
			{
				// Bytes already read mean a truncated value. For readInt64 with 5 bytes left,
				// offset is 5 when the next read fails, so bytes 5 to 7 are zeroed and the
				// exception is thrown.
				if (offset != 0)
				{
					Arrays.fill(buffer, offset, buffer.length, (byte)0);
					throw new IOException("Unexpected end of stream!");
				}
				else
				{
					// At a clean end the scratch array is all zeros, and the caller decodes from
					// zero bytes without an exception.
					Arrays.fill(buffer, (byte)0);
					break;
				}
			}
			count -= read;
			offset += read;
		}
		while (count > 0);		
	}

	private void readExactly(byte[] buffer, int offset, int count)
	{
		int read = 0;
		int real = 0;
		do
		{
			// offset + real is the next free slot in the caller's array, and count is what is
			// still missing.
			read = stream.read(buffer, offset + real, count);
			// Only a positive read advances. Zero or less is end of data, and the branches below
			// choose between failing and returning quietly.
			if (read > 0)
			{
				count -= read;
				real += read;
			}
			else if (real != 0)
			{
				// The partial result is kept up to real bytes past offset, and everything from
				// there to the array's last element is zeroed before the throw.
				Arrays.fill(buffer, offset + real, buffer.length, (byte)0);
				throw new IOException("Unexpected end of stream!");
			}
			else
			{
				// Nothing was read, so the entire caller array is cleared, including slots outside
				// offset and count.
				Arrays.fill(buffer, (byte)0);
				break;
			}
		}
		while (count > 0);		
	}
}
