/*
 * Keeps a per-pixel slot buffer, an int-to-int entry map and a version count on top of a tiled
 * image cache. Subclasses implement process and fill slots and entries through loadTile,
 * setIndexedValue and setSlot; decompose then wraps them in a multi-page image. accept writes the
 * base cache data, the entries and the version, and the reader constructor reads entries and
 * version back after the normal setup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiling;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p502.IntArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p573.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p573.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p605.IntMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.multipage.CachedMultiPageImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p74.NonCancelableToken;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p93.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p93.SerializerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.ItemBase;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.l68v.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.l61k.Vp8Residual;

public abstract class DecomposeWorker extends TiledImageCache {
    protected final NodeBase node;
    private final IntArrayBuffer slots;
    private final IntMap entries;
    private int version;
    private ItemBase stream;

    protected DecomposeWorker(RasterImage3 image, NodeBase node) {
        super(image, node.getCacheSettings());
        this.node = node;
        // One slot per pixel, all starting at 0.
        slots = newIntBuffer(getPixelCount(), 0);
        entries = new IntMap();
        version = 1;
        stream = node.getDefaultItem();
    }

    protected DecomposeWorker(RasterImage3 image, NodeBase node, BinaryReader reader) {
        this(image, node);
        int n = reader.readInt32();
        // A count of zero or less reads no pairs, but the version is still read after it.
        if (n > 0) {
            int i = 0;
            while (i < n) {
                int k = reader.readInt32();
                int v = reader.readInt32();
                entries.add(k, v);
                i++;
            }
        }

        version = reader.readInt32();
    }

    public final int getVersion() {
        return version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final ItemBase getStream() {
        return stream;
    }

    public final void setStream(ItemBase value) {
        stream = value;
    }

    public Bitmap2 decompose() {
        // Non-strict nodes get at least two pages: version 1 gives n = 2 and version 3 gives 3.
        // Strict nodes use the version as is, so version 0 adds no pages.
        int n = node.isStrict() ? version : MathHelper.max(version, 2);
        CachedMultiPageImage tempVar =
                CachedMultiPageImage.create(node, bounds, image, slots, entries);
        CachedMultiPageImage result = tempVar;
        for (int i = 0; i < n; i++) {
            result.addPage();
        }
        return result;
    }

    @Override
    public void accept(BinaryWriter writer) {
        super.accept(writer);

        Serializer s = SerializerFactory.getSerializer(TypeHelper.typeOf(ColorData.class));
        // Layout: entry count, then each key with its value written by the ColorData serializer,
        // then the version.
        writer.writeInt32(entries.size());
        for (IntMap.Entry entry : entries) {
            writer.writeInt32(entry.getKey());
            s.write(entry.getValue(), writer);
        }
        writer.writeInt32(version);
    }


    /**
     * Runs process with a token that cannot be canceled.
     */
    public final void processDefault(boolean multiThreaded) {
        process(new NonCancelableToken(), multiThreaded);
    }

    public abstract void process(Vp8Residual residual, boolean multiThreaded);

    protected final void loadTile(int x, int y) {
        // The row y is the key and the column x the value, the reverse of the argument order.
        entries.put(y, x);
    }

    protected final void setIndexedValue(int x, int y, int index) {
        // Turns (x, y) into a buffer position with getPixelOffset; setSlot below takes that
        // position directly.
        slots.set(getPixelOffset(x, y), index);
    }

    protected final void setSlot(int position, int index) {
        slots.set(position, index);
    }
}
