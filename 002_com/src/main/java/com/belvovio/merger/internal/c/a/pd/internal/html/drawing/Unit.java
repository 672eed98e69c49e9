package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Equatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectUtils;

/**
 * Base class of some units.
 */
public abstract class Unit implements Equatable<Unit>
{
    /**
     * This is a mutable carrier for constructor arguments, read once by the Unit constructor.
     */
    public static class UnitInit
    {
        private UnitType auto_Type;

        public UnitType getType() {
            return auto_Type;
        }

        public void setType(UnitType value) {
            auto_Type = value;
        }
    }

    private final UnitType unitType;

    /**
     * Initializes a new instance of the {@link Unit} class.
     *
     * @param unitType
     *         The unit type to use.
     */
    protected Unit(UnitType unitType)
    {
        // The unit type is not checked for null. Methods such as equals and hashCode dereference
        // it later.
        this.unitType = unitType;
    }

    /**
     * Initializes a new instance of the {@link Unit} class.
     *
     * @param data
     *         The initialization data.
     */
    public Unit(UnitInit data)
    {
        // The data argument must be non-null, or this throws before any field is set.
        this(data.getType());
    }

    /**
     * Creates a unit from an integer value.
     *
     * @param value
     *         The value.
     * @return The integer unit.
     */
    private static IntegerUnit fromInteger(int value)
    {
        return new IntegerUnit(value);
    }

    /**
     * Creates a unit from a real value.
     *
     * @param value
     *         The value.
     * @return The real unit.
     */
    private static RealUnit fromReal(double value)
    {
        return new RealUnit(value);
    }

    /**
     * Creates a unit from a percent value.
     *
     * @param value
     *         The value.
     * @return The percent unit.
     */
    private static PercentUnit fromPercent(double value)
    {
        return new PercentUnit(value);
    }

    /**
     * Creates a unit from a cm value.
     *
     * @param value
     *         The value.
     * @return The cm unit.
     */
    public static Length fromCentimeters(double value)
    {
        return new Length(value, UnitType.CM);
    }

    /**
     * Creates a unit from a mm value.
     *
     * @param value
     *         The value.
     * @return The mm unit.
     */
    public static Length fromMillimeters(double value)
    {
        return new Length(value, UnitType.MM);
    }

    /**
     * Creates a unit from a q (quarter-mm) value.
     *
     * @param value
     *         The value.
     * @return The q unit.
     */
    public static Length fromQuarterMillimeters(double value)
    {
        return new Length(value, UnitType.Q);
    }

    /**
     * Creates a unit from an inch value.
     *
     * @param value
     *         The value.
     * @return The inch unit.
     */
    public static Length fromInches(double value)
    {
        return new Length(value, UnitType.IN);
    }

    /**
     * Creates a unit from a pc value.
     *
     * @param value
     *         The value.
     * @return The pc unit.
     */
    public static Length fromPicas(double value)
    {
        return new Length(value, UnitType.PC);
    }

    /**
     * Creates a unit from a pt value.
     *
     * @param value
     *         The value.
     * @return The pt unit.
     */
    public static Length fromPoints(double value)
    {
        return new Length(value, UnitType.PT);
    }

    /**
     * Creates a unit from a px value.
     *
     * @param value
     *         The value.
     * @return The px unit.
     */
    public static Length fromPixels(double value)
    {
        // The int-based constructors elsewhere reach this overload through widening to double.
        return new Length(value, UnitType.PX);
    }

    /**
     * Creates a unit from a deg value.
     *
     * @param value
     *         The value.
     * @return The deg unit.
     */
    public static Angle fromDegrees(double value)
    {
        return new Angle(value, UnitType.DEG);
    }

    /**
     * Creates a unit from a grad value.
     *
     * @param value
     *         The value.
     * @return The grad unit.
     */
    public static Angle fromGradians(double value)
    {
        return new Angle(value, UnitType.GRAD);
    }

    /**
     * Creates a unit from a rad value.
     *
     * @param value
     *         The value.
     * @return The rad unit.
     */
    public static Angle fromRadians(double value)
    {
        return new Angle(value, UnitType.RAD);
    }

    /**
     * Creates a unit from a turn value.
     *
     * @param value
     *         The value.
     * @return The turn unit.
     */
    public static Angle fromTurns(double value)
    {
        return new Angle(value, UnitType.TURN);
    }

    /**
     * Creates a unit from a s value.
     *
     * @param value
     *         The value.
     * @return The s unit.
     */
    public static Time fromSeconds(double value)
    {
        return new Time(value, UnitType.S);
    }

    /**
     * Creates a unit from a ms value.
     *
     * @param value
     *         The value.
     * @return The ms unit.
     */
    public static Time fromMilliseconds(double value)
    {
        return new Time(value, UnitType.MS);
    }

    /**
     * Creates a unit from a Hz value.
     *
     * @param value
     *         The value.
     * @return The Hz unit.
     */
    public static Frequency fromHertz(double value)
    {
        return new Frequency(value, UnitType.HZ);
    }

    /**
     * Creates a unit from a kHz value.
     *
     * @param value
     *         The value.
     * @return The kHz unit.
     */
    public static Frequency fromKiloHertz(double value)
    {
        return new Frequency(value, UnitType.K_HZ);
    }

    /**
     * Creates a unit from a dpi value.
     *
     * @param value
     *         The value.
     * @return The dpi unit.
     */
    public static Resolution fromDotsPerInch(double value)
    {
        return new Resolution(value, UnitType.DPI);
    }

    /**
     * Creates a unit from a dpcm value.
     *
     * @param value
     *         The value.
     * @return The dpcm unit.
     */
    public static Resolution fromDotsPerCentimeters(double value)
    {
        return new Resolution(value, UnitType.DPCM);
    }

    /**
     * Creates a unit from a dppx value.
     *
     * @param value
     *         The value.
     * @return The dppx unit.
     */
    public static Resolution fromDotsPerPixel(double value)
    {
        return new Resolution(value, UnitType.DPPX);
    }

    /**
     * Gets the unit type.
     */
    public UnitType getUnitType()
    {
        return this.unitType;
    }

    /**
     * Compares the unit to another unit.
     *
     * @param other
     *         The unit of another inheritance level.
     * @return True if both units belong to the same category, otherwise false.
     */
    public boolean equals(Unit other)
    {
        // At this level, equality depends only on category. Two units of the same category are
        // equal whatever their values. Numeric overrides this to compare values.
        if (ObjectUtils.referenceEquals(null, other))
        {
            return false;
        }
        else if (ObjectUtils.referenceEquals(this, other))
        {
            return true;
        }
        else if ((getUnitType().getCategory() & 0xFF) != (other.getUnitType().getCategory() & 0xFF))
        {
            return false;
        }
        return true;
    }

    /**
     * Compares the unit to another object.
     *
     * @param obj
     *         The object.
     * @return True if the object is a unit that equals this one, otherwise false.
     */
    public boolean equals(Object obj)
    {
        // tryCast yields null for non-Unit objects, which equals(Unit) reports as unequal. The
        // call dispatches to any subclass override.
        return equals(Operators.tryCast(obj, Unit.class));
    }

    /**
     * Gets an object's hash code.
     *
     * @return The hash code.
     */
    public int hashCode()
    {
        // The hash uses only the category, like equals, not the value or the exact unit type.
        return getUnitType().getCategory() & 0xFF;
    }

    /**
     * Returns a String that represents the current unit.
     *
     * @return A String that represents the current unit.
     */
    public String toString()
    {
        return getUnitType().toString();
    }
}
