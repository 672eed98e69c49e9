/*
 * Maps a code point to an int held in a table that is shared by every instance and read once, at
 * class initialization, from a bundled resource as a run of 32-bit ints. get picks one of three
 * index paths by code point range, and each path ends in a 32-entry data block addressed by the
 * low five bits. Code points from highStart up share the entry at data.length - 4, and values
 * outside 0 to 0x10FFFF yield errorValue. The constants describe the table layout and must agree
 * with the resource: the BMP index occupies entries 0 to 2047, the lead-surrogate index 2048 to
 * 2079, and the supplementary index starts at 2112.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie")
@com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType
public class UnicodeTrie
{
	/**
	 * Turns a code point into its data-block number; 5 gives blocks of 32, matching
	 * dataBlockLength and dataMask 31.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.SHIFT_2")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static short shift2 = 5;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.DATA_BLOCK_LENGTH")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int dataBlockLength = 32;
	/**
	 * Index entries are stored divided by 4, and get shifts them left by 2 before adding the
	 * offset within the block. For example, entry 10 with low bits 1 reads data[41].
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.INDEX_SHIFT")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static short indexShift = 2;
	/**
	 * 4, used only to find the final fallback entry at data.length - 4.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.DATA_GRANULARITY")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int dataGranularity = 1 << indexShift;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.DATA_MASK")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int dataMask = dataBlockLength - 1;
	/**
	 * 11, so each index-1 entry spans 2048 code points, which index2Mask 63 splits into 64 blocks
	 * of 32.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.SHIFT_1")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static short shift1 = shift2 + 6;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.SHIFT_1_2")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static short shift12 = shift1 - shift2;
	/**
	 * 2048, one entry per 32-code-point block of the BMP, which places the lead-surrogate index
	 * right after them.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.LSCP_INDEX_2_OFFSET")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int lscpIndex2Offset = 0x10000 >> shift2;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.INDEX_2_BLOCK_LENGTH")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int index2BlockLength = 1 << shift12;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.INDEX_2_MASK")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int index2Mask = index2BlockLength - 1;
	/**
	 * 32 entries, covering the 1024 lead surrogates 0xD800 to 0xDBFF in blocks of 32.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.LSCP_INDEX_2_LENGTH")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int lscpIndex2Length = 0x400 >> shift2;
	/**
	 * 32. get subtracts this because code points below 0x10000 never take the index-1 path, so
	 * index-1 slots for them are not stored.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.OMITTED_BMP_INDEX_1_LENGTH")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int omittedBmpIndex1Length = 0x10000 >> shift1;
	/**
	 * 0x800 >> 6 = 32, used only to place index1Offset.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.UTF8_2B_INDEX_2_LENGTH")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int utf8_2bIndex2Length = 0x800 >> 6;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.INDEX_2_BMP_LENGTH")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int index2BmpLength = lscpIndex2Offset + lscpIndex2Length;
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.UTF8_2B_INDEX_2_OFFSET")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int utf8_2bIndex2Offset = index2BmpLength;
	/**
	 * 2080 + 32 = 2112, where the supplementary index starts.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.INDEX_1_OFFSET")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private final static int index1Offset = utf8_2bIndex2Offset + utf8_2bIndex2Length;

	//---------------------------------Vars

	@com.belvovio.merger.internal.c.a.pd.internal.porting.Static
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie._data")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private static int[] data;

	/**
	 * Returned by get for any code point below 0 or above 0x10FFFF; the no-argument constructor
	 * sets it to 0.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie._errorValue")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private int errorValue;

	/**
	 * Code points from this value up to 0x10FFFF skip the table walk and all return the same final
	 * entry.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie._highStart")
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2
	private int highStart;

	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.#ctor()")
	public UnicodeTrie()
	{
		this(0x0E0800, 0);
	}

	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.#ctor(int,int)")
	public UnicodeTrie(int highStart, int errorValue)
	{
		this.highStart = highStart;
		this.errorValue = errorValue;
	}

	static
	{
		// An exception here fails class initialization, after which UnicodeTrie cannot be used at
		// all for the rest of the JVM run.
		com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream stream = ((com.belvovio.merger.internal.c.a.pd.internal.html.dom.resources.ResourceLoader)null).openStream("http://www.w3.org/Unicode/classes.trie.bin");
		try
		{
			// The byte length is divided by 4 and truncated, so any trailing 1 to 3 bytes are
			// never read.
			data = new int[(int)(stream.getLength() / 4)];
			com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader reader = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader(stream);
			for (int i = 0; i < data.length; i++)
				data[i] = reader.readInt32();
		}
		finally
		{
			// Runs whether or not the read loop completes, so the stream is released on failure
			// too.
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Utils.UnicodeTrie.Get(int)")
	public final int get(int codePoint)
	{
		if (codePoint >= 0 && codePoint <= 0x10FFFF)
		{
			// Takes every BMP code point except 0xD800 to 0xDBFF, which go to the next branch. For
			// example, 0x41 reads data[2], then data[data[2] * 4 + 1].
			if (codePoint < 0x0D800 || (codePoint > 0x0DBFF && codePoint <= 0x0FFFF))
			{
				// '<' and '>' map to the open punctuation and close parenthesis classes.
				if (codePoint == 0x3C)
				{
					// These are literals, not the class constants, so renumbering
					// openPunctuationClass or closeParenthesisClass leaves them out of step.
					return 0;
				}
				if (codePoint == 0x3E)
				{
					return 2;
				}
				// Ordinary BMP code point, excluding leading surrogates.
				// BMP uses a single level lookup. BMP index starts at offset 0 in the index.
				int value = data[codePoint >> shift2];
				value = (value << indexShift) + (codePoint & dataMask);
				return data[value];
			}
			if (codePoint <= 0x0FFFF)
			{
				// Lead Surrogate Code Point.  A Separate index section is stored for
				// lead surrogate code units and code points.
				//   The main index has the code unit data.
				//   For this function, we need the code point data.
				int value = data[lscpIndex2Offset + (codePoint - 0x0D800 >> shift2)];
				value = (value << indexShift) + (codePoint & dataMask);
				return data[value];
			}
			// For 0x10000, data[2112 - 32 + 32] = data[2112] gives the index-2 base b, then data[b
			// + ((0x10000 >> 5) & 63)] = data[b]. The shift binds before the mask.
			if (codePoint < this.highStart)
			{
				// Supplemental code point, use two-level lookup.
				int value = data[index1Offset - omittedBmpIndex1Length + (codePoint >> shift1)];
				value = data[value + (codePoint >> shift2 & index2Mask)];
				value = (value << indexShift) + (codePoint & dataMask);
				return data[value];
			}
			// Reads the start of the last 4-entry granule; a table shorter than 4 ints would make
			// this index negative and throw.
			return data[data.length - dataGranularity];
		}
		// Negative input also ends here, since the range test above fails for it.
		return errorValue;
	}
}
