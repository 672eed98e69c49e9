/*
 * A multi-page bitmap in which each page is described by its own shape data and a flag, rather
 * than by a slot in a shared buffer. After create, each addPage call appends a page whose index is
 * the number of pages already present, so the first page is 0. Pages render lazily. getImage asks
 * ImageHelper to build an image from the owner's node, bounds and image plus the page's shape and
 * flag. getImageCopy builds one from a new node that carries only a format, the bounds and the
 * source option.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.multipage;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ImageHelper;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.raster.ShapeData;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.bitmaps.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.bitmaps.Page;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

public final class MultiPageImage extends Bitmap2 {
    private final ItemList<Page> pages = new ItemList<Page>();

    private MultiPageImage(NodeBase node, RasterImage3 image, Rectangle2 bounds) {
        super(node, image, bounds.Clone());
    }

    @Override
    public Page[] getPages() {
        return this.pages.toArray(new Page[0]);
    }

    public static MultiPageImage create(NodeBase node, RasterImage3 image, Rectangle2 bounds) {
        return new MultiPageImage(node, image, bounds.Clone());
    }

    public final void addPage(ShapeData block, boolean multiLayout) {
        // The multiLayout argument is stored as the page's cached flag and passed unchanged to
        // ImageHelper on every image request.
        this.pages.addItem(new Page2(this, pages.size(), block, multiLayout));
    }

    private static class Page2 implements Page {
        private final MultiPageImage owner;
        private final int index;
        private final ShapeData shape;
        private final boolean cached;

        public Page2(MultiPageImage owner, int index, ShapeData shape, boolean cached) {
            this.owner = owner;
            this.index = index;
            this.shape = shape;
            this.cached = cached;
        }

        @Override
        public final int getIndex() {
            return index;
        }

        @Override
        public final RasterImage3 getImage() {
            // Nothing is kept between calls, so each call builds a new image from the shape and
            // flag.
            return (RasterImage3) ImageHelper.create(owner.node, owner.bounds, owner.image, shape, cached);
        }

        @Override
        public final RasterImage3 getImageCopy() {
            NodeBase node = new NodeBase();
            node.setFormat(ImageHelper.createFormat());
            // Here the owner's bounds object itself is given to the new node, where the cached
            // page type passes a clone.
            node.setBounds(owner.bounds);
            node.getOptions().setSource(owner.node.getOptions().getSource());
            return (RasterImage3) ImageHelper.create(node, this.shape, this.cached);
        }
    }
}
