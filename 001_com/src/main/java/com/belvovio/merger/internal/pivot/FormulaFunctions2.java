/*
 * Implements spreadsheet formula functions that fold argument values through Accumulator objects.
 * These are a generic aggregation loop, a product over one or more arrays with shortcuts for
 * single cells and shared populated areas, subtotal and statistic dispatchers that pick an
 * accumulator from a numeric code, and text joining, criteria counting, condition/result
 * selection, value matching and pivot data lookup. Most paths evaluate an argument into a
 * CellRange and pass it to ArrayRangeHelper.findFirstMatch with an accumulator, stopping at the
 * first error value returned; otherwise the accumulator's getResult is the answer. Reference
 * arguments can instead be walked cell by cell through collectFromCells, which resolves the target
 * sheet and drives a CellVisitor.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.cells.engine.core.diagnostics.logging.DebugLog;
import com.belvovio.merger.internal.cells.engine.core.text.util.CellStrings;
import java.util.Arrays;

/**
 * Declared abstract and holding only static methods, so every function here is called on the class
 * itself with an argument array and an EvalContext.
 */
abstract class FormulaFunctions2
{
    /**
     * Feeds args[start] onward into acc and returns acc.getResult(), or the first error value that
     * an accumulate call or range walk yields. start lets callers skip leading option arguments;
     * aggregateWithOffset passes 1 so its args[0] is never accumulated. With start equal to
     * args.length the loop does nothing and the accumulator's untouched result is returned.
     */
    public static CellValue aggregateFrom(Accumulator acc, CellValue[] args, EvalContext ctx, int start) {
        for (int i = start; i < args.length; ++i) {
            final CellValue arg = args[i];
            // Scalars go straight to accumulate with the third flag false; only the range branch
            // can pass true.
            if (arg.isScalar()) {
                final CellValue error = acc.accumulate(arg, ctx, false);
                if (error != null && error.isError()) {
                    return error;
                }
            }
            else {
                // The range is requested with toFlags(64) plus bit 0x2, the same combination used
                // elsewhere in this class when ranges are walked for statistics.
                final int flags = ArrayRangeHelper.toFlags(64) | 0x2;
                final CellRange range = arg.evaluateRange(ctx, flags);
                // simple is true when the class bits are 32, or when they are 96 and either the
                // range kind is 0 or the argument's result class is 96; for example, class bits 96
                // with kind 2 and result class 64 give false.
                final boolean simple = range.getClassBits() == 32 || (range.getClassBits() == 96 && (range.getKind() == 0 || arg.getResultClass(ctx) == 96));
                CellValue error;
                if (range.isSingleCell()) {
                    // A single-cell range is accumulated as one value rather than walked, keeping
                    // the simple flag as computed.
                    error = acc.accumulate(range.getValue(0, 0), ctx, simple);
                }
                else {
                    // In array mode the flag passed to findFirstMatch is forced true for
                    // multi-cell ranges even when simple is false.
                    error = ArrayRangeHelper.findFirstMatch(range, acc, ctx, simple || ctx.arrayMode, true);
                }
                // The range is released before the error test so that returning an error does not
                // skip the release.
                range.release(true);
                if (error != null && error.isError()) {
                    return error;
                }
            }
        }
        return acc.getResult();
    }
    
    /**
     * Combines one or more array arguments into one value, dispatching on the argument count.
     * Single cells are multiplied directly; equal-shaped larger ranges are walked together through
     * RangeIterator, RowWalker or GridWalker into a FirstValueAccumulator. Mismatched shapes,
     * missing arguments and non-numeric single cells lead to ErrorValue2.VALUE or NumberValue.ZERO
     * unless an error value is found first, in which case that error is returned.
     */
    public static CellValue product(CellValue[] args, final EvalContext ctx) {
        // Everything below evaluates against ctx2; the incoming ctx is not used again after this
        // copy.
        final EvalContext ctx2 = ctx.copy();
        if (args.length == 1) {
            final CellValue arg = args[0];
            // With one argument a missing value is rejected before errors are looked at; the
            // two-argument branch tests the same two cases in the opposite order.
            if (arg.isMissing()) {
                return ErrorValue2.VALUE;
            }
            if (arg.isError()) {
                return arg;
            }
            final CellRange r = ArrayRangeHelper.evaluateArray(arg, ctx2);
            // A range of kind 4 yields its top-left value directly as the result.
            if (r.getKind() == 4) {
                return r.getValue(0, 0);
            }
            // A single cell passes through a number or an error as is; any other value becomes
            // ZERO when the range kind is 0 and ErrorValue2.VALUE otherwise, so a text cell in a
            // kind 0 range gives 0.
            if (r.isSingleCell()) {
                CellValue value = r.getValue(0, 0);
                value=value.evaluate(ctx2);
                if (value.isNumber()) {
                    return value;
                }
                if (value.isError()) {
                    return value;
                }
                if (r.getKind() == 0) {
                    return NumberValue.ZERO;
                }
                return ErrorValue2.VALUE;
            }
            else {
                // A multi-cell single argument is walked into a FirstValueAccumulator with both
                // findFirstMatch flags true; an error from the walk wins over the accumulated
                // result.
                final FirstValueAccumulator acc = new FirstValueAccumulator(false);
                final CellValue error = ArrayRangeHelper.findFirstMatch(r, acc, ctx2, true, true);
                r.release(true);
                if (error != null && error.isError()) {
                    return error;
                }
                return acc.getResult();
            }
        }
        else if (args.length == 2) {
            final CellValue arg = args[0];
            if (arg.isError()) {
                return arg;
            }
            if (arg.isMissing()) {
                return ErrorValue2.VALUE;
            }
            final CellRange r2 = ArrayRangeHelper.evaluateArray(arg, ctx2);
            if (r2.getKind() == 4) {
                r2.release(true);
                return r2.getValue(0, 0);
            }
            final CellValue arg2;
            // arg2 and arg3 name the same second argument object.
            final CellValue arg3 = arg2 = args[1];
            if (arg2.isError()) {
                return arg3;
            }
            if (arg3.isMissing()) {
                return ErrorValue2.VALUE;
            }
            final CellRange r3 = ArrayRangeHelper.evaluateArray(arg3, ctx2);
            if (r3.getKind() == 4) {
                r2.release(true);
                r3.release(true);
                return r3.getValue(0, 0);
            }
            // Both ranges must have exactly the same row and column counts; a 3x1 range against a
            // 1x3 range goes to the mismatch branch further down.
            if (r2.getRowCount() == r3.getRowCount() && r2.getColCount() == r3.getColCount()) {
                if (r2.isSingleCell()) {
                    r2.release(true);
                    r3.release(true);
                    CellValue value2 = r2.getValue(0, 0);
                    value2=value2.evaluate(ctx2);
                    // When the first cell is a number it becomes the first factor; the second cell
                    // must also be a number, otherwise its error is returned or a kind 0 range
                    // yields ZERO and any other yields ErrorValue2.VALUE.
                    if (value2.isNumber()) {
                        double value3 = ((NumberValue)value2).getNumber();
                        value2 = r3.getValue(0, 0);
                        value2=value2.evaluate(ctx2);
                        if (!value2.isNumber()) {
                            if (value2.isError()) {
                                return value2;
                            }
                            if (r3.getKind() == 0) {
                                return NumberValue.ZERO;
                            }
                            return ErrorValue2.VALUE;
                        }
                        else {
                            // A zero first factor or a non-finite second factor short-cuts to ZERO
                            // without multiplying; otherwise 2 and 5 give 10, and 0 and 5 give
                            // ZERO.
                            if (value3 == 0.0 || ((NumberValue)value2).isNonFinite()) {
                                return NumberValue.ZERO;
                            }
                            value3 *= ((NumberValue)value2).getNumber();
                            return new NumberValue(value3);
                        }
                    }
                    else {
                        if (value2.isError()) {
                            return value2;
                        }
                        // A non-numeric first cell is only tolerated when the first argument's
                        // operand class is 96; then the result is ZERO unless the second cell is
                        // an error, or a non-number in a range whose kind is not 0.
                        if (args[0].getOperandClass() != 96) {
                            return ErrorValue2.VALUE;
                        }
                        value2 = r3.getValue(0, 0);
                        value2=value2.evaluate(ctx2);
                        if (value2.isError()) {
                            return value2;
                        }
                        if (!value2.isNumber()) {
                            if (r3.getKind() != 0) {
                                return ErrorValue2.VALUE;
                            }
                            return NumberValue.ZERO;
                        }
                        else {
                            return NumberValue.ZERO;
                        }
                    }
                }
                else {
                    // Equal-shaped multi-cell ranges are walked pairwise by a RangeIterator that
                    // reports into an ErrorTracker.
                    final ErrorTracker tracker = new ErrorTracker(ctx2);
                    final RangeIterator itr = new RangeIterator(64, 15, r2, r3, tracker, ctx2);
                    final FirstValueAccumulator acc2 = new FirstValueAccumulator(false);
                    final CellValue error2 = ArrayRangeHelper.findFirstMatch(itr, acc2, ctx2, true, true);
                    if (error2 != null && error2.isError()) {
                        CellValue error3 = error2;
                        // When the walk failed and the tracker counted something, the first range
                        // is re-scanned with the last findFirstMatch flag false, and an error
                        // found there replaces the one from the pairwise walk.
                        if (tracker.getCount() > 0) {
                            final ListAccumulator acc3 = new ListAccumulator();
                            final CellValue tmp = ArrayRangeHelper.findFirstMatch(r2, acc3, ctx2, true, false);
                            if (tmp != null && tmp.isError()) {
                                error3 = tmp;
                            }
                        }
                        r2.release(true);
                        r3.release(true);
                        return error3;
                    }
                    r2.release(true);
                    r3.release(true);
                    return acc2.getResult();
                }
            }
            else {
                // For mismatched shapes both ranges are scanned only to surface an error, the
                // first range before the second; if neither holds one, the answer is
                // ErrorValue2.VALUE.
                final ListAccumulator acc4 = new ListAccumulator();
                final CellValue error4 = ArrayRangeHelper.findFirstMatch(r2, acc4, ctx2, true, true);
                r2.release(true);
                if (error4 != null && error4.isError()) {
                    r3.release(true);
                    return error4;
                }
                final CellValue error5 = ArrayRangeHelper.findFirstMatch(r3, acc4, ctx2, true, true);
                r3.release(true);
                if (error5 != null && error5.isError()) {
                    return error5;
                }
                return ErrorValue2.VALUE;
            }
        }
        else {
            // Three or more arguments: a first pass over all arguments fixes the common shape and
            // the shared populated area, and sets two flags that steer the result.
            final CellRange[] ranges = new CellRange[args.length];
            int rows = 0;
            int cols = 0;
            // A value of -1 means no bounds are known; a range whose getMinRow is negative is
            // judged by its getFirstValue instead.
            int minRow = -1;
            int maxRow = -1;
            int minCol = -1;
            int maxCol = -1;
            // complex means the answer will be ZERO unless an error value is found; precheck means
            // it will be ErrorValue2.VALUE unless an error is found. precheck takes priority when
            // both are set.
            boolean complex = false;
            boolean precheck = false;
            // Track the common size and the populated area shared by all ranges
            for (int i = 0; i < args.length; ++i) {
                final CellValue arg4 = args[i];
                // A missing or error argument aborts at once, releasing the ranges already
                // evaluated at indices 0 to i-1.
                if (arg4.isMissing()) {
                    for (int k = 0; k < i; ++k) {
                        ranges[k].release(true);
                    }
                    return ErrorValue2.VALUE;
                }
                if (arg4.isError()) {
                    for (int k = 0; k < i; ++k) {
                        ranges[k].release(true);
                    }
                    return arg4;
                }
                final CellRange r4 = ArrayRangeHelper.evaluateArray(arg4, ctx2);
                if (r4.getKind() == 4) {
                    for (int k = 0; k < i; ++k) {
                        ranges[k].release(true);
                    }
                    return r4.getValue(0, 0);
                }
                ranges[i] = r4;
                // The first range defines rows, cols and the initial shared area that later ranges
                // may narrow.
                if (i == 0) {
                    rows = r4.getRowCount();
                    cols = r4.getColCount();
                    minRow = r4.getMinRow();
                    if (minRow >= 0) {
                        maxRow = r4.getMaxRow();
                        minCol = r4.getMinCol();
                        maxCol = r4.getMaxCol();
                        // When the bounds do not span the whole range but getFirstValue is a
                        // finite number, the area is widened to everything; a 10x2 range with
                        // bounds on rows 2..4 becomes rows 0..9 and columns 0..1.
                        if (minRow > 0 || minCol > 0 || maxRow < rows - 1 || maxCol < cols - 1) {
                            final CellValue first = r4.getFirstValue();
                            if (first.isNumber() && !((NumberValue)first).isNonFinite()) {
                                minRow = 0;
                                minCol = 0;
                                maxRow = rows - 1;
                                maxCol = cols - 1;
                            }
                        }
                    }
                    else {
                        // Without bounds the first value's type decides: a finite number (type 1)
                        // makes the area the full range, type 4 sets precheck, and a non-finite
                        // number, type 5 or any other type sets complex.
                        CellValue value4 = r4.getFirstValue();
                        switch (value4.getTypeId()) {
                            case 1: {
                                if (!((NumberValue)value4).isNonFinite()) {
                                    minRow = 0;
                                    maxRow = rows - 1;
                                    minCol = 0;
                                    maxCol = cols - 1;
                                    // The continue statements inside this switch end the work for
                                    // the current argument and move on to the next one.
                                    continue;
                                }
                                complex = true;
                                continue;
                            }
                            case 5: {
                                complex = true;
                                continue;
                            }
                            case 4: {
                                precheck = true;
                                continue;
                            }
                            default: {
                                complex = true;
                                continue;
                            }
                        }
                    }
                }
                else {
                    // Once precheck is set, later arguments are still evaluated and stored in
                    // ranges so they can be scanned and released, but no longer inspected.
                    if (precheck) {
                        continue;
                    }
                    // Any size difference from the first range sets precheck, leading to
                    // ErrorValue2.VALUE unless an error appears.
                    if (rows != r4.getRowCount() || cols != r4.getColCount()) {
                        precheck = true;
                    }
                    else {
                        // After complex is set, no further narrowing of the shared area takes
                        // place.
                        if (complex) {
                            continue;
                        }
                        final int minRow2 = r4.getMinRow();
                        if (minRow2 >= 0) {
                            final int maxRow2 = r4.getMaxRow();
                            final int minCol2 = r4.getMinCol();
                            final int maxCol2 = r4.getMaxCol();
                            if (minRow2 > 0 || minCol2 > 0 || maxRow2 < rows - 1 || maxRow2 < cols - 1) {
                                // When the bounds test holds, getFirstValue decides: an error sets
                                // precheck, a finite number leaves the shared area as it is, and
                                // anything else either intersects the area with these bounds or
                                // sets complex when they do not overlap.
                                final CellValue value5 = r4.getFirstValue();
                                if (value5.isError()) {
                                    precheck = true;
                                }
                                else if (!value5.isNumber() || ((NumberValue)value5).isNonFinite()) {
                                    // The test rejects disjoint bounds: a shared area on rows 0..4
                                    // against bounds on rows 6..8 has minRow2 6 > maxRow 4, so
                                    // complex is set.
                                    if (maxRow2 < minRow || minRow2 > maxRow || maxCol2 < minCol || minCol2 > maxCol) {
                                        complex = true;
                                    }
                                    else {
                                        // Narrowing keeps the intersection: a shared area on rows
                                        // 0..9 and bounds on rows 2..5 leave rows 2..5.
                                        if (maxRow2 < maxRow) {
                                            maxRow = maxRow2;
                                        }
                                        if (minRow2 > minRow) {
                                            minRow = minRow2;
                                        }
                                        if (maxCol2 < maxCol) {
                                            maxCol = maxCol2;
                                        }
                                        if (minCol2 > minCol) {
                                            minCol = minCol2;
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            final CellValue value5 = r4.getFirstValue();
                            // A range without bounds keeps the fast path only when its first value
                            // is a non-zero number other than MissingArgPtg.INSTANCE and
                            // NumberValue.ZERO; otherwise complex is set.
                            if (value5 != MissingArgPtg.INSTANCE && value5 != NumberValue.ZERO && value5.isNumber() && ((NumberValue)value5).getNumber() != 0.0) {
                                if (value5.isError()) {
                                    precheck = true;
                                }
                            }
                            else {
                                complex = true;
                            }
                        }
                    }
                }
            }
            if (precheck || complex) {
                // When every argument is 1x1 and only complex was set, each cell is evaluated: a
                // non-number in a range of kind other than 0 gives ErrorValue2.VALUE, while kind 0
                // non-numbers are skipped and the result is ZERO.
                if (!precheck && rows == 1 && cols == 1) {
                    for (int k = 0; k < ranges.length; ++k) {
                        CellValue value2 = ranges[k].getValue(0, 0);
                        value2=value2.evaluate(ctx2);
                        if (!value2.isNumber()) {
                            if (ranges[k].getKind() == 0) {
                                continue;
                            }
                            ++k;
                            while (k < ranges.length) {
                                ranges[k++].release(true);
                            }
                            return ErrorValue2.VALUE;
                        }
                    }
                    return NumberValue.ZERO;
                }
                // Otherwise each range is scanned in order only to find an error; the first error
                // found is returned after the remaining ranges are released.
                final ListAccumulator acc5 = new ListAccumulator();
                CellValue error6;
                for (int j = 0; j < ranges.length; ++j) {
                    final CellRange range = ranges[j];
                    error6 = ArrayRangeHelper.findFirstMatch(range, acc5, ctx2, true, true);
                    range.release(true);
                    if (error6 != null && error6.isError()) {
                        for (int l = j + 1; l < ranges.length; ++l) {
                            ranges[l].release(true);
                        }
                        return error6;
                    }
                }
                if (precheck) {
                    return ErrorValue2.VALUE;
                }
                return NumberValue.ZERO;
            }
            else {
                // Fast path: every argument has the same shape and the shared area is known, so
                // either the cells are multiplied directly or a walker is chosen by shape.
                CountTracker tracker2 = null;
                CellSink sink;
                if (rows == 1) {
                    if (cols == 1) {
                        // All 1x1: numbers are multiplied, so 2, 3 and 4 give 24; a non-finite
                        // number or a non-number in a kind 0 range sets zero; type 5 or another
                        // non-number sets precheck; a type 4 value is returned at once.
                        double product = 1.0;
                        boolean zero = false;
                        for (int k = 0; k < ranges.length; ++k) {
                            CellValue value2 = ranges[k].getValue(0, 0);
                            value2=value2.evaluate(ctx2);
                            switch (value2.getTypeId()) {
                                case 1: {
                                    // After zero is set, later cells are still evaluated, so a
                                    // later type 4 value or precheck can still decide the result,
                                    // but they are no longer multiplied.
                                    if (!zero) {
                                        final NumberValue number = (NumberValue)value2;
                                        if (number.isNonFinite()) {
                                            zero = true;
                                            break;
                                        }
                                        product *= number.getNumber();
                                    }
                                    break;
                                }
                                case 4: {
                                    for (; k < ranges.length; ++k) {
                                        ranges[k].release(true);
                                    }
                                    return value2;
                                }
                                case 5: {
                                    precheck = true;
                                    break;
                                }
                                default: {
                                    if (ranges[k].getKind() == 0) {
                                        zero = true;
                                        break;
                                    }
                                    precheck = true;
                                    break;
                                }
                            }
                            ranges[k].release(true);
                        }
                        // precheck wins over zero, so a kind 0 text cell followed by a type 5
                        // value gives ErrorValue2.VALUE rather than ZERO.
                        if (precheck) {
                            return ErrorValue2.VALUE;
                        }
                        if (zero) {
                            return NumberValue.ZERO;
                        }
                        return new NumberValue(product);
                    }
                    // A single-row shape whose shared area is one column reduces to multiplying
                    // one cell from each range at row 0, column minCol.
                    if (minCol == maxCol) {
                        return productOfRefs(ranges, ctx2, 0, minCol);
                    }
                    // The CountTracker is handed to the walker and read afterwards to decide
                    // whether to re-scan ranges for an error.
                    tracker2 = new CountTracker(ctx2);
                    sink = new RowWalker(64, 15, ranges, tracker2, ctx2);
                }
                else if (cols == 1) {
                    // A single-column shape whose shared area is one row reduces to one cell per
                    // range at row minRow, column 0.
                    if (minRow == maxRow) {
                        return productOfRefs(ranges, ctx2, minRow, 0);
                    }
                    tracker2 = new CountTracker(ctx2);
                    sink = new RowWalker(64, 15, ranges, tracker2, ctx2);
                }
                else if (minRow == maxRow) {
                    if (minCol == maxCol) {
                        return productOfRefs(ranges, ctx2, minRow, minCol);
                    }
                    tracker2 = new CountTracker(ctx2);
                    sink = new GridWalker(64, 15, ranges, tracker2, ctx2);
                }
                else {
                    tracker2 = new CountTracker(ctx2);
                    sink = new GridWalker(64, 15, ranges, tracker2, ctx2);
                }
                CellValue result = null;
                final FirstValueAccumulator acc4 = new FirstValueAccumulator(false);
                // The walker output goes into a FirstValueAccumulator; without an error, its
                // getResult is the answer.
                result = ArrayRangeHelper.findFirstMatch(sink, acc4, ctx2, true, true);
                if (result != null && result.isError()) {
                    // On an error, the first tracker2.getCount() ranges are re-scanned in order
                    // with the last flag false, and the first error found there replaces the
                    // walker's error.
                    if (tracker2.getCount() > 0) {
                        final ListAccumulator acc3 = new ListAccumulator();
                        for (int t = tracker2.getCount(), m = 0; m < t; ++m) {
                            final CellValue tmp2 = ArrayRangeHelper.findFirstMatch(ranges[m], acc3, ctx2, true, false);
                            if (tmp2 != null && tmp2.isError()) {
                                result = tmp2;
                                break;
                            }
                        }
                    }
                }
                else {
                    result = acc4.getResult();
                }
                // Every range is released before returning, on both the error and the success
                // path.
                final CellRange[] array = ranges;
                int n = 0;
                CellRange cellRange;
                for (int length3 = array.length; n < length3; ++n) {
                    cellRange = array[n];
                    cellRange.release(true);
                }
                return result;
            }
        }
    }
    
    /**
     * Multiplies the cell at (row, col) of every range; for example, cells 2, 3 and 5 give 30. The
     * first non-finite or non-number value switches to fail mode, after which that range and each
     * later one are scanned with a ListAccumulator only to find an error, and ZERO is returned
     * when none is found. A type 4 value is returned as is, after releasing the current and later
     * ranges.
     */
    private static CellValue productOfRefs(final CellRange[] ranges, final EvalContext ctx, final int row, final int col) {
        ListAccumulator acc = null;
        boolean fail = false;
        double value = 1.0;
        for (int i = 0; i < ranges.length; ++i) {
            if (fail) {
                // acc is non-null here because fail is only set together with the ListAccumulator
                // assignment below, within the same iteration.
                final CellValue error = ArrayRangeHelper.findFirstMatch(ranges[i], acc, ctx, true, true);
                if (error != null && error.isError()) {
                    for (int j = i; j < ranges.length; ++j) {
                        ranges[j].release(true);
                    }
                    return error;
                }
            }
            else {
                CellValue value2 = ranges[i].getValue(row, col);
                value2=value2.evaluate(ctx);
                switch (value2.getTypeId()) {
                    case 1: {
                        if (((NumberValue)value2).isNonFinite()) {
                            fail = true;
                            break;
                        }
                        value *= ((NumberValue)value2).getNumber();
                        break;
                    }
                    case 4: {
                        for (int k = i; k < ranges.length; ++k) {
                            ranges[k].release(true);
                        }
                        return value2;
                    }
                    default: {
                        fail = true;
                        break;
                    }
                }
                // The range that triggered fail mode is scanned right away, so an error in it is
                // returned in place of ZERO.
                if (fail) {
                    acc = new ListAccumulator();
                    final CellValue error = ArrayRangeHelper.findFirstMatch(ranges[i], acc, ctx, true, true);
                    if (error != null && error.isError()) {
                        for (int l = i; l < ranges.length; ++l) {
                            ranges[l].release(true);
                        }
                        return error;
                    }
                }
            }
        }
        // Reached only when no error or type 4 value ended the loop early, so every range still
        // needs its release.
        for (int i = 0; i < ranges.length; ++i) {
            ranges[i].release(true);
        }
        if (fail) {
            return NumberValue.ZERO;
        }
        return new NumberValue(value);
    }
    
    /**
     * Reads args[0] as a number and aggregates the remaining arguments with an accumulator chosen
     * by it. A non-zero value builds a ScaledAccumulator from the worksheet options and that
     * number; zero uses a FirstValueAccumulator(false). An error in args[0] is returned, and a
     * value that toNumber with code 7 cannot convert gives ErrorValue2.VALUE.
     */
    public static CellValue aggregateWithOffset(final CellValue[] args, final EvalContext ctx) {
        Accumulator acc = null;
        final CellValue p0 = args[0].dereference(ctx);
        if (p0.isError()) {
            return p0;
        }
        final NumberValue offset = p0.toNumber(ctx, 7);
        if (offset == null) {
            return ErrorValue2.VALUE;
        }
        if (offset.getNumber() != 0.0) {
            acc = new ScaledAccumulator(ctx.worksheet.getOptions(), offset.getNumber());
        }
        // acc is still null only when the number read was exactly 0.0.
        if (acc == null) {
            acc = new FirstValueAccumulator(false);
        }
        return aggregateFrom(acc, args, ctx, 1);
    }
    
    /**
     * Picks an accumulator from the truncated number in args[0] and feeds it every later argument,
     * each of which must be a reference. Codes 1 to 11 and 101 to 111 pick the same accumulators
     * pairwise; any other code returns ErrorValue2.VALUE before the later arguments are read. For
     * example, 3.7 truncates to 3 and selects MinMaxAccumulator(true, false).
     */
    public static CellValue subtotal(final CellValue[] args, final EvalContext ctx) {
        final double[] values = new double[1];
        ErrorValue2 error = ArgumentHelper.collectNumbers(args, ctx, 0, values, 7);
        if (error != null) {
            return error;
        }
        Accumulator acc = null;
        switch ((int)values[0]) {
            default: {
                return ErrorValue2.VALUE;
            }
            case 1:
            case 101: {
                acc = new AverageAccumulator(false, false);
                break;
            }
            case 2:
            case 102: {
                acc = new MinMaxAccumulator(false, false);
                break;
            }
            case 3:
            case 103: {
                acc = new MinMaxAccumulator(true, false);
                break;
            }
            case 4:
            case 104: {
                acc = new VarianceAccumulator(false, false);
                break;
            }
            case 5:
            case 105: {
                acc = new DeviationAccumulator(false, false);
                break;
            }
            case 6:
            case 106: {
                acc = new ProductAccumulator(false);
                break;
            }
            case 7:
            case 107: {
                acc = new StatAccumulator(12, false);
                break;
            }
            case 8:
            case 108: {
                acc = new StatAccumulator(193, false);
                break;
            }
            case 9:
            case 109: {
                acc = new FirstValueAccumulator(false);
                break;
            }
            case 10:
            case 110: {
                acc = new CorrelationAccumulator(false, false, false);
                break;
            }
            case 11:
            case 111: {
                acc = new CorrelationAccumulator(true, false, false);
                break;
            }
        }
        // Codes above 100 set the hidden flag given to ArgumentIterator, so 109 passes true and 9
        // passes false, with the same accumulator.
        final boolean hidden = (int)values[0] > 100;
        final CellVisitor sink = new ArgumentIterator(ctx, acc, hidden);
        for (int i = 1; i < args.length; ++i) {
            CellValue arg = args[i];
            arg=arg.dereference(ctx);
            if (arg.isError()) {
                return arg;
            }
            // collectFromCells returns null to continue and a non-null value to stop with that
            // value as the result.
            if (arg.isReference()) {
                final CellValue result = collectFromCells(acc, sink, ctx, (NamePtgWrapper)arg);
                if (result != null) {
                    return result;
                }
            }
            else {
                // A non-reference argument ends with ErrorValue2.VALUE; the message is built only
                // when debug logging is on, so the formatting cost is skipped otherwise.
                if (DebugLog.isEnabled()) {
                    final StringBuilder b = new StringBuilder();
                    b.append("Unexpected parameter for SUBTOTAL: expected Reference but was ");
                    arg.appendTo(b, ctx.getFormatter());
                    DebugLog.log(CellStrings.build(b));
                }
                return ErrorValue2.VALUE;
            }
        }
        return acc.getResult();
    }
    
    /**
     * Evaluates each argument in order, converts it to text with toStringValue and appends the
     * texts. The first error is returned; a value that cannot be converted gives
     * ErrorValue2.VALUE, and later arguments are not evaluated in either case. The joined text is
     * returned wrapped in an ErrorValue, the same type toStringValue produces.
     */
    public static CellValue concatenate(final CellValue[] args, final EvalContext ctx) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; ++i) {
            CellValue value = args[i].evaluate(ctx);
            if (value.isError()) {
                return value;
            }
            final ErrorValue str = value.toStringValue(ctx);
            if (str == null) {
                return ErrorValue2.VALUE;
            }
            builder.append(str.getText());
        }
        return new ErrorValue(CellStrings.build(builder));
    }
    
    /**
     * Walks every argument as a range (toFlags(64) without bit 0x2) into one CriteriaAccumulator
     * built with fixed arguments, returning the first error or the accumulator's result.
     */
    static CellValue countValues(final CellValue[] args, final EvalContext ctx) {
        final CriteriaAccumulator acc = new CriteriaAccumulator(true, "");
        for (int i = 0; i < args.length; ++i) {
            final CellRange range = args[i].evaluateRange(ctx, ArrayRangeHelper.toFlags(64));
            CellValue error = ArrayRangeHelper.findFirstMatch(range, acc, ctx, true, true);
            range.release(true);
            if (error != null && error.isError()) {
                return error;
            }
        }
        return acc.getResult();
    }
    
    /**
     * args[0] is evaluated to text for the pattern and args[1] to a boolean for the matchCase
     * flag; both feed one CriteriaAccumulator, which then walks args[2] onward as ranges. A
     * conversion failure on either of the first two gives ErrorValue2.VALUE; an error value in
     * them is returned as is.
     */
    static CellValue countIf(final CellValue[] args, final EvalContext ctx) {
        CellValue arg = args[0].evaluate(ctx);
        if (arg.isError()) {
            return arg;
        }
        final ErrorValue regExStr = arg.toStringValue(ctx);
        if (regExStr == null) {
            return ErrorValue2.VALUE;
        }
        arg = args[1].evaluate(ctx);
        if (arg.isError()) {
            return arg;
        }
        final BoolValue matchCase = arg.toBool(ctx);
        if (matchCase == null) {
            return ErrorValue2.VALUE;
        }
        final CriteriaAccumulator acc = new CriteriaAccumulator(matchCase.getBool(), regExStr.getText());
        for (int i = 2; i < args.length; ++i) {
            final CellRange range = args[i].evaluateRange(ctx, ArrayRangeHelper.toFlags(64));
            arg = ArrayRangeHelper.findFirstMatch(range, acc, ctx, true, true);
            range.release(true);
            if (arg != null && arg.isError()) {
                return arg;
            }
        }
        return acc.getResult();
    }
    
    static CellValue switchValue(final CellValue[] args, final EvalContext ctx) {
        // Arguments come in condition/result pairs
        for (int i = 0; i < args.length - 1; i += 2) {
            final CellValue value = args[i].evaluate(ctx);
            if (value.isError()) {
                return value;
            }
            final BoolValue bv = value.toBool(ctx);
            if (bv == null) {
                return ErrorValue2.VALUE;
            }
            if (bv.getBool()) {
                // The matching result argument is returned unevaluated; only the conditions are
                // evaluated here.
                return args[i + 1];
            }
        }
        // When no condition is true, including with zero or one argument, the result is
        // ErrorValue2.NA.
        return ErrorValue2.NA;
    }
    
    /**
     * Compares args[0] against the comparands at odd indices and returns the argument after the
     * first match, unevaluated. With an even count the last argument is a default: [v, c1, r1, d]
     * tests only c1 and otherwise returns d. With an odd count such as [v, c1, r1, c2, r2] an
     * unmatched value yields MissingArgPtg.INSTANCE.
     */
    static CellValue matchValue(final CellValue[] args, final EvalContext ctx) {
        CellValue searchValue = args[0].evaluate(ctx);
        if (searchValue.isError()) {
            return searchValue;
        }
        // The matcher is built once from the evaluated search value with type code 11, then reused
        // for every comparand.
        final Matcher2 matcher = new MatcherFactory(0).create((byte)11, searchValue, ctx);
        for (int i = 1; i < args.length - 1; i += 2) {
            final CellValue comparand = args[i].evaluate(ctx);
            // Each comparand is evaluated only when reached, and an error in it ends the search
            // even if a later comparand would match.
            if (comparand.isError()) {
                return comparand;
            }
            if (matcher.matches(comparand)) {
                return args[i + 1];
            }
        }
        if (args.length % 2 == 0) {
            return args[args.length - 1];
        }
        return MissingArgPtg.INSTANCE;
    }
    
    /**
     * Reads the data field name from args[0] and requires args[1] to dereference to a type 11
     * reference whose area locates the pivot table. Without a sheet reference the current
     * worksheet is used. The lookup itself is delegated to that sheet's pivot tables with the
     * area's row and column fields, the field name and the full argument array.
     */
    public static CellValue getPivotData(final CellValue[] args, final EvalContext ctx) {
        final String[] dataField = new String[1];
        ErrorValue2 error = ArgumentHelper.collectStrings(args, ctx, 0, dataField);
        if (error != null) {
            return error;
        }
        // collectStrings may leave the slot null without reporting an error, and that case is
        // rejected as ErrorValue2.VALUE.
        if (dataField[0] == null) {
            return ErrorValue2.VALUE;
        }
        CellValue ref = args[1].dereference(ctx);
        if (ref.isError()) {
            return ref;
        }
        if (ref.getTypeId() != 11) {
            return ErrorValue2.VALUE;
        }
        final AreaReference areaRef = ((NamePtgWrapper)ref).getReference();
        Worksheet sheet = ctx.worksheet;
        if (areaRef.getSheetRef() != null) {
            final CellReference cellRef = areaRef.getSheetRef();
            final WorksheetCollection sheets = ctx.workbook.worksheets;
            // Only the low 16 bits of the book and sheet indices are compared; the reference must
            // name the current book, a single sheet, and an index below the sheet count, otherwise
            // ErrorValue2.REF is returned.
            if ((cellRef.bookIndex & 0xFFFF) != sheets.getBookIndex() || cellRef.firstSheet != cellRef.lastSheet || (cellRef.firstSheet & 0xFFFF) >= sheets.getCount()) {
                return ErrorValue2.REF;
            }
            sheet = sheets.get(cellRef.firstSheet & 0xFFFF);
        }
        return sheet.getPivotTables().getPivotData(areaRef.getRowField(), areaRef.getColumnField(), dataField[0], args, ctx);
    }
    
    /**
     * Evaluates a statistic selected by a function number in args[0], with filtering options from
     * args[1]. Functions 1 to 13 accumulate over any number of reference arguments from args[2]
     * onward. Functions 14 to 19 take exactly four arguments: the data in args[2] and a parameter
     * k in args[3]. Fewer than three arguments, an option code outside 0 to 7 or a function
     * outside 1 to 19 give ErrorValue2.VALUE.
     */
    static CellValue statistic(final CellValue[] args, final EvalContext ctx) {
        if (args.length < 3) {
            return ErrorValue2.VALUE;
        }
        final double[] setup = new double[2];
        ErrorValue2 error = ArgumentHelper.collectNumbers(args, ctx, 0, setup, 7);
        if (error != null) {
            return error;
        }
        boolean ignoreErrors = false;
        boolean ignoreEmpty = false;
        boolean ignoreText = false;
        boolean ignoreNumbers = false;
        // The options argument selects which values are skipped
        switch ((int)setup[1]) {
            default: {
                return ErrorValue2.VALUE;
            }
            case 0: {
                ignoreEmpty = true;
                ignoreText = true;
                break;
            }
            case 2: {
                ignoreNumbers = true;
                ignoreEmpty = true;
                ignoreText = true;
                break;
            }
            case 3: {
                ignoreNumbers = true;
                ignoreErrors = true;
                ignoreEmpty = true;
                ignoreText = true;
                break;
            }
            case 1: {
                ignoreErrors = true;
                ignoreEmpty = true;
                ignoreText = true;
                break;
            }
            case 4: {
                break;
            }
            case 7: {
                ignoreNumbers = true;
                ignoreErrors = true;
                break;
            }
            case 5: {
                ignoreErrors = true;
                break;
            }
            case 6: {
                ignoreNumbers = true;
                break;
            }
        }
        final int function = (int)setup[0];
        Accumulator acc = null;
        // The options are checked before the function number, so a bad option code returns
        // ErrorValue2.VALUE even when the function number is also out of range.
        if (function < 1 || function > 19) {
            return ErrorValue2.VALUE;
        }
        if (function < 14) {
            // Every data argument is dereferenced and checked up front, so a non-reference
            // anywhere returns ErrorValue2.VALUE before any accumulation starts.
            final NamePtgWrapper[] instances = new NamePtgWrapper[args.length - 2];
            for (int i = 0; i < instances.length; ++i) {
                CellValue ref = ArgumentHelper.dereferenceArg(args[2 + i], ctx);
                if (ref.isError()) {
                    return ref;
                }
                if (ref.getTypeId() != 11) {
                    return ErrorValue2.VALUE;
                }
                instances[i] = (NamePtgWrapper)ref;
            }
            switch (function) {
                default: {
                    return ErrorValue2.VALUE;
                }
                case 1: {
                    acc = new AverageAccumulator(false, ignoreNumbers);
                    break;
                }
                case 2: {
                    acc = new MinMaxAccumulator(false, ignoreNumbers);
                    break;
                }
                case 3: {
                    acc = new MinMaxAccumulator(true, ignoreNumbers);
                    break;
                }
                case 4: {
                    acc = new VarianceAccumulator(false, ignoreNumbers);
                    break;
                }
                case 5: {
                    acc = new DeviationAccumulator(false, ignoreNumbers);
                    break;
                }
                case 6: {
                    acc = new ProductAccumulator(ignoreNumbers);
                    break;
                }
                case 7: {
                    acc = new StatAccumulator(12, ignoreNumbers);
                    break;
                }
                case 8: {
                    acc = new StatAccumulator(193, ignoreNumbers);
                    break;
                }
                case 9: {
                    acc = new FirstValueAccumulator(ignoreNumbers);
                    break;
                }
                case 10: {
                    acc = new CorrelationAccumulator(false, false, ignoreNumbers);
                    break;
                }
                case 11: {
                    acc = new CorrelationAccumulator(true, false, ignoreNumbers);
                    break;
                }
                case 12: {
                    acc = new StatAccumulator(227, ignoreNumbers);
                    break;
                }
                case 13: {
                    acc = new RankAccumulator(ignoreNumbers, 1);
                    break;
                }
            }
            // When errors, empty cells or text must be skipped, cells are visited one by one
            // through a CriteriaIterator; otherwise each reference is walked as a range straight
            // into the accumulator.
            if (ignoreErrors || ignoreEmpty || ignoreText) {
                final CellVisitor sink = new CriteriaIterator(ctx, acc, ignoreErrors, ignoreText, ignoreEmpty);
                for (final NamePtgWrapper ref2 : instances) {
                    final CellValue result = collectFromCells(acc, sink, ctx, ref2);
                    if (result != null) {
                        return result;
                    }
                }
            }
            else {
                for (final NamePtgWrapper ref2 : instances) {
                    final CellRange range = ref2.evaluateRange(ctx, ArrayRangeHelper.toFlags(64) | 0x2);
                    CellValue result = ArrayRangeHelper.findFirstMatch(range, acc, ctx, true, true);
                    range.release(true);
                    if (result != null && result.isError()) {
                        return result;
                    }
                }
            }
            return acc.getResult();
        }
        else {
            // The order statistics need exactly data and k, so any other count beyond the first
            // two arguments is rejected.
            if (args.length != 4) {
                return ErrorValue2.VALUE;
            }
            CellRange dataRange = null;
            // count stays -1 until values have been gathered; the later branches test it to see
            // whether data is already filled.
            int count = -1;
            CellValue arrayRef = args[2];
            // In array mode, or when the data argument is associated, it is evaluated as a range;
            // a single-cell result is evaluated once more as a range, so a cell that itself holds
            // a range is unwrapped.
            if (ctx.arrayMode || arrayRef.isAssociated(ctx)) {
                final int cpFlags = ArrayRangeHelper.toFlags(64) | 0x2;
                dataRange = arrayRef.evaluateRange(ctx, cpFlags);
                if (dataRange.isSingleCell()) {
                    CellRange nestedRange = dataRange;
                    nestedRange.release(true);
                    final CellValue nested = nestedRange.getValue(0, 0);
                    dataRange = nested.evaluateRange(ctx, cpFlags);
                }
            }
            else {
                // Otherwise an operand of class 64 is evaluated directly with a copied context,
                // and any other class is dereferenced first.
                final int argType = args[2].getOperandClass();
                if (argType == 64) {
                    dataRange = args[2].evaluateRange(ctx.copy(), ArrayRangeHelper.toFlags(64) | 0x2);
                }
                else {
                    dataRange = args[2].dereference(ctx).evaluateRange(ctx, ArrayRangeHelper.toFlags(64) | 0x2);
                }
            }
            // A kind 4 data range yields its top-left value as the result before k is read.
            if (dataRange.getKind() == 4) {
                return dataRange.getValue(0, 0);
            }
            final double[] list = new double[1];
            error = ArgumentHelper.collectNumbers(args, ctx, 3, list, 7);
            if (error != null) {
                return error;
            }
            final double k = list[0];
            double[] data = null;
            // A kind 11 range with skip options is re-read cell by cell through a CriteriaIterator
            // into a NumericCollector; no collected values gives ErrorValue2.NUM.
            if (dataRange.getKind() == 11 && (ignoreErrors || ignoreEmpty || ignoreText)) {
                arrayRef = ArgumentHelper.dereferenceArg(args[2], ctx);
                if (arrayRef.isReference()) {
                    dataRange.release(true);
                    acc = new NumericCollector(64, false, false, ignoreNumbers);
                    final CriteriaIterator sink2 = new CriteriaIterator(ctx, acc, ignoreErrors, ignoreText, ignoreEmpty);
                    final CellValue result = collectFromCells(acc, sink2, ctx, (NamePtgWrapper)arrayRef);
                    if (result != null) {
                        return result;
                    }
                    data = ((NumericCollector)acc).getValues();
                    count = ((NumericCollector)acc).getCount();
                    if (count < 1) {
                        return ErrorValue2.NUM;
                    }
                }
            }
            if (count < 0) {
                // A single cell whose argument dereferences to a type other than 0 or 11 is taken
                // as one number; a non-number gives ErrorValue2.VALUE.
                if (dataRange.isSingleCell()) {
                    arrayRef = ArgumentHelper.dereferenceArg(args[2], ctx);
                    if (arrayRef.getTypeId() != 0 && arrayRef.getTypeId() != 11) {
                        arrayRef = arrayRef.evaluate(ctx);
                        if (!arrayRef.isNumber()) {
                            return ErrorValue2.VALUE;
                        }
                        data = new double[] { ((NumberValue)arrayRef).getNumber() };
                        count = 1;
                    }
                }
                if (count < 0) {
                    // General case: the whole range is walked into a NumericCollector, and zero
                    // collected values gives ErrorValue2.NUM.
                    acc = new NumericCollector(64, false, false, ignoreNumbers);
                    final CellValue evaluated = ArrayRangeHelper.findFirstMatch(dataRange, acc, ctx, true, true);
                    dataRange.release(true);
                    if (evaluated != null && evaluated.isError()) {
                        return evaluated;
                    }
                    data = ((NumericCollector)acc).getValues();
                    count = ((NumericCollector)acc).getCount();
                    if (count < 1) {
                        return ErrorValue2.NUM;
                    }
                }
            }
            switch (function) {
                default: {
                    return ErrorValue2.VALUE;
                }
                case 14: {
                    // Function 14 picks the k-th largest: for data {5, 1, 9, 3} and k = 2 the
                    // index is 4 - 2 = 2 in sorted {1, 3, 5, 9}, giving 5; k = 2.3 rounds up to 3,
                    // giving index 1 and value 3.
                    final int index = count - (int)Math.ceil(k);
                    if (index < 0 || index >= count) {
                        return ErrorValue2.NUM;
                    }
                    Arrays.sort(data, 0, 0 + count);
                    return new NumberValue(data[index]);
                }
                case 15: {
                    // Function 15 picks the k-th smallest after truncating k, so k = 2.9 becomes
                    // index 1; k below 1 or above count gives ErrorValue2.NUM.
                    final int index = (int)k - 1;
                    if (index < 0 || index >= count) {
                        return ErrorValue2.NUM;
                    }
                    Arrays.sort(data, 0, 0 + count);
                    return new NumberValue(data[index]);
                }
                case 16: {
                    // Function 16 requires k in [0, 1] and uses position (count - 1) * k in the
                    // sorted data; count 5 and k 0.3 give position 1.2 for
                    // StatisticsUtil.interpolate.
                    if (count < 1 || k < 0.0 || k > 1.0) {
                        return ErrorValue2.NUM;
                    }
                    Arrays.sort(data, 0, 0 + count);
                    return new NumberValue(StatisticsUtil.interpolate(data, (count - 1) * k));
                }
                case 17: {
                    if (count <= 0) {
                        return ErrorValue2.NUM;
                    }
                    Arrays.sort(data, 0, 0 + count);
                    // Function 17 truncates k: 0 gives the minimum, 4 the maximum, and 1 to 3 give
                    // positions 0.25, 0.5 and 0.75 of (count - 1); with count 5 and k = 2 the
                    // position is 2.0.
                    switch ((int)k) {
                        default: {
                            return ErrorValue2.NUM;
                        }
                        case 0: {
                            return new NumberValue(data[0]);
                        }
                        case 1: {
                            return new NumberValue(StatisticsUtil.interpolate(data, (count - 1) * 0.25));
                        }
                        case 2: {
                            return new NumberValue(StatisticsUtil.interpolate(data, (count - 1) * 0.5));
                        }
                        case 3: {
                            return new NumberValue(StatisticsUtil.interpolate(data, (count - 1) * 0.75));
                        }
                        case 4: {
                            return new NumberValue(data[count - 1]);
                        }
                    }
                }
                case 18: {
                    if (count < 1) {
                        return ErrorValue2.NUM;
                    }
                    // Function 18 uses position (count + 1) * k - 1, which must lie in [0, count -
                    // 1]; with count 9, k 0.25 gives 1.5, while k 0.05 gives -0.5 and
                    // ErrorValue2.NUM.
                    final double index2 = (count + 1) * k - 1.0;
                    if (index2 < 0.0 || index2 > count - 1.0) {
                        return ErrorValue2.NUM;
                    }
                    Arrays.sort(data, 0, 0 + count);
                    return new NumberValue(StatisticsUtil.interpolate(data, index2));
                }
                case 19: {
                    if (count <= 0) {
                        return ErrorValue2.NUM;
                    }
                    Arrays.sort(data, 0, 0 + count);
                    // Function 19 accepts k of 1 to 3 with positions (count + 1) * q - 1; for k 1
                    // or 3 fewer than three values are rejected, since count 2 with q 0.25 would
                    // give position -0.25.
                    switch ((int)k) {
                        default: {
                            return ErrorValue2.NUM;
                        }
                        case 1: {
                            if (count < 3) {
                                return ErrorValue2.NUM;
                            }
                            return new NumberValue(StatisticsUtil.interpolate(data, (count + 1) * 0.25 - 1.0));
                        }
                        case 2: {
                            return new NumberValue(StatisticsUtil.interpolate(data, (count + 1) * 0.5 - 1.0));
                        }
                        case 3: {
                            if (count < 3) {
                                return ErrorValue2.NUM;
                            }
                            return new NumberValue(StatisticsUtil.interpolate(data, (count + 1) * 0.75 - 1.0));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Feeds the cells of one reference into a visitor or accumulator. It returns null when the
     * caller should continue, or a value when processing must stop: ErrorValue2.REF for an invalid
     * sheet, ErrorValue2.VALUE for a reference spanning several sheets, the visitor's result once
     * it reports done, or an error from the range walk. Results accumulated without stopping stay
     * in the accumulator for the caller's getResult.
     */
    private static CellValue collectFromCells(final Accumulator acc, CellVisitor sink, final EvalContext ctx, final NamePtgWrapper ref) {
        Cells cells = null;
        CellReference sheetRef = ref.getReference().resolveSheet(ctx);
        if (sheetRef != null) {
            if (ref.isInvalidSheet(sheetRef, ctx)) {
                return ErrorValue2.REF;
            }
            if (sheetRef.firstSheet != sheetRef.lastSheet) {
                return ErrorValue2.VALUE;
            }
            // When the workbook has no sheet for the book index, cells stays null and the
            // range-evaluation fallback below is used instead of direct cell visiting.
            if (ctx.workbook.hasSheet(sheetRef.bookIndex & 0xFFFF)) {
                cells = ctx.workbook.worksheets.get(sheetRef.firstSheet & 0xFFFF).getCells();
            }
        }
        else {
            // A reference without a sheet part reads the cells of the context's own sheet.
            cells = ctx.cells;
        }
        if (cells != null) {
            final AreaReference area = ref.getReference();
            // The visitor is attached to this sheet's data before the visit, so it reads the same
            // cells that visitRange walks.
            sink.attach(cells.data);
            cells.visitRange(area.getFlags(), area.getRowField(), area.getColumnField(), sink, false, true);
            // isDone lets the visitor end processing early with its own result; otherwise null
            // tells the caller to move on to the next reference.
            if (sink.isDone()) {
                return sink.getResult();
            }
        }
        else {
            // The fallback walks the evaluated range straight into acc, bypassing the visitor and
            // any skip options it applies.
            final CellRange range = ref.evaluateRange(ctx, ArrayRangeHelper.toFlags(64) | 0x2);
            CellValue result = ArrayRangeHelper.findFirstMatch(range, acc, ctx, true, true);
            range.release(true);
            if (result != null && result.isError()) {
                return result;
            }
        }
        return null;
    }
}
