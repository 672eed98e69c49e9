/*
 * Edits the dictionary-encoded data held by a Txt2Resource and writes it back. parseData wraps the
 * raw bytes in "<<" and ">>" and decodes them as one dictionary. encodeData then overwrites the
 * font name, shape property list and line style list of the entry at index fontEnhancement,
 * re-encodes the root and strips the two wrapper bytes at each end. update chains these steps and
 * stores the bytes; updateFontIndices then points each style run of the matching text object at a
 * font-set index, adding font entries for names not yet present. Every key and template comes from
 * the names field, which is resolved from the first root parsed and reused afterwards.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.vendor.graphics.imaging.Color;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.codec.BinaryCodec;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DocumentNode;
import com.belvovio.merger.internal.c.a.i.internal.datatree.ResourceHolder;
import com.belvovio.merger.internal.c.a.i.internal.datatree.RunDataNode;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.nodes.ObjectNode;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.nodes.ValueNode;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.objects.ByteReader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.objects.LineStyle;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.objects.ObjectDecoder;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.objects.ShapeProperties;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.objects.TabStopList;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.results.ImageResult;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.text.style.FontEntry;
import com.belvovio.merger.internal.text.style.ScriptInfo;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.util.DxfCodes;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.util.MathHelper;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.util.StringFormatter;
import com.belvovio.merger.internal.vendor.graphics.imaging.system.IDisposable;
import com.belvovio.merger.internal.vendor.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.vendor.graphics.imaging.system.collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.vendor.graphics.imaging.system.collections.Generic.List;

import java.util.Iterator;

public class PropertyTableWriter {
    /**
     * Resolved once by loadRoot from the first parsed root and kept for the life of the object. It
     * is null until load or update runs, and every encoding helper dereferences it.
     */
    private ResourceNames names;

    /**
     * Returns null until load or update has been called.
     */
    public final ResourceNames getRoot() {
        return this.names;
    }

    /**
     * load only resolves names; the parsed dictionary is discarded afterwards.
     */
    public final void load(Txt2Resource data) {
        loadRoot(parseData(data));
    }

    private void loadRoot(Dictionary<String, Object> root) {
        // Only the first parsed root decides the names; later roots passed through load or update
        // leave them unchanged, even if they would resolve differently.
        if (this.names == null) {
            this.names = Txt2Resource.resolveVersion(root);
        }
    }

    public static Dictionary<String, Object> parseData(Txt2Resource txtResource) {
        byte[] data = txtResource.getData();
        // Four extra bytes hold the two-byte prefix and suffix: for 100 bytes of data the buffer
        // is 104 bytes, with the data copied to positions 2 through 101.
        byte[] buffer = new byte[data.length + 4];

        // wrap the raw data in "<<" ... ">>" so it parses as a single dictionary
        buffer[0] = '<';
        buffer[1] = '<';

        buffer[buffer.length - 2] = '>';
        buffer[buffer.length - 1] = '>';

        System.arraycopy(data, 0, buffer, 2, data.length);

        ByteReader byteReader = new ByteReader(buffer);
        ObjectDecoder objectDecoder = new ObjectDecoder(byteReader);

        // The cast assumes the wrapped bytes decode to a dictionary at the top level.
        return (Dictionary<String, Object>) objectDecoder.readObject();
    }

    public final void update(
            Txt2Resource txtResource,
            int fontEnhancement,
            String postscriptFontName,
            ImageResult<ShapeProperties, Integer>[] shapeEntries,
            ImageResult<LineStyle, Integer>[] lineStyleEntries) {

        // update parses the resource itself, so the names can be resolved from this same root even
        // if load was never called.
        Dictionary<String, Object> dict = parseData(txtResource);
        loadRoot(dict);

        byte[] fontData = encodeData(
                dict,
                fontEnhancement,
                postscriptFontName,
                shapeEntries,
                lineStyleEntries);

        // Stored before updateFontIndices runs, so the object tree is fetched only after the
        // re-encoded bytes are in place.
        txtResource.setData(fontData);

        updateFontIndices(txtResource, fontEnhancement, shapeEntries);
    }

    private static void updateFontIndices(Txt2Resource txtResource, int fontEnhancement, ImageResult<ShapeProperties, Integer>[] shapeEntries) {
        DocumentNode documentNode = txtResource.getObjectTree();

        // The text object is picked by the same fontEnhancement index that encodeData uses for the
        // entry list.
        ObjectNode objectNode = (ObjectNode) documentNode.getTextObjects().getItems().get_Item(fontEnhancement);
        List<ResourceHolder<FontEntry>> fontEntries = documentNode.getResources().getFontSet().getFonts();

        // Shape entry i drives style run i, so the text object needs at least as many style runs
        // as there are shape entries. Runs beyond that count keep their font.
        for (int i = 0; i < shapeEntries.length; i++) {
            ShapeProperties shapeProperties = shapeEntries[i].getFirst();

            int fontIndex = -1;

            // Linear search by name with StringFormatter.areEqual, where the first matching font
            // wins. Entries appended for earlier shapes are searched too, so with fonts [A, B] and
            // shapes named B, C, C the runs get 1, 2 and 2, and only one C entry is added.
            for (int j = 0; j < fontEntries.size(); j++) {
                FontEntry fontEntry = (FontEntry) fontEntries.get_Item(j).getValue();
                ScriptInfo scriptInfo = fontEntry.getIdentifier();

                if (StringFormatter.areEqual(shapeProperties.getFontName(), scriptInfo.getName())) {
                    fontIndex = j;
                    break;
                }
            }

            // unknown font: append a new entry to the font set
            if (fontIndex == -1) {
                fontEntries.addItem(createFontEntry(shapeProperties.getFontName(), documentNode.getType()));
                // The new entry is last in the list, so its index is the size minus one.
                fontIndex = fontEntries.size() - 1;
            }

            ((ValueNode) ((RunDataNode) objectNode.getContent().getStyleRuns().getRuns().get_Item(i)).getRunData())
                    .getStyleSheet().getFont().setValue(Integer.valueOf(fontIndex));
        }

        // Hands the edited tree, with its new font entries and run indices, back to the resource.
        txtResource.setObjectTree(documentNode);
    }

    /**
     * Builds a font-set entry for the given name with a fixed stream tag. The holder, entry and
     * identifier all take the document type, while the identifier's own type is fixed at 1.
     */
    private static ResourceHolder<FontEntry> createFontEntry(String postscriptFontName, int type) {
        ResourceHolder<FontEntry> fontHolder = new ResourceHolder<FontEntry>(TypeChecks.typeOf(FontEntry.class));
        fontHolder.setType(type);

        FontEntry fontEntry = new FontEntry();
        fontHolder.setValue(fontEntry);
        fontEntry.setType(type);
        fontEntry.setStreamTag(new TabStopList("CoolTypeFont"));

        ScriptInfo scriptInfo = new ScriptInfo();
        fontEntry.setIdentifier(scriptInfo);
        scriptInfo.setScriptType(type);
        scriptInfo.setType(1);
        scriptInfo.setName(postscriptFontName);

        return fontHolder;
    }

    private byte[] encodeData(
            Object data,
            int fontEnhancement,
            String postscriptFontName,
            ImageResult<ShapeProperties, Integer>[] shapeEntries,
            ImageResult<LineStyle, Integer>[] lineStyleEntries) {
        // The font name is converted to a text value and encoded to bytes before being stored
        // under the font name key.
        byte[] dataPs = BinaryCodec.encodeValue(DataWriter.toTextValue(postscriptFontName));

        // Only the entry at fontEnhancement is edited; the other entries in the list are left as
        // parsed.
        Object fontEnt = ObjectDecoder.getList(data, this.names.getEntryListKey()).get_Item(fontEnhancement);
        ObjectDecoder.setValue(fontEnt, this.names.getFontNameKey(), dataPs);

        applyShapeProperties(shapeEntries, fontEnt);

        applyLineStyles(lineStyleEntries, fontEnt);

        // The whole root is encoded, so the result includes every entry of the list, not just the
        // edited one.
        byte[] dataBytes = BinaryCodec.encodeObject(data);

        // strip the "<<" ... ">>" wrapper added by parseData
        byte[] trimmedData = new byte[dataBytes.length - 4];
        // Drops two bytes at each end, mirroring the wrapper added in parseData. This assumes the
        // encoder writes the top-level dictionary as exactly "<<" ... ">>"; for a 104-byte
        // encoding the result is the 100 bytes starting at position 2.
        System.arraycopy(dataBytes, 2, trimmedData, 0, trimmedData.length);
        return trimmedData;
    }

    private void applyLineStyles(ImageResult<LineStyle, Integer>[] lineStyleEntries, Object fontEnt) {
        List<Object> lineStyleDicts = ObjectDecoder.getList(fontEnt, this.names.getLineStyleListKey());
        // Trims the stored list to the number of entries. With 5 dictionaries and 3 entries,
        // removeRange(3, 2) drops the last two, leaving positions 0 to 2 to pair with entries 0 to
        // 2.
        if (lineStyleDicts.size() > lineStyleEntries.length) {
            lineStyleDicts.removeRange(
                    lineStyleEntries.length,
                    lineStyleDicts.size() - lineStyleEntries.length);
        }

        if (lineStyleDicts.size() < lineStyleEntries.length) {
            int initialSize = lineStyleDicts.size();
            for (int i = initialSize; i < lineStyleEntries.length; i++) {
                // Each added dictionary is decoded afresh from the template bytes, so new items
                // never share one object. With 1 stored dictionary and 3 entries, two template
                // copies are appended.
                ByteReader byteReader = new ByteReader(this.names.getLineStyleTemplate());
                ObjectDecoder Object = new ObjectDecoder(byteReader);

                lineStyleDicts.addItem(Object.readObject());
            }
        }

        for (int i = 0; i < lineStyleDicts.size(); i++) {
            Dictionary<String, Object> ientry = (Dictionary<String, Object>) lineStyleDicts.get_Item(i);
            Dictionary<String, Object> lineDict = (Dictionary<String, Object>) TypeChecks.asType(ObjectDecoder.findValue(ientry,
                    this.names.getLineStyleSheetKey()), Dictionary.class);
            // If the sheet key does not hold a dictionary (missing or another type), it is set to
            // 1 and none of this entry's LineStyle values, including its length, are written.
            if (lineDict == null) {
                ObjectDecoder.setValue(ientry, this.names.getLineStyleSheetKey(), Integer.valueOf(1));
            } else {
                // Otherwise the entry's length comes from the second item of the pair, and the
                // style values go into the dictionary under the data key rather than the one
                // tested above.
                ObjectDecoder.setValue(ientry, this.names.getLineStyleLengthKey(), lineStyleEntries[i].getSecond());
                lineDict = ObjectDecoder.getDictionary(ientry, this.names.getLineStyleDataKey());

                // Property slots are chosen by fixed indices into the names table. Indices this
                // method skips (6 to 8, 15, 16 and others) keep whatever the template or the
                // parsed data held.
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(0), Integer.valueOf(lineStyleEntries[i].getFirst().getAlignment()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(1), Double.valueOf(lineStyleEntries[i].getFirst().getFirstLineIndent()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(2), Double.valueOf(lineStyleEntries[i].getFirst().getStartIndent()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(3), Double.valueOf(lineStyleEntries[i].getFirst().getEndIndent()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(4), Double.valueOf(lineStyleEntries[i].getFirst().getSpaceBefore()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(5), Double.valueOf(lineStyleEntries[i].getFirst().getSpaceAfter()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(9), Boolean.valueOf(lineStyleEntries[i].getFirst().isAutoHyphenate()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(10), Integer.valueOf(lineStyleEntries[i].getFirst().getMinWordSize()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(11), Integer.valueOf(lineStyleEntries[i].getFirst().getMinPrefixSize()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(12), Integer.valueOf(lineStyleEntries[i].getFirst().getMinSuffixSize()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(13), Integer.valueOf(lineStyleEntries[i].getFirst().getHyphenLimit()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(14), Double.valueOf(lineStyleEntries[i].getFirst().getHyphenZone()));
                // Spacing arrays are stored as lists of boxed doubles built by toList.
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(17), toList(lineStyleEntries[i].getFirst().getWordSpacing()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(19), toList(lineStyleEntries[i].getFirst().getLetterSpacing()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(21), Boolean.valueOf(lineStyleEntries[i].getFirst().isAutoLeading()));
                ObjectDecoder.setValue(lineDict, this.names.getLineStyleProperty(29), Boolean.valueOf(lineStyleEntries[i].getFirst().isHanging()));
            }
        }
    }

    /**
     * Copies the array in order into a list of Double; an empty array gives an empty list.
     */
    private static Object toList(double[] array) {
        List<Object> list = new List<Object>();

        for (double element : array) {
            list.addItem(Double.valueOf(element));
        }

        return list;
    }

    private void applyShapeProperties(ImageResult<ShapeProperties, Integer>[] shapeEntries, Object fontEnt) {
        List<Object> shapeDicts = ObjectDecoder.getList(fontEnt, this.names.getShapeListKey());
        // Uses the same trimming and template padding as the line style list, so shape dictionary
        // i always pairs with shape entry i.
        if (shapeDicts.size() > shapeEntries.length) {
            shapeDicts.removeRange(shapeEntries.length, shapeDicts.size() - shapeEntries.length);
        }

        if (shapeDicts.size() < shapeEntries.length) {
            int initialSize = shapeDicts.size();
            for (int i = initialSize; i < shapeEntries.length; i++) {
                ByteReader byteReader = new ByteReader(this.names.getShapeTemplate());
                ObjectDecoder Object = new ObjectDecoder(byteReader);

                shapeDicts.addItem(Object.readObject());
            }
        }
        // Unlike line styles, every shape dictionary is written, with no check on what the data
        // key holds.
        for (int i = 0; i < shapeDicts.size(); i++) {
            Object ientry = shapeDicts.get_Item(i);
            ObjectDecoder.setValue(ientry, this.names.getShapeLengthKey(), shapeEntries[i].getSecond());

            Dictionary<String, Object> s = ObjectDecoder.getDictionary(ientry, this.names.getShapeDataKey());
            ShapeProperties sp = shapeEntries[i].getFirst();
            // Font size is rounded to 9 decimal places before storing; the other doubles are
            // stored as given.
            ObjectDecoder.setValue(s, this.names.getShapeProperty(1), Double.valueOf(MathHelper.round(sp.getFontSize(), 9)));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(8), Integer.valueOf(sp.getTracking()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(4), Boolean.valueOf(sp.isAutoLeading()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(5), Double.valueOf(sp.getLeading()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(53), toColorValue(sp.getFillColor()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(54), toColorValue(sp.getStrokeColor()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(70), Integer.valueOf(sp.getDirection()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(88), Boolean.valueOf(sp.isFillFirst()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(2), Boolean.valueOf(sp.isFauxBold()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(3), Boolean.valueOf(sp.isFauxItalic()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(13), Integer.valueOf(sp.getBaselinePosition()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(9), Double.valueOf(sp.getBaselineShift()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(12), Integer.valueOf(sp.getCapsStyle()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(11), Integer.valueOf(sp.getKerning()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(18), Boolean.valueOf(sp.hasLigatures()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(19), Boolean.valueOf(sp.hasDiscretionaryLigatures()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(20), Boolean.valueOf(sp.hasContextualLigatures()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(38), Integer.valueOf(sp.getLanguageIndex()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(7), Double.valueOf(sp.getVerticalScale()));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(6), Double.valueOf(sp.getHorizontalScale()));
            // Underline and strikethrough are stored as integers: an underlined shape stores 2 and
            // a struck-through one stores 1, and each stores 0 otherwise.
            ObjectDecoder.setValue(s, this.names.getShapeProperty(16), Integer.valueOf(sp.isUnderlined() ? 2 : 0));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(15), Integer.valueOf(sp.isStrikethrough() ? 1 : 0));
            ObjectDecoder.setValue(s, this.names.getShapeProperty(23), Boolean.valueOf(sp.isNoBreak()));
        }
    }

    /**
     * Decodes a fresh copy of the color template on each call, so every returned color dictionary
     * is a separate object.
     */
    private Object toColorValue(Color color) {
        ByteReader byteReader = new ByteReader(this.names.getColorTemplate());
        ObjectDecoder objectDecoder = new ObjectDecoder(byteReader);
        Dictionary<String, Object> data = (Dictionary<String, Object>) objectDecoder.readObject();

        // values are stored as alpha, red, green, blue in the range 0..1
        Dictionary<String, Object> l = (Dictionary<String, Object>) data.get_Item(this.names.getColorKey());
        List<Object> c = (List<Object>) l.get_Item(this.names.getColorValuesKey());
        // The & 0xFF reads each channel as 0 to 255. Alpha is not rounded, while the colour
        // channels are rounded to two places, so a channel of 128 becomes 0.5 but an alpha of 128
        // stays about 0.50196.
        c.set_Item(0, Double.valueOf((color.getA() & 0xFF) / 255.0));
        c.set_Item(1, Double.valueOf(MathHelper.round((color.getR() & 0xFF) / 255.0, 2)));
        c.set_Item(2, Double.valueOf(MathHelper.round((color.getG() & 0xFF) / 255.0, 2)));
        c.set_Item(3, Double.valueOf(MathHelper.round((color.getB() & 0xFF) / 255.0, 2)));

        return data;
    }

    /**
     * Walks a dictionary depth-first for values whose toString equals not.toString(). Each match
     * appends the path plus the key to differences and ends the scan of that dictionary. The
     * returned string joins matched keys with the dotted keys leading to them.
     */
    @SuppressWarnings("unused")
    private static String findInDictionary(Dictionary<String, Object> dict, Object not, List<String> differences, String path) {
        String list = StringFormatter.EMPTY;
        Iterator iterator = dict.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, Object> pair = (KeyValuePair<String, Object>) iterator.next();
                Object current = pair.getValue();
                // Nested dictionaries and lists are searched first and then still compared
                // themselves, so a container whose string form equals not also counts as a match.
                if (TypeChecks.isType(current, Dictionary.class)) {
                    String str = StringFormatter.concat(new String[]{pair.getKey(), "."});
                    String sub = findInDictionary((Dictionary<String, Object>) current, not, differences, StringFormatter.concat(new String[]{path, str}));
                    if (!StringFormatter.isNullOrEmpty(sub)) {
                        list = StringFormatter.append(list, StringFormatter.concat(new String[]{str, sub}));
                    }
                }
                if (TypeChecks.isType(current, List.class)) {
                    String str = StringFormatter.concat(new String[]{pair.getKey(), "."});
                    String sub = findInList((List<Object>) current, not, differences, StringFormatter.concat(new String[]{path, str}));
                    if (!StringFormatter.isNullOrEmpty(sub)) {
                        list = StringFormatter.append(list, StringFormatter.concat(new String[]{str, sub}));
                    }
                }
                if (!StringFormatter.areEqual(((Object) pair.getValue()).toString(), not.toString())) {
                    continue;
                }
                String str = StringFormatter.concat(new String[]{(String) pair.getKey(), "; "});
                differences.addItem(StringFormatter.concat(new String[]{path, str}));
                list = StringFormatter.concat(new String[]{list, str});

                // Only the first match per container is recorded; later equal values in the same
                // dictionary are not visited.
                break;
            }
            return list;
        } finally {
            // The iterator is disposed on every exit, including exceptions thrown by the
            // recursion.
            if (TypeChecks.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * List counterpart of findInDictionary, labelling items by position instead of by key.
     */
    @SuppressWarnings("unused")
    private static String findInList(List<Object> list, Object not, List<String> differences, String path) {
        String info = StringFormatter.EMPTY;
        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                Object current = iterator.next();
                if (TypeChecks.isType(current, Dictionary.class)) {
                    // Positions come from indexOf, so equal items share the label of the first
                    // one.
                    String str = StringFormatter.concat(new String[]{"item=", DxfCodes.format(list.indexOf(current)), "."});
                    String sub = findInDictionary((Dictionary<String, Object>) current, not, differences, StringFormatter.concat(new String[]{path, str}));
                    if (!StringFormatter.isNullOrEmpty(sub)) {
                        info = StringFormatter.append(info, StringFormatter.concat(new String[]{str, sub}));
                    }
                }
                if (TypeChecks.isType(current, List.class)) {
                    String str = StringFormatter.concat(new String[]{"item=", DxfCodes.format(list.indexOf(current)), "."});
                    String sub = findInList((List<Object>) current, not, differences, StringFormatter.concat(new String[]{path, str}));
                    if (!StringFormatter.isNullOrEmpty(sub)) {
                        info = StringFormatter.append(info, StringFormatter.concat(new String[]{str, sub}));
                    }
                }
                if (!StringFormatter.areEqual(current.toString(), not.toString())) {
                    continue;
                }
                String str = StringFormatter.concat(new String[]{"Item=", DxfCodes.format(list.indexOf(current)), "; "});
                differences.addItem(StringFormatter.concat(new String[]{path, str}));
                info = StringFormatter.concat(new String[]{info, str});

                break;
            }
            return info;
        } finally {
            if (TypeChecks.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
