/*
 * Encodes chars to bytes with the cp51932 table, one or two bytes per char, and holds no pending
 * state of its own, so flush only calls reset.
 */
package com.belvovio.merger.internal.codepage;

import com.belvovio.merger.internal.shaded.core.net.internal.text.Encoder;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentOutOfRangeException;

class EucJpEncoder extends Encoder
{
	private DoubleByteTables table = DoubleByteTables.cp51932;
	
	@Override
	public int getByteCount(char[] chars, int index, int count, boolean flush)
	{
		// Each char yields at most two bytes, so count*2+2 scratch bytes hold the whole output,
		// and only the returned length matters.
		return getBytes(chars, index, count, new byte[count * 2 + 2], 0, flush);
	}
	
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex");
		}
		if (charCount < 0 || charCount > chars.length - charIndex)
		{
			throw new ArgumentOutOfRangeException("charCount");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex");
		}
		int charLimit = charIndex + charCount;
		
		int byteStart = byteIndex;
		for (int i = charIndex; i < charLimit; i++, charCount--)
		{
			// The caller's array needs room for up to two bytes per char past byteIndex, since
			// these writes are not bounds-checked here.
			byte[] buffer = this.encodeChar(chars[i]);
			for (byte b : buffer)
			{
				bytes[byteIndex++] = b;
			}
		}
		if (flush)
		{
			this.reset();
		}
		return byteIndex - byteStart;
	}
	
	private byte[] encodeChar(char c)
	{
		byte b0 = table.encodeTable[c * 2];
		byte b1 = table.encodeTable[c * 2 + 1];
		// Entries are byte pairs indexed by char value; a zero first byte marks a one-byte code,
		// so an entry of 00 41 gives just 0x41.
		return b0 != 0 ? new byte[]{ b0, b1 } : new byte[]{ b1 };
	}
}
