/*
 * Holds a width and height as two Length values. The int constructors express both in pixels
 * through Unit.fromPixels and chain to the Length constructor, which checks each argument by name
 * and then stores it through the setters. deepClone, also reachable from outside the package
 * through SizeHelper.cloneSize, copies the object field by field and then gives the copy new
 * Length objects built from the originals' value and unit type, so the two sizes share no Length.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MemberMapping;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PublicMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.StaticMember;
import com.belvovio.merger.internal.c.a.pd.internal.checks.ArgumentChecks;
import com.belvovio.merger.internal.c.a.pd.internal.markers.ApiVisible;

/**
 * Represents Size used in Drawing
 */
@ApiVisible
@PublicMember
@MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "T:Aspose.Html.Drawing.Size")
public class Size implements Cloneable {
    /**
     * Written only through setHeight, which passes the value through ArgumentChecks.notNull first.
     */
    @PrivateMember
    @MemberMapping(id = "F:Aspose.Html.Drawing.Size.height")
    private Length height;

    /**
     * Same rule as height: written only through setWidth after its null check.
     */
    @PrivateMember
    @MemberMapping(id = "F:Aspose.Html.Drawing.Size.width")
    private Length width;

    /**
     * Initializes a new  instance of the Size struct.
     */

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", remarks = "", summary = "M:Aspose.Html.Drawing.Size.#ctor", example = "M:Aspose.Html.Drawing.Size.#ctor", id = "M:Aspose.Html.Drawing.Size.#ctor()")
    public Size() {
        // Default size is 0 by 0 pixels, reached by way of the int constructor.
        this(0, 0);
    }

    /**
     * Initializes a new  instance of the Size struct with specifies width and height.
     *
     * @param width  The width.
     * @param height The height.
     */

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", remarks = "M:Aspose.Html.Drawing.Size.#ctor(#2)", summary = "M:Aspose.Html.Drawing.Size.#ctor", example = "", id = "M:Aspose.Html.Drawing.Size.#ctor(int,int)")
    public Size(int width, int height) {
        // Example: new Size(800, 600) stores Unit.fromPixels(800) as width and
        // Unit.fromPixels(600) as height.
        this(Unit.fromPixels(width), Unit.fromPixels(height));
    }

    /**
     * Initializes a new  instance of the Size struct with specifies width and height.
     *
     * @param width  The width.
     * @param height The height.
     */

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", remarks = "M:Aspose.Html.Drawing.Size.#ctor(#2)", summary = "M:Aspose.Html.Drawing.Size.#ctor", example = "M:Aspose.Html.Drawing.Size.#ctor(Length,Length)", id = "M:Aspose.Html.Drawing.Size.#ctor(Length,Length)")
    public Size(Length width, Length height) {
        // These checks report the real argument names; the setters below check again under the
        // generic name value.
        ArgumentChecks.notNull(width, "width");
        ArgumentChecks.notNull(height, "height");

        // Width is stored before height; each setter keeps the Length reference as given, without
        // copying.
        this.setWidth(width);
        this.setHeight(height);
    }

    /**
     * Gets height Height.
     *
     * @return The height Height.
     */

    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Size.Height")
    public final Length getHeight() {
        // Returns the stored Length itself, so the caller shares it with this size.
        return height;
    }

    /**
     * Sets height Height.
     *
     * @param value the height Height.
     */
    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Size.Height")
    public final void setHeight(Length value) {
        ArgumentChecks.notNull(value, "value");

        height = value;
    }

    /**
     * Gets value width.
     *
     * @return The value width.
     */

    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Size.Width")
    public final Length getWidth() {
        return width;
    }

    /**
     * Sets value width.
     *
     * @param value the value width.
     */
    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Size.Width")
    public final void setWidth(Length value) {
        ArgumentChecks.notNull(value, "value");

        width = value;
    }

    /**
     * Clones this instance.
     *
     * @return A Size object.
     */

    @InternalMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Size.Clone()")
    final Size deepClone() {
        // Shallow copy: the clone still points at this size's width and height until the next two
        // lines run.
        Size size = (Size) memberwiseClone();
        // A new Length built from value and unit type replaces the shared reference; the new
        // object is a plain Length whatever the class of the original.
        size.setWidth(new Length(getWidth().getValue(), getWidth().getUnitType()));
        size.setHeight(new Length(getHeight().getValue(), getHeight().getUnitType()));
        return size;
    }

    /**
     * Object.clone does not fail here because Size implements Cloneable; the catch just turns the
     * checked exception into an unchecked one.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives code outside the package a way to reach the package-private deepClone.
     */
    @PublicMember
    @StaticMember
    @MemberMapping(id = "T:Aspose.Html.Drawing.Size.SizeHelper")
    public static class SizeHelper {
        /**
         * Deep Clone
         *
         * @return Size
         */

        @PublicMember
        @StaticMember
        @MemberMapping(id = "M:Aspose.Html.Drawing.Size.SizeHelper.Clone(Size)")
        public static Size cloneSize(Size source) {
            // A null source throws NullPointerException here, since the call is made on it.
            return source.deepClone();
        }
    }
}
