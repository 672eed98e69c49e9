/*
 * Holds the paper size and margin of one drawing page. Every constructor chains into the
 * two-argument one, which stores its arguments through setSize and setMargin so the ArgumentChecks
 * null check applies to each. The shorter constructors fill in a fresh A4 size from getA4 or a
 * fresh default Margin. deepClone makes a field-by-field copy through memberwiseClone, then
 * replaces both references with deep copies, so the copy shares neither object with the original.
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
 * Represents Page used in Drawing
 */
@ApiVisible
@PublicMember
@MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "T:Aspose.Html.Drawing.Page")
public class Page implements Cloneable {
    /**
     * Written only by setMargin, which passes the value through ArgumentChecks.notNull first.
     */
    @PrivateMember
    @MemberMapping(id = "F:Aspose.Html.Drawing.Page.margin")
    private Margin margin;

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", remarks = "", summary = "M:Aspose.Html.Drawing.Page.#ctor", example = "M:Aspose.Html.Drawing.Page.#ctor", id = "M:Aspose.Html.Drawing.Page.#ctor()")
    public Page() {
        // Default page is A4, 210 by 297 mm, with a new default Margin; both objects are created
        // per call, so no two default pages share them.
        this(getA4(), new Margin());
    }

    /**
     * Initializes a new instance of the  class with A4 paper size and specified margins
     *
     * @param margin Page margin
     */

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", remarks = "M:Aspose.Html.Drawing.Page.#ctor(#1)", summary = "M:Aspose.Html.Drawing.Page.#ctor", example = "M:Aspose.Html.Drawing.Page.#ctor(Margin)", id = "M:Aspose.Html.Drawing.Page.#ctor(Margin)")
    public Page(Margin margin) {
        // Stores the caller's margin reference as given, not a copy.
        this(getA4(), margin);
    }

    /**
     * Initializes a new instance of the  class with specifies paper size and default margins
     *
     * @param paperSize Size of the paper
     */

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", remarks = "M:Aspose.Html.Drawing.Page.#ctor(#1)", summary = "M:Aspose.Html.Drawing.Page.#ctor", example = "M:Aspose.Html.Drawing.Page.#ctor(Size)", id = "M:Aspose.Html.Drawing.Page.#ctor(Size)")
    public Page(Size paperSize) {
        // The caller's size object is stored as given, alongside a new default Margin.
        this(paperSize, new Margin());
    }

    /**
     * Initializes a new instance of the  class with specifies paper size and margins
     *
     * @param paperSize Size of the paper
     * @param padding   Page margin
     */

    @ApiVisible
    @PublicMember
    @MemberMapping(enabled = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", remarks = "M:Aspose.Html.Drawing.Page.#ctor(#2)", summary = "M:Aspose.Html.Drawing.Page.#ctor", example = "M:Aspose.Html.Drawing.Page.#ctor(Size,Margin)", id = "M:Aspose.Html.Drawing.Page.#ctor(Size,Margin)")
    public Page(Size paperSize, Margin padding) {
        // Assignment goes through the setters so both values get the null check; the parameter
        // named padding becomes the page margin.
        this.setSize(paperSize);
        this.setMargin(padding);
    }

    /**
     * Gets Page margin.
     *
     * @return The Page margin.
     */

    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Page.Margin")
    public final Margin getMargin() {
        // Returns the stored object, not a copy; deepClone is the way to get an independent one.
        return margin;
    }

    /**
     * Sets Page margin.
     *
     * @param value the Page margin.
     */
    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Page.Margin")
    public final void setMargin(Margin value) {
        ArgumentChecks.notNull(value, "value");

        // The reference is kept as given, so the caller may still hold and share the same object.
        margin = value;
    }

    /**
     * Like margin, written only by its setter, which checks the value before storing it.
     */
    @PrivateMember
    @MemberMapping(id = "F:Aspose.Html.Drawing.Page.size")
    private Size size;

    /**
     * Gets Page size.
     *
     * @return The Page size.
     */

    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Page.Size")
    public final Size getSize() {
        return size;
    }

    /**
     * Sets Page size.
     *
     * @param value the Page size.
     */
    @ApiVisible
    @PropertyMember
    @PublicMember
    @MemberMapping(enabled = true, origin = "origin", comment = "", remarks = "", summary = "", example = "", id = "P:Aspose.Html.Drawing.Page.Size")
    public final void setSize(Size value) {
        ArgumentChecks.notNull(value, "value");

        size = value;
    }

    @PropertyMember
    @PrivateMember
    @StaticMember
    @MemberMapping(id = "P:Aspose.Html.Drawing.Page.A4")
    private static Size getA4() {
        // Builds a new Size on every call rather than caching one, so each page built from it gets
        // its own size object.
        return new Size(Unit.fromMillimeters(210.0), Unit.fromMillimeters(297.0));
    }

    /**
     * Creates a copy of page
     *
     * @return Page
     */

    @InternalMember
    @MemberMapping(id = "M:Aspose.Html.Drawing.Page.Clone()")
    public final Page deepClone() {
        // Shallow copy: at this point the copy still shares size and margin with this page.
        Page page = (Page) memberwiseClone();
        // Replacing the shared references is what makes the clone independent; without this line a
        // setWidth on the copy's size would change the original's size too.
        page.setSize(getSize().deepClone());
        page.setMargin(getMargin().deepClone());
        return page;
    }

    /**
     * Page implements Cloneable, so Object.clone does not throw here; the catch exists only
     * because the exception is checked, and rethrows it unchecked.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
