/*
 * Models one horizontal row of a table-like layout: the text fragments that fall in it, the cells
 * cut from them, links to the rows above and below, and a bounding box in y-up coordinates where
 * maxY is the top edge and minY the bottom. createRow starts a row from one fragment,
 * updateRowSize widens it as more fragments join, and addCell, insertCell and addBlankCell add
 * cells while updateBoundaryCells tracks the highest and lowest cell as topCell and bottomCell.
 * mergeTo and mergeNormalizedRowTo fold this row into another and relink the row chain so the
 * target inherits this row's lower neighbour. getFinalHeight turns the box, the line count and the
 * vertical alignment of neighbouring boundary cells into an integer height. The property and
 * invokeMethod overrides expose members by string name and pass unknown names on to LayoutBlock.
 */
package com.belvovio.merger.internal.c.a.pd.internal.table;

import com.belvovio.merger.internal.c.a.pd.internal.alignment.LayoutBlock;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.LayoutContainer;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.ListDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.context.LayoutContext;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Comparer2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.styles.CellBorder;
import com.belvovio.merger.internal.c.a.pd.internal.styles.HorizontalAlignment2;
import com.belvovio.merger.internal.c.a.pd.internal.text.DefaultPixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.text.TokenIterator;

/**
 * The bounding box (minX, maxX, minY, maxY), the fragments list and the top and bottom limits used
 * throughout are inherited from LayoutBlock.
 */
public class TableRow extends LayoutBlock {
    /**
     * Group number; the "groupId" and "GroupId" property names both reach this field, the second
     * through setGroupId and getGroupId.
     */
    public int groupId;
    /**
     * Cell with the lowest minY among those passed to updateBoundaryCells; getFinalHeight reads
     * its vertical alignment, and that of the upper row's bottomCell, so it must be set whenever
     * the row has cells.
     */
    public TableCell bottomCell;
    /**
     * Cell with the highest maxY among those passed to updateBoundaryCells; getFinalHeight reads
     * its vertical alignment and that of the lower row's topCell.
     */
    public TableCell topCell;
    /**
     * Cells expected in left-to-right order; tryInsertCell and addBlankCell rely on that order
     * when choosing an insert position, and getFirstCell and getLastCell assume the list is not
     * empty.
     */
    public ItemList<TableCell> cells;
    /**
     * Lowest y reached by the row's content, including the bottom of any image carried by its
     * fragments; createRow and updateRowSize always leave it at or below minY because both take a
     * minimum with minY.
     */
    public double absoluteBottom;
    /**
     * Neighbouring row above; null marks the first row on a page, as isFirstOnPage reports.
     */
    public TableRow upperRow;
    /**
     * Neighbouring row below; null marks the last row on a page, and updateAppearence hands this
     * link over to a merge target.
     */
    public TableRow lowerRow;
    /**
     * Added to the final height at two units per line by getFinalHeight, e.g. 3 lines add 6.
     */
    public int maxLineCount;
    /**
     * Gap between the bottom of the previously created row and the top of this one, e.g. previous
     * minY 700 and this maxY 688 give 12; zero for the first row of a container. getFinalHeight
     * adds all or half of it as vertical margin.
     */
    public double marginTop;
    /**
     * Layout whose rows list createRow reads to derive marginTop and the fragment's row index.
     */
    public LayoutContainer parentLayout;
    /**
     * Table block holding the row; init leaves it null, so isFirstInContainer and
     * isLastInContainer need it set first, for example through the "ParentContainer" property.
     */
    public TableBlock parentContainer;
    /**
     * Explicit empty marker set by setIsEmpty or the lower-case "isEmpty" property; isEmpty()
     * reports empty when this is true or when there are no cells.
     */
    public boolean isEmptyFlag;
    /**
     * Exposed only through the "IsStartANewTable" property here; init clears it.
     */
    public boolean isStartANewTable;
    /**
     * True when the first fragment carries an image that is neither inline nor floating.
     */
    public boolean isImage;
    /**
     * True when the first fragment carries any image, inline and floating ones included.
     */
    public boolean hasImage;
    /**
     * When set and no alignment margin applies, getFinalHeight falls back to the margin of the
     * first cell's first paragraph.
     */
    public boolean isPartOfParagraph;
    /**
     * Stored and exposed by name only; init sets it to zero.
     */
    public int minFragmentHeight;
    /**
     * Read and written through the capitalised "IsEmpty" property; it is separate from isEmptyFlag
     * and is not consulted by isEmpty().
     */
    public boolean isEmpty;
    /**
     * Stored and exposed as "FinalIndex"; init sets it to zero.
     */
    public int finalIndex;

    /**
     * Builds a row without running init, so every row field keeps its Java default and cells stays
     * null; init must run before any cell method is used, since addCell and the other cell methods
     * dereference cells.
     */
    public TableRow(EmptyValue empty) {
        super(EmptyValue.EMPTY);
    }

    /**
     * Passes the empty marker to LayoutBlock and then resets the row fields through init.
     */
    public TableRow(LayoutContainer layoutContainer) {
        super(EmptyValue.EMPTY);
        init(this, layoutContainer);
    }

    /**
     * Resets the row's state and attaches it to layoutContainer. groupId, absoluteBottom,
     * marginTop and isEmptyFlag are not touched here, so they keep whatever values they had.
     */
    protected static void init(TableRow row, LayoutContainer layoutContainer) {
        row.minFragmentHeight = 0;
        LayoutBlock.initBlock(row);
        row.parentLayout = layoutContainer;
        row.parentContainer = null;
        row.maxLineCount = 0;
        row.isStartANewTable = false;
        row.isPartOfParagraph = false;
        row.upperRow = null;
        row.lowerRow = null;
        row.isEmpty = false;
        row.cells = new ItemList<>();
        row.isImage = false;
        row.hasImage = false;
        row.topCell = null;
        row.bottomCell = null;
        row.finalIndex = 0;
    }

    /**
     * Starts a row from a single fragment, copying its box. Example: a container whose last row
     * has minY 700 and a fragment spanning y 688 down to 676 give marginTop 12 and absoluteBottom
     * 676, or the image's minY if that is lower. The new row is not added to layoutContainer.rows
     * by this method.
     */
    public static TableRow createRow(ListDefaults fragment, LayoutContainer layoutContainer) {
        TableRow row = new TableRow(layoutContainer);
        row.maxY = fragment.maxY;
        row.minY = fragment.minY;
        row.minX = fragment.minX;
        row.maxX = fragment.maxX;
        row.absoluteBottom = row.minY;
        // An image can reach below the text, so its minY is included in the minimum.
        if (fragment.hasImage) {
            row.absoluteBottom = Math.min(row.minY, fragment.image.minY);
        }
        // The first row of a container has no row above it, so no gap is measured.
        if (layoutContainer.rows.count == 0) {
            row.marginTop = 0.0D;
        } else {
            // Gap from the bottom of the last existing row to this row's top; it turns negative
            // when the two rows overlap vertically.
            row.marginTop = layoutContainer.rows.get(layoutContainer.rows.count - 1).minY - row.maxY;
        }
        if (fragment.hasImage && !fragment.image.isInline && !fragment.image.isFloating) {
            row.isImage = true;
        }
        if (fragment.hasImage) {
            row.hasImage = true;
        }
        row.fragments.add(fragment);
        // The index is taken before the new row joins rows, so with three rows present the
        // fragment gets 2, and -1 when the container is empty.
        fragment.setRowIndex(layoutContainer.rows.count - 1);
        return row;
    }

    /**
     * True only for a cell holding exactly one fragment that is a bullet mark and having no cell
     * to its right; the conditional applies after the &&, so other content returns false without
     * checking cellOnRight. tryInsertCell merges such cells into the next cell instead of
     * inserting them alone.
     */
    public static boolean isLoneCell(TableCell cell) {
        return cell.fragments.count == 1 && cell.getLastFragment().isBulletMark() ? cell.cellOnRight == null : false;
    }

    /**
     * Height measured against the row's limits where present: the topLimit and bottomLimit
     * positions replace maxY and minY, e.g. maxY 700, a bottom limit at 650 and no top limit give
     * 50.
     */
    public double getAbsoluteHeight() {
        double top = this.hasTopLimit() ? this.topLimit.position : this.maxY;
        double bottom = this.hasBottomLimit() ? this.bottomLimit.position : this.minY;
        return top - bottom;
    }

    public double getAbsoluteBottom() {
        return this.absoluteBottom;
    }

    public void setIsEmpty(boolean value) {
        this.isEmptyFlag = value;
    }

    /**
     * Empty when explicitly flagged or when no cells exist; the separate isEmpty field is not
     * consulted. getFinalHeight skips the alignment margins for an empty row.
     */
    public boolean isEmpty() {
        return this.isEmptyFlag ? true : this.getCells().count == 0;
    }

    /**
     * Returns the leftmost cell whose isEmpty field is false, or null when all cells are blank or
     * there are none.
     */
    public TableCell getFirstNotEmptyCell() {
        ItemList<TableCell> cellList = this.getCells();
        for (int index = 0; index < cellList.count; index++) {
            TableCell cell = cellList.get(index);
            if (!cell.isEmpty) {
                return cell;
            }
        }

        return null;
    }

    /**
     * Creates a zero-width placeholder cell at position cellIndex spanning the row's full height,
     * and links it to its neighbours before inserting it. The neighbour lookups use positions from
     * before the insert, when the cell at cellIndex is still the future right neighbour. cellIndex
     * must lie between 0 and the cell count; e.g. with cells A and B and cellIndex 1 the new cell
     * gets A on its left and B on its right.
     */
    public TableCell addBlankCell(ColumnSpan x, int cellIndex) {
        TableCell cell = new TableCell();
        cell.isEmpty = true;
        cell.columnIndex = cellIndex;
        cell.maxY = this.maxY;
        cell.minY = this.minY;
        // minX and maxX take the same value, so the blank cell has no width and sits at the point
        // derived from the column span.
        cell.minX = Comparer2.combine(x.start, x.end);
        cell.maxX = cell.minX;
        cell.clonedFromId = cell.columnIndex;
        cell.cellStyleIndex = 0;
        if (cellIndex > 0) {
            cell.cellOnLeft = this.getCells().get(cellIndex - 1);
            this.getCells().get(cellIndex - 1).cellOnRight = cell;
        }

        if (cellIndex < this.getCells().count) {
            cell.cellOnRight = this.getCells().get(cellIndex);
            this.getCells().get(cellIndex).cellOnLeft = cell;
        }

        this.insertCell(cellIndex, cell);
        return cell;
    }

    /**
     * Appends every fragment of this row to trg in order; this row keeps its own references to
     * them, and no bounds are updated here.
     */
    public void mergeFragmentsTo(TableRow trg) {
        ItemList<ListDefaults> fragmentList = this.fragments;
        for (int index = 0; index < fragmentList.count; index++) {
            ListDefaults fragment = fragmentList.get(index);
            trg.fragments.add(fragment);
        }

    }

    /**
     * Folds this row into trg: fragments first, then trg's limits are cleared so getAbsoluteHeight
     * falls back to the box, then cells are merged if asked, and finally updateAppearence widens
     * trg and relinks the row below.
     */
    public void mergeTo(TableRow trg, boolean mergeCells) {
        this.mergeFragmentsTo(trg);
        trg.bottomLimit = null;
        trg.topLimit = null;
        if (mergeCells) {
            this.mergeCells(trg);
        }

        this.updateAppearence(trg);
    }

    /**
     * Merges position by position: source cell i goes into target cell i, so trg must have at
     * least as many cells as this row. Where both cells have text lines, the lines are appended
     * and the target's paragraphs are rebuilt by TokenIterator.normalizeCell; where only the
     * source has lines, the target takes the source's line and paragraph lists as they are.
     */
    public void mergeNormalizedRowTo(TableRow trg, int normalizerCount, LayoutContext context) {
        this.mergeFragmentsTo(trg);
        ItemList<TableCell> sourceCells = this.getCells();
        for (int index = 0; index < sourceCells.count; index++) {
            TableCell fromCell = sourceCells.get(index);
            TableCell toCell = trg.getCells().get(index);
            toCell.mergeWith(fromCell);
            if (toCell.textLines != null && fromCell.textLines != null) {
                toCell.textLines.addAll(fromCell.textLines);
                // Paragraphs built from the old lines are dropped so normalizeCell works from the
                // combined lines.
                toCell.clearParagraphs();
                TokenIterator.normalizeCell(toCell, normalizerCount, trg.parentContainer, context);
            }

            // Checked after the append branch, so when both lists existed this condition is
            // already false; it only fires for a target that had no lines. The lists are assigned
            // by reference, so later edits to them show in both cells.
            if (fromCell.textLines != null && toCell.textLines == null) {
                toCell.textLines = fromCell.textLines;
                toCell.paragraphs = fromCell.paragraphs;
            }
        }

        this.updateAppearence(trg);
    }

    /**
     * Widens trg's box to the union of both boxes and puts trg in this row's place above the lower
     * row: trg.lowerRow becomes this.lowerRow and, if there is one, that row's upperRow points
     * back to trg. Example: trg spanning y 700 to 688 absorbing this row at 686 to 674 ends up 700
     * to 674. absoluteBottom is not changed.
     */
    public void updateAppearence(TableRow trg) {
        trg.maxY = Math.max(trg.maxY, this.maxY);
        trg.minY = Math.min(trg.minY, this.minY);
        trg.minX = Math.min(trg.minX, this.minX);
        trg.maxX = Math.max(trg.maxX, this.maxX);
        trg.lowerRow = this.lowerRow;
        if (trg.lowerRow != null) {
            trg.lowerRow.upperRow = trg;
        }

    }

    /**
     * Merges sourceCell into the first cell of trg it overlaps, scanning left to right, and
     * returns true; returns false if none overlaps. The merged cell is then passed to this row's
     * updateBoundaryCells.
     */
    public boolean tryMergeCells(TableRow trg, TableCell sourceCell) {
        ItemList<TableCell> trgCells = trg.getCells();
        for (int index = 0; index < trgCells.count; index++) {
            TableCell cell = trgCells.get(index);
            if (sourceCell.overlapsWith(cell)) {
                cell.mergeWith(sourceCell);
                this.updateBoundaryCells(cell);
                return true;
            }
        }

        return false;
    }

    /**
     * Places sourceCell before the first target cell lying wholly to its right, that is with minX
     * greater than the source's maxX. Example: target cells starting at x 10, 120 and 300 and a
     * source ending at 200 give insert position 2. A lone bullet cell is merged into that
     * right-hand cell instead. Returns false when no target cell starts to the right, and
     * mergeCells then appends.
     */
    public boolean tryInsertCell(TableRow trg, TableCell sourceCell) {
        int insertIndex = 0;
        ItemList<TableCell> trgCells = trg.getCells();
        for (int index = 0; index < trgCells.count; index++) {
            TableCell cell = trgCells.get(index);
            if (cell.minX > sourceCell.maxX) {
                if (!isLoneCell(sourceCell)) {
                    trg.insertCell(insertIndex, sourceCell);
                } else {
                    cell.mergeWith(sourceCell);
                    this.updateBoundaryCells(cell);
                }

                // In both branches the source cell now names trg as its parent row, even when its
                // content was merged into another cell.
                sourceCell.setParentRow(trg);
                return true;
            }

            ++insertIndex;
        }

        return false;
    }

    public boolean isSupperOrSubScript(ListDefaults line) {
        if (line == null) {
            return false;
        }
        // The heights are compared, but the result is always false.
        if (!(this.getHeight() > line.getHeight())) {
            boolean isLower = this.getHeight() < line.getHeight();
        }
        return false;
    }

    /**
     * True when the cell's left neighbour ends with a bullet-mark fragment; false for a cell with
     * no left neighbour.
     */
    public boolean isLeftCellIsBulletMark(TableCell cell) {
        return cell.cellOnLeft != null ? cell.cellOnLeft.getLastFragment().isBulletMark() : false;
    }

    public boolean isCellExists(int index) {
        return this.cells.count > index;
    }

    /**
     * Counts a run of evenly spaced cells starting at index. The gap between cells index and
     * index+1 becomes the reference; each later gap that Comparer2.areClose accepts against it,
     * with 5 as the tolerance argument, adds one, and one more is added at the end for the
     * reference gap. Example: four cells with gaps 20, 21 and 20, all accepted, reach count 2 and
     * return 3. A single gap, or a second gap that is rejected, returns 0.
     */
    public int getCellCountWithSameDistanceBeetween(int index) {
        double distNext = 0.0D;
        int count = 0;
        boolean isLast = true;
        int mediumSymbolWidthThreshold = 5;
        int cellIndex = index;
        int cellCount = this.getCells().count;

        while (cellIndex < cellCount) {
            int current = cellIndex++;
            TableCell cell = this.getCells().get(current);
            // The run ends at an excluded, image, image-part or blank cell, at content that cannot
            // start a sequence, or at the last cell, which has no right neighbour to measure
            // against.
            if (cell.isExcluded() || !cell.getContent().canStartSequence() || cell.isImage() || cell.isPartOfImage()
                    || cell.isEmpty || current >= this.getCells().count - 1) {
                break;
            }

            TableCell nextCell = this.getCells().get(current + 1);
            if (!nextCell.getContent().canContinueSequence()) {
                break;
            }

            double distance = cell.getDistanceTo(nextCell);
            // A trailing space on the cell's first fragment adds the width measured for that
            // fragment's style to the gap; once this happens isLast stays false for the rest of
            // the loop.
            if (cell.getFirstFragment().hasTrailingSpace()) {
                distance += DefaultPixelLoader.measure(cell.getFirstFragment().getStyle());
                isLast = false;
            }

            nextCell.getLastFragment().hasTrailingSpace();
            // Gaps wider than six times the cell's widest medium symbol end the run, e.g. with a
            // width of 5 any gap above 30.
            if (distance > cell.getMaxMediumSymbolWidth() * 6.0D) {
                break;
            }

            // The first pair only records the reference gap and is not counted.
            if (current == index) {
                distNext = distance;
                continue;
            }

            if (!Comparer2.areClose(distNext, distance, mediumSymbolWidthThreshold)) {
                break;
            }

            ++count;
            // The reference moves to the latest gap only after a trailing space has been seen;
            // until then every gap is compared with the first one.
            if (!isLast) {
                distNext = distance;
            }
        }

        // Adds the reference gap itself once at least one later gap matched.
        if (count > 0) {
            ++count;
        }
        return count;
    }

    /**
     * Builds a debug line: cell texts each followed by "|", or fragment texts when there are no
     * cells, e.g. "A|B|". The L, R, T and B coordinates are appended unless printWidths is Boolean
     * true, in which case only the text is returned; null or any other value keeps the
     * coordinates.
     */
    public String toDebugString(Object printWidths) {
        String rdebug = "";
        if (this.cells.count != 0) {
            ItemList<TableCell> cellList = this.cells;
            for (int index = 0; index < cellList.count; index++) {
                TableCell c = cellList.get(index);
                rdebug = rdebug + c.getText() + "|";
            }
        } else {
            ItemList<ListDefaults> fragmentList = this.fragments;
            for (int index = 0; index < fragmentList.count; index++) {
                ListDefaults f = fragmentList.get(index);
                rdebug = rdebug + f.getText() + "|";
            }
        }

        if (!PropertyHelper.areEqual(printWidths, (Object) null) && PropertyHelper.areEqual(printWidths, Boolean.valueOf(true))) {
            return rdebug;
        }
        return rdebug + "|L" + PropertyHelper.format((Object) Double.valueOf(this.minX)) + "|R"
                + PropertyHelper.format((Object) Double.valueOf(this.maxX)) + "|T"
                + PropertyHelper.format((Object) Double.valueOf(this.maxY)) + "|B "
                + PropertyHelper.format((Object) Double.valueOf(this.minY));
    }

    /**
     * Concatenates the text of at most the first three cells with no separator, e.g. cells "1",
     * "Item" and "Price" followed by more give "1ItemPrice".
     */
    public String toShortString() {
        String rdebug = "";
        int remaining = 3;
        ItemList<TableCell> cellList = this.cells;
        for (int index = 0; index < cellList.count; index++) {
            TableCell c = cellList.get(index);
            rdebug = rdebug + c.getText();
            if (--remaining == 0) {
                break;
            }
        }

        return rdebug;
    }

    /**
     * Integer row height: the box height plus alignment margins, floored, plus two per line plus
     * one. Example: height 11.6, margin 3 and maxLineCount 2 give floor(14.6) + 4 + 1 = 19. A
     * non-empty row needs topCell and bottomCell set, and upperRow or lowerRow are only read when
     * they are present.
     */
    public int getFinalHeight() {
        double margin = 0.0D;
        if (!this.isEmpty()) {
            // A centred top cell below a non-empty row, with no top limit, takes space from the
            // gap above: all of marginTop when the upper row's bottom cell is bottom-aligned, half
            // otherwise, e.g. 6 or 3 for a gap of 6.
            if (this.topCell.verticalAlignment == HorizontalAlignment2.Center && !this.hasTopLimit() && !this.isFirstOnPage() && !this.upperRow.isEmpty()) {
                switch (this.upperRow.bottomCell.verticalAlignment) {
                    case Bottom:
                        margin += this.marginTop;
                        break;
                    default:
                        margin += this.marginTop / 2.0D;
                        break;
                }
            }

            // A centred bottom cell takes half of the lower row's marginTop when that row's top
            // cell is centred, all of the lower row's marginTop when it is top-aligned, and nothing
            // otherwise. On the last row of a page it takes half of its own marginTop.
            if (this.bottomCell.verticalAlignment == HorizontalAlignment2.Center) {
                if (!this.isLastOnPage()) {
                    if (!this.hasBottomLimit() && !this.lowerRow.isEmpty()) {
                        switch (this.lowerRow.topCell.verticalAlignment) {
                            case Center:
                                margin += this.lowerRow.marginTop / 2.0D;
                                break;
                            case Top:
                                margin += this.lowerRow.marginTop;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (!this.hasBottomLimit()) {
                    margin += this.marginTop / 2.0D;
                }
            }
        }

        // The paragraph fallback applies only when no alignment margin was added, and it needs at
        // least one cell.
        if (margin == 0.0D && this.isPartOfParagraph && this.getFirstCell().paragraphs.count > 0) {
            margin = this.getFirstCell().getFirstParagraph().margin;
        }

        return (int) Math.floor(this.getHeight() + margin) + this.maxLineCount * 2 + 1;
    }

    // Sets a numeric property by its name.
    @Override
    public double setNumericProperty(String name, double value, boolean flag) {
        // Integer fields receive the value cast to int, so 2.9 stores 2; the given value is
        // returned unchanged. Null and unlisted names go to LayoutBlock.
        if (name != null) {
            switch (name) {
                case "minFragmentHeight":
                    this.minFragmentHeight = (int) value;
                    return value;
                case "FinalIndex":
                    this.finalIndex = (int) value;
                    return value;
                // "groupId" writes the field directly and "GroupId" goes through setGroupId; both
                // end in the same field.
                case "groupId":
                    this.groupId = (int) value;
                    return value;
                case "absoluteBottom":
                    this.absoluteBottom = value;
                    return value;
                case "MarginTop":
                    this.marginTop = value;
                    return value;
                case "MaxLineCount":
                    this.maxLineCount = (int) value;
                    return value;
                case "GroupId":
                    this.setGroupId((int) value);
                    return value;
                default:
                    break;
            }
        }
        return super.setNumericProperty(name, value, flag);
    }

    // Sets a property by its name.
    @Override
    public Object setProperty(String name, Object value, boolean flag) {
        // Boolean properties cast the value to Boolean, so another type raises ClassCastException;
        // numeric ones go through PropertyHelper conversions. The value passed in is returned.
        if (name != null) {
            switch (name) {
                case "LowerRow":
                    this.lowerRow = (TableRow) value;
                    return value;
                // Capitalised "IsEmpty" writes the isEmpty field, while lower-case "isEmpty"
                // further down writes isEmptyFlag, the one isEmpty() reads.
                case "IsEmpty":
                    this.isEmpty = PropertyHelper.toBoolean((Boolean) value);
                    return value;
                case "IsImage":
                    this.isImage = PropertyHelper.toBoolean((Boolean) value);
                    return value;
                case "IsStartANewTable":
                    this.isStartANewTable = PropertyHelper.toBoolean((Boolean) value);
                    return value;
                case "minFragmentHeight":
                    this.minFragmentHeight = PropertyHelper.toInt(value);
                    return value;
                case "IsPartOfParagraph":
                    this.isPartOfParagraph = PropertyHelper.toBoolean((Boolean) value);
                    return value;
                case "ParentContainer":
                    this.parentContainer = (TableBlock) value;
                    return value;
                // The list is adopted as given, without updating topCell, bottomCell or the cells'
                // parent row.
                case "cells":
                    this.cells = (ItemList) value;
                    return value;
                case "FinalIndex":
                    this.finalIndex = PropertyHelper.toInt(value);
                    return value;
                case "HasImage":
                    this.hasImage = PropertyHelper.toBoolean((Boolean) value);
                    return value;
                case "groupId":
                    this.groupId = PropertyHelper.toInt(value);
                    return value;
                case "BottomCell":
                    this.bottomCell = (TableCell) value;
                    return value;
                case "TopCell":
                    this.topCell = (TableCell) value;
                    return value;
                case "absoluteBottom":
                    this.absoluteBottom = PropertyHelper.toDouble(value);
                    return value;
                case "MarginTop":
                    this.marginTop = PropertyHelper.toDouble(value);
                    return value;
                case "ParentLayout":
                    this.parentLayout = (LayoutContainer) value;
                    return value;
                case "MaxLineCount":
                    this.maxLineCount = PropertyHelper.toInt(value);
                    return value;
                case "UpperRow":
                    this.upperRow = (TableRow) value;
                    return value;
                case "GroupId":
                    this.setGroupId(PropertyHelper.toInt(value));
                    return value;
                case "isEmpty":
                    this.isEmptyFlag = PropertyHelper.toBoolean((Boolean) value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, flag);
    }

    // Reads a property by its name, or returns a reference to the named method.
    @Override
    public Object getProperty(String elementName, boolean namePart, boolean prefixPart, boolean localNamePart) {
        // Plain method names and get_ or set_ names return a MethodRef bound to this row, to be
        // run later through invokeMethod under the same name; property names return the current
        // value, boxed. Null and unknown names go to LayoutBlock.
        if (elementName != null) {
            switch (elementName) {
                case "tryInsertCell":
                    return new MethodRef(this, "tryInsertCell");
                case "get_IsFirstOnPage":
                    return new MethodRef(this, "get_IsFirstOnPage");
                case "toString":
                    return new MethodRef(this, "toString");
                case "IsFirstOnPage":
                    return this.isFirstOnPage();
                case "LowerRow":
                    return this.lowerRow;
                case "get_IsLastInContainer":
                    return new MethodRef(this, "get_IsLastInContainer");
                case "get_FirstCell":
                    return new MethodRef(this, "get_FirstCell");
                case "getRightBorder":
                    return new MethodRef(this, "getRightBorder");
                case "isSupperOrSubScript":
                    return new MethodRef(this, "isSupperOrSubScript");
                case "isLeftCellIsBulletMark":
                    return new MethodRef(this, "isLeftCellIsBulletMark");
                case "LastCell":
                    return this.getLastCell();
                case "get_HasLeftBorder":
                    return new MethodRef(this, "get_HasLeftBorder");
                case "addCell":
                    return new MethodRef(this, "addCell");
                case "mergeCells":
                    return new MethodRef(this, "mergeCells");
                case "mergeFragmentsTo":
                    return new MethodRef(this, "mergeFragmentsTo");
                case "IsFirstInContainer":
                    return this.isFirstInContainer();
                case "set_IsEmpty":
                    return new MethodRef(this, "set_IsEmpty");
                case "IsEmpty":
                    // With localNamePart the computed isEmpty() is returned, otherwise the raw
                    // isEmpty field.
                    return localNamePart ? this.isEmpty() : this.isEmpty;
                case "IsImage":
                    return this.isImage;
                case "get_IsEmpty":
                    return new MethodRef(this, "get_IsEmpty");
                case "IsStartANewTable":
                    return this.isStartANewTable;
                case "minFragmentHeight":
                    return this.minFragmentHeight;
                case "IsPartOfParagraph":
                    return this.isPartOfParagraph;
                case "AbsoluteBottom":
                    return this.getAbsoluteBottom();
                case "mergeNormalizedRowTo":
                    return new MethodRef(this, "mergeNormalizedRowTo");
                case "AbsoluteHeight":
                    return this.getAbsoluteHeight();
                case "ParentContainer":
                    return this.parentContainer;
                case "IsLastOnPage":
                    return this.isLastOnPage();
                case "updateRowSize":
                    return new MethodRef(this, "updateRowSize");
                case "get_HasRightBorder":
                    return new MethodRef(this, "get_HasRightBorder");
                case "Cells":
                    return this.getCells();
                case "IsLastInContainer":
                    return this.isLastInContainer();
                case "cells":
                    return this.cells;
                case "toShortString":
                    return new MethodRef(this, "toShortString");
                case "FinalIndex":
                    return this.finalIndex;
                case "get_IsLastOnPage":
                    return new MethodRef(this, "get_IsLastOnPage");
                case "HasImage":
                    return this.hasImage;
                case "groupId":
                    return this.groupId;
                case "BottomCell":
                    return this.bottomCell;
                case "tryMergeCells":
                    return new MethodRef(this, "tryMergeCells");
                case "isCellExists":
                    return new MethodRef(this, "isCellExists");
                case "updateAppearence":
                    return new MethodRef(this, "updateAppearence");
                case "TopCell":
                    return this.topCell;
                case "absoluteBottom":
                    return this.absoluteBottom;
                case "getCellCountWithSameDistanceBeetween":
                    return new MethodRef(this, "getCellCountWithSameDistanceBeetween");
                case "get_IsFirstInContainer":
                    return new MethodRef(this, "get_IsFirstInContainer");
                case "get_FirstFragment":
                    return new MethodRef(this, "get_FirstFragment");
                case "mergeTo":
                    return new MethodRef(this, "mergeTo");
                case "MarginTop":
                    return this.marginTop;
                case "insertCell":
                    return new MethodRef(this, "insertCell");
                case "get_LastCell":
                    return new MethodRef(this, "get_LastCell");
                case "FirstFragment":
                    return this.getFirstFragment();
                case "ParentLayout":
                    return this.parentLayout;
                case "LastFragment":
                    return this.getLastFragment();
                case "get_Cells":
                    return new MethodRef(this, "get_Cells");
                case "getFinalHeight":
                    return new MethodRef(this, "getFinalHeight");
                case "getFirstNotEmptyCell":
                    return new MethodRef(this, "getFirstNotEmptyCell");
                case "MaxLineCount":
                    return this.maxLineCount;
                case "getLeftBorder":
                    return new MethodRef(this, "getLeftBorder");
                case "get_LastFragment":
                    return new MethodRef(this, "get_LastFragment");
                case "addCellToRow":
                    return new MethodRef(this, "addCellToRow");
                case "addBlankCell":
                    return new MethodRef(this, "addBlankCell");
                case "get_AbsoluteBottom":
                    return new MethodRef(this, "get_AbsoluteBottom");
                case "UpperRow":
                    return this.upperRow;
                case "get_AbsoluteHeight":
                    return new MethodRef(this, "get_AbsoluteHeight");
                // This exposed name maps onto updateBoundaryCells in invokeMethod.
                case "detectTopAndBottomCells":
                    return new MethodRef(this, "detectTopAndBottomCells");
                case "get_NotEmptyColumnsCount":
                    return new MethodRef(this, "get_NotEmptyColumnsCount");
                case "set_GroupId":
                    return new MethodRef(this, "set_GroupId");
                case "GroupId":
                    return this.getGroupId();
                case "get_GroupId":
                    return new MethodRef(this, "get_GroupId");
                case "isEmpty":
                    return this.isEmptyFlag;
                case "FirstCell":
                    return this.getFirstCell();
                default:
                    break;
            }
        }
        return super.getProperty(elementName, namePart, prefixPart, localNamePart);
    }

    // Reads a numeric property by its name.
    @Override
    public double getNumericProperty(String elementName, boolean prefixPart, boolean localNamePart) {
        // Same names as setNumericProperty plus the computed AbsoluteBottom and AbsoluteHeight;
        // integer fields are widened to double.
        if (elementName != null) {
            switch (elementName) {
                case "minFragmentHeight":
                    return this.minFragmentHeight;
                case "AbsoluteBottom":
                    return this.getAbsoluteBottom();
                case "AbsoluteHeight":
                    return this.getAbsoluteHeight();
                case "FinalIndex":
                    return this.finalIndex;
                case "groupId":
                    return this.groupId;
                case "absoluteBottom":
                    return this.absoluteBottom;
                case "MarginTop":
                    return this.marginTop;
                case "MaxLineCount":
                    return this.maxLineCount;
                case "GroupId":
                    return this.getGroupId();
                default:
                    break;
            }
        }
        return super.getNumericProperty(elementName, prefixPart, localNamePart);
    }

    // Invokes a method by its name; methods without a result return null.
    @Override
    public Object invokeMethod(String methodName, Object[] args) {
        // methodName must not be null, because a switch on a null String throws
        // NullPointerException. Arguments are cast by position, so args must hold the expected
        // types in order; primitive results come back boxed.
        switch (methodName) {
            case "tryInsertCell":
                return this.tryInsertCell((TableRow) args[0], (TableCell) args[1]);
            case "get_IsFirstOnPage":
                return this.isFirstOnPage();
            case "toString":
                // Passes the first argument, or null when none is given, so coordinates are
                // included by default.
                return this.toDebugString(args.length > 0 ? args[0] : null);
            case "get_IsLastInContainer":
                return this.isLastInContainer();
            case "get_FirstCell":
                return this.getFirstCell();
            case "getRightBorder":
                return this.getRightBorder();
            case "isSupperOrSubScript":
                return this.isSupperOrSubScript((ListDefaults) args[0]);
            case "isLeftCellIsBulletMark":
                return this.isLeftCellIsBulletMark((TableCell) args[0]);
            case "get_HasRightBorder":
            // These two border checks are not handled here and go to PropertyHelper.invoke with
            // the original name and arguments.
            case "get_HasLeftBorder":
                return PropertyHelper.invoke((Object) this, methodName, args);
            case "addCell":
                return this.addCell((TableCell) args[0]);
            case "mergeCells":
                this.mergeCells((TableRow) args[0]);
                return null;
            case "mergeFragmentsTo":
                this.mergeFragmentsTo((TableRow) args[0]);
                return null;
            case "set_IsEmpty":
                this.setIsEmpty(PropertyHelper.toBoolean((Boolean) args[0]));
                return null;
            case "get_IsEmpty":
                return this.isEmpty();
            case "mergeNormalizedRowTo":
                this.mergeNormalizedRowTo((TableRow) args[0], PropertyHelper.toInt(args[1]), (LayoutContext) args[2]);
                return null;
            case "updateRowSize":
                this.updateRowSize((ListDefaults) args[0]);
                return null;
            case "toShortString":
                return this.toShortString();
            case "get_IsLastOnPage":
                return this.isLastOnPage();
            case "tryMergeCells":
                return this.tryMergeCells((TableRow) args[0], (TableCell) args[1]);
            case "isCellExists":
                return this.isCellExists(PropertyHelper.toInt(args[0]));
            case "updateAppearence":
                this.updateAppearence((TableRow) args[0]);
                return null;
            case "getCellCountWithSameDistanceBeetween":
                return this.getCellCountWithSameDistanceBeetween(PropertyHelper.toInt(args[0]));
            case "get_IsFirstInContainer":
                return this.isFirstInContainer();
            case "get_FirstFragment":
                return this.getFirstFragment();
            case "mergeTo":
                this.mergeTo((TableRow) args[0], PropertyHelper.toBoolean((Boolean) args[1]));
                return null;
            case "insertCell":
                this.insertCell(PropertyHelper.toInt(args[0]), (TableCell) args[1]);
                return null;
            case "get_LastCell":
                return this.getLastCell();
            case "get_Cells":
                return this.getCells();
            case "getFinalHeight":
                return this.getFinalHeight();
            case "getFirstNotEmptyCell":
                return this.getFirstNotEmptyCell();
            case "getLeftBorder":
                return this.getLeftBorder();
            case "get_LastFragment":
                return this.getLastFragment();
            case "addCellToRow":
                this.addCellToRow((TableRow) args[0], (TableCell) args[1]);
                return null;
            case "addBlankCell":
                return this.addBlankCell((ColumnSpan) args[0], PropertyHelper.toInt(args[1]));
            case "get_AbsoluteBottom":
                return this.getAbsoluteBottom();
            case "get_AbsoluteHeight":
                return this.getAbsoluteHeight();
            case "detectTopAndBottomCells":
                this.updateBoundaryCells((TableCell) args[0]);
                return null;
            case "get_NotEmptyColumnsCount":
                return this.getNotEmptyColumnsCount();
            case "set_GroupId":
                return this.setGroupId(PropertyHelper.toInt(args[0]));
            case "get_GroupId":
                return this.getGroupId();
            default:
                break;
        }
        return super.invokeMethod(methodName, args);
    }

    @Override
    public void collectPropertyNames(ItemList<String> propertyNames) {
        // Lists this class's names, including capitalised and lower-case spellings that map to
        // different members, then the names from LayoutBlock.
        propertyNames.add("minFragmentHeight");
        propertyNames.add("AbsoluteBottom");
        propertyNames.add("absoluteBottom");
        propertyNames.add("BottomCell");
        propertyNames.add("TopCell");
        propertyNames.add("isEmpty");
        propertyNames.add("groupId");
        propertyNames.add("cells");
        propertyNames.add("IsStartANewTable");
        propertyNames.add("AbsoluteHeight");
        propertyNames.add("GroupId");
        propertyNames.add("HasImage");
        propertyNames.add("IsImage");
        propertyNames.add("FinalIndex");
        propertyNames.add("LowerRow");
        propertyNames.add("UpperRow");
        propertyNames.add("LastFragment");
        propertyNames.add("FirstFragment");
        propertyNames.add("LastCell");
        propertyNames.add("FirstCell");
        propertyNames.add("IsLastInContainer");
        propertyNames.add("IsFirstInContainer");
        propertyNames.add("IsLastOnPage");
        propertyNames.add("IsFirstOnPage");
        propertyNames.add("MaxLineCount");
        propertyNames.add("MarginTop");
        propertyNames.add("ParentContainer");
        propertyNames.add("ParentLayout");
        propertyNames.add("IsEmpty");
        propertyNames.add("IsPartOfParagraph");
        propertyNames.add("Cells");
        super.collectPropertyNames(propertyNames);
    }

    @Override
    public boolean isMarked() {
        // Takes the mark from the first cell; a row with no cells is never marked.
        return this.getCells().count == 0 ? false : this.getCells().get(0).isMarked();
    }

    @Override
    public boolean isExcluded() {
        // Follows the first cell; a row with no cells is never excluded.
        return this.getCells().count == 0 ? false : this.getCells().get(0).isExcluded();
    }

    public boolean isFirstOnPage() {
        // Only the upperRow link decides this, so a row with neither link counts as both first and
        // last on its page.
        return this.upperRow == null;
    }

    public boolean isLastOnPage() {
        return this.lowerRow == null;
    }

    public boolean isFirstInContainer() {
        // Identity comparison with the container's first row; parentContainer must be set.
        return this.parentContainer.getFirstRow() == this;
    }

    public boolean isLastInContainer() {
        return this.parentContainer.getLastRow() == this;
    }

    public TableCell getFirstCell() {
        // Requires at least one cell.
        return this.getCells().get(0);
    }

    public TableCell getLastCell() {
        // Requires at least one cell.
        return this.getCells().get(this.getCells().count - 1);
    }

    public ListDefaults getFirstFragment() {
        // Requires at least one fragment; createRow always adds one.
        return this.fragments.get(0);
    }

    public ListDefaults getLastFragment() {
        return this.fragments.get(this.fragments.count - 1);
    }

    public CellBorder getLeftBorder() {
        // null when the row has no cells; otherwise the leftmost cell's left border.
        return this.cells.count > 0 ? this.cells.get(0).leftBorder : null;
    }

    public CellBorder getRightBorder() {
        return this.cells.count > 0 ? this.getLastCell().rightBorder : null;
    }

    /**
     * The parent row and boundary cells are updated before the append; the result is whatever
     * ItemList.add returns.
     */
    public int addCell(TableCell cell) {
        cell.setParentRow(this);
        this.updateBoundaryCells(cell);
        return this.cells.add(cell);
    }

    public void updateBoundaryCells(TableCell cell) {
        // topCell keeps the highest top edge and bottomCell the lowest bottom edge; ties keep the
        // earlier cell because the comparisons are strict. Example: cells with maxY 700 then 705
        // make the second one topCell, while two cells with minY 680 leave the first as
        // bottomCell.
        if (this.topCell == null) {
            this.topCell = cell;
        } else if (cell.maxY > this.topCell.maxY) {
            this.topCell = cell;
        }

        if (this.bottomCell == null) {
            this.bottomCell = cell;
        } else if (cell.minY < this.bottomCell.minY) {
            this.bottomCell = cell;
        }

    }

    public void insertCell(int index, TableCell cell) {
        // The cell's parent, index and the boundary cells are set first; the insert then shifts
        // later cells one place to the right.
        cell.setParentRow(this);
        cell.cellIndex = index;
        this.updateBoundaryCells(cell);
        this.cells.insert(index, cell);
    }

    public int getGroupId() {
        return this.groupId;
    }

    public int setGroupId(int value) {
        this.groupId = value;
        return value;
    }

    /**
     * Counts cells whose isEmpty field is false, e.g. two text cells and one placeholder from
     * addBlankCell give 2.
     */
    public int getNotEmptyColumnsCount() {
        int count = 0;
        ItemList<TableCell> cellList = this.cells;
        for (int index = 0; index < cellList.count; index++) {
            TableCell cell = cellList.get(index);
            if (!cell.isEmpty) {
                ++count;
            }
        }

        return count;
    }

    public ItemList<TableCell> getCells() {
        return this.cells;
    }

    /**
     * Widens the box to include the fragment. absoluteBottom is recomputed from the widened minY
     * and, when the fragment has an image, that image's minY; otherwise it keeps the lower of minY
     * and its previous value.
     */
    public void updateRowSize(ListDefaults fragment) {
        this.minX = Math.min(this.minX, fragment.minX);
        this.maxX = Math.max(this.maxX, fragment.maxX);
        this.maxY = Math.max(this.maxY, fragment.maxY);
        this.minY = Math.min(this.minY, fragment.minY);
        if (fragment.hasImage) {
            this.absoluteBottom = Math.min(this.minY, fragment.image.minY);
        } else {
            this.absoluteBottom = Math.min(this.minY, this.absoluteBottom);
        }

    }

    /**
     * For each source cell in order: merge into an overlapping target cell, else insert before the
     * first target cell to its right, else append to trg. This row's own list is left as it is, so
     * inserted or appended cells are then held in both rows' lists.
     */
    public void mergeCells(TableRow trg) {
        ItemList<TableCell> sourceCells = this.getCells();
        for (int index = 0; index < sourceCells.count; index++) {
            TableCell cell = sourceCells.get(index);
            boolean isMerged = this.tryMergeCells(trg, cell);
            if (!isMerged) {
                isMerged = this.tryInsertCell(trg, cell);
            }
            if (!isMerged) {
                this.addCellToRow(trg, cell);
            }
        }
    }

    /**
     * Appends through addCell, so the cell's parent row and trg's boundary cells are updated.
     */
    public void addCellToRow(TableRow row, TableCell cell) {
        row.addCell(cell);
    }
}
