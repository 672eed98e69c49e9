/*
 * Holds one baseline snapshot of a task: its duration and duration format, estimated and interim
 * flags, start and finish dates, fixed cost and the task it belongs to. The Duration and DateValue
 * accessors pass values through Clone() or copy() going in and coming out. The flags are written
 * into their existing NullableBool fields with CloneTo rather than by replacing the reference.
 * Equality and hashing depend only on the baseline number.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

public class TaskBaseline extends Baseline implements Comparable<Baseline> {
    private Duration duration = new Duration();

    public final Duration getDuration() {
        return this.duration.Clone();
    }

    public final void setDuration(Duration value) {
        this.duration = value.Clone();
    }
    
    private int durationFormat;

    public final int getDurationFormat() {
        return durationFormat;
    }

    public final void setDurationFormat(int value) {
        durationFormat = value;
    }
    
    private NullableBool estimated = new NullableBool(false, true);

    public final void setEstimatedDuration(boolean value) {
        // The boolean is converted with to_NullableBool and then written into the existing
        // estimated object.
        NullableBool.to_NullableBool(value).CloneTo(estimated);
    }
    
    private DateValue start = new DateValue();

    DateValue getStart() {
        return start.copy();
    }

    void setStart(DateValue value) {
        start = value.copy();
    }
    
    private double fixedCost;

    public final double getFixedCost() {
        return fixedCost;
    }

    public final void setFixedCost(double value) {
        fixedCost = value;
    }

    private NullableBool interim = new NullableBool(false, true);

    public final void setInterim(boolean value) {
        NullableBool.to_NullableBool(value).CloneTo(interim);
    }

    /**
     * Unlike the boolean setters, these take a NullableBool as it is.
     */
    final void setEstimatedFlag(NullableBool interim) {
        interim.CloneTo(estimated);
    }

    final void setInterimFlag(NullableBool interim) {
        interim.CloneTo(this.interim);
    }

    private DateValue finish = new DateValue();

    DateValue getFinish() {
        return finish.copy();
    }
    
    void setFinish(DateValue value) {
        finish = value.copy();
    }

    private Task task;

    final Task getTask() {
        return task;
    }
    
    final void setTask(Task value) {
        task = value;
    }
    
    // constructors
    TaskBaseline(Task task) {
        this.setTask(task);
        // The duration format is taken from the task's own DURATION_FORMAT field.
        this.setDurationFormat(task.getTypedField(Integer.class, Tsk.DURATION_FORMAT.Clone()));
        // The duration starts as a zero interval, formatted by the project in the time unit of the
        // task's current duration, so the baseline uses the same unit as the task.
        this.setDuration(
                task.getParentProject().toFormattedDuration(TimeInterval.ZERO.copy(), 
                        task.<Duration>getTypedField(Duration.class, Tsk.DURATION.Clone()).getTimeUnit()).Clone());
        // Work starts at the project's default work value.
        this.setWork(task.getParentProject().getDefaultWorkValue().Clone());
    }

    /**
     * This constructor leaves the task null until setTask is called.
     */
    TaskBaseline() {
    }

    // compare
    public final boolean equals(TaskBaseline other) {
        // Only baseline numbers are compared, so baselines of different tasks that share a number
        // are equal.
        return other != null && ObjectEquality.<BaselineType>areEqual(BaselineType.class, getBaselineNumber(), 
                BaselineType.class, other.getBaselineNumber());
    }

    @Override
    public boolean equals(Object obj) {
        return this.equals(TypeCaster.as(obj, TaskBaseline.class));
    }

    @Override
    public int hashCode() {
        // The hash is the baseline number, which matches equals comparing only that number.
        return getBaselineNumber();
    }

}
