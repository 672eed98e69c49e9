/*
 * Packs variable-length fax codes into a fixed-size byte buffer, starting from the high bit of
 * each byte. When the buffer is nearly full it hands the whole bytes to the buffer processor.
 * bitCount holds the free bits left in the current byte, and the shared currentIndex points at
 * that byte.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.codecs.ccitt;

import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ArrayHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.BufferHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.TiffUtils;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IAdvancedBufferProcessor;

public class StripWriter extends StripDataContainer
{
	private final IAdvancedBufferProcessor bufferProcessor;
	private final byte[] buffer;
	private final int bufferLength;
	private int bitCount = 8;

	public StripWriter(IAdvancedBufferProcessor bufferProcessor, int blockSize)
	{
		this.bufferProcessor = bufferProcessor;
		buffer = BufferHelper.allocate(blockSize);
		bufferLength = buffer.length;
	}

	/**
	 * Skips the unused low bits of a partly filled byte. finishWriting only sends whole bytes, so
	 * it must run first if the last partial byte is to be written.
	 */
	public void alignEncodingArray()
	{
		if (bitCount != 8)
		{
			currentIndex++;
			bitCount = 8;
		}
	}

	public void finishWriting()
	{
		flushData();
		bufferProcessor.finishRow();
	}

	public void writeFaxEntry(CcittFaxEncode encode)
	{
		int codeLength = encode.getCodeLength();
		int codeValue = encode.getCodeValue();

		// Each loop fills the free bits of the current byte with the code's next high bits. For
		// example, with 3 bits free and a 7-bit code, the top 3 bits go into this byte and 4
		// remain for the next one. The byte cast drops any bits already written.
		while (codeLength > bitCount)
		{
			buffer[currentIndex] = (byte)((((buffer[currentIndex] & 0xFF)) | (codeValue >> (codeLength - bitCount))));
			codeLength -= bitCount;
			currentIndex++;
			bitCount = 8;
		}

		buffer[currentIndex] = (byte)((((buffer[currentIndex] & 0xFF)) | ((byte)((codeValue & TiffUtils.Msbmask[codeLength]) << (bitCount - codeLength)) & 0xFF)));
		bitCount -= codeLength;
		if (bitCount == 0)
		{
			currentIndex++;
			bitCount = 8;
		}

		// Flushing while fewer than 3 bytes remain leaves room for the code bytes a later call may
		// write.
		if (currentIndex + 3 > bufferLength)
		{
			flushData();
		}
	}

	/**
	 * Codes are ORed into the buffer, so after sending, every byte that will be written again must
	 * be zero. A partly filled byte is moved to the front and kept.
	 */
	private void flushData()
	{
		if (currentIndex > 0)
		{
			bufferProcessor.processBuffer(buffer, currentIndex);
			if (bitCount == 8)
			{
				ArrayHelper.clear(buffer, 0, buffer.length);
			}
			else
			{
				buffer[0] = buffer[currentIndex];
				ArrayHelper.clear(buffer, 1, buffer.length - 1);
			}

			currentIndex = 0;
		}
	}
}
