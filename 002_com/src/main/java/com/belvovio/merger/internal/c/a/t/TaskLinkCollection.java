package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.Comparator;

/**
*  <p>Stores collection of linked tasks for project</p>
*/
public class TaskLinkCollection extends AttributeCollectionBase
{
    /**
    *  Internal use only.  Constructs a link collection of the given project.
    *  @param project The project the collection belongs to.
    */
    TaskLinkCollection(Project project)
    {
        this.project = project;
        this.links = new List();
    }
    
    /**
    *  <p>Adds Link</p>
    *  @param link The link to be added to collection.
    */
    final void addLink(TaskLink link)
    {
        this.tryAddLink(link);
    }
    
    /**
    *  Adds and attaches the link if both of its tasks are set.
    *  @param link The link to add.
    *  @return Whether the link was added.
    */
    private boolean tryAddLink(TaskLink link)
    {
        if (link.getSuccTask() == null || link.getPredTask() == null)
        {
            return false;
        }
        this.links.addItem(link);
        link.attach();
        return true;
    }
    
    /**
    *  <p>Removes all links.</p>
    */
    @Override
    public final void clear()
    {
        while (this.links.size() > 0)
        {
            this.links.itemAt(0).detach();
            this.links.removeAt(0);
        }
    }
    
    /**
    *  <p>Gets link at specified index.</p>
    *  @param value The index of link to get.
    */
    @Override
    public TaskLink get(int value)
    {
        return this.links.itemAt(value);
    }
    
    /**
    *  <p>Gets the link at the specified index.</p>
    */
    final TaskLink getLinkAt(int linkIndex)
    {
        return this.get(linkIndex);
    }
    
    /**
    *  <p>Removes link.</p>
    *  @param link The link to remove.
    */
    @Override
    public final boolean remove(Object link)
    {
        ((TaskLink)link).detach();
        return this.links.removeItem((TaskLink)link);
    }
    
    /**
    *  <p>Removes link at specified index.</p>
    *  @param linkIndex The index of link to remove.
    */
    @Override
    public final TaskLink remove(int linkIndex)
    {
        TaskLink link = this.get(linkIndex);
        link.detach();
        this.remove(link);
        return link;
    }
    
    /**
    *  <p>Gets count of elements contained in the collection.</p>
    */
    @Override
    public final int size()
    {
        return this.links.size();
    }
    
    /**
    *  <p>Sorts links</p>
    *  @param comparer The comparer to use when comparing elements.
    */
    @Override
    public void sort(Comparator comparer)
    {
        this.links.sort(comparer);
    }
    
    /**
    *  <p>Gets the item at the specified index.</p>
    */
    @Override
    Object getItemAt(int index)
    {
        return this.getLinkAt(index);
    }
    private final Project project;
    
    private final List<TaskLink> links;
}
