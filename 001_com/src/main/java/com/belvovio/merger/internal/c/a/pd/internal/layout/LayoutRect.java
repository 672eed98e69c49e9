package com.belvovio.merger.internal.c.a.pd.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Visible;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.IRectangle;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

/**
 Represents a Rectangle
 */
@DocReference(name = "T:Aspose.Web.Sandbox.Rendering.LayoutRect")
@ApiType
public class LayoutRect extends Rectangle2<LayoutUnit> implements IRectangle {

    /**
     Gets the height.
     @return Returns the height.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.LayoutRect.Height")
    public final LayoutUnit getHeight() {
        // No clamping is applied, so if bottom is above top the height comes out negative. For
        // example, top 10 and bottom 4 give -6.
        return LayoutUnit.subtract(getBottom(), getTop());
    }


    /**
     Gets the IsEmpty.
     @return Returns true if all edges are zero.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.LayoutRect.IsEmpty")
    public final boolean isEmpty() {
        // Empty means all four edges are zero, not zero area. A rectangle with left and right both
        // 5 has zero width but is not empty.
        return LayoutUnit.isEqualTo(getLeft(), LayoutUnit.ZERO) && LayoutUnit.isEqualTo(getTop(), LayoutUnit.ZERO) && LayoutUnit.isEqualTo(getRight(), LayoutUnit.ZERO) && LayoutUnit.isEqualTo(getBottom(), LayoutUnit.ZERO);
    }



    /**
     Gets the width.
     @return Returns the width.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.LayoutRect.Width")
    public final LayoutUnit getWidth() {
        return LayoutUnit.subtract(getRight(), getLeft());
    }


    /**
     Gets the X.
     @return Returns the X.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.LayoutRect.X")
    public final LayoutUnit getX() {
        return getLeft();
    }


    /**
     Gets the Y.
     @return Returns the Y.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.LayoutRect.Y")
    public final LayoutUnit getY() {
        return getTop();
    }


    /**
     Creates a rectangle with all edges set to the same value.
     @param size The size initializer.
     */
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.#ctor(LayoutUnit)")
    public LayoutRect(LayoutUnit size) {
        // Each edge is given its own copy() result rather than the shared argument.
        super(size.copy(),size.copy(),size.copy(),size.copy());
    }


    /**
     Creates a rectangle from its edges.
     @param top The top initializer.
     @param right The right initializer.
     @param bottom The bottom initializer.
     @param left The left initializer.
     */
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.#ctor(LayoutUnit,LayoutUnit,LayoutUnit,LayoutUnit)")
    public LayoutRect(LayoutUnit top, LayoutUnit right, LayoutUnit bottom, LayoutUnit left) {
        // Edges are taken clockwise: top, right, bottom, left. They are passed to the base class
        // in that same order.
        super(top.copy(),right.copy(),bottom.copy(),left.copy());
    }


    /**
     Creates a rectangle from an array of edges.
     @param values The Array param.
     */
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.#ctor(LayoutUnit[])")
    public LayoutRect(LayoutUnit[] values) {
        // The array must hold at least four non-null entries, ordered top, right, bottom, left. A
        // shorter array throws ArrayIndexOutOfBoundsException, and entries past the fourth are
        // ignored.
        super(values[0].copy(),values[1].copy(),values[2].copy(),values[3].copy());
    }


    /**
     Return RectangleF structure.
     @param rect The rect param.
     @return Returns RectangleF structure.
     */
    @Visible
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.RectangleF(LayoutRect)")
    public static RectangleF2 toRectangleF(LayoutRect rect) {
        // Converts edges to origin plus size. For example, left 2, top 3, right 10, bottom 7 gives
        // x 2, y 3, width 8, height 4.
        return new RectangleF2(LayoutUnit.toFloat(rect.getX()), LayoutUnit.toFloat(rect.getY()), LayoutUnit.toFloat(rect.getWidth()), LayoutUnit.toFloat(rect.getHeight()));
    }


    /**
     Return the copy of rect.
     @return Returns the Rect object.
     */
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.Clone()")
    public final LayoutRect copy() {
        // The constructor copies each edge, so the result holds none of this rectangle's edge
        // objects.
        return new LayoutRect(this.getTop(), this.getRight(), this.getBottom(), this.getLeft());
    }


    /**
     Equals rect.
     @param rect The rect param.
     @return Returns True if equal, false otherwise.
     */
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.Equals(LayoutRect)")
    public final boolean isEqualTo(LayoutRect rect) {
        return super.isEqualTo(rect);
    }


    /**
     Equals rect.
     @param obj The LayoutRect object.
     @return Returns True if equal, false otherwise.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.Equals(object)")
    public boolean equals(Object obj) {
        // Objects already judged equal return true at once, without casting.
        if (ObjectExtensions.isEqual(this, obj)) {
            return true;
        }
        // Anything else is compared edge by edge through isEqualTo.
        return isEqualTo(TypeCast.cast(obj, LayoutRect.class));
    }


    /**
     Return Hashcode.
     @return Returns Integer.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.GetHashCode()")
    public int hashCode() {
        return computeHashCode();
    }


    /**
     Inflates rect.
     @param rect The rect to inflate.
     @param dx The inflate area on x axis.
     @param dy The inflate area on y axis.
     @return Returns inflated rect.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.Inflate(LayoutRect,LayoutUnit,LayoutUnit)")
    public static LayoutRect inflate(LayoutRect rect, LayoutUnit dx, LayoutUnit dy) {
        // Each axis grows on both sides, so width gains 2*dx and height gains 2*dy. For example,
        // left 0, right 10, dx 2 gives left -2, right 12, width 14. A negative delta shrinks the
        // rectangle, and the input rectangle is left unchanged.
        return new LayoutRect(LayoutUnit.subtract(rect.getTop(), dy).copy(), LayoutUnit.add(rect.getRight(), dx).copy(), LayoutUnit.add(rect.getBottom(), dy).copy(), LayoutUnit.subtract(rect.getLeft(), dx).copy());
    }


    /**
     Return the copy of rect.
     @return Returns the Rect object.
     */
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.LayoutRect.Clone()")
    public Object deepClone() {
        // Gives the same result as copy().
        return copy();
    }
}
