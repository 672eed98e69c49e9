/*
 * Presents XMP metadata as a string-keyed dictionary whose keys have the form "prefix:name",
 * backed by an XmpTree that holds one or more xpacket-wrapped packets. Each constructor builds or
 * reads a tree, and loadTree with collectPackets then finds the packet nodes in it and wraps each
 * one in an XmpPacketHandler that shares that tree. Every dictionary, namespace and schema call
 * works on one packet only. That packet is chosen lazily as index 0 by getCurrentPacket, or set
 * explicitly by selectPacket. Saving writes either all packets or a single indexed packet, each
 * framed by opening and closing xpacket processing instructions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xmp;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.XmpField;
import com.belvovio.merger.internal.c.a.pd.XmpPdfAExtensionObject;
import com.belvovio.merger.internal.c.a.pd.XmpPdfAExtensionProperty;
import com.belvovio.merger.internal.c.a.pd.XmpPdfAExtensionSchema;
import com.belvovio.merger.internal.c.a.pd.XmpValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeyValueEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriterSettings;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNodeHandle;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlProcessingInstruction;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.text.WriterFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.FontProcessorBase;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.PdfaConverter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.PdfaFormatNames;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ICollection2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamReader2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the IDictionary2 contract over the items of the current packet. The untyped Object
 * overloads cast their arguments and forward to the typed String/XmpValue methods, so a wrong
 * argument type fails with a ClassCastException.
 */
public class XmpMetadata implements IDictionary2 {

    private static final Logger logger = LoggerFactory.getLogger(XmpMetadata.class.getName());
    /**
     * Public and reassigned by loadTree. Every packet handler created here receives this same
     * tree, so packets and tree must stay in step.
     */
    public XmpTree tree = null;
    /**
     * Packets in the order they were found or created. The indexes used by selectPacket,
     * save(Stream, int) and createPacket refer to this list.
     */
    private List2<XmpPacket> packets = new List2<>();
    /**
     * Returned by getSyncRoot.
     */
    private Object lock = new Object();
    /**
     * Stays null until getCurrentPacket selects index 0 or selectPacket is called.
     */
    private XmpPacket currentPacket;

    /**
     * Starts with a single empty packet on a fresh tree, without scanning it, so getCurrentPacket
     * always has a packet to return.
     */
    public XmpMetadata() {
        this.tree = new XmpTree();
        XmpPacketHandler packet = new XmpPacketHandler(tree);
        packets.addItem(packet);
    }

    /**
     * Unlike load(Stream), this path adds no fallback packet, so if the tree has no packet node
     * the list stays empty and getCurrentPacket returns null.
     */
    public XmpMetadata(XmpTree tree) {
        this.tree = tree;
        this.tree.setRoot((XmlNodeHandle) null);
        this.loadTree(tree);
    }

    /**
     * Builds the XMP text from a template chosen by the format's category, then parses it into
     * packets. The date is formatted with the invariant culture, so the text does not vary with
     * the machine locale.
     */
    public XmpMetadata(CalendarDate date, PdfFormat format) {
        XmpTree tree = new XmpTree();
        String strCreationDatreTime = date.formatWith(CultureInfo2.getInvariantCulture());
        // Category 0 fills in the schema part and conformance level, category 1 fills in a format
        // name, and any other category fills in only the date.
        switch (FontProcessorBase.getFormatCategory(format)) {
            case 0:
                String part = PdfaConverter.getSchemaPart(format);
                String conformanceLevel = PdfaConverter.getConformanceLevel(format);
                tree.appendRaw(StringHelper.format(XmpKeywords.FORMAT_FULL, new Object[]{strCreationDatreTime, part, conformanceLevel}));
                break;
            case 1:
                String formatName = PdfaFormatNames.getNameForFormat(format);
                tree.appendRaw(StringHelper.format(XmpKeywords.FORMAT_NAMED, new Object[]{strCreationDatreTime, formatName}));
                break;
            default:
                tree.appendRaw(StringHelper.format(XmpKeywords.FORMAT_SIMPLE, new Object[]{strCreationDatreTime}));
        }
        this.loadTree(tree);
    }

    /**
     * Appends another raw entry to the same tree. The packet list is then cleared before
     * rescanning, because loadTree only appends; without the clear, packets already found would be
     * listed twice.
     */
    public void appendSource(CalendarDate date) {
        tree.appendRaw(StringHelper.format(XmpKeywords.FORMAT_ENTRY, new Object[]{date.formatWith(CultureInfo2.getInvariantCulture())}));
        this.packets.clear();
        this.loadTree(tree);
    }

    /**
     * Opens the file with FileStream2 and hands the stream to the Stream constructor.
     */
    public XmpMetadata(String xmpPath) {
        this(new FileStream2(xmpPath, 3, 1));
    }

    public XmpMetadata(Stream stream) {
        this.tree = new XmpTree();
        this.load(stream);
    }

    /**
     * Parses the stream into the tree and scans it for xpacket-framed packets. If none are found,
     * each top-level child of node type 1 becomes a packet instead, and a DecodeException on one
     * node is logged and skipped so the others are still read. Any other exception is logged and
     * passed to DictionaryValues.handleError, and the reader is disposed in every case.
     */
    private void load(Stream stream) {
        StreamReader2 streamReader2 = new StreamReader2(stream, true);
        try {
            tree.load(streamReader2);
            this.loadTree(tree);
            if (packets.size() == 0) {
                for (XmlElement tmp : (Iterable<XmlElement>) tree.getChildren()) {
                    if (tmp.getNodeType() == 1) {
                        try {
                            packets.addItem(new XmpPacketHandler(tmp, tree));
                        } catch (DecodeException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                            DictionaryValues.handleError(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.INFO, "Exception occur.", e);
            DictionaryValues.handleError(e);
        } finally {
            if (streamReader2 != null)
                streamReader2.dispose();
        }
        // Fallback for input that yielded no packet, for example unparsable input: one empty
        // packet is added so later calls through getCurrentPacket have a target.
        if (packets.size() == 0) {
            packets.addItem(new XmpPacketHandler(tree));
        }
    }

    /**
     * Gets the index of the current packet.
     */
    public int indexOfCurrent() {
        // Goes through getCurrentPacket, so this call may itself select packet 0.
        return this.packets.indexOf(this.getCurrentPacket());
    }

    /**
     * Register namespace with specified prefix.
     */
    public void registerNamespace(String prefix, String namespaceUri) {
        this.getCurrentPacket().registerNamespace(prefix, namespaceUri);
    }

    /**
     * Passes straight to the current packet's setNamespaceValue, without the key splitting and
     * prefix checks that setValue performs.
     */
    public void setProperty(String prefix, String name, String value) {
        this.getCurrentPacket().setNamespaceValue(prefix, name, value);
    }

    /**
     * Returns the Namespace associated with the
     * specified prefix.
     */
    public String getNamespaceUri(String prefix) {
        return getNamespaceUri(prefix, false);
    }

    /**
     * Only XmpPacketHandler packets take the isAttribute flag into account; any other packet type
     * resolves the prefix without it.
     */
    final String getNamespaceUri(String prefix, boolean isAttribute) {

        if (TypeCast.isInstance(this.getCurrentPacket(), XmpPacketHandler.class))
            return TypeCast.<XmpPacketHandler>cast(this.getCurrentPacket(), XmpPacketHandler.class).getNamespaceUri(prefix, isAttribute);
        else
            return this.getCurrentPacket().getNamespaceUri(prefix);
    }

    public String getPrefix(String namespaceUri) {
        return this.getCurrentPacket().getPrefix(namespaceUri);
    }

    /**
     * Returns the XMP document.
     */
    public final XmlDocument getDocument() {
        return this.getCurrentPacket().getDocument();
    }

    /**
     * Returns null when the current packet is not an XmpPacketHandler; getPropertyValue,
     * ensureProperty and removeProperty test for this null before using schemas.
     */
    public IDictionary2<String, XmpPdfAExtensionSchema> getSchemas() {
        XmpPacketHandler handler = TypeCast.<XmpPacketHandler>cast(this.getCurrentPacket(), XmpPacketHandler.class);
        if (handler == null)
            return null;
        return handler.getSchemas();
    }

    /**
     * Saves metadata in XMP format into file, explicity specifing encoding.
     *
     * @param path path to XMP file.
     */
    public void saveToFile(String path, String encoding) {
        // The FileStream2 mode arguments are passed through unchanged. The stream is disposed even
        // if writing fails.
        FileStream2 fs = new FileStream2(path, 2, 2);
        try {
            save(fs, encoding);
        } finally {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Writes only the packet at the given index, using the settings of save(Stream, int).
     */
    public void saveToFile(String path, int index) {
        FileStream2 fs = new FileStream2(path, 2, 2);
        try {
            save(fs, index);
        } finally {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Writes every packet in list order after a single XML declaration. The encoding argument only
     * names the encoding in that declaration; the writer itself is created with
     * Encoding2.getDefault().
     */
    public void save(Stream stream, String encoding) {
        final MarkupWriter xmlWriter = new XmlWriter(stream, Encoding2.getDefault());
        xmlWriter.writeXmlDeclaration(encoding);

        for (XmpPacket packet : this.packets) {
            this.writePacket(xmlWriter, packet);
        }
        xmlWriter.writeEndDocument();
        xmlWriter.flush();
    }

    /**
     * Writes one packet with no XML declaration, indented by one space per level, with "\n" line
     * breaks. The index must be valid for the packet list. The writer is disposed in the finally
     * block even if writing throws.
     */
    public void save(Stream stream, int index) {
        XmpPacket packet = this.packets.get_Item(index);
        MarkupWriterSettings settings = new MarkupWriterSettings();
        settings.setIndent(true);
        settings.setOmitXmlDeclaration(true);
        settings.setIndentChars(" ");
        settings.setNewLineChars("\n");
        settings.setFormatter(new WriterFormatter(false));
        settings.setEmptyElementTerminated(false);

        MarkupWriter xmlWriter = MarkupWriter.create(stream, settings);
        try {
            this.writePacket(xmlWriter, packet);
            xmlWriter.flush();
        } finally {
            if (xmlWriter != null)
                xmlWriter.dispose();
        }
    }

    /**
     * Adopts the given tree and scans its top-level children for packets, skipping nodes of type
     * 7. Found packets are appended to the existing list, so callers that rescan the same tree
     * must clear the list first.
     */
    private void loadTree(XmpTree tree) {
        this.tree = tree;
        for (XmlElement tmp : (Iterable<XmlElement>) tree.getChildren()) {
            if (tmp.getNodeType() == 7) {
                continue;
            }
            collectPackets(tmp, this.tree);
        }
    }

    // A node whose first child is an "xpacket" processing instruction holds a packet.
    private void collectPackets(XmlElement current, XmpTree tree) {
        // When current itself frames a packet, its children are not examined. Otherwise each child
        // that frames a packet is added and not descended into, a childless non-matching child is
        // skipped, and any other child is searched recursively. Example: for top node A with child
        // B, where B's first child is an xpacket instruction, A does not match, B matches and is
        // added, and the scan stops there.
        XmlElement first = current.getFirstChild();
        if ((first != null) && (first instanceof XmlProcessingInstruction) && ("xpacket").equals(((XmlProcessingInstruction) first).getName()) && (CharacterUtils.matchesPrefix(first.getValueText(), ""))) {
            XmpPacketHandler pPacket = new XmpPacketHandler(current, tree);
            packets.addItem(pPacket);
        } else {
            for (XmlElement tmp : (Iterable<XmlElement>) current.getChildren()) {
                first = tmp.getFirstChild();
                if ((first != null) && (first instanceof XmlProcessingInstruction) && ("xpacket").equals(((XmlProcessingInstruction) first).getName()) && (CharacterUtils.matchesPrefix(first.getValueText(), ""))) {
                    XmpPacketHandler pPacket = new XmpPacketHandler(tmp, tree);
                    packets.addItem(pPacket);
                    continue;
                }
                if (!tmp.hasChildElements()) {
                    continue;
                }
                this.collectPackets(tmp, tree);
            }
        }
    }

    /**
     * A throwaway XmpTree serves only to create the two processing-instruction nodes. The opening
     * one is written before the packet element and the closing one, with end="r", after it.
     */
    private void writePacket(MarkupWriter writer, XmpPacket packet) {
        XmpTree tree1 = new XmpTree();
        tree1.addProcessingInstruction("xpacket", StringHelper.format("", new Object[]{'\ufeff'})).writeTo(writer);
        packet.getElement().writeTo(writer);
        tree1.addProcessingInstruction("xpacket", "end=\"r\"").writeTo(writer);
    }

    /**
     * Linear scan comparing each item's full field name with the argument; returns false when
     * there is no current packet.
     */
    public boolean containsName(String name) {
        if (this.getCurrentPacket() == null) {
            return false;
        }
        for (XmpPacketItem item : this.getCurrentPacket()) {
            if (!StringHelper.equals(item.getField().getName(), name)) {
                continue;
            }
            return true;
        }
        return false;
    }

    boolean hasSchemaObject(String prefix, XmpPdfAExtensionObject value) {
        if (this.getCurrentPacket() == null) {
            return false;
        }
        XmpPacketHandler pPacket = TypeCast.<XmpPacketHandler>cast(this.getCurrentPacket(), XmpPacketHandler.class);
        if (pPacket != null) {
            return pPacket.hasSchemaObject(prefix, value);
        }
        return false;
    }

    public void setValue(String key, Object value) {
        setValue(key, new XmpValue(value));
    }

    /**
     * The key must split on ':' into exactly two pieces: "dc:title" gives prefix "dc" and name
     * "title", while "dc" or "a:b:c" is rejected. The prefix must already map to a non-empty
     * namespace URI in the current packet. A new item is always added, even if one with the same
     * key exists; updateValue removes the old one first.
     */
    public void setValue(String key, XmpValue value) {
        if (key == null)
            throw new ArgumentNullException2("key");

        if (value == null)
            throw new ArgumentNullException2("value");

        String[] pieces = StringHelper.split(key, ':');
        if (pieces.length != 2)
            throw new ArgumentException2("Key is not valid.");

        String namespaceUri = this.getCurrentPacket().getNamespaceUri(pieces[0]);
        if (namespaceUri == null || StringHelper.equals(namespaceUri, StringHelper.Empty)) {
            throw new ArgumentException2("Unknown prefix. Need to call method RegisterNamespaceURI");
        }

        XmpField newItem = InternalHelper.createXmpField(pieces[0], pieces[1], namespaceUri, value);
        this.getCurrentPacket().addItem(XmpPacketItemFactory.create(newItem, this.getCurrentPacket(), this.tree));
    }

    /**
     * Ignored without error when the current packet is not an XmpPacketHandler.
     */
    public void addSchemaObject(String schemaObjectUri, XmpPdfAExtensionObject schemaObject) {
        if (schemaObject == null) {
            throw new ArgumentNullException2("value");
        }
        XmpPacketHandler pPacket = TypeCast.<XmpPacketHandler>cast(this.getCurrentPacket(), XmpPacketHandler.class);
        if (pPacket != null) {
            pPacket.addSchemaObject(schemaObjectUri, schemaObject);
        }
    }

    @Override
    public void clear() {

        // First removes every item, then lets the handler clear its own state, such as schema
        // objects.
        for (XmpPacketItem item : this.getCurrentPacket().getItems()) {
            this.getCurrentPacket().removeItem(item);
        }

        XmpPacketHandler pPacket = TypeCast.<XmpPacketHandler>cast(this.getCurrentPacket(), XmpPacketHandler.class);
        if (pPacket != null) {
            pPacket.clear();
        }
    }

    /**
     * Removes only the first item whose name equals the key and returns at once. It therefore
     * stops iterating the packet right after changing it.
     */
    public boolean removeValue(String key) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        }
        for (XmpPacketItem item : this.getCurrentPacket()) {
            if (!StringHelper.equals(item.getField().getName(), key)) {
                continue;
            }
            this.getCurrentPacket().removeItem(item);
            return true;
        }
        return false;
    }

    void removeSchemaObject(String schemaObjectUri, XmpPdfAExtensionObject schemaObject) {

        // Null or empty URIs are rejected, although the exception names "prefix".
        if (StringHelper.isNullOrEmpty(schemaObjectUri))
            throw new ArgumentNullException2("prefix");

        XmpPacketHandler pPacket = TypeCast.<XmpPacketHandler>cast(this.getCurrentPacket(), XmpPacketHandler.class);
        if (pPacket != null)
            pPacket.removeSchemaObject(schemaObjectUri, schemaObject);
    }

    public XmpValue getValue(String key) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        }
        // Returns null when no item matches. Otherwise findItem is called a second time to read
        // the field's value.
        if (this.getCurrentPacket().findItem(key) == null) {
            return null;
        }
        return this.getCurrentPacket().findItem(key).getField().getValue();
    }

    /**
     * Acts as replace: any existing item with this key is removed first, so a null value simply
     * deletes the entry. Only the first duplicate is removed by removeValue.
     */
    public void updateValue(String key, XmpValue value) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        }
        this.removeValue(key);
        if (value != null) {
            this.setValue(key, value);
        }
    }

    @Override
    public ICollection2<String> getKeys() {
        // Builds a new list on each call, in the packet's iteration order, so later changes to the
        // metadata do not alter a list already returned.
        List2<String> keys = new List2<String>();
        for (XmpPacketItem current : this.getCurrentPacket()) {
            keys.addItem(current.getField().getName());
        }
        return keys;
    }

    @Override
    public ICollection2<XmpValue> getValues() {
        // Unlike getValue, each element is an XmpValue wrapping a name/value KeyValuePair2 rather
        // than the field's own value.
        List2<XmpValue> values = new List2<XmpValue>();
        for (XmpPacketItem current : this.getCurrentPacket()) {
            XmpField xmpField = current.getField();
            values.add(new XmpValue(new KeyValuePair2<String, Object>(xmpField.getName(), xmpField.getValue())));
        }
        return values;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public boolean isFixedSize() {
        return false;
    }

    @Override
    public ElementEnumerator<KeyValuePair2<String, XmpValue>> iterator() {
        // Enumerates the current packet as name/value pairs through EntryIterator.
        return new EntryIterator(this.getCurrentPacket());
    }

    public KeyValueEnumerable getEntries() {
        return this.iterator();
    }

    public void setValue(String key, KeyValuePair2<String, XmpValue>[] value) {
        this.setValue(key, new XmpValue(value));
    }

    public void setValue(String key, XmpValue[] value) {
        this.setValue(key, new XmpValue(value));
    }

    public void copyTo(ArrayUtil array, int index) {
        // Checks the array's runtime type, which must be exactly Object[] or KeyValuePair2[], then
        // writes the getValues elements from index onward.
        if (ObjectExtensions2.getType(array) != TypeCast.typeOf(Object[].class) && ObjectExtensions2.getType(array) != TypeCast.typeOf(KeyValuePair2[].class)) {
            throw new ArgumentException2("Could copy only in object[] or KeyValuePair[]");
        }
        for (Object current : this.getValues()) {
            array.setItem(current, index++);
        }
    }

    /**
     * Stops once the array is full. Example: with a length-3 array, arrayIndex 1 and five items,
     * slots 1 and 2 are written and the loop breaks when index reaches 3.
     */
    public void copyTo(KeyValuePair2<String, XmpValue>[] array, int arrayIndex) {
        int index = arrayIndex;
        for (XmpPacketItem curXmpPacketItem : this.getCurrentPacket()) {
            XmpField curItem = curXmpPacketItem.getField();
            array[index++] = new KeyValuePair2<String, XmpValue>(curItem.getName(), curItem.getValue());
            if (index >= array.length) {
                break;
            }
        }
    }

    @Override
    public int size() {
        // Counts items in the current packet, whereas getCount and getPacketCount count packets.
        return this.getCurrentPacket().getItemCount();
    }

    public Object getSyncRoot() {
        return this.lock;
    }

    public boolean isSynchronized() {
        return true;
    }

    public boolean containsKey(String key) {
        return this.containsName(key);
    }

    /**
     * The value array acts as an out parameter and needs at least one element; slot 0 receives the
     * value, or null when the key is absent.
     */
    public boolean tryGetValue(String key, Object[] value) {
        if (this.containsName(key)) {
            value[0] = this.getValue(key);
            return true;
        }
        value[0] = null;
        return false;
    }

    public boolean tryGetValue(String key, XmpValue[] value) {
        if (this.containsName(key)) {
            value[0] = this.getValue(key);
            return true;
        }
        value[0] = null;
        return false;
    }

    public void addItem(KeyValuePair2<String, XmpValue> item) {
        this.setValue(item.getKey(), item.getValue());
    }

    public boolean containsPair(KeyValuePair2<String, XmpValue> item) {
        return this.containsName(item.getKey());
    }

    public boolean removePair(KeyValuePair2<String, XmpValue> item) {
        return this.removeValue(item.getKey());
    }

    /**
     * Selects the first packet lazily on first use. Returns null only while the packet list is
     * empty.
     */
    public XmpPacket getCurrentPacket() {
        if (currentPacket == null && packets.size() > 0)
        {
            this.selectPacket(0);
        }
        return currentPacket;
    }

    public int getPacketCount() {
        return this.packets.size();
    }

    /**
     * Appends an empty packet sharing the current tree and returns its index; it does not make the
     * new packet current.
     */
    public int createPacket() {
        XmpPacketHandler pPacket = new XmpPacketHandler(tree);
        packets.addItem(pPacket);
        return this.packets.indexOf(pPacket);
    }

    /**
     * Changes the packet that every dictionary, namespace and schema method works on.
     */
    public void selectPacket(int index) {
        currentPacket = packets.get_Item(index);
    }

    public int getCount() {
        return this.packets.size();
    }

    /**
     * Looks first for a plain item keyed "prefix:name". Only if that is absent and an extension
     * schema exists for the prefix does it scan the schema's objects, returning the value of the
     * first property with a matching name, wrapped in a new XmpValue. Example: ("ns", "p") checks
     * the item "ns:p" first, then the property "p" in schema "ns".
     */
    public XmpValue getPropertyValue(String nameSpaceKey, String propertyName) {
        XmpValue value = this.getValue(StringHelper.concat(new String[]{nameSpaceKey, ":", propertyName}));
        if (value == null && this.getSchemas() != null && this.getSchemas().containsKey(nameSpaceKey)) {
            for (XmpPdfAExtensionObject obj : (List<XmpPdfAExtensionObject>) ((XmpPdfAExtensionSchema) this.getSchemas().get_Item(nameSpaceKey)).getObjects1()) {
                XmpPdfAExtensionProperty property = TypeCast.<XmpPdfAExtensionProperty>cast(obj, XmpPdfAExtensionProperty.class);
                if (property != null && StringHelper.equals(property.getName(), propertyName)) {
                    return new XmpValue(TypeCast.<XmpPdfAExtensionProperty>cast(obj, XmpPdfAExtensionProperty.class).getValue());
                }
            }

        }
        return value;
    }

    /**
     * With an extension schema for the prefix, a matching property's value is overwritten, or a
     * new property is added with type "String", 0, and the property name as its last argument.
     * Without a schema, the namespace is registered if unknown, and the value is set only if no
     * item exists yet, so existing plain values are kept.
     */
    public void ensureProperty(String nameSpaceKey, String propertyName, String propertyValue, String namespaceUri) {

        if ((this.getSchemas() != null) && this.getSchemas().containsKey(nameSpaceKey)) {
            XmpPdfAExtensionProperty property = null;
            for (XmpPdfAExtensionObject tmp : (List<XmpPdfAExtensionObject>) ((XmpPdfAExtensionSchema) this.getSchemas().get_Item(nameSpaceKey)).getObjects1()) {
                XmpPdfAExtensionProperty tmp_property = TypeCast.<XmpPdfAExtensionProperty>cast(tmp, XmpPdfAExtensionProperty.class);
                if ((tmp_property != null) && StringHelper.equals(tmp_property.getName(), propertyName)) {
                    property = TypeCast.<XmpPdfAExtensionProperty>cast(tmp, XmpPdfAExtensionProperty.class);
                    break;
                }
            }

            if (property != null) {
                // just update node
                property.setValue(propertyValue);
                return;
            }

            // write new
            XmpPdfAExtensionProperty newProperty = new XmpPdfAExtensionProperty(propertyName, propertyValue, "String", 0, propertyName);
            ((XmpPdfAExtensionSchema) this.getSchemas().get_Item(nameSpaceKey)).add(newProperty);
            return;

        } else {
            if ((this.getNamespaceUri(nameSpaceKey) == null)) {
                this.registerNamespace(nameSpaceKey, namespaceUri);
            }

            if (this.getValue(StringHelper.concat(new String[]{nameSpaceKey, ":", propertyName})) == null) {
                this.setValue(StringHelper.concat(new String[]{nameSpaceKey, ":", propertyName}), new XmpValue(propertyValue));
            }
        }
    }

    public void removeProperty(String nameSpaceKey, String propertyName) {

        // Clears the plain item first, then also removes the first matching property from the
        // extension schema, so the property disappears from both places.
        this.removeValue(StringHelper.concat(new String[]{nameSpaceKey, ":", propertyName}));

        if ((this.getSchemas() != null) && this.getSchemas().containsKey(nameSpaceKey)) {
            XmpPdfAExtensionObject property = null;
            for (XmpPdfAExtensionObject tmp : (List<XmpPdfAExtensionObject>) ((XmpPdfAExtensionSchema) this.getSchemas().get_Item(nameSpaceKey)).getObjects1()) {
                XmpPdfAExtensionProperty tmp_property = TypeCast.<XmpPdfAExtensionProperty>cast(tmp, XmpPdfAExtensionProperty.class);
                if ((tmp_property != null) && StringHelper.equals(tmp_property.getName(), propertyName)) {
                    property = tmp;
                    break;
                }
            }
            if (property != null) {
                this.removeSchemaObject(nameSpaceKey, property);
            }
        }
    }

    /**
     * Builds the same "prefix:name" key form that getPropertyValue, ensureProperty and
     * removeProperty build inline.
     */
    public static String joinKey(String prefix, String name) {
        return StringHelper.concat(new String[]{prefix, ":", name});
    }

    @Override
    public void set_Item(Object key, Object value) {
        // Routes through updateValue, so assignment replaces an existing entry and a null value
        // removes it.
        this.updateValue((String) key, (XmpValue) value);
    }

    @Override
    public Object get_Item(Object key) {
        return this.getValue((String) key);
    }

    @Override
    public boolean tryGetValue(Object key, Object[] value) {
        return this.tryGetValue((String) key, value);
    }

    @Override
    public boolean removeItemByKey(Object key) {
        return this.removeValue((String) key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey((String) key);
    }

    @Override
    public void addItem(Object key, Object value) {
        // Routes through setValue, so an existing entry with the same key is not removed first.
        this.setValue((String) key, (XmpValue) value);
    }

    @Override
    public boolean removeItem(Object key) {
        // The argument is cast to a KeyValuePair2 and only its key is used for removal.
        return this.removePair((KeyValuePair2<String, XmpValue>) key);
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex) {
        this.copyTo((KeyValuePair2<String, XmpValue>[]) array, arrayIndex);
    }

    @Override
    public boolean containsItem(Object item) {
        return this.containsPair((KeyValuePair2<String, XmpValue>) item);
    }

    @Override
    public void addItem(Object item) {
        this.addItem((KeyValuePair2<String, XmpValue>) item);
    }

    /**
     * Adapts the packet's item enumerator to KeyValuePair2 entries of field name and value. Reset
     * is forwarded to the underlying enumerator, and removal through the iterator is not
     * supported.
     */
    private static class EntryIterator implements ElementEnumerator {

        private XmpPacket packet;
        private ElementEnumerator<XmpPacketItem> iterator;

        public EntryIterator(XmpPacket packet) {
            this.packet = packet;
            this.iterator = packet.iterator();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public void reset() {
            iterator.reset();
        }

        public Object nextValue() {
            // Goes through next, so it yields the same pair nextEntry would.
            return TypeCast.asObject((Object) TypeCast.<ElementEnumerator>cast(this, ElementEnumerator.class).next());
        }

        public KeyValuePair2<String, XmpValue> nextEntry() {
            // Each call advances the underlying item enumerator by exactly one item.
            XmpPacketItem nextItem = iterator.next();
            XmpField field = nextItem.getField();
            return new KeyValuePair2<String, XmpValue>(field.getName(), field.getValue());
        }

        @Override
        public void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return nextEntry();
        }

    }
}
