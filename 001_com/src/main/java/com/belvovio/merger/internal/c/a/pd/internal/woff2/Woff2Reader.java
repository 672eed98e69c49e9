/*
 * Converts a WOFF2 font stream into uncompressed TrueType table packs, and can write such packs
 * back out as a complete font file. parse rewinds the stream, reads the header and table
 * directory, and decompresses the single compressed block that follows. It then slices
 * untransformed tables out of that block and decodes a transformed glyf table into glyph objects.
 * postTransformProcessing re-encodes those glyphs as ordinary glyf and loca data, using the state
 * that processDirEntry and processTransformedGlyfTable leave in transformInfo. saveTablePacks does
 * not depend on parsing: for any table dictionary it lays out the offset table, the directory, the
 * padded table data and the head checksum adjustment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff2;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipInflateStream;
import com.belvovio.merger.internal.c.a.pd.internal.gsub.ChecksumCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DelegateAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncBridge;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncCallbackWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TableDirEntry;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.CompositeGlyphData;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.CompositeGlyphPart;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.GlyfTableCounters;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.GlyphBBox;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.GlyphDataBase;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.PostTransformInfo;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.SimpleGlyphData;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.SimpleGlyphPoint;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.TTFTablePack;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.TransformedGlyfTable;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.TransformedGlyfTable.ByteReader;
import com.belvovio.merger.internal.c.a.pd.internal.woff22.TtfOffsetSubtable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l7j;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.lh;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ly;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

/**
 * Class for reading TrueType font files. Implements font converting from woff2 to ttf.
 */
@ApiType
@DocReference("T:Aspose.Html.Font.WOFF2.Woff2Reader")	
public class Woff2Reader extends BigEndianBinaryReader
{
	/**
	 * Lookup indexed by table count; generateOffsetSubtable uses the value as the entrySelector,
	 * for example index 10 holds 3 and index 16 holds 4. A table count must be a valid index into
	 * this array, or the lookup throws.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference("F:Aspose.Html.Font.WOFF2.Woff2Reader._entrySelectors")	
	private static final int[] entrySelectors =
		new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 };

	/**
	 * Replaced by readHeader on every parse; parse reads numTables and totalCompressedSize from
	 * it, so it only means something after readTableEntries has run.
	 */
	@ApiType
	@DocReference("F:Aspose.Html.Font.WOFF2.Woff2Reader.header")	
	public Woff2Header header;

	/**
	 * Collects one pack per table tag during parse and is returned as is, so a second parse on the
	 * same reader writes into the dictionary the first call returned and replaces packs with equal
	 * tags.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Font.WOFF2.Woff2Reader.tables")	
	private SortedDictionary<String, TTFTablePack> tables;

	/**
	 * Per-parse state shared by processDirEntry, processTransformedGlyfTable and
	 * postTransformProcessing: the decoded glyphs, the loca index format and the directory
	 * positions of transformed loca and hmtx entries, where -1 is read as not present.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Font.WOFF2.Woff2Reader.transformInfo")	
	private PostTransformInfo transformInfo;

	/**
	 * Supplies the decompressing stream through which decompressBrotliArray reads the compressed
	 * font block.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Font.WOFF2.Woff2Reader.zipFactory")	
	private ZipFactory zipFactory;

	/**
	 * Constructor
	 * 
	 *  @param baseStream Stream for read.
	 *  @param zipFactory Factory for getting zip streams.
	 */
	@ApiType
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.#ctor(Stream,IZipFactory)")
	public Woff2Reader(Stream baseStream, ZipFactory zipFactory)
	{
		super(baseStream);
		// Empty placeholder only; readHeader replaces it with a fresh instance each time parse
		// runs.
		header = new Woff2Header();
		tables = new SortedDictionary<String, TTFTablePack>();
		this.zipFactory = zipFactory;
	}

	/**
	 * Calculates bounding box for glyph
	 * 
	 *  @param glyphData Glyph data.
	 *  @return Bounding box for glyph
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.CalculateBBox(SimpleGlyphData)")
	private GlyphBBox calculateBBox(SimpleGlyphData glyphData)
	{
		// Point coordinates are deltas from the previous point, so absx and absy add them up into
		// absolute positions before each comparison; the origin itself only counts if some point
		// lands on it.
		short absx = 0;
		short absy = 0;
		// Bounds start at the opposite ends of the short range; with no points the result is xMin
		// 32767, yMin 32767, xMax -32768, yMax -32768.
		short xmin = 32767;
		short xmax = -32768;
		short ymin = 32767;
		short ymax = -32768;
		for (SimpleGlyphPoint p : glyphData.points)
		{
			// Example: deltas (10,5) then (-3,7) give absolute points (10,5) and (7,12), so the
			// box is xMin 7, yMin 5, xMax 10, yMax 12. The sums use short arithmetic and wrap past
			// 32767.
			absx += p.x;
			if (absx < xmin)
			{
				xmin = absx;
			}
			if (absx > xmax)
			{
				xmax = absx;
			}
			absy += p.y;
			if (absy < ymin)
			{
				ymin = absy;
			}
			if (absy > ymax)
			{
				ymax = absy;
			}
		}

		return new GlyphBBox(xmin, ymin, xmax, ymax);
	}

	/**
	 * Decompress input buffer using brotli.
	 * 
	 *  @param buffer Buffer for decompressing.
	 *  @return Decompressed buffer.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.DecompressBrotliArray(byte[])")
	private byte[] decompressBrotliArray(byte[] buffer)
	{
		// Long.MAX_VALUE sets no cap, so the stream is read until the decompressor reports the end
		// of data.
		return decompressBrotliArray(buffer, Long.MAX_VALUE);
	}

	/**
	 * Decompress input buffer using brotli, reading at most one byte more than the expected size.
	 * 
	 *  @param buffer Buffer for decompressing.
	 *  @param expectedLength Size of the decompressed data required by the font tables.
	 *  @return Decompressed buffer.
	 */
	private byte[] decompressBrotliArray(byte[] buffer, long expectedLength)
	{
		MemoryStream ms = new MemoryStream(buffer);
		try
		{
			MemoryStream output = new MemoryStream();
			try
			{
				// The decompressor reads from ms; the nested finally blocks dispose it first, then
				// output, then ms.
				ZipInflateStream decompressor = zipFactory.createStream(ms, 1, false);
				try
				{
					byte[] chunk = new byte[4096];
					int read;
					long total = 0;
					// Reads chunks of up to 4096 bytes until read returns -1, appending each one
					// to output and adding its size to total.
					while ((read = decompressor.read(chunk, 0, chunk.length)) != -1)
					{
						output.write(chunk, 0, read);
						total += read;
						// The cap stops reading only after the total has passed expectedLength, so
						// the output can exceed it by up to one chunk. Example: with
						// expectedLength 10000 and full chunks, the totals are 4096, 8192 and
						// 12288, then the loop stops with 12288 bytes, which parse rejects as a
						// size mismatch.
						if (total > expectedLength)
						{
							break;
						}
					}
					// The return value is produced here, before the finally blocks dispose the
					// decompressor and both memory streams.
					return output.lt();
				}
				finally
				{
					decompressor.dispose();
				}
			}
			finally
			{
				output.dispose();
			}
		}
		finally
		{
			ms.dispose();
		}
	}

	/**
	 * Builds the offset subtable for the given table count.
	 * 
	 *  @param tableCount Table count.
	 *  @param version Version.
	 *  @return Offset subtable.
	 */
	@Exported
	@Static
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.GenerateOffsetSubtable(int,UInt32)")
	public static TtfOffsetSubtable generateOffsetSubtable(int tableCount, long version)
	{
		// Example: 10 tables give entrySelectors[10] = 3, searchRange (1 << 3) * 16 = 128 and
		// rangeShift (10 - 8) * 16 = 32; these go to TtfOffsetSubtable together with the version
		// and the count.
		int i = entrySelectors[tableCount];
		return new TtfOffsetSubtable(version, tableCount, (1 << i) * 16, i, ((tableCount - (1 << i))) * 16);
	}

	/**
	 * Method for converting from woff2 to ttf.
	 */
	@ApiType
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.Parse()")
	public final SortedDictionary<String, TTFTablePack> parse()
	{
		// Rewinds the stream and reads the header and the whole table directory, which leaves the
		// position at the first byte of the compressed block.
		Woff2TableEntry[] tableEntries = readTableEntries();
		boolean sizeTooSmall;
		long expectedLength;
		long counter;
		PostTransformInfo info;
		int startOffset;
		boolean exceeded;

		// Counts the bytes left after the directory. The declared compressed size, taken as
		// unsigned 32-bit, must fit within them, or parse throws before reading the block.
		expectedLength = (getBaseStream().getLength()) - getPosition();
		sizeTooSmall = expectedLength < Long.valueOf(header.totalCompressedSize & 0xffffffffL);
		if(sizeTooSmall)
		{
			throw new lh(l10if.lI("Incorrect size of 'CompressedFontData' field in woff2 file. Declared: {0}, but actual stream capacity: {1}", new Object[] { Long.valueOf(header.totalCompressedSize), Long.valueOf(expectedLength) }));
		}

		// Reads the compressed block in one piece; every table's bytes come from its decompressed
		// form.
		byte[] memStream1 = readBytes((int) header.totalCompressedSize);
		counter = 0l;

		// The decompressed block holds each table in directory order, transformed tables at their
		// transformed length and the others at their original length, so this sum is the exact
		// size the block must have.
		for (Woff2TableEntry entry : tableEntries)
		{
			long length = (long) ((entry.isTransformed() ? entry.getTransformedLength() : entry.getOriginalLength()) & 0xffffffffL);
			// The sum is kept to unsigned 32 bits. Example: lengths 1000 and 2500 give 3500; a
			// total past 2^32 wraps to a small value, which the size check below then compares
			// against.
			counter = (long) ((counter & 0xffffffffL) + (length & 0xffffffffL)) & 0xffffffffL;
		}

		// Passing the expected total stops decompression soon after that size is passed, instead
		// of reading an output of any length.
		byte[] memoryStream = decompressBrotliArray(memStream1, counter & 0xffffffffL);

		// Any difference, shorter or longer, throws; the slicing below takes its sizes from the
		// same directory lengths that produced counter.
		boolean sizeMismatch = (counter & 0xffffffffL) != memoryStream.length;

		if(sizeMismatch)
		{
			throw new lh(
				l10if.lI("Incorrect decompressed buffer. Size of buffer is {0}, when size required " +
						"by font tables is {1}",
					new Object[] { Integer.valueOf(memoryStream.length), Long.valueOf(counter) }));
		}

		// A fresh PostTransformInfo for each parse, so glyph and index state from an earlier parse
		// does not carry over.
		info = new PostTransformInfo();
		transformInfo = info;
		startOffset = 0;

		// One-element array used as a cursor passed by reference: processDirEntry reads offset[0]
		// as the table start and moves it past the table.
		int[] offset = new int[] { startOffset };

		for (int i = 0; i < (header.numTables & 0xffffffffL); i++)
		{
			// Entries are processed in directory order because each table starts where the lengths
			// before it end; the pack is stored under the entry's tag and replaces any earlier
			// pack with the same tag.
			TTFTablePack table = processDirEntry(memoryStream, tableEntries[i], i, offset);
			tables.set_Item(tableEntries[i].getTag(), table);

			// Checked after every entry, so a cursor moved past the end of the decompressed data
			// stops the loop with an exception.
			exceeded = offset[0] > memoryStream.length;
			if(exceeded)
			{
				throw new lh("Incorrect woff2 stream, data to read is exceeded");
			}
		}

		// Runs only once every entry is processed, because it needs both the glyf and loca indices
		// and both packs already in tables.
		postTransformProcessing(memoryStream, tableEntries);

		// The dictionary returned is the reader's own tables field.
		return tables;
	}

	/**
	 * Rebuilds the glyf and loca tables from the transformed glyph data.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.PostTransformProcessing(byte[],TableEntryWoff2[])")
	protected final void postTransformProcessing(byte[] memoryStream, Woff2TableEntry[] tableEntries)
	{
		boolean locaMissing;
		boolean hmtxTransformed;
		int bytesPerOffset;
		int expectedLocaLength;
		boolean lengthMismatch;

		// glyphs is set only when a transformed glyf entry was decoded. A transformed glyf then
		// needs a transformed loca, because loca is rebuilt from the same glyph list.
		if(transformInfo.glyphs != null)
		{
			locaMissing = transformInfo.locaIndex == -1;
			if(locaMissing)
			{
				throw new lh(l10if.lI(l10if.lI(new String[] { "Transformed version for '{0}' table was found, but at the same time ",
					"transformed version for  '{1}' table was not found" }), new Object[] { "glyf", "loca" }));
			}

			// indexFormat comes from the transformed glyf data and selects 16-bit (0) or 32-bit
			// (1) loca entries; any other value throws.
			if((transformInfo.indexFormat & 0xffff) != 0 && (transformInfo.indexFormat & 0xffff) != 1)
			{
				throw new lh(l10if.lI(l10if.lI(new String[] { "Incorrect index format for font, {0} when acceptable",
					" values are [0,1]" }), new Object[] { Integer.valueOf(transformInfo.indexFormat) }));
			}

			// loca has one entry per glyph plus a final end offset. Example: 100 glyphs in format
			// 0 need 2 * 101 = 202 bytes, and that must equal the original length the directory
			// declares for loca.
			bytesPerOffset = (transformInfo.indexFormat & 0xffff) == 0 ? 2 : 4;
			expectedLocaLength = (int) (bytesPerOffset * (transformInfo.glyphs.size() + 1));

			lengthMismatch = expectedLocaLength != (Long.valueOf(tableEntries[transformInfo.locaIndex].getOriginalLength() & 0xffffffffL));

			if(lengthMismatch)
			{
				throw new lh(l10if.lI(l10if.lI(new String[] { "Original length for transformed 'loca' table must be {0}", ", but acual value is {1}" }),
					new Object[] { Integer.valueOf(expectedLocaLength), Long.valueOf(tableEntries[transformInfo.locaIndex].getOriginalLength()) }));
			}

			MemoryStream glyphMemory = new MemoryStream();
			try
			{
				MemoryStream locaMemory = new MemoryStream();
				try
				{
					// serializeGlyphs writes the glyf bytes to glyphMemory and the loca offsets to
					// locaMemory in a single pass, so both follow the same glyph order.
					serializeGlyphs(glyphMemory, locaMemory, transformInfo, transformInfo.glyphs.size());

					locaMemory.close();
					glyphMemory.close();

					// processDirEntry created these packs with only a tag, since it stores no data
					// for transformed entries; here they get the rebuilt data, its length and a
					// checksum.
					TTFTablePack locaTable = tables.get_Item("loca");
					TTFTablePack glyfTable = tables.get_Item("glyf");

					locaTable.data = locaMemory.lt();
					locaTable.length = locaTable.data.length;
					locaTable.checksum = ChecksumCalculator.calculate(locaTable.data);

					glyfTable.data = glyphMemory.lt();
					glyfTable.length = glyfTable.data.length;
					glyfTable.checksum = ChecksumCalculator.calculate(glyfTable.data);
				}
				finally
				{
					locaMemory.dispose();
				}
			}
			finally
			{
				glyphMemory.dispose();
			}
		}
		else
		{
			// Without decoded glyphs there is nothing to rebuild a transformed loca from, so it
			// throws.
			boolean locaTransformed = transformInfo.locaIndex != -1;
			if(locaTransformed)
			{
				throw new lh(l10if.lI(l10if.lI(new String[] { "Transformed version for '{0}' table was found, but at the same time ",
					"transformed version for  '{1}' table was not found" }), new Object[] { "loca", "glyf" }));
			}
		}

		// processDirEntry records a transformed hmtx but it is never rebuilt; its presence always
		// ends parse with an exception, after glyf and loca have already been rebuilt.
		hmtxTransformed = transformInfo.hmtxIndex != -1;

		if(hmtxTransformed)
		{

			throw new lh(l10if.lI(new String[] { "'hmtx' table presented in font in transformed version, which is not supported", " by current version of Aspose.Font" }));
		}
	}

	/**
	 * Reads composite glyph from stream and fills glyph structure
	 * 
	 *  @param table Container with all font streams.
	 *  @param counters Contains geometric sizes for all font parts.
	 *  @param bReader Binary reader for reading from corresponding font parts.
	 *  @param index Glyph index.
	 *  @param compositeGlyph Glyph image data.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ProcessCompositeGlyph(TransformedGlyfTable,GlyfTableCounters,TransformedGlyfTable.ByteReader,int,CompositeGlyphData)")
	private void processCompositeGlyph(TransformedGlyfTable table, GlyfTableCounters counters, ByteReader bReader, int index, CompositeGlyphData compositeGlyph)
	{
		byte instructionsPresent = 0;
		int flags;
		boolean bboxMissing;
		bboxMissing = false;
		int partSize;
		boolean wordArguments;

		// Reads one component record per pass; the TrueType composite flag 0x20 (more components)
		// keeps the loop going.
		do
		{

			flags = table.readWordFromCompositeStream(counters);
			// partSize counts the record bytes that follow the flags word: 2 for the component
			// glyph index, then the arguments and any transform.
			partSize = 2;

			// Flag 0x1 marks 16-bit arguments, which take 4 bytes; otherwise the two arguments are
			// single bytes and take 2.
			wordArguments = ((flags & 0xffff) & 1) != 0;
			if(wordArguments)
			{
				partSize += 4;
			}
			else
			{
				partSize += 2;
			}

			// Only one transform form is counted, checked in this order: a single scale (0x8) adds
			// 2 bytes, separate x and y scales (0x40) add 4, a 2x2 matrix (0x80) adds 8. Example:
			// flags 0x0021 give 2 + 4 = 6 bytes and the loop continues; flags 0x0108 give 2 + 2 +
			// 2 = 6 bytes and the glyph ends.
			if(((flags & 0xffff) & 8) != 0)
			{
				partSize += 2;
			}
			else if(((flags & 0xffff) & 64) != 0)
			{
				partSize += 4;
			}
			else if(((flags & 0xffff) & 128) != 0)
			{
				partSize += 8;
			}

			CompositeGlyphPart compositePart = new CompositeGlyphPart();
			compositePart.flags = flags;

			// The record stays as raw bytes after the flags, so serializeCompositeGlyph can write
			// it back unchanged.
			byte[] data = table.readFromCompositeStream(counters, partSize);

			compositePart.data = data;
			compositeGlyph.parts.addItem(compositePart);

			// Flag 0x100 on any component means the glyph has instructions; they are read once,
			// after the last component.
			if(instructionsPresent == 0 && (((flags & 0xffff) & 256) != 0))
			{
				instructionsPresent = 1;
			}
		}
		while ((((flags & 0xffff) & 32) != 0));

		// The instruction length is read only when some component set 0x100; a composite without
		// that flag has no length in the stream, unlike a simple glyph.
		if(instructionsPresent != 0)
		{
			readGlyphInstructions(compositeGlyph, bReader);
		}

		// A composite glyph has no points of its own to compute a box from, so its bbox bit must
		// be set and the box is read from the bbox stream; a clear bit throws.
		bboxMissing = !(table.isBmpBitSet(index));

		if(bboxMissing)
		{
			throw new lh(l10if.lI("Incorrect bbox flag for glyph #{0}", new Object[] { Integer.valueOf(index) }));
		}

		compositeGlyph.bbox = table.readFromBBoxStream(counters);
	}

	/**
	 * Processes entry metadata
	 * 
	 *  @param memoryStream Stream where this entry is placed.
	 *  @param tableEntry Metadata entry.
	 *  @param index Index.
	 *  @param offset Offset.
	 *  @return Table pack.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ProcessDirEntry(byte[],TableEntryWoff2,int,int)")
	protected final TTFTablePack processDirEntry(byte[] memoryStream, Woff2TableEntry tableEntry, int index, int[] offset)
	{
		byte[] destination;
		long len;
		int tableIndex;

		// The pack always gets the tag. For a transformed entry it gets no data here, and
		// postTransformProcessing fills it in for glyf and loca.
		TTFTablePack table = new TTFTablePack();
		table.tag = tableEntry.getTag();

		// An untransformed table takes originalLength bytes at the cursor and is kept byte for
		// byte.
		boolean notTransformed = !tableEntry.isTransformed();
		if(notTransformed)
		{
			int len1 = (int) tableEntry.getOriginalLength();
			destination = new byte[len1];
			// ly.lI is given memoryStream from offset[0], destination from 0, and the original
			// length; destination was sized to that length just before.
			ly.lI(ly.lI(memoryStream), offset[0], ly.lI(destination), (long) 0, ((long) tableEntry.getOriginalLength()) & 0xffffffffL);

			table.data = destination;
			table.length = table.data.length;
			// The checksum is kept as unsigned 32 bits for the directory record that
			// saveTablePacks writes.
			table.checksum = TableDirEntry.calculateChecksum(table.data, 0, table.data.length) & 0xffffffffL;

			// Moves the cursor by the original length, so the next entry starts right after this
			// one.
			offset[0] += (int) tableEntry.getOriginalLength();
		}
		else
		{
			// The tag's position in tableTags picks the handler: 0 glyf, 1 loca, 2 hmtx. Any other
			// result matches no case, so such an entry keeps an empty pack and only the cursor
			// moves.
			tableIndex = tableTags.indexOf(tableEntry.getTag());
			switch (tableIndex)
			{
				case 0:
					// Decodes every glyph from the transformed bytes at the cursor;
					// postTransformProcessing later reads transformInfo.glyphs to rebuild glyf and
					// loca.
					transformInfo.glyphs = processTransformedGlyfTable(tableEntry, memoryStream, offset[0], table);
					break;
				case 1:
					// A transformed loca carries no bytes of its own and is rebuilt from the
					// glyphs, so any nonzero transformed length throws; only its directory index
					// is kept.
					len = tableEntry.getTransformedLength() & 0xffffffffL;
					boolean nonZeroLength = len != 0;

					if(nonZeroLength)
					{
						throw new lh(l10if.lI("Transformed length for loca table must be zero, but actually this length is {0}",
							new Object[] { Long.valueOf(len) }));
					}

					transformInfo.locaIndex = index;
				break;
				case 2:

					// Only the index and start offset are recorded; postTransformProcessing throws
					// whenever hmtxIndex is set.
					transformInfo.hmtxIndex = index;
					transformInfo.hmtxOffset = (int) offset[0];
					break;

			}
			// A transformed entry takes transformedLength bytes in the decompressed block, and for
			// loca that is zero.
			offset[0] += (int) tableEntry.getTransformedLength();
		}
		return table;
	}

	/**
	 * Reads glyph coordinates from font streams.
	 * 
	 *  @param table Container with all font streams.
	 *  @param counters Contains geometric sizes for all font parts.
	 *  @param glyph Glyph image data.
	 *  @param i Coordinates index.
	 *  @param flag Coordinates flag
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ProcessGlyphCoordinates(TransformedGlyfTable,GlyfTableCounters,SimpleGlyphData,int,byte)")
	private void processGlyphCoordinates(TransformedGlyfTable table, GlyfTableCounters counters, SimpleGlyphData glyph,
		int i, byte flag)
	{
		short x;
		short y;
		// A clear bit 7 in the flag means an on-curve point; processSimpleGlyph reads the flag
		// itself from the flag stream.
		final byte onCurve = ((flag & 0xff) & 128) == 0 ? (byte) 1 : (byte) 0;
		byte flagByte = (byte) (127);
		// The low seven bits select one of 128 encodings, so every possible value has a case
		// below; x or y keeps its zero start only for the axis an encoding leaves out.
		byte triplet = (byte) (((flag & 0xff) & flagByte));
		y = 0;
		x = 0;
		byte[] bytes;

		// Each encoding fixes how many bytes are read from the glyph stream, which axis they feed,
		// the base added to the magnitude and the signs. x and y are deltas from the previous
		// point, not absolute positions.
		switch (triplet)
		{
			// Cases 0 to 9 read one byte for y only. Bases go 0, 256, 512, 768, 1024 in pairs, and
			// the even case of each pair is negative. Example: case 3 with byte 10 gives y = 266.
			case 0:
				y = (short) (-((table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;
			case 1:
				y = (short) ((table.readFromGlyphStream(counters, 1)[0] & 0xff));
				break;
			case 2:
				y = (short) (-(256 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 3:
				y = (short) (256 + (table.readFromGlyphStream(counters, 1)[0] & 0xff));
				break;

			case 4:
				y = (short) (-(512 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 5:
				y = (short) (512 + (table.readFromGlyphStream(counters, 1)[0] & 0xff));
				break;
			case 6:
				y = (short) (-(768 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 7:
				y = (short) (768 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;
			case 8:
				y = (short) (-(1024 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;
			case 9:
				y = (short) (1024 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;
			// Cases 10 to 19 do the same as 0 to 9 for x only. Example: case 12 with byte 10 gives
			// x = -266.
			case 10:
				x = (short) (-((table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;
			case 11:
				x = (short) ((table.readFromGlyphStream(counters, 1)[0] & 0xff));
				break;
			case 12:
				x = (short) (-(256 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;
			case 13:
				x = (short) (256 + (table.readFromGlyphStream(counters, 1)[0] & 0xff));
				break;
			case 14:
				x = (short) (-(512 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;
			case 15:
				x = (short) (512 + (table.readFromGlyphStream(counters, 1)[0] & 0xff));
				break;
			case 16:
				x = (short) (-(768 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;
			case 17:
				x = (short) (768 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;
			case 18:
				x = (short) (-(1024 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 19:
				x = (short) (1024 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			// Cases 20 to 83 pack both magnitudes into one byte: the high nibble for x and the low
			// nibble for y, each plus a base. Example: case 20 with byte 0x35 gives dx 3 and dy 5,
			// so x = -4 and y = -6.
			case 20:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (int) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (-(1 + dy));
				break;
			}

			case 21:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				// Casting to byte makes packed negative for bytes of 0x80 and above, but masking
				// with 0xF0 and 0x0F afterwards keeps the same nibbles, so the result matches case
				// 20. Example: byte 0xF2 still gives dx 15 and dy 2.
				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (-(1 + dy));
				break;
			}

			case 22:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (1 + dy);
				break;
			}

			case 23:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (1 + dy);
				break;
			}

			// Within each group of four cases the signs cycle through (-x,-y), (+x,-y), (-x,+y),
			// (+x,+y). Every four cases the y base moves through 1, 17, 33, 49, and every sixteen
			// cases the x base does the same.
			case 24:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (-(17 + dy));
				break;
			}

			case 25:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (-(17 + dy));
				break;
			}

			case 26:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (17 + dy);
				break;
			}

			case 27:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (17 + dy);
				break;
			}

			case 28:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (-(33 + dy));
				break;
			}

			case 29:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (-(33 + dy));
				break;
			}

			case 30:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (33 + dy);
				break;
			}

			case 31:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (33 + dy);
				break;
			}

			case 32:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (-(49 + dy));
				break;
			}

			case 33:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (-(49 + dy));
				break;
			}

			case 34:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(1 + dx));
				y = (short) (49 + dy);
				break;
			}

			case 35:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (1 + dx);
				y = (short) (49 + dy);
				break;
			}

			// From case 36 on, the x base is 17, so case 36 with byte 0x00 gives x = -17 and y =
			// -1.
			case 36:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (-(1 + dy));
				break;
			}

			case 37:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (-(1 + dy));
				break;
			}

			case 38:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (1 + dy);
				break;
			}

			case 39:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (1 + dy);
				break;
			}

			case 40:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (-(17 + dy));
				break;
			}

			case 41:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (-(17 + dy));
				break;
			}

			case 42:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (17 + dy);
				break;
			}

			case 43:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (17 + dy);
				break;
			}

			case 44:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (-(33 + dy));
				break;
			}

			case 45:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (-(33 + dy));
				break;
			}

			case 46:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (33 + dy);
				break;
			}

			case 47:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (33 + dy);
				break;
			}

			case 48:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (-(49 + dy));
				break;
			}

			case 49:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (-(49 + dy));
				break;
			}

			case 50:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(17 + dx));
				y = (short) (49 + dy);
				break;
			}

			case 51:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (17 + dx);
				y = (short) (49 + dy);
				break;
			}

			case 52:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (-(1 + dy));
				break;
			}

			case 53:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (-(1 + dy));
				break;
			}

			case 54:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (1 + dy);
				break;
			}

			case 55:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (1 + dy);
				break;
			}

			case 56:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (-(17 + dy));
				break;
			}

			case 57:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (-(17 + dy));
				break;
			}

			case 58:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (17 + dy);
				break;
			}

			case 59:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (17 + dy);
				break;
			}

			case 60:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (-(33 + dy));
				break;
			}

			case 61:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (-(33 + dy));
				break;
			}

			case 62:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (33 + dy);
				break;
			}

			case 63:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (33 + dy);
				break;
			}

			case 64:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (-(49 + dy));
				break;
			}

			case 65:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (-(49 + dy));
				break;
			}

			case 66:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(33 + dx));
				y = (short) (49 + dy);
				break;
			}

			case 67:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (33 + dx);
				y = (short) (49 + dy);
				break;
			}

			case 68:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (-(1 + dy));
				break;
			}

			case 69:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (-(1 + dy));
				break;
			}

			case 70:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (1 + dy);
				break;
			}

			case 71:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (1 + dy);
				break;
			}

			case 72:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (-(17 + dy));
				break;
			}

			case 73:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (-(17 + dy));
				break;
			}

			case 74:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (17 + dy);
				break;
			}

			case 75:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (17 + dy);
				break;
			}

			case 76:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (-(33 + dy));
				break;
			}

			case 77:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (-(33 + dy));
				break;
			}

			case 78:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (33 + dy);
				break;
			}

			case 79:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (33 + dy);
				break;
			}

			case 80:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (-(49 + dy));
				break;
			}

			case 81:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (-(49 + dy));
				break;
			}

			case 82:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (-(49 + dx));
				y = (short) (49 + dy);
				break;
			}

			case 83:
			{
				bytes = table.readFromGlyphStream(counters, 1);

				int packed = (byte) (bytes[0] & 0xff);
				int dx = (byte) packed;
				dx &= 0xF0;
				dx >>= 4;
				int dy = (byte) packed;
				dy &= 0x0F;
				x = (short) (49 + dx);
				y = (short) (49 + dy);
				break;
			}

			// Cases 84 to 119 read two bytes, x first and then y; the order of the two reads
			// decides which byte feeds which axis. Example: case 87 with bytes 4 and 9 gives x = 5
			// and y = 10.
			case 84:

				x = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 85:

				x = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 86:
				
				x = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 87:

				x = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			// The y base moves through 1, 257, 513 every four cases and the x base every twelve,
			// with signs cycling as in the packed cases. Example: case 88 with bytes 0 and 0 gives
			// x = -1 and y = -257.
			case 88:

				x = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 89:

				x = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 90:

				x = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 91:

				x = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 92:

				x = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 93:
				x = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 94:

				x = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 95:

				x = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 96:

				x = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 97:

				x = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 98:

				x = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 99:

				x = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 100:

				x = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 101:

				x = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 102:

				x = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 103:

				x = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 104:

				x = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 105:

				x = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 106:

				x = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 107:
				x = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;
			// From case 108 on, the x base is 513, the largest in this group; case 119 with bytes
			// 255 and 255 gives x = 768 and y = 768.
			case 108:

				x = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 109:

				x = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 110:

				x = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 111:

				x = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (1 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 112:

				x = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 113:

				x = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 114:

				x = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 115:

				x = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (257 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 116:

				x = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 117:

				x = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				break;

			case 118:

				x = (short) (-(513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)));
				y = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			case 119:

				x = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				y = (short) (513 + (table.readFromGlyphStream(counters, 1)[0] & 0xff)
				);
				break;

			// Cases 120 to 123 read three bytes holding two 12-bit magnitudes: x from the first
			// byte and the high nibble of the second, y from the low nibble of the second and the
			// third byte. Example: bytes 0x12 0x34 0x56 give dx 0x123 = 291 and dy 0x456 = 1110.
			case 120:
			{
				bytes = table.readFromGlyphStream(counters, 3);

				int dx = ((bytes[0] & 0xff) << 8 | bytes[1] & 0xff & 0xf0) >> 4;
				int dy = ((bytes[1] & 0xff & 0xf) << 8) + (bytes[2] & 0xff);
				x = (short) (-(dx));
				y = (short) (-(dy));
				break;
			}

			case 121:
			{
				bytes = table.readFromGlyphStream(counters, 3);

				int dx = ((bytes[0] & 0xff) << 8 | bytes[1] & 0xff & 0xf0) >> 4;
				int dy = ((bytes[1] & 0xff & 0xf) << 8) + (bytes[2] & 0xff);
				x = (short) (dx);
				y = (short) (-(dy));
				break;
			}

			case 122:
			{
				bytes = table.readFromGlyphStream(counters, 3);

				int dx = ((bytes[0] & 0xff) << 8 | bytes[1] & 0xff & 0xf0) >> 4;
				int dy = ((bytes[1] & 0xff & 0xf) << 8) + (bytes[2] & 0xff);
				x = (short) (-(dx));
				y = (short) (dy);
				break;
			}

			case 123:
			{
				bytes = table.readFromGlyphStream(counters, 3);

				int dx = ((bytes[0] & 0xff) << 8 | bytes[1] & 0xff & 0xf0) >> 4;
				int dy = ((bytes[1] & 0xff & 0xf) << 8) + (bytes[2] & 0xff);
				x = (short) (dx);
				y = (short) (dy);
				break;
			}

			// Cases 124 to 127 read four bytes as two unsigned 16-bit magnitudes; the short cast
			// wraps any magnitude above 32767, so a positive 40000 becomes -25536.
			case 124:
			{
				bytes = table.readFromGlyphStream(counters, 4);

				int dx = (int) (((int) (bytes[0] & 0xff) << 8) | (int) (bytes[1] & 0xff));
				int dy = (int) (((int) (bytes[2] & 0xff) << 8) | (int) (bytes[3] & 0xff));
				x = (short) (-(dx));
				y = (short) (-(dy));
				break;
			}

			case 125:
			{
				bytes = table.readFromGlyphStream(counters, 4);

				int dx = (int) (((int) (bytes[0] & 0xff) << 8) | (int) (bytes[1] & 0xff));
				int dy = (int) (((int) (bytes[2] & 0xff) << 8) | (int) (bytes[3] & 0xff));

				x = (short) (dx);
				y = (short) (-(dy));
				break;
			}

			case 126:
			{
				bytes = table.readFromGlyphStream(counters, 4);
				int dx = (int) (((int) (bytes[0] & 0xff) << 8) | (int) (bytes[1] & 0xff));
				int dy = (int) (((int) (bytes[2] & 0xff) << 8) | (int) (bytes[3] & 0xff));

				x = (short) (-(dx));
				y = (short) (dy);
				break;
			}

			case 127:
			{
				bytes = table.readFromGlyphStream(counters, 4);
				int dx = (int) (((int) (bytes[0] & 0xff) << 8) | (int) (bytes[1] & 0xff));
				int dy = (int) (((int) (bytes[2] & 0xff) << 8) | (int) (bytes[3] & 0xff));

				x = (short) (dx);
				y = (short) (dy);
				break;
			}

		}

		// Stores the point at index i of the array that processSimpleGlyph sized from the contour
		// point counts.
		glyph.points[i] = new SimpleGlyphPoint(x, y, onCurve != 0);
	}

	/**
	 * Reads simple glyph data from stream and fills glyph structure
	 * 
	 *  @param table Container with all font streams.
	 *  @param counters Contains geometric sizes for all font parts.
	 *  @param bReader Binary reader for reading from corresponding font parts.
	 *  @param index Glyph index.
	 *  @param simpleGlyph Glyph image data.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ProcessSimpleGlyph(TransformedGlyfTable,GlyfTableCounters,TransformedGlyfTable.ByteReader,int,SimpleGlyphData)")
	private void processSimpleGlyph(TransformedGlyfTable table, GlyfTableCounters counters, ByteReader bReader, int index, SimpleGlyphData simpleGlyph)
	{
		// offset ends up as the glyph's total point count over all contours.
		int offset = 0;
		simpleGlyph.endPtsOfContours = new int[simpleGlyph.numberOfContours];
		for (int i = 0; i < simpleGlyph.numberOfContours; i++)
		{
			int pointCount = 0;
			final ByteReader tmp = bReader;
			// Adapts the points stream of bReader to the byte source that read255Uint16 expects;
			// readGlyphInstructions does the same over the glyph stream.
			ReadByteDelegate byteSource = new ReadByteDelegate()
			{
				public String lI()
				{
					return System.identityHashCode(tmp) + "com.aspose.pdf.internal.Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.ReadByteFromPointsStream()";
				}

				@Override
				public byte readByte()
				{
					return tmp.readByteFromPointsStream();
				}
			};

			// Each contour's point count is a 255UInt16 read from the points stream.
			pointCount = read255Uint16(byteSource);

			for (int j = 0; j < (pointCount & 0xffff); j++)
			{
				offset++;
			}
			// endPtsOfContours holds the running total minus one, masked to 16 bits. Example:
			// contours of 4 and 3 points give 3 and 6, seven points in all; a first contour of 0
			// points gives 65535.
			simpleGlyph.endPtsOfContours[i] = (offset - 1) & 0xffff;
		}

		simpleGlyph.points = new SimpleGlyphPoint[offset];

		for (int i = 0; i < offset; i++)
		{
			// One flag per point, taken from the flag stream in point order, decides how that
			// point's deltas are read from the glyph stream.
			processGlyphCoordinates(table, counters, simpleGlyph, i, table.readFromFlagStream(counters));
		}

		// The instruction length is read from the same glyph stream as the coordinates, so this
		// call must come after every point has been read.
		readGlyphInstructions(simpleGlyph, bReader);

		// A set bbox bit means the box is stored in the bbox stream; otherwise it is computed from
		// the point deltas.
		if (table.isBmpBitSet(index))
		{
			simpleGlyph.bbox = table.readFromBBoxStream(counters);
		}
		else
		{
			simpleGlyph.bbox = calculateBBox(simpleGlyph);
		}
	}

	/**
	 * Processes glyph metadata
	 * 
	 *  @param tableEntry Metadata entry.
	 *  @param memoryStream Stream where this entry is placed.
	 *  @param offset Offset.
	 *  @param table Container with all font streams.
	 *  @return Glyph data.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ProcessTransformedGlyfTable(TableEntryWoff2,byte[],int,TTFTablePack)")
	protected final List<GlyphDataBase> processTransformedGlyfTable(Woff2TableEntry tableEntry, byte[] memoryStream,
		int offset, TTFTablePack table)
	{
		// Wraps the transformed glyf bytes that start at offset and run for the transformed
		// length.
		TransformedGlyfTable glyfTable = new TransformedGlyfTable(memoryStream, offset, (int) tableEntry.getTransformedLength());
		// counters holds the read positions in the substreams across all glyphs, so glyphs must be
		// decoded in index order; byteReader shares the same table and counters.
		GlyfTableCounters counters = new GlyfTableCounters();
		final TransformedGlyfTable tmp = glyfTable;
		final GlyfTableCounters tmp1 = counters;

		ByteReader byteReader = new ByteReader(tmp, tmp1);

		List<GlyphDataBase> glyphData = new List<GlyphDataBase>();

		int numGlyphs = glyfTable.getNumGlyphs() & 0xffff;
		boolean flag;

		for (int i = 0; i < numGlyphs; i++)
		{
			// The contour count decides the glyph kind: positive means simple, negative means
			// composite, zero means an empty glyph.
			short nContours = glyfTable.readFromContourStream(i);
			GlyphDataBase data;

			if (nContours > 0)
			{
				data = new SimpleGlyphData(nContours);
				processSimpleGlyph(glyfTable, counters, byteReader, i, (SimpleGlyphData) TypeCast.castAs(data, SimpleGlyphData.class));

			}
			else if (nContours < 0)
			{
				data = new CompositeGlyphData(nContours);
				processCompositeGlyph(glyfTable, counters, byteReader, i, (CompositeGlyphData) TypeCast.castAs(data, CompositeGlyphData.class));
			}
			else
			{
				// An empty glyph has no outline, so a set bbox bit throws. It is stored as a
				// SimpleGlyphData with no contours, which serializeGlyphs writes as zero bytes.
				flag = glyfTable.isBmpBitSet(i);
				if (flag)
				{
					throw new lh(l10if.lI("Incorrect bbox flag for glyph #{0}", new Object[] { Integer.valueOf(i) }));
				}
				data = new SimpleGlyphData(nContours);
			}
			glyphData.addItem(data);
		}

		// Kept for postTransformProcessing, which checks it and uses it to choose the width of the
		// loca entries.
		transformInfo.indexFormat = glyfTable.getIndexFormat();

		return glyphData;
	}

	/**
	 * Reads a 255UInt16 value.
	 * 
	 *  @param byteSource Source of the bytes to decode.
	 *  @return Decoded value.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.Read255Uint16(ReadByteDelegate)")
	private int read255Uint16(ReadByteDelegate byteSource)
	{
		final int ONE_MORE_BYTE_CODE1 = 255;
		final int ONE_MORE_BYTE_CODE2 = 254;
		final int WORD_CODE = 253;

		int value = 0;
		byte code = 0;

		// The first byte is either the value itself or a code for how the next bytes are read.
		code = byteSource.readByte();

		// 253 means a 16-bit big-endian value follows in the next two bytes. Example: 253, 0x01,
		// 0x02 gives 258.
		if ((code & 0xff) == 253)
		{
			value = byteSource.readByte() & 0xff & 0xffff;
			value <<= 8;
			value &= 0xffff;
			value &= 0xffff;
			value &= 0xff00;
			value &= 0xffff;
			value &= 0xffff;
			value |= byteSource.readByte() & 0xff & 0xffff;
			value &= 0xffff;

		}
		else if ((code & 0xff) == 255)
		{
			// 255 means one more byte plus 253 (the WORD_CODE value). Example: 255, 10 gives 263.
			value = byteSource.readByte() & 0xff & 0xffff;
			value += WORD_CODE;
			value &= 0xffff;
		}
		else if ((code & 0xff) == 254)
		{
			// 254 means one more byte plus 506. Example: 254, 10 gives 516.
			value = byteSource.readByte() & 0xff & 0xffff;
			value += 506;
			value &= 0xffff;
		}
		else
		{
			// Any code from 0 to 252 is the value itself.
			value = code & 0xff;
		}

		return value;
	}

	/**
	 * Read simple glyph's instructions from stream.
	 * 
	 *  @param simpleGlyph One of glyph data type which contains instructions.
	 *  @param bReader Binary reader for reading instructions from corresponding font part.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ReadGlyphInstructions(GlyphDataBase,TransformedGlyfTable.ByteReader)")
	private void readGlyphInstructions(GlyphDataBase simpleGlyph, ByteReader bReader)
	{
		int instructionLength = 0;
		int len = 0;
		 final ByteReader tmp = bReader;

		// The length of a glyph's instructions comes from the glyph stream, not from the points
		// stream used for the contour point counts.
		ReadByteDelegate byteSource = new ReadByteDelegate()
		{
			public String lI()
			{
				return System.identityHashCode(tmp) +
					"com.aspose.pdf.internal.Aspose.Html.Font.WOFF2.Internal.TransformedGlyfTable.ByteReader.ReadByteFromGlyphStream()";
			}

			@Override
			public byte readByte()
			{
				return tmp.readByteFromGlyphStream();
			}
		};

		instructionLength = read255Uint16(byteSource);

		len = instructionLength & 0xffff;
		// The length is stored even when it is zero; the serializers use it to decide how many
		// instruction bytes to write.
		simpleGlyph.instructionLength = instructionLength;

		if ((len & 0xffff) != 0)
		{
			// A nonzero length with an empty instruction stream throws before any read.
			boolean isEmpty = bReader.getGlyfTable().isInstructionStreamEmpty();

			if (isEmpty)
			{
				throw new lh("Attempt to read instructions when instruction stream is empty");
			}

			// Reads len bytes from the instruction stream; with a zero length, instructions stays
			// unset.
			simpleGlyph.instructions = bReader.getGlyfTable().readFromInstructionStream(bReader.getCounters(), len & 0xffff);
		}
	}

	/**
	 * Reads signature and fills woff2 header structure.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ReadHeader()")
	private void readHeader()
	{
		header = new Woff2Header();
		// parse may be called on a stream that is not at its start, so the header is always read
		// from byte 0.
		if (getBaseStream().getPosition() != 0)
		{
			getBaseStream().setPosition(0);
		}
		long signature = readUInt32();

		// WOFF2 file signature
		if ((signature & 0xffffffffL) != 2001684018L)
		{
			throw new lh("WOFF2 bad signature");
		}

		// The header is read field by field in file order, 48 bytes in all, which leaves the
		// stream at the table directory.
		header.signature = signature;
		header.flavor = readUInt32();
		header.length = readUInt32();
		header.numTables = readUInt16() & 0xffff;
		header.reserved = readUInt16();
		header.totalSfntSize = readUInt32();
		header.totalCompressedSize = readUInt32();
		header.majorVersion = readUInt16() & 0xffff;
		header.minorVersion = readUInt16() & 0xffff;
		header.metaOffset = readUInt32();
		header.metaLength = readUInt32();
		header.metaOrigLength = readUInt32();
		header.privOffset = readUInt32();
		header.privLength = readUInt32();
	}

	/**
	 * Fills array of metadata objects for font parts
	 * 
	 *  @return Array of metadata entries.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ReadTableEntries()")
	private Woff2TableEntry[] readTableEntries()
	{

		// readHeader must run first: it rewinds the stream and sets numTables, which sizes the
		// array.
		readHeader();

		Woff2TableEntry[] tableEntries = new Woff2TableEntry[(int) header.numTables];
		for (int i = 0; i < (header.numTables & 0xffffffffL); i++)
		{
			tableEntries[i] = new Woff2TableEntry();
			// Directory entries vary in length, so their fields must be read in exactly this
			// order: flags, optional explicit tag, original length, optional transformed length.
			tableEntries[i].setFlags(readByte());

			// setWoff2Tag may read four more bytes for an explicit tag, so it must run before the
			// lengths are read.
			setWoff2Tag(tableEntries[i]);

			// The tag is passed only so error messages can name the table.
			tableEntries[i].setOriginalLength(((long) readUIntBase128(tableEntries[i].getTag())));

			// Only entries flagged as transformed carry a second length; for the others no
			// transformed length is read.
			if (tableEntries[i].isTransformed())
			{
				tableEntries[i].setTransformedLength(((long) readUIntBase128(tableEntries[i].getTag())));
			}
		}

		return tableEntries;
	}

	/**
	 * Read UIntBase128 from stream.
	 * 
	 *  @param tag Table tag used in error messages.
	 *  @return Decoded value.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.ReadUIntBase128(string)")
	private long readUIntBase128(String tag)
	{
		long value = 0;
		long current = 0;

		// Reads at most five bytes of seven bits each; a number still continuing after the fifth
		// byte throws below.
		for (int i = 0; i < 5; i++)
		{
			current = readByte();

			if (i == 0)
			{
				// A first byte of 0x80 would be a leading zero group, and it is rejected.
				boolean leadingZero = (current & 0xff) == 128;
				if (leadingZero)
				{
					throw new lh(l10if.lI("Original length field is absent for table '{0}'", new Object[] { tag }));
				}
			}

			// If any of the top seven of the 32 bits is set, the next shift by seven would lose
			// it, so this throws.
			boolean overflow = (value & 0xfe000000) != 0;
			if (overflow)
			{
				throw new lh(l10if.lI("Original length field is absent for table '{0}'", new Object[] { tag }));
			}

			// Example: bytes 0x81 0x00 give 1 after the first byte and (1 << 7) | 0 = 128 after
			// the second; a single byte 0x3F gives 63.
			value = (long) ((value & 0xffffffffL) << 7) & 0xffffffffL;

			value = (long) ((value & 0xffffffffL) | (current & 0xff & 0x7f)) & 0xffffffffL;

			// A clear high bit ends the number.
			if ((current & 0xff & 0x80) == 0)
			{
				return value;
			}
		}
		throw new lh(l10if.lI("Original length field is absent for table '{0}'", new Object[] { tag }));
	}

	/**
	 * Writes font streams to output stream.
	 * 
	 *  @param headPositionDelegate Delegate what computes position in head table.
	 *  @param scalerType Scaler type.
	 *  @param tablePacks Table packs what contain font streams.
	 *  @param outputStream Output stream.
	 */
	@ApiType
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.SaveTablePacks(SortedDictionary<string, TTFTablePack>,GetHeadTableChecksumPositionDelagate,UInt32,Stream)")
	public final void saveTablePacks(SortedDictionary<String, TTFTablePack> tablePacks, GetHeadTableChecksumPositionDelegate headPositionDelegate,
		long scalerType, Stream outputStream)
	{
		MemoryStream tmpOutput = new MemoryStream();

		BigEndianBinaryWriter dest = new BigEndianBinaryWriter(tmpOutput);
		// Table data starts after the 12-byte offset table and one 16-byte directory record per
		// table. Example: 3 tables put the first table's data at 60.
		long currentOffset = 12 + (16 * tablePacks.size());

		// searchRange, entrySelector and rangeShift come from generateOffsetSubtable, so the table
		// count must be a valid index there.
		TtfOffsetSubtable tableOffset = generateOffsetSubtable(tablePacks.size(), scalerType);

		dest.writeUInt32(tableOffset.getScalerType());
		dest.writeUInt16(tablePacks.size() & 0xffff);
		dest.writeUInt16(tableOffset.getSearchRange());
		dest.writeUInt16(tableOffset.getEntrySelector());
		dest.writeUInt16(tableOffset.getRangeShift());

		// This local list hides the static tableTags field inside the method. It keeps the names
		// in directory order, so the data pass writes tables in the same order the directory
		// offsets assumed.
		List<String> tableTags = new List<String>(tablePacks.lj().size());
		for (String name : tablePacks.lj())
		{
			TTFTablePack tableEntry = (TTFTablePack) tablePacks.get_Item(name);
			String undefinedTag = tableEntry.tag;

			// A tag of "os/2" is written as "OS/2".
			if ("os/2".equals(tableEntry.tag))
			{
				undefinedTag = "OS/2";
			}

			// Each directory record holds exactly four tag bytes; a tag of any other length goes
			// through l10if.lI together with a single space character.
			undefinedTag = undefinedTag.length() == 4 ? undefinedTag : l10if.lI(new String[] { undefinedTag,
				(new String(new char[] { (char) 0x0020 })) });

			dest.write(Encoding2.getASCII().getBytes(undefinedTag));
			dest.writeUInt32(tableEntry.checksum);
			dest.writeUInt32(currentOffset);
			dest.writeUInt32(tableEntry.length);
			// Every table is padded to a multiple of four, so the next offset rounds this length
			// up. Example: a 37-byte table at 60 puts the next table at 100.
			currentOffset = (long) ((currentOffset & 0xffffffffL) + ((tableEntry.data.length + 3L) & ~3L));

			tableTags.addItem(name);
		}

		long headChecksumPosition = 0;

		for (String tableName : tableTags)
		{
			TTFTablePack tableEntry = (TTFTablePack) tablePacks.get_Item(tableName);
			if ("head".equals(tableEntry.tag))
			{
				// The delegate gives the offset of the checksum adjustment field inside head;
				// adding the position where head's data begins makes it absolute in outputData.
				headChecksumPosition = dest.getPosition() + headPositionDelegate.getHeadChecksumPosition(tableEntry);
			}
			dest.write(tableEntry.data);
			// Zero padding up to a multiple of four matches the rounded offsets already written in
			// the directory.
			for (int pad = tableEntry.data.length; pad % 4 != 0; pad++)
			{
				dest.writeByte((byte) 0);
			}
		}

		byte[] outputData = tmpOutput.lt();
		tmpOutput.close();

		// Head's data comes after the offset table and directory, so with a non-negative delegate
		// offset the position is never 0; 0 therefore means no head table was written, and the
		// adjustment is skipped.
		if (headChecksumPosition != 0)
		{
			// The adjustment field is zeroed first so its old value does not count in the checksum
			// of the whole font; the mask keeps the subtraction within unsigned 32 bits.
			for (int i = 0; i < 4; i++)
			{
				outputData[(int) (headChecksumPosition + i)] = 0;
			}
			// checksum adjustment: 0xB1B0AFBA minus the checksum of the whole font
			long checkSum = 2981146554L - (ChecksumCalculator.calculate(outputData) & 0xffffffffL) & 0xffffffffL;

			MemoryStream ms = new MemoryStream(outputData);
			try
			{
				// Overwrites only the four adjustment bytes in outputData, which is then written
				// to outputStream in one call.
				ms.setPosition(headChecksumPosition);
				BigEndianBinaryWriter dw = new BigEndianBinaryWriter(ms);

				dw.writeUInt32(checkSum);
			}
			finally
			{
				ms.dispose();
			}
		}

		outputStream.write(outputData, 0, outputData.length);
	}

	/**
	 * Write data for composite glyph to stream and returns bytes written count
	 * 
	 *  @param dest Output stream.
	 *  @param compositeGlyph Composite glyph image data.
	 *  @return Written bytes count.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.SerializeCompositeGlyph(BigEndianBinaryWriter,CompositeGlyphData)")
	protected final int serializeCompositeGlyph(BigEndianBinaryWriter dest, CompositeGlyphData compositeGlyph)
	{
		// Starts with the 10-byte header holding the contour count and the bbox.
		int written = writeGlyphHeader(dest, (GlyphDataBase) compositeGlyph);

		// Each part is written as its flags word followed by the raw record bytes that
		// processCompositeGlyph read.
		for (CompositeGlyphPart part : compositeGlyph.parts)
		{
			written += dest.writeUInt16(part.flags);

			dest.write(part.data);
			written += part.data.length;
		}

		// The instruction length and bytes are written only when the glyph has instructions, which
		// matches the 0x100 flag that caused them to be read.
		if ((compositeGlyph.instructionLength & 0xffff) != 0)
		{
			written += dest.writeUInt16(compositeGlyph.instructionLength & 0xffff);

			for (byte b : compositeGlyph.instructions)
			{
				dest.writeByte(b);
				written++;
			}
		}

		// Pads to an even size because 16-bit loca entries store offsets divided by two.
		if (written % 2 != 0)
		{
			dest.writeByte((byte) 0);
			written++;
		}

		return written;
	}

	/**
	 * Writes font streams to output stream.
	 * 
	 *  @param glyfOut Glyf stream.
	 *  @param locaOut Loca stream.
	 *  @param dest Post-transform info with the glyphs and the loca index format.
	 *  @param glyphCount Glyph count.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.SerializeGlyphs(Stream,Stream,PostTransformInfo,int)")
	protected final void serializeGlyphs(Stream glyfOut, Stream locaOut, PostTransformInfo dest, int glyphCount)
	{
		int offset = 0;
		int length = 0;
		GlyphDataBase glyphData;
		BigEndianBinaryWriter glyfWriter = new BigEndianBinaryWriter(glyfOut);

		BigEndianBinaryWriter locaWriter = new BigEndianBinaryWriter(locaOut);

		// dest here is the post-transform info, not a writer: it supplies the glyphs and the loca
		// index format.
		for (int i = 0; i < glyphCount; i++)
		{
			glyphData = dest.glyphs.get_Item(i);
			// offset is where glyph i starts, the sum of the lengths of all glyphs before it.
			offset += length;
			if (TypeCast.isOfType(glyphData, SimpleGlyphData.class))
			{
				// An empty simple glyph writes nothing and has length zero, so its loca entry
				// equals the start of the next glyph.
				if (glyphData.numberOfContours == 0)
				{
					length = 0;
				}
				else
				{
					length = serializeSimpleGlyph(glyfWriter, (SimpleGlyphData) TypeCast.castAs(glyphData, SimpleGlyphData.class));
				}
			}
			else
			{
				length = serializeCompositeGlyph(glyfWriter, (CompositeGlyphData) TypeCast.castAs(glyphData, CompositeGlyphData.class));
			}
			writeLocaOffset(locaWriter, dest.indexFormat, offset & 0xffffffffL);
		}

		// The last entry marks the end of the last glyph, giving glyphCount + 1 entries. Example:
		// lengths 20, 0 and 14 give offsets 0, 20, 20, 34, written as 0, 10, 10, 17 in format 0.
		writeLocaOffset(locaWriter, dest.indexFormat, (offset + length) & 0xffffffffL);
	}

	/**
	 * Write data for simple glyph to stream and returns bytes written count
	 * 
	 *  @param dest Output stream.
	 *  @param simpleGlyph Simple glyph image data.
	 *  @return Written bytes count.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.SerializeSimpleGlyph(BigEndianBinaryWriter,SimpleGlyphData)")
	protected final int serializeSimpleGlyph(BigEndianBinaryWriter dest, SimpleGlyphData simpleGlyph)
	{
		// Same 10-byte header as composite glyphs, followed by the contour end points.
		int written = writeGlyphHeader(dest, (GlyphDataBase) simpleGlyph);

		int index = 0;
		while (index < simpleGlyph.numberOfContours)
		{
			written += dest.writeUInt16(simpleGlyph.endPtsOfContours[index]);
			index++;
		}

		// A simple glyph always gets an instruction length, even when it is zero.
		index = simpleGlyph.instructionLength & 0xffff;
		written += dest.writeUInt16(index & 0xffff);

		index = 0;
		while (index < simpleGlyph.instructionLength)
		{
			dest.writeByte(simpleGlyph.instructions[index]);
			written++;
			index = index & 0xffff;
			index++;
		}

		// Flags are written one per point with only the on-curve bit and never the short or repeat
		// bits, so every coordinate below must be a full signed 16-bit delta.
		for (SimpleGlyphPoint point : simpleGlyph.points)
		{
			dest.writeByte((byte) (point.onCurve ? 1 : 0));
			written++;
		}

		// All x deltas come first, then all y deltas, which is how the glyf format stores them.
		for (SimpleGlyphPoint point : simpleGlyph.points)
		{
			dest.writeInt16(point.x);
			written += 2;
		}

		for (SimpleGlyphPoint point : simpleGlyph.points)
		{
			dest.writeInt16(point.y);
			written += 2;
		}		
		
		// Example: one contour of three points with no instructions gives 10 + 2 + 2 + 3 + 6 + 6 =
		// 29 bytes, padded to 30.
		if (written % 2 != 0)
		{
			dest.writeByte((byte) 0);
			written++;
		}

		return written;
	}

	/**
	 * Deploys entries of metadata what contain information about font parts.
	 * 
	 *  @param tableEntry Metadata entry.
	 */
	@Internal2
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.SetWoff2Tag(TableEntryWoff2)")
	private void setWoff2Tag(Woff2TableEntry tableEntry)
	{
		// Maps the entry's tag index to a known four-character tag; index 63 means the tag is
		// stored explicitly in the directory.
		switch ((int) tableEntry.getIndexTagBits())
		{
			case 0:
				tableEntry.setTag("cmap");
				break;
			case 1:
				tableEntry.setTag("head");
				break;
			case 2:
				tableEntry.setTag("hhea");
				break;
			case 3:
				tableEntry.setTag("hmtx");
				break;
			case 4:
				tableEntry.setTag("maxp");
				break;
			case 5:
				tableEntry.setTag("name");
				break;
			case 6:
				tableEntry.setTag("OS/2");
				break;
			case 7:
				tableEntry.setTag("post");
				break;
			case 8:
				tableEntry.setTag("cvt ");
				break;
			case 9:
				tableEntry.setTag("fpgm");
				break;
			case 10:
				tableEntry.setTag("glyf");
				break;
			case 11:
				tableEntry.setTag("loca");
				break;
			case 12:
				tableEntry.setTag("prep");
				break;
			case 13:
				tableEntry.setTag("CFF ");
				break;
			case 14:
				tableEntry.setTag("VORG");
				break;
			case 15:
				tableEntry.setTag("EBDT");
				break;
			case 16:
				tableEntry.setTag("EBLC");
				break;
			case 17:
				tableEntry.setTag("gasp");
				break;
			case 18:
				tableEntry.setTag("hdmx");
				break;
			case 19:
				tableEntry.setTag("kern");
				break;
			case 20:
				tableEntry.setTag("LTSH");
				break;
			case 21:
				tableEntry.setTag("PCLT");
				break;
			case 22:
				tableEntry.setTag("VDMX");
				break;
			case 23:
				tableEntry.setTag("vhea");
				break;
			case 24:
				tableEntry.setTag("vmtx");
				break;
			case 25:
				tableEntry.setTag("BASE");
				break;
			case 26:
				tableEntry.setTag("GDEF");
				break;
			case 27:
				tableEntry.setTag("GPOS");
				break;
			case 28:
				tableEntry.setTag("GSUB");
				break;
			case 29:
				tableEntry.setTag("EBSC");
				break;
			case 30:
				tableEntry.setTag("JSTF");
				break;
			case 31:
				tableEntry.setTag("MATH");
				break;
			case 32:
				tableEntry.setTag("CBDT");
				break;
			case 33:
				tableEntry.setTag("CBLC");
				break;
			case 34:
				tableEntry.setTag("COLR");
				break;
			case 35:
				tableEntry.setTag("CPAL");
				break;
			case 36:
				tableEntry.setTag("SVG ");
				break;
			case 37:
				tableEntry.setTag("sbix");
				break;
			case 38:
				tableEntry.setTag("acnt");
				break;
			case 39:
				tableEntry.setTag("avar");
				break;
			case 40:
				tableEntry.setTag("bdat");
				break;
			case 41:
				tableEntry.setTag("bloc");
				break;
			case 42:
				tableEntry.setTag("bsln");
				break;
			case 43:
				tableEntry.setTag("cvar");
				break;
			case 44:
				tableEntry.setTag("fdsc");
				break;
			case 45:
				tableEntry.setTag("feat");
				break;
			case 46:
				tableEntry.setTag("fmtx");
				break;
			case 47:
				tableEntry.setTag("fvar");
				break;
			case 48:
				tableEntry.setTag("gvar");
				break;
			case 49:
				tableEntry.setTag("hsty");
				break;
			case 50:
				tableEntry.setTag("just");
				break;
			case 51:
				tableEntry.setTag("lcar");
				break;
			case 52:
				tableEntry.setTag("mort");
				break;
			case 53:
				tableEntry.setTag("morx");
				break;
			case 54:
				tableEntry.setTag("opbd");
				break;
			case 55:
				tableEntry.setTag("prop");
				break;
			case 56:
				tableEntry.setTag("trak");
				break;
			case 57:
				tableEntry.setTag("Zapf");
				break;
			case 58:
				tableEntry.setTag("Silf");
				break;
			case 59:
				tableEntry.setTag("Glat");
				break;
			case 60:
				tableEntry.setTag("Gloc");
				break;
			case 61:
				tableEntry.setTag("Feat");
				break;
			case 62:
				tableEntry.setTag("Sill");
				break;
			// The explicit tag is four bytes read right here from the directory, which is why
			// readTableEntries calls this before reading the lengths.
			case 63:
				tableEntry.setTag(readString(4));
				break;
		}
	}

	/**
	 * Writes simple glyph or composite glyph header to stream.
	 * 
	 *  @param dest Output stream.
	 *  @param glyph Glyph.
	 *  @return Written bytes count.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.WriteGlyphHeader(BigEndianBinaryWriter,GlyphDataBase)")
	protected final int writeGlyphHeader(BigEndianBinaryWriter dest, GlyphDataBase glyph)
	{
		// Writes 10 bytes: the contour count, then xMin, yMin, xMax, yMax. glyph.bbox must be set;
		// serializeGlyphs never calls this for empty glyphs.
		int written = 0;
		dest.writeInt16(glyph.numberOfContours);
		written += 2;

		dest.writeInt16(glyph.bbox.getXMin());
		written += 2;
		dest.writeInt16(glyph.bbox.getYMin());
		written += 2;
		dest.writeInt16(glyph.bbox.getXMax());
		written += 2;
		dest.writeInt16(glyph.bbox.getYMax());
		written += 2;
		return written;
	}

	/**
	 * Writes loca table entry according to loca table format table passed
	 * 
	 *  @param dest Output stream.
	 *  @param locaOffsetTableFormat Loca table format.
	 *  @param offset Offset.
	 */
	@DisposeMarker
	@DocReference("M:Aspose.Html.Font.WOFF2.Woff2Reader.WriteLocaOffset(BigEndianBinaryWriter,ushort,uint)")
	protected final void writeLocaOffset(BigEndianBinaryWriter dest, int locaOffsetTableFormat, long offset)
	{
		// Format 0 stores half the offset in 16 bits. Example: offset 34 becomes 17; because of
		// the mask, offsets above 131070 wrap.
		if ((locaOffsetTableFormat & 0xffff) == 0)
		{
			int tmp = (int) (((offset & 0xffffffffL) / 2L) & 0xffffffffL);
			dest.writeUInt16(tmp & 0xffff);
		}
		else
		{
			// Format 1 stores the offset as it is, as a 32-bit value.
			dest.writeUInt32(offset);
		}
	}

	/**
	 * Byte source that lets read255Uint16 read from whichever substream the caller wraps; the
	 * parser itself only calls readByte directly.
	 */
	@DelegateAttribute
	@Internal2
	@DocReference("D:Aspose.Html.Font.WOFF2.Woff2Reader.ReadByteDelegate")
	private static abstract class ReadByteDelegate extends l7j
	{
		public abstract byte readByte();

		/**
		 * Runs readByte through AsyncBridge and stores the byte with pushResult for endInvoke.
		 */
		public final IAsyncResult beginInvoke(final AsyncCallback callback, final Object state)
		{
			return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, state)
			{
				@Override
				public void invoke()
				{
					ReadByteDelegate.this.pushResult(ReadByteDelegate.this.readByte());
				}
			});
		}

		/**
		 * After AsyncBridge.endInvoke, takes the stored result with peekResult and unboxes it to a
		 * byte.
		 */
		public final byte endInvoke(IAsyncResult result)
		{
			AsyncBridge.endInvoke(this, result);

			return (byte) ((Number) TypeCast.unboxTo(peekResult(), byte.class)).byteValue();
		}
	}

	/**
	 * Calculator supplied by the caller, which saveTablePacks uses to find the head checksum
	 * adjustment field.
	 */
	@DelegateAttribute
	@ApiType
	@DocReference("D:Aspose.Html.Font.WOFF2.Woff2Reader.GetHeadTableChecksumPositionDelagate")
	public static abstract class GetHeadTableChecksumPositionDelegate extends l7j
	{
		/**
		 * Returns the offset of the adjustment field from the start of the given head table's
		 * data.
		 */
		public abstract long getHeadChecksumPosition(TTFTablePack table);

		public final IAsyncResult beginInvoke(final TTFTablePack table, final AsyncCallback callback, final Object state)
		{
			return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, state)
			{
				@Override
				public void invoke()
				{
					GetHeadTableChecksumPositionDelegate.this.pushResult(Long.valueOf(GetHeadTableChecksumPositionDelegate.this.getHeadChecksumPosition(table)));
				}
			});
		}

		public final long endInvoke(IAsyncResult result)
		{
			AsyncBridge.endInvoke(this, result);

			return (long) ((Number) TypeCast.unboxTo(peekResult(), long.class)).longValue();
		}
	}

	/**
	 * The position of each tag in this list is the case number processDirEntry switches on, so
	 * reordering the list changes which handler a transformed table gets.
	 */
	private static final KeywordList tableTags = new KeywordList("glyf", "loca", "hmtx");
}
