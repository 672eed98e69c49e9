/*
 * Decodes primitive values from a java.io.InputStream. Each value is read by pulling 2, 4 or 8
 * bytes into one reused scratch array and handing that array to an EndianConverter, which decides
 * the byte order. Single-value reads and array reads both go through fillBuffer, while readBytes
 * goes through readExactly straight into the caller's array. Array reads check isEndOfStream
 * before each element, so they can stop short and give no count of what they filled.
 */
package com.belvovio.merger.internal.io.binary;

import com.belvovio.merger.internal.common.runtime.framework.internal.conversion.endian.EndianConverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class BinaryReader
{
	private InputStream stream;
	private EndianConverter converter;
	/**
	 * Eight bytes is the widest value read here. Every fill overwrites this array, so an instance
	 * must serve one caller at a time and each value is converted before the next read.
	 */
	private byte[] buffer = new byte[8];

	public BinaryReader(InputStream stream)
	{
		this.stream = stream;
		this.converter = EndianConverter.getDefault();
	}

	public BinaryReader(InputStream stream, EndianConverter converter)
	{
		this.stream = stream;
		this.converter = converter;
	}

	public byte readByte() throws IOException
	{
		// The cast keeps only the low 8 bits of the int from read, so 200 comes back as -56.
		return (byte)stream.read();
	}

	public short readInt16() throws IOException
	{
		fillBuffer(2);
		return this.converter.toInt16(buffer, 0);
	}

	public int readUInt16() throws IOException
	{
		fillBuffer(2);
		return this.converter.toUInt16(buffer, 0);
	}

	public char readChar() throws IOException
	{
		fillBuffer(2);
		return this.converter.toChar(buffer, 0);
	}

	public int readInt32() throws IOException
	{
		fillBuffer(4);
		return this.converter.toInt32(buffer, 0);
	}

	public long readUInt32() throws IOException
	{
		fillBuffer(4);
		return this.converter.toUInt32(buffer, 0);
	}

	public long readInt64() throws IOException
	{
		fillBuffer(8);
		return this.converter.toInt64(buffer, 0);
	}

	public long readUInt64() throws IOException
	{
		fillBuffer(8);
		return this.converter.toUInt64(buffer, 0);
	}

	public float readSingle() throws IOException
	{
		fillBuffer(4);
		return this.converter.toSingle(buffer, 0);
	}

	public double readDouble() throws IOException
	{
		fillBuffer(8);
		return this.converter.toDouble(buffer, 0);
	}

	public void readBytes(byte[] buffer, int offset, int count) throws IOException
	{
		// Either all count bytes arrive, the read throws partway, or the array is zeroed when
		// nothing at all was left.
		this.readExactly(buffer, offset, count);
	}

	public void readInt16Array(short[] buffer, int offset, int count) throws IOException
	{
		// The end check runs before each element. With 5 requested and 3 left, three values are
		// stored, and the last two slots keep their old contents.
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(2);
			buffer[offset] = this.converter.toInt16(this.buffer, 0);
		}
	}

	public void readUInt16Array(int[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(2);
			buffer[offset] = this.converter.toUInt16(this.buffer, 0);
		}
	}

	public void readInt32Array(int[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(4);
			buffer[offset] = this.converter.toInt32(this.buffer, 0);
		}
	}

	public void readCharArray(char[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(2);
			buffer[offset] = this.converter.toChar(this.buffer, 0);
		}
	}

	public void readUInt32Array(long[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(4);
			buffer[offset] = this.converter.toUInt32(this.buffer, 0);
		}
	}

	public void readInt64Array(long[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(8);
			buffer[offset] = this.converter.toInt64(this.buffer, 0);
		}
	}

	public void readUInt64Array(long[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(8);
			buffer[offset] = this.converter.toUInt64(this.buffer, 0);
		}
	}

	public void readSingleArray(float[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(4);
			buffer[offset] = this.converter.toSingle(this.buffer, 0);
		}
	}

	public void readDoubleArray(double[] buffer, int offset, int count) throws IOException
	{
		for (int n = 0; (n < count) && !this.isEndOfStream(); n++, offset++)
		{
			this.fillBuffer(8);
			buffer[offset] = this.converter.toDouble(this.buffer, 0);
		}
	}

	public boolean isEndOfStream() throws IOException
	{
		// A stream that reports no bytes available without blocking counts as ended here.
		return (stream.available() <= 0);
	}

	// Reads count bytes into the scratch buffer; zero-fills it if the stream is already at its end.
	private void fillBuffer(int count) throws IOException
	{
		int read = 0;
		int offset = 0;	
		do
		{
			// Each pass asks only for the bytes still missing at the current offset, since read
			// may return fewer than requested.
			read = stream.read(buffer, offset, count);
			if (read == -1)
			{
				// Bytes already in hand mean the stream ended partway through a value. Example:
				// readInt32 with 3 bytes left reads 3 (offset 3, count 1), then gets -1, zeroes
				// bytes 3 to 7 and throws.
				if (offset != 0)
				{
					Arrays.fill(buffer, offset, buffer.length, (byte)0);
					throw new IOException("Unexpected end of stream!");
				}
				else
				{
					// Nothing of this value was read, so the caller decodes all-zero bytes and no
					// exception is raised.
					Arrays.fill(buffer, (byte)0);
					break;
				}
			}
			count -= read;
			offset += read;
		}
		while (count > 0);		
	}

	private void readExactly(byte[] buffer, int offset, int count) throws IOException
	{
		int read = 0;
		int real = 0;
		do
		{
			read = stream.read(buffer, offset + real, count);
			if (read == -1)
			{
				// On a partial block, the array is zeroed from the first unfilled index to its
				// last element before the throw.
				if (real != 0)
				{
					Arrays.fill(buffer, offset + real, buffer.length, (byte)0);
					throw new IOException("Unexpected end of stream!");
				}
				else
				{
					// With no byte read, the whole caller array, not only the requested range, is
					// cleared and the method returns normally.
					Arrays.fill(buffer, (byte)0);
					break;
				}
			}
			count -= read;
			real += read;
		}
		while (count > 0);		
	}
}
