/*
 * Reads one pivot table from a sheet's record stream into a new PivotTable and attaches it to the
 * worksheet. parse dispatches on each record type. Structural records go to private readers that
 * decode fixed offsets, flag bits and a run of optional strings. Several groups of other types are
 * kept as raw PivotRecord byte lists, and anything else is skipped. Readers for nested blocks
 * (fields, line lists, filters, areas) loop over the same RecordReader until their own end record,
 * then return to the caller's loop. All readers share the data and recordType scratch fields, and
 * the area filters collected along the way go to PivotFilterApplier once the table's end record
 * arrives.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.system.ByteReader;
import com.belvovio.merger.internal.pivot.system.collections.ListHelper;
import java.util.ArrayList;

/**
 * Holds the current worksheet, table and record scratch state as fields, so every private reader
 * works on the same stream and table. parse assigns all of them except workbook and areaFilters,
 * which the constructor sets once.
 */
class PivotTableReader2
{
	private Workbook workbook;
	/**
	 * Used only to resolve number format indexes into format objects for fields and data fields.
	 */
	private WorksheetCollection worksheets;
	/**
	 * Every nested reader advances this stream with nextType, readData or skip. When a nested
	 * reader returns, the stream is already past that block's end record.
	 */
	private RecordReader recordReader;
	private PivotTable pivotTable;
	/**
	 * recordType, data and recordLength are scratch values that every reader overwrites, including
	 * nested calls. A caller that reads data and then calls a nested reader finds data replaced.
	 */
	private int recordType;
	private byte[] data;
	private int recordLength;
	private Worksheet worksheet;
	/**
	 * Collects every area filter created by readArea and readLegacyArea, whether it belongs to a
	 * format, a format condition or an autosort area, so applyAreaFilters can hand them over
	 * together.
	 */
	private ArrayList areaFilters;

	/**
	 * Only the workbook is taken from the context; sheet-level state is filled in by parse.
	 */
	PivotTableReader2(BiffContext biffContext)
	{
		this.workbook = biffContext.workbook;
		this.areaFilters = new ArrayList();
	}

	/**
	 * Builds the table from the records that follow the caller's current position and returns only
	 * when record 315 ends the table.
	 */
	void parse(SheetContext sheetContext, RecordReader recordStream) throws Exception
	{
		// When pivots are ignored in settings, returns before touching the stream or the
		// worksheet, so no PivotTable is added.
		if (this.workbook.settings.isPivotIgnored())
			return;

		this.recordReader = recordStream;
		this.worksheet = sheetContext.worksheet;
		this.worksheets = sheetContext.worksheet.owner;
		// The table is added to the worksheet before any record is read, so it stays attached with
		// whatever was decoded if a later read throws.
		this.pivotTable = new PivotTable(this.worksheet.getPivotTables());
		// Starts false and is set only when readLineList runs for a row or column block.
		this.pivotTable.hasLineItems = false;
		this.worksheet.getPivotTables().add(this.pivotTable);

		// Each case consumes its record, or a whole nested block, so the next nextType call always
		// sees a fresh record.
		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				// These types are kept as raw PivotRecord byte arrays in stream order. The list is
				// created on the first such record, so rawRecords stays null when none occur. The
				// other raw groups below follow the same pattern.
				case 37:
				case 38:
				case 3072:
				{
					if (this.pivotTable.rawRecords == null)
						this.pivotTable.rawRecords = new ArrayList();
					this.data = this.recordReader.readData();
					PivotRecord pivotRecord = new PivotRecord(this.recordType);
					pivotRecord.data = this.data;
					ListHelper.add(this.pivotTable.rawRecords, pivotRecord);
					break;
				}
				case 280:
				{
					readView();
					break;
				}
				case 285:
				{
					readField();
					break;
				}
				case 288:
				{
					// Type 288 is passed over the same way as unknown types, by peeking its length
					// and skipping it.
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
				case 289:
				{
					readPageField();
					break;
				}
				case 293:
				{
					readDataField();
					break;
				}
				case 299:
				{
					// readLineList sizes each line entry from the field count at this moment, so
					// it only sees row fields already added by earlier 309 records.
					readLineList(this.pivotTable.getRowFields());
					break;
				}
				case 301:
				{
					readLineList(this.pivotTable.getColumnFields());
					break;
				}
				case 303:
				{
					readFormat();
					break;
				}
				case 309:
				{
					readRowFields();
					break;
				}
				case 311:
				{
					readColumnFields();
					break;
				}
				case 314:
				{
					readViewLayout();
					break;
				}
				case 315:
				{
					// The end record is passed over, then the collected area filters are applied
					// before parse returns.
					this.recordReader.skip(1);
					applyAreaFilters();
					return;
				}
				// View-related records kept as raw bytes in viewRecords.
				case 316:
				case 317:
				case 318:
				case 319:
				case 328:
				case 329:
				case 330:
				case 331:
				{
					if (this.pivotTable.viewRecords == null)
						this.pivotTable.viewRecords = new ArrayList();
					this.data = this.recordReader.readData();
					PivotRecord pivotRecord = new PivotRecord(this.recordType);
					pivotRecord.data = this.data;
					ListHelper.add(this.pivotTable.viewRecords, pivotRecord);
					break;
				}
				// Kept as raw bytes in filterRecords.
				case 320:
				case 321:
				{
					if (this.pivotTable.filterRecords == null)
						this.pivotTable.filterRecords = new ArrayList();
					this.data = this.recordReader.readData();
					PivotRecord pivotRecord = new PivotRecord(this.recordType);
					pivotRecord.data = this.data;
					ListHelper.add(this.pivotTable.filterRecords, pivotRecord);
					break;
				}
				// Kept as raw bytes in formatRecords.
				case 322:
				case 323:
				{
					if (this.pivotTable.formatRecords == null)
						this.pivotTable.formatRecords = new ArrayList();
					this.data = this.recordReader.readData();
					PivotRecord pivotRecord = new PivotRecord(this.recordType);
					pivotRecord.data = this.data;
					ListHelper.add(this.pivotTable.formatRecords, pivotRecord);
					break;
				}
				case 513:
				{
					readStyleInfo();
					break;
				}
				case 558:
				{
					// Legacy and newer format conditions (case 1147 below) are appended to the
					// same collection. They differ only in field offsets and in the area record
					// types that follow.
					readLegacyFormatCondition(this.pivotTable.getPivotFormatConditions());
					break;
				}
				case 601:
				{
					readFilter();
					break;
				}
				case 1062:
				{
					readExtendedInfo();
					break;
				}
				case 1147:
				{
					readFormatCondition(this.pivotTable.getPivotFormatConditions());
					break;
				}
				// Kept as raw bytes in futureRecords.
				case 2072:
				case 2073:
				case 2134:
				{
					if (this.pivotTable.futureRecords == null)
						this.pivotTable.futureRecords = new ArrayList();
					this.data = this.recordReader.readData();
					PivotRecord pivotRecord = new PivotRecord(this.recordType);
					pivotRecord.data = this.data;
					ListHelper.add(this.pivotTable.futureRecords, pivotRecord);
					break;
				}
				// Kept as raw bytes in extensionRecords.
				case 5000:
				case 5001:
				{
					if (this.pivotTable.extensionRecords == null)
						this.pivotTable.extensionRecords = new ArrayList();
					this.data = this.recordReader.readData();
					PivotRecord pivotRecord = new PivotRecord(this.recordType);
					pivotRecord.data = this.data;
					ListHelper.add(this.pivotTable.extensionRecords, pivotRecord);
					break;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}

	/**
	 * Decodes the view record in three parts: flag words at offsets 0, 4 and 8, scalar fields at
	 * 13, 14, 20 and 28, and a run of strings from offset 32 whose presence the flags decide.
	 * Always returns true.
	 */
	private boolean readView() throws Exception
	{
		this.data = this.recordReader.readData();
		// Byte 0 is kept whole as viewFlags, in addition to the individual bits decoded below.
		this.pivotTable.viewFlags = this.data[0];

		int flags1 = ByteReader.readInt(this.data, 0);
		int flags2 = ByteReader.readInt(this.data, 4);
		int flags3 = ByteReader.readInt(this.data, 8);

		// Each option is isolated by masking a nibble, shifting it down and testing one bit. For
		// example, flags1 = 0x0300 gives nibble 3, so displayImmediateItems and showMissingItems
		// are true. Bit 10 is clear, so enableFieldList stays true.
		this.pivotTable.setDisplayImmediateItems(((flags1 & 3840) >> 8 & 1) != 0);
		this.pivotTable.showMissingItems = ((flags1 & 3840) >> 8 & 2) != 0;
		// Several setters use == 0, so the option is on when its bit is clear. Here that applies
		// to the field list, drill, data tips and the row header caption.
		this.pivotTable.setEnableFieldList(((flags1 & 3840) >> 8 & 4) == 0);
		this.pivotTable.setShowDrill(((flags1 & 15728640) >> 20 & 1) == 0);
		this.pivotTable.setPrintDrill(((flags1 & 15728640) >> 20 & 2) != 0);
		this.pivotTable.showPrintDrill = ((flags1 & 15728640) >> 20 & 4) != 0;
		this.pivotTable.setShowDataTips(((flags1 & 15728640) >> 20 & 8) == 0);
		// gridDropZones keeps bits 24 to 30 as a number from 0 to 127 rather than a single flag.
		this.pivotTable.gridDropZones = (flags1 & 2130706432) >> 24;
		// The long mask keeps bit 31 as a positive value, so shifting right by 31 leaves exactly 0
		// or 1.
		this.pivotTable.setShowRowHeaderCaption(((flags1 & 2147483648L) >> 31 & 1L) == 0L);
		this.pivotTable.setShowEmptyRow((flags2 & 15 & 4) != 0);
		this.pivotTable.setShowEmptyCol((flags2 & 15 & 8) != 0);
		this.pivotTable.setEnableWizard(((flags2 & 240) >> 4 & 1) != 0);
		this.pivotTable.setEnableDrilldown(((flags2 & 240) >> 4 & 2) != 0);
		this.pivotTable.setEnableFieldDialog(((flags2 & 240) >> 4 & 4) != 0);
		this.pivotTable.setPreserveFormatting(((flags2 & 240) >> 4 & 8) != 0);
		this.pivotTable.setAutoFormat(((flags2 & 3840) >> 8 & 1) != 0);
		this.pivotTable.setDisplayErrorString(((flags2 & 3840) >> 8 & 2) != 0);
		this.pivotTable.setDisplayNullString(((flags2 & 3840) >> 8 & 4) != 0);
		this.pivotTable.setPageFieldOrder((((flags2 & 3840) >> 8 & 8) != 0) ? 1 : 0);
		this.pivotTable.setSubtotalHiddenPageItems(((flags2 & 61440) >> 12 & 1) != 0);
		this.pivotTable.setColumnGrand(((flags2 & 61440) >> 12 & 2) != 0);
		this.pivotTable.setRowGrand(((flags2 & 61440) >> 12 & 4) != 0);
		this.pivotTable.setVisualTotals(((flags2 & 61440) >> 12 & 8) != 0);
		this.pivotTable.setItemPrintTitles(((flags2 & 983040) >> 16 & 2) != 0);
		this.pivotTable.setMergeLabels(((flags2 & 983040) >> 16 & 4) != 0);
		// These presence flags, together with hasTag, hasErrorString, hasNullString and the two
		// caption flags, decide which optional strings follow the name.
		boolean hasDataCaption = ((flags2 & 983040) >> 16 & 8) != 0;
		boolean hasGrandName = ((flags2 & 15728640) >> 20 & 1) != 0;
		boolean hasVacatedStyleName = ((flags2 & 15728640) >> 20 & 2) != 0;
		boolean hasStyleName = ((flags2 & 15728640) >> 20 & 4) != 0;
		this.pivotTable.hasPivotStyle = hasStyleName;
		boolean hasStyleSheetName = ((flags2 & 15728640) >> 20 & 8) != 0;
		// Tests bit 30: the top nibble of flags2 is shifted down by 28 and checked against 4.
		boolean hasTag = ((flags2 & 4026531840L) >> 28 & 4L) != 0L;
		this.pivotTable.isCompact = (flags3 & 15 & 1) != 0;
		this.pivotTable.isOutline = (flags3 & 15 & 2) != 0;
		this.pivotTable.isTabular = (flags3 & 15 & 4) != 0;
		this.pivotTable.isRowGrand = (flags3 & 15 & 8) != 0;
		this.pivotTable.showInOutline = ((flags3 & 240) >> 4 & 1) == 0;
		// The error and null strings are present when bits 6 and 7 of flags3 are clear, the
		// reverse of the other presence flags.
		boolean hasErrorString = ((flags3 & 240) >> 4 & 4) == 0;
		boolean hasNullString = ((flags3 & 240) >> 4 & 8) == 0;
		boolean hasRowHeaderCaption = ((flags3 & 3840) >> 8 & 4) != 0;
		boolean hasColumnHeaderCaption = ((flags3 & 3840) >> 8 & 8) != 0;
		this.pivotTable.setMultipleFieldFilters(((flags3 & 3840) >> 8 & 2) == 0);
		this.pivotTable.setFieldListSortAscending(((flags3 & 4096) >> 12 & 1) != 0);
		// (flags3 & 16384) >> 12 is either 4 or 0, so custom list sort is on exactly when bit 14
		// is clear.
		this.pivotTable.setCustomListSort((flags3 & 16384) >> 12 == 0);
		this.pivotTable.setPageFieldWrapCount(this.data[13]);

		this.pivotTable.compactIndentSet = true;
		this.pivotTable.outlineIndentSet = true;
		// Byte 14 is read unsigned and feeds both indents. compactIndentSet and outlineIndentSet
		// mark them as coming from the record.
		this.pivotTable.outlineIndent = this.data[14] & 255;
		this.pivotTable.compactIndent = this.data[14] & 255;
		short autoFormatType = ByteReader.readShort(this.data, 20);
		this.pivotTable.setAutoFormatType(NumberParser.toAutoFormatType(autoFormatType));
		this.pivotTable.extendedFlags = ByteReader.readInt(this.data, 28);
		int firstOffset = 32;
		// Optional strings follow the fixed part in flag order; each read advances the offset.
		int[] offset = new int[]{32};
		// The name is always present at offset 32. readString moves offset[0] past the string, and
		// that end becomes position for the next optional string.
		this.pivotTable.viewInfo.name = BiffStringReader.readString(this.data, offset);
		int position = offset[0];

		// The optional strings are read in a fixed order, each starting where the previous one
		// ended, so reordering these blocks shifts every later read. For example, with only
		// hasDataCaption and hasStyleName set, the strings read are name, then data caption, then
		// style name. Grand name, vacated style name and style sheet name are read only to advance
		// the position. The column caption comes before the row caption.
		if (hasDataCaption)
		{
			offset = new int[]{position};
			this.pivotTable.viewInfo.dataCaption = BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (hasGrandName)
		{
			offset = new int[]{position};
			BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (hasErrorString)
		{
			offset = new int[]{position};
			this.pivotTable.setErrorString(BiffStringReader.readString(this.data, offset));
			position = offset[0];
		}
		if (hasNullString)
		{
			offset = new int[]{position};
			this.pivotTable.setNullString(BiffStringReader.readString(this.data, offset));
			position = offset[0];
		}
		if (hasVacatedStyleName)
		{
			offset = new int[]{position};
			BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (hasStyleName)
		{
			offset = new int[]{position};
			this.pivotTable.setPivotTableStyleName(BiffStringReader.readString(this.data, offset));
			position = offset[0];
		}
		if (hasStyleSheetName)
		{
			offset = new int[]{position};
			BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (hasTag)
		{
			offset = new int[]{position};
			this.pivotTable.setTag(BiffStringReader.readString(this.data, offset));
			position = offset[0];
		}
		if (hasColumnHeaderCaption)
		{
			offset = new int[]{position};
			this.pivotTable.setColumnHeaderCaption(BiffStringReader.readString(this.data, offset));
			position = offset[0];
		}
		if (hasRowHeaderCaption)
		{
			offset = new int[]{position};
			this.pivotTable.setRowHeaderCaption(BiffStringReader.readString(this.data, offset));
			int end = offset[0];
		}
		return true;
	}

	/**
	 * Copies nine consecutive 32-bit integers at offsets 0 through 32 into the table's row and
	 * column bounds, header counts, data counts and total row count.
	 */
	private void readViewLayout() throws Exception
	{
		this.data = this.recordReader.readData();
		this.pivotTable.rowStart = ByteReader.readInt(this.data, 0);
		this.pivotTable.rowEnd = ByteReader.readInt(this.data, 4);
		this.pivotTable.columnStart = ByteReader.readInt(this.data, 8);
		this.pivotTable.columnEnd = ByteReader.readInt(this.data, 12);
		this.pivotTable.headerRowCount = ByteReader.readInt(this.data, 16);
		this.pivotTable.headerColCount = ByteReader.readInt(this.data, 20);
		this.pivotTable.dataRowCount = ByteReader.readInt(this.data, 24);
		this.pivotTable.dataColCount = ByteReader.readInt(this.data, 28);
		this.pivotTable.totalRowCount = ByteReader.readInt(this.data, 32);
	}

	/**
	 * Nothing is passed on when no area filter has been collected. Otherwise every filter gathered
	 * by the area readers goes to PivotFilterApplier in one call.
	 */
	private void applyAreaFilters()
	{
		if (this.areaFilters.size() > 0)
			PivotFilterApplier.apply(this.pivotTable, this.areaFilters);
	}

	/**
	 * Creates the next base field and decodes its record. It then reads the field's child records
	 * (items, autosort area and extra settings) until record 286 closes the field.
	 */
	private void readField() throws Exception
	{
		PivotField pivotField = new PivotField(this.pivotTable.getBaseFields());
		pivotField.pivotTable = this.pivotTable;
		// The new field's index is the count before it is added. For example, the third field
		// record gets index 2 and is linked to cache item 2 when cacheItems has at least three
		// entries.
		pivotField.fieldIndex = this.pivotTable.getBaseFields().getCount();

		// The cache field is linked only when a cache definition with items exists and the index
		// is within range; otherwise pivotCacheField keeps its constructed value.
		if (this.pivotTable.cacheDefinition != null && this.pivotTable.cacheDefinition.cacheItems != null && pivotField.fieldIndex < this.pivotTable.cacheDefinition.cacheItems.size())
			pivotField.pivotCacheField = (PivotCacheField)this.pivotTable.cacheDefinition.cacheItems.get(this.pivotTable.getBaseFields().getCount());

		pivotField.setShowInOutlineForm(true);
		pivotField.setShowCompact(true);
		pivotField.setShowSubtotalAtTop(true);
		pivotField.setShowAllItems(true);
		// The field is added before its record is decoded, so its position in the base fields
		// always matches fieldIndex.
		this.pivotTable.getBaseFields().add(pivotField);
		this.data = this.recordReader.readData();
		// Only the low nibble of byte 0 is used, and the first set bit wins. For example, 6 gives
		// axis 2. A value of 0 leaves axis as the constructor set it. Bit 3 also sets
		// includeFieldInGrandTotal.
		int axisFlags = this.data[0] & 255 & 15;
		pivotField.includeFieldInGrandTotal(((this.data[0] & 255) & 8) != 0);

		if ((axisFlags & 1) != 0)
			pivotField.axis = 1;
		else if ((axisFlags & 2) != 0)
			pivotField.axis = 2;
		else if ((axisFlags & 4) != 0)
			pivotField.axis = 4;
		else if ((axisFlags & 8) != 0)
			pivotField.axis = 8;

		// The number format index is an int at offset 4, narrowed to short and resolved through
		// the worksheet collection.
		int formatIndex = ByteReader.readInt(this.data, 4);
		pivotField.numberFormat.formatIndex = (short)formatIndex;
		pivotField.numberFormat.format = this.worksheets.getNumberFormat(pivotField.numberFormat.formatIndex);

		// Axis must already be set, because isPlain and axis 8 decide whether a field with bit 0
		// of the short at offset 1 clear gets subtotal 0 enabled.
		if ((ByteReader.readShort(this.data, 1) & 1) == 0 && (!pivotField.isPlain() || pivotField.axis != 8))
			pivotField.setSubtotals(0, true);

		// Byte 3 carries the compact flag (bit 4), the compact outline flag (bit 7) and the
		// presence of the display name (bit 5) and caption (bit 6).
		byte fieldFlags = this.data[3];
		pivotField.setShowCompact(((fieldFlags & 255) & 16) != 0);
		pivotField.isCompactOutline = ((fieldFlags & 255) & 128) != 0;
		// The 16-bit word at offset 8 holds one option per bit from bit 0 to bit 15, with bits 9
		// and 10 not read.
		short dragFlags = ByteReader.readShort(this.data, 8);
		pivotField.setDragToRow((dragFlags & 1) != 0);
		pivotField.setDragToColumn((dragFlags & 2) != 0);
		pivotField.setDragToPage((dragFlags & 4) != 0);
		pivotField.setDragToHide((dragFlags & 8) != 0);
		pivotField.setDragToData((dragFlags & 16) != 0);
		pivotField.setShowAllItems((dragFlags & 32) != 0);
		pivotField.setShowInOutlineForm((dragFlags & 64) != 0);
		pivotField.setInsertBlankRow((dragFlags & 128) != 0);
		pivotField.setShowSubtotalAtTop((dragFlags & 256) != 0);
		pivotField.setInsertPageBreaksBetweenItems((dragFlags & 2048) != 0);
		pivotField.setAutoSort((dragFlags & 4096) != 0);
		pivotField.setAscendSort((dragFlags & 8192) != 0);
		pivotField.setAutoShow((dragFlags & 16384) != 0);
		pivotField.setAscendShow((dragFlags & 32768) != 0);
		short filterFlags = ByteReader.readShort(this.data, 10);
		// New items are included in the filter when bit 2 of the word at offset 10 is clear.
		pivotField.setIncludeNewItemsInFilter((filterFlags & 4) == 0);
		pivotField.setMultipleItemSelectionAllowed((filterFlags & 8) != 0);
		pivotField.allowMultipleSelection = (filterFlags & 16) != 0;
		// Optional strings start at offset 20. The caption follows the display name when both are
		// present, or starts at 20 on its own.
		int position = 20;
		boolean hasDisplayName = ((fieldFlags & 255) & 32) != 0;
		boolean hasCaption = ((fieldFlags & 255) & 64) != 0;

		if (hasDisplayName)
		{
			int[] offset = new int[]{20};
			pivotField.setDisplayName(BiffStringReader.readString(this.data, offset));
			position = offset[0];
		}
		if (hasCaption)
		{
			int[] offset = new int[]{position};
			pivotField.caption = BiffStringReader.readString(this.data, offset);
			int end = offset[0];
		}
		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				case 282:
				{
					readFieldItem(pivotField);
					break;
				}
				case 286:
				{
					this.recordReader.skip(1);
					return;
				}
				// The 459 record's own bytes are read here. readLegacyArea then consumes the
				// following area records into autoSortArea and replaces data as it goes.
				case 459:
				{
					this.data = this.recordReader.readData();
					pivotField.autoSortArea = new PivotArea(this.pivotTable);
					readLegacyArea(pivotField.autoSortArea);

					if (pivotField.autoSortArea.filters.getCount() > 0)
					{
						PivotAreaFilter pivotAreaFilter = pivotField.autoSortArea.filters.get(0);

						// When the low 16 bits of the first filter's flags equal 65534, the flags
						// are replaced with 8. The first item index of that filter, if any,
						// becomes the field's autosort field.
						if ((pivotAreaFilter.getFlags() & 65535) == 65534)
						{
							pivotAreaFilter.setFlags(8);
							if (pivotAreaFilter.itemIndexes.size() > 0)
								pivotField.setAutoSortField((Integer)pivotAreaFilter.itemIndexes.get(0));
						}
					}
					break;
				}
				case 1061:
				{
					readFieldExtra(pivotField);
					break;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}

	/**
	 * Byte 0 is the item type. Type 0 creates a PivotItem. Type 1 is ignored. Any other value is
	 * mapped to a subtotal flag on the field instead of creating an item.
	 */
	private void readFieldItem(PivotField pivotField) throws Exception
	{
		this.data = this.recordReader.readData();
		byte itemType = this.data[0];

		if (itemType != 0)
		{
			if (itemType != 1)
				pivotField.setSubtotals(BiffEnumMapper.byteToPatternFlag(itemType), true);
			return;
		}

		PivotItem pivotItem = new PivotItem(pivotField.getPivotItems());
		pivotField.getPivotItems().add(pivotItem);
		// The flags short at offset 1 gives hidden, hideDetail, formula and missing from bits 0 to
		// 3, then bits 5, 6 and 8. A formula item also marks the field through hasFormulaItem.
		short itemFlags = ByteReader.readShort(this.data, 1);
		pivotItem.setHidden((itemFlags & 1) != 0);
		pivotItem.setHideDetail((itemFlags & 2) != 0);

		if ((itemFlags & 4) != 0)
		{
			pivotItem.setFormula(true);
			pivotField.hasFormulaItem = true;
		}
		else
			pivotItem.setFormula(false);

		pivotItem.setMissing((itemFlags & 8) != 0);
		pivotItem.hasValue = (itemFlags & 32) != 0;
		pivotItem.visibleDetail = (itemFlags & 64) != 0;
		pivotItem.formulaFlag = (itemFlags & 256) != 0;
		// The item index is an int at offset 3, followed by the custom name string from offset 7.
		pivotItem.setIndex(ByteReader.readInt(this.data, 3));
		int start = 7;
		int[] offset = new int[]{7};
		pivotItem.customName = BiffStringReader.readString(this.data, offset);
		int end = offset[0];
	}

	/**
	 * Reads a count at offset 0, then that many 32-bit field indexes from offset 4. For example,
	 * count 3 with indexes 0, -2 and 5 and four base fields adds base field 0, then a data field
	 * placeholder; index 5 is dropped. The position still advances four bytes per entry either
	 * way.
	 */
	private void readRowFields() throws Exception
	{
		this.data = this.recordReader.readData();
		int count = ByteReader.readInt(this.data, 0);
		PivotFieldCollection pivotFieldCollection = this.pivotTable.getRowFields();
		int position = 4;

		for (int i = 0; i < count; i++)
		{
			int fieldIndex = ByteReader.readInt(this.data, position);

			if (fieldIndex == -2)
			{
				// Each -2 builds a fresh data field placeholder on axis 1, replacing any earlier
				// placeholder on the table.
				this.pivotTable.dataField = new PivotField(this.pivotTable, this.pivotTable.getDataFields());
				this.pivotTable.dataField.fieldIndex = -2;
				this.pivotTable.dataField.axis = 1;
				pivotFieldCollection.add(this.pivotTable.getDataField());
			}
			else if (fieldIndex >= 0 && fieldIndex < this.pivotTable.getBaseFields().getCount())
			{
				PivotField pivotField = this.pivotTable.getBaseFields().get(fieldIndex);
				pivotField.fieldIndex = fieldIndex;
				pivotFieldCollection.add(pivotField);
			}
			position += 4;
		}
	}

	/**
	 * Same layout as readRowFields, but fills the column fields, and a -2 entry creates the data
	 * field placeholder on axis 2.
	 */
	private void readColumnFields() throws Exception
	{
		this.data = this.recordReader.readData();
		int count = ByteReader.readInt(this.data, 0);
		PivotFieldCollection pivotFieldCollection = this.pivotTable.getColumnFields();
		int position = 4;

		for (int i = 0; i < count; i++)
		{
			int fieldIndex = ByteReader.readInt(this.data, position);

			if (fieldIndex == -2)
			{
				this.pivotTable.dataField = new PivotField(this.pivotTable, this.pivotTable.getDataFields());
				this.pivotTable.dataField.fieldIndex = -2;
				this.pivotTable.dataField.axis = 2;
				pivotFieldCollection.add(this.pivotTable.getDataField());
			}
			else if (fieldIndex >= 0 && fieldIndex < this.pivotTable.getBaseFields().getCount())
			{
				PivotField pivotField = this.pivotTable.getBaseFields().get(fieldIndex);
				pivotField.fieldIndex = fieldIndex;
				pivotFieldCollection.add(pivotField);
			}
			position += 4;
		}
	}

	/**
	 * Adds the base field named by the int at offset 0 to the page fields and gives it a fresh
	 * DataFieldInfo and page selection. A selected item is resolved through the field's
	 * pivotItems, so that field's items must already have been read by readField.
	 */
	private void readPageField() throws Exception
	{
		this.data = this.recordReader.readData();
		int fieldIndex = ByteReader.readInt(this.data, 0);
		PivotField pivotField = this.pivotTable.getBaseFields().get(fieldIndex);
		this.pivotTable.getPageFields().add(pivotField);
		pivotField.dataFieldInfo = new DataFieldInfo();
		pivotField.pageSelection = new PivotPageFieldSelectionInfo(pivotField);
		DataFieldInfo dataFieldInfo = pivotField.dataFieldInfo;
		pivotField.fieldIndex = fieldIndex;
		int itemIndex = ByteReader.readInt(this.data, 4);

		// 1048830 means no single item is selected
		if (itemIndex != 1048830)
		{
			// selectedItem keeps the raw index narrowed to short; selectedItemIndex stores the
			// index held by that item.
			pivotField.pageSelection.selectedItem = (short)itemIndex;
			pivotField.pageSelection.selectedItemIndex = pivotField.pivotItems.get(itemIndex).getIndex();
		}

		// The hierarchy index is at offset 8. Byte 12 says whether a unique name (bit 0) and then
		// a display name (bit 1) follow from offset 13.
		pivotField.pageSelection.hierarchyIndex = ByteReader.readInt(this.data, 8);
		byte nameFlags = this.data[12];
		int position = 13;

		if (((nameFlags & 255) & 1) == 1)
		{
			int[] offset = new int[]{13};
			pivotField.pageSelection.uniqueName = BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (((nameFlags & 255) & 2) != 0)
		{
			int[] offset = new int[]{position};
			pivotField.pageSelection.displayName = BiffStringReader.readString(this.data, offset);
			int end = offset[0];
		}
	}

	/**
	 * Appends a new data field whose index is the data field count before the add, and links it to
	 * the base field given by the int at offset 0.
	 */
	private void readDataField() throws Exception
	{
		this.data = this.recordReader.readData();
		PivotFieldCollection dataFields = this.pivotTable.getDataFields();
		PivotField pivotField = new PivotField();
		pivotField.fieldCollection = dataFields;
		pivotField.fieldIndex = dataFields.getCount();
		dataFields.add(pivotField);
		int baseFieldIndex = ByteReader.readInt(this.data, 0);
		pivotField.baseField = this.pivotTable.getBaseFields().get(baseFieldIndex);
		pivotField.includeFieldInGrandTotal(true);
		DataFieldInfo dataFieldInfo = pivotField.dataFieldInfo = new DataFieldInfo();
		dataFieldInfo.field = pivotField;

		// Byte 4 values 0 to 10 are copied into function; any other value leaves function as
		// DataFieldInfo initialises it.
		switch (this.data[4])
		{
			case 0:
			{
				dataFieldInfo.function = 0;
				break;
			}
			case 1:
			{
				dataFieldInfo.function = 1;
				break;
			}
			case 2:
			{
				dataFieldInfo.function = 2;
				break;
			}
			case 3:
			{
				dataFieldInfo.function = 3;
				break;
			}
			case 4:
			{
				dataFieldInfo.function = 4;
				break;
			}
			case 5:
			{
				dataFieldInfo.function = 5;
				break;
			}
			case 6:
			{
				dataFieldInfo.function = 6;
				break;
			}
			case 7:
			{
				dataFieldInfo.function = 7;
				break;
			}
			case 8:
			{
				dataFieldInfo.function = 8;
				break;
			}
			case 9:
			{
				dataFieldInfo.function = 9;
				break;
			}
			case 10:
			{
				dataFieldInfo.function = 10;
				break;
			}
			default:
			{
				break;
			}
		}
		// showDataAs is byte 8 read unsigned; the base field index is the int at offset 12.
		dataFieldInfo.showDataAs = this.data[8] & 255;
		dataFieldInfo.baseFieldIndex = ByteReader.readInt(this.data, 12);
		// Only the low 32 bits of the eight bytes at offset 16 are used. The value 4294967293 maps
		// to 0 and any other value is kept, so 7 stays 7.
		long baseItem = ByteReader.readLong(this.data, 16);
		dataFieldInfo.baseItemIndex = (int)((baseItem & 4294967295L) == 4294967293L ? 0L : (baseItem & 4294967295L));
		// The format index is the int at offset 20, narrowed to short. The name string at offset
		// 25 is read only when byte 24 is exactly 1.
		dataFieldInfo.formatIndex = (short)ByteReader.readInt(this.data, 20);
		dataFieldInfo.format = this.worksheets.getNumberFormat(dataFieldInfo.formatIndex);
		int position = 25;

		if (this.data[24] == 1)
		{
			int[] offset = new int[]{25};
			dataFieldInfo.name = BiffStringReader.readString(this.data, offset);
			int end = offset[0];
		}
		// When a data field placeholder exists from an earlier 309 or 311 record, it gets an item
		// pointing at this data field. The item's index is the new field's position, so the third
		// data field gives index 2. Data fields read before the placeholder get no item.
		if (this.pivotTable.getDataField() != null)
		{
			PivotItem pivotItem = new PivotItem(this.pivotTable.dataField.pivotItems);
			this.pivotTable.dataField.pivotItems.add(pivotItem);
			pivotItem.setIndex(this.pivotTable.getDataFields().getCount() - 1);
			pivotItem.field = pivotField;
		}
	}

	/**
	 * Reads a block of line entries for the row or column axis until record 300 or 302. The list
	 * is attached to the table before it is filled: rowItems when the collection type is 1,
	 * columnItems otherwise.
	 */
	private void readLineList(PivotFieldCollection pivotFieldCollection) throws Exception
	{
		this.pivotTable.hasLineItems = true;
		this.data = this.recordReader.readData();
		int lineCount = ByteReader.readInt(this.data, 0);
		ArrayList lines = new ArrayList(lineCount);
		int lineIndex = 0;

		if (pivotFieldCollection.getType() == 1)
			this.pivotTable.rowItems = lines;
		else
			this.pivotTable.columnItems = lines;

		// Slots 0 to 3 hold the repeat count, item type, item count and flag bits. One slot
		// follows for each field in the collection at this moment, so three fields give an entry
		// size of 7.
		int entrySize = 4 + pivotFieldCollection.getCount();

		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				case 297:
				{
					// Field slots start at 32767. The flag 4096 is added when the data field sits
					// on this axis.
					int[] entry = new int[entrySize];

					for (int i = 4; i < entrySize; i++)
						entry[i] = 32767;

					if (this.pivotTable.getDataField() != null && this.pivotTable.getDataField().axis == pivotFieldCollection.getType())
						entry[3] = entry[3] | 4096;

					this.data = this.recordReader.readData();
					short repeatCount = ByteReader.readShort(this.data, 0);
					short itemType = ByteReader.readShort(this.data, 2);
					// The int at offset 8 is shifted left by one before being OR-ed in, which
					// leaves bit 0 for the data field mark that type 13 may add.
					entry[3] = (ByteReader.readInt(this.data, 8) << 1) | entry[3];
					entry[1] = itemType;

					// Type 13 adds 2560, plus 1 when there is more than one base field and the
					// data field is on this axis. Type 14 replaces the flags with 8192, dropping
					// the bits set so far. Type 1 adds 512.
					if (itemType == 13)
					{
						entry[3] = entry[3] | 2560;

						if (this.pivotTable.getBaseFields().count() > 1 && this.pivotTable.getDataField() != null && this.pivotTable.getDataField().axis == pivotFieldCollection.getType())
							entry[3] = entry[3] | 1;
					}
					else if (itemType == 14)
						entry[3] = 8192;
					else if (itemType == 1)
						entry[3] = entry[3] | 512;

					// For every type except 1, field slots are reset from 32767 to 0 before the
					// copy and the child reads, so unfilled slots end as 0.
					if (itemType != 1)
						for (int i = 4; i < entrySize; i++)
							entry[i] = 0;

					entry[0] = repeatCount;

					// Leading indexes shared with the previous line are copied from it
					int size = lines.size();
					// A repeat count copies that many leading field slots from the previous line.
					// For example, repeatCount 2 and previous slots 5, 9 and 12 copy 5 and 9 into
					// slots 4 and 5. The copy is capped by the field slots of both arrays.
					if (repeatCount > 0 && size > 0)
					{
						Object lastKey = null;
						int[] previousEntry = ((PivotCacheKey)lines.get(size - 1)).values;
						int copyCount = Math.min((int)repeatCount, Math.min(entrySize, previousEntry.length) - 4);

						for (int j = 0; j < copyCount; j++)
							entry[4 + j] = previousEntry[4 + j];
					}
					// readLineItems fills the remaining slots from child records; the entry is
					// added to lines only after its children are read.
					readLineItems(entry, repeatCount);
					lines.add(new PivotCacheKey(entry, false, null));
					break;
				}
				// Record 300 or 302 ends the line list.
				case 300:
				case 302:
				{
					this.recordReader.skip(1);
					return;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}

	/**
	 * Writes item indexes from slot 4 plus the repeat count onward, so copied leading slots are
	 * kept. For example, with a repeat count of 2, a record with two ints fills slots 6 and 7 when
	 * they exist.
	 */
	private void readLineItems(int[] entry, int repeatCount) throws Exception
	{
		int position = 4;
		int itemCount = 0;
		int repeated = entry[0];

		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				case 298:
				{
					this.recordReader.skip(1);
					return;
				}
				case 388:
				{
					this.data = this.recordReader.readData();
					// Each four-byte int is one item index. Slots past the end of the entry are
					// dropped, but position and itemCount still advance.
					int count = this.data.length / 4;
					int offset = 0;

					for (int i = 0; i < count; i++)
					{
						int index = position + repeated;
						if (index >= 0 && index < entry.length)
							entry[index] = ByteReader.readInt(this.data, offset);
						offset += 4;
						position++;
						itemCount++;
					}
					break;
				}
				case 389:
				{
					// Record 389 stores the number of items read plus the repeat count, e.g. 2 + 2
					// = 4. Record 298 returns without setting slot 2, so it stays 0.
					entry[2] = itemCount + repeated;
					this.recordReader.skip(1);
					return;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}

	/**
	 * Bits 1 to 5 of byte 0 switch the style's last column, stripes and headers. The style name at
	 * offset 2 replaces any name set by readView.
	 */
	private void readStyleInfo() throws Exception
	{
		this.data = this.recordReader.readData();
		byte flag = this.data[0];
		this.pivotTable.setShowPivotStyleLastColumn((flag & 255 & 2) != 0);
		this.pivotTable.setShowPivotStyleRowStripes((flag & 255 & 4) != 0);
		this.pivotTable.setShowPivotStyleColumnStripes((flag & 255 & 8) != 0);
		this.pivotTable.setShowPivotStyleRowHeader((flag & 255 & 16) != 0);
		this.pivotTable.setShowPivotStyleColumnHeader((flag & 255 & 32) != 0);
		int start = 2;
		int[] offset = new int[]{2};
		this.pivotTable.setPivotTableStyleName(BiffStringReader.readString(this.data, offset));
		int end = offset[0];
	}

	/**
	 * Appends a filter to the table before decoding it. Ints at offsets 0 to 20 give its indexes,
	 * type, id and evaluation order. Byte 28 flags which of name, value1 and value2 follow from
	 * offset 30, each starting where the previous ended.
	 */
	private void readFilter() throws Exception
	{
		this.data = this.recordReader.readData();
		PivotFilter pivotFilter = new PivotFilter(this.worksheet);
		this.pivotTable.pivotFilters.add(pivotFilter);
		pivotFilter.fieldIndex = ByteReader.readInt(this.data, 0);
		pivotFilter.measureFieldIndex = ByteReader.readInt(this.data, 4);
		pivotFilter.filterType = BiffEnumMapper.toSheetFunction(ByteReader.readInt(this.data, 8));
		pivotFilter.filterId = ByteReader.readInt(this.data, 12);
		pivotFilter.hierarchyIndex = ByteReader.readInt(this.data, 16);
		pivotFilter.evaluationOrder = ByteReader.readInt(this.data, 20);
		byte stringFlags = this.data[28];
		boolean hasName = ((stringFlags & 255) & 1) != 0;
		boolean hasValue1 = ((stringFlags & 255) & 4) != 0;
		boolean hasValue2 = ((stringFlags & 255) & 8) != 0;
		int position = 30;

		if (hasName)
		{
			int[] offset = new int[]{30};
			pivotFilter.name = BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (hasValue1)
		{
			int[] offset = new int[]{position};
			pivotFilter.value1 = BiffStringReader.readString(this.data, offset);
			position = offset[0];
		}
		if (hasValue2)
		{
			int[] offset = new int[]{position};
			pivotFilter.value2 = BiffStringReader.readString(this.data, offset);
			int end = offset[0];
		}
		// After the fixed part, the filter's auto filter records are read until record 602 closes
		// the filter.
		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				case 161:
				{
					readAutoFilter(pivotFilter.autoFilter);
					break;
				}
				case 602:
				{
					// Columns of type 5 hold a Top10Filter, and its item count is copied to the
					// base field at the filter's field index. With several such columns, the last
					// one wins.
					for (int j = 0; j < pivotFilter.autoFilter.filterColumns.getCount(); j++)
					{
						FilterColumn filterColumn = pivotFilter.autoFilter.filterColumns.get(j);

						if (filterColumn.getFilterType() == 5)
							this.pivotTable.getBaseFields().get(pivotFilter.fieldIndex).top10Items = ((Top10Filter)(filterColumn.getFilter())).getItems();
					}
					this.recordReader.skip(1);
					return;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}

	private void readFieldExtra(PivotField pivotField) throws Exception
	{
		this.data = this.recordReader.readData();
		// Repeat item labels is bit 0 of byte 4.
		pivotField.setRepeatItemLabels(((this.data[4] & 255) & 1) != 0);
	}

	private void readExtendedInfo() throws Exception
	{
		this.data = this.recordReader.readData();
		// The values row is shown when bit 4 of byte 4 is clear. Both strings are read from offset
		// 9 through the same offset array, so the description starts where the title ended.
		this.pivotTable.showValuesRow = (this.data[4] & 255 & 16) == 0;
		this.pivotTable.setEnableDataValueEditing((this.data[4] & 255 & 4) != 0);
		int start = 9;
		int[] offset = new int[]{9};
		this.pivotTable.setAltTextTitle(BiffStringReader.readString(this.data, offset));
		offset[0] = offset[0];
		this.pivotTable.setAltTextDescription(BiffStringReader.readString(this.data, offset));
		int end = offset[0];
	}

	private void readAutoFilter(AutoFilter autoFilter) throws Exception
	{
		// The range comes from the "_FILTERDATABASE" name scoped to this worksheet when one is
		// defined. AutoFilterReader then reads the filter records from the shared stream.
		Name name = this.workbook.getWorksheets().getNames().find("_FILTERDATABASE", this.worksheet.getIndex());
		if (name != null)
			autoFilter.setCellRange(name.getRange());
		AutoFilterReader.read(autoFilter, this.recordReader);
	}

	/**
	 * Adds the format before reading its area. The action is byte 0 and the format index is the
	 * int at offset 2. The area comes from the legacy area records that follow.
	 */
	private void readFormat() throws Exception
	{
		this.data = this.recordReader.readData();
		PivotTableFormat pivotTableFormat = new PivotTableFormat(this.pivotTable.formats);
		this.pivotTable.formats.add(pivotTableFormat);
		pivotTableFormat.action = this.data[0];
		pivotTableFormat.formatIndex = ByteReader.readInt(this.data, 2);
		readLegacyArea(pivotTableFormat.area);
	}

	/**
	 * Reads scope, rule type and priority from ints at offsets 20, 24 and 28, mapped through
	 * BiffEnumMapper. It then reads one area from the following 1161 to 1167 records.
	 */
	private void readFormatCondition(PivotFormatConditionCollection pivotFormatConditions) throws Exception
	{
		this.data = this.recordReader.readData();
		PivotFormatCondition pivotFormatCondition = pivotFormatConditions.get(pivotFormatConditions.addDefault());
		pivotFormatCondition.scopeType = BiffEnumMapper.mapCalcMode(ByteReader.readInt(this.data, 20));
		pivotFormatCondition.ruleType = BiffEnumMapper.mapPrintOrder(ByteReader.readInt(this.data, 24));
		pivotFormatCondition.priority = ByteReader.readInt(this.data, 28);
		PivotArea pivotArea = new PivotArea(this.pivotTable);
		ListHelper.add(pivotFormatCondition.areas, pivotArea);
		readArea(pivotArea);
	}

	/**
	 * Loops until record 1162. Record 1161 sets area attributes, 1165 starts a new filter that is
	 * also added to areaFilters, and 1167 appends an item index to the most recent filter.
	 */
	private void readArea(PivotArea pivotArea) throws Exception
	{
		PivotAreaFilter pivotAreaFilter = null;

		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				case 1161:
				{
					this.data = this.recordReader.readData();
					// The field index is byte 4. The flags int at offset 8 gives options in bits 8
					// to 15, and its low byte is also the rule type.
					pivotArea.fieldIndex = this.data[4];
					int areaFlags = ByteReader.readInt(this.data, 8);
					pivotArea.setRuleType(this.data[8] & 255);
					pivotArea.setOnlyData((areaFlags & 256) != 0);
					pivotArea.setOnlyLabel((areaFlags & 512) != 0);
					pivotArea.setRowGrandIncluded((areaFlags & 1024) != 0);
					pivotArea.setColumnGrandIncluded((areaFlags & 2048) != 0);
					pivotArea.setPivotTotals((areaFlags & 4096) != 0);
					pivotArea.setOutline((areaFlags & 8192) != 0);
					pivotArea.setAllDataFields((areaFlags & 16384) != 0);
					pivotArea.setShowAllData((areaFlags & 32768) != 0);
					// Axis type is the low nibble of byte 10. The field position joins the high
					// nibble of byte 10 with the low nibble of byte 11 shifted up by four, so
					// bytes 0x35 and 0x02 give 3 + 32 = 35.
					pivotArea.setAxisType(this.data[10] & 255 & 15);
					pivotArea.fieldPosition = (byte)(((this.data[10] & 255 & 240) >> 4) + ((this.data[11] & 255 & 15) << 4));

					// Coordinates are read only when the area reports them and the record is
					// exactly 28 bytes. Each value is the first byte of a four-byte slot at
					// offsets 12, 16, 20 and 24.
					if (pivotArea.hasCoords() && this.data.length == 28)
					{
						pivotArea.firstRow = this.data[12];
						pivotArea.lastRow = this.data[16];
						pivotArea.firstColumn = this.data[20];
						pivotArea.lastColumn = this.data[24];
					}
					break;
				}
				case 1162:
				{
					this.recordReader.skip(1);
					return;
				}
				case 1165:
				{
					this.data = this.recordReader.readData();
					pivotAreaFilter = new PivotAreaFilter();
					pivotArea.filters.add(pivotAreaFilter);
					this.areaFilters.add(pivotAreaFilter);
					// The filter's field index is the int at offset 4, its value the short at
					// offset 12, and selected is bit 0 of byte 14.
					pivotAreaFilter.setFieldIndex(ByteReader.readInt(this.data, 4));
					pivotAreaFilter.setValue(ByteReader.readShort(this.data, 12));
					pivotAreaFilter.setSelected((this.data[14] & 255 & 1) != 0);
					break;
				}
				case 1167:
				{
					if (pivotAreaFilter != null)
					{
						this.data = this.recordReader.readData();

						if (pivotAreaFilter.itemIndexes == null)
							pivotAreaFilter.itemIndexes = new ArrayList();

						ListHelper.add(pivotAreaFilter.itemIndexes, Integer.valueOf(ByteReader.readInt(this.data, 4)));
					}
					break;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}

	/**
	 * Same as readFormatCondition, but scope, rule type and priority sit at offsets 0, 4 and 8,
	 * and the area comes from legacy records.
	 */
	private void readLegacyFormatCondition(PivotFormatConditionCollection pivotFormatConditions) throws Exception
	{
		this.data = this.recordReader.readData();
		PivotFormatCondition pivotFormatCondition = pivotFormatConditions.get(pivotFormatConditions.addDefault());
		pivotFormatCondition.scopeType = BiffEnumMapper.mapCalcMode(ByteReader.readInt(this.data, 0));
		pivotFormatCondition.ruleType = BiffEnumMapper.mapPrintOrder(ByteReader.readInt(this.data, 4));
		pivotFormatCondition.priority = ByteReader.readInt(this.data, 8);
		PivotArea pivotArea = new PivotArea(this.pivotTable);
		ListHelper.add(pivotFormatCondition.areas, pivotArea);
		readLegacyArea(pivotArea);
	}

	/**
	 * Decodes an area the same way as readArea, using record types 247, 248, 251 and 382. Each
	 * field offset is four lower, so coordinates need a 24-byte record and sit at offsets 8 to 20.
	 */
	private void readLegacyArea(PivotArea pivotArea) throws Exception
	{
		PivotAreaFilter pivotAreaFilter = null;

		do
		{
			this.recordType = this.recordReader.nextType();
			switch (this.recordType)
			{
				case 247:
				{
					this.data = this.recordReader.readData();
					pivotArea.fieldIndex = this.data[0];
					int areaFlags = ByteReader.readInt(this.data, 4);
					pivotArea.setRuleType(this.data[4] & 255);
					pivotArea.setOnlyData((areaFlags & 256) != 0);
					pivotArea.setOnlyLabel((areaFlags & 512) != 0);
					pivotArea.setRowGrandIncluded((areaFlags & 1024) != 0);
					pivotArea.setColumnGrandIncluded((areaFlags & 2048) != 0);
					pivotArea.setPivotTotals((areaFlags & 4096) != 0);
					pivotArea.setOutline((areaFlags & 8192) != 0);
					pivotArea.setAllDataFields((areaFlags & 16384) != 0);
					pivotArea.setShowAllData((areaFlags & 32768) != 0);
					pivotArea.setAxisType(this.data[6] & 255 & 15);
					pivotArea.fieldPosition = (byte)(((this.data[6] & 255 & 240) >> 4) + ((this.data[7] & 255 & 15) << 4));

					if (pivotArea.hasCoords() && this.data.length == 24)
					{
						pivotArea.firstRow = this.data[8];
						pivotArea.lastRow = this.data[12];
						pivotArea.firstColumn = this.data[16];
						pivotArea.lastColumn = this.data[20];
					}
					break;
				}
				case 248:
				{
					this.recordReader.skip(1);
					return;
				}
				case 251:
				{
					this.data = this.recordReader.readData();
					pivotAreaFilter = new PivotAreaFilter();
					pivotArea.filters.add(pivotAreaFilter);
					this.areaFilters.add(pivotAreaFilter);
					pivotAreaFilter.setFieldIndex(ByteReader.readInt(this.data, 0));
					pivotAreaFilter.setValue(ByteReader.readShort(this.data, 8));
					pivotAreaFilter.setSelected((this.data[10] & 255 & 1) != 0);
					break;
				}
				case 382:
				{
					if (pivotAreaFilter != null)
					{
						this.data = this.recordReader.readData();

						if (pivotAreaFilter.itemIndexes == null)
							pivotAreaFilter.itemIndexes = new ArrayList();

						ListHelper.add(pivotAreaFilter.itemIndexes, Integer.valueOf(ByteReader.readInt(this.data, 0)));
					}
					break;
				}
				default:
				{
					this.recordLength = this.recordReader.peekLength();
					this.recordReader.skip(this.recordLength);
					break;
				}
			}
		} while (true);
	}
}
