/*
 * Packs pixel values into TIFF sample bytes for batches of rows and hands each filled batch to a
 * DataWriter. createWriter picks one PixelWriter subclass from the image's bits per sample,
 * photometric interpretation and predictor. The caller then passes pixels to writeInts or
 * writeBytes, which send them down the chunky or planar path according to the planar
 * configuration. Both paths call the subclass's convertRow to pack as many pixels as the shared
 * buffer holds at bufferPos and bitPos, and flush the buffer when a row batch ends or the buffer
 * fills. Buffer position, bit position, rows and pixels remaining, and predictor history all
 * persist between calls, so one image can arrive in several pieces.
 */
package com.belvovio.merger.internal.codes.internal.tiff;

import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.exceptions.NotImplementedException;
import com.belvovio.merger.internal.codes.internal.buffers.BufferFactory;
import com.belvovio.merger.internal.codes.internal.colorconversion.RgbPredictorBase;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.enums.TiffCompression;
import com.belvovio.merger.internal.codes.internal.errors.ImageFormatException;
import com.belvovio.merger.internal.codes.internal.icc.IccProfile;
import com.belvovio.merger.internal.codes.internal.id.WriterFactory;
import com.belvovio.merger.internal.codes.internal.imageutils.ArrayPalette;
import com.belvovio.merger.internal.codes.internal.imageutils.BilevelColors;
import com.belvovio.merger.internal.codes.internal.imageutils.DefaultProfiles;
import com.belvovio.merger.internal.codes.internal.imageutils.LookupTable;
import com.belvovio.merger.internal.codes.internal.imageutils.PaletteFactory;
import com.belvovio.merger.internal.codes.internal.imageutils.PaletteLookup;
import com.belvovio.merger.internal.codes.internal.imageutils.PixelConverter;
import com.belvovio.merger.internal.codes.internal.imageutils.PlaneExtractor;
import com.belvovio.merger.internal.codes.internal.imagewriters.TiffImageWriter;
import com.belvovio.merger.internal.codes.internal.imaging.DataWriter;
import com.belvovio.merger.internal.codes.internal.imaging.Palette;
import com.belvovio.merger.internal.codes.internal.imaging.PlanarDataWriter;
import com.belvovio.merger.internal.codes.internal.tiffoptions.TiffOptions2;
import com.belvovio.merger.internal.codes.internal.transforms.ScanlineTransform;
import com.belvovio.merger.internal.codes.ms.System.ArrayHelper;
import com.belvovio.merger.internal.codes.ms.System.HashUtils;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

/**
 * Adds to TiffImageWriter a factory for pixel writers and the nested writer classes themselves;
 * the constructor only forwards its arguments.
 */
public abstract class TiffWriterBase extends TiffImageWriter {
    protected TiffWriterBase(TiffOptions2 options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Selects a writer from the options object alone. The number of bitsPerSample entries picks
     * the family: one, three, four with photometric 5, or four and more. The sample widths and
     * photometric value then narrow the choice, and predictor 2 swaps in a differencing writer.
     * Most writers take rows as their per-batch row count; the Gray8, Rgb24Delta, Rgba32Delta and
     * Rgb24Predictor writers do not take it. Any combination not matched leaves writer null and
     * ends in ImageFormatException.
     */
    protected static TiffWriterBase.PixelWriter createWriter(TiffOptions2 image, int width, int height, int rows) {
        int predictor = image.getPredictor();
        TiffWriterBase.PixelWriter writer = null;
        int[] bitsPerSample = image.getBitsPerSample();
        int bitsPerPixel = image.getBitsPerPixel();
        // Checked first because every branch below indexes or measures this array.
        if (bitsPerSample == null) {
            throw new ImageFormatException("The bits per sample are not specified");
        } else {
            int photometric = image.getPhotometricInterpretation();
            // A single sample per pixel is handled as indexed data: each pixel goes through a
            // PaletteLookup built from either the image's palette or one made here.
            if (bitsPerSample.length == 1) {
                Palette palette = image.getPalette();
                // Photometric 3 is the palettized case, as the message says, and has no fallback
                // palette, so a missing palette fails here instead of later in a writer
                // constructor.
                if (photometric == 3 && palette == null) {
                    throw new ImageFormatException("The palette is not defined for palettized tiff image.");
                }

                // For any other photometric value a palette is made from the sample width,
                // replacing whatever getPalette returned. Widths other than 1, 4, 8 and 16 keep
                // the image's palette and then find no writer below.
                if (photometric != 3) {
                    switch(bitsPerSample[0]) {
                    case 1:
                        // Bilevel order depends on photometric: value 1 puts black at index 0 and
                        // white at index 1, and every other value reverses that.
                        if (photometric != 1) {
                            palette = new ArrayPalette(new int[]{BilevelColors.white(), BilevelColors.black()});
                        } else {
                            palette = new ArrayPalette(new int[]{BilevelColors.black(), BilevelColors.white()});
                        }
                        break;
                    case 4:
                        // The flag is true only for photometric 0; the 8-bit factory below
                        // receives the same flag.
                        palette = PaletteFactory.create4BitGrayPalette(photometric == 0);
                        break;
                    case 8:
                    // 16-bit samples get the same 8-bit gray palette as 8-bit ones.
                    case 16:
                        palette = PaletteFactory.create8BitGrayPalette(photometric == 0);
                    }
                }

                // With predictor 2 only 8-bit and 16-bit samples have writers; 1-bit or 4-bit data
                // with this predictor leaves writer null and is reported as unsupported.
                if (predictor == 2) {
                    // The & 0xFFFF mask reads the sample width as an unsigned 16-bit value, so
                    // only the low 16 bits of each entry are compared.
                    if ((bitsPerSample[0] & '\uffff') == 8) {
                        writer = new TiffWriterBase.Gray8PredictorWriter(image, width, height, palette);
                    } else if ((bitsPerSample[0] & '\uffff') == 16) {
                        writer = new TiffWriterBase.Palette16DeltaWriter(image, width, height, rows, palette);
                    }
                } else {
                    switch(bitsPerSample[0]) {
                    case 1:
                        writer = new TiffWriterBase.Palette1Writer(image, width, height, rows, palette);
                        break;
                    case 4:
                        writer = new TiffWriterBase.Palette4Writer(image, width, height, rows, palette);
                        break;
                    case 8:
                        writer = new TiffWriterBase.Palette8Writer(image, width, height, rows, palette);
                        break;
                    case 16:
                        // Palettized 16-bit data is written as the plain lookup index; for other
                        // photometric values the index is shifted up to fill the 16-bit range.
                        if (photometric == 3) {
                            writer = new TiffWriterBase.Palette16Writer(image, width, height, rows, palette);
                        } else {
                            writer = new TiffWriterBase.Palette16ShiftWriter(image, width, height, rows, palette);
                        }
                    }
                }
            } else if (bitsPerSample.length == 3) {
                // Three samples must be all 8 bits, or all 16 bits with photometric 2; any other
                // mix, such as 8, 8, 16, gets no writer.
                if ((bitsPerSample[0] & '\uffff') == 8 && (bitsPerSample[1] & '\uffff') == 8 && (bitsPerSample[2] & '\uffff') == 8) {
                    // Only photometric 2 and 6 produce an 8-bit three-sample writer; any other
                    // value falls through with writer still null.
                    if (photometric == 2) {
                        if (predictor == 2) {
                            writer = new TiffWriterBase.Rgb24DeltaWriter(image, width, height);
                        } else {
                            // Without a predictor, photometric 2 uses AlphaBlendWriter, which
                            // scales each channel by the pixel's alpha and writes three bytes.
                            writer = new TiffWriterBase.AlphaBlendWriter(image, width, height, rows);
                        }
                    } else if (photometric == 6) {
                        if (predictor == 2) {
                            // The argument order differs from the other constructors: width and
                            // height come first, and bitsPerPixel is passed where the others take
                            // a row count.
                            writer = new TiffWriterBase.Rgb24PredictorWriter(width, height, bitsPerPixel, image);
                        } else {
                            writer = new TiffWriterBase.Rgb24Writer(width, height, rows, image);
                        }
                    }
                } else if ((bitsPerSample[0] & '\uffff') == 16 && (bitsPerSample[1] & '\uffff') == 16 && (bitsPerSample[2] & '\uffff') == 16 && photometric == 2) {
                    if (predictor == 2) {
                        writer = new TiffWriterBase.Rgb48PredictorWriter(image, width, height, rows);
                    } else {
                        writer = new TiffWriterBase.Rgb48Writer(image, width, height, rows);
                    }
                }
            } else if (bitsPerSample.length == 4 && photometric == 5) {
                image.setExtraSamples(0);
                writer = new TiffWriterBase.Rgba32Writer(image, width, height, rows);
            } else if (bitsPerSample.length >= 4) {
                boolean all8Bit = true;

                // Stops at the first entry whose low 16 bits differ from 8.
                for(int bit : bitsPerSample) {
                    if ((bit & '\uffff') != 8) {
                        all8Bit = false;
                        break;
                    }
                }

                if (all8Bit) {
                    if (predictor == 2) {
                        writer = new TiffWriterBase.Rgba32DeltaWriter(image, width, height, bitsPerPixel, bitsPerSample.length);
                    } else {
                        writer = new TiffWriterBase.ArgbWriter(image, width, height, rows, bitsPerSample.length, bitsPerPixel);
                    }
                }

                // The two checks can't both pass, so at most one assignment happens; mixed widths
                // such as 8, 8, 8, 16 leave writer null.
                boolean all16Bit = true;

                for(int bit : bitsPerSample) {
                    if ((bit & '\uffff') != 16) {
                        all16Bit = false;
                        break;
                    }
                }

                if (all16Bit) {
                    if (predictor == 2) {
                        writer = new TiffWriterBase.Rgba32PredictorWriter(image, width, height, rows, bitsPerPixel, bitsPerSample.length);
                    } else {
                        writer = new TiffWriterBase.PremultipliedRgbaWriter(image, width, height, rows, bitsPerSample.length, bitsPerPixel);
                    }
                }
            }

            // Builds the message from every sample width in order, comma-separated; widths 8, 8,
            // 12 give "Unsupported bits per sample 8, 8, 12 count."
            if (writer == null) {
                String message = "Unsupported bits per sample ";

                for(int i = 0; i < bitsPerSample.length; ++i) {
                    message = StringHelper.concat(message, bitsPerSample[i]);
                    if (i < bitsPerSample.length - 1) {
                        message = StringHelper.concat(message, ", ");
                    }
                }

                String messageWithSuffix = StringHelper.concat(message, " count.");
                throw new ImageFormatException(messageWithSuffix);
            } else {
                return writer;
            }
        }
    }

    /**
     * Delegates entirely to WriterFactory.create with the same arguments, for callers that supply
     * a LookupTable.
     */
    protected static TiffWriterBase.PixelWriter createWriterWithLookup(TiffOptions2 image, int width, int height, int plang, LookupTable lookup) {
        return WriterFactory.create(image, width, height, plang, lookup);
    }

    /**
     * Writes 32 bits per pixel through PixelConverter.toBytes, optionally with an ICC profile. It
     * is the only writer here that copies a converted array into the buffer instead of storing
     * bytes one at a time.
     */
    private static class Rgba32Writer extends TiffWriterBase.PixelWriter {
        private final IccProfile alphaMap;

        public Rgba32Writer(TiffOptions2 image, int width, int height, int rows) {
            super(image, width, height, rows, 32);
            // This field holds the image's ICC profile; null selects the conversion without
            // profiles.
            this.alphaMap = image.getIccProfile();
        }

        @Override
        protected void convertRow(int[] scanline, int offset, int count) {
            byte[] pixels;
            if (this.alphaMap == null) {
                pixels = PixelConverter.toBytes(scanline, offset, count);
            } else {
                // When a profile is present, toBytes also receives the default RGB profile
                // together with the image's profile.
                pixels = PixelConverter.toBytes(scanline, offset, count, DefaultProfiles.getInstance().getRgbProfile(), this.alphaMap);
            }

            // The converted array is appended at bufferPos, and bufferPos moves by its length.
            // fitCount has already limited count to what 32 bits per pixel allow in the remaining
            // buffer.
            ArrayHelper.copy(pixels, 0, this.buffer, this.bufferPos, pixels.length);
            this.bufferPos += pixels.length;
        }
    }

    /**
     * Maps each pixel to a palette index and stores it as a 16-bit value, high byte first. A null
     * palette is rejected in the constructor.
     */
    private static class Palette16Writer extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private final PaletteLookup paletteLookup;

        public Palette16Writer(TiffOptions2 image, int width, int height, int planar, Palette palette) {
            super(image, width, height, planar, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.paletteLookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] scanline, int offset, int count) {
            PaletteLookup paletteLookup = this.paletteLookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;

            for(int i = 0; i < count; ++i) {
                // The high byte is written first. writeChunky later swaps each pair when the byte
                // order is 18761 and the first sample width is 16.
                int value = paletteLookup.map(scanline[offset++]);
                buffer[bufferPos++] = (byte)(value >> 8 & 255);
                buffer[bufferPos++] = (byte)(value & 255);
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Works like Palette16Writer, but shifts each index left so that the lookup's index range
     * spans the full 16 bits.
     */
    private static class Palette16ShiftWriter extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private final PaletteLookup paletteLookup;

        public Palette16ShiftWriter(TiffOptions2 image, int width, int height, int planar, Palette palette) {
            super(image, width, height, planar, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.paletteLookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] scanline, int offset, int count) {
            PaletteLookup paletteLookup = this.paletteLookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            // The shift depends only on the lookup size. For a size of 256, bitsNeeded returns 8
            // and shift is 8, so index 3 becomes 0x0300 and is written as 0x03, 0x00.
            int shift = 16 - TiffWriterBase.PixelWriter.bitsNeeded(paletteLookup.size());

            for(int i = 0; i < count; ++i) {
                // Masking with 0xFFFF keeps the shifted value to 16 bits before it is split into
                // two bytes.
                int value = paletteLookup.map(scanline[offset++]) << shift & '\uffff';
                buffer[bufferPos++] = (byte)(value >> 8 & 255);
                buffer[bufferPos++] = (byte)(value & 255);
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Writes the horizontal difference between consecutive palette indices, shifted like
     * Palette16ShiftWriter. lastIndex carries the previous index across calls, so a row split over
     * several calls keeps its chain.
     */
    private static class Palette16DeltaWriter extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private final PaletteLookup paletteLookup;
        private int lastIndex;

        public Palette16DeltaWriter(TiffOptions2 image, int width, int height, int planar, Palette palette) {
            super(image, width, height, planar, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.paletteLookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] scanline, int offset, int count) {
            PaletteLookup paletteLookup = this.paletteLookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int lastIndex = this.lastIndex;
            int shift = 16 - TiffWriterBase.PixelWriter.bitsNeeded(paletteLookup.size());
            // remaining is a local copy of pixelsRemaining, taken before writeChunky subtracts
            // this chunk, so counting it down per pixel shows where a row boundary is crossed.
            long remaining = this.pixelsRemaining;

            for(int i = 0; i < count; ++i) {
                int index = paletteLookup.map(scanline[offset++]);
                // The subtraction happens before the shift, and the mask wraps negative
                // differences. With shift 8, index 3 after index 5 gives -2 << 8 = -512, which is
                // stored as 0xFE00.
                int delta = index - lastIndex << shift & '\uffff';
                buffer[bufferPos++] = (byte)(delta >> 8 & 255);
                buffer[bufferPos++] = (byte)(delta & 255);
                --remaining;
                // When remaining reaches a multiple of width, the pixel just written ends a row,
                // so the next pixel is differenced against 0. With width 4 and 8 pixels left at
                // the start, the reset happens after the fourth and the eighth pixel.
                if (remaining % this.width == 0L) {
                    lastIndex = 0;
                } else {
                    lastIndex = index;
                }
            }

            this.bufferPos = bufferPos;
            this.lastIndex = lastIndex;
        }
    }

    /**
     * Writes 8-bit palette indices as byte differences from the previous pixel, always one row per
     * batch because it passes 1 as the row count.
     */
    private static class Gray8PredictorWriter extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private byte prevByte;
        private final PaletteLookup lookup;

        public Gray8PredictorWriter(TiffOptions2 image, int width, int height, Palette palette) {
            super(image, width, height, 1, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.lookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] scanline, int offset, int count) {
            PaletteLookup lookup = this.lookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte prevByte = this.prevByte;

            for(int i = 0; i < count; ++i) {
                byte pixel = (byte)lookup.map(scanline[offset++]);
                // The byte cast makes the difference wrap modulo 256: index 10 after index 200
                // gives -190, which is stored as 66.
                buffer[bufferPos++] = (byte)((pixel & 255) - (prevByte & 255));
                prevByte = pixel;
            }

            this.bufferPos = bufferPos;
            // pixelsRemaining has not yet been reduced for this chunk, so equality with count
            // means this chunk finishes the row. prevByte is then cleared so the next row starts
            // against 0; otherwise the last index carries into the next call.
            if (this.pixelsRemaining - count == 0L) {
                this.prevByte = 0;
            } else {
                this.prevByte = prevByte;
            }

        }
    }

    /**
     * Stores one palette index per byte, with no differencing.
     */
    private static class Palette8Writer extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private final PaletteLookup paletteLookup;

        public Palette8Writer(TiffOptions2 image, int width, int height, int planar, Palette palette) {
            super(image, width, height, planar, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.paletteLookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] scanline, int offset, int count) {
            PaletteLookup paletteLookup = this.paletteLookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;

            for(int i = 0; i < count; ++i) {
                // The cast keeps only the low 8 bits of the index.
                byte value = (byte)paletteLookup.map(scanline[offset++]);
                buffer[bufferPos++] = value;
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Packs two 4-bit palette indices into each byte, high nibble first, and uses bitPos to resume
     * mid-byte across calls.
     */
    private static class Palette4Writer extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private final PaletteLookup paletteLookup;

        public Palette4Writer(TiffOptions2 image, int width, int height, int planar, Palette palette) {
            super(image, width, height, planar, 4);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.paletteLookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] pixels, int offset, int pixelCount) {
            PaletteLookup paletteLookup = this.paletteLookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int bitPos = this.bitPos;

            while(pixelCount > 0) {
                // (bitPos + 1) >> 2 is the number of nibbles still free in the current byte: 2
                // when bitPos is 7, and 1 when it is 3.
                int count = MathHelper.min(bitPos + 1 >> 2, pixelCount);
                // The current byte is read back first, so a nibble written by an earlier call, or
                // moved to buffer[0] by writeChunky, is kept.
                byte value = this.buffer[bufferPos];

                for(int i = 0; i < count; ++i) {
                    int index = paletteLookup.map(pixels[offset++]);
                    int shift = bitPos - 3;
                    // shift is 4 for the high nibble and 0 for the low one. The nibble is cleared
                    // with ~(15 << shift) and the index is ORed in, so indices 0xA then 0x3
                    // produce 0xA3.
                    value = (byte)((byte)(value & 255 & ((byte)~(15 << shift) & 255)) & 255 | (byte)(index << shift) & 255);
                    bitPos -= 4;
                }

                buffer[bufferPos] = value;
                pixelCount -= count;
                // bitPos drops below 0 only after the low nibble is filled; it then goes back to
                // 7, and the write position moves to the next byte.
                if (bitPos < 0) {
                    bitPos = 7;
                    ++bufferPos;
                }
            }

            this.bufferPos = bufferPos;
            this.bitPos = bitPos;
        }
    }

    /**
     * Packs one bit per pixel, most significant bit first, and resumes at bitPos across calls.
     */
    private static class Palette1Writer extends TiffWriterBase.PixelWriter {
        private final Palette palette;
        private final PaletteLookup paletteLookup;

        public Palette1Writer(TiffOptions2 image, int width, int height, int planar, Palette palette) {
            super(image, width, height, planar, 1);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            } else {
                this.palette = palette;
                this.paletteLookup = new PaletteLookup(palette);
            }
        }

        @Override
        protected void convertRow(int[] pixels, int offset, int pixelCount) {
            PaletteLookup paletteLookup = this.paletteLookup;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int bitPos = this.bitPos;

            while(pixelCount > 0) {
                // bitPos + 1 bits remain in the current byte, so at most that many pixels are
                // packed before moving on.
                int count = MathHelper.min(bitPos + 1, pixelCount);
                byte value = buffer[bufferPos];

                for(int i = 0; i < count; ++i) {
                    int index = paletteLookup.map(pixels[offset++]);
                    byte mask = (byte)(1 << bitPos);
                    // Only index 1 sets the bit; every other index clears it. From bitPos 7,
                    // indices 1, 0, 1 set bits 7 and 5 and clear bit 6, giving 0xA0 in the top
                    // three bits, and leave bitPos at 4.
                    if (index == 1) {
                        value = (byte)(value & 255 | mask & 255);
                    } else {
                        value = (byte)(value & 255 & ((byte)~(mask & 255) & 255));
                    }

                    --bitPos;
                }

                buffer[bufferPos] = value;
                pixelCount -= count;
                if (bitPos < 0) {
                    bitPos = 7;
                    ++bufferPos;
                }
            }

            this.bufferPos = bufferPos;
            this.bitPos = bitPos;
        }
    }

    /**
     * Converts each pixel through the conversionTable from RgbPredictorBase into three output
     * bytes, and writes them as differences from the previous pixel's outputs.
     */
    private static class Rgb24PredictorWriter extends RgbPredictorBase {
        private byte prevRed;
        private byte prevGreen;
        private byte prevBlue;

        public Rgb24PredictorWriter(int width, int height, int planar, TiffOptions2 image) {
            super(width, height, 1, planar, image);
            // pixelsRemaining is set to one row's width after the superclass constructor has run.
            this.pixelsRemaining = width;
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            int minValue = 0;
            int maxValue = 255;
            int[] colorsmax = this.conversionTable;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte prevRed = this.prevRed;
            byte prevGreen = this.prevGreen;
            byte prevBlue = this.prevBlue;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                byte r = (byte)(argb >> 16 & 255);
                byte g = (byte)(argb >> 8 & 255);
                byte b = (byte)(argb & 255);
                // Each output adds three table entries, one per input channel, each taken from its
                // own 256-entry segment, and the sum is shifted right by 16. Segments 0, 256 and
                // 512 feed the first output; 1536, 1792 and 2048 feed the second; 768, 1024 and
                // 1280 feed the third.
                int rd = colorsmax[(r & 255) + 0] + colorsmax[(g & 255) + 256] + colorsmax[(b & 255) + 512] >> 16;
                int gd = colorsmax[(r & 255) + 1536] + colorsmax[(g & 255) + 1792] + colorsmax[(b & 255) + 2048] >> 16;
                int bd = colorsmax[(r & 255) + 768] + colorsmax[(g & 255) + 1024] + colorsmax[(b & 255) + 1280] >> 16;
                // Results are clamped to 0..255 before they are stored, so out-of-range sums never
                // wrap.
                if (rd < 0) {
                    rd = 0;
                } else if (rd > 255) {
                    rd = 255;
                }

                if (gd < 0) {
                    gd = 0;
                } else if (gd > 255) {
                    gd = 255;
                }

                if (bd < 0) {
                    bd = 0;
                } else if (bd > 255) {
                    bd = 255;
                }

                // Differences use the clamped values and wrap modulo 256; the prev fields store
                // the clamped outputs, not the differences.
                buffer[bufferPos++] = (byte)(((byte)rd & 255) - (prevRed & 255));
                buffer[bufferPos++] = (byte)(((byte)gd & 255) - (prevGreen & 255));
                buffer[bufferPos++] = (byte)(((byte)bd & 255) - (prevBlue & 255));
                prevRed = (byte)rd;
                prevGreen = (byte)gd;
                prevBlue = (byte)bd;
            }

            this.bufferPos = bufferPos;
            // If this chunk completes the row, the history is cleared for the next row; otherwise
            // it carries into the next call.
            if (this.pixelsRemaining - count == 0L) {
                this.prevRed = 0;
                this.prevGreen = 0;
                this.prevBlue = 0;
            } else {
                this.prevRed = prevRed;
                this.prevGreen = prevGreen;
                this.prevBlue = prevBlue;
            }

        }
    }

    /**
     * Uses the same table conversion and clamping as Rgb24PredictorWriter, but stores the results
     * directly, with no differencing.
     */
    private static class Rgb24Writer extends RgbPredictorBase {
        public Rgb24Writer(int width, int height, int planar, TiffOptions2 image) {
            super(width, height, planar, 24, image);
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            int minValue = 0;
            int maxValue = 255;
            int[] table = this.conversionTable;
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                int r = (byte)(argb >> 16 & 255) & 255;
                int g = (byte)(argb >> 8 & 255) & 255;
                int b = (byte)(argb & 255) & 255;
                // r, g and b are already 0..255 here, so each serves directly as an offset into
                // its table segment.
                int rd = table[r + 0] + table[g + 256] + table[b + 512] >> 16;
                int gd = table[r + 1536] + table[g + 1792] + table[b + 2048] >> 16;
                int bd = table[r + 768] + table[g + 1024] + table[b + 1280] >> 16;
                if (rd < 0) {
                    rd = 0;
                } else if (rd > 255) {
                    rd = 255;
                }

                if (gd < 0) {
                    gd = 0;
                } else if (gd > 255) {
                    gd = 255;
                }

                if (bd < 0) {
                    bd = 0;
                } else if (bd > 255) {
                    bd = 255;
                }

                buffer[bufferPos++] = (byte)rd;
                buffer[bufferPos++] = (byte)gd;
                buffer[bufferPos++] = (byte)bd;
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Writes 16-bit samples as horizontal differences, optionally premultiplying the colours by
     * alpha. The history is cleared at each row end, which it finds by counting the remaining
     * pixels.
     */
    private static class Rgba32PredictorWriter extends TiffWriterBase.PixelWriter {
        private final int stride;
        private byte prevAlpha;
        private byte prevRed;
        private byte prevGreen;
        private byte prevBlue;
        private final boolean premultiply;

        public Rgba32PredictorWriter(TiffOptions2 image, int width, int height, int planar, int bitsPerPixel, int stride) {
            super(image, width, height, planar, bitsPerPixel);
            this.stride = stride;
            // An extra samples value of 1 turns on premultiplication of the colour samples; alpha
            // itself is written unchanged.
            this.premultiply = image.getExtraSamples() == 1;
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            // stride counts samples, so doubling it gives bytes per pixel for 16-bit samples: 4
            // samples give 8 bytes. Only the first eight bytes are written, so with more than four
            // samples the rest are not set here.
            int stride = this.stride * 2;
            byte prevRed = this.prevRed;
            byte prevGreen = this.prevGreen;
            byte prevBlue = this.prevBlue;
            byte prevAlpha = this.prevAlpha;
            long rem = this.pixelsRemaining;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                int a = argb >> 24 & 255;
                int r = argb >> 16 & 255;
                int g = argb >> 8 & 255;
                int b = argb & 255;
                // Integer premultiplication rounds down: red 200 with alpha 128 becomes 25600 /
                // 255 = 100.
                if (this.premultiply) {
                    r = r * a / 255;
                    g = g * a / 255;
                    b = b * a / 255;
                }

                // Each 8-bit difference goes in the first byte of its 16-bit pair, with zero in
                // the second, in the order red, green, blue, alpha.
                buffer[bufferPos] = (byte)(r - (prevRed & 255));
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)(g - (prevGreen & 255));
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)(b - (prevBlue & 255));
                buffer[bufferPos + 5] = 0;
                buffer[bufferPos + 6] = (byte)(a - (prevAlpha & 255));
                buffer[bufferPos + 7] = 0;
                bufferPos += stride;
                --rem;
                // This is the same row-end test as in Palette16DeltaWriter: when the count of
                // remaining pixels reaches a multiple of width, all four histories go back to 0.
                if (rem % this.width == 0L) {
                    prevAlpha = 0;
                    prevRed = 0;
                    prevGreen = 0;
                    prevBlue = 0;
                } else {
                    prevAlpha = (byte)a;
                    prevRed = (byte)r;
                    prevGreen = (byte)g;
                    prevBlue = (byte)b;
                }
            }

            this.bufferPos = bufferPos;
            this.prevRed = prevRed;
            this.prevGreen = prevGreen;
            this.prevBlue = prevBlue;
            this.prevAlpha = prevAlpha;
        }
    }

    /**
     * Writes four 8-bit samples per pixel as differences from the previous pixel, in red, green,
     * blue, alpha order. It shares its history fields and its row-end reset with DeltaWriterBase.
     */
    private static class Rgba32DeltaWriter extends TiffWriterBase.DeltaWriterBase {
        private final int pixelStride;

        public Rgba32DeltaWriter(TiffOptions2 image, int width, int height, int planar, int pixelStride) {
            super(image, width, height, planar);
            this.pixelStride = pixelStride;
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte prevRed = this.prevRed;
            byte prevGreen = this.prevGreen;
            byte prevBlue = this.prevBlue;
            byte prevAlpha = this.prevAlpha;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                // The byte cast alone keeps the top 8 bits of the pixel here, so alpha needs no
                // mask.
                byte alpha = (byte)(argb >> 24);
                byte red = (byte)(argb >> 16 & 255);
                byte green = (byte)(argb >> 8 & 255);
                byte blue = (byte)(argb & 255);
                buffer[bufferPos] = (byte)((red & 255) - (prevRed & 255));
                buffer[bufferPos + 1] = (byte)((green & 255) - (prevGreen & 255));
                buffer[bufferPos + 2] = (byte)((blue & 255) - (prevBlue & 255));
                buffer[bufferPos + 3] = (byte)((alpha & 255) - (prevAlpha & 255));
                // pixelStride is the number of samples, which with 8-bit samples equals the bytes
                // per pixel; bytes past the fourth are not written.
                bufferPos += this.pixelStride;
                prevAlpha = alpha;
                prevRed = red;
                prevGreen = green;
                prevBlue = blue;
            }

            this.bufferPos = bufferPos;
            this.prevRed = prevRed;
            this.prevGreen = prevGreen;
            this.prevBlue = prevBlue;
            this.prevAlpha = prevAlpha;
            // Runs after the fields are stored, so a reset, when it happens, replaces the carried
            // history.
            this.resetIfDone(count);
        }
    }

    /**
     * A 16-bit three-sample writer with horizontal differencing; the history is kept as ints and
     * cleared at every row boundary.
     */
    private static class Rgb48PredictorWriter extends TiffWriterBase.PixelWriter {
        private int prevRed;
        private int prevGreen;
        private int prevBlue;

        public Rgb48PredictorWriter(TiffOptions2 image, int width, int height, int rows) {
            super(image, width, height, rows, 48);
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int prevRed = this.prevRed;
            int prevGreen = this.prevGreen;
            int prevBlue = this.prevBlue;
            long rem = this.pixelsRemaining;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                int red = argb >> 16 & 255;
                int green = argb >> 8 & 255;
                int blue = argb & 255;
                // Each difference is truncated into the first byte of its pair, the second byte is
                // zero, and six bytes are used per pixel.
                buffer[bufferPos + 0] = (byte)(red - prevRed);
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)(green - prevGreen);
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)(blue - prevBlue);
                buffer[bufferPos + 5] = 0;
                bufferPos += 6;
                --rem;
                if (rem % this.width == 0L) {
                    prevRed = 0;
                    prevGreen = 0;
                    prevBlue = 0;
                } else {
                    prevRed = red;
                    prevGreen = green;
                    prevBlue = blue;
                }
            }

            this.bufferPos = bufferPos;
            this.prevRed = prevRed;
            this.prevGreen = prevGreen;
            this.prevBlue = prevBlue;
        }
    }

    /**
     * Writes three 8-bit samples per pixel as differences from the previous pixel, with the
     * row-end reset from DeltaWriterBase.
     */
    private static class Rgb24DeltaWriter extends TiffWriterBase.DeltaWriterBase {
        public Rgb24DeltaWriter(TiffOptions2 image, int width, int height) {
            super(image, width, height, 24);
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte prevRed = this.prevRed;
            byte prevGreen = this.prevGreen;
            byte prevBlue = this.prevBlue;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                byte red = (byte)(argb >> 16 & 255);
                byte green = (byte)(argb >> 8 & 255);
                byte blue = (byte)(argb & 255);
                buffer[bufferPos] = (byte)((red & 255) - (prevRed & 255));
                buffer[bufferPos + 1] = (byte)((green & 255) - (prevGreen & 255));
                buffer[bufferPos + 2] = (byte)((blue & 255) - (prevBlue & 255));
                bufferPos += 3;
                prevRed = red;
                prevGreen = green;
                prevBlue = blue;
            }

            this.bufferPos = bufferPos;
            this.prevRed = prevRed;
            this.prevGreen = prevGreen;
            this.prevBlue = prevBlue;
            this.resetIfDone(count);
        }
    }

    /**
     * Holds the previous-sample history shared by the 8-bit differencing writers, and fixes their
     * batch to a single row.
     */
    private abstract static class DeltaWriterBase extends TiffWriterBase.PixelWriter {
        protected byte prevRed;
        protected byte prevGreen;
        protected byte prevBlue;
        protected byte prevAlpha;

        protected DeltaWriterBase(TiffOptions2 image, int width, int height, int bitsPerPixel) {
            super(image, width, height, 1, bitsPerPixel);
            // Setting pixelsRemaining to width repeats the value setup already computes for a
            // one-row batch.
            this.pixelsRemaining = width;
        }

        // Clears the previous-sample state once the current row is complete.
        protected final void resetIfDone(int count) {
            // pixelsRemaining still includes this chunk, so subtracting count tells whether the
            // chunk ends the row.
            if (this.pixelsRemaining - count == 0L) {
                this.prevAlpha = 0;
                this.prevRed = 0;
                this.prevGreen = 0;
                this.prevBlue = 0;
            }

        }
    }

    /**
     * Writes 16-bit samples without differencing, premultiplying the colours by alpha when extra
     * samples is 1. Each value sits in the first byte of its pair, followed by zero.
     */
    private static class PremultipliedRgbaWriter extends TiffWriterBase.PixelWriter {
        private final int stride;
        private final boolean premultiply;

        public PremultipliedRgbaWriter(TiffOptions2 image, int width, int height, int planar, int stride, int bitsPerPixel) {
            super(image, width, height, planar, bitsPerPixel);
            this.stride = stride;
            this.premultiply = image.getExtraSamples() == 1;
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int stride = this.stride * 2;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                int a = argb >> 24 & 255;
                int r = argb >> 16 & 255;
                int g = argb >> 8 & 255;
                int b = argb & 255;
                if (this.premultiply) {
                    r = r * a / 255;
                    g = g * a / 255;
                    b = b * a / 255;
                }

                buffer[bufferPos] = (byte)r;
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)g;
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)b;
                buffer[bufferPos + 5] = 0;
                buffer[bufferPos + 6] = (byte)a;
                buffer[bufferPos + 7] = 0;
                bufferPos += stride;
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Copies 8-bit red, green, blue and alpha into consecutive bytes, then advances by stride,
     * which is the sample count.
     */
    private static class ArgbWriter extends TiffWriterBase.PixelWriter {
        private final int stride;

        public ArgbWriter(TiffOptions2 image, int width, int height, int planar, int stride, int bitsPerPixel) {
            super(image, width, height, planar, bitsPerPixel);
            this.stride = stride;
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                byte alpha = (byte)(argb >> 24);
                byte red = (byte)(argb >> 16 & 255);
                byte green = (byte)(argb >> 8 & 255);
                byte blue = (byte)(argb & 255);
                buffer[bufferPos] = red;
                buffer[bufferPos + 1] = green;
                buffer[bufferPos + 2] = blue;
                buffer[bufferPos + 3] = alpha;
                bufferPos += this.stride;
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Writes three 16-bit samples per pixel, each 8-bit channel in the first byte of its pair
     * followed by zero, with no differencing.
     */
    public static class Rgb48Writer extends TiffWriterBase.PixelWriter {
        public Rgb48Writer(TiffOptions2 image, int width, int height, int rows) {
            super(image, width, height, rows, 48);
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                int red = argb >> 16 & 255;
                int green = argb >> 8 & 255;
                int blue = argb & 255;
                buffer[bufferPos + 0] = (byte)red;
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)green;
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)blue;
                buffer[bufferPos + 5] = 0;
                bufferPos += 6;
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * Drops alpha by scaling each colour by alpha / 255, which blends the pixel over black, and
     * writes three bytes per pixel.
     */
    private static class AlphaBlendWriter extends TiffWriterBase.PixelWriter {
        public AlphaBlendWriter(TiffOptions2 image, int width, int height, int rows) {
            super(image, width, height, rows, 24);
        }

        @Override
        protected void convertRow(int[] argbSamples, int offset, int count) {
            byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;

            for(int i = 0; i < count; ++i) {
                int argb = argbSamples[offset++];
                // The float scaling truncates toward zero: alpha 255 leaves a channel unchanged,
                // and alpha 0 turns the pixel into 0, 0, 0.
                float alpha = (argb >> 24 & 255) / 255.0F;
                byte r = (byte)((int)((argb >> 16 & 255) * alpha));
                byte g = (byte)((int)((argb >> 8 & 255) * alpha));
                byte b = (byte)((int)((argb & 255) * alpha));
                buffer[bufferPos++] = r;
                buffer[bufferPos++] = g;
                buffer[bufferPos++] = b;
            }

            this.bufferPos = bufferPos;
        }
    }

    /**
     * The base of every writer here. It owns the output buffer and the row bookkeeping, and runs
     * the chunky and planar write loops that call convertRow.
     */
    public abstract static class PixelWriter {
        /**
         * Pixels per row; the differencing writers also use it to find row boundaries.
         */
        protected int width;
        /**
         * Rows still to be written for the whole image; each completed batch subtracts its row
         * count.
         */
        private int remainingRows;
        /**
         * Holds the bit count per pixel passed to the constructor, for example 24 from
         * Rgb24DeltaWriter, and is the unit that fitCount divides by.
         */
        private int bitsPerSample;
        /**
         * Pixels left in the current row batch. It starts at samplesPerPixel * width, drops as
         * chunks are written, and reaching 0 triggers a flush.
         */
        protected long pixelsRemaining;
        /**
         * Serves as the number of rows per batch: it is multiplied by width for pixelsRemaining
         * and caps the rows skipped after each batch. setup forces it to 1 when a row does not end
         * on a byte boundary.
         */
        private int samplesPerPixel;
        /**
         * Packed output for one batch, sized by setup; bufferPos is the next byte to fill.
         */
        protected byte[] buffer;
        protected int bufferPos;
        /**
         * The next free bit in buffer[bufferPos], counting down from 7, where 7 means the byte is
         * untouched. Of the writers, only the 4-bit and 1-bit ones move it.
         */
        protected int bitPos;
        protected TiffOptions2 image;
        /**
         * Set once in the constructor. When true, each flushed chunky buffer, or planes 1 and 2 in
         * planar mode, goes through ScanlineTransform.
         */
        private boolean needsTransform;

        /**
         * image and needsTransform are set before setup runs, and setup has allocated the buffer
         * before any subclass constructor body executes.
         */
        protected PixelWriter(TiffOptions2 image, int width, int height, int plang, int bitsPerSample) {
            this.image = image;
            // Photometric 6 data is transformed before writing unless compression is 6 or 7.
            this.needsTransform = image.getPhotometricInterpretation() == 6 && image.getCompression() != 7 && image.getCompression() != 6;
            this.setup(width, height, plang, bitsPerSample);
        }

        /**
         * Planar configuration 1 takes the chunky path and 2 the planar one; any other value
         * writes nothing.
         */
        public final void writeInts(int[] pixels, DataWriter writer) {
            switch(this.image.getPlanarConfiguration()) {
            case 1:
                this.writeChunky(pixels, writer);
                break;
            case 2:
                this.writePlanar(pixels, writer);
            }

        }

        /**
         * Does the same dispatch as writeInts for byte input; the byte path reaches convertBytes,
         * which throws unless a subclass overrides it.
         */
        public final void writeBytes(byte[] pixels, DataWriter writer) {
            switch(this.image.getPlanarConfiguration()) {
            case 1:
                this.writeChunky(pixels, writer);
                break;
            case 2:
                this.writePlanar(pixels, writer);
            }

        }

        // Number of bits needed to index count distinct values.
        protected static int bitsNeeded(int count) {
            // For count 256 the loop stops at pow2count 256 with bits 8 and returns 8, and count 1
            // returns 0. When count is not a power of two, one is added after the loop, so count 5
            // ends at pow2count 8 with bits 3 and returns 4.
            int bits = 0;
            int pow2count = 1;

            while(pow2count < count) {
                pow2count <<= 1;
                ++bits;
            }

            if (pow2count == count) {
                return bits;
            } else {
                return bits + 1;
            }
        }

        /**
         * Subclasses pack count pixels starting at offset into buffer from bufferPos, and from
         * bitPos for sub-byte formats, and must store the advanced positions back. fitCount
         * ensures that the pixels fit.
         */
        protected abstract void convertRow(int[] pixels, int offset, int count);

        /**
         * None of the writers in this file override this, so byte input fails here.
         */
        protected void convertBytes(byte[] pixels, int offset, int count) {
            throw new NotImplementedException();
        }

        /**
         * Returns the smallest of three values: the pixels offered, the pixels the free buffer
         * bits can hold, and pixelsRemaining. The free bits leave out the used part of a partial
         * byte: with a 12-byte buffer, bufferPos 0, bitPos 7 and 24 bits per pixel, 96 / 24 = 4
         * pixels fit.
         */
        private long fitCount(long count) {
            return MathHelper.min(MathHelper.min(count, (((long)this.buffer.length - this.bufferPos) * 8L - (7 - this.bitPos)) / this.bitsPerSample), this.pixelsRemaining);
        }

        /**
         * Resets all buffer and batch state and allocates a new buffer; writePlanar calls it again
         * for every plane.
         */
        private void setup(int width, int rows, int samplesPerPixel, int bitsPerSample) {
            this.bitPos = 7;
            this.bitsPerSample = bitsPerSample;
            this.width = width;
            this.samplesPerPixel = samplesPerPixel;
            this.remainingRows = rows;
            // If a row's bits don't end on a byte boundary, each row is written alone so that its
            // padding stays at the row end. Width 3 at 1 bit gives 3 bits and forces one row per
            // batch; width 10 at 4 bits gives 40 bits and keeps the given row count.
            boolean forceSinglePixel = width * bitsPerSample % 8 != 0;
            if (forceSinglePixel) {
                this.samplesPerPixel = 1;
            }

            this.pixelsRemaining = (long)this.samplesPerPixel * width;
            // A batch of 4294967295 pixels or more is refused.
            if (this.pixelsRemaining >= 4294967295L) {
                throw new ImageFormatException(StringHelper.format("The total count of pixels can't exceed {0}", new Object[]{Long.valueOf(4294967295L)}));
            } else {
                long bufferPixels = 4294967295L;
                // One row is rounded up to whole bytes and then multiplied by the rows per batch:
                // width 10 at 24 bits needs 30 bytes per row, so 16 rows need 480.
                long bufferLength = (width * bitsPerSample + 7) / 8 * this.samplesPerPixel;
                if (bufferLength > 4294967295L) {
                    throw new ImageFormatException(StringHelper.format("The total buffer lenght {0} exceeds {1} bytes.", new Object[]{Long.valueOf(bufferLength), Long.valueOf(4294967295L)}));
                } else {
                    this.buffer = BufferFactory.getAllocator(0).allocate((int)bufferLength);
                    // Throws when the buffer can't hold a single pixel, for example when it has
                    // length zero.
                    if (this.buffer.length * 8 / bitsPerSample == 0) {
                        throw new ImageFormatException("The buffer allocated is too small. Cannot continue execution.");
                    }
                }
            }
        }

        /**
         * Fills the buffer chunk by chunk and writes it out when the row batch is complete or no
         * further pixel fits. Because the state carries over, a call may end mid-batch, and the
         * next call continues at the same position.
         */
        private void writeChunky(Object pixels, DataWriter partialDataWriter) {
            long offset = 0L;
            // The pixels object is tried as both int[] and byte[]. Int input wins when both
            // conversions give an array, and the call throws if neither does.
            int[] intPixels = ObjectConverter.convert(pixels, int[].class);
            byte[] bytePixels = ObjectConverter.convert(pixels, byte[].class);
            if (bytePixels == null && intPixels == null) {
                throw new ArgumentNullException("ConvertChunkyData - Input pixels is null");
            } else {
                // endOffset counts array elements, and convertRow or convertBytes treats every
                // element as one pixel.
                long endOffset = intPixels == null ? (long)bytePixels.length : intPixels.length;
                long bufferLength = this.buffer.length;
                // Only the first sample's width and the byte order decide whether 16-bit byte
                // swapping happens.
                int bits = this.image.getBitsPerSample()[0] & '\uffff';
                int endian = this.image.getByteOrder();

                // The loop ends when the input is used up, or when fitCount returns 0 because
                // pixelsRemaining is 0, which happens once every row has been written.
                for(long length = this.fitCount(endOffset - offset); length > 0L; length = this.fitCount(endOffset - offset)) {
                    if (intPixels != null) {
                        this.convertRow(intPixels, (int)offset, (int)length);
                    } else {
                        this.convertBytes(bytePixels, (int)offset, (int)length);
                    }

                    offset += length;
                    // Updated after convertRow, so writers that read pixelsRemaining inside
                    // convertRow see the value from before this chunk.
                    this.pixelsRemaining -= length;
                    // Recomputes how many more pixels the buffer can hold; 0 means it is full.
                    long pixelsInBuffer = ((bufferLength - this.bufferPos) * 8L - (7 - this.bitPos)) / this.bitsPerSample;
                    if (this.pixelsRemaining == 0L || pixelsInBuffer == 0L) {
                        // A half-filled final byte is included in the write by moving bufferPos
                        // past it.
                        if (this.pixelsRemaining == 0L && this.bitPos != 7) {
                            ++this.bufferPos;
                        }

                        byte[] buffer = this.buffer;
                        int bufferPos = this.bufferPos;
                        if (this.needsTransform) {
                            // rowsReceived is this chunk's length divided by width, for example 2
                            // for a chunk of 2 * width pixels.
                            int rowsReceived = (int)(length / this.width);
                            // The transformed array replaces the buffer for this write only, and
                            // its whole length is written.
                            buffer = ScanlineTransform.create(this.image, this.width, rowsReceived).transform(this.buffer);
                            bufferPos = buffer.length;
                        }

                        // Byte order 18761 ("II", little-endian): swap the bytes of each 16-bit sample.
                        if (bits == 16 && endian == 18761) {
                            // Swaps the bytes in place over the range being written, which is the
                            // transformed array when the transform is on.
                            for(int j = 0; j < bufferPos; j += 2) {
                                byte a = buffer[j];
                                buffer[j] = buffer[j + 1];
                                buffer[j + 1] = a;
                            }
                        }

                        // Writes bufferPos bytes, or the transformed array's full length.
                        partialDataWriter.write(buffer, bufferPos);
                        if (this.pixelsRemaining == 0L) {
                            // After a completed batch, the data writer's skip receives the number
                            // of rows just finished, which never exceeds the rows that remain.
                            int rowsToSkip = MathHelper.min(this.remainingRows, this.samplesPerPixel);
                            partialDataWriter.skip(rowsToSkip);
                            this.remainingRows -= rowsToSkip;
                            // The next batch is width times the rows left, capped at the rows per
                            // batch; with no rows left it becomes 0 and the loop ends. With 100
                            // rows at 16 per batch, the final batch has 4 rows.
                            this.pixelsRemaining = this.width * MathHelper.min(this.remainingRows, this.samplesPerPixel);
                            this.bitPos = 7;
                        } else if (this.bufferPos > 0 && this.bufferPos < bufferLength && this.bitPos < 7) {
                            // When the buffer filled mid-byte, the partial byte is copied to index
                            // 0 so that the next chunk fills its remaining bits there.
                            this.buffer[0] = this.buffer[this.bufferPos];
                        }

                        // The buffer is reused from its start after every flush.
                        this.bufferPos = 0;
                    }
                }

            }
        }

        /**
         * Writes each plane in turn. For every sample the whole input is converted again into the
         * chunky buffer, then only that sample's bits are taken from each pixel into pixelBuffer
         * and written.
         */
        private void writePlanar(Object pixels, DataWriter partialDataWriter) {
            if (partialDataWriter == null) {
                throw new ArgumentNullException("partialDataWriter");
            } else {
                int[] intPixels = ObjectConverter.convert(pixels, int[].class);
                byte[] bytePixels = ObjectConverter.convert(pixels, byte[].class);
                if (bytePixels == null && intPixels == null) {
                    throw new ArgumentNullException("ConvertPlanarData - Input pixels is null");
                } else {
                    // Planar output needs a PlanarDataWriter; if the data writer can't be
                    // converted to one, the error message names the compression.
                    PlanarDataWriter planarDataWriter = ObjectConverter.convert(partialDataWriter, PlanarDataWriter.class);
                    if (planarDataWriter == null) {
                        throw new ImageFormatException(StringHelper.format("Processing of image data with planar configuration isn't supported for compression={0}", new Object[]{HashUtils.getEnumName(TiffCompression.class, this.image.getCompression())}));
                    } else {
                        // The batch parameters are captured once, so every plane restarts from the
                        // same number of remaining rows.
                        int depth = this.bitPos;
                        int bitsPerSample = this.bitsPerSample;
                        int width = this.width;
                        int samplesPerPixel = this.samplesPerPixel;
                        int remainingRows = this.remainingRows;
                        // There is one plane per bitsPerSample entry; bitsPerPixel is the distance
                        // in bits between consecutive pixels in the chunky buffer.
                        int planes = this.image.getBitsPerSample().length;
                        int bitsPerPixel = this.image.getBitsPerPixel();
                        int endian = this.image.getByteOrder();
                        // Sized from the first buffer divided by the plane count, and reused for
                        // every plane.
                        byte[] pixelBuffer = new byte[(int)(long)(this.buffer.length / planes)];
                        int bitOffset = 0;

                        for(int plane = 0; plane < planes; ++plane) {
                            int bits = this.image.getBitsPerSample()[plane] & '\uffff';
                            // setup resets the buffer, bitPos and pixelsRemaining for this plane;
                            // subclass fields such as difference history are not reset by it.
                            this.setup(width, remainingRows, samplesPerPixel, bitsPerSample);
                            // startPlane is called before any of this plane's data is written.
                            planarDataWriter.startPlane();
                            long offset = 0L;
                            long endOffset = intPixels == null ? (long)bytePixels.length : intPixels.length;
                            long bufferLength = this.buffer.length;

                            for(long length = this.fitCount(endOffset - offset); length > 0L; length = this.fitCount(endOffset - offset)) {
                                if (intPixels != null) {
                                    this.convertRow(intPixels, (int)offset, (int)length);
                                } else {
                                    this.convertBytes(bytePixels, (int)offset, (int)length);
                                }

                                offset += length;
                                this.pixelsRemaining -= length;
                                long pixelsInBuffer = ((bufferLength - this.bufferPos) * 8L - (7 - this.bitPos)) / this.bitsPerSample;
                                if (this.pixelsRemaining == 0L || pixelsInBuffer == 0L) {
                                    if (this.pixelsRemaining == 0L && this.bitPos != 7) {
                                        ++this.bufferPos;
                                    }

                                    // srcPos starts at this plane's bit offset and steps one pixel
                                    // at a time, while dstPos packs the extracted samples back to
                                    // back. For 8-8-8 samples at 24 bits per pixel, plane 1 reads
                                    // bits 8 to 15 of each pixel.
                                    int srcPos = bitOffset;
                                    int dstPos = 0;

                                    for(int j = 0; j < length; ++j) {
                                        PlaneExtractor.extract(this.buffer, srcPos, pixelBuffer, dstPos, bits);
                                        srcPos += bitsPerPixel;
                                        dstPos += bits;
                                    }

                                    byte[] bufferReference = pixelBuffer;
                                    // The bytes to write are the extracted bits rounded up: 5
                                    // pixels of 4 bits give 20 bits, which are written as 3 bytes.
                                    int bufferLength2 = (int)((length * bits + 7L) / 8L);
                                    // Only planes 1 and 2 are transformed, and then the
                                    // transformed plane's full length is written.
                                    if (this.needsTransform && (plane == 1 || plane == 2)) {
                                        int rowsReceived = (int)(length / this.width);
                                        bufferReference = new ScanlineTransform(this.image, this.width, rowsReceived).transformPlane(pixelBuffer);
                                        bufferLength2 = bufferReference.length;
                                    }

                                    // Byte swapping here uses this plane's own sample width, not
                                    // the first sample's width as writeChunky does.
                                    if (bits == 16 && endian == 18761) {
                                        for(int j = 0; j < bufferLength2; j += 2) {
                                            byte a = bufferReference[j];
                                            bufferReference[j] = bufferReference[j + 1];
                                            bufferReference[j + 1] = a;
                                        }
                                    }

                                    partialDataWriter.write(bufferReference, bufferLength2);
                                    // Applies the same batch bookkeeping as writeChunky, within
                                    // the current plane.
                                    if (this.pixelsRemaining == 0L) {
                                        int rowsToSkip = MathHelper.min(this.remainingRows, this.samplesPerPixel);
                                        partialDataWriter.skip(rowsToSkip);
                                        this.remainingRows -= rowsToSkip;
                                        this.pixelsRemaining = this.width * MathHelper.min(this.remainingRows, this.samplesPerPixel);
                                        this.bitPos = 7;
                                    } else if (this.bufferPos > 0 && this.bufferPos < bufferLength && this.bitPos < 7) {
                                        this.buffer[0] = this.buffer[this.bufferPos];
                                    }

                                    this.bufferPos = 0;
                                }
                            }

                            // bitOffset grows by this plane's sample width once the plane is done.
                            bitOffset += bits;
                        }

                    }
                }
            }
        }
    }
}
