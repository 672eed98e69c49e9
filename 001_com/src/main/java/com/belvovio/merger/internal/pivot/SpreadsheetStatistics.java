/*
 * Evaluates array-oriented spreadsheet functions over cell ranges: order statistics, quantiles and
 * ranks, paired-range regressions and correlations, matrix products and inverses, conditional sums
 * and averages, date-based discounting, and reshaping of arrays by unique, filter, sort, choose,
 * flatten and stack. Each public entry point turns its CellValue arguments into CellRange objects
 * through toRange and reads them either by reset and moveNext or in bulk through fillInto. It
 * answers with a NumberValue, an ErrorValue2 or a wrapped array. On most return paths, ranges are
 * handed back with release(true) once they have been read. When ctx.useCache is set, the statistic
 * and lookup evaluators keep collected arrays or PairTable objects in the FunctionCall's
 * ValueCache, so later cells of the same formula area can reuse them.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.AbstractInterruptMonitor;
import com.belvovio.merger.internal.pivot.CellArea;
import java.util.Arrays;

/**
 * Holds only static methods and no fields, so every call works on its arguments, the EvalContext
 * and whatever per-call cache the FunctionCall carries.
 */
class SpreadsheetStatistics {
    /**
     * Collects the numbers of the first argument into a double array and evaluates any further
     * arguments as plain numbers. It then dispatches on the function id to an order statistic,
     * quantile, rank ratio, trimmed mean or test statistic; ids it does not handle return null.
     * When ctx.useCache is set, the collected array is kept in a CacheSlot so later cells of the
     * same area can reuse it. Several branches sort that very array in place, so a reused array is
     * treated as already sorted.
     */
    public static CellValue evaluateArrayStatistic(FunctionCall fc, CellValue[] args, EvalContext ctx, int flags) {
        double[] values = null;
        int cnt = -1;
        // s is the cache slot that will receive freshly collected values. It is set back to null
        // whenever nothing should be stored, and later branches use s != null to know that a sort
        // is still owed to the cache.
        CacheSlot s = null;
        // needSort becomes false only when values came from the cache, whose arrays the branches
        // below keep sorted.
        boolean needSort = true;
        if (ctx.useCache) {
            ValueCache cache = fc.getCache();
            if (cache == null) {
                // With no cache yet, a new slot s is created here so the values collected below
                // have a place to be stored.
                ValueCache cache2 = new ValueCache();
                CacheSlot cacheSlot = new CacheSlot();
                s = cacheSlot;
                cache2.data = cacheSlot;
            } else if (cache.data == null) {
                CacheSlot cacheSlot2 = new CacheSlot();
                s = cacheSlot2;
                cache.data = cacheSlot2;
            } else {
                // kind 3: one array for all cells, 2: one array per row, 1: one array per column
                CacheSlot cacheSlot3 = (CacheSlot) cache.data;
                s = cacheSlot3;
                // On a kind 3 hit the whole array is reused. Its length is the count, because
                // stored arrays are trimmed to size, and s is cleared so nothing is written back.
                if (cacheSlot3.kind == 3) {
                    values = (double[]) s.value;
                    cnt = values.length;
                    needSort = false;
                    s = null;
                } else if (s.kind == 2) {
                    // Kind 2 keeps one array per row, indexed by the row offset from the area
                    // start; ctx.row 7 with StartRow 5 reads entry 2. A null entry means this row
                    // has not been computed yet, so s is kept and the row's array is stored after
                    // collection.
                    values = ((double[][]) s.value)[ctx.row - ctx.area.StartRow];
                    if (values != null) {
                        cnt = values.length;
                        needSort = false;
                        s = null;
                    }
                } else if (s.kind == 1) {
                    // Same as the row case, but indexed by the offset of ctx.column from the
                    // area's StartColumn.
                    values = ((double[][]) s.value)[ctx.column - ctx.area.StartColumn];
                    if (values != null) {
                        cnt = values.length;
                        needSort = false;
                        s = null;
                    }
                } else {
                    // An unknown kind disables caching for this call.
                    s = null;
                }
            }
        }
        // cnt is still -1 only when no cached array was taken, so the first argument has to be
        // read now.
        if (cnt < 0) {
            CellRange range = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64) | 2);
            // A range of kind 4 is not collected; its top-left cell is returned as the function
            // result.
            if (range.kind() == 4) {
                return range.cellAt(0, 0);
            }
            // A lone cell of operand class 64 is read as one number, and a cell that cannot be
            // turned into a number gives #VALUE!.
            if (range.isSingleCell() && args[0].operandClass() == 64) {
                NumberValue n = args[0].asNumber(ctx, flags);
                if (n == null) {
                    return ErrorValue2.VALUE;
                }
                values = new double[]{n.getValue()};
                cnt = 1;
            } else {
                // The collector starts with room for the whole range when both dimensions and the
                // size are at most 128, and with 128 slots otherwise. A 10 by 10 range starts at
                // 100 and a 200 by 1 range at 128. The last flag is true only when ctx.precision
                // is 8.
                NumericCollector statsAcc = new NumericCollector(range.rowCount() <= 128 && range.columnCount() <= 128 && range.size() <= 128 ? range.size() : 128, false, false, ctx.precision == 8);
                // findFirstMatch walks the range and feeds each value to the collector, returning
                // an error value if one stops it.
                CellValue err = ArrayRangeHelper.findFirstMatch(range, statsAcc, ctx, true, true);
                // The range is released before the error check, so both outcomes leave it
                // released.
                range.release(true);
                if (err != null && err.isError()) {
                    // Function id 62 turns any collection error into #VALUE!; every other id
                    // passes the original error on.
                    return fc.getFunction().getId() == 62 ? ErrorValue2.VALUE : err;
                }
                values = statsAcc.values();
                // values may be longer than cnt, because the collector's buffer can have spare
                // capacity; only the first cnt entries are meaningful.
                cnt = statsAcc.count();
            }
            if (s != null) {
                // A fresh slot has kind 0, and the first argument decides through cacheKind
                // whether its values can be shared by the whole area, by a row or by a column. If
                // the slot still has kind 0 afterwards, nothing is shared.
                if (s.kind == 0) {
                    s.kind = args[0].cacheKind(ctx, true);
                }
                if (s.kind == 0) {
                    s = null;
                } else {
                    // Cached arrays must have exactly cnt entries, because a cache hit takes
                    // values.length as the count. A buffer of 128 holding 5 numbers is therefore
                    // copied to an array of 5.
                    if (values.length != cnt) {
                        double[] newValues = new double[cnt];
                        System.arraycopy(values, 0, newValues, 0, cnt);
                        values = newValues;
                    }
                    if (s.kind == 3) {
                        s.value = values;
                    } else if (s.kind == 2) {
                        double[][] arrays = (double[][]) s.value;
                        if (s.value == null) {
                            // The per-row table is created lazily when the first row is stored,
                            // with ctx.area.f() entries, and later rows find it through s.value.
                            arrays = new double[ctx.area.f()][];
                            s.value = arrays;
                        }
                        arrays[ctx.row - ctx.area.StartRow] = values;
                    } else {
                        double[][] arrays2 = (double[][]) s.value;
                        if (s.value == null) {
                            // The per-column table is created lazily in the same way, with
                            // ctx.area.g() entries.
                            arrays2 = new double[ctx.area.g()][];
                            s.value = arrays2;
                        }
                        arrays2[ctx.column - ctx.area.StartColumn] = values;
                    }
                }
            }
        }
        double[] numbers = null;
        // Arguments after the first are read as plain numbers into numbers, with numbers[0]
        // holding the second argument. With only one argument, numbers stays null.
        if (args.length > 1) {
            numbers = new double[args.length - 1];
            ErrorValue2 err2 = ArgumentHelper.evaluateNumbers(args, ctx, 1, numbers, 1 | 2 | 4);
            if (err2 != null) {
                return err2;
            }
        }
        switch (fc.getFunction().getId()) {
            case 61:
                // An empty data set yields #DIV/0! before the density routine is called with the
                // first cnt values and two numeric parameters.
                if (cnt < 1) {
                    return ErrorValue2.DIV_ZERO;
                }
                return ProbabilityMath.density(values, 0, cnt, numbers[0], numbers[1]);
            case 62: {
                // An empty data set gives #VALUE! only when the first argument conforms to flags
                // 64 and its value class is not 96. Otherwise it goes through the zero trimming
                // below, where nz 0 is not less than cnt - 1, and ends in #NUM!.
                if (cnt == 0 && args[0].conformsTo(ctx, ArrayRangeHelper.toFlags(64)) && args[0].valueClass(ctx) != 96) {
                    return ErrorValue2.VALUE;
                }
                // skip leading and trailing zeros
                int nz = 0;
                // Trace for values 0,0,3,0,5,0 with cnt 6: nz stops at 2, cnt walks back from 5 to
                // 4, and the increment then makes cnt 5. The span used is 3,0,5 at indexes 2 to 4.
                // When every value is zero, nz runs up to cnt and the loop ends with cnt
                // unchanged.
                while (nz < cnt) {
                    if (values[nz] == 0.0d) {
                        nz++;
                        continue;
                    }
                    cnt--;
                    for (; cnt > nz && values[cnt] == 0.0d; cnt--) {
                    }
                    cnt++;
                    break;
                }
                // At least two values must remain in the span, so a single nonzero value or all
                // zeros gives #NUM!. For 0,4,0 the span is index 1 only, with nz 1 and cnt 2, so
                // the result is #NUM!.
                if (nz >= cnt - 1) {
                    return ErrorValue2.NUM;
                }
                // Without a second argument the routine gets 0.1 as its last parameter.
                return SeriesMath.computeCore(values, nz, cnt, numbers == null ? 0.1d : numbers[0]);
            }
            case 324:
            case 543: {
                // Fewer than two values give #DIV/0! before any work is done.
                if (cnt < 2) {
                    return ErrorValue2.DIV_ZERO;
                }
                double statistic;
                // With a third argument, the statistic uses that number as a given deviation,
                // which must not be zero. Otherwise testStatistic derives the statistic from the
                // data alone.
                if (numbers.length > 1) {
                    if (numbers[1] == 0.0d) {
                        return ErrorValue2.DIV_ZERO;
                    }
                    statistic = StatisticsUtil.testStatisticWithDeviation(values, 0, cnt, numbers[0], numbers[1]);
                } else {
                    statistic = StatisticsUtil.testStatistic(values, 0, cnt, numbers[0]);
                }
                // An infinite statistic is reported as #DIV/0! rather than returned as a number.
                if (Double.isInfinite(statistic)) {
                    return ErrorValue2.DIV_ZERO;
                }
                return new NumberValue(statistic);
            }
            case 325: {
                // k is rounded up, so 2.3 becomes 3. After an ascending sort the k-th largest
                // value sits at cnt - k. For 4,1,7, sorted to 1,4,7, k 1 gives values[2] = 7 and k
                // 3 gives values[0] = 1.
                int k2 = (int) Math.ceil(numbers[0]);
                if (k2 >= 1 && k2 <= cnt) {
                    if (needSort) {
                        Arrays.sort(values, 0, 0 + cnt);
                    }
                    return new NumberValue(values[cnt - k2]);
                }
                // When s is not null, the array has just been stored in the cache, and cache hits
                // skip sorting. It is therefore sorted here even though the result is an error;
                // otherwise a later cell would read an unsorted array as sorted. The same step
                // recurs on the other error paths below.
                if (needSort && s != null) {
                    Arrays.sort(values, 0, 0 + cnt);
                }
                return ErrorValue2.NUM;
            }
            case 326: {
                // Here k is truncated rather than rounded up, so 2.9 becomes 2, and after an
                // ascending sort the k-th smallest value is values[k - 1].
                int k3 = (int) numbers[0];
                if (k3 >= 1 && k3 <= cnt) {
                    if (needSort) {
                        Arrays.sort(values, 0, 0 + cnt);
                    }
                    return new NumberValue(values[k3 - 1]);
                }
                if (needSort && s != null) {
                    Arrays.sort(values, 0, 0 + cnt);
                }
                return ErrorValue2.NUM;
            }
            case 327:
            case 497:
                if (cnt < 1) {
                    return ErrorValue2.NUM;
                }
                // The selector is truncated to an int. 0 and 4 give the minimum and maximum, 1 to
                // 3 give a quantile at (cnt - 1) times a quarter, a half and three quarters, and
                // any other value gives #NUM!. For cnt 5 the positions are 1.0, 2.0 and 3.0. For
                // cnt 4 they are 0.75, 1.5 and 2.25, which are passed as they are to
                // StatisticsUtil.quantile.
                switch ((int) numbers[0]) {
                    case 0: {
                        // If a sort is owed to the cache anyway, the minimum is read from the
                        // sorted front. Otherwise a linear scan finds it without reordering the
                        // array.
                        if (needSort && s != null) {
                            Arrays.sort(values, 0, 0 + cnt);
                            return new NumberValue(values[0]);
                        }
                        double minVal = values[0];
                        for (int i = 1; i < cnt; i++) {
                            if (values[i] < minVal) {
                                minVal = values[i];
                            }
                        }
                        return new NumberValue(minVal);
                    }
                    case 1:
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return new NumberValue(StatisticsUtil.quantile(values, (cnt - 1) * 0.25d));
                    case 2:
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return new NumberValue(StatisticsUtil.quantile(values, (cnt - 1) * 0.5d));
                    case 3:
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return new NumberValue(StatisticsUtil.quantile(values, (cnt - 1) * 0.75d));
                    case 4: {
                        // Unlike the minimum case, any array that still needs sorting is sorted
                        // here, cached or not, and the maximum is read from its end. Only an array
                        // taken from the cache is scanned instead.
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                            return new NumberValue(values[cnt - 1]);
                        }
                        double maxVal = values[0];
                        for (int i2 = 1; i2 < cnt; i2++) {
                            if (values[i2] > maxVal) {
                                maxVal = values[i2];
                            }
                        }
                        return new NumberValue(maxVal);
                    }
                    default:
                        if (needSort && s != null) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return ErrorValue2.NUM;
                }
            case 328:
            case 495: {
                if (cnt < 1) {
                    return ErrorValue2.NUM;
                }
                // The fraction must lie in 0 to 1 inclusive. The value at position (cnt - 1) times
                // the fraction is taken from the sorted data, so 11 values and 0.3 give position
                // 3.0.
                double fraction = numbers[0];
                if (!(fraction < 0.0d) && !(fraction > 1.0d)) {
                    if (needSort) {
                        Arrays.sort(values, 0, 0 + cnt);
                    }
                    return new NumberValue(StatisticsUtil.quantile(values, (cnt - 1) * fraction));
                }
                if (needSort && s != null) {
                    Arrays.sort(values, 0, 0 + cnt);
                }
                return ErrorValue2.NUM;
            }
            case 329:
            case 529:
            case 530: {
                // No data gives #N/A. A single value gives 1 only when it equals the sought number
                // exactly, and #N/A otherwise.
                if (cnt < 1) {
                    return ErrorValue2.NA;
                }
                if (cnt == 1) {
                    if (numbers[0] == values[0]) {
                        return NumberValue.ONE;
                    }
                    return ErrorValue2.NA;
                }
                // The result keeps 3 digits after the point unless a third argument gives another
                // count, and a count below 1 is #NUM!.
                int sigDig = 3;
                if (numbers.length > 1) {
                    sigDig = (int) numbers[1];
                    if (sigDig < 1) {
                        if (needSort && s != null) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return ErrorValue2.NUM;
                    }
                }
                if (needSort) {
                    Arrays.sort(values, 0, 0 + cnt);
                }
                // The sought number must lie between the smallest and the largest value of the
                // sorted data, bounds included; otherwise the result is #N/A.
                if (!(numbers[0] < values[0]) && !(numbers[0] > values[cnt - 1])) {
                    double ratio;
                    // Id 530 uses percentRankExclusive and the other two ids use percentRank, both
                    // on the sorted prefix of cnt values.
                    if (fc.getFunction().getId() == 530) {
                        ratio = StatisticsUtil.percentRankExclusive(values, cnt, numbers[0]);
                    } else {
                        ratio = StatisticsUtil.percentRank(values, cnt, numbers[0]);
                    }
                    // A ratio that ShapeGuideNameChecker.isInvalid rejects is returned as 0.
                    if (ShapeGuideNameChecker.isInvalid(ratio)) {
                        return NumberValue.ZERO;
                    }
                    // The ratio is rounded by Precision.round first, so a ratio that rounds to
                    // exactly 1 is returned as 1 before any digits are cut.
                    double ratio2 = com.belvovio.merger.internal.pivot.common.util.Precision.round(ratio);
                    if (ratio2 == 1.0d) {
                        return NumberValue.ONE;
                    }
                    // More than 15 digits skips the cutting and returns the rounded ratio.
                    if (sigDig > 15) {
                        return new NumberValue(ratio2);
                    }
                    // The digits are cut, not rounded: 0.66666 with 3 digits becomes (long) 666.66
                    // = 666, and dividing by 1000 gives 0.666.
                    double pow = Math.pow(10.0d, sigDig);
                    return new NumberValue((long) (ratio2 * pow) / pow);
                }
                return ErrorValue2.NA;
            }
            case 331: {
                if (cnt < 1) {
                    return ErrorValue2.NUM;
                }
                double fraction = numbers[0];
                // The fraction must be at least 0 and below 1. lowIndex is the product cnt times
                // fraction, truncated and then halved by integer division: 10 values and 0.25 give
                // 2.5, then 2, then 1.
                if (!(fraction < 0.0d) && !(fraction >= 1.0d)) {
                    if (needSort) {
                        Arrays.sort(values, 0, 0 + cnt);
                    }
                    int lowIndex = (int) (cnt * fraction) / 2;
                    // The bounds lowIndex and cnt - lowIndex lie the same distance from each end
                    // of the sorted array; for 10 values and lowIndex 1 they are 1 and 9.
                    return new NumberValue(Statistics.partialMean(values, lowIndex, cnt - lowIndex));
                }
                if (needSort && s != null) {
                    Arrays.sort(values, 0, 0 + cnt);
                }
                return ErrorValue2.NUM;
            }
            case 496: {
                if (cnt < 1) {
                    return ErrorValue2.NUM;
                }
                // The position uses cnt + 1, counts from zero, and must lie within 0 to cnt - 1.
                // Nine values and 0.25 give 0.25 * 10 - 1 = 1.5, while 0.05 gives -0.5 and so
                // #NUM!.
                double idxEx = numbers[0] * (cnt + 1) - 1.0d;
                if (!(idxEx < 0.0d) && !(idxEx > cnt - 1.0d)) {
                    if (needSort) {
                        Arrays.sort(values, 0, 0 + cnt);
                    }
                    return new NumberValue(StatisticsUtil.quantile(values, idxEx));
                }
                if (needSort && s != null) {
                    Arrays.sort(values, 0, 0 + cnt);
                }
                return ErrorValue2.NUM;
            }
            case 498:
                if (cnt < 1) {
                    return ErrorValue2.NUM;
                }
                // Only selectors 1, 2 and 3 are accepted. Each is placed at (cnt + 1) times its
                // quarter minus 1, counted from zero.
                switch ((int) numbers[0]) {
                    case 1:
                        // With fewer than 3 values, the first and third quarter positions fall
                        // outside the data; cnt 2 gives 3 * 0.25 - 1 = -0.25, so the result is
                        // #NUM!. The middle position always stays in range and is 0.0 for a single
                        // value.
                        if (cnt < 3) {
                            if (needSort && s != null) {
                                Arrays.sort(values, 0, 0 + cnt);
                            }
                            return ErrorValue2.NUM;
                        }
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return new NumberValue(StatisticsUtil.quantile(values, (cnt + 1) * 0.25d - 1.0d));
                    case 2:
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return new NumberValue(StatisticsUtil.quantile(values, (cnt + 1) * 0.5d - 1.0d));
                    case 3:
                        if (cnt < 3) {
                            if (needSort && s != null) {
                                Arrays.sort(values, 0, 0 + cnt);
                            }
                            return ErrorValue2.NUM;
                        }
                        if (needSort) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return new NumberValue(StatisticsUtil.quantile(values, (cnt + 1) * 0.75d - 1.0d));
                    default:
                        if (needSort && s != null) {
                            Arrays.sort(values, 0, 0 + cnt);
                        }
                        return ErrorValue2.NUM;
                }
            default:
                return null;
        }
    }

    /**
     * Reads the first flags arguments as numbers, with values[0] as the number to rank. It
     * collects the second argument's numbers into aors, sorts them and locates values[0] by binary
     * search. Binary search may land on any copy of a repeated value, so each branch walks the
     * neighbours to find the first copy, the last copy or all of them. The third argument, read as
     * a boolean into ascending, picks the direction; without it the largest value has rank 1.
     */
    public static CellValue evaluateRankFunction(int f, CellValue[] args, EvalContext ctx, int flags, EvalState state) {
        double[] values = new double[flags];
        ErrorValue2 errTop = ArgumentHelper.evaluateNumbers(args, ctx, 0, values, 1 | 2 | 4);
        if (errTop != null) {
            return errTop;
        }
        double[] aors = null;
        int aorsCnt = 0;
        if (args[1] != null) {
            // The reference list is read through a range, and a range of kind 4 returns its
            // top-left cell as the result.
            CellRange range = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64));
            if (range.kind() == 4) {
                return range.cellAt(0, 0);
            }
            // aors gets one slot per cell. fillInto returns a value whose number is taken as the
            // count written, and only that prefix of aors is sorted and searched.
            aors = new double[range.size()];
            range.reset();
            CellValue err2 = range.fillInto(aors, ctx, state);
            range.release(true);
            if (err2.isError()) {
                return err2;
            }
            aorsCnt = (int) ((NumberValue) err2).getValue();
        }
        switch (f) {
            case 216:
            case 532:
            case 533: {
                boolean ascending = false;
                if (args.length > 2) {
                    boolean[] sorted = new boolean[1];
                    // The third argument is read as a boolean, and an error in it is returned as
                    // the result.
                    ErrorValue2 err22 = ArgumentHelper.evaluateBooleans(args, ctx, 2, sorted);
                    if (err22 != null) {
                        return err22;
                    }
                    ascending = sorted[0];
                }
                // An empty reference list gives #N/A, as does a number that is not present in the
                // list.
                if (aorsCnt < 1) {
                    return ErrorValue2.NA;
                }
                // Sorting only the first aorsCnt entries keeps unused trailing slots out of both
                // the sort and the search.
                Arrays.sort(aors, 0, 0 + aorsCnt);
                int index = Arrays.binarySearch(aors, 0, 0 + aorsCnt, values[0]);
                if (index < 0) {
                    return ErrorValue2.NA;
                }
                if (f == 532) {
                    // ties get the average rank
                    int occ = 1;
                    // Trace for sorted 1,2,2,2,5 and num 2 in ascending order: the forward scan
                    // counts the copy at 3 and the backward scan the copy at 1. index settles on
                    // the first copy, 1, with occ 3, so the result is (2 + 4) / 2 = 3, the mean of
                    // ranks 2, 3 and 4.
                    double num = values[0];
                    if (ascending) {
                        if (index < aorsCnt - 1 && aors[index + 1] == num) {
                            occ++;
                            for (int i = index + 2; i < aorsCnt && aors[i] == num; i++) {
                                occ++;
                            }
                        }
                        if (index > 0 && aors[index - 1] == num) {
                            occ++;
                            index -= 2;
                            for (; index > -1 && aors[index] == num; index--) {
                                occ++;
                            }
                            index++;
                        }
                        if (occ > 1) {
                            return new NumberValue((index + 1 + index + occ) / 2.0d);
                        }
                        return new NumberValue(index + 1);
                    }
                    // In descending order, index stays on or moves to the last copy. For 1,2,2,2,5
                    // it ends at 3 with occ 3, and the result is (5 - 3 + 5 - 1) / 2 = 3, the mean
                    // of ranks 2 to 4 counted from the largest value.
                    if (index > 0 && aors[index - 1] == num) {
                        occ++;
                        for (int i2 = index - 2; i2 > -1 && aors[i2] == num; i2--) {
                            occ++;
                        }
                    }
                    if (index < aorsCnt - 1 && aors[index + 1] == num) {
                        occ++;
                        index += 2;
                        for (; index < aorsCnt && aors[index] == num; index++) {
                            occ++;
                        }
                        index--;
                    }
                    if (occ > 1) {
                        return new NumberValue((aorsCnt - index + aorsCnt - (index - occ + 1)) / 2.0d);
                    }
                    // A single copy at sorted index i has descending rank aorsCnt - i, so the
                    // largest value ranks 1.
                    return new NumberValue(aorsCnt - index);
                }
                // Without averaging, the ascending rank is the position of the first copy plus 1.
                // The scan stops one before that copy, hence index + 2. For 1,2,2,2,5 found at
                // index 2, index ends at 0 and the rank is 2.
                if (ascending) {
                    if (index > 0 && aors[index - 1] == values[0]) {
                        index -= 2;
                        double key = values[0];
                        for (; index > -1 && aors[index] == key; index--) {
                        }
                        return new NumberValue(index + 2);
                    }
                    return new NumberValue(index + 1);
                }
                // The descending rank uses the last copy. The scan stops one past it, so aorsCnt -
                // index + 1 equals aorsCnt minus the last copy's index. For the same data, index
                // ends at 4 and the rank is 2.
                if (index < aorsCnt - 1 && aors[index + 1] == values[0]) {
                    index += 2;
                    double key2 = values[0];
                    for (; index < aorsCnt && aors[index] == key2; index++) {
                    }
                    return new NumberValue(aorsCnt - index + 1);
                }
                return new NumberValue(aorsCnt - index);
            }
            default:
                return null;
        }
    }

    /**
     * Evaluates the arguments from startIndex as ranges, at most flags of them, then dispatches on
     * f. The branches cover regression, sums of squared differences, covariance, linear fit and
     * correlation, with RegressionMath.combineRanges driving an accumulator over pairs of cells.
     * Ids not listed leave err null and return it after the ranges are released.
     */
    public static CellValue evaluatePairwiseFunction(int f, CellValue[] args, EvalContext ctx, int startIndex, int flags) {
        CellRange[] ranges = new CellRange[Math.min(args.length - startIndex, flags)];
        CellValue err;
        // ctx.evaluatingRanges marks an outer evaluation, and only the outermost call sets it.
        // That call may also swap ctx.area for an area running from the current cell to two rows
        // and two columns further when ctx.area.b() or ctx.area.c() is true. Both the flag and the
        // area are restored afterwards, and nested calls evaluate with the context as it is.
        if (!ctx.evaluatingRanges) {
            ctx.evaluatingRanges = true;
            CellArea adr = ctx.area;
            if (adr.b() || adr.c()) {
                ctx.area = CellArea.createCellArea(ctx.row, ctx.column, ctx.row + 2, ctx.column + 2);
            }
            err = ArgumentHelper.evaluateRanges(args, ctx, startIndex, ranges, null);
            ctx.evaluatingRanges = false;
            ctx.area = adr;
        } else {
            err = ArgumentHelper.evaluateRanges(args, ctx, startIndex, ranges, null);
        }
        if (err != null) {
            // For ids 49 and 51, the error becomes #VALUE! when the first or the second range is a
            // single cell of kind 4 whose errorKind is 32. Any other id, a null first range, or no
            // such cell returns err unchanged.
            if (f != 51 && f != 49 || ranges[0] == null
                    || (!ranges[0].isSingleCell() || ranges[0].kind() != 4 || ranges[0].errorKind() != 32)
                    && (ranges.length <= 1 || ranges[1] == null || !ranges[1].isSingleCell() || ranges[1].kind() != 4 || ranges[1].errorKind() != 32)) {
                return err;
            }
            return ErrorValue2.VALUE;
        }
        switch (f) {
            case 49:
            case 51: {
                boolean intercept = true;
                boolean matX = false;
                // Missing options keep intercept true and matX false. The third argument sets
                // intercept only when it is not the missing-argument marker, and the fourth
                // argument sets matX.
                if (args.length > 2) {
                    boolean[] flag = new boolean[args.length - 2];
                    ErrorValue2 err2 = ArgumentHelper.evaluateBooleans(args, ctx, 2, flag);
                    if (err2 != null) {
                        return err2;
                    }
                    if (args[2] != MissingArgPtg.INSTANCE) {
                        intercept = flag[0];
                    }
                    if (flag.length > 1) {
                        matX = flag[1];
                    }
                }
                // A one-range call passes null as the second range, and the final flag is true
                // only for id 51.
                err = RegressionMath.computeLinearRegression(ranges[0], ranges.length > 1 ? ranges[1] : null, ctx, intercept, matX, f == 51);
                break;
            }
            case 303:
                // Combining cell by cell needs two ranges of equal size; unequal sizes give #N/A
                // here and in the branches that follow.
                if (ranges[0].size() != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                err = RegressionMath.combineRanges(ctx, ranges[0], ranges[1], new DifferenceSquaresAccumulator());
                break;
            case 304:
                if (ranges[0].size() != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                err = RegressionMath.combineRanges(ctx, ranges[0], ranges[1], new SquareDifferenceAccumulator());
                break;
            case 305:
                if (ranges[0].size() != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                err = RegressionMath.combineRanges(ctx, ranges[0], ranges[1], new SquareSumAccumulator());
                break;
            case 306:
            case 511:
                // This case has no size check of its own and leaves shape handling to
                // computeDegreeFit.
                err = RegressionMath.computeDegreeFit(ranges[0], ranges[1], ctx);
                break;
            case 307:
            case 308:
            case 314:
            case 514:
            case 515: {
                CellRange first = ranges[0];
                int size = first.size();
                if (size != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                // The accumulator receives the id and the size that both ranges share.
                err = RegressionMath.combineRanges(ctx, first, ranges[1], new CovarianceAccumulator(f, size));
                break;
            }
            case 309:
            case 311:
            case 315:
            case 556:
                if (ranges[0].size() != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                // Besides the id, LinearFitAccumulator also receives ctx and the unevaluated first
                // argument.
                err = RegressionMath.combineRanges(ctx, ranges[0], ranges[1], new LinearFitAccumulator(f, ctx, args[0]));
                break;
            case 312:
                if (ranges[0].size() != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                err = RegressionMath.combineRanges(ctx, ranges[0], ranges[1], new PearsonAccumulator());
                break;
            case 313:
                if (ranges[0].size() != ranges[1].size()) {
                    return ErrorValue2.NA;
                }
                err = RegressionMath.combineRanges(ctx, ranges[0], ranges[1], new PearsonAccumulator());
                // This is the same correlation as id 312, squared when it is a number, so -0.5
                // gives 0.25; an error result passes through unchanged.
                if (err.isNumber()) {
                    double d = ((NumberValue) err).getValue();
                    err = new NumberValue(d * d);
                }
                break;
            default:
                break;
        }
        // Each range slot that was filled is released before the result is returned.
        for (int i = 0; i < ranges.length; i++) {
            if (ranges[i] != null) {
                ranges[i].release(true);
            }
        }
        return err;
    }

    /**
     * Evaluates up to three ranges and an optional fourth flag, then hands them to
     * RegressionMath.computeGrowth together with scale and log. The second and third ranges may be
     * absent and are then passed as null. The first range is required, and without it the result
     * is #VALUE!. Once evaluation has succeeded, every return releases the ranges.
     */
    public static CellValue evaluateMultiArgument(CellValue[] args, EvalContext ctx, boolean scale, boolean log) {
        CellValue err;
        CellRange[] ranges = new CellRange[Math.min(args.length, 3)];
        // Uses the same outer-evaluation guard as evaluatePairwiseFunction: the flag and ctx.area
        // are set for the evaluation and restored right after it.
        if (!ctx.evaluatingRanges) {
            ctx.evaluatingRanges = true;
            CellArea adr = ctx.area;
            if (adr.b() || adr.c()) {
                ctx.area = CellArea.createCellArea(ctx.row, ctx.column, ctx.row + 2, ctx.column + 2);
            }
            err = ArgumentHelper.evaluateRanges(args, ctx, 0, ranges, null);
            ctx.evaluatingRanges = false;
            ctx.area = adr;
        } else {
            err = ArgumentHelper.evaluateRanges(args, ctx, 0, ranges, null);
        }
        if (err != null) {
            return err;
        }
        if (ranges[0] == null) {
            for (int i = 0; i < ranges.length; i++) {
                if (ranges[i] != null) {
                    ranges[i].release(true);
                }
            }
            return ErrorValue2.VALUE;
        }
        boolean b12 = true;
        if (args.length > 3) {
            CellValue err2 = args[3];
            // Outside range evaluation, or for a constant, the fourth argument is resolved
            // directly; inside range evaluation only the top-left cell of its range is used.
            if (!ctx.evaluatingRanges || err2.isConstant()) {
                err2 = err2.resolve(ctx);
            } else {
                CellRange range = err2.toRange(ctx, ArrayRangeHelper.toFlags(64));
                err2 = range.cellAt(0, 0);
                range.release(true);
            }
            // A number, type 1, counts as true whatever its value, and a boolean gives its own
            // value. Type 4, cast to ErrorValue2 in createMatcher, is returned as it stands. Any
            // other type gives INVALID_ARGUMENT.
            switch (err2.type()) {
                case 1:
                    b12 = true;
                    break;
                case 3:
                    b12 = ((BoolValue) err2).getValue();
                    break;
                case 4:
                    for (int i2 = 0; i2 < ranges.length; i2++) {
                        if (ranges[i2] != null) {
                            ranges[i2].release(true);
                        }
                    }
                    return err2;
                default:
                    for (int i3 = 0; i3 < ranges.length; i3++) {
                        if (ranges[i3] != null) {
                            ranges[i3].release(true);
                        }
                    }
                    return ErrorValue2.INVALID_ARGUMENT;
            }
        }
        CellValue err3 = RegressionMath.computeGrowth(ranges[0], ranges.length > 1 ? ranges[1] : null, ranges.length > 2 ? ranges[2] : null, ctx, b12, scale, log);
        for (int i4 = 0; i4 < ranges.length; i4++) {
            if (ranges[i4] != null) {
                ranges[i4].release(true);
            }
        }
        return err3;
    }

    /**
     * Reads the first argument into a full rows-by-columns matrix. It returns the determinant when
     * det is set and otherwise the inverse as a MatrixResult. A determinant needs a square range.
     * When RegressionMath.invert cannot form an inverse it returns null, and the result becomes a
     * #NUM! matrix result.
     */
    public static CellValue evaluateMatrixFunction(boolean det, CellValue[] args, EvalContext ctx) {
        CellValue err2 = args[0];
        if (err2 == MissingArgPtg.INSTANCE) {
            return ErrorValue2.VALUE;
        }
        if (err2.isError()) {
            return err2;
        }
        CellRange range = err2.toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range.kind() == 4) {
            return range.cellAt(0, 0);
        }
        if (det && range.rowCount() != range.columnCount()) {
            range.release(true);
            return ErrorValue2.VALUE;
        }
        double[][] matrix = new double[range.rowCount()][];
        int cols = range.columnCount();
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = new double[cols];
        }
        range.reset();
        EvalState state = new EvalState();
        // The state uses mode 0, #VALUE! as its error and a default from setDefault(true, null).
        // Any non-null return from fillInto is reported as the result.
        state.setMode(0);
        state.setError(ErrorValue2.VALUE);
        state.setDefault(true, (CellValue) null);
        ErrorValue2 err3 = range.fillInto(matrix, ctx, state);
        range.release(true);
        if (err3 != null) {
            return err3;
        }
        if (det) {
            return new NumberValue(RegressionMath.determinant(matrix));
        }
        double[][] invMat = RegressionMath.invert(matrix);
        if (invMat == null) {
            // The error result gets the input's column count first, then its row count.
            return new ErrorMatrixResult(ErrorValue2.NUM, matrix[0].length, matrix.length);
        }
        return new MatrixResult(new DoubleMatrix(invMat));
    }

    /**
     * Multiplies two ranges as matrices after checking that the first one's column count equals
     * the second one's row count, then picks a cheaper path by shape. The paths are a scalar
     * product, a dot product, a vector times a matrix, an outer product, a matrix times a vector,
     * or the general triple loop. Each multiplying path releases both ranges and returns a
     * NumberValue, a one-dimensional ArrayResult or a MatrixResult.
     */
    public static CellValue evaluateMatrixMultiply(CellValue[] args, EvalContext ctx) {
        CellRange range = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range.kind() == 4) {
            return range.cellAt(0, 0);
        }
        CellRange range2 = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range2.kind() == 4) {
            return range2.cellAt(0, 0);
        }
        if (range.columnCount() != range2.rowCount()) {
            range.release(true);
            range2.release(true);
            return ErrorValue2.VALUE;
        }
        // A 1 by n row times an n by 1 column is a dot product. When n is 1, both ranges are
        // single cells and their plain product is returned.
        if (range.isSingleRow()) {
            if (range2.isSingleColumn()) {
                if (range.isSingleColumn()) {
                    range.release(true);
                    range2.release(true);
                    // Each cell must resolve to a number; an error is passed on and any other
                    // value gives #VALUE!.
                    CellValue v1 = range.cellAt(0, 0).resolve(ctx);
                    if (v1.isError()) {
                        return v1;
                    }
                    if (!v1.isNumber()) {
                        return ErrorValue2.VALUE;
                    }
                    CellValue v2 = range2.cellAt(0, 0).resolve(ctx);
                    if (v2.isError()) {
                        return v2;
                    }
                    if (!v2.isNumber()) {
                        return ErrorValue2.VALUE;
                    }
                    return new NumberValue(((NumberValue) v1).getValue() * ((NumberValue) v2).getValue());
                }
                range.reset();
                range2.reset();
                CellValue err = RegressionMath.combineRanges(ctx, range, range2, new ProductSumAccumulator());
                range.release(true);
                range2.release(true);
                return err;
            }
            // A single-cell first range here means the second range is a single row, so scaleRange
            // multiplies each of its cells by that cell's number.
            if (range.isSingleColumn()) {
                return scaleRange(range, range2, ctx);
            }
            // Row vector times matrix: entry i is the dot product of the row with column i of the
            // second range, using one accumulator that is cleared for each column. A 1 by 3 row
            // times a 3 by 2 matrix gives 2 entries.
            double[] dst = new double[range2.columnCount()];
            ProductSumAccumulator acc = new ProductSumAccumulator();
            for (int i2 = 0; i2 < dst.length; i2++) {
                range.reset();
                CellRange range3 = range2.columnAt(i2);
                range3.reset();
                acc.clear();
                CellValue err2 = RegressionMath.combineRanges(ctx, range, range3, acc);
                range3.release(true);
                if (err2.isError()) {
                    range.release(true);
                    range2.release(true);
                    return err2;
                }
                dst[i2] = ((NumberValue) err2).getValue();
            }
            range.release(true);
            range2.release(true);
            // The false flag marks this row-shaped result; the column-shaped product further down
            // passes true.
            return new ArrayResult(new DoubleVector(dst), false);
        }
        if (range.isSingleColumn()) {
            // An n by 1 column times a 1 by 1 range scales the column by that range's number.
            if (range2.isSingleColumn()) {
                return scaleRange(range, range2, ctx);
            }
            // Column times row is an outer product, where entry (i, j) is s1[i] times s2[j]; 2,3
            // and 1,4 give 2,8 over 3,12. The first range has one column here, so the dimension
            // check forces the second range to have one row.
            double[] s1 = new double[range.rowCount()];
            range.reset();
            EvalState state = new EvalState();
            state.setMode(0);
            state.setError(ErrorValue2.VALUE);
            state.setDefault(true, (CellValue) null);
            // Both vectors are read with one shared EvalState, whose error is set to #VALUE!, and
            // an error from either read is returned.
            CellValue err3 = range.fillInto(s1, ctx, state);
            range.release(true);
            if (err3.isError()) {
                range2.release(true);
                return err3;
            }
            double[] s2 = new double[range2.columnCount()];
            range2.reset();
            CellValue err32 = range2.fillInto(s2, ctx, state);
            range2.release(true);
            if (err32.isError()) {
                return err32;
            }
            double[][] dst2 = new double[s1.length][];
            for (int i3 = 0; i3 < dst2.length; i3++) {
                double[] row13 = new double[s2.length];
                dst2[i3] = row13;
                double s = s1[i3];
                for (int j = 0; j < row13.length; j++) {
                    row13[j] = s * s2[j];
                }
            }
            return new MatrixResult(new DoubleMatrix(dst2));
        }
        // Matrix times column: entry i is the dot product of row i with the column, and the result
        // is column-shaped.
        if (range2.isSingleColumn()) {
            double[] dst3 = new double[range.rowCount()];
            ProductSumAccumulator acc2 = new ProductSumAccumulator();
            for (int i4 = 0; i4 < dst3.length; i4++) {
                range2.reset();
                CellRange range4 = range.rowAt(i4);
                range4.reset();
                acc2.clear();
                CellValue err4 = RegressionMath.combineRanges(ctx, range4, range2, acc2);
                range4.release(true);
                if (err4.isError()) {
                    range.release(true);
                    range2.release(true);
                    return err4;
                }
                dst3[i4] = ((NumberValue) err4).getValue();
            }
            range.release(true);
            range2.release(true);
            return new ArrayResult(new DoubleVector(dst3), true);
        }
        // General case: both ranges are read into full arrays and multiplied with the usual triple
        // loop. A 2 by 3 range times a 3 by 4 range gives 2 by 4, and each entry sums 3 products.
        double[][] s12 = new double[range.rowCount()][];
        int cols1 = range.columnCount();
        for (int i5 = 0; i5 < s12.length; i5++) {
            s12[i5] = new double[cols1];
        }
        range.reset();
        EvalState state2 = new EvalState();
        state2.setMode(0);
        state2.setError(ErrorValue2.VALUE);
        state2.setDefault(true, (CellValue) null);
        ErrorValue2 err5 = range.fillInto(s12, ctx, state2);
        range.release(true);
        if (err5 != null) {
            range2.release(true);
            return err5;
        }
        double[][] s22 = new double[range2.rowCount()][];
        int cols2 = range2.columnCount();
        for (int i6 = 0; i6 < s22.length; i6++) {
            s22[i6] = new double[cols2];
        }
        range2.reset();
        ErrorValue2 err6 = range2.fillInto(s22, ctx, state2);
        range2.release(true);
        if (err6 != null) {
            return err6;
        }
        double[][] dst4 = new double[s12.length][];
        for (int i7 = 0; i7 < dst4.length; i7++) {
            double[] row23 = new double[cols2];
            dst4[i7] = row23;
            double[] row14 = s12[i7];
            for (int j2 = 0; j2 < row23.length; j2++) {
                double acc3 = 0.0d;
                for (int k = 0; k < row14.length; k++) {
                    acc3 += row14[k] * s22[k][j2];
                }
                row23[j2] = acc3;
            }
        }
        return new MatrixResult(new DoubleMatrix(dst4));
    }

    /**
     * Multiplies every cell of the non-single range by the number in the single-cell range and
     * writes the results into dst by position. Positions the iterator skips are filled with the
     * range's default value times the multiplier, resolved once when first needed; the flag sparse
     * stays true until then. A multiplier of exactly 1 takes a loop without the multiplication.
     */
    private static CellValue scaleRange(CellRange range1, CellRange range2, EvalContext ctx) {
        double multiplier;
        CellRange dstRange;
        double[] dst;
        if (range1.isSingleCell()) {
            range1.release(true);
            CellValue v = range1.cellAt(0, 0).resolve(ctx);
            if (v.isError()) {
                range2.release(true);
                return v;
            }
            if (!v.isNumber()) {
                range2.release(true);
                return ErrorValue2.VALUE;
            }
            multiplier = ((NumberValue) v).getValue();
            dstRange = range2;
            dst = new double[dstRange.size()];
        } else {
            range2.release(true);
            CellValue v2 = range2.cellAt(0, 0).resolve(ctx);
            if (v2.isError()) {
                range1.release(true);
                return v2;
            }
            if (!v2.isNumber()) {
                range1.release(true);
                return ErrorValue2.VALUE;
            }
            multiplier = ((NumberValue) v2).getValue();
            dstRange = range1;
            dst = new double[dstRange.size()];
        }
        // Trace for a 5-cell range yielding 4 at index 1 and 6 at index 3, with default 0 and
        // multiplier 2. Index 1 fills dst[0] with 0 and writes 8, index 3 fills dst[2] and writes
        // 12, and the tail fills dst[4], giving 0,8,0,12,0.
        int dstIdx = 0;
        dstRange.reset();
        boolean sparse = true;
        double secondVal = 0.0d;
        if (multiplier == 1.0d) {
            // Any error or non-number, whether among the cells or in the default, ends the call
            // with that error or with #VALUE!.
            while (dstRange.moveNext()) {
                if (dstRange.index() != dstIdx) {
                    if (sparse) {
                        CellValue err = dstRange.defaultValue().resolve(ctx);
                        if (err.isError()) {
                            dstRange.release(true);
                            return err;
                        }
                        if (!err.isNumber()) {
                            dstRange.release(true);
                            return ErrorValue2.VALUE;
                        }
                        sparse = false;
                        secondVal = ((NumberValue) err).getValue();
                    }
                    com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(dst, dstIdx, dstRange.index(), secondVal);
                    dstIdx = dstRange.index();
                }
                CellValue err2 = dstRange.current().resolve(ctx);
                if (err2.isError()) {
                    dstRange.release(true);
                    return err2;
                }
                if (!err2.isNumber()) {
                    dstRange.release(true);
                    return ErrorValue2.VALUE;
                }
                dst[dstIdx++] = ((NumberValue) err2).getValue();
            }
            // Positions after the last yielded index also take the default value.
            if (dstIdx < dst.length) {
                if (sparse) {
                    CellValue err3 = dstRange.defaultValue().resolve(ctx);
                    if (err3.isError()) {
                        dstRange.release(true);
                        return err3;
                    }
                    if (!err3.isNumber()) {
                        dstRange.release(true);
                        return ErrorValue2.VALUE;
                    }
                    sparse = false;
                    secondVal = ((NumberValue) err3).getValue();
                }
                com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(dst, dstIdx, dst.length, secondVal);
            }
        } else {
            while (dstRange.moveNext()) {
                if (dstRange.index() != dstIdx) {
                    if (sparse) {
                        CellValue err4 = dstRange.defaultValue().resolve(ctx);
                        if (err4.isError()) {
                            dstRange.release(true);
                            return err4;
                        }
                        if (!err4.isNumber()) {
                            dstRange.release(true);
                            return ErrorValue2.VALUE;
                        }
                        sparse = false;
                        secondVal = ((NumberValue) err4).getValue() * multiplier;
                    }
                    com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(dst, dstIdx, dstRange.index(), secondVal);
                    dstIdx = dstRange.index();
                }
                CellValue err5 = dstRange.current().resolve(ctx);
                if (err5.isError()) {
                    dstRange.release(true);
                    return err5;
                }
                if (!err5.isNumber()) {
                    dstRange.release(true);
                    return ErrorValue2.VALUE;
                }
                dst[dstIdx++] = ((NumberValue) err5).getValue() * multiplier;
            }
            if (dstIdx < dst.length) {
                if (sparse) {
                    CellValue err6 = dstRange.defaultValue().resolve(ctx);
                    if (err6.isError()) {
                        dstRange.release(true);
                        return err6;
                    }
                    if (!err6.isNumber()) {
                        dstRange.release(true);
                        return ErrorValue2.VALUE;
                    }
                    secondVal = ((NumberValue) err6).getValue() * multiplier;
                }
                com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(dst, dstIdx, dst.length, secondVal);
            }
        }
        dstRange.release(true);
        // The result is column-shaped when the second range was the single cell, that is when a
        // column was scaled, and row-shaped otherwise.
        return new ArrayResult(new DoubleVector(dst), range2.isSingleCell());
    }

    /**
     * Counts how many numbers of the first argument fall into each bin given by the second. The
     * bin edges are collected and sorted when needed, and each number goes by binary search to the
     * first edge not below it. Numbers above every edge land in one extra final slot. Non-numeric
     * data cells are skipped, and an error cell in the data ends the call with that error.
     */
    public static CellValue evaluateSelectIndicesOf(CellValue[] args, EvalContext ctx) {
        CellValue err = args[0];
        if (err == MissingArgPtg.INSTANCE) {
            return ErrorValue2.VALUE;
        }
        CellRange range1 = err.toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range1.kind() == 4) {
            return range1.cellAt(0, 0);
        }
        CellValue err2 = args[1];
        if (err2 == MissingArgPtg.INSTANCE) {
            return ErrorValue2.VALUE;
        }
        CellRange range2 = err2.toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range2.kind() == 4) {
            range1.release(true);
            return range2.cellAt(0, 0);
        }
        CellRange it2 = RangeCursorBase.createIterator(range2, ctx);
        // One slot more than the bin cells is allocated. fillInto returns how many numbers it
        // wrote, and only that prefix is used as bin edges.
        double[] array = new double[it2.count() + 1];
        it2.reset();
        EvalState state = new EvalState();
        state.setMode(0);
        state.setDefault(true);
        CellValue xerr = it2.fillInto(array, ctx, state);
        it2.release(true);
        CellRange it = RangeCursorBase.createIterator(range1, ctx);
        // When the bins fail, the data is scanned first, so an error inside the data is reported
        // in preference to the bins' error.
        if (xerr.isError()) {
            it.reset();
            while (it.moveNext()) {
                CellValue arg0 = it.current().resolve(ctx);
                if (arg0.isError()) {
                    it.release(true);
                    return arg0;
                }
            }
            it.release(true);
            return xerr;
        }
        int count = (int) ((NumberValue) xerr).getValue();
        int[] indices = null;
        if (count > 0) {
            // The bins are sorted only if some neighbouring pair is out of ascending order, with
            // the original positions recorded in indices. Bins that are already sorted leave
            // indices null and need no remapping.
            for (int i = count - 2; i > -1; i--) {
                if (array[i] > array[i + 1]) {
                    indices = new int[count];
                    IndexSorter.sortIndexed(array, 0, count, indices, 0);
                    break;
                }
            }
        }
        // counts has one slot more than there are bins, and with no bins every number lands in
        // counts[0].
        int[] counts = new int[count + 1];
        it.reset();
        while (it.moveNext()) {
            CellValue arg02 = it.current().resolve(ctx);
            switch (arg02.type()) {
                case 1: {
                    if (count < 1) {
                        counts[0]++;
                        continue;
                    }
                    // With bins 10 and 20, the value 10 is found at index 0, 15 gives insertion
                    // point 1, and 25 gives insertion point 2, the overflow slot.
                    int index = Arrays.binarySearch(array, 0, 0 + count, ((NumberValue) arg02).getValue());
                    if (index < 0) {
                        counts[-index - 1]++;
                        continue;
                    }
                    counts[index]++;
                    continue;
                }
                case 4:
                    return arg02;
                default:
                    continue;
            }
        }
        it.release(true);
        if (indices != null) {
            // map the counts back to the original order of the bins
            int[] counts2 = new int[counts.length];
            // The overflow slot stays last whatever the order of the bins.
            counts2[count] = counts[count];
            for (int i3 = count - 1; i3 > -1; i3--) {
                counts2[indices[i3]] = counts[i3];
            }
            counts = counts2;
        }
        return new ArrayResult(new IntVector(counts), true);
    }

    /**
     * Pairs the first two ranges cell by cell and feeds the pairs to a TrendAccumulator built from
     * the numbers in the remaining arguments, in a one-number or a two-number form. Both ranges
     * must have the same size, else the result is #N/A.
     */
    static CellValue evaluateProbability(CellValue[] args, EvalContext ctx) {
        CellRange[] ranges = new CellRange[2];
        // Any range that was built before a failure is released before the error is returned.
        ErrorValue2 err = ArgumentHelper.evaluateRanges(args, ctx, 0, ranges, ErrorValue2.NA);
        if (err != null) {
            if (ranges[0] != null) {
                ranges[0].release(true);
            }
            if (ranges[1] != null) {
                ranges[1].release(true);
            }
            return err;
        }
        CellRange range1 = ranges[0];
        CellRange range2 = ranges[1];
        if (range1.size() != range2.size()) {
            range1.release(true);
            range2.release(true);
            return ErrorValue2.NA;
        }
        double[] xv = new double[args.length - 2];
        CellValue err22 = ArgumentHelper.evaluateNumbers(args, ctx, 2, xv, 1 | 2 | 4);
        if (err22 != null) {
            // A failure among the numbers is replaced by the first error cell of the first range,
            // or failing that of the second range, when either has one.
            int ind = range1.firstErrorIndex(ctx, true);
            if (ind > -1) {
                err22 = range1.cellAt(ind);
            } else {
                int ind2 = range2.firstErrorIndex(ctx, true);
                if (ind2 > -1) {
                    err22 = range2.cellAt(ind2);
                }
            }
            range1.release(true);
            range2.release(true);
            return err22;
        }
        CellValue[] pair = new CellValue[2];
        // combineArraysSimple pairs up the cells of both ranges through an ArrayCollector that
        // writes into pair, and the same pair array is handed to the accumulator.
        CellRange result = ArrayRangeHelper.combineArraysSimple(64, 15, range1, range2, ctx, new ArrayCollector(pair));
        // With two extra numbers, both go to the accumulator; otherwise only xv[0] is used.
        TrendAccumulator acc = xv.length > 1 ? new TrendAccumulator(xv[0], xv[1], pair) : new TrendAccumulator(xv[0], pair);
        result.reset();
        CellValue err3 = ArrayRangeHelper.searchMatch(result, acc, ctx, false, true, true);
        if (err3 != null && err3.isError()) {
            return err3;
        }
        return acc.result();
    }

    /**
     * Multiplies the first argument by 1 plus each number in the second; 1000 with 0.1 and 0.2
     * gives 1000 * 1.1 * 1.2 = 1320. Positions the iterator does not yield leave the product
     * unchanged, as a rate of 0 would. A cell that asNumber(ctx, 4) cannot read gives #VALUE!.
     */
    public static CellValue evaluateFutureValueSchedule(CellValue[] args, EvalContext ctx) {
        if (args[0] == MissingArgPtg.INSTANCE || args[1] == MissingArgPtg.INSTANCE) {
            return ErrorValue2.NA;
        }
        double[] scale = new double[1];
        ErrorValue2 err = ArgumentHelper.evaluateNumbers(args, ctx, 0, scale, 1 | 2 | 4);
        if (err != null) {
            return err;
        }
        CellRange range = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range.kind() == 4) {
            return range.cellAt(0, 0);
        }
        double product = scale[0];
        CellRange it = RangeCursorBase.createIterator(range, ctx);
        it.reset();
        while (it.moveNext()) {
            NumberValue num = it.current().asNumber(ctx, 4);
            if (num == null) {
                return ErrorValue2.VALUE;
            }
            product *= 1.0d + num.getValue();
        }
        it.release(true);
        return new NumberValue(product);
    }

    /**
     * Builds a criteria matcher from a value. Typed values give an operator-11 matcher on the
     * value itself; an empty ErrorValue is matched against ErrorValue.DEFAULT and type 5 against
     * 0. Text, and type 2 values that are not empty, are normalised and split into a leading
     * operator and an operand text, which ArgumentHelper.parseCriteria turns into a value.
     */
    static Matcher2 createMatcher(CellValue value, EvalContext ctx, MatcherFactory factory) {
        String str;
        int op;
        CellValue value2 = value.resolve(ctx);
        switch (value2.type()) {
            case 1:
                return factory.create((byte) 11, ((NumberValue) value2).getValue(), ctx);
            case 2:
                if (((ErrorValue) value2).isEmpty()) {
                    return factory.create((byte) 11, ErrorValue.DEFAULT, ctx);
                }
                break;
            case 3:
                return factory.create((byte) 11, ((BoolValue) value2).getValue(), ctx);
            case 4:
                return factory.create((byte) 11, (ErrorValue2) value2, ctx);
            case 5:
                return factory.create((byte) 11, 0.0d, ctx);
            default:
                break;
        }
        String hm = com.belvovio.merger.internal.pivot.text.util.CellStrings.normalize(value2.stringValue());
        // leading comparison operator of the criteria text
        switch (hm.charAt(0)) {
            // '<=' maps to 10, '<>' to 14 and a plain '<' to 9. A bare '<>' builds a matcher
            // without an operand, and a lone '<' compares against ErrorValue.DEFAULT. For '<=5'
            // the operand text is '5'.
            case '<':
                if (hm.length() > 1) {
                    if (hm.charAt(1) == '=') {
                        op = 10;
                        str = hm.substring(2);
                        break;
                    }
                    if (hm.charAt(1) == '>') {
                        op = 14;
                        if (hm.length() == 2) {
                            return factory.create((byte) op, ctx);
                        }
                        str = hm.substring(2);
                        break;
                    }
                    op = 9;
                    str = hm.substring(1);
                    break;
                }
                return factory.create((byte) 9, ErrorValue.DEFAULT, ctx);
            // A lone '=' builds an operator-11 matcher without an operand, while '=x' compares
            // with 'x'.
            case '=':
                op = 11;
                if (hm.length() == 1) {
                    return factory.create((byte) op, ctx);
                }
                str = hm.substring(1);
                break;
            // '>=' maps to 12 and '>' to 13; a '>' on its own leaves an empty operand text.
            case '>':
                if (hm.length() > 1 && hm.charAt(1) == '=') {
                    op = 12;
                    str = hm.substring(2);
                    break;
                }
                op = 13;
                str = hm.substring(1);
                break;
            // Text without a leading operator is matched as a whole with operator 11, for example
            // 'apple' or '42'.
            default:
                op = 11;
                str = hm;
                break;
        }
        return factory.create((byte) op, ArgumentHelper.parseCriteria(str, ctx), ctx);
    }

    /**
     * Sums or averages cells chosen by a criterion: args[0] is the criteria reference, args[1] the
     * criterion and the optional args[2] the range holding the values. Without a distinct value
     * range, the criteria range's own numbers are aggregated. With one, either a matching-range
     * path feeds an accumulator or two sparse iterators are walked in step. buildAggregateResult
     * turns the sum and count into the result for opWithRange.
     */
    public static CellValue evaluateConditionalAggregate(int opWithRange, CellValue[] args, EvalContext ctx) {
        CellValue arg0 = ArgumentHelper.unwrap(args[0], ctx);
        // A criteria argument that does not unwrap to a reference, type 11, is returned as the
        // result.
        if (arg0.type() != 11) {
            return arg0;
        }
        NamePtgWrapper ref = (NamePtgWrapper) arg0;
        Matcher2 matcher = createMatcher(args[1], ctx, new DefaultMatcherFactory());
        CellRange sumRange = null;
        boolean useSum = false;
        if (args.length > 2) {
            AreaReference r = ref.getArea();
            CellValue arg2Unwrap = ArgumentHelper.unwrap(args[2], ctx);
            if (arg2Unwrap.type() != 11) {
                return arg2Unwrap;
            }
            useSum = true;
            AreaReference rs = ((NamePtgWrapper) arg2Unwrap).getArea();
            // useSum is cleared when the value range starts at the same row and column as the
            // criteria range and points at the same sheet, so the criteria range supplies the
            // values itself. Same sheet means either that neither range has an external reference,
            // or that the only external one names the current book with a single sheet equal to
            // ctx.sheetIndex, or that both name the same book and sheet span.
            if (r.getFirstRow() == rs.getFirstRow() && r.getFirstColumn() == rs.getFirstColumn()) {
                if (r.getExternalReference() != rs.getExternalReference()) {
                    CellReference sumR = null;
                    if (r.getExternalReference() == null) {
                        sumR = rs.getExternalReference();
                    } else if (rs.getExternalReference() == null) {
                        sumR = r.getExternalReference();
                    }
                    if (sumR != null) {
                        // Book and sheet indexes are compared as unsigned 16-bit values through
                        // the 0xffff mask.
                        if (ctx.workbook.isCurrentBook(sumR.bookIndex & 0xffff) && sumR.firstSheet == sumR.lastSheet && (sumR.firstSheet & 0xffff) == ctx.sheetIndex) {
                            useSum = false;
                        }
                    } else {
                        CellReference formulaR = r.getExternalReference();
                        CellReference sumR2 = rs.getExternalReference();
                        if (formulaR.bookIndex == sumR2.bookIndex && formulaR.firstSheet == sumR2.firstSheet && formulaR.lastSheet == sumR2.lastSheet) {
                            useSum = false;
                        }
                    }
                } else {
                    useSum = false;
                }
            }
            if (useSum) {
                int w = r.getColumnCount();
                int h = r.getRowCount();
                // A value range of a different shape is #VALUE! for ids 482 and 484. For other ids
                // it is resized to the criteria shape from its own top-left cell, clipped to the
                // workbook's last row and column. A 10 by 2 criteria range with a value range
                // starting at row index 5 and column index 3 gives rows 5 to 14 and columns 3 to
                // 4.
                if (rs.getRowCount() != h || rs.getColumnCount() != w) {
                    switch (opWithRange) {
                        case 482:
                        case 484:
                            return ErrorValue2.VALUE;
                        default:
                            arg2Unwrap = new NamePtgWrapper(((NamePtgWrapper) arg2Unwrap).getSheetReference(),
                                    rs.resize(rs.getFirstRow(), rs.getFirstColumn(), Math.min(rs.getFirstRow() + h - 1, ctx.workbook.maxRow()),
                                    Math.min(rs.getFirstColumn() + w - 1, ctx.workbook.maxColumn())));
                            break;
                    }
                }
                sumRange = arg2Unwrap.toRange(ctx, ArrayRangeHelper.toFlags(64));
            }
        }
        double sum = 0.0d;
        int cnt = 0;
        if (!useSum) {
            CellRange scanRange = RangeCursorBase.createIterator(ref.toRange(ctx, ArrayRangeHelper.toFlags(64)), ctx);
            // Mode 1 matchers test numbers with matchesNumber, and other matchers whose operator
            // is not 11 use matches. In both cases only numeric cells are summed and counted.
            if (matcher.getMode() == 1) {
                scanRange.reset();
                while (scanRange.moveNext()) {
                    CellValue value = scanRange.current().resolve(ctx);
                    if (value.isNumber() && matcher.matchesNumber(value)) {
                        cnt++;
                        sum += ((NumberValue) value).getValue();
                    }
                }
            } else if (matcher.getOperator() != 11) {
                scanRange.reset();
                while (scanRange.moveNext()) {
                    CellValue value2 = scanRange.current().resolve(ctx);
                    if (value2.isNumber() && matcher.matches(value2)) {
                        cnt++;
                        sum += ((NumberValue) value2).getValue();
                    }
                }
            }
            scanRange.release(true);
            return buildAggregateResult(opWithRange, sum, cnt);
        }
        CellRange sumRange2 = RangeCursorBase.createIterator(sumRange, ctx);
        sumRange2.reset();
        // An empty value range gives a zero sum and a zero count.
        if (!sumRange2.moveNext()) {
            sumRange2.release(true);
            return buildAggregateResult(opWithRange, 0.0d, 0);
        }
        // matchingRange gets 0 for an operator-11 matcher whose mode is not 2, and 1 otherwise. A
        // non-null range is paired row by row with the values and aggregated by an accumulator,
        // FirstValueAccumulator for id 345 and AverageAccumulator for the other ids. That
        // accumulator's result is returned directly.
        CellRange cond = ref.matchingRange(ctx, matcher, matcher.getOperator() == 11 && matcher.getMode() != 2 ? 0 : 1);
        if (cond != null) {
            CellRange result = new RangeIterator(32, 11, cond, sumRange2, new RowCollector(ctx), ctx);
            Accumulator acc;
            if (opWithRange == 345) {
                acc = new FirstValueAccumulator(false);
            } else {
                acc = new AverageAccumulator(false, false);
            }
            CellValue err = ArrayRangeHelper.findFirstMatch(result, acc, ctx, true, true);
            result.release(true);
            if (err != null && err.isError()) {
                return err;
            }
            return acc.result();
        }
        CellRange scanRange2 = RangeCursorBase.createIterator(ref.toRange(ctx, ArrayRangeHelper.toFlags(64)), ctx);
        scanRange2.reset();
        // matchesBlank says whether a criteria position the iterator skips still matches. If it
        // does, value cells whose criteria counterpart was skipped are counted.
        boolean matchesBlank = matcher.matches(MissingArgPtg.INSTANCE);
        if (scanRange2.moveNext()) {
            int r1 = scanRange2.row();
            int c1 = scanRange2.column();
            int r2 = sumRange2.row();
            int c2 = sumRange2.column();
            // walk both sparse iterators in step, aligning on row and column
            while (true) {
                // Positions are compared by row first and then by column, and whichever iterator
                // is behind moves up to the other.
                if (r1 == r2) {
                    if (c1 == c2) {
                        if (matcher.matches(scanRange2.current().resolve(ctx))) {
                            CellValue value22 = sumRange2.current().resolve(ctx);
                            if (value22.isNumber()) {
                                cnt++;
                                sum += ((NumberValue) value22).getValue();
                            } else if (value22.isError()) {
                                scanRange2.release(true);
                                sumRange2.release(true);
                                return value22;
                            }
                        }
                        // After a matched pair the value iterator advances first, and if it runs
                        // out the result is final. If only the criteria iterator runs out, the
                        // loop breaks with the value iterator already on an unprocessed cell.
                        if (!sumRange2.moveNext()) {
                            scanRange2.release(true);
                            sumRange2.release(true);
                            return buildAggregateResult(opWithRange, sum, cnt);
                        }
                        if (!scanRange2.moveNext()) {
                            break;
                        }
                        r1 = scanRange2.row();
                        c1 = scanRange2.column();
                        r2 = sumRange2.row();
                        c2 = sumRange2.column();
                    } else if (c1 < c2) {
                        if (!scanRange2.moveTo(r2, c2)) {
                            break;
                        }
                        r1 = scanRange2.row();
                        c1 = scanRange2.column();
                    } else {
                        if (!sumRange2.moveTo(r1, c1)) {
                            scanRange2.release(true);
                            sumRange2.release(true);
                            return buildAggregateResult(opWithRange, sum, cnt);
                        }
                        r2 = sumRange2.row();
                        c2 = sumRange2.column();
                    }
                } else if (r1 < r2) {
                    if (!scanRange2.moveTo(r2, c2)) {
                        break;
                    }
                    r1 = scanRange2.row();
                    c1 = scanRange2.column();
                } else {
                    // Here the value iterator is behind, so its cell has no criteria counterpart.
                    // It is counted only when blanks match and then advances by one cell;
                    // otherwise it jumps to the criteria position.
                    if (matchesBlank) {
                        CellValue value3 = sumRange2.current().resolve(ctx);
                        if (value3.isNumber()) {
                            cnt++;
                            sum += ((NumberValue) value3).getValue();
                        }
                        if (!sumRange2.moveNext()) {
                            scanRange2.release(true);
                            sumRange2.release(true);
                            return buildAggregateResult(opWithRange, sum, cnt);
                        }
                    } else if (!sumRange2.moveTo(r1, c1)) {
                        scanRange2.release(true);
                        sumRange2.release(true);
                        return buildAggregateResult(opWithRange, sum, cnt);
                    }
                    r2 = sumRange2.row();
                    c2 = sumRange2.column();
                }
            }
        }
        scanRange2.release(true);
        // After a break, every remaining value cell, starting with the current one, lacks a
        // criteria counterpart, so with matchesBlank they are all counted. The loop is a do-while
        // because the current cell has not been processed yet.
        if (matchesBlank) {
            do {
                CellValue value4 = sumRange2.current().resolve(ctx);
                if (value4.isNumber()) {
                    cnt++;
                    sum += ((NumberValue) value4).getValue();
                }
            } while (sumRange2.moveNext());
            sumRange2.release(true);
            return buildAggregateResult(opWithRange, sum, cnt);
        }
        sumRange2.release(true);
        return buildAggregateResult(opWithRange, sum, cnt);
    }

    /**
     * Ids 345 and 482 return the sum. Ids 483 and 484 return the mean, so a sum of 30 over 4 cells
     * gives 7.5, with #DIV/0! for a zero count. Any other id gives 0.
     */
    private static CellValue buildAggregateResult(int opWithRange, double sum, int cnt) {
        switch (opWithRange) {
            case 345:
            case 482:
                return new NumberValue(sum);
            case 483:
            case 484:
                if (cnt == 0) {
                    return ErrorValue2.DIV_ZERO;
                }
                return new NumberValue(sum / cnt);
            default:
                return new NumberValue(0.0d);
        }
    }

    /**
     * Looks up the pair arg0, arg1 in a PairTable, kept on the FunctionCall's cache when
     * ctx.useCache is set and freshly made otherwise. A non-null lookup result is returned.
     * Otherwise the table's range is built and run through a NumericAccumulatorHolder, whose
     * result is returned unless an error turns up.
     */
    public static CellValue evaluateLookupPair(FunctionCall fc, CellValue arg0, CellValue arg1, EvalContext ctx) {
        PairTable pairs;
        int base = ctx.state;
        if (ctx.useCache) {
            ValueCache state = fc.getCache();
            // The context state is marked before the lookup and restored to the saved base value
            // right after it.
            ctx.markState();
            if (state == null) {
                ValueCache value = new ValueCache();
                PairTable pairTable = new PairTable(1);
                pairs = pairTable;
                value.data = pairTable;
            } else if (state.data == null) {
                PairTable pairTable2 = new PairTable(1);
                pairs = pairTable2;
                state.data = pairTable2;
            } else {
                pairs = (PairTable) state.data;
            }
        } else {
            pairs = new PairTable(1);
        }
        CellValue value2 = pairs.lookup(arg0, arg1, ctx);
        if (ctx.useCache) {
            ctx.restoreState(base);
        }
        if (value2 != null) {
            return value2;
        }
        NumericAccumulatorHolder acc = new NumericAccumulatorHolder(BoolValue.TRUE);
        CellRange pairRange = pairs.build(ctx);
        CellValue err2 = ArrayRangeHelper.findFirstMatch(pairRange, acc, ctx, true, true);
        pairRange.release(true);
        if (err2 != null && err2.isError()) {
            return err2;
        }
        return acc.result();
    }

    public static CellValue evaluateLookupPairs(FunctionCall fc, CellValue[] args, EvalContext ctx) {
        PairTable pairs;
        int base = ctx.state;
        if (ctx.useCache) {
            ValueCache value = fc.getCache();
            ctx.markState();
            if (value == null) {
                ValueCache state = new ValueCache();
                // The table size is args.length / 2, one per argument pair, so 6 arguments give 3.
                PairTable pairTable = new PairTable(args.length / 2);
                pairs = pairTable;
                state.data = pairTable;
            } else if (value.data == null) {
                PairTable pairTable2 = new PairTable(args.length / 2);
                pairs = pairTable2;
                value.data = pairTable2;
            } else {
                pairs = (PairTable) value.data;
            }
        } else {
            pairs = new PairTable(args.length / 2);
        }
        // Arguments are taken in pairs (args[i], args[i + 1]), and the first pair with a stored
        // result wins. The saved state is restored on each way out.
        for (int i = 0; i < args.length; i += 2) {
            CellValue value2 = pairs.lookup(args[i], args[i + 1], ctx);
            if (value2 != null) {
                if (ctx.useCache) {
                    ctx.restoreState(base);
                }
                return value2;
            }
        }
        if (ctx.useCache) {
            ctx.restoreState(base);
        }
        NumericAccumulatorHolder acc = new NumericAccumulatorHolder(BoolValue.TRUE);
        CellRange pairRange = pairs.build(ctx);
        CellValue err2 = ArrayRangeHelper.findFirstMatch(pairRange, acc, ctx, true, true);
        pairRange.release(true);
        if (err2 != null && err2.isError()) {
            return err2;
        }
        return acc.result();
    }

    /**
     * Works like evaluateLookupPairs with four differences. args[0] must be a reference, and its
     * row and column counts size the PairTable. The pairs start at args[1], and the table is
     * consulted only when it is not empty. The built table is walked together with the reference's
     * range through a RangeIterator into the caller's accumulator.
     */
    public static CellValue evaluateLookupWithFallback(FunctionCall fc, CellValue[] args, EvalContext ctx, Accumulator acc) {
        PairTable pairs;
        CellValue arg0 = ArgumentHelper.unwrap(args[0], ctx);
        if (arg0.type() != 11) {
            return arg0;
        }
        int base = ctx.state;
        if (ctx.useCache) {
            ValueCache value = fc.getCache();
            ctx.markState();
            if (value == null) {
                ValueCache state = new ValueCache();
                AreaReference adr = ((NamePtgWrapper) arg0).getArea();
                PairTable pairTable = new PairTable(args.length / 2, adr.getRowCount(), adr.getColumnCount());
                pairs = pairTable;
                state.data = pairTable;
            } else if (value.data == null) {
                AreaReference adr2 = ((NamePtgWrapper) arg0).getArea();
                PairTable pairTable2 = new PairTable(args.length / 2, adr2.getRowCount(), adr2.getColumnCount());
                pairs = pairTable2;
                value.data = pairTable2;
            } else {
                pairs = (PairTable) value.data;
            }
        } else {
            AreaReference adr3 = ((NamePtgWrapper) arg0).getArea();
            pairs = new PairTable(args.length / 2, adr3.getRowCount(), adr3.getColumnCount());
        }
        if (!pairs.isEmpty()) {
            for (int i = 1; i < args.length; i += 2) {
                CellValue val = pairs.lookup(args[i], args[i + 1], ctx);
                if (val != null) {
                    if (ctx.useCache) {
                        ctx.restoreState(base);
                    }
                    return val;
                }
            }
        }
        if (ctx.useCache) {
            ctx.restoreState(base);
        }
        CellRange lookupRange = new RangeIterator(32, 11, pairs.build(ctx), arg0.toRange(ctx, ArrayRangeHelper.toFlags(64)), new RowCollector(ctx), ctx);
        CellValue err = ArrayRangeHelper.findFirstMatch(lookupRange, acc, ctx, true, true);
        lookupRange.release(true);
        if (err != null && err.isError()) {
            return err;
        }
        return acc.result();
    }

    /**
     * Counts the yielded cells whose value is neither type 5 nor an empty ErrorValue, then returns
     * rows times columns minus that count. Positions the iterator never visits are therefore
     * included in the result; a 3 by 2 range with 4 such cells gives 2.
     */
    public static CellValue evaluateCountNonBlank(CellValue arg, EvalContext ctx) {
        CellValue arg2 = ArgumentHelper.unwrap(arg, ctx);
        if (arg2.type() != 11) {
            return arg2;
        }
        CellRange it = RangeCursorBase.createIterator(arg2.toRange(ctx, ArrayRangeHelper.toFlags(64)), ctx);
        it.reset();
        int cnt = 0;
        while (it.moveNext()) {
            CellValue cellVal = it.current().resolve(ctx);
            if (cellVal.type() != 5 && (cellVal.type() != 2 || !((ErrorValue) cellVal).isEmpty())) {
                cnt++;
            }
        }
        it.release(true);
        return new NumberValue(it.rowCount() * it.columnCount() - cnt);
    }

    /**
     * Sums each visited cell's number times a2 raised to b plus x times shift, with x counting
     * visited cells from 0. a2 2, b 1, shift 1 and cells 3 and 4 give 3*2 + 4*4 = 22. Only yielded
     * cells advance x, and a cell that asNumber(ctx, 4) cannot read gives #VALUE!.
     */
    public static CellValue evaluateSeriesSum(CellValue[] args, EvalContext ctx) {
        double[] cache = new double[3];
        ErrorValue2 err = ArgumentHelper.evaluateNumbers(args, ctx, 0, cache, 1 | 2 | 4);
        if (err != null) {
            return err;
        }
        if (args[3] == MissingArgPtg.INSTANCE) {
            return ErrorValue2.NA;
        }
        CellRange range = args[3].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range.kind() == 4) {
            return range.cellAt(0, 0);
        }
        CellRange it = RangeCursorBase.createIterator(range, ctx);
        double a2 = cache[0];
        double b = cache[1];
        double shift = cache[2];
        double sum = 0.0d;
        double product = 1.0d;
        int x = 0;
        it.reset();
        while (it.moveNext()) {
            NumberValue cellVal = it.current().asNumber(ctx, 4);
            if (cellVal == null) {
                it.release(true);
                return ErrorValue2.VALUE;
            }
            double pow = Math.pow(a2, b + x * shift);
            sum += cellVal.getValue() * pow;
            x++;
        }
        it.release(true);
        return new NumberValue(sum);
    }

    /**
     * Reads both data arguments as number arrays, then two numbers: the first must truncate to 1
     * or 2 and the second to 1, 2 or 3. A second number of 1 also needs arrays of equal length,
     * else #N/A. Any other combination gives #NUM! before StatisticsUtil.pairStatistic is called.
     */
    public static CellValue evaluateTTest(CellValue[] args, EvalContext ctx) {
        if (args[0] == MissingArgPtg.INSTANCE || args[1] == MissingArgPtg.INSTANCE) {
            return ErrorValue2.NA;
        }
        double[][] sums = new double[2][];
        EvalState state = new EvalState();
        state.setMode(0);
        state.setDefault(true, (CellValue) null);
        ErrorValue2 err = ArgumentHelper.evaluateNumbersWith(args, ctx, 0, sums, state, 0.0d);
        if (err != null) {
            return err;
        }
        double[] cache = new double[2];
        ErrorValue2 err2 = ArgumentHelper.evaluateNumbers(args, ctx, 2, cache, 1 | 2 | 4);
        if (err2 != null) {
            return err2;
        }
        switch ((int) cache[0]) {
            case 1:
            case 2:
                switch ((int) cache[1]) {
                    case 1:
                        if (sums[0].length != sums[1].length) {
                            return ErrorValue2.NA;
                        }
                        break;
                    case 2:
                    case 3:
                        break;
                    default:
                        return ErrorValue2.NUM;
                }
                return StatisticsUtil.pairStatistic(sums[0], sums[1], (int) cache[0], (int) cache[1]);
            default:
                return ErrorValue2.NUM;
        }
    }

    /**
     * Discounts each value by 1 + rate raised to the days since the first date divided by 365.
     * Values and dates must have the same cell count, and both iterators must yield every position
     * in order; otherwise the result is #NUM!.
     */
    public static CellValue evaluateXnpv(CellValue[] args, EvalContext ctx) {
        if (args[0] == MissingArgPtg.INSTANCE) {
            return ErrorValue2.NA;
        }
        double[] ratio = new double[1];
        ErrorValue2 err = ArgumentHelper.evaluateNumbers(args, ctx, 0, ratio, 1 | 2 | 4);
        if (err != null) {
            return err;
        }
        double r = ratio[0];
        // A rate of zero or less gives #NUM!.
        if (r <= 0.0d) {
            return ErrorValue2.NUM;
        }
        CellValue err2 = args[1];
        if (err2 == MissingArgPtg.INSTANCE) {
            return ErrorValue2.NA;
        }
        if (err2.isError()) {
            return err2;
        }
        CellRange values = err2.toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (values.kind() == 4) {
            return values.cellAt(0, 0);
        }
        CellValue err3 = args[2];
        if (err3 == MissingArgPtg.INSTANCE) {
            values.release(true);
            return ErrorValue2.NA;
        }
        if (err3.isError()) {
            values.release(true);
            return err3;
        }
        CellRange dates = err3.toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (dates.kind() == 4) {
            values.release(true);
            return dates.cellAt(0, 0);
        }
        int cnt1 = values.rowCount() * values.columnCount();
        if (dates.rowCount() * dates.columnCount() != cnt1) {
            values.release(true);
            dates.release(true);
            return ErrorValue2.NUM;
        }
        double r2 = r + 1.0d;
        int z = 0;
        CellRange it1 = RangeCursorBase.createIterator(values, ctx);
        CellRange it2 = RangeCursorBase.createIterator(dates, ctx);
        it1.reset();
        it2.reset();
        int y = 0;
        double sum = 0.0d;
        while (it2.moveNext()) {
            if (!it1.moveNext()) {
                it1.release(true);
                it2.release(true);
                return ErrorValue2.NUM;
            }
            // Both iterators must stand on index z. A skipped cell in either range breaks this and
            // gives #NUM!.
            if (it2.index() != z) {
                it1.release(true);
                it2.release(true);
                return ErrorValue2.NUM;
            }
            int t = it1.index();
            if (t != z) {
                it1.release(true);
                it2.release(true);
                return ErrorValue2.NUM;
            }
            z++;
            CellValue cellVal = it2.current().resolve(ctx);
            if (cellVal.type() != 1) {
                it1.release(true);
                it2.release(true);
                return cellVal.isError() ? cellVal : ErrorValue2.VALUE;
            }
            // Dates are truncated to whole days, and y is set from the first date only. Each later
            // date must therefore not precede the first date, and the first date must not be
            // negative.
            int x = (int) ((NumberValue) cellVal).getValue();
            if (x < y) {
                it1.release(true);
                it2.release(true);
                return ErrorValue2.NUM;
            }
            if (t < 1) {
                y = x;
            }
            CellValue cellVal2 = it1.current().resolve(ctx);
            if (cellVal2.type() != 1) {
                it1.release(true);
                it2.release(true);
                return ErrorValue2.NUM;
            }
            // With rate 0.1 and 100 paid 365 days after the first date, this term is 100 / 1.1,
            // about 90.91.
            sum += ((NumberValue) cellVal2).getValue() / Math.pow(r2, (x - y) / 365.0d);
        }
        it1.release(true);
        it2.release(true);
        // The date iterator must have yielded every position.
        if (z != cnt1) {
            return ErrorValue2.NUM;
        }
        return new NumberValue(sum);
    }

    /**
     * Returns a transposed view of the first argument. A missing argument is returned as it is,
     * and a single cell or a kind 4 range as its top-left cell. Vectors are turned through slice,
     * and larger ranges through transpose with flags set to 64.
     */
    public static CellValue evaluateTranspose(CellValue[] args, EvalContext ctx) {
        if (args[0] == MissingArgPtg.INSTANCE) {
            return MissingArgPtg.INSTANCE;
        }
        CellRange range = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range.isSingleCell() || range.kind() == 4) {
            return range.cellAt(0, 0);
        }
        if (range.isSingleRow()) {
            range = range.slice(0, range.columnCount(), true, 64, 15);
        } else if (range.isSingleColumn()) {
            range = range.slice(0, range.rowCount(), false, 64, 15);
        } else {
            range = range.transpose();
            range.setFlags(64);
        }
        return new ArrayAdapter(range);
    }

    /**
     * Reads values and dates of the same shape into arrays and requires every date to pass
     * ctx.isValidDate. It drops zero values after the first together with their dates. Both arrays
     * and a guess, 0.1 unless a third argument gives one, then go to ProbabilityCalc.compute.
     */
    public static CellValue evaluateXirr(CellValue[] args, EvalContext ctx) {
        if (args[0] == MissingArgPtg.INSTANCE || args[1] == MissingArgPtg.INSTANCE) {
            return ErrorValue2.NA;
        }
        CellRange values = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (values.kind() == 4) {
            return values.cellAt(0, 0);
        }
        CellRange weights = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (weights.kind() == 4) {
            return weights.cellAt(0, 0);
        }
        if (values.rowCount() != weights.rowCount() || values.columnCount() != weights.columnCount()) {
            return ErrorValue2.NUM;
        }
        // A single pair of value and date gives #N/A.
        if (values.isSingleCell()) {
            return ErrorValue2.NA;
        }
        double[] cache = new double[values.size()];
        values.reset();
        EvalState state = new EvalState();
        state.setMode(5);
        state.setError(ErrorValue2.VALUE);
        state.setDefault(true, (CellValue) null);
        CellValue err = values.fillInto(cache, ctx, state);
        values.release(true);
        if (err.isError()) {
            return err;
        }
        double[] cache1 = new double[cache.length];
        weights.reset();
        CellValue err3 = weights.fillInto(cache1, ctx, state);
        weights.release(true);
        if (err3.isError()) {
            return err3;
        }
        int[] noMissing = new int[cache1.length];
        // The first date is checked and kept even if its value is zero, since the scan for zero
        // values starts at index 1.
        if (!ctx.isValidDate(cache1[0])) {
            return ErrorValue2.NUM;
        }
        noMissing[0] = (int) cache1[0];
        FieldItemRange flag = new FieldItemRange(Math.min(4, cache1.length - 2));
        for (int i = 1; i < cache1.length; i++) {
            if (!ctx.isValidDate(cache1[i])) {
                return ErrorValue2.NUM;
            }
            // A value counts as zero when its magnitude is below Double.MIN_NORMAL, which covers
            // 0, -0 and subnormal numbers.
            if (cache[i] < Double.MIN_NORMAL && cache[i] > -Double.MIN_NORMAL) {
                flag.add(i);
            }
            noMissing[i] = (int) cache1[i];
        }
        double alpha = 0.1d;
        if (args.length > 2) {
            double[] valueArray = new double[1];
            ErrorValue2 err4 = ArgumentHelper.evaluateNumbers(args, ctx, 2, valueArray, 1 | 2 | 4);
            if (err4 != null) {
                return err4;
            }
            alpha = valueArray[0];
        }
        if (flag.size() > 0) {
            // drop the zero cash flows together with their dates
            double[] buff = new double[cache.length - flag.size()];
            int[] buff2 = new int[buff.length];
            int end = cache.length;
            // Segments between dropped indices are copied back to front, and each segment moves
            // left by i2, the number of dropped indices before it. For 6 values with zeros at 2
            // and 4, value 5 goes to slot 3, value 3 to slot 2, and values 0 and 1 stay, giving 4
            // entries.
            for (int i2 = flag.size() - 1; i2 > -1; i2--) {
                int ind = flag.get(i2);
                int len = end - (ind + 1);
                if (len > 0) {
                    System.arraycopy(cache, ind + 1, buff, ind - i2, len);
                    System.arraycopy(noMissing, ind + 1, buff2, ind - i2, len);
                }
                end = ind;
            }
            System.arraycopy(cache, 0, buff, 0, end);
            System.arraycopy(noMissing, 0, buff2, 0, end);
            cache = buff;
            noMissing = buff2;
        }
        return ProbabilityCalc.compute(cache, noMissing, alpha);
    }

    /**
     * Removes repeated entries from the first argument. options[0], kept in desc, makes the
     * comparison run over columns instead of rows. options[1], kept in multi, turns on distinct in
     * collectUniqueRows and picks a SortedMatrixCollector in the vector path. Ranges with several
     * rows and columns go through collectUniqueRows, transposed for the column case, while vectors
     * are handled cell by cell through a collector.
     */
    public static CellValue evaluateUnique(CellValue[] args, EvalContext ctx) {
        CellRange range2 = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range2.kind() == 4) {
            range2.release(true);
            return range2.cellAt(0, 0);
        }
        boolean desc = false;
        boolean multi = false;
        if (args.length > 1) {
            boolean[] options = new boolean[args.length - 1];
            ErrorValue2 errTop = ArgumentHelper.evaluateBooleans(args, ctx, 1, options);
            if (errTop != null) {
                range2.release(true);
                return errTop;
            }
            desc = options[0];
            if (options.length > 1) {
                multi = options[1];
            }
        }
        if (range2.isSingleColumn()) {
            if (range2.isSingleRow()) {
                range2.release(true);
                return range2.cellAt(0, 0);
            }
            // A single column compared by columns has only one entry, so the range is returned
            // whole.
            if (desc) {
                return new ArrayAdapter(range2);
            }
        } else {
            if (!range2.isSingleRow()) {
                if (desc) {
                    // by column: transpose, take unique rows, transpose back
                    CellRange range3 = range2.transpose();
                    CellRange range = collectUniqueRows(range3, multi, ctx);
                    // collectUniqueRows returns its input unchanged when no row repeats. In that
                    // case the untransposed range2 is returned instead of transposing back.
                    if (range != range3) {
                        range2 = range.transpose();
                    }
                } else {
                    range2 = collectUniqueRows(range2, multi, ctx);
                }
                return new ArrayAdapter(range2);
            }
            // A single row compared by rows has only one entry and is returned whole; a single row
            // compared by columns falls through to the collector.
            if (!desc) {
                return new ArrayAdapter(range2);
            }
        }
        MatrixCollector accUtil;
        if (multi) {
            accUtil = new SortedMatrixCollector();
        } else {
            accUtil = new MatrixCollector();
        }
        // The collector is sized to the range and fed every cell, and buildResult gets the inverse
        // of desc.
        accUtil.setSize(range2.rowCount(), range2.columnCount());
        ArrayRangeHelper.findFirstMatch(range2, accUtil, ctx, true, true);
        return accUtil.buildResult(!desc);
    }

    /**
     * Collects the rows of a sparse range that differ from all earlier rows, in first-seen order.
     * Each row is built in array, which is pre-filled with the range's default value so skipped
     * cells take it, and is compared with the kept rows when the next row starts. Rows the
     * iterator skips entirely form one all-default row, kept once at index indc. With distinct
     * set, a kept row that appears again is marked, and only unmarked rows survive.
     */
    private static CellRange collectUniqueRows(CellRange range, boolean distinct, EvalContext ctx) {
        // Kept rows start with room for at most 32 and the array doubles when full.
        CellValue[][] data = new CellValue[Math.min(range.rowCount(), 32)][];
        FlagList mark;
        if (distinct) {
            mark = new FlagList(data.length);
        } else {
            mark = null;
        }
        int off = 0;
        CellValue[] array = new CellValue[range.columnCount()];
        int indr = -1;
        int indc = -1;
        boolean differs = false;
        CellValue fill = range.defaultValue().resolve(ctx);
        com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(array, 0, array.length, fill);
        range.reset();
        AbstractInterruptMonitor intr = ctx.workbook.settings.getInterruptMonitor();
        intr.b();
        // Reading stops early once intr.a(100) returns true, and the rows collected so far are
        // still processed below.
        while (range.moveNext() && !intr.a(100)) {
            if (range.row() > indr) {
                if (indr > -1) {
                    if (off > 0) {
                        // compare the finished row with the rows kept so far
                        differs = false;
                        int offi = off - 1;
                        while (true) {
                            CellValue[] data2 = data[offi];
                            for (int j = data2.length - 1; j > -1; j--) {
                                if (!data2[j].sameValue(array[j])) {
                                    differs = true;
                                    break;
                                }
                            }
                            // A mismatch moves on to the next older kept row, and a mismatch with
                            // the oldest one, index 0, means the row is new. A match ends the
                            // search and marks the kept row when distinct is set.
                            if (differs) {
                                if (offi != 0) {
                                    differs = false;
                                    offi--;
                                    continue;
                                }
                            } else if (distinct) {
                                mark.set(offi, true);
                            }
                            if (differs) {
                                if (off == data.length) {
                                    CellValue[][] dataTmp = new CellValue[off << 1][];
                                    System.arraycopy(data, 0, dataTmp, 0, off);
                                    data = dataTmp;
                                }
                                // A new row keeps its buffer, so a fresh buffer is made; a
                                // repeated row's buffer is reused after it is refilled with the
                                // default.
                                data[off++] = array;
                                if (distinct) {
                                    mark.add(false);
                                }
                                array = new CellValue[array.length];
                            }
                            break;
                        }
                    } else {
                        data[0] = array;
                        if (distinct) {
                            mark.add(false);
                        }
                        off = 1;
                        array = new CellValue[array.length];
                    }
                    com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(array, 0, array.length, fill);
                }
                int indr2 = range.row();
                if (++indr < indr2) {
                    // rows were skipped by the iterator, so a row of default values exists
                    indr = indr2;
                    // The first gap appends one all-default row and records its index in indc.
                    // Later gaps only mark that row as repeated, when distinct is set.
                    if (indc < 0) {
                        if (off == data.length) {
                            CellValue[][] dataTmp2 = new CellValue[off << 1][];
                            System.arraycopy(data, 0, dataTmp2, 0, off);
                            data = dataTmp2;
                        }
                        data[off++] = array;
                        if (distinct) {
                            mark.add(false);
                        }
                        indc = off - 1;
                        array = new CellValue[array.length];
                        com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(array, 0, array.length, fill);
                    } else if (distinct) {
                        mark.set(indc, true);
                    }
                }
            }
            // The cell's value goes into its column of the current row buffer.
            array[range.column()] = range.current().resolve(ctx);
        }
        int cnt0;
        // The last row read is compared here in the same way, since no following row triggers the
        // check.
        if (off > 0) {
            differs = false;
            int offi2 = off - 1;
            while (true) {
                CellValue[] data3 = data[offi2];
                for (int j2 = data3.length - 1; j2 > -1; j2--) {
                    if (!data3[j2].sameValue(array[j2])) {
                        differs = true;
                        break;
                    }
                }
                if (!differs) {
                    if (distinct) {
                        mark.set(offi2, true);
                    }
                    break;
                }
                if (offi2 == 0) {
                    break;
                }
                differs = false;
                offi2--;
            }
            cnt0 = range.rowCount();
            indr++;
            if (differs) {
                if (off == data.length) {
                    // A full array grows by 2 when trailing rows were skipped, leaving room for
                    // the default row added below, and by 1 otherwise.
                    CellValue[][] dataTmp3 = new CellValue[off + (indr < cnt0 ? 2 : 1)][];
                    System.arraycopy(data, 0, dataTmp3, 0, off);
                    data = dataTmp3;
                }
                data[off++] = array;
                if (distinct) {
                    mark.add(false);
                }
            }
        } else {
            cnt0 = range.rowCount();
            indr++;
        }
        // indr < cnt0 means rows after the last one read were never visited. An all-default row is
        // then added, unless indc already holds one, in which case that row is marked.
        if (indr < cnt0) {
            if (indc < 0) {
                if (off == data.length) {
                    CellValue[][] dataTmp4 = new CellValue[off + 1][];
                    System.arraycopy(data, 0, dataTmp4, 0, off);
                    data = dataTmp4;
                }
                // If the last row was just appended, its buffer now belongs to data, so a new
                // buffer is made before it is filled with the default.
                if (differs) {
                    array = new CellValue[array.length];
                }
                com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(array, 0, array.length, fill);
                data[off++] = array;
                if (distinct) {
                    mark.add(false);
                }
            } else if (distinct) {
                mark.set(indc, true);
            }
        }
        // With marks present, only unmarked rows are copied over, and if every row is marked the
        // result is a #VALUE! tile.
        if (distinct && mark.hasSet()) {
            if (!mark.hasUnset()) {
                return new ConstantTile(ErrorValue2.VALUE, 64, 15, false);
            }
            CellValue[][] dataTmp5 = new CellValue[off][];
            int ind = 0;
            for (int i6 = 0; i6 < off; i6++) {
                if (!mark.isSet(i6)) {
                    dataTmp5[ind++] = data[i6];
                }
            }
            data = dataTmp5;
            off = ind;
        } else if (off == range.rowCount()) {
            return range;
        }
        // A single surviving row is returned as a RangeSlice over its values, with fill as its
        // default.
        if (off == 1) {
            return new RangeSlice(64, 15, new ValueList(data[0]), false, 0, array.length, fill, 0, false, false);
        }
        if (off < data.length) {
            CellValue[][] dataTmp6 = new CellValue[off][];
            System.arraycopy(data, 0, dataTmp6, 0, off);
            data = dataTmp6;
        }
        return new RangeResolver(new CellValueArray(data), false);
    }

    /**
     * Keeps the rows or columns of the first range whose entry in the second range reads as true.
     * A one-column mask selects rows and needs the same row count. A one-row mask selects columns
     * and needs the same column count. A single-cell mask keeps or drops a whole vector. When
     * nothing is selected, the optional third argument is returned, else #VALUE!.
     */
    public static CellValue evaluateFilter(CellValue[] args, EvalContext ctx) {
        CellRange range1 = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
        if (range1.kind() == 4) {
            range1.release(true);
            return range1.cellAt(0, 0);
        }
        CellRange range2 = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
        if (range2.kind() == 4) {
            range1.release(true);
            range2.release(true);
            return range2.cellAt(0, 0);
        }
        // A single-cell mask works only on a single row or column; true returns the data wrapped,
        // and false returns the third argument or #VALUE!.
        if (range2.isSingleRow()) {
            if (range2.isSingleColumn()) {
                range2.release(true);
                range1.release(true);
                if (!range1.isSingleRow() && !range1.isSingleColumn()) {
                    return ErrorValue2.VALUE;
                }
                // The mask cell must convert to a boolean; a cell that does not gives #VALUE!.
                BoolValue ok = range2.cellAt(0, 0).toBool(ctx);
                if (ok == null) {
                    return ErrorValue2.VALUE;
                }
                if (ok.getValue()) {
                    return ArrayAdapter.wrap(range1);
                }
                return args.length > 2 ? args[2] : ErrorValue2.VALUE;
            }
            if (range2.columnCount() != range1.columnCount()) {
                range1.release(true);
                range2.release(true);
                return ErrorValue2.VALUE;
            }
        } else if (!range2.isSingleColumn() || range2.rowCount() != range1.rowCount()) {
            range1.release(true);
            range2.release(true);
            return ErrorValue2.VALUE;
        }
        FieldItemRange buff = new FieldItemRange(Math.min(16, range2.size()));
        range2.reset();
        boolean possible = false;
        boolean first = true;
        int ind = 0;
        AbstractInterruptMonitor intr = ctx.workbook.settings.getInterruptMonitor();
        intr.b();
        // Reading stops early once intr.a(100) returns true.
        while (range2.moveNext() && !intr.a(100)) {
            // positions skipped by the sparse iterator take the default value
            if (first) {
                int cur = range2.index();
                if (cur > ind) {
                    first = false;
                    BoolValue ok2 = range2.defaultValue().toBool(ctx);
                    if (ok2 != null && ok2.getValue()) {
                        possible = true;
                        for (; ind < cur; ind++) {
                            buff.add(ind);
                        }
                    }
                }
                ind++;
            } else if (possible) {
                int cur2 = range2.index();
                if (cur2 > ind) {
                    for (; ind < cur2; ind++) {
                        buff.add(ind);
                    }
                }
                ind++;
            }
            BoolValue ok3 = range2.current().toBool(ctx);
            if (ok3 != null && ok3.getValue()) {
                buff.add(range2.index());
            }
        }
        // Positions after the last yielded one get the same treatment. If no gap was seen, the
        // default is read now; if a gap was seen and its default was true, these positions are
        // added too.
        if (first) {
            if (ind < range2.size()) {
                BoolValue atEnd = range2.defaultValue().toBool(ctx);
                if (atEnd != null && atEnd.getValue()) {
                    for (int i = range2.size() - 1; i >= ind; i--) {
                        buff.add(i);
                    }
                }
            }
        } else if (possible && ind < range2.size()) {
            for (int i2 = range2.size() - 1; i2 >= ind; i2--) {
                buff.add(i2);
            }
        }
        range2.release(true);
        if (buff.size() < 1) {
            range1.release(true);
            return args.length > 2 ? args[2] : ErrorValue2.VALUE;
        }
        // When every position is selected, the data is returned as it is. A single selected
        // position returns that column or row, or a single cell when the data is a vector.
        if (buff.size() == range1.size()) {
            return ArrayAdapter.wrap(range1);
        }
        if (buff.size() == 1) {
            if (range2.isSingleRow()) {
                if (range1.isSingleRow()) {
                    return range1.cellAt(0, buff.get(0));
                }
                return new ArrayAdapter(range1.columnAt(buff.get(0)));
            }
            if (range1.isSingleColumn()) {
                return range1.cellAt(buff.get(0), 0);
            }
            return new ArrayAdapter(range1.rowAt(buff.get(0)));
        }
        // Several positions become a SparseCursor for a column choice and a PageCursor for a row
        // choice; a mask of TRUE, FALSE, TRUE over 3 rows gives indices 0 and 2.
        int[] indices = buff.toArray(false);
        if (range2.isSingleRow()) {
            return new ArrayAdapter(new SparseCursor(64, 15, range1, indices, false));
        }
        return new ArrayAdapter(new PageCursor(64, 15, range1, indices, false));
    }

    /**
     * Sorts the first argument by one or more key rows or columns. For a reference, the keys are
     * sub-areas of it and the data is read only at the end; otherwise the keys are rows or columns
     * of range1. args[1] gives 1-based key positions, args[2] the orders (1 or -1, one value for
     * all keys or one per key), and args[3] switches keys to rows. A null order from
     * computeIndexMap returns ref unchanged.
     */
    public static CellValue evaluateSort(CellValue[] args, EvalContext ctx) {
        CellValue ref = ArgumentHelper.resolveReference(args[0], ctx);
        if (ref.isError()) {
            return ref;
        }
        CellRange range1;
        if (ref.isReference()) {
            range1 = null;
        } else {
            range1 = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
            if (range1.kind() == 4) {
                range1.release(true);
                return range1.cellAt(0, 0);
            }
        }
        CellRange[] stripes = null;
        AreaReference[] adr = null;
        IntBitSet negs = null;
        boolean col = false;
        if (args.length > 1) {
            CellRange range = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
            if (range.kind() == 4) {
                if (range1 != null) {
                    range1.release(true);
                }
                range.release(true);
                return range.cellAt(0, 0);
            }
            // The key positions must form a single row or column.
            if (!range.isSingleRow() && !range.isSingleColumn()) {
                if (range1 != null) {
                    range1.release(true);
                }
                range.release(true);
                return ErrorValue2.VALUE;
            }
            if (args.length > 2) {
                CellRange range22 = args[2].toRange(ctx, ArrayRangeHelper.toFlags(64));
                if (range22.kind() == 4) {
                    if (range1 != null) {
                        range1.release(true);
                    }
                    range.release(true);
                    range22.release(true);
                    return range22.cellAt(0, 0);
                }
                // A single order applies to every key: -1 sets all bits of negs, 1 leaves negs
                // null, and anything else is #VALUE!.
                if (range22.isSingleCell()) {
                    CellValue c3 = range22.cellAt(0, 0).resolve(ctx);
                    if (c3.isError()) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        range22.release(true);
                        return c3;
                    }
                    // The order is read with asNumber(ctx, 3) and compared as an int.
                    NumberValue row = c3.asNumber(ctx, 3);
                    if (row == null) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        range22.release(true);
                        return ErrorValue2.VALUE;
                    }
                    int flag = row.intValue();
                    if (flag == -1) {
                        negs = IntBitSet.create(range.size());
                        negs.setRange(0, negs.length(), true);
                    } else if (flag != 1) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        range22.release(true);
                        return ErrorValue2.VALUE;
                    }
                } else {
                    // A vector of orders must match the shape of the key positions, and each entry
                    // must be 1 or -1, with -1 setting that key's bit.
                    if (range22.rowCount() != range.rowCount() || range22.columnCount() != range.columnCount()) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        range22.release(true);
                        return ErrorValue2.VALUE;
                    }
                    EvalState state = new EvalState();
                    state.setMode(3);
                    state.setDefault(true, ErrorValue2.VALUE);
                    state.setError(ErrorValue2.VALUE);
                    double[] signs = new double[range22.size()];
                    range22.reset();
                    if (range22.fillInto(signs, ctx, state).isError()) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        range22.release(true);
                        return ErrorValue2.VALUE;
                    }
                    negs = IntBitSet.create(range.size());
                    for (int i = 0; i < signs.length; i++) {
                        int flag2 = (int) signs[i];
                        if (flag2 == -1) {
                            negs.set(i, true);
                        } else if (flag2 != 1) {
                            if (range1 != null) {
                                range1.release(true);
                            }
                            range.release(true);
                            range22.release(true);
                            return ErrorValue2.VALUE;
                        }
                    }
                }
                range22.release(true);
                if (args.length > 3) {
                    // The fourth argument must convert to a boolean. col true takes keys from rows
                    // and bounds key positions by the row count.
                    CellValue byCol = args[3].resolve(ctx);
                    if (byCol.isError()) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        return byCol;
                    }
                    BoolValue byColFlag = byCol.toBool(ctx);
                    if (byColFlag == null) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        range.release(true);
                        return ErrorValue2.VALUE;
                    }
                    col = byColFlag.getValue();
                }
            }
            if (range.isSingleCell()) {
                NumberValue c32 = range.cellAt(0, 0).asNumber(ctx, 3);
                range.release(true);
                // The key position must lie between 1 and the number of rows when col is set, or
                // the number of columns otherwise.
                if (c32 == null || c32.intValue() < 1 || c32.intValue()
                        > (ref.isReference() ? col ? ((NamePtgWrapper) ref).getArea().getRowCount() : ((NamePtgWrapper) ref).getArea().getColumnCount() : col ? range1.rowCount() : range1.columnCount())) {
                    if (range1 != null) {
                        range1.release(true);
                    }
                    return ErrorValue2.VALUE;
                }
                if (ref.isReference()) {
                    AreaReference r2 = ((NamePtgWrapper) ref).getArea();
                    if (col) {
                        // Data with only one stripe across the key direction has nothing to
                        // reorder and is returned as it is.
                        if (r2.isSingleColumn()) {
                            return ref;
                        }
                        // A 1-based key k maps to the absolute row or column first + k - 1 of the
                        // reference.
                        int i2 = r2.getFirstRow() + c32.intValue() - 1;
                        adr = new AreaReference[]{r2.subArea(i2, r2.getFirstColumn(), i2, r2.getLastColumn())};
                    } else {
                        if (r2.isSingleRow()) {
                            return ref;
                        }
                        int i3 = r2.getFirstColumn() + c32.intValue() - 1;
                        adr = new AreaReference[]{r2.subArea(r2.getFirstRow(), i3, r2.getLastRow(), i3)};
                    }
                } else {
                    if (col) {
                        if (range1.isSingleColumn()) {
                            return ArrayAdapter.wrap(range1);
                        }
                    } else if (range1.isSingleRow()) {
                        return ArrayAdapter.wrap(range1);
                    }
                    CellRange stripe = col ? range1.rowAt(c32.intValue() - 1) : range1.columnAt(c32.intValue() - 1);
                    stripes = new CellRange[]{stripe};
                }
            } else {
                int len = ref.isReference() ? col ? ((NamePtgWrapper) ref).getArea().getRowCount() : ((NamePtgWrapper) ref).getArea().getColumnCount() : col ? range1.rowCount() : range1.columnCount();
                // More key positions than there are rows or columns in the key direction give
                // #VALUE!, as does any position outside 1 to len.
                if (range.size() > len) {
                    if (range1 != null) {
                        range1.release(true);
                    }
                    range.release(true);
                    return ErrorValue2.VALUE;
                }
                double[] flags3 = new double[range.size()];
                EvalState state2 = new EvalState();
                state2.setMode(3);
                state2.setDefault(true, ErrorValue2.VALUE);
                state2.setError(ErrorValue2.VALUE);
                range.reset();
                if (range.fillInto(flags3, ctx, state2).isError()) {
                    if (range1 != null) {
                        range1.release(true);
                    }
                    range.release(true);
                    return ErrorValue2.VALUE;
                }
                range.release(true);
                for (int i4 = 0; i4 < flags3.length; i4++) {
                    int c = (int) flags3[i4];
                    if (c < 1 || c > len) {
                        if (range1 != null) {
                            range1.release(true);
                        }
                        return ErrorValue2.VALUE;
                    }
                }
                if (col) {
                    if (ref.isReference()) {
                        if (((NamePtgWrapper) ref).getArea().isSingleColumn()) {
                            return ref;
                        }
                    } else if (range1.isSingleColumn()) {
                        return ArrayAdapter.wrap(range1);
                    }
                } else if (ref.isReference()) {
                    if (((NamePtgWrapper) ref).getArea().isSingleRow()) {
                        return ref;
                    }
                } else if (range1.isSingleRow()) {
                    return ArrayAdapter.wrap(range1);
                }
                AreaReference r4;
                if (ref.isReference()) {
                    r4 = ((NamePtgWrapper) ref).getArea();
                    adr = new AreaReference[flags3.length];
                } else {
                    r4 = null;
                    stripes = new CellRange[flags3.length];
                }
                int cnt = 0;
                // Repeated key positions keep only their first use, so positions 2, 1, 2 give two
                // keys. The key arrays are then trimmed to cnt.
                for (int i5 = 0; i5 < flags3.length; i5++) {
                    int k = (int) flags3[i5];
                    boolean add = true;
                    for (int j = 0; j < i5; j++) {
                        if ((int) flags3[j] == k) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        if (ref.isReference()) {
                            if (col) {
                                int i6 = r4.getFirstRow() + k - 1;
                                adr[cnt++] = r4.subArea(i6, r4.getFirstColumn(), i6, r4.getLastColumn());
                            } else {
                                int i7 = r4.getFirstColumn() + k - 1;
                                adr[cnt++] = r4.subArea(r4.getFirstRow(), i7, r4.getLastRow(), i7);
                            }
                        } else {
                            stripes[cnt++] = col ? range1.rowAt(k - 1) : range1.columnAt(k - 1);
                        }
                    }
                }
                if (cnt < flags3.length) {
                    if (ref.isReference()) {
                        AreaReference[] adr5 = new AreaReference[cnt];
                        System.arraycopy(adr, 0, adr5, 0, cnt);
                        adr = adr5;
                    } else {
                        CellRange[] stripes3 = new CellRange[cnt];
                        System.arraycopy(stripes, 0, stripes3, 0, cnt);
                        stripes = stripes3;
                    }
                }
            }
        } else if (ref.isReference()) {
            AreaReference r = ((NamePtgWrapper) ref).getArea();
            if (r.isSingleRow()) {
                return ref;
            }
            // Without key arguments, the first column is the only key, and data with a single row
            // is returned as it is.
            adr = new AreaReference[]{r.subArea(r.getFirstRow(), r.getFirstColumn(), r.getLastRow(), r.getFirstColumn())};
        } else {
            if (range1.isSingleRow()) {
                return ArrayAdapter.wrap(range1);
            }
            stripes = new CellRange[]{range1.columnAt(0)};
        }
        int[] indices = ArrayRangeHelper.computeIndexMap(adr, stripes, ctx, negs, true, false);
        if (indices == null) {
            return ref;
        }
        // A reference is read as a range only now, after the order is known.
        if (ref.isReference()) {
            range1 = ref.toRange(ctx, ArrayRangeHelper.toFlags(64));
        }
        IndexedCursor range3;
        // With col set, a SparseCursor applies the computed order; otherwise a PageCursor applies
        // it.
        if (col) {
            range3 = new SparseCursor(64, 15, range1, indices, true);
        } else {
            range3 = new PageCursor(64, 15, range1, indices, true);
        }
        return ArrayAdapter.wrap(range3);
    }

    /**
     * Sorts the first range by one or more by-ranges. Each by-range is either a row matching the
     * data's column count or a column matching its row count, with an optional order of 1 or -1
     * after it. The first by-range sets the orientation, and later ones must follow it.
     * ArrayRangeHelper.computeBoundsMap builds the order, and a null order returns the data
     * unchanged.
     */
    public static CellValue evaluateSortBy(CellValue[] args, EvalContext ctx) {
        CellRange range1 = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
        if (range1.kind() == 4) {
            range1.release(true);
            return range1.cellAt(0, 0);
        }
        CellRange range2 = args[1].toRange(ctx, ArrayRangeHelper.toFlags(64));
        if (range2.kind() == 4) {
            range1.release(true);
            range2.release(true);
            return range2.cellAt(0, 0);
        }
        // A single-cell key cannot reorder anything, so a vector is returned whole and a larger
        // range gives #VALUE!.
        if (range2.isSingleCell()) {
            range2.release(true);
            if (!range1.isSingleRow() && !range1.isSingleColumn()) {
                return ErrorValue2.VALUE;
            }
            return ArrayAdapter.wrap(range1);
        }
        boolean byColumns;
        if (range2.isSingleRow()) {
            if (range2.columnCount() != range1.columnCount()) {
                range1.release(true);
                range2.release(true);
                return ErrorValue2.VALUE;
            }
            byColumns = true;
        } else {
            if (!range2.isSingleColumn() || range2.rowCount() != range1.rowCount()) {
                range1.release(true);
                range2.release(true);
                return ErrorValue2.VALUE;
            }
            byColumns = false;
        }
        IntBitSet signs = null;
        if (args.length > 2) {
            CellValue err = args[2].resolve(ctx);
            if (err.isError()) {
                range1.release(true);
                range2.release(true);
                return err;
            }
            NumberValue row = err.asNumber(ctx, 3);
            if (row == null) {
                range1.release(true);
                range2.release(true);
                return ErrorValue2.VALUE;
            }
            int flag = row.intValue();
            if (flag == -1) {
                // signs has one bit per by-range, (args.length - 1) >> 1, so 5 arguments give 2.
                // Bit 0 is set for -1 on the first key.
                signs = IntBitSet.create(args.length - 1 >> 1);
                signs.set(0, true);
            } else if (flag != 1) {
                range1.release(true);
                range2.release(true);
                return ErrorValue2.VALUE;
            }
        }
        CellRange[] bounds;
        if (args.length > 4) {
            // further (by_array, sort_order) pairs
            bounds = new CellRange[args.length - 1 >> 1];
            bounds[0] = range2;
            // Key i is read from args[1 + 2i] and its order from args[2 + 2i]. With 7 arguments
            // the keys are at 1, 3 and 5 and the orders at 2, 4 and 6.
            for (int i = 1; i < bounds.length; i++) {
                CellRange range = args[1 + (i << 1)].toRange(ctx, ArrayRangeHelper.toFlags(64));
                if (range.kind() == 4) {
                    range1.release(true);
                    range.release(true);
                    // On failure, every earlier by-range is released, bounds[0] being range2.
                    for (int j = i - 1; j > -1; j--) {
                        bounds[j].release(true);
                    }
                    return range.cellAt(0, 0);
                }
                if (byColumns) {
                    if (!range.isSingleRow() || range.columnCount() != range1.columnCount()) {
                        range1.release(true);
                        range.release(true);
                        for (int j2 = i - 1; j2 > -1; j2--) {
                            bounds[j2].release(true);
                        }
                        return ErrorValue2.VALUE;
                    }
                } else if (!range.isSingleColumn() || range.rowCount() != range1.rowCount()) {
                    range1.release(true);
                    range.release(true);
                    for (int j3 = i - 1; j3 > -1; j3--) {
                        bounds[j3].release(true);
                    }
                    return ErrorValue2.VALUE;
                }
                CellValue err3 = args[2 + (i << 1)].resolve(ctx);
                if (err3.isError()) {
                    range1.release(true);
                    range.release(true);
                    for (int j4 = i - 1; j4 > -1; j4--) {
                        bounds[j4].release(true);
                    }
                    return err3;
                }
                NumberValue row2 = err3.asNumber(ctx, 3);
                if (row2 == null) {
                    range1.release(true);
                    range.release(true);
                    for (int j5 = i - 1; j5 > -1; j5--) {
                        bounds[j5].release(true);
                    }
                    return ErrorValue2.VALUE;
                }
                int flag2 = row2.intValue();
                if (flag2 == -1) {
                    if (signs == null) {
                        signs = IntBitSet.create(bounds.length);
                    }
                    signs.set(i, true);
                } else if (flag2 != 1) {
                    range1.release(true);
                    range.release(true);
                    for (int j6 = i - 1; j6 > -1; j6--) {
                        bounds[j6].release(true);
                    }
                    return ErrorValue2.VALUE;
                }
                bounds[i] = range;
            }
        } else {
            bounds = new CellRange[]{range2};
        }
        // The by-ranges are released once the order has been built.
        int[] indices = ArrayRangeHelper.computeBoundsMap(bounds, ctx, signs, true, false, null);
        for (CellRange range : bounds) {
            range.release(true);
        }
        if (indices != null) {
            // Row by-ranges reorder columns through a SparseCursor, and column by-ranges reorder
            // rows through a PageCursor.
            if (byColumns) {
                range1 = new SparseCursor(64, 15, range1, indices, true);
            } else {
                range1 = new PageCursor(64, 15, range1, indices, true);
            }
        }
        return ArrayAdapter.wrap(range1);
    }

    /**
     * Picks rows (when neg is set) or columns of the first range by 1-based positions taken from
     * the other arguments, each a single number or a vector of numbers. Positions are collected in
     * order. sortAsc stays true while they strictly rise, and the cursor receives its inverse. A
     * single position returns that row or column alone.
     */
    static CellValue evaluateChoose(CellValue[] args, EvalContext ctx, boolean neg) {
        CellRange range1 = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
        if (range1.kind() == 4) {
            range1.release(true);
            return range1.cellAt(0, 0);
        }
        FieldItemRange inds = new FieldItemRange(args.length - 1);
        int range = neg ? range1.rowCount() : range1.columnCount();
        int sortInd = -1;
        boolean sortAsc = true;
        for (int i = 1; i < args.length; i++) {
            CellRange range2 = args[i].toRange(ctx, ArrayRangeHelper.toFlags(64));
            if (range2.kind() == 4) {
                range1.release(true);
                range2.release(true);
                return range2.cellAt(0, 0);
            }
            if (range2.isSingleCell()) {
                NumberValue n = range2.cellAt(0, 0).resolve(ctx).asNumber(ctx, 7);
                if (n == null) {
                    range1.release(true);
                    range2.release(true);
                    return ErrorValue2.VALUE;
                }
                // negative indices count from the end
                int z = n.intValue();
                // For 5 columns, 2 becomes 1, -1 becomes 4 and -5 becomes 0, while 0 and 6 become
                // -1 and 5 and give #VALUE!.
                if (z < 0) {
                    z += range;
                } else {
                    z--;
                }
                if (z < 0 || z >= range) {
                    range1.release(true);
                    range2.release(true);
                    return ErrorValue2.VALUE;
                }
                if (sortAsc) {
                    if (z > sortInd) {
                        sortInd = z;
                    } else {
                        sortAsc = false;
                    }
                }
                inds.add(z);
            } else {
                // A vector of positions must be a single row or a single column.
                if (!range2.isSingleRow() && !range2.isSingleColumn()) {
                    range2.release(true);
                    range1.release(true);
                    return ErrorValue2.VALUE;
                }
                range2.reset();
                while (range2.moveNext()) {
                    NumberValue n2 = range2.current().resolve(ctx).asNumber(ctx, 7);
                    if (n2 == null) {
                        range1.release(true);
                        range2.release(true);
                        return ErrorValue2.VALUE;
                    }
                    int z2 = n2.intValue();
                    if (z2 < 0) {
                        z2 += range;
                    } else {
                        z2--;
                    }
                    if (z2 < 0 || z2 >= range) {
                        range1.release(true);
                        range2.release(true);
                        return ErrorValue2.VALUE;
                    }
                    if (sortAsc) {
                        if (z2 > sortInd) {
                            sortInd = z2;
                        } else {
                            sortAsc = false;
                        }
                    }
                    inds.add(z2);
                }
            }
            range2.release(true);
        }
        if (inds.size() < 1) {
            range1.release(true);
            return ErrorValue2.VALUE;
        }
        if (neg) {
            if (inds.size() == 1) {
                return ArrayAdapter.wrap(range1.rowAt(inds.get(0)));
            }
            return ArrayAdapter.wrap(new PageCursor(64, 15, range1, inds.toArray(false), !sortAsc));
        }
        if (inds.size() == 1) {
            return ArrayAdapter.wrap(range1.columnAt(inds.get(0)));
        }
        return ArrayAdapter.wrap(new SparseCursor(64, 15, range1, inds.toArray(false), !sortAsc));
    }

    /**
     * Flattens the first range into one vector, row by row unless the third argument transposes it
     * first, with neg choosing the shape flag. Mode 0 flattens directly. The other modes copy
     * resolved cells into vals and leave out blanks, errors or both, and skipped positions take
     * the default value when the mode keeps it.
     */
    static CellValue evaluateToVector(CellValue[] args, EvalContext ctx, boolean neg) {
        CellRange range = args[0].toRange(ctx, ArrayRangeHelper.toFlags(64) | 1);
        if (range.isSingleCell()) {
            range.release(true);
            if (range.kind() == 4) {
                return range.cellAt(0, 0);
            }
        }
        int mode = 0;
        if (args.length > 1) {
            CellValue err = args[1].resolve(ctx);
            if (err.isError()) {
                // Errors in the mode or transpose argument are returned as they are. A mode that
                // is not a number or lies outside 0 to 3 gives #VALUE!.
                return err;
            }
            NumberValue i = err.asNumber(ctx, 7);
            if (args.length > 2) {
                CellValue err2 = args[2].resolve(ctx);
                if (err2.isError()) {
                    return err2;
                }
                if (i == null) {
                    return ErrorValue2.VALUE;
                }
                mode = i.intValue();
                if (mode < 0 || mode > 3) {
                    return ErrorValue2.VALUE;
                }
                BoolValue flag = err2.toBool(ctx);
                if (flag == null) {
                    return ErrorValue2.VALUE;
                }
                if (flag.getValue()) {
                    range = range.transpose();
                }
            } else {
                if (i == null) {
                    return ErrorValue2.VALUE;
                }
                mode = i.intValue();
                if (mode < 0 || mode > 3) {
                    return ErrorValue2.VALUE;
                }
            }
        }
        // A single cell that was not returned earlier is returned here, after the options have
        // been checked.
        if (range.isSingleCell()) {
            return range.cellAt(0, 0);
        }
        // The size check divides instead of multiplying so it cannot overflow; 70000 by 70000
        // cells exceed Integer.MAX_VALUE and give #NUM!.
        if (!range.isSingleRow() && !range.isSingleColumn() && range.rowCount() > Integer.MAX_VALUE / range.columnCount()) {
            return ErrorValue2.NUM;
        }
        if (mode == 0) {
            return new ArrayAdapter(range.flatten(0, range.size(), !neg));
        }
        // mode 1 skips blanks, 2 skips errors, 3 skips both
        CellValue[] vals = new CellValue[range.size()];
        range.reset();
        CellValue fill = null;
        boolean hasFill = true;
        int k = 0;
        int prev = 0;
        while (range.moveNext()) {
            // The default value is resolved once, at the first gap. If the mode drops it, hasFill
            // turns false and later gaps are left out. prev counts the positions accounted for so
            // far.
            if (hasFill) {
                int w = range.index() - prev;
                if (w > 0) {
                    if (fill == null) {
                        fill = range.defaultValue().resolve(ctx);
                        if (fill.isBlank()) {
                            if (mode != 2) {
                                hasFill = false;
                            }
                        } else if (fill.isError() && mode != 1) {
                            hasFill = false;
                        }
                    }
                    if (hasFill) {
                        if (w == 1) {
                            vals[k++] = fill;
                        } else {
                            com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(vals, k, k + w, fill);
                            k += w;
                        }
                        prev += w;
                    }
                }
            }
            CellValue c = range.current().resolve(ctx);
            if (c.isBlank()) {
                if (mode == 2) {
                    vals[k++] = c;
                }
            } else if (!c.isError() || mode == 1) {
                vals[k++] = c;
            }
            prev++;
        }
        // Positions after the last yielded one are filled the same way.
        if (hasFill && prev < vals.length) {
            if (fill == null) {
                fill = range.defaultValue().resolve(ctx);
                if (fill.isBlank()) {
                    if (mode != 2) {
                        hasFill = false;
                    }
                } else if (fill.isError() && mode != 1) {
                    hasFill = false;
                }
            }
            if (hasFill) {
                int w2 = vals.length - prev;
                if (w2 == 1) {
                    vals[k++] = fill;
                } else {
                    com.belvovio.merger.internal.pivot.common.util.ArrayFill.fill(vals, k, k + w2, fill);
                    k += w2;
                }
            }
        }
        // Only the first k entries of vals are used.
        return new ArrayResult(new ValueList(vals), !neg, 0, k, 0, 1, MissingArgPtg.INSTANCE);
    }

    /**
     * Joins its arguments side by side when horiz is set and one below another otherwise. The
     * cross size m is the largest row count (when horiz) or column count among the parts, and
     * smaller parts are padded to m. Cells outside any part show the shared commonValue when every
     * part has the same one, and #N/A otherwise.
     */
    static CellValue evaluateStack(CellValue[] args, EvalContext ctx, boolean horiz) {
        if (args.length == 1) {
            return args[0];
        }
        int flags = ArrayRangeHelper.toFlags(64) | 2 | 1;
        CellRange range = args[0].toRange(ctx, flags);
        if (range.kind() == 4) {
            range.release(true);
            return range.cellAt(0, 0);
        }
        CellRange[] ranges = new CellRange[args.length];
        ranges[0] = range;
        // common survives only if each range returns the very same commonValue object.
        CellValue common = range.commonValue();
        int m = horiz ? range.rowCount() : range.columnCount();
        boolean rct = false;
        for (int i = 1; i < ranges.length; i++) {
            CellRange range2 = args[i].toRange(ctx, flags);
            if (range2.kind() == 4) {
                range2.release(true);
                for (int i2 = i - 1; i2 > -1; i2--) {
                    ranges[i2].release(true);
                }
                return range2.cellAt(0, 0);
            }
            int m2 = horiz ? range2.rowCount() : range2.columnCount();
            if (m2 > m) {
                m = m2;
                rct = true;
            } else if (m2 < m) {
                rct = true;
            }
            ranges[i] = range2;
            if (common != null && common != range2.commonValue()) {
                common = null;
            }
        }
        if (rct) {
            // pad the smaller parts to the common size
            for (int i3 = ranges.length - 1; i3 > -1; i3--) {
                CellRange range3 = ranges[i3];
                if (horiz) {
                    if (range3.rowCount() < m) {
                        if (range3.isSingleCell()) {
                            ranges[i3] = new RepeatedValueRange(64, 15, range3.cellAt(0, 0), ErrorValue2.NA, m, 1, 0, 0);
                        } else if (range3.isSingleColumn()) {
                            ranges[i3] = ArrayRangeHelper.createLeftBoundArea(64, 15, range3, m);
                        } else {
                            ranges[i3] = ArrayRangeHelper.createBottomBoundArea(64, 15, range3, m);
                        }
                    }
                } else if (range3.columnCount() < m) {
                    if (range3.isSingleCell()) {
                        ranges[i3] = new RepeatedValueRange(64, 15, range3.cellAt(0, 0), ErrorValue2.NA, 1, m, 0, 0);
                    } else if (range3.isSingleRow()) {
                        ranges[i3] = ArrayRangeHelper.createLeftBoundArea(64, 15, range3, m);
                    } else {
                        ranges[i3] = ArrayRangeHelper.createTopBoundArea(64, 15, range3, m);
                    }
                }
            }
        }
        if (horiz) {
            return new ArrayAdapter(new ConcatRaster(64, 15, ranges, common == null ? ErrorValue2.NA : common));
        }
        return new ArrayAdapter(new CompositeSequence(64, 15, ranges, common == null ? ErrorValue2.NA : common));
    }
}
