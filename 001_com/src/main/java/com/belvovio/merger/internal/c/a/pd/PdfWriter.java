/*
 * Turns an XML description of a PDF into PDF file syntax on the output stream. write drives the
 * pass: it emits the header, writes each object element through writeObject and the recursive
 * writeValue dispatch, and records each id's byte offset and generation. writeXref uses those
 * offsets and the highest id seen to build the cross-reference table, followed by the trailer and
 * startxref. Text goes through writer, while stream bytes go straight to output, so writer is
 * flushed before each position is read and before raw bytes are written.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;

import java.util.Iterator;

class PdfWriter {
    private Stream input;
    private Stream output;
    /**
     * Keyed by object id; the value is the output position of that object's "id gen obj" line.
     * write fills it, and writeXref adds id 0.
     */
    private Dictionary2<Integer, Long> offsets;
    private Dictionary2<Integer, Integer> generations;
    /**
     * Stays -1 when there are no objects, and then writeXref writes no subsection at all.
     */
    private int maxObjectId = -1;
    /**
     * Wraps output; every write of text, and every read of output's position, goes through a flush
     * so that text and raw bytes stay in order and offsets are exact.
     */
    private StreamWriter writer;

    public PdfWriter(Stream input, Stream output) {
        this.input = input;
        this.output = output;
        writer = new StreamWriter(output);
    }

    /**
     * The input needs a document root with a version attribute, and each object element needs
     * integer id and gen attributes.
     */
    public final void write() {
        offsets = new Dictionary2<Integer, Long>();
        generations = new Dictionary2<Integer, Integer>();
        XmlDocument2 document = new XmlDocument2();
        document.load(input);
        XmlElement root = document.selectSingleNode("document");
        // A version of 1.4 gives the first line %PDF-1.4.
        writer.writeLine(StringHelper.concat(new String[]{"%PDF-", root.getAttributes().get("version").getValue()}));
        Iterator iterator = document.selectNodes("document/objects/object").iterator();
        try {
            while (iterator.hasNext()) {
                XmlElement current = (XmlElement) iterator.next();
                writer.writeLine();
                int id = Int32.parse(current.getAttributes().get("id").getValue());
                int gen = Int32.parse(current.getAttributes().get("gen").getValue());
                // Ids may come in any order; only the largest sets how far the table runs.
                if (maxObjectId < id) {
                    maxObjectId = id;
                }
                // Flushing first makes the recorded position include the blank separator line, so
                // the offset points at the start of the object's header line.
                writer.flush();
                offsets.set_Item(id, output.getPosition());
                generations.set_Item(id, gen);
                writeObject(current);
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.flush();
        // The position of the xref keyword, written after startxref at the end.
        long xrefPosition = output.getPosition();
        writer.writeLine("xref");
        writer.writeLine();

        writeXref();

        writer.writeLine("trailer");
        // The trailer element's first child is written as a dictionary made from its entry
        // children.
        writeDictionary(document.selectSingleNode("document/trailer").getFirstChild());

        writer.writeLine("startxref");
        writer.writeLine(xrefPosition);
        writer.writeLine("%%EOF");
        writer.writeLine();
        writer.flush();
    }

    /**
     * Writes one subsection per run of consecutive ids in offsets, headed by the run's first id
     * and length. For objects 1, 2 and 4 it writes "0 3" with entries 0 to 2, then "4 1" with
     * entry 4; id 3 is stepped over by the skip loop.
     */
    private void writeXref() {
        // Object 0 goes in as the free-list head: offset 0, generation 65535, marked f.
        offsets.set_Item(0, 0L);
        generations.set_Item(0, 65535);

        int index = 0;
        int count = 1;
        while (count <= maxObjectId) {
            // Find the end of the contiguous range.
            while (offsets.containsKey(count) && count <= maxObjectId) {
                count++;
            }

            writer.writeLine(StringHelper.format("{0} {1}",
                    new Object[]{Integer.valueOf(index), Integer.valueOf(count - index)}));

            // Write the entries of the range.
            for (int i = index; i < count; i++) {
                // For offset 1234 and generation 0 this writes "0000001234 00000 n".
                writer.writeLine(StringHelper.format("{0,10:0000000000} {1,5:00000} {2}",
                        new Object[]{offsets.get_Item(Integer.valueOf(i)), generations.get_Item(Integer.valueOf(i)),
                        i == 0 ? "f" : "n"}));
            }

            // Skip missing object ids.
            while (!offsets.containsKey(count) && count < maxObjectId) {
                count++;
            }

            // The next run starts here; once count has passed maxObjectId the outer loop ends.
            index = count;
        }
    }

    /**
     * Writes "id gen obj", the value of the first child, endobj and a blank line, using the id and
     * gen text exactly as it appears in the XML.
     */
    private void writeObject(XmlElement element) {
        String id = element.getAttributes().get("id").getValue();
        String gen = element.getAttributes().get("gen").getValue();

        writer.writeLine(StringHelper.format("{0} {1} obj", new Object[]{id, gen}));
        writeValue(element.getFirstChild());
        writer.writeLine("endobj");
        writer.writeLine();
    }

    private void writeValue(XmlElement element) {
        // Case numbers follow typeNames; an element whose name is not listed writes nothing.
        switch (typeNames.indexOf(element.getName())) {
            case 0:
                writeNumber(element);
                break;
            case 1:
                writeString(element);
                break;
            case 2:
                writeName(element);
                break;
            case 3:
                writeDictionary(element);
                break;
            case 4:
                writeArray(element);
                break;
            case 5:
                writeReference(element);
                break;
            case 6:
                writeStream(element);
                break;
            case 7:
                writeBool(element);
                break;
            case 8:
                writeNull(element);
                break;
        }
    }

    private void writeBool(XmlElement element) {
        writer.write(element.getFirstChild().getInnerText());
    }

    private void writeNull(XmlElement element) {
        writer.write("null");
    }

    private void writeNumber(XmlElement element) {
        writer.write(element.getFirstChild().getInnerText());
    }

    private void writeName(XmlElement element) {
        // Only a leading slash is added, so Type becomes /Type.
        writer.write(StringHelper.concat(new String[]{"/", element.getFirstChild().getInnerText()}));
    }

    private void writeString(XmlElement element) {
        String text = "";
        // An element with no child writes nothing, not an empty ().
        if (element.getFirstChild() != null) {
            writer.write(StringHelper.concat(new String[]{"(", element.getFirstChild().getInnerText(), ")"}));
        }
    }

    private void writeStream(XmlElement element) {
        // The stream element doubles as its own dictionary: writeDictionary writes only its entry
        // children, which leaves the data child out.
        writeDictionary(element);
        writer.writeLine("stream");

        String text = element.getLastChild().getInnerText();
        // The last child carries the stream data as base64 text, decoded here to raw bytes.
        byte[] buffer = Convert.fromBase64String(text);
        writer.writeLine();
        // Without this flush, buffered text such as the stream keyword could reach output after
        // the raw data.
        writer.flush();
        output.write(buffer, 0, buffer.length);
        writer.writeLine("endstream");
    }

    /**
     * Children not named entry are ignored. Type=Page gives "<< /Type /Page>>".
     */
    private void writeDictionary(XmlElement element) {
        writer.write("<<");
        Iterator iterator = element.getChildNodes().iterator();
        try {
            while (iterator.hasNext()) {
                XmlElement current = (XmlElement) iterator.next();
                if ("entry".equals(current.getName())) {
                    writer.write(StringHelper.concat(new String[]{" /", current.getAttributes().get("key").getValue(), " "}));
                    writeValue(current.getFirstChild());
                }
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.write(">>");
        writer.flush();
    }

    /**
     * Each child is a wrapper whose first child holds the value, and a space follows every item,
     * so the numbers 1 and 2 give "[1 2 ]".
     */
    private void writeArray(XmlElement element) {
        writer.write("[");
        Iterator iterator = element.getChildNodes().iterator();
        try {
            while (iterator.hasNext()) {
                writeValue(((XmlElement) iterator.next()).getFirstChild());
                writer.write(" ");
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.write("]");
        writer.flush();
    }

    private void writeReference(XmlElement element) {
        // Writes a trailing space of its own, so object 5 generation 0 gives "5 0 R ".
        writer.write(StringHelper.format("{0} {1} R ",
                new Object[]{element.getAttributes().get("id").getValue(), element.getAttributes().get("gen").getValue()}));
    }

    /**
     * The order fixes the case numbers in writeValue, so any change here needs the same change in
     * that switch.
     */
    private static final KeywordList typeNames = new KeywordList("num", "string", "name", "dict", "arr", "ref", "stream", "bool", "null");
}
