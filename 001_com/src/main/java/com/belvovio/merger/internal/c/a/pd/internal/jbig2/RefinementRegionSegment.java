/*
 * Decodes a refinement region, a new bitmap whose pixels are arithmetic-decoded from a context
 * built from its own earlier pixels and from a reference bitmap. parseHeader reads the template
 * and TPGR flag and, for template 0 only, two adaptive pixel offsets. It then picks the reference:
 * either the bitmap of the single referred region segment or a context created at this region's
 * position. decodeRegion hands all of this to decodeRefinement with zero offset. That method walks
 * rows top to bottom and pixels left to right, keeping small bit windows that shift by one bit per
 * pixel instead of being rebuilt.
 */
package com.belvovio.merger.internal.c.a.pd.internal.jbig2;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

/**
 * <p>Decodes refinement region segments.</p>
 */
class RefinementRegionSegment extends RegionSegment {
    private int flags;
    private int template;
    /**
     * When true, each row first decodes a toggle for the typical-prediction state. Pixels whose
     * reference neighbourhood is uniform then take that value without being decoded.
     */
    private boolean tpgrOn;
    /**
     * Only filled for template 0. Index 0 is an offset into the output bitmap and index 1 an
     * offset into the reference.
     */
    private byte[] atX, atY;
    private Bitmap2 referenceBitmap;

    RefinementRegionSegment(Segment.SegmentInfo segmentHeader) {
        super(segmentHeader);
    }

    @Override
    protected void parseHeader() {
        super.parseHeader();

        flags = segmentDecoder.readBits(1);
        template = flags & 0x01;
        tpgrOn = ((flags >> 1) & 0x01) != 0;

        // The four bytes hold two (x, y) pairs in the order x0, y0, x1, y1, each kept as a signed
        // byte so offsets may be negative.
        if (template == 0) {
            byte[] bytes = segmentDecoder.readBytes(4);
            atX = new byte[2];
            atY = new byte[2];

            int i = 0;
            for (int j = 0; j < 2; j++) {
                atX[j] = (byte) (bytes[i++] & 0xFF);
                atY[j] = (byte) (bytes[i++] & 0xFF);
            }
        }

        // At most one referred segment is allowed. With exactly one, it must be a region segment,
        // and its bitmap becomes the reference.
        if (getReferredSegments().length > 1)
            throw new SegmentException("More then one referred segment in refinement region");

        if (getReferredSegments().length == 1) {
            Segment s = segmentDecoder.getSegment(getReferredSegments()[0]);

            if (!(s instanceof RegionSegment))
                throw new DecodeException("Segment does not refer to region segment");

            referenceBitmap = TypeCast.<RegionSegment>cast(s, RegionSegment.class).getBitmap();
        } else if (getReferredSegments() == null || getReferredSegments().length == 0) {
            // With no referred segment, the reference comes from the decoder's contexts over this
            // region's x, y, width and height.
            referenceBitmap = segmentDecoder.getContexts().createContext(getX(), getY(), getWidth(), getHeight());
        }
    }

    @Override
    protected Bitmap2 decodeRegion() {
        return decodeRefinement(segmentDecoder, getWidth(), getHeight(), template, referenceBitmap, 0, 0, tpgrOn, atX, atY);
    }

    /**
     * Binds the cursor to reference pixel (x, y) and reads three successive bits into ctx[0], with
     * the first bit read ending up most significant. For example, bits 1, 0, 1 give 5. This primes
     * one 3-bit TPGR window before a row's pixel loop.
     */
    private static void decodeContextBits(Bitmap2 referenceBitmap, int x, int y, Bitmap2.PixelContext[] pc, int[] ctx) {
        referenceBitmap.pixelAt(x, y).bindContext(pc[0]);
        ctx[0] = referenceBitmap.readBit(pc);
        ctx[0] = (ctx[0] << 1) | referenceBitmap.readBit(pc);
        ctx[0] = (ctx[0] << 1) | referenceBitmap.readBit(pc);
    }

    /**
     * Reference coordinates are output coordinates minus (dx, dy). Each PixelContext is a cursor
     * reused for the whole row. After every readBit, the cursor is written back through
     * bindContext so the next pixel continues from it. The arithmetic decoder and context table
     * are shared through segmentDecoder, so bits must be decoded in exactly this row and pixel
     * order.
     */
    static Bitmap2 decodeRefinement(SegmentDecoder segmentDecoder, int width, int height, int template, Bitmap2 referenceBitmap, int dx, int dy, boolean tpgrOn, byte[] atX, byte[] atY) {
        Bitmap2.PixelContext pcCurAbove = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcCurLeft = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcRefAbove = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcRefRow = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcRefBelow = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcCurAt = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcRefAt = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcTpgrAbove = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcTpgrRow = new Bitmap2.PixelContext();
        Bitmap2.PixelContext pcTpgrBelow = new Bitmap2.PixelContext();
        int tpgrContext1 = 0, tpgrContext2 = 0, tpgrContext3 = 0;

        Bitmap2 bitmap = new Bitmap2(width, height);

        // ltp carries across rows: each row's decoded bit can only flip it, so its value depends
        // on every earlier row.
        boolean ltp = false;
        // Fixed context used only for the per-row TPGR toggle; its value differs by template.
        long tpgrPixelContext = (template != 0) ? 8L : 16L;

        for (int y = 0; y < height; y++) {
            // Template 1 uses 3 bits from the output row above, 3 from the reference row and 2
            // from the reference row below, plus the output pixel to the left and the reference
            // pixel above.
            if (template != 0) {
                // Each window is primed with bits read before the pixel loop, and the loop then
                // shifts in one new bit per pixel.
                bitmap.pixelAt(0, y - 1).bindContext(pcCurAbove);
                Bitmap2.PixelContext[] curAbove = {pcCurAbove};
                int line1 = bitmap.readBit(curAbove);
                curAbove[0].bindContext(pcCurAbove);

                bitmap.pixelAt(-1, y).bindContext(pcCurLeft);
                referenceBitmap.pixelAt(-dx, y - 1 - dy).bindContext(pcRefAbove);

                // The reference-row window is primed with two bits, starting one column left of
                // the aligned pixel.
                referenceBitmap.pixelAt(-1 - dx, y - dy).bindContext(pcRefRow);
                Bitmap2.PixelContext[] refRow = {pcRefRow};
                int refRowBit = referenceBitmap.readBit(refRow);
                refRow[0].bindContext(pcRefRow);
                refRow[0] = pcRefRow;
                int line2 = (refRowBit << 1) | referenceBitmap.readBit(refRow);
                refRow[0].bindContext(pcRefRow);

                referenceBitmap.pixelAt(-dx, y + 1 - dy).bindContext(pcRefBelow);
                Bitmap2.PixelContext[] refBelow = {pcRefBelow};
                int line3 = referenceBitmap.readBit(refBelow);
                refBelow[0].bindContext(pcRefBelow);

                // The toggle bit is decoded once per row, before any pixel. The three TPGR windows
                // over reference rows y-1, y and y+1 are then primed starting one column to the
                // left.
                if (tpgrOn) {
                    if (segmentDecoder.getArithmeticDecoder().decodeBit(tpgrPixelContext, segmentDecoder.contextTable) != 0) {
                        ltp = !ltp;
                    }

                    Bitmap2.PixelContext[] tpgrAbove = {pcTpgrAbove};
                    int[] context1 = {tpgrContext1};
                    decodeContextBits(referenceBitmap, -1 - dx, y - dy - 1, tpgrAbove, context1);
                    tpgrAbove[0].bindContext(pcTpgrAbove);
                    tpgrContext1 = context1[0];

                    Bitmap2.PixelContext[] tpgrRow = {pcTpgrRow};
                    int[] context2 = {tpgrContext2};
                    decodeContextBits(referenceBitmap, -1 - dx, y - dy + 0, tpgrRow, context2);
                    tpgrRow[0].bindContext(pcTpgrRow);
                    tpgrContext2 = context2[0];

                    Bitmap2.PixelContext[] tpgrBelow = {pcTpgrBelow};
                    int[] context3 = {tpgrContext3};
                    decodeContextBits(referenceBitmap, -1 - dx, y - dy + 1, tpgrBelow, context3);
                    tpgrBelow[0].bindContext(pcTpgrBelow);
                    tpgrContext3 = context3[0];
                }

                for (int x = 0; x < width; x++) {
                    curAbove[0] = pcCurAbove;
                    // The masks fix the window widths: 0x07 keeps three bits and 0x03 keeps two,
                    // so the oldest bit drops as a new one enters.
                    line1 = ((line1 << 1) | bitmap.readBit(curAbove)) & 0x07;
                    curAbove[0].bindContext(pcCurAbove);
                    refRow[0] = pcRefRow;
                    line2 = ((line2 << 1) | referenceBitmap.readBit(refRow)) & 0x07;
                    refRow[0].bindContext(pcRefRow);
                    refBelow[0] = pcRefBelow;
                    line3 = ((line3 << 1) | referenceBitmap.readBit(refBelow)) & 0x03;
                    refBelow[0].bindContext(pcRefBelow);

                    if (tpgrOn) {
                        Bitmap2.PixelContext[] tpgrAbove = {pcTpgrAbove};
                        tpgrContext1 = ((tpgrContext1 << 1) | referenceBitmap.readBit(tpgrAbove)) & 0x07;
                        tpgrAbove[0].bindContext(pcTpgrAbove);

                        Bitmap2.PixelContext[] tpgrRow = {pcTpgrRow};
                        tpgrContext2 = ((tpgrContext2 << 1) | referenceBitmap.readBit(tpgrRow)) & 0x07;
                        tpgrRow[0].bindContext(pcTpgrRow);

                        Bitmap2.PixelContext[] tpgrBelow = {pcTpgrBelow};
                        tpgrContext3 = ((tpgrContext3 << 1) | referenceBitmap.readBit(tpgrBelow)) & 0x07;
                        tpgrBelow[0].bindContext(pcTpgrBelow);

                        // With ltp set and all nine reference neighbours equal, the pixel copies
                        // that value and no bit is decoded for it. For example, all three windows
                        // at 0x07 set the pixel, and all at 0 clear it.
                        if (ltp && tpgrContext1 == 0 && tpgrContext2 == 0 && tpgrContext3 == 0) {
                            bitmap.clearPixel(x, y);
                            continue;
                        }
                        if (ltp && tpgrContext1 == 0x07 && tpgrContext2 == 0x07 && tpgrContext3 == 0x07) {
                            bitmap.setPixel(x, y);
                            continue;
                        }
                    }

                    // 10-bit context of template 1
                    Bitmap2.PixelContext[] curLeft = {pcCurLeft};
                    Bitmap2.PixelContext[] refAbove = {pcRefAbove};
                    // Bit layout: line1 in bits 7 to 9, left pixel in bit 6, reference-above pixel
                    // in bit 5, line2 in bits 2 to 4 and line3 in bits 0 and 1. The mask widens
                    // the int to an unsigned long for decodeBit.
                    long context = ((line1 << 7)
                            | (bitmap.readBit(curLeft) << 6)
                            | (referenceBitmap.readBit(refAbove) << 5)
                            | (line2 << 2)
                            | line3) & 0xFFFFFFFFL;
                    curLeft[0].bindContext(pcCurLeft);
                    refAbove[0].bindContext(pcRefAbove);

                    // Only ones are written; a decoded zero leaves the pixel untouched.
                    if (segmentDecoder.getArithmeticDecoder().decodeBit(context, segmentDecoder.contextTable) != 0) {
                        bitmap.setPixel(x, y);
                    }
                }
            } else {
                // Template 0 uses two bits each from the output row above and the reference row
                // above, and three bits each from the reference row and the reference row below.
                bitmap.pixelAt(0, y - 1).bindContext(pcCurAbove);
                Bitmap2.PixelContext[] curAbove = {pcCurAbove};
                int line1 = bitmap.readBit(curAbove);
                curAbove[0].bindContext(pcCurAbove);

                bitmap.pixelAt(-1, y).bindContext(pcCurLeft);

                referenceBitmap.pixelAt(-dx, y - 1 - dy).bindContext(pcRefAbove);
                Bitmap2.PixelContext[] refAbove = {pcRefAbove};
                int line2 = referenceBitmap.readBit(refAbove);
                refAbove[0].bindContext(pcRefAbove);

                referenceBitmap.pixelAt(-1 - dx, y - dy).bindContext(pcRefRow);
                Bitmap2.PixelContext[] refRow = {pcRefRow};
                int refRowBit = referenceBitmap.readBit(refRow);
                refRow[0].bindContext(pcRefRow);
                refRow[0] = pcRefRow;
                int line3 = (refRowBit << 1) | referenceBitmap.readBit(refRow);
                refRow[0].bindContext(pcRefRow);

                referenceBitmap.pixelAt(-1 - dx, y + 1 - dy).bindContext(pcRefBelow);
                Bitmap2.PixelContext[] refBelow = {pcRefBelow};
                int refBelowBit = referenceBitmap.readBit(refBelow);
                refBelow[0].bindContext(pcRefBelow);
                refBelow[0] = pcRefBelow;
                int line4 = (refBelowBit << 1) | referenceBitmap.readBit(refBelow);
                refBelow[0].bindContext(pcRefBelow);

                // The adaptive cursors are placed once per row. atX[0] and atY[0] are relative to
                // the output bitmap, and atX[1] and atY[1] to the reference shifted by dx and dy.
                // This branch reads atX, so it depends on the offsets parseHeader reads for
                // template 0.
                bitmap.pixelAt(atX[0], y + atY[0]).bindContext(pcCurAt);
                referenceBitmap.pixelAt(atX[1] - dx, y + atY[1] - dy).bindContext(pcRefAt);

                // Same per-row toggle and TPGR priming as in template 1, but the toggle uses the
                // template 0 context value.
                if (tpgrOn) {
                    if (segmentDecoder.getArithmeticDecoder().decodeBit(tpgrPixelContext, segmentDecoder.contextTable) != 0) {
                        ltp = !ltp;
                    }

                    Bitmap2.PixelContext[] tpgrAbove = {pcTpgrAbove};
                    int[] context1 = {tpgrContext1};
                    decodeContextBits(referenceBitmap, -1 - dx, y - dy - 1, tpgrAbove, context1);
                    tpgrAbove[0].bindContext(pcTpgrAbove);
                    tpgrContext1 = context1[0];

                    Bitmap2.PixelContext[] tpgrRow = {pcTpgrRow};
                    int[] context2 = {tpgrContext2};
                    decodeContextBits(referenceBitmap, -1 - dx, y - dy + 0, tpgrRow, context2);
                    tpgrRow[0].bindContext(pcTpgrRow);
                    tpgrContext2 = context2[0];

                    Bitmap2.PixelContext[] tpgrBelow = {pcTpgrBelow};
                    int[] context3 = {tpgrContext3};
                    decodeContextBits(referenceBitmap, -1 - dx, y - dy + 1, tpgrBelow, context3);
                    tpgrBelow[0].bindContext(pcTpgrBelow);
                    tpgrContext3 = context3[0];
                }

                for (int x = 0; x < width; x++) {
                    curAbove[0] = pcCurAbove;
                    // Same shifting as in template 1, with two-bit windows above and three-bit
                    // windows on the reference row and the row below.
                    line1 = ((line1 << 1) | bitmap.readBit(curAbove)) & 0x03;
                    curAbove[0].bindContext(pcCurAbove);
                    refAbove[0] = pcRefAbove;
                    line2 = ((line2 << 1) | referenceBitmap.readBit(refAbove)) & 0x03;
                    refAbove[0].bindContext(pcRefAbove);
                    refRow[0] = pcRefRow;
                    line3 = ((line3 << 1) | referenceBitmap.readBit(refRow)) & 0x07;
                    refRow[0].bindContext(pcRefRow);
                    refBelow[0] = pcRefBelow;
                    line4 = ((line4 << 1) | referenceBitmap.readBit(refBelow)) & 0x07;
                    refBelow[0].bindContext(pcRefBelow);

                    if (tpgrOn) {
                        Bitmap2.PixelContext[] tpgrAbove = {pcTpgrAbove};
                        tpgrContext1 = ((tpgrContext1 << 1) | referenceBitmap.readBit(tpgrAbove)) & 0x07;
                        tpgrAbove[0].bindContext(pcTpgrAbove);

                        Bitmap2.PixelContext[] tpgrRow = {pcTpgrRow};
                        tpgrContext2 = ((tpgrContext2 << 1) | referenceBitmap.readBit(tpgrRow)) & 0x07;
                        tpgrRow[0].bindContext(pcTpgrRow);

                        Bitmap2.PixelContext[] tpgrBelow = {pcTpgrBelow};
                        tpgrContext3 = ((tpgrContext3 << 1) | referenceBitmap.readBit(tpgrBelow)) & 0x07;
                        tpgrBelow[0].bindContext(pcTpgrBelow);

                        // Same uniform-neighbourhood shortcut as template 1: a skipped pixel
                        // consumes no decoder input.
                        if (ltp && tpgrContext1 == 0 && tpgrContext2 == 0 && tpgrContext3 == 0) {
                            bitmap.clearPixel(x, y);
                            continue;
                        }
                        if (ltp && tpgrContext1 == 0x07 && tpgrContext2 == 0x07 && tpgrContext3 == 0x07) {
                            bitmap.setPixel(x, y);
                            continue;
                        }
                    }

                    // 13-bit context of template 0, including the two adaptive pixels
                    Bitmap2.PixelContext[] curLeft = {pcCurLeft};
                    Bitmap2.PixelContext[] curAt = {pcCurAt};
                    Bitmap2.PixelContext[] refAt = {pcRefAt};
                    // Bit layout: line1 in bits 11 and 12, left pixel in bit 10, line2 in bits 8
                    // and 9, line3 in bits 5 to 7, line4 in bits 2 to 4, the output adaptive pixel
                    // in bit 1 and the reference adaptive pixel in bit 0.
                    long context = ((line1 << 11)
                            | (bitmap.readBit(curLeft) << 10)
                            | (line2 << 8)
                            | (line3 << 5)
                            | (line4 << 2)
                            | (bitmap.readBit(curAt) << 1)
                            | referenceBitmap.readBit(refAt)) & 0xFFFFFFFFL;
                    curLeft[0].bindContext(pcCurLeft);
                    curAt[0].bindContext(pcCurAt);
                    refAt[0].bindContext(pcRefAt);

                    // As in template 1, only decoded ones are written to the new bitmap.
                    if (segmentDecoder.getArithmeticDecoder().decodeBit(context, segmentDecoder.contextTable) != 0) {
                        bitmap.setPixel(x, y);
                    }
                }
            }
        }

        // The reference bitmap is only read here; all writes go to the freshly allocated bitmap.
        return bitmap;
    }
}
