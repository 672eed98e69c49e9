/*
 * A multi-page bitmap whose pages all read from one shared int pixel buffer, each page identified
 * only by its position. Callers build it with create and then call addPage once per page. Each
 * call appends a page whose index equals the number of pages already added, so the indices run 0,
 * 1, 2 in order. A page builds its image on demand through ImageHelper, using the tile map's entry
 * for its index when there is one and the owner's image otherwise. Releasing managed resources
 * releases the shared buffer that every page reads from.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.multipage;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pixelbuffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ImageHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tilemaps.TileIndexMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.disposal.Disposer;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.bitmaps.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.bitmaps.Page;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

public final class CachedMultiPageImage extends Bitmap2 {
    private final IntBuffer buffer;
    private final TileIndexMap tileMap;
    private final ItemList<Page> pages;

    private CachedMultiPageImage(NodeBase node, Rectangle2 bounds, RasterImage3 image, IntBuffer buffer, TileIndexMap tileMap) {
        super(node, image, bounds.Clone());
        this.buffer = buffer;
        this.tileMap = tileMap;
        this.pages = new ItemList<Page>();
    }

    @Override
    public Page[] getPages() {
        return this.pages.toArray(new Page[0]);
    }

    public static CachedMultiPageImage create(NodeBase node, Rectangle2 bounds, RasterImage3 image, IntBuffer buffer, TileIndexMap tileMap) {
        return new CachedMultiPageImage(node, bounds, image, buffer, tileMap);
    }

    public final void addPage() {
        // The new index is the list size before the add, so the first page gets 0 and the third
        // gets 2. No code here removes pages, so a page's index and its list position stay equal.
        this.pages.addItem(new CachedPage(this, pages.size()));
    }

    @Override
    protected void releaseManagedResources() {
        // Only the shared pixel buffer is released here.
        Disposer.release(this.buffer);
    }

    /**
     * Holds no pixels of its own and reaches the owner's node, bounds, buffer, tile map and image
     * through the owner reference on every call, so each call reads the owner's current state.
     */
    private static class CachedPage implements Page {
        private final CachedMultiPageImage owner;
        private final int index;

        public CachedPage(CachedMultiPageImage owner, int index) {
            this.owner = owner;
            this.index = index;
        }

        @Override
        public final int getIndex() {
            return index;
        }

        @Override
        public final RasterImage3 getImage() {
            // If the tile map has an entry for this page index, that entry replaces the owner's
            // image. For example, with entries only for pages 0 and 2, page 1 falls back to the
            // owner's image.
            return this.owner.tileMap.contains(this.index)
                    ? ImageHelper.create(this.owner.node, this.owner.bounds, this.owner.buffer, this.index, this.owner.tileMap.getValue(this.index))
                    : ImageHelper.create(this.owner.node, this.owner.bounds, this.owner.buffer, this.index, this.owner.image);
        }

        @Override
        public final RasterImage3 getImageCopy() {
            // Builds a new node rather than reusing the owner's, carrying over only a format, a
            // clone of the bounds and the options' source. The copy is therefore built from the
            // buffer and index alone, without the owner's image or tile map.
            NodeBase node = new NodeBase();
            node.setFormat(ImageHelper.createFormat());
            node.setBounds(this.owner.bounds.Clone());
            node.getOptions().setSource(this.owner.node.getOptions().getSource());
            return ImageHelper.create(node, this.owner.buffer, index);
        }
    }
}
