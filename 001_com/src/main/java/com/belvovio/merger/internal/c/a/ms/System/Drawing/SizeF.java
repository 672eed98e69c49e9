package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.ported.runtime.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.ported.runtime.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.ported.runtime.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.ported.runtime.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.ported.runtime.ms.System.SingleExtensions;
import com.belvovio.merger.internal.ported.runtime.ms.System.StringExtensions;
import com.belvovio.merger.internal.ported.runtime.ms.core.System.Drawing.Drawing2D.DimensionFloat;
import com.belvovio.merger.internal.ported.runtime.ms.lang.Struct;

import java.awt.geom.Dimension2D;

/**
 * Stores an ordered pair of floating-point numbers,
 * typically the width and height of a rectangle.
 */
@SerializableAttribute
public class SizeF extends Struct<SizeF> {
    /**
     * Adds the width and height values of two ::SizeF objects and creates
     * a new ::SizeF object with the resulting width and height values.
     *
     * @param sz1 A ::SizeF.
     * @param sz2 A ::SizeF.
     * @return A new ::SizeF where <paramref name="SizeF.Width"/>
     * is <paramref name="sz1.Width"/> add <paramref name="sz2.Width"/>; and
     * <paramref name="SizeF.Height"/> is
     * <paramref name="sz1.Height"/> add <paramref name="sz2.Height"/>;.
     */
    public static SizeF op_Addition(SizeF sz1, SizeF sz2) {
        // Float sums overflow to infinity rather than wrapping.
        return new SizeF(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    /**
     * Tests whether two ::SizeF objects have equal height and width values.
     *
     * @param sz1 A ::SizeF.
     * @param sz2 A ::SizeF.
     * @return true if <paramref name="sz1.Width"/> == <paramref name="sz2.Width"/>
     * and <paramref name="sz1.Height"/> == <paramref name="sz2.Height"/> is true;
     * otherwise false.
     */
    public static boolean op_Equality(SizeF sz1, SizeF sz2) {
        // Compared with ==, so NaN parts never match and 0.0 equals -0.0.
        return ((sz1.getWidth() == sz2.getWidth()) &&
                (sz1.getHeight() == sz2.getHeight()));
    }

    /**
     * Tests whether two ::SizeF objects have different width or height values.
     *
     * @param sz1 A ::SizeF.
     * @param sz2 A ::SizeF.
     * @return true if <paramref name="sz1.Width"/> != <paramref name="sz2.Width"/>
     * or <paramref name="sz1.Height"/> != <paramref name="sz2.Height"/> is true;
     * otherwise false.
     */
    public static boolean op_Inequality(SizeF sz1, SizeF sz2) {
        return ((sz1.getWidth() != sz2.getWidth()) ||
                (sz1.getHeight() != sz2.getHeight()));
    }

    /**
     * Subtracts the width and height of one ::SizeF object
     * from another.
     *
     * @param sz1 A ::SizeF.
     * @param sz2 A ::SizeF.
     * @return A new ::SizeF that is the result of
     * <paramref name="sz1.Width"/> subtract <paramref name="sz2.Width"/>;
     * and <paramref name="sz1.Height"/> subtract <paramref name="sz2.Height"/>;.
     */
    public static SizeF op_Subtraction(SizeF sz1, SizeF sz2) {
        return new SizeF(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    /**
     * Converts a ::SizeF to ::PointF.
     *
     * @return A ::PointF with <paramref name="input.Width"/>
     * and <paramref name="input.Height"/> values.
     */
    public static PointF to_PointF(SizeF input) {
        return new PointF(input.getWidth(), input.getHeight());
    }

    /**
     * The ::Empty uninitialized ::SizeF.
     */
    public static SizeF Empty = new SizeF();

    /**
     * CTOR
     *
     * @param d
     */
    private SizeF(Dimension2D d) {
        // Kept, not copied, so fromJava shares the caller's Dimension2D. The getters narrow its
        // double values to float.
        internal = d;
    }

    /**
     * Runs before every constructor body, so the public constructors write into this fresh object
     * rather than sharing one.
     */
    private Dimension2D internal = new DimensionFloat(0, 0);

    /**
     * CTOR
     */
    public SizeF() {
    }

    /**
     * CTOR
     *
     * @param pt
     */
    public SizeF(PointF pt) {
        // Point X becomes width and Y becomes height.
        internal.setSize(pt.getX(), pt.getY());
    }

    /**
     * CTOR
     *
     * @param size
     */
    public SizeF(SizeF size) {
        // Copies the values, so the new instance does not share the storage of size.
        internal.setSize(size.getWidth(), size.getHeight());
    }

    /**
     * CTOR
     *
     * @param width
     * @param height
     */
    public SizeF(float width, float height) {
        internal.setSize(width, height);
    }

    /**
     * Gets a value that indicates whether this ::SizeF structure
     * is an empty size.
     * <p>
     * true if both the width and the height have value 0;
     * otherwise, false.
     */
    @BrowsableAttribute(browsable = false)
    public boolean isEmpty() {
        // -0.0 counts as zero here.
        return this.getWidth() == 0.0 &&
                this.getHeight() == 0.0;
    }

    /**
     * Gets or sets the horizontal component of this ::SizeF structure.
     *
     * @return The horizontal component of this ::SizeF structure.
     */
    public float getWidth() {
        return (float) this.internal.getWidth();
    }

    public void setWidth(float value) {
        // Height is reread at its stored precision, so only the width changes.
        this.internal.setSize(value, this.internal.getHeight());
    }

    /**
     * Gets or sets the vertical component of this ::SizeF structure.
     */
    public float getHeight() {
        return (float) this.internal.getHeight();
    }

    public void setHeight(float value) {
        this.internal.setSize(this.internal.getWidth(), value);
    }

    /**
     * Returns a hash code for a ::SizeF.
     */
    @Override
    public int hashCode() {
        // Each part is truncated to int first, so (1.2, 3.9) and (1.0, 3.0) share a hash. Values
        // equal under equals always hash alike.
        return ((int) this.getWidth()) ^ ((int) this.getHeight());
    }

    /**
     * Returns a PointF equivalent of this SizeF
     *
     * @return The PointF object representing this size
     */
    public PointF toPointF() {
        return new PointF((float) this.internal.getWidth(), (float) this.internal.getHeight());
    }

    /**
     * Returns a Size equivalent of this SizeF
     *
     * @return The Size representing the same Size as this SizeF
     */
    public Size toSize() {
        // Truncates toward zero like Size.truncate: 2.9 gives 2, -2.9 gives -2.
        int x = (int) this.getWidth();
        int y = (int) this.getHeight();
        return new Size(x, y);
    }

    @Override
    public String toString() {
        // Numbers follow the current culture, so the decimal separator can vary between machines.
        return StringExtensions.format("{{Width={0}, Height={1}}}", SingleExtensions.toString(this.getWidth(), CultureInfo.getCurrentCulture()), SingleExtensions.toString(this.getHeight(), CultureInfo.getCurrentCulture()));
    }

    /**
     * Adds the width and height of one ::SizeF object to another.
     *
     * @param sz1 A ::SizeF.
     * @param sz2 A ::SizeF.
     * @return A new ::SizeF that is the result of
     * <paramref name="sz1.Width"/> add <paramref name="sz2.Width"/>;
     * and <paramref name="sz1.Height"/> add <paramref name="sz2.Height"/>;.
     */
    public static SizeF add(SizeF sz1, SizeF sz2) {
        return new SizeF(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    /**
     * Subtracts the width and height of one ::SizeF object
     * from another.
     *
     * @param sz1 A ::SizeF.
     * @param sz2 A ::SizeF.
     * @return A new ::SizeF that is the result of
     * <paramref name="sz1.Width"/> subtract <paramref name="sz2.Width"/>;
     * and <paramref name="sz1.Height"/> subtract <paramref name="sz2.Height"/>;.
     */
    public static SizeF subtract(SizeF sz1, SizeF sz2) {
        return new SizeF(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    public static SizeF fromJava(Dimension2D size) {
        if (null == size) {
            // null becomes a zero size, and toJava maps null back to null.
            return new SizeF(0, 0);
        }

        return new SizeF(size);
    }

    public static Dimension2D toJava(SizeF size) {
        if (null == size) {
            return null;
        }

        // Returns the backing object itself, so changes to it show in this SizeF.
        return size.internal;
    }

    /**
     * Performs a copy from the current instance to the target.
     *
     * @param target The target for the copy operation.
     */
    @Override
    public void CloneTo(SizeF target) {
        // Copies values into the target's own storage, so the two share nothing.
        target.setWidth(this.getWidth());
        target.setHeight(this.getHeight());
    }

    /**
     * Creates a copy of the current instance.
     *
     * @return The copy.
     */
    @Override
    public SizeF Clone() {
        SizeF result = new SizeF();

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
    private boolean EqualsByValue(SizeF obj) {
        // Instances holding NaN are unequal by value, though equals still returns true for the
        // same reference.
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

        if (!(obj instanceof SizeF)) return(false);

        return (EqualsByValue((SizeF) obj));
    }

    /**
     * Checks two sizes for equality.
     *
     * @param p1 The first object to make the comparison with.
     * @param p2 The second object to make the comparison with.
     * @return true if both are equal; false otherwise.
     */
    public static boolean equals(SizeF p1, SizeF p2) {
        // p1 must not be null; a null p2 gives false when assertions are off.
        return p1.equals(p2);
    }
}
