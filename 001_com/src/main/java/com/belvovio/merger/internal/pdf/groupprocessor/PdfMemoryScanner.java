package com.belvovio.merger.internal.pdf.groupprocessor;

import com.belvovio.merger.internal.c.a.pd.groupprocessor.internal.PdfDocElementsInBytes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageDataType;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

/**
 * Scans an in-memory PDF buffer for "obj", "endobj" and "stream" markers by byte comparison, and
 * parses "n g obj" and "n g R" keys. objectIndex maps object keys to byte ranges and is used to
 * resolve an indirect /Length.
 */
class PdfMemoryScanner {
	protected final Dictionary2<ObjectRef, ByteRange> objectIndex;

	protected PdfMemoryScanner(Dictionary2<ObjectRef, ByteRange> objectIndex) {
		this.objectIndex = objectIndex;
	}

	/**
	 * The whole array is the window: length and totalLength both equal data.length.
	 */
	public PdfMemoryScanner(byte[] data, Dictionary2<ObjectRef, ByteRange> index) {
		this(index);
		this.data = data;
		length = data.length;
		totalLength = data.length;
	}

	protected byte[] data;

	/**
	 * Length of current window (i.e. how many usable bytes are in "data"
	 * buffer)
	 */
	protected int length;

	protected long baseOffset;
	protected long limit;

	protected long totalLength;

	public byte get_Item(int index) {
		return data[index];
	}

	/**
	 * Returns the first index at or after start where the pattern begins, or -1.
	 */
	public int indexOfInMemory(int start, int end, byte element) {
		// search for direct byte value, search ends at end
		byte[] bString = PdfDocElementsInBytes.toByteArray(element);
		byte firstByte = bString[0];

		// Candidates stop short of end minus the pattern length, so comparisons never read at or
		// past end. For example, end 100 with a 2-byte pattern makes 97 the last candidate.
		end = end - bString.length;

		while (start < end) {
			// find next appearance of first matching byte
			if (TypeCast.toInt32(Byte.valueOf(data[start]), 6) == TypeCast.toInt32(Byte.valueOf(firstByte), 6)) {
				boolean different = false;
				for (int i = 1; i < bString.length && !different; i++) {
					if (TypeCast.toInt32(Byte.valueOf(data[start + i]), 6) != TypeCast.toInt32(Byte.valueOf(bString[i]), 6)) {
						different = true;
						break;
					}
				}
				if (!different) {
					return start;
				}
			}
			start++;
		}

		return -1;
	}

	/**
	 * Scans backwards from the end of the window. The last candidate is length - 1 - pattern
	 * length. Returns -1 if nothing matches or the pattern is longer than the window.
	 */
	public int lastIndexOfInMemory(byte element) {
		// search backwards for direct byte value, starting at the end of the buffer
		byte[] bString = PdfDocElementsInBytes.toByteArray(element);

		int search = length - 1 - bString.length;
		while (search > -1) {
			boolean different = false;
			for (int i = 0; i < bString.length && !different; i++) {
				if (TypeCast.toInt32(Byte.valueOf(data[search + i]), 6) != TypeCast.toInt32(Byte.valueOf(bString[i]), 6)) {
					different = true;
					break;
				}
			}
			if (!different) {
				return search;
			}
			search--;
		}

		return -1;
	}

	/**
	 * Returns the index of the 'o' of an "obj" with separators on both sides. start is advanced by
	 * 2 so the check at start - 2 stays in range: start 10 first tests 'j' at 12.
	 */
	public int indexOfObjInMemory(int start) {
		// find next appearance of obj capped by white spaces like
		// 32 0 obj
		start = start + 2;
		while (start < length) {
			if (TypeCast.toInt32(Byte.valueOf(data[start]), 6) == 106 // j
					&& TypeCast.toInt32(Byte.valueOf(data[start - 1]), 6) == 98 // b
					&& TypeCast.toInt32(Byte.valueOf(data[start - 2]), 6) == 111 // o
					&& start - 3 > -1 && ByteClassifier.isSeparator(data[start + 1])
					&& ByteClassifier.isSeparator(data[start - 3])) {
				return start - 2;
			}
			start++;
		}

		return -1;

	}

	/**
	 * Returns the index of the 'e' of an "endobj" with separators on both sides. Starting at start
	 * + 5 puts the first candidate 'j' five bytes after start.
	 */
	public int indexOfEndobjInMemory(int start) {
		// find next appearance of endobj capped by white spaces like
		// 32 endobj
		// 13 10 endobj (ENTER CODES)
		// the last char "j" of endobj lies 5 bytes after the "e"
		start = start + 5;
		while (start < length) {
			if (TypeCast.toInt32(Byte.valueOf(data[start]), 6) == 106 // j
					&& TypeCast.toInt32(Byte.valueOf(data[start - 1]), 6) == 98 // b
					&& TypeCast.toInt32(Byte.valueOf(data[start - 3]), 6) == 100 // d
					&& TypeCast.toInt32(Byte.valueOf(data[start - 4]), 6) == 110 // n
					&& TypeCast.toInt32(Byte.valueOf(data[start - 2]), 6) == 111 // o
					&& TypeCast.toInt32(Byte.valueOf(data[start - 5]), 6) == 101 // e
					&& start - 3 > -1 && ByteClassifier.isSeparator(data[start + 1])
					&& ByteClassifier.isSeparator(data[start - 6])) {
				return start - 5;
			}
			start++;
		}

		return -1;

	}

	public boolean checkIfThisIsCommentsInMemory(int start) {
		// comment detection is not implemented, nothing is treated as a comment
		return false;
	}

	/**
	 * Walks left from the generation number. Exactly one space (32) must separate the two numbers.
	 * On failure EMPTY is copied into objectkey[0], so that element must already exist.
	 */
	public boolean tryToExtractObjectKeyOnTheLeftSideInMemory(int start,
			ObjectRef[] objectkey) {
		ObjectRef oKey;

		// this method is needed to parse a whole key and store the objectKey
		// various types of keys:
		// <blank> 42 0 obj
		// 1 0 R
		// start is the position of the digit of the generation number before "obj"
		// or "R"

		while (TypeCast.toInt32(Byte.valueOf(data[start]), 6) == 32) {
			start--;
		}
		if (!ByteClassifier.isDigit(data[start])) {
			// this is not valid obj key
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			return false;
		}
		// Digits are read right to left, so each one is weighted by the next power of ten: "12"
		// gives 2*1 + 1*10 = 12. 48 is the code of '0'.
		int generation = 0;
		int factor = 1;
		while (ByteClassifier.isDigit(data[start])) {
			generation += (TypeCast.valueToInt32(data[
					start], 6) - 48) * factor;
			factor *= 10;
			start--;
		}
		// separating white spaces
		if (TypeCast.toInt32(Byte.valueOf(data[start]), 6) != 32) {
			// this is not valid obj key
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			return false;
		}
		// Steps over the single separating space onto the last digit of the object number.
		--start;
		// die positioning sollte nun bei number liegen

		if (!ByteClassifier.isDigit(data[start])) {
			// this is not valid obj key
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			return false;
		}
		int number = 0;
		factor = 1;
		// The start > -1 guard lets the object number begin at index 0.
		while (start > -1 && ByteClassifier.isDigit(data[start])) {
			number += (TypeCast.valueToInt32(data[
					start], 6) - 48) * factor;
			factor *= 10;
			start--;
		}

		if (checkIfThisIsCommentsInMemory(start)) {
			oKey = ObjectRef.EMPTY;
		} else {
			oKey = new ObjectRef(number, generation);
		}
		// On success the result is copied into the caller's existing instance rather than
		// replacing it.
		oKey.copyTo(objectkey[0]);
		return true;
	}

	/**
	 * Fallback for keys the strict parser rejects: any run of whitespace may separate the numbers.
	 * On success objectkey[0] is replaced with a new instance.
	 */
	public void extractObjectKeyOnTheLeftSideInMemory(int start, ObjectRef[] objectkey) {
		if (tryToExtractObjectKeyOnTheLeftSideInMemory(start, objectkey)) {
			// this mean the key has been successfuly parsed
			return;
		}

		// this method is needed to parse a whole key and store the objectKey
		// various types of keys:
		// <blank> 42 0 obj
		// 1 0 R
		// start is the position of the digit of the generation number before "obj"
		// or "R"

		int tmpStart = start;

		while (ByteClassifier.isWhitespace(data[tmpStart])) {
			tmpStart--;
		}

		while (checkIfThisIsCommentsInMemory(tmpStart)) {
			tmpStart = skipBackToLineStart(tmpStart);
			Assert.isTrue(TypeCast.toInt32(Byte.valueOf(data[
					tmpStart]), 6) == 37);

			// search further for valid begins
			while (ByteClassifier.isWhitespace(data[--tmpStart])) {
			}
		}
		if (!ByteClassifier.isDigit(data[tmpStart])) {
			// this is not valid obj key
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			return;
		}
		int generation = 0;
		int factor = 1;
		while (ByteClassifier.isDigit(data[tmpStart])) {
			generation += (TypeCast.valueToInt32(data[
					tmpStart], 6) - 48) * factor;
			factor *= 10;
			tmpStart--;
		}
		while (ByteClassifier.isWhitespace(data[tmpStart])) {
			tmpStart--;
		}

		while (checkIfThisIsCommentsInMemory(tmpStart)) {
			tmpStart = skipBackToLineStart(tmpStart);
			Assert.isTrue(TypeCast.toInt32(Byte.valueOf(data[
					tmpStart]), 6) == 37);

			// search further for valid begins
			while (ByteClassifier.isWhitespace(data[--tmpStart])) {
			}
		}
		if (!ByteClassifier.isDigit(data[tmpStart])) {
			// this is not valid obj key
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			return;
		}

		int number = 0;
		factor = 1;
		while (tmpStart > -1 && ByteClassifier.isDigit(data[tmpStart])) {
			number += (TypeCast.valueToInt32(data[
					tmpStart], 6) - 48) * factor;
			factor *= 10;
			tmpStart--;
		}

		objectkey[0] = new ObjectRef(number, generation);
	}

	/**
	 * Decodes bytes [start, stop) with the default encoding of ImageDataType; stop equal to start
	 * yields an empty string.
	 */
	public String subStringInMemory(int start, int stop) {
		int sLength = stop - start;
		byte[] buf = new byte[sLength];
		for (int i = 0; i < sLength; i++) {
			buf[i] = data[start];
			start++;
		}
		return ImageDataType.getDefault().getString(buf);
	}

	/**
	 * The first non-whitespace byte is always taken before the separator check. A value such as
	 * "/FlateDecode" therefore keeps its leading slash.
	 */
	public String extractParameterInMemory(int start) {

		while (ByteClassifier.isWhitespace(data[start])) {
			start++;
		}
		int left = start;
		start++;
		while (!ByteClassifier.isSeparator(data[start])) {
			start++;
		}
		return subStringInMemory(left, start);
	}

	/**
	 * Returns the position of the next "obj" that has whitespace on its left and a valid key
	 * before it, or -1 with EMPTY in objectkey[0].
	 */
	public int findNextObjectInMemory(int start, ObjectRef[] objectkey) {
		while (true) {
			if (start < data.length) {
				// find next appearance of obj capped by white spaces like
				// 32 0 obj
				start = indexOfObjInMemory(start);
				if (start == -1) {
					// this return value would mean end of document
					ObjectRef.EMPTY.copyTo(objectkey[0]);
					return -1;
				}
				// now make sure the obj is on the beginning of a tag
				if (!ByteClassifier.isWhitespace(data[start - 1])) {
					// Jump past this "obj" so the next search cannot find it again.
					start = start + PdfDocElementsInBytes.ObjLength;
					continue;
				}
			}
			// get the objectKey beside the current position
			extractObjectKeyOnTheLeftSideInMemory(start - 1, objectkey);

			// Any key other than EMPTY ends the search.
			if (objectkey[0].objectNumber != ObjectRef.EMPTY.objectNumber
					|| objectkey[0].generationNumber != ObjectRef.EMPTY.generationNumber
					) {
				break;
			}
			// no valid key in front of this obj
			if (start + PdfDocElementsInBytes.ObjLength >= data.length) {
				//end of file
				ObjectRef.EMPTY.copyTo(objectkey[0]);
				return -1;
			}
			// search for the next occurrence
			start += PdfDocElementsInBytes.ObjLength;
		}

		if (checkIfThisIsCommentsInMemory(start)) {
			// skip to the end of the comment line
			while (TypeCast.toInt32(Byte.valueOf(data[++start]), 6) != 10) {
			}

			start = findNextObjectInMemory(start, objectkey);
			if (start == -1) {
				ObjectRef.EMPTY.copyTo(objectkey[0]);
				return -1;
			}
		}
		return start;

	}

	/**
	 * Reads "x y R" to the right. position[0] gets the index of 'R' (82) on success, or of the
	 * byte where parsing stopped on failure. Digits accumulate left to right: "12" gives 1*10 + 2.
	 */
	public boolean tryToExtractObjectKeyOnTheRightSideInMemory(int start, ObjectRef[] objectkey,
			int[] position) {
		Assert.isTrue(ByteClassifier.isDigit(get_Item(start)) || ByteClassifier
				.isWhitespace(get_Item(start)));

		// this method is needed to parse a whole key and store the objectKey
		// various types of keys:
		// <blank> 42 0 obj
		// 1 0 R
		// start is the position before the "object number" of "x y R"

		// tmpStart here will be the position of the "object number"
		int tmpStart = start;
		int objectNumber = 0;
		int generationNumber = 0;
		// find the first number on the right hand side
		while (!ByteClassifier.isDigit(data[tmpStart])) {
			tmpStart++;
		}

		// read the object number
		while (ByteClassifier.isDigit(data[tmpStart])) {
			objectNumber = objectNumber * 10 + (TypeCast.valueToInt32(data[tmpStart],
					6) - 48);
			tmpStart++;
		}
		// now tmpStart is the first whiteSpace after the number
		while (ByteClassifier.isWhitespace(data[tmpStart])) {
			tmpStart++;
		}

		// the second number is the generation number
		if (!ByteClassifier.isDigit(data[tmpStart])) {
			// not a valid object key
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			position[0] = tmpStart;
			return false;
		}
		// this char is a digit
		while (ByteClassifier.isDigit(data[tmpStart])) {
			generationNumber = generationNumber * 10 + (
					TypeCast.valueToInt32(data[tmpStart], 6) - 48);
			tmpStart++;
		}

		// tmpStart must be on whiteSpace now and there must be an "R"
		while (ByteClassifier.isWhitespace(data[tmpStart])) {
			tmpStart++;
		}

		// now see if the prospective "R" in "x y R" is really "R"
		if (TypeCast.toInt32(Byte.valueOf(data[tmpStart]), 6) != 82) {
			ObjectRef.EMPTY.copyTo(objectkey[0]);
			position[0] = tmpStart;
			return false;
		}
		objectkey[0] = new ObjectRef(objectNumber, generationNumber);
		position[0] = tmpStart;

		return true;
	}

	// Finds the endobj that closes the object whose header ends at start.
	public int findNextEndobjectInMemory(int start) {
		int pos = start;
		String filter = null;
		int length = 0;
		int[] p = {pos};
		String[] filter1 = {filter};
		int[] length1 = {length};
		// When the dictionary declares /Filter, the stream body is skipped by its declared /Length
		// instead of being scanned for "endstream".
		boolean hasFilter = scanDictionaryEntries(p, filter1, length1);
		pos = p[0];
		filter = filter1[0];
		length = length1[0];
		if (hasFilter) {
			int objEnd = indexOfInMemory(pos, data.length, (byte) 7);
			if (objEnd < 0)
				return -1; // End of memory
			// Rejects a negative length and one that runs past the buffer. For example, with 1000
			// bytes and objEnd 900, a length of 150 returns -1.
			if (length < 0 || length > data.length - objEnd)
				return -1; // Declared length does not fit in memory
			int endLine = objEnd + length;
			return indexOfEndobjInMemory(endLine);
		}


		// skip internal white spaces
		while (ByteClassifier.isWhitespace(data[pos])) {
			pos++;
		}

		// Without /Filter, a stream body is scanned byte by byte for "endstream".
		if (TypeCast.toInt32(Byte.valueOf(data[pos]), 6) == 115 && // s
				TypeCast.toInt32(Byte.valueOf(data[pos + 1]), 6) == 116 && // t
				TypeCast.toInt32(Byte.valueOf(data[pos + 2]), 6) == 114 && // r
				TypeCast.toInt32(Byte.valueOf(data[pos + 3]), 6) == 101 && // e
				TypeCast.toInt32(Byte.valueOf(data[pos + 4]), 6) == 97 && // a
				TypeCast.toInt32(Byte.valueOf(data[pos + 5]), 6) == 109 // m
				) {
			//search for the end
			int i = pos + PdfDocElementsInBytes.StreamLength;
			while (i < data.length) {
				if (TypeCast.toInt32(Byte.valueOf(data[i]), 6) == 101 && // e
						TypeCast.toInt32(Byte.valueOf(data[i + 1]), 6) == 110 && // n
						TypeCast.toInt32(Byte.valueOf(data[i + 2]), 6) == 100 && // d
						TypeCast.toInt32(Byte.valueOf(data[i + 3]), 6) == 115 && // s
						TypeCast.toInt32(Byte.valueOf(data[i + 4]), 6) == 116 && // t
						TypeCast.toInt32(Byte.valueOf(data[i + 5]), 6) == 114 && // r
						TypeCast.toInt32(Byte.valueOf(data[i + 6]), 6) == 101 && // e
						TypeCast.toInt32(Byte.valueOf(data[i + 7]), 6) == 97 && // a
						TypeCast.toInt32(Byte.valueOf(data[i + 8]), 6) == 109 // m
						) {
					//endstream found, look for the following endobj
					return indexOfEndobjInMemory(i +
							PdfDocElementsInBytes.EndStreamLength);
				} else if (TypeCast.toInt32(Byte.valueOf(data[i]), 6) == 40 && // (
						TypeCast.toInt32(Byte.valueOf(data[i - 1]), 6) != 92 // \ slash - for escaping
						) {
					// Skips a parenthesised string, counting nested parentheses, so "endstream"
					// inside it is not matched. A parenthesis preceded by a backslash (92) is not
					// counted.
					int leftPar = 1;
					i++;
					while (i < this.length) {
						if (TypeCast.toInt32(Byte.valueOf(data[i]), 6) == 40 && // (
								TypeCast
										.toInt32(Byte.valueOf(data[i - 1]),
												6) != 92 // \ slash - for escaping
								) {
							leftPar++;
						} else if (TypeCast.toInt32(Byte.valueOf(data[i]), 6) == 41 && // )
								TypeCast
										.toInt32(Byte.valueOf(data[i - 1]),
												6) != 92 // \ slash - for escaping
								) {
							leftPar--;
							if (leftPar == 0) {
								break;
							}
						}
						i++;
					}
				}
				i++;
			}
			// A stream was supposed to be opened, but never close.
			// Probably, the document is corrupted.
			return -1;
		} else {
			// search for endobj
			pos = indexOfEndobjInMemory(pos);
			if (pos == -1) {
				return -1;
			}
			if (checkIfThisIsCommentsInMemory(pos)) {
				// skip to the end of the comment line
				while (TypeCast.toInt32(Byte.valueOf(data[++pos]), 6) != 10) {
				}

				pos = indexOfEndobjInMemory(pos);
				if (pos == -1) {
					return -1;
				}
			}
			return pos;
		}
	}

	/**
	 * Moves back to the previous line feed (10), then forward to the first '%' (37) before pos.
	 * The assertion requires that one was found.
	 */
	private int skipBackToLineStart(int pos) {
		int originalPos = pos;

		// first seek backwards to line feed
		while (TypeCast.toInt32(Byte.valueOf(data[--pos]), 6) != 10) {
		}

		// now seek forwards until we find our beginning comment char
		while (TypeCast.toInt32(Byte.valueOf(data[++pos]), 6) != 37 && pos < originalPos) {
		}

		Assert.isTrue(pos != originalPos);

		return pos;
	}

	/**
	 * This function iterates though a dictionary keys, searching for "/Filter"
	 * and "/Length" values.
	 */
	private boolean scanDictionaryEntries(int[] pos, String[] filter, int[] length) {
		filter[0] = StringHelper.Empty;
		length[0] = 0;

		// The pre-increment always skips the byte at the incoming position before skipping
		// whitespace.
		while (ByteClassifier.isWhitespace(data[++pos[0]])) {
		}
		if (TypeCast.toInt32(Byte.valueOf(data[pos[0]]), 6) == 60 && // <
				TypeCast.toInt32(Byte.valueOf(data[pos[0] + 1]), 6) == 60 // <
				) {
			pos[0] += 2;
			// Counts "<<" and ">>" nesting so that only the outermost ">>" ends the scan.
			int leftAngle = 1;
			while (pos[0] < data.length) {
				if (TypeCast.toInt32(Byte.valueOf(data[pos[0]]), 6) == 60 && // <
						TypeCast.toInt32(Byte.valueOf(data[pos[0] + 1]), 6) == 60 // <
						) {
					leftAngle++;
					//we'll ++ again at the bottom
					pos[0] += 1;
				} else if (TypeCast.toInt32(Byte.valueOf(data[pos[0]]), 6) == 62 && // >
						TypeCast.toInt32(Byte.valueOf(data[pos[0] + 1]), 6) == 62 // >
						) {
					leftAngle--;
					if (leftAngle == 0) {
						// Leaves the position just past the closing ">>" for the caller.
						pos[0] += 2;
						break;
					}
					//we'll ++ again at the bottom
					pos[0] += 1;
				} else if (TypeCast.toInt32(Byte.valueOf(data[pos[0]]), 6) == 47 // slash
						) {
					if (TypeCast.toInt32(Byte.valueOf(data[pos[0] + 1]), 6) == 70 && // F
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 2]), 6) == 105 && // i
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 3]), 6) == 108 && // l
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 4]), 6) == 116 && // t
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 5]), 6) == 101 && // e
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 6]), 6) == 114 // r
							) {
						//Advance the  position to filter name.
						pos[0] += 7;
						filter[0] = extractParameterInMemory(pos[0]);
					} else if (TypeCast.toInt32(Byte.valueOf(data[pos[0] + 1]), 6) == 76 && // L
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 2]), 6) == 101 && // e
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 3]), 6) == 110 && // n
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 4]), 6) == 103 && // g
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 5]), 6) == 116 && // t
							TypeCast.toInt32(Byte.valueOf(data[pos[0] + 6]), 6) == 104 // h
							) {
						pos[0] += 7;
						ObjectRef l = new ObjectRef();
						int[] r = new int[1];
						ObjectRef[] t1 = {l};
						int[] t2 = {0};
						// /Length may be an indirect "n g R". The number is then read from the
						// referenced object's byte range in objectIndex.
						boolean intRef = tryToExtractObjectKeyOnTheRightSideInMemory(pos[0], t1, t2);
						t1[0].copyTo(l);
						r[0] = t2[0];
						if (intRef) {
							// An unknown reference returns false, and the caller treats the object
							// as unfiltered.
							if (!objectIndex.containsKey(l.toKey())) return false;

							if (!tryReadNumberAt(objectIndex.get_Item(l.toKey()), length)) {
								return false;
							}
						} else {
							length[0] = IntegerUtils.parse(extractParameterInMemory(pos[0]));
						}

					}
				}
				pos[0]++;
			}
		}

		// True only when a non-empty /Filter was seen; a /Length alone does not make it true.
		return !StringHelper.isNullOrEmpty(filter[0]);
	}

	/**
	 * Range bounds are converted to buffer offsets by subtracting baseOffset. The first digit run
	 * after leading whitespace is parsed, so "  42 0" gives 42. On failure i[0] is 0.
	 */
	protected boolean tryReadNumberAt(ByteRange r, int[] i) {
		int startPos = (int) (r.start - baseOffset);
		int stopPos = (int) (r.end - baseOffset);

		if (startPos >= 0 && startPos < length && stopPos <= length) {
			byte[] item = ByteClassifier.copyRange(data, startPos, stopPos);
			int firstIdx = 0;
			//SkipWS
			while (ByteClassifier.isWhitespace(item[firstIdx])) {
				firstIdx++;
			}
			if (ByteClassifier.isDigit(item[firstIdx])) {
				int startIdx = firstIdx;
				do {
					firstIdx++;
				} while (ByteClassifier.isDigit(item[firstIdx]));
				i[0] = IntegerUtils.parse(ByteClassifier.rangeToString(item, startIdx, firstIdx));
				return true;
			}
			i[0] = 0;
			return false;
		}
		i[0] = 0;
		return false;
	}
}
