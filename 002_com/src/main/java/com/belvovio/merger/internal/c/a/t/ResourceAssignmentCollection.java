/*
 * Keeps resource assignments in list order together with two indexes: uidIndex maps a UID to a
 * list position, and lookup maps an assignment to the stored equal instance. The public add
 * assigns the next UID from idSequence, fills all three structures, and then registers the
 * assignment in the task's and the resource's own collections through addInternal. addInternal
 * runs only on read-only collections, such as the one every resource builds. removeInternal undoes
 * these steps and cascades to the task and the resource only from a collection that is not
 * read-only. Any reorder or removal must be followed by rebuildIndex, or uidIndex positions go
 * stale.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Comparator;
import java.util.Iterator;

/**
 Represents a collection of resource assignments within a project schedule.
 */
public class ResourceAssignmentCollection extends AttributeCollectionBase
{
    /**
     * The owning list. uidIndex stores positions into it, so it must be reindexed after any change
     * other than an append.
     */
    private final IGenericList<ResourceAssignment> items = new List<ResourceAssignment>();
    /**
     * An assignment equal to one already stored maps to the stored instance. add uses this to
     * return the existing assignment instead of creating a duplicate.
     */
    private final IGenericDictionary<ResourceAssignment, ResourceAssignment> lookup = new Dictionary<ResourceAssignment, ResourceAssignment>();
    private final IGenericDictionary<Integer, Integer> uidIndex = new Dictionary<Integer, Integer>();
    private final Project project;
    /**
     * The source of new UIDs. It starts at 1, or at one past the highest UID seen by
     * loadAssignments, or at the comparator's next key after sortByUid.
     */
    private IdSequence idSequence;
    private boolean readOnly;

    ResourceAssignmentCollection(Project project, boolean readOnly)
    {
        this.project = project;
        this.readOnly = readOnly;
        this.idSequence = new IdSequence(1);
    }

    /**
     * Leaves readOnly false, so add, remove and clear are allowed on this collection.
     */
    ResourceAssignmentCollection(Project project)
    {
        this.project = project;
        this.idSequence = new IdSequence(1);
    }

    /**
     * readOnly stays false. The UID sequence is set by loadAssignments from the largest loaded
     * UID.
     */
    ResourceAssignmentCollection(IGenericEnumerable<ResourceAssignment> assignments, Project project)
    {
        this.project = project;
        this.loadAssignments(assignments);
    }

    /**
     * Throws unless the collection is read-only. Only the first assignment with a given UID gets
     * an index entry. The appended item sits at size() - 1.
     */
    final void addInternal(ResourceAssignment assignment)
    {
        if (!this.isReadOnly())
        {
            throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
        }
        this.items.addItem(assignment);
        int uid = assignment.getAttribute(Integer.class, Asn.UID.Clone());
        if (!this.uidIndex.containsKey(uid))
        {
            this.uidIndex.addItem(uid, this.size() - 1);
        }
        if (!this.lookup.containsKey(assignment))
        {
            this.lookup.addItem(assignment, assignment);
        }
    }

    /**
     * Sorting moves items, so the positions are rebuilt straight after. The next UID comes from
     * the comparator.
     */
    final void sortByUid()
    {
        SortKeyComparator comparator = new SortKeyComparator<>(1, Asn.UID.getTypedDescriptor());
        DateCalculator.sort(this.items, comparator, 0);
        this.rebuildIndex();
        this.idSequence = new IdSequence(comparator.getNextKey());
    }

    /**
     * Returns null for an unknown UID instead of throwing.
     */
    public final ResourceAssignment getByUid(int uniqueId)
    {
        return !this.uidIndex.containsKey(uniqueId) ? null : this.items.getItem(this.uidIndex.get_Item(uniqueId));
    }

    final ResourceAssignment getFirst()
    {
        return this.items.size() > 0 ? this.items.getItem(0) : null;
    }

    /**
     * Valid indexes run from 0 to size() - 1. Anything else throws ArgumentOutOfRangeException.
     */
    final ResourceAssignment getAssignment(int index)
    {
        if (index >= 0 && index < this.items.size())
        {
            return this.items.getItem(index);
        }
        throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
    }

    /**
     * Assignments without a task are skipped and get no position. Each kept one is indexed, tied
     * to the project and linked to its task and resource. Example: kept UIDs 3, 7 and 5 leave the
     * sequence starting at 8. An empty input starts it at 1.
     */
    private void loadAssignments(IGenericEnumerable<ResourceAssignment> assignments)
    {
        int index = 0;
        int maxUid = 0;
        Iterator iterator = assignments.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ResourceAssignment assignment = (ResourceAssignment)iterator.next();
                if (assignment.getAttribute(Task.class, Asn.TASK.Clone()) == null)
                {
                    continue;
                }
                int uid = assignment.getAttribute(Integer.class, Asn.UID.Clone());
                this.items.addItem(assignment);
                this.uidIndex.addItem(uid, index);
                ++index;
                if (!this.lookup.containsKey(assignment))
                {
                    this.lookup.addItem(assignment, assignment);
                }
                if (uid > maxUid)
                {
                    maxUid = assignment.getAttribute(Integer.class, Asn.UID.Clone());
                }
                assignment.setParentProject(this.project);
                assignment.linkToTaskAndResource();
            }
        }
        finally
        {
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        this.idSequence = new IdSequence(maxUid + 1);
    }

    @Override
    public final boolean isReadOnly()
    {
        return this.readOnly;
    }

    @Override
    public final int size()
    {
        return this.items.size();
    }

    @Override
    public ResourceAssignment get(int index)
    {
        return this.getAssignment(index);
    }

    /**
     * A read-only collection refuses removal outright.
     */
    @Override
    public final boolean remove(Object item)
    {
        if (this.readOnly)
        {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {}));
        }
        return this.removeInternal((ResourceAssignment)item);
    }

    /**
     * Always removes the current first item. Since removeInternal rebuilds the index each time,
     * clearing n items reindexes n times and cascades each removal.
     */
    @Override
    public void clear()
    {
        if (this.readOnly)
        {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {}));
        }
        while (this.items.size() > 0)
        {
            this.removeInternal(this.items.getItem(0));
        }
    }

    @Override
    public void sort(Comparator comparator)
    {
        super.sort(comparator);
    }

    @Override
    Object getItemAt(int index)
    {
        return this.getAssignment(index);
    }

    List<ResourceAssignment> toList()
    {
        return new List<ResourceAssignment>(this.items);
    }

    /**
     * The item is removed from the list, the positions are rebuilt, and then it is dropped from
     * lookup. The cascade to the task's and resource's collections runs only here on a
     * non-read-only collection. Those target collections are read-only, so they do not cascade
     * back. The task must be non-null; a null resource is skipped.
     */
    final boolean removeInternal(ResourceAssignment assignment)
    {
        boolean result = this.items.removeItem(assignment);
        this.rebuildIndex();
        this.lookup.removeItemByKey(assignment);
        if (!this.isReadOnly())
        {
            assignment.getAttribute(Task.class, Asn.TASK.Clone()).getAssignments().removeInternal(assignment);
            if (assignment.getAttribute(Resource.class, Asn.RESOURCE.Clone()) != null)
            {
                assignment.getAttribute(Resource.class, Asn.RESOURCE.Clone()).getAssignments().removeInternal(assignment);
            }
        }
        return result;
    }

    /**
     * Checks run in order: read-only, null task, then negative units. Zero units are accepted and
     * the resource may be null. A duplicate returns the stored assignment without using a UID or
     * reapplying units. The task is prepared before it receives the assignment, and the scheduler
     * applies the units last, once every collection holds the new assignment.
     */
    public final ResourceAssignment add(Task task, Resource resource, double units)
    {
        if (this.isReadOnly())
        {
            throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
        if (task == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (units < 0.0)
        {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        ResourceAssignment assignment = new ResourceAssignment(task, resource);
        if (this.lookup.containsKey(assignment))
        {
            return this.lookup.get_Item(assignment);
        }
        assignment.setAttribute(Integer.class, Asn.UID.Clone(), this.idSequence.next());
        this.items.addItem(assignment);
        this.lookup.addItem(assignment, assignment);
        if (!this.uidIndex.containsKey(assignment.getAttribute(Integer.class, Asn.UID.Clone())))
        {
            this.uidIndex.addItem(assignment.getAttribute(Integer.class, Asn.UID.Clone()), this.size() - 1);
        }
        task.prepareForAssignment();
        task.getAssignments().addInternal(assignment);
        if (resource != null)
        {
            resource.getAssignments().addInternal(assignment);
        }
        task.createScheduler().applyUnits(assignment, units);
        return assignment;
    }

    /**
     * Uses 1.0 units.
     */
    public final ResourceAssignment add(Task task, Resource resource)
    {
        return this.add(task, resource, 1.0);
    }

    /**
     * Rewrites every entry as list position 0, 1, 2 and so on, in current list order.
     */
    private void rebuildIndex()
    {
        this.uidIndex.clear();
        int index = 0;
        Iterator iterator = this.items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ResourceAssignment assignment = (ResourceAssignment)iterator.next();
                this.uidIndex.addItem(assignment.getAttribute(Integer.class, Asn.UID.Clone()), index++);
            }
        }
        finally
        {
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
    }
}
