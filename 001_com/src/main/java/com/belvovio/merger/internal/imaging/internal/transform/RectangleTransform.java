/*
 * Tracks where a rectangle ends up when an image is rotated, flipped, resized, scaled or cropped.
 * A caller copies a rectangle in with setSource, runs one operation and reads getResult. Each
 * operation rebuilds the result from the source alone, so results do not chain. Rotations and
 * flips reflect about the constructor's integer center. resize and scaleByFactor both go through
 * scaleRectangle, while crop clips against a frame derived from the center. Effects throw
 * NotImplementedException.
 */
package com.belvovio.merger.internal.imaging.internal.transform;

import com.belvovio.merger.internal.com.aspose.imaging.Color;
import com.belvovio.merger.internal.com.aspose.imaging.Rectangle;
import com.belvovio.merger.internal.com.aspose.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.com.aspose.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.drawing.internal.cache.ImageTransform;
import com.belvovio.merger.internal.com.aspose.imaging.internal.conversion.TypeChecks;
import com.belvovio.merger.internal.com.aspose.imaging.internal.math.MathHelper;
import com.belvovio.merger.internal.com.aspose.imaging.internal.math.NumberChecks;

public class RectangleTransform implements ImageTransform {

    /**
     * Final, so setSource copies the incoming values into this instance rather than replacing it.
     */
    private final Rectangle source = new Rectangle();

    private Rectangle result = new Rectangle();

    private final int centerX;

    private final int centerY;

    public RectangleTransform(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public final Rectangle getResult() {
        return this.result;
    }

    /**
     * Returns the stored field itself, without the Clone that rotateFlip uses.
     */
    public final Rectangle getSource() {
        return source;
    }

    public final void setSource(Rectangle value) {
        value.CloneTo(this.source);
    }

    /**
     * Uses the same code pairs as the point transform and passes a clone of the source. Codes 0,
     * 14 and any other unlisted code throw ImageException.
     */
    @Override
    public final void rotateFlip(int type) {
        switch (type) {

            case 1:
            case 15:
                rotate90(source.Clone());
                break;
            case 2:
            case 12:
                rotate180(source.Clone());
                break;
            case 3:
            case 13:
                rotate270(source.Clone());
                break;
            case 4:
            case 10:
                mirrorHorizontal(source.Clone());
                break;
            case 5:
            case 11:
                rotate90Mirror(source.Clone());
                break;
            case 6:
            case 8:
                mirrorVertical(source.Clone());
                break;
            case 7:
            case 9:
                rotate270Mirror(source.Clone());
                break;

            default:
                throw new ImageException("Unsupported rotate flip operation.");
        }
    }

    /**
     * Derives each axis scale as old size over new size. A 200 by 100 source at (40, 20) resized
     * to 100 by 50 gives scale 2, so the result is (20, 10, 100, 50). A zero target size gives an
     * infinite or NaN scale and ends in ArithmeticException.
     */
    @Override
    public final void resize(int width, int height, int method) {
        scaleRectangle(
                width,
                height,
                (double) (this.source.getWidth()) / width,
                (double) (this.source.getHeight()) / height);
    }

    /**
     * The factors divide the source size, so factors 2 and 4 turn a 200 by 100 source at (40, 20)
     * into 100 by 25 at (20, 5).
     */
    @Override
    public final void scaleByFactor(double scaleX, double scaleY, int method) {
        scaleRectangle(
                TypeChecks.toInt(MathHelper.round(source.getWidth() / scaleX)),
                TypeChecks.toInt(MathHelper.round(source.getHeight() / scaleY)),
                scaleX,
                scaleY);
    }

    @Override
    public final void applyEffect(float radius, boolean grow, Color background) {
        throw new NotImplementedException();
    }

    /**
     * Ignores the source and intersects the target with a frame that starts at the origin and
     * spans twice the absolute center on each axis. Center (50, 30) gives (0, 0, 100, 60), and a
     * target of (80, 10, 50, 100) yields (80, 10, 20, 50).
     */
    @Override
    public final void crop(Rectangle targetBoundaries) {
        this.result = Rectangle.intersect(
                new Rectangle(0, 0,
                        MathHelper.abs(this.centerX * 2),
                        MathHelper.abs(this.centerY * 2)),
                targetBoundaries);
    }

    /**
     * Rejects NaN or infinite scales, then divides the source's top-left corner by them and
     * rounds; width and height are used as given.
     */
    private void scaleRectangle(int width, int height, double scaleX, double scaleY) {
        if (NumberChecks.isNaN(scaleX) || NumberChecks.isInfinity(scaleX)) {
            throw new ArithmeticException("ScaleX is not a valid number");
        }

        if (NumberChecks.isNaN(scaleY) || NumberChecks.isInfinity(scaleY)) {
            throw new ArithmeticException("ScaleY is not a valid number");
        }

        int left = this.source.getLeft();
        int top = this.source.getTop();
        int locX = TypeChecks.toInt(MathHelper.round(left / scaleX));
        int locY = TypeChecks.toInt(MathHelper.round(top / scaleY));
        this.result = new Rectangle(locX, locY, width, height);
    }

    /**
     * x simplifies to cx + (top - cy), so with center (50, 50) the source (10, 20, 30, 40) becomes
     * (20, 10, 40, 30).
     */
    private void rotate90Mirror(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                this.centerX + (this.centerX - (this.centerX - (sourceRectangle.getTop() - this.centerY))),
                this.centerY + (sourceRectangle.getLeft() - this.centerX),
                sourceRectangle.getHeight(),
                sourceRectangle.getWidth());
    }

    /**
     * Takes x from the bottom edge: with center (50, 50), the source (10, 20, 30, 40), whose
     * bottom is 60, becomes (40, 10, 40, 30), with width and height swapped.
     */
    private void rotate90(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                this.centerX - (sourceRectangle.getBottom() - this.centerY),
                this.centerY + (sourceRectangle.getLeft() - this.centerX),
                sourceRectangle.getHeight(),
                sourceRectangle.getWidth());
    }

    /**
     * The right edge 40 gives y = 50 - (40 - 50) = 60, so the same source becomes (40, 60, 40,
     * 30).
     */
    private void rotate270Mirror(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                this.centerX - (sourceRectangle.getBottom() - this.centerY),
                this.centerY + -(sourceRectangle.getRight() - this.centerX),
                sourceRectangle.getHeight(),
                sourceRectangle.getWidth());
    }

    /**
     * Combines the top-based x of the mirrored 90 case with a right-based y, which gives (20, 60,
     * 40, 30) for the same source.
     */
    private void rotate270(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                this.centerX + (this.centerX - (this.centerX - (sourceRectangle.getTop() - this.centerY))),
                this.centerY + -(sourceRectangle.getRight() - this.centerX),
                sourceRectangle.getHeight(),
                sourceRectangle.getWidth());
    }

    /**
     * The new left is 2cx - right, so the same source becomes (60, 20, 30, 40).
     */
    private void mirrorHorizontal(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                this.centerX + (this.centerX - (sourceRectangle.getRight())),
                sourceRectangle.getTop(),
                sourceRectangle.getWidth(),
                sourceRectangle.getHeight());
    }

    /**
     * The new top is 2cy - bottom, which gives (10, 40, 30, 40) for the same source.
     */
    private void mirrorVertical(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                (sourceRectangle.getLeft()),
                (this.centerY + (this.centerY - (sourceRectangle.getBottom()))),
                (sourceRectangle.getWidth()),
                (sourceRectangle.getHeight()));
    }

    /**
     * Reflects both edges, giving (60, 40, 30, 40) for the same source.
     */
    private void rotate180(Rectangle sourceRectangle) {
        this.result = new Rectangle(
                (this.centerX + (this.centerX - (sourceRectangle.getRight()))),
                (this.centerY + (this.centerY - (sourceRectangle.getBottom()))),
                (sourceRectangle.getWidth()),
                (sourceRectangle.getHeight()));
    }
}
