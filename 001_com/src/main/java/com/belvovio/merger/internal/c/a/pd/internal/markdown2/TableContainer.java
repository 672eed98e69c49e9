package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * Collects one table's cells during serialization. reset lets the same instance serve the next
 * table.
 */
@DocReference("T:Aspose.Html.Serialization.Markdown.TableContainer")
@ApiType
public class TableContainer {
    @Exported
    @DocReference("F:Aspose.Html.Serialization.Markdown.TableContainer.HeadCells")
    public List<TextBuilder> headCells;
    /**
     * Each inner list is one body row, with one builder per cell.
     */
    @Exported
    @DocReference("F:Aspose.Html.Serialization.Markdown.TableContainer.BodyRows")
    public List<List<TextBuilder>> bodyRows;
    /**
     * Both flags start false and return to false on reset.
     */
    private boolean headProcessed;
    private boolean inHead;

    /**
     * Initializes a new instance of the <see cref="T:Aspose.Html.Serialization.Markdown.TableContainer" /> class.
     */
    public TableContainer() {
        super();
        headCells = new List<TextBuilder>();
        bodyRows = new List<List<TextBuilder>>();
    }

    /**
     * Gets a flag indicated that by this moment the table header is already composed.
     *
     * @return a flag indicated that by this moment the table header is already composed.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Serialization.Markdown.TableContainer.HeadProcessed")
    public final boolean isHeadProcessed() {
        return headProcessed;
    }

    /**
     * Sets a flag indicated that by this moment the table header is already composed.
     *
     * @param value a flag indicated that by this moment the table header is already composed.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Serialization.Markdown.TableContainer.HeadProcessed")
    public final void setHeadProcessed(boolean value) {
        this.headProcessed = value;
    }

    /**
     * Gets a flag indicating that the context is inside a table's header.
     *
     * @return a flag indicating that the context is inside a table's header.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Serialization.Markdown.TableContainer.InHead")
    public final boolean isInHead() {
        return inHead;
    }

    /**
     * Sets a flag indicating that the context is inside a table's header.
     *
     * @param value a flag indicating that the context is inside a table's header.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Serialization.Markdown.TableContainer.InHead")
    public final void setInHead(boolean value) {
        this.inHead = value;
    }

    /**
     * Resets this instance: clears the cells and rows and both flags.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.TableContainer.Reset()")
    public final void reset() {
        // The lists are emptied in place, not replaced, so any reference to headCells or bodyRows
        // taken earlier also sees them empty.
        headCells.clear();
        bodyRows.clear();
        setHeadProcessed(false);
        setInHead(false);
    }
}
