package com.belvovio.merger.internal.c.a.pd.internal.parsing;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OperatorMapping;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Equatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents location in source.
 */
@Serializable2
@DocReference(value = "T:Aspose.Html.Common.Parsing.Location")
@ApiType
class Location extends ObjectBase implements Equatable<Location> {
    /**
     * Gets the end position of the location (read-only).
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Location.End")
    public final Position getEnd() {
        return end;
    }

    /**
     * This field is final and is never reassigned. Copies write into this object through
     * copyFieldsTo, so it is never shared with a caller's Position.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Common.Parsing.Location.end")
    private final Position end = new Position();

    /**
     * Gets the source (read-only).
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Location.Source")
    public final ISource getSource() {
        return source;
    }

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Common.Parsing.Location.source")
    private ISource source;

    /**
     * Gets the start position of the location (read-only).
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Common.Parsing.Location.Start")
    public final Position getStart() {
        return start;
    }

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Common.Parsing.Location.start")
    private final Position start = new Position();

    /**
     * This constructor leaves both positions as new default Position objects and the source as
     * null. duplicate() relies on it before overwriting the fields.
     */
    public Location() {
        source = null;
    }


    /**
     * Initializes a new instance of the {@link Location} class.
     *
     * @param start The start position.
     * @param end   End position.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.#ctor(Position,Position)")
    public Location(Position start, Position end) {
        // Copies are passed in, and the three-argument constructor copies their fields again. A
        // null start or end throws here.
        this(start.duplicate(), end.duplicate(), null);
    }

    /**
     * Initializes a new instance of the {@link Location} class.
     *
     * @param start  The start position.
     * @param end    End position.
     * @param source The source.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.#ctor(Position,Position,ISource)")
    public Location(Position start, Position end, ISource source) {
        // The fields are copied into the final start and end instead of being assigned, so later
        // changes to the caller's positions do not affect this location.
        start.copyFieldsTo(this.start);
        end.copyFieldsTo(this.end);

        this.source = source;
    }

    /**
     * Implements the equality operator.
     *
     * @param lhs The left element.
     * @param rhs The right element.
     * @return True if both objects are the same.
     */
    @OperatorMapping(name = "EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.EqualsEqualsToken(Location,Location)")
    public static boolean EqualsEqualsToken(Location lhs, Location rhs) {
        // Both operands must be non-null. A null lhs throws on the call and a null rhs throws in
        // duplicate().
        return lhs.equalsLocation(rhs.duplicate());
    }

    /**
     * Implements the inequality operator.
     *
     * @param lhs The left element.
     * @param rhs The right element.
     * @return True if both objects are different.
     */
    @OperatorMapping(name = "ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.ExclamationEqualsToken(Location,Location)")
    public static boolean ExclamationEqualsToken(Location lhs, Location rhs) {
        return !lhs.equalsLocation(rhs.duplicate());
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param other The object to compare with the current object.
     * @return true if the specified object is equal to the current object; otherwise, false.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.Equals(Location)")
    public final boolean equalsLocation(Location other) {
        // A null other throws. Positions are compared by value and the sources through
        // ObjectExtensions2.areEqual.
        return getStart().equalsPosition(other.getStart().duplicate()) && getEnd().equalsPosition(other.getEnd().duplicate()) && ObjectExtensions2.areEqual(getSource(), other.getSource());
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param other The object to compare with the current object.
     * @return true if the specified object is equal to the current object; otherwise, false.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.Equals(object)")
    public boolean equals(Object other) {
        // A null or non-Location argument returns false before the cast is attempted.
        return TypeCast.isInstanceOf(other, Location.class) && equalsLocation(TypeCast.cast(other, Location.class).duplicate());
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current object.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.GetHashCode()")
    public int hashCode() {
        // Multiplication binds tighter than ^, so this computes (start*397) ^ (end*397) ^
        // sourceHash. For example, start hash 1, end hash 2 and a null source give 397 ^ 794 =
        // 663. Swapping start and end yields the same hash.
        return getStart().hashCode() * 397 ^ getEnd().hashCode() * 397 ^ (getSource() != null ? getSource().hashCode() : 0);
    }

    /**
     * Returns a <see cref="System.String"/> that represents this instance.
     *
     * @return A <see cref="System.String"/> that represents this instance.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Common.Parsing.Location.ToString()")
    public String toString() {
        // With a source named "a", the text ": a" follows the end position.
        return StringHelper.format("{0}...{1}{2}", new Object[]{getStart().duplicate(), getEnd().duplicate(), getSource() != null ? StringHelper.concat(new String[]{": ", getSource().getName()}) : null});
    }


    /**
     * The positions are copied into other's existing Position objects, but the source is copied as
     * a reference and is shared.
     */
    public void copyFieldsTo(Location other) {
        end.copyFieldsTo(other.end);
        other.source = source;
        start.copyFieldsTo(other.start);
    }

    public Location duplicate() {
        Location clone = new Location();
        copyFieldsTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return duplicate();
    }


    /**
     * Unlike the operator methods, rhs is passed without being duplicated. A null lhs or rhs
     * throws.
     */
    public static boolean isEqual(Location lhs, Location rhs) {
        return lhs.equalsLocation(rhs);
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    /**
     * The argument must be a Location, or the cast throws ClassCastException.
     */
    @Override
    public void CloneTo(Object other) {
        copyFieldsTo((Location) other);
    }
}
