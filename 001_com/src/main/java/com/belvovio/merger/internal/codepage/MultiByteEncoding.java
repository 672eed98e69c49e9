/*
 * Base for encodings that map each char to one byte and each byte to one char. Subclasses supply
 * encodeChar and decodeByte, while this class checks arguments, loops over the input and reports
 * counts equal to the input length. isAlwaysNormalized keeps per-code-page bits in static tables
 * shared by every instance and subclass.
 */
package com.belvovio.merger.internal.codepage;

import com.belvovio.merger.internal.shaded.core.net.internal.text.Encoding;
import com.belvovio.merger.internal.shaded.core.net.internal.text.ReplacementFallback;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentOutOfRangeException;

public abstract class MultiByteEncoding extends Encoding
{
	/**
	 * 8192 bytes give one bit for each code page from 0 to 65535, and the bits are read in
	 * isAlwaysNormalized.
	 */
	static byte[] encodeFlags;
	
	/**
	 * A code page's bit is set after all 256 byte values have been decoded once, so that work runs
	 * only the first time.
	 */
	static byte[] decodeFlags;
	
	/**
	 * Holds the bytes 0 to 255 in order, used as input that covers every byte value.
	 */
	static byte[] identityTable;
	
	public MultiByteEncoding(int codepage)
	{
		super(codepage);
	}

	@Override
	public boolean isAlwaysNormalized(int codepage)
	{
		// Any argument other than 1 returns false before the static tables are touched.
		if (codepage != 1)
		{
			return false;
		}
		if (encodeFlags == null)
		{
			encodeFlags = new byte[8192];
		}
		if (decodeFlags == null)
		{
			decodeFlags = new byte[8192];
		}
		if (identityTable == null)
		{
			identityTable = new byte[256];
			synchronized (identityTable)
			{
				for (int i = 0; i < 256; i++)
				{
					identityTable[i] = (byte)i;
				}
			}
		}
		
		// One bit per code page; the first call for a code page decodes every byte value once
		byte bit = (byte)(1 << getCodePage() % 8);
		// For code page 51932 the index is 51932/8 = 6491 and the bit is 1 << 4 = 0x10, since %
		// binds tighter than <<.
		if ((decodeFlags[getCodePage() / 8] & bit) == 0)
		{
		    // The trial decode uses the object from deepClone, so setFallback is applied to it
		    // rather than to this instance.
		    Encoding ei = (Encoding)this.deepClone();
            ei.setFallback(new ReplacementFallback(""));
			ei.getString(identityTable);
			decodeFlags[getCodePage() / 8] |= bit;
		}
		return (encodeFlags[getCodePage() / 8] & bit) == 0;
	}
	
	@Override
	public boolean isSingleByte()
	{
		return true;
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
			throw new ArgumentOutOfRangeException("charIndex");
		}
		if (count < 0 || count > chars.length - index)
		{
			throw new ArgumentOutOfRangeException("charCount");
		}
		// count has already been checked to be at most chars.length - index, so the min is count:
		// one byte per char.
		return Math.min(chars.length - index, count);
	}
	
	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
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
		
		// With one byte per char, charCount bytes are needed after byteIndex; for 5 chars at
		// byteIndex 8, the array must hold at least 13 bytes.
		if (bytes.length - byteIndex < charCount)
		{
			throw new ArgumentException("byteIndex");
		}
		
		for (int i = charCount; i-- > 0;)
		{
			bytes[byteIndex++] = this.encodeChar(chars[charIndex++]);
		}
		return charCount;
	}
	
	protected abstract byte encodeChar(char c);
	
	@Override
	public int getCharCount(byte[] bytes, int byteIndex, int byteCount)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}
		if (byteIndex < 0 || byteIndex > bytes.length)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (byteCount < 0 || byteCount > bytes.length - byteIndex)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		return byteCount;
	}
	
	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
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
		if (byteCount < 0 || byteCount > bytes.length - byteIndex)
		{
			throw new ArgumentOutOfRangeException("byteCount");
		}
		if (charIndex < 0 || charIndex > chars.length)
		{
			throw new ArgumentOutOfRangeException("charIndex");
		}
		
		// The same room rule as getBytes applies here, with one char slot per byte.
		if (chars.length - charIndex < byteCount)
		{
			throw new ArgumentException("charIndex");
		}
		
		for (int i = byteCount; i-- > 0;)
		{
			chars[charIndex++] = this.decodeByte(bytes[byteIndex++]);
		}
		return byteCount;
	}
	
	protected abstract char decodeByte(byte b);
	
	@Override
	public int getMaxByteCount(int charCount)
	{
		if (charCount < 0)
		{
			throw new ArgumentOutOfRangeException("charCount");
		}
		
		// This is one byte per char plus one spare byte.
		return charCount + 1;
	}
	
	@Override
	public int getMaxCharCount(int byteCount)
	{
		if (byteCount < 0)
		{
			throw new ArgumentOutOfRangeException("byteCount");
		}
		
		return byteCount;
	}
	
}
