/*
 * Turns formula operands into CellRange arrays and reads them back out. evaluateArray and
 * evaluateWithoutRecursion change EvalContext flags and area around a toRange call and then set
 * them back. combineArrays pads two operands of different shapes with strip, grid or block rasters
 * before pairing them in a MatrixTile or VectorTile. fillValues and toValueMatrixLimited copy a
 * sparse range into Object arrays, writing the range's default value into the gaps the cursor
 * skips, and findFirstMatch and searchMatch feed values to an Accumulator until it answers with an
 * error or a true BoolValue. createIndexedArea builds a compact tile from the positions holding a
 * given value, and computeIndexMap and computeBoundsMap build a multi-key sort permutation in
 * which each later key only reorders groups left tied by earlier ones.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.shaded.spreadsheet.cells.util.arrays.ArrayFill;
import java.util.HashMap;

/**
 * Has only static methods; being abstract, it cannot be instantiated directly, so callers use it
 * purely through its static calls.
 */
abstract class ArrayRangeHelper {
    // 0x60 masks the type bits of a flag value
    public static boolean isArrayType(int flags) {
        // True only when both type bits are set, since 96 equals 0x60; a flag value with just one
        // of them, such as 0x20 or 0x40, gives false.
        return (flags & 0x60) == 96;
    }

    public static int getTypeBits(int flags) {
        // Keeps only the type bits, so 0x65 gives 0x60 and 0x25 gives 0x20; the result can be
        // passed straight to withTypeBits.
        return flags & 0x60;
    }

    public static int toFlags(int flags) {
        // Returns its argument unchanged; callers wrap a constant in it and then OR in 1, so
        // toFlags(64) | 1 passes 65 to toRange.
        return flags;
    }

    public static int withTypeBits(int flags, int typeBits) {
        // Clears the two type bits with the complement mask 0xFFFFFF9F and then ORs in typeBits,
        // so flags 0x65 with typeBits 0x20 give 0x25. typeBits itself is not masked, so any bit it
        // carries outside 0x60 is also set in the result.
        return flags & 0xFFFFFF9F | typeBits;
    }

    /**
     * Broadcasts a range over a larger result: a dimension of length 1 repeats its only row or
     * column, while an index past a longer dimension gives NOT_AVAILABLE. For a 1x3 range, (4, 2)
     * reads (0, 2) and (4, 5) gives NOT_AVAILABLE; a 1x1 range answers (0, 0) at every position,
     * and a 2x3 range answers NOT_AVAILABLE for row 2.
     */
    public static CellValue getElementOrError(CellRange range, int row, int column) {
        // The row check comes first, and the column check is then repeated inside it so that a
        // position outside both dimensions is folded in both at once.
        if (row >= range.getRowCount()) {
            if (range.getRowCount() != 1) {
                return ErrorValue2.NOT_AVAILABLE;
            }
            if (column >= range.getColumnCount()) {
                if (range.getColumnCount() != 1) {
                    return ErrorValue2.NOT_AVAILABLE;
                }
                return range.getValue(0, 0);
            }
            return range.getValue(0, column);
        }
        if (column >= range.getColumnCount()) {
            if (range.getColumnCount() != 1) {
                return ErrorValue2.NOT_AVAILABLE;
            }
            return range.getValue(row, 0);
        }
        return range.getValue(row, column);
    }

    /**
     * Converts a value to a range with flags 65 while context.arrayMode is true, then runs
     * simplifyArray with arrayMode false and finally puts back the mode saved on entry. When
     * area.b() holds, the area is replaced by CellArea.c(context.row, context.column) for the
     * conversion and then set to CellArea.a, not to the area it had before.
     */
    public static CellRange evaluateArray(CellValue value, EvalContext context) {
        boolean savedArrayMode = context.arrayMode;
        context.arrayMode = true;
        CellRange range;
        if (context.area.b()) {
            context.area = CellArea.c(context.row, context.column);
            range = value.toRange(context, ArrayRangeHelper.toFlags(64) | 1);
            context.area = CellArea.a;
        } else {
            range = value.toRange(context, ArrayRangeHelper.toFlags(64) | 1);
        }
        // simplifyArray must see arrayMode false, so a single value it dereferences is converted
        // outside array mode; the mode saved on entry is restored only after that call.
        context.arrayMode = false;
        range = ArrayRangeHelper.simplifyArray(range, context);
        context.arrayMode = savedArrayMode;
        return range;
    }

    /**
     * A multi-cell range is returned as it is. A one-cell range is kept only when its value has
     * both value type and result type 64; any other single value is dereferenced and converted
     * again, so a one-cell reference comes back as the range of what it points at.
     */
    public static CellRange simplifyArray(CellRange range, EvalContext context) {
        if (!range.isSingleValue()) {
            return range;
        }
        CellValue value = range.getValue(0, 0);
        if (value.getValueType() == 64 && value.getResultType(context) == 64) {
            return range;
        }
        // The one-cell range is released before its replacement is built, so a caller that gets a
        // different range back must stop using the one it passed in.
        range.release(true);
        return value.dereference(context).toRange(context, ArrayRangeHelper.toFlags(64) | 1);
    }

    /**
     * Picks the raster that stretches a linear range to size cells. The column strip is chosen
     * when twice the cell count is below size, or when it is below size plus the span of stored
     * data; the row strip is chosen otherwise. With 3 cells and size 10, 6 < 10 picks the column
     * strip; with 8 cells, size 10 and data at indexes 2..6, 16 < 15 fails and the row strip is
     * used.
     */
    public static CellRange createLeftBoundArea(int typeFlags, int classCode, CellRange range, int size) {
        int doubledCount = range.getCount() << 1;
        if (doubledCount < size) {
            return new ColumnStripRaster(typeFlags, classCode, range, size);
        }
        int lastIndex = range.getLastDataIndex();
        // lastIndex > 0 excludes a range without stored data and one whose data sits only at index
        // 0, so in those cases only the first test decides.
        if (lastIndex > 0 && doubledCount < size + (lastIndex - range.getFirstDataIndex() + 1)) {
            return new ColumnStripRaster(typeFlags, classCode, range, size);
        }
        return new RowStripRaster(typeFlags, classCode, range, size);
    }

    /**
     * Chooses how to widen a range to size columns. A top strip is used when doubling the column
     * count still stays below size, or when rows times the excess of doubled columns over size is
     * smaller than the stored-data span. For 3 rows, 4 columns and size 6 the excess is 8 - 6 = 2,
     * so 3 * 2 = 6 picks the strip if the span is 12 and the grid if it is 5.
     */
    public static CellRange createTopBoundArea(int typeFlags, int classCode, CellRange range, int size) {
        int doubledColumns = range.getColumnCount() << 1;
        if (doubledColumns < size) {
            return new TopStripRaster(typeFlags, classCode, range, size);
        }
        int lastIndex = range.getLastDataIndex();
        if (lastIndex > 0 && range.getRowCount() * (doubledColumns - size) < lastIndex - range.getFirstDataIndex() + 1) {
            return new TopStripRaster(typeFlags, classCode, range, size);
        }
        return new TopGridRaster(typeFlags, classCode, range, size);
    }

    /**
     * Mirrors createTopBoundArea with rows and columns swapped, lengthening a range to size rows.
     * For 5 rows, 2 columns and size 8, 10 < 8 fails and the weight is 2 * (10 - 8) = 4, so a data
     * span above 4 picks the bottom strip and a smaller span the bottom grid.
     */
    public static CellRange createBottomBoundArea(int typeFlags, int classCode, CellRange range, int size) {
        int doubledRows = range.getRowCount() << 1;
        if (doubledRows < size) {
            return new BottomStripRaster(typeFlags, classCode, range, size);
        }
        int lastIndex = range.getLastDataIndex();
        if (lastIndex > 0 && range.getColumnCount() * (doubledRows - size) < lastIndex - range.getFirstDataIndex() + 1) {
            return new BottomStripRaster(typeFlags, classCode, range, size);
        }
        return new BottomGridRaster(typeFlags, classCode, range, size);
    }

    /**
     * Chooses how to expand a range to a rows x columns block. The row-major grid is used when
     * twice the cell count is below the target cell count, or when twice the count minus the
     * stored-data span is below it. A 6-cell range stretched to 3x4 gives 12 < 12 false, but with
     * a span of 6 the difference 12 - 6 = 6 < 12 picks row-major.
     */
    public static CellRange createBlockArea(int typeFlags, int classCode, CellRange range, int rows, int columns) {
        int doubledCount = range.getCount() << 1;
        int cellCount = rows * columns;
        if (doubledCount < cellCount) {
            return new RowMajorGridRaster(typeFlags, classCode, range, rows, columns);
        }
        int lastIndex = range.getLastDataIndex();
        if (lastIndex > 0 && doubledCount - (lastIndex - range.getFirstDataIndex() + 1) < cellCount) {
            return new RowMajorGridRaster(typeFlags, classCode, range, rows, columns);
        }
        return new ColumnMajorGridRaster(typeFlags, classCode, range, rows, columns);
    }

    /**
     * Wraps a range in a ScanCursor over a value cache sized to the bounds reported by the range,
     * or returns a ConstantArray of the range's default value and shape when no bounds are
     * reported. Single rows and single columns use a LinearIndexer with a one-dimensional cache,
     * and any other shape uses a GridIndexer.
     */
    public static CellRange createExpandedArea(CellRange range, EvalContext context) {
        CellArea area = context.area;
        if (range.isSingleRow()) {
            int[] bounds = new int[2];
            if (range.getLinearBounds(context, bounds)) {
                CellValue[] values = new CellValue[bounds[1] - bounds[0] + 1];
                // bounds[0] and bounds[1] are the first and last index, so bounds {2, 5} give 4
                // slots. A column-relative range is offset by context.column - area.StartColumn -
                // bounds[0], for example 7 - 3 - 2 = 2; an absolute range is offset only by
                // -bounds[0].
                return new ScanCursor(range, new LinearIndexer(values, range, null, range.isColumnRelative() ? context.column - area.StartColumn - bounds[0] : -bounds[0], range.getColumnCount(), context.column, false, range.isColumnRelative(), new IndexBuffer(values.length)), context);
            }
            return new ConstantArray(range.getDefaultValue(), range.getTypeFlags(), range.getClassCode(), 1, range.getColumnCount());
        }
        if (range.isSingleColumn()) {
            int[] bounds = new int[2];
            if (range.getLinearBounds(context, bounds)) {
                CellValue[] values = new CellValue[bounds[1] - bounds[0] + 1];
                // Same as the single-row case on the row axis: the offset comes from context.row
                // and area.StartRow, and true is passed where the row case passes false.
                return new ScanCursor(range, new LinearIndexer(values, range, null, range.isRowRelative() ? context.row - area.StartRow - bounds[0] : -bounds[0], range.getRowCount(), context.row, true, range.isRowRelative(), new IndexBuffer(values.length)), context);
            }
            return new ConstantArray(range.getDefaultValue(), range.getTypeFlags(), range.getClassCode(), range.getRowCount(), 1);
        }
        // bounds[0] and bounds[2] delimit rows and bounds[1] and bounds[3] columns: the cache gets
        // bounds[2] - bounds[0] + 1 rows, the width bounds[3] - bounds[1] + 1, and the row and
        // column offsets subtract bounds[0] and bounds[1].
        int[] bounds = new int[4];
        if (range.getAreaBounds(context, bounds)) {
            // Only the outer array of the grid cache is allocated here; its rows start out null.
            CellValue[][] values = new CellValue[bounds[2] - bounds[0] + 1][];
            return new ScanCursor(range, new GridIndexer(values, range, null, bounds[3] - bounds[1] + 1, range.getRowCount(), range.getColumnCount(), range.isRowRelative() ? context.row - area.StartRow - bounds[0] : -bounds[0], range.isColumnRelative() ? context.column - area.StartColumn - bounds[1] : -bounds[1], context.row, context.column, range.isRowRelative(), range.isColumnRelative()), context);
        }
        return new ConstantArray(range.getDefaultValue(), range.getTypeFlags(), range.getClassCode(), range.getRowCount(), range.getColumnCount());
    }

    /**
     * Pairs two operands for an element-wise operation. A first pass adjusts
     * context.expansionFlags, where value 1 goes with row relativity and value 2 with column
     * relativity. The shapes then pick the tile: two vectors along the same axis or two equal
     * blocks give a MatrixTile, a row paired with a column or a vector paired with a block gives a
     * VectorTile. Whenever the sizes differ along an axis, the smaller side is padded and that
     * axis's flag bit is cleared.
     */
    public static CellRange combineArrays(int typeFlags, int classCode, CellRange left, CellRange right, EvalContext context, TileOperator operator) {
        if (context.checkExpansion) {
            switch (context.expansionFlags) {
                case 1: {
                    // When context.area.f() > 1 and the operands differ in row relativity, flag 1
                    // cannot stand and the flags drop to 0.
                    if (context.area.f() > 1 && left.isRowRelative() != right.isRowRelative()) {
                        context.expansionFlags = 0;
                    }
                    break;
                }
                case 2: {
                    if (context.area.g() > 1 && left.isColumnRelative() != right.isColumnRelative()) {
                        context.expansionFlags = 0;
                    }
                    break;
                }
                case 3: {
                    // For flags 3, a difference in row relativity (with f() > 1) keeps only 2 and
                    // a difference in column relativity (with g() > 1) keeps only 1; a difference
                    // in both gives 0.
                    if (context.area.f() > 1 && left.isRowRelative() != right.isRowRelative()) {
                        if (context.area.g() > 1 && left.isColumnRelative() != right.isColumnRelative()) {
                            context.expansionFlags = 0;
                            break;
                        }
                        context.expansionFlags = 2;
                        break;
                    }
                    // Case 3 is the last label, so the assignment below ends the switch; it is
                    // reached only when the row test did not fire, so a column-relativity
                    // difference alone leaves flag 1.
                    if (context.area.g() <= 1 || left.isColumnRelative() == right.isColumnRelative()) break;
                    context.expansionFlags = 1;
                }
            }
        }
        // Left is a single row. Two rows of equal width pair cell by cell; otherwise the shorter
        // row is padded to the longer width, so 1x5 with 1x3 pads the right row to 5.
        if (left.isSingleRow()) {
            int columns = left.getColumnCount();
            if (right.isSingleRow()) {
                if (columns == right.getColumnCount()) {
                    return new MatrixTile(typeFlags, classCode, left, right, operator, context);
                }
                // Masking with 0xFFFFFFFD clears flag 2, since the widths no longer agree once
                // padding is needed.
                context.expansionFlags &= 0xFFFFFFFD;
                if (columns > right.getColumnCount()) {
                    right = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, right, columns);
                } else {
                    left = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, left, right.getColumnCount());
                }
                return new MatrixTile(typeFlags, classCode, left, right, operator, context);
            }
            // A right single column skips padding because a row paired with a column covers every
            // combination, so 1x4 with 3x1 gives a 3x4 tile. A right block whose width differs is
            // widened to the row, or the row is padded to the block's width.
            if (!right.isSingleColumn() && columns != right.getColumnCount()) {
                context.expansionFlags &= 0xFFFFFFFD;
                if (columns > right.getColumnCount()) {
                    right = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, right, columns);
                } else {
                    columns = right.getColumnCount();
                    left = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, left, columns);
                }
                // Only left is resolved; right, when it has just been replaced by a padding
                // raster, is passed as it is.
                return new VectorTile(typeFlags, classCode, left.resolve(context), right, operator, context, right.getRowCount(), columns);
            }
            return new VectorTile(typeFlags, classCode, left.resolve(context), right.resolve(context), operator, context, right.getRowCount(), columns);
        }
        // Mirror of the left-row case with the roles swapped: left is a block or a single column,
        // and the tile height comes from left.
        if (right.isSingleRow()) {
            int columns = right.getColumnCount();
            if (!left.isSingleColumn() && columns != left.getColumnCount()) {
                context.expansionFlags &= 0xFFFFFFFD;
                if (columns > left.getColumnCount()) {
                    left = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, left, columns);
                } else {
                    columns = left.getColumnCount();
                    right = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, right, columns);
                }
                return new VectorTile(typeFlags, classCode, left, right.resolve(context), operator, context, left.getRowCount(), columns);
            }
            return new VectorTile(typeFlags, classCode, left.resolve(context), right.resolve(context), operator, context, left.getRowCount(), columns);
        }
        // Left is a single column and right is not a single row. Two columns pair directly when
        // the heights match; otherwise the shorter column is padded to the taller one and flag 1
        // is cleared.
        if (left.isSingleColumn()) {
            int rows = left.getRowCount();
            if (right.isSingleColumn()) {
                if (rows == right.getRowCount()) {
                    return new MatrixTile(typeFlags, classCode, left, right, operator, context);
                }
                context.expansionFlags &= 0xFFFFFFFE;
                if (rows > right.getRowCount()) {
                    right = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, right, rows);
                } else {
                    left = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, left, right.getRowCount());
                }
                return new MatrixTile(typeFlags, classCode, left, right, operator, context);
            }
            // A single column beside a block of equal height gives a VectorTile of rows x the
            // block's width. Otherwise the shorter side is lengthened: for 5x1 with 3x4, the block
            // is lengthened to 5 rows.
            if (rows == right.getRowCount()) {
                return new VectorTile(typeFlags, classCode, left.resolve(context), right, operator, context, rows, right.getColumnCount());
            }
            context.expansionFlags &= 0xFFFFFFFE;
            if (rows > right.getRowCount()) {
                right = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, right, rows);
            } else {
                rows = right.getRowCount();
                left = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, left, rows);
            }
            return new VectorTile(typeFlags, classCode, left.resolve(context), right, operator, context, rows, right.getColumnCount());
        }
        // Right is resolved before its height is read, so the comparison and the padding use the
        // row count of the resolved range.
        if (right.isSingleColumn()) {
            CellRange resolvedRight = right.resolve(context);
            int rows = resolvedRight.getRowCount();
            if (rows == left.getRowCount()) {
                return new VectorTile(typeFlags, classCode, left, resolvedRight, operator, context, rows, left.getColumnCount());
            }
            context.expansionFlags &= 0xFFFFFFFE;
            if (rows > left.getRowCount()) {
                left = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, left, rows);
            } else {
                rows = left.getRowCount();
                resolvedRight = ArrayRangeHelper.createLeftBoundArea(typeFlags, classCode, resolvedRight, rows);
            }
            return new VectorTile(typeFlags, classCode, left, resolvedRight, operator, context, rows, left.getColumnCount());
        }
        // Both operands are blocks. An equal shape needs no padding; an equal height with unequal
        // widths widens the narrower one with createTopBoundArea and clears flag 2; an equal width
        // with unequal heights lengthens the shorter one with createBottomBoundArea and clears
        // flag 1.
        int rows = left.getRowCount();
        int columns = left.getColumnCount();
        if (rows == right.getRowCount()) {
            if (columns == right.getColumnCount()) {
                return new MatrixTile(typeFlags, classCode, left, right, operator, context);
            }
            context.expansionFlags &= 0xFFFFFFFD;
            if (columns > right.getColumnCount()) {
                right = ArrayRangeHelper.createTopBoundArea(typeFlags, classCode, right, columns);
            } else {
                left = ArrayRangeHelper.createTopBoundArea(typeFlags, classCode, left, right.getColumnCount());
            }
            return new MatrixTile(typeFlags, classCode, left, right, operator, context);
        }
        if (columns == right.getColumnCount()) {
            context.expansionFlags &= 0xFFFFFFFE;
            if (rows > right.getRowCount()) {
                right = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, right, rows);
            } else {
                left = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, left, right.getRowCount());
            }
            return new MatrixTile(typeFlags, classCode, left, right, operator, context);
        }
        // Both dimensions differ, so both flag bits are cleared and each operand is grown to the
        // larger size on each axis. For left 5x2 and right 3x4, left is widened to 4 columns and
        // right lengthened to 5 rows, giving a 5x4 tile.
        context.expansionFlags = 0;
        if (rows > right.getRowCount()) {
            CellRange expandedRight;
            if (columns > right.getColumnCount()) {
                expandedRight = ArrayRangeHelper.createBlockArea(typeFlags, classCode, right, rows, columns);
            } else {
                left = ArrayRangeHelper.createTopBoundArea(typeFlags, classCode, left, right.getColumnCount());
                expandedRight = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, right, rows);
            }
            return new MatrixTile(typeFlags, classCode, left, expandedRight, operator, context);
        }
        // Here left has fewer rows. A left that is also narrower becomes a block of right's full
        // shape; a left that is wider instead has right widened and itself lengthened.
        CellRange expandedLeft;
        if (columns > right.getColumnCount()) {
            // The row count is read before right is reassigned, so left is lengthened to the
            // height of the original right operand.
            int rightRows = right.getRowCount();
            right = ArrayRangeHelper.createTopBoundArea(typeFlags, classCode, right, columns);
            expandedLeft = ArrayRangeHelper.createBottomBoundArea(typeFlags, classCode, left, rightRows);
        } else {
            expandedLeft = ArrayRangeHelper.createBlockArea(typeFlags, classCode, left, right.getRowCount(), right.getColumnCount());
        }
        return new MatrixTile(typeFlags, classCode, expandedLeft, right, operator, context);
    }

    /**
     * Builds a MatrixTile without padding or touching expansionFlags. A block paired with a vector
     * is turned into a linear view of all its cells with slice(0, count, flag), where flag is
     * false when the other operand is a single row and true when it is a single column; two blocks
     * are both sliced with true.
     */
    public static CellRange combineArraysSimple(int typeFlags, int classCode, CellRange left, CellRange right, EvalContext context, TileOperator operator) {
        if (left.isSingleRow()) {
            if (right.isSingleRow()) {
                return new MatrixTile(typeFlags, classCode, left, right, operator, context);
            }
            return new MatrixTile(typeFlags, classCode, left, right.slice(0, right.getCount(), false), operator, context);
        }
        if (left.isSingleColumn()) {
            if (right.isSingleColumn()) {
                return new MatrixTile(typeFlags, classCode, left, right, operator, context);
            }
            return new MatrixTile(typeFlags, classCode, left, right.slice(0, right.getCount(), true), operator, context);
        }
        if (right.isSingleRow()) {
            return new MatrixTile(typeFlags, classCode, left.slice(0, left.getCount(), false), right, operator, context);
        }
        if (right.isSingleColumn()) {
            return new MatrixTile(typeFlags, classCode, left.slice(0, left.getCount(), true), right, operator, context);
        }
        return new MatrixTile(typeFlags, classCode, left.slice(0, left.getCount(), true), right.slice(0, right.getCount(), true), operator, context);
    }

    /**
     * Copies a sparse range into values, walking only the stored cells and filling skipped
     * positions with the range's default. The default is evaluated at most once, and only when a
     * gap is met or the array is not yet full after the loop. With nullAsZero a null default or
     * cell value is stored as 0; otherwise a null default leaves the gap slots untouched. values
     * may be shorter than the range, in which case copying stops once it is full.
     */
    public static void fillValues(CellRange range, Object[] values, EvalContext context, boolean nullAsZero) {
        Object defaultValue;
        boolean first = true;
        int next = 0;
        defaultValue = null;
        // The cursor is rewound first, so any position left by earlier use of the same range does
        // not shorten the walk.
        range.reset();
        while (range.moveNext()) {
            int index = range.getCurrentIndex();
            // next is the first slot not yet written. For a 5-slot array with stored indexes 1 and
            // 3, slot 0 gets the default, slot 1 the value, slot 2 the default, slot 3 the value,
            // and slot 4 is filled after the loop.
            if (next < index) {
                if (first) {
                    first = false;
                    defaultValue = range.getDefaultValue().toObject(context);
                    if (nullAsZero && defaultValue == null) {
                        defaultValue = 0;
                    }
                }
                // A stored index beyond the array means the rest of the array is a gap: it is
                // filled and the method returns without reading that cell.
                if (index >= values.length) {
                    if (defaultValue != null) {
                        ArrayFill.fill(values, next, values.length, defaultValue);
                    }
                    return;
                }
                if (defaultValue != null) {
                    ArrayFill.fill(values, next, index, defaultValue);
                }
                next = index + 1;
            } else {
                // The cursor is at the expected index, so no gap is filled and next only moves on
                // by one; this relies on the cursor giving ascending indexes.
                ++next;
            }
            if (nullAsZero) {
                Object current = range.getCurrent().toObject(context);
                if (current == null) {
                    values[index] = 0;
                } else {
                    values[index] = current;
                }
            } else {
                values[index] = range.getCurrent().toObject(context);
            }
            // Stops as soon as the last slot is written, so stored cells past the array are never
            // evaluated.
            if (next < values.length) continue;
            return;
        }
        // Fills the trailing gap; if no earlier gap existed, the default is evaluated here for the
        // first time.
        if (next < values.length) {
            if (first) {
                defaultValue = range.getDefaultValue().toObject(context);
                if (nullAsZero && defaultValue == null) {
                    defaultValue = 0;
                }
            }
            if (defaultValue != null) {
                ArrayFill.fill(values, next, values.length, defaultValue);
            }
        }
    }

    /**
     * Converts a value to a range with flags 65. On the outermost call it sets evaluatingRange
     * and, when area.b() or area.c() holds, swaps in CellArea.c(row, column) for the conversion,
     * then puts the original area back. A nested call, made while the flag is already set,
     * converts directly and leaves the area alone.
     */
    public static CellRange evaluateWithoutRecursion(CellValue value, EvalContext context) {
        if (context.evaluatingRange) {
            return value.toRange(context, ArrayRangeHelper.toFlags(64) | 1);
        }
        context.evaluatingRange = true;
        CellArea area = context.area;
        if (area.b() || area.c()) {
            context.area = CellArea.c(context.row, context.column);
        }
        CellRange range = value.toRange(context, ArrayRangeHelper.toFlags(64) | 1);
        // Writing false restores the entry state, because this point is only reached when the flag
        // was false on entry.
        context.evaluatingRange = false;
        context.area = area;
        return range;
    }

    public static Object[][] toValueMatrix(CellRange range, EvalContext context, boolean nullAsZero) {
        // Integer.MAX_VALUE for both limits makes every Math.min pick the range's own size, so the
        // whole range is copied.
        return ArrayRangeHelper.toValueMatrixLimited(range, context, nullAsZero, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Copies a range into a row-major Object matrix capped at rowLimit rows and columnLimit
     * columns; a limit of zero or less means no cap. A single row becomes one row array filled by
     * fillValues, a single column becomes one-element row arrays, and any other shape is walked by
     * row and column. Gaps get the default value evaluated once, with null turned into 0 when
     * nullAsZero is set.
     */
    public static Object[][] toValueMatrixLimited(CellRange range, EvalContext context, boolean nullAsZero, int rowLimit, int columnLimit) {
        if (range.isSingleRow()) {
            // The width is the full column count for a limit of zero or less; for 10 columns, a
            // limit of 3 gives 3 and a limit of 0 gives 10.
            Object[] values = new Object[columnLimit <= 0 ? range.getColumnCount() : Math.min(columnLimit, range.getColumnCount())];
            ArrayRangeHelper.fillValues(range, values, context, nullAsZero);
            return new Object[][]{values};
        }
        Object[][] rows = new Object[rowLimit <= 0 ? range.getRowCount() : Math.min(rowLimit, range.getRowCount())][];
        if (!range.isSingleColumn()) {
            Object defaultValue;
            // With a column cap, cells past the cap are not read: once a row is full the cursor
            // jumps to the next row with moveTo.
            boolean limitColumns = false;
            int columnCount = range.getColumnCount();
            int rowIndex = 0;
            if (columnLimit > 0 && columnLimit < columnCount) {
                limitColumns = true;
                columnCount = columnLimit;
            }
            // rowIndex is the first row not yet finished and columnIndex is the next column
            // expected in the open row; columnIndex 0 means no row is open.
            int columnIndex = 0;
            boolean first = true;
            defaultValue = null;
            Object[] defaultRow = null;
            Object[] currentRow = null;
            range.reset();
            // set when moveTo already positioned the range on the next value
            boolean positioned = false;
            while (positioned || range.moveNext()) {
                positioned = false;
                int row = range.getCurrentRow();
                int column = range.getCurrentColumn();
                // The cursor has passed the last row kept, so the remaining stored cells are not
                // read and the tail is finished after the loop.
                if (row >= rows.length) break;
                // The cursor moved to a later row. The open row is finished with defaults and
                // skipped whole rows get defaultRow.
                if (rowIndex < row) {
                    if (first) {
                        first = false;
                        defaultValue = range.getDefaultValue().toObject(context);
                        if (nullAsZero && defaultValue == null) {
                            defaultValue = 0;
                        }
                    }
                    // A row left open when the cursor moved on is completed with defaults from
                    // columnIndex to the width before counting it as done.
                    if (columnIndex > 0) {
                        if (defaultValue != null) {
                            ArrayFill.fill(currentRow, columnIndex, columnCount, defaultValue);
                        }
                        ++rowIndex;
                    }
                    if (rowIndex < row) {
                        if (defaultRow == null) {
                            // Skipped rows all share the single defaultRow array, so every such
                            // row in the result is the same object and a write into one shows in
                            // all of them.
                            defaultRow = new Object[columnCount];
                            if (defaultValue != null) {
                                ArrayFill.fill(defaultRow, 0, columnCount, defaultValue);
                            }
                        }
                        ArrayFill.fill(rows, rowIndex, row, defaultRow);
                        rowIndex = row;
                    }
                    currentRow = new Object[columnCount];
                    rows[row] = currentRow;
                    // The first stored cell of the new row already lies past the column cap, so
                    // the whole row is filled with defaults and the cursor jumps to the start of
                    // the next row; if moveTo fails, the walk ends.
                    if (limitColumns && column >= columnCount) {
                        if (defaultValue != null) {
                            ArrayFill.fill(currentRow, 0, columnCount, defaultValue);
                        }
                        ++rowIndex;
                        columnIndex = 0;
                        if (range.moveTo(rowIndex, 0)) {
                            positioned = true;
                            continue;
                        }
                        break;
                    }
                    // Columns before the first stored cell of the new row are defaults; for a
                    // first cell at column 2, slots 0 and 1 get the default.
                    if (column > 0 && defaultValue != null) {
                        ArrayFill.fill(currentRow, 0, column, defaultValue);
                    }
                    columnIndex = column + 1;
                } else if (columnIndex < column) {
                    if (first) {
                        first = false;
                        defaultValue = range.getDefaultValue().toObject(context);
                        if (nullAsZero && defaultValue == null) {
                            defaultValue = 0;
                        }
                    }
                    if (columnIndex == 0) {
                        currentRow = new Object[columnCount];
                        rows[row] = currentRow;
                    }
                    // Same column-cap jump as for a new row, but the defaults start at columnIndex
                    // because the earlier slots of this row are already written.
                    if (limitColumns && column >= columnCount) {
                        if (defaultValue != null) {
                            ArrayFill.fill(currentRow, columnIndex, columnCount, defaultValue);
                        }
                        ++rowIndex;
                        columnIndex = 0;
                        if (range.moveTo(rowIndex, 0)) {
                            positioned = true;
                            continue;
                        }
                        break;
                    }
                    if (defaultValue != null) {
                        ArrayFill.fill(currentRow, columnIndex, column, defaultValue);
                    }
                    columnIndex = column + 1;
                } else if (column == 0) {
                    currentRow = new Object[columnCount];
                    rows[row] = currentRow;
                    columnIndex = 1;
                } else {
                    ++columnIndex;
                }
                // The cell is written at its own column, which the branches above keep below
                // columnCount.
                if (nullAsZero) {
                    Object current = range.getCurrent().toObject(context);
                    if (current == null) {
                        currentRow[column] = 0;
                    } else {
                        currentRow[column] = current;
                    }
                } else {
                    currentRow[column] = range.getCurrent().toObject(context);
                }
                // When the row is full it is counted as done. Without a column cap the cursor just
                // continues; with a cap the cells past it are skipped by jumping to the next row.
                if (columnIndex < columnCount) continue;
                ++rowIndex;
                columnIndex = 0;
                if (!limitColumns) continue;
                if (range.moveTo(rowIndex, 0)) {
                    positioned = true;
                    continue;
                }
                break;
            }
            // Finishes the tail after the walk: the open row is completed with defaults and every
            // row not yet written gets the shared defaultRow.
            if (rowIndex < rows.length) {
                if (first) {
                    defaultValue = range.getDefaultValue().toObject(context);
                    if (nullAsZero && defaultValue == null) {
                        defaultValue = 0;
                    }
                }
                if (columnIndex > 0) {
                    if (defaultValue != null) {
                        ArrayFill.fill(currentRow, columnIndex, columnCount, defaultValue);
                    }
                    ++rowIndex;
                }
                if (rowIndex < rows.length) {
                    if (defaultRow == null) {
                        defaultRow = new Object[columnCount];
                        if (defaultValue != null) {
                            ArrayFill.fill(defaultRow, 0, columnCount, defaultValue);
                        }
                    }
                    ArrayFill.fill(rows, rowIndex, rows.length, defaultRow);
                }
            }
        } else {
            // A single column walked by linear index, where each result row is a one-element
            // array. Gap rows share one defaultRow array, and with a row cap of 2 on a 5-row
            // column the method returns as soon as row 1 is written.
            int next = 0;
            boolean first = true;
            Object[] defaultRow = null;
            range.reset();
            while (range.moveNext()) {
                int index = range.getCurrentIndex();
                if (next < index) {
                    if (first) {
                        first = false;
                        Object defaultValue = range.getDefaultValue().toObject(context);
                        if (nullAsZero && defaultValue == null) {
                            defaultValue = 0;
                        }
                        defaultRow = new Object[]{defaultValue};
                    }
                    // The stored index lies past the row cap, so the remaining rows are gaps and
                    // the cell itself is not read.
                    if (index >= rows.length) {
                        ArrayFill.fill(rows, next, rows.length, defaultRow);
                        return rows;
                    }
                    ArrayFill.fill(rows, next, index, defaultRow);
                    next = index + 1;
                } else {
                    ++next;
                }
                Object current = range.getCurrent().toObject(context);
                // Each stored cell gets its own one-element array, so only default rows are
                // shared.
                rows[index] = new Object[]{nullAsZero && current == null ? 0 : current};
                if (next == rows.length) {
                    return rows;
                }
            }
            if (next < rows.length) {
                if (first) {
                    Object defaultValue = range.getDefaultValue().toObject(context);
                    if (nullAsZero && defaultValue == null) {
                        defaultValue = 0;
                    }
                    defaultRow = new Object[]{defaultValue};
                }
                ArrayFill.fill(rows, next, rows.length, defaultRow);
            }
        }
        return rows;
    }

    /**
     * Looks for the first value the accumulator decides on, returning that error or true
     * BoolValue, or null when none decides. A single cell and a range without stored data are each
     * handled in one call. When the default can be skipped and the stored data does not cover the
     * whole range, or the range holds one uniform value that can be skipped, only the stored cells
     * are walked; otherwise searchMatch also counts the defaults.
     */
    public static CellValue findFirstMatch(CellRange range, Accumulator accumulator, EvalContext context, boolean option, boolean restart) {
        if (range.isSingleValue()) {
            return accumulator.process(range.getValue(0, 0), context, option);
        }
        if (range.hasDataBounds()) {
            int firstRow = range.getFirstDataRow();
            // A negative first data row means nothing is stored, so the whole range is the default
            // repeated getCount() times.
            if (firstRow < 0) {
                return accumulator.processRepeated(range.getDefaultValue(), context, option, range.getCount());
            }
            // only the stored values are visited when the defaults may be skipped
            if ((firstRow > 0 || range.getFirstDataColumn() > 0 || range.getLastDataRow() < range.getRowCount() - 1 || range.getLastDataColumn() < range.getColumnCount() - 1) && accumulator.canSkip(range.getDefaultValue(), option)) {
                if (restart) {
                    range.reset();
                }
                AbstractInterruptMonitor monitor = context.engine.workbook.interruptMonitor;
                // The monitor is asked once with 3 before the walk and with 150 on each step; a
                // true answer ends the search with INTERRUPTED.
                if (monitor.a(3)) {
                    return ErrorValue2.INTERRUPTED;
                }
                while (range.moveNext()) {
                    if (monitor.a(150)) {
                        return ErrorValue2.INTERRUPTED;
                    }
                    CellValue result = accumulator.process(range.getCurrent(), context, option);
                    // A null result or a false BoolValue means keep going. Any non-error result is
                    // cast to BoolValue, so the accumulator must answer here only with null, an
                    // error or a BoolValue.
                    if (result == null || !result.isError() && !((BoolValue) result).isTrue()) continue;
                    return result;
                }
                return null;
            }
        }
        // Reached when the range has no data bounds or the default cannot be skipped. A uniform
        // value that is not ignorable is evaluated before canSkip is asked about it.
        CellValue uniformValue = range.getUniformValue();
        if (uniformValue != null && !uniformValue.isIgnorable(context, false)) {
            AbstractInterruptMonitor monitor = context.engine.workbook.interruptMonitor;
            if (monitor.a(3)) {
                return ErrorValue2.INTERRUPTED;
            }
            if (accumulator.canSkip(uniformValue.evaluate(context), option)) {
                if (restart) {
                    range.reset();
                }
                while (range.moveNext()) {
                    if (monitor.a(150)) {
                        return ErrorValue2.INTERRUPTED;
                    }
                    CellValue result = accumulator.process(range.getCurrent(), context, option);
                    if (result == null || !result.isError() && !((BoolValue) result).isTrue()) continue;
                    return result;
                }
                return null;
            }
        }
        // countDefaults true makes searchMatch hand every skipped default position to the
        // accumulator as well.
        return ArrayRangeHelper.searchMatch(range, accumulator, context, option, restart, true);
    }

    /**
     * Walks stored cells in order and gives each to accumulator.process. With countDefaults, the
     * positions skipped between stored cells, and those after the last one, go to processRepeated
     * with their count. With restart false the walk continues from the cursor's current position,
     * and the expected position starts just after it. Returns the first error or true BoolValue,
     * or null.
     */
    public static CellValue searchMatch(CellRange range, Accumulator accumulator, EvalContext context, boolean option, boolean restart, boolean countDefaults) {
        AbstractInterruptMonitor monitor = context.engine.workbook.interruptMonitor;
        if (monitor.a(3)) {
            return ErrorValue2.INTERRUPTED;
        }
        if (!range.isSingleRow() && !range.isSingleColumn()) {
            int columns = range.getColumnCount();
            int row = 0;
            int column = 0;
            if (restart) {
                range.reset();
            } else if (countDefaults) {
                // Continuing after (1, 3) in a 4-column range sets the expected position to (2,
                // 0), since column 4 wraps to the next row.
                column = range.getCurrentColumn() + 1;
                if (column == columns) {
                    row = range.getCurrentRow() + 1;
                    column = 0;
                } else {
                    row = range.getCurrentRow();
                }
            }
            while (range.moveNext()) {
                if (monitor.a(150)) {
                    return ErrorValue2.INTERRUPTED;
                }
                if (countDefaults) {
                    int currentRow = range.getCurrentRow();
                    int currentColumn = range.getCurrentColumn();
                    // The skipped count is row difference times width plus column difference. With
                    // 4 columns, expected (0, 2) and current (1, 1), it is 1 * 4 + (1 - 2) = 3
                    // cells: (0, 2), (0, 3) and (1, 0).
                    if (currentRow != row || currentColumn != column) {
                        // defaults skipped between the expected and the current position
                        CellValue result = accumulator.processRepeated(range.getDefaultValue(), context, option, (currentRow - row) * columns + (currentColumn - column));
                        // A null answer keeps the counting, with the expected position moved past
                        // the current cell. A non-null answer that does not end the search turns
                        // counting off for the rest of the walk, trailing defaults included.
                        if (result == null) {
                            if ((column = currentColumn + 1) == columns) {
                                row = currentRow + 1;
                                column = 0;
                            } else {
                                row = currentRow;
                            }
                        } else {
                            if (result.isError() || ((BoolValue) result).isTrue()) {
                                return result;
                            }
                            countDefaults = false;
                        }
                    } else if (++column == columns) {
                        ++row;
                        column = 0;
                    }
                }
                CellValue result = accumulator.process(range.getCurrent(), context, option);
                if (result == null || !result.isError() && !((BoolValue) result).isTrue()) continue;
                return result;
            }
            // Counts the trailing defaults from the expected position to the end. For 3 rows, 4
            // columns and expected (2, 1), that is (3 - 2) * 4 - 1 = 3 cells.
            if (countDefaults) {
                int rows = range.getRowCount();
                if (row != rows) {
                    return accumulator.processRepeated(range.getDefaultValue(), context, option, (rows - row) * columns - column);
                }
            }
        } else {
            // A single row or column uses one linear index: next is the expected index and index -
            // next is the number of skipped defaults.
            int next = 0;
            if (restart) {
                range.reset();
            } else if (countDefaults) {
                next = range.getCurrentIndex() + 1;
            }
            while (range.moveNext()) {
                if (monitor.a(150)) {
                    return ErrorValue2.INTERRUPTED;
                }
                if (countDefaults) {
                    int index = range.getCurrentIndex();
                    if (index > next) {
                        CellValue result = accumulator.processRepeated(range.getDefaultValue(), context, option, index - next);
                        if (result == null) {
                            next = index + 1;
                        } else {
                            if (result.isError() || ((BoolValue) result).isTrue()) {
                                return result;
                            }
                            countDefaults = false;
                        }
                    } else {
                        ++next;
                    }
                }
                CellValue result = accumulator.process(range.getCurrent(), context, option);
                if (result == null || !result.isError() && !((BoolValue) result).isTrue()) continue;
                return result;
            }
            if (countDefaults) {
                int count = range.getCount();
                // Every index from next up to getCount() had no stored cell, so those positions go
                // to the accumulator as one run of defaults.
                if (next < count) {
                    return accumulator.processRepeated(range.getDefaultValue(), context, option, count - next);
                }
            }
        }
        return null;
    }

    /**
     * Builds a size-long vector, vertical or horizontal, holding matchValue at each i in [from,
     * to) where values[i] is matchValue and otherValue elsewhere, shifted by base. A span of one
     * gives a PairRunTile at from - base without checking values[from], and expectedMatches 0
     * gives a ConstantArray of otherValue. Otherwise the matches are gathered as runs and turned
     * into a RangedPageCursor when runs are long, or into a list of single indexes.
     */
    static CellRange createIndexedArea(int typeFlags, int classCode, CellValue[] values, CellValue matchValue, CellValue otherValue, int expectedMatches, int from, int to, int base, int size, boolean vertical, int anchor, boolean anchored) {
        int span = to - from;
        if (span == 1) {
            if (vertical) {
                return new PairRunTile(typeFlags, classCode, matchValue, otherValue, size, 1, from - base, 0, anchor, 0, anchored, false, false);
            }
            return new PairRunTile(typeFlags, classCode, matchValue, otherValue, 1, size, 0, from - base, 0, anchor, false, anchored, false);
        }
        if (expectedMatches == 0) {
            if (vertical) {
                return new ConstantArray(otherValue, typeFlags, classCode, size, 1);
            }
            return new ConstantArray(otherValue, typeFlags, classCode, 1, size);
        }
        if (expectedMatches == 1) {
            for (int i = from; i < to; ++i) {
                // The test uses !=, so it compares references: only the matchValue object itself
                // counts, never another object equal to it.
                if (values[i] != matchValue) continue;
                if (vertical) {
                    return new PairRunTile(typeFlags, classCode, matchValue, otherValue, size, 1, i - base, 0, anchor, 0, anchored, false, false);
                }
                return new PairRunTile(typeFlags, classCode, matchValue, otherValue, 1, size, 0, i - base, 0, anchor, false, anchored, false);
            }
        }
        // At most span / 4 runs are reserved, capped by expectedMatches when that is not negative;
        // a span of 20 reserves 5, or 3 when expectedMatches is 3. A span under 4 reserves none,
        // so the first match goes straight to the index list.
        int[] runStarts = new int[expectedMatches < 0 ? span >> 2 : Math.min(expectedMatches, span >> 2)];
        int[] runEnds = new int[runStarts.length];
        int matchCount = 0;
        int runCount = 0;
        boolean inRun = false;
        while (from < to) {
            if (values[from] == matchValue) {
                ++matchCount;
                if (!inRun) {
                    // The run that does not fit leaves from on its first match with inRun still
                    // false, which sends control to the index-list branch below.
                    if (runCount == runStarts.length) break;
                    inRun = true;
                    runStarts[runCount] = from;
                }
            } else if (inRun) {
                inRun = false;
                runEnds[runCount++] = from;
            }
            ++from;
        }
        // A run still open at the end is closed at to, which is only possible when the scan was
        // not cut short.
        if (inRun) {
            runEnds[runCount] = to;
            ++runCount;
        } else if (from < to) {
            // more runs than were reserved: list every matching index instead
            int[] indexes = new int[expectedMatches < 0 ? matchCount + (to - from) : expectedMatches];
            int count = 0;
            // Every reserved run slot is filled here, because the scan breaks only when runCount
            // equals the array length.
            for (int i = 0; i < runStarts.length; ++i) {
                int index = runStarts[i];
                indexes[count++] = index++;
                int runEnd = runEnds[i];
                if (index < runEnd) {
                    do {
                        indexes[count++] = index++;
                    } while (index != runEnd);
                }
            }
            // from still points at the match that broke the scan, so it is stored first before the
            // remaining cells are scanned.
            indexes[count++] = from;
            if (++from < to) {
                do {
                    if (values[from] != matchValue) continue;
                    indexes[count++] = from;
                } while (++from != to);
            }
            // The list is cut to its used length; when expectedMatches is negative it was sized as
            // matchCount + (to - from), which counts the breaking match twice.
            if (count < indexes.length) {
                int[] trimmed = new int[count];
                System.arraycopy(indexes, 0, trimmed, 0, count);
                indexes = trimmed;
            }
            return new IndexedRunTile(typeFlags, classCode, otherValue, matchValue, indexes, base, size, vertical, anchor, anchored, false);
        }
        // Runs average more than four matches, so run bounds are kept: 12 matches in 2 runs (12 >
        // 8) keep runs, while 5 matches in 2 runs become single indexes. The anchor is passed only
        // when anchored, otherwise -1.
        if (matchCount > (runCount << 2)) {
            if (runCount < runStarts.length) {
                int[] trimmedStarts = new int[runCount];
                System.arraycopy(runStarts, 0, trimmedStarts, 0, runCount);
                runStarts = trimmedStarts;
                int[] trimmedEnds = new int[runCount];
                System.arraycopy(runEnds, 0, trimmedEnds, 0, runCount);
                runEnds = trimmedEnds;
            }
            return new RangedPageCursor(typeFlags, classCode, otherValue, matchValue, runStarts, runEnds, base, size, vertical, anchored ? anchor : -1, false);
        }
        if (matchCount == 0) {
            if (vertical) {
                return new ConstantArray(otherValue, typeFlags, classCode, size, 1);
            }
            return new ConstantArray(otherValue, typeFlags, classCode, 1, size);
        }
        if (matchCount == 1) {
            if (vertical) {
                return new PairRunTile(typeFlags, classCode, matchValue, otherValue, size, 1, runStarts[0] - base, 0, anchor, 0, anchored, false, false);
            }
            return new PairRunTile(typeFlags, classCode, matchValue, otherValue, 1, size, 0, runStarts[0] - base, 0, anchor, false, anchored, false);
        }
        // Expands the runs into single indexes; runs [3, 6) and [9, 10) give 3, 4, 5, 9.
        int[] indexes = new int[matchCount];
        int count = 0;
        for (int i = 0; i < runCount; ++i) {
            int index = runStarts[i];
            indexes[count++] = index;
            int runEnd = runEnds[i];
            if (++index >= runEnd) continue;
            do {
                indexes[count++] = index++;
            } while (index != runEnd);
        }
        return new IndexedRunTile(typeFlags, classCode, otherValue, matchValue, indexes, base, size, vertical, anchor, anchored, false);
    }

    /**
     * Builds a sort permutation over several keys, each given as an area or a range. Fewer than
     * 128 cells go to computeBoundsMap after areas are turned into ranges. Larger inputs are
     * sorted key by key: order holds the positions, segments lists (start, length) slices still
     * tied, and each key reorders only those slices and reports the ties it leaves. Returns null
     * when the final order is the identity.
     */
    public static int[] computeIndexMap(AreaReference[] areas, CellRange[] ranges, EvalContext context, IntBitSet keyFlags, boolean compareFlag, boolean orderFlag) {
        // The cell count comes from the first area when areas has one, else from the first range;
        // all keys are taken to have this count.
        int count = areas != null && areas[0] != null ? areas[0].getArea().getCellCount() : ranges[0].getCount();
        if (count < 128) {
            if (areas != null) {
                if (ranges == null) {
                    ranges = new CellRange[areas.length];
                }
                for (int i = 0; i < areas.length; ++i) {
                    if (ranges[i] != null) continue;
                    // Areas are converted with flags 64 only, without the 1 bit the other
                    // conversions here add; ranges already given are kept.
                    ranges[i] = new NamePtgWrapper(32, areas[i]).toRange(context, ArrayRangeHelper.toFlags(64));
                }
            }
            return ArrayRangeHelper.computeBoundsMap(ranges, context, keyFlags, compareFlag, orderFlag, null);
        }
        // The options bits are 2 always, 1 when orderFlag is false and 8 when compareFlag is
        // false, so both flags false give 11.
        int options = 2;
        if (!orderFlag) {
            options |= 1;
        }
        if (!compareFlag) {
            options |= 8;
        }
        // order starts as all zeros; the first key always sorts the single whole segment, which
        // fills order before any slice of it is read.
        int[] order = new int[count];
        // (start, length) pairs of the positions the next key still has to order
        int[] segments = new int[]{0, count};
        int keyCount = areas != null ? areas.length : ranges.length;
        AbstractInterruptMonitor monitor = context.engine.workbook.getInterruptMonitor();
        monitor.b();
        // Keys are processed until they run out, the monitor answers true to 100, or a key leaves
        // no ties.
        for (int key = 0; key < keyCount && !monitor.a(100); ++key) {
            FieldItemRange tiedSegments = new FieldItemRange(16);
            boolean keyFlag = keyFlags != null && keyFlags.get(key);
            AreaReference area = null;
            // linear marks a key read from an area that is a single row or column; such a key can
            // be narrowed to a sub-area instead of a cursor.
            boolean linear = false;
            CellRange keyRange;
            if (ranges == null) {
                keyRange = null;
                area = areas[key];
                if (area.isSingleRow() || area.isSingleColumn()) {
                    linear = true;
                }
            } else {
                keyRange = ranges[key];
                if (keyRange == null) {
                    area = areas[key];
                    if (area.isSingleRow() || area.isSingleColumn()) {
                        linear = true;
                    }
                }
            }
            for (int segment = 0; segment < segments.length; segment += 2) {
                int start = segments[segment];
                int length = segments[segment + 1];
                // last is the position held at the end of the segment, used with order[start] to
                // detect a contiguous run of positions.
                int last = order[start + length - 1];
                CellRange segmentRange;
                if (!linear && keyRange != null) {
                    if (start == 0 && length == order.length) {
                        segmentRange = keyRange;
                    } else if (order[start] + length - 1 == last) {
                        segmentRange = keyRange.slice(order[start], length, true);
                    } else {
                        segmentRange = new ArrayCursor(64, 11, keyRange, order, start, length, 0, false, true);
                    }
                } else {
                    AreaReference segmentArea;
                    // A linear key is narrowed to the positions from order[start] to last. For a
                    // column starting at row 10, order[start] 40 and last 59 give rows 50 to 69.
                    if (linear && (start != 0 || length != order.length)) {
                        if (area.isSingleColumn()) {
                            segmentArea = area.subArea(area.getFirstRow() + order[start], area.getFirstColumn(), area.getFirstRow() + last, area.getLastColumn());
                        } else {
                            segmentArea = area.subArea(area.getFirstRow(), area.getFirstColumn() + order[start], area.getLastRow(), area.getFirstColumn() + last);
                        }
                    } else {
                        segmentArea = area;
                    }
                    // Segments longer than 64 are sorted by CellRangeResult.sortArea or
                    // CellIndexData; shorter ones use the ValueCollector below.
                    if (length > 64) {
                        // The whole range is sorted straight into order, and its ties become the
                        // next segments; the break is safe because the whole range is the only
                        // segment.
                        if (start == 0 && length == order.length) {
                            int[] ties = CellRangeResult.sortArea(context, segmentArea, order, options, keyFlag);
                            if (ties != null) {
                                tiedSegments = new FieldItemRange(ties, ties.length);
                            }
                            break;
                        }
                        // A contiguous linear segment is sorted locally and mapped back through
                        // order: local result {2, 0, 1} over order slots {7, 8, 9} gives {9, 7,
                        // 8}. Ties are shifted by start, and an unchanged result skips the copy.
                        if (order[start] + length - 1 == last) {
                            if (linear) {
                                int[] segmentOrder = new int[length];
                                int[] ties = CellRangeResult.sortArea(context, segmentArea, segmentOrder, options, keyFlag);
                                boolean unchanged = true;
                                for (int k = length - 1; k > -1; --k) {
                                    if (unchanged && segmentOrder[k] != k) {
                                        unchanged = false;
                                    }
                                    segmentOrder[k] = order[start + segmentOrder[k]];
                                }
                                if (!unchanged) {
                                    System.arraycopy(segmentOrder, 0, order, start, length);
                                }
                                if (ties != null) {
                                    for (int k = 0; k < ties.length; k += 2) {
                                        tiedSegments.add(ties[k] + start);
                                        tiedSegments.add(ties[k + 1]);
                                    }
                                }
                                continue;
                            }
                            segmentRange = ReferenceResolver.createRange(context, segmentArea, false).sliceAs(order[start], length, true, 64, 11);
                        } else {
                            // For a linear key the offset -order[start] lines the cursor up with
                            // the sub-area, which begins at position order[start].
                            segmentRange = new ArrayCursor(64, 11, ReferenceResolver.createRange(context, segmentArea, false), order, start, length, linear ? -order[start] : 0, false, area.isSingleColumn());
                        }
                    } else {
                        // A short segment of a linear contiguous key needs no slice because its
                        // sub-area already covers exactly the segment.
                        segmentRange = ReferenceResolver.createRange(context, segmentArea, false);
                        if (start != 0 || length != order.length) {
                            if (order[start] + length - 1 != last) {
                                segmentRange = new ArrayCursor(64, 11, segmentRange, order, start, length, linear ? -order[start] : 0, false, segmentRange.isSingleColumn());
                            } else if (!linear) {
                                segmentRange = segmentRange.slice(order[start], length, segmentRange.isSingleColumn());
                            }
                        }
                    }
                }
                if (length <= 64) {
                    // A key with no stored data gives every cell the same default, so the whole
                    // segment stays tied for the next key.
                    if (segmentRange.getLastDataIndex() < 0) {
                        tiedSegments.add(start);
                        tiedSegments.add(length);
                    } else {
                        IndexMark[] marks = new IndexMark[length];
                        for (int k = 0; k < marks.length; ++k) {
                            // Each mark starts with the position now in that slot, so the
                            // collector reorders positions rather than slot numbers.
                            marks[k] = new IndexMark(order[k + start]);
                        }
                        ValueCollector collector = new ValueCollector(marks, keyFlag, context, true, orderFlag, (HashMap) null);
                        boolean hasTies = false;
                        CellValue defaultValue = null;
                        segmentRange.reset();
                        int next = 0;
                        // Gaps in the segment are handed to the collector as one run of the
                        // default, evaluated at most once per segment.
                        while (segmentRange.moveNext() && !monitor.a(100)) {
                            int index = segmentRange.getCurrentIndex();
                            if (next < index) {
                                if (defaultValue == null) {
                                    defaultValue = segmentRange.getDefaultValue().evaluate(context);
                                }
                                if (collector.collect(defaultValue, next, index - next, 0)) {
                                    hasTies = true;
                                }
                                next = index + 1;
                            } else {
                                ++next;
                            }
                            if (collector.collect(segmentRange.getCurrent().evaluate(context), index, 1, 0)) {
                                hasTies = true;
                            }
                        }
                        if (next < marks.length) {
                            if (defaultValue == null) {
                                defaultValue = segmentRange.getDefaultValue().evaluate(context);
                            }
                            if (collector.collect(defaultValue, next, marks.length - next, 0)) {
                                hasTies = true;
                            }
                        }
                        // The segment view is released once collected; the sorted result lives in
                        // marks.
                        segmentRange.release(true);
                        // With no ties the new order is copied back as is. Otherwise consecutive
                        // marks sharing a group form tied runs, and each run longer than one is
                        // recorded: groups A, A, B, C, C, C at start 10 record (10, 2) and (13,
                        // 3).
                        if (!hasTies) {
                            for (int k = 0; k < marks.length; ++k) {
                                order[start + k] = marks[k].index;
                            }
                        } else {
                            int groupStart = 0;
                            order[start] = marks[0].index;
                            int group = marks[0].getGroup();
                            for (int k = 1; k < marks.length; ++k) {
                                order[start + k] = marks[k].index;
                                if (marks[k].getGroup() == group) continue;
                                group = marks[k].getGroup();
                                if (k - groupStart > 1) {
                                    tiedSegments.add(start + groupStart);
                                    tiedSegments.add(k - groupStart);
                                }
                                groupStart = k;
                            }
                            if (marks.length - groupStart > 1) {
                                tiedSegments.add(start + groupStart);
                                tiedSegments.add(marks.length - groupStart);
                            }
                        }
                    }
                    continue;
                }
                // A long partial segment is ordered into a local array through CellIndexData and
                // mapped back into order the same way as the sortArea case.
                if (start != 0 || length != order.length) {
                    int[] segmentOrder = new int[length];
                    int[] ties = CellIndexData.collectRange(segmentRange, context, 0, 0, CellArea.createCellArea(0, 0, segmentRange.getRowCount() - 1, segmentRange.getColumnCount() - 1), !orderFlag, !compareFlag).computeOrder(context, 0, 0, segmentRange.getRowCount(), segmentRange.getColumnCount(), segmentOrder, keyFlag);
                    segmentRange.release(true);
                    boolean unchanged = true;
                    for (int k = length - 1; k > -1; --k) {
                        if (unchanged && segmentOrder[k] != k) {
                            unchanged = false;
                        }
                        segmentOrder[k] = order[start + segmentOrder[k]];
                    }
                    if (!unchanged) {
                        System.arraycopy(segmentOrder, 0, order, start, length);
                    }
                    if (ties != null) {
                        for (int k = 0; k < ties.length; k += 2) {
                            tiedSegments.add(ties[k] + start);
                            tiedSegments.add(ties[k + 1]);
                        }
                    }
                    continue;
                }
                // The whole range is ordered directly into order; its ties replace tiedSegments
                // and the segment loop ends.
                int[] ties = CellIndexData.collectRange(segmentRange, context, 0, 0, CellArea.createCellArea(0, 0, segmentRange.getRowCount() - 1, segmentRange.getColumnCount() - 1), !orderFlag, !compareFlag).computeOrder(context, 0, 0, segmentRange.getRowCount(), segmentRange.getColumnCount(), order, keyFlag);
                if (ties != null) {
                    tiedSegments = new FieldItemRange(ties, ties.length);
                }
                break;
            }
            // No ties are left, so later keys cannot change the order.
            if (tiedSegments.size() < 1) {
                break;
            }
            segments = tiedSegments.toArray(false);
        }
        // A null result means order is the identity and nothing needs to move.
        for (int i = order.length - 1; i > -1; --i) {
            if (order[i] == i) continue;
            return order;
        }
        return null;
    }

    /**
     * Sorts positions by a list of key ranges, returning a full permutation or null when nothing
     * moves. Only the window [first, end) covered by stored data is sorted; positions outside it
     * keep the empty default. The first key with data, or a non-empty default, fills marks through
     * a ValueCollector, and each later key only reorders groups still tied, growing the window
     * when its own data reaches further.
     */
    public static int[] computeBoundsMap(CellRange[] ranges, EvalContext context, IntBitSet keyFlags, boolean compareFlag, boolean orderFlag, HashMap[] maps) {
        CellRange range = ranges[0];
        int first = range.getFirstDataIndex();
        // A single key with no stored data has nothing to sort.
        if (first < 0 && ranges.length < 2) {
            return null;
        }
        int end = range.getLastDataIndex() + 1;
        CellValue defaultValue = null;
        int keyIndex = 0;
        // A non-empty default must be sorted like any value, so the window becomes the whole
        // range.
        if (first > 0 || end < range.getCount()) {
            defaultValue = range.getDefaultValue().evaluate(context);
            if (!defaultValue.isEmpty()) {
                first = 0;
                end = range.getCount();
            } else if (ranges.length > 1) {
                for (int i = 1; i < ranges.length; ++i) {
                    int bound;
                    CellRange other = ranges[i];
                    if (!other.getDefaultValue().evaluate(context).isEmpty()) {
                        first = 0;
                        end = other.getCount();
                        break;
                    }
                    // The first key has no data, so this key becomes the one collected first and
                    // its data block sets the window.
                    if (first < 0) {
                        if ((first = other.getFirstDataIndex()) < 0) continue;
                        keyIndex = i;
                        end = other.getLastDataIndex() + 1;
                    } else {
                        if (first > 0 && (bound = other.getFirstDataIndex()) > -1 && bound < first) {
                            first = bound;
                        }
                        if (end < other.getCount() && (bound = other.getLastDataIndex() + 1) > end) {
                            end = bound;
                        }
                    }
                    // Scanning stops once the window already covers every position.
                    if (first != 0 || end != other.getCount()) continue;
                    break;
                }
                range = ranges[keyIndex];
            }
        }
        if (first < 0) {
            return null;
        }
        // Marks hold the window's positions in order; first 3 and end 7 give marks for 3, 4, 5 and
        // 6.
        IndexMark[] marks = new IndexMark[end - first];
        for (int i = 0; i < marks.length; ++i) {
            marks[i] = new IndexMark(i + first);
        }
        ValueCollector collector = new ValueCollector(marks, keyFlags == null ? false : keyFlags.get(keyIndex), context, compareFlag, orderFlag, maps == null ? (HashMap) null : maps[keyIndex]);
        boolean hasTies = false;
        range.reset();
        int next = first;
        while (range.moveNext()) {
            int index = range.getCurrentIndex();
            if (next < index) {
                if (defaultValue == null) {
                    defaultValue = range.getDefaultValue().evaluate(context);
                }
                // The collector takes slots relative to first, so position 5 in a window starting
                // at 3 is slot 2.
                if (collector.collect(defaultValue, next - first, index - next, 0)) {
                    hasTies = true;
                }
                next = index + 1;
            } else {
                ++next;
            }
            if (!collector.collect(range.getCurrent().evaluate(context), index - first, 1, 0)) continue;
            hasTies = true;
        }
        if (next - first < marks.length) {
            if (defaultValue == null) {
                defaultValue = range.getDefaultValue().evaluate(context);
            }
            // The trailing count marks.length - next + first is the number of window slots after
            // the last stored cell.
            if (collector.collect(defaultValue, next - first, marks.length - next + first, 0)) {
                hasTies = true;
            }
        }
        // The ties left by the first key are broken by each later key in turn, until one leaves no
        // ties.
        if (hasTies) {
            // later keys only break the ties left by the previous ones
            for (int key = keyIndex + 1; key < ranges.length; ++key) {
                int keyFirst = (range = ranges[key]).getFirstDataIndex();
                // A key with no stored data has the same value at every position, so it cannot
                // break any tie.
                if (keyFirst < 0) continue;
                boolean resized = false;
                if (first > 0 || end < range.getCount()) {
                    int keyEnd = range.getLastDataIndex() + 1;
                    // This key's data starts before the window. The positions keyFirst to first -
                    // 1 are inserted just before the blank marks at the end of the sorted marks,
                    // in the group of the first blank mark, or of the last mark when none is
                    // blank.
                    if (keyFirst < first) {
                        IndexMark[] grown = new IndexMark[Math.max(keyEnd, end) - keyFirst];
                        int split = marks.length - 1;
                        // split ends up as the index of the first mark in the trailing run of
                        // blank marks, or the mark count when the last mark is not blank.
                        if (marks[split].isBlank()) {
                            --split;
                            while (split > -1 && marks[split].isBlank()) --split;
                        }
                        if (++split > 0) {
                            System.arraycopy(marks, 0, grown, 0, split);
                        }
                        IndexMark mark;
                        if (split < marks.length) {
                            mark = new IndexMark(keyFirst, marks[split].getGroup());
                        } else {
                            mark = new IndexMark(keyFirst);
                            mark.setGroup(marks[marks.length - 1].getGroup());
                        }
                        grown[split] = mark;
                        if (keyFirst + 1 < first) {
                            int group = mark.getGroup();
                            for (int k = keyFirst + 1; k < first; ++k) {
                                grown[split + k - keyFirst] = new IndexMark(k, group);
                            }
                        }
                        if (split < marks.length) {
                            // The blank tail moves right by first - keyFirst to make room for the
                            // inserted positions.
                            System.arraycopy(marks, split, grown, split + first - keyFirst, marks.length - split);
                        }
                        // Positions past the old end are appended at the very end with the same
                        // group, at slots marks.length + shift onwards.
                        if (keyEnd > end) {
                            int shift = first - keyFirst;
                            int group = mark.getGroup();
                            for (int k = end; k < keyEnd; ++k) {
                                grown[marks.length + shift + k - end] = new IndexMark(k, group);
                            }
                            end = keyEnd;
                        }
                        marks = grown;
                        first = keyFirst;
                        resized = true;
                    } else if (keyEnd > end) {
                        IndexMark[] grown = new IndexMark[keyEnd - first];
                        System.arraycopy(marks, 0, grown, 0, marks.length);
                        IndexMark mark;
                        if (marks[marks.length - 1].isBlank()) {
                            mark = new IndexMark(end, marks[marks.length - 1].getGroup());
                        } else {
                            mark = new IndexMark(end);
                            mark.setGroup(marks[marks.length - 1].getGroup());
                        }
                        grown[marks.length] = mark;
                        if (end + 1 < keyEnd) {
                            int group = mark.getGroup();
                            for (int k = end + 1; k < keyEnd; ++k) {
                                grown[marks.length + k - end] = new IndexMark(k, group);
                            }
                        }
                        marks = grown;
                        end = keyEnd;
                        resized = true;
                    }
                }
                // A new collector is needed when marks was replaced, when maps gives a map per
                // key, or when this key's flag differs from the current collector's; otherwise the
                // current one is reused.
                if (resized) {
                    collector = new ValueCollector(marks, keyFlags == null ? false : keyFlags.get(key), context, compareFlag, orderFlag, maps == null ? null : maps[key]);
                } else if (maps != null) {
                    collector = new ValueCollector(marks, keyFlags == null ? false : keyFlags.get(key), context, compareFlag, orderFlag, maps[key]);
                } else if (keyFlags != null && keyFlags.get(key) != collector.getKeyFlag()) {
                    collector = new ValueCollector(marks, keyFlags.get(key), context, compareFlag, orderFlag, null);
                }
                // Marks are walked by group. In a group of two or more, each member is collected
                // under this key with groupStart as its base, so only tied groups are reordered,
                // and a single mark only has its blank state checked.
                boolean stillTied = false;
                int groupStart = 0;
                int group = marks[0].getGroup();
                boolean single = true;
                for (int k = 1; k < marks.length; ++k) {
                    if (marks[k].getGroup() != group) {
                        if (single) {
                            IndexMark mark = marks[groupStart];
                            if (groupStart > 0) {
                                int markGroup = mark.getGroup();
                                if (markGroup == marks[groupStart - 1].getGroup()) {
                                    mark.setGroup(markGroup);
                                }
                            }
                            // A blank mark whose value under this key is not empty loses its blank
                            // flag.
                            if (mark.isBlank() && !range.getValueAt(mark.index).evaluate(context).isEmpty()) {
                                mark.clearBlank();
                            }
                        } else {
                            single = true;
                        }
                        groupStart = k;
                        group = marks[k].getGroup();
                        continue;
                    }
                    // The first member of a group is collected only when a second member shows the
                    // group is tied.
                    if (single) {
                        collector.collect(range.getValueAt(marks[groupStart].index).evaluate(context), groupStart, 1, groupStart);
                        single = false;
                    }
                    if (!collector.collect(range.getValueAt(marks[k].index).evaluate(context), k, 1, groupStart)) continue;
                    stillTied = true;
                }
                if (single) {
                    IndexMark mark = marks[groupStart];
                    if (groupStart > 0) {
                        int markGroup = mark.getGroup();
                        if (markGroup == marks[groupStart - 1].getGroup()) {
                            mark.setGroup(markGroup);
                        }
                    }
                    if (mark.isBlank() && !range.getValueAt(mark.index).evaluate(context).isEmpty()) {
                        mark.clearBlank();
                    }
                }
                // Later keys are needed only while this key still leaves ties.
                if (stillTied) continue;
                break;
            }
        }
        // count is read from the range used last, which is the last key looked at when ties were
        // broken.
        int count = range.getCount();
        // The window starts after position 0. The leading positions 0 to first - 1 are placed just
        // before the first blank mark, and positions after the window keep their place. With first
        // 2, count 6 and marks sorted 4, 2, 3 with 3 blank, the result is 4, 2, 0, 1, 3, 5.
        if (first > 0) {
            int[] order = new int[count];
            boolean defaultsPlaced = false;
            for (int k = 0; k < marks.length; ++k) {
                if (defaultsPlaced) {
                    order[k + first] = marks[k].index;
                    continue;
                }
                if (!marks[k].isBlank()) {
                    order[k] = marks[k].index;
                    continue;
                }
                defaultsPlaced = true;
                for (int m = 0; m < first; ++m) {
                    order[k + m] = m;
                }
                order[k + first] = marks[k].index;
            }
            // No mark is blank, so the leading positions follow all sorted marks.
            if (!defaultsPlaced) {
                for (int k = 0; k < first; ++k) {
                    order[marks.length + k] = k;
                }
            }
            if (first + marks.length < count) {
                for (int k = first + marks.length; k < count; ++k) {
                    order[k] = k;
                }
            }
            return order;
        }
        // The window starts at 0. The first slot that moved is found, slots before it and slots
        // past the window keep their own positions, and null is returned when none moved.
        for (int i = 0; i < marks.length; ++i) {
            if (marks[i].index == i + first) continue;
            int[] order = new int[count];
            if (count > marks.length) {
                for (int k = 0; k < count; ++k) {
                    order[k] = k < i || k >= marks.length ? k : marks[k].index;
                }
            } else {
                for (int k = 0; k < order.length; ++k) {
                    order[k] = k < i ? k : marks[k].index;
                }
            }
            return order;
        }
        return null;
    }
}
