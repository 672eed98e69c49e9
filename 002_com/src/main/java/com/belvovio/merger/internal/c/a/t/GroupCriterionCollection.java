package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;

import java.util.AbstractList;

/**
 * Represents a collection of GroupCriteria in the current Project.
 * 
 */
public class GroupCriterionCollection extends AbstractList<GroupCriterion>
{
    GroupCriterionCollection(Group group)
    {
        setGroup(group);
        this.criteria = new List<GroupCriterion>();
    }

    private Group group;
    final private List<GroupCriterion> criteria;

    /**
     * Appends a group criterion to the parent group&apos;s collection of criteria.
     * 
     * @param item
     */
    @Override
    public final boolean add(GroupCriterion item)
    {
        if (item == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        add(size(), item);
        return true;
    }

    @Override
    public void add(int index, GroupCriterion item)
    {
        criteria.insertItem(index, item);
        item.setIndex(index);
        item.setGroup(getParentGroup());
    }

    @Override
    public GroupCriterion get(int index)
    {
        return criteria.get(index);
    }

    /**
     * Gets the group associated with the group criteria.
     * 
     * @return
     */
    public final Group getParentGroup()
    {
        return group;
    }

    private void setGroup(Group value)
    {
        group = value;
    }

    @Override
    public final boolean remove(Object element)
    {
        return criteria.remove((GroupCriterion) element);
    }

    @Override
    public final GroupCriterion remove(int index)
    {
        GroupCriterion value = criteria.getItem(index);
        criteria.removeAt(index);
        return value;
    }

    /**
     * Gets the total number of group criteria currently in the specified group.
     * 
     * @return
     */
    @Override
    public final int size()
    {
        return criteria.size();
    }
}
