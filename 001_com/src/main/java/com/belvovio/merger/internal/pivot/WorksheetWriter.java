/*
 * Serializes one worksheet of a workbook model into a sequential stream of numbered binary
 * records, reading everything from the SheetContext and its book-level state (save options, style
 * map, workbook, session). The main write method calls the section writers in a fixed order
 * between an opening and a closing record, and a reader of the stream depends on that sequence.
 * Most sections follow one pattern: skip when the source collection is null or empty, otherwise
 * write a begin record, one record per item (usually through a dedicated writer class) and an end
 * record. Style indices from the model are always translated through the book's style map before
 * they are written. The writeCellIndexes flag is fixed at construction and then read only while
 * row data is written.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.shared.office.cells.binary.RecordSink;
import com.belvovio.merger.internal.shared.office.cells.common.bytes.BitHelper;
import com.belvovio.merger.internal.shared.office.cells.runtime.system.StringUtil;
import com.belvovio.merger.internal.shared.office.cells.runtime.system.TypeCast;
import com.belvovio.merger.internal.shared.office.cells.runtime.system.collections.ListUtil;
import com.belvovio.merger.internal.shared.office.cells.runtime.system.io.ImageRenderable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Worksheet-level writer. One instance handles one sheet per call to write, and all output goes
 * straight to the sink passed in.
 */
class WorksheetWriter extends BiffRecordWriter
{
    /**
     * Source of every section: the worksheet itself plus the per-sheet lists collected before
     * writing (shapes, charts, pictures, hyperlinks, relationships) and the book context reached
     * through context.book.
     */
    private SheetContext context;
    /**
     * Decides whether cell records in writeRows are flagged even when a cell directly follows the
     * previous one in its row; see the columnCount logic there.
     */
    private boolean writeCellIndexes;

    /**
     * The book context is used only to read save options here, and later access goes through
     * context.book.
     */
    WorksheetWriter(BookContext bookContext, SheetContext context)
    {
        this.context = context;

        // The flag defaults to true. Only a non-null XlsbSaveOptions result can change it, to the
        // negation of getExportAllColumnIndexes, so exporting all column indexes turns it off.
        XlsbSaveOptions xlsbOptions = TypeCast.tryCast(bookContext.saveOptions, XlsbSaveOptions.class);
        writeCellIndexes = true;
        if (xlsbOptions != null)
            writeCellIndexes = !xlsbOptions.getExportAllColumnIndexes();
    }

    /**
     * Emits the complete sheet record stream in one pass. The section order below is the order of
     * the records in the output, so a new section must be inserted at the matching place, not
     * appended.
     */
    @Override
    void write(RecordSink o) throws Exception
    {
        // The stream header goes out before any record, including the sheet's opening record.
        StreamWriter.writeHeader(header, o);
        Worksheet worksheet = context.worksheet;

        // Record 129 opens the sheet and pairs with record 130 at the end of this method;
        // everything the sheet contains lies between the two.
        new BiffRecord(129).write(o);

        // Header
        WorksheetHeaderWriter xlsbInfo = new WorksheetHeaderWriter();
        xlsbInfo.load(worksheet);
        xlsbInfo.write(o);

        // Dimension
        writeDimension(o);

        // Sheet views
        writeSheetViews(o);

        // Sheet properties
        writeSheetProperties(o);

        // Columns
        writeColumns(o);

        // Sheet data
        writeRows(o);

        // Protection
        Protection protection = context.worksheet.protection;
        // A protection descriptor with a non-empty value adds a record before the sheet protection
        // record. The sheet protection record itself is written whenever a protection object
        // exists.
        if (protection != null)
        {
            // An empty or null descriptor value counts as having no descriptor, the same rule
            // writeProtectedRanges applies to each range.
            if (protection.descriptor != null && !StringUtil.isNullOrEmpty(protection.descriptor.value))
            {
                ProtectionWriter protectionInfo = new ProtectionWriter(protection);
                protectionInfo.write(o);
            }

            // Written for every non-null protection, with or without the descriptor record above.
            SheetProtectionWriter protectionInfo = new SheetProtectionWriter(protection);
            protectionInfo.write(o);
        }
        // Protected ranges
        writeProtectedRanges(o);

        // Scenarios
        writeScenarios(o);

        // Auto filter
        if (worksheet.hasAutofilter())
            writeFilters(worksheet.getAutoFilter(), o);

        // Tables
        writeTables(o);

        // Merged cells
        if (worksheet.getCells().mergedCells != null && worksheet.getCells().mergedCells.getCount() != 0)
            writeMergeCells(o);

        // Conditional formatting
        if (worksheet.conditionalFormattings != null && worksheet.conditionalFormattings.getCount() != 0)
            writeConditionalFormats(o);

        // Data validations
        if (worksheet.getValidations().getCount() != 0)
            writeDataValidations(o);

        // Hyperlinks
        if (context.hyperlinks != null && context.hyperlinks.size() > 0)
            writeHyperlinks(o);

        // PageSetup, HorizontalPageBreaks, VerticalPageBreaks.
        writePageSetup(
                worksheet.getPageSetup(),
                context.pageSetupRelId,
                worksheet.getHorizontalPageBreaks(),
                worksheet.getVerticalPageBreaks(),
                o);

        // External link
        if (context.externalBook != null && context.externalBook.properties != null)
        {
            ExternalLinksWriter externalLinksWriter = new ExternalLinksWriter(context.externalBook.properties);
            externalLinksWriter.write(o);
        }

        // Custom views of this worksheet
        if (context.customViews != null)
        {
            CustomViewsWriter customViews = new CustomViewsWriter(context.customViews);
            customViews.write(o);
        }

        // Pivot tables and controls are each handed as a whole to a single writer, unlike most
        // sections here, which loop over their items in this class.
        if (context.pivotTables != null)
        {
            PivotTableWriter pivotTableWriter = new PivotTableWriter(context.pivotTables);
            pivotTableWriter.write(o);
        }

        if (context.controls != null)
        {
            ControlsWriter controlsWriter = new ControlsWriter(context.controls);
            controlsWriter.write(o);
        }

        // Shapes
        writeShapes(o);

        // Charts
        writeCharts(o);

        // Pictures
        writePictures(o);
        // The extension half of conditional formatting goes out here, after pictures, well apart
        // from the main conditional formatting pass. The null and count guard is the same in both
        // places.
        if (worksheet.conditionalFormattings != null && worksheet.conditionalFormattings.getCount() != 0)
            writeConditionalFormatsExt(o);

        // Sparklines, slicers and timelines each open their own extension block and close it with
        // record 36. Each of these methods returns without writing anything when it has no items.
        writeSparklineGroups(o);

        // Slicer
        writeSlicers(o);

        // Timeline
        writeTimelines(o);

        // Closes the sheet opened by record 129.
        new BiffRecord(130).write(o);

        // Clearing the in-memory cells must stay the last step, because the dimension, column, row
        // and merge sections above all read them. Once cleared, later use of this worksheet sees
        // no cell data.
        if (context.book.saveOptions.getClearData())
            context.worksheet.getCells().clear();
    }

    /**
     * Writes ranges in two passes, so in the output every range with a descriptor comes before any
     * range without one, whatever the collection order. For example, a collection holding plain
     * range A and then described range B is written as B's descriptor, B, then A.
     */
    private void writeProtectedRanges(ImageRenderable o) throws Exception
    {
        ProtectedRangeCollection protectedRanges = context.worksheet.getAllowEditRanges();
        if (protectedRanges.getCount() == 0)
            return;

        // Protected ranges that have a descriptor
        for (int i = 0; i < protectedRanges.getCount(); i++)
        {
            ProtectedRange protectedRange = protectedRanges.get(i);

            // A null descriptor and a descriptor with an empty value are both treated as no
            // descriptor.
            if (protectedRange.descriptor == null || StringUtil.isNullOrEmpty(protectedRange.descriptor.value))
                continue;

            new ProtectedRangeDescriptorWriter(protectedRange).write(o);
            new ProtectedRangeWriter(protectedRange).write(o);
        }

        // Protected ranges without a descriptor
        for (int i = 0; i < protectedRanges.getCount(); i++)
        {
            ProtectedRange protectedRange = protectedRanges.get(i);
            // This is the exact complement of the first pass's test, so each range is written
            // exactly once.
            if (protectedRange.descriptor != null && !StringUtil.isNullOrEmpty(protectedRange.descriptor.value))
                continue;

            new ProtectedRangeWriter(protectedRange).write(o);
        }
    }

    /**
     * Builds the sheet's used area from the last used row and column and writes it as a single
     * fixed-size record assembled by hand.
     */
    private void writeDimension(ImageRenderable o) throws Exception
    {
        Cells cells = context.worksheet.getCells();
        // A negative result from either search means the sheet has no cells. The area then
        // collapses to the single cell 0,0 and the minimum queries are skipped.
        int maxRow = cells.findLastRow(0);
        int maxCol = cells.findLastColumn((short) -1);
        int minRow = 0;
        int minCol = 0;
        // If worksheet is empty.
        if (maxRow < 0 || maxCol < 0)
        {
            maxRow = 0;
            maxCol = 0;
        }
        else
        {
            // The minima are read only for a non-empty sheet, so an empty sheet keeps 0,0 as both
            // corners.
            minRow = cells.getMinRow();
            minCol = cells.getMinColumn();
        }

        // Record type as two bytes, then the 16-byte payload size
        byte[] data = new byte[3 + 16];
        // The three header bytes occupy offsets 0 to 2, which is why the area is written starting
        // at offset 3, giving 19 bytes in all.
        data[0] = (byte) 0x94;
        data[1] = 1;
        data[2] = 0x10;

        // The area is written in place into the same buffer, so the whole record goes out in one
        // write call.
        StringReader2.writeArea(CellArea.createCellArea(minRow, minCol, maxRow, maxCol), data, 3);

        o.write(data, 0, data.length);
    }

    /**
     * Each scenario is bracketed by its item record and record 503, with its input cells in
     * between. The whole list is bracketed by the collection record and record 501.
     */
    private void writeScenarios(ImageRenderable o) throws Exception
    {
        ScenarioCollection scenarios = context.worksheet.scenarios;
        if (scenarios == null || scenarios.getCount() == 0)
            return;

        new ScenariosWriter(scenarios).write(o);

        // The collection is iterated as a raw Iterable and each element is cast, so every element
        // must be a Scenario.
        for (Object item : (Iterable<?>) scenarios)
        {
            Scenario scenario = (Scenario) item;

            new ScenarioItemWriter(scenario).write(o);

            ScenarioInputCell cell;
            for (Object item_1 : (Iterable<?>) scenario.getInputCells())
            {
                cell = (ScenarioInputCell) item_1;
                new ScenarioInputCellWriter(cell).write(o);
            }

            // Written after the scenario's input cells even when it has none.
            BiffRecord.writeEmpty(503, o);
        }

        // Closes the scenario collection and is reached only when at least one scenario exists.
        BiffRecord.writeEmpty(501, o);
    }

    /**
     * Tables are wrapped in records 422 and 425. Each table carries its own panes, ignored errors
     * and page setup, written by writeTable.
     */
    private void writeTables(ImageRenderable o) throws Exception
    {
        TableCollection tables = context.worksheet.tables;
        if (tables == null || tables.getCount() == 0)
            return;

        // Not written for a null or empty table collection, so an empty sheet has no table block
        // at all.
        new BiffRecord(422).write(o);

        for (Object item : (Iterable<?>) tables)
            writeTable((TableEntry) item, o);

        new BiffRecord(425).write(o);
    }

    /**
     * The per-table record, its optional panes and ignored errors, its page setup and page breaks,
     * and finally record 424 closing this table.
     */
    private void writeTable(TableEntry tableEntry, ImageRenderable o) throws Exception
    {
        TableWriter xlsbInfo = new TableWriter(tableEntry);
        xlsbInfo.write(o);

        // Panes
        if (tableEntry.table.panes != null)
        {
            // The entry's pane flag is passed through as writePanes' is_table argument.
            writePanes(tableEntry.table.panes, tableEntry.getPaneFlag(), o);
        }

        // Ignored errors
        if (tableEntry.table.ignoredErrors != null)
            writeIgnoredErrors(tableEntry.table.ignoredErrors, o);

        // Page setup and page breaks
        writePageSetup(tableEntry.pageSetup, tableEntry.pageSetupRelId, tableEntry.horizontalPageBreaks, tableEntry.verticalPageBreaks, o);

        new BiffRecord(424).write(o);
    }

    /**
     * Writes the extension block for conditional formats. Only the format collections whose
     * hasExtensions(true) is true get a header. Each condition in such a collection is written
     * with its extension rule and closed by record 1049, and each collection is closed by record
     * 1047.
     */
    private void writeConditionalFormatsExt(ImageRenderable o) throws Exception
    {
        ConditionalFormattingCollection conditionalFormats = context.worksheet.conditionalFormattings;

        // Returns before ExtensionStartWriter runs, so a sheet without extensions gets no empty
        // extension block.
        if (!conditionalFormats.hasExtensions())
            return;

        // The extension start record, then 1135 to open and 1136 to close the list, then 36 to end
        // the extension, in that order.
        new ExtensionStartWriter().write(o);

        new BiffRecord(1135).write(o);

        for (int i = 0; i < conditionalFormats.getCount(); i++)
        {

            // Represents the collection of all Format Condition objects in the range.
            FormatConditionCollection formatConditions = conditionalFormats.get(i);

            // Collections without extensions are skipped here; the main conditional formatting
            // pass writes them earlier.
            if (!formatConditions.hasExtensions(true))
                continue;

            ConditionalFormattingHeaderWriter xlsbConditionalFormattingsHeader = new ConditionalFormattingHeaderWriter();
            xlsbConditionalFormattingsHeader.load(formatConditions);
            xlsbConditionalFormattingsHeader.write(o);

            for (int j = 0; j < formatConditions.getCount(); j++)
            {
                FormatCondition fCondition = formatConditions.get(j);

                FormatConditionWriter formatConditionInfo = new FormatConditionWriter();
                formatConditionInfo.load(fCondition);
                formatConditionInfo.write(o);

                // Data bar, color scale and custom icon set conditions get an extension rule after
                // their condition record. Any other type gets just the condition record and record
                // 1049.
                switch (fCondition.getType())
                {
                    case 0x10000:
                        writeDataBarExtRule(fCondition, o);
                        break;
                    case 0x8000:
                        writeColorScaleExtRule(fCondition, o);
                        break;
                    case 0x20000:
                        writeCustomIconSetRule(fCondition, o);
                        break;
                }
                // Closes every condition, including those of a type not handled by the switch.
                new BiffRecord(1049).write(o);
            }

            new BiffRecord(1047).write(o);
        }
        new BiffRecord(1136).write(o);

        // Record 36 ends the extension block, as it does for sparklines, slicers and timelines.
        new BiffRecord(36).write(o);
    }

    /**
     * Writes every sparkline group inside one extension block. Each group record is followed by
     * its sparklines, bracketed by records 1056 and 1057, and then by record 1042, which closes
     * the group.
     */
    private void writeSparklineGroups(ImageRenderable o) throws Exception
    {
        SparklineGroupCollection sparklineGroups = context.worksheet.sparklineGroups;
        if (sparklineGroups == null || sparklineGroups.getCount() == 0)
            return;

        // Written only after the empty check, so a sheet without sparkline groups has no extension
        // block here.
        new ExtensionStartWriter().write(o);

        new BiffRecord(1058).write(o);
        for (Object item : (Iterable<?>) sparklineGroups)
        {
            SparklineGroup sparklineGroup = (SparklineGroup) item;
            SparklineGroupWriter xlsbInfo = new SparklineGroupWriter(sparklineGroup);
            xlsbInfo.write(o);

            // Opens the sparkline list even for a group with no sparklines, giving just 1056 and
            // 1057 back to back.
            new BiffRecord(1056).write(o);
            for (Object item_1 : (Iterable<?>) sparklineGroup.getSparklines())
            {
                Sparkline sparkline = (Sparkline) item_1;
                SparklineWriter xlsbInfoSparkline = new SparklineWriter(sparkline);
                xlsbInfoSparkline.write(o);
            }
            new BiffRecord(1057).write(o);

            // Closes the current group after its sparkline list.
            new BiffRecord(1042).write(o);
        }
        new BiffRecord(1059).write(o);

        // Ends the extension block opened by ExtensionStartWriter.
        new BiffRecord(36).write(o);
    }

    /**
     * Writes one record per package relationship of the timeline type, found by an exact string
     * match on the relationship type, and ignores all other relationships.
     */
    private void writeTimelines(ImageRenderable o) throws Exception
    {
        PackageRelationships relXml = context.relationships;
        if (relXml == null)
            return;

        // The timeline block is opened lazily on the first matching relationship. When nothing
        // matches, this stays true and the method returns before writing any closing records.
        boolean isFirst = true;

        for (Object relItem : (Collection<?>) relXml.items.values())
        {
            PackageRelationship rel = (PackageRelationship) relItem;
            if (!rel.type.equals("http://schemas.microsoft.com/office/2011/relationships/timeline"))
                continue;

            // TimelinesWriter and record 2087 open the block only once, however many timelines
            // follow.
            if (isFirst)
            {
                new TimelinesWriter().write(o);

                new BiffRecord(2087).write(o);

                isFirst = false;
            }

            TimelineWriter xlsbTimelineWriter = new TimelineWriter(rel.id);
            xlsbTimelineWriter.write(o);

            new BiffRecord(2090).write(o);
        }

        // Reached with isFirst still true only when no relationship matched, in which case nothing
        // at all was written.
        if (isFirst)
            return;

        // Record 2088 closes the list opened by 2087, and record 36 closes the extension.
        new BiffRecord(2088).write(o);

        // Ends the extension that TimelinesWriter opened on the first match.
        new BiffRecord(36).write(o);
    }

    /**
     * Follows the same lazy-open pattern as writeTimelines but matches the slicer relationship
     * type. The block opens with ExtensionStartWriter and record 0x437, each slicer is closed by
     * 0x43A, and the list is closed by 0x438 and then record 36.
     */
    private void writeSlicers(ImageRenderable o) throws Exception
    {
        PackageRelationships relXml = context.relationships;
        if (relXml == null)
            return;

        // Nothing is written when the package has no slicer parts.
        boolean isFirst = true;

        for (Object item : (Collection<?>) relXml.items.values())
        {
            PackageRelationship rel = (PackageRelationship) item;
            if (!rel.type.equals("http://schemas.microsoft.com/office/2007/relationships/slicer"))
                continue;

            if (isFirst)
            {
                new ExtensionStartWriter().write(o);
                new BiffRecord(0x437).write(o);

                isFirst = false;
            }

            SlicerWriter xlsbSlicerInfo = new SlicerWriter(rel.id);
            xlsbSlicerInfo.write(o);

            new BiffRecord(0x43A).write(o);
        }

        if (isFirst)
            return;

        new BiffRecord(0x438).write(o);

        new BiffRecord(36).write(o);
    }

    /**
     * Shapes are read from a raw ArrayList and cast to ShapeEntry one by one. The empty check runs
     * before the opening record 0x27E, so no shapes means no records.
     */
    private void writeShapes(ImageRenderable o) throws Exception
    {
        ShapeEntry shape;
        ArrayList shapes = context.shapes;
        int shapeCount = shapes.size();
        if (shapeCount == 0)
            return;

        new BiffRecord(0x27E).write(o);

        for (int index = 0; index < shapeCount; index++)
        {
            shape = (ShapeEntry) shapes.get(index);
            ObjectRecordWriter objectRecordWriter = new ObjectRecordWriter(shape);
            objectRecordWriter.write(o);
        }

        new BiffRecord(0x280).write(o);
    }

    /**
     * Writes each chart entry between records 0x283 and 0x285. As with shapes, an empty chart list
     * produces no records.
     */
    private void writeCharts(ImageRenderable o) throws Exception
    {
        ChartEntry ic;
        ArrayList charts = context.charts;
        int shapeCount = context.charts.size();
        if (shapeCount == 0)
            return;

        new BiffRecord(0x283).write(o);

        for (int index = 0; index < charts.size(); index++)
        {
            ic = (ChartEntry) charts.get(index);
            ChartWriter chartWriter = new ChartWriter(ic);
            chartWriter.write(o);
        }

        new BiffRecord(0x285).write(o);
    }

    /**
     * Unlike shapes and charts, the opening record 0x294 carries the picture count. Each picture
     * is written by its part id and the list is closed by 0x296.
     */
    private void writePictures(ImageRenderable o) throws Exception
    {
        int pictureCount = context.pictures.size();
        if (pictureCount == 0)
            return;

        // The count is taken before the loop from the same list the loop walks, so it matches the
        // number of picture records that follow.
        new BiffRecord(0x294, pictureCount).write(o);
        PictureEntry picture;
        ArrayList pictures = context.pictures;

        for (int index = 0; index < pictures.size(); index++)
        {
            picture = (PictureEntry) pictures.get(index);
            PictureWriter pictureWriter = new PictureWriter(picture.part.id);
            pictureWriter.write(o);
        }

        new BiffRecord(0x296).write(o);
    }

    private void writeSheetProperties(ImageRenderable o) throws Exception
    {
        CellsWriter cellsInfo = new CellsWriter(context.worksheet);
        cellsInfo.write(o);
    }

    /**
     * Static and free of instance state, so it depends only on the filter object passed in. It
     * writes the filter range record, then each column's record with its type-specific filter
     * records, closing every column with 0x0a4 and the whole filter with 0x0a2.
     */
    static void writeFilters(AutoFilter autoFilter, ImageRenderable o) throws Exception
    {
        AutoFilterWriter autoFilterInfo = new AutoFilterWriter(autoFilter.getRangeArea());
        autoFilterInfo.write(o);

        for (Object item : (Iterable<?>) autoFilter.filterColumns)
        {
            FilterColumn column = (FilterColumn) item;
            // Columns of filter type 6 are skipped entirely only when they are both empty and
            // unused. A type 6 column that fails either check is written with just its column
            // record and the 0x0a4 end record.
            if (column.getFilterType() == 6 && column.isEmptyFilter() && !column.isUsed())
                continue;

            FilterColumnWriter filterColumnInfo = new FilterColumnWriter(column);
            filterColumnInfo.write(o);

            // The filter type selects the cast applied to getFilter, so the filter object must
            // match its type; a mismatch throws ClassCastException. Types not listed here write no
            // filter records between the column record and 0x0a4.
            switch (column.getFilterType())
            {
                case 5:
                    Top10Filter top10 = (Top10Filter) column.getFilter();
                    Top10FilterWriter top10Info = new Top10FilterWriter();
                    top10Info.load(top10);
                    top10Info.write(o);
                    break;

                case 0:
                    ColorFilter cf = (ColorFilter) column.getFilter();
                    ColorFilterWriter colorFilterWriter = new ColorFilterWriter();
                    colorFilterWriter.load(cf);
                    colorFilterWriter.write(o);
                    break;

                // Custom filters are wrapped in records 0x0ac and 0x0ad, with the opening record
                // carrying an and/or flag.
                case 1:
                    CustomFilterCollection customFilters = (CustomFilterCollection) column.getFilter();
                    // The and flag is written as 1 only when it is set and there are at least two
                    // filters. For example, And set with a single filter gives 0.
                    boolean hasAnd = (customFilters.getAnd() && customFilters.getCount() > 1);
                    new BiffRecord(0x0ac, hasAnd ? 1 : 0).write(o);

                    for (int i = 0; i < customFilters.getCount(); i++)
                    {
                        CustomFilter customFilter = customFilters.get(i);

                        CustomFilterWriter customFilterInfo = new CustomFilterWriter();
                        customFilterInfo.load(customFilter);
                        customFilterInfo.write(o);
                    }

                    new BiffRecord(0x0ad).write(o);

                    break;

                case 2:
                    DynamicFilter dynFilter = (DynamicFilter) column.getFilter();
                    DynamicFilterWriter dynFilterInfo = new DynamicFilterWriter();
                    dynFilterInfo.load(dynFilter);
                    dynFilterInfo.write(o);

                    break;

                case 3:
                    MultipleFilterCollection dateGroups = (MultipleFilterCollection) column.getFilter();

                    MultipleFilterWriter multFilterInfo = new MultipleFilterWriter(dateGroups);
                    multFilterInfo.write(o);

                    // Each item is either a DateTimeGroupItem, written as a date group, or is cast
                    // to String and written as a plain value. Any other type throws
                    // ClassCastException at the cast below.
                    for (int i = 0; i < dateGroups.getCount(); i++)
                    {
                        Object filter = dateGroups.get(i);
                        DateTimeGroupItem dateItem = TypeCast.tryCast(filter, DateTimeGroupItem.class);
                        if (dateItem != null)
                        {
                            DateGroupItemWriter dateGroupInfo = new DateGroupItemWriter();
                            dateGroupInfo.load(dateItem);
                            dateGroupInfo.write(o);
                        }
                        else
                        {
                            StringFilterWriter m = new StringFilterWriter((String) filter);
                            m.write(o);
                        }
                    }
                    new BiffRecord(0x0a6).write(o);
                    break;

                case 4:
                    IconFilter iconFilter = (IconFilter) column.getFilter();
                    IconFilterWriter iconFilterInfo = new IconFilterWriter();
                    iconFilterInfo.load(iconFilter);
                    iconFilterInfo.write(o);
                    break;
            }

            // Closes the column for every type written, including types with no inner records.
            new BiffRecord(0x0a4).write(o);
        }

        // Written once, after all columns, even when every column was skipped.
        new BiffRecord(0x0a2).write(o);
    }

    /**
     * Shared by the sheet and by each table. The order is print options, margins and page setup
     * (when pageSetup exists), then horizontal breaks, then vertical breaks, and finally print
     * setup with record 0x1e0. A null pageSetup still lets the page breaks be written.
     */
    private void writePageSetup(PageSetup pageSetup, String relId, HorizontalPageBreakCollection hNormalPageBreaks, VerticalPageBreakCollection vNormalPageBreaks, ImageRenderable o) throws Exception
    {
        if (pageSetup != null)
        {
            // These three records are written only together, and only for a non-null pageSetup.
            new PrintOptionsWriter(pageSetup).write(o);

            new PageMarginsWriter(pageSetup).write(o);

            new PageSetupWriter(pageSetup, relId).write(o);
        }

        // Each break list is bracketed by its header writer and its end record (0x189 for
        // horizontal, 0x18b for vertical). A null or empty list writes neither.
        if (hNormalPageBreaks != null && hNormalPageBreaks.getCount() > 0)
        {
            new HorizontalBreaksWriter(hNormalPageBreaks).write(o);

            for (int i = 0; i < hNormalPageBreaks.getCount(); i++)
            {
                PageBreakWriter pageBreakInfo = new PageBreakWriter();
                pageBreakInfo.load(hNormalPageBreaks.get(i));
                pageBreakInfo.write(o);
            }

            new BiffRecord(0x189).write(o);
        }

        if (vNormalPageBreaks != null && vNormalPageBreaks.getCount() > 0)
        {
            new VerticalBreaksWriter(vNormalPageBreaks).write(o);

            for (int i = 0; i < vNormalPageBreaks.getCount(); i++)
            {
                PageBreakWriter pageBreakInfo = new PageBreakWriter();
                pageBreakInfo.load(vNormalPageBreaks.get(i));
                pageBreakInfo.write(o);
            }

            new BiffRecord(0x18b).write(o);
        }

        // The print setup part needs pageSetup, so a null pageSetup ends the method after the page
        // breaks.
        if (pageSetup == null)
            return;

        // Print setup is written after the page breaks, which places it apart from the other three
        // page setup records.
        PrintSetupWriter printSetupInfo = new PrintSetupWriter();
        printSetupInfo.load(pageSetup);
        printSetupInfo.write(o);

        new BiffRecord(0x1e0).write(o);
    }

    /**
     * Hyperlinks have no begin or end record, so the items are written back to back. The caller
     * writes them only when the list is non-empty.
     */
    private void writeHyperlinks(ImageRenderable o) throws Exception
    {
        HyperlinkEntry hyperlinksEntry;
        for (int index = 0; index < context.hyperlinks.size(); index++)
        {
            hyperlinksEntry = (HyperlinkEntry) context.hyperlinks.get(index);
            HyperlinkItemWriter hyperlinkItemInfo = new HyperlinkItemWriter();
            hyperlinkItemInfo.load(hyperlinksEntry);
            hyperlinkItemInfo.write(o);
        }
    }

    /**
     * A header built from the whole collection, one record per validation, then record 0x23e. The
     * count check repeats the caller's guard, so the method also works when called directly.
     */
    private void writeDataValidations(ImageRenderable o) throws Exception
    {
        ValidationCollection validations = context.worksheet.getValidations();
        if (validations.getCount() == 0)
            return;

        DataValidationsHeaderWriter dataValidationsHeader = new DataValidationsHeaderWriter();
        dataValidationsHeader.load(validations);
        dataValidationsHeader.write(o);
        Validation validation;
        for (int i = 0; i < validations.getCount(); i++)
        {
            validation = (Validation) validations.get(i);
            DataValidationWriter dataValidationInfo = new DataValidationWriter();
            dataValidationInfo.load(validation);
            dataValidationInfo.write(o);
        }

        new BiffRecord(0x23e).write(o);
    }

    /**
     * Main conditional formatting pass. It calls prepare first and then writes every format
     * collection that has no extensions, each condition followed by its rule records and record
     * 0x01d0, and each collection closed by 0x01ce.
     */
    private void writeConditionalFormats(ImageRenderable o) throws Exception
    {
        ConditionalFormattingCollection conditionalFormats = context.worksheet.conditionalFormattings;
        if (conditionalFormats == null || conditionalFormats.getCount() == 0)
            return;

        // prepare runs before any record is written, and the null save options are passed
        // explicitly.
        conditionalFormats.prepare((SaveOptions) null);

        for (int i = 0; i < conditionalFormats.getCount(); i++)
        {
            FormatConditionCollection formatConditions = conditionalFormats.get(i);

            // Collections with a non-zero countExtensions(false) are left out of this pass
            // entirely, so none of their conditions appear here.
            if (formatConditions.countExtensions(false) != 0)
                continue;

            ConditionalFormattingsWriter xlsbConditionalFormattingInfo = new ConditionalFormattingsWriter();
            xlsbConditionalFormattingInfo.load(formatConditions);
            xlsbConditionalFormattingInfo.write(o);

            for (int j = 0; j < formatConditions.getCount(); j++)
            {
                FormatCondition formatCondition = formatConditions.get(j);

                ConditionalFormattingWriter xlsbCondFmtHeaderInfo = new ConditionalFormattingWriter();
                xlsbCondFmtHeaderInfo.load(formatCondition);
                xlsbCondFmtHeaderInfo.write(o);

                // Icon sets, data bars and color scales get rule records. Any other condition type
                // gets only its header record and the closing 0x01d0.
                if (formatCondition.getType() == 0x20000)
                {
                    writeIconSetRule(formatCondition, o);
                }
                else if (formatCondition.getType() == 0x10000)
                {
                    writeDataBarRule(formatCondition, o);

                    // A data bar is also followed by a small extension record, carrying the id of
                    // its extension, between an extension start record and record 36.
                    new ExtensionStartWriter().write(o);
                    ExtensionWriter cfExtInfo = new ExtensionWriter(formatCondition.getExtension().getId());
                    cfExtInfo.write(o);
                    new BiffRecord(36).write(o);
                }
                else if (formatCondition.getType() == 0x8000)
                {
                    writeColorScaleRule(formatCondition, o);
                }

                new BiffRecord(0x01d0).write(o);
            }

            new BiffRecord(0x01ce).write(o);
        }
    }

    /**
     * Writes the icon set record, each threshold value in collection order without the extension
     * form, and closes with 0x01d2. Custom icons are written only by the extension variant.
     */
    private void writeIconSetRule(FormatCondition formatCondition, ImageRenderable o) throws Exception
    {
        IconSet iconSet = formatCondition.getIconSet();

        IconSetWriter iconSetInfo = new IconSetWriter(false);
        iconSetInfo.load(iconSet);
        iconSetInfo.write(o);

        for (int i = 0; i < iconSet.getCfvos().getCount(); i++)
            writeCfvo(iconSet.getCfvos().get(i), false, o);

        new BiffRecord(0x01d2).write(o);
    }

    /**
     * Extension variant of the icon set rule: thresholds in extension form, then custom icons when
     * the set is custom, closed by 0x0483.
     */
    private void writeCustomIconSetRule(FormatCondition formatCondition, ImageRenderable o) throws Exception
    {
        IconSet iconSet = formatCondition.getIconSet();

        IconSetWriter iconSetInfo = new IconSetWriter(true);
        iconSetInfo.load(iconSet);
        iconSetInfo.write(o);

        for (int i = 0; i < iconSet.getCfvos().getCount(); i++)
            writeCfvo(iconSet.getCfvos().get(i), true, o);

        // A set that is not custom contributes no icon records, so the thresholds are followed
        // directly by 0x0483.
        if (iconSet.isCustom())
        {
            for (int i = 0; i < iconSet.getCfIcons().getCount(); i++)
            {
                ConditionalFormattingIcon customIcon = iconSet.getCfIcons().get(i);

                CustomIconWriter customIconInfo = new CustomIconWriter(customIcon);
                customIconInfo.write(o);
            }
        }

        new BiffRecord(0x0483).write(o);
    }

    /**
     * The is_ext flag is passed unchanged to CfvoWriter. The non-extension rule writers pass false
     * and the extension rule writers pass true.
     */
    private void writeCfvo(ConditionalFormattingValue cfValue, boolean is_ext, ImageRenderable o) throws Exception
    {
        CfvoWriter cfvoInfo = new CfvoWriter(cfValue, is_ext);
        cfvoInfo.write(o);
    }

    /**
     * Data bar rule order: the bar record, the minimum and maximum thresholds, one bar color, then
     * 0x01d4.
     */
    private void writeDataBarRule(FormatCondition formatCondition, ImageRenderable o) throws Exception
    {
        DataBar dataBar = formatCondition.getDataBar();
        DataBarWriter dataBarInfo = new DataBarWriter(dataBar, false);
        dataBarInfo.write(o);

        writeCfvo(dataBar.minCfvo, false, o);
        writeCfvo(dataBar.maxCfvo, false, o);

        ColorWriter colorInfo = new ColorWriter(dataBar.getColorInfo(), context.book.workbook, false);
        colorInfo.write(o);

        new BiffRecord(0x01d4).write(o);
    }

    /**
     * The extension data bar rule writes its bar record and thresholds, then zero to four extra
     * colors, then 0x0484. Which colors are written depends on the four checks below, always in
     * the order border, negative fill, negative border, axis.
     */
    private void writeDataBarExtRule(FormatCondition formatCondition, ImageRenderable o) throws Exception
    {
        DataBar dataBar = formatCondition.getDataBar();
        DataBarWriter xlsbBeginDatabar14Info = new DataBarWriter(dataBar, true);
        xlsbBeginDatabar14Info.write(o);

        writeCfvo(dataBar.minCfvo, true, o);
        writeCfvo(dataBar.maxCfvo, true, o);

        // Collect the extended colors.
        ArrayList colors = new ArrayList();
        // Color of the bar border, if any
        if (dataBar.getBarBorder().getType() == 1)
            ListUtil.add(colors, dataBar.getBarBorder().getColorInfo());
        // Negative fill color, if any
        if (dataBar.getNegativeBarFormat().getColorType() == 0)
            ListUtil.add(colors, dataBar.getNegativeBarFormat().getColorInfo());
        // Negative border color, if any
        if (dataBar.getNegativeBarFormat().getBorderColorType() == 0)
            ListUtil.add(colors, dataBar.getNegativeBarFormat().getBorderColorInfo());

        // Axis color, if any
        if (dataBar.getAxisPosition() != 2)
            ListUtil.add(colors, dataBar.getAxisColorInfo());

        // Save collected extended colors
        Workbook workbook = context.book.workbook;
        // Each collected color is written in extension form. For example, a border of type 1 and
        // an axis position of 2, with both negative color types non-zero, yields exactly one color
        // record, for the border.
        for (Object color : colors)
        {
            ColorWriter colorInfo = new ColorWriter((RangeItem) color, workbook, true);
            colorInfo.write(o);
        }

        new BiffRecord(0x0484).write(o);
    }

    /**
     * Writes every threshold before any color, in the same min, mid, max order for both. Without a
     * mid threshold the rule has two of each, and with one it has three; then 0x01d6 closes it.
     */
    private void writeColorScaleRule(FormatCondition formatCondition, ImageRenderable o) throws Exception
    {
        ColorScale colorScale = formatCondition.getColorScale();

        new BiffRecord(0x01d5).write(o);

        writeCfvo(colorScale.minCfvo, false, o);
        // The mid threshold and the mid color are both keyed on midCfvo, so the counts of
        // thresholds and colors always match.
        if (colorScale.midCfvo != null)
            writeCfvo(colorScale.midCfvo, false, o);

        writeCfvo(colorScale.maxCfvo, false, o);

        Workbook workbook = context.book.workbook;

        ColorWriter color1Info = new ColorWriter(colorScale.getMinColorInfo(), workbook, false);
        color1Info.write(o);

        if (colorScale.midCfvo != null)
        {
            ColorWriter color2Info = new ColorWriter(colorScale.getMidColorInfo(), workbook, false);
            color2Info.write(o);
        }
        ColorWriter color3Info = new ColorWriter(colorScale.getMaxColorInfo(), workbook, false);
        color3Info.write(o);

        new BiffRecord(0x01d6).write(o);
    }

    /**
     * Extension form of the color scale rule. It has the same layout as writeColorScaleRule but is
     * bracketed by 0x0485 and 0x0486, and the thresholds and colors are written with the extension
     * flag.
     */
    private void writeColorScaleExtRule(FormatCondition formatCondition, ImageRenderable o) throws Exception
    {
        new BiffRecord(0x0485).write(o);

        ColorScale colorScale = formatCondition.getColorScale();

        writeCfvo(colorScale.minCfvo, true, o);
        if (colorScale.midCfvo != null)
            writeCfvo(colorScale.midCfvo, true, o);

        writeCfvo(colorScale.maxCfvo, true, o);

        Workbook workbook = context.book.workbook;

        ColorWriter color1Info = new ColorWriter(colorScale.getMinColorInfo(), workbook, true);
        color1Info.write(o);

        if (colorScale.midCfvo != null)
        {
            ColorWriter color2Info = new ColorWriter(colorScale.getMidColorInfo(), workbook, true);
            color2Info.write(o);
        }
        ColorWriter color3Info = new ColorWriter(colorScale.getMaxColorInfo(), workbook, true);
        color3Info.write(o);

        new BiffRecord(0x0486).write(o);
    }

    /**
     * The opening record carries the merge count, followed by one range record per area and the
     * end record 0x0b2. The caller writes this only for a non-null, non-empty merge list.
     */
    private void writeMergeCells(ImageRenderable o) throws Exception
    {
        CellAreaCollection mergedCellCollection = context.worksheet.getCells().mergedCells;

        // The count comes from the same collection the loop walks, so it equals the number of
        // range records written.
        new BiffRecord(0x0b1, mergedCellCollection.getCount()).write(o);

        for (int i = 0; i < mergedCellCollection.getCount(); i++)
        {
            CellArea area = mergedCellCollection.getArea(i);
            MergeCellRangeWriter mergeCellRangeInfo = new MergeCellRangeWriter(area);
            mergeCellRangeInfo.write(o);
        }

        new BiffRecord(0x0b2).write(o);
    }

    /**
     * Writes column ranges with adjacent columns of equal settings merged into one range. A
     * customized default column fills the gaps between written ranges and the tail up to column
     * 16383, from its own index onward.
     */
    private void writeColumns(ImageRenderable o) throws Exception
    {
        ColumnCollection columns = context.worksheet.getCells().getColumns();
        // An empty column list still produces output when a customized default column exists. That
        // output is a single default range running to 16383.
        if (columns.getCount() == 0)
        {
            if (columns.defaultColumn == null || !columns.defaultColumn.isCustomized())
                return;
        }
        new BiffRecord(0x186).write(o);

        // 16383 is the last column index used in this class. With no customized default column, it
        // keeps the gap fill below from ever applying.
        int firstIdOfDefColumns = 16383;
        Column defCol = columns.defaultColumn;
        if (defCol != null)
        {
            if (!defCol.isCustomized())
            {
                defCol = null;
            }
            else
            {
                // A copy of the default column is built here because setFirstIndex is called on
                // defCol below. The gap fill and tail fill then adjust the copy rather than the
                // collection's own default column.
                defCol = new Column(defCol.getIndex(), context.worksheet, columns.getDefaults(), defCol);
                firstIdOfDefColumns = defCol.getIndex();
            }
        }

        WorksheetCollection sheets = context.book.workbook.getWorksheets();
        StyleMap styleMap = context.book.styleMap;
        // Index right after the last written column
        int nextMinCellIndex = 0;

        // The inner grouping loop advances i as well, so each pass of this loop starts at the
        // first column not yet covered by a written range.
        for (int i = 0; i < columns.getCount(); i++)
        {
            Column column = columns.getColumnByIndex(i);

            // Fill the gap before this column with the default column
            if (column.getIndex() - nextMinCellIndex != 0)
            {
                // The gap before a column is filled only with a customized default column, and
                // only when the column lies beyond the default's first index. The fill starts at
                // the larger of that index and nextMinCellIndex and ends just before the column.
                if (defCol != null)
                {
                    if (column.getIndex() > firstIdOfDefColumns)
                    {
                        // For example, with the default first index 5 and the last range ending at
                        // 7 (next is 8), a column at 12 gets a default range from 8 to 11.
                        int firstCol = firstIdOfDefColumns;
                        if (nextMinCellIndex >= firstIdOfDefColumns)
                            firstCol = nextMinCellIndex;

                        // Mutating the shared defCol copy is fine because each load call here
                        // reads its first index immediately.
                        defCol.setFirstIndex(firstCol);
                        ColumnsRangeWriter defColWriter = new ColumnsRangeWriter();
                        defColWriter.load(defCol, column.getIndex() - 1, SheetNameResolver.resolve(sheets), ((Integer) styleMap.get(defCol.getStyleIndex())).intValue());
                        defColWriter.write(o);
                    }
                }
            }

            column.getStyleIndex();

            // Counts how many columns directly after this one join its range.
            int grop_counter = 0;
            int colCount = columns.getCount();
            int oldIndex = column.getIndex();
            int newOrdIndex = oldIndex;

            // Group the following columns with the same settings
            for (int j = i + 1; j < colCount; j++)
            {
                // Advancing i here consumes the candidate column. The else branch steps back so
                // that the outer loop's own increment lands on the first non-matching column.
                i++;
                Column cloneColumn = columns.getColumnByIndex(j);

                // A column joins only if its index is exactly one past the range so far and its
                // settings equal the first column's. For example, columns 2, 3, 4 and 7 with equal
                // settings for 2 to 4 give the range 2 to 4, and the next outer pass starts at 7.
                if (cloneColumn.getIndex() == oldIndex + grop_counter + 1 && column.hasSameSettings(cloneColumn))
                {
                    grop_counter++;
                }
                else
                {
                    i--;
                    break;
                }
            }

            // Columns may be range
            ColumnsRangeWriter colWriter = new ColumnsRangeWriter();
            // The range's last index is the first column's index plus the number of grouped
            // followers.
            colWriter.load(column, newOrdIndex + grop_counter, SheetNameResolver.resolve(sheets), ((Integer) styleMap.get(column.getStyleIndex())).intValue());
            colWriter.write(o);

            // The next gap is measured from just past this range, for example 5 after a range from
            // 2 to 4.
            nextMinCellIndex = newOrdIndex + grop_counter + 1;
        }

        // Default column after the last written column
        if (defCol != null)
        {
            // After the last written range, a customized default column covers up to 16383,
            // starting no earlier than its own index. When the last range already ends at 16383,
            // nextMinCellIndex is 16384 and nothing more is written.
            if (nextMinCellIndex <= 16383)
            {
                int firstCol = nextMinCellIndex;
                if (firstCol < firstIdOfDefColumns)
                    firstCol = firstIdOfDefColumns;

                defCol.setFirstIndex(firstCol);
                ColumnsRangeWriter defColWriter = new ColumnsRangeWriter();
                defColWriter.load(defCol, 16383, SheetNameResolver.resolve(sheets), ((Integer) styleMap.get(defCol.getStyleIndex())).intValue());
                defColWriter.write(o);
            }
        }

        // Closes the column list opened by record 0x186.
        new BiffRecord(0x0187).write(o);
    }

    /**
     * Writes the row data between records 0x91 and 0x92. Rows come from the iterator, and after
     * each row the same iterator yields that row's cells until it returns null.
     */
    private void writeRows(ImageRenderable o) throws Exception
    {
        new BiffRecord(0x91).write(o);

        Cells cells = context.worksheet.getCells();

        // By Default standard row cells iterator
        CellIterator rowIterator = null;

        // Use a custom row cells iterator if one is provided
        if (context.book.rowIteratorProvider != null)
        {
            // A provider returning null for this sheet falls back to the standard iterator, just
            // as having no provider does.
            rowIterator = context.book.rowIteratorProvider.getIterator(context.worksheet);
            if (rowIterator == null)
                rowIterator = new RowCellIterator(context.worksheet);
        }
        else
            rowIterator = new RowCellIterator(context.worksheet);

        StyleMap styleMap = context.book.styleMap;

        AbstractInterruptMonitor cellsMonitor = context.session.interruptMonitor;

        // Supplies the column style used for cells that have no own style in a row that has no row
        // style.
        ColumnIndexTracker tracker = new ColumnIndexTracker(cells, 0, -1);
        while (true)
        {
            RowCells thisRow = rowIterator.nextRow();
            if (thisRow == null)
                break;

            // Rows past index 1048575 end the whole row loop rather than being skipped, which
            // assumes that rows arrive in ascending order.
            if (thisRow.getIndex() > 1048575)
                // Row is out of range
                break;

            // An interruption stops writing but still falls through to the closing 0x92 record, so
            // the output stays properly closed.
            if (cellsMonitor.isInterrupted(200))
                break;

            // Every style index written in this method is looked up in styleMap and unboxed, so
            // the map must hold an entry for each index that is used. A missing entry throws
            // NullPointerException.
            int rowStyleIndex = Row.getStyleIndex(thisRow);
            RowWriter rowInfo;
            // For a row with cells, its first and last columns come from findCellPosition searches
            // and are passed to the row record.
            if (thisRow.getCellCount() >= 1)
            {
                // The arguments of findCellPosition are kept as they stand. The only difference
                // between the two calls is the final flag, which selects the first or the last
                // position.
                int firstColumna = thisRow.getColumnAt(thisRow.findCellPosition(-1, false));
                int lastColumna = thisRow.getColumnAt(thisRow.findCellPosition(-1, true));

                rowInfo = new RowWriter();
                rowInfo.load(thisRow, firstColumna, lastColumna, ((Integer) styleMap.get(rowStyleIndex)).intValue());
                rowInfo.write(o);
            }
            else
            {
                // Row without cells
                rowInfo = new RowWriter();
                // A row without cells is still written, with 0 as both its first and last column.
                // It then skips the cell loop.
                rowInfo.load(thisRow, 0, 0, ((Integer) styleMap.get(rowStyleIndex)).intValue());
                rowInfo.write(o);

                // Skipping straight to the next row is safe because an empty row has no cells for
                // nextCell to return.
                continue;
            }

            CellRecord cell;
            int columnCount = 0;
            while (true)
            {
                cell = rowIterator.nextCell();

                if (cell == null)
                    break;

                if (cell.column < 0)
                    break;

                if (cell.column > 16383)
                    break;

                if (cellsMonitor.isInterrupted(200))
                    break;

                // Metadata record of the cell value
                if (cell.metadataIndex != -1)
                {
                    // A six-byte record written before the cell itself: the type byte, the size
                    // byte 4, then the metadata index as an int starting at offset 2.
                    byte[] buffer = new byte[6];
                    buffer[0] = 50;
                    buffer[1] = 4;
                    BitHelper.putInt(buffer, 2, cell.metadataIndex);
                    o.write(buffer, 0, 6);
                }

                // Cells without own style take the row style or the column style
                int styleIndex = cell.styleIndex;
                // Style fallback order: the cell's own style, then the row style when it is not
                // negative, then the tracker's style for the column.
                if (styleIndex < 0)
                    styleIndex = rowStyleIndex < 0 ? tracker.getStyleIndex(cell.column) : rowStyleIndex;

                Object cellObject = cell.value;
                int cellType = cell.type;
                // Formula cells either stand in for their cached result, in which case cellType
                // becomes the result's type and the switch below writes it as a value, or are
                // written as formula records. In the second case cellType stays 5, which matches
                // no case in the switch.
                if (cellType == 5)
                {
                    FormulaCell afc = (FormulaCell) cell.value;
                    // The book-level flag limits formula preparation to a single run: the first
                    // formula cell met on any sheet triggers it, and the flag is cleared first.
                    if (context.book.formulasPending)
                    {
                        context.book.formulasPending = false;

                        context.book.prepareFormulas(cells.formulaSettings, afc);
                    }

                    if (afc.useCachedValue(false))
                    {
                        // A cached result with a stored record gets an extra rich string record
                        // ahead of the value record that the switch writes.
                        if (afc.hasCachedRecord())
                        {
                            new RichStringCellWriter((CachedFormulaCell) afc).write(o);
                        }
                        // Write the cached value below
                        cellType = afc.valueType;
                        cellObject = afc.value;
                    }
                    else // write cell as formula
                    {
                        // An array formula with references is preceded by a six-byte record of
                        // type 49 and size 4. It carries the index returned by the owner
                        // workbook's metadata.
                        if (afc.isArrayFormula() && ((ArrayFormulaCell) afc).getReferenceCount() != 0)
                        {
                            byte[] buffer = new byte[6];
                            buffer[0] = 49;
                            buffer[1] = 4;
                            BitHelper.putInt(buffer, 2, context.worksheet.owner.getMetadata().getIndex(true));
                            o.write(buffer, 0, 6);
                        }

                        // The output sink is also passed to load, not only to write.
                        FormulaCellWriter formulaCellInfo = new FormulaCellWriter();
                        formulaCellInfo.load(o, cell.column, ((Integer) styleMap.get(styleIndex)).intValue(), afc);
                        formulaCellInfo.write(o);
                    }
                }

                // Each branch passes a flag that is true when indexes are to be written for every
                // cell, or when this cell does not directly follow the previous one. With indexes
                // not forced and cells at 0, 1 and 3, only column 3 gets true.
                switch (cellType)
                {
                    case 0:
                        BlankCellWriter.writeCell(o, !writeCellIndexes || columnCount != cell.column, cell.column, ((Integer) styleMap.get(styleIndex)).intValue());
                        break;
                    case 1:
                    // Type 6 shares the number writer with type 1, and cellType is passed along so
                    // that the writer can tell them apart.
                    case 6:
                        NumberCellWriter.writeCell(o, !writeCellIndexes || columnCount != cell.column, cell.column, ((Integer) styleMap.get(styleIndex)).intValue(), cellType, cellObject);
                        break;
                    case 2:
                        BoolCellWriter.writeCell(o, !writeCellIndexes || columnCount != cell.column, cell.column, ((Integer) styleMap.get(styleIndex)).intValue(), ((Boolean) cellObject).booleanValue());
                        break;
                    case 3:
                        ErrorCellWriter.writeCell(o, !writeCellIndexes || columnCount != cell.column, cell.column, ((Integer) styleMap.get(styleIndex)).intValue(), ((Byte) cellObject).byteValue());
                        break;
                    case 4:
                        // The cell.type test separates real string cells, which hold a
                        // StringEntry, from cached formula results of string type, whose value is
                        // used directly as a String.
                        if (cell.type != 5)
                        {
                            StringEntry sse = (StringEntry) cellObject;

                            // Shared string
                            if (sse.sharedIndex > -1)
                            {
                                // A string with a shared index of 0 or more is written by index.
                                // Only strings without one fall through to the inline text record.
                                StringCellWriter.writeCell(o, !writeCellIndexes || columnCount != cell.column, cell.column, ((Integer) styleMap.get(styleIndex)).intValue(), sse.sharedIndex);
                                break;
                            }

                            cellObject = sse.text;
                        }

                        // Unlike the other branches, the style here is passed as the boxed Integer
                        // from styleMap.
                        new StringCellWriter(!writeCellIndexes || columnCount != cell.column, cell.column, (Integer) styleMap.get(styleIndex), (String) cellObject).write(o);
                        break;
                    default:
                        break;
                }

                // Remembering the position just past this cell lets the next cell be recognized as
                // adjacent.
                columnCount = cell.column + 1;

                // cellType is still 5 only for formulas written as formulas, so cached formulas
                // never reach the array or shared formula records.
                if (cellType == 5)
                {
                    FormulaCell afc = (FormulaCell) cell.value;
                    // An array formula writes its array record and then goes straight to the next
                    // cell, so the shared formula check never runs for it.
                    if (afc.isArrayFormula())
                    {
                        new ArrayFormulaWriter((ArrayFormulaCell) afc).write(o);
                        continue;
                    }
                    if (afc.isSharedFormula())
                    {
                        new SharedFormulaWriter((ArrayFormulaCell) afc).write(o);
                    }
                }
            }
        }

        // Written after normal completion and also after any break caused by a row limit or an
        // interruption.
        new BiffRecord(0x92).write(o);
    }

    /**
     * Sheet views are bracketed by 0x85 and 0x086 even when the list is empty. Each view carries
     * its panes and ignored errors and is closed by 0x08a.
     */
    private void writeSheetViews(ImageRenderable o) throws Exception
    {
        new BiffRecord(0x85).write(o);

        // The view list is cast to ArrayList<SheetViewEntry>, so every element must be a
        // SheetViewEntry.
        for (SheetViewEntry sv : (ArrayList<SheetViewEntry>) context.worksheet.sheetViews)
        {
            SheetViewWriter xlsbSheetViewInfo = new SheetViewWriter();
            xlsbSheetViewInfo.load(sv);
            xlsbSheetViewInfo.write(o);

            // Panes
            if (sv.panes != null)
                writePanes(sv.panes, sv.getPaneFlag(), o);

            // Ignored errors
            if (sv.ignoredErrors != null)
                writeIgnoredErrors(sv.ignoredErrors, o);

            // Closes the view after its optional pane and ignored error records.
            new BiffRecord(0x08a).write(o);
        }

        new BiffRecord(0x086).write(o);
    }

    /**
     * Used for both sheet views and tables. The pane setting always comes from the worksheet,
     * while is_table comes from the caller's entry.
     */
    private void writePanes(PaneCollection panes, boolean is_table, ImageRenderable o) throws Exception
    {
        if (panes == null)
            return;

        PaneWriter xlsbPaneInfo = new PaneWriter();
        // The worksheet-level pane setting is passed in alongside the panes, even for table panes.
        xlsbPaneInfo.load(panes, is_table, context.worksheet.getSettings().getPaneSetting());
        xlsbPaneInfo.write(o);
    }

    /**
     * Writes one record per ignored error with no surrounding begin or end records. A null
     * collection writes nothing.
     */
    private void writeIgnoredErrors(IgnoredErrorCollection errors, ImageRenderable o) throws Exception
    {
        if (errors == null)
            return;

        for (int i = 0; i < errors.getCount(); i++)
        {
            IgnoredError error = errors.getError(i);
            IgnoredErrorWriter ignoredErrorInfo = new IgnoredErrorWriter();
            ignoredErrorInfo.load(error);
            ignoredErrorInfo.write(o);
        }
    }
}
