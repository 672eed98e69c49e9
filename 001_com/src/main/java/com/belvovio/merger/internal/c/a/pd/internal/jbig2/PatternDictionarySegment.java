/*
 * Reads a pattern dictionary header, then decodes one wide generic-region bitmap that holds every
 * pattern side by side, and slices it into equal-width patterns indexed by gray value. The flags
 * value chooses MMR or arithmetic coding and gives the template. The getters only return
 * meaningful results after parseHeader has filled the patterns array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.jbig2;

/**
 * <p>Decodes pattern dictionary segments.</p>
 */
class PatternDictionarySegment extends Segment {
    private int flags;
    private boolean mmr;
    private int template;
    private byte patternWidth;
    private byte patternHeight;
    private int grayMax;
    private Bitmap2[] patterns;

    PatternDictionarySegment(Segment.SegmentInfo segmentHeader) {
        super(segmentHeader);
    }

    @Override
    protected void parseHeader() {
        super.parseHeader();

        flags = segmentDecoder.readBits(1);
        mmr = (flags & 0x01) != 0;
        template = (flags >> 1) & 0x03;
        patternWidth = (byte) segmentDecoder.readBits(1);
        patternHeight = (byte) segmentDecoder.readBits(1);
        grayMax = segmentDecoder.readBits(4);

        // The collective bitmap is (grayMax + 1) * patternWidth pixels wide, so that product is
        // checked in long arithmetic before it becomes an int width.
        if (grayMax < 0 || (grayMax + 1L) * patternWidth > Integer.MAX_VALUE)
            throw new SegmentException("Invalid pattern dictionary size");

        if (!mmr) {
            segmentDecoder.readHuffmanTable(template, null);
            segmentDecoder.getArithmeticDecoder().reset();
        }

        // The first adaptive pixel sits one pattern width to the left on the same row; the other
        // three are fixed offsets.
        byte[] atx = new byte[4], aty = new byte[4];
        atx[0] = (byte) (-patternWidth);
        aty[0] = 0;
        atx[1] = -3;
        aty[1] = -1;
        atx[2] = 2;
        aty[2] = -2;
        atx[3] = -2;
        aty[3] = -2;
        // The whole dictionary is decoded in one call, bounded by the segment's data length less
        // 7.
        Bitmap2 collectiveBitmap = GenericRegionDecoder.decodeGeneric(segmentDecoder, mmr, (grayMax + 1) * patternWidth, patternHeight, template, false, false, null, atx, aty, getDataLength() - 7);
        patterns = new Bitmap2[grayMax + 1];
        int grayIndex = 0;
        // Pattern gray starts at x = gray * patternWidth. For example, grayMax 3 and width 4 give
        // a 16-pixel-wide bitmap cut at x = 0, 4, 8 and 12.
        for (int gray = 0; gray <= grayMax; gray++) {
            patterns[gray] = collectiveBitmap.getPattern(grayIndex, 0, patternWidth, patternHeight);
            grayIndex += patternWidth;
        }
    }

    int getPatternCount() {
        return patterns.length;
    }

    Bitmap2 getPattern(int index) {
        return patterns[index];
    }

    int getPatternWidth() {
        return patternWidth;
    }

    int getPatternHeight() {
        return patternHeight;
    }
}
