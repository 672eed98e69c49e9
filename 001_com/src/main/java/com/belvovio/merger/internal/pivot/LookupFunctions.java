/*
 * Evaluates a database-style lookup over a header-plus-records area, where a second area's first
 * row names columns and its later rows hold criteria. The first argument's header row gives one
 * name per position. The second argument picks one target position, by 1-based number or by a
 * matching name. The third argument's rows are parsed into per-row grids of matchers. A record is
 * kept if it satisfies every matcher of at least one criteria row, and the target value of each
 * kept record is fed to an Accumulator chosen from the function id, or its row index is collected
 * instead. Three scan strategies are chosen from how many positions carry criteria and what kind
 * of cursor is returned.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.util.ArrayFill;
import com.belvovio.merger.internal.pivot.common.util.StringMatcher;

import java.util.ArrayList;

/**
 * Holds only static helpers; the single entry point is evaluateLookup, and the private methods
 * share no state except the arrays passed into them.
 */
abstract class LookupFunctions {

    /**
     * Any error value from resolving the first or third argument is returned unchanged. Every
     * other rejected input yields ErrorValue2.NOT_AVAILABLE, except that no active criteria rows
     * returns the accumulator's empty result at once. A malformed area is rejected before any
     * criteria are parsed.
     */
    public static CellValue evaluateLookup(int functionId, CellValue[] arguments, EvalContext ctx) {
        // Only a resolved value of type id 11 can be cast to NamePtgWrapper below, so anything
        // else stops here.
        CellValue arg1 = ArgumentHelper.resolveValue(arguments[0], ctx);
        if (arg1.isError()) {
            return arg1;
        }
        if (arg1.getTypeId() != 11) {
            return ErrorValue2.NOT_AVAILABLE;
        }
        AreaReference columnsRange = ((NamePtgWrapper) arg1).getArea();
        // At least two units of width are required; a one-unit area is rejected as unavailable.
        if (columnsRange.getWidth() < 2) {
            return ErrorValue2.NOT_AVAILABLE;
        }
        // One name slot per unit of height; pre-filling with "" means a slot that gets no header
        // text still compares as empty text instead of null.
        String[] columns = new String[columnsRange.getHeight()];
        ArrayFill.fill(columns, 0, columns.length, "");
        // Walks only the first row (top to top, left to right) of the area, which is the header
        // row.
        CellRange defCellIter = CellRangeIterators.createIterator(
                new NamePtgWrapper(64, columnsRange.subArea(columnsRange.getTop(), columnsRange.getLeft(), columnsRange.getTop(), columnsRange.getRight())).resolve(ctx, ArrayRangeHelper.toFlags(64)), ctx);
        boolean defLeaf = true;
        int headerPos = 0;
        defCellIter.reset();
        while (defCellIter.next()) {
            // While no gap has been seen, headerPos tracks the next expected position; the first
            // cell whose column jumps past it marks the end of the leading run, and later cells
            // never re-enter this branch.
            if (defLeaf) {
                if (defCellIter.getColumn() > headerPos) {
                    defLeaf = false;
                    ErrorValue first = defCellIter.getFirst().asError(ctx);
                    if (first != null && !first.isEmpty()) {
                        // Leading cells without their own value take the first header text
                        ArrayFill.fill(columns, headerPos, columns.length, first.getString());
                    }
                } else {
                    headerPos++;
                }
            }
            // Runs for every cell, after any fill above, so a cell's own text always overrides the
            // filled default in its slot.
            ErrorValue header = defCellIter.getCurrent().asError(ctx);
            if (header != null && !header.isEmpty()) {
                columns[defCellIter.getColumn()] = header.getString();
            }
        }
        defCellIter.close(true);

        // A number is treated as 1-based, so an argument of 3 selects slot 2; a fraction is
        // truncated by the int cast, so 2.9 also selects slot 1.
        int target = -1;
        CellValue arg2 = arguments[1].dereference(ctx);
        if (arg2.isNumber()) {
            target = (int) ((NumberValue) arg2).getNumber() - 1;
        } else if (arg2 != MissingArgPtg.INSTANCE) {
            ErrorValue defIter2Col = arg2.asError(ctx);
            if (defIter2Col != null) {
                // The first slot whose name matches wins; a later duplicate name is never reached.
                String whichCol = defIter2Col.getString();
                for (int i = 0; i < columns.length; i++) {
                    if (StringMatcher.matches(columns[i], whichCol)) {
                        target = i;
                        break;
                    }
                }
            }
        }
        // A missing second argument leaves target at -1, and an out-of-range number lands here as
        // well, so both give NOT_AVAILABLE.
        if (target < 0 || target >= columns.length) {
            return ErrorValue2.NOT_AVAILABLE;
        }
        // The criteria argument is checked the same way as the first one: errors pass through, and
        // anything that is not type 11 or is narrower than two units is unavailable.
        CellValue arg3 = ArgumentHelper.resolveValue(arguments[2], ctx);
        if (arg3.isError()) {
            return arg3;
        }
        if (arg3.getTypeId() != 11) {
            return ErrorValue2.NOT_AVAILABLE;
        }
        AreaReference defRange = ((NamePtgWrapper) arg3).getArea();
        if (defRange.getWidth() < 2) {
            return ErrorValue2.NOT_AVAILABLE;
        }
        // Header row of the criteria area; each of its positions is mapped to one column slot of
        // the first area.
        CellRange maxRowIters2 = new NamePtgWrapper(64, defRange.subArea(defRange.getTop(), defRange.getLeft(), defRange.getTop(), defRange.getRight())).resolve(ctx, ArrayRangeHelper.toFlags(64));
        // groupOf maps a criteria position to a column slot, or -1 if it matches none; groupSize
        // counts how many criteria positions feed each slot and later sizes each row's matcher
        // arrays.
        int[] groupOf = new int[defRange.getHeight()];
        int[] groupSize = new int[columns.length];
        ArrayFill.fill(groupOf, 0, groupOf.length, -1);
        boolean defPar2 = true;
        int leftCol = 0;
        int curCol5 = -1;
        maxRowIters2.reset();
        while (maxRowIters2.next()) {
            if (defPar2) {
                // A leading gap takes the group of getFirst's text. With the first cell at column
                // 2 and leftCol 0, positions 0 and 1 join that group, groupSize grows by 2, and
                // leftCol becomes 3.
                if (maxRowIters2.getColumn() > leftCol) {
                    defPar2 = false;
                    ErrorValue par3 = maxRowIters2.getFirst().asError(ctx);
                    if (par3 != null && !par3.isEmpty()) {
                        String par4 = par3.getString();
                        for (int j = 0; j < columns.length; j++) {
                            if (StringMatcher.matches(par4, columns[j])) {
                                curCol5 = j;
                                int column = maxRowIters2.getColumn();
                                groupSize[curCol5] += column - leftCol;
                                for (; leftCol < column; leftCol++) {
                                    groupOf[leftCol] = curCol5;
                                }
                                // Skips the current position, which is mapped from its own text
                                // further down.
                                leftCol++;
                                break;
                            }
                        }
                    }
                } else {
                    leftCol++;
                }
            } else if (curCol5 > -1 && maxRowIters2.getColumn() > leftCol) {
                int column = maxRowIters2.getColumn();
                groupSize[curCol5] += column - leftCol;
                for (; leftCol < column; leftCol++) {
                    groupOf[leftCol] = curCol5;
                }
                leftCol++;
            } else {
                leftCol = maxRowIters2.getColumn() + 1;
            }
            // Each non-empty header cell maps its own position to the first column slot whose name
            // matches it, adding one to that slot's size.
            ErrorValue par5 = maxRowIters2.getCurrent().asError(ctx);
            if (par5 != null && !par5.isEmpty()) {
                String par6 = par5.getString();
                for (int j = 0; j < columns.length; j++) {
                    if (StringMatcher.matches(par6, columns[j])) {
                        groupOf[maxRowIters2.getColumn()] = j;
                        groupSize[j]++;
                        break;
                    }
                }
            }
        }
        // If no gap was ever seen, positions from leftCol to getEnd() are still unmapped and take
        // getFirst's group here.
        if (defPar2 && leftCol < maxRowIters2.getEnd()) {
            ErrorValue par9 = maxRowIters2.getFirst().asError(ctx);
            if (par9 != null && !par9.isEmpty()) {
                String par10 = par9.getString();
                for (int j = 0; j < columns.length; j++) {
                    if (StringMatcher.matches(par10, columns[j])) {
                        int par11 = j;
                        int end = maxRowIters2.getEnd();
                        groupSize[par11] += end - leftCol;
                        for (; leftCol < end; leftCol++) {
                            groupOf[leftCol] = par11;
                        }
                        break;
                    }
                }
            }
        }
        maxRowIters2.close(true);
        // Iterates the criteria rows, which are every row below the header row of the third
        // argument.
        CellRange criteriaRows = CellRangeIterators.createIterator(new NamePtgWrapper(64, defRange.subArea(defRange.getTop() + 1, defRange.getLeft(), defRange.getBottom(), defRange.getRight())).resolve(ctx, ArrayRangeHelper.toFlags(64)), ctx);
        // All rows start active, and each row's grid slot starts null so that a row with no cells
        // at all reads as "no criteria".
        boolean[] activeRows = new boolean[criteriaRows.getCount()];
        ArrayFill.fill(activeRows, 0, activeRows.length, true);
        ArrayList<Matcher2[][]> rowIters2 = new ArrayList<Matcher2[][]>(activeRows.length);
        for (int j = 0; j < activeRows.length; ++j) {
            rowIters2.add(null);
        }
        Matcher2[][] whichribbon = (Matcher2[][]) null;
        int[] addpar = new int[columns.length];
        int defParams = -1;
        // Seeding both bounds with target keeps firstPos <= target <= lastPos, which is what lets
        // the later narrowing keep the target column inside the scanned area.
        int lastPos = target;
        int firstPos = target;
        // One CriteriaState object is passed to every parse call, so it carries across all
        // criteria cells and rows.
        CriteriaState lastRowLen = new CriteriaState();
        criteriaRows.reset();
        while (criteriaRows.next()) {
            // When a new row starts, the previous row's grid is cleared to null if it ended up
            // holding no matcher, so it behaves like a blank row.
            if (criteriaRows.getRow() != defParams) {
                if (whichribbon != null && LookupFunctions.isEmptyGrid(whichribbon)) {
                    rowIters2.set(defParams, null);
                }
                defParams = criteriaRows.getRow();
                whichribbon = new Matcher2[columns.length][];
                rowIters2.set(defParams, whichribbon);
            }
            // A cell under a header that maps to no column is allowed only if it is logically
            // true; anything else disables the whole row and drops its grid.
            if (groupOf[criteriaRows.getColumn()] < 0) {
                LogicalValue ok7 = criteriaRows.getCurrent().dereference(ctx).asLogical(ctx);
                if (ok7 != null && ok7.isTrue()) {
                    continue;
                }
                activeRows[defParams] = false;
                whichribbon = (Matcher2[][]) null;
                rowIters2.set(defParams, null);
                continue;
            }
            // A null grid means the row was disabled, so its remaining cells are ignored until the
            // next row.
            if (whichribbon != null) {
                int defParams4 = groupOf[criteriaRows.getColumn()];
                Matcher2[] par13 = whichribbon[defParams4];
                if (par13 == null) {
                    // Arrays are sized by groupSize, so a group fed by three header positions gets
                    // three slots even if fewer cells fill them; addpar is the write cursor for
                    // that group in the current row.
                    par13 = new Matcher2[groupSize[defParams4]];
                    whichribbon[defParams4] = par13;
                    addpar[defParams4] = 0;
                }
                CellValue par14 = criteriaRows.getCurrent().dereference(ctx);
                if (!par14.isMissing()) {
                    Matcher2 par15;
                    if (par14.isText()) {
                        // An empty text cell becomes a matcher against ErrorValue.EMPTY instead of
                        // going through the parser.
                        if (((ErrorValue) par14).isEmpty()) {
                            par15 = new ValueMatcher((byte) 11, ErrorValue.EMPTY, 0, null);
                        } else {
                            String text = ((ErrorValue) par14).getString();
                            char charAt = text.charAt(0);
                            // Text without a comparison operator matches as a prefix
                            if (charAt != '>' && charAt != '<' && charAt != '=' && ArgumentHelper.parseValue(text, ctx).isText()) {
                                par14 = new ErrorValue(text + "*");
                            }
                            par15 = CriteriaParser.parse(par14, ctx, lastRowLen);
                        }
                    } else {
                        par15 = CriteriaParser.parse(par14, ctx, lastRowLen);
                    }
                    // The continue is harmless: a group below firstPos can never also be above
                    // lastPos, because firstPos never exceeds lastPos.
                    par13[addpar[defParams4]++] = par15;
                    if (defParams4 < firstPos) {
                        firstPos = defParams4;
                        continue;
                    }
                    if (defParams4 > lastPos) {
                        lastPos = defParams4;
                    }
                }
            }
        }
        criteriaRows.close(true);
        // The loop only cleans up a row when the next one begins, so the last row is checked here.
        if (whichribbon != null && LookupFunctions.isEmptyGrid(whichribbon)) {
            rowIters2.set(defParams, null);
        }
        // Stops early at the first active row with no grid; activeCount then only counts rows seen
        // before that point, but it is not used on that path.
        boolean noActiveRows = true;
        int activeCount = 0;
        for (int index = 0; index < activeRows.length; ++index) {
            if (activeRows[index]) {
                noActiveRows = false;
                if (rowIters2.get(index) == null) {
                    // An empty criteria row matches every record
                    rowIters2 = null;
                    break;
                }
                ++activeCount;
            }
        }
        // Data records are every row of the first area below its header row.
        AreaReference defErrParam2 = columnsRange.withBounds(columnsRange.getTop() + 1, columnsRange.getLeft(), columnsRange.getBottom(), columnsRange.getRight());
        IndexCollector defErrMatcher2 = null;
        // With collectIndices on, matching row indices are collected instead of values. Otherwise
        // the function id picks the accumulator, with a value capacity capped at 100.
        boolean defPar5 = ctx.settings.collectIndices;
        Accumulator defErrMatcher3;
        if (defPar5) {
            defErrMatcher2 = new IndexCollector();
            defErrMatcher3 = defErrMatcher2;
        } else {
            defErrMatcher3 = LookupFunctions.createAggregator(functionId, Math.min(defErrParam2.getWidth(), 100));
        }
        // With every criteria row disabled, nothing is scanned. An unknown function id with no
        // index collection has no accumulator, so MissingArgPtg.INSTANCE is returned.
        if (noActiveRows) {
            if (defErrMatcher3 == null) {
                return MissingArgPtg.INSTANCE;
            }
            return defErrMatcher3.result();
        }
        // Every record matches, so only the target column is read, and each of its cells is
        // accumulated or its row is collected.
        if (rowIters2 == null) {
            int index = defErrParam2.getLeft() + target;
            AreaReference targetColumn = defErrParam2.withBounds(defErrParam2.getTop(), index, defErrParam2.getBottom(), index);
            CellRange defParams5 = new NamePtgWrapper(64, targetColumn).resolve(ctx, ArrayRangeHelper.toFlags(64));
            defParams5.reset();
            while (defParams5.next()) {
                if (defPar5) {
                    defErrMatcher2.add(defParams5.getRow());
                    continue;
                }
                // The first error reported by the accumulator aborts the scan, and the cursor is
                // closed before that error is returned.
                CellValue defErrBlank = defErrMatcher3.accumulate(defParams5.getCurrent(), ctx, true);
                if (defErrBlank != null && defErrBlank.isError()) {
                    defParams5.close(true);
                    return defErrBlank;
                }
            }
            defParams5.close(true);
            return defErrMatcher3.result();
        }
        // Drops disabled rows so that list positions are contiguous. From here on activeRows is
        // indexed by list position, and it is long enough because the list never grows.
        if (activeCount < activeRows.length) {
            ArrayList<Matcher2[][]> defErrBlank = new ArrayList<Matcher2[][]>(activeCount);
            for (int index = 0; index < activeRows.length; ++index) {
                if (activeRows[index] && rowIters2.get(index) != null) {
                    defErrBlank.add(rowIters2.get(index));
                }
            }
            rowIters2 = defErrBlank;
        }
        // Narrows the data area to the positions from firstPos to lastPos and rebases target,
        // groupSize and the grids to start at 0. With firstPos 2, lastPos 4 and target 3, the span
        // is 3 and target becomes 1.
        if (firstPos > defErrParam2.getLeft() || lastPos < defErrParam2.getRight()) {
            target -= firstPos;
            defErrParam2 = defErrParam2.withBounds(defErrParam2.getTop(), defErrParam2.getLeft() + firstPos, defErrParam2.getBottom(), defErrParam2.getLeft() + lastPos);
            int span = lastPos - firstPos + 1;
            for (int i = 0; i < rowIters2.size(); ++i) {
                Matcher2[][] grid = rowIters2.get(i);
                Matcher2[][] array14 = new Matcher2[span][];
                for (int iCol2 = firstPos; iCol2 <= lastPos; iCol2++) {
                    Matcher2[] cellMatchers = grid[iCol2];
                    // Matcher arrays may have unused trailing slots; they are cut at the first
                    // null because the matching code calls matches on every element without a null
                    // check. A slot of length 3 holding two matchers becomes length 2.
                    if (cellMatchers != null && cellMatchers[0] != null) {
                        if (cellMatchers.length > 1) {
                            for (int iRow2 = 1; iRow2 < cellMatchers.length; ++iRow2) {
                                if (cellMatchers[iRow2] == null) {
                                    Matcher2[] shrunk = new Matcher2[iRow2];
                                    System.arraycopy(cellMatchers, 0, shrunk, 0, iRow2);
                                    cellMatchers = shrunk;
                                    break;
                                }
                            }
                        }
                        array14[iCol2 - firstPos] = cellMatchers;
                    }
                }
                rowIters2.set(i, array14);
            }
            int[] arrayOfInt3 = new int[span];
            System.arraycopy(groupSize, firstPos, arrayOfInt3, 0, span);
            groupSize = arrayOfInt3;
            lastPos -= firstPos;
            firstPos = 0;
        } else {
            // Same cleanup done in place; an entry whose first slot is null is set to null so that
            // later code can treat "no criteria for this group" with a single null check.
            for (int index = 0; index < rowIters2.size(); ++index) {
                Matcher2[][] grid = rowIters2.get(index);
                for (int iRow2 = firstPos; iRow2 <= lastPos; iRow2++) {
                    Matcher2[] cellMatchers = grid[iRow2];
                    if (cellMatchers != null && cellMatchers[0] != null) {
                        if (cellMatchers.length > 1) {
                            for (int iCol3 = 1; iCol3 < cellMatchers.length; ++iCol3) {
                                if (cellMatchers[iCol3] == null) {
                                    Matcher2[] shrunk = new Matcher2[iCol3];
                                    System.arraycopy(cellMatchers, 0, shrunk, 0, iCol3);
                                    grid[iRow2] = shrunk;
                                    break;
                                }
                            }
                        }
                    } else {
                        grid[iRow2] = null;
                    }
                }
            }
        }
        // An empty data area gives the accumulator's empty result without testing any criteria.
        CellRange defParams65 = CellRangeIterators.createIterator(new NamePtgWrapper(64, defErrParam2).resolve(ctx, ArrayRangeHelper.toFlags(64)), ctx);
        defParams65.reset();
        if (!defParams65.next()) {
            defParams65.close(true);
            return defErrMatcher3.result();
        }
        // Only the target position carries criteria, so each cell is tested alone. A record passes
        // if any row's first entry accepts the cell with all of its matchers.
        if (firstPos == lastPos) {
            do {
                if (LookupFunctions.matchesAnyColumn(rowIters2, defParams65.getCurrent(), ctx)) {
                    if (defPar5) {
                        defErrMatcher2.add(defParams65.getRow());
                    } else {
                        CellValue defErrBlank = defErrMatcher3.accumulate(defParams65.getCurrent(), ctx, true);
                        if (defErrBlank != null && defErrBlank.isError()) {
                            defParams65.close(true);
                            return defErrBlank;
                        }
                    }
                }
            } while (defParams65.next());
            defParams65.close(true);
            return defErrMatcher3.result();
        }
        // Counts, starting from 2, each inner position that any row constrains. With height 6 and
        // criteria at positions 1 and 2 the count is 4, and 4 doubled exceeds 6.
        int par16 = 2;
        for (int col = defErrParam2.getHeight() - 2; col > 0; col--) {
            for (int i = 0; i < rowIters2.size(); i++) {
                if (rowIters2.get(i)[col] != null) {
                    par16++;
                    break;
                }
            }
        }
        // When criteria are dense and the cursor is a RangeCursorBase, records are streamed cell
        // by cell and a failing record is skipped with seek. Otherwise the random-access loop
        // below is used.
        if (par16 << 1 > defErrParam2.getHeight() && defParams65 instanceof RangeCursorBase) {
            int defErrBlank2 = -1;
            int defVal = 0;
            int defErrParam3 = defErrParam2.getHeight();
            boolean bl = false;
            CellValue defErrMatcher4 = null;
            int defErrParam4 = -1;
            do {
                // A change of row closes the previous record. It is emitted only if it still
                // passes after its trailing positions, which the cursor never returned, are
                // checked as blanks and a target value was captured.
                if (defParams65.getRow() != defErrBlank2) {
                    if (bl && defErrMatcher4 != null) {
                        // A single trailing position is tested with MissingArgPtg through
                        // countMatches, and only if its group has criteria. A longer run uses
                        // countRangeMatches, which needs every criterion in the run to accept
                        // blanks.
                        if (defVal < defErrParam3) {
                            if (defErrParam3 == defVal + 1) {
                                if (groupSize[defVal] > 0) {
                                    bl = LookupFunctions.countMatches(rowIters2, MissingArgPtg.INSTANCE, defVal, activeRows, ctx) > 0;
                                }
                            } else {
                                bl = LookupFunctions.countRangeMatches(rowIters2, defVal, defErrParam3, activeRows) > 0;
                            }
                        }
                        if (bl) {
                            if (defPar5) {
                                if (defErrParam4 != -1) {
                                    defErrMatcher2.add(defErrParam4);
                                }
                            } else {
                                CellValue defError = defErrMatcher3.accumulate(defErrMatcher4, ctx, true);
                                if (defError != null && defError.isError()) {
                                    defParams65.close(true);
                                    return defError;
                                }
                            }
                        }
                    }
                    // Starts a new record: expected position 0, no captured value, every criteria
                    // row active again.
                    defErrBlank2 = defParams65.getRow();
                    defVal = 0;
                    defErrMatcher4 = null;
                    defErrParam4 = -1;
                    activeRows[0] = true;
                    if (activeRows.length > 1) {
                        ArrayFill.fill(activeRows, 1, activeRows.length, true);
                    }
                    bl = true;
                }
                // Positions between defVal and this cell were not returned by the cursor, so they
                // are checked as blanks before the cell itself is tested.
                int defCol3 = defParams65.getColumn();
                if (defCol3 > defVal) {
                    if (defCol3 == defVal + 1) {
                        if (groupSize[defVal] > 0) {
                            bl = LookupFunctions.countMatches(rowIters2, MissingArgPtg.INSTANCE, defVal, activeRows, ctx) > 0;
                        }
                    } else {
                        bl = LookupFunctions.countRangeMatches(rowIters2, defVal, defCol3, activeRows) > 0;
                    }
                }
                defVal = defCol3 + 1;
                if (bl) {
                    // The target cell's value and row are captured for emission and also tested
                    // against the criteria of the target group.
                    if (defCol3 == target) {
                        defErrMatcher4 = defParams65.getCurrent().dereference(ctx);
                        defErrParam4 = defParams65.getRow();
                        bl = LookupFunctions.countMatches(rowIters2, defErrMatcher4, defCol3, activeRows, ctx) > 0;
                    } else if (defCol3 > target && defErrMatcher4 == MissingArgPtg.INSTANCE) {
                        bl = false;
                    } else if (groupSize[defCol3] > 0) {
                        bl = LookupFunctions.countMatches(rowIters2, defParams65.getCurrent().dereference(ctx), defCol3, activeRows, ctx) > 0;
                    }
                }
            } while (bl ? defParams65.next() : defParams65.seek(defErrBlank2 + 1, 0));
            // The last record has no following row change, so it is finalized here with the same
            // blank checks and emission.
            if (bl && defErrMatcher4 != null) {
                if (defVal < defErrParam3) {
                    if (defErrParam3 == defVal + 1) {
                        if (groupSize[defVal] > 0) {
                            bl = LookupFunctions.countMatches(rowIters2, MissingArgPtg.INSTANCE, defVal, activeRows, ctx) > 0;
                        }
                    } else {
                        bl = LookupFunctions.countRangeMatches(rowIters2, defVal, defErrParam3, activeRows) > 0;
                    }
                }
                if (bl) {
                    if (defPar5) {
                        if (defErrParam4 != -1) {
                            defErrMatcher2.add(defErrParam4);
                        }
                    } else {
                        CellValue defError = defErrMatcher3.accumulate(defErrMatcher4, ctx, true);
                        if (defError != null && defError.isError()) {
                            defParams65.close(true);
                            return defError;
                        }
                    }
                }
            }
            defParams65.close(true);
            return defErrMatcher3.result();
        }
        // lastPos is lowered to the highest position that any row constrains, so positions to its
        // right are not read for records.
        if (lastPos == target) {
            boolean found = false;
            for (int j = defErrParam2.getHeight() - 1; j > -1; --j) {
                for (int defCol2 = 0; defCol2 < rowIters2.size(); ++defCol2) {
                    if (rowIters2.get(defCol2)[j] != null) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    lastPos = j;
                    break;
                }
            }
        }
        // From here on lastPos is an exclusive bound for the position loop.
        lastPos++;
        int rowCount = defErrParam2.getWidth();
        // Random-access path: each record is read through getCell, and activeRows is reset so
        // every criteria row starts out satisfied.
        for (int j = 0; j < rowCount; ++j) {
            activeRows[0] = true;
            if (activeRows.length > 1) {
                ArrayFill.fill(activeRows, 1, activeRows.length, true);
            }
            boolean defaultValue2D = true;
            CellValue valueCell = MissingArgPtg.INSTANCE;
            int defCallCount2D = -1;
            for (int j2 = 0; j2 < lastPos; ++j2) {
                if (groupSize[j2] > 0) {
                    // The target must hold a non-missing value that satisfies its criteria;
                    // otherwise the record fails at once.
                    if (j2 == target) {
                        defCallCount2D = j;
                        valueCell = defParams65.getCell(j, j2).dereference(ctx);
                        if (valueCell == MissingArgPtg.INSTANCE || LookupFunctions.countMatches(rowIters2, valueCell, j2, activeRows, ctx) < 1) {
                            defaultValue2D = false;
                            break;
                        }
                    } else if (LookupFunctions.countMatches(rowIters2, defParams65.getCell(j, j2).dereference(ctx), j2, activeRows, ctx) < 1) {
                        defaultValue2D = false;
                        break;
                    }
                }
            }
            if (defaultValue2D) {
                // The target was not examined, either because its group has no criteria or because
                // it lies at or beyond lastPos, so its cell is fetched here without dereference.
                if (valueCell == MissingArgPtg.INSTANCE) {
                    defCallCount2D = j;
                    valueCell = defParams65.getCell(j, target);
                }
                // A record whose target value is MissingArgPtg.INSTANCE is never accumulated or
                // collected, even when all criteria pass.
                if (valueCell != MissingArgPtg.INSTANCE) {
                    if (defPar5) {
                        if (defCallCount2D != -1) {
                            defErrMatcher2.add(defCallCount2D);
                        }
                    } else {
                        CellValue defCallCount2D2 = defErrMatcher3.accumulate(valueCell, ctx, true);
                        if (defCallCount2D2 != null && defCallCount2D2.isError()) {
                            defParams65.close(true);
                            return defCallCount2D2;
                        }
                    }
                }
            }
        }
        defParams65.close(true);
        return defErrMatcher3.result();
    }

    /**
     * Maps a function id to a fresh accumulator. Each supported id builds a new instance with
     * fixed flags, and valuesCapacity is passed only to StatAccumulator.
     */
    private static Accumulator createAggregator(int functionId, int valuesCapacity) {
        switch (functionId) {
            case 235: {
                return new CountAccumulator();
            }
            case 40: {
                return new MinMaxAccumulator(false, false);
            }
            case 199: {
                return new MinMaxAccumulator(true, false);
            }
            case 41: {
                return new FirstValueAccumulator(false);
            }
            case 189: {
                return new ProductAccumulator(false);
            }
            case 43: {
                return new DeviationAccumulator(false, false);
            }
            case 42: {
                return new AverageAccumulator(false, false);
            }
            // Two ids share one StatAccumulator class, and the id itself is passed in for it to
            // tell them apart.
            case 45: 
            case 195: {
                return new StatAccumulator(valuesCapacity, functionId, false);
            }
            case 44: {
                return new VarianceAccumulator(false, false);
            }
            case 47: {
                return new CorrelationAccumulator(false, false, false);
            }
            case 196: {
                return new CorrelationAccumulator(true, false, false);
            }
        }
        // Any other id returns null, which the caller handles only where no criteria rows are
        // active.
        return null;
    }

    /**
     * True when no group holds any non-null matcher. The criteria loop uses it to turn a row of
     * only missing cells into a null grid, which then matches every record.
     */
    private static boolean isEmptyGrid(Matcher2[][] grid) {
        for (int value = 0; value < grid.length; ++value) {
            Matcher2[] defParams = grid[value];
            if (defParams == null) continue;
            if (defParams[0] != null) {
                return false;
            }
            if (defParams.length <= 1) continue;
            for (int defParam = 1; defParam < defParams.length; ++defParam) {
                if (defParams[defParam] == null) continue;
                return false;
            }
        }
        return true;
    }

    /**
     * Reads only entry 0 of each criteria row's grid. A row matches when its first matcher and all
     * following matchers accept the value, and the method returns true for the first such row.
     */
    private static boolean matchesAnyColumn(ArrayList<Matcher2[][]> iterators, CellValue next, EvalContext ctx) {
        Matcher2[] grid = iterators.get(0)[0];
        if (grid[0].matches(next)) {
            if (grid.length <= 1) {
                return true;
            }
            boolean defParams = true;
            for (int defParam = 1; defParam < grid.length; ++defParam) {
                if (grid[defParam].matches(next)) continue;
                defParams = false;
                break;
            }
            if (defParams) {
                return true;
            }
        }
        if (iterators.size() > 1) {
            for (int defParam = 1; defParam < iterators.size(); ++defParam) {
                Matcher2[] defParams2 = iterators.get(defParam)[0];
                if (!defParams2[0].matches(next)) continue;
                if (defParams2.length > 1) {
                    boolean defParams3 = true;
                    for (int defParam2 = 1; defParam2 < defParams2.length; ++defParam2) {
                        if (defParams2[defParam2].matches(next)) continue;
                        defParams3 = false;
                        break;
                    }
                    if (!defParams3) continue;
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Tests one value against one group for each still-active row, clears the flag of each row
     * that rejects it, and returns how many remain active. A row with no matcher for the group
     * stays active; for example, with row 0 failing and row 1 unconstrained the result is 1.
     */
    private static int countMatches(ArrayList<Matcher2[][]> array, CellValue next, int group, boolean[] defChecked, EvalContext ctx) {
        int count = 0;
        // The flags persist across calls for the same record, so a row that failed at an earlier
        // position is no longer counted.
        if (defChecked[0]) {
            count++;
            Matcher2[][] grid = array.get(0);
            if (grid[group] != null) {
                Matcher2[] matchers = grid[group];
                if (matchers[0].matches(next)) {
                    if (matchers.length > 1) {
                        for (int k = 1; k < matchers.length; k++) {
                            if (!matchers[k].matches(next)) {
                                defChecked[0] = false;
                                count--;
                                break;
                            }
                        }
                    }
                } else {
                    defChecked[0] = false;
                    count--;
                }
            }
        }
        if (array.size() > 1) {
            for (int row = 1; row < array.size(); row++) {
                if (defChecked[row]) {
                    count++;
                    Matcher2[][] grid = array.get(row);
                    if (grid[group] != null) {
                        Matcher2[] matchers = grid[group];
                        if (matchers[0].matches(next)) {
                            if (matchers.length > 1) {
                                for (int k = 1; k < matchers.length; k++) {
                                    if (!matchers[k].matches(next)) {
                                        defChecked[row] = false;
                                        count--;
                                        break;
                                    }
                                }
                            }
                        } else {
                            defChecked[row] = false;
                            count--;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Like countMatches, but for a run of groups from group up to width, exclusive, with no value.
     * An active row survives only if every matcher in those groups is one that isBlankCriterion
     * accepts.
     */
    private static int countRangeMatches(ArrayList<Matcher2[][]> array, int group, int width, boolean[] defCheck) {
        int count = 0;
        if (defCheck[0]) {
            count++;
            Matcher2[][] grid = array.get(0);
            for (int col = group; col < width; col++) {
                if (grid[col] != null) {
                    Matcher2[] matchers = grid[col];
                    if (!LookupFunctions.isBlankCriterion(matchers[0])) {
                        defCheck[0] = false;
                        count--;
                        break;
                    }
                    if (matchers.length > 1) {
                        for (int k = 1; k < matchers.length; k++) {
                            if (!LookupFunctions.isBlankCriterion(matchers[k])) {
                                defCheck[0] = false;
                                count--;
                                break;
                            }
                        }
                        if (!defCheck[0]) {
                            break;
                        }
                    }
                }
            }
        }
        if (array.size() > 1) {
            for (int row = 1; row < array.size(); row++) {
                if (defCheck[row]) {
                    count++;
                    Matcher2[][] grid = array.get(row);
                    for (int col = group; col < width; col++) {
                        if (grid[col] != null) {
                            Matcher2[] matchers = grid[col];
                            if (!LookupFunctions.isBlankCriterion(matchers[0])) {
                                defCheck[row] = false;
                                count--;
                                break;
                            }
                            if (matchers.length > 1) {
                                for (int k = 1; k < matchers.length; k++) {
                                    if (!LookupFunctions.isBlankCriterion(matchers[k])) {
                                        defCheck[row] = false;
                                        count--;
                                        break;
                                    }
                                }
                                if (!defCheck[row]) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Decides from a matcher's type and code alone, without evaluating any cell, whether it is
     * accepted for a position the cursor did not return; any type other than 11 or 14 is never
     * accepted.
     */
    private static boolean isBlankCriterion(Matcher2 crit) {
        if (crit.getType() == 11) {
            return crit.getCode() == 5;
        }
        if (crit.getType() == 14) {
            return crit.getCode() != 5;
        }
        return false;
    }
}
