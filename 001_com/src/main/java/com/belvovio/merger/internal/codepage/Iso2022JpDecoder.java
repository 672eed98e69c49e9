/*
 * Decodes bytes into chars with the cp50227 table. Bytes 0x81 to 0xFE start a pair, held in
 * leadByte and hasLeadByte until the next byte arrives, even across calls made with flush false;
 * other bytes map one to one. getCharCount runs the same decode into a scratch array and restores
 * the pending lead afterwards.
 */
package com.belvovio.merger.internal.codepage;

import com.belvovio.merger.internal.shaded.core.net.internal.text.Decoder;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentOutOfRangeException;

class Iso2022JpDecoder extends Decoder
{
	private DoubleByteTables table = DoubleByteTables.cp50227;
	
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
		// Counting decodes into a scratch array, then puts the pending lead state back as it was.
		// Count plus one chars is enough room: each byte yields at most one char, and a lead byte
		// pending from an earlier call can add one more at flush.
		boolean savedHasLeadByte = this.hasLeadByte;
		byte savedLeadByte = leadByte;
		try
		{
			return this.getChars(bytes, index, count, new char[count + 1], 0, flush);
		}
		finally
		{
			// The finally block puts the state back even if getChars throws, and it also undoes
			// the reset that a flush inside getChars performs.
			this.hasLeadByte = savedHasLeadByte;
			leadByte = savedLeadByte;
		}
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
		// For bytes 41 90 40 this yields 0x41 and then table entry 0x9040. A lone 0x90 at the end
		// with flush false yields nothing yet.
		for (int i = byteCount; i-- > 0;)
		{
			byte b = bytes[byteIndex++];
			if (this.hasLeadByte)
			{
				chars[charIndex++] = this.decodePair(leadByte, b);
				this.hasLeadByte = false;
			}
			else if ((b & 0xFF) > 0x80 && (b & 0xFF) < 0xFF)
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
				// At flush, a lead byte with no trail becomes 0x003f, so the count grows by one.
				chars[charIndex++] = 0x003f;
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
		// Only 0x00 to 0x80 and 0xFF reach this method from getChars, because 0x81 to 0xFE are
		// taken as lead bytes. Bytes below 0x80 keep their value.
		if ((b & 0xFF) < 0x80)
		{
			return (char)(b & 0xFF);
		}
		if ((b & 0xFF) == 0x80)
		{
			return 0x20ac;
		}
		if ((b & 0xFF) == 0xFF)
		{
			return (char)0xf8f5;
		}
		return 0x3f;
	}
	
	private char decodePair(byte first, byte second)
	{
		
		// Lead times 256 plus trail, with both read unsigned, indexes the table.
		return (char)table.decodeTable[(first & 0xFF) << 8 | (second & 0xFF)];
	}
}
