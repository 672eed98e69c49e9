/*
 * Parses a JPEG byte stream into a JpegImage by walking its markers from the SOI up to the first
 * SOS. It records the offset of every marker, collects APP0, APP1 (Exif or XMP), APP2 (ICC),
 * APP14, comment and LSE segments, and reads the frame header. Each supported SOF marker hands the
 * collected data to a frame builder. That builder settles the color type, either from
 * JpegLoadOptions or by inspecting the markers, and wires a standard, alternate or JPEG-LS
 * processor into FrameData for later decoding. loadImage then copies the parse results onto the
 * image and publishes the marker offsets into a static map shared by all instances.
 */
package com.belvovio.merger.internal.c.a.s.internal.jpeg;

import com.belvovio.merger.internal.codes.imaging.shared.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.imaging.shared.Collections.Generic.List;
import com.belvovio.merger.internal.codes.imaging.shared.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.codes.imaging.shared.exceptions.NotSupportedException;
import com.belvovio.merger.internal.codes.imaging.shared.internal.xmp.ScanlineFilter;
import com.belvovio.merger.internal.codes.imaging.shared.internal.decoders.AlternateProcessor;
import com.belvovio.merger.internal.codes.imaging.shared.internal.decoders.ProcessOptions;
import com.belvovio.merger.internal.codes.imaging.shared.internal.decoders.StandardProcessor;
import com.belvovio.merger.internal.codes.imaging.shared.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.imaging.shared.internal.io.IccProfile;
import com.belvovio.merger.internal.codes.imaging.shared.internal.encoding.Encoding2;
import com.belvovio.merger.internal.codes.imaging.shared.internal.encoding.TextEncoding;
import com.belvovio.merger.internal.codes.imaging.shared.internal.jpegdata.AdobeMarker;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.DecoderContext;
import com.belvovio.merger.internal.codes.imaging.shared.internal.jpegdata.FrameData;
import com.belvovio.merger.internal.codes.imaging.shared.internal.jpegdata.IccAccumulator;
import com.belvovio.merger.internal.codes.imaging.shared.internal.jpegdata.JpegImage;
import com.belvovio.merger.internal.c.a.s.internal.sv.JpegMarker;
import com.belvovio.merger.internal.codes.imaging.shared.internal.jpegdata.LseParameters;
import com.belvovio.merger.internal.c.a.s.internal.sv.MarkerCodec;
import com.belvovio.merger.internal.c.a.s.internal.sv.PixelData;
import com.belvovio.merger.internal.c.a.s.internal.sv.ScanComponents;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.ByteStream;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.ColorType;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.DefaultProfiles;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.ImageBase;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.ImageDataProvider;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.LoadOptions;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.ProfileFactory;
import com.belvovio.merger.internal.codes.imaging.shared.internal.imaging.RawDataSettings;
import com.belvovio.merger.internal.codes.imaging.shared.internal.core.IColorPalette;
import com.belvovio.merger.internal.codes.imaging.shared.internal.core.IIndexedColorConverter;
import com.belvovio.merger.internal.codes.imaging.shared.internal.core.ImageLoader;
import com.belvovio.merger.internal.codes.imaging.shared.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.imaging.shared.internal.markers.JpegMarkerType;
import com.belvovio.merger.internal.codes.imaging.shared.internal.metadata.MetadataInfo;
import com.belvovio.merger.internal.codes.imaging.shared.internal.metadata.JfifHeader;
import com.belvovio.merger.internal.codes.imaging.shared.internal.errors.ImageLoadException;
import com.belvovio.merger.internal.codes.imaging.shared.internal.errors.StreamDataException;
import com.belvovio.merger.internal.codes.imaging.shared.internal.decodeerrors.ColorTypeDetectionException;
import com.belvovio.merger.internal.codes.imaging.shared.internal.decodeerrors.IncompleteStreamException;
import com.belvovio.merger.internal.codes.imaging.shared.internal.options.JpegLoadOptions;
import com.belvovio.merger.internal.codes.imaging.shared.internal.containers.PngChunk2;
import com.belvovio.merger.internal.codes.imaging.shared.internal.exif.ExifData;
import com.belvovio.merger.internal.codes.imaging.shared.internal.exif.ExifValue;
import com.belvovio.merger.internal.codes.imaging.shared.internal.diagnostics.DiagnosticLog;
import com.belvovio.merger.internal.codes.imaging.shared.internal.xmpio.XmpReader;
import com.belvovio.merger.internal.codes.imaging.shared.internal.xmpparsing.XmpParser;
import com.belvovio.merger.internal.codes.imaging.shared.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.imaging.shared.ms.System.EnumHelper;
import com.belvovio.merger.internal.codes.imaging.shared.ms.System.HashUtils;
import com.belvovio.merger.internal.codes.imaging.shared.ms.System.IntParser;

/**
 * Stateless apart from the static marker map, so any instance, or the static entry points
 * directly, can load images.
 */
public class JpegLoader implements ImageLoader {

    //#region Fields

    private static final Object syncRoot = new Object();
    /**
     * Holds the marker offsets of the most recently loaded image; loadImage replaces the whole map
     * under syncRoot rather than merging into it.
     */
    private static Dictionary<Byte, List<Integer>> markerPositions
            = new Dictionary<Byte, List<Integer>>();

    //#endregion

    public final Dictionary<Byte, List<Integer>> getMarkerPositions() {
        // Returns the shared static map, so every instance sees the offsets of whichever image was
        // loaded last, not offsets tied to this instance.
        return markerPositions;
    }

    /**
     * Scans forward to the next marker: it skips non-0xFF bytes, then any run of 0xFF fill bytes,
     * and returns the first byte after them if JpegMarkerType defines it. End of stream or an
     * undefined code gives -1.
     */
    public static byte readMarker(ByteStream stream) {
        int readResult;

        // Read first marker byte
        byte[] byteHolder = new byte[1];
        // readMarkerByte returns false at end of stream; the boolean is turned into 0 for success
        // and 1 for failure so that all three reads share one check.
        readResult = readMarkerByte(stream, byteHolder) ? 0 : 1;
        byte byteValue = byteHolder[0];
        if (readResult != 0) {
            return -1; // EOF
        }

        // Skip any non-FF bytes
        while ((byteValue & 0xFF) != 0xFF) {
            byteHolder[0] = byteValue;
            readResult = readMarkerByte(stream, byteHolder) ? 0 : 1;
            byteValue = byteHolder[0];
            if (readResult != 0) {
                return -1; // EOF unexpectedly
            }
        }

        // Skip repeated FF fill bytes
        do {
            // Runs at least once because byteValue is 0xFF on entry. For the bytes 00 12 FF FF D8,
            // the first loop consumes 00, 12 and the first FF, this loop reads FF and then D8, and
            // D8 is returned.
            byteHolder[0] = byteValue;
            readResult = readMarkerByte(stream, byteHolder) ? 0 : 1;
            byteValue = byteHolder[0];
            if (readResult != 0) {
                return -1; // EOF unexpectedly
            }
        } while ((byteValue & 0xFF) == 0xFF);

        // Verify that the resulting marker is recognized
        if (EnumHelper.isDefined(ObjectConverter.getType(JpegMarkerType.class), byteValue)) {
            // The do-while only exits on a non-0xFF byte, so a successful result is never 0xFF,
            // and -1 (the same bit pattern as 0xFF) unambiguously means no marker.
            return byteValue;
        }

        // Also reached for a code the enum lacks, for example a byte that follows 0xFF but is not
        // a defined marker.
        return -1; // Not found
    }

    /**
     * Appends an offset under its marker code and creates the list on the first occurrence.
     * Repeated markers keep every offset in stream order.
     */
    private static void addMarkerOffset(Dictionary<Byte, List<Integer>> markersPos, byte marker, int offset) {
        List<Integer> list = null;
        List<Integer>[] listArray = new List[]{null};

        // tryGetValue writes into the one-element array as an out parameter; a miss means no list
        // exists yet for this marker.
        boolean listCreated = !(markersPos.tryGetValue(marker, listArray));
        list = listArray[0];
        if (listCreated) {
            list = new List<Integer>();
            markersPos.addItem(marker, list);
        }

        // The list grows by one entry per call, so duplicate markers at different offsets are all
        // kept.
        list.addItem((int) offset);
    }

    /**
     * Reads one length-prefixed segment fully into memory and passes it to readApp1Metadata, which
     * fills metadata[0] and/or xmpPacket[0]. These arrays act as out parameters for the caller's
     * locals.
     */
    public static void readLseOrMetadata(JpegMarker marker, MetadataInfo[] metadata, ScanlineFilter[] xmpPacket) {
        int[] lengthHolder = {0};
        marker.readUInt16(lengthHolder);
        int length = lengthHolder[0];
        // The length field counts its own two bytes, so anything below 2 cannot describe a segment
        // and is rejected before the subtraction.
        if (length < 2) {
            throw new ImageLoadException("Cannot parse file.", new StreamDataException("Invalid segment length."));
        }
        length -= 2; // subtract the two length bytes
        MemoryStream2 buffer = new MemoryStream2();
        int totalRead = 0;

        // Loops because a single read may return fewer bytes than asked. Each pass asks only for
        // the bytes still missing, so a 20-byte payload read as 12 then 8 ends with length 0.
        while (length > 0) {
            byte[] chunk = new byte[length];

            if (!marker.canRead()) {
                throw new ImageLoadException("Cannot parse file.", new StreamDataException("Not enough data in stream."));
            }

            // A read of zero or fewer bytes throws instead of looping forever on a truncated
            // stream.
            int read = marker.read(chunk, 0, length);
            if (read <= 0) {
                throw new ImageLoadException("Cannot parse file.", new StreamDataException("Not enough data in stream."));
            }
            buffer.write(chunk, 0, read);
            totalRead += read;
            length -= read;
        }

        // The buffer holds exactly the payload without its length bytes; readApp1Metadata seeks it
        // back to 0 itself.
        readApp1Metadata(buffer, metadata, xmpPacket);
    }

    /**
     * Consumes two bytes, so after a true result the stream sits just past SOI; parseStream relies
     * on this to start marker reading there.
     */
    public static boolean isJpegHeader(ByteStream image) {
        // A -1 from readByte at end of stream can never match 255 or 216, so short input yields
        // false.
        int val1 = image.readByte();
        int val2 = image.readByte();

        // A JPEG stream starts with the SOI marker FF D8
        return val1 == 255 && val2 == 216;
    }

    /**
     * Parses the stream, builds the image from width, height, color type and frame data, then
     * copies profiles, APP0 data, metadata, XMP and comment onto it. Pixel decoding is left to the
     * processor inside FrameData.
     */
    public static JpegImage loadImage(ByteStream imageStream, LoadOptions options) {
        //#region Process source file
        ParseResult parseResult = parseStream(imageStream, options);

        JpegImage result = JpegImage.create(parseResult.getWidth(),
                parseResult.getHeight(), parseResult.getColorType(), parseResult.getFrameData());

        // Connect the frame data to the loaded image
        ImageDataProvider codecInfo = new ImageDataAdapter(result);
        // The adapter reads the image's profiles each time it is called, so wiring it before the
        // setters below still lets the frame data see the profiles assigned afterwards.
        parseResult.getFrameData().setDataProvider(codecInfo);

        // Assign parsed marker positions
        synchronized (syncRoot) {
            // The static field is reassigned per load, so concurrent loads leave the offsets of
            // whichever finished last.
            markerPositions = parseResult.getMarkerPositions();
        }

        // Assign metadata
        result.setIccProfile(parseResult.getIccProfile());
        result.setDefaultIccProfile(parseResult.getDefaultIccProfile());
        result.setApp0Marker(parseResult.getApp0Marker());
        result.setMetadata(parseResult.getMetadata());
        result.setXmpPacket(parseResult.getXmpPacket());
        result.setComment(parseResult.getComment());

        // Assign color profiles from loading options, if specified
        if (options != null && options.getColorProfile() != null) {
            // An explicit profile in the options is applied after the parsed ones and does not
            // replace the ICC profile read from the file.
            result.setColorProfile(options.getColorProfile());
        }

        return result;
    }

    /**
     * Walks markers from offset 2 until the first SOS and collects segment data into a
     * ParseResult. Frame setup happens when the SOF marker is met, using whatever APP0, APP1 and
     * APP14 data has been seen so far. Fails with ImageLoadException on a missing SOI, bad segment
     * lengths, unsupported frame types or an EOI before SOS.
     */
    public static ParseResult parseStream(ByteStream stream, LoadOptions loadOptions) {
        ParseResult parseResult = new ParseResult();
        Dictionary<Byte, List<Integer>> markersPositions = new Dictionary<Byte, List<Integer>>();

        // Collects the ICC profile segments found in APP2 markers
        IccAccumulator profileParts = new IccAccumulator();

        // Holding the stream's lock for the whole parse keeps other users of the same stream from
        // moving its position between seek, header check and marker reads.
        synchronized (stream.getSyncRoot()) {
            // Start reading from beginning of the stream
            stream.seek(0, 0); // Begin

            // Verify this is a valid JPEG file
            if (!isJpegHeader(stream)) {
                throw new ImageLoadException("Cannot parse file.", new StreamDataException("Not a jpeg data."));
            }

            // Read markers
            JpegMarker marker = new JpegMarker(stream);
            // The context carries the frame header, scan header, LSE parameters, options and ICC
            // parts to the processor that decodes the frame later.
            DecoderContext parserContext = new DecoderContext(marker);
            parserContext.setLoadOptions(ObjectConverter.as(loadOptions, JpegLoadOptions.class));
            // Sharing the accumulator's parts list means APP2 segments added below become visible
            // through the context without further wiring.
            parserContext.setProfileParts(profileParts.getProfileParts());

            // These locals collect optional segments; a frame builder only sees those that
            // appeared before the SOF marker.
            boolean finishedMarkerProcessing = false;
            PixelData adobeApp14Marker = null;
            ScanlineFilter xmpPacket = null;
            MetadataInfo metadata = null;
            AdobeMarker adobeTransformMarker = null;
            byte[] jpgComment = null;

            while (!finishedMarkerProcessing) {
                // The offset is taken before the marker is read, so each recorded position is
                // where the marker scan began, including any fill bytes.
                int markerOffset = marker.getPosition();
                byte markNumber = marker.readMarker();
                addMarkerOffset(markersPositions, markNumber, markerOffset);

                switch (markNumber) {
                    case (byte) 0xC0: // SOF0
                    case (byte) 0xC1: // SOF1
                        // SOF1 is read with the SOF0 code, so extended sequential frames are set
                        // up exactly like baseline ones.
                        parserContext.setFrameHeader(MarkerCodec.read(marker, (byte) 0xC0));
                        addStandardFrame(parseResult, loadOptions, parserContext,
                                adobeTransformMarker, adobeApp14Marker, metadata, xmpPacket);
                        break;

                    case (byte) 0xC2: // SOF2, progressive
                        parserContext.setFrameHeader(MarkerCodec.read(marker, (byte) 0xC2));
                        addStandardFrame(parseResult, loadOptions, parserContext,
                                adobeTransformMarker, adobeApp14Marker, metadata, xmpPacket);
                        break;

                    case (byte) 0xC3: // SOF3, lossless
                        parserContext.setFrameHeader(MarkerCodec.read(marker, (byte) 0xC3));
                        addAlternateFrame(parseResult, loadOptions, parserContext,
                                adobeTransformMarker, adobeApp14Marker, metadata, xmpPacket);
                        break;

                    case (byte) 0xC5:
                    case (byte) 0xC6:
                    case (byte) 0xC7:
                    case (byte) 0xC9:
                    case (byte) 0xCA:
                    case (byte) 0xCB:
                    case (byte) 0xCD:
                    case (byte) 0xCE:
                    case (byte) 0xCF:
                        // Differential and arithmetic-coded frames are not supported
                        throw new ImageLoadException(StringHelper.format("Format {0} is not supported",
                                new Object[]{HashUtils.getName(JpegMarkerType.class, markNumber)}),
                                new NotSupportedException());

                    // Reaching EOI inside this loop means no SOS was found. The exception carries
                    // the frame's components so callers can report which image data was missing.
                    case (byte) 0xD9: { // EOI before any scan
                        IncompleteStreamException incompleteException = new IncompleteStreamException(
                                "Not enough data in stream.", 1);
                        incompleteException.setComponents(parserContext.getFrameHeader().getComponents());
                        throw new ImageLoadException("Cannot parse file.", incompleteException);
                    }

                    case (byte) 0xDA: // SOS
                        // The scan header of a JPEG-LS frame is read here
                        if (parserContext.getFrameHeader().getFrameMarker() == (byte) 0xF7) {
                            // Only a JPEG-LS frame has its scan header parsed here; for other
                            // frames the SOS segment is left unread at the stream position where
                            // decoding continues.
                            ScanComponents sos = ScanComponents.read(marker, parserContext.getFrameHeader());
                            parserContext.setScanHeader(sos);
                        }

                        // Parsing stops at the first SOS, so markers after it (later progressive
                        // scans, trailing metadata) are never visited or recorded.
                        finishedMarkerProcessing = true;
                        break;

                    case (byte) 0xE0: // APP0
                        // Only the first APP0 is parsed; later ones are skipped by length so the
                        // stream stays aligned.
                        if (adobeApp14Marker == null) {
                            adobeApp14Marker = PixelData.read(marker);
                        } else {
                            // Only the first APP0 marker is read
                            skipSegment(marker);
                        }
                        break;

                    case (byte) 0xE1: // APP1, Exif or XMP
                        // Read APP1 segments until both Exif metadata and XMP data are found
                        try {
                            // APP1 segments are read while either Exif metadata or the XMP packet
                            // is still missing. Once both are set, further APP1 segments are
                            // skipped, and any failure inside one is swallowed so the image still
                            // loads.
                            if (metadata == null || xmpPacket == null) {
                                MetadataInfo[] tempMetadata_metadata = {metadata};
                                ScanlineFilter[] tempXmp_xmpPacket = {xmpPacket};
                                readLseOrMetadata(marker, tempMetadata_metadata, tempXmp_xmpPacket);
                                metadata = tempMetadata_metadata[0];
                                xmpPacket = tempXmp_xmpPacket[0];
                            } else {
                                skipSegment(marker);
                            }
                        } catch (RuntimeException ex) {
                            // Unreadable APP1 data is ignored
                        }
                        break;

                    case (byte) 0xE2: // APP2, ICC profile
                        // The accumulator consumes the whole APP2 segment itself; the parts end up
                        // in the list shared with the context.
                        profileParts.addSegment(marker);
                        break;

                    case (byte) 0xEE: // APP14, Adobe
                        // A later APP14 replaces an earlier one, so only the last seen before the
                        // SOF affects color detection.
                        adobeTransformMarker = AdobeMarker.read(marker);
                        break;

                    case (byte) 0xEF: // APP15
                        skipSegment(marker);
                        break;

                    case (byte) 0xF7: // SOF55, JPEG-LS
                        parserContext.setFrameHeader(MarkerCodec.read(marker, (byte) 0xF7));
                        addOptionsFrame(parseResult, loadOptions, parserContext,
                                adobeTransformMarker, adobeApp14Marker, metadata, xmpPacket);
                        break;

                    case (byte) 0xF8: { // LSE
                        // Skips the two length bytes without checking them; the LSE layout is then
                        // read as one type byte followed by five 16-bit values.
                        marker.skip(2);
                        int[] lseTypeHolder = {0};
                        marker.readByte(lseTypeHolder);
                        int lseType = lseTypeHolder[0];
                        // Only type 1 (preset coding parameters) is accepted, and any other type
                        // aborts the load because its layout differs.
                        if (lseType != 1) {
                            String message = StringHelper.concat(new String[]{"Unknown/unsupported LSE type ",
                                    IntParser.toString(lseType), " encountered. Only X'01' is supported."});
                            throw new ImageLoadException(message);
                        }
                        parserContext.setLseParameters(readLseParameters(marker));
                        break;
                    }

                    case (byte) 0xFE: { // Comment
                        int[] lengthHolder = {0};
                        marker.readUInt16(lengthHolder);
                        // Same length rule as other segments: the stored value includes its own
                        // two bytes, so a 2 means an empty comment.
                        int segmentLength = lengthHolder[0];
                        if (segmentLength < 2) {
                            throw new ImageLoadException("Cannot parse file.",
                                    new StreamDataException("Invalid segment length."));
                        }
                        // Each COM segment replaces jpgComment, so with several comments only the
                        // last one read before SOS survives.
                        segmentLength -= 2;
                        jpgComment = new byte[segmentLength];
                        for (int i = 0; i < segmentLength; i++) {
                            int[] byteHolder = {0};
                            marker.readByte(byteHolder);
                            jpgComment[i] = (byte) byteHolder[0];
                        }
                        break;
                    }

                    case (byte) 0xFF:
                        skipSegment(marker);
                        break;

                    default:
                        skipSegment(marker);
                        break;
                }
            }
            // #region Fill image sources object
            parseResult.setMarkerPositions(markersPositions);
            parseResult.setApp0Marker(adobeApp14Marker);
            parseResult.setMetadata(metadata);
            parseResult.setXmpPacket(xmpPacket);

            if (jpgComment != null) {
                // The raw bytes are decoded once, after the loop, with the dedicated comment
                // encoding; no comment leaves the result's comment unset.
                parseResult.setComment(TextEncoding.getCommentEncoding().getString(jpgComment, 0, jpgComment.length));
            }
            //#endregion
        }
        // Width, height, color type and frame data are only set if an SOF marker was handled
        // before SOS.
        return parseResult;
    }

    // #region AddXXXFrame

    private static void addStandardFrame(ParseResult parseResult, final LoadOptions loadOptions,
            DecoderContext parserContext, AdobeMarker adobeTransformMarker, PixelData adobeApp14Marker,
            JfifHeader extendedJfifHeader, ScanlineFilter xmpPacket) {
        // Sets up a sequential or progressive frame: it stores the 16-bit dimensions unsigned,
        // picks the color type, creates a StandardProcessor with packed-line settings and attaches
        // any embedded ICC profile. The & 0xFFFF keeps sizes above 32767 from turning negative.
        parseResult.setWidth(parserContext.getFrameHeader().getWidth() & 0xFFFF);
        parseResult.setHeight(parserContext.getFrameHeader().getHeight() & 0xFFFF);

        int componentType = 0;
        // Yields null unless the options are JpegLoadOptions, so plain LoadOptions fall through to
        // marker-based detection.
        JpegLoadOptions options = ObjectConverter.as(loadOptions,
                JpegLoadOptions.class);

        // Determine the type of components from options or from the markers
        if (options != null) {
            // Options win outright: when JpegLoadOptions are given, the markers are not consulted
            // at all.
            componentType = mapColorSpace(options.getColorType());
        } else {
            componentType = determineComponentType(parserContext.getFrameHeader(), adobeTransformMarker,
                    adobeApp14Marker, parserContext.getProfileStream(), extendedJfifHeader,
                    xmpPacket);
        }

        StandardProcessor decoder = null;
        ProfileFactory profileFactory = null;
        byte precision = parserContext.getFrameHeader().getPrecision();

        // Types 0 to 5 map to grayscale, RGB, RGB, YCbCr, CMYK and YCCK profile factories; any
        // other value throws ArgumentOutOfRangeException.
        switch (componentType) {

            case 0: // Grayscale
                profileFactory = ProfileFactory.createGrayscale(precision & 0xFF);
                break;

            case 1:
            case 2: // RGB
                // Type 2 is folded into 1 here, so the processor and the ParseResult only ever see
                // 1 for RGB data.
                componentType = 1;
                profileFactory = ProfileFactory.createRgb(precision & 0xFF);
                break;

            case 3: // YCbCr
                profileFactory = ProfileFactory.createYCbCr(precision & 0xFF);
                break;

            case 4: // CMYK
                profileFactory = ProfileFactory.createCmyk(precision & 0xFF);
                break;

            case 5: // YCCK
                profileFactory = ProfileFactory.createYcck(precision & 0xFF);
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }

        // Create a standard JPEG decoder
        decoder = new StandardProcessor();
        // The processor keeps the context, so the frame header, scan data and profile parts it
        // needs are read later through it.
        decoder.setContext(parserContext);
        decoder.setColorType(componentType);
        decoder.setRawDataSettings(new RawDataSettings());
        decoder.getRawDataSettings().setPalette((IColorPalette) null);
        decoder.getRawDataSettings().setDitheringMethod(0);
        decoder.getRawDataSettings().setIndexedColorConverter((IIndexedColorConverter) null);
        // Bits per line rounded up to whole bytes: precision 8 with 3 components and width 100
        // gives (8*3*100 + 7) / 8 = 300 bytes.
        decoder.getRawDataSettings().setLineSize(
                ((((precision & 0xFF) * parserContext.getFrameHeader().getComponents().length)
                        * (parserContext.getFrameHeader().getWidth() & 0xFFFF))
                        + 7)
                        / 8);

        decoder.getRawDataSettings().setPixelDataFormat(profileFactory);

        // FrameData keeps both the processor and the options; pixels are decoded later through it,
        // not during parsing.
        FrameData frameData = new FrameData(decoder, options);
        parseResult.setFrameData(frameData);

        // Save results in the parse result object
        parseResult.setColorType(componentType);

        // Attach the embedded profile data, if any
        if (parserContext.getProfileStream().getLength() > 0) {
            // Only profile data already present in the context when the SOF is handled is
            // attached. The stream is rewound so PngChunk2 reads it from its start.
            parserContext.getProfileStream().seek(0, 0); // Begin
            parseResult.setIccProfile(new PngChunk2(parserContext.getProfileStream()));
            parseResult.setDefaultIccProfile(DefaultProfiles.getDefaultProfile());
        }
    }

    private static void addAlternateFrame(ParseResult parseResult, final LoadOptions loadOptions,
            DecoderContext parserContext, AdobeMarker adobeTransformMarker, PixelData adobeApp14Marker,
            JfifHeader extendedJfifHeader, ScanlineFilter xmpPacket) {
        // Same sequence as addStandardFrame but for SOF3 frames, decoded by an AlternateProcessor;
        // only the line size and error message differ.
        parseResult.setWidth(parserContext.getFrameHeader().getWidth() & 0xFFFF);
        parseResult.setHeight(parserContext.getFrameHeader().getHeight() & 0xFFFF);

        int componentType = 0;
        JpegLoadOptions options = ObjectConverter.as(loadOptions,
                JpegLoadOptions.class);

        // Determine the type of components from options or from the markers
        if (options != null) {
            componentType = mapColorSpace(options.getColorType());
        } else {
            componentType = determineComponentType(parserContext.getFrameHeader(), adobeTransformMarker,
                    adobeApp14Marker, parserContext.getProfileStream(), extendedJfifHeader,
                    xmpPacket);
        }

        AlternateProcessor decoder = null;
        ProfileFactory profileFactory = null;
        byte precision = parserContext.getFrameHeader().getPrecision();

        switch (componentType) {

            case 0: // Grayscale
                profileFactory = ProfileFactory.createGrayscale(precision & 0xFF);
                break;

            case 1:
            case 2: // RGB
                // Folds type 2 into 1 as in the other builders, so RGB is always reported as 1.
                componentType = 1;
                profileFactory = ProfileFactory.createRgb(precision & 0xFF);
                break;

            case 3: // YCbCr
                profileFactory = ProfileFactory.createYCbCr(precision & 0xFF);
                break;

            case 4: // CMYK
                profileFactory = ProfileFactory.createCmyk(precision & 0xFF);
                break;

            case 5: // YCCK
                profileFactory = ProfileFactory.createYcck(precision & 0xFF);
                break;

            default:
                // Unlike the other builders, the message names the rejected color type.
                throw new ArgumentOutOfRangeException(StringHelper.concat(new String[]{
                        HashUtils.getName(ColorType.class, componentType), " color format is not supported yet."}));
        }

        // Create an alternate JPEG decoder
        decoder = new AlternateProcessor();
        decoder.setContext(parserContext);
        decoder.setColorType(componentType);
        decoder.setRawDataSettings(new RawDataSettings());
        decoder.getRawDataSettings().setPalette((IColorPalette) null);
        decoder.getRawDataSettings().setDitheringMethod(0);
        decoder.getRawDataSettings().setIndexedColorConverter((IIndexedColorConverter) null);
        // Line size here is the plain product, in bits, with no rounding to bytes: precision 8, 3
        // components and width 100 give 2400.
        decoder.getRawDataSettings().setLineSize(((parserContext.getFrameHeader().getPrecision() & 0xFF)
                * parserContext.getFrameHeader().getComponents().length)
                * (parserContext.getFrameHeader().getWidth() & 0xFFFF));
        decoder.getRawDataSettings().setPixelDataFormat(profileFactory);

        FrameData frameData = new FrameData(decoder, options);
        parseResult.setFrameData(frameData);

        // Save results in the parse result object
        parseResult.setColorType(componentType);

        // Attach the embedded profile data, if any
        if (parserContext.getProfileStream().getLength() > 0) {
            parserContext.getProfileStream().seek(0, 0); // Begin
            parseResult.setIccProfile(new PngChunk2(parserContext.getProfileStream()));
            parseResult.setDefaultIccProfile(DefaultProfiles.getDefaultProfile());
        }
    }

    private static void addOptionsFrame(ParseResult parseResult, final LoadOptions loadOptions,
            DecoderContext parserContext, AdobeMarker adobeTransformMarker, PixelData adobeApp14Marker,
            JfifHeader extendedJfifHeader, ScanlineFilter xmpPacket) {
        // Same sequence for JPEG-LS frames: the decoder is a ProcessOptions instance, which later
        // uses the scan header and LSE parameters stored in the context.
        parseResult.setWidth(parserContext.getFrameHeader().getWidth() & 0xFFFF);
        parseResult.setHeight(parserContext.getFrameHeader().getHeight() & 0xFFFF);

        int componentType = 0;
        JpegLoadOptions options = ObjectConverter.as(loadOptions,
                JpegLoadOptions.class);

        // Determine the type of components from options or from the markers
        if (options != null) {
            componentType = mapColorSpace(options.getColorType());
        } else {
            componentType = determineComponentType(parserContext.getFrameHeader(), adobeTransformMarker,
                    adobeApp14Marker, parserContext.getProfileStream(), extendedJfifHeader,
                    xmpPacket);
        }

        ProcessOptions decoder = null;
        ProfileFactory profileFactory = null;
        byte precision = parserContext.getFrameHeader().getPrecision();

        switch (componentType) {

            case 0: // Grayscale
                profileFactory = ProfileFactory.createGrayscale(precision & 0xFF);
                break;

            case 1:
            case 2: // RGB
                componentType = 1;
                profileFactory = ProfileFactory.createRgb(precision & 0xFF);
                break;

            case 3: // YCbCr
                profileFactory = ProfileFactory.createYCbCr(precision & 0xFF);
                break;

            case 4: // CMYK
                profileFactory = ProfileFactory.createCmyk(precision & 0xFF);
                break;

            case 5: // YCCK
                profileFactory = ProfileFactory.createYcck(precision & 0xFF);
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }

        // Create the JPEG-LS decoder
        decoder = new ProcessOptions();
        decoder.setContext(parserContext);
        decoder.setColorType(componentType);
        decoder.setRawDataSettings(new RawDataSettings());
        decoder.getRawDataSettings().setPalette((IColorPalette) null);
        decoder.getRawDataSettings().setDitheringMethod(0);
        decoder.getRawDataSettings().setIndexedColorConverter((IIndexedColorConverter) null);
        // As for SOF3 frames, the line size is precision times components times width, with no
        // division by 8.
        decoder.getRawDataSettings().setLineSize(((parserContext.getFrameHeader().getPrecision() & 0xFF)
                * parserContext.getFrameHeader().getComponents().length)
                * (parserContext.getFrameHeader().getWidth() & 0xFFFF));
        decoder.getRawDataSettings().setPixelDataFormat(profileFactory);

        FrameData frameData = new FrameData(decoder, options);
        parseResult.setFrameData(frameData);

        // Save results in the parse result object
        parseResult.setColorType(componentType);

        // Attach the embedded profile data, if any
        if (parserContext.getProfileStream().getLength() > 0) {
            parserContext.getProfileStream().seek(0, 0); // Begin
            parseResult.setIccProfile(new PngChunk2(parserContext.getProfileStream()));
            parseResult.setDefaultIccProfile(DefaultProfiles.getDefaultProfile());
        }
    }

    // #endregion AddXXXFrame

    // #region LSE

    private static LseParameters readLseParameters(JpegMarker marker) {
        // Reads five consecutive big-endian 16-bit values in a fixed order: maximum value, the
        // three thresholds and the reset value. The order must match the LSE layout.
        LseParameters lse = new LseParameters();

        int[] valueHolder = {0};
        marker.readUInt16(valueHolder);
        int value = valueHolder[0];
        lse.setMaxValue(value);

        // The reset of the holder before each read has no effect on the result, since readUInt16
        // fills the slot.
        valueHolder[0] = value;
        marker.readUInt16(valueHolder);
        value = valueHolder[0];
        lse.setThreshold1(value);

        valueHolder[0] = value;
        marker.readUInt16(valueHolder);
        value = valueHolder[0];
        lse.setThreshold2(value);

        valueHolder[0] = value;
        marker.readUInt16(valueHolder);
        value = valueHolder[0];
        lse.setThreshold3(value);

        valueHolder[0] = value;
        marker.readUInt16(valueHolder);
        value = valueHolder[0];
        lse.setResetValue(value);

        return lse;
    }

    // #endregion LSE

    // Maps the color type from the load options to the internal component type
    private static int mapColorSpace(int colorSpace) {
        // Translates the color type from JpegLoadOptions into the internal component type used by
        // the frame builders: 0 stays grayscale, 1 becomes YCbCr (3), 2 becomes CMYK (4), 3
        // becomes YCCK (5) and 4 becomes 2, which the builders then fold into RGB (1).
        switch (colorSpace) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 2;
            default:
                // Any unlisted value, negative ones included, falls back to RGB.
                return 1;
        }
    }

    private static int determineComponentType(MarkerCodec sofHeader, AdobeMarker adobeTransformMarker,
            PixelData adobeApp14Marker, IccProfile profile, JfifHeader extendedJfifHeader,
            ScanlineFilter xmpPacket) {
        // Infers the color type from markers in priority order: APP0 data, then the APP14
        // transform, then component ids, then subsampling. Cases none of these settle raise
        // ColorTypeDetectionException with all inputs attached.
        ComponentInfo[] components = sofHeader.getComponents();
        int componentCount = sofHeader.getComponents().length;

        // An APP0 marker implies grayscale or YCbCr
        if (adobeApp14Marker != null) {
            // With APP0 data, 1 component means grayscale and 3 mean YCbCr; other counts fall
            // through to the later checks.
            if (componentCount == 1) {
                return 0;
            }
            if (componentCount == 3) {
                return 3;
            }
        }

        // The Adobe APP14 marker carries the color transform
        if (adobeTransformMarker != null) {
            // Transform 2 with 4 components is YCCK, transform 1 with 3 is YCbCr, and transform 0
            // means no conversion (grayscale, RGB or CMYK by count).
            if ((adobeTransformMarker.getTransform() & 0xFF) == 2 && componentCount == 4) {
                return 5;
            }
            if ((adobeTransformMarker.getTransform() & 0xFF) == 1 && componentCount == 3) {
                return 3;
            }
            if ((adobeTransformMarker.getTransform() & 0xFF) == 0) {
                if (componentCount == 1) {
                    return 0;
                }
                if (componentCount == 3) {
                    return 2;
                }
                if (componentCount == 4) {
                    return 4;
                }
            }

            // Once an APP14 marker is present, any unmatched transform and count combination fails
            // here instead of reaching the heuristics below.
            throw new ColorTypeDetectionException(sofHeader, profile, adobeTransformMarker,
                    adobeApp14Marker, extendedJfifHeader, xmpPacket);
        }

        // Without either marker, a single component is always treated as grayscale.
        if (componentCount == 1) {
            return 0;
        }
        if (componentCount == 3) {
            // Component ids 1, 2, 3
            if ((components[0].getComponentId() & 0xFF) == 1 && (components[1].getComponentId() & 0xFF) == 2
                    && (components[2].getComponentId() & 0xFF) == 3) {
                return 3;
            }

            // Component ids "R", "G", "B"
            if ((components[0].getComponentId() & 0xFF) == 82 && (components[1].getComponentId() & 0xFF) == 71
                    && (components[2].getComponentId() & 0xFF) == 66) {
                return 2;
            }
        }

        // Any component sampled above 1 in either direction counts as subsampling. For 3
        // components with ids 0, 1, 2 and the first sampled 2x2, the result is YCbCr.
        boolean hasSubsampling = false;

        for (int i = 0; i < componentCount; i++) {
            if ((components[i].getHorizontalSampling() & 0xFF) > 1
                    || (components[i].getVerticalSampling() & 0xFF) > 1) {
                hasSubsampling = true;
                break;
            }
        }

        // Subsampled data is taken as luma-chroma (YCbCr or YCCK), full-resolution data as RGB or
        // CMYK; counts other than 3 or 4, such as 2, reach the throw.
        if (hasSubsampling) {
            if (componentCount == 3) {
                return 3;
            }
            if (componentCount == 4) {
                return 5;
            }
        } else {
            if (componentCount == 3) {
                return 2;
            }
            if (componentCount == 4) {
                return 4;
            }
        }

        throw new ColorTypeDetectionException(sofHeader, profile, adobeTransformMarker,
                adobeApp14Marker, extendedJfifHeader, xmpPacket);
    }

    private static boolean readMarkerByte(ByteStream stream, byte[] byte1) {
        // Stores 0 and returns false when readByte reports end of stream with -1; otherwise it
        // narrows the 0 to 255 value into the byte slot.
        int value = stream.readByte();
        if (value == -1) {
            byte1[0] = 0;
            return false;
        }

        byte1[0] = (byte) value;

        return true;
    }

    //#region Read metadata

    public static List<Integer> getMarkerOffsets(byte markerName, Dictionary<Byte, List<Integer>> markersContainer) {
        // The one-element array is the out parameter of tryGetValue; it starts as null, which is
        // what callers get if the marker has no stored list.
        List<Integer> list = null;
        List<Integer>[] listArray = new List[]{null};
        markersContainer.tryGetValue(markerName, listArray);
        list = listArray[0];
        return list;
    }

    private static void readApp1Metadata(MemoryStream2 segment, MetadataInfo[] metadata,
            ScanlineFilter[] xmpParser) {
        // Reads a header long enough for Exif or XMP identification, then parses the rest as Exif
        // (TIFF data after the six-byte prefix) or as an XMP packet. Segments matching neither
        // leave both outputs untouched.
        segment.seek(0, 0); // 0 from beginning
        // Read enough bytes to recognize either the Exif or the XMP header
        int length = "Exif".length() + 2;
        // The extra byte covers the terminator after the XMP namespace string, so the packet
        // starts right after it.
        int xmpHeaderLength = "http://ns.adobe.com/xap/1.0/".length() + 1;

        // A segment no longer than the XMP header reads only the six Exif bytes, which keeps the
        // read inside short segments.
        byte[] appHeader = new byte[((int) segment.getLength()) > xmpHeaderLength ? xmpHeaderLength : length];
        segment.read(appHeader, 0, appHeader.length);

        String appHeaderString = Encoding2.getHeaderEncoding().getString(appHeader, 0, appHeader.length);
        if (StringHelper.startsWith(appHeaderString, "Exif")) {
            try {
                // skip the 6 "Exif\0\0" bytes to start the TIFF header
                ExifData exifData = TableLayoutBuilder.readExifData(segment.toArray(),
                        length);
                // The TIFF data is parsed from a full copy of the segment starting at offset 6,
                // past the Exif identifier and its two padding bytes.
                metadata[0] = TableLayoutBuilder.createMetadata(exifData);
                if (metadata[0] != null) {
                    metadata[0].setExifValue(ObjectConverter.cast(exifData,
                            ExifValue.class));
                }

            } catch (RuntimeException ex) {
                // A bad Exif block is logged and ignored, leaving metadata[0] as it was before
                // this segment.
                DiagnosticLog.write(StringHelper.concat(new String[]{"Exception on JpegLoader.GetMetadata: ",
                        ex.toString()}));
            }

        } else if (StringHelper.startsWith(appHeaderString, "http://ns.adobe.com/xap/1.0/")) {
            // The XMP text is decoded with the same header encoding used to recognize the
            // identifier.
            XmpReader xmpReader = new XmpReader(Encoding2.getHeaderEncoding());
            // Skips the namespace identifier and terminator, then reads all remaining bytes of the
            // segment as the packet text.
            segment.seek(xmpHeaderLength, 0);
            String xmpPacketString = xmpReader.readString(segment, (int) segment.getLength() - xmpHeaderLength);
            xmpParser[0] = new XmpParser(xmpPacketString).parse();
        }

    }

    //#endregion  Read metadata

    //#region Utilities

    private static void skipSegment(JpegMarker marker) {
        // Reads the length, which includes its own two bytes, and skips the rest. For a stored
        // length of 16, 14 payload bytes are skipped.
        int[] valueHolder = {0};
        marker.readUInt16(valueHolder);
        if (valueHolder[0] < 2) {
            throw new ImageLoadException("Cannot parse file.", new StreamDataException("Invalid segment length."));
        }
        // Values below 2 are rejected above, so the skip count is never negative.
        marker.skip(valueHolder[0] - 2);
    }

    //#endregion Utilities

    //#region ILoader

    @Override
    public final ImageBase load(ByteStream imageStream, LoadOptions options) {
        // ImageLoader entry point; it delegates to the static loadImage, so the shared marker map
        // is updated here too.
        return loadImage(imageStream, options);
    }

    //#endregion ILoader

    //#region JpegLexer

    public static boolean seekToScan(ByteStream stream) {
        // Advances a raw stream to just past the first SOS marker and returns true. Each other
        // marker's segment is skipped by its big-endian length. It returns false if the end is
        // reached exactly on a segment boundary.
        boolean result = false;

        while (stream.getPosition() < stream.getLength()) {
            if (readMarker(stream) == (byte) 0xDA) { // SOS
                result = true;
                break;
            }

            if (stream.getPosition() < stream.getLength()) {
                // Big-endian length minus its own two bytes, skipped relative to the current
                // position; bytes 00 10 give 16 - 2 = 14.
                int skipCount = (stream.readByte() << 8 | stream.readByte()) - 2;
                stream.seek(skipCount, (int) 1); // Current
            } else {
                // A marker at the very end leaves no length field to read, which this treats as a
                // malformed file.
                throw new com.belvovio.merger.internal.codes.imaging.shared.exceptions.Exception(
                        "Incorrect file format");
            }

        }

        return result;
    }

    //#endregion JpegLexer

    // Exposes the profiles of the loaded image to its frame data
    private static class ImageDataAdapter implements ImageDataProvider {
        //#region Fields

        private JpegImage reader;

        //#endregion Fields

        //#region Constructors

        public ImageDataAdapter(JpegImage reader) {
            // The adapter keeps a reference to the image and forwards every call to it, so
            // profiles set on the image after construction are still reported.
            this.reader = reader;
        }

        //#endregion Constructors

        @Override
        public final PngChunk2 getIccProfile() {
            // Returns whatever the image holds at call time, which may be null if no ICC segment
            // was attached during parsing.
            return reader.getIccProfile();
        }

        @Override
        public final boolean isIccProfileUsed() {
            return reader.isIccProfileUsed();
        }

        @Override
        public final PngChunk2 getDefaultIccProfile() {
            return reader.getDefaultIccProfile();
        }
    }
}
