/*
 * Holds the layout settings of a tagged-PDF Table structure element in its own fields and copies
 * them onto a Table layout object in preSave. preSave then adds that object to the current page's
 * paragraphs and gives it a marked-content id and a structure tag. The Table object exists only
 * when the element was built without a PDF object. When it is null, preSave and registerTablePages
 * skip their own work and only call the base class. Settings take effect only if they are set, and
 * adjustPosition called, before preSave runs. Row elements reach this element's Table through
 * getTable to add their rows.
 */
package com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls;

import com.belvovio.merger.internal.c.a.pd.BorderCornerStyle;
import com.belvovio.merger.internal.c.a.pd.BorderInfo;
import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.ColumnAdjustment;
import com.belvovio.merger.internal.c.a.pd.HorizontalAlignment;
import com.belvovio.merger.internal.c.a.pd.MarginInfo;
import com.belvovio.merger.internal.c.a.pd.Table;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfNameConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.tagged.IAdjustPosition;
import com.belvovio.merger.internal.c.a.pd.tagged.PositionSettings;
import com.belvovio.merger.internal.c.a.pd.tagged.TaggedContext;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.AttributeOwnerStandard;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructureTypeStandard;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.MCRElement;

/**
 * Implements IAdjustPosition so that placement settings can be handed in through adjustPosition
 * and applied to the table when it is saved.
 */
public final class TableElement
        extends BLSElement
        implements IAdjustPosition {
    /**
     * <p>Table</p>
     */
    private Table table;

    /**
     * <p>Table</p>
     */
    public final Table getTable() {
        // Returns null when the element was constructed from an existing PDF object, because only
        // the constructor creates the table. Row elements rely on this value to decide whether to
        // add rows.
        return table;
    }

    /**
     * <p>Background color</p>
     */
    private Color backgroundColor = Color.Empty;

    /**
     * <p>Background color</p>
     */
    public final Color getBackgroundColor() {
        // Color.Empty serves as "not set": preSave copies the color only when it differs from
        // Color.Empty, so the table otherwise keeps its own background.
        return backgroundColor;
    }

    public final void setBackgroundColor(final Color value) {
        backgroundColor = value;
    }

    /**
     * <p>Border</p>
     */
    private BorderInfo border;

    /**
     * <p>Border</p>
     */
    public final BorderInfo getBorder() {
        return border;
    }

    public final void setBorder(final BorderInfo value) {
        border = value;
    }

    /**
     * <p>Alignment</p>
     */
    private HorizontalAlignment alignment = HorizontalAlignment.Left;

    /**
     * <p>Alignment</p>
     */
    public final HorizontalAlignment getAlignment() {
        return alignment;
    }

    public final void setAlignment(final HorizontalAlignment value) {
        alignment = value;
    }

    /**
     * <p>Corner style</p>
     */
    private BorderCornerStyle cornerStyle;

    /**
     * <p>Corner style</p>
     */
    public final BorderCornerStyle getCornerStyle() {
        return cornerStyle;
    }

    public final void setCornerStyle(final BorderCornerStyle value) {
        cornerStyle = value;
    }

    /**
     * <p>Broken</p>
     */
    private int breakType;

    /**
     * <p>Broken</p>
     */
    public final int getBroken() {
        // Backed by an int field that is separate from the boolean broken field. preSave passes
        // both to the table's setBroken overloads, first this int and then the boolean.
        return breakType;
    }

    public final void setBroken(final int value) {
        breakType = value;
    }

    /**
     * <p>Column adjustment</p>
     */
    private ColumnAdjustment columnAdjustment;

    /**
     * <p>Column adjustment</p>
     */
    public final ColumnAdjustment getColumnAdjustment() {
        return columnAdjustment;
    }

    public final void setColumnAdjustment(final ColumnAdjustment value) {
        columnAdjustment = value;
    }

    /**
     * <p>Column widths</p>
     */
    private String columnWidths;

    /**
     * <p>Column widths</p>
     */
    public final String getColumnWidths() {
        return columnWidths;
    }

    public final void setColumnWidths(final String value) {
        columnWidths = value;
    }

    /**
     * <p>Default cell border</p>
     */
    private BorderInfo defaultCellBorder;

    /**
     * <p>Default cell border</p>
     */
    public final BorderInfo getDefaultCellBorder() {
        return defaultCellBorder;
    }

    public final void setDefaultCellBorder(final BorderInfo value) {
        defaultCellBorder = value;
    }

    /**
     * <p>Default cell padding</p>
     */
    private MarginInfo defaultCellPadding;

    /**
     * <p>Default cell padding</p>
     */
    public final MarginInfo getDefaultCellPadding() {
        return defaultCellPadding;
    }

    public final void setDefaultCellPadding(final MarginInfo value) {
        defaultCellPadding = value;
    }

    /**
     * <p>Default cell text state</p>
     */
    private TextState defaultCellTextState;

    /**
     * <p>Default cell text state</p>
     */
    public final TextState getDefaultCellTextState() {
        // Creates an empty TextState on first read. After any call to this getter, preSave sees a
        // non-null value and copies it to the table, even if it was never changed.
        if (defaultCellTextState == null) {
            defaultCellTextState = new TextState();
        }
        return defaultCellTextState;
    }

    public final void setDefaultCellTextState(final TextState value) {
        defaultCellTextState = value;
    }

    /**
     * <p>Default column width</p>
     */
    private String defaultColumnWidth = "100";

    /**
     * <p>Default column width</p>
     */
    public final String getDefaultColumnWidth() {
        // Defaults to "100". preSave skips the value only when it has been set to null or an empty
        // string.
        return defaultColumnWidth;
    }

    public final void setDefaultColumnWidth(final String value) {
        defaultColumnWidth = value;
    }

    /**
     * <p>Broken</p>
     */
    private boolean broken = true;

    /**
     * <p>Broken</p>
     */
    public final boolean isBroken() {
        // Defaults to true and is always passed to the table in preSave.
        return broken;
    }

    public final void setBroken(final boolean value) {
        broken = value;
    }

    /**
     * <p>Borders included</p>
     */
    private boolean bordersIncluded;

    /**
     * <p>Borders included</p>
     */
    public final boolean isBordersIncluded() {
        return bordersIncluded;
    }

    public final void setBordersIncluded(final boolean value) {
        bordersIncluded = value;
    }

    /**
     * <p>Left</p>
     */
    private float left;

    /**
     * <p>Left</p>
     */
    public final float getLeft() {
        return left;
    }

    public final void setLeft(final float value) {
        left = value;
    }

    /**
     * <p>Top</p>
     */
    private float top;

    /**
     * <p>Top</p>
     */
    public final float getTop() {
        return top;
    }

    public final void setTop(final float value) {
        top = value;
    }

    /**
     * <p>Repeating columns count</p>
     */
    private int repeatingColumnsCount;

    /**
     * <p>Repeating columns count</p>
     */
    public final int getRepeatingColumnsCount() {
        return repeatingColumnsCount;
    }

    public final void setRepeatingColumnsCount(final int value) {
        repeatingColumnsCount = value;
    }

    /**
     * <p>Repeating rows count</p>
     */
    private int repeatingRowsCount;

    /**
     * <p>Repeating rows count</p>
     */
    public final int getRepeatingRowsCount() {
        return repeatingRowsCount;
    }

    public final void setRepeatingRowsCount(final int value) {
        repeatingRowsCount = value;
    }

    /**
     * <p>Repeating rows style</p>
     */
    private TextState repeatingRowsStyle;

    /**
     * <p>Repeating rows style</p>
     */
    public final TextState getRepeatingRowsStyle() {
        return repeatingRowsStyle;
    }

    public final void setRepeatingRowsStyle(final TextState value) {
        repeatingRowsStyle = value;
    }

    /**
     * <p>Position settings</p>
     */
    private PositionSettings positionSettings;

    /**
     * <p>Table element constructor. A new table is created when no PDF object is given.</p>
     *
     * @param engine   Engine
     * @param standard Standard
     */
    public TableElement(TaggedContext engine, PdfObject standard) {
        // Registers the element with the Table structure type and the Table attribute owner.
        super(engine, StructureTypeStandard.Table, standard, AttributeOwnerStandard.Table);
        // With no PDF object a fresh Table is created to be laid out. Otherwise the table stays
        // null and the save steps below do nothing for it.
        if (standard == null) {
            table = new Table();
        }
    }

    /**
     * <p>Method, called before the element is saved.</p>
     */
    @Override
    public void preSave() {
        if (table != null) {
            // Only a color other than Color.Empty is copied; the default leaves the table's own
            // background untouched.
            if (Color.op_Inequality(backgroundColor, Color.Empty)) {
                table.setBackgroundColor(backgroundColor);
            }
            if (border != null) {
                table.setBorder(border);
            }
            // Alignment, corner style, break type and column adjustment are copied without a null
            // check, so a null field is passed to the table as null.
            table.setAlignment(alignment);
            table.setCornerStyle(cornerStyle);
            table.setBroken(breakType);
            table.setColumnAdjustment(columnAdjustment);
            // Null or empty column widths are skipped, so the table keeps whatever widths it
            // already has.
            if (!StringHelper.isNullOrEmpty(columnWidths)) {
                table.setColumnWidths(columnWidths);
            }
            if (defaultCellBorder != null) {
                table.setDefaultCellBorder(defaultCellBorder);
            }
            if (defaultCellPadding != null) {
                table.setDefaultCellPadding(defaultCellPadding);
            }
            if (defaultCellTextState != null) {
                table.setDefaultCellTextState(defaultCellTextState);
            }
            if (!StringHelper.isNullOrEmpty(defaultColumnWidth)) {
                table.setDefaultColumnWidth(defaultColumnWidth);
            }
            // The boolean overload is called after the int overload at setBroken(breakType), so
            // both settings reach the table in that order.
            table.setBroken(broken);
            table.setBordersIncluded(bordersIncluded);
            table.setLeft(left);
            table.setTop(top);
            table.setRepeatingColumnsCount(repeatingColumnsCount);
            table.setRepeatingRowsCount(repeatingRowsCount);
            if (repeatingRowsStyle != null) {
                table.setRepeatingRowsStyle(repeatingRowsStyle);
            }
            // Stays null unless adjustPosition was called. In that case none of the placement
            // properties below are touched.
            if (positionSettings != null) {
                table.setHorizontalAlignment(positionSettings.getHorizontalAlignment());
                table.setMargin(positionSettings.getMargin());
                table.setVerticalAlignment(positionSettings.getVerticalAlignment());
                table.setFirstParagraphInColumn(positionSettings.isFirstParagraphInColumn());
                table.setKeptWithNext(positionSettings.isKeptWithNext());
                table.setInNewPage(positionSettings.isInNewPage());
                table.setInLineParagraph(positionSettings.isInLineParagraph());
            }
            // The table is added to the tagged context's current page at save time, so the page
            // that is current when preSave runs decides where it lands.
            getElementEngine().getTaggedContext().getCurrentPage().getParagraphs().add(table);
            // The order of steps matters: the table first gets the context's next MCID, then its
            // tag, and finally the context's last MCID is updated to the value read back from the
            // table, so the following element gets a fresh id.
            com.belvovio.merger.internal.c.a.pd.InternalHelper.setMcid(table,
                    getElementEngine().getTaggedContext().getNextMCID());
            // The tag is this element's structure type name from getS, converted to a PDF name.
            com.belvovio.merger.internal.c.a.pd.InternalHelper.setStructureTag(table,
                    PdfNameConverter.toPdfName(getS()));
            getElementEngine().getTaggedContext()
                    .updateLastMCID(com.belvovio.merger.internal.c.a.pd.InternalHelper.getMcid(table));
        }
        // The base save step always runs, including when the table is null.
        super.preSave();
    }

    /**
     * <p>Register table pages.</p>
     */
    @Override
    protected void registerTablePages() {
        if (table != null) {
            // -1 is a page number no page has, so the first MCR with a page is always registered.
            // Only consecutive repeats are skipped: MCR pages 1, 1, 2, 1 register the table for
            // pages 1, 2 and 1.
            int lastPageNumber = -1;
            for (MCRElement mcr : (Iterable<MCRElement>) findElements(MCRElement.class, true)) {
                // MCRs without a page are ignored and do not change lastPageNumber.
                if (mcr.getPage() != null && mcr.getPage().getNumber() != lastPageNumber) {
                    getElementEngine().getTaggedContext().pageRegisterTableElement(mcr.getPage(), this);
                    lastPageNumber = mcr.getPage().getNumber();
                }
            }
        }
        super.registerTablePages();
    }

    /**
     * <p>Creates table header.</p>
     *
     * @return Table header
     */
    public final TableTHeadElement createTHead() {
        // The header element comes from the tagged content factory and is appended as a child.
        // appendChild's result is then cast back to the header type. The body and footer methods
        // below follow the same pattern.
        return TypeCast.asType(appendChild(getTaggedContent().createTableTHeadElement()), TableTHeadElement.class);
    }

    /**
     * <p>Creates table body.</p>
     *
     * @return Table body
     */
    public final TableTBodyElement createTBody() {
        return TypeCast.asType(appendChild(getTaggedContent().createTableTBodyElement()), TableTBodyElement.class);
    }

    /**
     * <p>Creates footer table.</p>
     *
     * @return Footer table
     */
    public final TableTFootElement createTFoot() {
        return TypeCast.asType(appendChild(getTaggedContent().createTableTFootElement()), TableTFootElement.class);
    }

    /**
     * <p>Adjusts paragraphs position.</p>
     *
     * @param positionSettings Position settings
     */
    @Override
    public final void adjustPosition(PositionSettings positionSettings) {
        // Only stores the settings; they reach the table in preSave, and a later call replaces an
        // earlier one.
        this.positionSettings = positionSettings;
    }
}
