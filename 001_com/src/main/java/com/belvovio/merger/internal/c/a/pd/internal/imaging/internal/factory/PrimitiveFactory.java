/*
 * Supplies single resource blocks for the layer factories, with a new instance on each call.
 * Default-named methods delegate to their parameterised forms with fixed values, and
 * buildDefaultItems strings eight blocks together in a fixed order that LayerFactory,
 * FillLayerFactory and ImageLayerFactory append after their own leading items. hashName turns the
 * leading bytes of a name into an int.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.factory;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BinaryResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ByteResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ItemBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.convert.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Arrays;

/**
 * Provides methods for creation different primitive structures for resource factories.
 */
public final class PrimitiveFactory {

    private PrimitiveFactory() {
    }

    static final int magicNumber = 943868237;

    /**
     * Encodes the name as Latin1, one byte per character, and reads an Int32 starting at byte 0.
     * Only the first four characters can affect the result, and a name shorter than four
     * characters is padded with zero bytes to four bytes before reading.
     */
    public static int hashName(final String name) {
        final Encoding encoding = Encoding.getEncoding("Latin1");
        final byte[] encoded = encoding.getBytes(name);
        // Arrays.copyOf pads with zero bytes, so readInt32 always has four bytes from offset 0;
        // for example, "ab" encodes to two bytes and becomes four. A longer array is passed on
        // unchanged.
        final byte[] bytes = encoded.length < 4 ? Arrays.copyOf(encoded, 4) : encoded;
        return ByteConverter.readInt32(bytes, 0);
    }

    /**
     * The returned block holds only the given text; the base items in LayerFactory use "Layer1",
     * and FillLayerFactory uses StringHelper.DEFAULT_NAME.
     */
    public static BinaryResource createNamedStringBlock(String name) {
        final BinaryResource block = new BinaryResource();
        block.setText(name);
        return block;
    }

    /**
     * createIntBlock and createIndexedBlock wrap the int unchanged; LayerFactory passes 1 to
     * createIntBlock, and ImageLayerFactory passes 3 or 2.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.IntBlock createIntBlock(int value) {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.IntBlock(value);
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.IndexedBlock createIndexedBlock(int value) {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.IndexedBlock(value);
    }

    /**
     * These are the defaults used by buildDefaultItems: the flag block is created with true, while
     * the state and item blocks below default to false.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource createDefaultFlagBlock() {
        return createFlagBlock(true);
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource createFlagBlock(boolean value) {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource(value);
    }

    public static ByteResource createDefaultStateBlock() {
        return createStateBlock(false);
    }

    public static ByteResource createStateBlock(boolean value) {
        return new ByteResource(value);
    }

    public static ItemBlock createDefaultItemBlock() {
        return createItemBlock(false);
    }

    public static ItemBlock createItemBlock(boolean value) {
        return new ItemBlock(value);
    }

    /**
     * The order is fixed: the indexed block holding version comes first, then the flag, state,
     * item, triple, short, empty and point blocks, eight entries in all. Each call creates new
     * blocks, so separately built lists never share instances.
     */
    public static ItemList<ImageResource> buildDefaultItems(final int version) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addItem(createIndexedBlock(version));
        items.addItem(createDefaultFlagBlock());
        items.addItem(createDefaultStateBlock());
        items.addItem(createDefaultItemBlock());
        items.addItem(createDefaultTripleBlock());
        items.addItem(createDefaultShortBlock());
        items.addItem(createEmptyBlock());
        items.addItem(createDefaultPointBlock());
        return items;
    }

    /**
     * All three flags default to false.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource2 createDefaultTripleBlock() {
        return createTripleBlock(false, false, false);
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource2 createTripleBlock(boolean first, boolean second, boolean third) {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource2(first, second, third);
    }

    /**
     * The default short value is zero.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ShortBlock createDefaultShortBlock() {
        return createShortBlock((short) 0);
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ShortBlock createShortBlock(short value) {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ShortBlock(value);
    }

    /**
     * Takes no arguments; it is the seventh of the default blocks.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.EmptyBlock createEmptyBlock() {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.EmptyBlock();
    }

    /**
     * Both coordinates default to 0.0.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ArrayResource createDefaultPointBlock() {
        return createPointBlock(0d, 0d);
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ArrayResource createPointBlock(double first, double second) {
        return new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ArrayResource(first, second);
    }
}
