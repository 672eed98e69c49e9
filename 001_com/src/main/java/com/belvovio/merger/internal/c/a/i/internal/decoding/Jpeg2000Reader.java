/*
 * Chooses and prepares a JPEG 2000 decoder for a stream. The constructor first checks the stream's
 * opening bytes with readHeader, then builds a codestream or JP2 decoder for the detected type,
 * passes it the header and installs fresh decoding parameters. The four-argument constructor then
 * swaps in the caller's parameters. getParameters reads through the decoder's context, so it
 * reflects whatever settings that context holds.
 */
package com.belvovio.merger.internal.c.a.i.internal.decoding;

import com.belvovio.merger.internal.shaded.lib.imaging.LoadOptions;
import com.belvovio.merger.internal.shaded.lib.imaging.fileformats.jpeg2000.Jpeg2000CustomException;
import com.belvovio.merger.internal.shaded.lib.imaging.imageloadoptions.Jpeg2000LoadOptions;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.jpeg2000.CodestreamDecoder;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.jpeg2000.DecoderContext;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.jpeg2000.DecoderSettings;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.jpeg2000.DecodingParameters;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.jpeg2000.Jp2Decoder;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.jpeg2000.Jpeg2000Decoder;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.png.PngHeader;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.types.TypeChecks;
import com.belvovio.merger.internal.shaded.lib.imaging.internal.util.ByteArrays;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public class Jpeg2000Reader {
	private Jpeg2000Decoder decoder;
	private int decoderType;

	public Jpeg2000Reader(Stream stream, PngHeader header, LoadOptions loadOptions) {
		// A one-element array serves as the output argument for readHeader. With throwException
		// true, an unrecognized header throws here instead of returning false.
		int[] decoderType = new int[] { this.decoderType };
		readHeader(stream, true, decoderType);
		this.decoderType = decoderType[0];

		this.decoder = createDecoder(TypeChecks.as(loadOptions, Jpeg2000LoadOptions.class));
		this.decoder.setHeader(header);
		this.initParameters();
	}

	public Jpeg2000Reader(Stream stream, PngHeader header, DecodingParameters params, Jpeg2000LoadOptions loadOptions) {
		this(stream, header, loadOptions);
		// This must run after the delegated constructor. initParameters there always installs a
		// new DecodingParameters, which would otherwise replace the given one.
		this.decoder.getContext().getSettings().setParameters(params);
	}

	public Jpeg2000Decoder getDecoder() {
		return this.decoder;
	}

	public void setDecoder(Jpeg2000Decoder value) {
		this.decoder = value;
	}

	public DecodingParameters getParameters() {
		return this.decoder.getContext().getSettings().getParameters();
	}

	// Detects the stream format: 1 for the JP2 file format, 0 for a raw codestream.
	public static boolean readHeader(Stream stream, boolean throwException, int[] jpegType) {
		boolean result;
		byte[] fileBeginning = new byte[]{0, 0, 0, 12, 0x6a, 0x50, 0x20, 0x20, 0x0d, 0x0a, (byte) 0x87, 0x0a};
		byte[] header_1_4 = new byte[]{0x0d, 0x0a, (byte) 0x87, 0x0a};
		byte[] header_2_4 = new byte[]{(byte) 0xff, 0x4f, (byte) 0xff, 0x51};
		byte[] header_2_4_alternative = new byte[]{0, 0, 0, 12};

		jpegType[0] = 0;

		int decoderType = 0;

		// Rewinds to offset 0 before reading and again afterwards, so the chosen decoder starts
		// from the beginning of the stream.
		stream.seek(0, 0);
		byte[] streamBeginning = new byte[12];
		stream.read(streamBeginning, 0, 12);
		stream.seek(0, 0);

		byte[] buf = new byte[4];
		System.arraycopy(streamBeginning, 0, buf, 0, 4);

		// A full 12-byte signature match, or either of two 4-byte prefixes, selects type 1. A
		// third 4-byte prefix keeps type 0, and anything else is rejected.
		if ((ByteArrays.areEqual(streamBeginning, fileBeginning)) || (ByteArrays.areEqual(buf, header_1_4)) || (ByteArrays.areEqual(buf, header_2_4_alternative))) {
			decoderType = 1;
		} else if (!ByteArrays.areEqual(buf, header_2_4)) {
			if (throwException) {
				throw new com.belvovio.merger.internal.shaded.lib.imaging.internal.Exceptions.Exception("File header is invalid or is not supported. Supported jp2 and j2k headers.");
			}

			result = false;
			jpegType[0] = decoderType;
			return result;
		}

		jpegType[0] = decoderType;

		result = true;
		return result;
	}

	private Jpeg2000Decoder createDecoder(Jpeg2000LoadOptions loadOptions) {
		// Without Jpeg2000LoadOptions, the per-tile decoding time limit defaults to 130.
		int tileTimeout = (loadOptions == null) ? 130 : loadOptions.getMaximumDecodingTimeForTile();

		switch (this.decoderType) {
		case 0:
			return new CodestreamDecoder(tileTimeout);
		case 1:
			return new Jp2Decoder(tileTimeout);
		}

		throw new Jpeg2000CustomException("No appropriate decoder for decoding found.");
	}

	private void initParameters() {
		DecoderContext std17 = this.decoder.getContext();

		if (std17.getSettings() == null) {
			std17.setSettings(new DecoderSettings());
		}

		// Parameters are replaced on every call, even when settings already existed, and both
		// origins start at 0.
		std17.getSettings().setParameters(new DecodingParameters());

		DecodingParameters param = std17.getSettings().getParameters();

		param.setOriginY(0);
		param.setOriginX(0);
	}
}
