/*
 * Evaluates spreadsheet-style lookup functions. lookupSorted returns a cell from a table row or
 * column found by key, matchPosition and rankSorted return a one-based position, matchLargest
 * returns the paired entry of a result vector, and lookupWithMode looks up one key or a whole
 * range of keys with a chosen match mode and search order. The entry points turn bad arguments
 * into ErrorValue2 results. For area references they then try NamePtgWrapper.findMatches through
 * findKeyIndex or findKeyIndexBounded, and fall back to a materialized CellRange when those return
 * -2. The linear, binary and boundary helpers treat indexes that moveNext skips as holding
 * getDefaultValue(), and they return zero-based or encoded positions that the callers decode. For
 * several keys, LookupView subclasses compute each result lazily with small caches, while
 * FallbackView maps every non-error key to one value.
 */
package com.belvovio.merger.internal.pivot;

class LookupFunctions2
{
    /**
     * Finds the key in the first column (isRowSearch true) or the first row of the table in
     * fArgs[1], and returns the cell at the one-based offset in fArgs[2] from the matching row or
     * column. An optional fArgs[3] of false, or a text key under exact text lookup, replaces the
     * ascending binary search (last entry not past the key) with an exact match. Key and table
     * errors are returned as they are; no match gives NA and an offset beyond the table gives REF.
     */
    static CellValue lookupSorted(CellValue[] fArgs, EvalContext ec, boolean isRowSearch)
    {
        CellValue key = fArgs[0].evaluate(ec);
        // Errors in the evaluated key are returned unchanged, before the table is examined.
        if (key.isError())
        {
            return key;
        }
        // Text keys longer than 255 characters are rejected with VALUE before any search.
        if (key.isText())
        {
            ErrorValue ev = (ErrorValue)key;
            if (ev.getText().length() > 255)
            {
                return ErrorValue2.VALUE;
            }
        }
        // An omitted key argument is searched as the number zero.
        if (key == MissingArgPtg.INSTANCE)
        {
            key = NumberValue.ZERO;
        }

        CellValue source = fArgs[1];
        if (source.isBlank())
        {
            return ErrorValue2.NA;
        }
        if (source.isError())
        {
            return source;
        }
        // A type-0 source with token class 32 is not searched and gives NA.
        if (source.getType() == 0 && source.getTokenClass() == 32)
        {
            return ErrorValue2.NA;
        }
        // Outside array mode the reference is resolved first, so the checks below see the resolved
        // value; an error from resolving is returned.
        if (!ec.arrayMode)
        {
            source = ArgumentHelper.resolveReference(source, ec);
            if (source.isError())
            {
                return source;
            }
        }
        // A token-class-64 source must have result class 96 to be searched; anything else gives
        // NA.
        if (source.getTokenClass() == 64 && source.getResultClass(ec) != 96)
        {
            return ErrorValue2.NA;
        }
        // Approximate matching is the default. It is switched off here for text keys when the
        // settings ask for exact text lookup, and below when fArgs[3] is false.
        boolean isPartial = true;
        if (key.isText() && ec.settings.isExactTextLookup())
        {
            isPartial = false;
        }

        ErrorValue2 rangeErr = null;
        int searchPos = -1;
        StackIterator stack = null;
        double[] posOut = new double[1];
        // readNumber fills posOut or returns an error. The one-based offset is made zero-based, so
        // 1 becomes 0, and an offset below 1 becomes VALUE. On any failure searchPos stays -1, and
        // posErr is returned only after a match is found, so a key that is not found still gives
        // NA first.
        ErrorValue2 posErr = ArgumentHelper.readNumber(fArgs, ec, 2, posOut, 7);
        if (posErr == null && (searchPos = (int)posOut[0] - 1) < 0)
        {
            posErr = ErrorValue2.VALUE;
            searchPos = -1;
        }
        // fArgs[3] is optional. A read error is kept in rangeErr and reported only after the
        // single-cell checks on the table further down.
        if (fArgs.length > 3)
        {
            boolean[] flag = new boolean[1];
            rangeErr = ArgumentHelper.readBoolean(fArgs, ec, 3, flag);
            if (rangeErr == null && !flag[0])
            {
                isPartial = false;
            }
        }

        // Exact matches against an area reference first try a direct search of its first column
        // (row search) or first row, before falling back to a full scan of the table.
        if (!isPartial && source.isArea())
        {
            NamePtgWrapper wrapper = (NamePtgWrapper)source;
            stack = new MatcherFactory(2).create((byte)11, key, ec);
            // findKeyIndex returns the zero-based position along that column or row, -1 for no
            // match, or -2 when findMatches gives nothing to search.
            int pos = findKeyIndex((NamePtgWrapper)(isRowSearch ? wrapper.getColumnRef(new int[1], ec, ArrayRangeHelper.toFlags(64)) : wrapper.getRowRef(new int[1], ec, ArrayRangeHelper.toFlags(64))), stack, ec, false);
            // -2 means the reference cannot be searched directly
            if (pos != -2)
            {
                if (pos < 0)
                {
                    return ErrorValue2.NA;
                }
                if (searchPos < 0)
                {
                    return posErr;
                }
                // For row searches the matched index picks the row and searchPos the column. The
                // offset must lie within the area's column count, so offset 3 on a two-column area
                // gives REF.
                if (isRowSearch)
                {
                    if (searchPos < wrapper.getArea().getColumnCount())
                    {
                        return wrapper.getValueAt(new int[] { pos, searchPos }, ec, ArrayRangeHelper.toFlags(64));
                    }
                    return ErrorValue2.REF;
                }
                else
                {
                    if (searchPos < wrapper.getArea().getRowCount())
                    {
                        return wrapper.getValueAt(new int[] { searchPos, pos }, ec, ArrayRangeHelper.toFlags(64));
                    }
                    return ErrorValue2.REF;
                }
            }
        }

        // Full range of the table; this path also runs when the direct search returned -2.
        CellRange vec = source.toRange(ec, ArrayRangeHelper.toFlags(64));
        // A single-cell table of kind 4 returns that cell itself, and a single cell whose source
        // has token class 64 gives NA.
        if (vec.isSingleCell())
        {
            if (vec.getKind() == 4)
            {
                vec.close(true);
                return vec.getCell(0, 0);
            }
            if (source.getTokenClass() == 64)
            {
                vec.close(true);
                return ErrorValue2.NA;
            }
        }

        // The deferred error from fArgs[3] is returned only now, after the single-cell cases
        // above.
        if (rangeErr != null)
        {
            return rangeErr;
        }

        // Only the first column (row search) or first row is searched; vec is kept for reading the
        // result.
        CellRange sampled = isRowSearch ? vec.getColumn(0) : vec.getRow(0);
        int matchPos;
        if (isPartial)
        {
            StackIterator matcher = new MatcherFactory(0).create((byte)11, key, ec);
            // binarySearch returns a match index plus one, minus the recorded position plus one,
            // or 0. The branches below turn this into a zero-based index: 4 becomes 3, -3 becomes
            // 2, and 0 becomes -1 for no match. For keys 10, 20, 30 and key 25, where 20 compares
            // negative and 30 positive, index 1 is recorded, -2 is returned and matchPos becomes
            // 1.
            matchPos = binarySearch(matcher, sampled, ec, true, true, true);
            if (matchPos < 0)
            {
                matchPos = -matchPos - 1;
            }
            else if (matchPos == 0)
            {
                matchPos = -1;
            }
            else
            {
                --matchPos;
            }
        }
        else
        {
            if (stack == null)
            {
                stack = new MatcherFactory(2).create((byte)11, key, ec);
            }
            // Exact matching scans linearly, reusing the matcher built for the direct search when
            // there was one.
            matchPos = linearSearch(stack, sampled, ec);
        }

        vec.close(true);
        sampled.close(true);

        if (matchPos < 0)
        {
            return ErrorValue2.NA;
        }
        if (searchPos < 0)
        {
            return posErr;
        }
        if (isRowSearch)
        {
            if (searchPos < vec.getColumnCount())
            {
                return vec.getCell(matchPos, searchPos);
            }
            return ErrorValue2.REF;
        }
        else
        {
            if (searchPos < vec.getRowCount())
            {
                return vec.getCell(searchPos, matchPos);
            }
            return ErrorValue2.REF;
        }
    }

    /**
     * Returns the one-based position of the key in a one-row or one-column range. A match type in
     * fArgs[2] counts only by its sign. 0 scans for an exact match, a negative value uses
     * linearSearchLast, and a positive or omitted value uses an ascending binary search for the
     * last entry that does not pass the key.
     */
    static CellValue matchPosition(CellValue[] fArgs, EvalContext ec)
    {
        CellValue key = fArgs[0].evaluate(ec);
        if (key.isError())
        {
            return key;
        }
        if (key.isText())
        {
            ErrorValue ev = (ErrorValue)key;
            if (ev.getText().length() > 255)
            {
                return ErrorValue2.VALUE;
            }
        }
        if (key == MissingArgPtg.INSTANCE)
        {
            key = NumberValue.ZERO;
        }

        CellValue source = fArgs[1];
        // Omitted, blank, and type-0 token-class-32 sources give NA without building a range.
        if (source.isOmitted() || source.isBlank() || source.getType() == 0 && source.getTokenClass() == 32)
        {
            return ErrorValue2.NA;
        }

        CellRange vec = source.toRange(ec, ArrayRangeHelper.toFlags(64));
        // A kind-4 range is returned as its first cell only when the source has token class 64;
        // otherwise it gives NA.
        if (vec.getKind() == 4)
        {
            if (source.getTokenClass() != 64)
            {
                return ErrorValue2.NA;
            }
            return vec.getCell(0, 0);
        }
        // Outside array mode a range whose source kind is 64 is not searched.
        if (!ec.arrayMode && vec.getSourceKind() == 64)
        {
            return ErrorValue2.NA;
        }
        // For kind 11 the source is replaced by resolveArea's result, which the isArea check below
        // then sees.
        if (vec.getKind() == 11)
        {
            source = ArgumentHelper.resolveArea(source, ec);
        }

        ErrorValue2 matchType = null;
        int searchType;
        if (fArgs.length > 2)
        {
            double[] typeVal = new double[1];
            matchType = ArgumentHelper.readNumber(fArgs, ec, 2, typeVal, 7);
            if (matchType != null)
            {
                // -2 marks an invalid match type argument
                searchType = -2;
            }
            else
            {
                // Only the sign of the match type counts: 0.5 and 7 both give 1, -3 gives -1.
                searchType = (typeVal[0] > 0.0) ? 1 : (typeVal[0] < 0.0 ? -1 : 0);
            }
        }
        else
        {
            searchType = 1;
        }

        StackIterator stack = null;
        // Exact matches on an area try the direct search. A two-dimensional area gives NA at once,
        // while a -2 result falls through to the range scan.
        if (searchType == 0 && source.isArea())
        {
            NamePtgWrapper wrapper = (NamePtgWrapper)source;
            if (wrapper.getArea().isSingleRow() || wrapper.getArea().isSingleColumn())
            {
                stack = new MatcherFactory(2).create((byte)11, key, ec);
                int pos = findKeyIndex(wrapper, stack, ec, false);
                if (pos != -2)
                {
                    if (pos < 0)
                    {
                        return ErrorValue2.NA;
                    }
                    return new NumberValue(pos + 1);
                }
            }
            else
            {
                return ErrorValue2.NA;
            }
        }

        // A one-cell range compares the key with that cell alone. An error in the cell is
        // returned, a value of another type gives NA, and success is reported as position 1.
        if (vec.isSingleCell())
        {
            vec.close(true);
            if (vec.getKind() == 4)
            {
                return vec.getCell(0, 0);
            }
            if (source.getTokenClass() == 64)
            {
                return ErrorValue2.NA;
            }
            CellValue ref = vec.getCell(0, 0).evaluate(ec);
            if (ref.isError())
            {
                return ref;
            }
            if (ref.getType() != key.getType())
            {
                return ErrorValue2.NA;
            }
            // Approximate types compare with a factory-0 matcher. Exact matching reuses the
            // direct-search matcher when one was built, and otherwise builds a factory-2 one.
            int diff = searchType != 0 ?
                    new MatcherFactory(0).create((byte)11, key, ec).compareWith(ref)
                    : (stack != null ? stack.compareWith(ref)
                    : new MatcherFactory(2).create((byte)11, key, ec).compareWith(ref));

            // Equality returns 1. A non-zero diff passes only when diff < 0 with searchType > 0,
            // or diff > 0 with searchType < 0.
            if (diff != 0 && (searchType == 0 || (diff < 0) == (searchType < 0)))
            {
                return ErrorValue2.NA;
            }
            return NumberValue.ONE;
        }

        // Ranges with more than one row and column give NA. This check comes before the deferred
        // match-type error, so a two-dimensional range reports NA even when fArgs[2] was bad.
        if (!vec.isSingleRow() && !vec.isSingleColumn())
        {
            vec.close(true);
            return ErrorValue2.NA;
        }
        if (searchType == -2)
        {
            return matchType;
        }

        int pos;
        if (searchType == 0)
        {
            if (stack == null)
            {
                stack = new MatcherFactory(2).create((byte)11, key, ec);
            }
            pos = linearSearch(stack, vec, ec);
        }
        else
        {
            StackIterator matcher = new MatcherFactory(0).create((byte)11, key, ec);
            // Negative match types scan with linearSearchLast. Positive ones use the ascending
            // binary search decoded as in lookupSorted, so the result is the last index not past
            // the key.
            if (searchType < 0)
            {
                pos = linearSearchLast(matcher, vec, ec);
            }
            else
            {
                pos = binarySearch(matcher, vec, ec, true, true, true);
                if (pos < 0)
                {
                    pos = -pos - 1;
                }
                else if (pos == 0)
                {
                    pos = -1;
                }
                else
                {
                    --pos;
                }
            }
        }

        vec.close(true);

        if (pos < 0)
        {
            return ErrorValue2.NA;
        }
        // Zero-based index 2 is reported as position 3.
        return new NumberValue(pos + 1);
    }

    /**
     * Looks up the key in the first row or column of fArgs[1] with an ascending binary search. It
     * returns the entry at the matched index from a result vector: fArgs[2] when given, otherwise
     * the last row or column of fArgs[1]. The search runs down the first column when the array has
     * at least as many rows as columns, and along the first row otherwise.
     */
    static CellValue matchLargest(CellValue[] fArgs, EvalContext ec)
    {
        CellValue key = fArgs[0].evaluate(ec);
        if (key.isError())
        {
            return key;
        }
        if (key.isText())
        {
            ErrorValue ev = (ErrorValue)key;
            if (ev.getText().length() > 255)
            {
                return ErrorValue2.VALUE;
            }
        }
        if (key == MissingArgPtg.INSTANCE)
        {
            key = NumberValue.ZERO;
        }

        CellValue source = fArgs[1];
        if (source == MissingArgPtg.INSTANCE || source.getType() == 0 && source.getTokenClass() == 32)
        {
            return ErrorValue2.NA;
        }

        // dereferenceArgs narrows an area to its first row or column for searching. With only two
        // arguments it also writes the opposite edge to probeOut, which becomes the result source.
        // probeOut[0] stays null for a non-area or for an area already one row or column wide, and
        // the result is then read from vec.
        CellValue probe;
        if (fArgs.length > 2)
        {
            probe = dereferenceArgs(source, null, ec);
        }
        else
        {
            CellValue[] probeOut = new CellValue[1];
            probe = dereferenceArgs(source, probeOut, ec);
            source = probeOut[0];
        }
        if (probe.isError())
        {
            return probe;
        }

        CellRange vec = probe.toRange(ec.arrayContext(), ArrayRangeHelper.toFlags(64));
        if (vec.getKind() == 4)
        {
            return vec.getCell(0, 0);
        }

        int nRows = vec.getRowCount();
        int nCols = vec.getColumnCount();
        // Square arrays count as vertical, so a 3x3 array is searched down its first column.
        boolean vertical = nCols <= nRows;
        int maxCount = nCols;
        if (vertical)
        {
            maxCount = nRows;
        }

        // limit caps the usable match index at the length of the search vector. swapFlag 1 reads
        // results by row index, 0 by column index.
        int limit = maxCount;
        int swapFlag = vertical ? 1 : 0;

        if (fArgs.length > 2)
        {
            // limit -1 marks that the size of the result vector is still unknown; it is filled
            // from the area below or from getDimensions.
            limit = -1;
            source = fArgs[2];
            if (source.isBlank())
            {
                return ErrorValue2.VALUE;
            }
            if (source.getResultClass(ec) == 32)
            {
                CellValue deref = source.dereference(ec);
                if (deref.isArea())
                {
                    source = deref;
                    AreaReference area = ((NamePtgWrapper)source).getArea();
                    limit = area.getRowCount();
                    // A result area of several rows must be a single column, otherwise NA. When it
                    // is shorter than the search vector it is resized to that length from its
                    // first row, so a 3-row result area beside a 5-row search column is read as 5
                    // rows and limit becomes 5.
                    if (limit > 1)
                    {
                        if (area.getColumnCount() > 1)
                        {
                            vec.close(true);
                            return ErrorValue2.NA;
                        }
                        swapFlag = 1;
                        if (limit < (vertical ? nRows : nCols))
                        {
                            limit = vertical ? nRows : nCols;
                            AreaReference narrowed = area.subArea(area.getFirstRow(), area.getFirstColumn(), area.getFirstRow() + limit - 1, area.getLastColumn());
                            source = new NamePtgWrapper(source.getTokenClass(), narrowed);
                        }
                    }
                    else
                    {
                        // A one-row result area is read by column. If it is shorter it is widened
                        // the same way, with its last column capped at ec.limits.getMaxColumn().
                        limit = area.getColumnCount();
                        swapFlag = 0;
                        if (area.getColumnCount() < (vertical ? nRows : nCols))
                        {
                            limit = vertical ? nRows : nCols;
                            AreaReference narrowed = area.subArea(area.getFirstRow(), area.getFirstColumn(), area.getLastRow(), Math.min(ec.limits.getMaxColumn(), area.getFirstColumn() + limit - 1));
                            source = new NamePtgWrapper(source.getTokenClass(), narrowed);
                        }
                    }
                }
            }
            // Non-area result arguments take their size from the packed dimensions. Several rows
            // require a single column; otherwise the column count becomes the limit.
            if (limit < 0)
            {
                long dims = source.getDimensions(ec, ArrayRangeHelper.toFlags(64));
                limit = FormulaToken.getRowCount(dims);
                if (limit > 1)
                {
                    if (FormulaToken.getColumnCount(dims) > 1)
                    {
                        vec.close(true);
                        return ErrorValue2.NA;
                    }
                    swapFlag = 1;
                }
                else
                {
                    limit = FormulaToken.getColumnCount(dims);
                    swapFlag = 0;
                }
            }
        }

        CellRange search = vertical ? vec.getColumn(0) : vec.getRow(0);
        // The search uses a factory-4 matcher with the same ascending, last-match binary search as
        // lookupSorted.
        StackIterator matcher = new MatcherFactory(4).create((byte)11, key, ec);
        int pos = binarySearch(matcher, search, ec, true, true, true);
        vec.close(true);

        // The binarySearch result is decoded to a zero-based index: 0 gives NA, -3 becomes 2 and 4
        // becomes 3. An index at or beyond limit also gives NA, for example index 4 against a
        // non-area result of 3 entries.
        if (pos != 0)
        {
            if (pos < 0)
            {
                pos = -pos - 1;
            }
            else
            {
                --pos;
            }
            if (pos < limit)
            {
                if (source != null)
                {
                    if (swapFlag != 0)
                    {
                        return source.getValueAt(new int[] { pos, 0 }, ec, ArrayRangeHelper.toFlags(64));
                    }
                    return source.getValueAt(new int[] { 0, pos }, ec, ArrayRangeHelper.toFlags(64));
                }
                if (vertical)
                {
                    // Without a separate result source the entry comes from the last column of vec
                    // when vertical, or from its last row.
                    return vec.getCell(pos, nCols - 1);
                }
                return vec.getCell(nRows - 1, pos);
            }
        }

        return ErrorValue2.NA;
    }

    /**
     * Looks up fArgs[0] in the one-dimensional range fArgs[1] and returns the matching entry of
     * fArgs[2], or the not-found value from fArgs[3] (NA when omitted). fArgs[4] picks the match
     * mode (-1, 0, 1 or 2) and fArgs[5] the search order (-2, -1, 1 or 2); both are rounded down
     * before the range check. A single key gives one value, or a whole row or column of fArgs[2]
     * when that range has several. A range of keys gives a lazy array view that searches per key.
     */
    static CellValue lookupWithMode(CellValue[] fArgs, EvalContext ec)
    {
        // A single kind-4 key is returned as it is, before any other argument is looked at.
        CellRange known = fArgs[0].toRange(ec, ArrayRangeHelper.toFlags(64));
        if (known.isSingleCell() && known.getKind() == 4)
        {
            known.close(true);
            return known.getCell(0, 0);
        }
        boolean isRow = false;

        // Errors from here on pass through wrapLookupResult, so a range of keys yields an array
        // holding the error, or each key's own error where the key is an error.
        CellValue source = ArgumentHelper.resolveReference(fArgs[1], ec);
        if (source.isError())
        {
            return wrapLookupResult(known, source, ec);
        }

        NamePtgWrapper wrapper = null;
        CellRange vec = null;
        int vectorLen;

        // Area references stay as NamePtgWrapper for direct searching, and vec is built only for
        // other sources. isRow is true when the lookup vector runs down rows, and vectorLen is -1
        // when it spans several rows and columns.
        if (source.isArea())
        {
            wrapper = (NamePtgWrapper)source;
            int xs = wrapper.getArea().getRowCount();
            if (xs > 1)
            {
                vectorLen = wrapper.getArea().isSingleColumn() ? xs : -1;
                isRow = true;
            }
            else
            {
                vectorLen = wrapper.getArea().getColumnCount();
                isRow = false;
            }
        }
        else
        {
            vec = source.toRange(ec, ArrayRangeHelper.toFlags(64));
            if (vec.isSingleCell() && vec.getKind() == 4)
            {
                vec.close(true);
                return wrapLookupResult(known, vec.getCell(0, 0), ec);
            }
            int ps = vec.getRowCount();
            if (ps > 1)
            {
                vectorLen = vec.isSingleColumn() ? ps : -1;
                isRow = true;
            }
            else
            {
                vectorLen = vec.getColumnCount();
                isRow = false;
            }
        }

        // A single kind-4 result cell is returned through wrapLookupResult instead of being
        // searched.
        CellRange results = fArgs[2].toRange(ec, ArrayRangeHelper.toFlags(64));
        if (results.isSingleCell() && results.getKind() == 4)
        {
            if (vec != null)
            {
                vec.close(true);
            }
            results.close(true);
            return wrapLookupResult(known, results.getCell(0, 0), ec);
        }

        // The result range must be as long as the lookup vector along the same axis, counting rows
        // when isRow and columns otherwise; a 10-row lookup column with an 8-row result gives
        // VALUE.
        if (vectorLen < 0 || (!isRow || results.getRowCount() != vectorLen) && (isRow || results.getColumnCount() != vectorLen))
        {
            if (vec != null)
            {
                vec.close(true);
            }
            results.close(true);
            return wrapLookupResult(known, ErrorValue2.VALUE, ec);
        }

        // Defaults when the optional arguments are absent or blank: NA for not found, match mode
        // 0, search order 1.
        CellValue notFound = ErrorValue2.NA;
        int matchMode = 0;
        int searchOrder = 1;

        if (fArgs.length > 3)
        {
            CellValue nfVal = fArgs[3];
            if (!nfVal.isBlank())
            {
                CellRange nfRange = nfVal.toRange(ec, ArrayRangeHelper.toFlags(64));
                // The not-found argument is taken as one value, its first cell, unless it is a
                // multi-cell range of kind 11, which gives VALUE.
                if (nfRange.isSingleCell() || nfRange.getKind() != 11)
                {
                    notFound = nfRange.getCell(0, 0);
                }
                else
                {
                    notFound = ErrorValue2.VALUE;
                }
                nfRange.close(true);
            }
            if (fArgs.length > 4)
            {
                CellValue mtVal = fArgs[4];
                if (!mtVal.isBlank())
                {
                    mtVal = mtVal.evaluate(ec);
                    if (!mtVal.isError())
                    {
                        NumberValue mode = mtVal.toNumber(ec, 7);
                        if (mode == null)
                        {
                            mtVal = ErrorValue2.VALUE;
                        }
                        else
                        {
                            double d = mode.getValue();
                            if (NumericText.isInvalid(d))
                            {
                                matchMode = 0;
                            }
                            else
                            {
                                // The cast truncates toward zero, and the decrement turns that
                                // into floor for negative fractions: -0.5 gives 0 then -1, and
                                // -1.5 gives -1 then -2. A number that NumericText marks invalid
                                // counts as 0.
                                matchMode = (int)d;
                                if (d < 0.0 && matchMode > d)
                                {
                                    --matchMode;
                                }
                            }
                            // Match modes outside -1..2, such as 3 or -2, become VALUE.
                            if (matchMode < -1 || matchMode > 2)
                            {
                                mtVal = ErrorValue2.VALUE;
                            }
                        }
                    }
                    // An error from evaluating or checking the mode is returned after closing
                    // known, vec and results.
                    if (mtVal.isError())
                    {
                        known.close(true);
                        if (vec != null)
                        {
                            vec.close(true);
                        }
                        results.close(true);
                        return mtVal;
                    }
                }
                if (fArgs.length > 5)
                {
                    CellValue orderVal = fArgs[5];
                    if (!orderVal.isBlank())
                    {
                        orderVal = orderVal.evaluate(ec);
                        if (!orderVal.isError())
                        {
                            NumberValue ord = orderVal.toNumber(ec, 7);
                            if (ord == null)
                            {
                                orderVal = ErrorValue2.VALUE;
                            }
                            else
                            {
                                double d = ord.getValue();
                                if (NumericText.isInvalid(d))
                                {
                                    searchOrder = 0;
                                }
                                else
                                {
                                    searchOrder = (int)d;
                                    if (d < 0.0 && searchOrder > d)
                                    {
                                        --searchOrder;
                                    }
                                }
                                // Search orders must be -2, -1, 1 or 2. An invalid number, already
                                // mapped to 0, also fails here.
                                if (searchOrder > 2 || searchOrder < -2 || searchOrder == 0)
                                {
                                    orderVal = ErrorValue2.VALUE;
                                }
                            }
                        }
                        if (orderVal.isError())
                        {
                            known.close(true);
                            if (vec != null)
                            {
                                vec.close(true);
                            }
                            results.close(true);
                            return orderVal;
                        }
                        // The binary orders ±2 need a materialized range, so an area reference is
                        // turned into vec here and the direct search path is skipped.
                        if (searchOrder != 1 && searchOrder != -1 && vec == null)
                        {
                            vec = wrapper.toRange(ec, ArrayRangeHelper.toFlags(64));
                        }
                    }
                }
            }
        }

        // A single key is evaluated once and answered directly; ranges of keys go to the lazy
        // views further down.
        if (known.isSingleCell())
        {
            CellValue key = known.getCell(0, 0).evaluate(ec);
            known.close(true);

            int resultIdx;
            if (vec != null)
            {
                // With vec available the search goes through dispatchSearchFromExpr, which builds
                // its own matcher and handles order -1 by reversing the range itself.
                resultIdx = dispatchSearchFromExpr(key, vec, matchMode, searchOrder, ec);
                vec.close(true);
            }
            else
            {
                StackIterator matcher;
                // Direct search on the area. Mode 2 uses a factory-2 matcher with findKeyIndex,
                // modes 1 and -1 use findKeyIndexBounded (ascending for mode 1), and mode 0 uses a
                // factory-0 matcher with findKeyIndex. Order -1 asks for the last occurrence.
                if (matchMode == 2)
                {
                    matcher = new MatcherFactory(2).create((byte)11, key, ec);
                    resultIdx = findKeyIndex(wrapper, matcher, ec, searchOrder == -1);
                }
                else
                {
                    matcher = new MatcherFactory(0).create((byte)11, key, ec);
                    if (matchMode == 1)
                    {
                        resultIdx = findKeyIndexBounded(wrapper, matcher, ec, true, searchOrder == -1);
                    }
                    else if (matchMode == -1)
                    {
                        resultIdx = findKeyIndexBounded(wrapper, matcher, ec, false, searchOrder == -1);
                    }
                    else
                    {
                        resultIdx = findKeyIndex(wrapper, matcher, ec, searchOrder == -1);
                    }
                }
                // the reference could not be searched directly, fall back to scanning its values
                if (resultIdx < -1)
                {
                    vec = wrapper.toRange(ec, ArrayRangeHelper.toFlags(64));
                    // The fallback range is reversed for order -1 because dispatchSearch maps
                    // reversed indexes back with count - pos - 1.
                    if (searchOrder == -1)
                    {
                        vec = vec.reverse();
                    }
                    resultIdx = dispatchSearch(matcher, vec, matchMode, searchOrder, ec);
                    vec.close(true);
                }
            }

            results.close(true);
            // A negative index means no match, and the not-found value is returned unchanged.
            if (resultIdx < 0)
            {
                return notFound;
            }
            // When the lookup vector runs down rows, the result is one item of a single-column
            // result range, or the whole matching row of a wider one wrapped in an ArrayAdapter.
            // The column case mirrors this.
            if (isRow)
            {
                if (results.isSingleColumn())
                {
                    return results.getItem(resultIdx);
                }
                return new ArrayAdapter(results.getRow(resultIdx));
            }
            if (results.isSingleRow())
            {
                return results.getItem(resultIdx);
            }
            return new ArrayAdapter(results.getColumn(resultIdx));
        }
        // For a range of keys each key yields one value, so a multi-column result range is cut to
        // its first column, or a multi-row one to its first row.
        if (isRow)
        {
            if (!results.isSingleColumn())
            {
                results = results.getColumn(0);
            }
        }
        else if (!results.isSingleRow())
        {
            results = results.getRow(0);
        }
        // RangeLookupView is used when a materialized vec exists. Otherwise ArrayLookupView
        // searches the area reference per key and is told to reverse only for order -1.
        if (vec != null)
        {
            return ArrayAdapter.fromCursor(new RangeLookupView(known, vec, results, notFound, matchMode, searchOrder, ec));
        }
        return ArrayAdapter.fromCursor(new ArrayLookupView(known, wrapper, results, notFound, matchMode, searchOrder == -1, ec));
    }

    /**
     * Returns the one-based position of fArgs[0] in the one-row or one-column fArgs[1]. It takes
     * the same optional match mode and search order and uses the same direct-then-fallback search
     * as the single-key path of lookupWithMode. Two-dimensional areas or ranges give VALUE and no
     * match gives NA.
     */
    static CellValue rankSorted(CellValue[] fArgs, EvalContext ec)
    {
        CellValue target = fArgs[0].evaluate(ec);
        if (target.isError())
        {
            return target;
        }

        // The target is a single value, so errors from it or from the array are returned directly
        // rather than wrapped.
        CellValue array = ArgumentHelper.resolveReference(fArgs[1], ec);
        if (array.isError())
        {
            return array;
        }

        NamePtgWrapper wrapper = null;
        CellRange vec = null;

        // Areas must be one row or one column. Other sources are materialized into vec and checked
        // the same way.
        if (array.isArea())
        {
            wrapper = (NamePtgWrapper)array;
            if (!wrapper.getArea().isSingleRow() && !wrapper.getArea().isSingleColumn())
            {
                return ErrorValue2.VALUE;
            }
        }
        else
        {
            vec = array.toRange(ec, ArrayRangeHelper.toFlags(64));
            // A single kind-4 cell is returned as the result.
            if (vec.isSingleCell() && vec.getKind() == 4)
            {
                vec.close(true);
                return vec.getCell(0, 0);
            }
            if (!vec.isSingleRow() && !vec.isSingleColumn())
            {
                vec.close(true);
                return ErrorValue2.VALUE;
            }
        }

        int matchMode = 0;
        int searchOrder = 1;

        if (fArgs.length > 2)
        {
            CellValue modeVal = fArgs[2];
            if (!modeVal.isBlank())
            {
                modeVal = modeVal.evaluate(ec);
                if (!modeVal.isError())
                {
                    NumberValue mode = modeVal.toNumber(ec, 7);
                    if (mode == null)
                    {
                        modeVal = ErrorValue2.VALUE;
                    }
                    else
                    {
                        double d = mode.getValue();
                        if (NumericText.isInvalid(d))
                        {
                            matchMode = 0;
                        }
                        else
                        {
                            // Same floor rounding and -1..2 range check as in lookupWithMode.
                            matchMode = (int)d;
                            if (d < 0.0 && matchMode > d)
                            {
                                --matchMode;
                            }
                        }
                        if (matchMode < -1 || matchMode > 2)
                        {
                            modeVal = ErrorValue2.VALUE;
                        }
                    }
                }
                if (modeVal.isError())
                {
                    if (vec != null)
                    {
                        vec.close(true);
                    }
                    return modeVal;
                }
            }
            if (fArgs.length > 3)
            {
                CellValue orderVal = fArgs[3];
                if (!orderVal.isBlank())
                {
                    orderVal = orderVal.evaluate(ec);
                    if (!orderVal.isError())
                    {
                        NumberValue ord = orderVal.toNumber(ec, 7);
                        if (ord == null)
                        {
                            orderVal = ErrorValue2.VALUE;
                        }
                        else
                        {
                            double d = ord.getValue();
                            if (NumericText.isInvalid(d))
                            {
                                searchOrder = 0;
                            }
                            else
                            {
                                searchOrder = (int)d;
                                if (d < 0.0 && searchOrder > d)
                                {
                                    --searchOrder;
                                }
                            }
                            if (searchOrder > 2 || searchOrder < -2 || searchOrder == 0)
                            {
                                orderVal = ErrorValue2.VALUE;
                            }
                        }
                    }
                    if (orderVal.isError())
                    {
                        if (vec != null)
                        {
                            vec.close(true);
                        }
                        return orderVal;
                    }
                    // As in lookupWithMode, the binary orders switch an area reference to a
                    // materialized range.
                    if (searchOrder != 1 && searchOrder != -1 && vec == null)
                    {
                        vec = wrapper.toRange(ec, ArrayRangeHelper.toFlags(64));
                    }
                }
            }
        }

        int resultIdx;
        if (vec != null)
        {
            resultIdx = dispatchSearchFromExpr(target, vec, matchMode, searchOrder, ec);
            vec.close(true);
        }
        else
        {
            StackIterator matcher;
            if (matchMode == 2)
            {
                matcher = new MatcherFactory(2).create((byte)11, target, ec);
                resultIdx = findKeyIndex(wrapper, matcher, ec, searchOrder == -1);
            }
            else
            {
                matcher = new MatcherFactory(0).create((byte)11, target, ec);
                if (matchMode == 1)
                {
                    resultIdx = findKeyIndexBounded(wrapper, matcher, ec, true, searchOrder == -1);
                }
                else if (matchMode == -1)
                {
                    resultIdx = findKeyIndexBounded(wrapper, matcher, ec, false, searchOrder == -1);
                }
                else
                {
                    resultIdx = findKeyIndex(wrapper, matcher, ec, searchOrder == -1);
                }
            }
            // A -2 from the direct search triggers the range scan. Order -1 reverses the range so
            // that dispatchSearch can map the index back.
            if (resultIdx < -1)
            {
                vec = wrapper.toRange(ec, ArrayRangeHelper.toFlags(64));
                if (searchOrder == -1)
                {
                    vec = vec.reverse();
                }
                resultIdx = dispatchSearch(matcher, vec, matchMode, searchOrder, ec);
                vec.close(true);
            }
        }

        if (resultIdx < 0)
        {
            return ErrorValue2.NA;
        }
        // Zero-based index 0 becomes position 1.
        return ArgumentHelper.numberOf(resultIdx + 1);
    }

    // Returns the matching index, -1 when not found, or -2 when the reference cannot be searched directly.
    private static int findKeyIndex(NamePtgWrapper source, StackIterator matcher, EvalContext ec, boolean lastOccurrence)
    {
        // Flag 16 is requested for the first occurrence and 32 for the last, each with flag 1. If
        // findMatches returns null the result is -2.
        int flags = !lastOccurrence ? 16 : 32;
        flags |= 1;
        CellRange region = source.findMatches(ec, matcher, flags);
        if (region != null)
        {
            region.reset();
            // The hit is the first index whose value has the key's type. When the region's default
            // has that type, an index skipped by moveNext counts as a hit. With stored entries at
            // 0 and 1 of another type and the next at 3, base ends at 2 and 2 is returned.
            if (matcher.getKeyType() == region.getDefaultValue().getType())
            {
                // With no stored entries, index 0 already holds a default of the key's type and is
                // the hit.
                if (!region.moveNext())
                {
                    region.close(true);
                    return 0;
                }
                int base = 0;
                while (base >= region.getCurrentIndex() && matcher.getKeyType() != region.getCurrent().getType())
                {
                    ++base;
                    if (!region.moveNext())
                    {
                        region.close(true);
                        // When the entries run out, a trailing gap remains only if base is below
                        // the count, and that gap index is the hit.
                        return (base < region.getCount()) ? base : -1;
                    }
                }
                region.close(true);
                return base;
            }
            else
            {
                // A default of another type cannot match, so only stored entries are tested.
                while (region.moveNext())
                {
                    if (matcher.getKeyType() == region.getCurrent().getType())
                    {
                        region.close(true);
                        return region.getCurrentIndex();
                    }
                }
                region.close(true);
                return -1;
            }
        }
        return -2;
    }

    /**
     * Works like findKeyIndex, but asks findMatches with flag 64 when ascending and 128 otherwise.
     * With reverse, the region is reversed before scanning and the hit is mapped back as count -
     * index - 1, so in a 6-entry region a reversed hit at 1 is reported as 4.
     */
    private static int findKeyIndexBounded(NamePtgWrapper source, StackIterator matcher, EvalContext ec, boolean ascending, boolean reverse)
    {
        int flags = ascending ? 64 : 128;
        flags |= 1;
        CellRange region = source.findMatches(ec, matcher, flags);
        if (region == null)
        {
            return -2;
        }
        if (reverse)
        {
            region = region.reverse();
        }
        region.reset();
        if (matcher.getKeyType() == region.getDefaultValue().getType())
        {
            if (!region.moveNext())
            {
                region.close(true);
                return 0;
            }
            int base = 0;
            while (base >= region.getCurrentIndex() && matcher.getKeyType() != region.getCurrent().getType())
            {
                ++base;
                if (!region.moveNext())
                {
                    region.close(true);
                    return (base < region.getCount()) ? (reverse ? (region.getCount() - base - 1) : base) : -1;
                }
            }
            region.close(true);
            return reverse ? (region.getCount() - base - 1) : base;
        }
        else
        {
            while (region.moveNext())
            {
                if (matcher.getKeyType() == region.getCurrent().getType())
                {
                    region.close(true);
                    return reverse ? (region.getCount() - region.getCurrentIndex() - 1) : region.getCurrentIndex();
                }
            }
            region.close(true);
            return -1;
        }
    }

    /**
     * Follows type-14 values through dereference, and outside array mode also function tokens
     * whose signature returns class 32, recursing until something else is reached. Type-11 areas
     * are narrowed by normalizeVector; other values are returned unchanged.
     */
    private static CellValue dereferenceArgs(CellValue val, CellValue[] out, EvalContext ec)
    {
        switch (val.getType())
        {
            case 14:
                return dereferenceArgs(val.dereference(ec), out, ec);
            case 15:
            {
                FunctionPtg fp = (FunctionPtg)val;
                if (ec.arrayMode || fp.getDefinition().getSignature().getReturnClass() != 32)
                {
                    break;
                }
                return dereferenceArgs(fp.dereference(ec), out, ec);
            }
            case 11:
                return normalizeVector((NamePtgWrapper)val, out);
        }
        return val;
    }

    // Narrows an area to its first row or column; the last one is written to out when given.
    private static NamePtgWrapper normalizeVector(NamePtgWrapper wrapper, CellValue[] out)
    {
        AreaReference area = wrapper.getArea();
        // Areas with at least as many rows as columns are searched by column, wider ones by row. A
        // 5x3 area gives its first column and, in out, its third; a 2x4 area gives its first and
        // second rows. An area already one column or row wide is returned as is and out is not
        // written.
        if (area.getColumnCount() <= area.getRowCount())
        {
            if (area.isSingleColumn())
            {
                return wrapper;
            }
            if (area.isSingleColumn())
            {
                return wrapper;
            }
            int firstColumn = area.getFirstColumn();
            AreaReference adjusted = area.subArea(area.getFirstRow(), firstColumn, area.getLastRow(), firstColumn);
            NamePtgWrapper result = new NamePtgWrapper(wrapper.getTokenClass(), adjusted);
            if (out != null)
            {
                int lastColumn = area.getLastColumn();
                AreaReference adjusted2 = area.subArea(area.getFirstRow(), lastColumn, area.getLastRow(), lastColumn);
                out[0] = new NamePtgWrapper(wrapper.getTokenClass(), adjusted2);
            }
            return result;
        }

        if (area.getRowCount() == 1)
        {
            return wrapper;
        }

        int firstRow = area.getFirstRow();
        AreaReference adjusted = area.subArea(firstRow, area.getFirstColumn(), firstRow, area.getLastColumn());
        NamePtgWrapper result = new NamePtgWrapper(wrapper.getTokenClass(), adjusted);
        if (out != null)
        {
            int lastRow = area.getLastRow();
            AreaReference adjusted2 = area.subArea(lastRow, area.getFirstColumn(), lastRow, area.getLastColumn());
            out[0] = new NamePtgWrapper(wrapper.getTokenClass(), adjusted2);
        }
        return result;
    }

    /**
     * Returns the zero-based index of the first value whose type equals the key's and which the
     * matcher accepts, or -1.
     */
    private static int linearSearch(StackIterator matcher, CellRange search, EvalContext ec)
    {
        int typeCode = matcher.getKeyType();
        CellValue first = search.getDefaultValue().evaluate(ec);
        search.reset();
        // When the default matches, the first index that moveNext skips is itself a match. With
        // non-matching stored entries at 0, 1 and 3, base reaches 2 and 2 is returned before index
        // 3 is read. A trailing gap after the last entry is caught after the loop.
        if (first.getType() == typeCode && matcher.matches(first))
        {
            int total = search.getCount();
            int base = 0;
            while (search.moveNext())
            {
                int pos = search.getCurrentIndex();
                if (pos > base)
                {
                    return base;
                }
                ++base;
                CellValue cell = search.getCurrent().evaluate(ec);
                if (cell.getType() == typeCode && matcher.matches(cell))
                {
                    return pos;
                }
            }
            if (base < total)
            {
                return base;
            }
            return -1;
        }
        // A default that does not match leaves only stored entries to test.
        while (search.moveNext())
        {
            CellValue cell = search.getCurrent().evaluate(ec);
            if (cell.getType() == typeCode && matcher.matches(cell))
            {
                return search.getCurrentIndex();
            }
        }
        return -1;
    }

    /**
     * Scans in order and returns the index of the first value equal to the key. At the first value
     * comparing negative it stops and returns the last index that compared positive, or -1 if none
     * did. If no value compares negative, the last positive index is returned. Values of other
     * types are skipped.
     */
    private static int linearSearchLast(StackIterator matcher, CellRange search, EvalContext ec)
    {
        int typeCode = matcher.getKeyType();
        int best = -1;
        CellValue first = search.getDefaultValue().evaluate(ec);
        search.reset();
        // The default is compared once, as cmp, and reused for every gap. On a gap before pos,
        // equality returns the gap start, a negative cmp ends the scan, and a positive one makes
        // pos - 1, the gap's last index, the best so far.
        if (first.getType() == typeCode)
        {
            int cmp = matcher.compareWith(first);
            int base = 0;
            while (search.moveNext())
            {
                int pos = search.getCurrentIndex();
                if (pos > base)
                {
                    if (cmp == 0)
                    {
                        return base;
                    }
                    if (cmp < 0)
                    {
                        return best;
                    }
                    best = pos - 1;
                    base = pos + 1;
                }
                else
                {
                    ++base;
                }
                CellValue cell = search.getCurrent().evaluate(ec);
                if (cell.getType() == typeCode)
                {
                    int cellCmp = matcher.compareWith(cell);
                    if (cellCmp == 0)
                    {
                        return pos;
                    }
                    if (cellCmp < 0)
                    {
                        return best;
                    }
                    best = search.getCurrentIndex();
                }
            }
            // A trailing gap after the last stored entry is judged the same way, its last index
            // being count - 1.
            if (base < search.getCount())
            {
                if (cmp == 0)
                {
                    return base;
                }
                if (cmp > 0)
                {
                    best = search.getCount() - 1;
                }
            }
            return best;
        }
        while (search.moveNext())
        {
            CellValue cell = search.getCurrent().evaluate(ec);
            if (cell.getType() != typeCode)
            {
                continue;
            }
            int cmp = matcher.compareWith(cell);
            if (cmp == 0)
            {
                return search.getCurrentIndex();
            }
            if (cmp < 0)
            {
                return best;
            }
            best = search.getCurrentIndex();
        }
        return best;
    }

    // Returns position + 1 of a match, or minus the recorded insertion point (0 when none).
    private static int binarySearch(StackIterator matcher, CellRange search, EvalContext ec, boolean ascending, boolean exact, boolean wantLast)
    {
        // Bisects the stored entries between lo and hi. While stepping, nullRaw records the index
        // plus one of the last entry passed on one side of the key: entries comparing negative
        // when exact is true, positive when it is false, for either order. With wantLast, a hit is
        // extended to the end of its run of equal values.
        int typeCode = matcher.getKeyType();
        search.reset();

        // With no stored entries every index holds the default. A default equal to the key gives
        // count with wantLast, or the middle index plus one otherwise: 5 or 3 for 5 cells. A
        // default on the recorded side gives -1 or -count depending on whether exact differs from
        // ascending; anything else gives 0.
        if (!search.moveNext())
        {
            CellValue first = search.getDefaultValue().evaluate(ec);
            if (first.getType() != typeCode)
            {
                return 0;
            }
            int cmp = matcher.compareWith(first);
            if (cmp == 0)
            {
                return wantLast ? search.getCount() : ((search.getCount() - 1 >> 1) + 1);
            }
            if ((cmp < 0) == exact)
            {
                return (exact != ascending) ? -1 : -search.getCount();
            }
            return 0;
        }

        int lo = 0;
        int hi = search.getCount() - 1;
        int nullRaw = 0;
        // lo + hi >> 1 parses as (lo + hi) >> 1, the midpoint.
        int mid = lo + hi >> 1;

        while (lo <= hi)
        {
            // When seek fails, or the entry it reaches lies past hi, the part above mid is dropped
            // by lowering hi.
            if (!search.seek(mid))
            {
                hi = mid - 1;
                mid = (lo + hi) / 2;
                continue;
            }
            int pos = search.getCurrentIndex();
            if (pos > hi)
            {
                hi = mid - 1;
                mid = (lo + hi) / 2;
                continue;
            }

            CellValue cell = search.getCurrent().evaluate(ec);
            if (cell.getType() != typeCode)
            {
                // look ahead for a value of the key's type within the bounds
                boolean foundValid = false;
                if (pos < hi)
                {
                    while (search.moveNext())
                    {
                        pos = search.getCurrentIndex();
                        if (pos > hi)
                        {
                            break;
                        }
                        cell = search.getCurrent().evaluate(ec);
                        if (cell.getType() == typeCode)
                        {
                            foundValid = true;
                            break;
                        }
                    }
                }
                // With no value of the key's type up to hi, the upper part is dropped just as if
                // seek had failed.
                if (!foundValid)
                {
                    hi = mid - 1;
                    mid = (lo + hi) / 2;
                    continue;
                }
            }

            int cmp = matcher.compareWith(cell);
            if (cmp == 0)
            {
                if (!wantLast)
                {
                    return pos + 1;
                }
                // searchFromIndex reads on from the iterator's current position, extending the run
                // of equal values past pos; Math.max keeps pos when it returns -1.
                int last = Math.max(pos, searchFromIndex(matcher, search, pos + 1, ec));
                return last + 1;
            }

            // (cmp < 0) == ascending means the key lies further along, so the search moves right
            // past pos, recording it when exact equals ascending.
            if ((cmp < 0) == ascending)
            {
                if (exact == ascending)
                {
                    nullRaw = pos + 1;
                }
                lo = pos + 1;
                mid = (lo + hi) / 2;
                continue;
            }
            if (exact != ascending)
            {
                nullRaw = pos + 1;
            }
            // If the lookahead moved pos past mid, the next probe is taken between lo and pos but
            // kept at or below the new hi.
            if (pos > mid)
            {
                hi = mid - 1;
                mid = (lo + pos) / 2;
                if (mid > hi)
                {
                    mid = (lo + hi) / 2;
                }
                continue;
            }
            hi = mid - 1;
            mid = (lo + hi) / 2;
        }

        return -nullRaw;
    }

    /**
     * Returns the last index of the run of values equal to the key that starts at startPos,
     * reading on from the iterator's current position, or -1 if the value at startPos does not
     * match. A gap ends the run unless the default matches, in which case the gap's last index
     * becomes the best so far.
     */
    private static int searchFromIndex(StackIterator matcher, CellRange search, int startPos, EvalContext ec)
    {
        CellValue first = search.getDefaultValue().evaluate(ec);
        int typeCode = matcher.getKeyType();
        boolean matched = first.getType() == typeCode && matcher.matches(first);
        int best = -1;

        while (search.moveNext())
        {
            int pos = search.getCurrentIndex();
            if (pos > startPos)
            {
                if (!matched)
                {
                    return best;
                }
                best = pos - 1;
                startPos = pos + 1;
            }
            else
            {
                ++startPos;
            }
            CellValue cell = search.getCurrent().evaluate(ec);
            if (cell.getType() != typeCode || !matcher.matches(cell))
            {
                return best;
            }
            best = pos;
        }

        // A trailing gap of matching default values runs to the end, so count - 1 is returned.
        if (matched && startPos < search.getCount())
        {
            return search.getCount() - 1;
        }
        return best;
    }

    /**
     * For a single key, the known range is closed and source returned. For a range of keys,
     * FallbackView gives source at every position except where the key is itself an error.
     */
    private static CellValue wrapLookupResult(CellRange known, CellValue source, EvalContext ec)
    {
        if (known.isSingleCell())
        {
            known.close(true);
            return source;
        }
        return new ArrayAdapter(new FallbackView(known, source, ec));
    }

    // Returns position + 1 of an exact match, or -(position of the nearest value) - 1.
    private static int searchBoundary(StackIterator matcher, CellRange search, EvalContext ec, boolean wantGreater)
    {
        // Scans for an exact match, and otherwise for the nearest value on one side. With
        // wantGreater it takes, among values comparing positive, the one compareValues ranks
        // lowest; without it, among values comparing negative, the one ranking highest. Values of
        // other types are skipped, and with no candidate boundaryPos stays -1, so 0 is returned.
        int typeCode = matcher.getKeyType();
        CellValue boundary = null;
        int boundaryPos = -1;

        search.reset();
        CellValue first = search.getDefaultValue();

        // When the default has the key's type and equals it or lies on the wanted side, the first
        // gap stands for all gaps. An equal default returns that gap's index plus one; otherwise
        // the gap becomes a boundary candidate and active stops further gap checks. A default of
        // the key's type on the other side skips the whole block and yields 0.
        if (first.getType() == typeCode)
        {
            boolean active = true;
            int cmp = matcher.compareWith(first);
            if (cmp == 0 || cmp > 0 == wantGreater)
            {
                int total = search.getCount();
                int base = 0;
                while (search.moveNext())
                {
                    int pos = search.getCurrentIndex();
                    if (active)
                    {
                        if (pos > base)
                        {
                            if (cmp == 0)
                            {
                                return base + 1;
                            }
                            active = false;
                            if (boundaryPos < 0 || (matcher.compareValues(first, boundary) < 0) == wantGreater)
                            {
                                boundaryPos = base;
                                boundary = first;
                            }
                        }
                        else
                        {
                            ++base;
                        }
                    }

                    CellValue cell = search.getCurrent().evaluate(ec);
                    if (cell.getType() != typeCode)
                    {
                        continue;
                    }

                    int cellCmp = matcher.compareWith(cell);
                    if (cellCmp == 0)
                    {
                        return pos + 1;
                    }
                    if (cellCmp > 0 == wantGreater && (boundaryPos < 0 || (matcher.compareValues(cell, boundary) < 0) == wantGreater))
                    {
                        boundaryPos = pos;
                        boundary = cell;
                    }
                }

                if (active && base < total)
                {
                    if (cmp == 0)
                    {
                        return base + 1;
                    }
                    if (boundaryPos < 0 || (matcher.compareValues(first, boundary) < 0) == wantGreater)
                    {
                        boundaryPos = base;
                        boundary = first;
                    }
                }
            }
            return -boundaryPos - 1;
        }

        while (search.moveNext())
        {
            CellValue cell = search.getCurrent().evaluate(ec);
            if (cell.getType() != typeCode)
            {
                continue;
            }

            int cmp = matcher.compareWith(cell);
            if (cmp == 0)
            {
                return search.getCurrentIndex() + 1;
            }
            if (cmp > 0 != wantGreater || boundary != null && (matcher.compareValues(cell, boundary) < 0) != wantGreater)
            {
                continue;
            }
            boundaryPos = search.getCurrentIndex();
            boundary = cell;
        }
        return -boundaryPos - 1;
    }

    /**
     * Turns a match mode and an order into a search and returns a zero-based index, or a negative
     * value for no match. Mode 0 uses linearSearch or binarySearch, modes ±1 use searchBoundary or
     * binarySearch, and mode 2 routes to mode 0 with wildcard patterns searched linearly. Order -1
     * expects a range the caller already reversed, and ±2 selects the binary search.
     */
    private static int dispatchSearch(StackIterator matcher, CellRange search, int matchMode, int order, EvalContext ec)
    {
        switch (matchMode)
        {
            case 0:
            {
                switch (order)
                {
                    case -1:
                    {
                        // The range arrives reversed, so pos counts from the end: among 5 entries,
                        // reversed index 1 is index 3.
                        int pos = linearSearch(matcher, search, ec);
                        if (pos < 0)
                        {
                            return -1;
                        }
                        return search.getCount() - pos - 1;
                    }
                    case 1:
                        return linearSearch(matcher, search, ec);
                    case 2:
                    case -2:
                    {
                        // exact is true here and wantLast is set for the descending order -2.
                        // Subtracting one turns a hit into its index and keeps every miss (0 or
                        // below) negative.
                        int pos = binarySearch(matcher, search, ec, order == 2, true, order != 2);
                        return pos - 1;
                    }
                }
                return -1;
            }
            case 1:
            case -1:
            {
                switch (order)
                {
                    case -1:
                    {
                        // The result on the reversed range is mapped back. A boundary at reversed
                        // index 1 of 5 arrives as -2 and becomes 3; a match there arrives as 2 and
                        // also becomes 3.
                        int pos = searchBoundary(matcher, search, ec, matchMode == 1);
                        if (pos == 0)
                        {
                            return -1;
                        }
                        if (pos < 0)
                        {
                            return search.getCount() + pos;
                        }
                        return search.getCount() - pos;
                    }
                    case 1:
                    {
                        int pos = searchBoundary(matcher, search, ec, matchMode == 1);
                        if (pos == 0)
                        {
                            return -1;
                        }
                        if (pos < 0)
                        {
                            return -pos - 1;
                        }
                        return pos - 1;
                    }
                    case 2:
                    case -2:
                    {
                        // exact is set for mode -1, so the values comparing negative are recorded;
                        // mode 1 records those comparing positive.
                        int pos = binarySearch(matcher, search, ec, order == 2, matchMode == -1, order != 2);
                        if (pos == 0)
                        {
                            return -1;
                        }
                        if (pos < 0)
                        {
                            return -pos - 1;
                        }
                        return pos - 1;
                    }
                }
                return -1;
            }
            case 2:
            {
                // Wildcard patterns are searched only linearly, whatever the order; order -1 keeps
                // its reversed range and mapping. Any other key is handled as an exact match.
                if (matcher.getKeyType() == 2 && ((PatternMatcher)matcher).getPattern().hasWildcards())
                {
                    return dispatchSearch(matcher, search, 0, order == -1 ? -1 : 1, ec);
                }
                return dispatchSearch(matcher, search, 0, order, ec);
            }
        }
        return -1;
    }

    /**
     * Same mapping as dispatchSearch, for a range that has not been reversed. It builds the
     * matcher from key itself and, for order -1, searches search.reverse() and maps the index
     * back. In mode 2 a key with wildcards is searched forward with linearSearch whatever the
     * order.
     */
    private static int dispatchSearchFromExpr(CellValue key, CellRange search, int matchMode, int order, EvalContext ec)
    {
        switch (matchMode)
        {
            case 0:
            {
                StackIterator m2 = new MatcherFactory(0).create((byte)11, key, ec);
                switch (order)
                {
                    case -1:
                    {
                        int pos = linearSearch(m2, search.reverse(), ec);
                        if (pos < 0)
                        {
                            return -1;
                        }
                        return search.getCount() - pos - 1;
                    }
                    case 1:
                        return linearSearch(m2, search, ec);
                    case 2:
                    case -2:
                    {
                        int pos = binarySearch(m2, search, ec, order == 2, matchMode == -1, order != 2);
                        return pos - 1;
                    }
                }
                return -1;
            }
            case 1:
            case -1:
            {
                StackIterator m2 = new MatcherFactory(0).create((byte)11, key, ec);
                switch (order)
                {
                    case -1:
                    {
                        int pos = searchBoundary(m2, search.reverse(), ec, matchMode == 1);
                        if (pos == 0)
                        {
                            return -1;
                        }
                        if (pos < 0)
                        {
                            return search.getCount() + pos;
                        }
                        return search.getCount() - pos;
                    }
                    case 1:
                    {
                        int pos = searchBoundary(m2, search, ec, matchMode == 1);
                        // A 0 result (no boundary and no match) also decodes to -1 here.
                        if (pos <= 0)
                        {
                            return -pos - 1;
                        }
                        return pos - 1;
                    }
                    case 2:
                    case -2:
                    {
                        int pos = binarySearch(m2, search, ec, order == 2, matchMode == -1, order != 2);
                        if (pos == 0)
                        {
                            return -1;
                        }
                        if (pos < 0)
                        {
                            return -pos - 1;
                        }
                        return pos - 1;
                    }
                }
                return -1;
            }
            case 2:
            {
                StackIterator m2 = new MatcherFactory(2).create((byte)11, key, ec);
                if (m2.getKeyType() == 2 && ((PatternMatcher)m2).getPattern().hasWildcards())
                {
                    return linearSearch(m2, search, ec);
                }
                return dispatchSearch(m2, search, 0, order, ec);
            }
        }
        return -1;
    }

    /**
     * Lazy per-key lookup over an already materialized lookup range. Each key is searched with
     * dispatchSearch using the stored match mode and order, and matchRange also serves the
     * blank-key search.
     */
    private static class RangeLookupView extends LookupView
    {
        private final CellRange matchRange;
        private final int mode;

        RangeLookupView(CellRange known, CellRange matchRange, CellRange results, CellValue notFound, int matchMode, int order, EvalContext ec)
        {
            // For order -1 the known range handed to the base class is reversed; mode keeps the
            // order for dispatchSearch.
            super(order == -1 ? known.reverse() : known, results, notFound, matchMode, ec);
            this.matchRange = matchRange;
            this.mode = order;
        }

        /**
         * Used by withSource: shares matchRange and the base-class settings with other and only
         * replaces the key range.
         */
        private RangeLookupView(RangeLookupView other, CellRange copy)
        {
            super(other, copy);
            this.mode = other.mode;
            this.matchRange = other.matchRange;
        }

        @Override
        protected CellRange withSource(CellRange r)
        {
            return new RangeLookupView(this, r);
        }

        @Override
        protected int compareKey(CellValue key)
        {
            // A matcher is built per key from the shared factory; the index returned selects an
            // item of rangeView, and a negative one selects the fallback.
            StackIterator m2 = this.searchState.create((byte)11, key, this.context);
            return dispatchSearch(m2, this.matchRange, this.searchMode, this.mode, this.context);
        }

        @Override
        protected CellRange currentRange()
        {
            return this.matchRange;
        }

        @Override
        public boolean isFixed()
        {
            return this.source.isFixed() && this.matchRange.isFixed();
        }

        @Override
        public void close(boolean force)
        {
            this.source.close(force);
            this.matchRange.close(force);
            this.rangeView.close(force);
        }

        @Override
        public boolean isDirty()
        {
            return this.source.isDirty() || this.matchRange.isDirty() || this.rangeView.isDirty();
        }

        @Override
        public CellRange copy()
        {
            return new RangeLookupView(this.source.copy(), this.matchRange.copy(), this.rangeView.copy(), this.fallback, this.searchMode, this.mode, this.context);
        }

        @Override
        public CellRange withContext(EvalContext ev)
        {
            return new RangeLookupView(this.source.withContext(ev), this.matchRange.withContext(ev), this.rangeView.withContext(ev), this.fallback, this.searchMode, this.mode, this.context);
        }
    }

    /**
     * Lazy per-key lookup straight on an area reference. Each key first goes through findMatches
     * with flags fixed at construction. After the first null result, later keys use a cached,
     * materialized copy of the area with dispatchSearch.
     */
    private static class ArrayLookupView extends LookupView
    {
        private final NamePtgWrapper array;
        private final int flags;
        private final boolean reversed;
        private boolean useDirectSearch = true;
        private CellRange cachedRange;

        ArrayLookupView(CellRange known, NamePtgWrapper array, CellRange rangeView, CellValue fallback, int matchMode, boolean reversed, EvalContext ec)
        {
            super(reversed ? known.reverse() : known, rangeView, fallback, matchMode, ec);
            this.array = array;
            this.reversed = reversed;

            // Flags 1 and 2 are always set. 64 is added for mode 1 and 128 for mode -1; otherwise
            // 32 is added for reversed searches and 16 for forward ones.
            int flags = 1 | 2;
            if (matchMode == 1)
            {
                flags |= 64;
            }
            else if (matchMode == -1)
            {
                flags |= 128;
            }
            else if (reversed)
            {
                flags |= 32;
            }
            else
            {
                flags |= 16;
            }
            this.flags = flags;
        }

        private ArrayLookupView(ArrayLookupView other, CellRange copy)
        {
            super(other, copy);
            this.array = other.array;
            this.flags = other.flags;
            this.reversed = other.reversed;
            // The copy keeps useDirectSearch, so a view that has fallen back stays on the cached
            // range, which is rebound to the copy's context.
            this.useDirectSearch = other.useDirectSearch;
            if (other.cachedRange != null)
            {
                this.cachedRange = other.cachedRange.withContext(this.context);
            }
        }

        @Override
        protected CellRange withSource(CellRange r)
        {
            return new ArrayLookupView(this, r);
        }

        @Override
        protected int compareKey(CellValue key)
        {
            StackIterator matcher = this.searchState.create((byte)11, key, this.context);
            if (this.useDirectSearch)
            {
                CellRange found = this.array.findMatches(this.context, matcher, this.flags);
                if (found != null)
                {
                    // A negative stored count is read as a region of default values only: a
                    // default of the key's type matches at index 0, and anything else is no match.
                    if (found.getStoredCount() < 0)
                    {
                        if (found.getDefaultValue().getType() == matcher.getKeyType())
                        {
                            return 0;
                        }
                        found.close(true);
                        return -1;
                    }
                    // Bounded modes on reversed views read the found region back to front and map
                    // the index back, so in a 6-entry region reversed index 1 is reported as 4.
                    if (this.reversed && (this.searchMode == 1 || this.searchMode == -1))
                    {
                        CellRange rev = found.reverse();
                        rev.reset();
                        if (!rev.moveNext() || rev.getCurrent().getType() != matcher.getKeyType())
                        {
                            found.close(true);
                            rev.close(true);
                            return -1;
                        }

                        found.close(true);
                        rev.close(true);
                        return rev.getCount() - rev.getCurrentIndex() - 1;
                    }
                    // Otherwise the first stored entry is the hit, provided it has the key's type;
                    // gaps are not considered on this path.
                    found.reset();
                    if (!found.moveNext() || found.getCurrent().getType() != matcher.getKeyType())
                    {
                        found.close(true);
                        return -1;
                    }
                    found.close(true);
                    return found.getCurrentIndex();
                }

                // Once findMatches returns null, the direct search is abandoned for this view and
                // every later key.
                this.useDirectSearch = false;
            }
            // The cached range is built once, and reversed for reversed views to match the order
            // -1 that dispatchSearch is given.
            if (this.cachedRange == null)
            {
                this.cachedRange = this.array.toRange(this.context, ArrayRangeHelper.toFlags(64));
                if (this.reversed)
                {
                    this.cachedRange = this.cachedRange.reverse();
                }
            }

            return dispatchSearch(matcher, this.cachedRange, this.searchMode, this.reversed ? -1 : 1, this.context);
        }

        /**
         * Builds a fresh range of the area for the blank-key search; LookupView caches only the
         * value found.
         */
        @Override
        protected CellRange currentRange()
        {
            return this.array.toRange(this.context, ArrayRangeHelper.toFlags(64));
        }

        @Override
        public boolean isFixed()
        {
            return this.source.isFixed();
        }

        @Override
        public void close(boolean force)
        {
            this.source.close(force);
            this.rangeView.close(force);
            if (this.cachedRange != null)
            {
                this.cachedRange.close(force);
            }
        }

        @Override
        public boolean isDirty()
        {
            return this.source.isDirty() || this.rangeView.isDirty();
        }

        @Override
        public CellRange copy()
        {
            return new ArrayLookupView(this.source.copy(), this.array, this.rangeView.copy(), this.fallback, this.searchMode, this.reversed, this.context);
        }

        @Override
        public CellRange withContext(EvalContext ev)
        {
            return new ArrayLookupView(this.source.withContext(ev), this.array, this.rangeView.withContext(ev), this.fallback, this.searchMode, this.reversed, this.context);
        }
    }

    /**
     * Base of the per-key views. Iterating the known keys yields, for each key, the item of
     * rangeView at the index compareKey finds, the fallback for a negative index, or the key
     * itself when it is an error. Keys equal to the key range's default share one cached result,
     * and blank keys share one result found by findFirstMatch.
     */
    private abstract static class LookupView extends BaseCursor
    {
        protected final CellRange rangeView;
        protected final CellValue fallback;
        protected final EvalContext context;
        protected final int searchMode;
        protected final MatcherProvider searchState;
        /**
         * Answer for keys equal to the key range's default value; null until first needed.
         */
        private CellValue cachedResult;
        /**
         * Answer for blank keys, computed once from currentRange.
         */
        private CellValue cachedFallback;
        /**
         * Caches getCurrent and is cleared by reset and moveNext, so each position is resolved at
         * most once.
         */
        private CellValue cachedNext;

        LookupView(CellRange known, CellRange rangeView, CellValue fallback, int matchMode, EvalContext ec)
        {
            super(known, 64, 15);
            this.rangeView = rangeView;
            this.fallback = fallback;
            this.context = ec;
            this.searchMode = matchMode;
            // Match mode 2 gets a factory-2 matcher; every other mode uses factory 0.
            int mode = (this.searchMode == 2) ? 2 : 0;
            this.searchState = new MatcherFactory(mode);
        }

        /**
         * The copy shares rangeView, fallback, context, mode and matcher factory, while its caches
         * start empty.
         */
        protected LookupView(LookupView other, CellRange copy)
        {
            super(copy);
            this.rangeView = other.rangeView;
            this.fallback = other.fallback;
            this.context = other.context;
            this.searchMode = other.searchMode;
            this.searchState = other.searchState;
        }

        protected abstract int compareKey(CellValue key);

        protected abstract CellRange currentRange();

        @Override
        public boolean isComputed()
        {
            return true;
        }

        @Override
        public CellRange prepare(EvalContext ev)
        {
            // A negative scan hint leaves the view as it is. Otherwise it is wrapped in a
            // ScanCursor, with a GridScanner for two-dimensional keys or a LineScanner for one row
            // or column, both given the current cachedResult, which may still be null.
            if (this.source.getScanHint() < 0)
            {
                return this;
            }
            if (!this.source.isSingleRow() && !this.source.isSingleColumn())
            {
                return new ScanCursor(this, new GridScanner(this, this.cachedResult), this.context);
            }
            return new ScanCursor(this, new LineScanner(this, this.cachedResult), this.context);
        }

        @Override
        public CellValue getDefaultValue()
        {
            if (this.cachedResult == null)
            {
                // The default result is computed once from the key range's default value and
                // reused by isDefault and resolveValue.
                CellValue val = this.source.getDefaultValue().evaluate(this.context);
                this.cachedResult = this.resolveOrFallback(val);
            }
            return this.cachedResult;
        }

        /**
         * Returns null until getDefaultValue, isDefault or a default-valued key has filled the
         * cache.
         */
        @Override
        public CellValue peekDefaultValue()
        {
            return this.cachedResult;
        }

        @Override
        public boolean isDefault(CellValue cv)
        {
            if (this.cachedResult == null)
            {
                CellValue val = this.source.getDefaultValue().evaluate(this.context);
                this.cachedResult = this.resolveOrFallback(val);
            }
            return this.cachedResult.sameAs(cv);
        }

        @Override
        public CellValue getCell(int row, int col)
        {
            CellValue val = this.source.getCell(row, col).evaluate(this.context);
            return this.resolveValue(val);
        }

        @Override
        public CellValue getItem(int offset)
        {
            CellValue val = this.source.getItem(offset).evaluate(this.context);
            return this.resolveValue(val);
        }

        @Override
        public void reset()
        {
            super.reset();
            this.cachedNext = null;
        }

        @Override
        public boolean moveNext()
        {
            this.cachedNext = null;
            return this.source.moveNext();
        }

        @Override
        public CellValue getCurrent()
        {
            if (this.cachedNext == null)
            {
                CellValue val = this.source.getCurrent().evaluate(this.context);
                this.cachedNext = this.resolveValue(val);
            }
            return this.cachedNext;
        }

        private CellValue resolveValue(CellValue val)
        {
            if (val.isError())
            {
                return val;
            }
            // Keys equal to the key range's default share cachedResult instead of searching again.
            if (this.source.isDefault(val))
            {
                if (this.cachedResult == null)
                {
                    this.cachedResult = this.resolveOrFallback(val);
                }
                return this.cachedResult;
            }
            return this.resolveOrFallback(val);
        }

        private CellValue resolveOrFallback(CellValue val)
        {
            if (val.isBlank())
            {
                // a blank key matches the first blank entry of the searched range
                if (this.cachedFallback == null)
                {
                    int idx = this.findFirstMatch(this.currentRange());
                    if (idx < 0)
                    {
                        this.cachedFallback = this.fallback;
                    }
                    else
                    {
                        this.cachedFallback = this.rangeView.getItem(idx);
                    }
                }
                return this.cachedFallback;
            }
            // compareKey returns the zero-based index into the result range, or a negative value
            // when the key is not found.
            int idx = this.compareKey(val);
            CellValue result;
            if (idx < 0)
            {
                result = this.fallback;
            }
            else
            {
                result = this.rangeView.getItem(idx);
            }
            return result;
        }

        /**
         * Returns the index of the first blank value in r, or -1. Only the first gap is checked
         * against the default value: a non-blank default stops gap checks, and a blank one returns
         * the gap's index. With stored entries at 0 and 2 and a blank default, 1 is returned
         * before entry 2 is read.
         */
        protected int findFirstMatch(CellRange r)
        {
            r.reset();
            int base = 0;
            boolean headFlag = true;
            while (r.moveNext())
            {
                if (headFlag)
                {
                    if (r.getCurrentIndex() > base)
                    {
                        if (!r.getDefaultValue().evaluate(this.context).isBlank())
                        {
                            headFlag = false;
                        }
                        else
                        {
                            return base;
                        }
                    }
                    else
                    {
                        ++base;
                    }
                }
                if (r.getCurrent().evaluate(this.context).isBlank())
                {
                    return r.getCurrentIndex();
                }
            }
            // A trailing gap after the last stored entry still counts if no earlier gap was seen
            // and the default is blank.
            if (headFlag && base < r.getCount() && r.getDefaultValue().evaluate(this.context).isBlank())
            {
                return base;
            }
            return -1;
        }
    }

    /**
     * Stands in for a lookup whose result is fixed: every key position yields fallbackValue unless
     * the key is itself an error, which is passed through.
     */
    private static class FallbackView extends BaseCursor
    {
        private final CellValue fallbackValue;
        private final EvalContext context;
        private CellValue cachedFirst;
        /**
         * cachedFirst holds the key range's default value and cachedLast the evaluated current
         * key, which reset clears.
         */
        private CellValue cachedLast;

        FallbackView(CellRange known, CellValue fallbackValue, EvalContext ec)
        {
            super(known, 64, 15);
            this.fallbackValue = fallbackValue;
            this.context = ec;
        }

        @Override
        protected CellRange withSource(CellRange r)
        {
            return new FallbackView(r, this.fallbackValue, this.context);
        }

        @Override
        public CellValue getDefaultValue()
        {
            if (this.cachedFirst == null)
            {
                this.cachedFirst = this.source.getDefaultValue();
            }
            return this.cachedFirst.isError() ? this.cachedFirst : this.fallbackValue;
        }

        /**
         * Returns null while the key range cannot yet report its default value, without forcing it
         * to be computed.
         */
        @Override
        public CellValue peekDefaultValue()
        {
            if (this.cachedFirst == null)
            {
                this.cachedFirst = this.source.peekDefaultValue();
                if (this.cachedFirst == null)
                {
                    return null;
                }
            }
            return this.cachedFirst.isError() ? this.cachedFirst : this.fallbackValue;
        }

        @Override
        public boolean isDefault(CellValue cv)
        {
            if (this.cachedFirst == null)
            {
                this.cachedFirst = this.source.getDefaultValue();
            }
            return (this.cachedFirst.isError() ? this.cachedFirst : this.fallbackValue).sameAs(cv);
        }

        @Override
        public CellValue getCell(int row, int col)
        {
            CellValue val = this.source.getCell(row, col).evaluate(this.context);
            return val.isError() ? val : this.fallbackValue;
        }

        @Override
        public CellValue getItem(int offset)
        {
            CellValue val = this.source.getItem(offset).evaluate(this.context);
            return val.isError() ? val : this.fallbackValue;
        }

        @Override
        public void reset()
        {
            super.reset();
            this.cachedLast = null;
        }

        @Override
        public CellValue getCurrent()
        {
            if (this.cachedLast == null)
            {
                this.cachedLast = this.source.getCurrent().evaluate(this.context);
            }
            return this.cachedLast.isError() ? this.cachedLast : this.fallbackValue;
        }
    }
}
