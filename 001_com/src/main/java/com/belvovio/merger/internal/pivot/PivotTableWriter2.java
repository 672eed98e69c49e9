/*
 * Serializes a pivot table's in-memory model into a sequence of binary records through a
 * RecordWriter. The write method either replays preserved raw records verbatim or, when the table
 * has a non-empty source, builds the output from the model. That output is the view record, then
 * per-field records with their items, then the row, column, page and data field lists, line items,
 * formats with their areas and filters, the view extension, additional info and finally extension
 * records. The order of calls in write fixes the record order of the output. Some table state is
 * changed while writing: the extended view's format count and the view extension's name and layout
 * byte are set just before their records go out.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;
import java.util.Iterator;

class PivotTableWriter2 {
    private PivotTable table;

    PivotTableWriter2(PivotTable table) {
        this.table = table;
    }

    /**
     * Writes each list element as raw bytes in list order; every element must be a byte[] or the
     * cast fails.
     */
    private void writeByteArrays(ArrayList list, RecordWriter writer) throws Exception {
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            byte[] bytes = (byte[])iterator.next();
            writer.writeBytes(bytes);
        }

    }

    /**
     * Preserved records take priority and nothing else is written with them; with neither
     * preserved records nor a non-empty source, this writes nothing.
     */
    void write(RecordWriter writer) throws Exception {
        // Records kept from the loaded file are written back unchanged.
        if (this.table.preservedRecords != null) {
            this.writeByteArrays(this.table.preservedRecords, writer);
        } else if (this.table.source != null && !this.table.source.isEmpty()) {
            (new ViewRecord(this.table.layout)).write(writer);
            this.writeFields(writer);
            this.writeFieldCollections(writer);
            // One LineItemRecord instance is reused, writing the row line items first and then the
            // column line items.
            LineItemRecord hdr2 = new LineItemRecord();
            hdr2.setItems(this.table.rowLineItems);
            hdr2.write(writer);
            hdr2.setItems(this.table.columnLineItems);
            hdr2.write(writer);
            // The count is set from the formats actually written below, before the
            // extended view record that carries it is written.
            short written = 0;
            // Uses the same test as the format loop below, so a format is skipped only when its
            // type is 1 and its dxfId is -1; three formats with one such entry give a count of 2.
            for(int i = 0; i < this.table.formats.getCount(); ++i) {
                PivotTableFormat f = this.table.formats.get(i);
                if (f.type != 1 || f.dxfId != -1) {
                    ++written;
                }
            }
            this.table.viewEx.formatCount = written;
            (new ExtendedViewRecord(this.table.viewEx)).write(writer);
            // Extra raw records from the extended view follow its record directly.
            if (this.table.viewEx.extraRecords != null) {
                this.writeByteArrays(this.table.viewEx.extraRecords, writer);
            }

            FormatRecord fmt;
            PivotAreaRecord pivotArea;
            for(int i = 0; i < this.table.formats.getCount(); ++i) {
                PivotTableFormat format = this.table.formats.get(i);
                if (format.type != 1 || format.dxfId != -1) {
                    fmt = new FormatRecord(format);
                    FormatBodyRecord fbody = new FormatBodyRecord(format);
                    // The body size is computed before the format record is written because that
                    // record carries it, while the body itself is written last, after the area and
                    // its filter records.
                    fmt.setBodySize(fbody.getSize());
                    fmt.write(writer);
                    PivotArea area = format.area;
                    pivotArea = new PivotAreaRecord(area);
                    pivotArea.write(writer);

                    for(int k = 0; k < area.filters.getCount(); ++k) {
                        PivotAreaFilter filter = area.filters.get(k);
                        // Each filter gets a record built with the table's data field; a selection
                        // record follows only when the filter has at least one selection.
                        AreaFilterRecord filterw = new AreaFilterRecord(filter, this.table.getDataField());
                        filterw.write(writer);
                        if (filter.selections.size() > 0) {
                            FilterItemsRecord gbw = new FilterItemsRecord(filter.selections);
                            gbw.write(writer);
                        }
                    }

                    fbody.write(writer);
                }
            }

            // Any exception while building or writing the extension record is caught here, so the
            // remaining records are still written.
            try {
                ViewExtensionRecord xl12Info = new ViewExtensionRecord();
                this.table.viewExtension.name = this.table.getName();
                // Byte 10 of the extension data holds the layout kind.
                if (this.table.hasStoredLayout) {
                    // A stored layout wins; otherwise outline form or base fields needing compact
                    // layout give 4, then data fields needing tabular layout give 5; if none
                    // applies, byte 10 keeps its current value.
                    this.table.viewExtension.flags[10] = (byte)this.table.storedLayout;
                } else if (this.table.outlineForm || PivotFilterTypes.needsCompactLayout(this.table.getBaseFields())) {
                    this.table.viewExtension.flags[10] = 4;
                } else if (PivotFilterTypes.needsTabularLayout(this.table.getDataFields())) {
                    this.table.viewExtension.flags[10] = 5;
                }

                xl12Info.set(this.table.viewExtension);
                xl12Info.write(writer);
            } catch (Exception e) {
            }

            if (this.table.extraViewRecords != null) {
                this.writeByteArrays(this.table.extraViewRecords, writer);
            }

            (new AdditionalInfoRecord(this.table.additionalInfo)).write(writer);
            // Loaded extension records are replayed in order. Those whose first two bytes are
            // (0,30), (0,2) or (23,25) are regenerated from the current table, and the rest are
            // copied raw. A (23,0) record is copied raw but also sets cacheField for any following
            // (23,25) record; before one appears, cacheField is null.
            if (this.table.extensionRecords.getCount() > 0) {
                PivotField cacheField = null;

                for(int i = 0; i < this.table.extensionRecords.getCount(); ++i) {
                    byte[] rec = (byte[])this.table.extensionRecords.getRecord(i);
                    if (rec[0] == 0) {
                        if (rec[1] == 30) {
                            ExtensionRecordWriter.writeRecord(writer, 0, 30, this.table, (PivotItemCollection)null, (PivotField)null);
                        } else if (rec[1] == 2) {
                            ExtensionRecordWriter.writeRecord(writer, 0, 2, this.table, (PivotItemCollection)null, (PivotField)null);
                        } else {
                            ExtensionRecordWriter.writeRaw(writer, (byte[])this.table.extensionRecords.getRecord(i));
                        }
                    } else if (rec[0] == 23) {
                        if (rec[1] == 0) {
                            // The record names the field that the following records refer to.
                            int o = 8;
                            // The name length is a short at offset 8 and the string is read from
                            // offset 10; when the length is zero or negative, cacheField keeps
                            // whatever field it named before.
                            short nameLen = com.belvovio.merger.internal.pivot.common.bytes.ByteReader.readShort(rec, o);
                            if (nameLen > 0) {
                                o += 2;
                                int[] eaten = new int[]{10};
                                String name = PivotFilterTypes.readString(eaten, nameLen, rec);
                                int index = eaten[0];
                                // The field is looked up among the base fields by the name read
                                // from the record.
                                cacheField = this.table.getBaseFields().get(name);
                            }

                            ExtensionRecordWriter.writeRaw(writer, (byte[])this.table.extensionRecords.getRecord(i));
                        } else if (rec[1] == 25) {
                            ExtensionRecordWriter.writeRecord(writer, 23, 25, this.table, (PivotItemCollection)null, cacheField);
                        } else {
                            ExtensionRecordWriter.writeRaw(writer, (byte[])this.table.extensionRecords.getRecord(i));
                        }
                    } else {
                        ExtensionRecordWriter.writeRaw(writer, (byte[])this.table.extensionRecords.getRecord(i));
                    }
                }
            } else {
                // With no loaded extension records, a fresh block is generated: a start record,
                // then a name and a (23,25) record for each base field that includes new items in
                // its filter or shows compact, then an end record.
                ExtensionRecordWriter.writeStart(writer, this.table);

                PivotField field;
                for(int i = 0; i < this.table.getBaseFields().getCount(); ++i) {
                    field = this.table.getBaseFields().get(i);
                    if (field.isIncludeNewItemsInFilter() || field.getShowCompact()) {
                        ExtensionRecordWriter.writeFieldName(writer, field.getName());
                        ExtensionRecordWriter.writeRecord(writer, 23, 25, this.table, (PivotItemCollection)null, field);
                    }
                }

                ExtensionRecordWriter.writeEnd(writer, this.table);
            }

        }
    }

    /**
     * For each base field in list order, this writes its view field record, then its items if it
     * has any, then its extended field record.
     */
    void writeFields(RecordWriter writer) throws Exception {
        Iterator iterator = this.table.getBaseFields().list.iterator();

        while(iterator.hasNext()) {
            PivotField field = (PivotField)iterator.next();
            ViewFieldRecord item = new ViewFieldRecord();
            item.set(field.viewField);
            item.write(writer);
            if (field.pivotItems != null && field.pivotItems.getCount() != 0) {
                this.writeItems(writer, field.pivotItems);
            }

            ViewFieldExRecord itemend = new ViewFieldExRecord();
            itemend.set(field.viewFieldEx);
            itemend.write(writer);
        }

    }

    /**
     * One ItemRecord is reused for every item and every subtotal item, with items written in
     * collection order before the subtotals.
     */
    private void writeItems(RecordWriter writer, PivotItemCollection items) throws Exception {
        ItemRecord itemw = new ItemRecord();
        Iterator iterator = items.list.iterator();

        while(iterator.hasNext()) {
            PivotItem item = (PivotItem)iterator.next();
            itemw.set(item);
            itemw.write(writer);
        }

        PivotField field = items.field;
        // Masking with 0xFFFF keeps the low 16 bits of the flags. With auto subtotals and bit 0
        // set, a single subtotal item of type 1 is written; otherwise, if getSubtotals(0) is
        // false, each set bit i from 1 to 13 gives type i+1, so flags 0x000A (bits 1 and 3) yield
        // types 2 and 4.
        if (field.isAutoSubtotals() && ((field.viewField.subtotalFlags & '\uffff') & 1) != 0) {
            itemw.setSubtotal((short)1, 0, '\uffff', (byte[])null);
            itemw.write(writer);
        } else if (!field.getSubtotals(0)) {
            // One subtotal item for each set subtotal bit.
            for(int i = 1; i < 14; ++i) {
                if (((field.viewField.subtotalFlags & '\uffff') >> i & 1) != 0) {
                    itemw.setSubtotal((short)(i + 1), 0, '\uffff', (byte[])null);
                    itemw.write(writer);
                }
            }
        }

    }

    /**
     * Row and column lists share one RowColumnIdsRecord, rows first; those lists and the page list
     * are written only when non-empty, and each data field gets its own DataItemRecord in order.
     */
    void writeFieldCollections(RecordWriter writer) throws Exception {
        PivotFieldCollection rows = this.table.layout.rowFields;
        PivotFieldCollection cols = this.table.layout.columnFields;
        PivotFieldCollection pages = this.table.layout.pageFields;
        PivotFieldCollection data = this.table.layout.dataFields;
        int rowCount = rows.getCount();
        int collenCount = cols.getCount();
        RowColumnIdsRecord rcw = new RowColumnIdsRecord();
        if (rowCount != 0) {
            rcw.set(rows);
            rcw.write(writer);
        }

        if (collenCount != 0) {
            rcw.set(cols);
            rcw.write(writer);
        }

        if (pages.getCount() != 0) {
            PageFieldsRecord pvw = new PageFieldsRecord();
            pvw.set(pages);
            pvw.write(writer);
        }

        if (data.getCount() != 0) {
            DataItemRecord datarw = new DataItemRecord();

            for(int i = 0; i < data.getCount(); ++i) {
                datarw.set(data.get(i).dataItem);
                datarw.write(writer);
            }
        }

    }
}
