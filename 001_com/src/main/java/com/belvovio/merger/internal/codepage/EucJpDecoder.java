/*
 * Decodes bytes into chars with the cp51932 table. A lead byte is held in leadByte and hasLeadByte
 * until its trail byte arrives, even across calls made with flush false, and the pair is then
 * looked up. Other bytes map one to one. getCharCount runs getChars on a scratch array, and a
 * flush emits any pending lead and then resets.
 */
package com.belvovio.merger.internal.codepage;

import com.belvovio.merger.internal.shaded.core.net.internal.text.Decoder;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentOutOfRangeException;

class EucJpDecoder extends Decoder
{
	private DoubleByteTables table = DoubleByteTables.cp51932;
	
	/**
	 * Pending lead byte; it is read only while hasLeadByte is true, so reset need not clear it.
	 */
	byte leadByte;
	
	boolean hasLeadByte = false;
	
	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		return this.getCharCount(bytes, index, count, false);
	}
	
	@Override
	public int getCharCount(byte[] bytes, int index, int count, boolean flush)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		if (index < 0 || index > bytes.length)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (count < 0 || count > bytes.length - index)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		// Counting decodes into a scratch array, so the pending lead state is saved and restored
		// around it. Count plus one chars is enough, because a lead byte pending from an earlier
		// call may add one placeholder.
		boolean savedHasLeadByte = this.hasLeadByte;
		byte savedLeadByte = leadByte;
		int result = this.getChars(bytes, index, count, new char[count + 1], 0, flush);
		this.hasLeadByte = savedHasLeadByte;
		leadByte = savedLeadByte;
		return result;
	}
	
	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		return this.getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
	}
	
	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteIndex");
		}
		if (byteCount < 0 || byteIndex + byteCount > bytes.length)
		{
			throw new ArgumentOutOfRangeException("byteCount");
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex");
		}
		int charStart = charIndex;
		
		// A byte yields at most one char, and a lead byte yields none until its trail comes. For
		// example, bytes A4 A2 41 give two chars: the pair A4A2 and 0x41 as itself.
		for (int i = byteCount; i-- > 0;)
		{
			byte b = bytes[byteIndex++];
			
			if (hasLeadByte)
			{
				chars[charIndex++] = this.decodePair(leadByte, b);
				this.hasLeadByte = false;
			}
			else if (((b & 0xFF) > 0xa0 && (b & 0xFF) < 0xFF) || (b & 0xFF) == 0x8E)
			{
				this.hasLeadByte = true;
				leadByte = b;
			}
			else
			{
				chars[charIndex++] = this.decodeSingle(b);
			}
		}
		if (flush)
		{
			if (this.hasLeadByte)
			{
				// A lead byte left without a trail at flush becomes the fixed char 0x30fb instead
				// of being dropped.
				chars[charIndex++] = 0x30fb;
			}
			reset();
		}
		return charIndex - charStart;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		this.hasLeadByte = false;
	}
	
	private char decodeSingle(byte b)
	{
		// Only non-lead bytes reach this method: 0x00 to 0x8D, 0x8F to 0xA0, and 0xFF. Those up to
		// 0x80 keep their value, while 0x81 to 0x8D and 0x8F to 0x9F fall through to 0x30fb.
		if ((b & 0xFF) <= 0x80)
		{
			return (char)(b & 0xFF);
		}
		if ((b & 0xFF) == 0xa0)
		{
			return (char)0xf8f0;
		}
		if ((b & 0xFF) == 0xFF)
		{
			return (char)0xf8f3;
		}
		return 0x30fb;
	}
	
	private char decodePair(byte first, byte second)
	{
		
		// The index is lead times 256 plus trail, so lead 0xA4 with trail 0xA2 reads entry 0xA4A2.
		return (char)table.decodeTable[(first & 0xFF) << 8 | (second & 0xFF)];
	}
}
