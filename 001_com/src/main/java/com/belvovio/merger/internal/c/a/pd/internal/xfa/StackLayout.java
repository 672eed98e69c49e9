/*
 * Positions the visible children of a stack box by their alignment anchor and grows the box's
 * horizontal and vertical extents to cover them, then hands pending overflow boxes to nested
 * children. prepareLayout computes placements and extents in one pass, then applies margins and
 * the layout-mode and break-before overrides. arrangeChildren places children through
 * placeElement, computeOffset and the two extend helpers, but only on its first call, which the
 * arranged flag tracks. Overflow travels through a one-element array, so each nested child can
 * take a piece and pass the remainder on to later children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import java.util.Iterator;

class StackLayout extends LineBox {

    /**
     * Set after the first arrangeChildren pass, and from then on placeElement does nothing. Each
     * placement rewrites a child's location from its current location, so repeating it would shift
     * the child again by the margins and the anchor offset.
     */
    private boolean arranged = false;

    public StackLayout(LayoutParent parent) {
        super(parent);
    }

    @Override
    protected void updateOffsets() {
        // Margins widen both extents so the box encloses its padded content; with null margins the
        // extents stay as computed.
        if (this.margins != null) {
            this.horizontalSpacing += this.margins.getLeft() + this.margins.getRight();
            this.verticalSpacing += this.margins.getTop() + this.margins.getBottom();
        }
    }

    /**
     * overflow is an in/out slot: on return overflow[0] holds whatever part no nested child took,
     * or null once it was fully attached. Hidden children are neither placed nor offered overflow.
     */
    void arrangeChildren(LineBox[] overflow, LayoutContext context) {
        Iterator<LayoutElement> it = this.children.iterator();
        while (it.hasNext()) {
            LayoutElement element = it.next();
            if (element.isHidden()) {
                continue;

            }

            // depending on alignment properties calculate position of child element
            placeElement(element);
            // Only nested elements take overflow, and each one takes from the remainder left by
            // earlier children. For example, overflow 300 high meeting an element 120 high is
            // split at 120; the first part is attached and the rest is kept for the next nested
            // child.
            if (TypeCast.is(element, NestedLayoutElement.class) && overflow[0] != null) {
                // overflow that fits the element height and has no overlap is attached whole,
                // otherwise it is split at the element height
                if (overflow[0].getSize().getHeight() > element.getSize().getHeight() || overflow[0].hasOverlap()) {
                    LayoutElement[] buffer = overflow[0].split(element.getSize().getHeight(), context);
                    // A null split result means nothing was divided, so the whole overflow is
                    // attached to this element.
                    if (buffer != null) {
                        // if the first part is empty then split the remainder again
                        if (TypeCast.as(buffer[0], LineBox.class).getSize().getHeight() == 0) {
                            LayoutElement[] frameBuffer = buffer[1].split(element.getSize().getHeight(), context);
                            // attach only when the new first part has no vertical spacing or no height
                            LineBox lineOverflow = TypeCast.as(frameBuffer != null ? frameBuffer[0] : buffer[1], LineBox.class);
                            // When neither condition holds, nothing is attached and overflow[0]
                            // keeps the unsplit overflow for a later child.
                            if (DictionaryValues.areEqual(lineOverflow.verticalSpacing, 0) || DictionaryValues.areEqual(lineOverflow.getSize().getHeight(), 0)) {
                                ((NestedLayoutElement) element).attachOverflow(lineOverflow);
                                overflow[0] = null;
                            }
                        } else {
                            ((NestedLayoutElement) element).attachOverflow(TypeCast.as(buffer[0], LineBox.class));
                            // The second part becomes the remainder offered to the following
                            // nested children.
                            overflow[0] = TypeCast.as(buffer[1], LineBox.class);
                        }
                    } else {
                        ((NestedLayoutElement) element).attachOverflow(overflow[0]);
                        overflow[0] = null;
                    }
                } else {
                    ((NestedLayoutElement) element).attachOverflow(overflow[0]);
                    overflow[0] = null;
                }
            }
        }
        if (!arranged) {
            arranged = true;
        }
    }

    /**
     * Prepares each visible nested box before its size is read, then places the child and grows
     * the extents. Margins are added by updateOffsets only after all children are measured.
     */
    @Override
    void prepareLayout() {
        Iterator<LayoutElement> it = this.children.iterator();
        while (it.hasNext()) {
            LayoutElement element = it.next();
            if (element.isHidden()) {
                continue;

            }


            // prepare nested layout box
            if (TypeCast.is(element, LineBox.class)) {
                ((LineBox) element).prepareLayout();
            }

            // depending on alignment setting set offset
            float offsetX = 0;
            float offsetY = 0;
            // Alignment values 0 to 8 choose which point of the child its location refers to, and
            // the offset is subtracted from that location. For example, value 4 with a size of 40
            // by 20 gives an offset of (20, 10).
            switch (element.getAlignment().getValue()) {
                case 0:
                    offsetX = 0;
                    offsetY = 0;
                    break;
                case 1:
                    offsetX = element.getSize().getWidth() / 2;
                    offsetY = element.getSize().getHeight();
                    break;
                case 2:
                    offsetX = 0;
                    offsetY = element.getSize().getHeight();
                    break;
                case 3:
                    offsetX = element.getSize().getWidth();
                    offsetY = element.getSize().getHeight();
                    break;
                case 4:
                    offsetX = element.getSize().getWidth() / 2;
                    offsetY = element.getSize().getHeight() / 2;
                    break;
                case 5:
                    offsetX = 0;
                    offsetY = element.getSize().getHeight() / 2;
                    break;
                case 6:
                    offsetX = element.getSize().getWidth();
                    offsetY = element.getSize().getHeight() / 2;
                    break;
                case 7:
                    offsetX = element.getSize().getWidth() / 2;
                    offsetY = 0;
                    break;
                case 8:
                    offsetX = element.getSize().getWidth();
                    offsetY = 0;
                    break;
                default:
                    // Any alignment value outside 0 to 8 aborts the layout with an exception.
                    throw new ArgumentException2();
            }
            // set offsets
            PointF2 location = new PointF2();
            SizeF2 offset = new SizeF2(offsetX, offsetY);

            // the content may adjust location and offset; results are copied back
            MarkdownTextNode md = TypeCast.as(element.getContent(), MarkdownTextNode.class);
            if (md != null) {
                // The one-element arrays let adjustPlacement replace the location and offset
                // objects; copying back keeps the local variables in step with what it returned.
                PointF2[] locArr = new PointF2[]{location};
                SizeF2[] offArr = new SizeF2[]{offset};
                md.adjustPlacement(locArr, offArr);
                locArr[0].copyTo(location);
                offArr[0].copyTo(offset);
            }

            // The stored location adds the left and top margins, while x and y stay margin-free
            // for the extent checks below.
            float x = element.getLocation().getX() - offset.getWidth();
            float y = element.getLocation().getY() - offset.getHeight();
            element.setLocation(new PointF2(this.margins.getLeft() + x, this.margins.getTop() + y));
            // Negative positions are clamped only for the extent calculation, so a child sticking
            // out past the left or top edge does not shrink the box; its stored location keeps the
            // negative value.
            if (x < 0) {
                x = 0;
            }

            if (y < 0) {
                y = 0;
            }
            // The extent grows only when the child's far edge passes it. For example, x 10, width
            // 40 and horizontalSpacing 30 give 50, unless getRemainingHeight() is larger.
            if (this.horizontalSpacing < x + element.getSize().getWidth()) {
                this.horizontalSpacing = MathHelper.max(this.getRemainingHeight(), x + element.getSize().getWidth());
            }
            if (this.verticalSpacing < y + element.getSize().getHeight()) {
                this.verticalSpacing = MathHelper.max(this.getRemainingWidth(), y + element.getSize().getHeight());
            }
        }
        // Margins are added after all children are measured, so they count once for the whole box.
        updateOffsets();
        // A positive layout-mode value from the margins replaces the computed vertical extent
        // outright, discarding both the children's extent and the margins. A positive break-before
        // value does the same to the horizontal extent.
        if (this.getMargins().getLayoutMode() > 0) {
            this.verticalSpacing = this.getMargins().getLayoutMode();

        }

        if (this.getMargins().getBreakBefore() > 0) {
            this.horizontalSpacing = this.getMargins().getBreakBefore();

        }

    }

    /**
     * Uses the same placement rule as prepareLayout but without the content adjustment, and runs
     * only during the first arrangement.
     */
    private void placeElement(LayoutElement element) {
        if (arranged) {
            return;

        }
        if (TypeCast.is(element, LineBox.class)) {
            ((LineBox) element).prepareLayout();
        }
        float offsetX = 0;
        float offsetY = 0;
        // One-element arrays act as out-parameters for computeOffset.
        float[] x = new float[]{0};
        float[] y = new float[]{0};
        computeOffset(element, x, y);
        element.setLocation(new PointF2(this.margins.getLeft() + x[0], this.margins.getTop() + y[0]));
        extendWidth(element, x[0]);
        extendHeight(element, y[0]);
    }

    /**
     * Turns the child's anchor location into its top-left corner by subtracting part of its size
     * per alignment value. Value 0 leaves it unchanged, 1 anchors at the bottom centre, 2
     * bottom-left, 3 bottom-right, 4 centre, 5 middle-left, 6 middle-right, 7 top centre and 8
     * top-right. For example, alignment 3 at (100, 50) with size (40, 20) yields (60, 30).
     */
    private void computeOffset(LayoutElement element, float[] x, float[] y) {
        x[0] = 0;
        y[0] = 0;
        switch (element.getAlignment().getValue()) {
            case 0:
                x[0] = element.getLocation().getX();
                y[0] = element.getLocation().getY();
                break;
            case 1:
                x[0] = element.getLocation().getX() - element.getSize().getWidth() / 2;
                y[0] = element.getLocation().getY() - element.getSize().getHeight();
                break;
            case 2:
                x[0] = element.getLocation().getX();
                y[0] = element.getLocation().getY() - element.getSize().getHeight();
                break;
            case 3:
                x[0] = element.getLocation().getX() - element.getSize().getWidth();
                y[0] = element.getLocation().getY() - element.getSize().getHeight();
                break;
            case 4:
                x[0] = element.getLocation().getX() - element.getSize().getWidth() / 2;
                y[0] = element.getLocation().getY() - element.getSize().getHeight() / 2;
                break;
            case 5:
                x[0] = element.getLocation().getX();
                y[0] = element.getLocation().getY() - element.getSize().getHeight() / 2;
                break;
            case 6:
                x[0] = element.getLocation().getX() - element.getSize().getWidth();
                y[0] = element.getLocation().getY() - element.getSize().getHeight() / 2;
                break;
            case 7:
                x[0] = element.getLocation().getX() - element.getSize().getWidth() / 2;
                y[0] = element.getLocation().getY();
                break;
            case 8:
                x[0] = element.getLocation().getX() - element.getSize().getWidth();
                y[0] = element.getLocation().getY();
                break;
            default:
                throw new ArgumentException2();
        }

    }

    /**
     * Clamps x at 0 so a child reaching left of the origin is measured as if it started there. It
     * then raises horizontalSpacing to the child's right edge when that edge is larger, taking at
     * least getRemainingHeight().
     */
    private void extendWidth(LayoutElement element, float x) {
        if (x < 0) {
            x = 0;
        }
        if (this.horizontalSpacing < x + element.getSize().getWidth()) {
            this.horizontalSpacing = MathHelper.max(this.getRemainingHeight(), x + element.getSize().getWidth());
        }
    }

    /**
     * Vertical counterpart of extendWidth, with y clamped at 0 and getRemainingWidth() as the
     * lower bound for the new verticalSpacing.
     */
    private void extendHeight(LayoutElement element, float y) {
        if (y < 0) {
            y = 0;
        }

        if (this.verticalSpacing < y + element.getSize().getHeight()) {
            this.verticalSpacing = MathHelper.max(this.getRemainingWidth(), y + element.getSize().getHeight());
        }
    }

}
