/*
 * Writes path commands as bit fields through the base class's bit writer and tracks the pen in
 * integer units. Moves carry absolute coordinates and reset the pen. Line and curve commands carry
 * deltas and advance it. CurvePathWriter reads getCurrentX and getCurrentY to compute those
 * deltas, so every command must pass through this writer to keep the position right.
 */
package com.belvovio.merger.internal.c.a.s.internal.drawing;

public class GeometryStreamWriter extends StreamWriterBase {
    public GeometryStreamWriter(WriterContext context) {
        super(context);
    }

    public final void writeClose() {
        // Leaves the pen position unchanged.
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeUnsigned(0,5,true);
    }

    public final void writeMoveTo(int x, int y) {
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(true,false);
        // Both coordinates share one bit width, which is stored in a 5-bit field before them.
        int q = BitCounter.requiredBits(new int[]{x, y});
        getBitWriter().writeUnsigned(q,5,false);
        getBitWriter().writeSigned(x,q,false);
        getBitWriter().writeSigned(y,q,false);
        currentX = x;
        currentY = y;
    }

    /**
     * writeBeginPath and writeEndPath each write six flags and a one-bit 1; the two differ only in
     * which flag is set.
     */
    public final void writeBeginPath() {
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(true,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeUnsigned(1, 1,false);
    }

    public final void writeEndPath() {
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(true,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeUnsigned(1, 1,false);
    }

    public final void writeCurveTo(int cp1x, int cp1y, int cp2x, int cp2y) {
        getBitWriter().writeFlag(true,false);
        getBitWriter().writeFlag(false,false);
        int q = BitCounter.requiredBits(new int[] { cp1x, cp1y, cp2x, cp2y });
        // The width is stored minus two in four bits, so the field holds 0 to 15.
        getBitWriter().writeUnsigned(q-2, 4,false);
        getBitWriter().writeSigned(cp1x, q,false);
        getBitWriter().writeSigned(cp1y, q,false);
        getBitWriter().writeSigned(cp2x, q,false);
        getBitWriter().writeSigned(cp2y, q,false);
        // After a curve the pen sits at the anchor, which lies at the sum of both deltas.
        currentX += cp1x + cp2x;
        currentY += cp1y + cp2y;
    }

    public final void writeLineTo(int x, int y) {
        // A zero-length line writes no bits and leaves the pen where it is.
        if (x == 0 && y == 0) {
            return;
        }
        getBitWriter().writeFlag(true,false);
        getBitWriter().writeFlag(true,false);
        int q = BitCounter.requiredBits(new int[]{x,y});
        getBitWriter().writeUnsigned(q-2,4,false);
        // (3,-4) sets the diagonal flag and writes both values. (0,5) clears it, sets the vertical
        // flag and writes only y. (5,0) clears both flags and writes only x.
        boolean isDiagonal = x != 0 && y != 0;
        boolean isVertical = x == 0;
        getBitWriter().writeFlag(isDiagonal, false);
        if (isDiagonal == false) {
            getBitWriter().writeFlag(isVertical, false);
        }
        if (x != 0) {
            getBitWriter().writeSigned(x,q,false);
        }
        if (y != 0) {
            getBitWriter().writeSigned(y, q, false);
        }
        currentX += x;
        currentY += y;
    }

    public final int getCurrentX() {
        return currentX;
    }

    public final int getCurrentY() {
        return currentY;
    }

    /**
     * Pen position that callers read to compute relative deltas.
     */
    private int currentX;
    private int currentY;
}
