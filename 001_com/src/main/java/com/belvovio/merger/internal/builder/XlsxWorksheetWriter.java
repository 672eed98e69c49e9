/*
 * Converts a document tree into a SpreadsheetML workbook package, with one worksheet per group of
 * sections; each paragraph outside a table that has text becomes a one-cell row, and each row of
 * the outermost table becomes a row of cells. writeDocument creates the workbook part, registers
 * the default cell style at index 0, writes the sheets and then the shared strings part. Each part
 * is written through an XmlWriter pushed on a stack and popped when that part is finished. During
 * a sheet the visitor callbacks share rowIndex, columnIndex and the current shared string. Run
 * text builds up into one rich-text item, and endCell classifies it as a number, a date/time or a
 * string, keeping the item in the shared strings list only while it stays a string. Merge ranges,
 * ignored-error ranges and drawing anchors gathered during the walk are written after sheetData.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.AngleConverter;
import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.DateTimeValue;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.NodeStack;
import com.belvovio.merger.internal.builder.internal.NumberFormatter;
import com.belvovio.merger.internal.builder.internal.PackagePart;
import com.belvovio.merger.internal.builder.internal.RgbColor;
import com.belvovio.merger.internal.builder.internal.SaveSettings;
import com.belvovio.merger.internal.builder.internal.StringComparison;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;
import com.belvovio.merger.internal.builder.ref.Ref;
import com.belvovio.merger.internal.builder.ref.RefInt;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The visit methods steer the traversal through their return value: SKIP_THIS_NODE keeps the
 * node's children from being visited, while CONTINUE lets them be visited, so their text still
 * reaches the cell.
 */
final class XlsxWorksheetWriter extends DocumentVisitor
{
    /**
     * Holds the writers of enclosing parts while a nested part is written; pushWriter saves the
     * current writer here and popWriter restores it.
     */
    private NodeStack<XmlWriter> writerStack;
    private XmlWriter writer;
    /**
     * Created for the duration of writeWorkbook and set back to null afterwards, so the flush
     * calls in the visitor only happen while sheets are being written.
     */
    private ContentBuffer bodyWriter;
    private PackagePart workbookPart;
    /**
     * Starts as the first section of a sheet group and is moved to the section of each visited
     * body; writeSheets continues from its next sibling, which is how sheet groups advance.
     */
    private Section currentSection;
    private int sheetIndex;
    /**
     * Zero-based sheet row; it starts at -1 for each sheet so that the first increment gives row
     * 0, and startRow writes it plus one.
     */
    private int rowIndex;
    /**
     * Zero-based column of the current cell. It is reset to 0 on each new row and advanced by each
     * cell's span.
     */
    private int columnIndex;
    /**
     * Rich-text item that collects the text of the current paragraph or cell. It is null until
     * appendText receives text and is cleared by endCell, so null means the cell has no value.
     */
    private SharedStringItem currentSharedString;
    /**
     * Only the outermost table is tracked here; rows and cells of nested tables are ignored, and
     * their text flows into the enclosing cell.
     */
    private Table currentTable;
    private SheetLayout sheetLayout;
    /**
     * Set once a paragraph holding the image that isLogoImage matches has been seen on this sheet;
     * later matches are then dropped.
     */
    private boolean insideShape;
    /**
     * Set once a paragraph holding the watermark run has been seen on this sheet; later watermark
     * runs and paragraphs are then dropped.
     */
    private boolean insideWatermark;

    /**
     * Items in the order their cells were written. Items that end up as numbers or dates are
     * removed right away, so the index of each kept item stays equal to its position in the
     * written sst.
     */
    private ArrayList<SharedStringItem> sharedStrings;
    /**
     * Distinct cell styles, deduplicated by equals. Index 0 is the default style, which
     * writeDocument registers first.
     */
    private ArrayList<XlsxCellStyle> cellFormats;
    /**
     * Maps a column index to the style index of the cell that starts a vertical merge there, so
     * continuation cells below it can be given the same style.
     */
    private HashMap<Integer, Integer> verticalMergeStarts;
    private ArrayList<String> mergeRefs;
    private ArrayList<RowSpan> ignoredErrorRanges;
    private ArrayList<DrawingAnchor> drawingAnchors;

    private IWarningCallback warningCallback;
    private NodeStack<FieldStart> fieldStack;
    /**
     * True between a field separator and its field end. Together with the depth of fieldStack, it
     * decides whether a run is field code or field result.
     */
    private boolean inFieldSeparator;

    private SaveSettings saveSettings;
    private PackageContext packageContext;
    private DrawingWriter drawingWriter;

    /**
     * Upper bound for parsed dates: parseTimeValue rejects any value after it.
     */
    private static DateTimeValue excelEpoch;

    static
    {
        excelEpoch = new DateTimeValue(2200, 1, 1);
    }

    XlsxWorksheetWriter (PackageContext packageContext, SaveSettings saveSettings, IWarningCallback warningCallback)
    {
        this.writerStack = new NodeStack<XmlWriter>();
        this.sharedStrings = new ArrayList<SharedStringItem>();
        this.cellFormats = new ArrayList<XlsxCellStyle>();
        this.verticalMergeStarts = new HashMap<Integer, Integer>();
        this.mergeRefs = new ArrayList<String>();
        this.ignoredErrorRanges = new ArrayList<RowSpan>();
        this.drawingAnchors = new ArrayList<DrawingAnchor>();
        this.fieldStack = new NodeStack<FieldStart>();
        this.packageContext = packageContext;
        this.saveSettings = saveSettings;
        this.warningCallback = warningCallback;
        this.drawingWriter = new DrawingWriter(this);
    }

    /**
     * Order matters here: the default style must be registered before writeWorkbook, because sheet
     * format, column widths and row heights read it through getDefaultFormat. Shared strings can
     * only be written after all sheets have filled the list.
     */
    final void writeDocument() throws Exception
    {
        workbookPart = createWorkbookPart();
        pushWriter(new XmlWriter(workbookPart, getSaveOptions().getPrettyFormat(), warningCallback));

        // Takes the font of the style with identifier 65 to build the style that becomes index 0.
        Font normalFont = packageContext.getDocument().getStyles().getByStyleIdentifier(65).getFont();
        XlsxFontInfo fontInfo = XlsxFontInfo.fromFont(normalFont, packageContext.getDocument());
        indexOfCellFormat(new XlsxCellStyle(fontInfo, CellAlignment.DEFAULT, FillInfo.NONE, CellBorderInfo.NONE));

        writeWorkbook();
        writeSharedStrings();
        CellRefUtil.attach(this);

        popWriter();
    }

    @Override
    public final int visitParagraphStart(Paragraph paragraph)
    {
        // Outside a table, each paragraph claims a new row even if it turns out to be empty; an
        // empty paragraph therefore leaves a blank row number.
        if (currentTable == null)
        {
            rowIndex++;
            columnIndex = 0;
        }

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitParagraphEnd(Paragraph paragraph) throws Exception
    {
        // A repeated watermark or logo paragraph was already accounted for, so it produces neither
        // a row nor separators.
        if (handleWatermarkParagraph(paragraph))
            return VisitorAction.CONTINUE;

        // Captured before writeParagraphRow, because endCell resets currentSharedString to null.
        boolean wasNoSharedString = currentSharedString == null;
        boolean startNewRow = !wasNoSharedString && currentTable == null;
        if (startNewRow)
            writeParagraphRow(paragraph);

        if (currentTable != null)
        {
            // Paragraphs inside a cell are separated by \r\n, except after the last paragraph of the cell
            Cell cell = paragraph.zzVu();
            // A null from zzVu, a cell in a nested table, or any paragraph other than the cell's
            // last one gets a line break, so the text of a multi-paragraph cell keeps its
            // paragraph boundaries.
            if (cell != null)
            {
                if (cell.getParentRow().getParentTable() != currentTable ||
                    cell.getLastParagraph() != paragraph)
                    appendText("\r\n", paragraph.getParagraphBreakFont());
            }
            else
                appendText("\r\n", paragraph.getParagraphBreakFont());
        }
        else
        {
            // Emit rows for floating shapes anchored at or after this row.
            writeFloatingShapeRows(wasNoSharedString);
        }

        // Flushed once per paragraph so that buffered body content does not keep growing across a
        // long sheet.
        if (bodyWriter != null)
            bodyWriter.flush();

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitRun(Run run)
    {
        // The first watermark paragraph is written as usual, because the flag is only set at its
        // paragraph end; from then on, matching runs on this sheet add no text.
        if (insideWatermark && isEvaluationWatermark(run))
            return VisitorAction.CONTINUE;

        // Field code is left out and only the field result is kept, as decided by isInFieldCode.
        if (StringUtils.isNotEmpty(run.getText()) && !isInFieldCode())
            appendText(run.getText(), run.getFont());

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitTableStart(Table table)
    {
        // A nested table keeps the outer one as current, so that visitTableEnd of the nested table
        // does not clear it.
        if (currentTable != null)
            return VisitorAction.CONTINUE;

        currentTable = table;
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitTableEnd(Table table)
    {
        if (currentTable == table)
            currentTable = null;

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitRowStart(Row row)
    {
        if (row.getParentTable() != currentTable)
            return VisitorAction.CONTINUE;

        rowIndex++;
        columnIndex = 0;
        // Table rows get no custom height (NaN); only paragraph rows and floating-shape rows set
        // one.
        startRow(Double.NaN);
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitRowEnd(Row row)
    {
        if (row.getParentTable() == currentTable)
            endRow();

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitCellStart(Cell cell)
    {
        CellFormatter formatter = cell.zzZ1F();

        // A horizontal-merge continuation writes nothing. visitCellEnd still adds its span to
        // columnIndex, so later cells stay in the right column.
        if (cell.getParentRow().getParentTable() != currentTable ||
            formatter.getHorizontalMerge() == CellMerge.PREVIOUS)
            return VisitorAction.CONTINUE;

        // A vertical-merge continuation opens no cell of its own. If the merge start in this
        // column had a non-default style, styled empty cells are written for every column it
        // covers, the first one included, so the merged area looks uniform.
        if (formatter.getVerticalMerge() == CellMerge.PREVIOUS)
        {
            RefInt index = new RefInt(0);
            if (BuilderUtil.tryGetValue(verticalMergeStarts, columnIndex, index))
                writeCellRefs(cell, index.get(), true);
            return VisitorAction.CONTINUE;
        }

        startCell();

        // A cell spanning columns, or the first cell of a horizontal or vertical merge, records a
        // merge range that starts at the current row and column.
        if (formatter.getSpan() > 1 ||
            formatter.getHorizontalMerge() == CellMerge.FIRST ||
            formatter.getVerticalMerge() == CellMerge.FIRST)
            mergeCellRange(cell);

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitCellEnd(Cell cell) throws Exception
    {
        if (cell.getParentRow().getParentTable() == currentTable)
        {
            CellFormatter formatter = cell.zzZ1F();
            if (formatter.getHorizontalMerge() != CellMerge.PREVIOUS &&
                formatter.getVerticalMerge() != CellMerge.PREVIOUS)
                endCell(cell);

            // Reads the span again rather than reusing the formatter. Example: a cell with span 2
            // at column 1 moves the next cell to column 3.
            columnIndex += cell.zzZ1F().getSpan();
        }

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitFieldStart(FieldStart fieldStart)
    {
        // Each nested field start pushes one entry, so the stack depth is the nesting level of
        // fields.
        fieldStack.push(fieldStart);
        inFieldSeparator = false;
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitFieldSeparator(FieldSeparator fieldSeparator)
    {
        inFieldSeparator = true;
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitFieldEnd(FieldEnd fieldEnd)
    {
        inFieldSeparator = false;
        fieldStack.pop();
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitShapeStart(Shape shape) throws Exception
    {
        // Skip the logo image once its paragraph has been seen.
        if (insideShape && isLogoImage(shape))
            return VisitorAction.SKIP_THIS_NODE;

        // Any shape, logo included, returns SKIP_THIS_NODE, so text inside shapes is never turned
        // into cell content; the shape is only anchored as a drawing.
        handleShape(shape);
        return VisitorAction.SKIP_THIS_NODE;
    }

    @Override
    public final int visitGroupShapeStart(GroupShape groupShape)
    {
        handleShape(groupShape);
        return VisitorAction.SKIP_THIS_NODE;
    }

    @Override
    public final int visitCommentStart(Comment comment)
    {
        // Comments and footnotes are skipped with their content; the elements after this point
        // return CONTINUE, so their inner text is still exported.
        addUnsupportedWarning(1, "Comments are not supported when saving as XLSX.");
        return VisitorAction.SKIP_THIS_NODE;
    }

    @Override
    public final int visitFootnoteStart(Footnote footnote)
    {
        addUnsupportedWarning(1, "Footnotes are not supported when saving as XLSX.");
        return VisitorAction.SKIP_THIS_NODE;
    }

    @Override
    public final int visitFormField(FormField formField)
    {
        addUnsupportedWarning(1, "Form fields are not supported when saving as XLSX.");
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitOfficeMathStart(OfficeMath officeMath)
    {
        addUnsupportedWarning(1, "Office Math is not supported when saving as XLSX.");
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitSpecialChar(SpecialChar specialChar)
    {
        addUnsupportedWarning(1, "Special chars are not supported when saving as XLSX.");
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitSmartTagStart(SmartTag smartTag)
    {
        addUnsupportedWarning(1, "Smart tags are not supported when saving as XLSX.");
        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitStructuredDocumentTagStart(StructuredDocumentTag sdt)
    {
        addUnsupportedWarning(
            1,
            "Structured document tags are not supported when saving as XLSX.");

        return VisitorAction.CONTINUE;
    }

    @Override
    public final int visitStructuredDocumentTagRangeStart(StructuredDocumentTagRangeStart sdt)
    {
        addUnsupportedWarning(
            1,
            "Structured document tags are not supported when saving as XLSX.");

        return VisitorAction.CONTINUE;
    }

    /**
     * Writes the child elements in a fixed order: b, i, strike, outline, shadow, sz, color, u, the
     * name element, family, charset, vertAlign. A size within 0.01 of zero is left out, as are an
     * empty color, no underline, family 0 and a charset of 0 or less.
     */
    final void writeFont(XlsxFontInfo fontInfo, String wrapperElementName, String nameElementName)
    {
        XmlWriter writer = this.writer;
        writer.writeStartElement(wrapperElementName);
        if (fontInfo.getBold())
            writer.writeEmptyElement("b");
        if (fontInfo.getItalic())
            writer.writeEmptyElement("i");
        if (fontInfo.getStrikethrough())
            writer.writeEmptyElement("strike");
        if (fontInfo.getOutline())
            writer.writeEmptyElement("outline");
        if (fontInfo.getShadow())
            writer.writeEmptyElement("shadow");
        if (!AngleConverter.approxEquals(fontInfo.getSize(), 0, 0.01))
            writer.writeDoubleValElement("sz", fontInfo.getSize());
        if (fontInfo.getColor() != null && !fontInfo.getColor().isEmpty())
            writeColor(fontInfo.getColor(), "color");
        if (fontInfo.getUnderline() != Underline.NONE)
            writer.writeValElement("u", NumberUtil.underlineName(fontInfo.getUnderline()));
        writer.writeValElement(nameElementName, fontInfo.getName());
        if (fontInfo.getFamily() != 0)
            writer.writeIntValElement("family", fontInfo.getFamily());
        if (fontInfo.getCharset() > 0)
            writer.writeIntValElement("charset", fontInfo.getCharset());
        if (fontInfo.getVerticalAlign() != 0)
            writer.writeValElement("vertAlign", VertAlignConverter.toName(fontInfo.getVerticalAlign()));

        writer.writeEndElement(wrapperElementName);
    }

    final void writeColor(RgbColor color, String elementName)
    {
        // The color goes in as an rgb attribute holding the hex text made by
        // XmlWriter.toHexString.
        this.writer.writeElement(elementName, "rgb", XmlWriter.toHexString(color));
    }

    /**
     * The relationship is created on the part of the writer on top of the stack at call time, so
     * the caller must have pushed the writer of the part that should own the image. The value
     * returned is whatever addRelationship returns.
     */
    final String addImage(byte[] imageBytes, int ligne, String mimeType) throws Exception
    {
        PackagePart imagePart = PartFactory.create(6, imageBytes, mimeType);
        packageContext.getPackage().getParts().add(imagePart);
        String typeName = writer.getPart().getRelationships().addRelationship(
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", imagePart.getName(), false);
        return typeName;
    }

    private void pushWriter(XmlWriter writer)
    {
        // On the first push the saved writer is null; the matching popWriter restores it, which
        // ends writeDocument with writer set back to null.
        writerStack.push(this.writer);
        this.writer = writer;
    }

    final void popWriter()
    {
        writer = writerStack.pop();
    }

    final String addPart(String path, String contentType, String relationshipType) throws Exception
    {
        return addPartReturningRef(this.writer.getPart(), path, contentType, relationshipType);
    }

    /**
     * The new part becomes the current write target before this returns, so every caller must call
     * popWriter once the part is complete. Every part made this way takes the part name from
     * saveSettings when one is set.
     */
    private String addPartReturningRef(PackagePart part, String path, String contentType, String relationshipType)
        throws Exception
    {
        Ref<String> relId = new Ref<String>(null);
        PackagePart newPart = packageContext.getPackage().createPartWithRef(part, path, contentType, relationshipType, relId);
        if (saveSettings.hasPartName())
            newPart.setPartName(saveSettings.getPartName());
        pushWriter(new XmlWriter(newPart, getSaveOptions().getPrettyFormat(), warningCallback));
        return relId.get();
    }

    private PackagePart createWorkbookPart() throws Exception
    {
        // The null parent attaches the workbook to the package root with the officeDocument
        // relationship.
        return packageContext.getPackage().createPart(
            null,
            "/xl/workbook.xml",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml",
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }

    private void writeWorkbook() throws Exception
    {
        Document document = packageContext.getDocument();
        // The buffer holds 256 * 1024, and it lives only while the sheets are being written.
        bodyWriter = new ContentBuffer(document, getSaveOptions(), 256 * 1024);

        XmlWriter writer = this.writer;
        writer.writeRootElement("workbook");
        if (getSaveOptions().getExportGeneratorName())
            writer.writeComment(StringHelper.format(" Generated by {0} ",
                "Aspose.Words for Java 24.6.0"));

        writeSheets(document);

        writer.writeEndRoot();
        bodyWriter.close();
        bodyWriter = null;
    }

    /**
     * Each loop step writes a whole sheet into its own part first and then adds that sheet's entry
     * to the workbook's sheets element.
     */
    private void writeSheets(CompositeNode document) throws Exception
    {
        sheetIndex = 0;
        XmlWriter writer = this.writer;

        writer.writeStartElement("sheets");

        // Sections are taken in document order; writeWorksheet may consume several of them and
        // leaves currentSection on the last one it used.
        currentSection = (Section)document.getFirstChild();
        while (currentSection != null)
        {
            String relationshipId = writeWorksheet();
            writeSheetEntry(relationshipId);

            currentSection = (Section)currentSection.getNextSibling();
            sheetIndex++;
        }

        writer.writeEndElement("sheets");
    }

    private void writeSheetEntry(String relId)
    {
        // Example: sheetIndex 0 gives the entry named Sheet1 with sheetId 1, and sheetPartName
        // used the same number for worksheets/sheet1.xml.
        int sheetNumber = sheetIndex + 1;
        this.writer.writeElement(
            "sheet",
            "name", StringHelper.format("Sheet{0}", Integer.toString(sheetNumber)),
            "sheetId", Integer.toString(sheetNumber),
            "r:id", relId);
    }

    private String writeWorksheet() throws Exception
    {
        // Must come first: addPart pushes the sheet part's writer, so the local writer below is
        // the sheet writer, and the popWriter at the end returns to the workbook writer before
        // writeSheetEntry runs.
        String fileName = sheetPartName();
        XmlWriter writer = this.writer;

        // Margins and page setup come from the first section of the group, even when later
        // sections are merged into the same sheet.
        Section section = currentSection;
        writer.writeRootElement("worksheet");

        ArrayList<Node> nodes = collectSheetNodes(currentSection);
        // The layout is built from every node of the sheet before any row is written, because
        // column widths and right-to-left must be known up front.
        sheetLayout = new SheetLayoutBuilder().build(nodes);
        writeSheetViews();
        writeSheetFormat();

        // Merge starts, merge ranges, anchors and the watermark and logo flags are per sheet.
        // Ignored-error ranges, shared strings and cell styles are not cleared here.
        verticalMergeStarts.clear();
        mergeRefs.clear();
        drawingAnchors.clear();
        insideShape = false;
        insideWatermark = false;
        writeColumns(writer);
        writer.writeStartElement("sheetData");
        rowIndex = -1;
        columnIndex = -1;

        for (Node node : nodes)
        {
            // Moving currentSection to each body's section lets calculateRowHeight use that
            // section's page setup, and lets writeSheets resume after the last section used.
            if (node.getNodeType() == NodeType.BODY)
                currentSection = (Section)node.getParentNode();

            node.accept(this);
        }

        writer.writeEndElement("sheetData");
        writeMergeCells();
        writePageMargins(section);
        writePageSetup(section);
        writeIgnoredErrors();
        writeDrawingRef();

        writer.writeEndRoot();
        popWriter();
        return fileName;
    }

    /**
     * Builds one sheet's node list: the headers of the group in first, even, primary order, then
     * the bodies, then the footers in primary, even, first order. Footers come from the first
     * section of the group, because hf is read before section advances.
     */
    private ArrayList<Node> collectSheetNodes(Section section)
    {
        ArrayList<Node> headers = new ArrayList<Node>();
        ArrayList<Node> body = new ArrayList<Node>();
        ArrayList<Node> footers = new ArrayList<Node>();

        while (section != null)
        {
            HeaderFooterCollection hf = section.getHeadersFooters();
            if (!isEmptyHeaderFooter(hf.getByHeaderFooterType(HeaderFooterType.HEADER_FIRST)))
                ListUtils.add(headers, hf.getByHeaderFooterType(HeaderFooterType.HEADER_FIRST));
            if (!isEmptyHeaderFooter(hf.getByHeaderFooterType(HeaderFooterType.HEADER_EVEN)))
                ListUtils.add(headers, hf.getByHeaderFooterType(HeaderFooterType.HEADER_EVEN));
            if (!isEmptyHeaderFooter(hf.getByHeaderFooterType(HeaderFooterType.HEADER_PRIMARY)))
                ListUtils.add(headers, hf.getByHeaderFooterType(HeaderFooterType.HEADER_PRIMARY));

            ListUtils.add(body, section.getBody());

            section = (Section)section.getNextSibling();
            // Sections that start continuously or in a new column carry on the same page, so their
            // bodies join this sheet.
            while (section != null &&
                (section.getPageSetup().getSectionStart() == SectionStart.CONTINUOUS ||
                    section.getPageSetup().getSectionStart() == SectionStart.NEW_COLUMN))
            {
                ListUtils.add(body, section.getBody());
                section = (Section)section.getNextSibling();
            }

            if (!isEmptyHeaderFooter(hf.getByHeaderFooterType(HeaderFooterType.FOOTER_PRIMARY)))
                ListUtils.add(footers, hf.getByHeaderFooterType(HeaderFooterType.FOOTER_PRIMARY));
            if (!isEmptyHeaderFooter(hf.getByHeaderFooterType(HeaderFooterType.FOOTER_EVEN)))
                ListUtils.add(footers, hf.getByHeaderFooterType(HeaderFooterType.FOOTER_EVEN));
            if (!isEmptyHeaderFooter(hf.getByHeaderFooterType(HeaderFooterType.FOOTER_FIRST)))
                ListUtils.add(footers, hf.getByHeaderFooterType(HeaderFooterType.FOOTER_FIRST));

            // With section mode 0 the loop stops after one group, giving one sheet per group; any
            // other mode keeps looping and puts every remaining section into this sheet.
            if (getSaveOptions().getSectionMode() == 0)
                break;
        }

        ListUtils.addAll(headers, body);
        ListUtils.addAll(headers, footers);
        return headers;
    }

    /**
     * Counts a header or footer as empty when it is null, when zzYsk returns null, or when zzYsk
     * and zzQe return the same paragraph and that paragraph's own zzYsk is null.
     */
    private static boolean isEmptyHeaderFooter(HeaderFooter headerFooter)
    {
        if (headerFooter == null)
            return true;

        Node node = headerFooter.zzYsk();
        if (node == null)
            return true;

        if (node.getNodeType() == NodeType.PARAGRAPH &&
            node == headerFooter.zzQe() &&
            ((CompositeNode)node).zzYsk() == null)
            return true;

        return false;
    }

    private void writeMergeCells()
    {
        // With no merges, the mergeCells element is left out entirely.
        if (mergeRefs.size() == 0)
            return;

        XmlWriter writer = this.writer;
        writer.writeStartElement("mergeCells");
        writer.writeIntAttribute("count", mergeRefs.size());
        for (String mergeRef : mergeRefs)
            writer.writeElement("mergeCell", "ref", mergeRef);

        writer.writeEndElement("mergeCells");
    }

    private void writePageMargins(Section section)
    {
        XmlWriter writer = this.writer;
        PageSetup pageSetup = section.getPageSetup();
        writer.writeStartElement("pageMargins");
        // Page setup values are in points; dividing by 72 gives inches. Example: a 90-point left
        // margin is written as 1.25.
        writer.writeDoubleAttribute("left", pageSetup.getLeftMargin() / 72);
        writer.writeDoubleAttribute("right", pageSetup.getRightMargin() / 72);
        writer.writeDoubleAttribute("top", pageSetup.getTopMargin() / 72);
        writer.writeDoubleAttribute("bottom", pageSetup.getBottomMargin() / 72);
        writer.writeDoubleAttribute("header", pageSetup.getHeaderDistance() / 72);
        writer.writeDoubleAttribute("footer", pageSetup.getFooterDistance() / 72);
        writer.writeEndElement("pageMargins");
    }

    private void writePageSetup(Section section)
    {
        PageSetup pageSetup = section.getPageSetup();
        // Zero means no standard size was found; in that case the explicit page width and height
        // are written in points. Otherwise the paper-size code is written. Orientation is
        // landscape only when width is strictly greater than height, so a square page counts as
        // portrait.
        int paperSize = getStandardPaperSize(pageSetup.getPageWidth(), pageSetup.getPageHeight());

        if (paperSize == 0)
        {
            this.writer.writeElement(
                "pageSetup",
                "paperWidth", NumberFormatter.toPointString(pageSetup.getPageWidth()) + "pt",
                "paperHeight", NumberFormatter.toPointString(pageSetup.getPageHeight()) + "pt",
                "orientation", pageSetup.getPageWidth() > pageSetup.getPageHeight() ? "landscape" : "portrait");
        }
        else
        {
            this.writer.writeElement(
                "pageSetup",
                "paperSize", Integer.toString(paperSize),
                "orientation", pageSetup.getPageWidth() > pageSetup.getPageHeight() ? "landscape" : "portrait");
        }
    }

    private static int getStandardPaperSize(double width, double height)
    {
        // The lookup expects portrait order. Example: 842 by 595 is swapped to 595 by 842 before
        // findPaperSize.
        if (width > height)
        {
            double temp = width;
            width = height;
            height = temp;
        }

        return NumberUtil.findPaperSize(width, height);
    }

    private void writeIgnoredErrors()
    {
        if (ignoredErrorRanges.size() == 0)
            return;

        this.writer.writeStartElement("ignoredErrors");
        // All ranges go into a single ignoredError element as a space-separated sqref list, each
        // with numberStoredAsText set.
        this.writer.writeElement(
            "ignoredError",
            "sqref", buildIgnoredErrorRef(),
            "numberStoredAsText", "1");
        this.writer.writeEndElement("ignoredErrors");
    }

    private String buildIgnoredErrorRef()
    {
        StringBuilder builder = new StringBuilder();
        for (RowSpan range : ignoredErrorRanges)
        {
            if (builder.length() > 0)
                BuilderUtil.append(builder, " ");
            BuilderUtil.append(builder, range.toRangeRef());
        }

        return builder.toString();
    }

    private void writeDrawingRef() throws Exception
    {
        // A sheet without anchored shapes gets no drawing part and no drawing element.
        if (drawingAnchors.size() == 0)
            return;

        String relationshipId = drawingWriter.write(drawingAnchors);
        this.writer.writeElement("drawing", "r:id", relationshipId);
    }

    private void writeSheetViews()
    {
        XmlWriter writer = this.writer;
        writer.writeStartElement("sheetViews");

        // Only the first sheet is marked tabSelected. The rightToLeft value is null when the
        // layout is left-to-right.
        writer.writeElement(
            "sheetView",
            "rightToLeft", sheetLayout.isRightToLeft() ? "1" : null,
            "tabSelected", sheetIndex == 0 ? "1" : "0",
            "workbookViewId", "0");
        writer.writeEndElement("sheetViews");
    }

    private void writeSheetFormat()
    {
        // Example: a default font of 11 points gives a line height of ceil(14.3), which is 15.
        double lineHeight = lineHeightOf(getDefaultFormat().getFont());
        this.writer.writeElement("sheetFormatPr", "defaultRowHeight", NumberFormatter.toInvariantString(lineHeight));
    }

    private void writeColumns(XmlWriter writer)
    {
        writer.writeStartElement("cols");
        for (int i = 0; i < sheetLayout.getColumnWidths().length; i++)
        {
            // Column numbers are one-based; min and max are equal, so each col element covers
            // exactly one column.
            String columnNumber = Integer.toString(i + 1);
            double width = pointsToColumnWidth(sheetLayout.getColumnWidths()[i]);
            writer.writeElement(
                "col",
                "min", columnNumber,
                "max", columnNumber,
                "width", NumberFormatter.formatFixed(width, 4));
        }

        writer.writeEndElement("cols");
    }

    /**
     * Converts points to a width in character units. Example, supposing pointToPixel gives 100 for
     * the column and 10 for the default font size: 105, plus 105 % 8 = 1 gives 106, minus 5 gives
     * 101, times 0.9 gives 90.9, divided by 0.48 × 10 = 4.8 gives about 18.94.
     */
    private double pointsToColumnWidth(double points)
    {
        double width = BuilderUtil.pointToPixel(points) + 5;
        width += width % 8;
        width = width - 5;
        width = 0.9 * width;
        width = width / (0.48 * BuilderUtil.pointToPixel(getDefaultFormat().getFont().getSize()));
        return width;
    }

    /**
     * Estimates the height of a paragraph row. Line breaks split the text into lines, and each
     * line is assumed to wrap at the section's zzWOb width reduced by 2.35 average characters. A
     * character is taken as half the font size wide.
     */
    private double calculateRowHeight()
    {
        StringBuilder builder = new StringBuilder();
        currentSharedString.appendTo(builder);

        // Turning CRLF into CR first means each paragraph separator splits exactly once, so no
        // empty line appears between the two characters.
        String[] lines = StringHelper.split(builder.toString().replace("\r\n", "\r"), '\r');

        XlsxFontInfo referenceFont = currentSharedString.getFirstRun().getFont();
        XlsxFontInfo biggestFont = referenceFont;
        for (SharedStringRun run : currentSharedString.getRuns())
        {
            if (run.getFont().getSize() > biggestFont.getSize())
                biggestFont = run.getFont();
        }

        // Assume the average character width is half of the font size.
        double averageLetterSize = 0.5 * referenceFont.getSize();
        // Example: a 10-point first run gives 5 per character; with zzWOb 451 the usable width is
        // 451 - 11.75 = 439.25.
        double effectiveLineWidth = this.currentSection.getPageSetup().zzWOb() - averageLetterSize * 4.7 / 2.0;

        int estimatedLineCount = 0;
        // Continuing the example, a 200-character line needs ceil(1000 / 439.25) = 3 lines; an
        // empty line adds 0.
        for (String line : lines)
            estimatedLineCount += (int)Math.ceil(line.length() * averageLetterSize / effectiveLineWidth);

        // A single line in the default font keeps the default height (NaN). Otherwise, for the
        // example's three lines at 10 points with no bigger run, the result is 3 × 13 = 39; a
        // bigger run adds the difference of the two line heights once.
        return estimatedLineCount <= 1 && biggestFont.equals(getDefaultFormat().getFont())
            ? Double.NaN
            : estimatedLineCount * lineHeightOf(referenceFont) + (lineHeightOf(biggestFont) - lineHeightOf(referenceFont));
    }

    private static double lineHeightOf(XlsxFontInfo font)
    {
        return Math.ceil(1.3 * font.getSize());
    }

    private String sheetPartName() throws Exception
    {
        // Example: the second sheet (sheetIndex 1) goes to worksheets/sheet2.xml. Its writer stays
        // pushed until writeWorksheet pops it.
        return addPart(
            StringHelper.format("worksheets/sheet{0}.xml", sheetIndex + 1),
            "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml",
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
    }

    private void writeSharedStrings() throws Exception
    {
        addPart("sharedStrings.xml",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml",
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
        XmlWriter writer = this.writer;

        writer.writeStartElementNs("sst");
        writer.writeAttribute("xmlns", Spreadsheet.getNamespaceUri());
        // Items are not deduplicated, so count and uniqueCount are both the number of kept items.
        writer.writeIntAttribute("count", sharedStrings.size());
        writer.writeIntAttribute("uniqueCount", sharedStrings.size());

        for (SharedStringItem item : sharedStrings)
            writeSharedStringItem(item);

        this.writer.writeEndRoot();
        popWriter();
    }

    private void writeSharedStringItem(SharedStringItem item)
    {
        XmlWriter writer = this.writer;
        writer.writeStartElement("si");
        for (SharedStringRun run : item.getRuns())
        {
            // Runs whose escaped text is empty are left out; charAt below depends on the text
            // being non-empty.
            String text = writer.escapeText(run.getText());
            if (!StringUtils.isNotEmpty(text))
                continue;

            writer.writeStartElement("r");
            writeFont(run.getFont(), "rPr", "rFont");
            writer.writeStartElement("t");
            char firstChar = text.charAt(0), lastChar = text.charAt(text.length() - 1);
            // Leading or trailing whitespace or control characters would otherwise be dropped by
            // readers. Example: " total" gets xml:space preserve.
            if (firstChar <= ' ' || lastChar <= ' ')
              writer.writeAttribute("xml:space", "preserve");
            writer.writeText(text);
            writer.writeEndElement("t");
            writer.writeEndElement("r");
        }

        writer.writeEndElement("si");
    }

    private void addUnsupportedWarning(int warningType, String description)
    {
        warn(1, 27, description);
    }

    private void warn(int warningType, int source, String description)
    {
        // With no callback set, warnings are dropped silently.
        if (warningCallback != null)
        {
            WarningInfo info = new WarningInfo(warningType, 27, description);
            warningCallback.warning(info);
        }
    }

    private void startRow(double customHeight)
    {
        this.writer.writeStartElement("row");
        // Example: rowIndex 0 is written as r 1. A custom height is only written when it is a
        // number; NaN leaves the default.
        this.writer.writeIntAttribute("r", rowIndex + 1);
        if (!Double.isNaN(customHeight))
        {
            this.writer.writeDoubleAttribute("ht", customHeight);
            this.writer.writeAttribute("customHeight", "1");
        }
    }

    private void endRow()
    {
        this.writer.writeEndElement("row");
    }

    private void startCell()
    {
        XmlWriter writer = this.writer;
        writer.writeStartElement("c");
        writer.writeAttribute("r", currentCellRef());
    }

    /**
     * Writes the value and style of the open cell. For a paragraph, the caller must ensure
     * currentSharedString is not null, because the fallback font is read from the cell.
     */
    private void endCell(Node cellOrParagraph) throws Exception
    {
        boolean isParagraph = cellOrParagraph.getNodeType() == NodeType.PARAGRAPH;
        Cell cell = !isParagraph ? (Cell)cellOrParagraph : null;
        // The cell's style font comes from the first run; an empty table cell uses the paragraph
        // break font of its first paragraph.
        XlsxFontInfo font = currentSharedString != null
            ? currentSharedString.getFirstRun().getFont()
            : XlsxFontInfo.fromFont(cell.getFirstParagraph().getParagraphBreakFont(), packageContext.getDocument());

        CellAlignment alignment = isParagraph
            ? CellAlignment.ofParagraph((Paragraph)cellOrParagraph, this.sheetLayout.isRightToLeft())
            : CellAlignment.ofCell(cell, this.sheetLayout.isRightToLeft());
        CellBorderInfo borders = isParagraph ? CellBorderInfo.NONE : CellBorderInfo.fromBorders(cell.getCellFormat().getBorders());
        FillInfo fill = isParagraph ? FillInfo.NONE : FillConverter.fromShading(cell.getCellFormat().getShading());

        CellValueType valueType = classifyCellValue(currentSharedString);
        // The number format chosen by classifyCellValue is part of the style, so a date cell and a
        // text cell with the same font get different style indices.
        int cellFormatId = indexOfCellFormat(new XlsxCellStyle(font, alignment, fill, borders, valueType.getFormatId()));

        // The attributes t and s must both be written before writeCellValue opens the v child.
        writeCellTypeAttr(valueType);
        writeStyleIndex(cellFormatId);
        writeCellValue(valueType);

        this.writer.writeEndElement("c");

        // Cleared so that the next paragraph or cell starts a new shared string instead of
        // extending this one.
        currentSharedString = null;
        if (!isParagraph)
        {
            // Stored by column, so continuation cells below can repeat this style.
            if (cell.zzZ1F().getVerticalMerge() == CellMerge.FIRST)
                verticalMergeStarts.put(columnIndex, cellFormatId);
            writeCellRefs(cell, cellFormatId, false);
        }
        // A paragraph outside a table is merged across all columns of the sheet
        if (isParagraph && this.sheetLayout.getColumnWidths().length > 1)
            addMergeRef(this.sheetLayout.getColumnWidths().length, 1);
    }

    private void writeCellTypeAttr(CellValueType valueType)
    {
        // The t attribute is only written for the "s" type. A long numeric text kept as a string
        // also records an ignored error for this cell.
        if (!"s".equals(valueType.getType()))
            return;

        this.writer.writeAttribute("t", valueType.getType());
        if (valueType.isSharedStringRef())
            tryExtendIgnoredError(rowIndex, columnIndex);
    }

    private void writeStyleIndex(int cellFormatId)
    {
        // Default style is unset.
        if (cellFormatId != 0)
            this.writer.writeIntAttribute("s", cellFormatId);
    }

    private void writeCellValue(CellValueType valueType)
    {
        // The current item is always the last one in the list, because appendText adds it as soon
        // as it is created.
        int index = sharedStrings.size() - 1;
        SharedStringItem item = currentSharedString != null ? sharedStrings.get(index) : null;
        if (currentSharedString == null)
            return;

        if ("s".equals(valueType.getType()))
        {
            // For strings the value is the item's index in the final sst, which stays valid
            // because later removals only affect items after it.
            this.writer.writeElementValue("v", index);
            return;
        }

        // Non-string values come from a single-run item, since classifyCellValue turns any
        // multi-run item into a string. The run text has already been rewritten to invariant form,
        // and the item is removed so that it is not written to the sst.
        assert item.getRuns().getCount() == 1;
        this.writer.writeElementValue("v", currentSharedString.getFirstRun().getText());
        sharedStrings.remove(index);
    }

    /**
     * Merges the cell into a recent range when possible, checking the newest ten ranges. Example:
     * a range at row 3, column 2, one column wide and one row tall, is grown to two rows by a cell
     * at row 4, column 2. A cell at row 3, column 3 would instead grow it to two columns.
     */
    private void tryExtendIgnoredError(int row, int column)
    {
        int count = ignoredErrorRanges.size();
        for (int i = count - 1; i >= Math.max(count - 10, 0); i--)
        {
            RowSpan range = ignoredErrorRanges.get(i);
            if (range.getRow() + range.getRowSpan() == row &&
                range.getColumn() == column &&
                range.getColumnSpan() == 1)
            {
                range.setRowSpan(range.getRowSpan() + 1);
                return;
            }

            if (range.getColumn() + range.getColumnSpan() == column &&
                range.getRow() == row &&
                range.getRowSpan() == 1)
            {
                range.setColumnSpan(range.getColumnSpan() + 1);
                return;
            }
        }

        ListUtils.add(ignoredErrorRanges, new RowSpan(row, column));
    }

    private boolean handleWatermarkParagraph(Paragraph paragraph) throws Exception
    {
        boolean alreadyInside = false;
        // The first matching paragraph only sets its flag and passes through. A repeat returns
        // true when its zzYsk and zzQe give the same node.
        if (isEvaluationWatermark(paragraph.zzWQd()))
        {
            alreadyInside = insideWatermark;
            insideWatermark = true;
        }
        else if (isLogoImage(paragraph.zzYsk()))
        {
            alreadyInside = insideShape;
            insideShape = true;
        }

        if (alreadyInside && paragraph.zzYsk() == paragraph.zzQe())
        {
            // Undoes the increment from visitParagraphStart, so the dropped paragraph leaves no
            // gap.
            rowIndex--;

            if (bodyWriter != null)
                bodyWriter.flush();

            return true;
        }
        else
            return false;
    }

    private void writeParagraphRow(Paragraph paragraph) throws Exception
    {
        // A paragraph row gets an estimated height only on sheets with more than one column, where
        // its cell is merged across the sheet width.
        startRow(sheetLayout.getColumnWidths().length > 1 ? calculateRowHeight() : Double.NaN);
        startCell();
        endCell(paragraph);
        endRow();
    }

    private static boolean isEvaluationWatermark(Run run)
    {
        // Matches a run whose grandparent node is a header or footer and whose text contains the
        // fixed marker text.
        if (run != null &&
            run.getParentNode().getParentNode().getNodeType() == NodeType.HEADER_FOOTER &&
            StringUtils.contains(run.getText(), "Created with an evaluation copy of Aspose.Words"))
        {
            return true;
        }
        else
            return false;
    }

    private static boolean isLogoImage(Node node) throws Exception
    {
        if (node != null && node.getNodeType() == NodeType.SHAPE)
        {
            Shape shape = (Shape)node;
            ImageData bytes = shape.getImageData();
            // Compared only when zzJm is true, using the byte length and the hash code of the
            // bytes' string form against fixed values.
            if (bytes != null && bytes.zzJm())
            {
                byte[] logoBytes = bytes.getImageBytes();
                if (logoBytes.length == 8818 &&
                    BuilderUtil.toStringValue(logoBytes).hashCode() == 217815787)
                    return true;
                else
                    return false;
            }
            else
                return false;
        }

        return false;
    }

    /**
     * Decides how a cell's text is stored. Null means an empty cell; several runs stay rich text;
     * text that parses as a number becomes a number cell; a date or time becomes a "d" cell;
     * anything else becomes a shared string.
     */
    private static CellValueType classifyCellValue(SharedStringItem item)
    {
        if (item == null)
            return CellValueType.EMPTY;

        // Text with several runs stays a shared string
        if (item.getRuns().getCount() > 1)
            return CellValueType.STRING;

        SharedStringRun run = item.getFirstRun();
        String text = run.getText();
        double numberValue;
        if (!StringHelper.equalsWithComparison(text, "0", StringComparison.INVARIANT_CULTURE))
        {
            // The tolerant parse is tried first; the strict parse is only tried when it yields
            // NaN.
            numberValue = NumberFormatter.tryParseDouble(text);
            if (Double.isNaN(numberValue))
                numberValue = NumberFormatter.parseDouble(text);
            if (!Double.isNaN(numberValue))
            {
                String originalText = text;
                boolean isNumericText = StringUtils.isNumericText(originalText);
                // A numeric text of more than 15 characters stays a string and is flagged for an
                // ignored error. Example: a 16-digit account-style number is kept as text.
                if (isNumericText && originalText.length() > 15)
                    return new CellValueType("s", null, true);

                text = NumberFormatter.toInvariantString(numberValue);
                run.setText(text);
                // A shorter numeric text of 10 or more characters gets format id "1"; "42" becomes
                // a plain NUMBER. Either way the run text now holds the invariant form.
                if (isNumericText && originalText.length() >= 10)
                    return new CellValueType("n", "1");

                return CellValueType.NUMBER;
            }
        }

        numberValue = parseTimeValue(text);
        if (!Double.isNaN(numberValue))
        {
            text = NumberFormatter.toInvariantString(numberValue);
            run.setText(text);

            // A value of 1 or more includes a date part. The fraction counts as a time when it is
            // more than 1.157e-08, about one millisecond in days, away from the whole number.
            // Example: 0.5 gives "20", a whole 45000 gives "14", and 45000.25 gives "22".
            boolean containsDate = Math.abs(numberValue) >= 1;
            boolean containsTime = !AngleConverter.approxEquals(numberValue, Math.floor(numberValue), 1.157e-08);
            String numberFormatId = containsDate ? containsTime ? "22" : "14" : "20";
            return new CellValueType("d", numberFormatId);
        }

        return CellValueType.STRING;
    }

    private static double parseTimeValue(String s)
    {
        // Counts only the first character that is neither a letter, a digit nor whitespace or
        // control, plus its later repeats. A ':' is accepted on its own; any other separator must
        // appear at least twice. Example: text split by two '/' passes, while a single '-' fails.
        // Strings longer than 30 characters are rejected outright.
        if (s.length() > 30)
            return Double.NaN;

        char separatorCharacter = 0;
        int separatorCount = 0;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) || c <= ' ')
                continue;
            if (separatorCharacter == 0)
            {
                separatorCharacter = c;
                separatorCount++;
            }
            else if (c == separatorCharacter)
                separatorCount++;
        }

        if (separatorCharacter != ':' && separatorCount < 2)
            return Double.NaN;

        DateTimeValue dt = NumberFormatter.parseDateTime(s, true);
        // Values outside the range from MIN_DATE to excelEpoch give NaN, so the text stays a
        // string.
        if (DateTimeValue.isBefore(dt, NumberUtils.MIN_DATE) ||
            DateTimeValue.isAfter(dt, excelEpoch))
            return Double.NaN;

        if (separatorCharacter == ':')
        {
            // A colon form is only accepted when it parsed as a pure time, which gives the
            // fraction of a day; six hours gives 0.25.
            if (DateTimeValue.isSameKind(dt.getKind(), DateTimeValue.timeKind()))
                return dt.getTimeSpan().getTotalDays();
            else
                return Double.NaN;
        }

        return NumberUtils.toDouble(dt);
    }

    /**
     * Writes styled empty cells for the extra columns a cell spans. Example: span 3 with
     * includeFirst false writes the two columns after columnIndex; a vertical continuation passes
     * true, because it has no cell element of its own. Default style 0 needs no filler.
     */
    private void writeCellRefs(Cell cell, int cellFormatId, boolean includeFirst)
    {
        if (cellFormatId == 0)
            return;

        int horizontalSpan = CellRefUtil.getHorizontalSpan(cell);
        for (int i = includeFirst ? 0 : 1; i < horizontalSpan; i++)
            this.writer.writeElement(
                "c",
                "r", CellRefUtil.toCellRef(rowIndex, columnIndex + i),
                "s", Integer.toString(cellFormatId));
    }

    /**
     * The merge is as wide as the starting cell. For a vertical merge it grows one row for each
     * following row whose cell in the same column continues the merge, stopping at the first that
     * does not.
     */
    private void mergeCellRange(Cell cell)
    {
        int horizontalSpan = CellRefUtil.getHorizontalSpan(cell);
        int verticalSpan = 1;

        if (cell.zzZ1F().getVerticalMerge() == CellMerge.FIRST)
        {
            int column = CellRefUtil.getColumnIndex(cell);
            Row row = cell.getParentRow().getNextRow();

            // Count the following rows merged vertically into this cell
            while (row != null)
            {
                Cell nextCell = CellRefUtil.getCellAt(row, column);
                if (nextCell == null ||
                    nextCell.zzZ1F().getVerticalMerge() != CellMerge.PREVIOUS ||
                    nextCell.zzZ1F().getHorizontalMerge() == CellMerge.PREVIOUS)
                    break;

                int nextCellHorizontalSpan = CellRefUtil.getHorizontalSpan(nextCell);
                // The width shrinks to the narrowest row. Example: a start spanning 3 followed by
                // rows spanning 3 and 2 gives a merge 2 wide and 3 tall.
                if (nextCellHorizontalSpan < horizontalSpan)
                    horizontalSpan = nextCellHorizontalSpan;

                row = row.getNextRow();
                verticalSpan++;
            }
        }

        addMergeRef(horizontalSpan, verticalSpan);
    }

    private void addMergeRef(int width, int height)
    {
        // The range starts at the current cell. Example: width 1 and height 1 give a single cell
        // reference with no colon.
        String range = rangeRef(rowIndex, columnIndex, rowIndex + height - 1, columnIndex + width - 1);
        ListUtils.add(mergeRefs, range);
    }

    private void appendText(String text, Font font)
    {
        StringUtils.isNotEmpty(text);
        // The item joins sharedStrings as soon as it is created, which endCell and writeCellValue
        // depend on to find it as the last entry.
        if (currentSharedString == null)
        {
            currentSharedString = new SharedStringItem();
            ListUtils.add(sharedStrings, currentSharedString);
        }

        XlsxFontInfo fontInfo = XlsxFontInfo.fromFont(font, packageContext.getDocument());
        SharedStringRun run = currentSharedString.getLastRun();
        // Consecutive text with the same formatting joins the last run, so a cell with uniform
        // formatting keeps one run and can still be classified as a number or date.
        if (run != null && BuilderUtil.isSameFormat(run.getFont(), fontInfo))
            run.setText(run.getText() + text);
        else
            currentSharedString.getRuns().add(text, fontInfo);
    }

    private void addDrawingAnchor(ShapeBase shape)
    {
        // For a chart shape whose zzWX6 is not null, that node is anchored instead of the shape.
        if (shape.getNodeType() == NodeType.SHAPE &&
            ((Shape)shape).hasChart() &&
            shape.zzWX6() != null)
            shape = shape.zzWX6();

        ListUtils.add(drawingAnchors, new DrawingAnchor(shape, rowIndex, columnIndex, currentTable != null));
    }

    /**
     * Gives each floating shape anchored at or after the current row a row of its own, with the
     * shape's height plus 1.5. The first such row is the current row when the paragraph produced
     * no row (the argument is true); otherwise it is the row after it. Example: text at row 4 with
     * one anchor there moves the anchor to row 5 and leaves rowIndex at 5.
     */
    private void writeFloatingShapeRows(boolean startNewRow)
    {
        int anchorRowIndex = this.rowIndex;
        int nextAnchorRow = this.rowIndex + (startNewRow ? 0 : 1);
        for (DrawingAnchor anchor : drawingAnchors)
        {
            // Anchors in tables keep their cell position, and anchors already moved above the
            // current row are not moved again.
            if (anchor.isInTable() || anchor.getRow() < anchorRowIndex)
                continue;

            this.rowIndex = nextAnchorRow;
            anchor.setRow(nextAnchorRow);
            nextAnchorRow++;
            startRow(anchor.getShape().getHeight() + 1.5);
            endRow();
        }
    }

    /**
     * Linear search by equals. The first format registered gets index 0, and each new distinct
     * format gets the next index.
     */
    private int indexOfCellFormat(XlsxCellStyle format)
    {
        for (int i = 0; i < cellFormats.size(); i++)
        {
            if (format.equals(cellFormats.get(i)))
                return i;
        }

        ListUtils.add(cellFormats, format);
        return cellFormats.size() - 1;
    }

    private String currentCellRef()
    {
        return CellRefUtil.toCellRef(this.rowIndex, this.columnIndex);
    }

    /**
     * Example: (2, 0, 2, 0) gives a single cell reference, while (2, 0, 3, 1) gives two references
     * joined by a colon.
     */
    private static String rangeRef(int row, int column, int bottomRow, int rightColumn)
    {
        if (row == bottomRow && column == rightColumn)
            return CellRefUtil.toCellRef(row, column);

        return CellRefUtil.toCellRef(row, column) + ":" + CellRefUtil.toCellRef(bottomRow, rightColumn);
    }

    private void handleShape(ShapeBase shape)
    {
        addUnsupportedWarning(1, "Shape format may lost when saving as XLSX.");
        addDrawingAnchor(shape);
    }

    final XmlWriter getWriter()
    {
        return this.writer;
    }

    final ArrayList<XlsxCellStyle> getCellFormats()
    {
        return cellFormats;
    }

    final XlsxCellStyle getDefaultFormat()
    {
        // Null until writeDocument registers the first format; callers that read the font need
        // that registration to have happened.
        return cellFormats.size() > 0 ? cellFormats.get(0) : null;
    }

    private XlsxSaveOptions getSaveOptions()
    {
        return (XlsxSaveOptions)packageContext.getSaveContext().options;
    }

    private boolean isInFieldCode()
    {
        // Example: with no field open this is false. Inside one field before its separator, depth
        // 1 > 0 makes it code; after the separator, 1 > 1 is false, so the result text is kept. At
        // depth 2, even after a separator, 2 > 1 still counts as code.
        return fieldStack.size() > (inFieldSeparator ? 1 : 0);
    }

    /**
     * Rectangle of cells for an ignored-error entry. It starts as a single cell, and
     * tryExtendIgnoredError grows it along one direction.
     */
    static final class RowSpan
    {
        private int row;
        private int column;
        private int rowSpan;
        private int columnSpan;

        RowSpan(int row, int column)
        {
            this.row = row;
            this.column = column;
            this.rowSpan = 1;
            this.columnSpan = 1;
        }

        final String toRangeRef()
        {
            return rangeRef(row, column, row + rowSpan - 1, column + columnSpan - 1);
        }

        final int getRow()
        {
            return row;
        }

        final int getColumn()
        {
            return column;
        }

        final int getRowSpan()
        {
            return rowSpan;
        }

        final void setRowSpan(int value)
        {
            rowSpan = value;
        }

        final int getColumnSpan()
        {
            return columnSpan;
        }

        final void setColumnSpan(int value)
        {
            columnSpan = value;
        }
    }

    /**
     * Storage decision for one cell: type "s", "n", "d", or null for an empty cell; an optional
     * number format id; and whether a string holds a number that needs an ignored error.
     */
    static final class CellValueType
    {
        private String type;
        private String formatId;
        private boolean sharedStringRef;

        CellValueType(String type, String formatId)
        {
            this(type, formatId, false);
        }

        CellValueType(String type, String formatId, boolean sharedStringRef)
        {
            this.type = type;
            this.formatId = formatId;
            this.sharedStringRef = sharedStringRef;
        }

        final String getType()
        {
            return type;
        }

        final String getFormatId()
        {
            return formatId;
        }

        final boolean isSharedStringRef()
        {
            return sharedStringRef;
        }

        /**
         * Shared instances carry no format id, so cells of these kinds keep the general number
         * format.
         */
        static CellValueType STRING = new CellValueType("s", null);
        static CellValueType NUMBER = new CellValueType("n", null);
        static CellValueType EMPTY = new CellValueType(null, null);
    }

    /**
     * A shape with the sheet position where it was met. writeFloatingShapeRows may later move its
     * row so that it gets a row of its own.
     */
    static final class DrawingAnchor
    {
        private ShapeBase shape;
        private int row;
        private int column;
        private boolean inTable;

        DrawingAnchor(ShapeBase shape, int row, int column, boolean inTable)
        {
            this.shape = shape;
            this.row = row;
            this.column = column;
            this.inTable = inTable;
        }

        final ShapeBase getShape()
        {
            return shape;
        }

        final int getRow()
        {
            return row;
        }

        final void setRow(int value)
        {
            row = value;
        }

        final int getColumn()
        {
            return column;
        }

        final boolean isInTable()
        {
            return inTable;
        }
    }
}
