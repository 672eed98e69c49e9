package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.ported.runtime.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.ported.runtime.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.ported.runtime.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.ported.runtime.ms.System.StringExtensions;
import com.belvovio.merger.internal.ported.runtime.ms.System.msMath;
import com.belvovio.merger.internal.ported.runtime.ms.lang.Struct;

import java.awt.Dimension;

/**
 * Stores an ordered pair of integers, which specify a
 * height and width.
 */
@SerializableAttribute
public class Size extends Struct<Size> {
    /**
     * Returns a new ::Size structure from the ceiling values of the width
     * and height of the given <paramref name="value"/>.
     *
     * @param value The size to evaluate.
     * @return A new ::Size with the ceiling values of the width and height
     * of the given <paramref name="value"/>.
     */
    public static Size ceiling(SizeF value) {
        // Math.ceil rounds toward positive infinity, so 1.2 gives 2 and -1.2 gives -1. The int
        // cast clamps values beyond int range and turns NaN into 0.
        int x = (int) Math.ceil(value.getWidth());
        int y = (int) Math.ceil(value.getHeight());
        return new Size(x, y);
    }

    /**
     * Returns a new ::Size structure from the rounded values of the width
     * and height of the given <paramref name="value"/>.
     *
     * @param value The size to evaluate.
     * @return A new ::Size with the rounded values of the width
     * and height of the given <paramref name="value"/>.
     */
    public static Size round(SizeF value) {
        int x = (int) msMath.round(value.getWidth());
        int y = (int) msMath.round(value.getHeight());
        return new Size(x, y);
    }

    /**
     * Returns a new ::Size structure from the truncated values of the width
     * and height of the given <paramref name="value"/>.
     *
     * @param value The size to evaluate.
     * @return A new ::Size with the truncated values of the width
     * and height of the given <paramref name="value"/>.
     */
    public static Size truncate(SizeF value) {
        // The cast drops the fraction toward zero, so 1.7 gives 1 and -1.7 gives -1.
        int x = (int) value.getWidth();
        int y = (int) value.getHeight();
        return new Size(x, y);
    }

    /**
     * Adds the width and height of two ::Size objects.
     *
     * @param sz1 A ::Size.
     * @param sz2 A ::Size.
     * @return A new ::Size where the width is the sum of <paramref name="sz1.Width"/>
     * and <paramref name="sz2.Width"/>; and the height is the sum
     * of <paramref name="sz1.Height"/> and <paramref name="sz2.Height"/>;.
     */
    public static Size op_Addition(Size sz1, Size sz2) {
        // int sums wrap on overflow with no check.
        return new Size(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    /**
     * Tests whether two ::Size objects have equal height and width values.
     *
     * @param sz1 A ::Size.
     * @param sz2 A ::Size.
     * @return true if <paramref name="sz1.Width"/> == <paramref name="sz2.Width"/>
     * and <paramref name="sz1.Height"/> == <paramref name="sz2.Height"/> is true;
     * otherwise false.
     */
    public static boolean op_Equality(Size sz1, Size sz2) {
        return ((sz1.getWidth() == sz2.getWidth()) &&
                (sz1.getHeight() == sz2.getHeight()));
    }

    /**
     * Tests whether two ::Size objects have different height and width values.
     *
     * @param sz1 A ::Size.
     * @param sz2 A ::Size.
     * @return true if <paramref name="sz1.Width"/> != <paramref name="sz2.Width"/>
     * or <paramref name="sz1.Height"/> != <paramref name="sz2.Height"/> is true;
     * otherwise false.
     */
    public static boolean op_Inequality(Size sz1, Size sz2) {
        return ((sz1.getWidth() != sz2.getWidth()) ||
                (sz1.getHeight() != sz2.getHeight()));
    }

    /**
     * Subtracts the width and height of one ::Size object from another.
     *
     * @param sz1 A ::Size.
     * @param sz2 A ::Size.
     * @return A new ::Size that is the result of
     * <paramref name="sz1.Width"/> subtract <paramref name="sz2.Width"/>;
     * and <paramref name="sz1.Height"/> subtract <paramref name="sz2.Height"/>;.
     */
    public static Size op_Subtraction(Size sz1, Size sz2) {
        return new Size(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    /**
     * Converts a ::Size to a ::Point.
     *
     * @return A ::Point with the values of the input
     * <paramref name="input.Width"/> and <paramref name="input.Height"/>.
     */
    public static Point to_Point(Size input) {
        return new Point(input.getWidth(), input.getHeight());
    }

    /**
     * Converts a ::Size to a ::SizeF.
     *
     * @return A ::SizeF with the values of the input <paramref name="input.Width"/>
     * and <paramref name="input.Height"/>.
     */
    public static SizeF to_SizeF(Size input) {
        return new SizeF(input.getWidth(), input.getHeight());
    }

    /**
     * The ::Empty uninitialized ::Size.
     */
    public static Size Empty = new Size();

    /**
     * CTOR
     */
    public Size() {
    }

    /**
     * CTOR
     *
     * @param pt
     */
    public Size(Point pt) {
        // The field initializer has already run, so this replaces the default Dimension.
        internal = new Dimension(pt.getX(), pt.getY());
    }

    /**
     * Every public constructor leaves a Dimension of its own here; only fromJava shares one with
     * the caller.
     */
    private Dimension internal = new Dimension(0, 0);

    private Size(Dimension d) {
        // The given Dimension is kept, not copied. Later setWidth or setHeight calls change the
        // caller's object and the reverse.
        internal = d;
    }

    /**
     * CTOR
     *
     * @param width
     * @param height
     */
    public Size(int width, int height) {
        internal = new Dimension(width, height);
    }

    /**
     * Gets a value that indicates whether this ::Size structure
     * is an empty size.
     * <p>
     * true if both the width and the height have value 0;
     * otherwise, false.
     */
    @BrowsableAttribute(browsable = false)
    public boolean isEmpty() {
        // Both parts must be 0, so (0, 5) is not empty.
        return this.getWidth() == 0 &&
                this.getHeight() == 0;
    }

    /**
     * Gets or sets the horizontal component of this ::Size structure.
     *
     * @return The horizontal component of this ::Size structure.
     */
    public int getWidth() {
        return this.internal.width;
    }

    public void setWidth(int value) {
        this.internal.width = value;
    }

    /**
     * Gets or sets the vertical component of this ::Size structure.
     */
    public int getHeight() {
        return this.internal.height;
    }

    public void setHeight(int value) {
        this.internal.height = value;
    }

    /**
     * Returns a hash code for a ::Size.
     */
    @Override
    public int hashCode() {
        // Swapped sizes collide: (3, 5) and (5, 3) both give 6, and any square size gives 0. This
        // stays consistent with equals.
        return this.getWidth() ^ this.getHeight();
    }

    @Override
    public String toString() {
        // Doubled braces are literal, giving for example {Width=3, Height=4}.
        return StringExtensions.format("{{Width={0}, Height={1}}}", Integer.valueOf(this.getWidth()), Integer.valueOf(this.getHeight()));
    }

    /**
     * Adds the width and height of one ::Size object to another.
     *
     * @param sz1 A ::Size.
     * @param sz2 A ::Size.
     * @return A new ::Size that is the result of
     * <paramref name="sz1.Width"/> add <paramref name="sz2.Width"/>;
     * and <paramref name="sz1.Height"/> add <paramref name="sz2.Height"/>;.
     */
    public static Size add(Size sz1, Size sz2) {
        return new Size(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    /**
     * Subtracts the width and height of one ::Size object
     * from another.
     *
     * @param sz1 A ::Size.
     * @param sz2 A ::Size.
     * @return A new ::Size that is the result of
     * <paramref name="sz1.Width"/> subtract <paramref name="sz2.Width"/>;
     * and <paramref name="sz1.Height"/> subtract <paramref name="sz2.Height"/>;.
     */
    public static Size subtract(Size sz1, Size sz2) {
        return new Size(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    public static Size fromJava(Dimension size) {
        if (null == size) {
            // null becomes a zero size, while toJava maps null to null.
            return new Size(0, 0);
        }

        return new Size(size);
    }

    public static Dimension toJava(Size size) {
        if (null == size) {
            return null;
        }

        // Returns the backing Dimension itself, so changes to it show in this Size.
        return size.internal;
    }

    /**
     * Performs a copy from the current instance to the target.
     *
     * @param target The target for the copy operation.
     */
    @Override
    public void CloneTo(Size target) {
        // Copies values into the target's own Dimension, so the clone shares no state with this
        // instance.
        target.setWidth(this.getWidth());
        target.setHeight(this.getHeight());
    }

    /**
     * Creates a copy of the current instance.
     *
     * @return The copy.
     */
    @Override
    public Size Clone() {
        Size result = new Size();

        this.CloneTo(result);

        return (result);
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Checks if the given argument is equal by value.
     *
     * @param obj The object to make the comparison with.
     * @return true if equal; false otherwise.
     */
    private boolean EqualsByValue(Size obj) {
        return (obj.getWidth() == this.getWidth()) &&
                (obj.getHeight() == this.getHeight());
    }

    /**
     * Checks for object equality.
     *
     * @param obj The object to make the comparison with.
     * @return true if both are equal; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // With assertions enabled a null argument fails here; otherwise the next check returns
        // false.
        assert (obj != null);

        if (ObjectExtensions.referenceEquals(null, obj)) return(false);

        if (ObjectExtensions.referenceEquals(this, obj)) return(true);

        if (!(obj instanceof Size)) return(false);

        return (EqualsByValue((Size) obj));
    }

    /**
     * Checks two sizes for equality.
     *
     * @param p1 The first object to make the comparison with.
     * @param p2 The second object to make the comparison with.
     * @return true if both are equal; false otherwise.
     */
    public static boolean equals(Size p1, Size p2) {
        // p1 must not be null. A null p2 gives false, or an AssertionError when assertions are
        // enabled.
        return p1.equals(p2);
    }
}
