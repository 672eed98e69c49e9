package com.belvovio.merger.internal.c.a.pd.internal.webp.core;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OperatorName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * The class encapsulates a set of four integers that represent the location and size of a rectangle
 *
 */
@Serializable2
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Core.Rectangle")
public class Rectangle2 extends ObjectBase {

    /**
     *  The string that used to encode an instance of <see cref="Rectangle"/> struct to string.
     */
    @ApiType
    @Constant
    @Static
     @DocReference(value = "F:Aspose.Html.Drawing.WebP.Core.Rectangle.RectangleFormat")
    public static final String rectangleFormat = "{{X={0}, Y={1}, Width={2}, Height={3}}}";

    /**
     * Width and height may be negative. No setter checks this, and normalize flips them.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Core.Rectangle.height")
    private int height;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Core.Rectangle.width")
    private int width;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Core.Rectangle.x")
    private int x;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Core.Rectangle.y")
    private int y;

    /**
     * All fields are zero, the same as getEmpty, so isEmpty is true.
     */
    public Rectangle2() {
    }

    /**
     *  Gets the y-coordinate that is the sum of the Y and Height property values of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Bottom")
    public final int getBottom() {
        // Bottom is exclusive for points: contains(int,int) requires y < Bottom.
        return this.getY() + this.getHeight();
    }

    /**
     *  Sets the y-coordinate that is the sum of the Y and Height property values of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Bottom")
    public final void setBottom(int value) {
        // Only height changes and the top edge stays put. For example, y=10 and height=5 with
        // setBottom(20) gives height=10.
        int diff = value - this.getBottom();
        this.height += diff;
    }

    /**
     * Gets a <see cref="Rectangle"/> structure with X, Y, Width, Height values set to zero.
     *
     */
    @PropertyMarker
    @Exported
    @Static
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Empty")
    public static Rectangle2 getEmpty() {
        // A new instance is returned each call, so mutating it affects no other caller.
        return new Rectangle2();
    }

    /**
     *  Gets the height of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Height")
    public final int getHeight() {
        return this.height;
    }

    /**
     * Sets the height of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Height")
    public final void setHeight(int value) {
        this.height = value;
    }

    /**
     * Gets a value indicating whether all numeric properties of this <see cref="Rectangle"/> have values of zero.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.IsEmpty")
    public final boolean isEmpty() {
        // Only a zero-size rectangle at the origin counts as empty. A zero-size rectangle
        // elsewhere does not.
        return this.height == 0 && this.width == 0 && this.x == 0 && this.y == 0;
    }

    /**
     * Gets a value indicating whether rectangle is visible.
     *
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.IsVisible")
    public final boolean isVisible() {
        // Requires a positive size, and the right or the bottom edge must lie past 0.
        return this.height > 0 && this.width > 0 && (this.x + this.width > 0 ||
                this.y + this.height > 0);
    }

    /**
     * Gets the x-coordinate of the left edge of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Left")
    public final int getLeft() {
        return this.x;
    }

    /**
     * Sets the x-coordinate of the left edge of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Left")
    public final void setLeft(int value) {
        // Moves the left edge while the right edge stays fixed, unlike setX. For example, x=2 and
        // width=8 with setLeft(5) gives x=5, width=3, right still 8. A value past the right edge
        // makes width negative.
        int diff = value - this.x;
        this.x = value;
        this.width -= diff;
    }

    /**
     * Gets the x-coordinate that is the sum of X and Width property values of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Right")
    public final int getRight() {
        return this.getX() + this.getWidth();
    }

    /**
     * Sets the x-coordinate that is the sum of X and Width property values of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Right")
    public final void setRight(int value) {
        // Only width changes and the left edge stays put.
        int diff = value - this.getRight();
        this.width += diff;
    }

    /**
     *  Gets the y-coordinate of the top edge of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Top")
    public final int getTop() {
        return this.y;
    }

    /**
     * Sets the y-coordinate of the top edge of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Top")
    public final void setTop(int value) {
        // Moves the top edge while the bottom edge stays fixed. For example, y=0 and height=10
        // with setTop(4) gives height=6.
        int diff = value - this.y;
        this.y = value;
        this.height -= diff;
    }

    /**
     * Gets the width of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Width")
    public final int getWidth() {
        return this.width;
    }

    /**
     * Sets the width of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Width")
    public final void setWidth(int value) {
        this.width = value;
    }

    /**
     * Gets the x-coordinate of the upper-left corner of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.X")
    public final int getX() {
        return this.x;
    }

    /**
     * Sets the x-coordinate of the upper-left corner of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.X")
    public final void setX(int x) {
        // Shifts the whole rectangle. Width is kept, so Right moves with it, unlike setLeft.
        this.x = x;
    }

    /**
     * Gets the y-coordinate of the upper-left corner of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Y")
    public final int getY() {
        return this.y;
    }

    /**
     * Sets the y-coordinate of the upper-left corner of the rectangle.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Core.Rectangle.Y")
    public final void setY(int y) {
        this.y = y;
    }

    /**
     * Initializes a new instance of the <see cref="Rectangle"/> struct with the specified location and size.
     *
     * @param x
     *            The x-coordinate of the upper-left corner of the rectangle.
     * @param y
     *            The y-coordinate of the upper-left corner of the rectangle.
     * @param width
     *            The width of the rectangle.
     * @param height
     *            The height of the rectangle.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.#ctor(int,int,int,int)")
    public Rectangle2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Compares two <see cref="Rectangle"/> objects. The result specifies whether the values of
     * the <b>X</b>, <b>Y</b>, <b>Width</b> and <b>Height</b> properties of two  <see cref="Rectangle"/> are equal.
     *
     */
    @OperatorName(value = "EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.EqualsEqualsToken(Rectangle,Rectangle)")
    public static boolean isEqual(Rectangle2 lhs, Rectangle2 rhs) {
        // Compares the same four fields as equals. Both arguments must be non-null.
        return lhs.getX() == rhs.getX() && lhs.getY() == rhs.getY() && lhs.getWidth() == rhs.getWidth() &&
                lhs.getHeight() == rhs.getHeight();
    }

    /**
     * Compares two <see cref="Rectangle"/> objects. The result specifies whether the values of
     * the <b>X</b>, <b>Y</b>, <b>Width</b> and <b>Height</b> properties of two  <see cref="Rectangle"/> are unequal.
     *
     */
    @OperatorName(value = "ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.ExclamationEqualsToken(Rectangle,Rectangle)")
    public static boolean isNotEqual(Rectangle2 lhs, Rectangle2 rhs) {
        return !isEqual(lhs, rhs);
    }

    /**
     *  Determines if the specified rectangle is contained within this rectangle.
     *
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.Contains(Rectangle)")
    public final boolean contains(Rectangle2 rect) {
        // All edges are inclusive, so a rectangle contains itself. A zero-width rectangle on this
        // one's right edge also counts as contained.
        return this.getX() <= rect.getX() && rect.getX() + rect.getWidth() <= this.getX() + this.getWidth() &&
                this.getY() <= rect.getY() && rect.getY() + rect.getHeight() <= this.getY() + this.getHeight();
    }

    /**
     * Determines if the specified point contained within this rectangle.
     *
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.Contains(int,int)")
    public final boolean contains(int x, int y) {
        // Half-open test: the right and bottom edges are excluded. With zero or negative width or
        // height, no point is contained.
        return this.getX() <= x && x < this.getX() + this.getWidth() &&
                this.getY() <= y && y < this.getY() + this.getHeight();
    }

    /**
     * Determines if this rectangle has equal property values with the passed object.
     *
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.Equals(object)")
    @Override
    public boolean equals(Object obj) {
        // Any object that is not a Rectangle2 compares unequal.
        if (!TypeCast.isInstance(obj, Rectangle2.class)) {
            return false;
        }

        Rectangle2 box = TypeCast.cast(obj, Rectangle2.class).copy();

        return box.getX() == getX()
                && box.getY() == getY()
                && box.getWidth() == getWidth()
                && box.getHeight() == getHeight();
    }

    /**
     * Creates a rectangle with specified X, Y, Right and Bottom values.
     *
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.FromLeftTopRightBottom(int,int,int,int)")
    public static Rectangle2 fromLeftTopRightBottom(int left, int top, int right, int bottom) {
        // Edge order is not checked. right < left gives a negative width, which normalize can
        // flip.
        return new Rectangle2(left, top, right - left, bottom - top);
    }

    /**
     * Gets the hash code of this <see cref="Rectangle"/> object.
     *
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.GetHashCode()")
    @Override
    public int hashCode() {
        // Mixes the shifted fields with XOR. Rectangles that are equal by equals always get the
        // same hash.
        return getX() ^ ((getY() << 13) | (getY() >> 0x13))
                ^ ((getWidth() << 0x1a) | (getWidth() >> 6))
                ^ ((getHeight() << 7) | (getHeight() >> 0x19));
    }

    /**
     * Normalize the rectangle's width and height.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.Normalize()")
    public final void normalize() {
        // The rectangle keeps the same span with its origin moved to the low corner. For example,
        // x=10 and width=-4 gives x=6, width=4, still covering 6 to 10.
        if (width < 0) {
            x += width;
            width = -width;
        }
        if (height < 0) {
            y += height;
            height = -height;
        }
    }

    /**
     * Converts the attributes of this <see cref="Rectangle"/> to a human-readable string.
     *
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.Rectangle.ToString()")
    @Override
    public String toString() {
        // Doubled braces in the format are literal, so the output reads like {X=1, Y=2, Width=3,
        // Height=4}. The current culture is passed for number formatting.
        return StringHelper.format(CultureInfo2.getCurrent(), rectangleFormat,
                new Object[]{x, y, width, height});
    }

    /**
     * Copies class properties from source to target object.
     *
     * @param target
     *            An instance to receive properties copy.
     */
    public void copyTo(Rectangle2 target) {
        // Overwrites every field of target. Target must be non-null.
        target.height = height;
        target.width = width;
        target.x = x;
        target.y = y;
    }

    /***
     * Creates a new instance with the same properties as this one.
     *
     * @return
     *          A new instance with same properties.
     */
    public Rectangle2 copy() {
        Rectangle2 instance = new Rectangle2();
        copyTo(instance);
        return instance;
    }

    @Override
    public Object clone() {
        // Returns an independent copy, so changes to it do not reach this instance.
        return copy();
    }

    /***
     * Compares two instances of <see cref="Rectangle"/> structure.
     *
     * @param a
     *          The first instance of <see cref="Rectangle"/> structure to compare.
     * @param b
     *          The second instance of <see cref="Rectangle"/> structure to compare.
     * @return
     *          True if objects are equal, False otherwise.
     */
    public static boolean areEqual(Rectangle2 a, Rectangle2 b) {
        // a must be non-null. b may be any value that equals accepts.
        return  a.equals(b);
    }

    /**
     * Creates a new instance with the same properties as this one.
     *
     * @return
     *          A new instance with same properties.
     */
    @Override
    public Object Clone() {
        // Same result as clone: an independent copy.
        return copy();
    }

    /**
     * Copies class properties from source to target object.
     *
     * @param target
     *            An instance to receive properties copy.
     */
    @Override
    public void CloneTo(Object target) {
        // Target must be a Rectangle2, or the cast throws ClassCastException.
        copyTo((Rectangle2) target);
    }
}
