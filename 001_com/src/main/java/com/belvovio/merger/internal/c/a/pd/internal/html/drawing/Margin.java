/*
 * Holds the four side margins of a box as LengthOrAuto values, built from lengths or pixel counts.
 * Each public constructor funnels into the private four-argument constructor, which stores each
 * side through its null-checking setter, so no field is left null. deepClone starts from a shallow
 * copy and then gives the copy its own objects for all four sides. MarginHelper exposes that copy
 * as a static call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Beta;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownSyntaxVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.validation.Guard;

/**
 * The margin.
 */
@Api
@Beta
@DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Drawing.Margin")
public class Margin implements Cloneable {
    /**
     * The constructors assign every side through a setter that rejects null, so each of the four
     * fields is non-null once construction finishes.
     */
    @BecauseSemicolonEntityName
    @DocReference(lf = "F:Aspose.Html.Drawing.Margin.bottom")
    private LengthOrAuto bottom;
    @BecauseSemicolonEntityName
    @DocReference(lf = "F:Aspose.Html.Drawing.Margin.left")
    private LengthOrAuto left;
    @BecauseSemicolonEntityName
    @DocReference(lf = "F:Aspose.Html.Drawing.Margin.right")
    private LengthOrAuto right;
    @BecauseSemicolonEntityName
    @DocReference(lf = "F:Aspose.Html.Drawing.Margin.top")
    private LengthOrAuto top;

    /**
     * Gets the bottom.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Bottom")
    public final LengthOrAuto getBottom() {
        // Returns the stored object itself, so the caller shares it with this margin.
        return bottom;
    }

    /**
     * Sets the bottom.
     * 
     * @param value
     *            The value.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Bottom")
    public final void setBottom(LengthOrAuto value) {
        // Rejects null before the field changes, so a failed call leaves the old bottom in place.
        Guard.argumentNotNull(value, "value");
        bottom = value;
    }

    /**
     * Gets the left.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Left")
    public final LengthOrAuto getLeft() {
        return left;
    }

    /**
     * Sets the left.
     * 
     * @param value
     *            The value.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Left")
    public final void setLeft(LengthOrAuto value) {
        // Same null rule as setBottom; the constructor sets this side last, so a null left
        // argument throws after top, right and bottom are already set.
        Guard.argumentNotNull(value, "value");
        left = value;
    }

    /**
     * Gets the right.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Right")
    public final LengthOrAuto getRight() {
        return right;
    }

    /**
     * Sets the right.
     * 
     * @param value
     *            The value.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Right")
    public final void setRight(LengthOrAuto value) {
        // Same null rule as setBottom.
        Guard.argumentNotNull(value, "value");
        right = value;
    }

    /**
     * Gets the top.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Top")
    public final LengthOrAuto getTop() {
        return top;
    }

    /**
     * Sets the top.
     * 
     * @param value
     *            The value.
     * 
     */

    @Api
    @ClampType
    @Beta
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.Margin.Top")
    public final void setTop(LengthOrAuto value) {
        // Runs first in the private constructor, so a null top throws before any other side is
        // assigned.
        Guard.argumentNotNull(value, "value");
        top = value;
    }

    /**
     * Constructor
     * 
     */

    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.Margin.#ctor", lu = "M:Aspose.Html.Drawing.Margin.#ctor", lf = "M:Aspose.Html.Drawing.Margin.#ctor()")
    public Margin() {
        // Each side gets a separate LengthOrAuto from its no-argument constructor, which is the
        // same value deepClone gives to a side that is auto.
        this(new LengthOrAuto(), new LengthOrAuto(), new LengthOrAuto(), new LengthOrAuto());
    }

    /**
     * Constructor
     * 
     * @param topLeftBottomRight
     *            The top left bottom right
     * 
     */

    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Margin.#ctor(#1)", ld = "M:Aspose.Html.Drawing.Margin.#ctor", lu = "M:Aspose.Html.Drawing.Margin.#ctor(Length)", lf = "M:Aspose.Html.Drawing.Margin.#ctor(Length)")
    public Margin(Length topLeftBottomRight) {
        // One Length fills all four sides, and every side refers to that same Length object.
        this(topLeftBottomRight, topLeftBottomRight, topLeftBottomRight, topLeftBottomRight);
    }

    /**
     * Constructor
     * 
     * @param left
     *            The left.
     * @param top
     *            The top.
     * @param right
     *            The right.
     * @param bottom
     *            The bottom.
     * 
     */

    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Margin.#ctor(#4)", ld = "M:Aspose.Html.Drawing.Margin.#ctor", lu = "M:Aspose.Html.Drawing.Margin.#ctor(Length,Length,Length,Length)", lf = "M:Aspose.Html.Drawing.Margin.#ctor(Length,Length,Length,Length)")
    public Margin(Length left, Length top, Length right, Length bottom) {
        // The argument order is left, top, right, bottom, not the top-first order of CSS
        // shorthand. For example, new Margin(a, b, c, d) sets left a, top b, right c and bottom d.
        this(LengthOrAuto.to_LengthOrAuto(left), LengthOrAuto.to_LengthOrAuto(top), LengthOrAuto.to_LengthOrAuto(right), LengthOrAuto.to_LengthOrAuto(bottom));
    }

    /**
     * Constructor
     * 
     * @param left
     *            The left.
     * @param top
     *            The top.
     * @param right
     *            The right.
     * @param bottom
     *            The bottom.
     * 
     */

    @Api
    @BecauseSemicolonEntityName
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Margin.#ctor(#4)", ld = "M:Aspose.Html.Drawing.Margin.#ctor", lu = "", lf = "M:Aspose.Html.Drawing.Margin.#ctor(LengthOrAuto,LengthOrAuto,LengthOrAuto,LengthOrAuto)")
    private Margin(LengthOrAuto left, LengthOrAuto top, LengthOrAuto right, LengthOrAuto bottom) {
        // The setters are final, so subclasses cannot replace them while the object is being
        // built. Assignment runs top, right, bottom, left, and a null argument stops it at that
        // side.
        setTop(top);
        setRight(right);
        setBottom(bottom);
        setLeft(left);
    }

    /**
     * Constructor
     * 
     * @param topLeftBottomRight
     *            The top left bottom right
     * 
     */

    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Margin.#ctor(#1)", ld = "M:Aspose.Html.Drawing.Margin.#ctor", lu = "", lf = "M:Aspose.Html.Drawing.Margin.#ctor(int)")
    public Margin(int topLeftBottomRight) {
        // Treats the int as a pixel count, so new Margin(5) gives a margin of 5 pixels on every
        // side.
        this(Unit.fromPixels(topLeftBottomRight));
    }

    /**
     * Constructor
     * 
     * @param left
     *            The left.
     * @param top
     *            The top.
     * @param right
     *            The right.
     * @param bottom
     *            The bottom.
     * 
     */

    @Api
    @Beta
    @DocReference(lI = true, lt = "none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.Margin.#ctor(#4)", ld = "M:Aspose.Html.Drawing.Margin.#ctor", lu = "", lf = "M:Aspose.Html.Drawing.Margin.#ctor(int,int,int,int)")
    public Margin(int left, int top, int right, int bottom) {
        // Each int becomes a pixel Length in the order left, top, right, bottom. For example, new
        // Margin(1, 2, 3, 4) gives left 1px, top 2px, right 3px and bottom 4px.
        this(Unit.fromPixels(left), Unit.fromPixels(top), Unit.fromPixels(right), Unit.fromPixels(bottom));
    }

    /**
     * Deep clone.
     * 
     * @return The cloned object.
     * 
     */
    @ApiType
    @DocReference(lf = "M:Aspose.Html.Drawing.Margin.Clone()")
    final Margin deepClone() {
        // The shallow copy still shares the four LengthOrAuto objects with this margin; the next
        // four lines replace each one.
        Margin margin = (Margin) memberwiseClone();
        // An auto side becomes a fresh LengthOrAuto. Any other side is read in points and rebuilt
        // from points, so the copy holds the same length expressed in points whatever unit the
        // original used.
        margin.setLeft(getLeft().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getLeft().getLength().getValue(UnitType.PT))));
        margin.setRight(getRight().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getRight().getLength().getValue(UnitType.PT))));
        margin.setTop(getTop().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getTop().getLength().getValue(UnitType.PT))));
        margin.setBottom(getBottom().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getBottom().getLength().getValue(UnitType.PT))));
        // Only the four sides are rebuilt; any other state the shallow copy took from clone()
        // stays as it was.
        return margin;
    }

    /**
     * Creates a shallow copy of the current
     * <see cref="T:Aspose.Html.Drawing.Margin" />
     * .
     * 
     * @return Returns a shallow clone of this instance
     * 
     */
    protected Object memberwiseClone() {
        try {
            // Calls Object.clone, which Margin does not override and which copies the field
            // references without copying the objects they point to.
            return clone();
        } catch (CloneNotSupportedException e) {
            // Margin implements Cloneable, so this wraps the checked exception as an unchecked one
            // and memberwiseClone can be called without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The margin helper.
     * 
     */
    @Beta
    @MarkdownSyntaxVisitor
    @DocReference(lf = "T:Aspose.Html.Drawing.Margin.MarginHelper")
    public static class MarginHelper {
        /**
         * Copies the instance.
         * 
         * @param margin
         *            The margin.
         * 
         * @return The result of clone operation.
         * 
         */
        @Beta
        @MarkdownSyntaxVisitor
        @DocReference(lf = "M:Aspose.Html.Drawing.Margin.MarginHelper.Clone(Margin)")
        public static Margin clone(Margin margin) {
            // A null margin fails here on the method call; otherwise the result is the point-based
            // deep copy from deepClone.
            return margin.deepClone();
        }
    }
}
