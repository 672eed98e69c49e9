/*
 * Reads a JPEG byte stream up to its first scan, collects what the decoder needs, and builds a
 * JpegImage around it. parseImage checks the two-byte start marker, then walks the markers in
 * order and records each marker's offset. Frame markers configure a decoder through one of the
 * three add*Frame methods, APP segments supply pixel data, Exif/XMP metadata, ICC data and Adobe
 * data, and COM supplies the image name. Each add*Frame method picks a color model from the load
 * options or from detectColorModel, builds a matching profile and decoder, and stores them on a
 * PngImageInfo. loadImage then copies that info into a JpegImage and keeps the last parse's marker
 * offsets in a static map guarded by syncRoot.
 */
package com.belvovio.merger.internal.imageinfo;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.codes.exceptions.NotSupportedException;
import com.belvovio.merger.internal.codes.internal.codecerrors.ColorModelException;
import com.belvovio.merger.internal.codes.internal.codecerrors.ParseException;
import com.belvovio.merger.internal.codes.internal.chunks.PngChunk2;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.core.api.shared.internal.decoding.JpegProgressiveDecoder;
import com.belvovio.merger.internal.codes.internal.encoding.Encoding2;
import com.belvovio.merger.internal.codes.internal.encoding.Encodings;
import com.belvovio.merger.internal.codes.internal.exif.ExifData;
import com.belvovio.merger.internal.codes.internal.exif.ExifTags;
import com.belvovio.merger.internal.codes.internal.imageerrors.DecodeMessage;
import com.belvovio.merger.internal.codes.internal.imageerrors.ImageException;
import com.belvovio.merger.internal.codes.internal.imaging.ByteStream;
import com.belvovio.merger.internal.codes.internal.imaging.ChunkProvider;
import com.belvovio.merger.internal.codes.internal.imaging.ColorModelType;
import com.belvovio.merger.internal.codes.internal.imaging.DefaultProfiles;
import com.belvovio.merger.internal.codes.internal.imaging.LoadOptions;
import com.belvovio.merger.internal.codes.internal.imaging.LoadedImage;
import com.belvovio.merger.internal.codes.internal.imaging.ProfileFactory;
import com.belvovio.merger.internal.codes.internal.imaging.ScanListener;
import com.belvovio.merger.internal.codes.internal.jpeg.ExifReader;
import com.belvovio.merger.internal.codes.internal.jpegformat.AdobeSegment;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.DecoderContext;
import com.belvovio.merger.internal.codes.internal.jpegformat.FrameHeader;
import com.belvovio.merger.internal.codes.internal.jpegformat.IccProfileReader;
import com.belvovio.merger.internal.codes.internal.jpegformat.JpegImage;
import com.belvovio.merger.internal.c.a.s.internal.sv.JpegMarker;
import com.belvovio.merger.internal.c.a.s.internal.sv.MarkerCodec;
import com.belvovio.merger.internal.c.a.s.internal.sv.PixelData;
import com.belvovio.merger.internal.c.a.s.internal.sv.ScanComponents;
import com.belvovio.merger.internal.codes.internal.loading.ImageLoader;
import com.belvovio.merger.internal.codes.internal.logging.Logger;
import com.belvovio.merger.internal.codes.internal.lossless.ProcessOptions;
import com.belvovio.merger.internal.codes.internal.lossless.ScanOptions;
import com.belvovio.merger.internal.codes.internal.markers.MarkerType;
import com.belvovio.merger.internal.codes.internal.metadata.ImageMetadata;
import com.belvovio.merger.internal.codes.internal.metadata.MetadataInfo;
import com.belvovio.merger.internal.codes.internal.options.ColorOptions;
import com.belvovio.merger.internal.codes.internal.sources.ImageSource;
import com.belvovio.merger.internal.codes.internal.sources.PixelDataReader;
import com.belvovio.merger.internal.codes.internal.streams.IccProfile;
import com.belvovio.merger.internal.codes.internal.streams.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.textio.XmpReader;
import com.belvovio.merger.internal.codes.internal.xmp.ScanlineFilter;
import com.belvovio.merger.internal.codes.internal.xmpparsing.XmpDocument;
import com.belvovio.merger.internal.codes.ms.System.HashUtils;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

public class JpegImageParser implements ImageLoader {
    /**
     * Offsets of every marker seen in the most recently loaded image, keyed by marker code;
     * loadImage replaces the whole map, so it reflects only the last call rather than an
     * accumulation across images.
     */
    private static com.belvovio.merger.internal.codes.Collections.Generic.Dictionary<Byte, com.belvovio.merger.internal.codes.Collections.Generic.List<Integer>> markerOffsets = new com.belvovio.merger.internal.codes.Collections.Generic.Dictionary<>();

    /**
     * Copies one APP1 segment's payload into memory and hands it to parseAppData; the one-element
     * arrays carry results back, and the caller passes its current values in, so a payload that is
     * neither Exif nor XMP leaves both unchanged.
     */
    public static void readSegment(JpegMarker marker, MetadataInfo[] metadataInfo, ScanlineFilter[] scanlineFilter) {
        int length = 0;
        int[] refLength = new int[] { length };
        marker.readLength(refLength);
        length = refLength[0];
        // The stored length counts its own two length bytes, so a length field of 18 leaves 16
        // payload bytes to copy.
        length -= 2;

        MemoryStream2 stream = new MemoryStream2();
        int read = 0;
        int chunk = 0;
        // Clamped at zero so a length field below 2 gives an empty buffer instead of a
        // NegativeArraySizeException; the loop then runs zero times and an empty stream goes to
        // parseAppData.
        byte[] buffer = new byte[Math.max(length, 0)];
        while (length > 0) {
            // Running out of data before the declared length is consumed throws ImageException
            // rather than passing on a truncated segment.
            if (marker.hasMoreData()) {
                // Each read asks for at most the bytes still owed and writes at the buffer start,
                // since those bytes are copied into the stream right after.
                read = marker.read(buffer, 0, length);

            } else
                throw new ImageException("Cannot parse file.", new DecodeMessage("Not enough data in stream."));

            stream.write(buffer, 0, read);
            chunk += read;
            length -= read;
        }

        parseAppData(stream, metadataInfo, scanlineFilter);
    }

    @Override
    public final LoadedImage load(ByteStream stream, LoadOptions options) {
        // Delegates to loadImage, so loading through the ImageLoader interface has the same
        // effects, including replacing the static marker offset map.
        return loadImage(stream, options);
    }

    /**
     * Consumes two bytes from the current position, so callers must seek to the start first, as
     * parseImage does; afterwards the stream sits just past the 0xFF 0xD8 start marker. The
     * comparison with 0xFF only matches if readByte yields the byte as an unsigned value.
     */
    public static boolean isJpeg(ByteStream stream) {
        int signature0 = stream.readByte();
        int signature1 = stream.readByte();

        return signature0 == 0xFF && signature1 == 0xD8;
    }

    /**
     * Parses up to the first scan, then builds the JpegImage from the collected info; the image
     * source is linked back to the image before the remaining fields are copied.
     */
    public static JpegImage loadImage(ByteStream stream, LoadOptions options) {
        PngImageInfo imageInfo = parseImage(stream, options);

        JpegImage image = JpegImage.create(imageInfo.getBitDepth(), imageInfo.getColorType(),
                imageInfo.getFilterMethod(), imageInfo.getImageSource());
        // The provider forwards each call to the image at the moment it is made, so header,
        // trailer and metadata set below are still seen through it although it is attached first.
        imageInfo.getImageSource().attachProvider(new ImageDataProvider(image));

        // The static map is replaced while holding syncRoot; each call installs the map from its
        // own parse, so after several loads it holds whichever assignment ran last.
        synchronized (JpegImageParser.syncRoot) {
            markerOffsets = imageInfo.getChunkMap();
        }

        image.setHeader(imageInfo.getHeader());
        image.setTrailer(imageInfo.getTrailer());
        image.setScanlineFilter(imageInfo.getScanlineFilter());
        image.setPixelData(imageInfo.getPixelData());
        image.setMetadataInfo(imageInfo.getMetadataInfo());
        image.setName(imageInfo.getName());

        // Settings are copied only when both options and their settings are non-null; otherwise
        // setSettings is not called at all.
        if (options != null && options.getSettings() != null)
            image.setSettings(options.getSettings());

        return image;
    }

    /**
     * Exposes the JpegImage's header chunk, trailer chunk and metadata flag to the image source by
     * forwarding each call to the image.
     */
    private static class ImageDataProvider implements ChunkProvider {
        private JpegImage imageInfo;

        public ImageDataProvider(JpegImage imageInfo) {
            this.imageInfo = imageInfo;
        }

        @Override
        public final PngChunk2 getHeaderChunk() {
            return this.imageInfo.getHeader();
        }

        @Override
        public final boolean hasMetadata() {
            return this.imageInfo.hasMetadata();

        }

        @Override
        public final PngChunk2 getTrailerChunk() {
            return this.imageInfo.getTrailer();
        }
    }

    /**
     * Walks the stream's markers from the start up to the first SOS while holding the stream's
     * lock, and returns a PngImageInfo filled by the frame handler plus the APP, COM and offset
     * data gathered along the way.
     */
    public static PngImageInfo parseImage(ByteStream stream, LoadOptions options) {
        PngImageInfo imageInfo = new PngImageInfo();
        // One-element array holding the offset map; it is handed to addMarkerOffset on every
        // iteration and stored on the info after the loop.
        com.belvovio.merger.internal.codes.Collections.Generic.Dictionary<Byte, com.belvovio.merger.internal.codes.Collections.Generic.List<Integer>>[] offsetMapHolder = new com.belvovio.merger.internal.codes.Collections.Generic.Dictionary[] { new com.belvovio.merger.internal.codes.Collections.Generic.Dictionary<Byte, com.belvovio.merger.internal.codes.Collections.Generic.List<Integer>>() };
        // Collects ICC data from every APP2 segment; its handler is registered in the context
        // before any segment is read.
        IccProfileReader iccReader = new IccProfileReader();

        // Holds the stream's lock for the whole seek-and-read sequence, which depends on the
        // position moving only through this loop.
        synchronized (stream.getLock()) {
            stream.seek(0, 0);

            if (!isJpeg(stream))
                throw new ImageException("Cannot parse file.", new DecodeMessage("Not a jpeg data."));

            JpegMarker marker = new JpegMarker(stream);
            DecoderContext context = new DecoderContext(marker);
            context.addSegment(ObjectConverter.<ColorOptions>cast(options, ColorOptions.class));
            context.addSegment(iccReader.getHandler());

            ScanlineFilter scanlineFilter;
            MetadataInfo metadataInfo;
            PixelData pixelData;
            AdobeSegment adobe;
            boolean complete;
            byte[] imageName;

            // Each frame handler receives the APP values found before its SOF marker, so APP0,
            // APP1 or APP14 segments that come after the frame marker play no part in color model
            // detection.
            scanlineFilter = null;
            metadataInfo = null;
            pixelData = null;
            adobe = null;
            complete = false;
            imageName = null;

            // Reads the segments up to the first scan
            while (!complete) {
                // The position is taken before markerCode() reads the marker, so the recorded
                // offset is where this marker starts.
                int markerOffset = marker.position();
                byte markerCode = marker.markerCode();
                // Every marker, including skipped and repeated ones, gets its offset recorded
                // under its code.
                addMarkerOffset(offsetMapHolder[0], markerCode, markerOffset);

                // Codes are Java signed bytes, so -64 is 0xC0, -38 is 0xDA and -1 is 0xFF.
                switch (markerCode) {
                    case -64: // SOF0
                    case -63: { // SOF1
                        // SOF1 is read under the SOF0 code, so both are stored as the same kind of
                        // frame segment.
                        context.addSegment(MarkerCodec.read(marker, (byte) -64));
                        addBaselineFrame(imageInfo, options, context, adobe, pixelData, metadataInfo,
                                scanlineFilter);
                        break;
                    }

                    case -62: { // SOF2
                        // SOF2 goes through the same handler as SOF0 and SOF1 and so also gets a
                        // JpegProgressiveDecoder.
                        context.addSegment(MarkerCodec.read(marker, (byte) -62));
                        addBaselineFrame(imageInfo, options, context, adobe, pixelData, metadataInfo,
                                scanlineFilter);
                        break;
                    }

                    case -61: { // SOF3
                        // SOF3 (0xC3) is the only code handled by addProgressiveFrame, which
                        // builds a ScanOptions decoder.
                        context.addSegment(MarkerCodec.read(marker, (byte) -61));
                        addProgressiveFrame(imageInfo, options, context, adobe, pixelData, metadataInfo,
                                scanlineFilter);
                        break;
                    }

                    // 0xC5–0xC7, 0xC9–0xCB and 0xCD–0xCF end parsing with a NotSupportedException
                    // wrapped in ImageException, naming the marker through MarkerType.
                    case -59:
                    case -58:
                    case -57:
                    case -55:
                    case -54:
                    case -53:
                    case -51:
                    case -50:
                    case -49: {
                        throw new ImageException(StringHelper.format("Format {0} is not supported",
                                new Object[] { HashUtils.getName(MarkerType.class, markerCode) }),
                                new NotSupportedException());
                    }

                    case -39: { // EOI before any scan
                        // Reaching EOI (0xD9) means the file has no scan; the frame's components
                        // are attached to the error as its source.
                        ParseException parseError = new ParseException("Not enough data in stream.", 1);
                        parseError.setSource(context.getFrame().getComponents());
                        throw new ImageException("Cannot parse file.", parseError);
                    }

                    case -38: { // SOS
                        // Scan component data is read here only when the frame was JPEG-LS (0xF7);
                        // for other frames the SOS segment is left unread. Either way this is the
                        // only case that ends the loop without throwing.
                        if (context.getFrame().getMarker() == -9) {
                            context.addSegment(ScanComponents.read(marker, context.getFrame()));
                        }
                        complete = true;
                        break;
                    }

                    case -32: { // APP0
                        // Only the first APP0 is parsed; later ones are skipped by their length.
                        if (pixelData == null) {
                            pixelData = PixelDataReader.read(marker);
                        } else {
                            skipSegment(marker);
                        }
                        break;
                    }

                    case -31: { // APP1
                        try {
                            // APP1 segments keep being parsed while either Exif metadata or an XMP
                            // filter is still missing, so a later Exif segment can replace an
                            // earlier result when no XMP has been found. Any RuntimeException is
                            // swallowed before the holders are copied back, leaving both values as
                            // they were.
                            if (metadataInfo == null || scanlineFilter == null) {
                                MetadataInfo[] refMetadataInfo = new MetadataInfo[] { metadataInfo };
                                ScanlineFilter[] refScanlineFilter = new ScanlineFilter[] { scanlineFilter };
                                readSegment(marker, refMetadataInfo, refScanlineFilter);
                                metadataInfo = refMetadataInfo[0];
                                scanlineFilter = refScanlineFilter[0];
                            } else {
                                skipSegment(marker);
                            }
                        } catch (RuntimeException ex) {
                            // Unreadable metadata does not stop the parsing
                        }
                        break;
                    }

                    case -30: { // APP2
                        // Every APP2 segment goes to the ICC reader, whose handler was registered
                        // in the context before the loop.
                        iccReader.read(marker);
                        break;
                    }

                    case -18: { // APP14
                        // Each APP14 replaces the previous one, so color detection sees the last
                        // Adobe segment before the frame marker.
                        adobe = AdobeSegment.read(marker);
                        break;
                    }

                    case -17: { // APP15
                        skipSegment(marker);
                        break;
                    }

                    case -9: { // JPEG-LS frame
                        // -9 is 0xF7, the JPEG-LS start of frame; it builds a ProcessOptions
                        // decoder through addLosslessFrame.
                        context.addSegment(MarkerCodec.read(marker, (byte) -9));
                        addLosslessFrame(imageInfo, options, context, adobe, pixelData, metadataInfo,
                                scanlineFilter);
                        break;
                    }

                    case -8: { // JPEG-LS parameters
                        // 0xF8 segment: skips two bytes, then reads a type value that must be 1 or
                        // parsing fails; the rest is read as a FrameHeader and added to the
                        // context.
                        marker.skip(2);
                        int reserved = 0;
                        int[] refReserved = new int[] { reserved };
                        marker.readValue(refReserved);
                        reserved = refReserved[0];
                        if (reserved != 1) {
                            throw new ImageException(StringHelper.concat(new String[] {
                                    "Unknown/unsupported LSE type ",
                                    IntParser.toText(reserved),
                                    " encountered. Only X'01' is supported." }));
                        }

                        context.addSegment(readFrameHeader(marker));
                        break;
                    }

                    case -2: { // COM
                        int length = 0;
                        byte[] value = new byte[1];
                        int[] refLength = new int[] { length };
                        marker.readLength(refLength);
                        length = refLength[0];
                        length -= 2;
                        // A length field below 2 would give a negative array size, so it is
                        // rejected here.
                        if (length < 0) {
                            throw new ImageException("Cannot parse file.",
                                    new DecodeMessage("Invalid segment length."));
                        }
                        // Each COM segment replaces the previous bytes, so the last comment before
                        // the scan becomes the image name; a length field of 7 gives a 5-byte
                        // name.
                        imageName = new byte[length];
                        for (int index = 0; index < length; index++) {
                            value[0] = 0;
                            int[] refValue = new int[] { value[0] };
                            marker.readValue(refValue);
                            // Keeps only the low 8 bits of each value read.
                            value[0] = (byte) refValue[0];
                            imageName[index] = value[0];
                        }
                        break;
                    }

                    // 0xFF and every code not listed above, such as 0xDB or 0xC4, are skipped by
                    // reading their length field.
                    case -1: {
                        skipSegment(marker);
                        break;
                    }

                    default: {
                        skipSegment(marker);
                        break;
                    }
                }
            }

            // APP0, APP1 and COM data are stored after the loop, including segments that came
            // after the frame marker.
            imageInfo.setChunkMap(offsetMapHolder[0]);
            imageInfo.setPixelData(pixelData);
            imageInfo.setMetadataInfo(metadataInfo);
            imageInfo.setScanlineFilter(scanlineFilter);

            // The name is decoded with the default encoding only when a COM segment was present;
            // otherwise setName is not called.
            if (imageName != null) {
                imageInfo.setName(Encodings.getDefault().decode(imageName, 0, imageName.length));
            }
        }

        return imageInfo;
    }

    /**
     * Handles SOF0, SOF1 and SOF2 frames. It chooses a color model, builds the matching color
     * profile and a JpegProgressiveDecoder, and stores them with the frame's header bytes on
     * imageInfo.
     */
    private static void addBaselineFrame(PngImageInfo imageInfo, LoadOptions options, DecoderContext context,
            AdobeSegment adobe, PixelData pixelData, ImageMetadata metadataInfo,
            ScanlineFilter scanlineFilter) {
        imageInfo.setBitDepth(context.getFrame().getHeight() & 0xFFFF);
        imageInfo.setColorType(context.getFrame().getWidth() & 0xFFFF);

        // When the options cast to a non-null ColorOptions, they force the color model through
        // mapColorModel; otherwise the model is detected from the frame and the APP data seen
        // before this frame marker.
        ColorOptions colorOptions = ObjectConverter.cast(options, ColorOptions.class);
        int colorModel;
        if (colorOptions != null) {
            colorModel = mapColorModel(colorOptions.getColorModel());
        } else {
            colorModel = detectColorModel(context.getFrame(), adobe, pixelData, context.getStream(), metadataInfo,
                    scanlineFilter);
        }

        ProfileFactory profile;
        // Precision is a signed byte; the & 0xFF below reads it as 0–255.
        byte bitDepth = context.getFrame().getPrecision();

        // Codes 1 and 2 both produce an RGB profile and are stored as 1, so after this switch
        // colorModel is only 0, 1, 3, 4 or 5.
        switch (colorModel) {
            case 0: {
                profile = ProfileFactory.createGray(bitDepth & 0xFF);
                break;
            }
            case 1:
            case 2: {
                colorModel = 1;
                profile = ProfileFactory.createRgb(bitDepth & 0xFF);
                break;
            }
            case 3: {
                profile = ProfileFactory.createYCbCr(bitDepth & 0xFF);
                break;
            }
            case 4: {
                profile = ProfileFactory.createCmyk(bitDepth & 0xFF);
                break;
            }
            case 5: {
                profile = ProfileFactory.createYcck(bitDepth & 0xFF);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }

        JpegProgressiveDecoder op = new JpegProgressiveDecoder();
        op.setContext(context);
        op.setColorModel(colorModel);
        op.addListener(new ScanListener());
        op.getDecodeState().setHuffmanTable(null);
        op.getDecodeState().setStartOfScan(0);
        op.getDecodeState().setQuantizationTable(null);
        // Adding 7 before dividing by 8 rounds a bit count up to whole bytes: precision 12, one
        // component and a size of 3 give (36 + 7) / 8 = 5.
        op.getDecodeState()
                .setStride(
                        ((bitDepth & 0xFF) * context.getFrame().getComponents().length
                                * (context.getFrame().getHeight() & 0xFFFF) + 7)
                                / 8);
        op.getDecodeState().setColorSpace(profile);
        // The ImageSource wraps the decoder and the color options, which are null when the options
        // were not ColorOptions.
        imageInfo.setImageSource(new ImageSource(op, colorOptions));

        imageInfo.setFilterMethod(colorModel);

        // The context's stream is rewound and wrapped as the header chunk, with the default
        // trailer, only when it holds data; otherwise header and trailer stay unset.
        if (context.getStream().getLength() > 0) {
            context.getStream().seek(0, 0);
            imageInfo.setHeader(new PngChunk2(context.getStream()));
            imageInfo.setTrailer(DefaultProfiles.getDefaultTrailer());
        }
    }

    /**
     * Same steps as addBaselineFrame for SOF3, but the decoder is a ScanOptions and the
     * unsupported-model error names the model.
     */
    private static void addProgressiveFrame(PngImageInfo imageInfo, LoadOptions options, DecoderContext context,
            AdobeSegment adobe, PixelData pixelData, ImageMetadata metadataInfo,
            ScanlineFilter scanlineFilter) {
        imageInfo.setBitDepth(context.getFrame().getHeight() & 0xFFFF);
        imageInfo.setColorType(context.getFrame().getWidth() & 0xFFFF);

        ColorOptions colorOptions = ObjectConverter.cast(options, ColorOptions.class);
        int colorModel;
        if (colorOptions != null) {
            colorModel = mapColorModel(colorOptions.getColorModel());
        } else {
            colorModel = detectColorModel(context.getFrame(), adobe, pixelData, context.getStream(), metadataInfo,
                    scanlineFilter);
        }

        ProfileFactory profile;
        byte bitDepth = context.getFrame().getPrecision();

        switch (colorModel) {
            case 0: {
                profile = ProfileFactory.createGray(bitDepth & 0xFF);
                break;
            }
            case 1:
            case 2: {
                colorModel = 1;
                profile = ProfileFactory.createRgb(bitDepth & 0xFF);
                break;
            }
            case 3: {
                profile = ProfileFactory.createYCbCr(bitDepth & 0xFF);
                break;
            }
            case 4: {
                profile = ProfileFactory.createCmyk(bitDepth & 0xFF);
                break;
            }
            case 5: {
                profile = ProfileFactory.createYcck(bitDepth & 0xFF);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException(
                        StringHelper.concat(new String[] { HashUtils.getName(ColorModelType.class, colorModel),
                                " color format is not supported yet." }));
            }
        }

        ScanOptions op = new ScanOptions();
        op.setContext(context);
        op.setColorModel(colorModel);
        op.addListener(new ScanListener());
        op.getDecodeState().setHuffmanTable(null);
        op.getDecodeState().setStartOfScan(0);
        op.getDecodeState().setQuantizationTable(null);
        // Unlike the SOF0–SOF2 path, this product is not divided by 8 or rounded up.
        op.getDecodeState().setStride((context.getFrame().getPrecision() & 0xFF) * context.getFrame().getComponents().length
                * (context.getFrame().getHeight() & 0xFFFF));
        op.getDecodeState().setColorSpace(profile);
        imageInfo.setImageSource(new ImageSource(op, colorOptions));

        imageInfo.setFilterMethod(colorModel);

        if (context.getStream().getLength() > 0) {
            context.getStream().seek(0, 0);
            imageInfo.setHeader(new PngChunk2(context.getStream()));
            imageInfo.setTrailer(DefaultProfiles.getDefaultTrailer());
        }
    }

    /**
     * Same steps for JPEG-LS (0xF7) frames, with a ProcessOptions decoder.
     */
    private static void addLosslessFrame(PngImageInfo imageInfo, LoadOptions options, DecoderContext context,
            AdobeSegment adobe, PixelData pixelData, ImageMetadata metadataInfo,
            ScanlineFilter scanlineFilter) {
        imageInfo.setBitDepth(context.getFrame().getHeight() & 0xFFFF);
        imageInfo.setColorType(context.getFrame().getWidth() & 0xFFFF);

        ColorOptions colorOptions = ObjectConverter.cast(options, ColorOptions.class);
        int colorModel;
        if (colorOptions != null) {
            colorModel = mapColorModel(colorOptions.getColorModel());
        } else {
            colorModel = detectColorModel(context.getFrame(), adobe, pixelData, context.getStream(), metadataInfo,
                    scanlineFilter);
        }

        ProfileFactory profile;
        byte bitDepth = context.getFrame().getPrecision();

        switch (colorModel) {
            case 0: {
                profile = ProfileFactory.createGray(bitDepth & 0xFF);
                break;
            }
            case 1:
            case 2: {
                colorModel = 1;
                profile = ProfileFactory.createRgb(bitDepth & 0xFF);
                break;
            }
            case 3: {
                profile = ProfileFactory.createYCbCr(bitDepth & 0xFF);
                break;
            }
            case 4: {
                profile = ProfileFactory.createCmyk(bitDepth & 0xFF);
                break;
            }
            case 5: {
                profile = ProfileFactory.createYcck(bitDepth & 0xFF);
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }

        ProcessOptions op = new ProcessOptions();
        op.setContext(context);
        op.setColorModel(colorModel);
        op.addListener(new ScanListener());
        op.getDecodeState().setHuffmanTable(null);
        op.getDecodeState().setStartOfScan(0);
        op.getDecodeState().setQuantizationTable(null);
        op.getDecodeState().setStride((context.getFrame().getPrecision() & 0xFF) * context.getFrame().getComponents().length
                * (context.getFrame().getHeight() & 0xFFFF));
        op.getDecodeState().setColorSpace(profile);
        imageInfo.setImageSource(new ImageSource(op, colorOptions));

        imageInfo.setFilterMethod(colorModel);

        if (context.getStream().getLength() > 0) {
            context.getStream().seek(0, 0);
            imageInfo.setHeader(new PngChunk2(context.getStream()));
            imageInfo.setTrailer(DefaultProfiles.getDefaultTrailer());
        }
    }

    /**
     * Reads five values in a row with readLength and stores them as height, width, precision,
     * flags and reserved, in that order; used for the 0xF8 segment after its type check.
     */
    private static FrameHeader readFrameHeader(JpegMarker marker) {
        FrameHeader value = new FrameHeader();

        int height = 0;
        int[] refHeight = new int[] { height };
        marker.readLength(refHeight);
        height = refHeight[0];
        value.setHeight(height);

        int width = 0;
        int[] refWidth = new int[] { width };
        marker.readLength(refWidth);
        width = refWidth[0];
        value.setWidth(width);

        int precision = 0;
        int[] refPrecision = new int[] { precision };
        marker.readLength(refPrecision);
        precision = refPrecision[0];
        value.setPrecision(precision);

        int flags = 0;
        int[] refFlags = new int[] { flags };
        marker.readLength(refFlags);
        flags = refFlags[0];
        value.setFlags(flags);

        int reserved = 0;
        int[] refReserved = new int[] { reserved };
        marker.readLength(refReserved);
        reserved = refReserved[0];
        value.setReserved(reserved);

        return value;
    }

    // Maps the color model of the load options to the decoder's color model value
    private static int mapColorModel(int colorType) {
        // Options values map as 0→0, 1→3, 2→4, 3→5, 4→2 and anything else →1; so value 4 gives 2,
        // which the frame methods turn into an RGB profile stored as 1.
        switch (colorType) {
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
                return 1;
        }
    }

    /**
     * Identifies an APP1 payload by its leading bytes: an Exif header fills metadataInfo, an XMP
     * namespace header fills scanlineFilter, and anything else changes neither.
     */
    private static void parseAppData(MemoryStream2 stream, MetadataInfo[] metadataInfo,
            ScanlineFilter[] scanlineFilter) {
        stream.seek(0, 0);
        String exifHeader = "Exif";
        String xmpHeader = "http://ns.adobe.com/xap/1.0/";
        // "Exif" plus two bytes gives 6, and the 28-character XMP namespace plus its terminator
        // gives 29; these are where each payload's data starts.
        int offset = exifHeader.length() + 2;
        int xmpOffset = xmpHeader.length() + 1;
        // Payloads longer than 29 bytes get 29 header bytes so the XMP namespace can be matched;
        // shorter ones get only 6, enough for the Exif check, so a 20-byte payload reads 6 bytes.
        byte[] header = new byte[(int) stream.getLength() > xmpOffset ? xmpOffset : offset];
        stream.read(header, 0, header.length);
        String headerString = Encoding2.getDefault().decode(header, 0, header.length);
        if (headerString.startsWith(exifHeader)) {
            try {
                // The whole buffer is passed, with the Exif data starting at offset 6. A failure
                // is logged and leaves metadataInfo as it was, but if toMetadata succeeds and
                // addExifData fails, the new metadata stays set.
                ExifData app1 = ExifReader.parse(stream.toArray(), offset);
                metadataInfo[0] = ExifReader.toMetadata(app1);
                if (metadataInfo[0] != null) {
                    metadataInfo[0].addExifData(ObjectConverter.<ExifTags>convert(app1, ExifTags.class));
                }
            } catch (RuntimeException ex) {
                Logger.warn(StringHelper.concat(new String[] { "Exception on JpegLoader.GetMetadata: ", ex.toString() }));
            }
        } else if (headerString.startsWith(xmpHeader)) {
            XmpReader reader = new XmpReader(Encoding2.getDefault());
            // XMP text is read from offset 29 to the end; unlike the Exif branch, errors here are
            // not caught and propagate out of this method.
            stream.seek(xmpOffset, 0);
            String xmpString = reader.readString(stream, (int) stream.getLength() - xmpOffset);
            XmpDocument document = new XmpDocument(xmpString);
            ScanlineFilter parsed = document.parse();
            scanlineFilter[0] = parsed;
        }
    }

    /**
     * Picks the color model in a fixed order: APP0 pixel data first, then the Adobe transform,
     * then component ids, then component count. In the frame methods 0 selects gray, 1 and 2
     * RGB, 3 YCbCr, 4 CMYK and 5 YCCK. Any other component count, such as 2 or 5, ends in
     * ColorModelException.
     */
    public static int detectColorModel(MarkerCodec marker, AdobeSegment adobe, PixelData pixelData,
            IccProfile iccProfile, ImageMetadata metadataInfo,
            ScanlineFilter scanlineFilter) {
        ComponentInfo[] components = marker.getComponents();
        int length = marker.getComponents().length;

        // APP0 pixel data settles one- and three-component frames before Adobe data is checked;
        // other counts fall through.
        if (pixelData != null) {
            if (length == 1)
                return 0;

            if (length == 3)
                return 3;
        }

        // With an Adobe segment, only its transform value and the component count decide: 2 with
        // four components is YCCK, 1 with three is YCbCr, and 0 with one, three or four is gray,
        // RGB or CMYK. Any other pair throws, and component ids are never consulted.
        if (adobe != null) {
            if ((adobe.getTransform() & 0xFF) == 2 && length == 4)
                return 5;

            if ((adobe.getTransform() & 0xFF) == 1 && length == 3)
                return 3;

            if ((adobe.getTransform() & 0xFF) == 0) {
                if (length == 1)
                    return 0;
                if (length == 3)
                    return 2;
                if (length == 4)
                    return 4;
            }

            throw new ColorModelException(marker, iccProfile, adobe, pixelData, metadataInfo, scanlineFilter);
        }

        // Without APP0 pixel data or Adobe data, a single component is gray.
        if (length == 1)
            return 0;

        if (length == 3) {
            // Component ids 1, 2, 3 select YCbCr (3); 0x52, 0x47, 0x42 are the ASCII codes of 'R',
            // 'G', 'B', so those ids select RGB (2).
            if ((components[0].getId() & 0xFF) == 0x1 && (components[1].getId() & 0xFF) == 0x2
                    && (components[2].getId() & 0xFF) == 0x3)
                return 3;

            if ((components[0].getId() & 0xFF) == 0x52 && (components[1].getId() & 0xFF) == 0x47
                    && (components[2].getId() & 0xFF) == 0x42)
                return 2;
        }

        boolean hasSubSampling = false;
        // Stops at the first component whose horizontal or vertical sampling factor exceeds 1.
        for (int i = 0; i < length; i++) {
            if ((components[i].getSamplingX() & 0xFF) > 1 || (components[i].getSamplingY() & 0xFF) > 1) {
                hasSubSampling = true;
                break;
            }
        }

        if (hasSubSampling) {
            if (length == 3)
                return 3;

            if (length == 4)
                return 4;
        } else {
            if (length == 3)
                return 3;

            if (length == 4)
                return 4;
        }

        throw new ColorModelException(marker, iccProfile, adobe, pixelData, metadataInfo, scanlineFilter);
    }

    /**
     * The length field includes its own two bytes, so length minus 2 skips the rest of the
     * segment; a length of 2 skips nothing.
     */
    private static void skipSegment(JpegMarker marker) {
        int length = 0;
        int[] refLength = new int[] { length };
        marker.readLength(refLength);
        length = refLength[0];
        marker.skip(length - 2);
    }

    /**
     * Appends an offset to the list kept for a marker code, creating that list the first time the
     * code appears; two markers with the same code at 20 and 89 give that code the list [20, 89].
     */
    private static void addMarkerOffset(com.belvovio.merger.internal.codes.Collections.Generic.Dictionary<Byte, com.belvovio.merger.internal.codes.Collections.Generic.List<Integer>> markerOffsets,
            byte markerCode, int markerOffset) {
        boolean notFound = false;
        com.belvovio.merger.internal.codes.Collections.Generic.List<Integer>[] offsetHolder = new com.belvovio.merger.internal.codes.Collections.Generic.List[] { null };
        // tryGetValue fills the holder when the key exists and returns false otherwise, so a
        // missing list is created and registered before the append.
        notFound = !markerOffsets.tryGetValue(markerCode, offsetHolder);
        com.belvovio.merger.internal.codes.Collections.Generic.List<Integer> offsets = offsetHolder[0];
        if (notFound) {
            offsets = new com.belvovio.merger.internal.codes.Collections.Generic.List<Integer>();
            markerOffsets.addItem(markerCode, offsets);
        }
        offsets.addItem(markerOffset);
    }

    /**
     * Lock for replacing markerOffsets in loadImage; static fields are initialized when the class
     * loads, so it exists before any method runs.
     */
    private static final Object syncRoot = new Object();
}
