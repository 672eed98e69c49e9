/*
 * Public entry point for code page 51936, built the same way as the other double-byte encodings
 * here. Each conversion checks its arguments and then hands the work to a new Gb2312Encoder or
 * Gb2312Decoder called with flush true. The array-returning getBytes and getChars fill a
 * worst-case buffer from getMaxByteCount or getMaxCharCount and return a copy trimmed to the
 * written length.
 */
package com.belvovio.merger.internal.codepage;

import com.belvovio.merger.internal.shaded.core.net.internal.text.Decoder;
import com.belvovio.merger.internal.shaded.core.net.internal.text.Encoder;
import com.belvovio.merger.internal.shaded.core.net.internal.text.Encoding;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentOutOfRangeException;

public class Gb2312Encoding extends Encoding
{
	public Gb2312Encoding()
	{
		super(51936);
	}
	
	@Override
	public int getMaxByteCount(int charCount)
	{
		if (charCount < 0)
		{
			throw new ArgumentOutOfRangeException("charCount");
		}
		// Two bytes per char, plus two spare bytes
		return charCount * 2 + 2;
	}
	
	@Override
	public int getMaxCharCount(int byteCount)
	{
		if (byteCount < 0)
		{
			throw new ArgumentOutOfRangeException("byteCount");
		}
		
		// One char per byte, plus one spare char
		return byteCount + 1;
	}
	
	@Override
	public int getByteCount(char[] chars, int index, int count)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		if (index < 0 || index > chars.length)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (count < 0 || count > chars.length - index)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		// Counting goes through the encoder's getByteCount with flush true, so the range is
		// treated as the complete input.
		return this.getEncoder().getByteCount(chars, index, count, true);
	}
	
	@Override
	public byte[] getBytes(char[] chars)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		return this.getBytes(chars, 0, chars.length);
	}
	
	@Override
	public byte[] getBytes(char[] chars, int index, int count)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		if (index < 0 || index > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex");
		}
		if (count < 0 || count > chars.length - index)
		{
			throw new ArgumentOutOfRangeException("charCount");
		}
		
		// The worst case is two bytes per char plus two; for 5 chars the buffer is 12 bytes, and
		// it is then trimmed to what was written.
		byte[] temp = new byte[getMaxByteCount(count)];
		int length = this.getBytes(chars, index, count, temp, 0);
		byte[] result = new byte[length];
		System.arraycopy(temp, 0, result, 0, length);
		return result;
		
	}
	
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		// This writes into the caller's array from byteIndex; room there is not checked in this
		// method.
		return this.getEncoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
	}
	
	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		if (index < 0 || index > bytes.length)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (count < 0 || index + count > bytes.length)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		// With flush true, the input is counted as complete, the same way getChars below decodes
		// it.
		return this.getDecoder().getCharCount(bytes, index, count, true);
	}
	
	@Override
	public char[] getChars(byte[] bytes)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		return getChars(bytes, 0, bytes.length);
	}
	
	@Override
	public char[] getChars(byte[] bytes, int byteIndex, int byteCount)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		if (byteIndex < 0 || bytes.length < byteIndex)
		{
			throw new ArgumentOutOfRangeException("byteIndex");
		}
		if (byteCount < 0 || bytes.length < byteIndex + byteCount)
		{
			throw new ArgumentOutOfRangeException("byteCount");
		}
		
		// This allocates byteCount plus one slots; for 4 bytes that is 5, and only the decoded
		// length is copied out.
		char[] temp = new char[getMaxCharCount(byteCount)];
		int length = this.getChars(bytes, byteIndex, byteCount, temp, 0);
		char[] result = new char[length];
		System.arraycopy(temp, 0, result, 0, length);
		return result;
	}
	
	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		// Each call uses a fresh decoder, so no decoder state from this call is reused by later
		// calls through this Encoding.
		return this.getDecoder().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
	}
	
	@Override
	public Encoder getEncoder()
	{
		// A new instance is made on each call; callers that convert in chunks must keep the one
		// they get.
		return new Gb2312Encoder();
	}
	
	@Override
	public Decoder getDecoder()
	{
		return new Gb2312Decoder();
	}
	
}
