/*
 * Gives a PDF scanner a sliding window over a byte source: either a file read in chunks through a
 * BinaryReader, or a whole byte array held in memory. The window state (data, baseOffset, limit,
 * length, totalLength) comes from PdfMemoryScanner. Each public method that takes an absolute
 * position first makes sure the window covers it, usually by calling loadBuffer. It then calls the
 * matching in-memory scanner method and adds baseOffset to turn the window-relative result back
 * into an absolute offset. The object-end finders use objectIndex to resolve indirect /Length
 * values, and close disposes the file stream.
 */
package com.belvovio.merger.internal.pdf.groupprocessor;

import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemException;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;

import java.io.Closeable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Both constructors leave data holding exactly the bytes of the absolute range [baseOffset,
 * limit), which every position translation below relies on.
 */
public final class PdfArrayInBuffer extends PdfMemoryScanner implements Disposable, Closeable
{
	// Attributes
	private static final Logger log = LoggerFactory.getLogger(PdfArrayInBuffer.class.getName());
	/**
	 * Null in byte-array mode; loading and direct reads go through this reader, so in that mode
	 * requests must stay inside data.
	 */
	private BinaryReader stream;
	private long offset; // Bytes before this position are masked when a buffer is loaded
	private static final int BUFFER_SIZE = 256;
	/**
	 * Upper bound on the bytes read per load before the line-feed extension; in byte-array mode it
	 * is the array length.
	 */
	private int bufferSize;
	
	public PdfArrayInBuffer(FileStream2 stream, int bufferSize, Dictionary2<ObjectRef, ByteRange> objectIndex, long offset)
	{
		super(objectIndex);
		this.stream = new BinaryReader(stream);
		this.bufferSize = bufferSize;
		this.totalLength = stream.getLength();
		this.offset = offset;
		// Loading here means data is never null after construction; with a positive offset the
		// leading bytes of this first window are already masked.
		this.loadBuffer(0, this.bufferSize);
	}
	
	public PdfArrayInBuffer(byte[] data, Dictionary2<ObjectRef, ByteRange> objectIndex)
	{
		super(data, objectIndex);
		this.stream = null;
		this.bufferSize = data.length;
		// The window spans the whole array, so every in-range position is a direct hit and no load
		// is ever needed.
		this.baseOffset = 0;
		this.limit = data.length;
		this.totalLength = data.length;
		this.offset = 0;
	}
	
	public byte get_Item_PdfArrayInBuffer_New(int index)
	{
		// Always throws; positions on this type go through get_Item(long).
		throw new DecodeException("Indexer of type 'int' should be used only from InMemory array class object.");
	}
	
	public byte get_Item(long position)
	{
		// limit is exclusive: with baseOffset 1000 and limit 1260, position 1259 reads data[259]
		// while 1260 forces a load.
		if (position >= baseOffset && position < limit)
		{
			return data[(int)(position-baseOffset)];
		}
		else
		{
			// Load a buffer starting at the target position
			this.loadBuffer(position, bufferSize);
			// The load starts the window at position itself, so this reads data[0]; position must
			// be below totalLength, because a load at the end yields an empty window.
			return data[(int)(position-baseOffset)];
		}
	}
	
	public long indexOf(long start, long end, byte targetChar)
	{
		// Clamping end keeps the loop from asking for windows beyond the source.
		if (end > totalLength) end = totalLength;
		
		// Ensure that the position is in the buffer
		if (start < baseOffset || start > limit)
		{
			// A start equal to limit is accepted without loading; the first pass then searches an
			// empty range, and the loop loads the next window, which begins exactly at start.
			this.loadBuffer(start, bufferSize);
		}
		
		while (true)
		{
			int startInMemory = (int)(start - baseOffset);
			int endInMemory = (int)(end - baseOffset);
			// The search is cut to the current window; the rest of the range is covered by later
			// windows.
			if (endInMemory >= data.length) endInMemory = data.length;
			
			int foundPos = -1;
			foundPos = this.indexOfInMemory(startInMemory, endInMemory, targetChar);
			
			if (foundPos != -1)
			{
				return foundPos + baseOffset;
			}

			// Code will only get to this point if the targetChar was not found until the end of the buffer.
			if (limit >= end) return -1;
			
			// Load next buffer
			loadNextBuffer();
			// The next window begins at the old limit, so the search resumes from its first byte;
			// with window [0,300), no match and end 900, the next pass searches from 300.
			start = baseOffset;
		}
	}
	
	public long indexOf(long position, byte targetChar)
	{
		// Searches from position to the end of the source.
		return this.indexOf(position, totalLength, targetChar);
	}
	
	private void loadBuffer(long startPos, int length)
	{
		// Callers may ask for less than bufferSize but never more; negative lengths become zero.
		if (length > bufferSize) length = bufferSize;
		if (length < 0) length = 0;
		if (startPos < 0) startPos = 0;
		if (startPos > totalLength) startPos = totalLength;
		
		stream.getBaseStream().seek(startPos, 0);
		
		if (startPos + length <= totalLength)
		{
			// Reads length bytes, then keeps reading one byte at a time until a line feed or the
			// end of the source. The line feed is consumed but not stored, so limit lands on it
			// and the next contiguous window starts with it. For example, bufferSize 256 with a
			// line feed 10 bytes later gives 266 bytes.
			List2<Byte> tempbuffer = new List2<Byte>(ArrayUtil.toEnumerable(ArrayUtil.toBoxedArray(stream.readBytes(length))));
			while (stream.getBaseStream().getPosition()<totalLength)
			{
				byte b = stream.readByte();
				
				// Extend the buffer up to the next line feed
				if (TypeCast.castTo(Byte.valueOf(b), 6) == (char)'\n')
				{
					break;
				}
				else
				{
					tempbuffer.addItem(b);
				}
			}
			data = new byte[tempbuffer.size()];
			int i = 0;
			for (byte b : tempbuffer) data[i++] = b;
		}
		else
		{
			// Near the end of the source only the remainder is read, with no line-feed extension,
			// so this window is shorter than bufferSize.
			data = stream.readBytes((int)(totalLength - startPos));
		}
		
		baseOffset = startPos;
		limit = startPos + data.length;
		// The window length is kept in step with data for the superclass methods.
		this.length = data.length;

		if (baseOffset < offset) // Mask the bytes that lie before the offset
		{
			// Overwrites with '_' only the part of the window that lies before offset: offset 100
			// with a window at 40 masks data[0..59]; Math.min stops at data.length when the whole
			// window lies before offset.
			for (int i=(int)Math.min(offset-baseOffset, data.length)-1;i>-1;i--)
			{
				data[i]=(byte)'_';
			}
		}
	}
	
	private void loadNextBuffer()
	{
		// Loading from limit keeps windows contiguous for forward scans.
		loadBuffer(this.limit, bufferSize);
	}
	
	private void loadPreviousBuffer()
	{
		// Aims for a window that ends at the current baseOffset. The line-feed extension can make
		// it overlap the current window. Example: baseOffset 100 and bufferSize 256 give pos -156,
		// so 100 bytes are read from 0.
		long pos = this.baseOffset - bufferSize;
		if (pos < 0)
		{
			// This means we prolly are in the beginning of the array; let's read the first buffer instead
			loadBuffer(0, (int)(bufferSize + pos));
		}
		else
		{
			loadBuffer(pos, bufferSize);
		}
	}
	
	public long lastIndexOf(byte targetChar)
	{
		// Starting at totalLength makes the first load cover roughly the last bufferSize bytes.
		return this.lastIndexOf(totalLength, targetChar);
	}
	
	public long lastIndexOf(long position, byte targetChar)
	{
		if (position > limit || position < baseOffset)
		{
			// Loads a window that ends near position. The in-memory search is given only the
			// target byte, so it covers the whole current window.
			long p = position - bufferSize;
			if (p < 0)
			{
				// This means we prolly are in the beginning of the array; let's read the first buffer
				p = 0;
			}
			this.loadBuffer(p, bufferSize);
		}
		
		// Search backwards buffer by buffer
		while (true)
		{
			int foundPos = -1;
			foundPos = this.lastIndexOfInMemory(targetChar);
			
			if (foundPos != -1)
			{
				return foundPos + baseOffset;
			}
			
			// Only a window that starts at 0 ends the backward search without a match.
			if (baseOffset == 0) return -1;

			// Load previous buffer
			loadPreviousBuffer();
		}
	}
	
	public long findNextObject(long position, ObjectRef[] foundObject)
	{
		// Ensure that the position is in the buffer
		if (position < baseOffset || position > limit)
		{
			this.loadBuffer(position, bufferSize);
		}

		// A position equal to limit passes the check above and gives positionInMemory ==
		// data.length, which leaves the search to the next window.
		int positionInMemory = (int)(position-baseOffset);
		
		while (true)
		{
			int foundPos = -1;
			foundPos = this.findNextObjectInMemory(positionInMemory, foundObject);
			
			if (foundPos != -1)
			{
				return foundPos + baseOffset;
			}

			// Code will only get to this point if no object was found until the end of the buffer.
			if (limit >= totalLength)
			{
				// When nothing is found, foundObject[0] is expected to still carry
				// ObjectRef.EMPTY's number and generation, so callers should seed the slot with an
				// empty reference.
				Assert.check(foundObject[0].number == ObjectRef.EMPTY.number && foundObject[0].generation == ObjectRef.EMPTY.generation);
				return -1;
			}

			// Load next buffer
			loadNextBuffer();
			// Scanning resumes at the first byte of the freshly loaded window.
			positionInMemory = 0;
		}
	}
	
	public long findNextEndobject(long startPosition)
	{
		// Ensure that the position is in the buffer
		if (startPosition < baseOffset || startPosition >= limit)
		{
			// Here limit is treated as exclusive, unlike the two methods above.
			this.loadBuffer(startPosition, bufferSize);
		}
		
		try
		{
			// A -1 result and any SystemException or index overrun from the in-memory attempt all
			// fall through to the stream-based scan below; the exceptions are only logged at INFO.
			int foundObjectPos = this.findNextEndobjectInMemory((int)(startPosition-baseOffset));
			if (foundObjectPos != -1)
			{
				return foundObjectPos + baseOffset;
			}
		}
		catch (SystemException e)
		{
			log.log(Level.INFO, "Exception occur.", e);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			log.log(Level.INFO, "Exception occur.", e);
		}

		// Fall back to scanning the object's dictionary and stream for the 'endobj' marker
		return this.findEndobjectFromStream(startPosition);
	}

	public long extractObjectKeyOnTheRightSide(long position, ObjectRef[] xref)
	{
		// The whole reference must lie inside the window after this load, because the loops below
		// index data without reloading.
		if (position < baseOffset || position >= limit)
		{
			this.loadBuffer(position, bufferSize);
		}
		
		// Skips any non-digits, reads the object number, skips non-digits again and reads the
		// generation. For "12 0 R" at p this yields (12, 0) and returns p+4, the absolute position
		// just after the generation digits.
		long firstNumberStartPosition = position-baseOffset;
		
		while (!ByteClassifier.isDigit(data[(int)firstNumberStartPosition]))
		{
			firstNumberStartPosition++;
		}

		int ObjectNumber = 0;
		
		while (ByteClassifier.isDigit(data[(int)firstNumberStartPosition]))
		{
			// Accumulates decimal digits; very long digit runs overflow int and wrap.
			ObjectNumber = 10*ObjectNumber + (TypeCast.castTo(data[(int) firstNumberStartPosition], 6)-'0');
			firstNumberStartPosition++;
		}

		while (!ByteClassifier.isDigit(data[(int) firstNumberStartPosition]))
		{
			firstNumberStartPosition++;
		}

		int GenerationNumber = 0;
		
		while (ByteClassifier.isDigit(data[(int) firstNumberStartPosition]))
		{
			GenerationNumber = 10*GenerationNumber + (TypeCast.castTo(data[(int) firstNumberStartPosition], 6)-'0');
			firstNumberStartPosition++;
		}
		
		xref[0] = new ObjectRef(ObjectNumber, GenerationNumber);
		return firstNumberStartPosition + baseOffset;
	}
	
	private long findEndobjectInMemory(long startPosition)
	{
		// The start must already be inside the current window. This routine reads /Filter and
		// /Length from the dictionary, then either scans text for 'endobj' or jumps over stream
		// data.
		Assert.check(startPosition >= baseOffset && startPosition < limit);
		
		int pos = (int)(startPosition - baseOffset);
		
		// Skip the leading whitespace
		while (ByteClassifier.isWhitespace(data[pos]))
		{
			pos++;
			if (pos == data.length)
			{
				loadNextBuffer();
				pos = 0;
			}
		}
		
		String keyName = StringHelper.EMPTY;
		int streamLength = 0;

		// Parse the object's dictionary for /Filter and /Length
		if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '<' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == '<')
		{
			int dictionaryLevel = 1;
			pos += 2;
			for (; pos < totalLength; pos++)
			{
				// Reaching the end of data reloads the next window and restarts the relative index
				// at 0.
				if (pos == data.length)
				{
					loadNextBuffer();
					pos = 0;
				}
				// Nested dictionaries are counted, so "<< /A << /B 1 >> >>" goes from level 1 to
				// 2, back to 1, and ends at 0 after the last '>>'.
				if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '<' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == '<')
				{
					dictionaryLevel++;
					pos++;
				}
				else if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '>' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == '>')
				{
					if (--dictionaryLevel == 0)
					{
						pos += 2;
						break;
					}
					pos++;
				}
				else if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '/')
				{
					if (   TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 'F'
						&& TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'i'
						&& TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 'l'
						&& TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 't'
						&& TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 'e'
						&& TypeCast.castTo(Byte.valueOf(data[pos+6]), 6) == 'r')
					{
						pos += 7; // 7 = /Filter
						if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '[')
						{
							// Steps over the opening bracket of a filter array so the first filter
							// name is read.
							pos++;
						}
						keyName = this.extractParameterInMemory(pos);
					}
					else if (   TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 'L'
							 	&& TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'e'
							 	&& TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 'n'
							 	&& TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 'g'
							 	&& TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 't'
							 	&& TypeCast.castTo(Byte.valueOf(data[pos+6]), 6) == 'h'
							 	&& ByteClassifier.isDelimiter(data[pos+7]))
					{
						pos += 7; // 7 = /Length

						// The value is either a direct number or an indirect reference
						ObjectRef indirectReference = new ObjectRef();
						ObjectRef[] outIndirReference = new ObjectRef[] { indirectReference };
						int[] shouldBeTwentyAndShouldBeIgnored = new int[] { 0 };
						// The returned flag tells whether a complete "number generation R"
						// reference was read at pos.
						boolean readIndResTwentyAtOnce = this.tryToExtractObjectKeyOnTheRightSideInMemory(pos, outIndirReference, shouldBeTwentyAndShouldBeIgnored);
						outIndirReference[0].copyTo(indirectReference);

						if (readIndResTwentyAtOnce)
						{
							// The referenced object's byte range is looked up in objectIndex and a
							// number is read there; a missing entry or a failed read leaves the
							// length at 0.
							if (objectIndex.containsKey(indirectReference.copy()))
							{
								int[] sLength = new int[] { streamLength };
								boolean notRead = !tryReadNumberAt(objectIndex.get_Item(indirectReference.copy()), sLength);
								streamLength = sLength[0];
								if (notRead) streamLength = 0;
							}
						}
						else
						{
							// No indirect reference on the right side, so the value is the stream length itself
							streamLength = IntegerUtils.parse(this.extractParameterInMemory(pos));
						}
					}
				}
			}
		}
		
		// Text scanning is used when there is no positive length and the filter name is empty, at
		// most two characters long, or has 'S' as its second character.
		if (streamLength <= 0 && (StringHelper.isNullOrEmpty(keyName) || keyName.length() <= 2 || keyName.charAt(1) == 'S'))
		{
			// No usable length: scan for the 'endobj' marker, skipping string literals
			while (true)
			{
				if (pos == data.length)
				{
					if (limit >= this.totalLength)
					{
						return -1;
					}
					loadNextBuffer();
					pos = 0;
				}
				
				if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == 'e' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 'n' && TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'd' && TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 'o' && TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 'b' && TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 'j')
				{
					return pos + baseOffset;
				}
				
				// An opening parenthesis preceded by a backslash is escaped and does not start a
				// literal, so 'endobj' inside a string is not matched.
				if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '(' && TypeCast.castTo(Byte.valueOf(data[pos-1]), 6) != '\\')
				{
					// Skip up to the matching closing parenthesis
					int parenthesesLevel = 1;
					pos++;
					while (true)
					{
						if (pos == data.length)
						{
							if (limit >= this.totalLength)
							{
								return -1;
							}
							loadNextBuffer();
							pos = 0;
						}
						
						if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '(' && TypeCast.castTo(Byte.valueOf(data[pos-1]), 6) != '\\')
						{
							parenthesesLevel++;
						}
						else if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == ')' && TypeCast.castTo(Byte.valueOf(data[pos-1]), 6) != '\\' && --parenthesesLevel == 0)
						{
							break;
						}
						pos++;
					}
				}

				pos++;
			}
		}
		
		// Jump over the stream data and look for the 'endobj' marker
		this.loadBuffer(this.indexOf(pos+baseOffset, (byte) 7) + streamLength, bufferSize);
		int endPos = 0;
		while (true)
		{
			if (endPos == data.length)
			{
				if (limit >= this.totalLength)
				{
					return -1;
				}
				loadNextBuffer();
				endPos = 0;
			}
			
			// 'endobj' marker
			if (TypeCast.castTo(Byte.valueOf(data[endPos]), 6) == 'e' && TypeCast.castTo(Byte.valueOf(data[endPos+1]), 6) == 'n' && TypeCast.castTo(Byte.valueOf(data[endPos+2]), 6) == 'd' && TypeCast.castTo(Byte.valueOf(data[endPos+3]), 6) == 'o' && TypeCast.castTo(Byte.valueOf(data[endPos+4]), 6) == 'b' && TypeCast.castTo(Byte.valueOf(data[endPos+5]), 6) == 'j')
			{
				return endPos + baseOffset;
			}
			
			endPos++;
		}
	}
	
	private long findEndobjectFromStream(long startPosition)
	{
		// The start must be inside the current window. Returns the absolute position of the 'e' in
		// 'endobj', or -1 when the source ends first. Along the way it reads /Length, skips stream
		// data when possible and passes 'endstream'.
		Assert.check(startPosition >= baseOffset && startPosition < limit);
		
		int pos = (int)(startPosition - baseOffset);
		
		// Skip the leading whitespace
		while (ByteClassifier.isWhitespace(data[pos]))
		{
			pos++;
			if (pos == data.length)
			{
				loadNextBuffer();
				pos = 0;
			}
		}
		
		int streamLength = 0;
		
		// Parse the object's dictionary for /Length
		if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '<' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == '<')
		{
			int dictionaryLevel = 1;
			pos += 2;
			for (; pos < totalLength; pos++)
			{
				// Reloads at the current absolute position when fewer than 20 bytes remain, so
				// lookahead such as data[pos+7] stays inside the array; the window then starts
				// exactly at pos.
				if (pos >= data.length - 20)
				{
					loadBuffer(pos + baseOffset, bufferSize);
					pos = 0;
				}
				if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '<' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == '<')
				{
					dictionaryLevel++;
					pos++;
				}
				else if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '>' && TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == '>')
				{
					if (--dictionaryLevel == 0)
					{
						pos += 2;
						break;
					}
					pos++;
				}
				else if (   TypeCast.castTo(Byte.valueOf(data[pos]), 6) == '/'
						&& TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 'L'
						&& TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'e'
						&& TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 'n'
						&& TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 'g'
						&& TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 't'
						&& TypeCast.castTo(Byte.valueOf(data[pos+6]), 6) == 'h'
						&& ByteClassifier.isDelimiter(data[pos+7]))
				{
					pos += 7; // 7 = /Length
					
					// The value is either a direct number or an indirect reference
					ObjectRef indirectReference = new ObjectRef();
					ObjectRef[] outIndirReference = new ObjectRef[] { indirectReference };
					int[] shouldBeTwentyAndShouldBeIgnored = new int[] { 0 };
					boolean readIndResTwentyAtOnce = this.tryToExtractObjectKeyOnTheRightSideInMemory(pos, outIndirReference, shouldBeTwentyAndShouldBeIgnored);
					outIndirReference[0].copyTo(indirectReference);

					if (readIndResTwentyAtOnce)
					{
						if (objectIndex.containsKey(indirectReference.copy()))
						{
							int[] sLength = new int[] { streamLength };
							boolean notRead = !tryReadNumberAt(objectIndex.get_Item(indirectReference.copy()), sLength);
							streamLength = sLength[0];
							if (notRead) streamLength = 0;
						}
					}
					else
					{
						// No indirect reference on the right side, so the value is the stream length itself
						streamLength = IntegerUtils.parse(this.extractParameterInMemory(pos));
					}
				}
			}
		}

		// Skips the whitespace between the closing '>>' and a possible 'stream' keyword.
		while (ByteClassifier.isWhitespace(data[pos]))
		{
			pos++;
			if (pos == data.length)
			{
				loadNextBuffer();
				pos = 0;
			}
		}
		
		// 'stream' marker
		if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == 's'
				&& TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 't'
				&& TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'r'
				&& TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 'e'
				&& TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 'a'
				&& TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 'm')
		{
			pos += 6;
			// Jumps only when the length is positive and the landing point is before the end. With
			// an absolute pos of 5000, length 1200 and total 10000, the window reloads at 6200.
			// Otherwise 'endstream' is scanned byte by byte from just after 'stream'.
			if (streamLength > 0 && pos + baseOffset + streamLength < totalLength)
			{
				// Jump over the stream data
				loadBuffer(pos + baseOffset + streamLength, bufferSize);
				pos = 0;
			}
			
			// Try to find a 'endstream' marker
			while (true)
			{
				// Keeps nine bytes of lookahead for 'endstream' by reloading at the current
				// position before the window runs short.
				if (pos >= data.length - 9)
				{
					if (limit >= this.totalLength)
					{
						// End of the document without an 'endstream' marker
						return -1;
					}
					loadBuffer(pos+baseOffset, bufferSize);
					pos = 0;
				}
				
				if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == 'e'
					&& TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 'n'
					&& TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'd'
					&& TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 's'
					&& TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 't'
					&& TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 'r'
					&& TypeCast.castTo(Byte.valueOf(data[pos+6]), 6) == 'e'
					&& TypeCast.castTo(Byte.valueOf(data[pos+7]), 6) == 'a'
					&& TypeCast.castTo(Byte.valueOf(data[pos+8]), 6) == 'm')
				{	
					pos += 9; // endstream's length
					break; // we found the endstream marker.
				}
				pos++;
			}
		}
		
		while (true)
		{
			// Same reload rule with six bytes of lookahead for 'endobj'. Objects without a stream
			// come straight here after their dictionary.
			if (pos >= data.length - 6)
			{
				if (limit >= this.totalLength)
				{
					// End of the document without an 'endobj' marker
					return -1;
				}
				loadBuffer(pos + baseOffset, bufferSize);
				pos = 0;
			}
			
			if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) == 'e'
				&& TypeCast.castTo(Byte.valueOf(data[pos+1]), 6) == 'n'
				&& TypeCast.castTo(Byte.valueOf(data[pos+2]), 6) == 'd'
				&& TypeCast.castTo(Byte.valueOf(data[pos+3]), 6) == 'o'
				&& TypeCast.castTo(Byte.valueOf(data[pos+4]), 6) == 'b'
				&& TypeCast.castTo(Byte.valueOf(data[pos+5]), 6) == 'j')
			{
				return pos + baseOffset;
			}
			pos++;
		}
	}
	
	/**
	 * Returns the bytes in [start, finish). The window is used only when finish is strictly below
	 * limit, so a range ending exactly at limit is read from the stream instead. A direct read
	 * clips finish to totalLength and leaves the window unchanged. Example: start 10 and finish 15
	 * give 5 bytes.
	 */
	public byte[] subBytes(long start, long finish)
	{
		// Ensure that the entire segment is in the buffer
		if (start >= baseOffset && start < limit && finish < limit)
		{
			int startPos = (int)(start - baseOffset);
			int length = (int)(finish - baseOffset) - startPos;
			byte[] tempBuffer = new byte[length];
			int i = startPos;
			for(int j = 0; j < length; j++)
			{
				tempBuffer[j] = data[i];
				i++;
			}
			return tempBuffer;
		}
		else
		{
			long end = Math.min(finish, totalLength);
			int length = (int)Math.max(0, end - start);
			stream.getBaseStream().seek(start, 0);
			return stream.readBytes(length);
		}
	}

	/**
	 * The parameter named length is used as an exclusive end position, so the byte count is length
	 * - start. The bytes are decoded with Encoding2.getInstance().
	 */
	public String subString(long start, long length)
	{
		int len = (int)(length - start);
		byte[] tempBuffer;
		if (start < baseOffset || start >= limit || length >= limit)
		{
			this.stream.getBaseStream().seek(start, 0);
			tempBuffer = stream.readBytes(len);
		}
		else
		{
			int startPos = (int)(start - baseOffset);
			int endPos = (int)(length - baseOffset);
			tempBuffer = new byte[len];
			int i = startPos;
			for (int j = 0; j < len; j++)
			{
				tempBuffer[j] = data[i];
				i++;
			}
		}
		
		return Encoding2.getInstance().getString(tempBuffer);
	}
	
	public void endParameterFinderInMemory(long[] idx)
	{
		// Advances idx to the first delimiter at or after it; a delimiter must occur inside the
		// current window, because there is no bounds check or reload.
		int curIdx = (int)(idx[0] - baseOffset);
		while (true)
		{
			if (ByteClassifier.isDelimiter(data[curIdx]))
			{
				idx[0] = curIdx + baseOffset;
				return;
			}
			curIdx++;
		}
	}

	public boolean tryToExtractObjectKeyOnTheRightSideInMemory(long position, ObjectRef[] xref, long[] posVal)
	{
		// Parses "number generation R" starting at position. It returns true and fills xref only
		// when all three parts are present; otherwise xref[0] gets ObjectRef.EMPTY and the result
		// is false. posVal receives the absolute position where parsing stopped.
		Assert.check(ByteClassifier.isDigit(this.get_Item(position)) || ByteClassifier.isWhitespace(this.get_Item(position)));
		
		int pos = (int)(position-baseOffset);
		int startPos = pos;
		boolean success = true;
		
		while(!ByteClassifier.isDigit(data[pos]))
		{
			pos++;
		}
		
		int digits = 0;
		while(ByteClassifier.isDigit(data[pos]))
		{
			digits = 10*digits+(TypeCast.castTo(data[pos], 6)-'0');
			pos++;
		}

		// jump the whitespace
		while (ByteClassifier.isWhitespace(data[pos]))
		{
			pos++;
		}
		
		// For "1200 /Filter", the byte after the whitespace is '/', so the result is false and
		// posVal points at '/'.
		if (!ByteClassifier.isDigit(data[pos]))
		{
			// This indirect reference is not well-formed: there's no generation number
			ObjectRef.EMPTY.copyTo(xref[0]);
			posVal[0] = (position + pos - startPos);
			return false;
		}
		
		// Try to find the generation number
		int gen = 0;
		while (ByteClassifier.isDigit(data[pos]))
		{
			// Builds the generation number digit by digit, like the object number above.
			gen = gen * 10 + (TypeCast.castTo(data[pos++], 6) - 48);
		}

		// Jump the whitespaces
		while (ByteClassifier.isWhitespace(data[pos]))
		{
			pos++;
		}
		
		// It must be a caps 'R' to be an indirect reference
		if (TypeCast.castTo(Byte.valueOf(data[pos]), 6) != 'R')
		{
			// Wrong ending character. It must be a caps 'R'.
			ObjectRef.EMPTY.copyTo(xref[0]);
			posVal[0] = (position + pos - startPos);
			return false;
		}
		
		// If we got here it means ObjectNumber and GenerationNumber were found
		xref[0] = new ObjectRef(digits, gen);
		// On success posVal points at the 'R' itself, not past it: "  5 0 R" at p gives (5, 0) and
		// posVal p+6.
		posVal[0] = (position + pos - startPos);
		return success;
	}
	
	/**
	 * Eat all whitespaces and position the idx in the first position after the withespaces
	 * @param idx holder of the position, updated in place
	 */
	public void forwardSpaceEaterInMemory(long[] idx)
	{
		// A non-whitespace byte must exist in the current window; the loop neither reloads nor
		// checks bounds.
		int pos = (int)(idx[0]-baseOffset);
		while (true)
		{
			if (!ByteClassifier.isWhitespace(data[pos]))
			{
				idx[0] = pos + baseOffset;
				return;
			}
			pos++;
		}
	}
	
	public static boolean isEqual(byte[] a, byte[] b)
	{
		// Null arrays or different lengths compare unequal. Two empty arrays reach a[0] and throw
		// ArrayIndexOutOfBoundsException.
		if(a == null || b == null || a.length != b.length) return false;
		
		if (TypeCast.castTo(Byte.valueOf(a[0]), 6) != TypeCast.castTo(Byte.valueOf(b[0]), 6)) return false;

		for (int i=1;i<a.length;i++)
			if (TypeCast.castTo(Byte.valueOf(a[i]), 6) != TypeCast.castTo(Byte.valueOf(b[i]), 6)) return false;
		
		return true;
	}
	
	@Override
	public void close()
	{
		// Closing and disposing are the same operation here.
		this.dispose();
	}
	
	@Override
	@Deprecated
	public void dispose()
	{
		// Disposes the FileStream2 handed to the constructor; in byte-array mode there is nothing
		// to release.
		if (stream != null)
		{
			stream.getBaseStream().dispose();
		}
	}
}
