/*
 * Builds the row and column header item lists of a pivot table, places the table's corner
 * coordinates on the sheet, and writes relative values into its data cells. g(agr) walks the bmg
 * trees f and g through the recursive a(bmg, ...) and appends one bmh per header line into the
 * list held in T. It stores the row lines in v_2 and a.l, the column lines in w and a.m, and sizes
 * S from their counts. c() reads the sizes of a.l and a.m, so it depends on g(agr) having run
 * first. z carries the context that a(int, agr) reads, and a(int, int, ...) swaps it out.
 */
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.c.b.a.__;
import java.util.ArrayList;

class bmb {
    PivotTable a;
    Cells b;
    Worksheet c;
    WorksheetCollection d;
    Workbook e;
    bmg f;
    bmg g;

    ArrayList h;
    private boolean[] A;
    int j = 0;
    int k_2 = -1;
    boolean l;
    boolean m;
    boolean n;
    private int G = 1;
    int o = 0;
    int p = 0;
    int q = 0;
    CellArea t_2;
    /**
     * Indexed by a field index taken from the low 16 bits of an entry's field number; gives the
     * slot of that field inside a row or column item.
     */
    private int[] N;
    private agr O;
    /**
     * Grid of values indexed [row line][column line]; g(agr) sizes it to v_2.size() by w.size(),
     * and b(bmt, ...) reads it as the cell value.
     */
    private aql[][] S;
    /**
     * The list that a(int[], ArrayList) appends to; g(agr) points it at the row list first and
     * then at the column list.
     */
    private ArrayList T;
    ArrayList v_2;
    ArrayList w;
    /**
     * Context for a(int, agr): the record list, the item key source, the row and column indexes,
     * the field and the orientation; a(int, int, ...) replaces it.
     */
    bly z = new bly();

    /**
     * Writes one outer header line's relative values across every inner header line, comparing
     * each cell of S with a base value for the same inner line.
     */
    private void b(bmt dataContext, int headerIndex, int depth) {
        ArrayList recordList = dataContext.e;
        bmh outerRecord = (bmh) recordList.get(headerIndex);
        // values are cached under the path of item indexes up to the given depth
        String recordKey = "#";
        for (int i = 0; i <= depth; i++) {
            recordKey = recordKey + outerRecord.a(i) + "#";
        }
        aql[] subItems = __.a(dataContext.a.get(recordKey), aql[].class);
        // On a cache miss the base array comes from the a(bmt, int, int) overload and is stored,
        // so later lines with the same prefix skip that work.
        if (subItems == null) {
            subItems = a(dataContext, headerIndex, depth);
            dataContext.a.put(recordKey, subItems);
        }
        bmi innerHeaders = new bmi(dataContext.f, true, -1);
        while (innerHeaders.b()) {
            bmh innerRecord = (bmh) innerHeaders.a();
            // Inner lines whose b(outer, inner) result differs from dataContext.h are skipped and
            // their cells are left unwritten.
            if (b(outerRecord, innerRecord) != dataContext.h)
                continue;

            int recordIndex;
            aql calculatedValue = null;
            // When the outer list is the row list v_2, the outer index is the row and the iterator
            // index is the column; otherwise the two are swapped, so S and the sheet are always
            // addressed as [row][column].
            if (recordList == v_2) {
                recordIndex = headerIndex;
            } else {
                recordIndex = innerHeaders.a;
            }
            int itemIndex;
            if (recordList == v_2) {
                itemIndex = innerHeaders.a;
            } else {
                itemIndex = headerIndex;
            }

            // Lines of type 14 and lines failing a(dataContext.d) keep calculatedValue null, and
            // that null is still written to the cell below.
            if (innerRecord.c() != 14 && innerRecord.a(dataContext.d)) {
                aql subTotalValue = S[recordIndex][itemIndex];
                aql outerValue = subItems[innerHeaders.a];
                // A missing base or one of type 5 gives an empty cell; a missing or type-5 cell
                // value gives ahu.a(0) instead.
                if (outerValue == null || outerValue.f() == 5) {
                    calculatedValue = null;
                } else if (subTotalValue == null || subTotalValue.f() == 5) {
                    calculatedValue = ahu.a(0);
                } else {
                    // On the outer line's last level with calculation type 11, the result is
                    // ahu.a(1) and no expression is evaluated.
                    if (depth == outerRecord.f() - 1 && dataContext.b.getShowValuesSetting().getCalculationType() == 11) {
                        calculatedValue = ahu.a(1);
                    } else {
                        agj calcExpression = agj.E();
                        calcExpression.c(subTotalValue);
                        calcExpression.d(outerValue);
                        calculatedValue = calcExpression.d(O);
                    }
                }
            }

            // The sheet cell sits at the data origin (a.s, a.t_2) offset by the row and column
            // line indexes; for example origin (5, 2) with row 3 and column 1 writes cell (8, 3).
            int position = a.s + recordIndex;
            int startColumn = a.t_2 + itemIndex;
            a(position, startColumn, a(position, startColumn, calculatedValue), dataContext.b);
        }
    }

    /**
     * Chooses the relative value for every outer header line from the position of the base item.
     */
    private void g(bmt dataContext) {
        // Any mode other than 1 or 2 writes ago.f on each row line that passes a(getRowFields())
        // and is not of type 14, writes null on the rest, and returns.
        if (dataContext.i.n != 1 && dataContext.i.n != 2) {
            for (int i = 0; i < v_2.size(); i++) {
                bmh itemIndex = (bmh) v_2.get(i);
                if (itemIndex.c() == 14 || itemIndex.a(a.getRowFields()) != true) {
                    a(null, dataContext, i, false);
                } else {
                    a(ago.f, dataContext, i, false);
                }
            }
            return;
        }

        ArrayList outerItems = dataContext.e;
        ArrayList innerItems = dataContext.f;
        int position = dataContext.i.getPosition();
        bmi outerIterator = new bmi(outerItems, true, -1);
        while (outerIterator.b()) {
            bmh itemIndex = (bmh) outerIterator.a();
            if (itemIndex.c() == 14) {
                a(null, dataContext, outerIterator.a, true);
            } else if (b(itemIndex, null) != dataContext.h) {
                continue;
            } else if (itemIndex.c() == 13 || itemIndex.f() - 1 < position || itemIndex.a(dataContext.c) != true) {
                a(null, dataContext, outerIterator.a, true);
            } else if (itemIndex.f() - 1 == position) {
                a(ahu.a(1), dataContext, outerIterator.a, true);
            } else {
                b(dataContext, outerIterator.a, position);
            }
        }
    }

    /**
     * Evaluates the item key at index against the records in z.a and keeps every record that
     * matches at least one of the key's entries.
     */
    aql a(int index, agr context) {
        cnk itemKey = this.z.b.e.a(index);

        ArrayList matchedRecords = new ArrayList<>();
        ArrayList cacheRecords = this.z.a;
        cnl entry = null;
        // After this loop, entry holds the last entry examined for the last record, and the code
        // below uses it.
        for (int i = 0; i < cacheRecords.size(); ++i) {
            btt record = (btt) cacheRecords.get(i);
            boolean matched = false;
            cnn entries = itemKey.b();
            int count = entries.getCount();
            for (int k = 0; k < count; ++k) {
                entry = entries.a(k);
                // The masks keep the low 16 bits, so 0x10003 selects field 3; a record also
                // matches when the targeted pivot item exists and is a formula item.
                if (record.a[entry.a & 0xFFFF].f() == entry.b) {
                    matched = true;
                    break;
                }
                PivotField field = this.a.getBaseFields().get(entry.a & 0xFFFF);
                if ((entry.b & 0xFFFF) < field.getPivotItems().getCount() && field.getPivotItems().get(entry.b & 0xFFFF).isFormula()) {
                    matched = true;
                    break;
                }
            }
            if (matched) {
                matchedRecords.add(record);
            }
        }
        // When z holds both a row and a column line, a line whose item at that field differs from
        // the entry is copied with the item replaced and evaluated through the list overload; z.e
        // of 2 selects the column line.
        if (this.z.d != -1 && this.z.c != -1 && entry != null) {
            int fieldPosition = this.N[entry.a & 0xFFFF];
            if (this.z.e == 2) {
                bmh columnItem = (bmh) this.w.get(this.z.d);
                if (columnItem.a(fieldPosition) != (entry.b & 0xFFFF)) {
                    bmh changedColumnItem = columnItem.a();
                    changedColumnItem.a(fieldPosition, entry.b);
                    bmh rowItem = (bmh) this.v_2.get(this.z.c);
                    return this.a(matchedRecords, this.z.f, this.z.c, -1, rowItem, changedColumnItem);
                }
            }
            else {
                bmh rowItem = (bmh) this.v_2.get(this.z.c);
                if (rowItem.a(fieldPosition) != (entry.b & 0xFFFF)) {
                    bmh changedRowItem = rowItem.a();
                    changedRowItem.a(fieldPosition, entry.b);
                    bmh columnItem = (bmh) this.w.get(this.z.d);
                    return this.a(matchedRecords, this.z.f, -1, this.z.d, changedRowItem, columnItem);
                }
            }
        }
        int first = 0;
        int last = 0;
        // Single-element arrays serve as out parameters that bmc.a fills with a result type and a
        // flag for bme.a.
        int[] resultType = {0};
        boolean[] resultFlag = {false};

        ArrayList collected = bmc.a(matchedRecords, false, this.z.f, this.A, 0, this.a.i, resultType, resultFlag);
        return bme.a(0, resultType[0], collected, resultFlag[0]);
    }

    /**
     * Installs a fresh z for a later a(int, agr) call and returns the old one, so the caller can
     * put it back and leave nested evaluations intact.
     */
    private bly a(int rowIndex, int columnIndex, PivotField strField, bma strArea, ArrayList xPermutationSource, int orientation) {
        this.b.p().a(this);
        bly previous = this.z;
        this.z = new bly();
        this.z.a = xPermutationSource;
        this.z.b = strArea;
        this.z.c = rowIndex;
        this.z.d = columnIndex;
        this.z.f = strField;
        this.z.e = orientation;
        return previous;
    }

    /**
     * Every header line, row or column, is appended here into whichever list T currently points
     * to.
     */
    private void a(int[] array, ArrayList list) {
        bmh item = new bmh(array, true, list);
        this.T.add(item);
    }

    /**
     * Must run before c() and b(bmt, ...), since those read a.l, a.m and S.
     */
    private void g(agr context) {
        int[] array = null;
        boolean rowFieldFlagged = false;
        if (this.o > 0) {
            // Four header slots precede one slot per field, and every field slot starts at 32767;
            // for o of 3 the array has 7 ints with slots 4 to 6 set to 32767.
            array = new int[4 + this.o];
            for (int i = 0; i < this.o; ++i) {
                if (this.a.getRowFields().get(i).f()) {
                    rowFieldFlagged = true;
                }
                array[4 + i] = 32767;
            }
            if (this.j == 1) {
                // Bit 4096 is set only on the side selected by j (1 for this list, 2 for the
                // column list below) and is later kept by the 0xFE01 masks in the walk.
                array[3] |= 4096;
            }
            // a.l, v_2 and T all refer to the same new list, so the walk's appends fill the row
            // lines.
            this.a.l = this.T = new ArrayList();
            this.v_2 = this.T;
            this.a.getRowFields().c();
            a(this.f, this.a.getRowFields(), array, 0, rowFieldFlagged, context);
        }
        else {
            this.a.l = this.T = new ArrayList();
            this.v_2 = this.T;
            // With no row fields but with column or data fields, a single line with four zero
            // slots stands for the whole row axis.
            if (this.a.getColumnFields().getCount() > 0 || this.a.getDataFields().getCount() > 0) {
                this.a.l.add(new bmh(new int[4], false, this.h));
            }
        }
        boolean columnFieldFlagged = false;
        if (this.p > 0) {
            array = new int[4 + this.p];
            for (int k = 0; k < this.p; ++k) {
                if (this.a.getColumnFields().get(k).f()) {
                    columnFieldFlagged = true;
                }
                array[4 + k] = 32767;
            }
            if (this.j == 2) {
                array[3] |= 4096;
            }
            this.a.m = this.T = new ArrayList();
            this.w = this.T;
            this.a.getColumnFields().c();
            a(this.g, this.a.getColumnFields(), array, 0, columnFieldFlagged, context);
        }
        else {
            this.a.m = this.T = new ArrayList();
            this.w = this.T;
            if (this.a.getRowFields().getCount() > 0 || this.a.getDataFields().getCount() > 0) {
                this.a.m.add(new bmh(new int[4], false, this.h));
            }
        }
        // The grid takes its size only from the two finished lists, so both must be built before
        // this line.
        this.S = new aql[this.v_2.size()][this.w.size()];
    }

    /**
     * Drops from b.f every area for which bqw.f returns non-null against either the table corners
     * or the data area t_2.
     */
    private void n() {
        azv areas = b.f;
        CellArea tableArea = CellArea.createCellArea(this.a.n, this.a.p, this.a.o_2, this.a.q);
        CellArea dataArea = this.t_2;
        if (null != areas) {
            for (int i = 0; i < areas.getCount(); ++i) {
                CellArea current = areas.a(i);
                if (bqw.f(current, tableArea) != null) {
                    // Stepping i back after a removal re-checks the element that moved into slot
                    // i, so no area is skipped.
                    areas.removeAt(i);
                    --i;
                }
                else {
                    if (bqw.f(current, dataArea) == null) {
                        continue;
                    }
                    areas.removeAt(i);
                    --i;
                }
            }
        }
    }

    /**
     * Sets the table's corner fields o_2, q, r_2, s and t_2 from the anchor cell (a.n, a.p) and
     * the line lists built by g(agr).
     */
    void c() {
        int startRow = this.a.n;
        int startColumn = this.a.p;
        // With m set the layout is a fixed block: for anchor (0, 0) and e.i() false this gives o_2
        // 13, q 6, r_2 and s 1, and t_2 1.
        if (this.m) {
            if (!e.i()) {
                this.a.o_2 = startRow + 13;
                this.a.q = startColumn + 6;
                this.a.r_2 = (this.a.s = startRow + 1);
                this.a.t_2 = startColumn + 1;
            }
            else {
                this.a.o_2 = startRow + 17;
                this.a.q = startColumn + 2;
                this.a.r_2 = (this.a.s = startRow + 1);
                this.a.t_2 = startColumn + 1;
            }
            return;
        }
        int headerRow = startRow + 1;
        // headerRow starts one below the anchor and moves up to the anchor row only when the first
        // test holds and none of the four 0/1 indicators below is set.
        if (d.o().i() || this.a.getAutoFormatType() != 1 || this.p != 0 || this.o == 0 || this.q != 0) {
            int gridDropZones = (this.a.isGridDropZones() && this.o > 0 && (this.a.getDataField() == null || (this.a.getDataField() != null && this.a.getDataField().n != 1))) ? 1 : 0;
            int rowHeaderCaption = (this.p > 1 && this.a.getShowRowHeaderCaption()) ? 1 : 0;
            int singleColumnField = (this.p == 1 && this.a.getColumnFields().get(0).u != -2 && this.a.getColumnFields().get(0).u != 65534) ? 1 : 0;
            int singleDataColumn = (this.p == 1 && (this.a.getColumnFields().get(0).u == -2 || this.a.getColumnFields().get(0).u == 65534) && !this.a.O) ? 1 : 0;
            if (gridDropZones == 0 && rowHeaderCaption == 0 && singleColumnField == 0 && singleDataColumn == 0) {
                headerRow = startRow;
            }
        }
        if (this.l) {
            // With q at 0 and immediate items hidden, the block is a fixed 13 rows by G + 5
            // columns.
            if (this.q == 0 && !this.a.getDisplayImmediateItems()) {
                this.a.o_2 = startRow + 13;
                this.a.q = startColumn + this.G + 5;
                this.a.r_2 = headerRow;
                this.a.s = startRow + ((this.p != 0) ? this.p : 1);
                this.a.t_2 = startColumn + this.G;
            }
            else {
                if (this.a.isGridDropZones() || this.o != 0 || this.p != 1 || this.a.getColumnFields().get(0).u >= 0) {
                    this.a.t_2 = startColumn + this.G;
                }
                else {
                    this.a.t_2 = startColumn;
                }
                if (this.p == 0 && (this.a.isGridDropZones() || !e.i()) && (this.a.getDataField() == null || this.a.getDataField().n != 1)) {
                    this.a.r_2 = headerRow + 1;
                }
                else {
                    this.a.r_2 = headerRow;
                    if (this.p == 0 && (this.a.getDataField() == null && !this.a.isGridDropZones()
                            || this.a.getDataField() != null && this.a.getDataField().n == 1
                            && (this.a.isGridDropZones() || this.a.I))) {
                        this.a.r_2++;
                    }
                }
                if (this.p != 0) {
                    // The width follows the column line count; for t_2 of 1 with 4 column lines q
                    // becomes 4, and an empty list falls back to p lines.
                    this.a.q = this.a.t_2 + this.a.m.size() - 1;
                    if (this.a.m.size() == 0) {
                        this.a.q = this.a.t_2 + this.p - 1;
                    }
                    if ((this.a.getShowRowHeaderCaption() && (this.q == 0 || this.q >= 2) || this.a.y || this.q == 1)
                            && (this.a.getDataField() == null || this.a.getDataField() != null
                            && this.a.getDataField().n != 2 && this.a.getShowRowHeaderCaption() || this.p > 1
                            || this.a.isGridDropZones() || !this.a.O && this.a.getShowRowHeaderCaption() && this.p == 1
                            && this.a.getDataField() != null && this.a.getDataField().n == 2)) {
                        // The data origin lies p rows, or p + 1 rows when that extra caption row
                        // applies, below the anchor; anchor row 2 with p of 2 gives 5 or 4.
                        this.a.s = startRow + this.p + 1;
                    }
                    else {
                        this.a.s = startRow + this.p;
                    }
                }
                else {
                    if (this.q == 0 && this.a.isGridDropZones()) {
                        this.a.q = this.a.t_2 + 6;
                    }
                    else if (this.G == 0 || this.q != 0 || this.p != 0) {
                        this.a.q = this.a.t_2;
                    }
                    else {
                        this.a.q = this.a.t_2 - 1;
                    }
                    if ((this.a.isGridDropZones() || (this.e.getFileFormat() != 6 && this.e.getFileFormat() != 8)) && (this.a.getDataField() == null || this.a.getDataField().n != 1)) {
                        this.a.s = headerRow + 1;
                    }
                    else {
                        this.a.s = headerRow;
                        if (this.p == 0 && (this.a.getDataField() == null && !this.a.isGridDropZones()
                                || this.a.getDataField() != null && this.a.getDataField().n == 1
                                && (this.a.isGridDropZones() || this.a.I))) {
                            this.a.s++;
                        }
                    }
                }
                if (this.o != 0) {
                    // The last row follows the row line count: s of 4 with 10 row lines gives 13.
                    this.a.o_2 = this.a.s + this.a.l.size() - 1;
                }
                else if (this.q == 0) {
                    this.a.o_2 = this.a.s + 13;
                }
                else {
                    this.a.o_2 = this.a.s;
                }
            }
        }
        else if (this.q == 0 && !this.a.getDisplayImmediateItems()) {
            this.a.o_2 = startRow + 13;
            PivotTable table = this.a;
            this.a.s = headerRow;
            table.r_2 = headerRow;
            this.a.t_2 = startColumn + this.G;
            this.a.q = startColumn + 5 + this.G;
        }
        else {
            this.a.t_2 = startColumn + this.G;
            this.a.r_2 = headerRow;
            this.a.q = this.a.t_2 + ((this.q == 0) ? 0 : (this.q - 1));
            this.a.s = startRow + 1;
            if (this.o != 0) {
                this.a.o_2 = this.a.s + this.a.l.size() - 1;
            }
            else {
                this.a.o_2 = this.a.s;
            }
        }
    }

    /**
     * Recursively emits header lines for the children of item at field level depth, keeping array
     * as the running line state. Slot 0 is the level a line starts at, slot 1 its type (13 and 14
     * are used below), slot 2 a level count, slot 3 bit flags, and slots 4 and up the item per
     * field.
     */
    private void a(bmg item, PivotFieldCollection collection, int[] array, int depth, boolean anyFieldFlagged, agr context) {
        this.e.h.b();
        PivotField field = collection.get(depth);
        int count = collection.getCount();
        int startDepth = depth;
        boolean fieldFlagged = field.f();
        for (int size = item.d.size(), i = 0; i < size; ++i) {
            bmg child = (bmg) item.d.get(i);
            array[4 + depth] = child.b;
            if (fieldFlagged) {
                // A flagged field packs the child's index shifted left by one into slot 3; index
                // 300 adds 600 and, when the 2003-compatible flag is off, 1 << 16 for 300 / 256.
                array[3] |= child.a.getIndex() << 1;
                if (child.a.getIndex() > 255 && !this.a.isExcel2003Compatible()) {
                    array[3] |= child.a.getIndex() / 256 << 16;
                }
            }
            // On the last field level each child yields exactly one line.
            if (depth + 1 == collection.getCount()) {
                array[2] = depth + 1;
                a(array, child.c);
                array[0] = depth;
            }
            else if (child.a.isHideDetail()) {
                array[2] = depth + 1;
                for (int next = depth + 1; next < count; ++next) {
                    array[4 + next] = 32767;
                }
                // For a hidden-detail item on the j side above level k_2, one line per data index
                // is emitted at slot k_2; with q of 3, outline form gives 4 lines (a lead line,
                // then 0, 1, 2) and tabular form gives 3.
                if (this.j == collection.getType() && depth < this.k_2) {
                    if (field.getShowInOutlineForm()) {
                        a(array, child.c);
                        array[2] = this.k_2 + 1;
                        array[0] = this.k_2;
                        for (int dataIndex = 0; dataIndex < this.q; ++dataIndex) {
                            array[3] |= dataIndex << 1;
                            if (dataIndex > 255 && !this.a.isExcel2003Compatible()) {
                                array[3] |= dataIndex / 256 << 16;
                            }
                            array[4 + this.k_2] = dataIndex;
                            a(array, child.c);
                            // 0xFE01 clears bits 1 to 8 and all bits above 15 while keeping bit 0
                            // and bits 9 to 15, so the index bits go but flags such as 4096 and
                            // 2560 stay.
                            array[3] &= 0xFE01;
                        }
                    }
                    else {
                        array[4 + this.k_2] = 0;
                        a(array, child.c);
                        array[2] = this.k_2 + 1;
                        array[0] = this.k_2;
                        for (int dataIndex = 1; dataIndex < this.q; ++dataIndex) {
                            array[3] |= dataIndex << 1;
                            if (dataIndex > 255 && !this.a.isExcel2003Compatible()) {
                                array[3] |= dataIndex / 256 << 16;
                            }
                            array[4 + this.k_2] = dataIndex;
                            a(array, child.c);
                            array[3] &= 0xFE01;
                        }
                    }
                    array[0] = depth;
                }
                else {
                    if (depth < array[0]) {
                        array[0] = depth;
                    }
                    a(array, child.c);
                    array[0] = depth;
                }
            }
            else if (fieldFlagged) {
                // On the j == 1 side a flagged field that is not the last level first gets a line
                // with no record list at this level, and the lines below start one level deeper.
                if (depth != count - 1 && this.j == 1) {
                    array[0] = depth;
                    array[2] = depth + 1;
                    a(array, (ArrayList) null);
                    ++array[0];
                }
                a(child, collection, array, depth + 1, anyFieldFlagged, context);
                if (this.j == 2) {
                    array[0] = depth;
                }
            }
            else {
                boolean outlineAdded = false;
                if (collection.getType() == 1) {
                    if (depth > 0 && !collection.get(depth - 1).getShowInOutlineForm() && collection.get(depth).getShowInOutlineForm()) {
                        if (i == 0) {
                            array[2] = depth + 1;
                            a(array, child.c);
                            array[0] = depth + 1;
                        }
                        else {
                            array[0] = depth;
                            array[2] = depth + 1;
                            a(array, child.c);
                            array[0] = depth + 1;
                        }
                    }
                    else if (field.getShowInOutlineForm()) {
                        // Outline form emits its lead line before the children, with deeper slots
                        // reset to 32767; the list is null when subtotals are not shown at the
                        // top.
                        array[0] = depth;
                        array[2] = depth + 1;
                        for (int next = depth + 1; next < count; ++next) {
                            array[4 + next] = 32767;
                        }
                        if (!field.getShowSubtotalAtTop()) {
                            a(array, (ArrayList) null);
                        }
                        else {
                            a(array, child.c);
                        }
                        ++array[0];
                        outlineAdded = true;
                    }
                    else if (child.d.size() > 0 && i > 0) {
                        array[0] = depth;
                    }
                }
                a(child, collection, array, depth + 1, anyFieldFlagged, context);
                if (i == 0 && !outlineAdded && field.getShowInOutlineForm()) {
                    ++array[0];
                    int spare = 0;
                }
                if (child.d.size() > 0) {
                    // The three flags decide whether a subtotal line follows the child's lines;
                    // each one requires that the next field exists and is not flagged, or ties the
                    // field's y to the data field's y.
                    boolean flag = (!anyFieldFlagged || (anyFieldFlagged && count > 2 && !field.h())) && this.a.getDataField() != null && collection.getType() == this.a.getDataField().n && field.y < this.a.getDataField().y && (this.a.getDataField().y != count - 1 || (this.a.getDataField().y == count - 1 && field.y < count - 2));
                    boolean flag2 = !field.getShowInOutlineForm() && !field.h() && field.y + 1 < collection.getCount() && !collection.get(field.y + 1).f();
                    boolean flag3 = field.getShowInOutlineForm() && !field.getShowSubtotalAtTop() && field.y + 1 < collection.getCount() && !collection.get(field.y + 1).f();
                    if (collection.getType() == 2) {
                        if ((!anyFieldFlagged || (anyFieldFlagged && count > 2 && !field.h())) && field.y + 1 < count && !collection.get(field.y + 1).f() || flag || flag2 || flag3) {
                            array[0] = depth;
                            // Subtotal lines on the type-2 side also force slots 1 and 2 to 1
                            // before the overload appends them.
                            array[1] = 1;
                            array[2] = 1;
                            a(array, depth, collection, field, child.c);
                        }
                        if (anyFieldFlagged) {
                            array[0] = startDepth;
                        }
                    }
                    else if (flag || flag2 || flag3) {
                        array[0] = depth;
                        a(array, depth, collection, field, child.c);
                    }
                }
            }
            if (fieldFlagged) {
                array[3] &= 0xFE01;
            }
            // A type-14 line follows each non-last-level item when blank rows are on, but never
            // directly after another type-14 line, which the value writers above fill with null.
            if (!field.f() && field.getInsertBlankRow() && collection.getType() == 1 && depth != collection.getCount() - 1 && this.T != null && this.T.size() > 0 && ((bmh) this.T.get(this.T.size() - 1)).c() != 14) {
                int savedType = array[1];
                array[1] = 14;
                a(array, child.c);
                array[1] = savedType;
            }
            // After the last child, slots from this level up to the side's field count go back to
            // 32767 so the next sibling at the caller's level starts clean.
            if (i == size - 1) {
                int fieldCount = (collection.getType() == 2) ? this.p : this.o;
                for (int next = depth; next < fieldCount; ++next) {
                    array[4 + next] = 32767;
                }
            }
        }
        array[0] = startDepth;
        if (depth == 0) {
            if (b(collection)) {
                a(array, collection, item);
            }
            // The grand total line is skipped when the side has a single field whose u is -2
            // (65534 as a 16-bit value), and also when grand totals are off for that side.
            if ((this.p != 1 || (this.a.getColumnFields().get(0).u != -2 && this.a.getColumnFields().get(0).u != 65534) || collection.getType() != 2) && (this.o != 1 || (this.a.getRowFields().get(0).u != -2 && this.a.getRowFields().get(0).u != 65534) || collection.getType() != 1) && ((this.a.getRowGrand() && collection.getType() == 2) || (this.a.getColumnGrand() && collection.getType() == 1))) {
                if (collection.a() && collection.getType() == 1 && this.T != null && this.T.size() > 0 && ((bmh) this.T.get(this.T.size() - 1)).c() != 14) {
                    int savedType = array[1];
                    array[1] = 14;
                    a(array, this.h);
                    array[1] = savedType;
                }
                if ((this.a.getDataField() != null && this.a.getDataField().n == 1 && collection.c == 1) || (this.a.getDataField() != null && this.a.getDataField().n == 2 && collection.c == 2)) {
                    array[3] |= 1;
                }
                // The total line starts at level 0 with type 13, ORs 2560 into slot 3, and puts
                // item 0 in the first field slot and 32767 in the others.
                array[0] = 0;
                array[1] = 13;
                array[2] = 1;
                array[3] |= 2560;
                array[4] = 0;
                for (int next = 1; next < count; ++next) {
                    array[4 + next] = 32767;
                }
                if (this.j == collection.getType()) {
                    a(array, depth);
                }
                else {
                    a(array, this.h);
                }
            }
        }
    }

}
