/*
 * Models a box of child paragraphs with an optional fixed size, background, border and offset,
 * lays it onto a page in one or more columns, and reads and writes it as markup. layoutContent is
 * the entry point: it picks the box's origin from the flow cursor or from its Left/Top offsets,
 * paints the background, resolves the column widths and calls layoutColumns. layoutColumns runs
 * one ContentLayouter per column over the shared paragraph list. When content reaches a second
 * column, the pass is replayed from backed-up paragraphs and footer, and layoutFooterPages may
 * repeat it with shrinking heights. Operators gather in a private list and reach the caller only
 * after the final pass, followed by the border.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;

public class FloatingBox extends BaseParagraph {
    private double height;
    /**
     * Both flags are set by the setters and never cleared. hasHeight makes layout use height as
     * the bottom limit and the starting height, and hasWidth keeps layout from replacing the
     * column widths with the available width.
     */
    private boolean hasHeight;
    private boolean hasWidth;
    private MarginInfo padding = new MarginInfo();
    private Paragraphs paragraphs = new Paragraphs();
    private double width;
    /**
     * Column layout for the box. setWidth forces it to one column of exactly the box width;
     * otherwise its widths string is resolved at layout time.
     */
    private ColumnInfo columnInfo;
    /**
     * Both constructors set this to true. When it is set and the last column runs out of room,
     * layoutContent reports the box as not finished.
     */
    private boolean needRepeating;
    private BorderInfo border;
    private Color backgroundColor;
    private Image backgroundImage;
    private ParagraphPositioningMode positioningMode = ParagraphPositioningMode.Default;
    /**
     * Offsets from the page's top-left corner inside the margins, with top measured downward.
     * layoutContent converts them to a bottom-up y.
     */
    private double left;
    private double top;
    /**
     * Index order matters: readProperties switches on positions 0 to 4 for attributes and 5 to 6
     * for child elements.
     */
    private static final KeywordList propertyNames = new KeywordList(
            "BackgroundColor",
            "Left",
            "Top",
            "Width",
            "Height",
            "Border",
            "Margin");

    /**
     * Both constructors enable repeating and create a fresh ColumnInfo, which setWidth needs
     * before it can run.
     */
    public FloatingBox(float width, float height) {
        setNeedRepeating(true);
        setColumnInfo(new ColumnInfo());
        setWidth(width);
        setHeight(height);
    }

    public FloatingBox() {
        setNeedRepeating(true);
        setColumnInfo(new ColumnInfo());
    }

    public ColumnInfo getColumnInfo() {
        return columnInfo;
    }

    public void setColumnInfo(ColumnInfo value) {
        columnInfo = value;
    }

    public double getWidth() {
        return width;
    }

    /**
     * A width of 200 makes the box one column whose widths string is the text form of 200, so any
     * columns configured earlier are replaced.
     */
    public void setWidth(double value) {
        hasWidth = true;
        getColumnInfo().setColumnCount(1);
        getColumnInfo().setColumnWidths(NumberHelper.toString(value));
        width = value;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double value) {
        hasHeight = true;
        height = value;
    }

    public boolean isNeedRepeating() {
        return needRepeating;
    }

    public void setNeedRepeating(boolean value) {
        needRepeating = value;
    }

    public Paragraphs getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(Paragraphs value) {
        paragraphs = value;
    }

    public BorderInfo getBorder() {
        return border;
    }

    public void setBorder(BorderInfo value) {
        border = value;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value) {
        backgroundColor = value;
    }

    public final Image getBackgroundImage() {
        return backgroundImage;
    }

    public final void setBackgroundImage(Image value) {
        backgroundImage = value;
    }

    public MarginInfo getPadding() {
        return padding;
    }

    public void setPadding(MarginInfo value) {
        padding = value;
    }


    public final ParagraphPositioningMode getPositioningMode() {
        return positioningMode;
    }


    public final void setPositioningMode(ParagraphPositioningMode value) {
        positioningMode = value;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double value) {
        left = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        top = value;
    }

    /**
     * The copy starts from the no-argument constructor and takes only the background color, a deep
     * copy of the border and the repeat flag. Size, offsets, padding, paragraphs and columns keep
     * their defaults.
     */
    @Override
    public Object deepClone() {
        FloatingBox boxFrame = new FloatingBox();
        boxFrame.setBackgroundColor(getBackgroundColor());
        if (getBorder() != null)
            boxFrame.setBorder(TypeCast.cast(getBorder().deepClone(), BorderInfo.class));
        boxFrame.setNeedRepeating(isNeedRepeating());

        return boxFrame;
    }

    /**
     * Lays the box's paragraphs into each column in turn. The array passed as residualWidth holds
     * the resolved column widths. The one-element minHeight array is overwritten with each
     * column's width, so afterwards it holds the width of the last column tried, and maxColHeight
     * grows to the deepest column measured down from top. Returns true when any column after the
     * first received content.
     */
    private boolean layoutColumns(double[] residualWidth, double columnSpacing, MarginInfo padding,
            double[] minHeight, double[] maxColHeight, Page page, List2<Operator> ops, double left, double top,
            double bottom, boolean[] isNotRepeatLayout, double[] contentHeight, boolean ignoreBottomLimit) {
        double width = 0;
        boolean finiteSpace = false;
        for (int index = 0; index < getColumnInfo().getColumnCount(); index++) {
            minHeight[0] = residualWidth[index];
            Table table = new Table();
            table.setTop(IntegerUtils
                    .toDouble(Double.valueOf(getTop())));
            table.setMcid(-1);
            // Each column gets a fresh layouter over the same paragraph and operator lists. Its
            // bottom limit is top - height for a fixed-height box, otherwise the page bottom.
            ContentLayouter cl = new ContentLayouter(page, getParagraphs(), ops, minHeight[0], top - bottom, padding,
                    left + width, top, true, false,
                    true, false, getHorizontalAlignment(), getHorizontalAlignment() != HorizontalAlignment.Left,
                    getVerticalAlignment(), hasHeight ? top - height : bottom, table);
            // Seeding the layouter with the tallest content so far and keeping the larger value
            // afterwards makes contentHeight the maximum across columns.
            cl.setContentHeight(contentHeight[0]);
            boolean finished = cl.layout();
            if (cl.getContentHeight() > contentHeight[0]) {
                contentHeight[0] = cl.getContentHeight();
            }
            if (index >= 1) {
                if (cl.getContentHeight() > 0) {
                    finiteSpace = true;
                }
            }

            // A column's depth is top minus the layouter's final limit; with top 700 and limit
            // 550, the column counts as 150 high.
            if (maxColHeight[0] < (top - cl.getCurrentLimit())) {
                maxColHeight[0] = (top - cl.getCurrentLimit());
            }
            // Only the last column running out marks the box as unfinished; an earlier column that
            // runs out simply hands over to the next one.
            if (!finished && isNeedRepeating()) {
                if (index == getColumnInfo().getColumnCount() - 1) {
                    isNotRepeatLayout[0] = false;
                }
            }

            // Once a column holds all remaining content, the shared paragraph list is emptied and
            // later columns are skipped. With ignoreBottomLimit set, the loop goes on through
            // every column.
            if (finished && !ignoreBottomLimit) {
                paragraphs.clear();
                break;
            } else {
                // Advances the x offset: with widths [100, 120] and spacing 10, column 0 starts at
                // left and column 1 at left + 110.
                width += residualWidth[index] + columnSpacing;
            }
        }
        return finiteSpace;
    }

    /**
     * Repeats the column layout from fresh copies of the source paragraphs and footer until the
     * footer holds numberOfPagesToLay paragraphs. contentHeight is lowered by 10 before each pass
     * (300 becomes 290, then 280). Operators are cleared before every pass so only the last pass
     * remains, and the footer is then marked complete with the last height tried.
     */
    private void layoutFooterPages(Page page, Paragraphs sourceParagraphs, Paragraphs footer, int numberOfPagesToLay,
            double[] residualWidth, double columnSpacing, double[] minHeight, double[] maxColHeight, double left,
            double top, MarginInfo padding, double bottom, List2<Operator> ops, double contentHeight,
            boolean ignoreBottomLimit) {
        ops.clear();
        boolean isNotEndOfPageContent = true;
        while (page.getFooter().getParagraphs().getCount() < numberOfPagesToLay) {
            ops.clear();
            contentHeight -= 10;
            double multiTop = contentHeight;
            paragraphs = TypeCast
                    .cast(sourceParagraphs.deepClone(),
                            Paragraphs.class);
            // restore footer block for correct page
            page.getFooter().setParagraphs(footer == null ? new Paragraphs()
                    : TypeCast.cast(footer.deepClone(),
                            Paragraphs.class));
            // The no-repeat flag carries over from one pass to the next; the maxHeight array only
            // seeds the layouters' content height.
            boolean[] isNoRepeat = new boolean[] { isNotEndOfPageContent };
            double[] maxHeight = new double[] { multiTop };
            layoutColumns(residualWidth, columnSpacing, padding, minHeight, maxColHeight, page, ops, left, top, bottom,
                    isNoRepeat, maxHeight, ignoreBottomLimit);
            isNotEndOfPageContent = isNoRepeat[0];
        }
        page.getFooter().setFooterHeight(contentHeight);
        page.getFooter().setLayoutComplete(true);
    }

    /// <summary>
    /// Layouts a box frame.
    /// </summary>
    final boolean layoutContent(double[] location, double[] minHeight, double defaultColumnSpacing,
            double defaultColumnWidths, MarginInfo margin, Page page, double bottom, List2<Operator> ops,
            boolean ignoreBottomLimit) {
        // The available width is the default column width minus the side margins; it becomes the
        // column width when none is set.
        double contentWidth = defaultColumnWidths - margin.getLeft() - margin.getRight();
        double maxHeight = hasHeight ? height : 0;
        // The layouters receive a copy of the padding rather than the box's own MarginInfo.
        MarginInfo padding = TypeCast.cast(this.padding.deepClone(),
                MarginInfo.class);

        double minHeiht1 = 0;
        double left = 0;
        double top = 0;

        // Absolute places the box by its Left/Top offsets; the default mode follows the flow
        // cursor unless an offset is set. Top becomes a bottom-up y: page height 842, Top 100 and
        // top margin 36 give 706.
        final ParagraphPositioningMode paragraphPositioningMode = getPositioningMode();
        switch (paragraphPositioningMode) {
            case Absolute:
                left = margin.getLeft() + getLeft();
                top = page.getRect().getHeight() - getTop() - margin.getTop();
                break;
            default:
                left = location[0];
                top = minHeight[0];
                if ( getLeft() != 0 || getTop() != 0 )
                {
                    // The flow cursor's y is remembered so that, after an offset box is drawn, the
                    // flow resumes from there instead of below the box.
                    minHeiht1 = top;
                    left = (getLeft()) + margin.getLeft();
                    top = page.getRect().getHeight() - getTop() - margin.getTop();
                }
                break;
        }


        // The background spans width by height, downward from the top-left corner, using the
        // stored size even when it is zero.
        Table.drawCellBackground(new Point(left, top), width, -height, getBackgroundColor(), ops, 0,
                0);

         if (getBackgroundImage() != null)
         {
         Page.drawBackgroundImage(getBackgroundImage(), width, height, left, top, ops, page);
         }

        // Without an explicit width or column widths, the box gets one column as wide as the
        // available content width.
        if (!hasWidth && getColumnInfo().getColumnWidths() == null) {
            getColumnInfo().setColumnWidths(NumberHelper.toString(contentWidth));
        }
        double[] i_nextColDefaultWidth = null;
        double i_nextColDefaultSpacing = 0;
        i_nextColDefaultWidth = Table.resolveColumnWidths(getColumnInfo().getColumnWidths(), 1000, false);
        // Only the first resolved spacing value is used, between every pair of columns.
        i_nextColDefaultSpacing = Table.resolveColumnWidths(getColumnInfo().getColumnSpacing(), 1000, false)[0];

        Paragraphs backupParagraphs = null;
        Paragraphs footerBackup = null;

        // Paragraphs and footer are backed up only for multi-column boxes. finiteSpace can be true
        // only with two or more columns, so the replay below always finds a backup.
        if (getColumnInfo().getColumnCount() > 1) {
            backupParagraphs = TypeCast.cast(paragraphs.deepClone(), Paragraphs.class);
            if (page.getFooter() != null) {
                footerBackup = TypeCast.cast(page.getFooter().getParagraphs().deepClone(),
                        Paragraphs.class);
            }
        }

        // Content operators collect here and are appended to ops only after the final pass, so a
        // discarded pass leaves nothing in the output.
        List2<Operator> tableops = new List2<Operator>();
        double maxColheight = 0;
        double[] residualWidth = new double[] { contentWidth };
        double[] minHeight1 = new double[] { maxHeight };
        boolean[] isNotRepeatLayout = new boolean[] { true };
        double[] contentHeight = new double[] { 0 };
        // The argument order maps this method's arrays onto layoutColumns: residualWidth receives
        // the last column's width, and minHeight1 receives the deepest column height, starting
        // from the fixed height or 0.
        boolean finiteSpace = layoutColumns(i_nextColDefaultWidth, i_nextColDefaultSpacing, padding, residualWidth, minHeight1, page, tableops, left, top, bottom,
                isNotRepeatLayout, contentHeight, ignoreBottomLimit);
        contentWidth = residualWidth[0];
        maxHeight = minHeight1[0];
        boolean isNotRepeatLayout1 = isNotRepeatLayout[0];
        contentHeight[0] = contentHeight[0];
        // When content spilled past the first column, the layout is replayed from the backed-up
        // paragraphs and footer, starting from the width, height and flags the first pass
        // produced.
        if (finiteSpace) {
            tableops.clear();
            paragraphs = TypeCast.cast(backupParagraphs.deepClone(), Paragraphs.class);
            // temp snapshots the footer as the first pass left it, before the footer is restored,
            // so the count of footer paragraphs the full layout produced is kept.
            Paragraphs temp = page.getFooter() == null ? new Paragraphs()
                    : TypeCast.cast(page.getFooter().getParagraphs().deepClone(), Paragraphs.class);
            // restore footer block for correct page
            if (page.getFooter() != null)
            page.getFooter().setParagraphs(footerBackup == null ? new Paragraphs()
                    : TypeCast.cast(footerBackup.deepClone(),
                            Paragraphs.class));
            residualWidth[0] = contentWidth;
            minHeight1[0] = maxHeight;
            isNotRepeatLayout[0] = isNotRepeatLayout1;
            contentHeight[0] = contentHeight[0];
            layoutColumns(i_nextColDefaultWidth, i_nextColDefaultSpacing, padding, residualWidth, minHeight1, page, tableops, left, top,
                    bottom, isNotRepeatLayout, contentHeight, ignoreBottomLimit);
            contentWidth = residualWidth[0];
            maxHeight = minHeight1[0];
            isNotRepeatLayout1 = isNotRepeatLayout[0];
            contentHeight[0] = contentHeight[0];
            // If the replay left the footer with fewer paragraphs than the first pass, further
            // passes run until the counts match.
            if (page.getFooter() != null && page.getFooter().getParagraphs().getCount() < temp.getCount()) {
                residualWidth[0] = contentWidth;
                minHeight1[0] = maxHeight;
                layoutFooterPages(page, backupParagraphs, footerBackup, temp.getCount(), i_nextColDefaultWidth, i_nextColDefaultSpacing,
                         residualWidth, minHeight1,  left,  top, padding, bottom, tableops,
                         contentHeight[0], ignoreBottomLimit);
                contentWidth = residualWidth[0];
                maxHeight = minHeight1[0];
            }
        }

        ops.addRange(tableops);
        // The border encloses the last column's width and the deepest column height: left 50, top
        // 700, width 100 and height 150 give corners (50,700) and (150,550).
        Table.drawBorder(getBorder(), new Point(left, top), new Point(left
                + contentWidth, top - maxHeight), ops, BorderCornerStyle.None);

        applyBoundingBox(page, new Rectangle(left, top, left + contentWidth,
                top - maxHeight));

        top -= maxHeight;

        // After a bottom-limited layout the Top offset is zeroed, so a later layout of this box
        // does not apply it again.
        if (!ignoreBottomLimit) {
            setTop(0);
        }

        // Only flow-positioned boxes move the caller's cursor. An absolute box leaves location and
        // minHeight untouched, and an offset box returns the cursor to the remembered y.
        if (getPositioningMode() == ParagraphPositioningMode.Default) {
            if (minHeiht1 != 0) {
                top = minHeiht1;
            }
            location[0] = left;
            minHeight[0] = top;
        }

        // False only when repeating is enabled and the last column ran out of room.
        return isNotRepeatLayout1;
    }

    /// <summary>
    /// Writes the properties.
    /// </summary>
    /// <param name="xmlWriter">The XML writer.</param>
    @Override
    protected void writeProperties(XmlWriter xmlWriter) {
        // Attributes are written only when they differ from their defaults: a null color, a zero
        // coordinate or size, and a true repeat flag are omitted. Comparing raw bits skips only
        // positive zero, so -0.0 is still written.
        xmlWriter.writeStartElement("FloatingBox");
        if (Color.op_Inequality(getBackgroundColor(), null)) {
            xmlWriter.writeAttributeString("BackgroundColor", getBackgroundColor().toString());
        }

        if (Double.doubleToRawLongBits(getLeft()) != 0) {
            xmlWriter.writeAttributeString("Left", NumberHelper.toString(getLeft()));
        }

        if (Double.doubleToRawLongBits(getTop()) != 0) {
            xmlWriter.writeAttributeString("Top", NumberHelper.toString(getTop()));
        }

        if (Double.doubleToRawLongBits(getWidth()) != 0) {
            xmlWriter.writeAttributeString("Width", NumberHelper.toString(getWidth()));
        }

        if (Double.doubleToRawLongBits(getHeight()) != 0) {
            xmlWriter.writeAttributeString("Height", NumberHelper.toString(getHeight()));
        }

        if (!isNeedRepeating()) {
            xmlWriter.writeAttributeString("IsNeedRepeating", BooleanHelper.toString(isNeedRepeating()));
        }

        // Base properties, the border as a child element and each child paragraph follow in that
        // order before the element closes.
        super.writeProperties(xmlWriter);
        if (getBorder() != null) {
            xmlWriter.writeStartElement("Border");
            getBorder().writeProperties(xmlWriter);
            xmlWriter.writeEndElement();
        }

        Iterator baseParagraph = getParagraphs().iterator();
        while (((Iterator) baseParagraph).hasNext()) {
            BaseParagraph item = (BaseParagraph) ((Iterator) baseParagraph)
                    .next();
            item.writeProperties(xmlWriter);
        }

        xmlWriter.writeEndElement();
    }

    /// <summary>
    /// Reads the properties.
    /// </summary>
    /// <param name="xmlReader">The XML reader.</param>
    @Override
    protected void readProperties(MarkupReader xmlReader) {
        // Attributes are mapped through propertyNames. Unknown names, and Border or Margin given
        // as attributes, go to the base class. Reading Width also resets the box to one column, as
        // setWidth does.
        for (int index = 0, count = xmlReader.getAttributeCount(); index < count;
                index++) {
            xmlReader.moveToAttribute(index);
            switch (propertyNames.indexOf(xmlReader.getName())) {
                case 0:
                    setBackgroundColor(Color.parse(xmlReader.getValue()));
                    break;
                case 1:
                    setLeft(IntegerUtils.parseDouble(xmlReader.getValue()));
                    break;
                case 2:
                    setTop(IntegerUtils.parseDouble(xmlReader.getValue()));
                    break;
                case 3:
                    setWidth(IntegerUtils.parseDouble(xmlReader.getValue()));
                    break;
                case 4:
                    setHeight(IntegerUtils.parseDouble(xmlReader.getValue()));
                    break;
                default:
                    super.readProperties(xmlReader);
                    break;
            }
        }

        // The reader advances unless a child reader already left it on the next node, which
        // isElementReaded signals for Border and Image children.
        for (boolean isElementReaded = false; isElementReaded
                || xmlReader.read();) {
            isElementReaded = false;
            // In the XmlNodeType numbering, 1 is an element and 15 an end element, so reaching the
            // box's closing tag ends reading.
            switch (xmlReader.getNodeType()) {
                case 1:
                    switch (propertyNames.indexOf(xmlReader.getName())) {
                        case 5:
                            setBorder(new BorderInfo());
                            getBorder().readProperties(xmlReader);
                            isElementReaded = true;
                            break;
                        case 6:
                            // A Margin element is handed to the base class reader.
                            super.readProperties(xmlReader);
                            break;
                        default:
                            if ("Image".equals(xmlReader.getName())) {
                                isElementReaded = true;
                            }
                            // Any other element name becomes a child paragraph of that type,
                            // appended in document order.
                            BaseParagraph item = ContentLayouter
                                    .createParagraph(xmlReader.getName());
                            item.readProperties(xmlReader);
                            getParagraphs().add(item);
                            break;
                    }
                    break;
                case 15:
                    return;
            }
        }
    }
}
