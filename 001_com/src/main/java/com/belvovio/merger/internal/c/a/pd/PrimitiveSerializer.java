/*
 * Converts a PDF appearance dictionary to XML text and back. serialize walks the object tree
 * through writePrimitive, which writes one element per object (DICT, STREAM, ARRAY, NAME, INT,
 * FIXED, STRING or BOOL), with an optional KEY attribute naming its dictionary entry.
 * loadFromString parses that XML, and buildPrimitive recreates the objects, attaching each one to
 * its parent by KEY or, if it has no key, by array position. A STREAM element holds its entries
 * plus a DATA child that carries the bytes, either as escaped filtered text or as raw rows. The
 * only shared state is the fixed keyword table that maps element names to object kinds.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;

import java.util.Iterator;

/**
 * Used through static methods only: serialize and loadFromString are the entry points, and
 * writePrimitive and buildPrimitive can also be called directly for a sub-tree.
 */
class PrimitiveSerializer {
    /**
     * Each keyword's position is the case number that buildPrimitive switches on, so DICT is 0 and
     * BOOL is 7; reordering or inserting a keyword changes which object each element becomes. DATA
     * is not listed, so when the recursion reaches a STREAM's DATA child it hits the default case
     * and creates nothing.
     */
    private static final com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList typeNames = new com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList("DICT", "STREAM", "ARRAY", "NAME", "INT", "FIXED", "STRING", "BOOL");

    public static String serialize(com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject input) {
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionary dictionary = input.asDictionary();
        // Only a dictionary that holds an N entry is accepted; anything else fails before any XML
        // is written.
        if (!dictionary.containsKey("N")) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2("Input primitive must be appearance dictionary.");
        }

        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream stream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter writer = new com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter(stream, com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoding2.getUtf8());
        writer.setFormatting(1);
        writer.setIndent(0);
        // The root is written under the key AP, so the top element carries KEY="AP", and on load
        // addChildEntry uses that key to put the rebuilt object into the output under AP.
        writePrimitive(dictionary, "AP", writer);
        writer.close();
        // Writing leaves the position at the end, so the stream is rewound before the whole
        // buffer, sized from its length, is read back and turned into the returned string.
        stream.seek(0, 0);
        byte[] data = new byte[(int) stream.getLength()];
        stream.read(data, 0, data.length);
        String result = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.bytesToString(data, 1);
        writer.dispose();
        stream.close();
        return result;
    }

    /**
     * Parses the whole string as XML and builds its root element into output; for text made by
     * serialize, the root carries KEY="AP", so the rebuilt object becomes output's AP entry.
     */
    public static void loadFromString(String input, com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionary output) {
        com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2 xmlDocument = new com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 ms = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.stringToBytes(input));
        xmlDocument.load(ms);

        buildPrimitive(xmlDocument.getRootNode(), output);
        ms.close();
    }

    /**
     * Creates the object for one element and attaches it to parent through addChildEntry. It then
     * recurses into the element's child nodes with the new object as their parent, so a DICT's
     * children become its entries and an ARRAY's children become its items. An element whose name
     * matches no case returns at once, and its children are not visited.
     */
    public static void buildPrimitive(com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode node, com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject parent) {
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDocument doc = (com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDocument) parent;
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject object = null;
        switch (typeNames.indexOf(node.getName())) {
            case 0:
                object = new com.belvovio.merger.internal.c.a.pd.internal.primitives.DictionaryObject(doc);
                addChildEntry(object, node, parent);
                break;
            case 1:
                int length = getStreamLength(node);
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> filters = getFilterNames(node);
                // The stream's dictionary starts empty, and Length and Filter are read here first
                // to size and decode the data; the keyed entries are attached afterwards, when the
                // loop below recurses into the STREAM element's children with the new object as
                // parent.
                com.belvovio.merger.internal.c.a.pd.internal.streams.PdfStreamData streamObj = com.belvovio.merger.internal.c.a.pd.internal.factory.PrimitiveFactory.createStream(createFilter(filters),
                        new com.belvovio.merger.internal.c.a.pd.internal.primitives.DictionaryObject(doc), getStreamData(node, filters, length));
                com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStreamObject stream = new com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStreamObject(doc, streamObj);
                // The stream is wrapped as an indirect object that takes the document root
                // object's number and generation 0.
                object = com.belvovio.merger.internal.c.a.pd.internal.factory.PrimitiveFactory.createIndirectObject(doc, doc.getRootObject().getObjectNumber(), 0, stream);
                addChildEntry(object, node, parent);
                break;
            case 2:
                object = new com.belvovio.merger.internal.c.a.pd.internal.primitives.EngineArray(doc);
                addChildEntry(object, node, parent);
                break;
            case 3:
                object = new com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfNameValue(node.getAttributes().getAttribute("VAL").getValue());
                addChildEntry(object, node, parent);
                break;
            case 4:
            case 5:
                // INT and FIXED both become a PdfNumber parsed as a double with the invariant
                // culture, so "2.5" reads as 2.5 whatever the default locale; the split between
                // INT and FIXED is lost on load.
                object = new com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfNumber(com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper.parseDouble(
                        node.getAttributes().getAttribute("VAL").getValue(),
                        com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2.getInvariantCulture().getNumberFormat()));
                addChildEntry(object, node, parent);
                break;
            case 6:
                // A STRING's value is the element text, which matches writePrimitive writing it as
                // content rather than as an attribute.
                object = new com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStringValue(doc, node.getText());
                addChildEntry(object, node, parent);
                break;
            case 7:
                object = new com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfBoolean(com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper
                        .parse(node.getAttributes().getAttribute("VAL").getValue()));
                addChildEntry(object, node, parent);
                break;
            default:
                return;
        }

        if (node.hasChildren()) {
            // Only children that are XmlNode instances are followed; other element kinds are
            // skipped by the type test.
            for (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement elem : (Iterable<com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement>) node) {
                if (com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.isInstance(elem, com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode.class)) {
                    buildPrimitive((com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode) elem, object);
                }
            }
        }
    }

    /**
     * A non-empty KEY makes the object a dictionary entry of parent; a missing or empty KEY
     * appends it to parent as an array item, which is how writePrimitive's unkeyed ARRAY items
     * come back in order.
     */
    private static void addChildEntry(com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject obj, com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode node, com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject parent) {
        String attribute = null;
        if (node.getAttributes().getAttribute("KEY") != null) {
            attribute = node.getAttributes().getAttribute("KEY").getValue();
        }
        if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.isNullOrEmpty(attribute)) {
            parent.asDictionary().set(attribute, obj);
        } else {
            parent.asArray().add(obj);
        }
    }

    /**
     * Returns the VAL of the first INT child keyed Length, so <INT KEY="Length" VAL="120"/> gives
     * 120. A Length written as any other element kind is not matched, and without a match the
     * method throws.
     */
    private static int getStreamLength(com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode node) {
        for (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement element : (Iterable<com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement>) node) {
            com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode child = (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode) element;
            if ("INT".equals(child.getName())
                    && "Length".equals(child.getAttributes().getAttribute("KEY").getValue())) {
                return com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser.parse(
                        child.getAttributes().getAttribute("VAL").getValue());
            }
        }
        throw new PdfException("Could not find required attribute of the stream: Length");
    }

    /**
     * Collects filter names from the first child keyed Filter: a NAME yields its one VAL, an ARRAY
     * yields each item's VAL in order, and any other kind yields nothing. Children after that
     * first Filter entry are not examined, and with no Filter entry the list is empty.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> getFilterNames(com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode node) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> result = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String>();
        for (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement element : (Iterable<com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement>) node) {
            com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode child = (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode) element;
            com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2 key = child.getAttributes().getAttribute("KEY");
            if (key == null || !"Filter".equals(key.getValue())) {
                continue;
            }

            if ("NAME".equals(child.getName())) {
                result.addItem(child.getAttributes().getAttribute("VAL").getValue());
            } else {
                if ("ARRAY".equals(child.getName())) {
                    for (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement item : (Iterable<com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement>) child) {
                        result.addItem(((com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode) item).getAttributes().getAttribute("VAL").getValue());
                    }
                }
            }
            break;
        }

        return result;
    }

    /**
     * One name gives one SingleFilter, several names give a CompositeFilter whose parts keep list
     * order (["a","b"] gives SingleFilter("a") then SingleFilter("b")), and an empty list gives a
     * SingleFilter built from 0.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter createFilter(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> filterNames) {
        com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter filter;
        if (filterNames.size() == 1) {
            filter = new com.belvovio.merger.internal.c.a.pd.internal.filters.SingleFilter(filterNames.get_Item(0));
        } else if (filterNames.size() > 1) {
            com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter[] filters = new com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter[filterNames.size()];
            for (int i = 0; i < filterNames.size(); i++) {
                filters[i] = new com.belvovio.merger.internal.c.a.pd.internal.filters.SingleFilter(filterNames.get_Item(i));
            }
            filter = new com.belvovio.merger.internal.c.a.pd.internal.filters.CompositeFilter(filters);
        } else {
            filter = new com.belvovio.merger.internal.c.a.pd.internal.filters.SingleFilter(0);
        }
        return filter;
    }

    /**
     * Reads the bytes of the first DATA child. FILTERED ASCII data is taken as the element text in
     * UTF-8 and decoded by a NamedFilter for each filter name in list order, so its length comes
     * from decoding and size is not used. Any other mode reads size bytes from the element's data
     * stream. Without a DATA child the method throws.
     */
    private static byte[] getStreamData(com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode node, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> filterNames, int size) {
        for (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement element : (Iterable<com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement>) node)
        {
            com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode child = (com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode) element;
            if ("DATA".equals(child.getName()))
            {
                if ("FILTERED".equals(child.getAttributes().getAttribute("MODE").getValue()) && "ASCII".equals(child.getAttributes().getAttribute("ENCODING").getValue()))
                {
                    byte[] data = com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoding2.getUtf8().getBytes(child.getText());
                    for (String item : filterNames)
                    {
                        data = new com.belvovio.merger.internal.c.a.pd.internal.filters.NamedFilter(item).decode(data, null);
                    }
                    return data;
                }

                com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader reader = new com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader(
                        new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteStream(child.getDataStream()));
                reader.setEnabled(true);
                reader.open();
                // The buffer size is the Length value, so a Length of 120 returns a 120-byte
                // array.
                byte[] data = new byte[size];
                reader.read(data, 0, size);
                reader.close();
                return data;
            }
        }

        throw new PdfException("Could not find required element of the stream: stream data");
    }

    /**
     * Writes one object and, recursively, everything it contains. The views are tested in a fixed
     * order (stream, dictionary, array, name, number, string, boolean), and the first non-null
     * view decides the element, so an object with none of these views writes nothing. keyName
     * becomes the KEY attribute; a null keyName, as passed for array items, leaves it out.
     */
    public static void writePrimitive(com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject primitive, String keyName, com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter xmlWriter) {
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionaryEntry s = primitive.asStream();
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionary d = primitive.asDictionary();
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfArray a = primitive.asArray();
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfName n = primitive.asName();
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfNumber2 m = primitive.asNumber();
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStringObject b = primitive.asString();
        com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfBooleanValue bv = primitive.asBoolean();

        if (s != null) {
            xmlWriter.writeStartElement("STREAM");
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            // DEFINE is always written with an empty value; buildPrimitive does not read it.
            xmlWriter.writeAttribute("DEFINE", com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.Empty);
            Iterator streamIterator = s.iterator();
            while (streamIterator.hasNext()) {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2 streamEntry = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2) streamIterator.next();
                writePrimitive((com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject) streamEntry.getValue(), (String) streamEntry.getKey(), xmlWriter);
            }
            xmlWriter.writeStartElement("DATA");

            // escapeStream returns null when the filtered bytes hold a control character, which
            // selects raw mode below; otherwise its escaped copy feeds the FILTERED branch.
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream filteredStream = escapeStream(s.getStreamObject().getFilteredStream());

            if (filteredStream == null) {
                xmlWriter.writeAttribute("MODE", "RAW");
                xmlWriter.writeAttribute("ENCODING", "HEX");
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream rawStream = s.getStreamObject().getRawStream();
                // Raw data is written in rows of at most 40 bytes, each followed by a newline; a
                // 100-byte stream gives rows of 40, 40 and 20 bytes, and the loop stops once the
                // position reaches the length.
                byte[] rowData = new byte[40];
                xmlWriter.writeString("\n");
                while (true) {
                    int read = rawStream.read(rowData, 0, rowData.length);
                    xmlWriter.writeBytes(rowData, 0, read);
                    xmlWriter.writeString("\n");
                    if (rawStream.getPosition() >= rawStream.getLength()) {
                        break;
                    }
                }
            } else {
                xmlWriter.writeAttribute("MODE", "FILTERED");
                xmlWriter.writeAttribute("ENCODING", "ASCII");
                // The escaped text is wrapped in an AsciiHexStream, and its encoded form is
                // written raw, after a leading newline, as the DATA content.
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.AsciiHexStream ahs = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.AsciiHexStream(filteredStream);
                xmlWriter.writeString("\n");
                xmlWriter.writeRaw(ahs.getEncoded());
            }

            //close DATA
            xmlWriter.writeEndElement();
            //close STREAM
            xmlWriter.writeEndElement();
        } else if (d != null) {
            xmlWriter.writeStartElement("DICT");
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            Iterator dictionaryIterator = d.iterator();
            while (dictionaryIterator.hasNext()) {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2 dictionaryEntry = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2) dictionaryIterator.next();
                writePrimitive((com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject) dictionaryEntry.getValue(), (String) dictionaryEntry.getKey(), xmlWriter);
            }
            //close DICT
            xmlWriter.writeEndElement();
        } else if (a != null) {
            xmlWriter.writeStartElement("ARRAY");
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            // Items get a null key, so they carry no KEY attribute, and buildPrimitive appends
            // them to the rebuilt array in this order.
            for (com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject content : a) {
                writePrimitive(content, null, xmlWriter);
            }
            //close ARRAY
            xmlWriter.writeEndElement();
        } else if (n != null) {
            xmlWriter.writeStartElement("NAME");
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            xmlWriter.writeAttribute("VAL", n.getValue());
            xmlWriter.writeEndElement();
        } else if (m != null) {
            // A number is written as INT only when max minus min has the exact bit pattern of
            // +0.0: max 5 and min 5 give 0.0 and INT, while any other difference, including -0.0,
            // gives FIXED. On load, a stream's Length is only found when it is written as INT.
            if (Double.doubleToRawLongBits(m.getMax() - m.getMin()) == 0L) {
                xmlWriter.writeStartElement("INT");
            } else {
                xmlWriter.writeStartElement("FIXED");
            }
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            xmlWriter.writeAttribute("VAL", m.toString());
            //close INT or FIXED
            xmlWriter.writeEndElement();
        } else if (b != null) {
            xmlWriter.writeStartElement("STRING");
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            // STRING is always marked ASCII, and its value goes into the element text, which
            // buildPrimitive reads back with getText.
            xmlWriter.writeAttribute("ENCODING", "ASCII");
            xmlWriter.writeString(b.getValue());
            //close STRING
            xmlWriter.writeEndElement();
        } else if (bv != null) {
            xmlWriter.writeStartElement("BOOL");
            if (keyName != null) {
                xmlWriter.writeAttribute("KEY", keyName);
            }
            // VAL holds bv.toString(), which buildPrimitive reads back through
            // BooleanHelper.parse.
            xmlWriter.writeAttribute("VAL", bv.toString());
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Rewinds the input and copies it as characters, replacing '<' and '>' with entities; "a<b"
     * becomes "a&lt;b". It returns null at the first byte below 32 other than LF (10) and CR (13),
     * so a tab also forces raw mode. The result is rewound for the caller.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream escapeStream(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream contentStream) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 escaped = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextStreamWriter writer = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextStreamWriter(escaped);

        contentStream.seek(0, 0);
        int i;
        while ((i = contentStream.readByte()) != -1) {
            if (i < 32 && i != 10 && i != 13) {
                // binary content cannot be written as text
                return null;
            } else {
                // Each byte other than '<' and '>' is written through as the character converted
                // from its code.
                switch (com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.convert(i, 9)) {
                    case '<':
                        writer.write("&lt;");
                        break;
                    case '>':
                        writer.write("&gt;");
                        break;
                    default:
                        writer.writeValue(com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.convertObject(Integer.valueOf(i), 9));
                }
            }
        }

        // Flushed so that buffered text reaches the memory stream before it is rewound and
        // returned.
        writer.flush();
        escaped.seek(0, 0);

        return escaped;
    }
}
