/*
 * Finds ruled tables on PDF pages by replaying the page's path-drawing operators, collecting the
 * rectangles and lines they paint, splitting them into horizontal and vertical edges, merging
 * those into grid lines and then building cells, rows and tables from the grid. Operator replay
 * shares mutable state across methods: the current transform matrix, a matrix stack, the subpath
 * being built, the finished subpaths awaiting a painting operator, and a list pairing each painted
 * path's bounding box with its painting operator. After the tables are built, a
 * TextFragmentAbsorber fills each cell with the text inside its rectangle. remove and replace
 * depend on the operator pairs of the page scanned last, so they rescan when the table belongs to
 * another page. When the flow-engine flag is set, both visit overloads hand the work to
 * FlowConverter.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.TransformMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.common.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Visitor class to extract complete tables from a page or complete document.
 */
public class TableAbsorber {
    /**
     * May be null after the no-argument constructor; collectTextFragments then builds fresh
     * options per cell. A non-null instance is shared, and its rectangle is overwritten for every
     * cell scanned.
     */
    public TextSearchOptions getTextSearchOptions() {
        return this.textSearchOptions;
    }

    public void setTextSearchOptions(TextSearchOptions value) {
        this.textSearchOptions = value;
    }

    /**
     * Read-only view over the live list, so tables added by later visit calls show up in a view
     * obtained earlier.
     */
    public List<AbsorbedTable> getTableList() {
        return Collections.unmodifiableList(this.tableList);
    }

    /**
     * Distance in page units reused as the minimum cell width and height, the drop that makes a
     * taller cell a row reference, the gap needed before a top line is inserted and the overhang
     * needed to add a right edge.
     */
    private static final int GAP_THRESHOLD = 5;
    private TextSearchOptions textSearchOptions;
    /**
     * Accumulates over every visit call and is never cleared; remove is the only method that takes
     * tables out.
     */
    private ArrayList<AbsorbedTable> tableList;
    /**
     * Read by both visit overloads to choose between the line-grid scan here and FlowConverter.
     */
    private boolean useFlowEngine = false;

    /**
     * Gets a value indicating whether use flow engine.
     */
    public boolean isUseFlowEngine() {
        return useFlowEngine;
    }

    public void setUseFlowEngine(boolean value) {
        useFlowEngine = value;
    }

    /**
     * Initializes a new instance of the {@link TableAbsorber} class with specified options.
     *
     * @param textSearchOptions Text search options.
     */
    public TableAbsorber(TextSearchOptions textSearchOptions) {
        initCollections();
        setTextSearchOptions(textSearchOptions);
    }

    /**
     * Initializes a new instance of the {@link TableAbsorber} class.
     */
    public TableAbsorber() {
        initCollections();
    }

    /**
     * Only the matrix stack and table list are created here; pendingRectangles and activeForms are
     * set where they are declared, and per-page state is rebuilt by initPage.
     */
    private void initCollections() {
        this.matrixStack = new GenericStack<TransformMatrix>();
        this.tableList = new ArrayList<AbsorbedTable>();
    }

    /**
     * Visitor method to visit a page and extract all tables from this page.
     *
     * @param page The page object that will be visited.
     */
    public void visit(Page page) {
        if (!useFlowEngine) {
            List2<AbsorbedCell> cells = extractCells(page);
            // buildRows compares each cell only with the last cell of the row it is building, so
            // cells must be ordered before grouping.
            cells.sort();
            List2<AbsorbedRow> rows = buildRows(cells);
            tableList.addAll(buildTables(rows, page.getNumber()));
            // Sorts the whole list, so tables from pages visited earlier are reordered together
            // with the new ones.
            tableList.sort(AbsorbedTable.POSITION_COMPARATOR);
            // Runs after the tables are stored because it scans tableList for tables carrying this
            // page's number.
            collectTextFragments(page);
        } else {
            tableList.addAll(FlowConverter.convertPDFToTableAbsorber(page, page.getDocument()));
        }

    }

    /**
     * Visitor method to visit a document and extract all tables from this document.
     *
     * @param document The document object that will be visited.
     */
    public void visit(IDocument document) {
        if (!useFlowEngine) {
            // Pages are indexed from 1 here, so the loop runs up to and including size().
            for (int i = 1; i <= document.getPages().size(); i++) {
                Page page = document.getPages().get_Item(i);
                List2<AbsorbedCell> cells = extractCells(page);
                cells.sort();
                List2<AbsorbedTable> tables = buildTables(buildRows(cells), page.getNumber());
                // Only this page's tables are sorted, by their natural order rather than
                // POSITION_COMPARATOR, so the list stays grouped page by page.
                tables.sort();
                tableList.addAll(tables);
                collectTextFragments(page);
            }
        } else {
            tableList.addAll(FlowConverter.convertPDFToTableAbsorber(null, document));
        }

    }

    /**
     * Visitor method to remove a given table from the page class.
     *
     * @param table The absorbed table object.
     */
    public void remove(AbsorbedTable table) {

        // A table not held by this absorber, including one already removed, is ignored.
        if (!tableList.contains(table))
            return;

        tableList.remove(table);

        Page page = null;
        for (AbsorbedRow row : table.getRowList()) {
            for (AbsorbedCell cell : row.getCellList()) {
                // Blanks every fragment of the table and takes the page from the first fragment
                // that knows it.
                for (TextFragment fragment : cell.getTextFragments()) {
                    if (page == null && fragment.getPage() != null)
                        page = fragment.getPage();
                    fragment.setText("");
                }
            }
        }

        // With no page found on any fragment, the page scanned last is assumed. For any other page
        // the scan is repeated: the discarded cells are irrelevant, but the rescan rebuilds
        // rectangleOperatorPairs for that page before operators are deleted.
        if (page == null)
            page = this.currentPage;
        else if (page != this.currentPage)
            extractCells(page);

        // Deletes the painting operator of every recorded path whose box meets the table
        // rectangle, which takes the ruling lines off the page.
        removeIntersectingOperators(table.getRectangle(), page);
        // Content has just changed, so every cell of the tables still listed for this page gets
        // reset.
        resetCellFragments(page);

        this.currentPage = page;

        page.setParagraphsChanged(false);
    }

    /**
     * Visitor method to replace given table with Table object.
     *
     * @param page     A page object containing the table.
     * @param absorbed The absorbed table object.
     * @param table    A table that will be placed instead the absorbed table.
     */
    public void replace(Page page, AbsorbedTable absorbed, Table table) {
        if (!tableList.contains(absorbed))
            return;

        // Table position is measured from the page top, while the absorbed rectangle uses
        // bottom-up page coordinates. For example, on a page 842 units high a table whose upper
        // edge sits at y 700 gets top 142.
        table.setTop((float) (page.getPageInfo().getHeight() - absorbed.getRectangle().getURY()));
        table.setLeft((float) (absorbed.getRectangle().getLLX()));

        // Runs after the position is read, and removal happens before the new table is added as a
        // paragraph.
        remove(absorbed);
        page.getParagraphs().add(table);
    }

    /**
     * Rescans the page, so as a side effect currentPage and the operator pairs switch to this
     * page; rectangles come back in buildCells order, unsorted.
     */
    final Rectangle[] collectRectangles(Page page) {
        List2<AbsorbedCell> cells = extractCells(page);
        Rectangle[] rectangles = new Rectangle[cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            rectangles[i] = cells.get_Item(i).getRectangle();
        }
        return rectangles;
    }

    /**
     * Page whose operators were replayed last; rectangleOperatorPairs always describe this page.
     */
    private Page currentPage;

    private List2<AbsorbedCell> extractCells(Page page) {
        this.currentPage = page;
        // Starting from the page rotation matrix puts every replayed coordinate in rotated page
        // space.
        Matrix rotationMatrix = page.getRotationMatrix();
        double[] matrix = new double[]{rotationMatrix.getA(),
                rotationMatrix.getB(),
                rotationMatrix.getC(),
                rotationMatrix.getD(),
                rotationMatrix.getE(),
                rotationMatrix.getF()};
        this.currentMatrix = new TransformMatrix(matrix);

        initPage(page);

        List2<Rectangle> horizontalLines = new List2<Rectangle>();
        List2<Rectangle> verticalLines = new List2<Rectangle>();

        // One-element arrays act as output parameters that the split method fills.
        splitRectangleEdges(this.pathRectangles, new List2[]{horizontalLines}, new List2[]{verticalLines});

        List2<Rectangle> hLines = horizontalLines;
        List2<Rectangle> vLines = verticalLines;

        // Either merge returns an empty list when given fewer than two segments, and then
        // buildCells produces no cells.
        List2<Rectangle> rowRects = mergeRows(hLines);
        List2<Rectangle> colRects = mergeColumns(vLines);

        // Both ends of each line grow by one unit, so lines that stop just short of each other
        // still cross in findOverlapSegment.
        expandRectangles(rowRects);
        expandRectangles(colRects);
        //"straightening" horizontal lines of table
        if (colRects.size() > 0 && rowRects.size() > 0 &&
                MathHelper.abs(colRects.get_Item(0).getURY() -
                        colRects.get_Item(colRects.size() - 1).getURY()) < 1 &&
                colRects.get_Item(0).getURY() - rowRects.get_Item(0).getLLY() > GAP_THRESHOLD

                ) {
            // Applies when the first and last column lines have tops within 1 unit of each other
            // and the first column top is more than 5 units above the first row line. A horizontal
            // line is inserted at that height from the first to the last column. For example,
            // column tops at 701 and 701.3 with the first row at 690 give 11 > 5, so a top line at
            // y 701 is added.
            rowRects.insertItem(0,
                    new Rectangle(colRects.get_Item(0).getURX(),
                            colRects.get_Item(0).getURY(),
                            colRects.get_Item(colRects.size() - 1).getURX(),
                            colRects.get_Item(0).getURY()));
        }

        // The cells come back in discovery order; the callers sort them.
        return buildCells(rowRects, colRects);
    }

    //region Rectangle extraction service fields and methods

    private BaseOperatorCollection operatorCollection;
    /**
     * Candidate ruling rectangles from the painted paths of the current page, rebuilt on every
     * scan.
     */
    private List2<Rectangle> pathRectangles;
    /**
     * Bounding box of each painted path, paired with the operator that painted it;
     * removeIntersectingOperators deletes operators through this list.
     */
    private List2<KeyValuePair2<Rectangle, Operator>> rectangleOperatorPairs;

    /**
     * The matrix stack is not reset here, so it carries over between scans.
     */
    private void initPage(Page page) {
        this.pathRectangles = new List2<Rectangle>();
        resetCurrentRectangle();

        this.operatorCollection = new LightweightOperatorCollection(page.getContents());
        this.rectangleOperatorPairs = new List2<KeyValuePair2<Rectangle, Operator>>();
        processOperators(this.operatorCollection, page.getResources());
    }

    /**
     * Subpath under construction: a point after m, a segment or box grown by l, or a full box
     * after re.
     */
    private Rectangle currentRectangle;
    /**
     * Finished subpaths of the current path waiting for a painting or discarding operator.
     */
    private List2<Rectangle> pendingRectangles = new List2<Rectangle>();
    /**
     * Forms currently being replayed; processFormXObject checks this before entering a form.
     */
    private final Set<XForm> activeForms = new HashSet<XForm>();
    private GenericStack<TransformMatrix> matrixStack;
    private TransformMatrix currentMatrix;
    /**
     * The switch in processOperators maps each name to its position in this list, so reordering it
     * would change which handler runs.
     */
    private static final KeywordList OPERATOR_NAMES =
            new KeywordList("re", "m", "l", "S",
                    "s", "B", "B*", "b",
                    "b*", "f", "f*", "W",
                    "W*", "n", "cm", "Q",
                    "q", "Do");

    private void processOperators(BaseOperatorCollection operatorCollection, Resources resources) {

        // Operators are addressed from 1 to size().
        for (int i = 1; i <= operatorCollection.size(); i++) {
            Operator currentOp = operatorCollection.getUnrestricted(i);

            switch (OPERATOR_NAMES.indexOf(currentOp.getCommandName())) {
                //"re":
                case 0: {
                    // Each re starts a new subpath; earlier subpaths of the same path stay
                    // pending until the painting operator.
                    this.applyRectangle((Re) currentOp);
                    break;
                }
                //"m":
                case 1: {
                    this.applyMoveTo((MoveTo) currentOp);
                    break;
                }
                //"l":
                case 2: {
                    this.applyLineTo((LineTo) currentOp);
                    break;
                }
                //"S":
                //"s":
                //"B":
                //"B*":
                //"b":
                //"b*":
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    // Stroking and fill-and-stroke operators record every pending subpath as a
                    // line candidate.
                    this.flushPendingRectangles(currentOp, false);
                    break;
                }
                //"f":
                //"f*":
                case 9:
                case 10: {
                    // Pure fills record only thin subpaths, as decided in flushPendingRectangles.
                    this.flushPendingRectangles(currentOp, true);
                    break;
                }
                //"W":
                //"W*":
                //"n":
                case 11:
                case 12:
                case 13: {
                    // Clipping and no-op painting drop the path without recording anything.
                    this.resetCurrentRectangle();
                    break;
                }
                //"cm":
                case 14: {
                    this.concatenateMatrix((ConcatenateMatrix) currentOp);
                    break;
                }
                //"Q":
                case 15: {
                    this.popMatrix(i, currentOp);
                    break;
                }
                //"q":
                case 16: {
                    this.pushMatrix(i, currentOp);
                    break;
                }
                //"Do":
                case 17: {
                    // Form XObjects are replayed inline with their own matrix and resources.
                    this.processFormXObject(currentOp, resources);
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * Rows are sorted in place. A row joins the current table when its top lies within 1 unit of
     * the previous row's bottom and its left edge lines up within 1 unit; otherwise the table is
     * closed. For example, a last row with bottom 650 and left 50 accepts a row with top 650.4 and
     * left 50.2, but a row with top 620 starts a new table.
     */
    private static List2<AbsorbedTable> buildTables(List2<AbsorbedRow> rows, int pageNum) {
        List2<AbsorbedTable> tables = new List2<AbsorbedTable>();
        if (rows.size() == 0)
            return tables;

        rows.sort();
        AbsorbedTable table = new AbsorbedTable(rows.get_Item(0));

        for (int j = 1; j < rows.size(); j++) {
            AbsorbedRow row = rows.get_Item(j);
            if (MathHelper.abs(table.getRowList().get(table.getRowList().size() - 1).getRectangle().getLLY() - row.getRectangle().getURY())
                    < 1 && MathHelper.abs(table.getRowList().get(table.getRowList().size() - 1).getRectangle().getLLX() - row.getRectangle().getLLX()) < 1) {
                table.addRow(row);
            } else {
                // A table is finished and stamped with the page number before it is stored, and
                // the same is done for the last table after the loop.
                table.finish();
                table.setPageNum(pageNum);
                tables.addItem(table);
                table = new AbsorbedTable(row);
            }
        }

        table.finish();
        table.setPageNum(pageNum);
        tables.addItem(table);

        return tables;
    }

    /**
     * Empty input gives an empty list. Consecutive cells are grouped into rows, and
     * shouldMergeCell decides whether each cell continues the current row.
     */
    private static List2<AbsorbedRow> buildRows(List2<AbsorbedCell> cells) {
        List2<AbsorbedRow> rows = new List2<AbsorbedRow>();
        if (cells.size() == 0)
            return rows;

        AbsorbedRow row = new AbsorbedRow(cells.get_Item(0));

        Rectangle currentCellRect = null;

        for (int i = 1; i < cells.size(); i++) {
            AbsorbedCell cell = cells.get_Item(i);

            // The reference rectangle survives between iterations through this holder, so
            // shouldMergeCell can set or clear it. Starting a new row does not clear it.
            Rectangle[] cellRectHolder = new Rectangle[]{currentCellRect};
            boolean shouldMerge = shouldMergeCell(row, cell, cellRectHolder);
            currentCellRect = cellRectHolder[0];

            if (shouldMerge) {
                row.addCell(cell);
            } else {
                row.finish();
                rows.addItem(row);
                row = new AbsorbedRow(cell);
            }
        }

        row.finish();
        rows.addItem(row);

        return rows;
    }

    /**
     * Compares the cell with the last cell of the row. If that previous cell shares the top line,
     * touches the cell on its left and reaches more than 5 units lower, a copy of it becomes the
     * reference; for example, bottoms 600 and 620 give -20 < -5. A cell that does not touch the
     * previous one can still join when its left edge lines up within 1 unit of the reference's
     * right edge. The reference is cleared once a cell starts at or right of it and reaches at
     * least as low.
     */
    private static boolean shouldMergeCell(AbsorbedRow row, AbsorbedCell cell, Rectangle[] referencePoint) {
        AbsorbedCell previousCell = row.getCellList().get(row.getCellList().size() - 1);

        boolean sameTopLine = MathHelper.abs(cell.getRectangle().getURY() - previousCell.getRectangle().getURY()) < 1;
        boolean neighbourRight = MathHelper.abs(cell.getRectangle().getLLX() - previousCell.getRectangle().getURX()) < 1;
        // the previous cell reaches further down: keep it as reference
        if (previousCell.getRectangle().getLLY() - cell.getRectangle().getLLY() < -1 * GAP_THRESHOLD && sameTopLine && neighbourRight)
            referencePoint[0] = previousCell.getRectangle().deepClone();

        boolean underlyingRefPoint = false;
        if (!neighbourRight && referencePoint[0] != null)
            underlyingRefPoint = MathHelper.abs(cell.getRectangle().getLLX() - referencePoint[0].getURX()) < 1;

        if (referencePoint[0] != null && cell.getRectangle().getLLX() >= referencePoint[0].getURX() && cell.getRectangle().getLLY() - referencePoint[0].getLLY() <= 0)
            referencePoint[0] = null;

        return (sameTopLine && neighbourRight) || (sameTopLine && underlyingRefPoint);
    }

    /**
     * Lengthens each non-point line in place along its long axis; for example, a horizontal line
     * spanning x 50 to 200 becomes 49 to 201. Points stay as they are.
     */
    private static void expandRectangles(List2<Rectangle> lines) {
        for (Rectangle line : lines) {
            if (!line.isPoint()) {
                if (line.getWidth() > line.getHeight()) {
                    line.setLLX(line.getLLX() - 1);
                    line.setURX(line.getURX() + 1);
                } else {
                    line.setLLY(line.getLLY() - 1);
                    line.setURY(line.getURY() + 1);
                }
            }
        }
    }

    /**
     * Every pair of a row line and a column line is tried as the top-left corner, with the next
     * row and column as the first guesses for the bottom and right edges.
     */
    private static List2<AbsorbedCell> buildCells(List2<Rectangle> rowLines, List2<Rectangle> columnLines) {
        List2<AbsorbedCell> cells = new List2<AbsorbedCell>();
        for (int rowStart = 0; rowStart < rowLines.size(); rowStart++) {
            for (int columnStart = 0; columnStart < columnLines.size(); columnStart++) {
                addGridCell(rowLines, columnLines, cells, rowStart, columnStart, rowStart + 1, columnStart + 1);
            }
        }
        return cells;
    }

    /**
     * Recursively finds all possible cells (defined by a complete rectangle) starting from a point defined by row and column start indices.
     *
     * @param rowLines      segments representing rows of the table
     * @param columnLines   segments representing columns of the table
     * @param cells         collection of found cells, new cells will be added to this collection
     */
    private static void addGridCell(List2<Rectangle> rowLines, List2<Rectangle> columnLines, List2<AbsorbedCell> cells, int currentRow, int currentColumn, int lastRow, int lastColumn) {
        // Here the row at currentRow is the top edge, the row at lastRow the bottom, the column at
        // currentColumn the left edge and the column at lastColumn the right edge. Each recursive
        // call raises lastRow, lastColumn or both, so an index eventually passes the end of its
        // list and the recursion stops.
        Rectangle topLeftRefLine = rowLines.get_Item(currentRow);
        Rectangle bottomLeftRefLine = lastRow < rowLines.size() ? rowLines.get_Item(lastRow) : null;

        Rectangle topRightRefLine = columnLines.get_Item(currentColumn);
        Rectangle bottomRightRefLine = lastColumn < columnLines.size() ? columnLines.get_Item(lastColumn) : null;

        //Possible right side cut (when rows or columns are shorter than they should be)
        if (bottomLeftRefLine != null && bottomRightRefLine == null && topLeftRefLine.getURX() - topRightRefLine.getLLX() > GAP_THRESHOLD &&
                CharacterUtils.isWithin(topLeftRefLine.getURX(), bottomLeftRefLine.getURX(), 1)) {
            // Runs only when there are no column lines left but a bottom row line exists, the top
            // row line reaches more than 5 units past the left column, and both row lines end
            // within 1 unit of each other. A vertical edge is then made at the row lines' right
            // ends. For example, rows at y 700 and 680 both ending at x 300 with the left column
            // at x 50 give an edge at x 300 from 680 to 700.
            bottomRightRefLine = new Rectangle(bottomLeftRefLine.getURX(), bottomLeftRefLine.getLLY(), topLeftRefLine.getURX(), topLeftRefLine.getURY());
        }

        // 0-------0
        // 0       0
        // 0       0
        // 0-------0
        if (bottomLeftRefLine != null && bottomRightRefLine != null) {
            // The four calls give, in order, the top-left, bottom-left, top-right and bottom-right
            // corners.
            Rectangle topSegment = findOverlapSegment(topLeftRefLine, topRightRefLine);
            Rectangle leftSegment = findOverlapSegment(bottomLeftRefLine, topRightRefLine);
            Rectangle rightSegment = findOverlapSegment(topLeftRefLine, bottomRightRefLine);
            Rectangle bottomSegment = findOverlapSegment(bottomLeftRefLine, bottomRightRefLine);

            if (topSegment != null && leftSegment != null && rightSegment != null && bottomSegment != null) {
                Rectangle rect = new Rectangle(leftSegment.getLLX(), leftSegment.getLLY(), rightSegment.getURX(), rightSegment.getURY());
                // Slivers narrower or shorter than 5 units are dropped, and in either case the
                // search from this start point ends.
                if (rect.getWidth() < GAP_THRESHOLD || rect.getHeight() < GAP_THRESHOLD)
                    return;
                cells.addItem(new AbsorbedCell(rect));
                return;
            }

            // With both top corners found, the search moves one row down when the bottom-left
            // corner is missing or the bottom line ends before the right column; it moves one
            // column right when the left side is closed; with only the top-left corner found it
            // moves both ways. Without a top-left corner it stops.
            if (topSegment != null && rightSegment != null && (leftSegment == null || bottomLeftRefLine.getURX() < bottomRightRefLine.getLLX())) {
                addGridCell(rowLines, columnLines, cells, currentRow, currentColumn, lastRow + 1, lastColumn);
            } else if (topSegment != null && leftSegment != null) {
                addGridCell(rowLines, columnLines, cells, currentRow, currentColumn, lastRow, lastColumn + 1);
            } else if (topSegment != null) {
                addGridCell(rowLines, columnLines, cells, currentRow, currentColumn, lastRow + 1, lastColumn + 1);
            }
        }
    }

    /**
     * Returns a zero-size rectangle at the crossing when the row line's y falls within the
     * column's y range and the column's x falls within the row's x range, both bounds inclusive.
     * For example, a row at y 700 spanning x 49 to 201 and a column at x 50 spanning y 679 to 701
     * give the point (50, 700).
     */
    private static Rectangle findOverlapSegment(Rectangle refLine, Rectangle columnLine) {
        if (refLine == null || columnLine == null)
            return null;
        if (refLine.getLLY() <= columnLine.getURY() &&
                refLine.getLLY() >= columnLine.getLLY() &&
                columnLine.getLLX() >= refLine.getLLX() &&
                columnLine.getLLX() <= refLine.getURX())
            return new Rectangle(columnLine.getLLX(), refLine.getLLY(), columnLine.getLLX(), refLine.getLLY());

        return null;
    }

    private static List2<Rectangle> mergeColumns(List2<Rectangle> columnComponents) {
        if (columnComponents.size() < 2)
            return new List2<Rectangle>();

        List2<Rectangle> mergedColumnSegments = new List2<Rectangle>();

        // Only neighbours in the list are compared, so merging depends on the order deduplicateByY
        // returns, which keeps each x group together.
        List2<Rectangle> vLines = deduplicateByY(columnComponents);

        Rectangle segment = vLines.get_Item(0);

        // The first pass compares the start segment with itself and leaves it unchanged. A segment
        // at the same x within 1 unit, whose top lies between this segment's bottom minus 1 and
        // its top, extends this segment downward. For example, x 50 from 650 to 700 and x 50.3
        // from 600 to 650.5 become 600 to 700.
        for (Rectangle segment2 : vLines) {
            /*
             * ---
             * |
             * | segment
             * |
             * ---
             * ---
             * | |
             * | | segment2
             * |
             * | |
             * ---
             */
            if (MathHelper.abs(segment2.getLLX() - segment.getLLX()) < 1
                    && segment2.getURY() >= segment.getLLY() - 1 &&
                    segment2.getURY() <= segment.getURY()) {

                if (!(segment2.getLLY() >= segment.getLLY() &&
                        segment2.getLLY() <= segment.getURY())) {
                    // This modifies a segment object from the input; the output list gets copies.
                    segment.setLLY(segment2.getLLY());
                }
            } else {
                mergedColumnSegments.addItem(new Rectangle(segment.getLLX(), segment.getLLY(), segment.getURX(), segment.getURY()));
                segment = segment2;
            }
        }

        mergedColumnSegments.addItem(new Rectangle(segment.getLLX(), segment.getLLY(), segment.getURX(), segment.getURY()));
        return mergedColumnSegments;
    }

    private static List2<Rectangle> mergeRows(List2<Rectangle> rowComponents) {
        if (rowComponents.size() < 2)
            return new List2<Rectangle>();

        List2<Rectangle> mergedRowSegments = new List2<Rectangle>();

        // As with columns, only neighbours in the list are merged, so the result depends on the
        // order deduplicateByX returns.
        List2<Rectangle> hLines = deduplicateByX(rowComponents);

        Rectangle segment = hLines.get_Item(0);

        // A segment at the same y within 1 unit that starts inside this segment or up to 1 unit
        // beyond its right end pushes the right end out to its own; for example, y 700 spanning 50
        // to 150 and 150.5 to 300 become 50 to 300.
        for (Rectangle segment2 : hLines) {
            /*
             * ------
             * |     |
             * <------
             * ------
             * |     |
             * <------
             */
            if (MathHelper.abs(segment2.getLLY() - segment.getLLY()) < 1
                    && segment2.getLLX() >= segment.getLLX() &&
                    segment2.getLLX() <= segment.getURX() + 1) {

                if (!(segment2.getURX() >= segment.getLLX() &&
                        segment2.getURX() <= segment.getURX())) {
                    segment.setURX(segment2.getURX());
                }
            } else {
                mergedRowSegments.addItem(new Rectangle(segment.getLLX(), segment.getLLY(), segment.getURX(), segment.getURY()));
                segment = segment2;
            }
        }

        mergedRowSegments.addItem(new Rectangle(segment.getLLX(), segment.getLLY(), segment.getURX(), segment.getURY()));
        return mergedRowSegments;
    }

    private static List2<Rectangle> deduplicateByX(List2<Rectangle> rowComponents) {
        List2<Rectangle> deduplicatedList = new List2<Rectangle>();

        Dictionary2<Long, Rectangle> lineDict = new Dictionary2<Long, Rectangle>();

        for (Rectangle segment : rowComponents) {
            // The key combines the y rounded to whole units, scaled by a large negative factor,
            // with the left x, so lines at y 700.2 and 699.8 with the same left end collide, and
            // the widest one is kept.
            long dKey = TypeCast.roundToLong((-1000000000 * MathHelper.round(segment.getLLY(), 0, (short) 1)) + (segment.getLLX()), 14);

            if (lineDict.containsKey(dKey)) {
                if (lineDict.get_Item(dKey).getWidth() < segment.getWidth()) {
                    lineDict.removeItemByKey(dKey);
                    lineDict.addItem(dKey, segment);
                }
            } else {
                lineDict.addItem(dKey, segment);
            }
        }

        for (KeyValuePair2<Long, Rectangle> kvp : lineDict) {
            deduplicatedList.addItem(kvp.getValue());
        }

        return deduplicatedList;
    }

    private static List2<Rectangle> deduplicateByY(List2<Rectangle> columnComponents) {
        List2<Rectangle> deduplicatedList = new List2<Rectangle>();

        // Fewer than two lines give an empty list, matching the check in mergeColumns.
        if (columnComponents.size() < 2)
            return deduplicatedList;

        //group vertical lines according to their X coordinate
        Dictionary2<Double, List2<Rectangle>> lineDict = groupByCoordinate(columnComponents, true);


        for (List2<Rectangle> segList : lineDict.getValues()) {
            Dictionary2<Double, Rectangle> rectDict = new Dictionary2<Double, Rectangle>();

            for (Rectangle segment : segList) {
                // Within one x group, lines with exactly the same bottom collide, and the tallest
                // one is kept.
                double dKey = -1 * segment.getLLY();

                if (rectDict.containsKey(dKey)) {
                    if (rectDict.get_Item(dKey).getHeight() < segment.getHeight()) {
                        rectDict.removeItemByKey(dKey);
                        rectDict.addItem(dKey, segment);
                    }
                } else {
                    rectDict.addItem(dKey, segment);
                }
            }

            for (KeyValuePair2<Double, Rectangle> kvp : rectDict) {
                deduplicatedList.addItem(kvp.getValue());
            }
        }

        return deduplicatedList;
    }

    /**
     * With the flag true, rectangles are grouped by left x, otherwise by bottom y. A coordinate
     * within 1 unit of an existing key is filed under that key, and with several matching keys the
     * last one checked wins. Keys never move, so 50, 50.6 and 51.3 give groups 50 (holding 50 and
     * 50.6) and 51.3.
     */
    private static Dictionary2<Double, List2<Rectangle>> groupByCoordinate(List2<Rectangle> verticals, boolean horizontalLines) {
        Dictionary2<Double, List2<Rectangle>> dic = new Dictionary2<Double, List2<Rectangle>>();

        for (Rectangle segment : verticals) {
            double keyCoordinate = horizontalLines ? segment.getLLX() : segment.getLLY();

            Iterator keys = dic.getKeys().iterator();
            while (keys.hasNext()) {
                double key = TypeCast.castTo(keys.next(), double.class).doubleValue();
                if (CharacterUtils.isWithin(key, keyCoordinate, 1))
                    keyCoordinate = key;

            }

            if (dic.containsKey(keyCoordinate)) {
                dic.get_Item(keyCoordinate).addItem(segment);
            } else {
                List2<Rectangle> list = new List2<Rectangle>();
                list.addItem(segment);
                dic.addItem(keyCoordinate, list);
            }
        }

        return dic;
    }


    /**
     * Results go into the first element of each array. A rectangle wider than 1 unit yields its
     * bottom edge, one taller than 1 unit its left edge, and only one that is both yields its top
     * and right edges as well. A thin rule therefore contributes a single line; for example,
     * 50,699.5 to 300,700 yields only the horizontal line at 699.5.
     */
    private static void splitRectangleEdges(List2<Rectangle> pathRectangles, List2<Rectangle>[] horizontalLines, List2<Rectangle>[] verticalLines) {
        if (pathRectangles.size() == 0) {
            return;
        }

        for (Rectangle rect : pathRectangles) {
            //bottom
            if (rect.getWidth() > 1)
                horizontalLines[0].addItem(new Rectangle(rect.getLLX(), rect.getLLY(), rect.getURX(), rect.getLLY()));

            //left
            if (rect.getHeight() > 1)
                verticalLines[0].addItem(new Rectangle(rect.getLLX(), rect.getLLY(), rect.getLLX(), rect.getURY()));

            if (rect.getWidth() > 1 && rect.getHeight() > 1) {
                //top
                horizontalLines[0].addItem(new Rectangle(rect.getLLX(), rect.getURY(), rect.getURX(), rect.getURY()));
                //right
                verticalLines[0].addItem(new Rectangle(rect.getURX(), rect.getLLY(), rect.getURX(), rect.getURY()));
            }
        }

    }

    //endregion

    private void collectTextFragments(Page page) {

        // Goes over every stored table for this page, not only those built by the current visit.
        for (AbsorbedTable table : tableList) {
            if (page.getNumber() != table.getPageNum())
                continue;

            for (AbsorbedRow row : table.getRowList()) {
                for (AbsorbedCell cell : row.getCellList()) {
                    TextFragmentAbsorber absorber = new TextFragmentAbsorber();
                    absorber.setTextSearchOptions(getTextSearchOptions());

                    // Without shared options, each cell gets new options limited to its rectangle.
                    if (absorber.getTextSearchOptions() == null)
                        absorber.setTextSearchOptions(new TextSearchOptions(cell.getRectangle()));
                    else
                        absorber.getTextSearchOptions().setRectangle(cell.getRectangle());

                    absorber.visit(page);
                    for (TextFragment fragment : absorber.getTextFragments()) {
                        cell.addTextFragment(fragment);
                    }
                }
            }
        }
    }

    private void resetCellFragments(Page page) {
        for (AbsorbedTable table : tableList) {
            if (page.getNumber() != table.getPageNum())
                continue;

            for (AbsorbedRow row : table.getRowList()) {
                for (AbsorbedCell cell : row.getCellList()) {
                    cell.reset();
                }
            }
        }
    }

    //region Page operator processing

    private void resetCurrentRectangle() {
        // Creates a new list rather than clearing the old one, so a list collected earlier is left
        // as it was.
        this.pendingRectangles = new List2<Rectangle>();
        this.currentRectangle = null;
    }

    private void keepPendingRectangle() {
        // Does not clear currentRectangle; callers either replace it right after or reset
        // everything.
        if (this.currentRectangle != null)
            this.pendingRectangles.addItem(this.currentRectangle);
    }

    /**
     * The current subpath is queued first, so the path just drawn is included. Stroked paths are
     * all recorded; filled paths are recorded only when thinner than 3 units in either direction,
     * so a 200 by 0.8 fill counts as a line and a 200 by 20 fill does not. The bounding box covers
     * every subpath, recorded or not.
     */
    private void flushPendingRectangles(Operator op, boolean filled) {
        keepPendingRectangle();
        Rectangle bbox = null;
        for (Rectangle rect : this.pendingRectangles) {
            // stroked paths are all taken as lines, filled paths only when thin
            if (!filled || rect.getWidth() < 3 || rect.getHeight() < 3)
                this.pathRectangles.addItem(rect.deepClone());
            bbox = bbox == null ? rect.deepClone() : bbox.join(rect);
        }

        // An operator that paints an empty path is not paired.
        if (bbox != null)
            this.rectangleOperatorPairs.addItem(new KeyValuePair2<Rectangle, Operator>(bbox, op));

        resetCurrentRectangle();
    }

    /**
     * Only the two opposite corners are mapped through the current matrix, and the rectangle spans
     * the two mapped points.
     */
    private void applyRectangle(Re op) {
        double x1 = op.getX();
        double y1 = op.getY();
        double x2 = x1 + op.getWidth();
        double y2 = y1 + op.getHeight();

        double[] p1 = new double[]{x1};
        double[] p2 = new double[]{y1};
        // The one-element arrays receive the transformed coordinates.
        this.currentMatrix.transform(p1[0], p2[0], p1, p2);
        x1 = p1[0];
        y1 = p2[0];

        double[] p3 = new double[]{x2};
        double[] p4 = new double[]{y2};
        this.currentMatrix.transform(p3[0], p4[0], p3, p4);
        x2 = p3[0];
        y2 = p4[0];

        keepPendingRectangle();
        this.currentRectangle = new Rectangle(x1, y1, x2, y2);
    }

    private void applyMoveTo(MoveTo op) {
        double x = op.getX();
        double y = op.getY();

        double[] p1 = new double[]{x};
        double[] p2 = new double[]{y};
        this.currentMatrix.transform(p1[0], p2[0], p1, p2);
        x = p1[0];
        y = p2[0];

        keepPendingRectangle();
        // A move starts a zero-size rectangle at the mapped point and queues the previous subpath.
        this.currentRectangle = new Rectangle(x, y, x, y);
    }

    private void applyLineTo(LineTo op) {
        double x = op.getX();
        double y = op.getY();

        double[] p1 = new double[]{x};
        double[] p2 = new double[]{y};
        this.currentMatrix.transform(p1[0], p2[0], p1, p2);
        x = p1[0];
        y = p2[0];

        // A line with no current point is ignored. From a point, the segment is kept only when it
        // is within 3 units of horizontal or vertical; for example, 50,700 to 300,700.5 passes. A
        // diagonal leaves the point as it was, and that point later adds no edges.
        if (this.currentRectangle == null) {
            return;
        } else if (this.currentRectangle.isPoint()) {
            if (MathHelper.abs(x - this.currentRectangle.getLLX()) < 3 || MathHelper.abs(y - this.currentRectangle.getLLY()) < 3) {
                this.currentRectangle.setURX(x);
                this.currentRectangle.setURY(y);
            }
        } else {
            // Each further segment grows the bounding box, so a box traced with m and several l
            // operators becomes one rectangle.
            Rectangle rect = new Rectangle(x, y, this.currentRectangle.getURX(), this.currentRectangle.getURY());
            this.currentRectangle = this.currentRectangle.join(rect);
        }
    }

    private void popMatrix(int opNumber, Operator op) {
        // An unmatched Q leaves the current matrix unchanged.
        if (this.matrixStack.size() > 0) {
            this.currentMatrix = this.matrixStack.pop();
        }
    }

    private void pushMatrix(int opNumber, Operator op) {
        double[] m = new double[6];
        for (int i = 0; i < 6; i++) {
            m[i] = this.currentMatrix.getElement(i);
        }
        // A copy is pushed, so later changes to the current matrix leave the saved state alone.
        TransformMatrix toPush = new TransformMatrix(m);
        this.matrixStack.push(toPush);
    }

    private void concatenateMatrix(ConcatenateMatrix op) {
        double[] m = new double[6];
        m[0] = op.getMatrix().getA();
        m[1] = op.getMatrix().getB();
        m[2] = op.getMatrix().getC();
        m[3] = op.getMatrix().getD();
        m[4] = op.getMatrix().getE();
        m[5] = op.getMatrix().getF();
        // The cm matrix is multiplied on the left of the current matrix, as PDF composes a new cm
        // with the existing transform.
        this.currentMatrix = new TransformMatrix(m).multiply(this.currentMatrix);
    }

    private void processFormXObject(Operator op, Resources resources) {
        String name = ((Do) op).getName();

        XForm xform = resources.getForms().get_Item(name);
        // When the name yields no form, nothing is replayed.
        if (xform == null)
            return;

        // a form that is already being processed further up the chain is not entered again
        if (!this.activeForms.add(xform))
            return;

        try {
            // push
            double[] m = new double[6];
            for (int i = 0; i < 6; i++) {
                m[i] = this.currentMatrix.getElement(i);
            }
            TransformMatrix toPush = new TransformMatrix(m);
            this.matrixStack.push(toPush);

            // concat
            Matrix m2 = xform.getMatrix();
            if (m2 != null) {
                this.currentMatrix = new TransformMatrix(new double[]{m2.getA(), m2.getB(), m2.getC(), m2.getD(), m2.getE(), m2.getF()}).multiply(
                        this.currentMatrix);
            }

            //redefine form resources if own
            Resources innerResources = resources;
            // A form without its own resources resolves names through the caller's resources.
            if (xform.containsOwnResources()) {
                innerResources = xform.getResources();
            }

            //process inner ops
            this.processOperators(xform.getContents(), innerResources);

            // pop
            this.currentMatrix = this.matrixStack.pop();
        } finally {
            // The form is released from the active set even when replay throws, so it can be
            // entered again later.
            this.activeForms.remove(xform);
        }
    }

    //endregion

    private boolean removeIntersectingOperators(Rectangle rectangle, Page page) {

        // Returns false only when nothing has been recorded; otherwise the result is true even
        // when no box intersects.
        if (this.rectangleOperatorPairs == null || this.rectangleOperatorPairs.size() == 0)
            return false;

        IGenericList<KeyValuePair2<Rectangle, Operator>> intersectingPairs = new List2<KeyValuePair2<Rectangle, Operator>>();
        // Intersecting pairs are collected first and removed in a second loop, so the list being
        // iterated is not modified.
        for (KeyValuePair2<Rectangle, Operator> kvp : this.rectangleOperatorPairs) {
            if (!rectangle.isIntersect(kvp.getKey()))
                continue;

            intersectingPairs.addItem(kvp.copy());
        }

        for (KeyValuePair2<Rectangle, Operator> iP : intersectingPairs) {
            this.rectangleOperatorPairs.removeItem(iP.copy());
            // Only the painting operator is deleted; the re, m and l operators that built the path
            // stay in the content.
            page.getContents().remove(iP.getValue());
        }

        return true;
    }
}
