/*
 * Defines code page 50227 on top of StatefulEncoding, supplying the size limits and a new
 * Iso2022JpEncoder or Iso2022JpDecoder on each request; the remaining conversion methods are left
 * to StatefulEncoding.
 */
package com.belvovio.merger.internal.codepage;

import com.belvovio.merger.internal.shaded.core.net.internal.text.Decoder;
import com.belvovio.merger.internal.shaded.core.net.internal.text.Encoder;
import com.belvovio.merger.internal.shaded.core.net.system.exceptions.ArgumentOutOfRangeException;

public class Iso2022JpEncoding extends StatefulEncoding
{
	public Iso2022JpEncoding()
	{
		super(50227);
	}
	
	@Override
	public int getMaxByteCount(int charCount)
	{
		if (charCount < 0)
		{
			throw new ArgumentOutOfRangeException("charCount");
		}
		
		// This allows two bytes per char plus two spare, so 10 chars need at most 22 bytes.
		return charCount * 2 + 2;
	}
	
	@Override
	public int getMaxCharCount(int byteCount)
	{
		if (byteCount < 0)
		{
			throw new ArgumentOutOfRangeException("byteCount");
		}
		
		return byteCount + 1;
	}
	
	@Override
	public Encoder getEncoder()
	{
		return new Iso2022JpEncoder();
	}
	
	@Override
	public Decoder getDecoder()
	{
		return new Iso2022JpDecoder();
	}
	
}
