package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.CellArea;

/**
 * Base for range operands. The helpers reduce array evaluation to the first cell of the area,
 * setting inRangeOp meanwhile, and restore ctx.area and inRangeOp before a normal return.
 */
abstract class RangeOperandPtg extends FormulaToken {

    /// <summary>
    /// Whether the reference is relative.
    /// </summary>
    public abstract boolean isRelative();

    /// <summary>
    /// Text of the operand.
    /// </summary>
    public abstract String getFormulaText();

    /// <summary>
    /// Append the text of the operand.
    /// </summary>
    /// <param name="sb">Buffer to append the text to.</param>
    /// <param name="formatter">Formula formatter.</param>
    public abstract void appendFormula(StringBuilder sb, FormulaFormatter formatter);

    /// <summary>
    /// Release the formula calculation cache.
    /// </summary>
    @Override
    public void releaseCache() {
    }

    /// <summary>
    /// Whether place all elements of this object into a array.
    /// </summary>
    @Override
    public boolean isArray() {
        return true;
    }

    /// <summary>
    /// Get type id of the PTG
    /// </summary>
    @Override
    public int getTypeId() {
        return 13;
    }

    /// <summary>
    /// Get target of this reference
    /// </summary>
    @Override
    public Object getTarget() {
        return null;
    }

    /// <summary>
    /// Get the value of this reference
    /// </summary>
    @Override
    public Object getValue(EvalContext ctx) {
        CellValue derefedValue = dereference(ctx);
        // Returns null when dereference yields this token, which avoids endless recursion.
        return derefedValue == this ? null : derefedValue.getValue(ctx);
    }

    @Override
    public CellValue evaluate(EvalContext ctx) {
        return dereference(ctx).evaluate(ctx);
    }

    @Override
    public boolean isVolatile() {
        return false;
    }

    /// <summary>
    /// Whether this PTG is a reference which is a reference done in the formula directly.
    /// </summary>
    @Override
    public boolean isReference() {
        return true;
    }

    /// <summary>
    /// Expand a specified range.
    /// </summary>
    CellRange expandRange(CellValue value, EvalContext ctx, int flag) {
        // Without the array flag, only array mode or a token of type 96 reads a range. Otherwise
        // the value is evaluated into a single constant tile.
        if (!ArrayRangeHelper.hasArrayFlag(flag)) {
            // Expand a cell rather than a cell range.
            if (ctx.arrayMode || value.getTokenType() == 96) {
                return value.getCellRange(ctx, flag);
            } else {
                value.evaluate(ctx);
                return new ConstantTile(value.evaluate(ctx), 64, 13, false);
            }
        }

        // Outside array mode, or inside another reduction, the value is wrapped as is. inRangeOp
        // keeps nested calls from reducing again.
        if (!ctx.arrayMode || ctx.inRangeOp) {
            return new ConstantTile(value, 64, 13, false);
        }

        // Set before reading so nested calls take the early return above.
        ctx.inRangeOp = true;

        // Prepare a reduced range.
        CellRange range;
        CellArea area = ctx.area;
        // When c() holds, the full range is read, and a multi-value result is wrapped in an
        // ArrayAdapter.
        if (area.c()) {
            range = value.getCellRange(ctx, ArrayRangeHelper.addFlag(flag, 96));
            if (!range.isSingleValue()) {
                range = new ConstantTile(new ArrayAdapter(range), 64, 13, false);
            }
        } else {
            // Reduce the area to its first cell.
            ctx.area = CellArea.c(area.StartRow, area.StartColumn);

            // The area is narrowed to one cell for this read. For example, an area starting at row
            // 4, column 2 is read as that cell alone.
            range = value.getCellRange(ctx, ArrayRangeHelper.addFlag(flag, 96));

            // Restore the area.
            ctx.area = area;
        }

        // This reset is not in a finally block, so an exception from the reads above leaves
        // inRangeOp set and ctx.area narrowed.
        ctx.inRangeOp = false;
        return range;
    }

    /// <summary>
    /// Evaluate isTrue of the value, reduced to the first cell of the area in array mode.
    /// </summary>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context.</param>
    /// <param name="get">Behavior for the value.</param>
    boolean isTrueAt(CellValue value, EvalContext ctx, int get) {
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // Outside array mode, a token not of type 96 is taken as true without reading it.
                return true;
            } else {
                return value.isTrue(ctx, get);
            }
        }

        // Nested reductions and areas where c() holds also default to true.
        if (!ctx.arrayMode || ctx.inRangeOp || ctx.area.c()) {
            return true;
        }

        // Save the current area information.
        CellArea area = ctx.area;

        // Prepare a reduced range.
        ctx.inRangeOp = true;
        // Narrow to the first cell and add flag 96 so only one element is read.
        ctx.area = CellArea.c(area.StartRow, area.StartColumn);
        boolean ok = value.isTrue(ctx, ArrayRangeHelper.addFlag(get, 96));

        // Restore the area.
        ctx.area = area;

        ctx.inRangeOp = false;
        return ok;
    }

    /// <summary>
    /// Evaluate isFalse of the value, reduced to the first cell of the area in array mode.
    /// </summary>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context.</param>
    /// <param name="get">Behavior for the value.</param>
    boolean isFalseAt(CellValue value, EvalContext ctx, int get) {
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // Same default as isTrueAt: true, not false, when no read is done.
                return true;
            } else {
                return value.isFalse(ctx, get);
            }

        }

        if (!ctx.arrayMode || ctx.inRangeOp || ctx.area.c()) {
            return true;
        }

        // Save the current area information.
        CellArea area = ctx.area;

        // Prepare a reduced range.
        ctx.inRangeOp = true;
        ctx.area = CellArea.c(area.StartRow, area.StartColumn);
        boolean ok = value.isFalse(ctx, ArrayRangeHelper.addFlag(get, 96));

        // Restore the area.
        ctx.area = area;

        ctx.inRangeOp = false;
        return ok;
    }

    /// <summary>
    /// Evaluate isNonZero of the value, reduced to the first cell of the area in array mode.
    /// </summary>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context.</param>
    /// <param name="get">Behavior for the value.</param>
    boolean isNonZeroAt(CellValue value, EvalContext ctx, int get) {
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // Same default: true when no read is done.
                return true;
            } else {
                return value.isNonZero(ctx, get);
            }
        }

        if (!ctx.arrayMode || ctx.inRangeOp || ctx.area.c()) {
            return true;
        }

        // Save the current area information.
        CellArea area = ctx.area;

        // Prepare a reduced range.
        ctx.inRangeOp = true;
        ctx.area = CellArea.c(area.StartRow, area.StartColumn);
        boolean ok = value.isNonZero(ctx, ArrayRangeHelper.addFlag(get, 96));

        // Restore the area.
        ctx.area = area;

        ctx.inRangeOp = false;
        return ok;
    }

    /// <summary>
    /// Get long value of this PTG.
    /// </summary>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context.</param>
    /// <param name="get">Behavior for the value.</param>
    /// <returns>The long value.</returns>
    long getLongValueAt(CellValue value, EvalContext ctx, int get) {
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // 0x100000001L is returned when no read happens. NameRefPtg.resolveValue compares
                // getLongValue with the same constant.
                return 0x100000001L;
            } else {
                return value.getLongValue(ctx, get);
            }
        }

        if (!ctx.arrayMode || ctx.inRangeOp || ctx.area.c()) {
            return 0x100000001L;
        }

        // Save the current area information.
        CellArea area = ctx.area;

        // Prepare a reduced range.
        ctx.inRangeOp = true;
        ctx.area = CellArea.c(area.StartRow, area.StartColumn);
        long v = value.getLongValue(ctx, ArrayRangeHelper.addFlag(get, 96));

        // Restore the area.
        ctx.area = area;

        ctx.inRangeOp = false;
        return v;
    }

    /// <summary>
    /// Get the array value for this PTG.
    /// </summary>
    /// <param name="arrayDim">Receives the array dimensions.</param>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context of the method.</param>
    /// <param name="get">Behavior for the value.</param>
    /// <returns>The value of the reference.</returns>
    CellValue getArrayValueAt(int[] arrayDim, CellValue value, EvalContext ctx, int get) {
        CellValue arrayValue;
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // The value stands for a 1 x 1 array.
                arrayDim[0] = 1;
                arrayDim[1] = 1;
                return value;
            } else {
                return value.getArrayValue(arrayDim, ctx, get);
            }
        }

        // Unlike the boolean helpers, an area where c() holds is not a default case here; it is
        // read in full below.
        if (!ctx.arrayMode || ctx.inRangeOp) {
            // We will use only the first value.
            arrayDim[0] = 1;
            arrayDim[1] = 1;
            return value;
        }

        ctx.inRangeOp = true;

        // Prepare a reduced range.
        CellArea area = ctx.area;
        if (area.c()) {
            CellRange range = value.getCellRange(ctx, ArrayRangeHelper.addFlag(get, 96));
            // Reported as 1 x 1 even when a multi-value range is wrapped in an ArrayAdapter.
            arrayDim[0] = 1;
            arrayDim[1] = 1;
            if (range.isSingleValue()) {
                // A single value is marked expanded and its cell (0, 0) is returned directly.
                range.setExpanded(true);
                arrayValue = range.getValue(0, 0);
            } else {
                arrayValue = new ArrayAdapter(range);
            }
        } else {
            // Reduce the area to its first cell.
            ctx.area = CellArea.c(area.StartRow, area.StartColumn);

            arrayValue = value.getArrayValue(arrayDim, ctx, ArrayRangeHelper.addFlag(get, 96));

            // Restore the area.
            ctx.area = area;
        }

        ctx.inRangeOp = false;
        return arrayValue;
    }

    /// <summary>
    /// Get the range array value for this PTG.
    /// </summary>
    /// <param name="arrayDim">Receives the array dimension.</param>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context.</param>
    /// <param name="get">Behavior for the value.</param>
    CellValue getRangeArrayAt(int[] arrayDim, CellValue value, EvalContext ctx, int get) {
        CellValue arrayValue;
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // Only the first dimension is set. arrayDim[1] keeps whatever the caller passed.
                arrayDim[0] = 1;
                return value;
            } else {
                return value.getRangeArray(arrayDim, ctx, get);
            }
        }

        if (!ctx.arrayMode || ctx.inRangeOp) {
            arrayDim[0] = 1;
            return value;
        }

        ctx.inRangeOp = true;

        // Prepare a reduced range.
        CellArea area = ctx.area;
        if (area.c()) {
            CellRange range = value.getCellRange(ctx, ArrayRangeHelper.addFlag(get, 96));
            arrayDim[0] = 1;
            if (range.isSingleValue()) {
                range.setExpanded(true);
                arrayValue = range.getValue(0, 0);
            } else {
                arrayValue = new ArrayAdapter(range);
            }
        } else {
            // Reduce the area to its first cell.
            ctx.area = CellArea.c(area.StartRow, area.StartColumn);

            arrayValue = value.getRangeArray(arrayDim, ctx, ArrayRangeHelper.addFlag(get, 96));

            // Restore the area.
            ctx.area = area;
        }

        ctx.inRangeOp = false;
        return arrayValue;
    }

    /// <summary>
    /// Get the second kind of range array value for this PTG.
    /// </summary>
    /// <param name="arrayDim">Receives the array dimension.</param>
    /// <param name="value">Argument value.</param>
    /// <param name="ctx">Context.</param>
    /// <param name="get">Behavior for the value.</param>
    CellValue getRangeArrayBAt(int[] arrayDim, CellValue value, EvalContext ctx, int get) {
        CellValue arrayValue;
        if (!ArrayRangeHelper.hasArrayFlag(get)) {
            if (!ctx.arrayMode && value.getTokenType() != 96) {
                // As in getRangeArrayAt, only arrayDim[0] is written.
                arrayDim[0] = 1;
                return value;
            } else {
                return value.getRangeArrayB(arrayDim, ctx, get);
            }
        }

        if (!ctx.arrayMode || ctx.inRangeOp) {
            arrayDim[0] = 1;
            return value;
        }

        ctx.inRangeOp = true;

        // Prepare a reduced range.
        CellArea area = ctx.area;
        if (area.c()) {
            CellRange range = value.getCellRange(ctx, ArrayRangeHelper.addFlag(get, 96));
            arrayDim[0] = 1;
            if (range.isSingleValue()) {
                range.setExpanded(true);
                arrayValue = range.getValue(0, 0);
            } else {
                arrayValue = new ArrayAdapter(range);
            }
        } else {
            // Reduce the area to its first cell.
            ctx.area = CellArea.c(area.StartRow, area.StartColumn);

            arrayValue = value.getRangeArrayB(arrayDim, ctx, ArrayRangeHelper.addFlag(get, 96));

            // Restore the area.
            ctx.area = area;
        }

        ctx.inRangeOp = false;
        return arrayValue;
    }
}
