/*
 * Builds text layers and edits the decoded descriptor dictionaries that hold their text data.
 * createTextLayer first registers the text with the holder's Txt2Resource through measureText,
 * which seeds any missing global resources. It then builds a descriptor list whose first entry is
 * a TextDescriptorResource carrying engine data, bounds and the returned text index, and finally
 * sets geometry, display state and channels on a new TextItem. The dictionary helpers decode a
 * Windows-1251 encoded key string with ObjectDecoder; parseDescriptorText stores encoded text in
 * the result, and updateTextBounds rewrites a stored coordinate list from a rectangle.
 */
package com.belvovio.merger.internal.c.a.i.internal.layers;

import com.belvovio.merger.internal.c.a.i.PointF;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceNames;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.RawResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.Txt2Resource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.TextDescriptorResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.descriptors.EngineDataProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.StringRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem;
import com.belvovio.merger.internal.c.a.i.internal.encoding.Encoding;
import com.belvovio.merger.internal.c.a.i.internal.enginedata.EngineDataBuilder;
import com.belvovio.merger.internal.c.a.i.internal.enginedata.EngineDataText;
import com.belvovio.merger.internal.c.a.i.internal.parsing.ByteReader;
import com.belvovio.merger.internal.c.a.i.internal.parsing.ObjectDecoder;
import com.belvovio.merger.internal.c.a.i.internal.psd.LayerResourceHolder;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.TextItem;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.TextData;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ChannelInformation;
import com.belvovio.merger.internal.c.a.i.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.i.internal.utils.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.utils.MathHelper;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public final class TextLayerFactory {
    private TextLayerFactory() {
    }

    public static int getSignature() {
        return Signature;
    }

    /**
     * Decodes keyString into a dictionary, then stores the content under lookupKey after
     * EngineDataText encoding. Content without a final newline gets one, so "Hi" is stored as the
     * encoding of "Hi\n", while "Hi\n" is used as is.
     */
    public static Dictionary<String, Object> parseDescriptorText(String keyString, String lookupKey, String content) {
        Dictionary<String, Object> data = parseDictionaryBytes(Encoding.getEncoding("Windows-1251")
                .getBytes(keyString));

        if (!StringFormatter.endsWith(content, "\n")) {
            content = StringFormatter.concat(content, "\n");
        }

        ObjectDecoder.setValue(data, lookupKey, EngineDataText.encode(content));

        return data;
    }

    /**
     * Returns true only when the parent dictionary contains the first dot-separated segment of the
     * transform key and the list read with the full dotted key is non-null and non-empty;
     * otherwise nothing is written and the method returns false. Each edge is divided by scale and
     * rounded to five decimals, so a left edge of 100 with scale 3 becomes 33.33333. Writes reach
     * index 31.
     */
    public static boolean updateTextBounds(Dictionary<String, Object> dictionary, RectangleF bounds,
                                           ResourceNames resourceNames, double scale) {
        Dictionary<String, Object> parentDictionary = ObjectDecoder.getDictionary(dictionary, resourceNames.getParentKey());

        String transformValueKey = resourceNames.getTransformKey();
        String transformKey = StringFormatter.split(transformValueKey,'.')[0];
        if (parentDictionary.containsKey(transformKey)) {
            List<Object> objectMatrix = ObjectDecoder.getList(parentDictionary, transformValueKey);

            if (objectMatrix != null && objectMatrix.size() > 0) {
                double matrixLeft = MathHelper.round(bounds.getLeft() / scale, 5);
                double matrixTop = MathHelper.round(bounds.getTop() / scale, 5);
                double matrixRight = MathHelper.round(bounds.getRight() / scale, 5);
                double matrixBottom = MathHelper.round(bounds.getBottom() / scale, 5);

                // The scaled edges are written into fixed slots of the stored coordinate list.
                objectMatrix.set_Item(18, matrixLeft);
                // The left edge fills the even slots 4 through 18.
                objectMatrix.set_Item(16, matrixLeft);
                objectMatrix.set_Item(14, matrixLeft);
                objectMatrix.set_Item(12, matrixLeft);
                objectMatrix.set_Item(10, matrixLeft);
                objectMatrix.set_Item(8, matrixLeft);
                objectMatrix.set_Item(6, matrixLeft);
                objectMatrix.set_Item(4, matrixLeft);

                // The top edge fills the odd slots 13 through 27.
                objectMatrix.set_Item(27, matrixTop);
                objectMatrix.set_Item(25, matrixTop);
                objectMatrix.set_Item(23, matrixTop);
                objectMatrix.set_Item(21, matrixTop);
                objectMatrix.set_Item(19, matrixTop);
                objectMatrix.set_Item(17, matrixTop);
                objectMatrix.set_Item(15, matrixTop);
                objectMatrix.set_Item(13, matrixTop);

                // The right edge fills the even slots 20 through 30, plus slots 2 and 0.
                objectMatrix.set_Item(30, matrixRight);
                objectMatrix.set_Item(28, matrixRight);
                objectMatrix.set_Item(26, matrixRight);
                objectMatrix.set_Item(24, matrixRight);
                objectMatrix.set_Item(22, matrixRight);
                objectMatrix.set_Item(20, matrixRight);
                objectMatrix.set_Item(2, matrixRight);
                objectMatrix.set_Item(0, matrixRight);

                // The bottom edge fills the odd slots 29 and 31 and 1 through 11.
                objectMatrix.set_Item(31, matrixBottom);
                objectMatrix.set_Item(29, matrixBottom);
                objectMatrix.set_Item(11, matrixBottom);
                objectMatrix.set_Item(9, matrixBottom);
                objectMatrix.set_Item(7, matrixBottom);
                objectMatrix.set_Item(5, matrixBottom);
                objectMatrix.set_Item(3, matrixBottom);
                objectMatrix.set_Item(1, matrixBottom);

                return true;
            }
        }

        return false;
    }

    /**
     * Same decoding as parseDescriptorText, without storing any text.
     */
    public static Dictionary<String, Object> parseDictionary(String keyString) {
        return parseDictionaryBytes(Encoding.getEncoding("Windows-1251")
                .getBytes(keyString));
    }

    /**
     * The text index comes from measureText, which receives the text as passed in. The stored text
     * has trailing carriage returns trimmed and exactly one appended, so "Hi\r\r" becomes "Hi\r"
     * and "Hi" becomes "Hi\r". The display name is at most the first 255 characters of that
     * corrected text.
     */
    public static TextItem createTextLayer(int filledRgba, LayerResourceHolder resource, String text, Rectangle bounds) {
        int importedTextIndex = measureText(resource, text, new RectangleF(PointF.getEmpty(), Size.to_SizeF(bounds.getSize())));
        String correctedText = StringFormatter.concatObjects(new Object[] {StringFormatter.trimEnd(text, new char[] {'\r'}), Character.valueOf('\r')});
        String subString = StringFormatter.substring(correctedText, 0, MathHelper.min(255, correctedText.length()));

        LayerResource[] effects = createTextEffects(filledRgba, bounds, correctedText, importedTextIndex);

        TextItem layer = TextItem.createEmpty();
        layer.initImplementation(effects);

        layer.setTop(bounds.getTop());
        layer.setLeft(bounds.getLeft());
        layer.setBottom(bounds.getBottom());
        layer.setRight(bounds.getRight());

        layer.getBoundsSize().setWidth(bounds.getWidth());
        layer.getBoundsSize().setHeight(bounds.getHeight());
        layer.setFlags(Composite);
        layer.setDisplayName(subString);
        layer.setOpacity((byte) 0xFF);
        layer.setVisible(visible);

        // One byte per pixel in each array, so 4 by 5 bounds give 20-byte arrays; the channel IDs
        // -1, 0, 1 and 2 match ShapeLayerFactory.
        int size = bounds.getWidth() * bounds.getHeight();
        layer.setChannels(new ChannelInformation[] {
                new ChannelInformation((short) -1, new byte[size], new byte[size]),
                new ChannelInformation((short) 0, new byte[size], new byte[size]),
                new ChannelInformation((short) 1, new byte[size], new byte[size]),
                new ChannelInformation((short) 2, new byte[size], new byte[size])
        });

        // The cast relies on createTextEffects placing the TextDescriptorResource first;
        // reordering that list would make this line throw ClassCastException.
        layer.setTextData(new TextData(layer, resource, (TextDescriptorResource) effects[0]));

        return layer;
    }

    /**
     * Casts the decoder's result to a dictionary, so the bytes must decode to one at the top
     * level; anything else fails with ClassCastException.
     */
    private static Dictionary<String, Object> parseDictionaryBytes(byte[] keyString) {
        ByteReader reader = new ByteReader(keyString);
        ObjectDecoder decoder = new ObjectDecoder(reader);

        return (Dictionary<String, Object>) decoder.decode();
    }

    /**
     * A holder with no global resources gets three: an empty pattern, a default Txt2Resource and a
     * fill-mask resource. If the holder then still reports no Txt2Resource, a fresh default one is
     * appended to the global list. The value addTextEntry returns becomes the layer's TextIndex.
     */
    private static int measureText(LayerResourceHolder resource, String text, RectangleF bounds) {
        if (resource.getGlobalResources() == null) {
            resource.setGlobalResources(new LayerResource[] { createPattern(), createDefaultResource(), createFillMask() });
        }

        Txt2Resource txt2Resource = resource.getTxt2Resource();
        if (txt2Resource == null) {
            txt2Resource = createDefaultResource();

            List<LayerResource> list = new List<LayerResource>(resource.getGlobalResources());
            list.addItem(txt2Resource);
            resource.setGlobalResources((LayerResource[]) list.toArray(new LayerResource[0]));
        }

        return txt2Resource.addTextEntry(text, bounds);
    }

    /**
     * Loads the bundled DefaultTxt2Resource text and removes the entry at index 0 before returning
     * the resource.
     */
    private static Txt2Resource createDefaultResource() {
        Txt2Resource resource = new Txt2Resource();

        resource.setText(ResourceLoader.load("DefaultTxt2Resource"));
        resource.removeTextEntry(0);

        return resource;
    }

    /**
     * A raw resource keyed by the Latin-1 code of "FMsk" under the shared signature, with a fixed
     * twelve-byte payload.
     */
    private static LayerResource createFillMask() {
        int types = LayerDefaults.hashLatin1("FMsk");
        RawResource resource = new RawResource(getSignature(), types);

        resource.setData(new byte[] {
                0x0, 0x0, (byte) 0xFF, (byte) 0xFF,
                0x0, 0x0, 0x0, 0x0,
                0x0, 0x0, 0x0, 0x32 });

        return resource;
    }

    /**
     * Keyed by the Latin-1 code of "Patt" under the same signature, with an empty payload.
     */
    private static LayerResource createPattern() {
        int types = LayerDefaults.hashLatin1("Patt");
        RawResource resource = new RawResource(getSignature(), types);

        resource.setData(new byte[0]);

        return resource;
    }

    /**
     * Serialises the bounds-based engine data with EngineDataBuilder and stores the bytes in a
     * property named by engineDataId.
     */
    private static EngineDataProperty createEngineData(Rectangle bounds) {
        EngineDataBuilder buffer =
                new EngineDataBuilder(bounds);
        EngineDataProperty record = new EngineDataProperty(
                new PropertyName(TextLayerFactory.engineDataId));

        record.setData(buffer.toBytes());

        return record;
    }

    /**
     * Returns four entries in left, top, right, bottom order. Each key is four characters long,
     * "Top " included by its trailing space, and all four entries share the same type code.
     */
    private static ResourceBlock[] createBoundsDescriptors(int left, int top, int right, int bottom) {
        return new ResourceBlock[] {
                WarpBoundItem.create(new PropertyName("Left") , 592473716, left),
                WarpBoundItem.create(new PropertyName("Top "), 592473716, top),
                WarpBoundItem.create(new PropertyName("Rght"), 592473716, right),
                WarpBoundItem.create(new PropertyName("Btom"), 592473716, bottom)
        };
    }

    /**
     * Items go in this order: text, the three enum properties, bounds, bounding box, text index
     * and engine data; bounds and bounding box get identical values. The transform keeps a unit
     * linear part and translates by the top-left corner, so left 10 and top 20 give {1, 0, 0, 1,
     * 10, 20}.
     */
    private static TextDescriptorResource createTextEngineData(Rectangle bounds, String text, int importedTextIndex) {
        TextDescriptorResource container = new TextDescriptorResource(new PropertyName(TextLayerFactory.engineDataId), new PropertyName(0));

        container.setItems(new ResourceBlock[] {
                StringRecord.create(new PropertyName("Txt "), text),
                new EnumProperty(new PropertyName("textGridding"), new PropertyName("textGridding"), new PropertyName("None")),
                new EnumProperty(new PropertyName("Ornt"), new PropertyName("Ornt"), new PropertyName("Hrzn")),
                new EnumProperty(new PropertyName("AntA"), new PropertyName("Annt"), new PropertyName("Anno")),
                new CompInfoRecord(
                        new PropertyName("bounds"), 
                        new PropertyName("bounds"), "\0", createBoundsDescriptors(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom())),
                new CompInfoRecord(
                        new PropertyName("boundingBox"), 
                        new PropertyName("boundingBox"), "\0", createBoundsDescriptors(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom())),
                IntegerProperty.create(new PropertyName("TextIndex"), importedTextIndex),
                createEngineData(bounds)
        });

        container.setTextVersion((short) 50);
        container.setVersion((short) 1);
        container.setTransform(new double[] { 1.0, 0.0, 0.0, 1.0, bounds.getLeft(), bounds.getTop() });
        container.setDescriptorVersion(TextLayerFactory.textShape);
        container.setClassId("\0");
        container.setName("\0");
        container.setWarpVersion((short) 1);

        return container;
    }

    /**
     * Eleven entries: the text descriptor at index 0, which createTextLayer casts, then the text
     * value, an IntResource of 0, and the eight base descriptors.
     */
    private static LayerResource[] createTextEffects(int filledRgba, Rectangle bounds, String text, int importedTextIndex) {
        List<LayerResource> list = new List<LayerResource>();

        list.addItem(createTextEngineData(bounds, text, importedTextIndex));
        list.addItem(LayerDefaults.createTextValue(text));
        list.addItem(LayerDefaults.createIntValue(0));
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    private static final String engineDataId = "EngineData";
    /**
     * Same value as LayerDefaults.Signature; getSignature returns it for the raw resources built
     * here.
     */
    private static final int Signature = 0x3842494D;
    private static final boolean visible = true;
    private static final int Composite = 0x8;
    /**
     * Written as the descriptor version of each text descriptor built here.
     */
    private static final int textShape = 0x10;

    /**
     * Two constants, Full 0 and Compressed 1. The static block registers their name-to-value pairs
     * with the Enum system when the class is initialised.
     */
    public static final class CompressionMode extends com.belvovio.merger.internal.c.a.i.system.Enum {
        public static final int Full = 0;
        public static final int Compressed = 1;

        static {
            com.belvovio.merger.internal.c.a.i.system.Enum.register(new ModeEnumRegistry());
        }

        private CompressionMode() {
        }

        private static final class ModeEnumRegistry extends com.belvovio.merger.internal.c.a.i.system.Enum.SimpleEnum {
            ModeEnumRegistry() {
                super(CompressionMode.class, Integer.class);

                addConstant("Full", 0L);
                addConstant("Compressed", 1L);
            }
        }
    }
}
