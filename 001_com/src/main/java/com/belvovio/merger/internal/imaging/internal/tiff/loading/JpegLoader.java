/*
 * Reads a JPEG stream from its start-of-image marker up to the first start-of-scan marker and
 * builds a JpegImage from what it finds. Along the way it collects frame geometry, a quality
 * estimate from the quantization tables, and JFIF, Exif, XMP, Photoshop, Adobe and comment data;
 * the pixels are decoded later by a decoder chosen from the frame marker. parseJpeg runs the
 * marker loop and fills a JpegLoadState. Each frame marker goes to applyBaselineFrame,
 * applyExtendedFrame or applyLosslessFrame, which choose a color format through mapColorTransform
 * or detectPixelFormat and wrap a configured decoder in a JpegPixelSource. decodeImage copies the
 * finished state onto the image, and the loader keeps the marker map of the last parse as shared
 * instance state. Frame handlers only see metadata read before the frame marker, so the order of
 * segments in the file changes the color detection.
 */
package com.belvovio.merger.internal.imaging.internal.tiff.loading;

import com.belvovio.merger.internal.imaging.IImageLoader;
import com.belvovio.merger.internal.imaging.Image;
import com.belvovio.merger.internal.imaging.LoadOptions;
import com.belvovio.merger.internal.imaging.PixelDataFormat;
import com.belvovio.merger.internal.imaging.PixelFormat;
import com.belvovio.merger.internal.imaging.RasterImage;
import com.belvovio.merger.internal.imaging.RawDataSettings;
import com.belvovio.merger.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.imaging.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.imaging.coreexceptions.imageformats.JpegLoadException;
import com.belvovio.merger.internal.imaging.exif.ExifData;
import com.belvovio.merger.internal.imaging.exif.JpegExifData;
import com.belvovio.merger.internal.imaging.fileformats.jpeg.JFIFData;
import com.belvovio.merger.internal.imaging.fileformats.jpeg.JpegImage;
import com.belvovio.merger.internal.imaging.fileformats.jpeg.JpegLsPresetCodingParameters;
import com.belvovio.merger.internal.imaging.fileformats.tiff.TiffDataType;
import com.belvovio.merger.internal.imaging.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.belvovio.merger.internal.imaging.fileformats.tiff.filemanagement.TiffStreamReader;
import com.belvovio.merger.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.imaging.internal.colorprofile.ImageProfileHolder;
import com.belvovio.merger.internal.imaging.internal.colorprofile.ProfileDefaults;
import com.belvovio.merger.internal.imaging.internal.jpegcodec.AdobeMarker;
import com.belvovio.merger.internal.jpeg.codec.state.Block;
import com.belvovio.merger.internal.jpeg.codec.state.ComponentSpec;
import com.belvovio.merger.internal.jpeg.codec.state.FrameHeader;
import com.belvovio.merger.internal.imaging.internal.jpegcodec.JpegPixelSource;
import com.belvovio.merger.internal.imaging.internal.jpegcodec.JpegReader;
import com.belvovio.merger.internal.imaging.internal.jpegcodec.PhotoshopData;
import com.belvovio.merger.internal.imaging.internal.jpegcodec.Predictor;
import com.belvovio.merger.internal.imaging.internal.jpegcodec.ReferenceTables;
import com.belvovio.merger.internal.jpeg.codec.state.ScanContext;
import com.belvovio.merger.internal.jpeg.codec.state.ScanInfo;
import com.belvovio.merger.internal.imaging.internal.xmpschemas.XmpKeys;
import com.belvovio.merger.internal.imaging.internal.xmpschemas.XmpMetadata;
import com.belvovio.merger.internal.imaging.internal.loadcontext.LoadContextHolder;
import com.belvovio.merger.internal.imaging.internal.loadcontext.PngHeader;
import com.belvovio.merger.internal.imaging.internal.helpers.DxfCodes;
import com.belvovio.merger.internal.imaging.internal.helpers.StringFormatter;
import com.belvovio.merger.internal.imaging.internal.markerrecords.MarkerEntry;
import com.belvovio.merger.internal.imaging.internal.collections.BlockTable;
import com.belvovio.merger.internal.imaging.internal.collections.IntTable;
import com.belvovio.merger.internal.imaging.internal.collections.MarkerMap;
import com.belvovio.merger.internal.imaging.internal.encoding.Encodings;
import com.belvovio.merger.internal.imaging.internal.encoding.TextEncoder;
import com.belvovio.merger.internal.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.imaging.internal.loadoptions.JpegDecodeOptions;
import com.belvovio.merger.internal.imaging.internal.jpegmarkers.JpegMarker;
import com.belvovio.merger.internal.imaging.internal.jpegdecoders.BaselineDecoder;
import com.belvovio.merger.internal.imaging.internal.jpegdecoders.ExtendedDecoder;
import com.belvovio.merger.internal.imaging.internal.jpegdecoders.LosslessDecoder;
import com.belvovio.merger.internal.imaging.internal.colorformats.UnknownColorFormatException;
import com.belvovio.merger.internal.imaging.internal.logging.Logger;
import com.belvovio.merger.internal.imaging.internal.xmpreading.XmpReader;
import com.belvovio.merger.internal.imaging.internal.xmpparsing.XmpParser;
import com.belvovio.merger.internal.imaging.sources.StreamSource;
import com.belvovio.merger.internal.imaging.system.EnumExtensions;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.imaging.xmp.XmpPacketWrapper;

import java.lang.ref.WeakReference;

/**
 * Image loader for JPEG data; an instance holds the marker map of the most recent load, so
 * concurrent loads through one instance overwrite each other's map.
 */
public class JpegLoader implements IImageLoader, LoadContextHolder {
    /**
     * Replaced by decodeImage on every load; starts empty so getMarkerMap never returns null
     * before the first load.
     */
    private MarkerMap<MarkerEntry> markerMap = new MarkerMap<>();

    /**
     * Optional context passed to decoders; null means getLoadContext falls back to
     * PngHeader.DEFAULT.
     */
    private PngHeader loadContext;

    public MarkerMap<MarkerEntry> getMarkerMap() {
        return this.markerMap;
    }

    @Override
    public final PngHeader getLoadContext() {
        // Never returns null, so callers can pass the result straight into decodeImage and the
        // decoders.
        return this.loadContext != null ? this.loadContext : PngHeader.DEFAULT;
    }

    @Override
    public final void setLoadContext(PngHeader value) {
        this.loadContext = value;
    }

    /**
     * Scans forward to the next 0xFF byte, skips any extra 0xFF fill bytes, and returns the
     * following byte as a marker code only if JpegMarker defines it. It returns -1 at end of
     * stream or for an unknown code. Because a 0xFF code byte is itself consumed as fill, a
     * returned -1 always means failure, never a real marker.
     */
    private static byte readMarker(StreamContainer streamContainer) {
        byte[] numArray = new byte[]{0};
        int a = !readByteInto(streamContainer, numArray) ? 1 : 0;
        byte nextByte = numArray[0];
        if (a != 0) {
            return -1;
        } else {
            // Discards every byte that is not 0xFF, such as entropy-coded data between segments.
            while ((nextByte & 255) != 255) {
                a = !readByteInto(streamContainer, numArray) ? 1 : 0;
                nextByte = numArray[0];
                if (a != 0) {
                    return -1;
                }
            }

            // skip 0xFF fill bytes before the marker code
            byte markerCode;
            do {
                a = !readByteInto(streamContainer, numArray) ? 1 : 0;
                markerCode = numArray[0];
                if (a != 0) {
                    return -1;
                }
            }
            while (markerCode == -1);

            // Rejecting undefined codes lets seekEndOfImage treat stray 0xFF pairs in scan data as
            // non-markers.
            return com.belvovio.merger.internal.imaging.system.Enum.isDefined(TypeChecks.<JpegMarker>typeOf(JpegMarker.class), markerCode) ? markerCode : -1;
        }
    }

    /**
     * Reads one APP1 segment into memory and hands it to parseAppSegment, which writes into the
     * one-element exif and xmp arrays so the caller can see the results.
     */
    private static void readAppSegment(JpegReader reader, JpegExifData[] exif, XmpPacketWrapper[] xmp) {
        MemoryStream memoryStream = null;

        {
            int[] numArray = new int[]{0};
            reader.readUInt16(numArray);
            int num = numArray[0];
            // The 16-bit segment length counts its own two bytes, so a stored length of 16 leaves
            // 14 payload bytes.
            int offset = num - 2;
            memoryStream = new MemoryStream();
            int totalBytes = offset;
            // Repeats the read until the whole payload is copied, because a single read may return
            // fewer bytes than requested; if the reader runs dry before then, the segment is
            // reported as truncated.
            while (totalBytes > 0) {
                byte[] buffer = new byte[offset];
                if (!reader.hasRemaining()) {
                    throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not enough data in stream."));
                } else {
                    int bytesRead = reader.read(buffer, 0, totalBytes);
                    memoryStream.write(buffer, 0, bytesRead);
                    totalBytes -= bytesRead;
                }
            }

            parseAppSegment(memoryStream, exif, xmp);
        }
    }

    /**
     * Consumes the first two bytes and checks for the SOI signature 0xFF 0xD8; callers must
     * position the stream at the start first.
     */
    static boolean isJpegStream(StreamContainer streamContainer) {
        int startByte = streamContainer.readByte();
        int secondByte = streamContainer.readByte();
        return startByte == 255 && secondByte == 216;
    }

    /**
     * Parses headers only (runScan false), then transfers the parsed state onto a new JpegImage;
     * the pixel data is not decoded here.
     */
    private JpegImage decodeImage(StreamContainer streamContainer, LoadOptions loadOptions, PngHeader loadContext) {
        JpegLoadState jpegState = parseJpeg(streamContainer, loadOptions, false, loadContext);
        JpegImage image = JpegImage.create(jpegState.getHeight(), jpegState.getWidth(), jpegState.getColorFormat(), jpegState.getContext());
        // The adapter lets the decode context read and change the image's color-profile settings
        // without a strong reference to the image.
        jpegState.getContext().setImageProfileHolder(new JpegImageProfileAdapter(image));
        // Publishes this parse's marker map through getMarkerMap on the loader instance.
        this.markerMap = jpegState.getMarkerMap();
        image.setCmykColorProfile(jpegState.getCmykProfile());
        image.setRgbColorProfile(jpegState.getRgbProfile());
        image.setXmpData(jpegState.getXmp());
        image.setJfif(jpegState.getJfif());
        image.setExifData(jpegState.getExif());
        image.setComment(jpegState.getComment());
        image.setMarkerRecords(jpegState.getRecords());
        // An estimate of 0 means no match was found, so the image keeps its default quality.
        if (jpegState.getQuality() > 0 && jpegState.getQuality() <= 100) {
            image.getJpegOptions().setQuality(jpegState.getQuality());
        }

        // A quality stored in the XMP package under the loader's own namespace takes precedence
        // over the table estimate; any integer that parses is applied, with no range check here.
        if (image.getXmpData() != null) {
            XmpMetadata xmp = TypeChecks.tryCast(image.getXmpData().getPackage("https://products.aspose.com/imaging/"), XmpMetadata.class);
            if (xmp != null) {
                String quality = (String) xmp.get_Item(XmpKeys.JPEG_QUALITY);
                if (quality != null) {
                    int[] numArray = new int[]{0};
                    boolean parsed = DxfCodes.tryParse(quality, numArray);
                    int parsedQuality = numArray[0];
                    if (parsed) {
                        image.getJpegOptions().setQuality(parsedQuality);
                    }
                }
            }
        }

        // A profile override from the load options is applied last, so it wins over anything read
        // from the file.
        if (loadOptions != null && loadOptions.getProfileOverride() != null) {
            image.setProfileOverride(loadOptions.getProfileOverride());
        }

        return image;
    }

    /**
     * Walks the marker segments in file order until the first start-of-scan marker and returns
     * everything learned about the image. runScan is only recorded on the state as the decode-all
     * flag. Frame handlers run as soon as their frame marker appears, using only the Adobe, JFIF,
     * Exif and XMP data read before it.
     */
    public static JpegLoadState parseJpeg(StreamContainer stream, LoadOptions options, boolean runScan, PngHeader loadContext) {
        JpegLoadState state = new JpegLoadState();
        state.setDecodeAll(runScan);
        MarkerMap<MarkerEntry> markerRecords = new MarkerMap<>();
        Predictor predictor = new Predictor();
        // The whole parse holds the stream's sync root, because it seeks to the start and reads
        // sequentially; no other reader may move the position meanwhile.
        synchronized (stream.getSyncRoot()) {
            stream.seek(0L, 0);
            if (!isJpegStream(stream)) {
                throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not a jpeg data."));
            }

            JpegReader reader = new JpegReader(stream);
            ScanContext scanContext = new ScanContext(reader);
            scanContext.setDecodeOptions(TypeChecks.tryCast(options, JpegDecodeOptions.class));
            // The predictor is built before any APP2 segment is read inside the loop.
            scanContext.setPredictor(predictor.build());
            XmpPacketWrapper xmp = null;
            JpegExifData exif = null;
            JFIFData jfif = null;
            PhotoshopData photoshopData = null;
            AdobeMarker adobeMarker = null;
            boolean endOfImage = false;
            byte[] commentBytes = null;
            int[] markerByte = new int[]{0};
            int[] location = new int[]{0};
            // One-element holders let readAppSegment return new Exif and XMP values; they are
            // copied back into the locals after each call.
            JpegExifData[] exifRef = new JpegExifData[]{null};
            XmpPacketWrapper[] xmpRef = new XmpPacketWrapper[]{null};
            while (!endOfImage) {
                int rangeStart = reader.getPosition();
                byte marker = reader.readMarkerByte();
                // Records the offset of the marker bytes before the segment is read, so the entry
                // points at the 0xFF that starts the segment.
                recordSegment(markerRecords, marker, rangeStart);
                switch (marker) {
                    // Signed bytes -64 and -63 are the SOF0 and SOF1 frame markers (0xC0, 0xC1);
                    // both are read as a 0xC0 frame and take the baseline decoder path.
                    case -64:
                    case -63: {
                        scanContext.setFrame(FrameHeader.readFrameHeader(reader, (byte) 192));
                        applyBaselineFrame(state, options, scanContext, adobeMarker, jfif, exif, xmp, loadContext);
                        continue;
                    }
                    // SOF2 (0xC2) is read as a 0xC2 frame but also uses the baseline decoder
                    // setup.
                    case -62: {
                        scanContext.setFrame(FrameHeader.readFrameHeader(reader, (byte) 194));
                        applyBaselineFrame(state, options, scanContext, adobeMarker, jfif, exif, xmp, loadContext);
                        continue;
                    }
                    // SOF3 (0xC3) is sent to the extended decoder setup.
                    case -61: {
                        scanContext.setFrame(FrameHeader.readFrameHeader(reader, (byte) 195));
                        applyExtendedFrame(state, options, scanContext, adobeMarker, jfif, exif, xmp, loadContext);
                        continue;
                    }
                    // The remaining SOF codes from 0xC5 to 0xCF, except 0xC8 and 0xCC, are
                    // rejected outright.
                    case -59:
                    case -58:
                    case -57:
                    case -55:
                    case -54:
                    case -53:
                    case -51:
                    case -50:
                    case -49:
                        throw new FrameworkException(StringFormatter.format("Format {0} is not supported", new Object[]{EnumExtensions.toString(JpegMarker.class, marker)}), new NotSupportedException());
                    // Reaching end-of-image (0xD9) before any start-of-scan means the file has no
                    // image data; the frame components are attached to the exception for the
                    // caller.
                    case -39: {
                        JpegLoadException ex = new JpegLoadException("Not enough data in stream.", 1);
                        ex.setComponents(scanContext.getFrame().getComponents());
                        throw new FrameworkException("Cannot parse file.", ex);
                    }
                    // Start-of-scan (0xDA) ends header parsing; the entropy-coded data is left for
                    // the decoder.
                    case -38: {
                        // Only a JPEG-LS frame (0xF7, read back as signed -9) needs the scan
                        // header read here.
                        if (scanContext.getFrame().getMarker() == (byte) 247) {
                            scanContext.setScanInfo(ScanInfo.read(reader, scanContext.getFrame()));
                        }

                        endOfImage = true;
                        continue;
                    }
                    // Every DQT segment (0xDB) re-estimates the quality, so the last table segment
                    // in the file decides the value.
                    case -37: {
                        Block[] quantizationTable = Block.readTable(reader);
                        state.setQuality(estimateQuality(quantizationTable));
                        continue;
                    }
                    // Only the first APP0 (0xE0) is parsed as JFIF; later APP0 segments are
                    // skipped by length.
                    case -32: {
                        if (jfif == null) {
                            jfif = JFIFData.read(reader);
                        } else {
                            skipSegment(reader);
                        }
                        continue;
                    }
                    // APP1 (0xE1) may carry Exif or XMP; once both are present, further APP1
                    // segments are skipped.
                    case -31:
                        try {
                            if (exif != null && xmp != null) {
                                skipSegment(reader);
                            } else {
                                exifRef[0] = exif;
                                xmpRef[0] = xmp;
                                readAppSegment(reader, exifRef, xmpRef);
                                exif = exifRef[0];
                                xmp = xmpRef[0];
                            }
                        } catch (RuntimeException ex) {
                            Logger.error("Error!");
                            Logger.logException(ex);
                            continue;
                        }

                        continue;
                    // APP2 (0xE2) data is passed to the predictor.
                    case -30:
                        predictor.read(reader);
                        continue;
                    // APP13 (0xED) holds Photoshop data; a later segment replaces an earlier one.
                    case -19: {
                        photoshopData = PhotoshopData.read(reader);
                        continue;
                    }
                    // APP14 (0xEE) is the Adobe marker whose transform flag detectPixelFormat
                    // checks first after JFIF.
                    case -18: {
                        adobeMarker = AdobeMarker.read(reader);
                        continue;
                    }
                    // SOF55 (0xF7) marks a JPEG-LS frame and takes the lossless decoder path.
                    case -9: {
                        scanContext.setFrame(FrameHeader.readFrameHeader(reader, (byte) 247));
                        applyLosslessFrame(state, options, scanContext, adobeMarker, jfif, exif, xmp, loadContext);
                        continue;
                    }
                    // LSE (0xF8): the two length bytes are skipped, then one ID byte selects the
                    // kind of parameters.
                    case -8: {
                        reader.skip(2);
                        markerByte[0] = 0;
                        reader.readByte(markerByte);
                        int lseType = markerByte[0];
                        // Only ID 1, preset coding parameters, is understood; any other ID aborts
                        // the parse.
                        if (lseType != 1) {
                            String msg = StringFormatter.join(new String[]{"Unknown/unsupported LSE type ", DxfCodes.describe(lseType), " encountered. Only X\'01\' is supported."});
                            throw new FrameworkException(msg);
                        }

                        scanContext.setPresetParameters(readLsPresetParameters(reader));
                        continue;
                    }
                    // COM (0xFE): the payload bytes are copied one by one; a later comment
                    // replaces an earlier one.
                    case -2: {
                        location[0] = 0;
                        reader.readUInt16(location);
                        int num = location[0];
                        int len = num - 2;
                        // A stored length below 2 cannot even cover the length field itself, so it
                        // is rejected rather than used as an array size.
                        if (len < 0) {
                            throw new FrameworkException("Cannot parse file.", new ImageLoadException("Invalid comment segment length."));
                        }

                        commentBytes = new byte[len];
                        for (int i = 0; i < len; i++) {
                            markerByte[0] = 0;
                            reader.readByte(markerByte);
                            commentBytes[i] = (byte) markerByte[0];
                        }

                        continue;
                    }
                    // Any marker not handled above is skipped using its length field.
                    default:
                        skipSegment(reader);
                        continue;
                }
            }

            // These values are only stored once the loop reaches start-of-scan; every earlier exit
            // throws.
            state.setMarkerMap(markerRecords);
            state.setJfif(jfif);
            state.setExif(exif);
            state.setXmp(xmp);
            if (photoshopData != null) {
                state.setPhotoshopData(photoshopData.getData());
            }

            if (commentBytes != null) {
                // The comment bytes are decoded with the default encoding, not a charset declared
                // in the file.
                state.setComment(Encodings.getDefault().decode(commentBytes));
            }

            return state;
        }
    }

    /**
     * Estimates the encoder quality (1 to 100) by comparing the quantization tables with reference
     * tables. It returns 0 when there is no table or no reference level matches. The sum over all
     * 64 coefficients (two tables summed together) is checked against a per-quality limit, and a
     * few key coefficients are checked against the same positions in the reference tables.
     * Coefficients are masked to unsigned 16-bit values.
     */
    private static int estimateQuality(Block[] quant) {
        if (quant == null) {
            return 0;
        } else {
            int actualSum = 0;
            int quality = 0;
            if (quant.length == 1) {
                int[] coeffs = quant[0].getCoefficients();
                for (int i = 0; i < 64; i++) {
                    actualSum += coeffs[i] & '\uffff';
                }
            } else if (quant.length >= 2) {
                int[] luma = quant[1].getCoefficients();
                int[] chroma = quant[0].getCoefficients();
                for (int i = 0; i < 64; i++) {
                    actualSum += (luma[i] & '\uffff') + (chroma[i] & '\uffff');
                }
            }

            // Walk the reference tables upwards until they no longer exceed the actual table values
            int actualThree;
            int limit;
            int possibleQuality;
            int q;
            // For each quality starting at 1, the level goes up while both the key-coefficient sum
            // and the total stay strictly below the reference. At the first level where they do
            // not, that level is accepted if both are within the reference or the level is at
            // least 50; otherwise 0 is returned. For example, key sum 20 against reference 20 and
            // total 500 against limit 520 gives that level.
            if (quant.length >= 2) {
                actualThree = (quant[0].getCoefficients()[1] & '\uffff') + (quant[0].getCoefficients()[62] & '\uffff') + (quant[1].getCoefficients()[0] & '\uffff') + (quant[1].getCoefficients()[63] & '\uffff');
                BlockTable lut0 = ReferenceTables.getBlockTableA();
                BlockTable lut1 = ReferenceTables.getBlockTableB();
                IntTable lutSum = ReferenceTables.getSumTable();
                possibleQuality = 1;
                while (possibleQuality <= 100) {
                    q = (((Block) lut0.get(possibleQuality)).getCoefficients()[1] & '\uffff') + (((Block) lut0.get(possibleQuality)).getCoefficients()[62] & '\uffff') + (((Block) lut1.get(possibleQuality)).getCoefficients()[0] & '\uffff') + (((Block) lut1.get(possibleQuality)).getCoefficients()[63] & '\uffff');
                    // For two tables the allowed total is the reference sum plus an extra
                    // per-quality limit; the single-table branch uses the reference sum alone.
                    limit = lutSum.get(possibleQuality) + ReferenceTables.getLimitTable().get(possibleQuality);
                    if (actualThree < q && actualSum < limit) {
                        possibleQuality++;
                        continue;
                    }

                    if (actualThree <= q && actualSum <= limit || possibleQuality >= 50) {
                        quality = possibleQuality;
                    }

                    return quality;
                }

                // Reached only when every level from 1 to 100 still had both values below the
                // reference, and then 0 is returned.
                return quality;
            } else if (quant.length == 1) {
                // A single table is checked at coefficients 2 and 53 instead of the four positions
                // used for two tables.
                actualThree = (quant[0].getCoefficients()[2] & '\uffff') + (quant[0].getCoefficients()[53] & '\uffff');
                BlockTable lut = ReferenceTables.getBlockTableA();
                IntTable lutSum = ReferenceTables.getSumTable();
                possibleQuality = 1;
                while (possibleQuality <= 100) {
                    q = (((Block) lut.get(possibleQuality)).getCoefficients()[2] & '\uffff') + (((Block) lut.get(possibleQuality)).getCoefficients()[53] & '\uffff');
                    limit = lutSum.get(possibleQuality);
                    if (actualThree < q && actualSum < limit) {
                        possibleQuality++;
                        continue;
                    }

                    if (actualThree <= q && actualSum <= limit || possibleQuality >= 50) {
                        quality = possibleQuality;
                    }

                    return quality;
                }
            }

            return quality;
        }
    }

    /**
     * Configures a BaselineDecoder for the current frame and stores it on the state as the pixel
     * source. It also sets image size and color format, plus an ICC profile if the scan context
     * has collected one. It runs while the marker loop is still going, so only metadata read
     * earlier affects it.
     */
    private static void applyBaselineFrame(JpegLoadState state, LoadOptions options, ScanContext scan,
                                           AdobeMarker adobe, JFIFData jfif, ExifData exif, XmpPacketWrapper xmp, PngHeader loadContext) {
        // Frame dimensions are masked as unsigned 16-bit values, so a stored width of 0xFFFF
        // becomes 65535, not -1.
        state.setHeight(scan.getFrame().getHeight() & 65535);
        state.setWidth(scan.getFrame().getWidth() & 65535);
        int colorFormat;
        JpegDecodeOptions jpegDecodeOptions = TypeChecks.<JpegDecodeOptions>tryCast(options, JpegDecodeOptions.class);
        // Automatic color detection is bypassed only when decode options exist and explicitly turn
        // it off.
        if (jpegDecodeOptions != null && !jpegDecodeOptions.isAutoColorTransform()) {
            colorFormat = mapColorTransform(jpegDecodeOptions.getColorTransform());
        } else {
            colorFormat = detectPixelFormat(scan.getFrame(), adobe, jfif, exif, xmp);
        }

        byte bits = scan.getFrame().getPrecision();
        PixelDataFormat format;
        // Codes 1 and 2 both collapse to 1 with an RGB pixel format, so later code only ever sees
        // 1 for RGB.
        switch (colorFormat) {
            case 2:
            case 1:
                colorFormat = 1;
                format = PixelDataFormat.getRgb(bits & 255);
                break;
            case 0:
                format = PixelDataFormat.getGrayscale(bits & 255);
                break;
            case 4:
                format = PixelDataFormat.getCmyk(bits & 255);
                break;
            case 5:
                format = PixelDataFormat.getYcck(bits & 255);
                break;
            case 3:
                format = PixelDataFormat.getYCbCr(bits & 255);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        BaselineDecoder decoder = new BaselineDecoder();
        decoder.setScanContext(scan);
        decoder.setColorFormat(colorFormat);
        decoder.setSettings(new RawDataSettings());
        decoder.getSettings().setColorPalette(null);
        decoder.getSettings().setDitheringMethod(0);
        decoder.getSettings().setIndexedColorConverter(null);
        // Row size in bytes is rounded up: 8-bit precision, 3 components and width 100 give (2400
        // + 7) / 8 = 300.
        decoder.getSettings().setLineSize(((bits & 255) * scan.getFrame().getComponents().length * (scan.getFrame().getWidth() & '\uffff') + 7) / 8);
        decoder.getSettings().setPixelDataFormat(format);
        state.setPixelSource(new JpegPixelSource(decoder, jpegDecodeOptions, state.getSourceOptions()));
        state.getContext().setLoadContext(loadContext);
        state.setColorFormat(colorFormat);
        // A non-empty scan buffer is rewound and exposed as the ICC profile, with the default
        // profile recorded as its source.
        if (scan.getBuffer().getLength() > 0L) {
            scan.getBuffer().seek(0L, 0);
            state.setIccProfile(new StreamSource(scan.getBuffer()));
            state.setIccProfileSource(ProfileDefaults.getDefaultProfile());
        }
    }

    /**
     * Same flow as applyBaselineFrame, but it builds an ExtendedDecoder that also receives the
     * load context. High-precision grayscale is widened to 16 bits.
     */
    private static void applyExtendedFrame(JpegLoadState state, LoadOptions options, ScanContext scan,
                                           AdobeMarker adobe, JFIFData jfif, ExifData exif, XmpPacketWrapper xmp, PngHeader loadContext) {
        FrameHeader frame = scan.getFrame();
        // Unlike the other frame handlers, the dimensions are stored without unsigned masking.
        state.setHeight(frame.getHeight());
        state.setWidth(frame.getWidth());
        int colorFormat;
        JpegDecodeOptions jpegDecodeOptions = TypeChecks.<JpegDecodeOptions>tryCast(options, JpegDecodeOptions.class);
        if (jpegDecodeOptions != null && !jpegDecodeOptions.isAutoColorTransform()) {
            colorFormat = mapColorTransform(jpegDecodeOptions.getColorTransform());
        } else {
            colorFormat = detectPixelFormat(frame, adobe, jfif, exif, xmp);
        }

        byte bits = frame.getPrecision();
        PixelDataFormat pdFormat;
        switch (colorFormat) {
            case 2:
            case 1:
                colorFormat = 1;
                pdFormat = PixelDataFormat.getRgb(bits & 255);
                break;
            case 0:
                // Grayscale above 8 bits is stored as 16 bits, e.g. 12-bit data gets a 16-bit
                // grayscale format, and the line size below uses 16.
                if ((bits & 255) <= 8) {
                    pdFormat = PixelDataFormat.getGrayscale(bits);
                } else {
                    bits = 16;
                    pdFormat = PixelDataFormat.getGrayscale(bits);
                }
                break;
            case 4:
                pdFormat = PixelDataFormat.getCmyk(bits & 255);
                break;
            case 5:
                pdFormat = PixelDataFormat.getYcck(bits & 255);
                break;
            case 3:
                pdFormat = PixelDataFormat.getYCbCr(bits & 255);
                break;
            default:
                throw new ArgumentOutOfRangeException(StringFormatter.join(new String[]{EnumExtensions.toString(PixelFormat.class, colorFormat), " color format is not supported yet."}));
        }

        RawDataSettings settings = new RawDataSettings();
        settings.setColorPalette(null);
        settings.setDitheringMethod(0);
        settings.setIndexedColorConverter(null);
        // Row size is truncated, not rounded: 12-bit grayscale widened to 16 with width 100 gives
        // 16 * 1 * 100 / 8 = 200.
        settings.setLineSize((bits & 255) * frame.getComponents().length * (frame.getWidth() & '\uffff') / 8);
        settings.setPixelDataFormat(pdFormat);
        ExtendedDecoder decoder = new ExtendedDecoder();
        decoder.setLoadContext(loadContext);
        decoder.setScanContext(scan);
        decoder.setColorFormat(colorFormat);
        decoder.setSettings(settings);
        state.setPixelSource(new JpegPixelSource(decoder, jpegDecodeOptions, state.getSourceOptions()));
        state.getContext().setLoadContext(loadContext);
        state.setColorFormat(colorFormat);
        if (scan.getBuffer().getLength() > 0L) {
            scan.getBuffer().seek(0L, 0);
            state.setIccProfile(new StreamSource(scan.getBuffer()));
            state.setIccProfileSource(ProfileDefaults.getDefaultProfile());
        }
    }

    /**
     * Same flow as applyBaselineFrame for JPEG-LS frames, building a LosslessDecoder that also
     * receives the load context.
     */
    private static void applyLosslessFrame(JpegLoadState state, LoadOptions options, ScanContext scan,
                                           AdobeMarker adobe, JFIFData jfif, ExifData exif, XmpPacketWrapper xmp, PngHeader loadContext) {
        state.setHeight(scan.getFrame().getHeight() & 65535);
        state.setWidth(scan.getFrame().getWidth() & 65535);
        JpegDecodeOptions jpegOptions = TypeChecks.tryCast(options, JpegDecodeOptions.class);
        int intColorModel;
        if (jpegOptions != null && !jpegOptions.isAutoColorTransform()) {
            intColorModel = mapColorTransform(jpegOptions.getColorTransform());
        } else {
            intColorModel = detectPixelFormat(scan.getFrame(), adobe, jfif, exif, xmp);
        }

        byte bits = scan.getFrame().getPrecision();
        PixelDataFormat pdFormat;
        switch (intColorModel) {
            case 4:
                pdFormat = PixelDataFormat.getCmyk(bits & 255);
                break;
            case 3:
                pdFormat = PixelDataFormat.getYCbCr(bits & 255);
                break;
            case 2:
            case 1:
                intColorModel = 1;
                pdFormat = PixelDataFormat.getRgb(bits & 255);
                break;
            case 0:
                pdFormat = PixelDataFormat.getGrayscale(bits & 255);
                break;
            case 5:
                pdFormat = PixelDataFormat.getYcck(bits & 255);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        LosslessDecoder decoder = new LosslessDecoder();
        decoder.setLoadContext(loadContext);
        decoder.setScanContext(scan);
        decoder.setColorFormat(intColorModel);
        decoder.setSettings(new RawDataSettings());
        decoder.getSettings().setColorPalette(null);
        decoder.getSettings().setDitheringMethod(0);
        decoder.getSettings().setIndexedColorConverter(null);
        // The line size is the plain product of precision, component count and width; 8-bit, 3
        // components and width 100 give 2400.
        decoder.getSettings().setLineSize((scan.getFrame().getPrecision() & 255) * scan.getFrame().getComponents().length * (scan.getFrame().getWidth() & '\uffff'));
        decoder.getSettings().setPixelDataFormat(pdFormat);
        // This pixel source is created without the state's source options, unlike the other two
        // frame handlers.
        state.setPixelSource(new JpegPixelSource(decoder, jpegOptions));
        state.getContext().setLoadContext(loadContext);
        state.setColorFormat(intColorModel);
        if (scan.getBuffer().getLength() > 0L) {
            scan.getBuffer().seek(0L, 0);
            state.setIccProfile(new StreamSource(scan.getBuffer()));
            state.setIccProfileSource(ProfileDefaults.getDefaultProfile());
        }
    }

    /**
     * Reads the five 16-bit fields of a JPEG-LS preset-parameters segment in order: maximum sample
     * value, three thresholds and the reset value. The order must match the stream layout.
     */
    private static JpegLsPresetCodingParameters readLsPresetParameters(JpegReader reader) {
        JpegLsPresetCodingParameters parameters = new JpegLsPresetCodingParameters();
        int[] numArray = new int[]{0};
        reader.readUInt16(numArray);
        int v1 = numArray[0];
        parameters.setMaximumSampleValue(v1);
        numArray[0] = v1;
        reader.readUInt16(numArray);
        int v2 = numArray[0];
        parameters.setThreshold1(v2);
        numArray[0] = v2;
        reader.readUInt16(numArray);
        int v3 = numArray[0];
        parameters.setThreshold2(v3);
        numArray[0] = v3;
        reader.readUInt16(numArray);
        int v4 = numArray[0];
        parameters.setThreshold3(v4);
        numArray[0] = v4;
        reader.readUInt16(numArray);
        parameters.setResetValue(numArray[0]);
        return parameters;
    }

    /**
     * Translates a user-chosen color transform into the color format codes used by the frame
     * handlers: 0 grayscale, 1 YCbCr (3), 2 CMYK (4), 3 YCCK (5), 4 RGB (2).
     */
    private static int mapColorTransform(int transform) {
        switch (transform) {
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
            // Any other transform value gives 1, which the frame handlers also treat as RGB.
            default:
                return 1;
        }
    }

    /**
     * Tells an Exif APP1 payload from an XMP payload by its leading identifier. It parses
     * whichever one it finds and stores the result in slot 0 of the matching array. Payloads with
     * any other identifier leave both arrays unchanged.
     */
    private static void parseAppSegment(MemoryStream memStream, JpegExifData[] exif, XmpPacketWrapper[] xmp) {

        memStream.seek(0L, 0);
        // The Exif identifier is the four letters followed by two zero bytes, 6 bytes in all; the
        // TIFF data starts right after it.
        int exifTagLength = "Exif".length() + 2;
        // The XMP namespace identifier is 28 characters plus a terminating zero byte, 29 bytes in
        // all.
        int xmpTagLength = "http://ns.adobe.com/xap/1.0/".length() + 1;
        // Payloads longer than 29 bytes get a 29-byte probe and shorter ones a 6-byte probe; both
        // start with the identifier, so the prefix checks work either way.
        byte[] bytesTag = new byte[(int) memStream.getLength() > xmpTagLength ? xmpTagLength : exifTagLength];
        memStream.read(bytesTag, 0, bytesTag.length);
        String tagString = TextEncoder.getDefault().decode(bytesTag, 0, bytesTag.length);
        if (StringFormatter.startsWith(tagString, "Exif")) {
            try {
                // The TIFF reader starts at offset 6 of the whole payload; its byte order decides
                // which reader class comes back.
                TiffStreamReader reader = ExifTiffReader.create(memStream.toArray(), exifTagLength);
                exif[0] = ExifTiffReader.read(reader);
                if (exif[0] != null) {
                    // Byte order is recorded so the Exif block can be written back with the same
                    // endianness.
                    exif[0].setBigEndian(TypeChecks.isInstance(reader, TiffBigEndianStreamReader.class));
                }
            } catch (RuntimeException ex) {
                Logger.warning(StringFormatter.join(new String[]{"Exception on JpegLoader.GetMetadata: ", ex.toString()}));
            }
        } else if (StringFormatter.startsWith(tagString, "http://ns.adobe.com/xap/1.0/")) {
            XmpReader reader = new XmpReader(TextEncoder.getDefault());
            // The XMP packet text starts right after the 29-byte identifier and runs to the end of
            // the payload.
            memStream.seek((long) xmpTagLength, 0);
            String xmpContents = reader.readText(memStream, (int) memStream.getLength() - xmpTagLength);
            xmp[0] = new XmpParser(xmpContents).parse();
        }
    }

    /**
     * The stored length includes its own two bytes, which have already been read, so only length -
     * 2 bytes are skipped.
     */
    private static void skipSegment(JpegReader reader) {
        final int[] length = new int[]{0};
        reader.readUInt16(length);
        reader.skip(length[0] - 2);
    }

    /**
     * Walks segment headers from the current position and returns true at the start-of-scan marker
     * (0xDA), leaving the stream just after that marker. It returns false if the stream ends or no
     * valid marker is found first.
     */
    static boolean seekEndOfImage(StreamContainer streamContainer) {
        boolean found;
        for (found = false; streamContainer.getPosition() < streamContainer.getLength(); ) {
            byte marker = readMarker(streamContainer);
            if (marker == -38) {
                found = true;
                break;
            }

            if (streamContainer.getPosition() >= streamContainer.getLength()) {
                break;
            }

            // Reads the 16-bit big-endian segment length and seeks forward length - 2 bytes from
            // the current position, past the payload to the next marker.
            int intMarker = streamContainer.readByte() << 8 | streamContainer.readByte();
            streamContainer.seek((long) intMarker - 2L, 1);
        }

        return found;
    }

    /**
     * Uses the loader's load context, or the default one when none has been set.
     */
    @Override
    public final Image load(StreamContainer streamContainer, LoadOptions options) {
        return this.decodeImage(streamContainer, options, this.getLoadContext());
    }

    /**
     * Returns the entry recorded for a marker code, or null when the map has none.
     */
    public static MarkerEntry lookupMarkerEntry(byte marker, MarkerMap<MarkerEntry> markerMap) {
        final MarkerEntry[] markerEntry = new MarkerEntry[]{null};
        markerMap.tryGet(marker, markerEntry);
        return markerEntry[0];
    }

    /**
     * Adapts the stream's int-returning readByte, where -1 means end of stream, to a byte
     * out-parameter plus a success flag. At end of stream the slot is set to 0.
     */
    private static boolean readByteInto(StreamContainer streamContainer, byte[] refByte) {
        int i = streamContainer.readByte();
        if (i == -1) {
            refByte[0] = 0;
            return false;
        } else {
            refByte[0] = (byte) i;
            return true;
        }
    }

    /**
     * Chooses a color format code (0 grayscale, 2 RGB, 3 YCbCr, 4 CMYK, 5 YCCK) from the frame and
     * metadata, in fixed priority: JFIF, then the Adobe transform flag, then JPEG-LS Exif hints,
     * then component IDs, then chroma subsampling. It throws when nothing matches.
     */
    private static int detectPixelFormat(FrameHeader frame, AdobeMarker adobe, JFIFData jfif, ExifData exif, XmpPacketWrapper xmp) {
        ComponentSpec[] components = frame.getComponents();
        int componentCount = components.length;
        // JFIF decides only for 1 or 3 components; with any other count the checks continue below.
        if (jfif != null) {
            if (componentCount == 1) {
                return 0;
            }

            if (componentCount == 3) {
                return 3;
            }
        }

        // Once an Adobe marker is present, its transform flag alone decides: 2 with 4 components
        // is YCCK, 1 with 3 is YCbCr, and 0 means plain gray, RGB or CMYK. Any other combination
        // is an error, never a fallback to the later heuristics.
        if (adobe != null) {
            if ((adobe.getTransform() & 255) == 2 && componentCount == 4) {
                return 5;
            }

            if ((adobe.getTransform() & 255) == 1 && componentCount == 3) {
                return 3;
            }

            if ((adobe.getTransform() & 255) == 0) {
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

            throw new UnknownColorFormatException(adobe, jfif, exif, xmp);
        } else if (componentCount == 1) {
            return 0;
        } else {
            // Comparing with -9 matches JPEG-LS frames, because their marker byte 247 is stored as
            // a signed byte. Three-component JPEG-LS data counts as RGB unless Exif has YCbCr
            // tags.
            if (frame.getMarker() == -9 && componentCount == 3) {
                if (exif == null) {
                    return 2;
                }

                JpegExifData tmpExif = TypeChecks.tryCast(exif, JpegExifData.class);
                if (tmpExif != null) {
                    // tags 529-531 describe YCbCr encoded data
                    boolean hasYCbCrTag = false;
                    for (TiffDataType tag : tmpExif.getCommonTags()) {
                        if (tag.getTagId() == 531 || tag.getTagId() == 529 || tag.getTagId() == 530) {
                            hasYCbCrTag = true;
                            break;
                        }
                    }

                    if (!hasYCbCrTag) {
                        return 2;
                    }
                }
            }

            // Component IDs 1, 2, 3 indicate YCbCr; 82, 71, 66 are the ASCII codes of R, G, B and
            // indicate RGB.
            if (componentCount == 3) {
                if ((components[0].getId() & 255) == 1 && (components[1].getId() & 255) == 2 && (components[2].getId() & 255) == 3) {
                    return 3;
                }

                if ((components[0].getId() & 255) == 82 && (components[1].getId() & 255) == 71 && (components[2].getId() & 255) == 66) {
                    return 2;
                }
            }

            // A sampling factor above 1 on any component means chroma subsampling, e.g. a 2x2
            // first component with 1x1 chroma gives YCbCr for 3 components and YCCK for 4.
            boolean subsampled = false;
            for (ComponentSpec component : components) {
                if ((component.getHorizontalSampling() & 255) > 1 || (component.getVerticalSampling() & 255) > 1) {
                    subsampled = true;
                    break;
                }
            }

            if (subsampled) {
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

            // Reached for two components, five or more, or 3 or 4 components that match no rule
            // above.
            throw new UnknownColorFormatException(adobe, jfif, exif, xmp);
        }
    }

    /**
     * Keeps one entry per marker code; when a code appears again, the same entry is reused and
     * only its position changes.
     */
    private static void recordSegment(MarkerMap<MarkerEntry> markerRecords, byte markerId, int rangeStart) {
        final MarkerEntry[] markerEntry = new MarkerEntry[]{null};
        boolean missing = !markerRecords.tryGet(markerId, markerEntry);
        if (missing) {
            markerEntry[0] = new MarkerEntry();
            markerRecords.put(markerId, markerEntry[0]);
        }

        // The stored position is overwritten on each occurrence, so the map ends up holding the
        // offset of the last segment with that code.
        markerEntry[0].setPosition(rangeStart);
    }

    /**
     * Forwards the profile-holder calls to the JpegImage's own color-profile properties, holding
     * the image only through a weak reference.
     */
    private static class JpegImageProfileAdapter implements ImageProfileHolder {
        /**
         * A weak reference means the adapter kept in the decode context does not by itself keep
         * the image reachable.
         */
        private WeakReference<JpegImage> imageRef;

        JpegImageProfileAdapter(JpegImage image) {
            this.imageRef = new WeakReference<>(image);
        }

        @Override
        public final StreamSource getCmykProfile() {
            return this.imageRef.get().getCmykColorProfile();
        }

        @Override
        public final void setCmykProfile(StreamSource value) {
            this.imageRef.get().setCmykColorProfile(value);
        }

        @Override
        public final boolean isIgnoreEmbeddedProfile() {
            return this.imageRef.get().getIgnoreEmbeddedColorProfile();
        }

        @Override
        public final void setIgnoreEmbeddedProfile(boolean value) {
            this.imageRef.get().setIgnoreEmbeddedColorProfile(value);
        }

        @Override
        public final RasterImage getRasterImage() {
            return this.imageRef.get();
        }

        @Override
        public final void setRasterImage(RasterImage value) {
            // A value that is not a JpegImage is stored as an empty reference, because tryCast
            // gives null for it.
            this.imageRef = new WeakReference<>(TypeChecks.<JpegImage>tryCast(value, JpegImage.class));
        }

        @Override
        public final StreamSource getRgbProfile() {
            return this.imageRef.get().getRgbColorProfile();
        }

        @Override
        public final void setRgbProfile(StreamSource value) {
            this.imageRef.get().setRgbColorProfile(value);
        }
    }
}
