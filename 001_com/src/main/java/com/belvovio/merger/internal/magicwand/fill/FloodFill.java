/*
 * Finds the pixels of a bit mask connected to a start point with a breadth-first flood fill. The
 * constructor fixes the search bounds, checks the start point and seeds a FIFO queue. floodFill
 * then dequeues points, keeps those set in the source, and queues their neighbours through
 * enqueue, which marks each point in visited as it is queued. Connectivity 1 adds the four
 * diagonal neighbours to the four direct ones.
 */
package com.belvovio.merger.internal.magicwand.fill;

import com.belvovio.merger.internal.imaging.engine.raster.Point;
import com.belvovio.merger.internal.imaging.engine.raster.Rectangle;
import com.belvovio.merger.internal.imaging.engine.raster.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.imaging.engine.raster.internal.collections.FifoQueue;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks.ImageBitMask;

public class FloodFill {
    private final ImageBitMask source;
    private final int connectivity;

    private final FifoQueue<Point> queue;
    private final ImageBitMask visited;
    private final Rectangle bounds = new Rectangle();

    /**
     * An empty area of interest makes validateArea search the whole mask.
     */
    protected FloodFill(ImageBitMask source, Point referencePoint, int connectivity) {
        this(source, referencePoint, connectivity, Rectangle.getEmpty());
    }

    private FloodFill(ImageBitMask source, Point referencePoint, int connectivity,
                      Rectangle areaOfInterest) {

        this.source = source;
        validateArea(source, areaOfInterest).CloneTo(bounds);
        this.connectivity = connectivity;
        // The start point must lie inside the search bounds, not only inside the mask.
        if (!isInBounds(referencePoint.getX(), referencePoint.getY())) {
            throw new ArgumentOutOfRangeException("referencePoint");
        }
        this.visited = new ImageBitMask(source.getWidth(), source.getHeight());
        this.queue = new FifoQueue<Point>();
        this.queue.enqueue(referencePoint.Clone());
    }

    public static ImageBitMask fill(ImageBitMask source, Point referencePoint, int connectivity,
                                    Rectangle areaOfInterest) {
        return new FloodFill(source, referencePoint, connectivity, areaOfInterest).floodFill();
    }

    private ImageBitMask floodFill() {
        Point currentPoint;
        ImageBitMask result = ImageBitMask.createEmptyLike(this.source);
        while (this.queue.size() > 0) {
            currentPoint = queue.dequeue();
            // Unset source pixels end the path here: they are not added to the result and their
            // neighbours are not queued, though they stay marked as visited.
            if (!this.source.get_Item(currentPoint.getX(), currentPoint.getY())) {
                continue;
            }
            result.setMaskPixel(currentPoint.getX(), currentPoint.getY(), true);
            this.expandFrom(currentPoint);

        }
        return result;
    }

    private void expandFrom(Point currentPoint) {
        this.enqueue(currentPoint.getX() - 1, currentPoint.getY());
        this.enqueue(currentPoint.getX(), currentPoint.getY() - 1);
        this.enqueue(currentPoint.getX(), currentPoint.getY() + 1);
        this.enqueue(currentPoint.getX() + 1, currentPoint.getY());
        if (this.connectivity == 1) {
            this.enqueue(currentPoint.getX() - 1, currentPoint.getY() - 1);
            this.enqueue(currentPoint.getX() + 1, currentPoint.getY() - 1);
            this.enqueue(currentPoint.getX() + 1, currentPoint.getY() + 1);
            this.enqueue(currentPoint.getX() - 1, currentPoint.getY() + 1);
        }
    }

    private void enqueue(int x, int y) {
        // Marking points when they are queued, not when they are dequeued, stops a neighbour
        // shared by several filled pixels from being queued again.
        if (!this.isInBounds(x, y) || this.visited.get_Item(x, y)) {
            return;
        }
        this.queue.enqueue(new Point(x, y));
        this.visited.setMaskPixel(x, y, true);
    }

    /**
     * Right and bottom are exclusive, so the bounds cover width columns from left and height rows
     * from top.
     */
    private boolean isInBounds(int x, int y) {
        return x >= this.bounds.getLeft() && x < this.bounds.getRight()
                && y >= this.bounds.getTop() && y < this.bounds.getBottom();
    }

    /**
     * Returns the area to search; for a 100x50 mask an empty area becomes (0, 0, 100, 50), and an
     * area whose right edge is 101 is rejected.
     */
    private static Rectangle validateArea(ImageBitMask source, Rectangle areaOfInterest) {
        if (areaOfInterest.isEmpty()) {
            return new Rectangle(0, 0, source.getWidth(), source.getHeight());
        }
        if (areaOfInterest.getLeft() < 0 || areaOfInterest.getTop() < 0
                || areaOfInterest.getRight() > source.getWidth() || areaOfInterest.getBottom() > source.getHeight()) {
            throw new ArgumentOutOfRangeException(
                    "The specification of selection area cannot exceed the size of an image.",
                    new ArgumentOutOfRangeException("areaOfInterest"));
        }
        return areaOfInterest;
    }
}
