package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.guard.Guard;

/**
 * Margins describe the offsets in the four directions of a drawn box.
 */
public class Margin implements Cloneable
{
    private LengthOrAuto top;
    private LengthOrAuto right;
    private LengthOrAuto bottom;
    private LengthOrAuto left;

    /**
     * Initializes a new instance of the {@link Margin} class.
     */
    public Margin()
    {
        // With no arguments, all four sides are auto. deepClone below treats a fresh LengthOrAuto
        // as the auto value.
        this(new LengthOrAuto(), new LengthOrAuto(), new LengthOrAuto(), new LengthOrAuto());
    }

    /**
     * Initializes a new instance of the {@link Margin} class.
     *
     * @param margin
     *         The margin for all borders.
     */
    public Margin(int margin)
    {
        // The integer is read as a pixel count and the same Length is used for all four sides.
        this(Unit.fromPixels(margin));
    }

    /**
     * Initializes a new instance of the {@link Margin} class.
     *
     * @param margin
     *         The margin for all borders.
     */
    public Margin(Length margin)
    {
        this(margin, margin, margin, margin);
    }

    /**
     * Initializes a new instance of the {@link Margin} class.
     *
     * @param left
     *         The left margin.
     * @param top
     *         The top margin.
     * @param right
     *         The right margin.
     * @param bottom
     *         The bottom margin.
     */
    public Margin(int left, int top, int right, int bottom)
    {
        // Each integer is read as a pixel count. The parameter order is left, top, right, bottom,
        // not the clockwise order of the fields.
        this(Unit.fromPixels(left), Unit.fromPixels(top), Unit.fromPixels(right),  Unit.fromPixels(bottom));
    }

    /**
     * Initializes a new instance of the {@link Margin} class.
     *
     * @param left
     *         The left margin.
     * @param top
     *         The top margin.
     * @param right
     *         The right margin.
     * @param bottom
     *         The bottom margin.
     */
    public Margin(Length left, Length top, Length right,  Length bottom)
    {
        this(LengthOrAuto.to_LengthOrAuto(left), LengthOrAuto.to_LengthOrAuto(top), LengthOrAuto.to_LengthOrAuto(right), LengthOrAuto.to_LengthOrAuto(bottom));
    }

    /**
     * Initializes a new instance of the {@link Margin} class.
     *
     * @param left
     *         The left margin.
     * @param top
     *         The top margin.
     * @param right
     *         The right margin.
     * @param bottom
     *         The bottom margin.
     */
    private Margin(LengthOrAuto left, LengthOrAuto top, LengthOrAuto right,  LengthOrAuto bottom)
    {
        // Every setter rejects null through Guard, so a constructed Margin never has a null side.
        // The assignments do not depend on each other, so their order does not matter.
        setTop(top);
        setRight(right);
        setBottom(bottom);
        setLeft(left);
    }

    /**
     * Gets the top margin.
     */
    public LengthOrAuto getTop()
    {
        return this.top;
    }

    /**
     * Sets the top margin.
     */
    public void setTop(LengthOrAuto value)
    {
        // Null is rejected here so that getters and deepClone can call isAuto() without a null
        // check.
        Guard.notNull(value, "value");
        this.top = value;
    }

    /**
     * Gets the right margin.
     */
    public LengthOrAuto getRight()
    {
        return this.right;
    }

    /**
     * Sets the right margin.
     */
    public void setRight(LengthOrAuto value)
    {
        Guard.notNull(value, "value");
        this.right = value;
    }

    /**
     * Gets the bottom margin.
     */
    public LengthOrAuto getBottom()
    {
        return this.bottom;
    }

    /**
     * Sets the bottom margin.
     */
    public void setBottom(LengthOrAuto value)
    {
        Guard.notNull(value, "value");
        this.bottom = value;
    }

    /**
     * Gets the left margin.
     */
    public LengthOrAuto getLeft()
    {
        return this.left;
    }

    /**
     * Sets the left margin.
     */
    public void setLeft(LengthOrAuto value)
    {
        Guard.notNull(value, "value");
        this.left = value;
    }

    /**
     * Creates a deep clone.
     *
     * @return The deep clone of this {@link Margin}.
     */
    public Margin deepClone()
    {
        // The shallow copy still shares the four LengthOrAuto references with this instance. The
        // set calls below replace every one of them.
        Margin clone = (Margin) memberwiseClone();
        // An auto side becomes a fresh auto value. Any other side is rebuilt in points, whatever
        // its original unit was. The copy therefore reports PT as its unit type, and its value has
        // passed through the fixed-point conversion twice.
        clone.setLeft(getLeft().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getLeft().getLength().getValue(UnitType.PT))));
        clone.setRight(getRight().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getRight().getLength().getValue(UnitType.PT))));
        clone.setTop(getTop().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getTop().getLength().getValue(UnitType.PT))));
        clone.setBottom(getBottom().isAuto() ? new LengthOrAuto() : LengthOrAuto.to_LengthOrAuto(Unit.fromPoints(getBottom().getLength().getValue(UnitType.PT))));
        return clone;
    }

    /**
     * Creates a shallow clone.
     *
     * @return The shallow clone.
     */
    protected Object memberwiseClone()
    {
        // The class implements Cloneable, so Object.clone does not throw here. The checked
        // exception is only wrapped to satisfy the compiler.
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
