/*
 * Holds a table paragraph: its rows, column-width settings and styling. It turns them into
 * page-drawing operators, splits itself across pages, measures itself, and reads and writes its
 * settings as XML. layoutTable positions the table and calls prepareColumns, which builds
 * columnWidthValues from ColumnWidths or from the widest row. It then calls layoutColumns, which
 * adds border widths, auto-fits columns and expands spanned cells, and lays out rows one by one
 * until a row no longer fits above heightLimit. When a row fails, the laid-out rows after the
 * repeating header rows are moved into the operator list and removed, so the rows left over form
 * the next part. The border and background are drawn last, and the fields columnWidthValues,
 * layoutDone, processedRowCount and placeholderRowAdded carry state between calls.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.Iterator;
import java.util.List;

/**
 * Table paragraph.
 */
public final class Table extends BaseParagraph {
    /**
     * Set at the end of layoutColumns so that later calls return early, and so that prepareColumns
     * keeps auto-fit-to-content widths. getWidth and getHeight clear it after their trial layouts.
     */
    private boolean layoutDone;
    /**
     * Only ever raised, by layoutColumns, to the largest cell count seen in any row.
     * AutoFitToWindow divides the available width by this value.
     */
    private int columnCount;
    /**
     * layoutTable sets this to j + 1 after each row that fits, and to the number of dropped rows
     * when the table breaks. continueOnNextPage uses it as the index of the placeholder row and as
     * the end of the range it removes.
     */
    private int processedRowCount;
    private Color backgroundColor;
    /**
     * When set, createBreakRow builds a row showing this fragment, and its height is reserved
     * below the rows of each part.
     */
    private TextFragment breakText;
    private BorderCornerStyle cornerStyle = BorderCornerStyle.None;
    /**
     * Applied to every cell of the first getRepeatingRowsCount() rows, both text state and
     * background color, on each layoutTable pass.
     */
    private TextState repeatingRowsStyle;
    /**
     * The leading rows with index below this count survive every removal in layoutTable and
     * continueOnNextPage, so they open each part.
     */
    private int repeatingRowsCount;
    /**
     * When a row's processed cells are cut away, the first this-many cells are kept.
     */
    private int repeatingColumnsCount;
    /**
     * Null means every column takes the default width; otherwise parseColumnWidths splits it on
     * spaces.
     */
    private String columnWidths;
    /**
     * Integer breaking mode, separate from brokenEnabled. Value 0 scales columns down to fit and
     * cuts parsed widths; 1 always runs continueOnNextPage; 2 drops rows and lays the table out
     * again recursively; 3 pre-measures the height when brokenEnabled is false.
     */
    private int broken;
    /**
     * Parsed by getColumnWidth, so it accepts the same "cm", "inch" and plain forms.
     */
    private String defaultColumnWidth;
    /**
     * Center makes prepareColumns shrink or center the columns, and turns off the width cut in
     * parseColumnWidths.
     */
    private HorizontalAlignment alignment = HorizontalAlignment.Left;
    /**
     * Zero means the table keeps the x position it is given; any other value overrides it in
     * layoutTable.
     */
    private float left;
    /**
     * Zero means the flow y is kept; otherwise y is measured down from the page top by this
     * amount.
     */
    private float top;
    /**
     * Boolean breaking switch. It shares the setBroken name with the integer mode, so which field
     * setBroken changes depends only on the argument type.
     */
    private boolean brokenEnabled = true;
    /**
     * When true, layoutColumns does not add per-column border widths to the column widths.
     */
    private boolean bordersIncluded;
    /**
     * Customized takes widths from the strings; AutoFitToWindow splits the width evenly;
     * AutoFitToContent grows columns to their first paragraph.
     */
    private ColumnAdjustment columnAdjustment = ColumnAdjustment.Customized;
    /**
     * Stored by layoutTable so the recursive layout in continueOnNextPage passes the same value
     * on.
     */
    private boolean forceFit;
    /**
     * Followed by getAccumulatedTop up the chain of enclosing tables.
     */
    private Table parentTable;
    private String markedContentTag;
    /**
     * Integer.MIN_VALUE disables marked content, because layoutTable needs a non-empty tag and an
     * MCID above -1.
     */
    private int mcid = Integer.MIN_VALUE;
    /**
     * Lazily cached by getMeasureContext on first use.
     */
    private static CultureInfo2 measureContext = null;
    /**
     * The position of a name in this list drives both switches in loadFromReader. Indices 0 to 10
     * are attributes and 11 to 16 are child elements, so reordering the list changes which branch
     * runs.
     */
    private static final KeywordList attributeNames = new KeywordList("IsBordersIncluded", "IsBroken", "ColumnAdjustment",
            "CornerStyle", "BackgroundColor", "RepeatingRowsCount", "ColumnWidths", "DefaultColumnWidth", "Broken",
            "Top", "Left", "Border", "DefaultCellBorder", "DefaultCellPadding", "DefaultCellTextState", "Row",
            "RepeatingRowsStyle");

    /**
     * Gets or sets the number of columns of the table.
     */
    final int getColumnCount() {
        return columnCount;
    }

    private void setColumnCount(int value) {
        columnCount = value;
    }

    /**
     * Gets or sets processed row count - number of processed rows.
     */
    final int getProcessedRowCount() {
        return processedRowCount;
    }

    private void setProcessedRowCount(int value) {
        processedRowCount = value;
    }

    /**
     * Gets or sets the background color of the table.
     */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value) {
        backgroundColor = value;
    }

    /**
     * Gets or sets table break text - serves as separator between two table parts.
     */
    public TextFragment getBreakText() {
        return breakText;
    }

    public void setBreakText(TextFragment value) {
        breakText = value;
    }

    /**
     * Gets or sets the corner style of table.
     */
    public BorderCornerStyle getCornerStyle() {
        return cornerStyle;
    }

    public void setCornerStyle(BorderCornerStyle value) {
        cornerStyle = value;
    }

    /**
     * One width per column. prepareColumns replaces the array; layoutColumns, fitColumnsToWidth
     * and the centering step change its entries in place. It stays null until prepareColumns runs
     * with rows or ColumnWidths.
     */
    private double[] columnWidthValues;

    /**
     * Gets or sets the column width values.
     */
    final double[] getColumnWidthValues() {
        return columnWidthValues;
    }

    final void setColumnWidthValues(double[] value) {
        columnWidthValues = value;
    }

    /**
     * Gets or sets text state of the repeating rows.
     */
    public TextState getRepeatingRowsStyle() {
        return repeatingRowsStyle;
    }

    public void setRepeatingRowsStyle(TextState value) {
        repeatingRowsStyle = value;
    }

    /**
     * Passes Float.MAX_VALUE and no page, so percentages scale against a huge width and the cut to
     * the table width never triggers; only the length of the array matters. Rows or ColumnWidths
     * must exist, or the array is never created.
     */
    final int resolveColumnCount() {
        prepareColumns(Float.MAX_VALUE, null);
        return getColumnWidthValues().length;
    }

    /**
     * Gets or sets number of repeating columns.
     */
    public int getRepeatingColumnsCount() {
        return repeatingColumnsCount;
    }

    public void setRepeatingColumnsCount(int value) {
        repeatingColumnsCount = value;
    }

    /**
     * Gets or sets number of repeating rows - rows which are visible on each page of broken table.
     */
    public int getRepeatingRowsCount() {
        return repeatingRowsCount;
    }

    public void setRepeatingRowsCount(int value) {
        repeatingRowsCount = value;
    }

    /**
     * Gets or sets column widths string.
     * The format may include "cm", "%" and "inch" suffixes,
     * e.g. "50% 60% 70% 80% 90%", "10inch 25inch 30inch" or "10cm 10cm 10cm 15cm 20cm".
     */
    public String getColumnWidths() {
        return columnWidths;
    }

    public void setColumnWidths(String value) {
        columnWidths = value;
    }

    /**
     * Gets or sets the table breaking mode.
     */
    public int getBroken() {
        return broken;
    }

    public void setBroken(int value) {
        broken = value;
    }

    private BorderInfo defaultCellBorder;

    /**
     * Default cell border.
     */
    public BorderInfo getDefaultCellBorder() {
        return defaultCellBorder;
    }

    public void setDefaultCellBorder(BorderInfo value) {
        defaultCellBorder = value;
    }

    /**
     * A null value falls back to "100", which is stored so that later calls return the same
     * string.
     */
    public String getDefaultColumnWidth() {
        if (defaultColumnWidth == null) {
            defaultColumnWidth = "100";
        }
        return defaultColumnWidth;
    }

    public void setDefaultColumnWidth(String value) {
        defaultColumnWidth = value;
    }

    private Rows rows;

    /**
     * Gets rows collection.
     */
    public Rows getRows() {
        // Created on first access, so callers never see null.
        if (rows == null) {
            rows = new Rows();
        }
        return rows;
    }

    private BorderInfo border;

    /**
     * Border of entire table.
     */
    public BorderInfo getBorder() {
        return border;
    }

    public void setBorder(BorderInfo value) {
        border = value;
    }

    private MarginInfo defaultCellPadding;

    /**
     * Default cell padding.
     */
    public MarginInfo getDefaultCellPadding() {
        return defaultCellPadding;
    }

    public void setDefaultCellPadding(MarginInfo value) {
        defaultCellPadding = value;
    }

    private TextState defaultCellTextState;

    /**
     * Gets default cell's text state.
     */
    public TextState getDefaultCellTextState() {
        // Created on first access. deepClone hands this same instance to the copy rather than a
        // new one.
        if (defaultCellTextState == null) {
            defaultCellTextState = new TextState();
        }
        return defaultCellTextState;
    }

    public void setDefaultCellTextState(TextState value) {
        defaultCellTextState = value;
    }

    /**
     * Horisontal alignment of table.
     *
     * @return The horizontal alignment.
     */
    public HorizontalAlignment getAlignment() {
        return alignment;
    }

    public void setAlignment(HorizontalAlignment value) {
        alignment = value;
    }

    /**
     * Left position of the table.
     */
    public float getLeft() {
        return left;
    }

    public void setLeft(float value) {
        left = value;
    }

    /**
     * Top position of the table.
     */
    public float getTop() {
        return top;
    }

    public void setTop(float value) {
        top = value;
    }

    /**
     * Gets a value indicating whether this table can be broken.
     */
    public boolean isBroken() {
        return brokenEnabled;
    }

    public void setBroken(boolean value) {
        brokenEnabled = value;
    }

    /**
     * Indicates whether to regard table borders in width calculation algorithm.
     */
    public boolean isBordersIncluded() {
        return bordersIncluded;
    }

    public void setBordersIncluded(boolean value) {
        bordersIncluded = value;
    }

    /**
     * Gets or sets column adjustment mode.
     */
    public ColumnAdjustment getColumnAdjustment() {
        return columnAdjustment;
    }

    public void setColumnAdjustment(ColumnAdjustment value) {
        columnAdjustment = value;
    }

    /**
     * Gets a value indicating whether this table should be force fit.
     */
    final boolean isForceFit() {
        return forceFit;
    }

    private void setForceFit(boolean value) {
        forceFit = value;
    }

    /**
     * Sum of the top positions of this table and all its parent tables.
     */
    final double getAccumulatedTop() {
        // Adds each ancestor's top to this table's own top. Example: tops of 10 here, 20 in the
        // parent and 5 in the grandparent give 35.
        Table table = this;
        double result = table.getTop();
        for (; table.getParentTable() != null; table = table.getParentTable()) {
            result += (double) table.getParentTable().getTop();
        }
        return result;
    }

    final Table getParentTable() {
        return parentTable;
    }

    final void setParentTable(Table value) {
        parentTable = value;
    }

    /**
     * Plain sum of columnWidthValues, which must already be built.
     */
    private double getColumnWidthSum() {
        double width = 0;
        for (int i = 0; i < getColumnWidthValues().length; i++) {
            width += getColumnWidthValues()[i];
        }
        return width;
    }

    /**
     * Gets or sets the tag of the marked content.
     */
    final String getMarkedContentTag() {
        return markedContentTag;
    }

    final void setMarkedContentTag(String value) {
        markedContentTag = value;
    }

    /**
     * Gets or sets the MCID value corresponding to the marked content section.
     */
    final int getMcid() {
        return mcid;
    }

    final void setMcid(int value) {
        mcid = value;
    }

    /**
     * Initializes a new table.
     */
    public Table() {
        // Repeats the field defaults. setBroken(true) here sets the boolean switch, not the
        // integer mode.
        setBroken(true);
        setDefaultColumnWidth("100");
        setAlignment(HorizontalAlignment.Left);
        setMarkedContentTag((String) null);
        setMcid(Integer.MIN_VALUE);
    }

    /**
     * Sums the top and bottom line widths, each scaled by its multiplier; a missing side counts 0.
     * Example: top 1 × 2 plus bottom 0.5 × 1 gives 2.5.
     */
    static double getVerticalBorderWidth(BorderInfo bi) {
        double width = 0;
        if (bi != null) {
            if (bi.getTop() != null) {
                width += bi.getTop().getLineWidth() * bi.getTop().getLineWidthMultiplier();
            }
            if (bi.getBottom() != null) {
                width += bi.getBottom().getLineWidth() * bi.getBottom().getLineWidthMultiplier();
            }
        }
        return width;
    }

    /**
     * Same as the vertical case but for the left and right sides. layoutColumns uses it as the
     * extra width a cell's borders need.
     */
    static double getHorizontalBorderWidth(BorderInfo bi) {
        double width = 0;
        if (bi != null) {
            if (bi.getLeft() != null) {
                width += bi.getLeft().getLineWidth() * bi.getLeft().getLineWidthMultiplier();
            }
            if (bi.getRight() != null) {
                width += bi.getRight().getLineWidth() * bi.getRight().getLineWidthMultiplier();
            }
        }
        return width;
    }

    /**
     * Built on first call from the invariant culture and then reused by every Table, because the
     * field is static.
     */
    private static CultureInfo2 getMeasureContext() {
        if (measureContext == null) {
            measureContext = CultureInfo2.getInvariantCulture();
        }
        return measureContext;
    }

    /**
     * An index past the last column returns the last width. Example: widths [50, 80] and index 3
     * give 80, so rows with more cells than columns still get a width.
     */
    double getColumnWidthAt(int index) {
        if (index > getColumnWidthValues().length - 1) {
            return getColumnWidthValues()[getColumnWidthValues().length - 1];
        } else {
            return getColumnWidthValues()[index];
        }
    }

    /**
     * Emits one stroked segment from p1 to p2. It returns early for a null info or a line width
     * whose raw bits are zero. A dash pattern is wrapped in GSave/GRestore so it stops at this
     * segment, but the stroke color and line width stay set for the operators that follow.
     */
    static void drawLineBorderSide(List2<Operator> operators,
                                   GraphInfo info, Point p1, Point p2) {
        if (info == null || Double.doubleToRawLongBits(info.getLineWidth()) == 0L) {
            return;
        }
        boolean needRestoreState = info.getDashArray() != null || info.getDashPhase() != 0;
        if (needRestoreState) {
            operators.addItem(new GSave());
            operators.addItem(new SetDash(info.getDashArray(), info.getDashPhase()));
        }
        info.getColor().addStrokeOperator(operators);
        operators.addItem(new SetLineWidth(info.getLineWidth()));
        operators.addItem(new MoveTo(p1.getX(), p1.getY()));
        operators.addItem(new LineTo(p2.getX(), p2.getY()));
        operators.addItem(new Stroke());
        if (needRestoreState) {
            operators.addItem(new GRestore());
        }
    }

    /**
     * Strokes the whole box as one Re rectangle from p1 with size p2 − p1; the height is negative
     * when p2 lies below p1. A doubled border adds a second rectangle outside the first.
     */
    private static void drawLineBorder(GraphInfo info,
                                       Point p1, Point p2, List2<Operator> operators) {
        if (info == null || info.getLineWidth() == 0) {
            return;
        }
        boolean needRestoreState = info.getDashArray() != null || info.getDashPhase() != 0;
        if (needRestoreState) {
            operators.addItem(new GSave());
            operators.addItem(new SetDash(info.getDashArray(), info.getDashPhase()));
        }
        info.getColor().addStrokeOperator(operators);
        operators.addItem(new SetLineWidth(info.getLineWidth()));
        operators.addItem(new Re(p1.getX(), p1.getY(), p2.getX() - p1.getX(),
                p2.getY() - p1.getY()));
        operators.addItem(new Stroke());

        if (info.isDoubled()) {
            // The outer rectangle sits twice the line width outside. Example: line width 1 moves
            // it 2 left and 2 up and makes it 4 wider and 4 taller in the downward direction.
            float width = info.getLineWidth() * 2;
            operators.addItem(new Re(p1.getX() - width, p1.getY() + width, p2.getX() - p1.getX() + width * 2,
                    p2.getY() - p1.getY() - width * 2));
            operators.addItem(new Stroke());
        }

        if (needRestoreState) {
            operators.addItem(new GRestore());
        }
    }

    /**
     * Traces one closed path clockwise, starting just right of the top-left corner. Each side ends
     * radius short of the corner, and CurveTo2 gets the corner and the point radius past it. p1 is
     * the upper-left and p2 the lower-right, with y falling downward.
     */
    public static void drawRoundedRectangle(GraphInfo info, Point p1, Point p2, List<Operator> operators, double radius) {
        if (info == null || info.getLineWidth() == 0) {
            return;
        }

        boolean needRestoreState = info.getDashArray() != null || info.getDashPhase() != 0;
        if (needRestoreState) {
            operators.add(new GSave());
            operators.add(new SetDash(info.getDashArray(), info.getDashPhase()));
        }
        info.getColor().addStrokeOperator(operators);
        operators.add(new SetLineWidth(info.getLineWidth()));


        // border top and right rounded corner
        operators.add(new MoveTo(p1.getX() + radius, p1.getY()));
        operators.add(new LineTo(p2.getX() - radius, p1.getY()));

        operators.add(new CurveTo2(p2.getX(), p1.getY(), p2.getX(), p1.getY() - radius));

        // border right and right bottom corner
        operators.add(new LineTo(p2.getX(), p2.getY() + radius));

        operators.add(new CurveTo2(p2.getX(), p2.getY(), p2.getX() - radius, p2.getY()));

        // border bottom and left bottom corner
        operators.add(new LineTo(p1.getX() + radius, p2.getY()));

        operators.add(new CurveTo2(p1.getX(), p2.getY(), p1.getX(), p2.getY() + radius));

        // border left and left top corner
        operators.add(new LineTo(p1.getX(), p1.getY() - radius));

        operators.add(new CurveTo2(p1.getX(), p1.getY(), p1.getX() + radius, p1.getY()));

        operators.add(new Stroke());

        if (needRestoreState) {
            operators.add(new GRestore());
        }
    }

    /**
     * Same rounded path as drawRoundedRectangle, but it sets the stroke color directly as RGB and
     * adds no dash or graphics-state operators.
     */
    static void drawColoredRoundedBorder(GraphInfo info,
                                         Point p1, Point p2, List2<Operator> operators, double radius) {
        if (info == null || Double.doubleToRawLongBits(info.getLineWidth()) == 0L) {
            return;
        }

        operators.addItem(new SetRGBColorStroke(info.getColor().toInternalRgb().getRgbColor().toRgb()));
        operators.addItem(new SetLineWidth(info.getLineWidth()));

        // border top and right rounded corner
        operators.addItem(new MoveTo(p1.getX() + radius, p1.getY()));
        operators.addItem(new LineTo(p2.getX() - radius, p1.getY()));

        operators.addItem(new CurveTo2(p2.getX(), p1.getY(), p2.getX(), p1.getY() - radius));

        // border right and right bottom corner
        operators.addItem(new LineTo(p2.getX(), p2.getY() + radius));

        operators.addItem(new CurveTo2(p2.getX(), p2.getY(), p2.getX() - radius, p2.getY()));

        // border bottom and left bottom corner
        operators.addItem(new LineTo(p1.getX() + radius, p2.getY()));

        operators.addItem(new CurveTo2(p1.getX(), p2.getY(), p1.getX(), p2.getY() + radius));

        // border left and left top corner
        operators.addItem(new LineTo(p1.getX(), p1.getY() - radius));

        operators.addItem(new CurveTo2(p1.getX(), p1.getY(), p1.getX() + radius, p1.getY()));

        operators.addItem(new Stroke());
    }

    /**
     * Line width times multiplier, or 0 for no side; layoutTable uses it to move y below the
     * bottom border.
     */
    static double getScaledLineWidth(GraphInfo info) {
        return info == null ? 0.0 : info.getLineWidth() * info.getLineWidthMultiplier();
    }

    /**
     * Unscaled line width, or 0 for no side; drawBorder halves it to centre strokes on the cell
     * edge.
     */
    static double getLineWidth2(GraphInfo info) {
        return info == null ? 0.0 : info.getLineWidth();
    }

    /**
     * Draws the outer second lines of doubled sides for a non-uniform border. left, right, top and
     * bottom are the half widths from drawBorder. Each doubled side gets an offset line plus short
     * connectors where the neighbouring side is single.
     */
    static void drawBorderSides(BorderInfo border, Point p1, Point p2, List2<Operator> operators,
                                double left, double right, double top, double bottom) {
        double leftIncrement;
        double rightIncrement;
        double topIncrement;
        double bottomIncrement;

        // calc offshoot widths of doubled sides
        leftIncrement = (border.getLeft() == null) || !border.getLeft().isDoubled() ? 0f : 2 * border.getLeft().getLineWidth();
        rightIncrement = (border.getRight() == null) || !border.getRight().isDoubled() ? 0f : 2 * border.getRight().getLineWidth();
        topIncrement = (border.getTop() == null) || !border.getTop().isDoubled() ? 0f : 2 * border.getTop().getLineWidth();
        bottomIncrement = (border.getBottom() == null) || !border.getBottom().isDoubled() ? 0f : 2 * border.getBottom().getLineWidth();

        // draw Top border block
        if (Double.doubleToRawLongBits(topIncrement) != 0L) {
            // right rectangle edge excepting corner
            if (!border.getRight().isDoubled()) {
                // Connects the right edge up to the outer top line when the right side is single.
                drawLineBorderSide(operators, border.getTop(), new Point(p2.getX() + right, (p1.getY() + top + topIncrement)), new Point(p2.getX() + right, (p1.getY() + top)));
            }

            // The outer top line is stretched across both side widths and any doubled side
            // offshoots, so it meets the outer vertical lines.
            drawLineBorderSide(operators, border.getTop(), new Point((p1.getX() - 2 * left - leftIncrement), p1.getY() + top + topIncrement), new Point((p2.getX() + 2 * right + rightIncrement), (p1.getY() + top + topIncrement)));

            if (!border.getLeft().isDoubled()) {
                drawLineBorderSide(operators, border.getLeft(), new Point((p1.getX() - left), (p1.getY() + top + topIncrement)), new Point((p1.getX() - left), (p1.getY() + top)));
            }
        }

        // draw Right border block
        if (Double.doubleToRawLongBits(rightIncrement) != 0L) {
            // When the bottom is single, a short stub carries it out under the outer right line.
            if (!border.getBottom().isDoubled()) {
                drawLineBorderSide(operators, border.getBottom(), new Point((p2.getX() + 2 * right), (p2.getY() - bottom)), new Point((p2.getX() + 2 * right + rightIncrement), (p2.getY() - bottom)));
            }
            // The outer right line runs from the outer top offset down to the outer bottom offset.
            drawLineBorderSide(operators, border.getRight(), new Point((p2.getX() + rightIncrement + right), (p1.getY() + topIncrement)), new Point((p2.getX() + rightIncrement + right), (p2.getY() - bottomIncrement)));
            if (!border.getTop().isDoubled()) {
                drawLineBorderSide(operators, border.getTop(), new Point((p2.getX() + 2 * right), (p1.getY() + top)), new Point((p2.getX() + rightIncrement + 2 * right), (p1.getY() + top)));
            }
        }

        // draw Bottom border block
        if (Double.doubleToRawLongBits(bottomIncrement) != 0L) {
            if (!border.getLeft().isDoubled()) {
                drawLineBorderSide(operators, border.getLeft(), new Point((p1.getX() - left), (p2.getY() - bottom)), new Point((p1.getX() - left), (p2.getY() - bottom - bottomIncrement)));
            }

            drawLineBorderSide(operators, border.getBottom(), new Point((p2.getX() + 2 * right + rightIncrement), (p2.getY() - bottom - bottomIncrement)), new Point((p1.getX() - 2 * left - leftIncrement), (p2.getY() - bottom - bottomIncrement)));
            if (!border.getRight().isDoubled()) {
                drawLineBorderSide(operators, border.getRight(), new Point((p2.getX() + right), (p2.getY())), new Point((p2.getX() + right), (p2.getY() - bottomIncrement)));
            }
        }

        // draw Left border block
        if (Double.doubleToRawLongBits(leftIncrement) != 0L) {
            // The outer left line spans the outer bottom and outer top offsets.
            drawLineBorderSide(operators, border.getLeft(), new Point((p1.getX() - left - leftIncrement), (p2.getY() - bottomIncrement)), new Point((p1.getX() - left - leftIncrement), (p1.getY() + topIncrement)));
            if (!border.getBottom().isDoubled()) {
                drawLineBorderSide(operators, border.getRight(), new Point((p1.getX() - 2 * left), (p2.getY() - bottom)), new Point((p1.getX() - 2 * left - leftIncrement), (p2.getY() - bottom)));
            }
        }
    }

    /**
     * Half widths push each centred stroke outside the p1–p2 box. With round corners only a
     * uniform border is drawn, using the top side's style. A square uniform border is one
     * rectangle. A non-uniform border gets four separate sides, with top and bottom stretched by
     * the full side widths to fill the corners, and then any doubled extras.
     */
    static void drawBorder(BorderInfo border, Point p1, Point p2, List2<Operator> operators, BorderCornerStyle cornerStyle) {
        if (border == null) {
            return;
        }
        double left, right, top, bottom;
        left = getLineWidth2(border.getLeft()) / 2;
        right = getLineWidth2(border.getRight()) / 2;
        top = getLineWidth2(border.getTop()) / 2;
        bottom = getLineWidth2(border.getBottom()) / 2;

        if (cornerStyle == BorderCornerStyle.Round) {
            if (border.isUniform()) {
                drawRoundedRectangle(border.getTop(), new Point(p1.getX() - left, p1.getY() + top), new Point(p2.getX() + right, p2.getY() - bottom), operators, border.getRoundedBorderRadius());
            }
        } else if (border.isUniform()) {
            drawLineBorder(border.getTop(), new Point(p1.getX() - left, p1.getY() + top), new Point(p2.getX() + right, p2.getY() - bottom), operators);
        } else {
            drawLineBorderSide(operators, border.getTop(), new Point(p1.getX() - left * 2, p1.getY() + top), new Point(p2.getX() + right * 2, p1.getY() + top));
            drawLineBorderSide(operators, border.getRight(), new Point(p2.getX() + right, p1.getY()), new Point(p2.getX() + right, p2.getY()));
            drawLineBorderSide(operators, border.getBottom(), new Point(p2.getX() + right * 2, p2.getY() - bottom), new Point(p1.getX() - left * 2, p2.getY() - bottom));
            drawLineBorderSide(operators, border.getLeft(), new Point(p1.getX() - left, p2.getY()), new Point(p1.getX() - left, p1.getY()));

            drawBorderSides(border, p1, p2, operators, left, right, top, bottom);
        }
    }

    /**
     * With curve set, CurveTo2 rounds the corner at p1 and ends at p2; otherwise straight lines go
     * to p1 and then p2. Both cases then draw a line on to p3.
     */
    private static void drawCurveOrLine(Point p1, Point p2, Point p3, boolean curve, List2<Operator> operators) {
        if (curve) {
            operators.addItem(new CurveTo2(p1.getX(), p1.getY(), p2.getX(), p2.getY()));
        } else {
            operators.addItem(new LineTo(p1.getX(), p1.getY()));
            operators.addItem(new LineTo(p2.getX(), p2.getY()));
        }
        operators.addItem(new LineTo(p3.getX(), p3.getY()));
    }

    /**
     * Fills a rectangle when curves is 0. Otherwise the bit mask rounds corners: bit 1 the corner
     * at p, 2 at (x2, p.y), 4 at (x2, y2), 8 at (p.x, y2). Example: curves 5 rounds the corners at
     * p and at (x2, y2), and the other two stay square.
     */
    static void drawCellBackground(Point p, double width, double height, Color color,
                                   List2<Operator> operators, int curves, double radius) {
        if (color == null) {
            return;
        }
        color.addFillOperator(operators);
        if (curves == 0) {
            operators.addItem(new Re(p.getX(), p.getY(), width, height));
        } else {
            double x2 = p.getX() + width;
            double y2 = p.getY() + height;
            operators.addItem(new MoveTo(p.getX(), p.getY() - radius));
            drawCurveOrLine(p, new Point(p.getX() + radius, p.getY()), new Point(x2 - radius, p.getY()), (curves & 1) == 1, operators);
            drawCurveOrLine(new Point(x2, p.getY()), new Point(x2, p.getY() - radius), new Point(x2, y2 + radius), (curves & 2) == 2, operators);
            drawCurveOrLine(new Point(x2, y2), new Point(x2 - radius, y2), new Point(p.getX() + radius, y2), (curves & 4) == 4, operators);
            drawCurveOrLine(new Point(p.getX(), y2), new Point(p.getX(), y2 + radius), new Point(p.getX(), p.getY() - radius), (curves & 8) == 8, operators);
        }
        operators.addItem(new Fill());
    }

    /**
     * Arrays act as in/out values: y moves down by the top border width and x moves right by
     * leftMargin, which layoutTable sets to the left border width.
     */
    static void adjustForBorder(double[] x, double[] y, BorderInfo border, double leftMargin) {
        if (border != null && border.getTop() != null) {
            y[0] -= border.getTop().getLineWidth();
        }
        x[0] += leftMargin;
    }

    /**
     * When only measuring it returns true at once. Otherwise it trims what the first pass
     * consumed: it appends one null placeholder row, drops it again once it becomes the row at
     * processedRowCount, and clones the header rows. Rows past the headers lose their processed
     * cells apart from the repeating columns. Success means only the header rows remain; in mode 2
     * it lays the rest out again with the page's bottom margin as the limit.
     */
    private boolean continueOnNextPage(double[] x, double[] y, double columnWidth,
                                       Page page, boolean measureOnly, List2<Operator> paragraphsPart) {
        if (measureOnly) {
            return true;
        }
        // add empty row here, it will be removed
        if (!placeholderRowAdded) {
            getRows().add(null);
            placeholderRowAdded = true;
        }
        // remove empty row
        if (getRows().get_Item(getProcessedRowCount()) == null) {
            getRows().removeAt(getProcessedRowCount());
            placeholderRowAdded = false;
            for (int i = 0; i < getRepeatingRowsCount(); i++) {
                getRows().set_Item(i, TypeCast.castAs(getRows().get_Item(i).deepClone(), Row.class));
                Row prevRow = getRows().get_Item(i);
                if (prevRow.getCells().getCount() > prevRow.getProcessedCellCount()) {
                    // Removes processed cells past the repeating columns. Example: 1 repeating
                    // column and 3 processed cells remove cells 1 and 2, keeping cell 0 and the
                    // unprocessed ones.
                    prevRow.getCells().removeRange(getRepeatingColumnsCount(), prevRow.getProcessedCellCount() - getRepeatingColumnsCount());
                }
            }
        }
        for (int i = getRepeatingRowsCount(); i < getProcessedRowCount(); i++) {
            getRows().set_Item(i, TypeCast.castAs(getRows().get_Item(i).deepClone(), Row.class));
            Row prevRow = getRows().get_Item(i);
            if (prevRow.getCells().getCount() > prevRow.getProcessedCellCount()) {
                prevRow.getCells().removeRange(getRepeatingColumnsCount(), prevRow.getProcessedCellCount() - getRepeatingColumnsCount());
                // The trimmed clone is appended to the end as well, so it survives the removeRange
                // below, which deletes its copy at index i.
                getRows().add(prevRow);
            }
        }
        // Removes every row between the headers and processedRowCount, including the rows just
        // re-added at their old index.
        getRows().removeRange(getRepeatingRowsCount(), getProcessedRowCount() - getRepeatingRowsCount());
        boolean success = getRows().getCount() == getRepeatingRowsCount();
        if (!success && getBroken() == 2) {
            success = layoutTable(x, y, measureOnly, columnWidth,
                    page.getPageInfo().getMargin().getBottom(), page, isForceFit(), paragraphsPart);
        }
        return success;
    }

    /**
     * Scales every column by the same ratio, and only when the sum exceeds columnWidth. Example:
     * [100, 200] with columnWidth 150 gives ratio 0.5 and [50, 100]. A zero sum is left as is,
     * which avoids dividing by zero.
     */
    private void fitColumnsToWidth(double columnWidth) {
        double totalWidth = getColumnWidthSum();
        if (totalWidth > 0) {
            if (columnWidth < totalWidth) {
                double ratio = columnWidth / totalWidth;
                for (int n = 0; n < getColumnWidthValues().length; n++) {
                    getColumnWidthValues()[n] *= ratio;
                }
            }
        }
    }

    /**
     * Widens a column to fit its cell's first paragraph. A text fragment needs its measured text
     * width plus margins, the column border width and 0.01. An HTML fragment is measured against
     * columnWidth minus the other entries, where the loop skips index i and the last entry.
     * Columns only grow, and only from cells spanning one column.
     */
    private void adjustAutoFitColumns(Row row, double[] bordersWidth, double columnWidth) {
        for (int i = 0; i < row.getCells().getCount(); i++) {
            Cell cell = row.getCells().get_Item(i);
            if (cell.getParagraphs().getCount() > 0) {
                double frWd = 0;
                if (cell.getMargin() != null) {
                    frWd = cell.getMargin().getLeft() + cell.getMargin().getRight();
                }
                double prevValue = getColumnWidthValues()[i];
                double newValue = 0;
                if (TypeCast.isOfType(cell.getParagraphs().get_Item(0), TextFragment.class)) {
                    TextFragment text = TypeCast.castAs(cell.getParagraphs().get_Item(0), TextFragment.class);
                    newValue = text.getTextState().measureString(text.getText()) +
                            frWd + bordersWidth[i] + 0.01;
                } else if (TypeCast.isOfType(cell.getParagraphs().get_Item(0), HtmlFragment.class)) {
                    FormattedFragment formatted = TypeCast.castAs(cell.getParagraphs().get_Item(0), FormattedFragment.class);
                    double minWidth = 0;
                    for (int j = 0; j < getColumnWidthValues().length - 1; j++) {
                        if (i != j) {
                            minWidth += getColumnWidthValues()[j];
                        }
                    }
                    newValue = formatted.measureWidth(columnWidth - minWidth);
                }
                if ((newValue > prevValue) && (cell.getColSpan() == 1)) {
                    getColumnWidthValues()[i] = newValue;
                }
            }
        }
        // In mode 0 the columns are scaled back to columnWidth after each row is fitted.
        if (getBroken() == 0) {
            fitColumnsToWidth(columnWidth);
        }
    }

    /**
     * Gives each cell its column's width, then expands each spanned cell once by inserting deep
     * copies at every other position it covers. Only the copy at the bottom-right position keeps
     * the original spans. Example: a 2×2 cell at (0,0) gets copies at (0,1), (1,0) and (1,1); the
     * first two become 1×1 processed copies.
     */
    private void applyCellWidths(Row row, int rowIndex) {
        for (int c = 0; c < row.getCells().getCount(); c++) {
            Cell cell = row.getCells().get_Item(c);
            cell.setWidth(getColumnWidthAt(c));
            if (cell.getRowSpan() != 1 || cell.getColSpan() != 1) {
                if (!cell.isSpanExpanded()) {
                    for (int rs = rowIndex; rs < (cell.getRowSpan() + rowIndex); rs++) {
                        for (int cs = c; cs < (cell.getColSpan() + c); cs++) {
                            if ((rs != rowIndex) || (cs != c)) {
                                Cell cellCopy = TypeCast.castAs(cell.deepClone(), Cell.class);
                                // A span running past the last row is not copied; the last row's
                                // cell in this column gets the span and is marked unprocessed.
                                if (rs > (getRows().getCount() - 1)) {
                                    getRows().get_Item(getRows().getCount() - 1).getCells().get_Item(c).setSpanProcessed(false);
                                    getRows().get_Item(getRows().getCount() - 1).getCells().get_Item(c).setRowSpan(cell.getRowSpan());
                                } else {
                                    Row pRow = getRows().get_Item(rs);
                                    // A short row receives the copy at its end instead of at
                                    // position cs.
                                    if (pRow.getCells().getCount() > cs) {
                                        pRow.getCells().insert(cs, cellCopy);
                                    } else {
                                        pRow.getCells().add(cellCopy);
                                    }
                                    cellCopy.setSpanCopy(true);
                                    if ((rs != cell.getRowSpan() + rowIndex - 1) || (cs != cell.getColSpan() + c - 1)) {
                                        cellCopy.setColSpan(1);
                                        cellCopy.setRowSpan(1);
                                        cellCopy.setSpanProcessed(true);
                                    }
                                }
                            }
                        }
                    }
                    cell.setSpanProcessed(true);
                }
            }
        }
    }

    /**
     * Runs once per layout until layoutDone is cleared. The order matters: border widths are
     * gathered and added before the auto-fit steps read the current widths, and span expansion
     * runs last, after the auto-fit steps. AutoFitToContent first zeroes every width so that
     * content alone sets it.
     */
    private void layoutColumns(double columnWidth) {
        if (layoutDone || getColumnWidthValues() == null) {
            return;
        }

        double[] bordersWidth = new double[getColumnWidthValues().length];
        for (int i = 0; i < bordersWidth.length; i++) {
            bordersWidth[i] = 0;
            if (getColumnAdjustment() == ColumnAdjustment.AutoFitToContent) {
                getColumnWidthValues()[i] = 0;
            }
        }

        // calculate total width of border elements
        for (int rowNumber = 0; rowNumber < getRows().getCount(); rowNumber++) {
            if (rowNumber % 100 == 0) {
            }

            Row row = getRows().get_Item(rowNumber);
            if (row == null) {
                continue;
            }

            // Raises columnCount to the widest row, which AutoFitToWindow then divides by.
            if (row.getCells().getCount() > getColumnCount()) {
                setColumnCount(row.getCells().getCount());
            }

            // set owner table for row object
            row.setOwnerTable(this);

            for (int cellNumber = 0; cellNumber < row.getCells().getCount(); cellNumber++) {
                Cell cell = row.getCells().get_Item(cellNumber);

                // a cell left at Center takes the row's vertical alignment, unless the row has none
                if ((row.getVerticalAlignment() != VerticalAlignment.None) &&
                        (cell.getVerticalAlignment() == VerticalAlignment.Center)) {
                    cell.setVerticalAlignment(row.getVerticalAlignment());
                }

                if (cell.getBorder() != null) {
                    double borderWidth = getHorizontalBorderWidth(cell.getBorder());
                    // Keeps the widest left-plus-right border found in each column; cells beyond
                    // the array are ignored.
                    if (cellNumber < bordersWidth.length) {
                        if (bordersWidth[cellNumber] < borderWidth) {
                            bordersWidth[cellNumber] = borderWidth;
                        }
                    }
                }

                // check for nested tables
                Table nestedTable = cell.getNestedTable();
                if (nestedTable != null) {
                    // A nested table adds the summed border widths returned by its
                    // measureColumnWidths, recursively.
                    bordersWidth[cellNumber] += nestedTable.measureColumnWidths();
                }
            }
        }

        if (getColumnAdjustment() == ColumnAdjustment.AutoFitToWindow) {
            // Example: width 500 and 4 columns give 125 for each column.
            double cwidth = columnWidth / (double) getColumnCount();
            for (int i = 0; i < getColumnCount(); i++) {
                getColumnWidthValues()[i] = cwidth;
            }
        }
        if (!isBordersIncluded()) {
            for (int i = 0; i < bordersWidth.length; i++) {
                getColumnWidthValues()[i] += bordersWidth[i];
            }
        }

        // Runs the auto-fit on every non-null row, so each column ends at the widest first
        // paragraph found in it.
        for (int i = 0; i < getRows().getCount(); i++) {
            Row row = getRows().get_Item(i);
            if (row == null) {
                continue;
            }

            if (getColumnAdjustment() == ColumnAdjustment.AutoFitToContent) {
                adjustAutoFitColumns(row, bordersWidth, columnWidth);
            }
        }
        for (int i = 0; i < getRows().getCount(); i++) {
            Row row = getRows().get_Item(i);
            if (row == null) {
                continue;
            }

            applyCellWidths(row, i);
        }
        layoutDone = true;
    }

    /**
     * Sum of the calculated heights of the leading header rows, which must already be laid out.
     */
    double getRepeatingRowsHeight() {
        double height = 0.0;
        for (int i = 0; i < getRepeatingRowsCount(); i++) {
            height += getRows().get_Item(i).getCalculatedHeight();
        }
        return height;
    }

    /**
     * Searches depth first through rows, cells and paragraphs. It returns the first paragraph
     * whose tag equals tagValue; for text fragments that do not match it tries their segments. It
     * returns null when nothing matches.
     */
    Object findParagraphByTag(String tagValue) {
        for (Row row : getRows()) {
            for (Cell cell : row.getCells()) {
                Iterator paragraphIterator = cell.getParagraphs().iterator();
                while (paragraphIterator.hasNext()) {
                    BaseParagraph item = (BaseParagraph) paragraphIterator.next();
                    if (StringHelper.areEqual(item.getTagValue(), tagValue)) {
                        return item;
                    } else if (TypeCast.isOfType(item, TextFragment.class)) {
                        for (TextSegment segment : TypeCast.castAs(item, TextFragment.class).getSegments()) {
                            if (StringHelper.areEqual(segment.getTagValue(), tagValue)) {
                                return segment;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the sum, over columns, of the widest left-plus-right cell border, with nested tables
     * added in recursively; the column widths themselves are not included. Example: borders of 1 +
     * 1 in column 0 and 0.5 + 0.5 in column 1 give 3. It calls prepareColumns with width 1000
     * first, so the array exists.
     */
    double measureColumnWidths() {
        double result = 0;
        prepareColumns(1000, null);

        double[] bordersWidth = new double[getColumnWidthValues().length];
        for (int i = 0; i < bordersWidth.length; i++) {
            bordersWidth[i] = 0;
        }

        for (int rowNumber = 0; rowNumber < getRows().getCount(); rowNumber++) {
            Row row = getRows().get_Item(rowNumber);
            if (row == null) {
                continue;
            }

            // set owner table for row object
            row.setOwnerTable(this);

            for (int cellNumber = 0; cellNumber < row.getCells().getCount(); cellNumber++) {
                Cell cell = row.getCells().get_Item(cellNumber);

                if (cell.getBorder() != null) {
                    double borderWidth = getHorizontalBorderWidth(cell.getBorder());
                    if (cellNumber < bordersWidth.length && bordersWidth[cellNumber] < borderWidth) {
                        bordersWidth[cellNumber] = borderWidth;
                    }
                }

                // check for nested tables
                Table nestedTable = cell.getNestedTable();
                if (nestedTable != null) {
                    bordersWidth[cellNumber] += nestedTable.measureColumnWidths();
                }
            }
        }

        // Sums every entry of bordersWidth, one per column.
        for (int i = 0; i < ArrayUtil.wrap(bordersWidth).getLength(); i++) {
            result += bordersWidth[i];
        }
        return result;
    }

    /**
     * Calculates total width of repeating columns.
     */
    double getRepeatingColumnsWidth() {
        double width = 0.0;
        for (int i = 0; i < getRepeatingColumnsCount(); i++) {
            width += getColumnWidthValues()[i];
        }
        return width;
    }

    /**
     * For a row broken mid-span, draws the rest of each span-expanded cell with rowSpan above 1.
     * It walks up past span copies to find the row where the span began, and draws a clone using
     * that row's rectangle with its bottom raised to this cell's top. Fully drawn content clears
     * the later cells in the column; otherwise the cell takes the clone's paragraphs.
     */
    private void drawRowSpanCells(Row row, int rowIndex, Page page, List2<Operator> operators) {
        for (int cellNumber = 0; cellNumber < row.getCells().getCount(); cellNumber++) {
            Cell cell = row.getCells().get_Item(cellNumber);
            if (cell.getRowSpan() > 1) {
                if (cell.isSpanExpanded()) {
                    int startRow = rowIndex - 1;
                    // find last row holding the cell that was broken by RowSpan
                    while ((startRow >= 0) && (getRows().get_Item(startRow).getCells().get_Item(cellNumber).isSpanCopy() == true)) {
                        startRow--;
                    }
                    // When every row above is a copy, the span is taken to start at row 0.
                    if (startRow == -1) {
                        startRow = 0;
                    }

                    // Create new cell which contains rest of original cell content
                    Rectangle rect = TypeCast.castAs(getRows().get_Item(startRow).getCells().get_Item(cellNumber).getRectangle().clone(), Rectangle.class);
                    Cell cellClone = TypeCast.castAs(cell.deepClone(), Cell.class);
                    cellClone.setRectangle(rect);

                    cellClone.getRectangle().setLLY(cell.getRectangle().getURY());
                    operators.addRange(cellClone.draw(this, page, 0, false));

                    if (cellClone.getParagraphs().getCount() <= cellClone.getProcessedParagraphCount()) {
                        // whole content drawn: clear the paragraphs of the following cells in this column
                        for (int rIndex = rowIndex + getRepeatingRowsCount(); rIndex < getRows().getCount(); rIndex++) {
                            getRows().get_Item(rIndex).getCells().get_Item(cellNumber).getParagraphs().clear();
                            if (getRows().get_Item(rIndex).getCells().get_Item(cellNumber).getRowSpan() > 1) {
                                break;
                            }
                        }
                    } else {
                        // keep the rest of the content in the original cell
                        cell.setParagraphs(cellClone.getParagraphs());
                    }
                }
            }
        }
    }

    /**
     * Moves the operators of the first rowCount rows into the target list and empties them, so a
     * later collection pass cannot emit them twice. Null rows are skipped.
     */
    private void collectRowOperators(List2<Operator> paragraphsPart, int rowCount) {
        for (int k = 0; k < rowCount; k++) {
            if (getRows().get_Item(k) != null) {
                paragraphsPart.addRange(getRows().get_Item(k).getOperators());
                getRows().get_Item(k).getOperators().clear();
            }
        }
    }

    /**
     * Ensures continueOnNextPage appends only one null placeholder row until it removes it again.
     */
    private boolean placeholderRowAdded;

    /**
     * Returns null when there is no break text. Otherwise it deep-clones the first row, puts only
     * the break text in its first cell and lays it out to get its height. Copies of x and y are
     * passed, so the caller's position does not change. At least one row with one cell must exist.
     */
    private Row createBreakRow(double x, double y, boolean measureOnly, double columnWidth, double heightLimit,
                               Page page) {
        if (getBreakText() == null) {
            return null;
        }
        Row breakRow = TypeCast.castAs(getRows().get_Item(0).deepClone(), Row.class);
        Cell breakCell = breakRow.getCells().get_Item(0);
        breakCell.getParagraphs().clear();
        breakCell.getParagraphs().add(getBreakText());

        double[] refY = new double[]{y};
        double[] refX = new double[]{x};
        int[] ref = new int[]{0};
        breakRow.layout(this, refY, refX, measureOnly, columnWidth, heightLimit,
                page, ref);
        y = refY[0];
        x = refX[0];
        return breakRow;
    }

    boolean layoutTable(double[] x, double[] y, boolean measureOnly, double columnWidth,
                        double heightLimit, Page page, boolean forceFit, List2<Operator> operators) {
        boolean retval = true;

        // Lower y of a kept row when the table breaks; it can push the border bottom up above the
        // final y.
        double minLLy = 0.0;
        // Operator index just after the BDC, or 0 without marked content; the background is
        // inserted here so it lies under the rows.
        int indexMarkedContent = 0;
        // Check whether MarkedContent should be added
        if (!StringHelper.isNullOrEmpty(getMarkedContentTag()) && (getMcid() > -1)) {
            Dictionary2<String, PatternColorOperand> dict = new Dictionary2<String, PatternColorOperand>();
            dict.addItem("MCID", new PatternColorOperand(getMcid()));

            // Add marked content information
            operators.addItem(new BDC(getMarkedContentTag(), new PatternColorOperand(dict)));
            // Recorded after adding BDC, so the background goes inside the marked-content section.
            indexMarkedContent = operators.size();
        }

        // Stored for the recursive layout in continueOnNextPage.
        setForceFit(forceFit);

        // Widths are rebuilt on every pass, except after an auto-fit-to-content layout.
        prepareColumns(columnWidth, page);

        if (Double.doubleToRawLongBits(getLeft()) != 0L) {
            x[0] = getLeft();
        }
        // A nonzero top is measured down from the page top. Example: page height 800 and top 100
        // give y = 700. A top beyond the page's top margin is reset to 0 after a real,
        // non-measuring layout.
        if (Double.doubleToRawLongBits(getTop()) != 0L) {
            y[0] = page.getRect().getHeight() - getTop();
            if (!measureOnly && getTop() > page.getPageInfo().getMargin().getTop()) {
                setTop(0);
            }
        }

        // The table margin moves the start point, and its horizontal total shrinks the width
        // handed to layoutColumns.
        double hMargin = 0;
        if (getMargin() != null) {
            y[0] -= getMargin().getTop();
            x[0] += getMargin().getLeft();
            hMargin = getMargin().getLeft() + getMargin().getRight();
        }

        // The left border width moves x right here, and mode 2 subtracts it again before the
        // recursive layout.
        double l = (getBorder() != null && getBorder().getLeft() != null) ? getBorder().getLeft().getLineWidth() : 0;
        adjustForBorder(x, y, getBorder(), l);
        // The border and background are later drawn from this start point, and x is reset to
        // initialX after every row.
        double initialY = y[0];
        double initialX = x[0];
        double height = 0;
        setProcessedRowCount(0);
        retval = true;// success of layout process

        layoutColumns(columnWidth - hMargin);
        Row breakRow = createBreakRow(x[0], y[0], measureOnly, columnWidth, heightLimit,
                page);
        // heightLimit is a y floor that rows must stay above, so raising it by the break row's
        // height reserves room for the break text. Example: limit 50 and break height 20 give 70.
        heightLimit += breakRow == null ? 0.0 : breakRow.getCalculatedHeight();

        // A non-breakable table in mode 3 is measured first. If its rows would reach below the
        // limit, it becomes breakable in mode 0 and returns false with nothing laid out.
        if (!isBroken()) {
            if (getBroken() == 3) {
                double requiredSize = getRows().measureHeight(this, page, y[0], heightLimit);
                if (y[0] - requiredSize < heightLimit) {
                    setBroken(true);
                    setBroken(0);
                    return false;
                }
            }
        }

        int j = 0;
        for (; j < getRows().getCount(); j++) {
            minLLy = 0;
            Row curRow = getRows().get_Item(j);
            if (getRepeatingRowsStyle() != null && j < getRepeatingRowsCount()) {
                for (Cell cell : curRow.getCells()) {
                    cell.applyTextState(getRepeatingRowsStyle());
                    cell.setBackgroundColor(getRepeatingRowsStyle().getBackgroundColor());
                }
            }
            // Row.layout may move j forward through this array; the loop continues from the
            // updated index.
            int[] ref = new int[]{j};
            // A row is laid out only if it exists, is not flagged for a new page and y is still
            // above the limit. A false result sends control to the break handling below.
            boolean rowLaidOut = (curRow != null)
                    && !curRow.isInNewPage()
                    && !(heightLimit >= y[0])
                    && curRow.layout(this, y, x, measureOnly, columnWidth, heightLimit, page,
                    ref);
            j = ref[0];

            if (rowLaidOut) {
                x[0] = initialX;
                // height holds the widest calculated row width; it later serves as the border and
                // background width.
                if (curRow.getCalculatedWidth() > height) {
                    height = curRow.getCalculatedWidth();
                }
                setProcessedRowCount(j + 1); //store row count processed
                continue;
            }

            // The first row that does not fit ends the loop, and the rest of this block prepares
            // the next part.
            retval = false;
            if (!measureOnly && curRow != null) {
                if (curRow.isRowBroken()) {
                    drawRowSpanCells(curRow, j, page, curRow.getOperators());
                }
                if (curRow.getCalculatedWidth() > height) {
                    height = curRow.getCalculatedWidth();
                }

                // The new-page flag is cleared so the row is laid out normally on the next pass.
                if (curRow.isInNewPage()) {
                    curRow.setInNewPage(false);
                }

                // Header rows are replaced by deep clones with their formatted fragments marked
                // not laid out, so they can be laid out again for the next part.
                for (int k1 = 0; k1 < getRepeatingRowsCount(); k1++) {
                    getRows().set_Item(k1, TypeCast.castAs(getRows().get_Item(k1).deepClone(), Row.class));

                    for (Cell cl : getRows().get_Item(k1).getCells()) {
                        resetFormattedFragments(cl.getParagraphs());
                    }
                }

                // process broken table
                if ((getBroken() == 0 || getBroken() == 2) && isBroken()) {
                    int count = j - getRepeatingRowsCount();
                    if (count >= 1) {
                        collectRowOperators(operators, j);
                        if (!curRow.isRowBroken()) {
                            Row previous = getRows().get_Item(count - 1);
                            boolean hasValue = previous.lly.hasValue();
                            if (previous != null && hasValue) {
                                minLLy = previous.lly.getValue().doubleValue();
                            }
                        }
                        getRows().removeRange(getRepeatingRowsCount(), count);
                    }

                    // no rows to drop: clear the operators collected so far in the leading rows
                    if (count <= 0 && !curRow.isRowBroken() && !curRow.isContinued()) {
                        for (int k1 = 0; k1 <= getRepeatingRowsCount(); k1++) {
                            if (k1 < getRows().getCount()) {
                                getRows().get_Item(k1).getOperators().clear();
                            }
                        }
                    }

                    setProcessedRowCount(count); //store row count processed
                }
            }
            break;
        }

        // Operators and decorations are emitted on success, and also on failure in every mode
        // except 2.
        if (retval || getBroken() != 2) {
            // add generated statements array of every row to statement list
            collectRowOperators(operators, getRows().getCount());

            // The border's bottom is the higher of y and minLLy. Example: y 100 and minLLy 130 use
            // 130.
            if (getBorder() != null && ((getProcessedRowCount() > 0) || getRepeatingRowsCount() == 0)) {
                drawBorder(
                        getBorder() /*border*/,
                        new Point(initialX, initialY) /*p1*/,
                        new Point(initialX + height, minLLy > y[0] ? minLLy : y[0]) /*p2*/,
                        operators,
                        getCornerStyle());
                y[0] -= getScaledLineWidth(getBorder().getBottom());
            }
            // The background is drawn into its own list and then inserted back to front at one
            // index, which keeps its order and puts it before the row content. Its height y −
            // initialY is negative, for example 500 − 700 = −200, so it extends downward.
            if (getBackgroundColor() != null && (getProcessedRowCount() > 0 || getRepeatingRowsCount() == 0)) {
                List2<Operator> s = new List2<Operator>();
                drawCellBackground(new Point(initialX, initialY), height, y[0] - initialY,
                        getBackgroundColor(), s, 0, 0);
                for (int i = s.size() - 1; i >= 0; i--) {
                    operators.insertItem(indexMarkedContent, s.get_Item(i));
                }
            }
        }

        // Mode 1 always continues; mode 2 continues only after a full pass succeeded.
        if (getBroken() == 1 || (retval && getBroken() == 2)) {
            if (getBroken() == 2) {
                x[0] -= l;
            }
            retval = continueOnNextPage(x, y, columnWidth, page, measureOnly, operators);
        }

        // Break text is drawn only for a real layout that did not finish, using the current y and
        // a limit lowered by its own height.
        if (breakRow != null && !measureOnly && !retval) {
            int breakRowIndex = 0;
            breakRow.getOperators().clear();
            breakRowIndex = 0;
            breakRow.layout(this, y, x, measureOnly, columnWidth,
                    heightLimit - breakRow.getCalculatedHeight(),
                    page, new int[]{breakRowIndex});
            operators.addRange(breakRow.getOperators());
        }
        // Closes the BDC section opened above under the same condition.
        if (!StringHelper.isNullOrEmpty(getMarkedContentTag()) && (getMcid() > -1)) {
            operators.addItem(new EMC());
        }
        return retval;
    }

    /**
     * Helper function to return double value of column width from string.
     *
     * @param s Column width definition. E.g. 100, 1cm or 2inch
     * @return the column width
     */
    public static double getColumnWidth(String s) {
        // "cm" anywhere in the string removes the last two characters and multiplies by 28.7, so
        // "2cm" gives 57.4. "inch" multiplies by 72, so "3inch" gives 216. Other strings are
        // parsed with the current culture.
        if (StringHelper.indexOf(s, "cm") != -1) {
            return IntegerUtils.parseDouble(
                    StringHelper.substring(s, 0, s.length() - "cm".length()), CultureInfo2.getInvariantCulture()) * 28.7;
        }
        if (StringHelper.indexOf(s, "inch") != -1) {
            return IntegerUtils.parseDouble(
                    StringHelper.substring(s, 0, s.length() - "inch".length()), CultureInfo2.getInvariantCulture()) * 72;
        }
        // first try to parse with the current culture, then with the invariant one
        try {
            return IntegerUtils.parseDouble(s, CultureInfo2.getCurrentCulture());
        } catch (FormatException ex) {
            // The retry with the invariant culture happens only if the text contains the invariant
            // decimal separator; otherwise the FormatException is rethrown.
            if (StringHelper.contains(s, CultureInfo2.getInvariantCulture().getNumberFormat().getNumberDecimalSeparator())) {
                return IntegerUtils.parseDouble(s, CultureInfo2.getInvariantCulture());
            } else {
                throw ex;
            }
        }
    }

    /**
     * Helper function to parse column width string into double array.
     * Column widths are separated by spaces, e.g. "88% 77% 99%", and may include "cm", "%" and "inch" suffixes.
     *
     * @param cWidths    Column widths string
     * @param tableWidth Maximum allowed width
     * @return the column widths
     */
    static double[] parseColumnWidths(String cWidths, double tableWidth, boolean broken) {
        // Percent tokens lose their last character and scale against tableWidth, so "50%" with
        // width 400 gives 200. Absolute tokens add to w and, when broken is true, the first one
        // past tableWidth gets only the remainder. Example: "100 200 300" with width 350 gives
        // [100, 200, 50]. Percent columns do not count toward w, and the cut leaves the array's
        // remaining entries at 0.
        double w = 0;
        cWidths = StringHelper.trim(cWidths);
        String[] cols = StringHelper.split(cWidths, ' ');
        double[] result = new double[cols.length];
        for (int i = 0; i < cols.length; i++) {
            double val;
            if (StringHelper.indexOf(cols[i], CharUtil.toString('%')) != -1) {
                cols[i] = StringHelper.remove(cols[i], cols[i].length() - 1, 1);
                val = IntegerUtils.parseDouble(cols[i], CultureInfo2.getInvariantCulture()) / 100.0 * tableWidth;
            } else {
                val = getColumnWidth(cols[i]);
                // cut the column that exceeds the table width
                if (broken && (w + val > tableWidth)) {
                    result[i] = tableWidth - w;
                    return result;
                }
                w += val;
            }
            result[i] = val;
        }
        return result;
    }

    /**
     * Without ColumnWidths, every column gets the default width and the count comes from the
     * widest non-null row; an empty table leaves the array unchanged. Otherwise the string is
     * parsed against columnWidth minus a nonzero Left, taken relative to the page's left margin
     * when a page is given. Example: width 500, Left 80 and margin 30 give 450.
     */
    void prepareColumns(double columnWidth, Page parentPage) {
        if (layoutDone && getColumnAdjustment() == ColumnAdjustment.AutoFitToContent) {
            return;
        }

        if (getColumnWidths() == null) {
            if (getRows().getCount() > 0) {
                int columnsCount = 0;
                for (Row row : getRows()) {
                    if (row != null) {
                        int cellsCount = row.getCells().getCount();
                        if (cellsCount > columnsCount) {
                            columnsCount = cellsCount;
                        }
                    }
                }
                setColumnWidthValues(new double[columnsCount]);
                double defValue = getColumnWidth(getDefaultColumnWidth());
                for (int i = 0; i < columnsCount; i++) {
                    getColumnWidthValues()[i] = defValue;
                }
            }
        } else {
            setColumnWidthValues(Table.parseColumnWidths(getColumnWidths(),
                    columnWidth - (Float.floatToRawIntBits(getLeft()) == 0 ? 0.0 : (parentPage == null ?
                            getLeft() : getLeft() - parentPage.getPageInfo().getMargin().getLeft())),
                    (getBroken() == 0) && (getAlignment() != HorizontalAlignment.Center)));
        }

        // A centered table wider than columnWidth is scaled down proportionally. Otherwise Left is
        // set to the page margin plus table margin plus half the slack. Example: margin 30, no
        // table margin, width 500 and total 300 give Left 130.
        if (getAlignment() == HorizontalAlignment.Center) {
            double totalWidth = 0.0;
            for (int i = 0; i < getColumnWidthValues().length; i++) {
                totalWidth += getColumnWidthValues()[i];
            }
            if (totalWidth > columnWidth) {
                for (int i = 0; i < getColumnWidthValues().length; i++) {
                    if (totalWidth > 0) {
                        getColumnWidthValues()[i] = getColumnWidthValues()[i] * columnWidth / totalWidth;
                    }
                }
            } else {
                setLeft((float) ((parentPage == null ? 0.0 : parentPage.getPageInfo().getMargin().getLeft()) + getMargin().getLeft() + (columnWidth - totalWidth) / 2.0));
            }
        }
    }

    /**
     * Returns calculated table width
     *
     * @return the table width
     */
    public double getWidth() {
        // Lays out a deep clone on a temporary page with very large limits and returns the sum of
        // the clone's column widths. The temporary document is closed even if layout throws, and
        // this table's layoutDone is cleared afterwards.
        double result = 0.0;
        Document doc = new Document();
        try {
            Page p = doc.getPages().add();
            Table clonedTable = TypeCast.castAs(this.deepClone(), Table.class);
            p.getParagraphs().add(clonedTable);
            ContentLayouter l = new ContentLayouter(p, p.getParagraphs(), new List2<Operator>(),
                    Integer.MAX_VALUE, Integer.MAX_VALUE, new MarginInfo(), 0.0, Integer.MAX_VALUE,
                    true, true, true, false, getAlignment(), true, this.getVerticalAlignment(), 0.0, this);
            l.layout();
            for (int i = 0; i < clonedTable.getColumnWidthValues().length; i++) {
                result += clonedTable.getColumnWidthValues()[i];
            }
        } finally {
            doc.close();
        }
        this.layoutDone = false;
        return result;
    }

    /**
     * Marks every FormattedFragment in the collection as not laid out, so its next layout
     * recomputes it; other paragraph types are skipped.
     */
    final void resetFormattedFragments(Paragraphs paragraphs) {
        Iterator iterator = paragraphs.iterator();
        while (iterator.hasNext()) {
            BaseParagraph p = (BaseParagraph) iterator.next();
            if (TypeCast.isOfType(p, FormattedFragment.class)) {
                TypeCast.castAs(p, FormattedFragment.class).setLaidOut(false);
            }
        }
    }

    /**
     * Measures without a page, so the height limit is Integer.MAX_VALUE.
     */
    public double getHeight() {
        return getHeight(null);
    }

    /**
     * Lays out a deep clone with the page's content height as the limit, or Integer.MAX_VALUE
     * without a page. The result is Integer.MAX_VALUE minus the layouter's current limit.
     * Afterwards this table's rows are walked back to front, so removing span copies does not skip
     * a cell, and span flags and fragments are reset.
     */
    public double getHeight(Page page) {
        double result = 0.0;
        Document doc = new Document();
        try {
            Page p = doc.getPages().add();
            p.getParagraphs().add((Table) this.deepClone());
            ContentLayouter l;
            double pageHeight = page != null ? page.getPageInfo().getContentHeight() : Integer.MAX_VALUE;
            l = new ContentLayouter(p, p.getParagraphs(), new List2<Operator>(), pageHeight,
                    Integer.MAX_VALUE, new MarginInfo(), 0.0, Integer.MAX_VALUE,
                    true, true, true, false, getAlignment(), true, this.getVerticalAlignment(), 0.0, null);
            l.layout();
            this.layoutDone = false;
            for (int i = getRows().getCount() - 1; i >= 0; i--) {
                Row row = this.getRows().get_Item(i);
                for (int j = row.getCells().getCount() - 1; j >= 0; j--) {
                    Cell cell = row.getCells().get_Item(j);
                    cell.setSpanProcessed(false);
                    if (cell.isSpanCopy()) {
                        row.getCells().remove(cell);
                    } else {
                        resetFormattedFragments(cell.getParagraphs());
                    }
                }
            }

            result = Integer.MAX_VALUE - l.getCurrentLimit();
        } finally {
            doc.close();
        }
        return result;
    }

    private TextState[] columnTextStates;

    final TextState[] getColumnTextStates() {
        return columnTextStates;
    }

    private void setColumnTextStates(TextState[] value) {
        columnTextStates = value;
    }

    /**
     * Sets the text state for a column of the table.
     *
     * @param cellNo Column index.
     * @param state  TextState object to apply to the column.
     */
    public void setColumnTextState(int cellNo, TextState state) {
        // On first use the array is sized from the number of space-separated ColumnWidths entries;
        // cellNo must fall inside that size.
        if (getColumnTextStates() == null) {
            setColumnTextStates(new TextState[StringHelper.split(
                    StringHelper.trim(getColumnWidths()), ' ').length]);
        }
        getColumnTextStates()[cellNo] = state;
    }

    @Override
    public Object deepClone() {
        // Rows, margin, borders and padding are deep-cloned, while text states and the background
        // color are passed by reference. Both the integer mode and the boolean switch are copied.
        // Fields not set here, such as break text, repeating columns and marked content, keep the
        // new table's defaults.
        Table table = new Table();
        for (int i = 0; i < getRows().getCount(); i++) {
            Row row = getRows().get_Item(i);
            table.getRows().add(TypeCast.castAs(row.deepClone(), Row.class));
        }
        table.setMargin(TypeCast.castAs(getMargin().deepClone(), MarginInfo.class));
        table.setCornerStyle(getCornerStyle());
        table.setColumnAdjustment(getColumnAdjustment());
        table.setBackgroundColor(getBackgroundColor());
        table.setRepeatingRowsStyle(getRepeatingRowsStyle());
        table.setRepeatingRowsCount(getRepeatingRowsCount());
        table.setColumnWidths(getColumnWidths());
        table.setBroken(getBroken());
        if (getDefaultCellBorder() != null) {
            table.setDefaultCellBorder(TypeCast.castAs(getDefaultCellBorder().deepClone(), BorderInfo.class));
        }
        table.setDefaultColumnWidth(getDefaultColumnWidth());
        if (getBorder() != null) {
            table.setBorder(TypeCast.castAs(getBorder().deepClone(), BorderInfo.class));
        }
        if (getDefaultCellPadding() != null) {
            table.setDefaultCellPadding(TypeCast.castAs(getDefaultCellPadding().deepClone(), MarginInfo.class));
        }
        table.setDefaultCellTextState(getDefaultCellTextState());
        table.setHorizontalAlignment(getHorizontalAlignment());
        table.setLeft(getLeft());
        table.setTop(getTop());
        table.setBroken(isBroken());
        return table;
    }

    /**
     * Writes the table, its attributes and its rows to the given writer.
     *
     * @param writer target writer.
     */
    @Override
    protected void writeFields(XmlWriter writer) {
        // Attributes are written only when they differ from the defaults, so a default table
        // writes just its element, base fields and rows.
        writer.writeStartElement("Table");

        if (isBordersIncluded()) {
            writer.writeAttributeString("IsBordersIncluded", BooleanHelper.toString(isBordersIncluded()));
        }

        if (getCornerStyle() != BorderCornerStyle.None) {
            writer.writeAttributeString("CornerStyle", getCornerStyle().name());
        }

        if (Color.op_Inequality(getBackgroundColor(), null)) {
            writer.writeAttributeString("BackgroundColor", getBackgroundColor().toString());
        }

        if (getRepeatingRowsCount() != 0) {
            writer.writeAttributeString("RepeatingRowsCount", IntParser.toString(getRepeatingRowsCount()));
        }

        if (!StringHelper.areEqual(getColumnWidths(), (String) null)) {
            writer.writeAttributeString("ColumnWidths", getColumnWidths());
        }

        if (getBroken() != 0) {
            writer.writeAttributeString("Broken", IntParser.toString(getBroken()));
        }

        if (!"100".equals(getDefaultColumnWidth())) {
            writer.writeAttributeString("DefaultColumnWidth", getDefaultColumnWidth());
        }

        if (getAlignment() != HorizontalAlignment.Left) {
            writer.writeAttributeString("Alignment", getAlignment().toString());
        }

        if (Double.doubleToRawLongBits(getLeft()) != 0L) {
            writer.writeAttributeString("Left", FloatHelper.toString(getLeft()));
        }

        if (Float.floatToRawIntBits(getTop()) != 0) {
            writer.writeAttributeString("Top", FloatHelper.toString(getTop()));
        }

        // Written only when false, because the switch defaults to true.
        if (!isBroken()) {
            writer.writeAttributeString("IsBroken", BooleanHelper.toString(isBroken()));
        }

        if (getColumnAdjustment() != ColumnAdjustment.Customized) {
            writer.writeAttributeString("ColumnAdjustment", getColumnAdjustment().name());
        }

        // Base fields follow the table attributes and precede the child elements; any attribute
        // the base writes must come before the first child element.
        super.writeFields(writer);

        if (getBorder() != null) {
            writer.writeStartElement("Border");
            getBorder().writeTo(writer);
            writer.writeEndElement();
        }

        if (getDefaultCellBorder() != null) {
            writer.writeStartElement("DefaultCellBorder");
            getDefaultCellBorder().writeTo(writer);
            writer.writeEndElement();
        }

        if (getDefaultCellPadding() != null) {
            writer.writeStartElement("DefaultCellPadding");
            getDefaultCellPadding().writeTo(writer);
            writer.writeEndElement();
        }

        if (getRepeatingRowsStyle() != null) {
            getRepeatingRowsStyle().writeTo(writer, "RepeatingRowsStyle");
        }

        if (getDefaultCellTextState() != null) {
            getDefaultCellTextState().writeTo(writer, "DefaultCellTextState");
        }

        for (Row row : getRows()) {
            row.writeTo(writer);
        }

        writer.writeEndElement();
    }

    @Override
    protected void loadFromReader(XmlReader reader) {
        // The attribute count is read once, and each attribute name's position in attributeNames
        // picks its setter. Names not in the switch, including the written Alignment, go to the
        // base class. ColumnAdjustment.valueOf throws IllegalArgumentException for an unknown
        // name.
        for (
                int i = 0, count = reader.getAttributeCount(); i < count; i++) {
            reader.moveToAttribute(i);
            switch (Table.attributeNames.indexOf(reader.getName())) {
                case 0:
                    setBordersIncluded((IntegerUtils.parseBoolean(reader.getValue())));
                    break;

                case 1:
                    setBroken((IntegerUtils.parseBoolean(reader.getValue())));
                    break;

                case 2:
                    setColumnAdjustment(ColumnAdjustment.valueOf(reader.getValue()));
                    break;

                case 3:
                    setCornerStyle(BorderCornerStyle.valueOf(reader.getValue()));
                    break;

                case 4:
                    setBackgroundColor(Color.parse(reader.getValue()));
                    break;

                case 5:
                    setRepeatingRowsCount(IntegerUtils.parseInt((reader.getValue())));
                    break;

                case 6:
                    setColumnWidths((reader.getValue()));
                    break;

                case 7:
                    setDefaultColumnWidth((reader.getValue()));
                    break;

                case 8:
                    setBroken(IntegerUtils.parseInt(reader.getValue()));
                    break;

                case 9:
                    setTop((IntegerUtils.parseFloat(reader.getValue())));
                    break;

                case 10:
                    setLeft((IntegerUtils.parseFloat(reader.getValue())));
                    break;

                default:
                    super.loadFromReader(reader);
                    break;
            }
        }
        // After a child element's readFrom, the next pass examines the node the reader is on
        // instead of calling read(), so that node is not skipped.
        boolean isDrained = false;
        while (true) {
            // The loop ends when read() returns false or when a type-15 node named Table is
            // reached.
            if (isDrained || reader.read()) {
                isDrained = false;
                switch (reader.getNodeType()) {
                    case 1:
                        switch (Table.attributeNames.indexOf(reader.getName())) {
                            case 11:
                                setBorder(new BorderInfo());
                                getBorder().readFrom(reader);
                                isDrained = true;
                                break;

                            case 12:
                                setDefaultCellBorder(new BorderInfo());
                                getDefaultCellBorder().readFrom(reader);
                                isDrained = true;
                                break;

                            case 13:
                                setDefaultCellPadding(new MarginInfo());
                                getDefaultCellPadding().readFrom(reader);
                                isDrained = true;
                                break;

                            case 14:
                                setDefaultCellTextState(new TextState());
                                getDefaultCellTextState().readFrom(reader);
                                isDrained = true;
                                break;

                            case 15:
                                Row row = new Row();
                                row.readFrom(reader);
                                getRows().add(row);
                                // If a row's readFrom stops on a type-15 node not named Row,
                                // reading of the table ends there.
                                if ((reader.getNodeType() == 15) && !"Row".equals(reader.getName())) {
                                    return;
                                }
                                break;

                            case 16:
                                setRepeatingRowsStyle(new TextState());
                                getRepeatingRowsStyle().readFrom(reader);
                                isDrained = true;
                                break;

                            // Unknown child elements are passed to the base class reader.
                            default:
                                super.loadFromReader(reader);
                                break;
                        }
                        break;

                    case 15:
                        if ("Table".equals(reader.getName())) {
                            return;
                        }
                        break;
                }
            } else {
                return;
            }
        }
    }
}
