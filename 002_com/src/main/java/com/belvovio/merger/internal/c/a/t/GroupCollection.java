package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.SortedList;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Represents a collection of Groups in the current Project.
 * 
 */
public class GroupCollection extends AbstractCollection<Group>
{
    GroupCollection(Project project)
    {
        setProject(project);
        groups = new SortedList<Integer, Group>();
    }

    private Project project;
    final private SortedList<Integer, Group> groups;

    /**
     * Appends a group to the project&apos;s collection of groups.
     * 
     * @param item
     */
    @Override
    public final boolean add(Group item)
    {
        if (item == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        groups.addItem(item.getUid(), item);
        item.setProject(getParentProject());
        return true;
    }

    /**
     * Removes all groups from the collection.
     * 
     */
    @Override
    public final void clear()
    {
        groups.clear();
    }

    /**
     * Gets the project that contains the group.
     * 
     * @return
     */
    public final Project getParentProject()
    {
        return project;
    }

    final void setProject(Project value)
    {
        project = value;
    }

    /**
     * Returns an enumerator that iterates through a collection.
     * 
     */
    @Override
    public Iterator<Group> iterator()
    {
        final Iterator<Group> iterator = toList().iterator();
        return new Iterator<Group>()
        {
            private Group current;

            public boolean hasNext()
            {
                return iterator.hasNext();
            }

            public Group next()
            {
                current = iterator.next();
                return current;
            }

            // Removes the group last returned from the stored groups, not only from the copy.
            public void remove()
            {
                groups.removeAt(groups.indexOfValue(current));
            }
        };
    }

    /**
     * Gets the total number of groups currently in the project.
     * 
     * @return
     */
    @Override
    public final int size()
    {
        return groups.size();
    }

    // Copies the groups in key order, numbering their positions from 1 and assigning the parent project.
    List<Group> toList()
    {
        int number = 0;
        List<Group> list = new List<Group>(groups.size() + 1);
        Iterator<KeyValuePair<Integer, Group>> iterator = groups.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<Integer, Group> group = iterator.next();
                list.addItem(group.getValue());
                group.getValue().setPosition(++number);
                group.getValue().setProject(getParentProject());
            }
        }
        finally
        {
            if (TypeCaster.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return list;
    }
}
