/*
 * Opens a PDF from a stream or file path, or starts a new in-memory document, and exposes its
 * trailers, cross-reference table, catalog, pages and security data. The reading constructor
 * checks for a "%PDF-" header in the first 1024 bytes and parses the header object into catalog.
 * It then tests for a linearization dictionary and calls readTrailers. readTrailers finds the last
 * startxref or trailer, follows each Prev offset back through older trailers, and requires at
 * least one trailer whose Root has Pages. Lenient reading on the seekable stream's read context is
 * switched off around security-handler lookups and restored afterwards. dispose releases the
 * streams and clears the cached state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.document;

import com.belvovio.merger.internal.c.a.pd.PdfVersion;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPasswordException;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPdfFileFormatException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.CachedPageInfo;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.DocumentCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PageList;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PageTree;
import com.belvovio.merger.internal.c.a.pd.internal.streams.SeekableStream;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ObjectFilter;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ObjectReader;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ObjectReaderFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lifecycle.ChecksumRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.lifecycle.DocumentLifecycle;
import com.belvovio.merger.internal.c.a.pd.internal.lifecycle.MemoryTrackingStream;
import com.belvovio.merger.internal.c.a.pd.internal.security.DocumentData;
import com.belvovio.merger.internal.c.a.pd.internal.security.PasswordCallback;
import com.belvovio.merger.internal.c.a.pd.internal.security.SecurityHandler;
import com.belvovio.merger.internal.c.a.pd.internal.security.StandardSecurityHandler;
import com.belvovio.merger.internal.c.a.pd.internal.passwords.PasswordSource;
import com.belvovio.merger.internal.c.a.pd.internal.search.KeywordSearch;
import com.belvovio.merger.internal.c.a.pd.internal.xref.PdfObjectRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.xref.XrefEntry;
import com.belvovio.merger.internal.c.a.pd.internal.xref.XrefTable;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DocumentHandle;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectCache;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectResolver;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfTrailer;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.text.FileNameEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.VersionFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.UnknownFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Primitives;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.io.File;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Acts as its own DocumentHandle; getDocumentHandle returns this.
 */
public final class PdfDocument implements DocumentLifecycle, LinkedList2, DocumentContext {
	private Stream stream;
	private SeekableStream seekableStream;
	/**
	 * Holds the parsed header object, such as "PDF-1.1". getVersionNumber falls back to its number
	 * when the catalog has no Version entry.
	 */
	private PdfString catalog;
	private String sourceName = StringHelper.Empty;

	@Override
	public String getSourceName() {
		return sourceName;
	}

	private XrefTable xrefTable;

	@Override
	public XrefTable getXrefTable() {
		return xrefTable;
	}

	private List2<PdfAnnotation> trailers;

	@Override
	public List2<PdfAnnotation> getTrailers() {
		return trailers;
	}

	/**
	 * Set only by initialize for a newly created document. Documents read from a stream leave it
	 * null and use the first entry of trailers instead.
	 */
	private PdfDictionary trailer;

	/**
	 * The first list entry is the trailer found at startxref, so the newest trailer wins. A read
	 * document must have at least one trailer for this to succeed.
	 */
	@Override
	public PdfDictionary getTrailer() {
		if (trailer != null) {
			return trailer;
		}
		return getTrailers().get_Item(0).getDictionary();
	}

	private PageTree pages;
	private double version = 0;
	private CachedPageInfo cachedPageInfo;
	private boolean modified;
	private PdfObjectCache objectCache;

	/**
	 * Opens the file with closeStream true and an empty source name. It decrypts straight away
	 * only when a non-empty password is given; null and "" both skip the call.
	 */
	public PdfDocument(String path, String password, PasswordSource passwordSource) {
		this(new FileStream2(path, 3, 1), StringHelper.Empty, true, passwordSource, null);
		if (password != null && password.length() > 0) {
			decrypt(password, passwordSource, null);
		}
	}

	/**
	 * Uses openStream, which can retry the file with different FileStream2 arguments, instead of
	 * constructing the stream directly.
	 */
	public PdfDocument(String path) {
		this(openStream(path), StringHelper.Empty, true, null, null);
	}

	public PdfDocument(String path, PasswordCallback passwordCallback) {
		this(new FileStream2(path, 3, 1), StringHelper.Empty, true, null, passwordCallback);
	}

	/**
	 * Any exception from the first FileStream2 attempt is logged first. Only an
	 * UnknownFormatException on an existing file gets a second attempt; every other failure is
	 * wrapped in a DecodeException.
	 */
	private static FileStream2 openStream(String path) {
		FileStream2 stream = null;
		try {
			stream = new FileStream2(path, 3, 3);
		} catch (Exception ex) {
			logger.log(Level.INFO, "Exception occur.", ex);
			if (ex instanceof UnknownFormatException && new File(path).exists()) {
				stream = new FileStream2(path, 3, 1);
			} else {
				throw new DecodeException(ex);
			}
		}
		return stream;
	}

	public PdfDocument(Stream stream, boolean closeStream) {
		this(stream, StringHelper.Empty, closeStream, null, null);
	}

	public PdfDocument(Stream stream, boolean closeStream, PasswordCallback passwordCallback) {
		this(stream, StringHelper.Empty, closeStream, null, passwordCallback);
	}

	public PdfDocument(Stream stream) {
		this(stream, StringHelper.Empty, false, null, null);
	}

	public PdfDocument(Stream stream, PasswordCallback passwordCallback) {
		this(stream, StringHelper.Empty, false, null, passwordCallback);
	}

	/**
	 * Fills the trailer field before adding the trailer object to trailers, so getTrailer returns
	 * this dictionary and never the list entry.
	 */
	private void initialize(PdfVersion version) {
		trailer = EmbeddedFileFactory.createTrailerDict(this);
		EmbeddedFileFactory.setVersion(this, VersionFormatter.format(version));
		getTrailers().addItem(EmbeddedFileFactory.createTrailerObject(this, trailer));
		EmbeddedFileFactory.initialize(this);
	}

	/**
	 * Builds an empty document of the given version rather than reading one. The header string
	 * becomes "PDF-" plus the formatted version. This constructor leaves closeStreamOnDispose
	 * false and runs no header check.
	 */
	public PdfDocument(Stream stream, PdfVersion version) {
		this.stream = stream;
		this.objectCache = EmbeddedFileFactory.createObjectCache();
		this.seekableStream = EmbeddedFileFactory.createSeekableStream(stream, true);
		this.xrefTable = EmbeddedFileFactory.createXrefTable(this, this.seekableStream);
		this.trailers = new List2<PdfAnnotation>();
		catalog = EmbeddedFileFactory
				.createString(StringHelper.format("PDF-{0}", new Object[] { VersionFormatter.format(version) }));
		initialize(version);
	}

	/**
	 * The linearization test needs more than 4096 bytes of stream and the word "Linearized" in the
	 * first 1024 characters. The parser reads the object after the header, because the reader is
	 * positioned there.
	 */
	private void loadLinearized(TextBuilder2 line, ObjectReader parser, PasswordSource passwordSource,
			PasswordCallback passwordCallback) {
		if (seekableStream.getLength() > 4096L && StringHelper.contains(line.toString(), "Linearized")) {
			boolean ok = true;
			try {
				PdfIndirectObject lind = EmbeddedFileFactory.createIndirectObject(this);
				PdfObject od = lind;
				PdfObject[] outPdfObject = new PdfObject[] { od };
				parser.read(this.seekableStream, outPdfObject);
				od = outPdfObject[0];
				PdfObject resolved = PdfObjectResolver.resolve(od);
				PdfDictionary ldict = resolved.asDictionary();

				// The hint is accepted only if it is a dictionary with both Linearized and L, and
				// L equals the stream length. For example, L 52000 on a 52000-byte stream passes,
				// while L 51000 is ignored.
				if (!resolved.isDictionary() || !ldict.containsKey("Linearized") || !ldict.containsKey("L")) {
					ok = false;
				} else {
					PdfNumber2 number = ldict.getItem("L").asNumber();
					if (number == null || number.getValue() != this.seekableStream.getLength()) {
						ok = false;
					}
				}

				if (ok) {
					// A valid linearization dictionary also marks the document modified.
					CachedPageInfo cinfo = EmbeddedFileFactory.createCachedPageInfo(od.getIndirect());
					setModified(true);
					setCachedPageInfo(cinfo);
				}
			} catch (RuntimeException ex) {
				// Failures while reading the linearization object are passed to
				// DictionaryValues.handleException, so a broken hint never stops the trailers from
				// being read below.
				DictionaryValues.handleException(ex);
			}
		}
		// Trailers are read whether or not the linearization test passed.
		readTrailers(passwordSource, passwordCallback);
		if (stream.equals(this.seekableStream)) {
			stream.seek(0, 0);
		}
	}

	/**
	 * Order matters here. closeStreamOnDispose must be set before checkHeader, because checkHeader
	 * uses it to decide whether to close the stream when the header is bad.
	 */
	public PdfDocument(Stream stream, String sourceName, boolean closeStream, PasswordSource passwordSource,
			PasswordCallback passwordCallback) {
		this.closeStreamOnDispose = closeStream;
		this.sourceName = sourceName;
		this.stream = stream;
		this.objectCache = EmbeddedFileFactory.createObjectCache();
		this.seekableStream = EmbeddedFileFactory.createSeekableStream(this.stream, closeStream);
		this.xrefTable = EmbeddedFileFactory.createXrefTable(this, this.seekableStream);
		this.trailers = new List2<PdfAnnotation>();
		checkHeader();
		this.seekableStream.seek(0, 0);
		// The first 1024 characters are kept in line only for the linearization test in
		// loadLinearized. The stream is then rewound for the parser.
		char[] charbuf = new char[1024];
		this.seekableStream.readChars(charbuf, 0, 1024);
		final TextBuilder2 line = new TextBuilder2(1024);
		line.append(charbuf);
		this.seekableStream.seek(0, 0);
		final ObjectReader parser = ObjectReaderFactory.getDefault();
		// Serves as the default header object. The parser's result replaces it when reading
		// succeeds.
		catalog = EmbeddedFileFactory.createString("PDF-1.1");
		PdfObject od = catalog;
		PdfObject[] outPdfObject = new PdfObject[] { od };

		try {
			parser.read(this.seekableStream, outPdfObject);
			od = outPdfObject[0];
			catalog = (PdfString) TypeCast.cast(od, PdfString.class);
			loadLinearized(line, parser, passwordSource, passwordCallback);
		} catch (RuntimeException ex) {
			logger.log(Level.INFO, "Exception occur.", ex);
			stream.close();
			throw ex;
		}
	}

	/**
	 * Returns true only if root resolves through the xref table and its dictionary has a Pages
	 * entry. Any exception during the lookup, including an entry that is still missing after
	 * readAllObjects, yields false.
	 */
	private boolean hasValidPages(PdfObject root) {
		if (root == null) {
			return false;
		}
		boolean hasRef = true;
		PdfIndirectObject rootIndirectObject = root.getIndirect();
		try {
			// look up the root entry, reading all objects if it is not in the xref table yet
			XrefEntry entry = getXrefTable().getEntry(rootIndirectObject.getNumber(),
					rootIndirectObject.getGeneration());
			// An entry missing from the table triggers a full object read through
			// PdfObjectRegistry, and the lookup is then repeated once.
			if (entry == null)

			{
				TypeCast.cast(getXrefTable(), PdfObjectRegistry.class).readAllObjects();
				entry = getXrefTable().getEntry(rootIndirectObject.getNumber(), rootIndirectObject.getGeneration());
			}
			// An entry in state 1 is moved to state 0 before the object is fetched.
			if (entry.getState() == 1) {
				entry.setState(0);
			}
			hasRef = getXrefTable().getObject(rootIndirectObject.getNumber(),
					rootIndirectObject.getGeneration()) != null;
		} catch (RuntimeException ex) {
			logger.log(Level.INFO, "Exception occur.", ex);
			hasRef = false;
		}
		if (hasRef) {
			PdfDictionary dictionary = root.asDictionary();
			return (dictionary != null && dictionary.getItem("Pages") != null);
		}
		return false;
	}

	/**
	 * Matches the ASCII bytes "%PDF-" at any start index i with i < bytesRead - 5. A read of 5
	 * bytes or fewer never enters the loop, so it fails the check.
	 */
	private void checkHeader() {
		this.seekableStream.seek(0, 0);
		// the file header is searched for within the first 1024 bytes
		byte[] buffer = new byte[1024];
		long read = this.seekableStream.readBytes(buffer, 0, buffer.length);
		byte[] pattern = FileNameEncoder.getEncoding().getBytes("%PDF-");
		boolean found = false;
		for (int i = 0; i < read - pattern.length; i++) {
			// found starts true for each candidate index and is cleared on the first byte that
			// differs.
			found = true;
			for (int j = 0; j < pattern.length; j++) {
				if ((buffer[i + j] & 255) != (pattern[j] & 255)) {
					found = false;
					break;
				}
			}
			if (found) {
				break;
			}
		}

		if (!found) {
			// The stream is closed before throwing only when this document owns it.
			if (this.closeStreamOnDispose) {
				this.stream.close();
			}

			throw new InvalidPdfFileFormatException("Incorrect file header");
		}
	}

	/**
	 * True when keyword sits at the current position, after optional whitespace. It must be
	 * preceded by whitespace or the stream start, and followed by whitespace, a zero byte or the
	 * end of the stream. For example, "\nxref\n" matches "xref" but "startxref" does not, because
	 * 't' precedes it. The finally block always restores the original position.
	 */
	static boolean matchesAt(Stream stream, String keyword) {
		byte[] buf = new byte[keyword.length()];
		long position = stream.getPosition();
		try {
			if (position > 0) {
				stream.seek(-1, 1);
				if (!CharUtil.isWhiteSpace((char) stream.readByte())) {
					return false;
				}
			}
			DictionaryValues.skipWhitespace(stream);
			if (stream.read(buf, 0, buf.length) < buf.length) {
				return false;
			}
			for (int i = 0; i < buf.length; i++) {
				// Each keyword char is narrowed to a byte and both sides are masked with 255, so
				// the comparison is on unsigned byte values.
				if ((buf[i] & 255) != ((byte) keyword.charAt(i) & 255)) {
					return false;
				}
			}
			int j = stream.readByte();
			// A readByte result of 0 or less, such as an end-of-stream value, counts as a valid
			// end of the keyword.
			if (j <= 0 || CharUtil.isWhiteSpace((char) j)) {
				return true;
			}
			return false;
		} finally {
			stream.setPosition(position);
		}
	}

	/**
	 * Searches backward from the current position in windows of up to 64 KiB. On success it leaves
	 * the stream at the first byte of the last occurrence. On failure the position ends at 0.
	 */
	static boolean findBackward(Stream stream, String matchStr) {
		if (stream.getLength() < matchStr.length()) {
			return false;
		}

		byte[] buf = new byte[65536];

		while (true) {
			// Steps back a full window, or to 0 when fewer bytes remain, reads the window, and
			// then rewinds to the window start.
			stream.seek(-MathHelper.min(buf.length, stream.getPosition()), 1);
			int sz = stream.read(buf, 0, buf.length);
			stream.seek(-sz, 1);

			// Candidates are scanned from the window end toward its start, so the occurrence
			// closest to the end is found first.
			for (int i = sz - matchStr.length() - 1; i >= 0; i--) {
				boolean match = true;

				for (int j = 0; j < matchStr.length(); j++) {
					if ((char) (buf[i + j] & 255) != matchStr.charAt(j)) {
						match = false;
						break;
					}
				}

				if (match) {
					stream.seek(i, 1);
					return true;
				}
			}

			if (stream.getPosition() == 0) {
				return false;
			}

			// Moves forward by the pattern length before the next window, so windows overlap. For
			// example, with 100000 bytes and matchStr "%PDF-", the first window starts at 34464,
			// and the next read begins at 0 after stepping to 34469.
			stream.seek(matchStr.length(), 1);
		}
	}

	/**
	 * Locates the newest cross-reference section and then walks older trailers through Prev. It
	 * records each trailer offset in ids. It checks that some trailer has a valid Root, sets the
	 * object count to the number of offsets recorded, and finally marks the xref table ready.
	 */
	private void readTrailers(PasswordSource passwordSource, PasswordCallback passwordCallback) {
		checkHeader();
		boolean readStartxref = true;
		// Starts five bytes before the end, the length of "%%EOF", for the backward keyword
		// searches.
		this.seekableStream.seek(-"%%EOF".length(), 2);
		// The result is kept in startxrefPos, which the trailer loop below uses as its fallback
		// start.
		long startxrefPos = KeywordSearch.search(this.seekableStream, new String[] { "trailer" }, -1);
		long startxref = startxrefPos;
		String startxrefKeyword = "startxref";
		if ((KeywordSearch.search(this.seekableStream, new String[] { "startxref" }, -1)) != -1) {
			startxrefKeyword = "startxref";

			// scan backward for the startxref keyword, remembering the position of the last "trailer"
			for (; true; this.seekableStream.seek(-2, 1)) {
				// Reading one byte advances the position by one, and the loop step moves back two,
				// so each pass moves one byte toward the file start.
				byte ch = this.seekableStream.readByte();
				// When the byte equals startMarkerS, the scan steps back onto it and tests both
				// spellings. The first match fixes which keyword length to skip.
				if (ch == this.startMarkerS) {
					this.seekableStream.seek(-1, 1);
					if (this.seekableStream.matches("startref")) {
						startxrefKeyword = "startref";
						break;
					}

					if (this.seekableStream.matches("startxref")) {
						startxrefKeyword = "startxref";
						break;
					}
				} else if (ch == this.startMarkerT) {
					this.seekableStream.seek(-1, 1);
					boolean wasTrailer = this.seekableStream.matches("trailer");
					if (wasTrailer) {
						startxref = this.seekableStream.getPosition();
					}

					this.seekableStream.seek(1, 1);
				}

				// Reaching either limit without a start keyword falls back to the remembered
				// trailer position. It fails only when there is none.
				if (this.seekableStream.getPosition() == this.seekableStream.getLength() - 1
						|| this.seekableStream.getPosition() == 1) {
					if (startxref == -1) {
						throw new InvalidPdfFileFormatException("Startxref not found");
					}
					readStartxref = false;
					break;
				}
			}
		} else if (startxref != -1) {
			// No start keyword was found but a trailer position exists, so that position is used
			// directly without reading an offset.
			readStartxref = false;
			this.seekableStream.seek(1, 0);
		} else {
			throw new InvalidPdfFileFormatException("Startxref not found");
		}

		if (readStartxref) {
			this.seekableStream.seek(startxrefKeyword.length(), 1); // go to after "startxref" or "startref"
			PdfNumber line = new PdfNumber();
			PdfObject od = line;
			PdfObject[] outPdfObject = new PdfObject[] { od };
			ObjectReaderFactory.getDefault().read(this.seekableStream, outPdfObject);
			od = outPdfObject[0];
			PdfNumber2 xrefOffset = (PdfNumber2) od;
			// the offset is used only when it does not point past the current position
			if (xrefOffset.getLongValue() >= 0 && xrefOffset.getLongValue() <= this.seekableStream.getPosition()) {
				// An offset that is negative or beyond the current position is replaced by the
				// current position.
				startxref = xrefOffset.getLongValue();
			} else {
				startxref = this.seekableStream.getPosition();
			}
		}

		this.seekableStream.seek(startxref, 0);

		// Checks that the chosen offset really begins with the xref keyword before trusting it.
		if (!matchesAt(this.seekableStream.getStream(), "xref")) {
			// no xref at the offset: retry with the offset taken relative to the last PDF header

			this.seekableStream.seek(0, 2); // seek to end

			String match = "%PDF-"; // a PDF header
			findBackward(this.seekableStream.getStream(), match);

			if (this.seekableStream.matches(match)) {
				long trailerOffset = this.seekableStream.getPosition();
				// The header position is added to startxref to test whether the offset was counted
				// from that header. For example, a header at 1200 and startxref 500 test offset
				// 1700.
				this.seekableStream.seek(startxref + trailerOffset, 0);
				if (matchesAt(this.seekableStream.getStream(), "xref")) {
					this.seekableStream.seekTo(trailerOffset);
				}
			}
		}

		// ids holds the offset of every trailer read so far. It is passed to each read and decides
		// when the chain loops back on itself.
		List2<Long> ids = new List2<Long>();
		PdfAnnotation trailerItem = null;

		boolean reRead = false;
		while (true) {
			trailerItem = null;
			try {
				trailerItem = readTrailerAt(startxref, ids, passwordSource, passwordCallback);
			} catch (RuntimeException ex) {
				logger.log(Level.INFO, "Exception occur.", ex);
				// A failure after at least one trailer was read ends the chain with what was
				// collected. A failure on the first read leaves trailerItem null and throws below.
				if (ids.size() > 0) {
					break;
				}
			}

			// A trailer whose offset equals the last recorded one means the chain repeated. The
			// loop stops if the fallback position was already used. Otherwise it switches to
			// startxrefPos and sets reRead.
			if (ids.size() > 0 && Primitives.toLong(ids.get_Item(ids.size() - 1)) == trailerItem.getOffset()) {
				if (startxref == startxrefPos || ids.containsItem(startxrefPos)) {
					break;
				}
				startxref = startxrefPos;
				reRead = true;
			}

			if (trailerItem == null) {
				throw new InvalidPdfFileFormatException("Trailer not found");
			}

			ids.addItem(trailerItem.getOffset());

			PdfNumber2 xrefOffset = null;
			// Prev is resolved first, so an indirect reference to a number is also followed.
			if (trailerItem.getDictionary().containsKey("Prev")) {
				PdfObject od = trailerItem.getDictionary().getItem("Prev");
				xrefOffset = PdfObjectResolver.resolve(od).asNumber();
			}

			// A Prev inside the file that differs from the current offset moves to that offset. A
			// Prev of 0 ends the chain, and a Prev equal to the current offset also stops.
			if (xrefOffset != null && xrefOffset.getLongValue() < this.seekableStream.getLength()) {
				long teststart = xrefOffset.getLongValue();
				if (startxref != teststart) {
					startxref = teststart;
					if (startxref != 0) {
						continue;
					}
				} else {
					break;
				}
			} else {
				// an unencrypted file without a valid root is read again with a cleared xref table
				PdfAnnotation first = getTrailers().get_Item(0);
				SecurityHandler handler;
				// Non-lenient reading is forced only while the first trailer's security handler is
				// fetched. Lenient mode is switched back on in the finally block.
				this.seekableStream.getReadContext().setLenient(false);
				try {
					handler = (SecurityHandler) TypeCast.cast(first.getDocumentData(), SecurityHandler.class);
				} finally {
					this.seekableStream.getReadContext().setLenient(true);
				}
				boolean valid = true;
				if (handler.getKey() == null) // encrypted files have to have a valid key
				{
					PdfObject root;
					if (!(((root = first.getDictionary().getItem("Root")) != null) && hasValidPages(root))) {
						valid = false;
					}
				}

				// Everything read so far is discarded and the same offset is read again from an
				// empty table.
				if (!valid) {
					getTrailers().clear();
					xrefTable.getEntries().clear();
					xrefTable.reset();
					reRead = true;
					continue;
				}
				// After a reread only the newest trailer is kept.
				if (reRead) {
					getTrailers().clear();
					getTrailers().addItem(first);
				}

			}
			break;
		}
		setObjectCount(ids.size());
		// A document is accepted if any one trailer has a Root with Pages, not only the first.
		boolean hasValidRoot = false;
		Iterator iterator = getTrailers().iterator();
		while (iterator.hasNext()) {
			PdfAnnotation fi = (PdfAnnotation) iterator.next();
			SecurityHandler handler = null;
			try {
				// An InvalidPasswordException here is logged and leaves handler null, so a locked
				// trailer does not stop the root check.
				this.seekableStream.getReadContext().setLenient(false);
				try {
					handler = (SecurityHandler) TypeCast.cast(fi.getDocumentData(), SecurityHandler.class);
				} finally {
					this.seekableStream.getReadContext().setLenient(true);
				}
			} catch (InvalidPasswordException ex) {
				logger.log(Level.INFO, "Exception occur.", ex);
			}
			if (handler != null && handler.getKey() == null && fi.getDictionary().containsKey("Encrypt")) {
				handler.setSeed(handler.getSeed());
				((StandardSecurityHandler) handler).setKey(handler.getKey());
			}
			if (!hasValidRoot) {
				if (hasValidPages(fi.getDictionary().getItem("Root"))) {
					hasValidRoot = true; // we have a valid root
				}
			}
		}
		if (!hasValidRoot) {
			throw new DecodeException("The root object missing or invalid");
		}
		// When the newest trailer's handler has a key, the xref table's start id comes from that
		// trailer's Prev value, or 0 when it has none.
		PdfAnnotation first = TypeCast.cast(getTrailers().get_Item(0), PdfAnnotation.class);
		SecurityHandler handler;
		handler = TypeCast.cast(first.getDocumentData(), SecurityHandler.class);
		if (handler.getKey() != null) {
			if (first.getDictionary().getTrailerInfo().getPrev() != null) {
				xrefTable.setStartId(first.getDictionary().getTrailerInfo().getPrev().getIntValue());
			} else {
				xrefTable.setStartId(0);
			}
		}
		xrefTable.setReady(true);
	}

	/**
	 * Copies ID from the first trailer in the list into a new trailer, so every trailer after the
	 * first carries the same ID as the newest one.
	 */
	private void copyIdFrom(PdfAnnotation ntrailer) {
		if (getTrailers().size() > 0) {
			PdfAnnotation r = TypeCast.cast(getTrailers().get_Item(0), PdfAnnotation.class);
			if (r.getDictionary().containsKey("ID")) {
				ntrailer.getDictionary().setValue("ID", r.getDictionary().getValue("ID"));
			}
		}
	}

	/**
	 * The new trailer is added to trailers before parsing, so it stays in the list even if reading
	 * fails. The filter receives ids, the offsets of trailers already read.
	 */
	private PdfAnnotation readTrailerAt(long startxref, List2<Long> ids, PasswordSource passwordSource,
			PasswordCallback passwordCallback) {
		PdfTrailer ntrailer = new PdfTrailer(getXrefTable(), this);
		ntrailer.setPasswordSource(passwordSource);
		ntrailer.setPasswordCallback(passwordCallback);
		copyIdFrom(ntrailer);
		getTrailers().addItem(ntrailer);
		this.seekableStream.seek(startxref, 0);
		// The stream cache is reset after seeking, so bytes read from an earlier position are not
		// reused.
		this.seekableStream.resetCache();
		ObjectReader reader = EmbeddedFileFactory.createObjectReader();
		PdfObject trailerObject = ntrailer;

		ObjectFilter filter = EmbeddedFileFactory.createFilter(5);
		filter.setIds(ids);
		this.seekableStream.getReadContext().setFilter(filter);
		PdfObject[] outPdfObject = new PdfObject[] { trailerObject };
		reader.read(this.seekableStream, outPdfObject);
		trailerObject = outPdfObject[0];
		return ntrailer;
	}

	/**
	 * Creates an object placed at the reader's current offset and fills it by parsing from the
	 * current stream position.
	 */
	@Override
	public PdfObject readObject() {
		PdfObject obj = EmbeddedFileFactory.createObject(this.seekableStream.getReader().getOffset(), this);
		PdfObject od = obj;
		PdfObject[] outPdfObject = new PdfObject[] { od };
		ObjectReaderFactory.getDefault().read(this.seekableStream, outPdfObject);
		od = outPdfObject[0];
		return od;
	}

	/**
	 * index is the absolute stream position and position is the offset into buffer. The previous
	 * stream position is restored afterwards, so callers keep their place.
	 */
	@Override
	public int readBytesAt(byte[] buffer, int index, int position, int length) {
		long oldPosition = this.seekableStream.getPosition();
		this.seekableStream.seek(index, 0);
		int result = this.seekableStream.readBytes(buffer, position, length);
		this.seekableStream.seek(oldPosition, 0);
		return result;
	}

	/**
	 * fixOffset is passed as the seek origin. In this file 0 counts from the start, 1 from the
	 * current position and 2 from the end.
	 */
	@Override
	public PdfObject readObjectAt(long offset, int fixOffset) {
		this.seekableStream.seek(offset, fixOffset);
		return readObject();
	}

	@Override
	public Stream getSourceStream() {
		return stream;
	}

	@Override
	public Stream getCopyStream() {
		return this.seekableStream.getStream();
	}

	/**
	 * The source stream is closed only when this document owns it. Every getter that depends on
	 * the streams, trailers or catalog is unusable afterwards.
	 */
	@Override
	public void dispose() {
		if (this.seekableStream != null) {
			this.seekableStream.dispose();
		}
		this.catalog = null;
		this.xrefTable = null;
		this.seekableStream = null;
		this.trailers = null;
		this.documentCatalog = null;
		this.pages = null;
		this.cachedPageInfo = null;
		if (this.closeStreamOnDispose) {
			if (this.stream != null) {
				this.stream.close();
			}
		}
		this.stream = null;
		this.objectCache = null;
	}

	private boolean unlocked;

	@Override
	public final boolean isUnlocked() {
		return unlocked;
	}

	@Override
	public final void setUnlocked(boolean value) {
		unlocked = value;
	}

	@Override
	public PdfString getCatalog() {
		return catalog;
	}

	private DocumentCatalog documentCatalog;

	/**
	 * Built lazily from the current trailer's Root. When Root is absent it stays null and is
	 * retried on the next call.
	 */
	@Override
	public DocumentCatalog getDocumentCatalog() {
		if (documentCatalog == null) {
			PdfObject od = getTrailer().getItem("Root");
			if (od != null) {
				documentCatalog = EmbeddedFileFactory.createDocumentCatalog(od.getIndirect());
			}
		}
		return documentCatalog;
	}

	/**
	 * The current trailer's Info is used only if it is an indirect dictionary. Otherwise the older
	 * trailers are searched from index 1 in list order, and the first usable entry is returned.
	 */
	@Override
	public PdfIndirectObject getInfo() {
		PdfObject od = getTrailer().getItem("Info");
		if (od != null && od.asDictionary() != null && od.getIndirect() != null) {
			return od.getIndirect();
		}

		for (int i = 1; i < this.getTrailers().size(); i++) // search for older trailers
		{
			PdfDictionary r = this.getTrailers().get_Item(i).getDictionary();
			od = r.getItem("Info");
			if (od != null && od.asDictionary() != null && od.getIndirect() != null) {
				return od.getIndirect();
			}
		}

		return null;
	}

	/**
	 * Changes only the current trailer. Older trailers keep their own Info, which getInfo can
	 * still find once the current one is removed.
	 */
	@Override
	public void setInfo(PdfIndirectObject value) {
		if (value != null) {
			getTrailer().setItem("Info", value);
		} else {
			getTrailer().removeItem("Info");
		}
	}

	@Override
	public PdfArray getId() {
		PdfObject od = getTrailer().getItem("ID");
		if (od != null) {
			return od.asArray();
		}
		return null;
	}

	@Override
	public PdfDictionary getEncrypt() {
		PdfObject od = getTrailer().getItem("Encrypt");
		if (od != null) {
			return od.asDictionary();
		}
		return null;
	}

	/**
	 * Built lazily from the catalog's Pages entry. The catalog and Pages must both exist.
	 */
	@Override
	public PageList getPages() {
		if (pages == null) {
			pages = EmbeddedFileFactory
					.createPageTree(getDocumentCatalog().getCatalogObject().asDictionary().getItem("Pages").getIndirect());
		}
		return pages;
	}

	/**
	 * Recomputed on every call. A catalog Version entry is parsed with invariant culture, and an
	 * unparsable value such as "x" gives 1.0. Without that entry, the header's number is used.
	 */
	@Override
	public final double getVersionNumber() {
		if (getDocumentCatalog().getVersionObject() != null) {
			try {
				version = NumberHelper.parseDouble(getDocumentCatalog().getVersionObject().getString(),
						CultureInfo2.getInvariantCulture());
			} catch (RuntimeException ex) {
				version = 1.0;
			}
		} else {
			version = getCatalog().getNumber();
		}
		return version;
	}

	@Override
	public CachedPageInfo getCachedPageInfo() {
		return cachedPageInfo;
	}

	private void setCachedPageInfo(CachedPageInfo value) {
		cachedPageInfo = value;
	}

	@Override
	public PdfIndirectObject getIndirectObject() {
		throw new NotSupportedException3();
	}

	@Override
	public boolean isModified() {
		return modified;
	}

	@Override
	public void setModified(boolean value) {
		modified = value;
	}

	@Override
	public boolean hasXmpMetadata() {
		Stream stream1;
		if (getDocumentCatalog().getMetadata() != null) {
			stream1 = getDocumentCatalog().getMetadata().getStreamObject().getStream();
			// Reads the whole metadata stream into one array sized by its length and searches it,
			// decoded with the platform charset, for "pdfaid:part".
			byte[] data = new byte[(int) stream1.getLength()];
			stream1.read(data, 0, data.length);
			return StringHelper.contains(new String(data), "pdfaid:part");
		}
		return false;
	}

	/**
	 * Requires a form with a Fields array. Only the presence of SigFlags is tested, not its value.
	 */
	@Override
	public boolean hasSignatures() {
		PdfDictionary form = getDocumentCatalog().getForm();
		if (form != null && form.getValue("Fields").asArray() != null) {
			return form.containsKey("SigFlags");
		}
		return false;
	}

	@Override
	public DocumentHandle getDocumentHandle() {
		return this;
	}

	/**
	 * Fetches the newest trailer's document data with lenient reading off, then restores whatever
	 * lenient setting was in effect before the call.
	 */
	@Override
	public DocumentData getDocumentData() {
		boolean tryRepair = this.seekableStream.getReadContext().isLenient();
		try {
			this.seekableStream.getReadContext().setLenient(false);
			PdfAnnotation fiFirst = getTrailers().get_Item(0);
			return fiFirst.getDocumentData();
		} finally {
			this.seekableStream.getReadContext().setLenient(tryRepair);
		}
	}

	@Override
	public PdfDictionary getTrailerDict() {
		return getTrailers().get_Item(0).getTrailerDict();
	}

	@Override
	public PdfObjectCache getObjectCache() {
		return objectCache;
	}

	/**
	 * Tries the callback first and then the password source, but only while the data is not yet
	 * authenticated. ownerPassword is used only by the fallback path after an
	 * InvalidPasswordException or UnsupportedOperationException. Lenient reading is restored in
	 * every case.
	 */
	public final DocumentData decrypt(String ownerPassword, PasswordSource passwordSource,
			PasswordCallback passwordCallback) {
		if (getTrailers().size() == 0) {
			throw new PdfException("No trailers were found");
		}
		PdfTrailer first = TypeCast.cast(getTrailers().get_Item(0), PdfTrailer.class);
		if (first == null) {
			throw new PdfException("No trailers were found");
		}

		boolean tryRepair = this.seekableStream.getReadContext().isLenient();

		try {
			this.seekableStream.getReadContext().setLenient(false);
			DocumentData res = getDocumentData();
			if (passwordCallback != null && !res.isAuthenticated()) {
				res.authenticate(passwordCallback);
				return res;
			}

			if (passwordSource != null && !res.isAuthenticated()) {
				res.authenticate(passwordSource);
				return res;
			}
			return res;
		} catch (InvalidPasswordException ex) {
			if (passwordCallback != null) {
				return first.decryptWithCallback(passwordCallback);
			}
			logger.log(Level.INFO, "Exception occur.", ex);
			return first.decryptWithSource(ownerPassword, passwordSource);
		} catch (UnsupportedOperationException ex) {
			if (passwordCallback != null) {
				return first.decryptWithCallback(passwordCallback);
			}
			logger.log(Level.INFO, "Exception occur.", ex);
			// Without a callback, an UnsupportedOperationException leads to decryptWithSource only
			// when its message contains the source's value. Otherwise it is rethrown.
			if (passwordSource != null && StringHelper.contains(ex.getMessage(), passwordSource.getValue())) {
				return first.decryptWithSource(ownerPassword, passwordSource);
			}
			throw ex;
		} finally {
			this.seekableStream.getReadContext().setLenient(tryRepair);
		}
	}

	@Override
	public void onBeforeSave() {
	}

	@Override
	public void onAfterSave() {
	}

	@Override
	public void onStart() {
	}

	/**
	 * Requires the source stream to be a MemoryTrackingStream. The unused room, capacity minus
	 * position, is converted to MiB. For example, a capacity of 3145728 with position 1048576
	 * gives 2.0. Only a positive amount is recorded, after which the stream's memory is released.
	 */
	@Override
	public void reportMemoryUsage() {
		MemoryTrackingStream mstr = TypeCast.cast(this.stream, MemoryTrackingStream.class);

		double Mbytes = (mstr.getCapacity() - mstr.getPosition()) / 1048576D;

		if (Mbytes > 0) {
			ChecksumRegistry.getChecksum().add(TypeCast.format(Mbytes, 9));
			ChecksumRegistry.getChecksum().add(1L, true);
			mstr.release();
		}
	}

	private static final int NO_VALUE = -1;
	/**
	 * Decides whether dispose and a failed header check close the source stream.
	 */
	private boolean closeStreamOnDispose = false;
	/**
	 * Compared with each byte of the backward scan in readTrailers to find the start keyword.
	 * startMarkerT plays the same role for "trailer".
	 */
	private static final byte startMarkerS = 115;
	private static final byte startMarkerT = 116;
	/**
	 * Set to the number of trailer offsets recorded while reading the trailer chain.
	 */
	private int objectCount;

	@Override
	public final int getObjectCount() {
		return objectCount;
	}

	private void setObjectCount(int value) {
		objectCount = value;
	}

	private static final Logger logger = LoggerFactory.getLogger(PdfDocument.class.getName());
}
