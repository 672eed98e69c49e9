/*
 * Decodes and encodes Flate (zlib) data. decode inflates the whole encoded stream in memory and
 * copies it straight out when no PNG-style predictor applies; otherwise it runs the data through
 * applyPredictor. If anything in decode fails, it clears the output and decodes again through the
 * streaming reader from createDecodeStream. encode deflates a byte array and frames it with a
 * two-byte header and an Adler-32 trailer. A static enabled flag shared by every instance decides
 * what supportsDecoding reports, and a static state value is reset to its default at the end of
 * each decode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.flate;

import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.deflate.DeflateOutputStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.decoding.DecodeParamsChecker;
import com.belvovio.merger.internal.c.a.pd.internal.filters.ByteArrayFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.predictors.PngPredictor;
import com.belvovio.merger.internal.c.a.pd.internal.zlib.Adler32Checksum;
import com.belvovio.merger.internal.c.a.pd.internal.zlib.PredictorStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BufferedStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

public class FlateFilter implements EncodingFilter, ByteArrayFilter {
    private static final Logger logger = LoggerFactory.getLogger(FlateFilter.class.getName());
    /**
     * Shared by all instances; decode's finally block sets it back to CalendarDate.DEFAULT
     * whenever it differs.
     */
    private static CalendarDate state = CalendarDate.DEFAULT.copy();
    private static final int BUFFER_SIZE = 2048;
    /**
     * Global switch read by supportsDecoding, so changing it affects every FlateFilter.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public int getFilterId() {
        return 2;
    }

    /**
     * Scans the whole array, however many bytes the last read filled.
     */
    private boolean isAllZero(byte[] data) {
        for (byte b : data)
            if (b != 0)
                return false;
        return true;
    }

    @Override
    public void decode(Stream encodedStream, Stream decodedStream, int filterIndex, Object... parameters) {
        // Only the first parameter is consulted; when it gives no dictionary, the defaults below
        // stand and decoding takes the plain copy path.
        PdfDictionary decodeParams = TypeCast.safeCast(parameters[0], PdfDictionary.class);
        encodedStream.seek(0, 0);
        // -1 marks a value the dictionary did not supply; columns has no other default.
        int predictor = -1;
        int columns = -1;
        int colors = 1;
        int bitsPerComponent = 8;

        if (decodeParams != null) {
            decodeParams = DecodeParamsAdapter.select(decodeParams, filterIndex);
            if (decodeParams.containsKey("Predictor")) {
                predictor = decodeParams.get("Predictor").toNumber().intValue();
            }

            if (decodeParams.containsKey("Columns")) {
                columns = decodeParams.get("Columns").toNumber().intValue();
            }

            if (decodeParams.containsKey("Colors")) {
                colors = decodeParams.get("Colors").toNumber().intValue();
            }

            if (decodeParams.containsKey("BitsPerComponent")) {
                bitsPerComponent = decodeParams.get("BitsPerComponent").toNumber().intValue();
            }
        }

        InflaterInputStream zipStream = null;
        ByteArrayInputStream inFlatedStream = null;
        ByteArrayOutputStream outFlatedStream = null;
        try {
            // The whole encoded stream is read into one array, so its length must fit in an int.
            byte[] inputData = new byte[(int) encodedStream.getLength()];
            encodedStream.read(inputData, 0, inputData.length);
            ByteArrayInputStream stream = new ByteArrayInputStream(inputData);
            zipStream = new InflaterInputStream(stream);
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = 0;
            int numZeroReads = 1;
            int maxNumZeroReads = 10000;

            if (predictor == -1 || predictor == 1 || predictor == 10) {
                // Predictor -1 (absent), 1 or 10 needs no post-processing, so the inflated bytes
                // go straight to the output. numZeroReads starts at 1 and grows only on all-zero
                // buffers, never resetting. So 9,999 all-zero buffers are written, and the
                // 10,000th stops the copy even if data remains.
                while ((bytesRead = zipStream.read(buffer, 0, BUFFER_SIZE)) != -1 && (!isAllZero(buffer) || ++numZeroReads <= maxNumZeroReads)) {
                    decodedStream.write(buffer, 0, bytesRead);
                }
            } else {
                // Colors and bitsPerComponent default to 1 and 8, so this usually fires only when
                // Columns was absent. The IOException sends control to the fallback decode in the
                // catch block.
                if (colors == -1 || bitsPerComponent == -1 || columns == -1) {
                    throw new IOException("Could not read all parameters to decode image");
                }

                // Predicted data is inflated completely first because applyPredictor works on the
                // whole buffer.
                outFlatedStream = new ByteArrayOutputStream();
                while ((bytesRead = zipStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    outFlatedStream.write(buffer, 0, bytesRead);
                }

                outFlatedStream.flush();
                inFlatedStream = new ByteArrayInputStream(outFlatedStream.toByteArray());

                outFlatedStream.close();
                // Nulled after closing so the finally block does not close it a second time.
                outFlatedStream = null;

                byte[] decodedBuffer = applyPredictor(predictor, colors, bitsPerComponent, columns, inFlatedStream);
                inFlatedStream.close();
                inFlatedStream = new ByteArrayInputStream(decodedBuffer);
                while ((bytesRead = inFlatedStream.read(buffer)) != -1) {
                    decodedStream.write(buffer, 0, bytesRead);
                }
                inFlatedStream.close();
                // Nulled for the same reason as outFlatedStream above.
                inFlatedStream = null;
            }

            decodedStream.flush();

        } catch (Exception ex) {
            logger.log(Level.INFO, "Exception occur.", ex);
            // Any exception from either path lands here. Partial output is discarded, and the data
            // is decoded again through the PredictorStream built by createDecodeStream, whose
            // defaults are predictor 1 and columns 1 instead of -1.
            decodedStream.setLength(0);
            Stream decodeStream = createDecodeStream(encodedStream, filterIndex, parameters);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                // Redirect data from input stream to output stream dataBuffer by dataBuffer.
                long fileSize = 0;
                long numZeroReads = 0;
                long maxNumZeroReads = 0;

                int bytesRead = 0;

                // Copies until read returns 0 or less; a write failure is logged and rethrown,
                // then logged again and swallowed by the Throwable handler below.
                while ((bytesRead = decodeStream.read(buffer, 0, buffer.length)) > 0) {
                    try {
                        decodedStream.write(buffer, 0, bytesRead);
                    } catch (RuntimeException e) {
                        logger.log(Level.INFO, "Exception occur.", e);
                        throw e;
                    }
                }
            } catch (OutOfMemoryError exc) {
                logger.log(Level.INFO, "Exception occur.", exc);
                // OutOfMemoryError propagates only when there is a parameter dictionary whose
                // owner's checker is strict. Otherwise, like any other failure here, it leaves the
                // output as far as the copy got.
                if (decodeParams != null && DecodeParamsChecker.of(decodeParams.getOwner()).isStrict()) {
                    throw exc;
                }
            } catch (Throwable throwable) {
                logger.log(Level.INFO, "Exception occur.", throwable);
            } finally {
                if (decodeStream != null) {
                    decodeStream.dispose();
                }
            }
        } finally {
            // Runs on every exit from decode, including after the fallback, so the shared state is
            // at its default after each call.
            if (!state.equals(CalendarDate.DEFAULT))
                state.set(CalendarDate.DEFAULT);
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException ex) {
                    logger.log(Level.INFO, "Exception occur.", ex);
                }
            }
            if (inFlatedStream != null) {
                try {
                    inFlatedStream.close();
                } catch (IOException ex) {
                    logger.log(Level.INFO, "Exception occur.", ex);
                }
            }
            if (outFlatedStream != null) {
                try {
                    outFlatedStream.close();
                } catch (IOException ex) {
                    logger.log(Level.INFO, "Exception occur.", ex);
                }
            }
        }
    }

    private byte[] applyPredictor(int predictor, int colors, int bitsPerComponent, int columns, InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        // Predictors 1 and 10 leave the data unchanged.
        if (predictor == 1 || predictor == 10) {
            int bytesRead = 0;
            while ((bytesRead = inputStream.read(buffer)) != -1)
                outputStream.write(buffer, 0, bytesRead);
        } else {
            // Any other predictor value is handled by a PngPredictor built from columns and
            // colors.
            PngPredictor pngPredictor = new PngPredictor(columns, 1, colors);
            // For a ByteArrayInputStream, available() is the remaining byte count, so one read
            // takes all the inflated data.
            byte[] inFlatedBuffer = new byte[inputStream.available()];
            inputStream.read(inFlatedBuffer);
            byte[] decodedBuffer = pngPredictor.decode(inFlatedBuffer);
            outputStream.write(decodedBuffer, 0, decodedBuffer.length);
        }

        return outputStream.toByteArray();
    }

    @Override
    public Stream createDecodeStream(Stream encodedStream, int filterIndex, Object... parameters) {
        encodedStream.seek(0, 0);
        // Defaults here are 1 rather than decode's -1, so a missing dictionary or key still yields
        // a usable stream.
        int predictor = 1;
        int columns = 1;
        int colors = 1;
        int bitsPerComponent = 8;
        PdfDictionary decodeParameters = TypeCast.safeCast(parameters[0], PdfDictionary.class);
        if (decodeParameters != null) {
            PdfDictionary decodeParams = DecodeParamsAdapter.select(decodeParameters, filterIndex);
            if (decodeParams.containsKey("Predictor")) {
                predictor = decodeParams.get("Predictor").toNumber().intValue();
            }

            if (decodeParams.containsKey("Columns")) {
                columns = decodeParams.get("Columns").toNumber().intValue();
            }

            if (decodeParams.containsKey("Colors")) {
                colors = decodeParams.get("Colors").toNumber().intValue();
            }

            if (decodeParams.containsKey("BitsPerComponent")) {
                bitsPerComponent = decodeParams.get("BitsPerComponent").toNumber().intValue();
            }
        }

        PredictorStream predictorStream = new PredictorStream(encodedStream, predictor, columns, colors, bitsPerComponent);
        // Mode 1 is set before wrapping; callers read through a BufferedStream of BUFFER_SIZE
        // bytes.
        predictorStream.setMode(1);
        return new BufferedStream(predictorStream, BUFFER_SIZE);
    }

    @Override
    public boolean supportsDecoding() {
        // Reports the static flag, so setEnabled(false) makes every instance report no decoding
        // support.
        return enabled;
    }

    @Override
    public byte[] encode(byte[] inputData, Object... parameters) {
        // Empty input yields an empty array with no header or checksum.
        if (inputData.length == 0) {
            return new byte[0];
        }
        MemoryStream2 outputStream = new MemoryStream2();
        // Write Flate header
        outputStream.writeByte((byte) 0x78);
        outputStream.writeByte((byte) 0x9C);
        // The deflater writes into the same outputStream, after the two header bytes.
        DeflateOutputStream deflaterStream = new DeflateOutputStream(outputStream, 0, true);
        try {
            deflaterStream.write(inputData, 0, inputData.length);
        } finally {
            if (deflaterStream != null) {
                deflaterStream.dispose();
            }
        }
        // The Adler-32 sum starts from 1 and covers the uncompressed input, as the zlib trailer
        // format requires.
        long result = new Adler32Checksum().update(1, inputData, 0, inputData.length);
        int s1 = 0;
        int s2 = 0;
        s1 = (int) (result & 0xFFFFL & 0xFFFFFFFFL);
        s2 = (int) ((result & 0xFFFF0000L & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL);
        // The checksum is written big-endian, high half first. For 0x11E60398, s2 is 0x11E6 and s1
        // is 0x0398, giving the bytes 11 E6 03 98.
        outputStream.writeByte((byte) ((s2 & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL));
        outputStream.writeByte((byte) s2);
        outputStream.writeByte((byte) ((s1 & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL));
        outputStream.writeByte((byte) s1);
        return outputStream.toArray();
    }
}
