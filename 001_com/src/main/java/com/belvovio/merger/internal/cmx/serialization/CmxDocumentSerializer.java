/*
 * Serializes a CMX document as a presence flag followed by its page list, which
 * CollectionSerializer writes and reads with CmxPage as the element type. Reading does not rebuild
 * a CmxDocument: it wraps the pages in a PageCollection2 and returns that, so a round trip yields
 * the page collection alone.
 */
package com.belvovio.merger.internal.cmx.serialization;

import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxDocument;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxPage;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.cmxelements.PageCollection2;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.ObjectSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serializationutils.CollectionSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.bundled.lib.imaging.system.collections.Generic.IGenericList;

public class CmxDocumentSerializer implements ObjectSerializer {
    // <summary>
    // Serializes the object to writer.
    // </summary>
    // <param name="value">The object.</param>
    // <param name="writer">The writer.</param>
    @Override
    public final void write(Object value, DataWriter writer) {
        // A null document writes only a false flag. read then returns null without reading a page
        // list.
        writer.writeBoolean(value != null);
        if (value == null) {
            return;
        }

        CmxDocument doc = (CmxDocument) value;
        CollectionSerializer.writeList(CmxPage.class,
                doc.getPages(),
                writer, null);
    }

    // <summary>
    // Deserializes the object from reader.
    // </summary>
    // <param name="reader">The reader.</param>
    // <returns>The object.</returns>
    @Override
    public final Object read(DataReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        // CmxPage.class here must match the element type that write passes to writeList.
        IGenericList<CmxPage> pages = CollectionSerializer.readList(CmxPage.class, reader);

        PageCollection2 coll = new PageCollection2(pages);
        return coll;
    }
}
