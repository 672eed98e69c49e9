/*
 * Represents one dependency from a predecessor task to a successor task, with a numeric link type,
 * a lag and a lag format. The three-argument constructor may validate the link against the parent
 * project: the summary-successor type rule, self links, cycles through predecessor chains and
 * duplicate task pairs. attach and detach keep the link in per-type lists on both tasks, keyed by
 * the current link type, so setLinkType detaches under the old key and reattaches under the new
 * one. Equality compares both tasks and the auto-created flag; hashing uses only the two tasks.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Stack;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.BooleanUtil;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Bookkeeping;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumFormatter;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntFormatter;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringUtil;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TextConstants;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Iterator;

/**
*  <p>Links two relative tasks</p>
*  <p>Class has a relation to class "TaskLinkType", which defines type of the link</p>
*/
public class TaskLink
{
    /**
    *  <p>TaskLink constructor; validates the link unless the calculation engine skips validation</p>
    */
    TaskLink(Task predTask, Task succTask, int linkType)
    {
        this.setPredTask(predTask);
        this.setSuccTask(succTask);
        this.linkType = linkType;
        // Validation is skipped when either task is missing, when the predecessor has no parent
        // project, or when that project's engine is a NonValidatingCalcEngine. A failing check
        // throws out of the constructor, so no link is returned.
        if (!this.isIncomplete() && this.getPredTask().getParentProject() != null && !TypeCaster.isInstance(this.getPredTask().getParentProject().getCalcEngine(), NonValidatingCalcEngine.class))
        {
            this.validate();
        }
    }

    /**
    *  <p>TaskLink constructor for an automatically created link</p>
    */
    TaskLink(Task predTask, Task succTask)
    {
        // Links built here keep the default link type 0 and are never validated. The autoCreated
        // flag makes attach swap both tasks for the project's tasks with the same IDs.
        this.setPredTask(predTask);
        this.setSuccTask(succTask);
        this.autoCreated = true;
    }

    /**
    *  <p>TaskLink constructor</p>
    */
    TaskLink(Task predTask, Task succTask, int linkType, boolean autoCreated)
    {
        this.setPredTask(predTask);
        this.setSuccTask(succTask);
        this.linkType = linkType;
        this.autoCreated = autoCreated;
    }

    /**
    *  <p>Attach task link to project</p>
    */
    final void attach()
    {
        // A link missing either task is never put into any list; tryAddLink in the collection also
        // refuses such links.
        if (this.isIncomplete())
        {
            return;
        }
        // Both lists are fetched before the tasks may be replaced below, so they belong to the
        // tasks the link was built with.
        List linkBookkeeping = (List) getPredTask().getSuccessorLinkMap().get_Item(getLinkType());
        List linkBookkeepingTemp = (List) getSuccTask().getPredecessorLinkMap().get_Item(getLinkType());
        if (this.autoCreated)
        {
            // Each task is replaced by the task registered under the same ID in its parent
            // project. Only auto-created links are added to the successor and predecessor task
            // lists here.
            this.setPredTask((Task) this.getPredTask().getParentProject().getTasksById().get_Item(this.getPredTask().<Integer>getTypedField(Integer.class, Tsk.ID.Clone())));
            this.setSuccTask((Task) this.getSuccTask().getParentProject().getTasksById().get_Item(this.getSuccTask().<Integer>getTypedField(Integer.class, Tsk.ID.Clone())));
            if (!this.getPredTask().getSuccessorTaskList().containsItem(this))
            {
                this.getPredTask().getSuccessorTaskList().addItem(this);
            }
            if (!this.getSuccTask().getPredecessorTaskList().containsItem(this))
            {
                this.getSuccTask().getPredecessorTaskList().addItem(this);
            }
        }
        // containsItem relies on equals, which matches the same predecessor, successor and
        // autoCreated flag, so a second link object for that pair is not added again.
        if (!linkBookkeeping.containsItem(this))
        {
            linkBookkeeping.addItem(this);
        }
        if (!linkBookkeepingTemp.containsItem(this))
        {
            linkBookkeepingTemp.addItem(this);
        }
    }

    /**
     * Seeds the path with the successor, then walks backwards from the predecessor; reaching the
     * successor again means the new link would close a loop. Example: A is already a predecessor
     * of B and a new link B to A is built. A is pushed, B's predecessor links are visited, A is
     * found on the stack and the call throws.
     */
    private void checkCycles()
    {
        Stack stack = new Stack();
        stack.push(this.getSuccTask());
        this.visitPredecessors(this.getPredTask(), stack);
    }

    /**
     * Depth-first walk over predecessor links, with the stack holding only the current path. Each
     * predecessor is pushed before recursing and popped after, so a task reached along two
     * separate branches is not taken for a cycle.
     */
    private void visitPredecessors(Task task, Stack<Task> stack)
    {
        Iterator iterator = task.collectPredecessorLinks().iterator();
        try
        {
            while (iterator.hasNext())
            {
                TaskLink link = (TaskLink) iterator.next();
                if (stack.contains(link.getPredTask()))
                {
                    throw new InvalidOperationException(dcw.a(new byte[]{}));
                }
                stack.push(link.getPredTask());
                this.visitPredecessors(link.getPredTask(), stack);
                stack.pop();
            }
        }
        finally
        {
            // The iterator is disposed even when the cycle exception leaves the loop.
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void validate()
    {
        // A summary successor accepts only link types 1 and 3. This check throws TasksException,
        // while the later checks throw InvalidOperationException.
        if (this.getSuccTask().<Boolean>getTypedField(Boolean.class, Tsk.IS_SUMMARY.Clone()).booleanValue() && this.linkType != 3 && this.linkType != 1)
        {
            throw new TasksException(dcw.a(new byte[]{}));
        }
        if (this.getPredTask().equals(this.getSuccTask()))
        {
            throw new InvalidOperationException(dcw.a(new byte[]{}));
        }
        // The cycle walk runs before the duplicate scan, so a link that is both cyclic and a
        // duplicate reports the cycle.
        this.checkCycles();
        this.checkDuplicate();
    }

    private void checkDuplicate()
    {
        Iterator iterator = this.getPredTask().getParentProject().getTaskLinks().iterator();
        try
        {
            while (iterator.hasNext())
            {
                TaskLink taskLink = (TaskLink) iterator.next();
                // Only the task pair is compared, so any existing link between the same tasks
                // rejects the new one, whatever its type or lag.
                if (taskLink.getPredTask().equals(this.getPredTask()) && taskLink.getSuccTask().equals(this.getSuccTask()))
                {
                    throw new InvalidOperationException(dcw.a(new byte[]{}));
                }
            }
        }
        finally
        {
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public final boolean equals(TaskLink link)
    {
        // An incomplete link never equals anything, not even itself.
        if (link == null || link.isIncomplete() || this.isIncomplete())
        {
            return false;
        }
        // Link type and lag are not compared, so two links that differ only in type are equal.
        return link.getPredTask().equals(this.getPredTask()) && link.getSuccTask().equals(this.getSuccTask()) && BooleanUtil.areEqual(link.autoCreated, this.autoCreated);
    }

    @Override
    public boolean equals(Object rawObject)
    {
        return this.equals(TypeCaster.as(rawObject, TaskLink.class));
    }
    
    /**
    *  <p>Name of the project of a cross-project link</p>
    */
    public final String getCrossProjectName()
    {
        return this.crossProjectName;
    }
    
    public final void setCrossProjectName(String value)
    {
        this.crossProjectName = value;
    }
    
    /**
    *  <p>Check either link has none of task set</p>
    */
    private boolean isIncomplete()
    {
        return this.getPredTask() == null || this.getSuccTask() == null;
    }
    
    /**
    *  <p>Get span representing lag time of the link</p>
    */
    final TimeInterval getLagSpan()
    {
        switch (this.getLagFormat())
        {
            case 10:
            {
                // The lag is divided by 100 and scaled by the predecessor's duration ticks.
                // Example: lag 50 on 2000 ticks gives 0.5 * 2000 = 1000 before conversion.
                return TimeInterval.fromValue(TypeCaster.convert((this.getLinkLag() / 100.0 * this.getPredTask().<Duration>getTypedField(Duration.class, Tsk.DURATION.Clone()).getTicks().getValue()), 14));
            }
            
            default:
            {
                // Every other format divides the stored lag by 10, so 4800 becomes 480.0 before
                // conversion.
                return TimeInterval.fromValue(TypeCaster.convert((this.getLinkLag() / 10.0), 14));
            }
            
        }
    }
    
    /**
    *  <p>Get or set link lag format; 10 means a percentage of the predecessor duration</p>
    */
    public final int getLagFormat()
    {
        return this.lagFormat;
    }
    
    public final void setLagFormat(int value)
    {
        this.lagFormat = value;
    }
    
    /**
    *  <p>Get text representation of link lag</p>
    */
    private String getLagText()
    {
        // A zero lag yields empty text, which describe and toString embed as is.
        if (this.getLinkLag() == 0)
        {
            return StringUtil.EMPTY;
        }
        // Percentage lags print the raw lag number with a suffix; other formats go through the
        // project's duration formatting of the lag span.
        String info = (this.getLagFormat() == 10 ? StringUtil.concat(new String[]{IntFormatter.format(this.getLinkLag()), dcw.a(new byte[]{})}) : this.getPredTask().getParentProject().toFormattedDuration(this.getLagSpan().getLength(), 4).toString());
        // Negative lags are returned unchanged; zero returned above, so only positive lags are
        // wrapped by the extra pattern.
        return this.getLinkLag() < 0 ? info : StringUtil.format(dcw.a(new byte[]{}), new Object[]{info});
    }
    
    /**
    *  <p>Link lag</p>
    */
    public final int getLinkLag()
    {
        return this.linkLag;
    }
    
    public final void setLinkLag(int value)
    {
        this.linkLag = value;
    }
    
    /**
    *  <p>Type of task link</p>
    */
    public final int getLinkType()
    {
        return this.linkType;
    }
    
    public final void setLinkType(int value)
    {
        if (this.linkType == value)
        {
            return;
        }
        // Detaching under the old type first is needed because detach and attach find their lists
        // by the current type; otherwise the link would stay in the old type's lists. The new type
        // is not validated.
        this.detach();
        this.linkType = value;
        this.attach();
    }
    
    final void copyCrossProjectFlag(NullableBool value)
    {
        value.CloneTo(this.crossProject);
    }
    
    /**
    *  <p>The predecessor task in the link</p>
    */
    public final Task getPredTask()
    {
        return this.predTask;
    }
    
    public final void setPredTask(Task value)
    {
        this.predTask = value;
    }
    
    /**
    *  <p>Check for link is starting link.</p>
    */
    final boolean isStartLinked()
    {
        // True only for link types 0 and 1.
        return this.linkType == 1 || this.linkType == 0;
    }
    
    /**
    *  <p>The successor task in the link</p>
    */
    public final Task getSuccTask()
    {
        return this.succTask;
    }
    
    public final void setSuccTask(Task value)
    {
        this.succTask = value;
    }
    
    /**
    *  <p>Returns a human-readable description of task link</p>
    *  @param taskNumber task number to describe the value
    */
    final String describe(int taskNumber)
    {
        String info = "";
        // Types 0, 2 and 3 each format the task number and lag text with their own pattern. Every
        // other value, type 1 included, also passes a conjunction that is empty when the lag is
        // zero.
        switch (this.linkType)
        {
            case 0:
            {
                info = StringUtil.format(dcw.a(new byte[]{}), new Object[]{taskNumber, this.getLagText()});
                break;
            }
            
            case 2:
            {
                info = StringUtil.format(dcw.a(new byte[]{}), new Object[]{taskNumber, this.getLagText()});
                break;
            }
            
            case 3:
            {
                info = StringUtil.format(dcw.a(new byte[]{}), new Object[]{taskNumber, this.getLagText()});
                break;
            }
            
            default:
            {
                String conjunction = (this.getLinkLag() == 0 ? StringUtil.EMPTY : dcw.a(new byte[]{}));
                info = StringUtil.format(dcw.a(new byte[]{}), new Object[]{taskNumber, this.getLagText(), conjunction});
                break;
            }
            
        }
        return info;
    }
    
    /**
    *  <p>Sets the index of this link.</p>
    */
    final void setIndex(int value)
    {
        this.index = value;
    }
    
    /**
    *  <p>Returns a hash code for this TaskLink object.</p>
    */
    @Override
    public int hashCode()
    {
        // Uses the two tasks that equals compares, so equal links share a hash. Example: task
        // hashes 5 and 7 give (17*31+5)*31+7 = 16499.
        int result = 17;
        result = result * 31 + this.getPredTask().hashCode();
        result = result * 31 + this.getSuccTask().hashCode();
        return result;
    }
    
    /**
    *  <p>Get or set whether the link is a cross-project link</p>
    */
    public final boolean isCrossProject()
    {
        return this.crossProject.getValue();
    }
    
    public final void setCrossProject(boolean value)
    {
        this.crossProject.setValue(value);
    }
    
    /**
    *  <p>Get whether the link's tasks are looked up by ID when the link is attached</p>
    */
    final boolean isAutoCreated()
    {
        return this.autoCreated;
    }
    
    /**
    *  <p>Detach task link from project</p>
    */
    final void detach()
    {
        if (this.isIncomplete())
        {
            return;
        }
        // Removal looks up lists by the current link type, so detach must run before the type or
        // either task changes. Task lists are cleared for every link, auto-created or not.
        List linkBookkeeping = (List) getPredTask().getSuccessorLinkMap().get_Item(getLinkType());
        linkBookkeeping.removeItem(this);
        this.getPredTask().getSuccessorTaskList().removeItem(this);
        linkBookkeeping = (List) getSuccTask().getPredecessorLinkMap().get_Item(getLinkType());
        linkBookkeeping.removeItem(this);
        this.getSuccTask().getPredecessorTaskList().removeItem(this);
    }
    
    /**
    *  <p>Returns the string representation for this object.</p>
    */
    @Override
    public String toString()
    {
        return StringUtil.format(dcw.a(new byte[]{}), new Object[]{this.getPredTask().getStringField(Tsk.NAME.Clone()), this.getSuccTask().getStringField(Tsk.NAME.Clone()), EnumFormatter.getName(TaskLinkType.class, this.getLinkType()), this.getLagText(), TextConstants.separator(), this.getPredTask().<Integer>getTypedField(Integer.class, Tsk.ID.Clone()), this.getSuccTask().<Integer>getTypedField(Integer.class, Tsk.ID.Clone())});
    }
    /**
     * Stays 0 for links built by the two-task constructor.
     */
    private int linkType;
    
    private int index;
    
    private boolean autoCreated;
    
    private Bookkeeping linkBookkeeping = new Bookkeeping();
    
    private NullableBool crossProject = new NullableBool(false, true);
    
    private int linkLag;
    
    private int lagFormat;
    
    private Task predTask;
    
    private Task succTask;
    
    private String crossProjectName;
}
