/*
 * Unit is the abstract base for CSS quantity values. It holds only a unit type, and it bases
 * equality, hashing and text on that type alone. The public static factories each choose a
 * concrete subtype (Length, Angle, Resolution, Frequency or Time) and pair the given number with
 * one fixed UnitType constant, without converting it. Subtypes reach the stored type either
 * through the protected constructor or through a UnitInit holder, which is read once and then
 * dropped. The type is final, so the category that equals and hashCode read cannot change after
 * construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IEquatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Objects2;

/**
 * Base type for CSS unit subtypes.
 */
@Api
@AbstractMarker
@Exported
@DocReference(matched = true, matchKind = "origin", exact = "", ordered = "", bare = "", truncated = "", signature = "T:Aspose.Html.Drawing.Unit")
public abstract class Unit implements IEquatable<Unit> {
    /**
     * Assigned only by the protected constructor and never reassigned. equals, hashCode and
     * toString all read it through getUnitType. A null type is stored as given, and those three
     * methods would then throw NullPointerException when they dereference it.
     */
    @Internal2
    @Constant
    @DocReference(signature = "F:Aspose.Html.Drawing.Unit.unitType")
    private final UnitType unitType;
    /**
     * CSS unit type.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", exact = "", ordered = "", bare = "", truncated = "", signature = "P:Aspose.Html.Drawing.Unit.UnitType")
    public final UnitType getUnitType() {
        return unitType;
    }

    /**
     * Package-private, so only types in this package can build a unit from an init holder.
     * Percentage does this through its Numeric parent, with an init object whose type is set to
     * PERCENTAGE.
     */
    @Api
    @ApiType
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.#ctor(#1)", bare = "M:Aspose.Html.Drawing.Unit.#ctor", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.#ctor(UnitInit)")
    Unit(UnitInit init) {
        // The type is read from init at this moment and passed on, so the field is assigned in one
        // place. A later setType on the same init object does not reach this unit. A null init
        // throws NullPointerException here, before any field is set.
        this(init.getType());
    }

    /**
     * Stores the type as given, with no validation. The category that equals and hashCode later
     * read comes from this value.
     */
    @Api
    @DisposeMarker
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.#ctor(#1)", bare = "M:Aspose.Html.Drawing.Unit.#ctor", truncated = "M:Aspose.Html.Drawing.Unit.#ctor(UnitType)", signature = "M:Aspose.Html.Drawing.Unit.#ctor(UnitType)")
    protected Unit(UnitType unitType) {
        this.unitType = unitType;
    }

    /**
     * Checks whether two instances represent the equal units.
     */
    @Api
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.Equals(#1)", bare = "M:Aspose.Html.Drawing.Unit.Equals", truncated = "M:Aspose.Html.Drawing.Unit.Equals(Unit)", signature = "M:Aspose.Html.Drawing.Unit.Equals(Unit)")
    public boolean equals(Unit other) {
        // The null check comes first so that other.getUnitType() further down is never called on
        // null. It also covers the case where tryCast in equals(Object) returns null, so the typed
        // overload yields false instead of throwing.
        if (Objects2.referenceEquals(null, other)) {
            return false;
        }
        // Identity shortcut: the same instance is equal without reading any unit type.
        if (Objects2.referenceEquals(this, other)) {
            return true;
        }
        // Only the category is compared, each masked with 0xff so that just its low eight bits
        // count. Two units whose types both report category 3 compare equal even when the exact
        // unit types differ. Any value a subtype holds is not consulted at this level.
        return (getUnitType().getCategory() & 0xff) == (other.getUnitType().getCategory() & 0xff);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.Equals(#1)", bare = "M:Aspose.Html.Drawing.Unit.Equals", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.Equals(object)")
    public boolean equals(Object obj) {
        // The object is first narrowed to Unit by tryCast and then handed to the typed overload.
        // That overload's null check decides the result for null and for objects it cannot treat
        // as a Unit.
        return equals(TypeCast.tryCast(obj, Unit.class));
    }

    /**
     * Creates a new <em>centimeters</em> unit.
     * 
     * @param centimeters
     * The value in centimeters.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromCentimeters(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromCentimeters", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromCentimeters(double)")
    public static Length fromCentimeters(double centimeters) {
        // The number is stored unchanged with the CM type; nothing is converted to another length
        // unit. So fromCentimeters(2.54) and fromInches(1) are built as separate values with
        // different unit types.
        return new Length(centimeters, UnitType.CM);
    }

    /**
     * Creates a new <em>degrees</em> unit.
     * 
     * @param degrees
     * The value in degrees.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromDegrees(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromDegrees", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromDegrees(double)")
    public static Angle fromDegrees(double degrees) {
        // The number is stored unchanged as DEG. fromGradians, fromRadians and fromTurns build the
        // same Angle type, each with its own unit constant.
        return new Angle(degrees, UnitType.DEG);
    }

    /**
     * Creates a new <em>dots per centimeters</em> unit.
     * 
     * @param dotsPerCentimeters
     * The value in dots per centimeters.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromDotsPerCentimeters(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromDotsPerCentimeters", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromDotsPerCentimeters(double)")
    public static Resolution fromDotsPerCentimeters(double dotsPerCentimeters) {
        // Resolution is built from the raw number and the DPCM constant. The three resolution
        // factories differ only in the constant they pass.
        return new Resolution(dotsPerCentimeters, UnitType.DPCM);
    }

    /**
     * Creates a new <em>dots per inch</em> unit.
     * 
     * @param dotsPerInch
     * The value in dots per inch.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromDotsPerInch(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromDotsPerInch", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromDotsPerInch(double)")
    public static Resolution fromDotsPerInch(double dotsPerInch) {
        return new Resolution(dotsPerInch, UnitType.DPI);
    }

    /**
     * Creates a new <em>dots per pixel</em> unit.
     * 
     * @param dotsPerPixel
     * The value in dots per pixel.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromDotsPerPixel(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromDotsPerPixel", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromDotsPerPixel(double)")
    public static Resolution fromDotsPerPixel(double dotsPerPixel) {
        // DPPX is the third resolution constant. The value goes through as given, with no range
        // check, so zero or negative numbers are accepted here.
        return new Resolution(dotsPerPixel, UnitType.DPPX);
    }

    /**
     * Creates a new <em>gradians</em> unit.
     * 
     * @param gradians
     * The value in gradians.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromGradians(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromGradians", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromGradians(double)")
    public static Angle fromGradians(double gradians) {
        return new Angle(gradians, UnitType.GRAD);
    }

    /**
     * Creates a new <em>hertz</em> unit.
     * 
     * @param hertz
     * The value in hertzes.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromHertz(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromHertz", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromHertz(double)")
    public static Frequency fromHertz(double hertz) {
        // Frequency in HZ. fromKiloHertz stores its number as K_HZ rather than multiplying by
        // 1000, so fromKiloHertz(1) holds 1, not 1000.
        return new Frequency(hertz, UnitType.HZ);
    }

    /**
     * Creates a new <em>inches</em> unit.
     * 
     * @param inches
     * The value in inches.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromInches(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromInches", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromInches(double)")
    public static Length fromInches(double inches) {
        // IN constant with the unchanged value. Like every factory here, it returns a new object
        // on each call.
        return new Length(inches, UnitType.IN);
    }

    /**
     * Creates a new <em>number</em> unit.
     * 
     * @param number
     * The value in numbers.
     */
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Unit.FromInteger(int)")
    @Internal2
    private static IntegerNumeric fromInteger(int number) {
        // Private, so only code inside Unit can call it. It is the one factory taking an int, and
        // it passes no unit type: IntegerNumeric's constructor is given only the number.
        return new IntegerNumeric(number);
    }

    /**
     * Creates a new <em>kilo hertz</em> unit.
     * 
     * @param kiloHertz
     * The value in kilo hertzes.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromKiloHertz(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromKiloHertz", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromKiloHertz(double)")
    public static Frequency fromKiloHertz(double kiloHertz) {
        return new Frequency(kiloHertz, UnitType.K_HZ);
    }

    /**
     * Creates a new <em>millimeters</em> unit.
     * 
     * @param millimeters
     * The value in millimeters.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromMillimeters(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromMillimeters", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromMillimeters(double)")
    public static Length fromMillimeters(double millimeters) {
        // MM constant with the unchanged value. fromQuarterMillimeters uses the separate Q
        // constant instead of dividing by four.
        return new Length(millimeters, UnitType.MM);
    }

    /**
     * Creates a new <em>milliseconds</em> unit.
     * 
     * @param milliseconds
     * The value in milliseconds.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromMilliseconds(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromMilliseconds", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromMilliseconds(double)")
    public static Time fromMilliseconds(double milliseconds) {
        // Time in MS. fromSeconds stores its number as S, so fromMilliseconds(1000) and
        // fromSeconds(1) hold different numbers and different unit types.
        return new Time(milliseconds, UnitType.MS);
    }

    /**
     * Creates a new <em>percents</em> unit.
     * 
     * @param percents
     * The value in percents.
     */
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Unit.FromPercent(double)")
    @Internal2
    private static Percentage fromPercent(double percents) {
        // Private like fromInteger and fromReal. No type is passed because the Percentage
        // constructor itself sets PERCENTAGE through its init object.
        return new Percentage(percents);
    }

    /**
     * Creates a new <em>picas</em> unit.
     * 
     * @param picas
     * The value in picas.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromPicas(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromPicas", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromPicas(double)")
    public static Length fromPicas(double picas) {
        // PC constant with the unchanged value. Each length factory differs only in the constant
        // it hands to Length.
        return new Length(picas, UnitType.PC);
    }

    /**
     * Creates a new <em>pixels</em> unit.
     * 
     * @param pixels
     * The value in pixels.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromPixels(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromPixels", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromPixels(double)")
    public static Length fromPixels(double pixels) {
        // PX constant with the unchanged value. NaN and infinite doubles are passed through
        // without a check.
        return new Length(pixels, UnitType.PX);
    }

    /**
     * Creates a new <em>points</em> unit.
     * 
     * @param points
     * The value in points.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromPoints(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromPoints", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromPoints(double)")
    public static Length fromPoints(double points) {
        // PT constant with the unchanged value.
        return new Length(points, UnitType.PT);
    }

    /**
     * Creates a new <em>quarter millimeters</em> unit.
     * 
     * @param quarterMillimeters
     * The value in quarter millimeters.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromQuarterMillimeters(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromQuarterMillimeters", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromQuarterMillimeters(double)")
    public static Length fromQuarterMillimeters(double quarterMillimeters) {
        // Q constant: the number counts quarter millimeters, so fromQuarterMillimeters(4) holds 4,
        // not 1.
        return new Length(quarterMillimeters, UnitType.Q);
    }

    /**
     * Creates a new <em>radians</em> unit.
     * 
     * @param radians
     * The value in radians.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromRadians(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromRadians", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromRadians(double)")
    public static Angle fromRadians(double radians) {
        // RAD constant with the unchanged value; there is no reduction to a single turn, so 7.0
        // stays 7.0.
        return new Angle(radians, UnitType.RAD);
    }

    /**
     * Creates a new <em>number</em> unit.
     * 
     * @param number
     * The value in numbers.
     */
    @Static
    @DocReference(signature = "M:Aspose.Html.Drawing.Unit.FromReal(double)")
    @Internal2
    private static RealNumeric fromReal(double number) {
        // Private double counterpart of fromInteger. It builds a RealNumeric from the number
        // alone.
        return new RealNumeric(number);
    }

    /**
     * Creates a new <em>seconds</em> unit.
     * 
     * @param seconds
     * The value in seconds.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromSeconds(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromSeconds", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromSeconds(double)")
    public static Time fromSeconds(double seconds) {
        // S constant with the unchanged value.
        return new Time(seconds, UnitType.S);
    }

    /**
     * Creates a new <em>turns</em> unit.
     * 
     * @param turns
     * The value in turns.
     */
    @Api
    @Exported
    @Static
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", ordered = "M:Aspose.Html.Drawing.Unit.FromTurns(#1)", bare = "M:Aspose.Html.Drawing.Unit.FromTurns", truncated = "", signature = "M:Aspose.Html.Drawing.Unit.FromTurns(double)")
    public static Angle fromTurns(double turns) {
        // TURN constant with the unchanged value. fromTurns(1) and fromDegrees(360) are stored as
        // different numbers with different unit types.
        return new Angle(turns, UnitType.TURN);
    }

    /**
     * Derived from the unit category alone, like equals, so the numeric value never affects the
     * hash at this level.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exact = "", ordered = "", bare = "M:Aspose.Html.Drawing.Unit.GetHashCode", truncated = "M:Aspose.Html.Drawing.Unit.GetHashCode", signature = "M:Aspose.Html.Drawing.Unit.GetHashCode()")
    public int hashCode() {
        // The mask keeps the result in 0 to 255. This matches the masking in equals(Unit), so any
        // two units that equals reports as equal get the same hash.
        return getUnitType().getCategory() & 0xff;
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exact = "", ordered = "", bare = "M:Aspose.Html.Drawing.Unit.ToString", truncated = "M:Aspose.Html.Drawing.Unit.ToString", signature = "M:Aspose.Html.Drawing.Unit.ToString()")
    public String toString() {
        // Only the unit type's text is produced here, so two units of the same type give the same
        // string at this level.
        return getUnitType().toString();
    }

    /**
     * Mutable holder that the Unit(UnitInit) constructor reads once. Its type stays null until
     * setType is called, and a holder passed unset yields a unit with a null type.
     */
    @ApiType
    @DocReference(signature = "T:Aspose.Html.Drawing.Unit.UnitInit")
    static class UnitInit {
        /**
         * Not final, so the holder can be filled after it is created, as Percentage does in its
         * initializer block before calling super.
         */
        private UnitType type;
        /**
         * CSS unit type.
         */
        @PropertyMarker
        @Exported
        @DocReference(signature = "P:Aspose.Html.Drawing.Unit.UnitInit.Type")
        public final UnitType getType() {
            return type;
        }

        /**
         * CSS unit type.
         */
        @PropertyMarker
        @Exported
        @DocReference(signature = "P:Aspose.Html.Drawing.Unit.UnitInit.Type")
        public final void setType(UnitType value) {
            // Plain assignment with no validation; the last value set before the Unit constructor
            // runs is the one kept.
            type = value;
        }
    }
}
