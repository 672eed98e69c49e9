/*
 * Models a unit that is either an explicit Length or the keyword auto. It keeps its own length and
 * unitType fields beside whatever Unit stores. unitType is copied from the base class on its first
 * read if still null, and setLength sets it from the new length so the two agree. setAuto clears
 * the length and sets AUTO. isAuto, equals and toString all decide from
 * getUnitType_LengthOrAuto_New rather than the base unit type. equals treats two auto values as
 * equal, then rejects values of different unit categories, then compares the held lengths.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l49y.l0v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1u;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l;

/// <summary>
/// Represents a length or 'auto' value.
/// </summary>
@com.belvovio.merger.internal.c.a.pd.internal.le.lI
@l1k
@l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Drawing.LengthOrAuto")
public class LengthOrAuto extends Unit
{
    /**
     * Null after the no-argument constructor and after setAuto; setLength is the only place that
     * assigns a non-null value.
     */
    @l1y
    @l7u(lf = "F:Aspose.Html.Drawing.LengthOrAuto.length")
    private Length length;
    /**
     * Cached unit type, null until setLength, setAuto, the private setter or the first getter call
     * fills it; once set it takes precedence over the base class's unit type.
     */
    @l1y
    @l7u(lf = "F:Aspose.Html.Drawing.LengthOrAuto.unitType")
    private UnitType unitType;

    /// <summary>
    /// Indicates when <see cref="Aspose.Html.Drawing.LengthOrAuto" /> represents &quot;auto&quot; value.
    /// </summary>
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.LengthOrAuto.IsAuto")
    public final boolean isAuto()
    {
        // Goes through the getter so that a still-null cache falls back to the base unit type; the
        // no-argument constructor passes AUTO to super, so such an instance reports true.
        return UnitType.op_Equality(this.getUnitType_LengthOrAuto_New(), UnitType.AUTO);
    }

    /// <summary>
    /// <see cref="Aspose.Html.Drawing.LengthOrAuto" /> length value
    /// </summary>
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.LengthOrAuto.Length")
    public final Length getLength()
    {
        return length;
    }

    /// <summary>
    /// <see cref="Aspose.Html.Drawing.LengthOrAuto" /> length value
    /// </summary>
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.LengthOrAuto.Length")
    public final void setLength(Length value)
    {
        com.belvovio.merger.internal.c.a.pd.internal.l36t.lt.lI(value, "value");
        length = value;
        // Keeps the cache in step with the new length, so calling setLength on an auto instance
        // makes isAuto return false.
        unitType = length.getUnitType();
    }

    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1u
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.LengthOrAuto.UnitType")
    public final UnitType getUnitType_LengthOrAuto_New()
    {
        // The fallback runs only while the cache is null; after that, setLength and setAuto change
        // only the cache, never the base unit type, so the two can differ.
        if (unitType == null)
        {
            unitType = super.getUnitType();
        }

        return unitType;
    }

    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1u
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Drawing.LengthOrAuto.UnitType")
    private void setUnitType_LengthOrAuto_New(UnitType value)
    {
        unitType = value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Aspose.Html.Drawing.LengthOrAuto" /> class.
    /// </summary>
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor", lu = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor", lf = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor()")
    public LengthOrAuto()
    {
        // Leaves length null; the first read of the unit type falls back to AUTO from the base
        // class.
        super(UnitType.AUTO);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Aspose.Html.Drawing.LengthOrAuto" /> class.
    /// </summary>
    /// <param name="length">Length
    /// value</param>
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor(#1)", ld = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor", lu = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor(Length)", lf = "M:Aspose.Html.Drawing.LengthOrAuto.#ctor(Length)")
    public LengthOrAuto(Length length)
    {
        // length.getUnitType() runs before setLength, so a null argument throws
        // NullPointerException here.
        super(length.getUnitType());
        this.setLength(length);
    }

    /// <summary>
    /// Returns a new instance of the <see cref="Aspose.Html.Drawing.LengthOrAuto" /> with the specified <see cref="Aspose.Html.Drawing.LengthOrAuto.Length" /> value.
    /// </summary>
    @l0v
    @l1k
    @l2l
    @l7u(lf = "M:Aspose.Html.Drawing.LengthOrAuto.LengthOrAuto(Length)")
    public static LengthOrAuto to_LengthOrAuto(Length value)
    {
        // Behaves exactly like the one-argument constructor, including its failure on null.
        return new LengthOrAuto(value);
    }

    /// <summary>
    /// Determines whether the specified <see cref="Aspose.Html.Drawing.Unit" /> is equal to this instance.
    /// </summary>
    /// <param name="other">The <see cref="Aspose.Html.Drawing.Unit" /> to compare with this instance.</param>
    /// <returns>
    /// <b>true</b> if the specified <see cref="Aspose.Html.Drawing.Unit" /> is equal to this instance; otherwise, <b>false</b>.
    /// </returns>
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1j
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Drawing.LengthOrAuto.Equals(#1)", ld = "M:Aspose.Html.Drawing.LengthOrAuto.Equals", lu = "M:Aspose.Html.Drawing.LengthOrAuto.Equals(Unit)", lf = "M:Aspose.Html.Drawing.LengthOrAuto.Equals(Unit)")
    public boolean equals(Unit other)
    {
        LengthOrAuto otherLengthOrAuto = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(other, LengthOrAuto.class);

        if (l8l.lf(null, otherLengthOrAuto))
        {
            return false;
        }

        if (l8l.lf(this, otherLengthOrAuto))
        {
            return true;
        }

        // Any two auto values compare equal whatever else they hold, for example one made by the
        // no-argument constructor and one reset with setAuto.
        if (isAuto() && otherLengthOrAuto.isAuto())
        {
            return true;
        }

        // Values of different unit categories are not equal.
        if ((getUnitType_LengthOrAuto_New().getCategory() & 0xff) != (otherLengthOrAuto.getUnitType_LengthOrAuto_New().getCategory() & 0xff))
        {
            return false;
        }

        // Reached only when the auto test did not decide and both categories, masked to their low
        // eight bits, match; the result then depends on Length.equals applied to the two held
        // lengths.
        return getLength().equals(otherLengthOrAuto.getLength());
    }

    /// <summary>
    /// Sets the length value to &quot;auto&quot;.
    /// </summary>
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.LengthOrAuto.SetAuto", lu = "M:Aspose.Html.Drawing.LengthOrAuto.SetAuto", lf = "M:Aspose.Html.Drawing.LengthOrAuto.SetAuto()")
    public final void setAuto()
    {
        // Only the cached fields change, not the base unit type; isAuto, equals and toString read
        // the cache, so they all see auto from now on.
        unitType = UnitType.AUTO;
        length = null;
    }

    /// <summary>
    /// Converts <see cref="Aspose.Html.Drawing.LengthOrAuto" /> to string representation.
    /// </summary>
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1j
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Drawing.LengthOrAuto.ToString", lu = "M:Aspose.Html.Drawing.LengthOrAuto.ToString", lf = "M:Aspose.Html.Drawing.LengthOrAuto.ToString()")
    public String toString()
    {
        if (isAuto())
        {
            // An auto value has no length to print, so only its unit type is formatted through the
            // "{0}" pattern.
            return l10if.lI(com.belvovio.merger.internal.c.a.pd.internal.l113t.lI.lI, "{0}", new Object[]{getUnitType_LengthOrAuto_New()});
        }

        // Non-auto instances print the held Length's own string form.
        return length.toString();
    }
}
