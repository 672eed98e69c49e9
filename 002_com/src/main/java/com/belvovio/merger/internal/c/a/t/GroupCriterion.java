package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.AttributeBag;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.c.a.t.private_.c.Color;
import com.belvovio.merger.internal.c.a.t.private_.c.Comparer;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

/**
 * Contains the fields that pertain to a group.
 * 
 */
public class GroupCriterion
{
    /**
     * A value of the index that uniquely identifies each grouping criterion.
     */
    private int field;

    private boolean ascending;

    private Color fontColor = new Color();

    private Color fillColor = new Color();

    private Comparer comparer;

    private Object groupInterval;

    private int groupOn;

    private int index;

    private Group group;

    private int pattern;

    private Object startAt;

    private final AttributeBag hashSource = AttributeBag.create().build();

    /**
     * Returns a value that indicates whether this instance is equal to a specified object.
     * 
     * @param obj
     * @return true if obj is a GroupCriterion with the same field as this instance, false otherwise.
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        GroupCriterion groupCriterion = TypeCaster.tryCast(obj, GroupCriterion.class);
        if (groupCriterion != null)
        {
            return ObjectEquality.areEqual(Field.class, groupCriterion.getField(), Field.class, getField());
        }
        return false;
    }

    /**
     * Sets an indication of whether the order of the group is ascending or descending.
     * 
     * @param value
     */
    public final void setAscending(boolean value)
    {
        ascending = value;
    }

    /**
     * Sets the font color of the group.
     * 
     * @param value
     */
    void setFontColor(Color value)
    {
        fontColor = value.copy();
    }

    /**
     * Gets a value that uniquely identifies each group.
     * 
     * @return
     */
    public final int getField()
    {
        return field;
    }

    /**
     * Sets a value that uniquely identifies each group.
     * 
     * @param value
     */
    public final void setField(int value)
    {
        field = value;
    }

    /**
     * Sets the fill color of the group.
     * 
     * @param value
     */
    void setFillColor(Color value)
    {
        fillColor = value.copy();
    }

    /**
     * Sets the comparer.
     * 
     * @param value
     */
    void setComparer(Comparer value)
    {
        comparer = value;
    }

    /**
     * Sets the interval used to group tasks.
     * 
     * @param value
     */
    public final void setGroupInterval(Object value)
    {
        groupInterval = value;
    }

    /**
     * Sets an indication of whether the tasks are grouped on values or on prefixes.
     * 
     * @param value
     */
    public final void setGroupOn(int value)
    {
        groupOn = value;
    }

    /**
     * Sets the index used to track the ordering of the groups.
     * 
     * @param value
     */
    final void setIndex(int value)
    {
        index = value;
    }

    /**
     * Sets the parent group.
     * 
     * @param value
     */
    final void setGroup(Group value)
    {
        group = value;
    }

    /**
     * Sets the group pattern.
     * 
     * @param value
     */
    public final void setPattern(int value)
    {
        pattern = value;
    }

    /**
     * Sets the value at which grouping starts.
     * 
     * @param value
     */
    public final void setStartAt(Object value)
    {
        startAt = value;
    }

    /**
     * Serves as a hash function for the specified type.
     * 
     * @return hash code
     */
    @Override
    public int hashCode()
    {
        return hashSource.hashCode();
    }
}
