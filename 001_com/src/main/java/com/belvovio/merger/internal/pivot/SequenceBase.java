/*
 * Holds the shared state of ranges whose cells take a primary value except at listed positions,
 * which take a secondary one: the positions array, a window [startIndex, endIndex) into it, and a
 * cursor index. Frozen and marked states are kept in flag bits 0x80 and 0x100.
 */
package com.belvovio.merger.internal.pivot;

abstract class SequenceBase extends IndexedCursorBase {
    protected final CellValue primary;
    protected final CellValue secondary;
    protected final int width;
    /**
     * Shared with copies rather than duplicated.
     */
    protected final int[] positions;
    protected int startIndex;
    protected int endIndex;
    /**
     * Index into positions; -1 before any move.
     */
    protected int cursor = -1;

    protected SequenceBase(int rows, int cols, CellValue primary, CellValue secondary, int[] positions, boolean flag) {
        super(rows, cols);
        this.primary = primary;
        this.secondary = secondary;
        this.width = cols;
        this.positions = positions;
    }

    protected SequenceBase(SequenceBase source) {
        super(source.flags);

        this.primary = source.primary;
        this.secondary = source.secondary;
        this.width = source.width;
        this.positions = source.positions;
        this.startIndex = source.startIndex;
        this.endIndex = source.endIndex;
        this.cursor = source.cursor;
    }

    @Override
    public boolean isFrozen() {
        return (flags & 0x80) != 0;
    }

    @Override
    public void setFrozen(boolean flag) {
        // 128 is bit 0x80, the bit isFrozen reads.
        setFlag(128, flag);
    }

    @Override
    public boolean isMarked() {
        return (flags & 0x100) != 0;
    }

    @Override
    public CellValue getDefaultValue() {
        return primary;
    }

    @Override
    public CellValue getFillValue() {
        return primary;
    }

    @Override
    public CellValue getCurrentValue() {
        return secondary;
    }
}
