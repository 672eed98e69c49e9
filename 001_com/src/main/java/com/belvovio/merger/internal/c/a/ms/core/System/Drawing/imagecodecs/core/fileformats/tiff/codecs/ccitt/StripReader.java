/*
 * Reads the compressed bytes of one TIFF strip at a time for the CCITT fax codecs. seekToLineStrip
 * picks the strip that holds a given line and opens a PartialDataLoader over that strip's offset
 * and byte count. After that, findEntity gathers bits for the decoder or readBuffer hands back
 * whole data packs. Both paths keep the current buffer and its length in shared fields.
 * seekToLineStrip must run first, because dataLoader is only created there.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.codecs.ccitt;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.BufferReaderResult;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.PartialDataLoader;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffCodec;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.codecs.ChunkHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions.TiffOptions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IBufferReader;

public class StripReader extends StripDataContainer implements IBufferReader
{
	private final ChunkHelper chunkHelper;
	private final Stream stream;
	private final int fillOrder;
	private final long[] stripOffsetsList;
	private final long[] stripByteCountsList;
	private PartialDataLoader dataLoader;
	private int chunkIndex;
	private byte[] buffer;
	private int bufferLength;

	public StripReader(Stream stream, TiffOptions options, int width, int height, int stripPixelLength)
	{
		this.stream = (stream);
		this.fillOrder = (options.getFillOrder());
		chunkHelper = (new ChunkHelper(width, height, stripPixelLength));
		stripOffsetsList = options.getStripOffsets();
		stripByteCountsList = options.getStripByteCounts();
	}

	public int getStripIndex()
	{
		return chunkIndex;
	}

	public int getNextStripLineIndex()
	{
		return getNextStripLineIndex(chunkHelper.get_Item(chunkIndex));
	}

	/**
	 * Finds the strip holding lineIndex and steps to the next one. On the last strip it stays
	 * there, so past the end the same strip's item comes back. A lineIndex of zero or less counts
	 * as strip 0.
	 */
	public int getNextStripLineIndex(int lineIndex)
	{
		int i = 0;
		if (lineIndex > 0)
		{
			i = chunkHelper.getChunkIndex(lineIndex);
		}

		i++;
		if (i >= chunkHelper.getChunksRowsCount())
		{
			i--;
		}

		return chunkHelper.get_Item(i);
	}

	/**
	 * Moving to a strip resets the loader and drops any buffered or half-gathered bits, so the
	 * next read starts at that strip's first byte.
	 */
	public int seekToLineStrip(int lineIndex)
	{
		if (lineIndex > 0)
		{
			chunkIndex = chunkHelper.getChunkIndex(lineIndex);
		}
		else
		{
			chunkIndex = 0;
		}

		initialize();
		return chunkHelper.get_Item(chunkIndex);
	}

	/**
	 * Adds whole bytes at bit positions 0, 8, 16 and so on until at least bitCount bits are held.
	 * For example, with bitCount 12 from empty, one byte goes to bits 0-7 and the next to bits
	 * 8-15, and strict mode masks the result with 0xFFF.
	 */
	public StripReaderResult findEntity(int bitCount, boolean strictMode)
	{
		int entity = 0;
		int resultCode = 0;
		String errorMessage = null;
		boolean success = true;

		while (bitShift < bitCount)
		{
			if (currentIndex >= bufferLength)
			{
				BufferReaderResult _tmp = dataLoader.readDataPack();
				BufferReaderResult nextDataPack = _tmp.Clone();
				resultCode = nextDataPack.Result;

				if (nextDataPack.Result != 0)
				{
					// If the strip ends part way through a value, the reader returns the bits it
					// has with code 0 and still passes on the error message; the strict mask is
					// skipped.
					if (nextDataPack.Result == 1 && bitShift != 0)
					{
						bitShift = bitCount;
						entity = (int)(currentValue & 0xFFFFFFFFL);
						resultCode = 0;
					}

					errorMessage = nextDataPack.ErrorMessage;
					success = false;
					break;
				}

				buffer = nextDataPack.Buffer;
				bufferLength = nextDataPack.BufferLength;
				currentIndex = 0;
				// findEntity reverses the bits when the fill order is 1, while readBuffer does so
				// when it is 2.
				if (fillOrder == 1)
				{
					TiffCodec.reverseBits(buffer, 0, bufferLength);
				}
			}

			// The shift is masked to 0-31, so bytes past the fourth wrap around into the low bits.
			currentValue = ((currentValue & 0xFFFFFFFFL) | (((buffer[currentIndex++] & 0xFF) & 0xFFFFFFFFL) << (bitShift & 31))) & 0xFFFFFFFFL;
			bitShift += 8;
		}

		if (success)
		{
			entity = (int)(currentValue & 0xFFFFFFFFL);
			if (strictMode)
			{
				entity &= (1 << bitCount) - 1;
			}
		}

		StripReaderResult stripReaderResult = new StripReaderResult();
		stripReaderResult.ErrorMessage = errorMessage;
		stripReaderResult.StripEntity = entity;
		stripReaderResult.Result = resultCode;
		return stripReaderResult;
	}

	@Override
	public BufferReaderResult readBuffer()
	{
		BufferReaderResult _tmp = dataLoader.readDataPack();
		BufferReaderResult result = _tmp.Clone();
		if (result.Result == 0)
		{
			buffer = result.Buffer;
			bufferLength = result.BufferLength;
			if (fillOrder == 2)
			{
				TiffCodec.reverseBits(result.Buffer, 0, result.BufferLength);
			}
		}
		else
		{
			buffer = null;
			bufferLength = 0;
		}

		return result;
	}

	private void initialize()
	{
		// Offsets and counts are masked to their low 32 bits and read as unsigned.
		long offset = stripOffsetsList[chunkIndex];
		long byteCount = stripByteCountsList[chunkIndex];
		dataLoader = new PartialDataLoader(stream, offset & 0xFFFFFFFFL, byteCount & 0xFFFFFFFFL);
		clearData();
		buffer = null;
		bufferLength = 0;
	}
}
