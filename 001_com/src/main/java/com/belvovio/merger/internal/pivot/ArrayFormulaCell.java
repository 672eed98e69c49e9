/*
 * Models a cell holding an array formula whose result covers a rectangular area anchored at the
 * cell's row and column, and keeps that area in step with copies, row and column shifts, moves and
 * trims. Evaluation starts in calculate, which resolves the formula tokens and either writes the
 * values into the area (the anchor directly, or every array formula cell through storeResult and
 * the inner visitor) or returns the new size in the form applyResult reads. applyResult then
 * resizes the area, fills or resets the cells entering or leaving it, and records the outcome in
 * the low two bits of the flags byte. buildResult joins neighbouring array formula cells that have
 * equal formula bytes and the same span into one block sharing a single CachedResult. The
 * context's current formula, row, column and area, and the session's entries, markers and spill
 * suppressor, are shared state that each step sets before the helpers and the visitor read it.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.core.cells.shared.arrays.ByteArrayComparer;
import com.belvovio.merger.internal.spreadsheet.core.cells.system.text.StringBuilderHelper;

/// <summary>
/// Array formula cell(Including FormulaEx, quoted in [] and with suffix #,  and NormalArrayFormula).
/// </summary>
class ArrayFormulaCell extends FormulaCellBase
{
    /**
     * Formula as token bytes. calculate loads it into a TokenReader, and buildResult compares it
     * byte by byte with neighbouring cells, so two cells merge only when their arrays match in
     * length and content.
     */
    private byte[] formula;
    /**
     * Only the low two bits are read, as the array type through getType and setType. The whole
     * byte is carried over by copyFlags, copy and duplicate, so any higher bits survive those
     * calls.
     */
    private byte flags = 0;

    /**
     * Keeps the given array itself, so later changes to that array change this cell's formula.
     * duplicate is the path that gives a new cell its own array.
     */
    ArrayFormulaCell(int row, int column, CellArea area, byte[] formula)
    {
        super(row, column, area);
        this.formula = formula;
    }

    /**
     * Returns the live array, the same one buildResult compares against neighbours.
     */
    byte[] getFormula()
    {
        return this.formula;
    }

    void setFormula(byte[] formula)
    {
        this.formula = formula;
    }

    /**
     * Takes fCell's full flag byte, type bits and any others together.
     */
    void copyFlags(ArrayFormulaCell fCell)
    {
        this.flags = fCell.flags;
    }
    //0:normal array range.
    //1:has error in spilled range due to spilled array formula.
    //2:has error in spilled range due to intersects with another MA range.

    /// <summary>
    /// Gets array formula value type(0:normal,but also can be the spilled anchor,1:has error in spilled range due to spilled array formula,or 2:has error in spilled range due to intersects with another MA range).
    /// </summary>
    int getType()
    {
        // Masks to the two type bits, giving a value from 0 to 3. For example, flags 0x06 gives 2
        // and 0x07 gives 3.
        int t = (flags & 0xFF) & 3;
        // The pattern 3 is none of the three documented types, so it reads back as 0, the normal
        // case.
        if (t < 3)
        {
            return t;
        }
        else
        {
            return 0;
        }
    }

    /// <summary>
    /// Sets array formula type(0:normal,also can be the spilled anchor,1:has error in spilled range due to spilled array formula,or 2:has error in spilled range due to intersects with another MA range).
    /// </summary>
    /// <param name="nType">
    /// Type value
    /// </param>
    void setType(int nType)
    {
        //clear value type bits and set new value.
        flags &= 0xfc;
        // The mask above clears bits 0 and 1, then nType is ORed into them. For example, flags
        // 0x05 with nType 2 becomes 0x04 and then 0x06, and the higher bits stay as they were.
        flags = (byte)((flags & 0xFF) | nType);
    }

    @Override
    boolean isArrayFormula()
    {
        return true;
    }

    /**
     * Anchor status, relocation and splitting all follow the inherited isSpilled. A spilled cell
     * counts as an anchor but can be neither relocated nor split, and buildResult stops merging at
     * any neighbour whose canRelocate is false.
     */
    @Override
    boolean isSpillAnchor()
    {
        return isSpilled();
    }

    @Override
    boolean canRelocate()
    {
        return !isSpilled();
    }

    @Override
    boolean canSplit(boolean horizontal)
    {
        return !isSpilled();
    }

    //cannot merge, or error.
    @Override
    boolean isMergeable(boolean onFormula)
    {
        // Returns false whatever onFormula holds, so array formula cells never pass this merge
        // check.
        return false;
    }

    /**
     * Builds a cell at (row, col) whose area keeps the same offset from its anchor as this one.
     * Example: anchor (5,2) with area (5,2)-(7,4) copied to (10,0) moves every bound by +5 rows
     * and -2 columns, giving (10,0)-(12,2).
     */
    @Override
    NamedAreaRef copy(int row, int col, WorksheetCollection rWorksheets, WorksheetCollection targetWorksheets, CopyOptions options)
    {
        boolean rebuilding = false;
        // This branch runs only for a relocatable cell, when options.c() is false and options.a()
        // has queries. The query owner is pointed at this cell and marked dynamic for the formula
        // copy below.
        if (canRelocate() && options != null && !options.c() && options.a() != null
                && options.a().hasQueries())
        {
            rebuilding = true;
            FormulaReference queryOwner = options.a().getQueryOwner();
            queryOwner.row = this.row;
            queryOwner.column = this.column;
            queryOwner.target = this;
            queryOwner.dynamic = true;
        }
        CellArea tempArea;
        // When options.q is 2 and options.z is set (the overwrite case, per the note), each end
        // bound is first clamped to the last row or column of options.z and then offset. Example:
        // EndRow 9 with z covering rows 3 to 7 clamps to 7 before the row offset is added.
        if (options != null && options.q == 2 && options.z != null)//overwrite.
        {
            tempArea = CellArea.createCellArea(row + this.area.StartRow - this.row, col + this.area.StartColumn - this.column,
                    row - this.row + Math.min(this.area.EndRow, options.z.getFirstRow() + options.z.getRowCount() - 1),
                    col - this.column + Math.min(this.area.EndColumn, options.z.getFirstColumn() + options.z.getColumnCount() - 1));
        }
        else
        {
            tempArea = CellArea.createCellArea(row + this.area.StartRow - this.row, col + this.area.StartColumn - this.column,
                    row + this.area.EndRow - this.row, col + this.area.EndColumn - this.column);
        }
        //copy anyway.
        ArrayFormulaCell newCell = new ArrayFormulaCell(row, col, tempArea,
                FormulaCopier.copyRef(this.formula, -1, options));
        // dynamic is switched off right after copyRef, so the query owner is dynamic only while
        // this cell's formula is copied.
        if (rebuilding)
        {
            options.a().getQueryOwner().dynamic = false;
        }
        // The new cell starts in state 0 whatever this cell's state is. Its styleIndex is then run
        // through the same copyRef as the formula, since buildResult loads that field into a
        // TokenReader and reads an area from it.
        newCell.setStyleIndex(this);
        newCell.setState((byte)0);
        //update STYLEID.
        newCell.styleIndex = FormulaCopier.copyRef(this.styleIndex, -1, options);
        // The flag byte is assigned last, so the copy keeps this cell's type bits.
        newCell.flags = this.flags;

        // A copy whose type is 1 or 2 (a spill error state) marks the target collection dirty
        // through targetWorksheets.ai().
        if (this.getType() != 0)
        {
            targetWorksheets.ai().setDirty(true);
        }
        return newCell;
    }

    @Override
    NamedAreaRef duplicate()
    {
        // Copies the formula bytes into a new array, so later edits to either cell's bytes do not
        // reach the other. flags is assigned after copyFrom, so whatever copyFrom sets, the byte
        // ends up equal to this cell's.
        byte[] newFormula = new byte[this.formula.length];
        System.arraycopy(this.formula, 0, newFormula, 0, this.formula.length);
        ArrayFormulaCell newCell = new ArrayFormulaCell(this.row, this.column, CellArea.f(this.area), newFormula);
        newCell.copyFrom(this);
        newCell.flags = this.flags;
        return newCell;
    }

    /**
     * Moves the area so it starts at (row, col), with tempArea giving the old bounds. The end
     * keeps the old size unless the overwrite case clamps it. Example: tempArea (3,1)-(5,2) moved
     * to (8,4) ends at (10,5). The formula is then shifted by the same deltas.
     */
    void reposition(Worksheet sheet, boolean formulaRebuildMode, CellArea tempArea, int row, int col, CopyOptions options)
    {
        this.area.StartRow = row;
        this.area.StartColumn = col;
        //use the offsets to specify an area..

        if (options.q == 2 && options.z != null)//overwrite.
        {
            // In overwrite mode the old end is clamped to the last row or column of options.z
            // before the offset is added, the same calculation copy uses.
            this.area.EndRow = row - tempArea.StartRow + Math.min(tempArea.EndRow, options.z.getFirstRow() + options.z.getRowCount() - 1);
            this.area.EndColumn = col - tempArea.StartColumn + Math.min(tempArea.EndColumn, options.z.getFirstColumn() + options.z.getColumnCount() - 1);
        }
        else
        {
            this.area.EndRow = row + tempArea.EndRow - tempArea.StartRow;
            this.area.EndColumn = col + tempArea.EndColumn - tempArea.StartColumn;
        }
        // Passes the new start, the delta and the old start on both axes, so references in the
        // formula bytes move with the area. options must be non-null here because options.q has
        // already been read above.
        FormulaShifter.update(sheet.d, row, row - tempArea.StartRow, tempArea.StartRow,
                col, col - tempArea.StartColumn, tempArea.StartColumn, this.formula, -1, -1, options);
    }

    /**
     * Shifts by rows starting at firstRow, limited to columns colFirst..colLast unless colFirst is
     * negative. The anchor moves when it sits at or below firstRow inside that column band.
     */
    @Override
    void shiftRows(int firstRow, int rows, int colFirst, int colLast)
    {
        if (this.row >= firstRow &&
                (colFirst < 0 || (this.column >= colFirst && this.column <= colLast)))
        {
            this.row += rows;
        }

        // The area stays put in two cases: a column band is given and the area reaches outside it,
        // or the whole area ends above firstRow.
        if ((colFirst > -1 && (this.area.StartColumn < colFirst || this.area.EndColumn > colLast)) || this.area.EndRow < firstRow)
        {
            return;
        }

        // StartRow moves only when it is at or after firstRow, while EndRow always moves, so an
        // insert inside the area grows it. Example: rows 4-8 with firstRow 6 and rows 2 become
        // 4-10; with firstRow 3 they become 6-10.
        if (this.area.StartRow >= firstRow)
        {
            this.area.StartRow += rows;
        }

        this.area.EndRow += rows;
        // EndRow is capped at 1048575, so growth cannot push the area past that row index.
        if (this.area.EndRow > 1048575)
        {
            this.area.EndRow = 1048575;
        }
    }

    /**
     * Column counterpart of shiftRows with the same band and growth rules. The anchor column is
     * added as (short)cols and EndColumn is capped at 16383. Example: columns 2-5 with firstCol 4
     * and cols 3 become 2-8.
     */
    @Override
    void shiftColumns(int firstCol, int cols, int rowFirst, int rowLast)
    {
        if (this.column >= firstCol &&
                (rowFirst < 0 || (this.row >= rowFirst && this.row <= rowLast)))
        {
            this.column += (short)cols;
        }

        if ((rowFirst > -1 && (this.area.StartRow < rowFirst || this.area.EndRow > rowLast)) || this.area.EndColumn < firstCol)
        {
            return;
        }

        if (this.area.StartColumn >= firstCol)
        {
            this.area.StartColumn += cols;
        }

        this.area.EndColumn += cols;
        if (this.area.EndColumn > 16383)
        {
            this.area.EndColumn = 16383;
        }
    }

    /**
     * Returns true when super handles the move or when the area lies wholly inside range.
     * Otherwise, areas past range move back by range.f() rows (vertical) or range.g() columns, and
     * the method returns false.
     */
    @Override
    boolean moveArea(CellArea range, boolean vertical)
    {
        if (super.moveArea(range, vertical))
        {
            return true;
        }
        if (vertical)
        {
            // Only areas that overlap range's column span and do not end above it are touched.
            if (this.area.EndRow >= range.StartRow && this.area.EndColumn >= range.StartColumn &&
                    this.area.StartColumn <= range.EndColumn)
            {
                int delta = range.f();
                // An area wholly below range moves up by delta. One that starts inside range is
                // either swallowed entirely (returns true) or takes range.StartRow as its start
                // and loses delta from its end. Example: range rows 10-12 and area 11-20 give
                // start 10 and end 20-delta. An area that starts above range keeps its rows.
                if (this.area.StartRow > range.EndRow)
                {
                    this.area.StartRow -= delta;
                    this.area.EndRow -= delta;
                }
                else if (this.area.StartRow >= range.StartRow)
                {
                    if (this.area.EndRow <= range.EndRow)
                    {
                        return true;
                    }
                    this.area.StartRow = range.StartRow;
                    this.area.EndRow -= delta;
                }
            }
        }
        else
        {
            // Horizontal counterpart: the area must overlap range's row span, and columns take the
            // place of rows with delta from range.g().
            if (this.area.EndColumn >= range.StartColumn && this.area.EndRow >= range.StartRow &&
                    this.area.StartRow <= range.EndRow)
            {
                int delta = range.g();
                if (this.area.StartColumn > range.EndColumn)
                {
                    this.area.StartColumn -= delta;
                    this.area.EndColumn -= delta;
                }
                else if (this.area.StartColumn >= range.StartColumn)
                {
                    if (this.area.EndColumn <= range.EndColumn)
                    {
                        return true;
                    }
                    this.area.StartColumn = range.StartColumn;
                    this.area.EndColumn -= delta;
                }
            }
        }
        return false;
    }

    /**
     * Evaluates the formula into a CellRange, with context.inArrayEval on only during
     * context.evaluate. State becomes 1 for the call and 0 afterwards, except that state 4 is
     * never overwritten. On a null result the method returns null and leaves the state at 1.
     */
    CellRange evaluateCell(EvalContext context, CellValue ptgResult, boolean allowSmallResult)
    {
        if (getState() != 4)
        {
            setState((byte)1);
        }

        context.inArrayEval = true;

        CellRange cvArrayResult = context.evaluate(this, ptgResult);
        context.inArrayEval = false;

        if (cvArrayResult == null)
        {
            return null;
        }

        cvArrayResult.setResolved(true);

        if (getState() != 4)
        {
            setState((byte)0);
        }

        if (context.currentArea.c())
        {
            return cvArrayResult;//always do normal process if we only have 1 cell range.
        }

        //If the result range contains big cell or error value then do normal process.
        if (!cvArrayResult.hasLargeCell() && !cvArrayResult.hasError() &&
                !cvArrayResult.hasReference())
        {
            return cvArrayResult;
        }

        // Only results that hold a large cell, an error or a reference reach this point and are
        // packed against the context. Any other result was returned unchanged above.
        return cvArrayResult.pack(context);
    }

    //assign result to formula itself.
    void storeResult(EvalContext context, CellRange cvResult, boolean singleCell)
    {
        // The session key packs sheet index, anchor row and column through Cell.a, the same key
        // shape buildResult uses. The SpillRecord is registered before the walk, and its flag
        // tells whether the type is 1 or 2.
        long key = Cell.a(context.sheetIndex, this.row, this.column);
        SpillRecord spilled = new SpillRecord(this.area, cvResult, this.getType() != 0);
        context.session.putEntry(key, spilled);

        // For the walk, savedMarker is swapped to initialMarker, and finally restores it on every
        // path. savedCount is captured only so the failure path can restore it.
        if (singleCell)
        {
            int rCountSave = context.session.savedMarker;
            context.session.savedMarker = context.session.initialMarker;
            int cellCountSave = context.session.savedCount;
            try
            {
                // Walks the area with the visitor, which writes one result element into each array
                // formula cell and counts spill.count down. The range is marked clearable and the
                // entry removed only when the walk completes.
                context.cells.a(this.area, context.currentRow, context.currentColumn, new ArrayFormulaVisitor(context, key, spilled), false, false);
                spilled.range.setClearable(true);	//Let the cells be cleared!
                context.session.removeEntry(key);
            }
            catch (Exception ex)
            {
                // On failure the markers are restored with the current savedMarker, which at this
                // point is initialMarker, plus the saved count. The exception is not rethrown.
                context.session.restoreMarkers(context.session.savedMarker, cellCountSave);
            }
            finally
            {
                spilled.release();
                context.session.savedMarker = rCountSave;
            }
            // In state 2 (set by calculate to block re-calculation) no separate assignment is made
            // here. Otherwise the anchor takes the element at its offset within the area, (0,0)
            // when it is the area's start.
            if (getState() != 2)
            {
                assignValue(ArrayRangeHelper.getElementOrError(cvResult, this.row - this.area.StartRow, this.column - this.area.StartColumn), context);
            }
        }
        else
        {
            // Without the walk, only the anchor's own element is assigned. Example: anchor (4,3)
            // in an area starting at (4,2) reads element (0,1).
            assignValue(ArrayRangeHelper.getElementOrError(cvResult, this.row - this.area.StartRow, this.column - this.area.StartColumn), context);
        }
    }

    /**
     * Finds array formula cells beside this one that have equal formula bytes and the same span.
     * The column span is checked going up and down; the row span going left and right, tried only
     * when no vertical neighbour joined. All of them share one CachedResult, so the formula is
     * resolved once per block. Example: one-row arrays at rows 4, 5 and 6 over columns 2-3,
     * evaluated from row 5, merge into rows 4-6.
     */
    CachedResult buildResult(EvalContext context)
    {
        //use the largest MA range.
        CellArea mergedArea = this.area;
        LongList mergedKeys = null;
        // resultCell's column is fixed to the area's start column, so both vertical searches probe
        // only that column of the neighbouring rows.
        CellRecord resultCell = new CellRecord();
        resultCell.column = (short)mergedArea.StartColumn;

        //make sure the key cells all in one column.
        CachedResult mergedEntry = null;
        //upward.
        while (mergedArea.StartRow > 0)//no upward if at first raw.
        {
            // Going upward, the found cell is not used directly. Its styleIndex tokens must start
            // with an area token, and the target is resolved at that area's first row and column;
            // anything else ends the walk.
            CellRecord cell = context.cells.getRows().a.find(mergedArea.StartRow - 1, resultCell, 4);
            if (cell == null || cell.type != 5 /*CellValueType.ARRAY_FORMULA*/)
            {
                break;
            }
            NamedAreaRef cAfCell = (NamedAreaRef)cell.value;
            TokenReader reader = context.createTokenReader();
            reader.load(cAfCell.styleIndex, 0, -1);
            if (reader.peekType() != 1 /*AVAREA*/)
            {
                break;
            }
            AreaReference areaReference = reader.readArea();

            //must be ArrayFormulaCell or would it be CachedResult?
            NamedAreaRef tCell = cAfCell.resolveTarget(context.cells, areaReference.getFirstRow(), areaReference.getFirstColumn());
            if (tCell == null || !tCell.canRelocate())
            {
                break;
            }

            ArrayFormulaCell afcl = (ArrayFormulaCell)tCell;
            // Both the column span and the formula bytes must match. A neighbour with a different
            // width or formula ends the search in this direction.
            if (afcl.area.StartColumn != this.area.StartColumn ||
                    afcl.area.EndColumn != this.area.EndColumn
                    || !ByteArrayComparer.areEqual(this.formula, afcl.getFormula()))
            {
                break;
            }
            long neighbor = Cell.a(context.sheetIndex, afcl.row, afcl.column);
            // The first neighbour to join replaces mergedArea with CellArea.f(mergedArea) before
            // any bound is widened. All later widening changes the object that f returned.
            if (mergedKeys == null)
            {
                mergedKeys = new LongList(4);
                mergedArea = CellArea.f(mergedArea);
            }
            mergedKeys.add(neighbor);
            // If the neighbour already has a session entry, the last one found becomes mergedEntry
            // and its area is folded in. The neighbour's own area is folded in too, so mergedArea
            // ends as the union of every row span seen.
            CacheEntry tentry = context.session.getEntry(neighbor);
            if (tentry != null)
            {
                mergedEntry = (CachedResult)tentry;
                if (mergedArea.StartRow > tentry.area.StartRow)
                {
                    mergedArea.StartRow = tentry.area.StartRow;
                }
                if (mergedArea.EndRow < tentry.area.EndRow)
                {
                    mergedArea.EndRow = tentry.area.EndRow;
                }
            }
            if (mergedArea.StartRow > afcl.area.StartRow)
            {
                mergedArea.StartRow = afcl.area.StartRow;
            }
            if (mergedArea.EndRow < afcl.area.EndRow)
            {
                mergedArea.EndRow = afcl.area.EndRow;
            }
        }

        //do down...till last row and the end row is also in the range of MA.
        while (mergedArea.EndRow < context.session.getMaxIndex())
        {
            // Going downward, the cell at EndRow + 1 is taken as the neighbour itself, without the
            // token lookup used upward. The loop also stops once EndRow reaches
            // session.getMaxIndex().
            CellRecord cell = context.cells.getRows().a.find(mergedArea.EndRow + 1, resultCell, 4);
            if (cell == null || cell.type != 5 /*CellValueType.ARRAY_FORMULA*/)
            {
                break;
            }
            NamedAreaRef tCell = (NamedAreaRef)cell.value;
            if (!tCell.canRelocate())
            {
                break;
            }

            ArrayFormulaCell afc = (ArrayFormulaCell)tCell;
            if (afc.area.StartColumn != this.area.StartColumn ||
                    afc.area.EndColumn != this.area.EndColumn
                    || !ByteArrayComparer.areEqual(this.formula, afc.getFormula()))
            {
                break;
            }
            long neighbor = Cell.a(context.sheetIndex, afc.row, afc.column);
            if (mergedKeys == null)
            {
                mergedKeys = new LongList(4);
                mergedArea = CellArea.f(mergedArea);
            }
            mergedKeys.add(neighbor);
            CacheEntry tentry = context.session.getEntry(neighbor);
            if (tentry != null)
            {
                mergedEntry = (CachedResult)tentry;
                if (mergedArea.StartRow > tentry.area.StartRow)
                {
                    mergedArea.StartRow = tentry.area.StartRow;
                }
                if (mergedArea.EndRow < tentry.area.EndRow)
                {
                    mergedArea.EndRow = tentry.area.EndRow;
                }
            }
            if (mergedArea.StartRow > afc.area.StartRow)
            {
                mergedArea.StartRow = afc.area.StartRow;
            }
            if (mergedArea.EndRow < afc.area.EndRow)
            {
                mergedArea.EndRow = afc.area.EndRow;
            }
        }

        //expanding to left/right.
        if (mergedKeys == null)
        {
            // Horizontal growth reads the anchor row's cursor and runs only when no vertical
            // neighbour joined, so a block grows along one axis only.
            RowCursor cursor = context.cells.getRows().a.find(this.row);
            if (cursor != null)
            {
                //do left(to the begin column).
                while (mergedArea.StartColumn > 0)//while not first column
                {
                    // Left follows the upward rule: an area token from styleIndex locates the
                    // target, whose row span and formula must then match.
                    int cIndex = cursor.findColumn(mergedArea.StartColumn - 1);
                    if (cIndex < 0 || cursor.typeAt(cIndex) != 5 /*ARRAY_FORMULA*/)
                    {
                        break;
                    }

                    NamedAreaRef cAfCell = (NamedAreaRef)cursor.valueAt(cIndex);
                    TokenReader reader = context.createTokenReader();
                    reader.load(cAfCell.styleIndex, 0, -1);
                    if (reader.peekType() != 1 /*AVAREA*/)
                    {
                        break;
                    }
                    AreaReference areaReference = reader.readArea();

                    //must be ArrayFormulaCell or would it be CachedResult?
                    NamedAreaRef tCell = cAfCell.resolveTarget(context.cells, areaReference.getFirstRow(), areaReference.getFirstColumn());
                    if (tCell == null || !tCell.canRelocate())
                    {
                        break;
                    }

                    ArrayFormulaCell afcl = (ArrayFormulaCell)tCell;
                    if (afcl.area.StartRow != this.area.StartRow ||
                            afcl.area.EndRow != this.area.EndRow
                            || !ByteArrayComparer.areEqual(this.formula, afcl.getFormula()))
                    {
                        break;
                    }
                    long neighbor = Cell.a(context.sheetIndex, afcl.row, afcl.column);
                    if (mergedKeys == null)
                    {
                        mergedKeys = new LongList(4);
                        mergedArea = CellArea.f(mergedArea);
                    }
                    mergedKeys.add(neighbor);
                    CacheEntry tentry = context.session.getEntry(neighbor);
                    if (tentry != null)
                    {
                        mergedEntry = (CachedResult)tentry;
                        if (mergedArea.StartColumn > tentry.area.StartColumn)
                        {
                            mergedArea.StartColumn = tentry.area.StartColumn;
                        }
                        if (mergedArea.EndColumn < tentry.area.EndColumn)
                        {
                            mergedArea.EndColumn = tentry.area.EndColumn;
                        }
                    }
                    if (mergedArea.StartColumn > afcl.area.StartColumn)
                    {
                        mergedArea.StartColumn = afcl.area.StartColumn;
                    }
                    if (mergedArea.EndColumn < afcl.area.EndColumn)
                    {
                        mergedArea.EndColumn = afcl.area.EndColumn;
                    }
                }


                //do right(to the last column).
                while (mergedArea.EndColumn < context.session.getMaxIndex())
                {
                    // Right follows the downward rule: it takes the neighbour directly and stops
                    // at session.getMaxIndex().
                    int cIndex = cursor.findColumn(mergedArea.EndColumn + 1);
                    if (cIndex < 0 || cursor.typeAt(cIndex) != 5 /*ARRAY_FORMULA*/)
                    {
                        break;
                    }
                    NamedAreaRef tCell = (NamedAreaRef)cursor.valueAt(cIndex);
                    if (!tCell.canRelocate())
                    {
                        break;
                    }

                    ArrayFormulaCell afc = (ArrayFormulaCell)tCell;
                    if (afc.area.StartRow != this.area.StartRow ||
                            afc.area.EndRow != this.area.EndRow
                            || !ByteArrayComparer.areEqual(this.formula, afc.getFormula()))
                    {
                        break;
                    }
                    long neighbor = Cell.a(context.sheetIndex, afc.row, afc.column);
                    if (mergedKeys == null)
                    {
                        mergedKeys = new LongList(4);
                        mergedArea = CellArea.f(mergedArea);
                    }
                    mergedKeys.add(neighbor);
                    CacheEntry tentry = context.session.getEntry(neighbor);
                    if (tentry != null)
                    {
                        mergedEntry = (CachedResult)tentry;
                        if (mergedArea.StartColumn > tentry.area.StartColumn)
                        {
                            mergedArea.StartColumn = tentry.area.StartColumn;
                        }
                        if (mergedArea.EndColumn < tentry.area.EndColumn)
                        {
                            mergedArea.EndColumn = tentry.area.EndColumn;
                        }
                    }
                    if (mergedArea.StartColumn > afc.area.StartColumn)
                    {
                        mergedArea.StartColumn = afc.area.StartColumn;
                    }
                    if (mergedArea.EndColumn < afc.area.EndColumn)
                    {
                        mergedArea.EndColumn = afc.area.EndColumn;
                    }
                }
            }
        }

        //assign cache to all.
        context.currentArea = mergedArea;
        // currentArea is set to the merged area first, so resetRange and the resolution below both
        // see the whole block.
        context.resetRange();

        CachedResult ret;

        // mergedEntry is set only after mergedKeys was created, so mergedKeys is non-null on this
        // path. The existing result is wrapped, and the entries for this cell and every merged
        // neighbour are replaced with it.
        if (mergedEntry != null)
        {
            ret = new CachedResult(context, mergedArea, mergedEntry);

            //store the result to me
            context.session.replaceEntry(Cell.a(context.sheetIndex, this.row, this.column), ret);
            for (int i = mergedKeys.size() - 1; i > -1; i--)
            {
                context.session.replaceEntry(mergedKeys.get(i), ret);
            }
        }
        else //I am the first one to do this.
        {
            // No cached result exists, so this cell resolves the formula itself, turning null into
            // NOT_AVAILABLE. The current row and column are recorded as owner, and the result is
            // put under this cell's key and each neighbour's key.
            CellValue cv = RefResolver.resolve(context, this.formula, 0, -1, false);
            if (cv == null)
            {
                cv = ErrorValue2.NOT_AVAILABLE;
            }

            ret = new CachedResult(context, mergedArea, cv);
            ret.owner = context.currentRow; //set worker
            ret.ownerColumn = context.currentColumn;
            context.session.putEntry(Cell.a(context.sheetIndex, this.row, this.column), ret);

            if (mergedKeys != null)
            {
                for (int i = mergedKeys.size() - 1; i > -1; i--)
                {
                    //index not checked here...
                    context.session.putEntry(mergedKeys.get(i), ret);
                }
            }
        }
        return ret;
    }

    /**
     * Evaluates the formula at this anchor. It returns null when the result was written in place.
     * Otherwise it returns the new size in the form applyResult reads: the result CellRange in
     * array mode, or a long from FormulaToken.pack.
     */
    Object calculate(EvalContext context, TokenReader reader)
    {
        setState((byte)2);//prevention of re-cal in evaluation
        context.currentFormula = this;
        context.currentRow = this.row;
        context.currentColumn = this.column;
        reader.load(this.formula, 0, -1);
        boolean bClear = false;

        // bClear records that this call turned suppressing on, which happens when suppression is
        // enabled and the context is spilling. Each return below switches it off only in that
        // case, so a state set by an outer caller is left alone.
        if (context.session.spill.suppressor.isEnabled() && context.isSpilling())
        {
            bClear = true;
            context.session.spill.suppressor.setSuppressing(true);
        }

        CellValue ptgResult = RefResolver.resolveTokens(context, reader, false);
        // An empty or missing-argument result ends the call early. If area.c() holds, array mode
        // stores savedType 1 with NONE and null is returned. Otherwise the spill check runs at
        // size 1x1, and the return is a ConstantTile of ErrorValue2.VALUE in array mode or the
        // constant 0x100000001L.
        if (ptgResult == null || ptgResult == MissingArgPtg.INSTANCE)
        {
            if (area.c())
            {
                if (context.session.isArrayMode())
                {
                    this.savedType = 1;
                    this.savedValue = ValueConstants.NONE;
                }
                if (bClear)
                {
                    context.session.spill.suppressor.setSuppressing(false);
                }
                return null;
            }
            else
            {
                if (bClear || context.session.spill.suppressor.isSuppressing())
                {
                    checkSpill(context, 1, 1);
                    if (bClear)
                    {
                        context.session.spill.suppressor.setSuppressing(false);
                    }
                }
                return context.session.isArrayMode() ? new ConstantTile(ErrorValue2.VALUE, 64, 15, false) : 0x100000001L;
            }
        }

        //Parameter may be array or reference, for AGGREGATE's array_form, it can process M array

        context.inArrayEval = true;
        context.forceArrayResult = true;	//if result is AV or AR, then shall compute the AV as name is missisung here

        // currentArea is this.area when area.c() holds; otherwise it is the single anchor cell
        // built by CellArea.c.
        context.currentArea = this.area.c() ? this.area : CellArea.c(this.row, this.column);

        CellRange resultArray = null;

        int rowCount, colCount;
        // Array mode evaluates the full result and substitutes a 1x1 VALUE tile for null.
        // Otherwise only the dimensions are read through getDimensions and unpacked by
        // FormulaToken.rowCount and columnCount.
        if (context.session.isArrayMode())
        {
            resultArray = this.evaluateCell(context, ptgResult, false);
            if (resultArray == null)
            {
                rowCount = 1;
                colCount = 1;
                resultArray = new ConstantTile(ErrorValue2.VALUE, 64, 15, false);
            }
            else
            {
                rowCount = resultArray.getRowCount();
                colCount = resultArray.getColumnCount();
            }
        }
        else
        {
            long rd = ptgResult.getDimensions(context, /*DataAttr.VALUE*/ ArrayRangeHelper.toFlags(64));
            rowCount = FormulaToken.rowCount(rd);
            colCount = FormulaToken.columnCount(rd);
        }

        if (bClear || context.session.spill.suppressor.isSuppressing())
        {
            // Columns are passed before rows, which matches checkSpill's parameter order.
            checkSpill(context, colCount, rowCount);
        }

        context.inArrayEval = false;

        // When area.f() or area.g() differ from the result's row or column count, nothing is
        // written here and the size goes back for resizing. When both match, the values are stored
        // in place below.
        if (this.area.f() != rowCount || this.area.g() != colCount)
        {
            if (bClear)
            {
                context.session.spill.suppressor.setSuppressing(false);
            }
            return context.session.isArrayMode() ? (Object)resultArray
                    : FormulaToken.pack(rowCount, colCount);
        }

        context.currentArea = this.area;
        if (context.session.isArrayMode())
        {
            // A 1x1 result is assigned to the anchor. Under suppression the assignment is
            // described with "(InSpilling)" and logged; without a base workbook, the old savedType
            // and savedValue are captured first so logResult can report old and new.
            if (rowCount == 1 && colCount == 1)
            {
                if (bClear || context.session.spill.suppressor.isSuppressing())
                {
                    StringBuilder sb = context.describe(this);
                    sb.append("(InSpilling)");
                    //suppress and report.
                    if (context.session.spill.suppressor.baseWorkbook != null)
                    {
                        this.assignValue(context.resolveValue(resultArray.get(0, 0)), context);
                        this.logResult(context, sb);
                    }
                    else//normal suppress.
                    {
                        int errma = this.savedType;
                        Object errmb = this.savedValue;
                        this.assignValue(context.resolveValue(resultArray.get(0, 0)), context);
                        this.logResult(context, errma, errmb, sb);
                    }
                }
                else
                {
                    this.assignValue(context.resolveValue(resultArray.get(0, 0)), context);
                }
            }
            else//use for multiple cell array.
            {
                // Larger results go through storeResult, which walks the area with the visitor.
                this.storeResult(context, resultArray, true);
            }
        }

        if (bClear)
        {
            context.session.spill.suppressor.setSuppressing(false);
        }
        return null;
    }

    /**
     * Compares the expected area with the result size and reports any mismatch. With a base
     * workbook, the area comes from the cell at the same sheet, row and column there. That cell
     * must be an array formula spill anchor; if it is not, an error is reported and the check
     * ends.
     */
    private void checkSpill(EvalContext context, int columnCount, int rowCount)
    {
        CellArea area = this.area;
        if (context.session.spill.suppressor.baseWorkbook != null)
        {
            CellRecord cell = new CellRecord(this.column);
            Cells cells = context.session.spill.suppressor.baseWorkbook.getWorksheets().get(context.sheetIndex).getCells();
            CellRecord cell2 = cells.getRows().a.find(this.row, cell, 4);
            if (cell2 == null || cell2.type != 5)//5: ArrayFormulaCell.
            {
                StringBuilder sb = context.describe(this);
                sb.append("Cannot find corresponding base cell.");
                context.reportError(StringBuilderHelper.toText(sb));
                return;
            }

            NamedAreaRef fCell = (NamedAreaRef)cell2.value;
            if (!fCell.isSpillAnchor())
            {
                StringBuilder sb = context.describe(this);
                sb.append("Corresponding cell is not array formula in the base workbook.");
                context.reportError(StringBuilderHelper.toText(sb));
                return;
            }
            area = ((ArrayFormulaCell)fCell).area;
        }

        // Example: an area starting at (2,1) with rowCount 5 and columnCount 1 gives a new end of
        // (6,1). The message shows the old range, then the source cell through that end. For a 1x1
        // result only the source name follows the arrow.
        if (area.f() != rowCount ||
                area.g() != columnCount)
        {
            StringBuilder sb = context.describe(this);
            sb.append("Spilled range[");
            String source = CellsHelper.cellIndexToName(area.StartRow, area.StartColumn);
            sb.append(source);
            if (!area.c())
            {
                sb.append(":");
                CellsHelper.a(sb, area.EndRow, area.EndColumn);
            }
            sb.append("]->[");
            sb.append(source);
            if (columnCount != 1 || rowCount != 1)
            {
                sb.append(":");
                CellsHelper.a(sb, area.StartRow + rowCount - 1, area.StartColumn + columnCount - 1);
            }
            sb.append(']');
            context.reportError(StringBuilderHelper.toText(sb));
        }
    }
    //Array entered formula cannot overwrite other cells
    //Array entered formula cannot partially overlap a previously entered array.
    //However, now the MA can be partially resized.

    void applyResult(EvalContext context, Object ptgResult)
    {
        // Reads the size from a CellRange in array mode and from a packed long otherwise, matching
        // what calculate returns.
        int rc, cc;
        if (context.session.isArrayMode())
        {
            CellRange cr = (CellRange)ptgResult;
            rc = cr.getRowCount();
            cc = cr.getColumnCount();
        }
        else
        {
            long dwArray = (Long)ptgResult;
            rc = FormulaToken.rowCount(dwArray);
            cc = FormulaToken.columnCount(dwArray);
        }

        //set to value here in advance. Otherwise, read would be blocked.

        CellArea ntArea = CellArea.createCellArea(this.row, this.column, this.row + rc - 1, this.column + cc - 1);

        // ntArea spans rc rows and cc columns from the anchor; rc 3 and cc 2 at (4,1) give
        // (4,1)-(6,2). bIsCalculated reads isSpilling() before any cell is written.
        boolean bIsCalculated = isSpilling();
        boolean assigned = true;
        //checking orignial range has non-new cells inside, if yes, then should display #REF here.
        //however, if the new range do not contain current cell, do nothing.

        SearchFlags searchFlags = new SearchFlags(false);
        // If the cells.a lookup finds anything where the area would grow, the area falls back to
        // the anchor alone and assigned becomes false. Added rows are checked across the full new
        // width. Added columns are checked only over the old rows, and only when the row check
        // found nothing.
        if (this.area.EndRow < ntArea.EndRow)
        {
            if (context.cells.a(CellArea.createCellArea(this.area.EndRow + 1, this.column, ntArea.EndRow, ntArea.EndColumn), searchFlags, false, true) != null)
            {
                ntArea = CellArea.c(this.row, this.column);
                assigned = false;
            }
            else if (this.area.EndColumn < ntArea.EndColumn)
            {
                if (context.cells.a(CellArea.createCellArea(this.row, this.area.EndColumn + 1, this.area.EndRow, ntArea.EndColumn), searchFlags, false, true) != null)
                {
                    ntArea = CellArea.c(this.row, this.column);
                    assigned = false;
                }
            }
        }
        else if (this.area.EndColumn < ntArea.EndColumn)
        {
            if (context.cells.a(CellArea.createCellArea(this.row, this.area.EndColumn + 1, ntArea.EndRow, ntArea.EndColumn), searchFlags, false, true) != null)
            {
                ntArea = CellArea.c(this.row, this.column);
                assigned = false;
            }
        }

        // sizeChanged is taken before any bound of this.area changes.
        boolean sizeChanged = this.area.EndRow != ntArea.EndRow || this.area.EndColumn != ntArea.EndColumn;
        //check if we have to clear value in overflowed range(for example, de-cycled MA), create a mark here. Gonna check merge caches when proceed to partially resize.
        if (this.area.EndRow < ntArea.EndRow)
        {
            // Added rows are filled across ntArea's full width, or only in the anchor column when
            // ntArea.e() holds. Each cell receives this cell's styleIndex together with
            // bIsCalculated.
            RowCollection rows = context.cells.getRows();
            if (ntArea.e())//xl deletes entire col as well
            {
                for (int i = this.area.EndRow + 1; i <= ntArea.EndRow; i++)
                {
                    rows.a(i, false, true, false).a(this.column, false, true)
                            .a(this.styleIndex, true, bIsCalculated, null);
                }
            }
            else
            {
                for (int i = this.area.EndRow + 1; i <= ntArea.EndRow; i++)
                {
                    Row nrow = rows.a(i, false, true, false);
                    for (int k = this.column; k <= ntArea.EndColumn; k++)
                    {
                        nrow.a(k, false, true).a(this.styleIndex,
                                true, bIsCalculated, null);
                    }
                }
            }
        }
        else if (this.area.EndRow > ntArea.EndRow)
        {
            // Cells in rows leaving the area are reset through a(0, null, true). EndRow is lowered
            // at once, so the column passes below visit only the rows that remain.
            RowCollection rows = context.cells.getRows();
            if (this.area.e())//xl deletes entire col as well
            {
                for (int i = ntArea.EndRow + 1; i <= this.area.EndRow; i++)
                {
                    rows.a(i, false, true, false).a(this.column, false, true)
                            .a(0, null, true);
                }
            }
            else
            {
                for (int i = ntArea.EndRow + 1; i <= this.area.EndRow; i++)
                {
                    Row nrow = rows.a(i, false, true, false);
                    for (int k = this.column; k <= this.area.EndColumn; k++)
                    {
                        nrow.a(k, false, true).a(0, null, true);
                    }
                }
            }
            this.area.EndRow = ntArea.EndRow;
        }

        // The column passes cover rows this.row to this.area.EndRow. After growth, EndRow still
        // holds the old value, because the added rows were already filled across the new width
        // above; this keeps the corner block from being visited twice.
        if (this.area.EndColumn < ntArea.EndColumn)
        {
            RowCollection rows = context.cells.getRows();
            if (this.area.EndColumn + 1 == ntArea.EndColumn)
            {
                for (int i = this.row; i <= this.area.EndRow; i++)
                {
                    rows.a(i, false, true, false).a(ntArea.EndColumn, false, true).a(this.styleIndex, true, bIsCalculated, null);
                }
            }
            else
            {
                for (int i = this.row; i <= this.area.EndRow; i++)
                {
                    Row nrow = rows.a(i, false, true, false);
                    for (int k = this.area.EndColumn + 1; k <= ntArea.EndColumn; k++)
                    {
                        nrow.a(k, false, true).a(this.styleIndex, true, bIsCalculated, null);
                    }
                }
            }
        }
        else if (this.area.EndColumn > ntArea.EndColumn)
        {
            RowCollection rows = context.cells.getRows();
            if (this.area.EndColumn == ntArea.EndColumn + 1)
            {
                for (int i = this.row; i <= this.area.EndRow; i++)
                {
                    rows.a(i, false, true, false).a(this.area.EndColumn, false, true).a(0, null, true);
                }
            }
            else
            {
                for (int i = this.row; i <= this.area.EndRow; i++)
                {
                    Row nrow = rows.a(i, false, true, false);
                    for (int k = ntArea.EndColumn + 1; k <= this.area.EndColumn; k++)
                    {
                        nrow.a(k, false, true).a(0, null, true);
                    }
                }
            }
        }

        // A blocked range gives type 2 and an applied one type 1, in the meanings documented on
        // getType.
        this.setType(assigned ? 1 : 2);

        // In array mode the area is replaced and the context is pointed at this cell before
        // writing, because storeResult and the visitor read currentRow, currentColumn and
        // currentArea.
        if (context.session.isArrayMode())
        {
            this.area = ntArea;
            context.currentFormula = this;    //invoke with THIS, and there will do merge and field probe
            context.currentRow = this.row;
            context.currentColumn = this.column;
            context.currentArea = ntArea;

            CellRange v0 = (CellRange)ptgResult;
            if (ntArea.c())
            {
                this.assignValue(context.resolveValue(v0.get(0, 0)), context);
            }
            else
            {
                this.storeResult(context, v0, true);
            }
        }
        else
        {
            // Outside array mode only the area changes. In recalcMode, a cell still in state 2
            // whose size changed is also reset to state 0. When trackBase is set and a listener
            // exists, that listener is told the new area.
            if (context.session.recalcMode && this.getState() == 2 && sizeChanged)
            {
                this.area = ntArea;
                this.setState((byte)0);
                if (context.trackBase && context.cells.b.listener != null)
                {
                    context.cells.b.listener.onAreaChanged(ntArea);
                }
            }
            else
            {
                this.area = ntArea;
            }
        }
    }
    //Array entered formula cannot change cell that is part of multi-cell array in its previous form.

    void trimArea(Cells cells)
    {
        // Shrinks the area back to the anchor cell. Before that, every array formula cell found in
        // the area after the first, in iteration order, is added to table and removed from its
        // row. Example: a 2x2 block of such cells keeps the first one found and moves the other
        // three.
        RowIndex rows = cells.h();
        CellIterator ri = rows.iterate(this.area.StartRow, this.area.EndRow, false);
        // With no rows to iterate, or a table whose count is below 1, nothing is removed and only
        // the bounds are reset.
        if (ri == null)
        {
            this.area.EndRow = row; //reset to origin size
            this.area.EndColumn = column;
            return;
        }

        ReferenceTable table = cells.b;
        if (table.count < 1)
        {
            this.area.EndRow = row; //reset to origin size
            this.area.EndColumn = column;
            return;
        }
        CellRecord rxcl = new CellRecord();
        boolean skipped = false;
        int rowIndex;
        while ((rowIndex = ri.next()) >= 0)
        {
            RowCursor cursor = rows.getCursor(rowIndex);
            CellIterator rNZ = cursor.iterate(this.area.StartColumn, this.area.EndColumn, false);
            if (rNZ == null)
            {
                continue;
            }

            int colIndex;
            while ((colIndex = rNZ.next()) >= 0)
            {
                if (cursor.typeAt(colIndex) != 5 /*ARRAY_FORMULA*/)
                {
                    continue;
                }

                // the first array formula cell (the anchor) is kept
                if (!skipped)
                {
                    // skipped is shared across all rows, so only the first array formula cell in
                    // the whole area is kept, not one per row.
                    skipped = true;
                    continue;
                }

                // The entry is read and added to the table before removeAt frees its slot. compact
                // runs once per row, after that row's removals.
                table.add(cursor.entryAt(colIndex));
                cursor.removeAt(colIndex, rxcl);
            }
            cursor.compact(-1, -1);
        }

        this.area.EndRow = row; //reset to origin size
        this.area.EndColumn = column;
    }


    /**
     * Row visitor used by storeResult. For each array formula cell in the area, it picks the
     * matching element of the spill result and writes it, logging under suppression. It then
     * counts spill.count down and drops the session entry when the count reaches zero.
     */
    private class ArrayFormulaVisitor implements RowVisitor
    {
        private final EvalContext context;
        private final SpillRecord spill;
        private final int rowCount;
        private final int colCount;
        private final long key;
        private final CellRecord record = new CellRecord();
        private final boolean tableMode;

        ArrayFormulaVisitor(EvalContext ctx, long auxKey, SpillRecord sca)
        {
            this.context = ctx;
            this.key = auxKey;
            this.spill = sca;
            this.rowCount = sca.range.getRowCount();
            this.colCount = sca.range.getColumnCount();
            // tableMode is fixed at construction. It holds only when the session is in table
            // formula mode and the spill's tableCount is nonzero.
            this.tableMode = ctx.session.tableFormulaMode && (ctx.session.spill.tableCount != 0);
        }

        @Override
        public boolean visit(RowCursor cursor, int index)
        {
            // Asks readCell for type 5. If the cell is any other type, visit returns false.
            CellRecord rxcl = cursor.readCell(index, this.record, 5);//current row & col may be matched, will be reset later.
            if (rxcl.type != 5)//should be merged already.
            {
                return false;
            }

            NamedAreaRef cAfCell = (NamedAreaRef)rxcl.value;
            if (tableMode)
            {
                context.session.registerTableCell(context.sheetIndex, cAfCell);
            }
            // rIndex and cIndex are offsets from the context's current row and column, which
            // calculate and applyResult set to the anchor.
            int rIndex = cursor.getRowIndex() - context.currentRow;

            CellValue ptgO;
            // An out-of-range offset repeats a single-row or single-column result; otherwise it
            // gives NOT_AVAILABLE. Examples: a 1x3 result over a 2x3 area fills row 1 with row 0's
            // values. A 2x2 result over a 3x3 area gives NOT_AVAILABLE at (2,2). A 1x1 result
            // fills every cell with element (0,0).
            if (rIndex >= rowCount)
            {
                if (rowCount == 1)
                {
                    int cIndex = rxcl.column - context.currentColumn;
                    if (cIndex >= this.colCount)
                    {
                        if (colCount == 1)
                        {
                            ptgO = this.spill.range.get(0, 0);
                        }
                        else
                        {
                            ptgO = ErrorValue2.NOT_AVAILABLE;
                        }
                    }
                    else
                    {
                        ptgO = this.spill.range.get(0, cIndex);
                    }
                }
                else
                {
                    ptgO = ErrorValue2.NOT_AVAILABLE;
                }
            }
            else
            {
                int cIndex = rxcl.column - context.currentColumn;
                if (cIndex >= this.colCount)
                {
                    if (colCount == 1)
                    {
                        ptgO = this.spill.range.get(rIndex, 0);
                    }
                    else
                    {
                        ptgO = ErrorValue2.NOT_AVAILABLE;
                    }
                }
                else
                {
                    ptgO = this.spill.range.get(rIndex, cIndex);
                }
            }

            boolean bForceSuppressing = false;

            // Suppression is forced when the suppressor targets exactly this cell's sheet, row and
            // column. bForceSuppressing records that this visit switched it on, so only this visit
            // switches it off.
            if (context.session.spill.suppressor.isEnabled()
                    && context.session.spill.suppressor.targetSheet == context.sheetIndex && context.session.spill.suppressor.targetRow == cAfCell.row && context.session.spill.suppressor.targetColumn == cAfCell.column)
            {
                //we are in. do suppressing.
                bForceSuppressing = true;
                context.session.spill.suppressor.setSuppressing(true);
            }

            if (bForceSuppressing || context.session.spill.suppressor.isSuppressing())//assign result in suppress mode.
            {
                //suppress.
                StringBuilder sb = context.describe(cAfCell);
                // The builder keeps its text after the report, so any later report repeats "(In
                // ArrayFormula)" followed by the new suffix.
                sb.append("(In ArrayFormula)");
                context.reportError(StringBuilderHelper.toText(sb));

                if (context.session.tableFormulaMode)
                {
                    //to be calculated later, anyway. 
                    cAfCell.assignValue(ptgO, context);
                    sb.append("Finished(with TableFormula)");
                    context.reportError(StringBuilderHelper.toText(sb));
                }
                else
                {
                    //set range it self
                    if (context.session.spill.suppressor.baseWorkbook != null)//still in logical circular
                    {
                        // With a base workbook, the value is assigned first. A cell left in state
                        // 4 outside iteration is reported for later, and forced suppression ends
                        // at once; otherwise logResult records the result.
                        cAfCell.assignValue(ptgO, context);
                        if (!context.session.iterating && cAfCell.getState() == 4)
                        {
                            sb.append("In circular(should be calculated later)");
                            context.reportError(StringBuilderHelper.toText(sb));
                            if (bForceSuppressing)
                            {
                                context.session.spill.suppressor.setSuppressing(false);
                                bForceSuppressing = false;
                            }
                        }
                        else
                        {
                            cAfCell.logResult(context, sb);
                        }
                    }
                    else
                    {
                        // Without a base workbook, the old savedType and savedValue are kept so
                        // logResult can compare them with the new value. A cell in state 4 is
                        // reported instead, with text that depends on session.iterating.
                        int cVT = cAfCell.savedType;
                        Object cV = cAfCell.savedValue;
                        cAfCell.assignValue(ptgO, context);
                        if (cAfCell.getState() == 4)
                        {
                            if (context.session.iterating)
                            {
                                sb.append("In circular(being calculated and maybe be calculated again and again later)");
                            }
                            else
                            {
                                sb.append("In circular(Should be calculated later)");
                            }
                            context.reportError(StringBuilderHelper.toText(sb));
                            if (bForceSuppressing)
                            {
                                context.session.spill.suppressor.setSuppressing(false);
                                bForceSuppressing = false;
                            }
                        }
                        else
                        {
                            cAfCell.logResult(context, cVT, cV, sb);
                        }
                    }
                }

                // bForceSuppressing is still true here only when no circular branch ended it
                // early. In that case suppressing is switched off and the suppressor cleared.
                if (bForceSuppressing)
                {
                    context.session.spill.suppressor.setSuppressing(false);
                    context.session.spill.suppressor.clear();
                }
            }
            else
            {
                cAfCell.assignValue(ptgO, context);
            }

            // Every visited array formula cell, suppressed or not, counts spill.count down. The
            // entry under key is removed when the count reaches zero, and storeResult removes it
            // again after a completed walk.
            this.spill.count--;
            if (this.spill.count == 0)
            {
                context.session.removeEntry(this.key);
            }

            return true;
        }
    }

}
