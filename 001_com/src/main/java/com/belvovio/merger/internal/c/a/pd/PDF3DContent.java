package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

/**
 * Represents 3D Artwork Content.
 */
public class PDF3DContent {
	PDF3DStream stream;

	private com.belvovio.merger.internal.c.a.pd.internal.engine.StreamObject engineStream;
	/**
	 * Null until content is loaded through a constructor or a load method.
	 */
	byte[] data;
	private String extension;
	/**
	 * Indexes used below: 0 is PRC and 1 is U3D. Keys carry the dot and are upper case, so
	 * "model.prc" becomes ".PRC" and matches index 0.
	 */
	private static final com.belvovio.merger.internal.c.a.pd.internal.helpers.StringSwitchMap formatLookup = new com.belvovio.merger.internal.c.a.pd.internal.helpers.StringSwitchMap(
			new String[] { ".PRC", ".U3D" });

	/**
	 * 3DArtwork extension, PRC or U3D
	 */
	public String getExtension() {
		return extension;
	}

	/**
	 * Create empty PDF3DContent object.
	 */
	public PDF3DContent() {

	}

	/**
	 * Load existing 3D Artwork object.
	 */
	PDF3DContent(com.belvovio.merger.internal.c.a.pd.internal.engine.StreamObject engineStream) {
		this.engineStream = engineStream;
		this.data = readAll(engineStream.getContents().toStream());
		// The extension is taken from the stream's Subtype name, for example U3D. saveToFile later
		// compares it with a dot in front.
		this.extension = engineStream.get("Subtype").toPdfName().getName();
	}

	/**
	 * Create new 3DArtwork from file presented by fileName
	 * 
	 * @param fileName
	 *            path to 3D Artwork
	 */
	public PDF3DContent(String fileName) {

		String tmpext = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getExtension(fileName);
		// The match ignores case because the extension is upper-cased first. An unknown extension
		// throws before any file is read.
		switch (formatLookup.indexOf(
				com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.toUpper(tmpext))) {
			case 0: {
				this.extension = "PRC";
				break;
			}
			case 1: {
				this.extension = "U3D";
				break;
			}
			default: {
				throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2(
						"Unknown 3D Artwork type");
			}
		}
		this.data = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory
				.readAllBytes(fileName);
	}

	/**
	 * Load 3D content from file
	 * 
	 * @param fileName
	 *            path to 3D Artwork
	 */
	public void load(String fileName) {

		String tmpext = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getExtension(fileName);
		// Throwing here leaves the previous extension and data unchanged.
		switch (formatLookup.indexOf(
				com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.toUpper(tmpext))) {
			case 0: {
				this.extension = "PRC";
				break;
			}
			case 1: {
				this.extension = "U3D";
				break;
			}
			default: {
				throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2(
						"Unknown 3D content type");
			}
		}
		this.data = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory
				.readAllBytes(fileName);
	}

	/**
	 * Load PRC from file.
	 * 
	 * @param fileName
	 *            path to the PRC file
	 */
	public void loadAsPRC(String fileName) {
		// No check is made that the file really has PRC content or a .prc name.
		this.extension = "PRC";
		this.data = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory
				.readAllBytes(fileName);
	}

	/**
	 * Load U3D from file.
	 * 
	 * @param fileName
	 *            path to the U3D file
	 */
	public void loadAsU3D(String fileName) {
		this.extension = "U3D";
		this.data = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory
				.readAllBytes(fileName);
	}

	/**
	 * Reads the whole stream into a byte array.
	 */
	private static byte[] readAll(Stream stream) {
		// Reads in 16 KB chunks until read returns 0 or less. The source stream is not disposed
		// here, so the caller keeps ownership of it.
		byte[] buffer = new byte[16384];
		com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream memoryStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream();
		try {
			int read;
			while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
				memoryStream.write(buffer, 0, read);
			}
			// The bytes are copied out before the finally block disposes the memory stream.
			return memoryStream.toArray();
		} finally {
			if (memoryStream != null) {
				memoryStream.dispose();
			}
		}
	}

	/**
	 * Load PRC from Java InputStream.
	 */
	public void loadAsPRC(java.io.InputStream stream) {
		loadPrcFromStream(Stream.fromJava(stream));
	}

	/**
	 * Load PRC from .Net Stream
	 */
	void loadPrcFromStream(Stream stream) {
		this.extension = "PRC";
		this.data = readAll(stream);
	}

	/**
	 * Load U3D from Java InputStream.
	 */
	public void loadAsU3D(java.io.InputStream stream) {
		loadU3dFromStream(Stream.fromJava(stream));
	}

	/**
	 * Load U3D from .Net Stream
	 */
	void loadU3dFromStream(Stream stream) {
		this.extension = "U3D";
		this.data = readAll(stream);
	}

	/**
	 * Load PRC from byte array.
	 */
	public void loadAsPRC(byte[] byteData) {
		this.extension = "PRC";
		// The caller's array is stored as given, so later changes to it show in this content.
		this.data = byteData;
	}

	/**
	 * Load U3D from byte array.
	 */
	public void loadAsU3D(byte[] byteData) {
		this.extension = "U3D";
		this.data = byteData;
	}

	/**
	 * Save 3D Artwork content to file. File extension must correspond to
	 * current content.
	 * 
	 * @param fileName
	 *            path to file
	 */
	public void saveToFile(String fileName) {
		String tmpext = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getExtension(fileName);
		// ".U3D" content needs a file name ending in ".u3d" or ".U3D". A mismatch throws before
		// anything is written.
		if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.areEqual(
				com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[] { ".",
						extension }),
				com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.toUpper(tmpext))) {
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2(
					com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[] {
							"3DArtwork content format is ", this.extension }));
		}

		com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory.writeAllBytes(fileName,
				this.data);
	}

	/**
	 * Currently loaded binary data as Java's InputStream.
	 */
	public java.io.InputStream getAsStream() {
		return com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream.toJava(toStream());
	}

	/**
	 * Currently loaded 3D Artwork as .Net Stream.
	 */
	Stream toStream() {
		// Each call returns a new stream over the same bytes.
		return new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream(
				this.data);
	}

	/**
	 * Currently loaded 3D Artwork as byte array.
	 */
	public byte[] getAsByteArray() {
		// Returns the internal array itself, not a copy.
		return this.data;
	}
}
