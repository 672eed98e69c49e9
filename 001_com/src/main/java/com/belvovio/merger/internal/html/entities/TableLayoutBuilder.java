/*
 * Renders a table layout element through a visitor and a table writer. It emits an optional
 * caption before or after the table, then the head section, each body section and the foot
 * section, row by row and cell by cell. A nested metrics helper scans the element's children to
 * find the caption, head, foot, bodies and rows. It also orders each row's cells, reversing them
 * when the table's direction value is 1, and derives per-column widths and an overall width from
 * explicit widths on columns, cells and cell descendants. Each startTable, startSection, startRow
 * and startCell call on the writer is closed by an end call, in nesting order.
 */
package com.belvovio.merger.internal.html.entities;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableCaptionElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableCellElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableColElement;
import com.belvovio.merger.internal.codes.internal.helpers.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.units.Length;
import com.belvovio.merger.internal.codes.internal.nodes.TextNode;
import com.belvovio.merger.internal.codes.internal.nodes.FilterRuleBase;
import com.belvovio.merger.internal.codes.internal.conversion.LengthConverter;
import com.belvovio.merger.internal.codes.internal.layout.LayoutElement;
import com.belvovio.merger.internal.codes.internal.layout.LayoutVisitor;
import com.belvovio.merger.internal.codes.ms.System.ObjectUtils;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

/**
 * Each render call builds fresh metrics from the element, so the builder keeps no per-render state
 * beyond its four fields.
 */
class TableLayoutBuilder {
    /**
     * Receives the cell and text callbacks, and is passed to accept on the caption and on nested
     * child elements.
     */
    private LayoutVisitor visitor;
    /**
     * Writer whose start and end calls render keeps balanced: every section, row and cell it opens
     * is closed, and the table last of all.
     */
    private TableWriter tableState;
    private LayoutElement element;
    private RenderContext renderer;

    public TableLayoutBuilder(RenderContext renderer, LayoutElement element,
                              LayoutVisitor visitor, TableWriter tableState)
    {

        this.element = element;
        this.visitor = visitor;
        this.tableState = tableState;
        this.renderer = renderer;
    }

    /**
     * Emits the table in a fixed order: top caption, table start with attributes, column visits
     * for layout value 0, head, bodies, foot, table end, then bottom caption. A caption whose side
     * value is neither 0 nor 1 is not emitted.
     */
    public final void render()
    {
        TableMetrics layout = new TableMetrics(this.element);
        // Widths are computed before anything is written, because computeWidths fills the column
        // infos read in the layout-0 loop below.
        layout.computeWidths();
        // findCaption rescans the children on each call; a caption with side value 0 is emitted
        // here, before the table is opened.
        if (layout.findCaption() != null
                && layout.findCaption().getStyle().getCaptionSide() == 0)
        {
            layout.findCaption().accept(visitor);
        }

        var attributes = new TableAttributes(this.renderer);
        // Table layout value 1 maps to "auto"; any other value, including 0, maps to "fixed".
        attributes.setLayout(
                this.element.getStyle().getTableLayout() == 1
                        ? "auto"
                        : "fixed");

        // An auto width adds no width attribute to the table.
        if (!this.element.getStyle().getWidth().isAuto())
        {
            attributes.setWidth(this.element.getStyle().getWidth().toString());
        }

        // Opens the table; the end call after the foot section closes it.
        tableState.startTable(this.element, attributes);

        // Only layout value 0 visits COL elements, and each one is left right after its visit, so
        // columns carry no nested content.
        if (this.element.getStyle().getTableLayout() == 0)
        {
            for (HtmlTableColElement col : layout.getColumns(element))
            {
                this.visitor.visitColumn(col);
                this.visitor.leaveColumn(col);
            }

            // Reads the infos left by computeWidths, which come from the last body that had rows;
            // a column width is set only for an info that is fixed and has a non-null width.
            for (int index = 0; index < layout.getColumnInfos().size(); index++)
            {
                TableMetrics.ColumnInfo columnInfo = layout.getColumnInfos().get_Item(index);

                TableAttributes cellAttributes = new TableAttributes(renderer);

                if (columnInfo != null && columnInfo.isFixed() && columnInfo.getWidth() != null)
                {
                    cellAttributes.setColumnWidth(columnInfo.getWidth().toString());
                }
            }
        }

        // Head rows go in their own section; getHeadRows keeps only the head's children with
        // display value 11.
        if (layout.findHead() != null)
        {
            tableState.startSection();
            for (LayoutElement row : layout.getHeadRows())
            {
                this.tableState.startRow(row);
                var cells1 = layout.getCellsInOrder(row);
                // A row with no element children still gets one empty cell, opened and closed at
                // once.
                if (cells1.size() == 0)
                {
                    tableState.startCell().end();
                }
                else
                {
                    for (LayoutElement cell : cells1)
                    {
                        // A cell counts as a header only when it casts to HtmlTableCellElement and
                        // its tag name is exactly "TH"; every other cell goes to visitDataCell.
                        HtmlTableCellElement th = ObjectConverter.tryCast(cell, HtmlTableCellElement.class);
                        if (th != null && "TH".equals(th.getTagName()))
                        {
                            this.visitor.visitHeaderCell(th);
                        }
                        else
                        {
                            this.visitor.visitDataCell(cell);
                        }

                        // The cell's children are walked here instead of calling accept on the
                        // cell, so the visitor sees the cell visit, then its children, then
                        // leaveCell. Node type 1 is cast to LayoutElement and node type 3 to
                        // TextNode; other node types are skipped.
                        for (FilterRuleBase child : cell.getChildNodes())
                        {
                            if (child.getNodeType() == 1)
                            {
                                ((LayoutElement) child).accept(this.visitor);
                            }
                            else if (child.getNodeType() == 3)
                            {
                                this.visitor.visitText((TextNode) child);
                            }
                        }

                        this.visitor.leaveCell(cell);
                    }
                }

                // Closes the row; the end call after the loop closes the head section.
                this.tableState.end();
            }
            this.tableState.end();
        }

        // getBodies yields the TBODY children, or the table element itself when there are none, so
        // rows placed directly in the table still render.
        for (LayoutElement body : layout.getBodies())
        {
            tableState.startSection();
            for (LayoutElement row : layout.getRows(body))
            {
                tableState.startRow(row);
                var cells = layout.getCellsInOrder(row);
                if (cells.size() == 0)
                {
                    tableState.startCell().end();
                }
                else
                {
                    for (LayoutElement cell : cells)
                    {
                        // Body cells branch on display value 14, not on element class. With that
                        // value, the header or data choice rests on the tag name alone and the
                        // children are walked below. Any other display value wraps the whole cell,
                        // via accept, inside a writer cell and content block.
                        boolean isTh = cell.getStyle().getDisplay().getValue() == 14;

                        if (isTh)
                        {
                            if ("TH".equals(cell.getTagName()))
                            {
                                this.visitor.visitHeaderCell(cell);
                            }
                            else
                            {
                                this.visitor.visitDataCell(cell);
                            }
                        }
                        else
                        {
                            // The two end calls close the content block and then the cell, in
                            // reverse order of the starts.
                            tableState.startCell().startContent();
                            cell.accept(this.visitor);
                            this.tableState.end().end();
                        }

                        // Runs only for cells visited above, so leaveCell pairs with
                        // visitHeaderCell or visitDataCell and never follows the accept path.
                        if (isTh)
                        {
                            for (FilterRuleBase child : cell.getChildNodes())
                            {
                                if (child.getNodeType() == 1)
                                {
                                    ((LayoutElement) child).accept(this.visitor);
                                }
                                else if (child.getNodeType() == 3)
                                {
                                    this.visitor.visitText((TextNode) child);
                                }
                            }
                            this.visitor.leaveCell(cell);
                        }
                    }
                }

                // Closes the row; the end call after the row loop closes this body's section.
                tableState.end();
            }
            tableState.end();
        }

        // The foot section is written after every body, wherever the foot element sits among the
        // table's children.
        if (layout.findFoot() != null)
        {
            tableState.startSection();
            for (LayoutElement row : layout.getFootRows())
            {
                this.tableState.startRow(row);
                var cells1 = layout.getCellsInOrder(row);
                if (cells1.size() == 0)
                {
                    tableState.startCell().end();
                }
                else
                {
                    for (LayoutElement cell : cells1)
                    {
                        HtmlTableCellElement th = ObjectConverter.tryCast(cell, HtmlTableCellElement.class);
                        if (th != null && "TH".equals(th.getTagName()))
                        {
                            this.visitor.visitHeaderCell(th);
                        }
                        else
                        {
                            this.visitor.visitDataCell(cell);
                        }
                        for (FilterRuleBase child : cell.getChildNodes())
                        {
                            if (child.getNodeType() == 1)
                            {
                                ((LayoutElement) child).accept(this.visitor);
                            }
                            else if (child.getNodeType() == 3)
                            {
                                this.visitor.visitText((TextNode) child);
                            }
                        }

                        this.visitor.leaveCell((LayoutElement) cell);
                    }
                }

                this.tableState.end();
            }
            this.tableState.end();
        }
        // Closes the table opened by startTable; a caption with side value 1 is emitted after it.
        this.tableState.end();
        if (layout.findCaption() != null
                && layout.findCaption().getStyle().getCaptionSide() == 1)
        {
            layout.findCaption().accept(visitor);
        }
    }

    /**
     * Derives structure and widths from the table element on demand. Only width and columnInfos
     * are stored; the find and get methods rescan the children on each call.
     */
    private static class TableMetrics
    {
        private LayoutElement element;
        private Length width;
        /**
         * Starts empty, so reads before computeWidths see no columns; collectColumnWidths replaces
         * the whole list.
         */
        private IGenericList<ColumnInfo> columnInfos;

        public TableMetrics(LayoutElement element)
        {
            columnInfos = new List<ColumnInfo>();
            this.element = element;
        }

        /**
         * Returns the first direct element child that is an HtmlTableCaptionElement or has display
         * value 15, or null; children that are not elements are skipped.
         */
        public final LayoutElement findCaption()
        {
            for (FilterRuleBase child : this.element.getChildNodes())
            {
                LayoutElement el = ObjectConverter.tryCast(child, LayoutElement.class);
                if (el == null)
                {
                    continue;
                }

                if (ObjectConverter.isInstance(el, HtmlTableCaptionElement.class)
                    ||
                    el.getStyle().getDisplay().getValue() == 15)
                {
                    return el;
                }
            }
            return null;
        }

        /**
         * Returns the first direct element child with display value 9, or null; any later child
         * with that value is ignored.
         */
        public final LayoutElement findHead()
        {
            for (FilterRuleBase child : this.element.getChildNodes())
            {
                LayoutElement el = ObjectConverter.tryCast(child, LayoutElement.class);
                if (el == null)
                {
                    continue;
                }

                if (el.getStyle().getDisplay().getValue() == 9)
                {
                    return el;
                }
            }
            return null;
        }

        /**
         * Returns the first direct element child with display value 10, or null; any later match
         * is ignored.
         */
        public final LayoutElement findFoot()
        {
            for (FilterRuleBase child : this.element.getChildNodes())
            {
                LayoutElement el = ObjectConverter.tryCast(child, LayoutElement.class);
                if (el == null)
                {
                    continue;
                }

                if (el.getStyle().getDisplay().getValue() == 10)
                {
                    return el;
                }
            }
            return null;
        }

        /**
         * Follows sibling links from the row's first child; the walk ends as soon as a node fails
         * the LayoutElement cast.
         */
        public final IGenericList<LayoutElement> getCellsInOrder(LayoutElement row)
        {
            IGenericList<LayoutElement> cells = new List<LayoutElement>();
            for (LayoutElement cell = ObjectConverter.tryCast(row.getFirstChild(), LayoutElement.class);
                 cell != null;
                 cell = ObjectConverter.tryCast(cell.getNextSibling(), LayoutElement.class)
                )
            {
                // Direction value 1 inserts each cell at the front, so cells A, B, C come out as
                // C, B, A; any other value keeps document order. The direction is read from the
                // table, not from the row.
                if (this.element.getStyle().getDirection() == 1)
                {
                    cells.insertItem(0, cell);
                }
                else
                {
                    cells.addItem(cell);
                }
            }

            return cells;
        }

        /**
         * Never returns an empty list: with no TBODY child, the table element itself is the single
         * body.
         */
        public final IGenericList<LayoutElement> getBodies()
        {
            IGenericList<LayoutElement> bodies = new List<LayoutElement>();
            for (FilterRuleBase child : this.element.getChildNodes())
            {
                LayoutElement el = ObjectConverter.tryCast(child, LayoutElement.class);
                if (el != null && "TBODY".equals(el.getTagName()))
                {
                    bodies.addItem(el);
                }
            }

            if (bodies.size() == 0)
            {
                bodies.addItem(this.element);
            }

            return bodies;
        }

        /**
         * A child with display value 8 contributes its own children that have display value 11. A
         * child with display value 11, or tag name TR, is taken directly. Other children are
         * skipped, so rows are looked for at most one level below a group child.
         */
        public final IGenericList<LayoutElement> getRows(LayoutElement section)
        {
            IGenericList<LayoutElement> rows = new List<LayoutElement>();
            for (FilterRuleBase rowNode : section.getChildNodes())
            {
                LayoutElement row = ObjectConverter.tryCast(rowNode, LayoutElement.class);
                if (row == null)
                {
                    continue;
                }

                if (row.getStyle().getDisplay().getValue() == 8)
                {
                    for (FilterRuleBase cellNode : row.getChildNodes())
                    {
                        LayoutElement cell = ObjectConverter.tryCast(cellNode, LayoutElement.class);
                        if (cell != null && cell.getStyle().getDisplay().getValue() == 11)
                        {
                            rows.addItem(cell);
                        }
                    }
                }
                else if (row.getStyle().getDisplay().getValue() == 11
                        || StringHelper.areEqual(row.getTagName(), "TR"))
                {
                    rows.addItem(row);
                }
            }

            return rows;
        }

        /**
         * Gathers every element found by tag name "COL" under the metrics' own table element; the
         * argument is only tested for null, and null yields an empty list.
         */
        public final IGenericList<HtmlTableColElement> getColumns(LayoutElement table)
        {
            IGenericList<HtmlTableColElement> cols = new List<HtmlTableColElement>();

            if (table != null)
            {
                for (HtmlTableColElement col : this.element.getElementsByTagName("COL"))
                {
                    cols.addItem(col);
                }
            }

            return cols;
        }

        /**
         * Precondition: findHead must return non-null, which render checks before calling. Rows
         * are the head's children with display value 11, reached through sibling links.
         */
        public final IGenericList<LayoutElement> getHeadRows()
        {
            IGenericList<LayoutElement> rows = new List<LayoutElement>();
            for (LayoutElement row = ObjectConverter.tryCast(this.findHead().getFirstChild(), LayoutElement.class);
                 row != null;
                 row = ObjectConverter.tryCast(row.getNextSibling(), LayoutElement.class)
                )
            {
                if (row.getStyle().getDisplay().getValue() == 11)
                {
                    rows.addItem(row);
                }
            }

            return rows;
        }

        /**
         * Precondition: findFoot must return non-null, as render checks first. Keeps the foot's
         * children with display value 11.
         */
        public final IGenericList<LayoutElement> getFootRows()
        {
            IGenericList<LayoutElement> rows = new List<LayoutElement>();

            for (LayoutElement row = ObjectConverter.tryCast(this.findFoot().getFirstChild(), LayoutElement.class);
                 row != null;
                 row = ObjectConverter.tryCast(row.getNextSibling(), LayoutElement.class)
                )
            {
                if (row.getStyle().getDisplay().getValue() == 11)
                {
                    rows.addItem(row);
                }
            }

            return rows;
        }

        /**
         * An explicit table width seeds the result. Each body then replaces the column infos, and
         * when that body's column total is non-zero, the larger of the total and the current width
         * is kept. For example, a table width of 200 and a total of 300 in the same unit give 300.
         */
        public final void computeWidths()
        {
            if (!element.getStyle().getWidth().isAuto())
                width = element.getStyle().getWidth().toLength();

            for (LayoutElement body : this.getBodies())
            {
                this.collectColumnWidths(body);
                Length bodyWidth = this.totalWidth();
                if (bodyWidth.getValue() != 0.0F)
                {
                    width = maxLength(bodyWidth, width);
                }
            }
        }

        /**
         * Starts from explicit COL widths, marked fixed, then merges each row's cells by position.
         * Example: COL widths 100 and auto give [100 fixed]. Under layout 0, a row with an auto
         * cell and then a 50 cell skips the first cell, because column 0 is fixed, and appends 50
         * fixed, giving [100 fixed, 50 fixed].
         */
        private void collectColumnWidths(LayoutElement body)
        {
            IGenericList<ColumnInfo> list =
                    new List<ColumnInfo>();
            for (HtmlTableColElement col : this.getColumns(body))
            {
                if (!col.getStyle().getWidth().isAuto())
                {
                    list.addItem(new ColumnInfo(
                            col.getStyle().getWidth().toLength(), true));
                }
            }

            for (LayoutElement row : this.getRows(body))
            {
                IGenericList<LayoutElement> cells = this.getCellsInOrder(row);
                for (var j = 0; j < cells.size(); j++)
                {
                    LayoutElement cell = cells.get_Item(j);

                    Length w = null;
                    boolean isFixedCol = false;
                    // An auto cell takes a width from its descendants only when the table layout
                    // value is non-zero, or when column j already exists and is not fixed;
                    // otherwise it adds nothing.
                    if (cell.getStyle().getWidth().isAuto())
                    {
                        if (element.getStyle().getTableLayout() != 0
                                || j < list.size()
                                && !list.get_Item(j).isFixed())
                        {
                            w = findWidth(cell);
                            isFixedCol = false;
                        }
                    }
                    else
                    {
                        w = cell.getStyle().getWidth().toLength();
                        isFixedCol = true;
                    }

                    if (w != null)
                    {
                        // Positions at or past the list's end append a new info. Earlier positions
                        // are merged in place, keeping the larger width and OR-ing the fixed
                        // flags.
                        if (j >= list.size())
                        {
                            list.addItem(new ColumnInfo(w, isFixedCol));
                        }
                        else
                        {
                            list.set_Item(j, new ColumnInfo(
                                    maxLength(list.get_Item(j).getWidth(), w),
                                    list.get_Item(j).isFixed() || isFixedCol));
                        }
                    }
                }

                // The list is stored after each row, so a body with rows leaves its own list here,
                // while a body without rows leaves the previous infos in place.
                columnInfos = list;
            }
        }

        /**
         * Picks the larger of two lengths, or the non-null one when the other is null. Equal units
         * compare raw values, and ties return w2, so 10 and 10 give w2. When exactly one unit is
         * 1, the other length wins outright. Otherwise both are converted through their string
         * forms and compared as floats.
         */
        private static Length maxLength(Length w1, Length w2)
        {
            // The same reference, including both null, is returned at once.
            if (w1 == w2)
            {
                return w1;
            }
            else if (ObjectUtils.referenceEquals(w1, null))
            {
                return w2;
            }
            else if (ObjectUtils.referenceEquals(w2, null))
            {
                return w1;
            }

            if (w1.getUnit() == w2.getUnit())
            {
                return w1.getValue() > w2.getValue() ? w1 : w2;
            }

            if (w1.getUnit() == 1)
            {
                return w2;
            }

            if (w2.getUnit() == 1)
            {
                return w1;
            }

            var w1Value = LengthConverter.toFloat(
                    LengthConverter.parse(w1.toString()));
            var w2Value = LengthConverter.toFloat(
                    LengthConverter.parse(w2.toString()));
            return w1Value > w2Value ? w1 : w2;
        }

        // Returns the first explicit width found among the element's descendants.
        private Length findWidth(LayoutElement el)
        {

            // A null or empty child list ends this branch of the search with null.
            if (el.getChildNodes() == null || el.getChildNodes().getCount() == 0)
            {
                return null;
            }

            // Searches depth-first in child order. A child with an explicit width wins over its
            // later siblings, and an auto child's whole subtree is searched before moving on.
            for (var child : el.getChildNodes())
            {
                LayoutElement childEl = ObjectConverter.tryCast(child, LayoutElement.class);
                if (childEl == null)
                    continue;

                if (!childEl.getStyle().getWidth().isAuto())
                {
                    return childEl.getStyle().getWidth().toLength();
                }
                else
                {
                    var childWidth = findWidth(childEl);
                    if (childWidth != null)
                    {
                        return childWidth;
                    }
                }
            }

            return null;
        }


        public final IGenericList<ColumnInfo> getColumnInfos()
        {
            return columnInfos;
        }

        /**
         * Sums the column widths whose unit is not 1, converting each through its string form,
         * then rounds and returns the sum with unit 4. Example: infos of 100, null and one with
         * unit 1 give 100. An empty list gives 0, which computeWidths treats as no contribution.
         */
        public final Length totalWidth()
        {
            float width = 0;
            if (this.getColumnInfos() != null)
            {
                for (int i = 0; i < this.getColumnInfos().size(); i++)
                {
                    ColumnInfo info = this.getColumnInfos().get_Item(i);

                    if (info != null
                            && info.getWidth() != null
                            && info.getWidth().getUnit() != 1)
                    {
                        width += LengthConverter.toFloat(
                                LengthConverter.parse(info.getWidth().toString()));
                    }
                }
            }

            width = LengthConverter.round(width);
            return new Length(width, 4);
        }

        /**
         * Width of one column position and whether an explicit COL or cell width marked it fixed;
         * render gives a column width only to fixed infos.
         */
        public static class ColumnInfo
        {
            private Length width;
            private boolean fixed;

            public ColumnInfo(Length w, boolean fix)
            {
                this.setWidth(w);
                this.setFixed(fix);
            }

            public final Length getWidth()
            {
                return width;
            }

            public final void setWidth(Length value)
            {
                width = value;
            }

            public final boolean isFixed()
            {
                return fixed;
            }

            public final void setFixed(boolean value)
            {
                fixed = value;
            }
        }
    }
}
