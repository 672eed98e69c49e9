/*
 * Parses an OPF package document from a token's stream into metadata, manifest items, spine idrefs
 * and guide references, answers lookups over them, and serializes them back out. The constructor
 * walks the children of package and hands each of metadata, manifest, spine and guide to its own
 * reader method, which consumes that section's children and skips anything unknown. Element and
 * attribute names reach the switch cases through their position in one shared keyword list. The
 * manifest, spine and guide lists are final and handed out live by the getters, so changes made
 * through them are what getItems, getNavItem and write later see. write replaces the token's
 * stream with a new in-memory one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.opf;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.html.rendering.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.loading.scope.LoadingScope;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

@ApiType
@DocReference(memberId = "T:Aspose.Epub.OpfInfo")
public class OpfInfo {
    /**
     * Base for resolving manifest hrefs. The constructor builds it from the token's path, resolved
     * against LinkedListNode.defaultUrl.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Epub.OpfInfo._fullPath")
    private Url fullPath;
    /**
     * References in document order; write emits them back in the same order.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Epub.OpfInfo._guide")
    private final List2<Reference> guide = new List2<Reference>();
    /**
     * Items in document order. Duplicate ids are kept, but getItems and getNavItem use only the
     * first match.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Epub.OpfInfo._manifest")
    private final List2<Item> manifest = new List2<Item>();
    /**
     * Starts empty and is replaced wholesale by readMetadata, so only the last metadata section of
     * a package survives.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Epub.OpfInfo._metadata")
    private Metadata metadata = new Metadata();
    /**
     * Source token. The constructor parses its stream, and write overwrites that stream.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Epub.OpfInfo._opfFile")
    private Token opfFile;
    /**
     * Manifest ids in reading order, taken from itemref idref values; getItems resolves them
     * against the manifest.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Epub.OpfInfo._spine")
    private final List2<String> spine = new List2<String>();
    /**
     * Positions in this list are the case labels used by every reader method, for element and
     * attribute names alike. For example, metadata is 0, guide 3, reference 4, href 7, role 24 and
     * idref 27. Inserting or reordering a name shifts every later case and misroutes parsing. A
     * name not in the list matches no case.
     */
    private static final KeywordList elementNames = new KeywordList("metadata", "manifest", "spine", "guide", "reference", "type", "title", "href", "item", "id", "media-type", "properties", "creator", "subject", "description", "publisher", "contributor", "date", "format", "identifier", "language", "relation", "coverage", "rights", "role", "file-as", "itemref", "idref");

    /**
     * Returns the live list, not a copy, so entries added here are written by write.
     */
    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Guide")
    public final List2<Reference> getGuide() {
        return this.guide;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Manifest")
    public final List2<Item> getManifest() {
        return this.manifest;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Metadata")
    public final Metadata getMetadata() {
        return this.metadata;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.OpfInfo.OpfFile")
    public final Token getOpfFile() {
        return this.opfFile;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.OpfInfo.OpfFile")
    public final void setOpfFile(Token value) {
        this.opfFile = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Spine")
    public final List2<String> getSpine() {
        return this.spine;
    }

    /**
     * Parses the package document at once. When the token has no stream, the object keeps empty
     * lists and empty metadata, so getItems returns an empty array and getNavItem returns null.
     */
    @Exported
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.#ctor(Node,BrowsingContext)")
    public OpfInfo(Token opfXmlToken, BrowsingContext context) {
        this.fullPath = new Url(opfXmlToken.getPath(), LinkedListNode.defaultUrl.getHref());
        this.opfFile = opfXmlToken;
        if (this.opfFile == null || this.opfFile.getStream() == null) {
            return;
        }
        // The loading scope is tied to the active document and this stream for the length of the
        // parse. It is disposed in finally, even if reading throws.
        Disposable disposable = LoadingScope.enter(context.getActiveDocument(), context, this.opfFile.getStream(), true);
        try {
            XmlReader reader = new XmlReader(this.opfFile.getStream());
            // Each pass stops on the next child element of package, and the loop ends when
            // readToNextChild returns false.
            while (reader.readToNextChild("package")) {
                // Cases 0 to 3 are metadata, manifest, spine and guide. Each reader consumes its
                // whole section, so these cases continue without skipping.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        this.readMetadata(reader);
                        continue;
                    }
                    case 1: {
                        this.readManifest(reader);
                        continue;
                    }
                    case 2: {
                        this.readSpine(reader);
                        continue;
                    }
                    case 3: {
                        this.readGuid(reader);
                        continue;
                    }
                }
                // Any other child of package is skipped whole.
                reader.skip();
            }
        } finally {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * Resolves the spine into manifest items in spine order, scanning the manifest linearly for
     * each idref and keeping the first item with an equal id. Idrefs with no matching item are
     * dropped, and repeated idrefs repeat the item. For example, spine [c1, x, c1] over manifest
     * [c1, c2] gives [c1, c1].
     */
    @Exported
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.GetItems()")
    public final Item[] getItems() {
        List2<Item> items = new List2<Item>();
        Iterator<String> spineIterator = this.spine.iterator();
        try {
            while (spineIterator.hasNext()) {
                String id = spineIterator.next();
                Iterator<Item> manifestIterator = this.manifest.iterator();
                try {
                    while (manifestIterator.hasNext()) {
                        Item item = manifestIterator.next();
                        if (!StringHelper.areEqual(item.getId(), id)) continue;
                        items.addItem(item);
                        break;
                    }
                } finally {
                    // The iterator is disposed only when it implements Disposable; the same guard
                    // follows every loop in this class.
                    if (TypeCast.isInstanceOf(manifestIterator, Disposable.class)) {
                        ((Disposable) manifestIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCast.isInstanceOf(spineIterator, Disposable.class)) {
                ((Disposable) spineIterator).dispose();
            }
        }
        // A fresh array on each call, so changing it does not touch the manifest.
        return items.toArray(new Item[0]);
    }

    /**
     * Returns the first manifest item whose properties value matches nav. If none matches, it
     * returns the first item whose id matches ncx, and otherwise null. Both checks call
     * StringHelper.areEqual with the same mode argument.
     */
    @Exported
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.GetNavItem()")
    public final Item getNavItem() {
        Iterator<Item> navIterator = this.manifest.iterator();
        try {
            while (navIterator.hasNext()) {
                Item item = navIterator.next();
                if (!StringHelper.areEqual(item.getProperties(), "nav", (short)5)) continue;
                return item;
            }
        } finally {
            if (TypeCast.isInstanceOf(navIterator, Disposable.class)) {
                ((Disposable) navIterator).dispose();
            }
        }
        // This second pass runs only when no nav item was found, so a nav item wins even if an ncx
        // item comes earlier in the manifest.
        Iterator<Item> ncxIterator = this.manifest.iterator();
        try {
            while (ncxIterator.hasNext()) {
                Item item = ncxIterator.next();
                if (!StringHelper.areEqual(item.getId(), "ncx", (short)5)) continue;
                return item;
            }
        } finally {
            if (TypeCast.isInstanceOf(ncxIterator, Disposable.class)) {
                ((Disposable) ncxIterator).dispose();
            }
        }
        return null;
    }

    /**
     * Builds one Reference per reference child of guide from its type, title and href attributes.
     * Absent attributes stay null, other attributes are ignored and other children are skipped. A
     * reference element with no attributes is still added.
     */
    @Internal2
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.ReadGuid(AnyXmlReader)")
    private void readGuid(XmlReader reader) {
        while (reader.readToNextChild("guide")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 4: {
                    Reference gi = new Reference();
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            // Indices 5, 6 and 7 are the same keywords that readMetadata uses for
                            // its type and title elements and readManifest uses for href.
                            case 5: {
                                gi.setType(reader.getValue());
                                continue;
                            }
                            case 6: {
                                gi.setTitle(reader.getValue());
                                continue;
                            }
                            case 7: {
                                gi.setHref(reader.getValue());
                            }
                        }
                    }
                    this.guide.addItem(gi);
                    continue;
                }
            }
            reader.skip();
        }
    }

    /**
     * Builds one Item per item child of manifest from its href, id, media-type and properties
     * attributes. Any of them may be absent, leaving that field null; an item without href keeps a
     * null Url.
     */
    @Internal2
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.ReadManifest(AnyXmlReader)")
    private void readManifest(XmlReader reader) {
        while (reader.readToNextChild("manifest")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 8: {
                    Item item = new Item();
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 7: {
                                // The href is resolved with fullPath's href as the base.
                                item.setUrl(new Url(reader.getValue(), this.fullPath.getHref()));
                                continue;
                            }
                            case 9: {
                                item.setId(reader.getValue());
                                continue;
                            }
                            case 10: {
                                item.setMediaType(reader.getValue());
                                continue;
                            }
                            case 11: {
                                item.setProperties(reader.getValue());
                            }
                        }
                    }
                    // Added even when its id or href was absent.
                    this.manifest.addItem(item);
                    continue;
                }
            }
            reader.skip();
        }
    }

    /**
     * Starts a fresh Metadata, then maps known children to its fields by keyword index, using
     * names from getLocalName. Unknown children, such as meta elements, are skipped, so the
     * modified value is never set here.
     */
    @Internal2
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.ReadMetadata(AnyXmlReader)")
    private void readMetadata(XmlReader reader) {
        this.metadata = new Metadata();
        while (reader.readToNextChild("metadata")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 5: {
                    this.metadata.setType(reader.readElementString());
                    continue;
                }
                case 6: {
                    this.metadata.setTitle(reader.readElementString());
                    continue;
                }
                // A creator element: its role (24) and file-as (25) attributes are read before
                // readElementString takes its text. setCreator holds one creator, so with two
                // creator elements only the later one remains.
                case 12: {
                    ContributerInfo c = new ContributerInfo();
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 24: {
                                c.setRole(reader.getValue());
                                continue;
                            }
                            case 25: {
                                c.setFileAs(reader.getValue());
                            }
                        }
                    }
                    c.setValue(reader.readElementString());
                    this.metadata.setCreator(c);
                    continue;
                }
                case 13: {
                    this.metadata.setSubject(reader.readElementString());
                    continue;
                }
                case 14: {
                    this.metadata.setDescription(reader.readElementString());
                    continue;
                }
                case 15: {
                    this.metadata.setPublisher(reader.readElementString());
                    continue;
                }
                // Contributors are parsed like the creator but appended, so document order and
                // duplicates are kept.
                case 16: {
                    ContributerInfo c = new ContributerInfo();
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 24: {
                                c.setRole(reader.getValue());
                                continue;
                            }
                            case 25: {
                                c.setFileAs(reader.getValue());
                            }
                        }
                    }
                    c.setValue(reader.readElementString());
                    this.metadata.getContributors().addItem(c);
                    continue;
                }
                case 17: {
                    this.metadata.setDate(reader.readElementString());
                    continue;
                }
                case 18: {
                    this.metadata.setFormat(reader.readElementString());
                    continue;
                }
                case 19: {
                    this.metadata.setIdentifier(reader.readElementString());
                    continue;
                }
                case 20: {
                    this.metadata.setLanguage(reader.readElementString());
                    continue;
                }
                case 21: {
                    this.metadata.setRelation(reader.readElementString());
                    continue;
                }
                case 22: {
                    this.metadata.setCoverage(reader.readElementString());
                    continue;
                }
                case 23: {
                    this.metadata.setRights(reader.readElementString());
                    continue;
                }
            }
            reader.skip();
        }
    }

    /**
     * Collects the idref of each itemref in document order; any other child of spine is skipped.
     */
    @Internal2
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.ReadSpine(AnyXmlReader)")
    private void readSpine(XmlReader reader) {
        while (reader.readToNextChild("spine")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 26: {
                    String reference = null;
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 27: {
                                reference = reader.getValue();
                            }
                        }
                    }
                    // An itemref without idref adds nothing, so the spine never holds null
                    // entries.
                    if (reference == null) continue;
                    this.spine.addItem(reference);
                    continue;
                }
            }
            reader.skip();
        }
    }

    /**
     * Replaces the token's stream with a new MemoryStream2, drops the old stream reference, and
     * writes a package document into the new stream. Header values are fixed: version 3.0,
     * xml:lang en and unique-identifier uid. Only title, language, identifier, subject,
     * description, date, modified, creator and contributors are written, each skipped when null.
     * Other metadata fields that readMetadata reads are not emitted.
     */
    @Exported
    @DocReference(memberId = "M:Aspose.Epub.OpfInfo.Write()")
    public final void write() {
        // Goes through the getter, so a null opfFile throws NullPointerException before anything
        // is written.
        this.getOpfFile().setStream(new MemoryStream2());
        XmlWriter writer = new XmlWriter(this.getOpfFile().getStream(), Encoding2.getDefaultEncoding());
        writer.setFormatting(1);
        writer.writeStartDocument();
        writer.writeStartElementInNamespace("package", "http://www.idpf.org/2007/opf");
        writer.writeAttributeWithPrefix("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        writer.writeAttributeWithPrefix("xmlns", "dcterms", null, "http://purl.org/dc/terms/");
        writer.writeAttribute("version", "3.0");
        writer.writeAttribute("xml:lang", "en");
        writer.writeAttribute("unique-identifier", "uid");
        writer.writeStartElement("metadata");
        if (this.metadata.getTitle() != null) {
            writer.writeElementWithPrefix("dc", "title", "http://purl.org/dc/elements/1.1/", this.metadata.getTitle());
        }
        if (this.metadata.getLanguage() != null) {
            writer.writeStartElementWithPrefix("dc", "language", "http://purl.org/dc/elements/1.1/");
            writer.writeString(this.metadata.getLanguage());
            writer.writeEndElement();
        }
        if (this.metadata.getIdentifier() != null) {
            writer.writeStartElementWithPrefix("dc", "identifier", "http://purl.org/dc/elements/1.1/");
            // The id matches the unique-identifier uid set on package. When identifier is null, no
            // element carries that id.
            writer.writeAttribute("id", "uid");
            writer.writeString(this.metadata.getIdentifier());
            writer.writeEndElement();
        }
        if (this.metadata.getSubject() != null) {
            writer.writeStartElementWithPrefix("dc", "subject", "http://purl.org/dc/elements/1.1/");
            writer.writeString(this.metadata.getSubject());
            writer.writeEndElement();
        }
        if (this.metadata.getDescription() != null) {
            writer.writeStartElementWithPrefix("dc", "description", "http://purl.org/dc/elements/1.1/");
            writer.writeString(this.metadata.getDescription());
            writer.writeEndElement();
        }
        if (this.metadata.getDate() != null) {
            writer.writeStartElementWithPrefix("dc", "date", "http://purl.org/dc/elements/1.1/");
            writer.writeString(this.metadata.getDate());
            writer.writeEndElement();
        }
        // Written as a meta element with a dcterms property rather than as a dc element.
        if (this.metadata.getModified() != null) {
            writer.writeStartElement("meta");
            writer.writeAttribute("property", "dcterms:modified");
            writer.writeString(this.metadata.getModified());
            writer.writeEndElement();
        }
        if (this.metadata.getCreator() != null) {
            writer.writeStartElementWithPrefix("dc", "creator", "http://purl.org/dc/elements/1.1/");
            // Role and file-as go in the OPF namespace under prefix p6 and are passed as they are,
            // including null.
            writer.writeAttributeWithPrefix("p6", "role", "http://www.idpf.org/2007/opf", this.metadata.getCreator().getRole());
            writer.writeAttributeWithPrefix("p6", "file-as", "http://www.idpf.org/2007/opf", this.metadata.getCreator().getFileAs());
            writer.writeString(this.metadata.getCreator().getValue());
            writer.writeEndElement();
        }
        Iterator<ContributerInfo> contributorIterator = this.metadata.getContributors().iterator();
        try {
            while (contributorIterator.hasNext()) {
                ContributerInfo ctr = contributorIterator.next();
                writer.writeStartElementWithPrefix("dc", "contributor", "http://purl.org/dc/elements/1.1/");
                writer.writeAttributeWithPrefix("p6", "role", "http://www.idpf.org/2007/opf", ctr.getRole());
                writer.writeAttributeWithPrefix("p6", "file-as", "http://www.idpf.org/2007/opf", ctr.getFileAs());
                // Each contributor gets its own element in list order, with the same attributes as
                // the creator.
                writer.writeString(ctr.getValue());
                writer.writeEndElement();
            }
        } finally {
            if (TypeCast.isInstanceOf(contributorIterator, Disposable.class)) {
                ((Disposable) contributorIterator).dispose();
            }
        }
        // Closes metadata. Manifest, spine and guide follow, each written even when its list is
        // empty.
        writer.writeEndElement();
        writer.writeStartElement("manifest");
        Iterator<Item> manifestIterator = this.getManifest().iterator();
        try {
            while (manifestIterator.hasNext()) {
                Item mi = manifestIterator.next();
                writer.writeStartElement("item");
                writer.writeAttribute("id", mi.getId());
                // Every item needs a Url here: one read without an href has none, and calling
                // getOriginalUrl on it throws NullPointerException. The id and media-type
                // attributes are written as they are, while properties is omitted when null.
                writer.writeAttribute("href", mi.getUrl().getOriginalUrl());
                writer.writeAttribute("media-type", mi.getMediaType());
                if (mi.getProperties() != null) {
                    writer.writeAttribute("properties", mi.getProperties());
                }
                writer.writeEndElement();
            }
        } finally {
            if (TypeCast.isInstanceOf(manifestIterator, Disposable.class)) {
                ((Disposable) manifestIterator).dispose();
            }
        }
        writer.writeEndElement();
        writer.writeStartElement("spine");
        // toc is always ncx, whether or not the manifest holds an item with that id.
        writer.writeAttribute("toc", "ncx");
        Iterator<String> spineIterator = this.getSpine().iterator();
        try {
            while (spineIterator.hasNext()) {
                String i = spineIterator.next();
                writer.writeStartElement("itemref");
                writer.writeAttribute("idref", i);
                writer.writeEndElement();
            }
        } finally {
            if (TypeCast.isInstanceOf(spineIterator, Disposable.class)) {
                ((Disposable) spineIterator).dispose();
            }
        }
        writer.writeEndElement();
        writer.writeStartElement("guide");
        Iterator<Reference> guideIterator = this.getGuide().iterator();
        try {
            while (guideIterator.hasNext()) {
                Reference re = guideIterator.next();
                writer.writeStartElement("reference");
                writer.writeAttribute("type", re.getType());
                writer.writeAttribute("title", re.getTitle());
                writer.writeAttribute("href", re.getHref());
                writer.writeEndElement();
            }
        } finally {
            if (TypeCast.isInstanceOf(guideIterator, Disposable.class)) {
                ((Disposable) guideIterator).dispose();
            }
        }
        // Closes guide, then package, before the document is ended and the writer closed.
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();
    }

    /**
     * One manifest entry: its id, media type and raw properties value, plus its href resolved to a
     * Url.
     */
    @ApiType
    @DocReference(memberId = "T:Aspose.Epub.OpfInfo.Item")
    public static class Item {
        private String id;
        private String mediaType;
        private String properties;
        private Url url;

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.Id")
        public final String getId() {
            return this.id;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.Id")
        public final void setId(String value) {
            this.id = value;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.MediaType")
        public final String getMediaType() {
            return this.mediaType;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.MediaType")
        public final void setMediaType(String value) {
            this.mediaType = value;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.Properties")
        public final String getProperties() {
            return this.properties;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.Properties")
        public final void setProperties(String value) {
            this.properties = value;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.Url")
        public final Url getUrl() {
            return this.url;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Item.Url")
        public final void setUrl(Url value) {
            this.url = value;
        }
    }

    /**
     * One guide entry with its type, title and href kept as raw strings. Unlike an Item's href,
     * this href is not resolved to a Url.
     */
    @ApiType
    @DocReference(memberId = "T:Aspose.Epub.OpfInfo.Reference")
    public static class Reference {
        @Internal2
        @DocReference(memberId = "F:Aspose.Epub.OpfInfo.Reference._href")
        private String href;
        @Internal2
        @DocReference(memberId = "F:Aspose.Epub.OpfInfo.Reference._title")
        private String title;
        @Internal2
        @DocReference(memberId = "F:Aspose.Epub.OpfInfo.Reference._type")
        private String type;

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Reference.Href")
        public final String getHref() {
            return this.href;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Reference.Href")
        public final void setHref(String value) {
            this.href = value;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Reference.Title")
        public final String getTitle() {
            return this.title;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Reference.Title")
        public final void setTitle(String value) {
            this.title = value;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Reference.Type")
        public final String getType() {
            return this.type;
        }

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Epub.OpfInfo.Reference.Type")
        public final void setType(String value) {
            this.type = value;
        }
    }
}
