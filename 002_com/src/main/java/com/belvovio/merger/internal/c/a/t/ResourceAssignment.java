/*
 * Models one assignment of a task to a resource: its fields live in a keyed attribute store, and
 * it derives per-day (timephased) work and cost data from them. Every setter goes through
 * setValue, which first asks the parent project's calculation context whether to ignore the
 * change. getTimephasedData loads lazily through loadTimephasedData. That method takes one of two
 * paths, and both end in the day-by-day builders buildWorkTimephased and buildCostTimephased. If
 * work or overtime block trees exist, it reads them through getBlocksForRange. Otherwise it asks
 * getTimephasedBlocks, which uses computeTimephasedWork or the contour filters. The calendar is
 * resolved on first use by updateCalendar.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.AttributeBag;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Environment;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DelegateBase;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.NumberFormatter;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Enumerables;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

/// <summary>
/// This class represents an assignment of a task to a resource.
///
/// </summary>
public class ResourceAssignment extends IContainer<Integer> implements IAssignable
{
	/**
	 * Resolved on demand: getCalendar calls updateCalendar while this is null, so reads through
	 * getCalendar always see a calendar. setCalendar can replace it directly.
	 */
	private Calendar calendar;
	private AssignmentBaselineCollection baselines;
	private ExtendedAttributeCollection extendedAttributes;
	/**
	 * Filled only by the task/resource constructor, with a copy of a freshly created bag.
	 */
	private AttributeBag attributeSet;
	/**
	 * Read through isLevelled. Together with isWorkBased, it picks which formula computeWorkBucket
	 * uses.
	 */
	private boolean levelled;
	private Project parentProject;
	/**
	 * Kept apart from the UNITS attribute and only stored or returned here. Block-based builders
	 * take their own units values from the blocks.
	 */
	private double unitsFactor;
	private WorkBreakdown workBreakdown;
	/**
	 * -1 after the private constructor; setResource overwrites it with the resource's UID only
	 * when the resource is non-null.
	 */
	private int resourceUid;
	/**
	 * Cumulative block trees. When either the work or the overtime tree is non-null, hasBlocks is
	 * true and loadTimephasedData takes the block path. getTimephasedBlocks also routes to the
	 * contour filters when any of the three is set.
	 */
	private TimephasedBlock workBlocks;
	private TimephasedBlock overtimeBlocks;
	private TimephasedBlock standbyBlocks;
	/**
	 * -1 by default. The task/resource constructor overwrites it with the task UID.
	 */
	private int priority;

	private AttributeBag notifier = new AttributeBag();

    /**
     * Only assigned here; clearTimephasedData resets it to null together with the block trees.
     */
    private TimephasedCache timephasedCache;

	/**
	 * Raw payloads stored by reference by the matching setters; no copy is taken.
	 */
	private byte[] actualWorkData;
	private byte[] actualOvertimeData;
	private byte[] remainingWorkData;
	private byte[] remainingOvertimeData;

	/**
	 * Final references, so these dictionaries live as long as the assignment. Callers that get
	 * them through the getters can still change their entries.
	 */
	private final IGenericDictionary<Integer, byte[]> baselineWorkBytes = new Dictionary<Integer, byte[]>();
	private final IGenericDictionary<Integer, byte[]> baselineCostBytes = new Dictionary<Integer, byte[]>();

	/**
	 * Backing store for every Asn field. It is sized to the number of keys registered for AsnKey,
	 * and all get/set helpers below read or write it.
	 */
	private final AttributeStore<Integer> values = new AttributeStore<Integer>(KeyRegistry.forType(AsnKey.class).getCount());
	/**
	 * Cached by getRate on first successful lookup. After that it is returned unchanged until
	 * setRate replaces it.
	 */
	private Rate costRate;
	private WorkAdjustments workAdjustments;

	/**
	 * Cached split parts. getOrCreateSplitParts fills this field; getSplitParts builds a new
	 * collection each call without caching it.
	 */
	private SplitPartCollection splitParts;
	private DataRange dataRange;
	/**
	 * Lazily built cache. Null means the next getTimephasedData call runs loadTimephasedData; when
	 * it is set, getTimephasedBlocks filters it instead of recomputing, except for types 81 and
	 * 82.
	 */
	private TimephasedDataCollection timephasedData;

	/**
	 * Builds a bare assignment with defaults and a parent but no task or resource.
	 * linkToTaskAndResource needs a task, so it cannot be called on such an instance until TASK is
	 * set.
	 */
	ResourceAssignment(Project parent)
	{
		this();
		setParentProject(parent);
	}

	ResourceAssignment(Task task, Resource resource)
	{
		this();

		// The task is dereferenced on every following step, so a null task is rejected before any
		// field is written. A null resource is accepted.
		if (task == null)
		{
			throw new ArgumentNullException(StringDecoder.a(new byte[] {}));
		}

		// The attribute bag is set before any Asn field, so it is in place for the remaining
		// steps.
		setAttributeSet(AttributeBag.create().copy());

		// Fields written before setParentProject are never filtered: shouldIgnoreChange returns
		// false while parentProject is null. The calculation context only sees the later date
		// writes.
		setAttribute(Task.class, Asn.TASK.Clone(), task);
		// Priority comes from the task's UID, replacing the -1 set by the private constructor.
		setPriority(task.get(Tsk.UID.Clone()));
		setResource(resource);
		setParentProject(task.getParentProject());
		setAttribute(Integer.class, Asn.LEVELING_DELAY_FORMAT.Clone(), 4);
		// For a milestone, STOP and RESUME both take the task's stop date, so remaining work
		// resumes where actual work stopped. Actual dates and percent complete are left at their
		// defaults.
		if (task.isMilestone())
		{
			setDateFromRange(Asn.START.Clone(), task.getDate(Tsk.START).copy());
			setDateFromRange(Asn.STOP.Clone(), task.getDate(Tsk.STOP).copy());
			setDateFromRange(Asn.RESUME.Clone(), task.getDate(Tsk.STOP).copy());
		}
		else
		{
			setDateFromRange(Asn.START.Clone(), task.getDate(Tsk.START).copy());

			// A task with any progress copies its percent complete and all actual, stop and resume
			// dates.
			if (task.get(Tsk.PERCENT_COMPLETE.Clone()) > 0)
			{
				setAttribute(Integer.class, Asn.PERCENT_WORK_COMPLETE.Clone(), task.get(Tsk.PERCENT_COMPLETE.Clone()));
				setDateFromRange(Asn.ACTUAL_START.Clone(), task.getDate(Tsk.ACTUAL_START).copy());
				setDateFromRange(Asn.ACTUAL_FINISH.Clone(), task.getDate(Tsk.ACTUAL_FINISH).copy());
				setDateFromRange(Asn.STOP.Clone(), task.getDate(Tsk.STOP).copy());
				setDateFromRange(Asn.RESUME.Clone(), task.getDate(Tsk.RESUME).copy());
			}
			else
			{
				// With no progress, resume is the task start when the task stop is MIN_VALUE,
				// otherwise the task resume. For example, stop = MIN_VALUE and start = Mon 08:00
				// make STOP and RESUME both Mon 08:00, and the actual dates are cleared to
				// MIN_VALUE.
				DateValue resume = (DateValue.areEqual(task.getDate(Tsk.STOP), DateValue.MIN_VALUE) ? task.getDate(Tsk.START) : task.getDate(Tsk.RESUME)).copy();
				setDateFromRange(Asn.ACTUAL_START.Clone(), DateValue.MIN_VALUE.copy());
				setDateFromRange(Asn.ACTUAL_FINISH.Clone(), DateValue.MIN_VALUE.copy());
				setDateFromRange(Asn.STOP.Clone(), resume.copy());
				setDateFromRange(Asn.RESUME.Clone(), resume.copy());
			}
		}

		// FINISH is copied from the task in all three branches above.
		setDateFromRange(Asn.FINISH.Clone(), task.getDate(Tsk.FINISH).copy());
	}

	/**
	 * Shared defaults for both public-facing constructors: contour 0, units and peak units 1.0,
	 * creation time now, fixed-rate units on, and -1 for priority and resource UID. No parent
	 * project is set yet, so none of these writes can be ignored.
	 */
	private ResourceAssignment()
	{
		setExtendedAttributes(new ExtendedAttributeCollection(this));
		setAttribute(Integer.class, Asn.WORK_CONTOUR.Clone(), 0);
		setDateFromRange(Asn.CREATED.Clone(), DateValue.now().copy());
		setAttribute(Double.class, Asn.UNITS.Clone(), 1.0);
		setAttribute(Double.class, Asn.PEAK_UNITS.Clone(), 1.0);
		setPriority(-1);
		setResourceUid(-1);
		setAttribute(Boolean.class, Asn.HAS_FIXED_RATE_UNITS.Clone(), true);
		setWorkBreakdown(new WorkBreakdown(this));
		setBaselines(new AssignmentBaselineCollection(this));
		workAdjustments = new WorkAdjustments();
		dataRange = new DataRange();
	}

	/**
	 * Registers this assignment in the task's assignment list and, when a resource is set, in the
	 * resource's list too. A missing task makes the first step fail.
	 */
	final void linkToTaskAndResource()
	{
		getAttribute(Task.class, Asn.TASK.Clone()).getAssignments().add(this);
		Resource r = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		if (r != null)
		{
			r.getAssignments().add(this);
		}
	}

	/**
	 * Appends the timephased data of every baseline that has any to the given collection.
	 * Baselines with null data are skipped, and a null baseline collection adds nothing.
	 */
	private void addBaselineTimephasedData(AssignmentTimephasedData timephasedData)
	{
		Iterator<AssignmentBaseline> iterator;
		if (getBaselines() != null)
		{
			iterator = getBaselines().iterator();
			try
			{
				while (iterator.hasNext())
				{
					AssignmentBaseline baseline = iterator.next();
					if (baseline.getTimephasedData() != null)
					{
						timephasedData.addRange(baseline.getTimephasedData());
					}
				}
			}
			finally
			{
				// The same pattern recurs below: the iterator is disposed in finally when it
				// implements Disposable, so cleanup also runs if an element throws.
				if (TypeCaster.isInstance(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}
	}

	private SplitPartCollection createSplitParts()
	{
		SplitPartBuilder spb = new SplitPartBuilder(this);
		return spb.build();
	}

	/**
	 * Resets all actual-progress fields to their empty state. Dates become MIN_VALUE, the four
	 * actual/protected work durations become zero through the parent project's createDuration, and
	 * the costs, ACWP, BCWP and percent complete become zero. It needs a parent project.
	 */
	final void initActualValues()
	{
		setDateFromRange(Asn.ACTUAL_START.Clone(), DateValue.MIN_VALUE.copy());
		setDateFromRange(Asn.ACTUAL_FINISH.Clone(), DateValue.MIN_VALUE.copy());
		setAttribute(Duration.class, Asn.ACTUAL_WORK.Clone(), getParentProject().createDuration(TimeInterval.ZERO.copy()).Clone());
		setAttribute(Duration.class, Asn.ACTUAL_OVERTIME_WORK.Clone(), getParentProject().createDuration(TimeInterval.ZERO.copy()).Clone());
		setAttribute(Duration.class, Asn.ACTUAL_OVERTIME_WORK_PROTECTED.Clone(), getParentProject().createDuration(TimeInterval.ZERO.copy()).Clone());
		setAttribute(Duration.class, Asn.ACTUAL_WORK_PROTECTED.Clone(), getParentProject().createDuration(TimeInterval.ZERO.copy()).Clone());
		setCostOf(CostValue.class, Asn.ACTUAL_COST.Clone(), new CostValue(StringDecoder.a(new byte[] {})).copy());
		setCostOf(CostValue.class, Asn.ACTUAL_OVERTIME_COST.Clone(), new CostValue(StringDecoder.a(new byte[] {})).copy());
		setAttribute(Double.class, Asn.ACWP.Clone(), 0.0);
		setAttribute(Double.class, Asn.BCWP.Clone(), 0.0);
		setAttribute(Integer.class, Asn.PERCENT_WORK_COMPLETE.Clone(), 0);
	}

	/**
	 * Two assignments are equal when their resources are both null or equal and their tasks are
	 * equal. When both resources are set, obj's task is dereferenced, so it must be non-null. Only
	 * the no-resource branch compares tasks null-safely through Objects.equals.
	 */
	public final boolean equals(ResourceAssignment obj)
	{
		if (obj == null)
		{
			return false;
		}

		Resource resource = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		Resource resource2 = obj.getAttribute(Resource.class, Asn.RESOURCE.Clone());

		if (resource == null && resource2 != null)
		{
			return false;
		}

		if (resource != null && resource2 == null)
		{
			return false;
		}

		if (resource2 != null)
		{
			return resource2.equals(resource) && obj.getAttribute(Task.class, Asn.TASK.Clone()).equals(getAttribute(Task.class, Asn.TASK.Clone()));
		}

		return Objects.equals(getAttribute(Task.class, Asn.TASK.Clone()), obj.getAttribute(Task.class, Asn.TASK.Clone()));
	}

	/**
	 * TypeCaster.as turns anything that is not a ResourceAssignment into null, and the typed
	 * overload answers false for null.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return equals(TypeCaster.as(obj, ResourceAssignment.class));
	}

	/**
	 * Computes timephased data for one type without stored blocks. The calendar's working time
	 * between the dates is first shaped by the work contour, and each handled type caps that
	 * amount by a different total before calling a TimephasedFactory builder. For example, 40h of
	 * working time with WORK = 24h gives type 81 a 24h range.
	 */
	private IGenericList<TimephasedData> computeTimephasedWork(DateValue assnStartDate, DateValue assnFinishDate, int type)
	{
		TimeInterval interval = new TimeInterval();
		// The contour is applied only when WORK_CONTOUR is not 8. With contour 8, the raw working
		// time between the dates is used unchanged.
		TimeInterval interval1 = (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8 ? TimephasedFactory.applyContour(getCalendar().getWorkUnitBetween(assnStartDate.copy(), assnFinishDate.copy()).getTime().copy(), getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()), getAttribute(Double.class, Asn.UNITS.Clone())) : getCalendar().getWorkUnitBetween(assnStartDate.copy(), assnFinishDate.copy()).getTime()).copy();
		TimeInterval interval2 = getWork().toInterval().copy();
		TimeInterval interval3 = getRemainingWork().toInterval().copy();
		TimeInterval interval4 = getActualWork().toInterval().copy();
		// Types 81 and 82 cap by total work; 6 and 2 cap by actual work; 3 ignores the calendar
		// figure and uses the actual overtime work. Type 1 works per unit from the resume date.
		switch (type)
		{
			case 81:
			{
				if (TimeInterval.isGreater(interval1, interval2))
				{
					interval1 = interval2;
				}

				interval1.copyTo(interval);

				return TimephasedFactory.createRange(this, assnStartDate.copy(), assnFinishDate.copy(), interval.copy(), 81);
			}
			case 82:
			{
				if (TimeInterval.isGreater(interval1, interval2))
				{
					interval1 = interval2;
				}

				interval1.copyTo(interval);

				return TimephasedFactory.createRemaining(this, assnStartDate.copy(), assnFinishDate.copy(), interval.copy());
			}
			case 6:
			{
				if (TimeInterval.isGreater(interval1, interval4))
				{
					interval1 = interval4;
				}

				interval1.copyTo(interval);

				return TimephasedFactory.createBounded(this, assnStartDate.copy(), assnFinishDate.copy(), interval.copy(), type);
			}
			case 3:
			{
				getAttribute(Duration.class, Asn.ACTUAL_OVERTIME_WORK.Clone()).toInterval().copyTo(interval);

				return TimephasedFactory.createFromStart(this, assnStartDate.copy(), interval.copy(), type, false);
			}
			case 2:
			{
				if (TimeInterval.isGreater(interval1, interval4))
				{
					interval1 = interval4;
				}

				interval1.copyTo(interval);

				return TimephasedFactory.createRange(this, assnStartDate.copy(), assnFinishDate.copy(), interval.copy(), type);
			}
			case 1:
			{
				// A work resource builds from a per-unit interval derived from UNITS; any other
				// resource, or none, uses the remaining work instead.
				TimeInterval workPerDay = (isWorkResource() ? TimeInterval.fromUnits(getAttribute(Double.class, Asn.UNITS.Clone())) : interval3);
				workPerDay.copyTo(interval);
				// The range never starts before RESUME. For example, a start of Mon 08:00 with
				// RESUME on Wed 08:00 builds remaining data from Wed 08:00.
				assnStartDate = DateValue.isBefore(assnStartDate, getDateOf(DateValue.class, Asn.RESUME.Clone())) ? getDateOf(DateValue.class, Asn.RESUME.Clone()) : assnStartDate;
				assnStartDate = assnStartDate.copy();
				// An elapsed task duration uses the elapsed builder, which takes only the start
				// and amount and ignores the finish date.
				if (getAttribute(Task.class, Asn.TASK.Clone()) != null && getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.DURATION.Clone()).isElapsed())
				{
					return TimephasedFactory.createElapsed(this, assnStartDate.copy(), interval.copy(), type);
				}

				return TimephasedFactory.createRange(this, assnStartDate.copy(), assnFinishDate.copy(), interval.copy(), type);
			}
		}

		// Reached only for types the switch does not handle. It reads the lazily loaded
		// collection; loadTimephasedData itself only requests types 1, 2 and 3, which the switch
		// covers.
		return getTimephasedDataCollection().getRange(type, assnStartDate.copy(), assnFinishDate.copy());
	}

	/**
	 * Gets a field.
	 *
	 * @param <T> The field type.
	 * @param id  A field identifier.
	 * @return The value of the field.
	 */

	public final <T> T get(Key<T, Integer> id)
	{
		return values.get(id);
	}

	@Override
	final <T> T getPropertyValue(PropertyDescriptor<T, Integer, ?> property)
	{
		return values.getValue(property);
	}

	/**
	 * Returns the stored ACTUAL_WORK unless there is no resource and WORK is zero. In that case it
	 * takes the task's actual work when the task has work, or else its actual duration, and
	 * returns an empty Duration when there is no task.
	 */
	private Duration getActualWork()
	{
		Duration res = getAttribute(Duration.class, Asn.ACTUAL_WORK.Clone()).Clone();
		if (getAttribute(Resource.class, Asn.RESOURCE.Clone()) == null && TimeInterval.isEqual(getAttribute(Duration.class, Asn.WORK.Clone()).toInterval(), TimeInterval.ZERO))
		{
			Task task = getAttribute(Task.class, Asn.TASK.Clone());
			res = new Duration();
			if (task != null)
			{
				Duration value = task.get((!task.get(Tsk.WORK.Clone()).isZero() ? Tsk.ACTUAL_WORK : Tsk.ACTUAL_DURATION).Clone());

				value.CloneTo(res);
			}
		}

		return res;
	}

	/**
	 * Resolves the calendar on first use. updateCalendar falls back to a standard calendar, so
	 * this never returns null.
	 */
	final Calendar getCalendar()
	{
		if (calendar == null)
		{
			updateCalendar(getParentProject());
		}

		return calendar;
	}

	final void setCalendar(Calendar value)
	{
		calendar = value;
	}

	/**
	 * Assignment baseline information
	 */

	public final AssignmentBaselineCollection getBaselines()
	{
		return baselines;
	}

	final void setBaselines(AssignmentBaselineCollection value)
	{
		baselines = value;
	}

	final IGenericDictionary<Integer, byte[]> getBaselineWorkBytes()
	{
		return baselineWorkBytes;
	}

	final IGenericDictionary<Integer, byte[]> getBaselineCostBytes()
	{
		return baselineCostBytes;
	}

	/// Calculates the work time in a single time unit.
	///
	/// <param name="assignment">- The assignment.</param>
	/// <param name="startDate">- Range start.</param>
	/// <param name="finishDate">- Range finish.</param>
	/// <param name="workBuffer">- Work in the range.</param>
	/// <param name="unit">- Working time of the unit.</param>
	/// <param name="calendar">- Associated calendar.</param>
	/// <param name="unitsFactor">Task units</param>
	/// <returns>- Working time in a single time unit.</returns>
	private static TimeInterval computeWorkBucket(ResourceAssignment assignment, DateValue startDate, DateValue finishDate, TimeInterval workBuffer, WorkUnit unit, Calendar calendar, double unitsFactor)
	{
		TimeInterval currentBucket = new TimeInterval();
		if (!assignment.isWorkBased() && !assignment.isLevelled())
		{
			// If the start is not a working-period end, the working time up to the next work start
			// is taken out of the budget, and the start moves there. The finish is trimmed back to
			// the previous work start the same way.
			if (!calendar.isWorkEnd(startDate.copy()))
			{
				DateValue nextWorkingTime = calendar.findNextWorkStart(startDate.copy()).copy();

				workBuffer.minus(calendar.getWorkUnitBetween(startDate.copy(), nextWorkingTime.copy()).getTime().copy().copy()).copyTo(workBuffer);

				nextWorkingTime.copyTo(startDate);
			}

			if (!calendar.isWorkStart(finishDate.copy()))
			{
				DateValue previousWorkingTime = calendar.findPreviousWorkStart(finishDate.copy()).copy();

				workBuffer.minus(calendar.getWorkUnitBetween(previousWorkingTime.copy(), finishDate.copy()).getTime().copy().copy()).copyTo(workBuffer);

				previousWorkingTime.copyTo(finishDate);
			}

			// For example, 16h left over 2 working days gives 8h per bucket. Zero working days
			// gives a zero bucket and avoids a division by zero.
			int visitedWorkingDays = calendar.countWorkingDaysBetween(startDate.copy(), finishDate.copy());

			(visitedWorkingDays > 0 ? new TimeInterval(workBuffer.getTicks() / visitedWorkingDays) : TimeInterval.ZERO).copyTo(currentBucket);
		}
		else
		{
			// For example, a unit with 8h of working time and unitsFactor 0.5 gives a 4h bucket.
			currentBucket = new TimeInterval(TypeCaster.toLong(unit.getTime().getTicks() * unitsFactor, 14));
		}

		return currentBucket;
	}

	/**
	 * Unlike getOrCreateSplitParts, this does not cache a newly built collection, so repeated
	 * calls rebuild it while the field is null.
	 */
	final SplitPartCollection getSplitParts()
	{
		SplitPartCollection splitParts = this.splitParts;
		if (splitParts == null)
		{
			return createSplitParts();
		}
		return splitParts;
	}

	/**
	 * Fills two one-element arrays that act as output parameters. The resource slot comes from
	 * getResourceOrTaskCalendar, which falls back to getCalendar and is therefore filled. So when
	 * the task has no calendar, the task slot takes the resource calendar, and the final copy into
	 * the resource slot only runs if that slot is still empty.
	 */
	final void resolveCalendars(Calendar[] taskCal, Calendar[] resourceCal)
	{
		Task t = getAttribute(Task.class, Asn.TASK.Clone());

		taskCal[0] = (t == null) ? null : t.get(Tsk.CALENDAR.Clone());

		resourceCal[0] = getResourceOrTaskCalendar();

		if (taskCal[0] == null)
		{
			Calendar cTask = (resourceCal[0] == null) ? t == null ? null : t.getParentProject().get(Prj.CALENDAR.Clone()) : resourceCal[0];

			taskCal[0] = cTask;
		}

		if (resourceCal[0] == null)
		{
			resourceCal[0] = taskCal[0];
		}
	}

	/**
	 * Converts a work amount into a duration. With contour 0 or -1 it simply scales the work by
	 * UNITS: 8h at 0.5 gives 4h. Otherwise it walks the type-81 blocks from START to FINISH and
	 * adds up their work until the calendar time covered reaches the requested work. It returns
	 * the smaller of that sum and the request.
	 */
	final Duration durationFromWork(TimeInterval interval)
	{
		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) == 0 || getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) == -1)
		{
			return getParentProject().createDuration(TimeInterval.fromTotal(interval.getTotal() * getAttribute(Double.class, Asn.UNITS.Clone())).copy());
		}

		TimeInterval remainingWork = TimeInterval.ZERO.copy();
		TimeInterval normalWorkBeforeWork = TimeInterval.ZERO.copy();
		Iterator iterator = getTimephasedBlocks(getDateOf(DateValue.class, Asn.START.Clone()).copy(), getDateOf(DateValue.class, Asn.FINISH.Clone()).copy(), 81).toList().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData dt = (TimephasedData) iterator.next();
				// The check runs before the current block is added, so the block that first pushes
				// the covered time to or past the request is still counted.
				if (TimeInterval.isGreaterOrEqual(normalWorkBeforeWork, interval))
				{
					break;
				}

				TimeInterval multi = getCalendar().getWorkingTimeOn(dt.getStartValue().copy());

				TimeInterval.add(normalWorkBeforeWork, multi).copyTo(normalWorkBeforeWork);

				// With contour 8, a block with zero work counts the full working time of its start
				// day, not zero.
				if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) == 8)
				{
					if (TimeInterval.isEqual(dt.getWorkValue(), TimeInterval.ZERO))
					{
						TimeInterval.add(remainingWork, getCalendar().getWorkingTimeOn(dt.getStartValue().copy())).copyTo(remainingWork);
					}
					else
					{
						TimeInterval.add(remainingWork, dt.getWorkValue()).copyTo(remainingWork);
					}
				}
				else
				{
					TimeInterval.add(remainingWork, dt.getWorkValue()).copyTo(remainingWork);
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		TimeInterval newWork = interval;
		// When remainingWork equals the request, either value gives the same result.
		if (!TimeInterval.isGreater(remainingWork, interval))
		{
			newWork = remainingWork;
		}

		return getParentProject().createDuration(newWork.copy());
	}

	/**
	 * Starts from the task duration scaled by unitsFactor. For task type 1, smaller task work
	 * replaces it, and contour 0 or -1 returns that directly. Every other case goes through
	 * durationFromWork, which may scale by UNITS as well.
	 */
	final Duration durationForTask(Task task, double unitsFactor)
	{
		if (task == null)
		{
			throw new ArgumentNullException(StringDecoder.a(new byte[] {}));
		}

		int taskType = task.get(Tsk.TYPE.Clone());
		TimeInterval remainingWork = DateCalculator.scale(task.get(Tsk.DURATION.Clone()).Clone(), unitsFactor).copy();
		if (taskType == 1)
		{
			if (TimeInterval.isLess(task.get(Tsk.WORK.Clone()).toInterval(), task.get(Tsk.DURATION.Clone()).toInterval()))
			{
				DateCalculator.scale(task.get(Tsk.WORK.Clone()).Clone(), unitsFactor).copyTo(remainingWork);
			}
			if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) == 0 || getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) == -1)
			{
				return getParentProject().createDuration(TimeInterval.fromTotal(remainingWork.getTotal()).copy());
			}
		}
		return durationFromWork(remainingWork.copy());
	}

	/**
	 * Retrieves the cost rate table which is used to calculate the cost
	 * of this resource assignment.
	 */
	final Rate getRate()
	{
		Resource resource = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		if (costRate == null && resource != null)
		{
			costRate = Rate.findRate(resource.getRates().getEntries(), getAttribute(Integer.class, Asn.COST_RATE_TABLE_TYPE.Clone()));

			if (costRate == null && resource.getRates().size() > 0)
			{
				costRate = (Rate) resource.getRates().getEntries().getItem(0);
			}
			else if (costRate == null)
			{
				costRate = Rate.loadFrom(getAttribute(Resource.class, Asn.RESOURCE.Clone()).getRates(), 0);
			}

			return costRate;
		}

		return costRate;
	}

	final void setRate(Rate value)
	{
		costRate = value;
	}

	/**
	 * Returns the type-3 items from the timephased collection, but only when WORK_CONTOUR is 8;
	 * any other contour gives an empty list. Reading the collection may trigger
	 * loadTimephasedData.
	 */
	final List<TimephasedData> getOvertimeWork()
	{
		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8)
		{
			return new List<TimephasedData>();
		}

		List<TimephasedData> res = new List<TimephasedData>();

		Iterator<TimephasedData> iterator = getTimephasedDataCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData item = iterator.next();
				if (item.getTimephasedDataType() == 3)
				{
					res.addItem(item);
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return res;
	}

	/**
	 * Same contour-8 gate as getOvertimeWork, but keeps the type-2 items.
	 */
	final List<TimephasedData> getActualTimephased()
	{
		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8)
		{
			return new List<TimephasedData>();
		}

		List<TimephasedData> res = new List<TimephasedData>();

		Iterator<TimephasedData> iterator = getTimephasedDataCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData item = iterator.next();
				if (item.getTimephasedDataType() == 2)
				{
					res.addItem(item);
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return res;
	}

	/**
	 * Same gate and the same type-3 filter as getOvertimeWork, so both return the same items.
	 */
	final List<TimephasedData> getOvertimeRemaining()
	{
		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8)
		{
			return new List<TimephasedData>();
		}

		List<TimephasedData> res = new List<TimephasedData>();
		Iterator<TimephasedData> iterator = getTimephasedDataCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData item = iterator.next();
				if (item.getTimephasedDataType() == 3)
				{
					res.addItem(item);
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return res;
	}

	/**
	 * Same contour-8 gate, keeping the type-1 items.
	 */
	final List<TimephasedData> getRemainingTimephased()
	{
		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8)
		{
			return new List<TimephasedData>();
		}

		List<TimephasedData> res = new List<TimephasedData>();

		Iterator<TimephasedData> iterator = getTimephasedDataCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData item = iterator.next();
				if (item.getTimephasedDataType() == 1)
				{
					res.addItem(item);
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return res;
	}

	@Override
	public final ExtendedAttributeCollection getExtendedAttributes()
	{
		return extendedAttributes;
	}

	public final void setExtendedAttributes(ExtendedAttributeCollection value)
	{
		extendedAttributes = value;
	}

	final void setAttributeSet(AttributeBag value)
	{
		attributeSet = value;
	}

	/**
	 * Not supported for this interface.
	 */

	@Override
	public final IGenericEnumerable<IAssignable> getItems()
	{
		// The assignment is a leaf, consistent with hasChildren returning false, so it always
		// enumerates an empty array.
		return Enumerables.fromArray(new IAssignable[0]);
	}

	public final Project getParentProject()
	{
		return parentProject;
	}

	final void setParentProject(Project value)
	{
		parentProject = value;
	}

	final double getUnitsFactor()
	{
		return unitsFactor;
	}

	final void setUnitsFactor(double value)
	{
		unitsFactor = value;
	}

	private void setWorkBreakdown(WorkBreakdown value)
	{
		workBreakdown = value;
	}

	/**
	 * Mirrors getActualWork for remaining values. Without a resource and with zero WORK, it takes
	 * the task's remaining work, or its remaining duration when the task has no work.
	 */
	private Duration getRemainingWork()
	{
		Duration res = getAttribute(Duration.class, Asn.REMAINING_WORK.Clone()).Clone();
		if (getAttribute(Resource.class, Asn.RESOURCE.Clone()) == null && getAttribute(Duration.class, Asn.WORK.Clone()).isZero())
		{
			Task task = getAttribute(Task.class, Asn.TASK.Clone());
			res = new Duration();
			if (task != null)
			{
				Duration value = task.get((!task.get(Tsk.WORK.Clone()).isZero() ? Tsk.REMAINING_WORK : Tsk.REMAINING_DURATION).Clone());

				value.CloneTo(res);
			}
		}

		return res;
	}

	/**
	 * Returns the resource calendar or else the task calendar.
	 */
	final Calendar getResourceOrTaskCalendar()
	{
		if (getAttribute(Task.class, Asn.TASK.Clone()) != null)
		{
			Calendar resourceOrTaskCalendar = getAttribute(Resource.class, Asn.RESOURCE.Clone()) != null ? getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.IGNORE_RESOURCE_CALENDAR.Clone()).getValue() ? getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.CALENDAR.Clone()) : getAttribute(Resource.class, Asn.RESOURCE.Clone()).getTyped(Calendar.class, Rsc.CALENDAR.Clone()) : getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.CALENDAR.Clone());

			Calendar c = resourceOrTaskCalendar;
			if (c == null)
			{
				c = getCalendar();
			}

			return c;
		}
		else
		{
			return getCalendar();
		}
	}

	final void setResourceUid(int value)
	{
		resourceUid = value;
	}

	final TimephasedBlock getWorkBlocks()
	{
		return workBlocks;
	}

	final void setWorkBlocks(TimephasedBlock value)
	{
		workBlocks = value;
	}

	final TimephasedBlock getOvertimeBlocks()
	{
		return overtimeBlocks;
	}

	final void setOvertimeBlocks(TimephasedBlock value)
	{
		overtimeBlocks = value;
	}

	final TimephasedBlock getStandbyBlocks()
	{
		return standbyBlocks;
	}

	final void setStandbyBlocks(TimephasedBlock value)
	{
		standbyBlocks = value;
	}

	/**
	 * Collects the type-2 items, then the type-1 items, each group sorted by
	 * TimephasedBlockComparator. Items of any other type are dropped.
	 */
	final List<TimephasedData> getSortedWorkBlocks()
	{
		if (getTimephasedDataCollection() == null)
		{
			return new List<TimephasedData>();
		}

		List<TimephasedData> ret1 = new List<TimephasedData>();
		List<TimephasedData> ret2 = new List<TimephasedData>();
		Iterator<TimephasedData> iterator = getTimephasedDataCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData btd = iterator.next();
				switch (btd.getTimephasedDataType())
				{
					case 2:
					{
						ret1.addItem(btd);
						break;
					}
					case 1:
					{
						ret2.addItem(btd);
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		TimephasedBlockComparator c = new TimephasedBlockComparator();
		ret1.sort(c);
		ret2.sort(c);
		List<TimephasedData> res = new List<TimephasedData>(ret1);
		res.addRange((IGenericEnumerable<TimephasedData>) ret2);

		return res;
	}

	/**
	 * Builds and caches split parts on first call, so later calls return the same collection until
	 * setSplitParts changes it.
	 */
	final SplitPartCollection getOrCreateSplitParts()
	{
		SplitPartCollection splitParts = this.splitParts;
		if (splitParts == null)
		{
			SplitPartCollection res = createSplitParts();
			this.splitParts = res;
			return res;
		}

		return splitParts;
	}

	final void setSplitParts(SplitPartCollection value)
	{
		splitParts = value;
	}

	/**
	 * MIN_VALUE passes through as "no date". A negative DELAY is subtracted on the assignment
	 * calendar. Otherwise the delay is added as working time, with the resource-or-task calendar
	 * as the second calendar, and the result is snapped to working time; so a zero delay still
	 * moves a non-working date to the next working time.
	 */
	final DateValue getNextWorkStart(DateValue date2)
	{
		if (DateValue.areEqual(date2, DateValue.MIN_VALUE))
		{
			return DateValue.MIN_VALUE.copy();
		}

		TimeInterval delay = getAttribute(Duration.class, Asn.DELAY.Clone()).toInterval().copy();
		if (delay.getTotal() < 0)
		{
			return getCalendar().subtractTimeFromCalendar(date2.copy(), delay.copy());
		}

		DateValue res = getCalendar().addWorkingTimeInCalendar(date2.copy(), delay.copy(), getResourceOrTaskCalendar()).copy();
		return getCalendar().adjustToWorkingTime(res.copy());
	}

	final void setPriority(int value)
	{
		priority = value;
	}

	final void setTimephasedCache(TimephasedCache value)
	{
		timephasedCache = value;
	}

	/**
	 * Same split as getSortedWorkBlocks, with type-2 items first, but keeps the collection's order
	 * inside each group.
	 */
	final List<TimephasedData> getTimephasedWorkBlocks()
	{
		List<TimephasedData> ret1 = new List<TimephasedData>();
		List<TimephasedData> ret2 = new List<TimephasedData>();

		Iterator<TimephasedData> iterator = getTimephasedDataCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData btd = iterator.next();
				switch (btd.getTimephasedDataType())
				{
					case 2:
					{
						ret1.addItem(btd);
						break;
					}
					case 1:
					{
						ret2.addItem(btd);
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		List<TimephasedData> res = new List<TimephasedData>(ret1);
		res.addRange((IGenericEnumerable<TimephasedData>) ret2);

		return res;
	}

	/**
	 * Sets the timephased data of the assignment.
	 */
	public final void setTimephasedData(TimephasedDataCollection value)
	{
		timephasedData = value;
	}

	/// <summary>
	/// Returns the timephased data of the given type within the date range.
	/// </summary>

	TimephasedDataCollection getTimephasedBlocks(DateValue assnStartDate, DateValue assnFinishDate, int type)
	{
		if (this.timephasedData != null && type != 81 && type != 82)
		{
			return new AssignmentTimephasedData(this, DateCalculator.filter(this.timephasedData, new TimephasedQuery(type, assnStartDate.copy(), assnFinishDate.copy())));
		}

		DateValue validStart = assnStartDate.copy();

		List<TimephasedData> workBlocks = new List<TimephasedData>();

		if (getCalendar() == null)
		{
			if (getAttribute(Resource.class, Asn.RESOURCE.Clone()) != null || getAttribute(Task.class, Asn.TASK.Clone()) != null)
			{
				updateCalendar(getParentProject());
			}
			else
			{
				return new AssignmentTimephasedData(this);
			}
		}

		// The range never starts before the assignment START.
		if (DateValue.isBefore(validStart, getDateOf(DateValue.class, Asn.START.Clone())))
		{
			getDateOf(DateValue.class, Asn.START.Clone()).copyTo(validStart);
		}

		if (type == -1)
		{
			// Type -1 means "type 81 from the clamped start". The clamped start is also written
			// into the caller's DateValue object, and callers shown here pass copies.
			validStart.copyTo(assnStartDate);
			type = 81;
		}

		// For types 4..80 without block trees, getTimephasedByContour returns nothing, so only the
		// baseline loop below supplies data.
		if ((getWorkBlocks() != null || getOvertimeBlocks() != null || getStandbyBlocks() != null) || (type >= 4 && type <= 80))
		{
			getCalendar().setCacheEnabled(true);
			workBlocks.addRange(getTimephasedByContour(validStart.copy(), assnFinishDate.copy(), type));
			getCalendar().setCacheEnabled(false);
		}
		else
		{
			getCalendar().setCacheEnabled(true);
			IGenericList<TimephasedData> timephasedBlocks = computeTimephasedWork(validStart.copy(), assnFinishDate.copy(), type);
			getCalendar().setCacheEnabled(false);

			return new AssignmentTimephasedData(this, timephasedBlocks);
		}

		// Only types 4..76 add baseline data; 77..80 get just what the contour filter produced.
		if (type > 3 && type < 77)
		{
			int baselineType;
			// BaselineFieldMap maps the type to a baseline number, and its fallback mapping is
			// used when the direct lookup returns -1.
			if (BaselineFieldMap.getBaselineNumber(type) != -1)
			{
				baselineType = BaselineFieldMap.getBaselineNumber(type);
			}
			else
			{
				baselineType = BaselineFieldMap.getFallbackBaselineNumber(type);
			}

			Iterator<AssignmentBaseline> iterator = getBaselines().iterator();
			try
			{
				while (iterator.hasNext())
				{
					AssignmentBaseline assnBaseline = iterator.next();

					if (assnBaseline.getTimephasedData() != null && assnBaseline.getBaselineNumber() == baselineType)
					{
						Iterator<TimephasedData> timephasedDataIterator = assnBaseline.getTimephasedData().iterator();
						try
						{
							while (timephasedDataIterator.hasNext())
							{
								TimephasedData tp = timephasedDataIterator.next();
								// An item is kept only when its type matches exactly and it lies
								// wholly between the clamped start and the requested finish.
								if (type == tp.getTimephasedDataType() && DateValue.isOnOrAfter(tp.getStartValue(), validStart) && DateValue.isOnOrBefore(tp.getFinishValue(), assnFinishDate))
								{
									workBlocks.addItem(tp);
								}
							}
						}
						finally
						{
							if (TypeCaster.isInstance(timephasedDataIterator, Disposable.class))
							{
								((Disposable) timephasedDataIterator).dispose();
							}
						}
					}
				}
			}
			finally
			{
				if (TypeCaster.isInstance(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}

		return new AssignmentTimephasedData(this, workBlocks);
	}

	/**
	 * Returns timephased data for the assignment.
	 */

	public final TimephasedDataCollection getTimephasedData()
	{
		if (timephasedData == null)
		{
			loadTimephasedData();
		}

		return timephasedData;
	}

	/**
	 * Chooses a block tree by type and trims it to the range through filterBlocks. Type 82
	 * converts the result into cost items with buildBlockList; types 1, 2, 3 and 81 use
	 * getBlocksForRange. Any other type gets an empty list.
	 */
	private IGenericEnumerable<TimephasedData> getTimephasedByContour(DateValue assnStartDate, DateValue assnFinishDate, int type)
	{
		TimephasedBlock block;
		switch (type)
		{
			case 81:
			{
				// For type 81, a task that is not 100% complete uses the overtime tree, and a
				// complete task, or a missing task, uses the work tree.
				block = (getAttribute(Task.class, Asn.TASK.Clone()) != null && getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.PERCENT_COMPLETE.Clone()) != 100) ? getOvertimeBlocks() : getWorkBlocks();
				return filterBlocks(block, assnStartDate.copy(), assnFinishDate.copy(), new BlockSelector()
				{
					@Override
					public String getDelegateId()
					{
						// The id is built from the selector's identity hash, so each selector
						// instance gets its own id.
						return System.identityHashCode(this) + StringDecoder.a(new byte[] {});
					}

					@Override
					public List<TimephasedData> select(TimephasedBlock blocks, int type1)
					{
						return getBlocksForRange(blocks, type1);
					}
				}, 81);
			}
			case 1:
			{
				block = getOvertimeBlocks();
				return filterBlocks(block, assnStartDate.copy(), assnFinishDate.copy(), new BlockSelector()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(this) + StringDecoder.a(new byte[] {});
					}

					@Override
					public List<TimephasedData> select(TimephasedBlock blocks, int type)
					{
						return getBlocksForRange(blocks, type);
					}
				}, 1);
			}
			case 2:
			{
				block = getWorkBlocks();
				return filterBlocks(block, assnStartDate.copy(), assnFinishDate.copy(), new BlockSelector()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(this) + StringDecoder.a(new byte[] {});
					}

					@Override
					public List<TimephasedData> select(TimephasedBlock blocks, int type)
					{
						return getBlocksForRange(blocks, type);
					}
				}, 2);
			}
			case 82:
			{
				block = getOvertimeBlocks();
				return filterBlocks(block, assnStartDate.copy(), assnFinishDate.copy(), new BlockSelector()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(this) + StringDecoder.a(new byte[] {});
					}

					@Override
					public List<TimephasedData> select(TimephasedBlock blocks, int type)
					{
						return buildBlockList(blocks, type);
					}
				}, 82);
			}
			case 3:
			{
				block = getStandbyBlocks();
				return filterBlocks(block, assnStartDate.copy(), assnFinishDate.copy(), new BlockSelector()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(this) + StringDecoder.a(new byte[] {});
					}

					@Override
					public List<TimephasedData> select(TimephasedBlock blocks, int type)
					{
						return getBlocksForRange(blocks, type);
					}
				}, 3);
			}
		}

		return new List<TimephasedData>();
	}

    /**
     * Builds the short label shown next to the resource. It is empty when there is no resource.
     * Resource type 1 shows units only when they are not 100%, and type 2 shows the cost only when
     * it is non-zero. Every other type shows units together with the material label.
     */
    final String getResourceDisplayValue()
    {
        String value = StringHelper.EMPTY;

        Resource res;
        res = getAttribute(Resource.class, Asn.RESOURCE.Clone());

        // If there is a resource, format the value based on resource type

        if (res == null)
        {
            return value;
        }

        if (res.getTyped(Integer.class, Rsc.TYPE.Clone()) == 1)
        {
            // UNITS is turned into a whole percentage: 0.75 gives 75, while exactly 1.0 gives 100
            // and leaves the label empty.
            int units = TypeCaster.toInt(getAttribute(Double.class, Asn.UNITS.Clone()) * 100.0, 14);

            if (units != 100)
            {
                value = StringHelper.format(StringDecoder.a(new byte[] {}), new Object[] {units});
            }
        }
        else if (res.getTyped(Integer.class, Rsc.TYPE.Clone()) == 2)
        {
            if (CostValue.notEquals(getCostOf(CostValue.class, Asn.COST.Clone()), TypeCaster.toDecimal(0, 9)))
            {
                // The cost is formatted with the currency format of the task's project, so this
                // branch needs a task.
                String costText = StringHelper.format(getAttribute(Task.class, Asn.TASK.Clone()).getParentProject().getCurrencyFormat(), new Object[] {getCostOf(CostValue.class, Asn.COST.Clone()).copy()});

                value = StringHelper.format(StringDecoder.a(new byte[] {}), new Object[] {costText});
            }
        }
        else
        {
            String materialUnits = res.getString(Rsc.MATERIAL_LABEL.Clone());

            if (materialUnits == null)
            {
                materialUnits = StringHelper.EMPTY;
            }

            value = StringHelper.format(StringDecoder.a(new byte[] {}), new Object[] {getAttribute(Double.class, Asn.UNITS.Clone()), materialUnits});
        }

        return value;
    }

	/**
	 * Returns stored WORK unless there is no resource and WORK is zero. In that case it falls back
	 * to the task's work, or its duration when the task has no work. Without a task the zero value
	 * stays.
	 */
	private Duration getWork()
	{
		Duration res = getAttribute(Duration.class, Asn.WORK.Clone()).Clone();
		if (getAttribute(Resource.class, Asn.RESOURCE.Clone()) == null && TimeInterval.isEqual(getAttribute(Duration.class, Asn.WORK.Clone()).toInterval(), TimeInterval.ZERO))
		{
			Task task = getAttribute(Task.class, Asn.TASK.Clone());
			if (task != null)
			{
				Duration value = task.get((!task.get(Tsk.WORK.Clone()).isZero() ? Tsk.WORK : Tsk.DURATION).Clone());

				value.CloneTo(res);
			}
		}

		return res;
	}

	final void setActualWorkData(byte[] value)
	{
		actualWorkData = value;
	}

	final void setActualOvertimeData(byte[] value)
	{
		actualOvertimeData = value;
	}

	final void setRemainingWorkData(byte[] value)
	{
		remainingWorkData = value;
	}

	final void setRemainingOvertimeData(byte[] value)
	{
		remainingOvertimeData = value;
	}

	/**
	 * If this interface has children.
	 */

	@Override
	public final boolean hasChildren()
	{
		return false;
	}

	/**
	 * Only the work and overtime trees count; a standby tree alone does not switch
	 * loadTimephasedData to the block path.
	 */
	private boolean hasBlocks()
	{
		return getWorkBlocks() != null || getOvertimeBlocks() != null;
	}

	/**
	 * Mixes the task and resource hashes, matching equals, which compares only those two. The
	 * second step only combines the constant with itself: 17 * 31 + 17 = 544 before the task hash
	 * is added.
	 */
	@Override
	public int hashCode()
	{
		int hash = 17;
		hash = hash * 31 + hash;
		hash = hash * 31 + ((getAttribute(Task.class, Asn.TASK.Clone()) != null) ? getAttribute(Task.class, Asn.TASK.Clone()).hashCode() : 0);
		Resource resource = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		if (resource != null)
		{
			hash = hash * 31 + resource.hashCode();
		}
		return hash;
	}

	/**
	 * Complete means PERCENT_WORK_COMPLETE is exactly 100.
	 */
	final boolean isComplete()
	{
		return getAttribute(Integer.class, Asn.PERCENT_WORK_COMPLETE.Clone()) == 100;
	}

	final boolean isCostResource()
	{
		Resource res = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		return res != null && res.getTyped(Integer.class, Rsc.TYPE.Clone()) == 2;
	}

	/**
	 * Work resource means resource type 0; no resource gives false.
	 */
	final boolean isWorkResource()
	{
		Resource res = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		return res != null && res.getTyped(Integer.class, Rsc.TYPE.Clone()) == 0;
	}

	final boolean isLevelled()
	{
		return levelled;
	}

	/**
	 * True only for a levelled assignment whose resource has type 1.
	 */
	final boolean isMaterialLevelled()
	{
		Resource res = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		return (isLevelled() && res != null && res.getTyped(Integer.class, Rsc.TYPE.Clone()) == 1);
	}

	/**
	 * Work-based requires both a task and a resource whose IS_NULL flag is false. That flag must
	 * be present, because its value is read directly.
	 */
	final boolean isWorkBased()
	{
		Resource res = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		return (getAttribute(Task.class, Asn.TASK.Clone()) != null && res != null && !res.getTyped(NullableBool.class, Rsc.IS_NULL.Clone()).getValue());
	}

	/**
	 * Calls the resource getter without a null check, which holds because isWorkBased is evaluated
	 * first and guarantees a resource.
	 */
	final boolean isWorkBasedMaterial()
	{
		return isWorkBased() && getAttribute(Resource.class, Asn.RESOURCE.Clone()).getTyped(Integer.class, Rsc.TYPE.Clone()) == 1;
	}

	/**
	 * True when there is no resource or its type is 1. setUpdatedFinish uses this to decide
	 * whether to recompute FINISH on the calendar.
	 */
	final boolean isMaterialOrUnassigned()
	{
		Resource res = getAttribute(Resource.class, Asn.RESOURCE.Clone());
		return (res == null || res.getTyped(Integer.class, Rsc.TYPE.Clone()) == 1);
	}

	/**
	 * Turns a block tree into daily cost items priced at the resource's standard rate, so a
	 * resource is needed. Item work and finish offsets are cumulative, so each item contributes
	 * its difference from the previous one. For example, items with 8h and 20h of work cost 8h and
	 * 12h.
	 */
	private List<TimephasedData> buildBlockList(TimephasedBlock blocks, int type)
	{
		List<TimephasedData> timephasedData = new List<TimephasedData>();
		// Create new set of items using a cost per time unit

		if ((blocks == null) || (blocks == new TimephasedBlock()))
		{
			return timephasedData;
		}

		// A positive finish offset with near-zero units yields no cost items at all. Compare
		// returning 1 means greater.
		if (TimeInterval.compare(blocks.getFinishOffset().copy(), TimeInterval.ZERO.copy()) == 1 && DateCalculator.nearlyEquals(getAttribute(Double.class, Asn.UNITS.Clone()), 0.0))
		{
			return timephasedData;
		}

		// Without detailed items, the block itself is the only entry

		if (blocks.getItems().size() == 0)
		{
			timephasedData.addRange(buildCostTimephased(blocks.getStart().copy(), blocks.getWork().copy(), blocks.getFinishOffset().copy(), getCalendar(), blocks.getUnits(), type, getAttribute(Resource.class, Asn.RESOURCE.Clone()).getCost(CostValue.class, Rsc.STANDARD_RATE.Clone()).copy()));
		}

		TimeInterval lastFinish = TimeInterval.ZERO.copy();
		TimeInterval ts = TimeInterval.ZERO.copy();

		Iterator<TimephasedBlockItem> iterator;

		iterator = blocks.getItems().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedBlock tpac = (TimephasedBlock) iterator.next();
				IGenericEnumerable<TimephasedData> tpi = buildCostTimephased(tpac.getStart().copy(), TimeInterval.subtract(tpac.getWork(), ts).copy(), TimeInterval.subtract(tpac.getFinishOffset(), lastFinish).copy(), getCalendar(), tpac.getUnits(), type, getAttribute(Resource.class, Asn.RESOURCE.Clone()).getCost(CostValue.class, Rsc.STANDARD_RATE.Clone()).copy());

				timephasedData.addRange(tpi);

				lastFinish = tpac.getFinishOffset().copy();
				ts = tpac.getWork().copy();
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return timephasedData;
	}

	/**
	 * Emits one cost item per day from assnStartDate until the end found by adding the startDate
	 * interval on the calendar. Each day costs its working hours times unitsFactor times the rate:
	 * 8h at 0.5 and a rate of 50 gives 200. If finishDate is not positive, every item is zero.
	 */
	private IGenericEnumerable<TimephasedData> buildCostTimephased(DateValue assnStartDate, TimeInterval startDate, TimeInterval finishDate, Calendar calendar, double unitsFactor, int type, CostValue costRate)
	{
		WorkUnitAccumulator accumulator = new WorkUnitAccumulator();

		List<TimephasedData> costTimephasedData = new List<TimephasedData>();
		// Create timephased cost items which are one unit in length

		DateValue finishJulian;
		DateValue startJulian = assnStartDate.copy();
		DateValue finishJulianStart = calendar.addTime(assnStartDate.copy(), startDate.copy()).copy();
		DateValue startJulianFinish = assnStartDate.addDays(1.0).copy();
		boolean assignmentCosted = TimeInterval.compare(finishDate.copy(), TimeInterval.ZERO.copy()) == 1;

		// Whole-day steps continue while the next day boundary does not pass the computed end.
		// startJulian then holds the start of the last, partial day.
		while (DateValue.isOnOrBefore(startJulianFinish, finishJulianStart))
		{
			WorkUnit wu = calendar.getWorkUnitBetween(startJulian.copy(), startJulianFinish.copy());
			if (assignmentCosted)
			{
				TimeInterval workBucket = new TimeInterval(TypeCaster.toLong(wu.getTime().getTicks() * unitsFactor, 14));
				costTimephasedData.addItem(TimephasedFactory.createItem(this, startJulian.copy(), startJulianFinish.copy(), workBucket.getTotalHours() * TypeCaster.toDouble(costRate, 15), 4, type));
			}
			else
			{
				costTimephasedData.addItem(TimephasedFactory.createItem(this, startJulian.copy(), startJulianFinish.copy(), 0.0, 4, type));
			}

			startJulianFinish.copyTo(startJulian);
			startJulianFinish.addDays(1.0).copyTo(startJulianFinish);
		}

		// A leftover partial day is priced through WorkUnitAccumulator.computeCost and multiplied
		// by 100, not through the hourly rate used above.
		if (DateValue.isAfter(startJulianFinish, finishJulianStart) && DateValue.isBefore(startJulian, finishJulianStart))
		{
			finishJulian = finishJulianStart;

			DateValue tf = finishJulian;

			WorkUnit wu = calendar.getWorkUnitBetween(startJulian.copy(), tf.copy());
			if (assignmentCosted)
			{
				TimeInterval workBucket = new TimeInterval(TypeCaster.toLong(wu.getTime().getTicks() * unitsFactor, 14));
				costTimephasedData.addItem(TimephasedFactory.createItem(this, startJulian.copy(), tf.copy(), TypeCaster.toDouble(CostValue.multiply(accumulator.computeCost(this, false, workBucket.copy()), TypeCaster.toDecimal(100, 9)), 15), 4, type));
			}
			else
			{
				costTimephasedData.addItem(TimephasedFactory.createItem(this, startJulian.copy(), tf.copy(), 0.0, 4, type));
			}
		}

		return costTimephasedData;
	}

	/**
	 * Restricts the blocks to the given date range and builds timephased data from them.
	 *
	 * @param blocks The timephased blocks.
	 * @param svb    Delegate that builds the timephased data.
	 */

	private IGenericEnumerable<TimephasedData> filterBlocks(TimephasedBlock blocks, DateValue assnStartDate, DateValue assnFinishDate, BlockSelector svb, int type)
	{
		// If no blocks to process, return an empty list of elements
		if (blocks == null)
		{
			return new List<TimephasedData>();
		}

		TimephasedBlock currentBlock = new TimephasedBlock();

		if (DateValue.isOnOrAfter(blocks.getStart(), assnStartDate))
		{
			currentBlock.setStart(blocks.getStart().copy());
			currentBlock.setWork(blocks.getWork().copy());
			currentBlock.setFinishOffset(blocks.getFinishOffset().copy());
			currentBlock.setUnits(blocks.getUnits());
			TimeInterval lastFinish = TimeInterval.ZERO.copy();
			DateValue result;

			Iterator<TimephasedBlockItem> iterator = blocks.getItems().iterator();
			try
			{
				while (iterator.hasNext())
				{
					TimephasedBlock iter = (TimephasedBlock) iterator.next();
					// An item's end is its start plus its work less the work of the items already
					// visited. lastFinish carries that running total.
					result = getCalendar().addTime(iter.getStart().copy(), TimeInterval.subtract(iter.getWork(), lastFinish).copy()).copy();

					// Block comes after the finish date: cut it at the finish date
					if (DateValue.isAfter(result, assnFinishDate))
					{
						// The cut block covers the calendar working time between the range start
						// and finish, with its offset taken from the plain difference of the two
						// dates.
						currentBlock.getItems().addItem(new TimephasedBlock(DateValue.subtract(assnFinishDate, assnStartDate).copy(), iter.getStart().copy(), getCalendar().getWorkUnitBetween(assnStartDate.copy(), assnFinishDate.copy()).getTime().copy(), iter.getUnits()));
						break;
					}

					if (DateValue.isOnOrBefore(result, assnFinishDate))
					{
						currentBlock.getItems().addItem(iter);
					}

					// An item ending exactly on the finish date is kept, and nothing after it can
					// fit.
					if (DateValue.areEqual(result, assnFinishDate))
					{
						break;
					}

					// Accumulate the work of the visited blocks
					TimeInterval.add(lastFinish, iter.getWork()).copyTo(lastFinish);
				}
			}
			finally
			{
				if (TypeCaster.isInstance(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}
		else
		{
			return new List<TimephasedData>();
		}

		return svb.select(currentBlock, type);
	}

	/**
	 * Block path of loadTimephasedData. Overtime blocks become type 1, work blocks type 2 and
	 * standby blocks type 3, all built with the calendar cache on. Standby values are then merged
	 * into the work items before the three groups are appended in that order.
	 */
	private void addActualTimephased(AssignmentTimephasedData timephasedData)
	{
		IGenericList<TimephasedData> workTimephased;
		IGenericList<TimephasedData> standbyTimephased;
		IGenericList<TimephasedData> overtimeTimephased;

		getCalendar().setCacheEnabled(true);

		overtimeTimephased = this.getBlocksForRange(getOvertimeBlocks(), 1);
		workTimephased = this.getBlocksForRange(getWorkBlocks(), 2);
		standbyTimephased = this.getBlocksForRange(getStandbyBlocks(), 3);
		getCalendar().setCacheEnabled(false);

		mergeTimephasedValues(workTimephased, standbyTimephased);

		timephasedData.addRange(overtimeTimephased);
		timephasedData.addRange(workTimephased);
		timephasedData.addRange(standbyTimephased);
	}

	/**
	 * Contour path of loadTimephasedData. With WORK_CONTOUR 8 nothing is added. Otherwise it may
	 * write STOP and RESUME, then adds type 1 from RESUME to FINISH, type 2 from START to STOP and
	 * type 3 from START to FINISH.
	 */
	private void addWorkTimephased(AssignmentTimephasedData timephasedData)
	{
		if (this.getCalendar() == null)
		{
			this.updateCalendar(this.getAttribute(Task.class, Asn.TASK.Clone()).getParentProject());
		}

		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8)
		{
			DateValue assignmentStop = getDateOf(DateValue.class, Asn.STOP.Clone()).copy();

			// Derive the stop date from the task's actual duration when it is not set
			if (DateValue.areEqual(assignmentStop, DateValue.MIN_VALUE))
			{
				// A missing STOP becomes START plus the task's actual duration on the calendar, or
				// START itself when there is no task. It is written back to the field.
				Task taskRecord = getAttribute(Task.class, Asn.TASK.Clone());
				TimeInterval duration = ((taskRecord == null) ? TimeInterval.ZERO : taskRecord.get(Tsk.ACTUAL_DURATION.Clone()).toInterval()).copy();

				getCalendar().addTime(getDateOf(DateValue.class, Asn.START.Clone()).copy(), duration.copy()).copyTo(assignmentStop);

				setDateFromRange(Asn.STOP.Clone(), assignmentStop.copy());
			}

			//If ASSIGNMENT_RESUME is not set then set it from ASSIGNMENT_STOP
			if (DateValue.areEqual(getDateOf(DateValue.class, Asn.RESUME.Clone()), DateValue.MIN_VALUE))
			{
				// A missing RESUME is derived from STOP; when STOP is a work start, it moves on to
				// the next work start.
				DateValue adjustedr = (getCalendar().isWorkStart(assignmentStop.copy()) ? getCalendar().findNextWorkStart(assignmentStop.copy()) : assignmentStop).copy();

				setDateFromRange(Asn.RESUME.Clone(), adjustedr.copy());
			}

			timephasedData.addRange(getTimephasedBlocks(getDateOf(DateValue.class, Asn.RESUME.Clone()).copy(), getDateOf(DateValue.class, Asn.FINISH.Clone()).copy(), 1));
			timephasedData.addRange(getTimephasedBlocks(getDateOf(DateValue.class, Asn.START.Clone()).copy(), assignmentStop.copy(), 2));
			timephasedData.addRange(getTimephasedBlocks(getDateOf(DateValue.class, Asn.START.Clone()).copy(), getDateOf(DateValue.class, Asn.FINISH.Clone()).copy(), 3));
		}
	}

	/**
	 * Turns a block tree into daily work items. Empty results come from a null tree, from a zero
	 * finish offset, and from a positive finish offset with near-zero UNITS. A tree without items
	 * is built as one final run from its own start, or from START when that is MIN_VALUE.
	 */
	private List<TimephasedData> getBlocksForRange(TimephasedBlock blocks, int type)
	{
		if (blocks == null)
		{
			return new List<TimephasedData>();
		}

		if (TimeInterval.isGreater(blocks.getFinishOffset(), TimeInterval.ZERO) && DateCalculator.nearlyEquals(getAttribute(Double.class, Asn.UNITS.Clone()), 0.0))
		{
			return new List<TimephasedData>();
		}

		if (TimeInterval.isEqual(blocks.getFinishOffset(), TimeInterval.ZERO))
		{
			return new List<TimephasedData>();
		}

		List<TimephasedData> timephasedData = new List<TimephasedData>();
		if (blocks.getItems().size() == 0)
		{
			DateValue assStart = blocks.getStart().copy();
			if (DateValue.areEqual(assStart, DateValue.MIN_VALUE))
			{
				assStart = getDate(Asn.START);
			}

			timephasedData.addRange(buildWorkTimephased(assStart.copy(), blocks.getWork(), blocks.getFinishOffset(), getCalendar(), blocks.getUnits(), type, true));
			return timephasedData;
		}

		TimeInterval workBefore = TimeInterval.ZERO.copy();
		TimeInterval lastFinish = TimeInterval.ZERO.copy();

		// Skip the leading blocks without work
		int i = 0;
		while (i < blocks.getItems().size())
		{
			if (!TimeInterval.isEqual(((TimephasedBlock) blocks.getItems().getItem(i)).getFinishOffset(), TimeInterval.ZERO))
			{
				break;
			}

			i++;
		}

		while (i < blocks.getItems().size())
		{
			TimephasedBlock block = (TimephasedBlock) blocks.getItems().getItem(i);
			if (getCalendar().isWorkStart(block.getStart()))
			{
				// The start is snapped to the work start on the stored item itself, so the tree
				// keeps the adjusted date.
				block.setStart(getCalendar().toWorkStart(block.getStart()));
			}

			// Items are cumulative. An item is built as its difference from the previous one
			// unless both its work and its finish offset exceed the tree totals. In that case the
			// rest of the totals is built from this item as a final run, and the walk stops.
			if (!TimeInterval.isGreater(block.getWork(), blocks.getWork()) || !TimeInterval.isGreater(block.getFinishOffset(), blocks.getFinishOffset()))
			{
				// finalBlock is true only for the last item, and it tells the calendar how to end
				// the working-time addition.
				timephasedData.addRange(buildWorkTimephased(block.getStart(), TimeInterval.subtract(block.getWork(), workBefore), TimeInterval.subtract(block.getFinishOffset(), lastFinish), getCalendar(), block.getUnits(), type, i == blocks.getItems().size() - 1));
				lastFinish = block.getFinishOffset().copy();
				workBefore = block.getWork().copy();
			}
			else
			{
				timephasedData.addRange(buildWorkTimephased(block.getStart(), TimeInterval.subtract(blocks.getWork(), workBefore), TimeInterval.subtract(blocks.getFinishOffset(), lastFinish), getCalendar(), block.getUnits(), type, true));
				return timephasedData;
			}

			i++;
		}

		return timephasedData;
	}

	/**
	 * Splits one block into daily items. The end comes from adding the block's work as working
	 * time from assnStart. The first day boundary is adjusted to the calendar; then each day gets
	 * its working time, scaled by unitFactor when work-based, or the computeWorkBucket share when
	 * the day starts at a work end. Non-working days, and blocks with a zero finish offset, get
	 * zero.
	 */
	private IGenericEnumerable<TimephasedData> buildWorkTimephased(DateValue assnStart, TimeInterval blockWorkBefore, TimeInterval blockFinishOffset, Calendar calendar, double unitFactor, int timephasedFactoryType, boolean finalBlock)
	{
		List<TimephasedData> workTimephasedData = new List<TimephasedData>();

		DateValue startJulian = assnStart.copy();

		// add1 is set only for a zero-offset, zero-units block and is passed straight to the
		// calendar's working-time addition.
		boolean add1 = TimeInterval.isEqual(blockFinishOffset, TimeInterval.ZERO) && DateCalculator.nearlyEquals(unitFactor, 0.0);
		DateValue finishJulian = calendar.addWorkingTime(assnStart.copy(), blockWorkBefore.copy(), finalBlock, add1).copy();

		boolean isLocalRepeat = calendar.isLocalRepeat();

		DateValue blockDate = startJulian.addDays(1.0).copy();

		// The first boundary is one day after the start. Depending on the calendar's local-repeat
		// setting and the day's working status, it is pulled back to the previous work start or
		// moved to the start of the working day.
		if (!isLocalRepeat && calendar.isWorkingDay(blockDate.copy()) && !calendar.isWorkEnd(blockDate.copy()))
		{
			blockDate = calendar.findPreviousWorkStart(blockDate.copy());
		}
		else if (isLocalRepeat && calendar.isWorkingDay(startJulian.copy()) && calendar.isWorkingDay(blockDate.copy()))
		{
			blockDate = calendar.findPreviousWorkStart(blockDate.copy());
		}
		else if (calendar.isWorkingDay(blockDate.copy()) && !calendar.isWorkingTime(blockDate.copy()))
		{
			blockDate = calendar.toWorkDayStart(blockDate.copy());
		}
		else if (calendar.isWorkingDay(assnStart.copy()) && !calendar.isWorkingDay(blockDate.copy()))
		{
			blockDate = calendar.findPreviousWorkStart(blockDate.copy());
		}

		if (!isLocalRepeat && calendar.isWorkStart(blockDate.copy()))
		{
			blockDate = calendar.toWorkStart(blockDate.copy());
		}

		while (DateValue.isOnOrBefore(blockDate, finishJulian))
		{
			WorkUnit workUnit = calendar.getWorkUnitBetween(startJulian.copy(), blockDate.copy());
			if (calendar.isWorkingDay(startJulian.copy()))
			{
				TimeInterval workBucket = new TimeInterval();
				if (TimeInterval.isEqual(blockFinishOffset, TimeInterval.ZERO))
				{
					TimeInterval.ZERO.copyTo(workBucket);
				}
				else
				{
					if (!calendar.isWorkEnd(startJulian.copy()))
					{
						workUnit.getTime().copyTo(workBucket);

						if (isWorkBased())
						{
							workBucket = new TimeInterval(TypeCaster.toLong(workBucket.getTicks() * unitFactor, 14));
						}
					}
					else
					{
						workBucket = computeWorkBucket(this, assnStart.copy(), finishJulian.copy(), blockFinishOffset.copy(), workUnit, calendar, unitFactor);
					}
				}

				workTimephasedData.addItem(TimephasedFactory.createWorkItem(this, startJulian.copy(), blockDate.copy(), workBucket.copy(), 4, timephasedFactoryType));
			}
			else
			{
				// assigned to non-working day.
				workTimephasedData.addItem(TimephasedFactory.createWorkItem(this, startJulian.copy(), blockDate.copy(), TimeInterval.ZERO.copy(), 4, timephasedFactoryType));
			}

			// The current boundary becomes the next day's start, and the boundary advances by one
			// calendar day.
			blockDate.copyTo(startJulian);
			blockDate.addDays(1.0).copyTo(blockDate);
		}

		// Remaining part of the block up to finishJulian

		if (DateValue.isAfter(blockDate, finishJulian) && DateValue.isBefore(startJulian, finishJulian))
		{
			WorkUnit workUnit = calendar.getWorkUnitBetween(startJulian.copy(), finishJulian.copy());
			if (calendar.isWorkingDay(startJulian.copy()))
			{
				TimeInterval workBucket = new TimeInterval();
				if (TimeInterval.isEqual(blockFinishOffset, TimeInterval.ZERO))
				{
					TimeInterval.ZERO.copyTo(workBucket);
				}
				else
				{
					if (!calendar.isWorkStart(finishJulian.copy()))
					{
						workUnit.getTime().copyTo(workBucket);

						if (isWorkBased())
						{
							workBucket = new TimeInterval(TypeCaster.toLong(workBucket.getTicks() * unitFactor, 14));
						}
					}
					else
					{
						workBucket = computeWorkBucket(this, assnStart.copy(), finishJulian.copy(), blockFinishOffset.copy(), workUnit, calendar, unitFactor);
					}
				}

				workTimephasedData.addItem(TimephasedFactory.createWorkItem(this, startJulian.copy(), finishJulian.copy(), workBucket.copy(), 4, timephasedFactoryType));
			}
			else
			{
				// assigned to non-working day.
				workTimephasedData.addItem(TimephasedFactory.createWorkItem(this, startJulian.copy(), finishJulian.copy(), TimeInterval.ZERO.copy(), 4, timephasedFactoryType));
			}
		}

		return workTimephasedData;
	}

	/**
	 * Rebuilds the split parts at the given date and stores them. The task's cached split parts
	 * are then cleared, so the task rebuilds its own from the new state.
	 */
	final void splitAt(DateValue date)
	{
		SplitPartBuilder spb = new SplitPartBuilder(this);
		setSplitParts(spb.buildSplitAt(date.copy()));
		Task t = getAttribute(Task.class, Asn.TASK.Clone());
		if (t != null)
		{
			t.setSplitParts((SplitPartCollection) null);
		}
	}

	/**
	 * Builds the full collection: block data when work or overtime trees exist, else contour data,
	 * then all baseline data. It is stored only when finished. Until then timephasedData stays
	 * null, so nested getTimephasedBlocks calls compute rather than filter this unfinished
	 * collection.
	 */
	final void loadTimephasedData()
	{
		AssignmentTimephasedData timephasedData = new AssignmentTimephasedData(this);
		if (hasBlocks())
		{
			addActualTimephased(timephasedData);
		}
		else
		{
			addWorkTimephased(timephasedData);
		}

		addBaselineTimephasedData(timephasedData);
		this.timephasedData = timephasedData;

	}

	/**
	 * Drops the cached collection, the three block trees and the cache, so the next
	 * getTimephasedData reloads. With WORK_CONTOUR 8, nothing is cleared.
	 */
	final void clearTimephasedData()
	{
		if (getAttribute(Integer.class, Asn.WORK_CONTOUR.Clone()) != 8)
		{
			setTimephasedData(null);
			setOvertimeBlocks((TimephasedBlock) null);
			setWorkBlocks((TimephasedBlock) null);
			setStandbyBlocks((TimephasedBlock) null);
			setTimephasedCache((TimephasedCache) null);
		}
	}

	/**
	 * Sets a field.
	 *
	 * @param <T>   The field type.
	 * @param id    A field identifier.
	 * @param value The value of the field.
	 */

	public final <T> void set(Key<T, Integer> id, T value)
	{
		// The key's property converts the value before it goes through the ignore check in
		// setValue.
		PropertyDescriptor<T, Integer, ?> property = id.toProperty();
		setValue(property, property.convert(value));
	}

	/**
	 * Without a parent project no change is ignored. Otherwise the project's calculation context
	 * decides from this assignment, the field id and the new value.
	 */
	private boolean shouldIgnoreChange(int fieldId, Object newValue)
	{
		return getParentProject() != null && getParentProject().getCalculationContext().isChangeIgnored(this, fieldId, newValue);
	}

	/**
	 * Picks the calendar in order: task, then resource, then the project calendar when none is
	 * found or the one found is empty, then a standard calendar. A calendar whose base calendar
	 * UID is below -1 is replaced by the project calendar, or a standard one; this happens only
	 * when a project is given.
	 */
	final void updateCalendar(Project project)
	{
		Calendar calendar = null;
		Task task = getAttribute(Task.class, Asn.TASK.Clone());

		if (task != null && task.get(Tsk.CALENDAR.Clone()) != null)
		{
			calendar = task.get(Tsk.CALENDAR.Clone());
		}

		Resource resource = getAttribute(Resource.class, Asn.RESOURCE.Clone());

		if (calendar == null && resource != null)
		{
			calendar = resource.getTyped(Calendar.class, Rsc.CALENDAR.Clone());
		}

		if (calendar == null || calendar.isEmpty())
		{
			if (project != null)
			{
				calendar = project.get(Prj.CALENDAR.Clone());
			}
		}

		if (calendar == null)
		{
			calendar = Calendar.makeStandardCalendar();
		}

		// Fall back to the project calendar for a negative base calendar UID
		if (calendar.getBaseCalendar() != null && calendar.getBaseCalendar().getUid() < -1)
		{
			if (project != null)
			{
				Calendar tmpCalendar = project.get(Prj.CALENDAR.Clone());
				if (tmpCalendar == null)
				{
					tmpCalendar = Calendar.makeStandardCalendar();
				}
				calendar = tmpCalendar;
			}
		}

		setCalendar(calendar);
	}

	/// <summary>
	/// Recalculates the finish date from the start date and the duration.
	/// </summary>

	final void setUpdatedFinish()
	{
		DateValue newFinish = new DateValue();
		if (getAttribute(Task.class, Asn.TASK.Clone()) != null && getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.DURATION.Clone()).isElapsed())
		{
			TimeInterval dur = getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.DURATION.Clone()).toInterval();
			DateValue.add(getDateOf(DateValue.class, Asn.START.Clone()), dur).copyTo(newFinish);
			setDateFromRange(Asn.FINISH.Clone(), newFinish.copy());
		}
		else if (isMaterialOrUnassigned())
		{
			Calendar taskCal = null;
			Calendar resourceCal = null;
			Calendar[] out1 = new Calendar[] {taskCal};
			Calendar[] out2 = new Calendar[] {resourceCal};
			resolveCalendars(out1, out2);
			taskCal = out1[0];
			resourceCal = out2[0];

			TimeInterval remainingWork = (isWorkBased() ? TimephasedFactory.getAssignedWork(this) : getAttribute(Task.class, Asn.TASK.Clone()).get(Tsk.DURATION.Clone()).toInterval()).copy();

			taskCal.addWorkingTimeInCalendar(getDateOf(DateValue.class, Asn.START.Clone()).copy(), remainingWork.copy(), resourceCal).copyTo(newFinish);
			setDateFromRange(Asn.FINISH.Clone(), newFinish.copy());
		}
	}

	void setDateFromRange(Key<Date, Integer> property, DateValue dateValue1)
	{
		// Stored as a fresh copy, so later changes to the caller's DateValue do not reach the
		// field.
		setValue(property.toDateProperty(), dateValue1.copy());
	}

	/**
	 * Sets a property.
	 *
	 * @param property The property descriptor.
	 * @param newValue The value of the property.
	 * @param <T>      The property type.
	 */

	@Override
	< T > void setValue(PropertyDescriptor<T, Integer, ?> property, T newValue)
	{
		// Every typed write funnels here. A change the calculation context ignores is dropped
		// silently, and the old value stays.
		int propertyIndex = property.getId();
		if (shouldIgnoreChange(propertyIndex, newValue))
		{
			return;
		}
		values.setValue(property, newValue);
	}

	/**
	 * A null resource clears RESOURCE but leaves the previous resourceUid in place.
	 */
	private void setResource(Resource resource)
	{
		if (resource != null)
		{
			setResourceUid(resource.getTyped(Integer.class, Rsc.UID.Clone()));
		}
		setAttribute(Resource.class, Asn.RESOURCE.Clone(), resource);
	}

	/**
	 * Sets the work contour of the assignment within a calculation scope.
	 *
	 * @param contourType contour to apply
	 */

	final void setWorkContour(int contourType)
	{
		// The contour is written inside a calculation scope on the project's context.
		// Try-with-resources closes the engine even if the write throws. A parent project is
		// required.
		try (CalculationEngine calculationEngine = getParentProject().beginCalculation(new CalculationScope(getParentProject().getCalculationContext())))
		{
			setAttribute(Integer.class, Asn.WORK_CONTOUR.Clone(), contourType);
		}
	}

	@Override
	public String toString()
	{
		// The text joins the task, a line break, the resource and the WORK duration with fixed
		// fragments.
		return StringHelper.format(StringDecoder.a(new byte[] {}), new Object[] {getAttribute(Task.class, Asn.TASK.Clone()), Environment.getNewLine(), StringDecoder.a(new byte[] {}) + getAttribute(Resource.class, Asn.RESOURCE.Clone()), StringHelper.concat(new Object[] {StringDecoder.a(new byte[] {}), getAttribute(Duration.class, Asn.WORK.Clone()), StringDecoder.a(new byte[] {})})});
	}

	/**
	 * For each working item, every standby item lying wholly within its dates, when both have
	 * non-empty values, rewrites the working item's value. The new text shows the whole hours,
	 * minutes and seconds of the two items' summed work.
	 */
	private void mergeTimephasedValues(IGenericEnumerable<TimephasedData> working, IGenericEnumerable<TimephasedData> standby)
	{
		List<TimephasedData> list = new List<TimephasedData>(standby);
		Iterator<TimephasedData> iterator = working.iterator();
		try
		{
			while (iterator.hasNext())
			{
				TimephasedData workingItem = iterator.next();
				Iterator<TimephasedData> iterator1 = list.iterator();
				try
				{
					while (iterator1.hasNext())
					{
						TimephasedData standbyItem = iterator1.next();
						if (DateValue.isOnOrAfter(standbyItem.getStartValue(), workingItem.getStartValue()) && DateValue.isOnOrBefore(standbyItem.getFinishValue(), workingItem.getFinishValue()) && !StringHelper.isNullOrEmpty(standbyItem.getValue()) && !StringHelper.isNullOrEmpty(workingItem.getValue()))
						{
							TimeInterval overtime = TimeInterval.add(workingItem.getWorkValue(), standbyItem.getWorkValue()).copy();
							workingItem.setValue(StringHelper.concatStrings(new String[] {StringDecoder.a(new byte[] {}), NumberFormatter.format(LongMath.toLong(overtime.getTotalHours())), StringDecoder.a(new byte[] {}), IntComparer.format(overtime.getMinutes()), StringDecoder.a(new byte[] {}), IntComparer.format(overtime.getSeconds()), StringDecoder.a(new byte[] {})}));
						}
					}
				}
				finally
				{
					if (TypeCaster.isInstance(iterator1, Disposable.class))
					{
						((Disposable) iterator1).dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	final TimephasedDataCollection getTimephasedDataCollection()
	{
		return getTimephasedData();
	}

	// Get a specific field.

	final <T> T getAttribute(Class<T> returnType, Key<T, Integer> field)
	{
		return get(field);
	}

	/**
	 * Dates are read through the key's date-property view of the same store.
	 */
	final DateValue getDate(Key<Date, Integer> id)
	{
		return values.getValue(id.toDateProperty());
	}

	final DateValue getDateOf(Class<DateValue> returnType, Key<Date, Integer> id)
	{
		return getDate(id);
	}

	final CostValue getCost(Key<BigDecimal, Integer> id)
	{
		return values.getValue(id.toCostProperty());
	}

	final CostValue getCostOf(Class<CostValue> returnType, Key<BigDecimal, Integer> id)
	{
		return getCost(id);
	}

	// Set a specific field.

	final <T> void setAttribute(Class<T> returnType, Key<T, Integer> field, T value)
	{
		set(field, value);
	}

	/**
	 * Applies the same ignore check as setValue, using the key id, and then stores a copy of the
	 * cost.
	 */
	final void setCost(Key<BigDecimal, Integer> id, CostValue value)
	{
		if (shouldIgnoreChange(id.getId(), value))
		{
			return;
		}

		values.setValue(id.toCostProperty(), value.copy());
	}

	final void setCostOf(Class<CostValue> returnType, Key<BigDecimal, Integer> id, CostValue value)
	{
		setCost(id, value);
	}

    /**
     * Strategy handed to filterBlocks. The anonymous subclasses in getTimephasedByContour choose
     * between getBlocksForRange and buildBlockList for the trimmed tree.
     */
    private static abstract class BlockSelector extends DelegateBase
    {
        public abstract List<TimephasedData> select(TimephasedBlock blocks, int type);
    }
}
