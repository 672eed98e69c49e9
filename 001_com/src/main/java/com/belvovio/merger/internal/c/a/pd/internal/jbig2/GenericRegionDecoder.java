/*
 * Decodes one generic-region bitmap, either through the MMR path or through an arithmetic-coded
 * path that models each pixel's context. parseHeader records where the segment started, reads the
 * region flags and the adaptive-template offsets, and prepares the arithmetic coder. decodeRegion
 * then works out how many bytes the header used and passes everything to the static decodeGeneric,
 * which can also be called directly with a skip bitmap. In the arithmetic path, each pixel's
 * context is built from sliding bit windows over the two rows above, the bits already decoded on
 * the current row, and one or four adaptive pixels. parseHeader must run before decodeRegion,
 * because it sets startOffset, template and the offset arrays.
 */
package com.belvovio.merger.internal.c.a.pd.internal.jbig2;

import com.belvovio.merger.internal.c.a.pd.internal.jbig2.Bitmap2.PixelContext;

class GenericRegionDecoder extends RegionSegment {
    /**
     * Selects which of the four context layouts, 0 to 3, decodeGeneric builds; any other value
     * makes it leave every non-predicted row blank.
     */
    private int template;
    private boolean useTypicalPrediction;
    private boolean useMmr;
    /**
     * Adaptive-template offsets, measured from the pixel being decoded. Template 0 fills all four
     * entries and the other templates fill only index 0. Both arrays stay null in MMR mode.
     */
    private byte[] atX = null;
    private byte[] atY = null;
    /**
     * Stream offset taken before any header byte is read, so decodeRegion can subtract the header
     * size from the data length; it is -1 until parseHeader runs.
     */
    private long startOffset = -1;

    GenericRegionDecoder(final Segment.SegmentInfo segmentInfo) {
        super(segmentInfo);
    }

    @Override
    protected void parseHeader() {
        // Taken before super.parseHeader, so the bytes of the common region header also count as
        // consumed.
        startOffset = decoder.getOffset();
        super.parseHeader();
        // Bit 0 selects MMR, bits 1–2 the template and bit 3 typical prediction.
        int data = decoder.readBits(1);
        useMmr = (data & 0x01) != 0;
        template = (data >> 1) & 0x03;
        useTypicalPrediction = ((data >> 3) & 0x01) != 0;

        if (!useMmr) {
            // Template 0 carries four (x, y) byte pairs and the other templates carry one pair,
            // hence 8 or 2 bytes. The values stay signed bytes, so an offset can point left of or
            // above the current pixel.
            data = template == 0 ? 8 : 2;
            atX = new byte[4];
            atY = new byte[4];

            byte[] bytes = decoder.readBytes(data);

            if (template == 0) {
                for (int i = 0; i < 4; i++) {
                    atX[i] = (byte)(bytes[(i * 2)] & 0xFF);
                    atY[i] = (byte)(bytes[(i * 2) + 1] & 0xFF);
                }
            } else {
                atX[0] = (byte)(bytes[0] & 0xFF);
                atY[0] = (byte)(bytes[1] & 0xFF);
            }
        }

        // Only the arithmetic path uses a context table and the arithmetic decoder; MMR data is
        // decoded without either.
        if (!useMmr) {
            decoder.selectTable(template, null);
            decoder.getArithmeticDecoder().reset();
        }
    }

    @Override
    protected Bitmap2 decodeRegion() {
        // Counts the header bytes read since startOffset; for example, an offset that moved from
        // 100 to 118 gives 18.
        int consumedBytes = (int)(decoder.getOffset() - startOffset);

        int dataLength = 0;
        // Only MMR receives an explicit byte count: the segment data length minus the header
        // bytes. The arithmetic path passes 0 and reads as many bits as the pixels need.
        if (useMmr) {
            dataLength = getDataLength() - consumedBytes;
        }

        // A standalone region never uses a skip bitmap, so useSkip is false and skip is null.
        return decodeGeneric(decoder,
                useMmr,
                getWidth(), getHeight(),
                template,
                useTypicalPrediction,
                false,
                null,
                atX, atY,
                dataLength);
    }

    /**
     * Returns a new width×height bitmap. When useSkip is true, skip must be non-null: pixels set
     * in it stay 0 and consume no coder bits. In MMR mode, dataLength bounds the compressed data;
     * the arithmetic path ignores it.
     */
    static Bitmap2 decodeGeneric(final SegmentDecoder decoder,
                                 final boolean useMmr,
                                 int width, int height,
                                 final int template,
                                 final boolean useTypicalPrediction,
                                 final boolean useSkip, Bitmap2 skip,
                                 final byte[] atX, final byte[] atY, final int dataLength) {
        Bitmap2 image;
        if (useMmr) {
            image = HatchStyle.decodeMmr(decoder, width, height, dataLength);
        } else {
            image = new Bitmap2(width, height);

            // typical prediction context per template
            final long[] typicalValues = {0x3953, 0x79A, 0xE3, 0x18A};
            // Context used only for the per-row prediction bit, chosen by template; a template
            // outside 0..3 keeps 0.
            long typicalPredictionContextValue = 0;
            boolean predict = false;

            if (useTypicalPrediction) {
                if (template >= 0 && template < typicalValues.length) {
                    typicalPredictionContextValue = typicalValues[template];
                }
            }

            ArithmeticDecoder mqCoder = decoder.getArithmeticDecoder();

            for (int row = 0; row < height; row++) {
                // A decoded 1 toggles predict. While predict is true, the row is copied from the
                // row above and no pixel bits are decoded; for row 0 the source index is clamped
                // to 0.
                if (useTypicalPrediction) {
                    int typicalPredictionDecodingValue = mqCoder.decodeBit(typicalPredictionContextValue,
                            decoder.contexts);

                    if (typicalPredictionDecodingValue != 0) {
                        predict = !predict;
                    }

                    if (predict) {
                        image.copyRow(row, row > 0 ? row - 1 : 0);
                        continue;
                    }
                }

                // Fresh cursors for every row: pixelActual1 walks the row two above, pixelActual2
                // the row above, and pixelAT1..4 the adaptive pixels.
                PixelContext pixelActual1 = new PixelContext();
                PixelContext pixelActual2 = new PixelContext();
                PixelContext pixelAT1 = new PixelContext();
                PixelContext pixelAT2 = new PixelContext();
                PixelContext pixelAT3 = new PixelContext();
                PixelContext pixelAT4 = new PixelContext();
                long contextValue = 0;
                long row2 = 0;
                long row1 = 0;
                long row0 = 0;

                // each read goes through a one-element array and the context is copied back afterwards
                switch (template) {
                    case 0: {
                        // Primes the windows before column 0: two pixels go into row2 and three
                        // into row1. Each read advances its cursor, so the windows run ahead of
                        // the current column.
                        image.contextAt(0, row - 2).assign(pixelActual1);
                        PixelContext[] row2Context = {pixelActual1};
                        row2 = image.readContext(row2Context) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);
                        row2Context[0] = pixelActual1;
                        row2 = ((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);

                        image.contextAt(0, row - 1).assign(pixelActual2);
                        PixelContext[] row1Context = {pixelActual2};
                        row1 = image.readContext(row1Context) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);
                        row1Context[0] = pixelActual2;
                        row1 = ((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);
                        row1Context[0] = pixelActual2;
                        row1 = ((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);

                        // Holds the bits already decoded on this row, newest in bit 0; it starts
                        // empty at every row.
                        row0 = 0;

                        // The adaptive cursors are placed once per row at (atX, row + atY) and
                        // advance by one pixel with each read in the column loop.
                        image.contextAt(atX[0], row + atY[0]).assign(pixelAT1);
                        image.contextAt(atX[1], row + atY[1]).assign(pixelAT2);
                        image.contextAt(atX[2], row + atY[2]).assign(pixelAT3);
                        image.contextAt(atX[3], row + atY[3]).assign(pixelAT4);

                        for (int column = 0; column < width; column++) {
                            PixelContext[] at1Context = {pixelAT1};
                            PixelContext[] at2Context = {pixelAT2};
                            PixelContext[] at3Context = {pixelAT3};
                            PixelContext[] at4Context = {pixelAT4};
                            // Builds a 16-bit context: row2 in bits 13–15, row1 in 8–12, row0 in
                            // 4–7, and the four adaptive pixels in bits 3 to 0. For example,
                            // row2=5, row1=0, row0=1 with all adaptive pixels 0 gives
                            // (5<<13)|(1<<4) = 40976.
                            contextValue = ((row2 << 13) | (row1 << 8) | (row0 << 4) |
                                    ((image.readContext(at1Context) & 0xFFFFFFFFL) << 3) |
                                    ((image.readContext(at2Context) & 0xFFFFFFFFL) << 2) |
                                    ((image.readContext(at3Context) & 0xFFFFFFFFL) << 1) |
                                    (image.readContext(at4Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                            at1Context[0].assign(pixelAT1);
                            at2Context[0].assign(pixelAT2);
                            at3Context[0].assign(pixelAT3);
                            at4Context[0].assign(pixelAT4);

                            long bit = 0;
                            // A skipped pixel reads nothing from the coder but still enters row0
                            // as 0, so later contexts see it as blank.
                            if (useSkip && skip.getPixel(column, row) != 0) {
                                bit = 0;
                            } else {
                                bit = mqCoder.decodeBit(contextValue & 0xFFFFFFFFL, decoder.contexts) & 0xFFFFFFFFL;
                                if (bit != 0) {
                                    image.setPixel(column, row);
                                }
                            }

                            // Shifts the next pixel into each window. The masks hold row2 at 3
                            // bits, row1 at 5 and row0 at 4, matching the shift positions used
                            // above.
                            row2Context[0] = pixelActual1;
                            row2 = (((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x07;
                            row2Context[0].assign(pixelActual1);

                            row1Context[0] = pixelActual2;
                            row1 = (((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x1F;
                            row1Context[0].assign(pixelActual2);

                            row0 = (((row0 << 1) | (bit)) & 0xFFFFFFFFL) & 0x0F;
                        }

                        break;
                    }
                    case 1: {
                        // Template 1 primes three pixels into row2 and three into row1. Its 13-bit
                        // context places row2 (4 bits) in bits 9–12, row1 (5 bits) in 4–8, row0 (3
                        // bits) in 1–3, and the single adaptive pixel in bit 0.
                        image.contextAt(0, row - 2).assign(pixelActual1);
                        PixelContext[] row2Context = {pixelActual1};
                        row2 = image.readContext(row2Context) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);
                        row2Context[0] = pixelActual1;
                        row2 = ((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);
                        row2Context[0] = pixelActual1;
                        row2 = ((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);

                        image.contextAt(0, row - 1).assign(pixelActual2);
                        PixelContext[] row1Context = {pixelActual2};
                        row1 = image.readContext(row1Context) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);
                        row1Context[0] = pixelActual2;
                        row1 = ((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);
                        row1Context[0] = pixelActual2;
                        row1 = ((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);

                        row0 = 0;
                        image.contextAt(atX[0], row + atY[0]).assign(pixelAT1);
                        for (int column = 0; column < width; column++) {
                            PixelContext[] at1Context = {pixelAT1};
                            contextValue = ((row2 << 9) | (row1 << 4) | (row0 << 1) |
                                    (image.readContext(at1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                            at1Context[0].assign(pixelAT1);

                            long bit = 0;

                            if (useSkip && skip.getPixel(column, row) != 0) {
                                bit = 0;
                            } else {
                                bit = mqCoder.decodeBit(contextValue & 0xFFFFFFFFL, decoder.contexts) & 0xFFFFFFFFL;
                                if (bit != 0) {
                                    image.setPixel(column, row);
                                }
                            }

                            row2Context[0] = pixelActual1;
                            // The masks must match the context layout: 0x0F, 0x1F and 0x07 keep
                            // each window exactly as wide as its slot.
                            row2 = (((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x0F;
                            row2Context[0].assign(pixelActual1);

                            row1Context[0] = pixelActual2;
                            row1 = (((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x1F;
                            row1Context[0].assign(pixelActual2);

                            row0 = (((row0 << 1) | bit) & 0xFFFFFFFFL) & 0x07;
                        }

                        break;
                    }
                    case 2: {
                        // Template 2 builds a 10-bit context: row2 (3 bits) in bits 7–9, row1 (4
                        // bits) in 3–6, row0 (2 bits) in 1–2, and the adaptive pixel in bit 0.
                        image.contextAt(0, row - 2).assign(pixelActual1);
                        PixelContext[] row2Context = {pixelActual1};
                        row2 = image.readContext(row2Context) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);
                        row2Context[0] = pixelActual1;
                        row2 = ((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row2Context[0].assign(pixelActual1);

                        image.contextAt(0, row - 1).assign(pixelActual2);
                        PixelContext[] row1Context = {pixelActual2};
                        row1 = image.readContext(row1Context) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);
                        row1Context[0] = pixelActual2;
                        row1 = ((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);

                        row0 = 0;
                        image.contextAt(atX[0], row + atY[0]).assign(pixelAT1);
                        for (int column = 0; column < width; column++) {
                            PixelContext[] at1Context = {pixelAT1};
                            contextValue = ((row2 << 7) | (row1 << 3) | (row0 << 1) |
                                    (image.readContext(at1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                            at1Context[0].assign(pixelAT1);

                            long bit = 0;

                            if (useSkip && skip.getPixel(column, row) != 0) {
                                bit = 0;
                            } else {
                                bit = mqCoder.decodeBit(contextValue & 0xFFFFFFFFL, decoder.contexts) & 0xFFFFFFFFL;
                                if (bit != 0) {
                                    image.setPixel(column, row);
                                }
                            }

                            row2Context[0] = pixelActual1;
                            row2 = (((row2 << 1) | (image.readContext(row2Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x07;
                            row2Context[0].assign(pixelActual1);

                            row1Context[0] = pixelActual2;
                            row1 = (((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x0F;
                            row1Context[0].assign(pixelActual2);

                            row0 = (((row0 << 1) | bit) & 0xFFFFFFFFL) & 0x03;
                        }

                        break;
                    }
                    case 3: {
                        // Template 3 ignores the row two above. Its 10-bit context places row1 (5
                        // bits) in bits 5–9, row0 (4 bits) in 1–4, and the adaptive pixel in bit
                        // 0; for example, row1=31, row0=0, adaptive=1 gives 993.
                        image.contextAt(0, row - 1).assign(pixelActual2);
                        PixelContext[] row1Context = {pixelActual2};
                        row1 = image.readContext(row1Context) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);
                        row1Context[0] = pixelActual2;
                        row1 = ((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                        row1Context[0].assign(pixelActual2);

                        row0 = 0;
                        image.contextAt(atX[0], row + atY[0]).assign(pixelAT1);
                        for (int column = 0; column < width; column++) {
                            PixelContext[] at1Context = {pixelAT1};
                            contextValue = ((row1 << 5) | (row0 << 1) |
                                    (image.readContext(at1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                            at1Context[0].assign(pixelAT1);

                            long bit = 0;
                            if (useSkip && skip.getPixel(column, row) != 0) {
                                bit = 0;
                            } else {
                                bit = mqCoder.decodeBit(contextValue & 0xFFFFFFFFL, decoder.contexts) & 0xFFFFFFFFL;
                                if (bit != 0) {
                                    image.setPixel(column, row);
                                }
                            }

                            row1Context[0] = pixelActual2;
                            row1 = (((row1 << 1) | (image.readContext(row1Context) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0x1F;
                            row1Context[0].assign(pixelActual2);

                            row0 = (((row0 << 1) | bit) & 0xFFFFFFFFL) & 0x0F;
                        }

                        break;
                    }
                    // An unknown template decodes nothing, so the row stays blank.
                    default:
                        break;
                }
            }
        }

        return image;
    }
}
