/*
 * Works out each date's working intervals for a working-time calendar and builds scheduling
 * queries on top of them. For a date it checks calendar exceptions first, then work-week
 * overrides, then weekday definitions, and finally walks up the base-calendar chain.
 * getWorkingTimes2 is the single per-day entry point, and it uses a working-time cache that exists
 * only while setCaching(true) calls outnumber setCaching(false) calls. Adding and subtracting
 * working time or task durations is handed to a CalendarScheduler built over this instance.
 * Next/previous work boundaries, day counts and working sums step day by day through
 * getWorkingTimes2. Equality and hashing use only the uid.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.core.api.tasks.private_.Collections.Generic.List;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.AttributeBag;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.core.api.tasks.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.core.api.tasks.private_.runtime.TypeCaster;

import java.util.Iterator;

public class Calendar {

    private boolean active;
    private String name;
    private Project project;
    /**
     * Starts at -1 from the no-arg constructor and is replaced by the resource UID in setResource;
     * isStandardBased requires it to be 0.
     */
    private int baseOffset;
    private int uid;
    private AttributeBag clock = new AttributeBag();
    private WeekDayCollection weekDays;
    private WorkWeekCollection workWeeks;
    /**
     * Parent consulted when this calendar defines nothing for a date or day type; null makes this
     * a base calendar.
     */
    private Calendar baseCalendar;
    /**
     * Null unless setCaching has raised cacheDepth above zero, so lookups outside a caching window
     * always recompute.
     */
    private WorkingTimeCache workingTimeCache;

    /**
     * Built with this instance in the constructor; every add/subtract and workingTimeBetween
     * computation goes through it.
     */
    private final CalendarScheduler scheduler;

    private final CalendarExceptionStore exceptions;

    private String guid;
    /**
     * Memoized result of isFullWeekWorking for a base calendar; once set it is returned as-is and
     * nothing in this class clears it.
     */
    private Boolean allDaysWorking;
    private NullableBool nullableFlag = new NullableBool(false, false);
    /**
     * Nesting count for setCaching; the cache is created at the 0-to-1 step and dropped at the
     * 1-to-0 step.
     */
    private int cacheDepth;
    private Resource resource;
    /**
     * Dates listed here make findException return null, which hides both this calendar's and the
     * base chain's exceptions for those dates.
     */
    private TimephasedCache skippedDays = new TimephasedCache();

    public Calendar(String name) {
        this();
        setName(name);
    }

    /**
     * The final fields exceptions and scheduler must be assigned here, and both receive this
     * partly built instance. baseOffset -1 keeps isStandardBased false until a resource supplies
     * an offset.
     */
    Calendar() {
        setWeekDays(new WeekDayCollection(this));
        exceptions = new CalendarExceptionStore(this);
        scheduler = new CalendarScheduler(this);
        setWorkWeeks(new WorkWeekCollection(this));
        setGuid(GuidGenerator.generate(AttributeBag.getDefault().copy()));
        setClock(AttributeBag.getDefault().copy());
        setBaseOffset(-1);
    }

    Calendar(int calendarUid) {
        this();
        setUid(calendarUid);
    }

    /**
     * Precedence is exception, then weekday (work week, own weekday, inherited weekday), then the
     * base calendar. For example, a non-working exception on a date that would normally be a
     * working day returns an empty collection. The base fallback goes through getWorkingTimes2 so
     * that the base's own cache is used when it is enabled.
     */
    private WorkingTimeCollection computeWorkingTimes(DateValue d) {
        CalendarException e = findException(d.copy());
        if (e != null) {
            if (e.getDayWorking()) {
                return e.getWorkingTimes();
            }
            return new WorkingTimeCollection();
        }
        WeekDay wd = findWeekDayAt(d.copy());
        if (wd != null) {
            return wd.getWorkingTimes();
        }
        if (!isBaseCalendar()) {
            return getBaseCalendar().getWorkingTimes2(d.copy());
        }
        return new WorkingTimeCollection();
    }

    /**
     * tryFindException reports its match through result[0], a one-element array used as an out
     * parameter. The skipped-day check comes first, so a skipped date also ignores exceptions
     * inherited from the base calendar.
     */
    private CalendarException findException(DateValue d) {
        if (skippedDays.isSkipped(d.copy())) {
            return null;
        }
        final CalendarException[] result = { null };
        boolean resultFound = exceptions.tryFindException(d.copy(), result);
        CalendarException exception = result[0];
        if (resultFound) {
            return exception;
        }
        if (getBaseCalendar() != null) {
            return getBaseCalendar().findException(d.copy());
        }
        return null;
    }

    /**
     * Work weeks are scanned in list order and the first one whose range covers the date's day
     * wins. The end is compared by day, inclusive. The returned weekday can be null if the
     * matching work week has no entry for that day of week, and the caller then falls back to
     * regular weekdays.
     */
    private WeekDay findWorkWeekDayAt(DateValue d) {
        if (getWorkWeeks() != null && getWorkWeeks().size() > 0) {
            DateValue dow = d.getDay().copy();
            for (int i = 0; i < getWorkWeeks().size(); i++) {
                WorkWeek ww = getWorkWeeks().getItemAt(i);
                if (DateValue.isBeforeOrEqual(dow, ww.getEndTime().getDay()) && !DateValue.isLessThan(dow, ww.getStartTime())) {
                    return ww.getWeekDays().getByDayType(WeekDay.castToDayType(d.getDayOfWeek()));
                }
            }
        }
        return null;
    }

    private WeekDay findWeekDayAt(DateValue d) {
        WeekDay wd = findWorkWeekDayAt(d.copy());
        if (wd != null) {
            return wd;
        }
        // A base calendar with no weekdays has nothing to inherit from, so it stops here instead
        // of looking up a day type.
        if (getWeekDays().size() == 0 && isBaseCalendar()) {
            return null;
        }
        int dt = WeekDay.castToDayType(d.getDayOfWeek());
        wd = getWeekDays().getByDayType(dt);
        if (wd != null) {
            return wd;
        }
        if (!isBaseCalendar()) {
            return getBaseCalendar().findWeekDayAt(d.copy());
        }
        return null;
    }

    /**
     * Same lookup as findWeekDayAt but by day type only, without work weeks. The day-count methods
     * that use it are therefore unaffected by work-week overrides and exceptions.
     */
    private WeekDay findWeekDayOfType(int dt) {
        if (getWeekDays().size() == 0 && isBaseCalendar()) {
            return null;
        }
        WeekDay wd = getWeekDays().getByDayType(dt);
        if (wd != null) {
            return wd;
        }
        if (!isBaseCalendar()) {
            return getBaseCalendar().findWeekDayOfType(dt);
        }
        return null;
    }

    /**
     * Only the uid is compared, so two calendars with equal uids are equal whatever their weekdays
     * or exceptions; this matches hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        Calendar other = TypeCaster.asType(obj, Calendar.class);
        if (other == null) {
            return false;
        }
        return getUid() == other.getUid();
    }

    public final Calendar getBaseCalendar() {
        return baseCalendar;
    }

    /**
     * A base whose uid equals this calendar's uid is rejected, which includes passing this
     * calendar itself. Null clears the base and turns this into a base calendar.
     */
    public final void setBaseCalendar(Calendar value) {
        if (value != null && value.getUid() == this.getUid()) {
            throw new ArgumentException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { value.getUid(), getUid() }));
        }
        baseCalendar = value;
    }

    /**
     * Sums, in sorted order, the lengths of intervals that finish before start's time of day. If
     * an interval is a full day, the result is the gap from that interval's start. If start is
     * earlier than the first interval, the result is zero. Example with intervals 8-12 and 13-17
     * and start 14:00: the first interval adds 4h to the total; the second contains 14:00, so the
     * result combines the 13:00-14:00 gap with those 4h.
     */
    final TimeInterval getWorkingDurationAt(DateValue start) {
        TimeInterval workingDuration = TimeInterval.ZERO.copy();
        WorkingTimeCollection wtc = getWorkingTimes2(start.copy());
        wtc.sortItems();
        for (int i = 0; i < wtc.size(); i++) {
            WorkingTime workingTime = wtc.getItemAt(i);
            if (TimeInterval.equalTo(workingTime.getDuration(), TimeSpanUtil.FULL_DAY)) {
                return TimeInterval.between(start.getTimeOfDay(), workingTime.getStartTime().getTimeOfDay());
            }
            if ((i == 0) && (TimeInterval.lessThan(start.getTimeOfDay(), workingTime.getStartTime().getTimeOfDay()))) {
                return workingDuration;
            }
            if ((TimeInterval.greaterThan(workingTime.getEndTime().getTimeOfDay(), start.getTimeOfDay())) && (TimeInterval.lessThan(workingTime.getStartTime().getTimeOfDay(), start.getTimeOfDay()))) {
                return TimeInterval.sum(TimeInterval.between(start.getTimeOfDay(), workingTime.getStartTime().getTimeOfDay()), workingDuration);
            }
            // CloneTo writes the new sum back into workingDuration, so the running total is
            // updated in place.
            TimeInterval.sum(workingDuration, workingTime.getDuration()).CloneTo(workingDuration);
        }
        return workingDuration;
    }

    public final CalendarExceptionCollection getExceptions() {
        return exceptions;
    }

    final DateValue addWorkingTime(DateValue start, TimeInterval ti, boolean allowFinishBoundary, boolean allMode) {
        // long spans benefit from caching working times per day
        boolean cachingEnabled = ti.getHours() >= 72;
        // Example: 80 hours enables caching for the scheduler's many per-day lookups, while 40
        // hours does not. Because setCaching is a nesting count, a caller that already enabled
        // caching keeps its cache after this pair.
        if (cachingEnabled) {
            setCaching(true);
        }
        DateValue result = scheduler.addWorkingTime(start.copy(), ti.copy(), allowFinishBoundary, allMode).copy();
        if (cachingEnabled) {
            setCaching(false);
        }
        return result;
    }

    final DateValue addWorkingTimeInCalendar(DateValue start, TimeInterval ti, Calendar calendar) {
	return scheduler.addWorkingTimeWith(start.copy(), ti.copy(), calendar);
    }

    DateValue addDuration(DateValue start, Duration dur) {
	// Converts the duration to ticks and routes it through addTime.
	return addTime(start.copy(), dur.getTicks().copy());
    }

    DateValue addTime(DateValue start, TimeInterval ti) {
	return scheduler.addTime(start.copy(), ti.copy());
    }

    final DateValue addTaskDurationFrom(Task task, DateValue start, Duration dur) {
	return scheduler.addTaskDuration(task, start.copy(), dur.Clone());
    }

    final DateValue addTaskTimeFrom(Task task, DateValue start, TimeInterval ti) {
	return scheduler.addTaskTime(task, start.copy(), ti.copy());
    }

    final String getGuid() {
	return guid;
    }

    final void setGuid(String value) {
        guid = value;
        // Keeps the attached resource's GUID attribute in step with this calendar's guid.
        if (resource != null) {
            resource.set(Rsc.GUID.Clone(), value);
        }
    }

    /**
     * A derived calendar defers entirely to its base, so its own weekdays are ignored here and
     * nothing is memoized on it.
     */
    final boolean isFullWeekWorking() {
        if (allDaysWorking != null) {
            return allDaysWorking;
        }
        if (!isBaseCalendar()) {
            return getBaseCalendar().isFullWeekWorking();
        }
        if (getWeekDays() == null) {
            return false;
        }
        // Day type 0 entries are skipped. The first day whose total is not 24 hours stops the
        // count, so the result is true only if seven full 24-hour day types were counted.
        int fullDayCount = 0;
        Iterator WeekDay_iterator = getWeekDays().iterator();
        try {
            while (WeekDay_iterator.hasNext()) {
                WeekDay wd = (WeekDay) WeekDay_iterator.next();
                if (wd.getDayType() == 0) {
                    continue;
                }
                // The Double.MIN_VALUE tolerance makes this an effectively exact check for 24
                // hours.
                if (!(LongMath.abs(wd.getTotalDuration().getTotalHours() - 24) < Double.MIN_VALUE)) {
                    break;
                }
                fullDayCount++;
            }
        } finally {
            // The iterator is released in finally when it implements Disposable; the same pattern
            // recurs in the loops below.
            if (TypeCaster.isType(WeekDay_iterator, Disposable.class)) {
                ((Disposable) WeekDay_iterator).dispose();
            }
        }
        allDaysWorking = (fullDayCount == 7);
        return allDaysWorking;
    }

    public final String getName() {
	return name;
    }

    public final void setName(String value) {
	name = value;
    }

    /**
     * If d's own day has intervals, the result is the next calendar day at the start time of d's
     * first interval, whatever that next day's schedule is. Example: d is Monday 10:00 with Monday
     * 8-17, so the result is Tuesday 08:00. Otherwise the next day is adjusted to working time if
     * it has any, and returned unchanged if not.
     */
    final DateValue nextWorkingStart(DateValue d) {
	WorkingTimeCollection wtc = getWorkingTimes2(d.copy());
	DateValue nextDay = d.addDays(1).copy();
	if (wtc.getFirst() != null) {
            WorkingTime wt = wtc.getFirst();
            return new DateValue(nextDay.getYear(), nextDay.getMonth(), nextDay.getDayOfMonth(), wt.getStartTime().getHour(), wt.getStartTime().getMinute(), wt.getStartTime().getSecond());
        }
	return hasWorkingTime(nextDay.copy()) ? adjustToWorkingTime(nextDay.getDay().copy()) : nextDay;
    }

    /**
     * The scan starts from the day after d, so working time remaining later on d's own day is not
     * considered. It checks up to 367 days (counter 0 to 366 inclusive) before giving up with
     * EMPTY. Example: Friday 15:00 with Saturday and Sunday off and Monday 8-12 visits Saturday,
     * Sunday and Monday, then returns Monday 08:00.
     */
    DateValue findNextWorkStart(DateValue d) {
        if (DateValue.isEqual(d, DateValue.NOT_SET)) {
            return DateValue.EMPTY;
        }
        DateValue nextDay = d.copy();
        // look ahead at most one year for a day with working time
        for (int nonWorkdays = 0; nonWorkdays <= 366; nonWorkdays++) {
            // setTo writes the next day's midnight back into nextDay, so every later iteration
            // starts from midnight.
            nextDay.addDays(1).getDay().setTo(nextDay);
            WorkingTime wt = getWorkingTimes2(nextDay.copy()).getFirst();
            if (wt != null) {
                return nextDay.getDay().addDays(wt.getStartTime().getTimeOfDay().toDays());
            }
        }
        return DateValue.EMPTY.copy();
    }

    /**
     * Counts over DayTypes.getAll using findWeekDayOfType. A day type with no WeekDay anywhere in
     * the chain is counted neither here nor in countWorkingDays.
     */
    final int countNonWorkingDays() {
        int count = 0;
        int[] All = DayTypes.getAll();
        for (int dt : All) {
            WeekDay wd = findWeekDayOfType(dt);
            if (wd != null && !wd.getDayWorking()) {
                count++;
            }
        }
        return count;
    }

    final void setNullableFlag(NullableBool value) {
	value.CloneTo(nullableFlag);
    }

    final void setProject(Project value) {
	project = value;
    }

    /**
     * Compares times of day only: each DateValue built here has the default date and just hour,
     * minute and second set. wt_start holds an interval's end and wt_finish its start.
     */
    final DateValue getPreviousWorkEnd(DateValue d) {
        if (DateValue.isEqual(d, DateValue.NOT_SET)) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        WorkingTimeCollection wtc = getWorkingTimes2(d.copy());
        if (wtc.size() > 1) {
            wtc.sortItems();
        }
        DateValue wt_start;
        DateValue wt_finish;
        DateValue silentAssistant = new DateValue().withHour(d.getHour()).withMinute(d.getMinute()).withSecond(d.getSecond()).copy();
        // Walks from the last interval down to index 1. If d's time lies in [start, end) of
        // interval c, the result is d's date at the end of interval c-1. Example with 8-12 and
        // 13-17: d at 14:00 gives 12:00 the same day. d at 10:00 falls in interval 0, which the
        // loop never tests, so it drops through to findPreviousWorkStart.
        for (int c = wtc.size() - 1; c > 0; c--) {
            WorkingTime wt1 = wtc.getItemAt(c);
            WorkingTime wt2 = wtc.getItemAt(c - 1);
            wt_start = new DateValue().withHour(wt1.getEndTime().getHour()).withMinute(wt1.getEndTime().getMinute()).withSecond(wt1.getEndTime().getSecond()).copy();
            wt_finish = new DateValue().withHour(wt1.getStartTime().getHour()).withMinute(wt1.getStartTime().getMinute()).withSecond(wt1.getStartTime().getSecond()).copy();
            if (DateValue.isAfter(wt_start, silentAssistant) && DateValue.isBeforeOrEqual(wt_finish, silentAssistant)) {
                return new DateValue(d.getYear(), d.getMonth(), d.getDayOfMonth(), wt2.getEndTime().getHour(), wt2.getEndTime().getMinute(), wt2.getEndTime().getSecond());
            }
        }
        return findPreviousWorkStart(d.copy());
    }

    /**
     * Returns the end of the last interval on the nearest earlier day with working time. Example:
     * Monday 10:00 with the weekend off and Friday 8-17 visits Sunday, Saturday and Friday, then
     * returns Friday 17:00. After 367 days without working time it returns NOT_SET.
     */
    DateValue findPreviousWorkStart(DateValue d) {
        if (DateValue.isEqual(d.getDay(), DateValue.NOT_SET)) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        DateValue nextDay = d.copy();
        // look back at most one year for a day with working time
        for (int nonWorkdays = 0; nonWorkdays <= 366; nonWorkdays++) {
            nextDay.addDays(-1).setTo(nextDay);
            WorkingTime wt = getWorkingTimes2(nextDay.copy()).getLast();
            if (wt != null) {
                // An end time of 00:00 means the interval runs to midnight, so the day is moved
                // forward one to land on that midnight instead of the start of the found day.
                if (TimeInterval.equalTo(wt.getEndTime().getTimeOfDay(), TimeInterval.ZERO)) {
                    nextDay.addDays(1).setTo(nextDay);
                }
                return nextDay.getDay().addDays(wt.getEndTime().getTimeOfDay().toDays());
            }
        }
        return DateValue.NOT_SET;
    }

    final Resource getResource() {
	return resource;
    }

    /**
     * Setting null leaves baseOffset unchanged; a non-null resource sets baseOffset from its UID.
     */
    final void setResource(Resource value) {
        resource = value;
        if (value != null) {
            setBaseOffset(value.get(Rsc.UID.Clone()));
        }
    }

    final int getBaseOffset() {
	return baseOffset;
    }

    final void setBaseOffset(int value) {
	baseOffset = value;
    }

    final DateValue addWorkingTimeDuration(DateValue start, Duration duration, Calendar context) {
	// Converts the duration to ticks and passes them to subtractWorkingTime with the given context
	// calendar.
	return subtractWorkingTime(start.copy(), duration.getTicks().copy(), context);
    }

    final DateValue subtractWorkingTime(DateValue start, TimeInterval ti, Calendar calendar) {
	return scheduler.subtractWorkingTime(start.copy(), ti.copy(), calendar);
    }

    final DateValue subtractTime(DateValue start, TimeInterval ti) {
	// Passes a null calendar to the scheduler, unlike subtractWorkingTime, which forwards its
	// calendar argument.
	return scheduler.subtractWorkingTime(start.copy(), ti.copy(), null);
    }

    final DateValue subtractTaskDurationFrom(Task task, DateValue start, Duration dur) {
	return scheduler.subtractTaskDuration(task, start.copy(), dur.Clone());
    }

    final DateValue subtractTaskTimeFrom(Task task, DateValue start, TimeInterval ti) {
	return scheduler.subtractTaskTime(task, start.copy(), ti.copy());
    }

    DateValue subtractDuration(DateValue start, Duration dur) {
	return subtractTimeFromCalendar(start.copy(), dur.getTicks().copy());
    }

    DateValue subtractTimeFromCalendar(DateValue start, TimeInterval ti) {
	return scheduler.subtractTime(start.copy(), ti.copy());
    }

    final DateValue addTaskDuration(Task context, Duration dur) {
	return addTaskTime(context, dur.getTicks().copy());
    }

    DateValue addTaskTime(Task context, TimeInterval ti) {
	return scheduler.addTimeToTask(context, ti.copy());
    }

    public final int getUid() {
	return uid;
    }

    public final void setUid(int value) {
	uid = value;
    }

    final void setClock(AttributeBag value) {
	clock = value.copy();
    }

    public final WeekDayCollection getWeekDays() {
	return weekDays;
    }

    final void setWeekDays(WeekDayCollection value) {
	weekDays = value;
    }

    /**
     * A start equal to NOT_SET or EMPTY yields zero, as does a finish that is not after start.
     * Each day before finish's day is measured from t to the next midnight, and finish's own day
     * is measured up to finish. Example: Monday 15:00 to Wednesday 10:00 sums Monday 15:00-24:00,
     * all of Tuesday, and Wednesday 00:00-10:00.
     */
    final TimeInterval sumWorkingTime(DateValue start, DateValue finish, Calendar calendar) {
        if (DateValue.isEqual(start, DateValue.NOT_SET) || DateValue.isEqual(start, DateValue.EMPTY)) {
            return TimeInterval.ZERO;
        }
        DateValue t = start.copy();
        TimeInterval result = TimeInterval.ZERO.copy();
        while (DateValue.isBefore(t, finish)) {
            if (DateValue.isEqual(t.getDay(), finish.getDay())) {
                TimeInterval.sum(result, scheduler.workingTimeBetween(t.copy(), finish.copy(), calendar)).CloneTo(result);
            } else {
                TimeInterval.sum(result, scheduler.workingTimeBetween(t.copy(), t.getDay().addDays(1).copy(), calendar)).CloneTo(result);
            }
            // Moves t to the next day's midnight, so only the first day is measured from a mid-day
            // time.
            t.getDay().addDays(1).setTo(t);
        }
        return result;
    }

    /**
     * A full-week-working calendar returns t unchanged without reading intervals. Otherwise the
     * sorted intervals are tested in order. Example with 8-12 and 13-17: 12:30 is not inside 8-12
     * and not before 08:00, but it is before 13:00, so the result is 13:00. 18:00 matches no
     * interval and goes to findNextWorkStart.
     */
    final DateValue adjustToWorkingTime(DateValue t) {
        if (isFullWeekWorking()) {
            return t;
        }
        WorkingTimeCollection wtc = getWorkingTimes2(t.copy());
        if (wtc.size() > 1) {
            wtc.sortItems();
        }
        TimeInterval tod = t.getTimeOfDay().copy();
        Iterator WorkingTime_iterator = wtc.iterator();
        try {
            while (WorkingTime_iterator.hasNext()) {
                WorkingTime wt = (WorkingTime) WorkingTime_iterator.next();
                if (wt.isAllDay()) {
                    return t;
                }
                // A positive value means the interval's end lies on a later day than its start,
                // for example an end at next midnight. Such an interval counts as containing any
                // time after its start.
                int roughCorrection = wt.getEndTime().getDayOfMonth() - wt.getStartTime().getDayOfMonth();
                if (TimeInterval.lessThan(wt.getStartTime().getTimeOfDay(), tod) && (TimeInterval.lessThanOrEqual(tod, wt.getEndTime().getTimeOfDay()) || roughCorrection > 0)) {
                    return t;
                }
                if (TimeInterval.lessThanOrEqual(tod, wt.getStartTime().getTimeOfDay())) {
                    return t.getDay().addDays(wt.getStartTime().getTimeOfDay().toDays());
                }
            }
        } finally {
            if (TypeCaster.isType(WorkingTime_iterator, Disposable.class)) {
                ((Disposable) WorkingTime_iterator).dispose();
            }
        }
        return findNextWorkStart(t.copy());
    }

    final DateValue adjustToCalendar(DateValue value, Calendar context) {
        // The variable is true only when context is non-null and a different object. A null
        // context or this same calendar takes the plain adjustToWorkingTime path.
        boolean referencesAreSame = (context != null) && !ReferenceComparer.isSameReference(this, context);
        if (!referencesAreSame) {
            return adjustToWorkingTime(value.copy());
        }
        DateValue v = value.copy();
        TimeInterval _wt_between = scheduler.workingTimeBetween(v.copy(), v.addDays(1).getDay().copy(), context).copy();
        // Advances whole days while the context reports negative working time up to the next
        // midnight, then adjusts within the context calendar.
        while (TimeInterval.lessThan(_wt_between, TimeInterval.ZERO)) {
            v.addDays(1).getDay().setTo(v);
            scheduler.workingTimeBetween(v.copy(), v.addDays(1).getDay().copy(), context).CloneTo(_wt_between);
        }
        return context.adjustToWorkingTime(v.copy());
    }

    public final WorkWeekCollection getWorkWeeks() {
	return workWeeks;
    }

    private void setWorkWeeks(WorkWeekCollection value) {
	workWeeks = value;
    }

    final int countWorkingDays() {
        int count = 0;
        int[] dayTypes = DayTypes.getAll();
        for (int dayType : dayTypes) {
            WeekDay wd = findWeekDayOfType(dayType);
            if (wd != null && wd.getDayWorking()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Steps in whole days from start while before end and counts days with any working time,
     * exceptions included. The time of day is carried along, so Monday 07:00 to Wednesday 08:00
     * checks Monday, Tuesday and Wednesday 07:00, but Monday 09:00 to Wednesday 08:00 checks only
     * Monday and Tuesday.
     */
    final int countWorkingDaysBetween(DateValue start, DateValue end) {
        int n = 0;
        DateValue d = start.copy();
        while (DateValue.isBefore(d, end)) {
            if (hasWorkingTime(d.copy())) {
                n++;
            }
            d.addDays(1).setTo(d);
        }
        return n;
    }

    /**
     * Returns the span of actual working time inside [start, finish] together with its total
     * length.
     */
    WorkUnit getWorkUnitBetween(DateValue start, DateValue finish) {
        if (DateValue.isBeforeOrEqual(finish, start)) {
            return new WorkUnit(start.copy(), start.copy(), TimeInterval.ZERO.copy());
        }
        if (DateValue.isEqual(start, DateValue.NOT_SET) && DateValue.isGreaterThan(finish, DateValue.NOT_SET)) {
            return new WorkUnit(finish.copy(), finish.copy(), TimeInterval.ZERO.copy());
        }
        // Spans longer than DurationFormatter.MAX_SPAN are rejected before the day loop could run
        // for too long.
        if (DateValue.difference(finish, start).getTotalLength() > DurationFormatter.MAX_SPAN) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
        // Shortcut: when every day is 24-hour working and there are no exceptions, the whole span
        // counts as work.
        if (isFullWeekWorking() && getExceptions().size() == 0) {
            return new WorkUnit(start.copy(), finish.copy(), DateValue.difference(finish, start).copy());
        }
        DateValue day = start.getDay().copy();
        DateValue finishDay = finish.getDay().copy();
        long workingTicks = 0;
        long firstStartTicks = Long.MAX_VALUE;
        long lastFinishTicks = Long.MIN_VALUE;
        // Seeding with start's ticks means the later minimum keeps start as the reported beginning
        // whenever start is set.
        if (DateValue.isGreaterThan(start, DateValue.NOT_SET)) {
            firstStartTicks = start.getTicks();
        }
        while (DateValue.isBeforeOrEqual(day, finishDay)) {
            WorkingTimeCollection workingTimes = getWorkingTimes2(day.copy());
            for (int workingTimeI = 0; workingTimeI < workingTimes.size(); workingTimeI++) {
                WorkingTime workingTime = workingTimes.getItemAt(workingTimeI);
                // Interval start and end ticks are added to the day's midnight ticks, so interval
                // times act as offsets from midnight.
                long startTicks = day.getTicks() + workingTime.getStartTime().getTicks();
                long finishTicks = day.getTicks() + workingTime.getEndTime().getTicks();
                long overlapStartTicks = LongMath.max(start.getTicks(), startTicks);
                long overlapFinishTicks = LongMath.min(finish.getTicks(), finishTicks);
                // Example: start Monday 10:00, finish Monday 15:00, intervals 8-12 and 13-17. The
                // overlaps are 10-12 and 13-15, giving 4h of work, a first start of 10:00 and a
                // last finish of 15:00.
                if (overlapFinishTicks > overlapStartTicks) {
                    workingTicks += (overlapFinishTicks - overlapStartTicks);
                    firstStartTicks = LongMath.min(firstStartTicks, overlapStartTicks);
                    lastFinishTicks = LongMath.max(lastFinishTicks, overlapFinishTicks);
                }
            }
            day.addDays(1).setTo(day);
        }
        // With no overlap at all, the input bounds are returned with zero work instead of the
        // Long.MAX_VALUE and Long.MIN_VALUE sentinels.
        if (workingTicks == 0) {
            return new WorkUnit(start.copy(), finish.copy(), TimeInterval.ZERO.copy());
        }
        return new WorkUnit(new DateValue(firstStartTicks), new DateValue(lastFinishTicks), new TimeInterval(workingTicks));
    }

    TimeInterval getWorkingDuration(DateValue d) {
        WorkingTimeCollection wtc = getWorkingTimes2(d.copy());
        TimeInterval sum = TimeInterval.ZERO.copy();
        Iterator WorkingTime_iterator = wtc.iterator();
        try {
            while (WorkingTime_iterator.hasNext()) {
                WorkingTime wt = (WorkingTime) WorkingTime_iterator.next();
                sum.add(DateValue.difference(wt.getEndTime(), wt.getStartTime()).copy()).CloneTo(sum);
            }
        } finally {
            if (TypeCaster.isType(WorkingTime_iterator, Disposable.class)) {
                ((Disposable) WorkingTime_iterator).dispose();
            }
        }
        // A non-empty day whose summed hours read zero is reported as TimeSpanUtil.FULL_DAY.
        if (sum.getHours() == 0 && wtc.size() > 0) {
            TimeSpanUtil.FULL_DAY.CloneTo(sum);
        }
        return sum;
    }

    final WorkUnit getWorkUnit(DateValue d) {
        // The unit covers d to d plus one day, and each interval's duration is added into its
        // break duration through the setter.
        WorkUnit wu = new WorkUnit(d.copy(), d.addDays(1).copy());
        WorkingTimeCollection workingTimeCollection = getWorkingTimes2(d.copy());
        Iterator WorkingTime_iterator = workingTimeCollection.iterator();
        try {
            while (WorkingTime_iterator.hasNext()) {
                WorkingTime wt = (WorkingTime) WorkingTime_iterator.next();
                wu.setBreakDuration(wu.getBreakDuration().add(wt.getDuration().copy()).copy());
            }
        } finally {
            if (TypeCaster.isType(WorkingTime_iterator, Disposable.class)) {
                ((Disposable) WorkingTime_iterator).dispose();
            }
        }
        return wu;
    }

    /**
     * Keeps the part of d's intervals still ahead of d's time of day. All-day intervals are kept.
     * An interval that ended earlier is dropped unless its end is 00:00, which means midnight. An
     * interval that has begun is clipped to start at that time. Example: 8-12 and 13-17 at 14:00
     * yields only 14:00-17:00. At exactly 12:00 the first interval is kept as a zero-length
     * 12:00-12:00.
     */
    final WorkingTimeCollection trimWorkingTimes(DateValue d) {
        WorkingTimeCollection wtc = getWorkingTimes2(d.copy());
        WorkingTimeCollection result = new WorkingTimeCollection();
        TimeInterval tod = d.getTimeOfDay().copy();
        Iterator WorkingTime_iterator = wtc.iterator();
        try {
            while (WorkingTime_iterator.hasNext()) {
                WorkingTime wt = (WorkingTime) WorkingTime_iterator.next();
                if (wt.isAllDay()) {
                    result.add(wt);
                } else if ((TimeInterval.greaterThan(tod, wt.getEndTime().getTimeOfDay())) && (TimeInterval.notEqualTo(wt.getEndTime().getTimeOfDay(), TimeInterval.ZERO))) {
                    // interval already over at this time of day: skipped
                } else if (TimeInterval.lessThanOrEqual(wt.getStartTime().getTimeOfDay(), tod)) {
                    result.add(new WorkingTime(wt.getStartTime().getDay().addTime(tod.copy()).copy(), wt.getEndTime().copy()));
                } else {
                    result.add(wt);
                }
            }
        } finally {
            if (TypeCaster.isType(WorkingTime_iterator, Disposable.class)) {
                ((Disposable) WorkingTime_iterator).dispose();
            }
        }
        return result;
    }

    WorkingTimeCollection getWorkingTimes2(DateValue d) {
        // The field is read once into a local, so the lookup and the store act on the same cache
        // object.
        WorkingTimeCache wtc = workingTimeCache;
        if (wtc != null) {
            WorkingTimeCollection result = wtc.get(d.copy());
            // A null from the cache is treated as a miss, and the freshly computed collection is
            // stored under the date.
            if (result != null) {
                return result;
            }
        }
        WorkingTimeCollection value = computeWorkingTimes(d.copy());
        if (wtc != null) {
            wtc.put(d.copy(), value);
        }
        return value;
    }

    @Override
    public int hashCode() {
        return getUid();
    }

    public final boolean isBaseCalendar() {
        return getBaseCalendar() == null;
    }

    // nested enable/disable; the cache lives while at least one caller has it enabled
    final void setCaching(boolean value) {
        if (value) {
            cacheDepth++;
            if (cacheDepth == 1) {
                // The implementation is chosen by hasNoOverrides at the 0-to-1 step and kept until
                // the depth returns to 0. Example: two nested enables give depth 2; the first
                // disable leaves the cache in place and the second discards it.
                workingTimeCache = hasNoOverrides() ? new DictionaryWorkingTimeCache() : new ListWorkingTimeCache();
            }
        } else {
            cacheDepth--;
            if (cacheDepth == 0) {
                workingTimeCache = null;
            }
        }
    }

    final boolean isNonWorking(DateValue d) {
	return !hasWorkingTime(d.copy());
    }

    /**
     * Uses the fully resolved intervals, so exceptions, work weeks and the base chain all count.
     */
    boolean hasWorkingTime(DateValue d) {
	return getWorkingTimes2(d.copy()).size() > 0;
    }

    /**
     * Looks only at weekday definitions, not exceptions or work weeks. It returns false as soon as
     * any own weekday has an interval, and otherwise asks the base chain.
     */
    final boolean hasNoWorkingTime() {
	if (getWeekDays() == null) {
            if (!isBaseCalendar()) {
                return getBaseCalendar().hasNoWorkingTime();
            }
            return true;
        }
	Iterator WeekDay_iterator = getWeekDays().iterator();
        try {
            while (WeekDay_iterator.hasNext()) {
                WeekDay wd = (WeekDay) WeekDay_iterator.next();
                if (wd.getWorkingTimes().size() <= 0) {
                    continue;
                }
                return false;
            }
        } finally {
            if (TypeCaster.isType(WeekDay_iterator, Disposable.class)) {
                ((Disposable) WeekDay_iterator).dispose();
            }
        }
	if (!isBaseCalendar()) {
            return getBaseCalendar().hasNoWorkingTime();
        }
	return true;
    }

    /**
     * A derived calendar defers entirely to its base calendar.
     */
    final boolean isStandardWeek() {
	if (!isBaseCalendar()) {
            return getBaseCalendar().isStandardWeek();
        }
        if (getWeekDays() == null) {
            return false;
        }
        int fullDaysCount = 0;
        Iterator WeekDay_iterator1 = getWeekDays().iterator();
        try {
            while (WeekDay_iterator1.hasNext()) {
                WeekDay wd = (WeekDay) WeekDay_iterator1.next();
                if (wd.getDayType() == 0) {
                    continue;
                }
                // Counts day types other than 0 whose schedule starts at 00:00 and has more than
                // zero hours.
                if (TimeInterval.equalTo(wd.getStartTime().getTimeOfDay(), TimeInterval.ZERO) && wd.getTotalHours() > 0) {
                    fullDaysCount++;
                }
            }
        } finally {
            if (TypeCaster.isType(WeekDay_iterator1, Disposable.class)) {
                ((Disposable) WeekDay_iterator1).dispose();
            }
        }
        // Six or more such midnight-start days on a calendar that is not 24 hours every day count
        // as standard.
        if (fullDaysCount >= 6 && !isFullWeekWorking()) {
            return true;
        }
        Iterator WeekDay_iterator = getWeekDays().iterator();
        try {
            while (WeekDay_iterator.hasNext()) {
                WeekDay wd = (WeekDay) WeekDay_iterator.next();
                // Otherwise, day type 2 reaching TimeSpanUtil.WORKDAY_LIMIT, or day type 7
                // reaching seven hours, makes the week non-standard.
                if (wd.getDayType() == 2 && TimeInterval.greaterOrEqual(wd.getTotalDuration(), TimeSpanUtil.WORKDAY_LIMIT)) {
                    return false;
                }
                if (wd.getDayType() == 7 && TimeInterval.greaterOrEqual(wd.getTotalDuration(), new TimeInterval(7, 0, 0))) {
                    return false;
                }
            }
        } finally {
            if (TypeCaster.isType(WeekDay_iterator, Disposable.class)) {
                ((Disposable) WeekDay_iterator).dispose();
            }
        }
        return true;
    }

    /**
     * Returns true when value's time of day falls outside working intervals: on a day with no
     * intervals, before the first start, at or after the last end, or in a gap between intervals.
     * Example with 8-12 and 13-17: 12:30 and 17:00 give true, and 09:00 gives false. A single
     * all-day interval gives false.
     */
    final boolean overlapsWorkingTime(DateValue value) {
        WorkingTimeCollection wtc = getWorkingTimes2(value.copy());
        if (wtc.size() == 0) {
            return true;
        }
        if (wtc.size() == 1 && wtc.getItemAt(0).isAllDay()) {
            return false;
        }
        wtc.sortItems();
        WorkingTime firstStartWorkingTime = wtc.getItemAt(0);
        WorkingTime lastFinishWorkingTime = wtc.getItemAt(wtc.size() - 1);
        // daysBetween carries over a last interval that ends on a later day, such as at midnight,
        // so wt_finish lands after the time-only start instead of before it.
        double daysBetween = DateValue.difference(lastFinishWorkingTime.getEndTime().getDay(), firstStartWorkingTime.getStartTime().getDay()).getTotalDays();
        DateValue wt_start = new DateValue().withHour(firstStartWorkingTime.getStartTime().getHour()).withMinute(firstStartWorkingTime.getStartTime().getMinute()).withSecond(firstStartWorkingTime.getStartTime().getSecond()).copy();
        DateValue wt_finish = new DateValue().addDays(daysBetween).withHour(lastFinishWorkingTime.getEndTime().getHour()).withMinute(lastFinishWorkingTime.getEndTime().getMinute()).withSecond(lastFinishWorkingTime.getEndTime().getSecond()).copy();
        DateValue wholeSet = new DateValue().withHour(value.getHour()).withMinute(value.getMinute()).withSecond(value.getSecond()).copy();
        if (DateValue.isAfter(wt_start, wholeSet) || DateValue.isBeforeOrEqual(wt_finish, wholeSet)) {
            return true;
        }
        for (int c = 0; c < wtc.size() - 1; c++) {
            WorkingTime wt1 = wtc.getItemAt(c);
            WorkingTime wt2 = wtc.getItemAt(c + 1);
            DateValue t1 = new DateValue().withHour(wt1.getEndTime().getHour()).withMinute(wt1.getEndTime().getMinute()).withSecond(wt1.getEndTime().getSecond()).copy();
            DateValue t2 = new DateValue().withHour(wt2.getStartTime().getHour()).withMinute(wt2.getStartTime().getMinute()).withSecond(wt2.getStartTime().getSecond()).copy();
            if (DateValue.isBeforeOrEqual(t1, wholeSet) && DateValue.isAfter(t2, wholeSet)) {
                return true;
            }
        }
        return false;
    }

    final boolean isActive() {
	return active;
    }

    final void setActive(boolean value) {
	active = value;
    }

    /**
     * Checks this calendar and only its direct base for exceptions and work weeks. The result
     * picks DictionaryWorkingTimeCache or ListWorkingTimeCache in setCaching.
     */
    private boolean hasNoOverrides() {
        boolean noOverride = getExceptions().size() == 0 && getWorkWeeks().size() == 0;
        if (noOverride && getBaseCalendar() != null) {
            noOverride = getBaseCalendar().getExceptions().size() == 0 && getBaseCalendar().getWorkWeeks().size() == 0;
        }
        return noOverride;
    }

    /**
     * True when d's hour and minute equal the end of the day's last interval and that interval is
     * not 24 hours long. Seconds are ignored. Example: last interval 13-17 and d at 17:00 gives
     * true.
     */
    final boolean isWorkStart(DateValue d) {
	WorkingTimeCollection wtc = getWorkingTimes2(d.copy());
	WorkingTime wt = wtc.getLast();
	if (wt != null && wt.getEndTime().getHour() == d.getHour() && wt.getEndTime().getMinute() == d.getMinute() && LongMath.abs(DateValue.difference(wt.getEndTime(), wt.getStartTime()).getTotalHours() - 24) > Double.MIN_VALUE) {
            return true;
        }
	return false;
    }

    /**
     * Compares d's hour and minute, ignoring seconds, with the start of the day's first interval
     * in the collection's current order.
     */
    final boolean isWorkEnd(DateValue d) {
	WorkingTimeCollection wtc = getWorkingTimes2(d.copy());
	WorkingTime wt = wtc.getFirst();
	if (wt != null && wt.getStartTime().getHour() == d.getHour() && wt.getStartTime().getMinute() == d.getMinute()) {
            return true;
        }
	return false;
    }

    /**
     * True if any interval on value's day starts at value's hour and minute. Sorting only affects
     * which match is found first, not the result.
     */
    final boolean hasWorkingTimeEndingAt(DateValue value) {
	WorkingTimeCollection wtc = getWorkingTimes2(value.copy());
	if (wtc.size() > 0) {
            if (wtc.size() > 1) {
                wtc.sortItems();
            }
            Iterator WorkingTime_iterator = wtc.iterator();
            try {
                while (WorkingTime_iterator.hasNext()) {
                    WorkingTime wt = (WorkingTime) WorkingTime_iterator.next();
                    if (wt.getStartTime().getHour() == value.getHour() && wt.getStartTime().getMinute() == value.getMinute()) {
                        return true;
                    }
                }
            } finally {
                if (TypeCaster.isType(WorkingTime_iterator, Disposable.class)) {
                    ((Disposable) WorkingTime_iterator).dispose();
                }
            }
        }
	return false;
    }

    final boolean isStandardBased() {
	// Requires a base calendar with uid 1 and a base offset of 0; the literal 01 is the integer 1.
	return getBaseCalendar() != null && getBaseCalendar().getUid() == 01 && getBaseOffset() == 0;
    }

    /**
     * Use static method makeStandardCalendar(Calendar).
     */
    @Deprecated
    public static Calendar makeStandardCalendar() {
        // Builds a fresh unnamed calendar, so the name-defaulting branch of the overload applies.
        return makeStandardCalendar(new Calendar());
    }

    /**
     * Replaces the calendar's whole weekday collection with seven entries and returns the same
     * instance. Day types 2 through 6 get WeekDay.createDefaultWorkingDay, while 7 and 1 use the
     * plain constructor. A null calendar throws ArgumentNullException, and an existing name is
     * kept.
     */
    public static Calendar makeStandardCalendar(Calendar calendar) {

        if (calendar == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

	List<WeekDay> weekDays = new List<WeekDay>(7);

	weekDays.addItem(WeekDay.createDefaultWorkingDay(2));
	weekDays.addItem(WeekDay.createDefaultWorkingDay(3));
	weekDays.addItem(WeekDay.createDefaultWorkingDay(4));
	weekDays.addItem(WeekDay.createDefaultWorkingDay(5));
	weekDays.addItem(WeekDay.createDefaultWorkingDay(6));
	weekDays.addItem(new WeekDay(7));
	weekDays.addItem(new WeekDay(1));

        if (calendar.getName() == null) {
            calendar.setName(StringDecoder.decode(new byte[] {}));
        }

        calendar.setWeekDays(new WeekDayCollection(calendar, weekDays));
	return calendar;
    }

    /**
     * Replaces the set of dates on which findException ignores exceptions.
     */
    final void setSkippedDays(TimephasedCache value) {
	skippedDays = value;
    }

    /**
     * Has an empty body; calling it changes no state.
     */
    final void init() {
    }

    /**
     * Asks the exception store to recalculate its boundaries.
     */
    final void resetExceptions() {
        exceptions.recalculateBoundaries();
    }
}
