/*
 * Builds a bibliography XML part in memory. Callers register child elements and source fragments
 * through the chained add methods. toXml then writes the root in the OOXML bibliography namespace,
 * followed by a Locals block, the registered elements and each source's raw XML, in that order.
 * The Locals block names the default LCID and the LCIDs of the sources. Each LCID is expanded from
 * a static table that is parsed once from an embedded XML resource when the class is initialized.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.ref.Ref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class BibliographyXmlBuilder {
    /**
     * Kept in insertion order. Each source's XML is written verbatim through writeRaw after all
     * the elements.
     */
    private ArrayList<Source> sources = new ArrayList<Source>();
    /**
     * Maps an element name to its text, where a null value means the element is written empty.
     * Because this is a HashMap, these elements come out in hash order, not insertion order.
     * Adding the same name again replaces the earlier value.
     */
    private HashMap<String, String> elements = new HashMap<String, String>();
    private String rootName;
    private int defaultLcid;

    /**
     * If the resource cannot be read or parsed, loadLocaleNames rethrows the error as a
     * RuntimeException, so initialization of this class fails.
     */
    private static HashMap<Integer, String> localeNames = loadLocaleNames();

    BibliographyXmlBuilder(String rootName, int defaultLcid) {
        this.rootName = rootName;
        this.defaultLcid = defaultLcid;
    }

    final com.belvovio.merger.internal.c.a.w.internal.ResourceStream toXml() throws Exception {
        com.belvovio.merger.internal.c.a.w.internal.ByteArrayOutput stream = new com.belvovio.merger.internal.c.a.w.internal.ByteArrayOutput();
        com.belvovio.merger.internal.c.a.w.internal.XmlStreamWriter wr;
        (wr = new com.belvovio.merger.internal.c.a.w.internal.XmlStreamWriter(stream, false)).writeRootStart(rootName);
        wr.writeAttr("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/bibliography");
        writeLocales(wr, defaultLcid, getLcids());
        for (Map.Entry<String, String> kvp : elements.entrySet()) {
            writeElement(wr, kvp);
        }
        for (Source source : sources) {
            wr.writeRaw(source.getXml());
        }
        wr.writeEndDocument();
        // Rewinds the stream so the caller reads the part from its first byte rather than from the
        // end of what was just written.
        stream.setPosition(0L);
        return stream;
    }

    /**
     * Records an empty element only when root is true; with root false the call changes nothing. A
     * later addAttribute with the same name replaces the null with text.
     */
    final BibliographyXmlBuilder addElement(String name, boolean root) {
        if (root) {
            elements.put(name, null);
        }
        return this;
    }

    /**
     * A null value is ignored, so an element already added by addElement stays empty instead of
     * being overwritten.
     */
    final BibliographyXmlBuilder addAttribute(String name, String value) {
        if (value != null) {
            elements.put(name, value);
        }
        return this;
    }

    final BibliographyXmlBuilder addSource(Source source) {
        com.belvovio.merger.internal.c.a.w.internal.ListUtils.add(sources, source);
        return this;
    }

    final BibliographyXmlBuilder addSources(Iterable<Source> sources) {
        com.belvovio.merger.internal.c.a.w.internal.ListUtils.addAll(this.sources, sources);
        return this;
    }

    /**
     * Gathers the LCIDs of the sources that have one, in source order. writeLocales merges them
     * with the default LCID.
     */
    private Iterable<Integer> getLcids() {
        ArrayList<Integer> lcids = new ArrayList<Integer>();
        for (Source si : this.sources) {
            if (si.hasLcid()) {
                com.belvovio.merger.internal.c.a.w.internal.ListUtils.add(lcids, si.getLcid());
            }
        }
        return lcids;
    }

    private static void writeElement(com.belvovio.merger.internal.c.a.w.internal.XmlOutputWriter wr, Map.Entry<String, String> elem) {
        if (elem.getValue() != null) {
            wr.writeElementString(elem.getKey(), elem.getValue());
        } else {
            wr.writeEmptyElement(elem.getKey());
        }
    }

    /**
     * DefaultLCID is written first. The default is then added to the source LCIDs, so its locale
     * fragment is emitted even when no source carries that LCID.
     */
    private static void writeLocales(com.belvovio.merger.internal.c.a.w.internal.XmlOutputWriter wr, int defaultLcid, Iterable<Integer> lcids) throws Exception {
        wr.writeStartElement("Locals");
        wr.writeIntElement("DefaultLCID", defaultLcid);
        com.belvovio.merger.internal.c.a.w.internal.AttrIdSet<Integer> allLcids = new com.belvovio.merger.internal.c.a.w.internal.AttrIdSet<Integer>(lcids);
        allLcids.add(defaultLcid);
        for (int lang : allLcids) {
            writeLocale(wr, lang);
        }
        wr.writeEndElement();
    }

    /**
     * When lcid is in the table, writes the stored outer XML of that locale verbatim. When it is
     * not, nothing is written to the output.
     */
    private static void writeLocale(com.belvovio.merger.internal.c.a.w.internal.XmlOutputWriter wr, int lcid) throws Exception {
        Ref<String> name = new Ref<String>(null);
        if (com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.tryGetValue(localeNames, lcid, name)) {
            wr.writeRaw(name.get());
        } else {
            com.belvovio.merger.internal.c.a.w.internal.StringHelper.format("Unknown bibliography locale '{0}'", lcid);
        }
    }

    /**
     * Reads the resource's root element and stores the full outer XML of each child, keyed by the
     * LCID attribute parsed from that same XML. A root with no children yields an empty map. Any
     * failure here is wrapped in a RuntimeException.
     */
    private static HashMap<Integer, String> loadLocaleNames() {
        try {
            String name = "Aspose.Words.Resources.Bibliography.BibliographyLocales.xml";
            com.belvovio.merger.internal.c.a.w.internal.ResourceStream stream = com.belvovio.merger.internal.c.a.w.internal.ResourceLoader.openResource(name, Document.class);
            try {
                com.belvovio.merger.internal.c.a.w.internal.XmlNodeReader reader;
                String locale = (reader = new com.belvovio.merger.internal.c.a.w.internal.XmlNodeReader(stream, true)).getLocalName();
                HashMap<Integer, String> names = new HashMap<Integer, String>();
                if (reader.readChildrenStart(locale)) {
                    for (; !reader.isAtEndElement(locale);) {
                        reader.getLocalName();
                        String value = reader.readOuterXml();
                        com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.addEntry(names, parseLcid(value), value);
                    }
                }
                names.size();
                return names;
            } finally {
                if (stream != null) stream.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses a single locale fragment just to read its LCID attribute. A value that is not a
     * decimal integer makes Integer.parseInt throw, which aborts loading of the whole table.
     */
    private static int parseLcid(String idAttr) {
        com.belvovio.merger.internal.c.a.w.internal.XmlNodeReader reader = new com.belvovio.merger.internal.c.a.w.internal.XmlNodeReader(idAttr, null);
        return Integer.parseInt(reader.getAttribute("LCID", null));
    }
}
